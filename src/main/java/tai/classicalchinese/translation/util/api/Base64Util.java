/*
 * Encodes bytes as a single Base64 line; NO_WRAP drops the line breaks.
 */
package tai.classicalchinese.translation.util.api;

import android.util.Base64;

public final class Base64Util {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
