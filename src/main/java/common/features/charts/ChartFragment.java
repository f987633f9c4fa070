/*
 * Shows a price chart screen for one counter, as either a small embedded chart or a full-screen
 * chart. initVariables builds a ChartModel from the "CHARTS_INPUT" argument, and the model then
 * calls back into this fragment to show progress, errors, OHLC labels, orientation layouts and
 * bottom bars. Stream and query responses from the streamer are passed on to the model. Duration
 * bars for ST/CFD, unit trust and FX/futures products are inflated from ViewStubs on first use.
 * Each holder's click handler resets the shared selection field, asks the model for the chosen
 * period, recolours the buttons through changeSelector and stores the choice through
 * ChartOptionsUtil.
 */
package common.features.charts;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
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

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Defines the characteristics of charts fragment, which the user is currently viewing.
 */
public class ChartFragment extends CommonFragment implements IPMPChartPreAuthViewPresenter, MSFHorizontalScrollView.IMSFHorizontalScrollViewScrollDetector, SearchComponentView.ISearchResultListener, TwoFAFragment.ITwoFAResultListener {

    /**
     * The four OHLC labels are filled by updateOHLCValues as "label: value". For a tablet mini
     * chart, updateOHLCUTValues reuses the open, low and close labels to hold the name, the
     * performance or NAV figure, and the date.
     */
    @BindView(R.id.chartCloseLabel)
    TextView chartCloseLabel;

    @BindView(R.id.chartLowLabel)
    TextView chartLowLabel;

    /**
     * updateOHLCValues makes this label visible again, and both updateOHLCUTValues overloads hide
     * it, because unit trust data has no high value to show.
     */
    @BindView(R.id.chartHIGHLabel)
    TextView chartHIGHLabel;

    @BindView(R.id.chartOpenLabel)
    TextView chartOpenLabel;


    /**
     * Its text is set together with the full-screen bottom bar's trade button in
     * showBuyNowTradeButton, and a click on it goes to gotoTradeScreen.
     */
    @BindView(R.id.chartTradeText)
    MSFButton idChartTradeText;

    /**
     * The two arrow icons are shown or hidden by onMSFScrollChanged from the duration selector's
     * scroll position, and clicking one scrolls the selector fully to that side.
     */
    @BindView(R.id.tvRightArrowIcon)
    TextView idTvRightArrowIcon;

    @BindView(R.id.tvLeftArrowIcon)
    TextView idTvLeftArrowIcon;


    /**
     * initializeTypeFace registers this fragment as the selector's scroll listener, and getHSV
     * hands the selector to the model.
     */
    @BindView(R.id.hsvChartBottomDurationSelector)
    MSFHorizontalScrollView idHsvChartBottomDurationSelector;


    /**
     * Row of OHLC labels toggled by the cross-hair controls. On phones the divider's visibility
     * follows it, and on tablets the divider is left alone.
     */
    @BindView(R.id.ll_OHLC_values)
    LinearLayout llOHLCValues;

    /**
     * Container the chart is drawn into, handed to the model through getChartLayout. It is emptied
     * on orientation changes, on errors, when a new counter comes from search and on a one-day ST
     * selection.
     */
    @BindView(R.id.chartLayout)
    LinearLayout idChartLayout;

    @BindView(R.id.bottomValues)
    LinearLayout idBottomValues;

    /**
     * Shown by showProgress and hidden by hideProgress and hideError, always together with
     * progressBarLayout. Clicking either of them opens the full-screen chart.
     */
    @BindView(R.id.progressBar)
    ProgressBar idProgressBar;

    /**
     * Shown by showError, hidden by showProgress and hideError. A click calls
     * navigateToMainChartWithError.
     */
    @BindView(R.id.chartErrorTxt)
    TextView idChartErrorTxt;
    @BindView(R.id.rlChartBottomBar)
    RelativeLayout idRlChartBottomBar;

    /**
     * Cross-hair toggle below the chart. On tablets it is hidden for full-screen charts by
     * initializeTypeFace and hideCrossHair, and shown for mini charts by
     * handleSubScreenInitialization.
     */
    @BindView(R.id.tvCrossHairSelection)
    TextView idTvCrossHairSelection;

    /**
     * Opens ChartSettingsOptionsFragment when clicked. Changes made there are picked up on the
     * next resume by checkAndReloadIfNeeded.
     */
    @BindView(R.id.tvChartSettings)
    TextView idTvChartSettings;
    //Business related variables
    private int selection = -1;
    @BindView(R.id.div_ohlc)
    View divider;
    @BindView(R.id.chartTradeProductIcon)
    TextView chartTradeProductIcon;
    /**
     * Disabled for two seconds by openChartInFullScreenMode, together with the progress layout,
     * the chart layout and the expand button, so the full-screen chart cannot be opened twice
     * while it is still starting.
     */
    @BindView(R.id.chartScreenPrimaryLayout)
    ChartInterceptScrollView chartPrimaryLayout;
    @BindView(R.id.chartMainLayout)
    LinearLayout chartMainLayout;
    @BindView(R.id.hsvChartContainerLayout)
    LinearLayout hsvChartContainerLayout;
    @BindView(R.id.rlTopBarForHSV)
    RelativeLayout idRlTopBarForHSV;
    @BindView(R.id.chartTradeTopicName)
    TextView idChartTradeTopicName;
    /**
     * Trade header row shown only on phones in landscape. handleLandscapeData and
     * handlePortraitData return early while it is null, which is the case before views are bound.
     */
    @BindView(R.id.chartTradeHorizontalLayout)
    LinearLayout chartTradeHorizontalLayout;
    @BindView(R.id.progressBarLayout)
    RelativeLayout progressBarLayout;
    /**
     * Filled only in onPrepareOptionsMenu while showOptionMenu is true, so both menu icons stay
     * null until the menu has been prepared for a full-screen chart.
     */
    TextView crossHairIcon;
    TextView searchIcon;
    /**
     * Bottom bar for full-screen charts. After inflation its ChartBottomBarViewHolder is stored as
     * the stub's tag, and showBottomBar and showBuyNowTradeButton read it back from there.
     */
    @BindView(R.id.vsChartBottomBar)
    ViewStub vsChartBottomBar;
    @BindView(R.id.chartCounterName)
    TextView chartCounterName;
    @BindView(R.id.chartExpandButon)
    TextView chartExpandButton;
    /**
     * The three duration-bar stubs are inflated at most once, by showSTOrCFDRelatedUI,
     * showUTRelatedUI and showFxOrFutRelatedUI. Each holder is kept in the matching field below.
     */
    @BindView(R.id.vsChartSTBottomBar)
    ViewStub idVsChartSTBottomBar;
    @BindView(R.id.vsChartUTBottomBar)
    ViewStub idVsChartUTBottomBar;
    @BindView(R.id.vsChartFxBottomBar)
    ViewStub idVsChartFxBottomBar;
    /**
     * Set by initBottomBar on first inflation, or read back from the stub's tag on later calls to
     * showBottomBar.
     */
    private ChartBottomBarViewHolder chartBottomBarViewHolder;
    /**
     * The three duration holders stay null until their bar is first shown. handleLandscapeData
     * uses mSTHOLDER for ST and CFD products, so that bar must have been shown by then.
     */
    private FXFUTViewHolder mFUTURESHOLDER;
    private STViewHolder mSTHOLDER;
    private UTViewHolder mUTHOLDER;
    /**
     * Built only when the host is MainMobileActivity, so it stays null on tablets.
     * updateToolBarContentWhileIntoScreen checks for this.
     */
    private ToolBarHolder toolBarHolder;
    /**
     * Created in initVariables and used by nearly every method and click handler here, so it must
     * exist before resume, configuration or click callbacks run.
     */
    IPMPChartPreAuthModelPresenter mPMPAuthModel;
    private float downX, downY, upX, upY;
    static final int MIN_DISTANCE = 100;
    /**
     * Budget of reconnect attempts for handleExceptionResponse. onFragmentResume sets it to 2,
     * onFragmentPause sets it to 0, and each retry takes one.
     */
    private int exceptionCount = 4;
    /**
     * Decides whether onPrepareOptionsMenu wires up the cross-hair and search menu items or hides
     * them. handleSubScreenInitialization sets it false and handleFullScreenInitialization sets it
     * true, and both then invalidate the options menu.
     */
    private boolean showOptionMenu = true;
    /**
     * Taken from the chart input in initVariables, and replaced by the symbol of a counter picked
     * in search. The add-to-watchlist button uses it when the model's input has no symbol.
     */
    private String symbol = "";
    /**
     * Product type from the initial chart input. It is passed to the settings screen under the
     * "FXMN" key.
     */
    private String productType = "";

    @Override
    protected int setContentViewLayout() {
        return R.layout.chart_fragment;
    }

    /**
     * Creates the model first, because reading the arguments and the isMiniChart checks below
     * depend on it. Without arguments the model is only told to show an empty view, and the
     * typeface and scroll setup in initializeTypeFace is skipped.
     */
    @Override
    protected void initVariables(View rootView) {
        // The phone toolbar is wrapped so its title and product icon can be changed later. Other
        // activities leave toolBarHolder null.
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        mPMPAuthModel = new ChartModel(this, getActivity());
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The model parses the same bundle on its own, and the input is decoded again here
            // only to keep the symbol and product type locally.
            mPMPAuthModel.handleChartInputData(bundle);
            ChartInputData data = ChartInputData.getChartGsonString(bundle.getString("CHARTS_INPUT", null));
            symbol = data.getSymbol();
            productType = data.getReceivedProductType();
            // On a tablet mini chart the counter label gets its delay indicator, name and
            // secondary colour, but stays hidden like every other tablet chart. Phones leave its
            // visibility as the layout sets it.
            if (PoemsMobileUtils.isTablet(getActivity()) && mPMPAuthModel.isMiniChart()) {
                chartCounterName.setText(data.getReceivedDelayIndicator() + data.getReceivedProductName());
                chartCounterName.setTextColor(PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.textColorSecondary));
                chartCounterName.setVisibility(View.GONE);
            } else if (PoemsMobileUtils.isTablet(getActivity())) {
                chartCounterName.setVisibility(View.GONE);
            }
            setTimerRequired(false);
            initializeTypeFace();
        } else {
            mPMPAuthModel.onEmptyView("", "");
        }

    }

    /***
     * Initialize typeface
     */
    private void initializeTypeFace() {
        //set up the icon font
        setTextViewTypeFace(idTvChartSettings);
        setTextViewTypeFace(idTvCrossHairSelection);
        // On tablets the expand button shows the expand glyph in its own icon typeface, so a mini
        // chart can open the full-screen chart.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            setTextViewTypeFaceForExpandIcon(chartExpandButton);
            chartExpandButton.setText(getResources().getString(R.string.expand_icon));
        }
        // A full-screen tablet chart swaps the cross-hair icon for the settings icon. Mini charts
        // keep the cross-hair icon.
        if (PoemsMobileUtils.isTablet(getActivity()) && !mPMPAuthModel.isMiniChart()) {
            idTvCrossHairSelection.setVisibility(View.GONE);
            idTvChartSettings.setVisibility(View.VISIBLE);
        }
        // The listener is registered before the 2-pixel scroll, so that scroll reaches
        // onMSFScrollChanged as soon as it is reported. The left arrow starts hidden because the
        // selector begins at its left edge.
        idHsvChartBottomDurationSelector.setmScrollListener(this);
        idHsvChartBottomDurationSelector.scrollBy(2, 0);
        idTvLeftArrowIcon.setVisibility(View.GONE);
    }


    /**
     * Runs only while the fragment is attached. It restores the retry budget, refreshes the
     * toolbar, applies any settings changes, turns the orientation sensor back on and lays out for
     * the current orientation. The tablet toolbar icon is set outside the guard, on every resume.
     */
    @Override
    public void onFragmentResume() {
        if (getActivity() != null && isFragmentAvailable()) {
            exceptionCount = 2;
            updateToolBarContentWhileIntoScreen();
            checkAndReloadIfNeeded();
            mPMPAuthModel.enableOrientationSensor();
            mPMPAuthModel.showOrHideBottomBar();
            handleConfiguration();
            mPMPAuthModel.updateUtHeader();
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            setToolBarProductIcon(mPMPAuthModel.getProductType(), mPMPAuthModel.getProductIcon(), mPMPAuthModel.getHeaderName());
        }
    }

    /**
     * Only the tablet activity has these toolbar slots, so on phones this does nothing.
     */
    @Override
    public void setToolBarProductIcon(String productType, String productIcon, String productName) {
        if (getActivity() != null && getActivity() instanceof MainTabletAcivity) {
            PoemsMobileUtils.setProductIcon(getActivity(), productType, productIcon, ((MainTabletAcivity) getActivity()).getIconTextLeft());
            ((MainTabletAcivity) getActivity()).setIconTextTitle(productName);
        }
    }

    /**
     * The settings screen leaves a "chart input changed" flag. For a UT product whose stored plot
     * type differs from the model's, only the plot type is switched. Otherwise the indicators and
     * chart type are copied from the stored options and the chart is redrawn. The flag is then
     * cleared so the same change is not applied again on the next resume.
     */
    private void checkAndReloadIfNeeded() {
        if (ChartOptionsUtil.isChartInputChanged(getActivity())) {
            if (ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type()) && ChartOptionsUtil.getUTPlotType(getActivity()) != mPMPAuthModel.isIndexPlotType()) {
                mPMPAuthModel.handleUTChartPlotType();
                ChartOptionsUtil.removeUTChartPlotTypeChangedKey(getContext());
            } else {
                setChartTechnicalIndicatorInfo();
                int newChartType = ChartOptionsUtil.getSelectedChartType(getActivity());
                if (checkWhetherChartTypeChanged(newChartType)) {
                    setChartSelectedType(newChartType);
                }
                mPMPAuthModel.reDrawChartWithDifferent();
            }
            ChartOptionsUtil.removeChartInputChangedKey(getActivity());
        }
        // Charts that are not full screen compare the plot type even without the flag, so a mini
        // UT chart follows a plot type changed while it was off screen.
        if (mPMPAuthModel != null && !mPMPAuthModel.isFullScreen()) {
            if (ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type()) && ChartOptionsUtil.getUTPlotType(getActivity()) != mPMPAuthModel.isIndexPlotType()) {
                mPMPAuthModel.handleUTChartPlotType();
            }
        }
    }

    /**
     * Compares the model's chart type with the type stored by the settings screen. Example: the
     * model has 1 and the stored value is 2, so this returns true and setChartSelectedType(2)
     * runs.
     */
    private boolean checkWhetherChartTypeChanged(int newChartType) {
        return mPMPAuthModel.getCHART_TYPE() != newChartType;
    }

    /**
     * Brings back the action bar that phone landscape hides and stops the orientation sensor. It
     * also stops query listening for this fragment and sets exceptionCount to 0, so a later
     * exception shows the error instead of retrying.
     */
    @Override
    public void onFragmentPause() {
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
        mPMPAuthModel.disableOrienationSensor();
        StreamerController.getInstance().removeKeyFromQueryListener(ChartFragment.this);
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
     * A ViewStub has a parent only until inflate() replaces it in the layout, so the parent check
     * tells a first call, which inflates and creates the holder, from later calls, which only show
     * the kept bar again. The other two bars are hidden first, so only one duration bar is visible
     * at a time.
     */
    @Override
    public void showSTOrCFDRelatedUI() {
        if (mFUTURESHOLDER != null) {
            mFUTURESHOLDER.futBottomBar.setVisibility(View.GONE);
        }
        if (mUTHOLDER != null) {
            mUTHOLDER.utBottomBar.setVisibility(View.GONE);
        }
        if (idVsChartSTBottomBar != null && idVsChartSTBottomBar.getParent() != null) {
            View inflated = idVsChartSTBottomBar.inflate();
            mSTHOLDER = new STViewHolder(inflated);
            inflated.setTag(mSTHOLDER);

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
     * Same inflate-once pattern as showSTOrCFDRelatedUI, for the unit trust duration bar.
     */
    @Override
    public void showUTRelatedUI() {
        if (mSTHOLDER != null) {
            mSTHOLDER.stBottomBar.setVisibility(View.GONE);
        }

        if (mFUTURESHOLDER != null) {
            mFUTURESHOLDER.futBottomBar.setVisibility(View.GONE);
        }

        if (idVsChartUTBottomBar != null && idVsChartUTBottomBar.getParent() != null) {
            View inflated = idVsChartUTBottomBar.inflate();
            mUTHOLDER = new UTViewHolder(inflated);
            inflated.setTag(mUTHOLDER);
        } else {
            if (mUTHOLDER != null) {
                mUTHOLDER.utBottomBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same inflate-once pattern, for the FX and futures duration bar, with the ST and UT bars
     * hidden.
     */
    @Override
    public void showFxOrFutRelatedUI() {
        if (mSTHOLDER != null) {
            mSTHOLDER.stBottomBar.setVisibility(View.GONE);
        }
        if (mUTHOLDER != null) {
            mUTHOLDER.utBottomBar.setVisibility(View.GONE);
        }
        if (idVsChartFxBottomBar != null && idVsChartFxBottomBar.getParent() != null) {
            View inflated = idVsChartFxBottomBar.inflate();
            mFUTURESHOLDER = new FXFUTViewHolder(inflated);
            inflated.setTag(mFUTURESHOLDER);
        } else {
            if (mFUTURESHOLDER != null) {
                mFUTURESHOLDER.futBottomBar.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void OnSuccessfullPMPChartPreAuthResponse() {

    }


    /**
     * Sets up the mini chart: the toolbar menu items are hidden through showOptionMenu, and
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again with the new value. On tablets
     * the cross-hair and expand controls are shown on the chart instead.
     */
    @Override
    public void handleSubScreenInitialization() {
        if (idTvChartSettings != null) {
            showOptionMenu = false;
            idTvChartSettings.setVisibility(View.VISIBLE);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                idTvCrossHairSelection.setVisibility(View.VISIBLE);
                chartExpandButton.setVisibility(View.VISIBLE);
            }
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void clearPreviousResults() {

    }


    /**
     * Stream updates are passed to the model only for live charts. Historical charts ignore them
     * after the superclass has handled them.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> parser) {
        super.handleStreamResponse(parser);
        if (mPMPAuthModel.isLiveChart()) {
            mPMPAuthModel.handleStreamResponse(parser);
        }
    }

    /**
     * Query responses always reach the model, unlike stream responses.
     */
    @Override
    public void handleQueryResponse(QueryReturnValues[] parser) {
        super.handleQueryResponse(parser);
        mPMPAuthModel.handleQueryResponse(parser);
    }

    /**
     * The locale is applied again first, because the new configuration passed in may carry a
     * different one. Any orientation other than landscape, including undefined, takes the portrait
     * path.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLanguage();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPMPAuthModel.handleLandscapeData();
            return;
        }
        mPMPAuthModel.handlePortraitData();
    }

    /**
     * Used on resume. The test here is on portrait, so an undefined orientation takes the
     * landscape path, which is the opposite of onConfigurationChanged.
     */
    private void handleConfiguration() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mPMPAuthModel.handlePortraitData();
        } else {
            mPMPAuthModel.handleLandscapeData();
        }
    }

    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        mPMPAuthModel.updateOnStreaming();
    }

    @Override
    public void enableOrDisableScroll(boolean state) {
    }

    @Override
    public void enableSetting() {
    }

    /**
     * No scroll view is supplied to the model, so this always returns null.
     */
    @Override
    public ScrollView getChartMainScrollLayout() {
        return null;
    }

    /**
     * getDrawingRect gives a rectangle whose left edge is the current horizontal scroll offset, so
     * both checks read the scroll position. Example: at offset 10 the left arrow hides and the
     * right arrow shows. At 30 both show. At 60 the left arrow shows and the right arrow hides.
     */
    @Override
    public void onMSFScrollChanged(int l, int t, int oldl, int oldt) {
        if (idHsvChartBottomDurationSelector == null) {
            return;
        }
        Rect scrollBounds = new Rect();
        idHsvChartBottomDurationSelector.getDrawingRect(scrollBounds);
        if (scrollBounds.left <= 15) {
            hideLeftArrow();
        } else {
            showLeftArrow();
        }
        if (idHsvChartBottomDurationSelector.getScrollX() > 50) {
            hideRightArrow();
        } else {
            showRightArrow();
        }
    }

    /***
     * Method to hide left arrow
     */
    private void hideLeftArrow() {
        // Visibility is only written when it actually changes.
        if (idTvLeftArrowIcon.getVisibility() != View.GONE) {
            idTvLeftArrowIcon.setVisibility(View.GONE);
        }
    }

    /***
     * Method to show left arrow
     */

    private void showLeftArrow() {
        // The show is posted 10 ms later, and the view is checked for null inside the runnable
        // because the fragment's views may have been unbound by the time it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (idTvLeftArrowIcon != null && idTvLeftArrowIcon.getVisibility() != View.VISIBLE) {
                    idTvLeftArrowIcon.setVisibility(View.VISIBLE);
                }
            }
        }, 10);

    }

    /***
     * Method to show right arrow
     */
    private void showRightArrow() {
        // Same delayed, null-checked show as showLeftArrow, for the right arrow.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (idTvRightArrowIcon != null && idTvRightArrowIcon.getVisibility() != View.VISIBLE) {
                    idTvRightArrowIcon.setVisibility(View.VISIBLE);
                }
            }
        }, 10);
    }

    /***
     * Method to hide right arrow
     */
    private void hideRightArrow() {
        if (idTvRightArrowIcon.getVisibility() != View.GONE) {
            idTvRightArrowIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the fragment-level controls. Views of the inflated bars have their own
     * handlers in the holder classes.
     */
    @OnClick({R.id.chartTradeText, R.id.tvRightArrowIcon, R.id.tvLeftArrowIcon, R.id.chartExpandButon, R.id.tvChartSettings, R.id.progressBar, R.id.progressBarLayout, R.id.tvCrossHairSelection})
    public void onClick(View view) {
        switch (view.getId()) {
            // The settings screen receives whether the product is a unit trust and this fragment's
            // product type.
            case R.id.tvChartSettings:
                ChartSettingsOptionsFragment chartSettingsOptionsFragment = new ChartSettingsOptionsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("UT", ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type()));
                bundle.putString("FXMN", productType);
                chartSettingsOptionsFragment.setArguments(bundle);
                addFragment(chartSettingsOptionsFragment, true, false);
                break;
            case R.id.chartTradeText:
                gotoTradeScreen();
                break;
            // The full scroll is posted 100 ms after the click. The arrow is hidden directly after
            // it, because the selector is then at that end.
            case R.id.tvLeftArrowIcon:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idHsvChartBottomDurationSelector.fullScroll(View.FOCUS_LEFT);
                        hideLeftArrow();
                    }
                }, 100);
                break;
            case R.id.tvRightArrowIcon:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        idHsvChartBottomDurationSelector.fullScroll(View.FOCUS_RIGHT);
                        hideRightArrow();
                    }
                }, 100);
                break;
            // Tapping the progress bar, its layout or the expand button on a mini chart all open
            // the same full-screen chart.
            case R.id.progressBar:
            case R.id.chartExpandButon:
            case R.id.progressBarLayout:
                openChartMainActivity();
                break;
            // The model toggles its cross-hair first. The OHLC row is then shown only if it was
            // hidden and the product is not a unit trust, and is hidden in every other case.
            case R.id.tvCrossHairSelection:
                mPMPAuthModel.showCrossHair();
                if (llOHLCValues == null) {
                    return;
                }
                if (llOHLCValues.getVisibility() != View.VISIBLE && !ChartOptionsUtil.isUTProduct(mPMPAuthModel.getProduct_type())) {
                    // TABLET views for OHLC display
                    if (!PoemsMobileUtils.isTablet(getActivity())) {
                        divider.setVisibility(View.VISIBLE);
                    }
                    llOHLCValues.setVisibility(View.VISIBLE);
                } else {
                    llOHLCValues.setVisibility(View.GONE);
                    if (!PoemsMobileUtils.isTablet(getActivity())) {
                        divider.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }


    /**
     * Does nothing when there is no input or the chart is already full screen. Otherwise it copies
     * the counter fields into a new ChartInputData marked full screen, serialises it with Gson and
     * puts it under "CHARTS_INPUT", the key initVariables reads in the new fragment.
     */
    private void openChartMainActivity() {
        if (mPMPAuthModel != null && mPMPAuthModel.getInputToChart() != null && !mPMPAuthModel.getInputToChart().isFullScreen()) {
            ChartInputData pmpTradePreAuthInfoResponse = new ChartInputData();
            pmpTradePreAuthInfoResponse.setFullScreen(true);
            pmpTradePreAuthInfoResponse.setReceivedProductName(mPMPAuthModel.getInputToChart().getReceivedProductName());
            pmpTradePreAuthInfoResponse.setReceivedDelayIndicator(mPMPAuthModel.getInputToChart().getReceivedDelayIndicator());
            pmpTradePreAuthInfoResponse.setPMPChartPreAuthInfoResponse(mPMPAuthModel.getInputToChart().getPMPChartPreAuthInfoResponse());
            pmpTradePreAuthInfoResponse.setReceivedCounterId(mPMPAuthModel.getInputToChart().getReceivedCounterId());
            pmpTradePreAuthInfoResponse.setReceivedMarket(mPMPAuthModel.getInputToChart().getReceivedMarket());
            pmpTradePreAuthInfoResponse.setReceivedPMPTopics(mPMPAuthModel.getInputToChart().getReceivedPMPTopics());
            pmpTradePreAuthInfoResponse.setReceivedProductType(mPMPAuthModel.getInputToChart().getReceivedProductType());
            pmpTradePreAuthInfoResponse.setReceivedProductIcon(mPMPAuthModel.getInputToChart().getReceivedProductIcon());
            pmpTradePreAuthInfoResponse.setSymbol(mPMPAuthModel.getInputToChart().getSymbol());
            String chartGsonString = ChartInputData.convertToGsonString(pmpTradePreAuthInfoResponse);
            Bundle bundle = new Bundle();
            bundle.putString("CHARTS_INPUT", chartGsonString);
            openChartInFullScreenMode(bundle);
        }
    }

    /**
     * The null check covers calls made before the views are bound or after they are unbound. While
     * loading, the error text and the chart container are hidden.
     */
    @Override
    public void showProgress() {
        if (idProgressBar == null) {
            return;
        }
        idProgressBar.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.VISIBLE);
        idChartErrorTxt.setVisibility(View.GONE);
        idChartLayout.setVisibility(View.GONE);
    }

    /**
     * Clicking the error text asks the model to retry the mini chart. On a full-screen chart the
     * click does nothing.
     */
    @OnClick(R.id.chartErrorTxt)
    public void navigateToMainChartWithError() {
        if (mPMPAuthModel.isMiniChart()) {
            mPMPAuthModel.handleSubScreenInitializationWthError();
        }
    }

    /**
     * Returns early when the error is already showing and no progress is visible, so repeated
     * failures do not keep clearing the chart. Otherwise the chart views are removed and only the
     * error text remains inside the main layout.
     */
    @Override
    public void showError() {
        if (idChartErrorTxt == null || ((progressBarLayout.getVisibility() != View.VISIBLE) && (idChartErrorTxt.getVisibility() == View.VISIBLE))) {
            return;
        }
        progressBarLayout.setVisibility(View.GONE);
        idChartLayout.removeAllViews();
        idChartLayout.setVisibility(View.GONE);
        chartMainLayout.setVisibility(View.VISIBLE);
        idChartErrorTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Same retry call as navigateToMainChartWithError, without the click binding.
     */
    public void navigateToMainChart() {
        if (mPMPAuthModel.isMiniChart()) {
            mPMPAuthModel.handleSubScreenInitializationWthError();
        }
    }


    /**
     * Each view is touched only when its state differs. The progress bar is hidden only if its
     * layout was visible.
     */
    @Override
    public void hideError() {

        if (idChartErrorTxt != null && idChartErrorTxt.getVisibility() == View.VISIBLE) {
            idChartErrorTxt.setVisibility(View.GONE);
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
        if (idProgressBar != null) {
            idProgressBar.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Calling setVisibility on a ViewStub that has already been inflated is passed on to the
     * inflated bar, so this hides the full-screen bottom bar either way.
     */
    @Override
    public void hideBottomBar() {
        vsChartBottomBar.setVisibility(View.GONE);
    }

    /**
     * A new ChartFragment is added only when nothing is in the content_middle container. The touch
     * targets are re-enabled two seconds later, but only if all four views are still bound.
     */
    @Override
    public void openChartInFullScreenMode(Bundle bundle) {
        chartPrimaryLayout.setEnabled(false);
        progressBarLayout.setEnabled(false);
        idChartLayout.setEnabled(false);
        chartExpandButton.setEnabled(false);
        if (getFragmentManager().findFragmentById(R.id.content_middle) == null) {
            ChartFragment chartFragment = new ChartFragment();
            chartFragment.setArguments(bundle);
            addFragment(chartFragment, true, false);
            //To avoid multiple selection before initialization of chart.
            chartPrimaryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ((chartPrimaryLayout == null) || (progressBarLayout == null) || (idChartLayout == null) || (chartExpandButton == null)) {
                        return;
                    }
                    chartPrimaryLayout.setEnabled(true);
                    progressBarLayout.setEnabled(true);
                    idChartLayout.setEnabled(true);
                    chartExpandButton.setEnabled(true);
                }
            }, 2000);

        }
    }


    /**
     * Phones hide the bottom bar and action bar and show the horizontal trade header, while
     * tablets keep both. The chart container is emptied, and the main layout is invalidated on the
     * next frame so the model can redraw at the new size.
     */
    @Override
    public void handleLandscapeData() {
        if (chartTradeHorizontalLayout == null || getActivity() == null) {
            return;
        }
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            hideBottomBar();
        }
        idChartLayout.removeAllViews();
        idChartLayout.post(new Runnable() {
            @Override
            public void run() {
                if (chartMainLayout != null) {
                    chartMainLayout.invalidate();
                }
            }
        });
        PoemsMobileUtils.setProductIcon(getActivity(), mPMPAuthModel.getProductType(), mPMPAuthModel.getProductIcon(), chartTradeProductIcon);
        idTvCrossHairSelection.setVisibility(View.VISIBLE);
        hideCrossHair();
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            chartTradeHorizontalLayout.setVisibility(View.VISIBLE);
        }
        idChartTradeTopicName.setText(mPMPAuthModel.getHeaderName());
        //Resize the selection buttons when horizontal
        if (mPMPAuthModel.getProductType().equals("ST") || mPMPAuthModel.getProductType().equals("CFD") || mPMPAuthModel.getProductType().equals("CFDDMA")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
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

    /**
     * Reverses handleLandscapeData: the chart is cleared, the trade header and cross-hair icon are
     * hidden, the action bar and, on phones, the hamburger menu come back, and the full-screen
     * bottom bar is shown again.
     */
    @Override
    public void handlePortraitData() {
        if (chartTradeHorizontalLayout == null || getActivity() == null) {
            return;
        }
        idChartLayout.removeAllViews();
        chartTradeHorizontalLayout.setVisibility(View.GONE);
        idTvCrossHairSelection.setVisibility(View.GONE);
        idChartLayout.post(new Runnable() {
            @Override
            public void run() {
                if (chartMainLayout != null) {
                    chartMainLayout.invalidate();
                }
            }
        });
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        if (getActivity() instanceof MainMobileActivity)
            ((MainMobileActivity) getActivity()).syncHamburgerMenu(true);
        showBottomBar();
    }

    /**
     * Only full-screen charts have this bar. The first call inflates it and keeps the holder as
     * the stub's tag. Later calls read the holder back from the tag, and any failure there is
     * logged rather than thrown.
     */
    @Override
    public void showBottomBar() {
        if (mPMPAuthModel.isFullScreen()) {
            if (vsChartBottomBar != null && vsChartBottomBar.getParent() != null) {
                initBottomBar(vsChartBottomBar.inflate());
                vsChartBottomBar.setTag(chartBottomBarViewHolder);
                hideSetAlertButton(chartBottomBarViewHolder);
            } else {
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
     * FT, FX and FXMN products cannot have price alerts, so their Set Alert button is hidden.
     * Every other product type shows it.
     */
    private void hideSetAlertButton(ChartBottomBarViewHolder chartBottomBarViewHolder) {
        if ("FT".equals(mPMPAuthModel.getProductType()) || "FX".equals(mPMPAuthModel.getProductType()) || "FXMN".equals(mPMPAuthModel.getProductType()))
            chartBottomBarViewHolder.idBtnSetAlert.setVisibility(View.GONE);
        else
            chartBottomBarViewHolder.idBtnSetAlert.setVisibility(View.VISIBLE);
    }

    /**
     * Method to init bottom Bar
     *
     * @param inflate inflated bottom bar view
     */
    private void initBottomBar(View inflate) {
        // The holder binds the inflated bar's buttons, so their clicks reach
        // ChartBottomBarViewHolder.onClick.
        chartBottomBarViewHolder = new ChartBottomBarViewHolder(inflate);
        hideSetAlertButton(chartBottomBarViewHolder);
    }

    /**
     * On back, the alerts parent fragment is notified through the sendDataToStackFragment key, the
     * orientation sensor is stopped and the bottom bar is hidden. The event still goes to the
     * superclass, so normal back handling goes on.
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

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    /**
     * Full-screen mode turns the toolbar menu items on and keeps this fragment's instance across
     * configuration changes with setRetainInstance. On tablets the expand button is hidden because
     * the chart is already expanded.
     */
    @Override
    public void handleFullScreenInitialization() {
        showOptionMenu = true;
        idTvCrossHairSelection.setVisibility(View.VISIBLE);
        getActivity().invalidateOptionsMenu();
        setRetainInstance(true);
        updateToolBarContentWhileIntoScreen();
        if (PoemsMobileUtils.isTablet(getActivity())) {
            chartExpandButton.setVisibility(View.GONE);
        }
        hideCrossHair();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chart, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each menu item uses an action view whose menuIcon text view shows an icon-font glyph. When
     * showOptionMenu is false both items are hidden instead.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem itemCross = menu.findItem(R.id.action_cross_hair);
        MenuItem itemSearch = menu.findItem(R.id.action_chart_search);
        if (showOptionMenu) {
            crossHairIcon = MenuItemCompat.getActionView(itemCross).findViewById(R.id.menuIcon);
            crossHairIcon.setText(getString(R.string.CROSS_HAIR_ICON));
            setTextViewTypeFace(crossHairIcon);
            // Unlike the on-chart cross-hair button, this toggle does not check for unit trust
            // products. When it shows the OHLC row, it also asks the model to redraw after the
            // cross-hair is released.
            crossHairIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPMPAuthModel.showCrossHair();
                    if (llOHLCValues == null) {
                        return;
                    }
                    if (llOHLCValues.getVisibility() == View.VISIBLE) {
                        llOHLCValues.setVisibility(View.GONE);
                        if (!PoemsMobileUtils.isTablet(getActivity())) {
                            divider.setVisibility(View.GONE);
                        }

                    } else {
                        llOHLCValues.setVisibility(View.VISIBLE);
                        if (!PoemsMobileUtils.isTablet(getActivity())) {
                            divider.setVisibility(View.VISIBLE);
                        }
                        mPMPAuthModel.reDrawAfterCrossHairRelease();
                    }
                }
            });
            searchIcon = MenuItemCompat.getActionView(itemSearch).findViewById(R.id.menuIcon);
            searchIcon.setText("4");//To fetch proper icon
            setTextViewTypeFace(searchIcon);
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToSearch();
                }
            });
        } else {
            itemCross.setVisible(false);
            itemSearch.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Method to launch search Fragment
     */
    private void moveToSearch() {

        // Registers this fragment to receive the search result, which comes back through
        // onDataReceived. A host that is not a CommonActivity only produces a logged error.
        try {
            ((CommonActivity) getActivity()).setEventDataTransfer(this);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        Bundle bundle = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        bundle.putString("EDITVALUE", "");
        bundle.putString("SPINNVALUE", "0");
        // The search screen is opened with an empty query, spinner value "0" and a flag marking it
        // as opened from a chart.
        bundle.putBoolean("SUBSCREENT_TOSEARCH",true);
        searchFragment.setArguments(bundle);
        addFragment(searchFragment, true, false);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * Return null until onPrepareOptionsMenu has run with showOptionMenu true.
     */
    public TextView getCrossHairIcon() {
        return crossHairIcon;
    }

    public TextView getSearchIcon(){
        return searchIcon;
    }

    @Override
    public void hideCrossHairBelowAndShowInMenu() {
    }

    /**
     * Called from checkAndReloadIfNeeded before a redraw, so the model takes the indicators stored
     * by the settings screen.
     */
    public void setChartTechnicalIndicatorInfo() {
        mPMPAuthModel.setChartTechnicalIndicatorInfo();
    }

    public void setChartSelectedType(int newType) {
        mPMPAuthModel.setCHART_TYPE(newType);
    }

    @Override
    public void showChartTradeWhenHorizontalMode() {
    }

    @Override
    public void hideChartTradeWhenVerticalMode() {
    }

    @Override
    public void hideChartCrossHairWhenVerticalMode() {
    }

    @Override
    public void showChartCrossHairWhenHorizontalMode() {

    }


    @Override
    public void onEmptyView(String title, String message) {

    }

    @Override
    public void onRemoveEmptyView() {

    }

    @Override
    public void hideToolBar() {

    }

    @Override
    public void showToolBar() {

    }

    /**
     * Joins the three toolbar constants with a leading "-" and "-" between them. Example:
     * constants A, B and C give "-A-B-C".
     */
    @Override
    public String getToolBarComponent() {
        return "-" + Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT + "-" + Constants.TAB_TOOLBAR_CONTAINER_FRAGMENT;
    }

    @Override
    public void showToolBarMenu() {

    }

    /**
     * Builds the trade arguments twice: as the TRADE_TWOFA_* keys and as a Gson CounterList under
     * "counterObj". If openTwoFaDialog returns false the trade screen opens at once. Otherwise the
     * dialog returns the same bundle to onSuccessDialog.
     */
    private void gotoTradeScreen() {

        ChartInputData data = mPMPAuthModel.getInputToChart();
        Bundle bundle = new Bundle();
        CounterList searchResult = new CounterList();
        searchResult.setCounterID(data.getReceivedCounterId());
        searchResult.setProduct(data.getReceivedProductType());
        searchResult.setProductIcon(data.getReceivedProductIcon());
        searchResult.setName(data.getReceivedProductName());
        searchResult.setMarket(data.getReceivedMarket());
        searchResult.setDelayIndicator(data.getReceivedDelayIndicator());
        bundle.putString("TRADE_TWOFA_COUNTERID", data.getReceivedCounterId());
        bundle.putString("TRADE_TWOFA_PRODUCT", data.getReceivedProductType());
        bundle.putString("TRADE_TWOFA_NAME", data.getReceivedProductName());
        bundle.putString("TRADE_TWOFA_MARKET", data.getReceivedMarket());
        // No column and a bid/ask value of -1 are passed when trading from the chart.
        bundle.putString("TRADE_TWOFA_COLUMN", null);
        bundle.putInt("TRADE_TWOFA_ISBID_ASK", -1);

        Gson gson = new Gson();  // Serialize N write
        String counterObj = gson.toJson(
                searchResult,
                CounterList.class);

        bundle.putString("counterObj", counterObj);
        if (!openTwoFaDialog(bundle)) {
            moveToTradeFragment(data.getReceivedCounterId(), data.getReceivedProductType(), data.getReceivedProductName(), null, null, -1, true, false, counterObj);
        }
    }

    /**
     * Reads back the keys set by gotoTradeScreen. A missing counter ID or product becomes "", a
     * missing bid/ask becomes -1, and a missing counterObj becomes null.
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment dialog, Bundle values) {
        super.onSuccessDialog(dialog, values);
        if (values == null) {
            return;
        }

        String counterJSON = null;
        if (values.containsKey("counterObj")) {
            counterJSON = values.getString("counterObj");
        }
        moveToTradeFragment(values.getString("TRADE_TWOFA_COUNTERID", ""), values.getString("TRADE_TWOFA_PRODUCT", ""), values.getString("TRADE_TWOFA_NAME"), values.getString("TRADE_TWOFA_MARKET"), values.getString("TRADE_TWOFA_COLUMN"), values.getInt("TRADE_TWOFA_ISBID_ASK", -1), true, false, counterJSON);
    }

    /**
     * Highlights the first view as the selected duration and resets the others.
     */
    private void changeSelector(TextView... views) {
        // The colours depend on the device. On phones the first view is orange and the rest use
        // the theme's secondary text colour, and on tablets the two are swapped. Example: on a
        // phone, changeSelector(a, b, c) makes a orange and b and c secondary.
        for (int i = 0; i < views.length; i++) {
            if (i == 0) {
                if (PoemsMobileUtils.isTablet(getActivity())) {
                    views[i].setTextColor(PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.textColorSecondary));
                } else {
                    views[i].setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));
                }
            } else if (PoemsMobileUtils.isTablet(getActivity())) {
                views[i].setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));
            } else {
                views[i].setTextColor(PoemsUtils.getCustomDefinedColor(getContext(), android.R.attr.textColorSecondary));
            }
        }
    }

    /**
     * Only the search-to-watchlist key is handled here, as the result of moveToSearch. The OHLC
     * row is made invisible, which keeps its space, and its labels are cleared. A new full-screen
     * input is then built from the chosen counter and given to the model, which reloads the chart
     * behind the progress view.
     */
    @Override
    public void onDataReceived(String key, Object data) {
        super.onDataReceived(key, data);
        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(key)) {
            llOHLCValues.setVisibility(View.INVISIBLE);
            chartOpenLabel.setText("");
            chartHIGHLabel.setText("");
            chartLowLabel.setText("");
            chartCloseLabel.setText("");
            CounterList counter = (CounterList) data;
            ChartInputData chartInputData = new ChartInputData();
            chartInputData.setFullScreen(true);
            chartInputData.setReceivedPMPTopics(counter.getPmpTopic());
            chartInputData.setReceivedMarket(counter.getMarket());
            chartInputData.setReceivedProductType(counter.getProduct());
            chartInputData.setReceivedCounterId(counter.getCounterID());
            chartInputData.setReceivedDelayIndicator(counter.getDelayIndicator());
            chartInputData.setReceivedProductName(counter.getName());
            chartInputData.setReceivedProductIcon(counter.getProductIcon());
            symbol = counter.getSymbol();
            // A counter with no delay indicator shows only its name, so "null" is not put in front
            // of it.
            if (counter.getDelayIndicator() != null) {
                chartCounterName.setText(counter.getDelayIndicator() + counter.getName());
            } else {
                chartCounterName.setText(counter.getName());
            }
            idChartLayout.removeAllViews();
            showProgress();
            mPMPAuthModel.setInputToChart(chartInputData);
            mPMPAuthModel.handleInputChartData(chartInputData);
        }
    }

    @Override
    public void sendSearchDataValueToSearchFragment(String regex, String spinnerValue) {

    }

    @Override
    public void receivedCounterAfterClick(CounterList result) {

    }

    @Override
    public void receivedSearchResults(List<CounterList> countersList) {

    }

    /**
     * The model reads the last duration code from here. It is -1 until a duration button is
     * clicked, and again for the rest of any click whose view matches no case.
     */
    @Override
    public int getSelection() {
        return selection;
    }

    /**
     * showError touches views, so it is run through runOnUiThread.
     */
    @Override
    public void loginerror() {
        super.loginerror();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showError();
                }
            });
        }
    }

    /**
     * Both loader calls are skipped when the fragment is not available, which avoids casting a
     * missing activity.
     */
    @Override
    public void showProgressLoader() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgressLoader() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_CHART);
    }

    /**
     * Method to set Chart Name if changes in Chart inputs
     *
     * @param chartName Name of the chart
     */
    public void setName(String chartName) {
        // Does nothing before initVariables has created the model.
        if (mPMPAuthModel != null) {
            mPMPAuthModel.setReceivedProductName(chartName);
        }
    }

    @Override
    public void loginSuccessFull(String product, String market, boolean isDelayedStreaming, String url) {
        if (isFragmentInOnResumeState()) {

            // A status of -1 means this product and market have no usable streamer session. The
            // stale session is logged out and logged in again instead of taking the normal
            // success path.
            if (StreamerController.getInstance().getStatus(product, market, isDelayedStreaming) != -1) {
                super.loginSuccessFull(product, market, isDelayedStreaming, url);
            } else {
                // A single LoginStreamer is built for the product, market and delay mode, and it
                // is used for both the logout and the login that follows.
                List<LoginStreamer> loginStreamer = new ArrayList<>();
                LoginStreamer streamer = new LoginStreamer();
                streamer.setProduct(product);
                streamer.setMarket(market);
                streamer.setDelayedStreaming(isDelayedStreaming);
                loginStreamer.add(streamer);

                StreamerController.getInstance().sendLogOutStreamingRequest(loginStreamer);
                // The calling thread waits 150 ms between the logout and the new login. The
                // fragment state is then checked again, because it may have paused during that
                // time.
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isFragmentAvailable() && isFragmentInOnResumeState()) {
                    StreamerController.getInstance().sendStreamingLoginRequest(loginStreamer);
                }
            }

        }
    }

    /**
     * The value is rounded to four decimals by the utility, and the label reads name, plot-type
     * word, " : ", value, two spaces, then the date from formatDate in upper case. Example: a
     * month shown as "Jan" becomes "JAN". A value that is not a number makes Double.parseDouble
     * throw NumberFormatException.
     */
    private void updateOHLCUTForMiniChart(String name, String value, String date) {
        String perform = PoemsMobileUtils.roundOffwithDefaultZerosUT(4, Double.parseDouble(value));
        String label = (mPMPAuthModel.isIndexPlotType()
                ? name + " " + PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_BASKET_LABEL_IND_NAV) + " : " + perform
                : name + " " + PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.WAT_LIST_CTX_MNU_PERFORMANCE) + " : " + perform)
                + "  " + formatDate(date).toUpperCase();
        chartCounterName.setText(label);
    }

    /**
     * Phone mini charts do not show OHLC, so they return early. Otherwise the row and, on phones,
     * the divider are shown on first use, each label gets "label: value", and the high label is
     * made visible again after unit trust updates hid it.
     */
    @Override
    public void updateOHLCValues(String open, String high, String low, String close) {
        if (getActivity() == null) {
            return;
        }
        if (!PoemsMobileUtils.isTablet(getActivity()) && mPMPAuthModel.isMiniChart()) {
            return;
        }

        if (chartOpenLabel != null) {
            if (llOHLCValues.getVisibility() != View.VISIBLE) {
                llOHLCValues.setVisibility(View.VISIBLE);
                if (!PoemsMobileUtils.isTablet(getActivity())) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            chartOpenLabel.setText(getString(R.string.OPEN_LABEL) + getString(R.string.COLON) + " " + open);
            chartHIGHLabel.setText(getString(R.string.HIGH_LABEL) + getString(R.string.COLON) + " " + high);
            chartLowLabel.setText(getString(R.string.LOW_LABEL) + getString(R.string.COLON) + " " + low);
            chartCloseLabel.setText(getString(R.string.CLOSE_LABEL) + getString(R.string.COLON) + " " + close);
        }
        updateOHLCBackgroundColor();
        chartHIGHLabel.setVisibility(View.VISIBLE);
    }

    private void updateOHLCBackgroundColor() {
        // Only full-screen tablet charts get the primary-coloured row with white labels, and only
        // once all five views are bound.
        if ((getActivity() == null) || (!PoemsMobileUtils.isTablet(getActivity())) || (mPMPAuthModel.isMiniChart())) {
            return;
        }
        if ((llOHLCValues == null) || (chartOpenLabel == null) || (chartHIGHLabel == null) || (chartLowLabel == null) || (chartCloseLabel == null)) {
            return;
        }
        llOHLCValues.setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorPrimary));
        chartOpenLabel.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        chartHIGHLabel.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        chartLowLabel.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
        chartCloseLabel.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite));
    }

    /**
     * On a tablet mini chart the labels are reused: the open label shows the name in bold, the low
     * label shows the NAV (no "%") or the performance (with "%"), and the close label shows the
     * date. Every other case hides the high label and applies the tablet row colours.
     */
    @Override
    public void updateOHLCUTValues(String name, String value, String date) {
        if (getActivity() != null && mPMPAuthModel.isMiniChart() && PoemsMobileUtils.isTablet(getActivity())) {
            if (chartOpenLabel != null) {
                chartOpenLabel.setText(name);
                chartOpenLabel.setTypeface(null, Typeface.BOLD);
                String perform = PoemsMobileUtils.roundOffwithDefaultZerosUT(4, Double.parseDouble(value));
                if (mPMPAuthModel.isIndexPlotType()) {
                    chartLowLabel.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_BASKET_LABEL_IND_NAV) + " : " + perform);
                } else {
                    chartLowLabel.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.WAT_LIST_CTX_MNU_PERFORMANCE) + " : " + perform + "%");
                }
                chartCloseLabel.setText(formatDate(date).toUpperCase());
            }
            return;
        }
        chartHIGHLabel.setVisibility(View.GONE);
        updateOHLCBackgroundColor();
    }

    /**
     * Unlike the three-argument overload, this one chooses the wording from the plot type stored
     * by ChartOptionsUtil rather than from the model. A value that is not a number throws from
     * Double.parseDouble.
     */
    @Override
    public void updateOHLCUTValues(String ohlc) {

        String perform = PoemsMobileUtils.roundOffwithDefaultZerosUT(4, Double.parseDouble(ohlc));

        if (ChartOptionsUtil.getUTPlotType(getActivity())) {
            chartLowLabel.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_BASKET_LABEL_IND_NAV) + " : " + perform);
        } else {
            chartLowLabel.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.WAT_LIST_CTX_MNU_PERFORMANCE) + " : " + perform + "%");
        }
        chartHIGHLabel.setVisibility(View.GONE);
    }

    /**
     * Converts "yyyy/MM/dd" text to "dd-MMM-yyyy". If parsing fails, the input string is returned
     * unchanged and the stack trace is printed. The month name follows the JVM's default locale.
     */
    private String formatDate(String dateFromNSE) {
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat formatTo = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            dateFromNSE = formatTo.format(formatFrom.parse(dateFromNSE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFromNSE;
    }

    @Override
    public HorizontalScrollView getHSV() {
        return idHsvChartBottomDurationSelector;

    }

    /**
     * Works only after the full-screen bar is inflated, when the stub's tag holds its holder. Both
     * the bar's trade button and the trade text above the chart get the same label.
     */
    @Override
    public void showBuyNowTradeButton(String text) {
        if (vsChartBottomBar != null && vsChartBottomBar.getTag() != null && vsChartBottomBar.getTag() instanceof ChartBottomBarViewHolder) {
            ((ChartBottomBarViewHolder) vsChartBottomBar.getTag()).idBtnTrade.setText(text);
            idChartTradeText.setText(text);
        }
    }

    @Override
    public void showBottomBarInVerticalView() {
    }

    @Override
    public void showBottomBarWhenVerticalChanges() {

    }

    @Override
    public void handleDebugResponse(String debugArray) {
        super.handleDebugResponse(debugArray);
        if (isFragmentAvailable()) {
            // A debug payload containing "-1001" makes the fragment unsubscribe as it does when
            // paused, and only while it is available.
            if (debugArray.contains("-1001")) {
                unsubscribeOnPaused();
            }
        }
    }

    /**
     * Preference value "1" selects English, "2" selects Chinese, and any other value selects
     * Japanese. For the two non-English choices, six saved column-layout keys are cleared. The
     * chosen locale is then written into the app resources' configuration.
     */
    private void updateLanguage() {
        String languageValues = AppPreferenceGetData.getLanguageValues(false, getContext());
        boolean isEngual = languageValues.equals("1");
        Locale locale;
        if (isEngual) {
            locale = new Locale("en");
        } else if (languageValues.equals("2")) {
            locale = new Locale("zh");
            MSFSharedPreference sharedPrefs = new MSFSharedPreference(getContext());
            sharedPrefs.clearString("ORDERSTATUS_COLUMNS");
            sharedPrefs.clearString("TOPMOVERS_COLUMN");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_ID");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_H2");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_SGX");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_WIDX");
        } else {
            locale = new Locale("ja");
            MSFSharedPreference sharedPrefs = new MSFSharedPreference(getContext());
            sharedPrefs.clearString("ORDERSTATUS_COLUMNS");
            sharedPrefs.clearString("TOPMOVERS_COLUMN");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_ID");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_H2");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_SGX");
            sharedPrefs.clearString("TOPMOVERS_COLUMN_WIDX");

        }
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Bound to the inflated FX and futures duration bar. Its eight buttons cover one minute up to
     * one month.
     */
    public class FXFUTViewHolder {
        @BindView(R.id.tvChartFiveMinSelection)
        TextView idTvChartFiveMinSelection;
        @BindView(R.id.tvChartOneMinSelection)
        TextView idTvChartOneMinSelection;
        @BindView(R.id.tvChartFifteenMinuteSelection)
        TextView idTvChartFifteenMinuteSelection;
        @BindView(R.id.tvChartOneHourSelection)
        TextView idTvChartOneHourSelection;
        @BindView(R.id.tvChartOneDaySelection)
        TextView idTvChartOneDaySelection;
        @BindView(R.id.tvChartOneMonthSelection)
        TextView idtvChartOneMonthSelection;
        @BindView(R.id.futBottomBar)
        LinearLayout futBottomBar;
        @BindView(R.id.tvChartOneWeekSelection)
        TextView idTvChartOneWeekSelection;
        @BindView(R.id.tvChartThirtyMinuteSelection)
        TextView idTvChartThirtyMinuteSelection;

        FXFUTViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Every click first resets selection, blocks repeat taps, logs out of streaming and clears
         * the chart colour index. The chosen case then sets live mode and the interval range,
         * sends the futures request and recolours the buttons with the clicked one first.
         */
        @OnClick({R.id.tvChartFiveMinSelection, R.id.tvChartOneMinSelection, R.id.tvChartFifteenMinuteSelection, R.id.tvChartThirtyMinuteSelection, R.id.tvChartOneHourSelection, R.id.tvChartOneDaySelection, R.id.tvChartOneWeekSelection, R.id.tvChartOneMonthSelection})
        public void onClick(View view) {
            selection = -1;
            PoemsMobileUtils.preventMultiClick(view);
            mPMPAuthModel.logOutTheStreamingConnection();
            new DrawChart(getActivity()).clearColorIndex();
            switch (view.getId()) {
                // Selection codes are 1 for one minute, 2 for five minutes, 4 for thirty minutes,
                // 5 for one hour, 6 for one day, 7 for one week and 8 for one month. Each is sent
                // to sendFuturesRequest unchanged.
                case R.id.tvChartOneMinSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    selection = 1;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idTvChartOneMinSelection, idTvChartFiveMinSelection, idTvChartFifteenMinuteSelection, idTvChartThirtyMinuteSelection, idTvChartOneHourSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idtvChartOneMonthSelection);
                    break;
                case R.id.tvChartFiveMinSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    selection = 2;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idTvChartFiveMinSelection, idTvChartOneMinSelection, idTvChartFifteenMinuteSelection, idTvChartThirtyMinuteSelection, idTvChartOneHourSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idtvChartOneMonthSelection);
                    break;
                case R.id.tvChartFifteenMinuteSelection:
                    mPMPAuthModel.clearChartData();
                    // In this case alone the stored selection (900) differs from the request code
                    // sent to the model (3).
                    selection = 900;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.sendFuturesRequest(3);
                    changeSelector(idTvChartFifteenMinuteSelection, idTvChartFiveMinSelection, idTvChartOneMinSelection, idTvChartThirtyMinuteSelection, idTvChartOneHourSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idtvChartOneMonthSelection);
                    break;
                case R.id.tvChartThirtyMinuteSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 4;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idTvChartThirtyMinuteSelection, idTvChartFiveMinSelection, idTvChartFifteenMinuteSelection, idTvChartOneMinSelection, idTvChartOneHourSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idtvChartOneMonthSelection);
                    break;
                case R.id.tvChartOneHourSelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 5;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idTvChartOneHourSelection, idTvChartFiveMinSelection, idTvChartFifteenMinuteSelection, idTvChartThirtyMinuteSelection, idTvChartOneMinSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idtvChartOneMonthSelection);
                    break;
                case R.id.tvChartOneDaySelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 6;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idTvChartOneDaySelection, idTvChartFiveMinSelection, idTvChartFifteenMinuteSelection, idTvChartThirtyMinuteSelection, idTvChartOneHourSelection, idTvChartOneMinSelection, idTvChartOneWeekSelection, idtvChartOneMonthSelection);
                    break;
                // The week and month cases do not call clearChartData, unlike the intraday and
                // one-day cases.
                case R.id.tvChartOneWeekSelection:
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    selection = 7;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idTvChartOneWeekSelection, idTvChartFiveMinSelection, idTvChartFifteenMinuteSelection, idTvChartThirtyMinuteSelection, idTvChartOneHourSelection, idTvChartOneDaySelection, idTvChartOneMinSelection, idtvChartOneMonthSelection);
                    break;
                case R.id.tvChartOneMonthSelection:
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.setLiveChart(true);
                    selection = 8;
                    mPMPAuthModel.sendFuturesRequest(selection);
                    changeSelector(idtvChartOneMonthSelection, idTvChartOneWeekSelection, idTvChartFiveMinSelection, idTvChartFifteenMinuteSelection, idTvChartThirtyMinuteSelection, idTvChartOneHourSelection, idTvChartOneDaySelection, idTvChartOneMinSelection);
                    break;
            }
            // Saved under the futures key. If no case matched, -1 is saved.
            ChartOptionsUtil.storeSelectionAccordingToProductType(getActivity(), "CHART_SELECTION_FUTURES", selection);
        }
    }

    /**
     * Bound to the inflated unit trust duration bar, which has ten buttons from seven days to ten
     * years.
     */
    public class UTViewHolder {
        @BindView(R.id.tvChartSevenDaySelection)
        TextView idTvChartSevenDaySelection;
        @BindView(R.id.tvChartOneMonthSelection)
        TextView idTvChartOneMonthSelection;

        @BindView(R.id.tvChartSixMonthSelection)
        TextView idTvChartSixMonthSelection;
        @BindView(R.id.tvChartThreeMonthSelection)
        TextView idTvChartThreeMonthSelection;
        @BindView(R.id.tvChartYTDSelection)
        TextView idTvChartYTDSelection;
        @BindView(R.id.tvChartTwoYearSelection)
        TextView idTvChartTwoYearSelection;
        @BindView(R.id.tvChartTenYearSelection)
        TextView idTvChartTenYearSelection;
        @BindView(R.id.tvChartFiveYearSelection)
        TextView idTvChartFiveYearSelection;
        @BindView(R.id.utBottomBar)
        LinearLayout utBottomBar;
        @BindView(R.id.tvChartThreeYearSelection)
        TextView idTvChartThreeYearSelection;
        @BindView(R.id.tvChartOneYearSelection)
        TextView idTvChartOneYearSelection;

        UTViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvChartSevenDaySelection, R.id.tvChartOneMonthSelection, R.id.tvChartThreeMonthSelection, R.id.tvChartSixMonthSelection, R.id.tvChartYTDSelection, R.id.tvChartTwoYearSelection, R.id.tvChartTenYearSelection, R.id.tvChartFiveYearSelection, R.id.tvChartThreeYearSelection, R.id.tvChartOneYearSelection})
        public void onClick(View view) {
            // Unit trust charts are never live. Each click shows progress and resets the colour
            // index, and selection is then set to the period's day count.
            selection = -1;
            PoemsMobileUtils.preventMultiClick(view);
            showProgress();
            enableOrDisableScroll(true);
            mPMPAuthModel.setLiveChart(false);
            int countOfDays = 5;
            new DrawChart(getActivity()).clearColorIndex();
            switch (view.getId()) {
                // Only the seven-day case clears the model's chart data. Periods up to
                // year-to-date use the one-day-to-six-month interval, and one year and longer use
                // the over-six-month interval.
                case R.id.tvChartSevenDaySelection:
                    mPMPAuthModel.clearChartData();
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    countOfDays = 7;
                    selection = countOfDays;
                    // Seven days, one month, three months, six months and one year all pass 360 to
                    // durationSelectionChanged. Year-to-date and the longer periods pass their own
                    // count.
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartOneMonthSelection:
                    countOfDays = 30;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneMonthSelection, idTvChartSevenDaySelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartThreeMonthSelection:
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    countOfDays = 90;
                    selection = countOfDays;
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartThreeMonthSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartSixMonthSelection:
                    countOfDays = 180;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartSixMonthSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartYTDSelection:
                    countOfDays = 1230;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1230);
                    changeSelector(idTvChartYTDSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartOneYearSelection:
                    countOfDays = 360;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneYearSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartTwoYearSelection:
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    countOfDays = 720;
                    selection = countOfDays;
                    mPMPAuthModel.durationSelectionChanged(720);
                    changeSelector(idTvChartTwoYearSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartThreeYearSelection:
                    countOfDays = 1095;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1095);
                    changeSelector(idTvChartThreeYearSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartTenYearSelection, idTvChartFiveYearSelection);

                    break;
                case R.id.tvChartFiveYearSelection:
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    countOfDays = 1825;
                    selection = countOfDays;
                    mPMPAuthModel.durationSelectionChanged(1825);
                    changeSelector(idTvChartFiveYearSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartTenYearSelection);
                    break;
                case R.id.tvChartTenYearSelection:
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    countOfDays = 3600;
                    selection = countOfDays;
                    mPMPAuthModel.durationSelectionChanged(3600);
                    changeSelector(idTvChartTenYearSelection, idTvChartSevenDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartTwoYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);

                    break;

            }
            // Saved under the unit trust key, so it is kept apart from the ST/CFD and futures
            // choices.
            ChartOptionsUtil.storeSelectionAccordingToProductType(getActivity(), "CHART_SELECTION_UNIT_TRUST", selection);
        }
    }

    /**
     * Bound to the inflated ST/CFD duration bar, which has nine buttons from one day to five
     * years.
     */
    public class STViewHolder {

        @BindView(R.id.tvChartFiveYearSelection)
        TextView idTvChartFiveYearSelection;
        @BindView(R.id.tvChartOneWeekSelection)
        TextView idTvChartOneWeekSelection;
        @BindView(R.id.tvChartOneYearSelection)
        TextView idTvChartOneYearSelection;
        @BindView(R.id.tvChartOneDaySelection)
        TextView idTvChartOneDaySelection;
        @BindView(R.id.tvChartOneMonthSelection)
        TextView idTvChartOneMonthSelection;
        @BindView(R.id.tvChartSixMonthSelection)
        TextView idTvChartSixMonthSelection;
        @BindView(R.id.tvChartThreeMonthSelection)
        TextView idTvChartThreeMonthSelection;
        @BindView(R.id.tvChartYTDSelection)
        TextView idTvChartYTDSelection;
        @BindView(R.id.stBottomBar)
        LinearLayout stBottomBar;
        @BindView(R.id.tvChartThreeYearSelection)
        TextView idTvChartThreeYearSelection;

        STViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tvChartOneWeekSelection, R.id.tvChartOneDaySelection, R.id.tvChartOneMonthSelection,
                R.id.tvChartThreeMonthSelection, R.id.tvChartSixMonthSelection, R.id.tvChartYTDSelection,
                R.id.tvChartOneYearSelection, R.id.tvChartThreeYearSelection, R.id.tvChartFiveYearSelection})
        public void onClick(View view) {
            // Every click logs out of the query connection, shows progress and resets the model's
            // previous time before the chosen case runs.
            int countOfDays = 5;
            PoemsMobileUtils.preventMultiClick(view);
            selection = -1;
            mPMPAuthModel.logOutTheQueryConnection();
            showProgress();
            mPMPAuthModel.reSetPreviousTime();
            new DrawChart(getActivity()).clearColorIndex();
            switch (view.getId()) {
                // One day is the only case that empties the shared parsed chart data, the chart
                // container and the model's data. It is also the only case that does not log out
                // of streaming afterwards.
                case R.id.tvChartOneDaySelection:
                    ChartParserUtil.fullChartData.clear();
                    idChartLayout.removeAllViews();
                    mPMPAuthModel.clearChartData();
                    countOfDays = 1;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalOneDayOrLess();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.durationSelectionChanged(12345);
                    changeSelector(idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);

                    break;
                // The longer periods keep live mode on but log out of streaming after requesting
                // the new range. Year-to-date and the periods from three years up pass their own
                // day count, and the shorter ones pass 360.
                case R.id.tvChartOneWeekSelection:
                    countOfDays = 7;
                    selection = countOfDays;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneWeekSelection, idTvChartOneDaySelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartOneMonthSelection:
                    countOfDays = 30;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneMonthSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartThreeMonthSelection:
                    countOfDays = 90;
                    selection = countOfDays;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartThreeMonthSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartSixMonthSelection:
                    countOfDays = 180;
                    selection = countOfDays;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartSixMonthSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartYTDSelection:
                    countOfDays = 1230;
                    selection = countOfDays;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanOneDayLessThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1230);
                    changeSelector(idTvChartYTDSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartOneYearSelection:
                    countOfDays = 360;
                    selection = countOfDays;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(360);
                    changeSelector(idTvChartOneYearSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartThreeYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartThreeYearSelection:
                    countOfDays = 1095;
                    selection = countOfDays;
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.durationSelectionChanged(1095);
                    changeSelector(idTvChartThreeYearSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartFiveYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
                case R.id.tvChartFiveYearSelection:
                    countOfDays = 1825;
                    selection = countOfDays;
                    mPMPAuthModel.setLiveChart(true);
                    mPMPAuthModel.setIntervalMoreThanSixMonth();
                    mPMPAuthModel.durationSelectionChanged(1825);
                    changeSelector(idTvChartFiveYearSelection, idTvChartOneDaySelection, idTvChartOneWeekSelection, idTvChartOneMonthSelection, idTvChartThreeMonthSelection, idTvChartSixMonthSelection, idTvChartYTDSelection, idTvChartOneYearSelection, idTvChartThreeYearSelection);
                    mPMPAuthModel.logOutTheStreamingConnection();
                    break;
            }
            // Saved under the ST/CFD key. If no case matched, -1 is saved.
            ChartOptionsUtil.storeSelectionAccordingToProductType(getActivity(), "CHART_SELECTION_ST_CFD", selection);
        }
    }

    /**
     * Bound to the full-screen bottom bar. The buy, trade and submit buttons all lead to the same
     * trade flow.
     */
    class ChartBottomBarViewHolder {
        @BindView(R.id.btnAddToWatchlist)
        TextView idBtnAddToWatchlist;
        @BindView(R.id.btnSetAlert)
        MSFButton idBtnSetAlert;
        @BindView(R.id.btnBuyNow)
        MSFButton idBtnBuyNow;
        @BindView(R.id.btnTrade)
        MSFButton idBtnTrade;
        @BindView(R.id.btnSubmit)
        MSFButton idBtnSubmit;

        ChartBottomBarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.btnAddToWatchlist, R.id.btnSetAlert, R.id.btnBuyNow, R.id.btnTrade, R.id.btnSubmit})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnAddToWatchlist:
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    AddToWatchListDialog editNameDialog = new AddToWatchListDialog();
                    Bundle bundle = new Bundle();
                    // The watchlist dialog gets the counter ID, plus the symbol from the chart
                    // input or the fragment's own symbol when the input has none.
                    bundle.putString("counterID", mPMPAuthModel.getInputToChart().getReceivedCounterId());
                    // The symbol from the chart input is used when present, and otherwise the
                    // symbol kept for the current counter.
                    bundle.putString("symbol", mPMPAuthModel.getInputToChart().getSymbol() != null ? mPMPAuthModel.getInputToChart().getSymbol() : symbol);
                    editNameDialog.setArguments(bundle);
                    editNameDialog.show(fm, "DIALOG_ADDTO");
                    break;
                case R.id.btnSetAlert:

                    // The Set Alert button does nothing without chart input. Otherwise the
                    // counter, including its topics, is serialised with Gson and passed under
                    // "WATCHLISTID" to the price-list screen.
                    if (mPMPAuthModel.getInputToChart() != null) {
                        ChartInputData chartInputData = mPMPAuthModel.getInputToChart();
                        CounterList searchResult1 = new CounterList();
                        searchResult1.setMarket(chartInputData.getReceivedMarket());
                        searchResult1.setProduct(chartInputData.getReceivedProductType());
                        searchResult1.setProductIcon(chartInputData.getReceivedProductIcon());
                        searchResult1.setName(chartInputData.getReceivedProductName());
                        searchResult1.setCounterID(chartInputData.getReceivedCounterId());
                        searchResult1.setPmpTopic(chartInputData.getReceivedPMPTopics());


                        Gson gson = new Gson();  // Serialize N write
                        String counterObj = gson.toJson(
                                searchResult1);

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("WATCHLISTID", counterObj);

                        PriceListListUpdateFragment priceListAddFragment = new PriceListListUpdateFragment();
                        priceListAddFragment.setArguments(bundle1);

                        addFragment(priceListAddFragment, true, false);
                    }


                    break;

                case R.id.btnBuyNow:
                    case R.id.btnTrade:
                        case R.id.btnSubmit:
                            gotoTradeScreen();


                    break;
            }
        }
    }

    /**
     * Binds the phone toolbar's title, product icon and header views, which
     * updateToolBarContentWhileIntoScreen changes.
     */
    static class ToolBarHolder {

        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;

        @BindView(R.id.toolbarProductIcon)
        TextView toolBarProductIcon;

        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;

        @BindView(R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;

        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;


        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * On a phone full-screen chart the toolbar shows the product icon and header name, and the
     * two-line header layout is hidden.
     */
    private void updateToolBarContentWhileIntoScreen() {
        if (mPMPAuthModel.isFullScreen()) {
            if ( toolBarHolder != null && toolBarHolder.toolBarTitle != null) {
                PoemsMobileUtils.setProductIcon(getActivity(), mPMPAuthModel.getProductType(), mPMPAuthModel.getProductIcon(), toolBarHolder.toolBarProductIcon);
                toolBarHolder.toolBarProductIcon.setVisibility(View.VISIBLE);
                toolBarHolder.toolBarTitle.setText(mPMPAuthModel.getHeaderName());
                toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
                toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tablet full-screen charts never show the on-chart cross-hair icon. Mini charts and phones
     * are left unchanged.
     */
    private void hideCrossHair() {
        if (PoemsMobileUtils.isTablet(getActivity()) && !mPMPAuthModel.isMiniChart()) {
            idTvCrossHairSelection.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleExceptionResponse(String exceptionStatus, String product, final String market, boolean isDelayedStreaming) {
        // Only exceptions reported for the historical chart product are handled here. Any other
        // product returns at this check.
        if (!"CHARTS_PRODUCT_HISTORICAL_URL".equalsIgnoreCase(product)) {
            return;
        }

        if (!"CHARTS_PRODUCT_LIVE_URL".equalsIgnoreCase(product) && !"CHARTS_PRODUCT_HISTORICAL_URL".equalsIgnoreCase(product)) {
            return;
        }
        // Each retry takes one attempt from the budget. On the UI thread it waits 50 ms, saves the
        // login data, logs out of the query connection, and after 100 more ms restores the data
        // and logs in again. Example: after resume the budget is 2, so the first two exceptions
        // retry (2 to 1, then 1 to 0) and the third shows the error.
        if (exceptionCount > 0) {
            exceptionCount--;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentAvailable()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (mPMPAuthModel != null) {
                                    List<LoginStreamer> logInTheStreamer = new ArrayList<>();
                                    logInTheStreamer.addAll(getLoginOrLogoutData());
                                    mPMPAuthModel.logOutTheQueryConnection();
                                    // The fragment may have been paused during the two delays, so
                                    // it only logs in again while it is still resumed.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isFragmentAvailable() && isFragmentInOnResumeState()) {
                                                setLoginOrLogoutData(logInTheStreamer);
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
            // The calling thread pauses 150 ms after scheduling the retry.
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (isFragmentAvailable() && exceptionCount == 0) {
            // With no attempts left, the fragment logs out of the query connection and shows the
            // error after 50 ms, if it is still available then.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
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
