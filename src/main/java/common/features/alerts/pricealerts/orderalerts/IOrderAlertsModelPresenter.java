package common.features.alerts.pricealerts.orderalerts;

/**
 * Model side of the order alerts screen.
 */
public interface IOrderAlertsModelPresenter {

    void sendOrderAlertListRequest();

    /**
     * Filters the last loaded list by the query; it sends no request.
     */
    void FilterOrderAlertList(String filterQuery);

    void sendAlertCountRequest();
}
