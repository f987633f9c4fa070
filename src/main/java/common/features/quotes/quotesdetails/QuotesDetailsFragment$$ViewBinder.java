/*
 * Binds the seven view fields of QuotesDetailsFragment to views found by resource id in a source,
 * and returns an unbinder that sets them back to null. bind looks up each id through the Finder,
 * casts the view to the field's type and stores it on the target. The returned InnerUnbinder keeps
 * the target until its single unbind call.
 */
package common.features.quotes.quotesdetails;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesDetailsFragment$$ViewBinder<T extends QuotesDetailsFragment>
    implements ViewBinder<T> {
  /**
   * Lookups run in field order, and a missing or mistyped view throws from the Finder. Fields
   * assigned before that point stay set, so the target can be left partly bound.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.quoteDetailsPlaceHolder, "field 'quoteDetailsPlaceHolder'");
    target.quoteDetailsPlaceHolder = finder.castView(view, R.id.quoteDetailsPlaceHolder, "field 'quoteDetailsPlaceHolder'");
    view = finder.findRequiredView(source, R.id.sr_QuoteDetails_Refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.sr_QuoteDetails_Refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.viewStubST, "field 'viewStubST'");
    target.viewStubST = finder.castView(view, R.id.viewStubST, "field 'viewStubST'");
    view = finder.findRequiredView(source, R.id.viewStubCFD, "field 'viewStubCFD'");
    target.viewStubCFD = finder.castView(view, R.id.viewStubCFD, "field 'viewStubCFD'");
    view = finder.findRequiredView(source, R.id.viewStubFT, "field 'viewStubFT'");
    target.viewStubFT = finder.castView(view, R.id.viewStubFT, "field 'viewStubFT'");
    view = finder.findRequiredView(source, R.id.flForChart, "field 'chartFragment'");
    target.chartFragment = finder.castView(view, R.id.flForChart, "field 'chartFragment'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return an unbinder that clears extra fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QuotesDetailsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and drops the target reference. A second call
     * finds target null and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields bind assigned, so the fragment no longer references those
     * views.
     */
    protected void unbind(T target) {
      target.progressBar = null;
      target.quoteDetailsPlaceHolder = null;
      target.swipeRefreshLayout = null;
      target.viewStubST = null;
      target.viewStubCFD = null;
      target.viewStubFT = null;
      target.chartFragment = null;
    }
  }
}
