/*
 * Sends hotline and contact-us requests through HotlineContactusimpl and reports the results to
 * the IHotLinePresenter given at construction. Each of the four methods follows the same flow. It
 * calls showProgress, builds a request stamped with the OS version and language read from the
 * stored Context, and passes a ResponseCallBack whose three overrides act only while
 * isFragmentAvailable is true. On success the two fetch methods forward the response object, while
 * the two submit methods only signal completion. Both error paths only hide progress. Both fields
 * are set once in the constructor and are read later by every asynchronous callback.
 */
package common.features.hotline;

import android.content.Context;

import com.brivibex.poems.contactus.ContactUsRequest;
import com.brivibex.poems.contactus.ContactUsResponse;
import com.brivibex.poems.hotlinelogin.HotlineLoginRequest;
import com.brivibex.poems.hotlinelogin.HotlineLoginResponse;
import com.brivibex.poems.prelogincontactus.PreloginContactUsRequest;
import com.brivibex.poems.prelogincontactus.PreloginContactUsResponse;
import com.brivibex.poems.settingshotline.SettingsHotlineRequest;
import com.brivibex.poems.settingshotline.SettingsHotlineResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.HotlineContactusimpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

class HotlineContactusModel extends BaseModel implements IHotLineModulePresenter{

    /**
     * Receives progress and result calls; the callbacks read this field when the reply arrives, so
     * it must be non-null by then.
     */
    IHotLinePresenter iHotLinePresenter =null;
    private Context mContext;

    public HotlineContactusModel(IHotLinePresenter iHotLinePresenter, Context mContext)
    {
       this.iHotLinePresenter=iHotLinePresenter;
        this.mContext=mContext;
    }
    /**
     * Fetches hotline settings without user input; on success the response is handed to the
     * presenter before progress is hidden.
     */
    public void sendHotLineRequest() {

        iHotLinePresenter.showProgress();
        final SettingsHotlineRequest settingsHotlineRequest=new SettingsHotlineRequest();
        settingsHotlineRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        settingsHotlineRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        final HotlineContactusimpl contactusimpl=new HotlineContactusimpl();
        contactusimpl.sendSettingsHotlineRequest(settingsHotlineRequest, new ResponseCallBack<SettingsHotlineResponse>(mContext) {
            @Override
            protected void onResponse(SettingsHotlineResponse response) {
                // The reply arrives after the view may have gone; when it has, nothing is called
                // on the presenter, not even hideProgress.
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.onSuccessfulHotLineResponse(response);
                    iHotLinePresenter.hideProgress();
                }
            }

            // A reply that came back with an error code only clears the progress indicator; the
            // code and message are not passed on.
            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }

            // A failed call, with no usable reply, is handled the same way: progress is hidden and
            // nothing else is reported.
            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }
        });
    }
    /**
     * Same flow as sendHotLineRequest but with the login request type, and the result goes to
     * onSuccessfulHotLineLoginResponse.
     */
    public void sendHotLineLoginRequest() {

        iHotLinePresenter.showProgress();
        final HotlineLoginRequest hotlineLoginRequest=new HotlineLoginRequest();
        hotlineLoginRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        hotlineLoginRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        final HotlineContactusimpl contactusimpl=new HotlineContactusimpl();
        contactusimpl.sendSettingsHotlineloginRequest(hotlineLoginRequest, new ResponseCallBack<HotlineLoginResponse>(mContext) {
            @Override
            protected void onResponse(HotlineLoginResponse response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.onSuccessfulHotLineLoginResponse(response);
                    iHotLinePresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }
        });
    }
    /**
     * Submits a contact message with name and email as well as category and text, for use before
     * login; the response body is not passed on.
     */
    public void sendSubmitRequest(String category , String email , String message , String name)
    {
        iHotLinePresenter.showProgress();
        final PreloginContactUsRequest contactUsRequest=new PreloginContactUsRequest();
        contactUsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        contactUsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        contactUsRequest.setCategory(category);
        contactUsRequest.setEmail(email);
        contactUsRequest.setMessage(message);
        contactUsRequest.setName(name);

        final HotlineContactusimpl contactusimpl=new HotlineContactusimpl();
        contactusimpl.sendHotlineSubmitRequest(contactUsRequest, new ResponseCallBack<PreloginContactUsResponse>(mContext) {
            @Override
            protected void onResponse(PreloginContactUsResponse response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    // Unlike the fetch methods, progress is hidden before the success callback
                    // runs here.
                    iHotLinePresenter.hideProgress();
                    iHotLinePresenter.onSuccessfulSubmitResponse();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }
        });
    }
    /**
     * Logged-in variant of the submit: it sends only category and message, with no name or email,
     * in a ContactUsRequest.
     */
    public void sendSubmitLoginRequest(String category , String message)
    {
        iHotLinePresenter.showProgress();
        final ContactUsRequest contactUsRequest=new ContactUsRequest();
        contactUsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        contactUsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        contactUsRequest.setCategory(category);
        contactUsRequest.setMessage(message);
        final HotlineContactusimpl contactusimpl=new HotlineContactusimpl();
        contactusimpl.sendHotlineloginSubmitRequest(contactUsRequest, new ResponseCallBack<ContactUsResponse>(mContext) {
            @Override
            protected void onResponse(ContactUsResponse response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                    iHotLinePresenter.onSuccessfulSubmitResponse();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (iHotLinePresenter.isFragmentAvailable()) {
                    iHotLinePresenter.hideProgress();
                }
                return false;
            }
        });

    }
}
