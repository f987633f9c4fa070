/*
 * Holds one email string from the reply; it stays null unless filled from outside the class.
 */
package com.brivibex.poems.estatementemail;

import com.brivibex.json.BaseResponse;

public class EStatementEmailResponse extends BaseResponse {

    private String email;

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }
}
