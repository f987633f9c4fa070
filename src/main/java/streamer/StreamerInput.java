/*
 * Holds the settings for one streaming request: product, market, topic, field, a delayed flag, a
 * query flag, day and page numbers, and a listener object with its key. It is a mutable bean:
 * every setter stores its argument as given, and nothing is checked or copied.
 */
package streamer;

public class StreamerInput {
    private String product;
    private String market;
    private String pmpTopic;
    private String field;
    private boolean isDelayedStreaming;
    private String listenerKey;
    private IStreamerResponseListener streamerResponseListener;
    /**
     * Starts false. dayNumber and pageNumber start at 0 and the object fields start at null until
     * they are set.
     */
    private boolean isQuery = false;
    private int dayNumber;
    private int pageNumber;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    public boolean isDelayedStreaming() {
        return isDelayedStreaming;
    }

    public void setDelayedStreaming(boolean delayedStreaming) {
        isDelayedStreaming = delayedStreaming;
    }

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

    @Override
    public String toString() {
        // Only product, market, pmpTopic and the delayed flag are printed. Field, listener key,
        // listener, query flag and day and page numbers are left out. The text ends with a
        // newline, so several inputs printed together come out one per line.
        return "StreamerInput{" +
                "product='" + product + '\'' +
                ", market='" + market + '\'' +
                ", pmpTopic='" + pmpTopic + '\'' +
                ", isDelayedStreaming=" + isDelayedStreaming +
                '}' + "\n";
    }

    public String getListenerKey() {
        return listenerKey;
    }

    public void setListenerKey(String listenerKey) {
        this.listenerKey = listenerKey;
    }

    public IStreamerResponseListener getStreamerResponseListener() {
        return streamerResponseListener;
    }

    public void setStreamerResponseListener(IStreamerResponseListener streamerResponseListener) {
        this.streamerResponseListener = streamerResponseListener;
    }

    public boolean isQuery() {
        return isQuery;
    }

    public void setQuery(boolean query) {
        isQuery = query;
    }
}
