/*
 * Shows a stock's financial summary in a table with fixed headers and switches it between annual
 * and quarterly data with two tabs. initVariables creates the model with this fragment as its view
 * callback, requests data for the counter id passed through newInstance, then prepares the UI. The
 * model later calls updateDescription, updateLastUpdated, updateCurrency and showErrorMessage. A
 * tab click asks the model to build the matching adapter and recolours both tabs: the chosen one
 * turns orange and the other turns white in the dark theme or secondary black otherwise. setUpUi
 * reads bound views, so the fields must be bound by the time initVariables runs.
 */
package common.features.quotes.stockanalytics.financialsummary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.adapter.FinancialSummaryHorizontalAdapter;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;
import utils.Constants;

/**
 * Fragment for FinancialSummary
 */
public class FinancialSummaryFragment extends CommonFragment implements IFinancialSummaryViewPresenter {

    //Views to update the description ,last updated and footer currency text
    @BindView(R.id.tv_bs_des)
    TextView financialDescription;
    @BindView(R.id.bsi_date_text)
    TextView tvLastUpdated;
    @BindView(R.id.tv_fs_standard)
    TextView tvCurrencyStandardised;
    @BindView(R.id.footer_stockanalytics_financial)
    RelativeLayout footerView;
    @BindView(R.id.News_imageView)
    ImageView news_imageview;

    /**
     * Nullable because the binder uses an optional lookup here. showErrorMessage skips its work
     * when this or its paired container is missing.
     */
    @Nullable
    @BindView(R.id.bsi_txtx_error_msg)
    TextView tvErrorMsg;

    /**
     * Content container that is swapped with the error text on phones.
     */
    @Nullable
    @BindView(R.id.scrollFinancial)
    ScrollView scrollFinancial;

    /**
     * Content container that is swapped with the error text on tablets.
     */
    @Nullable
    @BindView(R.id.prContainer)
    PercentRelativeLayout percentRelativeLayout;


    /**
     * Every callback is empty, so registering it in setUpUi has no effect on scrolling.
     */
    TableFixHeaders.onScrollListener tableFixHeaderScrollListner = new TableFixHeaders.onScrollListener() {
        @Override
        public void onScrollFinished(int currentX, int currentY) {

        }

        @Override
        public void onHorizontalScrollRight() {

        }

        @Override
        public void onHorizontalScrollLeft() {

        }

        @Override
        public void onVerticalScrollUp() {

        }

        @Override
        public void onVerticalScrollDown() {

        }

        @Override
        public void onTopReached() {

        }

        @Override
        public void onHorizontalSwipeStarted() {

        }

        @Override
        public void onHorizontalSwipeCompleted() {

        }
    };


    //Table header layout bindings
    @BindView(R.id.lvHorizontalfinList)
    TableFixHeaders tableFixHeaders;

    //Tabs bindings
    @BindView(R.id.tv_fs_Annual)
    TextView annualTab;
    @BindView(R.id.tv_fs_Quarter)
    TextView quarterTab;
    @BindView(R.id.tv_fs_AnnualIndicater)
    View annualTabIndicator;
    @BindView(R.id.tv_fs_QuarterIndicater)
    View quarterTabIndicator;//indicator

    //Model presenter instance of financial summary model
    private IFinancialSummaryModelPresenter iFinancialSummaryModelPresenter = null;
    private Context mContext = null;



    @Override
    protected void initVariables(View parentView) {
        // The activity serves as the context for every theme and colour lookup in this class.
        mContext = getActivity();

        // The model receives this fragment as its view and answers through the update methods
        // below.
        iFinancialSummaryModelPresenter = new FinancialSummaryModel(this, getActivity());


        // Without arguments no request is sent, but the UI is still set up.
        if (getArguments() != null) {
            // The key must match the one newInstance writes. If the key is missing, symbol is null
            // and is passed on as it is.
            String symbol = getArguments().getString("counterID");
            iFinancialSummaryModelPresenter.sendGetStockAnalyticsFinancialSummary(symbol);
        }

        setUpUi();
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_financialsummary;
    }


    private void setUpUi() {
        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);

        // Only the quarter tab is painted as unselected here. The annual tab keeps its layout
        // colour, which makes annual look selected at first.
        if(ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            quarterTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
            quarterTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
        }else{
            quarterTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
            quarterTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
        }



    }

    /*
    * Method to create financial summary screen
    */
    public static FinancialSummaryFragment newInstance(String counterId) {
        // The counter id is stored under "counterID", which initVariables reads back.
        FinancialSummaryFragment stockAnalyticsFundamentalFragment = new FinancialSummaryFragment();

        Bundle args = new Bundle();
        args.putString("counterID", counterId);

        stockAnalyticsFundamentalFragment.setArguments(args);
        return stockAnalyticsFundamentalFragment;
    }


    @Override
    public void setUpEmptyView() {

    }

    /*
    *
    * Update the description type and reload the data
    * */

    @Override
    public void updateDescription(String financialDesc, FinancialSummaryHorizontalAdapter adapter) {
        financialDescription.setText(financialDesc);
        // Installing the adapter makes it the one clearAdapter later reads back from the table.
        tableFixHeaders.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /*
   *
   * Update the last updated text
   * */

    @Override
    public void updateLastUpdated(String lastUpdated) {
        // A null value leaves the previous text in place.
        if (lastUpdated != null) {
            tvLastUpdated.setText(lastUpdated);
        }
    }

    /*
    *
    * Update the currency text
    * */

    @Override
    public void updateCurrency(String currency) {
        if (currency != null) {
            // Joins the standardised label, the currency and the millions label with single
            // spaces. For example, "USD" becomes label, space, USD, space, label.
            tvCurrencyStandardised.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.SA_FS_STANDARDIZED) + " " + currency + " " + PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.SA_BS_MARKET_MIL));
        }
    }

    /*
    * Method  to show annual Financial Summary
    * */

    @OnClick(R.id.tv_fs_Annual)
    public void showAnnualFinancialSummary() {
        // Acts on the adapter currently on the table, before the model builds the annual one.
        clearAdapter();
        iFinancialSummaryModelPresenter.setUpAnnualFinancialSummaryadapter();
        annualTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
        annualTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
        // Resets the other tab to the unselected colour for the current theme. These are the same
        // colours setUpUi uses.
        if(ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            quarterTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
            quarterTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
        }else{
            quarterTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
            quarterTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
        }
    }

    private void clearAdapter() {
        // The cast assumes only FinancialSummaryHorizontalAdapter is ever installed. A different
        // adapter type would throw ClassCastException.
        FinancialSummaryHorizontalAdapter adapter =  (FinancialSummaryHorizontalAdapter)tableFixHeaders.getAdapter();

        // The adapter is null until the first updateDescription call, so a click before data
        // arrives skips this step.
        if(adapter!=null){
            adapter.getAllRow();
            adapter.notifyDataSetChanged();
        }
    }

    /*
        * Method to show Quarter Financial Summary
    */
    @OnClick(R.id.tv_fs_Quarter)
    public void showQuarterFinancialSummary() {
        // Mirrors the annual handler with the roles of the two tabs swapped.
        clearAdapter();
        iFinancialSummaryModelPresenter.setUpQuarterFinancialSummaryadapter();
        quarterTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
        quarterTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
        if(ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
            annualTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
            annualTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
        }else{
            annualTab.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
            annualTabIndicator.setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.textColorSecondaryBlack));
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Tablets toggle the PercentRelativeLayout container, and phones toggle the ScrollView.
        if(PoemsMobileUtils.isTablet(getContext())) {
            // If the layout lacks either view, the call changes nothing.
            if (tvErrorMsg != null && percentRelativeLayout != null) {
                // A null message hides the error text and shows the content. Any other value shows
                // the message and hides the content.
                if (errorMessage == null) {
                    tvErrorMsg.setVisibility(View.GONE);
                    percentRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMsg.setText(errorMessage);
                    tvErrorMsg.setVisibility(View.VISIBLE);
                    percentRelativeLayout.setVisibility(View.GONE);
                }
            }
        }else{
            if (tvErrorMsg != null && scrollFinancial != null) {
                if (errorMessage == null) {
                    tvErrorMsg.setVisibility(View.GONE);
                    scrollFinancial.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMsg.setText(errorMessage);
                    tvErrorMsg.setVisibility(View.VISIBLE);
                    scrollFinancial.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public boolean isFontChangeRequired() {
        // Always true for this screen.
        return true;
    }
}
