/*
 * Callbacks the daily statement model makes into its page: attach the adapter, toggle the empty
 * message, show a PDF, and check storage permission before a download.
 */
package common.features.e_statement.daily_statement;

import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IEStatementDailyViewPresenter extends IBasePresenter {
    void setAdapter(MSFCommonAdapter adapter);
    void checkPermission(String linkedAccountNo, String fileName, String filePath);

    void hideErrorMessage();

    void showErrorMessage();

    void showPDFFile(EStatementDownloadResponse requestPojo, String filename);
}
