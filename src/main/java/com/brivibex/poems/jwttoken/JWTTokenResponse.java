/*
 * Extends BaseResponse with the token fields: access_token, token_type and expires_in as strings,
 * plus accountNo, jti and scope typed as Boolean. The accessors only read and write the fields,
 * with no parsing or checks.
 */
package com.brivibex.poems.jwttoken;

import com.brivibex.json.BaseResponse;

/**
 * Response of the service that creates a JWT Token.
 */

public class JWTTokenResponse extends BaseResponse {

    /**
     * Boolean wrapper, like jti and scope, so it may be null; unbox only after a null check.
     */
    private Boolean accountNo;
    private String access_token;
    /**
     * Kept as a String, so any caller that needs a duration must parse it and handle null or
     * non-numeric text itself.
     */
    private String expires_in;
    private Boolean jti;
    private Boolean scope;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public Boolean getAccountNo() {
        return accountNo;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public Boolean getJti() {
        return jti;
    }

    public Boolean getScope() {
        return scope;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccountNo(Boolean accountNo) {
        this.accountNo = accountNo;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setJti(Boolean jti) {
        this.jti = jti;
    }

    public void setScope(Boolean scope) {
        this.scope = scope;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
