/*
 * Binds the dialog's list view and its two text views from a source view by resource id, and hands
 * back an unbinder that later clears those same fields. bind creates the unbinder first through
 * the overridable createUnbinder, then looks up and casts each view in turn. The unbinder keeps
 * the target only until its first unbind call, so unbinding works once per bind.
 */
package common.features.indices.timeandsales.contextmenu;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TimeAndSalesContextMenuDialog$$ViewBinder<T extends TimeAndSalesContextMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so that it holds the same target whose fields are
    // assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used in the error message when the id is missing from
    // the source view.
    view = finder.findRequiredView(source, R.id.contextMenuList, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.contextMenuList, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cMenuCounterName, "field 'tvCounterName'");
    target.tvCounterName = (TextView) finder.castView(view, R.id.cMenuCounterName, "field 'tvCounterName'");
    view = finder.findRequiredView(source, R.id.cMenuProductIcon, "field 'tvProductIcon'");
    target.tvProductIcon = (TextView) finder.castView(view, R.id.cMenuProductIcon, "field 'tvProductIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TimeAndSalesContextMenuDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Keeps unbinding single-use: the first call nulls target, so a second call throws instead
      // of clearing an already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned, so the dialog drops its view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.tvCounterName = null;
      target.tvProductIcon = null;
    }
  }
}
