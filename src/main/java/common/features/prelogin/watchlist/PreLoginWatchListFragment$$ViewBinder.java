/*
 * Binds the watchlist fragment's views from a layout source to its fields and connects a click on
 * the group spinner text to openPopUp. bind finds each required view by id, casts it to the
 * field's type and assigns it, and returns an unbinder that holds the target and the spinner view.
 * The unbinder's unbind clears every bound field and the spinner's click listener. It can run only
 * once, because the target is dropped after the first call.
 */
package common.features.prelogin.watchlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import common.features.tableFixHeaders.TableFixHeaders;

public class PreLoginWatchListFragment$$ViewBinder<T extends PreLoginWatchListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView gets a description naming the field, which ButterKnife uses in the error it
    // raises when the id is missing from source; castView then checks that the view fits the
    // field's type.
    target.watchlist = (TableFixHeaders) finder.castView(finder.findRequiredView(source, R.id.watchlist, "field 'watchlist'"), R.id.watchlist, "field 'watchlist'");
    target.textViewFooterDisclaimer = (TextView) finder.castView(finder.findRequiredView(source, R.id.delayText, "field 'textViewFooterDisclaimer'"), R.id.delayText, "field 'textViewFooterDisclaimer'");
    view = finder.findRequiredView(source, R.id.tv_preLogin_spinner, "field 'watchListGroupSpinner' and method 'openPopUp'");
    target.watchListGroupSpinner = (TextView) finder.castView(view, R.id.tv_preLogin_spinner, "field 'watchListGroupSpinner'");
    // The spinner view is kept in the unbinder because unbind must remove this click listener, and
    // the fragment's field is nulled during that same step.
    unbinder.spinnerView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in a quick burst, so a
    // rapid double tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopUp();
      }
    });
    target.shadowLayout = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout'"), R.id.shadowLayout, "field 'shadowLayout'");
    target.downArrow = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_downFont, "field 'downArrow'"), R.id.tv_downFont, "field 'downArrow'");
    return unbinder;
  }

  /**
   * Because it is protected, a subclass binder can override this to return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PreLoginWatchListFragment> implements Unbinder {
    View spinnerView;
    private T target;
    protected InnerUnbinder(T target) {
         this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.watchlist = null;
      target.textViewFooterDisclaimer = null;
      // Clearing the listener stops the spinner view from keeping a reference to the fragment
      // through the anonymous listener.
      spinnerView.setOnClickListener(null);
      target.watchListGroupSpinner = null;
      target.shadowLayout = null;
      target.downArrow = null;
    }
  }
}
