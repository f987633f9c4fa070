/*
 * Binds the six phone toolbar views of a Transactionhistory.ToolBarHolder to their fields by id;
 * each lookup is required and cast to the field's declared type. The returned InnerUnbinder owns
 * the holder reference and clears the six fields on unbind, which can run once; a second call
 * throws because the reference is already null. No listeners are attached here, because the
 * fragment sets and clears the toolbar click listeners itself.
 */
package common.features.transactionhistory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class Transactionhistory$ToolBarHolder$$ViewBinder<T extends Transactionhistory.ToolBarHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    // The ids are resolved inside the view the holder was constructed with, which the fragment
    // passes as the activity's toolbar.
    target.toolBarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'"), R.id.toolbar_title, "field 'toolBarTitle'");
    target.mTvToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeader, "field 'mTvToolBarHeader'"), R.id.tvToolBarHeader, "field 'mTvToolBarHeader'");
    target.mTvToolBarHeaderDescription = finder.castView(finder.findRequiredView(source, R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'"), R.id.tvToolBarHeaderDescription, "field 'mTvToolBarHeaderDescription'");
    target.mRlToolBarHeader = finder.castView(finder.findRequiredView(source, R.id.rlToolBarHeader, "field 'mRlToolBarHeader'"), R.id.rlToolBarHeader, "field 'mRlToolBarHeader'");
    target.mToolbarProductIcon = finder.castView(finder.findRequiredView(source, R.id.toolbarProductIcon, "field 'mToolbarProductIcon'"), R.id.toolbarProductIcon, "field 'mToolbarProductIcon'");
    target.mGroupSpinnerToolbarFont = finder.castView(finder.findRequiredView(source, R.id.Group_spinner_toolbar_font, "field 'mGroupSpinnerToolbarFont'"), R.id.Group_spinner_toolbar_font, "field 'mGroupSpinnerToolbarFont'");
    return unbinder;
  }

  /** Creates the unbinder for this type. Override to create a subclass. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Transactionhistory.ToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so this check turns a repeated unbind into an
      // exception rather than a silent second pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind field for field; keep the two lists in step when adding toolbar views.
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
