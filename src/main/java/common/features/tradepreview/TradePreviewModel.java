/*
 * Drives a trade confirmation screen. It parses a JSON order preview from a Bundle, then pushes
 * the footer, the quote header, labelled rows and submit buttons to the presenter according to
 * product type (ST, CFD/CFDDMA, FX/FXMN, FT, UT/UTRSP). Later it sends the matching submit
 * request. handleReceivedData must run first, because it fills mPreviewInputData, the UT
 * declaration title and description, and isPasswordRequired, which every later step reads. ST,
 * CFD, FX and FT orders go out through submitTradeOrder, and unit trust orders through
 * submitUTTradeOrder; each sender adds OS version and language and shows a progress loader.
 * Callbacks then show the result and open order status, or route server codes, warnings and errors
 * through handleErrorWarningData.
 */
package common.features.tradepreview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderRequest;
import com.brivibex.poems.cfdvalidateorder.CFDValidateOrderResponse;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateRequest;
import com.brivibex.poems.fxfttradevalidate.FXFTTradeValidateResponse;
import com.brivibex.poems.fxfttradevalidate.Headers;
import com.brivibex.poems.rspsubmit.RSPSubmitRequest;
import com.brivibex.poems.rspsubmit.RSPSubmitResponse;
import com.brivibex.poems.rspvalidate.RSPValidateRequest;
import com.brivibex.poems.tradestvalidate.TradeSTValidateRequest;
import com.brivibex.poems.tradestvalidate.TradeSTValidateResponse;
import com.brivibex.poems.uttradesubmit.UTTradeSubmitResponse;
import com.brivibex.poems.uttradevalidate.UTTradeValidateRequest;
import com.brivibex.poems.uttradevalidate.UTTradeValidateResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.HashMap;
import java.util.List;

import network.NetworkResponseCallBack;

import requests.rsp.utrsp.UTRspImpl;
import requests.trade.TradeRequestsImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Model half of the trade preview screen: it holds the parsed preview and reaches the view only
 * through mTradeViewPresenter. Every sender casts the stored Context to CommonActivity to show and
 * hide the loader, so the Context passed in must be one or those casts throw ClassCastException.
 */
public class TradePreviewModel extends BaseModel implements ITradePreviewModelPresenter {

    /**
     * Receives every row, footer, button, dialog and navigation call this model makes; set once in
     * the constructor and never replaced.
     */
    private ITradePreViewPresenter mTradeViewPresenter = null;
    /**
     * Parsed preview for the current order. It stays null until handleReceivedData parses one, and
     * every later method dereferences it without a check, so none of them may run before a
     * successful handleReceivedData.
     */
    private TradePreviewInput mPreviewInputData = null;
    /**
     * Copy of the product type, taken at the start of handleInfoResponse and compared
     * case-sensitively there.
     */
    private String receivedProductType;
    private String receivedCounterId = null;
    private Context mContext;
    /**
     * Title and description of the first UT declaration option; they are filled in
     * handleReceivedData before inflateFooterlayout shows them in the UT footer.
     */
    private String mTitle;
    private String mDescription;
    /**
     * Copied from the preview in the UT branch of handleInfoResponse. It decides whether
     * submitUTTradeOrder demands a typed password, and whether the UT and RSP senders encrypt that
     * password or an empty string.
     */
    private boolean isPasswordRequired = false;

    /**
     * Only stores the presenter and context; no data is read or shown until handleReceivedData is
     * called.
     */
    public TradePreviewModel(ITradePreViewPresenter iTradePreViewPresenter, Context context) {
        this.mTradeViewPresenter = iTradePreViewPresenter;
        mContext = context;
    }


    /**
     * Entry point for the screen data. A null bundle, or a preview that parses to null, returns
     * before any view work, leaving the screen empty and mPreviewInputData possibly null.
     */
    @Override
    public void handleReceivedData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        mPreviewInputData = TradePreviewInput.getTradeGsonString(bundle
                .getString("TR_TRADE_TRADE_PREVIEW"));

        if (mPreviewInputData == null) {
            return;
        }

        // A missing preview string also ends setup here, before the footer, header or rows are
        // built.
        if (bundle.getString("TR_TRADE_TRADE_PREVIEW") == null) {
            return;
        }


        // UT and UTRSP carry their validate response separately under UT_RES. It must parse to a
        // response with at least one declaration option: Gson returns null for a null string, and
        // get(0) throws on an empty list, so either case ends in an exception here.
        if (mPreviewInputData.getProductType().equals("UT") || mPreviewInputData.getProductType().equals("UTRSP")) {
            String utResponse = bundle.getString("UT_RES");

            UTTradeValidateResponse utTradeValidateResponse = new Gson().fromJson(utResponse, UTTradeValidateResponse.class);

            // Stored now because inflateFooterlayout, called next, shows them for product type UT.
            mTitle = utTradeValidateResponse.getDeclarationOptions().get(0).getTitle();
            mDescription = utTradeValidateResponse.getDeclarationOptions().get(0).getDesc();


            // Exactly three options means the third is shown as the awareness option; for options
            // [A, B, C] the presenter gets C and true. With one, two or four options it gets null
            // and false.
            if (utTradeValidateResponse.getDeclarationOptions().size() == 3) {
                mTradeViewPresenter.showAwareUnitTrustOptions(utTradeValidateResponse.getDeclarationOptions().get(2), true);
            } else {
                mTradeViewPresenter.showAwareUnitTrustOptions(null, false);
            }
        }

        // The order matters: the footer reads mTitle and mDescription, the header only needs the
        // preview, and the rows set isPasswordRequired for unit trusts, which the UT submit path
        // depends on later.
        inflateFooterlayout();
        loadQuoteData(bundle);
        handleInfoResponse();
    }

    /**
     * Picks the footer by exact, case-sensitive product type. FT shares the FX footer, and only UT
     * also shows the declaration rows. UTRSP and any unknown type get no footer, but
     * setFlurryEvent still runs with the type.
     */
    private void inflateFooterlayout() {
        String productType = mPreviewInputData.getProductType();
        if (productType.equals("ST")) {
            mTradeViewPresenter.showSTFooter();

        } else if (productType.equals("CFD") || productType.equals("CFDDMA")) {
            mTradeViewPresenter.showCFDFooter();

        } else if (productType.equals("FX") || productType.equals("FXMN")) {
            mTradeViewPresenter.showFXFooter();
        } else if (productType.equals("FT")) {
            mTradeViewPresenter.showFXFooter();
        } else if (productType.equals("UT")) {
            mTradeViewPresenter.showUTFooter();
            mTradeViewPresenter.showDeclarationOptions(mTitle, mDescription);
        }

        mTradeViewPresenter.setFlurryEvent(productType);

    }


    /**
     * Shows the sending toast, then dispatches by product type. The dispatcher has no UT or UTRSP
     * branch, so unit trust orders must go through submitUTTradeOrder; for them this method shows
     * the toast and sends nothing.
     */
    @Override
    public void submitTradeOrder() {
        MSFToast.showToast(mContext,mContext.getResources().getString(R.string.TRADE_SENDING_ORDER));
        validationsDependingUponProductType();

    }

    @Override
    public void submitUTTradeOrder(boolean emailNotification, boolean termCondition) {
        // The UT validate request kept inside the preview is reused as the submit request; if the
        // preview holds none, nothing is sent and no message is shown.
        UTTradeValidateRequest utTradeValidateRequest = mPreviewInputData.getUtData().getRequest();
        if (utTradeValidateRequest == null) {
            return;
        }
        // The auth token is copied onto the UT request only; the RSP branch builds its own request
        // later, in sendSubmitOrderRequestUTRSP.
        if (mPreviewInputData.getAuthToken() != null) {
            mPreviewInputData.getUtData().getRequest().setAuthToken(mPreviewInputData.getAuthToken());
        }
        // When a password is required and the presenter's field is empty, only an alert is shown
        // and no request goes out. termCondition is forwarded only on the RSP path; the plain UT
        // submit always sends true for it.
        if (isPasswordRequired) {
            if (TextUtils.isEmpty(mTradeViewPresenter.getPassword())) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), mContext.getResources().getString(R.string.TRADE_PWD_EMPTY));
            } else {
                if ("rsp".equalsIgnoreCase(utTradeValidateRequest.getAction())) { //for RSP flow request sent to UTRSPSubmitRequest
                    sendSubmitOrderRequestUTRSP(mPreviewInputData.getUtData().getUtRspValidateRequest() , emailNotification,termCondition);
                } else {
                    sendSubmitOrderRequestUT(utTradeValidateRequest, emailNotification);
                }
            }
        } else {
            if ("rsp".equalsIgnoreCase(utTradeValidateRequest.getAction())) { //for RSP flow request sent to UTRSPSubmitRequest
                sendSubmitOrderRequestUTRSP(mPreviewInputData.getUtData().getUtRspValidateRequest(),emailNotification, termCondition);
            } else {
                sendSubmitOrderRequestUT(utTradeValidateRequest, emailNotification);
            }
        }
    }

    /**
     * Builds the header fragment's arguments from the preview. counterObj is passed through only
     * when the incoming bundle has that key; otherwise the argument is absent rather than null.
     */
    private void loadQuoteData(Bundle bundle) {
        Bundle bundleData = new Bundle();
        bundleData.putString("counterID", mPreviewInputData.getCounterId());
        bundleData.putString("counter_type", mPreviewInputData.getProductType());
        bundleData.putString("counter_name", mPreviewInputData.getCounterName());
        if (bundle.containsKey("counterObj")) {
            bundleData.putString("counterObj", bundle.getString("counterObj"));
        }
        // SHOW_TAC is false only for CFD, matched ignoring case, so CFDDMA and every other type
        // get true.
        if (mPreviewInputData.getProductType().equalsIgnoreCase("CFD")) {
            bundleData.putBoolean("SHOW_TAC", false);
        } else {
            bundleData.putBoolean("SHOW_TAC", true);
        }
        mTradeViewPresenter.insertHeaderFragment(bundleData);
    }


    /**
     * Method is used to handle info  response and do necessary Interation with the UI
     */
    private void handleInfoResponse() {
        // Each branch pushes label/value rows through the small helpers below. ST and CFD/CFDDMA
        // are tested first; FX/FXMN, FT and UT/UTRSP are tested inside the final else. Any other
        // type shows no rows and leaves isPasswordRequired false.
        receivedProductType = mPreviewInputData.getProductType();
        if (receivedProductType.equals("ST")) {
            updateOrderType(mContext.getResources().getString(R.string.ORDERTYPE), mPreviewInputData.getOrderType());
            updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction().toUpperCase());

            // The ST order-type id (exact case) drives the rows: trigger rows only for SLO and
            // LIT; limit price hidden for MO, MOC and MOO; gross value and validity hidden only
            // for MOC and MOO. An MO order therefore still shows gross value and validity.
            if (mPreviewInputData.getOrderTypeIDEQ().equals("SLO") || mPreviewInputData.getOrderTypeIDEQ().equals("LIT")) {
                updateTriggerPrice(mContext.getResources().getString(R.string.TRADE_TRIGGER_PRICE), mPreviewInputData.getTriggerPrice());
                updateTriggerBasedOn(mContext.getResources().getString(R.string.ALERT_TRIGGERBASED), mPreviewInputData.getTriggerBasedOn());
            }
            if(!(mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MO") || mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MOC") || mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MOO"))){
                updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
            }
            updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
            if(!(mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MOC") || mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MOO"))){
                updateGrossValue(mContext.getResources().getString(R.string.GROSSVALUE), mPreviewInputData.getGrossValue());
            }
            updatePaymentType(mContext.getResources().getString(R.string.PAYMENTTYPE), mPreviewInputData.getPaymentType());
            updateSettlementCurrency(mContext.getResources().getString(R.string.SETTLEMENTCURRENCY), mPreviewInputData.getSettlementCurrency());

            if(!(mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MOC") || mPreviewInputData.getOrderTypeIDEQ().equalsIgnoreCase("MOO"))){
                // A validity equal to the localized GTD string, ignoring case, gets its value in
                // brackets; validity GTD with value X shows GTD(X). A null validity takes the
                // plain branch and is passed on as null.
                if (mPreviewInputData.getValidity() != null && mPreviewInputData.getValidity().equalsIgnoreCase(mContext.getResources().getString(R.string.TRADE_VALIDITY_GTD))) {
                    updateValidity(mContext.getResources().getString(R.string.VALITITY), mPreviewInputData.getValidity() + "(" + mPreviewInputData.getValidityValue() + ")");
                } else {
                    updateValidity(mContext.getResources().getString(R.string.VALITITY), mPreviewInputData.getValidity());
                }
            }
            mTradeViewPresenter.updateAvailableCashData(mPreviewInputData.getAvailBalance());
            mTradeViewPresenter.updateBuyLimitBal(mPreviewInputData.getBuyLimitBal());
            mTradeViewPresenter.updateSellLimitBal(mPreviewInputData.getSellLimtiBal());
            // ST action codes: 1 enables the buy button, 2 sell and 5 short sell. Any other code
            // enables none, so the order cannot be submitted from this screen.
            if (1 == mPreviewInputData.getActionCode()) {
                mTradeViewPresenter.enableBuySubmitButton();
            } else if (2 == mPreviewInputData.getActionCode()) {
                mTradeViewPresenter.enableSellSubmitButton();
            } else if (5 == mPreviewInputData.getActionCode()) {
                mTradeViewPresenter.enableShortSellSubmitButton();
            }
            // The fill-during row is added only when the preview has a value; otherwise the row is
            // never set.
            if (mPreviewInputData.getFillDuring() != null) {
                updateFillDuring(mContext.getString(R.string.ORDERSTATUS_FILL_DURING), mPreviewInputData.getFillDuring());
            }
        } else if ("CFD".equals(receivedProductType)||receivedProductType.equals("CFDDMA")) {
            // CFD enables buy for code 1 and sell for code 2 only. The rows after the cash and
            // credit rows depend on getOrderTypeDigit, which must be non-null or the comparisons
            // throw.
            if (1 == mPreviewInputData.getActionCode()) {
                mTradeViewPresenter.enableBuySubmitButtonCFD();
            } else if (2 == mPreviewInputData.getActionCode()) {
                mTradeViewPresenter.enableSellSubmitButtonCFD();
            }
            mTradeViewPresenter.updateAvailableCashDataCFD(mPreviewInputData.getAvailBalance());
            mTradeViewPresenter.updateCreditData(mPreviewInputData.getCreditLimit());
            updateOrderType(mContext.getResources().getString(R.string.ORDERTYPE), mPreviewInputData.getOrderType());
            String mOrderTypeDigit = mPreviewInputData.getOrderTypeDigit();
            String mQuantity = mPreviewInputData.getQuantity();
            // Digit 1 shows only action, market quantity and margin, with no limit price or
            // validity. Digits 2 to 7 each end with the no-argument updateValidity. An unmatched
            // digit leaves just the buttons, cash, credit and order type rows.
            if (mOrderTypeDigit.equals("1")) {
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                updateQuantityMarketCFD(mContext.getResources().getString(R.string.QUANTITY), mQuantity);
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_MARGINREQ), mPreviewInputData.getMarginRequirement());

            } else if (mOrderTypeDigit.equals("2")) {
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
                updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mQuantity);
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_GROSS_VALUE), mPreviewInputData.getGrossValue());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_MARGINREQ), mPreviewInputData.getMarginRequirement());
                updateValidity();

            } else if (mOrderTypeDigit.equals("3")) {
                // Digit 3 shows the stop price and its trigger before the usual limit rows; the
                // trigger uses the stop-trigger label rather than the plain trigger label.
                updateStopPrice(mContext.getResources().getString(R.string.TRADE_STOP_PRICE), mPreviewInputData.getStopPrice());
                updateTriggerPrice(mContext.getResources().getString(R.string.TRADE_STOP_PRICE_TRIGGER), mPreviewInputData.getTriggerPrice());
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
                updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mQuantity);
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_GROSS_VALUE), mPreviewInputData.getGrossValue());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_MARGINREQ), mPreviewInputData.getMarginRequirement());
                updateValidity();

            } else if (mOrderTypeDigit.equals("6")) {
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                // Digit 6 shows two legs on one screen, each under its own OCO label. The limit
                // leg pairs getGrossValueOCO with getMarginRequirement, and the stop-limit leg
                // pairs getGrossValue with getMarginRequirementOCO.
                updateLimitPrice(mContext.getResources().getString(R.string.TRADE_OCO_LIMIT_PRICE), mPreviewInputData.getLimitPrice());
                updateQuantity(mContext.getResources().getString(R.string.TRADE_OCO_LIMIT_QUANTITY), mQuantity);
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_OCO_LIMIT_GROSS), mPreviewInputData.getGrossValueOCO());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_OCO_LIMIT_MARGIN), mPreviewInputData.getMarginRequirement());
                updateStopPrice(mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_STOPPRICE), mPreviewInputData.getStopPrice());
                updateTriggerPrice(mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_STOPPRICE_TRIGGER), mPreviewInputData.getTriggerPrice());
                updateStopLimitPrice(mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_PRICE), mPreviewInputData.getOCOStopLimitPrice());
                updateStopLimitQuantity(mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_QUANTITY), mPreviewInputData.getOCOStopLimitQuantity());
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_GROSS), mPreviewInputData.getGrossValue());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_MARGIN), mPreviewInputData.getMarginRequirementOCO());
                updateValidity();

            } else if (mOrderTypeDigit.equals("4")) {

                // Digit 4 replaces the limit price with a trailing step and a limit spread, and
                // shows a stop trigger.
                updateTrailingStep(mContext.getResources().getString(R.string.TRADE_TRAILING_STEP), mPreviewInputData.getTrailingStep());
                updateTriggerPrice(mContext.getResources().getString(R.string.TRADE_STOP_PRICE_TRIGGER), mPreviewInputData.getTriggerPrice());
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                updateLimitSpread(mContext.getResources().getString(R.string.TRADE_LIMIT_SPREAD), mPreviewInputData.getLimitSpread());
                updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mQuantity);
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_GROSS_VALUE), mPreviewInputData.getGrossValue());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_MARGINREQ), mPreviewInputData.getMarginRequirement());
                updateValidity();

            } else if (mOrderTypeDigit.equals("7")) {
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
                updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mQuantity);
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_GROSS_VALUE), mPreviewInputData.getGrossValue());
                // Digit 7 adds condition rows: the company code under the condition label, and the
                // operator with an empty label, so it renders beside the company row's label.
                updateCompanyCode(mContext.getResources().getString(R.string.TRADE_CONDITION_LABEL), mPreviewInputData.getConditionCompanyCode());
                updateConditionOperator("", mPreviewInputData.getConditionOperator());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_MARGINREQ), mPreviewInputData.getMarginRequirement());
                updateValidity();

            } else if (mOrderTypeDigit.equals("5")) {
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
                updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mQuantity);
                updateGrossValue(mContext.getResources().getString(R.string.TRADE_GROSS_VALUE), mPreviewInputData.getGrossValue());
                // Digit 5 also shows the linked limit order number taken from getLimitOrderIFDone.
                updateOrderNumber(mContext.getResources().getString(R.string.TRADE_LIMIT_ORDER_NO), mPreviewInputData.getLimitOrderIFDone());
                updateMarginRequirement(mContext.getResources().getString(R.string.TRADE_MARGINREQ), mPreviewInputData.getMarginRequirement());
                updateValidity();

            }
        }
        else {
            // FX and FXMN use action code 1 for buy and 0 for sell, unlike ST and CFD, where 2 is
            // sell; any other code enables no submit button.
            if (receivedProductType.equals("FX") || receivedProductType.equals("FXMN")) {
                if (1 == mPreviewInputData.getActionCode()) {
                    mTradeViewPresenter.enableBuySubmitButtonFX();
                } else if (0 == mPreviewInputData.getActionCode()) {
                    mTradeViewPresenter.enableSellSubmitButtonFX();
                }
                mTradeViewPresenter.updateBalance(mPreviewInputData.getAvailBalance());
                mTradeViewPresenter.updateMarginExcess(mPreviewInputData.getMarginExcess());
                mTradeViewPresenter.updateUtilization(mPreviewInputData.getUtilization());

                updateOrderType(mContext.getResources().getString(R.string.ORDERTYPE), mPreviewInputData.getOrderType());
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                // getOrderTypeID must be non-null because intValue is called on it. IDs 2, 3 and 4
                // differ only in the price label (limit, stop bid, stop offer). IDs 5 and 6 add
                // the OCO limit price and call updateQuantity a second time with the OCO quantity
                // label and the same getQuantity value. Any other ID shows neither price nor
                // quantity.
                if (mPreviewInputData.getOrderTypeID().intValue() == 2) {
                    updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
                } else if (mPreviewInputData.getOrderTypeID().intValue() == 3) {
                    updateLimitPrice(mContext.getResources().getString(R.string.TRADE_STOP_BID_PRICE), mPreviewInputData.getLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
                } else if (mPreviewInputData.getOrderTypeID().intValue() == 4) {
                    updateLimitPrice(mContext.getResources().getString(R.string.TRADE_STOP_OFFER_PRICE), mPreviewInputData.getLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
                } else if (mPreviewInputData.getOrderTypeID().intValue() == 5) {
                    updateLimitPrice(mContext.getResources().getString(R.string.TRADE_OCOSTOP_BID), mPreviewInputData.getLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
                    updateOCOPrice(mContext.getResources().getString(R.string.TRADE_OCOLIMIT_PRICE), mPreviewInputData.getOCOStopLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.TRADE_OCOLIMITQUANTITY), mPreviewInputData.getQuantity());
                } else if (mPreviewInputData.getOrderTypeID().intValue() == 6) {
                    updateLimitPrice(mContext.getResources().getString(R.string.TRADE_OCOSTOP_OFFER), mPreviewInputData.getLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
                    updateOCOPrice(mContext.getResources().getString(R.string.TRADE_OCOLIMIT_PRICE), mPreviewInputData.getOCOStopLimitPrice());
                    updateQuantity(mContext.getResources().getString(R.string.TRADE_OCOLIMITQUANTITY), mPreviewInputData.getQuantity());
                }
                // Margins and validity are shown for every FX order type, including IDs with no
                // price row.
                updateInitialMargin(PoemsMobileUtils.getString(mContext, R.string.INITIALMARGIN), mPreviewInputData.getInitialMargin());
                updateMaintenanceMargin(PoemsMobileUtils.getString(mContext, R.string.MAINTENANCEMARGIN), mPreviewInputData.getMaintenanceMargin());
                updateValidity(mContext.getResources().getString(R.string.VALITITY), mPreviewInputData.getValidity());

            } else if (receivedProductType.equals("FT")) {
                // FT shares the FX action codes and buttons but writes balance, margin excess and
                // utilization through the FT-specific presenter setters.
                if (1 == mPreviewInputData.getActionCode()) {
                    mTradeViewPresenter.enableBuySubmitButtonFX();
                } else if (0 == mPreviewInputData.getActionCode()) {
                    mTradeViewPresenter.enableSellSubmitButtonFX();
                }
                mTradeViewPresenter.updateBalanceFT(mPreviewInputData.getAvailBalance());
                mTradeViewPresenter.updateMarginExcessFT(mPreviewInputData.getMarginExcess());
                mTradeViewPresenter.updateUtilizationFT(mPreviewInputData.getUtilization());

                updateOrderType(mContext.getResources().getString(R.string.ORDERTYPE), mPreviewInputData.getOrderType());
                updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                // FT shows quantity for every order type. IDs 3 and 4 both label the price as a
                // stop price, and ID 4 adds a second stop-price row only when getStopPrice is
                // non-null.
                if (mPreviewInputData.getOrderTypeID().intValue() == 2) {
                    updateLimitPrice(mContext.getResources().getString(R.string.LIMITPRICE), mPreviewInputData.getLimitPrice());
                } else if (mPreviewInputData.getOrderTypeID().intValue() == 3) {
                    updateLimitPrice(mContext.getResources().getString(R.string.TRADE_STOP_PRICE), mPreviewInputData.getLimitPrice());
                } else if (mPreviewInputData.getOrderTypeID().intValue() == 4) {
                    updateLimitPrice(mContext.getResources().getString(R.string.TRADE_STOP_PRICE), mPreviewInputData.getLimitPrice());
                    if (mPreviewInputData.getStopPrice() != null)
                        updateOCOPrice(mContext.getResources().getString(R.string.TRADE_PREVIEW_FX_STOP_PRICE), mPreviewInputData.getStopPrice());
                }
                updateQuantity(mContext.getResources().getString(R.string.QUANTITY), mPreviewInputData.getQuantity());
                updateInitialMargin(PoemsMobileUtils.getString(mContext, R.string.INITIALMARGIN), mPreviewInputData.getInitialMargin());
                updateMaintenanceMargin(PoemsMobileUtils.getString(mContext, R.string.MAINTENANCEMARGIN), mPreviewInputData.getMaintenanceMargin());
                updateValidity(mContext.getResources().getString(R.string.VALITITY), mPreviewInputData.getValidity());

            } else if ("UT".equals(receivedProductType) || "UTRSP".equals(receivedProductType)) {
                // Unit trust actions are matched, ignoring case, against the localized buy, sell
                // and RSP strings. Any other action, a switch for example, falls to the last
                // branch, which fills a switch-out section and a switch-in section.
                mTradeViewPresenter.updateSubTitleforUT(mContext.getResources().getString(R.string.TRADE_CONFIRM_ORDER));

                if (mPreviewInputData.getAction().equalsIgnoreCase(mContext.getResources().getString(R.string.TRADE_BUY))) {
                    updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                    updateFundSource(mContext.getResources().getString(R.string.TRADE_UT_FUNDSOURCE), mPreviewInputData.getFundSource());
                    updatePaymentCurrency(mContext.getResources().getString(R.string.TRADE_UT_PAYMENTCURRENCY), mPreviewInputData.getPaymentCurrency());
                    updateInvestmentAmount(mContext.getResources().getString(R.string.INVESTMENTAMOUNT), mPreviewInputData.getInvestmentAmount());
                    // The dividend option row is skipped when the preview has none, so sell orders
                    // and buys without dividends show no such row.
                    if (mPreviewInputData.getDividendOption() != null)
                        updateDividendOption(mContext.getResources().getString(R.string.DIVIDENDOPTION), mPreviewInputData.getDividendOption());
                    updateSalesCharge(mContext.getResources().getString(R.string.TRADE_UT_SALES_CHARGE), mPreviewInputData.getSalesCharge());
                    updateIndicativeDate(PoemsMobileUtils.getString(mContext, R.string.INDICATIVE_TRANSACTIONDATE), mPreviewInputData.getIndicativeDate());
                    // The email notification view is shown only for RSP; buy, sell and switch hide
                    // it.
                    updateEmailView(false);
                    mTradeViewPresenter.enableBuySubmitButtonUT();

                } else if (mPreviewInputData.getAction().equalsIgnoreCase(mContext.getResources().getString(R.string.TRADE_SELL))) {
                    updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getAction());
                    updateFundSource(mContext.getResources().getString(R.string.TRADE_UT_FUNDSOURCE), mPreviewInputData.getFundSource());
                    updatePaymentCurrency(mContext.getResources().getString(R.string.TRADE_UT_PAYMENTCURRENCY), mPreviewInputData.getPaymentCurrency());
                    updateUnits(mContext.getResources().getString(R.string.TRADE_UT_PREVIEW_UNITS_REDEEM), mPreviewInputData.getUnit());
                    updateIndicativeDate(PoemsMobileUtils.getString(mContext, R.string.INDICATIVE_TRANSACTIONDATE), mPreviewInputData.getIndicativeDate());
                    updateEmailView(false);
                    mTradeViewPresenter.enableSellSubmitButtonUT();


                }else if(mPreviewInputData.getAction().equalsIgnoreCase(mContext.getResources().getString(R.string.TRADE_UT_ACTION_RSP))){

                    // The RSP rows (fund name, initial amount, frequency, regular amount, fund
                    // source and sales charge) all go through helpers that call the presenter's
                    // updateFundSource, each with its own label.
                    updateFundName(mContext.getResources().getString(R.string.UT_RSP_HEADER_FUND_NAME), mPreviewInputData.getFmName());
                    updateInitialInvAmount(mContext.getResources().getString(R.string.UT_RSP_INI_INVESTMENT_AMOUNT), mPreviewInputData.getIniInvAmt());
                    updateFrequency(mContext.getResources().getString(R.string.UT_RSP_FREQUENCY), mPreviewInputData.getFrequency());
                    updateRSPInvAmt(mContext.getResources().getString(R.string.UT_RSP_INVESTMENT_AMOUNT), mPreviewInputData.getRspInvAmt());
                    updateFundSource(mContext.getResources().getString(R.string.TRADE_UT_FUNDSOURCE), mPreviewInputData.getFundSource());
                    updateRSPSalesCharge(mContext.getResources().getString(R.string.UT_RSP_SALES_CHARGE_PCT), mPreviewInputData.getSalesCharge());
                    updateEmailView(true);
                    mTradeViewPresenter.enableBuySubmitButtonUT();

                }else {
                    // The switch-out header and rows come from the switch-out getters. Action,
                    // units and indicative NAV/date then repeat for the switch-in fund through the
                    // SwitchIn setters, while fund source and currency use their own SwitchIN
                    // getters.
                    mTradeViewPresenter.setHeaderLayoutSwitchOut(mPreviewInputData.getFundNameSwitchOut(), mPreviewInputData.getFundCodeSwitchOut());
                    mTradeViewPresenter.enableSwitchSubmitButtonUT();
                    updateAction(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getActionSwitchOut());
                    updateFundSource(mContext.getResources().getString(R.string.TRADE_UT_FUNDSOURCE), mPreviewInputData.getFundSource());
                    updatePaymentCurrency(mContext.getResources().getString(R.string.OS_FUND_CURRENCY), mPreviewInputData.getPaymentCurrency());
                    updateUnits(mContext.getResources().getString(R.string.TRADE_UT_PREVIEW_UNITS_SWITCHOUT), mPreviewInputData.getUnit());
                    updateIndNav(mContext.getResources().getString(R.string.TRADE_UT_PREVIEW_INDICATIVE_NAV), mPreviewInputData.getSwitchOutIndNav());
                    updateIndicativeDate(PoemsMobileUtils.getString(mContext, R.string.INDICATIVE_TRANSACTIONDATE), mPreviewInputData.getSwitchOutIndDate());

                    mTradeViewPresenter.setHeaderLayoutSwitchIN(mPreviewInputData.getFundNameSwitchIn(), mPreviewInputData.getFundCodeSwitchIn());
                    updateActionSwitchIN(mContext.getResources().getString(R.string.ACTION), mPreviewInputData.getActionSwitchIn());
                    updateFundSourceSwitchIN(mContext.getResources().getString(R.string.TRADE_UT_FUNDSOURCE), mPreviewInputData.getFundSourceSwitchIN());
                    updatePaymentCurrencySwitchIN(mContext.getResources().getString(R.string.OS_FUND_CURRENCY), mPreviewInputData.getPaymentCurrencySwitchIN());
                    if (mPreviewInputData.getDividendOption() != null)
                        updateDividendOptionSwitchIN(mContext.getResources().getString(R.string.DIVIDENDOPTION), mPreviewInputData.getDividendOption());
                    updateSalesChargeSwitchIn(mContext.getResources().getString(R.string.UT_SWITCH_IN_SALESCHARGE_LABEL), mPreviewInputData.getSalesCharge());
                    updateIndNavSwitchIn(mContext.getResources().getString(R.string.TRADE_UT_PREVIEW_INDICATIVE_NAV), mPreviewInputData.getSwitchInIndNav());
                    updateIndicativeDateSwitchIN(PoemsMobileUtils.getString(mContext, R.string.INDICATIVE_TRANSACTIONDATE), mPreviewInputData.getSwitchInIndDate());
                    updateEmailView(false);
                }
                // Runs for every UT and UTRSP action: links, available cash and password
                // visibility. isPasswordRequired is stored here for submitUTTradeOrder and the UT
                // senders, so this setup must finish before the user can submit.
                mTradeViewPresenter.updateURLS(mPreviewInputData.getTermConditionURL(), mPreviewInputData.getDisclaimerURL());
                mTradeViewPresenter.updateAvailableCashUT(mPreviewInputData.getAvailBalance());
                isPasswordRequired = mPreviewInputData.isPasswordRequired();
                if (isPasswordRequired) {
                    mTradeViewPresenter.showPassword();
                } else {
                    mTradeViewPresenter.hidePassword();
                }
            }
        }
    }

    /**
     * The helpers from here down pass their label and value unchanged to a presenter setter. The
     * label comes from a string resource at most call sites; the condition operator is the
     * exception and gets an empty label.
     */
    private void updateIndNavSwitchIn(String indicativeNAV, String switchInIndNav) {
        mTradeViewPresenter.updateIndNavSwitchIn(indicativeNAV,switchInIndNav);
    }

    private void updateSalesChargeSwitchIn(String newFundLabel, String salesCharges) {
        mTradeViewPresenter.updateSalesChargeSwitchIn(newFundLabel,salesCharges);
    }

    private void updateIndNav(String indicativeNAV,String switchOutIndNav) {
        mTradeViewPresenter.updateIndNav(indicativeNAV, switchOutIndNav);
    }

    /**
     * Shows the validity, with the GTD date appended for GTD orders.
     */
    private void updateValidity() {
        // Compares with the literal GTD, ignoring case, while the ST branch compares with the
        // localized TRADE_VALIDITY_GTD string; CFD uses this form, so GTD with value X shows
        // GTD(X).
        if (mPreviewInputData.getValidity() != null && mPreviewInputData.getValidity().equalsIgnoreCase("GTD")) {
            updateValidity(mContext.getResources().getString(R.string.VALITITY), mPreviewInputData.getValidity() + "(" + mPreviewInputData.getValidityValue() + ")");
        } else {
            updateValidity(mContext.getResources().getString(R.string.VALITITY), mPreviewInputData.getValidity());
        }
    }

    private void updateMaintenanceMargin(String label, String mMargin) {
        mTradeViewPresenter.updateMaintenanceMargin(label, mMargin);
    }

    private void updateInitialMargin(String label, String iMargin) {
        mTradeViewPresenter.updateInitialMargin(label, iMargin);
    }

    /**
     * Writes the switch-in indicative date through the presenter's
     * updateIndicativeNavDateSwitchIn, the counterpart of updateIndicativeDate below.
     */
    private void updateIndicativeDateSwitchIN(String indicativeDate, String switchInIndDate) {
        mTradeViewPresenter.updateIndicativeNavDateSwitchIn(indicativeDate, switchInIndDate);
    }

    private void updateIndicativeDate(String indicativeDate, String date) {
        mTradeViewPresenter.updateIndicativeNavDate(indicativeDate, date);
    }

    private void updatePaymentCurrencySwitchIN(String currency, String currencySwitchIN) {
        mTradeViewPresenter.updateCurrencySwitchIn(currency, currencySwitchIN);
    }

    private void updateDividendOptionSwitchIN(String dividendOptionLabel, String dividendOption) {
        mTradeViewPresenter.updateDividendSwitchIn(dividendOptionLabel, dividendOption);
    }

    private void updateFundSourceSwitchIN(String fundSource, String fundSourcess) {
        mTradeViewPresenter.updateFundSourceSwitchIn(fundSource, fundSourcess);
    }

    private void updateActionSwitchIN(String action, String actionSwitchIN) {
        mTradeViewPresenter.updateActionSwitchIn(action, actionSwitchIN);
    }

    private void updateUnits(String unitsLabel, String units) {
        mTradeViewPresenter.updateUnit(unitsLabel, units);
    }

    private void updateSalesCharge(String salesCharges, String salesCharge) {
        mTradeViewPresenter.updateSalesCharge(salesCharges, salesCharge);

    }

    private void updateInvestmentAmount(String investmentAmount, String investmentAmounts) {
        mTradeViewPresenter.updateInvestmentAmount(investmentAmount, investmentAmounts);
    }

    private void updateDividendOption(String dividendOptionLabel, String dividendOption) {
        mTradeViewPresenter.updateDividendOption(dividendOptionLabel, dividendOption);

    }

    private void updatePaymentCurrency(String paymentCurrency, String paymentCurrencys) {
        mTradeViewPresenter.updatePaymentCurrency(paymentCurrency, paymentCurrencys);

    }

    private void updateFundSource(String fundSource, String fundSources) {
        mTradeViewPresenter.updateFundSource(fundSource, fundSources);
    }

    /**
     * This helper and the next four all call the presenter's updateFundSource with the label and
     * value they receive; only the label tells the RSP rows apart.
     */
    private void updateFundName(String fundName, String fundNames) {
        mTradeViewPresenter.updateFundSource(fundName, fundNames);
    }

    private void updateInitialInvAmount(String iniInvAmt, String iniInvAmts) {
        mTradeViewPresenter.updateFundSource(iniInvAmt, iniInvAmts);
    }

    private void updateFrequency(String frequency, String frequencys) {
        mTradeViewPresenter.updateFundSource(frequency, frequencys);
    }

    private void updateRSPInvAmt(String rspInvAmt, String rspInvAmts) {
        mTradeViewPresenter.updateFundSource(rspInvAmt, rspInvAmts);
    }

    private void updateRSPSalesCharge(String salesCharge, String salesCharges) {
        mTradeViewPresenter.updateFundSource(salesCharge, salesCharges);
    }


    /**
     * true shows the email notification view and false hides it; only the RSP branch passes true.
     */
    private void updateEmailView(boolean show) {
        mTradeViewPresenter.updateEmailView(show);
    }

    private void updateMarginRequirement(String label, String mMargin) {
        mTradeViewPresenter.updateMarginRequirement(label, mMargin);
    }

    private void updateSettlementCurrency(String label, String mSettlementCurrency) {
        mTradeViewPresenter.updateSettlementCurrency(label, mSettlementCurrency);
    }

    private void updateOCOPrice(String label, String mOco) {
        mTradeViewPresenter.updateOCOPrice(label, mOco);
    }

    private void updateSymbol(String label, String mSettlementCurrency) {
        mTradeViewPresenter.updateSymbol(label, mSettlementCurrency);
    }

    /**
     * The CFD IF-DONE order number is shown through setUpLimitOrderIFDone.
     */
    private void updateOrderNumber(String label, String mOrderNo) {
        mTradeViewPresenter.setUpLimitOrderIFDone(label, mOrderNo);
    }

    private void updateConditionPrice(String label, String mConditionPrice) {
        mTradeViewPresenter.setUpConditionPrice(label, mConditionPrice);
    }

    private void updateCompanyCode(String label, String mCompanyCode) {
        mTradeViewPresenter.setUpConditionCompany(label, mCompanyCode);
    }

    private void updateConditionOperator(String label, String mConditionOperator) {
        mTradeViewPresenter.setUpConditionOperator(label, mConditionOperator);
    }

    private void updateLimitSpread(String label, String mLimitSpread) {
        mTradeViewPresenter.setUpLimitSpread(label, mLimitSpread);
    }

    private void updateTrailingStep(String label, String step) {
        mTradeViewPresenter.setUpTrailingStep(label, step);
    }

    private void updateStopLimitQuantity(String label, String OCOStopLimitQuantity) {

        mTradeViewPresenter.setUpStopLimitQuantity(label, OCOStopLimitQuantity);
    }

    private void updateStopLimitPrice(String label, String OCOStopLimitPrice) {
        mTradeViewPresenter.setupStopLimitPrice(label, OCOStopLimitPrice);
    }

    private void updateTriggerPrice(String label, String triggerPrice) {

        mTradeViewPresenter.setUpTriggerPrice(label, triggerPrice);
    }

    private void updateTriggerBasedOn(String label, String triggerbasedon) {
        mTradeViewPresenter.setUpTriggerBased(label, triggerbasedon);
    }

    private void updateStopPrice(String label, String stopPrice) {
        mTradeViewPresenter.setUpStopPrice(label, stopPrice);
    }

    /**
     * Used only for CFD market orders (digit 1); all other quantities go through updateQuantity.
     */
    private void updateQuantityMarketCFD(String label, String quantity) {
        mTradeViewPresenter.setUpQuantityMarketCFD(label, quantity);
    }

    private void updatePaymentType(String label, String PaymentType) {
        mTradeViewPresenter.setUpPaymentType(label, PaymentType);
    }

    private void updateGrossValue(String label, String gross) {
        mTradeViewPresenter.setUpGrossValue(label, gross);
    }

    private void updateValidity(String label, String validity) {
        mTradeViewPresenter.setUpValidity(label, validity);
    }

    private void updateValidityValue(String label, String validity) {
        mTradeViewPresenter.setUpValidityValue(label, validity);
    }

    private void updateQuantity(String label, String quantity) {
        mTradeViewPresenter.setUpQuantity(label, quantity);
    }

    private void updateLimitPrice(String label, String limitPrice) {
        mTradeViewPresenter.setUpLimitPrice(label, limitPrice);
    }

    private void updateFillDuring(String label, String fillDuring) {
        mTradeViewPresenter.setUpFillDuring(label, fillDuring);
    }

    /**
     * Updates action in view
     *
     * @param label  label
     * @param action value
     */
    private void updateAction(String label, String action) {
        // The colour starts at -1 and is passed on unchanged when no code rule matches, for
        // example action code 4 on an ST order.
        int color = -1;
        // FX, FXMN and FT: code 1 is dark green and 0 dark red, matching how the FX submit buttons
        // are chosen.
        if (mPreviewInputData.getProductType().equals("FX") || mPreviewInputData.getProductType().equals("FXMN") || mPreviewInputData.getProductType().equals("FT")) {
            if (mPreviewInputData.getActionCode() == 1) {
                color = ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark);
            } else if (mPreviewInputData.getActionCode() == 0) {
                color = ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorRed_dark);
            }
        } else if (mPreviewInputData.getProductType().equals("UT")) {
            if (mPreviewInputData.getActionCode() == 1) {
                color = ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark);
            } else if (mPreviewInputData.getActionCode() == 2) {
                color = ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorRed_dark);
            }else if(mPreviewInputData.getActionCode() == 3){
                color = ContextCompat.getColor(mContext, R.color.colorOrange_dark);
            }
        } else {
            if (mPreviewInputData.getActionCode() == 1) {
                color = ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark);
            } else if (mPreviewInputData.getActionCode() == 2) {
                color = ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorRed_dark);
            } else if (mPreviewInputData.getActionCode() == 5) {
                color = ContextCompat.getColor(mContext, R.color.colorOrange_dark);
            }
        }
        mTradeViewPresenter.setUpAction(label, action, color);
    }

    private void updateOrderType(String label, String orderType) {
        mTradeViewPresenter.setUpOrderType(label, orderType);
    }


    private void validationsDependingUponProductType() {
        // Product types are matched ignoring case here, unlike the case-sensitive view setup in
        // handleInfoResponse.
        String productType = mPreviewInputData.getProductType();
        String marketStr = mPreviewInputData.getMarket();
        // The market comes from the preview, or else from the second part of counterId split on a
        // slash with optional spaces; D05 / SG gives SG. A counterId without a slash makes
        // split[1] throw, and a null counterId leaves the market null.
        if (marketStr == null && mPreviewInputData.counterId != null) {
            String split[] = mPreviewInputData.counterId.split("\\s*/\\s*");
            marketStr = split[1];
        }

        if (productType.equalsIgnoreCase("ST")) {

            TradeSTValidateRequest tradeSTValidateRequest = mPreviewInputData.getmSTData().getRequest();
            if (tradeSTValidateRequest == null) {
                return;
            }
            // Only ST and CFD log the analytics event before sending; FX, FXMN and FT send without
            // logging.
            logAFEventTrade(mPreviewInputData.getProductType(), marketStr);
            sendSubmitOrderRequest(tradeSTValidateRequest);
        } else if (productType.equalsIgnoreCase("CFD") || productType.equalsIgnoreCase("CFDDMA")) {
            CFDValidateOrderRequest cfdValidateOrderRequest = mPreviewInputData.getmCFDData().getRequest();
            if (cfdValidateOrderRequest == null) {
                return;
            }
            logAFEventTrade(mPreviewInputData.getProductType(), marketStr);
            sendSubmitOrderRequestCFD(cfdValidateOrderRequest);
        } else if (productType.equalsIgnoreCase("FXMN") || productType.equalsIgnoreCase("FX")) {
            FXFTTradeValidateRequest fxftTradeValidateRequest = mPreviewInputData.getmFXFTData().getRequest();
            if (fxftTradeValidateRequest == null) {
                return;
            }
            // FX and FXMN send without checking the auth token, but the sender Base64-encodes it,
            // so the preview must hold a non-null token or that call throws.
            sendSubmitOrderRequestFX(fxftTradeValidateRequest, mPreviewInputData.getPIN());
        } else if (productType.equalsIgnoreCase("FT")) {
            FXFTTradeValidateRequest fxftTradeValidateRequest = mPreviewInputData.getmFXFTData().getRequest();
            if (fxftTradeValidateRequest == null) {
                return;
            }
            // FT is sent only when an auth token exists. Without one the method returns having
            // sent nothing and shown no loader; the earlier toast is the only feedback.
            if (mPreviewInputData.getAuthToken() != null) {
                sendSubmitOrderRequestFT(fxftTradeValidateRequest, mPreviewInputData.getPIN());
            }
        }
    }

    /**
     * Shows the loader, sets language on the request, and attaches fresh headers holding the
     * encrypted PIN and OS version. The token goes to the call as a Base64.DEFAULT string, which
     * line-wraps and ends with a newline.
     */
    private void sendSubmitOrderRequestFT(final FXFTTradeValidateRequest fxftTradeValidateRequest, final String pin) {
        ((CommonActivity) mContext).showProgressLoader();
        fxftTradeValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers fxftHeaders = new Headers();
        fxftHeaders.setEncryptedPassword(encryptPIN(PoemsMobileUtils.getPassword(mContext, pin)));
        fxftHeaders.setOsVersion(PoemsUtils.getOSVersion(mContext));
        fxftTradeValidateRequest.setHeaders(fxftHeaders);
        TradeRequestsImpl tradeRequests = new TradeRequestsImpl();
        // Success shows the server message and opens order status, then hides the loader. Both
        // failure overrides report the message and hide the loader. None of these callbacks check
        // whether the fragment is still available.
        tradeRequests.sendFTSubmitRequest(fxftTradeValidateRequest, new NetworkResponseCallBack<FXFTTradeValidateResponse>(mTradeViewPresenter, mContext) {
                    @Override
                    protected void onResponse(FXFTTradeValidateResponse response) {
                        mTradeViewPresenter.successfullSubmittedorder(response.getMsg());
                        moveToOrderDetailFXFT(response);
                        ((CommonActivity) mContext).hideProgressLoader();
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                        mTradeViewPresenter.onResponse(responseCode, errorMessage, call, response);
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                        ((CommonActivity) mContext).hideProgressLoader();
                        return false;
                    }

                    @Override
                    protected void onResponse(FXFTTradeValidateResponse response, int errorCode) {
                        // Calls the base handling first, then hides the loader. A null body stops
                        // there; otherwise code and message go to handleErrorWarningData with no
                        // warning or error lists, so the code must be numeric.
                        super.onResponse(response, errorCode);
                        ((CommonActivity) mContext).hideProgressLoader();
                        if (response == null) {
                            return;
                        }
                        handleErrorWarningData(null, null, response.getCode(), response.getMsg());
                    }
                }, Base64.encodeToString(
                        mPreviewInputData.getAuthToken().getBytes(),
                        Base64.DEFAULT));
    }

    /**
     * Same request preparation and callbacks as the FT sender. The callback is built once and
     * passed to whichever endpoint is chosen below.
     */
    private void sendSubmitOrderRequestFX(final FXFTTradeValidateRequest fxftTradeValidateRequest, final String pin) {
        ((CommonActivity) mContext).showProgressLoader();
        fxftTradeValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        Headers fxftHeaders = new Headers();
        fxftHeaders.setEncryptedPassword(encryptPIN(PoemsMobileUtils.getPassword(mContext, pin)));
        fxftHeaders.setOsVersion(PoemsUtils.getOSVersion(mContext));

        fxftTradeValidateRequest.setHeaders(fxftHeaders);
        TradeRequestsImpl tradeRequests = new TradeRequestsImpl();
        NetworkResponseCallBack<FXFTTradeValidateResponse> fxftTradeValidateResponseNetworkResponseCallBack = new NetworkResponseCallBack<FXFTTradeValidateResponse>(mTradeViewPresenter, mContext) {
            @Override
            protected void onResponse(FXFTTradeValidateResponse response) {
                mTradeViewPresenter.successfullSubmittedorder(response.getMsg());
                moveToOrderDetailFXFT(response);
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                mTradeViewPresenter.onResponse(responseCode, errorMessage, call, response);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected void onResponse(FXFTTradeValidateResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                ((CommonActivity) mContext).hideProgressLoader();
                if (response == null) {
                    return;
                }
                handleErrorWarningData(null, null, response.getCode(), response.getMsg());
            }
        };
        // The token is encoded unconditionally, so a null auth token throws here after the loader
        // is already showing.
        String authToken = Base64.encodeToString(
                mPreviewInputData.getAuthToken().getBytes(),
                Base64.DEFAULT);
        // Only exact FX uses the FX endpoint; every other type that reaches here, including FXMN,
        // goes to the FXMN endpoint.
        if (mPreviewInputData.getProductType().equals("FX")) {
            tradeRequests.sendFXSubmitRequest(fxftTradeValidateRequest, fxftTradeValidateResponseNetworkResponseCallBack, authToken);
        } else {
            tradeRequests.sendFXMNSubmitRequest(fxftTradeValidateRequest, fxftTradeValidateResponseNetworkResponseCallBack, authToken);
        }
    }

    /**
     * CFD sets OS version and language directly on the validate request, with no PIN headers.
     * Every callback here first checks isFragmentAvailable; when that is false nothing further
     * runs, and the loader stays up.
     */
    private void sendSubmitOrderRequestCFD(CFDValidateOrderRequest cfdValidateOrderRequest) {
        ((CommonActivity) mContext).showProgressLoader();
        cfdValidateOrderRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        cfdValidateOrderRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl tradeRequests = new TradeRequestsImpl();
        tradeRequests.sendGetCFDTradeSubmitRequest(cfdValidateOrderRequest, new NetworkResponseCallBack<CFDValidateOrderResponse>(mTradeViewPresenter, mContext) {
            @Override
            protected void onResponse(CFDValidateOrderResponse response) {
                // Success also disables submit before navigating, so a second tap cannot send the
                // order again.
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    mTradeViewPresenter.successfullSubmittedorder(response.getMsg());
                    mTradeViewPresenter.disableSubmit();
                    ((CommonActivity) mContext).hideProgressLoader();
                    moveToOrderDetailCFD(response);
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected void onResponse(CFDValidateOrderResponse response, int errorCode) {
                super.onResponse(response, errorCode);
                if (mTradeViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    // The body is used without a null check, and its code must be numeric for
                    // handleErrorWarningData's final branch.
                    handleErrorWarningData(null, null, response.getCode(), response.getMsg());
                }
            }
        }, Base64.encodeToString(
                mPreviewInputData.getAuthToken().getBytes(),
                Base64.DEFAULT));

    }

    /**
     * Public, unlike the other senders, but it uses the same fragment-guarded callbacks as the CFD
     * sender. Only this sender passes the response's warning and error lists on.
     */
    public void sendSubmitOrderRequest(TradeSTValidateRequest tradeSTValidateRequest) {
        ((CommonActivity) mContext).showProgressLoader();

        tradeSTValidateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        tradeSTValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        TradeRequestsImpl tradeRequests = new TradeRequestsImpl();

        tradeRequests.sendGetStocksTradeSubmitRequest(tradeSTValidateRequest,
                new NetworkResponseCallBack<TradeSTValidateResponse>(mTradeViewPresenter, mContext) {
                    @Override
                    protected void onResponse(TradeSTValidateResponse response) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.successfullSubmittedorder(response.getMsg());
                            mTradeViewPresenter.disableSubmit();
                            ((CommonActivity) mContext).hideProgressLoader();
                            // Navigation happens after submit is disabled and the loader is
                            // hidden; moveToOrderDetail carries the returned order number.
                            moveToOrderDetail(response);
                        }
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected void onResponse(TradeSTValidateResponse response, int errorCode) {
                        super.onResponse(response, errorCode);
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                            // Warnings and errors from the body take precedence over the code; the
                            // code is used only when both lists are null or empty.
                            handleErrorWarningData(response.getWarnings(), response.getErrors(), response.getCode(), response.getMsg());
                        }
                    }
                }, Base64.encodeToString(
                        mPreviewInputData.getAuthToken().getBytes(),
                        Base64.DEFAULT));
    }

    private void handleErrorWarningData(List<String> warningList, List<String> errorList, String code, String message) {
        // Warnings win over errors, and only the first warning is shown. Its button, whatever
        // action it reports, sends order-status arguments with an empty OrderStatus to
        // submitFailureDueToValidation.
        if (warningList != null && warningList.size() > 0) {
            MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), warningList.get(0), "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... arg) {
                    Bundle bundleArgs = new Bundle();
                    bundleArgs.putString("counterID", mPreviewInputData.getCounterId());
                    bundleArgs.putString("OrderStatus", "");
                    bundleArgs.putString("counter_name", mPreviewInputData.getCounterName());
                    bundleArgs.putString("All", mPreviewInputData.getProductType());
                    bundleArgs.putString("counterObj", null);
                    mTradeViewPresenter.submitFailureDueToValidation(bundleArgs);
                }
            });

        } else if (errorList != null && errorList.size() > 0) {
            // All errors are joined, each followed by a newline; [A, B] becomes A, newline, B,
            // newline. The dialog's listener does nothing, so the user stays on the preview.
            StringBuilder finalErrorList = new StringBuilder();
            for (int itemPosition = 0; itemPosition < errorList.size(); itemPosition++) {
                finalErrorList.append(errorList.get(itemPosition));
                finalErrorList.append("\n");
            }
            MSFDialog.alertDialog(mContext, 0, mContext.getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), finalErrorList.toString(), "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... arg) {
                }
            });

        } else {
            // With neither list present, the code must parse as an int or Integer.parseInt throws
            // NumberFormatException, for example on a null or empty code. Call and response are
            // passed as null.
            mTradeViewPresenter.onResponse(Integer.parseInt(code), message, null, null);
        }
    }

    /**
     * ST is the only path that passes a real order number as OrderStatus; the CFD, FX/FT, UT and
     * RSP versions below send an empty string. All of them set counterObj to null.
     */
    private void moveToOrderDetail(TradeSTValidateResponse tradeSTValidateResponse) {

        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("counterID", mPreviewInputData.getCounterId());
        bundleArgs.putString("OrderStatus", tradeSTValidateResponse.getOrderNo());
        bundleArgs.putString("counter_name", mPreviewInputData.getCounterName());
        bundleArgs.putString("All", mPreviewInputData.getProductType());
        bundleArgs.putString("counterObj", null);
        mTradeViewPresenter.moveToOrderStatus(bundleArgs);

    }

    /**
     * Builds the same arguments as moveToOrderDetail but does not read the response, so
     * OrderStatus stays empty.
     */
    private void moveToOrderDetailCFD(CFDValidateOrderResponse cfdValidateOrderResponse) {

        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("counterID", mPreviewInputData.getCounterId());
        bundleArgs.putString("OrderStatus", "");
        bundleArgs.putString("counter_name", mPreviewInputData.getCounterName());
        bundleArgs.putString("All", mPreviewInputData.getProductType());
        bundleArgs.putString("counterObj", null);
        mTradeViewPresenter.moveToOrderStatus(bundleArgs);

    }

    /**
     * Used by both FX/FXMN and FT; the All key carries whichever of those product types the
     * preview holds.
     */
    private void moveToOrderDetailFXFT(FXFTTradeValidateResponse fxftTradeValidateResponse) {

        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("counterID", mPreviewInputData.getCounterId());
        bundleArgs.putString("OrderStatus", "");
        bundleArgs.putString("counter_name", mPreviewInputData.getCounterName());
        bundleArgs.putString("All", mPreviewInputData.getProductType());
        bundleArgs.putString("counterObj", null);
        mTradeViewPresenter.moveToOrderStatus(bundleArgs);

    }

    /**
     * Changes the stored validate request in place into a submit: declaration 1, term condition
     * always the text true, and email notification as true or false text. The PIN is the typed
     * password when isPasswordRequired, otherwise an empty string, and both go through encryptPIN,
     * so a failed encryption leaves a null PIN. No auth token is passed to sendUTSubmitRequest.
     */
    private void sendSubmitOrderRequestUT(UTTradeValidateRequest utTradeValidateRequest, final boolean isMailNotification) {
        ((CommonActivity) mContext).showProgressLoader();

        utTradeValidateRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        utTradeValidateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utTradeValidateRequest.setDeclaration("1");
        utTradeValidateRequest.setEmailNotification(String.valueOf(isMailNotification));
        utTradeValidateRequest.setTermCondition(String.valueOf(true));
        com.brivibex.poems.uttradevalidate.Headers headers = new com.brivibex.poems.uttradevalidate.Headers();
        if (isPasswordRequired) {
            headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, mTradeViewPresenter.getPassword())));
        } else {
            headers.setEncryptedPIN(encryptPIN(""));
        }

        utTradeValidateRequest.setHeaders(headers);


        TradeRequestsImpl tradeRequests = new TradeRequestsImpl();
        tradeRequests.sendUTSubmitRequest(utTradeValidateRequest,
                new NetworkResponseCallBack<UTTradeSubmitResponse>(mTradeViewPresenter, mContext) {
                    @Override
                    protected void onResponse(UTTradeSubmitResponse response) {
                        // Same fragment guard as the ST and CFD senders: success disables submit,
                        // hides the loader, then opens order status.
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.successfullSubmittedorder(response.getMsg());
                            mTradeViewPresenter.disableSubmit();
                            ((CommonActivity) mContext).hideProgressLoader();
                            moveToOrderDetailUT(response);
                        }
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected void onResponse(UTTradeSubmitResponse response, int errorCode) {
                        super.onResponse(response, errorCode);
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                            // The body is used without a null check; its code reaches
                            // Integer.parseInt in handleErrorWarningData, since no lists are
                            // passed.
                            handleErrorWarningData(null, null, response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    private void sendSubmitOrderRequestUTRSP(RSPValidateRequest utRspValidateRequest,final boolean isMailNotification, boolean termCondition) {
        ((CommonActivity) mContext).showProgressLoader();

        // A fresh RSP submit request is built, and only the validate entry is copied from the RSP
        // validate request. Its own term flag is always true, while the termCondition argument is
        // passed separately to sendUTRSPSubmitRequest.
        RSPSubmitRequest utTradeRSPSubmitRequest = new RSPSubmitRequest();
        utTradeRSPSubmitRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        utTradeRSPSubmitRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        utTradeRSPSubmitRequest.setDeclaration("1");
        utTradeRSPSubmitRequest.setEmailNotification(isMailNotification);
        utTradeRSPSubmitRequest.setTermCondition(true);
        utTradeRSPSubmitRequest.setUpdateEntry(utRspValidateRequest.getValidateEntry());
        com.brivibex.poems.rspsubmit.Headers headers = new com.brivibex.poems.rspsubmit.Headers();
        // Same PIN rule as the UT sender: the typed password when required, otherwise an empty
        // string, both encrypted through encryptPIN.
        if (isPasswordRequired) {
            headers.setEncryptedPIN(encryptPIN(PoemsMobileUtils.getPassword(mContext, mTradeViewPresenter.getPassword())));
        } else {
            headers.setEncryptedPIN(encryptPIN(""));
        }
        utTradeRSPSubmitRequest.setHeaders(headers);


        UTRspImpl utRsp = new UTRspImpl();
        utRsp.sendUTRSPSubmitRequest(utTradeRSPSubmitRequest,
                new NetworkResponseCallBack<RSPSubmitResponse>(mTradeViewPresenter, mContext) {
                    @Override
                    protected void onResponse(RSPSubmitResponse response) {
                        // Success mirrors the UT flow: message, submit disabled, loader hidden,
                        // then order status with an empty OrderStatus.
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.successfullSubmittedorder(response.getMsg());
                            mTradeViewPresenter.disableSubmit();
                            ((CommonActivity) mContext).hideProgressLoader();
                            moveToOrderDetailUTRSP(response);
                        }
                    }

                    @Override
                    protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            mTradeViewPresenter.failureInSubmittingorder(errorMessage);
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                        return false;
                    }

                    @Override
                    protected void onResponse(RSPSubmitResponse response, int errorCode) {
                        super.onResponse(response, errorCode);
                        if (mTradeViewPresenter.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                            handleErrorWarningData(null, null, response.getCode(), response.getMsg());
                        }
                    }
                }, termCondition);
    }


    /**
     * Like the UT version, it ignores the response and sends the preview's counter and product
     * type with an empty OrderStatus.
     */
    private void moveToOrderDetailUTRSP(RSPSubmitResponse utTradeSubmitResponse) {
        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("counterID", mPreviewInputData.getCounterId());
        bundleArgs.putString("OrderStatus", "");
        bundleArgs.putString("counter_name", mPreviewInputData.getCounterName());
        bundleArgs.putString("All", mPreviewInputData.getProductType());
        bundleArgs.putString("counterObj", null);
        mTradeViewPresenter.moveToOrderStatus(bundleArgs);
    }

    private void moveToOrderDetailUT(UTTradeSubmitResponse utTradeSubmitResponse) {
        Bundle bundleArgs = new Bundle();
        bundleArgs.putString("counterID", mPreviewInputData.getCounterId());
        bundleArgs.putString("OrderStatus", "");
        bundleArgs.putString("counter_name", mPreviewInputData.getCounterName());
        bundleArgs.putString("All", mPreviewInputData.getProductType());
        bundleArgs.putString("counterObj", null);
        mTradeViewPresenter.moveToOrderStatus(bundleArgs);

    }

    /**
     * Encrypts with the PUBLIC_KEY and RANDOM_NO values held in AppCache, which must be cached
     * before any submit. Any exception, including a ClassCastException when a cached value is not
     * a String, is logged, and null is returned instead of a PIN.
     */
    private String encryptPIN(String password) {
        SncE2EEClient client = new SncE2EEClient();

        String clearText = null;

        try {
            clearText = client.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"),
                    (String) AppCache.getInstance(mContext).get("RANDOM_NO"),
                    password);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));

        }
        return clearText;
    }

    /**
     * Sends an AppsFlyer event named from product type and market with an empty value map. ST with
     * market SG gives Trade_ST_SG, and a null market gives Trade_ST_null through string
     * concatenation.
     */
    private void logAFEventTrade(String tradeType, String exc) {
        HashMap<String, Object> eventValue = new HashMap<String, Object>();

        String eventName = "Trade_"+ tradeType + "_" + exc;
        AppsFlyerLib.getInstance().trackEvent(mContext, eventName, eventValue);
    }
}
