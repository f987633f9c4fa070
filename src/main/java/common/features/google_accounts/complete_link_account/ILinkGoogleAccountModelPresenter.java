/*
 * Declares the model calls: take screen arguments, send the link request with a password, return
 * the email.
 */
package common.features.google_accounts.complete_link_account;

import android.os.Bundle;

public interface ILinkGoogleAccountModelPresenter {
    void handleArguments(Bundle bundle);
    void postLinkGoogleAccount(String password);
    String getEmail();
}
