package common.features.two2fa;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofaoutofbound.TwoFAOutOfBoundResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

/**
 * The model calls into this view only after isFragmentAvailable() returns true.
 */
public interface ITwoFaViewPresenter extends IBasePresenter {
    /**
     * The size includes the leading select-username prompt, which is added when more than one user
     * is linked.
     */
    void setUpSpinnerAdapter(SpinnerAdapter adapter, int size);
    void setUpSmsSpinnerAdapter(SpinnerAdapter adapter, int size);
    void setUpMobileSpinnerAdapter(SpinnerAdapter adapter, int size);
    /**
     * Called for each channel the info reply reports as unsupported, whichever channel was chosen.
     */
    void hideSMSTab();
    void hideDeviceTab();
    void hideMobileTab();
    /**
     * The model calls this with true after every processed info reply.
     */
    void show2FAView(boolean isEnable);
    /**
     * method to set Device otp and check true or false
     */
    void setDeviceOtp(boolean isDeviceOtp);

    /**
     * method to set SMS otp and check true or false
     */
    void setSMSOtp(boolean isSMSOtp);

    /**
     * method to set Mobile otp and check true or false
     */
    void setMobileOtp(boolean isMobileOtp);

    /**
     * method to show ui Error response for all three tabs
     */
    void updateErrorResponse();

    /**
     * method to get is Device otp is true or false
     */
    boolean isDeviceOtp();

    /**
     * method to get is Sms otp is true or false
     */
    boolean isSMSOtp();

    /**
     * method to get is Mobile otp is true or false
     */
    boolean isMobileOtp();

    /**
     * method to show ui Error response for device tab
     */
    void updateErrorResponseWithDeviceOtp(boolean isOtp);
    /**
     * method to show ui Error response for Mobile tab
     */
    void updateErrorResponseWithMobileOtp(boolean isOtp);
    /**
     * method to show ui Error response for SMS tab
     */
    void updateErrorResponseWithSMSOtp(boolean isOtp);
    /**
     * method to update out of bound response for device
     */
    void updateOutBoundResponse(TwoFAOutOfBoundResponse response);

    /**
     * method to update update two fa Athentication response  for device
     */
    void updateTwoFaAthenticatinResponse(BaseResponse response);
}
