/*
 * Holds the reply to a unit trust account detail request: detail rows, disclaimer texts, an update
 * stamp and a flag, on top of the fields of BaseResponse, with getters only.
 */
package com.brivibex.poems.utportfolioaccountdetail;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class UTPortfolioAccountDetailResponse extends BaseResponse {

    /**
     * Starts as an empty list, and the getter hands out this same list rather than a copy, so
     * changes a caller makes land in the response.
     */
    private List<Detail> details = new ArrayList<Detail>();
    private List<String> disclaimers = new ArrayList<String>();
    private String lastUpdated;
    /**
     * Boxed Boolean that is null when no value was set; Boolean.TRUE.equals avoids unboxing a
     * null.
     */
    private Boolean needDisclaimer;

    /**
     * 
     * @return
     *     The details
     */
    public List<Detail> getDetails() {
        return details;
    }

    /**
     * 
     * @return
     *     The disclaimers
     */
    public List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * 
     * @return
     *     The needDisclaimer
     */
    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }
}
