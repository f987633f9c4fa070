package com.brivibex.poems.cfdportfolioposition;

import java.util.ArrayList;

public class Holding {

    private java.util.List<List> list = new ArrayList<List>();
    private String product;
    private String productIcon;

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
     *     The product
     */
    public String getProduct() {
        return product;
    }

    /**
     * 
     * @return
     *     The productIcon
     */
    public String getProductIcon() {
        return productIcon;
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
     * @param product
     *     The product
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * 
     * @param productIcon
     *     The productIcon
     */
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }
}
