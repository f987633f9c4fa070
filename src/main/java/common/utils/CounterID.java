package common.utils;

/**
 * A counter id of the form product/market/exchange/company code, for example
 * "ST/SG/SGX/D05", taken apart. Spaces around the slashes are ignored; missing parts are null.
 */
public class CounterID {

    private static final String SEPARATOR = "/";

    private String mProduct;
    private String mMarket;
    private String mExchange;
    private String mCompanyCode;

    /**
     * A null id gives a counter id with no parts. A company code that itself holds a slash keeps
     * it, since only the first three slashes separate parts.
     */
    public static CounterID fromString(String counterId) {
        CounterID counter = new CounterID();
        if (counterId == null) {
            return counter;
        }
        String[] parts = counterId.trim().split("\\s*" + SEPARATOR + "\\s*", 4);
        counter.mProduct = part(parts, 0);
        counter.mMarket = part(parts, 1);
        counter.mExchange = part(parts, 2);
        counter.mCompanyCode = part(parts, 3);
        return counter;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
    }

    public String getProduct() {
        return mProduct;
    }

    public String getMarket() {
        return mMarket;
    }

    public String getExchange() {
        return mExchange;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }
}
