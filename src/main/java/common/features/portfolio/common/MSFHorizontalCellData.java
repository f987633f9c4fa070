package common.features.portfolio.common;

/**
 * One cell of a horizontal list (portfolio holdings, account details, previews and the other
 * tables built the same way). A row is a list of cells; the first cell of a row also carries the
 * counter data (delay indicator, market, product, PMP topic) that the row's tap handlers read.
 */
public class MSFHorizontalCellData {

    private String mTitle;
    private String mValue;
    private boolean mIsHeader;
    private boolean mIsSubHeader;
    private boolean mIsExpanded;
    private String mDelayIndicator;
    private String mMarket;
    private String mProduct;
    private String mPmpTopic;

    /**
     * @return the title, for data rows usually the counter ID
     */
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * @return the text shown in the cell
     */
    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    /**
     * @return true for header cells (column headers and group headers)
     */
    public boolean isHeader() {
        return mIsHeader;
    }

    public void setHeader(boolean header) {
        this.mIsHeader = header;
    }

    /**
     * @return true for sub header cells, such as sub total rows
     */
    public boolean isSubHeader() {
        return mIsSubHeader;
    }

    public void setSubHeader(boolean subHeader) {
        this.mIsSubHeader = subHeader;
    }

    /**
     * @return true when the group this header starts is shown expanded
     */
    public boolean isExpanded() {
        return mIsExpanded;
    }

    public void setExpanded(boolean expanded) {
        this.mIsExpanded = expanded;
    }

    public String getDelayIndicator() {
        return mDelayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.mDelayIndicator = delayIndicator;
    }

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        this.mMarket = market;
    }

    public String getProduct() {
        return mProduct;
    }

    public void setProduct(String product) {
        this.mProduct = product;
    }

    public String getPmpTopic() {
        return mPmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.mPmpTopic = pmpTopic;
    }
}
