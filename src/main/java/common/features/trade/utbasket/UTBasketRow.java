/*
 * Holds one row of the UT basket table, adding to the shared horizontal cell data an investment
 * amount, a fund code, a basket id, a selection flag and a flag marking header or sub-header rows.
 * It has plain getters and setters with no checks.
 */
package common.features.trade.utbasket;

import common.features.portfolio.common.MSFHorizontalCellData;

public class UTBasketRow extends MSFHorizontalCellData {

    private String invAmount;
    private String fundCode;
    private int basketID;
    /**
     * Starts false, so a new row is unselected until setChecked(true) is called.
     */
    private boolean isChecked = false;
    private boolean headerOrSubHeader;

    public String getInAmount() {
        return invAmount;
    }

    public void setInAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public int getBasketId() {
        return basketID;
    }

    public void setBasketId(int basketID) {
        this.basketID = basketID;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean getHeaderOrSubHeader() {
        return headerOrSubHeader;
    }

    public void setHeaderOrSubHeader(boolean headerOrRow) {
        this.headerOrSubHeader = headerOrRow;
    }
}
