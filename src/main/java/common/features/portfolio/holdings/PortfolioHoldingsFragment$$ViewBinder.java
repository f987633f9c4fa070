/*
 * Copies nine of the holdings fragment's views into its fields, finding each one by resource id in
 * source, and returns an unbinder that later sets the same nine fields back to null. bind must run
 * after the layout holding these ids exists. Each lookup is required, so a missing id or a view of
 * the wrong type throws, and the field name string is used only in that message. The returned
 * unbinder holds the target until unbind, which it allows once.
 */
package common.features.portfolio.holdings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioHoldingsFragment$$ViewBinder<T extends common.features.portfolio.holdings.PortfolioHoldingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, which is protected so a subclass can return its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every assignment follows the same two steps: findRequiredView fetches the view by id, then
    // castView casts it to the declared type of the field.
    target.idTfPortfolioHoldings = finder.castView((View) finder.findRequiredView(source, R.id.tfPortfolioHoldings, "field 'idTfPortfolioHoldings'"), R.id.tfPortfolioHoldings, "field 'idTfPortfolioHoldings'");
    target.svPortfolioAccountDetails = finder.castView((View) finder.findRequiredView(source, R.id.svPortfolioAccountDetails, "field 'svPortfolioAccountDetails'"), R.id.svPortfolioAccountDetails, "field 'svPortfolioAccountDetails'");
    target.idViewForError = finder.castView((View) finder.findRequiredView(source, R.id.viewStubForError, "field 'idViewForError'"), R.id.viewStubForError, "field 'idViewForError'");
    target.idTvPortfolioTotalHeader = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioTotalHeader, "field 'idTvPortfolioTotalHeader'"), R.id.tvPortfolioTotalHeader, "field 'idTvPortfolioTotalHeader'");
    target.idTvPortfolioTotalValue = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioTotalValue, "field 'idTvPortfolioTotalValue'"), R.id.tvPortfolioTotalValue, "field 'idTvPortfolioTotalValue'");
    target.idRlPortfolioBottom = finder.castView((View) finder.findRequiredView(source, R.id.rlPortfolioBottom, "field 'idRlPortfolioBottom'"), R.id.rlPortfolioBottom, "field 'idRlPortfolioBottom'");
    target.idRlPortfolioAccountDetailsScrollViewChild = finder.castView((View) finder.findRequiredView(source, R.id.rlPortfolioAccountDetailsScrollViewChild, "field 'idRlPortfolioAccountDetailsScrollViewChild'"), R.id.rlPortfolioAccountDetailsScrollViewChild, "field 'idRlPortfolioAccountDetailsScrollViewChild'");
    target.tvCashLedgerBalance = finder.castView((View) finder.findRequiredView(source, R.id.tvCashLedgerBalance, "field 'tvCashLedgerBalance'"), R.id.tvCashLedgerBalance, "field 'tvCashLedgerBalance'");
    target.lnCashLedgerBalance = finder.castView((View) finder.findRequiredView(source, R.id.lnCashLedgerBalance, "field 'lnCashLedgerBalance'"), R.id.lnCashLedgerBalance, "field 'lnCashLedgerBalance'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until {@link #unbind()} clears its views.
   */
  protected static class InnerUnbinder<T extends common.features.portfolio.holdings.PortfolioHoldingsFragment> implements Unbinder {
    /**
     * A null target here means the bindings were already released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind clears the views and nulls target, so a second call on the same unbinder
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the fragment keeps no reference to these views.
     */
    protected void unbind(T target) {
      target.idTfPortfolioHoldings = null;
      target.svPortfolioAccountDetails = null;
      target.idViewForError = null;
      target.idTvPortfolioTotalHeader = null;
      target.idTvPortfolioTotalValue = null;
      target.idRlPortfolioBottom = null;
      target.idRlPortfolioAccountDetailsScrollViewChild = null;
      target.tvCashLedgerBalance = null;
      target.lnCashLedgerBalance = null;
    }
  }
}
