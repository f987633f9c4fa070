/*
 * Lists what the model may ask of the edit screen: set or read the table adapter, refresh the
 * remove count, title count and balance, clear amount focus, and return to the basket.
 */
package common.features.trade.utbasket.edit;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.trade.utbasket.UTBasketRow;

public interface IUTBasketEditViewPresenter extends IBasePresenter{

    void moveToBasketScreen(boolean isUpdate);

    MSFCommonHorizontalListAdapter<UTBasketRow> getAdapter();

    void updateRemoveButtonTextCount(int i);

    void updateAdapter(MSFCommonHorizontalListAdapter<UTBasketRow> utBasketListAdaper);

    void clearFocusOfInvAmount();

    void updateBalance(String tvAvailBalanceValue);

    void updateHeaderTitleCount(int count);
}
