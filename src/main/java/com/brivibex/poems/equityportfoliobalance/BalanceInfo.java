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
     * @param balance
     *     The balance
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param lastUpdated
     *     The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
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
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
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
