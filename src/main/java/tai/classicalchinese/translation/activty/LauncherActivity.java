/*
 * Runs the startup screen: it fetches remote configuration, decides from it whether ads are shown,
 * and then either plays a splash ad or goes straight to MainActivity. initView picks one of two
 * config requests, and each writes its results into static fields of AdConfig and AdBaseActivity.
 * Each request then calls startAdFlow, even after a bad response or once its retries run out.
 * startAdFlow waits 500 ms and calls initAdSdk, which skips to the main screen when closeAd is set
 * and otherwise initialises the ad SDK and loads the splash. Load, render or init failures and the
 * ad's close event all end in goToMain.
 */
package tai.classicalchinese.translation.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import io.reactivex.rxjava3.observers.DefaultObserver;

import l.f.i.r;

import tai.classicalchinese.translation.MainActivity;
import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.ad.AdConfig;
import tai.classicalchinese.translation.ad.AdManager2;
import tai.classicalchinese.translation.ad.AdSizeUtil;
import tai.classicalchinese.translation.base.BaseActivity;
import tai.classicalchinese.translation.entity.AdConfigModel;

/**
 * 启动页
 */

public class LauncherActivity extends BaseActivity {

    /**
     * Attempt counter shared by both config requests; it starts at 1 and onError retries while it
     * is at most 2, so a request is tried three times in all (1→2, 2→3, then 3 > 2 gives up).
     */
    private int retryCount = 1;

    /**
     * Filled in by LauncherActivity_ViewBinding; receives the rendered splash view.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared exit: starts MainActivity, drops any splash view from the container and finishes this
     * activity so back does not return to the launcher.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Fetches the ad configuration stored under AdConfig.getConfigKey() and turns it into the
     * static closeAd, vacation and adInterval settings; the observer below receives an
     * AdConfigModel.
     */
    private void fetchAdConfig() {
        r request = r.p("api/queryConfigByKey");
        request.f("key", AdConfig.getConfigKey());
        f_2 rxObservableLife = request.b(AdConfigModel.class).g(h_2.c(this));
        rxObservableLife.a(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // A non-200 code or a missing obj map falls back to the model's own closeAd flag
                // alone, leaving vacation and adInterval untouched.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();

                    if (obj != null) {
                        String status = obj.get("status");

                        // closeAd is decided in order: status "0" together with this channel's
                        // entry equal to "1.1" (case ignored) closes ads; otherwise, for the two
                        // listed channels, a closeAd value other than -1 decides directly (1
                        // closes, anything else opens); every other case closes ads only when the
                        // channel entry is "1.1".
                        if ("0".equals(status)
                                && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.closeAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                // 仅在华为、vivo且不为未知时生效
                                AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                            } else {
                                AdConfig.closeAd = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                        }
                        // vacation starts from the model, is forced to 0 when status is "0", and a
                        // "meizu" entry of "1" or "2" overrides both because it is applied last;
                        // other meizu values keep the earlier result.
                        AdConfig.vacation = adConfigModel.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }

                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacation = 2;
                        }

                        // The "baidu" entry is multiplied by 60000, so "5" gives 5 × 1000 × 60 =
                        // 300000; an empty or missing entry keeps the current interval, and
                        // non-numeric text is logged and skipped.
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdBaseActivity.adInterval = (Integer.parseInt(baidu) * 1000) * 60;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                }

                // 无论是否成功，都要走下一步
                startAdFlow();
            }

            @Override
            public void onError(Throwable e) {
                // The first failure moves retryCount 1→2 and retries, the second 2→3 and retries,
                // and the third sees 3 > 2 and continues without the config, so closeAd keeps
                // whatever value it already had.
                if (retryCount > 2) {// 最多重试两次
                    startAdFlow();
                } else {
                    retryCount++;
                    // 获取数据失败，重试这个方法
                    fetchAdConfig();
                }

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Initialises the analytics SDK with the app key and the channel string resource and turns on
     * automatic page tracking; it is reached only on the path where ads are allowed.
     */
    private void initAnalytics() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * closeAd short-circuits to the main screen before analytics or the ad SDK are touched;
     * otherwise loadSplashAd runs either immediately or from the init callback.
     */
    private void initAdSdk() {
        if (AdConfig.closeAd) {
            goToMain();
            return;
        }
        initAnalytics();

        Log.i("广告TAG", "开始初始化");

        // If the SDK already reports a successful init, the init call is skipped.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            loadSplashAd();
        } else {
            AdManager2.init(new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    loadSplashAd();
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Init failure also sets closeAd, so later readers of AdConfig.closeAd treat
                    // ads as off until a config request assigns it again.
                    AdConfig.closeAd = true;
                    goToMain();
                }
            });
        }
    }

    /**
     * Requests one full-screen splash ad: the express size is given in dp (screen width in dp,
     * screen height converted from px), the image size in raw pixels, and the last argument, 3500,
     * is the load timeout in milliseconds.
     */
    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        int w = AdSizeUtil.getScreenWidth(LauncherActivity.this);
        int h = AdSizeUtil.getScreenHeight(LauncherActivity.this);

        float expressViewWidth = AdSizeUtil.getScreenWidthDp(LauncherActivity.this);
        float expressViewHeight = AdSizeUtil.px2dip(LauncherActivity.this, h);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(w, h)
                .build();
        // 创建TTAdNative对象
        TTAdNative mTTAdNative = AdManager2.get().createAdNative(this);

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            // Load and render failures both leave for the main screen, so a failed ad does not
            // hold the user on the launcher.
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }

                mSplashContainer.setVisibility(View.VISIBLE);
                //展示广告，并且传入广告展示的容器
                csjSplashAd.showSplashView(mSplashContainer);
                // Closing the ad, for any closeType, is what moves on to MainActivity; clicks and
                // impressions are only logged.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMain();
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3500);
    }

    /**
     * Same flow as fetchAdConfig but for a fixed key. It also stores the app name and the
     * per-channel entries through AdConfig setters. It has no status-based first branch, so
     * closeAd comes from the model's value for the two listed channels or from this channel's
     * "1.1" entry.
     */
    private void fetchAppConfig() {
        r request = r.p("api/queryConfigByKey");
        request.f("key", "tai.classicalchinese.translation");
        f_2 rxObservableLife = request.b(AdConfigModel.class).g(h_2.c(this));
        rxObservableLife.a(new DefaultObserver<AdConfigModel>() {

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        AdConfig.setAppName(obj.get("appName"));

                        AdConfig.setHuawei(obj.get("huawei"));
                        AdConfig.setVivo(obj.get("vivo"));
                        AdConfig.setXiaomi(obj.get("xiaomi"));
                        AdConfig.setOppo(obj.get("oppo"));
                        AdConfig.setThree(obj.get("three"));

                        String channel = getString(R.string.channel);
                        if (adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            // 仅在华为、vivo且不为未知时生效
                            AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                        } else {
                            AdConfig.closeAd = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }

                        // Same vacation order as fetchAdConfig: model value, then status "0"
                        // forces 0, then a "meizu" of "1" or "2" wins.
                        AdConfig.vacation = adConfigModel.getVacation();
                        String status = obj.get("status");
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                        }

                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AdConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AdConfig.vacation = 2;
                        }

                        // Same ×60000 conversion, so "2" becomes 120000; a blank entry keeps the
                        // old value, and non-numeric text is logged and skipped.
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdBaseActivity.adInterval = (Integer.parseInt(baidu) * 1000) * 60;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = adConfigModel.getCloseAd() == 1;
                }

                // 无论是否成功，都要走下一步
                startAdFlow();
            }

            @Override
            public void onError(Throwable e) {
                // Shares retryCount with fetchAdConfig; initView starts only one of the two per
                // launch, so the same three-attempt limit applies.
                if (retryCount > 2) {// 最多重试两次
                    startAdFlow();
                } else {
                    retryCount++;
                    // 获取数据失败，重试这个方法
                    fetchAppConfig();
                }

            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * Common continuation of both config requests: a missing splash code id forces closeAd on
     * whatever the server said, then initAdSdk runs after 500 ms on a Handler bound to the calling
     * thread's Looper.
     */
    private void startAdFlow() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When the launcher is brought to the front of an existing task instead of started fresh,
        // it closes at once so the config fetch and splash do not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Resets the static ad timing state in AdBaseActivity and marks this as an app launch
        // before any config is fetched.
        AdBaseActivity.lastShowTime = 0;
        AdBaseActivity.lastRequestTime = 0;
        AdBaseActivity.isAppLaunch = true;
        // The ad-config request is used only when the config key is not "1" and a splash code id
        // exists; otherwise the app-config request supplies the settings.
        if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAdConfig();
        } else {
            fetchAppConfig();
        }
    }

    /**
     * Both the brought-to-front exit and goToMain finish through here, so neither shows a closing
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        // 去除动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and fullscreen come before super.onCreate because window features must be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
