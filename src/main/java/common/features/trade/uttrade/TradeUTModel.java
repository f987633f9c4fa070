/*
 * Drives the unit trust order screen: it reads the trade input from a Bundle, keeps the fund's
 * trade info response, fills spinners and amounts through the view presenter, and builds validate,
 * sales-charge, basket and document requests. handleReceivedData must run first, since it stores
 * the counter ID, the main response and the selected action that nearly every other method reads.
 * Buy, sell, switch and RSP are told apart by an action code on the shared TradeInputData, and
 * spinner positions read back from the view index straight into the response's lists. Switch-in
 * and RSP fund lookups store a second response, which is then used for switch-in fund sources and
 * dividend options. A successful validation either opens the preview screen through a Bundle of
 * Gson strings or, from the basket path, adds the order to the basket.
 */
package common.features.trade.uttrade;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.rspvalidate.RSPValidateRequest;
import com.brivibex.poems.rspvalidate.RSPValidateResponse;
import com.brivibex.poems.rspvalidate.RspResult;
import com.brivibex.poems.utbasketadd.UTBasketAddRequest;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortRequest;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;
import com.brivibex.poems.utfundsdetailsdocuments.Document;
import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsRequest;
import com.brivibex.poems.utfundsdetailsdocuments.UTFundsDetailsDocumentsResponse;
import com.brivibex.poems.uttradebuysalescharge.Headers;
import com.brivibex.poems.uttradebuysalescharge.UTTradeBuySalesChargeRequest;
import com.brivibex.poems.uttradebuysalescharge.UTTradeBuySalesChargeResponse;
import com.brivibex.poems.uttradeinfo.Action;
import com.brivibex.poems.uttradeinfo.BuyInfo;
import com.brivibex.poems.uttradeinfo.DividendOption;
import com.brivibex.poems.uttradeinfo.FundSource;
import com.brivibex.poems.uttradeinfo.PaymentCurrencie;
import com.brivibex.poems.uttradeinfo.SellInfoList;
import com.brivibex.poems.uttradeinfo.SwitchInfoList;
import com.brivibex.poems.uttradeinfo.UTTradeInfoRequest;
import com.brivibex.poems.uttradeinfo.UTTradeInfoResponse;
import com.brivibex.poems.uttradeswitchinsalescharge.UTTradeSwitchInSalesChargeRequest;
import com.brivibex.poems.uttradeswitchinsalescharge.UTTradeSwitchInSalesChargeResponse;
import com.brivibex.poems.uttradevalidate.UTTradeValidateRequest;
import com.brivibex.poems.uttradevalidate.UTTradeValidateResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.regularsavingsplan.utrsp.IUTRSPAmendViewPresenter;
import common.features.trade.TradeInputData;
import common.features.trade.TradeRequester;
import common.features.trade.TradeValidations;
import common.features.tradepreview.TradePreviewInput;
import common.features.tradepreview.UTInputData;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import network.NetworkResponseCallBack;
import network.ResponseCallBack;

import requests.quote.QuoteCounterInfoRequestImpl;
import requests.rsp.utrsp.UTRspImpl;
import requests.rsp.utrsp.ValidateEntryInfo;
import requests.trade.TradeRequestsImpl;
import requests.utdoc.UTDocImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Implements both the screen's model interface, which the view calls, and the requester callback
 * interface, which is why the constructor passes this object to TradeRequester as its callback
 * target.
 */
public class TradeUTModel implements IUTtradeModelPresenter, ITradeUTRequesterModelPresenter {

    /**
     * Every view update and every spinner position read goes through this presenter. The position
     * getters it returns are used directly as list indices into the responses, so they must be in
     * range for the current response.
     */
    private IUTTradeViewPresenter mUTTradeViewPresenter = null;
    private IUTRSPAmendViewPresenter mUTRSPAmendViewPresenter = null;
    /**
     * Trade info for the counter opened on this screen, taken from the incoming TradeInputData by
     * handleInfoResponse. Buy, sell, switch-out and RSP lookups all index into it.
     */
    private UTTradeInfoResponse utTradeInfoResponse;
    /**
     * Trade info for the fund chosen to switch into, or the fund fetched through
     * sendRSPFundInfoRequest. It is set by handleResponseTradeInfoSwitchIn and read for switch-in
     * fund sources, dividend options and the switch-in sales charge.
     */
    private UTTradeInfoResponse utTradeInfoResponseSwitchIN;
    /**
     * Copied from the main response and passed to the preview input in both the UT and RSP flows.
     */
    private boolean isPasswordRequired = false;
    private Context mContext = null;
    private TradeRequester requester = null;

    /**
     * Set by loadQuoteData from the trade input. It is the counter ID for the buy document request
     * and the buy sales charge, and the switch-out fund code in the switch-in sales charge
     * request.
     */
    private String receivedCounterId = null;
    /**
     * Trimmed fund currency of the buy or RSP info, set when those actions are selected. It
     * prefixes the displayed amounts and picks the default buy payment currency.
     */
    private String fundCurrency = "";
    /**
     * Filled only in the RSP preview step, from RspFundInfo. It prefixes the regular investment
     * amount and the zero initial amount shown there.
     */
    private String investmentCurrency = "";
    private String receivedProductType = null;
    /**
     * Shared trade input. Its selected action code decides which branch every request builder and
     * response handler takes, and the select-action methods overwrite that code.
     */
    TradeInputData dataFromThePreviousScreen = null;
    /**
     * Two parallel lists built by the same filter in the same order: descriptions for the spinner
     * and plan codes for requests. Because of this, one dividend spinner position indexes both
     * lists. They stay null until a buy or switch fund source is picked.
     */
    List<String> dividendOptionDataDesc = null;
    List<String> dividendOptionDataPlan = null;
    /**
     * Set from FROM_HOLDINGS. When true, the sell and switch fund source spinners are preselected
     * to fundSourceFromHoldings, which is read from the bundle only in that case.
     */
    private boolean isFromHoldings;
    /**
     * Set from FROM_RSP. When the fund offers an RSP action, this makes RSP the default action
     * instead of the first listed one.
     */
    private boolean isFromRSP;
    private String fundSourceFromHoldings;

    private String minInvAmt;
    /**
     * Trimmed fund currency of the sell or switch row last chosen in
     * updateValuesBasedOnFundSource. It picks the default payment currency for that row and is
     * shown with the min holding and min redemption values.
     */
    private String fundCurrencySellSwitch;
    private MSFCommonAdapter fundDocAdapter = null;

    /**
     * The requester is created here with this object as its callback target, so it exists before
     * any validate or basket request can be sent.
     */
    public TradeUTModel(IUTTradeViewPresenter mTradeViewPresenter, Context context) {
        mUTTradeViewPresenter = mTradeViewPresenter;
        mContext = context;
        requester = new TradeRequester(this, mContext);
    }
    @Override
    public void handleReceivedData(Bundle bundleExtras) {
        // read the trade input passed in the bundle
        if (bundleExtras == null) {
            // With no bundle the screen shows the empty view and stops. Every later call depends
            // on dataFromThePreviousScreen, which stays null on this path, as it does when the
            // parsed input below is null.
            mUTTradeViewPresenter.onEmptyView(mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT),mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT));
            return;
        }
        dataFromThePreviousScreen = TradeInputData.getTradeGsonString(bundleExtras.getString("TRADE_INPUT"));
        if(dataFromThePreviousScreen == null){
            mUTTradeViewPresenter.onEmptyView(mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT),mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT));
            return;
        }
        isFromHoldings = bundleExtras.getBoolean("FROM_HOLDINGS",false);
        isFromRSP = bundleExtras.getBoolean("FROM_RSP",false);
        if(isFromHoldings){
            // The holdings fund source is read only in this case. setFundSourceSell and
            // setFundSourceSwitch compare against it only when isFromHoldings is true.
            fundSourceFromHoldings = bundleExtras.getString("FUND_SOURCE");
        }
        // loadQuoteData runs first because it sets receivedCounterId, which the document request
        // below and the sales charge requests use.
        loadQuoteData();
        receivedProductType = dataFromThePreviousScreen.getReceivedProductType();

        // The UT layout is inflated before handleInfoResponse, so the action, cash, amount and
        // unit values pushed there have views to land on.
        mUTTradeViewPresenter.inflateUTLayout();
        handleInfoResponse(dataFromThePreviousScreen.getUtTradeInfoResponse());
        // This check runs after handleInfoResponse, which may have stored a default action.
        // Documents for the main fund are fetched here only for buy; the switch and RSP flows
        // fetch documents for the chosen fund through their own requests.
        if(dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_UT)
            sendDocRequest(receivedCounterId);
    }

    /**
     * For buy, every payment currency text is listed and the last one equal to fundCurrency,
     * ignoring case, is preselected. For example, with currencies [SGD, USD] and fundCurrency
     * "usd" the position is 1, and with no match it stays 0. For switch-in, the spinner is
     * disabled and holds only the switch-in fund currency.
     */
    private void setPaymentCurrencyBuy(UTTradeInfoResponse utTradeInfoResponse, boolean isFromSwitchIN) {
        if(!isFromSwitchIN){
            List<String> data = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().size(); i++) {
                data.add(utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().get(i).getText());
                if(fundCurrency.equalsIgnoreCase(utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().get(i).getText())){
                    position = i;
                }
            }
            SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
            mUTTradeViewPresenter.updatePaymentCurrencyAdapter(spinnerAdapter, position);
        }else{
            mUTTradeViewPresenter.disablePaymentCurrencyForSwitchIn();
            List<String> data = new ArrayList<>();
            data.add(utTradeInfoResponse.getBuyInfo().getFundCurrency());
            SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
            mUTTradeViewPresenter.updatePaymentCurrencyAdapter(spinnerAdapter, 0);
        }
    }

    /**
     * Index 0 is Monthly and index 1 is Quarterly. sendFrequencyItemPosition and
     * sendRSPFundSourceItemPosition rely on this order to choose the monthly or quarterly
     * minimums.
     */
    private void setFrequencyRSP(UTTradeInfoResponse utTradeInfoResponse) {
        List<String> data = new ArrayList<>();
        data.add("Monthly");
        data.add("Quarterly");
        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updateFrequencyAdapter(spinnerAdapter);
    }

    /**
     * Lists the RSP fund source texts in response order, so the view's fund source position maps
     * back to the same row in formUTRspValidateRequest and in the RSP preview.
     */
    private void setFundSourceRsp(UTTradeInfoResponse utTradeInfoResponse) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < utTradeInfoResponse.getRspFundInfo().getFundSources().size(); i++) {
            data.add(utTradeInfoResponse.getRspFundInfo().getFundSources().get(i).getText());
        }
        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updateFundSourceAdapter(spinnerAdapter);
    }

    /**
     * For switch-in, the entry preselected is the one whose value code equals the switch-out fund
     * source chosen on the main fund. isDefault tells the view whether such a match was found;
     * with no match, or no switch list on the main fund, position stays 0 and isDefault is false.
     * Buy does no preselection.
     */
    private void setFundSourceBuy(UTTradeInfoResponse utTradeInfoResponse, boolean isFromSwitchIN) {
        List<String> data = new ArrayList<>();
        int position = 0;
        boolean isDefault = false;
        for (int i = 0; i < utTradeInfoResponse.getBuyInfo().getFundSources().size(); i++) {
            data.add(utTradeInfoResponse.getBuyInfo().getFundSources().get(i).getText());
            if(isFromSwitchIN && this.utTradeInfoResponse.getSwitchInfoList() != null) {
                // the switch-out fund source comes from the main (switch-out) fund response
                String switchOutValue = this.utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getFundSource().getValue();
                if (utTradeInfoResponse.getBuyInfo().getFundSources().get(i).getValue().equals(switchOutValue)) {
                    position = i;
                    isDefault = true;
                }
            }
        }
        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updateFundSourceAdapter(spinnerAdapter);
        if(isFromSwitchIN){
            mUTTradeViewPresenter.updateDefaultPositionFundSourceSwitchIN(position, isDefault);
        }
    }

    /**
     * Keeps, in list order, the options whose fund source equals the given value, taking either
     * the description or the plan code. For options with fund sources [A, B, A] and value "A", the
     * first and third entries are returned. With no match the result is an empty list, not null.
     */
    private List<String> findDividendOptByFundSource(String currentTappedFundSourcePos, List<DividendOption> dividentOptionList, boolean isDesc) {
        List<String> dividendOptByFundSource = new ArrayList<>();
        for (DividendOption dividentOption : dividentOptionList) {
            if (dividentOption.getFundSource().equals(currentTappedFundSourcePos)) {
                if (isDesc) {
                    dividendOptByFundSource.add(dividentOption.getDivPlanDesc());
                } else {
                    dividendOptByFundSource.add(dividentOption.getDivPlan());
                }
            }
        }
        return dividendOptByFundSource;
    }

    /**
     * Every caller passes false, so the text is never centred. The population listener is cleared
     * with nulls.
     */
    private SpinnerAdapter createSpinnerAdapter(List<String> data, boolean isFromNamesAdapter) {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, data);
        spinnerAdapter.setPopulationListener(null, null);
        spinnerAdapter.setTextInCenter(isFromNamesAdapter);
        return spinnerAdapter;
    }

    /**
     * Records switch as the action even when the response has no switch list. The fund name and
     * code, the switch-out fund source spinner and the disabled payment currency are set only when
     * the list exists. Requires handleReceivedData to have stored utTradeInfoResponse.
     */
    @Override
    public void tradeSwitchActionSelected() {
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SWITCH_UT);
        if(utTradeInfoResponse.getSwitchInfoList()!=null) {
            mUTTradeViewPresenter.setUpNameAndCode(utTradeInfoResponse.getName(), utTradeInfoResponse.getFundCode());
            setFundSourceSwitch(utTradeInfoResponse.getSwitchInfoList());
            mUTTradeViewPresenter.disableFundSourceforSellAndSwitch(isFromHoldings);
            mUTTradeViewPresenter.disablePaymentCurrencyForSwitchOut();
        }
    }

    /**
     * Records sell as the action. The fund source spinner is filled and, for holdings, locked only
     * when the response has a sell list.
     */
    @Override
    public void tradeSellActionSelected() {
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SELL_UT);
        if(utTradeInfoResponse.getSellInfoList()!=null) {
            setFundSourceSell(utTradeInfoResponse.getSellInfoList());
            mUTTradeViewPresenter.disableFundSourceforSellAndSwitch(isFromHoldings);
        }
    }

    @Override
    public void tradeRSPActionSelected() {
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_RSP_UT);
        // The RSP fund currency is trimmed and stored before any amount is shown, because every
        // displayed minimum below is prefixed with it.
        if(utTradeInfoResponse.getRspFundInfo()!=null){
            fundCurrency = utTradeInfoResponse.getRspFundInfo().getFundCurrency().trim();
            // A null or empty sales charge is shown as 0%.
            mUTTradeViewPresenter.setRSPSalesCharge(utTradeInfoResponse.getRspFundInfo().getSalesCharge() != null && !utTradeInfoResponse.getRspFundInfo().getSalesCharge().isEmpty() ? utTradeInfoResponse.getRspFundInfo().getSalesCharge() : "0%");
            mUTTradeViewPresenter.setRSPAmtCurrency(utTradeInfoResponse.getRspFundInfo().getInvestmentCurrency());
            minInvAmt = utTradeInfoResponse.getRspFundInfo().getMinIniInvAmt();
            // Initial investment is shown as required only when iniInvNeed is exactly 1; any other
            // value shows No.
            String strReq = utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getIniInvNeed().intValue() == 1 ? "Yes" : "No";
            mUTTradeViewPresenter.setInvestmentAmountRequired(strReq);

            String minIniInvAmt = utTradeInfoResponse.getRspFundInfo().getMinIniInvAmt();
            if (minIniInvAmt != null)
                mUTTradeViewPresenter.setSubInvestmentAmount(fundCurrency + " " + minIniInvAmt);

            // The monthly cash minimum is shown first because the frequency spinner starts at
            // Monthly. An empty value is shown as 0 before thousand-separator formatting.
            String minCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvMth().toString();
            String minCashInvMthDisplay = ( minCashInvMth!=null && !minCashInvMth.isEmpty() ) ? minCashInvMth : "0" ;
            minCashInvMthDisplay = PoemsUtils.thousandSeparatorWithTrailingZero(minCashInvMthDisplay);

            mUTTradeViewPresenter.setRspInvestmentAmount(fundCurrency + " " +   minCashInvMthDisplay);   // min cash inv for monthly always displayed initially
        }
        // The fund source and frequency spinners are filled after the amounts. Later picks
        // recompute the minimum through sendRSPFundSourceItemPosition or
        // sendFrequencyItemPosition.
        setFundSourceRsp(utTradeInfoResponse);
        setFrequencyRSP(utTradeInfoResponse);
        mUTTradeViewPresenter.setupRspGridAdapter();

    }

    @Override
    public void tradeBuyActionSelected() {
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY_UT);
        if(utTradeInfoResponse.getBuyInfo()!=null) {
            // fundCurrency is trimmed here, before setPaymentCurrencyBuy compares it with currency
            // texts. A padded value such as " SGD " therefore still matches "sgd".
            fundCurrency = utTradeInfoResponse.getBuyInfo().getFundCurrency().trim();
            minInvAmt = utTradeInfoResponse.getBuyInfo().getMinIniInvAmt();
            if (minInvAmt != null)
                mUTTradeViewPresenter.setInvestmentAmount(fundCurrency + " " + minInvAmt);

            String minSubInvAmt = utTradeInfoResponse.getBuyInfo().getMinSubInvAmt();
            if (minSubInvAmt != null)
                mUTTradeViewPresenter.setSubInvestmentAmount(fundCurrency + " " + minSubInvAmt);

            // The fund source and payment currency spinners are filled only when buy info exists.
            // Passing false means no switch-in preselection is done.
            setFundSourceBuy(utTradeInfoResponse, false);
            setPaymentCurrencyBuy(utTradeInfoResponse, false);
        }
    }

    /**
     * Preselects the last row whose fund source text equals the holdings fund source exactly,
     * case-sensitive. Outside holdings, or with no match, row 0 is selected. isFromHoldings is
     * tested first, so fundSourceFromHoldings is dereferenced only when it was read from the
     * bundle.
     */
    private void setFundSourceSell(List<SellInfoList> sellInfoList) {
        List<String> data = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < sellInfoList.size(); i++) {
            data.add(sellInfoList.get(i).getFundSource().getText());
             if(isFromHoldings&&fundSourceFromHoldings.equals(sellInfoList.get(i).getFundSource().getText()))
                 position = i;
        }
        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updateFundSourceAdapterSell(spinnerAdapter);
        mUTTradeViewPresenter.updateDefaultPositionFundSource(position);
    }

    /**
     * Uses the same preselection rule as setFundSourceSell, applied to the switch-out rows. Both
     * fill the same sell fund source spinner.
     */
    private void setFundSourceSwitch(List<SwitchInfoList> switchInfoList) {
        List<String> data = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < switchInfoList.size(); i++) {
            data.add(switchInfoList.get(i).getFundSource().getText());
            if(isFromHoldings&&fundSourceFromHoldings.equals(switchInfoList.get(i).getFundSource().getText()))
                position = i;
        }
        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updateFundSourceAdapterSell(spinnerAdapter);
        mUTTradeViewPresenter.updateDefaultPositionFundSource(position);
    }

    /**
     * Lists the payment currencies of one sell row and preselects the last one equal to
     * fundCurrencySellSwitch, ignoring case, else 0. fundCurrencySellSwitch must be set first,
     * which updateValuesBasedOnFundSource does just before calling here.
     */
    private void setPaymentCurrencySell(SellInfoList sellInfoList) {
        List<String> data = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < sellInfoList.getPaymentCurrencies().size(); i++) {
            data.add(sellInfoList.getPaymentCurrencies().get(i).getText());
            if(fundCurrencySellSwitch.equalsIgnoreCase(sellInfoList.getPaymentCurrencies().get(i).getText())){
                position = i;
            }
        }

        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updatePaymentCurrencyAdapterSell(spinnerAdapter, position);
    }

    /**
     * Switch-out counterpart of setPaymentCurrencySell. It uses the same preselection rule and
     * feeds the same sell payment currency spinner.
     */
    private void setPaymentCurrencySwitch(List<PaymentCurrencie> paymentCurrencies) {
        List<String> data = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < paymentCurrencies.size(); i++) {
            data.add(paymentCurrencies.get(i).getText());
            if(fundCurrencySellSwitch.equalsIgnoreCase(paymentCurrencies.get(i).getText())){
                position = i;
            }
        }

        SpinnerAdapter spinnerAdapter = createSpinnerAdapter(data, false);
        mUTTradeViewPresenter.updatePaymentCurrencyAdapterSell(spinnerAdapter, position);
    }


    /**
     * RSP goes through its own validate service and ignores isFromBasket. The other actions build
     * a UT validate request and stop quietly when validation fails, because the builder logs the
     * failure and returns null.
     */
    @Override
    public void tradeValidate(boolean isFromBasket) {
        //form request
        if(dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_RSP_UT){
            tradeValidateRsp();
        }
        else {

            UTTradeValidateRequest utTradeValidateRequest = formUTValidateRequestWithValidation();
            if (utTradeValidateRequest == null) return;
            requester.sendValidateRequestUT(utTradeValidateRequest, isFromBasket);
        }
    }

    /**
     * OS version and language are added only after validation succeeds, so a failed validation
     * sends nothing. Each callback hides the progress. A plain response goes to
     * handleRSPValidateResponse, while the request-code overload shows the response's code and
     * message through handleErrorWarningData.
     */
    private void tradeValidateRsp(){
        final RSPValidateRequest request = formRspValidateRequestWithValidation();
        if(request==null) return;
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        new UTRspImpl().sendUTRSPValidateRequest(request,new NetworkResponseCallBack<RSPValidateResponse>(mUTTradeViewPresenter, mContext) {
            @Override
            protected void onResponse(RSPValidateResponse response) {
                if(response!=null){
                    handleRSPValidateResponse(request,response);}
                if(mUTTradeViewPresenter!=null)
                    mUTTradeViewPresenter.hideProgress();
            }
            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                mUTTradeViewPresenter.onResponse(code, msg, call, resp);
                mUTTradeViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                mUTTradeViewPresenter.onError(call, msg);
                if(mUTTradeViewPresenter!=null)
                    mUTTradeViewPresenter.hideProgress();
                return false;
            }
            @Override
            protected void onResponse(RSPValidateResponse response, int requestCode) {
                super.onResponse(response, requestCode);
                if(mUTTradeViewPresenter!=null)
                    mUTTradeViewPresenter.hideProgress();

                if(response == null)
                    return;

                // handleErrorWarningData gets no code or message lists here, so it takes its last
                // branch and forwards the response code. That code must be numeric text for
                // Integer.parseInt.
                handleErrorWarningData(null,null,response.getCode(),response.getMsg());
            }

        });
    }
    /**
     * Any result with code -1 fails the whole request: the messages of failing results are joined
     * one per line into a single alert, and no preview opens. For results with codes [0, -1], only
     * the second message is shown. With no -1, including an empty result list,
     * onSuccessRspValidateResponse builds the preview.
     */
    public void handleRSPValidateResponse(RSPValidateRequest requestRsp,RSPValidateResponse rspValidateResponse){
        List<RspResult> rspResultList = rspValidateResponse.getRspResult();
        List<String> codes = new ArrayList<>();
        StringBuilder errMsg = new StringBuilder();
        List<String> basketIds=new ArrayList<>();


        for (int i=0;i<rspResultList.size(); i++)
        {
            int result = rspResultList.get(i).getCode();
            codes.add(String.valueOf(result));
            if(result==-1) {
                errMsg.append(rspResultList.get(i).getMsg());
                errMsg.append("\n");
                basketIds.add(String.valueOf(rspResultList.get(i).getBasketID()));
            }
        }

        if(codes.contains("-1"))        //error
            MSFDialog.alertDialogOnly(mContext,mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), errMsg.toString());
        else
            onSuccessRspValidateResponse(requestRsp,rspValidateResponse);

    }

    /**
     * Starts three independent calls for the chosen switch-in code: header, trade info and
     * documents. They may finish in any order; only the trade info response chains the switch-in
     * sales charge request.
     */
    @Override
    public void sendSwitchTradeInfoRequest(String code) {
        sendHeaderRequest(code);
        sendSwitchInTradeInfoRequest(code);
        sendDocRequest(code);
    }

    /**
     * Sends the same three calls as the switch flow for the given code. The trade info part is
     * sendRSPTradeInfoRequest, which requests the sales charge only when the main fund has a
     * switch list.
     */
    @Override
    public void sendRSPFundInfoRequest(String code) {
        sendHeaderRequest(code);
        sendRSPTradeInfoRequest(code);
        sendDocRequest(code);
    }

    /**
     * True reads the switch-out row at the given position and false reads the sell row.
     * fundCurrencySellSwitch is set before the payment currency spinner is rebuilt, because that
     * step preselects by it. The same trimmed currency then labels the min holding and min
     * redemption values.
     */
    @Override
    public void updateValuesBasedOnFundSource(int position, boolean isFromSwitchIN) {
        String minHolding, minRedeem, minRedeemUnit, minHoldingUnit, availableUnit;
        if(isFromSwitchIN) {
            minHolding = utTradeInfoResponse.getSwitchInfoList().get(position).getMinHoldingAmt();
            minHoldingUnit = utTradeInfoResponse.getSwitchInfoList().get(position).getMinHoldingUnit();
            fundCurrencySellSwitch = utTradeInfoResponse.getSwitchInfoList().get(position).getFundCurrency().trim();
            minRedeem = utTradeInfoResponse.getSwitchInfoList().get(position).getMinRedeemAmt();
            minRedeemUnit = utTradeInfoResponse.getSwitchInfoList().get(position).getMinRedeemUnit();
            availableUnit = utTradeInfoResponse.getSwitchInfoList().get(position).getAvailableUnit();
            setPaymentCurrencySwitch(utTradeInfoResponse.getSwitchInfoList().get(position).getPaymentCurrencies());

        }else{
            minHolding = utTradeInfoResponse.getSellInfoList().get(position).getMinHoldingAmt();
            minHoldingUnit = utTradeInfoResponse.getSellInfoList().get(position).getMinHoldingUnit();
            fundCurrencySellSwitch = utTradeInfoResponse.getSellInfoList().get(position).getFundCurrency().trim();
            minRedeem = utTradeInfoResponse.getSellInfoList().get(position).getMinRedeemAmt();
            minRedeemUnit = utTradeInfoResponse.getSellInfoList().get(position).getMinRedeemUnit();
            availableUnit = utTradeInfoResponse.getSellInfoList().get(position).getAvailableUnit();
            setPaymentCurrencySell(utTradeInfoResponse.getSellInfoList().get(position));
        }
        mUTTradeViewPresenter.updateMinHolding(minHoldingUnit, minHolding, fundCurrencySellSwitch);
        mUTTradeViewPresenter.updateMinRedemption( minRedeemUnit, minRedeem, fundCurrencySellSwitch);
        mUTTradeViewPresenter.updateAvailableUnits( availableUnit);
    }

    /**
     * Returns without a request when the view reports fund source position -1. The progress loader
     * is shown and hidden only on phones, and the context must be a CommonActivity for those
     * casts. The fund source value comes from the main response's buy info at the selected
     * position.
     */
    @Override
    public void sendBuySalesChargeRequest(String investmentAmount) {
        if (mUTTradeViewPresenter.getFundSourcePosition() == -1) return;
        if(!PoemsMobileUtils.isTablet(mContext))
            ((CommonActivity)mContext).showProgressLoader();
        UTTradeBuySalesChargeRequest request = new UTTradeBuySalesChargeRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(receivedCounterId);
        request.setFundSource(utTradeInfoResponse.getBuyInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue());

        Headers header = new Headers();
        header.setInvAmount(investmentAmount);
        request.setHeaders(header);
        new TradeRequestsImpl().sendBuySalesCharge(request, new ResponseCallBack<UTTradeBuySalesChargeResponse>(mContext) {
            @Override
            protected void onResponse(UTTradeBuySalesChargeResponse utTradeBuySalesChargeResponse) {
                if(!PoemsMobileUtils.isTablet(mContext)) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                // A null response or null charge leaves the shown sales charge unchanged.
                // Otherwise the value goes through BigDecimal.stripTrailingZeros and back to a
                // double before it reaches the view.
                if (utTradeBuySalesChargeResponse != null && utTradeBuySalesChargeResponse.getSalesCharge() != null) {
                    BigDecimal amt = new BigDecimal(utTradeBuySalesChargeResponse.getSalesCharge().doubleValue());
                    mUTTradeViewPresenter.updateBuySalesCharge(amt.stripTrailingZeros().doubleValue());
                }
            }

            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                // The error paths hide the loader only while the fragment is still available, so a
                // screen that has closed is not touched.
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    if(!PoemsMobileUtils.isTablet(mContext))
                        ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    if(!PoemsMobileUtils.isTablet(mContext))
                        ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        });
    }

    /**
     * Returns the value code of the switch-out row selected in the view. It requires a switch list
     * on the main response.
     */
    @Override
    public String getSwitchOutFundSource() {
        int position = mUTTradeViewPresenter.getSWitchOutFundSourcePosition();
        return utTradeInfoResponse.getSwitchInfoList().get(position).getFundSource().getValue();
    }

    /**
     * Reads the switch-in fund source through the general fund source position, which the
     * switch-in spinner uses. When the switch-in response has no buy info, the fixed code "2" is
     * returned. utTradeInfoResponseSwitchIN must already be set.
     */
    public String getSwitchInFundSource()
    {
        int position = mUTTradeViewPresenter.getFundSourcePosition();
        BuyInfo buyInfo = utTradeInfoResponseSwitchIN.getBuyInfo();
        return buyInfo != null ? utTradeInfoResponseSwitchIN.getBuyInfo().getFundSources().get(position).getValue() : "2";
    }

    /**
     * Pairs the switch-in fund and its fund source with the switch-out fund and the selected
     * switch-out row. The switch-out unit header comes from getAvailableUnits, so it is either the
     * row's available units without commas or the units the user typed.
     */
    private void sendSwitchInSalesChargeRequest(String switchInCode, String switchOutCode) {
        ((CommonActivity)mContext).showProgressLoader();
        UTTradeSwitchInSalesChargeRequest switchInRequest = new UTTradeSwitchInSalesChargeRequest();
        switchInRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        switchInRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        switchInRequest.setSIFundCode(switchInCode);
        switchInRequest.setSIFundSource(getSwitchInFundSource());
        switchInRequest.setSOFundCode(switchOutCode);
        switchInRequest.setSOFundSource(getSwitchOutFundSource());

        com.brivibex.poems.uttradeswitchinsalescharge.Headers header = new com.brivibex.poems.uttradeswitchinsalescharge.Headers();
        header.setSOUnit(getAvailableUnits(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getAvailableUnit()));
        switchInRequest.setHeaders(header);

        new TradeRequestsImpl().sendSwitchInSalesCharge(switchInRequest, new ResponseCallBack<UTTradeSwitchInSalesChargeResponse>(mContext) {
            @Override
            protected void onResponse(UTTradeSwitchInSalesChargeResponse switchInResponse) {
                ((CommonActivity) mContext).hideProgressLoader();
                // With no charge in the response, the displayed switch-in charge is left
                // unchanged.
                if (switchInResponse != null && switchInResponse.getSalesCharge() != null) {
                   BigDecimal amt = new BigDecimal(switchInResponse.getSalesCharge());
                    mUTTradeViewPresenter.updateBuySWitchInSalesCharge(amt.stripTrailingZeros().doubleValue());
                }

            }

            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        });

    }

    /**
     * Sends nothing when validation fails; formAddToBasketWithValidation has already logged the
     * failure.
     */
    public void sendAddToBasketRequest() {
        UTBasketAddRequest request = formAddToBasketWithValidation();
        if(request == null) return;
        requester.sendAddToBasketRequest(request);
    }

    /**
     * Here code is the switch-in fund and receivedCounterId the switch-out fund. On success the
     * switch-in header fields are shown and the response is stored for later fund source and
     * dividend lookups. Only then is the sales charge requested, because that request reads the
     * stored switch-in response.
     */
    private void sendSwitchInTradeInfoRequest(final String code) {
        ((CommonActivity)mContext).showProgressLoader();
        UTTradeInfoRequest responseRequest = new UTTradeInfoRequest();
        responseRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        responseRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        responseRequest.setCounterID(code);

        new TradeRequestsImpl().sendUTTradeInfoRequest(responseRequest, new ResponseCallBack<UTTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(UTTradeInfoResponse infoResponse) {


                ((CommonActivity)mContext).hideProgressLoader();

                if (infoResponse != null) {
                    mUTTradeViewPresenter.updateViews(infoResponse.getName(), infoResponse.getFundCode());
                    handleResponseTradeInfoSwitchIn(infoResponse);
                    sendSwitchInSalesChargeRequest(code, receivedCounterId);
                }
            }

            // A response carrying an error code disables the switch-in views, provided the
            // fragment is still available.
            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    mUTTradeViewPresenter.disableViews();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        });
    }

    /**
     * Shows and hides the loader around the request the same way the switch-in request does, which
     * requires the context to be a CommonActivity.
     */
    private void sendRSPTradeInfoRequest(final String code) {
        ((CommonActivity)mContext).showProgressLoader();
        UTTradeInfoRequest responseRequest = new UTTradeInfoRequest();
        responseRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        responseRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        responseRequest.setCounterID(code);

        new TradeRequestsImpl().sendUTTradeInfoRequest(responseRequest, new ResponseCallBack<UTTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(UTTradeInfoResponse infoResponse) {


                ((CommonActivity)mContext).hideProgressLoader();

                if (infoResponse != null) {
                    mUTTradeViewPresenter.updateViews(infoResponse.getName(), infoResponse.getFundCode());
                    // Same sequence as the switch-in request: the response is stored in
                    // utTradeInfoResponseSwitchIN, then the switch-in sales charge is requested
                    // with this code against receivedCounterId, when the main fund has a switch
                    // list to give the switch-out fund source and units.
                    handleResponseTradeInfoSwitchIn(infoResponse);
                    if (utTradeInfoResponse.getSwitchInfoList() != null)
                        sendSwitchInSalesChargeRequest(code, receivedCounterId);
                }
            }

            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    mUTTradeViewPresenter.disableViews();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

        });
    }

    /**
     * Fetches short counter info for the given code with price mode "1" and hands it to the view
     * as the switch-in header. The view's progress is hidden in all three callbacks, but only
     * while the fragment is available.
     */
    private void sendHeaderRequest(String counterId_SI) {
        UTCounterInfoShortRequest counterInfoShortRequest = new UTCounterInfoShortRequest();
        counterInfoShortRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        counterInfoShortRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        counterInfoShortRequest.setCounterID(counterId_SI);
        counterInfoShortRequest.setPriceMode("1");
        new QuoteCounterInfoRequestImpl().sendCounterUTInfoShortRequest(counterInfoShortRequest, new ResponseCallBack<UTCounterInfoShortResponse>(mContext) {
            @Override
            protected void onResponse(UTCounterInfoShortResponse counterInfoShortResponse) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    mUTTradeViewPresenter.handleSwitchInHeaderResponse(counterInfoShortResponse);
                    mUTTradeViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    mUTTradeViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    mUTTradeViewPresenter.hideProgress();
                }
                return false;
            }
        });

    }

    /**
     * Stores the response before anything else, because setFundSourceBuy and later lookups read
     * it. The local fundCurrency shadows the field, so the main fund currency is unchanged and the
     * switch-in amounts use the untrimmed switch-in currency. When buy info is absent, nothing but
     * the stored response changes.
     */
    private void handleResponseTradeInfoSwitchIn(UTTradeInfoResponse infoResponse) {
        utTradeInfoResponseSwitchIN = infoResponse;

        if(infoResponse.getBuyInfo()!=null) {
            String minIniInvAmt = infoResponse.getBuyInfo().getMinIniInvAmt();
            String fundCurrency = infoResponse.getBuyInfo().getFundCurrency();
            String fundName = infoResponse.getBuyInfo().getFmName();

            if (minIniInvAmt != null)
                mUTTradeViewPresenter.setInvestmentAmount(fundCurrency + " " + minIniInvAmt);

            String minSubInvAmt = infoResponse.getBuyInfo().getMinSubInvAmt();
            if (minSubInvAmt != null)
                mUTTradeViewPresenter.setSubInvestmentAmount(fundCurrency + " " + minSubInvAmt);

            if (fundName != null)
                mUTTradeViewPresenter.setFundName(fundName);


            setFundSourceBuy(infoResponse, true);
            setPaymentCurrencyBuy(infoResponse, true);

        }
    }

    /**
     * The request is built before the amount is validated, so its spinner positions must already
     * index valid rows. A ValidationException is logged and turned into null, which the caller
     * treats as a stop.
     */
    private UTBasketAddRequest formAddToBasketWithValidation() {
        TradeValidations tradeValidations = new TradeValidations(mUTTradeViewPresenter, mContext);
        UTBasketAddRequest request = formAddToBasketRequest();
        // validation performed
        try {
            tradeValidations.utInvestmentAmountValidation(mUTTradeViewPresenter.getInvestmentAmount());
            return request;
        } catch (TradeValidations.ValidationException ex) {
            MSFLog.error(Log.getStackTraceString(ex));
            return null;
        }
    }

    /**
     * Uses the main response's buy info. The dividend option is set only when a dividend position
     * is selected and plan codes exist. The plan code is parsed with Integer.valueOf, so it must
     * be numeric text.
     */
    private UTBasketAddRequest formAddToBasketRequest() {
        UTBasketAddRequest request = new UTBasketAddRequest();
        request.setInvAmount(mUTTradeViewPresenter.getInvestmentAmount());
        request.setFundSource(utTradeInfoResponse.getBuyInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue());
        request.setPaymentCurrency(utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPOsition()).getValue());
        request.setCounterID(dataFromThePreviousScreen.getReceivedCounterId());
        if (mUTTradeViewPresenter.getDividendOptionPosition() >= 0 && dividendOptionDataPlan != null) {
            request.setDividendOption(Integer.valueOf(dividendOptionDataPlan.get(mUTTradeViewPresenter.getDividendOptionPosition())));
        }
        return request;
    }

    /**
     * Validates the regular RSP amount, not the initial amount. On ValidationException the error
     * is logged and null stops the send.
     */
    private RSPValidateRequest formRspValidateRequestWithValidation() {
        TradeValidations tradeValidations = new TradeValidations(mUTTradeViewPresenter, mContext);
        RSPValidateRequest request = formUTRspValidateRequest();
        // validation performed
        try {
                tradeValidations.utInvestmentAmountValidation(mUTTradeViewPresenter.getRspInvestmentAmount(), false, true);
            return request;
        } catch (TradeValidations.ValidationException ex) {
            MSFLog.error(Log.getStackTraceString(ex));
            return null;
        }
    }
    /**
     * Builds one entry with request type "I" from the main response and the view, and sends it as
     * a Gson JSON array holding that single entry. Payment currency is set to the fund currency,
     * the dividend option is "0", and every existing-plan field is empty.
     */
    private RSPValidateRequest formUTRspValidateRequest() {
        RSPValidateRequest rspValidateRequest = new RSPValidateRequest();
        List<ValidateEntryInfo> validateEntryList = new ArrayList<>();
        ValidateEntryInfo validateEntryInfo = new ValidateEntryInfo();

        validateEntryInfo.setRequestType("I");
        validateEntryInfo.setFundCode(utTradeInfoResponse.getFundCode());
        validateEntryInfo.setFundName(utTradeInfoResponse.getName());
        validateEntryInfo.setIniInvAmt(mUTTradeViewPresenter.getInvestmentAmount());
        validateEntryInfo.setFundSource(utTradeInfoResponse.getRspFundInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue());
        validateEntryInfo.setAmount(mUTTradeViewPresenter.getRspInvestmentAmount());
        validateEntryInfo.setDividendOption("0");

        validateEntryInfo.setFundCurrency(utTradeInfoResponse.getRspFundInfo().getFundCurrency());
        validateEntryInfo.setPaymentCurrency(utTradeInfoResponse.getRspFundInfo().getFundCurrency());
        // M is sent when the selected frequency text equals the monthly string resource, ignoring
        // case; any other text sends Q.
        validateEntryInfo.setFrequency(mUTTradeViewPresenter.getFrequency().equalsIgnoreCase(mContext.getResources().getString(R.string.UT_RSP_FREQUENCY_MONTHLY)) ? "M" : "Q");
        validateEntryInfo.setExistingFrequency("");
        validateEntryInfo.setExistingAmount("");
        validateEntryInfo.setExistingFundSource("");
        validateEntryInfo.setExistingFundCode("");
        validateEntryList.add(validateEntryInfo);
        String jsonBasket = new Gson().toJson(validateEntryList);
        rspValidateRequest.setValidateEntry(jsonBasket);
        return rspValidateRequest;
    }

    /**
     * Validation depends on the action. Buy passes the investment amount to
     * utInvestmentAmountValidation. Sell passes the selected sell row's units, through
     * getAvailableUnits, with 2. Any other action is treated as switch: it passes the switch-out
     * row's units with 3 and then the switch-in fund name to switchInValidation.
     */
    private UTTradeValidateRequest formUTValidateRequestWithValidation() {
        TradeValidations tradeValidations = new TradeValidations(mUTTradeViewPresenter, mContext);
        UTTradeValidateRequest request = formUTValidateRequest();
        // validation performed

        try {
            if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_UT) {
                tradeValidations.utInvestmentAmountValidation(mUTTradeViewPresenter.getInvestmentAmount());

            } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_UT) {
                tradeValidations.utRedeemUnitsValidation(getAvailableUnits(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getAvailableUnit()),2);

            } else {
                tradeValidations.utRedeemUnitsValidation((getAvailableUnits(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getAvailableUnit())), 3);
                tradeValidations.switchInValidation(mUTTradeViewPresenter.getSwitchInFundName());
            }
            return request;
        } catch (TradeValidations.ValidationException ex) {
            MSFLog.error(Log.getStackTraceString(ex));
            return null;
        }

    }

    /**
     * Fills the action-specific fields from the view's current positions, then the shared ones. It
     * is also called from setCommonDatas, so the request stored with the preview is rebuilt from
     * the same state. Sell rows are indexed by the fund source position and switch-out rows by the
     * switch-out position; both take the payment currency from the sell payment position.
     */
    private UTTradeValidateRequest formUTValidateRequest() {

        UTTradeValidateRequest request = new UTTradeValidateRequest();
        String action = null;     //buy / sell / switch / rsp

        if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_UT) {
            action = "buy";
            request.setInvAmount(mUTTradeViewPresenter.getInvestmentAmount());
            request.setFundSource(utTradeInfoResponse.getBuyInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue());
            if (mUTTradeViewPresenter.getDividendOptionPosition() >= 0 && dividendOptionDataPlan != null)
                request.setDividendOption(dividendOptionDataPlan.get(mUTTradeViewPresenter.getDividendOptionPosition()));

            request.setPaymentCurrency(utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPOsition()).getValue());

        } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_UT) {
            action = "sell";
            request.setUnit(getAvailableUnits(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getAvailableUnit()));
            request.setFundSource(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getFundSource().getValue());
            request.setPaymentCurrency(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPositionSell()).getValue());

        } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SWITCH_UT) {
            action = "switch";
            request.setUnit(getAvailableUnits(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getAvailableUnit()));
            request.setSwitchInID(mUTTradeViewPresenter.getFundCodeSwitchIn());
            request.setFundSource(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getFundSource().getValue());
            request.setPaymentCurrency(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPositionSell()).getValue());
            if (mUTTradeViewPresenter.getDividendOptionPosition() >= 0 && dividendOptionDataPlan != null)
                request.setDividendOption(dividendOptionDataPlan.get(mUTTradeViewPresenter.getDividendOptionPosition()));
        }else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_RSP_UT) {
            action = "rsp";
            request.setInvAmount(mUTTradeViewPresenter.getInvestmentAmount());
            request.setFundSource(utTradeInfoResponse.getRspFundInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue());
            request.setDividendOption("0");
            request.setPaymentCurrency(utTradeInfoResponse.getRspFundInfo().getFundCurrency());      //same as fundCurrency
        }

        //adding common data
        request.setAction( Integer.toString(dataFromThePreviousScreen.getSelectedAction()));
        request.setAction(action);
        // The counter ID always comes from the trade input, which for a switch is the switch-out
        // fund; the switch-in fund goes in switchInID.
        request.setCounterID(dataFromThePreviousScreen.getReceivedCounterId());
        // dlSource is copied only when the trade input carries one.
        if (dataFromThePreviousScreen!=null && dataFromThePreviousScreen.getDlSource() != null) {
            request.setDlSource(dataFromThePreviousScreen.getDlSource());
        }
        return request;
    }

    /**
     * With the available-units box ticked, the given units text is returned with commas removed;
     * for example "1,234.50" becomes "1234.50". Otherwise the view's typed units are returned and
     * availUnit is ignored.
     */
    public String getAvailableUnits(String availUnit) {
        if (mUTTradeViewPresenter.isAvailableUnitsChecked()) {
            if (availUnit.contains(",")) {
                return availUnit.replace(",", "");
            } else {
                return availUnit;
            }
        } else
            return mUTTradeViewPresenter.getUserEnteredUnit();
    }


    /**
     * Sets receivedCounterId, which later requests need, and passes the counter ID, product type
     * and product name from the trade input to the header fragment.
     */
    private void loadQuoteData() {

        receivedCounterId =  dataFromThePreviousScreen.getReceivedCounterId();
        Bundle bundle =  new Bundle();
        bundle.putString("counterID",  receivedCounterId);
        bundle.putString("counter_type", dataFromThePreviousScreen.getReceivedProductType());
        bundle.putString("counter_name", dataFromThePreviousScreen.getReceivedProductName());

        mUTTradeViewPresenter.insertHeaderFragment(bundle);
    }

    /**
     * Stores the main response first, so anything triggered by updateActions finds it set. A
     * prefilled amount or unit is applied only when non-empty. The buy sales charge is requested
     * last, so it uses the amount just placed in the view; funds without buy info skip it.
     */
    private void handleInfoResponse(UTTradeInfoResponse transInfoResponse) {
        utTradeInfoResponse=transInfoResponse;
        updateActions(transInfoResponse.getActions());
        updateAvailableCash(transInfoResponse.getAvailableCash());    // set available buy power value
        isPasswordRequired = utTradeInfoResponse.getPasswordRequire();

        if(dataFromThePreviousScreen.getAmount() !=null && !dataFromThePreviousScreen.getAmount().isEmpty()) {
            String amount = dataFromThePreviousScreen.getAmount();
            mUTTradeViewPresenter.updateAmount(amount);
        }

        if(dataFromThePreviousScreen.getUnit() !=null&& !dataFromThePreviousScreen.getUnit().isEmpty()) {
            String units = dataFromThePreviousScreen.getUnit();
            mUTTradeViewPresenter.updateUnit(units);
        }

        //make sales charge call
        if(transInfoResponse.getBuyInfo() !=null)
        sendBuySalesChargeRequest(mUTTradeViewPresenter.getInvestmentAmount());

    }



    private void updateAvailableCash(String availableCash) {
        if (availableCash != null)
            mUTTradeViewPresenter.updateAvailableCash(availableCash);

    }

    /**
     * Builds a label for each action value found (buy, sell, switch, rsp, compared ignoring case);
     * any action not found keeps a null label. The default is RSP when the screen came from RSP
     * and the fund offers it, otherwise the first action in the list. An empty list changes
     * nothing.
     */
    private void updateActions(List<Action> actionsList) {
        if (!actionsList.isEmpty()) {
            String buyLabel = null;
            String sellLabel = null;
            String switchLabel = null;
            String rspLabel = null;

            for (int index = 0; index < actionsList.size(); index++) {
                String value = actionsList.get(index).getValue();
                if (value.equalsIgnoreCase("buy"))
                    buyLabel = PoemsMobileUtils.getString(mContext, R.string.TRADE_BUY);
                else if (value.equalsIgnoreCase("sell"))
                    sellLabel = PoemsMobileUtils.getString(mContext, R.string.TRADE_SELL);
                else if (value.equalsIgnoreCase("switch"))
                    switchLabel = PoemsMobileUtils.getString(mContext, R.string.TRADE_UT_ACTION_SWITCH);
                else if (value.equalsIgnoreCase("rsp"))
                    rspLabel = PoemsMobileUtils.getString(mContext, R.string.TRADE_UT_ACTION_RSP);
            }

            if(isFromRSP && rspLabel!=null)
                updateActionStateDefault("RSP");
            else
            updateActionStateDefault(actionsList.get(0).getValue());
            mUTTradeViewPresenter.updateActions(buyLabel, switchLabel, sellLabel,rspLabel);
        }
    }

    /**
     * An action code already in the trade input wins: 1 selects buy, 2 sell, 4 RSP and any other
     * value switch, and the code is left as it is. Only when the code is -1 is the given value
     * matched, ignoring case, and stored as the selected action; an unknown value selects nothing.
     * Any exception is logged and ignored.
     */
    private void updateActionStateDefault(String data){
        try {
            if(dataFromThePreviousScreen.getSelectedAction() != -1){
                if(1 == dataFromThePreviousScreen.getSelectedAction()){
                        mUTTradeViewPresenter.selectBuy();
                }else if(2 == dataFromThePreviousScreen.getSelectedAction()){
                        mUTTradeViewPresenter.selectSell();
                }else if(4 == dataFromThePreviousScreen.getSelectedAction()){
                    mUTTradeViewPresenter.selectRSP();
                }else{
                        mUTTradeViewPresenter.selectSwitch();
                }

            }else {
                if (data.equalsIgnoreCase("buy")) {
                    mUTTradeViewPresenter.selectBuy();
                    dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY_UT); //sets default value for buy

                } else if (data.equalsIgnoreCase("sell")) {
                    mUTTradeViewPresenter.selectSell();
                    dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SELL_UT);
                } else if (data.equalsIgnoreCase("switch")) {
                    mUTTradeViewPresenter.selectSwitch();
                    dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SWITCH_UT);
                }else if(data.equalsIgnoreCase("rsp")){
                    mUTTradeViewPresenter.selectRSP();
                    dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_RSP_UT);
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

    }

    /**
     * The full preview input is built only for the RSP action; for any other action the bundle
     * carries just the URLs, password flag and action code. The preview and the raw response are
     * added as Gson strings under TR_TRADE_TRADE_PREVIEW and UT_RES.
     */
    public void onSuccessRspValidateResponse(RSPValidateRequest requestRsp, RSPValidateResponse rspValidateResponse) {
        TradePreviewInput tradePreviewInput = new TradePreviewInput();
        Bundle bundle = new Bundle();
        UTInputData data = new UTInputData();
        data.setUtRspValidateRequest(requestRsp);
        tradePreviewInput.setDisclaimerURL(rspValidateResponse.getDisclaimerURL());
        tradePreviewInput.setTermConditionURL(rspValidateResponse.getTermConditionURL());
        tradePreviewInput.setPasswordRequired(isPasswordRequired);
        tradePreviewInput.setActionCode(dataFromThePreviousScreen.getSelectedAction());
        tradePreviewInput.setIndicativeDate("");


        if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_RSP_UT) {
            tradePreviewInput.setAction(mContext.getResources().getString(R.string.TRADE_UT_ACTION_RSP));

            // The investment amount is formatted with thousand separators and suffixed with the
            // fund currency when present; an empty amount is shown as "-".
            if (mUTTradeViewPresenter.getInvestmentAmount() != null && !mUTTradeViewPresenter.getInvestmentAmount().isEmpty()) {
                if (utTradeInfoResponse.getRspFundInfo().getFundCurrency() != null)
                    tradePreviewInput.setInvestmentAmount(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getInvestmentAmount()) + " " + utTradeInfoResponse.getRspFundInfo().getFundCurrency());
                else
                    tradePreviewInput.setInvestmentAmount(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getInvestmentAmount()));
            } else {
                tradePreviewInput.setInvestmentAmount("-");
            }

            tradePreviewInput.setFundSource("");
            tradePreviewInput.setFmName(dataFromThePreviousScreen.getReceivedProductName());

            // fundCurrency and investmentCurrency are refreshed from the RSP info here so the
            // amounts below use them. A null value keeps the previous field value.
            if (utTradeInfoResponse != null && utTradeInfoResponse.getRspFundInfo() != null
                    && utTradeInfoResponse.getRspFundInfo().getFundCurrency() != null)
                fundCurrency = utTradeInfoResponse.getRspFundInfo().getFundCurrency();

            if (utTradeInfoResponse != null && utTradeInfoResponse.getRspFundInfo() != null
                    && utTradeInfoResponse.getRspFundInfo().getInvestmentCurrency() != null)
                investmentCurrency = utTradeInfoResponse.getRspFundInfo().getInvestmentCurrency();


            if (mUTTradeViewPresenter.getInvestmentAmount() != null && !mUTTradeViewPresenter.getInvestmentAmount().isEmpty()) {
                tradePreviewInput.setIniInvAmt(fundCurrency + " " + PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getInvestmentAmount()));
            } else {
                // With no initial amount, the preview shows zero in the investment currency rather
                // than a dash.
                tradePreviewInput.setIniInvAmt(investmentCurrency + " 0.00");
            }
            tradePreviewInput.setFrequency(mUTTradeViewPresenter.getFrequency());
            tradePreviewInput.setRspInvAmt(investmentCurrency + " " + PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getRspInvestmentAmount()));
            tradePreviewInput.setFundSource(utTradeInfoResponse.getRspFundInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getText());
            tradePreviewInput.setSalesCharge(mUTTradeViewPresenter.getSalesCharge());

            // setCommonDatas rebuilds a UT validate request through the RSP branch of
            // formUTValidateRequest and attaches it alongside the RSP validate request.
            setCommonDatas(data, tradePreviewInput);
        }

        bundle.putString("TR_TRADE_TRADE_PREVIEW", TradePreviewInput.convertToGsonString(tradePreviewInput));
        bundle.putString("UT_RES", new Gson().toJson(rspValidateResponse));

        mUTTradeViewPresenter.moveToPreviewScreen(bundle);
    }


    /**
     * From the basket path, the validated order is added to the basket instead of being previewed.
     * Otherwise one preview input is filled for the selected action, with the auth token and
     * indicative date from the response, and sent with the serialized response to the preview
     * screen.
     */
    @Override
    public void onSuccessUTValidateResponse(UTTradeValidateResponse utTradeValidateResponse, boolean isFromBasket) {

        if(!isFromBasket) {

            TradePreviewInput input = new TradePreviewInput();
            Bundle bundle = new Bundle();
            UTInputData data = new UTInputData();

             input.setDisclaimerURL(utTradeValidateResponse.getDisclaimerURL());
            input.setTermConditionURL(utTradeValidateResponse.getTermConditionURL());
            input.setPasswordRequired(isPasswordRequired);
            input.setActionCode(dataFromThePreviousScreen.getSelectedAction());
            input.setAuthToken(utTradeValidateResponse.getAuthToken());
            input.setIndicativeDate(utTradeValidateResponse.getIndicativeTranDate());


            if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_UT) {

                input.setAction(mUTTradeViewPresenter.getBuySelectedText());

                // When the fund currency is present, the amount is prefixed with the selected
                // payment currency text, not with the fund currency.
                if (utTradeInfoResponse.getBuyInfo().getFundCurrency() != null)
                    input.setInvestmentAmount(utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPOsition()).getText() + " " + PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getInvestmentAmount()));
                else
                    input.setInvestmentAmount(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getInvestmentAmount()));

                input.setFundSource(utTradeInfoResponse.getBuyInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getText());

                if (mUTTradeViewPresenter.getDividendOptionPosition() >= 0 && dividendOptionDataDesc != null)
                    input.setDividendOption(dividendOptionDataDesc.get(mUTTradeViewPresenter.getDividendOptionPosition()));

                input.setPaymentCurrency(utTradeInfoResponse.getBuyInfo().getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPOsition()).getText());
                input.setSalesCharge(mUTTradeViewPresenter.getSalesCharge());

                setCommonDatas(data, input);

            } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_UT) {

                input.setAction(mUTTradeViewPresenter.getSellSelectedText());
                // Units follow the same rule as getAvailableUnits: the row's available units when
                // the box is ticked, else the typed units, both formatted with thousand
                // separators.
                if (mUTTradeViewPresenter.isAvailableUnitsChecked())
                    input.setUnit(PoemsMobileUtils.thousandSeparatorWithTrailingZero(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getAvailableUnit()));
                else
                    input.setUnit(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getUserEnteredUnit()));
                input.setFundSource(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getFundSource().getText());
                input.setPaymentCurrency(utTradeInfoResponse.getSellInfoList().get(mUTTradeViewPresenter.getFundSourcePosition()).getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPositionSell()).getText());


                setCommonDatas(data, input);

            } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SWITCH_UT) {

                // Switch-out fields come from the main response and the switch-out row. Switch-in
                // fields come from the view and the stored switch-in response; its fund source
                // uses the general fund source position and its payment currency is the switch-in
                // fund currency.
                input.setAction(mUTTradeViewPresenter.getSwitchSelectedText());

                //switch out details
                input.setFundNameSwitchOut(utTradeInfoResponse.getName());
                input.setFundCodeSwitchOut(utTradeInfoResponse.getFundCode());
                input.setActionSwitchOut(mUTTradeViewPresenter.getSwitchOutLabelText());
                input.setSwitchOutIndNav(mUTTradeViewPresenter.getLastDone());
                input.setSwitchOutIndDate(utTradeValidateResponse.getIndicativeTranDate());

                if (mUTTradeViewPresenter.isAvailableUnitsChecked())
                    input.setUnit(PoemsMobileUtils.thousandSeparatorWithTrailingZero(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getAvailableUnit()));
                else
                    input.setUnit(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mUTTradeViewPresenter.getUserEnteredUnit()));
                input.setFundSource(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getFundSource().getText());
                input.setPaymentCurrency(utTradeInfoResponse.getSwitchInfoList().get(mUTTradeViewPresenter.getSWitchOutFundSourcePosition()).getPaymentCurrencies().get(mUTTradeViewPresenter.getPaymentCurrencyPositionSell()).getText());

                //switch in details
                input.setFundNameSwitchIn(mUTTradeViewPresenter.getSwitchInFundName());
                input.setFundCodeSwitchIn(mUTTradeViewPresenter.getSwitchInFundCode());
                input.setActionSwitchIn(mUTTradeViewPresenter.getSwitchInLabelText());

                input.setFundSourceSwitchIN(utTradeInfoResponseSwitchIN.getBuyInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getText());
                input.setPaymentCurrencySwitchIN(utTradeInfoResponseSwitchIN.getBuyInfo().getFundCurrency());


                if (mUTTradeViewPresenter.getDividendOptionPosition() >= 0 && dividendOptionDataDesc != null)
                    input.setDividendOption(dividendOptionDataDesc.get(mUTTradeViewPresenter.getDividendOptionPosition()));

                input.setSwitchInIndNav(mUTTradeViewPresenter.getLastDoneSwitchIn());
                input.setSwitchInIndDate(utTradeValidateResponse.getIndicativeTranDateSwitchIn());
                input.setSalesCharge(mUTTradeViewPresenter.getSalesCharge());

                setCommonDatas(data, input);
            }
            // The RSP preview uses the same two keys, so the preview screen receives the same
            // bundle layout from either flow.
            bundle.putString("TR_TRADE_TRADE_PREVIEW", TradePreviewInput.convertToGsonString(input));
            bundle.putString("UT_RES", new Gson().toJson(utTradeValidateResponse));
            mUTTradeViewPresenter.moveToPreviewScreen(bundle);
        }else{
            // add to basket call here

            sendAddToBasketRequest();
        }
    }

    /**
     * Called once a basket insertion has succeeded; the view then switches to the UT basket.
     */
    @Override
    public void onSuccessBasketInsertion() {
        mUTTradeViewPresenter.moveToUTBasket();
    }

    /**
     * Adds the counter ID, name, product type and available balance, and attaches a freshly built
     * UT validate request. Because of that rebuild, it must run after the selected action and
     * spinner positions are final.
     */
    private void setCommonDatas(UTInputData utInputData, TradePreviewInput tradePreviewInput) {
        tradePreviewInput.setCounterId(dataFromThePreviousScreen.getReceivedCounterId());
        tradePreviewInput.setCounterName(dataFromThePreviousScreen.getReceivedProductName());
        tradePreviewInput.setProductType(receivedProductType);
        tradePreviewInput.setAvailBalance(mUTTradeViewPresenter.getAvailableBalance());
        utInputData.setRequest(formUTValidateRequest());
        tradePreviewInput.setUtData(utInputData);
    }

    /**
     * The requester callback methods below are mostly no-ops or fixed results; only the
     * coded-response overload forwards anything to the view.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Coded responses from the requester are passed to the view unchanged, and false is returned
     * in every case.
     */
    @Override
    public boolean onResponse(int code, String msg, Call call, Response resp) {
        mUTTradeViewPresenter.onResponse(code,msg,call,resp);
        return false;
    }

    @Override
    public void onResponse(Object object) {

    }

    @Override
    public boolean onError(Call call, String msg) {
        return false;
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment fragment, boolean isTabletAnimate, boolean isPopCurrentFragment) {

    }

    @Override
    public boolean isStreamingCanBeAdded(String tickerId, String counterId, String productType) {
        return false;
    }

    @Override
    public boolean getUserVisibleHint() {
        return true;
    }
    /**
     * Returns false for this model itself; the request callbacks check the view presenter's
     * isFragmentAvailable instead.
     */
    @Override
    public boolean isFragmentAvailable() {
        return false;
    }


    /**
     * Documents with an empty URL are dropped before display; for three documents where one has an
     * empty URL, two rows are shown. A null response shows no documents. The loader is hidden only
     * while the fragment is available.
     */
    private void sendDocRequest(String counterId){
        ((CommonActivity)mContext).showProgressLoader();
        UTFundsDetailsDocumentsRequest documentsRequest = new UTFundsDetailsDocumentsRequest();
        documentsRequest.setCounterID(counterId);
        documentsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        documentsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        new UTDocImpl().sendDocRequest(documentsRequest, new ResponseCallBack<UTFundsDetailsDocumentsResponse>(mContext) {
            @Override
            protected void onResponse(UTFundsDetailsDocumentsResponse utFundsDetailsDocumentsResponse) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {

                    if (utFundsDetailsDocumentsResponse != null) {

                        List<Document> arrayForFundsList = utFundsDetailsDocumentsResponse.getDocuments();
                        List<Document> documentList = new ArrayList<>();
                        for(int i = 0; i < arrayForFundsList.size(); i++){
                            if(!arrayForFundsList.get(i).getUrl().isEmpty()){
                                documentList.add(arrayForFundsList.get(i));
                            }
                        }

                        setUpDocumentData(documentList);
                    }
                    ((CommonActivity)mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int code, String msg, Call call, Response resp) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity)mContext).hideProgressLoader();

                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String msg) {
                if (mUTTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity)mContext).hideProgressLoader();
                }
                return false;
            }
        });
    }

    /**
     * childViews follow the order given to setLayoutTextViews: 0 is the icon, 1 the title and 2
     * the row container. The icon text is set to "1" and drawn with the icon typeface. Tapping a
     * row opens that row's document through the view.
     */
    private void setUpDocumentData(List<Document> arrayForFundsList) {
        MSFCommonAdapter<Document> docAdapter = new MSFCommonAdapter<Document>(mContext,arrayForFundsList);
        docAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_trade_documents_ut,new int[]{com.brivibex.phillip.R.id.pdfIcon, com.brivibex.phillip.R.id.docTitle,com.brivibex.phillip.R.id.documentsRootlayout});
        docAdapter.setPopulationListener(new IMSFPopulationListener<Document>() {
            @Override
            public void onRowCreate(View convertView, int position, final Document data, View[] childViews) {

            }
            @Override
            public void populateFrom(View convertView, int position, final Document document, View[] childViews) {
                TextView tvTitle = (TextView) childViews[1];
                tvTitle.setText(document.getTitle());
                TextView tvPdfIcon = (TextView) childViews[0];
                tvPdfIcon.setText("1");
                ((CommonActivity)mContext).setTypefaceForIcon((TextView) childViews[0]);

                LinearLayout llContainer = (LinearLayout) childViews[2];
                llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUTTradeViewPresenter.openPDF(document);
                    }
                });
            }
        });
        mUTTradeViewPresenter.setupGridAdapter(docAdapter);
    }

    /**
     * Buy filters dividend options from the main buy info and switch from the switch-in buy info;
     * both use the value of the fund source at the given position. RSP recomputes the regular
     * minimum instead, and sell changes nothing. The dividend spinner is rebuilt whenever the
     * description list is set, so an RSP or sell pick reuses any earlier list.
     */
    @Override
    public void sendFundSourceItemPosition(int fundSourceItemPosition) {
        if(dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_UT) {
            dividendOptionDataDesc = findDividendOptByFundSource(utTradeInfoResponse.getBuyInfo().getFundSources().get(fundSourceItemPosition).getValue(), utTradeInfoResponse.getBuyInfo().getDividendOption(), true);
            dividendOptionDataPlan = findDividendOptByFundSource(utTradeInfoResponse.getBuyInfo().getFundSources().get(fundSourceItemPosition).getValue(), utTradeInfoResponse.getBuyInfo().getDividendOption(), false);
        }else if(dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SWITCH_UT) {
            dividendOptionDataDesc = findDividendOptByFundSource(utTradeInfoResponseSwitchIN.getBuyInfo().getFundSources().get(fundSourceItemPosition).getValue(), utTradeInfoResponseSwitchIN.getBuyInfo().getDividendOption(), true);
            dividendOptionDataPlan = findDividendOptByFundSource(utTradeInfoResponseSwitchIN.getBuyInfo().getFundSources().get(fundSourceItemPosition).getValue(), utTradeInfoResponseSwitchIN.getBuyInfo().getDividendOption(), false);
        }else if(dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_RSP_UT){
            sendRSPFundSourceItemPosition(fundSourceItemPosition);
        }
        if (dividendOptionDataDesc != null) {
            SpinnerAdapter spinnerAdapterDivOptDesc = createSpinnerAdapter(dividendOptionDataDesc, false);
            if (spinnerAdapterDivOptDesc != null)
                mUTTradeViewPresenter.updateDividentOptionAdapter(spinnerAdapterDivOptDesc);
        }
    }

    /**
     * Reads the fund source and frequency from the view rather than from itemPosition. The minimum
     * starts as the monthly cash value; frequency 0 uses the monthly fields and 1 the quarterly
     * ones. Value 2 reads the MinCash fields, 4 or 128 the MinCPFOAIA fields, 8 or 512 the
     * MinCPFSAIA fields, and 16 or 2048 the MinSRSIA fields. Any other value, for example 32 at
     * Quarterly, keeps the monthly cash default.
     */
    @Override
    public void sendRSPFundSourceItemPosition(int itemPosition) {
            String fundSrcCode = utTradeInfoResponse.getRspFundInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue();
            int frequencyPos = mUTTradeViewPresenter.getFrequencyPosition();
            String MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvMth().toString();    //default monthly and cash

        if(frequencyPos==0) {       //monthly
            if("2".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvMth().toString();
            else if("4".equals(fundSrcCode)||"128".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFOAIAInvMth().toString();
            else if("8".equals(fundSrcCode)||"512".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFSAIAInvMth().toString();
            else if("16".equals(fundSrcCode)||"2048".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinSRSIAInvMth().toString();
        }else if(1==frequencyPos) {  //quarterly
            if("2".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvQtr().toString();
            else if("4".equals(fundSrcCode)||"128".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFOAIAInvQtr().toString();
            else if("8".equals(fundSrcCode)||"512".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFSAIAInvQtr().toString();
            else if("16".equals(fundSrcCode)||"2048".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinSRSIAInvQtr().toString();
        }
            // The chosen minimum is formatted with thousand separators and shown after the fund
            // currency stored when RSP was selected; empty text shows as 0.
            if(MinCashInvMth!=null) {
                String minCashInvMthDisplay = ( MinCashInvMth!=null && !MinCashInvMth.isEmpty() ) ? MinCashInvMth : "0" ;
                minCashInvMthDisplay = PoemsUtils.thousandSeparatorWithTrailingZero(minCashInvMthDisplay);
                mUTTradeViewPresenter.setRspInvestmentAmount(fundCurrency + " " +   minCashInvMthDisplay);
            }
    }

    /**
     * Makes the same selection as sendRSPFundSourceItemPosition, but the frequency comes from the
     * argument and the fund source from the view. For example, position 1 with fund source value 4
     * shows the MinCPFOAIAInvQtr value.
     */
    @Override
    public void sendFrequencyItemPosition(int frequencyItemPosition) {

            String fundSrcCode = utTradeInfoResponse.getRspFundInfo().getFundSources().get(mUTTradeViewPresenter.getFundSourcePosition()).getValue();
            String MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvMth().toString();    //default monthly and cash

        if(frequencyItemPosition==0) {       //monthly
            if("2".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvMth().toString();
            else if("4".equals(fundSrcCode)||"128".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFOAIAInvMth().toString();
            else if("8".equals(fundSrcCode)||"512".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFSAIAInvMth().toString();
            else if("16".equals(fundSrcCode)||"2048".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinSRSIAInvMth().toString();
        }else if(1==frequencyItemPosition) {  //quarterly
            if("2".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCashInvQtr().toString();
            else if("4".equals(fundSrcCode)||"128".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFOAIAInvQtr().toString();
            else if("8".equals(fundSrcCode)||"512".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinCPFSAIAInvQtr().toString();
            else if("16".equals(fundSrcCode)||"2048".equals(fundSrcCode))
                MinCashInvMth =utTradeInfoResponse.getRspFundInfo().getFundSavingPlan().getMinSRSIAInvQtr().toString();
        }
            if(MinCashInvMth!=null) {
                String minCashInvMthDisplay = ( MinCashInvMth!=null && !MinCashInvMth.isEmpty() ) ? MinCashInvMth : "0" ;
                minCashInvMthDisplay = PoemsUtils.thousandSeparatorWithTrailingZero(minCashInvMthDisplay);
                mUTTradeViewPresenter.setRspInvestmentAmount(fundCurrency + " " +   minCashInvMthDisplay);
            }

    }

    /**
     * handles error or warning dialog
     * @param codes The Error Code List
     * @param messages The Message for error reason
     * @param code code from the response
     * @param errMsg errMsg from the response
     */
    private void handleErrorWarningData(List<String> codes, List<String> messages, String code, String errMsg) {

        // When codes exist, only the first code is shown. Messages are shown, joined one per line,
        // only when there are no codes.
        if (codes != null && codes.size() > 0) {
            MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), codes.get(0),"Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    new Bundle();
                }
            });
        } else if (messages != null && messages.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for(int i=0; i< messages.size(); i++){
                builder.append(messages.get(i));
                builder.append("\n");
            }
            MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), builder.toString(),"Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... params) {

                }
            });
        } else {

            // With neither list, the response code is parsed as an integer and passed to the
            // view's onResponse with no call or response objects.
            mUTTradeViewPresenter.onResponse(Integer.parseInt(code), errMsg, null, null);
        }
    }
}
