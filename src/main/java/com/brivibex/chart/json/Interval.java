package com.brivibex.chart.json;

import org.json.JSONObject;

/**
 * One chart interval of an "IntervalList", e.g. name "5 Minutes" with value "5m". Nothing reads an
 * interval's name or value, so none are kept.
 */
public class Interval {

    public void fromJSON(JSONObject jsonObj) {
    }
}
