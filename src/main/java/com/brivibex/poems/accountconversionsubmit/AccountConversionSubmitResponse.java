/*
 * Models the reply to a conversion submit as a BaseResponse subclass: a list of
 * AccountConversionList records, a process number, a row count, and flags saying whether a
 * password or two-factor step is required.
 */
package com.brivibex.poems.accountconversionsubmit;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class AccountConversionSubmitResponse extends BaseResponse {

    /**
     * Empty ArrayList by default; the getter hands out this same list, and the setter replaces the
     * reference without copying.
     */
    private List<AccountConversionList> accountConversionList =
            new ArrayList<>();
    private Boolean passwordRequire;
    private String processNo;
    /**
     * The row count is kept as a String, so a caller who needs a number must parse it, for example
     * Integer.parseInt("3") gives 3, and must handle null or non-numeric text.
     */
    private String totalRows;
    private Boolean twoFARequire;

    public List<AccountConversionList> getAccountConversionList() {
        return accountConversionList;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public String getProcessNo() {
        return processNo;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public void setAccountConversionList(List<AccountConversionList> accountConversionList) {
        this.accountConversionList = accountConversionList;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public void setProcessNo(String processNo) {
        this.processNo = processNo;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }
}
