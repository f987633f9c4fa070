/*
 * Reply carrying a list of account details beside the code, message and echo inherited from
 * BaseResponse.
 */
package com.brivibex.poems.accountbygoogleidsettings;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts linked to one Google account.
 */
public class AccountByGoogleIdSettingsResponse extends BaseResponse {

    /**
     * Starts as an empty list rather than null.
     */
    private List<AccountDetail> accountDetails = new ArrayList<AccountDetail>();

    public List<AccountDetail> getAccountDetails() {
        return accountDetails;
    }
}
