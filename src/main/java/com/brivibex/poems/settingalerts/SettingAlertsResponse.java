package com.brivibex.poems.settingalerts;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.inboxsetting.InboxSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert settings of this device: one entry per setting group, each with its switches, in the
 * shape of the inbox settings.
 */
public class SettingAlertsResponse extends BaseResponse {

    private List<InboxSetting> alertSettings = new ArrayList<InboxSetting>();

    public List<InboxSetting> getAlertSettings() {
        return alertSettings;
    }
}
