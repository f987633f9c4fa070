/*
 * View-side contract for the standard chart, built on IBasePresenter, through which the model
 * presenter drives the screen. It exposes layouts and the ChartFragment view holders, updates OHLC
 * and UT header values, and shows or hides toolbars, bottom bars, crosshairs and trade buttons
 * depending on orientation. It also passes streaming login, query, subscription and unsubscription
 * requests to the connection layer.
 */
package common.features.charts;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

public interface IPMPChartPreAuthViewPresenter extends IBasePresenter {
    //methods for View MVP
    void OnSuccessfullPMPChartPreAuthResponse();

    void showProgressLoader();
    void hideProgressLoader();

    void showError();
    void hideError();
    /**
     * The UT, ST and futures holders are ChartFragment's view holders, one per product layout.
     */
    LinearLayout getChartLayout();
        ChartFragment.UTViewHolder getUTHolder();
    ChartFragment.STViewHolder getSTHolder();
    ChartFragment.FXFUTViewHolder getFuturesHolder();

    /**
     * Used by every chart type except UT. The two updateOHLCUTValues overloads serve UT charts,
     * one updating interval, type and lot colour, and the other only the lot colour.
     */
    void updateOHLCValues(String open, String high, String low, String close); //for all Charts except UT
    void updateOHLCUTValues(String interval, String type, String lotsColor); //UT
    void updateOHLCUTValues(String lotsColor);
    void showBuyNowTradeButton(String productTypeInString);
    void showUTRelatedUI();
    void showFxOrFutRelatedUI();
    void showSTOrCFDRelatedUI();
    void showToolBar();
    void showBottomBarInVerticalView();

    void showToolBarMenu();
    void enableSetting();

    FragmentActivity getActivity();

    int getSelection();

    HorizontalScrollView getHSV();

    LinearLayout getChartMainLayout();

    void openChartInFullScreenMode(Bundle inBundle);

    void hideToolBar();
    void showBottomBar();
    void showBottomBarWhenVerticalChanges();
    void enableOrDisableScroll(boolean isEnable);
    void handleFullScreenInitialization();
    void handleSubScreenInitialization();
    void handleLandscapeData();
    void handlePortraitData();
    void onEmptyView(String window,String content);
    void onRemoveEmptyView();
    ScrollView getChartMainScrollLayout();
    void sendFlurryEventParams(String... params);
    void sendUnsubscriptionForChart(String counterId, boolean isDelayed);
    void unsubscribeStreaming();
    void unsubscribeOnPaused();
    /**
     * Takes maps shaped like those from ChartRequester.sendStreamingRequest, which are query-mode
     * subscribers under one connection key.
     */
    void queryForStreaming(ConcurrentMap<String, List<SubScriberStreamer>> subScriberStreamerMapToQuery);
    /**
     * Takes a list shaped like the one from ChartRequester.sendLoginStreamingRequest.
     */
    void loginToStreamer(List<LoginStreamer> loginStreamer);
    void logOutFromConnection(LoginStreamer loginStreamer);
    /**
     * Takes maps shaped like those from ChartRequester.sendStreamingSubscribeRequest, with live
     * subscribers, plus the list of field names.
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> subScriberStreamerMapToSubscribe,
                                          List<String> fields);

    void hideBottomBar();
    /**
     * Crosshair and trade controls are hidden in vertical mode and shown in horizontal mode.
     */
    void hideChartCrossHairWhenVerticalMode();
    void showChartCrossHairWhenHorizontalMode();

    void hideChartTradeWhenVerticalMode();
    void showChartTradeWhenHorizontalMode();

    void hideCrossHairBelowAndShowInMenu();


}
