/*
 * Contract the fragment uses to ask its model for two-factor link info; results come back through
 * IDigitalTokenViewPresenter.updateUI.
 */
package common.features.poemstoken.main;

public interface IDigitalTokenModelPresenter
{
    public void sendTwoFaLinkInfoRequest();

}
