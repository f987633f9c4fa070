package com.brivibex.poems.callbroker;

/**
 * One remisier of the account, with the numbers to call.
 */
public class Remisier {

    private String type;
    private String code;
    private String name;
    private String email;
    private String mobileNumber;
    private String officeNumber1;
    private String officeNumber2;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOfficeNumber1() {
        return officeNumber1;
    }

    public void setOfficeNumber1(String officeNumber1) {
        this.officeNumber1 = officeNumber1;
    }

    public String getOfficeNumber2() {
        return officeNumber2;
    }

    public void setOfficeNumber2(String officeNumber2) {
        this.officeNumber2 = officeNumber2;
    }
}
