/** Stand-in for the ad SDK's ad loader (not served): every load succeeds at once with a placeholder. */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** Gets the loaded banner or interstitial, or the error of a failed load. */
    public interface AdLoadListener {
        void onAdLoad(PlaceholderAd ad);

        void onError(CSJAdError error);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(new CSJSplashAd());
    }

    /** A banner stays shown. */
    public void loadBannerAd(AdSlot slot, AdLoadListener listener) {
        listener.onAdLoad(new PlaceholderAd(false));
    }

    /** An interstitial closes 1 s after it shows. */
    public void loadInterstitialAd(AdSlot slot, AdLoadListener listener) {
        listener.onAdLoad(new PlaceholderAd(true));
    }
}
