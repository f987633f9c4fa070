/*
 * Declares the Retrofit endpoints for portfolio holdings, account details, disclaimers, the live
 * ledger and balances. Retrofit generates the implementation, and each method returns an
 * unexecuted Call that the caller must execute or enqueue. Paths are relative, so the final URL
 * depends on the base URL of the Retrofit instance that builds the proxy. Most methods take
 * osVersion and language queries marked encoded=true. Retrofit inserts those values without
 * percent-encoding, so callers must pass text that is already URL-safe. Account type travels as a
 * header in some endpoints and as a query parameter in others.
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
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stocksmarketdepth.StocksMarketDepthResponse;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import requests.disclaimer.DisclaimerResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPortfolioRequest {
    /**
     * The caller supplies the whole path. Because encoded=true keeps slashes, a value such as
     * a/b/c is sent as three segments. counterID is not marked encoded, so Retrofit
     * percent-encodes it. Retrofit rejects a null path value.
     */
    @GET("{detailuri}")
    Call<CFDPortfolioPositionPreviewResponse> getCFDDetailPreviewRequest(@Path(value = "detailuri", encoded = true) String detailUriString, @Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query("counterID") String counterID);

    /**
     * Also uses a caller-supplied path. The int month and year are sent as decimal text, so month
     * 3 becomes month=3.
     */
    @GET("{path}")
    Call<PortfolioPreviewResponse> getHoldingFuturesPreviewRequest(@Path(value = "path", encoded = true) String detailUriString, @Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query(value = "exchangeCode", encoded = true) String exchangeCode, @Query(value = "month", encoded = true) int month, @Query(value = "year", encoded = true) int year);

    /**
     * Returns DisclaimerResponse, the same type getPortfolioDisclaimerFTHoldingRequest returns.
     * Product and disclaimer type are passed unencoded.
     */
    @GET("global/portfolio/disclaimer")
    Call<DisclaimerResponse> getPortfolioDisclaimerRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query(value = "product", encoded = true) String product, @Query(value = "disclaimerType", encoded = true) String disclaimerType);

    /**
     * reportDate is a plain String marked encoded=true, so any reserved characters in it must
     * already be escaped.
     */
    @GET("cfd/portfolio/accountdetails/currency")
    Call<CFDPortfolioAccountDetailsCurrencyResponse> getCFDAccountDetailsCurrencyRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query(value = "reportDate", encoded = true) String date);

    @GET("cfd/portfolio/accountdetails/date")
    Call<CFDPortfolioAccountDetailsDateResponse> getCFDAccountDetailsDateRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * accountType is sent as a request header. Retrofit omits a header whose value is null.
     */
    @GET("cfd/portfolio/positions")
    Call<CFDPortfolioPositionResponse> getCFDPortfolioPositionsRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language,@Header("accountType")String accountType);

    /**
     * None of the three path parameters is marked encoded. Retrofit percent-encodes each one, so a
     * slash inside orderNo becomes %2F instead of starting a new segment.
     */
    @GET("cfd/portfolio/positions/{tradeDate}/{orderNo}/{subOrderNo}")
    Call<StocksMarketDepthResponse> getCFDPortfolioPositionsWithDateRequest(@Path("tradeDate") String tradeDate, @Path("orderNo") String orderNo, @Path("subOrderNo") String subOrderNo, @Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query(value = "counterID", encoded = true) int counterId);

    /**
     * Takes only the two common queries; no date or currency is sent.
     */
    @GET("cfd/portfolio/accountdetails")
    Call<CFDPortfolioAccountDetailResponse> getCFDAccountDetailsRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * Retrofit drops a null reportDate or currency from the query string instead of sending it
     * empty.
     */
    @GET("cfd/portfolio/accountdetailbycurrency")
    Call<CFDPortfolioAccountDetailsResponse> getCFDAccountDetailRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query(value = "reportDate", encoded = true) String date, @Query(value = "currencyCode", encoded = true) String currency);

    //Stock
    @GET("st/portfolio/holdingsnew")
    Call<STPortfolioHoldingsNewResponse> getEquityPortfolioHoldingsRequest(@Query("accountType")String accountType,@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    //UnitTrust
    @GET("ut/portfolio/holdings")
    Call<UTPortfolioHoldingsResponse> getUTPortfolioHoldingsRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * Takes only the OS version and language queries.
     */
    @GET("ut/portfolio/accountdetails")
    Call<UTPortfolioAccountDetailResponse> getUTAccountDetailsRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * productType fills the first path segment. It is not marked encoded, so any slash in it is
     * escaped and cannot add a segment.
     */
    @GET("{productType}/account")
    Call<FTPortfolioAccountDetailResponse> getFUTFXAccountDetail(@Path("productType") String productType, @Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * The uppercase FT path segment is sent exactly as written.
     */
    @GET("FT/position/all")
    Call<FuturesHoldingResponse> getFUTFXPositionData(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);


    /**
     * Here month is a String, while getHoldingFuturesPreviewRequest takes an int month. Callers of
     * this method format the month text themselves.
     */
    @GET("st/portfolio/realizepl")
    Call<RealizePLResponse> getRealizedPLRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language, @Query(value = "month", encoded = true) String month);

    /**
     * product becomes the first path segment and is percent-encoded.
     */
    @GET("{product}/position/disclaimer")
    Call<DisclaimerResponse> getPortfolioDisclaimerFTHoldingRequest(@Path("product") String product, @Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * Sends accountType as a header, like getCFDPortfolioPositionsRequest.
     */
    @GET("st/portfolio/accountdetails")
    Call<EquityPortfolioAccountDetailResponse> getEquityAccountDetailsRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language,@Header("accountType") String accountType);


    /**
     * accountType goes in the query string here, not in a header. It lacks encoded=true, so
     * Retrofit percent-encodes it, unlike the osVersion and language values beside it.
     */
    @GET("st/portfolio/foreignholdings")
    Call<STFRPortfolioHoldingsResponse> getEquityFRPortfolioHoldingsRequest(@Query("accountType")String accountType,@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * This savings equity-balance path differs from getEquityBalanceRequest's path and returns a
     * different response type.
     */
    @GET("st/savings/portfolio/equitybalance")
    Call<SBPAccountDetailResponse> getEquityBalanceSBPRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    @GET("st/savings/portfolio/holdings")
    Call<SBPPortfolioHoldingResponse> getSBPHoldingRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * Sends theme and product instead of language, with accountType as a header.
     */
    @GET("global/portfolio/liveledger")
    Call<FXLiveConversionLiveLedgerResponse> getLiveLedgerURL(@Query(value = "osVersion", encoded = true) String version, @Query(value = "theme", encoded = true) String theme, @Query(value = "product", encoded = true) String product, @Header("accountType") String accountType);

    /**
     * The path lies outside the portfolio paths, yet the same proxy serves it.
     */
    @GET("global/onefa/touchid/termcondition")
    Call<TouchIDTermsCondictionResponse> getTouchIDTermsCondictionRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);

    /**
     * Its query set matches the savings variant, but it returns PortfolioUniqueBalanceResponse.
     */
    @GET("global/portfolio/equitybalance")
    Call<PortfolioUniqueBalanceResponse> getEquityBalanceRequest(@Query(value = "osVersion", encoded = true) String version, @Query(value = "language", encoded = true) int language);
}
