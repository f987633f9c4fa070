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

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBinaryFlag() {
        return binaryFlag;
    }

    public void setBinaryFlag(Integer binaryFlag) {
        this.binaryFlag = binaryFlag;
    }
}
