/*
 * Binds a second chart holder in the same way, but it has ten selector views instead of nine,
 * adding two-year and ten-year selectors and starting at seven days. bind finds each required view
 * under source, casts it into the target's field, and for each selector stores the raw view in an
 * InnerUnbinder and attaches a debounced listener that forwards to target.onClick. unbind detaches
 * all ten listeners through those stored views and nulls every field. It can run only once per
 * unbinder.
 */
package common.features.charts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PhillipChartFragment$UTViewHolder$$ViewBinder<T extends PhillipChartFragment.UTViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the first lookup so each selector can be recorded in it as
    // soon as it is bound; without those records unbind(T) would have no view on which to clear
    // the listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The bottom bar is only stored, with no listener, so unbind merely nulls the field. A missing
    // id or a view of the wrong type makes findRequiredView or castView throw, using the text to
    // name the field.
    target.utBottomBar = finder.castView(finder.findRequiredView(source, R.id.utBottomBar, "field 'utBottomBar'"), R.id.utBottomBar, "field 'utBottomBar'");
    // This single local is overwritten for each selector, so the unbinder field assigned after
    // each lookup is what keeps that view reachable.
    View view;
    // The text names the field and onClick together because both depend on this view. If any
    // lookup from here on throws, earlier fields and listeners remain attached and the caller
    // receives no unbinder to undo them.
    view = finder.findRequiredView(source, R.id.tvChartSevenDaySelection, "field 'idTvChartSevenDaySelection' and method 'onClick'");
    target.idTvChartSevenDaySelection = finder.castView(view, R.id.tvChartSevenDaySelection, "field 'idTvChartSevenDaySelection'");
    unbinder.sevenDaySelectionView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // then passes the clicked view to doClick. target is declared final so this anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every selector forwards to this one handler with the clicked view. For example, tapping
        // the view found by R.id.tvChartTenYearSelection calls onClick with that view, so the
        // handler must branch on the view it is given.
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
    view = finder.findRequiredView(source, R.id.tvChartTwoYearSelection, "field 'idTvChartTwoYearSelection' and method 'onClick'");
    target.idTvChartTwoYearSelection = finder.castView(view, R.id.tvChartTwoYearSelection, "field 'idTvChartTwoYearSelection'");
    unbinder.twoYearSelectionView = view;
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
    // The last selector bound; only after it succeeds is the unbinder, with all ten views
    // recorded, handed back.
    view = finder.findRequiredView(source, R.id.tvChartTenYearSelection, "field 'idTvChartTenYearSelection' and method 'onClick'");
    target.idTvChartTenYearSelection = finder.castView(view, R.id.tvChartTenYearSelection, "field 'idTvChartTenYearSelection'");
    unbinder.tenYearSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Keep this unbinder, because it alone can remove these ten listeners.
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder subtype, for example one that
   * overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PhillipChartFragment.UTViewHolder> implements Unbinder {
    /**
     * Becomes null after the first unbind(); a null here means the bindings are gone.
     */
    private T target;

    View sevenDaySelectionView;

    View oneMonthSelectionView;

    View threeMonthSelectionView;

    View sixMonthSelectionView;

    View ytdSelectionView;

    View oneYearSelectionView;

    View twoYearSelectionView;

    View threeYearSelectionView;

    View fiveYearSelectionView;

    View tenYearSelectionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind() a second time throws rather than clearing already-null fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind(T) runs before the reference is dropped, so an override still receives the target.
    unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through its stored view before the matching field is nulled. The
      // stored views cannot be null here because bind returns only after all ten lookups have
      // succeeded.
      target.utBottomBar = null;

      sevenDaySelectionView.setOnClickListener(null);
      target.idTvChartSevenDaySelection = null;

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

      twoYearSelectionView.setOnClickListener(null);
      target.idTvChartTwoYearSelection = null;

      threeYearSelectionView.setOnClickListener(null);
      target.idTvChartThreeYearSelection = null;

      fiveYearSelectionView.setOnClickListener(null);
      target.idTvChartFiveYearSelection = null;

      tenYearSelectionView.setOnClickListener(null);
      target.idTvChartTenYearSelection = null;

    }
  }
}
