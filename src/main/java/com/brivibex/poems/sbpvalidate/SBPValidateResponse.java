/*
 * Extends BaseResponse with eleven values: seven strings (authToken, exceedAmt, giroURL, message,
 * orderDetailsURI, orderNo, title), two Boolean flags (passwordRequire, twoFARequire), and two
 * untyped lists, errors and warnings. All fields are independently settable, and nothing ties one
 * field to another.
 */
package com.brivibex.poems.sbpvalidate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SBPValidateResponse extends BaseResponse{

    private String authToken;
    /**
     * Typed as List<Object>, so its entries have no declared shape and callers must check each
     * element's runtime type before use. It starts as an empty list, not null.
     */
    private List<Object> errors = new ArrayList<>();
    /**
     * Held as a String, so any numeric use needs an explicit parse, which fails on text that is
     * not a number.
     */
    private String exceedAmt;
    private String giroURL;
    private String message;
    private String orderDetailsURI;
    private String orderNo;
    /**
     * Boxed Boolean: null, true and false are separate states, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean passwordRequire;
    private String title;
    private Boolean twoFARequire;
    /**
     * Like errors, this starts empty rather than null until a setter replaces it.
     */
    private List<Object> warnings = new ArrayList<>();

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * Returns the live list, not a copy, so changes made through the result alter this response.
     */
    public List<Object> getErrors() {
        return errors;
    }

    public void setErrors(List<Object> errors) {
        this.errors = errors;
    }

    public String getExceedAmt() {
        return exceedAmt;
    }

    public void setExceedAmt(String exceedAmt) {
        this.exceedAmt = exceedAmt;
    }

    public String getGiroURL() {
        return giroURL;
    }

    public void setGiroURL(String giroURL) {
        this.giroURL = giroURL;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderDetailsURI() {
        return orderDetailsURI;
    }

    public void setOrderDetailsURI(String orderDetailsURI) {
        this.orderDetailsURI = orderDetailsURI;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }

    public List<Object> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<Object> warnings) {
        this.warnings = warnings;
    }
}
