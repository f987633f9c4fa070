/*
 * Callbacks the time-and-sales model makes on its view: to show the grid or an empty view, to
 * check visibility, and to log in and subscribe to the streamer for the given topics.
 */
package common.features.indices.timeandsales.hkgray;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

interface ITimeAndSalesH2ViewPresenter extends IBasePresenter{

    void updateGridAdapter(MSFCommonAdapter mTimeAndSaleAdapter);
    boolean isFragmentVisible();

    void showEmptyView();
    void loginToStreamer(List<LoginStreamer> loginStreamers);
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> streamingTopics, List<String> listTopic);

}
