/*
 * Bridges the two-factor request objects to ITwoFARequest. Each method copies values out of the
 * request, and where needed its headers object, into the proxy call from DataManager and enqueues
 * it. Results reach the Retrofit Callback asynchronously, and nothing is stored between calls.
 */
package requests.twofa;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofaauthenticate.TwoFAAuthenticateRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundRequest;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundResponse;

import network.DataManager;

import retrofit2.Callback;

public class TwoFaRequestImpl {
    public void sendTwoFaAuthenticateRequest(TwoFAAuthenticateRequest baseRequest, Callback<BaseResponse> callback) {
        // getHeaders() is dereferenced six times, so a request with null headers throws
        // NullPointerException before the call exists. The header getters must follow the
        // interface's order, ending with challenge.
        DataManager.getInstance().getProxyImplementation(ITwoFARequest.class).
                getTwoFaAuthentication(baseRequest.getOsVersion_Query(),
                        baseRequest.getLanguage_Query(),
                        baseRequest.getHeaders().getNafUserName(),
                        baseRequest.getHeaders().getTwoFADeviceId(),
                        baseRequest.getHeaders().getSpid(),
                        baseRequest.getHeaders().getType(),
                        baseRequest.getHeaders().getTwoFAData(),
                        baseRequest.getHeaders().getChallenge()
                ).enqueue(callback);
    }

    public void sendTwoFaInfoRequest(TwoFAInfoRequest twoFAInfoRequest, Callback<TwoFAInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITwoFARequest.class)
                .getTwoFaInfo(
                        twoFAInfoRequest.getOsVersion_Query(),
                        twoFAInfoRequest.getLanguage_Query()).
                enqueue(callback);

    }

    public void sendTwoFAOutBoundRequest(TwoFAOutOfBoundRequest twoFAOutOfBoundRequest, Callback<TwoFAOutOfBoundResponse> callback) {
        // Only nafUserName, twoFADeviceId and spid are taken from the headers object here.
        DataManager.getInstance().getProxyImplementation(ITwoFARequest.class)
                .getTwoFaOutBound(twoFAOutOfBoundRequest.getOsVersion_Query(), twoFAOutOfBoundRequest.getLanguage_Query(),
                        twoFAOutOfBoundRequest.getHeaders().getNafUserName(), twoFAOutOfBoundRequest.getHeaders().getTwoFADeviceId(),
                        twoFAOutOfBoundRequest.getHeaders().getSpid()

                        )
                .enqueue(callback);
    }

    public void sendAcknowledgeRASRequest(TwoFAAcknowledgeRequest baseRequest, Callback<BaseResponse> callback) {
        // getLanguage_Query and getAcknowledge_Query return Integer and are unboxed into int
        // parameters. Both must be set, or this line throws NullPointerException.
        DataManager.getInstance().getProxyImplementation(ITwoFARequest.class)
                .acknowledgeRAS(baseRequest.getOsVersion_Query(), baseRequest.getLanguage_Query(), baseRequest.getAcknowledge_Query())
                .enqueue(callback);
    }
}
