/*
 * Declares the Retrofit service for trading requests. It covers reading account and per-instrument
 * trade info, refreshing limits and settings, sending acknowledgements, and validating then
 * submitting orders for the st, cfd, ut, FX, FXMN, FT and NFX path groups. Retrofit builds the
 * implementation from these annotations, and each method returns an unexecuted Call whose body is
 * converted to the named response type when the caller runs execute or enqueue. Reads use GET with
 * query parameters, while acknowledgements, validations and submissions POST form-encoded fields.
 * Orders go through a validate request and then a submit request with near-identical fields, and
 * only the submit requests carry an authToken header.
 */
package requests.trade;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoResponse;
import com.brivibex.poems.cfdrefreshlimitbalance.CFDRefreshLimitBalanceResponse;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoResponse;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderResponse;
import com.brivibex.poems.fttradeinfo.FTTradeInfoResponse;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateResponse;
import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateResponse;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoResponse;
import com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseResponse;
import com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsResponse;
import com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceResponse;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse;
import com.brivibex.poems.tradestvalidate.TradeSTValidateResponse;
import com.brivibex.poems.uttradebuysalescharge.UTTradeBuySalesChargeResponse;
import com.brivibex.poems.uttradeinfo.UTTradeInfoResponse;
import com.brivibex.poems.uttradesearchswitchinfund.UTTradeSearchSwitchInFundResponse;
import com.brivibex.poems.uttradesubmit.UTTradeSubmitResponse;
import com.brivibex.poems.uttradeswitchinsalescharge.UTTradeSwitchInSalesChargeResponse;
import com.brivibex.poems.uttradevalidate.UTTradeValidateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every parameter is marked encoded, so Retrofit sends each value exactly as given and callers
 * must percent-encode reserved characters themselves. Retrofit also drops a header, query or field
 * whose value is null, while an empty string still sends the name with no value. Optional order
 * fields can therefore be passed as null to leave them out. Each method carries osVersion, in a
 * header for the FX, FT, FXMN and NFX paths and as a query or form field elsewhere. Every method
 * except sendW8BenAcknowledgeRequest also sends language as an int, which cannot be null and so is
 * always present.
 */
public interface ITradeRequests {

    // Account
    @GET("FX/account")
    Call<FXFTAccountInfoResponse> getAccountFXInfo(@Header("osVersion") String osVersion,
                                                   @Query(value = "language", encoded = true) int language);

    /**
     * Has the same shape as the FX, FXMN and NFX account calls and differs only in the FT path
     * prefix. All four return FXFTAccountInfoResponse, so one response handler can serve whichever
     * market the caller picks. The osVersion value travels as a header and language as a query
     * parameter, for example "FT/account?language=1".
     */
    @GET("FT/account")
    Call<FXFTAccountInfoResponse> getAccountFTInfo(@Header("osVersion") String osVersion,
                                                   @Query(value = "language", encoded = true) int language);

    /**
     * Account request for the FXMN prefix. It takes the same header and query parameter as the FX
     * and FT account calls and returns the same FXFTAccountInfoResponse type.
     */
    @GET("FXMN/account")
    Call<FXFTAccountInfoResponse> getAccountFXMNInfo(@Header("osVersion") String osVersion,
                                                     @Query(value = "language", encoded = true) int language);

    /**
     * Account request for the NFX prefix, using the same header and query layout as the other
     * account calls. NFX has no trade info or orders endpoint here. Its orders go through the NFX
     * conversion validate and submit requests further down, which take currencies and amounts
     * instead of an order number and quantity.
     */
    @GET("NFX/account")
    Call<FXFTAccountInfoResponse> getAccountNFXInfo(@Header("osVersion") String osVersion,
                                                      @Query(value = "language", encoded = true) int language);

    /**
     * Builds "cfd/trade/info?counterID=…&osVersion=…&language=…" in parameter order. Because
     * counterID is marked encoded, a raw value such as "A&B" would reach the server as counterID=A
     * plus a stray parameter B, so the caller must escape it first. This request shares its
     * three-parameter layout with the stocks and UT trade info requests.
     */
    @GET("cfd/trade/info")
    Call<CFDTradeInfoResponse> getCFDTradeInfo(@Query(value = "counterID", encoded = true) String counterID,
                                               @Query(value = "osVersion", encoded = true) String osVersion,
                                               @Query(value = "language", encoded = true) int language);

    /**
     * Same counterID, osVersion and language query layout as the CFD and UT info calls, but the
     * body is parsed as StocksTradeInfoResponse. The counterID sent here is the one the stocks
     * validate and submit requests later carry as a form field.
     */
    @GET("st/trade/info")
    Call<StocksTradeInfoResponse> getStocksTradeInfo(@Query(value = "counterID", encoded = true) String counterID,
                                               @Query(value = "osVersion", encoded = true) String osVersion,
                                               @Query(value = "language", encoded = true) int language);

    /**
     * Sends five query parameters in this order: osVersion, market, accountType, counterID,
     * language. This differs from the info calls, where counterID comes first. All except language
     * are Strings matched by position, so swapping market and accountType still compiles but sends
     * each value under the other's name.
     */
    @GET("st/trade/maxpurchasebalance")
    Call<StocksMaxPurchaseResponse> getStocksMaxPurchaseBalance(@Query(value = "osVersion", encoded = true) String osVersion,
                                                     @Query(value = "market", encoded = true) String market,
                                                     @Query(value = "accountType", encoded = true) String accountType,
                                                     @Query(value = "counterID", encoded = true) String counterID,
                                                     @Query(value = "language", encoded = true) int language);

    /**
     * Here osVersion is a header rather than a query parameter, and only counterID and language go
     * in the query string. The FX and FXMN trade info calls share FXTradeInfoResponse, while the
     * FT call below parses into its own FTTradeInfoResponse.
     */
    @GET("FX/orders/tradeinfo")
    Call<FXTradeInfoResponse> getFXTradeInfo(@Header("osVersion") String osVersion,
                                              @Query(value = "counterID", encoded = true) String counterID,
                                              @Query(value = "language", encoded = true) int language);

    /**
     * Identical to the FX trade info request apart from the FXMN path prefix. It reuses
     * FXTradeInfoResponse, so both markets are handled by the same response code.
     */
    @GET("FXMN/orders/tradeinfo")
    Call<FXTradeInfoResponse> getFXMNTradeInfo(@Header("osVersion") String osVersion,
                                             @Query(value = "counterID", encoded = true) String counterID,
                                             @Query(value = "language", encoded = true) int language);

    /**
     * Same header and query layout as the FX and FXMN trade info calls, but the body is converted
     * to FTTradeInfoResponse. Code that switches between these three calls must therefore handle a
     * different result type for FT.
     */
    @GET("FT/orders/tradeinfo")
    Call<FTTradeInfoResponse> getFTTradeInfo(@Header("osVersion") String osVersion,
                                              @Query(value = "counterID", encoded = true) String counterID,
                                              @Query(value = "language", encoded = true) int language);

    /**
     * UT counterpart of the stocks and CFD info calls, with counterID first in the query string.
     * The same counterID is later sent as a form field by sendUTValidation and submitUTOrder.
     */
    @GET("ut/trade/info")
    Call<UTTradeInfoResponse> getUTTradeInfo(@Query(value = "counterID", encoded = true) String counterID,
                                             @Query(value = "osVersion", encoded = true) String osVersion,
                                             @Query(value = "language", encoded = true) int language);

    /**
     * Account-level query with only osVersion and language and no counterID, so one call covers
     * the whole stocks limit. The CFD limit balance request further down follows the same
     * two-parameter pattern under the cfd prefix.
     */
    @GET("st/trade/limitbalance")
    Call<StocksRefreshLimitBalanceResponse> getStocksTradeLimitBalance(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                       @Query(value = "language", encoded = true) int language);

    /**
     * Posts a form body such as "osVersion=…&language=1&acknowledge=1", with the Java parameter
     * acknowledged mapped to the field name acknowledge. The int type means some value is always
     * sent. The result is only the generic BaseResponse, with no request-specific data.
     */
    @FormUrlEncoded
    @POST("st/trade/acknowledgerds")
    Call<BaseResponse> acknowledgeRDS(@Field(value = "osVersion", encoded = true) String osVersion,
                                      @Field(value = "language", encoded = true) int language,
                                      @Field(value = "acknowledge", encoded = true) int acknowledged);

    /**
     * Reads the stocks order type settings with a plain GET carrying only osVersion and language.
     * The result comes back as StocksOrderTypeSettingsResponse.
     */
    @GET("st/trade/settings")
    Call<StocksOrderTypeSettingsResponse> getStocksTradeSettings(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                 @Query(value = "language", encoded = true) int language);

    /**
     * Posts to the global settings path rather than under st/trade. It sends no language field,
     * and acknowledge here is a String, unlike the int used by acknowledgeRDS. The code field is
     * passed through as given. Only a BaseResponse comes back.
     */
    @FormUrlEncoded
    @POST("global/settings/acknowledge")
    Call<BaseResponse> sendW8BenAcknowledgeRequest(@Field(value = "osVersion", encoded = true) String osVersion,
                                                 @Field(value = "code", encoded = true) String code,
                                                 @Field(value = "acknowledge", encoded = true) String acknowledge);

    /**
     * The value passed as deviceId is sent in the authToken header. The twenty form fields match
     * postTradeCFDValidateOrder in name and order, so the values that passed validation can be
     * re-sent unchanged. Fields an order type does not use, such as trailingStep for a plain limit
     * order, can be null and are then left out of the body. The result reuses
     * CFDValidateOrderResponse.
     */
    @POST("cfd/trade/submit")
    @FormUrlEncoded
    Call<CFDValidateOrderResponse> postTradeCFDSubmitOrder(
            @Header("authToken") String deviceId,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "counterID", encoded = true) String counterId,
            @Field(value = "action", encoded = true) String action,
            @Field(value = "orderType", encoded = true) String orderType,
            @Field(value = "limitPrice", encoded = true) String limitPrice,
            @Field(value = "quantity", encoded = true) String quantity,
            @Field(value = "timeInForce", encoded = true) String timeInForce,
            @Field(value = "expireTime", encoded = true) String expireTime,
            @Field(value = "ifDoneLimitOrderNo", encoded = true) String ifDoneLimitOrderNo,
            @Field(value = "ocoStopLimitPrice", encoded = true) String ocoStopLimitPrice,
            @Field(value = "ocoStopLimitQuantity", encoded = true) String ocoStopLimitQuantity,
            @Field(value = "stopPrice", encoded = true) String stopPrice,
            @Field(value = "trailingStep", encoded = true) String trailingStep,
            @Field(value = "limitSpread", encoded = true) String limitSpread,
            @Field(value = "conditionOperator", encoded = true) String conditionOperator,
            @Field(value = "conditionCompanyCode", encoded = true) String conditionCompanyCode,
            @Field(value = "conditionPrice", encoded = true) String conditionPrice,
            @Field(value = "triggerPriceType", encoded = true) String triggerPriceType,
            @Field(value = "dlSource", encoded = true) String dlSource

    );

    /**
     * Sends the deviceId argument as the authToken header and the same sixteen form fields as
     * postTradeStocksValidateOrder, in the same order. usedForceKey is an int and so is always
     * present in the body, while null Strings such as gtd or triggerPrice are dropped.
     */
    @POST("st/trade/submit")
    @FormUrlEncoded
    Call<TradeSTValidateResponse> postTradeStocksSubmitOrder(
            @Header("authToken") String deviceId,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "counterID", encoded = true) String counterId,
            @Field(value = "action", encoded = true) String action,
            @Field(value = "orderType", encoded = true) String orderType,
            @Field(value = "limitPrice", encoded = true) String limitPrice,
            @Field(value = "triggerPrice", encoded = true) String triggerPrice,
            @Field(value = "quantity", encoded = true) String quantity,
            @Field(value = "settlementCurrency", encoded = true) String settlementCurrency,
            @Field(value = "payment", encoded = true) String payment,
            @Field(value = "triggerPriceType", encoded = true) String triggerPriceType,
            @Field(value = "validity", encoded = true) String validity,
            @Field(value = "gtd", encoded = true) String gtd,
            @Field(value = "usedForceKey", encoded = true) int usedForceKey,
            @Field(value = "dlSource", encoded = true) String dlSource,
            @Field(value = "openClose", encoded = true) String openClose
    );

    /**
     * The first argument, named deviceId, is sent as the encryptedPIN header, not as a device
     * identifier field. The remaining twenty fields mirror postTradeCFDSubmitOrder, so callers
     * usually build one set of order values and pass it to both requests.
     */
    @POST("cfd/trade/validate")
    @FormUrlEncoded
    Call<CFDValidateOrderResponse> postTradeCFDValidateOrder(
            @Header("encryptedPIN") String deviceId,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "counterID", encoded = true) String counterId,
            @Field(value = "action", encoded = true) String action,
            @Field(value = "orderType", encoded = true) String orderType,
            @Field(value = "limitPrice", encoded = true) String limitPrice,
            @Field(value = "quantity", encoded = true) String quantity,
            @Field(value = "timeInForce", encoded = true) String timeInForce,
            @Field(value = "expireTime", encoded = true) String expireTime,
            @Field(value = "ifDoneLimitOrderNo", encoded = true) String ifDoneLimitOrderNo,
            @Field(value = "ocoStopLimitPrice", encoded = true) String ocoStopLimitPrice,
            @Field(value = "ocoStopLimitQuantity", encoded = true) String ocoStopLimitQuantity,
            @Field(value = "stopPrice", encoded = true) String stopPrice,
            @Field(value = "trailingStep", encoded = true) String trailingStep,
            @Field(value = "limitSpread", encoded = true) String limitSpread,
            @Field(value = "conditionOperator", encoded = true) String conditionOperator,
            @Field(value = "conditionCompanyCode", encoded = true) String conditionCompanyCode,
            @Field(value = "conditionPrice", encoded = true) String conditionPrice,
            @Field(value = "triggerPriceType", encoded = true) String triggerPriceType,
            @Field(value = "dlSource", encoded = true) String dlSource
    );

    /**
     * Posts to st/trade/validate with the first argument in the encryptedPIN header and sixteen
     * form fields. Because Retrofit omits a null header, passing null here produces the same
     * request as postTradeStocksValidateOrderWithoutPassword.
     */
    @POST("st/trade/validate")
    @FormUrlEncoded
    Call<TradeSTValidateResponse> postTradeStocksValidateOrder(
            @Header("encryptedPIN") String deviceId,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "counterID", encoded = true) String counterId,
            @Field(value = "action", encoded = true) String action,
            @Field(value = "orderType", encoded = true) String orderType,
            @Field(value = "limitPrice", encoded = true) String limitPrice,
            @Field(value = "triggerPrice", encoded = true) String triggerPrice,
            @Field(value = "quantity", encoded = true) String quantity,
            @Field(value = "settlementCurrency", encoded = true) String settlementCurrency,
            @Field(value = "payment", encoded = true) String payment,
            @Field(value = "triggerPriceType", encoded = true) String triggerPriceType,
            @Field(value = "validity", encoded = true) String validity,
            @Field(value = "gtd", encoded = true) String gtd,
            @Field(value = "usedForceKey", encoded = true) int usedForceKey,
            @Field(value = "dlSource", encoded = true) String dlSource,
            @Field(value = "openClose", encoded = true) String openClose
    );

    /**
     * Uses the same path and the same sixteen fields as postTradeStocksValidateOrder but declares
     * no encryptedPIN header. It gives callers that hold no PIN a separate entry point, with the
     * arguments shifted one place left.
     */
    @POST("st/trade/validate")
    @FormUrlEncoded
    Call<TradeSTValidateResponse> postTradeStocksValidateOrderWithoutPassword(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "counterID", encoded = true) String counterId,
            @Field(value = "action", encoded = true) String action,
            @Field(value = "orderType", encoded = true) String orderType,
            @Field(value = "limitPrice", encoded = true) String limitPrice,
            @Field(value = "triggerPrice", encoded = true) String triggerPrice,
            @Field(value = "quantity", encoded = true) String quantity,
            @Field(value = "settlementCurrency", encoded = true) String settlementCurrency,
            @Field(value = "payment", encoded = true) String payment,
            @Field(value = "triggerPriceType", encoded = true) String triggerPriceType,
            @Field(value = "validity", encoded = true) String validity,
            @Field(value = "gtd", encoded = true) String gtd,
            @Field(value = "usedForceKey", encoded = true) int usedForceKey,
            @Field(value = "dlSource", encoded = true) String dlSource,
            @Field(value = "openClose", encoded = true) String openClose
    );

    /**
     * Looks up limit order data for one CFD counter using the usual counterID, osVersion and
     * language query layout. The result comes back as CFDGetLimitOrdernoResponse.
     */
    @GET("cfd/trade/limitorder")
    Call<CFDGetLimitOrdernoResponse> getCFDGetLimitOrderno(@Query(value = "counterID", encoded = true) String counterID,
                                                           @Query(value = "osVersion", encoded = true) String osVersion,
                                                           @Query(value = "language", encoded = true) int language);

    /**
     * Unlike the other validations, this one sends no encryptedPIN header. submitUTOrder later
     * adds encryptedPIN and authToken headers plus emailNotification, declaration and
     * termCondition fields, mapped from its parameters email, adv and term. dividendOption is last
     * here but follows fundSource in the submit signature, so arguments must be passed by each
     * method's own order. switchInID is a plain field, so the caller can pass null to leave it
     * out.
     */
    @POST("ut/trade/validate")
    @FormUrlEncoded
    Call<UTTradeValidateResponse> sendUTValidation(@Field(value = "osVersion", encoded = true) String osVersion,
                                                   @Field(value = "language", encoded = true) int language,
                                                   @Field(value = "counterID", encoded = true) String counterID,
                                                   @Field(value = "action", encoded = true) String action,
                                                   @Field(value = "fundSource", encoded = true) String fundSource,
                                                   @Field(value = "paymentCurrency", encoded = true) String paymentCurrency,
                                                   @Field(value = "invAmount", encoded = true) String invAmount,
                                                   @Field(value = "unit", encoded = true) String unit,
                                                   @Field(value = "switchInID", encoded = true) String switchInID,
                                                   @Field(value = "dlSource", encoded = true) String dlSource,
                                                   @Field(value = "dividendOption", encoded = true) String dividendOption);

    // UT Submit
    @POST("ut/trade/submit")
    @FormUrlEncoded
    Call<UTTradeSubmitResponse> submitUTOrder(@Header("encryptedPIN") String encryptedPIN,
                                              @Field(value = "osVersion", encoded = true) String osVersion,
                                              @Field(value = "language", encoded = true) int language,
                                              @Field(value = "counterID", encoded = true) String counterID,
                                              @Field(value = "action", encoded = true) String action,
                                              @Field(value = "fundSource", encoded = true) String fundSource,
                                              @Field(value = "dividendOption", encoded = true) String dividendOption,
                                              @Field(value = "paymentCurrency", encoded = true) String paymentCurrency,
                                              @Field(value = "invAmount", encoded = true) String invAmount,
                                              @Field(value = "unit", encoded = true) String unit,
                                              @Field(value = "switchInID", encoded = true) String switchInID,
                                              @Field(value = "emailNotification", encoded = true) String email,
                                              @Field(value = "declaration", encoded = true) String adv,
                                              @Field(value = "termCondition", encoded = true) String term,
                                              @Field(value = "dlSource", encoded = true) String dlSource,
                                              @Header("authToken") String authToken);

    // Refresh CFD Limit Balance
    @GET("cfd/trade/limitbalance")
    Call<CFDRefreshLimitBalanceResponse> getCFDRefreshLimitBalance(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                   @Query(value = "language", encoded = true) int language);

    // UT sales charge, estimate unit, fee after buy
    @GET("ut/trade/salescharge/buy")
    Call<UTTradeBuySalesChargeResponse> getUTBuySalesCharge(@Header("invAmount") String invAmount,
                                                            @Query(value = "counterID", encoded = true) String counterID,
                                                            @Query(value = "fundSource", encoded = true) String fundSource,
                                                            @Query(value = "osVersion", encoded = true) String osVersion,
                                                            @Query(value = "language", encoded = true) int language);

    // UT sales charge, estimate unit, fee after switch in
    @GET("ut/trade/salescharge/switchin")
    Call<UTTradeSwitchInSalesChargeResponse> getUTSwitchInSalesCharge(@Header("sOUnit") String sOUnit,
                                                                      @Query(value = "sIFundCode", encoded = true) String sIFundCode,
                                                                      @Query(value = "sIFundSource", encoded = true) String sIFundSource,
                                                                      @Query(value = "sOFundCode", encoded = true) String sOFundCode,
                                                                      @Query(value = "sOFundSource", encoded = true) String sOFundSource,
                                                                      @Query(value = "osVersion", encoded = true) String osVersion,
                                                                      @Query(value = "language", encoded = true) int language);

    // Search switch in fund
    @GET("/ut/trade/switchincounter")
    Call<UTTradeSearchSwitchInFundResponse> getUTTradeSearchSwitchInFund(@Query(value = "keyword", encoded = true) String keyword,
                                                                         @Query(value = "fundSource", encoded = true) int fundSource,
                                                                         @Query(value = "osVersion", encoded = true) String osVersion,
                                                                         @Query(value = "language", encoded = true) int language);


    /**
     * The osVersion header is filled from the parameter named deviceId, followed by the
     * encryptedPIN header. The twelve form fields run from orderNO to language, with language
     * last. submitFxOrder sends the same fields plus an authToken header, and both calls return
     * FXFTTradeValidateResponse.
     */
    @POST("FX/orders/validate")
    @FormUrlEncoded
    Call<FXFTTradeValidateResponse> sendFXValidation(@Header("osVersion") String deviceId,
                                                     @Header("encryptedPIN") String encryptedPIN,
                                                     @Field(value = "orderNO", encoded = true) String orderNO,
                                                     @Field(value = "action", encoded = true) String action,
                                                     @Field(value = "orderType", encoded = true) String orderType,
                                                     @Field(value = "symbol", encoded = true) String symbol,
                                                     @Field(value = "exchange", encoded = true) String exchange,
                                                     @Field(value = "expiry", encoded = true) String expiry,
                                                     @Field(value = "price", encoded = true) String price,
                                                     @Field(value = "qty", encoded = true) String qty,
                                                     @Field(value = "stopLimitPrice", encoded = true) String stopLimitPrice,
                                                     @Field(value = "ocoType", encoded = true) String ocoType,
                                                     @Field(value = "ocoPrice", encoded = true) String ocoPrice,
                                                     @Field(value = "language", encoded = true) int language);

    /**
     * Matches sendFXValidation header for header and field for field, and differs only in the FXMN
     * path prefix. Callers can therefore route one set of values by market.
     */
    @POST("FXMN/orders/validate")
    @FormUrlEncoded
    Call<FXFTTradeValidateResponse> sendFXMNValidation(@Header("osVersion") String deviceId,
                                                     @Header("encryptedPIN") String encryptedPIN,
                                                     @Field(value = "orderNO", encoded = true) String orderNO,
                                                     @Field(value = "action", encoded = true) String action,
                                                     @Field(value = "orderType", encoded = true) String orderType,
                                                     @Field(value = "symbol", encoded = true) String symbol,
                                                     @Field(value = "exchange", encoded = true) String exchange,
                                                     @Field(value = "expiry", encoded = true) String expiry,
                                                     @Field(value = "price", encoded = true) String price,
                                                     @Field(value = "qty", encoded = true) String qty,
                                                     @Field(value = "stopLimitPrice", encoded = true) String stopLimitPrice,
                                                     @Field(value = "ocoType", encoded = true) String ocoType,
                                                     @Field(value = "ocoPrice", encoded = true) String ocoPrice,
                                                     @Field(value = "language", encoded = true) int language);


    /**
     * Same two headers and twelve fields as the FX and FXMN validations, under the FT prefix. It
     * also parses into the shared FXFTTradeValidateResponse, even though FT trade info has its own
     * response type.
     */
    @POST("FT/orders/validate")
    @FormUrlEncoded
    Call<FXFTTradeValidateResponse> sendFTValidation(@Header("osVersion") String deviceId,
                                                     @Header("encryptedPIN") String encryptedPIN,
                                                     @Field(value = "orderNO", encoded = true) String orderNO,
                                                     @Field(value = "action", encoded = true) String action,
                                                     @Field(value = "orderType", encoded = true) String orderType,
                                                     @Field(value = "symbol", encoded = true) String symbol,
                                                     @Field(value = "exchange", encoded = true) String exchange,
                                                     @Field(value = "expiry", encoded = true) String expiry,
                                                     @Field(value = "price", encoded = true) String price,
                                                     @Field(value = "qty", encoded = true) String qty,
                                                     @Field(value = "stopLimitPrice", encoded = true) String stopLimitPrice,
                                                     @Field(value = "ocoType", encoded = true) String ocoType,
                                                     @Field(value = "ocoPrice", encoded = true) String ocoPrice,
                                                     @Field(value = "language", encoded = true) int language);


    // NFX conversion validate
    @POST("NFX/conversion/validate")
    @FormUrlEncoded
    Call<FXInvestValidateResponse> validateNFxOrder(@Header("osVersion") String osVersion,
                                              @Header("encryptedPIN") String encryptedPIN,
                                              @Field(value = "action", encoded = true) String action,
                                              @Field(value = "orderType", encoded = true) String orderType,
                                              @Field(value = "price", encoded = true) String price,
                                              @Field(value = "fromCurrency", encoded = true) String fromCurrency,
                                              @Field(value = "fromAmount", encoded = true) String fromAmount,
                                              @Field(value = "toCurrency", encoded = true) String toCurrency,
                                              @Field(value = "toAmount", encoded = true) String toAmount,
                                              @Field(value = "symbol", encoded = true) String symbol,
                                              @Field(value = "language", encoded = true) int language);

    // NFX conversion submit
    @POST("NFX/conversion")
    @FormUrlEncoded
    Call<FXInvestSubmitResponse> submitNFxOrder(@Header("osVersion") String osVersion,
                                                @Header("authToken") String authToken,
                                            @Field(value = "action", encoded = true) String action,
                                            @Field(value = "orderType", encoded = true) String orderType,
                                            @Field(value = "price", encoded = true) String price,
                                            @Field(value = "fromCurrency", encoded = true) String fromCurrency,
                                            @Field(value = "fromAmount", encoded = true) String fromAmount,
                                            @Field(value = "toCurrency", encoded = true) String toCurrency,
                                            @Field(value = "toAmount", encoded = true) String toAmount,
                                            @Field(value = "symbol", encoded = true) String symbol,
                                            @Field(value = "language", encoded = true) int language);

    /**
     * Takes three headers in a fixed order: osVersion, authToken, encryptedPIN. Unlike the stocks
     * and CFD submits, which send only authToken, this submit re-sends the PIN header together
     * with the same twelve fields used by sendFXMNValidation.
     */
    @POST("FXMN/orders")
    @FormUrlEncoded
    Call<FXFTTradeValidateResponse> submitFxMNOrder(@Header("osVersion") String osVersion,
                                                    @Header("authToken") String authToken,
                                                    @Header("encryptedPIN") String encryptedPIN,
                                                    @Field(value = "orderNO", encoded = true) String orderNO,
                                                    @Field(value = "action", encoded = true) String action,
                                                    @Field(value = "orderType", encoded = true) String orderType,
                                                    @Field(value = "symbol", encoded = true) String symbol,
                                                    @Field(value = "exchange", encoded = true) String exchange,
                                                    @Field(value = "expiry", encoded = true) String expiry,
                                                    @Field(value = "price", encoded = true) String price,
                                                    @Field(value = "qty", encoded = true) String qty,
                                                    @Field(value = "stopLimitPrice", encoded = true) String stopLimitPrice,
                                                    @Field(value = "ocoType", encoded = true) String ocoType,
                                                    @Field(value = "ocoPrice", encoded = true) String ocoPrice,
                                                    @Field(value = "language", encoded = true) int language);

    /**
     * FX submission with the same three-header order as submitFxMNOrder. Its form fields match
     * sendFXValidation, so the order values that were validated can be passed through unchanged.
     */
    @POST("FX/orders")
    @FormUrlEncoded
    Call<FXFTTradeValidateResponse> submitFxOrder(@Header("osVersion") String osVersion,
                                                  @Header("authToken") String authToken,
                                                     @Header("encryptedPIN") String encryptedPIN,
                                                     @Field(value = "orderNO", encoded = true) String orderNO,
                                                     @Field(value = "action", encoded = true) String action,
                                                     @Field(value = "orderType", encoded = true) String orderType,
                                                     @Field(value = "symbol", encoded = true) String symbol,
                                                     @Field(value = "exchange", encoded = true) String exchange,
                                                     @Field(value = "expiry", encoded = true) String expiry,
                                                     @Field(value = "price", encoded = true) String price,
                                                     @Field(value = "qty", encoded = true) String qty,
                                                     @Field(value = "stopLimitPrice", encoded = true) String stopLimitPrice,
                                                     @Field(value = "ocoType", encoded = true) String ocoType,
                                                     @Field(value = "ocoPrice", encoded = true) String ocoPrice,
                                                     @Field(value = "language", encoded = true) int language);

    /**
     * FT submission that reuses the FX header and field layout exactly. Its result is parsed as
     * FXFTTradeValidateResponse, the same type its validation returns.
     */
    @POST("FT/orders")
    @FormUrlEncoded
    Call<FXFTTradeValidateResponse> submitFTOrder(@Header("osVersion") String osVersion,
                                                  @Header("authToken") String authToken,
                                                     @Header("encryptedPIN") String encryptedPIN,
                                                     @Field(value = "orderNO", encoded = true) String orderNO,
                                                     @Field(value = "action", encoded = true) String action,
                                                     @Field(value = "orderType", encoded = true) String orderType,
                                                     @Field(value = "symbol", encoded = true) String symbol,
                                                     @Field(value = "exchange", encoded = true) String exchange,
                                                     @Field(value = "expiry", encoded = true) String expiry,
                                                     @Field(value = "price", encoded = true) String price,
                                                     @Field(value = "qty", encoded = true) String qty,
                                                     @Field(value = "stopLimitPrice", encoded = true) String stopLimitPrice,
                                                     @Field(value = "ocoType", encoded = true) String ocoType,
                                                     @Field(value = "ocoPrice", encoded = true) String ocoPrice,
                                                     @Field(value = "language", encoded = true) int language);
}
