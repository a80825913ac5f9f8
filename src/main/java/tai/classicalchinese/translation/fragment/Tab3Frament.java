/*
 * Shows a five-column grid of items from DataProvider.shiciList. A tap stores its position and
 * calls showAd. When onAdFinished runs, a Runnable posted to the top bar opens shicActivity with
 * the adapter item at that position.
 */
package tai.classicalchinese.translation.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.activty.shicActivity;
import tai.classicalchinese.translation.ad.AdFragment;
import tai.classicalchinese.translation.adapter.ShiciAdapter;
import tai.classicalchinese.translation.data.DataProvider;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    ShiciAdapter shiciAdapter = new ShiciAdapter();
    /**
     * A value of -1 means no item has been tapped yet, and onAdFinished opens nothing while it
     * holds that value.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("实词");
        // With five spans, position 7 lands in the second row, third column.
        list.setLayoutManager(new GridLayoutManager(activity, 5));
        list.setAdapter(shiciAdapter);
        shiciAdapter.setOnItemClickListener( new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                showAd();
            }
        });
        // The listener is attached before the data is set, and both are in place before the user
        // can tap.
        shiciAdapter.setList(DataProvider.shiciList());
    }

    @Override
    protected void onAdFinished() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    // The item is fetched from the adapter when the Runnable runs, so it reflects
                    // the list as it stands when the ad ends, not when the tap happened.
                    shicActivity.Companion.show(activity, shiciAdapter.getItem(selectedPosition));
                }
            }
        });
    }

}
