/*
 * Fetches order details and sends withdraw, cancel and amend requests for stocks, CFD, UT, FT/FX
 * and FX Invest orders through OrderStatusRequestImpl. Each details response becomes an ordered
 * label-to-value map, two title strings and a history-log grid, all passed to the view presenter.
 * The details handlers also cache values from the response in fields: status, action, limit price,
 * quantity, amend and withdraw URIs, order type, OCO price and the password flag. Later amend,
 * withdraw and calculation calls read these fields back, so the matching details response must be
 * handled first. Every grid goes through one shared horizontal-list adapter, which is created on
 * first use and refilled after that.
 */
package common.features.orderdetails;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.fxamendorder.FxAmendOrderRequest;
import com.brivibex.poems.fxamendorder.FxAmendOrderResponse;
import com.brivibex.poems.fxinvestdetails.FxInvestDetailsRequest;
import com.brivibex.poems.fxinvestdetails.FxInvestDetailsResponse;
import com.brivibex.poems.fxinvestdetails.HistoryLog;
import com.brivibex.poems.fxinvestwithdrawaldetails.FXInvestWithDrawalDetailsResponse;
import com.brivibex.poems.orderdetailscfddetails.OrderDetailsCFDdetailsResponseResponse;
import com.brivibex.poems.orderdetailscfddetailsresponse.OrderDetailsCFDdetailsResponseRequest;
import com.brivibex.poems.orderdetailsfutdetails.OrderDetailsFUTdetailsResponseResponse;
import com.brivibex.poems.orderdetailsfutdetails.OrderHistory;
import com.brivibex.poems.orderdetailsfutdetailsresponse.OrderDetailsFUTdetailsResponseRequest;
import com.brivibex.poems.orderdetailsfutwithdrawresponse.OrderDetailsFUTwithdrawResponseRequest;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;
import com.brivibex.poems.stocksamendorder.StocksAmendOrderRequest;
import com.brivibex.poems.stocksamendorder.StocksAmendOrderResponse;
import com.brivibex.poems.stocksorderdetails.StocksOrderDetailsRequest;
import com.brivibex.poems.stocksorderdetails.StocksOrderDetailsResponse;
import com.brivibex.poems.stockswithdraworder.Headers;
import com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderRequest;
import com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderResponse;
import com.brivibex.poems.utcancelorder.UTCancelOrderRequest;
import com.brivibex.poems.utorderdetails.UTOrderDetailsRequest;
import com.brivibex.poems.utorderdetails.UTOrderDetailsResponse;
import com.brivibex.poems.utwithdraw.UTWithDrawRequest;
import com.brivibex.poems.utwithdraw.UTWithDrawResponse;
import com.brivibex.poems.withdrawcdforderresponse.WithDrawCDFOrderResponseRequest;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.orderstatus.TodayOrdersSorting;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.orderstatus.OrderStatusRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Implements IOrderDetailsModelPresenter. Results of every network callback go back through
 * mOrderDetailViewPresenter. Most callbacks check isFragmentAvailable before they touch it, so a
 * reply that arrives after the screen has gone does not update it.
 */
public class OrderDetailModel implements IOrderDetailsModelPresenter {

    /**
     * The view side of the presenter pair. It is set once in the constructor and dereferenced by
     * every request and callback without a null check, so it has to be non-null.
     */
    private IOrderDetailViewPresenter mOrderDetailViewPresenter = null;
    /**
     * Used for resource strings, OS version and language lookups, the app cache, toasts and
     * creating the adapter.
     */
    private Context mContext = null;
    /**
     * Withdraw URI from the latest stock, FT, FX or FX Invest details response. getStWithdrawUri
     * and getFtWithdrawUri both return this one field, so it holds whatever the last handled
     * details response stored.
     */
    private String withdrawUri;
    /**
     * Amend URI from the latest stock, FT, FX or FX Invest details response, read by both
     * sendAmendRequest overloads. It starts empty. The CFD and UT handlers never change it, so
     * after those screens it keeps its earlier value.
     */
    private String amendUri = "";
    /**
     * Holds the submitted price for stock and FX orders and the from-amount for FX Invest orders.
     * calculateToAmountFromActionSell parses it with Double.parseDouble as its price factor.
     */
    private String mLimitPrice;
    /**
     * Holds the remaining quantity for stocks, the submitted quantity for FX, the to-amount for FX
     * Invest, or the last result of calculateToAmountFromActionSell.
     */
    private String mQuantity;
    /**
     * Set only from the FX Invest price and exposed through getmPrice.
     */
    private String mPrice;
    /**
     * Status text of the current order. It starts as an empty string, so checkIfShowWithdrawButton
     * can lowercase it and return false before any response has set it.
     */
    private String status = "";
    /**
     * Written by the UT and FX Invest handlers. The UT grid headers and cells read it, and so does
     * the BUY test in calculateToAmountFromActionSell.
     */
    private String action;
    /**
     * From and to currencies of the FX Invest order. They are set only when the response field is
     * non-null, so an older value stays in place otherwise.
     */
    private String fxInvestFromCurrency;
    private String fxInvestToCurrency;
    /**
     * Order type cached from FT, FX or FX Invest details. The FX amend overload checks it for the
     * two OCO stop types before it sends anything.
     */
    private String orderType;
    /**
     * OCO price as text, cached from FT limit orders and from any FX response that carries one.
     */
    private String ocoPrice;
    /**
     * Status colour string from FX Invest conversion or withdrawal responses. It starts empty and
     * is set only when the response has a value.
     */
    private String statusColor = "";
    /**
     * Quantity as it was when FX or FX Invest details loaded. It is kept apart from mQuantity
     * because calculateToAmountFromActionSell overwrites mQuantity.
     */
    private String initialAmendQuantity;

    /**
     * Number of decimals to display. It stays 10 until an FX Invest conversion response replaces
     * it.
     */
    private Double numberOfDecimal = 10d;
    /**
     * Whether the server asks for a password for this order. The stock, CFD, UT, FT/FX, FX Invest
     * conversion and FX Invest withdrawal handlers each overwrite it from their response.
     */
    private boolean isPasswordRequired = false;
    /**
     * unitMultiPliers is the multiplayer to convert unit to currency
     */
    private Double unitMultiPliers = 0d;

    /**
     * Only keeps the two references. No request is sent until one of the request methods is
     * called.
     */
    public OrderDetailModel(IOrderDetailViewPresenter orderDetailViewPresenter, Context context) {
        mContext = context;
        mOrderDetailViewPresenter = orderDetailViewPresenter;
    }

    @Override
    public void updateColumns(Order item, LinearLayout mLinearView1) {

    }

    /**
     * Requests stock order details. On success, while the fragment is available, it caches the
     * password flag, submitted price and remaining quantity, then builds the screen. When
     * showProgressbar is false the request runs without showing the progress indicator, and
     * success still calls hideProgress. Both failure paths stop the repeating task through
     * stopRepeatTask.
     */
    @Override
    public void sendStcoksOrderDetailsRequest(String orderNumber, String counterId, String istoday, boolean showProgressbar) {
        if (showProgressbar) {
            mOrderDetailViewPresenter.showProgress();
        }
        // The request body carries OS version, language, order number, counter ID and the today
        // flag exactly as given.
        StocksOrderDetailsRequest request = new StocksOrderDetailsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOrderNo(orderNumber);
        request.setCounterID(counterId);
        request.setIsToday(istoday);

        // orderNumber and counterId are passed to the request implementation as extra arguments,
        // in addition to being set on the request body.
        new OrderStatusRequestImpl().sendStockOrderDetailsRequest(
                request, new ResponseCallBack<StocksOrderDetailsResponse>(
                        mContext) {
                    @Override
                    protected void onResponse(StocksOrderDetailsResponse response) {

                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            // Price and quantity are cached before handleResponse runs, so
                            // getLimitPrice and getQuantity already hold this order's values when
                            // the view is set up from the handler.
                            setPasswordRequired(response.getPasswordRequire());
                            setmLimitPrice(response.getSubmittedPrice());
                            setmQuantity(response.getRemainingQty());
                            handleResponse(response);
                            mOrderDetailViewPresenter.hideProgress();
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorCode, String message, Call call,
                                                 Response response) {
                        // A server error code stops the repeating task and hides progress. No
                        // other handling happens here.
                        stopRepeatTask();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String error) {
                        stopRepeatTask();
                        return false;
                    }

                },orderNumber,counterId);


    }

    /**
     * Hides progress and stops the repeating task, but only while the fragment is available. The
     * failure paths of the stock, CFD, UT and FX Invest requests share it.
     */
    private void stopRepeatTask() {
        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
            mOrderDetailViewPresenter.hideProgress();
            mOrderDetailViewPresenter.stopRepeatingTask();
        }
    }

    /**
     * Builds the stock detail rows, stores the status and both URIs, sorts the history and passes
     * it all to the view, then fills the history grid.
     */
    private void handleResponse(StocksOrderDetailsResponse stocksOrderDetailsResponse) {


        // Full title example: action Buy, remaining 100, name N, exchange E, symbol S and price
        // 1.25 give "Buy 100 of N (E:S) at 1.25". The short title drops the quantity and the
        // price, giving "Buy N (E:S)".
        String fragmentTitle=stocksOrderDetailsResponse.getAction() + " " + stocksOrderDetailsResponse.getRemainingQty() + " of " + stocksOrderDetailsResponse.getName() + " (" + stocksOrderDetailsResponse.getExchange() + ":" + stocksOrderDetailsResponse.getSymbol() + ") at " + stocksOrderDetailsResponse.getSubmittedPrice();
        String shortTitle=stocksOrderDetailsResponse.getAction() + " " + stocksOrderDetailsResponse.getName() + " (" + stocksOrderDetailsResponse.getExchange() + ":" + stocksOrderDetailsResponse.getSymbol() + ")";


        // LinkedHashMap keeps insertion order, so the order of the puts below is the order of the
        // rows. Rows are added only for the EQ and ETF product icons. For any other icon the map
        // stays empty, but the titles, URIs and history still reach the view.
        LinkedHashMap<String, String> orderDetailStockHashMap = new LinkedHashMap<>();
        if (stocksOrderDetailsResponse.getProductIcon().equals("EQ") || stocksOrderDetailsResponse.getProductIcon().equals("ETF")) {
            // COrderNo is used whenever it is non-null, and OrderNo is only the fallback. An empty
            // value shows as "-".
            if (stocksOrderDetailsResponse.getCOrderNo() != null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_ORDERNO), (stocksOrderDetailsResponse.getCOrderNo().equalsIgnoreCase(""))?"-":stocksOrderDetailsResponse.getCOrderNo());
            } else {
                if(stocksOrderDetailsResponse.getOrderNo()!=null){
                    orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_ORDERNO), (stocksOrderDetailsResponse.getOrderNo().equalsIgnoreCase(""))?"-":stocksOrderDetailsResponse.getOrderNo());
                }
            }

            // The status is stored as well as shown, because checkIfShowWithdrawButton reads it.
            if (stocksOrderDetailsResponse.getStatusDesc() != null) {
                setStatus(stocksOrderDetailsResponse.getStatusDesc());
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.STATUS), (stocksOrderDetailsResponse.getStatusDesc().equalsIgnoreCase(""))?"-":stocksOrderDetailsResponse.getStatusDesc());
            }
            // The message, stop price and trigger type rows appear only when the value is
            // non-empty. They are left out rather than shown as "-" like the other rows.
            if (stocksOrderDetailsResponse.getMessage() != null) {
                if(!stocksOrderDetailsResponse.getMessage().equalsIgnoreCase(""))
                {
                    orderDetailStockHashMap.put(mContext.getResources().getString(R.string.MESSAGE), stocksOrderDetailsResponse.getMessage());
                }

            }
            if (stocksOrderDetailsResponse.getOrderType() != null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ORDERTYPE), (stocksOrderDetailsResponse.getOrderType().equalsIgnoreCase("")?"-":stocksOrderDetailsResponse.getOrderType()));
            }
            if (stocksOrderDetailsResponse.getAction() != null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ACTION), (stocksOrderDetailsResponse.getAction().equalsIgnoreCase("")?"-":stocksOrderDetailsResponse.getAction()));
            }
            if (stocksOrderDetailsResponse.getCurrency() != null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.CURRENCY), (stocksOrderDetailsResponse.getCurrency().equalsIgnoreCase("")?"-":stocksOrderDetailsResponse.getCurrency()));
            }
            if (stocksOrderDetailsResponse.getSubmittedQty() != null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.QUANTITY), (stocksOrderDetailsResponse.getSubmittedQty().equalsIgnoreCase("")?"-":stocksOrderDetailsResponse.getSubmittedQty()));
            }
            if (stocksOrderDetailsResponse.getSubmittedPrice() != null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.PRICE_NAME), (stocksOrderDetailsResponse.getSubmittedPrice().equalsIgnoreCase("")?"-":stocksOrderDetailsResponse.getSubmittedPrice()));
            }
            if (stocksOrderDetailsResponse.getStopPrice() != null) {
				if(!stocksOrderDetailsResponse.getStopPrice().equalsIgnoreCase("")){
					orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_STOPPRICE), stocksOrderDetailsResponse.getStopPrice());
				}

            }
            if (stocksOrderDetailsResponse.getTriggeredType() != null) {
                if(!stocksOrderDetailsResponse.getTriggeredType().equalsIgnoreCase("")){
                    orderDetailStockHashMap.put(mContext.getResources().getString(R.string.TRADE_STOP_PRICE_TRIGGER), stocksOrderDetailsResponse.getTriggeredType());
                }

            }

            // Trade type is the payment mode, or "-" when the mode is missing or empty. The force
            // key is appended after a comma when it has non-blank text. Example: mode "Cash" and
            // key "K" give "Cash, K". A null mode with a blank key gives "-".
            String paymentMode = "-";
            if(stocksOrderDetailsResponse.getPaymentMode() != null){
                paymentMode = stocksOrderDetailsResponse.getPaymentMode().equalsIgnoreCase("") ? "-" : stocksOrderDetailsResponse.getPaymentMode();
            }
            String tradeType = paymentMode;
            if(stocksOrderDetailsResponse.getUsedForceKey() != null && !stocksOrderDetailsResponse.getUsedForceKey().trim().isEmpty()){
                tradeType = String.format("%s, %s", paymentMode, stocksOrderDetailsResponse.getUsedForceKey());
            }
            // This row is added for every EQ or ETF order, even when both parts are missing.
            orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ORDER_STATUS_TRADE_TYPE), tradeType);

            if (stocksOrderDetailsResponse.getSettlementCurrency() != null) {orderDetailStockHashMap.put(mContext.getResources().getString(R.string.TRADE_SETTLEMENT),(stocksOrderDetailsResponse.getSettlementCurrency().equalsIgnoreCase("")?"-":stocksOrderDetailsResponse.getSettlementCurrency()));
            }
            // A Day validity, compared ignoring case, is shown as it is. Any other validity needs
            // a non-null GTD value and shows as "V (g)". When validity is not Day and GTD is null,
            // no validity row is added.
            if (stocksOrderDetailsResponse.getValidity() != null && stocksOrderDetailsResponse.getValidity().equalsIgnoreCase("Day")) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.VALITITY), stocksOrderDetailsResponse.getValidity());
            } else if(stocksOrderDetailsResponse.getValidity() != null && stocksOrderDetailsResponse.getGtd()!=null) {
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.VALITITY), stocksOrderDetailsResponse.getValidity() + " (" + stocksOrderDetailsResponse.getGtd()+")");
            }
            // US PRE MARKET
            if ((stocksOrderDetailsResponse.getOpenClose()!=null) && !stocksOrderDetailsResponse.getOpenClose().equalsIgnoreCase("-")
                    && AppCache.getInstance(mContext).contains("US_PREMARKET_ENABLE")
                    && (Boolean)AppCache.getInstance(mContext).get("US_PREMARKET_ENABLE")) {
                // Added only when open/close is present and not "-", and the cached
                // US_PREMARKET_ENABLE entry exists and is true. The contains check runs before the
                // entry is cast to Boolean and unboxed.
                orderDetailStockHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_FILL_DURING), stocksOrderDetailsResponse.getOpenClose());
            }
        }
        // The URIs are stored for the later withdraw and amend calls. This happens even when the
        // product icon is not EQ or ETF.
        setAmendUri(stocksOrderDetailsResponse.getAmendURI());
        setWithdrawUri(stocksOrderDetailsResponse.getWithdrawURI());
        List<com.brivibex.poems.stocksorderdetails.OrderHistory> orderHistoryList = stocksOrderDetailsResponse.getOrderHistory();

        // Sorts the response's own list in place, so the view and the grid both receive it in the
        // sorted order.
        Collections.sort(orderHistoryList, TodayOrdersSorting.SORT_BY_STOCKORDERUPDATEDTIMEHISTORYLOG);

        mOrderDetailViewPresenter.setUpStockDetails(orderDetailStockHashMap, orderHistoryList, stocksOrderDetailsResponse.getWithdrawURI(), stocksOrderDetailsResponse.getAmendURI(),fragmentTitle,shortTitle);

        // The grid is filled after setUpStockDetails. On its first use, updateDataToList passes
        // the new adapter to the view through setStockHistoryLog.
        setUpAdapter(orderHistoryList);

    }
    /**
     * Withdraws a stock order. The order number and the withdraw URI stored by the last details
     * response go to the request implementation, so details must be loaded first. The PIN is
     * encrypted and set only when it is non-null and non-empty. Otherwise the headers object is
     * sent with no PIN.
     */
    @Override
    public void setWithDrawOrderRequest(String orderNumber, String counterId, String pin) {
        mOrderDetailViewPresenter.showProgress();
        StocksWithdrawOrderRequest request = new StocksWithdrawOrderRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(counterId);
        Headers headers = new Headers();
        if(pin != null && !pin.equals("")) {
            headers.setEncryptedPIN(encryptPIN(pin));
        }
        request.setHeaders(headers);


        new OrderStatusRequestImpl().sendStockWithdrawRequest(
                request, new ResponseCallBack<StocksWithdrawOrderResponse>(
                        mContext) {
                    @Override
                    protected void onResponse(StocksWithdrawOrderResponse response) {
                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            hideKeyPad();
                            // The server message from the response is shown through the
                            // withdraw-success path of the view.
                            mOrderDetailViewPresenter.updateWithdrawSuccessResponse(response.getMsg());
                        }
                    }

                    @Override
                    protected boolean onResponse(int i, String s, Call call, Response response) {
                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            // A server error code hides the keypad and progress but leaves any
                            // repeating task running.
                            hideKeyPad();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String error) {
                        // A transport error stops the repeating task and hides progress through
                        // stopRepeatTask.
                        stopRepeatTask();
                        return false;
                    }

                },orderNumber,getStWithdrawUri());



    }

    /**
     * Encrypts the PIN with the values cached in AppCache under PUBLIC_KEY and RANDOM_NO. Any
     * exception is logged and null is returned. Callers put the returned value into their headers
     * without checking it.
     */
    private String encryptPIN(String pin){

        SncE2EEClient e2eeClient = new SncE2EEClient();
        String encrpytedPin = null;

        try {
            // Both cache entries are cast to String. A ClassCastException from either cast is
            // caught by the same catch block, which logs it.
            encrpytedPin=e2eeClient.encryptPIN1(
                    (String) AppCache.getInstance(mContext).get("PUBLIC_KEY")
                    , (String) AppCache.getInstance(mContext).get("RANDOM_NO")
                    , pin);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return encrpytedPin;
    }


    /**
     * Amends a stock-like order's quantity. The quantity is parsed as a double. NFX sends the
     * decimal form and every other type sends the integer part. Example: "12.7" becomes "12.7" for
     * NFX and "12" for other types. An unparsable value is logged and the amend quantity is left
     * unset, but the request is still built and sent.
     */
    @Override
    public void sendAmendRequest(String pin, String orderNumber, String counterId, String quantity, String foType) {
        mOrderDetailViewPresenter.showProgress();
        StocksAmendOrderRequest request = new StocksAmendOrderRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setOrderNo(orderNumber);
        try {
            Double amount = new Double(quantity);
            // intValue truncates toward zero, so the fraction is dropped rather than rounded:
            // "3.9" becomes 3.
            int amountInt = amount.intValue();
            if ("NFX".equalsIgnoreCase(foType)) {
                request.setAmendQty(String.valueOf(amount));
            } else {
                request.setAmendQty(String.valueOf(amountInt));
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        request.setCounterID(counterId);
        com.brivibex.poems.stocksamendorder.Headers headers = new com.brivibex.poems.stocksamendorder.Headers();
        // The PIN header is encrypted and set only for a non-empty PIN, the same rule as the stock
        // withdraw.
        if (pin != null && !"".equalsIgnoreCase(pin)) {
            headers.setEncryptedPIN(encryptPIN(pin));
        }
        request.setHeaders(headers);

        OrderStatusRequestImpl requestImpl = new OrderStatusRequestImpl();
        // A raw ResponseCallBack is built once and shared by the stock and FX Invest amend calls
        // below. On success it hides the keypad, if the fragment is available, and passes the
        // server message to updateAmendResponse.
        ResponseCallBack callback = new ResponseCallBack<StocksAmendOrderResponse>(mContext) {
            @Override
            protected void onResponse(StocksAmendOrderResponse stockAmendOrderResponse) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                mOrderDetailViewPresenter.updateAmendResponse(stockAmendOrderResponse.getMsg());
            }

            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                stopRepeatTask();
                return false;
            }

        };

        // Routes on foType, compared ignoring case. ST goes to the stock amend call with the type
        // lowercased to "st". NFX goes to the FX Invest amend call. Any type other than ST, FX,
        // FXMN and NFX goes to the stock amend call with foType unchanged. Every call passes the
        // order number and the stored amend URI.
        if("ST".equalsIgnoreCase(foType))
        {

            requestImpl.sendStockAmendRequest(request, callback,orderNumber,foType.toLowerCase(),getAmendUri());
        }else if("FX".equalsIgnoreCase(foType) || "FXMN".equalsIgnoreCase(foType)) {

        }
        else if ("NFX".equalsIgnoreCase(foType)) {

            requestImpl.sendFxInvestAmendRequest(request, callback,orderNumber,getAmendUri());
        }
        else
        {

            requestImpl.sendStockAmendRequest(request, callback,orderNumber,foType,getAmendUri());
        }


    }

    /**
     * Requests CFD order details. On success it caches the password flag and builds the CFD
     * screen. Both failure paths hide progress when the fragment is available and then call
     * stopRepeatTask, which hides progress again under the same check and stops the repeating
     * task.
     */
    @Override
    public void sendCFDdetailsRequest(String orderNumber, String counterId, String istoday, boolean showProgressbar) {
        if (showProgressbar) {
            mOrderDetailViewPresenter.showProgress();
        }

        // The CFD request uses setCounterId, while the stock request uses setCounterID. Both carry
        // OS version, language, order number, counter ID and the today flag.
        OrderDetailsCFDdetailsResponseRequest request = new OrderDetailsCFDdetailsResponseRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOrderNo(orderNumber);
        request.setCounterId(counterId);
        request.setIsToday(istoday);

        new OrderStatusRequestImpl().sendCFDOrderDetailsRequest(
                request, new ResponseCallBack<OrderDetailsCFDdetailsResponseResponse>(
                        mContext) {
                    @Override
                    protected void onResponse(OrderDetailsCFDdetailsResponseResponse response) {

                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            setPasswordRequired(response.getPasswordRequire());
                            handleResponse(response);
                            mOrderDetailViewPresenter.hideProgress();

                        }

                    }

                    @Override
                    protected boolean onResponse(int i, String s, Call call, Response response) {
                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            mOrderDetailViewPresenter.hideProgress();
                        }
                        stopRepeatTask();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String error) {
                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            mOrderDetailViewPresenter.hideProgress();
                        }
                        stopRepeatTask();
                        return false;
                    }

                },orderNumber,counterId);
    }

    /**
     * Builds the CFD detail rows in three groups: common rows, then rows that depend on the order
     * type, then settlement currency and validity. The status is stored. Neither URI is stored
     * here, so later withdraw and amend calls keep the URIs of an earlier screen.
     */
    private void handleResponse(OrderDetailsCFDdetailsResponseResponse detailCFDResponse) {

        // The " at price" suffix is left off only when the submitted price is non-null and empty.
        // Example: price "" gives "Sell 5 of N (E:S)". Price "2.1" gives "Sell 5 of N (E:S) at
        // 2.1".
        String fragmentTitle = (detailCFDResponse.getSubmittedPrice() != null && "".equalsIgnoreCase(detailCFDResponse.getSubmittedPrice()))?detailCFDResponse
                .getAction()
                + " "
                + detailCFDResponse.getRemainingQty() + " of "
                + detailCFDResponse.getName() + " ("
                + detailCFDResponse.getExchange() + ":"
                + detailCFDResponse.getSymbol() + ")":detailCFDResponse
                .getAction()
                + " "
                + detailCFDResponse.getRemainingQty() + " of "
                + detailCFDResponse.getName() + " ("
                + detailCFDResponse.getExchange() + ":"
                + detailCFDResponse.getSymbol()
                + ") at "
                + detailCFDResponse.getSubmittedPrice();

        String shortTitle=detailCFDResponse.getAction() + " " + detailCFDResponse.getName() + " (" + detailCFDResponse.getExchange() + ":" + detailCFDResponse.getSymbol() + ")";


        LinkedHashMap<String, String> orderDetailCFDHashMap = new LinkedHashMap<>();
        orderDetailCFDHashMap.clear();
        // Rows are filled only for the two CFD product-icon values compared here. Any other icon
        // leaves the map empty, while the titles, history and withdraw URI still reach the view.
        if (detailCFDResponse.getProductIcon().equals("CFD") || detailCFDResponse.getProductIcon().equals("CFD\r\nDMA")) {
            if (detailCFDResponse.getOrderNo() != null) {
                orderDetailCFDHashMap.put(mContext.getResources()
                                .getString(R.string.ORDERSTATUS_ORDERNO),
                        ("".equalsIgnoreCase(detailCFDResponse.getOrderNo()) ? "-"
                                : detailCFDResponse.getOrderNo()));
            }
            if (detailCFDResponse.getStatusDesc() != null) {
                setStatus("" + detailCFDResponse.getStatusDesc());
                orderDetailCFDHashMap
                        .put(mContext.getResources().getString(R.string.STATUS),
                                ("".equalsIgnoreCase(detailCFDResponse
                                        .getStatusDesc()) ? "-" : ""
                                        + detailCFDResponse.getStatusDesc()));
            }
            // Unlike the stock screen, an empty message here shows as "-" instead of being left
            // out.
            if (detailCFDResponse.getMessage() != null) {
                orderDetailCFDHashMap
                        .put(mContext.getResources().getString(R.string.MESSAGE),
                                ("".equalsIgnoreCase(detailCFDResponse
                                        .getMessage()) ? "-"
                                        : detailCFDResponse.getMessage()));
            }
            if (detailCFDResponse.getOrderType() != null) {
                orderDetailCFDHashMap.put(
                        mContext.getResources().getString(R.string.ORDERTYPE),
                        ("".equalsIgnoreCase(detailCFDResponse.getOrderType()) ? "-"
                                : detailCFDResponse.getOrderType()));
            }
            if (detailCFDResponse.getAction() != null) {
                orderDetailCFDHashMap.put(
                        mContext.getResources().getString(R.string.ACTION),
                        ("".equalsIgnoreCase(detailCFDResponse.getAction()) ? "-"
                                : "" + detailCFDResponse.getAction()));
            }
            // Order types are matched ignoring case in one if/else chain, so at most one
            // type-specific block runs. A type that matches none of them adds no type-specific
            // rows, and the common rows and the settlement and validity rows still appear.
            if (detailCFDResponse.getOrderType() != null
                    && "Limit".equalsIgnoreCase(detailCFDResponse
                    .getOrderType())) {
                if (detailCFDResponse.getSubmittedPrice() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.PRICE_NAME),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));
                }
                // Quantity here uses the TRADE_QUNATITY label, not the QUANTITY label that the
                // stock screen uses.
                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap
                            .put(mContext.getResources().getString(
                                    R.string.TRADE_QUNATITY),
                                    (detailCFDResponse.getQty().equalsIgnoreCase("")?"-":detailCFDResponse.getQty()));
                }

            } else if ((detailCFDResponse.getOrderType() != null && "Stop Limit"
                    .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {
                if (detailCFDResponse.getSubmittedPrice() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.PRICE_NAME),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));
                }
                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap
                            .put(mContext.getResources().getString(
                                    R.string.TRADE_QUNATITY),
                                    (detailCFDResponse.getQty().equalsIgnoreCase("")?"-": detailCFDResponse.getQty()));
                }
                // Stop Limit adds the stop price, stop-price trigger and corresponding limit order
                // number after the price and quantity. Each shows "-" when empty.
                if (detailCFDResponse.getStopPrice() != null) {
                    orderDetailCFDHashMap
                            .put(mContext.getResources()
                                    .getString(
                                            R.string.ORDERSTATUS_STOPPRICE),
                                    ("".equalsIgnoreCase(detailCFDResponse
                                            .getStopPrice()) ? "-"
                                            : detailCFDResponse.getStopPrice()));
                }
                if (detailCFDResponse.getStopPriceTrigger() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.TRADE_STOP_PRICE_TRIGGER), 
                            ("".equalsIgnoreCase(detailCFDResponse.getStopPriceTrigger()) ? "-" : detailCFDResponse
                                    .getStopPriceTrigger()));

                }
                if (detailCFDResponse.getCorrespondLimitOrderNo() != null) {
                    orderDetailCFDHashMap.put(mContext.getResources()
                                    .getString(R.string.ORDERTYPE_CORRORDERNO),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getCorrespondLimitOrderNo()) ? "-"
                                    : detailCFDResponse
                                    .getCorrespondLimitOrderNo()));
                }

            } else if ((detailCFDResponse.getOrderType() != null && "If Done"
                    .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {
                // If Done shows quantity before price. It labels the price with the history-log
                // price label, then adds the If Done order number and the corresponding limit
                // order number.
                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap.put(mContext.getResources()
                                    .getString(R.string.TRADE_QUNATITY),
                            ("".equalsIgnoreCase(detailCFDResponse.getQty()) ? "-"
                                    : detailCFDResponse.getQty()));
                }

                if (detailCFDResponse.getSubmittedPrice() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDER_HISTORY_LOG_PRICE),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));
                }
                if (detailCFDResponse.getCorrespondOrderNo() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDERSTATUS_IFDONEORDER),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getCorrespondOrderNo()) ? "-"
                                    : "" + detailCFDResponse.getCorrespondOrderNo()));
                }
                if (detailCFDResponse.getCorrespondLimitOrderNo() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDERTYPE_CORRORDERNO),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getCorrespondLimitOrderNo()) ? "-"
                                    : detailCFDResponse
                                    .getCorrespondLimitOrderNo()));
                }
            } else if ((detailCFDResponse.getOrderType() != null && "Trailing Stop"
                    .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {

                if (detailCFDResponse.getSubmittedPrice() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDER_HISTORY_LOG_PRICE),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));
                }

                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.TRADE_QUNATITY),
                            (detailCFDResponse.getQty().equalsIgnoreCase("")?"-":detailCFDResponse.getQty()));
                }

                if (detailCFDResponse.getStopPrice() != null) {
                    orderDetailCFDHashMap
                            .put(mContext.getResources()
                                    .getString(
                                            R.string.ORDERSTATUS_STOPPRICE),
                                    ("".equalsIgnoreCase(detailCFDResponse
                                            .getStopPrice()) ? "-"
                                            : detailCFDResponse.getStopPrice()));
                }
                if (detailCFDResponse.getStopPriceTrigger() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.TRADE_STOP_PRICE_TRIGGER),
                            ("".equalsIgnoreCase(detailCFDResponse.getStopPriceTrigger()) ? "-" : detailCFDResponse
                                    .getStopPriceTrigger()));

                }

                // Trailing Stop adds trailing step and limit spread rows on top of price,
                // quantity, stop price and trigger, and then the corresponding limit order number.
                if (detailCFDResponse.getTrailingStep() != null) {

                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.TRADE_TRAILING_STEP_DETAIL),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getTrailingStep()) ? "-"
                                    : detailCFDResponse.getTrailingStep()));
                }
                if (detailCFDResponse.getLimitSpread() != null) {

                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.TRADE_LIMIT_SPREAD),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getLimitSpread()) ? "-"
                                    : detailCFDResponse.getLimitSpread()));
                }

                if (detailCFDResponse.getCorrespondLimitOrderNo() != null) {

                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDERTYPE_CORRORDERNO),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getCorrespondLimitOrderNo()) ? "-"
                                    : detailCFDResponse
                                    .getCorrespondLimitOrderNo()));
                }
            } else if ((detailCFDResponse.getOrderType() != null && "OCO Stop"
                        .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {
                // OCO Stop uses its own OCO-specific labels for stop price, trigger, price and
                // quantity instead of the shared labels.
                if (detailCFDResponse.getStopPrice() != null) {
                    orderDetailCFDHashMap.put(mContext.getResources()
                                    .getString(R.string.TRADE_OCO_STOP_LIMIT_STOPPRICE),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getStopPrice()) ? "-" : detailCFDResponse
                                    .getStopPrice()));
                }

                if (detailCFDResponse.getStopPriceTrigger() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_STOPPRICE_TRIGGER),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getStopPriceTrigger()) ? "-"
                                    : detailCFDResponse.getStopPriceTrigger()));
                }

                if (detailCFDResponse.getSubmittedPrice() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_PRICE),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));
                }
                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.TRADE_OCO_STOP_LIMIT_QUANTITY),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getQty()) ? "-"
                                    : detailCFDResponse.getQty()));
                }
                // Keyed by the literal "OCO No" rather than a resource string, so this label does
                // not follow the app language. OCO Stop and OCO Limit share this key.
                if (detailCFDResponse.getOcoNo() != null) {
                    orderDetailCFDHashMap
                            .put("OCO No", ("".equalsIgnoreCase(detailCFDResponse
                                            .getOcoNo()) ? "-" : detailCFDResponse
                                            .getOcoNo()));
                }
                if (detailCFDResponse.getCorrespondLimitOrderNo() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDERTYPE_CORRORDERNO),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getCorrespondLimitOrderNo()) ? "-"
                                    : detailCFDResponse
                                    .getCorrespondLimitOrderNo()));
                }
            } else if ((detailCFDResponse.getOrderType() != null && "OCO Limit"
                    .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {

                if (detailCFDResponse.getSubmittedPrice() != null) {
                    // The OCO Limit labels are built by putting "OCO Limit - " in front of the
                    // shared limit price and quantity labels.
                    orderDetailCFDHashMap.put("OCO Limit - "
                                    + mContext.getResources().getString(
                                    R.string.LIMITPRICE),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));
                }

                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap.put("OCO Limit - "
                                    + mContext.getResources().getString(
                                    R.string.QUANTITY),
                            (detailCFDResponse.getQty().equalsIgnoreCase("")?"-":detailCFDResponse.getQty()));
                }

                if (detailCFDResponse.getOcoNo() != null) {
                    orderDetailCFDHashMap
                            .put("OCO No", (detailCFDResponse.getOcoNo().equalsIgnoreCase("")?"-":detailCFDResponse.getOcoNo()));

                }
            } else if ((detailCFDResponse.getOrderType() != null && "Contingency"
                    .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {

                if (detailCFDResponse.getSubmittedPrice() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.PRICE_NAME),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getSubmittedPrice()) ? "-"
                                    : detailCFDResponse.getSubmittedPrice()));

                }
                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.TRADE_QUNATITY),
                            (detailCFDResponse.getQty().equalsIgnoreCase("")?"-":detailCFDResponse.getQty()));
                }
                if (detailCFDResponse.getContingencyCondition() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.ORDERSTATUS_CONTIGENCY),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getContingencyCondition()) ? "-"
                                    : detailCFDResponse
                                    .getContingencyCondition()));

                }

                // When there is no corresponding limit order number, quantity is put again under
                // the same key. A LinkedHashMap put on an existing key keeps the entry's position,
                // and the value is the same, so the rows do not change.
                if (detailCFDResponse.getCorrespondLimitOrderNo() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.ORDERTYPE_CORRORDERNO),
                            ("".equalsIgnoreCase(detailCFDResponse
                                    .getCorrespondLimitOrderNo()) ? "-"
                                    : detailCFDResponse
                                    .getCorrespondLimitOrderNo()));
                } else {
                    if (detailCFDResponse.getQty() != null) {
                        orderDetailCFDHashMap.put(
                                mContext.getResources().getString(R.string.TRADE_QUNATITY),
                                (detailCFDResponse.getQty().equalsIgnoreCase("")?"-":detailCFDResponse.getQty()));
                    }
                }
            } else if ((detailCFDResponse.getOrderType() != null && "market"
                    .equalsIgnoreCase(detailCFDResponse.getOrderType()))) {
                // A market order, matched ignoring case, shows only quantity among the
                // type-specific rows.
                if (detailCFDResponse.getQty() != null) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(
                                    R.string.TRADE_QUNATITY),
                                ( detailCFDResponse.getQty().equalsIgnoreCase("")?"-":detailCFDResponse.getQty()));
                }
            }
            if (detailCFDResponse.getSettlementCurrency() != null) {
                orderDetailCFDHashMap.put(
                        mContext.getResources().getString(
                                R.string.SETTLEMENTCURRENCY),
                        ("".equalsIgnoreCase(detailCFDResponse
                                .getSettlementCurrency()) ? "-"
                                : detailCFDResponse.getSettlementCurrency()));
            }

            // Empty validity shows "-" and "Day" shows as it is. Any other value shows the
            // validity followed by the GTD value in parentheses with no space between, as in
            // "V(g)". The stock screen puts a space before the parenthesis.
            if (detailCFDResponse.getValidity() != null) {
                if ("".equalsIgnoreCase(detailCFDResponse.getValidity())) {
                    orderDetailCFDHashMap.put(
                            mContext.getResources().getString(R.string.VALITITY),
                            "-");
                } else {
                    if (detailCFDResponse.getValidity() != null
                            && detailCFDResponse.getValidity().equalsIgnoreCase(
                            "Day")) {
                        orderDetailCFDHashMap.put(
                                mContext.getResources().getString(
                                        R.string.VALITITY),
                                detailCFDResponse.getValidity());
                    } else {

                        orderDetailCFDHashMap
                                .put(mContext.getResources().getString(
                                        R.string.VALITITY),
                                        detailCFDResponse.getValidity() + "("
                                                + detailCFDResponse.getGtd()
                                                + ")");
                    }
                }
            }

        }
        // Sorted in place with the CFD comparator before the view and the grid use it.
        List<com.brivibex.poems.orderdetailscfddetails.OrderHistory> orderHistoryList = detailCFDResponse.getOrderHistory();
        Collections.sort(orderHistoryList, TodayOrdersSorting.SORT_BY_CFDORDERUPDATEDTIMEHISTORYLOG);
        // An empty amend URI is passed, so the CFD screen gets no amend URI from this response.
        mOrderDetailViewPresenter.setUpCFDDetails(orderDetailCFDHashMap, orderHistoryList, detailCFDResponse.getWithdrawURI(), "",fragmentTitle,shortTitle);
        setUpCfdAdapter(orderHistoryList);

    }
    /**
     * Withdraws a CFD order. No progress is shown before sending. The request implementation gets
     * the order number and the fixed type "cfd" instead of a stored withdraw URI. The PIN header
     * is set only for a non-empty PIN.
     */
    @Override
    public void setCFDWithDrawOrderRequest(String orderNumber, String counterId, String pin, String tradeStatus) {
        WithDrawCDFOrderResponseRequest request = new WithDrawCDFOrderResponseRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterId(counterId);
        com.brivibex.poems.withdrawcdforderresponse.Headers headers = new com.brivibex.poems.withdrawcdforderresponse.Headers();
        if (pin != null && !pin.equalsIgnoreCase("")) {
            headers.setEncryptedPIN(encryptPIN(pin));
        }

        request.setHeaders(headers);


        new OrderStatusRequestImpl().sendCFDOrderWithdrawRequest(request, new ResponseCallBack<BaseResponse>(
                mContext) {
            @Override
            protected void onResponse(BaseResponse cfdOrderWithdrawResponse) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                // The server message is passed to the withdraw-success path after the keypad is
                // hidden.
                mOrderDetailViewPresenter.updateWithdrawSuccessResponse(cfdOrderWithdrawResponse.getMsg());
            }

            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                return false;
            }

        },orderNumber,"CFD".toLowerCase());
    }

    /**
     * Hides the progress indicator and the soft keyboard together. The withdraw, cancel, amend and
     * FX Invest withdrawal-details callbacks use it.
     */
    private void hideKeyPad() {
        mOrderDetailViewPresenter.hideProgress();
        mOrderDetailViewPresenter.hideKeyBoard();
    }

    /**
     * Requests UT order details. The request body holds only the counter ID, OS version and
     * language. The order number and counter ID go to the request implementation as separate
     * arguments. Failure handling matches the CFD request.
     */
    @Override
    public void sendUTdetailsRequest(String orderNumber, String counterId, String istoday, boolean showProgressbar) {

        if (showProgressbar) {
            mOrderDetailViewPresenter.showProgress();
        }
        UTOrderDetailsRequest request = new UTOrderDetailsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(counterId);
        new OrderStatusRequestImpl().sendUTOrderDetailsRequest(request, new ResponseCallBack<UTOrderDetailsResponse>(
                mContext) {

            @Override
            protected void onResponse(UTOrderDetailsResponse response) {
                // The password flag is cached before the rows are built, as in the stock and CFD
                // handlers.
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    setPasswordRequired(response.getPasswordRequire());

                    handleUTResponse(response);
                    mOrderDetailViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    mOrderDetailViewPresenter.hideProgress();
                }
                stopRepeatTask();
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    mOrderDetailViewPresenter.hideProgress();
                }
                stopRepeatTask();
                return false;
            }
        },orderNumber,counterId);
    }

    /**
     * Builds the UT and UTRSP detail rows. The titles depend on action and product, action and
     * status are stored, and the grid overload is chosen by product. setAction runs before
     * setUpUtAdapter, and the grid headers and cells read getAction, so this order matters.
     */
    private void handleUTResponse(UTOrderDetailsResponse utOrderDetailsResponse) {


        String fragmentTitle;
        String shortTitle;
        // Titles for BUY and SWITCH IN, compared ignoring case, are based on the amount. Example:
        // BUY, amount 500, currency USD, name F and fund code C give "BUY 500 USD of F (C)". The
        // short title is the same string.
        if("BUY".equalsIgnoreCase(utOrderDetailsResponse.getAction())||
                "SWITCH IN".equalsIgnoreCase(utOrderDetailsResponse.getAction())){

            fragmentTitle = utOrderDetailsResponse
                    .getAction()
                    +" "+utOrderDetailsResponse.getAmount()+" "+utOrderDetailsResponse.getPaymentCurrency()+" of "+utOrderDetailsResponse.getName()+ " ("
                    + utOrderDetailsResponse.getFundCode() + ")";
            shortTitle=utOrderDetailsResponse.getAction()
                    +" "+utOrderDetailsResponse.getAmount()+" "+utOrderDetailsResponse.getPaymentCurrency()+" of "+utOrderDetailsResponse.getName()+ " ("
                    + utOrderDetailsResponse.getFundCode() + ")";
        }else {
            // UTRSP

            if("UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())){
                // A missing payment currency becomes empty, which leaves two spaces before "of",
                // as in "SELL 500  of F (C)". The short title for UTRSP is empty.
                String paymentCurrency = "";
                if(utOrderDetailsResponse.getPaymentCurrency() != null)
                    paymentCurrency =  utOrderDetailsResponse.getPaymentCurrency().toString();

                fragmentTitle = utOrderDetailsResponse
                        .getAction()
                        + " "
                        + utOrderDetailsResponse.getAmount() + " "+paymentCurrency+" of "
                        + utOrderDetailsResponse.getName() + " ("
                        + utOrderDetailsResponse.getFundCode() + ")";
                shortTitle= "";
            } else{
                // UT
                fragmentTitle = utOrderDetailsResponse
                        .getAction()
                        + " "
                        + utOrderDetailsResponse.getQty() + "  units of "
                        + utOrderDetailsResponse.getName() + " ("
                        + utOrderDetailsResponse.getFundCode() + ")";
                // Other UT titles count units and have two spaces before "units". Example: SELL
                // with quantity 100 gives "SELL 100  units of F (C)". Here the short title equals
                // the full title.
                shortTitle=utOrderDetailsResponse.getAction()
                        + " "
                        + utOrderDetailsResponse.getQty() + "  units of "
                        + utOrderDetailsResponse.getName() + " ("
                        + utOrderDetailsResponse.getFundCode() + ")";
            }

        }

        LinkedHashMap<String, String> orderDetailUTHashMap = new LinkedHashMap<>();

        // Rows are filled when the product icon is "UT" or the product is UTRSP. Otherwise only
        // the titles, history and URIs reach the view.
        if (utOrderDetailsResponse.getProductIcon().equals("UT") || "UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())) {

            if (utOrderDetailsResponse.getOrderNo() != null) {
                orderDetailUTHashMap.put(mContext.getResources()
                                .getString(R.string.ORDERSTATUS_ORDERNO),
                        ("".equalsIgnoreCase(utOrderDetailsResponse.getOrderNo()) ? "-"
                                : utOrderDetailsResponse.getOrderNo()));
            }
            if (utOrderDetailsResponse.getStatusDesc() != null) {
                // An empty status is stored as "-". The stock and CFD handlers store the raw text
                // instead.
                setStatus(
                        "".equalsIgnoreCase(utOrderDetailsResponse
                                .getStatusDesc()) ? "-" : "" + utOrderDetailsResponse.getStatusDesc());
                orderDetailUTHashMap.put(
                        mContext.getResources().getString(R.string.STATUS),
                        ("".equalsIgnoreCase(utOrderDetailsResponse.getStatusDesc()) ? "-"
                                : "" + utOrderDetailsResponse.getStatusDesc()));
            }
            if (utOrderDetailsResponse.getMessage() != null) {
                orderDetailUTHashMap
                        .put(mContext.getResources().getString(R.string.MESSAGE),
                                ("".equalsIgnoreCase(utOrderDetailsResponse
                                        .getMessage()) ? "-"
                                        : utOrderDetailsResponse.getMessage()));
            }

            if (utOrderDetailsResponse.getAction() != null) {
                // Action is stored for the grid builders. An empty action is stored as "-".
                setAction(("".equalsIgnoreCase(utOrderDetailsResponse.getAction()) ? "-"
                        : "" + utOrderDetailsResponse.getAction()));
                orderDetailUTHashMap.put(
                        mContext.getResources().getString(R.string.ACTION),
                        ("".equalsIgnoreCase(utOrderDetailsResponse.getAction()) ? "-"
                                : "" + utOrderDetailsResponse.getAction()));
            }

            if (utOrderDetailsResponse.getFundSource() != null) {
                orderDetailUTHashMap.put(
                        mContext.getResources().getString(R.string.FUNDSOURCE),
                        ("".equalsIgnoreCase(utOrderDetailsResponse.getFundSource()) ? "-"
                                : "" + utOrderDetailsResponse.getFundSource()));
            }

            if (utOrderDetailsResponse.getCurrency() != null) {
                orderDetailUTHashMap.put(
                        mContext.getResources().getString(R.string.CURRENCY),
                        ("".equalsIgnoreCase(utOrderDetailsResponse
                                .getCurrency()) ? "-" : ""
                                + utOrderDetailsResponse.getCurrency()));
            }
            if (utOrderDetailsResponse.getQty() != null) {
                orderDetailUTHashMap.put(
                        mContext.getResources().getString(R.string.UNITS),
                        ("".equalsIgnoreCase(utOrderDetailsResponse.getQty()) ? "-"
                                : utOrderDetailsResponse.getQty()));
                // This second put on the UNITS key replaces the value stored on the line above and
                // keeps the row's position. A quantity of "0" or empty shows "-", and anything
                // else shows the quantity.
                orderDetailUTHashMap.put(
                        mContext.getResources().getString(R.string.UNITS),
                        (String.valueOf(0).equalsIgnoreCase(utOrderDetailsResponse
                                .getQty()) || "".equalsIgnoreCase(utOrderDetailsResponse.getQty()) ? "-"
                                : utOrderDetailsResponse.getQty()));
            }

            // UTRSP shows investment currency and amount, as in "USD 500", or "USD -" when the
            // amount is missing or empty. A missing currency leaves a leading space before the
            // amount.
            if("UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())) {
                String investmentCurrency = utOrderDetailsResponse.getInvestmentCurrency() != null ? utOrderDetailsResponse.getInvestmentCurrency() : "";
                String uAmount = utOrderDetailsResponse.getAmount()!=null &&
                        !"".equalsIgnoreCase(utOrderDetailsResponse.getAmount())?utOrderDetailsResponse.getAmount():"-";
                String amountTxt = investmentCurrency +" "+uAmount;
                orderDetailUTHashMap.put(mContext.getResources().getString(R.string.UT_RSP_INVESTMENT_AMOUNT), amountTxt);
            } else {
                // Other UT products show an investment amount only for a BUY action with a
                // non-null amount, as payment currency plus amount. An empty amount shows "-", and
                // every other case shows "-" too.
                if (utOrderDetailsResponse.getAmount() != null
                        && "BUY"
                        .toLowerCase()
                        .equalsIgnoreCase(
                                utOrderDetailsResponse.getAction()
                                        .toLowerCase())) {
                    String paymentCurrency = "";
                    if(utOrderDetailsResponse.getPaymentCurrency() != null)
                        paymentCurrency =  utOrderDetailsResponse.getPaymentCurrency().toString();

                    orderDetailUTHashMap
                            .put(mContext.getResources().getString(
                                    R.string.INVESTMENTAMOUNT),
                                    ("".equalsIgnoreCase(utOrderDetailsResponse
                                            .getAmount()) ? "-"
                                            : paymentCurrency +" "+ utOrderDetailsResponse.getAmount()));

                } else {
                    orderDetailUTHashMap.put(mContext.getResources()
                                    .getString(R.string.INVESTMENTAMOUNT),"-");
                }
            }
            if(!"UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())) {
                // This row is guarded by the dividend option code but shows the option's
                // description.
                if (utOrderDetailsResponse.getDividendOption() != null) {
                    orderDetailUTHashMap.put(mContext.getResources()
                                    .getString(R.string.DIVIDENDOPTION),
                            ("".equalsIgnoreCase(utOrderDetailsResponse
                                    .getDividendOptionDesc()) ? "-"
                                    : utOrderDetailsResponse
                                    .getDividendOptionDesc()));
                }
                if (utOrderDetailsResponse.getNav() != null) {
                    orderDetailUTHashMap.put(mContext.getResources()
                                    .getString(R.string.INDICATIVE_NAV),
                            ("".equalsIgnoreCase(utOrderDetailsResponse.getNav()) ? "-"
                                    : utOrderDetailsResponse.getNav()));
                }
            }
            if("UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())) {

                if (utOrderDetailsResponse.getFrequency() != null) {
                    orderDetailUTHashMap.put(mContext.getResources()
                                    .getString(R.string.UT_RSP_FREQUENCY),
                            ("".equalsIgnoreCase(utOrderDetailsResponse
                                    .getFrequency()) ? "-"
                                    : utOrderDetailsResponse
                                    .getFrequency()));
                }

                // Sales charge uses the RSP label for UTRSP and a different label further down for
                // other products. The two checks exclude each other, so each order shows it once.
                if (utOrderDetailsResponse.getSalesCharge() != null) {

                    orderDetailUTHashMap.put(mContext.getResources()
                                    .getString(R.string.UT_RSP_SALES_CHARGE),
                            ("".equalsIgnoreCase(utOrderDetailsResponse
                                    .getSalesCharge()) ? "-"
                                    : utOrderDetailsResponse
                                    .getSalesCharge()));
                }
            }

            // The indicative transaction date row appears for both UT and UTRSP, with "-" when it
            // is empty.
            if (utOrderDetailsResponse.getIndicativeTransactionDate() != null) {
                orderDetailUTHashMap
                        .put(mContext.getResources().getString(
                                R.string.INDICATIVE_TRANSACTIONDATE),
                                ("".equalsIgnoreCase(utOrderDetailsResponse
                                        .getIndicativeTransactionDate()) ? "-"
                                        : utOrderDetailsResponse
                                        .getIndicativeTransactionDate()));
            }
            if(!"UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())) {
                if (utOrderDetailsResponse.getSalesCharge() != null) {
                    orderDetailUTHashMap.put(mContext.getResources()
                                    .getString(R.string.POEMSSALECHARGE),
                            ("".equalsIgnoreCase(utOrderDetailsResponse
                                    .getSalesCharge()) ? "-"
                                    : utOrderDetailsResponse.getSalesCharge()));
                }
            }
        }
        // Sorted in place with the UT comparator. The view gets the withdraw and cancel URIs from
        // the response, and neither is stored in this model.
        List<com.brivibex.poems.utorderdetails.OrderHistory> orderHistoryList = utOrderDetailsResponse.getOrderHistory();
        Collections.sort(orderHistoryList, TodayOrdersSorting.SORT_BY_UTORDERUPDATEDTIMEHISTORYLOG);
        mOrderDetailViewPresenter.setUpUTDetails(orderDetailUTHashMap, orderHistoryList, utOrderDetailsResponse.getWithdrawURI(), utOrderDetailsResponse.getCancelURI(),fragmentTitle,shortTitle);

        // UTRSP grids use the overload that also takes the product and investment currency. Other
        // UT grids take only the amount.
        if("UTRSP".equalsIgnoreCase(utOrderDetailsResponse.getProduct())){
            setUpUtAdapter(orderHistoryList,utOrderDetailsResponse.getAmount(),utOrderDetailsResponse.getProduct(),utOrderDetailsResponse.getInvestmentCurrency());
        }else{
            setUpUtAdapter(orderHistoryList,utOrderDetailsResponse.getAmount());
        }

    }

    /**
     * Returns the cached limit-price field. Its meaning depends on which product's details were
     * loaded last, as described at mLimitPrice.
     */
    @Override
    public String getLimitPrice(){
        return getmLimitPrice();
    }

    /**
     * Returns the cached quantity, which calculateToAmountFromActionSell may have replaced since
     * the details loaded.
     */
    @Override
    public String getQuantity(){
        return getmQuantity();
    }

    public String getmLimitPrice() {
        return mLimitPrice;
    }

    public void setmLimitPrice(String mLimitPrice) {
        this.mLimitPrice = mLimitPrice;
    }

    public String getmQuantity() {
            return mQuantity;
    }

    public void setmQuantity(String mQuantity) {
            this.mQuantity = mQuantity;
    }

    /**
     * Requests FT or FX order details, and foType picks the handler on success. A leading "/" is
     * removed from the prepared URI before it is passed on.
     */
    public void sendFXdetailsRequest(String orderNumber, String foType, String istoday, String preparedURI, boolean showProgressbar) {
        if (showProgressbar) {
            mOrderDetailViewPresenter.showProgress();
        }
        String newPrepardURI = "";
        // Example: "/orders/1" becomes "orders/1". "orders/1", an empty string and null pass
        // through unchanged. replaceFirst takes a regex, but "/" has no special meaning there, so
        // only the first slash is removed.
        newPrepardURI = preparedURI != null && preparedURI.length() > 0 &&
                ((""+preparedURI.charAt(0)).equalsIgnoreCase("/")) ? preparedURI.replaceFirst("/","") : preparedURI;

        // Only the order number and, in the headers, the OS version are set on the request.
        // foType, the today flag and the cleaned URI go to the request implementation as
        // arguments.
        OrderDetailsFUTdetailsResponseRequest request = new OrderDetailsFUTdetailsResponseRequest();
        request.setOrderNo(orderNumber);
        com.brivibex.poems.orderdetailsfutdetailsresponse.Headers headers = new com.brivibex.poems.orderdetailsfutdetailsresponse.Headers();
        headers.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setHeaders(headers);
        new OrderStatusRequestImpl().sendFXOrderDetailsRequest(request, new ResponseCallBack<OrderDetailsFUTdetailsResponseResponse>(
                mContext) {
            @Override
            protected void onResponse(OrderDetailsFUTdetailsResponseResponse response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    // The password flag comes from the nested data object, unlike the flat stock,
                    // CFD and UT responses.
                    setPasswordRequired(response.getData().getPasswordRequired());

                    // "FT", compared ignoring case, goes to handleFUTResponse. Every other foType,
                    // including null, goes to handleFXResponse.
                    if ("FT".equalsIgnoreCase(foType)) {
                        handleFUTResponse(response);
                    } else {
                        handleFXResponse(response);
                    }

                    mOrderDetailViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call call,
                                         Response response) {
                // Both failure paths hide progress and stop the repeating task directly instead of
                // through stopRepeatTask, which has the same effect.
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    mOrderDetailViewPresenter.hideProgress();
                    mOrderDetailViewPresenter.stopRepeatingTask();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    mOrderDetailViewPresenter.hideProgress();
                    mOrderDetailViewPresenter.stopRepeatingTask();
                }
                return false;
            }

        },orderNumber,foType,istoday,newPrepardURI);

    }

    /**
     * The today argument selects the TODAY resource string only when it equals the true-value
     * resource, ignoring case. Any other value, including null, selects PAST. counterId is passed
     * as the first argument, which sendFXdetailsRequest sets as the order number.
     */
    @Override
    public void setUPFTRequest(String orderNumber, String counterId, String pin,String today,  String foType, String preparedURI, boolean showProgressbar) {
        if(mContext.getResources().getString(com.brivibex.phillip.R.string.true_value).equalsIgnoreCase(today)){
            sendFXdetailsRequest(counterId, foType, mContext.getResources().getString(R.string.TODAY), preparedURI, showProgressbar);
        } else {
            sendFXdetailsRequest(counterId, foType, mContext.getResources().getString(R.string.PAST), preparedURI, showProgressbar);
        }
    }

    /**
     * Withdraws an FT order using the stored withdraw URI, counterId and foType. The PIN is
     * encrypted with no emptiness check, and no progress is shown before sending. Every callback
     * path hides the keypad and progress while the fragment is available.
     */
    @Override
    public void sendFTWithDrawOrderRequest(String orderId, String counterId, String pin, String tradeId, String foType) {

        OrderDetailsFUTwithdrawResponseRequest request = new OrderDetailsFUTwithdrawResponseRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.orderdetailsfutwithdrawresponse.Headers headers = new com.brivibex.poems.orderdetailsfutwithdrawresponse.Headers();
        headers.setEncryptedPIN(encryptPIN(pin));
        request.setHeaders(headers);


        new OrderStatusRequestImpl().sendFTWithDrawRequest(request, new ResponseCallBack<BaseResponse>(
                mContext) {
            @Override
            protected void onResponse(BaseResponse futOrderWithdrawResponse) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                // The withdraw-success message is the server's message from the base response.
                mOrderDetailViewPresenter.updateWithdrawSuccessResponse(futOrderWithdrawResponse.getMsg());
            }

            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }

        },getFtWithdrawUri(),counterId,foType);
    }

    /**
     * Builds the FT detail rows from the nested data object. It stores order type, status, OCO
     * price and both URIs, sorts the history and fills a seven-column grid. Most rows here are
     * left out when their value is empty instead of showing "-".
     */
    private void handleFUTResponse(OrderDetailsFUTdetailsResponseResponse detailFutResponse) {
        String orderType = detailFutResponse.getData().getOrderType();
        String submittedPrice = "";
        // The title price depends on the order type. Stop Limit uses the stop-limit price, Limit
        // the limit price, Stop the stop price, and any other type the submitted price. Example: a
        // Limit order with limit price 3.5 gives a title ending "at 3.5".
        if("Stop Limit".equalsIgnoreCase(orderType)){
            submittedPrice = detailFutResponse.getData().getStopLimitPrice();
        }
        else if("Limit".equalsIgnoreCase(orderType)){
            submittedPrice = detailFutResponse.getData().getLimitPrice();
        }
        else if("Stop".equalsIgnoreCase(orderType)){
            submittedPrice = detailFutResponse.getData().getStopPrice();
        }else{
            submittedPrice = detailFutResponse.getData().getSubmittedPrice();
        }

        String fragmentTitle=detailFutResponse.getData().getAction() + " " + detailFutResponse.getData().getSubmittedQty() + " of " + detailFutResponse.getData().getName() + " (" + detailFutResponse.getData().getExchange() + ":" + detailFutResponse.getData().getSymbol() + ") at " + submittedPrice;
        String shortTitle=detailFutResponse.getData().getAction() + " " + detailFutResponse.getData().getName() + " (" + detailFutResponse.getData().getExchange() + ":" + detailFutResponse.getData().getSymbol() + ")";


        LinkedHashMap<String, String> orderDetailFUTHashMap = new LinkedHashMap<>();

		// The order number, order type and action rows appear only when the value is non-empty.
		if (detailFutResponse.getData().getOrderNo() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getOrderNo())) {
			orderDetailFUTHashMap.put(mContext.getResources()
							.getString(R.string.ORDERSTATUS_ORDERNO), detailFutResponse.getData().getOrderNo());
		}
		if (detailFutResponse.getData().getOrderType() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getOrderType())) {
			orderDetailFUTHashMap.put(mContext.getResources().getString(
							R.string.ORDERTYPE), detailFutResponse.getData()
							.getOrderType());
			// Cached so the FX amend overload can check for the OCO stop types.
			setOrderType(detailFutResponse.getData().getOrderType());
		}
		if (detailFutResponse.getData().getAction() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getAction())) {
			orderDetailFUTHashMap.put(mContext.getResources().getString(
							R.string.ACTION), detailFutResponse.getData()
							.getAction());
		}
		// Price labels here carry an "(S)" suffix. Stop Limit adds the stop-limit price and the
		// stop price labelled "(Trigger)", with "-" for empty values.
		if(detailFutResponse.getData().getOrderType() != null && "Stop Limit".equalsIgnoreCase(detailFutResponse.getData().getOrderType())){

			if (detailFutResponse.getData().getStopLimitPrice() != null) {
				orderDetailFUTHashMap.put(mContext.getResources().getString(
										R.string.PRICE_NAME)+ "(S)",
								("".equalsIgnoreCase(detailFutResponse.getData()
										.getStopLimitPrice()) ? "-" : detailFutResponse
										.getData().getStopLimitPrice()));
			}
			if (detailFutResponse.getData().getStopPrice() != null) {
				orderDetailFUTHashMap.put(mContext.getResources().getString(
										R.string.ORDERSTATUS_STOPPRICE)+ "(Trigger)",
								(detailFutResponse.getData()
										.getStopPrice().isEmpty() ? "-" : detailFutResponse
										.getData().getStopPrice()));
			}
		}else if(detailFutResponse.getData().getOrderType() != null && "Limit".equalsIgnoreCase(detailFutResponse.getData().getOrderType())){
			if (detailFutResponse.getData().getLimitPrice() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getLimitPrice())) {
				orderDetailFUTHashMap.put(mContext.getResources().getString(
                        R.string.PRICE_NAME)+ "(S)",(detailFutResponse.getData().getLimitPrice().isEmpty() ? "-" : detailFutResponse.getData().getLimitPrice()));

            }

			// For Limit orders, an OCO price whose toString text is non-empty adds a row and is
			// cached as text.
			if (detailFutResponse.getData().getOcoPrice() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getOcoPrice().toString())) {
				orderDetailFUTHashMap.put(mContext.getResources().getString(
										R.string.TRADE_PREVIEW_FX_OCO_PRICE), detailFutResponse.getData().getOcoPrice().toString());
				setOcoPrice(detailFutResponse.getData().getOcoPrice().toString());

			}
		}else if( detailFutResponse.getData() != null && ("Stop".equalsIgnoreCase(detailFutResponse.getData().getOrderType()))){
			// A Stop order shows its stop price under the "(S)" price label, only when it is
			// non-empty.
			if (detailFutResponse.getData().getStopPrice() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getStopPrice())) {
				orderDetailFUTHashMap.put(mContext.getResources().getString(
                        R.string.PRICE_NAME)+ "(S)", detailFutResponse.getData().getStopPrice());
            }
		}
		if (detailFutResponse.getData().getCurrency() != null) {
			"".equalsIgnoreCase(detailFutResponse.getData().getCurrency());
		}
		// Quantity shows the submitted quantity only when it is non-empty, and it is not cached
		// here.
		if (detailFutResponse.getData().getSubmittedQty() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getSubmittedQty())) {
        	orderDetailFUTHashMap.put(mContext.getResources().getString(
        			R.string.QUANTITY), detailFutResponse.getData()
        			.getSubmittedQty());
		}

		// Expiry is shown when it is non-empty. Otherwise the validity value is built from the
		// expiry and the submitted time joined by a space.
		if (detailFutResponse.getData().getExpiry() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getExpiry())) {
			orderDetailFUTHashMap.put(mContext.getResources().getString(
					R.string.VALITITY), detailFutResponse.getData()
					.getExpiry());
		}else{
			orderDetailFUTHashMap.put(mContext.getResources().getString(
                    R.string.VALITITY), detailFutResponse.getData()
                    .getExpiry() + " " + detailFutResponse.getData().getSubmittedTime());
        }

		// The null checks are on the status code and the description, and the row shows the status
		// description. The description becomes the status that is stored.
		if (detailFutResponse.getData().getStatus() != null && detailFutResponse.getData().getStatusDescription() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getStatusDescription())) {
			setStatus(detailFutResponse.getData().getStatusDescription());
			orderDetailFUTHashMap.put(mContext.getResources().getString(
					R.string.STATUS), detailFutResponse.getData().getStatusDescription());
		}
		// The submitted time label gets an "(S)" suffix.
		if (detailFutResponse.getData().getSubmittedTime() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getSubmittedTime())) {
			orderDetailFUTHashMap.put(mContext.getResources().getString(
                    R.string.TIMESALES_TIME)+"(S)", detailFutResponse.getData()
					.getSubmittedTime());
		}
		if (detailFutResponse.getData().getMessage() != null && !"".equalsIgnoreCase(detailFutResponse.getData().getMessage())) {
			orderDetailFUTHashMap.put(mContext.getResources().getString(
					R.string.MESSAGE), detailFutResponse.getData()
					.getMessage());
		}

        // Both URIs are stored for sendFTWithDrawOrderRequest and the amend calls.
        setWithdrawUri(detailFutResponse.getData().getWithdrawURI());
        setAmendUri(detailFutResponse.getData().getAmendURI());

        List<com.brivibex.poems.orderdetailsfutdetails.OrderHistory> orderHistoryList = detailFutResponse.getData().getOrderHistory();
        // Sorted in place, so the view and the grid share the sorted list.
        Collections.sort(orderHistoryList, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIMEHISTORYLOG);

        mOrderDetailViewPresenter.setUpFtDetails(orderDetailFUTHashMap, orderHistoryList, detailFutResponse.getData().getWithdrawURI(), detailFutResponse.getData().getAmendURI(),fragmentTitle,shortTitle);
        setUpFTAdapter(orderHistoryList);


	}

    /**
     * Builds the FX detail rows from the same response type as FT. It caches limit price,
     * quantity, initial amend quantity, OCO price, order type, status and both URIs. Unlike the FT
     * handler, it passes the history list unsorted, in the order received, and fills a six-column
     * grid.
     */
    private void handleFXResponse(OrderDetailsFUTdetailsResponseResponse detailFxResponse) {

        String fragmentTitle=detailFxResponse.getData().getAction() + " " + detailFxResponse.getData().getSubmittedQty() + " of " + detailFxResponse.getData().getName() + " (" + detailFxResponse.getData().getExchange() + ":" + detailFxResponse.getData().getSymbol() + ") at " + detailFxResponse.getData().getSubmittedPrice();
        String shortTitle=detailFxResponse.getData().getAction() + " " + detailFxResponse.getData().getName() + " (" + detailFxResponse.getData().getExchange() + ":" + detailFxResponse.getData().getSymbol() + ")";

        LinkedHashMap<String, String> orderDetailFXHashMap = new LinkedHashMap<>();
		if (detailFxResponse.getData().getOrderNo() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getOrderNo())) {
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_ORDERNO), detailFxResponse.getData().getOrderNo());
		}
		if (detailFxResponse.getData().getOrderType() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getOrderType())) {
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.ORDERTYPE), detailFxResponse.getData().getOrderType());
			setOrderType(detailFxResponse.getData().getOrderType());
		}
		if (detailFxResponse.getData().getAction() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getAction())) {
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.ACTION), detailFxResponse.getData().getAction());
		}
		// The submitted price is both shown under the "(S)" price label and cached as the limit
		// price for the amend screen.
		if(detailFxResponse.getData().getSubmittedPrice() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getSubmittedPrice())){
            orderDetailFXHashMap.put(mContext.getResources().getString(R.string.PRICE_NAME) + "(S)", (detailFxResponse.getData().getSubmittedPrice()));
            setmLimitPrice(detailFxResponse.getData().getSubmittedPrice());
        }
        // Any non-null OCO price adds a row, showing "-" when its text is empty. Its text is
        // cached even when empty.
        if (detailFxResponse.getData().getOcoPrice() != null) {
        	orderDetailFXHashMap.put(mContext.getResources().getString(
                    R.string.TRADE_PREVIEW_FX_OCO_PRICE) ,(detailFxResponse.getData().getOcoPrice().toString()).isEmpty() ? ("-") : (detailFxResponse.getData().getOcoPrice().toString()));
            setOcoPrice(detailFxResponse.getData().getOcoPrice().toString());

        }
		if (detailFxResponse.getData().getStopLimitPrice() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getStopLimitPrice())) {
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_STOPLIMITPRICE), detailFxResponse.getData().getStopLimitPrice());
		}
		if (detailFxResponse.getData().getCurrency() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getCurrency())) {
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.CURRENCY), detailFxResponse.getData().getCurrency());
		}
        // The submitted quantity is cached twice. mQuantity can later be overwritten, while
        // initialAmendQuantity keeps the value that was loaded.
        if (detailFxResponse.getData().getSubmittedQty() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getSubmittedQty())) {
        	orderDetailFXHashMap.put(mContext.getResources().getString(R.string.QUANTITY), (detailFxResponse.getData().getSubmittedQty()));
            setmQuantity(detailFxResponse.getData().getSubmittedQty());
            setInitialAmendQuantity(detailFxResponse.getData().getSubmittedQty());

        }
		if (detailFxResponse.getData().getExpiry() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getExpiry())) {
        	orderDetailFXHashMap.put(mContext.getResources().getString(R.string.VALITITY), detailFxResponse.getData().getExpiry());
		}else{
        	orderDetailFXHashMap.put(mContext.getResources().getString(R.string.VALITITY), detailFxResponse.getData()
					.getExpiry() + " " + detailFxResponse.getData().getSubmittedTime());
		}
		// The status is stored and shown only when the status code is non-null and the description
		// is non-empty. The description is the value that gets stored.
		if (detailFxResponse.getData().getStatus() != null && detailFxResponse.getData().getStatusDescription() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getStatusDescription())) {
			setStatus(detailFxResponse.getData().getStatusDescription());
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.STATUS), detailFxResponse.getData().getStatusDescription());
		}
		if (detailFxResponse.getData().getSubmittedTime() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getSubmittedTime())) {
			// The submitted time uses the TIME_S label here. The FT handler uses TIMESALES_TIME
			// with "(S)".
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.TIME_S), detailFxResponse.getData().getSubmittedTime());
		}
		if (detailFxResponse.getData().getMessage() != null && !"".equalsIgnoreCase(detailFxResponse.getData().getMessage())) {
			orderDetailFXHashMap.put(mContext.getResources().getString(R.string.MESSAGE), detailFxResponse.getData().getMessage());
		}

        setWithdrawUri(detailFxResponse.getData().getWithdrawURI());
        setAmendUri(detailFxResponse.getData().getAmendURI());



        List<OrderHistory> orderHistoryList = detailFxResponse.getData().getOrderHistory();
        mOrderDetailViewPresenter.setUpFXDetails(orderDetailFXHashMap, orderHistoryList, detailFxResponse.getData().getWithdrawURI(), detailFxResponse.getData().getAmendURI(),fragmentTitle,shortTitle);
        setUpFxAdapter(orderHistoryList);
    }

    /**
     * Withdraws a UT order by order number. The PIN is encrypted with no emptiness check, and no
     * progress is shown first. On success the server message is shown through the withdraw-success
     * path.
     */
    @Override
    public void sendUtWithDrawRequest(String orderNumber, String counterId, String pin) {

        UTWithDrawRequest request = new UTWithDrawRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setCounterID(counterId);
        com.brivibex.poems.utwithdraw.Headers headers = new com.brivibex.poems.utwithdraw.Headers();
        headers.setEncryptedPIN(encryptPIN(pin));
        request.setHeaders(headers);


        new OrderStatusRequestImpl().sendUtWithDrawRequest(request, new ResponseCallBack<UTWithDrawResponse>(
                mContext) {
            @Override
            protected void onResponse(UTWithDrawResponse utWithDrawResponse) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                mOrderDetailViewPresenter.updateWithdrawSuccessResponse(utWithDrawResponse.getMsg());
            }

            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                return false;
            }

        },orderNumber);
    }

	/**
	 * Cancels a UT order. The PIN first goes through getPassword and the result is encrypted. On
	 * success the view shows a fixed localized cancel message instead of server text, using the
	 * withdraw-success path.
	 */
	@Override
	public void sendUtCancelOrderRequest(String orderNumber, String counterId, String pin) {
		UTCancelOrderRequest request = new UTCancelOrderRequest();
		request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
		request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
		request.setCounterID(counterId);
		com.brivibex.poems.utcancelorder.Headers headers = new com.brivibex.poems.utcancelorder.Headers();
		pin = PoemsMobileUtils.getPassword(mContext,pin);
		headers.setEncryptedPIN(encryptPIN(pin));
		request.setHeaders(headers);
		// The cancel call is typed with the UT withdraw response class, and its message is not
		// read.
		new OrderStatusRequestImpl().sendUtCancelRequest(request, new ResponseCallBack<UTWithDrawResponse>(
				mContext) {
			@Override
			protected void onResponse(UTWithDrawResponse utCancelOrderResponse) {
				if (mOrderDetailViewPresenter.isFragmentAvailable()) {
					hideKeyPad();
				}
				mOrderDetailViewPresenter.updateWithdrawSuccessResponse(mContext.getResources().getString(R.string.ORDERSTATUS_UTCANCELMSG));
			}

			@Override
			protected boolean onResponse(int i, String s, Call call, Response response) {
				if (mOrderDetailViewPresenter.isFragmentAvailable()) {
					hideKeyPad();
				}
				return false;
			}

			@Override
			protected boolean onError(Call call, String error) {
				return false;
			}

		},orderNumber);
	}

    public String getAmendUri() {
        return amendUri;
    }

    public void setAmendUri(String amendUri) {
        this.amendUri = amendUri;
    }

    /**
     * Returns the same withdrawUri field as getStWithdrawUri.
     */
    public String getFtWithdrawUri() {
        return withdrawUri;
    }

    public void setWithdrawUri(String withdrawUri) {
        this.withdrawUri = withdrawUri;
    }

    public String getStWithdrawUri() {
        return withdrawUri;
    }

    @Override
    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    @Override
    public String getStatus() {
        return status;
    }

    /**
     * Written by the stock, CFD, UT, FT and FX handlers when they find a status.
     * checkIfShowWithdrawButton reads it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getAction() {
        return action;
    }

    /**
     * Written by the UT and FX Invest handlers. The UT grid builders and
     * calculateToAmountFromActionSell read it.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Loads FX Invest details. A url argument containing "onlinewithdrawal", checked after
     * lowercasing, selects the withdrawal-details call. Null arguments or any other url select the
     * conversion-details call. Both calls reuse the same request, which carries only the OS
     * version and language.
     */
    @Override
    public void FxInvestOrderDetailrequest(String orderNumber, String counterId, Bundle arguments, boolean showProgress) {
        if (showProgress) {
            mOrderDetailViewPresenter.showProgress();
        }
        FxInvestDetailsRequest request = new FxInvestDetailsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        if(arguments != null && arguments.getString("url").toLowerCase().contains("onlinewithdrawal")){
            withdrawalImplementation(request, orderNumber, counterId);
        }else {
            conversionImplementation(request, orderNumber, counterId);
        }

    }

    /**
     * This method provide withdrawal implementation in FX Invest
     * @param request
     * @param orderNumber
     * @param counterId
     */
    private void withdrawalImplementation(FxInvestDetailsRequest request, String orderNumber, String counterId) {
        // On success it hides the keypad and progress, then builds the withdrawal rows. On a
        // server error code it also stops the repeating task.
        new OrderStatusRequestImpl().sendFxWithdrawalDetailsRequest(
                request, new ResponseCallBack<FXInvestWithDrawalDetailsResponse>(
                        mContext) {
                    @Override
                    protected void onResponse(FXInvestWithDrawalDetailsResponse response) {
                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            hideKeyPad();
                            handleFxInvestWithDrawalDetailresponse(response);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorCode, String message, Call call,
                                                 Response response) {
                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            hideKeyPad();
                        }
                        stopRepeatTask();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String error) {
                        stopRepeatTask();
                        return false;
                    }

                }, orderNumber, counterId);
    }

    /**
     * This method is used for Conversion implementation
     * @param request
     * @param orderNumber
     * @param counterId
     */
    private void conversionImplementation(FxInvestDetailsRequest request, String orderNumber, String counterId) {
        // On success the conversion details hide only the progress, then build the conversion rows
        // and grid. Both failure paths go through stopRepeatTask.
        new OrderStatusRequestImpl().sendFxDetailsRequest(
                request, new ResponseCallBack<FxInvestDetailsResponse>(
                        mContext) {
                    @Override
                    protected void onResponse(FxInvestDetailsResponse response) {

                        if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                            mOrderDetailViewPresenter.hideProgress();
                            handleFxInvestDetailresponse(response);
                        }
                    }

                    @Override
                    protected boolean onResponse(int errorCode, String message, Call call,
                                                 Response response) {
                        stopRepeatTask();
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String error) {
                        stopRepeatTask();
                        return false;
                    }

                }, orderNumber, counterId);
    }

    /**
     * Caches the values that the FX Invest amend screen and calculateToAmountFromActionSell use.
     * It then builds the conversion rows, sorts the history log and fills a five-column grid.
     */
    private void handleFxInvestDetailresponse(FxInvestDetailsResponse fxInvestDetailsResponse) {

        // The multiplier is parsed from text, and a null or unparsable value falls back to 1.
        // Example: "1000" gives 1000.0 and "abc" gives 1.0. Before any FX Invest response the
        // field stays 0, and calculateToAmountFromActionSell then refuses to compute.
        if(fxInvestDetailsResponse.getData().getUnitMultiplier() != null) {

            try {
                setUnitMultiPliers(Double.parseDouble(fxInvestDetailsResponse
                        .getData().getUnitMultiplier()));
            } catch (NumberFormatException e) {
                setUnitMultiPliers(1d);
            }
        } else {
            setUnitMultiPliers(1d);
        }
        // Replaces the default of 10 with the display decimals from the response.
        setNumberOfDecimal(fxInvestDetailsResponse.getData().getNoOfDecimalsDisplay());
        setPasswordRequired(fxInvestDetailsResponse.getData().getPasswordRequired());

        LinkedHashMap<String, String> orderDetailFxInvestHashMap = new LinkedHashMap<>();

        if (fxInvestDetailsResponse.getData().getOrderNo() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getOrderNo())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_ORDERNO)+".", fxInvestDetailsResponse.getData().getOrderNo());
        }
        // The from-amount is cached in the limit-price field, and the to-amount in both quantity
        // fields. calculateToAmountFromActionSell later reads the first and overwrites mQuantity.
        if (fxInvestDetailsResponse.getData().getFromAmount() != null) {
            setmLimitPrice(fxInvestDetailsResponse.getData().getFromAmount());
        }

        if (fxInvestDetailsResponse.getData().getToAmount() != null) {
            setmQuantity(fxInvestDetailsResponse.getData().getToAmount());
            setInitialAmendQuantity(fxInvestDetailsResponse.getData().getToAmount());
        }

        if (fxInvestDetailsResponse.getData().getPrice() != null) {
            setmPrice(fxInvestDetailsResponse.getData().getPrice());
        }

        if (fxInvestDetailsResponse.getData().getAction() != null) {
            setAction(("".equalsIgnoreCase(fxInvestDetailsResponse.getData().getAction()) ? "-" : fxInvestDetailsResponse.getData().getAction()));
        }

        // This row is guarded by the order-type code but shows the order-type description.
        if (fxInvestDetailsResponse.getData().getOrderType() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getOrderType())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.FXINVEST_ORDERTYPE), fxInvestDetailsResponse.getData().getOrderTypeDescription());
        }
        if (fxInvestDetailsResponse.getData().getAction() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getAction())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.ACTION), fxInvestDetailsResponse.getData().getAction());
        }
        if(fxInvestDetailsResponse.getData().getPrice() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getPrice())){
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.PRICE_NAME), (fxInvestDetailsResponse.getData().getPrice()));
        }
        if (fxInvestDetailsResponse.getData().getFromCurrency() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getFromCurrency())) {
            // The from and to rows add the localized from and to labels in parentheses to the
            // currency and quantity labels. Each row is left out when its value is empty.
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.CURRENCY) + "(" + mContext.getResources().getString(R.string.TIMESALES_FROM) + ")" , fxInvestDetailsResponse.getData().getFromCurrency());
        }
        if (fxInvestDetailsResponse.getData().getFromAmount() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getFromAmount())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.QUANTITY) + "(" + mContext.getResources().getString(R.string.TIMESALES_FROM) + ")", fxInvestDetailsResponse.getData().getFromAmount());
        }
        if (fxInvestDetailsResponse.getData().getToCurrency() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getToCurrency())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.CURRENCY) + "(" + mContext.getResources().getString(R.string.TIMESALES_TO) + ")", fxInvestDetailsResponse.getData().getToCurrency());
        }
        if (fxInvestDetailsResponse.getData().getToAmount() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getToAmount())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.QUANTITY) + "(" + mContext.getResources().getString(R.string.TIMESALES_TO) + ")", fxInvestDetailsResponse.getData().getToAmount());
        }

        // This row is guarded by the status code but shows the status description. This handler
        // does not store the status, so checkIfShowWithdrawButton keeps the status of an earlier
        // screen.
        if (fxInvestDetailsResponse.getData().getStatus() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getStatus())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.STATUS), fxInvestDetailsResponse.getData().getStatusDescription());
        }
        // The time row is always present, showing "-" when the transaction time is missing or
        // empty.
        if (fxInvestDetailsResponse.getData().getTransactionDateTime() != null && !"".equalsIgnoreCase(fxInvestDetailsResponse.getData().getTransactionDateTime())) {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.FXINVEST_TIME_R), fxInvestDetailsResponse.getData().getTransactionDateTime());
        } else {
            orderDetailFxInvestHashMap.put(mContext.getResources().getString(R.string.FXINVEST_TIME_R), "-");
        }

        // The local URI strings default to empty for the view. The fields keep their previous
        // values when the response has none.
        String amendURI = "";
        if (fxInvestDetailsResponse.getData().getAmendURI() != null) {
            amendURI = fxInvestDetailsResponse.getData().getAmendURI();
            setAmendUri(amendURI);
        }
        String withDrawUri = "";
        if (fxInvestDetailsResponse.getData().getWithdrawURI() != null) {
            setWithdrawUri(fxInvestDetailsResponse.getData().getWithdrawURI());
            withDrawUri = fxInvestDetailsResponse.getData().getWithdrawURI();
        }

        if (fxInvestDetailsResponse.getData().getToCurrency() != null) {
            setFxInvestToCurrency(fxInvestDetailsResponse.getData().getToCurrency());
        }
        if (fxInvestDetailsResponse.getData().getFromCurrency() != null) {
            setFxInvestFromCurrency(fxInvestDetailsResponse.getData().getFromCurrency());
        }
        if (fxInvestDetailsResponse.getData().getOrderType() != null) {
            setOrderType((fxInvestDetailsResponse.getData().getOrderType()));
        }
        List<HistoryLog> historyLogList = fxInvestDetailsResponse.getData().getHistoryLog();
        // Sorted in place with the FX Invest comparator before the view and the grid are set up.
        Collections.sort(historyLogList, TodayOrdersSorting.SORT_BY_ORDERUPDATEDTIMEFXINVESTHISTORYLOG);
        if(fxInvestDetailsResponse.getData().getStatusColor() != null) {
            setStatusColor(fxInvestDetailsResponse.getData().getStatusColor());
        }
        // Passes true as the last argument for the conversion screen. The withdrawal handler
        // passes false.
        mOrderDetailViewPresenter.setUpFXInvestDetails(orderDetailFxInvestHashMap, fxInvestDetailsResponse.getData().getHistoryLog(), withDrawUri,amendURI,true);
        setUpFxInvestAdapter(historyLogList);
    }

    /**
     * Builds rows for an FX Invest withdrawal. Which rows appear beyond the common ones depends on
     * the withdrawal type code. No history grid is built, and the view gets null history and URIs.
     */
    private void handleFxInvestWithDrawalDetailresponse(FXInvestWithDrawalDetailsResponse withDrawalDetailsResponse) {

        setPasswordRequired(withDrawalDetailsResponse.getData().getPasswordRequired());
        LinkedHashMap<String, String> orderWithDrawalHashMap = new LinkedHashMap<>();

        if (withDrawalDetailsResponse.getData().getOrderNo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getOrderNo())) {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.ORDERSTATUS_ORDERNO)+".",withDrawalDetailsResponse.getData().getOrderNo());
        }
        if (withDrawalDetailsResponse.getData().getTotalAmountWithdrawn() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getTotalAmountWithdrawn())) {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.PORTFOLIO_TOTAL) + " " +mContext.getResources().getString(R.string.OS_AMOUNT), withDrawalDetailsResponse.getData().getTotalAmountWithdrawn());
        }
        if (withDrawalDetailsResponse.getData().getStatusDescription() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getStatusDescription())) {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.STATUS), withDrawalDetailsResponse.getData().getStatusDescription());
        }
        if (withDrawalDetailsResponse.getData().getTransactionDateTime() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getTransactionDateTime())) {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.FXINVEST_TIME_S), withDrawalDetailsResponse.getData().getTransactionDateTime());
        } else {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.FXINVEST_TIME_S), "-");
        }

        // A non-empty conversion list is serialized with Gson into one JSON string and stored as
        // the value of a single row.
        if(withDrawalDetailsResponse.getData().getConversion() != null && withDrawalDetailsResponse.getData().getConversion().size()> 0){
            String conversionResponse = new Gson().toJson(withDrawalDetailsResponse.getData().getConversion());
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OF_CONVERSION), conversionResponse);
        }
        // The type row is always present, showing "-" when the description is missing or empty.
        if (withDrawalDetailsResponse.getData().getWithdrawalTypeDescription() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalTypeDescription())) {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.TIMESALES_TYPE), withDrawalDetailsResponse.getData().getWithdrawalTypeDescription());
        }else {
            orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.TIMESALES_TYPE), "-");
        }

        // Withdrawal type codes are compared as strings, and a matching code adds its own rows. 1
        // adds bank name and account number. 3 adds name and NRIC/passport. 5 adds bank name,
        // account number and name. 6 adds account number and other info. 7 adds bank, account,
        // SWIFT code, beneficiary and other info. Any other code adds nothing.
        if((String.valueOf(1)).equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalType())){
            // Bank name, account number and similar fields are converted with toString before the
            // empty check, and empty values are left out.
            if (withDrawalDetailsResponse.getData().getBankName() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getBankName().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OF_BANKNAME), withDrawalDetailsResponse.getData().getBankName().toString());
            }
            if (withDrawalDetailsResponse.getData().getAccountNo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getAccountNo().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.ACCOUNT_NUMBER), withDrawalDetailsResponse.getData().getAccountNo().toString());
            }

        }
        if((String.valueOf(2)).equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalType())){



        }
        if((String.valueOf(3)).equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalType())){
            if (withDrawalDetailsResponse.getData().getName() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getName())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.TM_NAME), withDrawalDetailsResponse.getData().getName());
            }
            if (withDrawalDetailsResponse.getData().getNricPassport() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getNricPassport())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OF_NRIC), withDrawalDetailsResponse.getData().getNricPassport());
            }

        }
        if((String.valueOf(5)).equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalType())){
            if (withDrawalDetailsResponse.getData().getBankName() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getBankName().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OF_BANKNAME), withDrawalDetailsResponse.getData().getBankName().toString());
            }
            if (withDrawalDetailsResponse.getData().getAccountNo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getAccountNo().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.ACCOUNT_NUMBER), withDrawalDetailsResponse.getData().getAccountNo().toString());
            }
            if (withDrawalDetailsResponse.getData().getName() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getName())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.TM_NAME), withDrawalDetailsResponse.getData().getName());
            }
        }
        if((String.valueOf(6)).equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalType())){
            // Code 6 always adds both rows, using an empty string rather than "-" when a value is
            // missing.
            if (withDrawalDetailsResponse.getData().getAccountNo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getAccountNo().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.ACCOUNT_NUMBER), withDrawalDetailsResponse.getData().getAccountNo().toString());
            } else {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.ACCOUNT_NUMBER), "");
            }
            if (withDrawalDetailsResponse.getData().getOtherInfo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getOtherInfo().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OTHERS_INFORMATION), withDrawalDetailsResponse.getData().getOtherInfo().toString());
            } else {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OTHERS_INFORMATION), "");
            }

        }
        if("7".equalsIgnoreCase(withDrawalDetailsResponse.getData().getWithdrawalType())){

            if (withDrawalDetailsResponse.getData().getBankName() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getBankName().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OF_BANKNAME),withDrawalDetailsResponse.getData().getBankName().toString());
            }
            if (withDrawalDetailsResponse.getData().getAccountNo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getAccountNo().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.ACCOUNT_NUMBER),withDrawalDetailsResponse.getData().getAccountNo().toString());
            }
            if (withDrawalDetailsResponse.getData().getSwiftCode() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getSwiftCode().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.SWIFT_CODE),withDrawalDetailsResponse.getData().getSwiftCode().toString());
            }
            if (withDrawalDetailsResponse.getData().getBeneficiary() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getBeneficiary().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OF_BENIFICIARY),withDrawalDetailsResponse.getData().getBeneficiary().toString());
            }
            if (withDrawalDetailsResponse.getData().getOtherInfo() != null && !"".equalsIgnoreCase(withDrawalDetailsResponse.getData().getOtherInfo().toString())) {
                orderWithDrawalHashMap.put(mContext.getResources().getString(R.string.OTHERS_INFORMATION),withDrawalDetailsResponse.getData().getOtherInfo().toString());
            }
        }
        // The status colour is cached only when present, so an earlier colour survives a response
        // without one.
        if(withDrawalDetailsResponse.getData().getStatusColor() != null) {
            setStatusColor(withDrawalDetailsResponse.getData().getStatusColor());
        }
        mOrderDetailViewPresenter.setUpFXInvestDetails(orderWithDrawalHashMap, null, null,null,false);
    }

    @Override
    public String getFxInvestFromCurrency() {
        return fxInvestFromCurrency;
    }

    public void setFxInvestFromCurrency(String fxInvestFromCurrency) {
        this.fxInvestFromCurrency = fxInvestFromCurrency;
    }

    @Override
    public String getFxInvestToCurrency() {
        return fxInvestToCurrency;
    }

    public void setFxInvestToCurrency(String fxInvestToCurrency) {
        this.fxInvestToCurrency = fxInvestToCurrency;
    }

    @Override
    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns true when the stored status equals the localized WITHDRAWN or REJECTED text,
     * ignoring case. With the initial empty status it returns false, so the result reflects only
     * the last details handler that stored a status.
     */
    @Override
    public boolean checkIfShowWithdrawButton() {
        return (mContext.getResources().getString(R.string.WITHDRAWN).toLowerCase()
                .equalsIgnoreCase(getStatus().toLowerCase()) || mContext.getResources().getString(R.string.REJECTED).toLowerCase()
                .equalsIgnoreCase(getStatus().toLowerCase()));
    }

    @Override
    public void handleArquments(Bundle arguments){

    }

    /**
     * Works out the other side of an FX Invest conversion. Empty input or a lone "." returns "0.0"
     * without parsing. When price, amount and unit multiplier are all non-zero, BUY gives price /
     * (amount × multiplier) and any other action gives price × amount × multiplier. The result
     * goes through roundOff with 2 and is cached in mQuantity. Example: price 100, amount 4,
     * multiplier 1 give 25 for BUY and 400 otherwise, before rounding.
     */
    @Override
    public String calculateToAmountFromActionSell(String payCurrentAmount) {

        if(!(payCurrentAmount.isEmpty() || ".".equalsIgnoreCase(payCurrentAmount))) {

            Double priceDouble = Double.parseDouble(getmLimitPrice());
            Double payAmountDouble = Double.parseDouble(payCurrentAmount);
            Double upmultipleryDouble = getUnitMultiPliers();
            // A zero in any factor shows a toast and falls through to "0.0". Checking that amount
            // and multiplier are non-zero also keeps the BUY division from dividing by zero.
            if(priceDouble != 0 && payAmountDouble != 0 && upmultipleryDouble != 0){
                // BUY is the localized TRADE_BUY text compared ignoring case with the cached
                // action, so any other or null action takes the multiply branch.
                if (mContext.getResources().getString(R.string.TRADE_BUY).equalsIgnoreCase(getAction())) {
                    Double result = priceDouble / (payAmountDouble * upmultipleryDouble);
                    setmQuantity(PoemsUtils.roundOff(2, result));
                    return PoemsUtils.roundOff(2, result);
                } else {
                    Double result = priceDouble * payAmountDouble * upmultipleryDouble;
                    setmQuantity((PoemsUtils.roundOff(2, result)));
                    return PoemsUtils.roundOff(2, result);
                }
            }else {
                MSFToast.showToast(mContext , "Price shouldn't be empty or 0");
            }
        }
        return "0.0";
    }

    /**
     * Builds the stock history grid: one header row of four labelled cells, then one four-cell row
     * per history entry. Example: three entries give four rows. Because of the header row, the
     * list is never empty when it reaches updateDataToList.
     */
    private void setUpAdapter(List<com.brivibex.poems.stocksorderdetails.OrderHistory> orderHistorysList) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 4; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.getStockFirstRowData(mContext,col));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 4; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setValue(OrderDetailsLogUtils.getStRowData(col, orderHistorysList.get(row)));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }

    /**
     * Same four-column layout and header labels as the stock grid, with cell values taken from the
     * CFD history entries.
     */
    private void setUpCfdAdapter(List<com.brivibex.poems.orderdetailscfddetails.OrderHistory> orderHistorysList) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 4; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.getStockFirstRowData(mContext,col));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 4; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setValue(OrderDetailsLogUtils.geCfdRowData(col, orderHistorysList.get(row)));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }

    /**
     * Six-column FX grid. Each body cell also carries its entry's status colour and colour name,
     * which firstColumnListener uses to colour its text.
     */
    private void setUpFxAdapter(List<OrderHistory> orderHistorysList) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 6; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.getFxFirstRowData(mContext,col));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 6; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setStatusColor(orderHistorysList.get(row).getStatusColor());
                cellData.setStatusColorName(orderHistorysList.get(row).getStatusColorName());
                cellData.setValue(OrderDetailsLogUtils.geFxRowData(col, orderHistorysList.get(row)));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }

    /**
     * Seven-column FT grid, built like the FX grid but with the FT header labels and cell values.
     */
    private void setUpFTAdapter(List<OrderHistory> orderHistorysList) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 7; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.getFtFirstRowData(mContext,col));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 7; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setStatusColor(orderHistorysList.get(row).getStatusColor());
                cellData.setStatusColorName(orderHistorysList.get(row).getStatusColorName());
                cellData.setValue(OrderDetailsLogUtils.geFtRowData(col, orderHistorysList.get(row)));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }

    /**
     * Five-column FX Invest grid. Like the FX and FT grids, its cells carry the status colour and
     * colour name.
     */
    private void setUpFxInvestAdapter(List<HistoryLog> orderHistorysList) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 5; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.geFxInvestFirstRowData(mContext,col));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 5; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setStatusColor(orderHistorysList.get(row).getStatusColor());
                cellData.setStatusColorName(orderHistorysList.get(row).getStatusColorName());
                cellData.setValue(OrderDetailsLogUtils.geFxInvestRowData(col, orderHistorysList.get(row)));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }
    /**
     * Four-column UT grid. The header labels and cell values both depend on the stored action, and
     * every cell also receives the response amount.
     */
    private void setUpUtAdapter(List<com.brivibex.poems.utorderdetails.OrderHistory> orderHistorysList,String amount) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 4; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.getUtFirstRowData(mContext, col, getAction()));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 4; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setValue(OrderDetailsLogUtils.getUtData(col, orderHistorysList.get(row), amount, getAction(), mContext));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }

    /**
     * UTRSP variant that also passes the product and investment currency to the header and cell
     * helpers.
     */
    private void setUpUtAdapter(List<com.brivibex.poems.utorderdetails.OrderHistory> orderHistorysList,String amount,String product,String investmentCurrency) {
        int outerRow = orderHistorysList.size();

        List<List<OrderHistoryLogCellData>> gridDataList = new ArrayList<>();

        List<OrderHistoryLogCellData> firstRow = new ArrayList<>();
        for (int col = 0; col < 4; col++) {
            OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
            cellData.setValue(OrderDetailsLogUtils.getUtFirstRowData(mContext, col, getAction(), product));
            firstRow.add(cellData);
        }
        gridDataList.add(firstRow);
        for (int row = 0; row < outerRow; row++) {
            List<OrderHistoryLogCellData> newrow = new ArrayList<>();
            for (int col = 0; col < 4; col++) {
                OrderHistoryLogCellData cellData = new OrderHistoryLogCellData();
                cellData.setValue(OrderDetailsLogUtils.getUtData(col, orderHistorysList.get(row), amount, getAction(), mContext,product,investmentCurrency ));
                newrow.add(cellData);
            }
            gridDataList.add(newrow);
        }
        updateDataToList(gridDataList);
    }

    /**
     * One adapter is reused for every grid this model builds. It is created on the first update
     * and refilled after that, so a later grid with a different column count goes into the same
     * adapter.
     */
    MSFCommonHorizontalListAdapter<OrderHistoryLogCellData> adapter = null;

    /**
     * The first call creates the adapter and passes it to the view through setStockHistoryLog.
     * Later calls clear all rows, add the new ones and notify the adapter, without passing it to
     * the view again. Empty data is ignored.
     */
    private void updateDataToList(List<List<OrderHistoryLogCellData>> data) {
        if (data.isEmpty()) {
            return;
        }

        if (adapter == null) {

            // These view IDs are found in every kind of cell. The listeners treat index 0 as the
            // text view and index 1 as the view that gets the background, and make indexes 2 and 3
            // visible.
            int bodyIds[] = new int[]{com.brivibex.phillip.R.id.group_txt, com.brivibex.phillip.R.id.parent_group,
                    com.brivibex.phillip.R.id.div, com.brivibex.phillip.R.id.divRight};
            // On tablets the first-box and first-row cells use the _tab layout. On phones all four
            // cell kinds use the same layout. The arguments pair each layout with the ID array and
            // a listener, in this order: body, first box, first column, first row.
            if(PoemsMobileUtils.isTablet(mContext)){


                adapter = new MSFCommonHorizontalListAdapter<OrderHistoryLogCellData>(mContext,com.brivibex.phillip.R.layout.item_orderdetailhistorylog, bodyIds, bodyListener,
                        com.brivibex.phillip.R.layout.item_orderdetailhistorylog_tab,bodyIds,firstBoxListener,com.brivibex.phillip.R.layout.item_orderdetailhistorylog,bodyIds,
                        firstColumnListener , com.brivibex.phillip.R.layout.item_orderdetailhistorylog_tab, bodyIds, firstRowListener, data);
            }else {
                adapter = new MSFCommonHorizontalListAdapter<OrderHistoryLogCellData>(mContext,com.brivibex.phillip.R.layout.item_orderdetailhistorylog, bodyIds, bodyListener,
                    com.brivibex.phillip.R.layout.item_orderdetailhistorylog,bodyIds,firstBoxListener,com.brivibex.phillip.R.layout.item_orderdetailhistorylog,bodyIds,
                    firstColumnListener , com.brivibex.phillip.R.layout.item_orderdetailhistorylog, bodyIds, firstRowListener, data);
            }

            mOrderDetailViewPresenter.setStockHistoryLog(adapter);
        } else {
            adapter.clearAllRows();
            adapter.addAllRow(data);
            adapter.notifyDataSetChanged();
        }
    }

    IMSFHorizontalListPopulationListener<OrderHistoryLogCellData> bodyListener = new IMSFHorizontalListPopulationListener<OrderHistoryLogCellData>() {
        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {

            // An empty value shows "-". Text size follows the raw value's length, so an empty
            // value shown as "-" gets size 14.
            if("".equalsIgnoreCase(data.getValue())){
                ((TextView) views[0]).setText("-");
            }
            else {
                ((TextView) views[0]).setText(data.getValue());
            }
            applyTextSize(data.getValue(), ((TextView) views[0]));
            views[2].setVisibility(View.VISIBLE);
            views[3].setVisibility(View.VISIBLE);
        }

        @Override
        public void onRowCreate(int row, int column, View convertView, ViewGroup parent,
                                OrderHistoryLogCellData data, View[] views) {
        }
    };

    /**
     * Fills the top-left cell with header styling through applyBackgroundColor.
     */
    IMSFHorizontalListPopulationListener<OrderHistoryLogCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<OrderHistoryLogCellData>() {
        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {


            ((TextView) views[0]).setText(data.getValue());
            applyBackgroundColor(views[0], views[1]);
            views[2].setVisibility(View.VISIBLE);
            views[3].setVisibility(View.VISIBLE);

        }

        @Override
        public void onRowCreate(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {
        }
    };

    /**
     * Fills first-column cells, where colouring by status applies.
     */
    IMSFHorizontalListPopulationListener<OrderHistoryLogCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<OrderHistoryLogCellData>() {
        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {

            ((TextView) views[0]).setText(data.getValue());
            // The status-based colour is applied first. A colour from the row then overrides it: a
            // value containing "#" goes through Color.parseColor, and a value containing "x" has
            // "0x" replaced by "#" and then goes through Color.parseColor. Parse failures are
            // caught, which leaves the earlier colour in place.
            PoemsMobileUtils.applyStatusColor(data.getValue(), (TextView) views[0], mContext);
            try {
                if (data.getStatusColor() != null && data.getStatusColor().contains("#")) {
                    ((TextView) views[0]).setTextColor(Color.parseColor(data.getStatusColor()));
                } else if (data.getStatusColor() != null && data.getStatusColor().contains("x")) {
                    ((TextView) views[0]).setTextColor(Color.parseColor(data.getStatusColor().replace("0x", "#")));
                }

                // A status colour equal to "#000000", ignoring case, is replaced by the theme
                // colour that the presenter applies.
                if (data.getStatusColor() != null && data.getStatusColor().contains("#") && "#000000".equalsIgnoreCase(data.getStatusColor())) {
                    mOrderDetailViewPresenter.applyThemeColor(((TextView) views[0]));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            views[2].setVisibility(View.VISIBLE);
            views[3].setVisibility(View.VISIBLE);
        }

        @Override
        public void onRowCreate(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {
        }
    };

    /**
     * Fills header-row cells the same way as the first box.
     */
    IMSFHorizontalListPopulationListener<OrderHistoryLogCellData> firstRowListener = new IMSFHorizontalListPopulationListener<OrderHistoryLogCellData>() {
        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {

            ((TextView) views[0]).setText(data.getValue());
            applyBackgroundColor(views[0], views[1]);
            views[2].setVisibility(View.VISIBLE);
            views[3].setVisibility(View.VISIBLE);
        }

        @Override
        public void onRowCreate(int row, int column, View convertView, ViewGroup parent, OrderHistoryLogCellData data, View[] views) {
        }
    };

    /**
     * Only bodyListener calls this. TextView.setTextSize with a single float uses scaled-pixel
     * units, so the sizes follow the user's font scale.
     */
    private void applyTextSize(String value, TextView division) {

        // Longer text gets a smaller size: over 50 characters uses 6, over 30 uses 8, over 20 uses
        // 10, under 10 uses 14, and 10–20 uses 12. A null value matches no branch and keeps the
        // view's current size.
        if (value != null && value.length() > 50) {
            division.setTextSize(6);
        } else if (value != null && value.length() > 30) {
            division.setTextSize(8);
        } else if (value != null && value.length() > 20) {
            division.setTextSize(10);
        } else if (value != null && value.length() < 10) {
            division.setTextSize(14);
        } else if (value != null && value.length() <= 20) {
            division.setTextSize(12);
        }
    }

    /**
     * Header styling gives white text on every device. On tablets the background depends on the
     * theme: the light theme gets search_gray_text and any other theme gets colorGray_dark. Phones
     * always get colorGray_light.
     */
    private void applyBackgroundColor(View value, View group) {

        if(PoemsMobileUtils.isTablet(mContext)) {

            if(ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
                ((TextView) value).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                group.setBackgroundColor(ContextCompat.getColor(mContext, R.color.search_gray_text));
            }else {
                ((TextView) value).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                group.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGray_dark));
            }
        } else {
            ((TextView) value).setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            group.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGray_light));
        }
    }

    @Override
    public boolean isPasswordRequired() {
        return isPasswordRequired;
    }

    public void setPasswordRequired(boolean isPasswordRequired) {
        this.isPasswordRequired = isPasswordRequired;
    }

    /**
     * Amends an FX order's price, OCO price and quantity. Validation runs before any request is
     * built. An empty or "0" price shows a toast, hides progress and returns. For the two OCO stop
     * order types, an empty or "0" OCO price does the same. The zero check compares strings, so
     * "0.00" passes.
     */
    @Override
    public void sendAmendRequest(String pin, String orderNumber, String counterId, String quantity, String foType, String price, String ocoPrice) {
        mOrderDetailViewPresenter.showProgress();
        if((price!= null && price.isEmpty())|| String.valueOf(0).equalsIgnoreCase(price)){

            MSFToast.showToast(mContext, mContext.getResources().getString(R.string.TRADE_LIMIT_PRICE_VALIDATIONS));
            mOrderDetailViewPresenter.hideProgress();
            return;

        }
        // getOrderType is the type cached from the last FT, FX or FX Invest details response,
        // compared ignoring case.
        if(("OCO Stop on Bid".equalsIgnoreCase(getOrderType()) || "OCO Stop on Offer".equalsIgnoreCase(getOrderType()))
                && ((ocoPrice != null && ocoPrice.isEmpty()) || String.valueOf(0).equalsIgnoreCase(ocoPrice))){
            MSFToast.showToast(mContext, mContext.getResources().getString(R.string.ORDERSTATUS_AMENDERROR));
            mOrderDetailViewPresenter.hideProgress();
            return;
        }
        FxAmendOrderRequest request = new FxAmendOrderRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setOrderNo(orderNumber);
        request.setPrice(price);
        request.setOcoPrice(ocoPrice);
        try {
            // Same quantity rule as the stock amend: NFX sends the double form and other types the
            // truncated integer. A parse failure leaves the amend quantity unset.
            Double amount = new Double(quantity);
            int amountInt = amount.intValue();
            if ("NFX".equalsIgnoreCase(foType)) {
                request.setAmendQty(String.valueOf(amount));
            } else {
                request.setAmendQty(String.valueOf(amountInt));
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        request.setCounterID(counterId);
        com.brivibex.poems.fxamendorder.Headers headers = new com.brivibex.poems.fxamendorder.Headers();
        // The PIN is encrypted and set only when it is non-empty.
        if (pin != null && !"".equalsIgnoreCase(pin)) {
            headers.setEncryptedPIN(encryptPIN(pin));
        }
        request.setHeaders(headers);

        OrderStatusRequestImpl requestImpl = new OrderStatusRequestImpl();
        // Sent with the order number, foType and stored amend URI. Success passes the whole
        // response to the view, not just its message. Every failure path hides the keypad while
        // the fragment is available.
        requestImpl.sendForexAmendRequest(request, new ResponseCallBack<FxAmendOrderResponse>(mContext) {

            @Override
            protected void onResponse(FxAmendOrderResponse fxAmendOrderResponse) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                    mOrderDetailViewPresenter.updateFxAmendResponse(fxAmendOrderResponse);
                }
            }

            @Override
            protected boolean onResponse(int i, String s, Call call, Response response) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String error) {
                if (mOrderDetailViewPresenter.isFragmentAvailable()) {
                    hideKeyPad();
                }
                return false;
            }
        }, orderNumber, foType, getAmendUri());
    }

    @Override
    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    @Override
    public String getOcoPrice() {
        return ocoPrice;
    }

    public void setOcoPrice(String ocoPrice) {
        this.ocoPrice = ocoPrice;
    }

    /**
     * Returns 10 until an FX Invest conversion response sets the number of decimals to display.
     */
    @Override
    public Double getNumberOfDecimal() {
        return numberOfDecimal;
    }

    public void setNumberOfDecimal(Double numberOfDecimal) {
        this.numberOfDecimal = numberOfDecimal;
    }

    @Override
    public String getInitialAmendQuantity() {
        // Returns the quantity as loaded by the FX or FX Invest handler, unaffected by later
        // calculations.
        return initialAmendQuantity;
    }

    public void setInitialAmendQuantity(String initialAmendQuantity) {
        this.initialAmendQuantity = initialAmendQuantity;
    }

    /**
     * Starts at 0 and is set only by the FX Invest conversion handler, which falls back to 1 for a
     * missing or unparsable value.
     */
    public Double getUnitMultiPliers() {
        return unitMultiPliers;
    }

    public void setUnitMultiPliers(Double unitMultiPliers) {
        this.unitMultiPliers = unitMultiPliers;
    }


}
