package com.brivibex.poems.googleidbyaccountsettings;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google account linked to the logged-in account, if any.
 */
public class GoogleIdByAccountSettingsResponse extends BaseResponse {

    private List<AccountDetail> accountDetails = new ArrayList<AccountDetail>();

    public List<AccountDetail> getAccountDetails() {
        return accountDetails;
    }
}
