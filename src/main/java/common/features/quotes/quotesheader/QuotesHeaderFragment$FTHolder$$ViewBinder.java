/*
 * Binds eight required views of the FT quote holder and returns an Unbinder that nulls them again.
 * The views are last done, arrow, change, change percent, bid, ask, low and high. The ids carry an
 * FT suffix while the field names match the EQ holder's, so only the ids separate the two layouts.
 * bind must complete before the holder reads its fields, and the Unbinder accepts exactly one
 * unbind call.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$FTHolder$$ViewBinder<T extends QuotesHeaderFragment.FTHolder>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // If any id is missing, bind throws at that lookup and no unbinder is returned, so the caller
    // has nothing to clear the earlier fields with.
    view = finder.findRequiredView(source, R.id.lastDoneQuoteFT, "field 'tvLastDone'");
    target.tvLastDone = finder.castView(view, R.id.lastDoneQuoteFT, "field 'tvLastDone'");
    view = finder.findRequiredView(source, R.id.arrowQuoteFT, "field 'tvArrow'");
    target.tvArrow = finder.castView(view, R.id.arrowQuoteFT, "field 'tvArrow'");
    view = finder.findRequiredView(source, R.id.changeQuoteFT, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.changeQuoteFT, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.changePercentQuoteFT, "field 'tvChangePercent'");
    target.tvChangePercent = finder.castView(view, R.id.changePercentQuoteFT, "field 'tvChangePercent'");
    view = finder.findRequiredView(source, R.id.valueBidFT, "field 'tvBid'");
    target.tvBid = finder.castView(view, R.id.valueBidFT, "field 'tvBid'");
    view = finder.findRequiredView(source, R.id.valueLowFT, "field 'tvLow'");
    target.tvLow = finder.castView(view, R.id.valueLowFT, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.valueAskFT, "field 'tvAsk'");
    target.tvAsk = finder.castView(view, R.id.valueAskFT, "field 'tvAsk'");
    view = finder.findRequiredView(source, R.id.valueHighFT, "field 'tvHigh'");
    target.tvHigh = finder.castView(view, R.id.valueHighFT, "field 'tvHigh'");
    return unbinder;
  }

  protected QuotesHeaderFragment$FTHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$FTHolder$$ViewBinder.
InnerUnbinder<T>(target);
  }



  /**
   * Holds the holder only until the first unbind, so the unbinder does not keep it reachable after
   * clearing.
   */
  protected static class InnerUnbinder<T extends QuotesHeaderFragment.FTHolder> implements Unbinder
{
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind()
    {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
        target = null;
    }

    /**
     * These eight nulls mirror bind's assignments one for one. Adding a bound view without a null
     * here leaves that view referenced after unbind.
     */
    protected void unbind(T target)
    {
      target.tvLastDone = null;
      target.tvArrow = null;
      target.tvChange = null;
      target.tvChangePercent = null;
      target.tvBid = null;
      target.tvLow = null;
      target.tvAsk = null;
      target.tvHigh = null;
    }

  }
}
