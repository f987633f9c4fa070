package common.features.tradepreview;

public interface ITradePreViewPresenter {
}
