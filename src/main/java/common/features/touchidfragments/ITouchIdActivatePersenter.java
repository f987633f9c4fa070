/*
 * View-side contract through which the touch ID activation model hands back the fetched terms and
 * conditions response.
 */
package common.features.touchidfragments;

import com.brivibex.poems.touchidtermscondiction.TouchIDTermsCondictionResponse;

import common.features.base.IBasePresenter;

public interface ITouchIdActivatePersenter extends IBasePresenter{

    void updateDisclaimerResponse(TouchIDTermsCondictionResponse mTouchIDTermsCondictionResponse);
}
