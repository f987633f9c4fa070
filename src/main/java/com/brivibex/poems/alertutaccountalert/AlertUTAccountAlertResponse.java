package com.brivibex.poems.alertutaccountalert;

import com.brivibex.json.BaseResponse;

/**
 * Unit trust account alert: the cash amount and the CPF OA, CPF SA and SRS amounts, each with its
 * date. A null amount means that part has no data.
 */
public class AlertUTAccountAlertResponse extends BaseResponse {

    private String timeStamp;
    private String cashAmount;
    private String cashDate;
    private String cpfoaAmount;
    private String cpfsaAmount;
    private String srsAmount;
    private String cpfDate;

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public String getCashDate() {
        return cashDate;
    }

    public String getCpfoaAmount() {
        return cpfoaAmount;
    }

    public String getCpfsaAmount() {
        return cpfsaAmount;
    }

    public String getSrsAmount() {
        return srsAmount;
    }

    public String getCpfDate() {
        return cpfDate;
    }
}
