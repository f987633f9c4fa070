/*
 * Shows the step where the user confirms a Google account link with the trade password.
 * initVariables builds a LinkGoogleAccountModel and hands it the fragment arguments, whose
 * GOOGLE_EMAIL value fills the label. The submit button sends the processed password to the model,
 * which reports back through showProgress, hideProgress and showDialogSuccess. The success dialog
 * leads to gotoLinkAndSetAccount, which forwards the same email to
 * UnlinkAndSetGoogleAccountFragment. That fragment is stacked in place on phones or shown in the
 * settings right pane on tablets.
 */
package common.features.google_accounts.complete_link_account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.google_accounts.link_and_unlink_account.UnlinkAndSetGoogleAccountFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import utils.PoemsUtils;

public class LinkGoogleAccountFragment extends CommonFragment implements ILinkGoogleAccountViewPresenter {

    private static final String TAG = LinkGoogleAccountFragment.class.getSimpleName();


    private ILinkGoogleAccountModelPresenter mILinkGoogleAccountModelPresenter;
    @BindView(R.id.confirmEmailLabel)
    TextView tvConfirmEmail;
    @BindView(R.id.et_password)
    EditText edtPassword;


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_add_google_account;
    }

    @Override
    protected void initVariables(final View view) {

        // handleArguments may call setEmailToTextView at once, and that writes tvConfirmEmail, so
        // the views must already be bound when this runs.
        mILinkGoogleAccountModelPresenter = new LinkGoogleAccountModel(this, getActivity());
        mILinkGoogleAccountModelPresenter.handleArguments(getArguments());
    }

    @Override
    public void onFragmentResume() {
        // On tablets the toolbar title is left untouched; only phones set it.
        if (!PoemsMobileUtils.isTablet(getActivity()))
        setToolBarTitle(getString(com.brivibex.core.R.string.SETTING_VOICE_TRADING));
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void showProgress() {
        // Both progress calls come from the model's async callbacks, so they check
        // isFragmentAvailable before casting the host activity to CommonActivity.
        if (isFragmentAvailable())
        ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
        ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @OnClick(R.id.btn_submit)
    public void onClickBtnSubmit() {
        // Input is trimmed first, so a password of only spaces, such as "   ", counts as empty and
        // shows the TRADE_PWD_EMPTY alert instead of sending a request.
        if(edtPassword.getText().toString().trim().isEmpty() == false) {
            String tradePassword = edtPassword.getText().toString().trim();
            // The value goes through getPassword here and then through encryptPIN in the model
            // before it reaches the request headers.
            String tradePasswordEncrypted = PoemsMobileUtils.getPassword(getContext(), tradePassword);

            mILinkGoogleAccountModelPresenter.postLinkGoogleAccount(tradePasswordEncrypted);
        }
        else {
            MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TRADE_PWD_EMPTY));
            if(edtPassword != null) {
                edtPassword.requestFocus();
            }
        }

    }

    @Override
    public void gotoLinkAndSetAccount() {
        Bundle bundle = new Bundle();
        bundle.putString("GOOGLE_EMAIL", mILinkGoogleAccountModelPresenter.getEmail());
        UnlinkAndSetGoogleAccountFragment unlinkAndSetGoogleAccountFragment = new UnlinkAndSetGoogleAccountFragment();
        unlinkAndSetGoogleAccountFragment.setArguments(bundle);

        // Phones pop this screen and add the next one. Tablets swap the settings right pane, and
        // do nothing if there is no parent fragment.
        if(!PoemsMobileUtils.isTablet(getActivity())) {
            removeCurrentFragment();
            addFragment(unlinkAndSetGoogleAccountFragment,true,false);
        }

        else {
            SettingsNestedFragment settingsNestedFragment = (SettingsNestedFragment) getParentFragment();
            if(settingsNestedFragment != null) {
                settingsNestedFragment.loadRightFragment(unlinkAndSetGoogleAccountFragment);
            }
        }
    }

    @Override
    public void setEmailToTextView(String email) {
        tvConfirmEmail.setText(getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_TO_COMPLETE_THE_LINKAGE,
                PoemsUtils.getAccountNo(getActivity()),
                email));
    }

    @Override
    public void showDialogSuccess() {
        MSFDialog.alertDialog(getActivity(),
                0,
                getString(R.string.POEMS_LBL_TITLE),
                getString(com.brivibex.core.R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_LINK_ACCONT,
                        PoemsUtils.getAccountNo(getActivity())),
                "OK",
                false,new MSFDialog.DialogListener(){

                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {
                        gotoLinkAndSetAccount();

                    }
                }).show();
    }

    /**
     * Pops the back stack entry named getClass().toString(), together with everything above it. It
     * then runs pending transactions at once, so the pop is finished before the caller adds the
     * next fragment. Nothing happens when the fragment manager is null.
     */
    void removeCurrentFragment(){
        if(getFragmentManager()!=null) {

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(com.brivibex.core.R.anim.enter_from_right, com.brivibex.core.R.anim.exit_to_left, com.brivibex.core.R.anim.enter_from_left, com.brivibex.core.R.anim.exit_to_right);
            fragmentTransaction.commit();
            getFragmentManager().popBackStack(getClass().toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getFragmentManager().executePendingTransactions();

        }

    }

}
