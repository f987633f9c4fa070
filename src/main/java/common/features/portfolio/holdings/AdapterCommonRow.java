package common.features.portfolio.holdings;

/**
 * Values kept beside each data row of a holdings list, at the same index as the row, for the
 * row's tap handlers. Header and sub total rows have null in its place.
 */
public class AdapterCommonRow {

    /**
     * Null when the server sent no tradable flag; isTradable then answers false.
     */
    private Boolean mTradable;

    /**
     * A missing tradable flag counts as not tradable.
     */
    public boolean isTradable() {
        return mTradable != null && mTradable;
    }

    public void setTradable(Boolean tradable) {
        this.mTradable = tradable;
    }
}
