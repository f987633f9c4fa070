/*
 * Holds what a trade preview shows and submits: display strings for prices, quantities, balances,
 * margins and unit trust fund and switch details, plus one request object per product. The trade
 * screen fills it through the setters and turns it into JSON with convertToGsonString. The preview
 * turns that JSON back into an object with getTradeGsonString. Nothing here checks or derives a
 * value, so after the round trip any field may still hold its Java default. Gson matches JSON keys
 * to field names, so renaming a field changes its key, and the writer and reader must use the same
 * class.
 */
package common.features.tradepreview;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import utils.MSFLog;

/**
 * Everything the trade preview shows and submits, as display strings prepared by the trade screen,
 * with the request of the product in mSTData, mCFDData, mFXFTData or utData. It travels as Gson
 * JSON under "TR_TRADE_TRADE_PREVIEW".
 */
public class TradePreviewInput {
    /**
     * Every text value is stored and serialized exactly as given, because Gson writes strings as
     * they are. A formatted amount such as "1,234.50" comes back as the same text, and no number
     * is parsed here.
     */
    private String productType;
    /**
     * Package access: the preview model reads the counter id directly.
     */
    String counterId;
    private String counterName;
    private String market;
    private String action;
    /**
     * This is a primitive int, so a JSON string without this key still reads back as 0. A code
     * that was never set therefore cannot be told apart from a real 0.
     */
    private int actionCode;
    private String orderType;
    /**
     * This is boxed, so it stays null when never set, and Gson leaves null fields out of the JSON
     * by default. After the round trip it is null again, and unboxing getOrderTypeID() into an int
     * would then throw a NullPointerException.
     */
    private Integer orderTypeID;
    /**
     * This is held as text beside the numeric orderTypeID and orderTypeDigit. Each is set on its
     * own, and nothing in this class keeps them consistent.
     */
    private String orderTypeIDEQ;
    private String orderTypeDigit;
    private String limitPrice;
    private String quantity;
    private String grossValue;
    /**
     * This is a second gross value kept beside grossValue. Both are strings, and this class never
     * computes one from the other.
     */
    private String grossValueOCO;
    private String paymentType;
    private String settlementCurrency;
    private String validity;
    private String validityValue;
    private String triggerPrice;
    private String triggerBasedOn;
    private String stopPrice;
    private String trailingStep;
    private String limitSpread;
    /**
     * The JSON key is the field name exactly, capitals included, so the OCO fields are written as
     * "OCOStopLimitPrice" and "OCOStopLimitQuantity".
     */
    private String OCOStopLimitPrice;
    private String OCOStopLimitQuantity;
    private String conditionCompanyCode;
    private String conditionOperator;
    private String limitOrderIFDone;
    private String marginRequirement;
    /**
     * This is set separately from marginRequirement, in the same way as grossValueOCO beside
     * grossValue.
     */
    private String marginRequirementOCO;
    private String fillDuring;
    private String availBalance;
    private String buyLimitBal;
    /**
     * The name's spelling carries into the JSON key "sellLimtiBal". Renaming the field changes the
     * key that an earlier writer used.
     */
    private String sellLimtiBal;
    private String creditLimit;
    private String marginExcess;
    private String utilization;
    private String initialMargin;
    private String maintenanceMargin;
    private String authToken;
    private String PIN;
    /**
     * This is a primitive boolean, so JSON without this key reads back as false.
     */
    private boolean passwordRequired;
    private String fundSource;
    /**
     * Fields ending in SwitchIN sit beside the plain ones: fundSource and fundSourceSwitchIN,
     * paymentCurrency and paymentCurrencySwitchIN. Each of the two is filled and read on its own.
     */
    private String fundSourceSwitchIN;
    private String paymentCurrency;
    private String paymentCurrencySwitchIN;
    private String dividendOption;
    private String investmentAmount;
    private String iniInvAmt;
    private String rspInvAmt;
    private String frequency;
    private String fmName;
    private String salesCharge;
    private String unit;
    private String indicativeDate;
    /**
     * These links are kept as plain strings. Nothing here checks that they parse as URLs.
     */
    private String disclaimerURL;
    private String termConditionURL;
    /**
     * The switch fields come in out and in pairs (name, code, action, NAV and date). The class
     * does not require both halves of a pair to be set.
     */
    private String fundNameSwitchOut;
    private String fundCodeSwitchOut;
    private String fundNameSwitchIn;
    private String fundCodeSwitchIn;
    private String actionSwitchOut;
    private String actionSwitchIn;
    private String switchOutIndNav;
    private String switchOutIndDate;
    private String switchInIndNav;
    private String switchInIndDate;
    /**
     * Only the objects that were set appear in the JSON, because Gson omits null fields by
     * default. The objects that were set are serialized recursively by their own field names, so
     * their classes must also be readable by Gson through reflection.
     */
    private STInputData mSTData;
    private CFDInputData mCFDData;
    private FXFTInputData mFXFTData;
    private UTInputData utData;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getCounterId() {
        return counterId;
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
    }

    public String getCounterName() {
        return counterName;
    }

    public void setCounterName(String counterName) {
        this.counterName = counterName;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Integer getOrderTypeID() {
        return orderTypeID;
    }

    public void setOrderTypeID(Integer orderTypeID) {
        this.orderTypeID = orderTypeID;
    }

    public String getOrderTypeIDEQ() {
        return orderTypeIDEQ;
    }

    public void setOrderTypeIDEQ(String orderTypeIDEQ) {
        this.orderTypeIDEQ = orderTypeIDEQ;
    }

    public String getOrderTypeDigit() {
        return orderTypeDigit;
    }

    public void setOrderTypeDigit(String orderTypeDigit) {
        this.orderTypeDigit = orderTypeDigit;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getGrossValue() {
        return grossValue;
    }

    public void setGrossValue(String grossValue) {
        this.grossValue = grossValue;
    }

    public String getGrossValueOCO() {
        return grossValueOCO;
    }

    public void setGrossValueOCO(String grossValueOCO) {
        this.grossValueOCO = grossValueOCO;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getValidityValue() {
        return validityValue;
    }

    public void setValidityValue(String validityValue) {
        this.validityValue = validityValue;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public String getTriggerBasedOn() {
        return triggerBasedOn;
    }

    public void setTriggerBasedOn(String triggerBasedOn) {
        this.triggerBasedOn = triggerBasedOn;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getTrailingStep() {
        return trailingStep;
    }

    public void setTrailingStep(String trailingStep) {
        this.trailingStep = trailingStep;
    }

    public String getLimitSpread() {
        return limitSpread;
    }

    public void setLimitSpread(String limitSpread) {
        this.limitSpread = limitSpread;
    }

    public String getOCOStopLimitPrice() {
        return OCOStopLimitPrice;
    }

    public void setOCOStopLimitPrice(String OCOStopLimitPrice) {
        this.OCOStopLimitPrice = OCOStopLimitPrice;
    }

    public String getOCOStopLimitQuantity() {
        return OCOStopLimitQuantity;
    }

    public void setOCOStopLimitQuantity(String OCOStopLimitQuantity) {
        this.OCOStopLimitQuantity = OCOStopLimitQuantity;
    }

    public String getConditionCompanyCode() {
        return conditionCompanyCode;
    }

    public void setConditionCompanyCode(String conditionCompanyCode) {
        this.conditionCompanyCode = conditionCompanyCode;
    }

    public String getConditionOperator() {
        return conditionOperator;
    }

    public void setConditionOperator(String conditionOperator) {
        this.conditionOperator = conditionOperator;
    }

    public String getLimitOrderIFDone() {
        return limitOrderIFDone;
    }

    public void setLimitOrderIFDone(String limitOrderIFDone) {
        this.limitOrderIFDone = limitOrderIFDone;
    }

    public String getMarginRequirement() {
        return marginRequirement;
    }

    public void setMarginRequirement(String marginRequirement) {
        this.marginRequirement = marginRequirement;
    }

    public String getMarginRequirementOCO() {
        return marginRequirementOCO;
    }

    public void setMarginRequirementOCO(String marginRequirementOCO) {
        this.marginRequirementOCO = marginRequirementOCO;
    }

    public String getFillDuring() {
        return fillDuring;
    }

    public void setFillDuring(String fillDuring) {
        this.fillDuring = fillDuring;
    }

    public String getAvailBalance() {
        return availBalance;
    }

    public void setAvailBalance(String availBalance) {
        this.availBalance = availBalance;
    }

    public String getBuyLimitBal() {
        return buyLimitBal;
    }

    public void setBuyLimitBal(String buyLimitBal) {
        this.buyLimitBal = buyLimitBal;
    }

    public String getSellLimtiBal() {
        return sellLimtiBal;
    }

    public void setSellLimtiBal(String sellLimtiBal) {
        this.sellLimtiBal = sellLimtiBal;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getMarginExcess() {
        return marginExcess;
    }

    public void setMarginExcess(String marginExcess) {
        this.marginExcess = marginExcess;
    }

    public String getUtilization() {
        return utilization;
    }

    public void setUtilization(String utilization) {
        this.utilization = utilization;
    }

    public String getInitialMargin() {
        return initialMargin;
    }

    public void setInitialMargin(String initialMargin) {
        this.initialMargin = initialMargin;
    }

    public String getMaintenanceMargin() {
        return maintenanceMargin;
    }

    public void setMaintenanceMargin(String maintenanceMargin) {
        this.maintenanceMargin = maintenanceMargin;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public boolean isPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getFundSourceSwitchIN() {
        return fundSourceSwitchIN;
    }

    public void setFundSourceSwitchIN(String fundSourceSwitchIN) {
        this.fundSourceSwitchIN = fundSourceSwitchIN;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getPaymentCurrencySwitchIN() {
        return paymentCurrencySwitchIN;
    }

    public void setPaymentCurrencySwitchIN(String paymentCurrencySwitchIN) {
        this.paymentCurrencySwitchIN = paymentCurrencySwitchIN;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public String getIniInvAmt() {
        return iniInvAmt;
    }

    public void setIniInvAmt(String iniInvAmt) {
        this.iniInvAmt = iniInvAmt;
    }

    public String getRspInvAmt() {
        return rspInvAmt;
    }

    public void setRspInvAmt(String rspInvAmt) {
        this.rspInvAmt = rspInvAmt;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFmName() {
        return fmName;
    }

    public void setFmName(String fmName) {
        this.fmName = fmName;
    }

    public String getSalesCharge() {
        return salesCharge;
    }

    public void setSalesCharge(String salesCharge) {
        this.salesCharge = salesCharge;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIndicativeDate() {
        return indicativeDate;
    }

    public void setIndicativeDate(String indicativeDate) {
        this.indicativeDate = indicativeDate;
    }

    public String getDisclaimerURL() {
        return disclaimerURL;
    }

    public void setDisclaimerURL(String disclaimerURL) {
        this.disclaimerURL = disclaimerURL;
    }

    public String getTermConditionURL() {
        return termConditionURL;
    }

    public void setTermConditionURL(String termConditionURL) {
        this.termConditionURL = termConditionURL;
    }

    public String getFundNameSwitchOut() {
        return fundNameSwitchOut;
    }

    public void setFundNameSwitchOut(String fundNameSwitchOut) {
        this.fundNameSwitchOut = fundNameSwitchOut;
    }

    public String getFundCodeSwitchOut() {
        return fundCodeSwitchOut;
    }

    public void setFundCodeSwitchOut(String fundCodeSwitchOut) {
        this.fundCodeSwitchOut = fundCodeSwitchOut;
    }

    public String getFundNameSwitchIn() {
        return fundNameSwitchIn;
    }

    public void setFundNameSwitchIn(String fundNameSwitchIn) {
        this.fundNameSwitchIn = fundNameSwitchIn;
    }

    public String getFundCodeSwitchIn() {
        return fundCodeSwitchIn;
    }

    public void setFundCodeSwitchIn(String fundCodeSwitchIn) {
        this.fundCodeSwitchIn = fundCodeSwitchIn;
    }

    public String getActionSwitchOut() {
        return actionSwitchOut;
    }

    public void setActionSwitchOut(String actionSwitchOut) {
        this.actionSwitchOut = actionSwitchOut;
    }

    public String getActionSwitchIn() {
        return actionSwitchIn;
    }

    public void setActionSwitchIn(String actionSwitchIn) {
        this.actionSwitchIn = actionSwitchIn;
    }

    public String getSwitchOutIndNav() {
        return switchOutIndNav;
    }

    public void setSwitchOutIndNav(String switchOutIndNav) {
        this.switchOutIndNav = switchOutIndNav;
    }

    public String getSwitchOutIndDate() {
        return switchOutIndDate;
    }

    public void setSwitchOutIndDate(String switchOutIndDate) {
        this.switchOutIndDate = switchOutIndDate;
    }

    public String getSwitchInIndNav() {
        return switchInIndNav;
    }

    public void setSwitchInIndNav(String switchInIndNav) {
        this.switchInIndNav = switchInIndNav;
    }

    public String getSwitchInIndDate() {
        return switchInIndDate;
    }

    public void setSwitchInIndDate(String switchInIndDate) {
        this.switchInIndDate = switchInIndDate;
    }

    /**
     * The odd accessor names such as getmSTData do not affect the JSON, because Gson reads and
     * writes the fields directly, not through getters or setters.
     */
    public STInputData getmSTData() {
        return mSTData;
    }

    public void setmSTData(STInputData mSTData) {
        this.mSTData = mSTData;
    }

    public CFDInputData getmCFDData() {
        return mCFDData;
    }

    public void setmCFDData(CFDInputData mCFDData) {
        this.mCFDData = mCFDData;
    }

    public FXFTInputData getmFXFTData() {
        return mFXFTData;
    }

    public void setmFXFTData(FXFTInputData mFXFTData) {
        this.mFXFTData = mFXFTData;
    }

    public UTInputData getUtData() {
        return utData;
    }

    public void setUtData(UTInputData utData) {
        this.utData = utData;
    }

    /**
     * Reads the JSON written by convertToGsonString. A null or malformed string gives null, which
     * the preview takes as "nothing to show".
     */
    public static TradePreviewInput getTradeGsonString(String json) {
        // A null string returns here before Gson is reached, so no exception handling is needed
        // for that case.
        if (json == null) {
            return null;
        }
        try {
            // A new Gson instance is built on each call. JSON keys with no matching field are
            // skipped, and fields whose keys are absent keep their defaults: null for objects and
            // boxed types, 0 for actionCode, false for passwordRequired.
            return new Gson().fromJson(json, TradePreviewInput.class);
        } catch (JsonSyntaxException e) {
            // The full stack trace goes to the app log before null is returned. The caller sees
            // only the null, but the cause can still be read in the log.
            MSFLog.error(Log.getStackTraceString(e));
            return null;
        }
    }

    /**
     * Writes the input as Gson JSON, to be put in a Bundle under "TR_TRADE_TRADE_PREVIEW".
     */
    public static String convertToGsonString(TradePreviewInput tradePreviewInput) {
        // A null argument is written as the text "null", and getTradeGsonString("null") reads that
        // back as null. An input with only counterId "D05" and quantity "100" set gives something
        // like {"counterId":"D05","actionCode":0,"quantity":"100","passwordRequired":false},
        // because the null fields are left out while the two primitives are always written.
        return new Gson().toJson(tradePreviewInput);
    }
}
