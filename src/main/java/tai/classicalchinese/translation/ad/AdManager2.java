package tai.classicalchinese.translation.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import tai.classicalchinese.translation.App;

/** Ad SDK set-up and the personalised-ads switch, which is kept across starts. */
public class AdManager2 {
    private static final String KEY_PERSONALIZED = "personalized";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /** On until the user turns it off. */
    public static boolean isPersonalizedOn() {
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedOn(boolean on) {
        prefs().edit().putBoolean(KEY_PERSONALIZED, on).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
