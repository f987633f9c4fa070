/*
 * Model side of the disclaimer screen, which the fragment starts to load the text.
 */
package common.features.alerts.pricealerts.disclaimer;

public interface IAlertDisclaimerModelPresenter {

    void getDisclaimer();
}
