/*
 * Pairs a grant_type string with a jwttoken Headers object that carries the Authorization value;
 * both start null and are filled through plain setters.
 */
package com.brivibex.poems.jwttoken;

import retrofit2.Callback;

public class JWTTokenRequest {

    private String grant_type;
    private Headers headers;

    public String getGrant_type() {
        return grant_type;
    }

    public Headers getHeaders() {
        return headers;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public <T> void sendRequest(JWTTokenRequest request, Callback<T> callback) {
    }
}
