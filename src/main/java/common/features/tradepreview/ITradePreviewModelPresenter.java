package common.features.tradepreview;

public interface ITradePreviewModelPresenter {
}
