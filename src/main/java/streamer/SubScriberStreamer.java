/*
 * Mutable holder for five values: a topic string, a field string, day and page numbers, and a
 * query flag. Each value has a getter and setter that do no checks, so null strings and negative
 * or zero numbers are stored exactly as given. Unset fields keep Java defaults: null strings and
 * zero numbers. isQuery is explicitly initialised to false. toString prints all five values.
 */
package streamer;

public class SubScriberStreamer {

    private int dayNumber;
    private String field;
    private int pageNumber;
    private String pmpTopic;
    private boolean isQuery = false;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isQuery() {
        return isQuery;
    }

    public void setQuery(boolean query) {
        isQuery = query;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    @Override
    public String toString() {
        return "SubScriberStreamer{" +
                "pmpTopic='" + pmpTopic + '\'' +
                ", field='" + field + '\'' +
                ", dayNumber=" + dayNumber +
                ", pageNumber=" + pageNumber +
                ", isQuery=" + isQuery +
                '}';
    }


}
