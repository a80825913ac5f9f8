/*
 * Builds an n request, calls k on it, and passes it to the launcher given at construction each
 * time the view is clicked.
 */
package tai.classicalchinese.translation.activty;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.quexin.pickmedialib.n;

final class PickPhotoClickListener implements View.OnClickListener {

    final ActivityResultLauncher launcher;

    PickPhotoClickListener(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        n request = new n();
        request.k();
        launcher.launch(request);
    }
}
