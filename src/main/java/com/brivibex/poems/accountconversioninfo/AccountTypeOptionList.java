/*
 * Describes one entry of AccountConversionInfoResponse's account type options: a target code, its
 * description and a boxed valid flag that is null until set, so check it with Boolean.TRUE.equals.
 */
package com.brivibex.poems.accountconversioninfo;

public class AccountTypeOptionList {
    private String convertTo;
    private String convertToDesc;
    private Boolean valid;

    public String getConvertTo() {
        return convertTo;
    }

    public String getConvertToDesc() {
        return convertToDesc;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setConvertTo(String convertTo) {
        this.convertTo = convertTo;
    }

    public void setConvertToDesc(String convertToDesc) {
        this.convertToDesc = convertToDesc;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }
}
