/*
 * Binds the fragment's view fields to views looked up by resource id and routes the submit
 * button's click to onClickSubmit. It returns an unbinder that later clears those fields and
 * detaches the click listener. bind must run after the fragment's view hierarchy exists, because
 * every lookup here is a required one. The returned InnerUnbinder keeps the target only until
 * unbind is called, and unbind may be called just once.
 */
package common.features.google_accounts.link_and_unlink_account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class UnlinkAndSetGoogleAccountFragment$$ViewBinder<T extends common.features.google_accounts.link_and_unlink_account.UnlinkAndSetGoogleAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the submit view can be stored on it for later
    // listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is found with findRequiredView, which fails with the quoted description if the id
    // is missing from the layout, and is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_google_account, "field 'tvGoogleEmail'");
    target.tvGoogleEmail = finder.castView(view, R.id.text_google_account, "field 'tvGoogleEmail'");
    view = finder.findRequiredView(source, R.id.text_current_default_account, "field 'tvCurrentDefaultAccount'");
    target.tvCurrentDefaultAccount = finder.castView(view, R.id.text_current_default_account, "field 'tvCurrentDefaultAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.et_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.layout_password, "field 'linearLayoutPassword'");
    target.linearLayoutPassword = finder.castView(view, R.id.layout_password, "field 'linearLayoutPassword'");
    view = finder.findRequiredView(source, R.id.spinner_account, "field 'spinnerAccount'");
    target.spinnerAccount = finder.castView(view, R.id.spinner_account, "field 'spinnerAccount'");
    view = finder.findRequiredView(source, R.id.radio_set_defaultTrading, "field 'radioSetDefaultTrading'");
    target.radioSetDefaultTrading = finder.castView(view, R.id.radio_set_defaultTrading, "field 'radioSetDefaultTrading'");
    view = finder.findRequiredView(source, R.id.radio_unlink, "field 'radioUnlink'");
    target.radioUnlink = finder.castView(view, R.id.radio_unlink, "field 'radioUnlink'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.text_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.text_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    // The button is kept only on the unbinder, because the fragment has no field for it and the
    // listener must still be removable.
    unbinder.btnSubmit = view;
    // ButterKnife's debouncing listener drops clicks that follow too soon after the previous one,
    // so rapid taps do not each start a submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can return an unbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends common.features.google_accounts.link_and_unlink_account.UnlinkAndSetGoogleAccountFragment> implements Unbinder {
    private T target;

    View btnSubmit;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind assigns, so the fragment keeps no views after unbinding. It
     * must be kept in step with bind whenever a binding is added.
     */
    protected void unbind(T target) {
      target.tvGoogleEmail = null;
      target.tvCurrentDefaultAccount = null;
      target.edtPassword = null;
      target.linearLayoutPassword = null;
      target.spinnerAccount = null;
      target.radioSetDefaultTrading = null;
      target.radioUnlink = null;
      target.radioGroup = null;
      target.tvNote = null;
      btnSubmit.setOnClickListener(null);
    }
  }
}
