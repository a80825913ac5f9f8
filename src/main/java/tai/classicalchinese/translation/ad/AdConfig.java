package tai.classicalchinese.translation.ad;

/**
 * Ad settings and the state LauncherActivity sets from the remote config.
 */
public class AdConfig {
    /** Ads off (remote config). */
    public static boolean closeAd;
    /** Ads hidden: no ad step shows anything. */
    public static boolean hideAd;
    /** 2: MainActivity preloads an interstitial through AdManager. */
    public static int adType = 1;
    public static int vacation;
    /** Set when an ad step's ad loads, or at once when ads are closed or hidden. */
    public static boolean loadedAd;
    /** Set by ComponentInitializer.init. */
    public static boolean isInitialized;
    public static String umengKey = "tai_wyw_umeng_key";
    public static String umengAppKey = umengKey;
    public static String configKey = "tai_wyw_config";
    public static String splashCodeId = "887654321";
    public static String bannerCodeId = "887654322";
    public static String interstitialCodeId = "887654323";
    public static String adSwitch = "1";
    /** Values from the package-name config; nothing reads them yet. */
    public static String appName, huawei, vivo, xiaomi, oppo, three;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getAdSwitch() {
        return adSwitch;
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }
}
