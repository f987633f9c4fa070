package common.features.alerts.pricealerts.pricealerts;

import java.util.Hashtable;

import org.json.JSONException;

/**
 * Model side of the price alerts screen.
 */
public interface IPriceAlertsModelPresenter {

    void sendGetPriceListRequest();

    /**
     * Rebuilds the list from the last response, in or out of edit mode, without a request.
     */
    void setUpEditPriceListAdapter(boolean isEdit) throws JSONException;

    /**
     * Deletes every alert of the selected counters.
     */
    void sendDeleteRequest(Hashtable<String, PriceListCustomModel> selectedHashMap);

    void sendAlertCountRequest();
}
