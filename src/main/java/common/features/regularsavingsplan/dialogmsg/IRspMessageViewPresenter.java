/*
 * Marker contract for the message screen's view, adding nothing to IBasePresenter.
 */
package common.features.regularsavingsplan.dialogmsg;

import common.features.base.IBasePresenter;

public interface IRspMessageViewPresenter extends IBasePresenter {

}
