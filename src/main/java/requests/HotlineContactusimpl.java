/*
 * Wraps the hotline, contact-us and remisier endpoints. Each method reads fields from its request
 * object, builds the matching Retrofit call and enqueues it, so the callback receives the reply.
 * Pre-login variants go through getPreLoginProxyImplementation and logged-in ones through
 * getProxyImplementation. The hotline lookup and the contact submission each exist in both forms
 * on the same path, differing in proxy, fields and response type.
 */
package requests;

import com.brivibex.poems.callbroker.CallBrokerRequest;
import com.brivibex.poems.callbroker.CallBrokerResponse;
import com.brivibex.poems.contactus.ContactUsRequest;
import com.brivibex.poems.contactus.ContactUsResponse;
import com.brivibex.poems.hotlinelogin.HotlineLoginRequest;
import com.brivibex.poems.hotlinelogin.HotlineLoginResponse;
import com.brivibex.poems.prelogincontactus.PreloginContactUsRequest;
import com.brivibex.poems.prelogincontactus.PreloginContactUsResponse;
import com.brivibex.poems.settingshotline.SettingsHotlineRequest;
import com.brivibex.poems.settingshotline.SettingsHotlineResponse;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class HotlineContactusimpl {
    public HotlineContactusimpl() {

    }

    public void sendSettingsHotlineRequest(SettingsHotlineRequest serviceRequest, Callback<SettingsHotlineResponse> serviceCallBack) {
        // Pre-login hotline lookup. The method below uses the same path through the other proxy
        // and returns HotlineLoginResponse.
        final Call<SettingsHotlineResponse> request = DataManager.getInstance().getPreLoginProxyImplementation(IHotlineContactus.class).hotLine(
                serviceRequest.getOsVersion_Query()
                , serviceRequest.getLanguage_Query());
        request.enqueue(serviceCallBack);

    }

    public void sendSettingsHotlineloginRequest(HotlineLoginRequest serviceRequest, Callback<HotlineLoginResponse> serviceCallBack) {
        final Call<HotlineLoginResponse> request = DataManager.getInstance().getProxyImplementation(IHotlineContactus.class).hotLinelogin(
                serviceRequest.getOsVersion_Query()
                , serviceRequest.getLanguage_Query());
        request.enqueue(serviceCallBack);
    }

    public void sendHotlineSubmitRequest(PreloginContactUsRequest serviceRequest, Callback<PreloginContactUsResponse> serviceCallBack) {
        // Argument order must match SubmithotlineContactus: osVersion, language, category, email,
        // message, name. Swapping two String getters here still compiles but sends the values
        // under the wrong field names.
        final Call request = DataManager.getInstance().getPreLoginProxyImplementation(IHotlineContactus.class).SubmithotlineContactus(
                serviceRequest.getOsVersion_Query()
                , serviceRequest.getLanguage_Query()
                , serviceRequest.getCategory()
                , serviceRequest.getEmail()
                , serviceRequest.getMessage()
                , serviceRequest.getName()
        );

        request.enqueue(serviceCallBack);
    }

    public void sendHotlineloginSubmitRequest(ContactUsRequest serviceRequest, Callback<ContactUsResponse> serviceCallBack) {
        // The logged-in submission sends no email or name, only category and message alongside
        // osVersion and language.
        final Call request = DataManager.getInstance().getProxyImplementation(IHotlineContactus.class).SubmithotlineContactuslogin(
                serviceRequest.getOsVersion_Query()
                , serviceRequest.getLanguage_Query()
                , serviceRequest.getCategory()
                , serviceRequest.getMessage()


        );
        request.enqueue(serviceCallBack);

    }

    public void sendCallBrokerremisierRequest(CallBrokerRequest serviceRequest, Callback<CallBrokerResponse> serviceCallBack) {
        // Takes CallBrokerRequest's getOsVersion and getLanguage and fetches
        // global/settings/remisier through the logged-in proxy.
        final Call request = DataManager.getInstance().getProxyImplementation(IHotlineContactus.class).remisierRequest(
                serviceRequest.getOsVersion()
                , serviceRequest.getLanguage());

        request.enqueue(serviceCallBack);
    }

}
