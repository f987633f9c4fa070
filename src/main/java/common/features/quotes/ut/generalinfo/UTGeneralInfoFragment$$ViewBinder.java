/*
 * Connects the thirteen view fields of UTGeneralInfoFragment to views in its layout, and later
 * disconnects them. bind looks up each view by resource id, casts it to the field's type, assigns
 * it and returns an unbinder that holds the fragment. Calling unbind on that unbinder sets every
 * one of those fields back to null. Binding must happen before any field is read, and the unbinder
 * can be used once only.
 */
package common.features.quotes.ut.generalinfo;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTGeneralInfoFragment$$ViewBinder<T extends UTGeneralInfoFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is not present under source, and castView fails if
   * the view is not of the field's declared type. The quoted text names the field in that error,
   * so a layout that lacks a view fails at bind time rather than at first use.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvFourWeekHigh = finder.castView(finder.findRequiredView(source, R.id.tv_utGeneralInfo4weekHighValue, "field 'tvFourWeekHigh'"), R.id.tv_utGeneralInfo4weekHighValue, "field 'tvFourWeekHigh'");
    target.tvFourWeekLow = finder.castView(finder.findRequiredView(source, R.id.tv_utGeneralInfo4weekLowValue, "field 'tvFourWeekLow'"), R.id.tv_utGeneralInfo4weekLowValue, "field 'tvFourWeekLow'");
    target.fourWeekLayout = finder.castView(finder.findRequiredView(source, R.id.rl_FourWeekLayout, "field 'fourWeekLayout'"), R.id.rl_FourWeekLayout, "field 'fourWeekLayout'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.viewStubFundInfo = finder.castView(finder.findRequiredView(source, R.id.vs_UTLayout_FundInfo, "field 'viewStubFundInfo'"), R.id.vs_UTLayout_FundInfo, "field 'viewStubFundInfo'");
    target.viewStubInvestment = finder.castView(finder.findRequiredView(source, R.id.vs_UTLayout_InvestMentObjective, "field 'viewStubInvestment'"), R.id.vs_UTLayout_InvestMentObjective, "field 'viewStubInvestment'");
    target.viewStubIAmount = finder.castView(finder.findRequiredView(source, R.id.vs_UTLayout_InvestMentAmount, "field 'viewStubIAmount'"), R.id.vs_UTLayout_InvestMentAmount, "field 'viewStubIAmount'");
    target.viewStubRelevantCharges = finder.castView(finder.findRequiredView(source, R.id.vs_UTLayout_RelavantCharges, "field 'viewStubRelevantCharges'"), R.id.vs_UTLayout_RelavantCharges, "field 'viewStubRelevantCharges'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sr_UT_GeneralInfo, "field 'swipeRefreshLayout'"), R.id.sr_UT_GeneralInfo, "field 'swipeRefreshLayout'");
    target.scrollViewUtInfoTop = finder.castView(finder.findRequiredView(source, R.id.sv_ut_info_top, "field 'scrollViewUtInfoTop'"), R.id.sv_ut_info_top, "field 'scrollViewUtInfoTop'");
    target.lipperRatings = finder.castView(finder.findRequiredView(source, R.id.vs_UTLayout_lipperRatings, "field 'lipperRatings'"), R.id.vs_UTLayout_lipperRatings, "field 'lipperRatings'");
    target.chartFragment = finder.castView(finder.findRequiredView(source, R.id.flForChart, "field 'chartFragment'"), R.id.flForChart, "field 'chartFragment'");
    target.shadowLayout = finder.castView(finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'"), R.id.shadowLayout, "field 'shadowLayout'");
    return unbinder;
  }

  /**
   * This overridable hook lets a subclass return a different InnerUnbinder without changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment so its fields can be cleared later. A null target also serves as the
   * flag that the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends UTGeneralInfoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, instead of silently clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from keeping the fragment
      // reachable.
      target = null;
    }

    /**
     * Nulls the same thirteen fields that bind set, so the fragment does not hold views from a
     * layout that is gone.
     */
    protected void unbind(T target) {
      target.tvFourWeekHigh = null;
      target.tvFourWeekLow = null;
      target.fourWeekLayout = null;
      target.progressBar = null;
      target.viewStubFundInfo = null;
      target.viewStubInvestment = null;
      target.viewStubIAmount = null;
      target.viewStubRelevantCharges = null;
      target.swipeRefreshLayout = null;
      target.scrollViewUtInfoTop = null;
      target.lipperRatings = null;
      target.chartFragment = null;
      target.shadowLayout = null;
    }
  }
}
