/*
 * Manager details exposed through getters only. Every field stays null unless it is filled from
 * outside these methods, and the common reply fields come from BaseResponse.
 */
package com.brivibex.poems.utfundsdetailsmanagerinfo;

import com.brivibex.json.BaseResponse;

/**
 * The manager of a unit trust: introduction, philosophy, logo URL, address and web site.
 */
public class UTFundsDetailsManagerInfoResponse extends BaseResponse {

    private String comintro;
    private String philosophy;
    /**
     * The logo is only a string, not an image, so showing it means loading whatever it names.
     */
    private String logo;
    /**
     * The address is split over three lines, so a caller joining them must skip null or empty
     * parts.
     */
    private String fmAddress1;
    private String fmAddress2;
    private String fmAddress3;
    private String website;

    public String getComintro() {
        return comintro;
    }

    public String getPhilosophy() {
        return philosophy;
    }

    public String getLogo() {
        return logo;
    }

    public String getFmAddress1() {
        return fmAddress1;
    }

    public String getFmAddress2() {
        return fmAddress2;
    }

    public String getFmAddress3() {
        return fmAddress3;
    }

    public String getWebsite() {
        return website;
    }
}
