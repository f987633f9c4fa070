package common.features.prelogin.watchlist;

/**
 * One cell of the pre-login watchlist table: the text it shows, whether it belongs to the header
 * row, and the product of its row for the icon of the first column.
 */
public class PreLoginWatchlistData {

    private String value;
    private boolean header;
    private String product;
    private String productIcon;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }
}
