/*
 * Operations the fragment asks UnlinkAndSetModel to perform: reading arguments, loading linked
 * accounts, sending unlink or default-change requests, and reading the loaded account list.
 */
package common.features.google_accounts.link_and_unlink_account;

import android.os.Bundle;

import com.brivibex.poems.accountbygoogleidsettings.AccountDetail;

import common.features.adapter.SpinnerAdapter;

import java.util.List;

public interface iUnlinkAndSetModelPresenter {
    void getPOEMSAccountFromGoogleId();

    void postUnlinkGoogleAccount(String password);

    void postChangeDefaultGoogleAccount(String password,String accountNo);

    void handleArguments(Bundle bundle);

    int getCheckPosition();

    AccountDetail getAccountDetailByPosition(int position);

    SpinnerAdapter createSpinnerAdapter(List<String> accountNoList);
}
