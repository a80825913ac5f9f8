/*
 * Binds HomeFrament's views: the constructor looks up each id in the source view, casts it and
 * stores it in the fragment's non-private fields. The two RecyclerViews also get debounced click
 * listeners that forward to target.onClick.
 */
package tai.classicalchinese.translation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.classicalchinese.translation.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", RecyclerView.class);
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv2, "field 'rv2' and method 'onClick'");
    target.rv2 = Utils.castView(view, R.id.rv2, "field 'rv2'", RecyclerView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
