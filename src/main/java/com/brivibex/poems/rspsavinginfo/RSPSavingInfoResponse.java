package com.brivibex.poems.rspsavinginfo;

import com.brivibex.json.BaseResponse;

public class RSPSavingInfoResponse extends BaseResponse {

    private String counterID;
    private String existingAmout;
    private String existingFrequency;
    private ExistingFundSource existingFundSource;
    private String fundCode;
    private String name;
    private RspFundInfo rspFundInfo;

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
    }

    /**
     * 
     * @return
     *     The existingAmout
     */
    public String getExistingAmout() {
        return existingAmout;
    }

    /**
     * 
     * @return
     *     The existingFrequency
     */
    public String getExistingFrequency() {
        return existingFrequency;
    }

    /**
     * 
     * @return
     *     The existingFundSource
     */
    public ExistingFundSource getExistingFundSource() {
        return existingFundSource;
    }

    /**
     * 
     * @return
     *     The fundCode
     */
    public String getFundCode() {
        return fundCode;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The rspFundInfo
     */
    public RspFundInfo getRspFundInfo() {
        return rspFundInfo;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    /**
     * 
     * @param existingAmout
     *     The existingAmout
     */
    public void setExistingAmout(String existingAmout) {
        this.existingAmout = existingAmout;
    }

    /**
     * 
     * @param existingFrequency
     *     The existingFrequency
     */
    public void setExistingFrequency(String existingFrequency) {
        this.existingFrequency = existingFrequency;
    }

    /**
     * 
     * @param existingFundSource
     *     The existingFundSource
     */
    public void setExistingFundSource(ExistingFundSource existingFundSource) {
        this.existingFundSource = existingFundSource;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param rspFundInfo
     *     The rspFundInfo
     */
    public void setRspFundInfo(RspFundInfo rspFundInfo) {
        this.rspFundInfo = rspFundInfo;
    }
}
