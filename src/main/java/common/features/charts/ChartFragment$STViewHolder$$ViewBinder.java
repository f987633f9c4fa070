/*
 * Butter Knife calls bind to fill a ChartFragment.STViewHolder from the views under source: each
 * field's view is found by id, cast to the field's type and stored on target. The range selectors
 * all go through selector, which also gives each view a click listener that calls target.onClick.
 * Unbinder.EMPTY means unbinding has nothing to undo.
 */
package common.features.charts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Binds a ChartFragment.STViewHolder's views found under source: the bottom bar plus nine range
 * selectors, each sending its clicks to target.onClick.
 */
public class ChartFragment$STViewHolder$$ViewBinder<T extends ChartFragment.STViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The bottom bar gets no listener. castView uses the id and the field text only in the error
    // it raises when the view has the wrong type.
    target.stBottomBar = finder.castView(finder.findRequiredView(source, R.id.stBottomBar, "field 'stBottomBar'"), R.id.stBottomBar, "field 'stBottomBar'");
    // Each call stops binding if its id is not in the layout, so the fields after it stay unset.
    target.idTvChartOneDaySelection = selector(finder, source, target, R.id.tvChartOneDaySelection, "idTvChartOneDaySelection");
    target.idTvChartOneWeekSelection = selector(finder, source, target, R.id.tvChartOneWeekSelection, "idTvChartOneWeekSelection");
    target.idTvChartOneMonthSelection = selector(finder, source, target, R.id.tvChartOneMonthSelection, "idTvChartOneMonthSelection");
    target.idTvChartThreeMonthSelection = selector(finder, source, target, R.id.tvChartThreeMonthSelection, "idTvChartThreeMonthSelection");
    target.idTvChartSixMonthSelection = selector(finder, source, target, R.id.tvChartSixMonthSelection, "idTvChartSixMonthSelection");
    target.idTvChartYTDSelection = selector(finder, source, target, R.id.tvChartYTDSelection, "idTvChartYTDSelection");
    target.idTvChartOneYearSelection = selector(finder, source, target, R.id.tvChartOneYearSelection, "idTvChartOneYearSelection");
    target.idTvChartThreeYearSelection = selector(finder, source, target, R.id.tvChartThreeYearSelection, "idTvChartThreeYearSelection");
    target.idTvChartFiveYearSelection = selector(finder, source, target, R.id.tvChartFiveYearSelection, "idTvChartFiveYearSelection");
    return Unbinder.EMPTY;
  }

  /**
   * The lookup text names both the field and onClick, so the error for a missing view says that
   * both need it. The view gets its listener before the cast, so a view of the wrong type fails
   * the cast with its listener already set.
   */
  private TextView selector(Finder finder, Object source, final T target, int id, String field) {
    View view = finder.findRequiredView(source, id, "field '" + field + "' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every selector passes the clicked view, so onClick tells the ranges apart by that view,
        // for example by its id.
        target.onClick(p0);
      }
    });
    return finder.castView(view, id, "field '" + field + "'");
  }
}
