/*
 * Binds the chart settings fragment's layout views into its fields and routes clicks on the three
 * chart-type text views to the fragment's onClick. bind looks up each view by resource id through
 * the Finder, and a missing view makes the whole bind fail, with the description string naming the
 * field involved. The returned unbinder keeps the three clickable views so it can later detach
 * their listeners and null every bound field. unbind may run only once per bind; a second call
 * throws.
 */
package common.features.charts.chartsettings;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ChartSettingsOptionsFragment$$ViewBinder<T extends common.features.charts.chartsettings.ChartSettingsOptionsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.idLvChartOptions = finder.castView((ListView) finder.findRequiredView(source, R.id.lvChartOptions, "field 'idLvChartOptions'"), R.id.lvChartOptions, "field 'idLvChartOptions'");
    // One lookup serves both the field and the click listener, so the description names both the
    // field and the method.
    view = (View) finder.findRequiredView(source, R.id.tvLineChart, "field 'idTvLineChart' and method 'onClick'");
    target.idTvLineChart = finder.castView(view, R.id.tvLineChart, "field 'idTvLineChart'");
    unbinder.tvLineChartView = view;
    // Rapid repeated taps are debounced before they reach target.onClick, so a quick double tap on
    // a chart type should not select it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvCandleStickChart, "field 'idTvCandleStickChart' and method 'onClick'");
    target.idTvCandleStickChart = finder.castView(view, R.id.tvCandleStickChart, "field 'idTvCandleStickChart'");
    unbinder.tvCandleStickChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvBarChart, "field 'idTvBarChart' and method 'onClick'");
    target.idTvBarChart = finder.castView(view, R.id.tvBarChart, "field 'idTvBarChart'");
    unbinder.tvBarChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idChartTypes = finder.castView((PercentRelativeLayout) finder.findRequiredView(source, R.id.chartTypes, "field 'idChartTypes'"), R.id.chartTypes, "field 'idChartTypes'");
    target.tvTechnicalIndicatorsHeader = finder.castView((TextView) finder.findRequiredView(source, R.id.tvTechnicalIndicatorsHeader, "field 'tvTechnicalIndicatorsHeader'"), R.id.tvTechnicalIndicatorsHeader, "field 'tvTechnicalIndicatorsHeader'");
    target.tvTechIndicatorMaxSelectionHeader = finder.castView((TextView) finder.findRequiredView(source, R.id.tvTechIndicatorMaxSelectionHeader, "field 'tvTechIndicatorMaxSelectionHeader'"), R.id.tvTechIndicatorMaxSelectionHeader, "field 'tvTechIndicatorMaxSelectionHeader'");
    target.tvChartTypeHeader = finder.castView((TextView) finder.findRequiredView(source, R.id.tvChartTypeHeader, "field 'tvChartTypeHeader'"), R.id.tvChartTypeHeader, "field 'tvChartTypeHeader'");
    target.chartTopLayout = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.chartTopLayout, "field 'chartTopLayout'"), R.id.chartTopLayout, "field 'chartTopLayout'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.charts.chartsettings.ChartSettingsOptionsFragment> implements Unbinder {
    private T target;

    /**
     * The clickable views are held here rather than read back from the fragment, because their
     * listeners must still be removed after the fragment fields are nulled.
     */
    View tvLineChartView;

    View tvCandleStickChartView;

    View tvBarChartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and a second call is treated as a usage error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears listeners through the stored views and nulls every field that bind set, in the same
     * order, so none keep referencing the destroyed layout.
     */
    protected void unbind(T target) {
      target.idLvChartOptions = null;

      tvLineChartView.setOnClickListener(null);
      target.idTvLineChart = null;

      tvCandleStickChartView.setOnClickListener(null);
      target.idTvCandleStickChart = null;

      tvBarChartView.setOnClickListener(null);
      target.idTvBarChart = null;

      target.idChartTypes = null;
      target.tvTechnicalIndicatorsHeader = null;
      target.tvTechIndicatorMaxSelectionHeader = null;
      target.tvChartTypeHeader = null;
      target.chartTopLayout = null;

    }
  }
}
