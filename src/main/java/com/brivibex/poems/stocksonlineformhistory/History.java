package com.brivibex.poems.stocksonlineformhistory;

public class History {

    private String clientRemark;
    private String description;
    private String formType;
    private String processNo;
    private String remarks;
    private String status;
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

    /**
     * 
     * @param clientRemark
     *     The clientRemark
     */
    public void setClientRemark(String clientRemark) {
        this.clientRemark = clientRemark;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @param formType
     *     The formType
     */
    public void setFormType(String formType) {
        this.formType = formType;
    }

    /**
     * 
     * @param processNo
     *     The processNo
     */
    public void setProcessNo(String processNo) {
        this.processNo = processNo;
    }

    /**
     * 
     * @param remarks
     *     The remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @param time
     *     The time
     */
    public void setTime(String time) {
        this.time = time;
    }
}
