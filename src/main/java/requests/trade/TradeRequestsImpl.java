/*
 * Turns request objects from the trading flows into calls on the ITradeRequests proxy that
 * DataManager supplies. Each method reads values from the request's getters, some from its headers
 * object, and passes them by position to one proxy method. It then enqueues the call with the
 * caller's callback, so results arrive asynchronously through that callback and nothing is
 * returned. The class keeps no state, and every method fetches the proxy again from the
 * DataManager singleton. Most order flows come as a validate with an encrypted PIN or password, a
 * validate without one, and a submit, and five of the submits Base64-decode an Authorization
 * string first. Exceptions raised while reading or converting arguments, such as from
 * Integer.parseInt or Base64.decode, happen before enqueue and reach the caller directly, not the
 * callback.
 */
package requests.trade;

import android.util.Base64;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoRequest;
import com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoResponse;
import com.brivibex.poems.cfdrefreshlimitbalance.CFDRefreshLimitBalanceRequest;
import com.brivibex.poems.cfdrefreshlimitbalance.CFDRefreshLimitBalanceResponse;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoRequest;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoResponse;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderRequest;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderResponse;
import com.brivibex.poems.fttradeinfo.FTTradeInfoRequest;
import com.brivibex.poems.fttradeinfo.FTTradeInfoResponse;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoRequest;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateRequest;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateResponse;
import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateRequest;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateResponse;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoRequest;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoResponse;
import com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseRequest;
import com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseResponse;
import com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsRequest;
import com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsResponse;
import com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceRequest;
import com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceResponse;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoRequest;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse;
import com.brivibex.poems.tradestvalidate.TradeSTValidateRequest;
import com.brivibex.poems.tradestvalidate.TradeSTValidateResponse;
import com.brivibex.poems.uttradebuysalescharge.UTTradeBuySalesChargeRequest;
import com.brivibex.poems.uttradebuysalescharge.UTTradeBuySalesChargeResponse;
import com.brivibex.poems.uttradeinfo.UTTradeInfoRequest;
import com.brivibex.poems.uttradeinfo.UTTradeInfoResponse;
import com.brivibex.poems.uttradesubmit.UTTradeSubmitResponse;
import com.brivibex.poems.uttradeswitchinsalescharge.UTTradeSwitchInSalesChargeRequest;
import com.brivibex.poems.uttradeswitchinsalescharge.UTTradeSwitchInSalesChargeResponse;
import com.brivibex.poems.uttradevalidate.UTTradeValidateRequest;
import com.brivibex.poems.uttradevalidate.UTTradeValidateResponse;

import network.DataManager;
import network.NetworkResponseCallBack;
import network.ResponseCallBack;

import requests.twofa.TwoFAAcknowledgeRequest;

import retrofit2.Callback;

/**
 * Implementation class for handling requests related to Trading.
 *
 */

public class TradeRequestsImpl {

    /**
     * Takes no arguments and sets nothing because the class has no fields, so any instance behaves
     * the same as any other.
     */
    public TradeRequestsImpl() { }

    /**
     * Sends the RDS acknowledgement
     *
     * @param mBaseResponseTwoFAAcknowledgeRequestCallback Response Callback containing corresponding response
     * @param request TwoFAAcknowledgeRequest instance containing the parameters required
     */
    public void sendAcknowledgeRDSRequest(
            TwoFAAcknowledgeRequest request,
            Callback<BaseResponse> mBaseResponseTwoFAAcknowledgeRequestCallback) {

        // Passes the three query values positionally as OS version, language, then acknowledge
        // flag, so their order must match the parameter order of acknowledgeRDS. The request
        // itself is not sent as a body, only these three getter results.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .acknowledgeRDS(
                        request.getOsVersion_Query(),
                        request.getLanguage_Query(),
                        request.getAcknowledge_Query()
                )
                .enqueue(mBaseResponseTwoFAAcknowledgeRequestCallback);
    }

    /**
     * Fetches stocks trade info for a counter
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendGetStocksTradeInfoRequest(StocksTradeInfoRequest request, Callback<StocksTradeInfoResponse> callback) {
        // Integer.parseInt turns the language string into an int, for example "2" becomes 2. A
        // non-numeric or null language throws NumberFormatException here, before enqueue, so the
        // callback is never invoked. The counter ID goes first, ahead of the OS version.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getStocksTradeInfo(request.getCounterID(), request.getOsVersion_Query(), Integer.parseInt(request.getLanguage_Query()))
                .enqueue(callback);
    }

    /**
     * Fetches the stocks order type settings
     *
     * @param mBaseResponseStocksOrderTypeSettingsRequestCallback Response Callback containing corresponding response
     * @param request StocksOrderTypeSettingsRequest instance containing the parameters required
     */
    public void sendGetStocksTradeSettingsRequest(StocksOrderTypeSettingsRequest request, Callback<StocksOrderTypeSettingsResponse> mBaseResponseStocksOrderTypeSettingsRequestCallback) {
        // Order type settings are not tied to a counter, so only the OS version and language are
        // sent. Unlike the trade info call, the language is passed through unparsed.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getStocksTradeSettings(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(mBaseResponseStocksOrderTypeSettingsRequestCallback);
    }

    /**
     * Fetches the refreshed stocks trade limit balance
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendGetStocksTradeLimitBalanceRequest(StocksRefreshLimitBalanceRequest request, Callback<StocksRefreshLimitBalanceResponse> callback) {
        // Like the settings call, the limit balance needs only the OS version and language, with
        // no counter or account argument.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getStocksTradeLimitBalance(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Fetches the stocks max purchase balance
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendGetStocksMaxPurchaseBalance(StocksMaxPurchaseRequest request, Callback<StocksMaxPurchaseResponse> callback) {
        // Five values go out in a fixed order: OS version, market, account type, counter ID,
        // language. A reorder here would silently send a value under the wrong parameter, since
        // the call is matched by position only.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getStocksMaxPurchaseBalance(request.getOsVersion_Query(), request.getMarket_Query(), request.getAccountType_Query(), request.getCounterID_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Validates a stocks order using the encrypted PIN
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendGetStocksTradeValidateRequest(TradeSTValidateRequest request, Callback<TradeSTValidateResponse> callback) {
        // The encrypted PIN is read from the request's headers object, not the request itself, so
        // a request built without headers fails here before anything is sent. The fifteen order
        // fields after OS version and language follow the same order as the without-password and
        // submit variants below, so a field added to one should be added at the same position in
        // the others.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .postTradeStocksValidateOrder(
                        request.getHeaders().getEncryptedPIN(),
                        request.getOsVersion_Query(),
                        request.getLanguage_Query(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getLimitPrice(),
                        request.getTriggerPrice(),
                        request.getQuantity(),
                        request.getSettlementCurrency(),
                        request.getPayment(),
                        request.getTriggerPriceType(),
                        request.getValidity(),
                        request.getGtd(),
                        request.getUsedForceKey(),
                        request.getDlSource(),
                        request.getOpenClose()
                )
                .enqueue(callback);
    }

    /**
     * Validates a stocks order without a password
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendGetStocksTradeValidateRequestWithoutPwd(TradeSTValidateRequest request, Callback<TradeSTValidateResponse> callback) {
        // Uses a separate proxy method whose parameter list simply omits the PIN, rather than
        // passing an empty string as the CFD, FX, FT and NFX variants do. Apart from that first
        // argument, the argument list matches sendGetStocksTradeValidateRequest exactly.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .postTradeStocksValidateOrderWithoutPassword(
                        request.getOsVersion_Query(),
                        request.getLanguage_Query(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getLimitPrice(),
                        request.getTriggerPrice(),
                        request.getQuantity(),
                        request.getSettlementCurrency(),
                        request.getPayment(),
                        request.getTriggerPriceType(),
                        request.getValidity(),
                        request.getGtd(),
                        request.getUsedForceKey(),
                        request.getDlSource(),
                        request.getOpenClose()
                )
                .enqueue(callback);
    }

    /**
     * Submits the stocks order to the server, Base64-decoding the Authorization string first
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     * @param Authorization Base64-encoded Authorization string
     */
    public void sendGetStocksTradeSubmitRequest(TradeSTValidateRequest request, Callback<TradeSTValidateResponse> callback, String Authorization) {
        // Base64.DEFAULT decoding turns, for example, "YWJj" into the bytes of "abc", and new
        // String uses the platform default charset, which is UTF-8 on Android. Malformed Base64
        // throws IllegalArgumentException and a null Authorization throws NullPointerException,
        // both before any request is built.
        String decodedAuthorization = new String(Base64.decode(Authorization, Base64.DEFAULT));
        // The decoded authorization takes the first slot that the validate call fills with the
        // encrypted PIN. The headers' PIN is not read here, so this submit depends only on the
        // Authorization argument for credentials.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .postTradeStocksSubmitOrder(
                        decodedAuthorization,
                        request.getOsVersion_Query(),
                        request.getLanguage_Query(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getLimitPrice(),
                        request.getTriggerPrice(),
                        request.getQuantity(),
                        request.getSettlementCurrency(),
                        request.getPayment(),
                        request.getTriggerPriceType(),
                        request.getValidity(),
                        request.getGtd(),
                        request.getUsedForceKey(),
                        request.getDlSource(),
                        request.getOpenClose()
                )
                .enqueue(callback);
    }

    /*
     CFD trading requests.
     */

    /*
     Fetches the trading info for a specific CFD Counter ID.
     */
    public void sendCFDTradeInfoRequest(CFDTradeInfoRequest request, Callback<CFDTradeInfoResponse> callback) {
        // Like the stocks trade info call, the language is parsed to an int, so a non-numeric
        // language throws before enqueue. The counter ID comes first, then the OS version.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getCFDTradeInfo(request.getCounterID(), request.getOsVersion_Query(), Integer.parseInt(request.getLanguage_Query()))
                .enqueue(callback);
    }

    /**
     * Refreshes the CFD limit balance using only the OS version and language. The language stays a
     * string here, unlike sendCFDTradeInfoRequest, which parses it.
     */
    public void sendCFDRefreshLimitBalanceRequest(CFDRefreshLimitBalanceRequest request, Callback<CFDRefreshLimitBalanceResponse> callback) {
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getCFDRefreshLimitBalance(request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }

    /*
    Fetches the IfDone limit order numbers for a CFD Counter ID
     */
    public void sendCFDGetLimitOrdernoRequest(CFDGetLimitOrdernoRequest request, Callback<CFDGetLimitOrdernoResponse> callback) {
        // Sends the counter ID first, then the OS version and language, all passed through
        // unchanged.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getCFDGetLimitOrderno(request.getCounterID(), request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }
    /*
     Fetches the trading info for a specific Unit Trust Counter ID.
     */
    public void sendUTTradeInfoRequest(UTTradeInfoRequest request, Callback<UTTradeInfoResponse> callback) {
        // Unlike the stocks and CFD trade info calls, the language is passed unparsed, so a
        // non-numeric value does not throw here.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getUTTradeInfo(request.getCounterID(), request.getOsVersion_Query(), request.getLanguage_Query())
                .enqueue(callback);
    }

    /*
    Validates a CFD order using the encrypted PIN
     */
    public void sendCFDTradeValidateRequest(CFDValidateOrderRequest request, NetworkResponseCallBack<CFDValidateOrderResponse> callback) {
        // CFD requests expose getOsVersion and getLanguage instead of the _Query getters used by
        // the stocks requests. The encrypted PIN again comes from the headers, and the twenty
        // order fields after it must keep this order to match postTradeCFDValidateOrder and the
        // two methods that repeat it.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .postTradeCFDValidateOrder(
                        request.getHeaders().getEncryptedPIN(),
                        request.getOsVersion(),
                        request.getLanguage(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getLimitPrice(),
                        request.getQuantity(),
                        request.getTimeInForce(),
                        request.getExpireTime(),
                        request.getIfDoneLimitOrderNo(),
                        request.getOcoStopLimitPrice(),
                        request.getOcoStopLimitQuantity(),
                        request.getStopPrice(),
                        request.getTrailingStep(),
                        request.getLimitSpread(),
                        request.getConditionOperator(),
                        request.getConditionCompanyCode(),
                        request.getConditionPrice(),
                        request.getTriggerPriceType(),
                        request.getDlSource()
                )
                .enqueue(callback);
    }

    /**
     * Calls the same proxy method as sendCFDTradeValidateRequest, so only the empty first argument
     * tells the two requests apart on the wire. The remaining twenty arguments must stay aligned
     * with that method.
     */
    public void sendCFDTradeValidateRequestWithoutPwd(CFDValidateOrderRequest request, NetworkResponseCallBack<CFDValidateOrderResponse> callback) {
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .postTradeCFDValidateOrder(
                        "", // no password
                        request.getOsVersion(),
                        request.getLanguage(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getLimitPrice(),
                        request.getQuantity(),
                        request.getTimeInForce(),
                        request.getExpireTime(),
                        request.getIfDoneLimitOrderNo(),
                        request.getOcoStopLimitPrice(),
                        request.getOcoStopLimitQuantity(),
                        request.getStopPrice(),
                        request.getTrailingStep(),
                        request.getLimitSpread(),
                        request.getConditionOperator(),
                        request.getConditionCompanyCode(),
                        request.getConditionPrice(),
                        request.getTriggerPriceType(),
                        request.getDlSource()
                )
                .enqueue(callback);
    }
    /*
     Submits a CFD trade with the Base64-decoded Authorization string.
     */
    public void sendGetCFDTradeSubmitRequest(CFDValidateOrderRequest request, Callback<CFDValidateOrderResponse> callback, String Authorization) {
        // Decoding follows the stocks submit: default Base64 flags and the platform charset, with
        // IllegalArgumentException on malformed input and NullPointerException on null, both
        // raised before the request exists.
        String decodedAuthorization = new String(Base64.decode(Authorization, Base64.DEFAULT));
        // The decoded authorization takes the PIN slot of the validate call. This method takes a
        // Retrofit Callback, while the CFD validate methods take NetworkResponseCallBack, although
        // all three use CFDValidateOrderResponse.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .postTradeCFDSubmitOrder(
                        decodedAuthorization,
                        request.getOsVersion(),
                        request.getLanguage(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getLimitPrice(),
                        request.getQuantity(),
                        request.getTimeInForce(),
                        request.getExpireTime(),
                        request.getIfDoneLimitOrderNo(),
                        request.getOcoStopLimitPrice(),
                        request.getOcoStopLimitQuantity(),
                        request.getStopPrice(),
                        request.getTrailingStep(),
                        request.getLimitSpread(),
                        request.getConditionOperator(),
                        request.getConditionCompanyCode(),
                        request.getConditionPrice(),
                        request.getTriggerPriceType(),
                        request.getDlSource()
                )
                .enqueue(callback);
    }


    /**Forex Trading request and its subsidiary methods**/
    /**
     * Fetches fx counter info
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendFXTradeInfoRequest(FXTradeInfoRequest request, Callback<FXTradeInfoResponse> callback) {
        // The OS version comes from the headers object and the counter ID follows it, which is the
        // reverse of the stocks and CFD info calls. The language is parsed to an int, so
        // non-numeric input throws before enqueue.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getFXTradeInfo(request.getHeaders().getOsVersion(), request.getCounterID(), Integer.parseInt(request.getLanguage_Query()))
                .enqueue(callback);
    }

    /**
     * Fetches fxmn counter info
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */
    public void sendFXMNTradeInfoRequest(FXTradeInfoRequest request, Callback<FXTradeInfoResponse> callback) {
        // Matches sendFXTradeInfoRequest in arguments and parsing, and differs only in calling
        // getFXMNTradeInfo. It also accepts the same FXTradeInfoRequest and FXTradeInfoResponse
        // types.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getFXMNTradeInfo(request.getHeaders().getOsVersion(), request.getCounterID(), Integer.parseInt(request.getLanguage_Query()))
                .enqueue(callback);
    }

    /**
     * Unlike the stocks and CFD validates, the OS version comes first and the credential second.
     * The credential is an encrypted password, not a PIN, read from the headers. The language goes
     * last, after the thirteen order fields.
     */
    public void sendFXTradeValidateRequest(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendFXValidation(request.getHeaders().getOsVersion(),
                        request.getHeaders().getEncryptedPassword(),
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Differs from sendFXTradeValidateRequest only in the proxy method, so a change to the
     * argument list of one usually needs the same change in the other.
     */
    public void sendFXMNTradeValidateRequest(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendFXMNValidation(request.getHeaders().getOsVersion(),
                        request.getHeaders().getEncryptedPassword(),
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Reuses sendFXValidation with an empty string in the password position, so only that argument
     * sets this apart from sendFXTradeValidateRequest.
     */
    public void sendFXValidateRequestWithoutPwd(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendFXValidation(request.getHeaders().getOsVersion(),
                        "",
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),

                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * The FXMN counterpart of sendFXValidateRequestWithoutPwd, with an empty string in the
     * password slot of sendFXMNValidation.
     */
    public void sendFXMNValidateRequestWithoutPwd(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendFXMNValidation(request.getHeaders().getOsVersion(),
                        "",
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Unlike the stocks and CFD submits, the FX submit sends both the decoded Authorization and
     * the encrypted password from the headers, one after the other. This makes the argument list
     * one longer than the validate call's.
     */
    public void sendFXSubmitRequest(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback, String Authorization) {

        // The same Base64 decoding as the other submits, so malformed or null Authorization throws
        // here and submitFxOrder is never reached.
        String decodedAuthorization = new String(Base64.decode(Authorization, Base64.DEFAULT));

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .submitFxOrder(request.getHeaders().getOsVersion(),
                        decodedAuthorization,
                        request.getHeaders().getEncryptedPassword(),
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);

    }

    /**
     * Matches sendFXSubmitRequest argument for argument, and calls submitFxMNOrder instead.
     */
    public void sendFXMNSubmitRequest(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback, String Authorization) {

        // The decoding step is the same as in sendFXSubmitRequest, with the same exceptions on
        // malformed or null input.
        String decodedAuthorization = new String(Base64.decode(Authorization, Base64.DEFAULT));

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .submitFxMNOrder(request.getHeaders().getOsVersion(),
                        decodedAuthorization,
                        request.getHeaders().getEncryptedPassword(),
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);

    }

    /**
     * Send get account info request
     * @param request request sent
     * @param callback response body
     * @param accountType account type of selected account
     */
    public void sendGetAccountInfoRequest(FXFTAccountInfoRequest request, ResponseCallBack<FXFTAccountInfoResponse> callback, String accountType) {

        // Looks up the proxy once, and whichever branch matches then reuses it.
        ITradeRequests proxy = DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class);

        // The comparisons are exact and case-sensitive, so "fx" matches none of them, and a null
        // accountType throws NullPointerException. Any value other than "FX", "FXMN", "NFX" or
        // "FT" falls through all four branches, so no request is sent and the callback is never
        // invoked.
        if(accountType.equals("FX")) {
            proxy.getAccountFXInfo(
                    request.getHeaders().getOsVersion(),
                    request.getLanguage_Query())
                    .enqueue(callback);
        }
        else if(accountType.equals("FXMN")){
            proxy.getAccountFXMNInfo(
                    request.getHeaders().getOsVersion(),
                    request.getLanguage_Query())
                    .enqueue(callback);
        }
        else if(accountType.equals("NFX")) {
            proxy.getAccountNFXInfo(
                    request.getHeaders().getOsVersion(),
                    request.getLanguage_Query())
                    .enqueue(callback);
        }
        else if(accountType.equals("FT")){
            proxy.getAccountFTInfo(
                    request.getHeaders().getOsVersion(),
                    request.getLanguage_Query())
                    .enqueue(callback);
        }
    }

    /**
     * Unlike the FX info calls, the language is passed unparsed. The OS version from the headers
     * comes first and the counter ID second.
     */
    public void sendFTTradeInfoRequest(FTTradeInfoRequest request, ResponseCallBack<FTTradeInfoResponse> callback) {
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getFTTradeInfo(request.getHeaders().getOsVersion(),
                        request.getCounterID(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * FT validation uses the same FXFTTradeValidateRequest and argument layout as the FX path,
     * with the encrypted password from the headers in second place.
     */
    public void sendFTTradeValidateRequest(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendFTValidation(request.getHeaders().getOsVersion(),
                        request.getHeaders().getEncryptedPassword(),
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Passes an empty string in the password slot of the same sendFTValidation call, and keeps
     * every other argument identical to sendFTTradeValidateRequest.
     */
    public void sendFTValidateRequestWithoutPwd(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendFTValidation(request.getHeaders().getOsVersion(),
                        "",
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Like the FX submits, this sends both the decoded Authorization and the headers' encrypted
     * password.
     */
    public void sendFTSubmitRequest(FXFTTradeValidateRequest request, NetworkResponseCallBack<FXFTTradeValidateResponse> callback, String Authorization) {

        // The decoding is the same as in the other submits, so the same exceptions arise before
        // submitFTOrder is called.
        String decodedAuthorization = new String(Base64.decode(Authorization, Base64.DEFAULT));

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .submitFTOrder(request.getHeaders().getOsVersion(),
                        decodedAuthorization,
                        request.getHeaders().getEncryptedPassword(),
                        request.getOrderNo(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getSymbol(),
                        request.getExchange(),
                        request.getExpiry(),
                        request.getPrice(),
                        request.getQty(),
                        request.getStopLimitPrice(),
                        request.getOcoType(),
                        request.getOcoPrice(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }


    /**
     * Unit Trust Validation Request and Order Submission Request
     */
    /**
     @param request request body that need to be sent
     */
    public void sendUTTradeValidateRequest(UTTradeValidateRequest request, NetworkResponseCallBack<UTTradeValidateResponse> callback) {

        // UT validation carries no PIN or password argument at all. The dividend option is passed
        // last here, but right after the fund source in submitUTOrder, so the two proxy methods
        // take these fields in different positions.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendUTValidation(request.getOsVersion(),
                        request.getLanguage_Query(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getFundSource(),
                        request.getPaymentCurrency(),
                        request.getInvAmount(),
                        request.getUnit(),
                        request.getSwitchInID(),
                        request.getDlSource(),
                        request.getDividendOption())
                .enqueue(callback);
    }

    /**
     *   @param request request body to be sent
     *   @param callback response body from server
     */
    public  void  sendUTSubmitRequest(UTTradeValidateRequest request,NetworkResponseCallBack<UTTradeSubmitResponse> callback){
        // Sends the encrypted PIN from the headers and an auth token from the request body,
        // neither Base64-decoded. It also adds the email notification, declaration and terms
        // fields that the validate call does not send.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .submitUTOrder(request.getHeaders().getEncryptedPIN(),
                        request.getOsVersion(),
                        request.getLanguage_Query(),
                        request.getCounterID(),
                        request.getAction(),
                        request.getFundSource(),
                        request.getDividendOption(),
                        request.getPaymentCurrency(),
                        request.getInvAmount(),
                        request.getUnit(),
                        request.getSwitchInID(),
                        request.getEmailNotification(),
                        request.getDeclaration(),
                        request.getTermCondition(),
                        request.getDlSource(),
                        request.getAuthToken())
                .enqueue(callback);
    }

    /** NFX Trading request and its subsidiary methods**/
    /**
     * Validates an NFX order using the encrypted PIN
     *
     * @param request The request to send
     * @param callback Callback containing corresponding response
     */

    public void sendNFXTradeValidateRequest(FXInvestValidateRequest request, NetworkResponseCallBack<FXInvestValidateResponse> callback) {

        // NFX orders describe a currency exchange as from and to currency and amount rather than a
        // counter and quantity. The encrypted PIN from the headers follows the OS version.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .validateNFxOrder(request.getHeaders().getOsVersion(),
                        request.getHeaders().getEncryptedPIN(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getPrice(),
                        request.getFromCurrency(),
                        request.getFromAmount(),
                        request.getToCurrency(),
                        request.getToAmount(),
                        request.getSymbol(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Calls the same validateNFxOrder as sendNFXTradeValidateRequest with an empty string in place
     * of the PIN, leaving all other arguments the same.
     */
    public void sendNFXValidateRequestWithoutPwd(FXInvestValidateRequest request, NetworkResponseCallBack<FXInvestValidateResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .validateNFxOrder(request.getHeaders().getOsVersion(),
                        "",
                        request.getAction(),
                        request.getOrderType(),
                        request.getPrice(),
                        request.getFromCurrency(),
                        request.getFromAmount(),
                        request.getToCurrency(),
                        request.getToAmount(),
                        request.getSymbol(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Takes no Authorization parameter and sends the headers' auth token as it is, with no Base64
     * decoding, unlike the stocks, CFD, FX and FT submits.
     */
    public void sendNFXSubmitRequest(FXInvestValidateRequest request, NetworkResponseCallBack<FXInvestSubmitResponse> callback) {

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .submitNFxOrder(request.getHeaders().getOsVersion(),
                        request.getHeaders().getAuthToken(),
                        request.getAction(),
                        request.getOrderType(),
                        request.getPrice(),
                        request.getFromCurrency(),
                        request.getFromAmount(),
                        request.getToCurrency(),
                        request.getToAmount(),
                        request.getSymbol(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     @param request request body to be sent
     @param callback response body the server sent
     */
    public void sendBuySalesCharge(UTTradeBuySalesChargeRequest request, ResponseCallBack<UTTradeBuySalesChargeResponse> callback) {
        // The investment amount is read from the headers object while the counter ID and fund
        // source come from the request itself. All five go out in the order getUTBuySalesCharge
        // expects.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getUTBuySalesCharge(request.getHeaders().getInvAmount(),
                        request.getCounterID(),
                        request.getFundSource(),
                        request.getOsVersion_Query(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }
    /**
     @param request request body to be sent
     @param callback response body the server sent
     */
    public void sendSwitchInSalesCharge(UTTradeSwitchInSalesChargeRequest request, ResponseCallBack<UTTradeSwitchInSalesChargeResponse> callback) {
        // The switch-out unit comes from the headers. It is followed by the switch-in fund code
        // and source, then the switch-out fund code and source, so swapping an in/out pair would
        // price the switch the wrong way round.
        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .getUTSwitchInSalesCharge(request.getHeaders().getSOUnit(),
                        request.getSIFundCode(),
                        request.getSIFundSource(),
                        request.getSOFundCode(),
                        request.getSOFundSource(),
                        request.getOsVersion_Query(),
                        request.getLanguage_Query())
                .enqueue(callback);
    }
    /**
     * Takes plain strings instead of a request object and forwards them in the order OS version,
     * first-time flag, language code, with no checks.
     */
    public void sendW8BenAcknowledgeRequest(String osVersion, String isFirstTime, String langCode, ResponseCallBack<BaseResponse> callback){

        DataManager.getInstance()
                .getProxyImplementation(ITradeRequests.class)
                .sendW8BenAcknowledgeRequest(osVersion,isFirstTime,langCode)
                .enqueue(callback);
    }
}
