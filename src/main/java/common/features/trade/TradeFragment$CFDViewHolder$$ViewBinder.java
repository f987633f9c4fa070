/*
 * Connects a TradeFragment.CFDViewHolder to its layout: bind looks up each required view by
 * resource id through the Butter Knife Finder and stores it in a field of the holder, and the
 * returned InnerUnbinder later sets those same fields back to null. The unbinder is created before
 * any lookup and holds the holder until unbind is first called; a second call throws. bind and
 * unbind(T) have to be kept in step, since a field added to one but not the other is either never
 * filled or never released.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Typed on CFDViewHolder or any subclass of it. The target's fields are written directly, so each
 * one assigned here must be visible from this package and of a type that castView or
 * findRequiredView can produce.
 */
public class TradeFragment$CFDViewHolder$$ViewBinder<T extends common.features.trade.TradeFragment.CFDViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first but only handed back after every lookup below succeeds; a
    // subclass can override createUnbinder to return an InnerUnbinder subclass that clears extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries a found view from findRequiredView to
    // the castView call that follows.
    View view;
    // findRequiredView throws an IllegalStateException quoting the description string when the
    // source has no view with this id. A failure part way through keeps the fields set so far and
    // returns no unbinder: if tv_buy_limit_values_cfd were absent, bSubmitTradeCFD and tvCashCfd
    // would already be assigned when that lookup throws, and nothing would later null them.
    view = finder.findRequiredView(source, R.id.tv_trade_submit_CFD, "field 'bSubmitTradeCFD'");
    // castView casts the found view to the type of the receiving field, inferred from the
    // assignment; a view of the wrong class makes it throw an IllegalStateException naming the
    // field instead of a bare ClassCastException.
    target.bSubmitTradeCFD = finder.castView(view, R.id.tv_trade_submit_CFD, "field 'bSubmitTradeCFD'");
    view = finder.findRequiredView(source, R.id.tv_avail_cash_values_cfd, "field 'tvCashCfd'");
    target.tvCashCfd = finder.castView(view, R.id.tv_avail_cash_values_cfd, "field 'tvCashCfd'");
    view = finder.findRequiredView(source, R.id.tv_buy_limit_values_cfd, "field 'tvCreditLimit'");
    target.tvCreditLimit = finder.castView(view, R.id.tv_buy_limit_values_cfd, "field 'tvCreditLimit'");
    // Every id from here on is also looked up as required, so the layout passed as source must
    // contain all of them at once; this method has no optional lookup.
    view = finder.findRequiredView(source, R.id.tv_trade_stop_price_header, "field 'tvStopPriceHeader_stopLimit'");
    target.tvStopPriceHeader_stopLimit = finder.castView(view, R.id.tv_trade_stop_price_header, "field 'tvStopPriceHeader_stopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trade_stop_price_trigger_header, "field 'tvStopPriceTriggerHeader_stopLimit'");
    target.tvStopPriceTriggerHeader_stopLimit = finder.castView(view, R.id.tv_trade_stop_price_trigger_header, "field 'tvStopPriceTriggerHeader_stopLimit'");
    view = finder.findRequiredView(source, R.id.et_trade_stopPrice, "field 'etStopPrice_stopLimit'");
    target.etStopPrice_stopLimit = finder.castView(view, R.id.et_trade_stopPrice, "field 'etStopPrice_stopLimit'");
    // The view is cast to whatever type spinner_stopPrice_stopLimit declares, so changing that
    // field's type means the layout element at spinner_trade_stop_price_trigger must match, or
    // castView fails at bind time.
    view = finder.findRequiredView(source, R.id.spinner_trade_stop_price_trigger, "field 'spinner_stopPrice_stopLimit'");
    target.spinner_stopPrice_stopLimit = finder.castView(view, R.id.spinner_trade_stop_price_trigger, "field 'spinner_stopPrice_stopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trigger_price_currency_stop_limit, "field 'tvStopPrice_stopLimit'");
    target.tvStopPrice_stopLimit = finder.castView(view, R.id.tv_trigger_price_currency_stop_limit, "field 'tvStopPrice_stopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trade_trailing_stop_price_header, "field 'tvTrailingStopHeader_trailingStopLimit'");
    target.tvTrailingStopHeader_trailingStopLimit = finder.castView(view, R.id.tv_trade_trailing_stop_price_header, "field 'tvTrailingStopHeader_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trade_trailing_stop_Based_On_header, "field 'tvStopPriceTriggerHeader_trailingStopLimit'");
    target.tvStopPriceTriggerHeader_trailingStopLimit = finder.castView(view, R.id.tv_trade_trailing_stop_Based_On_header, "field 'tvStopPriceTriggerHeader_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.et_trade_trailing_step, "field 'etTrailingStop_trailingStopLimit'");
    target.etTrailingStop_trailingStopLimit = finder.castView(view, R.id.et_trade_trailing_step, "field 'etTrailingStop_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.spinner_trade_trailing_stopPrice_trigger, "field 'spinner_stopPrice_trailingStopLimit'");
    target.spinner_stopPrice_trailingStopLimit = finder.castView(view, R.id.spinner_trade_trailing_stopPrice_trigger, "field 'spinner_stopPrice_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trade_trailing_indstop, "field 'tvIndStop_trailingStopLimit'");
    target.tvIndStop_trailingStopLimit = finder.castView(view, R.id.tv_trade_trailing_indstop, "field 'tvIndStop_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.trade_limit_spread_header, "field 'tvLimitSpread_trailingStopLimit'");
    target.tvLimitSpread_trailingStopLimit = finder.castView(view, R.id.trade_limit_spread_header, "field 'tvLimitSpread_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.trade_limit_spread_quantity_header, "field 'tvQuantity_limitspread_trailingStopLimit'");
    target.tvQuantity_limitspread_trailingStopLimit = finder.castView(view, R.id.trade_limit_spread_quantity_header, "field 'tvQuantity_limitspread_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.et_trade_limitSpreadPrice, "field 'etLimitSpread_trailingStopLimit'");
    target.etLimitSpread_trailingStopLimit = finder.castView(view, R.id.et_trade_limitSpreadPrice, "field 'etLimitSpread_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.et_trade_limit_spread_quantity, "field 'etLimitSpread_Quantity_trailingStopLimit'");
    target.etLimitSpread_Quantity_trailingStopLimit = finder.castView(view, R.id.et_trade_limit_spread_quantity, "field 'etLimitSpread_Quantity_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trade_ind_limit, "field 'tvIndLimit_trailingStopLimit'");
    target.tvIndLimit_trailingStopLimit = finder.castView(view, R.id.tv_trade_ind_limit, "field 'tvIndLimit_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.tv_trade_limit_spread_lotsize, "field 'tvLotSize_trailingStopLimit'");
    target.tvLotSize_trailingStopLimit = finder.castView(view, R.id.tv_trade_limit_spread_lotsize, "field 'tvLotSize_trailingStopLimit'");
    view = finder.findRequiredView(source, R.id.trade_limit_order_label, "field 'tvLimitOrderHeader'");
    target.tvLimitOrderHeader = finder.castView(view, R.id.trade_limit_order_label, "field 'tvLimitOrderHeader'");
    view = finder.findRequiredView(source, R.id.spinner_trade_limit_order, "field 'spinner_limitOrder_ifDone'");
    target.spinner_limitOrder_ifDone = finder.castView(view, R.id.spinner_trade_limit_order, "field 'spinner_limitOrder_ifDone'");
    // The _Contingency fields are looked up in the same single pass as all the others; the order
    // of lookups only decides which fields are already set if a later id turns out to be missing.
    view = finder.findRequiredView(source, R.id.trade_contract_label, "field 'tvContractLabel_Contingency'");
    target.tvContractLabel_Contingency = finder.castView(view, R.id.trade_contract_label, "field 'tvContractLabel_Contingency'");
    view = finder.findRequiredView(source, R.id.trade_contract_layout, "field 'layoutContract_Contingency'");
    target.layoutContract_Contingency = finder.castView(view, R.id.trade_contract_layout, "field 'layoutContract_Contingency'");
    // The description strings spell the field names exactly as declared, such as
    // tvContigencySearchIcon, so an error message points at the real field.
    view = finder.findRequiredView(source, R.id.searchFontIcon, "field 'tvContigencySearchIcon'");
    target.tvContigencySearchIcon = finder.castView(view, R.id.searchFontIcon, "field 'tvContigencySearchIcon'");
    view = finder.findRequiredView(source, R.id.tv_contract_name, "field 'tvContractName_Contingency'");
    target.tvContractName_Contingency = finder.castView(view, R.id.tv_contract_name, "field 'tvContractName_Contingency'");
    view = finder.findRequiredView(source, R.id.tv_contract_symbol, "field 'tvContractName_Symbol_Contingency'");
    target.tvContractName_Symbol_Contingency = finder.castView(view, R.id.tv_contract_symbol, "field 'tvContractName_Symbol_Contingency'");
    view = finder.findRequiredView(source, R.id.trade_condition_label, "field 'tvConditionLabel_Contingency'");
    target.tvConditionLabel_Contingency = finder.castView(view, R.id.trade_condition_label, "field 'tvConditionLabel_Contingency'");
    view = finder.findRequiredView(source, R.id.trade_price_label, "field 'tvConditionPrice_Contingency'");
    target.tvConditionPrice_Contingency = finder.castView(view, R.id.trade_price_label, "field 'tvConditionPrice_Contingency'");
    view = finder.findRequiredView(source, R.id.spinner_trade_condition, "field 'spinner_condition_Contingency'");
    target.spinner_condition_Contingency = finder.castView(view, R.id.spinner_trade_condition, "field 'spinner_condition_Contingency'");
    view = finder.findRequiredView(source, R.id.et_trade_condition_price, "field 'etConditionPrice_Contingency'");
    target.etConditionPrice_Contingency = finder.castView(view, R.id.et_trade_condition_price, "field 'etConditionPrice_Contingency'");
    view = finder.findRequiredView(source, R.id.tv_trade_condition_currencyvalue, "field 'tvConditionCurrency_Contingency'");
    target.tvConditionCurrency_Contingency = finder.castView(view, R.id.tv_trade_condition_currencyvalue, "field 'tvConditionCurrency_Contingency'");
    view = finder.findRequiredView(source, R.id.label_oco_limit, "field 'tvlabel_OCO'");
    target.tvlabel_OCO = finder.castView(view, R.id.label_oco_limit, "field 'tvlabel_OCO'");
    view = finder.findRequiredView(source, R.id.label_oco_stoplimit, "field 'tvlabel_OCO_StopLimit'");
    target.tvlabel_OCO_StopLimit = finder.castView(view, R.id.label_oco_stoplimit, "field 'tvlabel_OCO_StopLimit'");
    view = finder.findRequiredView(source, R.id.trade_limitprice_header_oco_limit, "field 'tvLimitPriceLabel_OCO'");
    target.tvLimitPriceLabel_OCO = finder.castView(view, R.id.trade_limitprice_header_oco_limit, "field 'tvLimitPriceLabel_OCO'");
    view = finder.findRequiredView(source, R.id.trade_quantity_header_oco_limit, "field 'tvLimitPriceQuantityLabel_OCO'");
    target.tvLimitPriceQuantityLabel_OCO = finder.castView(view, R.id.trade_quantity_header_oco_limit, "field 'tvLimitPriceQuantityLabel_OCO'");
    view = finder.findRequiredView(source, R.id.et_trade_oco_limit_price, "field 'etLimitPrice_OCO'");
    target.etLimitPrice_OCO = finder.castView(view, R.id.et_trade_oco_limit_price, "field 'etLimitPrice_OCO'");
    view = finder.findRequiredView(source, R.id.et_trade_oco_quantity, "field 'etLimitPriceQuantity_OCO'");
    target.etLimitPriceQuantity_OCO = finder.castView(view, R.id.et_trade_oco_quantity, "field 'etLimitPriceQuantity_OCO'");
    view = finder.findRequiredView(source, R.id.tv_currency_header_value_oco_limit, "field 'tvLimitPriceCurrency_OCO'");
    target.tvLimitPriceCurrency_OCO = finder.castView(view, R.id.tv_currency_header_value_oco_limit, "field 'tvLimitPriceCurrency_OCO'");
    view = finder.findRequiredView(source, R.id.tv_lot_size_oco_limit, "field 'tvLimitPriceLotSize_OCO'");
    target.tvLimitPriceLotSize_OCO = finder.castView(view, R.id.tv_lot_size_oco_limit, "field 'tvLimitPriceLotSize_OCO'");
    view = finder.findRequiredView(source, R.id.tv_grossValue_header_oco_limit, "field 'tvGrossValueLabel_OCO'");
    target.tvGrossValueLabel_OCO = finder.castView(view, R.id.tv_grossValue_header_oco_limit, "field 'tvGrossValueLabel_OCO'");
    view = finder.findRequiredView(source, R.id.tv_grossValue_oco_limit, "field 'tvGrossValue_OCO'");
    target.tvGrossValue_OCO = finder.castView(view, R.id.tv_grossValue_oco_limit, "field 'tvGrossValue_OCO'");
    // Each id in this method feeds exactly one field, so renaming or removing an id in the layout
    // affects only the field on the matching pair of lines.
    view = finder.findRequiredView(source, R.id.tvlabelQuantityMarket, "field 'tvlabel_quantity_Market'");
    target.tvlabel_quantity_Market = finder.castView(view, R.id.tvlabelQuantityMarket, "field 'tvlabel_quantity_Market'");
    view = finder.findRequiredView(source, R.id.et_trade_quantity_market, "field 'et_Quantity_Market'");
    target.et_Quantity_Market = finder.castView(view, R.id.et_trade_quantity_market, "field 'et_Quantity_Market'");
    view = finder.findRequiredView(source, R.id.tv_lotsize_label_Market, "field 'tvLotSize_Market'");
    target.tvLotSize_Market = finder.castView(view, R.id.tv_lotsize_label_Market, "field 'tvLotSize_Market'");
    // Margin headers and values are bound separately for the market, general and OCO parts, and
    // ids do not follow the field names (tvMarginValueGeneral comes from tvMarginValue_generalCFD,
    // tvMarginReqHeaderGeneral from tvMarginReqHeader), so match them by the id argument rather
    // than by name.
    view = finder.findRequiredView(source, R.id.tvMarginReqHeaderMarket, "field 'tvMarketMarginRequirementLabel'");
    target.tvMarketMarginRequirementLabel = finder.castView(view, R.id.tvMarginReqHeaderMarket, "field 'tvMarketMarginRequirementLabel'");
    view = finder.findRequiredView(source, R.id.tvMarginValueMarket, "field 'tvMarketMarginRequirementValue'");
    target.tvMarketMarginRequirementValue = finder.castView(view, R.id.tvMarginValueMarket, "field 'tvMarketMarginRequirementValue'");
    view = finder.findRequiredView(source, R.id.tvMarginValue_generalCFD, "field 'tvMarginValueGeneral'");
    target.tvMarginValueGeneral = finder.castView(view, R.id.tvMarginValue_generalCFD, "field 'tvMarginValueGeneral'");
    view = finder.findRequiredView(source, R.id.tvMarginReqHeader, "field 'tvMarginReqHeaderGeneral'");
    target.tvMarginReqHeaderGeneral = finder.castView(view, R.id.tvMarginReqHeader, "field 'tvMarginReqHeaderGeneral'");
    view = finder.findRequiredView(source, R.id.tvMarginReqHeaderOCO, "field 'tvMarginReqHeaderOCO'");
    target.tvMarginReqHeaderOCO = finder.castView(view, R.id.tvMarginReqHeaderOCO, "field 'tvMarginReqHeaderOCO'");
    view = finder.findRequiredView(source, R.id.tvMarginValueOCO, "field 'tvMarginValueOCO'");
    target.tvMarginValueOCO = finder.castView(view, R.id.tvMarginValueOCO, "field 'tvMarginValueOCO'");
    // childClickCFD is the last lookup that goes through castView; the views after it are stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.scrollChildCFD, "field 'childClickCFD'");
    target.childClickCFD = finder.castView(view, R.id.scrollChildCFD, "field 'childClickCFD'");
    // The three divider fields take findRequiredView's View result directly with no castView, so
    // their declared type must accept a plain View; they are still required, and a missing divider
    // id throws like any other lookup.
    target.dividerLimitOCO = finder.findRequiredView(source, R.id.divider_limit_oco, "field 'dividerLimitOCO'");
    target.dividerStopLimitOCO = finder.findRequiredView(source, R.id.divider_stop_limit_oco, "field 'dividerStopLimitOCO'");
    target.dividerValidity = finder.findRequiredView(source, R.id.divider_validity, "field 'dividerValidity'");
    // Reached only when every lookup above has succeeded, so a returned unbinder always belongs to
    // a fully bound holder.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default ties a new InnerUnbinder to this target, one unbinder per
   * bind call.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the holder between bind and unbind and clears its view fields, so the holder no longer
   * refers to the views after unbinding.
   */
  protected static class InnerUnbinder<T extends common.features.trade.TradeFragment.CFDViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-time check and the dropping of target cannot be bypassed; subclasses extend
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the fields are cleared, so the unbinder keeps no reference to the
      // holder; in the reverse order unbind(T) would receive null.
      target = null;
    }

    /**
     * Sets to null all 54 fields that bind assigns, in the same order, including the three
     * dividers; an override that does not call this version leaves them set.
     */
    protected void unbind(T target) {
      target.bSubmitTradeCFD = null;
      target.tvCashCfd = null;
      target.tvCreditLimit = null;
      target.tvStopPriceHeader_stopLimit = null;
      target.tvStopPriceTriggerHeader_stopLimit = null;
      target.etStopPrice_stopLimit = null;
      target.spinner_stopPrice_stopLimit = null;
      target.tvStopPrice_stopLimit = null;
      target.tvTrailingStopHeader_trailingStopLimit = null;
      target.tvStopPriceTriggerHeader_trailingStopLimit = null;
      target.etTrailingStop_trailingStopLimit = null;
      target.spinner_stopPrice_trailingStopLimit = null;
      target.tvIndStop_trailingStopLimit = null;
      target.tvLimitSpread_trailingStopLimit = null;
      target.tvQuantity_limitspread_trailingStopLimit = null;
      target.etLimitSpread_trailingStopLimit = null;
      target.etLimitSpread_Quantity_trailingStopLimit = null;
      target.tvIndLimit_trailingStopLimit = null;
      target.tvLotSize_trailingStopLimit = null;
      target.tvLimitOrderHeader = null;
      target.spinner_limitOrder_ifDone = null;
      target.tvContractLabel_Contingency = null;
      target.layoutContract_Contingency = null;
      target.tvContigencySearchIcon = null;
      target.tvContractName_Contingency = null;
      target.tvContractName_Symbol_Contingency = null;
      target.tvConditionLabel_Contingency = null;
      target.tvConditionPrice_Contingency = null;
      target.spinner_condition_Contingency = null;
      target.etConditionPrice_Contingency = null;
      target.tvConditionCurrency_Contingency = null;
      target.tvlabel_OCO = null;
      target.tvlabel_OCO_StopLimit = null;
      target.tvLimitPriceLabel_OCO = null;
      target.tvLimitPriceQuantityLabel_OCO = null;
      target.etLimitPrice_OCO = null;
      target.etLimitPriceQuantity_OCO = null;
      target.tvLimitPriceCurrency_OCO = null;
      target.tvLimitPriceLotSize_OCO = null;
      target.tvGrossValueLabel_OCO = null;
      target.tvGrossValue_OCO = null;
      target.tvlabel_quantity_Market = null;
      target.et_Quantity_Market = null;
      target.tvLotSize_Market = null;
      target.tvMarketMarginRequirementLabel = null;
      target.tvMarketMarginRequirementValue = null;
      target.tvMarginValueGeneral = null;
      target.tvMarginReqHeaderGeneral = null;
      target.tvMarginReqHeaderOCO = null;
      target.tvMarginValueOCO = null;
      target.childClickCFD = null;
      // These last three clear the divider views that bind stored without a cast.
      target.dividerLimitOCO = null;
      target.dividerStopLimitOCO = null;
      target.dividerValidity = null;
    }
  }
}
