/*
 * Callbacks the PIN model uses to reset input or leave the screen.
 */
package common.features.poemstoken.securepin;

import common.features.base.IBasePresenter;

public interface ISecurePinViewPresenter extends IBasePresenter
{
    void clearPIN();
    void moveToDefaultScreen();
}
