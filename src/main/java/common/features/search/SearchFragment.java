/*
 * Runs a symbol search screen: a child SearchComponentView fragment takes the query, and this
 * fragment's ListView shows the results or recent searches through an adapter that arrives via
 * updateAdapter. The SearchModel presenter is built in a callback 300 ms after setup and again on
 * later refreshes. Launch arguments for notification, SGX, intent and menu-to-trade can jump
 * straight to a trade screen, each first passed through openTwoFaDialog; onSuccessDialog later
 * runs the redirect or the tapped item. In sub-screen mode, set from getSearchValueFromSubScreen,
 * a picked counter goes back to the previous fragment instead of opening trade. Several methods
 * find the child component again by scanning the child fragment manager.
 */
package common.features.search;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.quotes.QuotesFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;

public class SearchFragment extends CommonFragment implements ISearchFragmentViewPresenter, SearchComponentView.ISearchResultListener, MainMobileActivity.DrawerListener, TwoFAFragment.ITwoFAResultListener

{
    /**
     * Reused for several titles: the recent-search header, the peer-comparison title and the RSP
     * fund-name title, depending on which mode set it last.
     */
    @BindView(R.id.tv_search_header)
    TextView search_Header;
    /**
     * Shown only with the RSP header; every other header path in this class hides it.
     */
    @BindView(R.id.tv_rspApprovedFund)
    TextView rspApprovedFund;
    @BindView(R.id.lv_searchResult)
    ListView listViewSearch;
    /**
     * Root view from initVariables, used to reach the error-view texts after the error layout has
     * been attached to the list's parent.
     */
    View myView;
    /**
     * Stays null until updateRecentSearch runs, which first happens in the delayed callback in
     * initVariables; code that calls it without a null check depends on that having happened.
     */
    ISearchModulePresenter searchModulePresenter = null;


    /**
     * Only ever set to true in this class, from the SUBSCREENT_TOSEARCH bundle key; it switches
     * item clicks and dialog success into return-the-counter mode and hides the action bar while
     * resumed.
     */
    private boolean isSubScreen = false;
    /**
     * Read from the arguments only on tablets; it decides whether the child search component gets
     * the full-width flag.
     */
    private boolean searchComponentFullWidth = false;

    @Override
    protected void initVariables(View view) {
        myView = view;

        // Must run before addSearchComponentViewFragment, which builds the child's arguments from
        // this flag.
        if (PoemsMobileUtils.isTablet(getActivity()) && getArguments() != null && getArguments().containsKey(Constants.SEARCH_FULL_WIDTH)) {
            searchComponentFullWidth = getArguments().getBoolean(Constants.SEARCH_FULL_WIDTH, false);
        }

        // The child is added and committed synchronously here, so the lookups by type and by the
        // SEARCH_FRAG tag further down can find it.
        addSearchComponentViewFragment();

        if (getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).setmDrawerListener(this);
            ((MainMobileActivity) getActivity()).setToolBarTitle("Trade");
        }

        listViewSearch.setOnScrollListener(onScrollListener);

        // searchModulePresenter is created inside this callback, so it stays null for roughly 300
        // ms after setup.
        listViewSearch.postDelayed(new Runnable() {

            @Override
            public void run() {
                updateRecentSearch();
            }
        }, 300);
        // Each launch key is checked in turn; when openTwoFaDialog returns true the redirect is
        // skipped here and onSuccessDialog calls the handlers later.
        if (getArguments() != null && getArguments().containsKey("ProductKey")) {

            if (!openTwoFaDialog(new Bundle()))
                handleNotification();
        }

        if (getArguments() != null && getArguments().containsKey("FROMSGX")) {

            if (!openTwoFaDialog(new Bundle()))
                handleSGXRedirection();
        }

        if (getArguments() != null && getArguments().containsKey("FROMINTENT")) {

            if (!openTwoFaDialog(new Bundle()))
                handleIntentRedirection();
        }
        // Puts an error layout into the list's parent and makes it the list's empty view, so it
        // shows whenever the adapter has no rows; the SEARCH_EMPTY_MSG_RSP key chooses the other
        // message text.
        if (getArguments() != null && getArguments().containsKey("MENU_SEARCH_TO_TRADE")) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View errorView = inflater.inflate(R.layout.layout_error_view, null);
            ViewGroup listViewParent = (ViewGroup) listViewSearch.getParent();
            listViewParent.addView(errorView);
            listViewSearch.setEmptyView(errorView);
            ((TextView) myView.findViewById(R.id.errorIcon)).setText("~");
            ((CommonActivity) getActivity()).setTypefaceForIcon(((TextView) myView.findViewById(R.id.errorIcon)));
            ((TextView) myView.findViewById(R.id.errorTitle)).setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.SYMBOL_SEARCH_EMPTY_MSG1));
            if (getArguments().containsKey("SEARCH_EMPTY_MSG_RSP")) {
                ((TextView) myView.findViewById(R.id.errorMessage)).setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.SYMBOL_SEARCH_EMPTY_MSG_RSP));
            } else {
                ((TextView) myView.findViewById(R.id.errorMessage)).setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.SYMBOL_SEARCH_EMPTY_MSG2));
            }
        }
    }


    /**
     * CounterID is read as slash-separated with the market at index 1, e.g. "P/M/E/C" gives "M"; a
     * missing CounterID or one with no slash throws.
     */
    private void handleNotification() {
        if (getArguments() != null && getArguments().containsKey("ProductKey")) {
            String counterId = getArguments().getString("CounterID");
            moveToTradeFragment(counterId, getArguments().getString("ProductKey"), "", counterId.split("/")[1], null, -1, true, false, null);
        }
    }

    /**
     * Product "ST" and market "SG" are fixed for this route; only code, price, quantity and action
     * come from the arguments.
     */
    private void handleSGXRedirection() {
        if (getArguments() != null && getArguments().containsKey("FROMSGX")) {
            String buySell = getArguments().getString("action");
            String price = getArguments().getString("price");
            String qty = getArguments().getString("quantity");
            int txnMode = -1;
            // Maps the action to a transaction mode: buy gives 1, sell 2, shortsell 5, and
            // anything else, including null, stays -1.
            if ("buy".equals(buySell)) {
                txnMode = 1;
            } else if ("sell".equals(buySell)) {
                txnMode = 2;
            } else if ("shortsell".equals(buySell)) {
                txnMode = 5;
            }

            moveToTradeFragmentFromSGX(getArguments().getString("stockcode"), "ST", "",
                    "SG", price, qty, txnMode, true, false, null);
        }
    }

    private void handleIntentRedirection() {
        if (getArguments() != null && getArguments().containsKey("FROMINTENT")) {
            String productType = getArguments().getString("producttype");
            String companyCode = getArguments().getString("companycode");
            String market = getArguments().getString("market");
            String exchange = getArguments().getString("exchange");
            String buySell = getArguments().getString("action");
            String price = getArguments().getString("price");
            String qty = getArguments().getString("quantity");
            String amount = getArguments().getString("amount");
            String unit = getArguments().getString("unit");
            String source = getArguments().getString("source");

            // Builds the id in product/market/exchange/code order, e.g. UT, SG, EX, C1 gives
            // "UT/SG/EX/C1"; a missing part becomes the text "null".
            String counterId = String.format("%s/%s/%s/%s", productType, market, exchange, companyCode);

            // Same mapping as the SGX route, plus switch, which gives 3.
            int txnMode = -1;
            if ("buy".equals(buySell)) {
                txnMode = 1;
            } else if ("sell".equals(buySell)) {
                txnMode = 2;
            } else if ("shortsell".equals(buySell)) {
                txnMode = 5;
            } else if ("switch".equals(buySell)) {
                txnMode = 3;
            }

            moveToTradeFragmentFromIntent(counterId, productType,
                    "", market, price, qty, amount, unit, source, txnMode, true, false, null);
        }
    }

    public void addSearchComponentViewFragment() {
        SearchComponentView searchComponentView = new SearchComponentView();
        Bundle b = null;
        if (searchComponentFullWidth) {
            b = new Bundle();
            b.putBoolean(Constants.SEARCH_FULL_WIDTH, true);
        }

        // Arguments are set only in full-width mode; otherwise the child gets none.
        if (b != null) {
            searchComponentView.setArguments(b);
        }

        getChildFragmentManager().beginTransaction().add(R.id.framelayoutsearch_fragment, searchComponentView, "SEARCH_FRAG").commit();
        // Runs the add right away instead of at some later point, so the child is in the manager
        // when the next lookups run.
        getChildFragmentManager().executePendingTransactions();
    }

    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            List<Fragment> allFragments = getChildFragmentManager().getFragments();
            SearchComponentView searchComponentView = null;
            for (int i = 0; i < allFragments.size(); i++) {
                if (allFragments.get(i) instanceof SearchComponentView) {
                    searchComponentView = (SearchComponentView) allFragments.get(i);

                }
            }
            if (searchComponentView != null) {
                if (!searchComponentView.isCheckSearchTextBoxIsEmpty()) {
                    updateRecentSearch();
                }
            }
        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.search_main;
    }

    @Override
    public void onFragmentResume() {
        try {
            // In sub-screen mode the action bar is hidden on mobile. Otherwise the Trade title is
            // restored: on mobile the product icon is hidden and the toolbar text is set, and on
            // tablet the activity's title is set. Exceptions are logged, not thrown.
            if (isSubScreen) {
                if (getActivity() != null && getActivity() instanceof MainMobileActivity) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }
            } else {
                if (getActivity() != null && getActivity() instanceof MainMobileActivity) {
                    Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
                        TextView productIcon = (TextView) toolbar.findViewById(R.id.toolbarProductIcon);
                        productIcon.setVisibility(View.GONE);
                        title.setText(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_TRADE));
                    }
                } else {
                    if (getActivity() != null && getActivity() instanceof MainTabletAcivity)
                        ((MainTabletAcivity) getActivity()).setToolBarTitle(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_TRADE));
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFragmentPause() {

        try {
            // Shows again the action bar that onFragmentResume hid in sub-screen mode.
            if (isSubScreen) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

    }

    AdapterView.OnItemClickListener itemSelector = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
            // Saves the tapped position in the adapter so that onSuccessDialog can read the same
            // counter back after the 2FA dialog.
            CounterList counter = (CounterList) listViewSearch.getAdapter().getItem(pos);
            ((MSFCommonAdapter) listViewSearch.getAdapter()).setmSelectedPos(pos);
            if (searchModulePresenter.isRecentRequired()) {
                new AddToRecents().addToRecents(getActivity(), counter);
            }

            Bundle bundle = new Bundle();
            Gson gson = new Gson();
            // The counter is serialised with Gson under counterObj; onSuccessDialog uses that key
            // to tell a tapped item apart from a launch redirect.
            String jsonObj = gson.toJson(counter, CounterList.class);
            bundle.putString("counterObj", jsonObj);
            // In sub-screen mode a registered event listener receives the counter once and is then
            // cleared; otherwise the counter goes to the previous stack fragment. Either way this
            // fragment removes itself and no trade screen opens.
            if (isSubScreen) {
                if (((CommonActivity) getActivity()).getEventDataTransfer() != null)
                {
                    ((CommonActivity) getActivity()).getEventDataTransfer().onDataReceived(getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST), counter);
                    ((CommonActivity) getActivity()).setEventDataTransfer(null);
                }
                else
                    ((CommonActivity) getActivity()).sendDataToPreviousStackFragment(getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST), counter);
                hideKeyPad();
                removeFragment(SearchFragment.this);

                return;
            }
            // The trade screen opens now only if no 2FA dialog was shown; otherwise
            // onSuccessDialog opens it.
            if (!openTwoFaDialog(bundle)) {
                moveToTradeFragment(counter.getCounterID(), counter.getProduct(), counter.getName(), counter.getMarket(), null, -1, true, false, jsonObj);
            }
            hideKeyPad();
        }
    };

    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listViewSearch != null && listViewSearch.getChildCount() != 0) {
                listViewSearch.getChildAt(0).getTop();
            }
        }
    };

    @Override
    public void receivedCounterAfterClick(CounterList counterList) {
        // Adds the counter to recents only when the presenter allows it; this needs the presenter
        // to exist already.
        if (searchModulePresenter.isRecentRequired()) {
            new AddToRecents().addToRecents(getActivity(), counterList);
        }
    }

    @Override
    public void receivedSearchResults(List<CounterList> searchResults) {
        // Results are ignored until the presenter exists; after that the header is chosen again
        // for the current mode.
        if (searchModulePresenter != null)
            searchModulePresenter.updateSearchList(searchResults);

        removeHeaderandFooter();
    }


    @Override
    public void clearPreviousResults() {
        // Clearing the query reloads the recent searches instead of leaving the old results.
        if (searchModulePresenter != null)
            searchModulePresenter.updateRecentSearches();
    }

    private void updateRecentSearch() {


        if (isFragmentAvailable()) {
            Fragment searchFrag = getChildFragmentManager().findFragmentByTag("SEARCH_FRAG");
            // Dereferences searchFrag before the null checks, so it relies on the child with the
            // SEARCH_FRAG tag having been added in initVariables.
            if (getChildFragmentManager() != null && searchFrag.isAdded() && getChildFragmentManager().getFragments() != null) {
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                SearchComponentView productView = null;
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof SearchComponentView) {
                        productView = (SearchComponentView) fragmentList.get(i);
                    }
                }
                productView.setShowTheResults(false);
            }

            // Each call builds a new presenter that replaces the previous one and gives it the
            // fragment arguments before it loads recents.
            searchModulePresenter = new SearchModel(this, getContext());
            searchModulePresenter.handleBundleData(getArguments());
            searchModulePresenter.updateRecentSearches();
        }
    }

    @Override
    public void updateAdapter(MSFCommonAdapter adapter) {
        // Item clicks are wired only here, so taps do nothing until the first adapter arrives.
        if (listViewSearch != null) {
            listViewSearch.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listViewSearch.setOnItemClickListener(itemSelector);
        }
    }

    @Override
    public void showRecentHeader() {
        showRecentSearchHeader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the drawer listener so the mobile activity no longer calls back into this
        // fragment.
        if (getActivity() != null && getActivity() instanceof MainMobileActivity)
            ((MainMobileActivity) getActivity()).setmDrawerListener(null);
    }

    @Override
    public void sendSearchDataValueToSearchFragment(String position, String value) {

    }

    @Override
    public void getSearchValueFromSubScreen(Bundle bundle) {
        // Applies a caller's bundle to the child search component. Each recognised key is handled
        // on its own and in this order, so one bundle can combine several modes.
        FragmentManager fragmentManager = getChildFragmentManager();
        SearchComponentView productView = null;
        if (fragmentManager != null && getChildFragmentManager().getFragments() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof SearchComponentView) {
                    productView = (SearchComponentView) fragmentList.get(i);
                }
            }
            productView.setRequestCount(100);
        }

        // Nothing below runs when the bundle is null or no child component was found.
        if (bundle != null && productView != null) {
            if (bundle.containsKey("SUBSCREENT_TOSEARCH")) {
                isSubScreen = true;
                if (getActivity() instanceof TradeTabletActivity) {
                    ((TradeTabletActivity) getActivity()).hideTitleItems();
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }
            }

            if (bundle.containsKey("NFX")) {
                productView.hideSpinnerView();
                productView.setNFXSearch(true);
                productView.setUTSwitch(false);
                productView.setNFXSearchKeyword(bundle.getString("NFX"));
            }
            if (bundle.containsKey("EDITVALUE")) {
                // SPINNVALUE defaults to "0"; a value that isn't a number throws
                // NumberFormatException.
                productView.setSpinnerSelection(Integer.parseInt(bundle.getString("SPINNVALUE", "0")), bundle.getString("EDITVALUE"));
                productView.sendSearchRequest(bundle.getString("EDITVALUE"));
            }
            if (bundle.containsKey("MENU_SEARCH_TO_TRADE")) {
                // The module value defaults to "0" when the key is present but holds no string.
                productView.setRequestModule(Integer.parseInt(bundle.getString("MENU_SEARCH_TO_TRADE", "0")));
            }
            if (bundle.containsKey("Trade")) {
                String tradeExchange = bundle.getString("TRADE_EXCHANGE");
                String tradeProdType = bundle.getString("Trade");
                String tradeMarket = bundle.getString("TR_MARKET");
                productView.setTradeRequestProductType(tradeProdType);
                productView.setTradeExchange(tradeExchange);
                productView.setRequestMarket(tradeMarket);
                productView.hideSpinnerView();

            }

            if (bundle.containsKey(Constants.TRADE_UT_SEARCH_FUND)) {
                // Read with getInt, so it is 0 when FUND_SOURCE is absent.
                int UT_FundSource = bundle.getInt("FUND_SOURCE");
                productView.setFundSource(UT_FundSource);
                productView.setUTSwitch(true);
                productView.setNFXSearch(false);
                productView.sendSearchRequestUTSwitch();
                productView.hideSpinnerView();

            }
            if (bundle.containsKey("UT_PERFORMANCE")) {
                productView.setTradeRequestProductType("UT");
                // The product type is set to UT even without GEOGRAPHY, but peer comparison starts
                // only when GEOGRAPHY is present.
                if (bundle.containsKey("GEOGRAPHY")) {
                    productView.initPeerComparison(bundle.getString("GEOGRAPHY"));
                    productView.hideSpinnerView();
                }
            }
            if (bundle.containsKey("UT_RSP_SEARCH")) {
                productView.setUTRsp(true);
                productView.setNFXSearch(false);
                productView.sendSearchRequestUTRsp();
                productView.hideSpinnerView();
            }
            if (bundle.containsKey("RECENTS")) {
                // Sets the flag on both the presenter and the child; this needs the delayed
                // presenter to exist already.
                searchModulePresenter.setRecentRequired(bundle.getBoolean("RECENTS"));
                productView.setRecentRequired(bundle.getBoolean("RECENTS"));
            }

            productView.setHint(getContext().getResources().getString(com.brivibex.core.R.string.SEARCH_SYMBOL));

            try {
                // Sub-screen setup runs last, after the modes above; a failure here is logged and
                // does not undo them.
                if (isSubScreen) {
                    productView.setSubScreen();
                    removeHeaderandFooter();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    private void removeHeaderandFooter() {
        FragmentManager fragmentManager = getChildFragmentManager();
        SearchComponentView productView = null;
        if (fragmentManager != null && getChildFragmentManager().getFragments() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof SearchComponentView) {
                    productView = (SearchComponentView) fragmentList.get(i);
                }
            }
            // Setting the request count needs a child to exist; if none was found, productView is
            // still null at the next line.
            productView.setRequestCount(100);
        }

        // Peer comparison wins over RSP when both are set; when neither is set, a header that is
        // visible is hidden.
        if (productView.isShowPeersTitle()) {
            search_Header.setVisibility(View.VISIBLE);
            rspApprovedFund.setVisibility(View.GONE);
            search_Header.setText(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.UT_PERF_COMPARE_SERCH_TITLE));
        } else if (productView.isUTRSP()) {
            showRSPSearchHeader();
        } else {
            if (search_Header != null && search_Header.getVisibility() == View.VISIBLE) {
                rspApprovedFund.setVisibility(View.GONE);
                search_Header.setVisibility(View.GONE);
            }
        }
    }

    private void showRecentSearchHeader() {
        // Shows the header without changing its text, so it keeps the layout default or whatever
        // title an earlier mode set.
        if (search_Header != null && search_Header.getVisibility() != View.VISIBLE) {
            rspApprovedFund.setVisibility(View.GONE);
            search_Header.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The RSP header is the only path that makes both views visible and sets both texts.
     */
    private void showRSPSearchHeader() {
        rspApprovedFund.setVisibility(View.VISIBLE);
        search_Header.setVisibility(View.VISIBLE);
        search_Header.setText(getActivity().getResources().getString(com.brivibex.core.R.string.OS_FUNDNAME));
        rspApprovedFund.setText(getActivity().getResources().getString(com.brivibex.core.R.string.UT_RSP_APPROVED_FUND));

    }

    private String getCounterIDFromStockCode(String code) {

        return null;

    }
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Same lookup as hideKeyPad but stops at the first match. Only one SearchComponentView
        // is ever added, so both find the same child.
        SearchComponentView searchComponentView = null;

        if (getChildFragmentManager() != null && getChildFragmentManager().getFragments() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof SearchComponentView) {
                        searchComponentView = (SearchComponentView) fragmentList.get(i);
                        break;
                    }
                }
            }
        }
        // The popup is dismissed before the keyboard is hidden, the same order as in hideKeyPad.
        if (searchComponentView != null) {
            searchComponentView.dismissPoPUp();
            searchComponentView.hideKeyBoard();
        }

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    /* Dismisses the search popup and hides the keyboard of the search component. */
    public void hideKeyPad() {

        FragmentManager fragmentManager = getChildFragmentManager();
        SearchComponentView searchComponentView = null;
        // If several children match, the last one in the list is used.
        if (fragmentManager != null && getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof SearchComponentView) {
                        searchComponentView = (SearchComponentView) fragmentList.get(i);
                    }
                }
            }
        }
        if (searchComponentView != null) {
            searchComponentView.dismissPoPUp();
            searchComponentView.hideKeyBoard();

        }

    }

    /**
     * Assumes the host activity is a CommonActivity; any other host fails the cast.
     */
    @Override
    public void showProgress() {
        ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle bundle) {
        super.onSuccessDialog(dialogFragment, bundle);
        // SGX and intent launches resume their own redirect; a tapped list item carries its
        // counter in the dialog bundle and opens that one instead.
        if (!isSubScreen && !bundle.containsKey("counterObj") && getArguments() != null && (getArguments().containsKey("FROMSGX") || getArguments().containsKey("FROMINTENT"))) {
            handleNotification();
            handleSGXRedirection();
            handleIntentRedirection();
            return;
        }
        // Otherwise the counter comes from the position that itemSelector saved, so the adapter
        // must still hold the same rows.
        CounterList counter = (CounterList) listViewSearch.getAdapter().getItem(((MSFCommonAdapter) listViewSearch.getAdapter()).getmSelectedPos());
        if (isSubScreen) {
            ((CommonActivity) getActivity()).sendDataToPreviousStackFragment(getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST), counter);
            removeFragment(SearchFragment.this);
        } else {
            // A notification launch opens its own counter instead of the one at the saved
            // position.
            if (getArguments() != null && getArguments().containsKey("ProductKey")) {
                handleNotification();
            } else {
                Gson gson = new Gson();
                String jsonObj = gson.toJson(counter, CounterList.class);
                // Also writes counterObj into the incoming dialog bundle, the same key that
                // itemSelector uses.
                bundle.putString("counterObj", jsonObj);
                moveToTradeFragment(counter.getCounterID(), counter.getProduct(), counter.getName(), counter.getMarket(), null, -1, true, false, jsonObj);

            }
        }
    }

    @Override
    public void onFailure(CommonDialogFragment dialogFragment) {
        super.onFailure(dialogFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, sends the ALERT_ALLALERTS and ALERTSUCCESS strings to the AlertsBasefragment in
        // the stack; the key still goes on to the parent handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ALLALERTS),
                    getActivity().getResources().getString(com.brivibex.core.R.string.ALERTSUCCESS), AlertsBasefragment.class);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }
    @Override
    public String getToolBarComponent() {

        // Scans the fragments of this fragment's own manager, not the child manager. If a
        // QuotesFragment is there, the result is TAB_TOOLBAR_ICON_LEFT + "-" +
        // TAB_TOOLBAR_ICON_TXT; otherwise it is TAB_TOOLBAR_TITLE followed by "-".
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int position = 0; position < fragmentList.size();
                 position++) {
                Fragment fragment = fragmentList.get(position);
                if (fragment instanceof QuotesFragment) {
                    return Constants.TAB_TOOLBAR_ICON_LEFT + "-" + Constants.TAB_TOOLBAR_ICON_TXT;
                }
            }
        }
        return Constants.TAB_TOOLBAR_TITLE + "-";
    }
}
