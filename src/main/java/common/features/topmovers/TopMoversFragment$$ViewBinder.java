/*
 * Binds the view fields of a TopMoversFragment to views found in a source, using ButterKnife's
 * Finder, and hooks a debounced click on the sort control to the fragment's sortHeatMap method.
 * bind creates an InnerUnbinder first, stores the clickable view on it, and returns it. A later
 * unbind call nulls every bound field and removes the click listener. Bindings can be cleared only
 * once; a second unbind throws.
 */
package common.features.topmovers;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

import ui.MovableFloatingActionButton;

/**
 * The type bound lets the same binder serve subclasses of TopMoversFragment.
 */
public class TopMoversFragment$$ViewBinder<T extends TopMoversFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookups so the sort view can be stored on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing from the source, and castView throws when the
    // view has the wrong type; the quoted field text names the field in either error.
    target.shadowLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'"), R.id.shadowLayout, "field 'shadowLayout'");
    // Note that the field tableFixHeaders is bound to the id lvHorizontalOrderList, so renaming
    // one does not imply the other.
    target.tableFixHeaders = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.lvHorizontalOrderList, "field 'tableFixHeaders'"), R.id.lvHorizontalOrderList, "field 'tableFixHeaders'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh_topmovers_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_topmovers_Screen, "field 'swipeRefreshLayout'");
    target.topMoversExchangeSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_topmovers_exchange, "field 'topMoversExchangeSpinner'"), R.id.spinner_topmovers_exchange, "field 'topMoversExchangeSpinner'");
    target.topMoversUTAssetSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_ut_asset, "field 'topMoversUTAssetSpinner'"), R.id.spinner_ut_asset, "field 'topMoversUTAssetSpinner'");
    target.topMoversUTTopSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_tm_uttop, "field 'topMoversUTTopSpinner'"), R.id.spinner_tm_uttop, "field 'topMoversUTTopSpinner'");
    target.topMoversTopPeriodSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_topmovers_period, "field 'topMoversTopPeriodSpinner'"), R.id.spinner_topmovers_period, "field 'topMoversTopPeriodSpinner'");
    target.topMoversMarketSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_topmovers_market, "field 'topMoversMarketSpinner'"), R.id.spinner_topmovers_market, "field 'topMoversMarketSpinner'");
    target.topMoversHeatMapSpinner = (AppCompatSpinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_ut_heatmap, "field 'topMoversHeatMapSpinner'"), R.id.spinner_ut_heatmap, "field 'topMoversHeatMapSpinner'");
    target.topMoversGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridViewTopmovers, "field 'topMoversGridView'"), R.id.gridViewTopmovers, "field 'topMoversGridView'");
    target.topParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.topView, "field 'topParent'"), R.id.topView, "field 'topParent'");
    target.utContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_UT_asset, "field 'utContainer'"), R.id.container_UT_asset, "field 'utContainer'");
    target.stContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_stproduct, "field 'stContainer'"), R.id.container_stproduct, "field 'stContainer'");
    target.emptyContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_topMover, "field 'emptyContainer'"), R.id.container_topMover, "field 'emptyContainer'");
    View view;
    // One lookup serves both the field and the click method, which is why the description mentions
    // both.
    view = (View) finder.findRequiredView(source, R.id.tv_TM_sort, "field 'sortHeatMap' and method 'sortHeatMap'");
    target.sortHeatMap = (TextView) finder.castView(view, R.id.tv_TM_sort, "field 'sortHeatMap'");
    // The view is kept on the unbinder, not read back from the fragment, so unbind can still reach
    // it to clear the listener.
    unbinder.sortHeatMapView = view;
    // ButterKnife's DebouncingOnClickListener lets through one click at a time and drops rapid
    // repeats, so a double tap calls sortHeatMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener holds the fragment directly; it stays reachable through the view until
        // unbind removes the listener.
        target.sortHeatMap();
      }
    });
    target.backText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_TM_closefilter, "field 'backText'"), R.id.tv_TM_closefilter, "field 'backText'");
    target.filterText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_TM_filtertext, "field 'filterText'"), R.id.et_TM_filtertext, "field 'filterText'");
    target.sortFilter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_filter, "field 'sortFilter'"), R.id.container_filter, "field 'sortFilter'");
    target.heatMapContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_heatmap, "field 'heatMapContainer'"), R.id.container_heatmap, "field 'heatMapContainer'");
    // These two fields are plain View, so they are assigned without a castView step.
    target.eqElevationView = (View) finder.findRequiredView(source, R.id.tm_eqview, "field 'eqElevationView'");
    target.viewElevation = (View) finder.findRequiredView(source, R.id.view_ele, "field 'viewElevation'");
    target.tvDealyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.delayText, "field 'tvDealyText'"), R.id.delayText, "field 'tvDealyText'");
    target.discover = (MovableFloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab_discover, "field 'discover'"), R.id.fab_discover, "field 'discover'");
    target.tvRemove = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tvHint_Remove, "field 'tvRemove'"), R.id.tvHint_Remove, "field 'tvRemove'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder, for example one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopMoversFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled after unbinding; a null value marks bindings as already
     * cleared.
     */
    private T target;

    /**
     * Package-private so bind can set it directly; it is only ever set by bind.
     */
    View sortHeatMapView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are reset, so if unbind(target) throws, the target stays
      // set.
      this.target = null;
    }

    /**
     * Overridable step that does the actual clearing; the final unbind above wraps it with the
     * once-only guard.
     */
    protected void unbind(T target) {
      target.shadowLayout = null;
      target.tableFixHeaders = null;
      target.swipeRefreshLayout = null;
      target.topMoversExchangeSpinner = null;
      target.topMoversUTAssetSpinner = null;
      target.topMoversUTTopSpinner = null;
      target.topMoversTopPeriodSpinner = null;
      target.topMoversMarketSpinner = null;
      target.topMoversHeatMapSpinner = null;
      target.topMoversGridView = null;
      target.topParent = null;
      target.utContainer = null;
      target.stContainer = null;
      target.emptyContainer = null;
      // The listener is removed before the field is nulled, so after unbind no click can call into
      // the fragment.
      sortHeatMapView.setOnClickListener(null);
      target.sortHeatMap = null;
      target.backText = null;
      target.filterText = null;
      target.sortFilter = null;
      target.heatMapContainer = null;
      target.eqElevationView = null;
      target.viewElevation = null;
      target.tvDealyText = null;
      target.discover = null;
      target.tvRemove = null;
    }
  }
}
