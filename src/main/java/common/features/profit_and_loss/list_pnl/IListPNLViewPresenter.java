/*
 * Declares the callbacks the model uses to drive the list screen: the refresh spinner, the error
 * state, the totals text, the disclaimer bar, stopping polling, the table adapter and opening a
 * details screen.
 */
package common.features.profit_and_loss.list_pnl;

import android.os.Bundle;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.fxinvest.transaction.util.FXTransactionRow;

public interface IListPNLViewPresenter extends IBasePresenter {
    void updateSwipeRefresh(boolean refreshing);

    void showErrorUI(boolean isShowError);

    void setTextTotalSGD(String totalSGD, String totalBALBase);

    void hideDisclaimerBar();

    void showDisclaimerBar();

    void stopRepeatingTask();

    void updateAdapter(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter);

    void notifyDataSetChange(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter);

    /**
     * Returns the raw adapter type, so a caller that needs FXTransactionRow rows must cast.
     */
    MSFCommonHorizontalListAdapter getAdapter();

    void moveToPNLDetailsFragment(Bundle bundle);
}
