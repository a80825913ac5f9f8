/*
 * Shows the home tab, which has a horizontal list of WywEntity items and a two-column grid of
 * GushiEntity items, both filled from DataProvider in initViews. A tap on either list records
 * which list was hit in selectedType and stores the tapped item, then calls showAd from
 * AdFragment. When onAdFinished is called, a Runnable posted to the top bar opens the detail
 * activity that matches selectedType, passing it the stored item. The click handlers must store
 * this state before calling showAd, because the detail screen is chosen only after the ad
 * finishes.
 */
package tai.classicalchinese.translation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.activty.GushiDetailActivity;
import tai.classicalchinese.translation.activty.JuziDetailActivity;
import tai.classicalchinese.translation.ad.AdFragment;
import tai.classicalchinese.translation.adapter.GushiAdapter;
import tai.classicalchinese.translation.adapter.WywAdapter;
import tai.classicalchinese.translation.data.DataProvider;
import tai.classicalchinese.translation.entity.GushiEntity;
import tai.classicalchinese.translation.entity.WywEntity;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    private GushiAdapter gushiAdapter;
    private WywAdapter wywAdapter;
    private GushiEntity selectedGushi = null;    //为了下面定义的runnable
    private WywEntity selectedWyw = null;
    private int selectedType = 0;  //选中哪个list：0或1

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
        gushiAdapter = new GushiAdapter();
        // With two spans, position 5 lands in the third row, second column, counting rows and
        // columns from 0.
        rv2.setLayoutManager(new GridLayoutManager(activity, 2));
        rv2.setAdapter(gushiAdapter);
        gushiAdapter.setList(DataProvider.gushiList());//添加数据
        gushiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Type 0 makes onAdFinished open GushiDetailActivity. Both fields are set before
                // showAd, so they are in place whenever the ad-finished callback runs.
                selectedType = 0;
                selectedGushi = gushiAdapter.getItem(position);
                showAd();
            }
        });



        wywAdapter = new WywAdapter();
        //设置一个水平界面
        list.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        list.setAdapter(wywAdapter);
        wywAdapter.setList(DataProvider.wywList());//添加数据
        wywAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Type 1 makes onAdFinished open JuziDetailActivity with the stored WywEntity
                // instead.
                selectedType = 1;
                selectedWyw = wywAdapter.getItem(position);
                showAd();
            }
        });


    }

    @OnClick({R.id.list, R.id.rv2})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onAdFinished() {
        // Posting to the top bar puts the navigation on the view's message queue, so the activity
        // starts on the main thread after the current callback has returned.
        topbar.post(new Runnable() {   //实际上就是一个Runnable接口，进入的是run方法
            @Override
            public void run() {
                // A selectedType other than 0 or 1 opens nothing.
                switch (selectedType){
                    case 0:
                        GushiDetailActivity.Companion.show(activity,selectedGushi);
                        break;
                    case 1:
                        JuziDetailActivity.Companion.show(activity,selectedWyw);
                        break;
                }
                // Clears the stored GushiEntity once the switch has used it.
                selectedGushi = null;
            }
        });
    }

}
