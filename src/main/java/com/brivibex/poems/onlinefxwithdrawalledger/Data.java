/*
 * Payload of the FX withdrawal ledger reply: the ledger rows plus two flags, none of which has a
 * setter.
 */
package com.brivibex.poems.onlinefxwithdrawalledger;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private List<Ledger> ledgers = new ArrayList<Ledger>();
    /**
     * Both flags are boxed, so they read null when absent, and unboxing them then throws.
     */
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
}
