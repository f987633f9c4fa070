/*
 * Binds the views of a chart holder and wires nine selector views to its onClick handler. bind
 * looks up each required view under source, casts it into the matching field of target, and for
 * each selector also records the raw view in an InnerUnbinder and attaches a debounced click
 * listener. The returned unbinder holds the only references needed to undo this. unbind removes
 * those listeners and nulls every field, and may be called only once.
 */
package common.features.charts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PhillipChartFragment$STViewHolder$$ViewBinder<T extends PhillipChartFragment.STViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each selector view can be stored in it as soon
    // as it is found; unbind(T) later needs those stored views to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The bottom bar gets no listener, so only the target field keeps it and unbind just nulls
    // that field. findRequiredView throws if no view with this id exists under source, and
    // castView throws if the view cannot be cast to the field's type; the text argument names the
    // field in that error.
    target.stBottomBar = finder.castView(finder.findRequiredView(source, R.id.stBottomBar, "field 'stBottomBar'"), R.id.stBottomBar, "field 'stBottomBar'");
    // This local is reused for every selector in turn, so the unbinder field assigned right after
    // each lookup is the only lasting handle on that particular view.
    View view;
    // The description names both the field and onClick because this view feeds both. If this or
    // any later lookup throws, the fields and listeners already set stay in place and no unbinder
    // is returned.
    view = finder.findRequiredView(source, R.id.tvChartOneDaySelection, "field 'idTvChartOneDaySelection' and method 'onClick'");
    target.idTvChartOneDaySelection = finder.castView(view, R.id.tvChartOneDaySelection, "field 'idTvChartOneDaySelection'");
    unbinder.oneDaySelectionView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled and passes the clicked view to doClick. target is declared final so this anonymous
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine selectors call this same handler with the clicked view. For example, a tap on
        // the view found by R.id.tvChartOneWeekSelection arrives here with that view, so onClick
        // must tell the selectors apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartOneWeekSelection, "field 'idTvChartOneWeekSelection' and method 'onClick'");
    target.idTvChartOneWeekSelection = finder.castView(view, R.id.tvChartOneWeekSelection, "field 'idTvChartOneWeekSelection'");
    unbinder.oneWeekSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartOneMonthSelection, "field 'idTvChartOneMonthSelection' and method 'onClick'");
    target.idTvChartOneMonthSelection = finder.castView(view, R.id.tvChartOneMonthSelection, "field 'idTvChartOneMonthSelection'");
    unbinder.oneMonthSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartThreeMonthSelection, "field 'idTvChartThreeMonthSelection' and method 'onClick'");
    target.idTvChartThreeMonthSelection = finder.castView(view, R.id.tvChartThreeMonthSelection, "field 'idTvChartThreeMonthSelection'");
    unbinder.threeMonthSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartSixMonthSelection, "field 'idTvChartSixMonthSelection' and method 'onClick'");
    target.idTvChartSixMonthSelection = finder.castView(view, R.id.tvChartSixMonthSelection, "field 'idTvChartSixMonthSelection'");
    unbinder.sixMonthSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartYTDSelection, "field 'idTvChartYTDSelection' and method 'onClick'");
    target.idTvChartYTDSelection = finder.castView(view, R.id.tvChartYTDSelection, "field 'idTvChartYTDSelection'");
    unbinder.ytdSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartOneYearSelection, "field 'idTvChartOneYearSelection' and method 'onClick'");
    target.idTvChartOneYearSelection = finder.castView(view, R.id.tvChartOneYearSelection, "field 'idTvChartOneYearSelection'");
    unbinder.oneYearSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartThreeYearSelection, "field 'idTvChartThreeYearSelection' and method 'onClick'");
    target.idTvChartThreeYearSelection = finder.castView(view, R.id.tvChartThreeYearSelection, "field 'idTvChartThreeYearSelection'");
    unbinder.threeYearSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChartFiveYearSelection, "field 'idTvChartFiveYearSelection' and method 'onClick'");
    target.idTvChartFiveYearSelection = finder.castView(view, R.id.tvChartFiveYearSelection, "field 'idTvChartFiveYearSelection'");
    unbinder.fiveYearSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder, because it is the only object that can detach these
    // listeners later.
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder subtype, for example one that
   * overrides unbind(T) to clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhillipChartFragment.STViewHolder> implements Unbinder {
    /**
     * Set to null by the first unbind(); that null is what marks the bindings as already cleared.
     */
    private T target;

    View oneDaySelectionView;

    View oneWeekSelectionView;

    View oneMonthSelectionView;

    View threeMonthSelectionView;

    View sixMonthSelectionView;

    View ytdSelectionView;

    View oneYearSelectionView;

    View threeYearSelectionView;

    View fiveYearSelectionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws instead of touching fields and listeners that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The per-field clearing runs before the reference is dropped, so an override of unbind(T)
    // still receives the live target.
    unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // For each selector, the listener is removed through the saved view and then the target
      // field is nulled. The saved views are non-null because bind returns the unbinder only after
      // all nine have been found.
      target.stBottomBar = null;

      oneDaySelectionView.setOnClickListener(null);
      target.idTvChartOneDaySelection = null;

      oneWeekSelectionView.setOnClickListener(null);
      target.idTvChartOneWeekSelection = null;

      oneMonthSelectionView.setOnClickListener(null);
      target.idTvChartOneMonthSelection = null;

      threeMonthSelectionView.setOnClickListener(null);
      target.idTvChartThreeMonthSelection = null;

      sixMonthSelectionView.setOnClickListener(null);
      target.idTvChartSixMonthSelection = null;

      ytdSelectionView.setOnClickListener(null);
      target.idTvChartYTDSelection = null;

      oneYearSelectionView.setOnClickListener(null);
      target.idTvChartOneYearSelection = null;

      threeYearSelectionView.setOnClickListener(null);
      target.idTvChartThreeYearSelection = null;

      fiveYearSelectionView.setOnClickListener(null);
      target.idTvChartFiveYearSelection = null;

    }
  }
}
