/*
 * Binds four views from the fragment's layout into its fields by resource ID and returns an
 * unbinder that sets those fields back to null. The unbinder may be used only once.
 */
package common.features.orderstatus;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class OrderHistoryFragment$$ViewBinder<T extends OrderHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target before any lookup runs, so it can later clear whichever fields
    // this method set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the ID is absent from source and puts the field description into
    // its error. castView then casts the view to the field's type and reports a type mismatch with
    // the same description. The other three fields follow the same pattern.
    target.tableFixHeaders = (TableFixHeaders) finder.castView(
        (View) finder.findRequiredView(source, R.id.lvHorizontalOrderList, "field 'tableFixHeaders'"), R.id.lvHorizontalOrderList, "field 'tableFixHeaders'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.swipeRefresh_orderhistory_Screen, "field 'swipeRefreshLayout'"), R.id.swipeRefresh_orderhistory_Screen, "field 'swipeRefreshLayout'");
    target.dateHistorySpinner = (AppCompatSpinner) finder.castView(
        (View) finder.findRequiredView(source, R.id.spinner_OrderHistoryBasedOn, "field 'dateHistorySpinner'"), R.id.spinner_OrderHistoryBasedOn, "field 'dateHistorySpinner'");
    target.emptyContainer = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.container_emptyview, "field 'emptyContainer'"), R.id.container_emptyview, "field 'emptyContainer'");
    return unbinder;
  }

  /**
   * Kept protected and separate so a binder for a subclass can return an unbinder that also clears
   * that subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderHistoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tableFixHeaders = null;
      target.swipeRefreshLayout = null;
      target.dateHistorySpinner = null;
      target.emptyContainer = null;
    }
  }
}
