/*
 * Wraps a single AccountDetail under the common BaseResponse fields; the field has no initialiser,
 * so getAccountDetail returns null until something fills it.
 */
package com.brivibex.poems.cfdportfolioaccountdetails;

import com.brivibex.json.BaseResponse;

public class CFDPortfolioAccountDetailsResponse extends BaseResponse {

    private AccountDetail accountDetail;

    /**
     * 
     * @return
     *     The accountDetail
     */
    public AccountDetail getAccountDetail() {
        return accountDetail;
    }
}
