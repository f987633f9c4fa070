/*
 * Carries the eNets account reply on top of BaseResponse: a list of TransferToAcct entries plus a
 * notes string and a terms URL string. The list starts empty, so getTransferToAccts returns an
 * empty list rather than null until a setter replaces it, while the two strings stay null until
 * set.
 */
package com.brivibex.poems.enetsaccount;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ENetsAccountResponse extends BaseResponse{
    private List<TransferToAcct> transferToAccts = new ArrayList<TransferToAcct>();
    private String notes;
    private String termsCondUrl;

    /**
     * 
     * @return
     *     The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 
     * @return
     *     The termsCondUrl
     */
    public String getTermsCondUrl() {
        return termsCondUrl;
    }

    /**
     * 
     * @return
     *     The transferToAccts
     */
    public List<TransferToAcct> getTransferToAccts() {
        return transferToAccts;
    }

    /**
     * 
     * @param notes
     *     The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 
     * @param termsCondUrl
     *     The termsCondUrl
     */
    public void setTermsCondUrl(String termsCondUrl) {
        this.termsCondUrl = termsCondUrl;
    }

    /**
     * 
     * @param transferToAccts
     *     The transferToAccts
     */
    public void setTransferToAccts(List<TransferToAcct> transferToAccts) {
        // Stores the caller's list itself, so later changes to that list show through this
        // response.
        this.transferToAccts = transferToAccts;
    }

}
