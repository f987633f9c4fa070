/*
 * Holds the query values of one request. These are the strings categories, countrycode, keyword,
 * view, volatility and flag, a start and an end event date, language_Query, osVersion_Query and a
 * nested Headers from this package. Each setter stores its argument unchanged and each getter
 * returns it, so a field left unset reads null. No field is validated or defaulted.
 */
package com.brivibex.poems.economiceventdate;

import retrofit2.Callback;

public class EconomicEventDateRequest {

    private String categories;

    private String countrycode;

    /**
     * Kept as a plain String and never parsed here. Nothing checks its format or that it falls on
     * or after startEventDate.
     */
    private String endEventDate;

    private String flag;

    /**
     * This is the economiceventdate Headers, which has no encryptedPIN. It is not the class of the
     * same name in changedefaulttradeaccountsettings.
     */
    private Headers headers;

    private String keyword;

    /**
     * A boxed Integer, so it stays null until setLanguage_Query is called, and unboxing an unset
     * value throws NullPointerException.
     */
    private Integer language_Query;

    private String osVersion_Query;

    private String startEventDate;

    private String view;

    private String volatility;

    public String getCategories() {
        return categories;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getEndEventDate() {
        return endEventDate;
    }

    public String getFlag() {
        return flag;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public String getStartEventDate() {
        return startEventDate;
    }

    public String getView() {
        return view;
    }

    public String getVolatility() {
        return volatility;
    }

    public <T> void sendRequest(EconomicEventDateRequest request, Callback<T> callback) {
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setEndEventDate(String endEventDate) {
        this.endEventDate = endEventDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setStartEventDate(String startEventDate) {
        this.startEventDate = startEventDate;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setVolatility(String volatility) {
        this.volatility = volatility;
    }
}
