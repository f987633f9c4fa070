/*
 * Response object extending BaseResponse with an authToken, two Boolean requirement flags, two URL
 * strings, and lists of TradeResult and DeclarationOption entries. Its authToken matches the field
 * in UTBasketValidateRequest. Setters store what they are given and getters return the live lists,
 * so edits to a returned list change this response.
 */
package com.brivibex.poems.utbasketvalidate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class UTBasketValidateResponse extends BaseResponse {

    private String authToken;
    /**
     * passwordRequire and twoFARequire are Boolean wrappers: null when never set, and unboxing
     * such a null in an if test throws NullPointerException.
     */
    private Boolean passwordRequire;
    private String disclaimerURL;
    private String termConditionURL;
    /**
     * Both lists start empty, so their getters return null only after a setter was passed null.
     */
    private List<TradeResult> tradeResult = new ArrayList<TradeResult>();
    private Boolean twoFARequire;
    private List<DeclarationOption> declarationOptions = new ArrayList<DeclarationOption>();

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public String getDisclaimerURL() {
        return disclaimerURL;
    }

    public void setDisclaimerURL(String disclaimerURL) {
        this.disclaimerURL = disclaimerURL;
    }

    public String getTermConditionURL() {
        return termConditionURL;
    }

    public void setTermConditionURL(String termConditionURL) {
        this.termConditionURL = termConditionURL;
    }

    public List<TradeResult> getTradeResult() {
        return tradeResult;
    }

    public void setTradeResult(List<TradeResult> tradeResult) {
        this.tradeResult = tradeResult;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }

    public List<DeclarationOption> getDeclarationOptions() {
        return declarationOptions;
    }

    public void setDeclarationOptions(List<DeclarationOption> declarationOptions) {
        this.declarationOptions = declarationOptions;
    }

}
