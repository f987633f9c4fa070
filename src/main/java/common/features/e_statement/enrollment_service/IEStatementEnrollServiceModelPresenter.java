/*
 * Model-side contract: a single call that submits the current enrollment choice.
 */
package common.features.e_statement.enrollment_service;

public interface IEStatementEnrollServiceModelPresenter {
    void getEStatementOption();
}
