/*
 * Model side of the demo page: one call that sends the two-factor info request.
 */
package common.features.demo;

public interface IDemoEmptyModelPresenter {
    void sendTwoFaInfoRequest();
}
