/*
 * Wires the list fragment's fields to its layout. bind looks up each required view by id, casts it
 * into the matching field, and adds a click listener on the disclaimer view that calls
 * onClickDisclaimer. It returns an InnerUnbinder that holds the target and that view. Calling
 * unbind nulls each field and removes the listener. A second unbind throws, so each view hierarchy
 * must be bound and unbound exactly once.
 */
package common.features.profit_and_loss.list_pnl;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class ListPNLFragment$$ViewBinder<T extends ListPNLFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must contain
    // every id bound here. The string argument only names the field in that error message.
    target.tableFixHeaders = (TableFixHeaders) finder.castView(finder.findRequiredView(source, R.id.transactionHistoryList, "field 'tableFixHeaders'"), R.id.transactionHistoryList, "field 'tableFixHeaders'");
    target.progressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.viewStubError = (ViewStub) finder.castView(finder.findRequiredView(source, R.id.viewStubError, "field 'viewStubError'"), R.id.viewStubError, "field 'viewStubError'");
    target.layoutTotalSGD = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_total_sgd, "field 'layoutTotalSGD'"), R.id.ll_total_sgd, "field 'layoutTotalSGD'");
    target.tvTotalSgdBase = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_sgd_base, "field 'tvTotalSgdBase'"), R.id.tv_total_sgd_base, "field 'tvTotalSgdBase'");
    target.tvTotalSGDText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_text, "field 'tvTotalSGDText'"), R.id.tv_total_text, "field 'tvTotalSGDText'");
    // One lookup serves both the rlBottom field and the click target, so the view is found once
    // and reused for both.
    view = finder.findRequiredView(source, R.id.tv_pnl_detail_disclaimer, "field 'rlBottom' and method 'onClickDisclaimer'");
    target.rlBottom = (TextView) finder.castView(view, R.id.tv_pnl_detail_disclaimer, "field 'rlBottom'");
    // Kept on the unbinder so unbind can still remove the listener after rlBottom has been nulled.
    unbinder.disclaimerView = view;
    // Debounced, so quick repeated taps on the disclaimer do not each run the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDisclaimer();
      }
    });
    return unbinder;
  }

  /**
   * Factory hook that lets a subclass binder return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ListPNLFragment> implements Unbinder {
    private T target;

    View disclaimerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled at the end of the first unbind, so any later call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tableFixHeaders = null;
      target.progressBar = null;
      target.swipeRefreshLayout = null;
      target.viewStubError = null;
      target.layoutTotalSGD = null;
      target.tvTotalSgdBase = null;
      target.tvTotalSGDText = null;
      disclaimerView.setOnClickListener(null);
      target.rlBottom = null;
    }
  }
}
