package common.features.profit_and_loss.disclaimer;

/**
 * Loads the disclaimer text and reports back through the view presenter.
 */
public interface IPNLDisclaimerModelPresenter {
    /*
     * Load the PNL disclaimer
     *
     */

    void getDisclaimer();


}
