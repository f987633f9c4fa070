/*
 * Holds the single Authorization value for a JWTTokenRequest, which stays null until
 * setAuthorization is called.
 */
package com.brivibex.poems.jwttoken;

public class Headers {
    private String Authorization;

    public String getAuthorization() {
        return Authorization;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }
}
