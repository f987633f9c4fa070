/*
 * Declares the calls a transaction-history view exposes to its presenter. They hand it a
 * horizontal list adapter of FXTransactionRow cells and a SpinnerAdapter, toggle error display and
 * swipe refresh, move to order details with a Bundle, and report auto-refresh, language and
 * online-forms flags.
 */
package common.features.fxinvest.transaction;

import android.os.Bundle;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;
import common.features.fxinvest.transaction.util.FXTransactionRow;

public interface IFXTranHistoryViewPresenter extends IBasePresenter {

    public void updateAdapter(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter);

    public void showError(boolean isShow);

    public MSFCommonHorizontalListAdapter<FXTransactionRow> getHorizontalListAdapter();

    public void updateSwipeReresh(boolean enable);

    public void setUpAdapter(SpinnerAdapter adapter);

    public boolean isAutoRefresh();

    public void moveToOrderDetailsFragment(Bundle bundle);

    public boolean getFromOnlineForms();

    public void setFromOnlineForms(boolean isfromonlinceForms);

    public boolean isEnglishRequireForJP();


}
