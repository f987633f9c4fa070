/*
 * A chart screen's inputs are turned to and from JSON with Gson. The caller fills the fields with
 * setters, convertToGsonString writes them out, and the receiving screen reads them back with
 * getChartGsonString. Gson keys the JSON by the Java field names, so renaming a field changes its
 * key, and JSON written before the rename gives null for that field when read.
 */
package common.features.charts;

import com.google.gson.Gson;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;

/**
 * What a chart screen is opened with: the counter (id, symbol, name, product, market, product
 * icon, PMP topics, delay indicator), whether it opens full screen, and the chart authorisation
 * once it is known. It travels between screens as JSON in the "CHARTS_INPUT" argument
 * ({@link #convertToGsonString(ChartInputData)}, {@link #getChartGsonString(String)}).
 */
public class ChartInputData {

    /**
     * Fields left null are left out of the written JSON, because Gson skips nulls by default, and
     * they read back as null.
     */
    private String receivedCounterId;
    private String symbol;
    private String receivedProductName;
    private String receivedProductType;
    private String receivedMarket;
    private String receivedProductIcon;
    private String receivedPMPTopics;
    private String receivedDelayIndicator;
    /**
     * A primitive, so it reads back false when the JSON has no fullScreen key.
     */
    private boolean fullScreen;
    /**
     * Stored as a nested object, so every field of the authorisation reply also becomes part of
     * the JSON.
     */
    private PMPChartPreAuthResponse pmpChartPreAuthInfoResponse;

    /**
     * A new Gson is built on each call. Passing null gives the text "null", which
     * getChartGsonString reads back as null.
     */
    public static String convertToGsonString(ChartInputData chartInputData) {
        Gson gson = new Gson();
        return gson.toJson(chartInputData);
    }

    /**
     * Reads the JSON written by convertToGsonString; null input yields null.
     */
    public static ChartInputData getChartGsonString(String json) {
        // Keys the class has no field for are ignored. Text that is not valid JSON, or that does
        // not fit these field types, makes Gson throw instead of returning a partly filled object.
        Gson gson = new Gson();
        return gson.fromJson(json, ChartInputData.class);
    }

    public String getReceivedCounterId() {
        return receivedCounterId;
    }

    public void setReceivedCounterId(String receivedCounterId) {
        this.receivedCounterId = receivedCounterId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getReceivedProductName() {
        return receivedProductName;
    }

    public void setReceivedProductName(String receivedProductName) {
        this.receivedProductName = receivedProductName;
    }

    public String getReceivedProductType() {
        return receivedProductType;
    }

    public void setReceivedProductType(String receivedProductType) {
        this.receivedProductType = receivedProductType;
    }

    public String getReceivedMarket() {
        return receivedMarket;
    }

    public void setReceivedMarket(String receivedMarket) {
        this.receivedMarket = receivedMarket;
    }

    public String getReceivedProductIcon() {
        return receivedProductIcon;
    }

    public void setReceivedProductIcon(String receivedProductIcon) {
        this.receivedProductIcon = receivedProductIcon;
    }

    public String getReceivedPMPTopics() {
        return receivedPMPTopics;
    }

    public void setReceivedPMPTopics(String receivedPMPTopics) {
        this.receivedPMPTopics = receivedPMPTopics;
    }

    public String getReceivedDelayIndicator() {
        return receivedDelayIndicator;
    }

    public void setReceivedDelayIndicator(String receivedDelayIndicator) {
        this.receivedDelayIndicator = receivedDelayIndicator;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public PMPChartPreAuthResponse getPMPChartPreAuthInfoResponse() {
        return pmpChartPreAuthInfoResponse;
    }

    public void setPMPChartPreAuthInfoResponse(PMPChartPreAuthResponse pmpChartPreAuthInfoResponse) {
        this.pmpChartPreAuthInfoResponse = pmpChartPreAuthInfoResponse;
    }
}
