/*
 * Shows the monthly e-statement list and opens a chosen statement as a PDF. initVariables creates
 * MonthlyEStatementModel and passes this fragment to it as the view. The model then sets the list
 * adapter, toggles the empty message and progress loader, and calls showPDFFile. checkPermission
 * gates a download on write-storage permission on API 23 and later. It stores its arguments in
 * fields so that onRequestPermissionsResult can resume the download.
 */
package common.features.e_statement.monthly_statement;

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

public class MonthlyEStatementFragment extends CommonFragment implements IMonthlyEStatementViewPresenter {

    @BindView(R.id.listView_estatement_monthly)ListView listViewEstatementMonthly;
    @BindView(R.id.tv_error_message) TextView textViewErrorMessage;

    private IMonthlyEStatementModelPresenter modelPresenter;

    /**
     * These hold the arguments of the last checkPermission call, which are read again when the
     * permission result arrives.
     */
    private String linkedAccountNo, fileName, filePath;
    @Override
    protected void initVariables(View view) {
        // The model gets the hosting activity, which its row and toast code use as a Context and
        // cast to CommonActivity.
        modelPresenter = new MonthlyEStatementModel(getActivity(),this);
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_monthly_estatement;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ESTATEMENT_MONTHLY);
    }

    @Override
    public void showProgress() {
        // Skipped when isFragmentAvailable reports false, so a late network callback does not
        // reach for the activity.
        if (isFragmentAvailable())
            ((CommonActivity)getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {

        if (isFragmentAvailable())
            ((CommonActivity)getActivity()).hideProgressLoader();
    }

    @Override
    public void setAdapter(MSFCommonAdapter adapter) {

        listViewEstatementMonthly.setAdapter(adapter);
    }

    @Override
    public void checkPermission(String linkedAccountNo, String fileName, String filePath) {


        this.linkedAccountNo = linkedAccountNo;
        this.fileName = fileName;
        this.filePath = filePath;

        // Runtime permissions exist only from API 23, so earlier versions download right away.
        if (Build.VERSION.SDK_INT >= 23) {

            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                modelPresenter.downloadPDF(linkedAccountNo, fileName, filePath);

            } else {

                // Request code 1 must match the check in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
                                                                                    1);

            }

        } else {

            modelPresenter.downloadPDF(linkedAccountNo, fileName, filePath);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The download proceeds only when request 1 was granted; a denial or an empty result does
        // nothing. The fileName check skips the download when checkPermission recorded no file.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (fileName != null && !fileName.isEmpty()) {

                modelPresenter.downloadPDF(linkedAccountNo, fileName, filePath);
            }
        }
    }

    /**
     * Exposes the model so other code can call its loading and download methods.
     */
    public IMonthlyEStatementModelPresenter getModelPresenter() {

        return modelPresenter;
    }

    @Override
    public void showPDFFile(EStatementDownloadResponse response, String fileName) {

        PDFViewFragment fragment = new PDFViewFragment();
        Bundle fragmentBundle = new Bundle();
        // The whole download response goes to PDFViewFragment as Gson JSON under "ESTATEMENT_PDF",
        // with the file name under the ".pdf" key.
        fragmentBundle.putString("ESTATEMENT_PDF", new Gson().toJson(response));
        fragmentBundle.putString(".pdf", fileName);
        fragmentBundle.putBoolean("SHOWTITLE", true);
        fragment.setArguments(fragmentBundle);
        addFragment(fragment, true, false);
    }
}
