/** Stand-in for NiceVideoPlayer's player manager (not served): tracks the one current player. */
package com.xiao.nicevideoplayer;

public class f_2 {

    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /** Releases the current player, if any. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Makes player the current one, releasing the one before. */
    void setCurrent(NiceVideoPlayer player) {
        if (current != player) {
            b();
        }
        current = player;
    }
}
