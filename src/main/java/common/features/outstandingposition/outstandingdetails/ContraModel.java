package common.features.outstandingposition.outstandingdetails;

/**
 * One row of the contra list: a contract (its number and action) as the group, or one of its date,
 * particulars and amount lines as a child.
 */
public class ContraModel {
    private String key;
    private String value;
    private String action;
    private String currency;
    private String amountDueColor;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmountDueColor() {
        return amountDueColor;
    }

    public void setAmountDueColor(String amountDueColor) {
        this.amountDueColor = amountDueColor;
    }
}
