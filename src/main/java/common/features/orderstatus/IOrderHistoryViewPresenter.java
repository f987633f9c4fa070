package common.features.orderstatus;

import androidx.fragment.app.FragmentManager;

import common.features.adapter.OrderHistoryHorizontalScrollAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;
import common.features.tableFixHeaders.TableFixHeaders;

import java.util.ArrayList;

/**
 * View side of the past order history tab. The model presenter pushes the order table, the date
 * spinner and the empty state through these methods, and reads the current grouping and filter.
 */
public interface IOrderHistoryViewPresenter extends IBasePresenter {

    void updateTodaysOrderList(OrderHistoryHorizontalScrollAdapter orderHistoryHorizontalScrollAdapter);

    void removeEmptyView();

    TableFixHeaders getTableFixHeader();

    void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter, ArrayList<String> dateList);

    void updateEmptyView(String headerText, String detailText);

    FragmentManager getchildManager();

    int getGroupBy();

    String getGroupValue();

    String getFilterValue();

    boolean getIsPasswordRequired();

    void stopRepeatingTask();
}
