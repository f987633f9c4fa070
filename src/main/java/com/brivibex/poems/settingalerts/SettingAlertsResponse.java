package com.brivibex.poems.settingalerts;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The alert settings of this device: one entry per setting group, each with its switches.
 */
public class SettingAlertsResponse extends BaseResponse {

    private List<AlertSetting> alertSettings = new ArrayList<AlertSetting>();

    public List<AlertSetting> getAlertSettings() {
        return alertSettings;
    }
}
