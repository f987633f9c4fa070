/*
 * Contract for the filter model: fill the month spinners and apply a saved filter.
 */
package common.features.e_statement.filter;

public interface EStatementFilterModelPresenter {

    void handleArgument(ModelFilter modelFilter);
    void setUpMonth();
}
