/*
 * Declares the view-side callbacks that a quotes header presenter implements on top of
 * IBasePresenter. The receive methods accept the short counter-info responses, and each inflate
 * method takes the response type for one kind of instrument. The apply methods set an int colour
 * on the matching view holder. Streaming is handled through loginToStreamer, a subscription
 * request and updateSTStreamerValues. The updateData methods write string values into the header
 * fields.
 */
package common.features.quotes.quotesheader;

import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.contractfx.ContractFXResponse;
import com.brivibex.poems.fxinvestcounterinfo.FXInvestCounterInfoResponse;
import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoResponse;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

public interface IQuotesHeaderViewPresenter extends IBasePresenter
{
    void receivedQuoteShortResponse(QuoteGetShortCounterInfoResponse response);

    void inflateEQLayout(QuoteGetShortCounterInfoResponse response);

    void inflateNFXLayout(FXInvestCounterInfoResponse response);

    /**
     * The colour is a resolved int and is applied to the whole EQ holder, not picked per field.
     */
    void applyEQTextColor(QuotesHeaderFragment.EQViewHolder equityViewHolder, int color);

    void applyEQTextColorPreMarket(QuotesHeaderFragment.EQViewHolder equityViewHolder, int color);

    void inflateFXLayout(ContractFXResponse contractFXResponse);

    void inflateCFDLayout(QuoteGetShortCounterInfoResponse cfdResponse);

    void applyCDFTextColor(QuotesHeaderFragment.CFDViewHolder cfdViewHolder, int color);

    /**
     * Takes the same QuoteGetShortCounterInfoResponse type as inflateCFDLayout, so the caller must
     * pick which of the two layouts fits the counter.
     */
    void inflateCFDFXLayout(QuoteGetShortCounterInfoResponse cfdResponse);

    void inflateFTLayout(ContractFTResponse ftResponse);

    void applyFTextColor(QuotesHeaderFragment.FTHolder ftHolder, int color);

    void inflateUTLayout(UTCounterInfoShortResponse utResponse);

    void applyUTTextColor(QuotesHeaderFragment.UTHolder utHolder, int color);

    void receivedUTQuoteShortResponse(UTCounterInfoShortResponse response);

    String getCounterId();

    void loginToStreamer(List<LoginStreamer> loginStreamerRequest);

    /**
     * Subscriptions are grouped in a ConcurrentMap keyed by String, each key holding a list of
     * SubScriberStreamer entries. The second list carries the parameters to forward if the request
     * is retried.
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> stringStringMap, List<String> forwardParamInCaseOfRetry);

    void updateSTStreamerValues(StreamerParser streamerResponse);

    void changeHeaderName(String title, String stockCode);

    /**
     * Takes a stock code to set decimal places, while decimalPositionSTCFDUT takes no argument.
     */
    void decimalPositionCFDFX(String stockCode);

    void decimalPositionSTCFDUT();

    /**
     * Every value arrives as a String, so formatting and decimal placing must be done before the
     * call. updateCFDFXData takes only the first six values, without open and previous close.
     */
    void updateData(String lastTrade, String change, String changePercent, String high, String low, String volume, String open, String prevClose);

    void updateCFDFXData(String lastTrade, String change, String changePercent, String high, String low, String volume);
}
