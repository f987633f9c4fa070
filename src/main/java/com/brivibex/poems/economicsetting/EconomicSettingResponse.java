/*
 * Carries the economic-setting reply on top of BaseResponse: a countryOption string plus lists of
 * Volatility, Category and Country entries, each with a getter and a setter that replaces the
 * whole value. The lists start as empty ArrayLists, so until a setter replaces them the getters
 * return an empty list, not null.
 */
package com.brivibex.poems.economicsetting;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EconomicSettingResponse extends BaseResponse{

    private String countryOption;
    /**
     * The getters hand out this same list object, so adding to a returned list changes the
     * response, and passing null to a setter makes the matching getter return null.
     */
    private List<Volatility> volatility = new ArrayList<Volatility>();
    private List<Category> category = new ArrayList<Category>();
    private List<Country> country = new ArrayList<Country>();

    /**
     * 
     * @return
     *     The category
     */
    public List<Category> getCategory() {
        return category;
    }

    /**
     * 
     * @return
     *     The country
     */
    public List<Country> getCountry() {
        return country;
    }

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
     *     The volatility
     */
    public List<Volatility> getVolatility() {
        return volatility;
    }

    /**
     * 
     * @param category
     *     The category
     */
    public void setCategory(List<Category> category) {
        this.category = category;
    }

    /**
     * 
     * @param country
     *     The country
     */
    public void setCountry(List<Country> country) {
        this.country = country;
    }

    /**
     * 
     * @param countryOption
     *     The countryOption
     */
    public void setCountryOption(String countryOption) {
        this.countryOption = countryOption;
    }

    /**
     * 
     * @param volatility
     *     The volatility
     */
    public void setVolatility(List<Volatility> volatility) {
        this.volatility = volatility;
    }

}
