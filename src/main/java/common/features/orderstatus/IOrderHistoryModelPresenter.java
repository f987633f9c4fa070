/*
 * Requests the order history screen needs from its presenter: past orders for a date range, the
 * available dates, sorting by a column for a tab, filtering by search text, and applying a column
 * map.
 */
package common.features.orderstatus;

import java.util.LinkedHashMap;

/**
 * Presenter and model interface for order history screen
 */
public interface IOrderHistoryModelPresenter {

    void sendPastOrderHistoryRequest(String fDate,int tDate, boolean isSuppressProgress);

    void sortBasedOnMenuSelection(String columnName, boolean isAscending, int tabPosition);

    boolean isPasswordRequired();

    void updateColumns();

    void sendPastOrderDatesRequest();

    void setFilterOrderHistory(CharSequence newText);

    /**
     * Takes a raw LinkedHashMap, so its key and value types are not checked.
     */
    void updateColumnMap(LinkedHashMap retrieveOrderStatusColumns);
}
