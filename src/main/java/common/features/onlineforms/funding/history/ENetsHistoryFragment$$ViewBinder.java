/*
 * Binds ENetsHistoryFragment's four view fields. bind looks each view up by resource ID in the
 * source, casts it to the field's type, stores it on the target, and then returns an unbinder.
 * That unbinder sets the same fields back to null and can be used only once.
 */
package common.features.onlineforms.funding.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

import ui.RefreshLayout;

public class ENetsHistoryFragment$$ViewBinder<T extends ENetsHistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView reports a missing ID as an error, naming the field given in the quoted
    // description.
    target.tableFixHeaders = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.historyList, "field 'tableFixHeaders'"), R.id.historyList, "field 'tableFixHeaders'");
    target.textViewError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_error, "field 'textViewError'"), R.id.txt_error, "field 'textViewError'");
    target.swipeRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies the view unbinding process by providing an simple override method.
   */
  protected static class InnerUnbinder<T extends ENetsHistoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference is cleared after unbinding, so a second unbind call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable step that clears the fields; unbind() calls it with the stored target.
     */
    protected void unbind(T target) {
      target.tableFixHeaders = null;
      target.textViewError = null;
      target.swipeRefreshLayout = null;
      target.progressBar = null;
    }
  }
}
