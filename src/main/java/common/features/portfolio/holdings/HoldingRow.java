package common.features.portfolio.holdings;

import common.features.portfolio.common.MSFHorizontalCellData;

/**
 * A cell of the positions lists (CFD and futures). Besides the common cell data it carries the
 * product icon, symbol and detail URI of the position, and flags that tell the position list how
 * the row is to be drawn and expanded.
 */
public class HoldingRow extends MSFHorizontalCellData {

    private String mProductIcon;
    private String mSymbol;
    private String mDetailURI;
    /**
     * Null when the server sent no tradable flag; isTradable then answers false.
     */
    private Boolean mTradable;
    private boolean mSubListEmpty;
    private boolean mListlessRow;
    private boolean mSubTotalRow;
    private boolean mValueRow;

    public String getProductIcon() {
        return mProductIcon;
    }

    public void setProductIcon(String productIcon) {
        this.mProductIcon = productIcon;
    }

    public String getSymbol() {
        return mSymbol;
    }

    public void setSymbol(String symbol) {
        this.mSymbol = symbol;
    }

    /**
     * @return the URI the position's detail (preview) request is sent to
     */
    public String getmDetailURI() {
        return mDetailURI;
    }

    public void setmDetailURI(String detailURI) {
        this.mDetailURI = detailURI;
    }

    /**
     * A missing tradable flag counts as not tradable.
     */
    public boolean isTradable() {
        return mTradable != null && mTradable;
    }

    public void setTradable(Boolean tradable) {
        this.mTradable = tradable;
    }

    /**
     * @return true for a position row whose sub list came empty
     */
    public boolean isSubListEmpty() {
        return mSubListEmpty;
    }

    public void setSubListEmpty(boolean subListEmpty) {
        this.mSubListEmpty = subListEmpty;
    }

    /**
     * @return true for a row that stands for a position without a sub list
     */
    public boolean isListlessRow() {
        return mListlessRow;
    }

    public void setListlessRow(boolean listlessRow) {
        this.mListlessRow = listlessRow;
    }

    public boolean isSubTotalRow() {
        return mSubTotalRow;
    }

    /**
     * @return true for a row of values (a sub list entry) below a position
     */
    public boolean isValueRow() {
        return mValueRow;
    }

    public void setValueRow(boolean valueRow) {
        this.mValueRow = valueRow;
    }
}
