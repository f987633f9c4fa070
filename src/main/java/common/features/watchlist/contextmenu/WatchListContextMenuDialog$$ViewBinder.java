/*
 * Binds the dialog's list view and its two text views from the inflated layout by id, and returns
 * an unbinder that sets those same fields back to null.
 */
package common.features.watchlist.contextmenu;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class WatchListContextMenuDialog$$ViewBinder<T extends common.features.watchlist.contextmenu.WatchListContextMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WatchListContextMenuDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent and names the quoted field in its error, and
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.contextMenuList, "field 'listView'");
    target.listView = finder.castView(view, R.id.contextMenuList, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cMenuCounterName, "field 'tvCounterName'");
    target.tvCounterName = finder.castView(view, R.id.cMenuCounterName, "field 'tvCounterName'");
    view = finder.findRequiredView(source, R.id.cMenuProductIcon, "field 'tvProductIcon'");
    target.tvProductIcon = finder.castView(view, R.id.cMenuProductIcon, "field 'tvProductIcon'");
    return unbinder;
  }

  protected WatchListContextMenuDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WatchListContextMenuDialog$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.watchlist.contextmenu.WatchListContextMenuDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once, because the first call clears target and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Being protected, this can be overridden to release more fields before unbind clears target.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.tvCounterName = null;
      target.tvProductIcon = null;
    }
  }
}
