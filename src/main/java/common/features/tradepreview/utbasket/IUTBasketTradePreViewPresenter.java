/*
 * Contract the UT basket preview screen offers to its model: the model pushes the orders adapter,
 * cash, client declaration text, basket count and password-field visibility in, and reads back the
 * password and email choice.
 */
package common.features.tradepreview.utbasket;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.trade.utbasket.UTBasketRow;

public interface IUTBasketTradePreViewPresenter extends IBasePresenter {
	public void updateAdapter(MSFCommonHorizontalListAdapter<UTBasketRow> adapter);
	public String getPassword();
	public void moveToOrderStatus();
	public void updateCash(final String cash);
	public Boolean isEmailSubscribed();
	public void showOrHidePasswordField(boolean show);
	public void updateClientDeclaration(final String title, final String description);
	public void updateBasketCount(final int count);
}
