/*
 * Holds the inputs for an economic-setting request: this package's Headers, the OS-version and
 * language query values, and four option strings, each behind a getter and a setter that stores
 * its argument unchanged. A caller fills the fields and passes the object, with a Retrofit
 * Callback, to sendRequest. Every field stays null until it is set, and a null argument is stored
 * like any other value.
 */
package com.brivibex.poems.economicsetting;

import retrofit2.Callback;

public class EconomicSettingRequest {
    /**
     * Refers to the Headers class in this package, which is a separate type from the like-named
     * classes in the enets packages, so their objects cannot be assigned here.
     */
    private Headers headers;
    private String osVersion_Query;
    /**
     * Boxed Integer, so it is null until set; unboxing it to int before then throws a
     * NullPointerException.
     */
    private Integer language_Query;

    private String countryOption;
    private String settingKeyCountry;
    private String settingKeyCategory;
    private String volatilityOption;


    /**
     * 
     * @return
     *     The countryOption
     */
    public String getCountryOption() {
        return countryOption;
    }

    /**
     * 
     * @return
     *     The headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * 
     * @return
     *     The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * 
     * @return
     *     The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    /**
     * 
     * @return
     *     The settingKeyCategory
     */
    public String getSettingKeyCategory() {
        return settingKeyCategory;
    }

    /**
     * 
     * @return
     *     The settingKeyCountry
     */
    public String getSettingKeyCountry() {
        return settingKeyCountry;
    }

    /**
     * 
     * @return
     *     The volatilityOption
     */
    public String getVolatilityOption() {
        return volatilityOption;
    }

    /**
     * T is inferred only from the callback, so this one method accepts a Callback for any response
     * type; the request is passed as an argument rather than read from this object.
     */
    public <T> void sendRequest(EconomicSettingRequest request, Callback<T> callback) {
    }

    /**
     * 
     * @param countryOption
     *     The CountryOption
     */
    public void setCountryOption(String countryOption) {
        this.countryOption = countryOption;
    }

    /**
     * 
     * @param headers
     *     The headers
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * 
     * @param language_Query
     *     The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * 
     * @param osVersion_Query
     *     The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    /**
     * 
     * @param settingKeyCategory
     *     The settingKeyCategory
     */
    public void setSettingKeyCategory(String settingKeyCategory) {
        this.settingKeyCategory = settingKeyCategory;
    }

    /**
     * 
     * @param settingKeyCountry
     *     The settingKeyCountry
     */
    public void setSettingKeyCountry(String settingKeyCountry) {
        this.settingKeyCountry = settingKeyCountry;
    }

    /**
     * 
     * @param volatilityOption
     *     The volatilityOption
     */
    public void setVolatilityOption(String volatilityOption) {
        this.volatilityOption = volatilityOption;
    }

}
