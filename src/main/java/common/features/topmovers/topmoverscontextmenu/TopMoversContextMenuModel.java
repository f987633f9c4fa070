/*
 * Builds the list of context-menu entries for a top-movers counter and turns the index the user
 * picks into a screen change: trade, quote details, chart, price alert, watchlist, outstanding
 * position details or account opening. The menu is chosen from string-array resources by market
 * name, market code or product type (ST or UT) and handed to the view presenter as an
 * ArrayAdapter. On a tap, navigateToScreensBasedOnProductType uses the presenter's market flags
 * and the counter's fields to pick one branch, which maps the index to an action and then closes
 * the dialog. Trade and chart requests are validated through request objects that get this model
 * as their presenter, and layout is chosen by tablet or activity type.
 */
package common.features.topmovers.topmoverscontextmenu;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.base.BaseModel;
import common.features.base.IBasePresenter;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.outstandingposition.OutStandingPositionFragment;
import common.features.topmovers.TopMoversFragment;
import common.features.trade.TradeInputData;
import common.features.trade.TradeInputValidaterRequest;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.MainMobileActivity;

import network.ResponseCallBack;

import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

/**
 * Works as both the model for the context-menu view presenter and an IBasePresenter for the
 * validation requests it starts; mContext must be a CommonActivity, because every navigation path
 * casts it to one.
 */
public class TopMoversContextMenuModel extends BaseModel implements ITopMoversContextMenuModelPresenter, IBasePresenter {

    private Context mContext = null;
    private ITopMoversContextMenuViewPresenter mTopMoversContextMenuViewPresenter = null;
    /**
     * Holds the most recently built adapter; it is kept between calls, so a populateItems call
     * whose branches all miss hands over the previous adapter, or null if none was built.
     */
    private ArrayAdapter<String> mMenuListAdapter;

    public TopMoversContextMenuModel(ITopMoversContextMenuViewPresenter topMoversContextMenuViewPresenter, Context context) {
        this.mContext = context;
        this.mTopMoversContextMenuViewPresenter = topMoversContextMenuViewPresenter;


    }

    /**
     * Only the world-indices market (code "WI", compared ignoring case) builds a menu here; for
     * any other market the stored adapter is passed on unchanged. market must not be null, since
     * equalsIgnoreCase is called on it.
     */
    @Override
    public void populateItems(String counterId, String market, String productType, String counterName) {

        if (market.equalsIgnoreCase("WI")) {
            List<String> worldIndicesList;
            String[] worldIndices = mContext.getResources().getStringArray(R.array.contextMenuWorldIndices_ST);
            worldIndicesList = new ArrayList<String>();
            // The array is copied into an ArrayList so the adapter is backed by a resizable list
            // rather than the fixed-size Arrays.asList view.
            worldIndicesList.addAll(Arrays.asList(worldIndices));
            mMenuListAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_list_item_1, worldIndicesList);
        }
        mTopMoversContextMenuViewPresenter.updateContextMenuAdapter(mMenuListAdapter);
    }

    /**
     * Checks run in a fixed order: the market name is matched against the localized indices and
     * counter-list labels before product type is looked at, so an ST counter shown under the
     * indices market still gets the indices menu.
     */
    @Override
    public void populateItems(String productType, String source, String marketName) {
        // marketName is compared against the localized resource text, not a fixed code, so the
        // match follows the device language.
        if (marketName != null && mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(marketName)) {
            List<String> indicesMenuList;
            String[] indices = mContext.getResources().getStringArray(R.array.contextMenuIndices_ST);
            indicesMenuList = new ArrayList<String>();
            indicesMenuList.addAll(Arrays.asList(indices));
            mMenuListAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_list_item_1, indicesMenuList);
        } else if (marketName != null && mContext.getResources().getString(com.brivibex.core.R.string.TM_MARKET_COUNTER_LIST).equalsIgnoreCase(marketName)) {
            List<String> counterMenuList;
            String[] counters = mContext.getResources().getStringArray(R.array.contextHKGreyMarket_ST);
            counterMenuList = new ArrayList<String>();
            counterMenuList.addAll(Arrays.asList(counters));
            mMenuListAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_list_item_1, counterMenuList);
        } else if (productType != null && productType.equals("ST")) {
            List<String> custom;
            String[] equities = mContext.getResources().getStringArray(R.array.contextmenu_ST);
            custom = new ArrayList<String>();
            // With source "OSPayment" an outstanding-position-details entry goes first, shifting
            // every resource entry down by one index.
            if ("OSPayment".equalsIgnoreCase(source)) {
                custom.add(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS));
            }
            // Example: a nine-entry array plus the leading OSPayment entry gives ten items, and
            // the next two steps keep the count at ten while swapping the final label.
            custom.addAll(Arrays.asList(equities));
            // Replace the last menu entry with the add-to-watchlist label
            custom.remove(custom.size() - 1);
            custom.add(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_LBL_ADDTOWATCHLIST));

            mMenuListAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_list_item_1, custom);
        } else if (productType != null && productType.equals("UT")) {
            List<String> custom;
            String[] unitTrusts = mContext.getResources().getStringArray(R.array.contextmenu_UT);
            custom = new ArrayList<String>();
            if ("OSPayment".equalsIgnoreCase(source)) {
                custom.add(mContext.getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS));
            }
            custom.addAll(Arrays.asList(unitTrusts));
            // Same swap as the ST branch: the final UT resource entry is dropped and the
            // add-to-watchlist label takes its place, so the list length stays equal to the array
            // length plus any OSPayment entry.
            custom.remove(custom.size() - 1);
            custom.add(mContext.getResources().getString(com.brivibex.core.R.string.WATCHLIST_LBL_ADDTOWATCHLIST));
            mMenuListAdapter = new ArrayAdapter<String>(mContext,
                    android.R.layout.simple_list_item_1, custom);
        }
        // Sent even when no branch matched, in which case the adapter from an earlier call, or
        // null, reaches the view.
        mTopMoversContextMenuViewPresenter.updateContextMenuAdapter(mMenuListAdapter);
    }

    /**
     * Order matters: the presenter's indices and counter-list flags win over the counter's own
     * data, then world indices, then ST, then UT. If nothing matches, no branch runs and the
     * dialog is not closed here, since only the branch methods call closeDialog.
     */
    @Override
    public void navigateToScreensBasedOnProductType(int position, final TopCounter topCounter, final UtTopCounter utCounter, String source) {

        if (mTopMoversContextMenuViewPresenter.getMarketIsMarketIndicies()) {
            moveToCorrespondingScreenFromIndices(position, topCounter);
        } else if (mTopMoversContextMenuViewPresenter.getMarketIsConterList()) {
            moveToCorrespondingScreenFromCounterList(position, topCounter, source);
        } else if (topCounter != null && topCounter.getMarket().equalsIgnoreCase("WI")) {
            moveToCorrespondingScreenFromWorldIndices(position, topCounter);
        } else if (topCounter != null && topCounter.getProduct().equals("ST")) {
            navigateToSTProduct(position, topCounter, source);
        } else if (utCounter != null && utCounter.getProduct().equals("UT")) {
            navigateToUTProduct(position, utCounter);
        }

    }

    /**
     * Indexes 0 to 8 map to actions; any other index opens outstanding position details with an
     * empty bundle. For example index 5 opens quote details with 2 stored as the position value.
     * The dialog is closed whatever the index.
     */
    private void navigateToUTProduct(final int position, final UtTopCounter utCounter) {
        if (position == 0) {
            moveToTradeWithData(utCounter);
        } else if (position == 1) {
            moveToQuote(utCounter, 0);
        } else if (position == 2) {
            moveToChartFragment(utCounter.getCounterID(), utCounter.getProduct(), utCounter.getCounterName(), utCounter.getMarket(), utCounter.getDelayIndicator(), utCounter.getSymbol());
        } else if (position == 3) {
            moveToUTAlertScreen(utCounter);
        } else if (position == 4) {
            moveToQuote(utCounter, 1);
        } else if (position == 5) {
            moveToQuote(utCounter, 2);
        } else if (position == 6) {
            moveToQuote(utCounter, 3);
        } else if (position == 7) {
            moveToQuote(utCounter, 4);
        } else if (position == 8) {
            sendwatchlistGroupRequest(utCounter.getCounterID());
        } else {
            Bundle utData = new Bundle();
            mTopMoversContextMenuViewPresenter.moveToOutStandingPositionDetails(utData);
        }

        mTopMoversContextMenuViewPresenter.closeDialog();
    }

    /**
     * Packs the counter into the TRADE_TWOFA_* keys that openTwoFaDialog reads; market and column
     * are null and -1 is passed for the bid/ask flag, matching the arguments later given to
     * moveToTradeFragment.
     */
    private void moveToTradeWithData(UtTopCounter utCounter) {
        Bundle data = new Bundle();
        data.putString("TRADE_TWOFA_COUNTERID", utCounter.getCounterID());
        data.putString("TRADE_TWOFA_PRODUCT", utCounter.getProduct());
        data.putString("TRADE_TWOFA_NAME", utCounter.getCounterName());
        data.putString("TRADE_TWOFA_MARKET", null);
        data.putString("TRADE_TWOFA_COLUMN", null);
        data.putInt("TRADE_TWOFA_ISBID_ASK", -1);

        CommonFragment orderConfirmation = (CommonFragment) ((CommonActivity) mContext)
                .getFragmentWithClass(TopMoversFragment.class);

        // Lookup is by class first; the tablet fallback reads a fixed index of the fragment
        // manager's list.
        if (orderConfirmation == null) {
            try {
                // On tablets fall back to the third attached fragment
                if (PoemsMobileUtils.isTablet(mContext)) {
                    orderConfirmation = (CommonFragment) ((CommonActivity) mContext).getSupportFragmentManager().getFragments().get(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no host fragment found nothing happens on this path: neither the dialog nor the
        // trade screen opens.
        if (orderConfirmation != null) {
            boolean isSimpleTwoFaEnabled = orderConfirmation .openTwoFaDialog(data);
            // openTwoFaDialog returning false means no dialog was shown, so the trade screen is
            // opened directly instead.
            if (!isSimpleTwoFaEnabled) {
                moveToTradeFragment(utCounter.getCounterID(), utCounter.getProduct(), utCounter.getCounterName(), null, null, -1);
            }
        }
    }

    /**
     * The UT counter is copied into a CounterList and sent as JSON under the "WATCHLISTID" key,
     * the same bundle shape moveToAlertScreen builds for stock counters.
     */
    private void moveToUTAlertScreen(UtTopCounter utCounter) {
        CounterList counterObj = new CounterList();
        counterObj.setCounterID(utCounter.getCounterID());
        counterObj.setProduct(utCounter.getProduct());
        counterObj.setName(utCounter.getCounterName());
        counterObj.setProductIcon(utCounter.getProductIcon());
        Gson gson = new Gson();

        Bundle alertData = new Bundle();
        alertData.putString("WATCHLISTID", gson.toJson(counterObj));
        mTopMoversContextMenuViewPresenter.moveToUpAlertUpdateFragment(alertData);
    }

    /**
     * The whole counter is serialized to JSON for the quote screen; the int goes into the bundle
     * under "position" unchanged. MainMobileActivity hosts use the fl_contentLayout container and
     * every other activity uses content_middle.
     */
    private void moveToQuote(TopCounter topCounter, int position) {
        Bundle data = new Bundle();
        Gson gson = new Gson();
        String counterData = gson.toJson(topCounter);
        data.putString("counterObj", counterData);
        data.putInt("position", position);

        if(mContext instanceof MainMobileActivity) {
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(data, R.id.fl_contentLayout, true, false);
        } else {
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(data, R.id.content_middle, true, false);
        }
    }

    /**
     * Unlike the TopCounter version, the container is picked by tablet check rather than activity
     * type, and the counter name is also stored separately under "counter_name".
     */
    private void moveToQuote(UtTopCounter utCounter, int position) {
        Bundle utData = new Bundle();
        Gson utGson = new Gson();
        String utCounterData = utGson.toJson(utCounter);
        utData.putString("counterObj", utCounterData);
        utData.putString("counter_name", utCounter.getCounterName());
        utData.putInt("position", position);
        if (PoemsMobileUtils.isTablet(mContext)) {
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(utData, R.id.content_middle, true, false);
        } else {
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(utData, R.id.fl_contentLayout, true, false);
        }
    }

    /**
     * Nothing is navigated here directly: the input is wrapped in TradeInputData and validated by
     * TradeInputValidaterRequest, which receives this model as its presenter.
     */
    public void moveToTradeFragment(String counterId, String productType,
                                    String productName, String market, String limitPrice,int selectedAction) {

        TradeInputData inputData = new TradeInputData();
        inputData.setReceivedCounterId(counterId);
        inputData.setReceivedProductType(productType);
        inputData.setReceivedProductName(productName);
        inputData.setReceivedMarket(market);
        inputData.setEditableLimitPrice(limitPrice);
        inputData.setSelectedAction(selectedAction);
        new TradeInputValidaterRequest(this, mContext, inputData).request();
    }

    /**
     * Index 0 starts a trade, using OutStandingPositionFragment as the dialog host when source is
     * "OSPayment" and TopMoversFragment otherwise. isSimpleTwoFaEnabled starts false, so a missing
     * TopMoversFragment host falls through to the direct trade screen. Indexes 4, 6 and 7 are only
     * for live accounts; others are sent to account opening.
     */
    private void navigateToSTProduct(int position, TopCounter topCounter, String source) {
        if (position == 0) {
            Bundle data = new Bundle();
            data.putString("TRADE_TWOFA_COUNTERID", topCounter.getCounterID());
            data.putString("TRADE_TWOFA_PRODUCT", topCounter.getProduct());
            data.putString("TRADE_TWOFA_NAME", topCounter.getCounterName());
            data.putString("TRADE_TWOFA_MARKET", null);
            data.putString("TRADE_TWOFA_COLUMN", null);
            data.putInt("TRADE_TWOFA_ISBID_ASK", -1);
            boolean isSimpleTwoFaEnabled = false;
            if (source != null && "OSPayment".equalsIgnoreCase(source)) {
                CommonFragment orderConfirmation = (CommonFragment) ((CommonActivity) mContext)
                        .getFragmentWithClass(OutStandingPositionFragment.class);
                isSimpleTwoFaEnabled = orderConfirmation.openTwoFaDialog(data);
            } else {

                CommonFragment orderConfirmation = (CommonFragment) ((CommonActivity) mContext)
                        .getFragmentWithClass(TopMoversFragment.class);

                if (orderConfirmation != null) {
                    isSimpleTwoFaEnabled = orderConfirmation.openTwoFaDialog(data);
                }
            }
            if (!isSimpleTwoFaEnabled) {
                moveToTradeFragment(topCounter.getCounterID(), topCounter.getProduct(), topCounter.getCounterName(), null, null, -1);
            }


        } else if (position == 1) {
            moveToQuote(topCounter, 0);
        } else if (position == 2) {
            moveToChartFragment(topCounter.getCounterID(), topCounter.getProduct(), topCounter.getCounterName(), topCounter.getMarket(), topCounter.getDelayIndiciator(), topCounter.getSymbol());
        } else if (position == 3) {
            moveToQuote(topCounter, 1);
        } else if (position == 4) {
            // For non-live accounts the alert screen is replaced by the account-opening flow.
            if (!PoemsUtils.isLiveAccount(mContext)) {
                demoNotSupportedPopUp();
            } else {
                moveToAlertScreen(topCounter);
            }
        } else if (position == 5) {
            moveToQuote(topCounter, 4);
        } else if (position == 6) {
            if (!PoemsUtils.isLiveAccount(mContext)) {
                demoNotSupportedPopUp();
            } else {
                moveToQuote(topCounter, 2);
            }
        } else if (position == 7) {
            if (!PoemsUtils.isLiveAccount(mContext)) {
                demoNotSupportedPopUp();
            } else {
                moveToQuote(topCounter, 3);
            }
        } else if (position == 8) {
            sendwatchlistGroupRequest(topCounter.getCounterID());
        } else {
            Bundle osData = new Bundle();
            mTopMoversContextMenuViewPresenter.moveToOutStandingPositionDetails(osData);
        }
        mTopMoversContextMenuViewPresenter.closeDialog();
    }

    /**
     * Despite the popup wording, this only asks the presenter to open account opening.
     */
    private void demoNotSupportedPopUp() {
        mTopMoversContextMenuViewPresenter.moveToAcctOpen();
    }

    /**
     * Builds the same CounterList JSON payload as moveToUTAlertScreen, from a stock counter's
     * fields.
     */
    private void moveToAlertScreen(TopCounter myCounter) {
        CounterList counterObj = new CounterList();
        counterObj.setCounterID(myCounter.getCounterID());
        counterObj.setProduct(myCounter.getProduct());
        counterObj.setName(myCounter.getCounterName());
        counterObj.setProductIcon(myCounter.getProductIcon());
        Gson gson = new Gson();

        Bundle alertData = new Bundle();
        alertData.putString("WATCHLISTID", gson.toJson(counterObj));
        mTopMoversContextMenuViewPresenter.moveToUpAlertUpdateFragment(alertData);
    }

    /**
     * The chart is always requested full screen; the delay indicator and symbol are passed through
     * so the validation request has the full counter identity.
     */
    public void moveToChartFragment(String counterId,
                                    String productType, String counterName,
                                    String marketCode, String delayIndicator, String symbol) {

        ChartInputData inputData = new ChartInputData();
        inputData.setReceivedCounterId(counterId);
        inputData.setReceivedProductType(productType);
        inputData.setReceivedProductName(counterName);
        inputData.setReceivedMarket(marketCode);
        inputData.setFullScreen(true);
        inputData.setSymbol(symbol);
        inputData.setReceivedDelayIndicator(delayIndicator);


        new ChartInputValidaterRequest(this, mContext, inputData).request();
    }

    /**
     * Entry point for requests that take this model as presenter; the bundle is not used, only the
     * fragment and flags are forwarded.
     */
    @Override
    public void moveToScreen(Bundle data, CommonFragment newFragment,
                             boolean addBackstack, boolean animate) {
        addFragment(newFragment, addBackstack, animate);
    }

    /**
     * Tablets place the fragment in content_middle and phones in fl_contentLayout; -1 is passed
     * unchanged as the last argument of CommonActivity.addFragment.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack,
                            boolean animate) {

        if (PoemsMobileUtils.isTablet(mContext)) {
            ((CommonActivity) mContext).addFragment(R.id.content_middle, fragment,
                    addToBackStack, animate, -1);
        } else {
            ((CommonActivity) mContext).addFragment(R.id.fl_contentLayout, fragment,
                    addToBackStack, animate, -1);
        }
    }

    /**
     * Always false, so streaming is never reported as addable for any counter.
     */
    @Override
    public boolean isStreamingCanBeAdded(String counterID, String productType, String market) {
        return false;
    }

    /**
     * counterID is final so the anonymous callback can capture it and pass it on with the group
     * list once the response arrives.
     */
    public void  sendwatchlistGroupRequest(final String counterID) {
        WatchlistGetGroupsRequest request = new     WatchlistGetGroupsRequest();
        // The request carries the OS version and app language as query values.
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        WatchlistRequestImpl service = new WatchlistRequestImpl();
        service.sendWatchListGroupRequest(request, new ResponseCallBack<WatchlistGetGroupsResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistGetGroupsResponse response) {
                handleGroupResponse(response,counterID);

            }

            // Both failure callbacks return false and do no handling of their own here.
            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                return false;
            }
        });
    }


    /**
     * Passes the groups and the counter ID to the presenter, which handles adding the counter to a
     * chosen group.
     */
    private void handleGroupResponse(WatchlistGetGroupsResponse response, String counterID) {
        mTopMoversContextMenuViewPresenter.onSuccess(response,counterID);
    }

    /**
     * The IBasePresenter callbacks below are empty or return constants; results of the validation
     * requests are not handled by these methods.
     */
    @Override
    public void onResponse(Object response) {

    }

    @Override
    public boolean onError(Call call, String errorMessage) {
        return false;
    }

    @Override
    public boolean onResponse(int statusCode, String errorMessageStr, Call call, Response response) {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Always reports no fragment available, while getUserVisibleHint below always reports visible.
     */
    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public boolean getUserVisibleHint() {
        return true;
    }

    /**
     * Index mapping for the indices market: 0 quote (position 0), 1 chart, 2 quote (position 1), 3
     * alert, and any other index, including negative ones, fetches watchlist groups. Unlike the ST
     * path there is no live-account check before the alert.
     */
    private void moveToCorrespondingScreenFromIndices(int position, TopCounter myCounter) {

        if (position == 0) {
            moveToQuote(myCounter, 0);
        } else if (position == 1) {
            moveToChartFragment(myCounter.getCounterID(), myCounter.getProduct(), myCounter.getCounterName(), myCounter.getMarket(), myCounter.getDelayIndiciator(), myCounter.getSymbol());
        } else if (position == 2) {
            moveToQuote(myCounter, 1);
        }  else if (position == 3) {
            moveToAlertScreen(myCounter);
        }  else {
            sendwatchlistGroupRequest(myCounter.getCounterID());
        }
        mTopMoversContextMenuViewPresenter.closeDialog();
    }

    /**
     * Only indexes 0 to 2 do anything: 0 starts a trade using the same two-factor host logic as
     * navigateToSTProduct, and 1 and 2 open live-only quote positions 2 and 3. Any other index
     * just closes the dialog.
     */
    private void moveToCorrespondingScreenFromCounterList(int position, TopCounter myCounter, String source) {
        if (position == 0) {
            Bundle data = new Bundle();
            data.putString("TRADE_TWOFA_COUNTERID", myCounter.getCounterID());
            data.putString("TRADE_TWOFA_PRODUCT", myCounter.getProduct());
            data.putString("TRADE_TWOFA_NAME", myCounter.getCounterName());
            data.putString("TRADE_TWOFA_MARKET", null);
            data.putString("TRADE_TWOFA_COLUMN", null);
            data.putInt("TRADE_TWOFA_ISBID_ASK", -1);
            boolean isSimpleTwoFaEnabled = false;
            if (source != null && "OSPayment".equalsIgnoreCase(source)) {
                CommonFragment orderConfirmation = (CommonFragment) ((CommonActivity) mContext)
                        .getFragmentWithClass(OutStandingPositionFragment.class);
                isSimpleTwoFaEnabled = orderConfirmation.openTwoFaDialog(data);
            } else {

                CommonFragment orderConfirmation = (CommonFragment) ((CommonActivity) mContext)
                        .getFragmentWithClass(TopMoversFragment.class);

                if (orderConfirmation != null) {
                    isSimpleTwoFaEnabled = orderConfirmation.openTwoFaDialog(data);
                }
            }
            if (!isSimpleTwoFaEnabled) {
                moveToTradeFragment(myCounter.getCounterID(), myCounter.getProduct(), myCounter.getCounterName(), null, null, -1);
            }
        } else if (position == 1) {
            if (!PoemsUtils.isLiveAccount(mContext)) {
                demoNotSupportedPopUp();
            } else {
                moveToQuote(myCounter, 2);
            }
        } else if (position == 2) {
            if (!PoemsUtils.isLiveAccount(mContext)) {
                demoNotSupportedPopUp();
            } else {
                moveToQuote(myCounter, 3);
            }
        }
        mTopMoversContextMenuViewPresenter.closeDialog();
    }

    /**
     * Same index mapping as moveToCorrespondingScreenFromIndices; kept as its own branch because
     * world indices are recognised by the counter's "WI" market code rather than by a presenter
     * flag.
     */
    private void moveToCorrespondingScreenFromWorldIndices(int position, final TopCounter myCounter) {
        if (position == 0) {
            moveToQuote(myCounter, 0);
        } else if (position == 1) {
            moveToChartFragment(myCounter.getCounterID(), myCounter.getProduct(), myCounter.getCounterName(), myCounter.getMarket(), myCounter.getDelayIndiciator(), myCounter.getSymbol());
        } else if (position == 2) {
            moveToQuote(myCounter, 1);
        }  else if (position == 3) {
            moveToAlertScreen(myCounter);
        }  else {
            sendwatchlistGroupRequest(myCounter.getCounterID());
        }
        mTopMoversContextMenuViewPresenter.closeDialog();
    }
}
