/*
 * Binds the six toolbar views that PortfolioFragment.ToolBarHolder exposes, casting each one to
 * its field's type. It returns an unbinder that later nulls those same fields. No click listeners
 * are attached here, so unbinding only drops references.
 */
package common.features.portfolio.portfoliodetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioFragment$ToolBarHolder$$ViewBinder<T extends PortfolioFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if the toolbar layout lacks one of these ids, binding fails at once
    // instead of leaving a null field for later code to trip over.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mTvToolBarHeaderDescription = finder.castView(view, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    view = finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'mToolbarProductIcon'");
    target.mToolbarProductIcon = finder.castView(view, R.id.toolbarProductIcon, "field 'mToolbarProductIcon'");
    view = finder.findRequiredView(source, R.id.Group_spinner_toolbar_font, "field 'mGroupSpinnerToolbarFont'");
    target.mGroupSpinnerToolbarFont = finder.castView(view, R.id.Group_spinner_toolbar_font, "field 'mGroupSpinnerToolbarFont'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated call throw instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so that a subclass binder can clear more fields; it is reached only through the
     * final unbind above.
     */
    protected void unbind(T target) {
      target.toolBarTitle = null;
      target.mTvToolBarHeader = null;
      target.mTvToolBarHeaderDescription = null;
      target.mRlToolBarHeader = null;
      target.mToolbarProductIcon = null;
      target.mGroupSpinnerToolbarFont = null;
    }
  }
}
