/*
 * Fetches the document list for one fund counter and turns it into a list adapter for the view.
 * handleReceivedData stores the counter id and sends the first request, and onRefresh resends with
 * the stored id. Each response is filtered to documents with a non-empty URL. The result is then
 * either reported as empty or wrapped in an adapter whose rows open the document through the view.
 * Every callback checks first that the fragment is still available, and progress is hidden on
 * success, error code and failure alike.
 */
package common.features.quotes.ut.document;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivibex.phillip.R;
import com.brivibex.poems.utfundsdetailsdocuments.Document;
import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsRequest;
import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.utdoc.UTDocImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class UTDocumentsModel extends BaseModel implements IUTDocModelPresenter {

    private IUTDocViewPresenter mViewPresenter=null;
    private Context mContext;
    /**
     * Set only by handleReceivedData; if the arguments were null it stays null, and onRefresh then
     * sends a null id.
     */
    private String mCounterId;

    public UTDocumentsModel(IUTDocViewPresenter viewPresenter, Context context) {
        this.mViewPresenter=viewPresenter;
        this.mContext=context;
    }


    @Override
    public void handleReceivedData(Bundle args) {
        // With null arguments no request goes out and no progress is shown.
        if (args!=null){
            mCounterId=args.getString("counterID");
            sendDocRequest(mCounterId);
        }
    }

    @Override
    public void onRefresh() {
        sendDocRequest(mCounterId);
    }


    private void sendDocRequest(String counterId) {

        // Shown before the call so that hideProgress, called on success, error code or failure,
        // has an indicator to end.
        mViewPresenter.showProgress();
        UTFundsDetailsDocumentsRequest docRequest=new UTFundsDetailsDocumentsRequest();
        docRequest.setCounterID(counterId);
        docRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        docRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
         new UTDocImpl().sendDocRequest(docRequest, new ResponseCallBack<UTFundsDetailsDocumentsResponse>(mContext) {
             @Override
             protected void onResponse(UTFundsDetailsDocumentsResponse response) {

                 // The response can arrive after the fragment is gone; in that case no view is
                 // touched, not even the progress state.
                 if (mViewPresenter.isFragmentAvailable()) {
                     if (response != null) {
                         List<Document> documentList = response.getDocuments();
                         List<Document> validURLDocumentList = new ArrayList<Document>();
                         // Example: of three documents where only the second has a non-empty URL,
                         // one row is shown.
                         for(int i=0;i<documentList.size();i++){
                             if(documentList.get(i).getUrl()!=null && !documentList.get(i).getUrl().isEmpty()){
                                 validURLDocumentList.add(documentList.get(i));
                             }
                         }
                         setUpData(validURLDocumentList);
                     }

                     // Runs even when the response is null, in which case the list keeps whatever
                     // adapter it had.
                     mViewPresenter.hideProgress();
                 }
             }

             @Override
             protected boolean onResponse(int errorCode, String message, Call call, Response responseObject) {

                 if (mViewPresenter.isFragmentAvailable()) {
                     mViewPresenter.hideProgress();
                 }

                 return false;

             }

             @Override
             protected boolean onError(Call call, String error) {

                 if (mViewPresenter.isFragmentAvailable()) {
                     mViewPresenter.hideProgress();
                 }

                 return false;
             }
         });
    }

    private void setUpData(List<Document> listDocuments) {

        // An empty list calls handleEmptyData and does not replace the adapter, so rows from an
        // earlier load stay on screen.
        if (listDocuments.isEmpty())
            mViewPresenter.handleEmptyData();
        else {

            MSFCommonAdapter<Document> mAdapter = new MSFCommonAdapter<Document>(mContext,listDocuments);
            // The ids fill the views array in this order: 0 icon, 1 title, 2 date, 3 row root.
            // populateFrom indexes views by these positions.
            mAdapter.setLayoutTextViews(R.layout.item_documents_ut, new int[]{R.id.pdfIcon,
                    R.id.docTitle, R.id.docDate, R.id.documentsRootlayout});
            mAdapter.setPopulationListener(new IMSFPopulationListener<Document>() {

                @Override
                public void onRowCreate(View convertView, int position, Document dataObject, View[] views) {

                }

                // Sets the title and the "as of" date text, then the icon glyph and its typeface;
                // mContext must be a CommonActivity for that cast to succeed.
                @Override
                public void populateFrom(View convertView, int position, final Document data, View[] views) {
                    ((TextView)views[1]).setText(data.getTitle());
                    ((TextView)views[2]).setText(new StringBuilder(mContext.getResources().getString(com.brivibex.core.R.string.UT_DOC_AS_OF)).append(" ").append(data.getDate()));
                    // Glyph rendered with the icon typeface
                    ((TextView)views[0]).setText("1");
                    ((CommonActivity)mContext).setTypefaceForIcon((TextView) views[0]);

                    // The whole row root is the click target, and the listener captures this row's
                    // document.
                    views[3].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mViewPresenter.openPDF(data);

                        }
                    });
                }
            });

            // Every non-empty load, including each refresh, installs a new adapter in place of the
            // old one.
            mViewPresenter.setupAdapter(mAdapter);
        }
    }


}
