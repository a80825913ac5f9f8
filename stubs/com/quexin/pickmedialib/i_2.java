/** Stand-in for the media picker library's image helper (not served): saves a bitmap as a JPEG. */
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class i_2 {

    /** Saves bitmap as a new JPEG file in dirPath and has it scanned; its path, or null when saving fails. */
    public static String d(Context context, Bitmap bitmap, String dirPath) {
        File file = FileUtils.createFile(dirPath + "/IMG_" + FileUtils.createFileName() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        MediaUtils.refreshMedia(context, file.getPath());
        return file.getPath();
    }
}
