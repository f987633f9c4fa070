package common.features.settingloginandpassword;

/**
 * Requests and list building of the login and password settings screen.
 */
public interface ILoginandPasswordModel {
    /**
     * Reads the account's saved settings and builds the list from them.
     */
    void sendInitRequest();

    void setAdapterforlistview();

    void notifyAdapter();

    /**
     * The group position of the session-timeout row, the one that holds its options.
     */
    int getSessionTimeOutPosition();

    /**
     * Saves the changed login and password settings.
     */
    void callUpdatePassandLoginSetting();
}
