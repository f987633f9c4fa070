/*
 * Callbacks a hotline model uses to return the settings and login hotline responses and to signal
 * a finished submission, on top of IBasePresenter.
 */
package common.features.hotline;

import com.brivibex.poems.hotlinelogin.HotlineLoginResponse;
import com.brivibex.poems.settingshotline.SettingsHotlineResponse;

import common.features.base.IBasePresenter;

public interface IHotLinePresenter extends IBasePresenter {
    void onSuccessfulHotLineResponse(SettingsHotlineResponse response);
    void onSuccessfulHotLineLoginResponse(HotlineLoginResponse response);
    void onSuccessfulSubmitResponse();
    void onError();
}
