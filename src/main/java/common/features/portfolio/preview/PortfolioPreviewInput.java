package common.features.portfolio.preview;

import java.util.List;

import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.preference.PortfolioUtil;

/**
 * What the holdings list hands to the preview screen of one holding or position. It travels in
 * the fragment arguments as JSON under "PORTFOLIO_PREVIEW": convertToGsonString writes it and
 * getTradeGsonString reads it back.
 */
public class PortfolioPreviewInput {

    private String mHeaderTitle;
    private String mReceivedCouterId;
    private String mProductType;
    private String mProductIcon;
    private String mSymbol;
    private String mMarket;
    private String mLastUpdated;
    private String mDelayIndicator;
    private String mDisclaimerContent;
    private boolean mDisclaimerEnabled;
    private boolean mTradable;
    private String mPositionURI;
    private List<MSFHorizontalCellData> mRowData;

    /**
     * @param input the preview input to send
     * @return the input as JSON
     */
    public static String convertToGsonString(PortfolioPreviewInput input) {
        return PortfolioUtil.convertToJsonString(input);
    }

    /**
     * @param json JSON written by convertToGsonString
     * @return the preview input, or null for a null JSON string
     */
    public static PortfolioPreviewInput getTradeGsonString(String json) {
        return PortfolioUtil.getPreviewData(json);
    }

    /**
     * @return the counter name shown in the tool bar
     */
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.mHeaderTitle = headerTitle;
    }

    public String getReceivedCouterId() {
        return mReceivedCouterId;
    }

    public void setReceivedCouterId(String receivedCouterId) {
        this.mReceivedCouterId = receivedCouterId;
    }

    public String getmProductType() {
        return mProductType;
    }

    public void setmProductType(String productType) {
        this.mProductType = productType;
    }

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

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String market) {
        this.mMarket = market;
    }

    public String getLastUpdated() {
        return mLastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.mLastUpdated = lastUpdated;
    }

    public String getDelayIndicator() {
        return mDelayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.mDelayIndicator = delayIndicator;
    }

    /**
     * @return the key under which the disclaimer text is cached
     */
    public String getDisclaimerContent() {
        return mDisclaimerContent;
    }

    public void setDisclaimerContent(String disclaimerContent) {
        this.mDisclaimerContent = disclaimerContent;
    }

    public boolean isDisclaimerEnabled() {
        return mDisclaimerEnabled;
    }

    public void setDisclaimerEnabled(boolean disclaimerEnabled) {
        this.mDisclaimerEnabled = disclaimerEnabled;
    }

    public boolean isTradable() {
        return mTradable;
    }

    public void setTradable(boolean tradable) {
        this.mTradable = tradable;
    }

    /**
     * @return the URI of the position's detail request (CFD and futures positions)
     */
    public String getmPositionURI() {
        return mPositionURI;
    }

    public void setmPositionURI(String positionURI) {
        this.mPositionURI = positionURI;
    }

    /**
     * @return the cells of the row the preview was opened from
     */
    public List<MSFHorizontalCellData> getRowData() {
        return mRowData;
    }

    public void setRowData(List<MSFHorizontalCellData> rowData) {
        this.mRowData = rowData;
    }
}
