/*
 * Shows a fund's documents in a pull-to-refresh list and opens a chosen document in a PDF view.
 * newInstance stores the counter id in the arguments, and initVariables hands those arguments to a
 * UTDocumentsModel. That model fetches the documents and calls back through setupAdapter, openPDF
 * and the progress methods. The progress methods switch between the progress bar for a normal load
 * and the swipe spinner for a pull refresh.
 */
package common.features.quotes.ut.document;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.commonviews.CommonFragment;
import common.features.trade.uttrade.PDFViewFragment;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import ui.MSFCommonAdapter;

public class UTDocumentsFragment extends CommonFragment implements IUTDocViewPresenter{

    @BindView(R.id.swipeRefresh_ut_doc)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.listviewDocuments)
    ListView listView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    IUTDocModelPresenter docModel;

    /**
     * The model reads the id back under the same "counterID" key, so both sides must use that
     * exact key.
     */
    public static Fragment newInstance(String counterID) {
        UTDocumentsFragment docFragment = new UTDocumentsFragment();
        Bundle args = new Bundle();
        args.putString("counterID",counterID);
        docFragment.setArguments(args);
        return docFragment;
    }

    @Override
    protected void initVariables(View mainContentView) {

        // Runs after the views are bound, because handleReceivedData calls showProgress at once
        // whenever arguments exist.
        docModel = new UTDocumentsModel(this,getActivity());
        docModel.handleReceivedData(getArguments());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                       // A pull reuses the counter id that the model stored on the first load.
                       docModel.onRefresh();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorOrange));
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_ut_doc;
    }

    @Override
    public void setupAdapter(MSFCommonAdapter adapter) {
        listView.setAdapter(adapter);
    }

    @Override
    public void openPDF(Document document) {

        // The model already drops documents without a URL, so this branch is a second guard for
        // documents passed in directly.
        if(document.getUrl() != null && !document.getUrl().isEmpty()) {
            PDFViewFragment pdfViewFragment = new PDFViewFragment();
            Bundle args = new Bundle();
            // The PDF fragment receives the whole document serialized to JSON under "data_pdf".
            args.putString("data_pdf", new Gson().toJson(document));
            args.putBoolean("SHOWTITLE", true);
            pdfViewFragment.setArguments(args);
            addFragment(pdfViewFragment, true, false);
        }
        else{
            MSFToast.showToast(getActivity(), PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.INVALID_URL));
        }
    }

    @Override
    public void handleEmptyData() {
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void showProgress() {
        // During a pull refresh the swipe spinner is already showing, so the list stays visible
        // and the progress bar stays hidden.
        if(!swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Ends whichever indicator showProgress chose. That is the swipe spinner if a pull started
        // the load, otherwise the progress bar, which also brings back the list.
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        else {
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

}
