/*
 * Binds five required views of the transaction-history layout to the fragment's fields by resource
 * id, casting each one to its field type. The returned unbinder nulls the same five fields once,
 * so the fragment drops its view references after its views are gone. Subclasses can change what
 * gets cleared by overriding createUnbinder.
 */
package common.features.fxinvest.transaction;

import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class FXTransactionHistoryFragment$$ViewBinder<T extends FXTransactionHistoryFragment> implements ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView fails with an exception naming the field when the id is absent
   * from the source, so a layout missing any of these ids fails at bind time rather than with a
   * later null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.transactionHistoryList, "field 'tableFixHeaders'");
    target.tableFixHeaders = (TableFixHeaders) finder.castView(view, R.id.transactionHistoryList, "field 'tableFixHeaders'");
    view = finder.findRequiredView(source, R.id.viewStubError, "field 'errorLayout'");
    target.errorLayout = (ViewStub) finder.castView(view, R.id.viewStubError, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.spinnerTransactionHistoryType, "field 'spinner'");
    target.spinner = (Spinner) finder.castView(view, R.id.spinnerTransactionHistoryType, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends FXTransactionHistoryFragment> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    /**
     * Unbinding is one-shot: the target is nulled after clearing, so a second call throws instead
     * of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields and then call this.
     */
    protected void unbind(T target) {
      target.tableFixHeaders = null;
      target.errorLayout = null;
      target.progressBar = null;
      target.spinner = null;
      target.swipeRefreshLayout = null;
    }
  }

  /**
   * Hook that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
