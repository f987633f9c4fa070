/*
 * Loads the user's unit-trust regular savings plan instructions from the server and turns them
 * into table rows for the instruction screen. handleReceivedData first fills the column headers
 * and then sends the request, while onRefresh only resends it. The success callback picks one of
 * three outcomes. If the response has instruction details, handleResponseData builds the rows and
 * setUpAdapter passes them to the view. If it has none but has a GIRO account number, the view
 * shows a no-plan layout with the account details. Otherwise, if it has a GIRO file URL, the view
 * shows a no-plan layout with that URL. The latest response, the GIRO account number and status,
 * and the row list are kept in fields shared by the callback and the adapter set-up.
 */
package common.features.regularsavingsplan.utrsp;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.rspinstructions.RSPInstructionsRequest;
import com.brivibex.poems.rspinstructions.RSPInstructionsResponse;
import com.brivibex.poems.rspinstructions.RspDetail;

import common.features.adapter.RSPInvestmentInstructionAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.rsp.utrsp.UTRspImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

public class UTRSPInstructionModel extends BaseModel implements IUTRSPInstructionModelPresenter {

    /**
     * Receives every UI update, and each callback checks isFragmentAvailable before touching it.
     */
    private IUTRSPInstructionViewPresenter mViewPresenter = null;
    private Context mContext;
    /**
     * Holds the last non-null response and stays null until one arrives; getResponseData returns
     * it.
     */
    private RSPInstructionsResponse mResponseData;
    /**
     * Holds one entry per instruction, and the same list instance is handed to each new adapter.
     */
    List<UTRSPInstructionModeldata> mUTRSPInstructionModelDataList = new ArrayList<>();
    /**
     * Maps the column index to the header text, with keys 0 to 4 filled by setUpColumns.
     */
    LinkedHashMap<Integer, String> columnValues = new LinkedHashMap<>();
    private String giroAcctNo;
    private String giroStatus;

    public UTRSPInstructionModel(IUTRSPInstructionViewPresenter mViewPresenter, Context mContext) {
        this.mViewPresenter = mViewPresenter;
        this.mContext = mContext;
    }

    @Override
    public RSPInstructionsResponse getResponseData() {
        return mResponseData;
    }

    @Override
    public void handleReceivedData() {
        setUpColumns();
        sendResRequest();
    }

    @Override
    public void onRefresh() {
        // Skips setUpColumns and relies on handleReceivedData having run once already, otherwise
        // the adapter would get an empty header map.
        sendResRequest();
    }

    private void sendResRequest() {
        // The progress indicator shown here is hidden in each of the three callbacks, but only
        // while the fragment is still available.
        mViewPresenter.showProgress();
        RSPInstructionsRequest request = new RSPInstructionsRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        new UTRspImpl().sendRspInstructionRequest(request, new ResponseCallBack<RSPInstructionsResponse>(mContext) {
            @Override
            protected void onResponse(RSPInstructionsResponse rspInstructionsResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    // The begin button is enabled on any successful callback, even when the body
                    // is null.
                    mViewPresenter.updateBeginButton(true);
                    if (rspInstructionsResponse != null) {
                        // Only a non-null body replaces the stored response, so a null body keeps
                        // the previous one.
                        mResponseData = rspInstructionsResponse;
                        if (rspInstructionsResponse.getRspDetails() != null && !rspInstructionsResponse.getRspDetails().isEmpty()) {
                            handleResponseData(rspInstructionsResponse);
                        } else if (rspInstructionsResponse.getRspDetails() == null || rspInstructionsResponse.getRspDetails().isEmpty()) {
                            if (rspInstructionsResponse.getGiroBankAcctNo() != null && !rspInstructionsResponse.getGiroBankAcctNo().isEmpty()) {
                                // A GIRO account number takes precedence over a GIRO file URL.
                                // When neither is present, nothing is inflated and the screen
                                // keeps its previous content.
                                mViewPresenter.inflateUIForNoRSPWithGiro(rspInstructionsResponse.getGiroBankAcctNo(),
                                        rspInstructionsResponse.getGiroStatus(), rspInstructionsResponse.getTitle());
                            } else if (rspInstructionsResponse.getGiroFileUrl() != null && !rspInstructionsResponse.getGiroFileUrl().isEmpty()) {
                                mViewPresenter.inflateUIForNoRSP(rspInstructionsResponse.getGiroFileUrl(), rspInstructionsResponse.getTitle(),
                                        rspInstructionsResponse.getDescription(), rspInstructionsResponse.getAddress());
                            }
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorReason, Call<RSPInstructionsResponse> call,
                                         Response<RSPInstructionsResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RSPInstructionsResponse> call, String errorResponse) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    private void setUpColumns() {
        List<String> columnNames = new ArrayList<>();
        columnNames.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_NAME));
        columnNames.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_AMT));
        columnNames.add(mContext.getResources().getString(R.string.UT_RSP_FREQUENCY));
        if (PoemsMobileUtils.getLanguage(mContext) == Constants.JP_LANGUAGE) {
            // The Japanese fund-source header is read from a different resource class than the
            // others.
            columnNames.add(mContext.getResources().getString(com.brivibex.phillip.R.string.JP_UT_RSP_HEADER_FUND_SOURCE));
        } else {
            columnNames.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_SOURCE));
        }
        columnNames.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_PREPAYMENT));
        // Each header is stored under its list position: 0 fund name, 1 amount, 2 frequency, 3
        // fund source, 4 prepayment.
        for (int i = 0; i < columnNames.size(); i++) {
            columnValues.put(i, columnNames.get(i));
        }
    }

    private void handleResponseData(RSPInstructionsResponse rspInstructionsResponse) {
        giroAcctNo = rspInstructionsResponse.getGiroBankAcctNo();
        giroStatus = rspInstructionsResponse.getGiroStatus();
        if (mUTRSPInstructionModelDataList != null) {
            // Clearing makes a refresh replace the rows instead of adding to them.
            mUTRSPInstructionModelDataList.clear();
        }
        List<RspDetail> responseList = new ArrayList<>();
        if (rspInstructionsResponse.getRspDetails() != null && rspInstructionsResponse.getRspDetails().size() > 0) {
            responseList.addAll(rspInstructionsResponse.getRspDetails());
            for (int i = 0; i < responseList.size(); i++) {
                List<String> colValues = new ArrayList<>();
                List<String> rowValues = new ArrayList<>();
                UTRSPInstructionModeldata UTRspModel = new UTRSPInstructionModeldata();
                // The fund name becomes the row header. The other four values go into colValues in
                // the same order as header keys 1 to 4.
                rowValues.add(responseList.get(i).getFundname());
                // A null field shows as "-" and a present one is trimmed. For example, " 500.00 "
                // becomes "500.00".
                String amount = (responseList.get(i) != null && responseList.get(i).getAsapAmount() != null) ?
                        responseList.get(i).getAsapAmount().trim() : "-";
                colValues.add(amount);
                String frequency = (responseList.get(i) != null && responseList.get(i).getFrequency() != null) ?
                        responseList.get(i).getFrequency().trim() : "-";
                colValues.add(frequency);
                String fundSource = (responseList.get(i) != null && responseList.get(i).getFundsource() != null) ?
                        responseList.get(i).getFundsource().trim() : "-";
                colValues.add(fundSource);
                String prepayment = (responseList.get(i) != null && responseList.get(i).getPrepayment() != null) ?
                        responseList.get(i).getPrepayment().trim() : "-";
                colValues.add(prepayment);
                UTRspModel.setColumnValues(colValues);
                UTRspModel.setRowValues(rowValues);
                mUTRSPInstructionModelDataList.add(UTRspModel);
            }
        }
        // Reached only when details exist, and each detail adds one row, so the list is non-empty
        // here.
        setUpAdapter();
    }

    public void setUpAdapter() {
        RSPInvestmentInstructionAdapter adapter;
        // An empty list shows the empty view instead of building an adapter.
        if (mUTRSPInstructionModelDataList.size() > 0) {
            adapter = new RSPInvestmentInstructionAdapter(mContext, mUTRSPInstructionModelDataList,
                    columnValues, mViewPresenter);
            // A new adapter is built on every call, together with the GIRO values from the latest
            // response that had details.
            mViewPresenter.updateViews(adapter, giroAcctNo, giroStatus);
        } else {
            mViewPresenter.setUpEmptyView();
        }
    }
}
