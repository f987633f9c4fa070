/*
 * Declares what the market depth screen asks of its model: reading the launch bundle, requesting
 * depth for a counter, parsing streamed messages and pushing them to the UI, registering streamer
 * topics, reporting product flags, and opening trade for a tapped grid position.
 */
package common.features.quotes.marketdepth;

import android.os.Bundle;

import java.util.List;

public interface IMarketDepthModelPresenter {

    void handleBundleData(Bundle bundle);

    void handleDepthResponse(List<String> message);

    void sendStockMarketDepthRequest(String id);

    void updateStreamingReponseToUI();

     boolean isCFDDMA();

    boolean isST();

    void setUpTopicToStreamer();

    void moveToTrade(int position);

    void moveToTradeFT(int position);

    String getCounterId();

    void scrollListener(int firstVisibleItem, int visibleItemCount, int scrollState, int total);

    void scrollListener(int firstVisibleItem, int visibleItemCount);

    void sendSTTradeInfoRequest(String id);

}
