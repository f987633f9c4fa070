/*
 * Turns portfolio responses into row-by-column grids for horizontal list adapters, with one
 * builder each for UT, SBP and futures holdings. Each builder asks PortfolioUtil for the column
 * count, header texts and cell values, and emits a header row first. UT and SBP then add one row
 * per entry plus subtotal or total rows, while futures hand each of three product groups to a
 * private helper. Alongside the returned grid, every builder fills the caller's map so rows can be
 * found again: UT and SBP key entries by row position, and futures key position rows by counter ID
 * and product.
 */
package common.features.portfolio.holdings;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.sbpportfolioholding.SBPPortfolioHoldingResponse;
import com.brivibex.poems.utportfolioholdings.Holding;
import com.brivibex.poems.utportfolioholdings.UTPortfolioHoldingsResponse;

import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.portfolio.preference.PortfolioUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import requests.portfolio.FuturesHoldingResponse;
import requests.portfolio.NetPositionList;

public class HorizontalRowUtil {

    /**
     * Builds the rows of the horizontal list for UT holdings
     */
    public List<List<MSFHorizontalCellData>> createHorizontalListAdapterForUT(UTPortfolioHoldingsResponse response,
                                                                              String
                                                                                      currency, Context context,
                                                                              HashMap<String, com.brivibex.poems.utportfolioholdings.List> childListHashMap,
                                                                              String totalStr) {
        // A null holdings list throws as soon as the loop below starts.
        List<Holding> holdings = response.getHoldings();
        int columnSize = PortfolioUtil.getUTColumnHoldingSize();
        List<List<MSFHorizontalCellData>> returnList = new ArrayList();
        List<MSFHorizontalCellData> firstRowList = new ArrayList<>();
        //Creating the first row data
        for (int i = 0; i < columnSize; i++) {
            MSFHorizontalCellData firstRowData = new MSFHorizontalCellData();

            firstRowData.setValue(PortfolioUtil.getUTFirstRowData(context, 0, i));
            firstRowList.add(firstRowData);
            firstRowData.setHeader(true);
        }
        returnList.add(firstRowList);

        //setting the UT row value
        for (Holding utDetail : holdings) {

            // A holding with a null or empty entry list adds nothing, not even a subtotal row.
            if ((utDetail).getList() != null && !(utDetail).getList().isEmpty()) {

            } else {
                continue;
            }
            List<List<MSFHorizontalCellData>> holdingRows = new ArrayList<>();
            for (com.brivibex.poems.utportfolioholdings.List holding : utDetail.getList()) {
                List<MSFHorizontalCellData> holdingRowData = new ArrayList<>();
                for (int i = 0; i < columnSize; i++) {
                    MSFHorizontalCellData rowData = new MSFHorizontalCellData();
                    rowData.setValue(PortfolioUtil.getUTValueData(i, holding));
                    rowData.setTitle(holding.getCounterID());
                    holdingRowData.add(rowData);
                }
                // Only the first cell gets the delay indicator, market and the fixed product "ST";
                // the guard matters only when columnSize is 0.
                if (!holdingRowData.isEmpty()) {
                    holdingRowData.get(0).setDelayIndicator(holding.getDelayIndicator());
                    holdingRowData.get(0).setMarket(holding.getMarket());
                    holdingRowData.get(0).setProduct("ST");

                }
                returnList.add(holdingRowData);
                holdingRows.add(holdingRowData);
                // Key is the grid size after the add, which is the row's index plus one: with the
                // header at index 0, the first entry row sits at index 1 and is stored under "2".
                childListHashMap.put("" + returnList.size(), holding);

            }

            // One subtotal row per holding: column 0 gets the sub-total label with the holding's
            // currency, and columns 2, 7 and 8 get unrealized P/L, cost and market value. Other
            // cells get no value. If columnSize is below 9, the cost and market value cells are
            // never reached.
            List<MSFHorizontalCellData> subTotalRowData = new ArrayList<>();
            for (int i = 0; i < columnSize; i++) {
                MSFHorizontalCellData rowData = new MSFHorizontalCellData();

                if (i == 0) {
                    rowData.setValue(context.getString(R.string.PORTFOLIO_SUB_TOTAL) + "(" + utDetail.getCurrency() + ")");
                } else if (i == 2) {
                    rowData.setValue(utDetail.getUnrealizedPL());
                } else if (i == 7) {
                    rowData.setValue(utDetail.getCost());
                } else if (i == 8) {
                    rowData.setValue(utDetail.getMarketValue());
                }
                rowData.setSubHeader(true);
                subTotalRowData.add(rowData);
            }
            returnList.add(subTotalRowData);
            holdingRows.add(subTotalRowData);

        }

        // Summary row creation
        List<MSFHorizontalCellData> summaryRowData = new ArrayList<>();
        for (int i = 0; i < columnSize; i++) {
            MSFHorizontalCellData rowData = new MSFHorizontalCellData();

            if (i == 0) {
                rowData.setValue(totalStr);
            } else if (i == 2) {
                rowData.setValue(response.getTotal());
            } else if (i == 7) {
                rowData.setValue(response.getTotalCost());
            } else if (i == 8) {
                rowData.setValue(response.getTotalMarketValue());
            }
            rowData.setSubHeader(true);
            summaryRowData.add(rowData);
        }
        returnList.add(summaryRowData);

        // A new outer list holding the same row lists; the rows and cells themselves are shared
        // with returnList.
        List<List<MSFHorizontalCellData>> totalList = new ArrayList<>();
        totalList.addAll(returnList);

        return totalList;
    }
    /**
     * Builds the rows of the horizontal list for SBP holdings
     */
    public List<List<MSFHorizontalCellData>> createHorizontalListAdapterForSBP(SBPPortfolioHoldingResponse response,
                                                                               String
                                                                                       currency, Context context,
                                                                               HashMap<String, com.brivibex.poems.sbpportfolioholding.List> childListHashMap,
                                                                               String totalStr) {
        // A null list throws when the row loop starts.
        List<com.brivibex.poems.sbpportfolioholding.List> sbpHoldings = response.getList();
        int columnSize = PortfolioUtil.getSBPColumnHoldingSize();
        List<List<MSFHorizontalCellData>> returnList = new ArrayList();
        List<MSFHorizontalCellData> firstRowList = new ArrayList<>();

        //Creating the first row data
        for (int i = 0; i < columnSize; i++) {
            MSFHorizontalCellData firstRowData = new MSFHorizontalCellData();

            firstRowData.setValue(PortfolioUtil.getColumnLeftHeaderForSBPHoldingsData(context, 0, i));
            firstRowList.add(firstRowData);
            firstRowData.setHeader(true);

        }

        returnList.add(firstRowList);
        //setting the SBP row value
        for (com.brivibex.poems.sbpportfolioholding.List sbpDetail : sbpHoldings) {

            // Every entry gets a row: this tests the whole list, which is non-empty whenever the
            // loop body runs.
            if (sbpHoldings != null && !sbpHoldings.isEmpty()) {

            } else {
                continue;
            }

            List<MSFHorizontalCellData> holdingRowData = new ArrayList<>();
            for (int i = 0; i < columnSize; i++) {
                MSFHorizontalCellData rowData = new MSFHorizontalCellData();

                rowData.setValue(PortfolioUtil.getSBPValueData(i, sbpDetail));
                // The company name is set as the title on every cell of the row, not just the
                // first.
                rowData.setTitle(sbpDetail.getCompanyName());
                holdingRowData.add(rowData);
            }
            returnList.add(holdingRowData);
            // Same position key as the UT builder: grid size after the add, so the first entry row
            // at index 1 is stored as "2".
            childListHashMap.put("" + returnList.size(), sbpDetail);
        }

        // Summary row creation
        List<MSFHorizontalCellData> summaryRowData = new ArrayList<>();
        for (int i = 0; i < columnSize; i++) {
            MSFHorizontalCellData rowData = new MSFHorizontalCellData();

            if (i == 3) {
                rowData.setValue(totalStr);
            } else if (i == 4) {
                rowData.setValue(response.getTotalprofitloss());
            } else if (i == 5) {
                rowData.setValue(response.getTotalmarketValue());
            }
            rowData.setSubHeader(true);
            summaryRowData.add(rowData);
        }

        returnList.add(summaryRowData);

        List<List<MSFHorizontalCellData>> totalList = new ArrayList<>();
        totalList.addAll(returnList);

        return totalList;
    }

    /**
     * Builds the rows of the horizontal list for futures holdings: a header row followed by the FT, FX and FXMN rows.
     */
    public List<List<FuturesHoldingRow>> createHorizontalListAdapterForFutures(FuturesHoldingResponse response, Context context, HashMap<String, List<List<FuturesHoldingRow>>> childListHashMap, boolean isNetPosition) {
        // Grid order is the header row, then the FT, FX and FXMN groups; a null or empty group
        // contributes no rows, not even its product header.
        int columnSize = PortfolioUtil.getColumnSizeForPortfolioFuturesHoldings();
        List<List<FuturesHoldingRow>> returnList = new ArrayList();
        List<FuturesHoldingRow> firstRowList = new ArrayList<>();

        //Creating the first row data
        for (int i = 0; i < columnSize; i++) {
            FuturesHoldingRow firstRowData = new FuturesHoldingRow();

            firstRowData.setValue(PortfolioUtil.getColumnLeftHeaderForFuturesHoldingsData(context, 0, i));
            firstRowList.add(firstRowData);
            firstRowData.setHeader(true);
        }

        returnList.add(firstRowList);

        // getData must be non-null. All three groups write to the same map, so a counter ID or
        // product repeated across groups replaces the earlier entry.
        List<requests.portfolio.HoldingRow> ftHoldingRows = response.getData().getFt();
        List<requests.portfolio.HoldingRow> fxHoldingRows = response.getData().getFx();
        List<requests.portfolio.HoldingRow> fxmnHoldingRows = response.getData().getFxmn();

        //setting the FT row value
        if (ftHoldingRows != null && !ftHoldingRows.isEmpty()) {

            List<List<FuturesHoldingRow>> holdingRowList = setRowValuesForFuturesHoldings(ftHoldingRows, response, context, childListHashMap, isNetPosition);
            returnList.addAll(holdingRowList);
        }

        //setting the FX row value
        if (fxHoldingRows != null && !fxHoldingRows.isEmpty()) {

            List<List<FuturesHoldingRow>> holdingRowList = setRowValuesForFuturesHoldings(fxHoldingRows, response, context, childListHashMap, isNetPosition);
            returnList.addAll(holdingRowList);
        }

        //setting the FXMN row value
        if (fxmnHoldingRows != null && !fxmnHoldingRows.isEmpty()) {

            List<List<FuturesHoldingRow>> holdingRowList = setRowValuesForFuturesHoldings(fxmnHoldingRows, response, context, childListHashMap, isNetPosition);
            returnList.addAll(holdingRowList);
        }

        return returnList;
    }

    /**
     * Builds the product header row, one row per holding and, for net positions, the child rows of each holding.
     * Child rows are stored in the map by counter ID, and all holding rows by the product of the first holding.
     */
    private List<List<FuturesHoldingRow>> setRowValuesForFuturesHoldings(List<requests.portfolio.HoldingRow> futuresholding, FuturesHoldingResponse res, Context context, HashMap<String, List<List<FuturesHoldingRow>>> childListHashMap, boolean isNetPosition) {
        // returnList is the display order: product header, then each holding row followed by its
        // position rows. totalList holds the same rows without the product header and goes into
        // the map under the product.
        List<List<FuturesHoldingRow>> returnList = new ArrayList<>();
        List<List<FuturesHoldingRow>> totalList = new ArrayList<>();
        int columns = PortfolioUtil.getColumnSizeForPortfolioFuturesHoldings();
        // Product of the first row handled in net-position mode; it stays null when isNetPosition
        // is false, so no product entry is stored then.
        String topTitleName = null;
        for (int j = 0; j < futuresholding.size(); j++) {
            requests.portfolio.HoldingRow row = futuresholding.get(j);

            // Null rows are skipped. If the first row is null, no product header row is built at
            // all, because it is only made at j == 0.
            if (row != null) {
                if (j == 0) {
                    List<FuturesHoldingRow> productrowList = new ArrayList<>();
                    for (int i = 0; i < columns; i++) {
                        FuturesHoldingRow rowData = new FuturesHoldingRow();
                        if (i == 0) {
                            // Any icon containing upper-case "REG", or equal to the second literal
                            // ignoring case, is shown as "Reg FX"; other icons are shown as given.
                            // A null icon on the first row throws here.
                            if(row.getProductIcon().contains("REG")||row.getProductIcon().equalsIgnoreCase("REG\\r\\nFX")){
                                rowData.setValue("Reg FX");
                            }else{
                                rowData.setValue(row.getProductIcon());
                            }

                        } else {
                            rowData.setValue("");
                        }
                        rowData.setHeader(true);
                        rowData.setExpanded(true);
                        // Header cells are keyed by product and start expanded; only column 0
                        // carries text.
                        rowData.setKey(row.getProduct());
                        productrowList.add(rowData);
                    }
                    returnList.add(productrowList);
                }
                List<FuturesHoldingRow> holdingRowData = new ArrayList<>();
                for (int i = 0; i < columns; i++) {
                    FuturesHoldingRow rowData = new FuturesHoldingRow();
                    // A holding with positions is flagged as having children, and one without is
                    // flagged listless. Both are sub-header rows that start collapsed.
                    if(row.getNetPositionList()!=null && !row.getNetPositionList().isEmpty()){
                        rowData.setSubHeader(true);
                        rowData.setExpanded(false);
                        rowData.setHavingChild(true);
                    }else {
                        rowData.setHavingChild(false);
                        rowData.setExpanded(false);
                        rowData.setSubHeader(true);
                        rowData.setListlessRow(true);
                    }

                    // Example: counter "XYZ", product "FX", column 4 gives "XYZFX4". Every cell of
                    // the row is keyed by XYZ, and the position rows carry the same key.
                    rowData.setUniqueKey(row.getCounterID()+row.getProduct()+i);
                    rowData.setExpanded(false);
                    rowData.setKey(row.getCounterID()
                    );
                    rowData.setValue(PortfolioUtil.getColumnLeftHeaderForFuturesHoldingsData(i, row));
                    rowData.setTitle(row.getCounterID());
                    rowData.setProductIcon(row.getProductIcon());
                    rowData.setProduct(row.getProduct());
                    rowData.setMarket(row.getMarket());
                    rowData.setSymbol(row.getSymbol());
                    rowData.setExchangeCode(row.getExchange());
                    // Integer.parseInt reads a decimal string and throws NumberFormatException on
                    // anything else.
                    if (row.getMonth() != null) {
                        rowData.setMonth(Integer.parseInt(row.getMonth()));
                    }
                    if (row.getYear() != null) {
                        rowData.setYear(Integer.parseInt(row.getYear()));
                    }
                    holdingRowData.add(rowData);

                }
                totalList.add(holdingRowData);
                returnList.add(holdingRowData);

                // In net-position mode the holding's position list must be non-null; an empty list
                // adds no position rows and no map entry for the counter.
                if (isNetPosition) {
                    List<NetPositionList> netPositionList = row.getNetPositionList();
                    List<List<FuturesHoldingRow>> positionGroupList = new ArrayList<>();


                    // Each position becomes one row placed directly after its holding row in
                    // returnList.
                    for (int k = 0; k < netPositionList.size(); k++) {
                        NetPositionList netPosition = netPositionList.get(k);
                        List<FuturesHoldingRow> childrowList = new ArrayList<>();
                        for (int i = 0; i < columns; i++) {
                            FuturesHoldingRow rowData = new FuturesHoldingRow();
                            rowData.setValue(PortfolioUtil.getColumnLeftHeaderForFuturesHoldingsData(i, netPosition, row));
                            // Example: product "FX", counter "XYZ", position 2, column 5 gives
                            // "FXXYZ2_5". The underscore keeps position and column apart, so
                            // position 1 column 12 ("…1_12") differs from position 11 column 2
                            // ("…11_2").
                            rowData.setUniqueKey(row.getProduct()+row.getCounterID()+k+"_"+i);
                            rowData.setTitle(netPosition.getCounterID());
                            rowData.setmDetailURI(netPosition.getPositionDetailURI());
                            // Keyed by the parent's counter ID, not the position's, which links
                            // the row to its holding; title, market, delay indicator and topic
                            // come from the position.
                            rowData.setKey(row.getCounterID());
                            rowData.setExchangeCode(row.getExchange());
                            rowData.setProductIcon(row.getProductIcon());
                            rowData.setProduct(row.getProduct());
                            rowData.setMarket(netPosition.getMarket());
                            rowData.setSymbol(row.getSymbol());
                            rowData.setValueRow(true);
                            rowData.setDelayIndicator(netPosition.getDelayIndicator());
                            rowData.setPmpTopic(netPosition.getPmpTopic());
                            if (row.getMonth() != null) {
                                rowData.setMonth(Integer.parseInt(row.getMonth()));
                            }
                            if (row.getYear() != null) {
                                rowData.setYear(Integer.parseInt(row.getYear()));
                            }
                            childrowList.add(rowData);

                        }
                        returnList.add(childrowList);
                        positionGroupList.add(childrowList);


                    }


                    if(!positionGroupList.isEmpty()){

                        totalList.addAll(positionGroupList);
                        // Position rows of one holding, stored under its counter ID; a later
                        // holding with the same counter ID replaces this entry.
                        childListHashMap.put(row.getCounterID(),positionGroupList);
                    }
                    if(topTitleName==null){
                        topTitleName =  row.getProduct();
                    }

                }
            }
        }

        // Stored only if some row was handled in net-position mode. The list interleaves holding
        // rows with their position rows, in display order.
        if(!totalList.isEmpty() && topTitleName!=null){
            childListHashMap.put(topTitleName, totalList);
        }
        return returnList;

    }
}
