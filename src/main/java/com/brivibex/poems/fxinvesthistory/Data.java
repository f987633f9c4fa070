/*
 * Holds two separate lists, one of conversions and one of withdrawals. Both start empty, so a
 * fresh instance returns lists rather than null, and each getter hands out the live list.
 */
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

    public List<OnlineWithdrawal> getOnlineWithdrawal() {
        return onlineWithdrawal;
    }
}
