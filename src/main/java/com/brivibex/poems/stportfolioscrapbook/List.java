package com.brivibex.poems.stportfolioscrapbook;

/**
 * One realized trade row. Inside this package the bare name List means this class, which is why
 * RealizeProfit spells java.util.List out in full. All fields start null.
 */
public class List {

    private String action;
    /**
     * Both prices and the profit are stored as text. Profit is not computed here from buyprice,
     * sellprice and qty, so changing one leaves the others as they were.
     */
    private String buyprice;
    private String contractNo;
    private String counterID;
    /**
     * The date is kept as an unparsed string. Comparing two dates as strings orders them by
     * characters, not by time, unless the format happens to sort that way.
     */
    private String date;
    private String mode;
    private String name;
    private String profit;
    private String qty;
    private String sellprice;

    /**
     * 
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     * 
     * @return
     *     The buyprice
     */
    public String getBuyprice() {
        return buyprice;
    }

    /**
     * 
     * @return
     *     The contractNo
     */
    public String getContractNo() {
        return contractNo;
    }

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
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
     *     The mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The profit
     */
    public String getProfit() {
        return profit;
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
     * @return
     *     The sellprice
     */
    public String getSellprice() {
        return sellprice;
    }

    /**
     * 
     * @param action
     *     The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 
     * @param buyprice
     *     The buyprice
     */
    public void setBuyprice(String buyprice) {
        this.buyprice = buyprice;
    }

    /**
     * 
     * @param contractNo
     *     The contractNo
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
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
     * @param mode
     *     The mode
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param profit
     *     The profit
     */
    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * 
     * @param qty
     *     The qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * 
     * @param sellprice
     *     The sellprice
     */
    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

}
