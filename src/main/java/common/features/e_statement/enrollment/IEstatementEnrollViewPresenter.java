/*
 * Callbacks through which the enroll model drives the screen: moving to the next screens, hiding
 * the form, or locking the email fields.
 */
package common.features.e_statement.enrollment;

import common.features.base.IBasePresenter;

public interface IEstatementEnrollViewPresenter extends IBasePresenter {
    void moveToVerificationScreen();
    void moveToEstatementScreen();
    void moveToEnrollServiceScreen();
    void hideMainView(String email);
    void disableEmail(String email);
    void moveToReplaceEnrollServiceScreen();
}
