package com.brivibex.poems.alertsfxannouncementalerts;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * FX announcement alerts. The list key is data and the time stamp key is lower-case timestamp.
 */
public class AlertsFxAnnouncementAlertsResponse extends BaseResponse {

    private String timestamp;
    private List<Data> data = new ArrayList<Data>();

    public String getTimestamp() {
        return timestamp;
    }

    public List<Data> getData() {
        return data;
    }
}
