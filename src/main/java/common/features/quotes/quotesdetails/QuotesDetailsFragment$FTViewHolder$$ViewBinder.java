/*
 * Binds the eight TextView fields of FTViewHolder to views in the inflated FT layout, and returns
 * an unbinder that clears them. The fragment writes month, year, prices and volumes from the FT
 * detail response. Streamer updates later touch only the price and volume fields.
 */
package common.features.quotes.quotesdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesDetailsFragment$FTViewHolder$$ViewBinder<T extends QuotesDetailsFragment.FTViewHolder>
    implements ViewBinder<T> {
  /**
   * Each id is required; valueOpen, valuePrevClose and valueRemarks are shared with the EQ holder
   * but resolve inside the FT root passed as source.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.valueOpen, "field 'tvOpen'");
    target.tvOpen = finder.castView(view, R.id.valueOpen, "field 'tvOpen'");
    view = finder.findRequiredView(source, R.id.valuePrevClose, "field 'tvPrevClose'");
    target.tvPrevClose = finder.castView(view, R.id.valuePrevClose, "field 'tvPrevClose'");
    view = finder.findRequiredView(source, R.id.valueBVol, "field 'tvBVol'");
    target.tvBVol = finder.castView(view, R.id.valueBVol, "field 'tvBVol'");
    view = finder.findRequiredView(source, R.id.valueSVol, "field 'tvSVol'");
    target.tvSVol = finder.castView(view, R.id.valueSVol, "field 'tvSVol'");
    view = finder.findRequiredView(source, R.id.valueVol, "field 'tvVol'");
    target.tvVol = finder.castView(view, R.id.valueVol, "field 'tvVol'");
    view = finder.findRequiredView(source, R.id.valueRemarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.valueRemarks, "field 'tvRemarks'");
    // Month and year are set only from the detail response and never from streaming, so these two
    // views keep their first values until the next full response.
    view = finder.findRequiredView(source, R.id.valueMonth, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.valueMonth, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.valueYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.valueYear, "field 'tvYear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuotesDetailsFragment.FTViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot unbind: it clears the fields, then drops the target so that a repeat call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the eight fields bind assigned.
     */
    protected void unbind(T target) {
      target.tvOpen = null;
      target.tvPrevClose = null;
      target.tvBVol = null;
      target.tvSVol = null;
      target.tvVol = null;
      target.tvRemarks = null;
      target.tvMonth = null;
      target.tvYear = null;
    }
  }
}
