/*
 * Declares the operations a chart screen offers for its content: taking a chart pre-authorisation
 * response for a symbol, switching portrait, landscape, full-screen and sub-screen layouts,
 * showing or hiding bars, loaders, errors, cross-hair and trade controls, and managing streaming
 * login and subscriptions. No implementation or required call order is given here; both come from
 * the implementing classes.
 */
package common.features.charts;

import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

public interface IPMPPhillipChartPreAuthViewPresenter extends IBasePresenter {

    /**
     * Receives the pre-authorisation response together with the symbol it belongs to.
     */
    void handlePhillipChartData(PMPChartPreAuthResponse preAuthResponse, String symbol);

    /**
     * This and the next two getters return view holder types nested in PhillipChartFragment, so
     * any implementation is bound to that fragment's layout classes.
     */
    PhillipChartFragment.UTViewHolder getUTHolder();

    PhillipChartFragment.FXFUTViewHolder getFuturesHolder();

    PhillipChartFragment.STViewHolder getSTHolder();

    void handlePortraitData();

    void handleLandscapeData();

    void OnSuccessfullPMPChartPreAuthResponse();


    void onRemoveEmptyView();

    void onEmptyView(String header, String message);

    void loginToStreamer(List<LoginStreamer> streamerArray);



    void hideError();
    void showError();

    void showProgressLoader();
    void hideProgressLoader();

    void showBottomBar();

    void hideBottomBar();

    ScrollView getChartMainScrollLayout();

    void sendUnsubscriptionForChart(String exchange, boolean unsubscribe);

    void updateOHLCUTValues(String value);

    /**
     * Overload of the single-value form above, taking three separate strings instead of one.
     */
    void updateOHLCUTValues(String avgPrice, String _openInterest, String pcr);

    void updateOHLCValues(String openVal, String highVal, String lowVal, String closeVal);

    void handleFullScreenInitialization();

    void handleSubScreenInitialization();

    void hideToolBar();

    void showToolBar();

    void enableOrDisableScroll(boolean status);

    int getSelection();

    /**
     * The map groups subscriber entries under string keys; the symbol names are passed as a
     * separate list alongside it.
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> mapData, List<String> symbolNameArray);

    void unsubscribeStreaming();

    void queryForStreaming(ConcurrentMap<String, List<SubScriberStreamer>> mapData);

    void unsubscribeOnPaused();

    void showFxOrFutRelatedUI();

    FragmentActivity getActivity();

    void showUTRelatedUI();

    void showSTOrCFDRelatedUI();
    void hideChartCrossHairWhenVerticalMode();

    void showChartCrossHairWhenHorizontalMode();

    void hideCrossHairBelowAndShowInMenu();

    void showChartTradeWhenHorizontalMode();

    void hideChartTradeWhenVerticalMode();

    void showBuyNowTradeButton(String TradeType);

    LinearLayout getChartMainLayout();

    LinearLayout getChartLayout();

    void enableSetting();

    void showToolBarMenu();

    void openChartInFullScreenMode(Bundle bundle);

    /**
     * Takes any number of string parameters, including none.
     */
    void sendFlurryEventParams(String...params);

    HorizontalScrollView getHSV();

    void showBottomBarInVerticalView();
    void showBottomBarWhenVerticalChanges();

    /**
     * Takes a single streamer login, whereas loginToStreamer accepts a list.
     */
    void logOutFromConnection(LoginStreamer loginStreamer);
}
