/*
 * Holds one declaration choice as four plain fields, set and read through matching accessors with
 * no checks; allowTrade is a nullable Boolean.
 */
package com.brivibex.poems.utrspsubmit;

public class DeclarationOption {

    private String alertMsg;
    /**
     * Stays null until set, so unboxing it into a boolean throws NullPointerException.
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
