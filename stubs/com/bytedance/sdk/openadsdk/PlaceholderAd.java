/** Stand-in for the ad SDK's loaded ad (not served): a dark view with the word 广告. */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlaceholderAd {
    public interface AdListener {
        void onAdShow();

        void onAdClose();
    }

    private final boolean closes;
    private AdListener listener;

    PlaceholderAd(boolean closes) {
        this.closes = closes;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills parent with the placeholder. Shown is reported on the main looper; an ad that closes
     * removes itself and reports closed 1 s later.
     */
    public void show(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        if (closes) {
            handler.postDelayed(() -> {
                parent.removeView(view);
                listener.onAdClose();
            }, 1000);
        }
    }
}
