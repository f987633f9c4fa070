/*
 * View-side callbacks that UnlinkAndSetModel calls to update the unlink and change-default screen.
 * The flag in showDialogSuccess tells the view which of the two actions succeeded.
 */
package common.features.google_accounts.link_and_unlink_account;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

public interface iUnlinkAndSetAccountViewPresenter extends IBasePresenter {
    void setAccountToTextView(String email);

    void showDialogSuccess(String message,boolean isUnlink);

    void showPasswordUI();

    void hidePasswordUI();

    void setAdapterSpinner(SpinnerAdapter spinnerAdapter);

    void hideSetDefaultAccount();

    void showSetDefaultAccount();

    void disableUnlink();

    void enableUnlink();

    void setTextToCurrentDefaultAccount(String account);

    void setAccountToRadioUnlink(String account);
}
