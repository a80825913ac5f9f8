package tai.classicalchinese.translation.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the layout, binds the views through the screen's _ViewBinding and calls initView; also
 * shows loading and tip dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Context mContext;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onResume() {
        super.onResume();
        onResumeCheckPermission();
    }

    protected void onResumeCheckPermission() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows a QMUI tip dialog. Any tip other than a loading one dismisses itself after 1.5 s,
     * unless its activity is gone by then.
     */
    static QMUITipDialog tip(Activity activity, int iconType, String msg) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(activity).setIconType(iconType)
                .setTipWord(msg).create();
        dialog.show();
        if (iconType != QMUITipDialog.Builder.ICON_TYPE_LOADING) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!activity.isDestroyed()) dialog.dismiss();
            }, 1500);
        }
        return dialog;
    }

    public void showLoading(String msg) {
        hideLoading();
        loading = tip(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showProgress(String msg) {
        showLoading(msg);
    }

    public void hideProgress() {
        hideLoading();
    }

    /** The view is only an anchor; the tip shows as a dialog. */
    public void showTip(View anchor, String msg) {
        tip(this, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    public void showErrorTip(View anchor, String msg) {
        tip(this, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    public void showEmptyTip(View anchor, String msg) {
        tip(this, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    public void showNormalTip(View anchor, String msg) {
        tip(this, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }
}
