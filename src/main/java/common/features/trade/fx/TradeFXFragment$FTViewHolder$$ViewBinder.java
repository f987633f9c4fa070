/*
 * Binds the six FT-only views into an FTViewHolder and returns an unbinder that nulls them. These
 * are the stop price label and input, the stop price currency label, the submit button, the scroll
 * child and the price header. The stop price header and input use the same ids as the FX binder.
 * Which views they resolve to therefore depends only on the subscreen view passed as source. A
 * missing or mistyped view stops binding with an error naming the field.
 */
package common.features.trade.fx;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.AutoFormatEditText;

public class TradeFXFragment$FTViewHolder$$ViewBinder<T extends TradeFXFragment.FTViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_trade_stop_price_header, "field 'tvFTStopPriceHeaderLabel'");
    target.tvFTStopPriceHeaderLabel = (TextView) finder.castView(view, R.id.tv_trade_stop_price_header, "field 'tvFTStopPriceHeaderLabel'");
    view = finder.findRequiredView(source, R.id.et_trade_stopPrice, "field 'etFTStopPrice'");
    target.etFTStopPrice = (AutoFormatEditText) finder.castView(view, R.id.et_trade_stopPrice, "field 'etFTStopPrice'");
    view = finder.findRequiredView(source, R.id.tv_stop_price_currency, "field 'tvFTCurrency'");
    target.tvFTCurrency = (TextView) finder.castView(view, R.id.tv_stop_price_currency, "field 'tvFTCurrency'");
    // The id begins with tv_, but the view must be a Button; the fragment later casts it further
    // to AppCompatButton to tint it.
    view = finder.findRequiredView(source, R.id.tv_trade_submit_ft, "field 'bTradeSubmitFT'");
    target.bTradeSubmitFT = (Button) finder.castView(view, R.id.tv_trade_submit_ft, "field 'bTradeSubmitFT'");
    view = finder.findRequiredView(source, R.id.scrollChildFT, "field 'childClickFT'");
    target.childClickFT = (LinearLayout) finder.castView(view, R.id.scrollChildFT, "field 'childClickFT'");
    view = finder.findRequiredView(source, R.id.tv_trade_limitPrice_header, "field 'tvPriceHeaderFTGeneral'");
    target.tvPriceHeaderFTGeneral = (TextView) finder.castView(view, R.id.tv_trade_limitPrice_header, "field 'tvPriceHeaderFTGeneral'");

    return unbinder;
  }

  /**
   * Overridable, so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFXFragment.FTViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call, because the first call nulls the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Clears the same six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvFTStopPriceHeaderLabel = null;
      target.etFTStopPrice = null;
      target.tvFTCurrency = null;
      target.bTradeSubmitFT = null;
      target.childClickFT = null;
      target.tvPriceHeaderFTGeneral = null;
    }
  }
}
