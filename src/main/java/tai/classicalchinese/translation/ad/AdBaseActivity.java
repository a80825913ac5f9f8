package tai.classicalchinese.translation.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.PlaceholderAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import tai.classicalchinese.translation.base.BaseActivity;

/** A screen with a banner area; also holds the interstitial timing shared by all screens. */
public abstract class AdBaseActivity extends BaseActivity {
    /** No interstitial sooner than this many ms after the last one shown. */
    public static long adInterval;
    /** When the last interstitial showed (ms). */
    public static long lastShowTime;
    /** When the last interstitial was requested (ms). */
    public static long lastRequestTime;
    /** Set when the app starts through LauncherActivity. */
    public static boolean isAppLaunch;

    /** Banner in container; container2 stays empty. */
    protected void showBanner(ViewGroup container, ViewGroup container2) {
        banner(container);
    }

    /** Banner in wrapper; this screen needs AdConfig.loadedAd, which the banner sets. */
    protected void loadAd(FrameLayout parent, FrameLayout wrapper) {
        banner(wrapper);
    }

    /** Banner in adView, inside container. */
    protected void showAd(FrameLayout container, FrameLayout adView) {
        banner(adView);
    }

    /** With ads closed or hidden nothing shows; loadedAd is set at once. */
    private void banner(ViewGroup holder) {
        if (AdConfig.closeAd || AdConfig.hideAd) {
            AdConfig.loadedAd = true;
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.bannerCodeId).build();
        AdManager2.get().createAdNative(this).loadBannerAd(slot, new TTAdNative.AdLoadListener() {
            @Override
            public void onAdLoad(PlaceholderAd ad) {
                AdConfig.loadedAd = true;
                ad.show(holder);
            }

            @Override
            public void onError(CSJAdError error) {
            }
        });
    }
}
