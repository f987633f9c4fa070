package common.features.trade.fx;

public class TradeFXModel {
}
