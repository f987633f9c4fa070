/*
 * Carries what one trade screen hands to the next as a plain bean: text for the counter, prices,
 * quantity and sources, two flags, the picked side and one response field per product family.
 * convertToGsonString turns an instance into a string and getTradeGsonString rebuilds it on the
 * receiving side, so the two work as a pair. Gson reads and writes the fields directly by name, so
 * the getters and setters play no part in the JSON.
 */
package common.features.trade;

import android.util.Log;

import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoResponse;
import com.brivibex.poems.fttradeinfo.FTTradeInfoResponse;
import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoResponse;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoResponse;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse;
import com.brivibex.poems.uttradeinfo.UTTradeInfoResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import utils.MSFLog;

/**
 * What a trade screen is opened with: the counter, the side and price picked on the screen before,
 * and the trade information response fetched for its product. It travels between screens as Gson
 * JSON under "TRADE_INPUT".
 */
public class TradeInputData {
    /**
     * Gson names each JSON key after its field, so renaming a field changes the key it is written
     * and read under.
     */
    private String receivedCounterId;
    private String receivedProductType;
    private String receivedProductName;
    private String receivedMarket;
    private String counterHeader;
    /**
     * Prices, quantity, amount and unit are kept as text rather than parsed numbers, so they pass
     * through JSON exactly as they were set.
     */
    private String editableLimitPrice;
    /**
     * -1 until a side is picked: 1 buys, 0 or 2 sells (0 for FX products, 2 for stocks and CFD)
     * and 5 sells short.
     */
    private int selectedAction = -1;
    private String bidPrice;
    private String sellPrice;
    private String quantity;
    private String amount;
    private String unit;
    private String dlSource;
    private String fundSource;
    /**
     * Both flags default to false, and Gson always writes primitives, so a false flag comes back
     * as false.
     */
    private boolean fromHoldings;
    private boolean fromRSP;
    private String currencyNFX;
    private String gtdCalendarData;
    /**
     * Each product family has its own response field; by default Gson leaves null fields out of
     * the JSON and reads absent ones back as null.
     */
    private StocksTradeInfoResponse stTradeInfoResponse;
    private CFDTradeInfoResponse cfdTradeInfoResponse;
    private FXTradeInfoResponse fxTradeInfoResponse;
    private FTTradeInfoResponse ftTradeInfoResponse;
    private FXInvestTradeInfoResponse nfxTradeInfoResponse;
    private UTTradeInfoResponse utTradeInfoResponse;

    public String getReceivedCounterId() {
        return receivedCounterId;
    }

    public void setReceivedCounterId(String receivedCounterId) {
        this.receivedCounterId = receivedCounterId;
    }

    public String getReceivedProductType() {
        return receivedProductType;
    }

    public void setReceivedProductType(String receivedProductType) {
        this.receivedProductType = receivedProductType;
    }

    public String getReceivedProductName() {
        return receivedProductName;
    }

    public void setReceivedProductName(String receivedProductName) {
        this.receivedProductName = receivedProductName;
    }

    public String getReceivedMarket() {
        return receivedMarket;
    }

    public void setReceivedMarket(String receivedMarket) {
        this.receivedMarket = receivedMarket;
    }

    public String getCounterHeader() {
        return counterHeader;
    }

    public void setCounterHeader(String counterHeader) {
        this.counterHeader = counterHeader;
    }

    public String getEditableLimitPrice() {
        return editableLimitPrice;
    }

    public void setEditableLimitPrice(String editableLimitPrice) {
        this.editableLimitPrice = editableLimitPrice;
    }

    /**
     * Returns -1 when no side was picked; the int is always written, so -1 survives the round
     * trip.
     */
    public int getSelectedAction() {
        return selectedAction;
    }

    public void setSelectedAction(int selectedAction) {
        this.selectedAction = selectedAction;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDlSource() {
        return dlSource;
    }

    public void setDlSource(String dlSource) {
        this.dlSource = dlSource;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public boolean isFromHoldings() {
        return fromHoldings;
    }

    public void setFromHoldings(boolean fromHoldings) {
        this.fromHoldings = fromHoldings;
    }

    public boolean isFromRSP() {
        return fromRSP;
    }

    public void setFromRSP(boolean fromRSP) {
        this.fromRSP = fromRSP;
    }

    public String getCurrencyNFX() {
        return currencyNFX;
    }

    public void setCurrencyNFX(String currencyNFX) {
        this.currencyNFX = currencyNFX;
    }

    public String getGtdCalendarData() {
        return gtdCalendarData;
    }

    public void setGtdCalendarData(String gtdCalendarData) {
        this.gtdCalendarData = gtdCalendarData;
    }

    /**
     * Some accessor names differ from their fields (ST, CFD, FT, NFX), which does not affect the
     * JSON because Gson reads the fields, not the accessors.
     */
    public StocksTradeInfoResponse getSTTradeInfoResponse() {
        return stTradeInfoResponse;
    }

    public void setSTTradeInfoResponse(StocksTradeInfoResponse stTradeInfoResponse) {
        this.stTradeInfoResponse = stTradeInfoResponse;
    }

    public CFDTradeInfoResponse getCFDTradeInfoResponse() {
        return cfdTradeInfoResponse;
    }

    public void setCFDTradeInfoResponse(CFDTradeInfoResponse cfdTradeInfoResponse) {
        this.cfdTradeInfoResponse = cfdTradeInfoResponse;
    }

    public FXTradeInfoResponse getFxTradeInfoResponse() {
        return fxTradeInfoResponse;
    }

    public void setFxTradeInfoResponse(FXTradeInfoResponse fxTradeInfoResponse) {
        this.fxTradeInfoResponse = fxTradeInfoResponse;
    }

    public FTTradeInfoResponse getFTTradeInfoResponse() {
        return ftTradeInfoResponse;
    }

    public void setFTTradeInfoResponse(FTTradeInfoResponse ftTradeInfoResponse) {
        this.ftTradeInfoResponse = ftTradeInfoResponse;
    }

    public FXInvestTradeInfoResponse getNFXTradeInfoResponse() {
        return nfxTradeInfoResponse;
    }

    public void setNFXTradeInfoResponse(FXInvestTradeInfoResponse nfxTradeInfoResponse) {
        this.nfxTradeInfoResponse = nfxTradeInfoResponse;
    }

    public UTTradeInfoResponse getUtTradeInfoResponse() {
        return utTradeInfoResponse;
    }

    public void setUtTradeInfoResponse(UTTradeInfoResponse utTradeInfoResponse) {
        this.utTradeInfoResponse = utTradeInfoResponse;
    }

    /**
     * Reads the JSON written by convertToGsonString. A null or malformed string gives null, which
     * the trade screens take as "nothing to trade".
     */
    public static TradeInputData getTradeGsonString(String json) {
        // A missing string returns null with no log entry; only malformed JSON is logged.
        if (json == null) {
            return null;
        }
        try {
            // A fresh Gson is made on each call. The class has the implicit no-argument
            // constructor, so defaults such as selectedAction = -1 hold for any key the JSON
            // lacks.
            return new Gson().fromJson(json, TradeInputData.class);
        } catch (JsonSyntaxException e) {
            // The stack trace goes to MSFLog and the exception is swallowed, so the caller sees
            // only null.
            MSFLog.error(Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Writes the input as Gson JSON, to be put in a Bundle under "TRADE_INPUT".
     */
    public static String convertToGsonString(TradeInputData tradeInputData) {
        // Passing null gives the text "null", which getTradeGsonString reads back as null.
        return new Gson().toJson(tradeInputData);
    }
}
