package common.features.e_statement.setting;

/**
 * Model side of the e-statement setting screen.
 */
public interface IEStatementSettingModelPresenter {

    /**
     * Builds and sends the request from the current state of the view.
     */
    void setEStatementOption();
}
