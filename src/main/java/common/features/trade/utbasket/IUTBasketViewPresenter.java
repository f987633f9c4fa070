/*
 * Declares the view-side operations a basket presenter adds on top of IBasePresenter: swapping the
 * horizontal list adapter of UTBasketRow items, showing errors, updating the remove count and
 * available cash, resetting views and opening the preview screen with a Bundle.
 */
package common.features.trade.utbasket;

import android.os.Bundle;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;

public interface IUTBasketViewPresenter extends IBasePresenter {

    MSFCommonHorizontalListAdapter<UTBasketRow> getAdapter();

    void updateAdapter(MSFCommonHorizontalListAdapter<UTBasketRow> adapter);

    void showError(boolean isShowError, String message, int visibility);

    void updateRemoveButtonTextCount(int count);

    void updateAvailableCash(String value);

    void resetViews();

    void moveToPreviewScreen(Bundle bundle);

    void updateMenuIcon();
}
