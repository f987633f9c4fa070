package common.features.touchidfragments;

/**
 * Requests issued by the touch id activation screen.
 */
public interface ITouchIdActivateModelPersenter {
    /**
     * Fetches the touch id terms; the view gets them through updateDisclaimerResponse.
     */
    void getDisclaimer();
}
