/*
 * Fills an ErrorViewHolder with the error panel's three text views and later clears them. bind
 * resolves each id within the given source view, casts it to TextView and writes the matching
 * holder field. The returned unbinder nulls those fields on its single permitted unbind call and
 * then drops the holder.
 */
package common.features.portfolio.realizedprofitorloss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class RealizedProfitOrLossFragment$ErrorViewHolder$$ViewBinder<T extends common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment.ErrorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required: a missing id or a view that is not a TextView stops binding with an
    // error naming the field.
    view = finder.findRequiredView(source, R.id.tvErrorFont, "field 'idTvErrorFont'");
    target.idTvErrorFont = (TextView) finder.castView(view, R.id.tvErrorFont, "field 'idTvErrorFont'");
    view = finder.findRequiredView(source, R.id.tv_errorMessageHeader, "field 'idTvErrorMessageHeader'");
    target.idTvErrorMessageHeader = (TextView) finder.castView(view, R.id.tv_errorMessageHeader, "field 'idTvErrorMessageHeader'");
    view = finder.findRequiredView(source, R.id.tvErrorMessageDescription, "field 'idTvErrorMessageDescription'");
    target.idTvErrorMessageDescription = (TextView) finder.castView(view, R.id.tvErrorMessageDescription, "field 'idTvErrorMessageDescription'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.realizedprofitorloss.RealizedProfitOrLossFragment.ErrorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, since the target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.idTvErrorFont = null;
      target.idTvErrorMessageHeader = null;
      target.idTvErrorMessageDescription = null;
    }
  }
}
