package common.features.settingapppreference;

/**
 * Requests and list building of the app preference screen.
 */
public interface IAppPreferenceModelPresenter {
    /**
     * Fetches the options of one setting type: "language", "defaultProduct" or "landingScreen".
     */
    void sendSettingOptionLandingPageRequest(String settingType);

    /**
     * Saves the changed landing page and language settings.
     */
    void callUpdateSetting(Boolean isDashboard);

    void setAdapterforlistview();
}
