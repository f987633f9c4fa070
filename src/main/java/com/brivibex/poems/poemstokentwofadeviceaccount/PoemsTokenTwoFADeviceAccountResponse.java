package com.brivibex.poems.poemstokentwofadeviceaccount;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The account numbers linked to this device's token, and the server time in seconds as text.
 */
public class PoemsTokenTwoFADeviceAccountResponse extends BaseResponse {

    private List<String> accounts = new ArrayList<String>();
    private String sTime;

    public List<String> getAccounts() {
        return accounts;
    }

    public String getSTime() {
        return sTime;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }
}
