/*
 * Presenter operations for today's order status list: fetching it, optionally silently, sorting by
 * column per tab, filtering by text, checking whether a PIN is needed, and applying column
 * settings.
 */
package common.features.orderstatus;

import java.util.LinkedHashMap;

/**
 * Presenter and model interface for order status view
 */
public interface IOrderStatusModelPresenter {

    void sendGetTodaysOrderStatuslist(boolean silent);

    void sortBasedOnMenuSelection(String columnName, boolean isAscending,int tabPosition);

    boolean isPasswordRequired();

    void updateColumns();
    void setFilerTodayOrderList(CharSequence charSequence);

    void updateColumnMap(LinkedHashMap retrieveOrderStatusColumns);
}
