/*
 * Starts Google sign-in from a settings screen and passes the chosen account's email on for
 * validation. The button calls googleSignIn, which launches the sign-in activity with
 * Constants.GOOGLE_REQUEST_CODE. onActivityResult matches that code and hands the result to
 * handleSignInResult, which gives the email to GoogleSigninTabletModel. When validation succeeds,
 * the model calls loadFragment with a new LinkGoogleAccountFragment, which receives the email
 * under GOOGLE_EMAIL.
 */
package common.features.google_accounts.google_signin_tablet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.brivibex.core.R;

import common.features.commonviews.CommonFragment;
import common.features.google_accounts.complete_link_account.LinkGoogleAccountFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.utils.PoemsMobileUtils;
import utils.Constants;

public class GoogleSigninTabletFragment extends CommonFragment implements iGoogleSigninTabletViewPresenter{
    private static final String TAG = LinkGoogleAccountFragment.class.getSimpleName();
    private iGoogleSigninTabletModelPresenter mIGoogleSigninTabletModelPresenter;
    private GoogleSignInClient mGoogleSignInClient;


    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.fragment_google_signin_tablet;
    }

    @Override
    protected void initVariables(View view) {
        mIGoogleSigninTabletModelPresenter = new GoogleSigninTabletModel(this, getActivity());
    }

    @OnClick(com.brivibex.phillip.R.id.btn_google_signin)
    public void signInGoogle() {
        googleSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored here after the superclass has seen them.
        if (requestCode == Constants.GOOGLE_REQUEST_CODE) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
            hideProgress();
        }
    }

    @Override
    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in did not succeed. That case is only logged
            // with its status code, and no validation request is sent.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, validate the account's email.
            mIGoogleSigninTabletModelPresenter.postValidateGoogleId(account.getEmail());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }
    @Override
    public void googleSignIn() {
        // requestEmail is needed so that account.getEmail in handleSignInResult has a value to
        // validate.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Any account still signed in on this client is signed out before a new sign-in intent is
        // built.
        mGoogleSignInClient.signOut();

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The request code must match the check in onActivityResult.
        startActivityForResult(signInIntent, Constants.GOOGLE_REQUEST_CODE);
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void loadFragment(CommonFragment commonFragment, String email) {
        Bundle bundle = new Bundle();
        // LinkGoogleAccountModel.handleArguments reads this GOOGLE_EMAIL key to fill its label and
        // its request.
        bundle.putString("GOOGLE_EMAIL",email);
        commonFragment.setArguments(bundle);

        // On tablets the parent must be a SettingsNestedFragment, which shows the next screen in
        // its right pane. On phones this screen is popped and the next one is added.
        if(PoemsMobileUtils.isTablet(getContext())) {
            SettingsNestedFragment settingsNestedFragment = (SettingsNestedFragment) getParentFragment();
            settingsNestedFragment.loadRightFragment(commonFragment);
        }

        else {
            removeCurrentFragment();
            addFragment(commonFragment,true,false);
        }
    }

    /**
     * Pops the back stack entry named getClass().toString(), with all entries above it, then
     * executes pending transactions so the pop completes before addFragment. Skipped when there is
     * no fragment manager.
     */
    void removeCurrentFragment(){
        if(getFragmentManager()!=null) {

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.commit();
            getFragmentManager().popBackStack(getClass().toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getFragmentManager().executePendingTransactions();

        }

    }
}
