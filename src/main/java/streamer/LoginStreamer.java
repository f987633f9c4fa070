package streamer;

/**
 * One streaming login request: the product and market whose stored PMP URLs are used, and whether
 * the delayed feed is wanted. StreamerController keys its connections by these three values.
 */
public class LoginStreamer {

    private String product;
    private String market;
    private boolean isDelayedStreaming;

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

    public boolean isDelayedStreaming() {
        return isDelayedStreaming;
    }

    public void setDelayedStreaming(boolean delayedStreaming) {
        isDelayedStreaming = delayedStreaming;
    }

    @Override
    public String toString() {
        return "LoginStreamer{" +
                "product='" + product + '\'' +
                ", market='" + market + '\'' +
                ", isDelayedStreaming=" + isDelayedStreaming +
                '}';
    }
}
