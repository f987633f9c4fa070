/*
 * Binds the views of the pie-chart list header into a HeaderView holder and clears them again.
 * bind finds each required view by id in source, casts it to the field's type and returns an
 * unbinder that holds the target. No listeners are attached, so unbinding only nulls the nine
 * fields. Each bind allows one unbind, and a repeated call throws.
 */
package common.features.portfolio.accountsummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AccountSummaryFragment$HeaderView$$ViewBinder<T extends common.features.portfolio.accountsummary.AccountSummaryFragment.HeaderView>  implements ViewBinder<T> {
  /**
   * The four chart label rows use the ids first, Second, Third and fourth exactly as spelled, so
   * the layout's ids must match that mixed case.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rlTopRowView = finder.castView((View) finder.findRequiredView(source, R.id.rlTopRowView, "field 'rlTopRowView'"), R.id.rlTopRowView, "field 'rlTopRowView'");
    target.mPieChartPortfolio = finder.castView((View) finder.findRequiredView(source, R.id.pieChartPortfolio, "field 'mPieChartPortfolio'"), R.id.pieChartPortfolio, "field 'mPieChartPortfolio'");
    target.mTvPortfolioAsset = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioAsset, "field 'mTvPortfolioAsset'"), R.id.tvPortfolioAsset, "field 'mTvPortfolioAsset'");
    target.mTvPortfolioHeaderFirstLeftValue = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioHeaderFirstLeftValue, "field 'mTvPortfolioHeaderFirstLeftValue'"), R.id.tvPortfolioHeaderFirstLeftValue, "field 'mTvPortfolioHeaderFirstLeftValue'");
    target.mTvPortfolioHeaderSecondLeftValue = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioHeaderSecondLeftValue, "field 'mTvPortfolioHeaderSecondLeftValue'"), R.id.tvPortfolioHeaderSecondLeftValue, "field 'mTvPortfolioHeaderSecondLeftValue'");
    // These fields are declared as ViewStub, so the layout must still contain the uninflated stubs
    // when this bind runs.
    target.idVsFirstRowForChartEntryLabel = finder.castView((View) finder.findRequiredView(source, R.id.first, "field 'idVsFirstRowForChartEntryLabel'"), R.id.first, "field 'idVsFirstRowForChartEntryLabel'");
    target.idVsSecondRowForChartEntryLabel = finder.castView((View) finder.findRequiredView(source, R.id.Second, "field 'idVsSecondRowForChartEntryLabel'"), R.id.Second, "field 'idVsSecondRowForChartEntryLabel'");
    target.idVsThirdRowForChartEntryLabel = finder.castView((View) finder.findRequiredView(source, R.id.Third, "field 'idVsThirdRowForChartEntryLabel'"), R.id.Third, "field 'idVsThirdRowForChartEntryLabel'");
    target.idVsFourthRowForChartEntryLabel = finder.castView((View) finder.findRequiredView(source, R.id.fourth, "field 'idVsFourthRowForChartEntryLabel'"), R.id.fourth, "field 'idVsFourthRowForChartEntryLabel'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.accountsummary.AccountSummaryFragment.HeaderView> implements Unbinder {
    /**
     * Set to null once unbound; that null is what the repeated-call check tests.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the single-use rule holds for subclasses, which override unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only drops the holder's references; the views stay in the header layout that the list still
     * shows.
     */
    protected void unbind(T target) {
      target.rlTopRowView = null;
      target.mPieChartPortfolio = null;
      target.mTvPortfolioAsset = null;
      target.mTvPortfolioHeaderFirstLeftValue = null;
      target.mTvPortfolioHeaderSecondLeftValue = null;
      target.idVsFirstRowForChartEntryLabel = null;
      target.idVsSecondRowForChartEntryLabel = null;
      target.idVsThirdRowForChartEntryLabel = null;
      target.idVsFourthRowForChartEntryLabel = null;
    }
  }
}
