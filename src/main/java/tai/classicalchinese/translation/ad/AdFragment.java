package tai.classicalchinese.translation.ad;

import tai.classicalchinese.translation.base.BaseFragment;

/** A fragment whose item taps go through the interstitial step first. */
public abstract class AdFragment extends BaseFragment {

    /** Runs the interstitial step; it always ends in onAdFinished. */
    protected void showAd() {
        AdManager manager = AdManager.getInstance();
        manager.attach(activity);
        manager.load(true, this::onAdFinished);
    }

    /** Called when the interstitial step is over (shown and closed, skipped or failed). */
    protected void onAdFinished() {
    }
}
