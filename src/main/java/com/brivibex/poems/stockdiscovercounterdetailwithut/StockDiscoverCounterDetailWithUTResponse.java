/*
 * Holds the parsed result of a counter detail query on top of whatever BaseResponse carries. It
 * has three blocks: an analyst estimate, basic info and a UtFundDetail. Each is stored and
 * returned by reference with plain accessors.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

import com.brivibex.json.BaseResponse;

public class StockDiscoverCounterDetailWithUTResponse extends BaseResponse {

    public AnalystEst getAnalystEst() {
        return analystEst;
    }

    /**
     * This block and the other two are null until their setter is called, because there is no
     * constructor that initialises them, so callers must null-check each getter.
     */
    private AnalystEst analystEst;

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    private BasicInfo basicInfo;

    /**
     * Even when this block is set, only its four lists start non-null; its other members can still
     * be null.
     */
    public UtFundDetail getUtFundDetail() {
        return utFundDetail;
    }

    public void setAnalystEst(AnalystEst analystEst) {
        this.analystEst = analystEst;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setUtFundDetail(UtFundDetail utFundDetail) {
        this.utFundDetail = utFundDetail;
    }

    private UtFundDetail utFundDetail;



}
