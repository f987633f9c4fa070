/*
 * Binds the disclaimer fragment's top layout, content text and two buttons to its fields by view
 * id. Clicks on both buttons go to the same onClick(View), which tells them apart by id. bind
 * looks up each view in the source, casts it to the field's type and keeps the two clickable views
 * in the returned unbinder. That unbinder works once: it detaches both listeners and nulls every
 * bound field.
 */
package common.features.stockdiscover;

import android.view.View;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

import ui.MSFButton;

public class StockDiscoverDisclaimerFragment$$ViewBinder<T extends StockDiscoverDisclaimerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the inflated view, so every id bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rlStockDiscoverDisclaimerTopLayout, "field 'idRlStockDiscoverDisclaimerTopLayout'");
    target.idRlStockDiscoverDisclaimerTopLayout = (PercentRelativeLayout) finder.castView(view, R.id.rlStockDiscoverDisclaimerTopLayout, "field 'idRlStockDiscoverDisclaimerTopLayout'");
    view = finder.findRequiredView(source, R.id.tvStockDiscoverDisclaimerContent, "field 'tvStockDiscoverDisclaimerContent'");
    target.tvStockDiscoverDisclaimerContent = (TextView) finder.castView(view, R.id.tvStockDiscoverDisclaimerContent, "field 'tvStockDiscoverDisclaimerContent'");
    view = finder.findRequiredView(source, R.id.btnStockDiscoverCancel, "field 'mBtnStockDiscoverCancel' and method 'onClick'");
    target.mBtnStockDiscoverCancel = (MSFButton) finder.castView(view, R.id.btnStockDiscoverCancel, "field 'mBtnStockDiscoverCancel'");
    // The view is kept so unbind can remove its listener even after the fragment field has been
    // nulled.
    unbinder.cancelView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnStockDiscoverIAgree, "field 'mBtnStockDiscoverIAgree' and method 'onClick'");
    target.mBtnStockDiscoverIAgree = (MSFButton) finder.castView(view, R.id.btnStockDiscoverIAgree, "field 'mBtnStockDiscoverIAgree'");
    unbinder.iAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StockDiscoverDisclaimerFragment> implements Unbinder {
    private T target;

    View cancelView;

    View iAgreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails here, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.idRlStockDiscoverDisclaimerTopLayout = null;
      target.tvStockDiscoverDisclaimerContent = null;

      // Listeners are removed through the stored views rather than the fragment fields, which are
      // nulled on the following lines.
      cancelView.setOnClickListener(null);
      target.mBtnStockDiscoverCancel = null;

      iAgreeView.setOnClickListener(null);
      target.mBtnStockDiscoverIAgree = null;
    }
  }
}
