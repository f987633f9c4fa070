/*
 * Binds the fragment's layout views into its fields and later clears them. bind looks up each
 * required view by resource id, casts it to the field's type and assigns it, then returns an
 * unbinder that holds the fragment. Calling unbind on that object sets the same seventeen fields
 * back to null, and it may be called only once.
 */
package common.features.regularsavingsplan.sbp.uttransactionhistory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

import ui.NestedListView;

/**
 * Generic over T so that a subclass of the fragment can reuse these bindings; T must be the
 * fragment or a subclass, since the fields are assigned directly.
 */
public class SBPTransactionHistoryFragment$$ViewBinder<T extends SBPTransactionHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, the lookup throws
    // and the unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type; the quoted field text names the field in either error. Each
    // following line repeats this pattern for one field.
    target.tfMonthAllocation = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.tfMonthAllocation, "field 'tfMonthAllocation'"), R.id.tfMonthAllocation, "field 'tfMonthAllocation'");
    target.tfHolding = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.tfHolding, "field 'tfHolding'"), R.id.tfHolding, "field 'tfHolding'");
    target.lvCashLedger = (NestedListView) finder.castView((View) finder.findRequiredView(source, R.id.lvCashLedger, "field 'lvCashLedger'"), R.id.lvCashLedger, "field 'lvCashLedger'");
    target.lnContainerTotal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnContainerTotal, "field 'lnContainerTotal'"), R.id.lnContainerTotal, "field 'lnContainerTotal'");
    target.tvTitleMonth = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleMonth, "field 'tvTitleMonth'"), R.id.tvTitleMonth, "field 'tvTitleMonth'");
    target.tvTitleMonthAllocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleMonthAllocation, "field 'tvTitleMonthAllocation'"), R.id.tvTitleMonthAllocation, "field 'tvTitleMonthAllocation'");
    target.tvTitleCash = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleCash, "field 'tvTitleCash'"), R.id.tvTitleCash, "field 'tvTitleCash'");
    target.tvTitleHolding = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleHolding, "field 'tvTitleHolding'"), R.id.tvTitleHolding, "field 'tvTitleHolding'");
    target.spMonthSelector = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spMonthSelector, "field 'spMonthSelector'"), R.id.spMonthSelector, "field 'spMonthSelector'");
    target.tvAllocationEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAllocationEmpty, "field 'tvAllocationEmpty'"), R.id.tvAllocationEmpty, "field 'tvAllocationEmpty'");
    target.tvLedgerEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLedgerEmpty, "field 'tvLedgerEmpty'"), R.id.tvLedgerEmpty, "field 'tvLedgerEmpty'");
    target.lnContainerLedger = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnContainerLedger, "field 'lnContainerLedger'"), R.id.lnContainerLedger, "field 'lnContainerLedger'");
    target.tvHoldingEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHoldingEmpty, "field 'tvHoldingEmpty'"), R.id.tvHoldingEmpty, "field 'tvHoldingEmpty'");
    target.tvBottomTotalAllocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBottomTotalAllocation, "field 'tvBottomTotalAllocation'"), R.id.tvBottomTotalAllocation, "field 'tvBottomTotalAllocation'");
    target.lnMonthSelector = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnMonthSelector, "field 'lnMonthSelector'"), R.id.lnMonthSelector, "field 'lnMonthSelector'");
    target.shadowLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'"), R.id.shadowLayout, "field 'shadowLayout'");
    // The resource id is trans_progressBar while the field is transProgressBar; the two names need
    // not match.
    target.transProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.trans_progressBar, "field 'transProgressBar'"), R.id.trans_progressBar, "field 'transProgressBar'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply an unbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the fragment only until unbind runs.
   */
  protected static class InnerUnbinder<T extends SBPTransactionHistoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // fails instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same set of fields that bind assigned, releasing the fragment's view references;
     * an overriding version can clear more.
     */
    protected void unbind(T target) {
      target.tfMonthAllocation = null;
      target.tfHolding = null;
      target.lvCashLedger = null;
      target.lnContainerTotal = null;
      target.tvTitleMonth = null;
      target.tvTitleMonthAllocation = null;
      target.tvTitleCash = null;
      target.tvTitleHolding = null;
      target.spMonthSelector = null;
      target.tvAllocationEmpty = null;
      target.tvLedgerEmpty = null;
      target.lnContainerLedger = null;
      target.tvHoldingEmpty = null;
      target.tvBottomTotalAllocation = null;
      target.lnMonthSelector = null;
      target.shadowLayout = null;
      target.transProgressBar = null;
    }
  }
}
