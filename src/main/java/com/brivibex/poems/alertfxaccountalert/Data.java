package com.brivibex.poems.alertfxaccountalert;

/**
 * Body of the FX account alert: the margin call and the fund deficit, each null when absent.
 */
public class Data {

    private MarginCall marginCall;
    private FundDeficit fundDeficit;

    public MarginCall getMarginCall() {
        return marginCall;
    }

    public FundDeficit getFundDeficit() {
        return fundDeficit;
    }
}
