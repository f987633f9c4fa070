/*
 * Declares the model-side contract for the quotes header. Send methods take a counter id, and most
 * also take a user id, to request data. Inflate methods take the returned responses, and
 * handleStreamResponse takes parsed streamer updates. The updateTextColorFor methods choose a text
 * colour from a sign string for each kind of view holder.
 */
package common.features.quotes.quotesheader;

import android.os.Bundle;

import com.brivibex.poems.quotegetshortcounterinfo.QuoteGetShortCounterInfoResponse;
import com.brivibex.poems.utcounterinfoshort.UTCounterInfoShortResponse;

import java.util.List;

import streamer.StreamerParser;

public interface IQuotesHeaderModelPresenter
{
    void sendQuoteInfoShortRequest(String counterId);

    void inflateHeaderLayout(QuoteGetShortCounterInfoResponse response);

    void sendNFXRequest(String counterId, String userId);

    /**
     * The EQ holder has two colour paths: this one and a pre-market one that takes the same sign
     * string but is kept separate.
     */
    void updateTextColorForEQ(String sign, QuotesHeaderFragment.EQViewHolder holder);

    void updateTextColorForEQPreMarket(String sign, QuotesHeaderFragment.EQViewHolder holder);

    void sendFXAndFTRequest(String counterID, String userId);

    void updateTextColorForCFD(String sign, QuotesHeaderFragment.CFDViewHolder holder);

    void updateStreamResponseToUI();

    void updateTextColorForUT(String sign, QuotesHeaderFragment.UTHolder holder);

    void sendUTRequest(String counterId, String userId);

    void inflateUTHeaderLayout(UTCounterInfoShortResponse response);

    /**
     * Arguments must come in the declared order: title, counter id, quote code, then instrument.
     */
    void sendStreamingRequest(String mTitle, String counterId, String quoteCode, String instument);

    void handleStreamResponse(List<StreamerParser> mStreamerResponse);

    void handleBundleData(Bundle bundle);

    /**
     * Returns a String, but the contract sets no rule on null or empty values, so callers should
     * handle both. The same holds for getDelayIndicator.
     */
    String getMarket();

    void updateTextColorForFT(String sign, QuotesHeaderFragment.FTHolder holder);

    String getDelayIndicator();
}
