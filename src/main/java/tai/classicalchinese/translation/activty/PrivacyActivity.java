/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start puts on the intent. Type 0 fetches policy text from the server and falls back to a
 * bundled asset page, while any other type loads the bundled agreement. After every page load, a
 * WebViewClient calls page JavaScript functions to insert the company and app names. For one
 * channel value it also inserts a fixed notice text.
 */
package tai.classicalchinese.translation.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import l.f.i.r;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.base.BaseActivity;
import tai.classicalchinese.translation.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Launch helper; pass 0 for the privacy policy and any other value for the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Shows a loading indicator, requests the policy as a PolicyModel and renders its privContent;
     * hideLoading is called on every outcome.
     */
    private void loadPolicy() {
        showLoading("加载中...");

        r request = r.p("api/getPolicy");
        request.f("umengid", "tai.classicalchinese.translation");
        f_2 rxObservableLife = request.b(PolicyModel.class).g(h_2.c(this));
        rxObservableLife.a(new DefaultObserver<PolicyModel>() {

            @Override
            public void onNext(PolicyModel policyModel) {
                hideLoading();
                // The asset fallback is used on a non-200 code, a null obj, empty content or a
                // request error.
                if (policyModel.code == 200 && policyModel.obj != null) {
                    String source = policyModel.obj.privContent;
                    if (!TextUtils.isEmpty(source)) {
                        // fromHtml(...).toString() drops tags and decodes entities, so markup that
                        // arrives entity-escaped becomes real HTML for loadDataWithBaseURL.
                        String s = Html.fromHtml(source).toString();
                        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                        return;
                    }
                }
                // 备用
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // 备用
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must stay enabled, or the evaluateJavascript calls in onPageFinished do
        // nothing.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load, including the fallback asset, so the page's
                // setCompany and textModify functions receive the names; each name is placed
                // inside single quotes in the script text.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的" +
                            "浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。" +
                            "穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

}
