/*
 * Models the save reply on top of BaseResponse: an amount, a total, two status strings and the
 * counter rows of this package's List type.
 */
package com.brivibex.poems.sbpsave;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;

public class SBPSaveResponse   extends BaseResponse {


    public String getAmount() {
        return amount;
    }

    public String getGiroStatus() {
        return giroStatus;
    }

    public java.util.List<List> getList() {
        return list;
    }

    public String getSbpStatus() {
        return sbpStatus;
    }

    public String getTotal() {
        return total;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGiroStatus(String giroStatus) {
        this.giroStatus = giroStatus;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    public void setSbpStatus(String sbpStatus) {
        this.sbpStatus = sbpStatus;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String amount;
    private String giroStatus;
    /**
     * Begins as an empty ArrayList, so getList() yields null only if setList is given null;
     * setList replaces the list rather than copying into it.
     */
    private java.util.List<List> list = new ArrayList<>();
    private String sbpStatus;
    private String total;


}
