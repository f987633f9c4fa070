/*
 * Callbacks the monthly statement model uses to drive its screen: the list adapter, the progress
 * loader from IBasePresenter, the empty-state message, a storage-permission check before download,
 * and PDF display.
 */
package common.features.e_statement.monthly_statement;

import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IMonthlyEStatementViewPresenter extends IBasePresenter {
    void setAdapter(MSFCommonAdapter adapter);

    void checkPermission(String linkedAccountNo, String fileName, String filePath);

    void hideErrorMessage();

    void showErrorMessage();

    void showPDFFile(EStatementDownloadResponse response, String fileName);
}
