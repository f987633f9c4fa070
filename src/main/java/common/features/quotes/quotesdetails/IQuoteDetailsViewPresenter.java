package common.features.quotes.quotesdetails;

import com.brivibex.poems.cfdcounterinfodetail.CFDCounterInfoDetailResponse;
import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.quotegetcounterdetail.QuoteGetCounterDetailResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

/**
 * Interface to manage the Quote details View
 */

public interface IQuoteDetailsViewPresenter extends IBasePresenter {


    /**
     * Update Equity and Warrant details values Response in Quote details UI
     *
     * @param quoteGetCounterDetailResponse - Response in Object Format
     */
    void updateEQDetailResponse(QuoteGetCounterDetailResponse quoteGetCounterDetailResponse);


    /**
     * Update CFD details values Response in Quote details UI
     *
     * @param cfdCounterInfoDetailResponse - Response in Object Format
     */
    void updateCFDDetailResponse(CFDCounterInfoDetailResponse cfdCounterInfoDetailResponse);

    /**
     * Update FT details values Response in Quote details UI
     *
     * @param ftResponse - Response in Object Format
     */
    void updateFTDetailResponse(ContractFTResponse ftResponse);


    /**
     * Update Streaming values Response in Quote details UI
     *
     * @param streamerParser - Response in Object Format
     */
    void updateSTStreamerValues(StreamerParser streamerParser);

    /**
     * Create ChartFragment for particular Search Item
     *
     * @param counterId - ID of the selected counter
     */
    void createChartFragment(String counterId, String product, String counterName, String market, String delayIndicator, String symbol, String productIcon);


    /**
     * Send Login Streaming request
     *
     * @param loginToStreamer Login Streamer Request
     */
    void loginToStreamer(List<LoginStreamer> loginToStreamer);

    /**
     * Returns the selected counter. A null result means the model sends no streaming login or
     * subscription after a detail response.
     */
    CounterList getCounterData();

    /**
     * Each map key is the connection key built from product, market and delay flag, and maps to
     * subscribers carrying PMP topics. The model sends one key with one subscriber, and the topic
     * list holds that same PMP topic.
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> streamerSubscriptionMap, List<String> streamerTopicList);
}
