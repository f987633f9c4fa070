/*
 * Fills 17 fields of a TradeFragment.STViewHolder with views found by id in a source. These cover
 * trigger price entry, trigger basis, trade type, settlement currency, the force-key pair, max
 * purchase, the fill-during choice and the footer's root. Every lookup is required, and the
 * returned InnerUnbinder clears the same 17 fields on its single permitted unbind call. It follows
 * the same create-unbinder, look up, cast and assign sequence as the CommonViewHolder binder.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFragment$STViewHolder$$ViewBinder<T extends TradeFragment.STViewHolder> implements ViewBinder<T> {
  /**
   * Binds only the fields declared on STViewHolder; views held by the holder's footer object are
   * not touched here.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_trade_triggerPrice, "field 'et_triggerPrice'");
    target.et_triggerPrice = finder.castView(view, R.id.et_trade_triggerPrice, "field 'et_triggerPrice'");
    view = finder.findRequiredView(source, R.id.tv_trade_trigger_price_header, "field 'tv_trade_trigger_price_header'");
    target.tv_trade_trigger_price_header = finder.castView(view, R.id.tv_trade_trigger_price_header, "field 'tv_trade_trigger_price_header'");
    // Field names come from the quoted strings, not from the ids: R.id.tv_trigger_price_currency
    // fills tv_currency_trigger_price, so searching by id name won't find the field.
    view = finder.findRequiredView(source, R.id.tv_trigger_price_currency, "field 'tv_currency_trigger_price'");
    target.tv_currency_trigger_price = finder.castView(view, R.id.tv_trigger_price_currency, "field 'tv_currency_trigger_price'");
    view = finder.findRequiredView(source, R.id.tv_trade_trigger_Based_On_header, "field 'tv_trade_trigger_Based_On_header'");
    target.tv_trade_trigger_Based_On_header = finder.castView(view, R.id.tv_trade_trigger_Based_On_header, "field 'tv_trade_trigger_Based_On_header'");
    view = finder.findRequiredView(source, R.id.spinner_trade_trigger_basedOn, "field 'spinnerTriggerBasedOn'");
    target.spinnerTriggerBasedOn = finder.castView(view, R.id.spinner_trade_trigger_basedOn, "field 'spinnerTriggerBasedOn'");
    view = finder.findRequiredView(source, R.id.spinner_trade_tradeType, "field 'spinnerTradeType'");
    target.spinnerTradeType = finder.castView(view, R.id.spinner_trade_tradeType, "field 'spinnerTradeType'");
    view = finder.findRequiredView(source, R.id.spinner_trade_setttlementCurrency, "field 'spinnerSettlementCurrency'");
    target.spinnerSettlementCurrency = finder.castView(view, R.id.spinner_trade_setttlementCurrency, "field 'spinnerSettlementCurrency'");
    view = finder.findRequiredView(source, R.id.cb_forcekey, "field 'cb_forcekey'");
    target.cb_forcekey = finder.castView(view, R.id.cb_forcekey, "field 'cb_forcekey'");
    view = finder.findRequiredView(source, R.id.tv_forcekey, "field 'tv_forcekey'");
    target.tv_forcekey = finder.castView(view, R.id.tv_forcekey, "field 'tv_forcekey'");
    view = finder.findRequiredView(source, R.id.tv_maxPurchase_header, "field 'tv_max_purchase_header'");
    target.tv_max_purchase_header = finder.castView(view, R.id.tv_maxPurchase_header, "field 'tv_max_purchase_header'");
    view = finder.findRequiredView(source, R.id.tv_maxPurchaseValue, "field 'tv_max_purchase_value'");
    target.tv_max_purchase_value = finder.castView(view, R.id.tv_maxPurchaseValue, "field 'tv_max_purchase_value'");
    // Only the footer's root view is stored here. The cash, limit and submit views inside it are
    // fields of the FooterViews holder, which has its own binder, so none of them are set by this
    // method.
    view = finder.findRequiredView(source, R.id.trade_footer, "field 'includeFooter'");
    target.includeFooter = finder.castView(view, R.id.trade_footer, "field 'includeFooter'");
    view = finder.findRequiredView(source, R.id.radio_group_fill_during, "field 'radioGroupFillDuring'");
    target.radioGroupFillDuring = finder.castView(view, R.id.radio_group_fill_during, "field 'radioGroupFillDuring'");
    view = finder.findRequiredView(source, R.id.tv_fill_during, "field 'tvFillDuring'");
    target.tvFillDuring = finder.castView(view, R.id.tv_fill_during, "field 'tvFillDuring'");
    view = finder.findRequiredView(source, R.id.tv_fill_during_info, "field 'tvFillDuringInfo'");
    target.tvFillDuringInfo = finder.castView(view, R.id.tv_fill_during_info, "field 'tvFillDuringInfo'");
    // Both radio buttons are looked up in the whole source rather than inside
    // radioGroupFillDuring, so they only need to exist somewhere in that layout.
    view = finder.findRequiredView(source, R.id.radio_regular, "field 'radioRegular'");
    target.radioRegular = finder.castView(view, R.id.radio_regular, "field 'radioRegular'");
    view = finder.findRequiredView(source, R.id.radio_pre_market, "field 'radioPreMarket'");
    target.radioPreMarket = finder.castView(view, R.id.radio_pre_market, "field 'radioPreMarket'");
    // Returned only once all 17 lookups have succeeded.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFragment.STViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second call: target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Clears the same 17 fields bind set, including includeFooter; the footer holder's own fields
     * need that holder's unbinder.
     */
    protected void unbind(T target) {
      target.et_triggerPrice = null;
      target.tv_trade_trigger_price_header = null;
      target.tv_currency_trigger_price = null;
      target.tv_trade_trigger_Based_On_header = null;
      target.spinnerTriggerBasedOn = null;
      target.spinnerTradeType = null;
      target.spinnerSettlementCurrency = null;
      target.cb_forcekey = null;
      target.tv_forcekey = null;
      target.tv_max_purchase_header = null;
      target.tv_max_purchase_value = null;
      target.includeFooter = null;
      target.radioGroupFillDuring = null;
      target.tvFillDuring = null;
      target.tvFillDuringInfo = null;
      target.radioRegular = null;
      target.radioPreMarket = null;
    }
  }
}
