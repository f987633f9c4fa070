/*
 * Attaches the three views that OrderStatusContextMenuDialog marks with @BindView to its fields,
 * and returns an unbinder that clears them again. bind fills listView, tvCounterName and
 * tvProductIcon by resource id. InnerUnbinder keeps the target until its single allowed unbind
 * call.
 */
package common.features.orderstatus;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OrderStatusContextMenuDialog$$ViewBinder<T extends OrderStatusContextMenuDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures the target before any field is assigned, so it can null the fields
    // later.
    Unbinder unbinder = createUnbinder(target);
    target.listView = finder.castView(finder.findRequiredView(source, R.id.contextMenuList, "field 'listView'"), R.id.contextMenuList, "field 'listView'");
    target.tvCounterName = finder.castView(finder.findRequiredView(source, R.id.cMenuCounterName, "field 'tvCounterName'"), R.id.cMenuCounterName, "field 'tvCounterName'");
    target.tvProductIcon = finder.castView(finder.findRequiredView(source, R.id.cMenuProductIcon, "field 'tvProductIcon'"), R.id.cMenuProductIcon, "field 'tvProductIcon'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass with extra
   * fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderStatusContextMenuDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after the first call, so a second call throws instead of clearing
     * the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound view so the dialog fragment stops referencing the views after unbinding.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.tvCounterName = null;
      target.tvProductIcon = null;
    }
  }
}
