/*
 * Backs the order-status context menu: it builds the list of actions offered for one order and
 * sends the withdraw, cancel and amend requests those actions lead to. Menu entries come from a
 * string array chosen by product or market. They are then trimmed or extended according to which
 * withdraw, amend and cancel URIs the order carries. Each request method fills a request object
 * with OS version, language and usually a counter ID, plus an encrypted PIN header when a PIN or
 * OTP is given. It then hands that object, with a callback, to a new OrderStatusRequestImpl.
 * Results flow back through the view presenter held from construction, which also receives
 * progress and error updates.
 */
package common.features.orderstatus;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.brivibex.json.BaseResponse;
import com.brivibex.phillip.R;
import com.brivibex.poems.fxamendorder.FxAmendOrderRequest;
import com.brivibex.poems.fxamendorder.FxAmendOrderResponse;
import com.brivibex.poems.orderstatustodayorderstatuslist.Order;
import com.brivibex.poems.stocksamendorder.StocksAmendOrderResponse;
import com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderResponse;
import com.brivibex.poems.utcancelorder.UTCancelOrderRequest;
import com.brivibex.poems.utwithdraw.UTWithDrawResponse;
import com.sunnic.e2ee.client.SncE2EEClient;

import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;

import network.ResponseCallBack;

import requests.orderstatus.OrderStatusRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.MSFLog;
import utils.PoemsUtils;

public class OrderStatusContextmenuModel implements OrderStatusContextMenuModelPresenter {

    /**
     * View presenter that receives the built menu adapter, the progress toggles and the success or
     * error messages from the request callbacks.
     */
    private OrderStatusContextMenuViewPresenter mOrderStatusContextMenuViewPresenter;
    /**
     * Used for resource lookups, the list adapter, request callbacks, toasts and the AppCache
     * lookups in encryptPIN.
     */
    private Context mContext;

    public OrderStatusContextmenuModel(OrderStatusContextMenuViewPresenter orderStatusContextMenuViewPresenterImpl, Context context) {
        this.mOrderStatusContextMenuViewPresenter = orderStatusContextMenuViewPresenterImpl;
        this.mContext = context;
    }

    @Override
    public void handlebundleData(Bundle bundle, String fromClass, Order orderDomain) {
        // The adapter shows each menu label as a plain one-line row, and the list is rebuilt for
        // this order on every call.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, getMenuList(orderDomain));
        mOrderStatusContextMenuViewPresenter.updateMenuAdapter(arrayAdapter);
    }

    @Override
    public void handlelistItemClick(String item, Order orderDomain) {

    }

    /**
     * Picks a base menu, then edits it for this order. Example: a product "UT" order with a null
     * withdraw URI and a non-empty cancel URI gets the UT array minus the withdraw label, with the
     * Cancel label appended last.
     */
    private ArrayList<String> getMenuList(Order orderDomain) {
        String[] menuItems;

        // The product check comes first, so a UT or UTRSP order uses the UT menu even when its
        // market is H2.
        if (orderDomain.getProduct() != null
                && ("UT".equalsIgnoreCase(orderDomain.getProduct())
                || "UTRSP".equalsIgnoreCase(orderDomain.getProduct())))
            menuItems = mContext.getResources().getStringArray(R.array.contextmenu_ORDERSTATUSUT);
        else if (orderDomain.getMarket()!=null && orderDomain.getMarket().equals("H2"))
            menuItems = mContext.getResources().getStringArray(R.array.contextmenu_ORDERSTATUS_H2);
        else
            menuItems = mContext.getResources().getStringArray(R.array.contextmenu_ORDERSTATUS);

        // Arrays.asList returns a fixed-size list, so the entries are copied into an ArrayList;
        // the remove and add calls below would otherwise throw UnsupportedOperationException.
        ArrayList<String> menuList = new ArrayList<>(Arrays.asList(menuItems));
        // A withdraw URI that is null or matches the POEMS_EMPTY string (ignoring case) removes
        // the withdraw label. remove drops only the first match and does nothing if the chosen
        // array lacks the label.
        if ((orderDomain.getWithdrawURI() != null && mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(orderDomain.getWithdrawURI())) || orderDomain.getWithdrawURI() == null)
            menuList.remove(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_WITHDRAW));

        // The same rule applies to amending: without a usable amend URI, the amend label is
        // removed.
        if ((orderDomain.getAmendURI() != null && orderDomain.getAmendURI().equalsIgnoreCase(mContext.getResources().getString(R.string.POEMS_EMPTY))) || orderDomain.getAmendURI() == null)
            menuList.remove(mContext.getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_POPUP_AMEND));

        // FX, FT and FXMN orders lose the set-alert entry.
        if ("FX".equalsIgnoreCase(orderDomain.getProduct())
                || "FT".equalsIgnoreCase(orderDomain.getProduct())
                || "FXMN".equalsIgnoreCase(orderDomain.getProduct()))
            menuList.remove(mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT));

        // Cancel is appended, so it lands after the base entries, and only when a non-null cancel
        // URI differs from the POEMS_EMPTY string.
        if (orderDomain.getCancelURI() != null && !mContext.getResources().getString(R.string.POEMS_EMPTY).equalsIgnoreCase(orderDomain.getCancelURI()))
            menuList.add(mContext.getResources().getString(R.string.CANCEL));

        return menuList;
    }

    /**
     * Stock withdraw. The order number and order type go to the sender as separate arguments
     * rather than inside the request object.
     */
    @Override
    public void setWithDrawOrderRequest(String orderNo, String counterID, String otp,String orderType) {

        // Shown before the request is built, so the indicator covers PIN encryption as well as the
        // network call; each of the three callbacks hides it again.
        mOrderStatusContextMenuViewPresenter.showProgress();

        com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderRequest stocksWithdrawOrderRequest = new com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderRequest();
        stocksWithdrawOrderRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        stocksWithdrawOrderRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        stocksWithdrawOrderRequest.setCounterID(counterID);
        com.brivibex.poems.stockswithdraworder.Headers headers = new com.brivibex.poems.stockswithdraworder.Headers();
        // A null or empty OTP leaves the PIN header unset; otherwise the PIN is encrypted with the
        // cached key material.
        if (otp != null && !otp.equals(""))
            headers.setEncryptedPIN(encryptPIN(otp));

        stocksWithdrawOrderRequest.setHeaders(headers);

        new OrderStatusRequestImpl().sendStockWithdrawRequest(stocksWithdrawOrderRequest, new ResponseCallBack<com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderResponse>(mContext) {
            @Override
            protected void onResponse(StocksWithdrawOrderResponse response) {
                // On success, the server message goes to the view before progress is hidden.
                mOrderStatusContextMenuViewPresenter.updateWithdrawSuccessResponse(response.getMsg());
                mOrderStatusContextMenuViewPresenter.hideProgress();
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                // For an error response, progress is hidden first, and the error is shown only
                // while the fragment is still available, so a closed screen is not updated.
                mOrderStatusContextMenuViewPresenter.hideProgress();
                if (mOrderStatusContextMenuViewPresenter.isFragmentAvailable()) {
                    mOrderStatusContextMenuViewPresenter.updateWithDrawError();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                // A failed call gets the same handling as an error response.
                mOrderStatusContextMenuViewPresenter.hideProgress();
                if (mOrderStatusContextMenuViewPresenter.isFragmentAvailable()) {
                    mOrderStatusContextMenuViewPresenter.updateWithDrawError();
                }
                return false;
            }
        }, orderNo,orderType);
    }

    /**
     * Encrypts the PIN with the PUBLIC_KEY and RANDOM_NO values cached in AppCache, so those
     * entries must be stored before any request that carries a PIN. Any exception is logged and
     * null is returned, and that null is then set as the encrypted PIN.
     */
    private String encryptPIN(String pinNo) {
        String encrypt = null;
        SncE2EEClient client = new SncE2EEClient();
        try {
            encrypt = client.encryptPIN1((String) AppCache.getInstance(mContext).get("PUBLIC_KEY"), (String) AppCache.getInstance(mContext).get("RANDOM_NO"), pinNo);
        } catch (Exception e) {
            MSFLog.error(android.util.Log.getStackTraceString(e));
        }
        return encrypt;
    }

    /**
     * Stock amend. Unlike stock withdraw, this method neither shows nor hides a progress
     * indicator.
     */
    @Override
    public void sendAmendRequest(String amendPass, final String orderNo, String counterID, String amendQty,String orderType, String price) {
        // Only an empty quantity string stops the request and notifies the view; a null quantity
        // passes this check and is sent as is.
        if (amendQty != null && amendQty.equals("")) {
            mOrderStatusContextMenuViewPresenter.updateEmptyWithDrwaPassword();
        } else {
            com.brivibex.poems.stocksamendorder.StocksAmendOrderRequest stocksAmendOrderRequest = new com.brivibex.poems.stocksamendorder.StocksAmendOrderRequest();
            stocksAmendOrderRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
            stocksAmendOrderRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
            stocksAmendOrderRequest.setOrderNo(orderNo);
            stocksAmendOrderRequest.setAmendQty(amendQty);
            stocksAmendOrderRequest.setCounterID(counterID);
            com.brivibex.poems.stocksamendorder.Headers headers = new com.brivibex.poems.stocksamendorder.Headers();

            if (amendPass != null && !amendPass.equals(""))
                headers.setEncryptedPIN(encryptPIN(amendPass));

            stocksAmendOrderRequest.setHeaders(headers);

            // An order type of "ST" in any case is sent lowercased as "st", and other types are
            // passed unchanged. The price travels as a separate argument, not in the request
            // object.
            new OrderStatusRequestImpl().sendStockAmendRequest(stocksAmendOrderRequest, new ResponseCallBack<StocksAmendOrderResponse>(mContext) {
                @Override
                protected void onResponse(StocksAmendOrderResponse response) {
                    // Success forwards the server message; the error callbacks below notify the
                    // view only while the fragment is available.
                    mOrderStatusContextMenuViewPresenter.updateAmendResponse(response.getMsg());
                }

                @Override
                protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                    if (mOrderStatusContextMenuViewPresenter.isFragmentAvailable()) {
                        mOrderStatusContextMenuViewPresenter.updateAmendError();
                    }
                        return false;
                }
                @Override
                protected boolean onError(Call call, String errorMessage) {
                    if (mOrderStatusContextMenuViewPresenter.isFragmentAvailable()) {
                        mOrderStatusContextMenuViewPresenter.updateAmendError();
                    }
                        return false;
                }
            }, orderNo,("ST".equalsIgnoreCase(orderType))?orderType.toLowerCase():orderType,price);
        }
    }

    /**
     * FT withdraw. The sender receives orderType, counterId and subProduct as arguments, while the
     * request object carries only OS version, language and the PIN header. Success forwards the
     * server message, and both error callbacks return false without touching the view.
     */
    @Override
    public void sendFTWithDrawOrderRequest(String orderNo, String counterId, String otp, String accountType,String subProduct, String orderType) {


        com.brivibex.poems.orderdetailsfutwithdrawresponse.OrderDetailsFUTwithdrawResponseRequest orderDetailsFUTwithdrawResponseRequestRequest = new com.brivibex.poems.orderdetailsfutwithdrawresponse.OrderDetailsFUTwithdrawResponseRequest();
        orderDetailsFUTwithdrawResponseRequestRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        orderDetailsFUTwithdrawResponseRequestRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        com.brivibex.poems.orderdetailsfutwithdrawresponse.Headers headers = new com.brivibex.poems.orderdetailsfutwithdrawresponse.Headers();

        if (otp != null && !otp.equals(""))
            headers.setEncryptedPIN(encryptPIN(otp));

        orderDetailsFUTwithdrawResponseRequestRequest.setHeaders(headers);
        new OrderStatusRequestImpl().sendFTWithDrawRequest(orderDetailsFUTwithdrawResponseRequestRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                    mOrderStatusContextMenuViewPresenter.updateWithdrawSuccessResponse(response.getMsg());
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                    return false;
            }
            @Override
            protected boolean onResponse(int errorcode,  String errorMessage, Call call, Response response) {
                return false;
            }
        }, orderType,counterId,subProduct);
    }

    /**
     * UT withdraw. The counter ID goes in the request and the order number is a separate argument.
     * Only success updates the view.
     */
    @Override
    public void sendUtWithDrawRequest(String orderNo,String counterID, String otp) {


        com.brivibex.poems.utwithdraw.UTWithDrawRequest utWithDrawRequestRequest = new com.brivibex.poems.utwithdraw.UTWithDrawRequest();
        utWithDrawRequestRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        utWithDrawRequestRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utWithDrawRequestRequest.setCounterID(counterID);
        com.brivibex.poems.utwithdraw.Headers headers = new com.brivibex.poems.utwithdraw.Headers();
        if (otp != null && !otp.equals(""))
            headers.setEncryptedPIN(encryptPIN(otp));

        utWithDrawRequestRequest.setHeaders(headers);
        new OrderStatusRequestImpl().sendUtWithDrawRequest(utWithDrawRequestRequest, new ResponseCallBack<UTWithDrawResponse>(mContext) {
            @Override
            protected void onResponse(UTWithDrawResponse response) {
                mOrderStatusContextMenuViewPresenter.updateWithdrawSuccessResponse(response.getMsg());
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                    return false;
            }
            @Override
            protected boolean onResponse(int errorcode, String errorMessage, Call call, Response response) {
                return false;
            }
        }, orderNo);
    }

    /**
     * CFD withdraw, sent with the order number and the fixed lowercase type "cfd". Only success
     * updates the view.
     */
    @Override
    public void setCFDWithDrawOrderRequest(String orderNo, String counterId, String otp, String accountType) {

        com.brivibex.poems.withdrawcdforderresponse.WithDrawCDFOrderResponseRequest withDrawCDFOrderResponseRequest = new com.brivibex.poems.withdrawcdforderresponse.WithDrawCDFOrderResponseRequest();
        withDrawCDFOrderResponseRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        withDrawCDFOrderResponseRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        withDrawCDFOrderResponseRequest.setCounterId(counterId);
        com.brivibex.poems.withdrawcdforderresponse.Headers headers = new com.brivibex.poems.withdrawcdforderresponse.Headers();

        if (otp != null && !otp.equals(""))
            headers.setEncryptedPIN(encryptPIN(otp));

        withDrawCDFOrderResponseRequest.setHeaders(headers);
        new OrderStatusRequestImpl().sendCFDOrderWithdrawRequest(withDrawCDFOrderResponseRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse CFDWithDrawResponse) {
                mOrderStatusContextMenuViewPresenter.updateWithdrawSuccessResponse(CFDWithDrawResponse.getMsg());
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                    return false;
            }
            @Override
            protected boolean onResponse(int errorcode, String errorMessage, Call call, Response response) {
                return false;
            }
        }, orderNo, "CFD".toLowerCase());
    }

    @Override
    public void sendUtCancelOrderRequest(String orderNo, String counterID, String otp) {

        UTCancelOrderRequest utCancelOrderRequest = new UTCancelOrderRequest();
        utCancelOrderRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        utCancelOrderRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utCancelOrderRequest.setCounterID(counterID);
        com.brivibex.poems.utcancelorder.Headers headers = new com.brivibex.poems.utcancelorder.Headers();
        headers.setEncryptedPIN(encryptPIN(otp));

        utCancelOrderRequest.setHeaders(headers);
        new OrderStatusRequestImpl().sendUtCancelRequest(utCancelOrderRequest, new ResponseCallBack<UTWithDrawResponse>(mContext) {
            @Override
            protected void onResponse(UTWithDrawResponse response) {
                // Success shows a fixed localized cancel message from resources instead of the
                // server's text, through the view's withdraw-success path.
                mOrderStatusContextMenuViewPresenter.updateWithdrawSuccessResponse(mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_UTCANCELMSG));
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                    return false;
            }
            @Override
            protected boolean onResponse(int errorcode, String errorMessage, Call call, Response response) {
                return false;
            }
        }, orderNo);
    }

    /**
     * FX amend. Each failed local check shows a toast and sends nothing. After sending, success
     * both toasts the server message and forwards it to the view.
     */
    @Override
    public void sendAmendRequest(String amendPass, String orderNo, String counterId, final String amendQty,String orderType, String price, String stopPrice, String validityType, String ocoType) {


        // A price of "" or exactly "0" is rejected. The comparison is on the string, so "0.0"
        // passes, and a null price skips this check.
        if (price != null && (price.isEmpty() || String.valueOf(0).equalsIgnoreCase(price))) {
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.TRADE_LIMIT_PRICE_VALIDATIONS));
        } else if(("OCO Stop on Bid".equalsIgnoreCase(ocoType) || "OCO Stop on Offer".equalsIgnoreCase(ocoType))
                && ((stopPrice != null && stopPrice.isEmpty()) || String.valueOf(0).equalsIgnoreCase(stopPrice))){
            // Reached for the two OCO stop types when the stop price is empty or exactly "0"; a
            // null stop price does not trigger it.
            MSFToast.showToast(mContext, mContext.getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_AMENDERROR));
        }  else {
            FxAmendOrderRequest fxAmendOrderRequest = new FxAmendOrderRequest();
            fxAmendOrderRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
            fxAmendOrderRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
            fxAmendOrderRequest.setOrderNo(orderNo);
            fxAmendOrderRequest.setPrice(price);
            fxAmendOrderRequest.setOcoPrice(stopPrice);
            try{
                // The quantity is parsed as a double. For example, "12.5" is sent as "12.5" for
                // NFX and truncated to "12" otherwise, while "100" becomes "100.0" for NFX and
                // "100" otherwise.
                Double amendQtyDouble = new Double(amendQty);
                int amendQtyInt =  amendQtyDouble.intValue();
                // NFX orders keep fractional quantities
                if("NFX".equalsIgnoreCase(orderType)){
                    fxAmendOrderRequest.setAmendQty(String.valueOf(amendQtyDouble));
                } else{
                    fxAmendOrderRequest.setAmendQty(String.valueOf(amendQtyInt));
                }
            }
            catch(Exception e)
            {
                // If the quantity is null or not numeric, the error is logged and the request is
                // still sent with no amend quantity set.
                MSFLog.error(android.util.Log.getStackTraceString(e));
            }
            fxAmendOrderRequest.setCounterID(counterId);
            com.brivibex.poems.fxamendorder.Headers headers = new com.brivibex.poems.fxamendorder.Headers();
            if (amendPass != null && !"".equalsIgnoreCase(amendPass))
                headers.setEncryptedPIN(encryptPIN(amendPass));
            fxAmendOrderRequest.setHeaders(headers);

            // Order type and validity type travel to the sender as separate arguments, outside the
            // request object.
            new OrderStatusRequestImpl().sendForexAmendRequest(fxAmendOrderRequest, new ResponseCallBack<FxAmendOrderResponse>(mContext) {
                @Override
                protected void onResponse(FxAmendOrderResponse response) {
                    MSFToast.showToast(mContext,response.getMsg());
                    mOrderStatusContextMenuViewPresenter.updateAmendResponse(response.getMsg());
                }
                @Override
                protected boolean onError(Call call, String errorMessage) {
                    return false;
                }
                @Override
                protected boolean onResponse(int errorcode, String errorMessage, Call call, Response response) {
                    return false;
                }
            }, orderNo, orderType, validityType);
        }
    }
}
