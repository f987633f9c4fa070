package com.brivibex.chart.json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One input of an indicator, e.g. a period; IndicatorJSONHandler keeps only the last one per
 * indicator.
 */
public class InputList implements Serializable {
    /**
     * Fixed at 1; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String description;
    private String type;
    private String defaultValue;

    public InputList() {

    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Missing keys become empty strings.
     */
    public void fromJSON(JSONObject jsonObj) throws JSONException {

        this.name = jsonObj.optString("name");
        this.description = jsonObj.optString("description");
        this.type = jsonObj.optString("type");
        this.defaultValue = jsonObj.optString("defaultValue");
    }
}
