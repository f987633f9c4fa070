/*
 * Carries one realized profit/loss row as display text plus two flags. It formats and computes
 * nothing, so every value, profits and totals included, must arrive as the exact string to show.
 * Data rows fill the trade fields, while sub header rows fill mTotalProfit.
 */
package common.features.portfolio.common;

/**
 * One row of the realized profit/loss (scrap book) list: a closed trade, or, as a sub header, the
 * total profit of one currency.
 */
public class RealizePLHorizontalCellData {

    private String mName;
    private String mContractNo;
    private String mContractDate;
    private String mAction;
    private String mMode;
    /**
     * Quantity and prices are strings, so any sorting or summing by a caller has to parse them
     * first.
     */
    private String mQty;
    private String mBuyPrice;
    private String mSellPrice;
    private String mProfit;
    private String mTotalProfit;
    /**
     * No setter is declared, so it stays at its default false for any object built through this
     * class's own methods.
     */
    private boolean mIsHeader;
    /**
     * Set independently of mIsHeader; nothing here stops both flags from being true at once.
     */
    private boolean mIsSubHeader;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getContractNo() {
        return mContractNo;
    }

    public void setContractNo(String contractNo) {
        this.mContractNo = contractNo;
    }

    public String getContractDate() {
        return mContractDate;
    }

    public void setContractDate(String contractDate) {
        this.mContractDate = contractDate;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public String getMode() {
        return mMode;
    }

    public void setMode(String mode) {
        this.mMode = mode;
    }

    public String getQty() {
        return mQty;
    }

    public void setQty(String qty) {
        this.mQty = qty;
    }

    public String getBuyPrice() {
        return mBuyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.mBuyPrice = buyPrice;
    }

    public String getSellPrice() {
        return mSellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.mSellPrice = sellPrice;
    }

    public String getProfit() {
        return mProfit;
    }

    public void setProfit(String profit) {
        this.mProfit = profit;
    }

    /**
     * @return the total profit of a currency, set on sub header rows only
     */
    public String getTotalProfit() {
        return mTotalProfit;
    }

    public void setTotalProfit(String totalProfit) {
        this.mTotalProfit = totalProfit;
    }

    public boolean isHeader() {
        return mIsHeader;
    }

    /**
     * Defaults to false, so a row counts as a data row until setSubHeader(true) is called.
     */
    public boolean isSubHeader() {
        return mIsSubHeader;
    }

    public void setSubHeader(boolean subHeader) {
        this.mIsSubHeader = subHeader;
    }
}
