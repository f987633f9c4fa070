/*
 * Response object extending BaseResponse with five Boolean flags and two lists, one of LinkUser
 * records and one of TwofaRA entries. Setters store what they receive as is, and getters hand back
 * the live lists, so adding to a returned list changes this response.
 */
package com.brivibex.poems.twofainfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TwoFAInfoResponse extends BaseResponse {

    /**
     * All five flags are Boolean wrappers: null means the value was never set, and auto-unboxing
     * such a null throws NullPointerException.
     */
    private Boolean rasflag;
    private Boolean status;
    private Boolean mobileSupport;
    private Boolean smsSupport;
    private Boolean deviceSupport;
    /**
     * Both lists start empty, so getLinkUsers and getTwofaRAS return null only after a setter was
     * passed null.
     */
    private List<LinkUser> linkUsers = new ArrayList<LinkUser>();
    private List<TwofaRA> twofaRAS = new ArrayList<TwofaRA>();

    public List<LinkUser> getLinkUsers() {
        return linkUsers;
    }

    public void setLinkUsers(List<LinkUser> linkUsers) {
        this.linkUsers = linkUsers;
    }

    public Boolean getRasflag() {
        return rasflag;
    }

    public void setRasflag(Boolean rasflag) {
        this.rasflag = rasflag;
    }

    public List<TwofaRA> getTwofaRAS() {
        return twofaRAS;
    }

    public void setTwofaRAS(List<TwofaRA> twofaRAS) {
        this.twofaRAS = twofaRAS;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getMobileSupport() {
        return mobileSupport;
    }

    public void setMobileSupport(Boolean mobileSupport) {
        this.mobileSupport = mobileSupport;
    }

    public Boolean getSmsSupport() {
        return smsSupport;
    }

    public void setSmsSupport(Boolean smsSupport) {
        this.smsSupport = smsSupport;
    }

    public Boolean getDeviceSupport() {
        return deviceSupport;
    }

    public void setDeviceSupport(Boolean deviceSupport) {
        this.deviceSupport = deviceSupport;
    }

}
