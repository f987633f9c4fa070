/*
 * Operations a funding view asks of its model, implemented by ENetsModel: load accounts, read the
 * terms and notes, build a transaction and report its result.
 */
package common.features.onlineforms.funding.enets;

import com.brivibex.poems.enetsaccount.TransferToAcct;

import java.util.List;

public interface IENetsModelPresenter {
        void getAccounts();

        String getTermURL();

        String getNotes();

        void postBuildTxnRequest(String selectedItem, String amount, String product);

        void processB2STxnRes(String apiKey, String hmac, String txnResp);

        List<TransferToAcct> getmListAccounts();
}
