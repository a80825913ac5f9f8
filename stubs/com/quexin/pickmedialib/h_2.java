/** Stand-in for the media picker library's file helper (not served): folders and file bytes. */
package com.quexin.pickmedialib;

import java.io.File;
import java.io.RandomAccessFile;

public class h_2 {

    /** Makes the folder (and its parents); true when it exists afterwards. */
    public static boolean c(String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        return dir.exists();
    }

    /** The file's bytes, or null when it can't be read (a null path included). */
    public static byte[] e(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }
}
