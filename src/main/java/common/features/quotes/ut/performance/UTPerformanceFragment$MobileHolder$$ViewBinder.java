/*
 * Binds the phone layout's single scroll view into a MobileHolder and returns an unbinder that
 * nulls it. The lookup throws if the ID is missing or the view is not a NestedScrollView. A second
 * unbind call throws because the target is cleared after the first.
 */
package common.features.quotes.ut.performance;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTPerformanceFragment$MobileHolder$$ViewBinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment.MobileHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The fragment reads this field to find already inflated layouts and to scroll to the top.
    view = finder.findRequiredView(source, R.id.scrollviewPerformance, "field 'topView'");
    target.topView = finder.castView(view, R.id.scrollviewPerformance, "field 'topView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment.MobileHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.topView = null;
    }
  }
}
