/*
 * Binds six toolbar child views into a RegularSavingPlanFragment.TabToolBarHolder and clears them
 * on unbind. The source handed to bind is the view the holder was built with, here the tablet
 * activity's toolbar, so every id must exist inside that toolbar. bind casts each view to
 * TextView, LinearLayout or FrameLayout and returns an InnerUnbinder that keeps the holder until
 * unbind nulls the six fields.
 */
package common.features.regularsavingsplan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class RegularSavingPlanFragment$TabToolBarHolder$$ViewBinder<T extends common.features.regularsavingsplan.RegularSavingPlanFragment.TabToolBarHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails at once rather than leaving a null field that would break the visibility
    // calls in showMonthLySpinnerForTablet.
    view = finder.findRequiredView(source, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    target.tabToolBarLeftIcon = (TextView) finder.castView(view, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    view = finder.findRequiredView(source, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    target.tabToolBarLeftTitleDropDown = (TextView) finder.castView(view, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    view = finder.findRequiredView(source, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    target.tabGroupSpinnerToolbarFont = (TextView) finder.castView(view, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    view = finder.findRequiredView(source, R.id.switchToolBarButtons, "field 'switchToolBarButtons'");
    target.switchToolBarButtons = (LinearLayout) finder.castView(view, R.id.switchToolBarButtons, "field 'switchToolBarButtons'");
    view = finder.findRequiredView(source, R.id.center_container, "field 'center_container'");
    target.center_container = (FrameLayout) finder.castView(view, R.id.center_container, "field 'center_container'");
    view = finder.findRequiredView(source, R.id.header_holder, "field 'header_holder'");
    target.header_holder = (FrameLayout) finder.castView(view, R.id.header_holder, "field 'header_holder'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.regularsavingsplan.RegularSavingPlanFragment.TabToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Drops the holder's references to the toolbar views.
     */
    protected void unbind(T target) {
      target.tabToolBarLeftIcon = null;
      target.tabToolBarLeftTitleDropDown = null;
      target.tabGroupSpinnerToolbarFont = null;
      target.switchToolBarButtons = null;
      target.center_container = null;
      target.header_holder = null;
    }
  }
}
