/*
 * Fetches announcement and inbox message details from the server for the detail screen and hands
 * the parsed reply back to the view presenter. Each of the three request methods shows the
 * progress indicator first. It then builds a request carrying the device OS version and language,
 * and sends it through a request class with an anonymous ResponseCallBack. Every callback first
 * asks the view whether its fragment is still available. On success the response goes to the view
 * and progress is hidden; on an error code or a failed call only the progress is hidden.
 */
package common.features.announcementDetails;

import android.content.Context;

import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsRequest;
import com.brivibex.poems.alertsannouncementalertsdetails.AlertsAnnouncementAlertsDetailsResponse;
import com.brivibex.poems.inboxmessage.InboxMessageRequest;
import com.brivibex.poems.preloginannouncementdetails.Headers;
import com.brivibex.poems.preloginannouncementdetails.PreLoginAnnouncementDetailsRequest;
import com.brivibex.poems.preloginannouncementdetails.PreLoginAnnouncementDetailsResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.AnnouncementRequestImpl;
import requests.alerts.AlertsPriceListReqImpl;
import requests.inbox.InboxReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class AnnouncementDetailModel implements IAnnouncementModelPresenter {

    /**
     * Used to read the OS version, language and device ID, and passed to every ResponseCallBack;
     * both fields are set once in the constructor and never reassigned.
     */
    private Context mContext = null;
    private IAnnouncementViewPresenter mAnnouncementViewPresenter;

    public AnnouncementDetailModel(IAnnouncementViewPresenter iAnnouncementViewPresenter, Context mContext) {
        this.mContext = mContext;
        mAnnouncementViewPresenter = iAnnouncementViewPresenter;
    }

    @Override
    public void sendAnnouncementDetailRequest(int productId) {
        mAnnouncementViewPresenter.showProgress();

        PreLoginAnnouncementDetailsRequest preLoginAnnouncementDetailsRequest = new PreLoginAnnouncementDetailsRequest();
        preLoginAnnouncementDetailsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        preLoginAnnouncementDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        Headers header = new Headers();
        header.setApikey(PoemsUtils.getApiKey());
        header.setDeviceId(PoemsUtils.getAndroidDeviceID(mContext));
        header.setVersionNo(PoemsUtils.getVersionNo());
        preLoginAnnouncementDetailsRequest.setHeaders(header);

        // productId travels beside the request object rather than inside it, so the request class
        // decides how it reaches the server.
        new AnnouncementRequestImpl().sendAnnouncementDetailRequest(preLoginAnnouncementDetailsRequest, new ResponseCallBack<PreLoginAnnouncementDetailsResponse>(mContext) {
            @Override
            protected void onResponse(PreLoginAnnouncementDetailsResponse mPreLoginAnnouncementDetailsResponse) {
                // The reply arrives asynchronously, so if the fragment is no longer available
                // neither the content nor the progress change is applied to it.
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.updateResponse(mPreLoginAnnouncementDetailsResponse);
                    mAnnouncementViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<PreLoginAnnouncementDetailsResponse> call, Response<PreLoginAnnouncementDetailsResponse> response) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<PreLoginAnnouncementDetailsResponse> call, String errorMessage) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.hideProgress();
                }
                return false;
            }
        }, productId);

    }

    @Override
    public void sendAnnouncementDetailRequest(int productId, String alertId) {
        mAnnouncementViewPresenter.showProgress();

        AlertsAnnouncementAlertsDetailsRequest mAlertsAnnouncementAlertsDetailsRequest = new AlertsAnnouncementAlertsDetailsRequest();
        mAlertsAnnouncementAlertsDetailsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        mAlertsAnnouncementAlertsDetailsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mAlertsAnnouncementAlertsDetailsRequest.setProduct(alertId);
        new AlertsPriceListReqImpl().sendGetAnnouncementdetailsRequest(mAlertsAnnouncementAlertsDetailsRequest, new ResponseCallBack<AlertsAnnouncementAlertsDetailsResponse>(mContext) {
            @Override
            protected void onResponse(AlertsAnnouncementAlertsDetailsResponse mPreLoginAnnouncementDetailsResponse) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.updateResponse(mPreLoginAnnouncementDetailsResponse);
                    mAnnouncementViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<AlertsAnnouncementAlertsDetailsResponse> call, Response<AlertsAnnouncementAlertsDetailsResponse> response) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<AlertsAnnouncementAlertsDetailsResponse> call, String errorMessage) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.hideProgress();
                }
                return false;
            }
        }, productId);

    }

    @Override
    public void sendMessageDetailRequest(String timeStamp) {
        mAnnouncementViewPresenter.showProgress();

        InboxMessageRequest mInboxMessageRequest = new InboxMessageRequest();
        mInboxMessageRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        mInboxMessageRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        mInboxMessageRequest.setMessageTimeStamp_Query(timeStamp);

        new InboxReqImpl().getMessageDetail(mInboxMessageRequest, new ResponseCallBack<AlertsAnnouncementAlertsDetailsResponse>(mContext) {
            @Override
            protected void onResponse(AlertsAnnouncementAlertsDetailsResponse mAlertsAnnouncementAlertsDetailsResponse) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    // Progress is hidden before the content is applied here, the reverse of the
                    // two announcement callbacks; either order leaves the view filled with
                    // progress hidden.
                    mAnnouncementViewPresenter.hideProgress();
                    mAnnouncementViewPresenter.updateResponse(mAlertsAnnouncementAlertsDetailsResponse);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<AlertsAnnouncementAlertsDetailsResponse> call, Response<AlertsAnnouncementAlertsDetailsResponse> response) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<AlertsAnnouncementAlertsDetailsResponse> call, String errorMessage) {
                if (mAnnouncementViewPresenter.isFragmentAvailable()) {
                    mAnnouncementViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }
}
