package common.features.quotes.stockanalytics.analystEstimates;

/**
 * Requests the analyst estimates screen makes.
 */
public interface IAnalystEstimatesModelPresenter {

    /**
     * Requests the analyst estimates of the counter and shows them.
     */
    void sendAnalystEstimatesRequest(String counterID);

    /**
     * Requests the stock analytics disclaimer and opens it in a web view.
     */
    void sendDisclaimerRequest(String counterID);
}
