package tai.classicalchinese.translation.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import tai.classicalchinese.translation.R;

/**
 * Looks up R.id.splash_container in the source view and assigns it straight to the field, which
 * therefore cannot be private.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = c.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
