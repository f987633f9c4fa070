package com.brivibex.poems.onlinefxwithdrawalledger;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private List<Ledger> ledgers = new ArrayList<Ledger>();
    private Boolean passwordRequired;
    private Boolean twoFARequired;

    /**
     * 
     * @return
     *     The ledgers
     */
    public List<Ledger> getLedgers() {
        return ledgers;
    }

    /**
     * 
     * @return
     *     The passwordRequired
     */
    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    /**
     * 
     * @return
     *     The twoFARequired
     */
    public Boolean getTwoFARequired() {
        return twoFARequired;
    }

    /**
     * 
     * @param ledgers
     *     The ledgers
     */
    public void setLedgers(List<Ledger> ledgers) {
        this.ledgers = ledgers;
    }

    /**
     * 
     * @param passwordRequired
     *     The passwordRequired
     */
    public void setPasswordRequired(Boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    /**
     * 
     * @param twoFARequired
     *     The twoFARequired
     */
    public void setTwoFARequired(Boolean twoFARequired) {
        this.twoFARequired = twoFARequired;
    }
}
