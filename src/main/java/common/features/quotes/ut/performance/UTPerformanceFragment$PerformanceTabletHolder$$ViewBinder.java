/*
 * Binds the tablet layout's root percent layout and its two nested scroll views into a
 * PerformanceTabletHolder, and returns an unbinder that nulls all three. A missing or wrongly
 * typed view makes bind throw with the field name. Calling unbind twice throws.
 */
package common.features.quotes.ut.performance;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTPerformanceFragment$PerformanceTabletHolder$$ViewBinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment.PerformanceTabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // On tablets, the fragment searches this root for return layouts that are already inflated.
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'percentRootRelativeLayout'");
    target.percentRootRelativeLayout = finder.castView(view, R.id.rootLayout, "field 'percentRootRelativeLayout'");
    // The fragment scrolls both scroll views to the top after their first layout, each through its
    // own view tree observer.
    view = finder.findRequiredView(source, R.id.first_nested_scroll_layout, "field 'nestedScrollViewFirst'");
    target.nestedScrollViewFirst = finder.castView(view, R.id.first_nested_scroll_layout, "field 'nestedScrollViewFirst'");
    view = finder.findRequiredView(source, R.id.second_nested_scroll_layout, "field 'nestedScrollViewSecond'");
    target.nestedScrollViewSecond = finder.castView(view, R.id.second_nested_scroll_layout, "field 'nestedScrollViewSecond'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment.PerformanceTabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is cleared below, which is what makes a second call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.percentRootRelativeLayout = null;
      target.nestedScrollViewFirst = null;
      target.nestedScrollViewSecond = null;
    }
  }
}
