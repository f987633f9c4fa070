/*
 * Binds the three TextViews of PortfolioAccountDetailsFragment.ErrorViewHolder from the inflated
 * error layout and returns an Unbinder that sets them back to null; unbind may be called only
 * once.
 */
package common.features.portfolio.accountdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioAccountDetailsFragment$ErrorViewHolder$$ViewBinder<T extends PortfolioAccountDetailsFragment.ErrorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is required. A missing one makes bind throw, naming the field, and ErrorViewHolder's
    // constructor, which calls ButterKnife.bind, throws with it.
    view = finder.findRequiredView(source, R.id.tvErrorFont, "field 'idTvErrorFont'");
    target.idTvErrorFont = (TextView) finder.castView(view, R.id.tvErrorFont, "field 'idTvErrorFont'");
    view = finder.findRequiredView(source, R.id.tv_errorMessageHeader, "field 'idTvErrorMessageHeader'");
    target.idTvErrorMessageHeader = (TextView) finder.castView(view, R.id.tv_errorMessageHeader, "field 'idTvErrorMessageHeader'");
    view = finder.findRequiredView(source, R.id.tvErrorMessageDescription, "field 'idTvErrorMessageDescription'");
    target.idTvErrorMessageDescription = (TextView) finder.castView(view, R.id.tvErrorMessageDescription, "field 'idTvErrorMessageDescription'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioAccountDetailsFragment.ErrorViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the holder's fields are cleared; the views themselves stay in their hierarchy.
     */
    protected void unbind(T target) {
      target.idTvErrorFont = null;
      target.idTvErrorMessageHeader = null;
      target.idTvErrorMessageDescription = null;
    }
  }
}
