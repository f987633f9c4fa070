package common.features.orderstatus;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;
import ui.MSFCommonAdapter;

/**
 * View side of the order status screen that hosts the today and history tabs.
 */
public interface IOrderStatusBaseViewPresenter extends IBasePresenter {

    void setTabGroupingAdapter(SpinnerAdapter spinnerAdapter);

    void updateContextMenu(MSFCommonAdapter data);
}
