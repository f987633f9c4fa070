/*
 * Shows one instrument's chart, either as an embedded mini chart or as a full-screen screen. A
 * model object created in initVariables drives the view through the presenter callbacks this
 * fragment implements. Arguments arrive as JSON under "CHARTS_INPUT". The model then supplies
 * contract info, and handlePhillipChartData turns it into a URL loaded in a WebView. The page text
 * is read back through a JavaScript bridge so an unavailable chart is re-requested once. Three
 * lazily inflated duration bars (ST/CFD, UT, FX/FUT) reset chart state, tell the model the new
 * interval and persist the pick per product group. Rotation, streaming login and exception
 * callbacks, search results and trade or 2FA navigation all go through the same model and shared
 * view fields.
 */
package common.features.charts;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.chart.draw.DrawChart;
import com.brivibex.chart.scroll.ChartInterceptScrollView;
import com.brivibex.phillip.R;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.renvivo.pmp.bean.QueryReturnValues;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.charts.chartsettings.ChartOptionsUtil;
import common.features.charts.chartsettings.ChartSettingsOptionsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.quotes.AddToWatchListDialog;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobile.MainMobileActivity;

import streamer.LoginStreamer;
import streamer.StreamerController;
import streamer.StreamerParser;

import tablet.MainTabletAcivity;

import ui.MSFButton;
import ui.MSFHorizontalScrollView;
import ui.autofit.AutofitTextView;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class PhillipChartFragment extends CommonFragment implements IPMPPhillipChartPreAuthViewPresenter, MSFHorizontalScrollView.IMSFHorizontalScrollViewScrollDetector , SearchComponentView.ISearchResultListener,  TwoFAFragment.ITwoFAResultListener {
    static final int MIN_DISTANCE = 100;
    /**
     * Owns chart data, requests, orientation sensing and the chart input; created in
     * initVariables, so every callback that dereferences it without a null check relies on
     * initVariables having run first.
     */
    IPMPPhillipChartPreAuthModelPresenter mPMPAuthModel;
    /**
     * Stub for the trade, watchlist and alert bar; only showBottomBar inflates it, and only in
     * full-screen mode, after which its tag holds the ChartBottomBarViewHolder and its
     * setVisibility acts on the inflated view, as ViewStub does after inflation.
     */
    @BindView(R.id.vsChartBottomBar)
    ViewStub vsChartBottomBar;
    /**
     * Duration bar stubs for the ST/CFD, UT and FX/FUT groups; each is inflated at most once, and
     * a null parent afterwards is how the show…RelatedUI methods tell that inflation already
     * happened.
     */
    @BindView(R.id.vsChartSTBottomBar)
    ViewStub idVsChartSTBottomBar;
    @BindView(R.id.vsChartUTBottomBar)
    ViewStub idVsChartUTBottomBar;
    @BindView(R.id.vsChartFxBottomBar)
    ViewStub idVsChartFxBottomBar;
    @BindView(R.id.bottomValues)
    LinearLayout idBottomValues;
    @BindView(R.id.chartMainLayout)
    LinearLayout chartMainLayout;
    @BindView(R.id.chartTradeHorizontalLayout)
    LinearLayout chartTradeHorizontalLayout;

    @BindView(R.id.chartTradeText)
    MSFButton idChartTradeText;
    /**
     * Horizontally scrolling duration selector; its scroll position decides which of the two arrow
     * icons below are shown, and initializeTypeFace registers this fragment as its scroll
     * listener.
     */
    @BindView(R.id.hsvChartBottomDurationSelector)
    MSFHorizontalScrollView idHsvChartBottomDurationSelector;
    @BindView(R.id.tvLeftArrowIcon)
    TextView idTvLeftArrowIcon;
    @BindView(R.id.tvRightArrowIcon)
    TextView idTvRightArrowIcon;
    /**
     * Last chosen duration code, -1 when none; each bottom-bar click rewrites it, stores it under
     * a product-group key and exposes it to the model through getSelection.
     */
    private int selection = -1;
    /**
     * Remaining automatic reconnects for handleExceptionResponse: 4 when the fragment is created,
     * reset to 2 on every resume and to 0 on pause, so a paused fragment goes straight to the
     * error state.
     */
    private int exceptionCount = 4;
    @BindView(R.id.chartLayout)
    LinearLayout idChartLayout;
    @BindView(R.id.progressBar)
    ProgressBar idProgressBar;
    @BindView(R.id.rlChartBottomBar)
    RelativeLayout idRlChartBottomBar;
    @BindView(R.id.chartExpandButon)
    ImageView chartExpandButton;
    @BindView(R.id.tvCrossHairSelection)
    TextView idTvCrossHairSelection;

    /**
     * Both are assigned only in onPrepareOptionsMenu while showOptionMenu is true, so they stay
     * null until the menu has been prepared in that mode, and the getters below may return null.
     */
    TextView searchIcon;
    TextView crossHairIcon;

    @BindView(R.id.tvChartSettings)
    TextView idTvChartSettings;


    @BindView(R.id.chartCounterName)
    TextView chartCounterName;
    @BindView(R.id.chartTradeProductIcon)
    TextView chartTradeProductIcon;
    @BindView(R.id.chartTradeTopicName)
    AutofitTextView idChartTradeTopicName;
    /**
     * Decides whether onPrepareOptionsMenu fills the cross-hair and search icons;
     * handleSubScreenInitialization clears it and handleFullScreenInitialization sets it, each
     * followed by invalidateOptionsMenu so the menu is rebuilt with the new value.
     */
    private boolean showOptionMenu = true;
    @BindView(R.id.chartErrorTxt)
    TextView idChartErrorTxt;
    @BindView(R.id.chartScreenPrimaryLayout)
    ChartInterceptScrollView chartPrimaryLayout;
    @BindView(R.id.rlTopBarForHSV)
    RelativeLayout idRlTopBarForHSV;
    @BindView(R.id.progressBarLayout)
    RelativeLayout progressBarLayout;
    @BindView(R.id.hsvChartContainerLayout)
    LinearLayout hsvChartContainerLayout;
    @BindView(R.id.chartWebview)
    WebView chartWebView;
    /**
     * Symbol of the shown counter, taken from the arguments or from a search result; the watchlist
     * button falls back to it when the current chart input carries no symbol.
     */
    private String symbol ="";
    /**
     * Product type read from the arguments; passed to the settings screen under the "FXMN" key and
     * not updated when a search result replaces the counter.
     */
    private String productType ="";
    private String chart_url ="";
    /**
     * Allows one automatic re-request after the web page reports the chart as unavailable; cleared
     * by the bridge after use and set again on rotation and on expanding to full screen.
     */
    private boolean retry_chart_when_error=true;
    /**
     * Each holder stays null until its stub is inflated, which is why every show…RelatedUI method
     * and the landscape handling check or depend on the matching show call having run.
     */
    private UTViewHolder mUTHOLDER;
    private STViewHolder mSTHOLDER;
    private FXFUTViewHolder mFUTURESHOLDER;
    private ChartBottomBarViewHolder chartBottomBarViewHolder;
    private ToolBarHolder toolBarHolder;

    /**
     * Binds views that live in the mobile activity's toolbar rather than in this fragment's
     * layout; created only when the host is MainMobileActivity, so toolbar updates check it for
     * null on other hosts.
     */
    static class ToolBarHolder
    {
        @BindView(R.id.toolbarProductIcon)
        TextView toolBarProductIcon;

        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;

        @BindView(R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;

        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;

        ToolBarHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static so its click handlers can reach the fragment's model, symbol field and navigation
     * helpers; created once per inflation of the bottom bar stub and kept in the stub's tag.
     */
    class ChartBottomBarViewHolder {
        @BindView(R.id.btnTrade)
        MSFButton idBtnTrade;
        @BindView(R.id.btnAddToWatchlist)
        TextView idBtnAddToWatchlist;
        @BindView(R.id.btnSetAlert)
        MSFButton idBtnSetAlert;
        @BindView(R.id.btnBuyNow)
        MSFButton idBtnBuyNow;

        @BindView(R.id.btnSubmit)
        MSFButton idBtnSubmit;

        ChartBottomBarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Routes the bottom bar buttons: watchlist opens a dialog, the three trade-style buttons
         * share one path, and set alert opens the price alert editor for the current counter.
         */
        @OnClick({R.id.btnBuyNow, R.id.btnSetAlert, R.id.btnTrade, R.id.btnSubmit, R.id.btnAddToWatchlist})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnAddToWatchlist:
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    AddToWatchListDialog AddToWatchListDialog = new AddToWatchListDialog();
                    Bundle inputObjectAddToWatchList = new Bundle();
                    inputObjectAddToWatchList.putString("counterID", mPMPAuthModel.getInputToChart().getReceivedCounterId());
                    // Prefers the chart input's symbol and uses the fragment's symbol only when
                    // that one is null, so a counter picked from search still gets a symbol.
                    inputObjectAddToWatchList.putString("symbol", mPMPAuthModel.getInputToChart().getSymbol() != null ? mPMPAuthModel.getInputToChart().getSymbol() : symbol);
                    AddToWatchListDialog.setArguments(inputObjectAddToWatchList);
                    AddToWatchListDialog.show(fm, "DIALOG_ADDTO");
                    break;
                case R.id.btnBuyNow:
                // Buy now, submit and trade all end in gotoTradeScreen, which may show a 2FA
                // dialog before the trade screen opens.
                case R.id.btnSubmit:
                case R.id.btnTrade:
                    gotoTradeScreen();
                    break;
                case R.id.btnSetAlert:
                    // With no chart input the click does nothing; otherwise the counter's market,
                    // product, icon, name, id and topics are serialized to JSON and passed under
                    // "WATCHLISTID" to the price alert editor.
                    if (mPMPAuthModel.getInputToChart() != null) {
                        ChartInputData receivedBundle = mPMPAuthModel.getInputToChart();
                        CounterList ipCounterList = new CounterList();
                        ipCounterList.setMarket(receivedBundle.getReceivedMarket());
                        ipCounterList.setProduct(receivedBundle.getReceivedProductType());
                        ipCounterList.setProductIcon(receivedBundle.getReceivedProductIcon());
                        ipCounterList.setName(receivedBundle.getReceivedProductName());
                        ipCounterList.setCounterID(receivedBundle.getReceivedCounterId());
                        ipCounterList.setPmpTopic(receivedBundle.getReceivedPMPTopics());
                        String gson = new Gson().toJson(ipCounterList);
                        Bundle priceUpdateInputs = new Bundle();
                        priceUpdateInputs.putString("WATCHLISTID", gson);
                        PriceListListUpdateFragment priceUpdate = new PriceListListUpdateFragment();
                        priceUpdate.setArguments(priceUpdateInputs);
                        addFragment(priceUpdate, true, false);
                    }
                    break;

            }
        }

    }


    /**
     * Duration bar for FX and FUT products with intraday and day, week and month buttons; every
     * click asks the model for futures data and persists the choice under the futures key.
     */
    public class FXFUTViewHolder {
        @BindView(R.id.futBottomBar)
        LinearLayout futBottomBar;
        @BindView(R.id.tvChartThirtyMinuteSelection)
        TextView idTvChartThirtyMinuteSelection;
        @BindView(R.id.tvChartFiveMinSelection)
        TextView idTvChartFiveMinSelection;
        @BindView(R.id.tvChartOneMinSelection)
        TextView idTvChartOneMinSelection;
        @BindView(R.id.tvChartOneMonthSelection)
        TextView idtvChartOneMonthSelection;
        @BindView(R.id.tvChartOneWeekSelection)
        TextView idTvChartOneWeekSelection;
        @BindView(R.id.tvChartOneHourSelection)
        TextView idTvChartOneHourSelection;
        @BindView(R.id.tvChartFifteenMinuteSelection)
        TextView idTvChartFifteenMinuteSelection;
        @BindView(R.id.tvChartOneDaySelection)
        TextView idTvChartOneDaySelection;


        FXFUTViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * For each button the steps run in the same order: reset selection, block repeat taps,
         * clear the drawing color index, then clear data where needed, choose the interval band,
         * switch live mode on and send the request.
         */
        @OnClick({R.id.tvChartThirtyMinuteSelection, R.id.tvChartOneDaySelection, R.id.tvChartFiveMinSelection
                , R.id.tvChartOneWeekSelection, R.id.tvChartOneMonthSelection, R.id.tvChartOneHourSelection, R.id.tvChartOneMinSelection, R.id.tvChartFifteenMinuteSelection})
        public void onClick(View view) {
            // Reset first so a click whose id matches no case persists -1 rather than the previous
            // choice.
            selection = -1;
            PoemsMobileUtils.preventMultiClick(view);
            // A new DrawChart is created only to clear its color index before the chart is redrawn
            // for the new interval.
            new DrawChart(getActivity()).clearColorIndex();
            switch (view.getId()) {
                case R.id.tvChartFifteenMinuteSelection:
                    mPMPAuthModel.clearChartData();
                    // Here the stored selection is 900 while the request code sent is 3;
                    // getSelection and the persisted value therefore carry 900 for this button,
                    // whereas the other intraday buttons store the same number they send.
                    selection = 900;
                    mPMPAuthModel.setLiveChart(true);
                    // Minute and hour buttons use the one-day-or-less interval band; day, week and
                    // month use the band above one day and below six months.
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.sendFuturesRequest(3);
                    // The first view passed to changeSelector is the one highlighted; all others
                    // get the normal colour.
                    changeSelector(mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartOneMinSelection, mFUTURESHOLDER.idTvChartThirtyMinuteSelection
                            , mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneWeekSelection, idtvChartOneMonthSelection
                    );
                    break;
                case R.id.tvChartThirtyMinuteSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 4;
                    mPMPAuthModel.sendFuturesRequest(4);
                    changeSelector(mFUTURESHOLDER.idTvChartThirtyMinuteSelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartOneMinSelection
                            , mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneWeekSelection, idtvChartOneMonthSelection
                    );
                    break;
                case R.id.tvChartFiveMinSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    selection = 2;
                    mPMPAuthModel.sendFuturesRequest(2);
                    changeSelector(mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartOneMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartThirtyMinuteSelection
                            , mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneWeekSelection, idtvChartOneMonthSelection
                    );
                    break;
                case R.id.tvChartOneDaySelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 6;
                    mPMPAuthModel.sendFuturesRequest(6);
                    changeSelector(mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartThirtyMinuteSelection
                            , mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneMinSelection, mFUTURESHOLDER.idTvChartOneWeekSelection, idtvChartOneMonthSelection
                    );
                    break;

                case R.id.tvChartOneHourSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 5;
                    mPMPAuthModel.sendFuturesRequest(5);
                    changeSelector(mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartThirtyMinuteSelection
                            , mFUTURESHOLDER.idTvChartOneMinSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneWeekSelection, idtvChartOneMonthSelection
                    );
                    break;
                case R.id.tvChartOneMinSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    selection = 1;
                    mPMPAuthModel.sendFuturesRequest(1);
                    changeSelector(mFUTURESHOLDER.idTvChartOneMinSelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartThirtyMinuteSelection
                            , mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneWeekSelection, idtvChartOneMonthSelection
                    );
                    break;
                // Week and month are the only futures choices that keep existing chart data, as
                // clearChartData is not called, and both send selection itself as the request code
                // (8 and 7).
                case R.id.tvChartOneMonthSelection:
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 8;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    // The month view is read from this holder's own field, while the others go
                    // through mFUTURESHOLDER; both point to the same bar once it has been
                    // inflated.
                    changeSelector(idtvChartOneMonthSelection, mFUTURESHOLDER.idTvChartOneWeekSelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection
                            , mFUTURESHOLDER.idTvChartThirtyMinuteSelection, mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneMinSelection
                    );
                    break;
                case R.id.tvChartOneWeekSelection:
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    selection = 7;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(mFUTURESHOLDER.idTvChartOneWeekSelection, mFUTURESHOLDER.idTvChartFiveMinSelection, mFUTURESHOLDER.idTvChartFifteenMinuteSelection, mFUTURESHOLDER.idTvChartThirtyMinuteSelection
                            , mFUTURESHOLDER.idTvChartOneHourSelection, mFUTURESHOLDER.idTvChartOneDaySelection, mFUTURESHOLDER.idTvChartOneMinSelection, idtvChartOneMonthSelection
                    );
                    break;
            }
            // Written even when selection is still -1, so an unmatched click overwrites the saved
            // futures choice with -1.
            ChartOptionsUtil.storeSelectionAccordingToProductType(getActivity(), "CHART_SELECTION_FUTURES", selection);

        }


    }

    /**
     * Duration bar for ST and CFD products, from one day to five years; persists the choice under
     * "CHART_SELECTION_ST_CFD".
     */
    public class STViewHolder {
        @BindView(R.id.stBottomBar)
        LinearLayout stBottomBar;
        @BindView(R.id.tvChartOneDaySelection)
        TextView idTvChartOneDaySelection;
        @BindView(R.id.tvChartOneWeekSelection)
        TextView idTvChartOneWeekSelection;
        @BindView(R.id.tvChartOneMonthSelection)
        TextView idTvChartOneMonthSelection;
        @BindView(R.id.tvChartThreeMonthSelection)
        TextView idTvChartThreeMonthSelection;
        @BindView(R.id.tvChartSixMonthSelection)
        TextView idTvChartSixMonthSelection;
        @BindView(R.id.tvChartYTDSelection)
        TextView idTvChartYTDSelection;
        @BindView(R.id.tvChartOneYearSelection)
        TextView idTvChartOneYearSelection;
        @BindView(R.id.tvChartThreeYearSelection)
        TextView idTvChartThreeYearSelection;
        @BindView(R.id.tvChartFiveYearSelection)
        TextView idTvChartFiveYearSelection;


        STViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


        /**
         * Every click resets the model's previous time and the drawing color index before the
         * switch, then sets the interval band and duration and highlights the chosen view.
         */
        @OnClick({R.id.tvChartThreeYearSelection, R.id.tvChartOneDaySelection, R.id.tvChartOneMonthSelection
                , R.id.tvChartOneWeekSelection, R.id.tvChartFiveYearSelection, R.id.tvChartThreeMonthSelection, R.id.tvChartSixMonthSelection, R.id.tvChartOneYearSelection
                , R.id.tvChartYTDSelection})
        public void onClick(View view) {
            PoemsMobileUtils.preventMultiClick(view);
            selection = -1;
            // Runs for every button, ahead of the interval change, so the model starts the new
            // duration without the earlier time marker.
            mPMPAuthModel.reSetPreviousTime();
            new DrawChart(getActivity()).clearColorIndex();
            switch (view.getId()) {
                case R.id.tvChartFiveYearSelection:
                    selection = 1825;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    // Multi-year choices use the band above six months and pass their day count
                    // both as selection and as duration, e.g. 1825 for five years.
                    mPMPAuthModel.durationSelectionChanged(1825);
                    changeSelector(idTvChartFiveYearSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection,
                            idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;

                // One day is the only ST/CFD choice that clears the static
                // ChartParserUtil.fullChartData and the drawn views. It is also the only one that
                // keeps the streaming connection, and it passes 12345 rather than a day count.
                case R.id.tvChartOneDaySelection:
                    ChartParserUtil.fullChartData.clear();
                    idChartLayout.removeAllViews();
                    mPMPAuthModel.clearChartData();
                    selection = 1;
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.durationSelectionChanged(12345);
                    changeSelector(idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartOneMonthSelection:
                    // One week, one month, three months, six months and one year all pass 360 to
                    // durationSelectionChanged while selection keeps their own value, e.g. 30 here
                    // and 90 for three months.
                    selection = 30;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneMonthSelection,
                            idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.setLiveChart(true);
                    // Every ST/CFD choice except one day logs out of the streaming connection
                    // after the interval is set.
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartOneWeekSelection:
                    selection = 7;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneWeekSelection,
                            idTvChartOneDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartOneYearSelection:
                    selection = 360;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneYearSelection,
                            idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartSixMonthSelection:
                    selection = 180;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartSixMonthSelection,
                            idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartThreeMonthSelection:
                    selection = 90;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartThreeMonthSelection,
                            idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;


                case R.id.tvChartThreeYearSelection:
                    selection = 1095;
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.durationSelectionChanged(1095);
                    changeSelector(idTvChartThreeYearSelection,
                            idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection,
                            idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection
                            , idTvChartOneYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartYTDSelection:
                    // YTD stores 1230 both as selection and as the duration argument and uses the
                    // band above one day and below six months.
                    selection = 1230;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1230);
                    changeSelector(idTvChartYTDSelection,
                            idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection,
                            idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartOneYearSelection
                            , idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
            }
            // Persisted under the ST/CFD key; an unmatched click stores -1.
            ChartOptionsUtil.storeSelectionAccordingToProductType(getActivity(), "CHART_SELECTION_ST_CFD", selection);
        }
    }

    /**
     * Duration bar for UT products, from seven days to ten years; persists the choice under
     * "CHART_SELECTION_UNIT_TRUST".
     */
    public class UTViewHolder {
        @BindView(R.id.utBottomBar)
        LinearLayout utBottomBar;
        @BindView(R.id.tvChartSevenDaySelection)
        TextView idTvChartSevenDaySelection;
        @BindView(R.id.tvChartOneMonthSelection)
        TextView idTvChartOneMonthSelection;
        @BindView(R.id.tvChartThreeMonthSelection)
        TextView idTvChartThreeMonthSelection;
        @BindView(R.id.tvChartSixMonthSelection)
        TextView idTvChartSixMonthSelection;
        @BindView(R.id.tvChartYTDSelection)
        TextView idTvChartYTDSelection;
        @BindView(R.id.tvChartOneYearSelection)
        TextView idTvChartOneYearSelection;
        @BindView(R.id.tvChartTwoYearSelection)
        TextView idTvChartTwoYearSelection;
        @BindView(R.id.tvChartThreeYearSelection)
        TextView idTvChartThreeYearSelection;
        @BindView(R.id.tvChartFiveYearSelection)
        TextView idTvChartFiveYearSelection;
        @BindView(R.id.tvChartTenYearSelection)
        TextView idTvChartTenYearSelection;

        UTViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvChartTenYearSelection, R.id.tvChartOneMonthSelection, R.id.tvChartSevenDaySelection
                , R.id.tvChartOneYearSelection, R.id.tvChartFiveYearSelection, R.id.tvChartThreeMonthSelection, R.id.tvChartSixMonthSelection
                , R.id.tvChartYTDSelection, R.id.tvChartTwoYearSelection, R.id.tvChartThreeYearSelection})
        public void onClick(View view) {
            // Before the switch every click resets selection, blocks repeat taps, turns live mode
            // off and clears the drawing color index, so UT charts are never drawn live from this
            // bar.
            selection = -1;
            PoemsMobileUtils.preventMultiClick(view);
            enableOrDisableScroll(true);
            mPMPAuthModel.setLiveChart(false);
            new DrawChart(getActivity()).clearColorIndex();
            switch (view.getId()) {
                case R.id.tvChartFiveYearSelection:
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    selection = 1825;
                    mPMPAuthModel.durationSelectionChanged(1825);
                    changeSelector(idTvChartFiveYearSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection);
                    break;
                // Seven days is the only UT choice that clears existing chart data before
                // requesting; like one, three and six months it passes 360 as the duration
                // argument.
                case R.id.tvChartSevenDaySelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    selection = 7;
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartSevenDaySelection,
                            idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartOneMonthSelection:
                    selection = 30;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneMonthSelection,
                            idTvChartSevenDaySelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartOneYearSelection:
                    selection = 360;
                    // One, two, three, five and ten years use the band above six months; two years
                    // onward pass their own day count, e.g. 720 for two years and 3600 for ten.
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneYearSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartTwoYearSelection:
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    selection = 720;
                    mPMPAuthModel.durationSelectionChanged(720);
                    changeSelector(idTvChartTwoYearSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection
                            , idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartSixMonthSelection:
                    selection = 180;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartSixMonthSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartThreeMonthSelection:
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    selection = 90;
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartThreeMonthSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartThreeYearSelection:
                    selection = 1095;
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1095);
                    changeSelector(idTvChartThreeYearSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection
                            , idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartTenYearSelection:
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    selection = 3600;
                    mPMPAuthModel.durationSelectionChanged(3600);
                    changeSelector(idTvChartTenYearSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartYTDSelection
                            , idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    break;
                case R.id.tvChartYTDSelection:
                    selection = 1230;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1230);
                    changeSelector(idTvChartYTDSelection,
                            idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection,
                            idTvChartSixMonthSelection, idTvChartOneYearSelection
                            , idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
            }
            // Persisted under the UT key; an unmatched click stores -1.
            ChartOptionsUtil.storeSelectionAccordingToProductType(getActivity(), "CHART_SELECTION_UNIT_TRUST", selection);
        }
    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.phillipchart_fragment;
    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    /**
     * Creates the toolbar holder on a mobile host, builds the model with this fragment as its
     * view, and hands the argument bundle to it. When there are no arguments, the model gets an
     * empty-view call instead and no fonts, timer or scroll listener are set up.
     */
    @Override
    protected void initVariables(View rootView) {
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        this.mPMPAuthModel = new PhillipChartModel(this, getActivity());
        Bundle inputToChart = getArguments();
        if (inputToChart != null) {
            mPMPAuthModel.handleChartInputData(inputToChart);
            // The same "CHARTS_INPUT" JSON the model already consumed is parsed again here only to
            // keep the symbol and product type in fields.
            ChartInputData receivedBundle = ChartInputData.getChartGsonString(inputToChart.getString("CHARTS_INPUT", null));
            symbol = receivedBundle.getSymbol();
            productType = receivedBundle.getReceivedProductType();
            // On a tablet the counter name is hidden in both branches. The mini-chart branch still
            // fills it with the delay indicator followed by the product name, coloured with the
            // theme's secondary text colour.
            if (PoemsMobileUtils.isTablet(getActivity()) && mPMPAuthModel.isMiniChart()) {
                chartCounterName.setText(receivedBundle.getReceivedDelayIndicator() + receivedBundle.getReceivedProductName());
                chartCounterName.setTextColor(PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.textColorSecondary));
                chartCounterName.setVisibility(View.GONE);
            } else if (PoemsMobileUtils.isTablet(getActivity())) {
                chartCounterName.setVisibility(View.GONE);
            }
            // Turns off the base fragment's timer and sets fonts, the scroll listener and the
            // initial arrow state, but only when arguments were supplied.
            setTimerRequired(false);
            initializeTypeFace();
        } else
            mPMPAuthModel.onEmptyView("", "");
    }


    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_CHART);
    }

    /**
     * Ignored when called before initVariables has created the model.
     */
    public void setName(String name) {
        if (mPMPAuthModel != null)
            this.mPMPAuthModel.setReceivedProductName(name);
    }

    /**
     * On resume, restores the exception budget, refreshes the toolbar and reloads after changed
     * settings. It then re-enables orientation sensing, reapplies the bottom bar and orientation
     * layout, and re-requests the chart if the web page earlier reported it unavailable.
     */
    @Override
    public void onFragmentResume() {
        if (getActivity() != null && isFragmentAvailable()) {
            // Two reconnect attempts are allowed per visible session before
            // handleExceptionResponse gives up and shows the error.
            exceptionCount = 2;
            updateToolBarContentWhileIntoScreen();
            checkAndReloadIfNeeded();
            mPMPAuthModel.enableOrientationSensor();
            mPMPAuthModel.showOrHideBottomBar();
            handleConfiguration();
            mPMPAuthModel.updateUtHeader();
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            setToolBarProductIcon(mPMPAuthModel.getProductType(), mPMPAuthModel.getProductIcon(),
                    mPMPAuthModel.getHeaderName());
        }
        // The "true" value is written by the JavaScript bridge when the page reports no chart; the
        // expand button writes "false", so returning from full screen does not trigger this
        // re-request.
        if (AppCache.getInstance(getActivity()).get("RELOAD_MINI_CHART") != null
                && AppCache.getInstance(getActivity()).get("RELOAD_MINI_CHART")
                .toString().equals("true")) {
            mPMPAuthModel.sendInfoRequestChartError();
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (!mPMPAuthModel.isMiniChart())
                removeHeaderFragmentForTablet();
            // On tablets the host is cast to MainTabletAcivity; the left toolbar icon is made
            // visible 100 ms later rather than immediately.
            if (((MainTabletAcivity) getActivity()).getIconTextLeft()!=null) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((MainTabletAcivity) getActivity()).getIconTextLeft().setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void setToolBarProductIcon(String productType, String iconString, String headerName) {
        if (getActivity() != null && getActivity() instanceof MainTabletAcivity)
            if (!mPMPAuthModel.isMiniChart()) {
                PoemsMobileUtils.setProductIcon(getActivity(), productType, iconString, ((MainTabletAcivity) getActivity()).getIconTextLeft());
                ((MainTabletAcivity) getActivity()).setIconTextTitle(headerName);
            }
    }

    /**
     * Applies chart settings changed elsewhere. If the UT plot type no longer matches the model,
     * only the plot type is handled and its key removed; otherwise indicators and chart type are
     * reapplied and the chart redrawn. The changed flag is removed in both cases.
     */
    private void checkAndReloadIfNeeded() {

        if (ChartOptionsUtil.isChartInputChanged(getActivity())) {
            if(ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type())
                    && ChartOptionsUtil.getUTPlotType(getActivity()) != mPMPAuthModel.isIndexPlotType()){
                mPMPAuthModel.handleUTChartPlotType();
                ChartOptionsUtil.removeUTChartPlotTypeChangedKey(getContext());
            }else {
                setChartTechnicalIndicatorInfo();
                int chartChecked = ChartOptionsUtil.getSelectedChartType(getActivity());
                // The chart type is set only when it differs from the model's, but the redraw
                // happens either way because indicators may have changed.
                if (checkWhetherChartTypeChanged(chartChecked)) {
                    setChartSelectedType(chartChecked);
                }
                mPMPAuthModel.reDrawChartWithDifferent();
            }
            ChartOptionsUtil.removeChartInputChangedKey(getActivity());
        }
        // Independently of the changed flag, a non-full-screen UT chart whose plot type differs
        // from the saved one is switched again, so a mini chart follows a change made on the
        // full-screen chart.
        if (mPMPAuthModel != null && !mPMPAuthModel.isFullScreen() &&
                ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type())
                && ChartOptionsUtil.getUTPlotType(getActivity()) != mPMPAuthModel.isIndexPlotType()) {
            mPMPAuthModel.handleUTChartPlotType();
        }
    }


    private boolean checkWhetherChartTypeChanged(int chartType) {
        return mPMPAuthModel.getCHART_TYPE() != chartType;
    }

    /**
     * Shows the action bar again (landscape hides it on phones), stops orientation sensing and
     * removes this fragment as a query listener before resetting the exception budget and
     * language.
     */
    @Override
    public void onFragmentPause() {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
        mPMPAuthModel.disableOrienationSensor();
        StreamerController.getInstance().removeKeyFromQueryListener(this);

        // Zero means an exception callback arriving now skips the reconnect branch and goes to
        // logout and error.
        exceptionCount = 0;
        updateLanguage();

    }

    @Override
    public LinearLayout getChartLayout() {
        return idChartLayout;
    }

    @Override
    public LinearLayout getChartMainLayout() {
        return chartMainLayout;
    }

    /**
     * Hides the other two duration bars, then inflates the ST/CFD bar on first use and tags its
     * view with the new holder; later calls only make the existing bar visible again.
     */
    @Override
    public void showSTOrCFDRelatedUI() {
        if (mFUTURESHOLDER != null)
            mFUTURESHOLDER.futBottomBar.setVisibility(View.GONE);
        if (mUTHOLDER != null)
            mUTHOLDER.utBottomBar.setVisibility(View.GONE);

        if (idVsChartSTBottomBar != null && idVsChartSTBottomBar.getParent() != null) {
            View v = idVsChartSTBottomBar.inflate();
            mSTHOLDER = new STViewHolder(v);
            v.setTag(mSTHOLDER);
        } else {
            if (mSTHOLDER != null) {
                mSTHOLDER.stBottomBar.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public STViewHolder getSTHolder() {
        return mSTHOLDER;
    }

    @Override
    public UTViewHolder getUTHolder() {
        return mUTHOLDER;
    }

    @Override
    public FXFUTViewHolder getFuturesHolder() {
        return mFUTURESHOLDER;
    }

    /**
     * Switches the fragment to sub-screen mode: menu icons are suppressed, the settings button
     * appears, and on tablets the cross-hair button too; does nothing if the settings view was not
     * bound.
     */
    @Override
    public void handleSubScreenInitialization() {
        if (idTvChartSettings != null) {
            showOptionMenu = false;
            idTvChartSettings.setVisibility(View.VISIBLE);
            if (PoemsMobileUtils.isTablet(getActivity()))
                idTvCrossHairSelection.setVisibility(View.VISIBLE);
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Same pattern as the ST/CFD case: other bars hidden, UT bar inflated once and reused
     * afterwards.
     */
    @Override
    public void showUTRelatedUI() {
        if (mSTHOLDER != null)
            mSTHOLDER.stBottomBar.setVisibility(View.GONE);
        if (mFUTURESHOLDER != null)
            mFUTURESHOLDER.futBottomBar.setVisibility(View.GONE);

        if (idVsChartUTBottomBar != null && idVsChartUTBottomBar.getParent() != null) {
            View v = idVsChartUTBottomBar.inflate();
            mUTHOLDER = new UTViewHolder(v);
            v.setTag(mUTHOLDER);
        } else {
            if (mUTHOLDER != null) {
                mUTHOLDER.utBottomBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same pattern for the FX/FUT bar, which onClick above relies on through mFUTURESHOLDER.
     */
    @Override
    public void showFxOrFutRelatedUI() {
        if (mSTHOLDER != null)
            mSTHOLDER.stBottomBar.setVisibility(View.GONE);
        if (mUTHOLDER != null)
            mUTHOLDER.utBottomBar.setVisibility(View.GONE);
        if (idVsChartFxBottomBar != null && idVsChartFxBottomBar.getParent() != null) {
            View v = idVsChartFxBottomBar.inflate();
            mFUTURESHOLDER = new FXFUTViewHolder(v);
            v.setTag(mFUTURESHOLDER);
        } else {
            if (mFUTURESHOLDER != null) {
                mFUTURESHOLDER.futBottomBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLanguage();
        // Rotation grants the web chart one more automatic retry, since the view is rebuilt for
        // the new layout.
        retry_chart_when_error=true;
        // Every orientation not matched as landscape gets the portrait handling.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mPMPAuthModel.handlePortraitData();
        } else {
            mPMPAuthModel.handleLandscapeData();
        }

    }

    /**
     * Used on resume. Only an exact portrait value takes the portrait path here, and every other
     * value, including undefined, takes the landscape path.
     */
    private void handleConfiguration() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mPMPAuthModel.handlePortraitData();
        } else {
            mPMPAuthModel.handleLandscapeData();
        }
    }


    /**
     * Shows or hides the two arrow icons from the selector's horizontal offset. getDrawingRect
     * places left at scrollX, so with scrollX 30 both arrows show, and with scrollX 60 the left
     * arrow shows and the right one hides. At scrollX 10 the left arrow hides and the right one
     * shows.
     */
    @Override
    public void onMSFScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (this.idHsvChartBottomDurationSelector == null)
            return;
        Rect scrollBounds = new Rect();
        this.idHsvChartBottomDurationSelector.getDrawingRect(scrollBounds);
        if (scrollBounds.left <= 15) {
            hideLeftArrow();
        } else {
            showLeftArrow();
        }
        if (this.idHsvChartBottomDurationSelector.getScrollX() > 50) {
            hideRightArrow();
        } else {
            showRightArrow();
        }
    }

    /**
     * Changes visibility only when it differs, avoiding needless relayouts during continuous
     * scrolling.
     */
    private void hideLeftArrow() {
        if (this.idTvLeftArrowIcon.getVisibility() != View.GONE)
            this.idTvLeftArrowIcon.setVisibility(View.GONE);
    }

    /**
     * Showing is posted 10 ms later, while hiding is immediate; the field is checked again when
     * the runnable runs, since the view may no longer be bound by then.
     */
    private void showLeftArrow() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (PhillipChartFragment.this.idTvLeftArrowIcon != null) {
                    if (PhillipChartFragment.this.idTvLeftArrowIcon.getVisibility() != View.VISIBLE) {
                        PhillipChartFragment.this.idTvLeftArrowIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 10);
    }

    private void showRightArrow() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhillipChartFragment.this.idTvRightArrowIcon != null) {
                    if (PhillipChartFragment.this.idTvRightArrowIcon.getVisibility() != View.VISIBLE) {
                        PhillipChartFragment.this.idTvRightArrowIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 10);


    }

    private void hideRightArrow() {
        if (PhillipChartFragment.this.idTvRightArrowIcon.getVisibility() != View.GONE)
            PhillipChartFragment.this.idTvRightArrowIcon.setVisibility(View.GONE);
    }

    /**
     * Handles the fragment's own buttons: expand and the progress area open full screen,
     * cross-hair and settings delegate, trade goes through gotoTradeScreen, and the arrows scroll
     * the duration selector to an end.
     */
    @OnClick({R.id.chartExpandButon, R.id.tvChartSettings, R.id.tvCrossHairSelection, R.id.chartTradeText,
            R.id.tvLeftArrowIcon, R.id.tvRightArrowIcon, R.id.progressBar, R.id.progressBarLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chartExpandButon:
                // Only a chart that is not already full screen can expand; its input is copied
                // field by field into a new full-screen ChartInputData.
                if (mPMPAuthModel != null && mPMPAuthModel.getInputToChart() != null && !mPMPAuthModel.getInputToChart().isFullScreen()) {
                    ChartInputData inputDataToChart = new ChartInputData();
                    inputDataToChart.setFullScreen(true);
                    inputDataToChart.setReceivedProductName(mPMPAuthModel.getInputToChart().getReceivedProductName());
                    inputDataToChart.setReceivedDelayIndicator(mPMPAuthModel.getInputToChart().getReceivedDelayIndicator());
                    inputDataToChart.setPMPChartPreAuthInfoResponse(mPMPAuthModel.getInputToChart().getPMPChartPreAuthInfoResponse());
                    inputDataToChart.setReceivedCounterId(mPMPAuthModel.getInputToChart().getReceivedCounterId());
                    inputDataToChart.setReceivedMarket(mPMPAuthModel.getInputToChart().getReceivedMarket());
                    inputDataToChart.setReceivedPMPTopics(mPMPAuthModel.getInputToChart().getReceivedPMPTopics());
                    inputDataToChart.setReceivedProductType(mPMPAuthModel.getInputToChart().getReceivedProductType());
                    inputDataToChart.setReceivedProductIcon(mPMPAuthModel.getInputToChart().getReceivedProductIcon());
                    inputDataToChart.setSymbol(mPMPAuthModel.getInputToChart().getSymbol());
                    String gson = ChartInputData.convertToGsonString(inputDataToChart);
                    Bundle inputObjectToChart = new Bundle();
                    // Stored under the same key initVariables reads, so the new fragment instance
                    // parses this input on creation.
                    inputObjectToChart.putString("CHARTS_INPUT", gson);
                    openChartInFullScreenMode(inputObjectToChart);
                    // Resetting the retry flag and writing "false" stops the mini chart from
                    // re-requesting on resume after the full-screen chart closes.
                    retry_chart_when_error=true;
                    AppCache.getInstance(getActivity()).put("RELOAD_MINI_CHART", "false");
                }
                break;
            case R.id.progressBar:
            case R.id.progressBarLayout:
                // Tapping the loading area also opens full screen, but this copy omits the symbol
                // and leaves the retry flag and reload marker unchanged.
                if (mPMPAuthModel != null && mPMPAuthModel.getInputToChart() != null && !mPMPAuthModel.getInputToChart().isFullScreen()) {
                    ChartInputData inputDataToChart = new ChartInputData();
                    inputDataToChart.setFullScreen(true);
                    inputDataToChart.setReceivedProductName(mPMPAuthModel.getInputToChart().getReceivedProductName());
                    inputDataToChart.setReceivedDelayIndicator(mPMPAuthModel.getInputToChart().getReceivedDelayIndicator());
                    inputDataToChart.setPMPChartPreAuthInfoResponse(mPMPAuthModel.getInputToChart().getPMPChartPreAuthInfoResponse());
                    inputDataToChart.setReceivedCounterId(mPMPAuthModel.getInputToChart().getReceivedCounterId());
                    inputDataToChart.setReceivedMarket(mPMPAuthModel.getInputToChart().getReceivedMarket());
                    inputDataToChart.setReceivedPMPTopics(mPMPAuthModel.getInputToChart().getReceivedPMPTopics());
                    inputDataToChart.setReceivedProductType(mPMPAuthModel.getInputToChart().getReceivedProductType());
                    inputDataToChart.setReceivedProductIcon(mPMPAuthModel.getInputToChart().getReceivedProductIcon());
                    String gson = ChartInputData.convertToGsonString(inputDataToChart);
                    Bundle inputObjectToChart = new Bundle();
                    inputObjectToChart.putString("CHARTS_INPUT", gson);
                    openChartInFullScreenMode(inputObjectToChart);
                }
                break;
            case R.id.tvCrossHairSelection:
                mPMPAuthModel.showCrossHair();
                break;
            case R.id.tvChartSettings:
                ChartSettingsOptionsFragment chartScreenSettingFragment = new ChartSettingsOptionsFragment();
                Bundle chartSettingInputs = new Bundle();
                // The settings screen receives whether the product is UT and the raw product type
                // under "FXMN".
                chartSettingInputs.putBoolean("UT", ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type()));
                chartSettingInputs.putString("FXMN", productType);

                chartScreenSettingFragment.setArguments(chartSettingInputs);
                addFragment(chartScreenSettingFragment, true, false);
                break;
            case R.id.chartTradeText:
                gotoTradeScreen();
                break;
            case R.id.tvLeftArrowIcon:
                // Scrolling is posted 100 ms later; the arrow is hidden after the scroll rather
                // than waiting for the scroll callback.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhillipChartFragment.this.idHsvChartBottomDurationSelector.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                        hideLeftArrow();
                    }
                }, 100);

                break;
            case R.id.tvRightArrowIcon:
                Handler rightHandler = new Handler();
                rightHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PhillipChartFragment.this.idHsvChartBottomDurationSelector.fullScroll(View.FOCUS_RIGHT);
                        hideRightArrow();
                    }
                }, 100);

                break;
            default:
                return;
        }
    }

    @Override
    public void enableOrDisableScroll(boolean enableOrDisableToScroll) {

    }

    /**
     * Replaces the chart with the loading area; hideProgress does not show idChartLayout again, so
     * another call has to restore it.
     */
    @Override
    public void showProgress() {
        if (idProgressBar == null)
            return;
        idProgressBar.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.VISIBLE);
        idChartLayout.setVisibility(View.GONE);
    }

    /**
     * Switches to the error text only if the loading area is showing or the error is not yet
     * visible. If the error is already shown and loading is hidden, nothing changes and the chart
     * views are not cleared again.
     */
    @Override
    public void showError() {
        if (this.idChartErrorTxt != null) {
            if (progressBarLayout.getVisibility() == View.VISIBLE ||
                    idChartErrorTxt.getVisibility() != View.VISIBLE) {
                progressBarLayout.setVisibility(View.GONE);
                idChartLayout.removeAllViews();
                idChartLayout.setVisibility(View.GONE);
                chartMainLayout.setVisibility(View.VISIBLE);
                idChartErrorTxt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the error text, makes sure the main layout is visible and drops the loading area if it
     * is showing.
     */
    @Override
    public void hideError() {
        if (this.idChartErrorTxt != null && this.idChartErrorTxt.getVisibility() == View.VISIBLE) {
            this.idChartErrorTxt.setVisibility(View.GONE);
        }
        if (chartMainLayout.getVisibility() != View.VISIBLE) {
            chartMainLayout.setVisibility(View.VISIBLE);
        }
        if (progressBarLayout.getVisibility() == View.VISIBLE) {
            idProgressBar.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void hideProgress() {
        if (idProgressBar == null)
            return;
        idProgressBar.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Before inflation this hides the stub itself; after inflation ViewStub forwards the call to
     * the inflated bar.
     */
    @Override
    public void hideBottomBar() {
        vsChartBottomBar.setVisibility(View.GONE);
    }

    /**
     * Disables the chart's touch targets, pushes a new full-screen instance of this fragment
     * unless content_middle already holds a fragment, and re-enables the targets after 2000 ms so
     * repeated taps in that window cannot open a second copy.
     */
    @Override
    public void openChartInFullScreenMode(Bundle arguments) {
        chartPrimaryLayout.setEnabled(false);
        progressBarLayout.setEnabled(false);
        idChartLayout.setEnabled(false);
        chartExpandButton.setEnabled(false);
        if (getFragmentManager().findFragmentById(R.id.content_middle) == null) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                // On tablets the header fragment is removed before the full-screen chart is added.
                removeHeaderFragmentForTablet();
            }
            PhillipChartFragment receivedValue = new PhillipChartFragment();
            receivedValue.setArguments(arguments);
            addFragment(receivedValue, true, false);
        }

        chartPrimaryLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fields are checked when the delayed runnable runs because the views may be
                // gone by then.
                if (chartPrimaryLayout == null || progressBarLayout == null || idChartLayout == null || chartExpandButton == null)
                    return;
                chartPrimaryLayout.setEnabled(true);
                progressBarLayout.setEnabled(true);
                idChartLayout.setEnabled(true);
                chartExpandButton.setEnabled(true);
            }
        }, 2000);
    }

    /**
     * Lays out the landscape form. On phones it hides the bottom bar and action bar and shows the
     * horizontal trade strip. It also clears the drawn chart, sets the product icon and topic
     * name, and on ST, CFD or CFDDMA stretches the nine ST duration buttons evenly.
     */
    @Override
    public void handleLandscapeData() {
        if (chartTradeHorizontalLayout != null && getActivity() != null) {
            if (!PoemsMobileUtils.isTablet(getActivity()))
                hideBottomBar();
            idChartLayout.removeAllViews();
            // The main layout is invalidated on the next frame, after removeAllViews has taken
            // effect.
            idChartLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(chartMainLayout != null) {
                        chartMainLayout.invalidate();
                    }
                }
            });

            PoemsMobileUtils.setProductIcon(getActivity(), mPMPAuthModel.getProductType(), mPMPAuthModel.getProductIcon(), chartTradeProductIcon);
            idTvCrossHairSelection.setVisibility(View.VISIBLE);
            // The cross-hair button is first made visible and then hidden again only for a
            // full-size chart on a tablet.
            hideCrossHair();
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                chartTradeHorizontalLayout.setVisibility(View.VISIBLE);
            }
            idChartTradeTopicName.setText(mPMPAuthModel.getHeaderName());
            // Uses mSTHOLDER without a null check, so for these product types showSTOrCFDRelatedUI
            // must have inflated the ST bar before landscape handling runs.
            if (mPMPAuthModel.getProductType().equals("ST") || mPMPAuthModel.getProductType().equals("CFD")
                    || mPMPAuthModel.getProductType().equals("CFDDMA")) {
                // One LayoutParams object with weight 1 is shared by all nine buttons, giving each
                // an equal share of the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                mSTHOLDER.idTvChartOneDaySelection.setLayoutParams(params);
                mSTHOLDER.idTvChartOneWeekSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartOneMonthSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartThreeMonthSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartSixMonthSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartYTDSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartOneYearSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartThreeYearSelection.setLayoutParams(params);
                mSTHOLDER.idTvChartFiveYearSelection.setLayoutParams(params);
            }
        }
    }

    /**
     * Lays out the portrait form: clears the drawn chart, hides the horizontal trade strip and
     * cross-hair button, shows the action bar, re-syncs the hamburger menu on mobile hosts and
     * shows the bottom bar.
     */
    @Override
    public void handlePortraitData() {
        if (chartTradeHorizontalLayout != null && getActivity() != null) {
            idChartLayout.removeAllViews();
            chartTradeHorizontalLayout.setVisibility(View.GONE);
            idTvCrossHairSelection.setVisibility(View.GONE);
            idChartLayout.post(new Runnable() {
                @Override
                public void run() {
                    if(chartMainLayout != null) {
                        chartMainLayout.invalidate();
                    }
                }
            });

            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            if (getActivity() instanceof MainMobileActivity)
                ((MainMobileActivity) getActivity()).syncHamburgerMenu(true);
            showBottomBar();

        }
    }

    /**
     * Only a full-screen chart gets the bottom bar. The first call inflates it, creates the holder
     * and stores it in the stub's tag. Later calls read the holder back from that tag, reapply the
     * alert button rule and show the bar.
     */
    @Override
    public void showBottomBar() {
        if (mPMPAuthModel.isFullScreen()) {
            if (vsChartBottomBar != null && vsChartBottomBar.getParent() != null) {
                View v = vsChartBottomBar.inflate();
                initBottomBar(v);
                vsChartBottomBar.setTag(chartBottomBarViewHolder);

                hideSetAlertButton(chartBottomBarViewHolder);
            } else {
                // A missing or wrongly typed tag is logged instead of thrown, leaving the bar as
                // it was.
                try {
                    chartBottomBarViewHolder = (ChartBottomBarViewHolder) vsChartBottomBar.getTag();
                    hideSetAlertButton(chartBottomBarViewHolder);
                    vsChartBottomBar.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }
            }
        }
    }

    /**
     * The set-alert button shows for every product type except FT, FX and FXMN; e.g. "ST" shows it
     * and "FX" hides it. A null product type also shows it, since equals is called on the
     * literals.
     */
    private void hideSetAlertButton(ChartBottomBarViewHolder chartBottomBarViewHolder) {
        if (!("FT".equals(mPMPAuthModel.getProductType()) || "FX".equals(mPMPAuthModel.getProductType()) ||
                "FXMN".equals(mPMPAuthModel.getProductType())
        ))
            chartBottomBarViewHolder.idBtnSetAlert.setVisibility(View.VISIBLE);
        else
            chartBottomBarViewHolder.idBtnSetAlert.setVisibility(View.GONE);

    }

    /**
     * Creates the holder for a freshly inflated bar and applies the alert button rule to it;
     * showBottomBar then stores the holder in the stub's tag.
     */
    private void initBottomBar(View v) {
        chartBottomBarViewHolder = new ChartBottomBarViewHolder(v);

        hideSetAlertButton(chartBottomBarViewHolder);

    }

    @Override
    public void showBottomBarInVerticalView() {

    }

    @Override
    public void showBottomBarWhenVerticalChanges() {

    }

    @Override
    public void showChartTradeWhenHorizontalMode() {

    }

    @Override
    public void hideChartTradeWhenVerticalMode() {

    }

    @Override
    public void showChartCrossHairWhenHorizontalMode() {

    }

    @Override
    public void hideChartCrossHairWhenVerticalMode() {

    }

    /**
     * On back, notifies the alerts fragment in the stack, stops orientation sensing and hides the
     * bottom bar, then still returns the base class result so normal back handling continues.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT), "", AlertsBasefragment.class);
            mPMPAuthModel.disableOrienationSensor();
            hideBottomBar();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches to full-screen mode: menu icons on, cross-hair visible, instance retained across
     * recreation, toolbar refreshed and expand button hidden. hideCrossHair then hides the
     * cross-hair again on tablets for full-size charts.
     */
    @Override
    public void handleFullScreenInitialization() {
        showOptionMenu = true;
        idTvCrossHairSelection.setVisibility(View.VISIBLE);
        getActivity().invalidateOptionsMenu();
        setRetainInstance(true);
        updateToolBarContentWhileIntoScreen();
        chartExpandButton.setVisibility(View.GONE);
        hideCrossHair();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chart, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The cross-hair menu item is always hidden. When showOptionMenu is true its action view and
     * the search item's action view are filled with icon text and fonts, and the search icon opens
     * search; when false, both items are hidden.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem action_cross_hair = menu.findItem(R.id.action_cross_hair);
        MenuItem action_chart_search = menu.findItem(R.id.action_chart_search);
        action_cross_hair.setVisible(false);
        if (showOptionMenu) {
            View view = MenuItemCompat.getActionView(action_cross_hair);
            crossHairIcon = (TextView) view.findViewById(R.id.menuIcon);
            crossHairIcon.setText(getString(R.string.CROSS_HAIR_ICON));
            setTextViewTypeFace(crossHairIcon);

            View searchView = MenuItemCompat.getActionView(action_chart_search);
            searchIcon = (TextView) searchView.findViewById(R.id.menuIcon);
            searchIcon.setText("4");
            setTextViewTypeFace(searchIcon);
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToSearch();
                }
            });

        } else {
            action_cross_hair.setVisible(false);
            action_chart_search.setVisible(false);

        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Registers this fragment as the receiver of event data before opening search in sub-screen
     * mode, so the chosen counter comes back through onDataReceived.
     */
    private void moveToSearch() {
        // A failed cast or registration is only logged; the search screen still opens, but its
        // result will not reach this fragment.
        try {
            ((CommonActivity) getActivity()).setEventDataTransfer(PhillipChartFragment.this);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        Bundle bundle = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        bundle.putString("EDITVALUE", "");
        bundle.putString("SPINNVALUE", "0");
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        searchFragment.setArguments(bundle);
        addFragment(searchFragment, true, false);
    }

    public TextView getCrossHairIcon() {
        return this.crossHairIcon;
    }

    public TextView getSearchIcon() {
        return this.searchIcon;
    }

    public void setChartTechnicalIndicatorInfo() {
        mPMPAuthModel.setChartTechnicalIndicatorInfo();
    }

    public void setChartSelectedType(int chartSelectedType) {
        mPMPAuthModel.setCHART_TYPE(chartSelectedType);
    }

    @Override
    public void OnSuccessfullPMPChartPreAuthResponse() {


    }


    @Override
    public void clearPreviousResults() {

    }

    /**
     * Receives the page's HTML from the script injected in onPageFinished and, on the "Chart is
     * not available" text, asks the model once for the chart again.
     */
    class MyJavaScriptInterface {
        @JavascriptInterface
        public void showHTML(String html) {
            if(html.contains("Chart is not available")){
                // JavaScript interface methods run on a WebView background thread, so the cache
                // write and model call are moved to the UI thread.
                PhillipChartFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the mini chart for reload on the next resume and re-requests right
                        // away, then clears the flag so a second error page does not loop.
                        if(retry_chart_when_error){
                            AppCache.getInstance(PhillipChartFragment.this.getActivity()).put("RELOAD_MINI_CHART", "true");
                            mPMPAuthModel.sendInfoRequestChartError();
                            retry_chart_when_error=false;
                        }
                    }
                });

            }

        }
    }

    /**
     * Sets wide viewport, overview mode, DOM storage and JavaScript, registers the bridge and
     * loads the URL. The client that toggles the loading area and injects the HTML-reading script
     * is attached after loading starts.
     */
    private void loadWebview(final String url) {
        chartWebView.getSettings()
                .setLoadWithOverviewMode(true);
        chartWebView.getSettings()
                .setUseWideViewPort(true);

        chartWebView.getSettings().setDomStorageEnabled(true);
        // The name "HTMLOUT" must match the window.HTMLOUT call in onPageFinished.
        chartWebView.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
        chartWebView.getSettings().setJavaScriptEnabled(true);
        chartWebView.loadUrl(url);
        chartWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (idProgressBar != null && progressBarLayout != null) {
                    idProgressBar.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (idProgressBar != null && progressBarLayout != null) {

                    idProgressBar.setVisibility(View.GONE);
                    progressBarLayout.setVisibility(View.GONE);
                }
                if (chartWebView != null) {
                    // Passes the page's html element content back to the bridge, wrapped in a head
                    // tag, so showHTML can search it for the error text.
                    chartWebView.loadUrl("javascript:window.HTMLOUT.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this same WebView instead of an external
                // browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError error) {
                super.onReceivedSslError(view, sslHandler, error);
            }
        });
    }
    /**
     * Only historical chart URL failures are handled. While the budget allows, the query
     * connection is logged out and the saved login data restored and re-logged in after short
     * delays. Once the budget reaches zero, the connection is closed and the error shown.
     */
    @Override
    public void handleExceptionResponse(String exceptionStatus, String product, String market, boolean isDelayedStreaming) {

        if (!"CHARTS_PRODUCT_HISTORICAL_URL".equalsIgnoreCase(product))
            return;

        if ("CHARTS_PRODUCT_LIVE_URL".equalsIgnoreCase(product) || "CHARTS_PRODUCT_HISTORICAL_URL".equalsIgnoreCase(product)) {
        // With the budget of 2 from resume, the first failure leaves 1 and reconnects, the second
        // leaves 0 and reconnects, and the third finds 0 and shows the error.
        if (exceptionCount > 0) {
            exceptionCount -= 1;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentAvailable()) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPMPAuthModel != null) {
                                    // The current login list is copied before logout so the same
                                    // subscriptions can be restored after the 100 ms pause.
                                    List<LoginStreamer> loginStreamer = new ArrayList<>();
                                    loginStreamer.addAll(getLoginOrLogoutData());
                                    mPMPAuthModel.logOutTheQueryConnection();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The re-login only happens if the fragment is still
                                            // attached and resumed when the delayed step runs.
                                            if (isFragmentAvailable() && isFragmentInOnResumeState()) {
                                                setLoginOrLogoutData(loginStreamer);
                                                logInOnResume();
                                            }
                                        }
                                    }, 100);
                                }
                            }
                        }, 50);
                    }
                }
            });
            try {
                // Blocks the calling thread for 150 ms after the reconnect is scheduled.
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (isFragmentAvailable() && exceptionCount == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPMPAuthModel != null && isFragmentAvailable()) {
                                mPMPAuthModel.logOutTheQueryConnection();
                                showError();
                            }
                        }
                    }, 50);
                }
            });

        } else if (exceptionCount < -10) {
            exceptionCount = 2;
        }
    }
    }

    /**
     * When the debug reason contains "-1001", streaming subscriptions are dropped through
     * unsubscribeOnPaused.
     */
    @Override
    public void handleDebugResponse(String exceptionReason) {
        super.handleDebugResponse(exceptionReason);
        if (isFragmentAvailable())
            if (exceptionReason.contains("-1001")) {
                unsubscribeOnPaused();
            }
    }

    /**
     * Without contract info the web chart and expand button are hidden and the error shown.
     * Otherwise a chart URL is built from the saved base URL, the subtype, contract and exchange
     * codes, mini mode and theme, and loaded.
     */
    @Override
    public void handlePhillipChartData(PMPChartPreAuthResponse pmpChartPreAuthInfoResponse, String historicalChartOrLiveSubtype) {
        if(pmpChartPreAuthInfoResponse == null || pmpChartPreAuthInfoResponse.getContractInfo() == null){
            chartWebView.setVisibility(View.GONE);
            chartExpandButton.setVisibility(View.GONE);
            showError();
        }
        else {
            if (mPMPAuthModel.isMiniChart()) {
                chartExpandButton.setVisibility(View.VISIBLE);
            }
            chartWebView.setVisibility(View.VISIBLE);
            MSFSharedPreference preference =new MSFSharedPreference(getContext());
            // Theme 0 maps to "light" and every other theme to "gray".
            String theme = ThemeChanger.getsTheme(getActivity()) == 0 ? "light" : "gray";
            String mini_mode = mPMPAuthModel.isMiniChart() ? "1" : "0";
            PoemsMobileUtils.isTablet(getActivity());
            // For example, subtype H, contract ABC and exchange X on a light-theme mini chart give
            // the base URL followed by ?g=H&c=ABC;X&mobile=1&mini=1&theme=light.
            chart_url = preference.getStringValue("PHILLIPCHART_URL")+"?g=" + historicalChartOrLiveSubtype + "&c=" + pmpChartPreAuthInfoResponse.getContractInfo().getContractCode() + ";" + pmpChartPreAuthInfoResponse.getContractInfo().getExchangeCode() + "&mobile=1&mini=" + mini_mode + "&theme=" + theme;
            loadWebview(chart_url);
        }
    }

    @Override
    public int getSelection() {
        return this.selection;
    }

    @Override
    public void loginerror() {
        super.loginerror();
        if (getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }


    @Override
    public void enableSetting() {

    }

    @Override
    public void hideCrossHairBelowAndShowInMenu() {

    }


    /**
     * Acts only while resumed. A known stream status defers to the base login handling. Status -1
     * logs that product and market out, waits 150 ms on the calling thread, and logs in again if
     * the fragment is still attached and resumed.
     */
    @Override
    public void loginSuccessFull(String product, String market, boolean isDelayedStreaming, String url) {
        if (isFragmentInOnResumeState()) {
            int securityStatus = StreamerController.getInstance().getStatus(product, market, isDelayedStreaming);
            if (securityStatus != -1)
                super.loginSuccessFull(product, market, isDelayedStreaming, url);
            else {
                List<LoginStreamer> arrLoginStreamer = new ArrayList<LoginStreamer>();
                LoginStreamer loginStreamer = new LoginStreamer();
                loginStreamer.setProduct(product);
                loginStreamer.setMarket(market);
                loginStreamer.setDelayedStreaming(isDelayedStreaming);
                arrLoginStreamer.add(loginStreamer);
                StreamerController.getInstance().sendLogOutStreamingRequest(arrLoginStreamer);
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isFragmentAvailable() && isFragmentInOnResumeState()) {
                    logInOnResume();
                }
            }
        }
    }

    /**
     * Handles a counter chosen in search: builds a full-screen chart input from it, updates the
     * name label, clears the drawn chart, shows loading and hands the input to the model.
     */
    @Override
    public void onDataReceived(String onActionString, Object data) {
        super.onDataReceived(onActionString, data);
        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(onActionString)) {
            // The data for this action is expected to be a CounterList; any other type would fail
            // this cast.
            CounterList counterList = (CounterList) data;
            ChartInputData receivedBundle = new ChartInputData();
            receivedBundle.setFullScreen(true);
            receivedBundle.setReceivedPMPTopics(counterList.getPmpTopic());
            receivedBundle.setReceivedMarket(counterList.getMarket());
            receivedBundle.setReceivedProductType(counterList.getProduct());
            receivedBundle.setReceivedCounterId(counterList.getCounterID());
            receivedBundle.setReceivedDelayIndicator(counterList.getDelayIndicator());
            receivedBundle.setReceivedProductName(counterList.getName());
            receivedBundle.setReceivedProductIcon(counterList.getProductIcon());
            symbol = counterList.getSymbol();
            // The delay indicator is prefixed to the name only when present, matching the label
            // format used in initVariables.
            if (counterList.getDelayIndicator() != null) {
                chartCounterName.setText(counterList.getDelayIndicator() + counterList.getName());
            } else {
                chartCounterName.setText(counterList.getName());
            }
            idChartLayout.removeAllViews();
            showProgress();
            // The input is stored on the model before being processed, so callbacks during
            // processing see the new counter.
            mPMPAuthModel.setInputToChart(receivedBundle);
            mPMPAuthModel.handleInputChartData(receivedBundle);
        }
    }

    @Override
    public void receivedSearchResults(List<CounterList> searchResults) {

    }

    @Override
    public void sendSearchDataValueToSearchFragment(String editText, String isBundleAvailable) {

    }

    @Override
    public void receivedCounterAfterClick(CounterList counterList){

    }

    @Override
    public void onEmptyView(String titleText, String desText) {
    }

    @Override
    public void onRemoveEmptyView() {
    }
    /**
     * Only in full-screen mode on a host with the mobile toolbar: shows the product icon and
     * header name in the toolbar and hides the toolbar header block.
     */
    private void updateToolBarContentWhileIntoScreen() {
        if (mPMPAuthModel.isFullScreen() && toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
            PoemsMobileUtils.setProductIcon(getActivity(), mPMPAuthModel.getProductType(),
                    mPMPAuthModel.getProductIcon(), toolBarHolder.toolBarProductIcon);
            toolBarHolder.toolBarProductIcon.setVisibility(View.VISIBLE);
            toolBarHolder.toolBarTitle.setText(mPMPAuthModel.getHeaderName());
            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
        }
    }

    private void updateOHLCUTForMiniChart(String cName, String nav, String date) {
        String navValue = PoemsMobileUtils.roundOffwithDefaultZerosUT(4, Double.parseDouble(nav));
        String text = mPMPAuthModel.isIndexPlotType() ? cName + " " + PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_BASKET_LABEL_IND_NAV) + " " + ":"
                + " " + navValue : cName + " " + PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.WAT_LIST_CTX_MNU_PERFORMANCE) + " " + ":"
                + " " + navValue;
        text = text + "  " + formatDate(date).toUpperCase();
        chartCounterName.setText(text);
    }

    /**
     * Converts yyyy/MM/dd to dd-MMM-yyyy, with the month abbreviation from the default locale;
     * input that does not parse is returned unchanged.
     */
    private String formatDate(String date) {
        String dateStop = date;
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy/MM/dd");
        SimpleDateFormat Serverformat = new SimpleDateFormat(
                "dd-MMM-yyyy");
        try {
            dateStop = Serverformat.format(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStop;
    }

    @Override
    public void updateStreamingResponseToUI() {

    }

    @Override
    public HorizontalScrollView getHSV() {
        return idHsvChartBottomDurationSelector;
    }


    @Override
    public void hideToolBar() {

    }

    @Override
    public void showToolBar() {

    }

    @Override
    public String getToolBarComponent() {
        // Joins three toolbar constants with "-", including a leading "-", to describe the tablet
        // toolbar parts this screen uses.
        return "-" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
    }


    @Override
    public void showToolBarMenu() {

    }

    /**
     * Sets the trade text on both the bottom bar and the landscape trade strip. It does nothing
     * until showBottomBar has inflated the bar and tagged the stub with its holder.
     */
    @Override
    public void showBuyNowTradeButton(String buyNowTradeText) {
        if (vsChartBottomBar == null || vsChartBottomBar.getTag() == null || !(vsChartBottomBar.getTag() instanceof ChartBottomBarViewHolder)) {
            return;
        }
        ChartBottomBarViewHolder chartBottomBarViewHolder = (ChartBottomBarViewHolder) vsChartBottomBar.getTag();
        chartBottomBarViewHolder.idBtnTrade.setText(buyNowTradeText);
        idChartTradeText.setText(buyNowTradeText);

    }

    /**
     * Applies the saved language to the app resources: "1" selects English, "2" Chinese and any
     * other value Japanese. The last two also clear the saved column layouts for order status and
     * top movers.
     */
    private void updateLanguage() {
        String lId = AppPreferenceGetData.getLanguageValues(false, getContext());
        Locale myLocale = null;
        if (lId.equals("1")) {
            myLocale = new Locale("en");
        } else if (lId.equals("2")) {
            final MSFSharedPreference msfPreference = new MSFSharedPreference(getContext());
            msfPreference.clearString("ORDERSTATUS_COLUMNS");
            msfPreference.clearString("TOPMOVERS_COLUMN");
            msfPreference.clearString("TOPMOVERS_COLUMN_SGX");
            msfPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            msfPreference.clearString("TOPMOVERS_COLUMN_ID");
            msfPreference.clearString("TOPMOVERS_COLUMN_H2");
            myLocale = new Locale("zh");
        } else {
            final MSFSharedPreference msfPreference = new MSFSharedPreference(getContext());
            msfPreference.clearString("ORDERSTATUS_COLUMNS");
            msfPreference.clearString("TOPMOVERS_COLUMN");
            msfPreference.clearString("TOPMOVERS_COLUMN_SGX");
            msfPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            msfPreference.clearString("TOPMOVERS_COLUMN_ID");
            msfPreference.clearString("TOPMOVERS_COLUMN_H2");
            myLocale = new Locale("ja");
        }
        // Changes the locale on the shared Resources configuration, so the new language affects
        // every later resource lookup through it, not just this fragment.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    /**
     * Only a full-size chart on a tablet hides the cross-hair button; phones and mini charts keep
     * whatever visibility was set before.
     */
    private void hideCrossHair() {
        if (PoemsMobileUtils.isTablet(getActivity()) && !mPMPAuthModel.isMiniChart())
            idTvCrossHairSelection.setVisibility(View.GONE);
    }

    /**
     * Sets icon fonts on the settings and cross-hair buttons, registers the scroll listener,
     * nudges the selector by 2 px and starts with the left arrow hidden.
     */
    private void initializeTypeFace() {
        setTextViewTypeFace(idTvChartSettings);
        setTextViewTypeFace(idTvCrossHairSelection);

        if (PoemsMobileUtils.isTablet(getActivity()) && !mPMPAuthModel.isMiniChart()) {
            idTvCrossHairSelection.setVisibility(View.GONE);
            idTvChartSettings.setVisibility(View.VISIBLE);
        }
        idHsvChartBottomDurationSelector.setmScrollListener(this);
        // The 2 px scroll fires onMSFScrollChanged once so the arrow icons reflect the initial
        // position.
        idHsvChartBottomDurationSelector.scrollBy(2, 0);
        idTvLeftArrowIcon.setVisibility(View.GONE);

    }

    /**
     * Builds a CounterList JSON and a bundle of 2FA keys from the chart input. If openTwoFaDialog
     * returns false, the chart is marked as full chart in the cache and the trade screen opens
     * right away; otherwise onSuccessDialog later reads the same keys.
     */
    private void gotoTradeScreen() {
        ChartInputData receivedBundle = mPMPAuthModel.getInputToChart();
        Bundle counterObject = new Bundle();
        CounterList ipCounterList = new CounterList();
        ipCounterList.setCounterID(receivedBundle.getReceivedCounterId());
        ipCounterList.setProduct(receivedBundle.getReceivedProductType());
        ipCounterList.setProductIcon(receivedBundle.getReceivedProductIcon());
        ipCounterList.setName(receivedBundle.getReceivedProductName());
        ipCounterList.setMarket(receivedBundle.getReceivedMarket());
        ipCounterList.setDelayIndicator(receivedBundle.getReceivedDelayIndicator());
        counterObject.putString("TRADE_TWOFA_COUNTERID", receivedBundle.getReceivedCounterId());
        counterObject.putString("TRADE_TWOFA_PRODUCT", receivedBundle.getReceivedProductType());
        counterObject.putString("TRADE_TWOFA_NAME", receivedBundle.getReceivedProductName());
        counterObject.putString("TRADE_TWOFA_MARKET", receivedBundle.getReceivedMarket());
        // No column and a bid/ask value of -1 are passed, the same defaults onSuccessDialog falls
        // back to.
        counterObject.putString("TRADE_TWOFA_COLUMN", null);
        counterObject.putInt("TRADE_TWOFA_ISBID_ASK", -1);
        String gson = new Gson().toJson(ipCounterList, CounterList.class);
        counterObject.putString("counterObj", gson);
        if (!openTwoFaDialog(counterObject)) {
            AppCache.getInstance(getActivity()).put("IS_FULL_CHART", true);
            moveToTradeFragment(receivedBundle.getReceivedCounterId(), receivedBundle.getReceivedProductType(), receivedBundle.getReceivedProductName(), null, null, -1, true, false,
                    gson);


        }
    }

    /**
     * Reopens the trade flow after the dialog succeeds, reading the keys gotoTradeScreen stored.
     * Id and product default to "" and bid/ask to -1, and a missing bundle ends the call.
     */
    @Override
    public void onSuccessDialog(final CommonDialogFragment fragment, final Bundle bundle) {
        super.onSuccessDialog(fragment, bundle);
        if (bundle == null)
            return;

        String gson = bundle.containsKey("counterObj") ? bundle.getString("counterObj") : null;

        moveToTradeFragment(bundle.getString("TRADE_TWOFA_COUNTERID", ""), bundle.getString("TRADE_TWOFA_PRODUCT", ""), bundle.getString("TRADE_TWOFA_NAME"), bundle.getString("TRADE_TWOFA_MARKET"),
                bundle.getString("TRADE_TWOFA_COLUMN"), bundle.getInt("TRADE_TWOFA_ISBID_ASK", -1),true, false,gson);
    }

    /**
     * Colours the first view as selected and the rest as unselected. On phones the first turns
     * orange and the others use the theme's secondary colour; on tablets the two colours are
     * swapped, so a five-view call gives one secondary and four orange.
     */
    private void changeSelector(TextView... textviews) {
        for (int index = 0; index < textviews.length; index++) {
            if (index == 0) {
                if (PoemsMobileUtils.isTablet(getActivity()))
                    textviews[index].setTextColor(PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.textColorSecondary));
                else
                    textviews[index].setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));
            } else {
                if (PoemsMobileUtils.isTablet(getActivity()))
                    textviews[index].setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));
                else
                    textviews[index].setTextColor(PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.textColorSecondary));
            }
        }
    }

    private void updateOHLCBackgroundColor() {

    }

    @Override
    public void updateOHLCUTValues(String cName, String nav, String date) {
        // Mini charts on tablets skip the value update entirely.
        if (mPMPAuthModel.isMiniChart() && PoemsMobileUtils.isTablet(getActivity())) {
            return;
        }
        updateOHLCBackgroundColor();
    }

    @Override
    public void updateOHLCUTValues(String nav) {
        PoemsMobileUtils.roundOffwithDefaultZerosUT(4, Double.parseDouble(nav));
    }

    @Override
    public void updateOHLCValues(String isMiniChart, String open, String high, String low) {
        if (getActivity() == null)
            return;
        // Phone mini charts skip the OHLC update; a detached fragment returns before any model
        // access.
        if (!PoemsMobileUtils.isTablet(getActivity()) && mPMPAuthModel.isMiniChart())
            return;
        updateOHLCBackgroundColor();
    }

    /**
     * The activity's loader is used only while the fragment is available, since the host is cast
     * to CommonActivity.
     */
    @Override
    public void showProgressLoader() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgressLoader() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    /**
     * Always returns null; callers get no scroll view from this fragment.
     */
    @Override
    public ScrollView getChartMainScrollLayout() {
        return null;
    }

    @Override
    public void handleQueryResponse(QueryReturnValues[] queryReturnValues) {

    }

    @Override
    public void handleStreamResponse(List<StreamerParser> response) {

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void handleLogoutStreamingConnection(String product, String market, boolean isDelayed) {

    }
}
