/*
 * Binds the three tablet toolbar views of a Transactionhistory.TabToolBarHolder to its fields and
 * returns an InnerUnbinder that can later null them. No listeners are attached here, so unbinding
 * only clears fields. As with the other binders, unbind can run once and throws on a second call.
 */
package common.features.transactionhistory;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class Transactionhistory$TabToolBarHolder$$ViewBinder<T extends Transactionhistory.TabToolBarHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    // Each id is looked up inside the view the holder was bound with, so all three must exist
    // there or binding fails.
    target.tabToolBarLeftIcon = finder.castView(finder.findRequiredView(source, R.id.iconTextLeft, "field 'tabToolBarLeftIcon'"), R.id.iconTextLeft, "field 'tabToolBarLeftIcon'");
    target.tabToolBarLeftTitleDropDown = finder.castView(finder.findRequiredView(source, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'"), R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
    target.tabGroupSpinnerToolbarFont = finder.castView(finder.findRequiredView(source, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'"), R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
    return unbinder;
  }

  /** Creates the unbinder for this type. Override to create a subclass. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Transactionhistory.TabToolBarHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the three fields set in bind. A field added to bind needs a matching line
     * here, or the holder keeps its view reference.
     */
    protected void unbind(T target) {
      target.tabToolBarLeftIcon = null;
      target.tabToolBarLeftTitleDropDown = null;
      target.tabGroupSpinnerToolbarFont = null;
    }
  }
}
