/*
 * Connects a ChartFragment, or any subclass of it, to the views of its chart screen through
 * ButterKnife. bind looks up each required view by resource id in source, casts it, and stores it
 * in a field of the target. For each clickable view it also attaches a debouncing listener that
 * forwards clicks to the target. The views that get a listener are recorded in an InnerUnbinder,
 * which bind returns; calling its unbind clears those listeners and nulls every bound field. bind
 * must run before the target reads any of these fields, and each returned unbinder can be unbound
 * only once.
 */
package common.features.charts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * The bound T extends ChartFragment, so one binder fills the fields of any subclass. The class has
 * no fields, so all per-binding state lives in the unbinder it returns.
 */
public class ChartFragment$$ViewBinder<T extends ChartFragment> implements ViewBinder<T> {
  /**
   * Views are bound one after another in a fixed order. findRequiredView throws, with the quoted
   * description in its message, when an id is absent from source. castView throws the same way
   * when the found view does not fit the field. Fields and listeners are set as the method goes,
   * so a failure part way leaves the earlier ones in place and returns no unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-carrying view can be recorded in it as soon
    // as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view1 is reassigned before each clickable view is bound. The listeners capture the final
    // target and never view1, so reusing the variable does not change what they call.
    View view1;
    view1 = finder.findRequiredView(source, R.id.progressBar, "field 'idProgressBar' and method 'onClick'");
    target.idProgressBar = finder.castView(view1, R.id.progressBar, "field 'idProgressBar'");
     // Kept in the unbinder so unbind can reach the view itself to remove its listener.
     unbinder.progressBarView = view1;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Most clickable
    // views here share target.onClick, so onClick must tell them apart by the view passed in.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.progressBarLayout, "field 'progressBarLayout' and method 'onClick'");
    target.progressBarLayout = finder.castView(view1, R.id.progressBarLayout, "field 'progressBarLayout'");
     unbinder.progressBarLayoutView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.chartErrorTxt, "field 'idChartErrorTxt' and method 'navigateToMainChartWithError'");
    target.idChartErrorTxt = finder.castView(view1, R.id.chartErrorTxt, "field 'idChartErrorTxt'");
     unbinder.chartErrorTxtView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other clickable views, this click goes to navigateToMainChartWithError, which
        // takes no argument, so the clicked view is not passed on.
        target.navigateToMainChartWithError();
      }
    });
    // A view with no click handler is found and cast in one expression and is not recorded in the
    // unbinder, since unbind only needs to null its field.
    target.idChartLayout = finder.castView(finder.findRequiredView(source, R.id.chartLayout, "field 'idChartLayout'"), R.id.chartLayout, "field 'idChartLayout'");
    view1 = finder.findRequiredView(source, R.id.tvChartSettings, "field 'idTvChartSettings' and method 'onClick'");
    target.idTvChartSettings = finder.castView(view1, R.id.tvChartSettings, "field 'idTvChartSettings'");
     unbinder.tvChartSettingsView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvCrossHairSelection, "field 'idTvCrossHairSelection' and method 'onClick'");
    target.idTvCrossHairSelection = finder.castView(view1, R.id.tvCrossHairSelection, "field 'idTvCrossHairSelection'");
     unbinder.tvCrossHairSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvLeftArrowIcon, "field 'idTvLeftArrowIcon' and method 'onClick'");
    target.idTvLeftArrowIcon = finder.castView(view1, R.id.tvLeftArrowIcon, "field 'idTvLeftArrowIcon'");
     unbinder.tvLeftArrowIconView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idVsChartSTBottomBar = finder.castView(finder.findRequiredView(source, R.id.vsChartSTBottomBar, "field 'idVsChartSTBottomBar'"), R.id.vsChartSTBottomBar, "field 'idVsChartSTBottomBar'");
    target.idVsChartUTBottomBar = finder.castView(finder.findRequiredView(source, R.id.vsChartUTBottomBar, "field 'idVsChartUTBottomBar'"), R.id.vsChartUTBottomBar, "field 'idVsChartUTBottomBar'");
    target.idVsChartFxBottomBar = finder.castView(finder.findRequiredView(source, R.id.vsChartFxBottomBar, "field 'idVsChartFxBottomBar'"), R.id.vsChartFxBottomBar, "field 'idVsChartFxBottomBar'");
    view1 = finder.findRequiredView(source, R.id.tvRightArrowIcon, "field 'idTvRightArrowIcon' and method 'onClick'");
    target.idTvRightArrowIcon = finder.castView(view1, R.id.tvRightArrowIcon, "field 'idTvRightArrowIcon'");
     unbinder.tvRightArrowIconView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idRlChartBottomBar = finder.castView(finder.findRequiredView(source, R.id.rlChartBottomBar, "field 'idRlChartBottomBar'"), R.id.rlChartBottomBar, "field 'idRlChartBottomBar'");
    target.vsChartBottomBar = finder.castView(finder.findRequiredView(source, R.id.vsChartBottomBar, "field 'vsChartBottomBar'"), R.id.vsChartBottomBar, "field 'vsChartBottomBar'");
    view1 = finder.findRequiredView(source, R.id.chartTradeText, "field 'idChartTradeText' and method 'onClick'");
    target.idChartTradeText = finder.castView(view1, R.id.chartTradeText, "field 'idChartTradeText'");
     unbinder.chartTradeTextView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idChartTradeTopicName = finder.castView(finder.findRequiredView(source, R.id.chartTradeTopicName, "field 'idChartTradeTopicName'"), R.id.chartTradeTopicName, "field 'idChartTradeTopicName'");
    target.chartTradeHorizontalLayout = finder.castView(finder.findRequiredView(source, R.id.chartTradeHorizontalLayout, "field 'chartTradeHorizontalLayout'"), R.id.chartTradeHorizontalLayout, "field 'chartTradeHorizontalLayout'");
    target.idBottomValues = finder.castView(finder.findRequiredView(source, R.id.bottomValues, "field 'idBottomValues'"), R.id.bottomValues, "field 'idBottomValues'");
    target.idHsvChartBottomDurationSelector = finder.castView(finder.findRequiredView(source, R.id.hsvChartBottomDurationSelector, "field 'idHsvChartBottomDurationSelector'"), R.id.hsvChartBottomDurationSelector, "field 'idHsvChartBottomDurationSelector'");
    target.idRlTopBarForHSV = finder.castView(finder.findRequiredView(source, R.id.rlTopBarForHSV, "field 'idRlTopBarForHSV'"), R.id.rlTopBarForHSV, "field 'idRlTopBarForHSV'");
    target.hsvChartContainerLayout = finder.castView(finder.findRequiredView(source, R.id.hsvChartContainerLayout, "field 'hsvChartContainerLayout'"), R.id.hsvChartContainerLayout, "field 'hsvChartContainerLayout'");
    target.chartMainLayout = finder.castView(finder.findRequiredView(source, R.id.chartMainLayout, "field 'chartMainLayout'"), R.id.chartMainLayout, "field 'chartMainLayout'");
    target.chartOpenLabel = finder.castView(finder.findRequiredView(source, R.id.chartOpenLabel, "field 'chartOpenLabel'"), R.id.chartOpenLabel, "field 'chartOpenLabel'");
    target.chartHIGHLabel = finder.castView(finder.findRequiredView(source, R.id.chartHIGHLabel, "field 'chartHIGHLabel'"), R.id.chartHIGHLabel, "field 'chartHIGHLabel'");
    target.chartLowLabel = finder.castView(finder.findRequiredView(source, R.id.chartLowLabel, "field 'chartLowLabel'"), R.id.chartLowLabel, "field 'chartLowLabel'");
    target.chartCloseLabel = finder.castView(finder.findRequiredView(source, R.id.chartCloseLabel, "field 'chartCloseLabel'"), R.id.chartCloseLabel, "field 'chartCloseLabel'");
    target.llOHLCValues = finder.castView(finder.findRequiredView(source, R.id.ll_OHLC_values, "field 'llOHLCValues'"), R.id.ll_OHLC_values, "field 'llOHLCValues'");
    target.chartCounterName = finder.castView(finder.findRequiredView(source, R.id.chartCounterName, "field 'chartCounterName'"), R.id.chartCounterName, "field 'chartCounterName'");
    target.chartTradeProductIcon = finder.castView(finder.findRequiredView(source, R.id.chartTradeProductIcon, "field 'chartTradeProductIcon'"), R.id.chartTradeProductIcon, "field 'chartTradeProductIcon'");
    // divider is assigned straight from findRequiredView without castView, so it gets the found
    // View with no type check.
    target.divider = finder.findRequiredView(source, R.id.div_ohlc, "field 'divider'");
    target.chartPrimaryLayout = finder.castView(finder.findRequiredView(source, R.id.chartScreenPrimaryLayout, "field 'chartPrimaryLayout'"), R.id.chartScreenPrimaryLayout, "field 'chartPrimaryLayout'");
    // The description string names the field chartExpandButton, so a missing-view error reports
    // the field rather than the id.
    view1 = finder.findRequiredView(source, R.id.chartExpandButon, "field 'chartExpandButton' and method 'onClick'");
    target.chartExpandButton = finder.castView(view1, R.id.chartExpandButon, "field 'chartExpandButton'");
     unbinder.chartExpandButonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller needs this unbinder to release the bindings; if it is dropped, the listeners stay
    // attached and the fields stay set.
    return unbinder;
  }

  /**
   * Protected and separate from bind, so an overriding binder can supply a subclass of
   * InnerUnbinder that tracks more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a listener. A non-null target is what marks the
   * bindings as still live.
   */
  protected static class InnerUnbinder<T extends ChartFragment> implements Unbinder {
    /**
     * Nulled after the first unbind, which is how a second call is detected.
     */
    private T target;

     /**
      * Package-private so bind can fill them directly. There is one field for each view given a
      * click listener and none for views bound only as fields.
      */
     View progressBarView;
     View progressBarLayoutView;
     View chartErrorTxtView;
     View tvChartSettingsView;
     View tvCrossHairSelectionView;
     View tvLeftArrowIconView;
     View tvRightArrowIconView;
     View chartTradeTextView;
     View chartExpandButonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null check and the clearing of target always wrap the overridable unbind(T); a
     * second call throws IllegalStateException. target is nulled only after unbind(target)
     * returns, so if that throws, target stays set and unbind can be called again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Walks the bindings in the same order as bind, removing each listener before nulling the
     * matching field. Views without a listener only have their field nulled. Each stored view is
     * dereferenced without a null check, so this relies on bind having finished. The target must
     * not read these fields afterward until it is bound again.
     */
    protected void unbind(final T target) {
      progressBarView.setOnClickListener(null);
      target.idProgressBar = null;
      progressBarLayoutView.setOnClickListener(null);
      target.progressBarLayout = null;
      chartErrorTxtView.setOnClickListener(null);
      target.idChartErrorTxt = null;
      target.idChartLayout = null;
      tvChartSettingsView.setOnClickListener(null);
      target.idTvChartSettings = null;
      tvCrossHairSelectionView.setOnClickListener(null);
      target.idTvCrossHairSelection = null;
      tvLeftArrowIconView.setOnClickListener(null);
      target.idTvLeftArrowIcon = null;
      target.idVsChartSTBottomBar = null;
      target.idVsChartUTBottomBar = null;
      target.idVsChartFxBottomBar = null;
      tvRightArrowIconView.setOnClickListener(null);
      target.idTvRightArrowIcon = null;
      target.idRlChartBottomBar = null;
      target.vsChartBottomBar = null;
      chartTradeTextView.setOnClickListener(null);
      target.idChartTradeText = null;
      target.idChartTradeTopicName = null;
      target.chartTradeHorizontalLayout = null;
      target.idBottomValues = null;
      target.idHsvChartBottomDurationSelector = null;
      target.idRlTopBarForHSV = null;
      target.hsvChartContainerLayout = null;
      target.chartMainLayout = null;
      target.chartOpenLabel = null;
      target.chartHIGHLabel = null;
      target.chartLowLabel = null;
      target.chartCloseLabel = null;
      target.llOHLCValues = null;
      target.chartCounterName = null;
      target.chartTradeProductIcon = null;
      target.divider = null;
      target.chartPrimaryLayout = null;
      chartExpandButonView.setOnClickListener(null);
      target.chartExpandButton = null;
    }
  }
}
