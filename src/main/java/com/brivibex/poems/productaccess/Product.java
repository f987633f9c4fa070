package com.brivibex.poems.productaccess;

/**
 * Access of the account to one product, with the flag its searches use.
 */
public class Product {

    private String name;
    private Boolean access;
    private String icon;
    private Integer binaryFlag;

    public String getName() {
        return name;
    }

    public Boolean getAccess() {
        return access;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getBinaryFlag() {
        return binaryFlag;
    }
}
