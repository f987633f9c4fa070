package requests.stockanalytics;

/**
 * One row of the basic stock info list: a title (with its currency) and its value.
 */
public class BasicStockDataList {

    private String dataTitle;
    private String dataValue;

    public String getdataTitle() {
        return dataTitle;
    }

    public void setdataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public String getdataValue() {
        return dataValue;
    }

    public void setdataValue(String dataValue) {
        this.dataValue = dataValue;
    }
}
