/*
 * Entry screen that gates startup on the privacy prompt. When AppPrivacyHelper.showIfNeeded
 * returns false, it goes straight to LauncherActivity. Otherwise the callback decides: agree opens
 * LauncherActivity, and disagree only closes this screen.
 */
package tai.classicalchinese.translation.activty;

import android.content.Intent;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.base.BaseActivity;
import tai.classicalchinese.translation.view.AppPrivacyHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        AppPrivacyHelper.PrivacyCallback callback = new AppPrivacyHelper.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(mActivity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        };
        // A true return means the prompt is showing and the callback will finish this activity
        // later.
        if (!AppPrivacyHelper.showIfNeeded(this, callback)) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
