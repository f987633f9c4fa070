/*
 * The three product fields are plain strings with no setters here, so they stay null unless filled
 * from outside. contactUsCategories starts as an empty list, and its getter returns that same
 * list.
 */
package com.brivibex.poems.settingshotline;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotline numbers per product and the contact-us categories.
 */
public class SettingsHotlineResponse extends BaseResponse {

    private String stocks;
    private String cfddma;
    private String ftfx;
    private List<ContactUsCategory> contactUsCategories = new ArrayList<ContactUsCategory>();

    public String getStocks() {
        return stocks;
    }

    public String getCfddma() {
        return cfddma;
    }

    public String getFtfx() {
        return ftfx;
    }

    public List<ContactUsCategory> getContactUsCategories() {
        return contactUsCategories;
    }
}
