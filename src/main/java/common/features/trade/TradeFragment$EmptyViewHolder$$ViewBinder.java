/*
 * Binds the header and detail message views of a TradeFragment.EmptyViewHolder by required lookups
 * and returns an Unbinder that nulls both fields, working the same way as the other holder binders
 * in this package.
 */
package common.features.trade;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TradeFragment$EmptyViewHolder$$ViewBinder<T extends TradeFragment.EmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups, but if either id is absent bind throws and it is
    // never returned.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_empty_view, "field 'textViewHeader'");
    target.textViewHeader = finder.castView(view, R.id.tv_header_empty_view, "field 'textViewHeader'");
    view = finder.findRequiredView(source, R.id.tv_detailedMessage_empty_view, "field 'textViewDetail'");
    target.textViewDetail = finder.castView(view, R.id.tv_detailedMessage_empty_view, "field 'textViewDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TradeFragment.EmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Mirrors the two assignments in bind; the two lists must stay in step.
     */
    protected void unbind(T target) {
      target.textViewHeader = null;
      target.textViewDetail = null;
    }
  }
}
