/*
 * Static helpers that build chart network requests and streaming subscription maps. Each pre-auth
 * helper fills a PMPChartPreAuthRequest with OS version, language, auth code and counter id, then
 * sends it through PMPChartPreAuthImpl. It relays success, error-status and failure results to an
 * IChartRequestResponse listener, which may be null. The pre-auth variants differ only in endpoint
 * (normal or Phillip) and in whether they show and hide the progress loader. The streaming
 * builders return a ConcurrentMap from one connection key, built from product type, exchange and
 * delayed flag, to the subscribers for a counter. They return null when product type, exchange or
 * counter id is null.
 */
package common.features.charts;

import android.content.Context;

import com.brivibex.poems.pmpchartfutures100.PMPChartFutures100Response;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthRequest;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import requests.charts.PMPChartPreAuthImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerInput;
import streamer.SubScriberStreamer;

import utils.MSFLog;
import utils.PoemsUtils;

public class ChartRequester {
    /**
     * Listener for chart requests. The pre-auth helpers call only
     * handleSuccessResponseOfPMPChartAuth on success, and the futures helper calls only
     * handlePMPChartDataForFutures. All of them use handleErrorData and onError for failures.
     */
    public interface IChartRequestResponse {
        void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse output);
        void handleErrorData(int statusCode, String errorMessage, Call call, Response response);
        void handlePMPChartDataForFutures(PMPChartFutures100Response output);
        void onError(Call call, String errorMessage);
    }

    public interface IChartStreamingRequest {
        void loginToStreamer(List<StreamerInput> loginDetails);
        void subscribe(ArrayList<StreamerInput> subscribeDetails);
    }

    //send chart pre-auth Api request with progress loader
    public static void sendChartInfoRequest(Context context, String authCode, String counterId,
                                            IChartRequestResponse chartRequestResponse) {
        ((CommonActivity) context).showProgressLoader();
        // The auth code is copied as given, and the context supplies OS version and language.
        PMPChartPreAuthRequest pmpChartPreAuthRequest = new PMPChartPreAuthRequest();
        pmpChartPreAuthRequest.setOsVersion(PoemsUtils.getOSVersion(context));
        pmpChartPreAuthRequest.setLanguage(PoemsMobileUtils.getLanguage(context));
        pmpChartPreAuthRequest.setAuthCode(authCode);
        pmpChartPreAuthRequest.setCounterID(counterId);
        PMPChartPreAuthImpl chartPreAuth = new PMPChartPreAuthImpl();
        // Each of the three paths hides the loader before notifying the listener. Every path skips
        // the listener when it is null, and both error hooks return false.
        chartPreAuth.sendPMPChartPreAuthRequest(pmpChartPreAuthRequest, new ResponseCallBack<PMPChartPreAuthResponse>(context) {
            @Override
            protected void onResponse(PMPChartPreAuthResponse output) {
                ((CommonActivity) context).hideProgressLoader();
                if(chartRequestResponse!=null) {
                    chartRequestResponse.handleSuccessResponseOfPMPChartAuth(output);
                }
            }
            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                ((CommonActivity) context).hideProgressLoader();
                if(chartRequestResponse!=null) {
                    chartRequestResponse.handleErrorData(statusCode, errorMessage, call, response);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                ((CommonActivity) context).hideProgressLoader();
                if(chartRequestResponse!=null) {
                    chartRequestResponse.onError(call, errorMessage);
                }
                return false;
            }
        });
    }

    //send pmpchart Api request for Futures
    public static void sendPMPChartDataForFutures(Context context, String authCode, String counterId,
                                                  int timeDuration, IChartRequestResponse chartRequestResponse) {
        // The request body carries no auth code and no loader is shown. The auth code, counter id
        // and duration are instead passed as extra arguments to sendPMPChartDataForFutures.
        PMPChartPreAuthRequest pmpChartPreAuthRequest = new PMPChartPreAuthRequest();
        pmpChartPreAuthRequest.setOsVersion(PoemsUtils.getOSVersion(context));
        pmpChartPreAuthRequest.setLanguage(PoemsMobileUtils.getLanguage(context));
        pmpChartPreAuthRequest.setCounterID(counterId);
        //send Api request
        PMPChartPreAuthImpl chartPreAuth = new PMPChartPreAuthImpl();
        // Forwards every outcome unchanged and never touches the progress loader, so the context
        // need not be a CommonActivity here.
        chartPreAuth.sendPMPChartDataForFutures(pmpChartPreAuthRequest, new ResponseCallBack<PMPChartFutures100Response>(context) {
            @Override
            protected void onResponse(PMPChartFutures100Response output) {
                if(chartRequestResponse!=null) {
                    chartRequestResponse.handlePMPChartDataForFutures(output);
                }
            }
            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                if(chartRequestResponse!=null) {
                    chartRequestResponse.handleErrorData(statusCode, errorMessage, call, response);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if(chartRequestResponse!=null) {
                    chartRequestResponse.onError(call, errorMessage);
                }
                return false;
            }
        }, authCode, counterId, timeDuration);
    }

    /**
     * Returns null for a null context; the context is used only for that check. Otherwise it
     * returns a one-element list holding a LoginStreamer with the given product, market and
     * delayed flag.
     */
    public static List<LoginStreamer> sendLoginStreamingRequest(Context context, String productType, String exchange, boolean isDelayedStreaming) {

        if(null == context)
            return null;

        List<LoginStreamer> loginStreamers = new ArrayList<>();
        LoginStreamer loginStreamer = new LoginStreamer();
        loginStreamer.setProduct(productType);
        loginStreamer.setMarket(exchange);
        loginStreamer.setDelayedStreaming(isDelayedStreaming);
        loginStreamers.add(loginStreamer);

        return loginStreamers;
    }

    /**
     * Builds a query-mode subscriber for the counter with field "d", a day number from
     * getDayNumber and a page number from getPageNumber. It is stored as a one-element list under
     * the connection key. For example, timeDuration 7 gives page 5, 3600 gives page 11, and an
     * unlisted 45 gives page 1.
     */
    public static ConcurrentMap<String, List<SubScriberStreamer>> sendStreamingRequest(String productType,
                                                                                       String exchange, String counterId, String isDelayed, int timeDuration) {
        if (productType == null || exchange == null || counterId == null) {
            MSFLog.msg("Null either types streaming quote Header");
            return null;
        }

        // Replaces a null delayed flag with an empty string, so PoemsUtils.isDelayed always gets a
        // non-null value.
        if (isDelayed == null)
            isDelayed = "";

        ConcurrentMap<String, List<SubScriberStreamer>> mapSubScriberStreamer = new ConcurrentHashMap<>();

        // This key is the map's only entry, so each returned map targets exactly one connection.
        String exchangeKey = PoemsUtils.createKeyForConnection(productType, exchange, PoemsUtils.isDelayed(isDelayed));
        String streamingCounterId = counterId;
        SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
        subScriberStreamer.setPmpTopic(streamingCounterId);
        subScriberStreamer.setDayNumber(getDayNumber(timeDuration));
        subScriberStreamer.setPageNumber(getPageNumber(timeDuration));
        subScriberStreamer.setQuery(true);
        subScriberStreamer.setField("d");

        List<SubScriberStreamer> subscriberList = new ArrayList<>();
        subscriberList.add(subScriberStreamer);

        mapSubScriberStreamer.put(exchangeKey, subscriberList);

        return mapSubScriberStreamer;

    }

    /**
     * Returns 0 for every duration, so query subscribers built here always carry day number 0.
     */
    private static int getDayNumber(int timeDuration){

        return 0;

    }

    /**
     * Looks up the page number for an exact duration value and falls back to 1 for anything not
     * listed. For example, 30 maps to 30, 1095 to 4, 1825 to 6, and 1111 to 0.
     */
    private static int getPageNumber(int timeDuration){
        int pageNumber;
        switch (timeDuration){
            case 1:
                pageNumber=1;
                break;
            case 2:
                pageNumber=1;
                break;
            case 3:
                pageNumber=1;
                break;
            case 7:
                pageNumber=5;
                break;
            case 30:
                pageNumber=30;
                break;
            case 60:
                pageNumber=1;
                break;
            case 90:
                pageNumber=90;
                break;
            case 180:
                pageNumber=180;
                break;
            case 300:
                pageNumber=1;
                break;
            case 360:
                pageNumber=2;
                break;
            case 720:
                pageNumber=3;
                break;
            case 900:
                pageNumber=1;
                break;
            case 1095:
                pageNumber=4;
                break;
            case 1111:
                pageNumber=0;
                break;
            case 1230:
                pageNumber=2;
                break;
            case 1800:
                pageNumber=1;
                break;
            case 1825:
                pageNumber=6;
                break;
            case 3540:
                pageNumber=1;
                break;
            case 3600:
                pageNumber= 11;
                break;
            default:
                pageNumber= 1;
                break;
        }
        return pageNumber;
    }

    /**
     * Builds one live (non-query) subscriber for the counter, with its field string chosen from
     * timeDuration by getIntraDayFields. For example, 0 gives "d", 12345 gives "v", and 60 falls
     * to the default "c,5,6,7,8,999". The lastCandle argument is not read.
     */
    public static ConcurrentMap<String, List<SubScriberStreamer>> sendStreamingSubscribeRequest(String productType,
                                                                                                String exchange, String counterId, String isDelayed, int timeDuration, int lastCandle) {
        if (productType == null || exchange == null || counterId == null) {
            MSFLog.msg("Null either types streaming quote Header");
            return null;
        }

        if (isDelayed == null)
            isDelayed = "";

        ConcurrentMap<String, List<SubScriberStreamer>> mapSubScriberStreamer = new ConcurrentHashMap<>();

        String exchangeKey = PoemsUtils.createKeyForConnection(productType, exchange, PoemsUtils.isDelayed(isDelayed));
        String streamingCounterId = counterId;

        SubScriberStreamer subScriberStreamer = new SubScriberStreamer();
        subScriberStreamer.setPmpTopic(streamingCounterId);
        subScriberStreamer.setQuery(false);
        subScriberStreamer.setField(getIntraDayFields(timeDuration));
        List<SubScriberStreamer> subscriberList = new ArrayList<>();
        subscriberList.add(subScriberStreamer);

        mapSubScriberStreamer.put(exchangeKey, subscriberList);

        return mapSubScriberStreamer;

    }
    /**
     * Parses lang_id as the number of candle topics. A null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException, but only after the null checks above have
     * passed.
     */
    public static ConcurrentMap<String, List<SubScriberStreamer>> sendStreamingSubscribeRequest(String productType,
                                                                                                String exchange, String counterId, String isDelayed, String lang_id,List<String> intraDayCandleTopic) {
        if (productType == null || exchange == null || counterId == null) {
            MSFLog.msg("Null either types streaming quote Header");
            return null;
        }

        if (isDelayed == null)
            isDelayed = "";

        ConcurrentMap<String, List<SubScriberStreamer>> mapSubScriberStreamer = new ConcurrentHashMap<>();

        String exchangeKey = PoemsUtils.createKeyForConnection(productType, exchange, PoemsUtils.isDelayed(isDelayed));

        List<SubScriberStreamer> subscriberList = new ArrayList<>();
        SubScriberStreamer subScriberStreamer;

        int candleStickCode=Integer.parseInt(lang_id);

        // Appends to the caller's list, which must be non-null and mutable. The counter id itself
        // goes into this list but gets no subscriber in the map.
        intraDayCandleTopic.add(counterId);
        // With counterId "X" and lang_id "3", this creates topics X-C0, X-C1 and X-C2, each with
        // field "m". The caller's list then holds X, X-C0, X-C1 and X-C2. A count of 0 or less
        // still stores an empty list under the key.
        for (int i=0;i<candleStickCode;i++) {
            subScriberStreamer = new SubScriberStreamer();
            subScriberStreamer.setPmpTopic(counterId+"-C"+i);

            intraDayCandleTopic.add(subScriberStreamer.getPmpTopic());
            subScriberStreamer.setQuery(false);
            subScriberStreamer.setField(getIntraDayFields(54321));
            subscriberList.add(subScriberStreamer);
        }

        mapSubScriberStreamer.put(exchangeKey, subscriberList);

        return mapSubScriberStreamer;

    }

    /**
     * Exact-match lookup of the field string. Only the four listed values get a single field;
     * every other value gets the combined default.
     */
    private static String getIntraDayFields(int lastCandle){
        switch(lastCandle){
            case 0:
                return "d";
            case 12345:
                return "v";
            case 54321:
                return "m";
            case 123456:
                return "c";
            default:
                return "c,5,6,7,8,999";

        }
    }

    /**
     * Sends the normal pre-auth request without showing a loader. The success path still casts the
     * context to CommonActivity to hide it, so the context must be one; the error paths leave the
     * loader alone.
     */
    public static void sendChartInfoRequestWithoutProgress(Context context, String authCode, String counterId, final IChartRequestResponse chartRequestResponse) {
        PMPChartPreAuthRequest pmpChartPreAuthRequest = new PMPChartPreAuthRequest();
        pmpChartPreAuthRequest.setOsVersion(PoemsUtils.getOSVersion(context));
        pmpChartPreAuthRequest.setLanguage(PoemsMobileUtils.getLanguage(context));
        pmpChartPreAuthRequest.setAuthCode(authCode);
        pmpChartPreAuthRequest.setCounterID(counterId);
        PMPChartPreAuthImpl chartPreAuth = new PMPChartPreAuthImpl();
        chartPreAuth.sendPMPChartPreAuthRequest(pmpChartPreAuthRequest, new ResponseCallBack<PMPChartPreAuthResponse>(context) {
            @Override
            protected void onResponse(PMPChartPreAuthResponse output) {
                ((CommonActivity) context).hideProgressLoader();
                if(chartRequestResponse!=null) {
                    chartRequestResponse.handleSuccessResponseOfPMPChartAuth(output);
                }
            }
            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                if(chartRequestResponse!=null) {
                    chartRequestResponse.handleErrorData(statusCode, errorMessage, call, response);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                if(chartRequestResponse!=null) {
                    chartRequestResponse.onError(call, errorMessage);
                }
                return false;
            }
        });
    }

    /**
     * Same loader handling as sendChartInfoRequestWithoutProgress, but sent through the Phillip
     * pre-auth endpoint.
     */
    public static void sendPhillipChartInfoRequestWithoutProgress(Context context, String authCode,
                                                                   String counterId,
                                            IChartRequestResponse chartRequestResponse) {
        PMPChartPreAuthRequest pmpChartPreAuthRequest = new PMPChartPreAuthRequest();
        pmpChartPreAuthRequest.setOsVersion(PoemsUtils.getOSVersion(context));
        pmpChartPreAuthRequest.setLanguage(PoemsMobileUtils.getLanguage(context));
        pmpChartPreAuthRequest.setAuthCode(authCode);
        pmpChartPreAuthRequest.setCounterID(counterId);
        PMPChartPreAuthImpl chartPreAuth = new PMPChartPreAuthImpl();
        chartPreAuth.sendPMPPhillipChartPreAuthRequest(pmpChartPreAuthRequest,
                new ResponseCallBack<PMPChartPreAuthResponse>(context) {
                @Override
                protected void onResponse(PMPChartPreAuthResponse output) {
                    ((CommonActivity) context).hideProgressLoader();
                    if(chartRequestResponse!=null) {
                        chartRequestResponse.handleSuccessResponseOfPMPChartAuth(output);
                    }
                }
                @Override
                protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                    if(chartRequestResponse!=null) {
                        chartRequestResponse.handleErrorData(statusCode, errorMessage, call, response);
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String errorMessage) {
                    if(chartRequestResponse!=null) {
                        chartRequestResponse.onError(call, errorMessage);
                    }
                    return false;
                }
            });
    }


    /**
     * Phillip counterpart of sendChartInfoRequest. It shows the loader before sending and hides it
     * on success, error status and failure alike.
     */
    public static void sendPhillipChartInfoRequest(Context context, String authCode,
                                                   String counterId, IChartRequestResponse chartRequestResponse) {
        ((CommonActivity) context).showProgressLoader();
        PMPChartPreAuthRequest pmpChartPreAuthRequest = new PMPChartPreAuthRequest();
        pmpChartPreAuthRequest.setOsVersion(PoemsUtils.getOSVersion(context));
        pmpChartPreAuthRequest.setLanguage(PoemsMobileUtils.getLanguage(context));
        pmpChartPreAuthRequest.setAuthCode(authCode);
        pmpChartPreAuthRequest.setCounterID(counterId);
        PMPChartPreAuthImpl chartPreAuth = new PMPChartPreAuthImpl();
        chartPreAuth.sendPMPPhillipChartPreAuthRequest(pmpChartPreAuthRequest,
                new ResponseCallBack<PMPChartPreAuthResponse>(context) {
                    @Override
                    protected void onResponse(PMPChartPreAuthResponse output) {
                        ((CommonActivity) context).hideProgressLoader();
                        if(chartRequestResponse!=null) {
                            chartRequestResponse.handleSuccessResponseOfPMPChartAuth(output);
                        }
                    }
                    @Override
                    protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                        ((CommonActivity) context).hideProgressLoader();
                        if(chartRequestResponse!=null) {
                            chartRequestResponse.handleErrorData(statusCode, errorMessage, call, response);
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String errorMessage) {
                        ((CommonActivity) context).hideProgressLoader();
                        if(chartRequestResponse!=null) {
                            chartRequestResponse.onError(call, errorMessage);
                        }
                        return false;
                    }
                });
    }


}
