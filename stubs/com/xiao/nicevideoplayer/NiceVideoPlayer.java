/** Stand-in for NiceVideoPlayer's player view (not served); a plain stand-in: keeps url and state, plays nothing. */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    static final int STATE_IDLE = 0;
    static final int STATE_PLAYING = 1;
    static final int STATE_RELEASED = 2;

    private int playerType;
    private String url;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /** Sets the video url; the request headers are not used by the stand-in. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        state = STATE_IDLE;
    }

    /** Shows the controller over the player. */
    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller);
    }

    /** Starts playing and becomes the manager's current player. */
    public void start() {
        f_2.a().setCurrent(this);
        state = STATE_PLAYING;
    }

    /** Whether the player is full screen; the stand-in never enters full screen. */
    public boolean b() {
        return false;
    }

    /** Leaves full screen; false as the stand-in is never full screen. */
    public boolean c() {
        return false;
    }

    void release() {
        state = STATE_RELEASED;
    }
}
