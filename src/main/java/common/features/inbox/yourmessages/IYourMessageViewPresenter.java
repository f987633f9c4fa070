/*
 * Callbacks through which the messages model updates its screen: list and spinner adapters,
 * empty-view text, alert count from the server response, and two separate progress-bar methods
 * besides those inherited from IBasePresenter.
 */
package common.features.inbox.yourmessages;

import com.brivibex.poems.alertcount.AlertCountResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IYourMessageViewPresenter extends IBasePresenter {

    void updateEmptyView(String emptyViewStr);

    void setAnnouncementListAdapter(MSFCommonAdapter msfCommonAdapter);

    void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    /**
     * Function to manage alert count
     */
    void updateAlertCount(AlertCountResponse alertCountResponse);

    void hideProgressbar();

    void removeProgressBar();

}
