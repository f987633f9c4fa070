/*
 * Loads a user's existing savings plans from a JSON bundle, turns each into a list item for a
 * horizontal fund adapter, and then lets the view fetch saving info per fund, add funds and submit
 * the whole set for server validation. handleReceivedData must run first, because it fills
 * existingRspMap and its call to setUpAdapter creates the list and adapter that later methods
 * read. On submit, each list item is compared with its original plan and tagged X, U or I, and
 * each original plan that no item still matches becomes a D entry. The JSON entry list is kept in
 * mValidateRequest so that a passing validation can send it, with the response, to the preview
 * screen.
 */
package common.features.regularsavingsplan.utrsp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.rspinstructions.RSPInstructionsResponse;
import com.brivibex.poems.rspinstructions.RspDetail;
import com.brivibex.poems.rspsavinginfo.ExistingFundSource;
import com.brivibex.poems.rspsavinginfo.FundSource;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoRequest;
import com.brivibex.poems.rspsavinginfo.RSPSavingInfoResponse;
import com.brivibex.poems.rspsavinginfo.RspFundInfo;
import com.brivibex.poems.rspvalidate.RSPValidateRequest;
import com.brivibex.poems.rspvalidate.RSPValidateResponse;
import com.brivibex.poems.rspvalidate.RspNewInstruction;
import com.brivibex.poems.rspvalidate.RspResult;

import common.features.adapter.RSPFundListAdapter;
import common.features.base.BaseModel;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.NetworkResponseCallBack;
import network.ResponseCallBack;

import requests.rsp.utrsp.UTRspImpl;
import requests.rsp.utrsp.ValidateEntryInfo;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class UTRSPAmendModel extends BaseModel implements IUTRSPAmendModelPresenter {
    private Context mContext;
    private IUTRSPAmendViewPresenter mViewPresenter = null;
    private RSPFundListAdapter mHorizontalScrollAdapter;
    /**
     * Items behind mHorizontalScrollAdapter: setUpAdapter rebuilds this list, sendRSPInfoRequest
     * appends to it, and fillFundName reads fund names from it.
     */
    private List<UTRSPAmendModelData> rspAmendModelDataList;
    /**
     * JSON array of the ValidateEntryInfo entries last built by sendValidateRequestRSP;
     * handleRSPValidateResponse puts it in the preview bundle, so it is only set once a validate
     * request has been built.
     */
    private String mValidateRequest;

    /**
     * Original plans keyed by manager code + fund code + fund source code, e.g. "AB" + "123" + "C"
     * gives "AB123C". For items built from the same plan this equals UTRSPAmendModelData.getKey,
     * which is how sendValidateRequestRSP tells existing plans from new ones.
     */
    private HashMap<String, RspDetail> existingRspMap = new HashMap<>();

    public UTRSPAmendModel(IUTRSPAmendViewPresenter viewPresenter, Context context) {
        mViewPresenter = viewPresenter;
        mContext = context;
    }

    /**
     * Parsed plan list from the bundle; null until handleReceivedData finds RSP_Key.
     */
    private RSPInstructionsResponse data;

    @Override
    public void handleReceivedData(Bundle bundle) {
        // Without RSP_Key nothing is parsed and setUpAdapter is not called, so the adapter stays
        // null for the send methods that use it.
        if (bundle != null && bundle.containsKey("RSP_Key")){
            data = new Gson().fromJson(bundle.getString("RSP_Key"), RSPInstructionsResponse.class);
            for (int i = 0; i < data.getRspDetails().size(); i++){
                RspDetail rspDetail = data.getRspDetails().get(i);
                String key = (rspDetail.getMgrCd() + rspDetail.getFundCode() +
                        UTRSPUtil.convertToFundSrcCode(rspDetail.getFundsource()));

                // With duplicate keys only the first plan is kept in the map, although
                // setUpAdapter still builds a list item for every plan.
                if (!existingRspMap.containsKey(key)) {
                    existingRspMap.put(key, rspDetail);
                }
            }
            // Runs after the map is filled, so the items it builds and later comparisons see every
            // original plan.
            setUpAdapter();
        }
    }

    @Override
    public View.OnClickListener getFundSearchListener() {
        return mViewPresenter.getFundSearchListener();
    }

    private void setUpAdapter() {
        // A fresh list and adapter are created on each call, dropping any items added before.
        rspAmendModelDataList = new ArrayList<>();
        mHorizontalScrollAdapter = new RSPFundListAdapter(mContext, rspAmendModelDataList, this);

        if (data != null && data.getRspDetails() != null && data.getRspDetails().size() > 0) {
            mViewPresenter.setToolbar(mContext.getResources().getString(R.string.RSP_AMEND_PALN));

            for (int i = 0; i < data.getRspDetails().size(); i++) {
                UTRSPAmendModelData rspData = new UTRSPAmendModelData();

                RspDetail rspPlanDetail = data.getRspDetails().get(i);
                rspData.setRspPlanDetail(rspPlanDetail);

                RSPSavingInfoResponse rspSavingInfo = new RSPSavingInfoResponse();
                rspSavingInfo.setName(data.getRspDetails().get(i).getFundname());
                rspSavingInfo.setCounterID("UT/UT/UT/" + data.getRspDetails().get(i).getMgrCd() +
                        data.getRspDetails().get(i).getFundCode());
                rspSavingInfo.setExistingAmout(data.getRspDetails().get(i).getAsapAmount());

                RspFundInfo rspFundInfo = new RspFundInfo();
                ExistingFundSource existingFundSource = new ExistingFundSource();
                existingFundSource.setText(data.getRspDetails().get(i).getFundsource());
                // The fund source code is derived from its display text, and the single selectable
                // fund source below reuses the same text and code pair.
                existingFundSource.setValue(UTRSPUtil.convertToFundSrcCode(existingFundSource.getText()));
                rspSavingInfo.setExistingFundSource(existingFundSource);
                rspSavingInfo.setExistingFrequency(data.getRspDetails().get(i).getFrequency());
                List<FundSource> FundSources = new ArrayList<>();
                FundSource fundSource = new FundSource();
                fundSource.setValue(existingFundSource.getValue());
                fundSource.setText(existingFundSource.getText());
                FundSources.add(fundSource);
                rspFundInfo.setFundSources(FundSources);
                rspSavingInfo.setRspFundInfo(rspFundInfo);
                rspData.setRspSavingInfo(rspSavingInfo);

                ValidateEntryInfo rspValidateEntry = new ValidateEntryInfo();
                // Each loaded plan starts as "X", with its current fields equal to its existing
                // fields, so an untouched item compares as unchanged in sendValidateRequestRSP.
                rspValidateEntry.setRequestType("X");
                rspValidateEntry.setFundCode(rspPlanDetail.getMgrCd() + rspPlanDetail.getFundCode());
                rspValidateEntry.setFundSource(UTRSPUtil.convertToFundSrcCode(rspPlanDetail.getFundsource()));
                rspValidateEntry.setAmount(rspPlanDetail.getAsapAmount());
                rspValidateEntry.setFrequency(UTRSPUtil.convertToFrequencyCode(rspPlanDetail.getFrequency()));
                rspValidateEntry.setExistingFundCode(rspPlanDetail.getMgrCd() + rspPlanDetail.getFundCode());
                rspValidateEntry.setExistingFundSource(UTRSPUtil.convertToFundSrcCode(rspPlanDetail.getFundsource()));
                rspValidateEntry.setExistingAmount(rspPlanDetail.getAsapAmount());
                rspValidateEntry.setExistingFrequency(UTRSPUtil.convertToFrequencyCode(rspPlanDetail.getFrequency()));
                rspValidateEntry.setIniInvAmt("0");
                rspValidateEntry.setDividendOption("0");
                rspValidateEntry.setFundCurrency(rspPlanDetail.getCurrencyCode());
                rspValidateEntry.setFundName(rspPlanDetail.getFundname());
                rspValidateEntry.setPaymentCurrency(rspPlanDetail.getCurrencyCode());
                rspData.setRspValidateEntry(rspValidateEntry);

                rspAmendModelDataList.add(rspData);
            }

            // Reached only when at least one plan exists; with none, the else branch shows the
            // empty view instead of a list.
            mHorizontalScrollAdapter.setmRspList(rspAmendModelDataList);
            mViewPresenter.updateViews(mHorizontalScrollAdapter);
        } else  {
            //new rsp plan
            mViewPresenter.setToolbar(mContext.getResources().getString(R.string.RSP_APPLY_PALN));
            mViewPresenter.setUpEmptyView();
        }
    }



    /**
     * Fetches saving info for counterId and applies it to the adapter item at position, or appends
     * a new item when position is -1. Progress is shown here and hidden in each callback, but only
     * while the fragment is still available.
     */
    @Override
    public void sendRSPInfoRequest(final int position, String counterId, boolean isNUT) {
        mViewPresenter.showProgress();
        RSPSavingInfoRequest rspInfoRequest = new RSPSavingInfoRequest();
        rspInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        rspInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        rspInfoRequest.setCounterID(counterId);


        UTRspImpl utRsp = new UTRspImpl();
        utRsp.sendSavingInfoRequest(rspInfoRequest, new ResponseCallBack<RSPSavingInfoResponse>(mContext) {
            @Override
            protected void onResponse(RSPSavingInfoResponse rspSavingInfoResponse) {
                // Skips all view and adapter work once the fragment is gone, so a late response
                // does not touch a detached screen.
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    if (rspSavingInfoResponse != null) {
                        if (position == -1) {
                            //new add
                            UTRSPAmendModelData utrspAmendModelData = new UTRSPAmendModelData();

                            // A new item has no RspDetail; its validate entry comes from the
                            // adapter and is built from the saving info just received.
                            utrspAmendModelData.setRspSavingInfo(rspSavingInfoResponse);
                            ValidateEntryInfo entryInfo = mHorizontalScrollAdapter.createValidateEntryInfo(utrspAmendModelData);
                            utrspAmendModelData.setRspValidateEntry(entryInfo);
                            rspAmendModelDataList.add(utrspAmendModelData);

                            // The list is handed to the adapter and the views updated only for the
                            // first item, e.g. after the empty view. Otherwise the last index is
                            // refreshed, e.g. index 2 after a third item is added.
                            if (rspAmendModelDataList.size() == 1) {
                                //add first item
                                mHorizontalScrollAdapter.setmRspList(rspAmendModelDataList);
                                mViewPresenter.updateViews(mHorizontalScrollAdapter);
                            } else {
                                mHorizontalScrollAdapter.updateSavingInfo(rspAmendModelDataList.size() - 1, rspSavingInfoResponse);
                            }
                        } else {
                            //edit selected data
                            mHorizontalScrollAdapter.updateSavingInfo(position, rspSavingInfoResponse);
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String errorMsg, Call<RSPSavingInfoResponse> call, Response<RSPSavingInfoResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    // On a failed status the item at the same position is updated with null saving
                    // info; the error path below does the same.
                    mHorizontalScrollAdapter.updateSavingInfo(position, null);
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RSPSavingInfoResponse> call, String error) {
                if (mViewPresenter.isFragmentAvailable()){
                    mViewPresenter.hideProgress();
                    mHorizontalScrollAdapter.updateSavingInfo(position, null);
                }

                return false;
            }
        });
    }

    //check all amendments is valid
    @Override
    public void rspInputValidate() {
        if (rspAmendModelDataList != null){
           for (int i = 0; i < rspAmendModelDataList.size(); i++){
               ValidateEntryInfo validateInfo = rspAmendModelDataList.get(i).getRspValidateEntry();
            }
        }
        // Sends whatever entries the list holds at this point.
        sendValidateRequestRSP();
    }

    /**
     * Builds one ValidateEntryInfo per adapter item, plus one "D" entry for each original plan
     * that no item still matches, serialises them to JSON and sends them with the OS version and
     * language. It needs setUpAdapter to have created the adapter.
     */
    public void sendValidateRequestRSP(){

        mViewPresenter.showProgress();

        RSPValidateRequest request = new RSPValidateRequest();

        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));


        List<ValidateEntryInfo> validateEntryList = new ArrayList<>();

        // Entries come from the adapter's list, not from rspAmendModelDataList.
        List<UTRSPAmendModelData> rspList = mHorizontalScrollAdapter.getmRspList();

        for (int i = 0; i < rspList.size(); i++) {
            UTRSPAmendModelData item = rspList.get(i);
            RspDetail rspPlanDetail = item.getRspPlanDetail();
            RSPSavingInfoResponse rspSavingInfoResponse = item.getRspSavingInfo();

            ValidateEntryInfo validateEntryInfo = item.getRspValidateEntry();

            String key = item.getKey();

            RspDetail existingRsp = existingRspMap.get(key);

            // An existing item is "X" only when its frequency code, amount and fund source code
            // all equal the original plan's and its fund code is still the existing one. Otherwise
            // it is "U" when its index is below the map size, and "I" beyond it. Example: with 2
            // original plans, a changed item at index 1 is "U" and one at index 2 is "I".
            if (existingRsp != null) {
                // existing item
                if (TextUtils.equals(UTRSPUtil.convertToFrequencyCode(existingRsp.getFrequency()), validateEntryInfo.getFrequency()) &&
                        TextUtils.equals(existingRsp.getAsapAmount(), validateEntryInfo.getAmount()) &&
                        TextUtils.equals(UTRSPUtil.convertToFundSrcCode(existingRsp.getFundsource()), validateEntryInfo.getFundSource()) &&
                        validateEntryInfo.getExistingFundCode().equalsIgnoreCase(validateEntryInfo.getFundCode())){
                    //X, no change
                    validateEntryInfo.setRequestType("X");
                }else if (i < existingRspMap.size()){
                    //U, update item
                    validateEntryInfo.setRequestType("U");
                } else {
                    //I, new item
                    validateEntryInfo.setRequestType("I");
                }

            } else {
                // new item, request type is I
                validateEntryInfo.setRequestType("I");
            }
            // The item's own ValidateEntryInfo is updated in place and added, so the new request
            // type stays on the item after this call.
            validateEntryList.add(validateEntryInfo);
        }

        // HashMap key order is unspecified, so "D" entries follow the item entries in no fixed
        // order.
        for (String key : existingRspMap.keySet()){
            RspDetail rspPlanDetail = existingRspMap.get(key);
            
            if (rspPlanDetail != null)
            {
                // An original plan is kept when any item has the same manager + fund code and the
                // same fund source code, ignoring case. Items built from a plan are compared
                // through that plan's RspDetail, and added items through their validate entry's
                // current fund code and source.
                boolean deleteRsp = true;
                for (int i = 0; i < rspList.size(); i++) {
                    UTRSPAmendModelData item = rspList.get(i);
                    RspDetail fundDetail = item.getRspPlanDetail();

                    String existingFundCode = "";
                    String existingFundSource = "";
                    if (fundDetail != null){
                        existingFundCode = fundDetail.getMgrCd() + fundDetail.getFundCode();
                        existingFundSource = UTRSPUtil.convertToFundSrcCode(fundDetail.getFundsource());

                    } else {
                        existingFundCode = item.getRspValidateEntry().getFundCode();
                        existingFundSource = item.getRspValidateEntry().getFundSource();
                    }

                    if (rspPlanDetail != null) {
                        String existingCode = rspPlanDetail.getMgrCd() + rspPlanDetail.getFundCode();
                        String existingFundSrc = UTRSPUtil.convertToFundSrcCode(rspPlanDetail.getFundsource());

                        if (existingCode.equalsIgnoreCase(existingFundCode) && existingFundSrc.equalsIgnoreCase(existingFundSource)) {
                            deleteRsp = false;
                            break;
                        }
                    }
                }

                // A removed plan is sent with its own values as both the current and the existing
                // fields, with frequency and fund source converted to codes.
                if (deleteRsp) {
                    ValidateEntryInfo entryInfo = new ValidateEntryInfo();
                    String fundSrc = UTRSPUtil.convertToFundSrcCode(rspPlanDetail.getFundsource());
                    String frequency = UTRSPUtil.convertToFrequencyCode(rspPlanDetail.getFrequency());
                    entryInfo.setRequestType("D");
                    entryInfo.setFundCode(rspPlanDetail.getMgrCd() + rspPlanDetail.getFundCode());
                    entryInfo.setFundSource(fundSrc);
                    entryInfo.setFrequency(frequency);
                    entryInfo.setAmount(rspPlanDetail.getAsapAmount());
                    entryInfo.setExistingFundCode(rspPlanDetail.getMgrCd() + rspPlanDetail.getFundCode());
                    entryInfo.setExistingFundSource(fundSrc);
                    entryInfo.setExistingFrequency(frequency);
                    entryInfo.setExistingAmount(rspPlanDetail.getAsapAmount());
                    entryInfo.setDividendOption("0");

                    validateEntryList.add(entryInfo);
                }
            }
        }


        Gson gson = new Gson();
        // Stored so that handleRSPValidateResponse can pass the exact entries sent to the preview
        // screen.
        mValidateRequest = gson.toJson(validateEntryList);
        request.setValidateEntry(mValidateRequest);

        UTRspImpl rspImpl = new UTRspImpl();
        rspImpl.sendUTRSPValidateRequest(request, new NetworkResponseCallBack<RSPValidateResponse>(mViewPresenter, mContext) {
            @Override
            protected void onResponse(RSPValidateResponse rspValidateResponse) {
                // A parsed body goes to handleRSPValidateResponse, and progress is hidden
                // afterwards either way.
                if (rspValidateResponse != null){
                    handleRSPValidateResponse(rspValidateResponse);
                }
                if (mViewPresenter != null) {
                    mViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String errorMsg, Call<RSPValidateResponse> call, Response<RSPValidateResponse> response) {
                // Status failures and network errors are forwarded to the view presenter, which
                // decides what to show.
                mViewPresenter.onResponse(statusCode, errorMsg, call, response);
                mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<RSPValidateResponse> call, String error) {
                mViewPresenter.onError(call, error);
                mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected void onResponse(RSPValidateResponse response, int statusCode) {
                super.onResponse(response, statusCode);
                mViewPresenter.hideProgress();
                // Both lists are passed as null, so handleErrorWarningData takes its last branch
                // and forwards the response code and message to the view presenter.
                if (response == null) return;
                List<String> errorList = null;
                List<String> warningList = null;
                handleErrorWarningData(errorList, warningList, response.getCode(), response.getMsg());
            }

        });
    }

    /**
     * Copies fund names from rspAmendModelDataList into each returned instruction whose fund code
     * matches, ignoring case, and whose fund source, once converted to a code, also matches. When
     * several entries match, the last one's name wins; instructions with no match keep their own
     * name.
     */
    private RSPValidateResponse fillFundName(RSPValidateResponse validateResponse){
        for (int i = 0; i < validateResponse.getRspNewInstructions().size(); i++) {
            RspNewInstruction newInstructionData = validateResponse.getRspNewInstructions().get(i);

            for(int j = 0;j < rspAmendModelDataList.size(); j++) {
                ValidateEntryInfo validateEntryInfo = rspAmendModelDataList.get(j).getRspValidateEntry();
                if (newInstructionData.getFundCode().equalsIgnoreCase(validateEntryInfo.getFundCode()) &&
                        UTRSPUtil.convertToFundSrcCode(newInstructionData.getFundSource()).equalsIgnoreCase(validateEntryInfo.getFundSource())){
                    newInstructionData.setFundName(validateEntryInfo.getFundName());
                }
            }
            // Writes the same object back, so the list keeps its size and order.
            validateResponse.getRspNewInstructions().set(i, newInstructionData);
        }

        return validateResponse;
    }
    /**
     * Any result with code -1 blocks the preview, and every such message, each followed by a
     * newline, is shown in one alert. Otherwise the response with its fund names filled in, the
     * sent entry JSON and the current toolbar title go to the preview screen in one bundle.
     */
    public void handleRSPValidateResponse(RSPValidateResponse validateResponse ){
        List<RspResult> rspResults = validateResponse.getRspResult();
        List<String>  resultCodeList= new ArrayList<>();

        StringBuilder errMsgBuilder = new StringBuilder();
        List<String> failedBasketIDs = new ArrayList<>();

        for (int i = 0; i < rspResults.size(); i++) {
            int status = rspResults.get(i).getCode();
            resultCodeList.add(String.valueOf(status));
            if (status == -1) {
                errMsgBuilder.append(rspResults.get(i).getMsg());
                errMsgBuilder.append("\n");
                failedBasketIDs.add(String.valueOf(rspResults.get(i).getBasketID()));
            }
        }

        // e.g. codes 0, -1, -1 show one dialog with both failure messages, while codes 0, 0 open
        // the preview.
        if (resultCodeList.contains("-1")) {
            MSFDialog.alertDialogOnly(mContext,
                    mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE),
                    errMsgBuilder.toString());
        } else {

            RSPValidateResponse response = fillFundName(validateResponse);
            Bundle bundle = new Bundle();
            bundle.putString("RSP_TRADE_PREVIEW", new Gson().toJson(response));
            bundle.putString("RSP_VALIDATE_ENTRY", mValidateRequest);
            bundle.putString("RSP_TOOLBAR_TITLE", mViewPresenter.getToolbar());
            mViewPresenter.moveToPreviewScreen(bundle);
        }
    }

    
    /**
     * Shows the first error in a dialog when errorList has items, else all warnings joined by
     * newlines, else forwards errorCode and errorMsg to the view presenter. In that last case
     * errorCode must be a decimal integer string, or Integer.parseInt throws
     * NumberFormatException.
     */
    private void handleErrorWarningData(List<String> errorList , List<String>  warningList,String errorCode,String errorMsg) {
        if (errorList != null && errorList.size()>0) {
            MSFDialog.alertDialog(mContext, 0,
                    mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), errorList.get(0), "Ok",
                    false, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... params) {


                            Bundle bundle = new Bundle();
                        }
                    });
        } else if (warningList != null && warningList.size() > 0) {
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < warningList.size(); i++) {
                strBuilder.append(warningList.get(i));
                strBuilder.append("\n");
            }

            MSFDialog.alertDialog(mContext, 0,
                    mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), strBuilder.toString(), "Ok", false,
                    new MSFDialog.DialogListener() {

                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... params) {
                        }
                    });
        } else {
            mViewPresenter.onResponse(Integer.parseInt(errorCode), errorMsg, null,
                    null);
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void onRefresh() {

    }
}
