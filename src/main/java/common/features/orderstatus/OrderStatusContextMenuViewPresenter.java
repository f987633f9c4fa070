package common.features.orderstatus;

import android.widget.ArrayAdapter;

import common.features.base.IBasePresenter;

/**
 * View side of the long-press menu of an order row: the menu entries and the results of withdraw
 * and amend.
 */
public interface OrderStatusContextMenuViewPresenter extends IBasePresenter {

    void updateMenuAdapter(ArrayAdapter<String> menuArrAdapter);

    void updateEmptyWithDrwaPassword();

    void updateWithdrawSuccessResponse(String message);

    void updateAmendResponse(String message);

    void updateWithDrawError();

    void updateAmendError();
}
