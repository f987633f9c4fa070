package common.features.alerts.pricealerts.pricealerts;

import com.brivibex.poems.alertcount.AlertCountResponse;

import common.features.base.IBasePresenter;
import common.features.menu.MSFExpandableListAdapter;

/**
 * View side of the price alerts screen, called back by PriceAlertsModel.
 */
public interface IPriceAlertsViewPresenter extends IBasePresenter {

    void removeProgress();

    /**
     * Checks or unchecks every child of the group at parentPosition.
     */
    void setPriceListAdapter(boolean isEditable, int parentPosition);

    void setUpAdapter(MSFExpandableListAdapter<Integer, PriceListCustomModel> adapter);

    /**
     * parentPos is "group,child", e.g. "1,3".
     */
    void updateAdapterItem(String parentPos, boolean isChecked);

    void updateAlertCount(AlertCountResponse alertCountResponse);

    void updateDeleteResponse(String response);

    void updateEmptyView(String errorMessage);

    /**
     * Closes the search pop-up if one is open.
     */
    void checkPopupIsOpen();
}
