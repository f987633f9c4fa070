package com.brivibex.poems.onefaauthenticate;

import com.brivibex.json.BaseResponse;

import java.util.List;

/**
 * Login result. The boxed flag stays null when the server leaves it out.
 */
public class OnefaAuthenticateResponse extends BaseResponse {

    private Boolean twoFARequired;
    private List<Object> twoFAUsers;
    private String accountType;
    private String pwdChangeNotifyMsg;

    public Boolean getTwoFARequired() {
        return twoFARequired;
    }

    public List<Object> getTwoFAUsers() {
        return twoFAUsers;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getPwdChangeNotifyMsg() {
        return pwdChangeNotifyMsg;
    }
}
