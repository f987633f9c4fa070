/*
 * Options for filling a stock withdrawal form: currencies, other accounts, process dates and
 * withdrawal types, plus two flags. OtherAccount and SupportedWithdrawalType come from the
 * stwithdrawalforminfo package. Fields have no setters, so they keep their initial values unless
 * filled from outside the class, such as by reflective parsing.
 */
package com.brivibex.poems.stockswithdrawalforminfo;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.stwithdrawalforminfo.OtherAccount;
import com.brivibex.poems.stwithdrawalforminfo.SupportedWithdrawalType;
import java.util.ArrayList;
import java.util.List;

public class StocksWithdrawalFormInfoResponse extends BaseResponse {

    private List<String> currencies = new ArrayList<String>();
    private List<OtherAccount> otherAccounts = new ArrayList<OtherAccount>();
    /**
     * Boolean wrapper that may be null, and unboxing null to boolean throws NullPointerException,
     * so check it before testing; the same holds for twoFARequire.
     */
    private Boolean passwordRequire;
    /**
     * Dates are plain strings; the list starts empty, not null.
     */
    private List<String> processDates = new ArrayList<String>();
    private Boolean twoFARequire;
    private List<SupportedWithdrawalType> withdrawalType = new ArrayList<SupportedWithdrawalType>();

    /**
     * 
     * @return
     *     The currencies
     */
    public List<String> getCurrencies() {
        return currencies;
    }

    /**
     * 
     * @return
     *     The otherAccounts
     */
    public List<OtherAccount> getOtherAccounts() {
        return otherAccounts;
    }

    /**
     * 
     * @return
     *     The passwordRequire
     */
    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    /**
     * 
     * @return
     *     The processDates
     */
    public List<String> getProcessDates() {
        return processDates;
    }

    /**
     * 
     * @return
     *     The twoFARequire
     */
    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    /**
     * 
     * @return
     *     The withdrawalType
     */
    public List<SupportedWithdrawalType> getWithdrawalType() {
        return withdrawalType;
    }
}
