package common.features.tradepreview;

public class UTInputData {
}
