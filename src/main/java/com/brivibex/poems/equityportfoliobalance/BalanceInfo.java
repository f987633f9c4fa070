package com.brivibex.poems.equityportfoliobalance;

public class BalanceInfo {

    private String balance;
    private String currency;
    private String lastUpdated;
    private int productTypeConstant;
    private String title;
    private String type;
    private String typeIcon;

    /**
     * 
     * @return
     *     The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * 
     * @return
     *     The productTypeConstant
     */
    public int getProductTypeConstant() {
        return productTypeConstant;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The typeIcon
     */
    public String getTypeIcon() {
        return typeIcon;
    }

    /**
     * 
     * @param productTypeConstant
     *     The productTypeConstant
     */
    public void setProductTypeConstant(int productTypeConstant) {
        this.productTypeConstant = productTypeConstant;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param typeIcon
     *     The typeIcon
     */
    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
}
