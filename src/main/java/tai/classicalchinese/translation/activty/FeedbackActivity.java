/*
 * Feedback screen with two text fields and a submit button. Submitting shows a success toast,
 * clears both fields and closes the screen; tapping tui also closes it.
 */
package tai.classicalchinese.translation.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.tui)
    ImageView tui;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 完成当前Activity，返回上一个Activity
            }
        });
    }

    /**
     * The generated binding wires only btnSubmit to this method, so the id check passes for every
     * call made through it.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
            etContent.setText("");
            etContent1.setText("");
            finish();
        }
    }
}
