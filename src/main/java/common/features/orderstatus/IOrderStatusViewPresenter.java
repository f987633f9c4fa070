package common.features.orderstatus;

public interface IOrderStatusViewPresenter {
}
