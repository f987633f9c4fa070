/*
 * Binds the market depth layout's views to MarketDepthFragment's fields and clears them again, in
 * the form Butter Knife's ViewBinder expects. bind looks up each required view by id through the
 * Finder, casts it to the field's type, stores it on the target, and returns an unbinder holding
 * that target. Calling unbind nulls every field bind set, so the fragment no longer holds those
 * views.
 */
package common.features.quotes.marketdepth;

import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class MarketDepthFragment$$ViewBinder<T extends MarketDepthFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.rlTopLayoutDepth, "field 'topLayout'");

    // castView converts to the field's declared type and reports a type mismatch with the same
    // field description.
    target.topLayout = (RelativeLayout) finder.castView(view, R.id.rlTopLayoutDepth, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.pb_marketdepth_Progress, "field 'progressBar'");

    target.progressBar = (ProgressBar) finder.castView(view, R.id.pb_marketdepth_Progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.gridview_depth, "field 'depthView'");

    target.depthView = (GridView) finder.castView(view, R.id.gridview_depth, "field 'depthView'");
    view = finder.findRequiredView(source, R.id.vs_TimeAndSalesEmpty, "field 'viewStub'");

    target.viewStub = (ViewStub) finder.castView(view, R.id.vs_TimeAndSalesEmpty, "field 'viewStub'");
    view = finder.findRequiredView(source, R.id.gridview_depthFut, "field 'depthFutView'");

    target.depthFutView = (GridView) finder.castView(view, R.id.gridview_depthFut, "field 'depthFutView'");
    view = finder.findRequiredView(source, R.id.tv_marketdepth_price, "field 'idTvMarketdepthPrice'");

    target.idTvMarketdepthPrice = (TextView) finder.castView(view, R.id.tv_marketdepth_price, "field 'idTvMarketdepthPrice'");
    view = finder.findRequiredView(source, R.id.tv_marketdepth_volume, "field 'idtv_marketdepth_volume'");

    target.idtv_marketdepth_volume = (TextView) finder.castView(view, R.id.tv_marketdepth_volume, "field 'idtv_marketdepth_volume'");
    view = finder.findRequiredView(source, R.id.tv_marketdepth_first_ords, "field 'tvMarketFirstOrds'");

    target.tvMarketFirstOrds = (TextView) finder.castView(view, R.id.tv_marketdepth_first_ords, "field 'tvMarketFirstOrds'");
    view = finder.findRequiredView(source, R.id.tv_marketdepth_second_ords, "field 'tvMarketSecondOrds'");

    target.tvMarketSecondOrds = (TextView) finder.castView(view, R.id.tv_marketdepth_second_ords, "field 'tvMarketSecondOrds'");
    view = finder.findRequiredView(source, R.id.ln_gridview_container, "field 'lnGridviewContainer'");

    target.lnGridviewContainer = (LinearLayout) finder.castView(view, R.id.ln_gridview_container, "field 'lnGridviewContainer'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");

    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txt_svol, "field 'tvSVOL'");

    target.tvSVOL = (TextView) finder.castView(view, R.id.txt_svol, "field 'tvSVOL'");
    view = finder.findRequiredView(source, R.id.txt_bvol, "field 'tvBVOL'");

    target.tvBVOL = (TextView) finder.castView(view, R.id.txt_bvol, "field 'tvBVOL'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return its own InnerUnbinder whose unbind(T) clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MarketDepthFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the fragment reachable.
      this.target = null;
    }

    /**
     * Must null every field that bind assigns; a field bound above but not cleared here would keep
     * its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.topLayout = null;
      target.progressBar = null;
      target.depthView = null;
      target.viewStub = null;
      target.depthFutView = null;
      target.idTvMarketdepthPrice = null;
      target.idtv_marketdepth_volume = null;
      target.tvMarketFirstOrds = null;
      target.tvMarketSecondOrds = null;
      target.lnGridviewContainer = null;
      target.swipeRefreshLayout = null;
      target.tvSVOL = null;
      target.tvBVOL = null;
    }
  }
}
