/*
 * Binds the two tablet-toolbar text views of a TabToolBarHolder to views found by id in the given
 * source, with no listeners attached. The returned InnerUnbinder nulls both fields once and throws
 * if unbind is called again.
 */
package common.features.outstandingposition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class OutStandingPositionFragment$TabToolBarHolder$$ViewBinder<T extends OutStandingPositionFragment.TabToolBarHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // The source here is the toolbar view passed to the holder's constructor, not the fragment
        // layout, so both ids must exist inside that toolbar.
        view = finder.findRequiredView(source, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
        target.tabToolBarLeftTitleDropDown = finder.castView(view, R.id.iconTextTitle, "field 'tabToolBarLeftTitleDropDown'");
        view = finder.findRequiredView(source, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
        target.tabGroupSpinnerToolbarFont = finder.castView(view, R.id.tab_Group_spinner_toolbar_font, "field 'tabGroupSpinnerToolbarFont'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclassed binder can supply an unbinder that clears more
     * fields.
     */
    protected OutStandingPositionFragment$TabToolBarHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OutStandingPositionFragment$TabToolBarHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OutStandingPositionFragment.TabToolBarHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A second unbind finds the target already null and throws an IllegalStateException
            // instead of doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Only the holder's references are dropped; the toolbar views themselves are left as they
         * are.
         */
        protected void unbind(T target) {
            target.tabToolBarLeftTitleDropDown = null;
            target.tabGroupSpinnerToolbarFont = null;
        }
    }
}
