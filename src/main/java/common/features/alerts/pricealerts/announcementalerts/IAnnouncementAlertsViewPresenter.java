package common.features.alerts.pricealerts.announcementalerts;

import com.brivibex.poems.alertcount.AlertCountResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * The model calls these methods to update the announcement list, spinner and progress state.
 */
public interface IAnnouncementAlertsViewPresenter extends IBasePresenter {

    void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    /**
     * Receives the server message for a reply with no announcements.
     */
    void updateEmptyView(String message);

    void setAnnouncementListAdapter(MSFCommonAdapter adapter);

    void hideProgressbar();

    void removeProgressBar();

    void updateAlertCount(AlertCountResponse alertCountResponse);
}
