/*
 * Fills the seven fields of TradeFragment.STViewHolder.FooterViews: headers and values for
 * available cash, buy limit and sell limit, and a submit view. It uses required lookups in a given
 * source and returns an Unbinder that nulls them once. It uses the same sequence and single-use
 * unbinder as the other binders in this package, but it is separate from the STViewHolder binder,
 * which stores only the footer's root.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFragment$STViewHolder$FooterViews$$ViewBinder<T extends TradeFragment.STViewHolder.FooterViews> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The three headers are bound first and then the three value views; order has no effect except
    // on which missing id is reported first.
    view = finder.findRequiredView(source, R.id.tv_avail_cash_header, "field 'tv_avail_cash_header'");
    target.tv_avail_cash_header = finder.castView(view, R.id.tv_avail_cash_header, "field 'tv_avail_cash_header'");
    view = finder.findRequiredView(source, R.id.tv_buy_limit_header, "field 'tv_buy_limit_header'");
    target.tv_buy_limit_header = finder.castView(view, R.id.tv_buy_limit_header, "field 'tv_buy_limit_header'");
    view = finder.findRequiredView(source, R.id.tv_sell_limit_header, "field 'tv_sell_limit_header'");
    target.tv_sell_limit_header = finder.castView(view, R.id.tv_sell_limit_header, "field 'tv_sell_limit_header'");
    view = finder.findRequiredView(source, R.id.tv_avail_cash_values, "field 'tv_avail_cash_values'");
    target.tv_avail_cash_values = finder.castView(view, R.id.tv_avail_cash_values, "field 'tv_avail_cash_values'");
    view = finder.findRequiredView(source, R.id.tv_buy_limit_values, "field 'tv_buy_limit_values'");
    target.tv_buy_limit_values = finder.castView(view, R.id.tv_buy_limit_values, "field 'tv_buy_limit_values'");
    view = finder.findRequiredView(source, R.id.tv_sell_limit_values, "field 'tv_sell_limit_values'");
    target.tv_sell_limit_values = finder.castView(view, R.id.tv_sell_limit_values, "field 'tv_sell_limit_values'");
    // tradeSubmit is only stored here and gets no listener from this binder, so any submit
    // handling must be attached by the holder's own code.
    view = finder.findRequiredView(source, R.id.tv_trade_submit, "field 'tradeSubmit'");
    target.tradeSubmit = finder.castView(view, R.id.tv_trade_submit, "field 'tradeSubmit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFragment.STViewHolder.FooterViews> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second unbind, since the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Each of the seven fields bind assigned is nulled; a field added there must be added here
     * too.
     */
    protected void unbind(T target) {
      target.tv_avail_cash_header = null;
      target.tv_buy_limit_header = null;
      target.tv_sell_limit_header = null;
      target.tv_avail_cash_values = null;
      target.tv_buy_limit_values = null;
      target.tv_sell_limit_values = null;
      target.tradeSubmit = null;
    }
  }
}
