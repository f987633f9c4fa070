/*
 * Response data for the validate call. It extends BaseResponse with four lists of this package's
 * element types, two URL strings and two Boolean requirement flags, and each setter replaces the
 * stored value outright.
 */
package com.brivibex.poems.rspvalidate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RSPValidateResponse extends BaseResponse {

    /**
     * Lists start empty, so on a fresh object a getter returns an empty list instead of null and
     * can be iterated at once.
     */
    private List<DeclarationOption> declarationOptions = new ArrayList<>();
    private String disclaimerURL;
    /**
     * Boxed Boolean: null when unset, which is distinct from false, and unboxing a null value in
     * an if test throws NullPointerException.
     */
    private Boolean passwordRequire;
    private List<RspExistingInstruction> rspExistingInstructions = new ArrayList<>();
    private List<RspResult> rspResult = new ArrayList<>();
    private List<RspNewInstruction> rspNewInstructions = new ArrayList<>();
    private String termConditionURL;
    private Boolean twoFARequire;


    public List<DeclarationOption> getDeclarationOptions(){ return declarationOptions; }
    public String getDisclaimerURL(){ return disclaimerURL; }
    public Boolean getPasswordRequire(){ return passwordRequire; }
    public List<RspExistingInstruction> getRspExistingInstructions(){ return rspExistingInstructions; }
    public List<RspNewInstruction> getRspNewInstructions(){ return rspNewInstructions; }
    public List<RspResult> getRspResult(){ return rspResult; }
    public String getTermConditionURL(){ return termConditionURL; }
    public Boolean getTwoFARequire(){ return twoFARequire; }

    /**
     * Stores the list passed in, not a copy, so later changes to the caller's list show here;
     * passing null replaces the empty default with null.
     */
    public void setDeclarationOptions(List<DeclarationOption> paramDeclarationOptions){ declarationOptions = paramDeclarationOptions; }
    public void setDisclaimerURL(String paramDisclaimerURL){ disclaimerURL = paramDisclaimerURL; }
    public void setPasswordRequire(Boolean paramPasswordRequire){ passwordRequire = paramPasswordRequire; }
    public void setRspExistingInstructions(List<RspExistingInstruction> paramRspExistingInstructions){ rspExistingInstructions = paramRspExistingInstructions; }
    public void setRspNewInstructions(List<RspNewInstruction> paramRspNewInstructions){ rspNewInstructions = paramRspNewInstructions; }
    public void setRspResult(List<RspResult> paramRspResult){ rspResult = paramRspResult; }
    public void setTermConditionURL(String paramTermConditionURL){ termConditionURL = paramTermConditionURL; }
    public void setTwoFARequire(Boolean paramTwoFARequire){ twoFARequire = paramTwoFARequire; }
}
