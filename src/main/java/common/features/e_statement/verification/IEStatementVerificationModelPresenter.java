/*
 * Actions the verification screen asks of its model: check an entered code, or cancel
 * verification.
 */
package common.features.e_statement.verification;

public interface IEStatementVerificationModelPresenter {
    void checkVerification(String code);

    void cancelVerification();
}
