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

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAccess() {
        return access;
    }

    public void setAccess(Boolean access) {
        this.access = access;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getBinaryFlag() {
        return binaryFlag;
    }

    public void setBinaryFlag(Integer binaryFlag) {
        this.binaryFlag = binaryFlag;
    }
}
