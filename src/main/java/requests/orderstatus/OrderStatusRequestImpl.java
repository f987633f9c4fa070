/*
 * Turns request model objects into asynchronous HTTP calls. Each method obtains a Retrofit proxy
 * of IorderStatusRequest from the DataManager singleton. It then maps getters of the request
 * object and extra string arguments onto the interface's path, query, field and header parameters.
 * Finally it enqueues the call, so results arrive only through the supplied Callback and not as a
 * return value. The class keeps no fields, so the methods can be called in any order. Four methods
 * use getProxyImplementationForPartURL and pass a full relative path. All of those except the FX
 * invest amend, plus the FT withdraw, first strip a leading slash from that path.
 */
package requests.orderstatus;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.fxamendorder.FxAmendOrderRequest;
import com.brivibex.poems.fxamendorder.FxAmendOrderResponse;
import com.brivibex.poems.fxinvestdetails.FxInvestDetailsRequest;
import com.brivibex.poems.fxinvestdetails.FxInvestDetailsResponse;
import com.brivibex.poems.fxinvestwithdrawaldetails.FXInvestWithDrawalDetailsResponse;
import com.brivibex.poems.orderdetailscfddetails.OrderDetailsCFDdetailsResponseResponse;
import com.brivibex.poems.orderdetailscfddetailsresponse.OrderDetailsCFDdetailsResponseRequest;
import com.brivibex.poems.orderdetailsfutdetails.OrderDetailsFUTdetailsResponseResponse;
import com.brivibex.poems.orderdetailsfutdetailsresponse.OrderDetailsFUTdetailsResponseRequest;
import com.brivibex.poems.orderdetailsfutwithdrawresponse.OrderDetailsFUTwithdrawResponseRequest;
import com.brivibex.poems.orderstatustodayorderstatuslist.OrderStatusTodayOrderStatusListRequest;
import com.brivibex.poems.orderstatustodayorderstatuslist.OrderStatusTodayOrderStatusListResponse;
import com.brivibex.poems.pastorderstatusdates.PastOrderStatusDatesRequest;
import com.brivibex.poems.pastorderstatusdates.PastOrderStatusDatesResponse;
import com.brivibex.poems.pastorderstatuslist.PastOrderStatusListRequest;
import com.brivibex.poems.pastorderstatuslist.PastOrderStatusListResponse;
import com.brivibex.poems.stocksamendorder.StocksAmendOrderRequest;
import com.brivibex.poems.stocksamendorder.StocksAmendOrderResponse;
import com.brivibex.poems.stocksorderdetails.StocksOrderDetailsRequest;
import com.brivibex.poems.stocksorderdetails.StocksOrderDetailsResponse;
import com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderRequest;
import com.brivibex.poems.stockswithdraworder.StocksWithdrawOrderResponse;
import com.brivibex.poems.utcancelorder.UTCancelOrderRequest;
import com.brivibex.poems.utorderdetails.UTOrderDetailsRequest;
import com.brivibex.poems.utorderdetails.UTOrderDetailsResponse;
import com.brivibex.poems.utwithdraw.UTWithDrawRequest;
import com.brivibex.poems.utwithdraw.UTWithDrawResponse;
import com.brivibex.poems.withdrawcdforderresponse.WithDrawCDFOrderResponseRequest;

import network.DataManager;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderStatusRequestImpl {

    /**
     * The proxy is fetched fresh on each call and not cached. The query values come from the
     * _Query getters of the request object.
     */
    public void sendGetTodaysOrderStatusList(OrderStatusTodayOrderStatusListRequest req, Callback<OrderStatusTodayOrderStatusListResponse> callback) {

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<OrderStatusTodayOrderStatusListResponse> call = iorderStatusRequest.getTodayOrderStatusList(req.getOsVersion_Query(), req.getLanguage_Query());
        call.enqueue(callback);

    }

    /**
     * pastOrderDate becomes a single escaped path segment. The request object supplies only
     * osVersion and language.
     */
    public void sendGetPastOrderHistoryList(PastOrderStatusListRequest req, Callback<PastOrderStatusListResponse> callback, String pastOrderDate) {

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<PastOrderStatusListResponse> call = iorderStatusRequest.getPastOrderStatus(pastOrderDate, req.getOsVersion_Query(), req.getLanguage_Query());
        call.enqueue(callback);

    }

    /**
     * This needs no identifier. Only the os version and language from req are sent.
     */
    public void sendPastOrderdatesRequest(PastOrderStatusDatesRequest req, Callback<PastOrderStatusDatesResponse> callback) {

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<PastOrderStatusDatesResponse> call = iorderStatusRequest.getPastOrderStatusDate(req.getOsVersion_Query(), req.getLanguage_Query());
        call.enqueue(callback);
    }

    /**
     * The pastOrderDate argument, not a field of req, fills the {orderNo} path segment of the
     * stock details URL.
     */
    public void sendStockOrderDetailsRequest(StocksOrderDetailsRequest req, Callback<StocksOrderDetailsResponse> callback, String pastOrderDate, String cfd){

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        // Boolean.parseBoolean yields true only for "true" in any letter case. A null value, "yes"
        // or "1" all give false, so the request then carries isToday=false.
        Call<StocksOrderDetailsResponse> call = iorderStatusRequest.getStocksOrderDetails(pastOrderDate,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getCounterID(),
                Boolean.parseBoolean(req.getIsToday()));
        call.enqueue(callback);
    }

    /**
     * orderID is the whole relative path. When it is null the method returns without enqueuing
     * anything, so the callback is never invoked.
     */
    public void sendStockWithdrawRequest(StocksWithdrawOrderRequest req, Callback<StocksWithdrawOrderResponse> callback, String orderNo, String orderID) {
        if (orderID == null)
            return;

        // An empty orderID throws StringIndexOutOfBoundsException here, before any request is
        // made.
        String orderIDURL = String.valueOf(orderID.charAt(0));
        if (orderIDURL.equalsIgnoreCase("/")) {
            // For example, "/st/order/12/withdraw" becomes " st/order/12/withdraw" after
            // replaceFirst, and trim turns it into "st/order/12/withdraw". The leading slash must
            // go because Retrofit resolves a path starting with "/" from the host root, which
            // would drop any path in the base URL.
            orderIDURL = orderID.replaceFirst("/", " ").trim();
        } else {
            // Any value not starting with "/" is replaced by an empty string. The relative path is
            // then empty, so the post resolves to the proxy's base URL itself.
            orderIDURL = "";
        }

        // The part-URL proxy is used because the interface method's path is exactly this value.
        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementationForPartURL(IorderStatusRequest.class);
        Call<StocksWithdrawOrderResponse> call = iorderStatusRequest.getStocksWithDrawOrder(orderIDURL, req.getOsVersion(), req.getLanguage(), req.getHeaders().getEncryptedPIN(), req.getCounterID());
        call.enqueue(callback);

    }

    /**
     * The null check and slash stripping match the withdraw method above, with orderID again
     * serving as the full path.
     */
    public void sendStockAmendRequest(StocksAmendOrderRequest req, Callback<StocksAmendOrderResponse> callback, String orderNo, String orderName, String orderID) {

        if (orderID == null)
            return;

        String orderIDURL = String.valueOf(orderID.charAt(0));
        if (orderIDURL.equalsIgnoreCase("/")) {
            orderIDURL = orderID.replaceFirst("/", " ").trim();
        } else {
            orderIDURL = "";
        }
        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementationForPartURL(IorderStatusRequest.class);
        // Integer.parseInt throws NumberFormatException for a null, empty or non-integer amendQty
        // such as "10.5", and it does so before any request is sent.
        Call<StocksAmendOrderResponse> call = iorderStatusRequest.getStocksAmendOrder(orderIDURL, req.getOsVersion(), req.getLanguage(), req.getHeaders().getEncryptedPIN(), Integer.parseInt(req.getAmendQty()), req.getCounterID());
        call.enqueue(callback);
    }

    /**
     * orderNo fills the path segment. The counter id comes from getCounterId, which differs in
     * spelling from the other request types.
     */
    public void sendCFDOrderDetailsRequest(OrderDetailsCFDdetailsResponseRequest req, Callback<OrderDetailsCFDdetailsResponseResponse> callback, String orderNo, String cfd){

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<OrderDetailsCFDdetailsResponseResponse> call = iorderStatusRequest.getCfdOrderDetails(orderNo,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getCounterId(),
                Boolean.parseBoolean(req.getIsToday()));
        call.enqueue(callback);
    }

    /**
     * cfd becomes the first path segment and orderNo the second. The _Query getters feed form
     * fields here, not query parameters.
     */
    public void sendCFDOrderWithdrawRequest(WithDrawCDFOrderResponseRequest req, Callback<BaseResponse> callback, String orderNo, String cfd){

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<BaseResponse> call = iorderStatusRequest.getCfdWithDrawOrder(cfd,
                orderNo,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getHeaders().getEncryptedPIN(),
                req.getCounterId());
        call.enqueue(callback);
    }

    /**
     * Only fx and the header os version are used. fx is the whole relative path, and osVersion is
     * read from req's headers object and sent as an HTTP header.
     */
    public void sendFXOrderDetailsRequest(OrderDetailsFUTdetailsResponseRequest req, Callback<OrderDetailsFUTdetailsResponseResponse> callback, String cfd, String orderNo, String orderID, String fx){

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<OrderDetailsFUTdetailsResponseResponse> call = iorderStatusRequest.getFXOrderDetails(fx,req.getHeaders().getOsVersion_Query());
        call.enqueue(callback);
    }

    /**
     * cfd holds the whole relative path here. It gets the same null check and leading-slash
     * stripping, but this method uses the regular proxy.
     */
    public void sendFTWithDrawRequest(OrderDetailsFUTwithdrawResponseRequest req, Callback<BaseResponse> callback, String cfd, String orderNo, String orderID) {
        if (cfd == null)
            return;

        String orderIDURL = String.valueOf(cfd.charAt(0));
        if (orderIDURL.equalsIgnoreCase("/")) {
            orderIDURL = cfd.replaceFirst("/", " ").trim();
        } else {
            orderIDURL = "";
        }

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<BaseResponse> call = iorderStatusRequest.FTWithDrawOrder(orderIDURL,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getHeaders().getEncryptedPIN());
        call.enqueue(callback);
    }

    /**
     * The cfd argument fills the {orderNo} segment, and Retrofit escapes it.
     */
    public void sendUTOrderDetailsRequest(UTOrderDetailsRequest req, Callback<UTOrderDetailsResponse> callback, String cfd, String orderNo){

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<UTOrderDetailsResponse> call = iorderStatusRequest.getUTorderDetails(cfd,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getCounterID());
        call.enqueue(callback);
    }

    /**
     * cfd is used as the order number in the withdraw path. The PIN comes from req's headers
     * object.
     */
    public void sendUtWithDrawRequest(UTWithDrawRequest req, Callback<UTWithDrawResponse> callback, String cfd) {

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<UTWithDrawResponse> call = iorderStatusRequest.getUtWithdrawOrder(cfd,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getHeaders().getEncryptedPIN(),
                req.getCounterID());
        call.enqueue(callback);
    }

    /**
     * The cancel request takes the same arguments as the withdraw and is parsed into the same
     * UTWithDrawResponse type.
     */
    public void sendUtCancelRequest(UTCancelOrderRequest req, Callback<UTWithDrawResponse> callback, String cfd) {

        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<UTWithDrawResponse> call = iorderStatusRequest.UtCancelOrder(cfd,
                req.getOsVersion_Query(),
                req.getLanguage_Query(),
                req.getHeaders().getEncryptedPIN(),
                req.getCounterID());
        call.enqueue(callback);
    }


    /**
     * cfd fills the {type} segment and orderNo fills the {orderNo} segment of the conversion path.
     */
    public void sendFxDetailsRequest(FxInvestDetailsRequest req, Callback<FxInvestDetailsResponse> callback, String cfd, String orderNo) {


        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<FxInvestDetailsResponse> call = iorderStatusRequest.FxInvestDetails(cfd, orderNo,
                req.getOsVersion_Query(),
                req.getLanguage_Query());
        call.enqueue(callback);
    }

    /**
     * This takes the same FxInvestDetailsRequest type and mapping as the details method above, but
     * targets the onlinewithdrawal path.
     */
    public void sendFxWithdrawalDetailsRequest(FxInvestDetailsRequest req, Callback<FXInvestWithDrawalDetailsResponse> callback, String cfd, String orderNo) {


        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementation(IorderStatusRequest.class);
        Call<FXInvestWithDrawalDetailsResponse> call = iorderStatusRequest.FxInvestWithdrawalDetails(cfd, orderNo,
                req.getOsVersion_Query(),
                req.getLanguage_Query());
        call.enqueue(callback);
    }

    /**
     * uri is the full relative path. A null uri returns without calling back, and an empty uri
     * throws from charAt.
     */
    public void sendForexAmendRequest(FxAmendOrderRequest req, Callback<FxAmendOrderResponse> callback, String cfd, String orderNo, String uri) {

        if (uri == null)
            return;

        String orderIDURL = String.valueOf(uri.charAt(0));
        if (orderIDURL.equalsIgnoreCase("/")) {
            orderIDURL = uri.replaceFirst("/", " ").trim();
        } else {
            orderIDURL = "";
        }
        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementationForPartURL(IorderStatusRequest.class);
        // price and ocoPrice are passed through as strings without parsing, so their format is
        // whatever the request object holds.
        Call<FxAmendOrderResponse> call = iorderStatusRequest.getFxAmendOrder(orderIDURL,
                req.getOsVersion(),
                req.getLanguage(),
                req.getHeaders().getEncryptedPIN(),
                req.getPrice(),
                req.getOcoPrice(),
                req.getCounterID());
        call.enqueue(callback);
    }

    /**
     * There is no null check or slash stripping here, so orderNo goes unchanged into the encoded
     * path. The getAmendQty value is posted as newPrice and the getCounterID value as toAmount.
     */
    public void sendFxInvestAmendRequest(StocksAmendOrderRequest req, Callback<StocksAmendOrderResponse> callback, String cfd, String orderNo) {


        IorderStatusRequest iorderStatusRequest = DataManager.getInstance().getProxyImplementationForPartURL(IorderStatusRequest.class);
        Call<StocksAmendOrderResponse> call = iorderStatusRequest.FxInvestAmendDetails(orderNo,
                req.getOsVersion(),
                req.getLanguage(),
                req.getHeaders().getEncryptedPIN(),
                req.getAmendQty(),
                req.getCounterID());
        call.enqueue(callback);
    }



}
