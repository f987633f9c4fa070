/*
 * Binds the seven view fields of TimeAndSalesHKGrayFragment to views found by id in the given
 * source and returns an unbinder that sets the same fields back to null.
 */
package common.features.indices.timeandsales.hkgray;

import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TimeAndSalesHKGrayFragment$$ViewBinder<T extends TimeAndSalesHKGrayFragment> implements ViewBinder<T> {
  /**
   * Each pair looks up a required view and casts it to the field type. The quoted description
   * names the field in the error raised when the view is missing.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_TimeAndSales_PriceArrow, "field 'tvFromPriceArrow'");
    target.tvFromPriceArrow = finder.castView(view, R.id.tv_TimeAndSales_PriceArrow, "field 'tvFromPriceArrow'");
    view = finder.findRequiredView(source, R.id.tv_TimeAndSales_timeArrow, "field 'tv_TimeAndSales_timeArrow'");
    target.tv_TimeAndSales_timeArrow = finder.castView(view, R.id.tv_TimeAndSales_timeArrow, "field 'tv_TimeAndSales_timeArrow'");
    view = finder.findRequiredView(source, R.id.tv_TimeAndSales_Volumerrow, "field 'tv_TimeAndSales_Volumerrow'");
    target.tv_TimeAndSales_Volumerrow = finder.castView(view, R.id.tv_TimeAndSales_Volumerrow, "field 'tv_TimeAndSales_Volumerrow'");
    view = finder.findRequiredView(source, R.id.gridview_time_and_sale, "field 'timeAndSaleGridView'");
    target.timeAndSaleGridView = finder.castView(view, R.id.gridview_time_and_sale, "field 'timeAndSaleGridView'");
    view = finder.findRequiredView(source, R.id.pb_marketdepth_Progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pb_marketdepth_Progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.vs_TimeAndSalesEmpty, "field 'viewStub'");
    target.viewStub = finder.castView(view, R.id.vs_TimeAndSalesEmpty, "field 'viewStub'");
    view = finder.findRequiredView(source, R.id.rl_timeAndSalesTop, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.rl_timeAndSalesTop, "field 'topLayout'");
    return unbinder;
  }

  /**
   * Kept separate so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment only until unbind clears it.
   */
  protected static class InnerUnbinder<T extends TimeAndSalesHKGrayFragment> implements Unbinder {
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
     * Clears every field set in bind, so the fragment keeps no views once unbound.
     */
    protected void unbind(T target) {
      target.tvFromPriceArrow = null;
      target.tv_TimeAndSales_timeArrow = null;
      target.tv_TimeAndSales_Volumerrow = null;
      target.timeAndSaleGridView = null;
      target.progressBar = null;
      target.viewStub = null;
      target.topLayout = null;
    }
  }
}
