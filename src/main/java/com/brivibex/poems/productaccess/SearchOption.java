package com.brivibex.poems.productaccess;

/**
 * One product choice of the search: its name and the product bits sent with a search.
 */
public class SearchOption {

    private String name;
    private Integer binaryFlag;

    public String getName() {
        return name;
    }

    public Integer getBinaryFlag() {
        return binaryFlag;
    }
}
