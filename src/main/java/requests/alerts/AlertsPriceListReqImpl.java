/*
 * Turns each alert-related request object into one asynchronous HTTP call. Every method reads the
 * os version and language, plus any values specific to that operation, from the request object. It
 * passes them positionally to the matching IAlertsPriceListRequest method on the proxy that
 * DataManager supplies. It then enqueues the returned Retrofit Call with the caller's callback, so
 * the method returns at once and the result or failure arrives later through that callback. The
 * class keeps no fields of its own.
 */
package requests.alerts;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertRequest;
import com.brivibex.poems.alertcfdaccountalert.AlertCFDAccountAlertResponse;
import com.brivibex.poems.alertcount.AlertCountRequest;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerRequest;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertRequest;
import com.brivibex.poems.alertfxaccountalert.AlertFxAccountAlertResponse;
import com.brivibex.poems.alertsannouncementalerts.AlertsAnnouncementAlertsRequest;
import com.brivibex.poems.alertsannouncementalerts.AlertsAnnouncementAlertsResponse;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsRequest;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.alertsettingsupdate.AlertSettingsUpdateRequest;
import com.brivibex.poems.alertsfxannouncementalerts.AlertsFxAnnouncementAlertsRequest;
import com.brivibex.poems.alertsfxannouncementalerts.AlertsFxAnnouncementAlertsResponse;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertRequest;
import com.brivibex.poems.alertstaccountalert.AlertSTAccountAlertResponse;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertRequest;
import com.brivibex.poems.alertutaccountalert.AlertUTAccountAlertResponse;
import com.brivibex.poems.checknotificationdevice.CheckNotificationDeviceRequest;
import com.brivibex.poems.orderalertlist.OrderAlertListRequest;
import com.brivibex.poems.orderalertlist.OrderAlertListResponse;
import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDRequest;
import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDResponse;
import com.brivibex.poems.pricealertdelete.PriceAlertDeleteRequest;
import com.brivibex.poems.pricealertlist.PriceAlertlistRequest;
import com.brivibex.poems.pricealertlist.PriceAlertlistResponse;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateRequest;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateResponse;
import com.brivibex.poems.settingalerts.SettingAlertsRequest;
import com.brivibex.poems.settingalerts.SettingAlertsResponse;
import com.brivibex.poems.updatenotificationdevice.UpdateNotificationDeviceRequest;
import com.brivibex.poems.updatenotificationtoken.UpdateNotificationTokenRequest;

import network.DataManager;
import network.ResponseCallBack;

import retrofit2.Callback;

/**
 * Because there are no fields, one instance can serve any number of requests, and nothing needs to
 * be set up before its methods are called.
 */
public class AlertsPriceListReqImpl {

    public void sendGetPriceAlertsListRequest(PriceAlertlistRequest ob, Callback<PriceAlertlistResponse> callback) {
        // A fresh Call is built on each invocation, which matters because a Retrofit Call may be
        // enqueued only once. The getters are passed in the order the interface declares its
        // parameters, so the timestamp here becomes the priceAlertTimeStamp query.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getPriceAlertListList(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getPriceAlertTimeStamp_Query()).enqueue(callback);
    }

    public void sendGetOrderAlertsListRequest(OrderAlertListRequest ob, Callback<OrderAlertListResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getOrderAlertListList(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getOrderAlertTimeStamp()).enqueue(callback);
    }

    public void sendGetAnnouncementAlertsListRequest(AlertsAnnouncementAlertsRequest ob, Callback<AlertsAnnouncementAlertsResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getAnnouncementAlertList(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getProduct(), ob.getAnnouncementTimeStamp()).enqueue(callback);
    }

    /**
     * announcementID comes as a separate argument rather than from the request object and fills
     * the path segment, so an id of 42 requests global/alert/announcement/42.
     */
    public void sendGetAnnouncementdetailsRequest(AlertsAnnouncementAlertsDetailsRequest ob, Callback<AlertsAnnouncementAlertsDetailsResponse> callback, int announcementID) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getAnnouncementAlertDetails(announcementID, ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getProduct()).enqueue(callback);
    }

    public void sendGetAlertCountRequest(AlertCountRequest ob, Callback<AlertCountResponse> callback) {
        // The eight timestamps are all Strings, so the compiler cannot catch a swap. Their order
        // must match the interface exactly, from price and order alerts through the ST, CFD, UT
        // and FT account alerts to announcements and your-messages, or each value is sent under
        // the wrong query name.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getAlertsCounts(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getPriceAlertTimeStamp(), ob.getOrderAlertTimeStamp_(), ob.getAccountAlertSTTimeStamp(), ob.getAccountAlertCFDTimeStamp(), ob.getAccountAlertUTTimeStamp(), ob.getAccountAlertFTTimeStamp(), ob.getAnnouncementTimeStamp(), ob.getYourMessagesTimeStamp()).enqueue(callback);
    }


    /**
     * Unlike its neighbours this method takes a ResponseCallBack; since enqueue accepts it, that
     * type is usable wherever a Retrofit Callback is expected.
     */
    public void sendGetAlertDisclaimerRequest(AlertDisclaimerRequest ob, ResponseCallBack<AlertDisclaimerResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getAlertDisclaimer(ob.getOsVersion_Query(), ob.getLanguage_Query()).enqueue(callback);
    }

    public void sendUpdatePriceAlertRequest(PriceAlertUpdateRequest ob, Callback<PriceAlertUpdateResponse> callback) {
        // rules and counterID go into a form-encoded POST body, and the interface marks them as
        // already encoded, so the caller must supply them in encoded form.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).updatePriceAlerts(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getRules(), ob.getCounterID()).enqueue(callback);
    }

    public void sendPriceAlertByCounterIdRequest(PriceAlertByCounterIDRequest ob, Callback<PriceAlertByCounterIDResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getPriceAlertByCounterId(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getCounterID()).enqueue(callback);
    }

    public void sendDeletePriceAlertRequest(PriceAlertDeleteRequest ob, Callback<BaseResponse> callback) {
        // alertIDs travels as a single pre-encoded form field, not as a list.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).deletePriceAlerts(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getAlertIDs()).enqueue(callback);
    }

    public void sendCheckNotificationDeviceRequest(CheckNotificationDeviceRequest ob, Callback<BaseResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).CheckNotificationDevice(ob.getOsVersion_Query(), ob.getLanguage_Query()).enqueue(callback);
    }

    public void sendUpdateNotificationDeviceRequest(UpdateNotificationDeviceRequest ob, Callback<BaseResponse> callback) {
        // String.valueOf converts the update-device value to text because the interface declares
        // the updateDevice field as a String. The notification token, by contrast, is form-encoded
        // by Retrofit.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).updateNotificationDevice(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getNotificationToken(), String.valueOf(ob.getUpdateDevice())).enqueue(callback);
    }

    public void sendUpdateNotificationTokenRequest(UpdateNotificationTokenRequest ob, Callback<BaseResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).updateNotificationToken(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getNotificationToken()).enqueue(callback);
    }

    public void sendSTAccountAlertRequest(AlertSTAccountAlertRequest ob, Callback<AlertSTAccountAlertResponse> callback) {
        // The ST account timestamp is sent under the query name accountType, since that is the
        // name the interface gives this parameter.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getSTAccountAlerts(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getAccountAlertSTTimeStamp()).enqueue(callback);
    }

    public void sendCFDAccountAlertRequest(AlertCFDAccountAlertRequest ob, Callback<AlertCFDAccountAlertResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getCFDAccountAlerts(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getAccountAlertCFDTimeStamp()).enqueue(callback);
    }

    public void sendUTAccountAlertRequest(AlertUTAccountAlertRequest ob, Callback<AlertUTAccountAlertResponse> callback) {
        // Only the os version and language are sent; the UT endpoint declares no timestamp
        // parameter.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getUTAccountAlerts(ob.getOsVersion_Query(), ob.getLanguage_Query()).enqueue(callback);
    }

    public void sendFxAccountAlertRequest(AlertFxAccountAlertRequest ob, Callback<AlertFxAccountAlertResponse> callback, String fx) {
        // fx comes from the caller rather than the request object and fills the {FX} path segment,
        // so the value chosen here decides which endpoint is hit; "fx" gives fx/alert/account.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getFXAccountAlerts(fx, ob.getOsVersion_Query(), ob.getLanguage_Query()).enqueue(callback);
    }

    public void sendGetFxAnnouncementAlertsListRequest(AlertsFxAnnouncementAlertsRequest ob, Callback<AlertsFxAnnouncementAlertsResponse> callback) {
        // The FX announcement list has a fixed path and carries the announcement timestamp under
        // the plain query name timestamp.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).getFXAnnouncementAlerts(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getAnnouncementTimeStamp()).enqueue(callback);
    }

    public void sendgetAlertSettingUpdate(AlertSettingsUpdateRequest ob, Callback<BaseResponse> callback) {
        // Setting key, value and notification token are form fields of one POST. The interface
        // types settingValue as boolean, so it is sent as true or false.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).alertSettingUpdate(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getSettingKey(), ob.getSettingValue(), ob.getNotificationToken()).enqueue(callback);
    }

    public void sendgetAlertSetting(SettingAlertsRequest ob, Callback<SettingAlertsResponse> callback) {
        // The token comes from the nested headers object and is sent as an HTTP header, not a
        // query parameter. If getHeaders() returns null, a NullPointerException is thrown here
        // before any request is made.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).alertSetting(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getHeaders().getNotificationToken()).enqueue(callback);
    }

    public void sendAccountAlertAck(FutAccountAlertAck ob, Callback<BaseResponse> callback, String Alert) {
        // Alert fills the product path segment. language_Query is an Integer on FutAccountAlertAck
        // and is unboxed to the interface's int, so a null language throws NullPointerException
        // before the call is made.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).futAccountAlertAck(Alert, ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getTimestamp(), ob.getRemarks()).enqueue(callback);
    }

    public void sendNotificationUserUpdateRequest(UpdateNotificationDeviceRequest ob, Callback<BaseResponse> callback) {
        // Reuses UpdateNotificationDeviceRequest but sends only its token, to the device
        // user-update endpoint rather than device/update; the update-device value is not read.
        DataManager.getInstance().getProxyImplementation(IAlertsPriceListRequest.class).updateNotificationUserUpdate(ob.getOsVersion_Query(), ob.getLanguage_Query(), ob.getNotificationToken()).enqueue(callback);
    }
}
