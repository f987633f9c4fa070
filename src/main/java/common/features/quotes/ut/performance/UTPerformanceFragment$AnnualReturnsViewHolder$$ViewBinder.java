/*
 * Fills the six views of the annual returns layout into an AnnualReturnsViewHolder, looking each
 * up by ID under the given source view, and hands back an unbinder that nulls them again. Each
 * lookup throws, with the field name in its message, if the ID is absent or the view has another
 * type. The unbinder rejects a second unbind call.
 */
package common.features.quotes.ut.performance;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.brivibex.phillip.R;

public class UTPerformanceFragment$AnnualReturnsViewHolder$$ViewBinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment.AnnualReturnsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_AnnualReturns, "field 'listViewAnnualReturns'");
    target.listViewAnnualReturns = finder.castView(view, R.id.lv_AnnualReturns, "field 'listViewAnnualReturns'");
    view = finder.findRequiredView(source, R.id.chartAnnualPerformance, "field 'annualChart'");
    target.annualChart = finder.castView(view, R.id.chartAnnualPerformance, "field 'annualChart'");
    // The performance returns layout uses the same ID. The lookup runs under the source view
    // passed in, so each holder gets the view from its own layout.
    view = finder.findRequiredView(source, R.id.tv_current_symbol, "field 'currentSymbolText'");
    target.currentSymbolText = finder.castView(view, R.id.tv_current_symbol, "field 'currentSymbolText'");
    view = finder.findRequiredView(source, R.id.compare_Symbol, "field 'compareSymbolText'");
    target.compareSymbolText = finder.castView(view, R.id.compare_Symbol, "field 'compareSymbolText'");
    // The filler field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.filler_Comparechart, "field 'fillerView'");
    target.fillerView = view;
    view = finder.findRequiredView(source, R.id.btnComparePerformance, "field 'btnCompare'");
    target.btnCompare = finder.castView(view, R.id.btnComparePerformance, "field 'btnCompare'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment.AnnualReturnsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigns. A field added to bind needs a matching line here, or
     * the holder keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.listViewAnnualReturns = null;
      target.annualChart = null;
      target.currentSymbolText = null;
      target.compareSymbolText = null;
      target.fillerView = null;
      target.btnCompare = null;
    }
  }
}
