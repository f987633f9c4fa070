package com.brivibex.poems.economicsetting;

/**
 * One selectable option holding a key, a label and a checked flag. Country and Volatility carry
 * the same four fields, so a change to this shape usually has to be made in all three.
 */
public class Category {

    private String category;
    /**
     * This is a boxed Boolean and stays null until set. Unboxing it to a boolean while it is null
     * throws NullPointerException, so check for null first.
     */
    private Boolean checked;
    private String displayValue;
    private String settingKey;

    /**
     * 
     * @return
     *     The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * 
     * @return
     *     The checked
     */
    public Boolean getChecked() {
        return checked;
    }

    /**
     * 
     * @return
     *     The displayValue
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * 
     * @return
     *     The settingKey
     */
    public String getSettingKey() {
        return settingKey;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 
     * @param checked
     *     The checked
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    /**
     * 
     * @param displayValue
     *     The displayValue
     */
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    /**
     * 
     * @param settingKey
     *     The settingKey
     */
    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

}
