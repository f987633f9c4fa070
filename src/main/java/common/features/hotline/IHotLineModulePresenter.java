package common.features.hotline;

/**
 * Requests issued by the hotline and contact-us screen. The plain variants serve the pre-login
 * screen, the Login variants the logged-in one.
 */
public interface IHotLineModulePresenter {
    void sendHotLineRequest();

    void sendHotLineLoginRequest();

    void sendSubmitRequest(String category, String email, String message, String name);

    void sendSubmitLoginRequest(String category, String message);
}
