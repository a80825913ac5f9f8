/*
 * Each test builds the screen under test with Robolectric, uses the base class's mock server for
 * network replies, and checks the WebView shadow's last load, top bar titles, dialogs and started
 * intents. privacy launches PrivacyActivity through its static start helper from a bare Activity,
 * so the helper's own intent is the one used. The video test reads the player's private url and
 * state fields by reflection. The picker test attaches TestFragment to MainActivity's content
 * frame and feeds results back through the activity's shadow.
 */
package tai.classicalchinese.translation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import tai.classicalchinese.translation.activty.*;
import tai.classicalchinese.translation.entity.ArticleModel;
import tai.classicalchinese.translation.fragment.TestFragment;

/** Policy and agreement pages, article, video, media picker. */
public class ScreensTest extends AppTest {
    /**
     * Prefix of files bundled in the app's assets folder; the bundled pages must load from this
     * prefix.
     */
    static final String ASSET = "file:///android_asset/";

    Activity privacy(int type) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyActivity.start(a, type);
        // The intent captured from start, not one built here, carries the type extra.
        return Robolectric.buildActivity(PrivacyActivity.class, nextStarted(a)).setup().get();
    }

    static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    static String top(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    @Test
    public void policyFromServer() throws Exception {
        serve("api/getPolicy", 200, "{\"code\":200,\"obj\":{\"privContent\":\"<p>政策正文</p>\"}}");
        Activity a = privacy(0);
        assertEquals("隐私政策", top(a));
        // The policy arrives asynchronously, so the test waits. Text from the server shows up as a
        // loadDataWithBaseURL call, and the bundled file as a loadUrl call.
        waitFor(() -> web(a).getLastLoadDataWithBaseURL() != null);
        assertTrue(web(a).getLastLoadDataWithBaseURL().data.contains("政策正文"));
        // Index 0 is the first request this test's server saw, since each test has its own server.
        assertEquals("/api/getPolicy", requests.get(0).get("path"));
    }

    @Test
    public void bundledPagesAsFallbackAndAgreement() throws Exception {
        // An empty privContent counts as no content, so the bundled file is loaded instead; the
        // 500 reply below takes the same path.
        serve("api/getPolicy", 200, "{\"code\":200,\"obj\":{\"privContent\":\"\"}}");
        Activity a = privacy(0);
        waitFor(() -> (ASSET + "privacy_policy.html").equals(web(a).getLastLoadedUrl()));
        // Changing the reply reuses the running server.
        serve("api/getPolicy", 500, "");
        Activity b = privacy(0);
        waitFor(() -> (ASSET + "privacy_policy.html").equals(web(b).getLastLoadedUrl()));
        Activity c = privacy(1);
        assertEquals("用户协议", top(c));
        // The agreement page is checked without waiting.
        assertEquals(ASSET + "user_agreement.html", web(c).getLastLoadedUrl());
        for (String f : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            // Both bundled pages must define these three JavaScript functions. Only the text
            // "function name(" is checked, not that the functions run.
            String s = new String(app().getAssets().open(f).readAllBytes(), "UTF-8");
            for (String fn : new String[]{"setCompany", "textModify", "setNotice"})
                assertTrue(f + fn, s.contains("function " + fn + "("));
        }
    }

    void article(String path) throws Exception {
        // The page holds text outside the content div, a link, an inline style and a reply-read
        // block. All of these must be absent from what is shown, while the link text stays and the
        // image gains width="100%".
        serve("page", 200, "<html><body><p>外部</p><div class=\"single-content\"><p><a href=\"http://x.cn/a\">链接</a></p>"
                + "<img src=\"a.png\" style=\"float:left\"><div class=\"reply-read\">赞</div></div></body></html>");
        ArticleModel m = new ArticleModel();
        // No reply is set for the path none, so the server answers it with 404.
        m.url = l.f.i.t.baseUrl + path;
        Activity a = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(app(), ArticleDetailActivity.class).putExtra("model", m)).setup().get();
        // Only the page path checks the cleaned body; the none path just starts the activity, and
        // the caller waits for the tip.
        if (path.equals("page")) {
            waitFor(() -> web(a).getLastLoadDataWithBaseURL() != null);
            String h = web(a).getLastLoadDataWithBaseURL().data;
            assertTrue(h, h.contains("链接") && h.contains("width=\"100%\""));
            assertFalse(h, h.contains("href") || h.contains("style") || h.contains("reply-read") || h.contains("外部"));
        }
    }

    @Test
    public void articleShowsCleanedBodyElseTip() throws Exception {
        article("page");
        article("none");
        // The failure tip comes from the 404 for none.
        waitFor(() -> dialogText().contains("加载失败，请重试！"));
    }

    static Object field(Object o, String n) throws Exception {
        Field f = o.getClass().getDeclaredField(n);
        f.setAccessible(true);
        // getDeclaredField looks only at the runtime class and not its superclasses, so the
        // player's own class must declare url and state.
        return f.get(o);
    }

    @Test
    public void videoPlaysBackLeavesReleasedOnDestroy() throws Exception {
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, new Intent(app(), SimplePlayer.class)
                .putExtra("title", "春江花月夜").putExtra("rawId", "http://v.cn/1.mp4")).setup();
        View p = c.get().findViewById(R.id.video_player);
        assertEquals("http://v.cn/1.mp4", field(p, "url"));
        // The test pins the raw state value after setup (1) and after destroy (2).
        assertEquals(1, field(p, "state"));
        assertEquals("春江花月夜", top(c.get()));
        assertTrue(text(p).contains("春江花月夜"));
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        // destroy runs onDestroy, after which the player's state must have changed.
        c.destroy();
        assertEquals(2, field(p, "state"));
    }

    static Intent click(Activity m, TestFragment f, int id, String type, boolean multi) {
        f.requireView().findViewById(id).performClick();
        Intent i = nextStarted(m);
        assertEquals(Intent.ACTION_GET_CONTENT, i.getAction());
        assertEquals(type, i.getType());
        // The default is !multi, so a missing extra fails the assertion whichever value is
        // expected.
        assertEquals(multi, i.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !multi));
        return i;
    }

    static Uri file(String n) throws Exception {
        File f = new File(app().getFilesDir(), n);
        // Two bytes, so the picked file is not empty.
        Files.write(f.toPath(), new byte[]{1, 2});
        return Uri.fromFile(f);
    }

    @Test
    public void pickerButtonsAndResults() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestFragment f = new TestFragment();
        // commitNow attaches the fragment synchronously, so requireView works at once.
        m.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Intent one = click(m, f, R.id.pickImage, "image/*", false);
        shadowOf(m).receiveResult(one, Activity.RESULT_OK, new Intent().setData(file("a")));
        idle(0);
        // After a single pick, the dialog must mention a path under the cache directory that
        // starts with pick_.
        assertTrue(dialogText().contains(new File(app().getCacheDir(), "pick_").getPath()));
        Intent many = click(m, f, R.id.pickImages, "image/*", true);
        // Two URIs in one ClipData, with an empty label, as a multi-select result.
        ClipData clip = ClipData.newRawUri("", file("a"));
        clip.addItem(new ClipData.Item(file("b")));
        Intent d = new Intent();
        d.setClipData(clip);
        shadowOf(m).receiveResult(many, Activity.RESULT_OK, d);
        idle(0);
        assertTrue(dialogText().contains("选择了2张图片"));
        // The video and audio pickers are checked only for their intents; no result is fed back.
        click(m, f, R.id.pickVideo, "video/*", true);
        click(m, f, R.id.pickAudio, "audio/*", true);
    }
}
