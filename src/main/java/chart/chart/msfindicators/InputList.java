package chart.chart.msfindicators;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one input entry ("name", "description", "type", "defaultValue"). The default
 * value comes as a string, e.g. "20".
 */
public class InputList {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @return The defaultValue
     */
    public String getDefaultValue() {
        return defaultValue;
    }
}
