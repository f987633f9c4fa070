/*
 * Declares the calls that fill and update the online withdrawal form: spinner adapters for
 * currency, action, bank, account and FX choices, process dates, validation, note and submit
 * results, and error, empty and access states. Only isFirstFragmentIsWithdrawal returns a value;
 * every other method pushes data into the view.
 */
package common.features.onlineforms.withdraw;

import com.brivibex.poems.onlinefxwithdrawaltermsandconditions.OnlineFXWithdrawalTermsandConditionsResponse;
import com.brivibex.poems.onlinewithdrawalform.OnlineWithdrawalFormResponse;
import com.brivibex.poems.stockwithdrawalformvalidate.StockWithdrawalFormValidateResponse;

import java.util.List;

import common.features.adapter.SpinnerAdapter;
import common.features.base.IBasePresenter;

/**
 * View side of the withdrawal form. isFragmentAvailable, onResponse and the progress calls come
 * from IBasePresenter.
 */
public interface IOnlineWithdrawViewPresenter extends IBasePresenter {

    void setUpCurrencySpinnerAdapter(SpinnerAdapter spinnerAdapter);

    void setUpActionSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    void updateBankName(String actionType, SpinnerAdapter spinnerAdapter);

    void setUpTelegraphicViews();

    void removeActionViews();

    void updateProcessDate(List<String> processDates);

    void setUpAnotherAccountSpinner(SpinnerAdapter spinnerAdapter);

    void updateValidateResponse(StockWithdrawalFormValidateResponse stockWithdrawalFormValidateResponse);

    void updateWithdrawSubmitResponse();

    void updateNoteResponse(OnlineFXWithdrawalTermsandConditionsResponse onlineFXWithdrawalTermsandConditionsResponse);

    /**
     * selectedPosition is meant as an index into spinnerAdapter; a value outside its range would
     * have no matching entry.
     */
    void updateFxcurrencySpinner(SpinnerAdapter spinnerAdapter, int selectedPosition);

    void updateFXWithDrawalTypeAdapter(SpinnerAdapter spinnerAdapter);

    void updateFXBankAdapter(SpinnerAdapter spinnerAdapter);

    void updatePhilipGroupAdapter(SpinnerAdapter spinnerAdapter);

    void updateFxWithdrawResponse(OnlineWithdrawalFormResponse onlineWithdrawalFormResponse);

    void updateCFDQuickDeposit(String cfdQuickDepositBank);

    void updatePoemsAnotherAccountViews(String str);

    /**
     * Takes a boxed Boolean, so null can arrive; an implementation that unboxes it directly would
     * throw NullPointerException.
     */
    void setPassword(Boolean isPasswordNeeded);

    void updateStockNoteResponse(String response);

    /**
     * Shares its response type with updateFxWithdrawResponse, so the two calls are told apart only
     * by which method is invoked, not by the data passed.
     */
    void updateFxWithdrawResponseValidateResponse(OnlineWithdrawalFormResponse onlineWithdrawalFormResponse);

    /**
     * @param isCondition true when the call ended in an error
     */
    void hideProgressBar(boolean isCondition);

    void updateEmptyView(String jpResponse);

    void updateAccessError(String accessError);

    void disableWithdrawButton();

    boolean isFirstFragmentIsWithdrawal();
}
