/*
 * Declares what the trade preview view offers to its model side. Most setters take a label and a
 * value for one row of the order. Other methods show the footer of a product (stock, CFD, FX, FT
 * or unit trust), enable the submit button for a side and product, and update balance and margin
 * figures. Unit trust rows, switch-in and switch-out headers, declaration options, email and link
 * texts, and password visibility are covered too. getPassword is the only method declared here
 * that reads from the view.
 */
package common.features.tradepreview;

import android.os.Bundle;

import com.brivibex.poems.uttradevalidate.DeclarationOption;

import common.features.base.IBasePresenter;

/**
 * View side of the trade preview. The model presenter fills the label and value rows of the
 * order, shows the footer of its product, enables the submit button of its side and reports the
 * result of the submission.
 */
public interface ITradePreViewPresenter extends IBasePresenter {

    void insertHeaderFragment(Bundle bundle);

    void setUpOrderType(String label, String value);

    void setUpValidity(String label, String value);

    void setUpFillDuring(String label, String value);

    void setUpValidityValue(String label, String value);

    void setUpPaymentType(String label, String value);

    void setUpGrossValue(String label, String value);

    /**
     * Besides the label and value, the action row takes a colour.
     */
    void setUpAction(String label, String value, int color);

    void setUpLimitPrice(String label, String value);

    void setUpQuantity(String label, String value);

    /**
     * Stock submit buttons; the stock set has a short sell variant besides buy and sell.
     */
    void enableBuySubmitButton();

    void enableSellSubmitButton();

    void enableShortSellSubmitButton();

    /**
     * Outcome of a submission: a message on success, an error text on failure, and a bundle when
     * validation fails.
     */
    void successfullSubmittedorder(String message);

    void failureInSubmittingorder(String error);

    void submitFailureDueToValidation(Bundle bundle);

    void disableSubmit();

    void updateAvailableCashData(String value);

    void updateBuyLimitBal(String value);

    void updateSellLimitBal(String value);

    void moveToOrderStatus(Bundle bundle);

    /**
     * Each call shows the footer of one product.
     */
    void showSTFooter();

    void showCFDFooter();

    void showFXFooter();

    void showFTFooter();

    /**
     * FT balance figures take only a value, while the margin and currency rows also take a label.
     */
    void updateBalanceFT(String value);

    void updateMarginExcessFT(String value);

    void updateUtilizationFT(String value);

    void updateSettlementCurrency(String label, String value);

    void updateMarginRequirement(String label, String value);

    void showUTFooter();

    void updateInvestmentAmount(String label, String value);

    void updateDividendOption(String label, String value);

    void updatePaymentCurrency(String label, String value);

    void updateFundSource(String label, String value);

    void updateSalesCharge(String label, String value);

    /**
     * The boolean passed in is named isISIN.
     */
    void updateEmailView(boolean isISIN);

    /**
     * Takes a declaration option and whether the payment is by GIRO.
     */
    void showAwareUnitTrustOptions(DeclarationOption codeDesc, boolean isGIRO);

    void showDeclarationOptions(String boldString, String normalString);

    void updateAvailableCashUT(String value);

    /**
     * Read by the model for the unit trust submission password.
     */
    String getPassword();

    void updateUnit(String label, String value);

    /**
     * Unit trust submit buttons; this set adds switch besides buy and sell.
     */
    void enableBuySubmitButtonUT();

    void enableSellSubmitButtonUT();

    void enableSwitchSubmitButtonUT();

    /**
     * The switch-out and switch-in headers each take a fund name and code.
     */
    void setHeaderLayoutSwitchOut(String fundName, String fundCode);

    void setHeaderLayoutSwitchIN(String fundName, String fundCode);

    void updateCurrencySwitchIn(String label, String value);

    void updateDividendSwitchIn(String label, String value);

    void updateFundSourceSwitchIn(String label, String value);

    void updateActionSwitchIn(String label, String value);

    void updateURLS(String terms, String disclaimer);

    /**
     * Shows or hides the password input.
     */
    void showPassword();

    void hidePassword();

    void updateIndicativeNavDate(String label, String value);

    void updateIndicativeNavDateSwitchIn(String label, String value);

    void updateInitialMargin(String label, String value);

    void updateMaintenanceMargin(String label, String value);

    void setUpTriggerBased(String label, String value);

    void updateSubTitleforUT(String value);

    void updateIndNav(String label, String value);

    void updateSalesChargeSwitchIn(String label, String value);

    void updateIndNavSwitchIn(String label, String value);

    void setFlurryEvent(String orderType);

    /**
     * Submit buttons of the FX screens.
     */
    void enableBuySubmitButtonFX();

    void enableSellSubmitButtonFX();

    void updateBalance(String value);

    void updateMarginExcess(String value);

    void updateUtilization(String value);

    void updateSymbol(String label, String value);

    void updateOCOPrice(String label, String value);

    void setUpQuantityMarketCFD(String label, String value);

    void updateCreditData(String value);

    void updateAvailableCashDataCFD(String value);

    /**
     * Submit buttons of the CFD screens.
     */
    void enableBuySubmitButtonCFD();

    void enableSellSubmitButtonCFD();

    /**
     * Rows for the conditional and stop order fields each take a label and a value.
     */
    void setUpTriggerPrice(String label, String value);

    void setUpStopPrice(String label, String value);

    void setUpStopLimitQuantity(String label, String value);

    void setupStopLimitPrice(String label, String value);

    void setUpLimitSpread(String label, String value);

    void setUpTrailingStep(String label, String value);

    void setUpConditionPrice(String label, String value);

    void setUpConditionCompany(String label, String value);

    void setUpConditionOperator(String label, String value);

    void setUpLimitOrderIFDone(String label, String value);
}
