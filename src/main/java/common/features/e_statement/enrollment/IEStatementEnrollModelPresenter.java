/*
 * Operations that the enroll screen asks of its model: fetching status and settings, setting the
 * email or option, sending a code, and validating an email.
 */
package common.features.e_statement.enrollment;

public interface IEStatementEnrollModelPresenter {
    void setEStatementEmail(String email);
    void getVerificationCode(String email);
    void getEStatementStatus();
    void setEStatementOption();
    void getGlobalSetting();
    boolean isValidEmail(CharSequence target);
}
