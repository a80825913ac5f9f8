/** Stand-in for the media picker library's MediaUtils (not served). */
package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {

    /** Asks the media scanner to scan the file so galleries and players see it. */
    public static void refreshMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
