package common.features.trade;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.cfdgetlimitorderno.CFDGetLimitOrdernoResponse;
import com.brivibex.poems.cfdtradeinfo.Action;
import com.brivibex.poems.cfdtradeinfo.BidSize;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoRequest;
import com.brivibex.poems.cfdtradeinfo.CFDTradeInfoResponse;
import com.brivibex.poems.cfdtradeinfo.Duration;
import com.brivibex.poems.cfdtradeinfo.LimitSpread;
import com.brivibex.poems.cfdtradeinfo.Operator;
import com.brivibex.poems.cfdtradeinfo.TrailingStep;
import com.brivibex.poems.cfdtradeinfo.TriggerType;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderRequest;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.stocksmaxpurchase.StocksMaxPurchaseResponse;
import com.brivibex.poems.stocksordertypesettings.Market;
import com.brivibex.poems.stocksordertypesettings.OrderType;
import com.brivibex.poems.stocksordertypesettings.StocksOrderTypeSettingsResponse;
import com.brivibex.poems.stocksrefreshlimitbalance.StocksRefreshLimitBalanceResponse;
import com.brivibex.poems.stockstradeinfo.PaymentMode;
import com.brivibex.poems.stockstradeinfo.SettlementCurrency;
import com.brivibex.poems.stockstradeinfo.StocksTradeInfoResponse;
import com.brivibex.poems.tradestvalidate.TradeSTValidateRequest;
import com.brivibex.poems.tradestvalidate.TradeSTValidateResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tradepreview.CFDInputData;
import common.features.tradepreview.STInputData;
import common.features.tradepreview.TradePreviewInput;
import common.features.ui.MSFDatePickerDialog;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import network.ResponseCallBack;

import requests.trade.TradeRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * {@link TradeModel} does the processing logic and
 * sends updates to {@link ITradeViewPresenter} for updating the view
 */

public class
TradeModel extends BaseModel implements ITradeModelPresenter, ITradeRequesterModelPresenter {

    /**
     * Position of the CFD order type last chosen, stored by compareOrderTypesForCFD. The buy and
     * sell action handlers read the order-type code at this index of receivedOrderTypesCFD, so
     * until compareOrderTypesForCFD runs they act on index 0, the first order type.
     */
    private int orderTypePosition;
    /**
     * Equity lot sizes copied from the ST trade-info response in handleInfoResponse. They stay 0
     * when the response omits them, and they feed the lot-size label that updateActionStateDefault
     * and the action handlers show for the selected side.
     */
    private int buyLotsize = 0;
    private int sellLotSize = 0;
    /**
     * One key per condition entry, in the form "triggerValue,operatorValue", built by
     * updateConditionSpinner. The spinner has a placeholder at position 0, so
     * formCFDValidateRequest reads the key at spinner position minus one and splits it on the
     * comma.
     */
    private ArrayList<String> contractKeyList = new ArrayList<>();
    private ITradeViewPresenter mTradeViewPresenter = null;
    private TradeRequester requester = null;
    /**
     * Counter id taken from the previous screen in loadQuoteData, returned by
     * getReceivedCounterId.
     */
    private String receivedCounterId = null;
    private String receivedProductType = null;
    private String receivedMarket = null;
    private String receivedDelayIndicator = null;
    /**
     * Market list from the order-type settings reply. updateOrderTypeAdapter matches it against
     * receivedMarket to choose the ST order types.
     */
    private List<Market> receivedMarketList = null;
    /**
     * ST order types of the current market, in spinner order; for the US market the "MO" entry is
     * moved to the front before the spinner is built.
     */
    private List<OrderType> receivedOrderTypes = null;
    /**
     * Bid bands of the counter picked as a contingency condition, filled by the success callback
     * in sendTradeInfoRequest. bidSizeCalculationForContigency returns an empty list while this is
     * still null.
     */
    private List<BidSize> contigencyPriceBidSizes;
    /**
     * Validity-day text of the second duration entry of the selected CFD order type, set by
     * updateValidityCFD and parsed by getMaxGTD to cap the GTD date picker.
     */
    private String maxDayGTDCFD;
    /**
     * True until setDefaultPriceCFD has pre-filled the limit price once. Later calls to that
     * method only store the prices and leave the limit price field as the user set it.
     */
    private boolean priceUpdatedCFDFirstTime = true;
    /**
     * Becomes true once a non-empty max purchase amount arrives while buy is selected. Nothing in
     * this class sets it back to false, so it stays true for the life of the model.
     */
    boolean showMaxPurchase = false;
    /**
     * FX quantity multiplier from the CFD info response. formCFDValidateRequest removes its commas
     * in place and multiplies the entered quantity by it for FX CFD orders.
     */
    private String cfdfxmultiply = "";
    /**
     * Label such as "X 100K" built by updateCFDFxLotSize. compareOrderTypesForCFD compares the
     * quantity field against it for FX market and OCO orders.
     */
    private String FXCFDLotSize = "";
    /**
     * Equity order-type codes, appended in spinner order by updateOrderTypeToSpinner.
     * onSuccessOfValidate reads the code at the selected spinner position to fill the preview.
     */
    private List<String> receivedOrderTypesID = new ArrayList<>();
    /**
     * CFD order types in spinner order. Every CFD branch looks up the selected entry here and
     * dispatches on its getOrderType code, "1" to "7".
     */
    private List<com.brivibex.poems.cfdtradeinfo.OrderType> receivedOrderTypesCFD = null;
    /**
     * Decoded bundle from the previous screen. Besides the values typed there, it carries the ST
     * or CFD trade-info response and is the mutable home of the selected action, GTD date,
     * editable limit price and bid/ask prices.
     */
    private TradeInputData dataFromThePreviousScreen = null;
    private CounterList counterDataFromThePreviousScreen = null;
    /**
     * Condition labels shown in the contingency spinner, with the placeholder at index 0.
     * onSuccessOfValidateCFD reads the selected label by the same spinner position.
     */
    private ArrayList<String> triggerListContigency;
    /**
     * Limit price chosen for the first fill of the field. It comes from the previous screen, from
     * the response's ask, bid or last done price, or from a valid closing auction price.
     */
    private String editableLimitPrice = null;
    /**
     * Default bid parsed in compareOrderTypesForCFD for order type "4"; it is 0 when the bid text
     * is not a number. getBidsizeLimits uses it to find the price band.
     */
    private double mBidPrice;
    /**
     * Price step of the bid band that holds mBidPrice, as text, or "0" when no band matches. The
     * indicative stop and limit results are rounded to multiples of it.
     */
    private String mBidSizeForIndLimit;
    /**
     * Count of digits after the decimal point in that step, taken from the Double text. For
     * example "0.005" gives 3, and "1" gives 1 because its Double text is "1.0".
     */
    private int decimalCountForIndicativeLimit;
    /**
     * Latest ask, bid, last done and closing auction prices handed in by setDefaultPriceCFD or
     * setDefaultPriceST. When both ask and bid are "NA", the last done price is copied into both.
     */
    private String mDefaultAskPrice, mDefaultBidPrice, mDefaultLastDonePrice, mDefaultClosingAuctionPrice;
    /**
     * Trailing step rules of the selected CFD order type, loaded just before
     * trailingStopValidation runs.
     */
    private TrailingStep trailingStep;
    /**
     * US-locale formatter with pattern "###.#", set up in the constructor. It formats FX
     * quantities and lot sizes.
     */
    DecimalFormat df;


    private Context mContext;
    /**
     * Counter JSON from the bundle's "counterObj" entry, passed on to the preview screen with the
     * ST preview data.
     */
    private String jsonCounterHeaderForStreaming = null;

    private AppPreferenceGetData appPreferenceGetData;
    /**
     * Date-picker callback. It stores the GTD date as yyyy-MM-dd in dataFromThePreviousScreen for
     * the validate requests and shows a day-monthname-year label. For example, day 5 of month
     * index 2 yields "05" and "03" before the two are joined.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        /**
         * @param monthOfYear starting from 0
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months count from 0, so one is added before padding and before the
            // month-name lookup.
            monthOfYear = monthOfYear + 1;
            String day = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear);
            // Padding to two digits keeps the stored date at the fixed yyyy-MM-dd width.
            // formCFDValidateRequest later turns it into yyyyMMdd by removing the dashes.
            if (day.length() == 1)
                day = "0" + day;
            if (month.length() == 1)
                month = "0" + month;

            dataFromThePreviousScreen.setGtdCalendarData(year + "-" + month + "-"
                    + day);
            String selectedDate = day + "-" + PoemsMobileUtils.getNameOfMonth(monthOfYear) + "-" + year;
            mTradeViewPresenter.updateSelectedDate(selectedDate);
        }
    };
    /**
     * Copied from the trade-info response. It decides whether the password field is shown and
     * whether a non-empty password is needed before a validate request is sent.
     */
    private boolean isPasswordRequired = false;

    /**
     * Creates the requester with this model as its callback target. It also sets up the formatter
     * with US symbols and pattern "###.#": no grouping, at most one fraction digit and '.' as the
     * separator whatever the device locale. So 20000.0 formats as "20000", and 1.25 as "1.2" under
     * the default half-even rounding.
     */
    public TradeModel(ITradeViewPresenter mTradeViewPresenter, Context mContext) {
        this.mTradeViewPresenter = mTradeViewPresenter;
        this.mContext = mContext;
        requester = new TradeRequester(this, mContext);
        appPreferenceGetData = new AppPreferenceGetData(mContext);
        df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        df.applyPattern("###.#");
    }

    @Override
    public boolean isShowMaxPurchase() {
        return showMaxPurchase;
    }

    /**
     * Returns the list itself, not a copy, so callers see later appends made by
     * updateOrderTypeToSpinner.
     */
    @Override
    public List<String> getReceivedOrderTypesID() {
        return receivedOrderTypesID;
    }

    /**
     * Stores the live CFD prices and, on the first call only, pre-fills the limit price. It relies
     * on dataFromThePreviousScreen being set, because it reads the editable limit price without a
     * null check.
     */
    @Override
    public void setDefaultPriceCFD(String mDefaultAskPrice, String mDefaultBidPrice, String mDefaultLastDonePrice, String mDefaultClosingAuctionPrice) {
        this.mDefaultAskPrice = mDefaultAskPrice;
        this.mDefaultBidPrice = mDefaultBidPrice;
        this.mDefaultLastDonePrice = mDefaultLastDonePrice;
        this.mDefaultClosingAuctionPrice = mDefaultClosingAuctionPrice;
        // When neither side is quoted, the last done price serves as both ask and bid. A price the
        // previous screen passed in is also replaced by it, so the first fill shows a real number.
        if ("NA".equals(mDefaultAskPrice) && "NA".equals(mDefaultBidPrice)) {
            this.mDefaultAskPrice = mDefaultLastDonePrice;
            this.mDefaultBidPrice = mDefaultLastDonePrice;
            if (dataFromThePreviousScreen.getEditableLimitPrice() != null) {
                editableLimitPrice = mDefaultLastDonePrice;
                dataFromThePreviousScreen.setEditableLimitPrice(mDefaultLastDonePrice);
            }
        }
        // Marks whether the previous screen supplied a limit price; getWatchlistPriceForCFD uses
        // the flag to choose between that price and the live one.
        if (dataFromThePreviousScreen.getEditableLimitPrice() != null && !dataFromThePreviousScreen.getEditableLimitPrice().isEmpty()) {
            isFromWatchlist = true;
        } else {
            isFromWatchlist = false;
        }
        if (priceUpdatedCFDFirstTime) {
            // isValidTACPrice only accepts CFDDMA and ST product types. For plain CFD this test is
            // false and the ask/bid path below runs.
            if (isValidTACPrice(mDefaultClosingAuctionPrice)) {
                updateLimitPrice(mDefaultClosingAuctionPrice, true);
            } else {
                String limitCFDValue = this.mDefaultAskPrice;
                // Sell orders start from the bid price, but fall back to the ask when the bid is
                // null or empty.
                if (dataFromThePreviousScreen != null && dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL) {
                    limitCFDValue = (this.mDefaultBidPrice != null && !this.mDefaultBidPrice.isEmpty()) ? this.mDefaultBidPrice : this.mDefaultAskPrice;
                }
                // Passed through getWatchlistPriceForCFD so that a price from the previous screen
                // wins on this first fill and is then cleared.
                updateLimitPrice(getWatchlistPriceForCFD(limitCFDValue), false);
            }
            priceUpdatedCFDFirstTime = false;
        }
    }

    boolean isFromWatchlist = false;

    /**
     * Stores the equity prices only; unlike the CFD version it never touches the limit price
     * field. Note that the parameter order here is bid then ask.
     */
    @Override
    public void setDefaultPriceST(String mDefaultBidPrice, String mDefaultAskPrice, String mDefaultLastDonePrice, String mDefaultClosingAuctionPrice) {
        this.mDefaultBidPrice = mDefaultBidPrice;
        this.mDefaultAskPrice = mDefaultAskPrice;
        this.mDefaultLastDonePrice = mDefaultLastDonePrice;
        this.mDefaultClosingAuctionPrice = mDefaultClosingAuctionPrice;
        // With both sides "NA", last done becomes ask and bid; editableLimitPrice is overwritten
        // only when the previous screen supplied one.
        if ("NA".equals(mDefaultBidPrice) && "NA".equals(mDefaultAskPrice)) {
            this.mDefaultAskPrice = mDefaultLastDonePrice;
            this.mDefaultBidPrice = mDefaultLastDonePrice;
            if (dataFromThePreviousScreen.getEditableLimitPrice() != null)
                editableLimitPrice = mDefaultLastDonePrice;
        }
    }

    /**
     * Returns the time-in-force code of the selected validity of the selected CFD order type,
     * using the presenter's spinner positions as indexes. It returns "0" when no CFD info or order
     * types are available.
     */
    @Override
    public String getValidityKey() {
        if (dataFromThePreviousScreen != null && dataFromThePreviousScreen.getCFDTradeInfoResponse() != null
                && dataFromThePreviousScreen.getCFDTradeInfoResponse().getOrderTypes() != null) {
            return dataFromThePreviousScreen.getCFDTradeInfoResponse().getOrderTypes()
                    .get(mTradeViewPresenter.getTheOrderTypeSelectedPos())
                    .getDuration().get(mTradeViewPresenter.getValidityPosition()).getTimeInForce();
        } else {
            return "0";
        }
    }

    /**
     * Entry point for the screen. It decodes the bundle, then loads the quote header, builds the
     * product-specific form, lets the view finish its setup, clears the stored contingency company
     * and checks the W8BEN acknowledgement. The order matters: each later step reads fields set by
     * the earlier ones.
     */
    @Override
    public void handleReceivedData(Bundle bundle) {

        // Check if the bundle is empty or not
        if (bundle == null) {
            // A missing bundle or an undecodable "TRADE_INPUT" value shows the empty view with the
            // same string used as both title and message, and stops setup.
            mTradeViewPresenter.onEmptyView(mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT), mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT));
            return;
        }
        mTradeViewPresenter.removeEmptyViewIfPresent();

        // If not empty then fetch the data using key
        dataFromThePreviousScreen = TradeInputData.getTradeGsonString(bundle.getString("TRADE_INPUT"));
        if (dataFromThePreviousScreen == null) {
            mTradeViewPresenter.onEmptyView(mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT), mContext.getResources().getString(R.string.TRADE_COUNTER_ID_SUPPORT));
            return;
        }
        // "counterObj" is optional. When present it gives the delay indicator used by the CFD path
        // and is passed on to the quote header.
        String counterDataString = bundle.getString("counterObj");
        if (counterDataString != null && counterDataString != "")
            counterDataFromThePreviousScreen = new Gson().fromJson(counterDataString, CounterList.class);

        // loadQuoteData must run before loadProductType because it sets receivedCounterId, which
        // the CFD limit-order request sends.
        loadQuoteData(bundle);
        loadProductType();
        mTradeViewPresenter.initUIData();
        // Removes any company picked earlier for a contingency order ("comp_code" and
        // "comp_name"), so a new screen starts without a condition counter.
        clearCompanyContract();
        checkW8BenFormForUSmarket();
    }

    /**
     * Deletes the contingency company code and name that formCFDValidateRequest and
     * onSuccessOfValidateCFD read back from shared preferences.
     */
    private void clearCompanyContract() {
        MSFSharedPreference sharedPreference = new MSFSharedPreference(mContext);
        sharedPreference.clearString("comp_code");
        sharedPreference.clearString("comp_name");
        sharedPreference.close();
    }

    /**
     * Builds the bundle for the quote header: counter id, type and name from the previous screen,
     * plus the counter JSON when the incoming bundle has one. The same JSON is kept in
     * jsonCounterHeaderForStreaming.
     */
    private void loadQuoteData(Bundle bundle) {

        // Getting important data from the data set
        receivedCounterId = dataFromThePreviousScreen.getReceivedCounterId();

        // Pass the required data to Quote screen
        Bundle quoteBundle = new Bundle();
        quoteBundle.putString("counterID", receivedCounterId);
        quoteBundle.putString("counter_type", dataFromThePreviousScreen.getReceivedProductType());
        quoteBundle.putString("counter_name", dataFromThePreviousScreen.getReceivedProductName());
        if (bundle.containsKey("counterObj")) {
            quoteBundle.putString("counterObj", bundle.getString("counterObj"));
            jsonCounterHeaderForStreaming = bundle.getString("counterObj");
        }
        // The closing-auction field is hidden only for product type "CFD"; ST and CFDDMA headers
        // ask for it.
        if(dataFromThePreviousScreen.getReceivedProductType().equalsIgnoreCase("CFD")){
            quoteBundle.putBoolean("SHOW_TAC",false);
        }else {
            quoteBundle.putBoolean("SHOW_TAC", true);
        }
        mTradeViewPresenter.insertHeaderFragment(quoteBundle);
    }

    /**
     * Reads the product type from the previous screen, builds the matching form and reports the
     * type to the presenter's analytics event.
     */
    private void loadProductType() {
        receivedProductType = dataFromThePreviousScreen.getReceivedProductType();
        updateScreenBasedOnProductType(receivedProductType);
        mTradeViewPresenter.setFlurryEvent(receivedProductType);
    }

    /**
     * Chooses the form by product type, ignoring case: ST builds the equity form, while CFD and
     * CFDDMA share one path. A null type is only logged, and any other type leaves the screen
     * unbuilt.
     */
    @Override
    public void updateScreenBasedOnProductType(String pProductType) {
        if (pProductType == null) {
            MSFLog.msg(TradeModel.class.getSimpleName(), "Product Type is null");
            return;
        }
        receivedProductType = pProductType;
        if (pProductType.equalsIgnoreCase("ST")) { // For Equity
            handleSTProductData();
        } else if (pProductType.equalsIgnoreCase("CFD")) { // For CFD
            handleCFDProductData();
        } else if (pProductType.equalsIgnoreCase("CFDDMA")) { //FOR CFD DMA
            handleCFDProductData();
        }
    }

    /**
     * Inflates the CFD layout before filling it, because the fill calls below write into views of
     * that layout.
     */
    private void handleCFDProductData() {
        mTradeViewPresenter.inflateCFDLayout();
        sendCFDProductRequests();
    }

    private void sendCFDProductRequests() {
        requester.sendCFDGetLimitOrderNumberRequest(receivedCounterId);
        // Only the limit order list is fetched here. Its reply goes to
        // onSuccessCFDLimitOrderResponse and fills the IF-Done spinner, while the trade info comes
        // ready-made from the previous screen.
        handleCFDInfoResponse(dataFromThePreviousScreen.getCFDTradeInfoResponse());
    }

    /**
     * Checks whether the given closing auction price is a positive number
     * usable for CFDDMA or ST counters.
     */
    private boolean isValidTACPrice(String purchasePriceField) {
        // Returns true only for CFDDMA or ST product types and a price text that parses to more
        // than zero. Blank text, "-", "0" and unparsable text all leave price at 0 and give false;
        // for example "12.5" gives true for ST but false for CFD.
        double price = 0;
        if (receivedProductType != null && (receivedProductType.equalsIgnoreCase("CFDDMA") ||
                receivedProductType.equalsIgnoreCase("ST"))
                && purchasePriceField != null && !purchasePriceField.trim().isEmpty() && !purchasePriceField.trim().equalsIgnoreCase("-")) {
            try {
                price = Double.parseDouble(purchasePriceField);
            } catch (NumberFormatException e) {

            }
        }
        return (price > 0);
    }

    /**
     * Fills the CFD form from the trade-info response. It sets market and FX multiplier, builds
     * the order types and actions, chooses the first limit price, then sets quantity, currency,
     * lot-size label, margin, cash and credit, and the password field.
     */
    private void handleCFDInfoResponse(CFDTradeInfoResponse pCFDTradeResponse) {
        // receivedMarket must be set first: updateLimitPrice picks its input filters from it, and
        // the FX checks further down read it.
        receivedMarket = pCFDTradeResponse.getMarket();
        if (pCFDTradeResponse != null && pCFDTradeResponse.getFxQuantityMultiplierMini() != null)
            cfdfxmultiply = pCFDTradeResponse.getFxQuantityMultiplierMini();
        if (counterDataFromThePreviousScreen != null)
            receivedDelayIndicator = counterDataFromThePreviousScreen.getDelayIndicator();
        // Order types go before actions because updateActionsCFD ends in updateActionStateDefault,
        // which selects a side for the form.
        updateOrderTypeAdapterCFD(pCFDTradeResponse.getOrderTypes());
        updateActionsCFD(pCFDTradeResponse.getActions());

        // A limit price from the previous screen wins; "-" there means no price was shown, so the
        // ask is used instead.
        if (dataFromThePreviousScreen.getEditableLimitPrice() != null && !dataFromThePreviousScreen.getEditableLimitPrice().isEmpty()) {
            if ("-".equals(dataFromThePreviousScreen.getEditableLimitPrice()))
                editableLimitPrice = pCFDTradeResponse.getAsk();
            else
                editableLimitPrice = dataFromThePreviousScreen.getEditableLimitPrice();
        } else {
            // For product type "CFD", buy starts at the ask and sell at the bid. If the needed
            // side is missing, editableLimitPrice keeps its earlier value, and a null value is
            // skipped by updateLimitPrice. CFDDMA starts at the last done price.
            if (dataFromThePreviousScreen.getReceivedProductType().equals("CFD")) {
                if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY && pCFDTradeResponse.getAsk() != null && !pCFDTradeResponse.getAsk().isEmpty()) {
                    editableLimitPrice = pCFDTradeResponse.getAsk();
                } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL && pCFDTradeResponse.getBid() != null && !pCFDTradeResponse.getBid().isEmpty())
                    editableLimitPrice = pCFDTradeResponse.getBid();
                updateLimitPrice(editableLimitPrice, false);
            } else {
                editableLimitPrice = pCFDTradeResponse.getLastDone();
                updateLimitPrice(editableLimitPrice, false);
            }

        }

        // A valid closing auction price replaces whatever was chosen above and is flagged as a
        // closing-auction price. Only CFDDMA can pass isValidTACPrice on this path.
        if (pCFDTradeResponse.getClosingAuctionPrice() != null) {
            if (isValidTACPrice(pCFDTradeResponse.getClosingAuctionPrice())) {
                editableLimitPrice = pCFDTradeResponse.getClosingAuctionPrice();
                updateLimitPrice(editableLimitPrice, true);
            }
        }

        // A quantity from the previous screen is shown as given; otherwise the quantity starts at
        // one lot, or empty when no lot size is known.
        if (dataFromThePreviousScreen.getQuantity() != null && !dataFromThePreviousScreen.getQuantity().isEmpty()) {
            String quantity = dataFromThePreviousScreen.getQuantity();
            mTradeViewPresenter.updateQuantity(quantity);
        } else {
            updateQuantity(pCFDTradeResponse.getLotSize() != null ? pCFDTradeResponse.getLotSize() : "");
        }
        updateCurrencyCFD(pCFDTradeResponse.getCurrency());

        // FX counters with a multiplier show the "X nK" label; all others show the plain lot-size
        // label.
        if (pCFDTradeResponse != null && pCFDTradeResponse.getMarket() != null && pCFDTradeResponse.getMarket().equals("FX") && pCFDTradeResponse.getFxQuantityMultiplierMini() != null)
            updateCFDFxLotSize(pCFDTradeResponse.getFxQuantityMultiplierMini());
        else
            updateLotSize(pCFDTradeResponse.getLotSize() != null ? pCFDTradeResponse.getLotSize() : "");
        updateMarginRequirement(pCFDTradeResponse.getRequireMargin());

        updateCashAndCreditLimit(pCFDTradeResponse);

        // Stored as well as applied, because the validation methods read this flag when the user
        // submits.
        isPasswordRequired = pCFDTradeResponse.getPasswordRequire();
        updatePasswordConfirmation(isPasswordRequired);
    }

    /**
     * Shows a limit price with input filters that fit the product. FX CFDs get the market-specific
     * filters, everything else the product ones. Commas are removed first, so "1,234.5" is shown
     * as "1234.5"; a null price changes nothing.
     */
    private void updateLimitPrice(String limitPrice, boolean isTac) {
        if (null != limitPrice) {
            InputFilter[] filters;
            if ("CFD".equals(receivedProductType) &&
                    "FX".equals(receivedMarket)) {
                filters = PoemsUtils.applyInputFilter(receivedProductType, receivedMarket);
            } else {
                filters = PoemsUtils.applyInputFilter(receivedProductType);
            }
            if(limitPrice.contains(",")) {
                mTradeViewPresenter.updateLimitPrice(limitPrice.replace(",",""), isTac, filters);
            }else {
                mTradeViewPresenter.updateLimitPrice(limitPrice, isTac, filters);
            }
        }
    }

    /**
     * Same filter choice and comma removal as updateLimitPrice, but writes the stop price field.
     */
    private void updateStopPrice(String stopPrice) {
        if (null != stopPrice) {
            InputFilter[] filters;
            if ("CFD".equals(receivedProductType) &&
                    "FX".equals(receivedMarket)) {
                filters = PoemsUtils.applyInputFilter(receivedProductType, receivedMarket);
            } else {
                filters = PoemsUtils.applyInputFilter(receivedProductType);
            }
            if(stopPrice.contains(",")){
                mTradeViewPresenter.updateStopPrice(stopPrice.replace(",",""), filters);
            }else {
                mTradeViewPresenter.updateStopPrice(stopPrice, filters);
            }
        }
    }

    private void updateMarginRequirement(String requireMargin) {
        mTradeViewPresenter.updateRequireMarginValue(requireMargin);
    }

    private void updateCashAndCreditLimit(CFDTradeInfoResponse pCFDTradeInfo) {
        mTradeViewPresenter.setCashAndCreditLimitForCFD(pCFDTradeInfo.getAvailCash(), pCFDTradeInfo.getCreditLimit());
    }

    /**
     * Fills the validity spinner with the display names of the durations. The validity day of
     * entry 1, the second duration, is kept as the GTD cap. A null or empty list leaves the
     * previous adapter and cap in place.
     */
    private void updateValidityCFD(List<Duration> validities) {
        ArrayList<String> validityList = new ArrayList<String>();
        if (validities != null && validities.size() > 0) {
            validityList.clear();
            for (int i = 0; i < validities.size(); i++) {
                validityList.add(validities.get(i).getTimeInForceDisplay());
                if (i == 1) {
                    maxDayGTDCFD = validities.get(1).getValidityDay();
                }
            }
            if (validityList.size() > 0)
                mTradeViewPresenter.updateValidityAdapter(createSpinnerAdapter(validityList, false));
        }
    }

    private void updateCurrencyCFD(String pCurrencyValue) {
        String currencyLabelText = mContext.getString(R.string.TRADE_CURRENCY) + mContext.getString(com.brivibex.phillip.R.string.COLON) + " " + pCurrencyValue;
        mTradeViewPresenter.updateTextsForCFDCurrency(currencyLabelText);
    }

    /**
     * Maps each action value to a button label: 1 gives buy, 2 gives sell and 5 gives short sell.
     * Other values are ignored, and any missing action reaches the presenter as null.
     * Integer.parseInt throws if a value is not numeric.
     */
    private void updateActionsCFD(List<Action> actions) {
        String buyText = null, sellText = null, shortSellText = null;
        for (int i = 0; i < actions.size(); i++) {
            int value = Integer.parseInt(actions.get(i).getValue());
            if (1 == value) {
                buyText = PoemsMobileUtils.getString(mContext, R.string.TRADE_BUY);
            } else if (2 == value) {
                sellText = PoemsMobileUtils.getString(mContext, R.string.TRADE_SELL);
            } else if (5 == value) {
                shortSellText = PoemsMobileUtils.getString(mContext, R.string.TRADE_SHORT_SELL);
            }
        }
        // The presenter takes the labels in the order buy, short sell, sell.
        mTradeViewPresenter.updateActions(buyText, shortSellText, sellText);
        updateActionStateDefault();
    }

    /**
     * Keeps the CFD order types and fills the spinner with their display names. The default
     * selection is the last entry whose code is "2", or position 0 when there is none.
     */
    private void updateOrderTypeAdapterCFD(List<com.brivibex.poems.cfdtradeinfo.OrderType> orderTypes) {
        receivedOrderTypesCFD = orderTypes;
        if (receivedOrderTypesCFD != null) {
            List<String> orderTypeList = new ArrayList<String>();
            int defaultOrderType = 0;
            for (int i = 0; i < receivedOrderTypesCFD.size(); i++) {
                orderTypeList.add(receivedOrderTypesCFD.get(i).getOrderTypeDisplay());

                if ("2".equalsIgnoreCase(receivedOrderTypesCFD.get(i).getOrderType())) {
                    defaultOrderType = i;
                }
            }
            mTradeViewPresenter.updateOrderTypeAdapter(createSpinnerAdapter(orderTypeList, true));
            if (receivedOrderTypesCFD.size() > 0) {
                mTradeViewPresenter.updateOrderTypeDefaultSelectionForCFD(defaultOrderType);
            }
        }
    }

    /**
     * Inflates the equity layout, fills it and sends the balance requests, then attaches the
     * submit listener so submit only works once the form exists.
     */
    private void handleSTProductData() {
        mTradeViewPresenter.inflateEQLayout();
        sendSTProductRequests();
        mTradeViewPresenter.submitButtonListenerForST();
    }

    /**
     * Processes the ST trade info from the previous screen at once, then requests order-type
     * settings and limit balances. The max purchase request is sent only for live accounts. The
     * replies return through the onSuccessSTResponse overloads.
     */
    @Override
    public void sendSTProductRequests() {

        handleInfoResponse(dataFromThePreviousScreen.getSTTradeInfoResponse());
        requester.sendStocksOrderTypeSettingsRequest();
        requester.sendStocksRefreshLimitRequest();
        if (PoemsUtils.isLiveAccount(mContext)) {
            String counterMarket = dataFromThePreviousScreen.getSTTradeInfoResponse().getMarket();
            String counterID = dataFromThePreviousScreen.getSTTradeInfoResponse().getCounterID();
            requester.sendStocksMaxPurchaseRequest(counterMarket, counterID);
        }
    }

    /**
     * Equity trade-info reply from the requester; handled the same way as the copy from the
     * previous screen.
     */
    @Override
    public void onSuccessSTResponse(StocksTradeInfoResponse pInfoResponse) {
        handleInfoResponse(pInfoResponse);
    }

    /**
     * Limit balance reply: fills available cash and the buy and sell limit balances.
     */
    @Override
    public void onSuccessSTResponse(StocksRefreshLimitBalanceResponse pRefreshLimitResponse) {
        updateAvailableCashData(pRefreshLimitResponse.getAFundBal());
        updateBuyLimitBalance(pRefreshLimitResponse.getBuyLimitBal());
        updateSellLimitBalance(pRefreshLimitResponse.getSellLimitBal());

    }

    /**
     * Max purchase reply; updateMaxPurchase decides whether the value is shown.
     */
    @Override
    public void onSuccessSTResponse(StocksMaxPurchaseResponse pPurchaseResponse) {
        updateMaxPurchase(pPurchaseResponse.getMaxPurchaseBal());
    }

    /**
     * A null validate reply is ignored; otherwise the preview bundle is built.
     */
    @Override
    public void onSuccessSTValidateResponse(TradeSTValidateResponse pValidateResponse) {
        if (pValidateResponse != null)
            onSuccessOfValidate(pValidateResponse);
    }


    /**
     * Delegates to PoemsMobileUtils.isJPDelayed with the stored market and delay indicator, so
     * both must be set before this is called.
     */
    private boolean isJPDelayed() {
        return PoemsMobileUtils.isJPDelayed(receivedMarket, receivedDelayIndicator);
    }

    /**
     * Fills the equity form from the trade-info response. It sets market and delay indicator,
     * order types, limit and trigger prices, quantity, currency, gross value, payment modes, lot
     * sizes, action buttons, settlement currencies, the password field and the force-key option.
     */
    private void handleInfoResponse(StocksTradeInfoResponse pInfoResponse) {
        receivedMarket = pInfoResponse.getMarket();
        receivedDelayIndicator = pInfoResponse.getDelayedIndicator();
        // This may do nothing yet: the spinner is built only once the order-type settings reply
        // has also set receivedMarketList.
        updateOrderTypeAdapter();

        // For delayed JP quotes the last done price is used even when the previous screen passed a
        // limit price. Otherwise the passed price wins, and last done is the fallback; with no
        // last done the field is empty.
        if (isJPDelayed()) {
            editableLimitPrice = pInfoResponse.getLastDone() != null ? pInfoResponse.getLastDone().toString() : "";
        } else {
            if (dataFromThePreviousScreen.getEditableLimitPrice() != null && !dataFromThePreviousScreen.getEditableLimitPrice().isEmpty()) {
                editableLimitPrice = dataFromThePreviousScreen.getEditableLimitPrice();
            } else {
                editableLimitPrice = pInfoResponse.getLastDone() != null ? pInfoResponse.getLastDone().toString() : "";
            }
        }

        // A valid closing auction price replaces the limit price chosen above and is flagged so
        // the view can mark it.
        boolean isTac = false;
        Double closingAuctionPrice = pInfoResponse.getClosingAuctionPrice();
        if (closingAuctionPrice != null&& isValidTACPrice(pInfoResponse.getClosingAuctionPrice().toString())) {

            isTac = true;
            editableLimitPrice = pInfoResponse.getClosingAuctionPrice().toString();
        }

        // ST filters depend only on the product type, so one set serves both the limit and trigger
        // fields.
        InputFilter[] filters = PoemsUtils.applyInputFilter(receivedProductType);
        mTradeViewPresenter.updateLimitPrice(editableLimitPrice, isTac, filters);
        // The trigger price always starts at last done, independent of the limit price chosen
        // above.
        updateTriggerPrice(pInfoResponse.getLastDone() != null ? pInfoResponse.getLastDone().toString() : "", filters);
        updateTriggerBasedOn();

        if (dataFromThePreviousScreen.getQuantity() != null && !dataFromThePreviousScreen.getQuantity().isEmpty()) {
            String quantity = dataFromThePreviousScreen.getQuantity();
            mTradeViewPresenter.updateQuantity(quantity);
        }
        updateCurrency(pInfoResponse.getCurrency());
        updateGrossValue();
        updatePayment(pInfoResponse.getPaymentMode());
        // Lot sizes must be stored before updateActions runs, because updateActionStateDefault
        // shows the lot size of the side it selects.
        if (pInfoResponse.getBuyLotSize() != null) {
            buyLotsize = pInfoResponse.getBuyLotSize();
        }
        if (pInfoResponse.getSellLotSize() != null) {
            sellLotSize = pInfoResponse.getSellLotSize();
        }
        updateActions(pInfoResponse.getActions());
        updateSettlementCurrency(pInfoResponse.getSettlementCurrency());

        // Stored for the validation step as well as applied to the view.
        isPasswordRequired = pInfoResponse.getPasswordRequire();
        updatePasswordConfirmation(isPasswordRequired);

        // Force key counts as available only when the info text is present and the eligibility
        // flag equals 1.
        boolean isForceKeyValid = false;
        if (pInfoResponse != null && pInfoResponse.getForceKeyInfo() != null && pInfoResponse.getForceKeyEligible() == 1)
            isForceKeyValid = true;
        updateForceKey(isForceKeyValid, pInfoResponse.getForceKeyInfo(), pInfoResponse.getForceKeyLink());
    }

    private void updateCurrency(String pCurrencyValue) {
        String currencyLabelText = mContext.getString(R.string.TRADE_CURRENCY) + mContext.getString(com.brivibex.phillip.R.string.COLON) + " " + pCurrencyValue;
        mTradeViewPresenter.updateTextsForSTCurrency(currencyLabelText);
    }

    private void updateTriggerPrice(String triggerPrice, InputFilter[] filters) {
        mTradeViewPresenter.updateTriggerPrice(triggerPrice, filters);
    }

    /**
     * Fixed trigger choices in the order last done, bid, ask. formSTValidateRequest maps the
     * chosen text "Bid" to type 3, "Ask" to 1 and anything else to 2.
     */
    private void updateTriggerBasedOn() {
        ArrayList<String> triggerList = new ArrayList<String>();
        triggerList.add(mContext.getResources().getString(R.string.TRADE_TRIGGER_PRICE_LAST_DONE));
        triggerList.add(mContext.getResources().getString(R.string.WATCHLIST_HEADER_BID));
        triggerList.add(mContext.getResources().getString(R.string.WATCHLIST_HEADER_ASK));
        mTradeViewPresenter.updateTriggerBasedOn(createSpinnerAdapter(triggerList, false));
    }

    /**
     * Builds "Lot Size: n"-style text from the localized label, a colon string and the value.
     */
    private void updateLotSize(String pLotSize) {
        String lotSizeText = mContext.getString(R.string.TRADE_LOT_SIZE) + mContext.getString(com.brivibex.phillip.R.string.COLON) + " " + pLotSize;
        mTradeViewPresenter.updateTextsForSTLotSize(lotSizeText);
    }

    /**
     * Shows the FX CFD lot size in thousands. For example "100,000" loses its comma, becomes 100.0
     * and is shown as "X 100K", while 1500 gives "X 1.5K". Text that does not parse is shown
     * unchanged, as in "X abcK".
     */
    private void updateCFDFxLotSize(String pLotSize) {

        String lot = pLotSize.contains(",") ? pLotSize.replace(",", "") : pLotSize;
        if (PoemsUtils.isDouble(lot)) {
            Double lotSize = Double.parseDouble(lot) / 1000;

            pLotSize = String.valueOf(df.format(lotSize));
        }
        FXCFDLotSize = "X " + pLotSize + "K";
        String lotSizeText = FXCFDLotSize;
        mTradeViewPresenter.updateTextsForSTLotSize(lotSizeText);

    }

    /**
     * Order-type settings reply. Its market list combines with receivedMarket to choose the equity
     * order types.
     */
    @Override
    public void onSuccessSTResponse(StocksOrderTypeSettingsResponse pOrderTypeResponse) {
        receivedMarketList = pOrderTypeResponse.getMarkets();
        updateOrderTypeAdapter();
    }

    /**
     * Runs after both the trade info and the settings reply, in either order, and returns early
     * until both the market and the market list are known. Matching is case-insensitive, and the
     * first matching market wins.
     */
    private void updateOrderTypeAdapter() {
        if ((receivedMarket == null) || (receivedMarketList == null))
            return;

        // Iterate and find the correct market
        for (Market market : receivedMarketList) {
            if (receivedMarket.equalsIgnoreCase(market.getMarket())) {
                receivedOrderTypes = market.getOrderTypes();
                if ("us".equalsIgnoreCase(market.getMarket())) {
                    orderUsMarketOrderType();
                }
                break;
            }
        }
        // Update the UI
        updateOrderTypeToSpinner();
    }

    /**
     * Moves the first order type whose value is "MO" to the front of the list. For example [LO,
     * SLO, MO] becomes [MO, LO, SLO]; a list without MO is left unchanged.
     */
    private void orderUsMarketOrderType() {
        if ((receivedOrderTypes == null) || (receivedOrderTypes.size() <= 0)) {
            return;
        }

        int pos = -1;
        for (int i = 0; i < receivedOrderTypes.size(); i++) {
            if ("MO".equalsIgnoreCase(receivedOrderTypes.get(i).getValue())) {
                pos = i;
                break;
            }
        }

        if (pos != -1) {
            OrderType orderType = receivedOrderTypes.get(pos);
            receivedOrderTypes.remove(pos);
            receivedOrderTypes.add(0, orderType);
        }
    }

    /**
     * Builds the order-type spinner from names, records each value in receivedOrderTypesID in the
     * same order, and selects the last entry whose value is "LO", or position 0 when there is
     * none.
     */
    private void updateOrderTypeToSpinner() {
        if (receivedOrderTypes != null) {
            List<String> orderTypeList = new ArrayList<String>();
            int defaultPosition = 0;
            for (int i = 0; i < receivedOrderTypes.size(); i++) {
                orderTypeList.add(receivedOrderTypes.get(i).getName());
                receivedOrderTypesID.add(receivedOrderTypes.get(i).getValue());
                if ("LO".equalsIgnoreCase(receivedOrderTypes.get(i).getValue())) {
                    defaultPosition = i;
                }
            }
            mTradeViewPresenter.updateOrderTypeAdapter(createSpinnerAdapter(orderTypeList, true));
            if (receivedOrderTypes.size() > 0) {
                mTradeViewPresenter.updateOrderTypeDefaultSelection(defaultPosition);
            }
        }
    }

    /**
     * Equity version of updateActionsCFD: values 1, 2 and 5 become the buy, sell and short-sell
     * labels, and other values are ignored.
     */
    private void updateActions(List<com.brivibex.poems.stockstradeinfo.Action> actions) {
        String buyText = null, sellText = null, shortSellText = null;
        for (int i = 0; i < actions.size(); i++) {
            int value = Integer.parseInt(actions.get(i).getValue());
            if (1 == value) {
                buyText = PoemsMobileUtils.getString(mContext, R.string.TRADE_BUY);
            } else if (2 == value) {
                sellText = PoemsMobileUtils.getString(mContext, R.string.TRADE_SELL);
            } else if (5 == value) {
                shortSellText = PoemsMobileUtils.getString(mContext, R.string.TRADE_SHORT_SELL);
            }
        }
        mTradeViewPresenter.updateActions(buyText, shortSellText, sellText);
        updateActionStateDefault();
    }

    /**
     * Selects the side the previous screen asked for and, for ST, shows that side's lot size. Any
     * action other than buy or sell selects short sell. Failures are only logged, so a missing
     * product type or input data leaves no side selected.
     */
    private void updateActionStateDefault() {
        try {
            // -1 means no side was chosen. Buy is then selected and written back, so later code
            // always finds a side in dataFromThePreviousScreen.
            if (dataFromThePreviousScreen.getSelectedAction() != -1) {
                if (Constants.TRADE_BUY == dataFromThePreviousScreen.getSelectedAction()) {
                    mTradeViewPresenter.selectBuy(receivedProductType);
                    if (receivedProductType.equals("ST"))
                        updateLotSize(String.valueOf(buyLotsize));
                } else if (Constants.TRADE_SELL == dataFromThePreviousScreen.getSelectedAction()) {
                    mTradeViewPresenter.selectSell(receivedProductType);
                    if (receivedProductType.equals("ST"))
                        updateLotSize(String.valueOf(sellLotSize));
                } else {
                    mTradeViewPresenter.selectShortSell(receivedProductType);
                }
            } else {
                mTradeViewPresenter.selectBuy(receivedProductType);
                dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY);
                if (receivedProductType.equals("ST"))
                    updateLotSize(String.valueOf(buyLotsize));
            }
        }catch(Exception e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }

    }

    private void updateQuantity(String pQuantity) {
        mTradeViewPresenter.updateQuantity(pQuantity);
    }

    private void updateGrossValue() {
        mTradeViewPresenter.updateGrossValue();
    }

    /**
     * Payment spinner entries follow the response order, so the selected position indexes
     * getPaymentMode() directly when the request and preview are built.
     */
    private void updatePayment(List<PaymentMode> payments) {
        List<String> paymentModeList = new ArrayList<String>();
        for (PaymentMode payment : payments) {
            paymentModeList.add(payment.getText());
        }
        mTradeViewPresenter.updatePaymentAdapter(createSpinnerAdapter(paymentModeList, false));
    }

    /**
     * Fills the settlement currency spinner and its default. Accounts with multi-currency opt-in
     * explicitly false default to SGD, and all others default to the counter's own currency. The
     * listener is attached last, after the default position is set.
     */
    private void updateSettlementCurrency(List<SettlementCurrency> settlementCurrency) {
        List<String> currencyList = new ArrayList<String>();
        int defaultPosition = 0;
        if (dataFromThePreviousScreen.getSTTradeInfoResponse() != null && dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptMultiCurrency() != null && dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptMultiCurrency() == false) {
            for (SettlementCurrency currency : settlementCurrency) {
                currencyList.add(currency.getText());
                if ("SGD".equalsIgnoreCase(currency.getText())) {
                    // indexOf returns the first entry with this text, so duplicate currency names
                    // resolve to the earliest one.
                    defaultPosition = currencyList.indexOf(currency.getText());
                }
            }
        } else {
            for (SettlementCurrency currency : settlementCurrency) {
                currencyList.add(currency.getText());
                if (getCurrency(receivedProductType).equalsIgnoreCase(currency.getText())) {
                    defaultPosition = currencyList.indexOf(currency.getText());
                }
            }
        }

        mTradeViewPresenter.updateSettlementCurrency(createSpinnerAdapter(currencyList, false));
        mTradeViewPresenter.updateDefaultCurrencyPosition(defaultPosition);
        mTradeViewPresenter.updateItemListenerForSettlementCurrency(currencyListener);
    }

    private void updatePasswordConfirmation(boolean isPasswordRequired) {
        if (isPasswordRequired) {
            mTradeViewPresenter.showPasswordFiled();
        } else {
            mTradeViewPresenter.hidePasswordFiled();
        }
    }

    private void updateAvailableCashData(String pAmount) {
        mTradeViewPresenter.updateAvailableCashData(pAmount);
    }

    private void updateBuyLimitBalance(String pAmount) {
        mTradeViewPresenter.updateBuyLimitBal(pAmount);
    }

    private void updateSellLimitBalance(String pAmount) {
        mTradeViewPresenter.updateSellLimitBal(pAmount);
    }

    /**
     * Shows the max purchase value, and makes it visible only when the amount is non-empty and buy
     * is selected; once made visible it stays visible.
     */
    private void updateMaxPurchase(String pAmount) {
        if (pAmount != null && !pAmount.isEmpty() && dataFromThePreviousScreen != null && dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
            showMaxPurchase = true;
        }
        mTradeViewPresenter.updateMaxPurchaseValue(pAmount, showMaxPurchase);
    }

    /**
     * For accounts whose multi-currency opt-in is explicitly false, picking any settlement
     * currency other than SGD opens the opt-in popup. It indexes the response's settlement list by
     * spinner position, which works because the spinner was built in that list's order.
     */
    AdapterView.OnItemSelectedListener currencyListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String currency = null;
            if (dataFromThePreviousScreen != null) {
                if (dataFromThePreviousScreen.getSTTradeInfoResponse() != null && dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptMultiCurrency() != null && (dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptMultiCurrency() == false)) {
                    currency = (dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptMultiCurrency() != null && (dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptMultiCurrency() == false)) ? ((dataFromThePreviousScreen.getSTTradeInfoResponse().getSettlementCurrency().get(pos)).getText()) : "";
                        if (!"SGD".equalsIgnoreCase(currency)) {
                            showIsMultiCurrencyPopup();
                        }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Generic replies are passed straight to the presenter.
     */
    @Override
    public void onResponse(Object responseObject) {
        mTradeViewPresenter.onResponse(responseObject);
    }

    /**
     * Error replies go to the presenter; returning false leaves further handling to the caller.
     */
    @Override
    public boolean onResponse(int errorCode, String message, Call call, Response response) {
        mTradeViewPresenter.onResponse(errorCode, message, call, response);
        return false;
    }

    /**
     * Hides progress only while the fragment is still attached, so a late reply after the screen
     * closes does not touch the view.
     */
    @Override
    public void hideProgressFromUI() {
        if (mTradeViewPresenter.isFragmentAvailable()) {
            mTradeViewPresenter.hideProgress();
        }
    }

    /**
     * Builds the preview for an equity order after a successful validate. It copies labels and
     * values from the view, the request from formSTValidateRequest and the auth token from the
     * reply, then moves to the preview screen. For other product types the bundle goes out empty.
     */
    @Override
    public void onSuccessOfValidate(TradeSTValidateResponse pResponse) {
        TradePreviewInput input = new TradePreviewInput();
        Bundle bundle = new Bundle();
        if ("ST".equalsIgnoreCase(receivedProductType)) {
            STInputData stData = new STInputData();
            input.setActionCode(dataFromThePreviousScreen.getSelectedAction());
            if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY)
                input.setAction(mTradeViewPresenter.getBuySelectedText());
            else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL)
                input.setAction(mTradeViewPresenter.getSellSelectedText());
            else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SHORT_SELL)
                input.setAction(mTradeViewPresenter.getshortSellSelectedState());
            input.setOrderType(mTradeViewPresenter.getTheOrderTypeSelected());
            stData.setPaymentType(mTradeViewPresenter.getPaymentSelected());
            stData.setSettlementcurrency(mTradeViewPresenter.getSettlementCurrency());
            stData.setTriggerprice(mTradeViewPresenter.getTriggerPriceValue());
            input.setCounterId(dataFromThePreviousScreen.getReceivedCounterId());
            input.setCounterName(dataFromThePreviousScreen.getReceivedProductName());
            // Prices are formatted with thousand separators and given the counter currency as a
            // suffix, e.g. "1,234.50 SGD"-style text.
            input.setLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceValue()) + " " + dataFromThePreviousScreen.getSTTradeInfoResponse().getCurrency());
            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getQuantityValue()));
            input.setSettlementCurrency(mTradeViewPresenter.getSettlementCurrency());
            // With force key in use, the payment text becomes "<payment>, <force key label>".
            if (mTradeViewPresenter.getForceKeyOptions()) {
                input.setPaymentType(String.format("%s, %s", dataFromThePreviousScreen.getSTTradeInfoResponse().getPaymentMode().get(mTradeViewPresenter.getPaymentSelectedPos()).getText(), mContext.getResources().getString(R.string.FORCE_KEY)));
            } else {
                input.setPaymentType((dataFromThePreviousScreen.getSTTradeInfoResponse().getPaymentMode().get(mTradeViewPresenter.getPaymentSelectedPos())).getText());
            }
            input.setValidity(mTradeViewPresenter.getValiditySelectedItem());
            input.setValidityValue(mTradeViewPresenter.getGTDValue());
            input.setTriggerPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getTriggerPriceValue()) + " " + dataFromThePreviousScreen.getSTTradeInfoResponse().getCurrency());
            input.setTriggerBasedOn(mTradeViewPresenter.getTriggerBasedOn());
            // The order type code comes from receivedOrderTypesID at the spinner position, so that
            // list must follow the spinner order.
            input.setOrderTypeIDEQ(receivedOrderTypesID.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()));
            input.setMarket(dataFromThePreviousScreen.getReceivedMarket());
            input.setAuthToken(pResponse.getAuthToken());
            // The raw request is rebuilt from the current fields and stored with the display
            // values, so the preview can send exactly what was validated.
            stData.setRequest(formSTValidateRequest());
            input.setProductType(receivedProductType);
            input.setAvailBalance(mTradeViewPresenter.getAvailableCashData());
            input.setBuyLimitBal(mTradeViewPresenter.getBuyLimitBal());
            input.setGrossValue(mTradeViewPresenter.getGrossValue());
            input.setSellLimtiBal(mTradeViewPresenter.getSellLimitBal());
            input.setmSTData(stData);
            // The fill-during label is set only when the cached "US_PREMARKET_ENABLE" flag is
            // true, the counter is in pre-market and the order type is LO. A fill-during value "W"
            // selects the pre-plus-regular label, and any other value selects the regular label.
            if ((Boolean) AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")) {
                if (dataFromThePreviousScreen.getSTTradeInfoResponse().getIsPreMarket() != null) {
                    if (dataFromThePreviousScreen.getSTTradeInfoResponse().getIsPreMarket() && input.getOrderTypeIDEQ() != null && input.getOrderTypeIDEQ().equalsIgnoreCase("LO")) {
                        if (mTradeViewPresenter.getFillDuring().equalsIgnoreCase("W")) {
                            input.setFillDuring(mContext.getString(R.string.US_PREMARKET_PRE_REGULAR_MARKET));
                        } else {
                            input.setFillDuring(mContext.getString(R.string.US_PREMARKET_REGULAR_MARKET));
                        }
                    }
                }
            }
            bundle.putString("TR_TRADE_TRADE_PREVIEW", TradePreviewInput.convertToGsonString(input));
            if (jsonCounterHeaderForStreaming != null) {
                bundle.putString("counterObj", jsonCounterHeaderForStreaming);
            }

        }
        mTradeViewPresenter.moveToPreviewScreen(bundle);
    }

    /**
     * Switches a CFD or CFDDMA form to sell and, unless quotes are JP-delayed, re-prices it from
     * the bid. It resets the stop price and trigger defaults for the current order type, as set by
     * compareOrderTypesForCFD. Sell trigger positions are 1 for CFD and 2 for CFDDMA, and
     * contingency defaults are 3 and 5. ST and JP-delayed screens only show the sell lot size and
     * record the side.
     */
    @Override
    public void tradeSellActionSelected() {
        if (!isJPDelayed() && (receivedProductType.equals("CFDDMA") || receivedProductType.equals("CFD"))) {
            dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SELL);
            updateLimitPrice(mDefaultBidPrice, false);
            // The type is read at orderTypePosition, while the contingency branch below reads the
            // presenter's selected position instead.
            String orderType = receivedOrderTypesCFD.get(orderTypePosition).getOrderType();
            if (orderType.equals("3")) {
                updateStopPrice(mDefaultBidPrice);
                if (receivedProductType.equals("CFD")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(1);
                } else if (receivedProductType.equals("CFDDMA")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("4")) {
                mTradeViewPresenter.initIndStop(mTradeViewPresenter.getTrailingStopValueForCFD());
                if (receivedProductType.equals("CFD")) {
                    mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(1);
                } else if (receivedProductType.equals("CFDDMA")) {
                    mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("6")) {
                mTradeViewPresenter.setDefaultValuesForOCO(mDefaultBidPrice);
                if (receivedProductType.equals("CFD")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(1);
                } else if (receivedProductType.equals("CFDDMA")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("7")) {
                com.brivibex.poems.cfdtradeinfo.OrderType selectedOrderType = receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos());
                if (receivedProductType.equals("CFD")) {
                    updateConditionSpinner(selectedOrderType.getOperator(), selectedOrderType.getTriggerTypes());
                    mTradeViewPresenter.setDefaultPositionForContingency(3);
                } else if (receivedProductType.equals("CFDDMA")) {
                    updateConditionSpinner(selectedOrderType.getOperator(), selectedOrderType.getTriggerTypes());
                    mTradeViewPresenter.setDefaultPositionForContingency(5);
                }
            } else if (orderType.equals("2") && isValidTACPrice(mDefaultClosingAuctionPrice)) {
                updateLimitPrice(mDefaultClosingAuctionPrice, true);
            }
        } else {
            // On this branch only the lot-size label changes; prices are left as entered.
            updateLotSize(String.valueOf(sellLotSize));
            dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SELL);
        }
    }

    /**
     * Mirror of the sell handler for buy: prices come from the ask, CFD trigger positions default
     * to 0, CFDDMA stays at 2, and contingency defaults are 1 for CFD and 5 for CFDDMA.
     */
    @Override
    public void tradeBuyActionSelected() {
        if (!isJPDelayed() && (receivedProductType.equals("CFDDMA") || receivedProductType.equals("CFD"))) {
            dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY);
            updateLimitPrice(mDefaultAskPrice, false);
            String orderType = receivedOrderTypesCFD.get(orderTypePosition).getOrderType();
            if (orderType.equals("3")) {
                updateStopPrice(mDefaultAskPrice);
                if (receivedProductType.equals("CFD")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(0);
                } else if (receivedProductType.equals("CFDDMA")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("4")) {
                mTradeViewPresenter.initIndStop(mTradeViewPresenter.getTrailingStopValueForCFD());
                if (receivedProductType.equals("CFD")) {
                    mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(0);
                } else if (receivedProductType.equals("CFDDMA")) {
                    mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("6")) {
                mTradeViewPresenter.setDefaultValuesForOCO(mDefaultAskPrice);
                if (receivedProductType.equals("CFD")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(0);
                } else if (receivedProductType.equals("CFDDMA")) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("7")) {
                com.brivibex.poems.cfdtradeinfo.OrderType selectedOrderType = receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos());
                if (receivedProductType.equals("CFD")) {
                    updateConditionSpinner(selectedOrderType.getOperator(), selectedOrderType.getTriggerTypes());
                    mTradeViewPresenter.setDefaultPositionForContingency(1);
                } else if (receivedProductType.equals("CFDDMA")) {
                    updateConditionSpinner(selectedOrderType.getOperator(), selectedOrderType.getTriggerTypes());
                    mTradeViewPresenter.setDefaultPositionForContingency(5);
                }
            } else if (orderType.equals("2") && isValidTACPrice(mDefaultClosingAuctionPrice)) {
                updateLimitPrice(mDefaultClosingAuctionPrice, true);
            }
        } else {
            updateLotSize(String.valueOf(buyLotsize));
            dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_BUY);
        }
    }

    /**
     * Short sell uses the sell lot size and never changes the prices.
     */
    @Override
    public void tradeShortSellSelected() {
        updateLotSize(String.valueOf(sellLotSize));
        dataFromThePreviousScreen.setSelectedAction(Constants.TRADE_SHORT_SELL);
    }

    @Override
    public void showProgress() {
        mTradeViewPresenter.showProgress();
    }

    @Override
    public void hideProgress() {
        mTradeViewPresenter.hideProgress();
    }

    /**
     * A null reply is ignored; otherwise the CFD preview is built.
     */
    @Override
    public void onSuccessCFDValidateResponse(CFDValidateOrderResponse pResponse) {
        if (pResponse != null)
            onSuccessOfValidateCFD(pResponse);
    }

    /**
     * Fills the IF-Done spinner. Position 0 is a "select order" placeholder with an empty
     * description, followed by one entry per open limit order, described as "action company qty @
     * price", e.g. "BUY X 100 @ 1.25". With no orders, a plain adapter holds only the placeholder.
     */
    @Override
    public void onSuccessCFDLimitOrderResponse(CFDGetLimitOrdernoResponse pResponse) {
        List<String> orderNumberList = new ArrayList<String>();
        List<String> description = new ArrayList<String>();
        if (pResponse.getOrders().size() > 0) {
            orderNumberList.clear();
            description.clear();
            orderNumberList.add(PoemsMobileUtils.getString(mContext, R.string.TRADE_SELECT_ORDER));
            description.add("");
            for (int i = 0; i < pResponse.getOrders().size(); i++) {
                orderNumberList.add(pResponse.getOrders().get(i).getOrderNo());
                String action = pResponse.getOrders().get(i).getAction();
                String companyName = pResponse.getOrders().get(i).getCompanyName();
                String price = pResponse.getOrders().get(i).getPrice();

                description.add(action + " " + companyName + " " + pResponse.getOrders().get(i).getQty() + " @ " + price);

            }

            mTradeViewPresenter.updateLimitOrderAdapter(createComplexSpinnerAdapter(orderNumberList, description));
        } else {
            orderNumberList.clear();
            orderNumberList.add(PoemsMobileUtils.getString(mContext, R.string.TRADE_SELECT_ORDER));
            mTradeViewPresenter.updateLimitOrderAdapter(createSpinnerAdapter(orderNumberList, true));
        }
    }

    /**
     * Two-line adapter: order numbers and descriptions are parallel lists and must stay the same
     * length.
     */
    private SpinnerAdapter createComplexSpinnerAdapter(List<String> orderNumberList, List<String> description) {
        SpinnerAdapter adapter = new SpinnerAdapter(mContext, orderNumberList, description);
        adapter.setPopulationListener(null, null);
        return adapter;
    }

    @Override
    public String getReceivedCounterId() {
        return receivedCounterId;
    }

    @Override
    public String getReceivedProductType() {
        return receivedProductType;
    }

    @Override
    public boolean isFragmentAvailable() {
        return mTradeViewPresenter.isFragmentAvailable();
    }


    /**
     * Returns the counter currency of the response matching the product type, or "" when there is
     * no input data, the currency is null or the type is neither ST, CFD nor CFDDMA.
     */
    @Override
    public String getCurrency(String productType) {
        if (dataFromThePreviousScreen != null) {
            if (productType.equals("ST")) {
                return dataFromThePreviousScreen.getSTTradeInfoResponse().getCurrency() != null ? dataFromThePreviousScreen.getSTTradeInfoResponse().getCurrency() : "";
            } else if (productType.equals("CFD") || productType.equals("CFDDMA")) {
                return dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency() != null ? dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency() : "";
            }
        }
        return "";
    }

    /**
     * Adapter shared by every spinner on this screen; textInCenter is true for the order-type and
     * limit-order spinners.
     */
    @Override
    public SpinnerAdapter createSpinnerAdapter(List<String> items, boolean textInCenter) {
        SpinnerAdapter adapter = new SpinnerAdapter(mContext, items);
        adapter.setPopulationListener(null, null);
        adapter.setTextInCenter(textInCenter);
        return adapter;
    }

    /**
     * Called when a CFD order type is picked. It records the position, reloads the validity list,
     * then shows and hides the field groups for the type code and resets defaults. "1" market, "2"
     * limit, "3" stop limit, "4" trailing stop, "5" IF-Done, "6" OCO and "7" contingency each call
     * the matching presenter methods. An empty or null order-type list does nothing beyond storing
     * the position.
     */
    @Override
    public void compareOrderTypesForCFD(int orderTypeType, String orderTypeName) {
        orderTypePosition = orderTypeType;
        if (receivedOrderTypesCFD != null && receivedOrderTypesCFD.size() > 0) {
            updateValidityCFD(receivedOrderTypesCFD.get(orderTypeType).getDuration());
            // Market orders show a lot-size label, or the "X nK" label for FX. If the quantity
            // field holds exactly that label text, the lot size is passed as the quantity;
            // otherwise the current quantity is kept.
            if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("1")) {
                String lotSize = dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() != null ? dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() : "";
                String updateLotSizeText = updateLotSizeForMarketCFD(lotSize);
                if ("FX".equals(receivedMarket)) {
                    updateLotSizeText = FXCFDLotSize == null ? "" : FXCFDLotSize;
                }
                if (mTradeViewPresenter.getQuantityValue().equals(updateLotSizeText)) {
                    mTradeViewPresenter.showOrderTypeFieldsForMarketCFD(lotSize, updateLotSizeText, dataFromThePreviousScreen.getCFDTradeInfoResponse().getRequireMargin());
                }else {
                    mTradeViewPresenter.showOrderTypeFieldsForMarketCFD(mTradeViewPresenter.getQuantityValue() != null ? mTradeViewPresenter.getQuantityValue() : "", updateLotSizeText, dataFromThePreviousScreen.getCFDTradeInfoResponse().getRequireMargin());
                }
                mTradeViewPresenter.hideOrderTypeFieldsForMarketCFD();
                updateGrossValue();
            } else if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("2")) {
                mTradeViewPresenter.showOrderTypeFieldsForLimitCFD();
                mTradeViewPresenter.hideOrderTypeFieldsForLimitCFD();
                updateGrossValue();
            } else if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("3")) {
                // Stop-limit orders restart limit and stop at the ask for buy, and at the bid
                // otherwise.
                if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
                    updateLimitPrice(mDefaultAskPrice, false);
                    updateStopPrice(mDefaultAskPrice);
                } else {
                    updateLimitPrice(mDefaultBidPrice, false);
                    updateStopPrice(mDefaultBidPrice);
                }
                mTradeViewPresenter.showOrderTypeFieldsForStopLimitCFD();
                mTradeViewPresenter.hideOrderTypeFieldsForStopLimitCFD();
                updateTriggerPriceSpinner(receivedOrderTypesCFD.get(orderTypeType).getTriggerTypes(), receivedOrderTypesCFD.get(orderTypeType).getOrderType());
                updateGrossValue();
            } else if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("4")) {
                try {
                    // Needs the bid to find the price band; a non-numeric bid leaves 0, which only
                    // matches a band whose from-price is below 0.
                    mBidPrice = Double.parseDouble(mDefaultBidPrice);
                } catch (NumberFormatException e) {
                    mBidPrice = 0;
                }
                List<BidSize> bidSizes = dataFromThePreviousScreen.getCFDTradeInfoResponse().getBidSize();
                // getBidsizeLimits returns "0" when no band matches. The decimal count then comes
                // from "0.0" and is 1.
                if (!bidSizes.isEmpty()) {
                    mBidSizeForIndLimit = getBidsizeLimits(bidSizes);
                    if (!mBidSizeForIndLimit.isEmpty()) {
                        Double val = Double.parseDouble(mBidSizeForIndLimit);
                        decimalCountForIndicativeLimit = val.toString().split("\\.")[1].length();
                    }
                }

                String lotSize = dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() != null ? dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() : "";

                updateTriggerPriceSpinner(receivedOrderTypesCFD.get(orderTypeType).getTriggerTypes(), receivedOrderTypesCFD.get(orderTypeType).getOrderType());

                // The quantity is reset to the lot size only when it already equals it; any other
                // value the user typed is kept.
                if (mTradeViewPresenter.getQuantityValue().equals(lotSize)) {
                    mTradeViewPresenter.showOrderTypeFieldsForTrailingStopLimitCFD(lotSize);
                } else {
                    mTradeViewPresenter.showOrderTypeFieldsForTrailingStopLimitCFD(mTradeViewPresenter.getQuantityValue());
                }
                mTradeViewPresenter.hideOrderTypeFieldsForTrailingStopLimitCFD();
                String sTrailingStopValue = mTradeViewPresenter.getTrailingStopValueForCFD();
                // initIndStop receives the current trailing step, or "" when the field is empty.
                if (TextUtils.isEmpty(sTrailingStopValue)) {
                    mTradeViewPresenter.initIndStop("");
                } else {
                    mTradeViewPresenter.initIndStop(sTrailingStopValue);
                }
            } else if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("5")) {
                mTradeViewPresenter.showOrderTypeFieldsForIfDoneCFD(receivedProductType);
                mTradeViewPresenter.hideOrderTypeFieldsForIfDoneCFD(receivedProductType);
                updateGrossValue();
            } else if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("7")) {
                mTradeViewPresenter.showOrderTypeFieldsForContingencyCFD();
                mTradeViewPresenter.hideOrderTypeFieldsForContingencyCFD();
                updateConditionSpinner(receivedOrderTypesCFD.get(orderTypeType).getOperator(),
                        receivedOrderTypesCFD.get(orderTypeType).getTriggerTypes());
                updateGrossValue();
                // Contingency defaults: buy uses position 1 for CFD and 5 otherwise, sell uses 3
                // for CFD and 5 otherwise.
                if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
                    if ("CFD".equals(receivedProductType)) {
                        mTradeViewPresenter.setDefaultPositionForContingency(1);
                    } else {
                        mTradeViewPresenter.setDefaultPositionForContingency(5);
                    }
                } else {
                    if ("CFD".equals(receivedProductType)) {
                        mTradeViewPresenter.setDefaultPositionForContingency(3);
                    } else {
                        mTradeViewPresenter.setDefaultPositionForContingency(5);
                    }
                }

            } else if (receivedOrderTypesCFD.get(orderTypeType).getOrderType().equals("6")) {
                // OCO orders compare the quantity with the lot size, or with the "X nK" label for
                // FX. Ask (buy) or bid (sell) pre-fills the price, together with either that lot
                // value or the current quantity.
                String lotSize = dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() != null ? dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() : "";
                if("FX".equals(receivedMarket)){
                    lotSize =  FXCFDLotSize;
                }
                updateTriggerPriceSpinner(receivedOrderTypesCFD.get(orderTypeType).getTriggerTypes(), receivedOrderTypesCFD.get(orderTypeType).getOrderType());
                if (mTradeViewPresenter.getQuantityValue().equals(lotSize)) {
                    if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
                        mTradeViewPresenter.showOrderTypeFieldsForOCOCFD(mDefaultAskPrice, lotSize);
                    } else {
                        mTradeViewPresenter.showOrderTypeFieldsForOCOCFD(mDefaultBidPrice, lotSize);
                    }
                }else {
                    if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
                        mTradeViewPresenter.showOrderTypeFieldsForOCOCFD(mDefaultAskPrice, mTradeViewPresenter.getQuantityValue());
                    } else {
                        mTradeViewPresenter.showOrderTypeFieldsForOCOCFD(mDefaultBidPrice, mTradeViewPresenter.getQuantityValue());
                    }
                }
                mTradeViewPresenter.hideOrderTypeFieldsForOCOCFD();
                updateGrossValue();
            }
        }
    }

    /**
     * Returns the indicative stop for a trailing percentage. CFD uses the ask for buy and the bid
     * for sell; CFDDMA uses last done and treats action code 1 as buy. The result is formatted to
     * the band's decimals and moved to the nearest band step when it is off-step. A CFD short sell
     * or a missing price leaves "0". It needs mBidSizeForIndLimit, set by compareOrderTypesForCFD
     * for order type "4".
     */
    @Override
    public String calculateIndicativeStop(String slpercent) {
        int action = dataFromThePreviousScreen.getSelectedAction();
        String stopPrice = "0";
        if ("CFD".equals(receivedProductType)) {
            if (action == Constants.TRADE_BUY) {
                // BUY
                if (mDefaultAskPrice != null) {
                    stopPrice = String.valueOf(indicativeStopCalculation(mDefaultAskPrice, slpercent, true));
                }
            } else if (action == Constants.TRADE_SELL) {
                // SELL
                if (mDefaultBidPrice != null) {
                    stopPrice = String.valueOf(indicativeStopCalculation(mDefaultBidPrice, slpercent, false));
                }
            }
        } else if ("CFDDMA".equals(receivedProductType)) {
            if (mDefaultLastDonePrice != null) {
                stopPrice = String.valueOf(indicativeStopCalculation(mDefaultLastDonePrice, slpercent, 1 == action));
            }
        }
        // Formats the raw price to decimalCountForIndicativeLimit places with
        // PoemsMobileUtils.roundOffwithDefaultZeros before the step check.
        stopPrice = PoemsMobileUtils.roundOffwithDefaultZeros(decimalCountForIndicativeLimit, Double.parseDouble(stopPrice));

        BigDecimal bidSizeDecimal = BigDecimal.valueOf(Double.parseDouble(mBidSizeForIndLimit));
        BigDecimal limitPriceDecimal = BigDecimal.valueOf(Double.parseDouble(stopPrice));
        // A zero step counts as remainder zero, so no snapping happens; this also keeps
        // remainder() from dividing by zero.
        BigDecimal remainderDecimalStopLoss = bidSizeDecimal.signum() == 0 ? BigDecimal.ZERO : limitPriceDecimal.remainder(bidSizeDecimal);

        if((remainderDecimalStopLoss.compareTo(BigDecimal.ZERO) != 0)){
            double value = roundOffNearValues(stopPrice,mBidSizeForIndLimit,decimalCountForIndicativeLimit);
            stopPrice = BigDecimal.valueOf(value).stripTrailingZeros().toString();
        }
        return stopPrice;
    }

    // Rounds the price to the nearest multiple of the bid size
    private double roundOffNearValues(String stopPrice, String bidSizeForIndLimit, int decimalCountForIndicativeLimit) {
        // Snaps the price to the nearer multiple of the step. For example, price 10.53 with step
        // 0.05 and 2 decimals scales to about 1053, drops the remainder 3 to give 10.50, and takes
        // 10.55 as the next step. The midpoint is 10.525, and 10.53 is at or above it, so the
        // result is 10.55. Non-numeric input returns 0.0.
        double _value = 0.0 , _stopPrice = 0.0,actualStopPrice = 0.0 ;
        if(PoemsUtils.isDouble(stopPrice) && PoemsUtils.isDouble(bidSizeForIndLimit)) {
            _stopPrice = Double.parseDouble(stopPrice);
            _value = Double.parseDouble(bidSizeForIndLimit);
            double scaleFactor = Math.pow(10, decimalCountForIndicativeLimit);
            actualStopPrice = _stopPrice * scaleFactor;

            // Scaling by 10^decimals before the modulo keeps the step a whole-ish number, so the
            // floor step is found with less floating-point drift than a raw modulo on the
            // fraction.
            double newSub1 = (actualStopPrice - actualStopPrice % (_value * scaleFactor)) / scaleFactor;
            double newSub2 = _value + newSub1;

            double midPoint = (newSub1 + newSub2) / 2;
            // Prices exactly on the midpoint round up to the higher step.
            if ((_stopPrice >= midPoint)){
                 return newSub2;
            } else {
                return newSub1;
            }
        }else
            return 0.0;
    }

    /**
     * Applies the percentage to the market price: buy multiplies by 1 + p/100, sell by 1 − p/100.
     * For example, price 10 with 5% gives 10.5 for buy and 9.5 for sell. Parse failures are logged
     * and return 0.
     */
    private double indicativeStopCalculation(String strMarketPrice, String strSLPercentage, boolean buy) {
        try {
            Double marketPrice = Double.parseDouble(strMarketPrice);
            Double slPercentage = Double.parseDouble(strSLPercentage);
            double perPrice;
            if (buy) {
                perPrice = slPercentage / 100 + 1.0;
            } else {
                perPrice = 1.0 - slPercentage / 100;
            }
            BigDecimal triggerPrice = BigDecimal.valueOf(marketPrice).multiply(BigDecimal.valueOf(perPrice));
            return triggerPrice.doubleValue();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return 0;
    }

    /**
     * Sets the indicative limit as stop + percentage × step. For example, stop 10.50 with
     * percentage 3 and step 0.05 gives 10.65. The result is formatted to the band decimals and
     * snapped to the nearest step when off-step, then sent to the view.
     */
    @Override
    public void calculateIndicativeLimit(String stopPrice, String strSLPercentage) {
        double price = 0;
        try {
            Double slPercentage = Double.parseDouble(strSLPercentage);
            Double stopPriceD = Double.parseDouble(stopPrice);
            Double bidSize = Double.parseDouble(mBidSizeForIndLimit);

            BigDecimal bigPrice = BigDecimal.valueOf(slPercentage).multiply(BigDecimal.valueOf(bidSize));
            price = Double.valueOf(stopPriceD).doubleValue() + bigPrice.doubleValue();

            String calculatedIndStopPrice = PoemsMobileUtils.roundOffwithDefaultZeros(decimalCountForIndicativeLimit, price);


            BigDecimal bidSizeDecimal = BigDecimal.valueOf(Double.parseDouble(mBidSizeForIndLimit));
            BigDecimal indState = BigDecimal.valueOf(Double.parseDouble(calculatedIndStopPrice));
            BigDecimal remainderDecimal = bidSizeDecimal.signum() == 0 ? BigDecimal.ZERO : indState.remainder(bidSizeDecimal);
            if((remainderDecimal.compareTo(BigDecimal.ZERO) != 0)){
                double value = roundOffNearValues(calculatedIndStopPrice,mBidSizeForIndLimit,decimalCountForIndicativeLimit);
                calculatedIndStopPrice = BigDecimal.valueOf(value).stripTrailingZeros().toString();
            }
            mTradeViewPresenter.updateIndicativeLimit(calculatedIndStopPrice);

        } catch (NumberFormatException e) {
            MSFLog.error(Log.getStackTraceString(e));
            // On unparsable input it tries once more with "0.0", so the limit equals the stop. If
            // the percentage already was "0.0", it stops instead of recursing again.
            if (!"0.0".equals(strSLPercentage))
                calculateIndicativeLimit(stopPrice, "0.0");
        }
    }

    /**
     * Finds the step of the band that strictly contains mBidPrice, e.g. bands 0–1 with step 0.005
     * and 1–5 with step 0.01 and bid 2.3 give "0.01". A bid equal to a band edge matches neither
     * band sharing that edge. When bands overlap, the last match wins; with no match the result is
     * "0".
     */
    private String getBidsizeLimits(List<BidSize> bidSize) {
        String size = "0";
        for (int i = 0; i < bidSize.size(); i++) {
            BidSize bidSizeLimit = bidSize.get(i);
            if (mBidPrice > Double.parseDouble(bidSizeLimit.getFromPrice()) && mBidPrice < Double.parseDouble(bidSizeLimit.getToPrice())) {
                size = bidSizeLimit.getSize();
            }
        }
        return size;
    }

    /**
     * Parses the GTD cap kept by updateValidityCFD, so a CFD order type with at least two
     * durations must have been loaded first.
     */
    public int getMaxGTD() {
        return Integer.parseInt(maxDayGTDCFD);
    }

    /**
     * Preselects tomorrow as the GTD date. It shows it as dd-MMM-yyyy and stores yyyy-MM-dd, the
     * same stored form the date picker writes.
     */
    @Override
    public void updateDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date date = c.getTime();
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String selectedDate = displayDateFormat.format(date);
        mTradeViewPresenter.updateSelectedDate(selectedDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dataFromThePreviousScreen.setGtdCalendarData(dateFormat.format(date));
    }

    /**
     * Clearing the stored date means no GTD date is carried into the next request.
     */
    @Override
    public void removeDate() {
        dataFromThePreviousScreen.setGtdCalendarData("");
    }

    /**
     * Keeps the latest bid and ask in the input data under the names bid price and sell price.
     */
    @Override
    public void updateBidAndSellPrice(String mDefaultBidPrice, String mDefaultAskPrice) {
        dataFromThePreviousScreen.setBidPrice(mDefaultBidPrice);
        dataFromThePreviousScreen.setSellPrice(mDefaultAskPrice);
    }

    /**
     * Opens the GTD date picker starting at today, with tomorrow as the earliest date. The latest
     * date is today + 29 days for ST, and today + getMaxGTD() days for CFDs, e.g. a cap of 30
     * allows up to today + 30.
     */
    @Override
    public void ShowCalendarDialog() {
        Calendar calendar = Calendar.getInstance();
        int colorOrange = ContextCompat.getColor(mContext, R.color.colorOrange);
        MSFDatePickerDialog datePickerDialog = new MSFDatePickerDialog(mContext, onDateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), colorOrange);
        // The same Calendar is moved forward step by step, so the min date must be taken before
        // the max-date additions below.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        datePickerDialog.setMinDate(calendar.getTimeInMillis());
        if (receivedProductType.equals("ST")) {
            calendar.add(Calendar.DAY_OF_YEAR, 29);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, getMaxGTD());
        }
        // Removes one day, so the cap counts from today rather than from tomorrow.
        calendar.add(Calendar.DATE, -1);

        datePickerDialog.setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds every trigger-and-operator combination for the contingency condition, after a "select
     * condition" placeholder. For example, 2 trigger types × 3 operators give 6 entries plus the
     * placeholder. Spinner position 4 then maps to key index 3, which is trigger type 1 with
     * operator 0. Nothing is rebuilt unless both lists are non-empty.
     */
    private void updateConditionSpinner(List<Operator> operator, List<TriggerType> triggerType) {
        if (operator.size() > 0 && triggerType.size() > 0) {
            triggerListContigency = new ArrayList<String>();
            String key;
            contractKeyList.clear();
            triggerListContigency.clear();
            triggerListContigency.add(PoemsMobileUtils.getString(mContext, R.string.TRADE_SELECT_CONDITION));
            for (int i = 0; i < triggerType.size(); i++) {
                for (int j = 0; j < operator.size(); j++) {
                    triggerListContigency.add(triggerType.get(i).getText() + " " + operator.get(j).getText());
                    key = triggerType.get(i).getValue() + "," + operator.get(j).getValue();
                    contractKeyList.add(key);
                }
            }
            mTradeViewPresenter.updateConditionalSpinner(createSpinnerAdapter(triggerListContigency, false));
        }
    }

    /**
     * Fills the trigger spinner of the stop-limit ("3"), trailing stop ("4") or OCO ("6") field
     * group. CFD defaults to 0 for buy and 1 for sell. CFDDMA uses position 2, except that stop
     * limit uses the last trigger whose value is 1, 2 or 3, and 0 when none is.
     */
    private void updateTriggerPriceSpinner(List<TriggerType> triggerType, String orderType) {
        if (triggerType.size() > 0) {
            ArrayList<String> triggerTypeList = new ArrayList<String>();
            int stopDefaultCFD = 0;
            triggerTypeList.clear();
            for (int i = 0; i < triggerType.size(); i++) {
                triggerTypeList.add(triggerType.get(i).getText());
                if ("2".equals(triggerType.get(i).getValue()) || "1".equals(triggerType.get(i).getValue()) || "3".equals(triggerType.get(i).getValue())) {
                    stopDefaultCFD = i;
                }
            }
            if (orderType.equals("3")) {
                mTradeViewPresenter.updateTriggerAdapterForStopLimitCFD(createSpinnerAdapter(triggerTypeList, false));
                if ("CFD".equals(receivedProductType)) {
                    if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY)
                        mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(0);
                    else
                        mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(1);
                } else if ("CFDDMA".equals(receivedProductType)) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(stopDefaultCFD);
                }
            } else if (orderType.equals("4")) {
                mTradeViewPresenter.updateTriggerAdapterForTrailingStopLimitCFD(createSpinnerAdapter(triggerTypeList, false));
                if ("CFD".equals(receivedProductType)) {
                    if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY)
                        mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(0);
                    else
                        mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(1);
                } else if ("CFDDMA".equals(receivedProductType)) {
                    mTradeViewPresenter.setTrailingStopTriggerSpinnerPosition(2);
                }
            } else if (orderType.equals("6")) {

                mTradeViewPresenter.updateTriggerAdapterForOCOCFD(createSpinnerAdapter(triggerTypeList, false));
                if ("CFD".equals(receivedProductType)) {
                    if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
                        mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(0);
                    } else {
                        mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(1);
                    }
                } else if ("CFDDMA".equals(receivedProductType)) {
                    mTradeViewPresenter.setStopPriceTriggerSpinnerPosition(2);
                }
            }
        }
    }

    /**
     * Builds the lot-size label text for market orders; compareOrderTypesForCFD compares the
     * quantity field with it.
     */
    private String updateLotSizeForMarketCFD(String pLotSize) {
        return mContext.getString(R.string.TRADE_LOT_SIZE) + mContext.getString(com.brivibex.phillip.R.string.COLON) + " " + pLotSize;
    }

    // Validations for the fields based on the product type
    @Override
    public void validateTrade() {
        validationsDependingUponProductType();
    }

    /**
     * Validates and sends the order for the product type. A null request means a validation failed
     * and nothing is sent. When a password is required, an empty password field also stops the
     * send. The password field is cleared after each send, and exceptions are logged.
     */
    private void validationsDependingUponProductType() {
        if (receivedProductType.equalsIgnoreCase("ST")) {
            TradeSTValidateRequest tradeSTValidateRequest = formSTValidateRequestWithValidation();
            try {
                // With a password required, the request goes out only when the password field is
                // non-empty.
                if (isPasswordRequired) {
                    // Password validations for Transaction
                    if (tradeSTValidateRequest != null && mTradeViewPresenter.getPwdField() != null && !mTradeViewPresenter.getPwdField().isEmpty()) {
                        requester.sendValidateRequest(tradeSTValidateRequest,
                                PoemsMobileUtils.getPassword(mContext,mTradeViewPresenter.getPwdField()),
                                isPasswordRequired);
                        mTradeViewPresenter.clearPwdField();
                    }

                } else {
                    // No Password validations
                    // Send Validate stock trade request
                    if (tradeSTValidateRequest == null)
                        return;
                    requester.sendValidateRequest(tradeSTValidateRequest,
                            PoemsMobileUtils.getPassword(mContext,mTradeViewPresenter.getPwdField()),
                            isPasswordRequired);
                    mTradeViewPresenter.clearPwdField();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        } else if (receivedProductType.equalsIgnoreCase("CFD") ||
                receivedProductType.equalsIgnoreCase("CFDDMA")) {
            // CFD and CFDDMA share one validate path; product types other than ST, CFD and CFDDMA
            // do nothing here.
            CFDValidateOrderRequest validateOrderRequest = formCFDValidateRequestWithValidation();
            try {
                if (isPasswordRequired) {
                    // Password validations for Transaction
                    if (validateOrderRequest != null && mTradeViewPresenter.getPwdField() != null && !mTradeViewPresenter.getPwdField().isEmpty()) {
                        requester.sendValidateRequestCFD(validateOrderRequest,
                                PoemsMobileUtils.getPassword(mContext,mTradeViewPresenter.getPwdField()),
                                isPasswordRequired);
                        mTradeViewPresenter.clearPwdField();
                    }
                } else {
                    // No Password validations
                    // Send Validate CFD order request
                    if (validateOrderRequest == null)
                        return;
                    requester.sendValidateRequestCFD(validateOrderRequest,
                            PoemsMobileUtils.getPassword(mContext,mTradeViewPresenter.getPwdField()),
                            isPasswordRequired);
                    mTradeViewPresenter.clearPwdField();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Builds the preview for a CFD order after a successful validate. It fills the fields of the
     * selected order type, converts FX quantities to units, adds the data shared by all types
     * through setCommonDatas and moves to the preview screen.
     */
    private void onSuccessOfValidateCFD(CFDValidateOrderResponse pResponse) {
        TradePreviewInput input = new TradePreviewInput();
        Bundle bundle = new Bundle();

        CFDInputData cfdData = new CFDInputData();
        input.setActionCode(dataFromThePreviousScreen.getSelectedAction());
        String quantity = mTradeViewPresenter.getQuantityValue();
        String quantityForOCO = "";
        // The OCO stop-limit quantity is read only for order type "6"; other types keep it empty.
        if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("6")) {
            quantityForOCO = mTradeViewPresenter.getOCOStopLimitQuantity();
        }
        // For FX counters the lot quantities are multiplied by the FX multiplier before display.
        // For example, 2 lots × "10,000" formats as "20000" through the "###.#" formatter. Market
        // orders take their quantity from the market quantity field.
        if (dataFromThePreviousScreen.getCFDTradeInfoResponse() != null && dataFromThePreviousScreen.getCFDTradeInfoResponse().getMarket() != null && dataFromThePreviousScreen.getCFDTradeInfoResponse().getMarket().equalsIgnoreCase("FX")) {
            if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("1"))
                quantity = mTradeViewPresenter.getQuantityValueForMarketCFD();
            if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("6")) {
                if(quantityForOCO != null && !quantityForOCO.isEmpty()) {
                    Double qty = Double.parseDouble(quantityForOCO) * Double.parseDouble(dataFromThePreviousScreen.getCFDTradeInfoResponse().getFxQuantityMultiplierMini().replace(",", ""));
                    quantityForOCO = String.valueOf(df.format(qty));
                }
            }
            Double qty = Double.parseDouble(quantity) * Double.parseDouble(dataFromThePreviousScreen.getCFDTradeInfoResponse().getFxQuantityMultiplierMini().replace(",", ""));
            quantity = String.valueOf(df.format(qty));
        }
        if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY)
            input.setAction(mTradeViewPresenter.getBuySelectedText());
        else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL)
            input.setAction(mTradeViewPresenter.getSellSelectedText());

        input.setOrderType(mTradeViewPresenter.getTheOrderTypeSelected());
        // Market orders show the converted quantity for FX, and the market quantity field
        // otherwise.
        if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("1")) {
            input.setOrderTypeDigit("1");
            if("FX".equals(receivedMarket)){
                input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(quantity));
            }else{
                input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getQuantityValueForMarketCFD()));
            }

            setCommonDatas(cfdData, pResponse, input);
        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("2")) {

            input.setOrderTypeDigit("2");
            input.setLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceValue()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());

            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(quantity));
            setCommonDatas(cfdData, pResponse, input);
        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("3")) {
            input.setLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceValue()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(quantity));
            input.setOrderTypeDigit("3");
            input.setStopPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getStopPriceForStopLimitCFD()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setTriggerPrice(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTriggerTypes().get(mTradeViewPresenter.getSelectedItemForStopLimitCFD()).getText());

            setCommonDatas(cfdData, pResponse, input);

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("4")) {

            input.setOrderTypeDigit("4");
            input.setTrailingStep(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getTrailingStopValueForCFD()));
            input.setLimitSpread(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitSpreadValueForCFD()));
            input.setTriggerPrice(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTriggerTypes().get(mTradeViewPresenter.getSelectedItemForTrailingStopCFD()).getText());
            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceQuantityForTrailingStepCFD()));
            setCommonDatas(cfdData, pResponse, input);

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("6")) {

            input.setOrderTypeDigit("6");
            input.setLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getOCOStopLimitPrice()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(quantityForOCO));
            input.setStopPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getStopPriceForStopLimitCFD()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setTriggerPrice(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTriggerTypes().get(mTradeViewPresenter.getSelectedItemForStopLimitCFD()).getText());

            input.setOCOStopLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceValue()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setOCOStopLimitQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(quantity));
            input.setGrossValueOCO(mTradeViewPresenter.getGrossValueOCO());
            input.setMarginRequirementOCO(mTradeViewPresenter.getMarginRequirement());
            setCommonDatas(cfdData, pResponse, input);

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("7")) {

            input.setOrderTypeDigit("7");
            input.setLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceValue()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getQuantityValue()));
            MSFSharedPreference sharedPref = new MSFSharedPreference(mContext);
            try {
                // Company name and condition text are read from preferences and the view. A
                // failure is logged, and the preview then lacks those two fields.
                input.setConditionCompanyCode(sharedPref.getStringValue("comp_name"));
                input.setConditionOperator(triggerListContigency.get(mTradeViewPresenter.getConditionalOperatorPos()) + " " + PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getConditionalPriceForContigencyCFD()));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            sharedPref.close();
            setCommonDatas(cfdData, pResponse, input);

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("5")) {
            input.setOrderTypeDigit("5");
            input.setLimitPrice(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getLimitPriceValue()) + " " + dataFromThePreviousScreen.getCFDTradeInfoResponse().getCurrency());
            input.setQuantity(PoemsMobileUtils.thousandSeparatorWithTrailingZero(mTradeViewPresenter.getQuantityValue()));
            input.setLimitOrderIFDone(mTradeViewPresenter.getLimitOrderSelectedItem());
            setCommonDatas(cfdData, pResponse, input);
        }
        // The market is set for every order type, after the type-specific fields.
        input.setMarket(dataFromThePreviousScreen.getReceivedMarket());

        bundle.putString("TR_TRADE_TRADE_PREVIEW", TradePreviewInput.convertToGsonString(input));
        mTradeViewPresenter.moveToPreviewScreen(bundle);
    }

    /**
     * Adds the fields every CFD preview shares: counter, validity, auth token, the raw request
     * from formCFDValidateRequest, balances, gross value, credit limit and margin. Market orders
     * show the margin rate with a "%" suffix, OCO orders use the OCO margin, and all others use
     * the plain margin.
     */
    private void setCommonDatas(CFDInputData cfdData, CFDValidateOrderResponse pResponse, TradePreviewInput input) {
        input.setCounterId(dataFromThePreviousScreen.getReceivedCounterId());
        input.setCounterName(dataFromThePreviousScreen.getReceivedProductName());
        input.setValidity(mTradeViewPresenter.getValiditySelectedItem());
        input.setValidityValue(mTradeViewPresenter.getGTDValue());
        input.setAuthToken(pResponse.getAuthToken());
        cfdData.setRequest(formCFDValidateRequest());
        input.setProductType(receivedProductType);
        input.setAvailBalance(mTradeViewPresenter.getAvailableCashDataForCFD());

        input.setGrossValue(mTradeViewPresenter.getGrossValue());
        if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("1")) {
            input.setMarginRequirement(mTradeViewPresenter.getRequireMargin() + "%");
        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("6")) {
            input.setMarginRequirement(mTradeViewPresenter.getMarginRequirementOCO());
        } else {
            input.setMarginRequirement(mTradeViewPresenter.getMarginRequirement());
        }

        input.setCreditLimit(mTradeViewPresenter.getAvailableCreditForCFD());
        input.setmCFDData(cfdData);
    }

    /**
     * Builds the CFD validate order request from the current input fields.
     */

    private CFDValidateOrderRequest formCFDValidateRequest() {
        // Fills the request fields of the selected order type from the view. It then adds action,
        // counter id, order type and time-in-force for every type; the DL source is added only
        // when the input data has one.
        CFDValidateOrderRequest cfdValidateOrderRequest = new CFDValidateOrderRequest();
        String quantity = mTradeViewPresenter.getQuantityValue();
        String quantityForOCO = "";
        if ("6".equals(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType())) {
            quantityForOCO = mTradeViewPresenter.getOCOStopLimitQuantity();
        }

        // Only product type "CFD" in the FX market multiplies quantities by cfdfxmultiply. The
        // multiplier loses its commas and must parse as a double; otherwise the quantities are
        // sent as entered.
        if ("CFD".equals(receivedProductType) && "FX".equals(receivedMarket)) {
            if ("1".equals(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType()))
                quantity = mTradeViewPresenter.getQuantityValueForMarketCFD();
            if(quantity!= null && !quantity.isEmpty() ) {
                if (cfdfxmultiply.contains(","))
                    cfdfxmultiply = cfdfxmultiply.replace(",", "");
                if(PoemsUtils.isDouble(cfdfxmultiply)) {
                    Double qty = Double.parseDouble(cfdfxmultiply) * Double.parseDouble(quantity);
                    quantity = String.valueOf(df.format(qty));
                }
            }
            // OCO stop limit quantity
            if(quantityForOCO!= null && !quantityForOCO.isEmpty()) {
                if(cfdfxmultiply.contains(","))
                    cfdfxmultiply =  cfdfxmultiply.replace(",","");
                if(PoemsUtils.isDouble(cfdfxmultiply)){
                    Double qty =  Double.parseDouble(cfdfxmultiply) * Double.parseDouble(quantityForOCO);
                    quantityForOCO = String.valueOf(df.format(qty));
                }
            }
        }

        // Market orders send the converted quantity for FX and the market quantity field
        // otherwise; no price is set.
        if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("1")) {
            if("FX".equals(receivedMarket)){
                cfdValidateOrderRequest.setQuantity(quantity);
            }else{
                cfdValidateOrderRequest.setQuantity(mTradeViewPresenter.getQuantityValueForMarketCFD());
            }

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("2")) {
            cfdValidateOrderRequest.setLimitPrice(mTradeViewPresenter.getLimitPriceValue());
            cfdValidateOrderRequest.setQuantity(quantity);
        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("3")) {
            cfdValidateOrderRequest.setLimitPrice(mTradeViewPresenter.getLimitPriceValue());
            cfdValidateOrderRequest.setQuantity(quantity);
            cfdValidateOrderRequest.setStopPrice(mTradeViewPresenter.getStopPriceForStopLimitCFD());
            cfdValidateOrderRequest.setTriggerPriceType(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTriggerTypes().get(mTradeViewPresenter.getSelectedItemForStopLimitCFD()).getValue());

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("4")) {
            cfdValidateOrderRequest.setTrailingStep(mTradeViewPresenter.getTrailingStopValueForCFD());
            cfdValidateOrderRequest.setLimitSpread(mTradeViewPresenter.getLimitSpreadValueForCFD());
            cfdValidateOrderRequest.setQuantity(mTradeViewPresenter.getLimitPriceQuantityForTrailingStepCFD());
            cfdValidateOrderRequest.setTriggerPriceType(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTriggerTypes().get(mTradeViewPresenter.getSelectedItemForTrailingStopCFD()).getValue());

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("6")) {
            // OCO sends two legs: the stop-limit price and quantity in the main fields, and the
            // limit price and quantity in the OCO fields.
            cfdValidateOrderRequest.setLimitPrice(mTradeViewPresenter.getOCOStopLimitPrice());
            cfdValidateOrderRequest.setQuantity(quantityForOCO);
            cfdValidateOrderRequest.setStopPrice(mTradeViewPresenter.getStopPriceForStopLimitCFD());
            cfdValidateOrderRequest.setTriggerPriceType(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTriggerTypes().get(mTradeViewPresenter.getSelectedItemForStopLimitCFD()).getValue());

            cfdValidateOrderRequest.setOcoStopLimitPrice(mTradeViewPresenter.getLimitPriceValue());
            cfdValidateOrderRequest.setOcoStopLimitQuantity(quantity);

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("7")) {
            cfdValidateOrderRequest.setLimitPrice(mTradeViewPresenter.getLimitPriceValue());
            cfdValidateOrderRequest.setQuantity(mTradeViewPresenter.getQuantityValue());
            MSFSharedPreference sharedPref = new MSFSharedPreference(mContext);
            try {
                cfdValidateOrderRequest.setConditionCompanyCode(sharedPref.getStringValue("comp_code"));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            sharedPref.close();
            cfdValidateOrderRequest.setConditionPrice(mTradeViewPresenter.getConditionalPriceForContigencyCFD());
            // Position 0 is the placeholder, so no trigger type or operator is set until a real
            // condition is chosen. Position p uses contractKeyList entry p − 1.
            if (mTradeViewPresenter.getConditionalOperatorPos() != 0) {
                String data = contractKeyList.get((mTradeViewPresenter.getConditionalOperatorPos() - 1));
                String[] arrOfStr = data.split(",");
                String triggerType = arrOfStr[0];
                String conditionOperator = arrOfStr[1];
                cfdValidateOrderRequest.setTriggerPriceType(triggerType);
                cfdValidateOrderRequest.setConditionOperator(conditionOperator);
            }

        } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("5")) {
            cfdValidateOrderRequest.setLimitPrice(mTradeViewPresenter.getLimitPriceValue());
            cfdValidateOrderRequest.setQuantity(mTradeViewPresenter.getQuantityValue());
            cfdValidateOrderRequest.setIfDoneLimitOrderNo(mTradeViewPresenter.getLimitOrderSelectedItem());

        }
        // The action code is sent as its integer text.
        cfdValidateOrderRequest.setAction(Integer.toString(dataFromThePreviousScreen.getSelectedAction()));
        cfdValidateOrderRequest.setCounterID(dataFromThePreviousScreen.getReceivedCounterId());
        cfdValidateOrderRequest.setOrderType(receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType());
        // Time-in-force "0" is sent as is. Any other validity is sent as "6", with the stored GTD
        // date as yyyyMMdd, e.g. "yyyy-MM-dd" becomes "yyyyMMdd" once the dashes are removed.
        if ("0".equals(dataFromThePreviousScreen.getCFDTradeInfoResponse().getOrderTypes().get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getDuration().get(mTradeViewPresenter.getValidityPosition()).getTimeInForce())) {
            cfdValidateOrderRequest.setTimeInForce("0");
        } else {
            cfdValidateOrderRequest.setTimeInForce("6");
            cfdValidateOrderRequest.setExpireTime(dataFromThePreviousScreen.getGtdCalendarData().replace("-", ""));
        }
        if (dataFromThePreviousScreen != null && dataFromThePreviousScreen.getDlSource() != null) {
            cfdValidateOrderRequest.setDlSource(dataFromThePreviousScreen.getDlSource());
        }
        return cfdValidateOrderRequest;
    }

    /**
     * Builds the equity validate request from the view. The trigger price and type are sent only
     * for SLO and LIT orders, and other types send "0" for both. Payment and order type are read
     * by spinner position, and validity is "0" for the day option or "6" with the stored
     * yyyy-MM-dd date.
     */
    private TradeSTValidateRequest formSTValidateRequest() {
        TradeSTValidateRequest tradeSTValidateRequest = new TradeSTValidateRequest();
        if ("SLO".equals(receivedOrderTypes.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getValue()) || "LIT".equals(receivedOrderTypes.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getValue())) {
            tradeSTValidateRequest.setTriggerPrice(mTradeViewPresenter.getTriggerPriceValue());
            if ("Bid".equalsIgnoreCase(mTradeViewPresenter.getTriggerBasedOn())) {
                tradeSTValidateRequest.setTriggerPriceType("3");
            } else if ("Ask".equalsIgnoreCase(mTradeViewPresenter.getTriggerBasedOn())) {
                tradeSTValidateRequest.setTriggerPriceType("1");
            } else {
                tradeSTValidateRequest.setTriggerPriceType("2");
            }
        } else {
            tradeSTValidateRequest.setTriggerPrice("0");
            tradeSTValidateRequest.setTriggerPriceType("0");
        }
        tradeSTValidateRequest.setAction(Integer.toString(dataFromThePreviousScreen.getSelectedAction()));
        tradeSTValidateRequest.setCounterID(dataFromThePreviousScreen.getReceivedCounterId());
        tradeSTValidateRequest.setLimitPrice(mTradeViewPresenter.getLimitPriceValue());
        tradeSTValidateRequest.setOrderType(receivedOrderTypes.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getValue());
        tradeSTValidateRequest.setPayment(dataFromThePreviousScreen.getSTTradeInfoResponse().getPaymentMode().get(mTradeViewPresenter.getPaymentSelectedPos()).getValue());
        tradeSTValidateRequest.setQuantity(mTradeViewPresenter.getQuantityValue());
        tradeSTValidateRequest.setSettlementCurrency(mTradeViewPresenter.getSettlementCurrency());
        tradeSTValidateRequest.setOpenClose(mTradeViewPresenter.getFillDuring());

        if (mContext.getResources().getString(R.string.TRADE_VALIDITY_DAY).equalsIgnoreCase(mTradeViewPresenter.getValiditySelectedItem())) {
            tradeSTValidateRequest.setValidity("0");
        } else {
            tradeSTValidateRequest.setValidity("6");
            tradeSTValidateRequest.setGtd(dataFromThePreviousScreen.getGtdCalendarData());
        }
        // Force key use is sent as 1 or 0.
        tradeSTValidateRequest.setUsedForceKey(mTradeViewPresenter.getForceKeyOptions() ? 1 : 0);
        if(dataFromThePreviousScreen!= null && dataFromThePreviousScreen.getDlSource() != null)
            tradeSTValidateRequest.setDlSource(dataFromThePreviousScreen.getDlSource());
        return tradeSTValidateRequest;
    }

    /**
     * Builds the CFD request, then runs the TradeValidations checks of the selected order type and
     * the password check. Each check throws ValidationException on failure, and the method then
     * logs it and returns null, so the caller sends nothing. Every branch parses the lot size with
     * Integer.parseInt.
     */
    private CFDValidateOrderRequest formCFDValidateRequestWithValidation() {
        try {
            CFDValidateOrderRequest cfdValidateOrderRequest;
            TradeValidations tradeValidations = new TradeValidations(mTradeViewPresenter, mContext);
            cfdValidateOrderRequest = formCFDValidateRequest();

            if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("1")) {
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValueForMarketCFD(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()));

            } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("2")) {
                tradeValidations.limitPriceValidations(mTradeViewPresenter.getLimitPriceValue(), bidSizeCalculationForCFD(), receivedProductType, "2");
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValue(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()));

            } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("3")) {
                tradeValidations.stopPriceValidations(mTradeViewPresenter.getStopPriceForStopLimitCFD(), bidSizeCalculationForCFD(), false);
                tradeValidations.limitPriceValidations(mTradeViewPresenter.getLimitPriceValue(), bidSizeCalculationForCFD(), receivedProductType, "3");
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValue(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()));


            } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("4")) {
                // The trailing step and limit spread rules come from the selected order type of
                // the input data's response and are checked against the typed values.
                trailingStep = dataFromThePreviousScreen.getCFDTradeInfoResponse().getOrderTypes().get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getTrailingStep();
                tradeValidations.trailingStopValidation(mTradeViewPresenter.getTrailingStopValueForCFD(), trailingStep);
                LimitSpread limitSpread = dataFromThePreviousScreen.getCFDTradeInfoResponse().getOrderTypes().get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getLimitSpread();
                tradeValidations.limitSpreadValidation(mTradeViewPresenter.getLimitSpreadValueForCFD(), limitSpread);
                tradeValidations.quantityValidations(mTradeViewPresenter.getLimitPriceQuantityForTrailingStepCFD(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()));

            } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("6")) {

                // OCO checks the stop-limit leg first (price, quantity) and then the stop price,
                // limit price and quantity, so the first failing field is reported.
                tradeValidations.limitPriceValidationsOCO(mTradeViewPresenter.getOCOStopLimitPrice(), bidSizeCalculationForCFD(), false);
                tradeValidations.quantityValidationsOCO(mTradeViewPresenter.getOCOStopLimitQuantity(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()), false);
                tradeValidations.stopPriceValidations(mTradeViewPresenter.getStopPriceForStopLimitCFD(), bidSizeCalculationForCFD(), true);
                tradeValidations.limitPriceValidationsOCO(mTradeViewPresenter.getLimitPriceValue(), bidSizeCalculationForCFD(), true);
                tradeValidations.quantityValidationsOCO(mTradeViewPresenter.getQuantityValue(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()), true);

            } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("7")) {
                // Contingency orders need a company saved in "comp_code", a chosen condition and a
                // condition price that fits the condition counter's bands.
                tradeValidations.contractValidationName(new MSFSharedPreference(mContext).getStringValue("comp_code"));
                tradeValidations.contractValidationSymbol(mTradeViewPresenter.getConditionalOperatorPos());
                tradeValidations.contractValidationPrice(mTradeViewPresenter.getConditionalPriceForContigencyCFD(), bidSizeCalculationForContigency());
                tradeValidations.limitPriceValidations(mTradeViewPresenter.getLimitPriceValue(), bidSizeCalculationForCFD(), receivedProductType, "7");
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValue(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()));

            } else if (receivedOrderTypesCFD.get(mTradeViewPresenter.getTheOrderTypeSelectedPos()).getOrderType().equals("5")) {

                tradeValidations.limitOrderValidationForIFDone(mTradeViewPresenter.getLimitOrderSelectedItem());
                tradeValidations.limitPriceValidations(mTradeViewPresenter.getLimitPriceValue(), bidSizeCalculationForCFD(), receivedProductType, "5");
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValue(), Integer.parseInt(dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize()));
            }
            // The password is validated only when the response asked for one.
            if (isPasswordRequired) {
                tradeValidations.passwordValidations(
                        PoemsMobileUtils.getPassword(mContext,mTradeViewPresenter.getPwdField()));
            }
            return cfdValidateOrderRequest;
        } catch (TradeValidations.ValidationException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Converts the CFD bid bands, whose values are text, into the equity BidSize form the
     * validators take. Unparsable band values throw NumberFormatException, which the validation
     * wrapper does not catch.
     */
    private List<com.brivibex.poems.stockstradeinfo.BidSize> bidSizeCalculationForCFD() {
        List<com.brivibex.poems.stockstradeinfo.BidSize> bidSizeForCounter = new ArrayList<>();
        List<BidSize> bidSize = dataFromThePreviousScreen.getCFDTradeInfoResponse().getBidSize();

        if (bidSize.size() > 0 && bidSize != null) {
            bidSizeForCounter.clear();
            for (int i = 0; i < bidSize.size(); i++) {
                com.brivibex.poems.stockstradeinfo.BidSize size = new com.brivibex.poems.stockstradeinfo.BidSize();
                size.setStrProceed(Double.valueOf(bidSize.get(i).getFromPrice()));
                size.setEndProceed(Double.valueOf(bidSize.get(i).getToPrice()));
                size.setBidSize(Double.valueOf(bidSize.get(i).getSize()));
                bidSizeForCounter.add(size);
            }
        }
        return bidSizeForCounter;
    }

    /**
     * Builds the equity request and validates it. Stop-limit and limit-if-touched orders check the
     * trigger price, every type except MO, MOO and MOC checks the limit price, and the quantity is
     * checked against the buy lot size for buy and the sell lot size for sell and short sell. A
     * failed check returns null.
     */
    private TradeSTValidateRequest formSTValidateRequestWithValidation() {
        try {
            TradeSTValidateRequest tradeSTValidateRequest;
            TradeValidations tradeValidations = new TradeValidations(mTradeViewPresenter, mContext);
            tradeSTValidateRequest = formSTValidateRequest();
            // Order types here are matched by their display text, not by code, so the localized
            // names must equal the string resources.
            if (mContext.getResources().getString(R.string.TRADE_STOP_LIMIT_ORDERTYPE).equalsIgnoreCase(mTradeViewPresenter.getTheOrderTypeSelected())
                    || mContext.getResources().getString(R.string.TRADE_LIMIT_IF_TOUCHED_ORDERTYPE).equalsIgnoreCase(mTradeViewPresenter.getTheOrderTypeSelected())) {
                if (tradeSTValidateRequest.getTriggerPriceType().equalsIgnoreCase("3")) {
                    try {
                        if (dataFromThePreviousScreen.getBidPrice() != null && !dataFromThePreviousScreen.getBidPrice().isEmpty())
                            ;
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }

                } else if (tradeSTValidateRequest.getTriggerPriceType().equalsIgnoreCase("1")) {
                    try {
                        if (dataFromThePreviousScreen.getSellPrice() != null && !dataFromThePreviousScreen.getSellPrice().isEmpty())
                            ;
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                }
                tradeValidations.triggerPriceValidations(tradeSTValidateRequest.getTriggerPrice(), dataFromThePreviousScreen.getSTTradeInfoResponse().getBidSizes());
            }
            if (!mContext.getResources().getString(R.string.ORDER_TYPE_MO).equalsIgnoreCase(mTradeViewPresenter.getTheOrderTypeSelected())
                    && !mContext.getResources().getString(R.string.ORDER_TYPE_MOO).equalsIgnoreCase(mTradeViewPresenter.getTheOrderTypeSelected())
                    && !mContext.getResources().getString(R.string.ORDER_TYPE_MOC).equalsIgnoreCase(mTradeViewPresenter.getTheOrderTypeSelected())) {
                tradeValidations.limitPriceValidations(mTradeViewPresenter.getLimitPriceValue(), dataFromThePreviousScreen.getSTTradeInfoResponse().getBidSizes(), receivedProductType, "1");
            }

            if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_BUY) {
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValue(), dataFromThePreviousScreen.getSTTradeInfoResponse().getBuyLotSize());
            } else if (dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SELL || dataFromThePreviousScreen.getSelectedAction() == Constants.TRADE_SHORT_SELL) {
                tradeValidations.quantityValidations(mTradeViewPresenter.getQuantityValue(), dataFromThePreviousScreen.getSTTradeInfoResponse().getSellLotSize());
            }

            if (isPasswordRequired) {
                tradeValidations.passwordValidations(
                        PoemsMobileUtils.getPassword(mContext,mTradeViewPresenter.getPwdField()));
            }
            return tradeSTValidateRequest;
        } catch (TradeValidations.ValidationException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Reads the GTD flag of the equity order type at the given spinner position.
     */
    @Override
    public boolean isGTDEnabled(int pos) {
        return receivedOrderTypes.get(pos).getGtd();
    }

    @Override
    public String getExchange() {
        return dataFromThePreviousScreen.getCFDTradeInfoResponse().getExchange();
    }

    /**
     * CFD and CFDDMA read the market from the CFD response; any other product type reads it from
     * the ST response.
     */
    @Override
    public String getMarket() {
        if (receivedProductType.equals("CFD") || receivedProductType.equals("CFDDMA"))
            return dataFromThePreviousScreen.getCFDTradeInfoResponse().getMarket();
        else
            return dataFromThePreviousScreen.getSTTradeInfoResponse().getMarket();
    }

    /**
     * Fetches trade info for the counter picked as a contingency condition. On success the view
     * gets its last done price, and its bid bands are kept for the condition-price check. The
     * loader is hidden on every reply, but on error replies only while the fragment is attached.
     * mContext must be a CommonActivity.
     */
    @Override
    public void sendTradeInfoRequest(String counterId) {

        ((CommonActivity) mContext).showProgressLoader();
        CFDTradeInfoRequest cfdTradeInfoRequest = new CFDTradeInfoRequest();
        cfdTradeInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion( mContext));
        cfdTradeInfoRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        cfdTradeInfoRequest.setCounterID(counterId);
        TradeRequestsImpl tradeRequests = new TradeRequestsImpl();
        ResponseCallBack<CFDTradeInfoResponse> responseCallBack = new ResponseCallBack<CFDTradeInfoResponse>(mContext) {

            @Override
            protected void onResponse(CFDTradeInfoResponse responseObj) {
                ((CommonActivity) mContext).hideProgressLoader();
                mTradeViewPresenter.updateContingencyPrice(responseObj.getLastDone());
                contigencyPriceBidSizes = responseObj.getBidSize();
            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call call, Response body) {
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }

                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }

                return false;

            }
        };
        tradeRequests.sendCFDTradeInfoRequest(cfdTradeInfoRequest, responseCallBack);
    }

    @Override
    public String getIndexMultiplier() {
        return dataFromThePreviousScreen.getCFDTradeInfoResponse().getMultiplier();
    }

    @Override
    public String getCFDFXMultiplier() {
        return dataFromThePreviousScreen.getCFDTradeInfoResponse().getFxQuantityMultiplierMini();
    }

    /**
     * Same conversion as bidSizeCalculationForCFD, applied to the condition counter's bands; an
     * empty list is returned until sendTradeInfoRequest has succeeded.
     */
    private List<com.brivibex.poems.stockstradeinfo.BidSize> bidSizeCalculationForContigency() {
        List<com.brivibex.poems.stockstradeinfo.BidSize> bidSizeForCounter = new ArrayList<>();
        if (contigencyPriceBidSizes != null && contigencyPriceBidSizes.size() > 0) {
            bidSizeForCounter.clear();
            for (int i = 0; i < contigencyPriceBidSizes.size(); i++) {
                com.brivibex.poems.stockstradeinfo.BidSize size = new com.brivibex.poems.stockstradeinfo.BidSize();
                size.setStrProceed(Double.valueOf(contigencyPriceBidSizes.get(i).getFromPrice()));
                size.setEndProceed(Double.valueOf(contigencyPriceBidSizes.get(i).getToPrice()));
                size.setBidSize(Double.valueOf(contigencyPriceBidSizes.get(i).getSize()));
                bidSizeForCounter.add(size);
            }
        }
        return bidSizeForCounter;
    }

    /**
     * Returns "" when the CFD response has no lot size.
     */
    @Override
    public String getLotSizeCFD() {
        return dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() != null ? dataFromThePreviousScreen.getCFDTradeInfoResponse().getLotSize() : "";
    }

    /**
     * Chooses the first CFD limit price. If the previous screen supplied a price, it is used,
     * except that "-" falls back to the live price. The stored price is then cleared, so later
     * calls take the live price.
     */
    private String getWatchlistPriceForCFD(String priceValue) {
        if (isFromWatchlist && dataFromThePreviousScreen.getEditableLimitPrice() != null) {
            if ("-".equals(dataFromThePreviousScreen.getEditableLimitPrice())) {
                editableLimitPrice = priceValue;
            } else {
                editableLimitPrice = dataFromThePreviousScreen.getEditableLimitPrice();
            }
            dataFromThePreviousScreen.setEditableLimitPrice(null);
        } else {
            editableLimitPrice = priceValue;
        }
        return editableLimitPrice;
    }

    public void updateForceKey(Boolean isForceKeyEligible, String forceKeyInfo, String forceKeyLink ) {
        mTradeViewPresenter.updateForceKey(isForceKeyEligible, forceKeyInfo,forceKeyLink);
    }

    /**
     * Shows the W8BEN acknowledgement dialog when the ST response code equals the
     * EQ_W8BEN_FORM_FOR_US error code and has a message. It appears at most once per session,
     * because OK stores "W8BEN_ACKNOWLEDGE_SESSION" in the app cache.
     */
    private void checkW8BenFormForUSmarket() {
        if (dataFromThePreviousScreen != null && dataFromThePreviousScreen.getSTTradeInfoResponse() != null
                && dataFromThePreviousScreen.getSTTradeInfoResponse().getMsg() != null
                && String.valueOf(Constants.ERRORCODES.EQ_W8BEN_FORM_FOR_US.value)
                .equalsIgnoreCase(dataFromThePreviousScreen.getSTTradeInfoResponse().getCode())) {
            AppCache appCache = AppCache.getInstance(mContext);
            if (!appCache.contains("W8BEN_ACKNOWLEDGE_SESSION")) {
                final AlertDialog alertDialog = MSFDialog.alertDialogWithView(mContext,
                        0,
                        "",
                        "",
                        mContext.getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                        mContext.getResources().getString(R.string.POEMS_BTN_CANCEL),
                        false,
                        com.brivibex.phillip.R.layout.w8ben_form_layout_popup,
                        new MSFDialog.DialogListener() {
                            @Override
                            public void alertDialogAction(MSFDialog.Action action, Object... params) {
                            }
                        });

                // Clearing these flags lets the dialog's views take focus and input.
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                final AppCompatCheckBox chkNotRemember = alertDialog.findViewById(com.brivibex.phillip.R.id.chkNotRemember);

                ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setText(dataFromThePreviousScreen.getSTTradeInfoResponse().getMsg());

                // Dark theme uses white text, and any other theme black, for the message, title
                // and checkbox.
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK)
                {
                    ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    ((TextView) alertDialog.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    chkNotRemember.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                }else
                {
                    ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setTextColor(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack));
                    ((TextView) alertDialog.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack));
                    chkNotRemember.setTextColor(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack));
                }

                ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The acknowledgement request is sent only when the box is checked; OK
                        // closes the dialog and marks the session either way.
                        if (chkNotRemember.isChecked())
                            sendW8BenAcknowledgeRequest("USW8", "1");
                        alertDialog.dismiss();
                        AppCache.getInstance(mContext).put("W8BEN_ACKNOWLEDGE_SESSION", true);
                    }
                });
            }
        }
    }

    /**
     * Sends the form acknowledgement with the OS version. The loader is shown first and hidden on
     * success, and on failure only while the fragment is attached.
     */
    public void sendW8BenAcknowledgeRequest(String form,String censusFlag){
        ((CommonActivity) mContext).showProgressLoader();
        TradeRequestsImpl requests = new TradeRequestsImpl();
        ResponseCallBack<BaseResponse> responseCallBack = new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse responseObj) {
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call call, Response body) {
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        };
        requests.sendW8BenAcknowledgeRequest(PoemsUtils.getOSVersion(mContext), form, censusFlag, responseCallBack);

    }

    /**
     * Opens the online forms screen. Tablets use a dedicated method, so the bundle built here is
     * only used on phones.
     */
    private void navigateToOnlineForm() {
        Bundle bundle = new Bundle();
        bundle.putString("position", "1");
        bundle.putString("IS_FROM_TRADE_ONLINE_FORM", "");
        if (PoemsMobileUtils.isTablet(mContext))
            ((CommonActivity) mContext).moveToOnlineFormsTabletForCurrencyConversion();
        else
            ((CommonActivity) mContext).moveToOnlineFormsFragment(bundle, com.brivibex.phillip.R.id.fl_contentLayout, true, false);
    }

    /**
     * Explains multi-currency opt-in. The message's trailing link opens the online forms screen
     * and closes the dialog, and OK just closes it. The link colour follows the theme, with white
     * underlined text on dark and black on other themes.
     */
    private void showIsMultiCurrencyPopup() {
        final AlertDialog alertDialog = MSFDialog.alertDialogWithView(mContext,
                0,
                "",
                "",
                mContext.getResources().getString(R.string.ORDERSTATUS_CONFIRM),
                mContext.getResources().getString(R.string.POEMS_BTN_CANCEL),
                false,
                com.brivibex.phillip.R.layout.multi_currency_form_layout_popup,
                new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... params) {

                    }
                });

        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        String completeString = mContext.getResources().getString(R.string.OPT_MULTI_CURRENCY);
        SpannableString spannableString = new SpannableString(completeString);
        ClickableSpan clsp;
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            ((TextView) alertDialog.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(R.color.colorWhite));

            clsp = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    navigateToOnlineForm();
                    alertDialog.dismiss();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);
                    ds.setUnderlineText(true);
                }
            };
        } else {
            ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setTextColor(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack));
            ((TextView) alertDialog.findViewById(R.id.title)).setTextColor(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack));

            clsp = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    navigateToOnlineForm();
                    alertDialog.dismiss();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLACK);
                    ds.setUnderlineText(true);
                }
            };
        }
        // The last five characters of the message act as the link
        spannableString.setSpan(clsp, spannableString.toString().length() - 5, completeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setText(spannableString);
        ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_msg)).setMovementMethod(LinkMovementMethod.getInstance());

        ((TextView) alertDialog.findViewById(com.brivibex.phillip.R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK only closes the popup; the settlement currency stays as selected.
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public String getFXCFDLotSize()
    {
        return FXCFDLotSize;
    }
    /**
     * Returns 0 when the ST response or its pre-market opt-in value is missing.
     */
    @Override
    public int getIsOptPreMarket()
    {
        int val =0;

        if(dataFromThePreviousScreen.getSTTradeInfoResponse()!=null && dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptPreMarket()!=null)
            return dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptPreMarket();
        else
            return val;
    }

    /**
     * Returns false when the ST response or its pre-market flag is missing.
     */
    @Override
    public boolean getIsPreMarket()
    {
        boolean val =false;

        if(dataFromThePreviousScreen.getSTTradeInfoResponse()!=null && dataFromThePreviousScreen.getSTTradeInfoResponse().getIsPreMarket()!=null)
            return dataFromThePreviousScreen.getSTTradeInfoResponse().getIsPreMarket();
        else
            return val;
    }

    /**
     * Sets the opt-in to 1 only when the response already has an opt-in value; otherwise nothing
     * changes.
     */
    @Override
    public void setIsOptPreMarket()
    {
        if(dataFromThePreviousScreen.getSTTradeInfoResponse()!=null && dataFromThePreviousScreen.getSTTradeInfoResponse().getIsOptPreMarket()!=null)
        dataFromThePreviousScreen.getSTTradeInfoResponse().setIsOptPreMarket(1);

    }

    /**
     * Returns "" when the ST response or its disclaimer is missing.
     */
    @Override
    public String getRDSDisclaimer()
    {
        String val ="";

        if(dataFromThePreviousScreen.getSTTradeInfoResponse()!=null && dataFromThePreviousScreen.getSTTradeInfoResponse().getRdsDisclaimer()!=null)
            return dataFromThePreviousScreen.getSTTradeInfoResponse().getRdsDisclaimer();
        else
            return val;
    }

    /**
     * Always reports the screen as visible to the caller.
     */
    @Override
    public boolean getUserVisibleHint() {
        return true;
    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment fragment, boolean b, boolean b1) {

    }

    /**
     * Streaming is never added from this model.
     */
    @Override
    public boolean isStreamingCanBeAdded(String counterId, String counterName, String trdPrdType) {
        return false;
    }

    /**
     * Errors are not handled here; returning false leaves them to the caller.
     */
    @Override
    public boolean onError(Call call, String message) {
        return false;
    }


}
