/*
 * Read-only row of a holding history. The Boolean isHeader flag marks header rows, and the other
 * values are plain text with no setters.
 */
package com.brivibex.poems.sbptransactionhistory;

public class Holding {

    private String companyName;
    private String date;
    private String description;
    /**
     * Boxed, so a missing flag reads as null; a direct if on getIsHeader unboxes it and throws
     * then.
     */
    private Boolean isHeader;
    /**
     * Quantity kept as text, so it must be parsed before any sum.
     */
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
}
