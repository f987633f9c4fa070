package com.brivibex.poems.stfrportfolioholdings;

import java.util.ArrayList;

public class Currencie {

    private String currency;
    private java.util.List<List> list = new ArrayList<List>();
    private String totalmarketvalue;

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
     *     The list
     */
    public java.util.List<List> getList() {
        return list;
    }

    /**
     * 
     * @return
     *     The totalmarketvalue
     */
    public String getTotalmarketvalue() {
        return totalmarketvalue;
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
     * @param list
     *     The list
     */
    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    /**
     * 
     * @param totalmarketvalue
     *     The totalmarketvalue
     */
    public void setTotalmarketvalue(String totalmarketvalue) {
        this.totalmarketvalue = totalmarketvalue;
    }
}
