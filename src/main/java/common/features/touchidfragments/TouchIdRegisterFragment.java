/*
 * Registers an account for Touch ID. The user enters an account number and password, and the
 * fragment hands them to a TouchIDRegisterModel, which answers through the ITouchIdPresenter
 * methods implemented here. Next shows the progress bar and sends a password-policy request. When
 * the model calls sendTouchIDRegister, the password is encrypted with SncE2EEClient and the
 * register request is sent. On success the new UUID and account are saved, the Touch ID preference
 * moves to this account, and a dialog either closes the screen or opens LoginActivity.
 */
package common.features.touchidfragments;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.commonviews.CommonFragment;
import common.features.login.LoginActivity;
import common.features.settingapppreference.AppPreferenceGetData;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;

public class TouchIdRegisterFragment extends CommonFragment implements ITouchIdPresenter {


    @BindView(R.id.touch_et_account_no)
    EditText EtxtTouchIDAccountNo;
    @BindView(R.id.touch_et_Password)
    EditText EtxtTouchIDPassword;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.touch_reg__progressBar)
    ProgressBar touch_reg__progressBar;
    /**
     * This is set in initVariables before the listeners that call it are attached.
     */
    ITouchIdModelPersenter iTouchIdModelPersenter = null;
    /**
     * encryptPIN creates this value on each call, and on success it is saved as TOUCHID_KEY.
     * Another encryptPIN call between the request and successfullyTouchIDRegisterChanged would
     * store a key that was never sent.
     */
    private String uniqueID;

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Both fields are sent on every edit, so validation always sees the pair and not only the
        // field that changed.
        @Override
        public void afterTextChanged(Editable editable) {
            iTouchIdModelPersenter.validateEditTextValues(EtxtTouchIDAccountNo.getText().toString(),
                    EtxtTouchIDPassword.getText().toString());
        }
    };
    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // On losing focus, the account text is replaced with the model's autocompleted
            // username. That setText fires mTextWatcher, so the fields are validated again.
            if (!hasFocus) {
                String username = iTouchIdModelPersenter.checkAndAutoCompleteUserName(EtxtTouchIDAccountNo.getText().toString());
                EtxtTouchIDAccountNo.setText(username);
            }
        }
    };
    /**
     * Runs the same pair validation as mTextWatcher, but for the password field.
     */
    private TextWatcher mPasswordTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            iTouchIdModelPersenter.validateEditTextValues(EtxtTouchIDAccountNo.getText().toString(),
                    EtxtTouchIDPassword.getText().toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_touchidregister;
    }

    @Override
    protected void initVariables(View rootView) {
        iTouchIdModelPersenter = new TouchIDRegisterModel(this, getContext());
        EtxtTouchIDAccountNo.addTextChangedListener(mTextWatcher);
        EtxtTouchIDAccountNo.setOnFocusChangeListener(mFocusChangeListener);
        EtxtTouchIDPassword.addTextChangedListener(mPasswordTextWatcher);
        // A cached TOUCHID_REG_PRE_POPULATE_USERNAME takes priority over ACCOUNT_NO. A present but
        // empty value is shown, leaves the field editable and skips the ACCOUNT_NO fallback. Any
        // non-empty value locks the field. Either setText triggers validation through
        // mTextWatcher.
        String account_no = (String) AppCache.getInstance(getContext()).get("TOUCHID_REG_PRE_POPULATE_USERNAME");

        if (account_no != null) {
            EtxtTouchIDAccountNo.setText(account_no);
            if (!account_no.equals("")) {
                EtxtTouchIDAccountNo.setEnabled(false);
            }
        }else{
            // In this fallback, a cached ACCOUNT_NO locks the field whatever its content.
            String acc=(String)AppCache.getInstance(getContext()).get("ACCOUNT_NO");
            if(acc!=null){
                EtxtTouchIDAccountNo.setText(acc);
                EtxtTouchIDAccountNo.setEnabled(false);
            }
        }
    }

    @Override
    public void onFragmentPause() {
        // Removed so that leaving the screen does not fire the autocomplete rewrite.
        // onFragmentResume attaches it again.
        EtxtTouchIDAccountNo.setOnFocusChangeListener(null);
    }

    @Override
    public void onFragmentResume() {
        EtxtTouchIDAccountNo.setOnFocusChangeListener(mFocusChangeListener);
    }

    @OnClick(R.id.next_btn)
    public void onClick() {
        // The bar stays visible until successfullyTouchIDRegisterChanged or updateScreenOnError
        // hides it.
        touch_reg__progressBar.setVisibility(View.VISIBLE);
        iTouchIdModelPersenter.sendPPasswordPolicyRequest(EtxtTouchIDAccountNo.getText().toString());
    }


    /**
     * The account number is read from the field again when the model calls back, not from the
     * value used for the policy request.
     */
    @Override
    public void sendTouchIDRegister() {
        //encrypt password
        iTouchIdModelPersenter.sendTouchIDRegeisterRequest(encryptPIN(),
                EtxtTouchIDAccountNo.getText().toString());
    }

    /**
     * Encrypts the trimmed password, passed through PoemsMobileUtils.getPassword, with the cached
     * PUBLIC_KEY and RANDOM_NO and a fresh UUID. uniqueID is replaced before the try, so it
     * changes even when encryption fails. Any exception is logged, and null is returned and passed
     * on to sendTouchIDRegeisterRequest.
     */
    private String encryptPIN() {
        uniqueID = UUID.randomUUID().toString();
        SncE2EEClient poemsNetWorker = new SncE2EEClient();
        String encryptPIN = null;
        try {
            encryptPIN = poemsNetWorker.encryptPIN2((String) AppCache.getInstance(getContext()).get("PUBLIC_KEY"),
                    (String) AppCache.getInstance(getContext()).get("RANDOM_NO"),
                    PoemsMobileUtils.getPassword(getContext(), EtxtTouchIDPassword.getText().toString().trim()),
                    uniqueID);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return encryptPIN;
    }

    @Override
    public void successfullyTouchIDRegisterChanged() {
        // The previous TOUCHID_ACC is read before it is overwritten, so its Touch ID preference
        // can be removed below.
        MSFSharedPreference mfSharedPreferenceAccountName = new MSFSharedPreference(getActivity());
        String lastUser = mfSharedPreferenceAccountName.
                getStringValue("TOUCHID_ACC");
        mfSharedPreferenceAccountName.putString("TOUCHID_KEY", uniqueID);
        mfSharedPreferenceAccountName.putString("TOUCHID_ACC", EtxtTouchIDAccountNo.getText().toString());
        mfSharedPreferenceAccountName.close();
        touch_reg__progressBar.setVisibility(View.GONE);
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(getActivity());
        // The old user is removed first and the current one is then set to 1, so only the new
        // account stays flagged. If both are the same account, the later set keeps it flagged.
        appPreferenceGetData.removeTouchIDPrefer(lastUser);
        appPreferenceGetData.setTouchIDPrefer(EtxtTouchIDAccountNo.getText().toString(), 1);
        openConfirmDialog();
    }


    @Override
    public void enableLogin(boolean state) {
        nextBtn.setEnabled(state);
    }

    private void openConfirmDialog() {
        MSFDialog.alertDialog(getActivity(), 0, getResources().getString(com.brivibex.core.R.string.POEMS_TOUCH_ID_TITLE), getResources().getString(com.brivibex.core.R.string.TOUCHID_ACTIVATE_SUCCESSFULLY), getActivity().getResources().getString(R.string.PHILLIP_DIALOG_OK), true, new MSFDialog.DialogListener() {

            @Override
            public void alertDialogAction(MSFDialog.Action action, Object... params) {
                if (action == MSFDialog.Action.OK) {
                    // If the host activity was started with FROM_SETTINGS true, the flag is cached
                    // and the activity closes without the login redirect.
                    if ((getActivity() != null) && (getActivity().getIntent() != null) && (getActivity().getIntent().getBooleanExtra("FROM_SETTINGS", false))) {
                        AppCache.getInstance(getActivity()).put("FROM_SETTINGS", true);
                        getActivity().finish();
                        return;
                    }



                    // When this activity is the task root, there is nothing beneath it to return
                    // to, so LoginActivity is opened in a new task. Otherwise FROM_SETTINGS is
                    // cached and the activity finishes back to the previous screen.
                    if (getActivity().isTaskRoot()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        AppCache.getInstance(getActivity()).put("FROM_SETTINGS", true);
                        getActivity().finish();
                    }

                }
            }
        });
    }

    /**
     * A failed call hides the progress bar and clears the password before CommonFragment handles
     * the error.
     */
    @Override
    public boolean onError(Call call, String message) {
        updateScreenOnError();
        return super.onError(call, message);
    }

    @Override
    public boolean onResponse(int code, String message, Call call, Response response) {
        // Every response, successful or not, hides the progress bar and clears the password before
        // CommonFragment handles it.
        updateScreenOnError();
        return super.onResponse(code, message, call, response);
    }

    @Override
    public void updateScreenOnError() {
        touch_reg__progressBar.setVisibility(View.GONE);
        // The password field is null-checked because the unbinder nulls it. Clearing it disables
        // next, and setText("") fires mPasswordTextWatcher, so the model validates again with an
        // empty password.
        if (EtxtTouchIDPassword != null) {
            EtxtTouchIDPassword.setText("");
            enableLogin(false);
        }
    }
}
