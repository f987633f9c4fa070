package common.features.charts;

/**
 * One chart bar as the streaming server sends it in the value of a query item, e.g.
 * {"date":"2024-03-15 09:30","dayOpen":1.2,"dayHigh":1.3,"dayLow":1.1,"dayClose":1.25,"dayVol":5000}.
 * Daily bars have a date without time ("2024-03-15").
 */
public class QueryChartResponse {

    private String date;
    private double dayOpen;
    private double dayHigh;
    private double dayLow;
    private double dayClose;
    private double dayVol;

    public String getDate() {
        return date;
    }

    public double getDayOpen() {
        return dayOpen;
    }

    public double getDayHigh() {
        return dayHigh;
    }

    public double getDayLow() {
        return dayLow;
    }

    public double getDayClose() {
        return dayClose;
    }

    public double getDayVol() {
        return dayVol;
    }
}
