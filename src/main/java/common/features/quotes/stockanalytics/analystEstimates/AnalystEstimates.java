/*
 * Shows a stock's analyst estimates. initVariables reads the counter id from the fragment
 * arguments, hands it to an AnalystEstimatesModel built with this fragment, and picks theme
 * backgrounds. The IAnalystEstimatesPresenter overrides then fill the screen:
 * setupAnalystEstimates writes two recommendation panels and colors them through
 * changeBackgroundColor, createChart fills up to six rows of label, animated bar and count over
 * total, moveToWebViewFragment opens HTML, and showError replaces the content with a message. The
 * disclaimer click reuses the stored counter id, so it depends on initVariables having run with
 * arguments.
 */
package common.features.quotes.stockanalytics.analystEstimates;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateResponse;

import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.List;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Acts as both fragment and view: the model gets this instance in initVariables, and none of the
 * overrides below is called from within this class.
 */
public class AnalystEstimates extends CommonFragment implements IAnalystEstimatesPresenter{


    /**
     * Chart label column, rows 1 to 6; createChart fills these by array index, so the array order
     * there must follow this row order.
     */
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

    /**
     * Per-row bars, capped at 24 by progressTheBar.
     */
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

    /**
     * Per-row count text, written as value, separator, total.
     */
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
    /**
     * Consensus recommendation; the literal N/A from the response is shown as a hyphen.
     */
    @BindView(R.id.consensus_recommendation_value_textView)
    TextView consensus_txt_recommendation_value;
    /**
     * Despite its name, this view shows the consensus target price with the currency prefix, as
     * setupAnalystEstimates writes it.
     */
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
    /**
     * Backgrounds of the two change panels, set in changeBackgroundColor by the sign of the
     * change.
     */
    @BindView(R.id.consensusPotentialUpdateLayout)
    RelativeLayout consensusPotentialUpdateLayout;
    @BindView(R.id.PhilipPotentialUpdateLayout)
    RelativeLayout PhilipPotentialUpdateLayout;
    /**
     * Left panels that get theme-dependent backgrounds in initVariables.
     */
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
    @BindView(R.id.News_imageView)
    ImageView news_imageview;


    /**
     * Counter id from the STOCK_BUNDLE argument; it stays null when the fragment has no arguments,
     * and disclaimer then passes it on as null.
     */
    private String mCounterID;
    /**
     * Model created in initVariables; every request goes through it, so it must be set before
     * disclaimer can run.
     */
    private IAnalystEstimatesModelPresenter iBusinessSummaryModelPresenter;

    /**
     * Error label and content container, toggled by showError.
     */
    @BindView(R.id.txError)
    TextView txError;
    @BindView(R.id.lnContainer)
    LinearLayout lnContainer;
    /**
     * Layout for this fragment; it must contain every id bound above and Disclaimer_txt, since the
     * binder fails on any missing one.
     */
    @Override
    protected int setContentViewLayout() {
        return R.layout.analyst_estimates;
    }

    /**
     * Uses bound views such as leftTop and news_imageview, so it relies on being called after
     * binding; it creates the model, starts the request and applies the theme drawables.
     */
    @Override
    protected void initVariables(View view) {

        // The model receives this fragment as its presenter.
        iBusinessSummaryModelPresenter = new AnalystEstimatesModel(this,getContext());
        Bundle bundle = getArguments();
        // Without arguments no request is sent and mCounterID stays null.
        if(bundle != null){
            mCounterID = bundle.getString("STOCK_BUNDLE");
            MSFLog.error("Stock_BUNDLE YES----->" + bundle.getString("BUNDLE_FRAGMENT"));
            iBusinessSummaryModelPresenter.sendAnalystEstimatesRequest(mCounterID);
        }
        // Theme value 1 selects the dark panel backgrounds and the white news image; any other
        // value falls back to the light set.
        if (ThemeChanger.getsTheme(getActivity()) == 1) {
            leftTop.setBackgroundResource(R.drawable.analyst_dark_bg);
            leftBottom.setBackgroundResource(R.drawable.analyst_dark_bg);
            news_imageview.setBackgroundResource(R.drawable.refinitivhtm_white);

        }else {
            leftTop.setBackgroundResource(R.drawable.analyst_light_bg);
            leftBottom.setBackgroundResource(R.drawable.analyst_light_bg);
            news_imageview.setBackgroundResource(R.drawable.refinitivhtmrgb_rs);
        }
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
    /**
     * Resume and pause do nothing, so returning to the fragment does not refresh the data.
     */
    @Override
    public void onFragmentResume() {
    }
    @Override
    public void onFragmentPause() {

    }

    /**
     * Writes both recommendation panels from response.getTargetPrice(). Each text field maps the
     * literal N/A, in any case, to a hyphen, and price fields get the currency and a space in
     * front. For example, currency USD and target 1.25 give "USD 1.25", while a target of N/A
     * gives "USD -".
     */
    @Override
    public void setupAnalystEstimates(StockAnalyticsAnalystEstimateResponse stockAnalyticsAnalystEstimateResponse) {
        consensus_txt_recommendation_value.setText(stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterRecommendation().equalsIgnoreCase("N/A") ? "-" : stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterRecommendation());
        consensus_txt_sgd_lastTradedPrice.setText(stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPriceCurrency() + " " + (stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterTargetPrice().equalsIgnoreCase("N/A") ? "-" : stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterTargetPrice()));
        phillip_txt_recommendation_value.setText(stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPhillipRecommendation().equalsIgnoreCase("N/A") ? "-" : stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPhillipRecommendation());
        phillip_txt_buy_traget_price.setText(stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPriceCurrency() + " " + (stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPhillipTargetPrice().equalsIgnoreCase("N/A") ? "-" : stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPhillipTargetPrice()));

        // The change value drives both text and colors: "12.5" shows "12.5%", while N/A hides the
        // icon and shows the hyphen resource.
        String reuterPotentialChange = stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterPotentialChange();
        if(reuterPotentialChange.equalsIgnoreCase("N/A")){
            txt_consensus_icon.setVisibility(View.INVISIBLE);
            txt_consensus_change_value.setText(PoemsMobileUtils.getString(getContext(),R.string.hyphen));
        }else {
            txt_consensus_change_value.setText(reuterPotentialChange+ "%");
        }
        // Called in both branches; N/A is not numeric, so the consensus panel then gets the gray
        // styling.
        changeBackgroundColor(reuterPotentialChange,true);

        // This branch sets the icon visible again when a value exists, so a later non-N/A response
        // undoes an earlier hide on this panel.
        String phillipPotentialChange =  stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPhillipPotentialChange();
        if (stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPhillipPotentialChange().equalsIgnoreCase("N/A")) {
            txt_phllip_res_icon.setVisibility(View.INVISIBLE);
            txt_phllip_res_change_value.setText(PoemsMobileUtils.getString(getContext(), R.string.hyphen));
        }else {
            txt_phllip_res_icon.setVisibility(View.VISIBLE);
            txt_phllip_res_change_value.setText(phillipPotentialChange + "%");
        }
            changeBackgroundColor(phillipPotentialChange,false);
        // TextUtils.isEmpty treats both null and "" as empty and shows the hyphen; any other text
        // is wrapped in parentheses.
        String txtPhillipDate =  stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterLastTradedPriceDate();
        if (TextUtils.isEmpty(txtPhillipDate)){
            txt_phllip_res_date.setText(PoemsMobileUtils.getString(getContext(),R.string.hyphen));
        }else {
            txt_phllip_res_date.setText("("+txtPhillipDate+")");
        }

        String txtConsensusTraded =  stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterLastTradedPriceDate();
        if (TextUtils.isEmpty(txtConsensusTraded)){
            txt_consensus_date_value.setText(PoemsMobileUtils.getString(getContext(),R.string.hyphen));
        }else {
            txt_consensus_date_value.setText("("+txtConsensusTraded+")");
        }

        // Both last-traded-price views show the same value with the currency prefix and the same
        // N/A-to-hyphen rule.
        txt_phllip_res_lastTradedPrice_value.setText(stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPriceCurrency() + " " + (stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterLastTradedPrice().equalsIgnoreCase("N/A") ? "-" : stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterLastTradedPrice()));
        consensus_lastTradedPrice_valuetxt_txt.setText(stockAnalyticsAnalystEstimateResponse.getTargetPrice().getPriceCurrency() + " " + (stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterLastTradedPrice().equalsIgnoreCase("N/A") ? "-" : stockAnalyticsAnalystEstimateResponse.getTargetPrice().getReuterLastTradedPrice()));
        // The last-updated text is set as received, without N/A substitution.
        date_text.setText(stockAnalyticsAnalystEstimateResponse.getLastUpdated());
    }

    /**
     * Colors one panel by the sign of changeValue: consensus true targets the consensus views,
     * false the other panel. Non-numeric text (as judged by PoemsUtils.isDouble) and exactly 0
     * both get the gray background and primary text color. Positive gets green with the up caret
     * and white text, negative gets red with the down caret and white text. For example, "3.2" is
     * green, "-0.5" red, and "0" and "N/A" are gray.
     */
    private void changeBackgroundColor(String changeValue,boolean consensus) {

        if(consensus) {
            // isDouble is checked first, so parseDouble is only reached for text it accepts.
            if(PoemsUtils.isDouble(changeValue)){

                Double val = Double.parseDouble(changeValue);

                if (val > 0) {
                    consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorGreen_dark));
                    // "d" is the up caret in the icon font
                    txt_consensus_icon.setText("d");
                    setTextViewTypeFace(txt_consensus_icon);
                    tvLabelConsensusPotentialUpside.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    tvLabelCOnsensusLTP.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_change_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_icon.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_date_value.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                    consensus_lastTradedPrice_valuetxt_txt.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                }else if(val == 0.0){
                    // On zero the icon text is not rewritten; it keeps whatever caret it held
                    // before and only its color changes.
                    consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorGray_light));
                    tvLabelConsensusPotentialUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    tvLabelCOnsensusLTP.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_consensus_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_consensus_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_consensus_date_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    consensus_lastTradedPrice_valuetxt_txt.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                }else {
                    consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorRed_dark));
                    // "b" is the down caret in the icon font
                    txt_consensus_icon.setText("b");
                    setTextViewTypeFace(txt_consensus_icon);
                    tvLabelConsensusPotentialUpside.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    tvLabelCOnsensusLTP.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_change_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_icon.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_consensus_date_value.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                    consensus_lastTradedPrice_valuetxt_txt.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                }
            }else {
                // Same gray styling as zero, used for N/A or any other non-numeric text.
                consensusPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorGray_light));
                tvLabelConsensusPotentialUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                tvLabelCOnsensusLTP.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_consensus_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_consensus_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                txt_consensus_date_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                consensus_lastTradedPrice_valuetxt_txt.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
            }
        }else {
            // Same rules for the other panel, except that the white text colors for positive and
            // negative values are set once after the branch.
            if(PoemsUtils.isDouble(changeValue)) {
                Double val = Double.parseDouble(changeValue);

                if (val > 0) {
                    PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorGreen_dark));
                    txt_phllip_res_icon.setText("d");
                    setTextViewTypeFace(txt_phllip_res_icon);
                }else if(val == 0.0){
                    PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorGray_light));
                    txt_phllip_res_icon.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_phllip_res_change_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_phllip_res_date.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    txt_phllip_res_lastTradedPrice_value.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    tvLabelPhilipPotenitalUpside.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                    tvLabelPhilipLastTradedPrice.setTextColor(PoemsMobileUtils.getPrimaryColor(getActivity()));
                }else {
                    PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorRed_dark));
                    txt_phllip_res_icon.setText("b");
                    setTextViewTypeFace(txt_phllip_res_icon);
                }
                // Covers both the positive and the negative branch above.
                if (val != 0.0) {
                    txt_phllip_res_icon.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_phllip_res_change_value.setTextColor(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorWhite));
                    txt_phllip_res_date.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                    txt_phllip_res_lastTradedPrice_value.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                    tvLabelPhilipPotenitalUpside.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                    tvLabelPhilipLastTradedPrice.setTextColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorWhite));
                }
            }else {
                PhilipPotentialUpdateLayout.setBackgroundColor(ContextCompat.getColor(getContext(),com.brivibex.core.R.color.colorGray_light));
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
     * Fills chart rows in list order. Each row reads value, the slash_seperator string, then the
     * total of all values; values 3, 5 and 2 give rows 3 over 10, 5 over 10 and 2 over 10. Labels
     * and values are read by the same index, so the label list needs at least as many entries as
     * the value list. The value list can have at most six entries, the size of the view arrays.
     */
    @Override
    public void createChart(List<String> iArrLableInputs, List<Integer> iArrValueInputs) {

        // The total is summed before the availability check; an empty list gives 0 and then no row
        // is touched.
        int sumOf = 0;
        for (Integer list: iArrValueInputs
                ) {
            sumOf = sumOf+list;
        }

        // Views are only touched when isFragmentAvailable() returns true; otherwise the whole
        // result is dropped.
        if (isFragmentAvailable()){
            //For ProgressBar
            ProgressBar mArrProgBarList[] = {pbColumn12, pbColumn22, pbColumn32, pbColumn42, pbColumn52, pbColumn62};
            //For TextView
            TextView mArrTextViewList[] = {tvColumn11, tvColumn21, tvColumn31, tvColumn41, tvColumn51, tvColumn61};
            //For TextView
            TextView mArrValuesTextViewList[] = {tvColumn13, tvColumn23, tvColumn33, tvColumn43, tvColumn53, tvColumn63};

            // Rows beyond the size of the value list keep their previous text and bar.
            for (int i = 0; i < iArrValueInputs.size(); i++) {
                mArrTextViewList[i].setText(iArrLableInputs.get(i));
                // Each bar whose value is above 2 starts its own animation thread.
                progressTheBar(mArrProgBarList[i], iArrValueInputs.get(i));
                mArrValuesTextViewList[i].setText(String.valueOf(iArrValueInputs.get(i)) + getString(R.string.slash_seperator) + sumOf);
            }
        }
    }

    /**
     * Opens the given HTML in a new WebViewFragment, passed under the HTML_TEXT argument key.
     */
    @Override
    public void moveToWebViewFragment(String html) {
        Bundle bundle=new Bundle();
        bundle.putString("HTML_TEXT",html);
        WebViewFragment mWebViewFragment = new WebViewFragment();
        mWebViewFragment.setArguments(bundle);
        addFragment(mWebViewFragment, true, false);
    }

    /**
     * Animates a bar to iValue on a 0 to 24 scale. Values 0, 1 and 2 are set directly. Larger
     * values go through a background thread that steps to each even value with a 100 ms pause,
     * posting each step to the UI thread, and adds a final step for an odd value. For example, 7
     * steps to 2, 4, 6 and then 7, while 6 steps to 2, 4 and 6. The reset to 0 happens on the
     * caller's thread first, so a reused bar restarts from empty.
     */
    private void progressTheBar(final ProgressBar progressBar, final int iValue) {
        progressBar.setMax(24);
        progressBar.setProgress(0);

        // Negative values also take the threaded path; there the loop condition fails at once, and
        // only an odd value posts its single step.
        if (0 != iValue && 1 != iValue && 2 != iValue) {
            final int iProcessValue = iValue;
            Thread myThread = new Thread(new Runnable() {


                @Override
                public void run() {
                    int startVal = 1;
                    int endVal = iProcessValue;
                    // endVal becomes the even part of the value, for example 7 becomes 6, so the
                    // loop never passes an odd target.
                    if (endVal % 2 != 0) {
                        --endVal;
                    }
                    // Animate in steps of two up to the even part of the value
                    while (startVal * 2 <= endVal) {

                        // Copied to a final local so the posted Runnable captures this step's
                        // value rather than a later one.
                        final int currentValue = (startVal * 2);
                        // If the fragment has lost its activity, the step is skipped, but the loop
                        // still sleeps through its remaining steps.
                        if (null != getActivity()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each step animates from the bar's current progress to the
                                    // step value over 200 ms with deceleration.
                                    ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", currentValue);
                                    animation.setDuration(200);
                                    animation.setInterpolator(new DecelerateInterpolator());
                                    animation.start();
                                }
                            });
                        }
                        try {
                            // The 100 ms pause sets the pace of the stepwise fill; an interrupt is
                            // only logged, and the loop continues.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                        ++startVal;
                    }
                    // The odd remainder is posted once, after the even steps, for example 7 after
                    // 6.
                    if (iProcessValue % 2 != 0 && null != getActivity()) {
                        final int currentValue = iProcessValue;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", currentValue);
                                animation.setDuration(200);
                                animation.setInterpolator(new DecelerateInterpolator());
                                animation.start();
                            }
                        });
                    }
                }
            });
            myThread.start();
        } else {
            // Small values skip both the animation and the thread.
            progressBar.setProgress(iValue);
        }
    }

    /**
     * Triggered by the binder's debounced listener on Disclaimer_txt; asks the model for the
     * disclaimer of the current counter id.
     */
    @OnClick(R.id.Disclaimer_txt)
    public void disclaimer(){
        iBusinessSummaryModelPresenter.sendDisclaimerRequest(mCounterID);
    }



    /**
     * Does nothing, so an empty result leaves the screen as it is.
     */
    @Override
    public void showEmptyView() {

    }

    /**
     * Replaces the content with the message. Nothing happens when the message is null or when the
     * views were already nulled by unbind, so an error that arrives after the view is gone is
     * dropped.
     */
    @Override
    public void showError(String sErrorMsg) {
        if (null != txError && null != lnContainer && null != sErrorMsg) {
            txError.setText(sErrorMsg);
            txError.setVisibility(View.VISIBLE);
            lnContainer.setVisibility(View.GONE);
        }
    }

}
