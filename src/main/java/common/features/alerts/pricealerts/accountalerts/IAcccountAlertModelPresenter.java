package common.features.alerts.pricealerts.accountalerts;

/**
 * The AcccountAlertModelPresenter interface, through which the account alert view asks
 * {@link AccountAlertModel} for data.
 */
public interface IAcccountAlertModelPresenter {

    /**
     * Builds the product spinner from the accessible products and hands it to the view.
     */
    void setUpSpinerAdapter();

    /**
     * selectedSpinnerItem is the spinner label (stock, CFD, unit trust or forex), not a product
     * code.
     */
    void sendAccountRequest(String selectedSpinnerItem);

    /**
     * Turns a yyyyMMddHHmmss time stamp into display text; " " when it cannot be parsed.
     */
    String convertTimeStampToDate(String timeStamp);

    void sendAlertCountRequest();

    void sendFutAccountAlertAcknowledge(String sectionName);

    /**
     * Each position is -1 while that product is not in the spinner.
     */
    int getEqPos();

    int getCfdPos();

    int getUtPos();

    int getFxPos();
}
