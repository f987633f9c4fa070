package common.features.alerts.pricealerts.alertsetting;

import common.features.base.IBasePresenter;

import java.util.HashMap;

/**
 * View side, called back by AlertSettingsModel after fetches and updates.
 */
public interface IAlertSettingsViewPresenter extends IBasePresenter {

    /**
     * The map holds each setting key with its switch state.
     */
    void updateUi(HashMap<String, Boolean> alertSettingsMap);

    void updateAlertUpdateResponse(String message);

    void updateAlertOffState();

    void updateAllAlertState();
}
