/*
 * Drives a currency conversion order screen. It unpacks the trade input passed from the previous
 * screen and fills the view presenter with prices, order types, buy/sell actions and ledger
 * currencies. As the user types, it converts between the from and to amounts. Buy pairs the ask
 * price with the second ledger balance as source, and sell pairs the bid price with the first. The
 * shared TradeInputData holds the selected action that every conversion and the final request
 * read, so handleReceivedData must run before any other call. Submission goes from a confirmation
 * dialog to local validation, then a validate request, then a submit request through the
 * TradeRequester.
 */
package common.features.fxinvest.rates.conversion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoRequest;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxftaccountinfo.Headers;
import com.brivibex.poems.fxinvestsubmit.FXInvestSubmitResponse;
import com.brivibex.poems.fxinvesttradeinfo.Action;
import com.brivibex.poems.fxinvesttradeinfo.FXInvestTradeInfoResponse;
import com.brivibex.poems.fxinvesttradeinfo.LedgerBalance;
import com.brivibex.poems.fxinvesttradeinfo.OrderType;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateRequest;
import com.brivibex.poems.fxinvestvalidate.FXInvestValidateResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.trade.TradeInputData;
import common.features.trade.TradeRequester;
import common.features.trade.TradeValidations;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.trade.TradeRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class FXInvestConversionModel extends BaseModel implements IFXInvestConversionModelPresenter{

    private IFXInvestConversionViewPresenter mViewPresenter;
    private Context mContext;

    /**
     * Stays false until a trade info response supplies the flag. It decides both whether the
     * password field is shown and whether the password is validated and marked as required in the
     * validate request.
     */
    private boolean isPasswordRequired = false;
    /**
     * Created once in the constructor with this model and the context, and used for the validate
     * and submit requests.
     */
    private TradeRequester requester = null;
    /**
     * Set only by handleReceivedData, and nearly every other method dereferences it, so it must be
     * populated first. It holds the selected action (-1 when none was chosen) and the trade info
     * response, whose ledger balances are read by index 0 and 1.
     */
    TradeInputData dataFromThePreviousScreen = null;
    private String receivedCounterId = null;
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes straight into
     * it. It may be null or empty when the response had none.
     */
    private List<OrderType> receivedorderTypesNFX;
    /**
     * Latest quote prices as strings that may contain thousands separators. The ask feeds the
     * limit price for buy, and the bid feeds it for sell.
     */
    private String mLatestAskPrice;
    private String mLatestBidPrice;
    /**
     * Becomes 1 or 2 once compareOrderTypes picks a type and stays 0 before that. Any other order
     * type value leaves the previous value in place.
     */
    private int ordertypeID;

    /**
     * Constructor for initializing the model.
     *
     * @param presenter       The presenter associated with the model.
     * @param context         The {@link Context} for the activity.
     */
    public FXInvestConversionModel(IFXInvestConversionViewPresenter presenter, Context context) {
        mViewPresenter = presenter;
        mContext = context;
        requester = new TradeRequester(this,mContext);
    }

    @Override
    public void handleReceivedData(Bundle args) {
        // A null bundle leaves every field unset, so the screen stays unpopulated.
        if (args == null) {
            return;
        }
        // Reads the trade input from the string stored under TRADE_INPUT. This must happen before
        // loadQuoteData, because the header bundle is built from it.
        dataFromThePreviousScreen = TradeInputData.getTradeGsonString(args.getString("TRADE_INPUT"));
        loadQuoteData(args);
        mViewPresenter.initUIData();

        // Prices, order types, actions and the password flag all come from this response. It must
        // run before updatePasswordConfirmation, which reads the flag it sets.
        handleNFXInfoResponse(dataFromThePreviousScreen.getNFXTradeInfoResponse());
        updatePasswordConfirmation();
        // Account info is fetched last, after the screen has been filled from the passed-in data.
        sendAccountSummaryRequest("NFX");

    }


    /**
     * Requires mContext to be a CommonActivity, because the loader is shown and hidden through a
     * cast. The loader is hidden in every callback path: data, status response and error.
     */
    public void sendAccountSummaryRequest(String accountType) {
        ((CommonActivity) mContext).showProgressLoader();
        FXFTAccountInfoRequest fxftAccountInfoRequest = new FXFTAccountInfoRequest();
        fxftAccountInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxftAccountInfoRequest.setHeaders(headers);
        TradeRequestsImpl requests = new TradeRequestsImpl();
        requests.sendGetAccountInfoRequest(fxftAccountInfoRequest, new ResponseCallBack<FXFTAccountInfoResponse>(mContext) {
            @Override
            protected void onResponse(FXFTAccountInfoResponse responseData) {
                // Null data is not forwarded, but the loader is still hidden.
                if (responseData != null)
                    mViewPresenter.onSuccessOfAccountInfoResponse(responseData);
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int statusCode, String serviceName, Call call, Response response) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }
        }, accountType);
    }

    /**
     * Status responses are forwarded unchanged to the view presenter.
     */
    @Override
    public boolean onResponse(int statusCode, String serviceName, Call call, Response response) {
        mViewPresenter.onResponse(statusCode, serviceName, call, response);
        return false;
    }

    @Override
    public void tradeBuyActionSelected() {
        // The action is stored first, so later conversions and the validate request see buy.
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY_NFX);
        // Buy quotes at the ask price. A later editable limit price or an order type change can
        // overwrite this.
        updateLimitPrice(mLatestAskPrice);
        List<LedgerBalance> ledgerBalances = getLedgerBalances();
        // For buy, ledger index 1 is the source currency and index 0 the target, so the list must
        // hold at least two entries.
        if (ledgerBalances.get(1).getIsTransactionAllowed()){
            mViewPresenter.updateFromCurrency(dataFromThePreviousScreen.
                    getNFXTradeInfoResponse().getData().getLedgerBalances().get(1).getCurrency(),
                    dataFromThePreviousScreen.getNFXTradeInfoResponse().getData().getLedgerBalances().get(1).getLedgerBalance());
            mViewPresenter.updateToCurrency(dataFromThePreviousScreen.
                    getNFXTradeInfoResponse().getData().getLedgerBalances().get(0).getCurrency());
        } else {
            // When the source ledger forbids trading, its message is shown. Once it is dismissed,
            // the screen flips to sell and reruns the sell setup, and the currency views are
            // blanked in the meantime.
            MSFDialog.alertDialog(mContext, 1, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                ledgerBalances.get(1).getMessage(), "Ok", false, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... param) {
                            mViewPresenter.selectSell();
                            tradeSellActionSelected();
                        }
                });
            mViewPresenter.setEmptyText();
        }
        // Both amount fields are cleared on every action switch, because old amounts were computed
        // at the other side's price.
        mViewPresenter.clearTextfields();
    }

    private List<LedgerBalance> getLedgerBalances(){
        return dataFromThePreviousScreen.getNFXTradeInfoResponse().getData().getLedgerBalances();
    }

    @Override
    public void tradeSellActionSelected() {
        // Mirrors the buy path: sell quotes at the bid, uses ledger index 0 as source and index 1
        // as target.
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SELL_NFX);
        updateLimitPrice(mLatestBidPrice);
        List<LedgerBalance> ledgerBalances = getLedgerBalances();
        if (ledgerBalances.get(0).getIsTransactionAllowed()){
            mViewPresenter.updateFromCurrency(dataFromThePreviousScreen.
                    getNFXTradeInfoResponse().getData().getLedgerBalances().get(0).getCurrency(),
                    dataFromThePreviousScreen.getNFXTradeInfoResponse().getData().getLedgerBalances().get(0).getLedgerBalance());
            mViewPresenter.updateToCurrency(dataFromThePreviousScreen.
                    getNFXTradeInfoResponse().getData().getLedgerBalances().get(1).getCurrency());
        } else {
            // A blocked source ledger shows its message, and on dismissal the screen switches to
            // buy and reruns the buy setup.
            MSFDialog.alertDialog(mContext, 1, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                    ledgerBalances.get(0).getMessage(), "Ok", false, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... param) {
                            mViewPresenter.selectBuy();
                            tradeBuyActionSelected();
                        }
                    });
            mViewPresenter.setEmptyText();
        }
        mViewPresenter.clearTextfields();
    }

    /**
     * Converts an amount as amount × price × unit multiplier, with the price read from the view's
     * price field. For example, 1000 at price 0.74 with multiplier 1 gives 740.0. Every failure
     * path shows an alert and returns 0.0.
     */
    private Double conversionMultiplication(Double convertionValue, boolean fromCurr ){
        Double askPrice = 0.0;
        try {
            askPrice = Double.parseDouble(mViewPresenter.getPrice());
            Double unitMul = Double.parseDouble(String.valueOf(dataFromThePreviousScreen.getNFXTradeInfoResponse().getData().getUnitMultiplier()));
            // A zero amount, which parseAmount also produces from unparsable text, shows an
            // empty-field alert. When fromCurr is true the message names the from field; otherwise
            // it names the to field.
            if (convertionValue == 0){
                if (fromCurr){
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(com.brivibex.core.R.string.NFX_FROM_EMPTY));
                }else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(com.brivibex.core.R.string.NFX_TO_EMPTY));
                }
            } else {
                // A zero price or multiplier gets the price validation alert instead of a result.
                if (askPrice != 0 && unitMul != 0) {
                    return convertionValue * askPrice * unitMul;
                } else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                }
            }
        } catch (NumberFormatException e){
            MSFLog.error(Log.getStackTraceString(e));
            // askPrice is still 0 here when the price text failed to parse or parsed to zero. A
            // multiplier parse failure after a nonzero price only logs.
            if (askPrice == 0){
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
            }
        }
        return  0.0;
    }

    /**
     * Inverse of conversionMultiplication: amount ÷ (price × unit multiplier). For example, 740 at
     * price 0.74 with multiplier 1 gives 1000.0. This method parses the raw string itself, so
     * malformed amount text after a valid price ends in the catch and returns 0.0 with only a log
     * entry.
     */
    private Double conversionDivision(String convertionValue, boolean fromCurr ){
        Double askPrice = 0.0;
        try {
            askPrice = Double.parseDouble(mViewPresenter.getPrice());
            Double convertedVal = Double.parseDouble(convertionValue);
            Double unitMul = Double.parseDouble(String.valueOf(dataFromThePreviousScreen.getNFXTradeInfoResponse().getData().getUnitMultiplier()));
            // The flag's messages are swapped relative to conversionMultiplication. This way, in
            // both calculate methods, the alert names the field the user typed into.
            if (convertedVal == 0){
                if (fromCurr){
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(com.brivibex.core.R.string.NFX_TO_EMPTY));
                }else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(com.brivibex.core.R.string.NFX_FROM_EMPTY));
                }
            } else {
                if (askPrice != 0 && unitMul != 0) {
                    return convertedVal / (askPrice * unitMul);
                } else {
                    MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            mContext.getResources().getString(com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
                }
            }
        } catch (NumberFormatException e){
            MSFLog.error(Log.getStackTraceString(e));
            // Same rule as the multiplication catch: only a zero or unparsable price produces an
            // alert.
            if (askPrice == 0){
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                        mContext.getResources().getString(com.brivibex.core.R.string.TRADE_CONTIGENCY_PRICE_VALIDATION));
            }
        }
        return  0.0;
    }

    /**
     * Turns unparsable text into 0.0, which conversionMultiplication then reports as an empty
     * field.
     */
    private Double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            return 0.0;
        }
    }

    /**
     * Fills the to field from a from-field amount after commas are stripped, so "1,000" becomes
     * "1000". Sell multiplies and buy divides, matching the ledger roles set by the action
     * handlers. An action that is neither buy nor sell leaves both fields untouched. The result,
     * including a 0.0 failure value, goes through PoemsUtils.roundOff with 2 before display.
     */
    @Override
    public void calculateToValues(String convertionVal) {
        // An empty input clears both fields here, whereas calculateFromValues ignores an empty
        // input.
        if (!TextUtils.isEmpty(convertionVal)) {
            if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_NFX) {
                Double totNum1;
                if (convertionVal.contains(",")) {
                    String draftAmt = convertionVal.replace(",", "");
                    Double doubleVal = parseAmount(draftAmt);
                    totNum1 = conversionMultiplication(doubleVal, true);
                } else {
                    Double doubleVal = parseAmount(convertionVal);
                    totNum1 = conversionMultiplication(doubleVal, true);
                }
                mViewPresenter.updateToPriceValue(PoemsUtils.roundOff(2, totNum1));
            } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_NFX) {
                Double totNum1;
                if (convertionVal.contains(",")) {
                    String draftAmt = convertionVal.replace(",", "");
                    totNum1 = conversionDivision(draftAmt, false);
                } else {
                    totNum1 = conversionDivision(convertionVal, false);
                }
                mViewPresenter.updateToPriceValue(PoemsUtils.roundOff(2, totNum1));
            }
        } else {
            mViewPresenter.clearTextfields();
        }
    }

    /**
     * Fills the from field from a to-field amount, dividing for sell and multiplying for buy. The
     * fromCurr flags are chosen so that any empty-field alert names the to field.
     */
    @Override
    public void calculateFromValues(String convertionVal) {
        // An empty input does nothing here and leaves the from field as it was.
        if (!TextUtils.isEmpty(convertionVal)) {
            if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_NFX) {
                Double totNum1;
                if (convertionVal.contains(",")) {
                    String draftAmt = convertionVal.replace(",", "");
                    totNum1 = conversionDivision(draftAmt, true);
                } else {
                    totNum1 = conversionDivision(convertionVal, true);
                }
                mViewPresenter.updateFromPriceValue(PoemsUtils.roundOff(2, totNum1));

            } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY_NFX) {
                Double totNum1;
                if (convertionVal.contains(",")) {
                    String draftAmt = convertionVal.replace(",", "");
                    Double doubleVal = parseAmount(draftAmt);
                    totNum1 = conversionMultiplication(doubleVal, false);
                } else {
                    Double doubleVal = parseAmount(convertionVal);
                    totNum1 = conversionMultiplication(doubleVal, false);
                }
                mViewPresenter.updateFromPriceValue(PoemsUtils.roundOff(2, totNum1));
            }
        }
    }

    /**
     * Asks for confirmation first, and only OK proceeds to local validation. A null request means
     * validation failed and nothing is sent. The password text and the isPasswordRequired flag
     * travel with the validate request.
     */
    @Override
    public void validateTrade() {
        MSFDialog.alertDialog(mContext, 0, mContext.getString(R.string.POEMS_LBL_TITLE),
                mContext.getString(com.brivibex.core.R.string.FXINVEST_TRADE_COFIRMATION),
                PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRADE_SUBMIT_BTN),
                PoemsMobileUtils.getString(mContext, R.string.CANCEL), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... param) {
                        if (action == MSFDialog.Action.OK) {
                            FXInvestValidateRequest validateRequest = formNFXValidateRequestWithValidation();
                            if (validateRequest != null) {
                                requester.sendValidateRequestNFX(validateRequest, mViewPresenter.getPwdField(), isPasswordRequired);
                            }
                        }
                    }
                });
    }

    /**
     * Second step of the chain: the validate response's data goes together with the original
     * request into the submit call.
     */
    @Override
    public void onSuccessNFXValidateResponse(FXInvestValidateResponse response, FXInvestValidateRequest request) {
        requester.sendSubmitOrderRequest(response.getData(), request);
    }

    @Override
    public void successfullSubmittedorder(FXInvestSubmitResponse response){
        mViewPresenter.disableSubmit();
        mViewPresenter.orderPlacedSuccessfully(response);
    }

    /**
     * The order type's value at the spinner position decides the price field: 2 makes it editable
     * and 1 locks it. Any other value changes neither the field nor ordertypeID. The price is then
     * reset to the latest bid for sell or the latest ask otherwise, which discards any typed
     * price.
     */
    @Override
    public void compareOrderTypes(int position,String selectedType) {
        Integer selectedVal = Integer.valueOf(receivedorderTypesNFX.get(position).getValue());
        if (selectedVal == 2){
            mViewPresenter.enablePriceField();
            ordertypeID = 2;
        } else if (selectedVal == 1) {
            mViewPresenter.disablePriceField();
            ordertypeID = 1;
        }
        if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_NFX) {
            updateLimitPrice(mLatestBidPrice);
        } else {
            updateLimitPrice(mLatestAskPrice);
        }
        mViewPresenter.clearFocus();
    }

    @Override
    public int getOrderTypeID(){
        return ordertypeID;
    }

    @Override
    public int getAction(){
        return dataFromThePreviousScreen.getSelectedAction();
    }

    /**
     * Only stores the price. The view is not updated until an action switch or an order type
     * change calls updateLimitPrice.
     */
    @Override
    public void setLatestAskPrice(String askPrice){
        mLatestAskPrice = askPrice;
    }

    @Override
    public void setLatestBidPrice(String bidPrice){
        mLatestBidPrice = bidPrice;
    }

    /**
     * Validators signal failure by throwing ValidationException, which is logged and turned into
     * null. Order values 1 and 2 run the same price and amount checks, and any other value skips
     * them. The password is checked only when required.
     */
    private FXInvestValidateRequest formNFXValidateRequestWithValidation() {
        try {
            TradeValidations tradeValidations = new TradeValidations(mViewPresenter, mContext);
            FXInvestValidateRequest botValidInput = formNFXValidateRequest();
            if (receivedorderTypesNFX.get(mViewPresenter.getTheOrderTypeSelectedPos()).getValue() == 1){
                tradeValidations.NFXPriceValidation(mViewPresenter.getPrice());
                tradeValidations.NFXFromToPriceValidation(mViewPresenter.getFromAmount(), true);
                tradeValidations.NFXFromToPriceValidation(mViewPresenter.getToAmount(), false);
            } else if (receivedorderTypesNFX.get(mViewPresenter.getTheOrderTypeSelectedPos()).getValue() == 2){
                tradeValidations.NFXPriceValidation(mViewPresenter.getPrice());
                tradeValidations.NFXFromToPriceValidation(mViewPresenter.getFromAmount(), true);
                tradeValidations.NFXFromToPriceValidation(mViewPresenter.getToAmount(), false);
            }
            if(isPasswordRequired){
                tradeValidations.passwordValidations(mViewPresenter.getPwdField());
            }
            return botValidInput;
        } catch (TradeValidations.ValidationException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Price, currencies and amounts are copied from the view only for order type values 1 or 2.
     * Symbol, the action as a string and the order type value are set in every case. The spinner
     * position must fall inside receivedorderTypesNFX.
     */
    private FXInvestValidateRequest formNFXValidateRequest() {
        FXInvestValidateRequest NFXValidateRequest = new FXInvestValidateRequest();
        if (receivedorderTypesNFX.get(mViewPresenter.getTheOrderTypeSelectedPos()).getValue() == 1){
            NFXValidateRequest.setPrice(mViewPresenter.getPrice());
            NFXValidateRequest.setFromCurrency(mViewPresenter.getFromCurrency());
            NFXValidateRequest.setFromAmount(mViewPresenter.getFromAmount());
            NFXValidateRequest.setToCurrency(mViewPresenter.getToCurrency());
            NFXValidateRequest.setToAmount(mViewPresenter.getToAmount());
        } else if (receivedorderTypesNFX.get(mViewPresenter.getTheOrderTypeSelectedPos()).getValue() == 2){
            NFXValidateRequest.setPrice(mViewPresenter.getPrice());

            NFXValidateRequest.setFromCurrency(mViewPresenter.getFromCurrency());
            NFXValidateRequest.setFromAmount(mViewPresenter.getFromAmount());
            NFXValidateRequest.setToCurrency(mViewPresenter.getToCurrency());
            NFXValidateRequest.setToAmount(mViewPresenter.getToAmount());
        }
        NFXValidateRequest.setSymbol(dataFromThePreviousScreen.getNFXTradeInfoResponse().getData().getSymbol());
        NFXValidateRequest.setAction(String.valueOf(dataFromThePreviousScreen.getSelectedAction()));
        NFXValidateRequest.setOrderType(String.valueOf(receivedorderTypesNFX.get(mViewPresenter.getTheOrderTypeSelectedPos()).getValue()));
        return NFXValidateRequest;
    }

    /**
     * The progress hooks do nothing; sendAccountSummaryRequest drives the activity loader
     * directly.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Generic responses are ignored, and onError returns false without any other action.
     */
    @Override
    public void onResponse(Object responseData){

    }

    @Override
    public boolean onError(Call call, String errorMessage) {


        return false;
    }

    /**
     * A null price, such as before any trade info arrived, is ignored. Commas are stripped, so
     * "1,234.5" reaches the view as "1234.5".
     */
    private void updateLimitPrice(String limitPrice) {
        if (limitPrice != null) {
            if (limitPrice.contains(","))
                mViewPresenter.updateLimitPrice(limitPrice.replace(",", ""));
            else
                mViewPresenter.updateLimitPrice(limitPrice);
        }

    }

    /**
     * Ask and bid must be stored before updateActions, because that call triggers the action setup
     * that puts one of them into the limit price. The editable limit price from the previous
     * screen is applied afterwards, so it overrides that quote. A null response leaves prices,
     * order types and the password flag unchanged.
     */
    private void handleNFXInfoResponse(FXInvestTradeInfoResponse infoResponse) {
        if (infoResponse != null) {
            mLatestAskPrice = infoResponse.getData().getAskPrice();
            mLatestBidPrice = infoResponse.getData().getBidPrice();
            updateOrderTypeAdapter(infoResponse.getData().getOrderTypes());
            updateActions(infoResponse.getData().getActions());
            updateCurrencyLabel(infoResponse.getData().getLedgerBalances());
            isPasswordRequired = infoResponse.getData().getPasswordRequired();
            if (dataFromThePreviousScreen.getEditableLimitPrice() != null) {
                updateLimitPrice(dataFromThePreviousScreen.getEditableLimitPrice());
                // Decimal filters are set only when an editable limit price was passed in.
                int decimalCount = infoResponse.getData().getNoOfDecimalsDisplay();
                mViewPresenter.setDecimalFilters(decimalCount);
            }
        }
    }

    /**
     * Labels with the currency of ledger index 1, which needs at least two entries. An empty list
     * skips the label.
     */
    private void updateCurrencyLabel(List<LedgerBalance> ledgerBalanceList){
        if (!ledgerBalanceList.isEmpty()) {
            mViewPresenter.updateCurrencyLabel(ledgerBalanceList.get(1).getCurrency());
        }
    }

    /**
     * Keeps the text of the last buy and last sell entries, and a missing side is passed as null.
     * It then selects the default action.
     */
    private void updateActions(List<Action> action) {
        String buyActionText = null, sellActionText = null;
        for (int actionItemIdx = 0; actionItemIdx < action.size(); actionItemIdx++) {
            int actionVal = Integer.parseInt(String.valueOf(action.get(actionItemIdx).getValue()));
            // 1 = buy, 0 = sell
            if (Constants.TRADE_BUY_NFX == actionVal) {
                buyActionText = action.get(actionItemIdx).getText();
            } else if (actionVal == Constants.TRADE_SELL_NFX) {
                sellActionText = action.get(actionItemIdx).getText();
            }
        }
        mViewPresenter.updateActions(buyActionText, sellActionText);
        updateActionStateDefault();
    }

    /**
     * Replays the action carried over from the previous screen. When the value is -1, it falls
     * back to buy and stores that choice. Any exception during the setup, such as an out-of-range
     * ledger index, is logged and not rethrown.
     */
    private void updateActionStateDefault() {
        try {
            if (dataFromThePreviousScreen.getSelectedAction() != -1) {
                if (Constants.TRADE_BUY_NFX == dataFromThePreviousScreen.getSelectedAction()) {
                    mViewPresenter.selectBuy();
                    tradeBuyActionSelected();
                } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL_NFX) {
                    mViewPresenter.selectSell();
                    tradeSellActionSelected();
                }
            } else {
                mViewPresenter.selectBuy();
                dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY_NFX);
                tradeBuyActionSelected();
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * The list is stored even when it is null or empty. The adapter is built only for a non-empty
     * list, with entries in list order and centred text.
     */
    private void updateOrderTypeAdapter(List<OrderType> orderTypeList) {
        receivedorderTypesNFX = orderTypeList;
        if (orderTypeList != null && !orderTypeList.isEmpty()) {
            List<String> orderTypes = new ArrayList<>();
            for (int orderItemIdx = 0; orderItemIdx < orderTypeList.size(); orderItemIdx++) {
                orderTypes.add(orderTypeList.get(orderItemIdx).getText());
            }
            common.features.adapter.SpinnerAdapter orderTypeAdapter = createSpinnerAdapter(orderTypes, true);
            mViewPresenter.updateOrderTypeAdapter(orderTypeAdapter);
        }
    }


    /**
     * Creates the custom adapter containing the dropdown list data.
     *
     * @param listData     The list of data to display in the dropdown.
     * @param isTextCenter Boolean indicating whether the text has to be aligned to center or not.
     * @return {@link SpinnerAdapter}
     */
    public common.features.adapter.SpinnerAdapter createSpinnerAdapter(List<String> listData,
                                                                       boolean isTextCenter) {
        common.features.adapter.SpinnerAdapter spinnerAdapter = new common.features.adapter.SpinnerAdapter(mContext,
                listData);
        spinnerAdapter.setTextInCenter(isTextCenter);
        return spinnerAdapter;
    }


    /**
     * Updates the password confirmation.
     */
    private void updatePasswordConfirmation() {
        // Must run after isPasswordRequired has been read from the trade info response. Before
        // that the flag is false and the field is hidden.
        if (isPasswordRequired) {
            mViewPresenter.showPasswordField();
        } else {
            mViewPresenter.hidePasswordField();
        }
    }

    /**
     * Builds the header bundle from the trade input's counter id, product type and name.
     * counterObj is copied from the incoming args only when present, and dataFromThePreviousScreen
     * must already be set.
     */
    private void loadQuoteData(Bundle args) {
        receivedCounterId = dataFromThePreviousScreen.getReceivedCounterId();
        Bundle headerBundle = new Bundle();
        headerBundle.putString("counterID", receivedCounterId);
        headerBundle.putString("counter_type", dataFromThePreviousScreen.getReceivedProductType());
        headerBundle.putString("counter_name", dataFromThePreviousScreen.getReceivedProductName());
        if (args.containsKey("counterObj")) {
            headerBundle.putString("counterObj", args.getString("counterObj"));
        }
        mViewPresenter.insertHeaderFragment(headerBundle);
    }

    /**
     * Fixed answers for base hooks: no fragment is available, navigation does nothing, the screen
     * always reports visible, and streaming data is never accepted.
     */
    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public void moveToScreen(Bundle bBundle, CommonFragment targetFragment,
                             boolean isPush, boolean isReplace) {
        return;
    }

    @Override
    public boolean getUserVisibleHint() {
        return true;
    }

    @Override
    public boolean isStreamingCanBeAdded(String streamingData, String metadata, String counterID) {
        return false;
    }
}
