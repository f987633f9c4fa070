/*
 * Binds the three toolbar text views of a TopMoversFragment.TabToolBarHolder to views in a source
 * with ButterKnife's Finder. The pattern matches the fragment binder, but there are no click
 * handlers, so the unbinder only has to null the three fields. As there, unbind works once and
 * then throws.
 */
package common.features.topmovers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TopMoversFragment$TabToolBarHolder$$ViewBinder<T extends TopMoversFragment.TabToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The call throws if iconTextLeft is missing or is not a TextView, naming tabToolBarLeftIcon
    // in the error.
    target.tabToolBarLeftIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'"), R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    target.tabToolBarLeftTitleDropDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'"), R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    target.tabGroupSpinnerToolbarFont = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'"), R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TopMoversFragment.TabToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Rejects a second unbind; the target is nulled below once the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the three holder fields; subclasses overriding this can clear more and call this
     * version too.
     */
    protected void unbind(T target) {
      target.tabToolBarLeftIcon = null;
      target.tabToolBarLeftTitleDropDown = null;
      target.tabGroupSpinnerToolbarFont = null;
    }
  }
}
