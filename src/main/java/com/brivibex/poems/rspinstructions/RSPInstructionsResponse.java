/*
 * Read-only result of the RSP instructions call: text fields, giro account values and a list of
 * RspDetail rows. There are no setters, so code outside the class can only read the values.
 */
package com.brivibex.poems.rspinstructions;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class RSPInstructionsResponse extends BaseResponse {

    private String address;
    private String description;
    /**
     * Kept as text, so any leading zeros or separators survive exactly as received.
     */
    private String giroBankAcctNo;
    private String giroFileUrl;
    private String giroStatus;
    /**
     * Starts as an empty list, so a reply without details reads as empty, not null, and
     * getRspDetails returns this live list.
     */
    private List<RspDetail> rspDetails = new ArrayList<RspDetail>();
    private String title;

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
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
     *     The giroBankAcctNo
     */
    public String getGiroBankAcctNo() {
        return giroBankAcctNo;
    }

    /**
     * 
     * @return
     *     The giroFileUrl
     */
    public String getGiroFileUrl() {
        return giroFileUrl;
    }

    /**
     * 
     * @return
     *     The giroStatus
     */
    public String getGiroStatus() {
        return giroStatus;
    }

    /**
     * 
     * @return
     *     The rspDetails
     */
    public List<RspDetail> getRspDetails() {
        return rspDetails;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }
}
