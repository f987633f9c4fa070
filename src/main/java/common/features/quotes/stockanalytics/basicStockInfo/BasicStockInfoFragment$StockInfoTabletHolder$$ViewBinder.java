/*
 * Binds the tablet holder's single RelativeLayout, looked up by R.id.second_layout in the given
 * root view, into secondLayout. It returns an unbinder that nulls that field and throws on a
 * second unbind.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class BasicStockInfoFragment$StockInfoTabletHolder$$ViewBinder<T extends common.features.quotes.stockanalytics.basicStockInfo.BasicStockInfoFragment.StockInfoTabletHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Required lookup, so a root view without second_layout fails here instead of leaving
    // secondLayout null.
    target.secondLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.second_layout, "field 'secondLayout'"), R.id.second_layout, "field 'secondLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.quotes.stockanalytics.basicStockInfo.BasicStockInfoFragment.StockInfoTabletHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the binding was already cleared, so a repeated call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the field drops the holder's reference to the view.
      target.secondLayout = null;
    }
  }
}
