/*
 * Declares GETs for counter info: short info on global, cfd, st and ut paths, detail on st and cfd
 * paths, a multi-counter call and an NFX call. The single-counter calls share the argument order
 * priceMode, counterID, osVersion, language, so they are all called with the same four arguments.
 * Every query value is marked encoded = true and is sent verbatim, so callers must escape reserved
 * characters themselves.
 */
package requests.quote;

import com.brivibex.poems.cfdcounterinfodetail.CFDCounterInfoDetailResponse;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoResponse;
import com.brivibex.poems.quotegetcounterdetail.QuoteGetCounterDetailResponse;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoResponse;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoResponse;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Counter info calls. The short info of one counter takes the price mode (1 for the short info, 2
 * for the detail), the counter id, the OS version and the language.
 */
public interface IQuoteCounterInfoReq {

    /**
     * Returns the same QuoteGetShortCounterInfoResponse type as getCFDInfo and getSTInfo, so one
     * response handler can serve all three.
     */
    @GET("global/counter/shortinfo")
    Call<QuoteGetShortCounterInfoResponse> params(
            @Query(value = "priceMode", encoded = true) int priceMode,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * The int priceMode and language are sent as their decimal text. A null counterID is left out
     * of the query rather than sent empty.
     */
    @GET("st/counter/detail")
    Call<QuoteGetCounterDetailResponse> paramsDetails(
            @Query(value = "priceMode", encoded = true) int priceMode,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Info of several counters at once: one counterID query per id, and their number in the size
     * header.
     */
    @GET("global/counter/info")
    Call<QuoteMultiGetCountesInfoResponse> paramsDetailsForCounters(
            @Header("size") String size,
            @Query(value = "counterID", encoded = true) List<String> counterIDs,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * CFD detail has its own response type, so it cannot stand in for paramsDetails even though
     * the arguments match.
     */
    @GET("cfd/counter/detail")
    Call<CFDCounterInfoDetailResponse> paramsCFDDetails(
            @Query(value = "priceMode", encoded = true) int priceMode,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Returns UTCounterInfoShortResponse, unlike the other short info calls, so its result needs
     * its own handling.
     */
    @GET("ut/counter/shortinfo")
    Call<UTCounterInfoShortResponse> UTInfo(
            @Query(value = "priceMode", encoded = true) int priceMode,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Shares its response type with params and getSTInfo; only the path prefix differs.
     */
    @GET("cfd/counter/shortinfo")
    Call<QuoteGetShortCounterInfoResponse> getCFDInfo(
            @Query(value = "priceMode", encoded = true) int priceMode,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Same arguments and response type as params, but on the st path.
     */
    @GET("st/counter/shortinfo")
    Call<QuoteGetShortCounterInfoResponse> getSTInfo(
            @Query(value = "priceMode", encoded = true) int priceMode,
            @Query(value = "counterID", encoded = true) String counterID,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * FX invest (NFX) pairs; counterIDs is a comma-separated list.
     */
    @GET("NFX/counter/info")
    Call<FXInvestCounterInfoResponse> getCounterInfoNFX(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "counterIDs", encoded = true) String counterIDs,
            @Query(value = "language", encoded = true) int language);
}
