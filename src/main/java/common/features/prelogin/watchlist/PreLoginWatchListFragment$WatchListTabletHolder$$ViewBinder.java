/*
 * Binds the tablet holder's top menu grid and sends each item click to the holder's onItemClick
 * with the clicked position. The returned unbinder keeps the grid view so it can remove the item
 * click listener and clear the field; like other ButterKnife unbinders, it fails if called a
 * second time.
 */
package common.features.prelogin.watchlist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PreLoginWatchListFragment$WatchListTabletHolder$$ViewBinder<T extends PreLoginWatchListFragment.WatchListTabletHolder> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_menu, "field 'topMenu' and method 'onItemClick'");
    target.topMenu = (GridView) finder.castView(view, R.id.top_menu, "field 'topMenu'");
    // The grid is stored here because unbind has to remove the item click listener set just below.
    unbinder.topMenuView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the parent, the clicked child view and the row id are
        // dropped.
        target.onItemClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PreLoginWatchListFragment.WatchListTabletHolder> implements Unbinder {
    private T target;
    View topMenuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been set to null, any further call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before the field is nulled, so the grid stops calling back into the
     * holder.
     */
    protected void unbind(T target) {
      ((AdapterView<?>) topMenuView).setOnItemClickListener(null);
      target.topMenu = null;
    }
  }
}
