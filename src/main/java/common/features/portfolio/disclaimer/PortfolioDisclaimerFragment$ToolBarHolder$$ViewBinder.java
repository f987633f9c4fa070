/*
 * Binds the six ToolBarHolder views (title, two header texts, header layout, product icon and
 * spinner font text) from a given root view, and returns an unbinder that nulls the same fields.
 * No click listeners are attached, so unbinding only drops references. A second unbind throws.
 */
package common.features.portfolio.disclaimer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class PortfolioDisclaimerFragment$ToolBarHolder$$ViewBinder<T extends PortfolioDisclaimerFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails if its id is not found under source, so the root view given to
    // the holder must contain all six ids.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeader = (TextView) finder.castView(view, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    view = finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mTvToolBarHeaderDescription = (TextView) finder.castView(view, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    view = finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mRlToolBarHeader = (RelativeLayout) finder.castView(view, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    view = finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'mToolbarProductIcon'");
    target.mToolbarProductIcon = (TextView) finder.castView(view, R.id.toolbarProductIcon, "field 'mToolbarProductIcon'");
    view = finder.findRequiredView(source, R.id.Group_spinner_toolbar_font, "field 'mGroupSpinnerToolbarFont'");
    target.mGroupSpinnerToolbarFont = (TextView) finder.castView(view, R.id.Group_spinner_toolbar_font, "field 'mGroupSpinnerToolbarFont'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PortfolioDisclaimerFragment.ToolBarHolder> implements Unbinder {
    /**
     * Set to null once unbind has run; that null is the marker for bindings already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a repeat unbind, because target is nulled only after the fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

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
