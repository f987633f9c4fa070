/*
 * Binds the six toolbar views that EStatementFragment's ToolBarHolder uses, looking each one up by
 * id in the given toolbar view and casting it to the field's type. The returned unbinder sets all
 * six fields back to null, so the holder no longer keeps the toolbar views. The unbinder works
 * once and throws on a repeated call. ToolBarHolder's constructor starts this binding through
 * ButterKnife.bind.
 */
package common.features.e_statement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class EStatementFragment$ToolBarHolder$$ViewBinder<T extends common.features.e_statement.EStatementFragment.ToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails when its id is absent, and the quoted field text only labels
    // that failure. Every id here must therefore exist in the toolbar that the holder is built
    // from.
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

  /**
   * Protected so that a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.e_statement.EStatementFragment.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are reset lets the guard above detect a repeat
      // call.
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
