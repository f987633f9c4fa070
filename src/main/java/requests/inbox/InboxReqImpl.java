/*
 * Adapts the inbox request objects to IInboxRequest. Each method takes the proxy from DataManager,
 * unpacks the request's getters into the call's arguments and enqueues the Call. The method
 * therefore returns before the server answers, and the callback gets the result. getMessage and
 * getMessageDetail share the InboxMessageRequest type but read different fields from it.
 */
package requests.inbox;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.inboxmessage.InboxMessageRequest;
import com.brivibex.poems.inboxmessage.InboxMessageResponse;
import com.brivibex.poems.inboxmessagetype.InboxMessageTypeRequest;
import com.brivibex.poems.inboxmessagetype.InboxMessageTypeResponse;
import com.brivibex.poems.inboxsetting.InboxSettingRequest;
import com.brivibex.poems.inboxsetting.InboxSettingResponse;
import com.brivibex.poems.inboxsettingsupdate.InboxSettingsUpdateRequest;

import network.DataManager;

import retrofit2.Callback;

public class InboxReqImpl {


    public void getMessageTypeList(InboxMessageTypeRequest inboxMessageTypeRequest, Callback<InboxMessageTypeResponse> callback){
        DataManager.getInstance().getProxyImplementation(IInboxRequest.class).getMessageTypeList(inboxMessageTypeRequest.getOsVersion_Query(),
                inboxMessageTypeRequest.getLanguage_Query()).enqueue(callback);
    }

    public void getMessage(InboxMessageRequest inboxMessageRequest, Callback<InboxMessageResponse> callback){
        // Timestamp and type are sent exactly as the request holds them; this method does no
        // defaulting or validation.
        DataManager.getInstance().getProxyImplementation(IInboxRequest.class).getMessages(inboxMessageRequest.getOsVersion_Query(),
                inboxMessageRequest.getLanguage_Query(), inboxMessageRequest.getMessageTimeStamp_Query(), inboxMessageRequest.getMessageType_Query()).enqueue(callback);
    }

    // The message id travels in the request's message time stamp field.
    public void getMessageDetail(InboxMessageRequest inboxMessageRequest, Callback<AlertsAnnouncementAlertsDetailsResponse> callback){
        // The request's message type is not read here; only osVersion, language and the time stamp
        // field leave the method.
        DataManager.getInstance().getProxyImplementation(IInboxRequest.class).getMessagesDetail(inboxMessageRequest.getOsVersion_Query(),
                inboxMessageRequest.getLanguage_Query(), inboxMessageRequest.getMessageTimeStamp_Query()).enqueue(callback);
    }

    public void getInboxSetting(InboxSettingRequest inboxSettingRequest, Callback<InboxSettingResponse> callback){
        // The token comes from the request's headers object and becomes an HTTP header, so
        // getHeaders() must be non-null.
        DataManager.getInstance().getProxyImplementation(IInboxRequest.class).getInboxSetting(inboxSettingRequest.getOsVersion_Query(),
                inboxSettingRequest.getLanguage_Query(), inboxSettingRequest.getHeaders().getNotificationToken()).enqueue(callback);
    }

    public void postInboxSetting(InboxSettingsUpdateRequest inboxSettingsUpdateRequest, Callback<BaseResponse> callback){
        // All six values come from the update request's own getters, the token included. They
        // become form fields in the order the interface declares them.
        DataManager.getInstance().getProxyImplementation(IInboxRequest.class).postInboxSetting(inboxSettingsUpdateRequest.getOsVersion_Query(),
                inboxSettingsUpdateRequest.getLanguage_Query(), inboxSettingsUpdateRequest.getSettingValue(), inboxSettingsUpdateRequest.getSettingKey(),
                inboxSettingsUpdateRequest.getMessageType(), inboxSettingsUpdateRequest.getNotificationToken()).enqueue(callback);
    }
}
