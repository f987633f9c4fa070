/*
 * Issues quote lookups through the IQuoteCounterInfoReq proxy from DataManager, for single
 * counters, batches of counters, and counter kinds such as CFD, UT, ST and FX. Each method reads
 * its values from a request object, hands them to one proxy method, and enqueues the returned
 * call. Because the call is enqueued, the method returns at once and the response or failure
 * reaches the callback passed in later. The class has no fields, so its methods can be called in
 * any order.
 */
package requests.quote;

import com.brivibex.poems.cfdcounterinfodetail.CFDCounterInfoDetailResponse;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoRequest;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoResponse;
import com.brivibex.poems.quotegetcounterdetail.QuoteGetCounterDetailResponse;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoRequest;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoResponse;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoRequest;
import com.brivibex.poems.quotemultigetcountesinfo.QuoteMultiGetCountesInfoResponse;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortRequest;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;

import java.util.List;

import network.DataManager;
import network.ResponseCallBack;

import retrofit2.Callback;

public class QuoteCounterInfoRequestImpl {


    public QuoteCounterInfoRequestImpl() {
    }

    /**
     * The price mode is held as text and parsed to int here. A null or non-numeric value throws
     * NumberFormatException before anything is enqueued, so the callback is never invoked. The
     * same holds for every method below that parses getPriceMode.
     */
    public void sendCounterInfoShortRequest(QuoteGetShortCounterInfoRequest in, Callback<QuoteGetShortCounterInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).params(Integer.parseInt(in.getPriceMode()), in.getCounterID(), in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Takes the same inputs as the short request but calls paramsDetails, and the response is
     * parsed as the detailed counter type.
     */
    public void sendCounterInfoDetailRequest(QuoteGetShortCounterInfoRequest in, Callback<QuoteGetCounterDetailResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).paramsDetails(Integer.parseInt(in.getPriceMode()), in.getCounterID(), in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * The counter list is taken from ids, not from in. The first argument is the size value from
     * in's headers, and besides that only the os version and language are read from in.
     */
    public void sendMultiCounterInfo(QuoteMultiGetCountesInfoRequest in, Callback<QuoteMultiGetCountesInfoResponse> callback,List<String> ids) {


        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).paramsDetailsForCounters( in.getHeaders().getSize(),ids, in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Reuses the short request type as input, but the response is parsed as the CFD detail type.
     */
    public void sendCounterInfoCFDDetailRequest(QuoteGetShortCounterInfoRequest in, Callback<CFDCounterInfoDetailResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).paramsCFDDetails(Integer.parseInt(in.getPriceMode()), in.getCounterID(), in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    public void sendCounterUTInfoShortRequest(UTCounterInfoShortRequest in, Callback<UTCounterInfoShortResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).UTInfo(Integer.parseInt(in.getPriceMode()), in.getCounterID(), in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    public void sendCounterCFDInfoShortRequest(QuoteGetShortCounterInfoRequest in, Callback<QuoteGetShortCounterInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).getCFDInfo(Integer.parseInt(in.getPriceMode()), in.getCounterID(), in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    public void sendCounterSTInfoShortRequest(QuoteGetShortCounterInfoRequest in, Callback<QuoteGetShortCounterInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class).getSTInfo(Integer.parseInt(in.getPriceMode()), in.getCounterID(), in.getOsVersion_Query(), in.getLanguage_Query())
                .enqueue(callback);
    }

    /**
     * Unlike the other methods, this reads the os version from the request headers rather than
     * from getOsVersion_Query. It passes the counter IDs held in the request and takes a
     * ResponseCallBack.
     */
    public void sendNFXCounterInfoRequest(FXInvestCounterInfoRequest in, ResponseCallBack<FXInvestCounterInfoResponse> callback) {
        DataManager.getInstance().getProxyImplementation(IQuoteCounterInfoReq.class)
                .getCounterInfoNFX(in.getHeaders().getOsVersion(), in.getCounterIDs(), in.getLanguage_Query())
                .enqueue(callback);
    }
}
