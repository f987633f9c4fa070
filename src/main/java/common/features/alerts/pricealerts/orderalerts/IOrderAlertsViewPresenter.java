package common.features.alerts.pricealerts.orderalerts;

import com.brivibex.poems.alertcount.AlertCountResponse;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * View side of the order alerts screen, called back by OrderAlertsModel.
 */
public interface IOrderAlertsViewPresenter extends IBasePresenter {

    void setOrderListAdapter(MSFCommonAdapter msfCommonAdapter);

    void updateAlertCount(AlertCountResponse alertCountResponse);

    /**
     * Receives the server message for a reply with no order alerts.
     */
    void updateEmptyView(String message);

    /**
     * Returns the tablet toolbar's search text, or "" on phones.
     */
    String clearSearch();
}
