package com.brivibex.poems.economicsetting;

/**
 * Same four fields as Category and Country, kept as its own type. Values are held as given, with
 * no check on settingKey or category.
 */
public class Volatility {

    private String category;
    /**
     * Boxed Boolean, null until set. Unboxing a null value throws, so a null check must come
     * before any true or false test.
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
