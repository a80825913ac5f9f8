/*
 * Builds MainActivity with Robolectric and checks its tab bar against a fixed table of titles and
 * fragment classes. It then checks the banner container with hideAd off and on. The test takes the
 * page whose menu is visible to be the one shown.
 */
package tai.classicalchinese.translation;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import tai.classicalchinese.translation.ad.AdConfig;
import tai.classicalchinese.translation.fragment.*;

/** Five tabs opening their pages, and the banner area. */
public class MainTest extends AppTest {
    @Test
    public void tabsOpenTheirPages() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] names = {"首页", "翻译", "实词", "诗词", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class, SettingFragment.class};
        assertEquals(5, a.tabSegment.getTabCount());
        // Walks from the last tab to the first, so every selection is a change, including the
        // return to index 0 at the end.
        for (int i = 4; i >= 0; i--) {
            assertEquals(names[i], a.tabSegment.getTab(i).getText().toString());
            a.tabSegment.selectTab(i);
            idle(0);
            Fragment shown = null;
            // If several fragments have visible menus, the last in the manager's list wins. If
            // none does, shown stays null and the next line throws.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isMenuVisible()) shown = f;
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void bannerUnlessHidden() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(text(a.bannerView).contains("广告"));
        // A new activity is built after setting hideAd, so the flag is in place before setup runs.
        AdConfig.hideAd = true;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, a.bannerView.getChildCount());
    }
}
