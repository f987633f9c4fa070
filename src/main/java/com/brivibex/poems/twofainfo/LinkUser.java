/*
 * One linked user's data: three identifying strings, three Boolean option flags and a Device list,
 * held by TwoFAInfoResponse in its linkUsers list.
 */
package com.brivibex.poems.twofainfo;

import java.util.ArrayList;
import java.util.List;

public class LinkUser {

    private String spid;
    private String nafUserName;
    private String nric;
    /**
     * These are Boolean wrappers, so an unset flag is null rather than false, and unboxing one
     * directly throws NullPointerException.
     */
    private Boolean mobileOpt;
    private Boolean deviceOpt;
    private Boolean oneKeyOpt;
    /**
     * The list is empty rather than null by default. setDevice keeps the caller's list itself and
     * getDevice returns that same list, so changes made on either side are shared.
     */
    private List<Device> device = new ArrayList<Device>();

    public List<Device> getDevice() {
        return device;
    }

    public void setDevice(List<Device> device) {
        this.device = device;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getNafUserName() {
        return nafUserName;
    }

    public void setNafUserName(String nafUserName) {
        this.nafUserName = nafUserName;
    }

    public String getNric() {
        return nric;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public Boolean getMobileOpt() {
        return mobileOpt;
    }

    public void setMobileOpt(Boolean mobileOpt) {
        this.mobileOpt = mobileOpt;
    }

    public Boolean getDeviceOpt() {
        return deviceOpt;
    }

    public void setDeviceOpt(Boolean deviceOpt) {
        this.deviceOpt = deviceOpt;
    }

    public Boolean getOneKeyOpt() {
        return oneKeyOpt;
    }

    public void setOneKeyOpt(Boolean oneKeyOpt) {
        this.oneKeyOpt = oneKeyOpt;
    }

}
