/*
 * Screen where the user types the verification code sent for a new email or mobile number, then
 * submits it or cancels. initVariables reads the old and new particulars, the auth token and the
 * sent-code message from the arguments, builds UpdateParticularCodeSubmitModel, and sets up a
 * clickable span that requests a fresh code. Submit hands the typed code to the model, which calls
 * back clearCode on failure or handleUpdateParticularResponse on success. Cancel saves the pending
 * verification under account-prefixed keys in MSFSharedPreference and sets flags in AppCache;
 * success removes those keys, then closes this screen or returns to settings depending on the two
 * origin flags.
 */
package common.features.poemstoken.updateparticulars;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class UpdateParticularCodeSubmitFragment extends CommonFragment implements IUpdateParticularCodeSubmitViewPresenter {

    @BindView(R.id.tvCodeSentMsg)
    TextView tvCodeSentMsg;

    @BindView(R.id.etCode)
    EditText etCode;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.tv_CodeNotReceived)
    TextView tvCodeNotReceived;

    /**
     * Created in initVariables; submitListener and the resend span both call it, so they depend on
     * initVariables having run first.
     */
    private IUpdateParticularCodeSubmitModelPresenter iUpdateParticularsSubmitModelPresenter = null;

    /**
     * The old values are the particulars before the change and the new values are the ones being
     * verified; mAuthToken and mCodeSentMsg are replaced by updateAuthCode after a resend.
     */
    String mNewEmail = "", mNewMobile = "", mOldEmail = "", mOldMobile = "", mAuthToken = "", mCodeSentMsg = "";

    /**
     * These come from the arguments and decide where the screen goes after cancel or success; the
     * model passes them back unchanged.
     */
    boolean isFromSetting = false, isFromActivation = false;

    @OnClick(R.id.btnCancel)
    public void cancelListener() {
        MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TOTP_CHANGES_NOT_SAVED_MSG), getResources().getString(R.string.PHILLIP_DIALOG_OK));
        boolean isEmailChange = false, isMobileChange = false;
        String emailId = null, emobile = null;

        if (!mOldEmail.equals(mNewEmail)) {
            isEmailChange = true;
            emailId = mNewEmail;
        }

        if (!mOldMobile.equals(mNewMobile)) {
            isMobileChange = true;
            emobile = mNewMobile;
        }

        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getActivity());
        // Each key is the account number followed by a fixed suffix, so every account keeps its
        // own pending state; handleUpdateParticularResponse removes these same keys.
        msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_PENDING_VERIFICATION", "TOTP_PENDING_VERIFICATION");
        msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_AUTHTOKEN", mAuthToken);
        msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_AUTHTOKEN", mAuthToken);
        msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG", mCodeSentMsg);
        if (isEmailChange) {
            msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL", emailId);
        }
        if (isMobileChange) {
            msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE", emobile);
        }
        msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_EMAIL", mOldEmail);
        msfSharedPreference.putString(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_MOBILE", mOldMobile);
        // These record which flow opened the screen and that a verification view is pending.
        AppCache.getInstance(getContext()).put("TOTP_FROM_SETTING", isFromSetting);
        AppCache.getInstance(getContext()).put("TOTP_FROM_ACTIVATION", isFromActivation);
        AppCache.getInstance(getContext()).put("TOTP_VERIFY_VIEW", true);

        // Phones always close the fragment. Tablets close it when it was opened from activation;
        // otherwise they open the settings screen in content_middle with
        // SETTINGS_UPDATE_PARTICULAR set.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            removeFragment();
        } else {
            if(isFromActivation) {
                removeFragment();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("SETTINGS_UPDATE_PARTICULAR", true);
                ((CommonActivity) getActivity()).moveToSettingsScreen(bundle, R.id.content_middle, true, true);
            }
        }
    }

    @OnClick(R.id.btnSubmit)
    public void submitListener() {
        iUpdateParticularsSubmitModelPresenter.sendUpdateparticular(mNewMobile, mNewEmail, mAuthToken, etCode.getText().toString(), isFromSetting, isFromActivation);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.totp_update_particulars_code_submit;
    }

    @Override
    protected void initVariables(View view) {
        setToolBarTitle(getResources().getString(com.brivibex.core.R.string.TOTP_UPDATE_PARTICULARS));

        iUpdateParticularsSubmitModelPresenter = new UpdateParticularCodeSubmitModel(this, getActivity());
        etCode.addTextChangedListener(new TextChangeWatcher(etCode));

        Bundle bundle = getArguments();
        // Without arguments, all the strings stay "" and tvCodeSentMsg keeps its layout text.
        if (bundle != null) {
            isFromSetting = bundle.getBoolean("TOTP_FROM_SETTING");
            isFromActivation = bundle.getBoolean("TOTP_FROM_ACTIVATION");
            mOldEmail = bundle.getString("TOTP_OLD_EMAIL");
            mOldMobile = bundle.getString("TOTP_OLD_MOBILE");
            mNewEmail = bundle.getString("TOTP_EMAIL");
            mNewMobile = bundle.getString("TOTP_MOBILE");
            mAuthToken = bundle.getString("TOTP_AUTH_TOKEN");
            mCodeSentMsg = bundle.getString("TOTP_CODE_SEND_MSG");

            tvCodeSentMsg.setText(mCodeSentMsg);
        }

        // The span covers the first occurrence of the click text inside the full message, so that
        // text must occur there. For example, with the message "Didn't get it? Resend" and the
        // click text "Resend", indexOf gives 15 and the span runs from 15 to 21.
        String initialContent = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CODE_NOT_RECEIVED_MSG);
        SpannableString codeNotReceived = new SpannableString(initialContent);

        ClickableSpan clickCodeNotReceived = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Type 1 requests a resend for the new particulars. The toast appears at once,
                // before any response; a successful response later updates the token through
                // updateAuthCode.
                iUpdateParticularsSubmitModelPresenter.sendOneTimeOTP(mNewEmail, mNewMobile, 1);
                MSFToast.showToast(getActivity(), getContext().getResources().getString(com.brivibex.core.R.string.TOTP_VERIFICATION_CODE_SENT));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        };

        String subContent = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.TOTP_CLICK_TEXT);
        codeNotReceived.setSpan(clickCodeNotReceived, codeNotReceived.toString().indexOf(subContent), codeNotReceived.toString().indexOf(subContent) + subContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCodeNotReceived.setText(codeNotReceived);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the tap background.
        tvCodeNotReceived.setMovementMethod(LinkMovementMethod.getInstance());
        tvCodeNotReceived.setHighlightColor(Color.TRANSPARENT);

        // Logs the analytics event whose name getFlurryEventName returns.
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void onFragmentResume() {
        // On the tablet activity, the toolbar's back navigation closes this fragment directly,
        // without the cancel steps that save pending state.
        if (getActivity() instanceof MainTabletAcivity) {
            if (getActivity().findViewById(R.id.toolbar) != null) {
                Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeFragment();
                        }
                    });
                }
            }
        }
        // Disabled on every resume; only a text change through TextChangeWatcher enables it again,
        // even if the field still holds a code.
        btnSubmit.setEnabled(false);
        if (!PoemsMobileUtils.isTablet(getContext())) {
            ((MainMobileActivity) getActivity()).disableshortcutBar();
        }
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void clearCode() {
        etCode.setText("");
        etCode.requestFocus();
    }

    @Override
    public void updateAuthCode(String otpMsg, String authToken) {
        mCodeSentMsg = otpMsg;
        mAuthToken = authToken;
    }

    @Override
    public void handleUpdateParticularResponse(boolean isFromSetting, boolean isFromActivation) {
        MSFToast.showToast(getActivity(), getContext().getResources().getString(com.brivibex.core.R.string.TOTP_UPDATE_SUCCESSFULLY_MSG));
        if (mOldEmail != mNewEmail) {
            mOldEmail = mNewEmail;
        }
        if (mOldMobile != mNewMobile) {
            mOldMobile = mNewMobile;
        }

        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getContext());
        // isAuth records whether a pending verification had been saved by an earlier cancel before
        // it is removed here.
        boolean isAuth = false;
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_PENDING_VERIFICATION")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_PENDING_VERIFICATION");
            isAuth = true;
        }
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_AUTHTOKEN")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_AUTHTOKEN");
        }
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_UPDATE_MSG");
        }
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_EMAIL");
        }
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_NEW_MOBILE");
        }
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_EMAIL")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_EMAIL");
        }
        if (msfSharedPreference.containsKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_MOBILE")) {
            msfSharedPreference.removeKey(PoemsUtils.getAccountNo(getActivity()) + "TOTP_CURRENT_MOBILE");
        }
        // Closes the preference wrapper once all the removals are done.
        msfSharedPreference.close();
        // When the screen was not opened from settings and the back stack is empty, no navigation
        // happens and this screen stays shown.
        int size = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        // From settings but not activation, tablets open the settings screen with
        // SETTINGS_UPDATE_PARTICULAR set and phones close this fragment.
        if (isFromSetting && !isFromActivation) {
            if (isAuth) {
                if (PoemsMobileUtils.isTablet(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SETTINGS_UPDATE_PARTICULAR", true);
                    ((CommonActivity) getActivity()).moveToSettingsScreen(bundle, R.id.content_middle, true, true);
                } else {
                    removeFragment();
                }
            } else {
                if (PoemsMobileUtils.isTablet(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("SETTINGS_UPDATE_PARTICULAR", true);
                    ((CommonActivity) getActivity()).moveToSettingsScreen(bundle, R.id.content_middle, true, true);
                } else {
                    removeFragment();
                }
            }
        } else if (size > 0) {
            // Pop back until the particulars screen is on top, then close it
            for (int i = size - 1; i >= 0; i--) {
                // Indexes run from size - 1 down to 0; for example, size 3 checks indexes 2, 1 and
                // 0 in the fragment list, stopping at the first UpdateParticularsFragment found.
                Fragment fragment = getActivity().getSupportFragmentManager().getFragments().get(i);
                if (fragment instanceof UpdateParticularsFragment) {
                    removeFragment();
                    break;
                } else {
                    // popBackStackImmediate pops synchronously, so the next index is checked after
                    // the stack has already changed.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }
        }
    }

    /**
     * Keeps the submit button in step with the code field; the switch on view id means only etCode
     * is handled.
     */
    public class TextChangeWatcher implements TextWatcher {
        private View view;

        private TextChangeWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            String text = s.toString();
            switch (view.getId()) {
                case R.id.etCode:
                    // The text is trimmed before checking: "  " leaves submit disabled, while " 12
                    // " enables it.
                    if (text != null && !text.trim().isEmpty()) {
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setEnabled(false);
                    }
                    break;
            }
        }
    }

    @Override
    public String getFlurryEventName() {
        // Analytics event name for this screen, taken from a string resource.
        return getString(com.brivibex.core.R.string.FLURRY_TOTP_UPDATE_PARTICULAR_CODE_SUBMIT);
    }

}
