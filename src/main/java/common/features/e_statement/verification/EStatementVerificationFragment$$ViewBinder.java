/*
 * Wires the verification fragment's views and handlers when it is bound, and takes them off again
 * on unbind. bind looks up each required view through the Finder and stores the email text, the
 * code field and the submit button on the target. It then attaches a text watcher to the code
 * field and debounced click listeners to submit and cancel. The returned InnerUnbinder keeps the
 * code, submit and cancel views and the watcher, because unbind must detach exactly those. Each
 * bind allows only one unbind.
 */
package common.features.e_statement.verification;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class EStatementVerificationFragment$$ViewBinder<T extends EStatementVerificationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each listener can be recorded on it as it is attached,
        // keeping what unbind removes in step with what bind adds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_estatement_email, "field 'textViewEStatementEmail'");
        target.textViewEStatementEmail = finder.castView(view, R.id.tv_estatement_email, "field 'textViewEStatementEmail'");
        view = finder.findRequiredView(source, R.id.et_verification_code, "field 'editTextVerificationCode' and method 'onTextChange'");
        target.editTextVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'editTextVerificationCode'");
        unbinder.verificationCodeView = view;
        // Only onTextChanged forwards to the fragment; the other two callbacks are required by
        // TextWatcher and left empty. The watcher instance is kept on the unbinder because
        // removeTextChangedListener needs the same object.
        unbinder.verificationCodeViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(unbinder.verificationCodeViewTextWatcher);
        view = finder.findRequiredView(source, R.id.tv_of_submit, "field 'btnSubmit' and method 'submitClick'");
        target.btnSubmit = finder.castView(view, R.id.tv_of_submit, "field 'btnSubmit'");
        unbinder.submitView = view;
        // DebouncingOnClickListener drops clicks that follow the first one too closely, so a quick
        // double tap reaches submitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitClick();
            }
        });
        // Cancel has no field on the fragment, so its view is kept only on the unbinder, which
        // needs it to clear the listener.
        view = finder.findRequiredView(source, R.id.tv_of_cancel, "method 'cancelClick'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelClick();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own unbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends EStatementVerificationFragment> implements Unbinder {
        private T target;

        View verificationCodeView;
        TextWatcher verificationCodeViewTextWatcher;
        View submitView;
        View cancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind fails here, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears the fragment's view fields and detaches every listener that bind attached, so the
         * views no longer call into the fragment.
         */
        protected void unbind(T target) {
            target.textViewEStatementEmail = null;
            ((TextView) verificationCodeView).removeTextChangedListener(verificationCodeViewTextWatcher);
            // The watcher reference is dropped only after the line above has removed it from the
            // view.
            verificationCodeViewTextWatcher = null;
            target.editTextVerificationCode = null;
            submitView.setOnClickListener(null);
            target.btnSubmit = null;
            cancelView.setOnClickListener(null);
        }
    }
}
