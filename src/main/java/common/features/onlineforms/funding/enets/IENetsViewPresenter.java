/*
 * Callbacks ENetsModel uses to drive its view: the account spinner, the payment hand-off with api
 * key, hmac and JSON, the result dialog, and the account-loading progress bar.
 */
package common.features.onlineforms.funding.enets;

import com.brivibex.poems.enetsb2stransaction.ENetsB2STransactionResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

public interface IENetsViewPresenter extends IBasePresenter {
    void setSpinnerAdapter(SpinnerAdapter<String> adapter);

    void sendPaymentRequest(String apiKey, String hmac, String jsonTxt);

    void showTransactionStatusDialog(String txnResp, boolean success, ENetsB2STransactionResponse response);

    void showProgressbar();

    void hideProgressbar();
}
