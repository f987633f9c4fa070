/*
 * Callbacks the delink model uses to reach its view: receiving the validate response and moving to
 * the activation screen.
 */
package common.features.poemstoken.deleteTOTPTokenAcknowledge;

import com.brivibex.poems.poemstokendelinkdevicevalidate.PoemsTokenDelinkDeviceValidateResponse;

import common.features.base.IBasePresenter;

public interface IDelinkTOTPTokenAcknowledgeViewPresenter extends IBasePresenter {
    void updateRASAcknowledgement(PoemsTokenDelinkDeviceValidateResponse response);

    void moveToActivationFragment();
}
