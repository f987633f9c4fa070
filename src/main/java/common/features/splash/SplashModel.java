/*
 * Drives the splash screen's startup work for its presenter. It decides whether the splash
 * activity finishes itself, stores a base address, fetches a presession response and caches its
 * session ID, keys and links in AppCache, and records the server-to-device clock offset.
 * sendBaseSessionRequest and haveDelayForSplash race each other through the shared
 * mLoginPresessionResponse and isDelayCompleted fields: after a successful response, whichever of
 * the two finishes second moves the presenter on, so the splash lasts at least one second. The
 * presession and timer callbacks check isFragmentAvailable before touching the presenter.
 */
package common.features.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.brivibex.poems.loginpresession.LoginPresessionRequest;
import com.brivibex.poems.loginpresession.LoginPresessionResponse;
import com.brivibex.poems.servertime.ServerTimeRequest;
import com.brivibex.poems.servertime.ServerTimeResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.AuthenticationPresessionRequestImpl;
import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class SplashModel extends BaseModel implements ISplashModlePresenter {

    /**
     * Must be an Activity for killIfInstanceIsTaskRoot, which casts it; the other methods use it
     * only as a Context.
     */
    private Context mContext = null;
    private ISplashPresenter mSplashPresenter = null;
    /**
     * Latest presession response, written by the response callback and read by the splash timer,
     * so whichever of the two runs last can act on it.
     */
    private LoginPresessionResponse mLoginPresessionResponse = null;

    /**
     * Becomes true when the one-second timer fires and is never reset; the success callback
     * navigates only once it is true, and otherwise leaves navigation to the timer.
     */
    private boolean isDelayCompleted = false;

    public SplashModel(ISplashPresenter presenter, Context context) {
        mSplashPresenter = presenter;
        mContext = context;
    }

    @Override
    public void killIfInstanceIsTaskRoot() {

        // Clears AppCache first, so a SESSION_ID left from an earlier run cannot satisfy the
        // timer's check before a new presession response is cached.
        AppCache.getInstance(mContext).clearCache();

        if (!((Activity) mContext).isTaskRoot()) {
            ((Activity) mContext).finish();
        }

        // Also finishes when the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT; the bitwise
        // AND is non-zero only when that bit is set.
        if ((((Activity) mContext).getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void initializeConnectionSetUp() {
        AppCache.getInstance(mContext).put(Constants.URL, "https://api.broker.example/mobile/");
    }

    @Override
    public void sendBaseSessionRequest() {
        final AuthenticationPresessionRequestImpl request = new AuthenticationPresessionRequestImpl();
        LoginPresessionRequest requestModle = new LoginPresessionRequest();
        requestModle.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        requestModle.setOsVersion(PoemsUtils.getOSVersion(mContext));
        ResponseCallBack<LoginPresessionResponse> callBack = new ResponseCallBack<LoginPresessionResponse>(
                mContext) {
            @Override
            protected void onResponse(LoginPresessionResponse responseModel) {

                 // Once the splash fragment is gone, the result is dropped: nothing is cached and
                 // no dialog or navigation is attempted.
                 if(mSplashPresenter.isFragmentAvailable()) {
                     mLoginPresessionResponse = responseModel;
                     // Caching happens before the delay check, so a timer that fires later finds
                     // SESSION_ID in AppCache and navigates.
                     cacheSessionData(responseModel);
                     // If the response arrives at, say, 400 ms, the flag is still false and
                     // nothing more happens here; the timer at 1000 ms then reads the stored
                     // response and decides. If it arrives at 1500 ms, this branch decides.
                     if (isDelayCompleted) {
                         // A code of "-2", compared ignoring case, stops startup at the mandatory
                         // dialog with the app-store link; any other code proceeds.
                         if (null != mLoginPresessionResponse && mLoginPresessionResponse.getCode().equalsIgnoreCase("-2")) {
                             mSplashPresenter.showMandatoryDialog(mLoginPresessionResponse.getMsg(), mLoginPresessionResponse.getUrls().getAppStore());
                             mSplashPresenter.hideProgress();
                         } else {
                             mSplashPresenter.onSuccessfullPresessionResponse();
                             mSplashPresenter.hideProgress();
                         }
                     }
                 }
            }

            @Override
            protected boolean onError(Call call, String message) {
                // Unlike the success path, this does not wait for isDelayCompleted, so a fast
                // failure leaves the splash before the one-second timer fires.
                if(mSplashPresenter.isFragmentAvailable()) {
                    //proceed to launch specified screen
                    mSplashPresenter.onSuccessfullPresessionResponse();
                    mSplashPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                // A status response is handled like an error: startup moves on at once and nothing
                // is cached.
                if(mSplashPresenter.isFragmentAvailable()) {
                    // Proceed to launch specified screen
                    mSplashPresenter.onSuccessfullPresessionResponse();
                    mSplashPresenter.hideProgress();
                }
                return false;
            }
        };

        //does not retries on error
        callBack.setTOTAL_RETRIES_ON_ERROR(0);

        // Calling the presession api
        request.sendPresessionRequest(requestModle, callBack);
    }

    @Override
    public void changeTheRotationForTablet() {
        // do nothing
    }

    @Override
    public void haveDelayForSplash() {
        // The progress indicator stays up until one of the navigating branches, here or in the
        // presession callbacks, hides it.
        mSplashPresenter.showProgress();
        // Handler() without arguments posts to the calling thread's Looper, so this must run on a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDelayCompleted = true;
                if (!mSplashPresenter.isFragmentAvailable()) {
                    return;
                }
                // A stored "-2" response shows the mandatory dialog; otherwise a cached
                // SESSION_ID, which cacheSessionData writes for any response, navigates. If no
                // response has arrived yet, nothing happens here, and the later success callback
                // navigates because the flag is now set.
                if (null != mLoginPresessionResponse && mLoginPresessionResponse.getCode().equalsIgnoreCase("-2")) {
                    mSplashPresenter.showMandatoryDialog(mLoginPresessionResponse.getMsg(), mLoginPresessionResponse.getUrls().getAppStore());
                    mSplashPresenter.hideProgress();
                } else if (AppCache.getInstance(mContext).contains("SESSION_ID")) {
                    mSplashPresenter.onSuccessfullPresessionResponse();
                    mSplashPresenter.hideProgress();
                }
            }
        }, 1000L);
    }

    /**
     * Copies the presession response into AppCache under fixed keys, replacing each null value
     * with an empty string, or with false for the touch ID flag.
     */
    public void cacheSessionData(LoginPresessionResponse loginPresessionResponse) {
        MSFLog.msg("session received");
        AppCache.getInstance(mContext).put("CACHE_TOUCH_ID", loginPresessionResponse.getTouchIDEnabled() != null ? loginPresessionResponse.getTouchIDEnabled() : false);
        AppCache.getInstance(mContext).put("SESSION_ID", loginPresessionResponse.getSessionID() != null ? loginPresessionResponse.getSessionID() : "");
        AppCache.getInstance(mContext).put("CACHE_FACEBOOK", loginPresessionResponse.getUrls().getFacebook() != null ? loginPresessionResponse.getUrls().getFacebook() : "");
        AppCache.getInstance(mContext).put("CACHE_TWITTER", loginPresessionResponse.getUrls().getTwitter() != null ? loginPresessionResponse.getUrls().getTwitter() : "");
        AppCache.getInstance(mContext).put("CACHE_YOUTUBE", loginPresessionResponse.getUrls().getYoutube() != null ? loginPresessionResponse.getUrls().getYoutube() : "");
        AppCache.getInstance(mContext).put("CACHE_ACCOUNT_OPENING", loginPresessionResponse.getUrls().getAccountOpening() != null ? loginPresessionResponse.getUrls().getAccountOpening() : "");
        AppCache.getInstance(mContext).put("CACHE_TERMS_CONDITION", loginPresessionResponse.getUrls().getTermsAndConditions() != null ? loginPresessionResponse.getUrls().getTermsAndConditions() : "");
        AppCache.getInstance(mContext).put("CACHE_FORGOT_PASSWORD", loginPresessionResponse.getUrls().getForgotPwd() != null ? loginPresessionResponse.getUrls().getForgotPwd() : "");
        AppCache.getInstance(mContext).put("CACHE_FAQ", loginPresessionResponse.getUrls().getFaq() != null ? loginPresessionResponse.getUrls().getFaq() : "");
        AppCache.getInstance(mContext).put("CACHE_APP_STORE", loginPresessionResponse.getUrls().getAppStore() != null ? loginPresessionResponse.getUrls().getAppStore() : "");
        AppCache.getInstance(mContext).put("CACHE_DEMO_ACCOUNT_OPENING", loginPresessionResponse.getUrls().getDemoOpening() != null ? loginPresessionResponse.getUrls().getDemoOpening() : "");
        AppCache.getInstance(mContext).put("CACHE_PROMOTION", loginPresessionResponse.getUrls().getPromotion() != null ? loginPresessionResponse.getUrls().getPromotion() : "");
        AppCache.getInstance(mContext).put("CACHE_RESEARCH", loginPresessionResponse.getUrls().getResearchURL() != null ? loginPresessionResponse.getUrls().getResearchURL() : "");
        AppCache.getInstance(mContext).put("CACHE_TOTPFAQ", loginPresessionResponse.getUrls().getTotpFAQ() != null ? loginPresessionResponse.getUrls().getTotpFAQ() : "");
        AppCache.getInstance(mContext).put("CACHE_TOTPTAC", loginPresessionResponse.getUrls().getTotpTNC() != null ? loginPresessionResponse.getUrls().getTotpTNC() : "");
        AppCache.getInstance(mContext).put("CACHE_TOTPLANDING", loginPresessionResponse.getUrls().getTotpLanding() != null ? loginPresessionResponse.getUrls().getTotpLanding() : "");

        // Joins six links with single spaces into the "URL" entry, e.g. "a b c d e f" for
        // Facebook, Twitter, YouTube, account opening, demo opening and terms. Unlike the entries
        // above, a null link is appended as the text "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(loginPresessionResponse.getUrls().getFacebook())
                .append(" ")
                .append(loginPresessionResponse.getUrls().getTwitter())
                .append(" ")
                .append(loginPresessionResponse.getUrls().getYoutube())
                .append(" ")
                .append(loginPresessionResponse.getUrls().getAccountOpening())
                .append(" ")
                .append(loginPresessionResponse.getUrls().getDemoOpening())
                .append(" ")
                .append(loginPresessionResponse.getUrls().getTermsAndConditions());
        AppCache.getInstance(mContext).put("URL", stringBuilder.toString());
        AppCache.getInstance(mContext).put("RANDOM_NO", loginPresessionResponse.getRandomNo() != null ? loginPresessionResponse.getRandomNo() : "");
        AppCache.getInstance(mContext).put("PUBLIC_KEY", loginPresessionResponse.getPublicKey() != null ? loginPresessionResponse.getPublicKey() : "");
    }

    @Override
    public void sendGetServerTimeInfo() {
        // Only a successful, non-null response does anything; the other callbacks return true
        // without acting.
        ServerTimeRequest serverTimeRequest = new ServerTimeRequest();
        serverTimeRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        serverTimeRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TokenRequestImpl tokenRequest = new TokenRequestImpl();
        tokenRequest.sendGetServerTimeInfo(serverTimeRequest, new ResponseCallBack<ServerTimeResponse>(mContext){

            @Override
            protected boolean onError(Call call, String message) {
                return true;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                return true;
            }

            @Override
            protected void onResponse(ServerTimeResponse responseObj) {
                if ( responseObj != null){
                    // The offset in seconds is server time minus device time, with the device
                    // milliseconds divided by 1000 first: server 1000100 against device 1000000000
                    // ms gives 1000100 - 1000000 = 100, narrowed to int and stored under "OFFSET".
                    int serverTime = (int) (( Long.parseLong(responseObj.getSTime()) -  System.currentTimeMillis() / 1000));
                    MSFSharedPreference sharePreference = new MSFSharedPreference(mContext);
                    sharePreference.putInt("OFFSET", serverTime);
                    MSFLog.msg("KHIN Splash : sendGetServerTimeInfo", String.valueOf(serverTime));
                }

            }
        });
    }
}
