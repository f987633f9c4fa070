/*
 * Looks up the trade form's views in a source by id and stores each one in a field of a
 * TradeFragment.CommonViewHolder. It then returns an Unbinder that later sets those same fields
 * back to null. bind builds the unbinder first and then fills 21 fields in a fixed order, each
 * through a required lookup followed by a cast to the field's type. InnerUnbinder keeps the holder
 * only until unbind runs once, and a second call throws. Both classes write the holder's fields
 * directly, so those fields cannot be private.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The type bound lets one binder serve CommonViewHolder and any subclass of it, and makes the
 * direct field writes below compile.
 */
public class TradeFragment$CommonViewHolder$$ViewBinder<T extends TradeFragment.CommonViewHolder> implements ViewBinder<T> {
  /**
   * bind has no loop or branch: every view is required, so the layout behind source must contain
   * all 21 ids for the call to finish.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but returned only at the end, so a failed lookup
    // leaves earlier fields already set and no unbinder for the caller.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of lines is a required lookup and then a cast into the declared field type; the
    // quoted text names the field in the error the finder raises when the id is missing or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.scrollView_trade, "field 'scrollViewTrade'");
    target.scrollViewTrade = finder.castView(view, R.id.scrollView_trade, "field 'scrollViewTrade'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_Buy, "field 'tradeAction_Buy'");
    target.tradeAction_Buy = finder.castView(view, R.id.button_tradeAction_Buy, "field 'tradeAction_Buy'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_Sell, "field 'tradeAction_Sell'");
    target.tradeAction_Sell = finder.castView(view, R.id.button_tradeAction_Sell, "field 'tradeAction_Sell'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_shortSell, "field 'tradeAction_ShortSell'");
    target.tradeAction_ShortSell = finder.castView(view, R.id.button_tradeAction_shortSell, "field 'tradeAction_ShortSell'");
    view = finder.findRequiredView(source, R.id.spinner_trade_ordertype, "field 'spinnerOrderType'");
    target.spinnerOrderType = finder.castView(view, R.id.spinner_trade_ordertype, "field 'spinnerOrderType'");
    view = finder.findRequiredView(source, R.id.et_trade_limitPrice, "field 'et_TradeLimitPrice'");
    target.et_TradeLimitPrice = finder.castView(view, R.id.et_trade_limitPrice, "field 'et_TradeLimitPrice'");
    view = finder.findRequiredView(source, R.id.et_trade_quantity, "field 'et_TradeQuantity'");
    target.et_TradeQuantity = finder.castView(view, R.id.et_trade_quantity, "field 'et_TradeQuantity'");
    view = finder.findRequiredView(source, R.id.tv_trade_limitPrice_header, "field 'tvLimitPriceHeader'");
    target.tvLimitPriceHeader = finder.castView(view, R.id.tv_trade_limitPrice_header, "field 'tvLimitPriceHeader'");
    view = finder.findRequiredView(source, R.id.tv_trade_quantity_header, "field 'tvLimitPriceQuantityHeader'");
    target.tvLimitPriceQuantityHeader = finder.castView(view, R.id.tv_trade_quantity_header, "field 'tvLimitPriceQuantityHeader'");
    view = finder.findRequiredView(source, R.id.tv_trade_good_till_date_header, "field 'tv_trade_good_till_date_header'");
    target.tv_trade_good_till_date_header = finder.castView(view, R.id.tv_trade_good_till_date_header, "field 'tv_trade_good_till_date_header'");
    view = finder.findRequiredView(source, R.id.tv_trade_validity_header, "field 'tvValidityHeader'");
    target.tvValidityHeader = finder.castView(view, R.id.tv_trade_validity_header, "field 'tvValidityHeader'");
    view = finder.findRequiredView(source, R.id.spinner_trade_validy, "field 'spinnerTradeValidity'");
    target.spinnerTradeValidity = finder.castView(view, R.id.spinner_trade_validy, "field 'spinnerTradeValidity'");
    view = finder.findRequiredView(source, R.id.tv_Calendar_selector, "field 'tv_Calendar_selector'");
    target.tv_Calendar_selector = finder.castView(view, R.id.tv_Calendar_selector, "field 'tv_Calendar_selector'");
    view = finder.findRequiredView(source, R.id.calendarIcon, "field 'tvCalendarIcon'");
    target.tvCalendarIcon = finder.castView(view, R.id.calendarIcon, "field 'tvCalendarIcon'");
    view = finder.findRequiredView(source, R.id.layoutCalendar, "field 'layoutCalendar'");
    target.layoutCalendar = finder.castView(view, R.id.layoutCalendar, "field 'layoutCalendar'");
    view = finder.findRequiredView(source, R.id.tv_pwd_header, "field 'tv_pwd_header'");
    target.tv_pwd_header = finder.castView(view, R.id.tv_pwd_header, "field 'tv_pwd_header'");
    view = finder.findRequiredView(source, R.id.et_trade_password_value, "field 'et_trade_password_value'");
    target.et_trade_password_value = finder.castView(view, R.id.et_trade_password_value, "field 'et_trade_password_value'");
    view = finder.findRequiredView(source, R.id.tv_grossValue_header, "field 'grossValueAndHeader'");
    target.grossValueAndHeader = finder.castView(view, R.id.tv_grossValue_header, "field 'grossValueAndHeader'");
    view = finder.findRequiredView(source, R.id.tv_grossValue, "field 'grossValue'");
    target.grossValue = finder.castView(view, R.id.tv_grossValue, "field 'grossValue'");
    view = finder.findRequiredView(source, R.id.tv_currency_header_value, "field 'currencyheaderValue'");
    target.currencyheaderValue = finder.castView(view, R.id.tv_currency_header_value, "field 'currencyheaderValue'");
    view = finder.findRequiredView(source, R.id.tv_min_lot_size_header_value, "field 'minLotSizeHeaderAndValue'");
    target.minLotSizeHeaderAndValue = finder.castView(view, R.id.tv_min_lot_size_header_value, "field 'minLotSizeHeaderAndValue'");
    // Reached only after all 21 fields hold views; the caller must keep this object to release
    // them later.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * target is the only state here: it is set once by the constructor and becomes null after the
   * first unbind, and that null is how a repeat call is detected.
   */
  protected static class InnerUnbinder<T extends TradeFragment.CommonViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads target into a local and throws IllegalStateException if it is already null. Otherwise
     * it clears the views through unbind(T) and then drops the reference, so this object no longer
     * keeps the holder alive.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order. A field added to bind must also be
     * cleared here, or the holder keeps that view after unbinding, and overrides should call super
     * so these 21 still get cleared.
     */
    protected void unbind(T target) {
      target.scrollViewTrade = null;
      target.tradeAction_Buy = null;
      target.tradeAction_Sell = null;
      target.tradeAction_ShortSell = null;
      target.spinnerOrderType = null;
      target.et_TradeLimitPrice = null;
      target.et_TradeQuantity = null;
      target.tvLimitPriceHeader = null;
      target.tvLimitPriceQuantityHeader = null;
      target.tv_trade_good_till_date_header = null;
      target.tvValidityHeader = null;
      target.spinnerTradeValidity = null;
      target.tv_Calendar_selector = null;
      target.tvCalendarIcon = null;
      target.layoutCalendar = null;
      target.tv_pwd_header = null;
      target.et_trade_password_value = null;
      target.grossValueAndHeader = null;
      target.grossValue = null;
      target.currencyheaderValue = null;
      target.minLotSizeHeaderAndValue = null;
    }
  }
}
