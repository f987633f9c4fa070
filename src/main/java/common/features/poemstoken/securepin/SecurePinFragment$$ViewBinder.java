/*
 * Connects SecurePinFragment's six PIN boxes and its message text to views found by id, and later
 * detaches them. bind fills each field through a required lookup plus a typed cast, then hands
 * back an unbinder that holds the fragment. Calling unbind on that object nulls the same seven
 * fields, and it can be used only once.
 */
package common.features.poemstoken.securepin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class SecurePinFragment$$ViewBinder<T extends common.features.poemstoken.securepin.SecurePinFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, then returned holding the target once all
        // seven fields are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a layout that lacks one of these ids, or has a view of
        // another type at castView, fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.totp_etPIN1, "field 'etPin1'");
        target.etPin1 = (EditText) finder.castView(view, R.id.totp_etPIN1, "field 'etPin1'");
        view = finder.findRequiredView(source, R.id.totp_etPIN2, "field 'etPin2'");
        target.etPin2 = (EditText) finder.castView(view, R.id.totp_etPIN2, "field 'etPin2'");
        view = finder.findRequiredView(source, R.id.totp_etPIN3, "field 'etPin3'");
        target.etPin3 = (EditText) finder.castView(view, R.id.totp_etPIN3, "field 'etPin3'");
        view = finder.findRequiredView(source, R.id.totp_etPIN4, "field 'etPin4'");
        target.etPin4 = (EditText) finder.castView(view, R.id.totp_etPIN4, "field 'etPin4'");
        view = finder.findRequiredView(source, R.id.totp_etPIN5, "field 'etPin5'");
        target.etPin5 = (EditText) finder.castView(view, R.id.totp_etPIN5, "field 'etPin5'");
        view = finder.findRequiredView(source, R.id.totp_etPIN6, "field 'etPin6'");
        target.etPin6 = (EditText) finder.castView(view, R.id.totp_etPIN6, "field 'etPin6'");
        view = finder.findRequiredView(source, R.id.tvTokenEnableMsg, "field 'tvTokenEnableMsg'");
        target.tvTokenEnableMsg = (TextView) finder.castView(view, R.id.tvTokenEnableMsg, "field 'tvTokenEnableMsg'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can supply its own unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends common.features.poemstoken.securepin.SecurePinFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target marks bindings already released, so a second unbind call throws
            // instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference arms the double-unbind check above.
            target = null;
        }

        protected void unbind(T target) {
            target.etPin1 = null;
            target.etPin2 = null;
            target.etPin3 = null;
            target.etPin4 = null;
            target.etPin5 = null;
            target.etPin6 = null;
            target.tvTokenEnableMsg = null;
        }
    }
}
