/*
 * Binds the views of a ChartFragment.FXFUTViewHolder: the futBottomBar view plus eight selector
 * views whose ids run from one minute to one month. bind finds each view by id in source and casts
 * it into the holder's field. For each selector it also attaches a debouncing listener that calls
 * the holder's onClick and records the selector in the returned InnerUnbinder. That unbinder's
 * unbind removes the eight listeners, nulls all nine fields, and can be called only once per bind.
 */
package common.features.charts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ChartFragment$FXFUTViewHolder$$ViewBinder<T extends ChartFragment.FXFUTViewHolder> implements ViewBinder<T> {
  /**
   * Binding is sequential. A missing id or a wrong view type throws from findRequiredView or
   * castView with the quoted description, which leaves the views bound so far in place and returns
   * no unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    // futBottomBar takes no listener, so it is bound in one expression and is not recorded in the
    // unbinder.
    target.futBottomBar = finder.castView(finder.findRequiredView(source, R.id.futBottomBar, "field 'futBottomBar'"), R.id.futBottomBar, "field 'futBottomBar'");
    view1 = finder.findRequiredView(source, R.id.tvChartOneMinSelection, "field 'idTvChartOneMinSelection' and method 'onClick'");
    target.idTvChartOneMinSelection = finder.castView(view1, R.id.tvChartOneMinSelection, "field 'idTvChartOneMinSelection'");
     unbinder.tvChartOneMinSelectionView = view1;
    // All eight selectors forward to the same target.onClick and pass the clicked view, so the
    // holder can tell which selector was tapped. The debouncing listener drops rapid repeat clicks
    // before doClick runs.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvChartFiveMinSelection, "field 'idTvChartFiveMinSelection' and method 'onClick'");
    target.idTvChartFiveMinSelection = finder.castView(view1, R.id.tvChartFiveMinSelection, "field 'idTvChartFiveMinSelection'");
     unbinder.tvChartFiveMinSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvChartFifteenMinuteSelection, "field 'idTvChartFifteenMinuteSelection' and method 'onClick'");
    target.idTvChartFifteenMinuteSelection = finder.castView(view1, R.id.tvChartFifteenMinuteSelection, "field 'idTvChartFifteenMinuteSelection'");
     unbinder.tvChartFifteenMinuteSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvChartThirtyMinuteSelection, "field 'idTvChartThirtyMinuteSelection' and method 'onClick'");
    target.idTvChartThirtyMinuteSelection = finder.castView(view1, R.id.tvChartThirtyMinuteSelection, "field 'idTvChartThirtyMinuteSelection'");
     unbinder.tvChartThirtyMinuteSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvChartOneHourSelection, "field 'idTvChartOneHourSelection' and method 'onClick'");
    target.idTvChartOneHourSelection = finder.castView(view1, R.id.tvChartOneHourSelection, "field 'idTvChartOneHourSelection'");
     unbinder.tvChartOneHourSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvChartOneDaySelection, "field 'idTvChartOneDaySelection' and method 'onClick'");
    target.idTvChartOneDaySelection = finder.castView(view1, R.id.tvChartOneDaySelection, "field 'idTvChartOneDaySelection'");
     unbinder.tvChartOneDaySelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.tvChartOneWeekSelection, "field 'idTvChartOneWeekSelection' and method 'onClick'");
    target.idTvChartOneWeekSelection = finder.castView(view1, R.id.tvChartOneWeekSelection, "field 'idTvChartOneWeekSelection'");
     unbinder.tvChartOneWeekSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and the description both use idtvChartOneMonthSelection, and they must stay in
    // step, since the description is what a binding error reports.
    view1 = finder.findRequiredView(source, R.id.tvChartOneMonthSelection, "field 'idtvChartOneMonthSelection' and method 'onClick'");
    target.idtvChartOneMonthSelection = finder.castView(view1, R.id.tvChartOneMonthSelection, "field 'idtvChartOneMonthSelection'");
     unbinder.tvChartOneMonthSelectionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The owner needs this unbinder to release the bindings; if it is dropped, the eight listeners
    // stay attached.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Tracks the holder and the eight selector views. futBottomBar has no field here because it has
   * no listener to remove.
   */
  protected static class InnerUnbinder<T extends ChartFragment.FXFUTViewHolder> implements Unbinder {
    private T target;

     /**
      * Filled directly by bind, with one field per selector.
      */
     View tvChartOneMinSelectionView;
     View tvChartFiveMinSelectionView;
     View tvChartFifteenMinuteSelectionView;
     View tvChartThirtyMinuteSelectionView;
     View tvChartOneHourSelectionView;
     View tvChartOneDaySelectionView;
     View tvChartOneWeekSelectionView;
     View tvChartOneMonthSelectionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final wrapper: a null target means the holder is already unbound and triggers
     * IllegalStateException. target is cleared only after unbind(target) returns, so a throw there
     * leaves it set.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls futBottomBar first. Then, for each selector, it removes the listener from the stored
     * view before nulling the holder's field. Every stored view is dereferenced without a check,
     * so this relies on bind having completed for all eight.
     */
    protected void unbind(final T target) {
      target.futBottomBar = null;
      tvChartOneMinSelectionView.setOnClickListener(null);
      target.idTvChartOneMinSelection = null;
      tvChartFiveMinSelectionView.setOnClickListener(null);
      target.idTvChartFiveMinSelection = null;
      tvChartFifteenMinuteSelectionView.setOnClickListener(null);
      target.idTvChartFifteenMinuteSelection = null;
      tvChartThirtyMinuteSelectionView.setOnClickListener(null);
      target.idTvChartThirtyMinuteSelection = null;
      tvChartOneHourSelectionView.setOnClickListener(null);
      target.idTvChartOneHourSelection = null;
      tvChartOneDaySelectionView.setOnClickListener(null);
      target.idTvChartOneDaySelection = null;
      tvChartOneWeekSelectionView.setOnClickListener(null);
      target.idTvChartOneWeekSelection = null;
      tvChartOneMonthSelectionView.setOnClickListener(null);
      target.idtvChartOneMonthSelection = null;
    }
  }
}
