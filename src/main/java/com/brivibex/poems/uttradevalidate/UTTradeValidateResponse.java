/*
 * Reply to an order validation: an authToken, links to the disclaimer and terms documents,
 * indicative transaction dates for the order and for a switch-in, and the declarations to accept,
 * on top of BaseResponse.
 */
package com.brivibex.poems.uttradevalidate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a unit trust order validation: auth token, documents and the declarations to accept.
 */
public class UTTradeValidateResponse extends BaseResponse {
    private String authToken;
    private String disclaimerURL;
    private String termConditionURL;
    private String indicativeTranDate;
    private String indicativeTranDateSwitchIn;
    /**
     * Starts empty; each DeclarationOption pairs a title with a description.
     */
    private List<DeclarationOption> declarationOptions = new ArrayList<DeclarationOption>();

    public String getAuthToken() {
        return authToken;
    }

    public String getDisclaimerURL() {
        return disclaimerURL;
    }

    public String getTermConditionURL() {
        return termConditionURL;
    }

    public String getIndicativeTranDate() {
        return indicativeTranDate;
    }

    public String getIndicativeTranDateSwitchIn() {
        return indicativeTranDateSwitchIn;
    }

    public List<DeclarationOption> getDeclarationOptions() {
        return declarationOptions;
    }
}
