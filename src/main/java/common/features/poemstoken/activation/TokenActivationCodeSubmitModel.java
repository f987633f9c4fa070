/*
 * Model layer for token activation. It requests a one-time OTP, fetches a secret key, registers
 * the device and records the gap between server and device clocks. sendGetPsplQR stores the
 * trimmed key in mSecretKey, and getOTPFromSecretKey later reads it to build the registration OTP,
 * so the key response must arrive before sendRegister2FADevice runs or the OTP is built from an
 * empty key. getOTPFromSecretKey saves the account in the local DBHelper store, and the
 * registration failure paths delete that row again. Results reach the UI through the view
 * presenter, and each guarded callback first checks that the fragment is still available.
 */
package common.features.poemstoken.activation;

import android.content.Context;

import com.brivibex.poems.poemstokenkeyinfo.PoemsTokenKeyInfoRequest;
import com.brivibex.poems.poemstokenkeyinfo.PoemsTokenKeyInfoResponse;
import com.brivibex.poems.poemstokenonetimeotp.Headers;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPRequest;
import com.brivibex.poems.poemstokenonetimeotp.PoemsTokenOneTimeOTPResponse;
import com.brivibex.poems.poemstokenregisterdevice.PoemsTokenRegisterDeviceRequest;
import com.brivibex.poems.poemstokenregisterdevice.PoemsTokenRegisterDeviceResponse;
import com.brivibex.poems.servertime.ServerTimeRequest;
import com.brivibex.poems.servertime.ServerTimeResponse;
import com.sg.phillip.philliptotp.otp.OtpProvider;
import com.sg.phillip.philliptotp.otp.OtpSourceException;

import common.features.commonviews.CommonActivity;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * modal layer class which provides the all buisness logics and communicate with the network layer
 *  and send output to the Viewpresenter for further UI processing
 */
public class TokenActivationCodeSubmitModel implements ITokenActivicationCodeSubmitModelPresenter {

    /**
     * Receives the callbacks. Every UI update below is skipped when isFragmentAvailable() is
     * false, so a response that arrives after the fragment is gone changes nothing on screen.
     */
    ITokenActivicationCodeSubmitViewPresenter mViewPresenter = null;
    /**
     * The code casts this context to CommonActivity to show and hide the loader, so it must be a
     * CommonActivity or a ClassCastException follows.
     */
    private Context mContext = null;
    /**
     * Stays empty until a key-info response with a non-null key arrives. It is then replaced by
     * the trimmed key.
     */
    private String mSecretKey = "";
    private DBHelper dbHelper;

    public TokenActivationCodeSubmitModel(ITokenActivicationCodeSubmitViewPresenter mViewPresenter, Context mContext) {
        this.mContext = mContext;
        this.mViewPresenter = mViewPresenter;
        // The field has no initializer, so this check is always true in the constructor and each
        // model creates its own DBHelper.
        if (dbHelper == null)
            dbHelper = new DBHelper(this.mContext);

    }

    /**
     * Sends the identifier in the phone-number header field and proofIdentifier in the email
     * header field. identifierType is sent as the request type, and the presenter receives the OTP
     * and expiry messages from the response.
     */
    @Override
    public void sendOneTimeOTP(String proofIdentifier, String identifier, int identifierType) {
        PoemsTokenOneTimeOTPRequest poemsTokenOneTimeOTPRequest = new PoemsTokenOneTimeOTPRequest();
        poemsTokenOneTimeOTPRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        poemsTokenOneTimeOTPRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        poemsTokenOneTimeOTPRequest.setType(identifierType);
        poemsTokenOneTimeOTPRequest.setUpdateInfo(0);

        Headers headers = new Headers();
        headers.setHandPhNumber(identifier);
        headers.setEmail(proofIdentifier);

        poemsTokenOneTimeOTPRequest.setHeaders(headers);

        new TokenRequestImpl().sendOneTimeOTP(poemsTokenOneTimeOTPRequest,
                new ResponseCallBack<PoemsTokenOneTimeOTPResponse>(mContext) {
                    @Override
                    protected void onResponse(PoemsTokenOneTimeOTPResponse response) {
                        // A null response body is ignored and no UI update happens.
                        if (mViewPresenter.isFragmentAvailable()) {
                            if (response != null) {
                                mViewPresenter.updateUI(response.getOtpMsg(), response.getExpiryMsg());
                            }
                        }
                    }

                    @Override
                    protected boolean onResponse(int code, String errorMessage, Call call, Response response) {
                        // On an error response the loader is hidden and the current fragment
                        // removed. Both steps are skipped if the fragment is already gone.
                        if (mViewPresenter.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                            mViewPresenter.removeCurrentFragment();

                        }
                        // Returns false to ResponseCallBack, as the other token callbacks do. Only
                        // the server-time callbacks return true.
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                            mViewPresenter.removeCurrentFragment();
                        }
                        return false;
                    }
                });
    }

    /**
     * Fetches the secret key that getOTPFromSecretKey needs. It only stores state and shows
     * nothing on success.
     */
    @Override
    public void sendGetPsplQR() {

        PoemsTokenKeyInfoRequest poemsTokenKeyInfoRequest = new PoemsTokenKeyInfoRequest();
        poemsTokenKeyInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        poemsTokenKeyInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new TokenRequestImpl().sendGetSecretKeyInfoRequest(poemsTokenKeyInfoRequest,
                new ResponseCallBack<PoemsTokenKeyInfoResponse>(mContext) {
                    @Override
                    protected void onResponse(PoemsTokenKeyInfoResponse response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            // Both the response and its key must be non-null. Otherwise mSecretKey
                            // keeps its previous value.
                            if (response != null && response.getSecretKey() != null) {
                                mSecretKey = response.getSecretKey().trim();
                            }
                        }
                    }

                    @Override
                    protected boolean onResponse(int code, String errorMessage, Call call, Response response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }

                });
    }

    /**
     * Shows the loader, builds the OTP from mSecretKey, then registers the device with that OTP
     * and the user's one-time OTP.
     */
    @Override
    public void sendRegister2FADevice(String otp, int typeOTP) {
        ((CommonActivity) mContext).showProgressLoader();
        // Computed before the username check, so it also inserts the account into the local store.
        // The else branch below deletes that row when no username is cached.
        String data = getOTPFromSecretKey();
        // Runs asynchronously. The request below is built without waiting for the server time to
        // come back.
        sendGetServerTimeInfo();
        PoemsTokenRegisterDeviceRequest poemsTokenRegisterDeviceRequest = new PoemsTokenRegisterDeviceRequest();

        poemsTokenRegisterDeviceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        poemsTokenRegisterDeviceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        com.brivibex.poems.poemstokenregisterdevice.Headers headers = new com.brivibex.poems.poemstokenregisterdevice.Headers();
        headers.setOtp(data);
        headers.setOneTimeOTP(otp);
        headers.setDeviceName(PoemsUtils.getAndroidDeviceName(mContext));

        // Both checks are needed: the key must exist and its value must be non-null before
        // toString() is called.
        if (AppCache.getInstance(mContext).contains("TOTP_TWOFA_USERNAME")
                && AppCache.getInstance(mContext).get("TOTP_TWOFA_USERNAME") != null) {
            headers.setUserName(AppCache.getInstance(mContext).get("TOTP_TWOFA_USERNAME").toString());
        } else {
            try {
                // The account is looked up by the same encoded account number that
                // getOTPFromSecretKey used for the insert. A failed delete is only printed, and
                // the early return still runs.
                dbHelper.deleteAccount(OtpProvider.getInstance(mContext).encodeString(PoemsUtils.getAccountNo(mContext)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((CommonActivity) mContext).hideProgressLoader();
            MSFToast.showToast(mContext, "Invalid TwoFA User name");
            return;
        }
        poemsTokenRegisterDeviceRequest.setHeaders(headers);

        new TokenRequestImpl().sendRegisterDevice(poemsTokenRegisterDeviceRequest,
                new ResponseCallBack<PoemsTokenRegisterDeviceResponse>(mContext) {
                    @Override
                    protected void onResponse(PoemsTokenRegisterDeviceResponse poemsTokenRegisterDeviceResponse) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            // Only on a successful registration is opt-in set to true and the
                            // re-setup flag cleared, before moving on to the enabling screen.
                            AppCache.getInstance(mContext).put("TOTP_OPT_IN", true);
                            AppCache.getInstance(mContext).put("TOTP_RESETUP_REQUIRED", false);
                            moveToTokenEnablingFragment();
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                    }

                    @Override
                    protected boolean onResponse(int code, String errorMessage, Call call, Response response) {
                        if (mViewPresenter.isFragmentAvailable()) {
                            // An error response clears the entered PIN and removes the locally
                            // stored account, so a failed registration leaves no saved key behind.
                            mViewPresenter.clearPIN();
                            try {
                                dbHelper.deleteAccount(OtpProvider.getInstance(mContext).encodeString(PoemsUtils.getAccountNo(mContext)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        // Transport failure has the same cleanup as an error response, but hides
                        // progress through the presenter instead of the activity.
                        if (mViewPresenter.isFragmentAvailable()) {
                            try {
                                dbHelper.deleteAccount(OtpProvider.getInstance(mContext).encodeString(PoemsUtils.getAccountNo(mContext)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mViewPresenter.clearPIN();
                            mViewPresenter.hideProgress();
                        }
                        return false;
                    }
                });

    }

    /**
     * Returns a 6-digit OTP from the stored key, the encoded account number and
     * PoemsTokenUtils.getTime. It then saves the "POEMS" account row with that encoded number and
     * key.
     */
    @Override
    public String getOTPFromSecretKey() {
        String otp = "";
        try {
            OtpProvider otpProvider = OtpProvider.getInstance(mContext);
            // The value returned by getEncryptedSecretKey is both passed to the OTP generator and
            // stored in the local DB.
            String decryptedKey = otpProvider.getEncryptedSecretKey(mSecretKey);
            String encodedAccNo = otpProvider.encodeString(PoemsUtils.getAccountNo(mContext));
            otp = otpProvider.getPhillipOTP(decryptedKey, encodedAccNo,
                    6, PoemsTokenUtils.getTime(mContext));
            dbHelper.insertAccount("POEMS", encodedAccNo, decryptedKey);
        } catch (OtpSourceException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return otp;
    }

    /**
     * Private pass-through, used only after a successful registration.
     */
    private void moveToTokenEnablingFragment() {
        mViewPresenter.moveToTokenEnablingFragment();
    }

    /**
     * Stores the server clock minus the device clock, in seconds, under the "OFFSET" preference.
     */
    @Override
    public void sendGetServerTimeInfo() {
        ServerTimeRequest serverTimeRequest = new ServerTimeRequest();
        serverTimeRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        serverTimeRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new TokenRequestImpl().sendGetServerTimeInfo(serverTimeRequest,
                new ResponseCallBack<ServerTimeResponse>(mContext) {
                    @Override
                    protected void onResponse(ServerTimeResponse loginResponse) {
                        if (loginResponse != null) {
                            // Device time in whole seconds since the epoch, to match the server's
                            // sTime.
                            long utcTime = System.currentTimeMillis() / 1000;
                            // Example: sTime "1030" with a local value of 1000 gives an offset of
                            // 30, and a server behind the device gives a negative offset. A
                            // non-numeric sTime makes parseLong throw NumberFormatException.
                            long offset = Long.parseLong(loginResponse
                                    .getSTime())
                                    - utcTime;
                            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
                            // The long is narrowed to int, so an offset outside the int range
                            // would be truncated by the cast.
                            msfSharedPreference.putInt("OFFSET", (int) offset);
                            MSFLog.msg("ALEX Splash : sendGetServerTimeInfo", String.valueOf(offset));
                        }
                    }

                    @Override
                    protected boolean onResponse(int code, String errorMessage, Call call, Response response) {
                        // Error responses and transport failures for server time return true and
                        // make no UI change.
                        return true;

                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        return true;
                    }


                });
    }

}
