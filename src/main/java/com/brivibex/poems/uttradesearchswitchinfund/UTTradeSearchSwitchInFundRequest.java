/*
 * Query values for searching the funds to switch into: a fund source and a search keyword, with
 * the language and OS version.
 */
package com.brivibex.poems.uttradesearchswitchinfund;

/**
 * Query values for searching the funds a holding may be switched into.
 */
public class UTTradeSearchSwitchInFundRequest {
    private String osVersion_Query;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int language_Query;
    private String fundSource;
    /**
     * Null until setKeyword is called. Nothing here trims or checks it, so an empty keyword is
     * kept as it is.
     */
    private String keyword;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
