package common.features.fxinvest.transaction;

/**
 * Model side of the FX transaction history screen, called by the view presenter.
 */
public interface IFXTranHistoryModelPresenter {

    /**
     * function is used to get FxInvest History
     *
     * @param query
     */
    void getTransactionHistory(String query);

    /**
     * function is used to set the dropdown values
     */
    void initUI();

    /**
     * function is used to set the type
     *
     * @param type
     */
    void setType(String type);

}
