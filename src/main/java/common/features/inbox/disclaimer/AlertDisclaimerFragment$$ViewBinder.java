/*
 * Binds the disclaimer fragment's single text view and clears it again. bind looks up the required
 * view by id, casts it to TextView and stores it on the target. It returns an unbinder that holds
 * the target until unbind nulls that field.
 */
package common.features.inbox.disclaimer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class AlertDisclaimerFragment$$ViewBinder<T extends AlertDisclaimerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookup, so a subclass overriding createUnbinder gets
        // its own type back.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvAlertDisclaimerContent, "field 'tvDisclaimerContent'");
        target.tvDisclaimerContent = (TextView) finder.castView(view, R.id.tvAlertDisclaimerContent, "field 'tvDisclaimerContent'");
        return unbinder;
    }

    /** Creates the unbinder for the given target. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AlertDisclaimerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds target already null and throws, so each binding can be
            // cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the fragment be collected even if the unbinder is kept.
            target = null;
        }

        protected void unbind(T target) {
            target.tvDisclaimerContent = null;
        }
    }
}
