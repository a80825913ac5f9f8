/*
 * Shows poems from DataProvider.poemList in a horizontal list that snaps to one item at a time. A
 * tap records the position and calls showAd. Once onAdFinished runs, a Runnable posted to the top
 * bar copies that poem's content to the clipboard, shows a toast and resets the selection.
 */
package tai.classicalchinese.translation.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.ad.AdFragment;
import tai.classicalchinese.translation.adapter.PoemAdapter;
import tai.classicalchinese.translation.data.DataProvider;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    PoemAdapter poemAdapter = new PoemAdapter();
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * A value of -1 marks that there is no pending copy; onAdFinished copies only when a position
     * has been recorded.
     */
    private int selectedPosition = -1;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("诗词");
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(poemAdapter);
        PagerSnapHelper mSnapHelper = new PagerSnapHelper();
        // PagerSnapHelper settles each scroll or fling on a single centered item, so the
        // horizontal list pages through one poem at a time.
        mSnapHelper.attachToRecyclerView(list);
        //------复制内容
        poemAdapter.setList(DataProvider.poemList());
        poemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedPosition = position;
                showAd();
            }
        });
    }

    @Override
    protected void onAdFinished() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    // setText on this ClipboardManager replaces the current clip with plain text.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(poemAdapter.getItem(selectedPosition).getContent());//把内容取出来
                    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
                }
                // Resetting after each run means that a later onAdFinished without a new tap
                // copies nothing.
                selectedPosition = -1;
            }
        });
    }

}
