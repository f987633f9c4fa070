/*
 * Looks up the UT plot-type section's views for a UTChartHolder inside an inflated layout and
 * stores them in the holder. Every lookup is required, so the inflated layout must contain all
 * five ids. Click handling for the index and plot options is not set here; the fragment attaches
 * those listeners itself after binding. The unbinder nulls the five fields once and throws if
 * called again.
 */
package common.features.charts.chartsettings;

import android.view.View;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ChartSettingsOptionsFragment$UTChartHolder$$ViewBinder<T extends common.features.charts.chartsettings.ChartSettingsOptionsFragment.UTChartHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder wraps the target only, since no views need listeners removed later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvUTChartPlotTypeOptions = finder.castView((TextView) finder.findRequiredView(source, R.id.tvUTChartPlotTypeOptions, "field 'tvUTChartPlotTypeOptions'"), R.id.tvUTChartPlotTypeOptions, "field 'tvUTChartPlotTypeOptions'");
    target.tvUTChartPlotTypeHeader = finder.castView((TextView) finder.findRequiredView(source, R.id.tvUTChartPlotTypeHeader, "field 'tvUTChartPlotTypeHeader'"), R.id.tvUTChartPlotTypeHeader, "field 'tvUTChartPlotTypeHeader'");
    target.tvPlotChart = finder.castView((TextView) finder.findRequiredView(source, R.id.tvPlotChart, "field 'tvPlotChart'"), R.id.tvPlotChart, "field 'tvPlotChart'");
    target.tvIndexChart = finder.castView((TextView) finder.findRequiredView(source, R.id.tvIndexChart, "field 'tvIndexChart'"), R.id.tvIndexChart, "field 'tvIndexChart'");
    target.chartUTPlotTypes = finder.castView((PercentRelativeLayout) finder.findRequiredView(source, R.id.chartUTPlotTypes, "field 'chartUTPlotTypes'"), R.id.chartUTPlotTypes, "field 'chartUTPlotTypes'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Mirrors bind: only the target is kept, and the five fields are cleared on unbind.
   */
  protected static class InnerUnbinder<T extends common.features.charts.chartsettings.ChartSettingsOptionsFragment.UTChartHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind after the target reference was already dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same five fields bind filled, in the same order.
     */
    protected void unbind(T target) {
      target.tvUTChartPlotTypeOptions = null;
      target.tvUTChartPlotTypeHeader = null;
      target.tvPlotChart = null;
      target.tvIndexChart = null;
      target.chartUTPlotTypes = null;

    }
  }
}
