package common.features.quotes.marketdepth;

/**
 * One cell of the market depth: the key it is streamed under (e.g. the field of a level) and its
 * value as text.
 */
public class DepthValue {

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
