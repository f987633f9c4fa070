/*
 * Binds the error layout's icon, title and message text views to an ErrorViewHolder by id. The
 * returned unbinder nulls all three once.
 */
package common.features.fxinvest.transaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class FXTransactionHistoryFragment$ErrorViewHolder$$ViewBinder<T extends FXTransactionHistoryFragment.ErrorViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView infers the target type from the field, so no explicit cast appears here.
    view = finder.findRequiredView(source, R.id.errorIcon, "field 'tvErrorIcon'");
    target.tvErrorIcon = finder.castView(view, R.id.errorIcon, "field 'tvErrorIcon'");
    view = finder.findRequiredView(source, R.id.errorTitle, "field 'tvErrorTitle'");
    target.tvErrorTitle = finder.castView(view, R.id.errorTitle, "field 'tvErrorTitle'");
    view = finder.findRequiredView(source, R.id.errorMessage, "field 'tvErrorMessage'");
    target.tvErrorMessage = finder.castView(view, R.id.errorMessage, "field 'tvErrorMessage'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends FXTransactionHistoryFragment.ErrorViewHolder> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    /**
     * A second unbind call throws, because the held target is nulled after the first.
     */
    @Override public final void unbind() {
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
