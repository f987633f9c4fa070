/*
 * Turns a counter id and product type held in a TradeInputData into a trade screen, by fetching
 * that product's trade info from the server and passing it on. request() picks one send method by
 * product type. Each send method shows the progress loader and posts a request whose callback
 * hands the response to a matching handler. The handler stores the response on bundleToTrade,
 * serializes it to JSON in a Bundle, and opens either TradeTabletActivity on tablets or a
 * product-specific fragment through the presenter. NFX adds a ledger-balance check between the two
 * steps, and sendGetCounterId can first resolve a counter id from an exchange and code.
 */
package common.features.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoRequest;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoResponse;
import com.brivibex.poems.fttradeinfo.FTTradeInfoRequest;
import com.brivibex.poems.fttradeinfo.FTTradeInfoResponse;
import com.brivibex.poems.fxinvestledgerbalance.FXInvestLedgerBalanceRequest;
import com.brivibex.poems.fxinvestledgerbalance.FXInvestLedgerBalanceResponse;
import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoRequest;
import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoResponse;
import com.brivibex.poems.fxinvesttradeinfo.Headers;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoRequest;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoRequest;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse;
import com.brivibex.poems.topcounters.TopCountersRequest;
import com.brivibex.poems.uttradeinfo.UTTradeInfoRequest;
import com.brivibex.poems.uttradeinfo.UTTradeInfoResponse;

import common.features.base.IBasePresenter;
import common.features.commonviews.CommonActivity;
import common.features.fxinvest.rates.conversion.FXInvestConversionFragment;
import common.features.trade.fx.TradeFXFragment;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.trade.uttrade.TradeUTFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.fxinvest.currencyconversion.FXInvestConversionRequestsImpl;
import requests.fxinvest.rates.FXInvestWatchlistImpl;
import requests.topmovers.TopMoversCounterResponse;
import requests.topmovers.TopMoversReqImpl;
import requests.trade.TradeRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

public class TradeInputValidaterRequest {

    /**
     * Presenter used for two things: isFragmentAvailable() decides whether failure callbacks hide
     * the loader, and moveToScreen() opens the phone fragment.
     */
    IBasePresenter mTradeValidater = null;
    /**
     * Every method casts this to CommonActivity for the loader and for starting activities, so it
     * must be a CommonActivity or a ClassCastException follows.
     */
    Context mContext = null;
    /**
     * Input and output of the flow: request() reads the product type and counter id from it,
     * handlers attach the server response, and it is then serialized as the "TRADE_INPUT" JSON.
     * Handlers create a fresh one if it is null.
     */
    TradeInputData bundleToTrade = null;

    /**
     * These three are set only in the UT/UTRSP branch of request() and read only in
     * handleSuccessfulResponseOfUT, so they carry the caller's flags across the network call.
     */
    private boolean fromHoldings = false;
    private boolean fromRSP = false;
    private String fundSource;

    /**
     * Only stores references; no request is sent until request(), requestWithSGXFeedcode() or a
     * public send method is called.
     */
    public TradeInputValidaterRequest(IBasePresenter mTradeValidater, Context mContext, TradeInputData bundle) {
        this.mTradeValidater = mTradeValidater;
        this.mContext = mContext;
        this.bundleToTrade = bundle;
    }

    /**
     * Looks up the counter id for this code on exchange "SGX", stores it in bundleToTrade and then
     * runs request(), so the bundle must already carry a product type.
     */
    public void requestWithSGXFeedcode(String feedCode){
        sendGetCounterId("SGX", feedCode);
    }

    /**
     * Kept as a field rather than a local because sendFXTradeInfoRequest reads it later to choose
     * between the FX and FXMN endpoints.
     */
    String productType;

    /**
     * Routes to one trade-info request by product type. Each send method runs asynchronously, so
     * this returns before any screen opens.
     */
    public void request(){

        productType = bundleToTrade.getReceivedProductType();
        String counterId = bundleToTrade.getReceivedCounterId();

        // Both values must be non-null and non-empty. For example, a null product type or an empty
        // counter id skips every request and shows the alert dialog instead.
        if(productType != null && counterId!= null
                && !productType.isEmpty() && !counterId.isEmpty()) {

            // Matching ignores case, so "st" and "St" both reach the stocks request. CFD and
            // CFDDMA share a request, as do FXMN and FX.
            if(productType.equalsIgnoreCase("ST")) {
                sendSTTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("CFD")) {
                sendCFDTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("CFDDMA")) {
                sendCFDTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("FXMN")) {
                sendFXTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("FX")) {
                sendFXTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("FT")) {
                sendFTTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("UT") || productType.equalsIgnoreCase("UTRSP")) {
                // The holdings and RSP flags and the fund source are captured now, before the
                // request, because the UT handler runs later from the callback. fundSource keeps
                // its previous value, possibly null, when the bundle has none.
                fromHoldings = bundleToTrade.isFromHoldings();
                fromRSP = bundleToTrade.isFromRSP();
                if(bundleToTrade.getFundSource()!=null)
                    fundSource = bundleToTrade.getFundSource();
                sendUTTradeInfoRequest(counterId);
            }
            else if (productType.equalsIgnoreCase("NFX")) {
                // A product type matching none of these branches sends nothing and shows neither a
                // loader nor a dialog.
                sendNFXTradeInfoRequest(counterId);
            }
        } else {
            // Show dialog
            MSFDialog.alertDialogOnly(mContext,
                    mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                    mContext.getResources().getString(
                            com.brivibex.core.R.string.TRADE_COUNTERID_PRODUCTTYPE_NULL));
        }
    }

    /**
     * First of two NFX steps: it fetches trade info, then validateLedgerBalance checks funds for
     * the bundle's NFX currency before any screen opens.
     */
    private void sendNFXTradeInfoRequest(String counterId) {
        ((CommonActivity) mContext).showProgressLoader();

        FXInvestTradeInfoRequest request = new FXInvestTradeInfoRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(counterId);

        com.brivibex.poems.fxinvesttradeinfo.Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));

        request.setHeaders(headers);

        FXInvestConversionRequestsImpl requests = new FXInvestConversionRequestsImpl();
        ResponseCallBack<FXInvestTradeInfoResponse> responseCallBack = new ResponseCallBack<FXInvestTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestTradeInfoResponse response) {

                // A null response does nothing here. On a non-null one, no screen is opened yet;
                // the response is carried into the ledger-balance request.
                if (response != null) {
                    if (bundleToTrade == null) {
                        bundleToTrade = new TradeInputData();
                    }

                    // The currency comes from the input bundle, not from the trade-info response.
                    String currency = bundleToTrade.getCurrencyNFX();
                    validateLedgerBalance(currency, response);

                }
            }

            // Hides the loader only while the presenter reports its fragment as available, and
            // returns false to ResponseCallBack. Every failure callback in this class follows the
            // same pattern.
            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };

        requests.sendTradeInfoRequest(request, responseCallBack);

    }

    /**
     * Reached only from validateLedgerBalance once the ledger response reports available funds.
     */
    private void handleSuccessfulResponseOfNFX(FXInvestTradeInfoResponse response) {
        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }

        bundleToTrade.setNFXTradeInfoResponse(response);

        // The whole TradeInputData, including the response just set, travels as one JSON string
        // under "TRADE_INPUT". The raw counter header string goes under "counterObj".
        String inputJson = TradeInputData.convertToGsonString(bundleToTrade);
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_INPUT", inputJson);
        bundle.putString("counterObj", bundleToTrade.getCounterHeader());


        // Tablets get the bundle wrapped in a new TradeTabletActivity. Phones get
        // FXInvestConversionFragment, opened through the presenter.
        if (PoemsMobileUtils.isTablet(mContext)) {
            moveToTradeActivity(bundle);
        } else {
            FXInvestConversionFragment nextFragment = new FXInvestConversionFragment();
            nextFragment.setArguments(bundle);
            mTradeValidater.moveToScreen(bundle, nextFragment, true, false);
        }
    }

    /**
     * Public entry for the stocks request, also used by request() for "ST". It sends OS version,
     * language and counter id as query values.
     */
    public void sendSTTradeInfoRequest(String counterId) {

        ((CommonActivity) mContext).showProgressLoader();

        StocksTradeInfoRequest stocksTradeInfoReq = new StocksTradeInfoRequest();
        stocksTradeInfoReq.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stocksTradeInfoReq.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        stocksTradeInfoReq.setCounterID(counterId);

        TradeRequestsImpl requests = new TradeRequestsImpl();
        ResponseCallBack<StocksTradeInfoResponse> responseCallBack = new ResponseCallBack<StocksTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(StocksTradeInfoResponse response) {
                handleSuccessResponseOfST(response);
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };
        requests.sendGetStocksTradeInfoRequest(stocksTradeInfoReq, responseCallBack);
    }

    /**
     * Same flow as the other handlers: attach the response, serialize, then open TradeFragment on
     * phones or the tablet activity.
     */
    private void handleSuccessResponseOfST(StocksTradeInfoResponse response){
        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }
        bundleToTrade.setSTTradeInfoResponse(response);
        String inputJson = TradeInputData.convertToGsonString(bundleToTrade);
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_INPUT", inputJson);
        bundle.putString("counterObj", bundleToTrade.getCounterHeader());

        if (PoemsMobileUtils.isTablet(mContext)) {
            moveToTradeActivity(bundle);
        } else {
            TradeFragment nextFragment = new TradeFragment();
            nextFragment.setArguments(bundle);
            mTradeValidater.moveToScreen(bundle, nextFragment, true, false);
        }
    }

    private void sendCFDTradeInfoRequest(String counterId) {
        ((CommonActivity) mContext).showProgressLoader();

        CFDTradeInfoRequest request = new CFDTradeInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        request.setCounterID(counterId);

        TradeRequestsImpl requests = new TradeRequestsImpl();
        ResponseCallBack<CFDTradeInfoResponse> responseCallBack = new ResponseCallBack<CFDTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(CFDTradeInfoResponse response) {
                handleSuccessResponseOfCFD(response);
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };
        requests.sendCFDTradeInfoRequest(request, responseCallBack);
    }

    /**
     * Shares TradeFragment with the stocks flow. It differs only in clearing the editable limit
     * price for some counters before serializing.
     */
    private void handleSuccessResponseOfCFD(CFDTradeInfoResponse response) {
        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }else{

            Gson gson = new Gson();
            // The counter header is JSON for a CounterList. When PoemsMobileUtils.isJPDelayed is
            // true for its market and delay indicator, the editable limit price is set to null.
            // This check runs only when bundleToTrade already existed, because a newly created one
            // skips the else branch.
            if(bundleToTrade.getCounterHeader() != null ) {
                CounterList counterListRes = gson.fromJson(bundleToTrade.getCounterHeader(), CounterList.class);

                if(PoemsMobileUtils.isJPDelayed(counterListRes.getMarket(), counterListRes.getDelayIndicator())){
                    bundleToTrade.setEditableLimitPrice(null);
                }
            }

        }


        bundleToTrade.setCFDTradeInfoResponse(response);
        String inputJson = TradeInputData.convertToGsonString(bundleToTrade);
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_INPUT", inputJson);
        bundle.putString("counterObj", bundleToTrade.getCounterHeader());

        if (PoemsMobileUtils.isTablet(mContext)) {
            moveToTradeActivity(bundle);
        } else {
            TradeFragment nextFragment = new TradeFragment();
            nextFragment.setArguments(bundle);
            mTradeValidater.moveToScreen(bundle, nextFragment, true, false);
        }
    }

    private void sendUTTradeInfoRequest(String counterId) {
        ((CommonActivity) mContext).showProgressLoader();

        // UT requests send OS version and language as query values, unlike FX, FT and NFX, which
        // put the OS version in a Headers object.
        UTTradeInfoRequest request = new UTTradeInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(counterId);

        TradeRequestsImpl requests = new TradeRequestsImpl();
        ResponseCallBack<UTTradeInfoResponse> responseCallBack = new ResponseCallBack<UTTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(UTTradeInfoResponse response) {
                handleSuccessfulResponseOfUT(response);
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };
        requests.sendUTTradeInfoRequest(request, responseCallBack);
    }

    /**
     * Opens TradeUTFragment, adding extra keys to the Bundle beside "TRADE_INPUT" and
     * "counterObj".
     */
    private void handleSuccessfulResponseOfUT(UTTradeInfoResponse response){
        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }
        bundleToTrade.setUtTradeInfoResponse(response);
        String inputJson = TradeInputData.convertToGsonString(bundleToTrade);
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_INPUT", inputJson);
        bundle.putString("counterObj", bundleToTrade.getCounterHeader());

        // "FROM_HOLDINGS" and "FUND_SOURCE" are added only when fromHoldings is true, so a false
        // flag leaves both keys absent rather than false or null.
        if(fromHoldings){
            bundle.putBoolean("FROM_HOLDINGS", fromHoldings);
            bundle.putString("FUND_SOURCE", fundSource);
        }

        // Like the holdings keys, "FROM_RSP" is present only when true.
        if(fromRSP){
            bundle.putBoolean("FROM_RSP", fromRSP);
        }

        if (PoemsMobileUtils.isTablet(mContext)) {
            moveToTradeActivity(bundle);
        } else {
            TradeUTFragment nextFragment = new TradeUTFragment();
            nextFragment.setArguments(bundle);
            mTradeValidater.moveToScreen(bundle, nextFragment, true, false);
        }
    }

    /**
     * Serves both "FX" and "FXMN". The request object and callback are the same either way; only
     * the endpoint differs.
     */
    private void sendFXTradeInfoRequest(String counterId) {
        ((CommonActivity) mContext).showProgressLoader();

        FXTradeInfoRequest request = new FXTradeInfoRequest();
        request.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        request.setCounterID(counterId);

        com.brivibex.poems.fxtradeinfo.Headers headers = new com.brivibex.poems.fxtradeinfo.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));

        request.setHeaders(headers);

        TradeRequestsImpl requests = new TradeRequestsImpl();
        ResponseCallBack<FXTradeInfoResponse> responseCallBack = new ResponseCallBack<FXTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(FXTradeInfoResponse response) {
                handleSuccessfulResponseOfFX(response);
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };

        // Only "FX", in any letter case, goes to the FX endpoint. Every other product type routed
        // here, including "FXMN", uses the FXMN endpoint.
        if ("FX".equalsIgnoreCase(productType)) {
            requests.sendFXTradeInfoRequest(request, responseCallBack);
        } else {
            requests.sendFXMNTradeInfoRequest(request, responseCallBack);
        }
    }


    /**
     * Unlike the stocks, CFD, UT and NFX handlers, this one puts no "counterObj" into the Bundle,
     * only "TRADE_INPUT".
     */
    private void handleSuccessfulResponseOfFX(FXTradeInfoResponse response){
        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }
        bundleToTrade.setFxTradeInfoResponse(response);
        String inputJson = TradeInputData.convertToGsonString(bundleToTrade);
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_INPUT", inputJson);

        if (PoemsMobileUtils.isTablet(mContext)) {
            moveToTradeActivity(bundle);
        } else {
            TradeFXFragment nextFragment = new TradeFXFragment();
            nextFragment.setArguments(bundle);
            mTradeValidater.moveToScreen(bundle, nextFragment, true, false);
        }
    }

    private void sendFTTradeInfoRequest(String counterId) {
        ((CommonActivity) mContext).showProgressLoader();

        FTTradeInfoRequest request = new FTTradeInfoRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(counterId);

        com.brivibex.poems.fttradeinfo.Headers headers = new com.brivibex.poems.fttradeinfo.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));

        request.setHeaders(headers);

        TradeRequestsImpl requests = new TradeRequestsImpl();
        ResponseCallBack<FTTradeInfoResponse> responseCallBack = new ResponseCallBack<FTTradeInfoResponse>(mContext) {
            @Override
            protected void onResponse(FTTradeInfoResponse response) {
                handleSuccessfulResponseOfFT(response);
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };
        requests.sendFTTradeInfoRequest(request, responseCallBack);
    }

    /**
     * FT responses are stored with setFTTradeInfoResponse but open the same TradeFXFragment as FX
     * on phones, and omit "counterObj" too.
     */
    private void handleSuccessfulResponseOfFT(FTTradeInfoResponse response) {
        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }
        bundleToTrade.setFTTradeInfoResponse(response);
        String inputJson = TradeInputData.convertToGsonString(bundleToTrade);
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_INPUT", inputJson);

        if (PoemsMobileUtils.isTablet(mContext)) {
            moveToTradeActivity(bundle);
        } else {
            TradeFXFragment nextFragment = new TradeFXFragment();
            nextFragment.setArguments(bundle);
            mTradeValidater.moveToScreen(bundle, nextFragment, true, false);
        }
    }


    /**
     * Second NFX step: it asks for the ledger balance in the given currency and holds the earlier
     * trade-info response in the callback's closure. That response is used only if funds are
     * available.
     */
    private void validateLedgerBalance(String currency, FXInvestTradeInfoResponse fxInvestTradeInfoResponse) {
        ((CommonActivity) mContext).showProgressLoader();
        FXInvestLedgerBalanceRequest request = new FXInvestLedgerBalanceRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCurrency(currency);

        com.brivibex.poems.fxinvestledgerbalance.Headers headers = new com.brivibex.poems.fxinvestledgerbalance.Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setHeaders(headers);

        FXInvestWatchlistImpl requests = new FXInvestWatchlistImpl();

        ResponseCallBack<FXInvestLedgerBalanceResponse> responseCallBack = new ResponseCallBack<FXInvestLedgerBalanceResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestLedgerBalanceResponse response) {
                // The whole success path, including hiding the loader and opening the screen or
                // dialog, runs only while the presenter reports its fragment as available.
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();

                    if (response != null) {
                        // When funds are lacking, the server's own validation message is shown in
                        // the dialog with an "Ok" button.
                        if (response.getHasAvailableFund()) {

                            // funds available: open the trade screen
                            handleSuccessfulResponseOfNFX(fxInvestTradeInfoResponse);

                        } else {
                            // show validation error dialog
                            MSFDialog.alertDialogOnly(mContext,
                                    mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                                    response.getValidationMessage(),
                                    "Ok"
                            );
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };
        requests.sendLedgerBalanceRequest(request, responseCallBack);
    }

    /**
     * Hides the loader itself, since no fragment transition follows on tablets. It then starts
     * TradeTabletActivity for a result, with the request code Constants.TRADE_TAB_RESULT_CODE and
     * the whole Bundle nested under "TRADE_BUNDLE".
     */
    private void moveToTradeActivity(Bundle bundle) {
        ((CommonActivity) mContext).hideProgressLoader();
        Intent intent = new Intent(mContext,TradeTabletActivity.class);
        intent.putExtra("TRADE_BUNDLE", bundle);
        ((CommonActivity) mContext).startActivityForResult(intent, Constants.TRADE_TAB_RESULT_CODE);
    }


    /**
     * Resolves a counter id from an exchange and nominal code through the top-movers request, then
     * continues in handleSuccessfulResponseOfGetCounterId, which calls request(). exchange and
     * nominalCode travel as call arguments, not as fields of TopCountersRequest.
     */
    public void sendGetCounterId(String exchange, String nominalCode){

        ((CommonActivity) mContext).showProgressLoader();
        TopCountersRequest request = new TopCountersRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        TopMoversReqImpl request1 = new TopMoversReqImpl();
        ResponseCallBack<TopMoversCounterResponse> responseCallBack = new ResponseCallBack<TopMoversCounterResponse>(mContext) {
            @Override
            protected void onResponse(TopMoversCounterResponse response) {
                handleSuccessfulResponseOfGetCounterId(response);
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call request, Response response) {
                // These failure callbacks call hideProgress() rather than hideProgressLoader(),
                // which every other callback in this class uses.
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgress();
                }
                return false;
            }
        };
        request1.sendStocksGetCounterIdRequest(request,responseCallBack, exchange, nominalCode);
    }

    /**
     * Stores the resolved counter id in bundleToTrade and restarts request(), which then
     * dispatches by the product type already in the bundle.
     */
    private void handleSuccessfulResponseOfGetCounterId(TopMoversCounterResponse response) {

        if (bundleToTrade == null) {
            bundleToTrade = new TradeInputData();
        }

        // Starts empty, so a null response stores "" and request() shows the null-or-empty dialog
        // instead of sending anything.
        String counterId = "";
        if (response != null) {
            // String.replace removes every "I:" in the id, not just the one after the prefix. For
            // example, "ST/WI/WIDX/I:.DJII" becomes "ST/WI/WIDX/.DJII". Ids without this exact
            // prefix are kept as received.
            if(response.getCounterID() != null && response.getCounterID().startsWith("ST/WI/WIDX/I:")) {
                // if with I: character eg. ST/WI/WIDX/I:.DJII - remove I: char.
                response.setCounterID(response.getCounterID().replace("I:", ""));
             }
            counterId = response.getCounterID();
        }

        bundleToTrade.setReceivedCounterId(counterId);

        // Runs the normal dispatch with the new counter id. A null product type in the bundle
        // leads to the alert dialog.
        request();
    }

}
