/*
 * Screen that lets a user with a linked Google account either unlink it or choose another account
 * as the default trading account, after typing the trading password. initVariables creates
 * UnlinkAndSetModel, hands it the arguments and asks it to load the linked accounts. The model
 * then calls back through the view methods to fill the spinner, show or hide the default-account
 * option and enable or grey out the unlink option. Picking a radio button reveals the password
 * row, and submit sends the unlink request or the change-default request depending on which radio
 * is checked.
 */
package common.features.google_accounts.link_and_unlink_account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.google_accounts.google_signin_tablet.GoogleSigninTabletFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import utils.PoemsUtils;

public class UnlinkAndSetGoogleAccountFragment extends CommonFragment implements iUnlinkAndSetAccountViewPresenter{



    @BindView(R.id.text_google_account)
    TextView tvGoogleEmail;

    @BindView(R.id.text_current_default_account)
    TextView tvCurrentDefaultAccount;

    @BindView(R.id.et_password)
    EditText edtPassword;

    @BindView(R.id.layout_password)
    LinearLayout linearLayoutPassword;

    @BindView(R.id.spinner_account)
    Spinner spinnerAccount;

    @BindView(R.id.radio_set_defaultTrading)
    RadioButton radioSetDefaultTrading;

    @BindView(R.id.radio_unlink)
    RadioButton radioUnlink;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.text_note)
    TextView tvNote;
    /**
     * Created in initVariables, and every model call in this class assumes that has already run.
     */
    private iUnlinkAndSetModelPresenter mUnlinkAndSetModel;

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        // Input made only of whitespace counts as empty, so it shows the empty-password alert
        // instead of sending a request.
        if (!edtPassword.getText().toString().trim().isEmpty()) {
          String password = edtPassword.getText().toString().trim();
            // Any state other than the unlink radio being checked, including no radio checked,
            // takes the change-default branch.
            if (radioUnlink.isChecked()){
                // The unlink request gets the password passed through PoemsMobileUtils.getPassword
                // first, while the change-default request below gets the trimmed text as typed.
                mUnlinkAndSetModel.postUnlinkGoogleAccount(PoemsMobileUtils.getPassword(getContext(),password));
            } else {
                // The account number is the spinner's selected item text, so the spinner needs an
                // adapter with a selection. The model sets one only when more than one account is
                // linked.
                mUnlinkAndSetModel.postChangeDefaultGoogleAccount(password,spinnerAccount.getSelectedItem().toString());
            }
        } else {
            MSFDialog.alertDialogOnly(
                    getContext(), getResources().getString(R.string.POEMS_LBL_TITLE),
                    getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
            if (edtPassword != null) {
                edtPassword.requestFocus();
            }
        }

    }

    /**
     * Any change of the checked radio shows the password row. The spinner is enabled only while
     * the set-default radio is checked; a checkedId of -1 from clearCheck hits the default case
     * and leaves the spinner as it was.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            showPasswordUI();
            switch (checkedId) {
                case R.id.radio_set_defaultTrading:
                    spinnerAccount.setEnabled(true);
                    break;
                case R.id.radio_unlink:
                    spinnerAccount.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initVariables(View view) {
        // handleArguments must run before getPOEMSAccountFromGoogleId, because it stores the email
        // that the lookup request sends.
        mUnlinkAndSetModel = new UnlinkAndSetModel(this,getActivity());
        mUnlinkAndSetModel.handleArguments(getArguments());
        mUnlinkAndSetModel.getPOEMSAccountFromGoogleId();
        // Labels the unlink radio with the account number from PoemsUtils.getAccountNo.
        setAccountToRadioUnlink(PoemsUtils.getAccountNo(getActivity()));
        // The listener is attached after setup, and the spinner starts disabled until the
        // set-default radio is chosen.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
        spinnerAccount.setEnabled(false);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_unlink_google_accont;
    }

    @Override
    public void onFragmentResume() {
        // Tablets skip the toolbar title here.
        if(!PoemsMobileUtils.isTablet(getActivity()))
            setToolBarTitle(getString(com.brivibex.core.R.string.SETTING_VOICE_TRADING));
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void showProgress() {
        // The isFragmentAvailable guard makes a late network callback do nothing once the fragment
        // is gone. The cast requires the host activity to be a CommonActivity.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void setAccountToTextView(String email) {
        tvGoogleEmail.setText(getString(com.brivibex.core.R.string.LINK_GOOGLE_ACCOUNT_LINKED_ACCOUNT, email));
    }

    @Override
    public void showDialogSuccess(String message, boolean isUnlink) {
        // After OK on a tablet, an unlink replaces the parent SettingsNestedFragment's right pane
        // with the Google sign-in screen, while a default change resets the form and reloads the
        // accounts. On a phone, both cases pop this fragment off the back stack.
        MSFDialog.alertDialog(getActivity(), 0,
                getString(R.string.POEMS_LBL_TITLE), message,
                "OK", false,
                new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                        if (PoemsMobileUtils.isTablet(getActivity())) {
                          if (isUnlink){
                              ((SettingsNestedFragment)getParentFragment()).loadRightFragment(new GoogleSigninTabletFragment());
                          }else {
                              hidePasswordUI();
                              mUnlinkAndSetModel.getPOEMSAccountFromGoogleId();
                          }
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                }).show();
    }

    @Override
    public void showPasswordUI() {
        linearLayoutPassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePasswordUI() {
        // clearCheck fires the radio listener, which makes the password row visible. The GONE
        // below runs afterwards and overrides that, so it must stay after this line.
        radioGroup.clearCheck();
        edtPassword.setText("");
        linearLayoutPassword.setVisibility(View.GONE);
    }

    @Override
    public void setAdapterSpinner(SpinnerAdapter spinnerAdapter) {
        spinnerAccount.setAdapter(spinnerAdapter);
    }

    /**
     * Used when at most one account is linked, leaving only the unlink choice.
     */
    @Override
    public void hideSetDefaultAccount() {
        spinnerAccount.setVisibility(View.GONE);
        radioSetDefaultTrading.setVisibility(View.GONE);
    }

    @Override
    public void showSetDefaultAccount() {
        spinnerAccount.setVisibility(View.VISIBLE);
        radioSetDefaultTrading.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableUnlink() {
        // The model calls this when the default account equals the session account. The radio is
        // greyed to half opacity and the note is shown with it.
        radioUnlink.setEnabled(false);
        radioUnlink.setAlpha(0.5f);
        tvNote.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableUnlink() {
        radioUnlink.setEnabled(true);
        radioUnlink.setAlpha(1.0f);
        tvNote.setVisibility(View.GONE);
    }

    @Override
    public void setTextToCurrentDefaultAccount(String accountNo) {
        tvCurrentDefaultAccount.setText(getString(com.brivibex.core.R.string.LINK_GOOGLE_ACCOUNT_CURRENT_DEFAULT_ACCOUNT, accountNo));
    }

    @Override
    public void setAccountToRadioUnlink(String account) {
        radioUnlink.setText(getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_UNLINK_GOOGLE_ACCOUNT, account));
    }

}
