/*
 * Runs the two-factor login flow behind an ITwoFaViewPresenter: it fetches the 2FA info, works out
 * which OTP mode the server supports, fills a username spinner, caches the device id and type for
 * the chosen user, sends an out-of-band request whose challenge it keeps, and finally sends the
 * authenticate request. The model holds all of this as state shared between calls, so the order
 * matters. sendTwoFaInfoRequest must finish before setUpDeviceIdBasedOnUser runs, and that must
 * run before the out-of-band and authenticate requests, which read the cached user name, spId, ids
 * and challenge. Every network result goes to the view only while isFragmentAvailable() is true.
 */
package common.features.two2fa;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofaauthenticate.Headers;
import com.brivibex.poems.twofaauthenticate.TwoFAAuthenticateRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundRequest;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.twofa.TwoFaRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

/**
 * This is implementation of {@link ITwoFaModelPresenter} this will do all logic and service call.
 */

public class TwoFaModel implements ITwoFaModelPresenter {
    /**
     * Implementation of {@link ITwoFaViewPresenter}.
     */
    private ITwoFaViewPresenter mITwoFaViewPresenter = null;
    /**
     * Must be a CommonActivity, because each send method casts it to show and hide the progress
     * loader; it also supplies resources and the spinner adapters' context.
     */
    private Context mContext = null;
    /**
     * Cached info response; set in handleTwoFaInfoResponse and read by setUpDeviceIdBasedOnUser,
     * which needs it to be non-null.
     */
    private TwoFAInfoResponse twoFAInfoResponse;
    /**
     * SMS target id and type; they stay empty until a linked device's type matches
     * OUTBOUNDTOPSMSOTP, and the out-of-band and authenticate headers read them.
     */
    private String outBoundTopSMSId = "";
    private String outBoundTopSMSType = "";
    /**
     * Id and type of a device whose id contains "VA"; used by the authenticate header when device
     * OTP is chosen.
     */
    private String onekeyDeviceId = "";
    private String onekeyDeviceType = "";
    /**
     * Filled from a successful out-of-band response and sent in the authenticate header; it stays
     * empty if no out-of-band call has succeeded.
     */
    private String challenge = "";

    public String getOnekeyMobileId() {
        return onekeyMobileId;
    }

    public void setOnekeyMobileId(String onekeyMobileId) {
        this.onekeyMobileId = onekeyMobileId;
    }

    /**
     * Id of a device whose id contains "VK"; used by the authenticate header when mobile OTP is
     * chosen.
     */
    private String onekeyMobileId = "";
    /**
     * UserName and spId are set only by setUpDeviceIdBasedOnUser, so until a user is selected the
     * request headers carry empty strings.
     */
    private String UserName = "";
    private String spId = "";
    private String onekeyMobileType = "";
    /**
     * Constructor of TwoFaModel to get the instance of
     * {@link ITwoFaViewPresenter}.
     */
    public TwoFaModel(ITwoFaViewPresenter iTwoFaViewPresenter, Context context) {
        // Both references are held for the model's lifetime and used inside the async callbacks
        // below.
        mITwoFaViewPresenter = iTwoFaViewPresenter;
        mContext = context;
    }

    /**
     * Starts the info fetch; the three flags say which OTP mode the caller wants and are
     * reconciled with the server's support in handleTwoFaInfoResponse.
     */
    @Override
    public void sendTwoFaInfoRequest(final boolean isDeviceOtp, final boolean isMobileOtp, final boolean isSMSOtp) {
        ((CommonActivity) mContext).showProgressLoader();
        TwoFAInfoRequest twoFAInfoRequest = new TwoFAInfoRequest();
        twoFAInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        twoFAInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TwoFaRequestImpl twoFaRequestImpl = new TwoFaRequestImpl();
        twoFaRequestImpl.sendTwoFaInfoRequest(twoFAInfoRequest, new ResponseCallBack<TwoFAInfoResponse>(mContext) {
            @Override
            protected void onResponse(TwoFAInfoResponse response) {
                // Skips all UI work, including hiding the loader, once the fragment is gone, so a
                // late response does not touch a detached view.
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    handleTwoFaInfoResponse(response, isDeviceOtp, isMobileOtp, isSMSOtp);
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                // On a transport error the presenter's hideProgress is used rather than the
                // activity loader.
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * method to handle and process twoFaInfo response
     */
    private void handleTwoFaInfoResponse(TwoFAInfoResponse response, boolean isDeviceOtp, boolean isMobileOtp, boolean isSMSOtp) {
        // Support defaults to false, so a null response disables every mode and hides all three
        // tabs.
        boolean deviceSupport = false;
        boolean mobileSupport = false;
        boolean smsSupport = false;

        if (response != null) {
            deviceSupport = response.getDeviceSupport();
            mobileSupport = response.getMobileSupport();
            smsSupport = response.getSmsSupport();
        }
        //Setting up priority in the absence of dev support for device otp.If device support is unavailable, mob support to be chosen otherwise sms based otp
        if (isDeviceOtp && !deviceSupport) {
            // Each fallback only switches another flag on; the masking further down removes any
            // flag that is still unsupported.
            if (mobileSupport) {
                isMobileOtp = true;
            } else if (smsSupport) {
                isSMSOtp = true;
            }
        }
        //Setting up priority in the absence of dev support for mobile otp
        if (isMobileOtp && !mobileSupport) {
            if (deviceSupport) {
                isDeviceOtp = true;
            } else if (smsSupport) {
                isSMSOtp = true;
            }
        }
        //Setting up priority in the absence of dev support for SMS otp
        if (isSMSOtp && !smsSupport) {
            if (deviceSupport) {
                isDeviceOtp = true;
            } else if (mobileSupport) {
                isMobileOtp = true;
            }
        }

        // Worked case: the caller asks for device OTP, and the server supports mobile and SMS but
        // not device. The first block sets mobile on; after masking, device is false, mobile true
        // and SMS false. More than one flag can stay true if the caller requested several modes
        // that are supported.
        isDeviceOtp = isDeviceOtp && deviceSupport;

        isMobileOtp = isMobileOtp && mobileSupport;

        isSMSOtp = isSMSOtp && smsSupport;

        mITwoFaViewPresenter.setDeviceOtp(isDeviceOtp);

        mITwoFaViewPresenter.setMobileOtp(isMobileOtp);

        mITwoFaViewPresenter.setSMSOtp(isSMSOtp);

        // Tabs are hidden by server support alone, independent of which mode was chosen.
        if (!deviceSupport) {
            mITwoFaViewPresenter.hideDeviceTab();
        }
        if (!mobileSupport) {
            mITwoFaViewPresenter.hideMobileTab();

        }
        if (!smsSupport) {
            mITwoFaViewPresenter.hideSMSTab();
        }
        // Stored even when null, which replaces any earlier response.
        setTwoFAInfoResponse(response);
        List<String> deviceUserNames = new ArrayList<>();
        List<String> mobileUserNames = new ArrayList<>();
        List<String> smsUserNames = new ArrayList<>();
        boolean isDevice = false;
        boolean isMobile = false;
        boolean isSms = false;
        // The loop condition guards against a null response or a null link-user list; each user's
        // device list is dereferenced without a check.
        for (int i = 0; response != null && response.getLinkUsers() != null && i < response.getLinkUsers().size(); i++) {
            if (response.getLinkUsers().get(i).getDevice().size() >= 1) {
                for (int j = 0; j < response.getLinkUsers().get(i).getDevice().size(); j++) {
                    // An SMS match needs getMobileOpt and a type equal to OUTBOUNDTOPSMSOTP, ignoring case.
                    if (response.getLinkUsers().get(i).getMobileOpt() && Constants.OUTBOUNDTOPSMSOTP.equalsIgnoreCase(response.getLinkUsers().get(i).getDevice().get(j).getType())) {
                        // When several devices match, the last match overwrites the cached id and
                        // type, so with several linked users these fields hold the last match
                        // until setUpDeviceIdBasedOnUser narrows them to one user. A user's name
                        // is added once per matching device, so duplicates are possible.
                        smsUserNames.add(response.getLinkUsers().get(i).getNafUserName());
                        setOutBoundTopSMSId(response.getLinkUsers().get(i).getDevice().get(j).getId());
                        setOutBoundTopSMSType(response.getLinkUsers().get(i).getDevice().get(j).getType());
                        isSms = true;
                    }
                    // The device match needs getDeviceOpt and an id containing "VA"; this is a
                    // case-sensitive substring test, unlike the SMS type check.
                    if (response.getLinkUsers().get(i).getDeviceOpt() && response.getLinkUsers().get(i).getDevice().get(j).getId().contains("VA")) {
                        deviceUserNames.add(response.getLinkUsers().get(i).getNafUserName());
                        setOnekeyDeviceId(response.getLinkUsers().get(i).getDevice().get(j).getId());
                        setOnekeyDeviceType(response.getLinkUsers().get(i).getDevice().get(j).getType());
                        isDevice = true;
                    }
                    // The mobile match needs getOneKeyOpt and an id containing "VK".
                    if (response.getLinkUsers().get(i).getOneKeyOpt() && response.getLinkUsers().get(i).getDevice().get(j).getId().contains("VK")) {
                        mobileUserNames.add(response.getLinkUsers().get(i).getNafUserName());
                        setOnekeyMobileId(response.getLinkUsers().get(i).getDevice().get(j).getId());
                        setOnekeyMobileType(response.getLinkUsers().get(i).getDevice().get(j).getType());
                        isMobile = true;
                    }
                }
            }
        }

        // For each enabled mode, the view is told whether any linked device matched it; the true
        // or false value drives that tab's error display.
        if (isSMSOtp) {
            if (isSms) {
                mITwoFaViewPresenter.updateErrorResponseWithSMSOtp(true);
            } else {
                mITwoFaViewPresenter.updateErrorResponseWithSMSOtp(false);
            }
        }
        if (isDeviceOtp) {
            if (isDevice) {
                mITwoFaViewPresenter.updateErrorResponseWithDeviceOtp(true);
            } else {
                mITwoFaViewPresenter.updateErrorResponseWithDeviceOtp(false);
            }
        }
        if (isMobileOtp) {
            if (isMobile) {
                mITwoFaViewPresenter.updateErrorResponseWithMobileOtp(true);
            } else {
                mITwoFaViewPresenter.updateErrorResponseWithMobileOtp(false);
            }
        }
        // A prompt entry is inserted at index 0 only when there is more than one linked user. With
        // 2 users who each have one VA device, the device list becomes the prompt plus 2 names,
        // and 3 is passed as its size. With one user there is no prompt and the size is 1.
        if (response != null && response.getLinkUsers() != null && response.getLinkUsers().size() > 1) {
            deviceUserNames.add(0, mContext.getResources().getString(R.string.SELECT_USERNAME));
            mobileUserNames.add(0, mContext.getResources().getString(R.string.SELECT_USERNAME));
            smsUserNames.add(0, mContext.getResources().getString(R.string.SELECT_USERNAME));
        }
        // Only one spinner is built, in priority device, then mobile, then SMS. The final branch
        // also runs when no mode flag is set, as long as any list has entries.
        if (smsUserNames.size() >= 1 || mobileUserNames.size() >= 1 || deviceUserNames.size() >= 1) {
            if (isDeviceOtp) {
                SpinnerAdapter<String> spinnerAdapter = new SpinnerAdapter<>(mContext, deviceUserNames);
                spinnerAdapter.setPopulationListener(null, null);
                mITwoFaViewPresenter.setUpSpinnerAdapter(spinnerAdapter, deviceUserNames.size());
            } else if (isMobileOtp) {
                SpinnerAdapter<String> mobileSpinnerAdapter = new SpinnerAdapter<>(mContext, mobileUserNames);
                mobileSpinnerAdapter.setPopulationListener(null, null);
                mITwoFaViewPresenter.setUpMobileSpinnerAdapter(mobileSpinnerAdapter, mobileUserNames.size());
            } else {
                SpinnerAdapter<String> smsSpinnerAdapter = new SpinnerAdapter<>(mContext, smsUserNames);
                smsSpinnerAdapter.setPopulationListener(null, null);
                mITwoFaViewPresenter.setUpSmsSpinnerAdapter(smsSpinnerAdapter, smsUserNames.size());
            }
        }
        // Always reached, so the 2FA view is shown even for a null response.
        mITwoFaViewPresenter.show2FAView(true);
    }

    /**
     * method to send twoFaAuthenticate request
     */
    @Override
    public void sendTwoFaAuthenticateRequest(String twoFaData, boolean isDeviceOpt, boolean isMobileOpt) {
        ((CommonActivity) mContext).showProgressLoader();
        // The header values come from cached fields, so the user, spId and device ids must already
        // have been set up for the chosen user, and for SMS the challenge from the out-of-band
        // call.
        TwoFAAuthenticateRequest request = new TwoFAAuthenticateRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setNafUserName(getUserName());
        // The header target follows the same device, then mobile, then SMS priority as the spinner
        // choice; the parameter named isMobileOpt selects the VK device.
        if (isDeviceOpt) {
            headers.setTwoFADeviceId(getOnekeyDeviceId());
            headers.setType(getOnekeyDeviceType());
        } else if (isMobileOpt) {
            headers.setTwoFADeviceId(getOnekeyMobileId());
            headers.setType(getOnekeyMobileType());
        } else {
            headers.setTwoFADeviceId(getOutBoundTopSMSId());
            headers.setType(getOutBoundTopSMSType());
        }
        headers.setSpid(getSpId());
        headers.setTwoFAData(twoFaData);
        headers.setChallenge(getChallenge());
        request.setHeaders(headers);
        TwoFaRequestImpl twoFaRequestImpl = new TwoFaRequestImpl();
        // A success passes the result on and hides progress. An error code only hides progress,
        // while a transport error also calls updateErrorResponse.
        twoFaRequestImpl.sendTwoFaAuthenticateRequest(request, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(com.brivibex.json.BaseResponse response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.updateTwoFaAthenticatinResponse(response);
                    mITwoFaViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                    mITwoFaViewPresenter.updateErrorResponse();
                }
                return false;
            }
        });
    }

    @Override
    public void setUpDeviceIdBasedOnUser(String selectedUser) {
        // Throws if no info response has been stored yet, because getLinkUsers() is dereferenced
        // directly.
        TwoFAInfoResponse response = getTwoFAInfoResponse();
        for (int i = 0; i < response.getLinkUsers().size(); i++) {
            // The user name is matched without regard to case, but the server's own spelling is
            // stored. If no user matches, all cached fields keep their earlier values.
            if (selectedUser.equalsIgnoreCase(response.getLinkUsers().get(i).getNafUserName())) {
                setUserName(response.getLinkUsers().get(i).getNafUserName());
                setSpId(response.getLinkUsers().get(i).getSpid());
                // Uses the same three match rules as handleTwoFaInfoResponse, but only over the
                // selected user's devices, so the cached ids belong to that user.
                for (int j = 0; j < response.getLinkUsers().get(i).getDevice().size(); j++) {
                    if (response.getLinkUsers().get(i).getMobileOpt() && Constants.OUTBOUNDTOPSMSOTP
                            .equalsIgnoreCase(response.getLinkUsers().get(i).getDevice().get(j).getType())) {
                        setOutBoundTopSMSId(response.getLinkUsers().get(i).getDevice().get(j).getId());
                        setOutBoundTopSMSType(response.getLinkUsers().get(i).getDevice().get(j).getType());
                    }
                    if (response.getLinkUsers().get(i).getDeviceOpt() && response.getLinkUsers().get(i).getDevice().get(j).getId().contains("VA")) {
                        setOnekeyDeviceId(response.getLinkUsers().get(i).getDevice().get(j).getId());
                        setOnekeyDeviceType(response.getLinkUsers().get(i).getDevice().get(j).getType());
                    }
                    if (response.getLinkUsers().get(i).getOneKeyOpt() && response.getLinkUsers().get(i).getDevice().get(j).getId().contains("VK")) {
                        setOnekeyMobileId(response.getLinkUsers().get(i).getDevice().get(j).getId());
                        setOnekeyMobileType(response.getLinkUsers().get(i).getDevice().get(j).getType());
                    }
                }
            }
        }
    }

    // API call to send OutOfBound request.
    @Override
    public void sendTwoFAOutBoundRequest(final TwoFAInfoResponse twoFAInfoResponse) {
        ((CommonActivity) mContext).showProgressLoader();
        // The header carries only the user name, the SMS target id and spId, so
        // setUpDeviceIdBasedOnUser should run first.
        TwoFAOutOfBoundRequest twoFAOutBoundRequest = new TwoFAOutOfBoundRequest();
        twoFAOutBoundRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        twoFAOutBoundRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.twofaoutofbound.Headers headers = new com.brivibex.poems.twofaoutofbound.Headers();
        headers.setNafUserName(getUserName());
        headers.setTwoFADeviceId(getOutBoundTopSMSId());
        headers.setSpid(getSpId());
        twoFAOutBoundRequest.setHeaders(headers);
        TwoFaRequestImpl twoFaRequestImpl = new TwoFaRequestImpl();
        twoFaRequestImpl.sendTwoFAOutBoundRequest(twoFAOutBoundRequest, new ResponseCallBack<TwoFAOutOfBoundResponse>(mContext) {
            @Override
            protected void onResponse(TwoFAOutOfBoundResponse response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    if (response != null) {
                        mITwoFaViewPresenter.updateOutBoundResponse(response);
                        // The challenge is kept for the following sendTwoFaAuthenticateRequest; a
                        // null response leaves the previous challenge in place.
                        setChallenge(response.getChallenge());
                    }
                    mITwoFaViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call call, Response response) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mITwoFaViewPresenter.isFragmentAvailable()) {
                    mITwoFaViewPresenter.hideProgress();
                    mITwoFaViewPresenter.updateErrorResponse();
                }
                return false;
            }
        });
    }

    @Override
    public TwoFAInfoResponse getTwoFAInfoResponse() {
        return twoFAInfoResponse;
    }

    /**
     * Within this class it is set only by handleTwoFaInfoResponse.
     */
    public void setTwoFAInfoResponse(TwoFAInfoResponse twoFAInfoResponse) {
        this.twoFAInfoResponse = twoFAInfoResponse;
    }

    public String getOutBoundTopSMSId() {
        return outBoundTopSMSId;
    }

    public void setOutBoundTopSMSId(String outBoundTopSMSId) {
        this.outBoundTopSMSId = outBoundTopSMSId;
    }

    public String getOutBoundTopSMSType() {
        return outBoundTopSMSType;
    }

    public void setOutBoundTopSMSType(String outBoundTopSMSType) {
        this.outBoundTopSMSType = outBoundTopSMSType;
    }

    public String getOnekeyDeviceId() {
        return onekeyDeviceId;
    }

    public void setOnekeyDeviceId(String onekeyDeviceId) {
        this.onekeyDeviceId = onekeyDeviceId;
    }

    public String getOnekeyDeviceType() {
        return onekeyDeviceType;
    }

    public void setOnekeyDeviceType(String onekeyDeviceType) {
        this.onekeyDeviceType = onekeyDeviceType;
    }

    public String getOnekeyMobileType() {
        return onekeyMobileType;
    }

    public void setOnekeyMobileType(String onekeyMobileType) {
        this.onekeyMobileType = onekeyMobileType;
    }

    public String getChallenge() {
        return challenge;
    }

    /**
     * Written by the out-of-band success callback and read when the authenticate headers are
     * built.
     */
    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * Written only by setUpDeviceIdBasedOnUser; an empty value means no user has been matched yet.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

}
