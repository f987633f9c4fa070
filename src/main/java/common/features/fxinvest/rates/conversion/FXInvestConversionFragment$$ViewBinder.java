/*
 * Copies sixteen widgets from the inflated conversion layout into the matching fields of
 * FXInvestConversionFragment, and later clears them again. bind looks up each id in the source
 * view, checks its type and assigns it. It returns an InnerUnbinder that holds the fragment until
 * unbind runs. The fields written here and the fields cleared in InnerUnbinder.unbind are the same
 * list, so a view added to one must also be added to the other.
 */
package common.features.fxinvest.rates.conversion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

/**
 * Because of the type parameter T, the same binder also works for subclasses of the fragment. It
 * writes straight into the fragment's fields, so those fields must stay visible to this package.
 */
public class FXInvestConversionFragment$$ViewBinder<T extends common.features.fxinvest.rates.conversion.FXInvestConversionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through the protected hook before any lookup, so a subclass can
    // supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines works the same way: findRequiredView fails with an exception that quotes
    // the field description if the id is missing, and castView fails if the view has a different
    // type.
    view = finder.findRequiredView(source, R.id.spinner_trade_ordertype, "field 'spinnerOrdertype'");
    target.spinnerOrdertype = (Spinner) finder.castView(view, R.id.spinner_trade_ordertype, "field 'spinnerOrdertype'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_Buy, "field 'btnBuy'");
    target.btnBuy = (Button) finder.castView(view, R.id.button_tradeAction_Buy, "field 'btnBuy'");
    view = finder.findRequiredView(source, R.id.button_tradeAction_Sell, "field 'btnSell'");
    target.btnSell = (Button) finder.castView(view, R.id.button_tradeAction_Sell, "field 'btnSell'");
    view = finder.findRequiredView(source, R.id.tv_nfx_from_currency_label, "field 'tvFromCurrency'");
    target.tvFromCurrency = (TextView) finder.castView(view, R.id.tv_nfx_from_currency_label, "field 'tvFromCurrency'");
    view = finder.findRequiredView(source, R.id.tv_nfx_to_currency_label, "field 'tvToCurrency'");
    target.tvToCurrency = (TextView) finder.castView(view, R.id.tv_nfx_to_currency_label, "field 'tvToCurrency'");
    view = finder.findRequiredView(source, R.id.tv_nfx_currency, "field 'tvCurrency'");
    target.tvCurrency = (TextView) finder.castView(view, R.id.tv_nfx_currency, "field 'tvCurrency'");
    view = finder.findRequiredView(source, R.id.et_trade_limitPrice, "field 'etPrice'");
    target.etPrice = (AutoFormatEditText) finder.castView(view, R.id.et_trade_limitPrice, "field 'etPrice'");
    // The two amount ids carry a text-view prefix but are cast to AutoFormatEditText, so the
    // layout must declare that widget type for them.
    view = finder.findRequiredView(source, R.id.tv_nfx_from_currency_value, "field 'etFromValue'");
    target.etFromValue = (AutoFormatEditText) finder.castView(view, R.id.tv_nfx_from_currency_value, "field 'etFromValue'");
    view = finder.findRequiredView(source, R.id.tv_nfx_to_currency_value, "field 'etToValue'");
    target.etToValue = (AutoFormatEditText) finder.castView(view, R.id.tv_nfx_to_currency_value, "field 'etToValue'");
    view = finder.findRequiredView(source, R.id.tv_trade_submit_fx, "field 'bTradeSubmit'");
    target.bTradeSubmit = (Button) finder.castView(view, R.id.tv_trade_submit_fx, "field 'bTradeSubmit'");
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
    view = finder.findRequiredView(source, R.id.rootLayoutHolder, "field 'rootLayoutHolder'");
    target.rootLayoutHolder = (LinearLayout) finder.castView(view, R.id.rootLayoutHolder, "field 'rootLayoutHolder'");
    // The caller must keep this unbinder and call unbind once when the views go away.
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.fxinvest.rates.conversion.FXInvestConversionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the check above detect a repeated call and stops the unbinder
      // from keeping the fragment reachable.
      target = null;
    }

    /**
     * Nulls the same sixteen fields that bind assigned, so later code in the fragment sees null
     * rather than detached views.
     */
    protected void unbind(T target) {
      target.spinnerOrdertype = null;
      target.btnBuy = null;
      target.btnSell = null;
      target.tvFromCurrency = null;
      target.tvToCurrency = null;
      target.tvCurrency = null;
      target.etPrice = null;
      target.etFromValue = null;
      target.etToValue = null;
      target.bTradeSubmit = null;
      target.etPassword = null;
      target.tvPasswordHeader = null;
      target.tvBalance = null;
      target.tvMargin = null;
      target.tvUtilization = null;
      target.rootLayoutHolder = null;
    }
  }
}
