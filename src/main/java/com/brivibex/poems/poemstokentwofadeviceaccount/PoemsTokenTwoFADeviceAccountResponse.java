package com.brivibex.poems.poemstokentwofadeviceaccount;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The account numbers linked to this device's token.
 */
public class PoemsTokenTwoFADeviceAccountResponse extends BaseResponse {

    private List<String> accounts = new ArrayList<String>();

    public List<String> getAccounts() {
        return accounts;
    }
}
