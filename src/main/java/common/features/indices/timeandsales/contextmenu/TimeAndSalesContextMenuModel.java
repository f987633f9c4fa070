/*
 * Builds the context menu for a watchlist counter and carries out the chosen entry by opening
 * trade, quote detail tabs, chart, price alert editing or removal from the watchlist.
 * populateItems picks a string-array resource by product code, and for some products by market,
 * wraps it in an ArrayAdapter and hands it to the presenter. navigateToScreensBasedOnProductType
 * later maps the user's pick back to a screen. For CFD that mapping reads isIndicesMarket, which
 * only populateItems assigns, so populateItems must run first for the same counter. Some products
 * are dispatched by the tapped item's text and others by its position, so each resource array and
 * its position branches must stay in step.
 */
package common.features.indices.timeandsales.contextmenu;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.base.BaseModel;
import common.features.base.IBasePresenter;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.trade.TradeInputData;
import common.features.trade.TradeInputValidaterRequest;
import common.features.watchlist.WatchlistFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ResponseCallBack;

import requests.response.watchlistdata.WatchListRemoveSymbolsRequest;
import requests.response.watchlistdata.WatchlistCounter;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;
import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

/**
 * Serves as the model behind the context-menu presenter and also implements IBasePresenter, so it
 * can pass itself to the trade and chart validation requests; the callback overrides near the end
 * come from that role.
 */
public class TimeAndSalesContextMenuModel extends BaseModel implements ITimeAndSalesContextMenuModelPresenter, IBasePresenter {
    /**
     * Receives each built adapter, supplies the current counter used for charts, opens the delete
     * confirmation and gets notified after a successful removal.
     */
    private ITimeAndSalesContextMenuViewPresenter mPresenter;
    /**
     * Set true whenever an indices menu is built, but read only for CFD to choose text-based over
     * position-based dispatch. Only the CFD non-index branch sets it back to false, so otherwise
     * it keeps its last value across products.
     */
    private boolean isIndicesMarket = false;
    /**
     * Chooses the quote tab for analytics and for time and sales; as initialized to false,
     * analytics opens tab 4 and time and sales tab 3.
     */
    private boolean isTimeAndSalesRemoved = false;
    /**
     * Used for resources, toasts and dialogs, and cast to CommonActivity for every navigation made
     * here, so it must be that activity.
     */
    private Context mContext;
    /**
     * The adapter last handed to the presenter; each populateItems call that matches a product
     * replaces it.
     */
    private ArrayAdapter<String> mMenuListAdapter;

    TimeAndSalesContextMenuModel(ITimeAndSalesContextMenuViewPresenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mContext = context;

    }

    /**
     * Matches product exactly and case-sensitively, so it must not be null; an unknown code builds
     * nothing and leaves the presenter's adapter as it was. ST and EQ switch to the indices menu
     * only for market SI, CFD and CFDDMA for SI or IX, while FT, FX, FXMN and UT ignore market.
     * Market checks call equalsIgnoreCase on the literal, so a null market simply gives the plain
     * product menu.
     */
    @Override
    public void populateItems(String product, String market) {
        if (product.equals("ST") || product.equals("EQ")) {
            List<String> menuItems = new ArrayList<>();
            // Copied into an ArrayList because the SI branch below clears and edits the list; the
            // fixed-size list from Arrays.asList would reject remove and add.
            menuItems.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextmenu_ST)));
            if (market != null && "SI".equalsIgnoreCase(market)) {
                menuItems.clear();
                menuItems.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuIndices_ST)));
                // The indices array must hold at least five entries; slot 4 is replaced, not
                // appended to, by the delete-from-watchlist label, so the length is unchanged.
                // Example: a six-entry array still has six entries, the fifth now reading the
                // delete label.
                menuItems.remove(4);
                menuItems.add(4, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                // For ST and EQ this flag does not change routing, because their dispatcher
                // matches by text either way.
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;

            }
            // Plain stock menu for any market other than SI; isIndicesMarket keeps whatever value
            // it had.
            mMenuListAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, menuItems);
            mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            return;
        } else if (product.equals("CFD")) {
            List<String> menuItems = new ArrayList<>();

            // Because && binds tighter than ||, this reduces to market equal to SI or IX, ignoring
            // case.
            if (market != null && "SI".equalsIgnoreCase(market) || (market != null && "IX".equalsIgnoreCase(market))) {
                menuItems.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuIndices_ST)));
                // Same slot-4 swap as the stock indices menu, with the same five-entry minimum on
                // the array.
                menuItems.remove(4);
                menuItems.add(4, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;
            } else {
                // Set back to false so a CFD counter shown after an indices counter returns to
                // position-based dispatch.
                isIndicesMarket = false;
                String[] data = mContext.getResources().getStringArray(R.array.contextmenu_CFD);
                // A fixed-size list is enough here since the entries are not edited.
                menuItems = Arrays.asList(data);
            }

            if (menuItems != null) {
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            }
        } else if (product.equals("CFDDMA")) {
            List<String> menuItems = new ArrayList<>();

            // Same SI or IX test as CFD; the CFDDMA dispatcher matches by text, so the flag set
            // below does not change its routing.
            if (market != null && "SI".equalsIgnoreCase(market) || (market != null && "IX".equalsIgnoreCase(market))) {
                menuItems.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuIndices_ST)));
                menuItems.remove(4);
                menuItems.add(4, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;
            } else {
                String[] data = mContext.getResources().getStringArray(R.array.contextmenu_CFDDMA);
                menuItems = Arrays.asList(data);
            }

            if (menuItems != null) {
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            }
        } else if (product.equals("FT")) {
            // Order must match the positions 0 to 5 handled by navigateToFTProduct.
            String[] data = mContext.getResources().getStringArray(R.array.contextmenu_FT);
            List<String> menuItems = Arrays.asList(data);

            if (menuItems != null) {
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            }
        } else if (product.equals("FX") || product.equals("FXMN")) {
            // FX and FXMN share one menu, whose order must match positions 0 to 4 in
            // navigateToFXProduct.
            String[] data = mContext.getResources().getStringArray(R.array.contextmenu_FX);
            List<String> menuItems = Arrays.asList(data);

            if (menuItems != null) {
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            }
        } else if (product.equals("UT")) {
            // Order must match positions 0 to 8 in navigateToUTProduct.
            String[] data = mContext.getResources().getStringArray(R.array.contextmenu_UT);
            List<String> menuItems = Arrays.asList(data);

            if (menuItems != null) {
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuItems);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            }
        }
    }

    /**
     * Routes a tapped entry by counterObj's product, which must be non-null. ST, EQ, CFDDMA and
     * CFD on an indices menu compare menuItem with localized labels, so array order does not
     * matter to them; plain CFD, FT, FX, FXMN and UT use position, so their arrays must keep the
     * order the branches expect. A product outside these codes does nothing. Example: a CFD
     * counter after an IX menu goes to navigateToCFDIndicesProduct, after a plain CFD menu to
     * navigateToCFDProduct.
     */
    @Override
    public void navigateToScreensBasedOnProductType(int position, WatchlistCounter counterObj, String currentWatchListId, String menuItem) {

        if (counterObj.getProduct().equals("ST") || counterObj.getProduct().equals("EQ")) {
            navigateToSTProduct(counterObj, currentWatchListId, menuItem);
        } else if (counterObj.getProduct().equals("CFD")) {
            if (isIndicesMarket) {
                navigateToCFDIndicesProduct(counterObj, currentWatchListId, menuItem);
            } else {
                navigateToCFDProduct(position, counterObj, currentWatchListId);
            }
        } else if (counterObj.getProduct().equals("CFDDMA")) {
            navigateToCFDMAProduct(counterObj, currentWatchListId, menuItem);
        } else if (counterObj.getProduct().equals("FT")) {
            navigateToFTProduct(position, counterObj, currentWatchListId);
        } else if (counterObj.getProduct().equals("FX") || counterObj.getProduct().equals("FXMN")) {
            navigateToFXProduct(position, counterObj, currentWatchListId);
        } else if (counterObj.getProduct().equals("UT")) {
            navigateToUTProduct(position, counterObj, currentWatchListId);
        }
    }

    /**
     * Positions 0 to 8 map to trade, quote tab 0, chart, alert, quote tabs 1 to 4 and delete; any
     * other position only shows a coming-soon toast. Example: position 6 opens the quote screen on
     * tab 3.
     */
    private void navigateToUTProduct(int position, WatchlistCounter counterObj, String currentWatchListId) {
        if (position == 0) { //Position 0--Trade
            moveToTradeWithData(counterObj);
        } else if (position == 1) { //Position 1-- Detail
            moveToQuote(counterObj, 0);
        } else if (position == 2) { //Position 2-- Chart
            // Chart data comes from the presenter's current counter rather than counterObj, and
            // nothing happens when that counter has no price list.
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),
                        mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                        mPresenter.getCounterObject().getSymbol());
            }
        } else if (position == 3) { //Position 3-- Update alert
            moveToUpdateFragment(counterObj);
        } else if (position == 4) { // Position 4- News
            moveToQuote(counterObj, 1);
        } else if (position == 5) { //Position 5--Market Depth
            moveToQuote(counterObj, 2);
        } else if (position == 6) { //Position 6-Time and Sales
            moveToQuote(counterObj, 3);
        } else if (position == 7) { //Position 7-Stock Analytis
            moveToQuote(counterObj, 4);
        } else if (position == 8) { //Position 8-Delete from watch list
            // Wrapped in a one-element list because the confirmation and the removal request take
            // a list of counter IDs.
            List<String> data = new ArrayList<>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the fields the alert editor needs into a CounterList, using the product icon as
     * product when product is null, and opens PriceListListUpdateFragment on the back stack
     * without allowing state loss.
     */
    private void moveToUpdateFragment(WatchlistCounter counterObj) {
        CounterList data = new CounterList();
        data.setMarket(counterObj.getMarket());
        data.setProduct((counterObj.getProduct() != null) ? counterObj.getProduct() : counterObj.getProductIcon());
        data.setProductIcon(counterObj.getProductIcon());
        data.setName(counterObj.getName());
        data.setCounterID(counterObj.getCounterID());
        data.setExchange(counterObj.getExchange());
        data.setPmpTopic(counterObj.getPmpTopic());

        Gson gson = new Gson();
        String counterRequestInfo = gson.toJson(data);

        Bundle bundle = new Bundle();
        // The counter's JSON travels under the WATCHLISTID key.
        bundle.putString("WATCHLISTID", counterRequestInfo);
        PriceListListUpdateFragment updateFragment = new PriceListListUpdateFragment();
        updateFragment.setArguments(bundle);
        addFragment(updateFragment, true, false);
    }

    /**
     * Positions 0 to 4 map to trade, quote detail, chart, news on tab 1 and delete; higher
     * positions toast coming soon.
     */
    private void navigateToFXProduct(int position, WatchlistCounter counterObj, String currentWatchListId) {
        if (position == 0) { //Position 0-- Trade
            moveToTradeWithData(counterObj);
        } else if (position == 1) { //Position 1-- Detail
            moveToQuote(counterObj, 0);
        } else if (position == 2) { //Position 2-- Chart
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),
                        mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                        mPresenter.getCounterObject().getSymbol());
            }
        } else if (position == 3) { //Position 3-- News
            moveToQuote(counterObj, 1);
        } else if (position == 4) { //Position 4--Delete from watch list
            List<String> data = new ArrayList<>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like FX but with market depth on quote tab 2 at position 4, which moves delete to position
     * 5.
     */
    private void navigateToFTProduct(int position, WatchlistCounter counterObj, String currentWatchListId) {
        if (position == 0) { //Position 0-- Trade
            moveToTradeWithData(counterObj);
        } else if (position == 1) { //Position 1-- Detail
            moveToQuote(counterObj, 0);
        } else if (position == 2) { //Position 2-- Chart
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),
                        mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                        mPresenter.getCounterObject().getSymbol());
            }
        } else if (position == 3) { //Position 3-- News
            moveToQuote(counterObj, 1);
        } else if (position == 4) { //Position 4-- Market Depth
            moveToQuote(counterObj, 2);
        } else if (position == 5) { //Position 5--Delete from watch list
            List<String> data = new ArrayList<String>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads each label from resources on every call and compares it case-insensitively with
     * menuItem; the first equal label wins, and text matching none of them does nothing, with no
     * toast.
     */
    private void navigateToCFDMAProduct(WatchlistCounter counterObj, String currentWatchListId, String menuItem) {
        String tradeItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE);
        String detailItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DETAIL);
        String chartItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART);
        String newsItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS);
        String alertItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT);
        String analyticsItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_STOCK_ANALYTICS);
        String marketDepthItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH);
        String timeNSalesItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TIME_SALES);
        String removeWatchListItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST);

        if (tradeItem.equalsIgnoreCase(menuItem)) { //Position 0-- Trade
            moveToTradeWithData(counterObj);
        } else if (detailItem.equalsIgnoreCase(menuItem)) { //Position 1-- Detail
            moveToQuote(counterObj, 0);
        } else if (chartItem.equalsIgnoreCase(menuItem)) { //Position 2-- Chart
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),
                        mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                        mPresenter.getCounterObject().getSymbol());
            }
        } else if (newsItem.equalsIgnoreCase(menuItem)) { // News
            moveToQuote(counterObj, 1);
        } else if (alertItem.equalsIgnoreCase(menuItem)) { //Position 4-- Update alert
            moveToUpdateFragment(counterObj);
        } else if (analyticsItem.equalsIgnoreCase(menuItem)) { //Position 5-- Analytics
            // When isTimeAndSalesRemoved is true analytics opens tab 3 instead of 4, and time and
            // sales below opens tab 2 instead of 3.
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 3 : 4);
        } else if (marketDepthItem.equalsIgnoreCase(menuItem)) { //Position 6-- Market Depth
            moveToQuote(counterObj, 2);
        } else if (timeNSalesItem.equalsIgnoreCase(menuItem)) { //Position 7-- Time and Sales
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 2 : 3);
        } else if (removeWatchListItem.equalsIgnoreCase(menuItem)) { //Delete from watch list
            List<String> data = new ArrayList<String>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        }
    }

    /**
     * Indices dispatcher for CFD: it matches detail, chart, news, alert and remove only, so a
     * trade label or any other text does nothing.
     */
    private void navigateToCFDIndicesProduct(WatchlistCounter counterObj, String currentWatchListId, String menuItem) {

        String detailItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DETAIL);
        String chartItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART);
        String newsItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS);
        String alertItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT);
        String removeWatchListItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST);

        if (detailItem.equalsIgnoreCase(menuItem)) { //Detail
            moveToQuote(counterObj, 0);
        } else if (chartItem.equalsIgnoreCase(menuItem)) { //Chart
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),
                        mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                        mPresenter.getCounterObject().getSymbol());
            }
        } else if (newsItem.equalsIgnoreCase(menuItem)) { //News
            moveToQuote(counterObj, 1);
        } else if (alertItem.equalsIgnoreCase(menuItem)) { //Update alert
            moveToUpdateFragment(counterObj);
        } else if (removeWatchListItem.equalsIgnoreCase(menuItem)) { //Remove from watchlist
            List<String> data = new ArrayList<String>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        }
    }

    /**
     * Positions 0 to 6 map to trade, detail, chart, news, alert, quote tab 4 and delete; other
     * positions toast coming soon.
     */
    private void navigateToCFDProduct(int position, WatchlistCounter counterObj, String currentWatchListId) {
        if (position == 0) { //Position 0-- Trade
            moveToTradeWithData(counterObj);
        } else if (position == 1) { //Position 1-- Detail
            moveToQuote(counterObj, 0);
        } else if (position == 2) { //Position 2-- Chart
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),
                        mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                        mPresenter.getCounterObject().getSymbol());
            }
        } else if (position == 3) { //Position 3-- News
            moveToQuote(counterObj, 1);
        } else if (position == 4) { //Position 4-- Update alert
            moveToUpdateFragment(counterObj);
        } else if (position == 5) {
            // Tab 4 is the tab the text-based dispatchers open for analytics while
            // isTimeAndSalesRemoved is false.
            moveToQuote(counterObj, 4);
        } else if (position == 6) { //Position 6--Delete from watch list
            List<String> data = new ArrayList<String>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers the two-factor dialog first, with a Bundle holding the same counter ID, product and
     * name plus null market, null column and -1 bid-ask that the direct call below uses. Requires
     * mContext to be a CommonActivity holding a WatchlistFragment that is a CommonFragment;
     * otherwise the casts or the call fail.
     */
    private void moveToTradeWithData(WatchlistCounter counterObj) {
        boolean isTwoFARequired;
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_TWOFA_COUNTERID", counterObj.getCounterID());
        bundle.putString("TRADE_TWOFA_PRODUCT", counterObj.getProduct());
        bundle.putString("TRADE_TWOFA_NAME", counterObj.getName());
        bundle.putString("TRADE_TWOFA_MARKET", null);
        bundle.putString("TRADE_TWOFA_COLUMN", null);
        bundle.putInt("TRADE_TWOFA_ISBID_ASK", -1);
        CommonActivity commonActivity = ((CommonActivity) mContext);
        Fragment fragment = commonActivity.getFragmentWithClass(WatchlistFragment.class);
        CommonFragment commonFragment = (CommonFragment) fragment;
        // When openTwoFaDialog returns true nothing more happens here; only a false result runs
        // trade validation at once.
        isTwoFARequired = commonFragment.openTwoFaDialog(bundle);
        if (!isTwoFARequired)
            moveToTradeFragment(counterObj.getCounterID(), counterObj.getProduct(), counterObj.getName(), null, null, -1);
    }

    /**
     * Stock dispatcher: resolves nine labels per call and matches menuItem case-insensitively, so
     * it works whether the normal or the indices array was shown; unmatched text does nothing.
     */
    private void navigateToSTProduct(WatchlistCounter counterObj, String currentWatchListId, String menuItem) {

        String tradeItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE);
        String detailItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DETAIL);
        String chartItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART);
        String newsItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS);
        String alertItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT);
        String analyticsItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_STOCK_ANALYTICS);
        String marketDepthItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH);
        String timeNSalesItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TIME_SALES);
        String removeWatchListItem = PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST);


        if (tradeItem.equalsIgnoreCase(menuItem)) { //Position 0-- Trade
            moveToTradeWithData(counterObj);
        } else if (detailItem.equalsIgnoreCase(menuItem)) { //Position 1-- Detail
            moveToQuote(counterObj, 0);
        } else if (chartItem.equalsIgnoreCase(menuItem)) { //Position 2-- Chart
            // This dispatcher additionally skips the chart when the presenter has no current
            // counter.
            if (mPresenter.getCounterObject() != null) {
                if (mPresenter.getCounterObject().getPriceList() != null) {
                    moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                            mPresenter.getCounterObject().getPriceList().getCounterName(),
                            mPresenter.getCounterObject().getMarket(), mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),
                            mPresenter.getCounterObject().getSymbol());
                }
            }
        } else if (newsItem.equalsIgnoreCase(menuItem)) { // position 3 - News
            moveToQuote(counterObj, 1);
        } else if (alertItem.equalsIgnoreCase(menuItem)) { //Position 4-- Update alert
            moveToUpdateFragment(counterObj);
        } else if (analyticsItem.equalsIgnoreCase(menuItem)) { //Position 5-- Analytics
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 3 : 4);
        } else if (marketDepthItem.equalsIgnoreCase(menuItem)) { //Position 6-- Market Depth
            moveToQuote(counterObj, 2);
        } else if (timeNSalesItem.equalsIgnoreCase(menuItem)) { //Position 7-- Time and Sales
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 2 : 3);
        } else if (removeWatchListItem.equalsIgnoreCase(menuItem)) { //Delete from watch list
            List<String> data = new ArrayList<String>();
            data.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(data, currentWatchListId);
        }
    }

    /**
     * Serializes the whole counter to JSON under counterObj and puts the tab index under position;
     * the dispatchers use 0 detail, 1 news, 2 market depth, 3 time and sales and 4 analytics. The
     * container is content_middle on tablets and fl_contentLayout otherwise.
     */
    private void moveToQuote(WatchlistCounter counterObj, int selectedTab) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String watchListInfo = gson.toJson(counterObj);
        bundle.putString("counterObj", watchListInfo);
        bundle.putInt("position", selectedTab);
        if (PoemsMobileUtils.isTablet(mContext)) {
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
        } else {
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);
        }
    }

    /**
     * Validates the trade input and moves to the Trade screen.
     */
    public void moveToTradeFragment(String counterId, String selectedProduct, String counterName, String receivedMarket,
                                    String receivedBuySellPrice, int receivedIsBidAsk) {

        // Arguments are copied unchanged; from moveToTradeWithData the market and price arrive
        // null and the action -1.
        TradeInputData requestData = new TradeInputData();
        requestData.setReceivedCounterId(counterId);
        requestData.setReceivedProductType(selectedProduct);
        requestData.setReceivedProductName(counterName);
        requestData.setReceivedMarket(receivedMarket);
        requestData.setEditableLimitPrice(receivedBuySellPrice);
        requestData.setSelectedAction(receivedIsBidAsk);

        // The model passes itself as the first argument, which its IBasePresenter implementation
        // permits.
        TradeInputValidaterRequest request = new TradeInputValidaterRequest(
                this, mContext, requestData);
        request.request();
    }

    /**
     * Chart input is always marked full screen and carries the delay indicator read from the
     * counter's price list; validation then runs through ChartInputValidaterRequest with this
     * model as first argument.
     */
    public void moveToChartFragment(String counterId, String selectedProduct, String counterName,
                                    String receivedMarket, String receivedDelayIndicator, String symbol) {

        ChartInputData requestData = new ChartInputData();
        requestData.setReceivedCounterId(counterId);
        requestData.setReceivedProductType(selectedProduct);
        requestData.setReceivedProductName(counterName);
        requestData.setReceivedMarket(receivedMarket);
        requestData.setSymbol(symbol);
        requestData.setFullScreen(true);
        requestData.setReceivedDelayIndicator(receivedDelayIndicator);

        ChartInputValidaterRequest request = new ChartInputValidaterRequest(
                this, mContext, requestData);
        request.request();
    }

    /**
     * Visibility is answered by the presenter, not tracked here.
     */
    @Override
    public boolean getUserVisibleHint() {
        return mPresenter.getUserVisibleHint();
    }

    /**
     * The bundle argument is not used; only the fragment is added, through addFragment.
     */
    @Override
    public void moveToScreen(Bundle bundle, CommonFragment commonFragment, boolean addToBackStack, boolean allowStateLoss) {
        addFragment(commonFragment, addToBackStack, allowStateLoss);
    }

    /**
     * Same tablet or phone container choice as moveToQuote; the final -1 is passed through
     * unchanged.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean allowStateLoss) {

        if (PoemsMobileUtils.isTablet(mContext)) {
            ((CommonActivity) mContext).addFragment(R.id.content_middle, fragment, addToBackStack, allowStateLoss, -1);

        } else {
            ((CommonActivity) mContext).addFragment(R.id.fl_contentLayout, fragment, addToBackStack, allowStateLoss, -1);
        }
    }

    /**
     * The counter IDs go into the request body and again as a separate argument, next to the
     * watchlist ID parsed as an int; a non-numeric currentWatchListId throws NumberFormatException
     * before the request is sent.
     */
    @Override
    public void sendRemoveWatchListRequest(List<String> counterIds, String currentWatchListId) {
        WatchListRemoveSymbolsRequest requestData = new WatchListRemoveSymbolsRequest();
        requestData.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        requestData.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        requestData.setCounterIDs(counterIds);

        WatchlistRequestImpl requestImpl = new WatchlistRequestImpl();
        requestImpl.sendRemoveWatchListRequest(requestData,
                new ResponseCallBack<WatchlistSymbolsRemoveResponse>(mContext) {
                    @Override
                    protected void onResponse(WatchlistSymbolsRemoveResponse watchListRemoveTokenResponse) {

                        // The response code arrives as a string, so a non-numeric code throws
                        // here; the success code lets the presenter refresh, any other code shows
                        // the server's message in an alert.
                        if (Integer.parseInt(watchListRemoveTokenResponse.getCode()) == Constants.SUCCESS_CODE) {
                            mPresenter.updatewatchlistRemoveResponse();
                        } else {
                            MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), watchListRemoveTokenResponse.getMsg());
                        }
                    }

                    // Both extra hooks of the callback return false and take no action here.
                    @Override
                    protected boolean onError(Call call, String message) {
                        return false;
                    }

                    @Override
                    protected boolean onResponse(int code, String message, Call call, retrofit2.Response response) {
                        return false;
                    }

                }, counterIds, Integer.parseInt(currentWatchListId));
    }

    /**
     * Progress hooks are empty, so this model shows no progress of its own.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Generic result callbacks return false and do nothing.
     */
    @Override
    public boolean onResponse(int code, String message, Call call, Response response) {
        return false;
    }

    @Override
    public boolean onError(Call call, String message) {
        return false;
    }

    @Override
    public void onResponse(Object response) {

    }

    /**
     * Returns false for every product, market and counter ID.
     */
    @Override
    public boolean isStreamingCanBeAdded(String product, String market, String counterId) {
        return false;
    }

    /**
     * Returns false unconditionally.
     */
    @Override
    public boolean isFragmentAvailable() {
        return false;
    }
}
