/*
 * Model side of the disclaimer screen: getDisclaimer starts the fetch.
 */
package common.features.inbox.disclaimer;

public interface IAlertDisclaimerModelPresenter {

    void getDisclaimer();

}
