package tai.classicalchinese.translation.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Shown while recording; closing it in any way (the stop button, back) ends the recording through
 * the listener.
 */
public final class RecordDialog {

    public interface DismissListener {
        void onDismiss();
    }

    public static void show(Activity activity, DismissListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("语音识别")
                .setMessage("正在录音…")
                .setPositiveButton("停止", null)
                .setOnDismissListener(dialog -> listener.onDismiss())
                .show();
    }
}
