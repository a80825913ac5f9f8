/** Stand-in for the ad SDK's splash ad (not served): the placeholder ad, closing 1 s after it shows. */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public class CSJSplashAd extends PlaceholderAd {
    public interface SplashAdListener {
        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdShow(CSJSplashAd ad);
    }

    CSJSplashAd() {
        super(true);
    }

    public void showSplashView(ViewGroup container) {
        show(container);
    }

    /** closeType 1: the ad closed by itself. */
    public void setSplashAdListener(SplashAdListener listener) {
        setAdListener(new AdListener() {
            @Override
            public void onAdShow() {
                listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void onAdClose() {
                listener.onSplashAdClose(CSJSplashAd.this, 1);
            }
        });
    }
}
