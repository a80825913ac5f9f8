/*
 * Main screen with five hand-built tabs in a QMUITabSegment that drive a non-swipeable view pager
 * of five fragments, plus a banner ad. initView runs initTabs, then initFragments, then
 * initBannerAd. The segment and the pager are linked by position only, so the tab order in
 * initTabs must match the fragment order in initFragments.
 */
package tai.classicalchinese.translation;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import tai.classicalchinese.translation.ad.AdBaseActivity;
import tai.classicalchinese.translation.ad.AdConfig;
import tai.classicalchinese.translation.ad.AdManager;
import tai.classicalchinese.translation.base.BaseFragment;
import tai.classicalchinese.translation.fragment.HomeFrament;
import tai.classicalchinese.translation.fragment.SettingFragment;
import tai.classicalchinese.translation.fragment.Tab2Frament;
import tai.classicalchinese.translation.fragment.Tab3Frament;
import tai.classicalchinese.translation.fragment.Tab4Fragment;

public class MainActivity extends AdBaseActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page fragments in tab order: index 0 is the home page and index 4 the settings page.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Builds the five pages and links them to the tabs that initTabs has already added.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so only tapping a tab changes the page.
        viewPager.setSwipeable(false);
        // With false the segment does not take titles from the adapter, which supplies none, so
        // the tabs built in initTabs stay as they are.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * One builder is reused for all five tabs. The bold typeface, 13sp text size and icon scale
     * set first carry over, and each block only swaps the icons and label before building.
     */
    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        // The same size is used for the normal and selected states, so a label does not grow or
        // shrink when its tab is chosen.
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("翻译");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("实词");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("诗词");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab5 = tabBuilder.build(this);

        // Added in the same order as the fragments, so tab i selects page i.
        tabSegment.addTab(tab);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        tabSegment.notifyDataChanged();
    }

    /**
     * Serves pages from the shared list, whose size and positions are used directly. A fragment
     * added there needs a matching tab.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


    /**
     * When ads are hidden nothing happens. Otherwise showBanner fills both banner containers, and
     * for ad type 2 the shared AdManager is first attached to this activity and loaded.
     */
    private void initBannerAd() {
        if (AdConfig.hideAd) return;
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.attach(this);
            adManager.load(false);
        }
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Replaces the opening transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBannerAd();
    }

}
