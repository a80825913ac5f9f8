/*
 * Base class for fragments. onAttach stores the host context and activity, onCreateView inflates
 * the subclass layout, and onViewCreated binds the views before calling the two init hooks in that
 * order. The tip methods hand off to BaseActivity.tip with the host activity, so they work only
 * after onAttach.
 */
package tai.classicalchinese.translation.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutRes(), binds the views through the fragment's _ViewBinding, then calls
 * initViews and initListeners; shows the same tips as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Both names point to the same host and are assigned together in onAttach; both are null until
     * then.
     */
    protected FragmentActivity activity, mActivity;
    protected Context mContext;
    private QMUITipDialog loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = mActivity = requireActivity();
    }

    protected abstract int getLayoutRes();

    protected void initViews() {
    }

    protected void initListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before initViews so subclasses find their views already bound;
        // initListeners runs last.
        ButterKnife.bind(this, view);
        initViews();
        initListeners();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * The anchor is ignored; the tip shows as a dialog and dismisses itself after 1.5 s.
     */
    public void showTip(View anchor, String msg) {
        BaseActivity.tip(activity, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    public void showErrorTip(View anchor, String msg) {
        BaseActivity.tip(activity, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    public void showNormalTip(View anchor, String msg) {
        BaseActivity.tip(activity, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }
}
