/*
 * Contract for the monthly statement model: build the list adapter, load statements for a filter,
 * and download one PDF.
 */
package common.features.e_statement.monthly_statement;

import common.features.e_statement.filter.ModelFilter;

public interface IMonthlyEStatementModelPresenter {
    void initAdapter();

    void getStatementList(ModelFilter modelFilter);

    void downloadPDF(String accountNo, String fileName, String filePath);

}
