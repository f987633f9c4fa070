package common.features.alerts.pricealerts.announcementalerts;

/**
 * <P>
 * List of methods accessible from View Presenter.
 */
public interface IAnnouncementAlertsModelPresenter {

    /**
     * type is the spinner label, not the product code.
     */
    void sendGetAnnouncementAlertList(String type);

    void setSpinnerData();

    /**
     * Each position is -1 while that product is not in the spinner.
     */
    int getEqPos();

    int getCfdPos();

    int getUtPos();

    int getFxPos();
}
