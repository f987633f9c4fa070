/*
 * Backs a funding screen: it loads the accounts a deposit can go to, builds a payment transaction
 * on the server, and then reports the payment response back to the server. getAccounts fills the
 * shared fields (formatted account strings, account objects, terms URL and notes) that the getters
 * read later, so those getters return null or empty values until its response arrives.
 * postBuildTxnRequest gives the view an api key, hmac and JSON payload through sendPaymentRequest.
 * That payment's result comes back into processB2STxnRes, which ends in the status dialog. Every
 * request carries the same language and OS-version query values.
 */
package common.features.onlineforms.funding.enets;

import android.content.Context;

import com.google.gson.Gson;
import com.brivibex.poems.enetsaccount.ENetsAccountRequest;
import com.brivibex.poems.enetsaccount.ENetsAccountResponse;
import com.brivibex.poems.enetsaccount.TransferToAcct;
import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionRequest;
import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionResponse;
import com.brivibex.poems.enetsbuildtransaction.ENetsBuildTransactionRequest;
import com.brivibex.poems.enetsbuildtransaction.ENetsBuildTransactionResponse;

import common.features.adapter.SpinnerAdapter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ResponseCallBack;

import requests.enet.ENetsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class ENetsModel implements IENetsModelPresenter {
    private IENetsViewPresenter viewPresenter;
    private Context mContext;
    /**
     * mNote starts empty so getNotes can run before any response arrives; mTermURL stays null
     * until the account response sets it.
     */
    private String mNote = "", mTermURL;

    /**
     * Display strings are built from the same response list, in the same order as mListAccounts,
     * so spinner position i matches mListAccounts.get(i).
     */
    private List<String> mListAccountFormat = new ArrayList<>();

    private List<TransferToAcct> mListAccounts = new ArrayList<>();

    public ENetsModel(Context context, IENetsViewPresenter viewPresenter) {
        this.mContext = context;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void getAccounts() {
        // Account loading uses the showProgressbar/hideProgressbar pair. The transaction calls
        // below use showProgress/hideProgress, which IENetsViewPresenter takes from
        // IBasePresenter.
        viewPresenter.showProgressbar();
        ENetsRequestImpl request = new ENetsRequestImpl();
        ENetsAccountRequest ENetsAccountRequest = new ENetsAccountRequest();
        ENetsAccountRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        ENetsAccountRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.getENetAccount(ENetsAccountRequest, new ResponseCallBack<ENetsAccountResponse>(mContext) {
            @Override
            protected void onResponse(ENetsAccountResponse response) {
                viewPresenter.hideProgressbar();
                mListAccounts = response.getTransferToAccts();
                // Cleared first so that a repeated getAccounts replaces the spinner entries
                // instead of appending a second set.
                mListAccountFormat.clear();
                for (TransferToAcct acct : response.getTransferToAccts()) {
                        mListAccountFormat.add(acct.getFormatAcct());
                }
                SpinnerAdapter<String> adapter = new SpinnerAdapter<String>(mContext, mListAccountFormat);
                viewPresenter.setSpinnerAdapter(adapter);
                mTermURL = response.getTermsCondUrl();
                // A missing note becomes an empty string so the replace calls in getNotes never
                // run on null.
                mNote = response.getNotes() != null ? response.getNotes() : "";
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<ENetsAccountResponse> call,
                                         Response<ENetsAccountResponse> response) {
                // On a failed status or a network error, only the progress indicator is hidden;
                // fields from any earlier load are kept.
                viewPresenter.hideProgressbar();
                return false;
            }

            @Override
            protected boolean onError(Call<ENetsAccountResponse> call, String msg) {
                viewPresenter.hideProgressbar();
                return false;
            }
        });
    }

    @Override
    public String getTermURL() {
        return mTermURL;
    }

    @Override
    public String getNotes() {
        // Replaces each literal backslash-n pair with the platform line separator, then removes
        // every remaining backslash. A note holding A, backslash, n, B reads as A on one line and
        // B on the next; doing the steps in the other order would leave a bare n between them.
        return mNote.replace("\\n", Objects.requireNonNull(System.getProperty("line.separator"))).replace("\\", "");
    }

    @Override
    public void postBuildTxnRequest(String selectedItem, String amount, String product) {
        viewPresenter.showProgress();
        ENetsRequestImpl request = new ENetsRequestImpl();
        ENetsBuildTransactionRequest eNetsBuildTransactionRequest = new ENetsBuildTransactionRequest();
        eNetsBuildTransactionRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        eNetsBuildTransactionRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        eNetsBuildTransactionRequest.setAmount(amount);
        eNetsBuildTransactionRequest.setProduct(product);
        // selectedItem is sent as the transfer-to account value exactly as the caller passes it.
        eNetsBuildTransactionRequest.setTranferToAcct(selectedItem);
        request.postBuildTxnRequest(eNetsBuildTransactionRequest, new ResponseCallBack<ENetsBuildTransactionResponse>(mContext) {
            @Override
            protected void onResponse(ENetsBuildTransactionResponse response) {
                viewPresenter.hideProgress();
                // Both end URLs are decoded in place before the data object is serialised, so the
                // JSON handed to the view carries the decoded forms.
                response.getData().getMsg().setB2sTxnEndURL(PoemsUtils.getDecodedURL(mContext,
                        response.getData().getMsg().getB2sTxnEndURL()));
                response.getData().getMsg().setS2sTxnEndURL(PoemsUtils.getDecodedURL(mContext,
                        response.getData().getMsg().getS2sTxnEndURL()));
                // Only getData() goes into the JSON; the api key and hmac travel as separate
                // arguments.
                viewPresenter.sendPaymentRequest(response.getApiKey(), response.getHmac(), new Gson().toJson(response.getData()));
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<ENetsBuildTransactionResponse> call,
                                         Response<ENetsBuildTransactionResponse> response) {
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<ENetsBuildTransactionResponse> call, String msg) {
                viewPresenter.hideProgress();
                return false;
            }
        });
    }

    @Override
    public void processB2STxnRes(String apiKey, String hmac, String txnResp) {
        viewPresenter.showProgress();
        ENetsRequestImpl request = new ENetsRequestImpl();
        ENetsB2STransactionRequest eNetsB2STransactionRequest = new ENetsB2STransactionRequest();
        eNetsB2STransactionRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        eNetsB2STransactionRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        // The request object holds only language and OS version; the api key, hmac and raw payment
        // response go to processB2STxnRes as extra arguments after the callback.
        request.processB2STxnRes(eNetsB2STransactionRequest, new ResponseCallBack<ENetsB2STransactionResponse>(mContext) {
            @Override
            protected void onResponse(ENetsB2STransactionResponse response) {
                viewPresenter.hideProgress();
                // Without a status the transaction is treated as unsuccessful
                boolean isSuccess = false;
                if (response != null && response.getStatus() != null) {
                    // The comparison ignores case, so SUCCESS or Success both count; any other
                    // status gives false.
                    isSuccess = "success".equalsIgnoreCase(response.getStatus());
                }
                // The raw txnResp string and the response object are both passed on, whatever the
                // outcome.
                viewPresenter.showTransactionStatusDialog(txnResp, isSuccess, response);
            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<ENetsB2STransactionResponse> call,
                                         Response<ENetsB2STransactionResponse> response) {
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<ENetsB2STransactionResponse> call, String msg) {
                viewPresenter.hideProgress();
                return false;
            }
        }, apiKey, hmac, txnResp);
    }

    /**
     * Returns the stored list itself, which stays empty until the first account response replaces
     * it.
     */
    @Override
    public List<TransferToAcct> getmListAccounts() {
        return mListAccounts;
    }
}
