/*
 * Fetches detail data for one selected counter, hands it to the view presenter, asks the presenter
 * to build a chart, and then sets up live streaming for that counter. The two request methods
 * choose an endpoint from the type string, and each success callback updates the UI, creates the
 * chart and calls sendStreamingRequest, which sends a streamer login and then a one-topic
 * subscription. Streaming updates arrive through handleStreamResponse, which merges non-null
 * fields into the single shared parser field, and updateStreamResponseToUI passes that accumulated
 * snapshot to the presenter. Every callback checks isFragmentAvailable before touching the
 * presenter, so results arriving after the view is gone are dropped.
 */
package common.features.quotes.quotesdetails;

import android.content.Context;

import com.brivibex.phillip.R;
import com.brivibex.poems.cfdcounterinfodetail.CFDCounterInfoDetailResponse;
import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.contractfx.ContractFXRequest;
import com.brivibex.poems.contractfx.Headers;
import com.brivibex.poems.quotegetcounterdetail.QuoteGetCounterDetailResponse;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoRequest;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.base.BaseModel;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import network.ResponseCallBack;

import requests.contract.ContractRequestImpl;
import requests.quote.QuoteCounterInfoRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Model class to process information from Presenter class
 */

public class QuotesDetailModel extends BaseModel implements IQuotesDetailsModelPresenter {

    /**
     * Tag for the log message written when a streaming request is skipped.
     */
    private final String TAG = QuotesDetailModel.class.getSimpleName();
    private IQuoteDetailsViewPresenter mQuotesPresenter;
    private Context mContext;
    /**
     * Accumulated streaming state for the counter, created once per model and never reset, so a
     * field keeps its last non-null value until a later update overwrites it.
     */
    StreamerParser parser = new StreamerParser();

    /**
     * The presenter receives every result and UI call; the context supplies OS version, language
     * and string resources and is passed to each response callback.
     */
    public QuotesDetailModel(IQuoteDetailsViewPresenter quotesPresenter, Context context) {
        mQuotesPresenter = quotesPresenter;
        mContext = context;
    }


    /**
     * Shows progress, then builds a short-counter-info request with price mode "2". Type "ST" goes
     * to the equity detail endpoint, while "CFDDMA" or "CFD" go to the CFD detail endpoint. Any
     * other type sends no request, and a null type throws NullPointerException at the first
     * equals.
     */
    @Override
    public void sendQuoteInfoDetailRequest(String counterID, String type) {
        mQuotesPresenter.showProgress();
        QuoteGetShortCounterInfoRequest quoteGetShortCounterInfoRequest = new QuoteGetShortCounterInfoRequest();
        quoteGetShortCounterInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        quoteGetShortCounterInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        quoteGetShortCounterInfoRequest.setCounterID(counterID);
        quoteGetShortCounterInfoRequest.setPriceMode("2");
        if (type.equals("ST")) {
            new QuoteCounterInfoRequestImpl().sendCounterInfoDetailRequest(quoteGetShortCounterInfoRequest, new ResponseCallBack<QuoteGetCounterDetailResponse>(mContext) {
                // On success, updates the equity details, creates the chart from the response
                // fields and hides progress. Streaming starts only when the presenter still holds
                // counter data.
                @Override
                protected void onResponse(QuoteGetCounterDetailResponse response) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.updateEQDetailResponse(response);
                        mQuotesPresenter.createChartFragment(counterID, response.getProduct(), response.getCounterName(), response.getMarket(), response.getDelayIndicator(), response.getSymbol(), response.getProductIcon());
                        mQuotesPresenter.hideProgress();
                        if (mQuotesPresenter.getCounterData() != null) {
                            // The market comes from the presenter's stored counter data, but the
                            // PMP topic comes from this response, unlike the CFD branch.
                            sendStreamingRequest(response.getProduct(), mQuotesPresenter.getCounterData().getMarket(), response.getPmpTopic(), response.getDelayIndicator());
                        }
                    }
                }

                @Override
                protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String message) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }
            });
        } else if (type.equals("CFDDMA") || type.equals("CFD")) {
            // CFD branch, with the same callback shape as the equity branch but a CFD response
            // type.
            new QuoteCounterInfoRequestImpl().sendCounterInfoCFDDetailRequest(quoteGetShortCounterInfoRequest, new ResponseCallBack<CFDCounterInfoDetailResponse>(mContext) {
                @Override
                protected void onResponse(CFDCounterInfoDetailResponse response) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.updateCFDDetailResponse(response);
                        mQuotesPresenter.createChartFragment(counterID, response.getProduct(), response.getCounterName(), response.getMarket(), response.getDelayIndicator(), response.getSymbol(), response.getProductIcon());
                        mQuotesPresenter.hideProgress();
                        if (mQuotesPresenter.getCounterData() != null) {
                            // Here both the market and the PMP topic come from the stored counter
                            // data; only product and delay come from the response.
                            sendStreamingRequest(response.getProduct(), mQuotesPresenter.getCounterData().getMarket(), mQuotesPresenter.getCounterData().getPmpTopic(), response.getDelayIndicator());
                        }
                    }
                }

                @Override
                protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String message) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Used to send FT Details Request
     *
     * @param counterID Selected Counter ID
     */
    @Override
    public void sendFTDetailRequest(String counterID, String type) {
        // Shows progress and builds a contract request with empty market depth and price queries.
        // Only type "FT" sends it, so other types leave progress showing with no request.
        mQuotesPresenter.showProgress();
        ContractFXRequest contractFXRequest = new ContractFXRequest();
        contractFXRequest.setCounterID_Query(counterID);
        contractFXRequest.setLanguage_Query(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        contractFXRequest.setMarketDepth_Query("");
        contractFXRequest.setPrice_Query("");
        Headers header = new Headers();
        header.setOsVersion(PoemsUtils.getOSVersion(mContext));
        contractFXRequest.setHeaders(header);
        ContractRequestImpl data = new ContractRequestImpl();
        if (type.equals("FT")) {
            data.sendFTContractRequest(contractFXRequest, new ResponseCallBack<ContractFTResponse>(mContext) {
                @Override
                protected void onResponse(ContractFTResponse response) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                        // An empty data list shows a no-data alert and skips the detail update,
                        // the chart and streaming.
                        if (response.getData().isEmpty()) {
                            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), mContext.getResources().getString(R.string.POEMS_NO_DATA_AVAILABLE), "Ok");
                        } else {
                            mQuotesPresenter.updateFTDetailResponse(response);
                            // Only the first data element feeds the chart.
                            mQuotesPresenter.createChartFragment(counterID, response.getData().get(0).getProduct(), response.getData().get(0).getName(), response.getData().get(0).getMarket(), response.getData().get(0).getDelayIndicator(), response.getData().get(0).getSymbol(), response.getData().get(0).getProductIcon());
                            if (mQuotesPresenter.getCounterData() != null) {
                                // Unlike the quote branches, all four streaming inputs come from
                                // the stored counter data, not from the FT response.
                                sendStreamingRequest(mQuotesPresenter.getCounterData().getProduct(), mQuotesPresenter.getCounterData().getMarket(), mQuotesPresenter.getCounterData().getPmpTopic(), mQuotesPresenter.getCounterData().getDelayIndicator());
                            }
                        }
                    }
                }

                @Override
                protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call call, String message) {
                    if (mQuotesPresenter.isFragmentAvailable()) {
                        mQuotesPresenter.hideProgress();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Used to handle the arguments
     *
     * @param counterData Selected Counter details in Object Format
     */
    @Override
    public void handleArguments(CounterList counterData) {
    }

    @Override
    public void handleStreamResponse(List<StreamerParser> streamResponse) {
        // Applies each update in list order, copying only non-null fields, so later elements win
        // and absent fields keep older values. Example: if the first update has last done 1.20 and
        // volume 500 and the second has only last done 1.21, the result is last done 1.21 and
        // volume 500. An empty list changes nothing.
        for (StreamerParser parser1 : streamResponse) {
            if (parser1.getDayLowPrice() != null)
                parser.setDayLowPrice(parser1.getDayLowPrice());

            if (parser1.getOpenPrice() != null)
                parser.setOpenPrice(parser1.getOpenPrice());

            if (parser1.getDayHighPrice() != null)
                parser.setDayHighPrice(parser1.getDayHighPrice());

            if (parser1.getCompany_name() != null)
                parser.setCompany_name(parser1.getCompany_name());

            if (parser1.getAskPriceOrSellPrice() != null)
                parser.setAskPriceOrSellPrice(parser1.getAskPriceOrSellPrice());

            if (parser1.getBidPriceOrBuyPrice() != null)
                parser.setBidPriceOrBuyPrice(parser1.getBidPriceOrBuyPrice());

            if (parser1.getBuyVolume() != null)
                parser.setBuyVolume(parser1.getBuyVolume());

            if (parser1.getChange() != null)
                parser.setChange(parser1.getChange());

            if (parser1.getChangePercentage() != null)
                parser.setChangePercentage(parser1.getChangePercentage());

            if (parser1.getClosingAuctionPrice() != null)
                parser.setClosingAuctionPrice(parser1.getClosingAuctionPrice());

            if (parser1.getLastDone() != null)
                parser.setLastDone(parser1.getLastDone());

            if (parser1.getPrevClose() != null)
                parser.setPrevClose(parser1.getPrevClose());

            if (parser1.getSellVolume() != null)
                parser.setSellVolume(parser1.getSellVolume());

            if (parser1.getVolume() != null)
                parser.setVolume(parser1.getVolume());

            if (parser1.getTimeDone() != null)
                parser.setTimeDone(parser1.getTimeDone());

            if (parser1.getIpo() != null)
                parser.setIpo(parser1.getIpo());
        }

    }

    @Override
    public void updateStreamResponseToUI() {
        // Hands over the same shared parser object each time rather than a copy, so later merges
        // change what the presenter holds.
        if (parser != null)
            mQuotesPresenter.updateSTStreamerValues(parser);
    }

    /**
     * Needs non-null product, market and PMP topic; otherwise it only logs. A null delay value is
     * turned into an empty string before the delay check. Login is sent before the subscription.
     */
    private void sendStreamingRequest(String counterProduct, String counterMarket, String counterPmpTopic, String delayData) {
        if (counterProduct != null && counterMarket != null && counterPmpTopic != null) {
            boolean isDelayedStreaming;
            if (delayData == null) {
                delayData = "";
            }
            isDelayedStreaming = PoemsMobileUtils.isDelayed(delayData);

            sendLoginStreamingRequest(counterProduct, counterMarket, isDelayedStreaming);

            ConcurrentMap<String, List<SubScriberStreamer>> streamerSubscriptionsMap = new ConcurrentHashMap<>();
            // The subscription map key is built from the same product, market and delay flag that
            // the login request carries.
            String topicName = PoemsUtils.createKeyForConnection(counterProduct, counterMarket, isDelayedStreaming);
            SubScriberStreamer subscriberStreamer = new SubScriberStreamer();
            subscriberStreamer.setPmpTopic(counterPmpTopic);
            List<SubScriberStreamer> streamerList = new ArrayList<>();
            streamerList.add(subscriberStreamer);
            // The map has exactly one key, and its list holds one subscriber carrying the PMP
            // topic.
            streamerSubscriptionsMap.put(topicName, streamerList);

            List<String> streamerTopicList = new ArrayList<>();
            // The topic list repeats that single PMP topic alongside the map.
            streamerTopicList.add(counterPmpTopic);

            mQuotesPresenter.sendStreamingSubscriptionRequest(streamerSubscriptionsMap, streamerTopicList);
        } else {
            //Right now dismisses null request at this point.
            MSFLog.msg(TAG, "Null either types streaming quote Header");
        }
    }

    /**
     * Used to send Login Streaming request with counter product, market and delay
     *
     * @param product        Selected Counter product
     * @param market         Selected Counter Market
     * @param isDelayedQuote Selected Counter delay
     */
    public void sendLoginStreamingRequest(String product, String market, boolean isDelayedQuote) {
        // With no context it returns without logging in; the caller still goes on to send the
        // subscription.
        if (mContext == null) return;
        List<LoginStreamer> loginStreamerProductList = new ArrayList<>();
        LoginStreamer loginStreamer = new LoginStreamer();
        loginStreamer.setProduct(product);
        loginStreamer.setMarket(market);
        loginStreamer.setDelayedStreaming(isDelayedQuote);
        loginStreamerProductList.add(loginStreamer);
        // Sends a one-element list describing this counter's product, market and delay mode.
        mQuotesPresenter.loginToStreamer(loginStreamerProductList);
    }
}
