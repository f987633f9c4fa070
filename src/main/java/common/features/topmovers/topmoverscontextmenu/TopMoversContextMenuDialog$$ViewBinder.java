/*
 * Copies the dialog's list, counter-name and product-icon views from the inflated layout into its
 * fields, and returns an unbinder that clears them again.
 */
package common.features.topmovers.topmoverscontextmenu;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TopMoversContextMenuDialog$$ViewBinder<T extends common.features.topmovers.topmoverscontextmenu.TopMoversContextMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not in the layout; the quoted field text only feeds
    // that error message.
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.contextMenuList, "field 'listView'"), R.id.contextMenuList, "field 'listView'");
    target.tvCounterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cMenuCounterName, "field 'tvCounterName'"), R.id.cMenuCounterName, "field 'tvCounterName'");
    target.tvProductIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cMenuProductIcon, "field 'tvProductIcon'"), R.id.cMenuProductIcon, "field 'tvProductIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the dialog until unbind; unbind works once, and a second call throws because target is
   * then null.
   */
  protected static class InnerUnbinder<T extends common.features.topmovers.topmoverscontextmenu.TopMoversContextMenuDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass binder can clear further fields after these three.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.tvCounterName = null;
      target.tvProductIcon = null;
    }
  }
}
