package common.features.orderstatus;

public class OrderStatusContextMenuViewPresenter {
}
