/*
 * Binds seven required views of the FX quote holder: bid, ask, low, high, the spread value with
 * its label, and the arrow. It returns an Unbinder that nulls those fields. The ids are the same
 * ones the CFD FX holder's binder looks up, so changing an id in the layout affects both binders.
 * bind sets the fields and unbind(T) clears them, in matching order.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$FXHolder$$ViewBinder<T extends QuotesHeaderFragment.FXHolder>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails fast with an exception naming the field if the id is absent, and castView
    // checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.valueBidFX, "field 'tvBidFx'");
    target.tvBidFx = finder.castView(view, R.id.valueBidFX, "field 'tvBidFx'");
    view = finder.findRequiredView(source, R.id.valueLowFX, "field 'tvLowFx'");
    target.tvLowFx = finder.castView(view, R.id.valueLowFX, "field 'tvLowFx'");
    view = finder.findRequiredView(source, R.id.valueSpread, "field 'tvSpreadFx'");
    target.tvSpreadFx = finder.castView(view, R.id.valueSpread, "field 'tvSpreadFx'");
    view = finder.findRequiredView(source, R.id.labelSpreadFX, "field 'tvLabelSpread'");
    target.tvLabelSpread = finder.castView(view, R.id.labelSpreadFX, "field 'tvLabelSpread'");
    view = finder.findRequiredView(source, R.id.valueAskFX, "field 'tvAskFx'");
    target.tvAskFx = finder.castView(view, R.id.valueAskFX, "field 'tvAskFx'");
    view = finder.findRequiredView(source, R.id.valueHighFX, "field 'tvHighFx'");
    target.tvHighFx = finder.castView(view, R.id.valueHighFX, "field 'tvHighFx'");
    view = finder.findRequiredView(source, R.id.arrowQuoteFX, "field 'tvArrowFX'");
    target.tvArrowFX = finder.castView(view, R.id.arrowQuoteFX, "field 'tvArrowFX'");
    return unbinder;
  }

  protected QuotesHeaderFragment$FXHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$FXHolder$$ViewBinder.
InnerUnbinder<T>(target);
  }



  protected static class InnerUnbinder<T extends QuotesHeaderFragment.FXHolder> implements Unbinder
{
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
      }

      /**
       * After a successful call target becomes null, so any later call fails the check and throws
       * instead of touching the holder.
       */
      @Override public final void unbind()
    {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
        target = null;
    }

    /**
     * Overridable hook called once by unbind(); it only nulls fields and does not detach or change
     * the views themselves.
     */
    protected void unbind(T target)
    {
      target.tvBidFx = null;
      target.tvLowFx = null;
      target.tvSpreadFx = null;
      target.tvLabelSpread = null;
      target.tvAskFx = null;
      target.tvHighFx = null;
      target.tvArrowFX = null;
    }

  }
}
