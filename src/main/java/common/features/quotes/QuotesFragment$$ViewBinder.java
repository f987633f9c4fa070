/*
 * Connects a QuotesFragment to its layout through ButterKnife. bind looks up seven required views
 * by id, casts each into the matching fragment field, and gives four of the buttons debounced
 * click listeners that call the fragment's handler methods. The InnerUnbinder it returns keeps
 * those four clicked views, so unbind can detach their listeners and then null every bound field.
 * The unbinder works once; a second unbind call throws.
 */
package common.features.quotes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class QuotesFragment$$ViewBinder<T extends QuotesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. ButterKnife's Finder throws when the id is absent from source and
    // puts the quoted description in the message, so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.btnAddToWatchlist, "field 'bAddToWatchlist' and method 'addToWatchListListener'");
    target.bAddToWatchlist = finder.castView(view, R.id.btnAddToWatchlist, "field 'bAddToWatchlist'");
    // The view is kept on the unbinder because unbind nulls the fragment field but still has to
    // remove the listener from this view.
    unbinder.addToWatchlistView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // the fragment handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToWatchListListener();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSetAlert, "field 'bSetAlert' and method 'setAlertListener'");
    target.bSetAlert = finder.castView(view, R.id.btnSetAlert, "field 'bSetAlert'");
    unbinder.setAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAlertListener();
      }
    });
    view = finder.findRequiredView(source, R.id.btnTrade, "field 'bTrade' and method 'tradeClickListener'");
    target.bTrade = finder.castView(view, R.id.btnTrade, "field 'bTrade'");
    unbinder.tradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradeClickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.btnBuyNow, "field 'bBuyNow' and method 'buyNowListenerUT'");
    target.bBuyNow = finder.castView(view, R.id.btnBuyNow, "field 'bBuyNow'");
    unbinder.buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNowListenerUT();
      }
    });
    // bSubmit gets no click listener here, so unbind only nulls its field.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'bSubmit'");
    target.bSubmit = finder.castView(view, R.id.btnSubmit, "field 'bSubmit'");
    return unbinder;
  }

  /**
   * This factory can be overridden, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuotesFragment> implements Unbinder {
    private T target;

    View addToWatchlistView;

    View setAlertView;

    View tradeView;

    View buyNowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag. It is cleared after the first unbind, so a
      // second call throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the fragment fields, because those
     * fields are set to null in the same pass.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.tabLayout = null;
      addToWatchlistView.setOnClickListener(null);
      target.bAddToWatchlist = null;
      setAlertView.setOnClickListener(null);
      target.bSetAlert = null;
      tradeView.setOnClickListener(null);
      target.bTrade = null;
      buyNowView.setOnClickListener(null);
      target.bBuyNow = null;
      target.bSubmit = null;
    }
  }
}
