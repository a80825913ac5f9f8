/** Stand-in for the media picker library's FileUtils (not served). */
package com.quexin.pickmedialib;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {

    private static final AtomicInteger COUNT = new AtomicInteger();

    /** A name from the current time, with a counter so that names made in one millisecond differ. */
    public static String createFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "_" + COUNT.incrementAndGet();
    }

    /** Creates the file and its parent folders; a file that can't be created shows up later as missing. */
    public static File createFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            // left missing; writers report it
        }
        return file;
    }
}
