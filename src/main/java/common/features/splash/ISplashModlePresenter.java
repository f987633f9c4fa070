/*
 * Splash work the activity delegates: task check, connection setup, session and server-time
 * requests, delay, rotation.
 */
package common.features.splash;

public interface ISplashModlePresenter {
    void killIfInstanceIsTaskRoot();

    void initializeConnectionSetUp();

    void changeTheRotationForTablet();

    void sendBaseSessionRequest();

    void haveDelayForSplash();

    void sendGetServerTimeInfo();
}
