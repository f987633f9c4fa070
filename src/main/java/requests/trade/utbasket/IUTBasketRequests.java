/*
 * Declares the basket endpoints as a Retrofit service interface. Each method maps to one relative
 * path under ut/trade/basket and returns an unexecuted Call whose body is parsed into the named
 * response type. The calls that change the basket send form-encoded POST fields, and the two reads
 * send GET query parameters. Every method carries osVersion and an int language. With encoded =
 * true, each value is written as given, so callers must pass text that is already safe for a form
 * or URL.
 */
package requests.trade.utbasket;

import com.brivibex.poems.utbasketadd.UTBasketAddResponse;
import com.brivibex.poems.utbasketcount.UTBasketCountResponse;
import com.brivibex.poems.utbasketdelete.UTBasketDeleteResponse;
import com.brivibex.poems.utbasketget.UTBasketGetResponse;
import com.brivibex.poems.utbasketsubmit.UTBasketSubmitResponse;
import com.brivibex.poems.utbasketupdate.UTBasketUpdateResponse;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface for UT Basket transactions
 */
public interface IUTBasketRequests {
    /**
     * Adds one entry. invAmount travels as a string, so its number format is whatever the caller
     * builds, while dividendOption is sent as a plain integer.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/add")
    Call<UTBasketAddResponse> addToBasket(@Field(value = "osVersion", encoded = true) String osVersion,
                                          @Field(value = "language", encoded = true) int language,
                                          @Field(value = "counterID", encoded = true) String counterID,
                                          @Field(value = "fundSource", encoded = true) String fundSource,
                                          @Field(value = "paymentCurrency", encoded = true) String paymentCurrency,
                                          @Field(value = "invAmount", encoded = true) String invAmount,
                                          @Field(value = "dividendOption", encoded = true) int dividendOption);


    /**
     * basketIds is a single field, so several ids must already be joined into one string by the
     * caller. counterID is sent alongside it.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/delete")
    Call<UTBasketDeleteResponse> deleteBasket(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "basketIds", encoded = true) String basketIds,
            @Field(value = "counterID", encoded = true) String counterID);


    /**
     * The only call here with headers: encryptedPIN and authToken go in HTTP headers, while the
     * notification, declaration and term values go in the form body. Callers pass these
     * positionally, so their argument order must follow this mixed header and field list.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/submit")
    Call<UTBasketSubmitResponse> submitBasket(@Header("encryptedPIN") String encryptPin,
                                              @Field(value = "emailNotification", encoded = true) String emailNotification,
                                              @Field(value = "declaration", encoded = true) String declaration,
                                              @Field(value = "termCondition", encoded = true) String term,
                                              @Field(value = "osVersion", encoded = true) String osVersion,
                                              @Field(value = "language", encoded = true) int language,
                                              @Header("authToken") String authToken);

    /**
     * Carries only the common osVersion and language fields; no entry data is sent.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/validate")
    Call<UTBasketValidateResponse> validateBasket(@Field(value = "osVersion", encoded = true) String osVersion,
                                                  @Field(value = "language", encoded = true) int language);

    /**
     * A read, so both values go into the query string and the request has no body.
     */
    @GET("ut/trade/basket/getbygroup")
    Call<UTBasketGetResponse> getBasket(@Query(value = "osVersion", encoded = true) String osVersion,
                                        @Query(value = "language", encoded = true) int language);

    @GET("ut/trade/basket/count")
    Call<UTBasketCountResponse> getBasketCount(@Query(value = "osVersion", encoded = true) String osVersion,
                                               @Query(value = "language", encoded = true) int language);

    /**
     * The whole update travels in the one updateEntry field, so arrayString must already be
     * serialised by the caller.
     */
    @FormUrlEncoded
    @POST("ut/trade/basket/update")
    Call<UTBasketUpdateResponse> updateBasket(@Field(value = "osVersion", encoded = true) String osVersion,
                                              @Field(value = "language", encoded = true) int language,
                                              @Field(value = "updateEntry", encoded = true) String arrayString);

}
