/*
 * Carries one cell of the futures holdings grid, adding to the fields inherited from HoldingRow a
 * product icon, lookup key, exchange code, contract month and year, product, a has-children flag
 * and a per-cell unique key; HorizontalRowUtil fills these through the setters while it builds
 * header, holding and position rows.
 */
package common.features.portfolio.holdings;

public class FuturesHoldingRow extends HoldingRow{

    private String productIcon;
    /**
     * Holds the product code on product header cells, and the parent holding's counter ID on
     * holding and position cells.
     */
    private String key;
    private String exchangeCode;
    /**
     * Month and year stay 0 when the response gives none; otherwise the builder parses them from
     * response strings.
     */
    private int month;
    private int year;
    private String product;
    /**
     * Set true by the builder only for a holding whose net position list is non-empty.
     */
    private boolean isHavingChild = false;
    private String uniqueKey;


    @Override
    public String getProductIcon() {
        return productIcon;
    }

    @Override
    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public void setProduct(String product) {
        this.product = product;
    }

    public boolean isHavingChild() {
        return isHavingChild;
    }

    public void setHavingChild(boolean havingChild) {
        isHavingChild = havingChild;
    }

    /**
     * The builder passes a value that differs per column. Example: counter "ABC", product "FT",
     * column 3 gives "ABCFT3" for a holding cell and "FTABC0_3" for the first position's child cell.
     */
    public void setUniqueKey(String key) {
        this.uniqueKey = key;
    }
}
