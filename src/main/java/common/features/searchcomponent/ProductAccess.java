package common.features.searchcomponent;

/**
 * One product of the user's product access, as cached under PRODUCT_ACCESS_KEY: its name, whether
 * the user may use it, its icon name (e.g. "EQ", "CFD", "FX") and the product bits sent with a search.
 */
public class ProductAccess {

    private String nameOfProductAccess;
    private boolean access;
    private String icon;
    private int binaryFlag;

    public ProductAccess(String nameOfProductAccess, boolean access, String icon, int binaryFlag) {
        this.nameOfProductAccess = nameOfProductAccess;
        this.access = access;
        this.icon = icon;
        this.binaryFlag = binaryFlag;
    }

    public String getNameOfProductAccess() {
        return nameOfProductAccess;
    }

    public boolean getAccess() {
        return access;
    }

    public String getIcon() {
        return icon;
    }
}
