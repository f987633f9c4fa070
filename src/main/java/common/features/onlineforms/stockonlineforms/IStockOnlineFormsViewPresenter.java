/*
 * Declares the screen callbacks of the currency conversion form. Replies reach the view either as
 * whole response objects (form info, validate) or as plain strings (validate error, submit
 * status).
 */
package common.features.onlineforms.stockonlineforms;

import com.brivibex.poems.stockscurrencyconversionforminfo.StocksCurrencyConversionFormInfoResponse;
import com.brivibex.poems.stockscurrencyconversionvalidate.StocksCurrencyConversionValidateResponse;

import java.util.List;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

/**
 * View side of the currency conversion form. isFragmentAvailable and the progress calls come
 * from IBasePresenter.
 */
public interface IStockOnlineFormsViewPresenter extends IBasePresenter {

    void setUpCurrencySpinnerAdapter(SpinnerAdapter spinnerAdapter, int initialCurrencyIndex, int checkSum);

    void setUpCurrencySpinnerAdapterToConverter(SpinnerAdapter spinnerAdapter, int initialIndex);

    void setUpMultiCurrencyConversionScreen(StocksCurrencyConversionFormInfoResponse response);

    void setUpProcessDate(List<String> processDate);

    /**
     * Receives the whole validate response object; a failed validation arrives as text through
     * updateValidateError instead.
     */
    void updatValidateResponse(StocksCurrencyConversionValidateResponse popUpWindowData);

    void updateValidateError(String errorMessage);

    void updateCurrencuConversionSubmitResponse(String updateStatus);

    void hideProgressBar();

    /**
     * The parameter is a boxed Boolean, so an implementation that unboxes it would throw if given
     * null.
     */
    void setPassword(Boolean isPasswordshow);

    void disableSubmitButton();
}
