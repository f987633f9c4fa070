/*
 * Fills the tablet holder's last-updated text, its layout and the disclaimer text by resource id,
 * and returns an unbinder that sets these three fields back to null. Each lookup is required, so
 * binding throws with the field name when an id is missing or its view has another type. unbind
 * runs once; after it the stored target is null and a repeat call throws.
 */
package common.features.portfolio.holdings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioHoldingsFragment$TabletHolder$$ViewBinder<T extends common.features.portfolio.holdings.PortfolioHoldingsFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass can supply an unbinder that clears further fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvPortfolioDetailLastUpdated = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'"), R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'");
    target.lastUpdatedLayout = finder.castView((View) finder.findRequiredView(source, R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'"), R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'");
    target.tvPortDisclaimer = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'"), R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until {@link #unbind()} clears its views.
   */
  protected static class InnerUnbinder<T extends common.features.portfolio.holdings.PortfolioHoldingsFragment.TabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the same three views that bind assigned.
     */
    protected void unbind(T target) {
      target.tvPortfolioDetailLastUpdated = null;
      target.lastUpdatedLayout = null;
      target.tvPortDisclaimer = null;
    }
  }
}
