/*
 * Binds the ten FX subscreen views into an FXViewHolder and returns an unbinder that nulls them
 * again. These are the OCO titles, the stop price and stop quantity labels and inputs, the stop
 * currency and lot size labels, the submit button and the scrollable child container. Lookups are
 * scoped to the source view. This lets et_trade_stopPrice and tv_trade_stop_price_header share ids
 * with the FT binder without clashing. Every view is required, so a layout lacking any of these
 * ids fails binding with the field name in the message.
 */
package common.features.trade.fx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

public class TradeFXFragment$FXViewHolder$$ViewBinder<T extends TradeFXFragment.FXViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_oco_stopon_bid, "field 'tvTitleOCOStopOnBidFX'");
    target.tvTitleOCOStopOnBidFX = (TextView) finder.castView(view, R.id.tv_oco_stopon_bid, "field 'tvTitleOCOStopOnBidFX'");
    view = finder.findRequiredView(source, R.id.tv_oco_limit_header, "field 'tvTitleOCOLimitFX'");
    target.tvTitleOCOLimitFX = (TextView) finder.castView(view, R.id.tv_oco_limit_header, "field 'tvTitleOCOLimitFX'");
    view = finder.findRequiredView(source, R.id.tv_trade_stop_price_header, "field 'tvStopPricelabelFX'");
    target.tvStopPricelabelFX = (TextView) finder.castView(view, R.id.tv_trade_stop_price_header, "field 'tvStopPricelabelFX'");
    view = finder.findRequiredView(source, R.id.tv_trade_stop_quantity_header, "field 'tvStopQuantitylabelFX'");
    target.tvStopQuantitylabelFX = (TextView) finder.castView(view, R.id.tv_trade_stop_quantity_header, "field 'tvStopQuantitylabelFX'");
    // The stop price is an AutoFormatEditText because the fragment reads it with getValue and sets
    // its precision and scale. The stop quantity in the next lookup stays a plain EditText that
    // the fragment only writes to.
    view = finder.findRequiredView(source, R.id.et_trade_stopPrice, "field 'etStopPriceFX'");
    target.etStopPriceFX = (AutoFormatEditText) finder.castView(view, R.id.et_trade_stopPrice, "field 'etStopPriceFX'");
    view = finder.findRequiredView(source, R.id.et_trade_stopQuantity, "field 'etStopQuantityFX'");
    target.etStopQuantityFX = (EditText) finder.castView(view, R.id.et_trade_stopQuantity, "field 'etStopQuantityFX'");
    view = finder.findRequiredView(source, R.id.tv_trigger_price_currency, "field 'tvStopCurrencyLabelFX'");
    target.tvStopCurrencyLabelFX = (TextView) finder.castView(view, R.id.tv_trigger_price_currency, "field 'tvStopCurrencyLabelFX'");
    view = finder.findRequiredView(source, R.id.tv_value_stop_lotsize, "field 'tvStopLotSizelabelFX'");
    target.tvStopLotSizelabelFX = (TextView) finder.castView(view, R.id.tv_value_stop_lotsize, "field 'tvStopLotSizelabelFX'");
    view = finder.findRequiredView(source, R.id.tv_trade_submit_fx, "field 'bTradeSubmit'");
    target.bTradeSubmit = (Button) finder.castView(view, R.id.tv_trade_submit_fx, "field 'bTradeSubmit'");
    // Must be a LinearLayout; the fragment makes it focusable, gives it focus and attaches a click
    // listener that hides the keyboard.
    view = finder.findRequiredView(source, R.id.scrollChildFX, "field 'childClickFX'");
    target.childClickFX = (LinearLayout) finder.castView(view, R.id.scrollChildFX, "field 'childClickFX'");

    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFXFragment.FXViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Mirrors the ten assignments in bind; any field added there must be nulled here as well.
     */
    protected void unbind(T target) {
      target.tvTitleOCOStopOnBidFX = null;
      target.tvTitleOCOLimitFX = null;
      target.tvStopPricelabelFX = null;
      target.tvStopQuantitylabelFX = null;
      target.etStopPriceFX = null;
      target.etStopQuantityFX = null;
      target.tvStopCurrencyLabelFX = null;
      target.tvStopLotSizelabelFX = null;
      target.bTradeSubmit = null;
      target.childClickFX = null;
    }
  }
}
