/*
 * Performs the network side of the unlink and change-default screen and reports results back
 * through iUnlinkAndSetAccountViewPresenter. handleArguments should run first to store the Google
 * email, which each request carries along with language and OS version.
 * getPOEMSAccountFromGoogleId loads the accounts linked to that email and decides which controls
 * the view shows. The two post methods send the trading password encrypted in a request header
 * and, on success, ask the view for a dialog. Each callback checks isFragmentAvailable before
 * touching the view and hides the progress loader inside that check.
 */
package common.features.google_accounts.link_and_unlink_account;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.accountbygoogleidsettings.AccountByGoogleIdSettingsRequest;
import com.brivibex.poems.accountbygoogleidsettings.AccountByGoogleIdSettingsResponse;
import com.brivibex.poems.accountbygoogleidsettings.AccountDetail;
import com.brivibex.poems.changedefaulttradeaccountsettings.ChangeDefaultTradeAccountSettingsRequest;
import com.brivibex.poems.unlinkgoogleaccountsettings.Headers;
import com.brivibex.poems.unlinkgoogleaccountsettings.UnlinkGoogleAccountSettingsRequest;

import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.google_account.GoogleAccountImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class UnlinkAndSetModel extends BaseModel implements iUnlinkAndSetModelPresenter {

    private Context mContext;
    private iUnlinkAndSetAccountViewPresenter mIUnlinkAndSetAccountViewPresenter;
    /**
     * Stays null if the bundle lacks GOOGLE_EMAIL, and is then passed as null to each request's
     * setEmail.
     */
    private String mEmail;

    public UnlinkAndSetModel(iUnlinkAndSetAccountViewPresenter iSigninAccountViewPresenter, Context context) {
        mContext = context;
        mIUnlinkAndSetAccountViewPresenter = iSigninAccountViewPresenter;
    }

    /**
     * Filled by the last account lookup. getCheckPosition and getAccountDetailByPosition read it,
     * so they need a completed lookup first.
     */
    private List<AccountDetail> accountDetailList;

    @Override
    public void getPOEMSAccountFromGoogleId() {
        // Shown before the call and hidden in whichever callback ends the request, provided the
        // fragment is still available.
        mIUnlinkAndSetAccountViewPresenter.showProgress();
        AccountByGoogleIdSettingsRequest accountByGoogleIdSettingsRequest = new AccountByGoogleIdSettingsRequest();
        accountByGoogleIdSettingsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        accountByGoogleIdSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        accountByGoogleIdSettingsRequest.setEmail(mEmail);
        GoogleAccountImpl accountBygoogleId = new GoogleAccountImpl();
        // The callback is built with mContext. Results arrive later, so the view may be gone by
        // then, hence the availability check in each override.
        accountBygoogleId.getAccountByGoogleId(accountByGoogleIdSettingsRequest, new ResponseCallBack<AccountByGoogleIdSettingsResponse>(mContext) {
            @Override
            protected void onResponse(AccountByGoogleIdSettingsResponse response) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    // The list is stored before the size check, so it holds the latest result even
                    // when the single-account branch runs.
                    accountDetailList = response.getAccountDetails();
                    // With two or more accounts, the default one sets the header and the unlink
                    // state and the others fill the spinner. For example, accounts A (default) and
                    // B give header A and spinner [B].
                    if (response.getAccountDetails().size() > 1) {
                        ArrayList<String> accList = new ArrayList<>();
                        for (AccountDetail accountDetail : response.getAccountDetails()) {
                            // Only a flag of exactly 1 marks the default. If several entries carry
                            // it, the last one processed decides the header text and the unlink
                            // state.
                            if (accountDetail.getDefaultFlag() == 1) {
                                // Case-insensitive comparison with the session account number.
                                // Unlink is disabled when the session account is itself the
                                // default.
                                if (accountDetail.getAccountNo().equalsIgnoreCase(PoemsUtils.getAccountNo(mContext))) {
                                    mIUnlinkAndSetAccountViewPresenter.disableUnlink();
                                }else {
                                    mIUnlinkAndSetAccountViewPresenter.enableUnlink();
                                }
                                mIUnlinkAndSetAccountViewPresenter.setTextToCurrentDefaultAccount(accountDetail.getAccountNo());
                            } else {
                                accList.add(accountDetail.getAccountNo());
                            }
                        }
                        // The spinner is filled even when accList is empty, for example when every
                        // entry is flagged as default.
                        mIUnlinkAndSetAccountViewPresenter.setAdapterSpinner(createSpinnerAdapter(accList));
                        mIUnlinkAndSetAccountViewPresenter.showSetDefaultAccount();
                    }else {
                        //setTextToCurrentDefaultAccount in case : at most one account linked
                        mIUnlinkAndSetAccountViewPresenter.setTextToCurrentDefaultAccount(PoemsUtils.getAccountNo(mContext));
                        // With zero or one account, the header shows the session account and the
                        // set-default controls are hidden.
                        mIUnlinkAndSetAccountViewPresenter.hideSetDefaultAccount();
                    }
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call<AccountByGoogleIdSettingsResponse> call, Response<AccountByGoogleIdSettingsResponse> response) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    return false;
                }
                return false;
            }

            @Override
            protected boolean onError(Call<AccountByGoogleIdSettingsResponse> call, String errorMessage) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    return false;
                }
                return false;
            }
        });

    }

    @Override
    public void postUnlinkGoogleAccount(String trdPw) {
        mIUnlinkAndSetAccountViewPresenter.showProgress();
        UnlinkGoogleAccountSettingsRequest settingsRequest = new UnlinkGoogleAccountSettingsRequest();
        settingsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        settingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        settingsRequest.setEmail(mEmail);
        Headers headers = new Headers();
        headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext,trdPw));
        settingsRequest.setHeaders(headers);
        GoogleAccountImpl googleAccount = new GoogleAccountImpl();
        googleAccount.postUnlinkGoogleAccount(settingsRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
               if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                   mIUnlinkAndSetAccountViewPresenter.hideProgress();
                   // Passing true makes the view's dialog handle an unlink. The message names the
                   // session account number, not the Google email.
                   mIUnlinkAndSetAccountViewPresenter.showDialogSuccess(mContext.getString(R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_UNLINK_ACCONT,PoemsUtils.getAccountNo(mContext)),true);
               }
            }

            @Override
            protected boolean onResponse(int code, String message, Call<BaseResponse> call, Response<BaseResponse> response) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    return false;
                }
                return false;
            }

            @Override
            protected boolean onError(Call<BaseResponse> call, String errorMessage) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void postChangeDefaultGoogleAccount(String trdPw, String accountNo) {
        mIUnlinkAndSetAccountViewPresenter.showProgress();
        ChangeDefaultTradeAccountSettingsRequest  changeDefaultTradeAccountSettingsRequest = new ChangeDefaultTradeAccountSettingsRequest();
        changeDefaultTradeAccountSettingsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        changeDefaultTradeAccountSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        changeDefaultTradeAccountSettingsRequest.setEmail(mEmail);
        // accountNo is the spinner text chosen in the fragment, and it also fills the success
        // message below.
        changeDefaultTradeAccountSettingsRequest.setDefaultAccountNoTo(accountNo);
        com.brivibex.poems.changedefaulttradeaccountsettings.Headers headers = new com.brivibex.poems.changedefaulttradeaccountsettings.Headers();
        headers.setEncryptedPIN(PoemsMobileUtils.encryptPIN(mContext,trdPw));
        changeDefaultTradeAccountSettingsRequest.setHeaders(headers);

        GoogleAccountImpl googleAccount = new GoogleAccountImpl();
        googleAccount.postChangeDefaultTradingAccount(changeDefaultTradeAccountSettingsRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    // Passing false makes the tablet dialog reset the form and reload the accounts
                    // instead of leaving the screen.
                    mIUnlinkAndSetAccountViewPresenter.showDialogSuccess(mContext.getString(R.string.Link_GOOGLE_ACCOUNT_SUCCESSFULLY_SET_ACCOUNT,accountNo),false);
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call<BaseResponse> call, Response<BaseResponse> response) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    return false;
                }
                return false;
            }

            @Override
            protected boolean onError(Call<BaseResponse> call, String errorMessage) {
                if (mIUnlinkAndSetAccountViewPresenter.isFragmentAvailable()) {
                    mIUnlinkAndSetAccountViewPresenter.hideProgress();
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // A null bundle or a missing key leaves both mEmail and the email label unchanged.
        if (bundle != null && bundle.containsKey("GOOGLE_EMAIL")){
           mEmail = bundle.getString("GOOGLE_EMAIL");
            mIUnlinkAndSetAccountViewPresenter.setAccountToTextView(mEmail);
        }
    }

    @Override
    public int getCheckPosition() {
        for (int i = 0; i < accountDetailList.size(); i++) {
            if (accountDetailList.get(i).getIsCheck()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public AccountDetail getAccountDetailByPosition(int position) {
        // Throws IndexOutOfBoundsException for a position outside the last loaded list.
        return accountDetailList.get(position);
    }

    @Override
    public SpinnerAdapter createSpinnerAdapter(List<String> accountNoList) {
        SpinnerAdapter<String> spinnerAdapter = new SpinnerAdapter<>(mContext, accountNoList);
        // Centers the item text in the spinner.
        spinnerAdapter.setTextInCenter(true);
        return spinnerAdapter;
    }

}
