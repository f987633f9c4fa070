package common.features.trade;

public class TradeInputData {
}
