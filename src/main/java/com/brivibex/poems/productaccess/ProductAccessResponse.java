/*
 * Read-only result of the product access call: one Product slot per product code, a single search
 * value and a list of search options.
 */
package com.brivibex.poems.productaccess;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Access of the account per product; a product the account lacks stays null.
 */
public class ProductAccessResponse extends BaseResponse {

    private Product ST;
    private Product CFD;
    private Product CFDDMA;
    private Product FX;
    private Product FXMN;
    private Product FT;
    private Product UT;
    /**
     * Boxed, so it reads null when the reply leaves it out, and unboxing it then throws a
     * NullPointerException.
     */
    private Integer allSearchValue;
    /**
     * Starts empty, so a reply without options reads as an empty list instead of null;
     * getSearchOptions returns this live list.
     */
    private List<SearchOption> searchOptions = new ArrayList<SearchOption>();

    public Product getST() {
        return ST;
    }

    public Product getCFD() {
        return CFD;
    }

    public Product getCFDDMA() {
        return CFDDMA;
    }

    public Product getFX() {
        return FX;
    }

    public Product getFXMN() {
        return FXMN;
    }

    public Product getFT() {
        return FT;
    }

    public Product getUT() {
        return UT;
    }

    public Integer getAllSearchValue() {
        return allSearchValue;
    }

    public List<SearchOption> getSearchOptions() {
        return searchOptions;
    }
}
