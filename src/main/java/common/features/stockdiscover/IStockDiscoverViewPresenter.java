/*
 * View-side contract for the stock discover list screen. It extends IBasePresenter, whose
 * showProgress, hideProgress and isFragmentAvailable the model side calls. Its own methods let the
 * model update the selected row, the list adapter, the empty view and the information bar, read
 * and set the toolbar title, log in to the streamer and subscribe counters, open a two-factor
 * dialog and move to the trade screen.
 */
package common.features.stockdiscover;

import android.os.Bundle;

import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;

import common.features.adapter.DiscoverCounterListAdapter;
import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

public interface IStockDiscoverViewPresenter extends IBasePresenter {

    void updateSeletedItem(int position, String stockBundle, String counterObj);

    void updateViews(DiscoverCounterListAdapter adapter);

    void updateEmptyView();

    void updateInformationBar(StockDiscoverFlagResponse responseModel);

    void handleEmptyData();

    String getToolbar();

    void setToolbar(String title);

    void loginToStreamer(List<LoginStreamer> loginStreamers);

    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> subScriberStream, List<String> counterId);

    boolean openTwoFaDialog(Bundle arg);

    void moveToTradeFragment(String sCode, String counterName, String ExchangeCode, String currencyCode, String marketCode, int lotSize, boolean isBoard, boolean isRegLocal, String cashOnline);

}
