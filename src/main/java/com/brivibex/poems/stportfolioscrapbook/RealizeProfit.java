/*
 * Holds a currency string, a list of disclaimer strings, rows grouped as a list of lists of this
 * package's List record, and an untyped required value, each behind a plain getter and setter.
 */
package com.brivibex.poems.stportfolioscrapbook;

import java.util.ArrayList;

public class RealizeProfit {

    private String currency;
    private java.util.List<String> disclaimers = new ArrayList<String>();
    /**
     * The List inside the generics is this package's row class, which is why java.util.List is
     * spelled out in full; it starts empty, so getList returns a non-null list until setList is
     * given null.
     */
    private java.util.List<java.util.List<List>> list = new ArrayList<java.util.List<List>>();
    private Object required;

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The disclaimers
     */
    public java.util.List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The list
     */
    public java.util.List<java.util.List<List>> getList() {
        return list;
    }

    /**
     * 
     * @return
     *     The required
     */
    public Object getRequired() {
        return required;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param disclaimers
     *     The disclaimers
     */
    public void setDisclaimers(java.util.List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * 
     * @param list
     *     The list
     */
    public void setList(java.util.List<java.util.List<List>> list) {
        this.list = list;
    }

    /**
     * 
     * @param required
     *     The required
     */
    public void setRequired(Object required) {
        this.required = required;
    }

}
