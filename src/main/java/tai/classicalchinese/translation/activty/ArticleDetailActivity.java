/*
 * Shows one article. The page at the URL in the ArticleModel from the launching Intent is fetched
 * and trimmed on a background thread. The article body is then loaded into the web view on the
 * main thread.
 */
package tai.classicalchinese.translation.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.entity.ArticleModel;
import tai.classicalchinese.translation.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    /**
     * Network work runs off the main thread. Every view call goes through topBar.post so it runs
     * back on the main thread, and the loading indicator is hidden on both the success path and
     * the IOException path.
     */
    private void loadArticle(final String url) {
        showLoading("加载中...");
        new Thread() {
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.connect(url).get();

                    // Holds only the article body. The image, link and reply edits below change
                    // the whole document but matter only inside this part. Its inner HTML becomes
                    // the page, which is empty if no element has this class.
                    Elements article = doc.getElementsByClass("single-content");
                    Elements imgTags = doc.getElementsByTag("img");
                    for (Element imgTag : imgTags) {
                        imgTag.removeAttr("style");
                        // Dropping inline styles and forcing full width makes each image fit the
                        // web view's width.
                        imgTag.attr("width", "100%").attr("height", "auto");

                    }
                    Elements tagA = doc.getElementsByTag("a");
                    for (Element a : tagA) {
                        // With href removed, tapping a link no longer navigates away from the
                        // article.
                        a.removeAttr("href");
                    }
                    final Elements likeTag = doc.getElementsByClass("reply-read");
                    if (likeTag != null) likeTag.remove();
                    final String content = article.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The Intent must carry a Serializable ArticleModel under the key model, or reading its
        // url fails.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

}
