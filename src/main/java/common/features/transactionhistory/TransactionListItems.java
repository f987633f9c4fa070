/*
 * Holds one row of transaction history for display: header position, description, debit/credit,
 * amount, date and date title, subtotal text and flag, currency title, debit and credit colours,
 * and a Unix timestamp. The two static comparators order rows by that timestamp, ascending or
 * descending.
 */
package common.features.transactionhistory;

import android.util.Log;

import java.util.Comparator;

import utils.MSFLog;

public class TransactionListItems {

    public String getHeaderPosition() {
        return headerPosition;
    }

    public void setHeaderPosition(String headerPosition) {
        this.headerPosition = headerPosition;
    }

    String headerPosition;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    String description;

    public String getDebitCredit() {
        return debitCredit;
    }

    public void setDebitCredit(String debitCredit) {
        this.debitCredit = debitCredit;
    }

    String debitCredit;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    String amount;
    String dateTitle;
    String subTotal;
    /**
     * Boxed, so it is null until setSubTotalRow is called.
     */
    Boolean subTotalRow;
    String date;
    String currencyTitle;
    /**
     * Boxed Long, null until set; the setter takes a primitive long. Both comparators read this
     * field.
     */
    Long unixDateTimeStamp;
    String debitColor;
    String creditColor;

    public String getDateTitle() {
        return dateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public Boolean getSubTotalRow() {
        return subTotalRow;
    }

    public String getDate(){
        return date;
    }

    public void setDate(String date){
        this.date=date;
    }

    public void setSubTotalRow(Boolean subTotalRow) {
        this.subTotalRow = subTotalRow;
    }



    public String getCurrencyTitle() {
        return currencyTitle;
    }

    public void setCurrencyTitle(String currencyTitle) {
        this.currencyTitle = currencyTitle;
    }

    public Long getUnixDateTimeStamp(){
        return unixDateTimeStamp;
    }

    public void setUnixDateTimeStamp(long dateTimeLongValue){
        unixDateTimeStamp = dateTimeLongValue;
    }
    /**
     * Compares timestamps so earlier rows come first: 100 against 200 gives a negative result. If
     * either timestamp is null the comparison throws, which is logged and treated as equal by
     * returning 0.
     */
    public static Comparator<TransactionListItems> SORT_BY_DATE_ASCENIDNG
            = new Comparator<TransactionListItems>() {
        @Override
        public int compare(TransactionListItems lhs, TransactionListItems rhs) {
            try {

                return (lhs.getUnixDateTimeStamp()).compareTo(rhs.getUnixDateTimeStamp());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    /**
     * Swaps the operands of the ascending comparator, so 100 against 200 gives a positive result
     * and the later row comes first; null timestamps are likewise logged and treated as equal.
     */
    public static Comparator<TransactionListItems> SORT_BY_DATE_DESCENDING = new Comparator<TransactionListItems>() {
        @Override
        public int compare(TransactionListItems lhs, TransactionListItems rhs) {
            try {
                return (rhs.getUnixDateTimeStamp()).compareTo(lhs.getUnixDateTimeStamp());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return 0;
        }
    };

    public String getDebitColor() {
        return debitColor;
    }

    public void setDebitColor(String debitColor) {
        this.debitColor = debitColor;
    }

    public String getCreditColor() {
        return creditColor;
    }

    public void setCreditColor(String creditColor) {
        this.creditColor = creditColor;
    }
}
