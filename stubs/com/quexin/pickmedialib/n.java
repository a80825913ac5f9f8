/** Stand-in for the media picker library's pick request (not served): media kind, count and code. */
package com.quexin.pickmedialib;

public class n {

    String type = "image/*";
    int max = 1;
    int code;

    /** Pick images. */
    public void k() {
        type = "image/*";
    }

    /** Pick videos. */
    public void m() {
        type = "video/*";
    }

    /** Pick audio files. */
    public void d() {
        type = "audio/*";
    }

    /** At most max items. */
    public void j(int max) {
        this.max = max;
    }

    /** A code handed back unchanged in the result. */
    public void l(int code) {
        this.code = code;
    }
}
