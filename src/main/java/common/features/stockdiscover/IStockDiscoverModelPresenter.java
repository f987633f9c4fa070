package common.features.stockdiscover;

import java.util.List;

import streamer.StreamerParser;

/**
 * Model side of the discover list: loading, flagging, streaming updates and refresh.
 */
public interface IStockDiscoverModelPresenter {

    void sendStockDiscoverCounterListRequest();
    /**
     * The flag goes into the flag request as it is.
     */
    void sendStockDiscoverFlagRequest(int flag, boolean isNeedInfobarUpdate);
    void handleStreamResponse(List<StreamerParser> streamerParsers);
    void updateStreamResponseToUI();
    void handleReceivedData();
    void onRefresh();

}
