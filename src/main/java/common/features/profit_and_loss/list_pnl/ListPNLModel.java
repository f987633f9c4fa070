/*
 * Builds and drives a scrollable profit-and-loss table. It fetches the filter options and P&L data
 * through PNLRequestImpl, flattens the response into a two-dimensional list of PNLCellData rows,
 * and hands that list to a MSFCommonHorizontalListAdapter whose four population listeners draw the
 * corner box, the header row, the first column and the body cells. Rows are built in a fixed
 * order: a column header row, then for each exchange a title row, its holding rows and one
 * subtotal row per ListExchange. Clicking a title row collapses or expands its group by removing
 * or reinserting rows cached in groupHoldingValues, clicking a holding opens its details, and long
 * clicks on headers open the column editor. getPNLList does nothing while no filter option is
 * selected, so getPNLOptions seeds the selection when the stored one is null.
 */
package common.features.profit_and_loss.list_pnl;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.listpnl.ListExchange;
import com.brivibex.poems.listpnl.ListPNLRequest;
import com.brivibex.poems.listpnl.ListPNLResponse;
import com.brivibex.poems.listpnl.ProfitLos;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.features.profit_and_loss.util.PNLColumnEditDialogFragment;
import common.features.profit_and_loss.util.PNLUtil;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.pnl.PNLRequestImpl;
import requests.pnl.model.Option;
import requests.pnl.model.PNLOptionsResponse;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;
import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * all api call and data set in this model
 */

public class ListPNLModel implements IListPNLModelPresenter {


    /**
     * The population listeners and showColumnDialog cast this context to CommonActivity, so it
     * must be one.
     */
    private Context mContext;
    private IListPNLViewPresenter mIListPNLViewPresenter;
    /**
     * Keyed by the exchange name. Each value holds every holding and subtotal row of that exchange
     * in table order, and it is kept even while the group is collapsed, so an expand can reinsert
     * the rows. Each rebuild overwrites the entries for the exchanges it sees and never clears the
     * others.
     */
    HashMap<String, List<List<PNLCellData>>> groupHoldingValues = new HashMap<>();
    /**
     * The row list given to the adapter. Index 0 is the column header row and each inner list has
     * one cell per shown column.
     */
    List<List<PNLCellData>> adapterData = new ArrayList<>();
    ListPNLResponse mResponseData;
    MSFCommonHorizontalListAdapter mAdapter;
    /**
     * Set from outside through isEditHeader(boolean) before a rebuild. It makes initAdapterList
     * create a fresh list and a new adapter instead of refreshing the current one, and the flag
     * resets after each build.
     */
    private boolean isEditHeader = false;
    /**
     * Holds the collapse state per exchange name. A missing key counts as expanded. The map is
     * never cleared, so a collapsed group stays collapsed across refreshes and filter changes.
     */
    private HashMap<String, Boolean> subHeaderIsExpanded = new HashMap<>();
    /**
     * The options the user has selected. Their values are summed into the list request, and the
     * set is saved again through PNLUtil.storeOptions after each change.
     */
    private ArrayList<Option> filterOptionsPreference = new ArrayList<Option>();

    /**
     * The full option list from the server, sorted. It stays empty until getPNLOptions succeeds,
     * so the filter popup shows no items before then.
     */
    private ArrayList<Option> menuList = new ArrayList<Option>();
    /**
     * model
     *
     * @param context
     * @param IListPNLViewPresenter
     */
    ListPNLModel(Context context, IListPNLViewPresenter IListPNLViewPresenter) {
        this.mContext = context;
        this.mIListPNLViewPresenter = IListPNLViewPresenter;
        // May be null when nothing was saved; getPNLOptions checks for that case to seed the
        // selection.
        filterOptionsPreference = PNLUtil.getOptions(mContext);
    }

    public ListPNLResponse getResponseData() {
        return mResponseData;
    }

    /**
     * init list to show in adapter
     * To add data in adapter, first add data in 2-D ArrayList and set that in initAdapterList function.
     * @param data
     */
    void initAdapterList(ListPNLResponse data) {
        // Outside edit mode the list is cleared in place, so the list object the current adapter
        // was built with gets the new rows. In edit mode a new list goes to the new adapter built
        // below.
        if (isEditHeader) {
            adapterData = new ArrayList<>();
        } else {
            adapterData.clear();
        }


        List<PNLCellData> headerRow = new ArrayList<>();

        // PNLUtil.getColumnSize is read again for every row, so a column change made between
        // builds takes effect on the next build.
        for (int col = 0; col < PNLUtil.getColumnSize(mContext) ; col++) {

            headerRow.add(addHeaderData(col));
        }

        adapterData.add(headerRow);


        // Each exchange adds one title row, followed by each ListExchange's holdings and then its
        // subtotal row. For example, an exchange with two holdings in one ListExchange adds four
        // rows: title, holding, holding, subtotal.
        for (ProfitLos profitLoss : data.getProfitLoss()) {
            List<PNLCellData> subHeaderRow = new ArrayList<>();
            for (int col = 0; col < PNLUtil.getColumnSize(mContext); col++) {
                // A group with no recorded state is drawn expanded (true). Otherwise its saved
                // flag is passed on so the icon matches.
                if (this.subHeaderIsExpanded.containsKey(profitLoss.getExchange())) {
                    addSubtitle(subHeaderRow, col,profitLoss.getExchange(), subHeaderIsExpanded.get(profitLoss.getExchange()));
                } else {
                    addSubtitle(subHeaderRow, col,profitLoss.getExchange(), true);
                }

            }
            adapterData.add(subHeaderRow);
            List<List<PNLCellData>> holdingValueList = new ArrayList<>();
            for (ListExchange listExchange : profitLoss.getListExchange()) {
                for (com.brivibex.poems.listpnl.List list : listExchange.getList()) {

                    List<PNLCellData> holdingRow = new ArrayList<>();
                    addProfitAndLoseDatas(PNLUtil.getColumnSize(mContext), holdingRow, list);

                    // Rows go into the visible list only when the group is expanded or has no
                    // recorded state, but they go into holdingValueList in every case so a later
                    // expand can restore them.
                    if (!subHeaderIsExpanded.containsKey(profitLoss.getExchange())) {
                        adapterData.add(holdingRow);
                    } else if (subHeaderIsExpanded.containsKey(profitLoss.getExchange()) && subHeaderIsExpanded.get(profitLoss.getExchange())) {
                        adapterData.add(holdingRow);
                    }
                    holdingValueList.add(holdingRow);
                }
                // One subtotal row follows the holdings of each ListExchange, and it takes part in
                // collapse and expand just like a holding row.
                List<PNLCellData> subTotalRow = new ArrayList<>();
                addSubTotal(PNLUtil.getColumnSize(mContext), subTotalRow, listExchange);

                if (!subHeaderIsExpanded.containsKey(profitLoss.getExchange())) {
                    adapterData.add(subTotalRow);
                } else if (subHeaderIsExpanded.containsKey(profitLoss.getExchange()) && subHeaderIsExpanded.get(profitLoss.getExchange())) {
                    adapterData.add(subTotalRow);
                }
                holdingValueList.add(subTotalRow);
            }
            groupHoldingValues.put(profitLoss.getExchange(), holdingValueList);
        }

        // Refreshing in place needs an existing adapter and no pending column edit. Otherwise the
        // adapter is rebuilt, because the column set may have changed.
        if (!isEditHeader && mAdapter != null) {
            mIListPNLViewPresenter.notifyDataSetChange(mAdapter);
        } else {
            //Creating Adapter for Show data.
            int[] resourceId = {R.id.tvFXInvestRowValue, R.id.rootLayout};

            // These views arrive in this order as itemViews in firstColumnListener: 0 is the name
            // text, 1 the clickable root, 2 the icon, 3 the divider and 4 the sub value.
            int[] rowHeaderItems = {
                    R.id.tvFXInvestBaseCUrrency,
                    R.id.topFxLayout,
                    R.id.productIcon,
                    R.id.divRight,
                    R.id.tvFXInvestColumnSubValue
            };

            mAdapter = new MSFCommonHorizontalListAdapter<PNLCellData>(mContext,
                    R.layout.pnl_body_cell, // body layout
                    resourceId, // body resource id
                    bodyListener, // body view populator
                    R.layout.pnl_header_row_cell, // first box
                    resourceId,
                    firstBoxListener,
                    R.layout.pnl_first_column_cell,
                    rowHeaderItems,
                    firstColumnListener,
                    R.layout.fxinvest_first_row_cell,
                    resourceId,
                    firstRowListener,
                    adapterData
            );
            //Setting Static value for Column Width and Height.
            mAdapter.setWidth(100);
            mAdapter.setHeight(50);

            //Updating Adapter in View.
            mIListPNLViewPresenter.updateAdapter(mAdapter);
        }
        // Edit mode applies to one build only.
        isEditHeader = false;
    }

    /**
     * Adds one body cell per shown column for a holding.
     *
     * @param size number of columns
     * @param datas row to fill
     * @param holding holding shown in the row
     */
    private void addProfitAndLoseDatas(int size, List<PNLCellData> datas, com.brivibex.poems.listpnl.List holding) {
        // Each cell keeps the holding itself, its ID and its name, so the click handler can open
        // details from the first cell of any holding row.
        for (int index = 0; index < size; index++) {
            PNLCellData cellData = new PNLCellData();
            cellData.setValue(PNLUtil.getValueDataInvest(PNLUtil.getColumnsToShow(mContext).get(index), holding));
            cellData.setCounterID(holding.getCounterID());
            cellData.setColumnName(PNLUtil.getColumnsToShow(mContext).get(index));
            cellData.setCounterName(holding.getName());
            cellData.setCounter(holding);
            datas.add(cellData);
        }
    }

    /**
     * Adds one sub total cell per shown column for an exchange.
     *
     * @param size number of columns
     * @param datas row to fill
     * @param listExchange exchange to total
     */
    private void addSubTotal(int size, List<PNLCellData> datas, ListExchange listExchange) {
        // Subtotal cells are marked as subheaders. The click handler ignores them, and the
        // listeners give them the table background with false.
        for (int index = 0; index < size; index++) {
            PNLCellData cellData = new PNLCellData();
            cellData.setValue(PNLUtil.getValueSubTotalDataData(mContext, PNLUtil.getColumnsToShow(mContext).get(index), listExchange));
            cellData.setColumnName(PNLUtil.getColumnsToShow(mContext).get(index));
            cellData.setSubHeader(true);
            datas.add(cellData);
        }
    }

    /**
     * this method is used for different view data for header
     *
     * @param position
     * @return
     */
    private PNLCellData addHeaderData(int position) {
        PNLCellData cellData = new PNLCellData();
        cellData.setColumnName(PNLUtil.getColumnsToShow(mContext).get(position));
        // The header text comes from PNLUtil.getValueForCell for the column name. The cell is
        // marked expanded like every header cell.
        cellData.setValue(PNLUtil.getValueForCell(mContext,PNLUtil.getColumnsToShow(mContext).get(position)));
        cellData.setExpanded(true);
        return cellData;
    }


    /**
     * this method is used for different view data for subtitle
     *
     * @param datas
     * @param position
     * @param exchange
     * @param isCollapse
     */
    private void addSubtitle(List<PNLCellData> datas, int position,String exchange, boolean isCollapse) {

        PNLCellData cellData = new PNLCellData();

        // Only the first cell carries the exchange name. expandOrCollapseAdapter reads it back as
        // the key into groupHoldingValues and subHeaderIsExpanded. isCollapse is stored as the
        // expanded flag, so true means the group is open.
        if (position == 0) {
            cellData.setValue(exchange);
        }

        cellData.setHeader(true);
        cellData.setExpanded(isCollapse);

        datas.add(cellData);

    }

    /**
     * This is used to change data on collapse And expanded data
     *
     * @param adapter
     * @param position
     */
    private void expandOrCollapseAdapter(MSFCommonHorizontalListAdapter<PNLCellData> adapter, int position) {

        // The row at position is the exchange title row. Its first cell carries both the exchange
        // name and the expanded flag.
        List<PNLCellData> headerData = adapter.getRow(position);

        if (headerData.get(0).isExpanded()) {

            subHeaderIsExpanded.put(headerData.get(0).getValue(), false);

            // Removing always at position + 1 pulls the next row into that index. For example,
            // with a title at 1, rows at 2 to 4 and the next title at 5, three removals at 2 leave
            // the next title at 2, which ends the loop. The catch ends the loop when the last
            // group runs past the end of the table.
            int index = position + 1;
            boolean isRemovedFlag = false;

            while (index <= adapter.getRowCount()) {

                List<PNLCellData> pnlCellDataList;
                try {
                    pnlCellDataList = adapter.getRow(index);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
                if (pnlCellDataList.get(0).isHeader()) {
                    break;
                }
                isRemovedFlag = true;
                adapter.removeRow(index);
            }

            // The icon flags flip only when rows actually moved. An empty group keeps its icon,
            // while subHeaderIsExpanded still records the toggle.
            if (isRemovedFlag) {
                setExpandedORCollapsed(adapter.getRow(position), adapter.getColumnCount());
            }

        } else {
            subHeaderIsExpanded.put(headerData.get(0).getValue(), true);

            List<PNLCellData> parentRowDatas = adapter.getRow(position);
            // The cached rows are the same row lists built in initAdapterList, so they show the
            // values from the last build.
            List<List<PNLCellData>> holdingColumnDataList = groupHoldingValues.get(parentRowDatas.get(0).getValue());

            List<List<PNLCellData>> newHoldingList = new ArrayList<>();

            newHoldingList.addAll(holdingColumnDataList);

            boolean isAddedFlag = false;

            for (int holdingIndex = 0; holdingIndex < newHoldingList.size(); holdingIndex++) {
                // Rows are inserted one after another below the title. For example, three cached
                // rows go to positions + 1, + 2 and + 3, which restores their order.
                adapter.addRow(position + holdingIndex + 1, newHoldingList.get(holdingIndex));
                isAddedFlag = true;
            }
            if (isAddedFlag) {
                setExpandedORCollapsed(adapter.getRow(position), adapter.getColumnCount());
            }
        }
    }

    /**
     * This is used to change header icon
     *
     * @param holdingPNLColumnCell
     * @param size
     */
    private void setExpandedORCollapsed(List<PNLCellData> holdingPNLColumnCell, int size) {
        // This toggles each cell rather than setting it. It must therefore run exactly once per
        // expand or collapse to keep the flags matching subHeaderIsExpanded.
        for (int i = 0; i < size; i++) {
            // Flipping every cell of the title row keeps the icon drawn from any column's flag in
            // step with the flag in cell 0 that decides the next toggle.
            holdingPNLColumnCell.get(i).setExpanded(!holdingPNLColumnCell.get(i).isExpanded());
        }
    }

    /**
     * Draws the body cells. The tag set here has the form "row+1:column+1" and is parsed by
     * listener when the cell is clicked.
     */
    private IMSFHorizontalListPopulationListener<PNLCellData> bodyListener = new IMSFHorizontalListPopulationListener<PNLCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                 View[] itemViews) {

            View v = itemViews[1];
            // For example, the cell at rowIndex 2 and columnIndex 0 gets the tag "3:1".
            v.setTag(R.id.tvFXInvestRowValue, rowIndex + 1 + ":" + (columnIndex + 1));
            ((TextView) itemViews[0]).setText(data.getValue());
            ((TextView) itemViews[0]).setGravity(PNLUtil.getAlign(data.getColumnName()));
            cellView.setOnClickListener(listener);

            // Title rows use the table background with true, subtotal rows with false, and holding
            // rows are transparent.
            if (data.isHeader()) {

                PoemsMobileUtils.changeBackgroundColorForTable(itemViews[1], true, mContext);


            } else {
                if (data.isSubHeader()) {

                    // The column name is looked up at columnIndex + 1 in the shown-columns list.
                    // Only the UNREALIZE and REALIZED columns are coloured by the sign of their
                    // value through updateColorBasedOnChange.
                    if (PNLUtil.getColumnsToShow(mContext).get(columnIndex + 1).equalsIgnoreCase("UNREALIZE") || PNLUtil.getColumnsToShow(mContext).get(columnIndex + 1).equalsIgnoreCase("REALIZED")) {
                        int color = PoemsUtils.updateColorBasedOnChange(mContext, data.getValue());
                        if (color == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                            // In the dark theme a black result is replaced by white so the text
                            // stays readable.
                            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                                ((TextView) itemViews[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                            } else {
                                ((TextView) itemViews[0]).setTextColor(color);
                            }
                        } else {
                            ((TextView) itemViews[0]).setTextColor(color);
                        }
                    } else {
                        ((TextView) itemViews[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
                    }

                    PoemsMobileUtils.changeBackgroundColorForTable(itemViews[1], false, mContext);

                } else {

                    // Holding rows use the same colour rule as subtotal rows; only their
                    // background differs.
                    if (PNLUtil.getColumnsToShow(mContext).get(columnIndex + 1).equalsIgnoreCase("UNREALIZE") || PNLUtil.getColumnsToShow(mContext).get(columnIndex + 1).equalsIgnoreCase("REALIZED")) {
                        int color = PoemsUtils.updateColorBasedOnChange(mContext, data.getValue());
                        if (color == ContextCompat.getColor(mContext, R.color.colorBlack)) {
                            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                                ((TextView) itemViews[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                            } else {
                                ((TextView) itemViews[0]).setTextColor(color);
                            }
                        } else {
                            ((TextView) itemViews[0]).setTextColor(color);
                        }
                    } else {
                        ((TextView) itemViews[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
                    }

                    itemViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));

                }

            }


        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                View[] itemViews) {

        }
    };


    /**
     * Draws the top-left corner box. A long click there opens the column editor.
     */
    private IMSFHorizontalListPopulationListener<PNLCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<PNLCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                 View[] itemViews) {
            ((TextView) itemViews[0]).setText(data.getValue());
            itemViews[0].setLongClickable(true);
            itemViews[0].setOnLongClickListener(longClickListener);
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                View[] itemViews) {

        }
    };
    /**
     * Draws the fixed first column. Its root view, itemViews[1], takes the click that expands a
     * group or opens a holding, and the long click that edits columns.
     */
    private IMSFHorizontalListPopulationListener<PNLCellData> firstColumnListener = new IMSFHorizontalListPopulationListener<PNLCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                 View[] itemViews) {
            ((TextView) itemViews[0]).setText(data.getValue());
            itemViews[1].setOnClickListener(listener);
            itemViews[1].setOnLongClickListener(longClickListener);
            itemViews[1].setTag(R.id.tvFXInvestRowValue, rowIndex + 1 + ":" + (columnIndex + 1));

            // On title rows the icon shows one of two glyphs depending on the expanded flag, drawn
            // with the activity's icon typeface in orange. The divider and sub value are removed.
            if (data.isHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(itemViews[1], true, mContext);

                if (!data.isExpanded()) {
                    ((TextView) itemViews[2]).setText("7");

                } else {
                    ((TextView) itemViews[2]).setText("8");
                }
                ((TextView) itemViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) itemViews[2]);
                itemViews[2].setVisibility(View.VISIBLE);
                itemViews[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));

                itemViews[3].setVisibility(View.GONE);
                itemViews[4].setVisibility(View.GONE);
            } else {
                if (data.isSubHeader()) {
                    PoemsMobileUtils.changeBackgroundColorForTable(itemViews[1], false, mContext);
                    // INVISIBLE keeps the icon's space, so subtotal names line up with holding
                    // names, while GONE removes the divider and sub value.
                    itemViews[2].setVisibility(View.INVISIBLE);
                    itemViews[3].setVisibility(View.GONE);
                    itemViews[4].setVisibility(View.GONE);
                } else {

                    itemViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));

                    // On holding rows the icon is styled but left invisible, and the divider and
                    // sub value are shown.
                    itemViews[2].setVisibility(View.INVISIBLE);
                    ((TextView) itemViews[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    itemViews[2].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorProductIcon_EQ));
                    itemViews[3].setVisibility(View.VISIBLE);

                    itemViews[4].setVisibility(View.VISIBLE);

                }
            }
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                View[] itemViews) {


        }
    };


    /**
     * Draws the column header row. A long click on any header cell opens the column editor.
     */
    private IMSFHorizontalListPopulationListener<PNLCellData> firstRowListener = new IMSFHorizontalListPopulationListener<PNLCellData>() {
        @Override
        public void populateFrom(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                 View[] itemViews) {
            ((TextView) itemViews[0]).setText(data.getValue());
            ((TextView) itemViews[0]).setGravity(PNLUtil.getAlign(data.getColumnName()));
            cellView.setOnLongClickListener(longClickListener);
            cellView.setLongClickable(true);
        }

        @Override
        public void onRowCreate(int rowIndex, int columnIndex, View cellView, ViewGroup parentView, PNLCellData data,
                                View[] itemViews) {

        }
    };

    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            showColumnDialog();
            // Returning true consumes the long click once the column dialog is shown.
            return true;
        }
    };

    /**
     * The cell model for every row type. Header and subheader flags come from
     * MSFHorizontalCellData. The counter fields are filled only for holding rows, which the click
     * handler uses to recognise a holding that can be opened. As an inner class it can be created
     * only through a ListPNLModel instance.
     */
    public class PNLCellData extends MSFHorizontalCellData {
        private String columnName;
        private String counterID;
        private String counterName;
        private com.brivibex.poems.listpnl.List counter;

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getCounterID() {
            return counterID;
        }

        public void setCounterID(String counterID) {
            this.counterID = counterID;
        }

        public String getCounterName() {
            return counterName;
        }

        public void setCounterName(String counterName) {
            this.counterName = counterName;
        }

        public com.brivibex.poems.listpnl.List getCounter() {
            return counter;
        }

        public void setCounter(com.brivibex.poems.listpnl.List counter) {
            this.counter = counter;
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MSFCommonHorizontalListAdapter adapter = mIListPNLViewPresenter.getAdapter();
            // The tag holds "row:column" as set by the population listeners, so only views tagged
            // there may use this listener.
            String[] idString = ((String) v.getTag(R.id.tvFXInvestRowValue)).split(":");


            Integer rowIndex = Integer.parseInt(idString[0]);
            // For example, the tag "3:1" gives rowIndex 3 and columnIndex 2. Only rowIndex is used
            // to fetch the row.
            Integer columnIndex = Integer.parseInt(idString[1]) + 1;
            List<PNLCellData> pnlCellDataList = adapter.getRow(rowIndex);

            if (rowIndex == null || columnIndex == null) {
                return;
            }

            if (adapter == null || adapter.getRowCount() < rowIndex) {
                return;
            }

            // Only holding rows open details. The counter is repackaged as a position-list item
            // with product "ST", and the raw holding and the disclaimer flag from the last
            // response go along in the bundle.
            if (!pnlCellDataList.get(0).isHeader() && !pnlCellDataList.get(0).isSubHeader()) {
                if (pnlCellDataList.get(0).getCounter() != null) {
                    Bundle bundle = new Bundle();
                    com.brivibex.poems.outstandingpositionlist.List counter = new com.brivibex.poems.outstandingpositionlist.List();
                    counter.setCounterID(pnlCellDataList.get(0).getCounterID());
                    counter.setName(pnlCellDataList.get(0).getCounterName());
                    counter.setProduct("ST");
                    Gson gson = new Gson();
                    bundle.putString("BUNDLE_FRAGMENT", gson.toJson(counter));
                    bundle.putString("BUNDLE_FRAGMENT_DETAIL", gson.toJson(pnlCellDataList.get(0).getCounter()));
                    bundle.putBoolean("IS_SHOW_DISCLAIMER_BUTTON", mResponseData.getNeedDisclaimer());

                    mIListPNLViewPresenter.moveToPNLDetailsFragment(bundle);
                }
            }
            // Title rows toggle their group. notifyDataSetChanged redraws the table with the rows
            // added or removed.
            if (pnlCellDataList.get(0).isHeader()) {
                expandOrCollapseAdapter(adapter, rowIndex);
                adapter.notifyDataSetChanged();
            }
        }
    };


    private void showColumnDialog(){
        // Works only when the context is a CommonActivity. The dialog is tagged with its simple
        // class name.
        FragmentManager fm = ((CommonActivity) mContext).getSupportFragmentManager();
        PNLColumnEditDialogFragment dialogFragment = new PNLColumnEditDialogFragment();
        dialogFragment.show(fm, dialogFragment.getClass().getSimpleName());
    }

    @Override
    public void getPNLList(boolean isProgressEnable) {

        // No selection means no request. The options call must seed filterOptionsPreference first.
        if (filterOptionsPreference == null || filterOptionsPreference.size() == 0) {
            return;
        }
            if (isProgressEnable) {
            mIListPNLViewPresenter.showProgress();
        }
        ListPNLRequest positionsRequest = new ListPNLRequest();

        positionsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        positionsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));


        PNLRequestImpl pnlRequestimpl = new PNLRequestImpl();

        // Every callback checks isFragmentAvailable first, so responses that arrive after the
        // screen is gone touch no view.
        ResponseCallBack responseCallBack = new ResponseCallBack<ListPNLResponse>(mContext) {
            @Override
            protected void onResponse(ListPNLResponse responseData) {
                if (mIListPNLViewPresenter.isFragmentAvailable()) {
                    mIListPNLViewPresenter.updateSwipeRefresh(false);

                    // The disclaimer bar follows the response flag on every successful load.
                    if (!responseData.getNeedDisclaimer()) {
                        mIListPNLViewPresenter.hideDisclaimerBar();
                    } else {
                        mIListPNLViewPresenter.showDisclaimerBar();
                    }

                    mIListPNLViewPresenter.setTextTotalSGD(responseData.getUnrealizedPLtotal(), responseData.getCurrency());

                    // The response is kept for refreshData and for the disclaimer flag passed to
                    // the details screen.
                    mResponseData = responseData;
                    if (mResponseData.getProfitLoss() != null) {
                        mIListPNLViewPresenter.showErrorUI(false);
                        initAdapterList(mResponseData);
                    } else {
                        // A response without profit and loss data is replaced by an empty
                        // ListPNLResponse before the table is rebuilt, and the error UI is shown.
                        mResponseData = new ListPNLResponse();
                        mIListPNLViewPresenter.showErrorUI(true);
                        initAdapterList(mResponseData);
                    }
                    mIListPNLViewPresenter.hideProgress();

                }
            }

            @Override
            protected boolean onResponse(int i, String errorCode, Call call, Response response) {
                if (mIListPNLViewPresenter.isFragmentAvailable()) {
                    mIListPNLViewPresenter.hideProgress();
                    mIListPNLViewPresenter.stopRepeatingTask();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String t) {
                if (mIListPNLViewPresenter.isFragmentAvailable()) {
                    mIListPNLViewPresenter.hideProgress();
                    mIListPNLViewPresenter.stopRepeatingTask();
                }
                return false;
            }
        };

        // The request filter is the sum of the selected option values. For example, selected
        // options with values 1 and 4 send 5.
        int filterVAlue = 0;
        for (Option option : filterOptionsPreference) {
            filterVAlue += option.getValue();
            MSFLog.msg(String.valueOf(filterVAlue));
        }

        pnlRequestimpl.getPNLList(positionsRequest, responseCallBack, filterVAlue);
    }

    @Override
    public void getPNLOptions(boolean showProgressBar) {

        if (showProgressBar) {
            mIListPNLViewPresenter.showProgress();
        }
        ListPNLRequest pnlRequest = new ListPNLRequest();

        pnlRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        pnlRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));


        PNLRequestImpl dashboardRequestImpl = new PNLRequestImpl();

        ResponseCallBack responseCallBack = new ResponseCallBack<PNLOptionsResponse>(mContext) {
            @Override
            protected void onResponse(PNLOptionsResponse response) {
                if (mIListPNLViewPresenter.isFragmentAvailable()) {

                    mIListPNLViewPresenter.updateSwipeRefresh(false);
                    // Collections.sort relies on Option's natural order, which the popup list then
                    // follows.
                    menuList = (ArrayList<Option>) response.getOptions();
                    Collections.sort(menuList);
                    // Only a null saved selection is seeded, with every option. The seed is stored
                    // and the list is loaded right away with progress shown. A non-null selection
                    // is left as it was.
                    if (filterOptionsPreference == null){
                        filterOptionsPreference = new ArrayList<>(menuList);
                        PNLUtil.storeOptions(mContext, menuList);
                        getPNLList(true);
                    }


                }
            }

            @Override
            protected boolean onResponse(int i, String errorCode, Call call, Response response) {
                if (mIListPNLViewPresenter.isFragmentAvailable()) {
                    mIListPNLViewPresenter.hideProgress();
                    mIListPNLViewPresenter.stopRepeatingTask();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String t) {
                if (mIListPNLViewPresenter.isFragmentAvailable()) {
                    mIListPNLViewPresenter.hideProgress();
                    mIListPNLViewPresenter.stopRepeatingTask();
                }
                return false;
            }
        };

        dashboardRequestImpl.getPNLOptions(pnlRequest, responseCallBack);
    }


    @Override
    public void refreshData() {
        initAdapterList(mResponseData);
    }

    @Override
    public void isEditHeader(boolean b) {
        isEditHeader = b;
    }

    @Override
    public void handleFilterClick(TextView tvFxInvestFilter) {

        // Shows every server option. Selected ones are drawn in orange with a marker glyph next to
        // them, and the others in the primary text colour with the marker hidden.
        MSFCommonAdapter<Option> adapter = new MSFCommonAdapter<Option>(mContext,
                menuList);
        adapter.setLayoutTextViews(R.layout.item_orderdetails_contextmenu, new int[]
                {R.id.tv_menuvalue, R.id.tv_indicater});
        adapter.setPopulationListener(new IMSFPopulationListener<Option>() {
            @Override
            public void populateFrom(View convertView, int groupIndex, Option data,
                                        View[] viewTextViews) {
                // Membership is checked with Option.equals against the saved selection.
                if (filterOptionsPreference.contains(data)) {
                    ((TextView) viewTextViews[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                    viewTextViews[1].setVisibility(View.VISIBLE);
                    ((TextView) viewTextViews[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) viewTextViews[1]));
                } else {
                    ((TextView) viewTextViews[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorPrimary));
                    viewTextViews[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) viewTextViews[0]).setText(data.getText());
            }

            @Override
            public void onRowCreate(View convertView, int groupIndex, Option data,
                                    View[] viewTextViews) {
            }

        });

        // inflate the custom popup layout
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View inflatedView = inflater.inflate(R.layout.dialog_pnl_filter, null);

        // initialize the elements of the popup
        TextView groupTileText = (TextView) inflatedView.findViewById(R.id.tv_groupmenu_title);
        ListView listView = (ListView) inflatedView.findViewById(R.id.listView_watchlistGroup);

        listView.setAdapter(adapter);

        // create the popup dialog using the custom view
        final MSFPopupWindow groupDropDownPopUp = new MSFPopupWindow(
                mContext, tvFxInvestFilter, inflatedView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
        DisplayMetrics screenDimension = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams layoutpara = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        // The popup is half the screen width and as tall as its content.
        layoutpara.width = (screenDimension.widthPixels / 2);
        inflatedView.setLayoutParams(new LinearLayout.LayoutParams(layoutpara.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The last selected option cannot be removed, so the selection never becomes empty
                // and getPNLList keeps sending requests.
                if(filterOptionsPreference.size() == 1 && filterOptionsPreference.get(0).equals(adapter.getItem(position))){
                    return ;
                }

                if (filterOptionsPreference.contains(adapter.getItem(position))){
                    filterOptionsPreference.remove(adapter.getItem(position));
                }else {
                    filterOptionsPreference.add(adapter.getItem(position));
                }
                // Each toggle reloads the table at once, saves the new selection and closes the
                // popup, so only one option changes per opening.
                getPNLList(true);
                PNLUtil.storeOptions(mContext, filterOptionsPreference);
                groupDropDownPopUp.dismiss();
            }
        });
        groupDropDownPopUp.show();
    }


    /**
     * Rebuilds the table from mResponseData in doInBackground, with progress shown before and
     * hidden after while the fragment is available. mResponseData must already be set when this
     * runs.
     */
    class LoadDataBackground extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            if (mIListPNLViewPresenter.isFragmentAvailable()) {
                mIListPNLViewPresenter.showProgress();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Same branching as the successful list response, but a missing profit and loss list
            // only shows the error UI and does not rebuild the table.
            if (mResponseData.getProfitLoss() != null) {
                mIListPNLViewPresenter.showErrorUI(false);
                initAdapterList(mResponseData);
            } else {
                mIListPNLViewPresenter.showErrorUI(true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (mIListPNLViewPresenter.isFragmentAvailable()) {
                mIListPNLViewPresenter.hideProgress();
            }


        }

    }
}
