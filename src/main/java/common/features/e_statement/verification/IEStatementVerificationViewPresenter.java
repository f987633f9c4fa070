/*
 * Callbacks the model uses to navigate away from the verification screen or to show its alerts, on
 * top of the base presenter methods.
 */
package common.features.e_statement.verification;

import common.features.base.IBasePresenter;

public interface IEStatementVerificationViewPresenter extends IBasePresenter {

    void moveToEnrollServiceScreen();

    void moveToEnrollEStatement();

    void moveToEstatementScreen();

    void showAlertCancel();

    void showAlertStuts(String msg);
}
