package common.features.tradepreview;

public class TradePreviewInput {
}
