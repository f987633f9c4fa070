/*
 * Displays general information for one counter. This covers a four-week high and low line,
 * collapsible sections inflated from ViewStubs, two award tables and a chart hosted as a child
 * fragment. initVariables builds the model presenter with this fragment as its callback target and
 * sends the first request for the counter id taken from the arguments. Results arrive through the
 * IUTGeneralInfoPresenter methods showProgress, hideProgress, updateData and createChartFragment.
 * Each stub is inflated on the first updateData and found again by its inflated id on later
 * refreshes, where a new holder is bound to it. Pull-to-refresh repeats the same request, and
 * resume and pause are forwarded to child fragments.
 */
package common.features.quotes.ut.generalinfo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.utfundsdetailsgeneralinfo.InvestmentAmmount;
import com.brivibex.poems.utfundsdetailsgeneralinfo.UTFundsDetailsGeneralInfoResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.UTrelevantChargesAdapter;
import common.features.adapter.UtInvestmentAmmountAdapter;
import common.features.charts.ChartFragment;
import common.features.charts.ChartInputData;
import common.features.charts.PhillipChartFragment;
import common.features.commonviews.CommonFragment;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.quotes.quotesdetails.QuotesDetailsFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import java.util.List;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.ExpandAnimation;
import utils.MSFLog;
import utils.MSFSharedPreference;

public class UTGeneralInfoFragment extends CommonFragment implements IUTGeneralInfoPresenter {

    /**
     * Created in initVariables and given this fragment, so it can drive requests and report
     * results back through the presenter methods.
     */
    private IUTGeneralInfoModelPresenter modelPresenter;
    /**
     * Read from the "counterID" argument and reused by every pull-to-refresh. It stays null if the
     * fragment has no arguments.
     */
    private String mCounterID;
    TextView toolBarTitle;
    /**
     * Set only the first time the award stub is inflated. setLipperAdapter and setMorningAdapter
     * read it, so they need inflateTableLayout to have run first.
     */
    private FundLipperAwards holder;

    @BindView(R.id.tv_utGeneralInfo4weekHighValue)
    TextView tvFourWeekHigh;

    @BindView(R.id.tv_utGeneralInfo4weekLowValue)
    TextView tvFourWeekLow;

    @BindView(R.id.rl_FourWeekLayout)
    RelativeLayout fourWeekLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * A ViewStub can be inflated only once, because it removes itself from the hierarchy. Later
     * updates therefore find the inflated view by its inflated id rather than through this field.
     */
    @BindView(R.id.vs_UTLayout_FundInfo)
    ViewStub viewStubFundInfo;

    @BindView(R.id.vs_UTLayout_InvestMentObjective)
    ViewStub viewStubInvestment;

    @BindView(R.id.vs_UTLayout_InvestMentAmount)
    ViewStub viewStubIAmount;

    @BindView(R.id.vs_UTLayout_RelavantCharges)
    ViewStub viewStubRelevantCharges;
    @BindView(R.id.sr_UT_GeneralInfo)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sv_ut_info_top)
    NestedScrollView scrollViewUtInfoTop;
    @BindView(R.id.vs_UTLayout_lipperRatings)
    ViewStub lipperRatings;
    /**
     * A container that createChartFragment fills with the chart child fragment. updateData makes
     * it visible.
     */
    @BindView(R.id.flForChart)
    FrameLayout chartFragment;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;

    @Override
    protected int setContentViewLayout() {
        return R.layout.ut_generalinfo;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }


    @Override
    protected void initVariables(View view) {
        // Passing this makes the fragment the receiver of the model's progress, data and chart
        // callbacks.
        modelPresenter = new UTGeneralInfoModel(this, getContext());
        // On phones the title view is looked up in the activity toolbar, and tablets skip that
        // lookup. Both branches hand the "counter_name" argument to the model.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity().findViewById(R.id.toolbar) != null) {
                Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
                if (toolbar != null)
                    toolBarTitle = toolbar.findViewById(R.id.toolbar_title);
            }
            modelPresenter.setToolBarTitle(getArguments().getString("counter_name"));
        } else {
            modelPresenter.setToolBarTitle(getArguments().getString("counter_name"));
        }
        // Without arguments there is no counter id, so no request is sent.
        if (getArguments() != null) {
            mCounterID = getArguments().getString("counterID");
            modelPresenter.handleArguments(getArguments());
            modelPresenter.sendGeneralInfoRequest(mCounterID);
        }

        // A refresh resends the request for the same id. showProgress then sees isRefreshing true
        // and keeps the swipe spinner instead of showing the progress bar.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                modelPresenter.sendGeneralInfoRequest(mCounterID);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));
    }

    @Override
    public void onFragmentResume() {
        // Forwarding happens only while attached, because getChildFragmentManager needs a host.
        if (getActivity() != null) {
            MSFLog.msg(QuotesDetailsFragment.class.getSimpleName(), "onFragmentResume");
            if (this.getHost() != null && getChildFragmentManager() != null)
                callOnResumeForChildrenItems(true);
        }
    }

    /**
     * Calls onResume (isVisible true) or onPause (false) on each child that still has a host, such
     * as the chart added by createChartFragment. Every child is cast to CommonFragment, so a child
     * of any other type would throw ClassCastException.
     */
    private void callOnResumeForChildrenItems(boolean isVisible) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                CommonFragment fragment = (CommonFragment) fragments.get(i);
                if (fragment != null && fragment.getHost() != null)
                    if (isVisible)
                        fragment.onResume();
                    else
                        fragment.onPause();
            }
        }
    }

    @Override
    public void onFragmentPause() {
        MSFLog.msg(this.getClass().getSimpleName(), "onFragmentPause");
        // Same host check as on resume, so child fragments are not touched after detachment.
        if (this.getHost() != null && getChildFragmentManager() != null)
            callOnResumeForChildrenItems(false);
    }

    /**
     * Packs the counter into arguments: id and name as plain strings read by initVariables, and
     * the whole object as Gson JSON under "counterObj". initVariables passes the full bundle to
     * the model's handleArguments.
     */
    public static Fragment newInstance(CounterList counterList) {
        UTGeneralInfoFragment utGeneralInfoFragment = new UTGeneralInfoFragment();
        String convertData = new Gson().toJson(counterList);
        Bundle args = new Bundle();
        args.putString("counterID", counterList.getCounterID());
        args.putString("counterObj", convertData);
        args.putString("counter_name", counterList.getName());
        utGeneralInfoFragment.setArguments(args);
        return utGeneralInfoFragment;
    }

    /**
     * Picks between two progress styles. If the user started a pull-to-refresh, its spinner stays
     * on. Otherwise the central progress bar shows and swiping is disabled, so no second refresh
     * can start during the load.
     */
    @Override
    public void showProgress() {
        if (getActivity() != null && isAdded()) {
            if (!swipeRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(false);
            } else {
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress. If the swipe spinner is running it is stopped, otherwise the
        // progress bar is hidden and swiping is enabled again. The isAdded check skips view work
        // after detachment.
        if (getActivity() != null && isAdded()) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public void updateData(UTFundsDetailsGeneralInfoResponse response, UtInvestmentAmmountAdapter utInvestmentAmmountAdapter,
                           UTrelevantChargesAdapter adapter, MSFCommonHorizontalListAdapter<MSFHorizontalCellData> lipperAdapter,
                           MSFCommonHorizontalListAdapter<MSFHorizontalCellData> morningStartAdapter) {
        // Results that arrive after the fragment is detached are dropped, so stale responses never
        // touch views.
        if (isAdded() && getActivity() != null) {
            fourWeekLayout.setVisibility(View.VISIBLE);
            setFundInfoData(response);
            setInvestmentObjective(response);
            setInvestmentAmount(response, utInvestmentAmmountAdapter);
            setRelevantCharges(adapter);
            // Builds the value, then "(@", the date and ")". For example, a high of "1.25" with a
            // date of "D" shows "1.25(@D)". getPrice4Week must not return null.
            StringBuilder high = new StringBuilder(response.getPrice4Week().getHigh()).append("(@")
                    .append(response.getPrice4Week().getHighDate()).append(")");
            tvFourWeekHigh.setText(high);

            StringBuilder low = new StringBuilder(response.getPrice4Week().getLow()).append("(@")
                    .append(response.getPrice4Week().getLowDate()).append(")");
            tvFourWeekLow.setText(low);

            // Must run before the two adapter calls, because they read holder, which is created
            // during this inflation.
            inflateTableLayout();
            setLipperAdapter(lipperAdapter);
            setMorningAdapter(morningStartAdapter);
            chartFragment.setVisibility(View.VISIBLE);

        }
    }

    private void inflateTableLayout() {
        // Inflation happens only when no view with the inflated id exists in the scroll view yet.
        // Calling inflate again would throw because the stub has already left the hierarchy.
        if (scrollViewUtInfoTop.findViewById(R.id.inflated_vs_lipper) == null) {
            View view = lipperRatings.inflate();
            holder = new FundLipperAwards(view);
            // The arrow starts with the text "8", and the typeface is applied after the text is
            // set.
            holder.tvArrow.setText("8");
            setTextViewTypeFace(holder.tvArrow);
        }
    }

    private void setInvestmentAmount(UTFundsDetailsGeneralInfoResponse response, UtInvestmentAmmountAdapter utInvestmentAmmountAdapter) {
        // Same inflate-once pattern as the other sections: inflate the stub on the first update,
        // then reuse the inflated view.
        View view_amount = scrollViewUtInfoTop.findViewById(R.id.inflated_vs_invest_amt);
        if (view_amount == null) {
            updateInvestmentAmountViews(viewStubIAmount.inflate(), response, utInvestmentAmmountAdapter);
        } else {
            updateInvestmentAmountViews(view_amount, response, utInvestmentAmmountAdapter);
        }
    }


    /**
     * Runs on every update, so a new holder is bound each time. Its click binding is replaced and
     * the arrow is reset to "8", even if the section had been toggled open.
     */
    private void updateInvestmentAmountViews(View view, UTFundsDetailsGeneralInfoResponse response, UtInvestmentAmmountAdapter utInvestmentAmmountAdapter) {
        InvestmentAmountHolder investmentAmountHolder = new InvestmentAmountHolder(view);
        // A null adapter leaves whatever adapter the header table already had.
        if (utInvestmentAmmountAdapter != null) {
            investmentAmountHolder.investmentTableHeader.setAdapter(utInvestmentAmmountAdapter);
        }

        investmentAmountHolder.tvArrow.setText("8");
        setTextViewTypeFace(investmentAmountHolder.tvArrow);
        // One list row per entry of response.getInvestmentAmmount(), each inflated from
        // item_ut_investment_amount with the three text views listed.
        MSFCommonAdapter investmentListHeader = new MSFCommonAdapter<>(getContext(), response.getInvestmentAmmount());
        investmentListHeader.setLayoutTextViews(R.layout.item_ut_investment_amount, new int[]{
                R.id.tv_UTInvestTitle, R.id.tv_UTInvestCash, R.id.tv_UTInvestSRS});
        investmentListHeader.setPopulationListener(new IMSFPopulationListener<InvestmentAmmount>() {
            @Override
            public void populateFrom(View view, int index, InvestmentAmmount item, View[] views) {
                ((TextView) views[0]).setText(item.getDesc());
                // An empty cash value shows the hyphen string. getCash must not be null, since
                // equals is called on it.
                if (item.getCash().equals("")) {
                    ((TextView) views[1]).setText(getResources().getString(R.string.hyphen));
                } else {
                    ((TextView) views[1]).setText(item.getCash());
                }
                // The SRS value follows the same rule: an empty string shows the hyphen string,
                // and the value must be non-null.
                if (item.getSrsia().equals("")) {
                    ((TextView) views[2]).setText(getResources().getString(R.string.hyphen));
                } else {
                    ((TextView) views[2]).setText(item.getSrsia());
                }

            }

            @Override
            public void onRowCreate(View view, int index, InvestmentAmmount item, View[] views) {

            }
        });
        investmentAmountHolder.listView.setAdapter(investmentListHeader);
    }

    /**
     * Wraps one inflated amount section. Its constructor binds the four fields and the tap
     * handler.
     */
    class InvestmentAmountHolder {
        @BindView(R.id.rl_hiddenLayout)
        RelativeLayout hiddenLayout;
        @BindView(R.id.lv_utInvestmentAmount)
        ListView listView;
        @BindView(R.id.tv_Invest_amt_arrow)
        TextView tvArrow;
        @BindView(R.id.investment_HorizontalfinList)
        TableFixHeaders investmentTableHeader;

        public InvestmentAmountHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * ExpandAnimation toggles hiddenLayout, and getVisibilityAfter reports whether the layout
         * ends up visible. The arrow text follows it, "7" when visible and "8" when hidden, and
         * the typeface is reapplied after each text change.
         */
        @OnClick(R.id.ll_InvestmentAmountclick)
        public void investmentAmountClick() {
            ExpandAnimation animation = new ExpandAnimation(hiddenLayout, 200);
            hiddenLayout.startAnimation(animation);
            boolean isExpanded = animation.getVisibilityAfter();
            if (isExpanded) {
                tvArrow.setText("7");
            } else {
                tvArrow.setText("8");
            }
            setTextViewTypeFace(tvArrow);
        }
    }

    private void setFundInfoData(UTFundsDetailsGeneralInfoResponse response) {
        // Inflate on the first update, otherwise rebind to the already inflated fund info view.
        View view_fund_info = scrollViewUtInfoTop.findViewById(R.id.inflated_vs_infofund);
        if (view_fund_info == null) {
            setFundInfo(viewStubFundInfo.inflate(), response);
        } else {
            setFundInfo(view_fund_info, response);
        }
    }

    /**
     * Wraps one inflated fund info section. The fields are filled by setFundInfo, and taps toggle
     * rootLatout.
     */
    class FundInfoViewHolder {

        @BindView(R.id.ll_FundInfo_FundCurrencyValue)
        TextView tvFundCurrency;

        @BindView(R.id.ll_FundInfo_FundSourceValue)
        TextView tvFundSource;

        @BindView(R.id.ll_FundInfo_PSPLValue)
        TextView tvPsplRisk;

        @BindView(R.id.ll_FundInfo_CPFValue)
        TextView tvCPFRisk;

        @BindView(R.id.ll_FundInfo_AssetClassValue)
        TextView tvAssetClass;
        @BindView(R.id.ll_FundInfo_SectorValue)
        TextView tvSector;
        @BindView(R.id.ll_FundInfo_LaunchDateValue)
        TextView tvLaunchDate;
        @BindView(R.id.ll_FundInfo_LaunchPriceValue)
        TextView tvLaunchPrice;
        @BindView(R.id.ll_FundInfo_GeographyValue)
        TextView tvGeography;
        @BindView(R.id.ll_FundInfo_BenchmarkValue)
        TextView tvBenchMark;
        @BindView(R.id.ll_FundInfo_PriceTypeValue)
        TextView tvPriceType;
        @BindView(R.id.ll_FundInfo_PriceMadeValue)
        TextView tvPriceMade;
        @BindView(R.id.ll_FundInfo_CutOffValue)
        TextView tvCutOff;
        @BindView(R.id.fundInfoHidden)
        RelativeLayout rootLatout;
        @BindView(R.id.tvFundInfo_Arrow)
        TextView tvArrow;

        public FundInfoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Same toggle as in the other holders: the arrow becomes "7" if rootLatout ends visible
         * and "8" if it ends hidden.
         */
        @OnClick(R.id.ll_FundInfoClick)
        public void open() {
            ExpandAnimation animation = new ExpandAnimation(rootLatout, 200);
            rootLatout.startAnimation(animation);
            boolean isExpanded = animation.getVisibilityAfter();
            if (isExpanded) {
                tvArrow.setText("7");
                setTextViewTypeFace(tvArrow);
            } else {
                tvArrow.setText("8");
                setTextViewTypeFace(tvArrow);
            }

        }

    }

    /**
     * Every field except CPF risk is trimmed, so those getters must return non-null values. CPF
     * risk shows "-" when null or empty and is set untrimmed.
     */
    private void setFundInfo(View view, UTFundsDetailsGeneralInfoResponse response) {
        FundInfoViewHolder fundInfo = new FundInfoViewHolder(view);
        fundInfo.tvArrow.setText("8");
        setTextViewTypeFace(fundInfo.tvArrow);
        fundInfo.tvFundCurrency.setText(response.getFundInfo().getCurrency().trim());
        fundInfo.tvFundSource.setText(response.getFundInfo().getFundSrcDesc().trim());
        fundInfo.tvPsplRisk.setText(response.getFundInfo().getPsplRisk().trim());
        fundInfo.tvCPFRisk.setText(response.getFundInfo().getCpfRisk() == null || response.getFundInfo().getCpfRisk().isEmpty() ? "-" : response.getFundInfo().getCpfRisk());
        fundInfo.tvAssetClass.setText(response.getFundInfo().getAssetClass().trim());
        fundInfo.tvSector.setText(response.getFundInfo().getSector().trim());
        fundInfo.tvLaunchDate.setText(response.getFundInfo().getLaunchDate().trim());
        fundInfo.tvLaunchPrice.setText(response.getFundInfo().getLaunchPrice().trim());
        fundInfo.tvGeography.setText(response.getFundInfo().getGeography().trim());
        fundInfo.tvBenchMark.setText(response.getFundInfo().getBenchmarkIndex().trim());
        fundInfo.tvPriceType.setText(response.getFundInfo().getPriceType().trim());
        fundInfo.tvPriceMade.setText(response.getFundInfo().getPriceMadeKnownOn().trim());
        fundInfo.tvCutOff.setText(response.getFundInfo().getCutOffTime().trim());
    }

    private void setInvestmentObjective(UTFundsDetailsGeneralInfoResponse response) {
        // Inflate-once pattern: the stub is inflated only when no view with the
        // inflated_vs_invest_obj id exists yet.
        View view_obj = scrollViewUtInfoTop.findViewById(R.id.inflated_vs_invest_obj);
        if (view_obj == null) {
            updateInvestmentObjectiveViews(viewStubInvestment.inflate(), response);
        } else {
            updateInvestmentObjectiveViews(view_obj, response);
        }
    }

    /**
     * Wraps the objective section. Taps on its header toggle rootLayout open and closed.
     */
    class InvestmentViewHolder {
        @BindView(R.id.tv_utGeneralInfo_InvestmentValue)
        TextView tvInvestment;

        @BindView(R.id.investmentHidden)
        RelativeLayout rootLayout;

        @BindView(R.id.tv_inObj_arrow)
        TextView tvArrow;

        public InvestmentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The arrow text tracks whether rootLayout ends visible after the animation ("7") or
         * hidden ("8").
         */
        @OnClick(R.id.ll_investmentClick)
        public void openCloseClickListener() {
            ExpandAnimation animation = new ExpandAnimation(rootLayout, 200);
            rootLayout.startAnimation(animation);
            boolean isExpanded = animation.getVisibilityAfter();
            if (isExpanded) {
                tvArrow.setText("7");
            } else {
                tvArrow.setText("8");
            }
            setTextViewTypeFace(tvArrow);
        }

    }

    /**
     * A null objective shows the hyphen string, while an empty one shows blank text.
     */
    private void updateInvestmentObjectiveViews(View view, UTFundsDetailsGeneralInfoResponse response) {
        InvestmentViewHolder investment = new InvestmentViewHolder(view);
        investment.tvArrow.setText("8");
        setTextViewTypeFace(investment.tvArrow);
        if (response.getInvestmentObjective() != null) {
            investment.tvInvestment.setText(response.getInvestmentObjective());
        } else {
            investment.tvInvestment.setText(getResources().getString(R.string.hyphen));
        }
    }

    /**
     * Needs holder, which inflateTableLayout creates. A null adapter leaves the table as it was.
     */
    @Override
    public void setLipperAdapter(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> lipperAdapter) {
        if (lipperAdapter != null) {
            holder.fundAwardLipperTable.setAdapter(lipperAdapter);
        }
    }

    /**
     * Also needs holder from inflateTableLayout. A null adapter skips the update.
     */
    private void setMorningAdapter(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> morningStartAdapter) {
        if (morningStartAdapter != null) {
            holder.morningStarTable.setAdapter(morningStartAdapter);
        }
    }

    private void setRelevantCharges(UTrelevantChargesAdapter relevantChargesAdapter) {
        // Inflate on the first update, otherwise reuse the view already found by
        // inflated_vs_rel_charges.
        View relevantCharges = scrollViewUtInfoTop.findViewById(R.id.inflated_vs_rel_charges);
        if (relevantCharges == null) {
            updateRelevantChargesView(viewStubRelevantCharges.inflate(), relevantChargesAdapter);
        } else {
            updateRelevantChargesView(relevantCharges, relevantChargesAdapter);
        }
    }

    /**
     * Wraps the relevant charges section. Its header tap toggles rl_hiddenLayout.
     */
    class RelevantChargesHolder {

        @BindView(R.id.rl_hiddenLayout)
        RelativeLayout rl_hiddenLayout;
        @BindView(R.id.tv_relevantCharges_Arrow)
        TextView tvArrow;
        @BindView(R.id.relavent_HorizontalfinList)
        TableFixHeaders relevantChargesTable;

        public RelevantChargesHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The arrow becomes "7" if rl_hiddenLayout ends visible and "8" if it ends hidden, then
         * the typeface is reapplied.
         */
        @OnClick(R.id.ll_relevantclick)
        public void clicked() {
            ExpandAnimation animation = new ExpandAnimation(rl_hiddenLayout, 200);
            rl_hiddenLayout.startAnimation(animation);

            boolean isExpanded = animation.getVisibilityAfter();
            if (isExpanded) {
                tvArrow.setText("7");
            } else {
                tvArrow.setText("8");
            }
            setTextViewTypeFace(tvArrow);

        }
    }

    /**
     * Wraps the award tables section. Unlike RelevantChargesHolder, its rl_hiddenLayout is a
     * LinearLayout.
     */
    class FundLipperAwards {
        @BindView(R.id.tv_fundInfo_Arrow_table)
        TextView tvArrow;

        @BindView(R.id.rl_hiddenLayout_table)
        LinearLayout rl_hiddenLayout;

        @BindView(R.id.lipperRating_HorizontalfinList)
        TableFixHeaders fundAwardLipperTable;

        @BindView(R.id.fundAward_HorizontalfinList)
        TableFixHeaders morningStarTable;

        public FundLipperAwards(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Toggles the award tables with the same animation and arrow rule as the other sections.
         */
        @OnClick(R.id.ll_relevantclick)
        public void clicked() {
            ExpandAnimation animation = new ExpandAnimation(rl_hiddenLayout, 200);
            rl_hiddenLayout.startAnimation(animation);

            boolean isExpanded = animation.getVisibilityAfter();
            if (isExpanded) {
                tvArrow.setText("7");
            } else {
                tvArrow.setText("8");
            }
            setTextViewTypeFace(tvArrow);
        }

    }

    /**
     * A new holder is bound on every update, so the arrow resets to "8". A null adapter leaves the
     * table unchanged.
     */
    private void updateRelevantChargesView(View view, UTrelevantChargesAdapter relevantChargesAdapter) {
        RelevantChargesHolder relevantCharges = new RelevantChargesHolder(view);
        relevantCharges.tvArrow.setText("8");
        setTextViewTypeFace(relevantCharges.tvArrow);
        if (relevantChargesAdapter != null) {
            relevantCharges.relevantChargesTable.setAdapter(relevantChargesAdapter);
        }

    }


    @Override
    public void createChartFragment(String counterId, String productType, String productName, String market, String recevedDelayIndicator, String receivedSymbol) {
        // A null delay indicator becomes "", so only counterId and market decide whether a chart
        // is created. productType, productName and receivedSymbol may be null.
        if (recevedDelayIndicator == null) {
            recevedDelayIndicator = "";
        }
        if (counterId != null && market != null && recevedDelayIndicator != null) {
            try {
                ChartInputData inputData = new ChartInputData();
                inputData.setReceivedCounterId(counterId);
                inputData.setReceivedProductType(productType);
                inputData.setReceivedProductName(productName);
                inputData.setReceivedMarket(market);
                inputData.setReceivedDelayIndicator(recevedDelayIndicator);
                inputData.setSymbol(receivedSymbol);

                CommonFragment chartFragment;
                MSFSharedPreference pref = new MSFSharedPreference(getActivity());
                // This boolean preference picks PhillipChartFragment when true and ChartFragment
                // otherwise.
                boolean showPreference = pref.getBoolean("SHOW_PHILLIPCHART");
                if (showPreference) {
                    chartFragment = new PhillipChartFragment();
                } else {
                    chartFragment = new ChartFragment();
                }
                Bundle bundle = new Bundle();
                // The chart fragment receives all its inputs as JSON under "CHARTS_INPUT".
                bundle.putString("CHARTS_INPUT", ChartInputData.convertToGsonString(inputData));
                chartFragment.setArguments(bundle);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (getActivity() == null || getChildFragmentManager() == null)
                    return;
                // replace drops any earlier fragment in flForChart, so repeated calls leave a
                // single chart tagged "MINI_CHART".
                transaction.replace(R.id.flForChart, chartFragment, "MINI_CHART")
                        .commit();
                // Applies the commit immediately, so the chart is attached before this method
                // returns.
                getChildFragmentManager().executePendingTransactions();
            } catch (IllegalStateException e) {
                MSFLog.msg(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Passes a non-empty name to child charts. Null or empty names are ignored.
     */
    public void setNameForChildrens(String name) {
        try {
            if (name == null || name.isEmpty())
                return;
            FragmentManager fragmentManager = getChildFragmentManager();

            if (fragmentManager != null && fragmentManager.getFragments() != null && !fragmentManager.getFragments().isEmpty()) {
                for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
                    // Only children that are ChartFragment instances and still have a host receive
                    // the name.
                    if (fragmentManager.getFragments().get(i) != null &&
                            fragmentManager.getFragments().get(i) instanceof ChartFragment &&
                            fragmentManager.getFragments().get(i).getHost() != null)
                        ((ChartFragment) fragmentManager.getFragments().get(i)).setName(name);
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void hideShadowLayout() {
    }

    @Override
    public void showShadowLayout() {
    }

}
