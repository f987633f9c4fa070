package com.brivibex.poems.fxinvesthistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions and online withdrawals of the account.
 */
public class Data {
    private List<FxInvest> fxInvest = new ArrayList<FxInvest>();
    private List<OnlineWithdrawal> onlineWithdrawal = new ArrayList<OnlineWithdrawal>();

    public List<FxInvest> getFxInvest() {
        return fxInvest;
    }

    public void setFxInvest(List<FxInvest> fxInvest) {
        this.fxInvest = fxInvest;
    }

    public List<OnlineWithdrawal> getOnlineWithdrawal() {
        return onlineWithdrawal;
    }

    public void setOnlineWithdrawal(List<OnlineWithdrawal> onlineWithdrawal) {
        this.onlineWithdrawal = onlineWithdrawal;
    }
}
