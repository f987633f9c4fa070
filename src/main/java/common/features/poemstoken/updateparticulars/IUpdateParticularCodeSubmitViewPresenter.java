/*
 * Callbacks the code-submit model uses to pass the screen a new token and message, clear the
 * entered code, or report a successful update.
 */
package common.features.poemstoken.updateparticulars;

import common.features.base.IBasePresenter;

public interface IUpdateParticularCodeSubmitViewPresenter extends IBasePresenter {
    void updateAuthCode(String otpMsg, String authToken);

    void clearCode();

    void handleUpdateParticularResponse(boolean isFromSetting, boolean isFromActivation );
}
