/*
 * Holds what the currency conversion form needs: the conversion types to choose from, the
 * currencies and process dates as text lists, and three flags for opt-in, password and two-factor
 * requirements.
 */
package com.brivibex.poems.stockscurrencyconversionforminfo;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class StocksCurrencyConversionFormInfoResponse extends BaseResponse {

    /**
     * The lists start empty, and each getter returns the same list, not a copy.
     */
    private List<ConversionType> conversionType = new ArrayList<ConversionType>();
    private List<String> currencies = new ArrayList<String>();
    /**
     * The three flags are Boolean objects, so each can be null; Boolean.TRUE.equals(getOptIn())
     * treats null as false, while unboxing it in a condition throws NullPointerException.
     */
    private Boolean optIn;
    private Boolean passwordRequire;
    private List<String> processDates = new ArrayList<String>();
    private Boolean twoFARequire;

    /**
     * 
     * @return
     *     The conversionType
     */
    public List<ConversionType> getConversionType() {
        return conversionType;
    }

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
     *     The optIn
     */
    public Boolean getOptIn() {
        return optIn;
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
}
