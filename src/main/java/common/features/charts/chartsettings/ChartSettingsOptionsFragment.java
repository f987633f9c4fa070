/*
 * Shows the chart options screen: a line, candlestick or bar chart-type picker, a list of
 * technical indicators, and a UT plot-type choice between plot and index. initVariables reads the
 * arguments, creates the model with this fragment as its view, and lets the model load its input,
 * while setIndicatorAdapter fills the list. Each selection is highlighted by hand through
 * background and text colour, saved through ChartOptionsUtil, and then reported to the model via
 * setInputChanged. In UT mode the chart-type area is swapped for the UT plot-type view, and on the
 * main settings screen that view is instead added as a list footer.
 */
package common.features.charts.chartsettings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.charts.technicalindicator.TechnicalIndicatorInputFragment;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.Constants;

public class ChartSettingsOptionsFragment extends CommonFragment implements IChartSettingsOptionViewPresenter {


    @BindView(R.id.lvChartOptions)
    ListView idLvChartOptions;

    @BindView(R.id.tvLineChart)
    TextView idTvLineChart;

    @BindView(R.id.tvCandleStickChart)
    TextView idTvCandleStickChart;

    @BindView(R.id.tvBarChart)
    TextView idTvBarChart;

    @BindView(R.id.chartTypes)
    PercentRelativeLayout idChartTypes;

    @BindView(R.id.tvTechnicalIndicatorsHeader)
    TextView tvTechnicalIndicatorsHeader;

    @BindView(R.id.tvTechIndicatorMaxSelectionHeader)
    TextView tvTechIndicatorMaxSelectionHeader;

    @BindView(R.id.tvChartTypeHeader)
    TextView tvChartTypeHeader;

    @BindView(R.id.chartTopLayout)
    RelativeLayout chartTopLayout;
    /**
     * When true, the top chart-type area is replaced by the UT plot-type view, and the line and
     * candlestick clicks save the UT plot type instead of the chart type.
     */
    private boolean isUTChart = false;
    /**
     * When true, setIndicatorAdapter appends the UT plot-type view as a footer below the indicator
     * list.
     */
    private boolean isMainSettings = false;
    /**
     * Read from the "FXMN" argument, which replaces the empty default with whatever getString
     * returns for that key.
     */
    private String mProductType = "";
    /**
     * Stays null on tablets, which is why udpateScreenOnToScreen checks it before touching the
     * toolbar.
     */
    private ToolBarHolder toolBarHolder;

    @Override
    protected int setContentViewLayout() {
        return R.layout.chart_settings_options_screen;
    }

    @Override
    protected void initVariables(View aView) {
        // Without arguments both flags stay false, so the screen opens in plain chart-type mode.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            isUTChart = arguments.getBoolean("UT", false);
            isMainSettings = arguments.getBoolean("FROM_SETTINGS", false);
            mProductType =arguments.getString("FXMN");
        }
        // The model must exist before handleInputData runs, and it gets this fragment as the view
        // it drives.
        mModel = new ChartSettingsOptionsModel(getActivity(), this);

        // On phones the activity is cast to MainMobileActivity so its toolbar views can be bound
        // into a holder.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        }
        mModel.handleInputData(getArguments());
        // UT mode clears the top layout and skips initializeTypeFace, so the line, candlestick and
        // bar views are never styled or highlighted.
        if (isUTChart) {
            chartTopLayout.removeAllViews();
            handleUTChartSettings();
        } else {
            initializeTypeFace();
        }
        logFlurryEvent(getFlurryEventName());
    }

    // region [Initialize Methods]

    /**
     * Handle OnCreate view initialization
     */
    private void initializeTypeFace() {
        setTextViewTypeFace(idTvLineChart);
        setTextViewTypeFace(idTvCandleStickChart);
        setTextViewTypeFace(idTvBarChart);
        // Applies a default line highlight first, which selectPreviousChartSelection then
        // overrides with the saved choice.
        lineChartSelector(getActivity());
        selectPreviousChartSelection();
    }

    private void handleUTChartSettings() {
        chartTopLayout.removeAllViews();
        View view = getUTSettingsView();
        chartTopLayout.addView(view);
    }

    private void selectPreviousChartSelection() {
        // Reads the chart type that onClick saved earlier with setSelectedChartType, so the screen
        // reopens showing the last pick.
        int SelectedtabChart = ChartOptionsUtil.getSelectedChartType(getActivity());
        // 1 = candle stick chart, 3 = bar chart, anything else = line chart
        switch (SelectedtabChart) {
            case Constants.CHART_CANDLESTICK_CHART:
                candelChartSelector(getActivity());
                break;
            case Constants.CHART_OHLC_CHART:
                barChartSelector(getActivity());
                break;
            // Any stored value other than the two named types falls back to the line chart
            // highlight.
            default:
                lineChartSelector(getActivity());
        }
    }

    // endregion

    // region [Fragment Resume Methods]

    @Override
    public void onFragmentResume() {
        udpateScreenOnToScreen();
    }

    @Override
    public void onFragmentPause(){

    }



    /***
     * Updates the toolbar title for this screen.
     */
    private void udpateScreenOnToScreen() {

        // On tablets the title is set only when this fragment is top level, not nested inside
        // another fragment.
        if (PoemsMobileUtils.isTablet(getActivity()) && getParentFragment() == null) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getString(com.brivibex.core.R.string.CHART_OPTIONS));
        }
        if (toolBarHolder != null) {
            // Hides the product icon and shows the chart options title, and only when the fragment
            // is still attached to an activity.
            if (toolBarHolder.toolBarProductIcon != null && getActivity() != null) {
                toolBarHolder.toolBarProductIcon.setVisibility(View.GONE);
                toolBarHolder.toolBarTitle.setText(getString(com.brivibex.core.R.string.CHART_OPTIONS));
            }
        }
    }

    /**
     * Called after every saved change so the model knows the chart input must be refreshed.
     */
    private void setInputChanged() {
        mModel.setInputChangedForChart();
    }

    //Every time we click on the chart specific event will be fired.

    @OnClick({R.id.tvLineChart, R.id.tvCandleStickChart, R.id.tvBarChart})
    public void onClick(View aView) {
        // Each branch first restyles all three options, then marks the tapped one selected, then
        // saves the choice; in UT mode line and candlestick write the UT plot type (false or true)
        // and flag it changed, while bar always stores the OHLC chart type.
        switch (aView.getId()) {
            case R.id.tvLineChart:
                lineChartSelector(getActivity());
                idTvLineChart.setSelected(true);
                if (isUTChart) {
                    ChartOptionsUtil.setUTPlotType(getContext(), false);
                    ChartOptionsUtil.setUTChartPlotTypeChanged(getContext(), true);
                } else {
                    ChartOptionsUtil.setSelectedChartType(getActivity(), Constants.CHART_LINE_CHART);
                }
                break;
            case R.id.tvCandleStickChart:
                candelChartSelector(getActivity());
                idTvCandleStickChart.setSelected(true);
                if (isUTChart) {
                    ChartOptionsUtil.setUTPlotType(getContext(), true);
                    ChartOptionsUtil.setUTChartPlotTypeChanged(getContext(), true);
                } else {
                    ChartOptionsUtil.setSelectedChartType(getActivity(), Constants.CHART_CANDLESTICK_CHART);
                }
                break;

            case R.id.tvBarChart:
                barChartSelector(getActivity());
                idTvBarChart.setSelected(true);
                ChartOptionsUtil.setSelectedChartType(getActivity(), Constants.CHART_OHLC_CHART);
                break;
        }
        // Runs for every tap handled here, so the model is notified even when the same option is
        // tapped again.
        setInputChanged();
    }

    /**
     * The model that loads the indicator data and receives change notifications through
     * setInputChanged.
     */
    IChartSettingsOptionModelPresenter mModel;

    @Override
    public void setIndicatorAdapter(final MSFCommonAdapter<ChartRowData> chartTechnicalAdapter) {
        idLvChartOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int positon, long arg3) {
                // The row at the CHART_VOLUME position cannot be tapped to open an indicator
                // screen.
                if (positon == getResources().getInteger(R.integer.CHART_VOLUME))
                    return;
                // Rows beyond the adapter's own items are ignored; for example, with 10 indicator
                // rows the UT footer sits at position 10, and 10 >= 10 returns without opening
                // anything.
                if (positon >= chartTechnicalAdapter.getCount())
                    return;
                ChartRowData chartData = chartTechnicalAdapter.getItem(positon);
                moveToIndicatorFragment(chartData.getTitle(), chartData.getHeaderTitle());
            }
        });

        // The footer is added before setAdapter, so the list wraps the adapter in a
        // HeaderViewListAdapter, which getIndicatorAdapter unwraps.
        if (isMainSettings) {
            idLvChartOptions.addFooterView(getUTSettingsView());
        }

        idLvChartOptions.setAdapter(chartTechnicalAdapter);
    }

    private View getUTSettingsView() {
        // Inflated with the list as parent but not attached, so it gets layout params without
        // being added; the caller decides whether it goes into the list footer or into
        // chartTopLayout.
        View view = getActivity().getLayoutInflater().inflate(R.layout.chart_ut_type, idLvChartOptions, false);
        final UTChartHolder utChartHolder = new UTChartHolder(view);
        // Each option restyles both views, selects itself, saves the UT plot type (false for
        // index, true for plot), marks it changed and notifies the model.
        utChartHolder.tvIndexChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utIndexChartSelector(getActivity(), utChartHolder);
                view.setSelected(true);
                ChartOptionsUtil.setUTPlotType(getContext(), false);
                ChartOptionsUtil.setUTChartPlotTypeChanged(getContext(), true);
                setInputChanged();
            }
        });
        utChartHolder.tvPlotChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utPlotChartSelector(getActivity(), utChartHolder);
                view.setSelected(true);
                ChartOptionsUtil.setUTPlotType(getContext(), true);
                ChartOptionsUtil.setUTChartPlotTypeChanged(getContext(), true);
                setInputChanged();
            }
        });
        // The initial highlight follows the saved UT plot type: true shows plot as chosen, false
        // shows index.
        if (ChartOptionsUtil.getUTPlotType(getContext())) {
            utPlotChartSelector(getActivity(), utChartHolder);
            utChartHolder.tvPlotChart.setSelected(true);
        } else {
            utIndexChartSelector(getActivity(), utChartHolder);
            utChartHolder.tvIndexChart.setSelected(true);
        }
        return view;
    }

    /**
     * To move indicators fragment
     */
    private void moveToIndicatorFragment(String aTitle, String value) {
        // Opens the indicator input screen for the tapped row, passing its title and header title
        // as arguments.
        TechnicalIndicatorInputFragment fragment = new TechnicalIndicatorInputFragment();

        Bundle bundle = new Bundle();
        bundle.putString("CHART_CHART_TYPE", aTitle);
        bundle.putString("CHART_CHART_VALUE", value);
        fragment.setArguments(bundle);
        addFragment(fragment, true, false);
    }

    @Override
    public MSFCommonAdapter<ChartRowData> getIndicatorAdapter() {
        // When a footer was added the list's adapter is a wrapper, so the original indicator
        // adapter is taken from inside it.
        if (idLvChartOptions.getAdapter() instanceof HeaderViewListAdapter) {
            return (MSFCommonAdapter<ChartRowData>) ((HeaderViewListAdapter) idLvChartOptions.getAdapter()).getWrappedAdapter();
        }
        return (MSFCommonAdapter<ChartRowData>) idLvChartOptions.getAdapter();
    }

    /**
     * This method is used to highlight the plot chart option of the UT chart settings.
     * <p>
     */
    private void utPlotChartSelector(Context aActivity, UTChartHolder utChartHolder) {
        // Highlights plot and clears the selected state of index; the caller then marks plot as
        // selected.
        utChartHolder.tvPlotChart.setBackgroundResource(R.drawable.selector_chartsettings);
        utChartHolder.tvPlotChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorWhite));
        utChartHolder.tvIndexChart.setSelected(false);
        utChartHolder.tvIndexChart.setBackgroundResource(R.drawable.normalselector_chart);
        utChartHolder.tvIndexChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorBlue));
    }

    /**
     * This method is used to highlight the index chart option of the UT chart settings.
     * <p>
     */
    private void utIndexChartSelector(Context aActivity, UTChartHolder utChartHolder) {
        // Highlights index and clears the selected state of plot, the mirror image of
        // utPlotChartSelector.
        utChartHolder.tvIndexChart.setBackgroundResource(R.drawable.selector_chartsettings);
        utChartHolder.tvIndexChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorWhite));
        utChartHolder.tvPlotChart.setSelected(false);
        utChartHolder.tvPlotChart.setBackgroundResource(R.drawable.normalselector_chart);
        utChartHolder.tvPlotChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorBlue));
    }

    /**
     * This method is used to handle line chart selector.
     * <p>
     */
    private void lineChartSelector(Context aActivity) {
        // Highlights line with the selected drawable and white text, and resets the other two to
        // the normal drawable and blue text.
        idTvLineChart.setBackgroundResource(R.drawable.selector_chartsettings);
        idTvLineChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorWhite));

        idTvCandleStickChart.setBackgroundResource(R.drawable.normalselector_chart);
        idTvBarChart.setBackgroundResource(R.drawable.normalselector_chart);

        idTvCandleStickChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorBlue));
        idTvBarChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorBlue));
    }

    /**
     * This method is used to handle candle chart selector.
     * <p>
     */
    private void candelChartSelector(Context aActivity) {
        // Highlights candlestick in the same way, leaving line and bar with the normal style.
        idTvCandleStickChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorWhite));
        idTvCandleStickChart.setBackgroundResource(R.drawable.selector_chartsettings);

        idTvBarChart.setBackgroundResource(R.drawable.normalselector_chart);
        idTvLineChart.setBackgroundResource(R.drawable.normalselector_chart);

        idTvLineChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorBlue));
        idTvBarChart.setTextColor(ContextCompat.getColor(aActivity, com.brivibex.core.R.color.colorBlue));
    }


    /**
     * This method is used to handle bar chart selctor
     */
    private void barChartSelector(Context aActivty) {
        // Resets line and candlestick to the normal style and gives bar the selected drawable and
        // white text.
        idTvLineChart.setBackgroundResource(R.drawable.normalselector_chart);
        idTvCandleStickChart.setBackgroundResource(R.drawable.normalselector_chart);

        idTvLineChart.setTextColor(ContextCompat.getColor(aActivty, com.brivibex.core.R.color.colorBlue));
        idTvCandleStickChart.setTextColor(ContextCompat.getColor(aActivty, com.brivibex.core.R.color.colorBlue));
        idTvBarChart.setTextColor(ContextCompat.getColor(aActivty, com.brivibex.core.R.color.colorWhite));


        idTvBarChart.setBackgroundResource(R.drawable.selector_chartsettings);
    }

    @Override
    public String getFlurryEventName() {
        // The event name that initVariables logs once the screen is set up.
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_CHART);
    }


    /**
     * Binds the phone activity's toolbar views so udpateScreenOnToScreen can change the icon and
     * title.
     */
    static class ToolBarHolder {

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

        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A new holder is bound for each inflated UT view, and the click listeners attached to it
     * refer to that holder.
     */
    static class UTChartHolder {

        @BindView(R.id.chartUTPlotTypes)
        PercentRelativeLayout chartUTPlotTypes;

        @BindView(R.id.tvIndexChart)
        TextView tvIndexChart;

        @BindView(R.id.tvPlotChart)
        TextView tvPlotChart;

        @BindView(R.id.tvUTChartPlotTypeHeader)
        TextView tvUTChartPlotTypeHeader;

        @BindView(R.id.tvUTChartPlotTypeOptions)
        TextView tvUTChartPlotTypeOptions;

        UTChartHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public String getToolBarComponent() {
        // Wraps the tab toolbar title constant in dashes, e.g. a title T becomes "-T-".
        return "-" + Constants.TAB_TOOLBAR_TITLE + "-";
    }


    @Override
    public boolean isFontChangeRequired() {
        // Always returns true, so the font change is requested for this screen.
        return true;
    }
}
