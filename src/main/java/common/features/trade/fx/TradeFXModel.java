/*
 * Drives the FX, FXMN and FT order entry screen. handleReceivedData reads the trade input from the
 * bundle, copies the contract fields from the product's trade information, and has the view build
 * its layout, spinners and default values; it then asks for the account summary. The view reports
 * header prices, streamed prices, side changes and order type changes back, and each change
 * re-runs updateDefaultPrices against the stored side and order type value. validateTrade checks
 * the fields through TradeFXFTValidation and sends a validate request routed by product type. The
 * success callback rebuilds that request and packs it, with the view's values, into the preview
 * bundle.
 */
package common.features.trade.fx;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.poems.fxftaccountinfo.FXFTAccountInfoResponse;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateRequest;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateResponse;
import com.brivibex.poems.fxtradeinfo.Expiry;
import com.brivibex.poems.fxtradeinfo.FXTradeInfoResponse;
import com.brivibex.poems.fxtradeinfo.OrderType;

import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.trade.TradeInputData;
import common.features.trade.TradeRequester;
import common.features.trade.fx.validation.TradeFXFTValidation;
import common.features.tradepreview.FXFTInputData;
import common.features.tradepreview.TradePreviewInput;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * {@link TradeFXModel} does the processing logic of the FX, FXMN and FT order screen and sends
 * updates to {@link ITradeFXViewPresenter}. The trade information comes from the previous screen
 * in the "TRADE_INPUT" data. Action 1 is buy and 0 is sell, as on the preview screen.
 *
 * FX order type values: 2 limit, 3 stop on bid, 4 stop on offer, 5 OCO stop on bid, 6 OCO stop
 * on offer. FT order type values: 2 limit, 3 stop, 4 stop limit.
 */
public class TradeFXModel extends BaseModel implements ITradeFXModelPresenter, ITradeFXRequesterModelPresenter {

    /**
     * Answer of the user to the price confirmation that TradeFXFTValidation shows when a price is
     * away from the market. onConfirm goes on with the order, onDismiss drops it.
     */
    public interface ILimitPriceValidationFeedBack {
        void onConfirm();

        void onDismiss();
    }

    /**
     * Compared ignoring case with the product type from the previous screen; a product that is
     * neither FT nor FX is sent as FXMN.
     */
    private static final String PRODUCT_FT = "FT";
    private static final int ACTION_BUY = 1;
    private static final int ACTION_SELL = 0;
    /**
     * Chosen by default in the order type spinner, and the fallback when a spinner value can't be
     * read.
     */
    private static final int ORDER_TYPE_LIMIT = 2;
    /**
     * FX uses 4 for stop on offer, so this value only means stop limit once the product is known
     * to be FT.
     */
    private static final int ORDER_TYPE_FT_STOP_LIMIT = 4;
    private static final int ORDER_TYPE_OCO_STOP_BID = 5;
    private static final int ORDER_TYPE_OCO_STOP_OFFER = 6;
    /**
     * Used for the price fields until the trade information gives the decimals of the contract.
     */
    private static final int DEFAULT_NO_OF_DECIMAL = 4;

    private ITradeFXViewPresenter mTradeViewPresenter;
    private Context mContext;
    private TradeRequester requester;
    /**
     * Written back by the side handlers so it keeps the chosen side; read again for the name,
     * market and any carried limit price.
     */
    private TradeInputData dataFromThePreviousScreen;
    private String receivedProductType;
    private String receivedCounterId;
    /**
     * Raw counter JSON from the incoming bundle, passed to the header and to the preview bundle;
     * stays null when the bundle has no counterObj.
     */
    private String jsonCounterHeader;
    /**
     * Set from the trade information; it decides whether the password field is shown and checked,
     * and whether a pin is sent.
     */
    private boolean isPasswordRequired = false;

    /**
     * Values of the contract, copied from the FX or the FT trade information.
     */
    private String mSymbol;
    private String mExchange;
    private String mCurrency;
    private String mLotSize;
    private String mMinQuantity;
    private String mInitialMargin;
    private String mMaintenanceMargin;
    /**
     * Price step of the contract; a null or non-positive value makes bidSize fall back to the step
     * of the decimal count.
     */
    private Double mBidSize;
    private int mNoOfDecimalDisplay = DEFAULT_NO_OF_DECIMAL;

    /**
     * The texts are shown in the spinners; the values at the same index are sent.
     */
    private List<String> mOrderTypeTexts = new ArrayList<>();
    /**
     * Parallel to mOrderTypeTexts; orderTypeValueAt parses the entry at the spinner position.
     */
    private List<String> mOrderTypeValues = new ArrayList<>();
    private List<String> mExpiryTexts = new ArrayList<>();
    private List<String> mExpiryValues = new ArrayList<>();

    /**
     * Numeric order type value of the current spinner choice. It starts at limit to match the
     * default selection.
     */
    private int mOrderTypeID = ORDER_TYPE_LIMIT;
    /**
     * Always 1 or 0; it is sent as the request action and picks the ask or the bid as the default
     * price.
     */
    private int mSelectedAction = ACTION_BUY;

    /**
     * The prices from the header, used to fill the price fields, and the latest streamed prices,
     * used as the best buy (ask) and best sell (bid) prices of the price check.
     */
    private String mDefaultAskPrice;
    private String mDefaultBidPrice;
    private String mLatestAskPrice;
    private String mLatestBidPrice;
    /**
     * Cleared by the first setDefaultPrice call, so that later header updates don't overwrite the
     * price fields.
     */
    private boolean priceUpdatedFirstTime = true;

    /**
     * The requester calls back into this model for responses, errors and progress.
     */
    public TradeFXModel(ITradeFXViewPresenter presenter, Context context) {
        mTradeViewPresenter = presenter;
        mContext = context;
        requester = new TradeRequester(this, mContext);
    }

    @Override
    public void handleReceivedData(Bundle bundle) {
        // Without a bundle or a product type, the empty view replaces the screen, using the same
        // support text for both of its arguments, and no field is set up.
        if (bundle == null) {
            mTradeViewPresenter.onEmptyView(mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT), mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT));
            return;
        }
        // Parses the JSON kept under TRADE_INPUT into the trade input.
        dataFromThePreviousScreen = TradeInputData.getTradeGsonString(bundle.getString("TRADE_INPUT"));
        if (dataFromThePreviousScreen == null || dataFromThePreviousScreen.getReceivedProductType() == null) {
            mTradeViewPresenter.onEmptyView(mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT), mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT));
            return;
        }
        mTradeViewPresenter.removeEmptyViewIfPresent();
        receivedProductType = dataFromThePreviousScreen.getReceivedProductType();
        receivedCounterId = dataFromThePreviousScreen.getReceivedCounterId();

        // The header needs the counter, and the layout must exist before initUIData and before
        // any field is filled.
        loadQuoteData(bundle);
        // FX and FXMN both take the FX layout and the FX trade information.
        if (PRODUCT_FT.equalsIgnoreCase(receivedProductType)) {
            mTradeViewPresenter.inflateFTLayout();
            handleInfoResponse(dataFromThePreviousScreen.getFTTradeInfoResponse());
        } else {
            mTradeViewPresenter.inflateFXLayout();
            handleInfoResponse(dataFromThePreviousScreen.getFxTradeInfoResponse());
        }
        mTradeViewPresenter.initUIData();

        // The side is selected before the order types because updateDefaultPrices, which the order
        // type selection triggers, reads mSelectedAction.
        updateActions();
        updateOrderTypes();
        updateExpiries();
        updatePasswordField();
        mTradeViewPresenter.setCurrency(mCurrency);
        mTradeViewPresenter.setLotsizeDisplay(mLotSize);
        // The margins go first: filling the quantity recomputes them from the stored values.
        mTradeViewPresenter.updateInitialMargin(valueOrZero(mInitialMargin), valueOrZero(mMaintenanceMargin), mCurrency);
        updateDefaultQuantity();
        mTradeViewPresenter.setFlurryEvent(receivedProductType);

        // The answer arrives in onSuccessOfAccountInfoResponse.
        requester.sendFXFTAccountSummaryRequest(receivedProductType);
    }

    /**
     * Builds the header arguments from the counter fields. counterObj is copied only when the
     * incoming bundle holds it, and the same text is kept for the preview bundle.
     */
    private void loadQuoteData(Bundle bundle) {
        Bundle quoteBundle = new Bundle();
        quoteBundle.putString("counterID", receivedCounterId);
        quoteBundle.putString("counter_type", receivedProductType);
        quoteBundle.putString("counter_name", dataFromThePreviousScreen.getReceivedProductName());
        if (bundle.containsKey("counterObj")) {
            jsonCounterHeader = bundle.getString("counterObj");
            quoteBundle.putString("counterObj", jsonCounterHeader);
        }
        quoteBundle.putBoolean("SHOW_TAC", true);
        mTradeViewPresenter.insertHeaderFragment(quoteBundle);
    }

    /**
     * FT trade information has the same fields as the FX one and is read the same way.
     */
    private void handleInfoResponse(FXTradeInfoResponse infoResponse) {
        // With no trade information, the contract fields stay null, both spinners stay empty, the
        // decimal count stays 4 and no password is asked.
        if (infoResponse == null) {
            MSFLog.msg(TradeFXModel.class.getSimpleName(), "trade info is null");
            return;
        }
        mSymbol = infoResponse.getSymbol();
        mExchange = infoResponse.getExchange();
        mCurrency = infoResponse.getCurrency();
        mLotSize = infoResponse.getLotSize();
        mMinQuantity = infoResponse.getMinQuantity();
        mInitialMargin = infoResponse.getInitialMargin();
        mMaintenanceMargin = infoResponse.getMaintenanceMargin();
        mBidSize = infoResponse.getBidSize();
        // An absent decimal count keeps the default of 4.
        if (infoResponse.getNoOfDecimalDisplay() != null) {
            mNoOfDecimalDisplay = infoResponse.getNoOfDecimalDisplay();
        }
        // A null flag counts as false.
        isPasswordRequired = infoResponse.getPasswordRequire() != null && infoResponse.getPasswordRequire();
        // Texts and values are appended in pairs, so the same index addresses both.
        for (OrderType orderType : infoResponse.getOrderTypes()) {
            mOrderTypeTexts.add(orderType.getText());
            mOrderTypeValues.add(orderType.getValue());
        }
        for (Expiry expiry : infoResponse.getExpiries()) {
            mExpiryTexts.add(expiry.getText());
            mExpiryValues.add(expiry.getValue());
        }
    }

    /**
     * Selects the side chosen on the previous screen. Any side other than buy (0 for FX, 2 from
     * the stock screens) is taken as sell; no side at all (-1) starts with buy.
     */
    private void updateActions() {
        mTradeViewPresenter.updateActions();
        int previousAction = dataFromThePreviousScreen.getSelectedAction();
        // Example: a side of 2 from a stock screen is not -1 or 1, so sell is selected and
        // mSelectedAction becomes 0.
        if (previousAction == -1 || previousAction == ACTION_BUY) {
            mSelectedAction = ACTION_BUY;
            mTradeViewPresenter.selectBuy(receivedProductType);
        } else {
            mSelectedAction = ACTION_SELL;
            mTradeViewPresenter.selectSell(receivedProductType);
        }
        // Afterwards the stored input holds 1 or 0, even when the incoming side was -1 or 2.
        dataFromThePreviousScreen.setSelectedAction(mSelectedAction);
    }

    /**
     * The listener of the order type spinner is set only after its default selection, which then
     * runs compareOrderTypesForFX or compareOrderTypesForFT for the limit order.
     */
    private void updateOrderTypes() {
        if (mOrderTypeTexts.isEmpty()) {
            return;
        }
        mTradeViewPresenter.updateOrderTypeAdapter(createSpinnerAdapter(mOrderTypeTexts));
        // Looks up the value "2". For example, values ["3", "2"] give position 1, and a list
        // without "2" selects its first entry.
        int defaultPosition = mOrderTypeValues.indexOf(String.valueOf(ORDER_TYPE_LIMIT));
        if (defaultPosition < 0) {
            defaultPosition = 0;
        }
        if (PRODUCT_FT.equalsIgnoreCase(receivedProductType)) {
            // The FX and FT default selections take separate view methods because their layouts
            // differ.
            mTradeViewPresenter.updateOrderTypeDefaultSelectionForFT(defaultPosition);
        } else {
            mTradeViewPresenter.updateOrderTypeDefaultSelectionForFX(defaultPosition);
        }
    }

    private void updateExpiries() {
        if (!mExpiryTexts.isEmpty()) {
            mTradeViewPresenter.updateValidityAdapter(createSpinnerAdapter(mExpiryTexts));
        }
    }

    private void updatePasswordField() {
        if (isPasswordRequired) {
            mTradeViewPresenter.showPasswordField();
        } else {
            mTradeViewPresenter.hidePasswordField();
        }
    }

    /**
     * A quantity carried from the previous screen wins; otherwise the minimum quantity of the
     * contract, and else one lot, is filled in.
     */
    private void updateDefaultQuantity() {
        // Example: "1,000.5" loses its comma and is cut to 1000 by the int cast. A text that
        // doesn't parse is logged, and the quantity field is left as it was.
        String quantity = dataFromThePreviousScreen.getQuantity();
        if (quantity == null || quantity.isEmpty()) {
            quantity = mMinQuantity != null && !mMinQuantity.isEmpty() ? mMinQuantity : "1";
        }
        try {
            mTradeViewPresenter.setQuantity((int) Double.parseDouble(quantity.replace(",", "")));
        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    private SpinnerAdapter createSpinnerAdapter(List<String> listData) {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, listData);
        spinnerAdapter.setTextInCenter(true);
        return spinnerAdapter;
    }

    /**
     * Missing margins or a missing minimum quantity are passed on as "0" rather than null.
     */
    private String valueOrZero(String value) {
        return value != null ? value : "0";
    }

    @Override
    public boolean isDouble(String value) {
        return PoemsUtils.isDouble(value);
    }

    @Override
    public int getNoOfDecimalDisplay() {
        return mNoOfDecimalDisplay;
    }

    /**
     * Streamed prices only feed the price check in validateTrade; they never change the fields.
     */
    @Override
    public void setLatestAskAndBidPricePrice(String askPrice, String bidPrice) {
        mLatestAskPrice = askPrice;
        mLatestBidPrice = bidPrice;
    }

    /**
     * Only the first prices from the header fill the price fields; later ones leave what the user
     * typed. A limit price carried from the previous screen wins over both.
     */
    @Override
    public void setDefaultPrice(String askPrice, String bidPrice, boolean isFX) {
        // Stored on every call because later side and order type changes refill the fields from
        // these values.
        mDefaultAskPrice = askPrice;
        mDefaultBidPrice = bidPrice;
        // Until a streamed price arrives, the header price is used as the latest one, so the price
        // check has a market price.
        if (mLatestAskPrice == null) {
            mLatestAskPrice = askPrice;
        }
        if (mLatestBidPrice == null) {
            mLatestBidPrice = bidPrice;
        }
        if (priceUpdatedFirstTime) {
            priceUpdatedFirstTime = false;
            // Guards against a header price that arrives before handleReceivedData has set the
            // input.
            String editablePrice = dataFromThePreviousScreen != null ? dataFromThePreviousScreen.getEditableLimitPrice() : null;
            if (editablePrice != null && !editablePrice.isEmpty()) {
                mTradeViewPresenter.updatePriceInView(removeSeparator(editablePrice));
            } else {
                updateDefaultPrices(isFX);
            }
        }
    }

    /**
     * A buy is priced at the ask and a sell at the bid. The OCO stop leg of FX and the stop price
     * of FT start from the other side.
     */
    private void updateDefaultPrices(boolean isFX) {
        // Example: for a buy with ask 1.2345 and bid 1.2340, the price field gets 1.2345 and, for
        // an OCO order, the OCO field gets 1.2340; a sell swaps them.
        String price = mSelectedAction == ACTION_BUY ? mDefaultAskPrice : mDefaultBidPrice;
        String otherPrice = mSelectedAction == ACTION_BUY ? mDefaultBidPrice : mDefaultAskPrice;
        mTradeViewPresenter.updatePriceInView(removeSeparator(price));
        // FX limit and stop orders, and FT limit and stop orders, fill only the main price.
        if (isFX) {
            if (mOrderTypeID == ORDER_TYPE_OCO_STOP_BID || mOrderTypeID == ORDER_TYPE_OCO_STOP_OFFER) {
                mTradeViewPresenter.updateOCOPriceInView(removeSeparator(otherPrice));
            }
        } else if (mOrderTypeID == ORDER_TYPE_FT_STOP_LIMIT) {
            mTradeViewPresenter.updateStopPriceFT(removeSeparator(otherPrice));
        }
    }

    /**
     * Strips commas, so "1,234.5" becomes "1234.5"; null stays null.
     */
    private String removeSeparator(String price) {
        return price != null ? price.replace(",", "") : null;
    }

    @Override
    public void setLotsize(String lotsize) {
        mTradeViewPresenter.setLotsizeDisplay(lotsize);
    }

    @Override
    public void tradeBuyActionSelected() {
        mSelectedAction = ACTION_BUY;
        dataFromThePreviousScreen.setSelectedAction(mSelectedAction);
        // isFX is true for FX and FXMN alike.
        updateDefaultPrices(!PRODUCT_FT.equalsIgnoreCase(receivedProductType));
    }

    @Override
    public void tradeSellActionSelected() {
        mSelectedAction = ACTION_SELL;
        dataFromThePreviousScreen.setSelectedAction(mSelectedAction);
        updateDefaultPrices(!PRODUCT_FT.equalsIgnoreCase(receivedProductType));
    }

    @Override
    public void compareOrderTypesForFX(int position, String orderSelected) {
        mOrderTypeID = orderTypeValueAt(position);
        if (mOrderTypeID == ORDER_TYPE_OCO_STOP_BID || mOrderTypeID == ORDER_TYPE_OCO_STOP_OFFER) {
            mTradeViewPresenter.showOrderTypeFieldsForOCOFX();
            mTradeViewPresenter.updateText(orderSelected);
        } else {
            mTradeViewPresenter.showOrderTypeFieldsForLimitFX();
        }
        updateDefaultPrices(true);
    }

    @Override
    public void compareOrderTypesForFT(int position, String orderSelected) {
        mOrderTypeID = orderTypeValueAt(position);
        if (mOrderTypeID == ORDER_TYPE_FT_STOP_LIMIT) {
            mTradeViewPresenter.showOrderTypeFieldsForStopLimitFT();
            mTradeViewPresenter.updateStopPriceTextFT(mContext.getResources().getString(R.string.TRADE_STOP_PRICE), mContext.getResources().getString(R.string.LIMITPRICE));
        } else {
            mTradeViewPresenter.showOrderTypeFieldsForLimitFT();
            // Order type 2 labels the single price as the limit price; any other non-stop-limit FT
            // type, such as 3, labels it as the stop price.
            mTradeViewPresenter.updatePriceTextFT(mOrderTypeID == ORDER_TYPE_LIMIT ? mContext.getResources().getString(R.string.LIMITPRICE) : mContext.getResources().getString(R.string.TRADE_STOP_PRICE));
        }
        updateDefaultPrices(false);
    }

    /**
     * Example: a position outside the list or a value that isn't numeric is logged and treated as
     * limit (2).
     */
    private int orderTypeValueAt(int position) {
        try {
            return Integer.parseInt(mOrderTypeValues.get(position));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            MSFLog.error(Log.getStackTraceString(e));
            return ORDER_TYPE_LIMIT;
        }
    }

    /**
     * Checks the quantity and prices. A price away from the market asks the user first; the order
     * goes on from the confirmation. Each failed check has already shown its alert.
     */
    @Override
    public void validateTrade() {
        // Each validation method throws ValidationException on its first failed check, which skips
        // sending; the exception is only logged here.
        TradeFXFTValidation validation = new TradeFXFTValidation(mTradeViewPresenter, mContext);
        try {
            if (PRODUCT_FT.equalsIgnoreCase(receivedProductType)) {
                // FT checks the quantity and the price, plus the stop price for stop limit orders,
                // each against bidSize as the price step.
                validation.FTValidationQuantity(mTradeViewPresenter.getQuantityValue());
                validation.FTValidationPrice(removeSeparator(mTradeViewPresenter.getPriceValue()), bidSize());
                if (mOrderTypeID == ORDER_TYPE_FT_STOP_LIMIT) {
                    validation.FTValidationPrice(removeSeparator(mTradeViewPresenter.getStopPriceValue()), bidSize());
                }
            } else {
                validation.quantityValidationFX(mTradeViewPresenter.getQuantityValue(), valueOrZero(mMinQuantity));
                // The OCO stop price uses the FT price check, with the same step.
                if (mOrderTypeID == ORDER_TYPE_OCO_STOP_BID || mOrderTypeID == ORDER_TYPE_OCO_STOP_OFFER) {
                    validation.FTValidationPrice(removeSeparator(mTradeViewPresenter.getOCOPriceValue()), bidSize());
                }
                String price = removeSeparator(mTradeViewPresenter.getPriceValue());
                // The latest ask and bid are the best prices; when either isn't numeric, the
                // entered price takes its place, so that side compares the price with itself.
                validation.FXValidationPrice(price, mSelectedAction == ACTION_BUY, bidSize(), mSelectedAction, mOrderTypeID,
                        bestPrice(mLatestAskPrice, price), bestPrice(mLatestBidPrice, price), priceValidationFeedBack);
            }
            validatePasswordAndSend(validation);
        } catch (TradeFXFTValidation.ValidationException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * On confirm, only the password check runs again before sending; the quantity and price checks
     * are not repeated.
     */
    private final ILimitPriceValidationFeedBack priceValidationFeedBack = new ILimitPriceValidationFeedBack() {
        @Override
        public void onConfirm() {
            try {
                validatePasswordAndSend(new TradeFXFTValidation(mTradeViewPresenter, mContext));
            } catch (TradeFXFTValidation.ValidationException e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }

        @Override
        public void onDismiss() {
            MSFLog.msg(TradeFXModel.class.getSimpleName(), "price confirmation dismissed");
        }
    };

    /**
     * Routes by product type: FT, FX, and anything else as FXMN. The pin is empty when no password
     * is required.
     */
    private void validatePasswordAndSend(TradeFXFTValidation validation) throws TradeFXFTValidation.ValidationException {
        if (isPasswordRequired) {
            // A bad password throws here, before any request is built.
            validation.passwordValidations(mTradeViewPresenter.getPwdField());
        }
        FXFTTradeValidateRequest request = formValidateRequest();
        String pin = isPasswordRequired ? mTradeViewPresenter.getPwdField() : "";
        if (PRODUCT_FT.equalsIgnoreCase(receivedProductType)) {
            requester.sendValidateRequestFT(request, pin, isPasswordRequired);
        } else if ("FX".equalsIgnoreCase(receivedProductType)) {
            requester.sendValidateRequestFX(request, pin, isPasswordRequired);
        } else {
            requester.sendValidateRequestFXMN(request, pin, isPasswordRequired);
        }
    }

    /**
     * Without a price step from the trade information every price is a multiple of the smallest
     * step that the decimal count allows.
     */
    private Double bidSize() {
        // Example: with no step and 4 decimals this gives 0.0001; with 2 decimals, 0.01.
        if (mBidSize != null && mBidSize > 0) {
            return mBidSize;
        }
        return Math.pow(10, -mNoOfDecimalDisplay);
    }

    /**
     * Returns the streamed price without commas when it is numeric, and otherwise the entered
     * price.
     */
    private String bestPrice(String streamedPrice, String enteredPrice) {
        if (isDouble(removeSeparator(streamedPrice))) {
            return removeSeparator(streamedPrice);
        }
        return enteredPrice;
    }

    /**
     * Reads the view at call time; onSuccessFXFTValidateResponse calls it again, so the preview
     * carries the field values present when the response arrives.
     */
    private FXFTTradeValidateRequest formValidateRequest() {
        FXFTTradeValidateRequest request = new FXFTTradeValidateRequest();
        // A new order has no order number yet.
        request.setOrderNo("");
        request.setAction(String.valueOf(mSelectedAction));
        request.setOrderType(String.valueOf(mOrderTypeID));
        request.setSymbol(mSymbol);
        request.setExchange(mExchange);
        int expiryPosition = mTradeViewPresenter.getExpiryPosition();
        // An expiry position outside the value list leaves the expiry unset.
        if (expiryPosition >= 0 && expiryPosition < mExpiryValues.size()) {
            request.setExpiry(mExpiryValues.get(expiryPosition));
        }
        request.setPrice(removeSeparator(mTradeViewPresenter.getPriceValue()));
        request.setQty(removeSeparator(mTradeViewPresenter.getQuantityValue()));
        if (PRODUCT_FT.equalsIgnoreCase(receivedProductType)) {
            // The FT stop price travels as the stop limit price.
            if (mOrderTypeID == ORDER_TYPE_FT_STOP_LIMIT) {
                request.setStopLimitPrice(removeSeparator(mTradeViewPresenter.getStopPriceValue()));
            }
        } else if (mOrderTypeID == ORDER_TYPE_OCO_STOP_BID || mOrderTypeID == ORDER_TYPE_OCO_STOP_OFFER) {
            // The OCO type repeats the order type value, 5 or 6.
            request.setOcoType(String.valueOf(mOrderTypeID));
            request.setOcoPrice(removeSeparator(mTradeViewPresenter.getOCOPriceValue()));
        }
        return request;
    }

    @Override
    public void onSuccessOfAccountInfoResponse(FXFTAccountInfoResponse response) {
        // A response that arrives after the fragment is gone is dropped.
        if (isFragmentAvailable()) {
            mTradeViewPresenter.updateAccountInfoInUI(response);
        }
    }

    /**
     * Opens the preview with what was entered. The request is kept for the submission, which
     * needs the auth token of this response.
     */
    @Override
    public void onSuccessFXFTValidateResponse(FXFTTradeValidateResponse response) {
        // A response that arrives after the fragment is gone is dropped, and the screen stays.
        if (!isFragmentAvailable()) {
            return;
        }
        FXFTInputData fxftData = new FXFTInputData();
        fxftData.setRequest(formValidateRequest());

        TradePreviewInput input = new TradePreviewInput();
        input.setProductType(receivedProductType);
        input.setCounterId(receivedCounterId);
        input.setCounterName(dataFromThePreviousScreen.getReceivedProductName());
        input.setMarket(dataFromThePreviousScreen.getReceivedMarket());
        input.setActionCode(mSelectedAction);
        // The action label comes from the view's own buy and sell texts.
        input.setAction(mSelectedAction == ACTION_BUY ? mTradeViewPresenter.getBuySelectedText() : mTradeViewPresenter.getSellSelectedText());
        input.setOrderType(mTradeViewPresenter.getTheOrderTypeSelected());
        input.setOrderTypeID(mOrderTypeID);
        input.setLimitPrice(removeSeparator(mTradeViewPresenter.getPriceValue()));
        input.setQuantity(removeSeparator(mTradeViewPresenter.getQuantityValue()));
        if (PRODUCT_FT.equalsIgnoreCase(receivedProductType)) {
            if (mOrderTypeID == ORDER_TYPE_FT_STOP_LIMIT) {
                input.setStopPrice(removeSeparator(mTradeViewPresenter.getStopPriceValue()));
            }
        } else if (mOrderTypeID == ORDER_TYPE_OCO_STOP_BID || mOrderTypeID == ORDER_TYPE_OCO_STOP_OFFER) {
            input.setOCOStopLimitPrice(removeSeparator(mTradeViewPresenter.getOCOPriceValue()));
        }
        input.setInitialMargin(mTradeViewPresenter.getInitialMargin());
        input.setMaintenanceMargin(mTradeViewPresenter.getMaintenanceMargin());
        input.setValidity(mTradeViewPresenter.getValiditySelectedItem());
        input.setAvailBalance(mTradeViewPresenter.getAvailableBalance());
        input.setMarginExcess(mTradeViewPresenter.getMarginExcess());
        input.setUtilization(mTradeViewPresenter.getUtilization());
        // A null response gives the preview a null token.
        input.setAuthToken(response != null ? response.getAuthToken() : null);
        input.setPIN(isPasswordRequired ? mTradeViewPresenter.getPwdField() : "");
        input.setPasswordRequired(isPasswordRequired);
        input.setmFXFTData(fxftData);

        Bundle bundle = new Bundle();
        // The preview input travels as JSON; counterObj is added only when it came with the
        // incoming bundle.
        bundle.putString("TR_TRADE_TRADE_PREVIEW", TradePreviewInput.convertToGsonString(input));
        if (jsonCounterHeader != null) {
            bundle.putString("counterObj", jsonCounterHeader);
        }
        // The password field is emptied before leaving; the pin already sits in the preview input.
        mTradeViewPresenter.clearPwdField();
        mTradeViewPresenter.moveToPreviewScreen(bundle);
    }

    @Override
    public void onResponse(Object responseObject) {
        // Unlike the other callbacks, this one is forwarded without checking that the fragment is
        // available.
        mTradeViewPresenter.onResponse(responseObject);
    }

    @Override
    public boolean onResponse(int errorCode, String message, Call call, Response response) {
        if (isFragmentAvailable()) {
            mTradeViewPresenter.onResponse(errorCode, message, call, response);
        }
        // Returns false whether or not the view was told.
        return false;
    }

    @Override
    public boolean onError(Call call, String message) {
        if (isFragmentAvailable()) {
            mTradeViewPresenter.onError(call, message);
        }
        return false;
    }

    @Override
    public void showProgress() {
        if (isFragmentAvailable()) {
            mTradeViewPresenter.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            mTradeViewPresenter.hideProgress();
        }
    }

    @Override
    public boolean isFragmentAvailable() {
        return mTradeViewPresenter.isFragmentAvailable();
    }

    @Override
    public boolean isStreamingCanBeAdded(String counterId, String counterName, String productType) {
        return false;
    }
}
