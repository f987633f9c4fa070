/*
 * Binds the account summary fragment's layout views into its fields and attaches two listeners,
 * then undoes both through the returned unbinder. bind looks up each required view by id in source
 * through the Finder and casts it into the matching field. For the holdings list and the
 * disclaimer text it also attaches listeners that forward to the fragment's onItemClick and
 * onClick. The InnerUnbinder keeps those two views so unbind can detach their listeners before
 * nulling every field. Each bind allows one unbind; a second call finds the target cleared and
 * throws.
 */
package common.features.portfolio.accountsummary;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AccountSummaryFragment$$ViewBinder<T extends common.features.portfolio.accountsummary.AccountSummaryFragment>  implements ViewBinder<T> {
  /**
   * Every lookup here uses findRequiredView, so each id must exist in the inflated layout; the
   * message string names the field that the failure report points to.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the two views that get listeners can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvPortfolioTotalHeader = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioTotalHeader, "field 'mTvPortfolioTotalHeader'"), R.id.tvPortfolioTotalHeader, "field 'mTvPortfolioTotalHeader'");
    target.mTvPortfolioTotalValue = finder.castView((View) finder.findRequiredView(source, R.id.tvPortfolioTotalValue, "field 'mTvPortfolioTotalValue'"), R.id.tvPortfolioTotalValue, "field 'mTvPortfolioTotalValue'");
    target.mRlPortfolioBottom = finder.castView((View) finder.findRequiredView(source, R.id.rlPortfolioBottom, "field 'mRlPortfolioBottom'"), R.id.rlPortfolioBottom, "field 'mRlPortfolioBottom'");
    // The list is fetched once into view because the same view both fills the field and receives
    // the item listener.
    view = (View) finder.findRequiredView(source, R.id.lvPortfolioHoldingsOrPositions, "field 'mLvPortfolioHoldingsOrPositions' and method 'onItemClick'");
    target.mLvPortfolioHoldingsOrPositions = finder.castView(view, R.id.lvPortfolioHoldingsOrPositions, "field 'mLvPortfolioHoldingsOrPositions'");
    // Kept on the unbinder so unbind can clear the item listener without going through the
    // fragment's field.
    unbinder.itemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Passes the adapter arguments on unchanged: parent, clicked row view, position including
        // any list header, and row id.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mRlPortfolioHoldingsOrPositionsMainLayout = finder.castView((View) finder.findRequiredView(source, R.id.rlPortfolioHoldingsOrPositionsMainLayout, "field 'mRlPortfolioHoldingsOrPositionsMainLayout'"), R.id.rlPortfolioHoldingsOrPositionsMainLayout, "field 'mRlPortfolioHoldingsOrPositionsMainLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvPortfolioDisclaimer, "field 'idTvPortfolioDisclaimer' and method 'onClick'");
    target.idTvPortfolioDisclaimer = finder.castView(view, R.id.tvPortfolioDisclaimer, "field 'idTvPortfolioDisclaimer'");
    unbinder.clickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llCFDNoAccess = finder.castView((View) finder.findRequiredView(source, R.id.llCFDNoAccess, "field 'llCFDNoAccess'"), R.id.llCFDNoAccess, "field 'llCFDNoAccess'");
    // divider is declared as a plain View, so it is assigned directly without castView.
    target.divider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.idTvCFDNoAccessProductFont = finder.castView((View) finder.findRequiredView(source, R.id.tvCFDNoAccessProductFont, "field 'idTvCFDNoAccessProductFont'"), R.id.tvCFDNoAccessProductFont, "field 'idTvCFDNoAccessProductFont'");
    target.idTvCFDNoAccessMsg = finder.castView((View) finder.findRequiredView(source, R.id.tvCFDNoAccessMsg, "field 'idTvCFDNoAccessMsg'"), R.id.tvCFDNoAccessMsg, "field 'idTvCFDNoAccessMsg'");
    target.rlDiscoverView = finder.castView((View) finder.findRequiredView(source, R.id.rlDiscoverBottom, "field 'rlDiscoverView'"), R.id.rlDiscoverBottom, "field 'rlDiscoverView'");
    target.btnDiscoverClose = finder.castView((View) finder.findRequiredView(source, R.id.btnDiscoverClose, "field 'btnDiscoverClose'"), R.id.btnDiscoverClose, "field 'btnDiscoverClose'");
    target.pullupBar = finder.castView((View) finder.findRequiredView(source, R.id.pullupBar, "field 'pullupBar'"), R.id.pullupBar, "field 'pullupBar'");
    target.mDiscoverInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_discover_info, "field 'mDiscoverInfo'"), R.id.tv_discover_info, "field 'mDiscoverInfo'");
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.accountsummary.AccountSummaryFragment> implements Unbinder {
    /**
     * Nulled by unbind(); a null value here marks bindings that are already cleared.
     */
    private T target;

    View itemClickView;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final so the once-only check cannot be skipped; subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views, so this works regardless of the order in
     * which the fields are nulled; afterwards the fragment holds no view from this bind.
     */
    protected void unbind(T target) {
      target.mTvPortfolioTotalHeader = null;
      target.mTvPortfolioTotalValue = null;
      target.mRlPortfolioBottom = null;
      ((AdapterView<?>) itemClickView).setOnItemClickListener(null);
      target.mLvPortfolioHoldingsOrPositions = null;
      target.mRlPortfolioHoldingsOrPositionsMainLayout = null;
      clickView.setOnClickListener(null);
      target.idTvPortfolioDisclaimer = null;
      target.llCFDNoAccess = null;
      target.divider = null;
      target.idTvCFDNoAccessProductFont = null;
      target.idTvCFDNoAccessMsg = null;
      target.rlDiscoverView = null;
      target.btnDiscoverClose = null;
      target.pullupBar = null;
      target.mDiscoverInfo = null;
    }
  }
}
