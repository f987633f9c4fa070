package common.features.orderstatus;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import common.features.adapter.TodaysOrderStatusHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.tableFixHeaders.TableFixHeaders;

/**
 * View side of today's order status tab. The model presenter pushes the order table and the empty
 * state through these methods, and reads the current grouping and filter.
 */
public interface IOrderStatusViewPresenter extends IBasePresenter {

    void updateTodaysOrderList(TodaysOrderStatusHorizontalListAdapter hAdapter);

    void updateEmptyView(String headerMessage, String detailedMessage);

    FragmentManager getchildManager();

    void removeEmptyView();

    TableFixHeaders getTableFixHeader();

    int getGroupBy();

    String getGroupValue();

    String getFilterValue();

    boolean getIsPasswordRequired();

    void stopRepeatingTask();

    void openFirstColumnEditor(Bundle bundle);
}
