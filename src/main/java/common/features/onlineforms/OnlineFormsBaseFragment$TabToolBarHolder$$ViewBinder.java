/*
 * Binds the three tablet toolbar views of TabToolBarHolder for ButterKnife. It returns a
 * single-use unbinder that sets those fields back to null. Each view is looked up by id through
 * the Finder and cast to its field type.
 */
package common.features.onlineforms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OnlineFormsBaseFragment$TabToolBarHolder$$ViewBinder<T extends common.features.onlineforms.OnlineFormsBaseFragment.TabToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return an unbinder that clears more
    // fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // These ids are looked up in the view passed as source, which is the tablet activity's
    // toolbar. A missing id or wrong type raises an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    target.tabToolBarLeftIcon = finder.castView(view, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    view = finder.findRequiredView(source, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    target.tabToolBarLeftTitleDropDown = finder.castView(view, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    view = finder.findRequiredView(source, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    target.tabGroupSpinnerToolbarFont = finder.castView(view, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends common.features.onlineforms.OnlineFormsBaseFragment.TabToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind filled them.
     */
    protected void unbind(T target) {
      target.tabToolBarLeftIcon = null;
      target.tabToolBarLeftTitleDropDown = null;
      target.tabGroupSpinnerToolbarFont = null;
    }
  }
}
