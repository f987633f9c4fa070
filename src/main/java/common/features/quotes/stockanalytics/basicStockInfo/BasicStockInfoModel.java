/*
 * Fetches basic stock analytics for one counter and turns the response into two views that are
 * handed to the presenter. sendGetStockAnalyticsBasicInfo shows progress and sends the request. On
 * a response that carries stock data, it inflates the peer comparison footer, binds its table
 * through RowViewHolderForPeerComparison, fills the table in createHorizontalAdapter, then builds
 * a five-group expandable list in updateNewsSettingModel. The error callbacks hide progress, and
 * the common-error hook also passes the error code to setupErrorMsg. The view holder and the
 * horizontal adapter fields are replaced on each successful response.
 */
package common.features.quotes.stockanalytics.basicStockInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockanalyticsbasicstockinfo.PeerComparison;
import com.brivibex.poems.stockanalyticsbasicstockinfo.StockAnalyticsBasicStockInfoRequest;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.menu.MSFExpandableListAdapter;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseCallBack;

import requests.stockanalytics.BasicStockDataList;
import requests.stockanalytics.ListBasicStockInfoResponse;
import requests.stockanalytics.StockAnalyticsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;
import ui.IMSFHorizontalListPopulationListener;

import utils.PoemsUtils;

public class BasicStockInfoModel implements IBasicStockInfoModel{
    /**
     * Holds the fragment given to the constructor; every progress, error and view update goes
     * through it.
     */
    private final IBasicStockInfoPresenter iBasicStockInfoPresenter;
    private final Context mContext;
    /**
     * Set in the success callback just before createHorizontalAdapter reads its table field, so
     * that order must be kept.
     */
    private RowViewHolderForPeerComparison rowViewHolderForPeerComparison;

    private MSFCommonHorizontalListAdapter<MSFHorizontalCellData> adapter;
    /**
     * The fragment argument is stored as the presenter. The context is used for resources, the
     * layout inflater and the tablet check.
     */
    public BasicStockInfoModel(BasicStockInfoFragment iNewsUseCase, Context mContext) {
        this.iBasicStockInfoPresenter = iNewsUseCase;
        this.mContext = mContext;

    }


    /**
     * Builds the request from the device OS version, the language and the counter id, then hands
     * all results to the anonymous ResponseCallBack below.
     */
    public void sendGetStockAnalyticsBasicInfo(String exchangeID) {
        // Progress is shown before the call. Each callback path hides it only while the fragment
        // is still available.
        iBasicStockInfoPresenter.showProgress();

        StockAnalyticsBasicStockInfoRequest stockAnalyticsBasicStockInfoRequest = new StockAnalyticsBasicStockInfoRequest();
        stockAnalyticsBasicStockInfoRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        stockAnalyticsBasicStockInfoRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        // A null id reaches the request as the text "null", because String.valueOf of a null
        // object reference returns that text.
        stockAnalyticsBasicStockInfoRequest.setCounterID(String.valueOf(exchangeID));

        StockAnalyticsRequestImpl stockAnalyticsRequestImpl = new StockAnalyticsRequestImpl();

        stockAnalyticsRequestImpl.sendGetStockAnalyticsBasicInfo(stockAnalyticsBasicStockInfoRequest, new ResponseCallBack<ListBasicStockInfoResponse>(mContext) {
            @Override
            protected void onResponse(ListBasicStockInfoResponse response) {
                // Every callback checks that the fragment is still available before touching the
                // presenter, so a late response does nothing to a screen that is gone.
                if (iBasicStockInfoPresenter.isFragmentAvailable()) {
                    iBasicStockInfoPresenter.hideProgress();
                        // Only the response and its stock data section are checked.
                        // updateNewsSettingModel also reads the valuation, dividend, margin and
                        // financial strength sections directly.
                        if(response!=null&&response.getstockData()!=null){
                            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated with a null parent, so the root's layout params from the
                            // XML are not applied here. The presenter attaches the view later as a
                            // list footer.
                            View headerForPeerComparison = layoutInflater.inflate(R.layout.layout_stock_analytics_peercomparison, null, false);
                            View bottomView = headerForPeerComparison.findViewById(R.id.view);
                            // The separator view is hidden on tablets and shown on phones. The
                            // same rule is used for the group header separator below.
                            if (PoemsMobileUtils.isTablet(mContext)) {
                                bottomView.setVisibility(View.GONE);
                            } else {
                                bottomView.setVisibility(View.VISIBLE);
                            }
                            // Binding must happen before createHorizontalAdapter, which sets the
                            // adapter on the bound table.
                            rowViewHolderForPeerComparison = new RowViewHolderForPeerComparison(headerForPeerComparison);
                            createHorizontalAdapter(response.getPeerComparison());
                            iBasicStockInfoPresenter.updateFooterViewToList(headerForPeerComparison);
                            updateNewsSettingModel(response);
                            iBasicStockInfoPresenter.setLastUpdated(response.getLastUpdated());
                        }else{
                            // A response without stock data is reported with a null message,
                            // unlike the common-error hook below, which passes its error code.
                            iBasicStockInfoPresenter.setupErrorMsg(null);
                        }
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call call, Response response) {

                if (iBasicStockInfoPresenter.isFragmentAvailable()) {
                    iBasicStockInfoPresenter.hideProgress();

                }

                return false;
            }

            @Override
            protected boolean onError(Call call, String errorDescription) {


                if (iBasicStockInfoPresenter.isFragmentAvailable()) {
                    iBasicStockInfoPresenter.hideProgress();

                }

                return false;
            }

            @Override
            public boolean isCommonErrorDialogRequired(final String errorCode) {

                // This is the only error path that also sets an error message on the presenter; it
                // passes the raw error code as that message.
                if (iBasicStockInfoPresenter.isFragmentAvailable()) {
                    iBasicStockInfoPresenter.hideProgress();
                    iBasicStockInfoPresenter.setupErrorMsg(errorCode);
                }

                return false;
            }
        });
    }


    /**
     * Builds the five-group expandable list of stock figures and hands its adapter to the
     * presenter. Each group header's dataValue holds its own index as text, and that index matches
     * its key in basicStockDataMap.
     */
    private void updateNewsSettingModel(ListBasicStockInfoResponse stockInfoObject) {

        ArrayList<BasicStockDataList> header = new ArrayList<>();

        BasicStockDataList headerStockData = new BasicStockDataList();
        headerStockData.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_STOCK_DATA));
        // Header values "0" to "4" match the integer keys 0 to 4 used in the map put calls below.
        headerStockData.setdataValue(String.valueOf(0));

        BasicStockDataList headerValuation = new BasicStockDataList();
        headerValuation.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_STOCK_VALUATION));
        headerValuation.setdataValue(String.valueOf(1));

        BasicStockDataList headerDividend = new BasicStockDataList();
        headerDividend.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_STOCK_DIVIDEND));
        headerDividend.setdataValue(String.valueOf(2));

        BasicStockDataList headerMargin = new BasicStockDataList();
        headerMargin.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_STOCK_MARGIN));
        headerMargin.setdataValue(String.valueOf(3));

        BasicStockDataList header_Financial_Strength = new BasicStockDataList();
        header_Financial_Strength.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_FINANCIAL_STRENGTH));
        header_Financial_Strength.setdataValue(String.valueOf(4));



        // The add order fixes the group order: stock data, valuation, dividend, margin, financial
        // strength.
        header.add(headerStockData);
        header.add(headerValuation);
        header.add(headerDividend);
        header.add(headerMargin);
        header.add(header_Financial_Strength);

        Map<Integer, List<BasicStockDataList>> basicStockDataMap = new HashMap<>();
        ArrayList<BasicStockDataList> basicStockDatas = new ArrayList<>();
        // Loops over indices 0 to 6 to build seven rows. The switch picks the label and value for
        // each index, so the row order follows the case order.
        for (int i = 0; i <= 6; i++) {
            BasicStockDataList basic_stock_data = new BasicStockDataList();
            switch (i) {
                case 0:
                    // The title gets the currency code and the million label appended. With
                    // currency code USD it reads as the market cap label, then " (USD '", then the
                    // million label, then ")".
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_MARKET_CAPITALIZATION) + " (" + stockInfoObject.getstockData().getCurrencyCode() + " '" + PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.SA_BS_MARKET_MIL) + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getMarketCapitalization());
                    break;
                case 1:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_COMMON_SHARES_OUTSTANDING));
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getCommonShareOutstanding());
                    break;
                case 2:
                    // The currency code and the 52-week high date are appended in two bracket
                    // pairs, for example the label followed by " (USD) (" and the high date and
                    // ")". The low row below follows the same pattern.
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_FIFTY_WEEK_HIGH) + " (" + stockInfoObject.getstockData().getCurrencyCode() + ") (" + stockInfoObject.getstockData().getWeek52HighDate() + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getWeek52High());
                    break;
                case 3:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_FIFTY_WEEK_LOW) + " (" + stockInfoObject.getstockData().getCurrencyCode() + ") (" + stockInfoObject.getstockData().getWeek52LowDate() + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getWeek52Low());
                    break;
                case 4:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_FIFTY_RETURN));
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getWeek52Return());
                    break;
                case 5:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_AVERAGE_VOLUME));
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getAverageDailyVolume());
                    break;
                case 6:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_BETA));
                    basic_stock_data.setdataValue(stockInfoObject.getstockData().getBeta());
                    break;
            }
            basicStockDatas.add(basic_stock_data);
        }


        // Loops over indices 0 to 4 to build five valuation rows. Only the book value per share
        // and EPS titles carry the valuation currency code.
        ArrayList<BasicStockDataList> basicStockDatas_valuation = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            BasicStockDataList basic_stock_data = new BasicStockDataList();
            switch (i) {
                case 0:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_HISTORICAL_PE_RATIO));
                    basic_stock_data.setdataValue(stockInfoObject.getstockValuation().gethistoricalPERatio());
                    break;
                case 1:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_PE_RATIO));
                    basic_stock_data.setdataValue(stockInfoObject.getstockValuation().getpeRatio());
                    break;
                case 2:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_P_BP));
                    basic_stock_data.setdataValue(stockInfoObject.getstockValuation().getpbv());
                    break;
                case 3:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_BVPS) + " (" + stockInfoObject.getstockValuation().getCurrencyCode() + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getstockValuation().getbvps());
                    break;
                case 4:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_EPS) + " (" + stockInfoObject.getstockValuation().getCurrencyCode() + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getstockValuation().getepsttm());
                    break;
            }
            basicStockDatas_valuation.add(basic_stock_data);
        }


        // Loops over indices 0 to 4 to build five dividend rows. Only the annual dividend title
        // carries the dividend currency code.
        ArrayList<BasicStockDataList> basicStockDatas_dividend = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            BasicStockDataList basic_stock_data = new BasicStockDataList();
            switch (i) {
                case 0:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_ANNUAL_DIVIDEND) + " (" + stockInfoObject.getstockDividend().getCurrencyCode() + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getstockDividend().getAnnualDivPerShare());
                    break;
                case 1:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_DIVIDEND_YIELD_TTM));
                    basic_stock_data.setdataValue(stockInfoObject.getstockDividend().getDivYieldTTM());
                    break;
                case 2:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_DIVIDEND_YIELD_ANNUAL));
                    basic_stock_data.setdataValue(stockInfoObject.getstockDividend().getDivYieldAnnual());
                    break;
                case 3:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_PAY_OUT_RATIO));
                    basic_stock_data.setdataValue(stockInfoObject.getstockDividend().getPayoutRatio());
                    break;
                case 4:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_THREE_YEAR_GROWTH));
                    basic_stock_data.setdataValue(stockInfoObject.getstockDividend().getGrowthRate3Year());
                    break;
            }
            basicStockDatas_dividend.add(basic_stock_data);
        }


        // Indices 0 to 2 are looped, and each index adds a row.
        ArrayList<BasicStockDataList> basicStockDatas_margin = new ArrayList<>();
        for (int i = 0; i <= 2; i++) {
            BasicStockDataList basic_stock_data = new BasicStockDataList();
            switch (i) {
                case 0:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_GROSS_MARGIN_TTM));
                    basic_stock_data.setdataValue(stockInfoObject.getstockMargin().getGrossMargin());
                    break;
                case 1:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_OPERATING_PROFIT_MARGIN));
                    basic_stock_data.setdataValue(stockInfoObject.getstockMargin().getOperatingProfitMargin());
                    break;
                case 2:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_NET_PROFIT_MARGIN));
                    basic_stock_data.setdataValue(stockInfoObject.getstockMargin().getNetProfitMargin());
                    break;
            }
            basicStockDatas_margin.add(basic_stock_data);
        }


        // Indices 0 to 5 are looped, and each index adds a row. Free cash flow uses the same
        // currency and SA_BS_MARKET_MIL suffix as market capitalization.
        ArrayList<BasicStockDataList> basicStockDatas_financialStrength = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            BasicStockDataList basic_stock_data = new BasicStockDataList();
            switch (i) {
                case 0:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_CURRENT_RATIO));
                    basic_stock_data.setdataValue(stockInfoObject.getfinancialStrength().getCurrentRatio());
                    break;
                case 1:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_QUICK_RATIO));
                    basic_stock_data.setdataValue(stockInfoObject.getfinancialStrength().getQuickRatio());
                    break;

                case 2:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_LONG_DEBT_TO_EQUITY));
                    basic_stock_data.setdataValue(stockInfoObject.getfinancialStrength().getLongTermDebtEquity());
                    break;
                case 3:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_TOTAL_DEBT_TO_EQUITY));
                    basic_stock_data.setdataValue(stockInfoObject.getfinancialStrength().getTotalDebtEquity());
                    break;
                case 4:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_INTREST_COVERAGE_RATIO));
                    basic_stock_data.setdataValue(stockInfoObject.getfinancialStrength().getInterestCoverageRatio());
                    break;
                case 5:
                    basic_stock_data.setdataTitle(mContext.getResources().getString(com.brivibex.core.R.string.SA_BSI_FREE_CASH_FLOW_TO_FIRM) + " (" + stockInfoObject.getfinancialStrength().getCurrencyCode() + " '" + PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.SA_BS_MARKET_MIL) + ")");
                    basic_stock_data.setdataValue(stockInfoObject.getfinancialStrength().getFreeCashFlowToFirm());
                    break;
            }
            basicStockDatas_financialStrength.add(basic_stock_data);
        }

        // The keys 0 to 4 must match the header dataValue strings and the header list order so
        // that each group shows its own rows.
        basicStockDataMap.put(0, basicStockDatas);
        basicStockDataMap.put(1, basicStockDatas_valuation);
        basicStockDataMap.put(2, basicStockDatas_dividend);
        basicStockDataMap.put(3, basicStockDatas_margin);
        basicStockDataMap.put(4, basicStockDatas_financialStrength);


        // The adapter takes the header list as groups and the map as the child rows for each
        // group.
        MSFExpandableListAdapter<Integer, BasicStockDataList> newListAdapter =
                new MSFExpandableListAdapter<Integer, BasicStockDataList>(mContext, header, basicStockDataMap);
        // The group layout supplies a title TextView and a separator view. The child layout
        // supplies two TextViews, which show a row's label and its value.
        newListAdapter.setLayoutTextViews(R.layout.basic_stock_header, R.layout.stock_basic_row_item, new int[]{R.id.stock_txtheader, R.id.viewBSI}, new int[]{R.id.textitem1, R.id.textitem2});

        newListAdapter.setPopulationListener(new IMSFExpandablePopulationListener<BasicStockDataList>() {

            @Override
            public void populateFrom(int groupPosition, boolean isExpanded, View convertView,
                                     ViewGroup parent, BasicStockDataList childItemData, View... childViews) {

                // The listener reads childViews[0] as a TextView and childViews[1] as a plain
                // view, in the same order as the group ids passed to setLayoutTextViews.
                TextView groupItem = ((TextView) childViews[0]);
                groupItem.setText(childItemData.getdataTitle());
                View viewTop = childViews[1];
                if (PoemsMobileUtils.isTablet(mContext)) {
                    viewTop.setVisibility(View.GONE);
                } else {
                    viewTop.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onRowCreate(int groupPosition, boolean isExpanded, View convertView,
                                    ViewGroup parent, BasicStockDataList childItemData, View... childViews) {
            }
        }, new IMSFExpandableChildListener<BasicStockDataList>() {

            // Each child row shows its label in the first TextView and its value in the second.
            // Values are shown as received in the response, with no formatting applied here.
            @Override
            public void populateFrom(int groupPosition, int childPosition, final boolean isExpanded,
                                     View convertView, ViewGroup parent, BasicStockDataList childItemData, View... childViews) {
                ((TextView) childViews[0]).setText(childItemData.getdataTitle());
                ((TextView) childViews[1]).setText(childItemData.getdataValue());
            }

            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent, BasicStockDataList childItemData, View... childViews) {

            }

        });

        // The presenter receives the finished adapter. This class keeps no reference to it.
        iBasicStockInfoPresenter.setupBasicStockResponse(newListAdapter);
    }


    /**
     * The four horizontal listeners below all do the same thing: they write the cell's value into
     * childViews[0] and do nothing on row creation. The adapter takes a separate listener for each
     * cell kind, so each kind can be changed on its own.
     */
    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
            ((TextView) childViews[0]).setText(msfHorizontalCellData.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
        }
    };

    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
            ((TextView) childViews[0]).setText(msfHorizontalCellData.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
        }
    };

    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
            ((TextView) childViews[0]).setText(msfHorizontalCellData.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
        }
    };

    IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstRowListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {
        @Override
        public void populateFrom(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
            ((TextView) childViews[0]).setText(msfHorizontalCellData.getValue());
        }

        @Override
        public void onRowCreate(int rowPosition, int posInRow, View ConvertedView, ViewGroup viewGroup, MSFHorizontalCellData msfHorizontalCellData, View... childViews) {
        }
    };

    /**
     * Builds the peer comparison table as a list of rows. Row 0 holds the header labels, and each
     * later row holds one peer's values, each row having exactly getColumnCount cells.
     */
    private void createHorizontalAdapter(List<PeerComparison> peerComparison) {

        int columns = PeerComparisonRowUtil.getColumnCount();
        List<List<MSFHorizontalCellData>> listOfAllData = new ArrayList<>();

        List<MSFHorizontalCellData> rowForHeader = new ArrayList<>();

        // Header cells take their labels from PeerComparisonRowUtil by column index and are
        // flagged as headers.
        for (int i = 0; i < columns; i++) {
            MSFHorizontalCellData dataValue = new MSFHorizontalCellData();
            dataValue.setValue(PeerComparisonRowUtil.getValueForCell(mContext, i));
            dataValue.setHeader(true);
            rowForHeader.add(dataValue);
        }

        listOfAllData.add(rowForHeader);


        // A null peer list leaves only the header row. For example, with 3 peers and a column
        // count of 5, the table gets 4 rows of 5 cells each.
        if (peerComparison != null) {
            int count = peerComparison.size();
            for (int i = 0; i < count; i++) {
                List<MSFHorizontalCellData> rowForThis = new ArrayList<>();
                for (int j = 0; j < columns; j++) {
                    MSFHorizontalCellData dataValue = new MSFHorizontalCellData();
                    dataValue.setHeader(false);

                    // The cell text for column j comes from the i-th peer, so body columns line up
                    // with the header labels built above.
                    dataValue.setValue(PeerComparisonRowUtil.getValueForCellBody(j, peerComparison.get(i)));
                    rowForThis.add(dataValue);
                }
                listOfAllData.add(rowForThis);
            }

        }

        // The body cells, the first-box cell and the first-row cells all use these ids. The
        // first-column cells use their own id set below.
        int[] bodyCell = new int[]{R.id.tvFXInvestRowValue, R.id.rootLayout};
        int[] firstColumn = new int[]{R.id.tvFXInvestBaseCUrrency, R.id.iconBaseCurrency, R.id.iconQuoteCurrency};

        // The layouts are passed in this order: body cell, first-box cell, first-column cell and
        // first-row cell. Each layout is paired with its id set and its population listener,
        // followed by the data.
        adapter = new MSFCommonHorizontalListAdapter<>(
                mContext,
                R.layout.fxinvest_body_cell, bodyCell, bodyListener,
                R.layout.fxinvest_row_cell, bodyCell, firstBoxListener,
                R.layout.fxinvest_history_first_column_cell, firstColumn, firstColumnListener,
                R.layout.fxinvest_first_row_cell, bodyCell, firstRowListener,
                listOfAllData);
        adapter.setFirstColumnWidth(110);

        // This dereferences the view holder, so it must only run after the holder has been bound
        // in the success callback.
        rowViewHolderForPeerComparison.tableFixHeaderpeerComparison.setAdapter(adapter);
    }

    /**
     * Holds the peer comparison table from the inflated footer. ButterKnife fills the field
     * through the matching ViewBinder.
     */
    class RowViewHolderForPeerComparison {
       @BindView(R.id.peerComparisonList)
        TableFixHeaders tableFixHeaderpeerComparison;

        RowViewHolderForPeerComparison(View view) {
            // Binding fails with an exception if the view has no peerComparisonList child.
            ButterKnife.bind(this, view);
        }
    }
}
