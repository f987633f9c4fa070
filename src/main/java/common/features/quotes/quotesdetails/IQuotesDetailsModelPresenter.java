package common.features.quotes.quotesdetails;

import com.brivibex.poems.searchgetsearchlist.CounterList;

import java.util.List;

import streamer.StreamerParser;

/**
 * Interface to communicate between View and Presenter
 */

public interface IQuotesDetailsModelPresenter {

    /**
     * Used to Send Quote Info Detail Request
     *
     * @param counterID Counter ID of the clicked counter details
     * @param type      Type is used to check whether EQ/CFD/FT
     */
    void sendQuoteInfoDetailRequest(String counterID, String type);

    /**
     * Used to Send FT Detail Request
     *
     * @param counterID Counter ID of the clicked counter details
     * @param type      Type is used to check whether EQ/CFD/FT
     */
    void sendFTDetailRequest(String counterID, String type);

    /**
     * Used to handle the selected counter data
     */
    void handleArguments(CounterList counterData);

    /**
     * Merge streamer response details into the stored streamer values
     *
     * @param streamerResponseList Streamer Response
     */

    void handleStreamResponse(List<StreamerParser> streamerResponseList);

    /**
     * Update streamer Values in UI
     */

    void updateStreamResponseToUI();

}
