/*
 * Sends portfolio requests through the interface proxy that DataManager builds for
 * IPortfolioRequest, covering balances, account details, holdings, positions, previews,
 * disclaimers, realized profit/loss and a live-ledger URL. Every method takes the same path: it
 * gets the shared DataManager instance, asks it for the IPortfolioRequest proxy, and calls one
 * interface method. The arguments are query values read from the request object plus any extra
 * arguments. It then enqueues the result with the caller's callback. The class holds no state, so
 * the methods can be called in any order, and results arrive only through the callbacks.
 */
package requests.portfolio;

import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioaccountdetails.CFDPortfolioAccountDetailsResponse;
import com.brivibex.poems.cfdportfolioaccountdetailscurrency.CFDPortfolioAccountDetailsCurrencyResponse;
import com.brivibex.poems.cfdportfolioaccountdetailsdate.CFDPortfolioAccountDetailsDateResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.cfdportfoliopositionpreview.CFDPortfolioPositionPreviewResponse;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerRequest;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;
import com.brivibex.poems.portfoliobase.PortfolioBaseRequestRequest;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailRequest;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingRequest;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.stportfolioscrapbook.STPortfolioScrapbookRequest;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import network.DataManager;
import network.ResponseCallBack;

import requests.disclaimer.DisclaimerResponse;

import retrofit2.Callback;

/**
 * The proxy is looked up again on every call rather than cached here, so each method relies on
 * DataManager being able to supply it at the moment of the call.
 */
public class PortfolioImpl {

    /**
     * Only the OS version and language query values are taken from the request object; nothing
     * else in it is sent.
     */
    public void sendEquityBalanceRequest(PortfolioBaseRequestRequest request, Callback<PortfolioUniqueBalanceResponse> back) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getEquityBalanceRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);

    }

    /**
     * selectedPortfolioId goes after the two query values, while methods such as
     * sendFUTFXAccountDetail put their identifier first. Arguments are positional, so keep each
     * call's order matched to its interface method.
     */
    public void sendEquityAccountDetailsRequest(PortfolioBaseRequestRequest request, Callback<EquityPortfolioAccountDetailResponse> back, String selectedPortfolioId) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getEquityAccountDetailsRequest(request.getOsVersion_Query(), request.getLanguage_Query(), selectedPortfolioId)
                .enqueue(back);
    }

    /**
     * The account identifier is passed first, ahead of the OS version and language.
     */
    public void sendFUTFXAccountDetail(PortfolioBaseRequestRequest request, Callback<FTPortfolioAccountDetailResponse> callback, String account) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getFUTFXAccountDetail(account,request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * No account or portfolio identifier is sent, only the two query values.
     */
    public void sendFUTFXPositionData(PortfolioBaseRequestRequest request, Callback<FuturesHoldingResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getFUTFXPositionData(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }

    public void sendCFDAccountDetailsRequest(PortfolioBaseRequestRequest request, Callback<CFDPortfolioAccountDetailResponse> back) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDAccountDetailsRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);

    }

    /**
     * fut_stockCode leads and securitycode trails the query values. Both strings are forwarded
     * unchanged, with no null or empty check here.
     */
    public void sendCFDDetailPreviewRequest(PortfolioBaseRequestRequest in, Callback<CFDPortfolioPositionPreviewResponse> back, String fut_stockCode, String securitycode) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDDetailPreviewRequest(fut_stockCode ,       in.getOsVersion_Query(), in.getLanguage_Query(), securitycode)
                .enqueue(back);
    }

    /**
     * position and pageSize are forwarded as given, with no range check, so zero or negative
     * values reach the interface unchanged. The response type is PortfolioPreviewResponse, not the
     * CFD preview type.
     */
    public void sendFUTDetailPreviewRequest(PortfolioBaseRequestRequest in, Callback<PortfolioPreviewResponse> back, String account, String conId, int position, int pageSize) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getHoldingFuturesPreviewRequest(account, in.getOsVersion_Query(), in.getLanguage_Query(), conId, position, pageSize)
                .enqueue(back);
    }

    public void sendUTAccountDetailsRequest(PortfolioBaseRequestRequest request, Callback<UTPortfolioAccountDetailResponse> back) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getUTAccountDetailsRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);

    }

    /**
     * selectedPortfolio is placed before the query values here, unlike
     * sendCFDPortfolioPositionsRequest, which puts it last.
     */
    public void sendEquityPortfolioHoldingsRequest(PortfolioBaseRequestRequest request, Callback<STPortfolioHoldingsNewResponse> back, String selectedPortfolio) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getEquityPortfolioHoldingsRequest(selectedPortfolio, request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);

    }

    /**
     * This method uses the same argument order as sendEquityPortfolioHoldingsRequest, but the
     * interface method and the STFRPortfolioHoldingsResponse result are different.
     */
    public void sendEquityFRPortfolioHoldingsRequest(PortfolioBaseRequestRequest request, Callback<STFRPortfolioHoldingsResponse> back, String selectedPortfolio) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getEquityFRPortfolioHoldingsRequest(selectedPortfolio, request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);
    }

    /**
     * selectedPortfolio is passed last, after the OS version and language.
     */
    public void sendCFDPortfolioPositionsRequest(PortfolioBaseRequestRequest request, Callback<CFDPortfolioPositionResponse> back, String selectedPortfolio) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDPortfolioPositionsRequest(request.getOsVersion_Query(), request.getLanguage_Query(), selectedPortfolio)
                .enqueue(back);

    }

    /**
     * Callers cannot set the first three arguments or the final integer: the first three are
     * always empty strings and the last is always 1. The result is delivered through a
     * StocksMarketDepthResponse callback.
     */
    public void sendCFDPortfolioPositionsWithDateRequest(PortfolioBaseRequestRequest request, Callback<StocksMarketDepthResponse> back) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDPortfolioPositionsWithDateRequest("", "", "", request.getOsVersion_Query(), request.getLanguage_Query(), 1)
                .enqueue(back);
    }


    public void sendUTPortfolioHoldingsRequest(PortfolioBaseRequestRequest request, Callback<UTPortfolioHoldingsResponse> back) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getUTPortfolioHoldingsRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);
    }

    /**
     * This method takes the project's ResponseCallBack instead of a retrofit Callback and passes
     * it straight to enqueue. selectedPortfolio and disclaimerType follow the query values.
     */
    public void sendPortfolioDisclaimerRequest(PortfolioBaseRequestRequest request, ResponseCallBack<DisclaimerResponse> back, String selectedPortfolio, String disclaimerType) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getPortfolioDisclaimerRequest(request.getOsVersion_Query(), request.getLanguage_Query(), selectedPortfolio, disclaimerType)
                .enqueue(back);

    }

    /**
     * accountId is sent first, followed by the OS version and language.
     */
    public void sendPortfolioHoldingDisclaimerRequest(PortfolioBaseRequestRequest request, ResponseCallBack<DisclaimerResponse> back, String accountId, String type) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getPortfolioDisclaimerFTHoldingRequest(accountId, request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);
    }

    /**
     * The query values come from an STPortfolioScrapbookRequest rather than the shared base
     * request. The body arrives as a RealizePLResponse.
     */
    public void sendRealizedPLRequest(STPortfolioScrapbookRequest request, Callback<RealizePLResponse> back, String selectedPortfolio) {

        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getRealizedPLRequest(request.getOsVersion_Query(), request.getLanguage_Query(), selectedPortfolio)
                .enqueue(back);

    }

    /**
     * The SBP holding request carries its own request type, but only its OS version and language
     * are read.
     */
    public void sendSBPHoldingRequest(SBPPortfolioHoldingRequest request, Callback<SBPPortfolioHoldingResponse> back) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getSBPHoldingRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);
    }

    /**
     * This method calls the interface's getEquityBalanceSBPRequest, yet the body is typed as
     * SBPAccountDetailResponse.
     */
    public void sendSBPAccountDetailRequest(SBPAccountDetailRequest request, Callback<SBPAccountDetailResponse> back) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getEquityBalanceSBPRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);
    }

    /**
     * Despite the get prefix, this method sends a request like the others and returns nothing. It
     * forwards only the two query values.
     */
    public void getCFDAccountDetailsDateRequest(PortfolioBaseRequestRequest request, Callback<CFDPortfolioAccountDetailsDateResponse> back) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDAccountDetailsDateRequest(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(back);
    }

    /**
     * The date string is appended after the query values exactly as received.
     */
    public void getCFDAccountDetailsCurrencyRequest(PortfolioBaseRequestRequest request, Callback<CFDPortfolioAccountDetailsCurrencyResponse> back,String date) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDAccountDetailsCurrencyRequest(request.getOsVersion_Query(), request.getLanguage_Query(),date)
                .enqueue(back);
    }

    /**
     * currency precedes date here. It differs from the older CFD details method by calling
     * getCFDAccountDetailRequest (singular) and returning CFDPortfolioAccountDetailsResponse.
     */
    public void getCFDAccountDetailsRequest(PortfolioBaseRequestRequest request, Callback<CFDPortfolioAccountDetailsResponse> back,String currency,String date) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getCFDAccountDetailRequest(request.getOsVersion_Query(), request.getLanguage_Query(),currency,date)
                .enqueue(back);
    }

    /**
     * This is the only method that sends theme and product query values, and it takes the account
     * type from the request headers instead of sending a language value.
     */
    public void sendLiveCashBalanceURLRequest(FXLiveConversionLiveLedgerRequest request, Callback<FXLiveConversionLiveLedgerResponse> back) {
        DataManager.getInstance().getProxyImplementation(IPortfolioRequest.class)
                .getLiveLedgerURL(request.getOsVersion_Query(), request.getTheme_Query(), request.getProduct_Query(), request.getHeaders().getAccountType())
                .enqueue(back);
    }

}
