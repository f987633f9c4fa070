/*
 * Extends BaseResponse with the list of InboxSetting entries.
 */
package com.brivibex.poems.inboxsetting;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class InboxSettingResponse extends BaseResponse {

    /**
     * Starts empty rather than null, so reading the list before any setter call is safe to
     * iterate, unless setInboxSettings later stores null.
     */
    private List<InboxSetting> inboxSettings = new ArrayList<InboxSetting>();

    public List<InboxSetting> getInboxSettings() {
        return inboxSettings;
    }

    public void setInboxSettings(List<InboxSetting> inboxSettings) {
        this.inboxSettings = inboxSettings;
    }
}
