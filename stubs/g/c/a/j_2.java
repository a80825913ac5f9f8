/** Stand-in for the permission library's checker (not served). */
package g.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class j_2 {

    private static boolean debug;

    /** Sets debug mode (kept only). */
    public static void i(boolean debug) {
        j_2.debug = debug;
    }

    /** True when the system reports every permission as granted. */
    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
