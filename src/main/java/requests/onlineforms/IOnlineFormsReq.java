/*
 * Declares the Retrofit endpoints for online forms: account opening and conversion, FX
 * withdrawals, stock and CFD withdrawals, currency conversion, form history and cancellation, and
 * the notes and terms shown around them. Retrofit builds the implementation from these
 * annotations, and every method returns an unsent Call that the caller must enqueue or execute
 * once. GET endpoints put their values in the query string, and POST endpoints send a form-encoded
 * body. Account type, encrypted PIN and auth token travel as headers, and a {product} path segment
 * picks the product prefix per call.
 */
package requests.onlineforms;

import com.brivibex.poems.accountconversioninfo.AccountConversionInfoResponse;
import com.brivibex.poems.accountconversionsubmit.AccountConversionSubmitResponse;
import com.brivibex.poems.cfdonlineformaccountopening.CfdOnlineFormAccountOpeningResponse;
import com.brivibex.poems.enetsvisibility.ENetsVisibilityResponse;
import com.brivibex.poems.fxliveconversion.FXLiveConversionResponse;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;
import com.brivibex.poems.onlineformsstocknote.OnlineFormsStockNoteResponse;
import com.brivibex.poems.onlinefxwithdrawalledger.OnlineFXWithdrawalLedgerResponse;
import com.brivibex.poems.onlinefxwithdrawaltermsandconditions.OnlineFXWithdrawalTermsandConditionsResponse;
import com.brivibex.poems.onlinefxwithdrawbanklist.OnlineFXWithdrawBankListResponse;
import com.brivibex.poems.onlinegetwithdrawaltypes.OnlineGetWithdrawalTypesResponse;
import com.brivibex.poems.onlinewithdrawalform.OnlineWithdrawalFormResponse;
import com.brivibex.poems.onlinewithdrawalinterestrates.OnlineWithdrawalInterestRatesResponse;
import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoResponse;
import com.brivibex.poems.stockscurrencyconversionsubmit.StocksCurrencyConversionSubmitResponse;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateResponse;
import com.brivibex.poems.stocksonlineformcancel.StocksOnlineFormCancelResponse;
import com.brivibex.poems.stocksonlineformhistory.StocksOnlineFormHistoryResponse;
import com.brivibex.poems.stockswithdrawalforminfo.StocksWithdrawalFormInfoResponse;
import com.brivibex.poems.stockwithdrawalformsubmit.StockWithdrawalFormSubmitResponse;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateResponse;
import com.brivibex.poems.stwithdrawalforminfo.STWithdrawalFormInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IOnlineFormsReq {

    /**
     * Query order follows parameter order. For example, osVersion "14" and language 2 give
     * cfd/onlineforms/accountopening?osVersion=14&language=2.
     */
    @GET("cfd/onlineforms/accountopening")
    Call<CfdOnlineFormAccountOpeningResponse> getCFDAccountOpeningURL(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * Paired by path with accountconversion/submit below, which posts the serviceTo and convertTo
     * choices back under the same st/ prefix.
     */
    @GET("st/onlineforms/accountconversion/info")
    Call<com.brivibex.poems.accountconversioninfo.AccountConversionInfoResponse> getAccountConversionOptions(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                                                        @Query(value = "language", encoded = true) int language);

    /**
     * Shares OnlineFXWithdrawBankListResponse with getBankList, so one response type parses both
     * lists; only the last path segment differs.
     */
    @GET("NFX/onlinewithdrawal/phillipgroups")
    Call<OnlineFXWithdrawBankListResponse> getPhillipGroupList(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    @GET("NFX/onlinewithdrawal/banks")
    Call<OnlineFXWithdrawBankListResponse> getBankList(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * Same path as getFXCurrencyConversionURL below. This variant adds balance, currency and
     * formAction queries and parses the body as FXLiveConversionLiveLedgerResponse. Because a null
     * query is dropped, passing null for all three sends the same request as the shorter variant,
     * and only the expected response type differs.
     */
    @GET("global/onlineforms/fxcurrencyconversion")
    Call<FXLiveConversionLiveLedgerResponse> getFXCurrencyConversionLedgerURL(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                              @Query(value = "theme", encoded = true) String theme,
                                                                              @Query(value = "balance", encoded = true) String balance,
                                                                              @Query(value = "currency", encoded = true) String currency,
                                                                              @Query(value = "formAction", encoded = true) String formAction,
                                                                              @Query(value = "product", encoded = true) String product,
                                                                              @Header("accountType") String accountType);

    /**
     * No language query is sent here, unlike most endpoints in this interface. A null accountType
     * leaves the header out.
     */
    @GET("global/onlineforms/fxcurrencyconversion")
    Call<FXLiveConversionResponse> getFXCurrencyConversionURL(@Query(value = "osVersion", encoded = true) String osVersion,
                                                              @Query(value = "theme", encoded = true) String theme,
                                                              @Query(value = "product", encoded = true) String product,
                                                              @Header("accountType") String accountType);

    /**
     * Like every NFX/onlinewithdrawal GET here, this sends the osVersion and language pair.
     */
    @GET("NFX/onlinewithdrawal/interestrate")
    Call<OnlineWithdrawalInterestRatesResponse> getOnlineWithdrawalInterestRate(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    @GET("NFX/onlinewithdrawal/funds")
    Call<OnlineFXWithdrawalLedgerResponse> getOnlineFXWithdrawalLedger(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * currency fills a path segment, and unlike the query values it is percent-encoded by
     * Retrofit, so a slash becomes %2F instead of adding a segment. A null currency makes Retrofit
     * throw IllegalArgumentException when the request is built.
     */
    @GET("NFX/onlinewithdrawal/withdrawaltype/{currency}")
    Call<OnlineGetWithdrawalTypesResponse> getOnlineFXWithdrawalTypes(@Path("currency") String currency, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * Sends the withdrawal details as form fields and the PIN as the encryptedPIN header. Fields
     * go into the body unchanged, so otherInfo "A&B" would be read as otherInfo=A plus a separate
     * empty field B unless the caller percent-encodes it. amountWithdrawn is a String, so its text
     * is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("NFX/onlinewithdrawal/validate")
    Call<OnlineWithdrawalFormResponse> ValidateFxWithdrawalForm(@Field(value = "osVersion", encoded = true) String osVersion,
                                                                @Field(value = "language", encoded = true) int language,
                                                                @Header("encryptedPIN") String encryptedPIN,
                                                                @Field(value = "currency", encoded = true) String currency,
                                                                @Field(value = "amountWithdrawn", encoded = true) String amountWithdrawn,
                                                                @Field(value = "withdrawalType", encoded = true) int withdrawalType,
                                                                @Field(value = "bankName", encoded = true) String bankName,
                                                                @Field(value = "bankAccountNo", encoded = true) String bankAccountNo,
                                                                @Field(value = "accountNo", encoded = true) String accountNo,
                                                                @Field(value = "name", encoded = true) String name,
                                                                @Field(value = "nricPassport", encoded = true) String nricPassport,
                                                                @Field(value = "swiftCode", encoded = true) String swiftCode,
                                                                @Field(value = "beneficiary", encoded = true) String beneficiary,
                                                                @Field(value = "otherInfo", encoded = true) String otherInfo);

    /**
     * Sends the same thirteen form fields and the same encryptedPIN header as
     * ValidateFxWithdrawalForm, plus an authToken header. The two bodies stay identical only while
     * both parameter lists are kept aligned.
     */
    @FormUrlEncoded
    @POST("NFX/onlinewithdrawal")
    Call<OnlineWithdrawalFormResponse> SubmitOnlineWithdrawalForm(@Field(value = "osVersion", encoded = true) String osVersion,
                                                                  @Field(value = "language", encoded = true) int language,
                                                                  @Header("encryptedPIN") String encryptedPIN,
                                                                  @Header("authToken") String authToken,
                                                                  @Field(value = "currency", encoded = true) String currency,
                                                                  @Field(value = "amountWithdrawn", encoded = true) String amountWithdrawn,
                                                                  @Field(value = "withdrawalType", encoded = true) int withdrawalType,
                                                                  @Field(value = "bankName", encoded = true) String bankName,
                                                                  @Field(value = "bankAccountNo", encoded = true) String bankAccountNo,
                                                                  @Field(value = "accountNo", encoded = true) String accountNo,
                                                                  @Field(value = "name", encoded = true) String name,
                                                                  @Field(value = "nricPassport", encoded = true) String nricPassport,
                                                                  @Field(value = "swiftCode", encoded = true) String swiftCode,
                                                                  @Field(value = "beneficiary", encoded = true) String beneficiary,
                                                                  @Field(value = "otherInfo", encoded = true) String otherInfo);

    /**
     * Same path as getOnlineWithdrawalRemittanceImportantNotes, which adds an accountType query.
     * Both use the response type of the terms endpoint below.
     */
    @GET("NFX/onlinewithdrawal/notes")
    Call<OnlineFXWithdrawalTermsandConditionsResponse> getOnlineWithdrawalImportantNotes(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    @GET("NFX/onlinewithdrawal/terms")
    Call<OnlineFXWithdrawalTermsandConditionsResponse> getOnlineWithdrawalTermsandCondition(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * With a null accountType the query is omitted, and the request becomes identical to
     * getOnlineWithdrawalImportantNotes.
     */
    @GET("NFX/onlinewithdrawal/notes")
    Call<OnlineFXWithdrawalTermsandConditionsResponse> getOnlineWithdrawalRemittanceImportantNotes(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language, @Query(value = "accountType", encoded = true) String accountType);

    /**
     * Sends no account header, so nothing in this request lets the answer vary by account type.
     */
    @GET("global/enets/visibility")
    Call<ENetsVisibilityResponse> getENetsVisibility(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);


    /**
     * Has the same parameters and response type as getCFDWithdrawalNote; only the fixed st/ or
     * cfd/ prefix differs, rather than coming from a {product} argument. withdrawalType is a
     * String here but an int in the FX withdrawal forms.
     */
    @GET("st/onlineforms/withdrawal/note")
    Call<OnlineFormsStockNoteResponse> getStocksWithdrawalNote(@Query(value = "osVersion", encoded = true) String osVersion,
                                                               @Query(value = "language", encoded = true) int language,
                                                               @Query(value = "withdrawalType", encoded = true) String withdrawalType,
                                                               @Query(value = "currency", encoded = true) String currency);

    /**
     * The currency query goes out as written, so its case and spelling must match what the server
     * expects.
     */
    @GET("cfd/onlineforms/withdrawal/note")
    Call<OnlineFormsStockNoteResponse> getCFDWithdrawalNote(@Query(value = "osVersion", encoded = true) String osVersion,
                                                            @Query(value = "language", encoded = true) int language,
                                                            @Query(value = "withdrawalType", encoded = true) String withdrawalType,
                                                            @Query(value = "currency", encoded = true) String currency);

    /**
     * The placeholder is named {st} but takes the product argument, so any prefix works. For
     * example, product "cfd" and period 3 give
     * cfd/onlineforms/history?osVersion=…&language=…&period=3. The period is always sent because
     * it is an int.
     */
    @GET("{st}/onlineforms/history")
    Call<StocksOnlineFormHistoryResponse> stockOnlineFormHistory(@Path("st") String product,
                                                                 @Query(value = "osVersion", encoded = true) String osVersion,
                                                                 @Query(value = "language", encoded = true) int language,
                                                                 @Header("accountType") String accountType,
                                                                 @Query(value = "period", encoded = true) int period);

    /**
     * The three process-number values go as separate form fields. A null one is omitted from the
     * body, so a cancel can carry any subset of them; how several numbers share one field is left
     * to the caller. The encryptedPIN header is required by this signature, unlike the history
     * GET.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/cancel")
    Call<StocksOnlineFormCancelResponse> stockOnlineFormCancel(@Path("product") String product,
                                                               @Field(value = "osVersion", encoded = true) String osVersion,
                                                               @Field(value = "language", encoded = true) int language,
                                                               @Header("accountType") String accountType,
                                                               @Header("encryptedPIN") String encryptedPIN,
                                                               @Field(value = "wdProcessNos", encoded = true) String wdProcessNos,
                                                               @Field(value = "ccProcessNos", encoded = true) String ccProcessNos,
                                                               @Field(value = "acProcessNos", encoded = true) String acProcessNos
    );


    /**
     * Shares the product path, query pair and accountType header with onLineStockWithdrawalInfo
     * but parses into StocksWithdrawalFormInfoResponse, so choosing the path also chooses the
     * response shape.
     */
    @GET("{product}/onlineforms/withdrawal")
    Call<StocksWithdrawalFormInfoResponse> onLineStockWithdrawal(@Path("product") String product,
                                                                 @Query(value = "osVersion", encoded = true) String osVersion,
                                                                 @Query(value = "language", encoded = true) int language,
                                                                 @Header("accountType") String accountType);

    /**
     * encryptedPIN comes first here, while the other POSTs list it after the form fields. Retrofit
     * matches by annotation, not position, so the order matters only to callers passing arguments.
     */
    @FormUrlEncoded
    @POST("st/onlineforms/accountconversion/submit")
    Call<com.brivibex.poems.accountconversionsubmit.AccountConversionSubmitResponse> postAccountConversionOptions(@Header("encryptedPIN") String encryptedPIN,
                                                                                                               @Field(value = "osVersion", encoded = true) String osVersion,
                                                                                                               @Field(value = "language", encoded = true) int language,
                                                                                                               @Field(value = "serviceTo", encoded = true) String serviceTo,
                                                                                                               @Field(value = "convertTo", encoded = true) String convertTo);

    /**
     * Reaches withdrawalforminfo rather than withdrawal, and parses into
     * STWithdrawalFormInfoResponse.
     */
    @GET("{product}/onlineforms/withdrawalforminfo")
    Call<STWithdrawalFormInfoResponse> onLineStockWithdrawalInfo(
            @Path("product") String pdt,
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language,
            @Header("accountType") String accountType
    );

    /**
     * amount is a double that Retrofit writes with Double.toString, so 2500 goes out as 2500.0 and
     * 12000000 as 1.2E7. The tt, ta, dc and rp groups are Strings that are dropped when null, so a
     * caller can leave the groups that do not apply to its withdrawalType as null. The PIN goes in
     * the encryptedPIN header.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/withdrawal/validate")
    Call<StockWithdrawalFormValidateResponse> onLineStockWithdrawalFormValidate(
            @Path("product") String productType,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Header("accountType") String accountType,
            @Header("encryptedPIN") String encryptedPIN,
            @Field(value = "withdrawalType", encoded = true) String withdrawalType,
            @Field(value = "amount", encoded = true) double amount,
            @Field(value = "currency", encoded = true) String currency,
            @Field(value = "processDate", encoded = true) String processDate,
            @Field(value = "remarks", encoded = true) String remarks,
            @Field(value = "ttAcctNo", encoded = true) String ttAcctNo,
            @Field(value = "ttAcctName", encoded = true) String ttAcctName,
            @Field(value = "ttBank", encoded = true) String ttBank,
            @Field(value = "ttDetail", encoded = true) String ttDetail,
            @Field(value = "ttBranch", encoded = true) String ttBranch,
            @Field(value = "ttSwiftCd", encoded = true) String ttSwiftCd,
            @Field(value = "ttInterBank", encoded = true) String ttInterBank,
            @Field(value = "ttInterSwiftCd", encoded = true) String ttInterSwiftCd,
            @Field(value = "taAcctNo", encoded = true) String taAcctNo,
            @Field(value = "taSpelCd", encoded = true) String taSpelCd,
            @Field(value = "taRemisierCd", encoded = true) String taRemisierCd,
            @Field(value = "taDetails", encoded = true) String taDetails,
            @Field(value = "dcBank", encoded = true) String dcBank,
            @Field(value = "dcAcctNo", encoded = true) String dcAcctNo,
            @Field(value = "rpCode", encoded = true) String rpCode,
            @Field(value = "rpOthers", encoded = true) String rpOthers
    );


    /**
     * Sends the same twenty-three form fields as onLineStockWithdrawalFormValidate, but with an
     * authToken header instead of encryptedPIN. The FX SubmitOnlineWithdrawalForm sends both
     * headers. The double amount is formatted the same way here, so 12000000 again becomes 1.2E7.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/withdrawal/submit")
    Call<StockWithdrawalFormSubmitResponse> onLineStockWithdrawalFormSubmit(
            @Path("product") String productType,
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Header("accountType") String accountType,
            @Header("authToken") String authToken,
            @Field(value = "withdrawalType", encoded = true) String withdrawalType,
            @Field(value = "amount", encoded = true) double amount,
            @Field(value = "currency", encoded = true) String currency,
            @Field(value = "processDate", encoded = true) String processDate,
            @Field(value = "remarks", encoded = true) String remarks,
            @Field(value = "ttAcctNo", encoded = true) String ttAcctNo,
            @Field(value = "ttAcctName", encoded = true) String ttAcctName,
            @Field(value = "ttBank", encoded = true) String ttBank,
            @Field(value = "ttDetail", encoded = true) String ttDetail,
            @Field(value = "ttBranch", encoded = true) String ttBranch,
            @Field(value = "ttSwiftCd", encoded = true) String ttSwiftCd,
            @Field(value = "ttInterBank", encoded = true) String ttInterBank,
            @Field(value = "ttInterSwiftCd", encoded = true) String ttInterSwiftCd,
            @Field(value = "taAcctNo", encoded = true) String taAcctNo,
            @Field(value = "taSpelCd", encoded = true) String taSpelCd,
            @Field(value = "taRemisierCd", encoded = true) String taRemisierCd,
            @Field(value = "taDetails", encoded = true) String taDetails,
            @Field(value = "dcBank", encoded = true) String dcBank,
            @Field(value = "dcAcctNo", encoded = true) String dcAcctNo,
            @Field(value = "rpCode", encoded = true) String rpCode,
            @Field(value = "rpOthers", encoded = true) String rpOthers

    );


    /**
     * Fetches the form data for a currency conversion. It takes the same product path, query pair
     * and accountType header as the withdrawal info GETs.
     */
    @GET("{product}/onlineforms/currencyconversion")
    Call<StocksCurrencyConversionFormInfoResponse> onLineCurrencyConversionFormInfo(@Path("product") String productType,
                                                                                    @Query(value = "osVersion", encoded = true) String osVersion,
                                                                                    @Query(value = "language", encoded = true) int language,
                                                                                    @Header("accountType") String accountType);


    /**
     * sourceAmount and targetAmount are Strings, unlike the double amount in the stock withdrawal
     * forms, so they go out exactly as formatted; for example, "1,000.50" keeps its comma. The
     * offset currencies and remarks are omitted from the body when null.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/currencyconversion/validate")
    Call<StocksCurrencyConversionValidateResponse> onLineCurrencyConversionFormValidate(@Path("product") String productType,
                                                                                        @Field(value = "osVersion", encoded = true) String osVersion,
                                                                                        @Field(value = "language", encoded = true) int language,
                                                                                        @Header("accountType") String accountType,
                                                                                        @Header("encryptedPIN") String encryptedPIN,
                                                                                        @Field(value = "processDate", encoded = true) String processDate,
                                                                                        @Field(value = "conversionType", encoded = true) String conversionType,
                                                                                        @Field(value = "sourceCurrency", encoded = true) String sourceCurrency,
                                                                                        @Field(value = "sourceAmount", encoded = true) String sourceAmount,
                                                                                        @Field(value = "targetCurrency", encoded = true) String targetCurrency,
                                                                                        @Field(value = "targetAmount", encoded = true) String targetAmount,
                                                                                        @Field(value = "offsetSourceCurrency", encoded = true) String offsetSourceCurrency,
                                                                                        @Field(value = "offsetTargetCurrency", encoded = true) String offsetTargetCurrency,
                                                                                        @Field(value = "remarks", encoded = true) String remarks
    );



    /**
     * Sends the same eleven form fields as onLineCurrencyConversionFormValidate, with an authToken
     * header replacing encryptedPIN, so both parameter lists must change together to keep the
     * bodies matching.
     */
    @FormUrlEncoded
    @POST("{product}/onlineforms/currencyconversion/submit")
    Call<StocksCurrencyConversionSubmitResponse> onLineCurrencyConversionFormSubmit(@Path("product") String productType,
                                                                                    @Field(value = "osVersion", encoded = true) String osVersion,
                                                                                    @Field(value = "language", encoded = true) int language,
                                                                                    @Header("accountType") String accountType,
                                                                                    @Header("authToken") String authToken,
                                                                                    @Field(value = "processDate", encoded = true) String processDate,
                                                                                    @Field(value = "conversionType", encoded = true) String conversionType,
                                                                                    @Field(value = "sourceCurrency", encoded = true) String sourceCurrency,
                                                                                    @Field(value = "sourceAmount", encoded = true) String sourceAmount,
                                                                                    @Field(value = "targetCurrency", encoded = true) String targetCurrency,
                                                                                    @Field(value = "targetAmount", encoded = true) String targetAmount,
                                                                                    @Field(value = "offsetSourceCurrency", encoded = true) String offsetSourceCurrency,
                                                                                    @Field(value = "offsetTargetCurrency", encoded = true) String offsetTargetCurrency,
                                                                                    @Field(value = "remarks", encoded = true) String remarks
    );

}
