/*
 * Binds the enroll fragment's views to its fields and forwards their events to it. Each view is
 * looked up by id in the source and cast into the target's field, and a listener that calls back
 * into the fragment is attached. Both email fields send text changes to the same onTextChange, the
 * submit view sends clicks to clickSubmit, and the check box sends checked changes to checkChange.
 * The returned InnerUnbinder keeps every view that got a listener, plus each watcher, so that
 * unbind can detach them and clear the fields; it may be called only once.
 */
package common.features.e_statement.enrollment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class EStatementEnrollFragment$$ViewBinder<T extends EStatementEnrollFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view and watcher can be recorded on it as soon as
    // that view is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'editTextEmail' and method 'onTextChange'");
    target.editTextEmail = finder.castView(view, R.id.et_email, "field 'editTextEmail'");
    // The view is kept because unbind must remove the watcher from this same view. The watcher is
    // kept because removeTextChangedListener needs the very instance that was added.
    unbinder.emailView = view;
    ((TextView) view).addTextChangedListener(unbinder.emailWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable arg0) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
          int arg3) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards to the fragment; the before and after hooks are empty.
        target.onTextChange(s, start, before, count);
      }
    });
    view = finder.findRequiredView(source, R.id.et_confirm_email, "field 'editTextConfirmEmail' and method 'onTextChange'");
    target.editTextConfirmEmail = finder.castView(view, R.id.et_confirm_email, "field 'editTextConfirmEmail'");
    unbinder.confirmEmailView = view;
    ((TextView) view).addTextChangedListener(unbinder.confirmEmailWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable arg0) {
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
          int arg3) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s, start, before, count);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_of_submit, "field 'btnSubmit' and method 'clickSubmit'");
    target.btnSubmit = finder.castView(view, R.id.tv_of_submit, "field 'btnSubmit'");
    unbinder.submitView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession, so
    // one tap sends at most one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'checkChange'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    unbinder.checkBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        target.checkChange(checkBox, isChecked);
      }
    });
    // These two views get no listener, so the unbinder keeps no reference to them; unbind only
    // clears their fields.
    view = finder.findRequiredView(source, R.id.layout_email, "field 'layoutEmail'");
    target.layoutEmail = finder.castView(view, R.id.layout_email, "field 'layoutEmail'");
    view = finder.findRequiredView(source, R.id.txt_status_i_info, "field 'textViewStatusInfo'");
    target.textViewStatusInfo = finder.castView(view, R.id.txt_status_i_info, "field 'textViewStatusInfo'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and every listener-bearing view and watcher until unbind. The fields are
   * package-private so that bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends EStatementEnrollFragment> implements Unbinder {
    private T target;

    View emailView;

    View confirmEmailView;

    TextWatcher emailWatcher;

    TextWatcher confirmEmailWatcher;

    View submitView;

    View checkBoxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the work is done, which is what makes a repeat call fail the guard
      // above.
      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled. The stored view references, not the
     * target's fields, are used, so detaching still works whatever the fields hold by then.
     */
    protected void unbind(T target) {
      ((TextView) emailView).removeTextChangedListener(emailWatcher);
      target.editTextEmail = null;

      ((TextView) confirmEmailView).removeTextChangedListener(confirmEmailWatcher);
      target.editTextConfirmEmail = null;

      submitView.setOnClickListener(null);
      target.btnSubmit = null;

      ((CompoundButton) checkBoxView).setOnCheckedChangeListener(null);
      target.checkBox = null;

      target.layoutEmail = null;
      target.textViewStatusInfo = null;
    }
  }
}
