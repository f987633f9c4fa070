/*
 * Connects the change-password fragment's fields to the views in its layout and wires the submit
 * button to the fragment's onClick, returning an Unbinder that later clears the same fields. bind
 * looks up each required view by resource id in the given source, casts it to the field's type and
 * stores it on the target. The button is also kept on the unbinder so its listener can be removed
 * later. unbind may run once per bind; a second call throws.
 */
package common.features.settingchangepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView fails with an error that includes the description string
    // when the id is missing from the layout, so every field here is mandatory.
    view = finder.findRequiredView(source, R.id.current_password, "field 'currentPassword'");
    target.currentPassword = finder.castView(view, R.id.current_password, "field 'currentPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirm_password, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.password_Submit_btn, "field 'passwordSubmitBtn' and method 'onClick'");
    target.passwordSubmitBtn = finder.castView(view, R.id.password_Submit_btn, "field 'passwordSubmitBtn'");
    unbinder.passwordSubmitBtnView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // a handled one, which limits duplicate submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_caseSensitive, "field 'passwordCaseSensitive'");
    target.passwordCaseSensitive = finder.castView(view, R.id.tv_caseSensitive, "field 'passwordCaseSensitive'");
    view = finder.findRequiredView(source, R.id.tv_passworlength, "field 'passwordLength'");
    target.passwordLength = finder.castView(view, R.id.tv_passworlength, "field 'passwordLength'");
    view = finder.findRequiredView(source, R.id.tv_passwordRequirement, "field 'passwordRequirement'");
    target.passwordRequirement = finder.castView(view, R.id.tv_passwordRequirement, "field 'passwordRequirement'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordFragment> implements Unbinder {
    private T target;

    /**
     * Held so unbind can still detach the click listener after the target's button field has been
     * nulled.
     */
    View passwordSubmitBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first unbind makes a second call fail here instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.currentPassword = null;
      target.newPassword = null;
      target.confirmPassword = null;
      // The listener is detached before the field is cleared so the button no longer holds a
      // callback into the fragment.
      passwordSubmitBtnView.setOnClickListener(null);
      target.passwordSubmitBtn = null;
      target.passwordCaseSensitive = null;
      target.passwordLength = null;
      target.passwordRequirement = null;
    }
  }
}
