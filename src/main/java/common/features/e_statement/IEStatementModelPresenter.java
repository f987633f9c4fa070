/*
 * Model contract for the e-statement screen: one call that fetches the linked accounts.
 */
package common.features.e_statement;

public interface IEStatementModelPresenter {
    void getLinkedAccount();
}
