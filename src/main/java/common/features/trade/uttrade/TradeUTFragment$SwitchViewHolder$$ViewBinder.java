/*
 * Binds the views of a TradeUTFragment.SwitchViewHolder and later releases them, using
 * ButterKnife's Finder and Unbinder contracts. bind looks up forty views by id inside the given
 * source, casts each to the declared type of its holder field and stores it there. It then returns
 * an InnerUnbinder holding the same target. Calling unbind on that object sets all forty fields
 * back to null and drops its reference to the target, so bind must come first and unbind may run
 * only once per bind.
 */
package common.features.trade.uttrade;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Generic over subtypes of the holder, so a subtype can reuse these bindings. The holder fields
 * are assigned directly from this class, so they cannot be private.
 */
public class TradeUTFragment$SwitchViewHolder$$ViewBinder<T extends TradeUTFragment.SwitchViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is only handed back once all forty lookups
    // succeed. If one lookup throws, the exception propagates and fields set by earlier lines keep
    // their views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every line follows one pattern: findRequiredView fetches the view with this id from source
    // and fails with an error naming the quoted field if it is absent, then castView converts it
    // to the field's type and fails with the same label on a type mismatch. The quoted text is the
    // Java field name, not the id, so an error points at the holder field.
    target.tvCurrencyLabelText = finder.castView(finder.findRequiredView(source, R.id.PaymentCUrrency, "field 'tvCurrencyLabelText'"), R.id.PaymentCUrrency, "field 'tvCurrencyLabelText'");
    target.tvCurrencyLabelTextBuy = finder.castView(finder.findRequiredView(source, R.id.PaymentCUrrencyBuy, "field 'tvCurrencyLabelTextBuy'"), R.id.PaymentCUrrencyBuy, "field 'tvCurrencyLabelTextBuy'");
    target.searchFundLayout = finder.castView(finder.findRequiredView(source, R.id.searchFundLayout, "field 'searchFundLayout'"), R.id.searchFundLayout, "field 'searchFundLayout'");
    target.tvFundNameSwitchOut = finder.castView(finder.findRequiredView(source, R.id.fundNameSwitchOut, "field 'tvFundNameSwitchOut'"), R.id.fundNameSwitchOut, "field 'tvFundNameSwitchOut'");
    target.tvFundCodeSwitchOut = finder.castView(finder.findRequiredView(source, R.id.fundCodeSwitchOut, "field 'tvFundCodeSwitchOut'"), R.id.fundCodeSwitchOut, "field 'tvFundCodeSwitchOut'");
    target.tvFundIconSwitchOut = finder.castView(finder.findRequiredView(source, R.id.toolbarProductIconOUT, "field 'tvFundIconSwitchOut'"), R.id.toolbarProductIconOUT, "field 'tvFundIconSwitchOut'");
    // Field names and ids need not match: headerLayoutSwitchIn reads the view with id
    // headerLayout, and the switch-out and switch-in icon fields read toolbarProductIconOUT and
    // toolbarProductIconIN. Renaming a layout id means changing both id arguments on the affected
    // line.
    target.headerLayoutSwitchIn = finder.castView(finder.findRequiredView(source, R.id.headerLayout, "field 'headerLayoutSwitchIn'"), R.id.headerLayout, "field 'headerLayoutSwitchIn'");
    target.spnFundSourceSell = finder.castView(finder.findRequiredView(source, R.id.spinner_ut_fundsource_sell, "field 'spnFundSourceSell'"), R.id.spinner_ut_fundsource_sell, "field 'spnFundSourceSell'");
    target.spnPaymentCurrencySell = finder.castView(finder.findRequiredView(source, R.id.spinner_ut_paymentcurrency_sell, "field 'spnPaymentCurrencySell'"), R.id.spinner_ut_paymentcurrency_sell, "field 'spnPaymentCurrencySell'");
    target.tvMinHolding = finder.castView(finder.findRequiredView(source, R.id.valueMinHoldings, "field 'tvMinHolding'"), R.id.valueMinHoldings, "field 'tvMinHolding'");
    target.tvMinRedemption = finder.castView(finder.findRequiredView(source, R.id.valueRedemption, "field 'tvMinRedemption'"), R.id.valueRedemption, "field 'tvMinRedemption'");
    target.cbAvailableUnits = finder.castView(finder.findRequiredView(source, R.id.cbAvailUnits, "field 'cbAvailableUnits'"), R.id.cbAvailUnits, "field 'cbAvailableUnits'");
    target.labelRedemAll = finder.castView(finder.findRequiredView(source, R.id.labelRedeemAll, "field 'labelRedemAll'"), R.id.labelRedeemAll, "field 'labelRedemAll'");
    target.tvAvailableUnits = finder.castView(finder.findRequiredView(source, R.id.availableUnits, "field 'tvAvailableUnits'"), R.id.availableUnits, "field 'tvAvailableUnits'");
    target.etNoOfUnits = finder.castView(finder.findRequiredView(source, R.id.etNoOfUnits, "field 'etNoOfUnits'"), R.id.etNoOfUnits, "field 'etNoOfUnits'");
    target.tvSwitchInLastDone = finder.castView(finder.findRequiredView(source, R.id.lastDoneQuoteUT, "field 'tvSwitchInLastDone'"), R.id.lastDoneQuoteUT, "field 'tvSwitchInLastDone'");
    target.tvSwitchInDate = finder.castView(finder.findRequiredView(source, R.id.dateUT, "field 'tvSwitchInDate'"), R.id.dateUT, "field 'tvSwitchInDate'");
    target.tvSwitchInArrow = finder.castView(finder.findRequiredView(source, R.id.arrowQuoteUT, "field 'tvSwitchInArrow'"), R.id.arrowQuoteUT, "field 'tvSwitchInArrow'");
    target.tvSwitchInChange = finder.castView(finder.findRequiredView(source, R.id.changeQuoteUT, "field 'tvSwitchInChange'"), R.id.changeQuoteUT, "field 'tvSwitchInChange'");
    target.tvSwitchInChangePercent = finder.castView(finder.findRequiredView(source, R.id.changePercentQuoteUT, "field 'tvSwitchInChangePercent'"), R.id.changePercentQuoteUT, "field 'tvSwitchInChangePercent'");
    target.tvFundManagerValue = finder.castView(finder.findRequiredView(source, R.id.fundManagerValue, "field 'tvFundManagerValue'"), R.id.fundManagerValue, "field 'tvFundManagerValue'");
    target.tvfundManagerLabel = finder.castView(finder.findRequiredView(source, R.id.fundManagerLabel, "field 'tvfundManagerLabel'"), R.id.fundManagerLabel, "field 'tvfundManagerLabel'");
    target.switchInLayout = finder.castView(finder.findRequiredView(source, R.id.switchInLayout, "field 'switchInLayout'"), R.id.switchInLayout, "field 'switchInLayout'");
    target.tvInvestmentHeader = finder.castView(finder.findRequiredView(source, R.id.tv_trade_investAmt_header, "field 'tvInvestmentHeader'"), R.id.tv_trade_investAmt_header, "field 'tvInvestmentHeader'");
    target.etInvestment = finder.castView(finder.findRequiredView(source, R.id.etInvestmentAmt, "field 'etInvestment'"), R.id.etInvestmentAmt, "field 'etInvestment'");
    target.tvInvestAmt = finder.castView(finder.findRequiredView(source, R.id.tv_ut_trade_min_invest_amt_value, "field 'tvInvestAmt'"), R.id.tv_ut_trade_min_invest_amt_value, "field 'tvInvestAmt'");
    target.tvSubInvestAmt = finder.castView(finder.findRequiredView(source, R.id.tv_ut_trade_min_sub_invest_amt_value, "field 'tvSubInvestAmt'"), R.id.tv_ut_trade_min_sub_invest_amt_value, "field 'tvSubInvestAmt'");
    target.tvSales = finder.castView(finder.findRequiredView(source, R.id.tv_ut_trade_sales_charge_value, "field 'tvSales'"), R.id.tv_ut_trade_sales_charge_value, "field 'tvSales'");
    target.tvSalesChargeLabel = finder.castView(finder.findRequiredView(source, R.id.tv_ut_trade_sales_charge_header, "field 'tvSalesChargeLabel'"), R.id.tv_ut_trade_sales_charge_header, "field 'tvSalesChargeLabel'");
    target.spnFundSourceBuy = finder.castView(finder.findRequiredView(source, R.id.spinner_ut_fundsource, "field 'spnFundSourceBuy'"), R.id.spinner_ut_fundsource, "field 'spnFundSourceBuy'");
    target.spnDividendOptionBuy = finder.castView(finder.findRequiredView(source, R.id.spinner_ut_dividend, "field 'spnDividendOptionBuy'"), R.id.spinner_ut_dividend, "field 'spnDividendOptionBuy'");
    target.spnPaymentCurrencyBuy = finder.castView(finder.findRequiredView(source, R.id.spinner_ut_paymentcurrency, "field 'spnPaymentCurrencyBuy'"), R.id.spinner_ut_paymentcurrency, "field 'spnPaymentCurrencyBuy'");
    target.gridViewDocs = finder.castView(finder.findRequiredView(source, R.id.gridDocs, "field 'gridViewDocs'"), R.id.gridDocs, "field 'gridViewDocs'");
    target.tvHintSearch = finder.castView(finder.findRequiredView(source, R.id.hintSearchFundName, "field 'tvHintSearch'"), R.id.hintSearchFundName, "field 'tvHintSearch'");
    target.tvSearchIcon = finder.castView(finder.findRequiredView(source, R.id.searchIconFund, "field 'tvSearchIcon'"), R.id.searchIconFund, "field 'tvSearchIcon'");
    target.tvProductIconSwitchIn = finder.castView(finder.findRequiredView(source, R.id.toolbarProductIconIN, "field 'tvProductIconSwitchIn'"), R.id.toolbarProductIconIN, "field 'tvProductIconSwitchIn'");
    target.tvFundNameSwitchIn = finder.castView(finder.findRequiredView(source, R.id.fundNameSwitchIN, "field 'tvFundNameSwitchIn'"), R.id.fundNameSwitchIN, "field 'tvFundNameSwitchIn'");
    target.tvFundCodeSwitchIn = finder.castView(finder.findRequiredView(source, R.id.fundCodeSwitchIN, "field 'tvFundCodeSwitchIn'"), R.id.fundCodeSwitchIN, "field 'tvFundCodeSwitchIn'");
    target.tvLabelSwitchOut = finder.castView(finder.findRequiredView(source, R.id.labelSwitchOut, "field 'tvLabelSwitchOut'"), R.id.labelSwitchOut, "field 'tvLabelSwitchOut'");
    target.tvLabelSwitchIn = finder.castView(finder.findRequiredView(source, R.id.labelSwitchIN, "field 'tvLabelSwitchIn'"), R.id.labelSwitchIN, "field 'tvLabelSwitchIn'");
    // The caller must keep this unbinder to clear the fields later, since this binder stores no
    // reference to it.
    return unbinder;
  }

  /**
   * Protected hook that bind calls once per bind. A subclass binder can override it to return an
   * InnerUnbinder subclass whose unbind(T) also clears fields the subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Links back to the bound holder between bind and unbind; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends TradeUTFragment.SwitchViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The field-clearing step needs the target reference, so it must run before that reference
      // is dropped on the next line.
      unbind(target);
      // Dropping the reference lets the holder be collected even if the caller keeps this
      // unbinder, and makes any later call hit the check above.
      target = null;
    }

    /**
     * Clears exactly the forty fields that bind assigned, in the same order. A field added to bind
     * needs a matching null assignment here, or its view stays reachable from the holder after
     * unbind.
     */
    protected void unbind(T target) {
      target.tvCurrencyLabelText = null;
      target.tvCurrencyLabelTextBuy = null;
      target.searchFundLayout = null;
      target.tvFundNameSwitchOut = null;
      target.tvFundCodeSwitchOut = null;
      target.tvFundIconSwitchOut = null;
      target.headerLayoutSwitchIn = null;
      target.spnFundSourceSell = null;
      target.spnPaymentCurrencySell = null;
      target.tvMinHolding = null;
      target.tvMinRedemption = null;
      target.cbAvailableUnits = null;
      target.labelRedemAll = null;
      target.tvAvailableUnits = null;
      target.etNoOfUnits = null;
      target.tvSwitchInLastDone = null;
      target.tvSwitchInDate = null;
      target.tvSwitchInArrow = null;
      target.tvSwitchInChange = null;
      target.tvSwitchInChangePercent = null;
      target.tvFundManagerValue = null;
      target.tvfundManagerLabel = null;
      target.switchInLayout = null;
      target.tvInvestmentHeader = null;
      target.etInvestment = null;
      target.tvInvestAmt = null;
      target.tvSubInvestAmt = null;
      target.tvSales = null;
      target.tvSalesChargeLabel = null;
      target.spnFundSourceBuy = null;
      target.spnDividendOptionBuy = null;
      target.spnPaymentCurrencyBuy = null;
      target.gridViewDocs = null;
      target.tvHintSearch = null;
      target.tvSearchIcon = null;
      target.tvProductIconSwitchIn = null;
      target.tvFundNameSwitchIn = null;
      target.tvFundCodeSwitchIn = null;
      target.tvLabelSwitchOut = null;
      target.tvLabelSwitchIn = null;
    }
  }
}
