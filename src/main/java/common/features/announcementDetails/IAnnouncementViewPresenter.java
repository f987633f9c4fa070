package common.features.announcementDetails;

import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.preloginannouncementdetails.PreLoginAnnouncementDetailsResponse;

import common.features.base.IBasePresenter;

/**
 * View side of the announcement details screen, called back by AnnouncementDetailModel.
 */
interface IAnnouncementViewPresenter extends IBasePresenter {

    /**
     * Shows a pre-login announcement.
     */
    void updateResponse(PreLoginAnnouncementDetailsResponse response);

    /**
     * Shows an alert announcement or an inbox message; both replies have this type.
     */
    void updateResponse(AlertsAnnouncementAlertsDetailsResponse response);
}
