package requests.pnl.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One filter option of the profit and loss list (GET st/portfolio/profitandloss/options). The
 * values are flags: the list request sends the sum of the selected options' values. Two options
 * are equal when their values are, so a stored selection matches the options of a later
 * response whatever their texts; the natural order is by value.
 */
public class Option implements Comparable<Option> {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private int value;

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @return
     *     The value
     */
    public int getValue() {
        return value;
    }

    @Override
    public int compareTo(Option other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Option && ((Option) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
