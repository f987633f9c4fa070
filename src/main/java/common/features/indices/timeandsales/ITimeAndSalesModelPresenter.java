/*
 * Declares what a time and sales screen asks of its model: page position and counts, requests for
 * a counter over a from/to time range (with FT variants), page moves, the current time, and
 * handling of streamed updates before they are pushed to the UI.
 */
package common.features.indices.timeandsales;

import java.util.Calendar;
import java.util.List;

import streamer.StreamerParser;

public interface ITimeAndSalesModelPresenter {

    int getPageQuery();

    int getMaxCount();

    int getTotalPages();

    void sendRequest(String counterID, String from, String to, boolean isNewQuery, boolean
            isFT);

    boolean isStreamingMarket();

    void initialiseFromAndToTimeAndSendRequest(String counterId);

    void moveToFirstPage();

    void moveToLastPage();


    void initialiseFromAndToTimeAndSendRequestFT(String counterId);

    void moveToNextPage();

    void sendRequestForPage(int page);

    void moveToBackPage();

    Calendar getCurrentTime();

    void updateStreamResponseToUI();

    void handleStreamResponse(List<StreamerParser> streamerParserList);

}
