/*
 * View-side contract for the history screen. It receives and exposes an adapter of
 * FXTransactionRow items and is told when to redraw it. It can also show a view stub carrying a
 * message, or hide that stub.
 */
package common.features.onlineforms.funding.history;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.fxinvest.transaction.util.FXTransactionRow;

/**
 * Presenter which handle the operation which is happening in view
 */
public interface IENetsHistoryViewPresenter extends IBasePresenter{


    void updateAdapter(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter);

    MSFCommonHorizontalListAdapter getAdapter();

    void  notifyDataSetChange(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter);


    void showViewStub(String str);

    void hideViewStub();

}
