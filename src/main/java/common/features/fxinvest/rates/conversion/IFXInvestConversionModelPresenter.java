/*
 * Contract the presenter uses to drive the FX invest conversion model: setup from a bundle,
 * buy/sell switching, two-way amount conversion, order type selection, the validate-then-submit
 * chain and quote updates.
 */
package common.features.fxinvest.rates.conversion;

import android.os.Bundle;

import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateRequest;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateResponse;

import common.features.base.IBasePresenter;

/**
 * Operations which the FX invest conversion model offers to the presenter layer.
 */
public interface IFXInvestConversionModelPresenter extends IBasePresenter {

    /**
     * Must be called first, because the other operations read the trade data it stores.
     */
    void handleReceivedData(Bundle args);

    void tradeBuyActionSelected();

    void tradeSellActionSelected();

    void calculateToValues(String convertionVal);
    void calculateFromValues(String convertionVal);

    void validateTrade();
    /**
     * Receives the validated response together with the request that produced it, so the submit
     * step can use both.
     */
    void onSuccessNFXValidateResponse(FXInvestValidateResponse response, FXInvestValidateRequest request);
    void successfullSubmittedorder(FXInvestSubmitResponse response);
    void compareOrderTypes(int position, String selectedType);

    int getOrderTypeID();

    int getAction();

    void setLatestAskPrice(String askPrice);

    void setLatestBidPrice(String bidPrice);



}
