package com.brivibex.poems.economicsetting;

/**
 * This has the same four fields as Category and Volatility but is a separate type. A list of
 * Country cannot be passed where a list of Category is expected.
 */
public class Country {

    private String category;
    /**
     * This is null until set, so it has three states: true, false or null. Auto-unboxing a null
     * Boolean throws NullPointerException.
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
