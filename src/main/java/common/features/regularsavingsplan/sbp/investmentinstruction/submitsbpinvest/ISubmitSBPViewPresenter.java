/*
 * Callbacks the submit model uses to drive its screen: install the list adapter, show the outcome
 * of a search or amend submission, set the total under the list, and reach the ListView.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.submitsbpinvest;

import android.widget.ListView;

import common.features.base.IBasePresenter;
import common.features.regularsavingsplan.sbp.AccountMsgType;

import ui.MSFCommonAdapter;

public interface ISubmitSBPViewPresenter extends IBasePresenter {
    void initViewFromRequest(MSFCommonAdapter mInvestGridAdapter);

    void gotoMessagePopUpForSearch(AccountMsgType accountMsgType);

    void gotoMessagePopUpForAmend(AccountMsgType accountMsgType);

    void initTotalValue(String totalMoney);

    ListView getListView();
}
