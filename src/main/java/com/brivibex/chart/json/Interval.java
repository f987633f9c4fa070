package com.brivibex.chart.json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chart interval of an "IntervalList", e.g. name "5 Minutes" with value "5m". The values are
 * the interval codes DrawChart.addValuesForChart understands: 1m, 5m, 15m, 30m, 1hr, 4hr, 1day,
 * 1week.
 */
public class Interval implements Serializable {

    private static final long serialVersionUID = 1L;
    private String name;
    private String value;

    public Interval() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("name", this.name);
        jsonObj.put("value", this.value);
        return jsonObj;
    }

    /**
     * Missing keys become empty strings.
     */
    public void fromJSON(JSONObject jsonObj) throws JSONException {
        this.name = jsonObj.optString("name");
        this.value = jsonObj.optString("value");
    }
}
