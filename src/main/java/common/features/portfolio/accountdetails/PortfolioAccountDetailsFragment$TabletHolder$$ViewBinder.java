/*
 * Binds the last-updated text, its container and the disclaimer text of
 * PortfolioAccountDetailsFragment.TabletHolder, and returns an Unbinder that sets the three fields
 * back to null once.
 */
package common.features.portfolio.accountdetails;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioAccountDetailsFragment$TabletHolder$$ViewBinder<T extends PortfolioAccountDetailsFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The fragment builds a TabletHolder only on tablets, so these ids are required in the tablet
    // layout. bind throws, naming the field, when one is missing.
    view = finder.findRequiredView(source, R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'");
    target.tvPortfolioDetailLastUpdated = (TextView) finder.castView(view, R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'");
    view = finder.findRequiredView(source, R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'");
    target.lastUpdatedLayout = (ConstraintLayout) finder.castView(view, R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'");
    view = finder.findRequiredView(source, R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'");
    target.tvPortDisclaimer = (TextView) finder.castView(view, R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioAccountDetailsFragment.TabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvPortfolioDetailLastUpdated = null;
      target.lastUpdatedLayout = null;
      target.tvPortDisclaimer = null;
    }
  }
}
