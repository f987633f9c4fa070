package requests;

import com.brivibex.poems.callbroker.CallBrokerResponse;
import com.brivibex.poems.contactus.ContactUsResponse;
import com.brivibex.poems.hotlinelogin.HotlineLoginResponse;
import com.brivibex.poems.prelogincontactus.PreloginContactUsResponse;
import com.brivibex.poems.settingshotline.SettingsHotlineResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Parameters marked encoded=true go on the wire exactly as passed.
 */
public interface IHotlineContactus {
    @GET("global/settings/hotline")
    Call<SettingsHotlineResponse> hotLine(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * Same path as hotLine. Only the response type differs, and the caller picks the proxy.
     */
    @GET("global/settings/hotline")
    Call<HotlineLoginResponse> hotLinelogin(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);


    /**
     * Free text in message, name and email is form-encoded here, so a "+" or "%" typed reaches the
     * server as typed, not as a space or an escape.
     */
    @FormUrlEncoded
    @POST("global/settings/contactus")
    Call<PreloginContactUsResponse> SubmithotlineContactus(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "category", encoded = true) String category,
            @Field(value = "email") String email,
            @Field(value = "message") String message,
            @Field(value = "name") String name);

    /**
     * Logged-in contact form without email or name. The message is form-encoded here as well.
     */
    @FormUrlEncoded
    @POST("global/settings/contactus")
    Call<ContactUsResponse> SubmithotlineContactuslogin(
            @Field(value = "osVersion", encoded = true) String osVersion,
            @Field(value = "language", encoded = true) int language,
            @Field(value = "category", encoded = true) String category,
            @Field(value = "message") String message);

    /**
     * Returns the remisier details as CallBrokerResponse.
     */
    @GET("global/settings/remisier")
    Call<CallBrokerResponse> remisierRequest(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

}
