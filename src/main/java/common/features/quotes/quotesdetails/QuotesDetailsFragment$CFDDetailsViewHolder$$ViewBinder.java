/*
 * Binds the seventeen TextView fields of CFDDetailsViewHolder to views in the given source, and
 * returns an unbinder that nulls them again. Most ids, such as valuePrevClose, valueDayLow,
 * valueVolk and valueRemarks, are the same ids the EQ holder uses. Each holder is bound against
 * the root of its own inflated layout, so the shared ids resolve to different views. The open
 * price is the exception: it uses its own id, tvQuoteDetailsCFD_OpenValue.
 */
package common.features.quotes.quotesdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesDetailsFragment$CFDDetailsViewHolder$$ViewBinder<T extends QuotesDetailsFragment.CFDDetailsViewHolder>
    implements ViewBinder<T> {
  /**
   * Every lookup is required, so the CFD layout must contain all seventeen ids, including both
   * finance charge rows and their labels. The fragment only hides those rows later; it never
   * leaves them out. A missing id throws here, and fields already assigned stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The open value is looked up by tvQuoteDetailsCFD_OpenValue, not valueOpen. Renaming that id
    // in the layout breaks only this holder.
    view = finder.findRequiredView(source, R.id.tvQuoteDetailsCFD_OpenValue, "field 'tvCFDOpen'");
    target.tvCFDOpen = finder.castView(view, R.id.tvQuoteDetailsCFD_OpenValue, "field 'tvCFDOpen'");
    view = finder.findRequiredView(source, R.id.valuePrevClose, "field 'tvCFDPrevClose'");
    target.tvCFDPrevClose = finder.castView(view, R.id.valuePrevClose, "field 'tvCFDPrevClose'");
    view = finder.findRequiredView(source, R.id.valueDayLow, "field 'tvCFDDayLow'");
    target.tvCFDDayLow = finder.castView(view, R.id.valueDayLow, "field 'tvCFDDayLow'");
    view = finder.findRequiredView(source, R.id.valueDayHigh, "field 'tvCFDDayHigh'");
    target.tvCFDDayHigh = finder.castView(view, R.id.valueDayHigh, "field 'tvCFDDayHigh'");
    view = finder.findRequiredView(source, R.id.valueVolk, "field 'tvCFDVolK'");
    target.tvCFDVolK = finder.castView(view, R.id.valueVolk, "field 'tvCFDVolK'");
    // Label views are bound alongside value views because the fragment toggles their visibility
    // together with the values, for volume and for both finance charges.
    view = finder.findRequiredView(source, R.id.labelVolk, "field 'tvLabelVolk'");
    target.tvLabelVolk = finder.castView(view, R.id.labelVolk, "field 'tvLabelVolk'");
    view = finder.findRequiredView(source, R.id.value52WeekLow, "field 'tvCFDWeekLow'");
    target.tvCFDWeekLow = finder.castView(view, R.id.value52WeekLow, "field 'tvCFDWeekLow'");
    view = finder.findRequiredView(source, R.id.value52WeekHigh, "field 'tvCFDWeekHigh'");
    target.tvCFDWeekHigh = finder.castView(view, R.id.value52WeekHigh, "field 'tvCFDWeekHigh'");
    view = finder.findRequiredView(source, R.id.valueRemarks, "field 'tvCFDRemarks'");
    target.tvCFDRemarks = finder.castView(view, R.id.valueRemarks, "field 'tvCFDRemarks'");
    view = finder.findRequiredView(source, R.id.valueMargin, "field 'tvCFDMargin'");
    target.tvCFDMargin = finder.castView(view, R.id.valueMargin, "field 'tvCFDMargin'");
    view = finder.findRequiredView(source, R.id.valueTradeAllowed, "field 'tvCFDTradeAllowed'");
    target.tvCFDTradeAllowed = finder.castView(view, R.id.valueTradeAllowed, "field 'tvCFDTradeAllowed'");
    view = finder.findRequiredView(source, R.id.valueLongFinanceCharge, "field 'tvCFDLongFin'");
    target.tvCFDLongFin = finder.castView(view, R.id.valueLongFinanceCharge, "field 'tvCFDLongFin'");
    view = finder.findRequiredView(source, R.id.valueShortFinanceCharge, "field 'tvCFDShortFin'");
    target.tvCFDShortFin = finder.castView(view, R.id.valueShortFinanceCharge, "field 'tvCFDShortFin'");
    // The two label fields differ in case, tvLabelLong and tvlabelShort. The strings passed to the
    // Finder must match the field names exactly so that error messages name the right field.
    view = finder.findRequiredView(source, R.id.labelLong, "field 'tvLabelLong'");
    target.tvLabelLong = finder.castView(view, R.id.labelLong, "field 'tvLabelLong'");
    view = finder.findRequiredView(source, R.id.labelShort, "field 'tvlabelShort'");
    target.tvlabelShort = finder.castView(view, R.id.labelShort, "field 'tvlabelShort'");
    view = finder.findRequiredView(source, R.id.valueCommission, "field 'tvCFDCommission'");
    target.tvCFDCommission = finder.castView(view, R.id.valueCommission, "field 'tvCFDCommission'");
    view = finder.findRequiredView(source, R.id.valueNote, "field 'tvCFDNote'");
    target.tvCFDNote = finder.castView(view, R.id.valueNote, "field 'tvCFDNote'");
    return unbinder;
  }

  /**
   * Overridable hook that builds the unbinder holding this target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuotesDetailsFragment.CFDDetailsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target reference is cleared after the fields, so a repeated call throws rather than
     * touching a released holder.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned, in the same order, so the holder no longer keeps the
     * inflated CFD views reachable.
     */
    protected void unbind(T target) {
      target.tvCFDOpen = null;
      target.tvCFDPrevClose = null;
      target.tvCFDDayLow = null;
      target.tvCFDDayHigh = null;
      target.tvCFDVolK = null;
      target.tvLabelVolk = null;
      target.tvCFDWeekLow = null;
      target.tvCFDWeekHigh = null;
      target.tvCFDRemarks = null;
      target.tvCFDMargin = null;
      target.tvCFDTradeAllowed = null;
      target.tvCFDLongFin = null;
      target.tvCFDShortFin = null;
      target.tvLabelLong = null;
      target.tvlabelShort = null;
      target.tvCFDCommission = null;
      target.tvCFDNote = null;
    }
  }
}
