package com.brivibex.poems.transhistorycfd;

import java.util.ArrayList;
import java.util.List;

public class TransHistory {

    private List<Currency> currencies = new ArrayList<Currency>();
    private String date;

    /**
     * 
     * @return
     *     The currencies
     */
    public List<Currency> getCurrencies() {
        return currencies;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param currencies
     *     The currencies
     */
    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }
}
