/*
 * Ties an edit fragment to its layout. bind looks up six views by id in the source, casts each one
 * to its field's type and stores it in the fragment. It then returns an unbinder that later sets
 * those same six fields to null.
 */
package common.features.trade.utbasket.edit;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTBasketEditFragment$$ViewBinder<T extends common.features.trade.utbasket.edit.UTBasketEditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    common.features.trade.utbasket.edit.UTBasketEditFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the source, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.basketOrders, "field 'basketOrders'");
    target.basketOrders = (TableFixHeaders) finder.castView(view, R.id.basketOrders, "field 'basketOrders'");
    view = finder.findRequiredView(source, R.id.trade_footer, "field 'tradeFooter'");
    target.tradeFooter = (PercentRelativeLayout) finder.castView(view, R.id.trade_footer, "field 'tradeFooter'");
    view = finder.findRequiredView(source, R.id.bRemove, "field 'removeButton'");
    target.removeButton = (Button) finder.castView(view, R.id.bRemove, "field 'removeButton'");
    view = finder.findRequiredView(source, R.id.tv_trade_submit_ut, "field 'submit'");
    target.submit = (Button) finder.castView(view, R.id.tv_trade_submit_ut, "field 'submit'");
    view = finder.findRequiredView(source, R.id.tvAvailableCashValue, "field 'tvAvailBalance'");
    target.tvAvailBalance = (TextView) finder.castView(view, R.id.tvAvailableCashValue, "field 'tvAvailBalance'");
    // This id comes from the core resource class, while the other five use the app's R.
    view = finder.findRequiredView(source, com.brivibex.core.R.id.parent, "field 'parent'");
    target.parent = (RelativeLayout) finder.castView(view, com.brivibex.core.R.id.parent, "field 'parent'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder, for example one that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.trade.utbasket.edit.UTBasketEditFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and makes the check above fail on
      // any later call.
      target = null;
    }

    protected void unbind(T target) {
      target.basketOrders = null;
      target.tradeFooter = null;
      target.removeButton = null;
      target.submit = null;
      target.tvAvailBalance = null;
      target.parent = null;
    }
  }
}
