/*
 * Wires the views of TokenActivationCodeSubmitFragment from a layout source into its fields and
 * links the resend button's clicks to onclickResend. bind looks up each view by id, casts it and
 * stores it on the target. It then returns an InnerUnbinder holding the target and the resend
 * view. Calling unbind on that object later nulls those fields and removes the click listener, and
 * it may be called only once per bind.
 */
package common.features.poemstoken.activation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

public class TokenActivationCodeSubmitFragment$$ViewBinder<T extends TokenActivationCodeSubmitFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the layout passed as source.
    target.tvCodeSent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_code_sent, "field 'tvCodeSent'"), R.id.tv_code_sent, "field 'tvCodeSent'");
    target.tvExpiredMsg = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_expire_msg, "field 'tvExpiredMsg'"), R.id.tv_expire_msg, "field 'tvExpiredMsg'");
    view = (View)finder.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'onclickResend'");
    target.btnResend = (Button)finder.castView(view, R.id.btnResend, "field 'btnResend'");
    // The raw view is kept on the unbinder so its click listener can still be detached in unbind
    // after target.btnResend has been nulled.
    unbinder.btnResendView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching the fragment's
    // onclickResend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickResend();
      }
    });
    target.etPin1 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.totp_etPIN1, "field 'etPin1'"), R.id.totp_etPIN1, "field 'etPin1'");
    target.etPin2 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.totp_etPIN2, "field 'etPin2'"), R.id.totp_etPIN2, "field 'etPin2'");
    target.etPin3 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.totp_etPIN3, "field 'etPin3'"), R.id.totp_etPIN3, "field 'etPin3'");
    target.etPin4 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.totp_etPIN4, "field 'etPin4'"), R.id.totp_etPIN4, "field 'etPin4'");
    target.etPin5 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.totp_etPIN5, "field 'etPin5'"), R.id.totp_etPIN5, "field 'etPin5'");
    target.etPin6 = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.totp_etPIN6, "field 'etPin6'"), R.id.totp_etPIN6, "field 'etPin6'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TokenActivationCodeSubmitFragment> implements Unbinder {
    private T target;

    View btnResendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind makes a second call throw IllegalStateException
      // instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvCodeSent = null;
      target.tvExpiredMsg = null;
      btnResendView.setOnClickListener(null);
      target.btnResend = null;
      target.etPin1 = null;
      target.etPin2 = null;
      target.etPin3 = null;
      target.etPin4 = null;
      target.etPin5 = null;
      target.etPin6 = null;
    }
  }
}
