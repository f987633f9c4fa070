/*
 * Builds the long-press menu for a watchlist counter and routes the chosen entry to a screen. The
 * menu depends on the counter's product code and market. The presenter first calls populateItems,
 * which loads a string-array resource into an ArrayAdapter, hands it back through
 * updateContextMenuAdapter, and sets the isIndicesMarket and isCFDFXProduct flags.
 * navigateToScreensBasedOnProductType then uses the same product code and those flags to pick a
 * handler. Some handlers match the tapped position and others match the label text, before opening
 * trade, a quote-detail tab, a chart, the price-alert editor or the removal dialog. Screens are
 * placed through the context cast to CommonActivity, in content_middle on tablets and
 * fl_contentLayout on phones, and removal ends in a network request.
 */
package common.features.watchlist.contextmenu;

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

public class WatchListContextMenuModel extends BaseModel implements IWatchListContextMenuModelPresenter, IBasePresenter {
    /**
     * Set to true by populateItems for SI, WI and IX index menus; only the CFD branch of
     * navigateToScreensBasedOnProductType reads it, to switch to label matching.
     */
    private boolean isIndicesMarket;
    /**
     * Navigation casts this to CommonActivity, so it must be that activity and not an application
     * or other context.
     */
    private Context mContext;
    /**
     * Receives the built adapter, supplies the selected counter for charts, and shows or confirms
     * the delete dialog.
     */
    private IWatchListContextMenuViewPresenter mPresenter;
    /**
     * Rebuilt on each populateItems call that recognises the product; an unknown product leaves
     * the previous adapter in place.
     */
    private ArrayAdapter<String> mMenuListAdapter;
    /**
     * Set to true only for a CFD product on the FX market; it makes CFD navigation use the CFD-FX
     * position map, where position 5 is delete.
     */
    private boolean isCFDFXProduct;
    /**
     * Picks the quote tab for stock analytics and time and sales: while false they open tabs 4 and
     * 3, and when true each moves down one, to 3 and 2.
     */
    private boolean isTimeAndSalesRemoved = false;

    /**
     * Package-private, so the presenter that creates it must live in this package; it keeps both
     * references for the object's whole life.
     */
    WatchListContextMenuModel(IWatchListContextMenuViewPresenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mContext = context;
    }

    @Override
    public void populateItems(String product, String market) {
        String[] menuList = null;
        // product is dereferenced with equals, so a null product throws NullPointerException; ST
        // and EQ share one menu.
        if (product.equals("ST") || (product.equals("EQ"))) {

            List<String> menuListWithOutTimeAndSales = new ArrayList<>();
            // The plain stock menu is loaded first; the SI and WI branches below clear it and load
            // an index array instead.
            menuListWithOutTimeAndSales.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextmenu_ST)));

            // equalsIgnoreCase makes the market test case-insensitive, so "si" also picks the
            // index menu.
            if (market != null && "SI".equalsIgnoreCase(market)) {
                menuListWithOutTimeAndSales.clear();
                menuListWithOutTimeAndSales.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuIndices_ST)));
                // Swaps the entry at position 4 for the delete label while keeping the size; with
                // a six-entry array, the fifth entry becomes the delete label and the sixth stays
                // put. The array needs at least five entries or remove throws
                // IndexOutOfBoundsException.
                menuListWithOutTimeAndSales.remove(4);
                menuListWithOutTimeAndSales.add(4, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                // ST navigation matches labels and ignores this flag, but it stays set on this
                // model for later CFD calls.
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuListWithOutTimeAndSales);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;
            }
            else if (market != null && "WI".equalsIgnoreCase(market)) {
                menuListWithOutTimeAndSales.clear();
                menuListWithOutTimeAndSales.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuWorldIndices_ST)));
                menuListWithOutTimeAndSales.remove(4);
                menuListWithOutTimeAndSales.add(4, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuListWithOutTimeAndSales);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;
            }
            // Stock counters on any other market, or with a null market, show the stock array
            // unchanged.
            mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuListWithOutTimeAndSales);
            mPresenter.updateContextMenuAdapter(mMenuListAdapter);
            return;
        }
        else if(product.equals("CFD")){
            // && binds tighter than ||, so this reads as (market is SI) or (market is IX), and
            // both sides are null-guarded.
            if (market != null && "SI".equalsIgnoreCase(market)||(market!=null && "IX".equalsIgnoreCase(market))) {
                List<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuIndices_CFD)));
                // The CFD index array has its delete label at position 5 rather than 4, so it
                // needs at least six entries.
                list.remove(5);
                list.add(5, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;
            }
            else if(market != null && "FX".equalsIgnoreCase(market)){
                // The flag is needed because CFD-FX positions differ from plain CFD: delete sits
                // at 5 here and at 6 in the plain CFD map.
                isCFDFXProduct = true;
                menuList = mContext.getResources().getStringArray(R.array.contextmenu_CFDFX);
            }
            else {
                menuList = mContext.getResources().getStringArray(R.array.contextmenu_CFD);
            }
        }
        else if(product.equals("CFDDMA")){
            // CFDDMA index markets reuse the stock index array and its position-4 replacement, not
            // a CFD array.
            if (market != null && "SI".equalsIgnoreCase(market)||(market!=null && "IX".equalsIgnoreCase(market))) {
                List<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.contextMenuIndices_ST)));
                list.remove(4);
                list.add(4, mContext.getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST));
                isIndicesMarket = true;
                mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list);
                mPresenter.updateContextMenuAdapter(mMenuListAdapter);
                return;
            }
            // Non-index CFDDMA counters use their own array; CFDDMA navigation matches labels, so
            // the order of entries here does not matter for routing.
            menuList = mContext.getResources().getStringArray(R.array.contextmenu_CFDDMA);
        }
        else if(product.equals("FT")){
            menuList = mContext.getResources().getStringArray(R.array.contextmenu_FT);
        }
        else if((product.equals("FX"))||(product.equals("FXMN"))){
            menuList = mContext.getResources().getStringArray(R.array.contextmenu_FX);
        }
        else if (product.equals("UT")){
            menuList = mContext.getResources().getStringArray(R.array.contextmenu_UT);
        }
        // A product matching none of the branches leaves menuList null, so the presenter gets no
        // new adapter.
        if(menuList!=null){
            mMenuListAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuList);
            mPresenter.updateContextMenuAdapter(mMenuListAdapter);
        }
    }

    @Override
    public void navigateToScreensBasedOnProductType(int menuindex,WatchlistCounter counterObj,String watchlistId, String menuItem) {

        // Mirrors the product tests in populateItems, so each handler sees the list built for the
        // same product. counterObj and its product must be non-null.
        if (counterObj.getProduct().equals("ST") || counterObj.getProduct().equals("EQ")) {
            navigateToSTProduct(counterObj,watchlistId,menuItem);
        }
        else if(counterObj.getProduct().equals("CFD")){
            // CFD index menus are matched by label, because their list was edited in place and
            // positions differ from the plain CFD arrays.
            if(isIndicesMarket){
                navigateToCFDIndicesProduct(counterObj,watchlistId,menuItem);
            }else {
                // A CFD counter that is neither index nor FX falls to the plain CFD position map.
                if(isCFDFXProduct){
                    navigateToCFDFXProduct(menuindex,counterObj,watchlistId);
                }
                else {
                    navigateToCFDProduct(menuindex,counterObj,watchlistId);
                }
            }
        }
        else if(counterObj.getProduct().equals("CFDDMA")){
            navigateToCFDMAProduct(counterObj,watchlistId,menuItem);
        }
        else if(counterObj.getProduct().equals("FT")){
            navigateToFTProduct(menuindex,counterObj,watchlistId);
        }
        else if((counterObj.getProduct().equals("FX"))||(counterObj.getProduct().equals("FXMN"))){
            navigateToFXProduct(menuindex,counterObj,watchlistId);
        }else if (counterObj.getProduct().equals("UT")){
            navigateToUTProduct(menuindex,counterObj,watchlistId);
        }
    }

    /**
     * UT positions: 0 trade, 1 quote tab 0, 2 chart, 3 alert editor, 4 to 7 quote tabs 1 to 4, 8
     * delete.
     */
    private void navigateToUTProduct(int menuindex, WatchlistCounter counterObj, String watchlistId) {
        if (menuindex == 0) {
            moveToTradeWithData(counterObj);
        } else if (menuindex == 1) {
            moveToQuote(counterObj, 0);
        } else if (menuindex == 2) {
            // The chart is built from the presenter's current counter, not from counterObj, and
            // nothing opens when that counter has no price list.
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(), mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol());
            }
        } else if (menuindex == 3) {
            moveToUpdateFragment(counterObj);
        } else if (menuindex == 4) {
            // Positions 4 to 7 map to quote tabs 1 to 4, one lower than the position; position 6,
            // for example, opens tab 3.
            moveToQuote(counterObj, 1);
        } else if (menuindex == 5) {
            moveToQuote(counterObj, 2);
        } else if (menuindex == 6) {
            moveToQuote(counterObj, 3);
        } else if (menuindex == 7) {
            moveToQuote(counterObj, 4);
        }
        else if (menuindex == 8){
            // Deletion always goes through the presenter's confirmation dialog with a one-element
            // id list; the request itself is sent later by sendRemoveWatchListRequest.
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }else if(menuindex!=0&&menuindex!=1&&menuindex!=2&&menuindex!=3&&menuindex!=8){
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the counter's identifying fields into a CounterList, serialises it with Gson and
     * opens PriceListListUpdateFragment with that JSON as its argument.
     */
    private void moveToUpdateFragment(WatchlistCounter counterObj) {
        CounterList counterList = new CounterList();
        counterList.setMarket(counterObj.getMarket());
        // When the counter has no product code, the product icon value is used as the product
        // instead.
        if (counterObj.getProduct() != null) {
            counterList.setProduct(counterObj.getProduct());
        }else{
            counterList.setProduct(counterObj.getProductIcon());
        }
        counterList.setProductIcon(counterObj.getProductIcon());
        counterList.setName(counterObj.getName());
        counterList.setCounterID(counterObj.getCounterID());
        counterList.setExchange(counterObj.getExchange());
        counterList.setPmpTopic(counterObj.getPmpTopic());
        Gson gson = new Gson();
        String counterJson=gson.toJson(counterList);
        Bundle bundle = new Bundle();
        // The JSON is stored under the key WATCHLISTID, even though it holds a whole counter and
        // not a watchlist id.
        bundle.putString("WATCHLISTID",counterJson);
        PriceListListUpdateFragment fragment = new PriceListListUpdateFragment();
        fragment.setArguments(bundle);
        // Hides the current fragment and does not add to the back stack.
        addFragment(fragment,true,false);
    }

    /**
     * FX positions: 0 trade, 1 quote tab 0, 2 chart, 3 quote tab 1, 4 delete.
     */
    private void navigateToFXProduct(int menuindex, WatchlistCounter counterObj, String watchlistId) {
        if(menuindex ==0){
            moveToTradeWithData(counterObj);
        }else if(menuindex ==1){
            moveToQuote(counterObj,0);
        }
        else if(menuindex ==2){
            if(mPresenter.getCounterObject().getPriceList()!=null){
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(),mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol());
            }
        }else if(menuindex==3){
            moveToQuote(counterObj,1);
        } else if (menuindex==4){
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }
        else if(menuindex!=0&&menuindex!=4&&menuindex!=2&&menuindex!=3){
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * FT positions: 0 trade, 1 quote tab 0, 2 chart, 3 quote tab 1, 4 quote tab 2, 5 delete.
     */
    private void navigateToFTProduct(int menuindex, WatchlistCounter counterObj,String watchlistId) {
        if(menuindex ==0){
            moveToTradeWithData(counterObj);
        }else if(menuindex ==1){
            moveToQuote(counterObj,0);
        }
        else if(menuindex ==2){
            if(mPresenter.getCounterObject().getPriceList()!=null){
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(),mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol());
            }
        }else if(menuindex==3){
            moveToQuote(counterObj,1);
        }else if(menuindex==4){
            moveToQuote(counterObj,2);
        } else if (menuindex==5){
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }else if(menuindex!=0&&menuindex!=5&&menuindex!=2&&menuindex!=3&&menuindex!=4){
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares menuItem with each localised label, ignoring case, so routing follows the text
     * shown and not its position. A label matching none of the branches does nothing, and no toast
     * is shown.
     */
    private void navigateToCFDMAProduct(WatchlistCounter counterObj,String watchlistId, String menuItem) {
        if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE).
                equalsIgnoreCase(menuItem)){
            moveToTradeWithData(counterObj);
        } else if (PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DETAIL).
                equalsIgnoreCase(menuItem)) {
            moveToQuote(counterObj,0);
        } else if (PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART).
                equalsIgnoreCase(menuItem)) {
            // Unlike the stock handler, this calls getCounterObject() without a null check before
            // reading its price list.
            if(mPresenter.getCounterObject().getPriceList()!=null){
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(),mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol());
            }
        }else if (PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS).
                equalsIgnoreCase(menuItem)) {
            moveToQuote(counterObj,1);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT).
                equalsIgnoreCase(menuItem)){
            moveToUpdateFragment(counterObj);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_STOCK_ANALYTICS).
                equalsIgnoreCase(menuItem)){
            // With isTimeAndSalesRemoved false this opens tab 4, and with it true tab 3.
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 3:4);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH).
                equalsIgnoreCase(menuItem)){
            moveToQuote(counterObj,2);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TIME_SALES).
                equalsIgnoreCase(menuItem)){
            // Time and sales opens tab 3, or tab 2 when isTimeAndSalesRemoved is true, which keeps
            // it just below stock analytics.
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 2:3);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST).
                equalsIgnoreCase(menuItem)){
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }
    }

    /**
     * Handles only trade, detail, chart, news, alert and delete labels; any other label, such as
     * market depth, opens nothing here.
     */
    private void navigateToCFDIndicesProduct(WatchlistCounter counterObj,String watchlistId, String menuItem){
        if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE).
                equalsIgnoreCase(menuItem)){
            moveToTradeWithData(counterObj);
        }
        // The trade test above is a separate if, so this label chain is still evaluated after a
        // trade match.
        if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DETAIL).
                equalsIgnoreCase(menuItem)){
            moveToQuote(counterObj,0);
        } else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART).
                equalsIgnoreCase(menuItem)){
            if(mPresenter.getCounterObject().getPriceList()!=null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(), mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(), mPresenter.getCounterObject().getSymbol());
            }
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS).
                equalsIgnoreCase(menuItem)){
            moveToQuote(counterObj,1);
        }
        else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT).
                equalsIgnoreCase(menuItem)){
            moveToUpdateFragment(counterObj);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST).
                equalsIgnoreCase(menuItem)){
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }
    }

    /**
     * Despite its name, menuItem is the tapped position. Plain CFD map: 0 trade, 1 quote tab 0, 2
     * chart, 3 quote tab 1, 4 alert editor, 5 quote tab 4, 6 delete.
     */
    private void navigateToCFDProduct(int menuItem,WatchlistCounter counterObj,String watchlistId) {
        if (menuItem ==0){
            moveToTradeWithData(counterObj);
        } else if (menuItem ==1){
            moveToQuote(counterObj,0);
        }else if(menuItem ==2){
            if(mPresenter.getCounterObject().getPriceList()!=null){
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(),mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol());
            }
        }else if(menuItem==3){
            moveToQuote(counterObj,1);
        } else if(menuItem==4){
            moveToUpdateFragment(counterObj);
        }else if(menuItem==5){
            // Position 5 jumps to quote tab 4, skipping tabs 2 and 3.
            moveToQuote(counterObj,4);
        } else if(menuItem ==6){
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }
        else if(menuItem!=0&&menuItem!=1&&menuItem!=2&&menuItem!=3&&menuItem!=6&&menuItem!=4){
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * CFD-FX map: 0 trade, 1 quote tab 0, 2 chart, 3 quote tab 1, 4 alert editor, 5 delete; there
     * is no quote tab 4 entry.
     */
    private void navigateToCFDFXProduct(int menuItem,WatchlistCounter counterObj,String watchlistId) {
        if (menuItem == 0) {
            moveToTradeWithData(counterObj);
        } else if (menuItem == 1) {
            moveToQuote(counterObj, 0);
        } else if (menuItem == 2) {
            if (mPresenter.getCounterObject().getPriceList() != null) {
                moveToChartFragment(mPresenter.getCounterObject().getCounterID(), mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(), mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol());
            }
        } else if (menuItem == 3) {
            moveToQuote(counterObj, 1);
        } else if (menuItem == 4) {
            moveToUpdateFragment(counterObj);
        } else if (menuItem == 5) {
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }
        else if (menuItem != 0 && menuItem != 1 && menuItem != 2 && menuItem != 3 && menuItem != 5 && menuItem != 4) {
            Toast.makeText(mContext, mContext.getResources().getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Packs the counter into a bundle and offers it to the watchlist fragment's two-factor dialog;
     * when that call returns false, it opens the trade flow directly with the same values.
     */
    private void moveToTradeWithData(WatchlistCounter counterObj) {
        Bundle bundle = new Bundle();
        bundle.putString("TRADE_TWOFA_COUNTERID", counterObj.getCounterID());
        bundle.putString("TRADE_TWOFA_PRODUCT", counterObj.getProduct());
        bundle.putString("TRADE_TWOFA_NAME", counterObj.getName());
        // Market and column are left null and bid/ask is -1, matching the null, null and -1 passed
        // to moveToTradeFragment below.
        bundle.putString("TRADE_TWOFA_MARKET", null);
        bundle.putString("TRADE_TWOFA_COLUMN", null);
        bundle.putInt("TRADE_TWOFA_ISBID_ASK", -1);
        // Needs the context to be a CommonActivity that holds a WatchlistFragment; a missing
        // fragment makes this call throw NullPointerException.
        if (!((CommonFragment) ((CommonActivity) mContext).getFragmentWithClass(WatchlistFragment.class)).openTwoFaDialog(bundle))
            moveToTradeFragment(counterObj.getCounterID(), counterObj.getProduct(), counterObj.getName(), null, null,-1);
    }

    /**
     * Stock counters are routed by label text, like CFDDMA, so the SI and WI menus edited in
     * populateItems route correctly despite their different positions.
     */
    private void navigateToSTProduct(WatchlistCounter counterObj,String watchlistId, String menuItem) {
        if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TRADE).
                equalsIgnoreCase(menuItem)){
            moveToTradeWithData(counterObj);
        } else if (PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DETAIL).
                equalsIgnoreCase(menuItem)) {
            moveToQuote(counterObj,0);
        } else if (PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART).
                equalsIgnoreCase(menuItem)) {
            // Checks the presenter's counter itself for null as well as its price list, and uses
            // the stock chart variant so the product icon is passed too.
            if(mPresenter.getCounterObject()!=null && mPresenter.getCounterObject().getPriceList()!=null){
                moveToChartFragmentSTProduct(mPresenter.getCounterObject().getCounterID(),mPresenter.getCounterObject().getProduct(),
                        mPresenter.getCounterObject().getPriceList().getCounterName(),mPresenter.getCounterObject().getMarket(),
                        mPresenter.getCounterObject().getPriceList().getDelayIndiciator(),mPresenter.getCounterObject().getSymbol(),
                        mPresenter.getCounterObject().getProductIcon());
            }
        }else if (PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_NEWS).
                equalsIgnoreCase(menuItem)) {
            moveToQuote(counterObj,1);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT).
                equalsIgnoreCase(menuItem)){
            moveToUpdateFragment(counterObj);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_STOCK_ANALYTICS).
                equalsIgnoreCase(menuItem)){
            // Same tab shift as CFDDMA: tab 4 normally, tab 3 when isTimeAndSalesRemoved is true.
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 3:4);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_MARKET_DEPTH).
                equalsIgnoreCase(menuItem)){
            moveToQuote(counterObj,2);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_TIME_SALES).
                equalsIgnoreCase(menuItem)){
            moveToQuote(counterObj, isTimeAndSalesRemoved ? 2:3);
        }else if(PoemsMobileUtils.getString(mContext,com.brivibex.core.R.string.WAT_LIST_CTX_MNU_DELETE_WATCHLIST).
                equalsIgnoreCase(menuItem)){
            List<String> counterIds = new ArrayList<>();
            counterIds.add(counterObj.getCounterID());
            mPresenter.openDeleteConfirmDialog(counterIds,watchlistId);
        }
    }


    //Move to quote details screen
    private void moveToQuote(WatchlistCounter counterObj, int quoteItemToNavigate) {
        // The whole WatchlistCounter is serialised to JSON under counterObj, and the tab to open
        // goes under position; detail entries pass 0.
        Gson gson = new Gson();
        String counterDetailsJson = gson.toJson(counterObj);
        Bundle bundle = new Bundle();
        bundle.putString("counterObj", counterDetailsJson);
        bundle.putInt("position", quoteItemToNavigate);
        // The same tablet test as addFragment picks the container, so the quote screen and
        // fragments added here share a pane on each device type.
        if (PoemsMobileUtils.isTablet(mContext))
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
        else
            ((CommonActivity) mContext).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);
    }

    /**
     * Wraps the values in TradeInputData and lets TradeInputValidaterRequest decide how to
     * proceed. This model is passed as its IBasePresenter, which gives it the moveToScreen and
     * callback methods below.
     */
    public void moveToTradeFragment(String counterId, String product, String counterName, String market, String exchange, int androidIsBid) {
        TradeInputData tradeInputData = new TradeInputData();
        tradeInputData.setReceivedCounterId(counterId);
        tradeInputData.setReceivedProductType(product);
        tradeInputData.setReceivedProductName(counterName);
        tradeInputData.setReceivedMarket(market);
        // The exchange argument is stored as the editable limit price; moveToTradeWithData passes
        // null for it.
        tradeInputData.setEditableLimitPrice(exchange);
        // androidIsBid becomes the selected action; -1 is the value passed from the watchlist
        // trade entry.
        tradeInputData.setSelectedAction(androidIsBid);
        TradeInputValidaterRequest inputValidaterRequest = new TradeInputValidaterRequest(this, mContext, tradeInputData);
        inputValidaterRequest.request();
    }

    /**
     * Chart request for every product except stocks; it always asks for full screen, and
     * validation and navigation happen inside ChartInputValidaterRequest.
     */
    public void moveToChartFragment(String counterId, String product, String counterName, String market, String delayIndicator,String symbol) {
        ChartInputData chartInputData = new ChartInputData();
        chartInputData.setReceivedCounterId(counterId);
        chartInputData.setReceivedProductType(product);
        chartInputData.setReceivedProductName(counterName);
        chartInputData.setReceivedMarket(market);
        chartInputData.setSymbol(symbol);
        chartInputData.setFullScreen(true);
        chartInputData.setReceivedDelayIndicator(delayIndicator);
        ChartInputValidaterRequest inputValidaterRequest = new ChartInputValidaterRequest(this, mContext, chartInputData);
        inputValidaterRequest.request();
    }

    /**
     * Same as moveToChartFragment but also carries the product icon, which only the stock handler
     * supplies.
     */
    public void moveToChartFragmentSTProduct(String counterId, String product, String counterName, String market, String delayIndicator,String symbol,String productIcon) {
        ChartInputData chartInputData = new ChartInputData();
        chartInputData.setReceivedCounterId(counterId);
        chartInputData.setReceivedProductType(product);
        chartInputData.setReceivedProductName(counterName);
        chartInputData.setReceivedMarket(market);
        chartInputData.setSymbol(symbol);
        chartInputData.setFullScreen(true);
        chartInputData.setReceivedDelayIndicator(delayIndicator);
        chartInputData.setReceivedProductIcon(productIcon);
        ChartInputValidaterRequest inputValidaterRequest = new ChartInputValidaterRequest(this, mContext, chartInputData);
        inputValidaterRequest.request();
    }

    /**
     * Delegates to the presenter, so the visibility this model reports is always its view's.
     */
    @Override
    public boolean getUserVisibleHint() {
        return mPresenter.getUserVisibleHint();
    }

    /**
     * The bundle is not used here; the fragment is expected to carry its own arguments already.
     */
    @Override
    public void moveToScreen(Bundle bundle, CommonFragment commonFragment, boolean isHide, boolean isAddToBackStack) {
        addFragment(commonFragment, isHide, isAddToBackStack);
    }

    /**
     * Tablets place the fragment in content_middle and phones in fl_contentLayout; the final -1 is
     * passed to CommonActivity.addFragment unchanged.
     */
    public void addFragment(Fragment fragment, boolean isHide, boolean isAddToBackStack) {
        if (PoemsMobileUtils.isTablet(mContext))
            ((CommonActivity) mContext).addFragment(R.id.content_middle, fragment, isHide, isAddToBackStack, -1);
        else
            ((CommonActivity) mContext).addFragment(R.id.fl_contentLayout, fragment, isHide, isAddToBackStack, -1);
    }

    /**
     * Called after the user confirms deletion. It builds the removal request from OS version,
     * language and counter ids, then reports success to the presenter or shows the server message.
     */
    @Override
    public void sendRemoveWatchListRequest(List<String> counterIDs, String watchListId) {
        WatchListRemoveSymbolsRequest request = new WatchListRemoveSymbolsRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // The same id list is set on the request and passed again to sendRemoveWatchListRequest.
        request.setCounterIDs(counterIDs);

        WatchlistRequestImpl watchlistRequestImpl = new WatchlistRequestImpl();
        // watchListId is parsed before the request is sent, so a non-numeric value throws
        // NumberFormatException and nothing is sent.
        watchlistRequestImpl.sendRemoveWatchListRequest(request, new ResponseCallBack<WatchlistSymbolsRemoveResponse>(mContext) {
            // Handles a parsed response body; the code arrives as a string and is compared
            // numerically.
            @Override
            protected void onResponse(WatchlistSymbolsRemoveResponse response) {
                // A code that is not an integer throws NumberFormatException inside this callback,
                // so neither the presenter update nor the alert happens.
                if (Integer.parseInt(response.getCode()) == Constants.SUCCESS_CODE) {
                    WatchListContextMenuModel.this.mPresenter.updatewatchlistRemoveResponse();
                } else {
                    // Any non-success code shows the server's own message under the app title, and
                    // the watchlist is not refreshed.
                    MSFDialog.alertDialogOnly(WatchListContextMenuModel.this.mContext,
                            WatchListContextMenuModel.this.mContext.getResources().getString(R.string.POEMS_LBL_TITLE),
                            response.getMsg());
                }
            }

            @Override
            protected boolean onError(Call call, String message) {
                return false;
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                return false;
            }
        }, counterIDs, Integer.parseInt(watchListId));

    }

    /**
     * Does nothing with responses delivered to this model as an IBasePresenter.
     */
    @Override
    public void onResponse(Object response) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isFragmentAvailable() {
        return false;
    }

    @Override
    public boolean onError(Call call, String message) {
        return false;
    }

    @Override
    public boolean onResponse(int code, String message, Call call, Response response) {
        return false;
    }

    @Override
    public boolean isStreamingCanBeAdded(String counterID, String product, String market) {
        return false;
    }

}
