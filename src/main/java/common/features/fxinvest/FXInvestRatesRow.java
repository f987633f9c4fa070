/*
 * Plain data holder for one FX rate cell: identifiers of the counter and its exchange, the pair's
 * base and quote currencies, the bid, ask, open, high, low and close prices, tradability and the
 * flash flags. Fields are read and written only through the accessors below, with no checks or
 * conversion, so each value stays exactly as the caller set it, and any unset field is null or
 * false.
 */
package common.features.fxinvest;

import common.features.portfolio.common.MSFHorizontalCellData;

/**
 * One cell of the FX invest rates table. Every cell of a row carries the whole currency pair, so a
 * tap on any cell can open the conversion or the context menu; the delay indicator, market, product
 * and PMP topic are those of MSFHorizontalCellData. The flash flags mark a cell whose price just
 * moved (red when it fell).
 */
public class FXInvestRatesRow extends MSFHorizontalCellData {
    private String counterId;
    private String code;
    private String name;
    private String symbol;
    private String exchange;
    private String exchangeDisplay;
    private String globalChartExchange;
    private String feedCode;
    private String index;
    private String time;
    private String baseCurrency;
    private String quoteCurrency;
    /**
     * Prices are kept as strings, so any parsing, comparison or number formatting is left to the
     * code that reads them.
     */
    private String bid;
    private String ask;
    private String open;
    private String high;
    private String low;
    private String close;
    /**
     * Boxed, so tradability has three states: true, false, or null when it was never set.
     */
    private Boolean tradable;
    /**
     * Free text kept beside the tradability flag; nothing here links the two, so setting one
     * leaves the other unchanged.
     */
    private String isTradableMessage;
    /**
     * Both flags start false and are independent, so a cell can have either, both or neither set.
     */
    private boolean flashRequired;
    private boolean redFlashRequired;

    public String getCounterId() {
        return counterId;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    public void setExchangeDisplay(String exchangeDisplay) {
        this.exchangeDisplay = exchangeDisplay;
    }

    public String getGlobalChartExchange() {
        return globalChartExchange;
    }

    public void setGlobalChartExchange(String globalChartExchange) {
        this.globalChartExchange = globalChartExchange;
    }

    public void setFeedCode(String feedCode) {
        this.feedCode = feedCode;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    /**
     * Returns the boxed value as stored; unboxing it into a boolean throws NullPointerException
     * when tradability was never set.
     */
    public Boolean getTradable() {
        return tradable;
    }

    public void setTradable(Boolean tradable) {
        this.tradable = tradable;
    }

    public String getIsTradableMessage() {
        return isTradableMessage;
    }

    public void setIsTradableMessage(String isTradableMessage) {
        this.isTradableMessage = isTradableMessage;
    }

    /**
     * A flag stays as set until its setter is called again, since nothing in this class clears it
     * after a flash.
     */
    public boolean isFlashRequired() {
        return flashRequired;
    }

    public void setFlashRequired(boolean flashRequired) {
        this.flashRequired = flashRequired;
    }

    public boolean isRedFlashRequired() {
        return redFlashRequired;
    }

    public void setRedFlashRequired(boolean redFlashRequired) {
        this.redFlashRequired = redFlashRequired;
    }
}
