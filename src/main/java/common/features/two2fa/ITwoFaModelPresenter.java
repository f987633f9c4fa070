package common.features.two2fa;

import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

/**
 * This is Model interface as contract interface to doing all logic and service call.
 */

public interface ITwoFaModelPresenter {
    /**
     * get two fa info response.
     */
    TwoFAInfoResponse getTwoFAInfoResponse();

    void sendTwoFaInfoRequest(boolean isDeviceOtp, boolean isMobileOtp, boolean isSms);

    /**
     * The device flag wins over the one-key flag. With both false, the SMS device id and type are
     * sent.
     */
    void sendTwoFaAuthenticateRequest(String twoFaData, boolean isDeviceOpt, boolean isOneKeyOpt);

    /**
     * Needs the info response stored first.
     */
    void setUpDeviceIdBasedOnUser(String userName);

    /* method to send OutOfBound API request */
    void sendTwoFAOutBoundRequest(TwoFAInfoResponse twoFAInfoResponse);
}
