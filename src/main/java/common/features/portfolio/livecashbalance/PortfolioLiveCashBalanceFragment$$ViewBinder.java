/*
 * Binds the fragment's WebView and progress bar to their layout ids and returns an unbinder that
 * clears them again. Each view is looked up as required, so a layout missing either id fails at
 * bind time rather than later. The unbinder nulls both fields and may run only once.
 */
package common.features.portfolio.livecashbalance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioLiveCashBalanceFragment$$ViewBinder<T extends PortfolioLiveCashBalanceFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webViewContentLCB, "field 'webViewContentLCB'");
    target.webViewContentLCB = finder.castView(view, R.id.webViewContentLCB, "field 'webViewContentLCB'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioLiveCashBalanceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so callers must unbind exactly once
      // for each bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webViewContentLCB = null;
      target.progressBar = null;
    }
  }
}
