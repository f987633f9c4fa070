package common.features.inbox.announcementalerts;

/**
 * <P>
 * List of methods accessible from View Presenter.
 */

public interface IAnnouncementAlertsModelPresenter {
    /**
     * po_type is the spinner label, not the product code.
     */
    void sendGetAnnouncementAlertList(String po_type);
    void setSpinnerData();
    int getEqPos();
    int getCfdPos();
    int getUtPos();
    int getFxPos();
}
