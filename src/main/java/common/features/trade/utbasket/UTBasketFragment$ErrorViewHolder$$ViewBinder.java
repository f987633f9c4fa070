/*
 * Binds the three TextViews of UTBasketFragment.ErrorViewHolder to views in the inflated error
 * layout, and returns an unbinder that nulls them again. It runs when the holder's constructor
 * calls ButterKnife.bind.
 */
package common.features.trade.utbasket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UTBasketFragment$ErrorViewHolder$$ViewBinder<T extends UTBasketFragment.ErrorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws an exception naming the field if the error layout lacks that id.
    target.tvErrorIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errorIcon, "field 'tvErrorIcon'"), R.id.errorIcon, "field 'tvErrorIcon'");
    target.tvErrorTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errorTitle, "field 'tvErrorTitle'"), R.id.errorTitle, "field 'tvErrorTitle'");
    target.tvErrorMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.errorMessage, "field 'tvErrorMessage'"), R.id.errorMessage, "field 'tvErrorMessage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UTBasketFragment.ErrorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice, since target becomes null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvErrorIcon = null;
      target.tvErrorTitle = null;
      target.tvErrorMessage = null;
    }
  }
}
