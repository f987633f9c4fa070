package common.features.orderstatus;

/**
 * Interface for order status base view
 */
public interface IOrderStatusBaseModelPresenter {

    void setUpTabGroupSpinnerAdapter();

    void handleContextMenu();

    void setLastSelectedPosition(int position);
}
