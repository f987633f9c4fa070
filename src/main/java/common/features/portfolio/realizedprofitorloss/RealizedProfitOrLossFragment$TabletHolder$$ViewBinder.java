/*
 * Fills a TabletHolder with three views found in the given view: the last-updated label, the
 * layout containing it and the disclaimer link. It also supplies an unbinder that clears them
 * later. Each view is looked up by id and cast to the holder's declared type. unbind may run once;
 * it nulls all three fields and then drops its target.
 */
package common.features.portfolio.realizedprofitorloss;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class RealizedProfitOrLossFragment$TabletHolder$$ViewBinder<T extends common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment.TabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'");
    target.tvPortfolioDetailLastUpdated = (TextView) finder.castView(view, R.id.tvPortfolioDetailLastUpdated, "field 'tvPortfolioDetailLastUpdated'");
    view = finder.findRequiredView(source, R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'");
    target.lastUpdatedLayout = (ConstraintLayout) finder.castView(view, R.id.lastUpdatedLayout, "field 'lastUpdatedLayout'");
    // The disclaimer field's name differs from its resource id; the quoted name is what shows in a
    // failure message.
    view = finder.findRequiredView(source, R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'");
    target.tvPortDisclaimer = (TextView) finder.castView(view, R.id.tvPortfolioDisclaimer, "field 'tvPortDisclaimer'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment.TabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the target was already released.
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
