/*
 * Response model for the e-statement option call, adding opt-in details to the BaseResponse
 * fields: a status and its description, opt-in and opt-out dates, the opt-in type, a verification
 * code and an email. Every field is a String with a matching getter and setter, so no date parsing
 * or status checking happens here and readers interpret the raw values.
 */
package requests.estatement.model;

import com.brivibex.json.BaseResponse;

public class EStatementOptionResponse extends BaseResponse {


    private String optInStatus;
    private String optInStatusDesc;
    /**
     * Dates stay as the strings received and their format is never checked, so a missing value
     * simply stays null.
     */
    private String optInDate;
    private String optOutDate;
    private String optInType;
    private String verificationCode;
    private String email;

    public String getOptInStatus() {
        return optInStatus;
    }

    public void setOptInStatus(String optInStatus) {
        this.optInStatus = optInStatus;
    }

    public String getOptInStatusDesc() {
        return optInStatusDesc;
    }

    public void setOptInStatusDesc(String optInStatusDesc) {
        this.optInStatusDesc = optInStatusDesc;
    }

    public String getOptInDate() {
        return optInDate;
    }

    public void setOptInDate(String optInDate) {
        this.optInDate = optInDate;
    }

    public String getOptOutDate() {
        return optOutDate;
    }

    public void setOptOutDate(String optOutDate) {
        this.optOutDate = optOutDate;
    }

    public String getOptInType() {
        return optInType;
    }

    public void setOptInType(String optInType) {
        this.optInType = optInType;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
