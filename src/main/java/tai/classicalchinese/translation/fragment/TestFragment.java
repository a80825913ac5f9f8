/*
 * Test screen with four clickable views. Each one builds an n object, calls setters on it and
 * passes it to an activity-result launcher that onAttach registers with an m contract. The result
 * callback receives an o and, when its d() is true, switches on b() to build a message that
 * showTip displays against the top bar. All view lookups go through findCachedView, which caches
 * views by id in a HashMap that onDestroyView clears. Because the map is cleared, views from a
 * destroyed hierarchy are not handed back later.
 */
package tai.classicalchinese.translation.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.j_2;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;
import com.quexin.pickmedialib.o;

import java.util.HashMap;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.base.BaseFragment;

public final class TestFragment extends BaseFragment {

    /**
     * This stays null until onAttach registers it, so each click handler checks for null before
     * launching.
     */
    private ActivityResultLauncher<n> pickLauncher;
    private HashMap<Integer, View> viewCache;

    /**
     * Static accessors that the anonymous listeners use to reach the launcher and showTip.
     */
    public static final ActivityResultLauncher getPickLauncher(TestFragment fragment) {
        return fragment.pickLauncher;
    }

    public static final void showPickResult(TestFragment fragment, View view, String text) {
        fragment.showTip(view, text);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topbar)).setTitle(R.string.app_name);

        this.findCachedView(R.id.pickImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickLauncher(TestFragment.this);
                if (launcher != null) {
                    // Each handler makes a fresh n, so settings from one view never carry over to
                    // another.
                    n config = new n();
                    config.k();
                    // The argument to l is 1 here and 2, 3 and 4 in the other three handlers; the
                    // result callback switches on it.b() over these same four values.
                    config.l(1);
                    launcher.launch(config);
                }

            }
        });
        this.findCachedView(R.id.pickImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickLauncher(TestFragment.this);
                if (launcher != null) {
                    n config = new n();
                    config.k();
                    // j is given 9 in this handler and the next two, but not in the handler above.
                    config.j(9);
                    config.l(2);
                    launcher.launch(config);
                }

            }
        });
        this.findCachedView(R.id.pickVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickLauncher(TestFragment.this);
                if (launcher != null) {
                    n config = new n();
                    config.m();
                    config.j(9);
                    config.l(3);
                    launcher.launch(config);
                }

            }
        });
        this.findCachedView(R.id.pickAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher launcher = TestFragment.getPickLauncher(TestFragment.this);
                if (launcher != null) {
                    n config = new n();
                    config.d();
                    config.j(9);
                    config.l(4);
                    launcher.launch(config);
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX requires registerForActivityResult to be called before the fragment reaches the
        // created state, so it happens in onAttach rather than on click; registering later throws.
        this.pickLauncher = this.registerForActivityResult(new m(), new ActivityResultCallback<o>() {
            @Override
            public final void onActivityResult(o it) {
                // When d() is false, nothing is shown.
                if (it.d()) {
                    String text;
                    switch (it.b()) {
                        case 1:
                            // Case 1 shows f() of the first element of c(), cast to j_2; an empty
                            // c() would throw at get(0).
                            text = ((j_2) it.c().get(0)).f();
                            TestFragment.showPickResult(TestFragment.this, TestFragment.this.findCachedView(R.id.topbar), text);
                            break;
                        case 2:
                            // Cases 2 to 4 report only the size of c(). For example, a size of 3
                            // in case 2 yields 选择了3张图片.
                            text = "选择了" + it.c().size() + "张图片";
                            TestFragment.showPickResult(TestFragment.this, TestFragment.this.findCachedView(R.id.topbar), text);
                            break;
                        case 3:
                            text = "选择了" + it.c().size() + "个视频";
                            TestFragment.showPickResult(TestFragment.this, TestFragment.this.findCachedView(R.id.topbar), text);
                            break;
                        case 4:
                            text = "选择了" + it.c().size() + "个音频";
                            // Any b() value outside 1 to 4 shows nothing.
                            TestFragment.showPickResult(TestFragment.this, TestFragment.this.findCachedView(R.id.topbar), text);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to views of the destroyed hierarchy, so a recreated
        // view is looked up afresh.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Creates the map on first use, then returns the cached view for the id, or finds it under
     * getView and caches it. If findViewById returns null, that null is stored, but get still
     * returns null next time, so the lookup is simply retried.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view nothing is cached, so a later call made after the view exists
            // still finds it.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
