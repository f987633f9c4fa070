/*
 * Binds the five action buttons of a ChartFragment.ChartBottomBarViewHolder. bind finds each
 * button by id in source, casts it into the holder's field, and attaches a debouncing listener
 * that calls the holder's onClick. Each button is also recorded in the InnerUnbinder that bind
 * returns. That unbinder's unbind removes the listeners and nulls the fields, and it can run only
 * once.
 */
package common.features.charts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ChartFragment$ChartBottomBarViewHolder$$ViewBinder<T extends ChartFragment.ChartBottomBarViewHolder> implements ViewBinder<T> {
  /**
   * All five buttons share target.onClick, so it must branch on the view it receives. A missing id
   * or a wrong view type throws from findRequiredView or castView and leaves the buttons bound
   * before it in place.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view1;
    view1 = finder.findRequiredView(source, R.id.btnAddToWatchlist, "field 'idBtnAddToWatchlist' and method 'onClick'");
    target.idBtnAddToWatchlist = finder.castView(view1, R.id.btnAddToWatchlist, "field 'idBtnAddToWatchlist'");
     // Recorded so unbind can take this listener off the view itself.
     unbinder.btnAddToWatchlistView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.btnSetAlert, "field 'idBtnSetAlert' and method 'onClick'");
    target.idBtnSetAlert = finder.castView(view1, R.id.btnSetAlert, "field 'idBtnSetAlert'");
     unbinder.btnSetAlertView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.btnTrade, "field 'idBtnTrade' and method 'onClick'");
    target.idBtnTrade = finder.castView(view1, R.id.btnTrade, "field 'idBtnTrade'");
     unbinder.btnTradeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.btnBuyNow, "field 'idBtnBuyNow' and method 'onClick'");
    target.idBtnBuyNow = finder.castView(view1, R.id.btnBuyNow, "field 'idBtnBuyNow'");
     unbinder.btnBuyNowView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = finder.findRequiredView(source, R.id.btnSubmit, "field 'idBtnSubmit' and method 'onClick'");
    target.idBtnSubmit = finder.castView(view1, R.id.btnSubmit, "field 'idBtnSubmit'");
     unbinder.btnSubmitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the holder and every button given a listener. Every button here has one, so unbind
   * clears a listener for each field.
   */
  protected static class InnerUnbinder<T extends ChartFragment.ChartBottomBarViewHolder> implements Unbinder {
    private T target;

     View btnAddToWatchlistView;
     View btnSetAlertView;
     View btnTradeView;
     View btnBuyNowView;
     View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means the bindings were already cleared, so a repeated call throws. The target
     * is dropped only after unbind(target) finishes.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each button's listener before nulling its field, in the same order bind used. No
     * stored view is null-checked.
     */
    protected void unbind(final T target) {
      btnAddToWatchlistView.setOnClickListener(null);
      target.idBtnAddToWatchlist = null;
      btnSetAlertView.setOnClickListener(null);
      target.idBtnSetAlert = null;
      btnTradeView.setOnClickListener(null);
      target.idBtnTrade = null;
      btnBuyNowView.setOnClickListener(null);
      target.idBtnBuyNow = null;
      btnSubmitView.setOnClickListener(null);
      target.idBtnSubmit = null;
    }
  }
}
