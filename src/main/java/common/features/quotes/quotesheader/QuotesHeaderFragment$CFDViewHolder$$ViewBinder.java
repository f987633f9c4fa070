/*
 * Binds ten required views of the CFD quote holder and returns an Unbinder that nulls them in the
 * same order. The views are last done, arrow, change, change percent, bid and ask with their buy
 * and sell volumes, and the two volume labels. The views are looked up from the given source,
 * which is why a holder can bind against its own item view. Any field that bind sets must also be
 * cleared in unbind(T), because the unbinder is the only code here that releases them.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$CFDViewHolder$$ViewBinder<T extends QuotesHeaderFragment.CFDViewHolder>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: if the source lacks the id, bind stops at that line with an
    // exception, and the fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.lastDoneCFDQuote, "field 'tvLastDoneCFD'");
    target.tvLastDoneCFD = finder.castView(view, R.id.lastDoneCFDQuote, "field 'tvLastDoneCFD'");
    view = finder.findRequiredView(source, R.id.arrowQuoteCFD, "field 'tvArrowCFD'");
    target.tvArrowCFD = finder.castView(view, R.id.arrowQuoteCFD, "field 'tvArrowCFD'");
    view = finder.findRequiredView(source, R.id.changeCFD, "field 'tvchangeCFD'");
    target.tvchangeCFD = finder.castView(view, R.id.changeCFD, "field 'tvchangeCFD'");
    view = finder.findRequiredView(source, R.id.changePercentCFD, "field 'tvchangePercentCFD'");
    target.tvchangePercentCFD = finder.castView(view, R.id.changePercentCFD, "field 'tvchangePercentCFD'");
    view = finder.findRequiredView(source, R.id.valueBidCFD, "field 'tvBidCFD'");
    target.tvBidCFD = finder.castView(view, R.id.valueBidCFD, "field 'tvBidCFD'");
    view = finder.findRequiredView(source, R.id.valueBVolCFD, "field 'tvBVolCFD'");
    target.tvBVolCFD = finder.castView(view, R.id.valueBVolCFD, "field 'tvBVolCFD'");
    view = finder.findRequiredView(source, R.id.valueAskCFD, "field 'tvAskCFD'");
    target.tvAskCFD = finder.castView(view, R.id.valueAskCFD, "field 'tvAskCFD'");
    view = finder.findRequiredView(source, R.id.valueSVolCFD, "field 'tvSVolCFD'");
    target.tvSVolCFD = finder.castView(view, R.id.valueSVolCFD, "field 'tvSVolCFD'");
    // labelBVol and labelSVol are the same ids the EQ holder binds. Renaming them in the layout
    // affects both holders.
    view = finder.findRequiredView(source, R.id.labelBVol, "field 'tvLabelBVol'");
    target.tvLabelBVol = finder.castView(view, R.id.labelBVol, "field 'tvLabelBVol'");
    view = finder.findRequiredView(source, R.id.labelSVol, "field 'tvLabelSVol'");
    target.tvLabelSVol = finder.castView(view, R.id.labelSVol, "field 'tvLabelSVol'");
    return unbinder;
  }

  /**
   * createUnbinder is protected and returns the nested type, so a subclass binder can supply an
   * InnerUnbinder subclass whose unbind(T) clears extra fields.
   */
  protected QuotesHeaderFragment$CFDViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$CFDViewHolder$$ViewBinder.
InnerUnbinder<T>(target);
  }



  protected static class InnerUnbinder<T extends QuotesHeaderFragment.CFDViewHolder> implements Unbinder
{
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind()
    {
      // A null target marks this unbinder as already used, so calling unbind again is rejected
      // rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
        target = null;
    }

    protected void unbind(T target)
    {
      target.tvLastDoneCFD = null;
      target.tvArrowCFD = null;
      target.tvchangeCFD = null;
      target.tvchangePercentCFD = null;
      target.tvBidCFD = null;
      target.tvBVolCFD = null;
      target.tvAskCFD = null;
      target.tvSVolCFD = null;
      target.tvLabelBVol = null;
      target.tvLabelSVol = null;
    }

  }
}
