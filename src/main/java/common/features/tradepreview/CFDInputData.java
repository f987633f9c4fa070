package common.features.tradepreview;

public class CFDInputData {
}
