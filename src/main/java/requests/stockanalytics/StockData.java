/*
 * Key market data of one stock, all kept as unparsed text, so the server's formatting reaches
 * callers unchanged. There are no setters, so once mapped the object is read-only.
 */
package requests.stockanalytics;

/**
 * Key data of a stock: market capitalisation, shares outstanding, 52-week range and return,
 * average volume and beta.
 */
public class StockData {

    private String currencyCode;
    private String marketCapitalization;
    private String commonShareOutstanding;
    /**
     * Each 52-week extreme has its own date string, stored unparsed beside the price.
     */
    private String week52High;
    private String week52HighDate;
    private String week52Low;
    private String week52LowDate;
    /**
     * The 52-week return is text like the rest, so any arithmetic needs parsing first.
     */
    private String week52Return;
    private String averageDailyVolume;
    /**
     * Beta is also a string; callers must parse it before comparing or computing with it.
     */
    private String beta;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMarketCapitalization() {
        return marketCapitalization;
    }

    public String getCommonShareOutstanding() {
        return commonShareOutstanding;
    }

    public String getWeek52High() {
        return week52High;
    }

    public String getWeek52HighDate() {
        return week52HighDate;
    }

    public String getWeek52Low() {
        return week52Low;
    }

    public String getWeek52LowDate() {
        return week52LowDate;
    }

    public String getWeek52Return() {
        return week52Return;
    }

    public String getAverageDailyVolume() {
        return averageDailyVolume;
    }

    public String getBeta() {
        return beta;
    }
}
