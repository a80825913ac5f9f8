/*
 * Binds the splash_container view from the layout into LauncherActivity.mSplashContainer, throwing
 * if it is missing or not a FrameLayout; unbind does nothing.
 */
package tai.classicalchinese.translation.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tai.classicalchinese.translation.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
