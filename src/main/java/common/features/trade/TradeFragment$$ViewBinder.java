/*
 * Stores the view with id ll_topTradeView in the fragment's topTradeView field when bind runs, and
 * returns an InnerUnbinder whose unbind clears that field and then drops its own reference to the
 * fragment, so a second unbind throws.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFragment$$ViewBinder<T extends common.features.trade.TradeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_topTradeView, "field 'topTradeView'");
    target.topTradeView = finder.castView(view, R.id.ll_topTradeView, "field 'topTradeView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.trade.TradeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the field is never cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.topTradeView = null;
    }
  }
}
