/*
 * Groups the CFD positions of one product under that product's name and icon.
 */
package com.brivibex.poems.cfdportfolioposition;

import java.util.ArrayList;

public class Holding {

    /**
     * The element type List is this package's position class, not java.util.List, which is why the
     * outer type is written in full.
     */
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
}
