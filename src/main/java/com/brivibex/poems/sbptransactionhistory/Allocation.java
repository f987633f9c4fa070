package com.brivibex.poems.sbptransactionhistory;

public class Allocation {

    private String amount;
    private String companyName;
    private String date;
    private Boolean isHeader;
    private String price;
    private String qty;

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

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
     *     The isHeader
     */
    public Boolean getIsHeader() {
        return isHeader;
    }

    /**
     * 
     * @return
     *     The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }
}
