package common.features.portfolio.preview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

/**
 * Binds ToolBarHolder's six toolbar views by resource ID: five TextViews and one RelativeLayout,
 * each cast to its field's type. Lookups run against the source given to bind, which for this
 * holder is the view passed to its constructor (the fragment passes the mobile activity's
 * toolbar). A toolbar missing any of these IDs therefore makes findRequiredView throw. No
 * listeners are set, so the unbinder holds only the target; unbind nulls all six fields and may
 * run once.
 */
public class PortfolioPreViewFragment$ToolBarHolder$$ViewBinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fields are assigned one at a time, so an exception part way through leaves the earlier
    // fields set and the later ones null.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends common.features.portfolio.preview.PortfolioPreViewFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target was set to null after the first.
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
