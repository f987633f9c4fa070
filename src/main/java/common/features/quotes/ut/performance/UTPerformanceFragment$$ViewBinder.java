/*
 * Fills the fragment's progress bar and its two view stubs by resource ID from the given source,
 * and returns an unbinder that clears the same three fields. bind throws an exception naming the
 * field if a view is missing or has the wrong type. The returned unbinder may be used only once.
 */
package common.features.quotes.ut.performance;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTPerformanceFragment$$ViewBinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // If a lookup throws, bind stops partway: the fields already set stay in place and no unbinder
    // is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.vs_PerformanceReturns, "field 'stubPerformanceReturns'");
    target.stubPerformanceReturns = finder.castView(view, R.id.vs_PerformanceReturns, "field 'stubPerformanceReturns'");
    view = finder.findRequiredView(source, R.id.vs_AnnualReturns, "field 'stubAnnualReturns'");
    target.stubAnnualReturns = finder.castView(view, R.id.vs_AnnualReturns, "field 'stubAnnualReturns'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.ut.performance.UTPerformanceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.stubPerformanceReturns = null;
      target.stubAnnualReturns = null;
    }
  }
}
