/*
 * Looks up seven required views of the CFD FX holder (bid, ask, low, high, the spread value and
 * its label, and the arrow) and stores each on the holder, cast to the field's type. The returned
 * Unbinder sets the same seven fields back to null. These resource ids match the ones the FX
 * holder's binder uses, so both holders read one set of layout ids. A field added to bind needs a
 * matching null in unbind(T), or the holder keeps that view after unbinding.
 */
package common.features.quotes.quotesheader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesHeaderFragment$CFDFXHolder$$ViewBinder<T extends QuotesHeaderFragment.CFDFXHolder>
implements ViewBinder<T>
{

  @Override
public Unbinder bind(final Finder finder, final T target, Object source)
  {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of calls works the same way: findRequiredView fails when the id is absent from the
    // source, and castView converts the view to the field's declared type. The quoted field text
    // names the field in either error.
    view = finder.findRequiredView(source, R.id.valueBidFX, "field 'tvBidCFDFx'");
    target.tvBidCFDFx = finder.castView(view, R.id.valueBidFX, "field 'tvBidCFDFx'");
    view = finder.findRequiredView(source, R.id.valueLowFX, "field 'tvLowCFDFx'");
    target.tvLowCFDFx = finder.castView(view, R.id.valueLowFX, "field 'tvLowCFDFx'");
    view = finder.findRequiredView(source, R.id.valueSpread, "field 'tvSpreadCFDFx'");
    target.tvSpreadCFDFx = finder.castView(view, R.id.valueSpread, "field 'tvSpreadCFDFx'");
    view = finder.findRequiredView(source, R.id.labelSpreadFX, "field 'tvLabelSpread'");
    target.tvLabelSpread = finder.castView(view, R.id.labelSpreadFX, "field 'tvLabelSpread'");
    view = finder.findRequiredView(source, R.id.valueAskFX, "field 'tvAskCFDFx'");
    target.tvAskCFDFx = finder.castView(view, R.id.valueAskFX, "field 'tvAskCFDFx'");
    view = finder.findRequiredView(source, R.id.valueHighFX, "field 'tvHighCFDFx'");
    target.tvHighCFDFx = finder.castView(view, R.id.valueHighFX, "field 'tvHighCFDFx'");
    view = finder.findRequiredView(source, R.id.arrowQuoteFX, "field 'tvArrowCFDFX'");
    target.tvArrowCFDFX = finder.castView(view, R.id.arrowQuoteFX, "field 'tvArrowCFDFX'");
    return unbinder;
  }

  protected QuotesHeaderFragment$CFDFXHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new QuotesHeaderFragment$CFDFXHolder$$ViewBinder.
InnerUnbinder<T>(target);
  }



  protected static class InnerUnbinder<T extends QuotesHeaderFragment.CFDFXHolder> implements Unbinder
{
    private T target;

    protected InnerUnbinder(T target) {
        this.target = target;
      }

      /**
       * This method is final so its order cannot change: it checks, clears the fields through the
       * overridable hook, then drops the target. A second call therefore throws
       * IllegalStateException instead of clearing the fields twice.
       */
      @Override public final void unbind()
    {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
        target = null;
    }

    protected void unbind(T target)
    {
      target.tvBidCFDFx = null;
      target.tvLowCFDFx = null;
      target.tvSpreadCFDFx = null;
      target.tvLabelSpread = null;
      target.tvAskCFDFx = null;
      target.tvHighCFDFx = null;
      target.tvArrowCFDFX = null;
    }

  }
}
