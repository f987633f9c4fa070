/*
 * Exposes the account's token settings through getters only. The linked user list starts empty,
 * and every other field is a nullable wrapper.
 */
package com.brivibex.poems.poemstokentwofalinkinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Digital token settings of the account and its linked users.
 */
public class PoemsTokenTwoFALinkInfoResponse extends BaseResponse {

    /**
     * getLinkUser returns this list itself, not a copy, so a caller that edits it changes what
     * later callers see.
     */
    private List<LinkUser> linkUser = new ArrayList<LinkUser>();
    /**
     * Each Boolean field here may be null as well as true or false, and unboxing a null one to
     * boolean throws NullPointerException.
     */
    private Boolean deviceOpt;
    private Boolean twoFAMandatory;
    private Boolean bypass;
    private Boolean showReg;
    /**
     * Both Integer timers are likewise null when absent, so check for null before reading either
     * one into an int.
     */
    private Integer oneOTPTimerEmail;
    private Integer oneOTPTimerSMS;
    private Boolean allowParticularUpdate;
    private String particularUpdateMsg;

    public List<LinkUser> getLinkUser() {
        return linkUser;
    }

    public Boolean getDeviceOpt() {
        return deviceOpt;
    }

    public Boolean getTwoFAMandatory() {
        return twoFAMandatory;
    }

    public Boolean getBypass() {
        return bypass;
    }

    public Boolean getShowReg() {
        return showReg;
    }

    public Integer getOneOTPTimerEmail() {
        return oneOTPTimerEmail;
    }

    public Integer getOneOTPTimerSMS() {
        return oneOTPTimerSMS;
    }

    public Boolean getAllowParticularUpdate() {
        return allowParticularUpdate;
    }

    public String getParticularUpdateMsg() {
        return particularUpdateMsg;
    }
}
