/*
 * Binds the ten TextView fields of EQViewHolder to views inside the inflated ST layout, and
 * returns an unbinder that nulls them. The fragment reads these fields both when it fills a quote
 * detail response and when streamer updates arrive. Labels for volume and previous close are bound
 * together with their values, because the fragment rewrites those label texts for some markets.
 */
package common.features.quotes.quotesdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesDetailsFragment$EQViewHolder$$ViewBinder<T extends QuotesDetailsFragment.EQViewHolder>
    implements ViewBinder<T> {
  /**
   * All ten lookups are required, in declaration order; a missing id throws and stops the
   * remaining assignments.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.valueOpen, "field 'tvValueOpen'");
    target.tvValueOpen = finder.castView(view, R.id.valueOpen, "field 'tvValueOpen'");
    view = finder.findRequiredView(source, R.id.valueVolk, "field 'tvVolK'");
    target.tvVolK = finder.castView(view, R.id.valueVolk, "field 'tvVolK'");
    // lblVolK is bound so its text can be replaced when the response market is "ID".
    view = finder.findRequiredView(source, R.id.labelVolk, "field 'lblVolK'");
    target.lblVolK = finder.castView(view, R.id.labelVolk, "field 'lblVolK'");
    view = finder.findRequiredView(source, R.id.valuePrevClose, "field 'tvPrevClose'");
    target.tvPrevClose = finder.castView(view, R.id.valuePrevClose, "field 'tvPrevClose'");
    view = finder.findRequiredView(source, R.id.value52WeekLow, "field 'tv52Low'");
    target.tv52Low = finder.castView(view, R.id.value52WeekLow, "field 'tv52Low'");
    view = finder.findRequiredView(source, R.id.value52WeekHigh, "field 'tv52High'");
    target.tv52High = finder.castView(view, R.id.value52WeekHigh, "field 'tv52High'");
    view = finder.findRequiredView(source, R.id.valueDayHigh, "field 'tvDayHigh'");
    target.tvDayHigh = finder.castView(view, R.id.valueDayHigh, "field 'tvDayHigh'");
    view = finder.findRequiredView(source, R.id.valueDayLow, "field 'tvDayLow'");
    target.tvDayLow = finder.castView(view, R.id.valueDayLow, "field 'tvDayLow'");
    view = finder.findRequiredView(source, R.id.valueRemarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.valueRemarks, "field 'tvRemarks'");
    // labelPrevClose is bound so its text can be swapped when the response market is "H2".
    view = finder.findRequiredView(source, R.id.labelPrevClose, "field 'labelPrevClose'");
    target.labelPrevClose = finder.castView(view, R.id.labelPrevClose, "field 'labelPrevClose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuotesDetailsFragment.EQViewHolder> implements Unbinder {
    private T target;

    /**
     * Holds the target until unbind runs; a null target marks the bindings as already cleared.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbind one-shot: a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each of the ten fields set in bind.
     */
    protected void unbind(T target) {
      target.tvValueOpen = null;
      target.tvVolK = null;
      target.lblVolK = null;
      target.tvPrevClose = null;
      target.tv52Low = null;
      target.tv52High = null;
      target.tvDayHigh = null;
      target.tvDayLow = null;
      target.tvRemarks = null;
      target.labelPrevClose = null;
    }
  }
}
