/*
 * Shows one stock's detail screen: a title built from the counter JSON in the arguments, consensus
 * and research-house estimates, a six-row recommendation chart and basic stock data. initVariables
 * creates StockDiscoverDetailModel with this fragment as its view, reads the counter id and JSON
 * from the arguments, and asks the model for the detail data. updateUI fills the estimates, then
 * the chart, then the basic info between showProgress and hideProgress. It then installs a
 * clickable text that opens quote details with the same counter JSON. showEmptyData switches
 * between the no-data message and the content container.
 */
package common.features.stockdiscover;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.stockdiscovercounterdetail.AnalystEst;
import com.brivibex.poems.stockdiscovercounterdetail.BasicInfo;
import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class StockDiscoverDetailFragment extends CommonFragment implements IStockDiscoverDetailViewPresenter {
    @BindView(R.id.tv_counterName)
    TextView tv_counterName;

    @BindView(R.id.rl_basic_and_analystEstimate)
    RelativeLayout rl_basic_and_analystEstimate;

    @BindView(R.id.tvColumn11)
    TextView tvColumn11;

    @BindView(R.id.tvColumn21)
    TextView tvColumn21;

    @BindView(R.id.tvColumn31)
    TextView tvColumn31;

    @BindView(R.id.tvColumn41)
    TextView tvColumn41;

    @BindView(R.id.tvColumn51)
    TextView tvColumn51;

    @BindView(R.id.tvColumn61)
    TextView tvColumn61;

    @BindView(R.id.pbColumn12)
    ProgressBar pbColumn12;

    @BindView(R.id.pbColumn22)
    ProgressBar pbColumn22;

    @BindView(R.id.pbColumn32)
    ProgressBar pbColumn32;

    @BindView(R.id.pbColumn42)
    ProgressBar pbColumn42;

    @BindView(R.id.pbColumn52)
    ProgressBar pbColumn52;

    @BindView(R.id.pbColumn62)
    ProgressBar pbColumn62;

    @BindView(R.id.tvColumn13)
    TextView tvColumn13;

    @BindView(R.id.tvColumn23)
    TextView tvColumn23;

    @BindView(R.id.tvColumn33)
    TextView tvColumn33;

    @BindView(R.id.tvColumn43)
    TextView tvColumn43;

    @BindView(R.id.tvColumn53)
    TextView tvColumn53;

    @BindView(R.id.tvColumn63)
    TextView tvColumn63;

    @BindView(R.id.consensus_recommendation_value_textView)
    TextView consensus_txt_recommendation_value;

    @BindView(R.id.consensus_targetPrice_value_textView)
    TextView consensus_txt_sgd_lastTradedPrice;

    @BindView(R.id.phillip_research_Recommendation_value_textview)
    TextView phillip_txt_recommendation_value;

    @BindView(R.id.date_text)
    TextView date_text;

    @BindView(R.id.phillip_research_TargetPrice_value_txt)
    TextView phillip_txt_buy_traget_price;

    @BindView(R.id.consensus_icon_textview)
    TextView txt_consensus_icon;

    @BindView(R.id.consensus_change_value_text)
    TextView txt_consensus_change_value;

    @BindView(R.id.consensus_date_value_textview)
    TextView txt_consensus_date_value;

    @BindView(R.id.consensus_lastTradedPrice_value_txt)
    TextView consensus_lastTradedPrice_valuetxt_txt;

    @BindView(R.id.PotentialUpside_textview)
    TextView tvLabelConsensusPotentialUpside;

    @BindView(R.id.lastTradedPrice_textview)
    TextView tvLabelCOnsensusLTP;


    @BindView(R.id.phllip_res_icon_txt)
    TextView txt_phllip_res_icon;

    @BindView(R.id.phllip_res_change_value_txt)
    TextView txt_phllip_res_change_value;

    @BindView(R.id.phllip_res_date_txt)
    TextView txt_phllip_res_date;

    @BindView(R.id.phllip_res_lastTradedPrice_value_txt)
    TextView txt_phllip_res_lastTradedPrice_value;


    @BindView(R.id.phllip_res_LastTradedPrice_txt)
    TextView tvLabelPhilipLastTradedPrice;

    @BindView(R.id.phllip_res_PotentialUpside_txt)
    TextView tvLabelPhilipPotenitalUpside;

    @BindView(R.id.annual_dividend_value)
    TextView tv_annual_dividend_value;

    @BindView(R.id.dividend_yeild_ttm_value)
    TextView tv_dividend_yield_ttm_value;

    @BindView(R.id.dividend_yeild_annual_value)
    TextView tv_dividend_yield_annual_value;

    @BindView(R.id.fifty_return_value)
    TextView tv_fiftytwo_week_value;

    @BindView(R.id.pe_ratio_value)
    TextView tv_pe_ratio_value;

    @BindView(R.id.pbv_value)
    TextView tv_pbv_interim_value;

    @BindView(R.id.historical_value)
    TextView tv_historical_ratio_value;


    @BindView(R.id.marketCapitalization_value)
    TextView tv_market_capitalization_value;


    @BindView(R.id.consensusPotentialUpdateLayout)
    RelativeLayout consensusPotentialUpdateLayout;

    @BindView(R.id.PhilipPotentialUpdateLayout)
    RelativeLayout PhilipPotentialUpdateLayout;

    @BindView(R.id.marketCapitalization_lbl)
    TextView tv_market_capitalization_lbl;

    @BindView(R.id.annual_dividend_lbl)
    TextView tv_annual_dividend_lbl;

    @BindView(R.id.consensus_left_layout)
    RelativeLayout leftTop;

    @BindView(R.id.phillip_research_layout_left)
    RelativeLayout leftBottom;

    @BindView(R.id.relativeLayout_row1)
    PercentRelativeLayout percentRelativeLayout1;

    @BindView(R.id.relativeLayout_row2)
    PercentRelativeLayout percentRelativeLayout2;

    @BindView(R.id.relativeLayout_row3)
    PercentRelativeLayout percentRelativeLayout3;

    @BindView(R.id.relativeLayout_row4)
    PercentRelativeLayout percentRelativeLayout4;

    @BindView(R.id.relativeLayout_row5)
    PercentRelativeLayout percentRelativeLayout5;


    @BindView(R.id.relativeLayout_row6)
    PercentRelativeLayout percentRelativeLayout6;


    @BindView(R.id.noDataAvailable)
    TextView tvNoDataAvailable;

    @BindView(R.id.tvNoDataResult)
    TextView tvNoDataResult;

    @BindView(R.id.News_imageView)
    ImageView news_imageview;

    @BindView(R.id.tvGotoStocksAnalytic)
    TextView tv_goto_stockanalytics;

    @BindView(R.id.tvTitleHeader)
    TextView tvTitleHeader;

    /**
     * Counter id read from the arguments under STOCK_BUNDLE and sent with the detail request; it
     * is null when that key is absent.
     */
    private String mCounterID;
    /**
     * Raw counter JSON from the counterObj argument. It is parsed for the title and later put
     * unchanged into the bundle built when the link is tapped.
     */
    private String counterGson;
    private CounterList counterList;
    /**
     * Model created in initVariables with this fragment as its view; the detail request is sent
     * through it.
     */
    private IStockDiscoverDetailModelPresenter iStockDiscoverDetailModelPresenter;

    @Override
    protected int setContentViewLayout() {
        // The layout that holds every id the view fields are bound to.
        return R.layout.discover_counter_detail_layout;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    protected void initVariables(View rootView) {
        // The model is built before the argument check, so it exists even when no request is sent.
        iStockDiscoverDetailModelPresenter = new StockDiscoverDetailModel(this, getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCounterID = bundle.getString("STOCK_BUNDLE");
            counterGson = bundle.getString("counterObj");
            // Gson returns null for a null string, so the title is only set when the counterObj
            // argument was present and parsed to an object.
            JsonObject counterJson = new Gson().fromJson(counterGson, JsonObject.class);
            if (counterJson != null) {
                // name, exchange and symbol are read as strings and joined as name (exchange:
                // symbol); for example Foo Corp, EX and F1 give Foo Corp (EX: F1).
                String name = counterJson.get("name").getAsString();
                String exchange = counterJson.get("exchange").getAsString();
                String symbol = counterJson.get("symbol").getAsString();
                String title = name + " (" + exchange + ": " + symbol + ")";
                tvTitleHeader.setText(title);
            }
            MSFLog.error("Stock_BUNDLE YES----->" + bundle.getString("BUNDLE_FRAGMENT"));
            // The request carries mCounterID, which is null if STOCK_BUNDLE was missing from the
            // arguments.
            iStockDiscoverDetailModelPresenter.sendDiscoverCounterDetailRequest(mCounterID);
        }
        // The image background follows the theme: the white variant under THEME_DARK, the other
        // drawable for any other theme value.
        if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
            news_imageview.setBackgroundResource(R.drawable.refinitivhtm_white);
        } else {
            news_imageview.setBackgroundResource(R.drawable.refinitivhtmrgb_rs);
        }
    }

    /**
     * Fills the consensus and research estimate views from the target-price block of analystEst. A
     * text value equal to N/A in any letter case is shown as a hyphen. Prices are prefixed by the
     * currency and a space: USD and 1.25 give USD 1.25, while USD and N/A give USD -. Every getter
     * used here must return a non-null string, because equalsIgnoreCase is called on each value.
     */
    private void setupAnalystEstimates(AnalystEst analystEst) {
        consensus_txt_recommendation_value.setText(analystEst.getTargetPrice().getReuterRecommendation().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterRecommendation());
        consensus_txt_sgd_lastTradedPrice.setText(analystEst.getTargetPrice().getPriceCurrency() + " " + (analystEst.getTargetPrice().getReuterTargetPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterTargetPrice()));
        phillip_txt_recommendation_value.setText(analystEst.getTargetPrice().getPhillipRecommendation().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getPhillipRecommendation());
        phillip_txt_buy_traget_price.setText(analystEst.getTargetPrice().getPriceCurrency() + " " + (analystEst.getTargetPrice().getPhillipTargetPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getPhillipTargetPrice()));

        // for consensus potential change
        String creditSuisPotenitalChange = analystEst.getTargetPrice().getReuterPotentialChange();
        // For the consensus change, N/A hides the icon and shows the hyphen resource. Any other
        // value is shown with a percent sign, so 4.5 becomes 4.5%.
        if (creditSuisPotenitalChange.equalsIgnoreCase("N/A")) {
            txt_consensus_icon.setVisibility(View.INVISIBLE);
            txt_consensus_change_value.setText(PoemsMobileUtils.getString(getContext(), R.string.hyphen));
        } else {
            txt_consensus_change_value.setText(creditSuisPotenitalChange + "%");
        }
        // changeBackgroundColor receives the raw value, not the text with the percent sign, so 4.5
        // is parsed as the number 4.5.
        changeBackgroundColor(creditSuisPotenitalChange, true);

        // for research house potential change
        String phillipPotentialChange = analystEst.getTargetPrice().getPhillipPotentialChange();
        // The research change follows the same rule, but it also sets the icon back to VISIBLE
        // when a value is present, undoing any earlier INVISIBLE setting.
        if (analystEst.getTargetPrice().getPhillipPotentialChange().equalsIgnoreCase("N/A")) {
            txt_phllip_res_icon.setVisibility(View.INVISIBLE);
            txt_phllip_res_change_value.setText(PoemsMobileUtils.getString(getContext(), R.string.hyphen));

        } else {
            txt_phllip_res_icon.setVisibility(View.VISIBLE);
            txt_phllip_res_change_value.setText(phillipPotentialChange + "%");

        }

        changeBackgroundColor(phillipPotentialChange, false);

        // A null or empty date shows the hyphen resource; otherwise the date is wrapped in
        // parentheses.
        String creditPotentialDate = analystEst.getTargetPrice().getReuterLastTradedPriceDate();

        if (TextUtils.isEmpty(creditPotentialDate)) {
            txt_phllip_res_date.setText(PoemsMobileUtils.getString(getContext(), R.string.hyphen));
        } else {
            txt_phllip_res_date.setText("(" + creditPotentialDate + ")");
        }

        // The consensus date line reads the same getter as the research date line above, so both
        // rows show the same date text.
        String creditPotentialDate1 = analystEst.getTargetPrice().getReuterLastTradedPriceDate();

        if (TextUtils.isEmpty(creditPotentialDate1)) {
            txt_consensus_date_value.setText(PoemsMobileUtils.getString(getContext(), R.string.hyphen));
        } else {
            txt_consensus_date_value.setText("(" + creditPotentialDate1 + ")");
        }

        // Both last-traded-price lines are built from one getter and formatted like the target
        // prices: the currency, a space, then the value, or a hyphen for N/A.
        txt_phllip_res_lastTradedPrice_value.setText(analystEst.getTargetPrice().getPriceCurrency() + " " +
                (analystEst.getTargetPrice().getReuterLastTradedPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterLastTradedPrice()));


        consensus_lastTradedPrice_valuetxt_txt.setText(analystEst.getTargetPrice().getPriceCurrency() + " " +
                (analystEst.getTargetPrice().getReuterLastTradedPrice().equalsIgnoreCase("N/A") ? "-" : analystEst.getTargetPrice().getReuterLastTradedPrice()));


        // for date of change
        date_text.setText(analystEst.getLastUpdated());


    }

    /**
     * Colours one estimate section from its potential change; consensus true targets the consensus
     * container and texts, and false targets the research ones. A numeric value above zero gives a
     * green container, the icon letter d and white texts. Exactly zero gives a light gray
     * container and texts in the primary colour from PoemsMobileUtils. A value below zero gives a
     * red container, the letter b and white texts. A value that PoemsUtils.isDouble rejects gets
     * the same gray styling as zero. For example, 3.2 is green, 0.00 is gray and -1.5 is red.
     */
    private void changeBackgroundColor(String valChange, boolean consensus) {
        if (consensus) { // for consensus estimate

            if (PoemsUtils.isDouble(valChange)) { // numeric change
                Double aDouble = Double.parseDouble(valChange);
                if (aDouble > 0) {
                    consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGreen_dark));
                    // Only the positive and negative cases set the icon text; the zero and
                    // non-numeric cases leave whatever letter the icon already shows.
                    txt_consensus_icon.setText("d");
                    setTextViewTypeFace(txt_consensus_icon);
                    tvLabelConsensusPotentialUpside.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    tvLabelCOnsensusLTP.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_change_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_icon.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_date_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    consensus_lastTradedPrice_valuetxt_txt.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                } else if (aDouble == 0) {
                    consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_light));
                    tvLabelConsensusPotentialUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    tvLabelCOnsensusLTP.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_consensus_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_consensus_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_consensus_date_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    consensus_lastTradedPrice_valuetxt_txt.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));


                } else { // -ve condition
                    consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorRed_dark));
                    txt_consensus_icon.setText("b");
                    setTextViewTypeFace(txt_consensus_icon);
                    tvLabelConsensusPotentialUpside.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    tvLabelCOnsensusLTP.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_change_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_icon.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_date_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    consensus_lastTradedPrice_valuetxt_txt.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));


                }
            } else { // non-numeric change
                consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_light));
                tvLabelConsensusPotentialUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                tvLabelCOnsensusLTP.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_consensus_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_consensus_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_consensus_date_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                consensus_lastTradedPrice_valuetxt_txt.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));

            }
        } else { // for research house estimate
            // The research branch picks the background and icon for each sign first, then applies
            // the white text colours in one shared block for every non-zero value.
            if (PoemsUtils.isDouble(valChange)) { // numeric change
                Double aDouble = Double.parseDouble(valChange);
                if (aDouble > 0) {
                    PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGreen_dark));
                    txt_phllip_res_icon.setText("d");
                    setTextViewTypeFace(txt_phllip_res_icon);

                } else if (aDouble == 0) {
                    PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_light));
                    txt_phllip_res_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_phllip_res_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_phllip_res_date.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_phllip_res_lastTradedPrice_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    tvLabelPhilipPotenitalUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    tvLabelPhilipLastTradedPrice.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));


                } else { // -ve condition
                    PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorRed_dark));
                    txt_phllip_res_icon.setText("b");
                    setTextViewTypeFace(txt_phllip_res_icon);


                }
                // This block runs for both positive and negative values; a zero change already
                // received primary-colour texts in its own branch.
                if (aDouble != 0) {
                    txt_phllip_res_icon.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_phllip_res_change_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_phllip_res_date.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_phllip_res_lastTradedPrice_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    tvLabelPhilipPotenitalUpside.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    tvLabelPhilipLastTradedPrice.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                }
            } else { // non-numeric change
                // A non-numeric research value gets the same gray background and primary-colour
                // texts as a zero change, and the icon text is left untouched.
                PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorGray_light));
                txt_phllip_res_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_phllip_res_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_phllip_res_date.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_phllip_res_lastTradedPrice_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                tvLabelPhilipPotenitalUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                tvLabelPhilipLastTradedPrice.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
            }
        }

    }


    /**
     * Turns the response's recommendations into parallel lists of description labels and integer
     * counts. Only entries that have both a description and a current-week value are used. A null
     * response, or a null or empty recommendation list, produces two empty lists.
     */
    private void createChart(StockDiscoverCounterDetailResponse stockDiscoverCounterDetailResponse) {
        ArrayList<String> xAxis = new ArrayList<>();
        ArrayList<Integer> yAxis = new ArrayList<>();
        if (stockDiscoverCounterDetailResponse != null) {
            if (stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations() != null && stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations().size() > 0) {
                for (int i = 0; i < stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations().size(); i++) {
                    if (stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations().get(i).getCurrentWeek() != null) {
                        if (stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations().get(i).getDescription() != null) {
                            xAxis.add(stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations().get(i).getDescription());
                            // A count that Integer.parseInt rejects, such as 3.0 or an empty
                            // string, is logged and stored as 0. Because the label was added just
                            // above, the two lists always stay the same length.
                            try {
                                yAxis.add(Integer.parseInt(stockDiscoverCounterDetailResponse.getAnalystEst().getRecommendations().get(i).getCurrentWeek()));
                            } catch (NumberFormatException e) {
                                MSFLog.error(Log.getStackTraceString(e));
                                yAxis.add(0);
                            }
                        }
                    }
                }
            }
        }
        // Called even when nothing was collected; with empty lists, createChartView changes no
        // view.
        createChartView(xAxis, yAxis);
    }

    /**
     * Writes entry i of the lists into the i-th of the six fixed rows: the label into the title
     * column, and the count into the bar and into the count column. Only as many rows as yAxis has
     * entries are touched, so later rows keep their previous content. xAxis must be at least as
     * long as yAxis.
     */
    public void createChartView(List<String> xAxis, List<Integer> yAxis) {
        ProgressBar[] progressBars = {pbColumn12, pbColumn22, pbColumn32, pbColumn42, pbColumn52, pbColumn62};
        TextView[] titleTextViews = {tvColumn11, tvColumn21, tvColumn31, tvColumn41, tvColumn51, tvColumn61};
        TextView[] weekTextViews = {tvColumn13, tvColumn23, tvColumn33, tvColumn43, tvColumn53, tvColumn63};
        for (int i = 0; i < yAxis.size(); i++) {
            titleTextViews[i].setText(xAxis.get(i));
            progressTheBar(progressBars[i], yAxis.get(i));
            // The count text is the count, then the slash_seperator string, then 24, the same 24
            // used as the bar maximum; with a slash separator, a count of 7 shows 7/24.
            weekTextViews[i].setText(String.valueOf(yAxis.get(i)) + getContext().getString(R.string.slash_seperator) + "24");
        }
    }

    /**
     * Copies the basic-info strings into their views unchanged; only the two labels are composed.
     * The market-cap label is the SA_BSI_MARKET_CAPITALIZATION text followed by a parenthesis
     * holding the stock-data currency code, a space, an apostrophe and the SA_BS_MARKET_MIL text.
     * basicInfo and its stock-data, valuation and dividend parts must be non-null.
     */
    public void setupBasicInfo(BasicInfo basicInfo) {

        // market capitalization text
        tv_market_capitalization_lbl.setText(getContext().getResources().getString(com.brivibex.core.R.string.SA_BSI_MARKET_CAPITALIZATION) + " (" + basicInfo.getStockData().getCurrencyCode() + " '" + PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.SA_BS_MARKET_MIL) + ")");
        tv_market_capitalization_value.setText(basicInfo.getStockData().getMarketCapitalization());
        // 52week return
        tv_fiftytwo_week_value.setText(basicInfo.getStockData().getWeek52Return());
        // historical value
        tv_historical_ratio_value.setText(basicInfo.getStockValuation().getHistoricalPERatio());


        tv_pe_ratio_value.setText(basicInfo.getStockValuation().getPeRatio());
        tv_pbv_interim_value.setText(basicInfo.getStockValuation().getPbv());
        // annual dividend
        tv_annual_dividend_value.setText(basicInfo.getStockDividend().getAnnualDivPerShare());
        tv_dividend_yield_ttm_value.setText(basicInfo.getStockDividend().getDivYieldTTM());
        tv_dividend_yield_annual_value.setText(basicInfo.getStockDividend().getDivYieldAnnual());
        // The annual-dividend label takes its currency code from the dividend section, not from
        // the stock data used in the market-cap label.
        tv_annual_dividend_lbl.setText(getResources().getString(com.brivibex.core.R.string.SA_BSI_ANNUAL_DIVIDEND) + " (" + basicInfo.getStockDividend().getCurrencyCode() + ")");

    }

    /**
     * Scales each bar to a maximum of 24 and then sets value on it. Resetting to 0 first turns the
     * next call into a change even when value equals the current progress, so the bar updates.
     * ProgressBar clamps progress to its range, so a count of 30 fills the bar while the count
     * text still reads 30/24.
     */
    private void progressTheBar(ProgressBar progressBar, int value) {
        progressBar.setMax(24);
        progressBar.setProgress(0);
        progressBar.setProgress(value);
    }

    /**
     * Fills the screen from one response in a fixed order: the estimates, then the chart, then the
     * basic info, between the host activity's showProgress and hideProgress.
     */
    @Override
    public void updateUI(StockDiscoverCounterDetailResponse stockDiscoverCounterDetailResponse) {
        showProgress();
        setupAnalystEstimates(stockDiscoverCounterDetailResponse.getAnalystEst());
        createChart(stockDiscoverCounterDetailResponse);
        setupBasicInfo(stockDiscoverCounterDetailResponse.getBasicInfo());
        hideProgress();
        // stock analytics navigation
        String stockAnalytics = PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.STOCK_DISCOVER_DETAILED);
        // The SpannableString is built from the STOCK_DISCOVER_DETAILED text before any markup is
        // removed, so the displayed text keeps the original characters.
        SpannableString spannableString = new SpannableString(stockAnalytics);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The bundle carries the same counter JSON this fragment received plus position 4.
                // The target container depends on the device: content_middle on tablets,
                // fl_contentLayout otherwise. The fragment's context must be a CommonActivity for
                // the cast.
                Bundle bundle = new Bundle();
                bundle.putString("counterObj", counterGson);
                bundle.putInt("position", 4);

                if (PoemsMobileUtils.isTablet(getContext())) {
                    ((CommonActivity) getContext()).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
                } else {
                    ((CommonActivity) getContext()).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling from super but drops the underline.
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        // Removes <u>, </u> and the literal two-character sequence /n; this stripped copy is used
        // only to compute the span end.
        stockAnalytics = stockAnalytics.replaceAll("<u>", "");
        stockAnalytics = stockAnalytics.replaceAll("</u>", "");
        stockAnalytics = stockAnalytics.replaceAll("/n", "");

        // The start is the string's index within itself, which is 0, and the end is the stripped
        // length. When the text contains none of the removed sequences, the span covers all of it.
        spannableString.setSpan(clickableSpan, spannableString.toString().indexOf(PoemsMobileUtils.getString(getContext(), com.brivibex.core.R.string.STOCK_DISCOVER_DETAILED)), stockAnalytics.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_goto_stockanalytics.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; the transparent highlight
        // colour hides the tap highlight.
        tv_goto_stockanalytics.setMovementMethod(LinkMovementMethod.getInstance());
        tv_goto_stockanalytics.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Shows the host activity's loader only while isFragmentAvailable returns true; the host must
     * be a CommonActivity.
     */
    @Override
    public void showProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    /**
     * Uses the same guard and CommonActivity cast as showProgress.
     */
    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }

    }

    /**
     * true shows the no-data text and removes the basic-info and estimates container from the
     * layout with GONE; false restores the container and hides the message.
     */
    @Override
    public void showEmptyData(boolean isEmpty) {
        if (isEmpty) {
            tvNoDataResult.setVisibility(View.VISIBLE);
            rl_basic_and_analystEstimate.setVisibility(View.GONE);
        } else {
            tvNoDataResult.setVisibility(View.GONE);
            rl_basic_and_analystEstimate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
}
