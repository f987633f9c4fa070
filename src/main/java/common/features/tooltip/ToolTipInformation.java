package common.features.tooltip;

/**
 * A label and its explanation, shown together in a tool tip.
 */
public class ToolTipInformation {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
