/*
 * Declares the view callbacks the link model uses: show the email, confirm success, move to the
 * next screen.
 */
package common.features.google_accounts.complete_link_account;

import common.features.base.IBasePresenter;

public interface ILinkGoogleAccountViewPresenter extends IBasePresenter {
    void setEmailToTextView(String email);
    void showDialogSuccess();
    void gotoLinkAndSetAccount();
}
