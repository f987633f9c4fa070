/*
 * Short counter info exposed through getters only. With no setters, every field stays null unless
 * it is filled from outside these methods; the common reply fields come from BaseResponse.
 */
package com.brivibex.poems.utcounterinfoshort;

import com.brivibex.json.BaseResponse;

/**
 * Short counter info of a unit trust: its name and latest NAV with its change.
 */
public class UTCounterInfoShortResponse extends BaseResponse {

    private String counterName;
    private String product;
    private String productIcon;
    /**
     * Price and change values are held as text, so any arithmetic needs parsing first and must
     * handle null or non-numeric strings.
     */
    private String lastDone;
    private String lastDoneDate;
    private String change;
    private String changePercent;

    public String getCounterName() {
        return counterName;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getLastDoneDate() {
        return lastDoneDate;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }
}
