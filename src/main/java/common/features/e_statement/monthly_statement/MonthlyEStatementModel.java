/*
 * Loads e-statements for a filter, lists them under contract-date headers, and downloads a chosen
 * statement's PDF. getStatementList turns the checked product into account-type headers and sends
 * the request. On success it refills the shared list and rebuilds the adapter through initAdapter.
 * Each row's PDF area calls downloadPDF, which hands the response to the view when it carries a
 * non-empty buffer. Both requests show the progress loader first and hide it on success, on a
 * failure response and on error.
 */
package common.features.e_statement.monthly_statement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;
import com.brivibex.poems.estatementlinkedaccount.Product;
import com.brivibex.poems.estatementlist.EStatementListResponse;
import com.brivibex.poems.estatementlist.Statement;
import com.brivibex.poems.estatementlist.StatementList;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;
import com.brivibex.poems.estatementoption.Headers;

import common.features.commonviews.CommonActivity;
import common.features.e_statement.filter.ModelFilter;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.estatement.EStatementRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class MonthlyEStatementModel implements IMonthlyEStatementModelPresenter {

    private Context mContext;
    private IMonthlyEStatementViewPresenter viewPresenter;

    /**
     * Shared by the adapter and the list callback. The callback clears and refills it in place,
     * and each row reads the row above from it to decide whether to show a header.
     */
    ArrayList<Statement> list = new ArrayList<>();

    MSFCommonAdapter adapter;


    public MonthlyEStatementModel(Context mContext, IMonthlyEStatementViewPresenter viewPresenter){

        this.mContext = mContext;
        this.viewPresenter = viewPresenter;
    }
    
    @Override
    public void initAdapter() {

        // A new adapter is created on each call, including after every successful load.
        adapter = new MSFCommonAdapter(mContext, list);
        // The rows below use these views by index, in this id order: 0 img_pdf, 1 txt_name, 2
        // img_next, 3 txt_date, 4 ll_pdf.
        adapter.setLayoutTextViews(R.layout.item_estatement, new int[]{R.id.img_pdf,R.id.txt_name,R.id.img_next,R.id.txt_date,R.id.ll_pdf});
        adapter.setPopulationListener(new IMSFPopulationListener<Statement>() {
            @Override
            public void populateFrom(View view, final int position, final Statement bean, View[] nestedViews) {

                String date = bean.getContractDate();

                // The date header shows on the first row and wherever the contract date differs
                // from the row above. Rows dated A, A, B show headers at positions 0 and 2 only.
                // Statements of one group sit next to each other because onResponse appends each
                // group in turn.
                if (position == 0) {

                    ((TextView)nestedViews[3]).setText(date);
                    nestedViews[3].setVisibility(View.VISIBLE);

                } else {

                    if (!date.equalsIgnoreCase(list.get(position - 1).getContractDate())) {

                        ((TextView)nestedViews[3]).setText(date);
                        nestedViews[3].setVisibility(View.VISIBLE);

                    } else {

                        nestedViews[3].setVisibility(View.GONE);

                    }
                }

                // The header background follows the app theme: light-dark gray in the dark theme,
                // white otherwise.
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {

                    nestedViews[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));

                } else {

                    nestedViews[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                }

                ((CommonActivity)mContext).setTypefaceForIcon((TextView)nestedViews[0]);
                ((CommonActivity)mContext).setTypefaceForIcon((TextView)nestedViews[2]);
                ((TextView)nestedViews[1]).setText(bean.getDisplayName());

                nestedViews[4].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes this row's own account number, file name and path to the
                        // download.
                        downloadPDF(bean.getAccountNo(), bean.getFileName(), bean.getFilePath());
                    }
                });
            }

            @Override
            public void onRowCreate(View row, int position, Statement location, View[] nestedViews) {

            }
        });

        viewPresenter.setAdapter(adapter);
    }

    @Override
    public void getStatementList(final ModelFilter modelFilter) {

        viewPresenter.showProgress();

        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));

        Headers headers = new Headers();

        List<String> productList = new ArrayList<>();

        // With a null filter, the request carries only language, OS version and group type.
        if (modelFilter != null) {

            // Only the first checked product counts, because of the break below. If its code is
            // "ALL", every other product code is sent instead. For example, ALL checked among ALL,
            // X and Y gives [X, Y] and size "2". With nothing checked, the list stays empty and
            // size is "0".
            for (Product product : modelFilter.getProductList()) {

                if (product.getCheck()) {

                    if (product.getProduct().equalsIgnoreCase("ALL")) {

                        for (Product product1 : modelFilter.getProductList()) {

                            if (!product1.getProduct().equalsIgnoreCase("ALL")) {

                                productList.add(product1.getProduct());
                            }
                        }
                    } else {

                        productList.add(product.getProduct());
                    }
                    break;
                }
            }

            headers.setAccountType(productList);
            headers.setSize(String.valueOf(productList.size()));
            headers.setStartDate(modelFilter.getStartDate());
            headers.setEndDate(modelFilter.getEndDate());
            headers.setLinkedAccountNo(modelFilter.getAccountNo());

        }

        // Group type is always "1", whether or not there is a filter.
        headers.setGroupType("1");
        request.setHeaders(headers);

        ResponseCallBack<EStatementListResponse> callBack = new ResponseCallBack<EStatementListResponse>(mContext) {
            @Override
            protected void onResponse(EStatementListResponse response) {

                viewPresenter.hideProgress();

                // Cleared before the refill, so a reload replaces the old rows instead of
                // appending to them.
                list.clear();

                for (StatementList statementList : response.getStatementList()) {

                    for (Statement statement : statementList.getStatements()) {

                        // Each statement takes its group's contract date, which the row header
                        // logic compares.
                        statement.setContractDate(statementList.getContractDate());

                        // Statements whose file is not enabled are dropped and never listed.
                        if (statement.getFileEnabled())
                            list.add(statement);
                    }

                }

                // An empty result shows the error message view, and the adapter is still rebuilt,
                // so the list empties.
                if (list.size() > 0) {

                    viewPresenter.hideErrorMessage();

                } else {

                    viewPresenter.showErrorMessage();
                }

                initAdapter();
            }

            // A failure response only hides the loader, so the list and message stay as they were.
            @Override
            protected boolean onResponse(int responseCode, String responseMessage, Call<EStatementListResponse> call, Response<EStatementListResponse> response) {

                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementListResponse> call, String errorMessage) {
                viewPresenter.hideProgress();

                return false;
            }
        };


        EStatementRequestImpl requestImpl = new EStatementRequestImpl();
        requestImpl.getEstatementList(request, callBack);

    }

    @Override
    public void downloadPDF(final String linkedAccountNo, final String fileName, String filePath) {

        viewPresenter.showProgress();

        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));

        ResponseCallBack<EStatementDownloadResponse> callBack = new ResponseCallBack<EStatementDownloadResponse>(mContext) {
            @Override
            protected void onResponse(EStatementDownloadResponse response) {

                viewPresenter.hideProgress();

                // A null or empty buffer counts as no data, so a toast appears instead of the
                // viewer.
                if (response.getBuffer() != null && !response.getBuffer().isEmpty()) {

                    viewPresenter.showPDFFile(response, fileName);
                    
                } else {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.POEMS_NO_DATA_AVAILABLE), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            protected boolean onResponse(int responseCode, String responseMessage, Call<EStatementDownloadResponse> call, Response<EStatementDownloadResponse> response) {

                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<EStatementDownloadResponse> call, String errorMessage) {

                viewPresenter.hideProgress();
                return false;
            }
        };


        EStatementRequestImpl requestImpl = new EStatementRequestImpl();
        // filePath is used only here, outside the callback, so unlike fileName it need not be
        // final.
        requestImpl.download(request, callBack, linkedAccountNo, fileName, filePath);
    }

}
