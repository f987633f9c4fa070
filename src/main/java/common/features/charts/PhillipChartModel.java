/*
 * Drives one price chart screen from request to drawing. It reads a chart request from a Bundle
 * and fetches contract information. It then either queries historical bars or subscribes to a live
 * stream, parses the results into the shared ChartSettings data table, and hands that table to a
 * DrawChart that draws it as a line, OHLC or candlestick chart. The presenter fragment owns the
 * views and the streamer connections; this model decides which duration tab to click, which topic
 * to request, when to redraw and what the header shows. The product family (ST, CFD, futures or
 * UT) is resolved first and steers the controls, the topics and the header updates. Streamed ticks
 * either replace the last bar or append a new one, and futures ticks are folded into bars of the
 * selected interval.
 */
package common.features.charts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import chart.chart.commonclasses.CommonParameters;
import chart.chart.technicalindicators.TechnicalIndicatorsInformation;

import com.google.gson.Gson;
import com.brivibex.chart.draw.ChartConstants;
import com.brivibex.chart.draw.DrawChart;
import com.brivibex.chart.draw.MSFChartListener;
import com.brivibex.chart.settings.ChartSettings;
import com.brivibex.core.R;
import com.brivibex.poems.pmpchartfutures100.PMPChartFutures100Response;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;
import com.renvivo.pmp.bean.Items;
import com.renvivo.pmp.bean.QueryReturnValues;

import common.features.base.BaseModel;
import common.features.charts.chartsettings.ChartOptionsUtil;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import streamer.LoginStreamer;
import streamer.StreamerParser;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

/**
 * Implements the presenter-facing chart model and receives two kinds of callback: indicator
 * information from TechnicalIndicatorsInformation and parsed-data notices from ChartParserUtil.
 * One instance serves one chart view, full screen or mini. Its data, selection, streaming
 * bookkeeping and renderer live in the fields below, and the UI-thread hops go through the
 * context, which must therefore be an Activity.
 */
public class PhillipChartModel extends BaseModel implements IPMPPhillipChartPreAuthModelPresenter,
        TechnicalIndicatorsInformation.ChartTechnicalIndicatorsInterface, ChartParserUtil.IChartParseDataAdded {

    private final String TAG = PhillipChartModel.class.getSimpleName();
    /**
     * Renderer for the chart. It is created in the constructor and replaced by a fresh instance on
     * every drawRespectiveChart call, so listeners set on an older instance do not carry over
     * unless they are registered again.
     */
    DrawChart mDrawChart;
    /**
     * Decoded request for this chart. Product type, counter id, delay indicator and the
     * full-screen flag are read from it throughout, so most public methods assume
     * handleChartInputData or setInputToChart has already run.
     */
    ChartInputData mInputToChart;
    /**
     * Product family resolved in initializePreChartData. It stays null when the product type
     * string matches none of the four families, and then every product-specific branch below is
     * skipped.
     */
    PRODUCT_TYPE product_type;
    private IPMPPhillipChartPreAuthViewPresenter mChartViewPresenter;
    /**
     * Debounce flag for the mini chart's single tap. A tap that opens full screen clears it, and a
     * delayed task sets it again two seconds after each tap.
     */
    private boolean multipTap =true;
    /**
     * Futures bar interval code taken from sendFuturesRequest. Codes 1 to 5 mean 1, 5, 15, 30 and
     * 60 minute bars, and 6, 7 and 8 mean day, week and month bars, as read by getPreviousPlotTime
     * and getNextPlotTime. Any value above 1 turns on tick aggregation in
     * handleStreamResponseFXFUT.
     */
    private int mSelectedFUTInterval=1;
    private String mProductIcon;
    private boolean isLiveChart = false;
    private ChartSettings mChartSettings = new ChartSettings();
    private int GAIN_COLOR = Color.parseColor("#67CD63"); // Green
    private int LOSS_COLOR = Color.parseColor("#F93240"); // Red
    /**
     * Chart style, compared in drawRespectiveChart against the line, OHLC and candlestick
     * constants. It is read from preferences at start and changed through setCHART_TYPE.
     */
    private int CHART_TYPE = 0;
    /**
     * Index of the stored duration within the option list of the product family, used by
     * getCurrentChartDuration. It stays -1 until a family is matched.
     */
    private int CHART_SELECTION = -1;
    /**
     * Height of the chart layout, captured on the first draw and reused on later draws. The
     * orientation handlers reset it to 0 so the next draw measures the layout again.
     */
    private int chartHeight = 0;
    /**
     * Last UT plot mode read from preferences. When it is false, handleUTChartPlotType rebases the
     * closes so the series starts at 100.
     */
    private boolean isIndexPlotType = false;
    private PMPChartPreAuthResponse mPMPChartPreAuthResponse;
    private final Context mContext;
    /**
     * Computes indicator outputs from close and volume lists. It must exist before the stored
     * indicator periods are read, because reading each period pushes the value into this object.
     */
    private TechnicalIndicatorsInformation technicalIndicatorsInformation;

    /**
     * Counter id of the last request, kept so that sendInfoRequestChartError can repeat the info
     * call without the request object.
     */
    private String receivedCounterId = "";

    /**
     * Number of bars left in the close series after the historical answer was cut to the selected
     * duration. When the duration needs it, initializeIndicatorData keeps only this many trailing
     * indicator values.
     */
    int closeSizeAfterCropping = 0;
    /**
     * Time of the last streamed tick, as a number of the form yyyyMMddHHmm with any seconds as the
     * fraction. A value of 0 means no tick has been seen since the last reset, and for futures
     * that triggers re-seeding from the chart's last bar.
     */
    double previousStreamedTime = 0;
    /**
     * Running volume of the bar being built from futures ticks, used when the interval is longer
     * than one minute.
     */
    double totalVolumeInPeriod =0;
    /**
     * Volume of the first tick received in the current minute. It is subtracted back out once that
     * minute's latest volume is known.
     */
    double firstVolumeInMinute =0;
    /**
     * Latest volume seen in the current minute. It becomes that minute's contribution to
     * totalVolumeInPeriod when the next minute starts.
     */
    double previousVolume =0;
    /**
     * Topic plus the minute key on which the intraday catch-up subscription ends. When a minute
     * batch containing that topic arrives, the chart is redrawn and the live subscription starts,
     * and this field is cleared.
     */
    private String lastTopicForSubscription =null;

    /**
     * True for the embedded chart. It is fixed in handleInputChartData after the settings were
     * built, and it decides whether indicators, volume bars and the OHLC header are shown.
     */
    private boolean isMiniChart = false;
    /**
     * Raw UT close series saved before any rebasing. It lets handleUTChartPlotType switch between
     * the index plot and the raw plot without querying again.
     */
    private double[] closeValuesForUT;

    /**
     * The presenter is the fragment passed in. The context is later cast to CommonActivity and to
     * Activity for the progress loader, UI-thread work and orientation calls, so it has to be an
     * activity.
     */
    public PhillipChartModel(PhillipChartFragment mChartViewPresenter, Context context) {
        this.mChartViewPresenter = mChartViewPresenter;
        mContext = context;
        mDrawChart = new DrawChart(mContext);
    }

    @Override
    public void handleChartInputData(Bundle bundle) {
        // The JSON is stored under the same CHARTS_INPUT key that
        // handleSubScreenInitializationWthError writes when it opens the full-screen chart.
        String mInputData = bundle.getString("CHARTS_INPUT", null);
        mInputToChart = ChartInputData.getChartGsonString(mInputData);

        // The request may already carry contract info. It is kept here so topics can be built
        // before the info call returns.
        mPMPChartPreAuthResponse = mInputToChart.getPMPChartPreAuthInfoResponse();

        // The empty view is removed before setup, so a previous error state does not cover the new
        // chart.
        mChartViewPresenter.onRemoveEmptyView();
        handleInputChartData(mInputToChart);
    }

    @Override
    public void handleInputChartData(ChartInputData mInputToChart) {

        // This call must come first. It sets product_type and applies the chart settings, and both
        // validateRequest and the duration logic branch on them.
        initializePreChartData(mInputToChart.getReceivedProductType());
        mProductIcon = mInputToChart.getReceivedProductIcon();
        // Created before the stored keys are read, because readAllTechnicalIndicatorKeys passes
        // each stored period into this object.
        technicalIndicatorsInformation = new TechnicalIndicatorsInformation(this);

        List<String> selectedIndicatorList = readAllTechnicalIndicatorKeys();
        technicalIndicatorsInformation.setSelectedTechnicalIndicatorsKeysListFromClient(selectedIndicatorList);
        // Shows the product-specific controls and starts the asynchronous info request. The mini
        // or full flag is only set after this call returns.
        validateRequest(mInputToChart);

        // A full-screen chart shows the bottom bar. A mini chart instead gets a tap listener that
        // opens the full-screen chart.
        if (mInputToChart.isFullScreen()) {
            handleFullScreenInitialization();
            isMiniChart = false;
        } else {
            handleSubScreenInitialization();
            isMiniChart = true;
        }

        // Sends an analytics event that carries the product type.
        mChartViewPresenter.sendFlurryEventParams(Constants.FLURRY_PARAMS, mInputToChart.getReceivedProductType());
    }

    private void initializePreChartData(String productType) {

        // Product type and market go into the shared settings object, which is passed to the
        // renderer on every draw.
        mChartSettings.setProductType(mInputToChart.getReceivedProductType());
        mChartSettings.setMarket(mInputToChart.getReceivedMarket());

        // Each family reads its stored duration from preferences and maps it to an option index.
        // Futures shift the stored code down by one instead, so a stored code of 1 becomes index
        // 0.
        if (ChartOptionsUtil.isSTProduct(productType)) {
            product_type = PRODUCT_TYPE.isSTProduct;
            CHART_SELECTION = ChartOptionsUtil.getSTORCFDSelectionAccordingToProductType(mContext);
            CHART_SELECTION = ChartOptionsUtil.getSTSelectionValue(CHART_SELECTION);
        } else if (ChartOptionsUtil.isUTProduct(productType)) {
            product_type = PRODUCT_TYPE.isUTProduct;
            CHART_SELECTION = ChartOptionsUtil.getUTSelectionAccordingToProductType(mContext);
            CHART_SELECTION = ChartOptionsUtil.getUTSelectionValue(CHART_SELECTION);
        } else if (ChartOptionsUtil.isFuturesProduct(productType)) {
            product_type = PRODUCT_TYPE.isFuturesProduct;
            CHART_SELECTION = ChartOptionsUtil.getFUTSelectionAccordingToProductType(mContext);
            CHART_SELECTION = CHART_SELECTION - 1;
        } else if (ChartOptionsUtil.isCFDProduct(productType)) {
            product_type = PRODUCT_TYPE.isCFDProduct;
            CHART_SELECTION = ChartOptionsUtil.getCFDSelectionAccordingToProductType(mContext);
            CHART_SELECTION = ChartOptionsUtil.getSTSelectionValue(CHART_SELECTION);
        }
        // The chart style comes from preferences, independent of the product family.
        CHART_TYPE = ChartOptionsUtil.getSelectedChartType(mContext);

        // handleChartSettings tests isMiniChart, which still holds its earlier value here (false
        // for a new model), so the indicator catalogue is loaded at this point.
        // drawRespectiveChart clears it again when the chart is mini.
        handleChartSettings(mChartSettings);
    }

    @Override
    public void handleSubScreenInitialization() {
        // Only mini charts get this listener. Because drawRespectiveChart replaces mDrawChart,
        // initializeDrawChart calls this method again whenever the input is not full screen.
        mDrawChart.setOnSingleTapListener(new MSFChartListener.onSingleTapListener() {

            @Override
            public void onSingleTap() {
                // The first tap opens the full-screen chart and clears the flag. Further taps are
                // ignored until the delayed reset below sets it back.
                if(multipTap){
                    multipTap =false;
                    handleSubScreenInitializationWthError();
                }
                // Every tap, ignored or not, schedules its own reset two seconds later on the
                // thread that handled the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        multipTap =true;
                    }
                },2000);
            }
        });

        // Pinch zoom is turned on here as well as for the full-screen chart.
        mChartSettings.setPinchZoom(true);
        mChartViewPresenter.handleSubScreenInitialization();
    }

    @Override
    public void handleSubScreenInitializationWthError() {

        // Builds a fresh request that carries this chart's product, market, topics, contract info,
        // counter id, delay indicator and icon, with the full-screen flag forced on. The chart
        // type and indicators are not copied, because the new screen reads them from preferences.
        ChartInputData tempMChartInput = new ChartInputData();
        tempMChartInput.setFullScreen(true);
        tempMChartInput.setReceivedProductName(mInputToChart.getReceivedProductName());
        tempMChartInput.setReceivedDelayIndicator(mInputToChart.getReceivedDelayIndicator());
        tempMChartInput.setPMPChartPreAuthInfoResponse(mInputToChart.getPMPChartPreAuthInfoResponse());
        tempMChartInput.setReceivedCounterId(mInputToChart.getReceivedCounterId());
        tempMChartInput.setReceivedMarket(mInputToChart.getReceivedMarket());
        tempMChartInput.setReceivedPMPTopics(mInputToChart.getReceivedPMPTopics());
        tempMChartInput.setReceivedProductType(mInputToChart.getReceivedProductType());
        tempMChartInput.setSymbol(mInputToChart.getSymbol());
        tempMChartInput.setReceivedProductIcon(mInputToChart.getReceivedProductIcon());

        // The copy is serialised and handed over under CHARTS_INPUT, the key that
        // handleChartInputData reads back.
        String jsonInString = ChartInputData.convertToGsonString(tempMChartInput);

        Bundle b = new Bundle();
        b.putString("CHARTS_INPUT", jsonInString);

        mChartViewPresenter.openChartInFullScreenMode(b);
    }

    /**
     * Full-screen setup: the presenter shows its full layout and bottom bar, and pinch zoom is
     * turned on for the renderer.
     */
    private void handleFullScreenInitialization() {

        mChartViewPresenter.handleFullScreenInitialization();
        mChartViewPresenter.showBottomBar();
        mChartSettings.setPinchZoom(true);
    }

    /**
     * Stores the contract info both here and in the request object, so topic lookups and any
     * full-screen copy use the same response.
     */
    private void handleSuccessFullChartData(PMPChartPreAuthResponse mPMPChartPreAuthResponse) {

        this.mPMPChartPreAuthResponse = mPMPChartPreAuthResponse;
        mInputToChart.setPMPChartPreAuthInfoResponse(mPMPChartPreAuthResponse);
    }

    /**
     * Logs in to the historical streamer one second after the call. The delay runs on the looper
     * of the thread that created the Handler.
     */
    private void initiateStreamingWithLogin(final boolean isDelayed) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mChartViewPresenter.loginToStreamer(ChartRequester.sendLoginStreamingRequest(mContext,
                        "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", isDelayed));
            }
        }, 1000);
    }

    /**
     * Replays a tap on the duration tab that matches the stored selection, which fires that tab's
     * own click handling. ST and CFD share one table of tab codes, UT has its own table and also
     * shows the Buy Now button, and futures use interval codes.
     */
    @Override
    public void performClickForPreviousSelection() {
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type)) {
            performSTPerformClick(ChartOptionsUtil.getSTORCFDSelectionAccordingToProductType(mContext),
                    mChartViewPresenter.getSTHolder());

        } else if (ChartOptionsUtil.isUTProduct(product_type)) {
            //To handling Buy Now
            mChartViewPresenter.showBuyNowTradeButton(mContext.getString(R.string.BUY_NOW));
            performUTPerformClick(ChartOptionsUtil.getUTSelectionAccordingToProductType(mContext),
                    mChartViewPresenter.getUTHolder());

        } else if (ChartOptionsUtil.isFuturesProduct(product_type)) {
            performFuturesPerformClick(ChartOptionsUtil.getFUTSelectionAccordingToProductType(mContext),
                    mChartViewPresenter.getFuturesHolder());
        }
    }

    /**
     * Maps the stored ST or CFD duration code to its tab and clicks it. When a tab sets a target
     * view, the horizontal scroller is moved so that tab is in sight; when the target is null, the
     * scroll position is left alone. Unknown codes fall back to the one-day tab.
     */
    private void performSTPerformClick(int selection, final PhillipChartFragment.STViewHolder stViewHolder) {
        final View targetClickView;
        switch (selection) {
            case 1:
                stViewHolder.idTvChartOneDaySelection.performClick();
                targetClickView = null;
                break;

            case 7:
                stViewHolder.idTvChartOneWeekSelection.performClick();
                targetClickView = stViewHolder.idTvChartOneWeekSelection;
                break;

            case 30:
                stViewHolder.idTvChartOneMonthSelection.performClick();
                targetClickView = null;
                break;

            case 90:
                stViewHolder.idTvChartThreeMonthSelection.performClick();
                targetClickView = stViewHolder.idTvChartThreeMonthSelection;
                break;

            case 180:
                stViewHolder.idTvChartSixMonthSelection.performClick();
                targetClickView = stViewHolder.idTvChartSixMonthSelection;
                break;

            case 360:
                stViewHolder.idTvChartOneYearSelection.performClick();
                targetClickView = null;
                break;

            case 1095:
                stViewHolder.idTvChartThreeYearSelection.performClick();
                targetClickView = stViewHolder.idTvChartThreeYearSelection;
                break;

            // The code 1230 selects the YTD tab.
            case 1230:
                stViewHolder.idTvChartYTDSelection.performClick();
                targetClickView = stViewHolder.idTvChartYTDSelection;
                break;

            case 1825:
                stViewHolder.idTvChartFiveYearSelection.performClick();
                targetClickView = stViewHolder.idTvChartFiveYearSelection;
                break;

            default:
                stViewHolder.idTvChartOneDaySelection.performClick();
                targetClickView = null;
                break;
        }

        // The scroll is posted to the scroller's own queue instead of running inline. It checks
        // the scroller again inside the runnable because the view may have gone by the time it
        // runs. The 10 is added to the tab's left edge in pixels.
        if (targetClickView != null && mChartViewPresenter.getHSV() != null) {

            if (mChartViewPresenter.getHSV() != null) {
                mChartViewPresenter.getHSV().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mChartViewPresenter.getHSV() != null) {
                            mChartViewPresenter.getHSV().smoothScrollTo(targetClickView.getLeft() + 10, 0);
                        }
                    }
                });
            }

        }
    }

    /**
     * Futures tabs use interval codes rather than days: 900 is the fifteen-minute tab; 1, 2, 4 and
     * 5 are one, five, thirty and sixty minutes; 6, 7 and 8 are day, week and month. Any other
     * code, including 3, clicks the one-minute tab. Nothing is clicked once the fragment has gone.
     */
    private void performFuturesPerformClick(int selection, PhillipChartFragment.FXFUTViewHolder fxfutViewHolder) {

        if (!mChartViewPresenter.isFragmentAvailable()) {
            return;
        }

        final View clicked;
        switch (selection) {
            case 900:
                fxfutViewHolder.idTvChartFifteenMinuteSelection.performClick();
                clicked = null;
                break;

            case 1:
                fxfutViewHolder.idTvChartOneMinSelection.performClick();
                clicked = fxfutViewHolder.idTvChartOneMinSelection;
                break;

            case 2:
                fxfutViewHolder.idTvChartFiveMinSelection.performClick();
                clicked = null;
                break;

            case 4:
                fxfutViewHolder.idTvChartThirtyMinuteSelection.performClick();
                clicked = fxfutViewHolder.idTvChartThirtyMinuteSelection;
                break;

            case 5:
                fxfutViewHolder.idTvChartOneHourSelection.performClick();
                clicked = fxfutViewHolder.idTvChartOneHourSelection;
                break;

            case 6:
                fxfutViewHolder.idTvChartOneDaySelection.performClick();
                clicked = null;
                break;

            case 7:
                fxfutViewHolder.idTvChartOneWeekSelection.performClick();
                clicked = fxfutViewHolder.idTvChartOneWeekSelection;
                break;

            case 8:
                fxfutViewHolder.idtvChartOneMonthSelection.performClick();
                clicked = fxfutViewHolder.idtvChartOneMonthSelection;
                break;

            default:
                fxfutViewHolder.idTvChartOneMinSelection.performClick();
                clicked = null;
                break;
        }

        if (clicked != null && mChartViewPresenter.getHSV() != null) {

            if (mChartViewPresenter.getHSV() != null) {
                mChartViewPresenter.getHSV().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mChartViewPresenter.getHSV() != null) {
                            mChartViewPresenter.getHSV().smoothScrollTo(clicked.getLeft() + 10, 0);
                        }
                    }
                });
            }

        }
    }

    /**
     * UT duration codes run from 7 to 3600. Codes up to 180 click their tab without scrolling, and
     * longer ones also move the strip to the clicked tab. Unknown codes select the six-month tab.
     */
    private void performUTPerformClick(int selection, PhillipChartFragment.UTViewHolder utViewHolder) {

        final View targetClickView;
        switch (selection) {

            case 7:
                utViewHolder.idTvChartSevenDaySelection.performClick();
                targetClickView = null;
                break;

            case 30:
                utViewHolder.idTvChartOneMonthSelection.performClick();
                targetClickView = null;
                break;

            case 90:
                utViewHolder.idTvChartThreeMonthSelection.performClick();
                targetClickView = null;
                break;

            case 180:
                utViewHolder.idTvChartSixMonthSelection.performClick();
                targetClickView = null;
                break;

            case 360:
                utViewHolder.idTvChartOneYearSelection.performClick();
                targetClickView = utViewHolder.idTvChartOneYearSelection;
                break;

            case 720:
                utViewHolder.idTvChartTwoYearSelection.performClick();
                targetClickView = utViewHolder.idTvChartTwoYearSelection;
                break;

            case 1095:
                utViewHolder.idTvChartThreeYearSelection.performClick();
                targetClickView = utViewHolder.idTvChartThreeYearSelection;
                break;

            case 1230:
                utViewHolder.idTvChartYTDSelection.performClick();
                targetClickView = utViewHolder.idTvChartYTDSelection;
                break;

            case 1825:
                utViewHolder.idTvChartFiveYearSelection.performClick();
                targetClickView = utViewHolder.idTvChartFiveYearSelection;
                break;

            case 3600:
                utViewHolder.idTvChartTenYearSelection.performClick();
                targetClickView = utViewHolder.idTvChartTenYearSelection;
                break;

            default:
                utViewHolder.idTvChartSixMonthSelection.performClick();
                targetClickView = null;
                break;
        }

        if (targetClickView != null && mChartViewPresenter.getHSV() != null) {
            mChartViewPresenter.getHSV().post(new Runnable() {
                @Override
                public void run() {
                    mChartViewPresenter.getHSV().smoothScrollTo(targetClickView.getLeft() + 10, 0);
                }
            });
        }
    }

    /**
     * Shows the controls of the resolved family and sends the contract info request. An absent
     * product type triggers the empty view, and the remaining steps still run.
     */
    private void validateRequest(ChartInputData mInputToChart) {
        if (mInputToChart.getReceivedProductType() == null) {
            mChartViewPresenter.onEmptyView("", "");
        }

        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type)) {
            mChartViewPresenter.showSTOrCFDRelatedUI();
        } else if (ChartOptionsUtil.isUTProduct(product_type)) {
            mChartViewPresenter.showUTRelatedUI();
        } else if (ChartOptionsUtil.isFuturesProduct(product_type)) {
            // Futures replay the stored tab at once, before the contract info arrives. The other
            // families wait for the success callback of sendInfoRequest.
            mChartViewPresenter.showFxOrFutRelatedUI();
            performClickForPreviousSelection();
        }

        // The counter id is kept so a later error retry can send the same request.
        receivedCounterId = mInputToChart.getReceivedCounterId();
        sendInfoRequest(mInputToChart.getReceivedCounterId());

    }

    /**
     * Fetches contract info without a progress dialog. On success, while the fragment is attached,
     * the loader is hidden, the response and its auth code go to the presenter, and non-futures
     * charts then replay their stored duration tab. The two error callbacks only log and hide the
     * loader.
     */
    private void sendInfoRequest(String counterId) {
        ChartRequester.sendPhillipChartInfoRequestWithoutProgress(mContext, "", counterId, new ChartRequester.IChartRequestResponse() {
            @Override
            public void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse mPMPChartAuthInfoResponse) {
                if (mChartViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    mChartViewPresenter.handlePhillipChartData(mPMPChartAuthInfoResponse, mPMPChartAuthInfoResponse.getAuthCode());
                    if (!ChartOptionsUtil.isFuturesProduct(product_type)) {
                        performClickForPreviousSelection();
                    }

                }
            }

            @Override
            public void handleErrorData(int errorcode, String errorMessage, Call pmpChartPreAuthResponseCall, Response response) {

                MSFLog.error("Error - handleErrorData()");
                if (mChartViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            public void onError(Call pmpChartPreAuthResponseCall, String message) {
                MSFLog.error("Error - onError()");
                if (mChartViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            // Futures data responses carry nothing this request uses.
            @Override
            public void handlePMPChartDataForFutures(PMPChartFutures100Response pmpChartFutures100Response) {

            }
        });
    }

    /**
     * Only records the futures interval code used for streaming aggregation. No request is sent
     * from here.
     */
    @Override
    public void sendFuturesRequest(int selectedSubInterval) {
        mSelectedFUTInterval =selectedSubInterval;
    }

    /**
     * Delegates to ChartParserUtil with the current contract info. getTopic passes only the codes
     * 7, 60 and 5 here.
     */
    private String getTopicAccordingToSelection(int selection) {

        return ChartParserUtil.getTopicAccordingToSelection(selection, mPMPChartPreAuthResponse);
    }

    /**
     * Builds the historical login list, with a blank delay indicator in place of null, and logs
     * out the connection of its first entry. handleQueryResponse calls this so the query
     * connection is closed once its answer has arrived.
     */
    @Override
    public void logOutTheQueryConnection() {
        List<LoginStreamer> loginStreamerList;
        String delayIndicator = "";
        if (mInputToChart.getReceivedDelayIndicator() != null) {
            delayIndicator = mInputToChart.getReceivedDelayIndicator();
        }

        loginStreamerList = ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", PoemsMobileUtils.isDelayed(delayIndicator));

        mChartViewPresenter.logOutFromConnection(loginStreamerList.get(0));
    }

    /**
     * Does the same as the query logout but against the live URLs, and passes the delay indicator
     * unchanged.
     */
    @Override
    public void logOutTheStreamingConnection() {
        List<LoginStreamer> loginStreamerList;
        loginStreamerList = ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator()));
        mChartViewPresenter.logOutFromConnection(loginStreamerList.get(0));
    }

    /**
     * Turns a duration code or stream code into either a live subscription or a historical query.
     * For futures, previousStreamedTime is reset so that the next tick re-seeds volume and time
     * from the chart's last bar.
     */
    @Override
    public void durationSelectionChanged(int selection) {
        if(ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType())){
            previousStreamedTime =0;
        }
        String topic = getTopic(selection);
        MSFLog.msg("PMP Topic for chart: " + topic);

        // A code that getTopic does not know gives null, and the method ends here without sending
        // any request.
        if (topic == null) {
            return;
        }
        List<LoginStreamer> loginStreamerList;
        List<String> topicsList;
        // Live codes log in to the live streamer and subscribe to a single topic, while UT
        // products return before that, so UT charts get no live updates. Every other code logs in
        // to the historical streamer and sends a one-off query, whose answer reaches
        // handleQueryResponse.
        if (isSubscribeOrQuery(selection)) {
            if (topic != null) {
                if (ChartOptionsUtil.isUTProduct(product_type)) {
                    return;
                }
                loginStreamerList = ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator()));
                mChartViewPresenter.loginToStreamer(loginStreamerList);
                topicsList = new ArrayList<>();
                topicsList.add(topic);
                mChartViewPresenter.sendStreamingSubscriptionRequest(ChartRequester.sendStreamingSubscribeRequest("CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", topic,
                        mInputToChart.getReceivedDelayIndicator(), selection, selection), topicsList);

            }
        } else {
            if (topic != null) {
                String delayIndicator = "";
                if (mInputToChart.getReceivedDelayIndicator() != null) {
                    delayIndicator = mInputToChart.getReceivedDelayIndicator();
                }
                // A null delay indicator is treated as blank before isDelayed is consulted, both
                // for the login and for the query.
                loginStreamerList = ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", PoemsMobileUtils.isDelayed(delayIndicator));
                mChartViewPresenter.loginToStreamer(loginStreamerList);

                mChartViewPresenter.queryForStreaming(ChartRequester.sendStreamingRequest("CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", topic, delayIndicator,
                        selection));
            }
        }
    }

    /**
     * Picks the topic for a code. Live codes put a backslash and RealTime before the topic for
     * code 7. Day-range codes use the topic for 60. Codes 300, 900, 1800 and 3540 take the code-60
     * topic with its first N replaced by 5-N, 15-N, 30-N or 60-N. Year-range codes use the topic
     * for 5, and any other code gives null.
     */
    private String getTopic(int selection) {
        switch (selection) {
            case 0:
            case 1:
            case 3:
            case 1111:
            case 12345:
            case 54321:
            case 123456:
                if (mInputToChart != null && PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator())) {
                    return "\\RealTime"+getTopicAccordingToSelection(7);
                } else {
                    return "\\RealTime"+getTopicAccordingToSelection(7);
                }

            case 2:
            case 7:
            case 30:
            case 60:
            case 90:
            case 180:
                return getTopicAccordingToSelection(60);

            case 300:
                // replaceFirst takes a regular expression, but N has no special meaning in one, so
                // only the first literal N is replaced. A topic without an N comes back unchanged.
                return getTopicAccordingToSelection(60).replaceFirst("N","5-N");
            case 900:
                return getTopicAccordingToSelection(60).replaceFirst("N","15-N");
            case 1800:
                return getTopicAccordingToSelection(60).replaceFirst("N","30-N");
            case 3540:
                return getTopicAccordingToSelection(60).replaceFirst("N","60-N");
            case 360:
            case 720:
            case 1095:
            case 1230:
            case 1825:
            case 3600:
                return getTopicAccordingToSelection(5);
            default:
                return null;
        }
    }

    @Override
    public String getProductType() {
        if (mInputToChart != null) {
            return mInputToChart.getReceivedProductType();
        }
        return "-";
    }

    /**
     * Handles the answer to a historical query, and closes the query connection first. With at
     * least one item and an attached fragment, it shows the layout, parses the data, cuts it to
     * the selected duration, parses that part into the table on the UI thread, and draws 50 ms
     * later. An answer with no items, or a null cut, ends in showError.
     */
    @Override
    public void handleQueryResponse(final QueryReturnValues[] queryReturnValues) {
        logOutTheQueryConnection();

        if (queryReturnValues.length > 0 && queryReturnValues[0].getItem() != null && queryReturnValues[0].getItem().length > 0
                && mChartViewPresenter.isFragmentAvailable()) {

            mChartViewPresenter.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showChartLayout();
                }
            });

            // The full answer is parsed into the settings first. It is then cut to the values for
            // the presenter's current selection, and null means nothing usable was found for that
            // selection.
            ChartParserUtil.parseFullChartData(queryReturnValues, mChartSettings);
            final QueryReturnValues[] selectedValues = ChartParserUtil.parseDataAccordingToSelection(mChartViewPresenter.getSelection(),
                    queryReturnValues, product_type);

            if (selectedValues == null && mChartViewPresenter.getActivity() != null) {
                mChartViewPresenter.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChartViewPresenter.showError();
                    }
                });

                return;
            }
            mChartViewPresenter.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ChartParserUtil.parseChartData(selectedValues, mChartSettings, technicalIndicatorsInformation, getProductType(), PhillipChartModel.this, mContext);
                    // The length of the cut close series is recorded for initializeIndicatorData.
                    // An empty series leaves the earlier count in place.
                    double[] closingValues = (double[]) mChartSettings.getChartData().get("close");
                    if (closingValues.length > 0) {
                        closeSizeAfterCropping = closingValues.length;
                    }
                    // Drawing is posted 50 ms later on a Handler of the UI thread, after parsing
                    // has filled the table.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // UT charts save the raw closes before handleUTChartPlotType may
                            // replace the close series with rebased values, then draw through that
                            // method and update the UT header. Other products draw with the chosen
                            // chart type and update the OHLC header.
                            if (ChartOptionsUtil.isUTProduct(product_type)) {
                                saveCloseValuesChartDataIfUTChart();
                                handleUTChartPlotType();
                                updateOHLUTCValues(selectedValues);
                            } else {
                                drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
                                updateOHLCValues();
                            }

                            // A live chart follows the historical load with code 3, which
                            // subscribes to the real-time topic.
                            if(isLiveChart()){
                                durationSelectionChanged(3);
                            }

                        }
                    }, 50);


                }
            });
        } else if (mChartViewPresenter.isFragmentAvailable()) {
            // When the answer is empty or the fragment cannot use it, the error view appears 50 ms
            // later on the UI thread.
            mChartViewPresenter.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mChartViewPresenter.showError();
                        }
                    }, 50);
                }
            });
        }
    }

    /**
     * Keeps a reference to the parsed close array. handleUTChartPlotType puts new arrays into the
     * table and does not write into this one, so the saved closes stay raw.
     */
    private void saveCloseValuesChartDataIfUTChart() {
        if(mChartSettings!=null && mChartSettings.getChartData() !=null) {
            closeValuesForUT = (double[]) mChartSettings.getChartData().get("close");
        }
    }

    /**
     * Pushes the last open, high, low and close to the header. A full chart does this whenever
     * data exists and the crosshair is off. A mini chart does it only on tablets, and only for
     * products FXMN, FX or FT. While the crosshair is on, the header is left unchanged.
     */
    private void updateOHLCValues() {
        if (!isMiniChart && mChartSettings != null && mChartSettings.getChartData() != null &&
                !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs()) {
            mChartViewPresenter.updateOHLCValues(String.valueOf(((double[]) mChartSettings.getChartData().get("open"))[((double[]) mChartSettings.getChartData().get("open")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("high"))[((double[]) mChartSettings.getChartData().get("high")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("low"))[((double[]) mChartSettings.getChartData().get("low")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]));


        } else if (PoemsMobileUtils.isTablet(mContext)  && ("FXMN".equals(getProductType()) || "FX".equals(getProductType()) || "FT".equals(getProductType())) && mChartSettings != null && mChartSettings.getChartData() != null &&
                !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs()) {

            mChartViewPresenter.updateOHLCValues(String.valueOf(((double[]) mChartSettings.getChartData().get("open"))[((double[]) mChartSettings.getChartData().get("open")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("high"))[((double[]) mChartSettings.getChartData().get("high")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("low"))[((double[]) mChartSettings.getChartData().get("low")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]));

        }
    }

    /**
     * Builds date labels from the query items so the UT header can show the latest one. Each
     * item's JSON value is read as a QueryChartResponse. A date in yyyy-MM-dd HH:mm becomes
     * yyyy/MM/dd HH:mm:00, and a date in yyyy-MM-dd becomes yyyy/MM/dd.
     */
    private void updateOHLUTCValues(QueryReturnValues[] queryReturnValues) {

        Gson gson = new Gson();

        String datetoLabel[] = null;
        QueryReturnValues queryReturnValue;

        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat outputDF = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        SimpleDateFormat input1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat output1 = new SimpleDateFormat("yyyy/MM/dd");

        for (int i = 0; i < queryReturnValues.length; i++) {
            queryReturnValue = queryReturnValues[i];
            Items[] items = queryReturnValue.getItem();
            // The label array is rebuilt for each QueryReturnValues entry, so after the loop it
            // holds the labels of the last entry. Items are packed from the front, and an item
            // with no date or an unparseable date leaves an empty slot at the end.
            datetoLabel = new String[items.length];
            int k = 0;
            for (Items item : items) {
                String queryResponseData = item.getVal();
                QueryChartResponse queryChartResponse =
                        gson.fromJson(queryResponseData, QueryChartResponse.class);

                if(queryChartResponse.getDate() ==null){
                    continue;
                }
                try {
                    // The date-and-time format is tried first. Its ParseException falls through to
                    // the date-only format below, and a failure there skips the item without
                    // advancing k.
                    datetoLabel[k] = outputDF.format(input.parse(queryChartResponse.getDate())) + ":00";
                    MSFLog.msg("Date Fromat" + datetoLabel[k]);
                } catch (ParseException e) {
                    MSFLog.error(Log.getStackTraceString(e));
                    if(queryChartResponse.getDate() ==null){
                        continue;
                    }
                    try {
                        datetoLabel[k] = output1.format(input1.parse(queryChartResponse.getDate()));
                        MSFLog.msg("Date Fromat" + datetoLabel[k]);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        continue;
                    }
                }
                k++;
            }

        }

        // The full and mini branches make the same header call with the contract code, the last
        // close and the last label. Both require the crosshair to be off and the close series to
        // be non-empty.
        if (!isMiniChart && mChartSettings != null && mChartSettings.getChartData() != null &&
                !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs() && ((double[]) mChartSettings.getChartData().get("close")).length>0) {

            mChartViewPresenter.updateOHLCUTValues(mPMPChartPreAuthResponse.getContractInfo().getContractCode(), String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]),
                  datetoLabel[datetoLabel.length-1]);


        } else if (isMiniChart && mChartSettings != null && mChartSettings.getChartData() != null &&
                !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs() && ((double[]) mChartSettings.getChartData().get("close")).length>0) {

            mChartViewPresenter.updateOHLCUTValues(mPMPChartPreAuthResponse.getContractInfo().getContractCode(), String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]),
                    datetoLabel[datetoLabel.length-1]);

        }
    }

    /**
     * Applies the UT plot mode again, which redraws, then shows the last close in the header.
     * After rebasing, that close is the index value rather than the raw price.
     */
    @Override
    public void updateUtHeader() {
        if (ChartOptionsUtil.isUTProduct(product_type)) {
            if(mChartSettings.getChartData() !=null) {
                handleUTChartPlotType();
                mChartViewPresenter.updateOHLCUTValues(String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]));
            }
        }
    }

    /**
     * Handles a batch of parsed stream messages, and futures go to handleStreamResponseFXFUT.
     * Otherwise the live-chart key of the first parser picks the path. v carries the market open
     * time, and m carries catch-up minute bars. Messages keyed c, or with no key, are ticks
     * handled by the loop further down. Any other key is dropped.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> streamerParserList) {
        if(ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType())){
            handleStreamResponseFXFUT(streamerParserList);
            return;
        }
        // Only the first parser decides whether this is an open-time, minutes or candle update
        Iterator<StreamerParser> iterator = streamerParserList.iterator();
        if (iterator.hasNext()) {
            StreamerParser streamerParser = iterator.next();
            if (streamerParser.getLiveChartKey() != null) {

                if (streamerParser.getLiveChartKey().equalsIgnoreCase("v")) {
                    // An open time starts the minute catch-up subscription. An empty one cancels
                    // streaming and falls back to a historical query with code 2.
                    if(streamerParser.getV()!=null && !streamerParser.getV().isEmpty()){
                        subscribeForIntradayMinutesFromOpenTime(streamerParser.getV());
                    } else {
                        mChartViewPresenter.unsubscribeStreaming();
                        durationSelectionChanged(2);
                    }
                    return;
                } else if (!streamerParser.getLiveChartKey().equalsIgnoreCase("c")) {
                    if (streamerParser.getLiveChartKey().equalsIgnoreCase("m")) {
                        // Every topic in the batch is unsubscribed. The batch counts as the last
                        // one when one of its topics matches lastTopicForSubscription, compared
                        // without regard to case.
                        boolean isArrayItemExist = false;
                        for (StreamerParser streamerParser1 : streamerParserList) {
                            MSFLog.msg("TOPIC::" + streamerParser1.getPmpTopics() + " lastTopicForSubscription = " +lastTopicForSubscription);
                            mChartViewPresenter.sendUnsubscriptionForChart(streamerParser1.getPmpTopics(),PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator()));
                            if(lastTopicForSubscription !=null && lastTopicForSubscription.equalsIgnoreCase(streamerParser1.getPmpTopics())){
                                MSFLog.msg("Contains Last Item:::");
                                isArrayItemExist =true;
                            }
                        }
                        // StreamerParser is sorted by its natural order, so the minute bars are
                        // parsed in that order.
                        if (streamerParserList.size() > 1) {
                            Collections.sort(streamerParserList);
                        }
                        // The table is emptied so the parsed minute bars replace whatever was
                        // drawn before.
                        if(mChartSettings.getChartData() !=null && !mChartSettings.getChartData().isEmpty()){
                            mChartSettings.getChartData().clear();
                        }
                        ChartParserUtil.parseChartDataWithItems(streamerParserList, mChartSettings, technicalIndicatorsInformation, getProductType(), this, mContext);


                        // Only the batch that holds the final topic triggers a redraw 200 ms later
                        // and the switch to live streaming with code 123456. Earlier batches only
                        // refill the table.
                        if(isArrayItemExist && mChartSettings.getChartData() !=null && !mChartSettings.getChartData().isEmpty()){
                            lastTopicForSubscription =null;
                            mChartViewPresenter.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showChartLayout();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
                                            updateOHLCValues();
                                            durationSelectionChanged(123456);
                                        }
                                    },200);
                                }
                            });

                        }
                    }
                    return;
                }
            }
        }

        // Tick path. A tick replaces the last bar unless its time is at least 1 above the previous
        // tick's time. For keys d and c with a known previous time, isReplaceValue decides
        // instead. The first value row is read by position: 1 time, 2 open, 3 high, 4 low, 5
        // close, 6 volume.
        boolean isReplaceValue = true;
        for (StreamerParser streamerParser1 : streamerParserList) {
            if (streamerParser1.getLiveStreamingValues() != null && !streamerParser1.getLiveStreamingValues().isEmpty()) {

                if ((Math.round(streamerParser1.getLiveStreamingValues().get(0).get(1)) - previousStreamedTime) >= 1) {
                    isReplaceValue = false;
                }
                if (previousStreamedTime != 0 && "d".equalsIgnoreCase(streamerParser1.getLiveChartKey())) {
                    isReplaceValue = isReplaceValue(Math.round(streamerParser1.getLiveStreamingValues().get(0).get(1)));
                } else if (previousStreamedTime != 0 &&("c".equalsIgnoreCase(streamerParser1.getLiveChartKey()))) {
                    isReplaceValue = isReplaceValue(Math.round(streamerParser1.getLiveStreamingValues().get(0).get(1)));
                }
                final Double openPrice = streamerParser1.getLiveStreamingValues().get(0).get(2);
                final Double subClosePrice = streamerParser1.getLiveStreamingValues().get(0).get(5);
                final Double highPrice = streamerParser1.getLiveStreamingValues().get(0).get(3);
                final Double lowPrice = streamerParser1.getLiveStreamingValues().get(0).get(4);
                final Double volume = streamerParser1.getLiveStreamingValues().get(0).get(6);
                // The tick time is stored before drawing. The next tick is compared with this
                // value, and the draw below uses it as the bar time.
                previousStreamedTime = Math.round(streamerParser1.getLiveStreamingValues().get(0).get(1));

                // The close and volume feed the indicator inputs whether or not the chart is
                // redrawn, so the indicators keep up while the user is scrolled back.
                synchronized (streamerParser1) {

                    dataAddedToChartSettingsStreamingAppend(subClosePrice, volume, true);
                }

                // The chart is only updated while it is scrolled to its right end. Streaming mode
                // is switched on for the update and switched off again inside the UI runnable.
                if (!ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType()) && mDrawChart.isScrollReachedRightSideEnd()) {
                    mDrawChart.setStreamingEnable(true);
                    final boolean finalIsReplaceValue = isReplaceValue;
                    final double finalStreamedTime = previousStreamedTime;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Draws on the UI thread. The OHLC header follows the tick unless the
                            // crosshair is shown, the bar is replaced or appended at the captured
                            // time, and the streaming indicators are recomputed.
                            mDrawChart.clearColorIndex();

                            if(!mChartSettings.isShowCrossHairs())
                            mChartViewPresenter.updateOHLCValues(String.valueOf(openPrice), String.valueOf(highPrice), String.valueOf(lowPrice), String.valueOf(subClosePrice));

                            mDrawChart.addValuesForChartOneMinuteIntraday(openPrice, subClosePrice, highPrice, lowPrice, volume, true, finalIsReplaceValue, finalStreamedTime, true);
                            mDrawChart.addIndicatorsForStreaming();
                            mDrawChart.setStreamingEnable(false);
                        }
                    });

                }
            }

        }
    }


    /**
     * Futures tick handling. With one-minute bars, ticks pass straight through. With longer
     * intervals, each tick is merged into the current bar or starts a new one: the open, the price
     * extremes and the volume are carried across ticks, and the tick time is moved back to the
     * start of its bar before drawing.
     */
    public void handleStreamResponseFXFUT(List<StreamerParser> streamerParserList) {
        boolean isReplaceValue = true;

        for (StreamerParser streamerParser : streamerParserList) {

                if (streamerParser.getLiveStreamingValues() != null && !streamerParser.getLiveStreamingValues().isEmpty()) {

                    if ((Math.round(streamerParser.getLiveStreamingValues().get(0).get(1)) - previousStreamedTime) >= 1) {
                        isReplaceValue = false;
                    }
                    if(ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType())){
                        // The first tick after a reset seeds the volume trackers from the last
                        // bar's volume and takes the last bar's date as the previous time. The
                        // first tick can then be matched against the bar that is already drawn.
                        if(previousStreamedTime ==0){
                            totalVolumeInPeriod = getLastChartData("volume",0.0);
                            firstVolumeInMinute = totalVolumeInPeriod;
                            previousVolume = totalVolumeInPeriod;
                            previousStreamedTime = getLastChartDate(0);
                        }
                    }
                    // For keys d and c, isReplaceValueFXFUT decides whether the tick falls inside
                    // the bar that holds the previous tick.
                    if (previousStreamedTime != 0 && ("d".equalsIgnoreCase(streamerParser.getLiveChartKey())
                            || "c".equalsIgnoreCase(streamerParser.getLiveChartKey()))) {
                        isReplaceValue = isReplaceValueFXFUT(Math.round(streamerParser.getLiveStreamingValues().get(0).get(1)));
                    }
                    Double openPrice = streamerParser.getLiveStreamingValues().get(0).get(2);
                    Double subClosePrice = streamerParser.getLiveStreamingValues().get(0).get(5);
                    Double highPrice = streamerParser.getLiveStreamingValues().get(0).get(3);
                    Double lowPrice = streamerParser.getLiveStreamingValues().get(0).get(4);
                    Double volume = streamerParser.getLiveStreamingValues().get(0).get(6);
                    double updatingPMPTime = Math.round(streamerParser.getLiveStreamingValues().get(0).get(1));
                    double timeForChart = Math.round(streamerParser.getLiveStreamingValues().get(0).get(1));
                    // timeDifference keeps the previous tick's time, so the volume logic can tell
                    // whether this tick is in the same minute.
                    double timeDifference = previousStreamedTime;
                    previousStreamedTime = Math.round(streamerParser.getLiveStreamingValues().get(0).get(1));
                    convertToDate(previousStreamedTime);
                    new SimpleDateFormat("HH:mm:ss");

                    if(mSelectedFUTInterval >1){
                        // Aggregation: the bar keeps its stored open. The last stored close, high
                        // and low are fetched, with the tick's own values as fallbacks when the
                        // table is empty.
                        openPrice = getLastChartData("open",openPrice);
                        Double lastClosePrice = getLastChartData("close",subClosePrice);
                        Double lastHighPrice = getLastChartData("high",highPrice);
                        Double lastLowPrice = getLastChartData("low",lowPrice);
                        getLastChartData("volume",lowPrice);
                        getLastChartDate(updatingPMPTime);

                        // Same bar: high and low widen to include the tick. Volume is tracked per
                        // minute. Within a minute only previousVolume moves, and on a new minute
                        // that minute's first value is swapped for its latest. Seeded at 100, a
                        // new-minute tick of 10 gives 110, a same-minute 15 keeps 110, and a
                        // new-minute 7 gives 110-10+15+7=122.
                        if(isReplaceValue){
                            if(!(highPrice>lastHighPrice)) {
                                highPrice = lastHighPrice;
                            }

                            if(!(lowPrice<lastLowPrice)) {
                                lowPrice = lastLowPrice;
                            }

                            if((timeForChart-timeDifference) == 0){
                                previousVolume =volume;
                                volume = totalVolumeInPeriod;
                            } else {
                                totalVolumeInPeriod = totalVolumeInPeriod-firstVolumeInMinute;
                                totalVolumeInPeriod = totalVolumeInPeriod+previousVolume;
                                firstVolumeInMinute =volume;
                                totalVolumeInPeriod = totalVolumeInPeriod+firstVolumeInMinute;
                                previousVolume = volume;
                                volume = totalVolumeInPeriod;
                            }

                        } else {
                            if(!(highPrice>lastClosePrice)) {
                                highPrice = lastClosePrice;
                            }

                            if(!(lowPrice<lastClosePrice)) {
                                lowPrice = lastClosePrice;
                            }

                            updateLastChartData("volume",(totalVolumeInPeriod-firstVolumeInMinute)+previousVolume);
                            totalVolumeInPeriod = volume;
                            firstVolumeInMinute =volume;
                            previousVolume =volume;
                            volume = totalVolumeInPeriod;
                            openPrice = lastClosePrice;
                        }
                        // Moves the tick time back to the start of its bar. With 15-minute bars,
                        // 10:47 becomes 10:45, stored in the same yyyyMMddHHmm.ss number form as
                        // the other times.
                        timeForChart = convertToPMPTimeDouble(getPreviousPlotTime(mSelectedFUTInterval, convertToDate(timeForChart)));
                    }
                    synchronized (streamerParser) {

                        dataAddedToChartSettingsStreamingAppend(subClosePrice, volume, true);
                    }



                    MSFLog.msg("TIME::"+previousStreamedTime+":::"+streamerParser.getLiveStreamingValues().get(0).get(1)+isReplaceValue);
                    MSFLog.msg("KCSW","PMPTime::"+" PMPTime="+previousStreamedTime+":::"+streamerParser.getLiveStreamingValues().get(0).get(1)+isReplaceValue);

                    // Locals are copied into finals because the anonymous Runnable can only
                    // capture final or effectively final variables. The update is drawn only while
                    // the chart is scrolled to its right end.
                    if (mDrawChart.isScrollReachedRightSideEnd()) {
                        mDrawChart.setStreamingEnable(true);
                        final boolean finalIsReplaceValue = isReplaceValue;
                        final Double openPrice1 = openPrice;
                        final Double subClosePrice1 = subClosePrice;
                        final Double highPrice1 = highPrice;
                        final Double lowPrice1 = lowPrice;
                        final Double volume1 = volume;
                        final double timeForChart1 =timeForChart;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDrawChart.clearColorIndex();
                                if(!mChartSettings.isShowCrossHairs())
                                    mChartViewPresenter.updateOHLCValues(String.valueOf(openPrice1), String.valueOf(highPrice1), String.valueOf(lowPrice1), String.valueOf(subClosePrice1));
                                mDrawChart.addValuesForChartOneMinuteIntraday(openPrice1, subClosePrice1, highPrice1, lowPrice1, volume1, true, finalIsReplaceValue, timeForChart1, true);
                                mDrawChart.addIndicatorsForStreaming();
                                mDrawChart.setStreamingEnable(false);
                            }
                        });

                    }
                }


        }
    }

    /**
     * Overwrites the last element of the named series in place. Nothing changes when the table, or
     * that series, is missing or empty.
     */
    private void updateLastChartData(String key,Double value){
        if(mChartSettings !=null && mChartSettings.getChartData() !=null && mChartSettings.getChartData().size()>0) {
           double[]  lastClose = (double[]) mChartSettings.getChartData().get(key);
            if(lastClose !=null  && lastClose.length>0){
                lastClose[lastClose.length-1] =value;
            }
        }

    }

    /**
     * Returns the last element of the named series. It returns the given default when the table,
     * or that series, is missing or empty.
     */
    private Double getLastChartData(String key,Double defaultVaule){

        Double lastCloseDouble =defaultVaule;
        if(mChartSettings !=null && mChartSettings.getChartData() !=null && mChartSettings.getChartData().size()>0) {
            double[]  lastClose = (double[]) mChartSettings.getChartData().get(key);
            if(lastClose !=null  && lastClose.length>0){
                lastCloseDouble =lastClose[lastClose.length-1];
            }

        }
        return lastCloseDouble;
    }

    /**
     * Formats the calendar as yyyyMMddHHmmss, puts a decimal point after the first digit, and
     * parses the result with exponent 11. That gives a number of the form yyyyMMddHHmm with the
     * seconds as two fractional digits, so a time of 09:30:15 ends in 0930.15. Any failure is
     * logged and 0 is returned.
     */
    private double convertToPMPTimeDouble(Calendar updatingTime) {

        double pmpTime =0;
        SimpleDateFormat inputs = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            String dateValue =output.format(updatingTime.getTime());
            StringBuilder strB = new StringBuilder(dateValue);
            strB.insert(1, '.');
            Double num= Double.parseDouble(strB+"E11");
            pmpTime =num;
            Calendar currentupdatingTime  = convertToDate(pmpTime);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return pmpTime;

    }

    /**
     * Converts the last stored date label into the same number form. The label with 00 appended
     * must parse as yyyy/MM/dd HH:mm:ss. On a parse failure, or when the table is empty, the given
     * PMPTime comes back unchanged.
     */
    private double getLastChartDate(double PMPTime){
        double closeTime =PMPTime;
        if(mChartSettings !=null  && mChartSettings.getChartData() !=null  && mChartSettings.getChartData().size()>0) {
            String[]  lastCloseTime = (String[]) mChartSettings.getChartData().get("date");
           String updateDate = lastCloseTime[lastCloseTime.length-1];
            updateDate = updateDate+"00";
            SimpleDateFormat inputs = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat output = new SimpleDateFormat("yyyyMMddHHmmss");

            try {
                updateDate = output.format(inputs.parse(updateDate));
                StringBuilder strB = new StringBuilder(updateDate);
                strB.insert(1, '.');
                Double num= Double.parseDouble(strB+"E11");
                closeTime =num;
               Calendar currentupdatingTime  = convertToDate(closeTime);
            } catch (ParseException e) {
                MSFLog.error(Log.getStackTraceString(e));
            } catch (Exception e){
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        return closeTime;
    }

    /**
     * Copies a calendar by formatting it and parsing it back at second precision, which drops the
     * milliseconds. Returns null if the parse fails.
     */
    private Calendar cloneDate(Calendar previousContainerTime){
        DateFormat inputPCT = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String  pCTdate = inputPCT.format(previousContainerTime.getTime());
        Calendar copyPCTdate =null;
        try {
            Date clone =inputPCT.parse(pCTdate);
            copyPCTdate =Calendar.getInstance();
            copyPCTdate.setTime(clone);

        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return copyPCTdate;

    }

    /**
     * Turns a number time back into a Calendar. The value is printed as a whole number, expected
     * to be the 12 digits yyyyMMddHHmm, and separators are inserted to form yyyy/MM/dd HH:mm:00
     * before parsing, so any seconds are dropped. A ParseException is logged and null is returned.
     */
    private Calendar convertToDate(double PMPTime) {
        String getBarDateTime ="";
        String getToDate = String.format("%.0f", PMPTime);
        if(getToDate!=null && !getToDate.isEmpty()) {
            StringBuilder time = new StringBuilder(getToDate);
            time.insert(4,"/");
            time.insert(7,"/");
            time.insert(10," ");
            time.insert(13,":");
            getBarDateTime = time.toString()+":00";
        }

        DateFormat input = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar currentupdatingTime =null;
        try {
            Date getBarDateTimeinCal =input.parse(getBarDateTime);
            currentupdatingTime = Calendar.getInstance();
            currentupdatingTime.setTime(getBarDateTimeinCal);

        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
         return currentupdatingTime;
    }


    /**
     * Adds to the given calendar in place and returns that same instance, so callers that pass a
     * shared calendar see it change.
     */
    private Calendar addDate(int CalenderType,int days,Calendar date){
        date.add(CalenderType,days);
        return date;
    }

    /**
     * Start of the week that contains plotDate, at midnight on the Sunday. The table is indexed by
     * DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so a Wednesday (4) moves back 3
     * days. Slot 0 is never read.
     */
    private Calendar getPreviousPlotTimeForOneWeek(Calendar plotDate){

        Calendar cal = getPreviousPlotTimeForOneDay(plotDate);
        int[]   daysToFirstDayOfLastWeek =new int[]{6,0,1,2,3,4,5,6};
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return addDate(Calendar.DATE,(daysToFirstDayOfLastWeek[day]*-1),cal);
    }

    /**
     * Midnight of plotDate's day, found by formatting it as yyyy-MM-dd and parsing that into a new
     * Calendar. On a parse failure the original instance is returned unchanged.
     */
    private Calendar getPreviousPlotTimeForOneDay(Calendar plotDate){
        DateFormat inputOD = new SimpleDateFormat("yyyy-MM-dd");
        String  dateOD = inputOD.format(plotDate.getTime());
        Calendar copyPlotDate =plotDate;
        try {
            Date clone =inputOD.parse(dateOD);
            copyPlotDate =Calendar.getInstance();
            copyPlotDate.setTime(clone);
        } catch (ParseException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return copyPlotDate;
    }

    /**
     * First day of plotDate's month at midnight, built on the midnight copy so the caller's
     * calendar is not changed.
     */
    private Calendar getPreviousPlotTimeForOneMonth(Calendar plotDate){
        Calendar copyPlotDate=getPreviousPlotTimeForOneDay(plotDate);
        copyPlotDate.set(Calendar.DAY_OF_MONTH, 1);
        return copyPlotDate;
    }

    /**
     * Start of the bar that contains plotDate for a futures interval code. Codes 6 to 8 return the
     * start of the day, week or month. Codes 1 to 5 round down to a multiple of 1, 5, 15, 30 or 60
     * minutes from midnight: 10:47 with code 3 gives 647 % 15 = 2, so 10:45. Other codes return
     * the time without its milliseconds.
     */
    private Calendar getPreviousPlotTime(int intervalValue,Calendar plotDate) {   //Plot Date - Chart Previous Time

        int incrementInMinutes = 1;

        switch (intervalValue) {
            case 1:
                incrementInMinutes = 1;
                break;
            case 2:
                incrementInMinutes = 5;
                break;
            case 3:
                incrementInMinutes = 15;
                break;
            case 4:
                incrementInMinutes = 30;
                break;
            case 5:
                incrementInMinutes = 60;
                break;
            case 6:
              return   getPreviousPlotTimeForOneDay(plotDate);
            case 7:
              return   getPreviousPlotTimeForOneWeek(plotDate);
            case 8:
              return   getPreviousPlotTimeForOneMonth(plotDate);
        }

        Calendar copyPlotDate=cloneDate(plotDate);

        // Minutes since midnight on the input calendar. The remainder modulo the bar length is how
        // far the time lies past the start of its bar.
        int minutesPassedInFullDay = (plotDate.get(Calendar.HOUR_OF_DAY) * 60) + (plotDate.get(Calendar.MINUTE));
        int timeDiffToDecrement = minutesPassedInFullDay % incrementInMinutes;

        if (timeDiffToDecrement <= 0) {
            timeDiffToDecrement = 0;
        }
        copyPlotDate=addDate(Calendar.MINUTE,(timeDiffToDecrement*-1),copyPlotDate);
        return copyPlotDate;
    }

    /**
     * Start of the next bar. Codes 1 to 7 add 1, 5, 15, 30, 60, 1440 or 10080 minutes, code 8 adds
     * one calendar month, and other codes add one minute. Apart from code 8, the calendar passed
     * in is itself changed.
     */
    private Calendar getNextPlotTime(int intervalValue,Calendar plotDate) {   //Plot Date - Chart Next Time

        int incrementInMinutes = 5;
        switch (intervalValue) {
            case 1:
                incrementInMinutes = 1;
                break;
            case 2:
                incrementInMinutes = 5;
                break;
            case 3:
                incrementInMinutes = 15;
                break;
            case 4:
                incrementInMinutes = 30;
                break;
            case 5:
                incrementInMinutes = 60;
                break;
            case 6:
                incrementInMinutes = 1440;
                break;
            case 7:
                incrementInMinutes = 10080;
                break;
            case 8:
              return getNextPlotTime(plotDate);
            default:
                incrementInMinutes = 1;
                break;
        }

        return addDate(Calendar.MINUTE,incrementInMinutes,plotDate);
    }

    /**
     * The month step works on a clone, so the caller's calendar is left as it was.
     */
    private Calendar getNextPlotTime(Calendar plotDate) {   //Plot Date - Chart Next Time
        Calendar nextMonth = (Calendar) plotDate.clone();
        nextMonth.add(Calendar.MONTH, 1);
        return nextMonth;
    }

    /**
     * Decides whether a futures tick belongs to the bar of the previous tick. It finds the start
     * of the previous tick's bar, works out the next bar start, and replaces when the tick is
     * earlier than that. With 5-minute bars and a previous tick at 10:47, the bar ends at 10:50: a
     * 10:49 tick replaces and a 10:50 tick starts a new bar.
     */
    private boolean isReplaceValueFXFUT(long PMPTime){
        boolean isReplaceValue = false;

        Calendar previousTime = convertToDate(previousStreamedTime);
        Calendar recievedTime = convertToDate(PMPTime);
        Calendar previousPlotTime = cloneDate(getPreviousPlotTime(mSelectedFUTInterval,previousTime));
        Calendar nextPlotTime =getNextPlotTime(mSelectedFUTInterval,previousPlotTime);
        if(recievedTime.compareTo(nextPlotTime) < 0){
            isReplaceValue =true;
        }

        SimpleDateFormat input = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        String[] dateStreamed = String.format("%.0f", previousStreamedTime).split("");
        String mProductLast = dateStreamed[7]+dateStreamed[8];
        String[] dateArray = String.valueOf(PMPTime).split("");
        String mProductCurrent = dateArray[7]+dateArray[8];
        if (mProductLast.equalsIgnoreCase(mProductCurrent)) {
            return isReplaceValue;
        }
        return isReplaceValue;
    }

    /**
     * Rule for non-futures ticks. Both times are split into single characters, and the tick
     * replaces the last bar when the characters at split positions 7 and 8 match in the previous
     * time and the new one.
     */
    private boolean isReplaceValue(long PMPTime) {
        String[] dateStreamed = String.format("%.0f", previousStreamedTime).split("");
        String mProductLast = dateStreamed[5]+dateStreamed[6];
        String mProductIndexLast = dateStreamed[7]+dateStreamed[8];
        String[] dateArray = String.valueOf(PMPTime).split("");
        String mProductCurrent = dateArray[5]+dateArray[6];
        String mProductIndexCurrent = dateArray[7]+dateArray[8];
        return mProductIndexLast.equalsIgnoreCase(mProductIndexCurrent);
    }

    /**
     * Subscribes to the real-time topic with the given market open time. It records the topic with
     * -C and the minute before the open time, so an open time of 540 gives topic-C539.
     * handleStreamResponse matches incoming minute batches against that value.
     */
    private void subscribeForIntradayMinutesFromOpenTime(String getOpenTime){
        String topic = getTopic(54321);
        if(isSubscribeOrQuery(54321) && topic != null){
            ArrayList<String> topicsList = new ArrayList<>();
            mChartViewPresenter.sendStreamingSubscriptionRequest(ChartRequester.sendStreamingSubscribeRequest("CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", topic,
                    mInputToChart.getReceivedDelayIndicator(), getOpenTime, topicsList), topicsList);
            lastTopicForSubscription =topic+"-C"+(Integer.parseInt(getOpenTime)-1);
        }
    }

    /**
     * Toggles the crosshair, makes OHLC-on-crosshair follow it, and passes the settings to the
     * renderer. Does nothing before a renderer exists.
     */
    @Override
    public void showCrossHair() {

        if (mDrawChart == null) {
            return;
        }
        mChartSettings.setShowCrossHairs(!mChartSettings.isShowCrossHairs());
        mChartSettings.setShowOHLCOnCrossHair(mChartSettings.isShowCrossHairs());
        mDrawChart.showCrossHairs(mChartSettings);
    }

    @Override
    public boolean isShowCrossHairs() {
        return mChartSettings != null ? mChartSettings.isShowCrossHairs() : false;
    }

    /**
     * Turns both grids on or off together and picks the background colour for the light or the
     * dark theme.
     */
    private void showGrid(ChartSettings chartSettings, boolean showGrid) {
        chartSettings.setShowXGrid(showGrid);
        chartSettings.setShowYGrid(showGrid);
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
            chartSettings.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
        } else {
            chartSettings.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
        }
    }

    /**
     * Turns off the date row and picks the date text colour for the current theme.
     */
    private void showDateInChart(ChartSettings chartSettings, boolean showDate) {


        chartSettings.setShowDate(false);
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
        } else {
            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_70_Opacity));
        }
    }

    /**
     * Day-month-year formats for the crosshair and the x labels. The interval setters further down
     * replace the x label and crosshair formats for shorter spans.
     */
    private void setDateFormat(ChartSettings chartSettings) {
        chartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
        chartSettings.setCrossHairMainChartDateFormat(ChartConstants.CrossHairMainChartDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
        chartSettings.setShowDate(false);
        chartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
    }

    /**
     * Sets the theme's text and date colours, turns on gradient fill and x labels, and sets the
     * volume bar colour. The crosshair is either removed or given its colour, depending on
     * removeCrossHair.
     */
    private void setColorsToChart(ChartSettings chartSettings, boolean removeCrossHair) {

        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT) {
            chartSettings.setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
            chartSettings.setApplyGradientColor(true);
            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
            chartSettings.setShowXLabels(true);
        } else {
            chartSettings.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_70_Opacity));
            chartSettings.setApplyGradientColor(true);
            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_70_Opacity));
            chartSettings.setShowXLabels(true);
        }
        chartSettings.setVolumeBarColor(ContextCompat.getColor(mContext, R.color.chart_volume_color));

        if (removeCrossHair) {
            chartSettings.setShowCrossHairs(false);
        } else {
            chartSettings.setCrossHairsColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        }
    }

    /**
     * Applies the fixed look and behaviour shared by all charts, then the theme colours, grid and
     * date formats. Full charts also load the indicator catalogue and the stored volume bar
     * choice. Mini charts hide volume and clear the indicator data.
     */
    public void handleChartSettings(ChartSettings chartSettings) {

        chartSettings.setJoinCharts(true);
        chartSettings.setRsiReferenceLineEnabled(true);
        chartSettings.setVolumeInlineIndicatorEnabled(true);
        chartSettings.setRsiRefColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        chartSettings.setInLineVEMAColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        chartSettings.setInLineVSMAColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark));
        chartSettings.setVolumeChartDifferentColorEnabled(true);
        chartSettings.setDifferentIndicatorColorEnabled(true);

        chartSettings.setDateFontSize(12);

        chartSettings.setLastPriceBG(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        chartSettings.setLastPriceTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));

        chartSettings.setSingleTapOverride(true);
        chartSettings.setShowChartTitle(true);

        chartSettings.setShowLastPrice(true);
        chartSettings.setShowDate(true);

        chartSettings.setShowXLabels(true);
        chartSettings.setShowYLabels(true);
        chartSettings.setChartLabelTextSize(12);
        chartSettings.setVolumeTitle(mContext.getString(R.string.CHART_VOLUME));
        chartSettings.setChartTitleColor(ContextCompat.getColor(mContext, R.color.chart_volume_color));
        chartSettings.setShowCloseBtnForIndicators(false);

        chartSettings.setShowPrevClose(false);
        chartSettings.setPrevCloseLineColor(ContextCompat.getColor( mContext, R.color.colorOrange_light ));
        chartSettings.setPrevCloseTextColor(PoemsUtils.getCustomDefinedColor( mContext, android.R.attr.textColorSecondary ));

        setColorsToChart(chartSettings, false);
        showGrid(chartSettings, true);
        setDateFormat(chartSettings);
        showDateInChart(chartSettings, false);
        chartSettings.setDefaultZoomIn(false);
        chartSettings.setShowAxis(false);
        chartSettings.setyLabelDecimalPoint(4);
        chartSettings.setShowOHLCOnCrossHair(true);
        chartSettings.setShowOnlyThirtySeventyInRSIYLabel(true);
        // DENSITY_XXXHIGH (640 dpi) screens get a thicker line.
        if (mContext.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXXHIGH) {
            chartSettings.setLineChartLineWidth(5);
        } else {
            chartSettings.setLineChartLineWidth(2);
        }
        chartSettings.setAdjustYLabelBasedOnTickSize(true);
        chartSettings.setZoomRate(2);
        chartSettings.setMaxZoomRate(150);

        if (!isMiniChart) {

            // Catalogue of indicators for ChartParserUtil to parse into the settings. Overlays
            // entries plot inline over the price, and Indicators entries mostly plot in a separate
            // outline panel. Each entry lists its inputs with default values and the output keys
            // it produces.
            String indicatedData = "{\n" +
                    "  \"IndicatorList\": [\n" +
                    "    {\n" +
                    "      \"Overlays\": [\n" +
                    "        {\n" +
                    "          \"name\": \"BBands\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Bollinger Bands (BBANDS)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"The number of periods.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"20\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"Deviations\",\n" +
                    "              \"description\": \"The number of standard deviations.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"2\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"BBLower\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"BBMiddle\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"BBUpper\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"EMA\",\n" +
                    "          \"category\": \"Simple\",\n" +
                    "          \"description\": \"Exponential Weighted Moving Average (EMA)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"50\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"EMALine\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"SMAENV\",\n" +
                    "          \"category\": \"Simple\",\n" +
                    "          \"description\": \"Simple Moving Average Envelope (SMAENV)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"20\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"inline%\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"50\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"SMAENV\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"SMAENV_ENVELOPE_UPPER\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"SMAENV_ENVELOPE_LOWER\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"PSAR\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Parabolic SAR (PSAR)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Step\",\n" +
                    "              \"description\": \"The sensitivity of SAR.\",\n" +
                    "              \"type\": \"double\",\n" +
                    "              \"defaultValue\": \"0.02\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"Maximum\",\n" +
                    "              \"description\": \"The maximum value of Step.\",\n" +
                    "              \"type\": \"double\",\n" +
                    "              \"defaultValue\": \"0.2\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"PSAR\",\n" +
                    "              \"linetype\": \"dot\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"SMA\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Simple Moving Average (SMA)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"20\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"SMALine\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            },\n" +
                    "           {\n" +
                    "              \"key\": \"SMALine2\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"SMALine3\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"Indicators\": [\n" +
                    "        {\n" +
                    "          \"name\": \"AD\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Accumulation Distribution Line (AD)\",\n" +
                    "          \"InputList\": [],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"AD\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"ADX\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Directional Movement - Average Directional Index (ADX)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"14\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"ADX\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"ATR\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Average True Range (ATR)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"ATR\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"CCI\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Commodity Channel Index (CCI)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"CCI\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"CMF\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Chaikin Money Flow Indicator (CMF)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"CMF\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"SSTOCH\",\n" +
                    "          \"category\": \"Oscillators\",\n" +
                    "          \"description\": \"Slow Stochastics Oscillator (SSTOCH)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"%K period\",\n" +
                    "              \"description\": \"The number of periods for fast %K\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"5\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"%D slowing period\",\n" +
                    "              \"description\": \"The number of periods for slow %D\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"3\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"%D period\",\n" +
                    "              \"description\": \"The number of periods for slow %D\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"3\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"slow_stochastic_k\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"slow_stochastic_d\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"FSTOCH\",\n" +
                    "          \"category\": \"Oscillators\",\n" +
                    "          \"description\": \"Fast Stochastics Oscillator (FSTOCH)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"%K period\",\n" +
                    "              \"description\": \"The number of periods for fast %K\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"5\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"%D period\",\n" +
                    "              \"description\": \"The number of periods for fast %D\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"3\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"fast_stochastic_k\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"fast_stochastic_d\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"MACD\",\n" +
                    "          \"category\": \"Oscillators\",\n" +
                    "          \"description\": \"Moving Average Convergence/Divergence (MACD)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Fast EMA\",\n" +
                    "              \"description\": \"The period of the fast EMA.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"20\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"Slow EMA\",\n" +
                    "              \"description\": \"The period of the slow EMA.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"26\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"MACD SMA\",\n" +
                    "              \"description\": \"The number of periods for the MACD SMA (MACD)\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"9\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"MACDLine\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"MACDSignalLine\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"MACDHistogram\",\n" +
                    "              \"linetype\": \"histogram\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"MOM\",\n" +
                    "          \"category\": \"Oscillators\",\n" +
                    "          \"description\": \"Momentum Oscillator (MOM)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"MOM\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"MFI\",\n" +
                    "          \"category\": \"Advanced\",\n" +
                    "          \"description\": \"Money Flow Index (MFI)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"The number of periods for calculating the average\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"MFI\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"OBV\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"On Balance Volume (OBV)\",\n" +
                    "          \"InputList\": [],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"OBV\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"inline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"ROC\",\n" +
                    "          \"category\": \"Simple\",\n" +
                    "          \"description\": \"Rate Of Change (ROC)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"ROC\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"Outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"RSI\",\n" +
                    "          \"category\": \"Oscillators\",\n" +
                    "          \"description\": \"Relative Strength Index (RSI)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"The number of periods.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"14\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"RSIValue\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"RVI\",\n" +
                    "          \"category\": \"Oscillators\",\n" +
                    "          \"description\": \"Relative Vigor Index (RVI)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period1\",\n" +
                    "              \"description\": \"The number of periods.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"name\": \"Period2\",\n" +
                    "              \"description\": \"The number of periods.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"RVI\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "              \"key\": \"RVISignal\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"STDDEV\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Standard Deviation (STDDEV)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"STDDEV\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"TRIX\",\n" +
                    "          \"category\": \"Simple\",\n" +
                    "          \"description\": \"TRIX-Derivative of TEMA (TRIX)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Number of data point samples to consider for calculating the average.\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"TRIX\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"VSMA\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Volume Simple Moving Average (VSMA)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"14\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"VSMA\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"VEMA\",\n" +
                    "          \"category\": \"Trend\",\n" +
                    "          \"description\": \"Volume Exponential Moving Average (VEMA)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"Period\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"14\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"VEMA\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        },\n" +
                    "        {\n" +
                    "          \"name\": \"WILLR\",\n" +
                    "          \"category\": \"Advanced\",\n" +
                    "          \"description\": \"William's %R (WILLR)\",\n" +
                    "          \"InputList\": [\n" +
                    "            {\n" +
                    "              \"name\": \"Period\",\n" +
                    "              \"description\": \"The number of periods for calculating the average\",\n" +
                    "              \"type\": \"int\",\n" +
                    "              \"defaultValue\": \"7\"\n" +
                    "            }\n" +
                    "          ],\n" +
                    "          \"OutputList\": [\n" +
                    "            {\n" +
                    "              \"key\": \"WILLR\",\n" +
                    "              \"linetype\": \"line\",\n" +
                    "              \"plottype\": \"outline\"\n" +
                    "            }\n" +
                    "          ]\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}\n\n";

            // Parses the catalogue into the settings' indicator data. drawRespectiveChart clears
            // that data again for mini charts and UT charts.
            ChartParserUtil.parseIndicatorData(chartSettings, indicatedData);
            // On full charts, the volume bars follow the choice stored in preferences.
            boolean isVolBarEnabled = ChartOptionsUtil.isVolumeBarSelected(mContext);

            chartSettings.setShowVolumeChart(isVolBarEnabled);

        } else {
            chartSettings.setShowVolumeChart(false);
            chartSettings.getFullIndicatorData().clear();
        }
    }

    /**
     * A new renderer is made for every draw. Mini charts get their tap listener registered again
     * on the new instance.
     */
    private void initializeDrawChart() {
        mDrawChart = new DrawChart(mContext);
        if (!mInputToChart.isFullScreen()) {
            handleSubScreenInitialization();
        }
    }


    /**
     * Hides the progress view and shows the chart layout, but only while the fragment is attached
     * and the layout exists.
     */
    private void showChartLayout() {
        if (mChartViewPresenter.isFragmentAvailable() && mChartViewPresenter.getChartLayout() != null) {
            mChartViewPresenter.hideProgress();
            if ((mChartViewPresenter.isFragmentAvailable() && (mChartViewPresenter.getChartLayout() != null)))
                mChartViewPresenter.getChartLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the current table into chartLayout with a new renderer. UT products draw a line chart
     * with no indicators or volume and stop there. Others rebuild indicator series for full charts
     * or clear them for mini charts, draw the chosen type with the last close as previous close,
     * and hook panning to the scroll lock.
     */
    private void drawRespectiveChart(int CHART_TYPE, LinearLayout chartLayout) {

        if (!mChartViewPresenter.isFragmentAvailable()) {
            return;
        }
        showChartLayout();
        initializeDrawChart();
        if (ChartOptionsUtil.isUTProduct(product_type) && chartLayout != null) {
            mChartSettings.setIndicatorNameAndValues(new ArrayList<String>());
            mChartSettings.getFullIndicatorData().clear();
            mChartSettings.setShowVolumeChart(false);
            mChartSettings.setShowOHLCOnCrossHair(true);

            // The settings are relabelled as UT and given the fund code and the stored flag that
            // chooses between the index plot and the raw plot.
            mChartSettings.setProductType("UT");
            if(mPMPChartPreAuthResponse!=null && mPMPChartPreAuthResponse.getContractInfo() !=null) {
             mChartSettings.setUTFundCode(mPMPChartPreAuthResponse.getContractInfo().getContractCode());
            }
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
            boolean isUtIndexSelected = msfSharedPreference.getBoolean("UT_PLOT_TYPE",false);
            mChartSettings.setUtIndexSelected(isUtIndexSelected);
            if(mChartSettings.getChartData() !=null && mChartSettings.getChartData().size()>0) {
                // The height is measured once and cached. A layout that has not been measured yet
                // reports 0, so the next draw measures again.
                if (chartHeight == 0) {
                    chartHeight = chartLayout.getHeight();
                }
                mDrawChart.setFirstChartHeight(chartHeight);
                mDrawChart.showLineChart(mChartSettings, chartLayout, ContextCompat.getColor(mContext, R.color.colorOrange_light));

            }
            mChartViewPresenter.enableSetting();
            return;
        }
        // Full charts copy the computed indicator series into the table. Mini charts drop the
        // indicators and the volume panel.
        if (!isMiniChart) {
            initializeIndicatorData();
        } else {
            mChartSettings.setIndicatorNameAndValues(new ArrayList<String>());
            mChartSettings.getFullIndicatorData().clear();

            if (isMiniChart) {
                mChartSettings.setShowVolumeChart(false);
            }

        }

        // With no data nothing is drawn, but enableSetting below still runs.
        if (mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0) {

            if (chartLayout == null)
                return;

            if (chartHeight == 0) {
                chartHeight = chartLayout.getHeight();
            }

            mDrawChart.setFirstChartHeight(chartHeight);

            // The last close becomes the previous-close value. A missing or empty close series is
            // logged and skipped.
            try {
                double[] closingValues = (double[]) mChartSettings.getChartData().get("close");
                mChartSettings.setPrevClose(closingValues[closingValues.length - 1]);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }


            // A chart type that matches none of the three constants draws nothing, and panning is
            // still hooked.
            if (CHART_TYPE == Constants.CHART_LINE_CHART) {

                mDrawChart.showLineChart(mChartSettings, chartLayout, ContextCompat.getColor(mContext, R.color.colorOrange_light));
            } else if (CHART_TYPE == Constants.CHART_OHLC_CHART) {
                mDrawChart.showOHLCChart(mChartSettings, chartLayout, GAIN_COLOR, LOSS_COLOR);
            } else if (CHART_TYPE == Constants.CHART_CANDLESTICK_CHART) {
                mDrawChart.showCandleStickChart(mChartSettings, chartLayout, GAIN_COLOR, LOSS_COLOR);
            }

            // While the user pans, enableOrDisableScroll receives the panning state, so the
            // presenter's scrolling is toggled along with it.
            mDrawChart.setOnPanningTapListener(new MSFChartListener.onPanningListener() {
                @Override
                public void isCurrentlyPanning(boolean isPanning) {
                    if (isPanning) {
                        mChartViewPresenter.enableOrDisableScroll(true);
                    } else {
                        mChartViewPresenter.enableOrDisableScroll(false);
                    }
                }
            });
        }

        mChartViewPresenter.enableSetting();
    }

    /**
     * Redraws with the current chart type. It is used after a type change and by the delayed
     * orientation redraws.
     */
    @Override
    public void reDrawChartWithDifferent() {
      drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
    }

    @Override
    public String getProductIcon() {
        return mProductIcon;
    }

    @Override
    public void setCHART_TYPE(int CHART_TYPE) {
        this.CHART_TYPE = CHART_TYPE;
    }

    @Override
    public int getCHART_TYPE() {
        return CHART_TYPE;
    }

    /**
     * After the presenter's landscape handling, the cached sizes are cleared and a redraw is
     * posted 250 ms later, which runs only if the table has data.
     */
    @Override
    public void handleLandscapeData() {
        mChartViewPresenter.handleLandscapeData();
        chartHeight = 0;
        if (mChartSettings != null) {
            mChartSettings.setChartWidth(0);
            mChartSettings.setChartHeight(0);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDrawChart != null && mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0) {
                    reDrawChartWithDifferent();
                }
            }
        }, 250);

    }

    /**
     * Works like the landscape handler, but the delayed redraw runs without checking for data, and
     * drawRespectiveChart then skips drawing an empty table.
     */
    @Override
    public void handlePortraitData() {
        mChartViewPresenter.handlePortraitData();
        chartHeight = 0;
        if (mChartSettings != null) {
            mChartSettings.setChartWidth(0);
            mChartSettings.setChartHeight(0);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reDrawChartWithDifferent();
            }
        }, 250);
    }

    @Override
    public ChartInputData getInputToChart() {
        return mInputToChart;
    }

    /**
     * Locks the orientation: tablets to sensor landscape, phones to portrait.
     */
    @Override
    public void disableOrienationSensor() {

        if (PoemsMobileUtils.isTablet(mContext)) {
            ((CommonActivity) mContext).setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            ((CommonActivity) mContext).setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Phones only. A full-screen chart lets the orientation follow the device again. If the
     * activity's requested orientation is landscape, the landscape layout is applied.
     */
    @Override
    public void enableOrientationSensor() {

        if (!PoemsMobileUtils.isTablet(mContext)) {
            if (mInputToChart != null && mInputToChart.isFullScreen()) {
                ((CommonActivity) mContext).setRequestedOrientation(SCREEN_ORIENTATION_UNSPECIFIED);
            }

            if (((CommonActivity) mContext).getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE || ((CommonActivity) mContext).getRequestedOrientation() == SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                handleLandscapeData();
            }

        }

    }

    @Override
    public void showOrHideBottomBar() {

        if (mInputToChart != null && !mInputToChart.isFullScreen()) {
            mChartViewPresenter.hideBottomBar();
        }

    }

    /**
     * Runs only when the stored indicator inputs were marked as changed. It reads the keys and
     * periods again, recomputes the indicator data, clears the flag so the work happens once per
     * change, and tells the renderer to reload its indicators.
     */
    @Override
    public void setChartTechnicalIndicatorInfo() {

        if (ChartOptionsUtil.isChartInputValuesChanged(mContext)) {
            List<String> selectedIndicatorList = readAllTechnicalIndicatorKeys();
            technicalIndicatorsInformation.setSelectedTechnicalIndicatorsKeysListFromClient(selectedIndicatorList);
            ChartParserUtil.setDataToTechnicalIndicatorInfo(mChartSettings, this);
            ChartOptionsUtil.setChartInputValuesChanged(mContext, false);
            if (mDrawChart != null) {
                mDrawChart.setValueOpenToNullIndicatorLoad();
            }
        }
    }

    /**
     * Read all the selected indicator and the period based out of those selected indicator from Shared Preferences.
     * This creates List of String containing all the indicator Keys for the selected indicators
     *
     * @return List<String> indicatorKeyList
     */
    private List<String> readAllTechnicalIndicatorKeys() {
        // Indexes that have no stored key are skipped. For each index that does, its stored
        // periods are applied before the next index is read.
        int readAllIterationSize = ChartOptionsUtil.getTechnnicalIndicatorSize(mContext);
        List<String> indicatorKeyList = new ArrayList<String>();
        for (int i = 0; i < readAllIterationSize; i++) {
            String indicatorKey = ChartOptionsUtil.getTechnicalIndicatorKeyOfSelectedIndicator(mContext, i);
            if (indicatorKey != null) {
                indicatorKeyList.add(indicatorKey);
                initializeTechnicalIndicatorPeriodForSelectedIndicator(mContext, i);
            }
        }
        return indicatorKeyList;
    }

    /**
     * Based on the index from the Selected Technical Indicator Key List and the selected index from
     * array list the technical indicator periods are read out of shared preferences
     *
     * @param selectedTechnnicalIndicatorIndex
     */
    private void initializeTechnicalIndicatorPeriodForSelectedIndicator(Context mContext, int selectedTechnnicalIndicatorIndex) {
        // Stored values are colon-separated periods. SMA passes three values, EMA only its first
        // with 0 for the rest, and Bollinger Bands two. MACD passes the second value first, so a
        // stored a:b:c becomes (b, a, c). RSI, VSMA and VEMA pass the stored string as it is. A
        // missing value makes the method return early.
        MSFSharedPreference readSetting = new MSFSharedPreference(mContext);
        String valiDateTIValue;
        if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_SMA)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA), null);
            if (valiDateTIValue == null) {
                return;
            }
            String[] values = valiDateTIValue.split(":");
            technicalIndicatorsInformation.changeSimpleMovingAverageIndicator(values[0], values[1],values[2]);
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_EMA)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA), null);
            if (valiDateTIValue == null) {
                return;
            }
            String[] values = valiDateTIValue.split(":");
            technicalIndicatorsInformation.changeExponentialMovingAverageIndicator(values[0], "0", "0");
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_BB)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_LOWER_BAND), null);
            if (valiDateTIValue == null) {
                return;
            }
            String[] values = valiDateTIValue.split(":");
            technicalIndicatorsInformation.changeBollingerBandsIndicator(values[0], values[1]);
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_MACD)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_HISTOGRAM), null);
            if (valiDateTIValue == null) {
                return;
            }
            String[] values = valiDateTIValue.split(":");
            technicalIndicatorsInformation.changeMACDIndicator(values[1], values[0], values[2]);
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_RSI)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_RSI), null);
            if (valiDateTIValue == null) {
                return;
            }
            technicalIndicatorsInformation.changeRelativeStrengthIndexIndicator(valiDateTIValue);
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_VOLUME)) {
            // Volume has no configurable period
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_VSMA)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VSMA), null);
            if (valiDateTIValue == null) {
                return;
            }
            technicalIndicatorsInformation.changeVolumeMovingAverageIndicator(valiDateTIValue);
        } else if (selectedTechnnicalIndicatorIndex == mContext.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_VEMA)) {
            valiDateTIValue = readSetting.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VEMA), null);
            if (valiDateTIValue == null) {
                return;
            }
            technicalIndicatorsInformation.changeVolumeExponentialMovingAverageIndicator(valiDateTIValue);
        }
        readSetting.close();
    }

    /**
     * Maps CHART_SELECTION through the option list of the product family. Returns null when no
     * family was matched.
     */
    @Override
    public String getCurrentChartDuration() {
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type)) {
            return ChartOptionsUtil.getSTDurationSelected(mContext, CHART_SELECTION);
        } else if (ChartOptionsUtil.isFuturesProduct(product_type)) {
            return ChartOptionsUtil.getFuturesDurationSelected(mContext, CHART_SELECTION);
        } else if (ChartOptionsUtil.isUTProduct(product_type)) {
            return ChartOptionsUtil.getUTDurationSelected(mContext, CHART_SELECTION);
        }
        return null;
    }

    /**
     * Duration keys for the product family, or an empty list when no family was matched.
     */
    @Override
    public List<String> getAllChartDurationKeys() {
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type)) {
            return ChartOptionsUtil.getAllProductsForSt(mContext);
        } else if (ChartOptionsUtil.isUTProduct(product_type)) {
            return ChartOptionsUtil.getAllProductsForUT(mContext);
        } else if (ChartOptionsUtil.isFuturesProduct(product_type)) {
            return ChartOptionsUtil.getAllProductsForFutures(mContext);
        }
        return new ArrayList<>();
    }

    /**
     * This method is called whenever data gets added to the chart.
     */
    @Override
    public void dataAddedToChartSettings(List<Double> closeList, List<Double> volumeList, boolean isCandleStick) {
        // Recomputes every indicator from the full close and volume lists. Empty lists are passed
        // for the two other series inputs.
        technicalIndicatorsInformation.calculateOutputListsForAllIndicators(closeList, volumeList, new ArrayList<Double>(), new ArrayList<Double>(), true,
                getCurrentChartDuration(), true, false,isCandleStick);
    }

    /**
     * Wraps one tick's close and volume in single-element lists and recomputes the indicators with
     * the eighth argument set to true instead of false.
     */
    private void dataAddedToChartSettingsStreamingAppend(Double closeList, Double volumeList, boolean isCandleStick) {
        List<Double> closeLists = new ArrayList<>();
        List<Double> volumeLists = new ArrayList<>();
        closeLists.add(closeList);
        volumeLists.add(volumeList);
        technicalIndicatorsInformation.calculateOutputListsForAllIndicators(closeLists, volumeLists, new ArrayList<Double>(), new ArrayList<Double>(), true,
                getCurrentChartDuration(), true, true,isCandleStick);
    }

    /**
     * Copies computed indicator series into the table for every selected indicator. RSI, MACD,
     * VSMA and VEMA use their outline outputs, and the others their inline outputs. Each series is
     * stored under its output key plus a colon and the stored inputs, and the indicator key with
     * that suffix joins the name list. The date row shows only if a name was collected.
     */
    private void initializeIndicatorData() {
        int selectedTICount;
        String activeIndicatorTechnicalKey;
        Map<String, List<Double>> inlineList;
        Map<String, List<Double>> outlineList;
        String indicatorOutputItem;
        ArrayList<String> indicatorNameAndVal = new ArrayList<String>();
        selectedTICount = ChartOptionsUtil.getTechnnicalIndicatorSize(mContext);
        if (mChartSettings != null && !isMiniChart) {
            mChartSettings.setShowVolumeChart(ChartOptionsUtil.isVolumeBarSelected(mContext));
        }
        for (int i = 0; i < selectedTICount; i++) {
            try {
                activeIndicatorTechnicalKey = ChartOptionsUtil.getTechnicalIndicatorKeyOfSelectedIndicator(mContext, i);
                if (activeIndicatorTechnicalKey != null) {
                    inlineList = technicalIndicatorsInformation.getInlineDataListForIndicatorKey(activeIndicatorTechnicalKey);
                    outlineList = technicalIndicatorsInformation.getOutlineDataListForIndicatorKey(activeIndicatorTechnicalKey);
                    indicatorOutputItem = null;
                    if(activeIndicatorTechnicalKey.equalsIgnoreCase("RSI") || activeIndicatorTechnicalKey.equalsIgnoreCase("MACD") || activeIndicatorTechnicalKey.equalsIgnoreCase("VSMA") || activeIndicatorTechnicalKey.equalsIgnoreCase("VEMA")) {
                        for (Map.Entry<String, List<Double>> entry : outlineList.entrySet()) {
                            List<Double> value = entry.getValue();

                            if (value != null && !value.isEmpty()) {

                                double[] persistedDataForDuration;
                                // Short durations keep only the trailing closeSizeAfterCropping
                                // values, so the indicators line up with the cut price series: 250
                                // values against 60 bars copies indexes 190 to 249. Longer
                                // durations copy the whole series.
                                if (CommonFragment.isUpdateIndicatorDataAsPerDuration(mChartViewPresenter.getSelection())) {
                                    mChartSettings.setLessThanOneYear(true);
                                    persistedDataForDuration = new double[closeSizeAfterCropping];
                                    int index = 0;
                                    for (int j = value.size() - closeSizeAfterCropping; j <= value.size() - 1; j++) {
                                        persistedDataForDuration[index] = value.get(j);
                                        index++;
                                    }
                                } else {

                                    mChartSettings.setLessThanOneYear(false);

                                    persistedDataForDuration = new double[value.size()];

                                    for (int j = 0; j < value.size(); j++) {
                                        persistedDataForDuration[j] = value.get(j);
                                    }


                                }

                                // The suffix added to the name list comes from the last non-empty
                                // output of the indicator.
                                indicatorOutputItem = ":" + ChartOptionsUtil.getIndicatorValues(mContext, entry.getKey());
                                String indicatorNameAndValues = entry.getKey() + indicatorOutputItem;

                                mChartSettings.getChartData().put(indicatorNameAndValues, persistedDataForDuration);
                            }
                        }
                        if (indicatorOutputItem != null) {
                            indicatorNameAndVal.add(activeIndicatorTechnicalKey + indicatorOutputItem);
                        }
                    } else {
                        for (Map.Entry<String, List<Double>> entry : inlineList.entrySet()) {
                            List<Double> value = entry.getValue();

                            if (value != null && !value.isEmpty()) {

                                double[] persistedDataForDuration;
                                if (CommonFragment.isUpdateIndicatorDataAsPerDuration(mChartViewPresenter.getSelection())) {
                                    mChartSettings.setLessThanOneYear(true);
                                    persistedDataForDuration = new double[closeSizeAfterCropping];
                                    int index = 0;
                                    for (int j = value.size() - closeSizeAfterCropping; j <= value.size() - 1; j++) {
                                        persistedDataForDuration[index] = value.get(j);
                                        index++;
                                    }
                                } else {

                                    mChartSettings.setLessThanOneYear(false);

                                    persistedDataForDuration = new double[value.size()];

                                    for (int j = 0; j < value.size(); j++) {
                                        persistedDataForDuration[j] = value.get(j);
                                    }


                                }

                                indicatorOutputItem = ":" + ChartOptionsUtil.getIndicatorValues(mContext, entry.getKey());
                                String indicatorNameAndValues = entry.getKey() + indicatorOutputItem;

                                mChartSettings.getChartData().put(indicatorNameAndValues, persistedDataForDuration);
                            }
                        }
                        if (indicatorOutputItem != null) {
                            indicatorNameAndVal.add(activeIndicatorTechnicalKey + indicatorOutputItem);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception while copying one indicator is logged, and the loop goes on with
                // the next indicator.
                MSFLog.msg("Exception while extracting data");
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        if (!indicatorNameAndVal.isEmpty()) {
            mChartSettings.setShowDate(true);
        } else {
            mChartSettings.setShowDate(false);
        }
        mChartSettings.setIndicatorNameAndValues(indicatorNameAndVal);

    }

    @Override
    public void setInputToChart(ChartInputData mInputToChart) {
        this.mInputToChart = mInputToChart;
    }

    /**
     * Delayed products get an asterisk in front of the name. The name is empty before any request
     * has been set.
     */
    @Override
    public String getHeaderName() {
        String headerName = "";
        if (mInputToChart != null) {
            boolean isDelayed = PoemsUtils.isDelayed(mInputToChart.getReceivedDelayIndicator());
            headerName = (isDelayed ? "*" : "") + mInputToChart.getReceivedProductName();
        }
        return headerName;
    }

    /**
     * Full screen is tracked as the inverse of isMiniChart.
     */
    @Override
    public boolean isFullScreen() {
        return !isMiniChart;
    }

    @Override
    public boolean isLiveChart() {
        return isLiveChart;
    }

    @Override
    public void setLiveChart(boolean liveChart) {
        isLiveChart = liveChart;
    }

    /**
     * The interval setters replace the x label and crosshair formats set by setDateFormat, to suit
     * the span of the selected duration.
     */
    @Override
    public void setIntervalOneDayOrLess() {
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.HOUR_MINUTES_HHmm);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.HOUR_MINUTES_HHmm);

    }

    @Override
    public void setIntervalMinutesOrLess() {
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.MINUTES_SECONDS_mmss);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.HOUR_MINUTES_HHmm);
    }

    @Override
    public void setIntervalMoreThanSixMonth() {
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
    }

    @Override
    public void setIntervalMoreThanOneDayLessThanSixMonth() {
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.DAY_MONTH_ddMM);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.MONTH_DAY_MMdd);
    }

    /**
     * Replaces the table with a new, empty Hashtable.
     */
    @Override
    public void clearChartData() {
        if (mChartSettings != null) {
            mChartSettings.setChartData(new Hashtable<>());
        }
    }

    @Override
    public PRODUCT_TYPE getProduct_type() {
        return product_type;
    }

    /**
     * Switches the UT close series between raw prices and an index that starts at 100, then
     * redraws. Rebasing divides every saved close by the first one, so closes of 2.0, 2.5 and 1.8
     * become 100, 125 and 90. Returns early when no closes were saved or there is no open series.
     */
    @Override
    public void handleUTChartPlotType() {
        if(closeValuesForUT ==null || (closeValuesForUT.length==0 && mChartSettings ==null)){
            return;
        }
        double[] openValuesForUT = null;
        Hashtable dataHashTable = mChartSettings.getChartData();
        if (dataHashTable != null && dataHashTable.containsKey("open")) {
            openValuesForUT = (double[]) mChartSettings.getChartData().get("open");
        }

        if (openValuesForUT == null || openValuesForUT.length == 0) {
            return;
        }
        // The mode is read from preferences again on each call and kept for isIndexPlotType.
        isIndexPlotType = ChartOptionsUtil.getUTPlotType(mContext);
        if (!isIndexPlotType) {
            // Rebase close values so the first point is 100
            double[] indexValuesForUt = new double[closeValuesForUT.length];
            double initialCloseValue = closeValuesForUT[0];
            for (int i = 0; i < indexValuesForUt.length; i++) {
                indexValuesForUt[i] = closeValuesForUT[i] / initialCloseValue * 100;
                MSFLog.msg("Values:::"+indexValuesForUt[i]+":::"+initialCloseValue+"::"+closeValuesForUT[i]);
            }
            dataHashTable.remove("close");
            if (indexValuesForUt.length > 0) {
                dataHashTable.put("close", indexValuesForUt);
                drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());

            }
        } else {
            dataHashTable.remove("close");
            dataHashTable.put("close", closeValuesForUT);
            drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
        }


      }

    @Override
    public boolean isIndexPlotType() {
        return isIndexPlotType;
    }

    @Override
    public void setReceivedProductName(String productName) {
        if (mInputToChart != null) {
            mInputToChart.setReceivedProductName(productName);
        }
    }

    @Override
    public boolean isMiniChart() {
        return isMiniChart;
    }

    /**
     * Repaints after the crosshair is released and sets the header back to the last bar.
     */
    @Override
    public void reDrawAfterCrossHairRelease() {
        if (mDrawChart != null && mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0) {
            mDrawChart.repaint();
            updateOHLCValues();
        }
    }

    /**
     * Repeats the info request with the stored counter id. Unlike sendInfoRequest, a success here
     * does not replay the duration tab.
     */
    @Override
    public void sendInfoRequestChartError() {
        ChartRequester.sendPhillipChartInfoRequestWithoutProgress(mContext, "", receivedCounterId, new ChartRequester.IChartRequestResponse() {
            @Override
            public void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse mPMPChartAuthInfoResponse) {
                if (mChartViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                    mChartViewPresenter.handlePhillipChartData(mPMPChartAuthInfoResponse, mPMPChartAuthInfoResponse.getAuthCode());
                }
            }

            @Override
            public void handleErrorData(int errorcode, String errorMessage, Call pmpChartPreAuthResponseCall, Response response) {

                MSFLog.error("Error - handleErrorData()");
                if (mChartViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            public void onError(Call pmpChartPreAuthResponseCall, String message) {
                MSFLog.error("Error - onError()");
                if (mChartViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            public void handlePMPChartDataForFutures(PMPChartFutures100Response pmpChartFutures100Response) {
            }
        });
    }

    /**
     * These interface hooks need no work in this model.
     */
    @Override
    public void onEmptyView(String messageType, String message) {

    }

    @Override
    public void onRemoveEmptyView() {

    }

    @Override
    public void removeEmptyViewIfPresent() {

    }

    @Override
    public void reSetPreviousTime() {

    }

    @Override
    public void updateOnStreaming() {

    }

    /**
     * True for the live codes that getTopic prefixes with RealTime. Those codes subscribe, and
     * every other code queries history.
     */
    private boolean isSubscribeOrQuery(int selectedDuration) {
        boolean isSubscription = false;
        switch (selectedDuration) {
            case 0:
            case 1:
            case 3:
            case 1111:
            case 12345:
            case 54321:
            case 123456:
                isSubscription = true;
                break;
            default:
                isSubscription = false;
                break;
        }
        return isSubscription;
    }

    /**
     * Product families, each with a fixed number from 0 to 3.
     */
    public enum PRODUCT_TYPE {

        isSTProduct(0),
        isCFDProduct(1),
        isFuturesProduct(2),
        isUTProduct(3);
        public int value;

        PRODUCT_TYPE(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

}
