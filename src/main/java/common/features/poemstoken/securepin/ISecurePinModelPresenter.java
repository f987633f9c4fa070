/*
 * Declares the call a view uses to submit an entered PIN for checking.
 */
package common.features.poemstoken.securepin;

public interface ISecurePinModelPresenter
{
    void sendAuthenticatePIN(String pin, int retry);
}
