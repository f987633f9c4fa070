/*
 * Declares the Retrofit endpoints of the inbox under global/inbox. Three GETs read the message
 * types, the message list and one message's details. A GET and POST pair reads and updates the
 * inbox settings. Every query and field value is marked encoded, so it is sent without Retrofit's
 * percent-encoding.
 */
package requests.inbox;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.inboxmessage.InboxMessageResponse;
import com.brivibex.poems.inboxmessagetype.InboxMessageTypeResponse;
import com.brivibex.poems.inboxsetting.InboxSettingResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IInboxRequest {

    @GET("global/inbox/messagetypelist")
    Call<InboxMessageTypeResponse> getMessageTypeList(
            @Query(value = "osVersion", encoded = true) String osVersion,
            @Query(value = "language", encoded = true) int language);

    /**
     * A null messageTimeStamp or messageType leaves that parameter off the URL instead of sending
     * it empty.
     */
    @GET("global/inbox/messages")
    Call<InboxMessageResponse> getMessages(@Query(value = "osVersion", encoded = true) String osVersion,
                                           @Query(value = "language", encoded = true) int language,
                                           @Query(value = "messageTimeStamp", encoded = true) String messageTimeStamp,
                                           @Query(value = "messageType", encoded = true) String messageType);

    /**
     * messageID is a query parameter rather than a path segment, so one endpoint path serves every
     * message.
     */
    @GET("global/inbox/messagedetails")
    Call<AlertsAnnouncementAlertsDetailsResponse> getMessagesDetail(@Query(value = "osVersion", encoded = true) String osVersion,
                                                                    @Query(value = "language", encoded = true) int language,
                                                                    @Query(value = "messageID", encoded = true) String messageID);

    /**
     * The boolean settingValue is written through its string form, "true" or "false". Fields with
     * null values are left out of the form body.
     */
    @FormUrlEncoded
    @POST("global/inbox/settings/update")
    Call<BaseResponse> postInboxSetting(@Field(value = "osVersion", encoded = true) String osVersion,
                                        @Field(value = "language", encoded = true) int language,
                                        @Field(value = "settingValue", encoded = true) boolean settingValue,
                                        @Field(value = "settingKey", encoded = true) String settingKey,
                                        @Field(value = "messageType", encoded = true) String messageType,
                                        @Field(value = "notificationToken", encoded = true) String notificationToken);

    /**
     * The notification token goes as an HTTP header here but as a form field in postInboxSetting,
     * so callers must supply it in a different place for each call.
     */
    @GET("global/inbox/settings")
    Call<InboxSettingResponse> getInboxSetting(@Query(value = "osVersion", encoded = true) String osVersion,
                                               @Query(value = "language", encoded = true) int language,
                                               @Header ("notificationToken") String notificationToken);
}
