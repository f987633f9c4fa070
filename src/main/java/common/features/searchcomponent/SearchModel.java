/*
 * Builds instrument search requests for a search screen and routes the replies back to its
 * presenter. The presenter sets the query fields through setters, and each send method builds a
 * request from them, stores its keyword as the latest echo and registers a callback. Each callback
 * drops replies whose echo no longer matches that latest keyword. It then either fills the shared
 * result adapter or hands the raw list to the presenter, depending on the show-results flag. The
 * plain keyword search needs initializeTheProductTypeSpinner to have run first, because it does
 * nothing while the product flag list is empty.
 */
package common.features.searchcomponent;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.brivibex.poems.fxinvestwatchlist.FXInvestWatchlistRequest;
import com.brivibex.poems.fxinvestwatchlist.Headers;
import com.brivibex.poems.productaccess.SearchOption;
import com.brivibex.poems.rspsearch.FundList;
import com.brivibex.poems.rspsearch.RSPSearchRequest;
import com.brivibex.poems.rspsearch.RSPSearchResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.searchgetsearchlist.SearchGetSearchListResponse;

import common.features.adapter.SearchResultAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ResponseCallBack;

import requests.SearchRequestImpl;
import requests.fxinvest.rates.FXInvestWatchlistImpl;
import requests.rsp.utrsp.UTRspImpl;
import requests.trade.utswitchin.TradeUTSwitchInImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.MSFCommonAdapter;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Model side of the search screen: the presenter drives it through ISearchModelPresenter, and it
 * reports back through ISearchViewPresenter for progress, spinner entries and results.
 */
public class SearchModel extends BaseModel implements ISearchModelPresenter
{

    private ISearchViewPresenter mSearchPresenter = null;
    private Context mContext = null;

    /**
     * -1 means no product type has been chosen yet; sendSearchRequest then takes it from the
     * spinner index on the first search, and after that it stays fixed until a setter changes it.
     */
    private int requestProductType = -1;

    private int requestModule = 0;

    String requestMarket = "";

    private String requestExchange = "";

    String requestKeyword = "";

    /**
     * Sent as a string in both the keyword search and the peer comparison request.
     */
    private int requestCount = Constants.DEFAULT_SEARCH_COUNT;

    /**
     * Keyword of the newest request. Replies are compared with it case-insensitively, so a reply
     * for "ap" that arrives after "app" was sent fails the check and is dropped.
     */
    private String lastEchoParam = "";

    /**
     * When false, matching replies go to receivedSearchResults instead of the list adapter, and
     * item taps are ignored in onClick.
     */
    private boolean isResultsShouldbeShown = true;

    private SearchResultAdapter adapter = null;

    /**
     * Product flags in spinner order, filled by initializeTheProductTypeSpinner and read by
     * setRequestProductType.
     */
    ArrayList<Integer> binaryDataFlag = new ArrayList<>();

    public SearchModel(ISearchViewPresenter presenter, Context context){
        mSearchPresenter = presenter;
        mContext = context;
        // Created once and reused, because each update clears and refills its inner list rather
        // than building a new adapter.
        adapter = new SearchResultAdapter();
    }


    @Override
    public void sendSearchRequest(final String echoParam, int index) {

        // Stays empty until initializeTheProductTypeSpinner has built the flags, so an earlier
        // search returns without even showing progress.
        if(binaryDataFlag.isEmpty()){
            return;
        }

        mSearchPresenter.showProgress();

        SearchRequestImpl searchRequest = new SearchRequestImpl();
        searchRequest.setCount_Query("" + requestCount);
        searchRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        searchRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        // Only the first search uses the index; later calls keep the stored type even if the
        // spinner index changes.
        if(requestProductType == -1){
            setRequestProductType(index);
        }

        searchRequest.setProduct_Query(requestProductType);
        searchRequest.setModule_Query("" + requestModule);
        searchRequest.setMarket_Query(requestMarket);
        searchRequest.setExchange_Query(requestExchange);
        searchRequest.setKeyword_Query(echoParam);
        searchRequest.setCount_Query("" + requestCount);

        // Stored before sending, so the callback compares the reply against this keyword; a newer
        // request overwrites it and makes this reply stale.
        lastEchoParam = echoParam;

        // All four send methods repeat this callback shape; only this one and the peer callback
        // set the peers title, with opposite values.
        ResponseCallBack<SearchGetSearchListResponse> response = new ResponseCallBack<SearchGetSearchListResponse>(mContext){
            @Override
            protected void onResponse(SearchGetSearchListResponse searchGetSearchListResponse) {

                // The callbacks do no UI work once the fragment is gone, so a late reply is simply
                // discarded.
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.setPeersTitle(false);
                    mSearchPresenter.hideProgress();
                    // A stale reply (echo differs from lastEchoParam) takes neither branch; a
                    // current one fills the list if results are shown, otherwise it is passed raw
                    // to the presenter.
                    if(isResultsShouldbeShown && searchGetSearchListResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        updateSearchAdapter(searchGetSearchListResponse.getCounterList());
                    }
                    else if(searchGetSearchListResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        mSearchPresenter.receivedSearchResults(searchGetSearchListResponse.getCounterList());
                    }

                }

            }

            // The error-status and failure paths only stop the progress indicator, so the list
            // keeps whatever it showed before the request.
            @Override
            protected boolean onResponse(int statusCode, String serverErrorMessage, Call<SearchGetSearchListResponse> call, Response<SearchGetSearchListResponse> response) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<SearchGetSearchListResponse> call, String errorMessage) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

        };

        // The callback carries the same keyword that was just stored as lastEchoParam.
        response.setEcho(echoParam);
        searchRequest.sendSearchRequest(searchRequest, response);

    }


    private void updateSearchAdapter(List<CounterList> searchList) {

        // Cleared first so a new reply replaces the old rows instead of adding to them.
        adapter.getSearchAdapter().clear();

        // In NFX mode the list is capped at 5 rows on phones and 3 on tablets; for example, 8
        // results on a tablet show only the first 3.
        if(mSearchPresenter.isNFX()){
            int max_size = 5;
            if(PoemsMobileUtils.isTablet(mContext)){
                max_size = 3;
            }
            if(searchList.size() > max_size){
                adapter.getSearchAdapter().addAll(searchList.subList(0, max_size));
            }
            else{
                adapter.getSearchAdapter().addAll(searchList);
            }
        }
        else{
            adapter.getSearchAdapter().addAll(searchList);
        }

        // The presenter gets the inner list adapter, not the SearchResultAdapter wrapper.
        mSearchPresenter.updateAdapterWithResults(adapter.getSearchAdapter());
    }


    @Override
    public void initializeTheProductTypeSpinner() {

        try {
            // The cached product access list gets an "All" entry at the front unless its first
            // entry is already named "All"; the spinner itself is built from the cached search
            // options below.
            ArrayList<ProductAccess> productAccess_ALL = (ArrayList<ProductAccess>) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_KEY");
            Gson gson = new Gson();
            String jsonSearchResponse = (String)AppCache.getInstance(mContext).get("NEW_SEARCH");
            // If the cached JSON is missing, Gson yields null and Arrays.asList throws; the catch
            // below logs it and leaves the flags and spinner as they were.
            SearchOption[] searchOption = gson.fromJson(jsonSearchResponse,SearchOption[].class);
            List<SearchOption> SearchOptionList = Arrays.asList(searchOption);

            if(productAccess_ALL != null && !productAccess_ALL.isEmpty() && !productAccess_ALL.get(0).getNameOfProductAccess().equalsIgnoreCase("All")){
                // The cached value is unboxed to int here, so the cache entry must exist whenever
                // the "All" entry is added.
                int searchBitAllProducts = (int) AppCache.getInstance(mContext).get("PRODUCT_ACCESS_FOR_ALL_SEARCH_KEY");
                ProductAccess forAll = new ProductAccess("All", true, "All", searchBitAllProducts);
                productAccess_ALL.add(0,forAll);
            }
            // Collects the option names for the spinner and their product flags
            ArrayList<String> searchOptionClientCodeNew =new ArrayList<String>();
            // Names and flags are appended in the same order, so spinner position i corresponds to
            // binaryDataFlag.get(i). The flags are cleared first, so each call rebuilds them.
            binaryDataFlag.clear();
            for(int productPositionCount = 0; productPositionCount < SearchOptionList.size(); productPositionCount++ ){
                searchOptionClientCodeNew.add(SearchOptionList.get(productPositionCount).getName());
                binaryDataFlag.add(SearchOptionList.get(productPositionCount).getBinaryFlag());
            }
            // Runs only after both lists are fully built, so the spinner and binaryDataFlag have
            // the same length.
            mSearchPresenter.updateTheSpinnerAdapter(searchOptionClientCodeNew);
        }
        catch (Exception E){
            // Any failure is logged and swallowed; the spinner is then not updated by this call.
            MSFLog.error(Log.getStackTraceString(E));
        }


    }


    @Override
    public void setTradeRequestProductType(String productType) {
        try {
            // Maps a product name to its request value: "FX" to 128, "CFD", "CFDDMA" and "UT" to
            // their constants. Any other name leaves requestProductType unchanged, and a null name
            // throws, which is logged.
            if (productType.equalsIgnoreCase("FX")) {
                requestProductType = 128;
            }
            else if(productType.equalsIgnoreCase("CFD")){
                requestProductType = Constants.CFD_PRODUCT_VALUE;
            }
            else if(productType.equalsIgnoreCase("CFDDMA")){
                requestProductType = Constants.CFDDMA_PRODUCT_VALUE;
            }
            else if(productType.equalsIgnoreCase("UT")){
                requestProductType = Constants.UT_PRODUCT_VALUE;
            }
        }catch (Exception E){
            MSFLog.error(Log.getStackTraceString(E));
        }
    }

    @Override
    public void setRequestProductType(int requestProductType) {
        // The argument is a spinner position, not a product value. With three options built,
        // position 2 takes the third flag, while position 3 is out of range and falls back to 127.
        if(binaryDataFlag != null && binaryDataFlag.size()>requestProductType){
            this.requestProductType = binaryDataFlag.get(requestProductType);
        }
        else{
            this.requestProductType = 127;
        }
    }

    @Override
    public void setRequestModule(int requestModule) {
        // Module, market and exchange are copied into the keyword and peer requests only; the UT
        // and FX searches do not send them.
        this.requestModule = requestModule;
    }

    @Override
    public void setRequestMarket(String requestMarket) {
        this.requestMarket = requestMarket;
    }

    @Override
    public void setRequestExchange(String requestExchange) {
        this.requestExchange = requestExchange;
    }

    @Override
    public void setRequestKeyword(String requestKeyword) {
        // Only the peer comparison reads this, as its echo; the keyword search uses its echoParam
        // argument instead.
        this.requestKeyword = requestKeyword;
    }

    @Override
    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    @Override
    public void showTheResults(boolean isResultsShouldbeShown) {
        this.isResultsShouldbeShown = isResultsShouldbeShown;
        // Hiding results also drops the list adapter and tells the presenter to stop listening for
        // item clicks.
        if(!isResultsShouldbeShown){
            adapter = null;
            mSearchPresenter.disableListeningItemClick();
        }
    }

    @Override
    public void updateSearchList() {

        try {
            ArrayList<CounterList> watchlist = new ArrayList<CounterList>();
            // Starts from an empty list and passes this model as the listener, so row taps arrive
            // at onClick below.
            MSFCommonAdapter adapter = this.adapter.createAdapter(mContext, watchlist, this);
            mSearchPresenter.updateAdapter(adapter);
        }
        catch (Exception E){
            MSFLog.error(Log.getStackTraceString(E));
        }

    }

    @Override
    public void clearPreviousResults() {
        // Resetting the stored echo makes replies still in flight for earlier keywords fail the
        // match, so they cannot refill the list after it is cleared.
        lastEchoParam = "";
        mSearchPresenter.clearPreviousResults();
    }


    @Override
    public void sendUTRspRequest(final String echoParam){

        mSearchPresenter.showProgress();

        RSPSearchRequest searchRequest = new RSPSearchRequest();
        searchRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        searchRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        searchRequest.setKeyword_Query(echoParam);
        lastEchoParam = echoParam;


        UTRspImpl rspSearchRequest = new UTRspImpl();

        ResponseCallBack<RSPSearchResponse> response = new ResponseCallBack<RSPSearchResponse>(mContext){
            @Override
            protected void onResponse(RSPSearchResponse searchGetSearchListResponse) {

                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();

                    // Each fund is copied into a CounterList so the same adapter and presenter
                    // methods can show it, with the exchange, chart exchange and product all
                    // tagged "UT". An empty fund list gives an empty result.
                    List<CounterList> searchList = new ArrayList<>();
                    for(int i=0; i<searchGetSearchListResponse.getFundList().size(); i++){
                        CounterList eachCounter = new CounterList();
                        FundList eachFund = searchGetSearchListResponse.getFundList().get(i);
                        eachCounter.setName(eachFund.getFundNameDisplay());
                        eachCounter.setCode(eachFund.getFundCode());
                        eachCounter.setSymbol(eachFund.getSymbol());

                        eachCounter.setSymbolDisplay(eachFund.getSymbolDisplay());
                        eachCounter.setCounterID(eachFund.getCounterID());
                        eachCounter.setExchange("UT");
                        eachCounter.setExchangeDisplay("UT");
                        eachCounter.setGlobalChartExchange("UT");
                        eachCounter.setProduct("UT");
                        searchList.add(eachCounter);
                    }

                    // Same echo check as the keyword search, applied to the converted list.
                    if(isResultsShouldbeShown && searchGetSearchListResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        updateSearchAdapter(searchList);
                    }
                    else if(searchGetSearchListResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        mSearchPresenter.receivedSearchResults(searchList);
                    }

                }

            }

            @Override
            protected boolean onResponse(int statusCode, String serverErrorMessage, Call<RSPSearchResponse> call, Response<RSPSearchResponse> response) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RSPSearchResponse> call, String errorMessage) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

        };


        response.setEcho(echoParam);
        rspSearchRequest.sendRspSearchRequest(searchRequest, response);

    }

    @Override
    public void sendUTSwitchInRequest(final String echoParam, int schemeType) {
        mSearchPresenter.showProgress();

        TradeUTSwitchInImpl rspSearchRequest = new TradeUTSwitchInImpl();
        rspSearchRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        rspSearchRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        rspSearchRequest.setKeyword(echoParam);
        rspSearchRequest.setFundSource(String.valueOf(schemeType));
        lastEchoParam = echoParam;

        ResponseCallBack<SearchGetSearchListResponse> response = new ResponseCallBack<SearchGetSearchListResponse>(mContext) {
            @Override
            protected void onResponse(SearchGetSearchListResponse body) {

                if (mSearchPresenter.isFragmentAvailable()) {
                    mSearchPresenter.hideProgress();
                    // Same echo check and routing as the other searches; this reply already holds
                    // CounterList rows, so no conversion is needed.
                    if(isResultsShouldbeShown && body.getecho().equalsIgnoreCase(lastEchoParam)){
                        updateSearchAdapter(body.getCounterList());
                    }
                    else if(body.getecho().equalsIgnoreCase(lastEchoParam)){
                        mSearchPresenter.receivedSearchResults(body.getCounterList());
                    }
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String serverErrorMessage, Call<SearchGetSearchListResponse> call, Response<SearchGetSearchListResponse> response) {
                if(mSearchPresenter.isFragmentAvailable()) {
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<SearchGetSearchListResponse> call, String errorMessage) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }
        };

        response.setEcho(echoParam);
        rspSearchRequest.sendUTSwitchInRequest(rspSearchRequest, response);
    }

    @Override
    public void sendFXRatesSearch(String echoParam) {
        mSearchPresenter.showProgress();

        FXInvestWatchlistRequest request = new FXInvestWatchlistRequest();
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        lastEchoParam = echoParam;

        Headers headers = new Headers();
        headers.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setHeaders(headers);


        FXInvestWatchlistImpl fxRates = new FXInvestWatchlistImpl();
        ResponseCallBack<SearchGetSearchListResponse> response = new ResponseCallBack<SearchGetSearchListResponse>(mContext) {
            @Override
            protected void onResponse(SearchGetSearchListResponse fxResponse) {

                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                    // Stale FX replies are dropped by the same echo comparison.
                    if(isResultsShouldbeShown && fxResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        updateSearchAdapter(fxResponse.getCounterList());
                    }
                    else if(fxResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        mSearchPresenter.receivedSearchResults(fxResponse.getCounterList());
                    }
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String serverErrorMessage, Call<SearchGetSearchListResponse> call, Response<SearchGetSearchListResponse> response) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<SearchGetSearchListResponse> call, String errorMessage) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }
        };

        response.setEcho(echoParam);
        fxRates.sendNFXSearchRequest(request, response, echoParam);

    }

    @Override
    public void onClick(final View v, final int position) {

        // Taps are passed on only while results are shown, matching the adapter being dropped in
        // showTheResults.
        if(isResultsShouldbeShown) {
            mSearchPresenter.onClick(v, position);
        }

    }


    @Override
    public void sendPeerComparison(final String geo) {
        mSearchPresenter.showProgress();
        SearchRequestImpl searchRequest = new SearchRequestImpl();
        searchRequest.setCount_Query("" + requestCount);
        searchRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        searchRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        searchRequest.setGeography(geo);
        searchRequest.setProduct_Query(requestProductType);
        searchRequest.setModule_Query("" + requestModule);
        searchRequest.setMarket_Query(requestMarket);
        searchRequest.setExchange_Query(requestExchange);
        // The keyword is the first three characters of geo, lower-cased, so "Singapore" sends
        // "sin"; geo must have at least three characters, or substring throws.
        searchRequest.setKeyword_Query(geo.substring(0,3).toLowerCase().trim());
        searchRequest.setCount_Query("" + requestCount);
        // The echo here is the stored requestKeyword, not geo, so the reply only counts as current
        // if it matches the last keyword the presenter set.
        lastEchoParam = requestKeyword;

        ResponseCallBack<SearchGetSearchListResponse> response = new ResponseCallBack<SearchGetSearchListResponse>(mContext){
            @Override
            protected void onResponse(SearchGetSearchListResponse searchGetSearchListResponse) {

                if(mSearchPresenter.isFragmentAvailable()){
                    // Peer replies set the peers title to true, where the keyword search sets it
                    // to false.
                    mSearchPresenter.setPeersTitle(true);
                    mSearchPresenter.hideProgress();
                    if(isResultsShouldbeShown && searchGetSearchListResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        updateSearchAdapter(searchGetSearchListResponse.getCounterList());
                    }
                    else if(searchGetSearchListResponse.getecho().equalsIgnoreCase(lastEchoParam)){
                        mSearchPresenter.receivedSearchResults(searchGetSearchListResponse.getCounterList());
                    }

                }

            }

            @Override
            protected boolean onResponse(int statusCode, String serverErrorMessage, Call<SearchGetSearchListResponse> call, Response<SearchGetSearchListResponse> response) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<SearchGetSearchListResponse> call, String errorMessage) {
                if(mSearchPresenter.isFragmentAvailable()){
                    mSearchPresenter.hideProgress();
                }
                return false;
            }

        };

        // The callback carries requestKeyword, matching the value just stored as lastEchoParam.
        response.setEcho(requestKeyword);
        searchRequest.sendPeerRequest(searchRequest, response);

    }

}
