package common.features.trade.fx;

public interface ITradeFXViewPresenter {
}
