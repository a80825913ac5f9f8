/*
 * Settings tab: one icon toggles a personalized-recommendation flag kept by AdManager2, and the
 * other rows open feedback or one of two PrivacyActivity pages. initViews sets the icon from the
 * stored flag and viewClick flips it, so the picture and the flag stay in step. The toggle is
 * shown only for one build channel.
 */
package tai.classicalchinese.translation.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.activty.FeedbackActivity;
import tai.classicalchinese.translation.activty.PrivacyActivity;
import tai.classicalchinese.translation.ad.AdManager2;
import tai.classicalchinese.translation.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        // Shows the open icon when the flag is on and the closed icon otherwise; the flag is read
        // once, when the views are set up.
        qib_user_notice.setImageResource(AdManager2.isPersonalizedOn() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle is visible only when the channel string resource equals one fixed literal.
        // Any other channel hides it with GONE, so it takes no layout space.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        String str = null;
        switch (view.getId()) {
            case R.id.qib_user_notice: {
                // Reads the current flag, then writes its opposite together with the matching icon
                // and message. For example, when the flag is on, it is turned off and the closed
                // icon is shown.
                if (AdManager2.isPersonalizedOn()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager2.setPersonalizedOn(false);
                    str = "个性化推荐已关闭";
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager2.setPersonalizedOn(true);
                    str = "个性化推荐已开启";
                }
                Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                break;
            }

            case R.id.feedback: {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            }
            case R.id.policy: {
                // The policy row passes 1 and the privacy row passes 0 to PrivacyActivity.start;
                // that argument is the only difference between these two cases.
                PrivacyActivity.start(getContext(), 1);
                break;
            }

            case R.id.layoutPrivacy: {
                PrivacyActivity.start(getContext(), 0);
                break;
            }
        }
    }
}
