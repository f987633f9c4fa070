/*
 * Binds fifteen required views of the equity quote holder. Ten show the regular quote: last done,
 * change, change percent, bid, ask, both volumes, the arrow and the two volume labels. Five form a
 * pre-market group: a shadow view, a layout and the pre-market last done, change and change
 * percent. bind assigns every field before returning the Unbinder, and InnerUnbinder.unbind(T)
 * nulls all fifteen so the holder stops referencing the views. bind and unbind are meant to pair
 * one to one, since the unbinder refuses a second call.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$EQViewHolder$$ViewBinder<T extends QuotesHeaderFragment.EQViewHolder>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The string passed with each id is used only to describe the field in the failure when a view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.lastDoneQuote, "field 'tvLastDone'");
    target.tvLastDone = finder.castView(view, R.id.lastDoneQuote, "field 'tvLastDone'");
    view = finder.findRequiredView(source, R.id.changeQuote, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.changeQuote, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.changePercentQuote, "field 'tvChangePercent'");
    target.tvChangePercent = finder.castView(view, R.id.changePercentQuote, "field 'tvChangePercent'");
    view = finder.findRequiredView(source, R.id.valueBid, "field 'tvBid'");
    target.tvBid = finder.castView(view, R.id.valueBid, "field 'tvBid'");
    view = finder.findRequiredView(source, R.id.valueAsk, "field 'tvAsk'");
    target.tvAsk = finder.castView(view, R.id.valueAsk, "field 'tvAsk'");
    view = finder.findRequiredView(source, R.id.valueBVol, "field 'tvBVol'");
    target.tvBVol = finder.castView(view, R.id.valueBVol, "field 'tvBVol'");
    view = finder.findRequiredView(source, R.id.valueSVol, "field 'tvSVol'");
    target.tvSVol = finder.castView(view, R.id.valueSVol, "field 'tvSVol'");
    view = finder.findRequiredView(source, R.id.arrowQuote, "field 'tvArrow'");
    target.tvArrow = finder.castView(view, R.id.arrowQuote, "field 'tvArrow'");
    view = finder.findRequiredView(source, R.id.labelBVol, "field 'tvLabelBVol'");
    target.tvLabelBVol = finder.castView(view, R.id.labelBVol, "field 'tvLabelBVol'");
    view = finder.findRequiredView(source, R.id.labelSVol, "field 'tvLabelSVol'");
    target.tvLabelSVol = finder.castView(view, R.id.labelSVol, "field 'tvLabelSVol'");
    // shadowPreMarket is stored as the found View with no castView step, so its field is a plain
    // View and no type check applies.
    view = finder.findRequiredView(source, R.id.shadow_pre_market, "field 'shadowPreMarket'");
    target.shadowPreMarket = view;
    // The pre-market layout and its three text views are bound together, so the holder can reach
    // both the container and its contents.
    view = finder.findRequiredView(source, R.id.layout_pre_market, "field 'layoutPreMarket'");
    target.layoutPreMarket = finder.castView(view, R.id.layout_pre_market, "field 'layoutPreMarket'");
    view = finder.findRequiredView(source, R.id.textview_lastdone_premarket, "field 'tvLastDonePreMarket'");
    target.tvLastDonePreMarket = finder.castView(view, R.id.textview_lastdone_premarket, "field 'tvLastDonePreMarket'");
    view = finder.findRequiredView(source, R.id.textview_change_premarket, "field 'tvChangePreMarket'");
    target.tvChangePreMarket = finder.castView(view, R.id.textview_change_premarket, "field 'tvChangePreMarket'");
    view = finder.findRequiredView(source, R.id.textview_change_percent_premarket, "field 'tvChangePercentPreMarket'");
    target.tvChangePercentPreMarket = finder.castView(view, R.id.textview_change_percent_premarket, "field 'tvChangePercentPreMarket'");
    return unbinder;
  }

  protected QuotesHeaderFragment$EQViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$EQViewHolder$$ViewBinder.
InnerUnbinder<T>(target);
  }



  protected static class InnerUnbinder<T extends QuotesHeaderFragment.EQViewHolder> implements Unbinder
{
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
      }

      /**
       * The check has to come before unbind(target), because after the first call target is null
       * and the hook would fail on a null holder.
       */
      @Override public final void unbind()
    {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
        target = null;
    }

    /**
     * Clears the fields in the same order bind set them. A subclass overriding this should call
     * super so these fields are still released.
     */
    protected void unbind(T target)
    {
      target.tvLastDone = null;
      target.tvChange = null;
      target.tvChangePercent = null;
      target.tvBid = null;
      target.tvAsk = null;
      target.tvBVol = null;
      target.tvSVol = null;
      target.tvArrow = null;
      target.tvLabelBVol = null;
      target.tvLabelSVol = null;
      target.shadowPreMarket = null;
      target.layoutPreMarket = null;
      target.tvLastDonePreMarket = null;
      target.tvChangePreMarket = null;
      target.tvChangePercentPreMarket = null;
    }

  }
}
