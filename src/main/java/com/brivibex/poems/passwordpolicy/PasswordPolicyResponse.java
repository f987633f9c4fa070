/*
 * Password-policy response that adds two Boolean flags, policyEnable and enforcePolicy, to what
 * BaseResponse holds. Both are wrappers that stay null until set, so a caller that unboxes them
 * into boolean must handle null first.
 */
package com.brivibex.poems.passwordpolicy;

import com.brivibex.json.BaseResponse;

public class PasswordPolicyResponse extends BaseResponse {
    private Boolean policyEnable;
    private Boolean enforcePolicy;

    public Boolean getEnforcePolicy() {
        return enforcePolicy;
    }

    public Boolean getPolicyEnable() {
        return policyEnable;
    }

    public void setEnforcePolicy(Boolean enforcePolicy) {
        this.enforcePolicy = enforcePolicy;
    }

    public void setPolicyEnable(Boolean policyEnable) {
        this.policyEnable = policyEnable;
    }
}
