/*
 * Holds one declaration choice as a title, a description, an alert message and an allowTrade flag,
 * each with a plain getter and setter.
 */
package com.brivibex.poems.rspsubmit;

@SuppressWarnings("unused")
public class DeclarationOption {
    private String alertMsg;
    /**
     * allowTrade is a boxed Boolean that starts as null, so if (option.getAllowTrade()) throws
     * NullPointerException when it was never set.
     */
    private Boolean allowTrade;
    private String desc;
    private String title;

    public String getAlertMsg() {
        return alertMsg;
    }

    public Boolean getAllowTrade() {
        return allowTrade;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setAllowTrade(Boolean allowTrade) {
        this.allowTrade = allowTrade;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
