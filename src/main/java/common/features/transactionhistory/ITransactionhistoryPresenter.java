/*
 * Callbacks the transaction history model uses to drive its view: delivering grouped list and
 * horizontal table adapters, showing errors or empty states, switching between the UT and CFD/ST
 * layouts, and hiding the progress bar. It also exposes view parts the model works with directly.
 */
package common.features.transactionhistory;

import android.widget.LinearLayout;

import common.features.adapter.TransactionHistoryHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;
import common.features.tableFixHeaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.List;

public interface ITransactionhistoryPresenter extends IBasePresenter {

    /**
     * Passes the grouped list adapter with its header labels, the sort direction and the sort
     * type.
     */
    public void setupTransactionItemsResponse(MSFExpandableListAdapter<Integer, TransactionListItems> exAdapter, ArrayList<String> headerList, Boolean isAscending,String sortType);

    public void showerrorMsg(String errorMsg);

    public void showCFDandSTView();

    public void showUTTransactionHistoryView(String errMsg, List<String> dataStatus, boolean isOtpResponse);

    public void sendTransactionStatusDetail();

    public void updateTodaysOrderList(TransactionHistoryHorizontalListAdapter adapter);

    public MSFExpandableListAdapter getExpandableAdapter();

    public TableFixHeaders getTableFixHeader();

    public LinearLayout getLinearLayout();

    void hideProgressbar();

    void setUpEmptyView();

}
