/*
 * Contract the time-and-sales view calls on its model to load intraday data, bind streamer topics
 * and apply streamed updates.
 */
package common.features.indices.timeandsales.hkgray;

import android.os.Bundle;

import java.util.List;

interface ITimeAndSaleH2ModelPresenter {

    void sendRequestIntraday(int page);

    void handleBundleData(Bundle bundle);

    void setUpTopicToStreamer();

    void handleDepthResponse(List<String> data);

    void updateStreamingResponseToUI();
}
