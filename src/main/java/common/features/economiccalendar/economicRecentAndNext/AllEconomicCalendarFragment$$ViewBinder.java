/*
 * Wires the three view fields of AllEconomicCalendarFragment to views looked up by id in a bound
 * source, and returns an unbinder that clears them again. bind must run before the fragment
 * touches lvEconomicCalendar, swipeRefresh or tvNoData. The returned InnerUnbinder keeps the
 * target until unbind is called once.
 */
package common.features.economiccalendar.economicRecentAndNext;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.NestedListView;

public class AllEconomicCalendarFragment$$ViewBinder<T extends common.features.economiccalendar.economicRecentAndNext.AllEconomicCalendarFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is a required one, so the Finder fails with the quoted field description if the
    // id is missing from source. castView then checks that the view has the expected type.
    target.lvEconomicCalendar = (NestedListView) finder.castView((View) finder.findRequiredView(source, R.id.lvEconomicCalendar, "field 'lvEconomicCalendar'"), R.id.lvEconomicCalendar, "field 'lvEconomicCalendar'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
    target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.economiccalendar.economicRecentAndNext.AllEconomicCalendarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Being protected and non-final, this is the step a subclass can extend, while the null check
     * and the release of target above stay final.
     */
    protected void unbind(T target) {
      target.lvEconomicCalendar = null;
      target.swipeRefresh = null;
      target.tvNoData = null;
    }
  }
}
