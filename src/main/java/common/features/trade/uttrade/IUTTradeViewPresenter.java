/*
 * Declares, on top of IBasePresenter, the contract for a trade screen covering buy, sell, switch
 * and RSP actions. Its String getters expose text shown or entered on screen, its int getters
 * return selected positions, and isAvailableUnitsChecked returns a checkbox-like flag. The void
 * methods push data the other way: whole spinner adapters, labels and amounts, sales charges,
 * minimum holding and redemption limits, and navigation to the preview screen, the basket or a PDF
 * document. Only signatures are fixed here, so call order and threading are left to the
 * implementer and its callers.
 */
package common.features.trade.uttrade;

import android.os.Bundle;

import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;
import com.brivibex.poems.utfundsdetailsdocuments.Document;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

import ui.MSFCommonAdapter;

/**
 * View to Presenter interface
 */

public interface IUTTradeViewPresenter extends IBasePresenter {
    void selectBuy();

    void selectSell();

    void selectSwitch();

    void selectRSP();

    void inflateUTLayout();

    void onEmptyView(String errorMessage, String errorCode);

    String getBuySelectedText();

    String getSellSelectedText();

    String getSwitchSelectedText();

    String getLastDone();

    String getSwitchInLabelText();

    String getLastDoneSwitchIn();

    String getSwitchOutLabelText();

    String getInvestmentAmount();

    String getRspInvestmentAmount();

    /**
     * The label and the last-done value arrive as two separate strings rather than one composed
     * text.
     */
    void updateViews(String label, String lastDoneValue);

    void openPDF(Document utFundsDetailsDocuments);

    String getFundCodeSwitchIn();

    String getSwitchInFundName();

    String getSwitchInFundCode();

    void updateAvailableCash(String data);

    @SuppressWarnings("unused")
    void handleSwitchInHeaderResponse(UTCounterInfoShortResponse data);

    /**
     * The Bundle's keys are not fixed by this interface; the caller and the receiving screen must
     * agree on them, as with insertHeaderFragment.
     */
    void moveToPreviewScreen(Bundle data);

    void setInvestmentAmount(String amount);

    String getSalesCharge();

    void updateAmount(String amount);

    void updateUnit(String data);

    String getAvailableBalance();

    String getUserEnteredUnit();

    void focusInvestmentField();

    void updateDividentOptionAdapter(SpinnerAdapter spinnerAdapter);

    /**
     * Sales charge arrives as a double here and in updateBuySWitchInSalesCharge, but as a String
     * in setRSPSalesCharge.
     */
    void updateBuySalesCharge(double salesCharge);

    void updateAvailableUnits(String data);

    void setFundName(String fundName);

    void setSubInvestmentAmount(String investmentAmount);

    void setupGridAdapter(MSFCommonAdapter gridAdapter);

    void disableViews();

    void updateDefaultPositionFundSource(int position);

    void moveToUTBasket();

    void updateFundSourceAdapter(SpinnerAdapter spinnerAdapter);

    /**
     * Unlike updateFundSourceAdapter, this takes an int position along with the adapter;
     * updatePaymentCurrencyAdapterSell has the same pair of arguments.
     */
    void updatePaymentCurrencyAdapter(SpinnerAdapter spinnerAdapter, int position);

    int getFundSourcePosition();

    int getDividendOptionPosition();

    int getPaymentCurrencyPOsition();

    boolean isAvailableUnitsChecked();

    /**
     * Takes the minimum in units, the minimum amount and the fund currency.
     */
    void updateMinHolding(String minHoldingUnit, String minHoldingAmount, String fundCurrency);

    /**
     * Same argument order as updateMinHolding: units, then amount, then fund currency.
     */
    void updateMinRedemption(String minRedeemUnit, String minRedeemAmount, String fundCurrency);

    void insertHeaderFragment(Bundle bundle);

    /**
     * One string per action in the order buy, switch, sell, RSP, which differs from the order of
     * the select methods above.
     */
    void updateActions(String buy, String Switch, String sell, String rsp);

    void updateBuySWitchInSalesCharge(double aDouble);

    void disablePaymentCurrencyForSwitchOut();

    void disablePaymentCurrencyForSwitchIn();

    void setRSPSalesCharge(String salesCharge);

    void setRSPAmtCurrency(String paymentCurrency);

    void setupRspGridAdapter();

    int getSWitchOutFundSourcePosition();

    void updateFundSourceAdapterSell(SpinnerAdapter spinnerAdapter);

    int getPaymentCurrencyPositionSell();

    void updatePaymentCurrencyAdapterSell(SpinnerAdapter spinnerAdapter, int position);

    void setInvestmentAmountRequired(String s);

    String getFrequency();

    int getFrequencyPosition();

    void updateFrequencyAdapter(SpinnerAdapter frequencyAdapter);

    void setUpNameAndCode(String fundName, String fundCode);

    /**
     * This and updateDefaultPositionFundSourceSwitchIN both take a boolean named sell to tell the
     * sell and switch cases apart.
     */
    void disableFundSourceforSellAndSwitch(boolean sell);

    void updateDefaultPositionFundSourceSwitchIN(int switchFundDefaultLocation, boolean sell);

    void setRspInvestmentAmount(String rspInvestmentAmount);

}
