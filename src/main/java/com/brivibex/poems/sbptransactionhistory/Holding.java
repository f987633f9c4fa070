package com.brivibex.poems.sbptransactionhistory;

public class Holding {

    private String companyName;
    private String date;
    private String description;
    private Boolean isHeader;
    private String qty;

    /**
     * 
     * @return
     *     The companyName
     */
    public String getCompanyName() {
        return companyName;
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
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The isHeader
     */
    public Boolean getIsHeader() {
        return isHeader;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * 
     * @param companyName
     *     The companyName
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @param isHeader
     *     The isHeader
     */
    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * 
     * @param qty
     *     The qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }
}
