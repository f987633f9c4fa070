/*
 * Declares the calls a presenter can make on a currency-conversion order screen. They cover
 * setting the buy or sell side, the currencies, the prices and the limit price, and switching the
 * price, password and submit fields. The screen hands back the entered currencies, amounts,
 * values, price, password and chosen order-type position. It also receives the submit result and
 * the account-info response. Implementers must meet the IBasePresenter contract as well.
 */
package common.features.fxinvest.rates.conversion;

import android.os.Bundle;

import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

public interface IFXInvestConversionViewPresenter extends IBasePresenter {
    void updateActions(String fromAction, String toAction);

    void selectBuy();

    void selectSell();

    void updateFromCurrency(String fromCurrency, String sourceAmount);

    void updateToCurrency(String toCurrency);

    void updateFromPriceValue(String fromPrice);

    void updateToPriceValue(String toPrice);

    void updateCurrencyLabel(String label);

    String getFromCurrency();

    String getToCurrency();

    String getFromAmount();

    String getToAmount();

    String getFromValue();

    String getToValue();

    String getPrice();

    void updateLimitPrice(String limitPrice);

    void showPasswordField();

    void hidePasswordField();

    void disableSubmit();

    void disablePriceField();

    void enablePriceField();

    void setEmptyText();

    void clearTextfields();

    void clearFocus();

    void updateOrderTypeAdapter(SpinnerAdapter orderType);

    /**
     * The argument is the decimal count of the target currency, which the implementation is
     * expected to apply as an input filter.
     */
    void setDecimalFilters(int toCurrencyDecimal);

    String getPwdField();

    int getTheOrderTypeSelectedPos();

    void orderPlacedSuccessfully(FXInvestSubmitResponse fxInvestSubmitResponse);

    void initUIData();

    void insertHeaderFragment(Bundle bundle);

    void onSuccessOfAccountInfoResponse(FXFTAccountInfoResponse res);
}
