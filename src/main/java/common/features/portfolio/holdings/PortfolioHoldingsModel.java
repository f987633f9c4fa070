/*
 * Turns the holdings or positions data of one portfolio product into a scrollable table and
 * handles taps on it. sendDetailRequest picks one balance entry from cached data and has
 * PortfolioRequester fetch its holdings. The result comes back through one of the send...Response
 * callbacks, which either shows an error screen or builds row lists and hands a new
 * MSFCommonHorizontalListAdapter to the view. Stock, stock-future, unit trust and SBP tables use
 * MSFHorizontalCellData rows, CFD positions use HoldingRow and futures/FX use FuturesHoldingRow,
 * each with its own cell listeners. Group rows expand and collapse by removing rows from the
 * adapter and reinserting them from the group maps. Taps on data rows open a detail screen by
 * passing a serialized PortfolioPreviewInput.
 */
package common.features.portfolio.holdings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.cfdportfolioaccountdetail.CFDPortfolioAccountDetailResponse;
import com.brivibex.poems.cfdportfolioposition.CFDPortfolioPositionResponse;
import com.brivibex.poems.cfdportfolioposition.Holding;
import com.brivibex.poems.cfdportfolioposition.SubList;
import com.brivibex.poems.equityportfolioaccountdetail.EquityPortfolioAccountDetailResponse;
import com.brivibex.poems.equityportfoliobalance.BalanceInfo;
import com.brivibex.poems.equityportfoliobalance.EquityPortfolioBalanceResponse;
import com.brivibex.poems.ftportfolioaccountdetail.FTPortfolioAccountDetailResponse;
import com.brivibex.poems.sbpaccountdetail.SBPAccountDetailResponse;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.stfrportfolioholdings.STFRPortfolioHoldingsResponse;
import com.brivibex.poems.stportfolioholdingsnew.Currencie;
import com.brivibex.poems.stportfolioholdingsnew.STPortfolioHoldingsNewResponse;
import com.brivibex.poems.utportfolioaccountdetail.UTPortfolioAccountDetailResponse;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.common.PortfolioRequester;
import common.features.portfolio.portfoliodetail.IPortfolioRequesterResponse;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.preview.PortfolioPreviewInput;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import requests.disclaimer.DisclaimerResponse;
import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.PortfolioUniqueBalanceResponse;
import requests.response.watchlistdata.WatchlistCounter;

import ui.IMSFHorizontalListPopulationListener;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * This Class is used as a model for Portfolio holdings.
 */
public class PortfolioHoldingsModel extends BaseModel implements IPortfolioHoldingsModelPresenter, IPortfolioRequesterResponse {

    /**
     * Also cast to CommonActivity to set icon typefaces on header glyphs and to open the quote
     * screen, so it must be an instance of that activity whenever those paths run, or the cast
     * throws ClassCastException.
     */
    Context mContext;
    /**
     * Every result goes through this view: error screens, adapters, totals, disclaimers and
     * navigation. Of the methods that use it, only showErrorScreen checks it for null first.
     */
    IPortfolioHoldingsViewPresenter mPortfolioHoldingsView;
    /**
     * Keyed by the exchange for stock tables or by the group header text for stock-future tables.
     * Each value holds that group's data and subtotal rows in display order, and
     * expandOrCollapseAdapter reinserts them right after the group header. The inner row lists are
     * the same objects placed in the table, so cell changes made through the adapter are also seen
     * here. The map is not cleared between responses, so a key stays until a later build replaces
     * it.
     */
    HashMap<String,List<List<MSFHorizontalCellData>>>  groupHoldingValues = new HashMap<>();
    /**
     * Entries of commonValuesForTheAdapter taken out when an ST or STFR group is collapsed, keyed
     * like groupHoldingValues, so they can be put back when the group is expanded.
     */
    HashMap<String,List<AdapterCommonRow>> groupCommonValues = new HashMap<>();
    /**
     * Holds CFD positions under two kinds of key in one map. A product name maps to every row
     * under that product group, and a counter ID maps to the sub rows of a position that has them.
     * It is cleared at the start of createHorizontalListAdapterForCFD, and
     * expandOrCollapseAdapterForPositions looks a header up by its title.
     */
    HashMap<String,List<List<HoldingRow>>>  groupPositionValues = new HashMap<>();
    /**
     * Futures and FX groups keyed by FuturesHoldingRow.getKey(). HorizontalRowUtil fills it, and
     * it is cleared on each successful futures response before the rows are rebuilt.
     */
    HashMap<String,List<List<FuturesHoldingRow>>>  groupFuturesPositionValues = new HashMap<>();
    /**
     * Unit trust holdings by string key, filled by
     * HorizontalRowUtil.createHorizontalListAdapterForUT. listenerForUT and the UT context menu
     * look entries up by keys built from row numbers, so those lookups only find rows stored under
     * the same scheme.
     */
    HashMap<String,com.brivibex.poems.utportfolioholdings.List> groupUTPositionValues = new HashMap<>();
    /**
     * Passed to HorizontalRowUtil each time the SBP table is built.
     */
    HashMap<String,com.brivibex.poems.sbpportfolioholding.List> groupSBPHolingPositionValues = new HashMap<>();
    /**
     * Read once in the constructor. It is the text colour for body cells that are not coloured by
     * their value.
     */
    private int primaryColor ;
    /**
     * Product type of the selected balance entry, compared against values such as ST, EQ, CFD,
     * FUT, FX and UT. It decides column counts, context menu items and product icons, and it is
     * sent to every detail screen.
     */
    private String mProductType;
    /**
     * Symbol sent to the detail screen. Only the UT and futures tap paths set it, and nothing here
     * clears it, so it keeps the last value set.
     */
    private String mSymbol;
    private String mProductIcon;
    /**
     * Runs parallel to the stock and stock-future row list. Index 0 belongs to the column header,
     * header, group and subtotal rows hold null, and data rows hold their tradable flag. Collapse
     * and expand remove and insert entries at the same indexes as the adapter rows, so the two
     * stay aligned. Example: rows [column header, exchange header, two stocks, subtotal] give
     * [null, null, row, row, null].
     */
    List<AdapterCommonRow> commonValuesForTheAdapter = new ArrayList<>();

    /**
     * Last-updated text of the selected balance entry. It is sent unchanged to every detail
     * screen.
     */
    private String mLastUpdated;

    /**
     * Label for total rows in the UT and SBP tables. The constructor replaces the initial dash
     * with the PORTFOLIO_TOTAL string, and updateDataTo or updateDataToUT can replace it later.
     */
    private String totalValue = "-";
    /**
     * Set from the request bundle. It decides how stock-future body cells are coloured, which
     * header labels preview titles take, and which disclaimer flag the detail screen reads.
     */
    private boolean mIsSTFRHolding;

    /**
     * Parameterised Constructor to initialize Model layer with context
     * @param mContext Activity context
     * @param mPortfolioHoldingsView Instance of View layer
     */
    public PortfolioHoldingsModel(Context mContext, IPortfolioHoldingsViewPresenter mPortfolioHoldingsView) {
        this.mContext = mContext;
        this.mPortfolioHoldingsView = mPortfolioHoldingsView;
        // The primary colour is read here once, so every cell built by this model uses the value
        // from construction time.
        primaryColor = PoemsMobileUtils.getPrimaryColor(mContext);
        totalValue = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_TOTAL);
    }

    /**
     * To send request to respective portfolio holdings
     * @param bundle information to get portfolio specified details
     */
    @Override
    public void sendDetailRequest(Bundle bundle) {
        // A null bundle, or one without the Portfolio key, sends no request and leaves the view as
        // it was.
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("Portfolio")) {
            // The Portfolio entry is a string that PortfolioUtil turns back into the balance
            // response. PORTFOLIO_INDEX_POSITION then selects one balance entry from that
            // response.
            EquityPortfolioBalanceResponse response = PortfolioUtil.getPortfolioBalanceData(bundle.getString("Portfolio"));
            int index = bundle.getInt("PORTFOLIO_INDEX_POSITION");
            // Must be set before handleDataAccordingToResponse runs, because that method tells the
            // requester through isSTFRHolding() whether to fetch stock-future holdings.
            mIsSTFRHolding = isSTFRHolding(bundle);
            handleDataAccordingToResponse(response, index);
        }
    }

    private boolean isSTFRHolding(Bundle bundle) {
        // A null bundle or a missing key counts as a plain holding, not a stock-future one.
        if (bundle!=null && bundle.containsKey("IsSTFRHolding")) {
            return bundle.getBoolean("IsSTFRHolding");
        }
        return false;
    }

    @Override
    public boolean isSTFRHolding() {
        return mIsSTFRHolding;
    }

    /**
     * To handle data according to balance response data
     * @param response get balance info from portfolio balance response
     * @param index request index to get data
     */
    @Override
    public void handleDataAccordingToResponse(EquityPortfolioBalanceResponse response, int index) {
        // index must be a valid position in the balance list, or get throws
        // IndexOutOfBoundsException before any request is made.
        BalanceInfo balanceInfo = response.getBalanceInfo().get(index);
        // A new requester is created on each call with this model as its callback target, so its
        // responses arrive at the send...Response methods below.
        PortfolioRequester requester = new PortfolioRequester(mContext, this, mPortfolioHoldingsView);
        String accountType = response.getAccountType();
        // Product type, icon and last-updated text are stored before the request goes out. That
        // way every response callback and detail screen sees them, even if the requester answers
        // straight away.
        mProductType = balanceInfo.getType();
        mProductIcon = balanceInfo.getTypeIcon();
        mLastUpdated = balanceInfo.getLastUpdated();
        requester.sendHoldingsRequestCorrespondingToProductType(mProductType, accountType, this.isSTFRHolding());
        // The event with the product icon is sent only while the fragment is available, but the
        // request above goes out either way.
        if(mPortfolioHoldingsView.isFragmentAvailable()) {
            mPortfolioHoldingsView.sendFlurryEventParams(Constants.FLURRY_PARAMS,mProductIcon);
        }
    }

    /**
     * To handle success and failure response form Stock
     * @param stPortfolioHoldingsNewResponse stock holdings response
     */
    @Override
    public void sendEquityPortfolioHoldingsResponse(STPortfolioHoldingsNewResponse stPortfolioHoldingsNewResponse) {


        // Success needs a non-null response with a non-empty holdings list. An empty list is
        // handled like a failure and shows the stock error screen.
        if((stPortfolioHoldingsNewResponse != null) && (stPortfolioHoldingsNewResponse.getHoldings() != null) && ( !stPortfolioHoldingsNewResponse.getHoldings().isEmpty())) {
            mPortfolioHoldingsView.hideErrorScreen();
            String lastUpdateDate = stPortfolioHoldingsNewResponse.getLastUpdated();
            // The label is the TRANS_LASTUPDATE string with the response date appended directly,
            // with no space between them.
            mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE) + lastUpdateDate);
            createHorizontalListAdapter(stPortfolioHoldingsNewResponse.getHoldings());
            mPortfolioHoldingsView.updateTotal(stPortfolioHoldingsNewResponse.getTotal());
            // The disclaimer text is joined and cached in AppCache under the view's name. Detail
            // screens later receive that same name through setDisclaimerContent and use it to find
            // the text.
            if(stPortfolioHoldingsNewResponse.getNeedDisclaimer()!=null && stPortfolioHoldingsNewResponse.getDisclaimers() !=null) {
                mPortfolioHoldingsView.manageDisclaimer(stPortfolioHoldingsNewResponse.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(stPortfolioHoldingsNewResponse.getDisclaimers()).toString());

                if(PoemsMobileUtils.isTablet(mContext))
                    mPortfolioHoldingsView.updateDisclaimerForTablet(stPortfolioHoldingsNewResponse.getNeedDisclaimer());
            }
        } else {
            // This is the fallback text. The server's msg replaces it only when code parses to a
            // value other than SUCCESS_CODE and msg is present. Integer.parseInt throws
            // NumberFormatException for a code that is not a number.
            String errorMessage = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_STOCKERROR);
            if(stPortfolioHoldingsNewResponse != null){
                final String code = stPortfolioHoldingsNewResponse.getCode();
                if(code != null){
                    if(Integer.parseInt(code) != Constants.SUCCESS_CODE && stPortfolioHoldingsNewResponse.getMsg() != null){
                        errorMessage = stPortfolioHoldingsNewResponse.getMsg();
                        if(stPortfolioHoldingsNewResponse.getLastUpdated() != null) {
                            mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE) + stPortfolioHoldingsNewResponse.getLastUpdated());
                        }
                    }
                }
            }
            // On a tablet, a response whose code equals the success string still updates the
            // last-updated label, even though it carried no holdings.
            if(PoemsMobileUtils.isTablet(mContext) && stPortfolioHoldingsNewResponse != null && stPortfolioHoldingsNewResponse.getCode()!=null && stPortfolioHoldingsNewResponse.getCode().equals(Constants.SUCCESS_CODE_STRING)){
                //handle error screen for disclaimer info in tablet
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE) + stPortfolioHoldingsNewResponse.getLastUpdated());
            }
            // The error screen comes after any label update and always gets an empty error code.
            mPortfolioHoldingsView.showErrorScreen(errorMessage, "");
        }
    }

    private StringBuilder handleDisclaimerContent(List<String> disclaimerContent) {
        // Entries are joined with no separator, so ["A.", "B."] becomes "A.B.", and an empty list
        // gives an empty builder.
        StringBuilder builder = new StringBuilder();
        for(int i =0;i<disclaimerContent.size();i++)
        {
            builder.append(disclaimerContent.get(i));
        }
        return builder;
    }

    /**
     * To handle success and failure response form Stock Future
     * @param stfrPortfolioHoldingsResponse STFR holdings response
     */
    @Override
    public void sendEquityFRPortfolioHoldingsResponse(STFRPortfolioHoldingsResponse stfrPortfolioHoldingsResponse) {
        // Follows the same flow as the stock response but builds the four-column stock-future
        // table. Unlike the stock path, it sends no tablet disclaimer update.
        if((stfrPortfolioHoldingsResponse != null) && (stfrPortfolioHoldingsResponse.getHoldings() != null) && ( !stfrPortfolioHoldingsResponse.getHoldings().isEmpty())) {
            mPortfolioHoldingsView.hideErrorScreen();
            String lastUpdateDate = stfrPortfolioHoldingsResponse.getLastUpdated();
            mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE) + lastUpdateDate);
            createHorizontalListAdapterForSTFR(stfrPortfolioHoldingsResponse.getHoldings());
            mPortfolioHoldingsView.updateTotal(stfrPortfolioHoldingsResponse.getTotal());
            if(stfrPortfolioHoldingsResponse.getNeedDisclaimer()!=null && stfrPortfolioHoldingsResponse.getDisclaimers() !=null) {
                mPortfolioHoldingsView.manageDisclaimer(stfrPortfolioHoldingsResponse.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(stfrPortfolioHoldingsResponse.getDisclaimers()).toString());
            }
        } else {
            String errorMessage = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_STOCKERROR);
            if(stfrPortfolioHoldingsResponse != null){
                final String code = stfrPortfolioHoldingsResponse.getCode();
                if(code != null){
                    // For a non-success code the fallback text stays when msg is null. An
                    // unparsable code throws NumberFormatException, as in the stock path.
                    if(Integer.parseInt(code) != Constants.SUCCESS_CODE){
                        errorMessage = (stfrPortfolioHoldingsResponse.getMsg() != null)? stfrPortfolioHoldingsResponse.getMsg() : errorMessage;
                    }
                }
            }
            // On failure the last-updated label is set whenever the response carries a date,
            // whatever its code.
            if(stfrPortfolioHoldingsResponse!=null && stfrPortfolioHoldingsResponse.getLastUpdated()!=null)
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE)+stfrPortfolioHoldingsResponse.getLastUpdated());
            mPortfolioHoldingsView.showErrorScreen(errorMessage,"");
        }

    }

    /**
     * To handle success and failure response from CFD Position
     * @param cfdPortfolioPositionResponse CFD positions response
     */

    @Override
    public void sendCFDPortfolioPositionsRequest(CFDPortfolioPositionResponse cfdPortfolioPositionResponse) {
        // Success needs a non-empty holdings list with a non-null list in the first group, or in
        // the second group when there are at least two. Example: [group with null list, group with
        // list] passes through the second test, while a single group with a null list fails.
        if(cfdPortfolioPositionResponse != null  && (cfdPortfolioPositionResponse.getHoldings() != null) && ( !cfdPortfolioPositionResponse.getHoldings().isEmpty()) && (cfdPortfolioPositionResponse.getHoldings().get(0).getList()!=null || cfdPortfolioPositionResponse.getHoldings().size() > 1 && cfdPortfolioPositionResponse.getHoldings().get(1).getList() !=null)) {
            mPortfolioHoldingsView.hideErrorScreen();
            String lastUpdateDate = cfdPortfolioPositionResponse.getLastUpdated();
            // Japanese uses its own label resource. Here a space separates label and date, unlike
            // the stock and stock-future paths.
            if(PoemsMobileUtils.getLanguage(mContext) ==  Constants.JP_LANGUAGE)
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, R.string.JP_TRANS_LASTUPDATE) + " " + lastUpdateDate);
            else
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE) + " " + lastUpdateDate);
            createHorizontalListAdapterForCFD(cfdPortfolioPositionResponse.getHoldings());
            mPortfolioHoldingsView.updateTotal(cfdPortfolioPositionResponse.getTotal());
            if(cfdPortfolioPositionResponse.getNeedDisclaimer()!=null && cfdPortfolioPositionResponse.getDisclaimers()!=null) {
                mPortfolioHoldingsView.manageDisclaimer(cfdPortfolioPositionResponse.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(cfdPortfolioPositionResponse.getDisclaimers()).toString());
                if(PoemsMobileUtils.isTablet(mContext))
                    mPortfolioHoldingsView.updateDisclaimerForTablet(cfdPortfolioPositionResponse.getNeedDisclaimer());
            }
        } else {
            // The error screen and disabled footer come before the null check, so a null response
            // still gets both and then stops.
            String errorMessage = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_CFDERROR);
            mPortfolioHoldingsView.showErrorScreen(errorMessage,"");
            mPortfolioHoldingsView.disableFooter();
            if(cfdPortfolioPositionResponse == null) {
                return;
            }
            if(PoemsMobileUtils.getLanguage(mContext) ==  Constants.JP_LANGUAGE)
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, R.string.JP_TRANS_LASTUPDATE) + " " + cfdPortfolioPositionResponse.getLastUpdated());
            else
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.TRANS_LASTUPDATE) + " " + cfdPortfolioPositionResponse.getLastUpdated());
            // On a tablet the disclaimer is also pushed to the tablet disclaimer area. The block
            // after this one caches the disclaimer on every device type.
            if(PoemsMobileUtils.isTablet(mContext) && cfdPortfolioPositionResponse.getNeedDisclaimer() != null && cfdPortfolioPositionResponse.getDisclaimers() != null) {
                mPortfolioHoldingsView.manageDisclaimer(cfdPortfolioPositionResponse.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(cfdPortfolioPositionResponse.getDisclaimers()).toString());
                if(PoemsMobileUtils.isTablet(mContext))
                    mPortfolioHoldingsView.updateDisclaimerForTablet(cfdPortfolioPositionResponse.getNeedDisclaimer());
            }


            if(cfdPortfolioPositionResponse.getNeedDisclaimer() != null && cfdPortfolioPositionResponse.getDisclaimers() != null) {
                mPortfolioHoldingsView.manageDisclaimer(cfdPortfolioPositionResponse.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(cfdPortfolioPositionResponse.getDisclaimers()).toString());
            }

        }
    }

    /**
     * These interface callbacks have empty bodies. Account detail, balance, FT detail, SBP or UT
     * detail, and disclaimer responses that reach this model change nothing on the holdings
     * screen.
     */
    @Override
    public void sendCFDPortfolioPositionsResponse() {

    }

    @Override
    public void sendCFDAccountDetailsResponse(CFDPortfolioAccountDetailResponse cfdPortfolioAccountDetailResponse) {

    }

    @Override
    public void sendEquityAccountDetailsResponse(EquityPortfolioAccountDetailResponse equityPortfolioAccountDetailResponse) {

    }

    @Override
    public void sendEquityBalanceResponse(PortfolioUniqueBalanceResponse equityPortfolioBalanceResponse) {

    }

    @Override
    public void sendFTPortfolioDetailResponse(FTPortfolioAccountDetailResponse ftPortfolioAccountDetailResponse) {

    }

    @Override
    public void sendPortfolioDisclaimerResponse(DisclaimerResponse disclaimerResponse) {

    }

    @Override
    public void sendSBPAccountDetailsResponse(SBPAccountDetailResponse sbpAccountDetailResponse) {

    }

    @Override
    public void sendUTAccountDetailsResponse(UTPortfolioAccountDetailResponse utPortfolioAccountDetailResponse) {

    }

    /*To get horizontal list adapter.
    * @param stPortfolioHoldingsResponse Details of the Equity Portfolio Holder
    * */
    private void createHorizontalListAdapter(List<com.brivibex.poems.stportfolioholdingsnew.Holding> stPortfolioHoldingsResponse) {
        // The column count comes from PortfolioUtil for the product, with a separate layout for ST
        // T accounts. The same isST_TAccount test also picks the header labels and cell values
        // below, so the three stay consistent.
        int noOfColumns = 0;
        List<List<MSFHorizontalCellData>> rows = new ArrayList<>();
        if (!mPortfolioHoldingsView.isST_TAccount()){
            noOfColumns = PortfolioUtil.getColumnSizeForPortfolioHoldings(mProductType, false);
        }else{
            noOfColumns = PortfolioUtil.getColumnSizeForPortfolioHoldings(mProductType, true);
        }
        // Cleared so the parallel list starts fresh for this response. The null added after the
        // header row keeps index 0 aligned with the column header row.
        commonValuesForTheAdapter.clear();
        //Header
        List<MSFHorizontalCellData> holdingHeader = new ArrayList<>();
        for(int i=0; i < noOfColumns; i++){
            MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();
            if(!mPortfolioHoldingsView.isST_TAccount()){
                holdingRowInfo.setValue(PortfolioUtil.getColumnLeftHeaderForHoldingsDataNotForTAccount(mContext, 0, i));
            }else{
                holdingRowInfo.setValue(PortfolioUtil.getColumnLeftHeaderForHoldingsData(mContext, 0, i));
            }
            holdingHeader.add(holdingRowInfo);
            holdingRowInfo.setHeader(true);
        }
        rows.add(holdingHeader);
        commonValuesForTheAdapter.add(null);

        // Each holding with currencies adds one group header row. Its first cell is the exchange
        // and the others are empty strings, and it starts expanded so the first tap collapses it.
        // A holding whose currencies are null adds nothing.
        for(com.brivibex.poems.stportfolioholdingsnew.Holding holding : stPortfolioHoldingsResponse){

            if(holding.getCurrencies()!=null) {
                List<List<MSFHorizontalCellData>> rowsList = new ArrayList<>();
                holdingHeader = new ArrayList<>();

                for (int i = 0; i < noOfColumns; i++) {
                    MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();
                    if(i==0)
                    {
                        holdingRowInfo.setValue(holding.getExchange());
                    }
                    else
                    {
                        holdingRowInfo.setValue("");
                    }
                    holdingRowInfo.setHeader(true);
                    holdingRowInfo.setExpanded(true);
                    holdingHeader.add(holdingRowInfo);
                }
                rows.add(holdingHeader);
                commonValuesForTheAdapter.add(null);
                for(Currencie currencie : holding.getCurrencies()){
                    // A currency with no positions adds neither data rows nor a subtotal row.
                    if (currencie.getList().isEmpty()) {
                        continue;
                    }

                    for (com.brivibex.poems.stportfolioholdingsnew.List portfolioHoldingResponse : currencie.getList()) {
                        List<MSFHorizontalCellData> dataRows = new ArrayList<>();
                        for (int i = 0; i < noOfColumns; i++) {

                            MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();
                            if(!mPortfolioHoldingsView.isST_TAccount()){
                                holdingRowInfo.setValue(PortfolioUtil.setSTHoldingValueNotForTAccount(i, portfolioHoldingResponse));
                            }else{
                                holdingRowInfo.setValue(PortfolioUtil.setSTHoldingValue(i, portfolioHoldingResponse));
                            }
                            holdingRowInfo.setTitle(portfolioHoldingResponse.getCounterID());
                            dataRows.add(holdingRowInfo);
                        }
                        // Only the first cell gets delay indicator, market and product, because
                        // listener, the context menu and the detail screen read them from
                        // rowData.get(0).
                        if (!dataRows.isEmpty()) {
                            dataRows.get(0).setDelayIndicator(portfolioHoldingResponse.getDelayIndicator());
                            dataRows.get(0).setMarket(portfolioHoldingResponse.getMarket());
                            dataRows.get(0).setProduct("ST");
                        }
                        rows.add(dataRows);
                        AdapterCommonRow rowData = new AdapterCommonRow();
                        // One AdapterCommonRow per data row, added in the same order as the row
                        // itself, so the parallel list keeps matching the row list index for
                        // index.
                        rowData.setTradable(portfolioHoldingResponse.getTradable());
                        commonValuesForTheAdapter.add(rowData);
                        rowsList.add(dataRows);
                    }
                    //subtotal
                    List<MSFHorizontalCellData> subTotalRow = new ArrayList<>();
                    for (int i = 0; i < noOfColumns; i++) {

                        MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();

                        // In the subtotal row, the first cell is the PORTFOLIO_SUB_TOTAL label
                        // followed by the currency in brackets, for example "(SGD)" after the
                        // label for an SGD currency. The second cell is that currency's unrealized
                        // P/L, and the other cells keep their default value. The sub header flag
                        // gives it the shorter height and the sub header background.
                        if (i == 0) {
                            holdingRowInfo.setValue(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_SUB_TOTAL) + "(" + currencie.getCurrency() + ")");
                        } else if (i == 1) {
                            holdingRowInfo.setValue(currencie.getUnrealizedPL());
                        }

                        holdingRowInfo.setSubHeader(true);
                        subTotalRow.add(holdingRowInfo);

                    }
                    rows.add(subTotalRow);
                    commonValuesForTheAdapter.add(null);
                    rowsList.add(subTotalRow);
                    // Put once per currency, but always with the same rowsList, so after the last
                    // currency the exchange maps to every data and subtotal row of the holding in
                    // order. Two holdings with the same exchange replace each other's entry.
                    groupHoldingValues.put(holding.getExchange(), rowsList);
                }
            }
        }

        // The adapter gets a new outer list, while the inner row lists stay shared with
        // groupHoldingValues.
        List<List<MSFHorizontalCellData>> newList = new ArrayList<>();
        newList.addAll(rows);
        updateDataToList(newList,false,-1);
    }

    /*To get horizontal list adapter for STFR
 * @param stPortfolioHoldingsResponse Details of the STFR Portfolio Holder
 * */
    private void createHorizontalListAdapterForSTFR(List<com.brivibex.poems.stfrportfolioholdings.Holding> stPortfolioHoldingsResponse) {
        List<List<MSFHorizontalCellData>> rows = new ArrayList<>();
        // Stock-future tables always have four columns. inputToPortfolioPreviewInupt titles their
        // preview entries with the matching STFR header labels.
        int noOfColumns = 4;
        commonValuesForTheAdapter.clear();
        //Header
        List<MSFHorizontalCellData> holdingHeader = new ArrayList<>();
        for(int i=0; i < noOfColumns; i++){
            MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();
            holdingRowInfo.setValue(PortfolioUtil.getColumnLeftHeaderForHoldingsSTFRData(mContext, 0, i));
            holdingHeader.add(holdingRowInfo);
            holdingRowInfo.setHeader(true);
        }
        rows.add(holdingHeader);
        commonValuesForTheAdapter.add(null);

        for(com.brivibex.poems.stfrportfolioholdings.Holding holding : stPortfolioHoldingsResponse){

            if(holding.getCurrencies()!=null) {
                List<List<MSFHorizontalCellData>> rowsList = new ArrayList<>();
                holdingHeader = new ArrayList<>();

                for (int i = 0; i < noOfColumns; i++) {
                    MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();
                    if(i==0)
                    {
                        // The group header text shown here is also the groupHoldingValues key used
                        // when the group is expanded again.
                        holdingRowInfo.setValue(holding.getGroupHeader());
                    }
                    else
                    {
                        holdingRowInfo.setValue("");
                    }
                    holdingRowInfo.setHeader(true);
                    holdingRowInfo.setExpanded(true);
                    holdingHeader.add(holdingRowInfo);
                }
                rows.add(holdingHeader);
                commonValuesForTheAdapter.add(null);
                for(com.brivibex.poems.stfrportfolioholdings.Currencie currencie : holding.getCurrencies()){
                    if (currencie.getList().isEmpty()) {
                        continue;
                    }

                    for (com.brivibex.poems.stfrportfolioholdings.List portfolioHoldingResponse : currencie.getList()) {
                        List<MSFHorizontalCellData> dataRows = new ArrayList<>();
                        for (int i = 0; i < noOfColumns; i++) {
                            MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();

                            holdingRowInfo.setValue(PortfolioUtil.setSTFRHoldingValue(i, portfolioHoldingResponse));
                            holdingRowInfo.setTitle(portfolioHoldingResponse.getCounterID());
                            dataRows.add(holdingRowInfo);
                        }
                        if (!dataRows.isEmpty()) {
                            dataRows.get(0).setDelayIndicator(portfolioHoldingResponse.getDelayIndicator());
                            dataRows.get(0).setMarket(portfolioHoldingResponse.getMarket());
                            dataRows.get(0).setProduct("ST");
                        }
                        rows.add(dataRows);
                        AdapterCommonRow rowData = new AdapterCommonRow();
                        rowData.setTradable(portfolioHoldingResponse.getTradable());
                        commonValuesForTheAdapter.add(rowData);

                        rowsList.add(dataRows);
                    }
                    //subtotal
                    List<MSFHorizontalCellData> subTotalRow = new ArrayList<>();
                    for (int i = 0; i < noOfColumns; i++) {
                        MSFHorizontalCellData holdingRowInfo = new MSFHorizontalCellData();
                        if (i == 0) {
                            holdingRowInfo.setValue(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_SUB_TOTAL) + "(" + currencie.getCurrency() + ")");
                        } else if (i == 1) {
                            // Stock-future subtotals show the currency's total market value
                            // instead of the unrealized P/L.
                            holdingRowInfo.setValue(currencie.getTotalmarketvalue());
                        }

                        holdingRowInfo.setSubHeader(true);
                        subTotalRow.add(holdingRowInfo);

                    }
                    rows.add(subTotalRow);
                    commonValuesForTheAdapter.add(null);
                    rowsList.add(subTotalRow);
                    groupHoldingValues.put(holding.getGroupHeader(), rowsList);
                }
            }
        }

        List<List<MSFHorizontalCellData>> newList = new ArrayList<>();
        newList.addAll(rows);
        updateDataToList(newList,false,-1);
    }

    /*To set horizontal list to the view
    * @param rows Details of the Horizontal list  of the adapter to be appended
    * */
    private void updateDataToList(List<List<MSFHorizontalCellData>> rows, boolean isTAccountPreview, int columnSize){
        // An empty row list shows the no-data message. A list that holds only the column header
        // row still builds a table.
        if(rows.isEmpty()){
            mPortfolioHoldingsView.showErrorScreen(mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE),"");
        }else{
            mPortfolioHoldingsView.hideErrorScreen();
            mPortfolioHoldingsView.showHorizontalList();
            int[] bodyRowDefaultLayoutIds = { R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings };
            int [] firstRowLayoutIds = {R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings,R.id.productIcon};
            int [] firstColumnLayoutIds = {R.id.tvPortfolioColumnValue,R.id.topRowLayoutHoldings,R.id.productIcon};
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData> portfolioHoldingBodyListener = bodyListener;
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData> portfolioHoldingFirstRowListener = firstBoxListener;
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData> portfolioHoldingFirstColumnListener = firstColumnListener;
            // UT tables swap in the UT listeners, which send taps to listenerForUT, and set the
            // column count to columnSize once the adapter is built.
            if (isTAccountPreview){
                portfolioHoldingBodyListener = bodyListenerForUT;
                portfolioHoldingFirstRowListener = firstBoxListenerForUT;
                portfolioHoldingFirstColumnListener = firstColumnUTListener;
            }
            // The adapter takes four layouts, each with its view ids and listener: body cells, the
            // top-left box, the first column, and the column header row, which always uses
            // firstRowListener. The id arrays set the order of referenceViews, so
            // referenceViews[1] is always the topRowLayoutHoldings view that carries the row tag.
            MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.portfolio_row_movable, bodyRowDefaultLayoutIds,portfolioHoldingBodyListener, R.layout.portfolio_row_cell_first_box,firstRowLayoutIds, portfolioHoldingFirstRowListener, R.layout.portfolio_first_column_cell,firstColumnLayoutIds, portfolioHoldingFirstColumnListener, R.layout.portfolio_row_cell,firstRowLayoutIds,firstRowListener, rows);
            //create the callback
            final MSFCommonHorizontalListAdapter<MSFHorizontalCellData> finalAdapter = adapter;
            // isHeightChangeRequired and getHeight must agree. Only rows whose first cell is a
            // header or sub header change, to the body cell height minus 25, and rows past
            // getRowCount keep the body height.
            adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener()
            {
                public boolean isHeightChangeRequired(int rowNumber)
                {
                    if(finalAdapter.getRowCount() > rowNumber) {
                        MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                        if((data!= null) && (data.isSubHeader() || data.isHeader())){
                            return true;
                        }
                    }
                    return false;
                }
                public int getHeight(int rowNumber)
                {
                    // Header and sub header rows are drawn shorter than body rows
                    if(finalAdapter.getRowCount() > rowNumber) {
                        // Row -1 is filtered out before getCellObject is called, so it gets the
                        // body height.
                        if(rowNumber > -1){
                            MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                            if((data!= null) && (data.isSubHeader() || data.isHeader())){
                                return finalAdapter.getCellHeightForBody() - 25;
                            }
                        }
                    }
                    return finalAdapter.getCellHeightForBody();
                }
            });
            if(isTAccountPreview){
                adapter.setColumnCount(columnSize);
            }
            mPortfolioHoldingsView.updateToHorizontalList(adapter);
        }
    }

    /*To set horizontal list to the view  in SBP
    * @param rows Details of the Horizontal list  of the adapter to be appended
    * */
    private void updateDataToListForSBP(List<List<MSFHorizontalCellData>> rows){
        // Same setup as updateDataToList but with the SBP body and first-column listeners. Neither
        // sets a click listener, so SBP rows do nothing on tap, and no column count is set.
        if(rows.isEmpty()){
            mPortfolioHoldingsView.showErrorScreen(mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE),"");
        }else{
            mPortfolioHoldingsView.hideErrorScreen();
            mPortfolioHoldingsView.showHorizontalList();
            int[] bodyRowDefaultLayoutIds = { R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings };
            int [] firstRowLayoutIds = {R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings,R.id.productIcon};
            int [] firstColumnLayoutIds = {R.id.tvPortfolioColumnValue,R.id.topRowLayoutHoldings,R.id.productIcon};
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData> portfolioHoldingBodyListener = bodyListenerForSBP;
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData> portfolioHoldingFirstRowListener = firstBoxListener;
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData> portfolioHoldingFirstColumnListener = firstColumnListenerForSBP;

            MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.portfolio_row_movable, bodyRowDefaultLayoutIds,portfolioHoldingBodyListener, R.layout.portfolio_row_cell_first_box,firstRowLayoutIds, portfolioHoldingFirstRowListener, R.layout.portfolio_first_column_cell,firstColumnLayoutIds, portfolioHoldingFirstColumnListener, R.layout.portfolio_row_cell,firstRowLayoutIds,firstRowListener, rows);
            //create the callback
            final MSFCommonHorizontalListAdapter<MSFHorizontalCellData> finalAdapter = adapter;
            adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener()
            {
                public boolean isHeightChangeRequired(int rowNumber)
                {
                    if(finalAdapter.getRowCount() > rowNumber) {
                        MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                        if((data!= null) && (data.isSubHeader() || data.isHeader())){
                            return true;
                        }
                    }
                    return false;
                }
                public int getHeight(int rowNumber)
                {
                    // Header and sub header rows are drawn shorter than body rows
                    if(finalAdapter.getRowCount() > rowNumber) {
                        if(rowNumber > -1){
                            MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                            if((data!= null) && (data.isSubHeader() || data.isHeader())){
                                return finalAdapter.getCellHeightForBody() - 25;
                            }
                        }
                    }
                    return finalAdapter.getCellHeightForBody();
                }
            });
            mPortfolioHoldingsView.updateToHorizontalList(adapter);
        }
    }


    /**
     * To show the context menu dialog for a holding row
     * @param rowId position value
     */
    private void contextMenuDialog(final int rowId) {
        // Builds a menu for one row, with items from string arrays chosen by product type.
        // Futures/FX and UT get their click listener before show, while ST, EQ, CFD and CFDDMA get
        // theirs after show. A product type outside these branches gets no menu items.
        Dialog dialog = MSFDialog.alertDialogWithViewOnly(mContext, true, R.layout.context_menu);
        TextView productIcon = (TextView) dialog.findViewById(R.id.cMenuProductIcon);
        TextView counterNameTextView = (TextView) dialog.findViewById(R.id.cMenuCounterName);
        final ListView contextMenuList = (ListView) dialog.findViewById(R.id.contextMenuList);
        List<String> data = new ArrayList<>();
        if("ST".equalsIgnoreCase(mProductType)) {
            data.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.portfolio_ST)));
            productIcon.setText(mContext.getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_EQ));
        }else if("EQ".equalsIgnoreCase(mProductType)){
            data.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.portfolio_ST)));
            productIcon.setText(mContext.getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_EQ));
        }else if("CFD".equalsIgnoreCase(mProductType)){
            data.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.portfolio_ST)));
            productIcon.setText(mContext.getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CFD));
        }else if("FUT".equalsIgnoreCase(mProductType) || "FT".equalsIgnoreCase(mProductType) || "FX".equalsIgnoreCase(mProductType)){
            data.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.portfolio_futures)));
            productIcon.setText(mContext.getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_FUT));
            //To display context dialog of futures
            contextMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Futures items work on the positions adapter and read the row at rowId + 1.
                    // Item 0 opens the detail screen, item 1 opens the two-factor dialog or goes
                    // straight to trading when openTwoFaDialog returns false, and item 2 opens the
                    // price alert update screen.
                    MSFCommonHorizontalListAdapter<HoldingRow> posAdapter = mPortfolioHoldingsView.getHorizontalListAdapterForPositions();
                    if (posAdapter != null && posAdapter.getRowCount()>rowId) {
                        int adjustedRowIndex = rowId + 1;
                        List<HoldingRow> rows = posAdapter.getRow(adjustedRowIndex);
                        if (i==0) {
                            mSymbol = rows.get(0).getSymbol();
                            moveToHoldingDetailScreenForPositionsFUT(rows.get(0).getDelayIndicator(), rows.get(0).getProduct(), rows.get(0).getTitle(), rows.get(0).getValue(), rows.get(0).getmDetailURI(), null, -1, -1, rows.get(0).getMarket(), rows.get(0).getProductIcon());
                        } else if (i==1) {
                            Bundle bundle = new Bundle();
                            CounterList counter = new CounterList();
                            counter.setCounterID(rows.get(0).getTitle());
                            counter.setProduct(rows.get(0).getProduct());
                            counter.setProductIcon(rows.get(0).getProductIcon());
                            counter.setName(rows.get(0).getValue());
                            // The TRADE_TWOFA_ entries and the JSON counterObj describe the
                            // counter for the trade step. Market and column are null and bid/ask
                            // is -1.
                            bundle.putString("TRADE_TWOFA_COUNTERID", rows.get(0).getTitle());
                            bundle.putString("TRADE_TWOFA_PRODUCT", mProductType);
                            bundle.putString("TRADE_TWOFA_NAME", rows.get(0).getValue());
                            bundle.putString("TRADE_TWOFA_MARKET", null);
                            bundle.putString("TRADE_TWOFA_COLUMN", null);
                            bundle.putInt("TRADE_TWOFA_ISBID_ASK", -1);
                            Gson gson = new Gson();
                            String counterObjJson = gson.toJson(counter, CounterList.class);
                            bundle.putString("counterObj", counterObjJson);
                            if(!mPortfolioHoldingsView.openTwoFaDialog(bundle))
                            {
                                mPortfolioHoldingsView.moveToTradeFragment(rows.get(0).getTitle(), mProductType, rows.get(0).getTitle(), null, null, -1, true, false, counterObjJson);
                            }
                        } else if (i==2) {
                            moveToUpdateFragment(rows.get(0).getProduct(), rows.get(0).getProductIcon(), rows.get(0).getValue(), rows.get(0).getTitle());
                        }

                    }
                    // The dialog closes after every item, including taps whose row lies outside
                    // the adapter.
                    dialog.dismiss();
                }
            });
        }else if("UT".equalsIgnoreCase(mProductType)){
            data.addAll(Arrays.asList(mContext.getResources().getStringArray(R.array.portfolio_ut)));
            productIcon.setText(mContext.getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_UT));
            //Context dialog for UT
            contextMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // UT items work on the main adapter. Item 0 opens the detail screen from
                    // groupUTPositionValues, item 1 opens the quote screen at position 0, and
                    // items 2 to 4 all lead to the same trade flow.
                    MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter = mPortfolioHoldingsView.getHorizontalListAdapter();

                    if(adapter !=null && adapter.getRowCount()>rowId) {
                        int adjustedRowIndex = rowId + 1;
                        List<MSFHorizontalCellData> rows = adapter.getRow(adjustedRowIndex);

                        if(i==0){
                            // The lookup key is the row's title followed by rowId + 1, so it only
                            // finds entries stored under that form.
                            com.brivibex.poems.utportfolioholdings.List lst = groupUTPositionValues.get(rows.get(0).getTitle()+String.valueOf(rowId+1));
                            mSymbol = lst.getSymbol();
                            moveToHoldingDetailScreen(lst.getDelayIndicator(),rows.get(0).getTitle(),rows.get(0).getValue(),inputToPortfolioPreviewInuptFromUTPositions(lst),(boolean) lst.getTradable());
                        }else if(i==1){
                            //do action
                            WatchlistCounter successData = new WatchlistCounter();
                            successData.setProduct(mProductType);
                            successData.setProductIcon(mProductIcon);
                            successData.setCounterID(rows.get(0).getTitle());
                            successData.setName(rows.get(0).getValue());
                            Bundle counterInfoPassingObjectBundle = new Bundle();
                            Gson gson = new Gson();
                            String counterInfoPassingObjectBundleJson = gson.toJson(successData);
                            counterInfoPassingObjectBundle.putString("counterObj", counterInfoPassingObjectBundleJson);

                            moveToQuote(successData,0);
                        }else if(i==2 || i==3 || i==4){
                            Bundle bundle = new Bundle();
                            CounterList counter = new CounterList();
                            counter.setCounterID(rows.get(0).getTitle());
                            counter.setProduct(mProductType);
                            counter.setProductIcon(mProductType);
                            counter.setName(rows.get(0).getValue());
                            bundle.putString("TRADE_TWOFA_COUNTERID", rows.get(0).getTitle());
                            bundle.putString("TRADE_TWOFA_PRODUCT", mProductType);
                            bundle.putString("TRADE_TWOFA_NAME", rows.get(0).getValue());
                            bundle.putString("TRADE_TWOFA_MARKET", null);
                            bundle.putString("TRADE_TWOFA_COLUMN", null);
                            bundle.putInt("TRADE_TWOFA_ISBID_ASK", -1);
                            Gson gson = new Gson();
                            String counterObjJson = gson.toJson(counter, CounterList.class);
                            bundle.putString("counterObj", counterObjJson);
                            if(!mPortfolioHoldingsView.openTwoFaDialog(bundle))
                            {
                                mPortfolioHoldingsView.moveToTradeFragment(rows.get(0).getTitle(), mProductType, rows.get(0).getTitle(), null, null, -1, true, false,counterObjJson);
                            }
                        }
                    }
                    dialog.dismiss();
                }
            });

        }
        // The counter name shown in the dialog is read from getCellObject(rowId - 1, -1) of the
        // main adapter, whatever the product type.
        final MSFHorizontalCellData counterNameCell = mPortfolioHoldingsView.getHorizontalListAdapter().getCellObject(rowId-1, -1);
        counterNameTextView.setText(counterNameCell.getValue());
        PoemsMobileUtils.setProductIcon(mContext, mProductType, mProductIcon, productIcon);
        contextMenuList.setAdapter(new ArrayAdapter<>(mContext,android.R.layout.simple_list_item_1,data));
        dialog.show();
        // For stock, equity and CFD types the click listener is set after show. The branches above
        // set none for them, so this is their only listener.
        if("ST".equalsIgnoreCase(mProductType) || "EQ".equalsIgnoreCase(mProductType)|| "CFD".equalsIgnoreCase(mProductType)
                || "CFDDMA".equalsIgnoreCase(mProductType)
                ) {
            contextMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter = mPortfolioHoldingsView.getHorizontalListAdapter();
                    // Here rowId is used as given for both getRow and commonValuesForTheAdapter,
                    // so the row and its tradable entry match. Item 0 opens the detail screen, 1
                    // and 7 show a coming-soon toast, 2, 4, 5 and 6 open the quote screen at
                    // positions 1, 4, 2 and 3, and 3 opens the price alert update screen.
                    List<MSFHorizontalCellData> rows = adapter.getRow(rowId);
                    if(i==0){
                        if(adapter.getRowCount() >= rowId) {
                            if("ST".equalsIgnoreCase(mProductType) || "EQ".equalsIgnoreCase(mProductType))
                            {
                                // Tradable is true when the parallel list is too short or holds
                                // null at this row. Only a data row's own flag can make it false,
                                // and CFD types always count as tradable.
                                boolean isTradable = false;
                                if(commonValuesForTheAdapter.size() > rowId)
                                {
                                    AdapterCommonRow row = commonValuesForTheAdapter.get(rowId);
                                    if(row!=null)
                                    {
                                        isTradable = row.isTradable();
                                    }
                                    else
                                    {
                                        isTradable = true;
                                    }
                                }
                                else
                                {
                                    isTradable = true;
                                }
                                moveToHoldingDetailScreen(rows.get(0).getDelayIndicator(),rows.get(0).getTitle(),rows.get(0).getValue(), inputToPortfolioPreviewInupt(rows),isTradable);

                            }
                            else
                                moveToHoldingDetailScreen(rows.get(0).getDelayIndicator(), rows.get(0).getTitle(),rows.get(0).getValue(),inputToPortfolioPreviewInupt(rows),true);
                        }
                    }else if(i==1){
                        Toast.makeText(mContext, mContext.getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();


                    }else if(i==2){
                        //do action
                        WatchlistCounter successData = new WatchlistCounter();
                        successData.setProduct(mProductType);
                        successData.setProductIcon(mProductIcon);
                        successData.setCounterID(rows.get(0).getTitle());
                        successData.setName(rows.get(0).getValue());
                        moveToQuote(successData,1);
                    }else if(i==3){
                        moveToUpdateFragment(mProductType, mProductIcon, rows.get(0).getValue(), rows.get(0).getTitle());
                    }else if(i==4){
                        WatchlistCounter successData = new WatchlistCounter();
                        successData.setProduct(mProductType);
                        successData.setProductIcon(mProductIcon);
                        successData.setCounterID(rows.get(0).getTitle());
                        successData.setName(rows.get(0).getValue());
                        moveToQuote(successData,4);
                    }
                    else if(i==5){
                        WatchlistCounter successData = new WatchlistCounter();
                        successData.setProduct(mProductType);
                        successData.setProductIcon(mProductIcon);
                        successData.setCounterID(rows.get(0).getTitle());
                        successData.setName(rows.get(0).getValue());
                        moveToQuote(successData,2);
                    }
                    else if(i==6){
                        WatchlistCounter successData = new WatchlistCounter();
                        successData.setProduct(mProductType);
                        successData.setProductIcon(mProductIcon);
                        successData.setCounterID(rows.get(0).getTitle());
                        successData.setName(rows.get(0).getValue());
                        moveToQuote(successData,3);
                    }else if(i==7){
                        Toast.makeText(mContext, mContext.getString(com.brivibex.core.R.string.COMING_SOON), Toast.LENGTH_SHORT).show();

                    }
                    dialog.dismiss();
                }
            });
        }
    }

    private void moveToQuote(WatchlistCounter successData, int actionType) {
        // The counter goes as JSON under counterObj and actionType under position. mContext must
        // be a CommonActivity or the cast throws.
        Bundle counterInfoPassingObjectBundle = new Bundle();
        Gson gson = new Gson();
        String counterInfoPassingObjectBundleJson = gson.toJson(successData);
        counterInfoPassingObjectBundle.putString("counterObj", counterInfoPassingObjectBundleJson);
        counterInfoPassingObjectBundle.putInt("position",actionType);
        ((CommonActivity) mContext).moveToQuoteDetailsScreen(counterInfoPassingObjectBundle,R.id.fl_contentLayout,true,false);
    }

    private void moveToUpdateFragment(String productType, String productIcon, String counterName, String stockCode) {
        // The counter is serialized to JSON under the WATCHLISTID key, and
        // PriceListListUpdateFragment receives that bundle as its arguments.
        CounterList successData = new CounterList();
        successData.setProduct(productType);
        successData.setProductIcon(productIcon);
        successData.setName(counterName);
        successData.setCounterID(stockCode);
        Gson createObject = new Gson();
        String counterJson = createObject.toJson(successData);
        Bundle counterInfoPassingObjectBundle = new Bundle();
        counterInfoPassingObjectBundle.putString("WATCHLISTID", counterJson);
        PriceListListUpdateFragment mUpdateAlertFragment = new PriceListListUpdateFragment();
        mUpdateAlertFragment.setArguments(counterInfoPassingObjectBundle);
        mPortfolioHoldingsView.addFragment(mUpdateAlertFragment, true, false);


    }


    private void updateDataToListForPosition(List<List<HoldingRow>> rows){
        // CFD positions use the CFD first-column layout, with an extra productIconDisplay id. That
        // makes referenceViews[3] available to the position listeners.
        if(rows.isEmpty()){
            mPortfolioHoldingsView.showErrorScreen(mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE),"");
        }else{
            mPortfolioHoldingsView.hideErrorScreen();
            mPortfolioHoldingsView.showHorizontalList();
            int[] bodyRowDefaultLayoutIds = { R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings };
            int [] firstRowLayoutIds = {R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings,R.id.productIcon};
            int [] firstColumnLayoutIds = {R.id.tvPortfolioColumnValue,R.id.topRowLayoutHoldings,R.id.productIcon, R.id.productIconDisplay};
            IMSFHorizontalListPopulationListener<HoldingRow> portfolioHoldingBodyListener = bodyListenerForPosition;
            IMSFHorizontalListPopulationListener<HoldingRow> portfolioHoldingFirstRowListener = firstBoxListenerForPosition;
            IMSFHorizontalListPopulationListener<HoldingRow> portfolioHoldingFirstColumnListener = firstColumnListenerForPosition;
            MSFCommonHorizontalListAdapter<HoldingRow> adapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.portfolio_row_movable, bodyRowDefaultLayoutIds,portfolioHoldingBodyListener, R.layout.portfolio_row_cell_first_box,firstRowLayoutIds, portfolioHoldingFirstRowListener, R.layout.portfolio_first_column_cell_cfd,firstColumnLayoutIds, portfolioHoldingFirstColumnListener, R.layout.portfolio_row_cell,firstRowLayoutIds,firstRowListenerForPosition, rows);
            //create the callback
            final MSFCommonHorizontalListAdapter<HoldingRow> finalAdapter = adapter;
            adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener()
            {
                public boolean isHeightChangeRequired(int rowNumber)
                {
                    // Row -1 always changes height and gets PoemsUtils.getTypeValue(50, mContext).
                    // Header and sub header rows get the body height minus 30, which is 5 less
                    // than the stock table, and other rows keep the body height.
                    if(rowNumber==-1){
                        return true;
                    }
                    if(finalAdapter.getRowCount() > rowNumber) {
                        MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                        if((data!= null) && (data.isSubHeader() || data.isHeader())){
                            return true;
                        }
                    }
                    return false;
                }
                public int getHeight(int rowNumber)
                {
                    // The top row has a fixed height, header rows are shorter than body rows
                    if(rowNumber==-1){
                        return (int)PoemsUtils.getTypeValue(50,mContext);
                    }
                    if(finalAdapter.getRowCount() > rowNumber) {
                        MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                        if((data!= null) && (data.isSubHeader() || data.isHeader())){
                            return finalAdapter.getCellHeightForBody() - 30;
                        }
                    }
                    return finalAdapter.getCellHeightForBody();
                }
            });
            mPortfolioHoldingsView.updateToHorizontalListForPosition(adapter);
        }
    }

    private void updateDataToListForFuturesPosition(List<List<FuturesHoldingRow>> rows){
        // Same setup for futures rows, using the futures listeners and the CFD first-column
        // layout. Header and sub header rows are drawn at the body height minus 25.
        if(rows.isEmpty()){
            mPortfolioHoldingsView.showErrorScreen(mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE),"");
        }else{
            mPortfolioHoldingsView.hideErrorScreen();
            mPortfolioHoldingsView.showHorizontalList();
            int[] bodyRowDefaultLayoutIds = { R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings };
            int [] firstRowLayoutIds = {R.id.tvPortfolioRowValue,R.id.topRowLayoutHoldings,R.id.productIcon};
            int [] firstColumnLayoutIds = {R.id.tvPortfolioColumnValue,R.id.topRowLayoutHoldings,R.id.productIcon, R.id.productIconDisplay};
            IMSFHorizontalListPopulationListener<FuturesHoldingRow> portfolioHoldingBodyListener = bodyListenerForFutPosition;
            IMSFHorizontalListPopulationListener<FuturesHoldingRow> portfolioHoldingFirstRowListener = firstBoxListenerForFutPosition;
            IMSFHorizontalListPopulationListener<FuturesHoldingRow> portfolioHoldingFirstColumnListener = firstColumnListenerForFutPosition;
            MSFCommonHorizontalListAdapter<FuturesHoldingRow> adapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.portfolio_row_movable, bodyRowDefaultLayoutIds,portfolioHoldingBodyListener, R.layout.portfolio_row_cell_first_box,firstRowLayoutIds, portfolioHoldingFirstRowListener, R.layout.portfolio_first_column_cell_cfd,firstColumnLayoutIds, portfolioHoldingFirstColumnListener, R.layout.portfolio_row_cell,firstRowLayoutIds,firstRowListenerForFutPosition, rows);
            //create the callback
            final MSFCommonHorizontalListAdapter<FuturesHoldingRow> finalAdapter = adapter;
            adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener()
            {
                public boolean isHeightChangeRequired(int rowNumber)
                {
                    if(finalAdapter.getRowCount() > rowNumber) {
                        MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                        if((data!= null) && (data.isSubHeader() || data.isHeader())){
                            return true;
                        }
                    }
                    return false;
                }
                public int getHeight(int rowNumber)
                {
                    // Header and sub header rows are drawn shorter than body rows
                    if(finalAdapter.getRowCount() > rowNumber) {
                        MSFHorizontalCellData data = finalAdapter.getCellObject(rowNumber, 0);
                        if((data!= null) && (data.isSubHeader() || data.isHeader())){
                            return finalAdapter.getCellHeightForBody() - 25;
                        }
                    }
                    return finalAdapter.getCellHeightForBody();
                }
            });
            mPortfolioHoldingsView.updateToHorizontalListForFuturePosition(adapter);
        }
    }

    /**
     * Body Listener to Holding Details Horizontal List
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            // Runs for each body cell as it is shown. Body column 0 is coloured by its value and
            // every other column, or a null value, gets primaryColor.
            TextView holdingValue = (TextView) referenceViews[0];
            if(holdingValue != null) {
                holdingValue.setText(data.getValue());
            }
            if (data.getValue() != null && column == 0) {
                // In stock-future tables, data rows are coloured by market value and subtotals by
                // change. In stock tables, column 0 is always coloured by change.
                if ((mIsSTFRHolding && !data.isSubHeader())) {
                    holdingValue.setTextColor(PoemsUtils.updateColorBasedOnMarketValue(mContext,data.getValue()));
                } else {
                    holdingValue.setTextColor(PoemsUtils.updateColorBasedOnChange(mContext,data.getValue()));
                }
            }
            else {
                holdingValue.setTextColor(primaryColor);
            }
            // Each body cell gets the shared listener and its row number as a tag under the
            // topRowLayoutHoldings key. listener reads the tag back with v.getId(), which matches
            // because referenceViews[1] is that view.
            referenceViews[1].setOnClickListener(listener);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            if(null != data){
                // A background is set in every case, transparent for data rows, so a reused cell
                // view does not keep the colour of a header it showed before.
                if(data.isHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                }else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                }else{
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
        }
    };

    View.OnLongClickListener contextMenuListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            //Consumes the long click without showing a menu
            return true;
        }
    };

    //Body Listener for UT
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListenerForUT = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(final int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            TextView holdingValue = (TextView) referenceViews[0];
            if(holdingValue != null) {
                holdingValue.setText(data.getValue());
            }
            // UT tables colour body column 1 by change instead of column 0.
            if (data.getValue() != null && column == 1) {
                    holdingValue.setTextColor(PoemsUtils.updateColorBasedOnChange(mContext,data.getValue()));
            }
            else {
                holdingValue.setTextColor(primaryColor);
            }
            // Taps go to listenerForUT, which finds the holding in groupUTPositionValues.
            referenceViews[1].setOnClickListener(listenerForUT);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            if(null != data){
                if(data.isHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                }else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                }else{
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
        }
    };
    /**
     * First Box Listener to Holding Details Horizontal List
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            // The top-left corner cell shows white text on the primary dark colour, with the
            // product icon view hidden.
            TextView headerName = (TextView) referenceViews[0];
            if(headerName != null) {
                headerName.setText(data.getValue());
            }
            headerName.setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorWhite));
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));
            referenceViews[2].setVisibility(View.GONE);
        }
    };

    //First Box Listener to Holding Details Horizontal List
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstBoxListenerForUT = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            // Draws exactly like firstBoxListener. updateDataToList installs it for UT tables.
            TextView headerName = (TextView) referenceViews[0];
            if(headerName != null) {
                headerName.setText(data.getValue());
            }
            headerName.setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorWhite));
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));
            referenceViews[2].setVisibility(View.GONE);
        }
    };

    //First Column Listener to Holding Details Horizontal List
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        // The icon text is set to white once when the cell view is created. populateFrom later
        // recolours it for header rows.
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            ((TextView) referenceViews[2]).setTextColor(Color.WHITE);
        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

            // First-column cell: group headers show an orange glyph in the icon typeface, whose
            // text is one of two strings chosen by isExpanded. Sub headers hide the icon view, and
            // data rows show the product icon.
            TextView columnName = (TextView) referenceViews[0];
            if(columnName != null) {
                columnName.setText(data.getValue());
            }
            // The first column shares listener with the body cells, so tapping a group name
            // toggles the group and tapping a stock name opens its detail screen.
            referenceViews[1].setOnClickListener(listener);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings, row);

            if(null != data){
                if(data.isHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                    if(!data.isExpanded()){

                        ((TextView) referenceViews[2]).setText("7");
                    }else{

                        ((TextView) referenceViews[2]).setText("8");
                    }
                    ((TextView) referenceViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange_light));
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView)referenceViews[2]));
                    referenceViews[2].setVisibility(View.VISIBLE);

                    referenceViews[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                    referenceViews[2].setVisibility(View.GONE);
                }else{
                    // Data rows reuse referenceViews[2] for the product icon. Typeface and text
                    // are reset before setProductIcon runs, so a view that last showed a header
                    // glyph does not keep the icon font.
                    columnName = (TextView) referenceViews[2];
                    columnName.setTypeface(null);
                    columnName.setTextColor(Color.WHITE);
                    columnName.setText(mProductType);
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    PoemsMobileUtils.setProductIcon(mContext, mProductType, mProductIcon, columnName);
                    referenceViews[2].setVisibility(View.VISIBLE);
                }
            }
        }
    };


    //First Column Listener to Holding Details Horizontal List
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnUTListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            ((TextView) referenceViews[2]).setTextColor(Color.WHITE);
        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, final View[] referenceViews) {

            TextView columnName = (TextView) referenceViews[0];
            if(columnName != null) {
                columnName.setText(data.getValue());
            }
            // Same as firstColumnListener, but wired to listenerForUT.
            referenceViews[1].setOnClickListener(listenerForUT);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings, row);

            if(null != data){
                if(data.isHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                    if(!data.isExpanded()){

                        ((TextView) referenceViews[2]).setText("7");
                    }else{

                        ((TextView) referenceViews[2]).setText("8");
                    }
                    ((TextView) referenceViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange_light));
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView)referenceViews[2]));
                    referenceViews[2].setVisibility(View.VISIBLE);

                    referenceViews[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                    referenceViews[2].setVisibility(View.GONE);
                }else{
                    columnName = (TextView) referenceViews[2];
                    columnName.setTypeface(null);
                    columnName.setTextColor(Color.WHITE);
                    columnName.setText(mProductType);
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    PoemsMobileUtils.setProductIcon(mContext, mProductType, mProductIcon, columnName);
                    referenceViews[2].setVisibility(View.VISIBLE);
                }
            }
            // Requests a layout pass on the name view through a posted Runnable. It runs after
            // populateFrom returns, on the looper of the thread that created the Handler.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(referenceViews[0]!=null){
                        referenceViews[0].requestLayout();
                    }
                }
            });
        }
    };

    /**
     * Body Listener for SBP. SBP rows open no detail screen, so no tap listener is set. Body
     * column 3 (data column 4) holds the unrealized P/L and is coloured by change.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListenerForSBP = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            TextView holdingValue = (TextView) referenceViews[0];
            if(holdingValue != null) {
                holdingValue.setText(data.getValue());
                // Only column 3 is coloured by change. The colour is set only when the text view
                // exists.
                if (data.getValue() != null && column == 3) {
                    holdingValue.setTextColor(PoemsUtils.updateColorBasedOnChange(mContext,data.getValue()));
                } else {
                    holdingValue.setTextColor(primaryColor);
                }
            }
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            if(data.isHeader()){
                PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
            }else if(data.isSubHeader()){
                PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
            }else{
                referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
        }
    };

    /**
     * First Column Listener for SBP: the counter name, with the product icon on data rows. SBP
     * rows have no groups to expand and no tap action.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnListenerForSBP = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            ((TextView) referenceViews[2]).setTextColor(Color.WHITE);
        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            TextView columnName = (TextView) referenceViews[0];
            if(columnName != null) {
                columnName.setText(data.getValue());
            }
            referenceViews[1].setTag(R.id.topRowLayoutHoldings, row);
            if(data.isHeader()){
                PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                referenceViews[2].setVisibility(View.GONE);
            }else if(data.isSubHeader()){
                PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                referenceViews[2].setVisibility(View.GONE);
            }else{
                // Data rows show the product icon. Header and subtotal rows hide it with GONE, so
                // a reused view leaves no gap.
                TextView productIcon = (TextView) referenceViews[2];
                productIcon.setTypeface(null);
                productIcon.setTextColor(Color.WHITE);
                productIcon.setText(mProductType);
                referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                PoemsMobileUtils.setProductIcon(mContext, mProductType, mProductIcon, productIcon);
                referenceViews[2].setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * First Raw Listener to Holding Details Horizontal List
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstRowListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, MSFHorizontalCellData data, View[] referenceViews) {
            TextView rawName = (TextView) referenceViews[0];
            // A column title equal to the PORTFOLIO_UNREALIZED_P_L string, ignoring case, is split
            // onto two lines at its first space, so "Unrealized P/L" would show "Unrealized" above
            // "P/L". Other titles are shown as given.
            if(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_UNREALIZED_P_L).equalsIgnoreCase(data.getValue())){
                rawName.setText(data.getValue().replaceFirst(" ", "\n"));
            }else {
                rawName.setText(data.getValue());
            }
            rawName.setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorWhite));
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));

        }
    };

    /**
     * Body Listener to Holding Details Horizontal List for Position
     */
    IMSFHorizontalListPopulationListener<HoldingRow> bodyListenerForPosition = new IMSFHorizontalListPopulationListener<HoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {
            // CFD position body cells: columns 0 and 4 are coloured by change, and the others use
            // the theme's primary text colour.
            TextView holdingValue = (TextView) referenceViews[0];
            if(holdingValue != null) {
                holdingValue.setText(data.getValue());
            }
            if (( column == 0 || column == 4 ) && data.getValue()!=null) {
                holdingValue.setTextColor(PoemsUtils.updateColorBasedOnChange(mContext,data.getValue()));
            } else {
                holdingValue.setTextColor(PoemsMobileUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
            }

            // Taps go to listenerForPositions, with the row number tagged under the
            // topRowLayoutHoldings key.
            referenceViews[1].setOnClickListener(listenerForPositions);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            if(null != data){
                // The background depends on both flags. A product group header (header only) gets
                // the header colour. A position with sub rows (header and sub header) stays
                // transparent like a data row. A row with only the sub header flag gets the sub
                // header colour.
                if(data.isHeader() && !data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                }else if (data.isHeader() && data.isSubHeader()){
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
                else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                }else{
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
        }
    };
    /**
     * First Box Listener to Holding Details Horizontal List for Position row
     */
    IMSFHorizontalListPopulationListener<HoldingRow> firstBoxListenerForPosition = new IMSFHorizontalListPopulationListener<HoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {
            TextView headerName = (TextView) referenceViews[0];
            if(headerName != null) {
                headerName.setText(data.getValue());
            }
            headerName.setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorWhite));
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));
            referenceViews[2].setVisibility(View.GONE);
        }
    };

    /**
     * First Column Listener to Holding Details Horizontal List  for position
     */
    IMSFHorizontalListPopulationListener<HoldingRow> firstColumnListenerForPosition = new IMSFHorizontalListPopulationListener<HoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {
            ((TextView) referenceViews[2]).setTextColor(Color.WHITE);
        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {

            TextView columnName = (TextView) referenceViews[0];
            if(columnName != null) {
                columnName.setText(data.getValue());
            }
            referenceViews[1].setOnClickListener(listenerForPositions);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings, row);

            if(null != data){
                // Product group headers show the glyph and hide the product icon. Positions with
                // sub rows show both glyph and icon. Sub rows flagged as value rows show neither,
                // and other positions show the icon only.
                if(data.isHeader() && !data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                   if(!data.isExpanded()){

                        ((TextView) referenceViews[2]).setText("7");
                    }else{
                        ((TextView) referenceViews[2]).setText("8");
                    }
                    //show the top arrow
                    ((TextView) referenceViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange_light));
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView)referenceViews[2]));
                    referenceViews[2].setVisibility(View.VISIBLE);
                    referenceViews[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    //hide the product icon
                    referenceViews[3].setVisibility(View.GONE);
                }else if(data.isHeader() && data.isSubHeader()){
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    referenceViews[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    referenceViews[2].setVisibility(View.VISIBLE);
                    ((TextView) referenceViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange_light));
                    if(data.isExpanded()) {
                        ((TextView) referenceViews[2]).setText("8");
                    }else{
                        ((TextView) referenceViews[2]).setText("7");
                    }
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView)referenceViews[2]));
                    //show product icon in the List
                    referenceViews[3].setVisibility(View.VISIBLE);
                    PoemsMobileUtils.setProductIcon(mContext,data.getProduct(),data.getProductIcon(),(TextView) referenceViews[3]);

                }
                else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                    // INVISIBLE keeps the arrow's layout space, while GONE on the icon removes its
                    // space.
                    referenceViews[2].setVisibility(View.INVISIBLE);
                    referenceViews[3].setVisibility(View.GONE);
                }else{
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    if(!data.isValueRow()){
                        //show icon
                        referenceViews[3].setVisibility(View.VISIBLE);
                        PoemsMobileUtils.setProductIcon(mContext,data.getProduct(),data.getProductIcon(),(TextView) referenceViews[3]);
                    }else{
                        //Dont show icon
                        referenceViews[3].setVisibility(View.GONE);
                    }
                    //Hide Arrow Icon
                    referenceViews[2].setVisibility(View.INVISIBLE);


                }
            }
        }
    };

    /**
     * First Row Listener to Holding Details Horizontal List  for positions
     */
    IMSFHorizontalListPopulationListener<HoldingRow> firstRowListenerForPosition = new IMSFHorizontalListPopulationListener<HoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, HoldingRow data, View[] referenceViews) {
            TextView rawName = (TextView) referenceViews[0];
            // Splits the unrealized P/L title at its first space like firstRowListener, and also
            // tags the header cell with its row.
            if(data.getValue().equalsIgnoreCase(mContext.getString(com.brivibex.core.R.string.PORTFOLIO_UNREALIZED_P_L))){
                rawName.setText(data.getValue().replaceFirst(" ", "\n"));
            }else {
                rawName.setText(data.getValue());
            }
            rawName.setTextColor(Color.WHITE);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));

        }
    };


    View.OnClickListener listenerForPositions = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the row number from the tag and then reads the next adapter row, the same +1
            // shift as listener. A row that is not a header, not a sub header and flagged
            // sub-list-empty opens the CFD detail screen. Any header row toggles instead, whether
            // it is a product group or a position with sub rows.
            Integer rowId = (Integer) v.getTag(v.getId());
            MSFCommonHorizontalListAdapter<HoldingRow> posAdapter = mPortfolioHoldingsView.getHorizontalListAdapterForPositions();
            if (posAdapter!=null && posAdapter.getRowCount()>rowId) {
                int nextRow = rowId+1;
                List<HoldingRow> rowData = posAdapter.getRow(nextRow);
                if(!rowData.get(0).isHeader() && !rowData.get(0).isSubHeader() && rowData.get(0).isSubListEmpty()){
                    // Exchange code, month and year are passed as null and -1, so no exchange
                    // extras are added to the bundle.
                    moveToHoldingDetailScreenForPositionsCFD(rowData.get(0).getDelayIndicator(), rowData.get(0).getProduct(), rowData.get(0).getTitle(), rowData.get(0).getValue(), rowData.get(0).getmDetailURI(), null, -1, -1, rowData.get(0).getMarket(), rowData.get(0).isTradable(), rowData.get(0).getProductIcon());
                }else if(rowData.get(0).isHeader()){
                    expandOrCollapseAdapterForPositions(posAdapter, nextRow);
                    // notifyDataSetChanged redraws the table after rows have been removed or
                    // inserted.
                    posAdapter.notifyDataSetChanged();
                }
            }

        }
    };

    /**
     * Body Listener to Holding Details Horizontal List for Position
     */
    IMSFHorizontalListPopulationListener<FuturesHoldingRow> bodyListenerForFutPosition = new IMSFHorizontalListPopulationListener<FuturesHoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {
            TextView holdingValue = (TextView) referenceViews[0];
            if(holdingValue != null) {
                // Futures values are formatted through PoemsMobileUtils.formatDouble for display.
                // Colouring uses the raw value: column 0 by change, and the rest in the secondary
                // text colour.
                holdingValue.setText(PoemsMobileUtils.formatDouble(data.getValue()));
            }
            if (data.getValue() != null && column == 0) {
                holdingValue.setTextColor(PoemsUtils.updateColorBasedOnChange(mContext,data.getValue()));
            } else {
                holdingValue.setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
            }

            referenceViews[1].setOnClickListener(listenerForFutPositions);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            if(null != data){
                if(data.isHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                }else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                }else{
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                }
            }
        }
    };
    /**
     * First Box Listener to Holding Details Horizontal List for Pos row
     */
    IMSFHorizontalListPopulationListener<FuturesHoldingRow> firstBoxListenerForFutPosition = new IMSFHorizontalListPopulationListener<FuturesHoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {
            TextView headerName = (TextView) referenceViews[0];
            if(headerName != null) {
                headerName.setText(data.getValue());
            }
            headerName.setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorWhite));
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));
            referenceViews[2].setVisibility(View.GONE);
        }
    };

    /**
     * First Column Listener to Holding Details Horizontal List  for Fut positions
     */

    IMSFHorizontalListPopulationListener<FuturesHoldingRow> firstColumnListenerForFutPosition = new IMSFHorizontalListPopulationListener<FuturesHoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {

            TextView columnName = (TextView) referenceViews[0];
            if(columnName != null) {
                // Any "\r\n" in the name is replaced by a single space before display.
                columnName.setText(data.getValue().replace("\r\n", " "));
            }
            referenceViews[1].setOnClickListener(listenerForFutPositions);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings, row);

            if(null != data){
                // Group headers show the glyph, hide the product icon, and shrink names longer
                // than 15 characters to 9sp. Sub headers show the glyph only when isHavingChild is
                // true and always show the product icon. Other rows reset to 12sp and show the
                // icon only for listless rows.
                if(data.isHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], true, mContext);
                    if(!data.isExpanded()){

                        ((TextView) referenceViews[2]).setText("7");
                    }else{
                        ((TextView) referenceViews[2]).setText("8");
                    }
                    //show the top arrow
                    ((TextView) referenceViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange_light));
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView)referenceViews[2]));
                    referenceViews[2].setVisibility(View.VISIBLE);
                    referenceViews[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    //hide the product icon
                    referenceViews[3].setVisibility(View.GONE);

                    PoemsMobileUtils.setProductIcon(mContext,data.getProduct(),data.getProductIcon(),(TextView) referenceViews[0]);

                    if(data.getValue().length()>15){
                        ((TextView) referenceViews[0]).setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
                    }

                }else if(data.isSubHeader()){
                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[1], false, mContext);
                    // A sub header without children keeps the arrow's space but hides it, and
                    // expandOrCollapseAdapterForFutPositions ignores taps on it.
                    if(data.isHavingChild()){
                        referenceViews[2].setVisibility(View.VISIBLE);
                    }else{
                        referenceViews[2].setVisibility(View.INVISIBLE);
                    }

                    PoemsMobileUtils.changeBackgroundColorForTable(referenceViews[2], false, mContext);
                    ((TextView) referenceViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange_light));
                    if(data.isExpanded()) {
                        ((TextView) referenceViews[2]).setText("8");
                    }
                    else{
                        ((TextView) referenceViews[2]).setText("7");
                    }
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView)referenceViews[2]));

                    if(data.getValue().length()>15){
                        ((TextView) referenceViews[0]).setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
                    }

                    PoemsMobileUtils.setProductIcon(mContext,data.getProduct(),data.getProductIcon(),(TextView) referenceViews[3]);
                    referenceViews[3].setVisibility(View.VISIBLE);
                }else{
                    // Resetting the size to 12sp undoes a 9sp shrink that a reused view may still
                    // have from a long header name.
                    columnName = (TextView) referenceViews[2];
                    columnName.setTypeface(null);
                    columnName.setTextColor(Color.WHITE);
                    referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    ((TextView) referenceViews[0]).setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    if(data.isListlessRow() && !data.isSubHeader()){
                        PoemsMobileUtils.setProductIcon(mContext,data.getProduct(),data.getProductIcon(),(TextView) referenceViews[3]);
                        referenceViews[3].setVisibility(View.VISIBLE);
                    }else{
                        columnName = (TextView) referenceViews[2];
                        columnName.setVisibility(View.INVISIBLE);
                        referenceViews[3].setVisibility(View.GONE);
                    }

                }
            }
        }
    };

    /**
     * First Raw Listener to Holding Details Horizontal List for Future Positions
     */
    IMSFHorizontalListPopulationListener<FuturesHoldingRow> firstRowListenerForFutPosition = new IMSFHorizontalListPopulationListener<FuturesHoldingRow>() {
        @Override
        public void onRowCreate(int row,int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {

        }

        @Override
        public void populateFrom(int row, int column, View convertView, ViewGroup root, FuturesHoldingRow data, View[] referenceViews) {
            // Column titles are shown as given. Unlike the stock and CFD header rows, no two-line
            // split is applied.
            TextView rawName = (TextView) referenceViews[0];
            rawName.setText(data.getValue());
            rawName.setTextColor(Color.WHITE);
            referenceViews[1].setTag(R.id.topRowLayoutHoldings,row);
            referenceViews[1].setBackgroundColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorPrimaryDark));

        }
    };


    View.OnClickListener listenerForFutPositions = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Group and sub header rows toggle. Other rows open the futures detail screen unless
            // they are listless rows, which do nothing. Exchange code, month and year come from
            // the row and are added to the bundle when set.
            Integer rowId = (Integer) v.getTag(v.getId());
            MSFCommonHorizontalListAdapter<FuturesHoldingRow> posAdapter = mPortfolioHoldingsView.getHorizontalListAdapterForFutPositions();
            if (posAdapter!=null && posAdapter.getRowCount()>rowId) {
                int nextRow = rowId+1;
                List<FuturesHoldingRow> rowData = posAdapter.getRow(nextRow);
                if(rowData.get(0).isHeader() || rowData.get(0).isSubHeader()){
                    expandOrCollapseAdapterForFutPositions(posAdapter, nextRow);
                    posAdapter.notifyDataSetChanged();
                }else{
                    if(!rowData.get(0).isListlessRow()){
                        // mSymbol is set before the call because
                        // moveToHoldingDetailScreenForPositionsFUT reads it from the field.
                        mSymbol = rowData.get(0).getSymbol();
                        moveToHoldingDetailScreenForPositionsFUT(rowData.get(0).getDelayIndicator(), rowData.get(0).getProduct(), rowData.get(0).getTitle(), rowData.get(0).getValue(), rowData.get(0).getmDetailURI(), rowData.get(0).getExchangeCode(), rowData.get(0).getMonth(), rowData.get(0).getYear(), rowData.get(0).getMarket(),rowData.get(0).getProductIcon());
                    }
                }
            }
        }
    };


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view with no tag under its own id returns early, so only the tagged
            // topRowLayoutHoldings views react.
            Integer rowId = (Integer) v.getTag(v.getId());
            if(rowId == null){
                return;
            }
            //row Id will be correct value.
            int nextRow = rowId+1;
            MSFCommonHorizontalListAdapter<MSFHorizontalCellData>adapter =  mPortfolioHoldingsView.getHorizontalListAdapter();
            if(adapter !=null && adapter.getRowCount()>=nextRow) {
                List<MSFHorizontalCellData> rowData = adapter.getRow(nextRow);

                // Header and sub header rows go to expandOrCollapseAdapter. Any other row opens
                // the stock detail screen.
                if((rowData.get(0)).isHeader() || (rowData.get(0)).isSubHeader() ){
                    expandOrCollapseAdapter(adapter,nextRow);
                    adapter.notifyDataSetChanged();
                }else{
                    // Tradable comes from the parallel list at the same index as the row. It is
                    // the data row's own flag, or true when the entry is null or the list is too
                    // short.
                    boolean isTradable = false;
                    if(commonValuesForTheAdapter.size() > nextRow)
                    {
                        AdapterCommonRow row = commonValuesForTheAdapter.get(nextRow);
                        if(row!=null)
                        {
                            isTradable = row.isTradable();
                        }
                        else
                        {
                            isTradable = true;
                        }
                    }
                    else
                    {
                        isTradable = true;
                    }
                    // Cell 0 gives the delay indicator. Its title becomes the counter id and its
                    // value the header title, and the copied row becomes the preview.
                    moveToHoldingDetailScreen(rowData.get(0).getDelayIndicator(), rowData.get(0).getTitle(),rowData.get(0).getValue(), inputToPortfolioPreviewInupt(rowData),isTradable);
                }

            }

        }
    };

    View.OnClickListener listenerForUT = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // UT rows: the row is read at rowId + 1, but the holding is looked up under the plain
            // number string rowId + 2. For example, tag 3 reads adapter row 4 and key "5". Header
            // rows, and rows with no entry under that key, do nothing.
            Integer rowId = (Integer) v.getTag(v.getId());
            MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter =  mPortfolioHoldingsView.getHorizontalListAdapter();
            if(adapter !=null && adapter.getRowCount()>rowId) {
                int adjustedRowIndex = rowId+1;
                List<MSFHorizontalCellData> rowData = adapter.getRow(adjustedRowIndex);
                if (!(rowData.get(0)).isHeader() && !(rowData.get(0)).isSubHeader()) {
                    if(groupUTPositionValues.containsKey(""+(rowId + 2))){
                        com.brivibex.poems.utportfolioholdings.List lst = groupUTPositionValues.get(""+(rowId + 2));
                        mSymbol = lst.getSymbol();
                        moveToHoldingDetailScreen(lst.getDelayIndicator(),rowData.get(0).getTitle(),rowData.get(0).getValue(),inputToPortfolioPreviewInuptFromUTPositions(lst),(boolean) lst.getTradable());
                    }
                }
            }

        }
    };

    private Double valueOfUnRealizedPrice(String price) {
        try {
            // Commas are stripped before parsing, so "1,234.50" gives 1234.5. Any failure,
            // including a null or "-" value, is logged and counts as 0.0.
            return Double.parseDouble(price.replaceAll(",",""));
        }catch (Exception e){
            MSFLog.error(Log.getStackTraceString(e));
        }
        return 0.0;
    }


    private void initialCollapseData(HashMap<String,List<List<FuturesHoldingRow>>> mPortfolioHoldingsPosition){
        for (int i=0; i<mPortfolioHoldingsPosition.size();i++){
            mPortfolioHoldingsPosition.get(0).get(i).get(0).isSubHeader();
        }
    }

    /*incharge of expand or collpse of the list.*/
    private void expandOrCollapseAdapter(MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter, int row){
        // Toggles a stock or stock-future group at adapter row row. Collapsing removes each
        // following row until the next header, moving its parallel entries into groupCommonValues
        // under the header's text. Expanding reinserts the rows saved in groupHoldingValues and
        // their saved entries at the same indexes. The header's flags are flipped only if rows
        // actually moved.
        List<MSFHorizontalCellData> rowData = adapter.getRow(row);
        boolean isValueChanged = false;
        List<AdapterCommonRow> removedCommonValues = new ArrayList<>();

        if(rowData.get(0).isExpanded()){
            int rowIndexToRemove = row+1;
            // rowIndexToRemove never advances, because each removal shifts the next row into that
            // index. The loop ends at a header row, or when getRow throws past the last row.
            while(rowIndexToRemove<=adapter.getRowCount()){
                List<MSFHorizontalCellData> list;
                try{
                    list = adapter.getRow(rowIndexToRemove);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                    break;
                }
                if(list.get(0).isHeader()){
                    break;
                }
                adapter.removeRow(rowIndexToRemove);
                // The parallel entry is removed at the same index only while the list is long
                // enough. Once it is too short, nothing more is saved.
                if(commonValuesForTheAdapter.size() > rowIndexToRemove){
                    removedCommonValues.add(commonValuesForTheAdapter.remove(rowIndexToRemove));
                }
                isValueChanged = true;
            }
            // Saved under the header's value, which is the exchange or group header text also used
            // as the groupHoldingValues key. It is saved even when the list is empty.
            groupCommonValues.put(rowData.get(0).getValue(), removedCommonValues);
            if(isValueChanged){
                setExpandedORCollapsed(adapter.getRow(row),adapter.getColumnCount());
            }
        }else{

            List<MSFHorizontalCellData> header = adapter.getRow(row);
            List<AdapterCommonRow> commonValuesToAdd = groupCommonValues.get(header.get(0).getValue());
            List<List<MSFHorizontalCellData>> listToAdd = groupHoldingValues.get(header.get(0).getValue());
            List<List<MSFHorizontalCellData>> tempListToAdd = new ArrayList<>();
            // When there are no saved rows for this header, nothing is inserted and the header's
            // flags stay as they are.
            if (listToAdd == null)
                return;

            tempListToAdd.addAll(listToAdd);
            for(int i=0; i < tempListToAdd.size();i++){
                // Rows go back in saved order right after the header, so with the header at 1 and
                // three saved rows they land at 2, 3 and 4. Each gets its saved entry, or null
                // when none was saved. The size check keeps the insert index valid, since
                // ArrayList.add accepts an index up to the list's size.
                adapter.addRow(row+i+1, tempListToAdd.get(i));
                if(commonValuesForTheAdapter.size() >= row+i+1){
                    commonValuesForTheAdapter.add(row+i+1, (commonValuesToAdd != null && i < commonValuesToAdd.size()) ? commonValuesToAdd.get(i) : null);
                }
                isValueChanged = true;
            }
            if(isValueChanged){
                setExpandedORCollapsed(adapter.getRow(row),adapter.getColumnCount());
            }
        }
    }

    /**
     * To expand or collapse inner rows in portfolio details
     * @param rowData rows to be expand or collapse
     * @param noOfColumn about no of columns to receive from response
     */
    private void setExpandedORCollapsed(List<MSFHorizontalCellData> rowData, int noOfColumn){
        for(int j=0; j< noOfColumn; j++) {
            // Flips each cell's flag rather than setting it, so it must run exactly once per
            // toggle. Cells beyond noOfColumn are left unchanged.
            boolean isExpanded = rowData.get(j).isExpanded();
            rowData.get(j).setExpanded(!isExpanded);
        }
    }

    /*incharge of expand or collapse of the CFD position list.*/
    private void expandOrCollapseAdapterForPositions(MSFCommonHorizontalListAdapter<HoldingRow> adapter, int row){
        List<HoldingRow> rowData = adapter.getRow(row);
        boolean isValueChanged = false;

        if(rowData.get(0).isExpanded()){
            // A product group header has only the header flag, while a position with sub rows has
            // both the header and sub header flags.
            boolean isGroupHeader = rowData.get(0).isHeader() && !rowData.get(0).isSubHeader();
            int rowIndexToRemove = row+1;
            while(rowIndexToRemove<=adapter.getRowCount()){
                List<HoldingRow> list;
                try{
                    list = adapter.getRow(rowIndexToRemove);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                    break;
                }
                //a group header stops at the next group header, a sub group header at the next header, sub total or listless row
                if((list.get(0).isHeader() && isGroupHeader && !list.get(0).isSubHeader())
                        || (!isGroupHeader && (list.get(0).isHeader() || list.get(0).isSubTotalRow() || list.get(0).isListlessRow()))){
                    break;
                }
                adapter.removeRow(rowIndexToRemove);
                isValueChanged = true;
            }
            if(isValueChanged){
                setExpandedORCollapsedForPositions(adapter.getRow(row),adapter.getColumnCount());
            }
        }else{

            List<HoldingRow> header = adapter.getRow(row);
            // Product group headers are looked up by product name and positions by counter ID,
            // matching how createHorizontalListAdapterForCFD filled the map. Every reinserted cell
            // is marked expanded, so positions with sub rows come back open along with their sub
            // rows.
            List<List<HoldingRow>> listToAdd = groupPositionValues.get(header.get(0).getTitle());
            List<List<HoldingRow>> tempListToAdd = new ArrayList<>();
            tempListToAdd.addAll(listToAdd);
            for(int i=0; i < tempListToAdd.size();i++){
                List<HoldingRow> rowToAdd = tempListToAdd.get(i);
                for(HoldingRow holdingRow : rowToAdd){
                    holdingRow.setExpanded(true);
                }
                adapter.addRow(row+i+1, rowToAdd);
                isValueChanged = true;
            }
            if(isValueChanged){
                setExpandedORCollapsedForPositions(adapter.getRow(row),adapter.getColumnCount());
            }
        }
    }

    private void setExpandedORCollapsedForPositions(List<HoldingRow> rowData, int noOfColumn){
        // The same flip as setExpandedORCollapsed, applied to CFD rows.
        for(int j=0; j< noOfColumn; j++) {
            boolean isExpanded = rowData.get(j).isExpanded();
            rowData.get(j).setExpanded(!isExpanded);
        }
    }

    /*incharge of expand or collapse of the futures position list.*/
    private void expandOrCollapseAdapterForFutPositions(MSFCommonHorizontalListAdapter<FuturesHoldingRow> adapter, int row){
        List<FuturesHoldingRow> rowData = adapter.getRow(row);
        // A sub header without children has nothing to show, so the tap does nothing.
        if(rowData.get(0).isSubHeader() && !rowData.get(0).isHavingChild()){
            return;
        }

        if(rowData.get(0).isExpanded()){
            // A group header collapses up to the next group header, and a sub header up to the
            // next sub header or group header. Each removed row is marked collapsed before it
            // leaves the table. The tapped row is marked collapsed afterwards, even if nothing was
            // removed.
            boolean isHeader = rowData.get(0).isHeader();
            int rowIndexToRemove = row+1;
            while(rowIndexToRemove<=adapter.getRowCount()){
                List<FuturesHoldingRow> list;
                try{
                    list = adapter.getRow(rowIndexToRemove);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                    break;
                }
                if((isHeader && list.get(0).isHeader()) || (!isHeader && (list.get(0).isSubHeader() || list.get(0).isHeader()))){
                    break;
                }
                setExpandedORCollapsedForFutPositions(list, adapter.getColumnCount(), false);
                adapter.removeRow(rowIndexToRemove);
            }
            setExpandedORCollapsedForFutPositions(adapter.getRow(row), adapter.getColumnCount(), false);
        }else{

            List<FuturesHoldingRow> header = adapter.getRow(row);
            List<List<FuturesHoldingRow>> listToAdd = groupFuturesPositionValues.get(header.get(0).getKey());
            List<List<FuturesHoldingRow>> tempListToAdd = new ArrayList<>();
            // Expanding a group header reinserts all its sub headers, plus any other saved rows
            // still marked expanded. A sub header reinserts all its saved rows and marks each of
            // them expanded.
            if(header.get(0).isHeader()){
                //a group header brings back its sub headers and the rows that were left expanded
                int size = listToAdd.size();
                for(int i=0; i < size; i++){
                    if(listToAdd.get(i).get(0).isSubHeader()){
                        tempListToAdd.add(listToAdd.get(i));
                    }else if(listToAdd.get(i).get(0).isExpanded()){
                        tempListToAdd.add(listToAdd.get(i));
                    }
                }
            }else{
                tempListToAdd.addAll(listToAdd);
            }
            // The tapped row is marked expanded only when there is something to insert.
            if(!tempListToAdd.isEmpty()){
                setExpandedORCollapsedForFutPositions(adapter.getRow(row), adapter.getColumnCount(), true);
            }
            for(int i=0; i < tempListToAdd.size();i++){
                int rowIndexToAdd = row+i+1;
                adapter.addRow(rowIndexToAdd, tempListToAdd.get(i));
                if(!header.get(0).isHeader()){
                    setExpandedORCollapsedForFutPositions(adapter.getRow(rowIndexToAdd), adapter.getColumnCount(), true);
                }
            }
        }
    }

    /**
     * Sets the flag rather than flipping it, so calling it again on the same row changes nothing.
     */
    private void setExpandedORCollapsedForFutPositions(List<FuturesHoldingRow> rowData, int noOfColumn, boolean isExpanded){
        for(int j=0; j< noOfColumn; j++) {
            rowData.get(j).setExpanded(isExpanded);
        }
    }

    private List<MSFHorizontalCellData> inputToPortfolioPreviewInupt(List<MSFHorizontalCellData> rowData){
        // Copies each cell and gives it its column header label as the title. The label set
        // (stock-future, T account or other) is chosen the same way the table chose it. Then the
        // entry built from cell 0 is dropped, so a five-cell row gives four preview entries titled
        // with headers 1 to 4.
        List<MSFHorizontalCellData> preview = new ArrayList<>();
        for(int i =0; i < rowData.size();i++){
            MSFHorizontalCellData holding =  rowData.get(i);
            MSFHorizontalCellData holdingPreview = new MSFHorizontalCellData();
            holdingPreview.setDelayIndicator(holding.getDelayIndicator());
            holdingPreview.setPmpTopic(holding.getPmpTopic());
            holdingPreview.setProduct(holding.getProduct());
            holdingPreview.setMarket(holding.getMarket());
            if(!mPortfolioHoldingsView.isST_TAccount()){
                holdingPreview.setTitle(isSTFRHolding() ? PortfolioUtil.getColumnLeftHeaderForHoldingsSTFRData(mContext,0,i) : PortfolioUtil.getColumnLeftHeaderForHoldingsDataNotForTAccount(mContext, 0, i));
            }else{
                holdingPreview.setTitle(isSTFRHolding() ? PortfolioUtil.getColumnLeftHeaderForHoldingsSTFRData(mContext,0,i) : PortfolioUtil.getColumnLeftHeaderForHoldingsData(mContext, 0, i));
            }
            holdingPreview.setValue(holding.getValue());
            holdingPreview.setHeader(holding.isHeader());
            holdingPreview.setSubHeader(holding.isSubHeader());
            holdingPreview.setExpanded(holding.isExpanded());
            preview.add(holdingPreview);
        }
        if(!preview.isEmpty()){
            preview.remove(0);
        }
        return preview;
    }


    private List<MSFHorizontalCellData> inputToPortfolioPreviewInuptFromUTPositions(com.brivibex.poems.utportfolioholdings.List lst){
        // Builds one preview entry per UT preview row. Titles and values come from PortfolioUtil
        // by index, and every entry carries the holding's market.
        List<MSFHorizontalCellData> preview = new ArrayList<>();
        for(int i =0; i < PortfolioUtil.getUTPreviewRowSize();i++){
            MSFHorizontalCellData holdingPreview = new MSFHorizontalCellData();
            holdingPreview.setTitle(PortfolioUtil.getUTFirstRowDataPreview(mContext,0,i));
            holdingPreview.setValue(PortfolioUtil.getUTFirstRowData(lst,i));
            holdingPreview.setMarket(lst.getMarket());
            preview.add(holdingPreview);
        }
        return preview;
    }

    /**
     * To handle success and failure response from UT holdings
     * @param utPortfolioHoldingsResponse UT holdings response
     */
    @Override
    public void sendUTPortfolioHoldingsResponse(UTPortfolioHoldingsResponse utPortfolioHoldingsResponse) {

        // Success needs a non-empty holdings list. HorizontalRowUtil builds the rows, fills
        // groupUTPositionValues for listenerForUT, and receives totalValue as the total label.
        if(utPortfolioHoldingsResponse != null && utPortfolioHoldingsResponse.getHoldings() !=null && ! utPortfolioHoldingsResponse.getHoldings().isEmpty() ){
            mPortfolioHoldingsView.hideErrorScreen();
            mPortfolioHoldingsView.disableFooter();
            mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.UPDATED_AS_OF) + " "+utPortfolioHoldingsResponse.getLastUpdated());
            HorizontalRowUtil util =new HorizontalRowUtil();
            List<List<MSFHorizontalCellData>> rows = util.createHorizontalListAdapterForUT(utPortfolioHoldingsResponse,mProductType,mContext,groupUTPositionValues,totalValue);
            int colSize = 0;
            // The UT column count is two less than the number of cells in the first row, so seven
            // cells give five columns.
            if (rows != null && rows.get(0) != null){
                colSize = rows.get(0).size() - 2;
            }
            updateDataToList(rows,true,colSize);
            if(utPortfolioHoldingsResponse.getNeedDisclaimer()!=null && utPortfolioHoldingsResponse.getDisclaimers() !=null) {
                mPortfolioHoldingsView.manageDisclaimer(utPortfolioHoldingsResponse.getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(utPortfolioHoldingsResponse.getDisclaimers()).toString());
            }
        } else {
            String errorMessage = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_UTERROR);
            // Any msg other than SUCCESS, ignoring case, replaces the UT fallback text. The code
            // field is not checked here.
            if(utPortfolioHoldingsResponse != null && utPortfolioHoldingsResponse.getMsg() != null ){
                final String code = utPortfolioHoldingsResponse.getMsg();
                if(!"SUCCESS".equalsIgnoreCase(code)){
                    errorMessage = utPortfolioHoldingsResponse.getMsg();
                }
            }
            mPortfolioHoldingsView.showErrorScreen(errorMessage,"");
            // Without a date, the label falls back to a dash.
            if(utPortfolioHoldingsResponse != null && utPortfolioHoldingsResponse.getLastUpdated() != null) {
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.UPDATED_AS_OF) + utPortfolioHoldingsResponse.getLastUpdated());
            }else{
                mPortfolioHoldingsView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.UPDATED_AS_OF) + "-");
            }
            mPortfolioHoldingsView.disableFooter();
        }
    }

    /**
     * To handle success and failure response from futures and FX positions
     * @param futuresHoldingResponse futures positions response
     */
    @Override
    public void sendFUTFXPositionRequest(FuturesHoldingResponse futuresHoldingResponse) {
        // Succeeds when any of the FT, FX or FXMN lists has entries.
        if((futuresHoldingResponse != null) && (futuresHoldingResponse.getData() !=null) && (! ( futuresHoldingResponse.getData().getFt().isEmpty() && futuresHoldingResponse.getData().getFx().isEmpty()) || (! ( futuresHoldingResponse.getData().getFxmn().isEmpty())) ) ){

            mPortfolioHoldingsView.hideErrorScreen();
            HorizontalRowUtil util =new HorizontalRowUtil();
            // The map is cleared before rebuilding, so groups from an earlier response cannot be
            // reinserted on expand. The last-updated label is blanked for futures.
            groupFuturesPositionValues.clear();
            mPortfolioHoldingsView.receivedLastUpdateDateFromResponse("");
            List<List<FuturesHoldingRow>> rows = util.createHorizontalListAdapterForFutures(futuresHoldingResponse,mContext,groupFuturesPositionValues,false);
            List<List<FuturesHoldingRow>> newList = new ArrayList<>();
            newList.addAll(rows);
            updateDataToListForFuturesPosition(newList);
            if(futuresHoldingResponse.getData().getNeedDisclaimer()!=null && futuresHoldingResponse.getData().getDisclaimers() !=null) {
                mPortfolioHoldingsView.manageDisclaimer(futuresHoldingResponse.getData().getNeedDisclaimer());
                AppCache.getInstance(mContext).put(mPortfolioHoldingsView.getName(),handleDisclaimerContent(futuresHoldingResponse.getData().getDisclaimers()).toString());
            }
            //update groupFuturesPositionValues data
            util.createHorizontalListAdapterForFutures(futuresHoldingResponse,mContext,groupFuturesPositionValues,true);
        } else {
            String errorMessage = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_FTRROR);
            if(futuresHoldingResponse != null){
                final String code = futuresHoldingResponse.getCode();
                if(code != null && futuresHoldingResponse.getMsg() != null){
                    // The server's msg replaces the fallback only when both code and msg are
                    // present and code parses to a value other than SUCCESS_CODE.
                    if(Integer.parseInt(code) != Constants.SUCCESS_CODE){
                        errorMessage = futuresHoldingResponse.getMsg();
                    }
                }
            }
            mPortfolioHoldingsView.showErrorScreen(errorMessage,"");
        }
    }

    /**
     * To handle success and failure response from SBP holdings
     * @param response SBP holdings response
     */
    @Override
    public void sendSBPHoldingRequest(SBPPortfolioHoldingResponse response) {
        // SBP success needs a non-empty list, and the footer is disabled on both success and
        // error. A ledger balance, when present, is shown after "SGD " with a space.
        if((response != null) && (response.getList() != null) && (!response.getList().isEmpty()) ){
            mPortfolioHoldingsView.hideErrorScreen();
            mPortfolioHoldingsView.disableFooter();
            HorizontalRowUtil util =new HorizontalRowUtil();
            updateDataToListForSBP(util.createHorizontalListAdapterForSBP(response,mProductType,mContext,groupSBPHolingPositionValues,totalValue));
            if(response.getLedgerBalance()!=null)
                mPortfolioHoldingsView.showViewCashLedgerBalanceAndDisclaimer("SGD "+response.getLedgerBalance());
        }else{
            String errorMessage = mContext.getString(com.brivibex.core.R.string.PORTFOLIO_SBPERROR);
            if(response != null && response.getMsg() != null){
                final String code = response.getCode();
                if(code != null){
                    if(Integer.parseInt(code) != Constants.SUCCESS_CODE){
                        errorMessage = (response.getMsg() != null)? response.getMsg() : errorMessage;
                    }
                }
            }
            mPortfolioHoldingsView.showErrorScreen(errorMessage,"");
            mPortfolioHoldingsView.disableFooter();
        }
    }

    @Override
    public void updateDataTo(String totalValue) {
        // Stores the total label for later UT and SBP builds and forwards it to the view.
        this.totalValue = totalValue;
        mPortfolioHoldingsView.updateDataTo(totalValue);
    }

    @Override
    public void updateDataToUT(String totalValue) {
        // Only stores the label. The view is not told.
        this.totalValue = totalValue;
    }

    @Override
    public void showErrorScreen(String message,String errorCode) {
        if(mPortfolioHoldingsView != null){
            mPortfolioHoldingsView.showErrorScreen(message,errorCode);
        }
    }

    /**
     * To move to Holding's details screen
     * @param delayIndicator value for delayIndicator from response
     * @param counterName counter id of the holding
     * @param counterCode title shown on the details screen
     * @param rowData values to send holding details screen through bundle
     */

    public void moveToHoldingDetailScreen(String delayIndicator,String counterName, String counterCode,List<MSFHorizontalCellData> rowData, boolean isTradable){
        PortfolioPreviewInput view = new PortfolioPreviewInput();
        view.setProductIcon(mProductIcon);
        view.setmProductType(mProductType);
        view.setReceivedCouterId(counterName);
        // Asterisks are removed from the header title, so "ABC*" becomes "ABC".
        if(counterCode.contains("*"))
            counterCode = counterCode.replace("*","");
        view.setHeaderTitle(counterCode);
        // The symbol is added only when mSymbol is set, and it carries whatever value the last UT
        // or futures tap stored.
        if(mSymbol !=null ){
            view.setSymbol(mSymbol);
        }

        view.setLastUpdated(mLastUpdated);
        view.setRowData(rowData);
        view.setTradable(isTradable);
        view.setDelayIndicator(delayIndicator);
        // The view's name is the AppCache key under which the response callbacks stored the joined
        // disclaimer text.
        view.setDisclaimerContent(mPortfolioHoldingsView.getName());
        // When the view has no parent interface, the disclaimer-enabled flag is left unset.
        if(mPortfolioHoldingsView.getmIParentInterface()!=null)
            view.setDisclaimerEnabled(mPortfolioHoldingsView.getmIParentInterface().getHoldingDisclaimerEnabled(isSTFRHolding()));
        Bundle bundle = new Bundle();
        bundle.putString("PORTFOLIO_PREVIEW", PortfolioPreviewInput.convertToGsonString(view));
        mPortfolioHoldingsView.moveToHoldingDetailScreen(bundle);
    }

    /**
     * To move to Holding's details screen in FUT positions
     * @param delayIndicator value for delayIndicator from response
     * @param productCode Product code like FUT, EQ etc
     * @param counterName counter id of the position
     * @param counterCode title shown on the details screen
     * @param positionURI data URL to get futures position details
     * @param exchangeCode Exchange code, may be null
     * @param month int value for month, -1 when not set
     * @param year int value for year, -1 when not set
     */
    public void moveToHoldingDetailScreenForPositionsFUT(String delayIndicator, String productCode, String counterName, String counterCode, String positionURI, String exchangeCode, int month, int year, String market, String iconUrl){
        PortfolioPreviewInput view = new PortfolioPreviewInput();
        view.setmProductType(productCode);
        view.setProductIcon(iconUrl);
        view.setReceivedCouterId(counterName);
        view.setMarket(market);
        view.setHeaderTitle(counterCode);
        if(mSymbol !=null ){
            view.setSymbol(mSymbol);
        }
        view.setLastUpdated(mLastUpdated);
        view.setmPositionURI(positionURI);
        view.setDelayIndicator(delayIndicator);
        view.setDisclaimerContent(mPortfolioHoldingsView.getName());
        // Futures detail screens are always marked tradable.
        view.setTradable(true);
        if(mPortfolioHoldingsView.getmIParentInterface()!=null)
            view.setDisclaimerEnabled(mPortfolioHoldingsView.getmIParentInterface().getHoldingDisclaimerEnabled(isSTFRHolding()));
        Bundle bundle = new Bundle();
        bundle.putString("PORTFOLIO_PREVIEW", PortfolioPreviewInput.convertToGsonString(view));
        // A null exchange code and -1 for month or year keep those extras out of the bundle.
        if(exchangeCode != null)
            bundle.putString("EXCHANGE_CODE", exchangeCode);
        if(month != -1)
            bundle.putInt("EXCHANGE_MONTH", month);
        if(year != -1)
            bundle.putInt("EXCHANGE_YEAR", year);
        mPortfolioHoldingsView.moveToHoldingDetailScreen(bundle);
    }


    /**
     * To move to Holding's details screen in CFD positions
     * @param delayIndicator value for delayIndicator from response
     * @param productCode Product code like CFD, EQ etc
     * @param counterName counter id of the position
     * @param counterCode title shown on the details screen
     * @param positionURI data URL to get CFD position details
     */
    public void moveToHoldingDetailScreenForPositionsCFD(String delayIndicator, String productCode, String counterName, String counterCode, String positionURI, String exchangeCode, int month, int year, String market,boolean tradable, String iconUrl){
        PortfolioPreviewInput view = new PortfolioPreviewInput();
        view.setProductIcon(iconUrl);
        view.setmProductType(productCode);
        view.setReceivedCouterId(counterName);
        view.setMarket(market);
        // Strips asterisks the same way as moveToHoldingDetailScreen. CFD detail screens get no
        // symbol.
        if(counterCode.contains("*"))
            counterCode = counterCode.replace("*","");
        view.setHeaderTitle(counterCode);
        view.setLastUpdated(mLastUpdated);
        view.setmPositionURI(positionURI);
        view.setDelayIndicator(delayIndicator);
        view.setTradable(tradable);
        view.setDisclaimerContent(mPortfolioHoldingsView.getName());
        if(mPortfolioHoldingsView.getmIParentInterface()!=null)
            view.setDisclaimerEnabled(mPortfolioHoldingsView.getmIParentInterface().getHoldingDisclaimerEnabled(isSTFRHolding()));
        Bundle bundle = new Bundle();
        bundle.putString("PORTFOLIO_PREVIEW", PortfolioPreviewInput.convertToGsonString(view));
        if(exchangeCode != null)
            bundle.putString("EXCHANGE_CODE", exchangeCode);
        if(month != -1)
            bundle.putInt("EXCHANGE_MONTH", month);
        if(year != -1)
            bundle.putInt("EXCHANGE_YEAR", year);
        mPortfolioHoldingsView.moveToHoldingDetailScreen(bundle);
    }

    private void createHorizontalListAdapterForCFD(List<com.brivibex.poems.cfdportfolioposition.Holding> listdata) {
        // Cleared first, so only this response's groups can be reinserted on expand.
        groupPositionValues.clear();
        List<List<HoldingRow>> rows = new ArrayList<>();
        // The column count is taken with the second flag set to true, as in the stock T account
        // path.
        int noOfColumns = PortfolioUtil.getColumnSizeForPortfolioHoldings(mProductType,true);
        List<HoldingRow> holdingHeader = new ArrayList<>();
        for(int i=0; i < noOfColumns; i++){
            HoldingRow holdingRowInfo = new HoldingRow();
            holdingRowInfo.setValue(PortfolioUtil.getCFDPositionRow(i,mContext));
            holdingHeader.add(holdingRowInfo);
            holdingRowInfo.setHeader(true);
        }
        rows.add(holdingHeader);
        for(com.brivibex.poems.cfdportfolioposition.Holding hld : listdata){
            // A product with a null or empty list adds no rows, not even a group header.
            if (hld != null && hld.getList() != null && !hld.getList().isEmpty()) {
                holdingHeader = new ArrayList<>();
                for (int i = 0; i < noOfColumns; i++) {
                    HoldingRow holdingRowInfo = new HoldingRow();
                    // The product group header holds the product name in its first cell and
                    // carries product and icon on every cell. Its title is the product name, which
                    // is also its groupPositionValues key for expanding.
                    if(i==0)
                    {
                        holdingRowInfo.setValue(hld.getProduct());
                    }
                    else
                    {
                        holdingRowInfo.setValue("");
                    }
                    holdingRowInfo.setHeader(true);
                    holdingRowInfo.setExpanded(true);
                    holdingRowInfo.setProduct(hld.getProduct());
                    holdingRowInfo.setTitle(hld.getProduct());
                    holdingRowInfo.setProductIcon(hld.getProductIcon());
                    holdingHeader.add(holdingRowInfo);
                }
                rows.add(holdingHeader);

                List<List<HoldingRow>> rowsList = new ArrayList<>();

                Double unrealizedTotal = 0.0;
                for (int k = 0; k < hld.getList().size(); k++) {
                    com.brivibex.poems.cfdportfolioposition.List holding = hld.getList().get(k);
                    List<HoldingRow> dataRows = new ArrayList<>();
                    for (int i = 0; i < noOfColumns; i++) {
                        HoldingRow holdingRowInfo = new HoldingRow();
                        // A position without sub rows is flagged sub-list-empty and listless. That
                        // makes it open the detail screen on tap and stops a sub group's collapse.
                        // A position with sub rows becomes an expanded header that is also a sub
                        // header.
                        if(holding.getSubList()==null || holding.getSubList().isEmpty()){
                            holdingRowInfo.setSubListEmpty(true);
                            holdingRowInfo.setListlessRow(true);
                        }else{
                            holdingRowInfo.setHeader(true);
                            holdingRowInfo.setSubHeader(true);
                            holdingRowInfo.setExpanded(true);
                        }
                        holdingRowInfo.setValue(PortfolioUtil.setCFDPositionValue(i, holding));
                        holdingRowInfo.setTitle(holding.getCounterID());
                        holdingRowInfo.setmDetailURI(holding.getDetailURI());
                        holdingRowInfo.setProduct(hld.getProduct());
                        holdingRowInfo.setMarket(holding.getMarket());
                        // A missing tradable flag counts as not tradable here.
                        Boolean isTraddable = holding.getTradable();
                        if(isTraddable == null)
                            isTraddable = false;
                        holdingRowInfo.setTradable(isTraddable);
                        holdingRowInfo.setProductIcon(hld.getProductIcon());
                        dataRows.add(holdingRowInfo);
                    }

                    rows.add(dataRows);
                    if (holding.getUnrealizedPL() != null) {
                        unrealizedTotal = unrealizedTotal + valueOfUnRealizedPrice(holding.getUnrealizedPL());
                    }
                    rowsList.add(dataRows);
                    List<List<HoldingRow>> rowSubList = new ArrayList<>();
                    if (holding.getSubList() != null && !holding.getSubList().isEmpty()) {
                        // Each sub row is a value row, which hides the product icon in the first
                        // column. Its first cell also gets the delay indicator, market and the
                        // product CFD.
                        for (SubList subhld : holding.getSubList()) {
                            List<HoldingRow> subRows = new ArrayList<>();
                            for (int i = 0; i < noOfColumns; i++) {
                                HoldingRow holdingRowInfo = new HoldingRow();
                                holdingRowInfo.setValue(PortfolioUtil.setCFDPositionValue(i, subhld));
                                holdingRowInfo.setTitle(subhld.getCounterID());
                                holdingRowInfo.setmDetailURI(subhld.getDetailURI());
                                holdingRowInfo.setHeader(false);
                                holdingRowInfo.setProduct(hld.getProduct());
                                holdingRowInfo.setMarket(subhld.getMarket());
                                holdingRowInfo.setProductIcon(hld.getProductIcon());
                                holdingRowInfo.setValueRow(true);
                                holdingRowInfo.setTradable(subhld.getTradable());
                                subRows.add(holdingRowInfo);
                            }
                            if (!subRows.isEmpty()) {
                                subRows.get(0).setDelayIndicator(subhld.getDelayIndicator());
                                subRows.get(0).setMarket(subhld.getMarket());
                                subRows.get(0).setProduct("CFD");
                                subRows.get(0).setValueRow(true);
                                subRows.get(0).setTradable(subhld.getTradable());
                            }
                            rows.add(subRows);
                            rowSubList.add(subRows);
                        }
                    }
                    // A position's sub rows are saved under its counter ID for its own toggle.
                    // They are also appended to the product's list, so expanding the product
                    // brings them back right after their position.
                    if (!rowSubList.isEmpty()){
                        groupPositionValues.put(holding.getCounterID(),rowSubList);
                        rowsList.addAll(rowSubList);
                    }

                }
                // Once all positions are processed, the product name maps to its positions and
                // their sub rows in display order.
                groupPositionValues.put(hld.getProduct(),rowsList);
            }
        }
        // The column header row is always in the list, so updateDataToListForPosition always
        // builds an adapter here, never the no-data screen.
        List<List<HoldingRow>> newList = new ArrayList<>();
        newList.addAll(rows);
        updateDataToListForPosition(newList);
    }
}
