/*
 * Drives MainActivity's home grid through the interstitial step. A tap either lays a placeholder
 * view reading 广告 over the content frame and delays the next activity, or opens the activity at
 * once. The base class resets the ad statics before each test, and each test then sets them to
 * force one branch.
 */
package tai.classicalchinese.translation;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.ad.AdConfig;

/** The interstitial step before a home grid item opens. */
public class AdTest extends AppTest {
    MainActivity a;

    void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work that is already due, so the grid's view holders exist before tap
        // looks them up.
        idle(0);
    }

    /** Taps the first grid item; true when the interstitial placeholder covers the screen. */
    boolean tap() {
        ((RecyclerView) a.findViewById(R.id.rv2)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup c = a.findViewById(android.R.id.content);
        // The activity's own layout is child 0 of the content frame. A second child counts as the
        // overlay only if all of its text is exactly 广告.
        return c.getChildCount() > 1 && text(c.getChildAt(1)).equals("广告");
    }

    boolean opened() {
        idle(0);
        // Flushes due tasks and then pops the next started intent, so each launch is seen by only
        // one call.
        return nextStarted(a) != null;
    }

    @Test
    public void interstitialThenResultAndInterval() {
        start();
        assertTrue(tap());
        // Right after the tap, nothing has launched yet.
        assertFalse(opened());
        // One second of looper time lets the interstitial close and the detail page open.
        idle(1000);
        assertTrue(opened());
        // With a 60 s interval and a show just recorded, the second tap falls inside the interval
        // and opens directly without the overlay.
        AdBaseActivity.adInterval = 60000;
        assertFalse(tap());
        assertTrue(opened());
        AdBaseActivity.lastShowTime -= 60000; // a minute on (the app reads the wall clock)
        assertTrue(tap());
    }

    @Test
    public void closedOrHiddenSkipStraightOn() {
        // closeAd is set before the activity is built.
        AdConfig.closeAd = true;
        start();
        assertFalse(tap());
        assertTrue(opened());
        AdConfig.closeAd = false;
        // hideAd alone, set on the already-built activity, also skips the overlay.
        AdConfig.hideAd = true;
        assertFalse(tap());
        assertTrue(opened());
    }
}
