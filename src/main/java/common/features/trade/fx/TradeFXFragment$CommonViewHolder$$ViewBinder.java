/*
 * Binds the sixteen views that the FX and FT forms share into a CommonViewHolder and returns an
 * unbinder that nulls the same sixteen fields. These are the order type and validity spinners, the
 * buy and sell buttons, the price and quantity inputs, and the margin, balance, utilization and
 * password views. Each lookup runs against the source view the holder was built with, which is the
 * active FX or FT subscreen. Every lookup is required, so a missing id or a view of the wrong type
 * stops binding with the field description in the error. bind and unbind list the same fields, so
 * adding a view means editing both.
 */
package common.features.trade.fx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

public class TradeFXFragment$CommonViewHolder$$ViewBinder<T extends TradeFXFragment.CommonViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // The single view variable is reused for each lookup, and castView then checks the concrete
    // type against the field.
    View view;
    view = finder.findRequiredView(source, R.id.scrollView_trade, "field 'scrollViewTrade'");
    target.scrollViewTrade = (ScrollView) finder.castView(view, R.id.scrollView_trade, "field 'scrollViewTrade'");
    view = finder.findRequiredView(source, R.id.spinner_trade_ordertype, "field 'spnOrderType'");
    target.spnOrderType = (Spinner) finder.castView(view, R.id.spinner_trade_ordertype, "field 'spnOrderType'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_Buy, "field 'btnActionBuy'");
    target.btnActionBuy = (Button) finder.castView(view, R.id.button_tradeAction_Buy, "field 'btnActionBuy'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_Sell, "field 'btnActionSell'");
    target.btnActionSell = (Button) finder.castView(view, R.id.button_tradeAction_Sell, "field 'btnActionSell'");
    // Price and quantity must be AutoFormatEditText, because the fragment uses their getValue,
    // precision, scale and numeric-change listener members rather than plain EditText text.
    view = finder.findRequiredView(source, R.id.et_trade_limitPrice, "field 'etPrice'");
    target.etPrice = (AutoFormatEditText) finder.castView(view, R.id.et_trade_limitPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_trade_quantity, "field 'etQuantity'");
    target.etQuantity = (AutoFormatEditText) finder.castView(view, R.id.et_trade_quantity, "field 'etQuantity'");
    view = finder.findRequiredView(source, R.id.tv_currency_header_value, "field 'tvCurrency'");
    target.tvCurrency = (TextView) finder.castView(view, R.id.tv_currency_header_value, "field 'tvCurrency'");
    view = finder.findRequiredView(source, R.id.tv_min_lot_size_header_value, "field 'tvLotsize'");
    target.tvLotsize = (TextView) finder.castView(view, R.id.tv_min_lot_size_header_value, "field 'tvLotsize'");
    view = finder.findRequiredView(source, R.id.tv_initial_margin_value, "field 'tvInitialMargin'");
    target.tvInitialMargin = (TextView) finder.castView(view, R.id.tv_initial_margin_value, "field 'tvInitialMargin'");
    view = finder.findRequiredView(source, R.id.tv_maintenanceValue, "field 'tvMaintenanceMargin'");
    target.tvMaintenanceMargin = (TextView) finder.castView(view, R.id.tv_maintenanceValue, "field 'tvMaintenanceMargin'");
    view = finder.findRequiredView(source, R.id.spinner_trade_validy, "field 'spinnerValidity'");
    target.spinnerValidity = (Spinner) finder.castView(view, R.id.spinner_trade_validy, "field 'spinnerValidity'");
    // The password field is a plain EditText, which the fragment reads and clears through getText
    // and setText.
    view = finder.findRequiredView(source, R.id.et_trade_password_value, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_trade_password_value, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_pwd_header, "field 'tvPasswordHeader'");
    target.tvPasswordHeader = (TextView) finder.castView(view, R.id.tv_pwd_header, "field 'tvPasswordHeader'");
    view = finder.findRequiredView(source, R.id.tv_avail_balance_value, "field 'tvBalance'");
    target.tvBalance = (TextView) finder.castView(view, R.id.tv_avail_balance_value, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_margin_excess_value, "field 'tvMargin'");
    target.tvMargin = (TextView) finder.castView(view, R.id.tv_margin_excess_value, "field 'tvMargin'");
    view = finder.findRequiredView(source, R.id.tv_utilization_value, "field 'tvUtilization'");
    target.tvUtilization = (TextView) finder.castView(view, R.id.tv_utilization_value, "field 'tvUtilization'");

    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can override it and supply an unbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind; its type bound matches the binder so unbind(T) can reach
   * the package-private holder fields.
   */
  protected static class InnerUnbinder<T extends TradeFXFragment.CommonViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first call nulls target, so calling unbind a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Must null exactly the fields assigned in bind, or a cleared holder would keep references to
     * views of a torn-down layout.
     */
    protected void unbind(T target) {
      target.scrollViewTrade = null;
      target.spnOrderType = null;
      target.btnActionBuy = null;
      target.btnActionSell = null;
      target.etPrice = null;
      target.etQuantity = null;
      target.tvCurrency = null;
      target.tvLotsize = null;
      target.tvInitialMargin = null;
      target.tvMaintenanceMargin = null;
      target.spinnerValidity = null;
      target.etPassword = null;
      target.tvPasswordHeader = null;
      target.tvBalance = null;
      target.tvMargin = null;
      target.tvUtilization = null;
    }
  }
}
