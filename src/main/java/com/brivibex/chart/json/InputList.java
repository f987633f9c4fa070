package com.brivibex.chart.json;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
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

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("name", this.name);
        jsonObj.put("description", this.description);
        jsonObj.put("type", this.type);
        jsonObj.put("defaultValue", this.defaultValue);
        return jsonObj;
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

    private void readObject(ObjectInputStream aInputStream)
            throws ClassNotFoundException, IOException {
        aInputStream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream aOutputStream)
            throws IOException {
        aOutputStream.defaultWriteObject();
    }

    @SuppressWarnings("unused")
    private void readObjectNoData() throws ObjectStreamException {
    }
}
