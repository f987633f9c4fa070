package com.brivibex.poems.poemstokenparticularinfo;

import com.brivibex.json.BaseResponse;

/**
 * The email and mobile number on record for the account.
 */
public class PoemsTokenParticularInfoResponse extends BaseResponse {

    private String email;
    private String handPhNumber;

    public String getEmail() {
        return email;
    }

    public String getHandPhNumber() {
        return handPhNumber;
    }
}
