/*
 * Declares what the sign-in model and result handling need from the view: process a finished
 * sign-in task, start sign-in, and open the next fragment with an email.
 */
package common.features.google_accounts.google_signin_tablet;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import common.features.base.IBasePresenter;
import common.features.commonviews.CommonFragment;

public interface iGoogleSigninTabletViewPresenter extends IBasePresenter {
    void handleSignInResult(Task<GoogleSignInAccount> completedTask);
    void googleSignIn();
    void loadFragment(CommonFragment commonFragment, String email);
}
