/*
 * Mutable holder for the apikey, versionNo, deviceId and accountNo header strings carried by
 * PasswordPolicyRequest. Each value is null until its setter runs, and the getters return the
 * stored value unchanged.
 */
package com.brivibex.poems.passwordpolicy;

public class Headers {
    private String apikey;
    private String versionNo;
    private String deviceId;
    /**
     * accountNo has no counterpart in the outstanding-approval Headers, which holds accessToken in
     * its place.
     */
    private String accountNo;

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getApikey() {
        return apikey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
