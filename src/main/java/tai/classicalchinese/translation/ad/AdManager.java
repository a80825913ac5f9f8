package tai.classicalchinese.translation.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.PlaceholderAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * The interstitial step, shown over the attached activity. A loaded interstitial that was not
 * shown waits for the next step.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private Activity activity;
    private PlaceholderAd loaded;

    public static AdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** Loads an interstitial; with show it is also shown. */
    public void load(boolean show) {
        load(show, () -> {
        });
    }

    /**
     * done always runs at the end: after the ad closes, or at once when ads are closed or hidden,
     * when adInterval has not passed since the last one shown, or when the load fails.
     */
    void load(boolean show, Runnable done) {
        long now = System.currentTimeMillis();
        if (AdConfig.closeAd || AdConfig.hideAd) {
            AdConfig.loadedAd = true;
            done.run();
        } else if (show && now - AdBaseActivity.lastShowTime < AdBaseActivity.adInterval) {
            done.run();
        } else if (loaded != null) {
            showLoaded(show, done);
        } else {
            AdBaseActivity.lastRequestTime = now;
            AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.interstitialCodeId).build();
            AdManager2.get().createAdNative(activity).loadInterstitialAd(slot, new TTAdNative.AdLoadListener() {
                @Override
                public void onAdLoad(PlaceholderAd ad) {
                    AdConfig.loadedAd = true;
                    loaded = ad;
                    showLoaded(show, done);
                }

                @Override
                public void onError(CSJAdError error) {
                    done.run();
                }
            });
        }
    }

    private void showLoaded(boolean show, Runnable done) {
        if (!show) {
            done.run();
            return;
        }
        PlaceholderAd ad = loaded;
        loaded = null;
        ad.setAdListener(new PlaceholderAd.AdListener() {
            @Override
            public void onAdShow() {
                AdBaseActivity.lastShowTime = System.currentTimeMillis();
            }

            @Override
            public void onAdClose() {
                done.run();
            }
        });
        ad.show((ViewGroup) activity.findViewById(android.R.id.content));
    }
}
