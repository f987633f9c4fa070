/*
 * Carries a list of DeclarationOption items, two URL strings and two nullable requirement flags,
 * on top of whatever BaseResponse provides, each read and written through plain accessors.
 */
package com.brivibex.poems.utrspsubmit;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UTRSPSubmitResponse extends BaseResponse {

    /**
     * Starts empty so a new instance yields a list, not null; the getter returns this same list,
     * and the setter may replace it with null.
     */
    private List<DeclarationOption> declarationOptions = new ArrayList<>();
    private String disclaimerURL;
    /**
     * passwordRequire and twoFARequire stay null until set; unboxing either into a boolean then
     * throws NullPointerException.
     */
    private Boolean passwordRequire;
    private String termConditionURL;
    private Boolean twoFARequire;

    public List<DeclarationOption> getDeclarationOptions() {
        return declarationOptions;
    }

    public String getDisclaimerURL() {
        return disclaimerURL;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public String getTermConditionURL() {
        return termConditionURL;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public void setDeclarationOptions(List<DeclarationOption> declarationOptions) {
        this.declarationOptions = declarationOptions;
    }

    public void setDisclaimerURL(String disclaimerURL) {
        this.disclaimerURL = disclaimerURL;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public void setTermConditionURL(String termConditionURL) {
        this.termConditionURL = termConditionURL;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }
}
