/*
 * Builds one MainActivity per test in a field initializer, reaches each page by moving the
 * ViewPager, and picks the fragment by class from the fragment manager. Item taps go through the
 * interstitial step, so tap checks that nothing starts at once and returns whatever starts after
 * one second of looper time. open then asserts the target class and builds that activity from the
 * intent. Most expected texts come from DataProvider lists; the content word and the settings tips
 * are fixed strings.
 */
package tai.classicalchinese.translation.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import tai.classicalchinese.translation.*;
import tai.classicalchinese.translation.activty.*;
import tai.classicalchinese.translation.ad.AdManager2;
import tai.classicalchinese.translation.data.DataProvider;
import tai.classicalchinese.translation.entity.*;

/** Home lists, content words, poems and settings through MainActivity's tabs; feedback; about. */
public class TabsTest extends AppTest {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    <T extends Fragment> T tab(int i, Class<T> c) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(i);
        // idle(0) lets the pager create and attach the page's fragment.
        idle(0);
        // The first fragment of the requested class wins; if there is none, the method throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError();
    }

    /** Taps item i; nothing opens until the interstitial closes 1 s later. */
    Intent tap(RecyclerView rv, int i) {
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle(0);
        // A null result pops nothing, so the later call still sees the launch.
        assertNull(nextStarted(main));
        idle(1000);
        // Null when the tap opens nothing, as with the poem list.
        return nextStarted(main);
    }

    static Activity open(Class<? extends Activity> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String t(Activity a, int id) {
        View v = a.findViewById(id);
        // A QMUI top bar is read through its title view; any other view must be a TextView, or the
        // cast throws.
        return v instanceof QMUITopBarLayout ? ((QMUITopBarLayout) v).getTitleView().getText().toString() : ((TextView) v).getText().toString();
    }

    @Test
    public void homeGridAndStripOpenDetails() {
        HomeFrament home = tab(0, HomeFrament.class);
        // A two-column grid whose item count must match the gushi list.
        assertEquals(2, ((GridLayoutManager) home.rv2.getLayoutManager()).getSpanCount());
        assertEquals(DataProvider.gushiList().size(), home.rv2.getAdapter().getItemCount());
        // The wyw list scrolls horizontally.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) home.list.getLayoutManager()).getOrientation());
        assertEquals(DataProvider.wywList().size(), home.list.getAdapter().getItemCount());

        WywEntity w = DataProvider.wywList().get(1);
        // Index 1 rather than 0, so a detail page that shows the first entry whatever was tapped
        // would fail.
        Activity juzi = open(JuziDetailActivity.class, tap(home.list, 1));
        assertEquals(w.getTitle(), t(juzi, R.id.topBar));
        assertEquals(w.getContent(), t(juzi, R.id.tvContent));

        GushiEntity g = DataProvider.gushiList().get(1);
        Activity d = open(GushiDetailActivity.class, tap(home.rv2, 1));
        assertEquals(g.getTitle(), t(d, R.id.topBar));
        assertEquals(g.getContent(), t(d, R.id.tvContent));
        assertEquals(g.getYiwen(), t(d, R.id.changeContent));
    }

    @Test
    public void contentWordOpensCharacterAndMeaning() {
        Tab3Frament f = tab(2, Tab3Frament.class);
        assertEquals(5, ((GridLayoutManager) f.list.getLayoutManager()).getSpanCount());
        // Ten content words in five columns; index 9, the last one, is 患.
        assertEquals(10, f.list.getAdapter().getItemCount());
        Activity s = open(shicActivity.class, tap(f.list, 9));
        assertEquals("患", t(s, R.id.topBar));
        assertEquals("患", t(s, R.id.tvContent));
        // Meanings are numbered with circled digits and joined by a newline.
        assertEquals("①忧虑，担心：不患寡而患不均。\n②祸患：故患有所不辟也。", t(s, R.id.changeContent));
    }

    @Test
    public void poemCopiedOnceAfterAd() {
        Tab4Fragment f = tab(3, Tab4Fragment.class);
        ClipboardManager cb = main.getSystemService(ClipboardManager.class);
        // A poem tap starts no activity; once the ad closes, the poem is copied and a toast is
        // shown.
        assertNull(tap(f.list, 1));
        assertEquals(DataProvider.poemList().get(1).getContent(), cb.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Resetting the clipboard and toasts, then calling onAdFinished directly, checks that the
        // copy happens once per tap and not on every ad finish.
        cb.setText("x");
        ShadowToast.reset();
        f.onAdFinished();
        idle(0);
        assertEquals("x", cb.getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsSwitchAndPages() {
        SettingFragment f = tab(4, SettingFragment.class);
        ImageView sw = f.qib_user_notice;
        assertEquals(View.VISIBLE, sw.getVisibility());
        int[] icons = {R.mipmap.icon_set_notice_close, R.mipmap.icon_set_notice_open};
        String[] tips = {"个性化推荐已关闭", "个性化推荐已开启"};
        // i=0 expects personalisation off with the close icon and tip, and i=1 expects it on with
        // the open icon.
        for (int i = 0; i < 2; i++) {
            sw.performClick();
            idle(0);
            assertEquals(i == 1, AdManager2.isPersonalizedOn());
            // getCreatedFromResId tells which mipmap the drawable was loaded from.
            assertEquals(icons[i], shadowOf(sw.getDrawable()).getCreatedFromResId());
            assertEquals(tips[i], ShadowToast.getTextOfLatestToast());
        }
        View v = f.getView();
        v.findViewById(R.id.feedback).performClick();
        idle(0);
        assertEquals(FeedbackActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // layoutPrivacy opens type 0 (titled 隐私政策) and policy opens type 1 (titled 用户协议).
        int[] ids = {R.id.layoutPrivacy, R.id.policy};
        for (int type = 0; type < 2; type++) {
            v.findViewById(ids[type]).performClick();
            idle(0);
            Intent i = nextStarted(main);
            assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
            // The default of -1 makes a missing extra fail for both types.
            assertEquals(type, i.getIntExtra("type", -1));
        }
    }

    @Test
    public void feedbackAndAbout() {
        Activity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText a = fb.findViewById(R.id.etContent), b = fb.findViewById(R.id.etContent1);
        a.setText("好");
        b.setText("13800000000");
        // Submitting shows a toast, clears both fields and finishes the screen.
        fb.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.getText().toString() + b.getText());
        assertTrue(fb.isFinishing());
        fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // tui also finishes the screen.
        fb.findViewById(R.id.tui).performClick();
        assertTrue(fb.isFinishing());

        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", t(about, R.id.topbar));
        // The version label is fixed at V1.1.
        assertEquals("V1.1", t(about, R.id.version));
        // The top bar's right button closes the about screen.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
