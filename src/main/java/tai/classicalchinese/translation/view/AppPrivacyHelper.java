/*
 * Builds the consent text with two tappable links, shows it in a dialog that only its buttons can
 * close, and stores the agreement so later calls return at once. Only agreement is saved, so after
 * a refusal the dialog appears again on the next call.
 */
package tai.classicalchinese.translation.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import tai.classicalchinese.translation.R;
import tai.classicalchinese.translation.activty.PrivacyActivity;

/**
 * Asks once for consent to the user agreement and privacy policy; the answer "agree" is remembered.
 */
public final class AppPrivacyHelper {

    /**
     * Kept in the "privacy" preferences file; a missing value means not yet agreed.
     */
    private static final String KEY_AGREED = "privacy_agreed";

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns false, showing nothing, when consent was given before; otherwise shows the consent
     * dialog and returns true.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder msg = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您仔细阅读");
        appendLink(msg, activity, "《用户协议》", 1);
        msg.append("和");
        appendLink(msg, activity, "《隐私政策》", 0);
        msg.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述内容。");
        // Not cancelable, so back or an outside tap cannot close it without calling either
        // callback. The movement method is set after show(), when the message TextView exists;
        // without it the links do not react to taps.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // apply writes to disk in the background, but the next getBoolean already sees
                    // true.
                    sp.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onDisagree())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        // True means the dialog is open and the answer will arrive through the callback.
        return true;
    }

    private static void appendLink(SpannableStringBuilder sb, Activity activity, String text, int type) {
        // The span covers exactly the appended text, for example start to start+6 for 《用户协议》;
        // EXCLUSIVE_EXCLUSIVE keeps the "和" appended next out of it.
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // type is 1 for the agreement link and 0 for the policy link, as passed by
                // showIfNeeded.
                PrivacyActivity.start(activity, type);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
