package com.brivibex.poems.poemstokenkeyinfo;

import com.brivibex.json.BaseResponse;

/**
 * The Base32 secret key of the digital token.
 */
public class PoemsTokenKeyInfoResponse extends BaseResponse {

    private String secretKey;

    public String getSecretKey() {
        return secretKey;
    }
}
