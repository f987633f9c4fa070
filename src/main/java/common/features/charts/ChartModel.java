/*
 * Drives one price chart screen. It reads the chart request passed in a bundle, fetches contract
 * info, replays the saved duration selection, loads history through a query connection, and then
 * keeps the chart current with streamed ticks. The fragment presenter shows the views, logs in,
 * subscribes and queries. This model picks the topics, parses responses into the shared
 * ChartSettings data table, and hands that table to DrawChart for drawing. Four product kinds (ST,
 * CFD, UT and futures) choose different selection buttons, topics and drawing paths, and futures
 * get their own request and a tick path that folds ticks into longer candles. Drawing mostly runs
 * on the UI thread after a short delay, and each draw builds a new DrawChart.
 */
package common.features.charts;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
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

/**
 * Besides the presenter-facing model contract, it takes two callbacks.
 * TechnicalIndicatorsInformation reports through ChartTechnicalIndicatorsInterface, and
 * ChartParserUtil gets ChartModel.this as its IChartParseDataAdded callback whenever this model
 * asks it to parse prices into the settings. The fields below hold the state of a single chart
 * view, and several of them are shared between the query path and the two stream paths.
 */
public class ChartModel extends BaseModel implements IPMPChartPreAuthModelPresenter, TechnicalIndicatorsInformation.ChartTechnicalIndicatorsInterface, ChartParserUtil.IChartParseDataAdded
{
    /**
     * Log tag built from the class name.
     */
    private final String TAG = ChartModel.class.getSimpleName();
    /**
     * Replaced by a new instance on every drawRespectiveChart call through initializeDrawChart.
     * Any listener set on it has to be set again after each draw, so the instance made in the
     * constructor only serves until the first draw.
     */
    DrawChart mDrawChart;
    /**
     * The request that describes the product. handleChartInputData or setInputToChart must set it
     * before the other methods run, because it is read throughout, including inside
     * initializePreChartData.
     */
    ChartInputData mInputToChart;
    // Request for LiveCharts(Streaming)
    private boolean isLiveChart = false;
    /**
     * Debounce flag for the sub-screen single tap. It stays false for 2 s after a tap opens the
     * full-screen chart, so a burst of taps opens it once.
     */
    private boolean multipTap = true;
    /**
     * Length of the close series after the selection cropped it in handleQueryResponse.
     * initializeIndicatorData takes this many trailing values from each indicator series so they
     * line up with the prices. It keeps its last value when a response gives an empty close array.
     */
    int closeSizeAfterCropping = 0;

    /**
     * Product kind resolved from the received type string in initializePreChartData. It decides
     * which button set, saved selection key, topic rules and drawing path apply.
     */
    public enum PRODUCT_TYPE
    {
        isSTProduct(0),
        isCFDProduct(1),
        isFuturesProduct(2),
        isUTProduct(3);

        /**
         * Numeric code for the kind, from 0 for ST to 3 for UT, fixed by each constant's
         * constructor argument.
         */
        public int value;

        private PRODUCT_TYPE(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * Settings object shared with DrawChart and ChartParserUtil. Its chart-data Hashtable holds
     * series under keys such as open, high, low, close, volume and date, plus indicator series
     * that initializeIndicatorData adds. The stream paths read and overwrite the last elements of
     * these arrays in place.
     */
    private ChartSettings mChartSettings = new ChartSettings();
    /**
     * The fragment. Every view change, connection login, subscription and query result display
     * goes through it.
     */
    private IPMPChartPreAuthViewPresenter mChartViewPresenter;

    /**
     * Stays null until initializePreChartData matches the received type. It stays null if no kind
     * matches.
     */
    PRODUCT_TYPE product_type;

    /**
     * Colours for rising and falling periods, passed to DrawChart for the candle and OHLC chart
     * types. The line chart uses a theme colour instead.
     */
    private int GAIN_COLOR = Color.parseColor("#67CD63");   //green
    private int LOSS_COLOR = Color.parseColor("#F93240");   //red
    /**
     * Used both as a Context and cast to Activity or CommonActivity for UI-thread work, the
     * progress loader and orientation. It therefore has to be a CommonActivity.
     */
    private final Context mContext;

//    LINE CHART - 0
//    CANDLE STICK - 1
//    OHLC - 3
    private int CHART_TYPE = 0;
    /**
     * Saved duration selection converted into the index form that ChartOptionsUtil's duration
     * lookups expect. Apart from its own conversion steps, only getCurrentChartDuration reads it.
     */
    private int CHART_SELECTION = -1;

    // Selected futures interval
    private int mSelectedFUTInterval = 1;

    // technicalIndicatorsInformation - to get data
    private TechnicalIndicatorsInformation technicalIndicatorsInformation;
    /**
     * Icon id taken from the request and returned to the fragment by getProductIcon.
     */
    private String mProductIcon;
    /**
     * Cached height of the chart layout, taken by the first draw that finds it at zero. The
     * orientation handlers reset it to zero so the next draw measures the new layout.
     */
    private int chartHeight = 0;

    /**
     * UT plot mode last read from preferences by handleUTChartPlotType. True plots raw values, and
     * false plots each close as a percentage of the first close.
     */
    private boolean isIndexPlotType = false;
    /**
     * Raw UT close series kept aside. Percentage mode overwrites the close entry in the chart
     * data, and this copy lets index mode put the raw values back.
     */
    private double[] closeValuesForUT;
    /**
     * Contract info response. getTopicAccordingToSelection builds topics from it, and the UT
     * header reads its contract code.
     */
    private PMPChartPreAuthResponse mPMPChartPreAuthResponse;

    // Volume bookkeeping for futures streaming with intervals above one minute
    double totalVolumeInPeriod = 0.0;
    /**
     * Volume of the first tick seen in the current minute of the open candle. When the minute ends
     * it is subtracted back out, so that minute counts once, at its last-seen volume.
     */
    double firstVolumeInMinute = 0.0;
    /**
     * Last streamed volume of the current minute. A new bucket starts it at its first tick's volume.
     */
    double previousVolume = 0.0;

    /**
     * Takes the fragment as presenter. The DrawChart built here is replaced at the first draw.
     */
    public ChartModel(ChartFragment chartViewPresenter, Context context)
    {
        this.mChartViewPresenter = chartViewPresenter;
        this.mContext = context;
        mDrawChart = new DrawChart(mContext);
    }

    //  it extract the data from bundle and parse it


    @Override
    public void handleChartInputData(Bundle bundle)
    {
        // The bundle carries the request as a JSON string under CHARTS_INPUT. A missing key passes
        // null to the parser.
        String chartString = bundle.getString("CHARTS_INPUT", null);
        mInputToChart = ChartInputData.getChartGsonString(chartString);
        // Contract info already present in the request is kept. For futures this lets
        // validateRequest skip the info request.
        mPMPChartPreAuthResponse = mInputToChart.getPMPChartPreAuthInfoResponse();
        mChartViewPresenter.onRemoveEmptyView();
        handleInputChartData(mInputToChart);
    }

    /**
     * The set-up order matters. Product kind and settings come first, then the indicator keys,
     * then the request check (which may replay the saved selection and send requests), then the
     * screen mode. initializePreChartData reads mInputToChart rather than this parameter, so the
     * two must be the same request.
     */
    @Override
    public void handleInputChartData(ChartInputData receivedInputData)
    {
        // Also runs handleChartSettings, which reads isMiniChart before the branch below assigns
        // it. On a new model it therefore sees false, and the full indicator catalogue is parsed.
        initializePreChartData(receivedInputData.getReceivedProductType());
        mProductIcon = receivedInputData.getReceivedProductIcon();

        // A fresh indicator calculator per request, seeded with the user's selected indicator
        // keys. readAllTechnicalIndicatorKeys also pushes the saved periods of those indicators
        // into it.
        technicalIndicatorsInformation = new TechnicalIndicatorsInformation(this);
        technicalIndicatorsInformation.setSelectedTechnicalIndicatorsKeysListFromClient(readAllTechnicalIndicatorKeys());

        validateRequest(receivedInputData);

        // The full-screen flag decides the screen set-up and whether later draws treat the chart
        // as a mini chart. Mini charts get no indicators, no volume pane and no OHLC header
        // refresh.
        if (receivedInputData.isFullScreen())
        {
            handleFullScreenInitialization();
            isMiniChart = false;
        }
        else
        {
            handleSubScreenInitialization();
            isMiniChart = true;
        }

        // Reports the product type as an analytics event through the fragment.
        mChartViewPresenter.sendFlurryEventParams(Constants.FLURRY_PARAMS, receivedInputData.getReceivedProductType());
    }

    /**
     * Maps the product type string to PRODUCT_TYPE and turns the saved duration for that kind into
     * CHART_SELECTION. ST and CFD both go through getSTSelectionValue. Futures subtract one from
     * the saved id, so a saved 5 becomes 4.
     */
    private void initializePreChartData(String receivedType)
    {
        // Reads mInputToChart rather than receivedType, so the settings always follow the stored
        // request.
        mChartSettings.setProductType(mInputToChart.getReceivedProductType());
        mChartSettings.setMarket(mInputToChart.getReceivedMarket());

        if (ChartOptionsUtil.isSTProduct(receivedType))
        {
            product_type = ChartModel.PRODUCT_TYPE.isSTProduct;
            CHART_SELECTION = ChartOptionsUtil.getSTORCFDSelectionAccordingToProductType(mContext);
            CHART_SELECTION = ChartOptionsUtil.getSTSelectionValue(CHART_SELECTION);
        }
        else if (ChartOptionsUtil.isUTProduct(receivedType))
        {
            product_type = ChartModel.PRODUCT_TYPE.isUTProduct;
            CHART_SELECTION = ChartOptionsUtil.getUTSelectionAccordingToProductType(mContext);
            CHART_SELECTION = ChartOptionsUtil.getUTSelectionValue(CHART_SELECTION);
        }
        else if (ChartOptionsUtil.isFuturesProduct(receivedType))
        {
            product_type = ChartModel.PRODUCT_TYPE.isFuturesProduct;
            CHART_SELECTION = ChartOptionsUtil.getFUTSelectionAccordingToProductType(mContext);
            CHART_SELECTION = CHART_SELECTION - 1;
        }
        else if (ChartOptionsUtil.isCFDProduct(receivedType))
        {
            product_type = ChartModel.PRODUCT_TYPE.isCFDProduct;
            CHART_SELECTION = ChartOptionsUtil.getCFDSelectionAccordingToProductType(mContext);
            CHART_SELECTION = ChartOptionsUtil.getSTSelectionValue(CHART_SELECTION);
        }

        // Chart type and base settings apply whatever kind matched, including when none did.
        CHART_TYPE = ChartOptionsUtil.getSelectedChartType(mContext);
        handleChartSettings(mChartSettings);
    }

    /**
     * Initializing the basic functions for SubScreen of the Chart.
     */
    @Override
    public void handleSubScreenInitialization()
    {
        // In the sub-screen a single tap on the chart opens the same product full screen.
        mDrawChart.setOnSingleTapListener(new MSFChartListener.onSingleTapListener()
        {
            @Override
            public void onSingleTap()
            {

                // Only the first tap in a burst is acted on. The flag blocks the others until the
                // delayed reset below runs.
                if (multipTap)
                {
                    multipTap = false;
                    handleSubScreenInitializationWthError();
                }
                // Every tap, accepted or not, posts a reset. The first reset lands 2 s after the
                // accepted tap and reopens the gate.
                new android.os.Handler().postDelayed(
                        new Runnable()
                        {
                            public void run()
                            {
                                multipTap = true;
                            }
                        },
                        2000);
            }
        });
        mChartSettings.setPinchZoom(true);
        mChartViewPresenter.handleSubScreenInitialization();

    }

    /**
     * Opens the chart in full screen mode with the current input data.
     */
    @Override
    public void handleSubScreenInitializationWthError()
    {

        // Builds a new request with full screen set and only the fields below copied over.
        // Anything else on the current request stays at its default in the full-screen chart.
        ChartInputData inputToChart = new ChartInputData();
        inputToChart.setFullScreen(true);
        inputToChart.setReceivedProductName(mInputToChart.getReceivedProductName());
        inputToChart.setReceivedDelayIndicator(mInputToChart.getReceivedDelayIndicator());
        inputToChart.setPMPChartPreAuthInfoResponse(mInputToChart.getPMPChartPreAuthInfoResponse());
        inputToChart.setReceivedCounterId(mInputToChart.getReceivedCounterId());
        inputToChart.setReceivedMarket(mInputToChart.getReceivedMarket());
        inputToChart.setReceivedPMPTopics(mInputToChart.getReceivedPMPTopics());
        inputToChart.setReceivedProductType(mInputToChart.getReceivedProductType());
        inputToChart.setSymbol(mInputToChart.getSymbol());
        inputToChart.setReceivedProductIcon(mInputToChart.getReceivedProductIcon());
        // Serialised the same way handleChartInputData reads it, under the same CHARTS_INPUT key,
        // so the full-screen screen takes the normal entry path.
        String chartString = ChartInputData.convertToGsonString(inputToChart);

        final Bundle bundle = new Bundle();
        bundle.putString("CHARTS_INPUT", chartString);
        mChartViewPresenter.openChartInFullScreenMode(bundle);
    }

    /**
     * Initializing the basic functions for fullscreen of the Chart.
     */
    private void handleFullScreenInitialization()
    {
        // The fragment lays out the full-screen views and shows the bottom bar. Pinch zoom is
        // enabled as in the sub-screen.
        mChartViewPresenter.handleFullScreenInitialization();
        mChartViewPresenter.showBottomBar();
        mChartSettings.setPinchZoom(true);
    }

    /**
     * Stores the response of the chart info request
     *
     * @param PMPChartPreAuthInfoResponse - response from the pmp chart info request
     */
    private void handleSuccessFullChartData(PMPChartPreAuthResponse PMPChartPreAuthInfoResponse)
    {
        // Stored both here and on the request. A later full-screen copy then carries the response,
        // and futures skip a repeat info request.
        mPMPChartPreAuthResponse = PMPChartPreAuthInfoResponse;
        mInputToChart.setPMPChartPreAuthInfoResponse(mPMPChartPreAuthResponse);

    }

    /**
     * Login to the streaming
     */
    private void initiateStreamingWithLogin(boolean isDelayed)
    {
        // Waits 1 s, then asks the fragment to log in to the historical connection with a login
        // request built from the historical URL keys.
        new android.os.Handler().postDelayed(
                new Runnable()
                {
                    public void run()
                    {
                        mChartViewPresenter.loginToStreamer(ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", isDelayed));

                    }
                },
                1000);
    }

    /**
     * Replays the saved duration by clicking its button, so that button's own click handler sends
     * the matching request. The product kind picks which button holder and which saved key to use.
     * UT shows the buy button first.
     */
    @Override
    public void performClickForPreviousSelection()
    {
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type))
        {
            performSTPerformClick(ChartOptionsUtil.getSTORCFDSelectionAccordingToProductType(mContext), mChartViewPresenter.getSTHolder());
        }
        else if (ChartOptionsUtil.isUTProduct(product_type))
        {
            mChartViewPresenter.showBuyNowTradeButton(mContext.getString(R.string.BUY_NOW));
            performUTPerformClick(ChartOptionsUtil.getUTSelectionAccordingToProductType(mContext), mChartViewPresenter.getUTHolder());
        }
        else if (ChartOptionsUtil.isFuturesProduct(product_type))
        {
            performFuturesPerformClick(ChartOptionsUtil.getFUTSelectionAccordingToProductType(mContext), mChartViewPresenter.getFuturesHolder());
        }
    }

    /**
     * Saved ST keys are day counts (1, 7, 30, 90, 180, 360, 1095, 1825) plus 1230 for year to
     * date, and unknown keys fall back to one day. Only some cases set view, and only those
     * trigger the scroll below.
     */
    private void performSTPerformClick(int selectionId, ChartFragment.STViewHolder holder)
    {
        View view = null;
        switch (selectionId)
        {

            case 1:
                holder.idTvChartOneDaySelection.performClick();
                break;
            case 7:
                holder.idTvChartOneWeekSelection.performClick();
                view = holder.idTvChartOneWeekSelection;
                break;
            case 30:
                holder.idTvChartOneMonthSelection.performClick();
                break;
            case 90:
                holder.idTvChartThreeMonthSelection.performClick();
                view = holder.idTvChartThreeMonthSelection;
                break;
            case 180:
                holder.idTvChartSixMonthSelection.performClick();
                view = holder.idTvChartSixMonthSelection;
                break;
            case 1230:
                holder.idTvChartYTDSelection.performClick();
                view = holder.idTvChartYTDSelection;
                break;
            case 360:
                holder.idTvChartOneYearSelection.performClick();
                break;
            case 1095:
                holder.idTvChartThreeYearSelection.performClick();
                view = holder.idTvChartThreeYearSelection;
                break;
            case 1825:
                holder.idTvChartFiveYearSelection.performClick();
                view = holder.idTvChartFiveYearSelection;
                break;
            default:
                holder.idTvChartOneDaySelection.performClick();
                break;
        }

        // Scrolls the horizontal button strip so the clicked button is in view. The scroll is
        // posted so it runs after the strip lays out, and the strip is checked again inside
        // because it can be gone by then. The target is the button's left edge plus 10 px.
        if (view != null && mChartViewPresenter.getHSV() != null)
        {
            final View lastView = view;
            if (mChartViewPresenter.getHSV() != null)
            {
                mChartViewPresenter.getHSV().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mChartViewPresenter.getHSV() != null)
                            mChartViewPresenter.getHSV().smoothScrollTo(lastView.getLeft() + 10, 0);
                    }
                });
            }

        }
    }

    /**
     * Returns at once when the fragment is not available. Futures keys 1, 2, 4, 5, 6, 7, 8 and 900
     * each pick an interval button, and any other key clicks one minute.
     */
    private void performFuturesPerformClick(int selectionId, ChartFragment.FXFUTViewHolder holder)
    {
        if (!mChartViewPresenter.isFragmentAvailable())
        {
            return;
        }
        View view = null;
        switch (selectionId)
        {
            case 1:
                holder.idTvChartOneMinSelection.performClick();
                view = holder.idTvChartOneMinSelection;

                break;

            case 2:
                holder.idTvChartFiveMinSelection.performClick();
                break;

            case 900:
                holder.idTvChartFifteenMinuteSelection.performClick();
                break;

            case 4:
                holder.idTvChartThirtyMinuteSelection.performClick();
                view = holder.idTvChartThirtyMinuteSelection;
                break;
            case 5:
                holder.idTvChartOneHourSelection.performClick();
                view = holder.idTvChartOneHourSelection;
                break;
            case 6:
                holder.idTvChartOneDaySelection.performClick();
                break;
            case 7:
                holder.idTvChartOneWeekSelection.performClick();
                view = holder.idTvChartOneWeekSelection;
                break;
            case 8:
                holder.idtvChartOneMonthSelection.performClick();
                view = holder.idtvChartOneMonthSelection;
                break;
            default:
                holder.idTvChartOneMinSelection.performClick();
                break;
        }

        // Same posted scroll as for ST, done only for the buttons that set view.
        if (view != null && mChartViewPresenter.getHSV() != null)
        {
            final View lastView = view;
            if (mChartViewPresenter.getHSV() != null)
            {
                mChartViewPresenter.getHSV().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mChartViewPresenter.getHSV() != null)
                            mChartViewPresenter.getHSV().smoothScrollTo(lastView.getLeft() + 10, 0);
                    }
                });
            }

        }
    }

    /**
     * UT keys are day counts from 7 to 3600, plus 1230 for year to date. Unknown keys fall back to
     * six months.
     */
    private void performUTPerformClick(int selectionId, ChartFragment.UTViewHolder holder)
    {
        View view = null;
        switch (selectionId)
        {

            case 7:
                holder.idTvChartSevenDaySelection.performClick();
                break;
            case 30:
                holder.idTvChartOneMonthSelection.performClick();
                break;
            case 90:
                holder.idTvChartThreeMonthSelection.performClick();
                break;
            case 180:
                holder.idTvChartSixMonthSelection.performClick();
                break;
            case 360:
                holder.idTvChartOneYearSelection.performClick();
                view = holder.idTvChartOneYearSelection;
                break;
            case 720:
                holder.idTvChartTwoYearSelection.performClick();
                view = holder.idTvChartTwoYearSelection;
                break;
            case 1095:
                holder.idTvChartThreeYearSelection.performClick();
                view = holder.idTvChartThreeYearSelection;
                break;
            case 1230:
                holder.idTvChartYTDSelection.performClick();
                view = holder.idTvChartYTDSelection;
                break;
            case 1825:
                holder.idTvChartFiveYearSelection.performClick();
                view = holder.idTvChartFiveYearSelection;
                break;
            case 3600:
                holder.idTvChartTenYearSelection.performClick();
                view = holder.idTvChartTenYearSelection;
                break;
            default:
                holder.idTvChartSixMonthSelection.performClick();
                break;
        }

        // Posted so the strip has laid out before it scrolls to the clicked button's left edge
        // plus 10 px.
        if (view != null && mChartViewPresenter.getHSV() != null)
        {

            final View lastView = view;
            mChartViewPresenter.getHSV().post(new Runnable()
            {
                @Override
                public void run()
                {
                    mChartViewPresenter.getHSV().smoothScrollTo(lastView.getLeft() + 10, 0);
                }
            });
        }
    }

    /**
     * Validation of request
     *
     */
    private void validateRequest(ChartInputData receivedInputData)
    {
        // A missing product type shows the empty view, but the method still goes on to the checks
        // below.
        if (receivedInputData.getReceivedProductType() == null)
            mChartViewPresenter.onEmptyView("", "");

        // Shows the view set for the product kind. ST and CFD share one set.
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type))
            mChartViewPresenter.showSTOrCFDRelatedUI();
        else if (ChartOptionsUtil.isUTProduct(product_type))
        {
            mChartViewPresenter.showUTRelatedUI();
        }
        else if (ChartOptionsUtil.isFuturesProduct(product_type))
        {
            // Futures replay their saved selection at once. When the request already carries
            // contract info, no info request is sent.
            mChartViewPresenter.showFxOrFutRelatedUI();
            performClickForPreviousSelection();
            if (receivedInputData.getPMPChartPreAuthInfoResponse() != null)
                return;
        }

        // All other kinds, and futures without contract info, fetch it. Non-futures replay their
        // selection only after it arrives.
        sendInfoRequest(receivedInputData.getReceivedCounterId());
    }

    private void sendInfoRequest(String receivedCounterId)
    {
        // Sent without a progress indicator. Each callback returns early when the fragment is not
        // available, and otherwise hides the activity's loader.
        ChartRequester.sendChartInfoRequestWithoutProgress(mContext, "", receivedCounterId, new ChartRequester.IChartRequestResponse()
        {
            @Override
            public void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse PMPChartPreAuthInfoResponse)
            {
                if (!mChartViewPresenter.isFragmentAvailable()) return;
                ((CommonActivity) mContext).hideProgressLoader();
                handleSuccessFullChartData(PMPChartPreAuthInfoResponse);
                // Futures already replayed their selection in validateRequest, so they are skipped
                // here to avoid a second click and request.
                if (!ChartOptionsUtil.isFuturesProduct(product_type))
                    performClickForPreviousSelection();
            }

            @Override
            public void handleErrorData(int errorCode, String errorMessage, Call call, Response response)
            {
                MSFLog.error("Error - handleErrorData()");
                if (!mChartViewPresenter.isFragmentAvailable()) return;
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            public void onError(Call call, String errorMessage)
            {
                MSFLog.error("Error - onError()");
                if (!mChartViewPresenter.isFragmentAvailable()) return;
                ((CommonActivity) mContext).hideProgressLoader();
            }

            @Override
            public void handlePMPChartDataForFutures(PMPChartFutures100Response queryReturnValue)
            {

            }
        });
    }

    /**
     * This method will send the request for futures
     *
     * @param selectionId selected futures interval
     */
    @Override
    public void sendFuturesRequest(int selectionId)
    {
        // The interval id is recorded first, because handleStreamResponseFXFUT buckets later ticks
        // by it and getPreviousPlotTime reads it.
        mSelectedFUTInterval = selectionId;
        mChartViewPresenter.showProgress();
        ChartRequester.sendPMPChartDataForFutures(mContext, mInputToChart.getReceivedProductType(), mInputToChart.getReceivedCounterId(), selectionId, new ChartRequester.IChartRequestResponse()
        {
            @Override
            public void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse PMPChartPreAuthInfoResponse)
            {
                // A success callback of the auth kind only clears the progress view; futures data
                // arrives through handlePMPChartDataForFutures below.
                mChartViewPresenter.hideProgress();

            }

            @Override
            public void handleErrorData(int errorCode, String errorMessage, Call call, Response response)
            {
                if (!mChartViewPresenter.isFragmentAvailable()) return;
                mChartViewPresenter.hideProgress();
            }

            @Override
            public void onError(Call call, String errorMessage)
            {
                if (!mChartViewPresenter.isFragmentAvailable()) return;
                mChartViewPresenter.hideProgress();
                mChartViewPresenter.showError();
            }

            @Override
            public void handlePMPChartDataForFutures(PMPChartFutures100Response queryReturnValue)
            {

                if (!mChartViewPresenter.isFragmentAvailable()) return;
                // A null or empty result shows the error view and returns before parsing, so the
                // chart data already in the settings is left as it was.
                if (queryReturnValue == null || queryReturnValue.getData().isEmpty())
                {
                    mChartViewPresenter.showError();
                    return;
                }
                mChartViewPresenter.hideError();
                mChartViewPresenter.showProgress();
                // Parsing fills mChartSettings, with this model passed to ChartParserUtil as the
                // parse callback.
                ChartParserUtil.handleFUTData(queryReturnValue.getData(), mChartSettings, ChartModel.this);

                // The draw runs 200 ms later. Custom date formatting is turned off first, then the
                // chart is drawn with the chosen type and the header gets the last OHLC values.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mChartSettings != null)
                            mChartSettings.setShowCustomDateFormat(false);
                        drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
                        updateOHLCValues();
                        mChartViewPresenter.hideProgress();
                    }
                }, 200);
            }
        });
    }

    /**
     * Builds the base topic for a selection key from the stored contract info.
     */
    private String getTopicAccordingToSelection(int selection)
    {
        return ChartParserUtil.getTopicAccordingToSelection(selection, mPMPChartPreAuthResponse);
    }

    /**
     * Rebuilds the historical login request only to take its first streamer, which the fragment
     * then logs out from. A null delay indicator is treated as an empty string.
     */
    @Override
    public void logOutTheQueryConnection()
    {
        String isDelayed = "";
        if (mInputToChart.getReceivedDelayIndicator() != null)
            isDelayed = mInputToChart.getReceivedDelayIndicator();
        List<LoginStreamer> streamerList = ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", PoemsMobileUtils.isDelayed(isDelayed));
        mChartViewPresenter.logOutFromConnection(streamerList.get(0));
    }

    @Override
    public void logOutTheStreamingConnection()
    {
        // Same as above for the live connection, passing the raw delay indicator to the delay
        // check.
        List<LoginStreamer> streamerList = ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator()));
        mChartViewPresenter.logOutFromConnection(streamerList.get(0));
    }

    /**
     * Turns a selection key into a topic and then either subscribes to live data or runs a one-off
     * historical query. Live keys are the ones isSubscribeOrQuery accepts. Every other key that
     * getTopic knows goes to the query path, and keys it does not know show the error view.
     */
    @Override
    public void durationSelectionChanged(int selection)
    {
        if (ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType()))
        {
            // Reset to zero so that the next futures tick seeds its time and volume counters from
            // the last bar of the newly loaded data.
            previousStreamedTime = 0.0;
        }


        final String topics = getTopic(selection);
        MSFLog.msg("PMP Topic for chart: " + topics);
        if (topics == null)
        {
            mChartViewPresenter.showError();
            return;
        }
        if (isSubscribeOrQuery(selection))
        {
            if (topics != null)
            {
                // UT products never stream, so a live key ends here once the topic exists.
                if (ChartOptionsUtil.isUTProduct(product_type)) return;
                mChartViewPresenter.loginToStreamer(ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator())));
                // The subscription carries this one topic, and the same topic list goes to the
                // fragment with the request.
                List<String> subscribedTopics = new ArrayList<>();
                subscribedTopics.add(topics);
                mChartViewPresenter.sendStreamingSubscriptionRequest(ChartRequester.sendStreamingSubscribeRequest("CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", topics, mInputToChart.getReceivedDelayIndicator(), selection, selection), subscribedTopics);
            }

        }
        else
        {
            if (topics != null)
            {
                // Historical path: log in to the historical connection, then send the query. The
                // answer arrives in handleQueryResponse.
                String isDelayed = "";
                if (mInputToChart.getReceivedDelayIndicator() != null)
                    isDelayed = mInputToChart.getReceivedDelayIndicator();

                mChartViewPresenter.loginToStreamer(ChartRequester.sendLoginStreamingRequest(mContext, "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", PoemsMobileUtils.isDelayed(isDelayed)));
                mChartViewPresenter.queryForStreaming(ChartRequester.sendStreamingRequest("CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", topics, isDelayed, selection));
            }
        }

    }

    /**
     * All live keys share one topic built from base key 7, prefixed by the RealTime part, with
     * Delay added for delayed feeds. Short periods use base key 60, and 300, 900, 1800 and 3540
     * rewrite its first N into 5-N, 15-N, 30-N or 60-N. Long periods use base key 5, and unknown
     * keys return null.
     */
    private String getTopic(int selection)
    {
        switch (selection)
        {
            // live topics
            case 0:
            case 1:
            case 3:
            case 1111:
            case 12345:
            case 54321:
            case 123456:
            {
                // Without a request, the undelayed live topic is returned.
                if (mInputToChart != null)
                {
                    if (PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator()))
                        return "\\RealTime\\Delay" + getTopicAccordingToSelection(7);
                    else
                        return "\\RealTime" + getTopicAccordingToSelection(7);
                }
                return "\\RealTime" + getTopicAccordingToSelection(7);
            }

            case 2:
            case 7:
            case 30:
            case 60:
            case 90:
            case 180:
                return getTopicAccordingToSelection(60);

            case 300:
                // Only the first N in the base topic changes, so a base of the form xNy becomes
                // x5-Ny.
                String topic = getTopicAccordingToSelection(60);
                return topic.replaceFirst("N", "5-N");

            case 900:
                topic = getTopicAccordingToSelection(60);
                return topic.replaceFirst("N", "15-N");

            case 1800:
                topic = getTopicAccordingToSelection(60);
                return topic.replaceFirst("N", "30-N");

            case 3540:
                topic = getTopicAccordingToSelection(60);
                return topic.replaceFirst("N", "60-N");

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


    /**
     * Returns a dash instead of null when no request is set, so the product-code comparisons in
     * updateOHLCValues stay false.
     */
    @Override
    public String getProductType()
    {
        if (mInputToChart != null)
            return mInputToChart.getReceivedProductType();
        return "-";
    }


    /**
     * Handles the historical answer. It logs out of the query connection first, then parses, crops
     * to the selection and draws on the UI thread. An empty answer shows the error view after 50
     * ms, and nothing happens when the fragment is not available.
     */
    @Override
    public void handleQueryResponse(final QueryReturnValues[] queryValues)
    {
        logOutTheQueryConnection();

        if (queryValues.length > 0 && queryValues[0].getItem() != null && queryValues[0].getItem().length > 0 && mChartViewPresenter.isFragmentAvailable())
        {
            mChartViewPresenter.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    showChartLayout();
                }
            });
            // The full data is parsed into the settings before cropping.
            // parseDataAccordingToSelection then keeps the part the current selection needs, and a
            // null result shows the error view.
            ChartParserUtil.parseFullChartData(queryValues, mChartSettings);
            final QueryReturnValues[] values = ChartParserUtil.parseDataAccordingToSelection(mChartViewPresenter.getSelection(), queryValues, product_type);
            if (values == null && mChartViewPresenter.getActivity() != null)
            {
                mChartViewPresenter.getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mChartViewPresenter.showError();
                    }
                });
                return;
            }
            // If data is available

            mChartViewPresenter.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {

                    // Parsed on the UI thread. The cropped close length is saved for indicator
                    // alignment, but only when it is not zero.
                    ChartParserUtil.parseChartData(values, mChartSettings, technicalIndicatorsInformation, getProductType(), ChartModel.this, mContext);
                    double[] closeVal = (double[]) mChartSettings.getChartData().get("close");
                    if (closeVal.length > 0)
                        closeSizeAfterCropping = closeVal.length;
                    // Drawn 50 ms later. UT saves its raw closes before handleUTChartPlotType may
                    // swap them for percentages, then updates its header. Other kinds draw with
                    // the chosen chart type and refresh the OHLC header.
                    new android.os.Handler().postDelayed(
                            new Runnable()
                            {
                                public void run()
                                {
                                    if (ChartOptionsUtil.isUTProduct(product_type))
                                    {
                                        saveCloseValuesChartDataIfUTChart();
                                        handleUTChartPlotType();
                                        updateOHLUTCValues(values);
                                    }
                                    else
                                    {
                                        drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
                                        updateOHLCValues();
                                    }
                                    // A live chart follows its history with key 3, which
                                    // durationSelectionChanged turns into a live subscription.
                                    if (isLiveChart())
                                        durationSelectionChanged(3);
                                }
                            },
                            50);

                }
            });
        }
        else if (mChartViewPresenter.isFragmentAvailable())
        {
            mChartViewPresenter.getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {

                    new android.os.Handler().postDelayed(
                            new Runnable()
                            {
                                public void run()
                                {
                                    mChartViewPresenter.showError();
                                }
                            },
                            50);


                }
            });

        }
    }

    /**
     * Must run before handleUTChartPlotType, which replaces the close entry with percentages. The
     * saved array is what lets index mode restore the raw values.
     */
    private void saveCloseValuesChartDataIfUTChart()
    {
        if (mChartSettings != null && mChartSettings.getChartData() != null)
            closeValuesForUT = (double[]) mChartSettings.getChartData().get("close");
    }

    /**
     * Pushes the last open, high, low and close to the header while the cross hair is off. The
     * full-screen chart always qualifies; a mini chart qualifies only on a tablet and only for the
     * FXMN, FX and FT product types. Each series is read at its last index, so none may be empty.
     */
    private void updateOHLCValues()
    {
        if ((!isMiniChart) && (mChartSettings != null && mChartSettings.getChartData() != null && !mChartSettings.getChartData().isEmpty()) && !mChartSettings.isShowCrossHairs())
            mChartViewPresenter.updateOHLCValues(String.valueOf(((double[]) mChartSettings.getChartData().get("open"))[((double[]) mChartSettings.getChartData().get("open")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("high"))[((double[]) mChartSettings.getChartData().get("high")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("low"))[((double[]) mChartSettings.getChartData().get("low")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]));
        else if ((PoemsMobileUtils.isTablet(mContext)) && ("FXMN".equals(getProductType()) || "FX".equals(getProductType())
                || "FT".equals(getProductType()))
                && (mChartSettings != null && mChartSettings.getChartData() != null && !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs()))
            mChartViewPresenter.updateOHLCValues(String.valueOf(((double[]) mChartSettings.getChartData().get("open"))[((double[]) mChartSettings.getChartData().get("open")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("high"))[((double[]) mChartSettings.getChartData().get("high")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("low"))[((double[]) mChartSettings.getChartData().get("low")).length - 1]),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]));

    }


    /**
     * Builds a display date for each item of the last value array and sends the UT header the
     * contract code, the last close and the last date. A value like yyyy-MM-dd HH:mm becomes
     * yyyy/MM/dd HH:mm:00. A date-only value fails the first parse and falls back to yyyy/MM/dd.
     */
    private void updateOHLUTCValues(QueryReturnValues[] values)
    {
        Gson gson = new Gson();
        String inputFormat = "yyyy-MM-dd HH:mm";
        String outputFormat = "yyyy/MM/dd HH:mm";
        String inputDaywise = "yyyy-MM-dd";
        String outputDaywise = "yyyy/MM/dd";
        String[] dateValue = null;


        for (int i = 0; i < values.length; i++)
        {
            Items[] itemsArray = values[i].getItem();
            // Reallocated for each value array, so only the dates of the last array reach the
            // header.
            dateValue = new String[itemsArray.length];
            int dateIndex = 0;

            for (Items items : itemsArray)
            {
                // Each item's value is a JSON string parsed into QueryChartResponse to read its
                // date.
                QueryChartResponse items1 = gson.fromJson(items.getVal(), QueryChartResponse.class);
                DateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
                DateFormat outputDateFormat = new SimpleDateFormat(outputFormat);

                if (items1.getDate() == null) continue;
                try
                {
                    dateValue[dateIndex] = outputDateFormat.format(inputDateFormat.parse(items1.getDate()));
                    dateValue[dateIndex] = dateValue[dateIndex] + ":00";  //appending seconds
                    MSFLog.msg("Date Fromat" + dateValue[dateIndex]);
                }
                catch (ParseException e)
                {

                    MSFLog.error(Log.getStackTraceString(e));
                    // An item with no date or an unreadable date is skipped without advancing
                    // dateIndex. Its slot and the trailing slots stay null, so the last slot can be
                    // null when any item was skipped.
                    if (items1.getDate() == null) continue;
                    try
                    {
                        DateFormat inputDateFormat1 = new SimpleDateFormat(inputDaywise);
                        DateFormat outputDateFormat1 = new SimpleDateFormat(outputDaywise);

                        dateValue[dateIndex] = outputDateFormat1.format(inputDateFormat1.parse(items1.getDate()));
                        MSFLog.msg("Date Fromat" + dateValue[dateIndex]);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        continue;
                    }
                }


                dateIndex++;

            }
        }
        // The same header update is sent in full-screen and mini mode, once the cross hair is off
        // and a close exists. The contract info response must be set.
        if ((!isMiniChart) && (mChartSettings != null && mChartSettings.getChartData() != null && !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs()) && (((double[]) mChartSettings.getChartData().get("close")).length > 0))
            mChartViewPresenter.updateOHLCUTValues(mPMPChartPreAuthResponse.getContractInfo().getContractCode(),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]),
                    dateValue[dateValue.length - 1]);
        else if ((isMiniChart) && (mChartSettings != null && mChartSettings.getChartData() != null && !mChartSettings.getChartData().isEmpty() && !mChartSettings.isShowCrossHairs()) && (((double[]) mChartSettings.getChartData().get("close")).length > 0))
            mChartViewPresenter.updateOHLCUTValues(mPMPChartPreAuthResponse.getContractInfo().getContractCode(),
                    String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]),
                    dateValue[dateValue.length - 1]);
    }

    /**
     * Reapplies the UT plot mode, which may redraw, then shows the last value of whatever close
     * series is now in the data, either raw or a percentage.
     */
    @Override
    public void updateUtHeader()
    {
        if (ChartOptionsUtil.isUTProduct(product_type) && mChartSettings.getChartData() != null)
        {
            handleUTChartPlotType();
            mChartViewPresenter.updateOHLCUTValues(String.valueOf(((double[]) mChartSettings.getChartData().get("close"))[((double[]) mChartSettings.getChartData().get("close")).length - 1]));
        }
    }

    /**
     * Time of the last handled tick, in the feed's numeric form, with 0.0 meaning none yet. Both
     * stream paths compare each new tick with it to choose between replacing the last bar and
     * appending a new one.
     */
    double previousStreamedTime = 0.0;


    /**
     * Handles streamed replies for non-futures products. A v reply starts the intraday
     * subscription, an m reply rebuilds the chart from minute blocks, and c replies or items with
     * no key are live ticks that update the last bar or append one.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> liveStreamingItems)
    {

        // Futures take their own path, which folds ticks into the selected interval.
        if (ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType()))
        {
            handleStreamResponseFXFUT(liveStreamingItems);
            return;
        }


        // Starts as replace. The loop below clears it when a tick has a later time.
        boolean isReplaceValueForOneMinute = true;

        // only the first item decides how the response is handled
        Iterator<StreamerParser> iterator = liveStreamingItems.iterator();
        if (iterator.hasNext())
        {
            StreamerParser streamingItem = iterator.next();
            if (streamingItem.getLiveChartKey() != null)
            {

                // A v reply carries the number of minute blocks since the open, and
                // subscribeForIntradayMinutesFromOpenTime subscribes to them. Without a value the
                // live stream is dropped, and key 2 loads history through the query path instead.
                if (streamingItem.getLiveChartKey().equalsIgnoreCase("v"))// intraday data
                {
                    if (streamingItem.getV() != null && !streamingItem.getV().isEmpty()) // send 1 min data
                        subscribeForIntradayMinutesFromOpenTime(streamingItem.getV());
                    else
                    {
                        mChartViewPresenter.unsubscribeStreaming();
                        durationSelectionChanged(2);
                    }
                    return;

                }
                else if (streamingItem.getLiveChartKey().equalsIgnoreCase("m"))// data block
                {

                    // An m reply is a batch of minute blocks. Every block's topic is unsubscribed
                    // as it arrives, and the chart is rebuilt only when the block named by
                    // lastTopicForSubscription is in the batch.
                    boolean isLastItemAvailable = false;
                    for (StreamerParser streamingItem1 : liveStreamingItems)
                    {
                        MSFLog.msg("TOPIC::" + streamingItem1.getPmpTopics() + " lastTopicForSubscription = " + lastTopicForSubscription);
                        mChartViewPresenter.sendUnsubscriptionForChart(streamingItem1.getPmpTopics(), PoemsMobileUtils.isDelayed(mInputToChart.getReceivedDelayIndicator()));
                        if (lastTopicForSubscription != null && lastTopicForSubscription.equalsIgnoreCase(streamingItem1.getPmpTopics()))
                        {
                            MSFLog.msg("Contains Last Item:::");
                            isLastItemAvailable = true;
                        }
                    }

                    // Sorted by StreamerParser's own order, then the old data is cleared, so the
                    // blocks replace the chart data rather than add to it.
                    if (liveStreamingItems.size() > 1)
                        Collections.sort(liveStreamingItems);
                    if (mChartSettings.getChartData() != null && !mChartSettings.getChartData().isEmpty()) // clear previous data
                        mChartSettings.getChartData().clear();
                    ChartParserUtil.parseChartDataWithItems(liveStreamingItems, mChartSettings, technicalIndicatorsInformation, getProductType(), ChartModel.this, mContext);
                    if (isLastItemAvailable && mChartSettings.getChartData() != null && !mChartSettings.getChartData().isEmpty())
                    {
                        // Cleared so that later batches do not trigger another rebuild. After the
                        // redraw, key 123456 subscribes to the live topic for ongoing ticks.
                        lastTopicForSubscription = null;
                        mChartViewPresenter.getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                showChartLayout();

                                new android.os.Handler().postDelayed(
                                        new Runnable()
                                        {
                                            public void run()
                                            {
                                                drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
                                                updateOHLCValues();
                                                durationSelectionChanged(123456);
                                            }
                                        },
                                        200);

                            }
                        });
                    }
                    return;
                }
                else if (!streamingItem.getLiveChartKey().equalsIgnoreCase("c"))// only streaming data goes on
                {
                    return;
                }
            }

        }

        // Reached for c replies and for items with no key.
        for (StreamerParser streamingItem : liveStreamingItems)
        {

            if (streamingItem.getLiveStreamingValues() != null && !streamingItem.getLiveStreamingValues().isEmpty())
            {
                // Index 1 of a value row is the time, indices 2 to 5 are open, high, low and
                // close, and index 6 is volume. A tick at least one unit past the last time
                // appends, which the first tick always does because the last time is zero. For d
                // and c keys, isReplaceValue then decides instead.
                if (Math.round(streamingItem.getLiveStreamingValues().get(0).get(1)) - previousStreamedTime >= 1.0)
                    isReplaceValueForOneMinute = false;
                if (previousStreamedTime != 0.0 && ("d".equalsIgnoreCase(streamingItem.getLiveChartKey()) || "c".equalsIgnoreCase(streamingItem.getLiveChartKey())))
                    isReplaceValueForOneMinute = isReplaceValue(Math.round(streamingItem.getLiveStreamingValues().get(0).get(1)));

                final Double latestOpen = streamingItem.getLiveStreamingValues().get(0).get(2);
                final Double latestClose = streamingItem.getLiveStreamingValues().get(0).get(5);
                final Double latestHigh = streamingItem.getLiveStreamingValues().get(0).get(3);
                final Double latestLow = streamingItem.getLiveStreamingValues().get(0).get(4);
                final Double latestVolume = streamingItem.getLiveStreamingValues().get(0).get(6);

                // Updated before the UI Runnable runs. That Runnable gets this tick's time as it
                // was when posted.
                previousStreamedTime = Math.round(streamingItem.getLiveStreamingValues().get(0).get(1));

                // Indicators are recomputed with this tick's close and volume even when the chart
                // is not redrawn below.
                synchronized (streamingItem)
                {
                    dataAddedToChartSettingsStreamingAppend(latestClose, latestVolume, true);
                }

                // Drawn only while the view is scrolled to its latest bar. Streaming mode is
                // switched on for the chart while the UI update runs.
                if ((!ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType()) && (mDrawChart.isScrollReachedRightSideEnd())))
                {
                    mDrawChart.setStreamingEnable(true);
                    final boolean isReplace = isReplaceValueForOneMinute;
                    // Copied into finals so the Runnable uses this tick's flag and time, not
                    // values from a later tick.
                    final double streamedTime = previousStreamedTime;
                    ((Activity) mContext).runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mDrawChart.clearColorIndex();
                            if (!mChartSettings.isShowCrossHairs())
                            {
                                mChartViewPresenter.updateOHLCValues(String.valueOf(latestOpen), String.valueOf(latestHigh), String.valueOf(latestLow), String.valueOf(latestClose));
                            }
                            // Replaces or appends the last bar at the given time, depending on
                            // isReplace.
                            mDrawChart.addValuesForChartOneMinuteIntraday(latestOpen, latestClose, latestHigh, latestLow, latestVolume, true, isReplace, streamedTime, true);
                            mDrawChart.addIndicatorsForStreaming();
                            mDrawChart.setStreamingEnable(false);
                        }
                    });

                }
            }
        }

    }

    /**
     * Futures ticks either extend the open candle or start a new one. With a one-minute interval a
     * tick passes through with its own values and time. With longer intervals, open, high, low and
     * volume are merged with the last bar, and the bar time becomes the start of the interval that
     * holds the tick.
     */
    public void handleStreamResponseFXFUT(List<StreamerParser> liveStreamingItems)
    {

        boolean isReplaceValueForOneMinute = true;

        for (StreamerParser streamingItem : liveStreamingItems)
        {

            if (streamingItem.getLiveStreamingValues() != null && !streamingItem.getLiveStreamingValues().isEmpty())
            {
                if (Math.round(streamingItem.getLiveStreamingValues().get(0).get(1)) - previousStreamedTime >= 1.0)
                    isReplaceValueForOneMinute = false;

                // The first tick after a reset seeds the volume counters and the last time from
                // the last bar on the chart. The first tick is therefore judged against the loaded
                // history, not against zero.
                if (ChartOptionsUtil.isFuturesProduct(mInputToChart.getReceivedProductType()) && previousStreamedTime == 0.0)
                {
                    totalVolumeInPeriod = getLastChartData("volume", 0.0);
                    firstVolumeInMinute = previousVolume = totalVolumeInPeriod;
                    previousStreamedTime = getLastChartDate(0.0);
                }

                // isReplaceValueFXFUT checks the tick against the end of the interval that holds
                // the last tick. With 5-minute bars and a last tick at 10:32, ticks before 10:35
                // replace the bar and a tick at 10:35 starts a new one.
                if (previousStreamedTime != 0.0 && ("d".equalsIgnoreCase(streamingItem.getLiveChartKey()) || "c".equalsIgnoreCase(streamingItem.getLiveChartKey())))
                    isReplaceValueForOneMinute = isReplaceValueFXFUT(Math.round(streamingItem.getLiveStreamingValues().get(0).get(1)));

                Double latestOpen = streamingItem.getLiveStreamingValues().get(0).get(2);
                Double latestClose = streamingItem.getLiveStreamingValues().get(0).get(5);
                Double latestHigh = streamingItem.getLiveStreamingValues().get(0).get(3);
                Double latestLow = streamingItem.getLiveStreamingValues().get(0).get(4);
                Double latestVolume = streamingItem.getLiveStreamingValues().get(0).get(6);
                double tempcurrentTime = Math.round(streamingItem.getLiveStreamingValues().get(0).get(1));
                double finalTimeChart = Math.round(streamingItem.getLiveStreamingValues().get(0).get(1));

                // The old time is kept before it is overwritten, so the volume step below can tell
                // a repeated time stamp from a new one.
                double previousStreamingStoredTime = previousStreamedTime;
                previousStreamedTime = Math.round(streamingItem.getLiveStreamingValues().get(0).get(1));
                convertToDate(previousStreamedTime);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                if (mSelectedFUTInterval > 1)
                {
                    // The open comes from the current last bar. The fallbacks apply only when the
                    // chart has no data.
                    latestOpen = getLastChartData("open", latestOpen);
                    Double lastChartClose = getLastChartData("close", latestClose);
                    Double lastChartHigh = getLastChartData("high", latestHigh);
                    Double lastChartLow = getLastChartData("low", latestLow);
                    Double lastChartVolume = getLastChartData("volume", latestLow);

                    // Read only for its side effects; the bar time used for drawing is computed
                    // further down from the tick itself.
                    double lastChartTime = getLastChartDate(finalTimeChart);

                    if (isReplaceValueForOneMinute)
                    {
                        // Same candle: the tick's high and low widen the bar's range, while open
                        // stays the bar's open and close is the tick's close.
                        latestHigh = (latestHigh > lastChartHigh) ? latestHigh : lastChartHigh;
                        latestLow = (latestLow < lastChartLow) ? latestLow : lastChartLow;
                        double currentTime = Math.round(streamingItem.getLiveStreamingValues().get(0).get(1));
                        double tempLastChartTime = currentTime - previousStreamingStoredTime;

                        // A zero gap means the same time stamp as the previous tick. Only the
                        // minute's last-seen volume changes, and the shown volume stays the
                        // running total.
                        if (tempLastChartTime == 0)
                        {
                            previousVolume = latestVolume;
                            latestVolume = totalVolumeInPeriod;
                        }
                        else
                        {
                            // A new minute inside the same candle. The previous minute's
                            // first-seen volume is swapped for its last-seen one, then the new
                            // minute's first tick is added. Example: a bucket opens on a tick of
                            // volume 5, so total, first and previous are all 5; a later tick in
                            // that minute with 15 sets previous to 15; the next minute's first
                            // tick of 4 gives 5 - 5 + 15 = 15, then 15 + 4 = 19, with first and
                            // previous both 4.
                            totalVolumeInPeriod = totalVolumeInPeriod - firstVolumeInMinute;
                            totalVolumeInPeriod = totalVolumeInPeriod + previousVolume;
                            firstVolumeInMinute = latestVolume;
                            totalVolumeInPeriod = totalVolumeInPeriod + firstVolumeInMinute;
                            previousVolume = latestVolume;
                            latestVolume = totalVolumeInPeriod;
                        }

                    }
                    else // new candle entry
                    {
                        // New candle: it opens at the last bar's close, and its high and low are
                        // widened to include that close, so consecutive bars join.
                        latestHigh = (latestHigh > lastChartClose) ? latestHigh : lastChartClose;
                        latestLow = (latestLow < lastChartClose) ? latestLow : lastChartClose;
                        latestOpen = lastChartClose;
                        // Before the counters restart, the finished candle's volume is written
                        // back with the last-seen value of its final minute. In the example above
                        // the old candle keeps 19 - 4 + 4 = 19. The new bucket then starts from
                        // this tick's volume, which is also its minute's last-seen volume.
                        updateLastChartData("volume", totalVolumeInPeriod - firstVolumeInMinute + previousVolume);
                        totalVolumeInPeriod = latestVolume;
                        firstVolumeInMinute = latestVolume;
                        previousVolume = latestVolume;
                        latestVolume = totalVolumeInPeriod;

                    }

                    // The bar time is the start of the interval that holds the tick, turned back
                    // into the feed's numeric form. For example, a 15-minute interval maps a tick
                    // at 10:41 to 10:30.
                    finalTimeChart = convertToPMPTimeDouble(getPreviousPlotTime(mSelectedFUTInterval, convertToDate(tempcurrentTime)));

                }
                final Double latestOpen1 = latestOpen;
                final Double latestClose1 = latestClose;
                final Double latestHigh1 = latestHigh;
                final Double latestLow1 = latestLow;
                final Double latestVolume1 = latestVolume;
                final double chartTimeForChart = finalTimeChart;

                // The indicators get the merged volume and the tick's close.
                synchronized (streamingItem)
                {
                    dataAddedToChartSettingsStreamingAppend(latestClose1, latestVolume1, true);
                }
                String time = previousStreamedTime + ":::" + streamingItem.getLiveStreamingValues().get(0).get(1) + isReplaceValueForOneMinute;
                MSFLog.msg("TIME::" + time);
                time = "PMPTime=" + previousStreamedTime + ":::" + streamingItem.getLiveStreamingValues().get(0).get(1) + isReplaceValueForOneMinute;

                MSFLog.msg("KCSW", "PMPTime:: " + time);
                // Drawn only while the view is at its latest bar. The finals above let the
                // Runnable keep this tick's merged values and bar time.
                if (mDrawChart.isScrollReachedRightSideEnd())
                {
                    mDrawChart.setStreamingEnable(true);
                    final boolean isReplace = isReplaceValueForOneMinute;
                    ((Activity) mContext).runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mDrawChart.clearColorIndex();
                            if (!mChartSettings.isShowCrossHairs())
                            {
                                mChartViewPresenter.updateOHLCValues(String.valueOf(latestOpen1), String.valueOf(latestHigh1), String.valueOf(latestLow1), String.valueOf(latestClose));
                            }
                            mDrawChart.addValuesForChartOneMinuteIntraday(latestOpen1, latestClose1, latestHigh1, latestLow1, latestVolume1, true, isReplace, chartTimeForChart, true);
                            mDrawChart.addIndicatorsForStreaming();
                            mDrawChart.setStreamingEnable(false);
                        }
                    });

                }
            }
        }

    }

    /**
     * Overwrites the last element of one series in place. The array is the one stored in the
     * settings, so DrawChart sees the change at its next draw. It does nothing when the data or
     * the series is empty.
     */
    private void updateLastChartData(String key, Double latestDataPoint)
    {
        if ((mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0))
        {
            double[] chartData = (double[]) mChartSettings.getChartData().get(key);
            if (chartData != null && chartData.length > 0)
            {
                double lastData = chartData[chartData.length - 1];
                chartData[chartData.length - 1] = latestDataPoint;
                lastData = chartData[chartData.length - 1];
            }

        }
    }

    /**
     * Returns the last element of a series, or the given fallback when the data, the series or its
     * elements are absent.
     */
    private Double getLastChartData(String key, Double currentData)
    {
        if ((mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0))
        {
            double[] chartData = (double[]) mChartSettings.getChartData().get(key);
            if (chartData != null && chartData.length > 0)
            {
                return (chartData[chartData.length - 1]);
            }
        }
        return currentData;
    }

    /**
     * Formats the calendar as 14 digits, yyyyMMddHHmmss, puts a point after the first digit and
     * appends E11. The text then parses as that 14-digit number divided by 100, for example
     * 12345678901234 gives 123456789012.34. Bucket starts have zero seconds, so the result is
     * whole. Returns 0.0 if anything throws.
     */
    private double convertToPMPTimeDouble(Calendar nextOpeningPMPTime)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        double pmpTime = 0.0;
        try
        {
            String dateString = outputFormat.format(nextOpeningPMPTime.getTime());
            StringBuilder sb = new StringBuilder(dateString);
            sb.insert(1, ".");
            pmpTime = Double.parseDouble(sb.toString() + "E11");
            Calendar tempNextOpeningPMPTIme = convertToDate(pmpTime);

        }
        catch (Exception e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return pmpTime;

    }

    /**
     * Takes the last date string in the chart data, appends 00, parses it as yyyy/MM/dd HH:mm:ss
     * and encodes it the same way as convertToPMPTimeDouble. A parse failure leaves the given
     * currentTime as the result, and so does a chart with no data.
     */
    private double getLastChartDate(double currentTime)
    {
        if ((mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0))
        {
            String[] dateVal = (String[]) mChartSettings.getChartData().get("date");
            double time = currentTime;
            String date = dateVal[dateVal.length - 1] + "00";

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            try
            {
                date = outputFormat.format(sdf.parse(date));
                StringBuilder sb = new StringBuilder(date);
                sb.insert(1, ".");
                time = Double.parseDouble(sb.toString() + "E11");
                Calendar tempNextOpeningPMPTIme = convertToDate(time);

            }

            catch (ParseException e)
            {
                MSFLog.error(Log.getStackTraceString(e));

            }

            catch (Exception e)
            {
                MSFLog.error(Log.getStackTraceString(e));
            }
            return time;
        }
        return currentTime;
    }

    /**
     * Copies a calendar by formatting and reparsing it to the second. Milliseconds are dropped,
     * the original is left alone, and the result is null if the parse fails.
     */
    private Calendar cloneDate(Calendar previous)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String s = sdf.format(previous.getTime());
        Calendar cal = null;
        try
        {
            Date date_str = sdf.parse(s);
            cal = Calendar.getInstance();
            cal.setTime(date_str);
        }

        catch (ParseException e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return cal;
    }

    /**
     * Reads the whole-number text of a time as yyyyMMddHHmm. Inserting /, /, a space and : at 4,
     * 7, 10 and 13 gives yyyy/MM/dd HH:mm, and :00 is then appended. A fractional input is rounded
     * by the %.0f format. The result is null when the text does not parse.
     */
    private Calendar convertToDate(double pmptime)
    {
        String timestamp = String.format("%.0f", pmptime);
        String dateInString = "";
        if (timestamp != null && !timestamp.isEmpty())
        {
            StringBuilder sb = new StringBuilder(timestamp);
            sb.insert(4, "/");
            sb.insert(7, "/");
            sb.insert(10, " ");
            sb.insert(13, ":");
            dateInString = sb.toString() + ":00";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar cal = null;
        try
        {
            Date date_str = sdf.parse(dateInString);
            cal = Calendar.getInstance();
            cal.setTime(date_str);
        }

        catch (ParseException e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return cal;
    }

    /**
     * Add Date in current date
     */
    private Calendar addDate(int dateString, int days, Calendar previous)
    {
        // Changes and returns the same calendar; the first argument is a Calendar field constant
        // such as Calendar.MINUTE.
        previous.add(dateString, days);
        return previous;
    }

    /**
     * Rolls back to the Monday of the tick's week at midnight. The table maps DAY_OF_WEEK - 1 to
     * the days to subtract, so Sunday goes back 6 and Wednesday (DAY_OF_WEEK 4, index 3) goes back
     * 2.
     */
    private Calendar getPreviousPlotTimeForOneWeek(Calendar previous)
    {
        previous = getPreviousPlotTimeForOneDay(previous);
        int dayOfWeekInt = previous.get(Calendar.DAY_OF_WEEK) - 1;
        int[] DayOfWeek = new int[]{6, 0, 1, 2, 3, 4, 5};

        int minus = DayOfWeek[dayOfWeekInt];
        return addDate(Calendar.DAY_OF_MONTH, -minus, previous);
    }

    /**
     * Returns a new calendar at midnight of the same day, found by a yyyy-MM-dd round trip. If the
     * parse fails, the input itself is returned.
     */
    private Calendar getPreviousPlotTimeForOneDay(Calendar previous)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(previous.getTime());
        Calendar cal = previous;
        try
        {
            Date date_str = sdf.parse(s);
            cal = Calendar.getInstance();
            cal.setTime(date_str);
        }

        catch (ParseException e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return cal;
    }

    /**
     * Midnight of the first day of the tick's month.
     */
    private Calendar getPreviousPlotTimeForOneMonth(Calendar previous)
    {
        previous = getPreviousPlotTimeForOneDay(previous);
        previous.set(Calendar.DATE, 1);
        return previous;
    }

    /**
     * @param CHART_SELECTION  - futures interval selection
     * @param currentTimeToPMP
     * @return start time of the plot period containing the given time
     */
    private Calendar getPreviousPlotTime(int CHART_SELECTION, Calendar currentTimeToPMP)
    {

        // Minute intervals round down to a multiple of the interval counted from midnight. For
        // 10:32 with 5 minutes, 632 % 5 = 2, so the result is 10:30. Keys 6 to 8 return the start
        // of the day, week or month. Any other key keeps 1, so the time is unchanged. The clone
        // leaves the caller's calendar alone.
        int minsMinusStreaming = 1;
        switch (CHART_SELECTION)
        {
            case 1:
                minsMinusStreaming = 1;
                break;

            case 2:
                minsMinusStreaming = 5;
                break;

            case 3:
                minsMinusStreaming = 15;
                break;

            case 4:
                minsMinusStreaming = 30;
                break;

            case 5:
                minsMinusStreaming = 60;
                break;

            case 6:
                return getPreviousPlotTimeForOneDay(currentTimeToPMP);

            case 7:
                return getPreviousPlotTimeForOneWeek(currentTimeToPMP);

            case 8:
                return getPreviousPlotTimeForOneMonth(currentTimeToPMP);


        }

        Calendar previous = cloneDate(currentTimeToPMP);
        int current = currentTimeToPMP.get(Calendar.HOUR_OF_DAY);
        int minutes = currentTimeToPMP.get(Calendar.MINUTE);
        int minsValue = current * 60 + minutes;
        minsValue = minsValue % minsMinusStreaming;

        minsValue = (minsValue > 0) ? minsValue : 0;
        return addDate(Calendar.MINUTE, -minsValue, previous);
    }

    /**
     * Adds one interval to the given start. Keys 1 to 7 add minutes to the calendar passed in,
     * changing it, while key 8 adds a calendar month on a clone. Unknown keys add one minute.
     */
    private Calendar getNextPlotTime(int CHART_SELECTION, Calendar currentTimeToPMP)
    {
        int minsPlusStreaming = 1;
        switch (CHART_SELECTION)
        {
            case 1:
                minsPlusStreaming = 1;
                break;

            case 2:
                minsPlusStreaming = 5;
                break;

            case 3:
                minsPlusStreaming = 15;
                break;

            case 4:
                minsPlusStreaming = 30;
                break;

            case 5:
                minsPlusStreaming = 60;
                break;

            case 6:
                minsPlusStreaming = 24 * 60;
                break;

            case 7:
                minsPlusStreaming = 7 * 24 * 60;
                break;

            case 8:
                return getNextPlotTime(currentTimeToPMP);


        }


        return addDate(Calendar.MINUTE, minsPlusStreaming, currentTimeToPMP);
    }

    /**
     * Adds a calendar month, so a month start on the first moves to the first of the next month
     * whatever its length.
     */
    private Calendar getNextPlotTime(Calendar previous)
    {
        Calendar cal = (Calendar) previous.clone();
        cal.add(Calendar.MONTH, 1);
        return cal;
    }

    /**
     * True when the new tick falls before the end of the interval that holds the last tick,
     * meaning it updates the open candle. The start is copied before the end is computed because
     * getNextPlotTime changes the calendar it gets.
     */
    private boolean isReplaceValueFXFUT(long lastPMPtime)
    {
        boolean isReplace = false;
        Calendar previousClosingPMPTime = convertToDate(previousStreamedTime);
        Calendar currentPMPTime = convertToDate(lastPMPtime);
        Calendar previousOpeningPMPTime = getPreviousPlotTime(mSelectedFUTInterval, previousClosingPMPTime);
        Calendar nextClosingPMPTime = getNextPlotTime(mSelectedFUTInterval, cloneDate(previousOpeningPMPTime));

        if (currentPMPTime.compareTo(nextClosingPMPTime) < 0)
        {
            isReplace = true;
        }
        else
            isReplace = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        String previousPMPTime = String.format("%.0f", previousStreamedTime);

        String[] splitArray = previousPMPTime.split("");
        String minutePreviousExchange = splitArray[7] + splitArray[8];
        splitArray = String.valueOf(lastPMPtime).split("");
        String currentPMPMinute = splitArray[7] + splitArray[8];

        if (minutePreviousExchange.equalsIgnoreCase(currentPMPMinute))
        {
        }

        return isReplace;
    }

    /**
     * Compares the characters at positions 7 and 8 of the whole-number text of the last time and
     * of the new time. When they match, the tick replaces the last bar, and when they differ it
     * appends.
     */
    private boolean isReplaceValue(long lastPMPtime)
    {
        boolean isReplace = true;

        String previousPMPTime = String.format("%.0f", previousStreamedTime);

        String[] splitArray = previousPMPTime.split("");
        String hourPreviousExchange = splitArray[5] + splitArray[6];
        String minutePreviousExchange = splitArray[7] + splitArray[8];
        splitArray = String.valueOf(lastPMPtime).split("");
        String hourCurrentPMP = splitArray[5] + splitArray[6];
        String currentPMPMinute = splitArray[7] + splitArray[8];

        if (minutePreviousExchange.equalsIgnoreCase(currentPMPMinute))
        {
        }
        else
        {
            isReplace = false;
        }
        return isReplace;
    }

    /**
     * Topic of the last minute block expected after a v reply. Once an m reply contains it, the
     * chart is rebuilt from the blocks and it is cleared.
     */
    private String lastTopicForSubscription = null;

    /**
     * Subscribes to the minute blocks under key 54321's topic and records the last block expected,
     * the topic plus -C and the count minus one. A count of 30 records topic-C29. A count that is
     * not an integer throws NumberFormatException here.
     */
    private void subscribeForIntradayMinutesFromOpenTime(String currentTime)
    {
        String topic = getTopic(54321);

        if (isSubscribeOrQuery(54321) && topic != null)
        {
            ArrayList<String> subscribedTopics = new ArrayList<>();
            mChartViewPresenter.sendStreamingSubscriptionRequest(ChartRequester.sendStreamingSubscribeRequest("CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", topic, mInputToChart.getReceivedDelayIndicator(), currentTime, subscribedTopics), subscribedTopics);
            lastTopicForSubscription = topic + "-C" + (Integer.parseInt(currentTime) - 1);

        }
    }

    @Override
    public void onEmptyView(String actualID, String url)
    {
    }

    @Override
    public void removeEmptyViewIfPresent()
    {
    }

    @Override
    public void onRemoveEmptyView()
    {
    }

    /**
     * Toggles the cross hair on the chart.
     */
    @Override
    public void showCrossHair()
    {
        // Toggles the cross hair on the chart. OHLC-on-cross-hair follows the new state, and while
        // the cross hair is on, updateOHLCValues leaves the header alone.
        if (mDrawChart != null)
        {
            mChartSettings.setShowCrossHairs(!mChartSettings.isShowCrossHairs());
            mChartSettings.setShowOHLCOnCrossHair(mChartSettings.isShowCrossHairs());
            mDrawChart.showCrossHairs(mChartSettings);
        }
    }

    /**
     * Checks whether the cross hair is shown.
     */
    @Override
    public boolean isShowCrossHairs()
    {
        // False when no settings object exists.
        return mChartSettings != null && mChartSettings.isShowCrossHairs();
    }

    /**
     * Sets both grid axes and the chart background from the current theme.
     */
    private void showGrid(ChartSettings chartSettings, boolean isShow)
    {
        chartSettings.setShowXGrid(isShow);
        chartSettings.setShowYGrid(isShow);
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT)//LIGHT THEME
        {
            chartSettings.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
        }
        else
        {
            chartSettings.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
        }
    }


    /**
     * Turns the date display off and picks the date text colour from the theme.
     */
    private void showDateInChart(ChartSettings chartSettings, boolean isShow)
    {
        chartSettings.setShowDate(false);
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT)//LIGHT THEME
        {
            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
        }
        else
        {
            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_70_Opacity));
        }
    }


    /**
     * Day-month-year date formats for the cross hair and x labels. The setInterval methods below
     * replace them for shorter durations.
     */
    private void setDateFormat(ChartSettings chartSettings)
    {
        chartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
        chartSettings.setCrossHairMainChartDateFormat(ChartConstants.CrossHairMainChartDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
        chartSettings.setShowDate(false);
        chartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
    }

    /**
     * Theme-based text and date colours with gradient fill. Indicator charts switch the cross hair
     * off; the main chart gets an orange cross hair instead.
     */
    private void setColorsToChart(ChartSettings chartSettings, boolean isIndicator)
    {
        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT)//LIGHT THEME
        {
            chartSettings.setTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));
            chartSettings.setApplyGradientColor(true);

            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorDgDark));

            chartSettings.setShowXLabels(true);
        }
        else
        {
            chartSettings.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_70_Opacity));
            chartSettings.setApplyGradientColor(true);

            chartSettings.setDateTextColor(ContextCompat.getColor(mContext, R.color.colorWhite_With_70_Opacity));
            chartSettings.setShowXLabels(true);
        }
        chartSettings.setVolumeBarColor(ContextCompat.getColor(mContext, R.color.chart_volume_color));
        if (isIndicator)
            chartSettings.setShowCrossHairs(false);
        else
            chartSettings.setCrossHairsColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));
    }

    /**
     * Applies the base look and behaviour to the settings: joined charts, RSI reference line,
     * inline volume indicators, last price badge, labels, zoom limits and four decimal y labels.
     * The full chart also gets the indicator catalogue and the saved volume choice. The mini chart
     * gets neither.
     */
    public void handleChartSettings(ChartSettings chartSettings)
    {
        chartSettings.setJoinCharts(true);
        chartSettings.setRsiReferenceLineEnabled(true);
        chartSettings.setVolumeInlineIndicatorEnabled(true);
        chartSettings.setRsiRefColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        chartSettings.setInLineVEMAColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));

        chartSettings.setInLineVSMAColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorGreen_dark));
        chartSettings.setVolumeChartDifferentColorEnabled(true);
        chartSettings.setDifferentIndicatorColorEnabled(true);

        chartSettings.setDateFontSize(12.0f);


        chartSettings.setLastPriceBG(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        chartSettings.setLastPriceTextColor(ContextCompat.getColor(mContext, R.color.colorBgLight));
        chartSettings.setSingleTapOverride(true);
        chartSettings.setShowChartTitle(true);

        chartSettings.setShowLastPrice(true);

        chartSettings.setShowDate(true);
        chartSettings.setShowXLabels(true);
        chartSettings.setShowYLabels(true);
        chartSettings.setChartLabelTextSize(12.0f);
        chartSettings.setVolumeTitle(mContext.getString(R.string.CHART_VOLUME));
        chartSettings.setChartTitleColor(ContextCompat.getColor(mContext, R.color.chart_volume_color));
        chartSettings.setShowCloseBtnForIndicators(false);
        chartSettings.setShowPrevClose(false);
        chartSettings.setPrevCloseLineColor(ContextCompat.getColor(mContext, R.color.colorOrange_light));
        chartSettings.setPrevCloseTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
        // The helpers run after the direct settings, so the last helper to set a field wins;
        // showDateInChart leaves the date display off despite the earlier setShowDate(true).
        setColorsToChart(chartSettings, false);
        showGrid(chartSettings, true);
        setDateFormat(chartSettings);
        showDateInChart(chartSettings, false);
        chartSettings.setDefaultZoomIn(false);
        chartSettings.setShowAxis(false);
        chartSettings.setyLabelDecimalPoint(4);
        chartSettings.setShowOHLCOnCrossHair(true);
        chartSettings.setShowOnlyThirtySeventyInRSIYLabel(true);
        // Thicker lines on the densest displays, where 2 px would look thin.
        if (mContext.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XXXHIGH)
            chartSettings.setLineChartLineWidth(5.0f);
        else
            chartSettings.setLineChartLineWidth(2.0f);


        chartSettings.setAdjustYLabelBasedOnTickSize(true);

        chartSettings.setZoomRate(2.0f);
        chartSettings.setMaxZoomRate(150.0f);


        // Built-in indicator catalogue. Each overlay is drawn on the price chart (inline) and each
        // indicator in its own pane (outline), with its inputs, their defaults and its output
        // keys. Output keys here are the names that initializeIndicatorData finds in the
        // calculator's maps.
        if (!isMiniChart)
        {
            String inputString = "{\n" +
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
                    "}\n" +
                    "\n" +
                    "";
            // Loaded into the settings' full indicator data, which the mini chart branch below
            // clears instead.
            ChartParserUtil.parseIndicatorData(chartSettings, inputString);
            chartSettings.setShowVolumeChart(ChartOptionsUtil.isVolumeBarSelected(mContext));
        }
        else
        {
            // The mini chart shows no volume pane and no indicator data.
            chartSettings.setShowVolumeChart(false);
            chartSettings.getFullIndicatorData().clear();
        }

    }

    private void initializeDrawChart()
    {
        // A fresh DrawChart on every draw. In the sub-screen the single-tap listener has to be set
        // again on it, which is why handleSubScreenInitialization runs here.
        mDrawChart = new DrawChart(mContext);
        if (!mInputToChart.isFullScreen())
            handleSubScreenInitialization();
    }

    /**
     * Shows the chart layout and hides progress and error views
     */
    private void showChartLayout()
    {
        // Checked again after the hide calls, because the layout is only made visible while the
        // fragment and layout are present.
        if (!mChartViewPresenter.isFragmentAvailable() || mChartViewPresenter.getChartLayout() == null) return;
        mChartViewPresenter.hideProgress();
        mChartViewPresenter.hideError();
        if (!mChartViewPresenter.isFragmentAvailable() || mChartViewPresenter.getChartLayout() == null) return;
        mChartViewPresenter.getChartLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Copies the computed indicator series into the chart data under output key plus a colon and
     * the indicator's value text, and lists each shown indicator for its title. RSI, MACD, VSMA
     * and VEMA come from the outline map, and the rest from the inline map. A failure in one
     * indicator is logged and the loop goes on to the next.
     */
    private void initializeIndicatorData()
    {
        ArrayList<String> indicatorArrayList = new ArrayList<>();
        int count = ChartOptionsUtil.getTechnnicalIndicatorSize(mContext);
        if (mChartSettings != null && !isMiniChart)
            mChartSettings.setShowVolumeChart(ChartOptionsUtil.isVolumeBarSelected(mContext));
        for (int i = 0; i < count; i++)
        {
            try
            {
                String key = ChartOptionsUtil.getTechnicalIndicatorKeyOfSelectedIndicator(mContext, i);
                if (key == null)
                    continue;
                Map<String, List<Double>> dataIn = technicalIndicatorsInformation.getInlineDataListForIndicatorKey(key);
                Map<String, List<Double>> dataOutIn = technicalIndicatorsInformation.getOutlineDataListForIndicatorKey(key);
                String description = null;

                if (key.equalsIgnoreCase("RSI") || key.equalsIgnoreCase("MACD") || key.equalsIgnoreCase("VSMA") || key.equalsIgnoreCase("VEMA"))
                {

                    double tempData1[] = null;


                    for (Map.Entry<String, List<Double>> entry : dataOutIn.entrySet())
                    {
                        List<Double> dataDouble = entry.getValue();
                        if (dataDouble == null || dataDouble.isEmpty())
                            continue;
                        // For durations that crop the prices, only the last closeSizeAfterCropping
                        // values are kept, so 250 values with 60 cropped closes keep indices 190
                        // to 249. Otherwise the whole series is copied.
                        if (CommonFragment.isUpdateIndicatorDataAsPerDuration(mChartViewPresenter.getSelection()))
                        {
                            mChartSettings.setLessThanOneYear(true);
                            tempData1 = new double[closeSizeAfterCropping];
                            int j = 0;
                            for (int index = dataDouble.size() - closeSizeAfterCropping; index <= dataDouble.size() - 1; index++)
                            {
                                tempData1[j] = dataDouble.get(index);
                                j++;
                            }

                        }
                        else
                        {
                            mChartSettings.setLessThanOneYear(false);
                            tempData1 = new double[dataDouble.size()];
                            for (int j = 0; j < dataDouble.size(); j++)
                                tempData1[j] = dataDouble.get(j);
                        }
                        // The description holds the value text of the last output handled. It
                        // stays null when every output list was empty, and then the indicator is
                        // left off the list.
                        description = ":" + ChartOptionsUtil.getIndicatorValues(mContext, entry.getKey());

                        String dataKey = entry.getKey() + description;
                        mChartSettings.getChartData().put(dataKey, tempData1);
                    }

                    if (description != null)
                    {
                        String finalValue = key + description;
                        indicatorArrayList.add(finalValue);

                    }
                }
                else
                {
                    double tempData[] = null;

                    for (Map.Entry<String, List<Double>> entry : dataIn.entrySet())
                    {
                        List<Double> dataDouble = entry.getValue();
                        if (dataDouble == null || dataDouble.isEmpty())
                            continue;

                        if (CommonFragment.isUpdateIndicatorDataAsPerDuration(mChartViewPresenter.getSelection()))
                        {
                            mChartSettings.setLessThanOneYear(true);
                            tempData = new double[closeSizeAfterCropping];
                            int j = 0;
                            for (int index = dataDouble.size() - closeSizeAfterCropping; index <= dataDouble.size() - 1; index++)
                            {
                                tempData[j] = dataDouble.get(index);
                                j++;
                            }

                        }
                        else
                        {
                            mChartSettings.setLessThanOneYear(false);
                            tempData = new double[dataDouble.size()];
                            for (int j = 0; j < dataDouble.size(); j++)
                                tempData[j] = dataDouble.get(j);
                        }
                        description = ":" + ChartOptionsUtil.getIndicatorValues(mContext, entry.getKey());
                        String dataKey = entry.getKey() + description;
                        mChartSettings.getChartData().put(dataKey, tempData);
                    }
                    if (description != null)
                    {
                        String finalValue = key + description;
                        indicatorArrayList.add(finalValue);

                    }
                }
            }
            catch (Exception e)
            {
                MSFLog.msg("Exception while extracting data");
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        // The date row is shown only when at least one indicator made it onto the list.
        if (!indicatorArrayList.isEmpty())
            mChartSettings.setShowDate(true);
        else
            mChartSettings.setShowDate(false);
        mChartSettings.setIndicatorNameAndValues(indicatorArrayList);
    }

    /**
     * Draws the current chart data on the layout. The UT path draws a line chart with no
     * indicators or volume, using the saved plot mode and the fund code. Other kinds add
     * indicators on the full chart, or clear them on the mini chart, set the previous close from
     * the last close, and draw the chosen chart type.
     */
    private void drawRespectiveChart(int chartToDraw, final LinearLayout chartLayout)
    {
        if (!mChartViewPresenter.isFragmentAvailable()) return;
        showChartLayout();
        initializeDrawChart();

        if (ChartOptionsUtil.isUTProduct(product_type) && chartLayout != null)
        {
            mChartSettings.setIndicatorNameAndValues(new ArrayList<String>());
            mChartSettings.getFullIndicatorData().clear();
            mChartSettings.setShowVolumeChart(false);
            mChartSettings.setShowOHLCOnCrossHair(true);
            mChartSettings.setProductType("UT");
            if (mPMPChartPreAuthResponse != null && mPMPChartPreAuthResponse.getContractInfo() != null)
                mChartSettings.setUTFundCode(mPMPChartPreAuthResponse.getContractInfo().getContractCode());
            // The UT plot mode is read straight from preferences here, so the chart uses the saved
            // choice even before handleUTChartPlotType runs.
            boolean isIndexPlotType = new MSFSharedPreference(mContext).getBoolean("UT_PLOT_TYPE", false);
            mChartSettings.setUtIndexSelected(isIndexPlotType);
            if (mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0)
            {
                // Measured once, then reused until an orientation change resets it to zero.
                if (chartHeight == 0)
                    chartHeight = chartLayout.getHeight();
                mDrawChart.setFirstChartHeight(chartHeight);
                mDrawChart.showLineChart(mChartSettings, chartLayout, ContextCompat.getColor(mContext, R.color.colorOrange_light));
            }
            mChartViewPresenter.enableSetting();
            return;
        }
        if (!isMiniChart)
            initializeIndicatorData();
        else
        {
            mChartSettings.setIndicatorNameAndValues(new ArrayList<String>());
            mChartSettings.getFullIndicatorData().clear();
            if (isMiniChart)
                mChartSettings.setShowVolumeChart(false);
        }
        if (mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0)
        {
            if (chartLayout == null)
                return;


            if (chartHeight == 0)
                chartHeight = chartLayout.getHeight();

            mDrawChart.setFirstChartHeight(chartHeight);

            try
            {
                // The last close becomes the previous-close reference. A missing or empty close
                // series is only logged.
                double[] priceValues = (double[]) mChartSettings.getChartData().get("close");
                mChartSettings.setPrevClose(priceValues[priceValues.length - 1]);
            }
            catch (Exception e)
            {
                MSFLog.error(Log.getStackTraceString(e));
            }

            // Any chart type other than line, OHLC or candlestick draws nothing.
            if (chartToDraw == Constants.CHART_LINE_CHART)
                mDrawChart.showLineChart(mChartSettings, chartLayout, ContextCompat.getColor(mContext, R.color.colorOrange_light));
            else if (chartToDraw == Constants.CHART_OHLC_CHART)
                mDrawChart.showOHLCChart(mChartSettings, chartLayout, GAIN_COLOR, LOSS_COLOR);
            else if (chartToDraw == Constants.CHART_CANDLESTICK_CHART)
                mDrawChart.showCandleStickChart(mChartSettings, chartLayout, GAIN_COLOR, LOSS_COLOR);


            // Blocks the parent scroll view while the chart pans, and frees it when panning stops.
            mDrawChart.setOnPanningTapListener(new MSFChartListener.onPanningListener()
            {
                @Override
                public void isCurrentlyPanning(boolean isEnabled)
                {
                    if (isEnabled)
                    {
                        mChartViewPresenter.enableOrDisableScroll(true);
                    }
                    else
                    {
                        mChartViewPresenter.enableOrDisableScroll(false);
                    }
                }
            });
        }

        // Re-enables the settings control even when there was no data to draw.
        mChartViewPresenter.enableSetting();

    }

    @Override
    public void reDrawChartWithDifferent()
    {
        // Redraws with the current chart type and layout.
        drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());
    }

    @Override
    public String getProductIcon()
    {
        return mProductIcon;
    }

    @Override
    public void setCHART_TYPE(int chart_type)
    {
        // Takes effect at the next draw.
        CHART_TYPE = chart_type;
    }

    @Override
    public int getCHART_TYPE()
    {
        return CHART_TYPE;
    }

    /**
     * After rotation to landscape the cached sizes are cleared, and the redraw waits 250 ms so the
     * new layout has its size. Tablets always redraw; phones redraw only when chart data exists.
     */
    @Override
    public void handleLandscapeData()
    {
        mChartViewPresenter.handleLandscapeData();
        chartHeight = 0;
        if (mChartSettings != null)
        {
            mChartSettings.setChartWidth(0);
            mChartSettings.setChartHeight(0);
        }

        new android.os.Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (PoemsMobileUtils.isTablet(mContext))
                {
                    reDrawChartWithDifferent();
                }
                else
                {
                    if (mDrawChart != null && mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0)
                        reDrawChartWithDifferent();
                }
            }
        }, 250);


    }

    @Override
    public void handlePortraitData()
    {
        // Same as landscape, except the redraw always runs.
        mChartViewPresenter.handlePortraitData();
        chartHeight = 0;
        if (mChartSettings != null)
        {
            mChartSettings.setChartWidth(0f);
            mChartSettings.setChartHeight(0f);
        }

        new android.os.Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                reDrawChartWithDifferent();
            }
        }, 250);


    }

    @Override
    public ChartInputData getInputToChart()
    {
        return mInputToChart;
    }

    /**
     * Locks the orientation: sensor landscape on tablets, portrait on phones.
     */
    @Override
    public void disableOrienationSensor()
    {
        if (PoemsMobileUtils.isTablet(mContext))
        {
            ((CommonActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else
        {
            ((CommonActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Phones in full screen get free rotation back. If the activity is already held in landscape,
     * the landscape handling runs at once. Tablets are left unchanged.
     */
    @Override
    public void enableOrientationSensor()
    {
        if (!PoemsMobileUtils.isTablet(mContext))
        {
            if (mInputToChart != null && mInputToChart.isFullScreen())
                ((CommonActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

            if ((((CommonActivity) mContext).getRequestedOrientation()) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || (((CommonActivity) mContext).getRequestedOrientation()) == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)

                handleLandscapeData();
        }

    }

    /**
     * Only the sub-screen hides the bottom bar.
     */
    @Override
    public void showOrHideBottomBar()
    {
        if (mInputToChart != null && !mInputToChart.isFullScreen())
            mChartViewPresenter.hideBottomBar();
    }

    /**
     * Runs only when the saved indicator inputs have changed. It re-reads the keys and periods,
     * recomputes the indicators from the current chart data, clears the changed flag and tells
     * DrawChart to reload indicators.
     */
    @Override
    public void setChartTechnicalIndicatorInfo()
    {
        if (ChartOptionsUtil.isChartInputValuesChanged(mContext))
        {
            technicalIndicatorsInformation.setSelectedTechnicalIndicatorsKeysListFromClient(readAllTechnicalIndicatorKeys());
            ChartParserUtil.setDataToTechnicalIndicatorInfo(mChartSettings, this);
            ChartOptionsUtil.setChartInputValuesChanged(mContext, false);
            if (mDrawChart != null)
                mDrawChart.setValueOpenToNullIndicatorLoad();
        }
    }

    /**
     * Collects the key in each saved indicator slot, skipping empty slots. Each found slot also
     * loads its saved period values into the calculator.
     */
    private List<String> readAllTechnicalIndicatorKeys()
    {
        int count = ChartOptionsUtil.getTechnnicalIndicatorSize(mContext);
        List<String> technicalIndicatorKeys = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            String key = ChartOptionsUtil.getTechnicalIndicatorKeyOfSelectedIndicator(mContext, i);
            if (key != null)
            {
                technicalIndicatorKeys.add(key);
                initializeTechnicalIndicatorPeriodForSelectedIndicator(mContext, i);
            }
        }
        return technicalIndicatorKeys;
    }

    /**
     * Compares the slot index with the resource ids for each indicator kind and loads that kind's
     * saved inputs. The inputs are stored as one colon-separated string, so SMA takes three parts,
     * BB two, MACD three, and RSI, VSMA and VEMA the whole string.
     */
    private void initializeTechnicalIndicatorPeriodForSelectedIndicator(Context context, int index)
    {
        MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
        if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_SMA))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_SMA), null);
            if (inputValues == null) return;
            String[] values = inputValues.split(":");
            technicalIndicatorsInformation.changeSimpleMovingAverageIndicator(values[0], values[1], values[2]);
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_EMA))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_EMA), null);
            if (inputValues == null) return;
            String[] values = inputValues.split(":");
            // EMA takes only its first stored value, with zero for the other two.
            technicalIndicatorsInformation.changeExponentialMovingAverageIndicator(values[0], "0", "0");
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_BB))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_BB_LOWER_BAND), null);
            if (inputValues == null) return;
            String[] values = inputValues.split(":");
            technicalIndicatorsInformation.changeBollingerBandsIndicator(values[0], values[1]);
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_MACD))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_MACD_HISTOGRAM), null);
            if (inputValues == null) return;
            String[] values = inputValues.split(":");
            // MACD passes the second stored value first and the first value second, then the
            // third.
            technicalIndicatorsInformation.changeMACDIndicator(values[1], values[0], values[2]);
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_RSI))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_RSI), null);
            if (inputValues == null) return;
            technicalIndicatorsInformation.changeRelativeStrengthIndexIndicator(inputValues);
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_VOLUME))
        {
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_VSMA))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VSMA), null);
            if (inputValues == null) return;
            technicalIndicatorsInformation.changeVolumeMovingAverageIndicator(inputValues);
        }
        else if (index == context.getResources().getInteger(com.brivibex.phillip.R.integer.CHART_VEMA))
        {
            String inputValues = sharedPreference.getStringValueWithDefault(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.getValueFromIndicatorOutputList(CommonParameters.TECHNICAL_INDICATOR_OUTPUT_INDICATOR_NAME.TI_OUTPUT_VEMA), null);
            if (inputValues == null) return;
            technicalIndicatorsInformation.changeVolumeExponentialMovingAverageIndicator(inputValues);
        }
        sharedPreference.close();
    }

    /**
     * Current duration selection
     */
    @Override
    public String getCurrentChartDuration()
    {
        // Duration text for the current kind and CHART_SELECTION. It returns null when no kind
        // matched, and that null is passed on to the indicator calculations.
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type))
            return ChartOptionsUtil.getSTDurationSelected(mContext, CHART_SELECTION);

        if (ChartOptionsUtil.isUTProduct(product_type))
            return ChartOptionsUtil.getUTDurationSelected(mContext, CHART_SELECTION);

        if (ChartOptionsUtil.isFuturesProduct(product_type))
            return ChartOptionsUtil.getFuturesDurationSelected(mContext, CHART_SELECTION);

        return null;
    }

    /**
     * Gives all duration selection keys
     *
     * @return List of duration keys
     */
    @Override
    public List<String> getAllChartDurationKeys()
    {
        // An empty list when no product kind was matched.
        if (ChartOptionsUtil.isSTProduct(product_type) || ChartOptionsUtil.isCFDProduct(product_type))
            return ChartOptionsUtil.getAllProductsForSt(mContext);
        if (ChartOptionsUtil.isUTProduct(product_type))
            return ChartOptionsUtil.getAllProductsForUT(mContext);
        if (ChartOptionsUtil.isFuturesProduct(product_type))
            return ChartOptionsUtil.getAllProductsForFutures(mContext);

        return new ArrayList<>();
    }

    /**
     * Closing prices when there is date is received/appended and can be used for indicator
     *
     * @param closingPrice
     * @param volume
     */
    @Override
    public void dataAddedToChartSettings(List<Double> closingPrice, List<Double> volume, boolean isOverWritten)
    {
        // Full recalculation of every selected indicator from whole close and volume lists, passed
        // with the current duration.
        technicalIndicatorsInformation.calculateOutputListsForAllIndicators(closingPrice, volume, new ArrayList<>(), new ArrayList<>(), true, getCurrentChartDuration(), true, false, isOverWritten);
    }

    /**
     * The same calculation for a single streamed tick, passed as one-element lists with the flag
     * that marks it as a streaming append.
     */
    private void dataAddedToChartSettingsStreamingAppend(Double closingPrice, Double volume, boolean isOverWritten)
    {
        List<Double> closingPriceList = new ArrayList<>();
        List<Double> volumeList = new ArrayList<>();
        closingPriceList.add(closingPrice);
        volumeList.add(volume);
        technicalIndicatorsInformation.calculateOutputListsForAllIndicators(closingPriceList, volumeList, new ArrayList<>(), new ArrayList<>(), true, getCurrentChartDuration(), true, true, isOverWritten);
    }

    @Override
    public void setInputToChart(ChartInputData mInputToChart)
    {
        this.mInputToChart = mInputToChart;
    }

    @Override
    public String getHeaderName()
    {
        if (mInputToChart != null)
        {
            final boolean isDelayed = PoemsUtils.isDelayed(mInputToChart.getReceivedDelayIndicator());
            // A star in front of the product name marks a delayed feed.
            return ((isDelayed) ? "*" : "") + mInputToChart.getReceivedProductName();
        }
        return "";
    }

    @Override
    public boolean isFullScreen()
    {
        // Full screen is read from the mini-chart flag, not from the request.
        return !isMiniChart;
    }

    @Override
    public boolean isLiveChart()
    {
        return isLiveChart;
    }


    /**
     * Set by handleInputChartData from the request's full-screen flag. It controls indicators, the
     * volume pane and the OHLC header on each draw.
     */
    private boolean isMiniChart = false;

    /**
     * Marks whether the chart is streamed live
     *
     * @param isLiveChart true if streaming
     */
    @Override
    public void setLiveChart(boolean isLiveChart)
    {
        // When true, handleQueryResponse follows the history with a live subscription.
        this.isLiveChart = isLiveChart;
    }


    /**
     * Accepts exactly the keys that getTopic treats as live. The two sets have to stay in step, or
     * a live key would be sent as a query.
     */
    private boolean isSubscribeOrQuery(int selection)
    {
        switch (selection)
        {
            case 0:
            case 1:
            case 3:
            case 1111:
            case 12345:
            case 54321:
            case 123456:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setIntervalOneDayOrLess()
    {
        // Up to a day: x labels and cross hair both show hours and minutes.
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.HOUR_MINUTES_HHmm);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.HOUR_MINUTES_HHmm);
    }

    @Override
    public void setIntervalMinutesOrLess()
    {
        // Minute durations: x labels show minutes and seconds, and the cross hair keeps hours and
        // minutes.
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.MINUTES_SECONDS_mmss);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.HOUR_MINUTES_HHmm);
    }

    @Override
    public void setIntervalMoreThanSixMonth()
    {
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.DAY_MONTH_YEAR_ddMMyyyy);
    }

    @Override
    public void setIntervalMoreThanOneDayLessThanSixMonth()
    {
        mChartSettings.setxLabelDateFormat(ChartConstants.XLabelDateFormat.DAY_MONTH_ddMM);
        mChartSettings.setCrossHairDateFormat(ChartConstants.CrossHairDateFormat.MONTH_DAY_MMdd);
    }

    /**
     * Replaces the data table with an empty one instead of clearing the old one.
     */
    @Override
    public void clearChartData()
    {
        if (mChartSettings != null)
            mChartSettings.setChartData(new Hashtable<>());
    }

    @Override
    public PRODUCT_TYPE getProduct_type()
    {
        return product_type;
    }

    /**
     * Applies the saved UT plot mode to the close series and redraws. Percentage mode maps each
     * raw close to close / first close × 100, so 2.00, 2.10 and 1.90 become 100, 105 and 95. Index
     * mode puts the raw closes back. Nothing happens without raw closes or without a non-empty
     * open series.
     */
    @Override
    public void handleUTChartPlotType()
    {
        if (closeValuesForUT != null && (closeValuesForUT.length != 0 || mChartSettings != null))
        {
            Hashtable chartHashtable = mChartSettings.getChartData();
            double[] openValues = null;
            if (chartHashtable != null && chartHashtable.containsKey("open"))
                openValues = (double[]) mChartSettings.getChartData().get("open");
            if (openValues == null || openValues.length == 0) return;
            isIndexPlotType = ChartOptionsUtil.getUTPlotType(mContext);
            if (!isIndexPlotType)
            {

                double[] closeValues = closeValuesForUT;
                int lengthOfCloseValues = closeValues.length;
                double[] value = new double[lengthOfCloseValues];
                // The first raw close is the base for every percentage.
                double openValue = closeValues[0];
                for (int i = 0; i < lengthOfCloseValues; i++)
                {
                    value[i] = (closeValuesForUT[i] / openValue) * 100;
                    MSFLog.msg("Values:::" + value[i] + ":::" + openValue + "::" + closeValuesForUT[i]);
                }
                /*
                 * remove close value from chartHashtable and insert with % values
                 */
                if (chartHashtable != null) chartHashtable.remove("close");
                if (value.length > 0)
                {
                    chartHashtable.put("close", value);

                    drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());


                }

            }
            else
            {
                /*
                 * remove close value from chartHashtable and insert with actual values
                 */
                if (chartHashtable != null) chartHashtable.remove("close");
                if (chartHashtable != null) chartHashtable.put("close", closeValuesForUT);

                drawRespectiveChart(CHART_TYPE, mChartViewPresenter.getChartLayout());

            }
        }
    }

    @Override
    public boolean isIndexPlotType()
    {
        return isIndexPlotType;
    }

    @Override
    public void setReceivedProductName(String productName)
    {
        if (mInputToChart != null)
            mInputToChart.setReceivedProductName(productName);
    }

    @Override
    public boolean isMiniChart()
    {
        return isMiniChart;
    }

    @Override
    public void reSetPreviousTime()
    {
    }

    @Override
    public void updateOnStreaming()
    {

    }

    @Override
    public void reDrawAfterCrossHairRelease()
    {
        // After the cross hair is released, the chart is repainted and the header goes back to the
        // last bar's values.
        if (mDrawChart != null && mChartSettings != null && mChartSettings.getChartData() != null && mChartSettings.getChartData().size() > 0)
        {
            mDrawChart.repaint();
            updateOHLCValues();
        }
    }
}
