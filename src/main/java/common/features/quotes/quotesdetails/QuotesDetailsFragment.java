/*
 * Shows the detail panel for one counter. The counter arrives as JSON in the fragment arguments,
 * and a QuotesDetailModel is asked for an FT detail or a quote detail depending on the product.
 * The model's callbacks inflate one of three ViewStubs (ST, CFD or FT), fill it through a view
 * holder, and store that holder as the tag of quoteDetailsPlaceHolder. Streamer updates read that
 * tag to decide which views to refresh. A mini chart goes into flForChart as a child fragment.
 * Pause and resume set the streaming topic map aside and restore it, and swipe-to-refresh reissues
 * the request except on tablets.
 */
package common.features.quotes.quotesdetails;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.cfdcounterinfodetail.CFDCounterInfoDetailResponse;
import com.brivibex.poems.contractft.ContractFTResponse;
import com.brivibex.poems.quotegetcounterdetail.QuoteGetCounterDetailResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.charts.ChartFragment;
import common.features.charts.ChartInputData;
import common.features.charts.PhillipChartFragment;
import common.features.commonviews.CommonFragment;
import common.features.tooltip.ToolTipInformation;
import common.features.tooltip.ToolTipView;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import ui.DashedUnderlineSpan;

import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * The view side of the presenter pair: the model calls back into update*DetailResponse,
 * updateSTStreamerValues, createChartFragment and the progress methods.
 */
public class QuotesDetailsFragment extends CommonFragment implements IQuoteDetailsViewPresenter {

    @BindView(R.id.progressBar)ProgressBar progressBar;
    @BindView(R.id.quoteDetailsPlaceHolder)LinearLayout quoteDetailsPlaceHolder;
    @BindView(R.id.sr_QuoteDetails_Refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewStubST)              ViewStub viewStubST;
    @BindView(R.id.viewStubCFD)             ViewStub viewStubCFD;
    @BindView(R.id.viewStubFT)              ViewStub viewStubFT;
    @BindView(R.id.flForChart)              FrameLayout chartFragment;
    /**
     * Created in initVariables and null before then, which is why the streaming hooks check it.
     */
    private IQuotesDetailsModelPresenter    model;
    /**
     * Decoded from the arguments. sendRequest and the ST fill code dereference it without checks,
     * so the fragment must be created through newInstance.
     */
    private CounterList mCounter;
    /**
     * Assigned only on tablets, and read only behind the same isTablet check.
     */
    private  EQTabletViewHolder             eqTabletViewHolder;
    /**
     * Streaming topics saved in onPause and handed back to the base class in onResume.
     */
    private ConcurrentMap<String, List<SubScriberStreamer>> activeStreamingTopics = new ConcurrentHashMap<>();



    public QuotesDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The counter travels as a Gson JSON string under "counterObj"; initVariables reads it back
     * with the same key and class.
     */
    public static QuotesDetailsFragment newInstance(CounterList counter) {
        QuotesDetailsFragment quotesDetailsFragment = new QuotesDetailsFragment();
        Gson gson = new Gson();
        String object = gson.toJson(counter);
        Bundle args = new Bundle();
        args.putString("counterObj",object);
        quotesDetailsFragment.setArguments(args);
        return quotesDetailsFragment;
    }

    @Override
    protected void initVariables(View fragmentView) {
        // The model must exist before handleArguments and sendRequest below use it.
        model       = new QuotesDetailModel(this,getContext());
        if(getArguments()!=null) {
             String counter = getArguments().getString("counterObj");
             mCounter = new Gson().fromJson(counter,CounterList.class);
             // The model receives the counter before the first request, which goes out on the next
             // line.
             model.handleArguments(mCounter);
        }
        // The first load starts before the refresh listener is attached. The layout is not
        // refreshing yet, so showProgress shows the centre progress bar.
        sendRequest();
        // On tablets swipe is turned off from the start; phones keep it enabled.
        disableSwipeToRefresh();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With refreshing set, showProgress keeps the swipe spinner, and hideProgress only
                // stops that spinner instead of touching the progress bar.
                swipeRefreshLayout.setRefreshing(true);
                sendRequest();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), com.brivibex.core.R.color.colorOrange));

        // Tablet background depends on the current theme (0 = light, 1 = dark)
        if(PoemsMobileUtils.isTablet(getActivity()) && ThemeChanger.getsTheme(getActivity()) == 0){
            quoteDetailsPlaceHolder.setBackgroundColor(ContextCompat.getColor(getActivity(),com.brivibex.core.R.color.colorBgLight));
        } else if (PoemsMobileUtils.isTablet(getActivity()) && ThemeChanger.getsTheme(getActivity()) == 1){
            quoteDetailsPlaceHolder.setBackgroundColor(ContextCompat.getColor(getActivity(),com.brivibex.core.R.color.colorDgDark));
        }

    }

    /**
     * A null delay indicator becomes an empty string. A chart is built only when the symbol is
     * non-null and the product is a futures product or the market is known. For example, a
     * non-futures counter with a null market gets no chart.
     */
    @Override
    public void createChartFragment(String receivedSymbol, String receivedProdType, String receivedProdName, String receivedMarket, String receivedDelay, String symbol,String productIcon) {
        if(receivedDelay == null){
            receivedDelay = "";
        }
        if( receivedSymbol != null && (PoemsMobileUtils.isFuturesProduct(receivedProdType, getActivity()) || (receivedMarket!= null))) {

            ChartInputData chartInputData = new ChartInputData();
            chartInputData.setReceivedCounterId(receivedSymbol);
            chartInputData.setReceivedProductType(receivedProdType);
            chartInputData.setReceivedProductName(receivedProdName);
            chartInputData.setReceivedMarket(receivedMarket);
            chartInputData.setReceivedDelayIndicator(receivedDelay);
            chartInputData.setFullScreen(false);
            chartInputData.setSymbol(symbol);
            chartInputData.setReceivedProductIcon(productIcon);
            CommonFragment fragment ;
            // A boolean shared preference chooses which of the two chart fragment classes goes
            // into the container.
            if(new MSFSharedPreference(getActivity()).getBoolean("SHOW_PHILLIPCHART")){
                fragment = new PhillipChartFragment();
            }else {
                fragment = new ChartFragment();
            }
            Bundle args = new Bundle();
            args.putString("CHARTS_INPUT", ChartInputData.convertToGsonString(chartInputData));
            fragment.setArguments(args);
            // replace under the tag "MINI_CHART" removes any earlier chart in flForChart.
            // executePendingTransactions then applies the change at once instead of on a later
            // main-thread pass.
            getChildFragmentManager().beginTransaction().replace(R.id.flForChart,fragment,"MINI_CHART").commit();
            getChildFragmentManager().executePendingTransactions();

        }
    }

    /**
     * Order matters. Current topics are copied into activeStreamingTopics, UI updates are switched
     * off, and an empty map is installed before super.onPause runs. onResume reverses this.
     */
    @Override
    public void onPause() {
        activeStreamingTopics.putAll(getListOfStreamingTopics());
        setmDisableStreamingToUI(true);
        setListOfStreamingTopics(new ConcurrentHashMap<String, List<SubScriberStreamer>>());
        cancelTimer();
        super.onPause();
        // Only children that are ChartFragment instances get onPause forwarded here; any other
        // child is left alone.
        if(getHost() != null && getChildFragmentManager() != null){
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if(fragments != null){
                for (int i = 0; i < fragments.size(); i++){
                    if(fragments.get(i) instanceof ChartFragment){
                        if(fragments.get(i) != null){
                            ((ChartFragment)fragments.get(i)).onPause();
                        }
                    }
                }
            }
        }
    }

    /**
     * The pause-time flags are cleared and the saved topics are restored before super.onResume, so
     * the base class resumes with the saved map.
     */
    @Override
    public void onResume() {
        setUnSubscribeRequiredOnPause(false);
        setLogOutRequiredOnPause(false);
        setListOfStreamingTopics(activeStreamingTopics);
        setmDisableStreamingToUI(false);
        super.onResume();
    }

    /**
     * Stops streamer data from reaching the views without touching the subscriptions; udpateToUI
     * undoes it.
     */
    public void doNotUpdateOnUI(){
        setmDisableStreamingToUI(true);
    }
    public void udpateToUI(){
        setmDisableStreamingToUI(false);
    }
    /**
     * Product "FT" goes to the FT detail request, and every other product to the quote info
     * request. For example, ("ABC", "FT") calls sendFTDetailRequest("ABC", "FT").
     */
    private void sendRequest() {


        if(mCounter.getProduct().equals("FT")) {
            model.sendFTDetailRequest(mCounter.getCounterID(), mCounter.getProduct());
        }
        else
            model.sendQuoteInfoDetailRequest(mCounter.getCounterID(),mCounter.getProduct());
    }

    /**
     * Resumes every hosted child fragment, for example the mini chart, when this fragment becomes
     * visible again.
     */
    @Override
    public void onFragmentResume() {
        if(getActivity() != null) {
            MSFLog.msg(QuotesDetailsFragment.class.getSimpleName(),"onFragmentResume");
            if(getHost() != null && getChildFragmentManager() != null){
            callOnResumeForChildrenItems(true);
            }
        }

    }

    /**
     * Every child is cast to CommonFragment, and only children that still have a host are called:
     * onResume when the flag is true, onPause when it is false.
     */
    private void callOnResumeForChildrenItems(boolean onResume){
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if( fragments != null && !fragments.isEmpty())
            for (int i = 0; i < fragments.size(); i++) {
                CommonFragment fragment = (CommonFragment) fragments.get(i);
                if(fragment!= null && fragment.getHost() != null) {
                    if(onResume){
                        fragment.onResume();
                    }else{
                        fragment.onPause();
                    }
                }
            }
    }
    @Override
    public void onFragmentPause() {
        MSFLog.msg(getClass().getSimpleName(),"onFragmentPause");
        if(getHost() != null && getChildFragmentManager() != null){
            callOnResumeForChildrenItems(false);
        }

    }

    /**
     * Ignored once the fragment is detached. A ViewStub can be inflated only once, so later
     * responses find the inflated view by R.id.inflatedST. This relies on the stub declaring that
     * inflatedId.
     */
    @Override
    public void updateEQDetailResponse(QuoteGetCounterDetailResponse response) {

            if( getActivity() != null && isAdded()) {
                View st = quoteDetailsPlaceHolder.findViewById(R.id.inflatedST);
                if (st == null){
                    st = viewStubST.inflate();
                    setEQValues(st, response);
                }
                else {
                    setEQValues(st,response);
                }
                // The chart container becomes visible only after a detail response has been shown.
                chartFragment.setVisibility(View.VISIBLE);
            }


    }

    /**
     * The base class handles the update first, then the model gets the same list, if it has been
     * created.
     */
    @Override
    public void handleStreamResponse(List<StreamerParser> alStreamer) {
        super.handleStreamResponse(alStreamer);
        if(model!= null){
            model.handleStreamResponse(alStreamer);
        }
    }

    /**
     * A new holder is bound on every call. Its fields are written with fallbacks, so a null or
     * empty value shows the hyphen string. The holder ends up as the placeholder tag for
     * streaming.
     */
    private void setEQValues(View viewST,  QuoteGetCounterDetailResponse response) {
        EQViewHolder eqViewHolder = new EQViewHolder(viewST);
        if(PoemsMobileUtils.isTablet(getActivity())) {
            eqTabletViewHolder = new EQTabletViewHolder(viewST);
        }
        if (response.getOpen() != null && (!response.getOpen().equals(""))){
            eqViewHolder.tvValueOpen.setText(response.getOpen());}else {
            eqViewHolder.tvValueOpen.setText(getResources().getString(R.string.hyphen));
        }
        // The label texts are switched using the response's market. The previous-close value
        // further down uses mCounter's market instead, compared case-insensitively.
        if("ID".equals(response.getMarket()))
        {
            eqViewHolder.lblVolK.setText(getContext().getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_VOLLOTS));


        }
        if("H2".equals(response.getMarket()))
        {
            eqViewHolder.labelPrevClose.setText(getContext().getResources().getString(com.brivibex.core.R.string.WATCHLIST_HEADER_IPO));
        }
        if (response.getVolK() != null && (!response.getVolK().equals(""))){
            eqViewHolder.tvVolK.setText(response.getVolK());}else {
            eqViewHolder.tvVolK.setText(getResources().getString(R.string.hyphen));
        }
        // For counters in market "H2" the previous-close slot shows the IPO price, and falls back
        // to a hyphen when that is empty.
        if (mCounter.getMarket() != null && mCounter.getMarket().equalsIgnoreCase("H2")){
            if (response.getIpoPrice() != null && (!response.getIpoPrice().equals(""))){
                eqViewHolder.tvPrevClose.setText(response.getIpoPrice());
            }else {
                eqViewHolder.tvPrevClose.setText(getResources().getString(R.string.hyphen));
            }
        }else{
            if (response.getPrevClose() != null && (!response.getPrevClose().equals(""))){
                eqViewHolder.tvPrevClose.setText(response.getPrevClose());
            }else {
                eqViewHolder.tvPrevClose.setText(getResources().getString(R.string.hyphen));
            }
        }
        if (response.getFiftyTwoWkLow() != null && (!response.getFiftyTwoWkLow().equals(""))){
            eqViewHolder.tv52Low.setText(response.getFiftyTwoWkLow());}else {
            eqViewHolder.tv52Low.setText(getResources().getString(R.string.hyphen));
        }
        if (response.getFiftyTwoWkHigh() != null && (!response.getFiftyTwoWkHigh().equals(""))){
            eqViewHolder.tv52High.setText(response.getFiftyTwoWkHigh());}else {
            eqViewHolder.tv52High.setText(getResources().getString(R.string.hyphen));
        }
        if (response.getHigh() != null && (!response.getHigh().equals(""))){
            eqViewHolder.tvDayHigh.setText(response.getHigh());}else {
            eqViewHolder.tvDayHigh.setText(getResources().getString(R.string.hyphen));
        }
        if (response.getLow() != null && (!response.getLow().equals(""))){
            eqViewHolder.tvDayLow.setText(response.getLow());}else {
            eqViewHolder.tvDayLow.setText(getResources().getString(R.string.hyphen));
        }
        // A null remark, an empty one, or the literal text "null" in any case counts as no remark,
        // so "NULL" shows a hyphen. A CPF flag still adds its marker: a separate image on tablets,
        // or a left drawable with 20 px padding on phones.
        if (response.getRemark() == null || (response.getRemark().isEmpty() ||
                response.getRemark().toLowerCase().equalsIgnoreCase("null"))){
            if(response.getCpf() != null && response.getCpf()){
                if(PoemsMobileUtils.isTablet(getActivity())) {
                    eqTabletViewHolder.remarksImageView.setVisibility(View.VISIBLE);
                }else {
                    eqViewHolder.tvRemarks.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cpficon,0,0,0);
                    eqViewHolder.tvRemarks.setCompoundDrawablePadding(20);
                }
            }
            eqViewHolder.tvRemarks.setText(getResources().getString(R.string.hyphen));
        } else{
            // The remark gets a dashed underline across its full length. Its colour follows the
            // theme: theme 1 uses the white variant, any other theme the black one.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(response.getRemark());
            int end = spannableStringBuilder.length();
            int spanColorId = ThemeChanger.getsTheme(getActivity()) == 1 ?
                    com.brivibex.core.R.color.colorWhite_With_50_Opacity : com.brivibex.core.R.color.colorBlack_With_27_Opacity;
            DashedUnderlineSpan dashedUnderlineSpan = new DashedUnderlineSpan(eqViewHolder.tvRemarks,
                    ContextCompat.getColor(getActivity(), spanColorId),
                    getResources().getDimension(R.dimen.dus_stroke_thickness),
                    getResources().getDimension(R.dimen.dus_dash_path),
                    getResources().getDimension(R.dimen.dus_offset_y),
                    getResources().getDimension(R.dimen.dus_spacing_extra));
            spannableStringBuilder.setSpan(dashedUnderlineSpan,
                    0,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            eqViewHolder.tvRemarks.setText(spannableStringBuilder);

            if(response.getCpf() != null && response.getCpf()){
                if(PoemsMobileUtils.isTablet(getActivity())) {
                    eqTabletViewHolder.remarksImageView.setVisibility(View.VISIBLE);
                }else {
                    eqViewHolder.tvRemarks.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cpficon,0,0,0);
                }
            }

            // The raw remark is stored as the tag because toolTipListener reads it back as a
            // String to build the tooltip text.
            eqViewHolder.tvRemarks.setTag(response.getRemark());
            eqViewHolder.tvRemarks.setVisibility(View.VISIBLE);
            eqViewHolder.tvRemarks.setOnClickListener(toolTipListener);



        }

        // Streaming updates rely on this tag to reach this holder's views.
        quoteDetailsPlaceHolder.setTag(eqViewHolder);

    }


    /**
     * Same inflate-or-reuse rule as the ST path, using R.id.inflatedCFD; a null response is
     * ignored.
     */
    @Override
    public void updateCFDDetailResponse(CFDCounterInfoDetailResponse response) {
        if (getActivity() != null && isAdded() && response!=null) {
            View cfd = quoteDetailsPlaceHolder.findViewById(R.id.inflatedCFD);
            if (cfd == null) {
                cfd = viewStubCFD.inflate();
                setCFDValues(cfd, response);
            }
            else {
                setCFDValues(cfd,response);
            }
            chartFragment.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Open and previous close fall back to a hyphen. Day low is written only when it is non-null.
     * High, 52-week values, margin and trade-allowed are written as received. The contract info
     * object must be present, because it is dereferenced for every row.
     */
    private void setCFDValues(View cfd, CFDCounterInfoDetailResponse response) {
        CFDDetailsViewHolder cfdDetailsViewHolder = new CFDDetailsViewHolder(cfd);

        if (response.getOpen() != null && (!response.getOpen().equals(""))) {
            cfdDetailsViewHolder.tvCFDOpen.setText(response.getOpen());
        } else {
            cfdDetailsViewHolder.tvCFDOpen.setText(getResources().getString(R.string.hyphen));
        }
        if (response.getPrevClose() != null && (!response.getPrevClose().equals(""))) {
            cfdDetailsViewHolder.tvCFDPrevClose.setText(response.getPrevClose());
        } else {
            cfdDetailsViewHolder.tvCFDPrevClose.setText(getResources().getString(R.string.hyphen));
        }

        if (response.getLow() != null) {
            cfdDetailsViewHolder.tvCFDDayLow.setText(response.getLow());
        }
        cfdDetailsViewHolder.tvCFDDayHigh.setText(response.getHigh());
        cfdDetailsViewHolder.tvCFDWeekHigh.setText(response.getFiftyTwoWkHigh());
        cfdDetailsViewHolder.tvCFDWeekLow.setText(response.getFiftyTwoWkLow());
        cfdDetailsViewHolder.tvCFDMargin.setText(response.getCfdContractInfo().getMarginRequirement());
        cfdDetailsViewHolder.tvCFDTradeAllowed.setText(response.getCfdContractInfo().getTradeAllowed());

        if (response.getCfdContractInfo().getCommission().equals("")) {
            cfdDetailsViewHolder.tvCFDCommission.setText(getResources().getString(R.string.hyphen));
        } else {
            cfdDetailsViewHolder.tvCFDCommission.setText(response.getCfdContractInfo().getCommission());
        }
        if (response.getCfdContractInfo().getNote().equals("")) {
            cfdDetailsViewHolder.tvCFDNote.setText(getResources().getString(R.string.hyphen));
        } else {
            cfdDetailsViewHolder.tvCFDNote.setText(response.getCfdContractInfo().getNote());
        }
        // For market "IX" both volume views become visible but the value keeps its current text.
        // Every other market gets VolK written.
        if (response.getMarket().equalsIgnoreCase("IX")) {

            cfdDetailsViewHolder.tvCFDVolK.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvLabelVolk.setVisibility(View.VISIBLE);

        } else {

            cfdDetailsViewHolder.tvLabelVolk.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvCFDVolK.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvCFDVolK.setText(response.getVolK());
        }
        // A finance charge row, value and label together, is hidden when the value is null or
        // empty and shown with the text otherwise. Long and short are decided independently.
        if ((null == (response.getCfdContractInfo().getLongFinanceChg())) || TextUtils.isEmpty(response.getCfdContractInfo().getLongFinanceChg())) {
            cfdDetailsViewHolder.tvCFDLongFin.setVisibility(View.GONE);
            cfdDetailsViewHolder.tvLabelLong.setVisibility(View.GONE);
        } else {
            cfdDetailsViewHolder.tvCFDLongFin.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvLabelLong.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvCFDLongFin.setText(response.getCfdContractInfo().getLongFinanceChg());
        }
        if ((null == (response.getCfdContractInfo().getShortFinanceChg())) || TextUtils.isEmpty(response.getCfdContractInfo().getShortFinanceChg())) {
            cfdDetailsViewHolder.tvCFDShortFin.setVisibility(View.GONE);
            cfdDetailsViewHolder.tvlabelShort.setVisibility(View.GONE);
        } else {
            cfdDetailsViewHolder.tvCFDShortFin.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvlabelShort.setVisibility(View.VISIBLE);
            cfdDetailsViewHolder.tvCFDShortFin.setText(response.getCfdContractInfo().getShortFinanceChg());


        }
        // The remark is trimmed before the emptiness test, so a remark of only spaces shows a
        // hyphen. The tag below still keeps the untrimmed text.
        String remarks = response.getRemark().trim();
        if(remarks != null && !remarks.isEmpty()){

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(remarks);
            int end = spannableStringBuilder.length();
            int spanColorId = ThemeChanger.getsTheme(getActivity()) == 1 ?
                    com.brivibex.core.R.color.colorWhite_With_50_Opacity : com.brivibex.core.R.color.colorBlack_With_27_Opacity;
            DashedUnderlineSpan dashedUnderlineSpan = new DashedUnderlineSpan(cfdDetailsViewHolder.tvCFDRemarks,
                    ContextCompat.getColor(getActivity(), spanColorId),
                    getResources().getDimension(R.dimen.dus_stroke_thickness),
                    getResources().getDimension(R.dimen.dus_dash_path),
                    getResources().getDimension(R.dimen.dus_offset_y),
                    getResources().getDimension(R.dimen.dus_spacing_extra));
            spannableStringBuilder.setSpan(dashedUnderlineSpan,
                    0,
                    end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            cfdDetailsViewHolder.tvCFDRemarks.setText(spannableStringBuilder);

            cfdDetailsViewHolder.tvCFDRemarks.setTag(response.getRemark());
            cfdDetailsViewHolder.tvCFDRemarks.setOnClickListener(toolTipListener);
            if(response.getCpf() != null && response.getCpf()){
                cfdDetailsViewHolder.tvCFDRemarks.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cpficon,0,0,0);
            }

        }else{
            cfdDetailsViewHolder.tvCFDRemarks.setText(PoemsMobileUtils.getString(getContext(),R.string.hyphen));
        }
        // Streaming updates reach this CFD holder through the tag.
        quoteDetailsPlaceHolder.setTag(cfdDetailsViewHolder);
    }


    /**
     * Fills the FT layout when the fragment is attached and the placeholder exists. Failures while
     * reading the response are caught inside setFTValues.
     */
    @Override
    public void updateFTDetailResponse(ContractFTResponse response) {


        if (getActivity() != null && isAdded() && quoteDetailsPlaceHolder!= null ) {
            View ft = quoteDetailsPlaceHolder.findViewById(R.id.inflatedCFD);
            if (ft == null) {
                ft = viewStubFT.inflate();
                setFTValues(ft, response);
            }
            else {
                setFTValues(ft,response);
            }
            chartFragment.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public CounterList getCounterData() {
        return mCounter;
    }

    /**
     * Dispatches by the holder type stored in the placeholder tag. Before any detail response the
     * tag is null, and no instanceof check matches a null tag, so the update is dropped.
     */
    @Override
    public void updateSTStreamerValues(StreamerParser streamerParser) {
        if(isFragmentAvailable() && quoteDetailsPlaceHolder != null) {
            BaseHolder holder = (BaseHolder) quoteDetailsPlaceHolder.getTag();

            if (holder instanceof EQViewHolder) {
                setSTValues((EQViewHolder)holder, streamerParser);}
            else if (holder instanceof CFDDetailsViewHolder) {
                setCFDValues((CFDDetailsViewHolder)holder, streamerParser);
            }
            else if (holder instanceof FTViewHolder) {
                setFTValues((FTViewHolder)holder, streamerParser);
            }
        }
    }

    /**
     * Open and previous close fall back to a hyphen when empty. Low, high and volume are
     * overwritten only when non-null, so an empty string still replaces the shown value, while
     * null keeps it.
     */
    private void setCFDValues(CFDDetailsViewHolder cfdDetailsViewHolder, StreamerParser streamerParser) {

        if(streamerParser.getOpenPrice() != null && !(streamerParser.getOpenPrice().equals(""))){
            cfdDetailsViewHolder.tvCFDOpen.setText(streamerParser.getOpenPrice());
        }else {
            cfdDetailsViewHolder.tvCFDOpen.setText(getResources().getString(R.string.hyphen));
        }

        if(streamerParser.getPrevClose() != null && !(streamerParser.getPrevClose().equals(""))){
            cfdDetailsViewHolder.tvCFDPrevClose.setText(streamerParser.getPrevClose());
        }else{
            cfdDetailsViewHolder.tvCFDPrevClose.setText(getResources().getString(R.string.hyphen));
        }

        if(streamerParser.getDayLowPrice() != null){
            cfdDetailsViewHolder.tvCFDDayLow.setText(streamerParser.getDayLowPrice());
        }
        if(streamerParser.getDayHighPrice() != null){
            cfdDetailsViewHolder.tvCFDDayHigh.setText(streamerParser.getDayHighPrice());
        }
        if(streamerParser.getVolume() != null){
            cfdDetailsViewHolder.tvCFDVolK.setText(streamerParser.getVolume());
        }

    }

    /**
     * Open, volume, day high and day low each show a non-empty streamer value, or a hyphen
     * otherwise. The exception is market "H2": there a field that is still blank is set from the
     * empty or null value and stays blank instead of showing a hyphen.
     */
    private void setSTValues(EQViewHolder eqViewHolder, StreamerParser streamerParser) {

        if(streamerParser.getOpenPrice() != null && !(streamerParser.getOpenPrice().equals(""))){
            eqViewHolder.tvValueOpen.setText(streamerParser.getOpenPrice());
        }else {
            if("H2".equals(mCounter.getMarket()) && eqViewHolder.tvValueOpen.getText().toString().isEmpty()){
                eqViewHolder.tvValueOpen.setText(streamerParser.getOpenPrice());
            }else{
                eqViewHolder.tvValueOpen.setText(getResources().getString(R.string.hyphen));
            }

        }

        if(streamerParser.getVolume() != null && !(streamerParser.getVolume().equals(""))){
            eqViewHolder.tvVolK.setText(streamerParser.getVolume());
        }else {
            if("H2".equals(mCounter.getMarket()) && eqViewHolder.tvVolK.getText().toString().isEmpty()){
                eqViewHolder.tvVolK.setText(streamerParser.getVolume());
            }else{
                eqViewHolder.tvVolK.setText(getResources().getString(R.string.hyphen));
            }
        }
        // For "H2" the previous-close slot takes only a non-empty IPO value and otherwise keeps
        // its text. Other markets fall back to a hyphen.
        if("H2".equals(mCounter.getMarket())) {
            if (streamerParser.getIpo() != null && !(streamerParser.getIpo().equals(""))) {
                eqViewHolder.tvPrevClose.setText(streamerParser.getIpo());
            }
        }else{
            if (streamerParser.getPrevClose() != null && !(streamerParser.getPrevClose().equals(""))) {
                eqViewHolder.tvPrevClose.setText(streamerParser.getPrevClose());
            } else {
                eqViewHolder.tvPrevClose.setText(getResources().getString(R.string.hyphen));
            }
        }
        if(streamerParser.getDayHighPrice() != null && !(streamerParser.getDayHighPrice().equals(""))){
            eqViewHolder.tvDayHigh.setText(streamerParser.getDayHighPrice());
        }else {

            if("H2".equals(mCounter.getMarket()) && eqViewHolder.tvDayHigh.getText().toString().isEmpty()){
                eqViewHolder.tvDayHigh.setText(streamerParser.getDayHighPrice());
            }else {
                eqViewHolder.tvDayHigh.setText(getResources().getString(R.string.hyphen));
            }
        }
        if(streamerParser.getDayLowPrice() != null && !(streamerParser.getDayLowPrice().equals(""))){
            eqViewHolder.tvDayLow.setText(streamerParser.getDayLowPrice());
        }else{
            if("H2".equals(mCounter.getMarket()) && eqViewHolder.tvDayLow.getText().toString().isEmpty()){
                eqViewHolder.tvDayLow.setText(streamerParser.getDayLowPrice());
            }else {
                eqViewHolder.tvDayLow.setText(getResources().getString(R.string.hyphen));
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        super.onResponse(object);
    }

    /**
     * Each field is written only when the streamer value is non-empty, so missing values keep the
     * previous text. Month, year and remarks are never touched here.
     */
    private void setFTValues(FTViewHolder ftViewHolder, StreamerParser streamerParser) {
        // To remove comma from passed values of open, prevClose, buy volume, sell volume and volume
        if(streamerParser.getOpenPrice() != null && !(streamerParser.getOpenPrice().equals(""))){
            // For example, an open of "1,234.5" is shown as "1234.5".
            ftViewHolder.tvOpen.setText(streamerParser.getOpenPrice().replace(",",""));
        }
        if(streamerParser.getPrevClose() != null && !(streamerParser.getPrevClose().equals(""))) {
            ftViewHolder.tvPrevClose.setText(streamerParser.getPrevClose().replace(",",""));
        }
        if(streamerParser.getBuyVolume() != null && !(streamerParser.getBuyVolume().equals(""))){
            ftViewHolder.tvBVol.setText(streamerParser.getBuyVolume().replace(",",""));
        }
        if(streamerParser.getSellVolume() != null && !(streamerParser.getSellVolume().equals(""))){
            ftViewHolder.tvSVol.setText(streamerParser.getSellVolume().replace(",",""));
        }
        if(streamerParser.getVolume() != null && !(streamerParser.getVolume().equals(""))){
            ftViewHolder.tvVol.setText(streamerParser.getVolume().replace(",",""));
        }


    }

    /**
     * The model is told to push pending streamer data after the base class has done its part, if
     * the model exists.
     */
    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        if(model!=null)
            model.updateStreamResponseToUI();
    }

    /**
     * Only the first element of the data list is read. A null response or an empty list throws
     * inside the try block, which is logged, and fields set before the failure keep their values.
     * The holder is stored as the tag either way, so streaming can still update it.
     */
    private void setFTValues(View ft, ContractFTResponse response) {
        FTViewHolder ftViewHolder = new FTViewHolder(ft);
        try {
            int month = response.getData().get(0).getMonth();
            int year = response.getData().get(0).getYear();
            ftViewHolder.tvMonth.setText(String.valueOf(month));
            ftViewHolder.tvYear.setText(String.valueOf(year));
            ftViewHolder.tvOpen.setText(response.getData().get(0).getPrice().getOpen());
            ftViewHolder.tvPrevClose.setText(response.getData().get(0).getPrice().getPrevClose());
            ftViewHolder.tvBVol.setText(response.getData().get(0).getPrice().getBVolK());
            ftViewHolder.tvSVol.setText(response.getData().get(0).getPrice().getSVolK());
            ftViewHolder.tvVol.setText(response.getData().get(0).getPrice().getVolK());
            ftViewHolder.tvRemarks.setText("");
        }catch (Exception e){
            MSFLog.error(Log.getStackTraceString(e));
        }
        quoteDetailsPlaceHolder.setTag(ftViewHolder);
    }


    /**
     * While a swipe refresh is in progress the spinner stays the only indicator; otherwise the
     * centre progress bar is shown.
     */
    @Override
    public void showProgress() {
        if( getActivity() != null && isAdded()) {
            if (!swipeRefreshLayout.isRefreshing())
                progressBar.setVisibility(View.VISIBLE);
            else
                swipeRefreshLayout.setRefreshing(true);
        }

    }

    /**
     * A swipe refresh only stops its spinner. Otherwise the bar is hidden and swipe is enabled,
     * then disableSwipeToRefresh turns it off again on tablets. The net result is enabled on
     * phones and disabled on tablets.
     */
    @Override
    public void hideProgress() {
        if( getActivity() != null && isAdded()) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setEnabled(true);
                disableSwipeToRefresh();
            }
        }

    }

    /**
     * Tablet only; it also stops any refresh spinner that is showing.
     */
    private void disableSwipeToRefresh(){
        if(getActivity() != null && PoemsMobileUtils.isTablet(getActivity())){
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The clicked view's tag must be the raw remark String, as set by the fill methods. It is
     * turned into a message by a remark utility and shown as a one-entry tooltip with an empty
     * value. A view without a tag is ignored.
     */
    View.OnClickListener toolTipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() == null)
                return;
            List<ToolTipInformation> toolTipList = new ArrayList<>();
            ToolTipInformation toolTipInformation = new ToolTipInformation();
            toolTipInformation.setKey(PoemsUtils.getMessageForRemark(getActivity(), (String) v.getTag()));
            toolTipInformation.setValue("");
            toolTipList.add(toolTipInformation);
            ToolTipView.showToolTipView(toolTipList, getActivity(), v, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    };

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.quotes_details_fragment;
    }

    /**
     * Common type for the three holders that can sit in the placeholder tag, so
     * updateSTStreamerValues can cast the tag once and branch on the subtype.
     */
    class BaseHolder{}

    /**
     * Binds against the root of the inflated ST view, so ids shared with other holders resolve
     * within that subtree.
     */
    class EQViewHolder extends BaseHolder{
        @BindView(R.id.valueOpen)   TextView tvValueOpen;
        @BindView(R.id.valueVolk)   TextView tvVolK;
        @BindView(R.id.labelVolk)   TextView lblVolK;
        @BindView(R.id.valuePrevClose) TextView tvPrevClose;
        @BindView(R.id.labelPrevClose) TextView labelPrevClose;
        @BindView(R.id.value52WeekLow) TextView tv52Low;
        @BindView(R.id.value52WeekHigh) TextView tv52High;
        @BindView(R.id.valueDayHigh) TextView tvDayHigh;
        @BindView(R.id.valueDayLow)  TextView tvDayLow;
        @BindView(R.id.valueRemarks) TextView tvRemarks;

        public EQViewHolder(View view) {
            super();
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Does not extend BaseHolder and is never stored as the tag; it exists only for the tablet
     * remark image.
     */
    class EQTabletViewHolder  {
        @BindView(R.id.remarksImageView) ImageView remarksImageView;

        public EQTabletViewHolder(View view) {

            ButterKnife.bind(this,view);
        }
    }

    /**
     * Bound against the inflated CFD root; several ids match the EQ holder's but resolve within
     * this subtree.
     */
    class CFDDetailsViewHolder extends BaseHolder{
        @BindView(R.id.tvQuoteDetailsCFD_OpenValue) TextView tvCFDOpen;
        @BindView(R.id.valuePrevClose) TextView tvCFDPrevClose;
        @BindView(R.id.valueDayLow) TextView tvCFDDayLow;
        @BindView(R.id.valueDayHigh) TextView tvCFDDayHigh;
        @BindView(R.id.valueVolk) TextView tvCFDVolK;
        @BindView(R.id.labelVolk) TextView tvLabelVolk;
        @BindView(R.id.value52WeekLow) TextView tvCFDWeekLow;
        @BindView(R.id.value52WeekHigh) TextView tvCFDWeekHigh;
        @BindView(R.id.valueRemarks) TextView tvCFDRemarks;
        @BindView(R.id.valueMargin) TextView tvCFDMargin;
        @BindView(R.id.valueTradeAllowed) TextView tvCFDTradeAllowed;
        @BindView(R.id.valueLongFinanceCharge) TextView tvCFDLongFin;
        @BindView(R.id.valueShortFinanceCharge) TextView tvCFDShortFin;
        @BindView(R.id.labelLong) TextView tvLabelLong;
        @BindView(R.id.labelShort) TextView tvlabelShort;
        @BindView(R.id.valueCommission) TextView tvCFDCommission;
        @BindView(R.id.valueNote) TextView tvCFDNote;

        public CFDDetailsViewHolder(View view) {
            super();
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Bound against the inflated FT root; month and year are filled only from the detail response.
     */
    class FTViewHolder extends BaseHolder{

        @BindView(R.id.valueMonth) TextView tvMonth;
        @BindView(R.id.valueYear) TextView tvYear;
        @BindView(R.id.valueOpen) TextView tvOpen;
        @BindView(R.id.valuePrevClose) TextView tvPrevClose;
        @BindView(R.id.valueBVol) TextView tvBVol;
        @BindView(R.id.valueSVol) TextView tvSVol;
        @BindView(R.id.valueVol) TextView tvVol;
        @BindView(R.id.valueRemarks) TextView tvRemarks;

        public FTViewHolder(View view) {
            super();
            ButterKnife.bind(this,view);
        }
    }

}
