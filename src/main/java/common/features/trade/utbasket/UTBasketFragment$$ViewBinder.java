/*
 * Connects UTBasketFragment's seven annotated view fields to views in a layout, and returns an
 * Unbinder that later sets the same fields back to null. bind looks up each view by id, casts it
 * to the field's type and assigns it. The returned InnerUnbinder holds the fragment until its
 * single unbind call releases it.
 */
package common.features.trade.utbasket;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class UTBasketFragment$$ViewBinder<T extends UTBasketFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception that carries the description text, such as "field
    // 'basketOrders'", when source has no view with that id, so every one of these views must
    // exist in the layout.
    target.basketOrders = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.basketOrders, "field 'basketOrders'"), R.id.basketOrders, "field 'basketOrders'");
    target.checkOutButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_submit_ut, "field 'checkOutButton'"), R.id.tv_trade_submit_ut, "field 'checkOutButton'");
    target.removeButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bRemove, "field 'removeButton'"), R.id.bRemove, "field 'removeButton'");
    target.tvAvailableCash = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAvailableCashValue, "field 'tvAvailableCash'"), R.id.tvAvailableCashValue, "field 'tvAvailableCash'");
    target.tradeFooter = (PercentRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.trade_footer, "field 'tradeFooter'"), R.id.trade_footer, "field 'tradeFooter'");
    target.errorLayout = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.viewStubError, "field 'errorLayout'"), R.id.viewStubError, "field 'errorLayout'");
    // Unlike the other lookups, this id is taken from the core module's R class rather than the
    // app's.
    target.labelBuyOrders = (TextView) finder.castView((View) finder.findRequiredView(source, com.brivibex.core.R.id.title, "field 'labelBuyOrders'"), com.brivibex.core.R.id.title, "field 'labelBuyOrders'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTBasketFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target is cleared after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the fragment keeps no references to its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.basketOrders = null;
      target.checkOutButton = null;
      target.removeButton = null;
      target.tvAvailableCash = null;
      target.tradeFooter = null;
      target.errorLayout = null;
      target.labelBuyOrders = null;
    }
  }
}
