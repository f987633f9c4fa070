/*
 * Methods the documents model calls to drive its view: install the list adapter, open one
 * document, and react to an empty list.
 */
package common.features.quotes.ut.document;

import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IUTDocViewPresenter extends IBasePresenter {

     void  setupAdapter(MSFCommonAdapter adapter);

     void openPDF(Document document);

     void handleEmptyData();
}
