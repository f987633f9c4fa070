/*
 * Binds the tablet-only views (the last-updated row, its text and the disclaimer text) into a
 * TabletHolder and returns an unbinder that nulls them again. It attaches no listeners, so the
 * unbinder keeps only the target.
 */
package common.features.portfolio.cfdaccountdetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioCFDAccountDetailFragment$TabletHolder$$ViewBinder<T extends PortfolioCFDAccountDetailFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No views are kept here, because none of these bindings register a listener that would later
    // need clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvPortfolioDetailLastUpdated = finder.castView(finder.findRequiredView(source, R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'"), R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'");
    target.lastUpdatedLayout = finder.castView(finder.findRequiredView(source, R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'"), R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'");
    target.tvPortDisclaimer = finder.castView(finder.findRequiredView(source, R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'"), R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PortfolioCFDAccountDetailFragment.TabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails on a repeat call, since the target reference is dropped after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only nulls the holder's fields; the views themselves stay in the fragment's layout.
     */
    protected void unbind(T target) {
      target.tvPortfolioDetailLastUpdated = null;
      target.lastUpdatedLayout = null;
      target.tvPortDisclaimer = null;
    }
  }
}
