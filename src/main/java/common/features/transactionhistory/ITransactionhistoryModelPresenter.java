/*
 * Operations the transaction history screen calls on its model: UT, ST and CFD history requests
 * over a from/to date range, ascending or descending sorting of the ST and CFD lists, product-type
 * spinner entries with each product's position, UT status detail by order ID, and an FX account
 * check.
 */
package common.features.transactionhistory;

import java.util.ArrayList;

public interface ITransactionhistoryModelPresenter {

    public void sendTransactionhistoryUTRequest(String fromeDate, String toDate);

    public void sendTransactionhistorySTRequest(String fromeDate, String toDate);

    public void sendTransactionhistoryCFDRequest(String fromeDate, String toDate);

    public void stListAscending();

    public void stListDescending();

    public void cfdListAscending();

    public void cfdListDescending();

    public ArrayList<String> initializeTheProductTypeSpinner();

    public void sendTransactionhistoryUTRequestStatusDetail(String orderId);

    public int getUtPos();

    public int getEqPos();

    public int getCfdPos();

    boolean isFxAccount();
}
