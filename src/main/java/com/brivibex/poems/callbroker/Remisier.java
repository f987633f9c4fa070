/*
 * Read-only holder of one remisier's type, code, name, email and three phone numbers. Nothing in
 * the class assigns the fields, so each getter returns null until something outside fills them.
 */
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
    /**
     * The two office numbers are separate fields, and either may be null independently of the
     * other and of mobileNumber.
     */
    private String officeNumber1;
    private String officeNumber2;

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOfficeNumber1() {
        return officeNumber1;
    }

    public String getOfficeNumber2() {
        return officeNumber2;
    }
}
