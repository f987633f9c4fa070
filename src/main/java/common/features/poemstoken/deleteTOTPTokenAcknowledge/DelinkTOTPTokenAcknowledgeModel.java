/*
 * Runs the delinking of a TOTP token device as chained network calls: validate with an OTP, submit
 * with an auth token, then refresh the two-factor link info and cache it. Each request carries the
 * OS version and language as query values, and every callback acts only while the view reports its
 * fragment as available. A successful submit deletes the local username and then starts the
 * link-info request. That request's response fills mLinkUserList, which handleResponseData reads
 * to write flags into AppCache before moving to the activation screen.
 */
package common.features.poemstoken.deleteTOTPTokenAcknowledge;

import android.content.Context;

import com.brivibex.poems.poemstokendelinkdevicesubmit.PoemsTokenDelinkDeviceSubmitRequest;
import com.brivibex.poems.poemstokendelinkdevicesubmit.PoemsTokenDelinkDeviceSubmitResponse;
import com.brivibex.poems.poemstokendelinkdevicevalidate.Headers;
import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateRequest;
import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateResponse;
import com.brivibex.poems.poemstokentwofalinkinfo.LinkUser;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoRequest;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;

import utils.AppCache;
import utils.PoemsUtils;

public class DelinkTOTPTokenAcknowledgeModel implements IDelinkTOTPTokenAcknowledgeModelPresenter{

    private IDelinkTOTPTokenAcknowledgeViewPresenter mITwoFaViewPresenter = null;
    private Context mContext = null;
    /**
     * Replaced by every successful link-info response before handleResponseData reads it; the cast
     * requires the response list to really be an ArrayList, or a ClassCastException is thrown.
     */
    private ArrayList<LinkUser> mLinkUserList = new ArrayList<LinkUser>() ;

    public DelinkTOTPTokenAcknowledgeModel(IDelinkTOTPTokenAcknowledgeViewPresenter iTwoFaViewPresenter, Context context) {
        super();
        this.mITwoFaViewPresenter = iTwoFaViewPresenter;
        this.mContext = context;
    }

    @Override
    public void sendTOTPDelinkValidateRequest(String otp, String userName) {
        ((CommonActivity) mContext).showProgressLoader();
        final PoemsTokenDelinkDeviceValidateRequest request = new PoemsTokenDelinkDeviceValidateRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        Headers headers = new Headers();
        headers.setOtp(otp);
        // The header user name comes from the cached TOTP_TWOFA_USERNAME, which handleResponseData
        // sets from the first linked user of the last link-info response.
        headers.setUserName(AppCache.getInstance(mContext).get("TOTP_TWOFA_USERNAME").toString());
        request.setHeaders(headers);
        new TokenRequestImpl().sendDelinkValidateRequest(request, new ResponseCallBack<PoemsTokenDelinkDeviceValidateResponse>(mContext) {
            @Override
            protected void onResponse(PoemsTokenDelinkDeviceValidateResponse response) {
                if(mITwoFaViewPresenter.isFragmentAvailable()){
                    mITwoFaViewPresenter.updateRASAcknowledgement(response);
                    ((CommonActivity)mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, retrofit2.Response response) {
                if(mITwoFaViewPresenter.isFragmentAvailable()){
                    ((CommonActivity)mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if(mITwoFaViewPresenter.isFragmentAvailable()){
                    mITwoFaViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void sendTOTPDelinkSubmitRequest(String authToken, final String username) {
        ((CommonActivity) mContext).showProgressLoader();
        final PoemsTokenDelinkDeviceSubmitRequest request = new PoemsTokenDelinkDeviceSubmitRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.poemstokendelinkdevicesubmit.Headers headers = new com.brivibex.poems.poemstokendelinkdevicesubmit.Headers();
        headers.setAuthToken(authToken);
        headers.setUserName(AppCache.getInstance(mContext).get("TOTP_TWOFA_USERNAME").toString());
        request.setHeaders(headers);
        new TokenRequestImpl().sendDelinkSubmitRequest(request, new ResponseCallBack<PoemsTokenDelinkDeviceSubmitResponse>(mContext) {
            @Override
            protected void onResponse(PoemsTokenDelinkDeviceSubmitResponse response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    // Removes the username passed in by the caller from the local database before
                    // the link info is refreshed, so the cached values that follow describe the
                    // state after the delink.
                    PoemsMobileUtils.deleteUserNameFromDB(mContext, username);
                    sendTwoFaLinkInfoRequest();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, retrofit2.Response response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    @Override
    public void sendTwoFaLinkInfoRequest() {
        final PoemsTokenTwoFALinkInfoRequest request = new PoemsTokenTwoFALinkInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new TokenRequestImpl().sendGetTwoFALinkInfoRequest(request, new ResponseCallBack<PoemsTokenTwoFALinkInfoResponse>(mContext) {
            @Override
            protected void onResponse(PoemsTokenTwoFALinkInfoResponse response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    // Must run before handleResponseData, which reads the field rather than the
                    // response's list.
                    mLinkUserList = (ArrayList<LinkUser>) response.getLinkUser();
                    handleResponseData(response);

                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, retrofit2.Response response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // Failure paths still navigate to the activation fragment, so the flow ends
                    // there whether or not the refresh succeeds.
                    mITwoFaViewPresenter.moveToActivationFragment();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                    mITwoFaViewPresenter.moveToActivationFragment();
                }
                return false;
            }
        });
    }

    /**
     * Copies the server's two-factor flags and timers into AppCache, then derives the
     * paired-device values from mLinkUserList; navigation at the end runs even when response is
     * null.
     */
    private void handleResponseData(PoemsTokenTwoFALinkInfoResponse response) {
        String deviceID = PoemsUtils.getAndroidDeviceID(mContext);
        if (response != null) {//set general items (Twofa mandatory, bypass & showReg)
            boolean deviceOpt = response.getDeviceOpt();
            boolean isTwoFAMandatory = response.getTwoFAMandatory();
            boolean isTwoFABypass = response.getBypass();
            boolean isShowReg = response.getShowReg();
            AppCache.getInstance(mContext).put("TOTP_OPT_IN", deviceOpt);
            AppCache.getInstance(mContext).put("TOTP_IS_TWOFA_MANDATORY", isTwoFAMandatory);
            AppCache.getInstance(mContext).put("TOTP_IS_TWOFA_BYPASS", isTwoFABypass);
            // Resets both paired-device values to defaults so a user no longer linked to this
            // device does not keep stale values; the loop below may set them again.
            AppCache.getInstance(mContext).put("TOTP_PAIRED_DEVICE_NAME", "");
            AppCache.getInstance(mContext).put("TOTP_PAIRED_TO_DEVICE", false);
            AppCache.getInstance(mContext).put("TOTP_SHOWREG", isShowReg);

            //Dynamic OneOTP Timer for Email
            int oneOTPTimerEmail = response.getOneOTPTimerEmail();

            //Dynamic OneOTP Timer for SMS
            int oneOTPTimerSMS = response.getOneOTPTimerSMS();

            //To check whether the user is allowed to Modify the Particular Page in TOTP or not
            boolean allowParticularUpdate = response.getAllowParticularUpdate();

            String particularUpdateMsg = response.getParticularUpdateMsg();

            AppCache.getInstance(mContext).put("TOTP_ONETIME_TIMER_EMAIL",oneOTPTimerEmail);
            AppCache.getInstance(mContext).put("TOTP_ONETIME_TIMER_SMS",oneOTPTimerSMS);
            AppCache.getInstance(mContext).put("TOTP_UPDATE_PARTICULAR_ALLOW",allowParticularUpdate);
            AppCache.getInstance(mContext).put("TOTP_NO_UPDATE_PARTICULAR_MSG",particularUpdateMsg);

            // An empty list leaves the previously cached TOTP_TWOFA_USERNAME unchanged.
            if (mLinkUserList.size() > 0) {
                String username = mLinkUserList.get(0).getTwoFAUserName();
                AppCache.getInstance(mContext).put("TOTP_TWOFA_USERNAME", username);
            }
            // Example: with two linked users where only the second has this device's ID,
            // TOTP_PAIRED_TO_DEVICE becomes true; if both have deviceOpt set, the second name is
            // kept because each match overwrites the last.
            for (int i = 0; i < mLinkUserList.size(); i++) {
                //get paired device name if any
                if (deviceID.equals(mLinkUserList.get(i).getDeviceID())) {
                    AppCache.getInstance(mContext).put("TOTP_PAIRED_TO_DEVICE", true);
                }
                if (mLinkUserList.get(i).getDeviceOpt()) {
                    String devicename = mLinkUserList.get(i).getDeviceName();
                    AppCache.getInstance(mContext).put("TOTP_PAIRED_DEVICE_NAME", devicename);
                }
            }
        }
        mITwoFaViewPresenter.moveToActivationFragment();
    }
}
