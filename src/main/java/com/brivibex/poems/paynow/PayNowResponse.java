package com.brivibex.poems.paynow;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * PayNow response fields, in addition to those inherited from BaseResponse.
 */
public class PayNowResponse extends BaseResponse {

    private String merchantName;
    private String notes;
    private String termsCondUrl;
    /**
     * Starts as an empty list, so reading it on a fresh object never yields null until a setter
     * replaces it.
     */
    private List<TransferToAcct> transferToAccts = new ArrayList<TransferToAcct>();

    /**
     * @return The merchantName
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @return The termsCondUrl
     */
    public String getTermsCondUrl() {
        return termsCondUrl;
    }

    /**
     * @return The transferToAccts
     */
    public List<TransferToAcct> getTransferToAccts() {
        // Returns the stored list itself, not a copy, so the caller's changes alter this response.
        return transferToAccts;
    }


    /**
     * @param merchantName The merchantName
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * @param notes The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @param termsCondUrl The termsCondUrl
     */
    public void setTermsCondUrl(String termsCondUrl) {
        this.termsCondUrl = termsCondUrl;
    }

    /**
     * @param transferToAccts The transferToAccts
     */
    public void setTransferToAccts(List<TransferToAcct> transferToAccts) {
        // Keeps the caller's list reference, and null is accepted.
        this.transferToAccts = transferToAccts;
    }
}
