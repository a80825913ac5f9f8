package tai.classicalchinese.translation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.classicalchinese.translation.R;

/**
 * Fills HomeFrament's view fields from the inflated layout. The two RecyclerViews also send plain
 * clicks on the list view itself to HomeFrament.onClick.
 */
public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv1 = c.c(source, R.id.tv1, "field 'tv1'", TextView.class);
    View view;
    // One lookup per id serves both the field and the click listener.
    view = c.b(source, R.id.list, "field 'list' and method 'onClick'");
    target.list = c.a(view, R.id.list, "field 'list'", RecyclerView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = c.c(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = c.b(source, R.id.rv2, "field 'rv2' and method 'onClick'");
    target.rv2 = c.a(view, R.id.rv2, "field 'rv2'", RecyclerView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
