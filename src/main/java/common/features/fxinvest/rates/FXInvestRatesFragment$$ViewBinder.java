/*
 * Looks up each view the FX rates fragment needs in the given source by resource ID, casts it to
 * the field's type and stores it on the fragment. It also routes clicks on the edit label to the
 * fragment's moveToEditScreen. bind returns an unbinder that holds the fragment and the clickable
 * view. Calling unbind once sets every bound field back to null and removes the click listener; a
 * second call throws.
 */
package common.features.fxinvest.rates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class FXInvestRatesFragment$$ViewBinder<T extends FXInvestRatesFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable edit view can be stored in it later; unbind
    // needs that view to remove its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming the quoted field when the ID is missing from
    // the source. castView reports a wrong view type with the same field name.
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pBar, "field 'progressBar'"), R.id.pBar, "field 'progressBar'");
    target.watchlist = (TableFixHeaders) finder.castView((View) finder.findRequiredView(source, R.id.watchlist, "field 'watchlist'"), R.id.watchlist, "field 'watchlist'");
    target.tvSpinnerIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.Group_spinner_toolbar_font, "field 'tvSpinnerIcon'"), R.id.Group_spinner_toolbar_font, "field 'tvSpinnerIcon'");
    target.tvSpinnerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.spinner_title, "field 'tvSpinnerTitle'"), R.id.spinner_title, "field 'tvSpinnerTitle'");
    target.spinnerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.spinnerLayout, "field 'spinnerLayout'"), R.id.spinnerLayout, "field 'spinnerLayout'");
    target.shadowLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'"), R.id.shadowLayout, "field 'shadowLayout'");
    target.parentWatchlistView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.topView, "field 'parentWatchlistView'"), R.id.topView, "field 'parentWatchlistView'");
    target.tvErrorMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errorMessage, "field 'tvErrorMessage'"), R.id.errorMessage, "field 'tvErrorMessage'");
    target.tvErrorTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errorTitle, "field 'tvErrorTitle'"), R.id.errorTitle, "field 'tvErrorTitle'");
    target.errorView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.errorView, "field 'errorView'"), R.id.errorView, "field 'errorView'");
    target.tvDisclaimer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.disclaimerText, "field 'tvDisclaimer'"), R.id.disclaimerText, "field 'tvDisclaimer'");
    View view;
    // This one view is kept in a local because it fills a field, gets a click listener and must be
    // remembered by the unbinder.
    view = (View) finder.findRequiredView(source, R.id.tv_editfxinvest, "field 'editFxInvest' and method 'moveToEditScreen'");
    target.editFxInvest = (TextView) finder.castView(view, R.id.tv_editfxinvest, "field 'editFxInvest'");
    unbinder.editFxInvestView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap calls moveToEditScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moveToEditScreen();
      }
    });
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FXInvestRatesFragment> implements Unbinder {
    private T target;

    View editFxInvestView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after unbinding makes this one-shot: the null check turns any second
     * call into an IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.watchlist = null;
      target.tvSpinnerIcon = null;
      target.tvSpinnerTitle = null;
      target.spinnerLayout = null;
      target.shadowLayout = null;
      target.parentWatchlistView = null;
      target.tvErrorMessage = null;
      target.tvErrorTitle = null;
      target.errorView = null;
      target.tvDisclaimer = null;
      // The stored view is used because target.editFxInvest is set to null on the next line.
      editFxInvestView.setOnClickListener(null);
      target.editFxInvest = null;
      target.swipeRefreshLayout = null;
    }
  }
}
