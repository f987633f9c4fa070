/*
 * Binds the peer comparison table into a RowViewHolderForPeerComparison. bind looks up
 * R.id.peerComparisonList as a required view, casts it and stores it in the holder's field. It
 * returns an InnerUnbinder that keeps the target until unbind clears both the field and its own
 * reference.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class BasicStockInfoModel$RowViewHolderForPeerComparison$$ViewBinder<T extends BasicStockInfoModel.RowViewHolderForPeerComparison> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception when the layout has no view with this id, so the
    // field is never left null after a successful bind.
    target.tableFixHeaderpeerComparison = finder.castView((View) finder.findRequiredView(source, R.id.peerComparisonList, "field 'tableFixHeaderpeerComparison'"), R.id.peerComparisonList, "field 'tableFixHeaderpeerComparison'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BasicStockInfoModel.RowViewHolderForPeerComparison> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind call finds the target already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tableFixHeaderpeerComparison = null;
    }
  }
}
