/*
 * Callbacks a presenter makes on the order detail view. They report amend and withdraw results,
 * and set the screen up for stocks, unit trusts, FX, CFD, futures and FX-invest orders. Each setup
 * call passes a LinkedHashMap of summary rows, whose insertion order is the order the view can
 * show them in. It also passes that product's history list and status strings. The remaining
 * methods let the presenter style a text view, hide the keyboard, stop a repeating task and ask
 * whether a refresh has started.
 */
package common.features.orderdetails;

import android.widget.TextView;

import com.brivibex.poems.fxamendorder.FxAmendOrderResponse;
import com.brivibex.poems.fxinvestdetails.HistoryLog;
import com.brivibex.poems.orderdetailscfddetails.OrderHistory;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;

import java.util.LinkedHashMap;
import java.util.List;

public interface IOrderDetailViewPresenter extends IBasePresenter {
    void updateAmendResponse(String message);

    void updateFxAmendResponse(FxAmendOrderResponse data);

    void updateWithdrawSuccessResponse(String msgResponse);

    void setUpStockDetails(LinkedHashMap<String, String> summaryLinkedMap,
                           List<com.brivibex.poems.stocksorderdetails.OrderHistory> stockhistoryLogList, String status, String statusCode, String exchange, String currency);

    void setUpUTDetails(LinkedHashMap<String, String> summaryLinkedMap,
                        List<com.brivibex.poems.utorderdetails.OrderHistory> utOrderHistoryList, String status, String statusCodeColor, String exchange, String currency);

    /**
     * The FX history list uses the same OrderHistory type as the futures setup call, so both can
     * be rendered by the same kind of record.
     */
    void setUpFXDetails(LinkedHashMap<String, String> summaryLinkedMap,
                        List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> stockhistoryLogList, String status, String statusCodeColor, String exchange, String currency);

    void setUpCFDDetails(LinkedHashMap<String, String> summaryLinkedMap,
                         List<OrderHistory> cfdhistoryLogList, String status, String statusCode, String exchange, String currency);

    void setUpFtDetails(LinkedHashMap<String, String> summaryLinkedMap,
                        List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> ftHistoryList, String status, String statusCode, String exchange, String currency);

    /**
     * Unlike the other setup calls, this one takes no exchange or currency and instead receives a
     * flag saying whether the withdraw button should appear.
     */
    void setUpFXInvestDetails(LinkedHashMap<String, String> summaryLinkedMap,
                              List<HistoryLog> historyDetails, String status, String statusCodeColor, boolean showWithdrawButton);

    /**
     * The history log arrives as a ready-built horizontal list adapter of cell data rather than as
     * raw history records.
     */
    void setStockHistoryLog(MSFCommonHorizontalListAdapter<OrderHistoryLogCellData> horizontalListAdapter);

    void applyThemeColor(TextView textView);

    void hideKeyBoard();

    void stopRepeatingTask();

    boolean getRefreshStarted();
}
