/*
 * Declares the callbacks that hand typed service responses back to a trade presenter, plus
 * progress control shared with IBasePresenter. onSuccessSTResponse is overloaded four times, and
 * Java picks the overload at compile time from the argument's static type.
 */
package common.features.trade;

import common.features.base.IBasePresenter;

public interface ITradeRequesterModelPresenter extends IBasePresenter {

    void onSuccessSTResponse(
            com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsResponse response);

    void onSuccessSTResponse(
            com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse response);

    void onSuccessSTResponse(
            com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceResponse response);

    /**
     * onSuccessOfValidate and onSuccessSTValidateResponse take the same response type under
     * different names, so they are separate methods, not overloads.
     */
    void onSuccessOfValidate(
            com.brivibex.poems.tradestvalidate.TradeSTValidateResponse response);

    void onSuccessSTValidateResponse(
            com.brivibex.poems.tradestvalidate.TradeSTValidateResponse response);

    void onSuccessSTResponse(
            com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseResponse response);

    void onSuccessCFDLimitOrderResponse(
            com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoResponse response);

    void onSuccessCFDValidateResponse(
            com.brivibex.poems.cfdvalidateorder.CFDValidateOrderResponse response);

    void hideProgressFromUI();

    @Override
    void showProgress();

    @Override
    void hideProgress();
}
