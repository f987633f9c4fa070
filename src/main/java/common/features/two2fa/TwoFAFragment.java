/*
 * Runs a two-factor login dialog in which the user picks one of three OTP tabs (device, mobile,
 * SMS), chooses a user name where several are offered, enters a code and submits it. initVariables
 * builds a TwoFaModel presenter with this fragment as its view, takes the parent fragment as
 * result listener, hides the 2FA area and asks the presenter for info on the default device tab.
 * The overridden ITwoFaViewPresenter methods are how the presenter changes the UI: spinner
 * adapters, enabled or error states per tab, hidden tabs and progress. isDeviceOtp, isMobileOtp
 * and isSMSOtp record the active tab, and each tab handler leaves exactly one of them true before
 * asking the presenter again. On successful authentication the parent is told, a cache flag is
 * cleared and the dialog closes; on error the parent gets onFailure.
 */
package common.features.two2fa;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;

import utils.AppCache;
import utils.Constants;
import utils.MSFSharedPreference;

public class TwoFAFragment extends CommonDialogFragment implements ITwoFaViewPresenter {

    /**
     * Code field for the device tab; a text watcher on it turns the login button on and off.
     */
    @BindView(com.brivibex.phillip.R.id.otp_2fa)
    EditText otpEditText;

    @BindView(com.brivibex.phillip.R.id.title_2faotp)
    TextView otpTitle;

    @BindView(com.brivibex.phillip.R.id.otp_2fa_mobile)
    EditText otpMobileEditText;

    @BindView(com.brivibex.phillip.R.id.title_2faotpmobile)
    TextView otpMobileTitle;

    @BindView(com.brivibex.phillip.R.id.twofa_view)
    LinearLayout twofaView;

    @BindView(com.brivibex.phillip.R.id.btn_getSms)
    Button getSms;

    /**
     * Null until initVariables runs; every click and spinner handler calls it, so they all rely on
     * initVariables having run first.
     */
    private ITwoFaModelPresenter iTwoFaModelPresenter = null;

    @BindView(com.brivibex.phillip.R.id.twofa_otpdevice)
    TextView twoFAotp;

    @BindView(com.brivibex.phillip.R.id.twofa_otpmobile)
    TextView twoFAotpmobile;

    @BindView(com.brivibex.phillip.R.id.twofa_sms)
    TextView twoFAsms;

    @BindView(com.brivibex.phillip.R.id.twofa_otpdeviceview)
    View twoFAOtpDeviceView;

    @BindView(com.brivibex.phillip.R.id.twofa_otpmobileview)
    View twoFAOtpMobileView;

    @BindView(com.brivibex.phillip.R.id.twofa_otpsmsview)
    View twofAOtpsmsView;

    @BindView(com.brivibex.phillip.R.id.twofa_login)
    Button twoFALogin;

    @BindView(com.brivibex.phillip.R.id.twofa_cancel)
    Button twoFACancel;

    /**
     * Set only when the dialog has a parent fragment; the success and error callbacks check it for
     * null, so a dialog with no parent fragment just skips notifying.
     */
    private ITwoFAResultListener mTwoFAResultListener;

    @BindView(com.brivibex.phillip.R.id.container_onekeyMobile)
    RelativeLayout onekeyButtonContainer;

    @BindView(com.brivibex.phillip.R.id.container_device)
    RelativeLayout deviceContainer;

    @BindView(com.brivibex.phillip.R.id.container_sms)
    RelativeLayout smsButtonContainer;


    /**
     * Lists user names for the device tab; an entry equal, ignoring case, to the SELECT_USERNAME
     * string counts as no choice.
     */
    @BindView(com.brivibex.phillip.R.id.twoFa_otpSpinner)
    AppCompatSpinner twoFAdeviceOTPUserSpinner;


    @BindView(com.brivibex.phillip.R.id.twoFa_otpSpinner_mobile)
    AppCompatSpinner twoFAmobileOTPUserSpinner;

    @BindView(com.brivibex.phillip.R.id.twofa_userNameSpinner)
    AppCompatSpinner smsOtpUserNameSpinner;

    @BindView(com.brivibex.phillip.R.id.otp_2fa_sms)
    EditText smsOtp;


    /**
     * -1 means no SMS wait is running, 0 is what the two-minute timer writes when the wait ends,
     * and any other value is the time in milliseconds when an SMS was last requested.
     */
    private long startTime = -1;
    @BindView(com.brivibex.phillip.R.id.container_deviceOpt)
    RelativeLayout deviceOtpContainer;

    @BindView(com.brivibex.phillip.R.id.container_mobileOpt)
    RelativeLayout mobileOtpContainer;

    @BindView(com.brivibex.phillip.R.id.title_2faDeviceError)
    TextView twoFaDeviceError;

    @BindView(com.brivibex.phillip.R.id.title_2faOnekeyError)
    TextView twoFaOnekeyError;

    @BindView(com.brivibex.phillip.R.id.title_2faSmsError)
    TextView twoFaSmsError;

    @BindView(com.brivibex.phillip.R.id.tvSecurityCode)
    TextView tvSecurityCode;

    @BindView(com.brivibex.phillip.R.id.tvSuccessOTP)
    TextView tvSuccessOTP;

    /**
     * Starts true so the first info request and the first login go to the device tab, matching the
     * watcher set up in initVariables.
     */
    private boolean isDeviceOtp = true;

    private boolean isMobileOtp = false;

    private boolean isSMSOtp = false;


    @Override
    protected void initVariables(View view) {

        // The presenter is created before anything else here because show2FAView, the info request
        // and the spinner listeners all depend on it or on the view it drives.
        iTwoFaModelPresenter = new TwoFaModel(this, getActivity());
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            onAttachListenerToParentFragment(parentFragment);
        }

        // Hides the whole 2FA area until show2FAView(true) is called.
        show2FAView(false);
        // With the default flags this sends (true, false, false), asking for the device tab's
        // info.
        iTwoFaModelPresenter.sendTwoFaInfoRequest(isDeviceOtp, isMobileOtp, isSMSOtp);

        // Only the device field is watched at start, since the device tab is the default.
        enableAndDisableLoginButton(otpEditText, twoFALogin);

        setUpTwoSpinnerListner();

    }

    /**
     * A parent that does not implement ITwoFAResultListener is rejected with a ClassCastException
     * whose message names the interface, rather than failing later on the first callback.
     */
    private void onAttachListenerToParentFragment(Fragment parentFragment) {
        try {
            mTwoFAResultListener = (ITwoFAResultListener) parentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString()
                    + " must implement ITwoFAResultListener");
        }
    }

    /**
     * These accessors expose the tab flags through ITwoFaViewPresenter; the tab handlers below
     * write each field directly and then again through its setter, to the same value.
     */
    @Override
    public boolean isDeviceOtp() {
        return isDeviceOtp;
    }

    @Override
    public void setDeviceOtp(boolean deviceOtp) {
        isDeviceOtp = deviceOtp;
    }

    @Override
    public boolean isMobileOtp() {
        return isMobileOtp;
    }

    @Override
    public void setMobileOtp(boolean mobileOtp) {
        isMobileOtp = mobileOtp;
    }

    @Override
    public boolean isSMSOtp() {
        return isSMSOtp;
    }

    @Override
    public void setSMSOtp(boolean SMSOtp) {
        isSMSOtp = SMSOtp;
    }

    /**
     * Each spinner gets its own listener, but all three pass a real user name to the same
     * setUpDeviceIdBasedOnUser call.
     */
    private void setUpTwoSpinnerListner() {

        smsOtpUserNameSpinner.setOnItemSelectedListener(smsOtpSpinnerListner);
        twoFAdeviceOTPUserSpinner.setOnItemSelectedListener(deviceOtpSpinnerListner);
        twoFAmobileOTPUserSpinner.setOnItemSelectedListener(mobileOtpSpinnerListner);

    }

    /**
     * A selection equal to the SELECT_USERNAME string is ignored; any other selected name goes to
     * the presenter so it can set the device id for that user.
     */
    AdapterView.OnItemSelectedListener smsOtpSpinnerListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            if (getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(smsOtpUserNameSpinner.getSelectedItem().toString())) {
                return;
            } else {
                iTwoFaModelPresenter.setUpDeviceIdBasedOnUser(smsOtpUserNameSpinner.getSelectedItem().toString());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same rule as the SMS spinner, read from the device tab's spinner.
     */
    AdapterView.OnItemSelectedListener deviceOtpSpinnerListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            if (getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(twoFAdeviceOTPUserSpinner.getSelectedItem().toString())) {
                return;
            } else {
                iTwoFaModelPresenter.setUpDeviceIdBasedOnUser(twoFAdeviceOTPUserSpinner.getSelectedItem().toString());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same rule as the SMS spinner, read from the mobile tab's spinner.
     */
    AdapterView.OnItemSelectedListener mobileOtpSpinnerListner = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(twoFAmobileOTPUserSpinner.getSelectedItem().toString())) {
                return;
            } else {
                iTwoFaModelPresenter.setUpDeviceIdBasedOnUser(twoFAmobileOTPUserSpinner.getSelectedItem().toString());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected int setContentViewLayout() {
        // Layout id the base dialog fragment inflates; the @BindView ids above must exist in it.
        return com.brivibex.phillip.R.layout.dialogfragment_twofa;
    }

    /**
     * this function is used for text watcher listenser for  enbaling and disbaling the button
     */
    private void enableAndDisableLoginButton(final EditText otpEditText, final Button twoFALogin) {
        // Each call adds another watcher and none are removed, so a field that is reselected
        // carries several; all of them set the same button from the same text, so the end state is
        // the same.
        otpEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text enables login at full opacity, and an empty field disables it at 0.25;
                // for example, typing "1" turns it on and deleting it turns it off again.
                if (!s.toString().equals("")) {
                    twoFALogin.setEnabled(true);
                    twoFALogin.setAlpha(1.0f);
                } else {
                    twoFALogin.setEnabled(false);
                    twoFALogin.setAlpha(0.25f);
                }
            }
        });
    }

    /**
     * this function is used for sending the 2FA authenticate request for the selected OTP type.
     */
    @OnClick(com.brivibex.phillip.R.id.twofa_login)
    public void sendTwoFaLoginRequest() {
        // The device flag is checked first and then the mobile flag; SMS is the fallback when
        // neither is true.
        if (isDeviceOtp) {
            // A null selection, such as an empty or missing adapter, skips the toast and lets the
            // request through; only the placeholder text blocks it.
            if (twoFAdeviceOTPUserSpinner.getSelectedItem() != null && getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(twoFAdeviceOTPUserSpinner.getSelectedItem().toString())) {
                MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.TWOFA_SELECTUSER));
            } else {
                // The two booleans name the tab to the presenter: (true, false) for device,
                // (false, true) for mobile, (false, false) for SMS, as in the SMS branch below.
                iTwoFaModelPresenter.sendTwoFaAuthenticateRequest(otpEditText.getText().toString(), true, false);
            }
        } else if (isMobileOtp) {
            if (twoFAmobileOTPUserSpinner.getSelectedItem() != null && getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(twoFAmobileOTPUserSpinner.getSelectedItem().toString())) {
                MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.TWOFA_SELECTUSER));
            } else {
                iTwoFaModelPresenter.sendTwoFaAuthenticateRequest(otpMobileEditText.getText().toString(), false, true);
            }
        } else {
            if (smsOtpUserNameSpinner.getSelectedItem() != null && getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(smsOtpUserNameSpinner.getSelectedItem().toString())) {
                MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.TWOFA_SELECTUSER));
            } else {
                iTwoFaModelPresenter.sendTwoFaAuthenticateRequest(smsOtp.getText().toString(), false, false);
            }
        }
    }

    /**
     * this function is used fo remove the dialog fragment.
     */
    @OnClick(com.brivibex.phillip.R.id.twofa_cancel)
    public void dissmissDialog() {
        getDialog().dismiss();
    }

    /**
     * this function is used fo setting up the device otp screen.
     */
    @OnClick(com.brivibex.phillip.R.id.twofa_otpdevice)
    public void setUp2FAOtpDevice() {
        // Switching to the device tab hides the other tabs' error texts and clears their code
        // fields, so no code typed under one tab is left in another.
        twoFaOnekeyError.setVisibility(View.GONE);
        twoFaSmsError.setVisibility(View.GONE);

        if (smsOtp != null)
            smsOtp.getText().clear();
        if (otpMobileEditText != null)
            otpMobileEditText.getText().clear();

        // The active tab's label is bold and the other two are normal.
        twoFAotp.setTypeface(null, Typeface.BOLD);
        twoFAotpmobile.setTypeface(null, Typeface.NORMAL);
        twoFAsms.setTypeface(null, Typeface.NORMAL);

        // Only the active tab's indicator is visible; INVISIBLE keeps the others' space in the
        // row.
        twoFAOtpDeviceView.setVisibility(View.VISIBLE);
        twofAOtpsmsView.setVisibility(View.INVISIBLE);
        twoFAOtpMobileView.setVisibility(View.INVISIBLE);

        otpEditText.setVisibility(View.VISIBLE);
        otpTitle.setVisibility(View.VISIBLE);

        onekeyButtonContainer.setVisibility(View.GONE);
        smsButtonContainer.setVisibility(View.GONE);

        // Login is enabled only when this tab's field already holds text, and the watcher keeps it
        // in step afterwards.
        boolean hasDeviceOtp = !otpEditText.getText().toString().equals("");
        twoFALogin.setEnabled(hasDeviceOtp);
        twoFALogin.setAlpha(hasDeviceOtp ? 1.0f : 0.25f);
        enableAndDisableLoginButton(otpEditText, twoFALogin);

        // The flags are set before the info request so it carries (true, false, false).
        isDeviceOtp = true;
        setDeviceOtp(true);

        isMobileOtp = false;
        setMobileOtp(false);

        isSMSOtp = false;
        setSMSOtp(false);

        iTwoFaModelPresenter.sendTwoFaInfoRequest(isDeviceOtp, isMobileOtp, isSMSOtp);
    }

    /**
     * this function is used fo setting up the Mobile otp screen.
     */
    @OnClick(com.brivibex.phillip.R.id.twofa_otpmobile)
    public void setUp2FAOtpMobile() {
        // Switching to the mobile tab hides the device and SMS error texts and clears the SMS
        // code.
        twoFaDeviceError.setVisibility(View.GONE);
        twoFaSmsError.setVisibility(View.GONE);

        if (smsOtp != null)
            smsOtp.getText().clear();
        twoFAotpmobile.setTypeface(null, Typeface.BOLD);
        twoFAotp.setTypeface(null, Typeface.NORMAL);
        twoFAsms.setTypeface(null, Typeface.NORMAL);
        twoFAOtpMobileView.setVisibility(View.VISIBLE);
        twoFAOtpDeviceView.setVisibility(View.INVISIBLE);
        twofAOtpsmsView.setVisibility(View.INVISIBLE);
        otpMobileEditText.setVisibility(View.VISIBLE);
        otpMobileTitle.setVisibility(View.VISIBLE);
        // The device OTP container, the SMS button container and the device code field are hidden,
        // so only the mobile code field and its title stay.
        deviceOtpContainer.setVisibility(View.GONE);
        smsButtonContainer.setVisibility(View.GONE);
        otpEditText.setVisibility(View.GONE);
        otpTitle.setVisibility(View.GONE);

        // Login stays off until the watcher on the mobile field sees text.
        twoFALogin.setEnabled(false);
        enableAndDisableLoginButton(otpMobileEditText, twoFALogin);

        isMobileOtp = true;
        setMobileOtp(true);

        isDeviceOtp = false;
        setDeviceOtp(false);

        isSMSOtp = false;
        setSMSOtp(false);

        // The request carries (false, true, false), so the presenter answers for the mobile tab.
        iTwoFaModelPresenter.sendTwoFaInfoRequest(isDeviceOtp, isMobileOtp, isSMSOtp);

    }

    /**
     * this function is used fo setting up the sms screen.
     */
    @OnClick(com.brivibex.phillip.R.id.twofa_sms)
    public void setUp2FASMSDevice() {
        // Switching to the SMS tab hides the other error texts and clears both other code fields.
        twoFaDeviceError.setVisibility(View.GONE);
        twoFaOnekeyError.setVisibility(View.GONE);

        if (otpEditText != null)
            otpEditText.getText().clear();
        if (otpMobileEditText != null)
            otpMobileEditText.getText().clear();
        twoFAsms.setTypeface(null, Typeface.BOLD);
        twoFAotpmobile.setTypeface(null, Typeface.NORMAL);
        twoFAotp.setTypeface(null, Typeface.NORMAL);

        twofAOtpsmsView.setVisibility(View.VISIBLE);
        twoFAOtpDeviceView.setVisibility(View.INVISIBLE);
        twoFAOtpMobileView.setVisibility(View.INVISIBLE);
        // All the other tabs' containers, fields and titles are hidden; the SMS button container
        // is shown or hidden later by updateErrorResponseWithSMSOtp.
        deviceOtpContainer.setVisibility(View.GONE);
        onekeyButtonContainer.setVisibility(View.GONE);
        otpEditText.setVisibility(View.GONE);
        otpTitle.setVisibility(View.GONE);
        otpMobileEditText.setVisibility(View.GONE);
        otpMobileTitle.setVisibility(View.GONE);

        isSMSOtp = true;
        setSMSOtp(true);

        isDeviceOtp = false;
        setDeviceOtp(false);

        isMobileOtp = false;
        setMobileOtp(false);

        // The SMS code field is disabled with a greyed border until getSMS passes its wait and
        // user checks, which enable it again.
        twoFALogin.setEnabled(false);
        smsOtp.setEnabled(false);
        smsOtp.setBackgroundResource(com.brivibex.phillip.R.drawable.dr_edittext_normalborder_diabled);

        enableAndDisableLoginButton(smsOtp, twoFALogin);

        // The request carries (false, false, true), so the presenter answers for the SMS tab.
        iTwoFaModelPresenter.sendTwoFaInfoRequest(isDeviceOtp, isMobileOtp, isSMSOtp);
    }

    @Override
    protected void OnDialogFragmentStart() {
        // nothing to do here
    }

    @Override
    protected void OnDialogFragmentResume() {
        // nothing to do here
    }

    @Override
    public void updateTwoFaAthenticatinResponse(BaseResponse twoFAresponse) {

        // The parent gets this dialog's own arguments Bundle with a null fragment reference, then
        // the cached TWOFALOGINENABLE flag is set to false, and only after that does the dialog
        // close.
        if (mTwoFAResultListener != null) {
            mTwoFAResultListener.onSuccessDialog(null, getArguments());
        }
        AppCache app = AppCache.getInstance(getActivity());
        app.put(Constants.TWOFALOGINENABLE, false);
        getDialog().dismiss();
    }

    /**
     * The parent fragment must implement this; in this code onSuccessDialog always gets a null
     * fragment and onFailure always gets null.
     */
    public interface ITwoFAResultListener {
        void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle arguments);

        void onFailure(CommonDialogFragment dialogFragment);
    }

    @OnClick(com.brivibex.phillip.R.id.btn_getSms)
    public void getSMS() {

        // The last request time is kept in shared preferences under "prev", so the two-minute wait
        // still applies if the dialog is closed and opened again.
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getActivity());

        long prev = 0;

        // With no stored value, prev stays 0, now minus 0 is far above 120000, and startTime
        // becomes -1, so no wait is shown.
        if (msfSharedPreference.getStringValue("prev") != null) {
            prev = Long.parseLong(msfSharedPreference.getStringValue("prev"));
        }

        // A stored time under 120000 ms old starts or continues the wait; an older one, or the 0
        // the timer writes, ends it.
        if ((System.currentTimeMillis() - prev) < 120000) { // is less than 2 mins
            startTime = prev;
        } else {
            startTime = -1;
        }


        if (startTime != -1 && startTime != 0) {
            try {
                // Remaining whole seconds of the two-minute wait: if the last request was 45500 ms
                // ago, integer division gives 45 and the message shows 120 - 45 = 75.
                int seconds = (int) (120 - (System.currentTimeMillis() - startTime) / 1000);
                MSFDialog.alertDialogOnly(getActivity(), getActivity().getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), getActivity().getResources().getString(R.string.TWOFA_SMS_OTP_WAIT_MSG1) + " " + seconds + " " + getActivity().getResources().getString(R.string.TWOFA_SMS_OTP_WAIT_MSG2), "Ok");
            } catch (Exception ex) {
                ex.printStackTrace();
                MSFDialog.alertDialogOnly(getActivity(), getActivity().getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), getActivity().getResources().getString(R.string.TWOFA_SMS_OTP_MSG), "Ok");
            }
        } else {
            // The window starts and is stored only after the user check below passes. A tap while
            // the placeholder is selected begins no wait.
            if (smsOtpUserNameSpinner.getSelectedItem() != null && getActivity().getResources().getString(R.string.SELECT_USERNAME).equalsIgnoreCase(smsOtpUserNameSpinner.getSelectedItem().toString())) {
                MSFToast.showToast(getActivity(), getActivity().getResources().getString(R.string.TWOFA_SELECTUSER));
            } else {
                // The start time is saved before the request is sent, and the Handler, on the
                // thread that handled the click, writes 0 to "prev" after 120000 ms to end the
                // wait.
                startTime = System.currentTimeMillis();
                msfSharedPreference.putString("prev", String.valueOf(startTime));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startTime = 0;
                        msfSharedPreference.putString("prev", String.valueOf(startTime));
                    }
                }, 120000);//120 seconds
                // The SMS code field is enabled and given its normal border only after an SMS is
                // requested.
                smsOtp.setEnabled(true);
                smsOtp.setBackgroundResource(com.brivibex.phillip.R.drawable.dr_edittext_border);
                // Sends the SMS request using the info response the presenter already holds, so it
                // needs an earlier sendTwoFaInfoRequest.
                iTwoFaModelPresenter.sendTwoFAOutBoundRequest(iTwoFaModelPresenter.getTwoFAInfoResponse());
            }
        }
    }

    @Override
    public void updateErrorResponse() {
        // Only reports failure to the parent; the dialog stays open.
        if (mTwoFAResultListener != null) {
            mTwoFAResultListener.onFailure(null);
        }
    }

    @Override
    public void setUpSmsSpinnerAdapter(SpinnerAdapter adapter, int size) {

        // Shows the SMS user spinner and hides the device OTP container.
        deviceOtpContainer.setVisibility(View.GONE);
        smsOtpUserNameSpinner.setVisibility(View.VISIBLE);
        smsOtpUserNameSpinner.setAdapter(adapter);

        // With exactly one user the name is sent to the presenter at once and the spinner is
        // hidden, since there is nothing to choose; for example, a one-name list never shows the
        // spinner.
        if (size == 1) {
            iTwoFaModelPresenter.setUpDeviceIdBasedOnUser(smsOtpUserNameSpinner.getSelectedItem().toString());
            smsOtpUserNameSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpSpinnerAdapter(SpinnerAdapter adapter, int size) {

        // The device OTP container is shown here, in contrast to the SMS and mobile versions,
        // which hide it.
        deviceOtpContainer.setVisibility(View.VISIBLE);
        twoFAdeviceOTPUserSpinner.setAdapter(adapter);

        // A single user is picked automatically and the spinner hidden, as for SMS.
        if (size == 1) {
            iTwoFaModelPresenter.setUpDeviceIdBasedOnUser(twoFAdeviceOTPUserSpinner.getSelectedItem().toString());
            twoFAdeviceOTPUserSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpMobileSpinnerAdapter(SpinnerAdapter adapter, int size) {

        // Hides the device OTP container, shows the mobile one, and picks the only user
        // automatically when the list has size 1.
        deviceOtpContainer.setVisibility(View.GONE);
        mobileOtpContainer.setVisibility(View.VISIBLE);
        twoFAmobileOTPUserSpinner.setAdapter(adapter);

        if (size == 1) {
            iTwoFaModelPresenter.setUpDeviceIdBasedOnUser(twoFAmobileOTPUserSpinner.getSelectedItem().toString());
            twoFAmobileOTPUserSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void updateOutBoundResponse(TwoFAOutOfBoundResponse twoFAOutOfBoundResponse) {

        // A null security code leaves the code and success texts as they are; otherwise the code
        // is shown with a trailing hyphen, for example "AB12" becomes "AB12-".
        if (twoFAOutOfBoundResponse.getSecurityCode() == null)
            return;
        tvSecurityCode.setText(twoFAOutOfBoundResponse.getSecurityCode() + "-");
        tvSecurityCode.setVisibility(View.VISIBLE);
        tvSuccessOTP.setVisibility(View.VISIBLE);
    }


    @Override
    public void updateErrorResponseWithSMSOtp(boolean isEnabled) {

        // The other tabs' indicators become GONE when their tab label was hidden through
        // hideDeviceTab or hideMobileTab, and INVISIBLE otherwise, so they keep their space.
        if (twoFAOtpDeviceView != null && twoFAotp != null && twoFAotp.getVisibility() == View.GONE)
            twoFAOtpDeviceView.setVisibility(View.GONE);
        else
            twoFAOtpDeviceView.setVisibility(View.INVISIBLE);

        if (twoFAOtpMobileView != null && twoFAotpmobile != null && twoFAotpmobile.getVisibility() == View.GONE)
            twoFAOtpMobileView.setVisibility(View.GONE);
        else
            twoFAOtpMobileView.setVisibility(View.INVISIBLE);

        // Enabled on the SMS tab shows the Get SMS container; disabled hides it and shows the SMS
        // message text instead. Off the SMS tab only the error text is hidden and the container is
        // left unchanged.
        if (isSMSOtp && isEnabled) {
            smsButtonContainer.setVisibility(View.VISIBLE);
            twoFaSmsError.setVisibility(View.GONE);
        } else if (isSMSOtp && !isEnabled) {
            smsButtonContainer.setVisibility(View.GONE);
            twoFaSmsError.setText(getResources().getString(R.string.TWOFA_SMS_MESSAGE));
            twoFaSmsError.setVisibility(View.VISIBLE);
        } else {
            twoFaSmsError.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the SMS version: it sets the mobile and SMS indicators from their tab
     * labels' visibility, then shows either the device container or the device error text while
     * the device tab is active.
     */
    @Override
    public void updateErrorResponseWithDeviceOtp(boolean isEnabled) {

        if (twoFAOtpMobileView != null && twoFAotpmobile != null && twoFAotpmobile.getVisibility() == View.GONE)
            twoFAOtpMobileView.setVisibility(View.GONE);
        else
            twoFAOtpMobileView.setVisibility(View.INVISIBLE);

        if (twofAOtpsmsView != null && twoFAsms != null && twoFAsms.getVisibility() == View.GONE)
            twofAOtpsmsView.setVisibility(View.GONE);
        else
            twofAOtpsmsView.setVisibility(View.INVISIBLE);

        if (isDeviceOtp && isEnabled) {
            deviceContainer.setVisibility(View.VISIBLE);
            twoFaDeviceError.setVisibility(View.GONE);
        } else if (isDeviceOtp && !isEnabled) {
            deviceContainer.setVisibility(View.GONE);
            twoFaDeviceError.setText(getResources().getString(R.string.TWOFA_OTPDEVICE_MESSAGE));
            twoFaDeviceError.setVisibility(View.VISIBLE);
        } else {
            twoFaDeviceError.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern again for the mobile tab: it sets the device and SMS indicators, then shows
     * either the one-key button container or the mobile error text.
     */
    @Override
    public void updateErrorResponseWithMobileOtp(boolean isEnabled) {

        if (twoFAOtpDeviceView != null && twoFAotp != null && twoFAotp.getVisibility() == View.GONE)
            twoFAOtpDeviceView.setVisibility(View.GONE);
        else
            twoFAOtpDeviceView.setVisibility(View.INVISIBLE);

        if (twofAOtpsmsView != null && twoFAsms != null && twoFAsms.getVisibility() == View.GONE)
            twofAOtpsmsView.setVisibility(View.GONE);
        else
            twofAOtpsmsView.setVisibility(View.INVISIBLE);

        if (isMobileOtp && isEnabled) {
            onekeyButtonContainer.setVisibility(View.VISIBLE);
            twoFaOnekeyError.setVisibility(View.GONE);
        } else if (isMobileOtp && !isEnabled) {
            onekeyButtonContainer.setVisibility(View.GONE);
            twoFaOnekeyError.setText(getResources().getString(R.string.TWOFA_OTPMOBILE_MESSAGE));
            twoFaOnekeyError.setVisibility(View.VISIBLE);
        } else {
            twoFaOnekeyError.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideDeviceTab() {
        // Only the tab label is hidden; its indicator is set to GONE when one of the
        // updateErrorResponseWith methods next runs.
        twoFAotp.setVisibility(View.GONE);
    }

    @Override
    public void hideMobileTab() {
        twoFAotpmobile.setVisibility(View.GONE);
    }

    @Override
    public void hideSMSTab() {
        twoFAsms.setVisibility(View.GONE);
    }

    @Override
    public void show2FAView(boolean isShow) {
        // Switches the whole 2FA area between VISIBLE and GONE.
        if (isShow)
            twofaView.setVisibility(View.VISIBLE);
        else
            twofaView.setVisibility(View.GONE);
    }
}
