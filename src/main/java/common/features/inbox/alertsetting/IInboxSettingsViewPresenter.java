/*
 * Callbacks the model uses to send loaded inbox settings, an update's server message and switch
 * state changes back to the screen.
 */
package common.features.inbox.alertsetting;

import com.brivibex.poems.inboxsetting.InboxSettingResponse;

import common.features.base.IBasePresenter;

public interface IInboxSettingsViewPresenter extends IBasePresenter {

    void updateUi(InboxSettingResponse inboxsetting);

    void updateAlertUpdateResponse(String message);

    void updateAlertOffState();

    void updateAllAlertState();

}
