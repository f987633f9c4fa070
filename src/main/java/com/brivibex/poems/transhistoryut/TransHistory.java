/*
 * Represents one entry of a transaction history as a mutable bean. It holds order identifiers,
 * fund details, amounts, charges, dates and status fields, each with a getter that returns the
 * stored value and a setter that replaces it. Amounts, prices, units and dates are all strings, so
 * the class does no parsing or formatting. A caller that sums or sorts these values must convert
 * them first. The isHeader flag is the only field that is not a string, and every field is null
 * until set.
 */
package com.brivibex.poems.transhistoryut;

public class TransHistory {

    private String action;
    /**
     * Dates are text, so ordering them with String.compareTo matches date order only when every
     * value uses the same fixed-width layout with the most significant part first.
     */
    private String cancellationDate;
    private String counterID;
    private String currency;
    private String dividendOption;
    private String exchange;
    private String fundCode;
    private String fundName;
    private String fundSource;
    /**
     * Amount fields are strings, so adding "100.50" and "20" needs each parsed to a number first;
     * using + on the strings concatenates them to "100.5020".
     */
    private String investedAmount;
    /**
     * A boxed Boolean with three states: TRUE, FALSE or null. Writing if (row.getIsHeader())
     * unboxes it and throws NullPointerException when it is null, while
     * Boolean.TRUE.equals(row.getIsHeader()) treats null as false.
     */
    private Boolean isHeader;
    private String netSalesCharge;
    private String orderNo;
    private String orderStatus;
    private String orderType;
    private String paymentCurrency;
    private String price;
    private String salesCharge;
    private String salesProceeds;
    private String status;
    /**
     * status, orderStatus, statusColor and statusDesc are stored independently, so setting one
     * does not update the others.
     */
    private String statusColor;
    private String statusDesc;
    private String transactionDate;
    /**
     * Units are text too, so "1.5" and "1.50" are different strings and equals reports them
     * unequal although they are numerically the same.
     */
    private String unit;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getInvestedAmount() {
        return investedAmount;
    }

    public void setInvestedAmount(String investedAmount) {
        this.investedAmount = investedAmount;
    }

    public Boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    public String getNetSalesCharge() {
        return netSalesCharge;
    }

    public void setNetSalesCharge(String netSalesCharge) {
        this.netSalesCharge = netSalesCharge;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalesCharge() {
        return salesCharge;
    }

    public void setSalesCharge(String salesCharge) {
        this.salesCharge = salesCharge;
    }

    public String getSalesProceeds() {
        return salesProceeds;
    }

    public void setSalesProceeds(String salesProceeds) {
        this.salesProceeds = salesProceeds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
