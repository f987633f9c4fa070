/*
 * Declares what the FX rates presenter offers its view: subscribing to and leaving the price
 * stream, logging in to the streamer, handing out and replacing the horizontal list adapter of
 * FXInvestRatesRow items, and reporting the range of visible rows. It also sends the view to the
 * conversion and edit screens, opens the dialog behind openTwoFaDialog, and shows disclaimers and
 * errors.
 */
package common.features.fxinvest.rates;

import android.os.Bundle;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.base.IBasePresenter;
import common.features.fxinvest.FXInvestRatesRow;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

public interface IFXInvestRateViewPresenter extends IBasePresenter {

    /**
     * For sending the streaming subscribe request
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> updateStreamerMap, List<String> expireTimeoutList);

    /**
     * For unsubscribing from streaming
     */
    void unsubscribeStreaming();

    MSFCommonHorizontalListAdapter<FXInvestRatesRow> getHorizontalListAdapter();

    String getWatchlistID();

    void updateAdapter(MSFCommonHorizontalListAdapter<FXInvestRatesRow> adapter);

    int getFirstVisibleRow();

    int getNumberOfVisibleRows();

    void loginToStreamer(List<LoginStreamer> loginStreamer);

    void setmDisableStreamingToUI(boolean mDisableStreamingToUI);

    void onSuccessOfGroupData(MSFCommonAdapter updateAdapter);

    void showDisclaimer(String disclaimerContent);


    /**
     * Both rates arrive as strings and the spread as an int, together with flags for a maintenance
     * period and a deactivated pair plus the message to show in that case.
     */
    void moveToConversionFragment(String currencyPairName,
                                  String base,
                                  String quote,
                                  String buyRate,
                                  String shortBuyRate,
                                  int spredPecentage,
                                  boolean isMaintanancePeriod,
                                  boolean IsCurrencyPairDeactivated, String errrorMsgOnDisable, String currencyRegex);

    void showError(boolean showLoader);

    void movoToEditScreen(Bundle mBundle);

    /**
     * Unlike the void navigation methods, it returns a boolean that callers can act on.
     */
    boolean openTwoFaDialog(Bundle bundle);
}
