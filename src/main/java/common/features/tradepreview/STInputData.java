package common.features.tradepreview;

public class STInputData {
}
