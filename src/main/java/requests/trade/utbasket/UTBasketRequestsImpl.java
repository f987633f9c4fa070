/*
 * Turns basket request objects into calls on the IUTBasketRequests service. Each method unpacks
 * the getters of its request object into the positional arguments of the matching interface
 * method. It obtains the proxy from the DataManager singleton and enqueues the call, so it returns
 * at once and the result arrives later through the given callback. No state is kept between calls,
 * and every send fetches the proxy again. The add call takes a NetworkResponseCallBack, the rest a
 * ResponseCallBack, and each is handed straight to enqueue.
 */
package requests.trade.utbasket;

import com.brivibex.poems.utbasketadd.UTBasketAddRequest;
import com.brivibex.poems.utbasketadd.UTBasketAddResponse;
import com.brivibex.poems.utbasketcount.UTBasketCountRequest;
import com.brivibex.poems.utbasketcount.UTBasketCountResponse;
import com.brivibex.poems.utbasketdelete.UTBasketDeleteRequest;
import com.brivibex.poems.utbasketdelete.UTBasketDeleteResponse;
import com.brivibex.poems.utbasketget.UTBasketGetRequest;
import com.brivibex.poems.utbasketget.UTBasketGetResponse;
import com.brivibex.poems.utbasketsubmit.UTBasketSubmitRequest;
import com.brivibex.poems.utbasketsubmit.UTBasketSubmitResponse;
import com.brivibex.poems.utbasketupdate.UTBasketUpdateRequest;
import com.brivibex.poems.utbasketupdate.UTBasketUpdateResponse;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateRequest;
import com.brivibex.poems.utbasketvalidate.UTBasketValidateResponse;

import network.DataManager;
import network.NetworkResponseCallBack;
import network.ResponseCallBack;

/**
 * Implementation for UT Basket transactions
 */
public class UTBasketRequestsImpl {

    /**
     * Arguments bind by position to addToBasket's field names. Swapping, say, fundSource and
     * paymentCurrency would still compile but would send each value under the other's name.
     */
    public void sendAddToBasketRequest(UTBasketAddRequest utBasketAddRequest, NetworkResponseCallBack<UTBasketAddResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .addToBasket(utBasketAddRequest.getOsVersion(),
                        utBasketAddRequest.getLanguage_Query(),
                        utBasketAddRequest.getCounterID(),
                        utBasketAddRequest.getFundSource(),
                        utBasketAddRequest.getPaymentCurrency(),
                        utBasketAddRequest.getInvAmount(),
                        utBasketAddRequest.getDividendOption())
                .enqueue(callBack);
    }

    /**
     * Both read sends pass only osVersion and language, which end up in the query string.
     */
    public void sendGetBasketRequest(UTBasketGetRequest utBasketGetRequest, ResponseCallBack<UTBasketGetResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .getBasket(utBasketGetRequest.getOsVersion(),
                        utBasketGetRequest.getLanguage_Query())

                .enqueue(callBack);
    }

    public void sendGetBasketCountRequest(UTBasketCountRequest utBasketCountRequest, ResponseCallBack<UTBasketCountResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .getBasketCount(utBasketCountRequest.getOsVersion(),
                        utBasketCountRequest.getLanguage_Query())

                .enqueue(callBack);
    }

    /**
     * The update entry string is forwarded unchanged, so any serialisation must happen before it
     * reaches this method.
     */
    public void sendUpdateBasketRequest(UTBasketUpdateRequest utBasketUpdateRequest, ResponseCallBack<UTBasketUpdateResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .updateBasket(utBasketUpdateRequest.getOsVersion(),
                        utBasketUpdateRequest.getLanguage_Query(),
                        utBasketUpdateRequest.getUpdateEntry())
                .enqueue(callBack);

    }



    /**
     * basketIds is forwarded as one string, so deleting several entries needs the ids already
     * combined into it by the caller.
     */
    public void sendDeleteBasketRequest(UTBasketDeleteRequest utBasketDeleteRequest, ResponseCallBack<UTBasketDeleteResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .deleteBasket(utBasketDeleteRequest.getOsVersion(),
                        utBasketDeleteRequest.getLanguage_Query(),
                        utBasketDeleteRequest.getBasketIds(),
                        utBasketDeleteRequest.getCounterID())
                .enqueue(callBack);

    }

    public void sendValidateBasketRequest(UTBasketValidateRequest utBasketValidateRequest, ResponseCallBack<UTBasketValidateResponse> callBack) {
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .validateBasket(utBasketValidateRequest.getOsVersion(),
                        utBasketValidateRequest.getLanguage_Query())
                .enqueue(callBack);
    }

    /**
     * authToken comes in as its own argument rather than from the request object. It is sent as an
     * HTTP header together with the encrypted PIN taken from the request's headers object.
     */
    public void sendSubmitBasketRequest(UTBasketSubmitRequest utBasketSubmitRequest, String authToken, ResponseCallBack<UTBasketSubmitResponse> callBack) {
        // getHeaders() is dereferenced directly, so a submit request whose headers are null throws
        // NullPointerException before any call is created.
        DataManager.getInstance().getProxyImplementation(IUTBasketRequests.class)
                .submitBasket(utBasketSubmitRequest.getHeaders().getEncryptedPIN(),
                        utBasketSubmitRequest.getEmailNotification(),
                        utBasketSubmitRequest.getDeclaration(),
                        utBasketSubmitRequest.getTermCondition(),
                        utBasketSubmitRequest.getOsVersion(),
                        utBasketSubmitRequest.getLanguage_Query(),
                        authToken)

                .enqueue(callBack);
    }
}
