/*
 * Contract the reactivation model uses to send the user back to the previous screen.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.reactivate;

import common.features.base.IBasePresenter;

public interface ISavingActivateViewPresenter extends IBasePresenter {
	/**
	 * Navigate back to previous screen
	 */
	void navigateBackToPreviousScreen();
}
