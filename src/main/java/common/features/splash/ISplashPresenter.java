/*
 * Callbacks the splash model uses to report back: session success, failure, streamer setup,
 * blocking dialog, background.
 */
package common.features.splash;

import common.features.base.IBasePresenter;

public interface ISplashPresenter extends IBasePresenter {

    void onSuccessfullPresessionResponse();

    void onFailure(String message);

    void initializeStreamer();

    void showMandatoryDialog(String title, String reason);

    void showBackground();
}
