/*
 * Lists the calls the model makes back to the edit screen: showing the total, attaching the
 * adapter, and reading the preferred counter ID and search mode.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.editsbpinvest;

import android.widget.ListView;

import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

public interface IEditSBPViewPresenter extends IBasePresenter {

	void setEnable(boolean isEnable);

	void setTotalBottom(String totalBottom);

	void initViewFromRequest(MSFCommonAdapter mInvestGridAdapter);

	ListView getListView();

	String getPrefferedCounterUserSelected();

	boolean getSBPTypeFromSearch();
}
