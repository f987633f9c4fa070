package common.features.onlineforms.historyforms;

import java.util.HashMap;
import java.util.List;

/**
 * Model side of the online forms history screen: loads the submitted forms of a period and
 * cancels the selected ones.
 */
public interface IOnlineFormsHistoryModelPresenter {

    void sendStockOnlinehistoryRequest(String selectedString, String prodType);

    void setSpinnerAdapter();

    /**
     * Cancels the rows in the map (keyed by process number) with the given password.
     */
    void sendCancelRequest(HashMap<String, List<OnlineHistoryCellData>> mHashMapSelectedItems, String editable);

    void setProductType(String productType);

    boolean isPasswordRequired();
}
