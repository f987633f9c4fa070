package com.brivibex.poems.poemstokentwofalinkinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Digital token settings of the account and its linked users.
 */
public class PoemsTokenTwoFALinkInfoResponse extends BaseResponse {

    private List<LinkUser> linkUser = new ArrayList<LinkUser>();
    private Boolean deviceOpt;
    private Boolean twoFAMandatory;
    private Boolean bypass;
    private Boolean showReg;
    private Integer oneOTPTimerEmail;
    private Integer oneOTPTimerSMS;
    private Boolean allowParticularUpdate;
    private String particularUpdateMsg;

    public List<LinkUser> getLinkUser() {
        return linkUser;
    }

    public void setLinkUser(List<LinkUser> linkUser) {
        this.linkUser = linkUser;
    }

    public Boolean getDeviceOpt() {
        return deviceOpt;
    }

    public void setDeviceOpt(Boolean deviceOpt) {
        this.deviceOpt = deviceOpt;
    }

    public Boolean getTwoFAMandatory() {
        return twoFAMandatory;
    }

    public void setTwoFAMandatory(Boolean twoFAMandatory) {
        this.twoFAMandatory = twoFAMandatory;
    }

    public Boolean getBypass() {
        return bypass;
    }

    public void setBypass(Boolean bypass) {
        this.bypass = bypass;
    }

    public Boolean getShowReg() {
        return showReg;
    }

    public void setShowReg(Boolean showReg) {
        this.showReg = showReg;
    }

    public Integer getOneOTPTimerEmail() {
        return oneOTPTimerEmail;
    }

    public void setOneOTPTimerEmail(Integer oneOTPTimerEmail) {
        this.oneOTPTimerEmail = oneOTPTimerEmail;
    }

    public Integer getOneOTPTimerSMS() {
        return oneOTPTimerSMS;
    }

    public void setOneOTPTimerSMS(Integer oneOTPTimerSMS) {
        this.oneOTPTimerSMS = oneOTPTimerSMS;
    }

    public Boolean getAllowParticularUpdate() {
        return allowParticularUpdate;
    }

    public void setAllowParticularUpdate(Boolean allowParticularUpdate) {
        this.allowParticularUpdate = allowParticularUpdate;
    }

    public String getParticularUpdateMsg() {
        return particularUpdateMsg;
    }

    public void setParticularUpdateMsg(String particularUpdateMsg) {
        this.particularUpdateMsg = particularUpdateMsg;
    }
}
