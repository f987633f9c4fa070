/*
 * Result of validating a withdrawal form: the common status of BaseResponse plus an auth token, a
 * confirmation message and a note, all text.
 */
package com.brivibex.poems.stockwithdrawalformvalidate;

import com.brivibex.json.BaseResponse;

public class StockWithdrawalFormValidateResponse extends BaseResponse {

    /**
     * There are no setters, so only field-level population can fill these values; otherwise they
     * stay null.
     */
    private String authToken;
    private String confirmMessage;
    private String note;

    /**
     * 
     * @return
     *     The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * 
     * @return
     *     The confirmMessage
     */
    public String getConfirmMessage() {
        return confirmMessage;
    }

    /**
     * 
     * @return
     *     The note
     */
    public String getNote() {
        return note;
    }
}
