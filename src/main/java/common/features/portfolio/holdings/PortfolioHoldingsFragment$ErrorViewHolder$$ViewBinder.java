/*
 * Fills the three text views of the error holder from the inflated error layout by resource id,
 * and returns an unbinder that nulls the same three fields. Each lookup is required, so a missing
 * id or wrong view type throws with the field name in the message. unbind works once; a second
 * call throws because the stored target has already been set to null.
 */
package common.features.portfolio.holdings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioHoldingsFragment$ErrorViewHolder$$ViewBinder<T extends common.features.portfolio.holdings.PortfolioHoldingsFragment.ErrorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is the protected hook a subclass can override to clear more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.idTvErrorFont = finder.castView((View) finder.findRequiredView(source, R.id.tvErrorFont, "field 'idTvErrorFont'"), R.id.tvErrorFont, "field 'idTvErrorFont'");
    target.idTvErrorMessageHeader = finder.castView((View) finder.findRequiredView(source, R.id.tv_errorMessageHeader, "field 'idTvErrorMessageHeader'"), R.id.tv_errorMessageHeader, "field 'idTvErrorMessageHeader'");
    target.idTvErrorMessageDescription = finder.castView((View) finder.findRequiredView(source, R.id.tvErrorMessageDescription, "field 'idTvErrorMessageDescription'"), R.id.tvErrorMessageDescription, "field 'idTvErrorMessageDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until {@link #unbind()} clears its views.
   */
  protected static class InnerUnbinder<T extends common.features.portfolio.holdings.PortfolioHoldingsFragment.ErrorViewHolder> implements Unbinder {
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
     * Mirrors bind field for field, so the holder keeps no view reference once released.
     */
    protected void unbind(T target) {
      target.idTvErrorFont = null;
      target.idTvErrorMessageHeader = null;
      target.idTvErrorMessageDescription = null;
    }
  }
}
