package common.features.orderstatus;

public interface IOrderStatusBaseViewPresenter {
}
