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
    private Integer allSearchValue;
    private List<SearchOption> searchOptions = new ArrayList<SearchOption>();

    public Product getST() {
        return ST;
    }

    public void setST(Product ST) {
        this.ST = ST;
    }

    public Product getCFD() {
        return CFD;
    }

    public void setCFD(Product CFD) {
        this.CFD = CFD;
    }

    public Product getCFDDMA() {
        return CFDDMA;
    }

    public void setCFDDMA(Product CFDDMA) {
        this.CFDDMA = CFDDMA;
    }

    public Product getFX() {
        return FX;
    }

    public void setFX(Product FX) {
        this.FX = FX;
    }

    public Product getFXMN() {
        return FXMN;
    }

    public void setFXMN(Product FXMN) {
        this.FXMN = FXMN;
    }

    public Product getFT() {
        return FT;
    }

    public void setFT(Product FT) {
        this.FT = FT;
    }

    public Product getUT() {
        return UT;
    }

    public void setUT(Product UT) {
        this.UT = UT;
    }

    public Integer getAllSearchValue() {
        return allSearchValue;
    }

    public void setAllSearchValue(Integer allSearchValue) {
        this.allSearchValue = allSearchValue;
    }

    public List<SearchOption> getSearchOptions() {
        return searchOptions;
    }

    public void setSearchOptions(List<SearchOption> searchOptions) {
        this.searchOptions = searchOptions;
    }
}
