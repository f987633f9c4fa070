/*
 * Declares the Retrofit endpoints for listing orders and for viewing, withdrawing, cancelling and
 * amending single orders across several product groups. Retrofit builds the implementation at
 * runtime, and each method returns an unstarted Call. The lookups are GETs that take osVersion and
 * language as query parameters. The state-changing calls are POSTs carrying the encryptedPIN
 * header, and most of them are form-encoded. Several POSTs take their whole relative path from a
 * caller-supplied path parameter that Retrofit does not escape, so the caller decides the target
 * URL.
 */
package requests.orderstatus;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.fxamendorder.FxAmendOrderResponse;
import com.brivibex.poems.fxinvestdetails.FxInvestDetailsResponse;
import com.brivibex.poems.fxinvestwithdrawaldetails.FXInvestWithDrawalDetailsResponse;
import com.brivibex.poems.orderdetailscfddetails.OrderDetailsCFDdetailsResponseResponse;
import com.brivibex.poems.orderdetailsfutdetails.OrderDetailsFUTdetailsResponseResponse;
import com.brivibex.poems.orderstatustodayorderstatuslist.OrderStatusTodayOrderStatusListResponse;
import com.brivibex.poems.pastorderstatusdates.PastOrderStatusDatesResponse;
import com.brivibex.poems.pastorderstatuslist.PastOrderStatusListResponse;
import com.brivibex.poems.stocksamendorder.StocksAmendOrderResponse;
import com.brivibex.poems.stocksorderdetails.StocksOrderDetailsResponse;
import com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderResponse;
import com.brivibex.poems.utorderdetails.UTOrderDetailsResponse;
import com.brivibex.poems.utwithdraw.UTWithDrawResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * When a query or field is marked encoded = true, Retrofit treats the string as already
 * percent-encoded, so callers must escape reserved characters themselves. The int and boolean
 * arguments are sent as their string form: language 1 goes as "1" and isToday as "true" or
 * "false".
 */
public interface IorderStatusRequest {

    /**
     * There are no path parameters, so every call hits the same URL and only the query values
     * change.
     */
    @GET("global/order/today")
    Call<OrderStatusTodayOrderStatusListResponse> getTodayOrderStatusList(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * pastOrderDate is not marked encoded, so Retrofit percent-encodes it and keeps it one
     * segment. A slash inside it is sent as %2F, so "a/b" becomes "a%2Fb" rather than two
     * segments.
     */
    @GET("global/order/history/{pastOrderDate}")
    Call<PastOrderStatusListResponse> getPastOrderStatus(@Path("pastOrderDate") String pastOrderDate, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * The literal "dates" segment shares the history prefix with the previous endpoint, but it is
     * a fixed path and not a date value.
     */
    @GET("global/order/history/dates")
    Call<PastOrderStatusDatesResponse> getPastOrderStatusDate(@Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language);

    /**
     * isToday travels as a query string, and counterID is sent alongside the order number.
     */
    @GET("st/order/{orderNo}")
    Call<StocksOrderDetailsResponse> getStocksOrderDetails(@Path("orderNo") String orderNo, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language, @Query(value = "counterID", encoded = true) String counterID, @Query(value = "isToday", encoded = true) boolean isToday);

    @FormUrlEncoded
    @POST("{orderNo}")
    Call<StocksWithdrawOrderResponse> getStocksWithDrawOrder(@Path(value = "orderNo", encoded = true) String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN, @Field(value = "counterID", encoded = true) String counterID);

    /**
     * The path is handled the same way as the stock withdraw. amendQty is an int and is written
     * into the form body as a decimal string.
     */
    @FormUrlEncoded
    @POST("{orderNo}")
    Call<StocksAmendOrderResponse> getStocksAmendOrder(@Path(value = "orderNo", encoded = true) String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN, @Field(value = "amendQty", encoded = true) int amendQty, @Field(value = "counterID", encoded = true) String counterID);

    // FX INVEST DETAILS
    @GET("NFX/conversion/{type}/{orderNo}")
    Call<FxInvestDetailsResponse> FxInvestDetails(@Path("type") String type,
                                                  @Path("orderNo") String orderNo,
                                                  @Query("osVersion") String osVersion,
                                                  @Query("language") int language);

    /**
     * This mirrors the conversion endpoint under the onlinewithdrawal prefix. These query values
     * are not marked encoded, so Retrofit escapes them.
     */
    @GET("NFX/onlinewithdrawal/{type}/{orderNo}")
    Call<FXInvestWithDrawalDetailsResponse> FxInvestWithdrawalDetails(@Path("type") String type,
                                                  @Path("orderNo") String orderNo,
                                                  @Query("osVersion") String osVersion,
                                                  @Query("language") int language);


    /**
     * This takes the same query set as the stock details lookup, under the cfd prefix.
     */
    @GET("cfd/order/{orderNo}")
    Call<OrderDetailsCFDdetailsResponseResponse> getCfdOrderDetails(@Path("orderNo") String orderNo, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language, @Query(value = "counterID", encoded = true) String counterID, @Query(value = "isToday", encoded = true) boolean isToday);

    /**
     * The first path segment comes from the cfd argument and is escaped, so it cannot add extra
     * segments. The reply is parsed only as BaseResponse.
     */
    @FormUrlEncoded
    @POST("{cfd}/order/{orderNo}/withdraw")
    Call<BaseResponse> getCfdWithDrawOrder(@Path("cfd") String cfd, @Path("orderNo") String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN, @Field(value = "counterID", encoded = true) String counterID);

    /**
     * The whole relative path comes from fx. osVersion is sent as an HTTP header here, not as a
     * query parameter, and no language is sent.
     */
    @GET("{FX}")
    Call<OrderDetailsFUTdetailsResponseResponse> getFXOrderDetails(@Path(value = "FX", encoded = true) String fx, @Header("osVersion") String osVersion);

    /**
     * Unlike the stock withdraw, this sends no counterID field.
     */
    @FormUrlEncoded
    @POST("{orderNo}")
    Call<BaseResponse> FTWithDrawOrder(@Path(value = "orderNo", encoded = true) String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN);

    /**
     * There is no form encoding and no body parameter. The two path values build the URL, and
     * osVersion and the PIN travel only as headers.
     */
    @POST("{FX}/orders/amend/{orderID}")
    Call<BaseResponse> FTAmendOrder(@Path(value = "FX") String fx, @Path(value = "orderID") String orderID, @Header("osVersion") String osVersion, @Header("encryptedPIN") String encryptedPIN);

    /**
     * orderNo is not marked encoded, so a slash in it is escaped and cannot change the path.
     */
    @GET("ut/order/{orderNo}")
    Call<UTOrderDetailsResponse> getUTorderDetails(@Path(value = "orderNo") String orderNo, @Query(value = "osVersion", encoded = true) String osVersion, @Query(value = "language", encoded = true) int language, @Query(value = "counterID", encoded = true) String counterID);

    /**
     * The withdraw and cancel endpoints below share the UTWithDrawResponse reply type and take
     * identical arguments.
     */
    @FormUrlEncoded
    @POST("ut/order/{orderNo}/withdraw")
    Call<UTWithDrawResponse> getUtWithdrawOrder(@Path(value = "orderNo") String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN, @Field(value = "counterID", encoded = true) String counterID);

    @FormUrlEncoded
    @POST("ut/order/{orderNo}/cancel")
    Call<UTWithDrawResponse> UtCancelOrder(@Path(value = "orderNo") String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN, @Field(value = "counterID", encoded = true) String counterID);

    /**
     * The whole relative path comes from uri. price and ocoPrice are strings and are posted
     * exactly as given.
     */
    @FormUrlEncoded
    @POST("{uri}")
    Call<FxAmendOrderResponse> getFxAmendOrder(@Path(value = "uri", encoded = true) String uri, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN, @Field(value = "price", encoded = true) String price, @Field(value = "ocoPrice", encoded = true) String ocoPrice, @Field(value = "counterID", encoded = true) String counterID);

    /**
     * The form field names differ from the parameter names. The argument named amendQty is posted
     * as newPrice, and the one named counterID is posted as toAmount. The reply is parsed with the
     * stock amend response type.
     */
    @FormUrlEncoded
    @POST("{orderNo}")
    Call<StocksAmendOrderResponse> FxInvestAmendDetails(@Path(value = "orderNo", encoded = true) String orderNo, @Field(value = "osVersion", encoded = true) String osVersion, @Field(value = "language", encoded = true) int language, @Header("encryptedPIN") String encryptedPIN,@Field(value = "newPrice", encoded = true) String amendQty,@Field(value = "toAmount", encoded = true) String counterID);
}
