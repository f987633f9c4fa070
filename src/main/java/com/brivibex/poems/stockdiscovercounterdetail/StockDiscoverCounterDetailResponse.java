/*
 * Extends BaseResponse with two payload sections, an AnalystEst and a BasicInfo, each null until
 * its setter is called.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

import com.brivibex.json.BaseResponse;

public class StockDiscoverCounterDetailResponse extends BaseResponse {

    private AnalystEst analystEst;
    private BasicInfo basicInfo;

    public AnalystEst getAnalystEst() {
        return analystEst;
    }

    public void setAnalystEst(AnalystEst analystEst) {
        this.analystEst = analystEst;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }
}
