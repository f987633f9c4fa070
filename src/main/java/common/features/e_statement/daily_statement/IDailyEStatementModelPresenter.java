/*
 * Model operations the daily statement page calls: build the adapter, fetch the filtered list, and
 * download one PDF.
 */
package common.features.e_statement.daily_statement;

import common.features.e_statement.filter.ModelFilter;

public interface IDailyEStatementModelPresenter {

    void initAdapter();

    void downloadPDF(String accountNo, String filename, String filePath);

    void getStatementList(ModelFilter modelFilter);
}
