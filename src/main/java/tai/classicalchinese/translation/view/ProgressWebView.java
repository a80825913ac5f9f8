/*
 * Adds a horizontal ProgressBar as a full-width child pinned at (0,0) and installs its own
 * WebChromeClient. The client's progress callback both moves the bar and switches its visibility.
 */
package tai.classicalchinese.translation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge while a page loads.
 */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height is 3 dp in pixels, and the int cast truncates it: density 2 gives 6 px,
        // density 1.5 gives 4.5, which becomes 4.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView lays out its children as an AbsoluteLayout, so these params carry x and y; 0,0
        // puts the bar at the top-left corner.
        addView(bar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // A later setWebChromeClient call by a user of this view replaces this client, and the bar
        // then stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // Any value under 100 shows the bar and 100 hides it with GONE, so it takes no
                // space. A new load that reports lower progress makes it visible again.
                bar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
    }
}
