/*
 * Copies the tablet toolbar views from the source into the holder's fields. Each view is required
 * and type-checked when it is cast. The returned unbinder nulls those fields once. A second unbind
 * throws.
 */
package common.features.profit_and_loss.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TabletToolBarViewHolder$$ViewBinder<T extends TabletToolBarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws when the id is missing, and castView throws when the view is not the
    // field's type, so a layout without any of these views fails at bind time.
    target.tabToolBarLeftIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'"), R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    target.tabToolBarRightIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iconTextRight, "field 'tabToolBarRightIcon'"), R.id.iconTextRight, "field 'tabToolBarRightIcon'");
    target.tabToolBarLeftTitleDropDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'"), R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    target.tabGroupSpinnerToolbarFont = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'"), R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    target.switchToolBarButtons = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.switchToolBarButtons, "field 'switchToolBarButtons'"), R.id.switchToolBarButtons, "field 'switchToolBarButtons'");
    target.center_container = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.center_container, "field 'center_container'"), R.id.center_container, "field 'center_container'");
    target.header_holder = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.header_holder, "field 'header_holder'"), R.id.header_holder, "field 'header_holder'");
    target.textIconFilter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_sortTab, "field 'textIconFilter'"), R.id.txt_sortTab, "field 'textIconFilter'");
    return unbinder;
  }

  /**
   * This is protected so that a binder for a subclass can return its own InnerUnbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * No listeners are bound here, so the unbinder keeps only the target and clears its fields.
   */
  protected static class InnerUnbinder<T extends TabletToolBarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each bound field is cleared so the holder no longer refers to the views.
     */
    protected void unbind(T target) {
      target.tabToolBarLeftIcon = null;
      target.tabToolBarRightIcon = null;
      target.tabToolBarLeftTitleDropDown = null;
      target.tabGroupSpinnerToolbarFont = null;
      target.switchToolBarButtons = null;
      target.center_container = null;
      target.header_holder = null;
      target.textIconFilter = null;
    }
  }
}
