/*
 * Binds every view field of a TwoFAFragment to its view in the layout and wires its click
 * handlers, then undoes both on unbind. bind finds each view by id through the Finder and casts it
 * into the fragment's field. For the six clickable views it also keeps the raw view in an
 * InnerUnbinder and sets a listener that calls one fragment method. The caller keeps the returned
 * Unbinder and calls unbind once, when the fragment's views go away; a second call throws.
 */
package common.features.two2fa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivibex.phillip.R;

@SuppressWarnings("ALL")
public class TwoFAFragment$$ViewBinder<T extends TwoFAFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // One local view is reused for each clickable view: find it, cast it into the field, record it
    // in the unbinder, then attach the listener. The description names both the field and the
    // handler, so the library's error for a missing id says which binding failed.
    view = finder.findRequiredView(source, R.id.twofa_login, "field 'twoFALogin' and method 'sendTwoFaLoginRequest'");
    target.twoFALogin = finder.castView(view, R.id.twofa_login, "field 'twoFALogin'");
    unbinder.loginView = view;
    // The library's debouncing listener ignores further clicks until it re-enables itself, then
    // calls doClick, which forwards the tap to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTwoFaLoginRequest();
      }
    });
    view = finder.findRequiredView(source, R.id.twofa_cancel, "field 'twoFACancel' and method 'dissmissDialog'");
    target.twoFACancel = finder.castView(view, R.id.twofa_cancel, "field 'twoFACancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmissDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.twofa_otpdevice, "field 'twoFAotp' and method 'setUp2FAOtpDevice'");
    target.twoFAotp = finder.castView(view, R.id.twofa_otpdevice, "field 'twoFAotp'");
    unbinder.deviceOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp2FAOtpDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.twofa_otpmobile, "field 'twoFAotpmobile' and method 'setUp2FAOtpMobile'");
    target.twoFAotpmobile = finder.castView(view, R.id.twofa_otpmobile, "field 'twoFAotpmobile'");
    unbinder.mobileOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp2FAOtpMobile();
      }
    });
    view = finder.findRequiredView(source, R.id.twofa_sms, "field 'twoFAsms' and method 'setUp2FASMSDevice'");
    target.twoFAsms = finder.castView(view, R.id.twofa_sms, "field 'twoFAsms'");
    unbinder.smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp2FASMSDevice();
      }
    });
    // Views with no handler go straight into the fragment's fields and are not kept in the
    // unbinder, because unbind only has to null these fields, not clear any listener.
    target.twoFAOtpDeviceView = finder.findRequiredView(source, R.id.twofa_otpdeviceview, "field 'twoFAOtpDeviceView'");
    target.twoFAOtpMobileView = finder.findRequiredView(source, R.id.twofa_otpmobileview, "field 'twoFAOtpMobileView'");
    target.twofAOtpsmsView = finder.findRequiredView(source, R.id.twofa_otpsmsview, "field 'twofAOtpsmsView'");
    // castView turns the found View into the field's declared type, an EditText here; the id and
    // description are repeated for the error the library raises if the view has another type.
    target.otpEditText = finder.castView(finder.findRequiredView(source, R.id.otp_2fa, "field 'otpEditText'"), R.id.otp_2fa, "field 'otpEditText'");
    target.otpMobileEditText = finder.castView(finder.findRequiredView(source, R.id.otp_2fa_mobile, "field 'otpMobileEditText'"), R.id.otp_2fa_mobile, "field 'otpMobileEditText'");
    target.twofaView = finder.castView(finder.findRequiredView(source, R.id.twofa_view, "field 'twofaView'"), R.id.twofa_view, "field 'twofaView'");
    target.onekeyButtonContainer = finder.castView(finder.findRequiredView(source, R.id.container_onekeyMobile, "field 'onekeyButtonContainer'"), R.id.container_onekeyMobile, "field 'onekeyButtonContainer'");
    target.deviceContainer = finder.castView(finder.findRequiredView(source, R.id.container_device, "field 'deviceContainer'"), R.id.container_device, "field 'deviceContainer'");
    target.smsButtonContainer = finder.castView(finder.findRequiredView(source, R.id.container_sms, "field 'smsButtonContainer'"), R.id.container_sms, "field 'smsButtonContainer'");
    target.otpTitle = finder.castView(finder.findRequiredView(source, R.id.title_2faotp, "field 'otpTitle'"), R.id.title_2faotp, "field 'otpTitle'");
    target.otpMobileTitle = finder.castView(finder.findRequiredView(source, R.id.title_2faotpmobile, "field 'otpMobileTitle'"), R.id.title_2faotpmobile, "field 'otpMobileTitle'");
    // Get SMS is the last clickable view bound; its listener calls getSMS, which runs the
    // fragment's two-minute SMS wait check.
    view = finder.findRequiredView(source, R.id.btn_getSms, "field 'getSms' and method 'getSMS'");
    target.getSms = finder.castView(view, R.id.btn_getSms, "field 'getSms'");
    unbinder.getSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSMS();
      }
    });
    target.twoFAdeviceOTPUserSpinner = finder.castView(finder.findRequiredView(source, R.id.twoFa_otpSpinner, "field 'twoFAdeviceOTPUserSpinner'"), R.id.twoFa_otpSpinner, "field 'twoFAdeviceOTPUserSpinner'");
    target.twoFAmobileOTPUserSpinner = finder.castView(finder.findRequiredView(source, R.id.twoFa_otpSpinner_mobile, "field 'twoFAmobileOTPUserSpinner'"), R.id.twoFa_otpSpinner_mobile, "field 'twoFAmobileOTPUserSpinner'");
    target.smsOtpUserNameSpinner = finder.castView(finder.findRequiredView(source, R.id.twofa_userNameSpinner, "field 'smsOtpUserNameSpinner'"), R.id.twofa_userNameSpinner, "field 'smsOtpUserNameSpinner'");
    target.smsOtp = finder.castView(finder.findRequiredView(source, R.id.otp_2fa_sms, "field 'smsOtp'"), R.id.otp_2fa_sms, "field 'smsOtp'");
    target.deviceOtpContainer = finder.castView(finder.findRequiredView(source, R.id.container_deviceOpt, "field 'deviceOtpContainer'"), R.id.container_deviceOpt, "field 'deviceOtpContainer'");
    target.mobileOtpContainer = finder.castView(finder.findRequiredView(source, R.id.container_mobileOpt, "field 'mobileOtpContainer'"), R.id.container_mobileOpt, "field 'mobileOtpContainer'");
    target.twoFaDeviceError = finder.castView(finder.findRequiredView(source, R.id.title_2faDeviceError, "field 'twoFaDeviceError'"), R.id.title_2faDeviceError, "field 'twoFaDeviceError'");
    target.twoFaOnekeyError = finder.castView(finder.findRequiredView(source, R.id.title_2faOnekeyError, "field 'twoFaOnekeyError'"), R.id.title_2faOnekeyError, "field 'twoFaOnekeyError'");
    target.twoFaSmsError = finder.castView(finder.findRequiredView(source, R.id.title_2faSmsError, "field 'twoFaSmsError'"), R.id.title_2faSmsError, "field 'twoFaSmsError'");
    target.tvSuccessOTP = finder.castView(finder.findRequiredView(source, R.id.tvSuccessOTP, "field 'tvSuccessOTP'"), R.id.tvSuccessOTP, "field 'tvSuccessOTP'");
    target.tvSecurityCode = finder.castView(finder.findRequiredView(source, R.id.tvSecurityCode, "field 'tvSecurityCode'"), R.id.tvSecurityCode, "field 'tvSecurityCode'");
    // The caller must keep this to call unbind later; until then the views stay reachable through
    // the fragment's fields.
    return unbinder;
  }

  /**
   * Called once per bind; a subclass binder can override it to return an InnerUnbinder subclass
   * that clears more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the fragment and the six views that were given click listeners, so unbind can clear
   * both.
   */
  protected static class InnerUnbinder<T extends TwoFAFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * Kept only so unbind can remove this view's listener; the fragment field twoFALogin is nulled
     * separately.
     */
    View loginView;

    View cancelView;

    View deviceOtpView;

    View mobileOtpView;

    View smsView;

    View getSmsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here rather than on the
      // null fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, so the overridable unbind(T) still
      // receives the fragment.
      unbind(target);
      target = null;
    }

    /**
     * Removes each stored view's listener and sets every bound field back to null, in the same
     * order as bind, so the fragment holds no views or handler references once its layout is gone.
     */
    protected void unbind(T target) {
      loginView.setOnClickListener(null);
      target.twoFALogin = null;
      cancelView.setOnClickListener(null);
      target.twoFACancel = null;
      deviceOtpView.setOnClickListener(null);
      target.twoFAotp = null;
      mobileOtpView.setOnClickListener(null);
      target.twoFAotpmobile = null;
      smsView.setOnClickListener(null);
      target.twoFAsms = null;
      target.twoFAOtpDeviceView = null;
      target.twoFAOtpMobileView = null;
      target.twofAOtpsmsView = null;
      target.otpEditText = null;
      target.otpMobileEditText = null;
      target.twofaView = null;
      target.onekeyButtonContainer = null;
      target.deviceContainer = null;
      target.smsButtonContainer = null;
      target.otpTitle = null;
      target.otpMobileTitle = null;
      getSmsView.setOnClickListener(null);
      target.getSms = null;
      target.twoFAdeviceOTPUserSpinner = null;
      target.twoFAmobileOTPUserSpinner = null;
      target.smsOtpUserNameSpinner = null;
      target.smsOtp = null;
      target.deviceOtpContainer = null;
      target.mobileOtpContainer = null;
      target.twoFaDeviceError = null;
      target.twoFaOnekeyError = null;
      target.twoFaSmsError = null;
      target.tvSuccessOTP = null;
      target.tvSecurityCode = null;
    }
  }
}
