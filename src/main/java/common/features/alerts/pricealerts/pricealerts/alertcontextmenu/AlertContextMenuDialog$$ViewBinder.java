/*
 * Fills the dialog's three view fields from the layout when bind runs and returns an unbinder that
 * sets them back to null. Each view is looked up as required, so a missing id fails during bind
 * rather than leaving a null field.
 */
package common.features.alerts.pricealerts.pricealerts.alertcontextmenu;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AlertContextMenuDialog$$ViewBinder<T extends AlertContextMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.contextMenuList, "field 'listView'"), R.id.contextMenuList, "field 'listView'");
    target.tvCounterName = finder.castView((View) finder.findRequiredView(source, R.id.cMenuCounterName, "field 'tvCounterName'"), R.id.cMenuCounterName, "field 'tvCounterName'");
    target.tvProductIcon = finder.castView((View) finder.findRequiredView(source, R.id.cMenuProductIcon, "field 'tvProductIcon'"), R.id.cMenuProductIcon, "field 'tvProductIcon'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder whose unbind(T) override
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AlertContextMenuDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder drops its target after the first unbind, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.listView = null;
      target.tvCounterName = null;
      target.tvProductIcon = null;
    }
  }
}
