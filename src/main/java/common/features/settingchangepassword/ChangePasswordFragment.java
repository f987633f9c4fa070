/*
 * Lets the user change the login password. The screen reads three text fields, checks the new
 * password against one of two local rule sets, encrypts it and hands it to ChangePasswordModel,
 * which calls the server and reports success back through successfullyPasswordChanged.
 * initVariables reads the policy flags from AppCache before it creates the model; the model writes
 * those flags after a successful change, and they pick which rule set onClick applies. A failed
 * check or a failed encryption stops the flow with an alert dialog showing a single message, so
 * only a valid entry that matches its confirmation reaches the network.
 */
package common.features.settingchangepassword;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.commonviews.CommonFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import utils.AppCache;
import utils.MSFLog;

public class ChangePasswordFragment extends CommonFragment implements IChangePasswordPresenter {

    /**
     * Set in initVariables; onClick relies on it being set before the submit button is tapped.
     */
    IChangePasswordModulePresenter iChangePasswordModulePresenter = null;
    @BindView(R.id.current_password)
    EditText currentPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.password_Submit_btn)
    Button passwordSubmitBtn;
    @BindView(R.id.tv_caseSensitive)
    TextView passwordCaseSensitive;
    @BindView(R.id.tv_passworlength)
    TextView passwordLength;
    @BindView(R.id.tv_passwordRequirement)
    TextView passwordRequirement;



    boolean isEnforcePolicy = false;
    /**
     * Read from AppCache in initVariables. True selects the 8-to-50-character rules and the
     * alternate hint text; false selects the fixed-length rules.
     */
    boolean isPolicyEnable  = false;
    
    /**
     * Exact required length under the fixed rules and minimum length under the policy rules;
     * PASSWORDLENGTH_NEW is the policy maximum.
     */
    int PASSWORDLENGTH=8;
    int PASSWORDLENGTH_NEW=50;
    /**
     * String.matches must match the whole input, so the leading and trailing .* make each pattern
     * mean "contains at least one" such character; for example, "abc1" matches DIGITPATTERN.
     */
    String DIGITPATTERN="(.*[0-9].*)";
    String LOWERPATTERN="(.*[a-z].*)";
    String CAPSPATTERN="(.*[A-Z].*)";
    /**
     * Any one of these punctuation characters anywhere in the input makes matches() succeed:
     * "Abcdef1!" matches, "Abcdefg1" does not.
     */
    String SPECIALCHARPATTERN ="(.*[-/@#!*$%^&.'_+={}()]+).*";


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void initVariables(View parentView) {

        // Each flag is read only when its key exists, so with no cached policy both stay false and
        // the fixed-length rules apply.
        if(AppCache.getInstance(getContext()).contains("PASSWORD_POLICY_ENFORCE")){
            isEnforcePolicy = (boolean)AppCache.getInstance(getContext()).get("PASSWORD_POLICY_ENFORCE");
        }
        if(AppCache.getInstance(getContext()).contains("PASSWORD_POLICY_ENABLE")){
            isPolicyEnable = (boolean)AppCache.getInstance(getContext()).get("PASSWORD_POLICY_ENABLE");
        }
        // Only policy mode changes the hint text; fixed mode keeps the layout's own text and
        // visibility.
        if(isPolicyEnable){
            updateUI();
        }
        setToolBarTitle(getResources().getString(com.brivibex.core.R.string.SETTING_CHANGE_PASSWORD));
        // The activity is passed as the model's context for its request metadata and cache writes.
        iChangePasswordModulePresenter = new ChangePasswordModel(this, getActivity());

    }

        private void updateUI() {

            // Each view is null-checked before it is changed.
            if (passwordCaseSensitive != null) {

                passwordCaseSensitive.setText(getResources()
                        .getString(com.brivibex.core.R.string.SETTING_PASSWORD_ALPHANUMERIC_NEW));
            }

            if(passwordLength!=null) {
                passwordLength.setVisibility(View.GONE);
            }
            if(passwordRequirement!=null) {
                passwordRequirement.setVisibility(View.GONE);
            }

        }

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getResources().getString(com.brivibex.core.R.string.SETTING_CHANGE_PASSWORD));
    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * Checks the three entries in a fixed order and stops at the first failure with an alert.
     * Empty fields are reported one at a time: current first, then new, then confirm. Only input
     * that passes every rule and equals its confirmation is encrypted by encryptPIN and sent
     * through iChangePasswordModulePresenter.
     */
    @OnClick(R.id.password_Submit_btn)
    public void onClick() {

        String _PWDENCVAL;
        String current_password = currentPassword.getText().toString();
        String new_password = newPassword.getText().toString();
        String confirm_password = confirmPassword.getText().toString();
        if (current_password.isEmpty() || new_password.isEmpty() || confirm_password.isEmpty()) {
            if (current_password.isEmpty()) {
                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.SETTING_CURRENT_PASSWORD_EMPTY), "Ok");
            } else if (new_password.isEmpty()) {
                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.SETTING_NEW_PASSWORD_EMPTY), "Ok");
            } else if (confirm_password.isEmpty()) {
                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.SETTING_CONFIRM_PASSWORD_EMPTY), "Ok");
            }
        }else {

            // Fixed rules: exactly PASSWORDLENGTH characters and no special characters, and the
            // nested checks then require an upper-case letter, a lower-case letter and a digit.
            // For example, "Abcdefg1" passes, while "abcdefg1" gets past the first pattern test
            // and fails at the CAPSPATTERN check.
            if(!isPolicyEnable){
                if (newPassword.getText().length() == PASSWORDLENGTH) {
                    if (new_password.matches(SPECIALCHARPATTERN)) {

                        MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE_SPECIAL_CHAR), "Ok");

                    } else {
                        // Comparing lengths first gives the generic error when the confirmation
                        // differs in length; a same-length mismatch reaches the equals check below
                        // and gets the SETTING_PASSWORD_SAME message instead.
                        if (new_password.length() != confirm_password.length()) {
                            MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE), "Ok");
                        } else {
                            if (new_password.matches(LOWERPATTERN) && new_password.matches(DIGITPATTERN) || (new_password.matches(CAPSPATTERN) && new_password.matches(DIGITPATTERN))) {
                                if (new_password.matches(CAPSPATTERN)) {
                                    if (new_password.matches(LOWERPATTERN)) {

                                        if (!new_password.equals(confirm_password)) {
                                            MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.SETTING_PASSWORD_SAME), "Ok");
                                        } else {

                                            // The new password goes through
                                            // PoemsMobileUtils.getPassword before encryption, the
                                            // same step encryptPIN applies to the current
                                            // password.
                                            _PWDENCVAL = encryptPIN(PoemsMobileUtils.getPassword(getContext(),
                                                    newPassword.getText().toString()));
                                            // encryptPIN returns null when encryption throws; that
                                            // case shows an error instead of sending a request.
                                            if (_PWDENCVAL != null) {
                                                iChangePasswordModulePresenter.sendchangePasswordRequest(_PWDENCVAL);
                                            } else {
                                                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE), "Ok");
                                            }
                                        }
                                    } else {
                                        MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE), "Ok");

                                    }
                                } else {
                                    MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE), "Ok");

                                }
                            } else {
                                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE), "Ok");

                            }

                        }
                    }
                } else {
                    MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE), "Ok");
                }

            }else if(isPolicyEnable){
                // Policy rules: 8 to 50 characters inclusive with special characters allowed, and
                // the nested checks require an upper-case letter, a lower-case letter and a digit.
                // For example, "Abcdef1!" passes; "Abcdefgh" gets past the first pattern test and
                // then fails at the DIGITPATTERN check.
                if(newPassword.getText().length() >= PASSWORDLENGTH && newPassword.getText().length() <= PASSWORDLENGTH_NEW){
                    if (new_password.length() != confirm_password.length()) {
                        MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");
                    }else{
                        if (new_password.matches(LOWERPATTERN) && new_password.matches(DIGITPATTERN) || (new_password.matches(CAPSPATTERN) && new_password.matches(DIGITPATTERN) || (!new_password.matches(SPECIALCHARPATTERN)))) {
                            if (new_password.matches(CAPSPATTERN)) {
                                if (new_password.matches(LOWERPATTERN)) {
                                    if (new_password.matches(DIGITPATTERN)) {

                                        if (!new_password.equals(confirm_password)) {
                                            MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.SETTING_PASSWORD_SAME), "Ok");
                                        } else {

                                            _PWDENCVAL = encryptPIN(PoemsMobileUtils.getPassword(getContext(),
                                                    newPassword.getText().toString()));
                                            if (_PWDENCVAL != null) {
                                                iChangePasswordModulePresenter.sendchangePasswordRequest(_PWDENCVAL);
                                            } else {
                                                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");
                                            }
                                        }

                                    }else{
                                        MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");

                                    }

                                } else {
                                    MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");

                                }
                            } else {
                                MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");

                            }
                        } else {
                            MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");

                        }
                    }
                }else{
                    MSFDialog.alertDialogOnly(getActivity(), getString(R.string.POEMS_LBL_TITLE), getString(com.brivibex.core.R.string.CHANGE_PASSWORD_ERROR_MESSAGE_NEW_POLICY), "Ok");
                }

            }

        }
    }


    /**
     * Encrypts the new password value with SncE2EEClient.encryptPIN2, using the public key and
     * random number cached in AppCache together with the transformed current password. Any
     * exception is logged and turned into a null result, which callers treat as failure; this
     * includes a cache entry that is not a String failing the cast.
     */
    private String encryptPIN(String PIN) {

        String encryptedPIN = null;
        SncE2EEClient sncE2EEClient = new SncE2EEClient();

        try {

            String _PUBLICKEY = (String) AppCache.getInstance(getContext()).get("PUBLIC_KEY");
            String _RANDOM = (String) AppCache.getInstance(getContext()).get("RANDOM_NO");
            String _CURRENTPWD = PoemsMobileUtils.getPassword(getContext(), currentPassword.getText().toString());
            encryptedPIN = sncE2EEClient.encryptPIN2(_PUBLICKEY, _RANDOM, _CURRENTPWD, PIN);

        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
            encryptedPIN = null;

        }

        return encryptedPIN;
    }

    /**
     * Called by the model after a successful server response; shows a confirmation toast and then
     * closes this screen.
     */
    @Override
    public void successfullyPasswordChanged() {
        MSFToast.showToast(getActivity(),getResources().getString(com.brivibex.core.R.string.PASSWORD_CHANGED_SUCCESS));
        removeFragment();
    }

}
