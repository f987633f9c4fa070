/*
 * Turns the validate response, passed as JSON in the fragment arguments, into two preview tables
 * and forwards it to the confirm step. handleReceivedData parses the JSON and builds the header
 * maps. It then fills the existing-instruction rows (fund name plus three columns) and the
 * new-instruction rows (fund name plus five columns), and setUpAdapter gives one RSPPreviewAdapter
 * per table to the view. The parsed response and the validate entry are kept in fields so that
 * continueToConfirm can re-serialize and pass them on after the user taps continue.
 */
package common.features.regularsavingsplan.utrsp;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.rspvalidate.RSPValidateResponse;
import com.brivibex.poems.rspvalidate.RspExistingInstruction;
import com.brivibex.poems.rspvalidate.RspNewInstruction;

import common.features.adapter.RSPPreviewAdapter;
import common.features.base.BaseModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class UTRSPPreviewModel extends BaseModel implements IUTRSPPreviewModelPresenter {

    private IUTRSPPreviewViewPresenter mViewPresenter = null;
    private RSPValidateResponse mRspValidateResponse;
    private Context mContext;
    /**
     * Copied from the incoming arguments and passed to the confirm bundle unchanged.
     */
    private String mValidateEntry;
    private boolean isPasswordRequired = false;
    UTRSPPreviewModeldata mData;

    /**
     * Existing rows use the four headers in colValExistingRsp: one row header plus three column
     * values.
     */
    List<UTRSPPreviewModeldata> mExistingRspList = new ArrayList<>();
    LinkedHashMap<Integer, String> colValExistingRsp = new LinkedHashMap<>();

    /**
     * New rows use the six headers in colValNewRsp: one row header plus five column values.
     */
    List<UTRSPPreviewModeldata> mNewRspList = new ArrayList<>();
    LinkedHashMap<Integer, String> colValNewRsp = new LinkedHashMap<>();

    public UTRSPPreviewModel(IUTRSPPreviewViewPresenter mViewPresenter, Context mContext) {
        this.mViewPresenter = mViewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void handleReceivedData(Bundle data) {
        // With no bundle, no tables are built and updateViews is never called.
        if (data == null)
            return;
        String jsonResult = data.getString("RSP_TRADE_PREVIEW");
        mValidateEntry = data.getString("RSP_VALIDATE_ENTRY");
        // The preview JSON is read from the RSP_TRADE_PREVIEW key.
        mRspValidateResponse = new Gson().fromJson(jsonResult, RSPValidateResponse.class);
        handleInfoResponse();
        mData = new UTRSPPreviewModeldata();
        setUpColumns();
        List<RspExistingInstruction> responseExistingRspList = new ArrayList<>();
        if (mRspValidateResponse.getRspExistingInstructions() != null &&
                mRspValidateResponse.getRspExistingInstructions().size() > 0) {
            responseExistingRspList.addAll(mRspValidateResponse.getRspExistingInstructions());
            for (int i = 0; i < responseExistingRspList.size(); i++) {
                List<String> colValExRsp = new ArrayList<>();
                List<String> rowValExRsp = new ArrayList<>();
                UTRSPPreviewModeldata UTRspModel = new UTRSPPreviewModeldata();
                rowValExRsp.add(responseExistingRspList.get(i).getFundname());
                // A null or blank amount becomes "0" and is shown as "0.00". A value such as "
                // 1,500 " is trimmed to "1,500", and setDecimal turns it into "1,500.00".
                String currVal = responseExistingRspList.get(i).getAsapAmount() != null
                        ? responseExistingRspList.get(i).getAsapAmount().trim() : null;
                if (currVal == null || currVal.isEmpty()) {
                    currVal = "0";
                }
                colValExRsp.add(setDecimal(currVal));
                colValExRsp.add(responseExistingRspList.get(i).getFrequency().trim());
                colValExRsp.add(responseExistingRspList.get(i).getFundsource().trim());

                UTRspModel.setColumnValues(colValExRsp);
                UTRspModel.setRowValues(rowValExRsp);
                mExistingRspList.add(UTRspModel);
            }
        }
        List<RspNewInstruction> responseNewRspList = new ArrayList<>();
        if (mRspValidateResponse.getRspNewInstructions() != null &&
                mRspValidateResponse.getRspNewInstructions().size() > 0) {
            responseNewRspList.addAll(mRspValidateResponse.getRspNewInstructions());
            for (int i = 0; i < responseNewRspList.size(); i++) {
                List<String> colValNewRspList = new ArrayList<>();
                List<String> rowValNewRspList = new ArrayList<>();
                UTRSPPreviewModeldata UTRspNewRspModel = new UTRSPPreviewModeldata();
                rowValNewRspList.add(responseNewRspList.get(i).getFundName());
                String currVal = responseNewRspList.get(i).getAmount() != null
                        ? responseNewRspList.get(i).getAmount().trim() : null;
                if (currVal == null || currVal.isEmpty()) {
                    currVal = "0";
                }
                colValNewRspList.add(setDecimal(currVal));
                colValNewRspList.add(responseNewRspList.get(i).getFrequency().trim());
                colValNewRspList.add(responseNewRspList.get(i).getFundSource().trim());
                // The sales charge column is always "0%", and the initial investment amount is
                // shown as received, without trimming or formatting.
                colValNewRspList.add("0%");
                colValNewRspList.add(responseNewRspList.get(i).getIniInvAmt());

                UTRspNewRspModel.setColumnValues(colValNewRspList);
                UTRspNewRspModel.setRowValues(rowValNewRspList);
                mNewRspList.add(UTRspNewRspModel);
            }
        }
        setUpAdapter();
    }

    private void setUpColumns() {
        List<String> colTitleList = new ArrayList<>();
        colTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_NAME));
        colTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_AMT));
        colTitleList.add(mContext.getResources().getString(R.string.UT_RSP_FREQUENCY));
        colTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_SOURCE));
        for (int i = 0; i < colTitleList.size(); i++) {
            // Existing headers get keys 0 to 3: fund name, amount, frequency, fund source.
            colValExistingRsp.put(i, colTitleList.get(i));
        }
        List<String> newRspColTitleList = new ArrayList<>();
        newRspColTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_NAME));
        newRspColTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_AMT));
        newRspColTitleList.add(mContext.getResources().getString(R.string.UT_RSP_FREQUENCY));
        newRspColTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_SOURCE));
        newRspColTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_SALESCHARGE));
        newRspColTitleList.add(mContext.getResources().getString(R.string.UT_RSP_HEADER_INITIAL_INVESTMENT));
        // New headers get keys 0 to 5, which add sales charge and initial investment to the four
        // existing ones.
        for (int i = 0; i < newRspColTitleList.size(); i++) {
            colValNewRsp.put(i, newRspColTitleList.get(i));
        }
    }

    public void setUpAdapter() {
        // Both adapters are built even when a list is empty, and the fragment hides any section
        // whose adapter has zero rows.
        RSPPreviewAdapter adapterPreviewExistingRSP = new RSPPreviewAdapter(mContext,
                mExistingRspList, colValExistingRsp, mViewPresenter);
        RSPPreviewAdapter adapterPreviewNewRSP = new RSPPreviewAdapter(mContext,
                mNewRspList, colValNewRsp, mViewPresenter);
        mViewPresenter.updateViews(adapterPreviewExistingRSP, adapterPreviewNewRSP);
    }

    @Override
    public void continueToConfirm() {
        Bundle confirmBundle = new Bundle();
        // The parsed response is serialized again and stored under RSP_TRADE_CONFIRM rather than
        // the incoming RSP_TRADE_PREVIEW key.
        confirmBundle.putString("RSP_TRADE_CONFIRM", new Gson().toJson(mRspValidateResponse));
        confirmBundle.putString("RSP_VALIDATE_ENTRY", mValidateEntry);
        // The title comes from the fragment, which read it from its own arguments.
        confirmBundle.putString("RSP_TOOLBAR_TITLE", mViewPresenter.getToolbarTitle());
        mViewPresenter.moveToConfirmScreen(confirmBundle);
    }

    private void handleInfoResponse() {
    }

    /**
     * Locale.US fixes "," as the grouping mark and "." as the decimal point whatever the device
     * locale. For example "1234.5" becomes "1,234.50". The pattern requires one integer digit,
     * so "0" becomes "0.00" and "0.5" becomes "0.50".
     */
    private String setDecimal(String amount) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        format.applyPattern("###,##0.00");
        format.setMinimumFractionDigits(2);
        // Commas are stripped because Double.parseDouble does not accept grouping marks. For
        // example, "1,234.5" becomes "1234.5" and then "1,234.50".
        if (amount.contains(","))
            amount = amount.replace(",", "");

        // Text that is not numeric makes parseDouble throw NumberFormatException, while blank
        // amounts are turned into "0" before reaching here.
        return format.format(Double.parseDouble(amount));
    }
}
