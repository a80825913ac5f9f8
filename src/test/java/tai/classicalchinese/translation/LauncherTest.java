package tai.classicalchinese.translation;

import static org.junit.Assert.*;

import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;
import tai.classicalchinese.translation.activty.LauncherActivity;
import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.ad.AdConfig;

/** Remote config rules, splash, then MainActivity. */
public class LauncherTest extends AppTest {
    boolean splash;

    /** Runs the launcher on a config reply until it goes on to MainActivity; notes any splash. */
    void run(int status, String json) throws Exception {
        serve("api/queryConfigByKey", status, json.replace('\'', '"'));
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View c = a.findViewById(R.id.splash_container);
        splash = false;
        waitFor(() -> {
            splash |= text(c).contains("广告");
            return a.isFinishing();
        });
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void configLeavesAdsOnSplashThenMain() throws Exception {
        run(200, "{'code':200,'closeAd':0,'vacation':3,'obj':{'status':'1','vivo':'1.0','baidu':'5'}}");
        assertEquals("tai_wyw_config", requests.get(0).get("key"));
        assertFalse(AdConfig.closeAd);
        assertEquals(3, AdConfig.vacation);
        assertEquals(300000, AdBaseActivity.adInterval);
        assertTrue(splash);
    }

    @Test
    public void configRules() throws Exception {
        AdBaseActivity.adInterval = 7;
        // status "0" + "1.1" under vivo: ads off, no splash; vacation reset; minutes "x" ignored
        run(200, "{'code':200,'closeAd':0,'vacation':3,'obj':{'status':'0','vivo':'1.1','baidu':'x'}}");
        assertTrue(AdConfig.closeAd);
        assertFalse(splash);
        assertEquals(0, AdConfig.vacation);
        assertEquals(7, AdBaseActivity.adInterval);
        // vivo: server closeAd over the channel entry; meizu "2" over the status "0" reset
        run(200, "{'code':200,'closeAd':1,'vacation':3,'obj':{'status':'0','vivo':'1.0','meizu':'2'}}");
        assertTrue(AdConfig.closeAd);
        assertEquals(2, AdConfig.vacation);
        // non-200 code: only the model's closeAd counts
        run(200, "{'code':500,'closeAd':0,'vacation':5,'obj':{'status':'0','vivo':'1.1'}}");
        assertFalse(AdConfig.closeAd);
        assertTrue(splash);
        assertEquals(2, AdConfig.vacation);
        // no server closeAd: the channel entry decides; meizu "1"
        run(200, "{'code':200,'vacation':3,'obj':{'vivo':'1.1','meizu':'1'}}");
        assertTrue(AdConfig.closeAd);
        assertEquals(1, AdConfig.vacation);
    }

    @Test
    public void threeTriesThenMain() throws Exception {
        run(500, "");
        assertEquals(3, requests.size());
    }

    @Test
    public void packageNameConfig() throws Exception {
        AdConfig.configKey = "1";
        run(200, "{'code':200,'obj':{'appName':'文言文'}}");
        assertEquals("tai.classicalchinese.translation", requests.get(0).get("key"));
        assertEquals("文言文", AdConfig.appName);
    }
}
