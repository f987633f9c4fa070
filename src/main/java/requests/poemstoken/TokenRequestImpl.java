/*
 * Turns token request objects into calls on the ITokenRequest Retrofit proxy that DataManager
 * supplies, and enqueues each call so the given callback gets the result asynchronously. Most
 * methods read the OS version and language queries, plus any header fields they need, from their
 * request object, then pass them by position to the matching proxy method. The class keeps no
 * state. Each call fetches a proxy from the DataManager singleton and builds a new Call, so a
 * method can be called again. Two methods use getPreLoginProxyImplementation; the rest use
 * getProxyImplementation.
 */
package requests.poemstoken;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenRequest;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenResponse;
import com.brivibex.poems.poemstokenauthenticatetokenlog.PoemsTokenAuthenticateTokenLogRequest;
import com.brivibex.poems.poemstokenauthenticatetokenlog.PoemsTokenAuthenticateTokenLogResponse;
import com.brivibex.poems.poemstokendelinkdevicesubmit.PoemsTokenDelinkDeviceSubmitRequest;
import com.brivibex.poems.poemstokendelinkdevicesubmit.PoemsTokenDelinkDeviceSubmitResponse;
import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateRequest;
import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateResponse;
import com.brivibex.poems.poemstokenkeyinfo.PoemsTokenKeyInfoRequest;
import com.brivibex.poems.poemstokenkeyinfo.PoemsTokenKeyInfoResponse;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPRequest;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPResponse;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoRequest;
import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoResponse;
import com.brivibex.poems.poemstokenparticularupdatesubmit.PoemsTokenParticularUpdateSubmitRequest;
import com.brivibex.poems.poemstokenparticularupdatesubmit.PoemsTokenParticularUpdateSubmitResponse;
import com.brivibex.poems.poemstokenregisterdevice.PoemsTokenRegisterDeviceRequest;
import com.brivibex.poems.poemstokenregisterdevice.PoemsTokenRegisterDeviceResponse;
import com.brivibex.poems.poemstokentwofadeviceaccount.PoemsTokenTwoFADeviceAccountRequest;
import com.brivibex.poems.poemstokentwofadeviceaccount.PoemsTokenTwoFADeviceAccountResponse;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoRequest;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoResponse;
import com.brivibex.poems.servertime.ServerTimeRequest;
import com.brivibex.poems.servertime.ServerTimeResponse;

import network.DataManager;
import network.ResponseCallBack;

import retrofit2.Callback;

public class TokenRequestImpl {
    /**
     * Only the OS version and language queries are forwarded. No other field of the request object
     * is read here.
     */
    public void sendGetSecretKeyInfoRequest(PoemsTokenKeyInfoRequest request, Callback<PoemsTokenKeyInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).getSecretKey(request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    public void sendGetTwoFALinkInfoRequest(PoemsTokenTwoFALinkInfoRequest request, Callback<PoemsTokenTwoFALinkInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).getTwoFALinkInfo(request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    /**
     * OTP and user name come from the request headers and go ahead of the queries. Retrofit binds
     * arguments by position, so this order must match ITokenRequest.authenticateDigitalToken.
     */
    public void authenticateDigitalToken(PoemsTokenAuthenticateTokenRequest request, Callback<PoemsTokenAuthenticateTokenResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).authenticateDigitalToken(request.getHeaders().getOtp(), request.getHeaders().getUserName(), request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    /**
     * Uses the same two-query pattern as the key-info call and hands the callback to enqueue
     * unchanged.
     */
    public void sendGetParticularInfo(PoemsTokenParticularInfoRequest request, Callback<PoemsTokenParticularInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).getParticular(request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    public void sendOneTimeOTP(PoemsTokenOneTimeOTPRequest request, Callback<PoemsTokenOneTimeOTPResponse> callback) {
        // Argument order is email, hand phone number, the two queries, then type and update info.
        // sendUpdateParticular passes the phone before the email, so each call follows its own
        // proxy method's order.
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).sendOneTimeOTP(request.getHeaders().getEmail(), request.getHeaders().getHandPhNumber(), request.getOsVersion_Query(), request.getLanguage_Query(), request.getType(), request.getUpdateInfo()).enqueue(callback);
    }

    public void sendUpdateParticular(PoemsTokenParticularUpdateSubmitRequest request, Callback<PoemsTokenParticularUpdateSubmitResponse> callback) {
        // Forwards four header values in this order: hand phone, email, auth token and OTP.
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).updateParticular(request.getHeaders().getHandPhNumber(), request.getHeaders().getEmail(), request.getHeaders().getAuthToken(), request.getHeaders().getOtp(), request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    public void sendRegisterDevice(PoemsTokenRegisterDeviceRequest request, Callback<PoemsTokenRegisterDeviceResponse> callback) {
        // getOtp and getOneTimeOTP are separate getters. Swapping them would send each value in
        // the other's slot.
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).registerDevice(request.getHeaders().getOtp(), request.getHeaders().getUserName(), request.getHeaders().getDeviceName(), request.getHeaders().getOneTimeOTP(), request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    public void sendGetDeviceAccountInfo(PoemsTokenTwoFADeviceAccountRequest request, Callback<PoemsTokenTwoFADeviceAccountResponse> callback) {
        // Goes through getPreLoginProxyImplementation instead of getProxyImplementation, as
        // sendGetServerTimeInfo also does. Changing the accessor changes which proxy serves the
        // call.
        DataManager.getInstance().getPreLoginProxyImplementation(ITokenRequest.class).getDeviceAccount(request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    public void sendGetServerTimeInfo(ServerTimeRequest request, Callback<ServerTimeResponse> callback) {
        DataManager.getInstance().getPreLoginProxyImplementation(ITokenRequest.class).getServerTime(request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    public void sendAuthenticateDigitalTokenLog(PoemsTokenAuthenticateTokenLogRequest request, Callback<PoemsTokenAuthenticateTokenLogResponse> callback) {
        // Takes the same arguments as authenticateDigitalToken but goes to
        // authenticateDigitalTokenLog instead.
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).authenticateDigitalTokenLog(request.getHeaders().getOtp(), request.getHeaders().getUserName(), request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);
    }

    /**
     * osVersion, code and acknowledge pass straight through in this order. callback is handed to
     * enqueue, so a ResponseCallBack must serve as a Retrofit Callback for BaseResponse.
     */
    public void sendAcknowledgementRequest(String osVersion, String code, String acknowledge, ResponseCallBack<BaseResponse> callback) {
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).sendAcknowledgementRequest(osVersion, code, acknowledge).enqueue(callback);

    }

    public void sendDelinkValidateRequest(PoemsTokenDelinkDeviceValidateRequest request, Callback<PoemsTokenDelinkDeviceValidateResponse> callback) {
        // The validate step sends the header OTP with the user name.
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).sendTOTPDelinkValidateRequest(request.getHeaders().getOtp(), request.getHeaders().getUserName(), request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);

    }

    public void sendDelinkSubmitRequest(PoemsTokenDelinkDeviceSubmitRequest request, Callback<PoemsTokenDelinkDeviceSubmitResponse> callback) {
        // The submit step sends the header auth token, not the OTP, with the user name.
        DataManager.getInstance().getProxyImplementation(ITokenRequest.class).sendTOTPDelinkSubmitRequest(request.getHeaders().getAuthToken(), request.getHeaders().getUserName(), request.getOsVersion_Query(), request.getLanguage_Query()).enqueue(callback);

    }



}
