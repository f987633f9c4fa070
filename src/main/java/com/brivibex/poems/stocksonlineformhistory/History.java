/*
 * One entry of the online form history list returned in StocksOnlineFormHistoryResponse. All seven
 * fields are strings with getters only, so they are null unless filled from outside the class,
 * such as by reflective parsing; nothing here converts time or status into typed values.
 */
package com.brivibex.poems.stocksonlineformhistory;

public class History {

    private String clientRemark;
    private String description;
    private String formType;
    private String processNo;
    private String remarks;
    private String status;
    /**
     * Kept as raw text; any ordering or parsing by time is left to the caller.
     */
    private String time;

    /**
     * 
     * @return
     *     The clientRemark
     */
    public String getClientRemark() {
        return clientRemark;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The formType
     */
    public String getFormType() {
        return formType;
    }

    /**
     * 
     * @return
     *     The processNo
     */
    public String getProcessNo() {
        return processNo;
    }

    /**
     * 
     * @return
     *     The remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The time
     */
    public String getTime() {
        return time;
    }
}
