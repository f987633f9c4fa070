/*
 * Daily e-statement page: it shows the statement list through an adapter supplied by its model,
 * toggles an empty-list message, and opens a downloaded PDF in a PDFViewFragment. On Android 6.0
 * and later, downloads started through checkPermission first make sure WRITE_EXTERNAL_STORAGE is
 * granted. If it is not, the request details are kept in fields and the download is retried from
 * the permission result. Progress calls reach the hosting CommonActivity's loader only while the
 * fragment is available.
 */
package common.features.e_statement.daily_statement;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.trade.uttrade.PDFViewFragment;

import ui.MSFCommonAdapter;

public class DailyEStatementFragment extends CommonFragment implements IEStatementDailyViewPresenter {

    @BindView(R.id.listView_estatement_daily)
    ListView listViewEstatementDialy;
    @BindView(R.id.tv_error_message)
    TextView textViewErrorMessage;
    /**
     * These three hold the last download asked for in checkPermission, so
     * onRequestPermissionsResult can repeat it after the user answers.
     */
    String linkedAccountNo;
    String fileName;
    String filePath;
    private IDailyEStatementModelPresenter modelPresenter;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_daily_estatement;
    }

    @Override
    protected void initVariables(View view) {
        // The model keeps a reference back to this fragment as its view presenter; it later casts
        // the activity passed in here to CommonActivity.
        modelPresenter=new DailyEStatementModel(getActivity(),this);
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void showProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();

    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void setAdapter(MSFCommonAdapter adapter) {
        listViewEstatementDialy.setAdapter(adapter);
    }

    public IDailyEStatementModelPresenter getModelPresenter() {
        return modelPresenter;
    }

    @Override
    public void checkPermission(String linkedAccountNo, String fileName, String filePath) {
        this.linkedAccountNo=linkedAccountNo;
        this.fileName=fileName;
        this.filePath=filePath;
        // Below API 23, permissions are granted at install time, so the download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWRITE_EXTERNAL_STORAGE = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED) {
                modelPresenter.downloadPDF(linkedAccountNo, fileName, filePath);
            }else {
                // Request code 1 is the value onRequestPermissionsResult matches to resume this
                // download.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            modelPresenter.downloadPDF(linkedAccountNo, fileName, filePath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // an interrupted request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Guards against a result that arrives with no download stored; in that case
                    // nothing is fetched.
                    if(fileName!=null && !fileName.isEmpty()){
                        modelPresenter.downloadPDF(linkedAccountNo, fileName, filePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideErrorMessage() {
        textViewErrorMessage.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {
        textViewErrorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * The response is passed to the PDF page as JSON under ESTATEMENT_PDF, together with the file
     * name and a flag to show the title, and the page is then added through addFragment.
     */
    @Override
    public void showPDFFile(EStatementDownloadResponse response, String filename) {
        PDFViewFragment pdfViewFragment = new PDFViewFragment();
        Bundle data=new Bundle();
        data.putString("ESTATEMENT_PDF", new Gson().toJson(response));
        data.putString(".pdf",filename);
        data.putBoolean("SHOWTITLE",true);
        pdfViewFragment.setArguments(data);
        addFragment(pdfViewFragment, true, false);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ESTATEMENT_DAILY);
    }
}
