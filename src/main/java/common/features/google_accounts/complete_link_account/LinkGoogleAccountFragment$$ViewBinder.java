/*
 * Binds the link screen's views to LinkGoogleAccountFragment. The email label and password field
 * go into the fragment's fields, and btn_submit gets a click listener that calls onClickBtnSubmit.
 * The returned InnerUnbinder keeps the button so that unbind can detach that listener and null the
 * fields.
 */
package common.features.google_accounts.complete_link_account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class LinkGoogleAccountFragment$$ViewBinder<T extends LinkGoogleAccountFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.confirmEmailLabel, "field 'tvConfirmEmail'");
    target.tvConfirmEmail = finder.castView(view, R.id.confirmEmailLabel, "field 'tvConfirmEmail'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.et_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClickBtnSubmit'");
    unbinder.btnSubmit = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables, so a quick
    // double tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBtnSubmit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LinkGoogleAccountFragment> implements Unbinder {
    private T target;

    View btnSubmit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvConfirmEmail = null;
      target.edtPassword = null;

      btnSubmit.setOnClickListener(null);
    }
  }
}
