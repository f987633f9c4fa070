/*
 * Declares the Retrofit endpoints for price, order, announcement and account alerts, notification
 * devices and alert settings. Each method maps to one HTTP GET or form-encoded POST.
 * AlertsPriceListReqImpl obtains an implementation through DataManager, calls one method per
 * request and enqueues the returned Call. Apart from leading path arguments, every method begins
 * with the os version and language: as query parameters on GETs and as form fields on POSTs. Paths
 * with braces such as {FX} or {product} take a segment from a @Path argument, so one declaration
 * serves several products.
 */
package requests.alerts;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertResponse;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertResponse;
import com.brivibex.poems.alertsannouncementalerts.AlertsAnnouncementAlertsResponse;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.alertsfxannouncementalerts.AlertsFxAnnouncementAlertsResponse;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertResponse;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertResponse;
import com.brivibex.poems.orderalertlist.OrderAlertListResponse;
import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDResponse;
import com.brivibex.poems.pricealertlist.PriceAlertlistResponse;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateResponse;
import com.brivibex.poems.settingalerts.SettingAlertsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL the client was
 * built with. Parameters marked encoded = true are passed through without percent-encoding, so
 * callers must supply them already encoded. Unmarked ones, such as the account timestamp queries
 * and the notificationToken field of the device and token updates, are encoded by Retrofit. A
 * query or field whose value is null is left out of the request, while int and boolean parameters
 * always appear. getSTAccountAlerts sends its timestamp under the name accountType, and
 * getUTAccountAlerts sends no timestamp at all.
 */
public interface IAlertsPriceListRequest {
    //PriceAlertList
    @GET("global/alert/price")
    Call<PriceAlertlistResponse> getPriceAlertListList(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                       @Query(value = "language", encoded = true) int language_Query,
                                                       @Query(value = "priceAlertTimeStamp", encoded = true) String priceAlertTimeStamp);
    //order alertlist
    @GET("global/alert/order")
    Call<OrderAlertListResponse> getOrderAlertListList(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                       @Query(value = "language", encoded = true) int language_Query,
                                                       @Query(value = "orderAlertTimeStamp", encoded = true) String orderAlertTimeStamp);
    //announcement alert list
    @GET("global/alert/announcement")
    Call<AlertsAnnouncementAlertsResponse> getAnnouncementAlertList(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                                    @Query(value = "language", encoded = true) int language_Query,
                                                                    @Query(value = "product", encoded = true) String product,
                                                                    @Query(value = "announcementTimeStamp", encoded = true) String announcementTimeStamp);
    //Announcement alert Details
    @GET("global/alert/announcement/{announcementID}")
    Call<AlertsAnnouncementAlertsDetailsResponse> getAnnouncementAlertDetails(@Path("announcementID") int announcementID,
                                                                              @Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                                              @Query(value = "language", encoded = true) int language_Query,
                                                                              @Query(value = "product", encoded = true) String product);

    //counts of alerts
    @GET("global/alert/count")
    Call<AlertCountResponse> getAlertsCounts(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                             @Query(value = "language", encoded = true) int language_Query,
                                             @Query(value = "priceAlertTimeStamp", encoded = true) String priceAlertTimeStamp,
                                             @Query(value = "orderAlertTimeStamp", encoded = true) String orderAlertTimeStamp,
                                             @Query(value = "accountAlertSTTimeStamp", encoded = true) String accountAlertSTTimeStamp,
                                             @Query(value = "accountAlertCFDTimeStamp", encoded = true) String accountAlertCFDTimeStamp,
                                             @Query(value = "accountAlertUTTimeStamp", encoded = true) String accountAlertUTTimeStamp,
                                             @Query(value = "accountAlertFTTimeStamp", encoded = true) String accountAlertFTTimeStamp,
                                             @Query(value = "announcementTimeStamp", encoded = true) String announcementTimeStamp,
                                             @Query(value = "yourMessagesTimeStamp", encoded = true) String yourMessagesTimeStamp);

    //Share Trade Account Alert
    @GET("st/alert/account")
    Call<AlertSTAccountAlertResponse> getSTAccountAlerts(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                         @Query(value = "language", encoded = true) int language_Query,
                                                         @Query("accountType") String timestamp);


    //CFD Account Alert
    @GET("cfd/alert/account")
    Call<AlertCFDAccountAlertResponse> getCFDAccountAlerts(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                           @Query(value = "language", encoded = true) int language_Query,
                                                           @Query("accountAlertCFDTimeStamp") String timestamp);

    //Unit Trust Account Alert
    @GET("ut/alert/account")
    Call<AlertUTAccountAlertResponse> getUTAccountAlerts(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                         @Query(value = "language", encoded = true) int language_Query);
    // FX Account Alert
    @GET("{FX}/alert/account")
    Call<AlertFxAccountAlertResponse> getFXAccountAlerts(@Path("FX") String fx,
                                                         @Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                         @Query(value = "language", encoded = true) int language_Query);
    // FX Announcement Alert Detail

    @GET("{FX}/alerts/announcement/{alertID}")
    Call<AlertSTAccountAlertResponse> getFXAnnouncementAlertsDetails(@Path("FX") String fx, @Path("alertID") String accountAlertFXTimeStamp,
                                                                     @Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                                     @Query(value = "language", encoded = true) int language_Query,
                                                                     @Query("timestamp") String timestamp);

    //FX Announcement Alert
    @GET("FX/alert/announcement")
    Call<AlertsFxAnnouncementAlertsResponse> getFXAnnouncementAlerts(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                                     @Query(value = "language", encoded = true) String language_Query,
                                                                     @Query("timestamp") String timestamp);

    //Update Price Alert
    @FormUrlEncoded
    @POST("global/alert/price/update")
    Call<PriceAlertUpdateResponse> updatePriceAlerts(@Field(value = "osVersion", encoded = true) String osVersion_Query,
                                                     @Field(value = "language", encoded = true) int language_Query,
                                                     @Field(value = "rules", encoded = true) String rules,
                                                     @Field(value = "counterID", encoded = true) String counterID);

    // Get Alert Disclaimer
    @GET("global/alert/disclaimer")
    Call<AlertDisclaimerResponse> getAlertDisclaimer(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                     @Query(value = "language", encoded = true) int language_Query);

    // Alert Notification Device

    @GET("global/alert/device")
    Call<BaseResponse> CheckNotificationDevice(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                               @Query(value = "language", encoded = true) int language_Query);

    // Update Alert Device

    @FormUrlEncoded
    @POST("global/alert/device/update")
    Call<BaseResponse> updateNotificationDevice(@Field(value = "osVersion", encoded = true) String osVersion_Query,
                                                @Field(value = "language", encoded = true) int language_Query,
                                                @Field("notificationToken") String notificationToken,
                                                @Field(value = "updateDevice", encoded = true) String device);

    @FormUrlEncoded
    @POST("global/alert/updatetoken")
    Call<BaseResponse> updateNotificationToken(@Field(value = "osVersion", encoded = true) String osVersion_Query,
                                               @Field(value = "language", encoded = true) int language_Query,
                                               @Field("notificationToken") String notificationToken);

    // Update Alert Device User

    @FormUrlEncoded
    @POST("global/alert/device/userupdate ")
    Call<BaseResponse> updateNotificationUserUpdate(@Field(value = "osVersion", encoded = true) String osVersion_Query,
                                                    @Field(value = "language", encoded = true) int language_Query,
                                                    @Field("notificationToken") String notificationToken);

    //PriceAlertDetails
    @GET("global/alert/price/detail")
    Call<PriceAlertByCounterIDResponse> getPriceAlertByCounterId(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                                                 @Query(value = "language", encoded = true) int language_Query,
                                                                 @Query(value = "counterID", encoded = true) String counterID);

    //Delete Price Alert
    @FormUrlEncoded
    @POST("global/alert/price/delete")
    Call<BaseResponse> deletePriceAlerts(@Field(value = "osVersion", encoded = true) String osVersion_Query,
                                         @Field(value = "language", encoded = true) int language_Query,
                                         @Field(value = "alertIDs", encoded = true) String alertIDs);

    //Alert Setting Update
    @FormUrlEncoded
    @POST("global/alert/settings/update")
    Call<BaseResponse> alertSettingUpdate(@Field(value = "osVersion", encoded = true) String osVersion_Query,
                                          @Field(value = "language", encoded = true) int language_Query,
                                          @Field(value = "settingKey", encoded = true) String settingKey,
                                          @Field(value = "settingValue", encoded = true) boolean settingValue,
                                          @Field(value = "notificationToken", encoded = true) String notificationToken);

    //Alert Setting
    @GET("global/alert/settings")
    Call<SettingAlertsResponse> alertSetting(@Query(value = "osVersion", encoded = true) String osVersion_Query,
                                             @Query(value = "language", encoded = true) int language_Query,
                                             @Header("notificationToken") String notificationToken);
    /**
     * Acknowledges an account alert for the product named by the path segment, so product "abc"
     * posts to abc/alert/account/acknowledge; Retrofit percent-encodes that segment because it is
     * not marked encoded. timestamp and remarks are marked encoded, so free-text remarks must
     * already be form-encoded, or characters such as & and = would split the body into extra
     * fields.
     */
    @FormUrlEncoded
    @POST("{product}/alert/account/acknowledge")
    Call<BaseResponse> futAccountAlertAck(@Path("product") String product,
                                          @Field(value = "osVersion", encoded = true) String osVersion_Query,
                                          @Field(value = "language", encoded = true) int language_Query,
                                          @Field(value = "timestamp", encoded = true) String timestamp,
                                          @Field(value = "remarks", encoded = true) String remarks
                                          );
}
