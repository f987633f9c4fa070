/*
 * Declares the single call that validates a signed-in Google email.
 */
package common.features.google_accounts.google_signin_tablet;

public interface iGoogleSigninTabletModelPresenter {
    void postValidateGoogleId(String email);
}
