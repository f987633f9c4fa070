/*
 * Extends BaseResponse with what a submit call returns: declaration options, lists of existing and
 * new instructions, a list of RspResult entries, disclaimerURL and termConditionURL strings, and
 * two Boolean requirement flags. The four lists start empty and the other fields start as null;
 * each setter replaces its field with the reference it is given.
 */
package com.brivibex.poems.rspsubmit;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class RSPSubmitResponse extends BaseResponse {
    /**
     * Each list field starts as an empty ArrayList, so a getter returns an empty list rather than
     * null until the matching setter is passed null. The getters return the stored list itself, so
     * adding to it changes this response.
     */
    private List<DeclarationOption> declarationOptions = new ArrayList<>();
    private String disclaimerURL;
    /**
     * passwordRequire and twoFARequire stay null when never set, so a check such as if
     * (response.getTwoFARequire()) throws NullPointerException, while Boolean.TRUE.equals(...)
     * treats null as false.
     */
    private Boolean passwordRequire;
    private List<RspExistingInstruction> rspExistingInstructions = new ArrayList<>();
    private List<RspResult> rspResult = new ArrayList<>();
    private List<RspNewInstruction> rspNewInstructions = new ArrayList<>();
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

    public List<RspExistingInstruction> getRspExistingInstructions() {
        return rspExistingInstructions;
    }

    public List<RspNewInstruction> getRspNewInstructions() {
        return rspNewInstructions;
    }

    public List<RspResult> getRspResult() {
        return rspResult;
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

    public void setRspExistingInstructions(List<RspExistingInstruction> rspExistingInstructions) {
        this.rspExistingInstructions = rspExistingInstructions;
    }

    public void setRspNewInstructions(List<RspNewInstruction> rspNewInstructions) {
        this.rspNewInstructions = rspNewInstructions;
    }

    public void setRspResult(List<RspResult> rspResult) {
        this.rspResult = rspResult;
    }

    public void setTermConditionURL(String termConditionURL) {
        this.termConditionURL = termConditionURL;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }
}
