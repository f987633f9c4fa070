package common.features.orderstatus;

public interface IOrderHistoryViewPresenter {
}
