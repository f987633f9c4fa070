/*
 * Fetches FX investment and online withdrawal history, turns it into a grid of FXTransactionRow
 * cells and keeps that grid in a horizontal list adapter whose group rows can be folded and
 * unfolded. getTransactionHistory sends the request, and a response with any data goes through
 * handleResponse into createHorizontalAdapter. That method builds a column header row, then a
 * subtitle row and data rows for each non-empty group. The first build creates the adapter and
 * hands it to the view presenter; later builds refill that same adapter and re-fold groups whose
 * subtitle row index was stored in shared preferences under FX_ROW or WD_ROW. Taps on data cells
 * open order details, while taps on subtitle rows fold or unfold the group using rows kept in
 * groupHoldingValues.
 */
package common.features.fxinvest.transaction;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.chart.util.MSFLog;
import com.brivibex.phillip.R;
import com.brivibex.poems.fxinvesthistory.Data;
import com.brivibex.poems.fxinvesthistory.FXInvestHistoryRequest;
import com.brivibex.poems.fxinvesthistory.FXInvestHistoryResponse;
import com.brivibex.poems.fxinvesthistory.FxInvest;
import com.brivibex.poems.fxinvesthistory.Headers;
import com.brivibex.poems.fxinvesthistory.OnlineWithdrawal;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.fxinvest.transaction.util.FXTransactionHistoryUtil;
import common.features.fxinvest.transaction.util.FXTransactionRow;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.fxinvest.transactionhistory.FXInvestTransactionHistoryImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;

import utils.Constants;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Several calls cast mContext to CommonActivity (progress loader, icon typeface), so the model
 * must be built with that activity as its context.
 */
public class FXTransactionHistoryModel extends BaseModel implements IFXTranHistoryModelPresenter {

    /**
     * Maps each group's subtitle text to that group's data rows so a folded group can be put back.
     * Entries are put per key on each build and never removed here. expandOrCollapseAdapter looks
     * rows up using the subtitle cell's value as the key.
     */
    HashMap<String, List<List<FXTransactionRow>>> groupHoldingValues = new HashMap<String, List<List<FXTransactionRow>>>();
    private IFXTranHistoryViewPresenter mViewPresenter;
    private Context mContext;
    private String type;
    /**
     * Number of FX investment rows from the latest response that had any. It stays -1 until such a
     * response arrives and keeps its old value when a later response has none. It is used to shift
     * the stored withdrawal subtitle index when the FX group is unfolded.
     */
    private int FXInvestSize = -1;
    /**
     * Withdrawal subtitle row index read from the WD_ROW preference during a refresh, or -100 when
     * none is stored.
     */
    private int rowWD;
    private boolean isBothCollpased;
    /**
     * Null until the first successful build. Whether it is null decides if createHorizontalAdapter
     * creates and publishes a new adapter or refills this one.
     */
    private MSFCommonHorizontalListAdapter<FXTransactionRow> adapter;
    /**
     * Holds FX_ROW and WD_ROW, the row indices of folded group subtitles, with -100 meaning the
     * group is unfolded. The values outlive a refresh so folding can be restored.
     */
    private MSFSharedPreference msfSharedPreference;


    public FXTransactionHistoryModel(IFXTranHistoryViewPresenter mViewPresenter, Context mContext) {
        this.mViewPresenter = mViewPresenter;
        this.mContext = mContext;
        msfSharedPreference = new MSFSharedPreference(mContext);
    }

    @Override
    public void getTransactionHistory(String urlQuery) {
        // Auto refresh skips the progress indicator, and every callback below hides it under the
        // condition the request was sent with so the two stay paired.
        final boolean autoRefresh = mViewPresenter.isAutoRefresh();
        if (!autoRefresh) {
            mViewPresenter.showProgress();
        }
        // Requests started from online forms also show the activity-level loader, which the
        // callbacks hide and then clear the flag, so it is shown once per such request.
        if (mViewPresenter.getFromOnlineForms()) {
            ((CommonActivity) mContext).showProgressLoader();
        }
        // The request carries the app language and OS version header; urlQuery is handed
        // separately to the request implementation.
        FXInvestHistoryRequest fxTranHistoryModel = new FXInvestHistoryRequest();
        String language = String.valueOf(PoemsMobileUtils.getLanguage(mContext));
        fxTranHistoryModel.setLanguage_Query(language);

        Headers headers = new Headers();
        String osVersion = PoemsUtils.getOSVersion(mContext);
        headers.setOsVersion(osVersion);
        fxTranHistoryModel.setHeaders(headers);
        FXInvestTransactionHistoryImpl fxInvestTransactionHistoryRequest = new FXInvestTransactionHistoryImpl();
        fxInvestTransactionHistoryRequest.sendTransactionHistoryRequest(fxTranHistoryModel, new ResponseCallBack<FXInvestHistoryResponse>(mContext) {
            @Override
            protected void onResponse(FXInvestHistoryResponse response) {
                // Every callback acts only while the fragment is still available, so a reply
                // arriving after the screen is gone touches no views.
                if (mViewPresenter.isFragmentAvailable()) {
                    if (!autoRefresh) {
                        mViewPresenter.hideProgress();
                    }
                    if (mViewPresenter.getFromOnlineForms()) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        mViewPresenter.setFromOnlineForms(false);
                    }
                    // Only when both lists are empty is the error view shown and the grid left as
                    // it was; one non-empty list is enough to rebuild it.
                    if(response.getData().getFxInvest().isEmpty() && response.getData().getOnlineWithdrawal().isEmpty()){
                        mViewPresenter.showError(true);
                    }
                    else {
                        mViewPresenter.showError(false);
                        handleResponse(response.getData());
                    }
                }
            }

            // Both failure callbacks only undo the loading indicators and leave the current grid
            // and error view untouched.
            @Override
            protected boolean onResponse(int status, String errorMessage, Call<FXInvestHistoryResponse> call, Response<FXInvestHistoryResponse> response) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (!autoRefresh) {
                        mViewPresenter.hideProgress();
                    }
                    if (mViewPresenter.getFromOnlineForms()) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        mViewPresenter.setFromOnlineForms(false);
                    }
                }
                return false;
            }

            @Override
            protected boolean onError(Call<FXInvestHistoryResponse> call, String message) {
                if (mViewPresenter.isFragmentAvailable()) {
                    if (!autoRefresh) {
                        mViewPresenter.hideProgress();
                    }
                    if (mViewPresenter.getFromOnlineForms()) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        mViewPresenter.setFromOnlineForms(false);
                    }
                }
                return false;
            }
        }, urlQuery);

    }

    @Override
    public void initUI() {
        // The sort-order choices come from the FX_History_Order string array and are shown with
        // centred text.
        String[] options = mContext.getResources().getStringArray(R.array.FX_History_Order);
        SpinnerAdapter adapter = createSpinnerAdapter(Arrays.asList(options), true);
        mViewPresenter.setUpAdapter(adapter);
    }

    public SpinnerAdapter createSpinnerAdapter(List<String> list, boolean isTextInCenter) {

        SpinnerAdapter dataAdapter = new SpinnerAdapter(mContext, list);
        dataAdapter.setPopulationListener(null, null);
        dataAdapter.setTextInCenter(isTextInCenter);

        return dataAdapter;
    }

    ///HORIZONTAL ADAPTER//

    private void handleResponse(Data fxInvestData) {
        // FXInvestSize is refreshed only by a non-empty FX list, so an empty list keeps the
        // previous count.
        if (!fxInvestData.getFxInvest().isEmpty()) {
            FXInvestSize = fxInvestData.getFxInvest().size();
        }
        createHorizontalAdapter(fxInvestData);
    }

    /**
     * Rows go into mValues in display order: the column header row at 0, then, if FX data exists,
     * the FX subtitle at 1 followed by one row per FxInvest, then the withdrawal subtitle and one
     * row per OnlineWithdrawal. For example, 3 FX rows and 2 withdrawals give indices 0, 1, 2–4, 5
     * and 6–7. The FX_ROW and WD_ROW preferences refer to these positions.
     */
    private void createHorizontalAdapter(Data holding) {

        int columncount = FXTransactionHistoryUtil.getColumnSize();
        List<List<FXTransactionRow>> mValues = new ArrayList<List<FXTransactionRow>>();
        List<FXTransactionRow> horizontalRows = new ArrayList<FXTransactionRow>();

        FXTransactionRow gdata;
        for (int j = 0; j < columncount; j++) {
            gdata = addHeaderData(j);
            horizontalRows.add(gdata);
        }
        mValues.add(horizontalRows);

        List<FXTransactionRow> subTitleCell = new ArrayList<FXTransactionRow>();
        List<List<FXTransactionRow>> fxInvestRows = new ArrayList<List<FXTransactionRow>>();
        List<List<FXTransactionRow>> playerHolding = new ArrayList<List<FXTransactionRow>>();
        if (holding.getFxInvest().size() > 0) {
            for (int j = 0; j < columncount; j++) {
                // Subtitle cells are flagged header and expanded, so the first-column listener
                // draws them with the fold icon and a tap toggles them. Only column 0 carries the
                // group title.
                addSubtitle(subTitleCell, j, true);
            }
            mValues.add(subTitleCell);
            playerHolding.add(subTitleCell);

            for (FxInvest investment : holding.getFxInvest()) {
                List<FXTransactionRow> tValues = new ArrayList<FXTransactionRow>();

                addFXInvestDatas(columncount, tValues, investment);

                mValues.add(tValues);
                playerHolding.add(tValues);
                fxInvestRows.add(tValues);
            }

            // The key has to equal the text addSubtitle puts in column 0, because
            // expandOrCollapseAdapter finds a folded group's rows by that cell's value.
            groupHoldingValues.put(mContext.getResources().getString(com.brivibex.core.R.string.MENU_ITEM_FX_INVEST), fxInvestRows);

        }

        List<FXTransactionRow> subTitleStocks = new ArrayList<FXTransactionRow>();
        List<List<FXTransactionRow>> fundswithdrawalRows = new ArrayList<List<FXTransactionRow>>();
        if (holding.getOnlineWithdrawal().size() > 0) {
            for (int j = 0; j < columncount; j++) {
                addSubtitle(subTitleStocks, j, false);
            }
            mValues.add(subTitleStocks);
            playerHolding.add(subTitleStocks);

            for (OnlineWithdrawal holdings : holding.getOnlineWithdrawal()) {
                List<FXTransactionRow> sValues = new ArrayList<FXTransactionRow>();

                for (int j = 0; j < columncount; j++) {
                    addFundsWithdrawalData(j, holdings, sValues);
                }

                mValues.add(sValues);
                playerHolding.add(sValues);
                fundswithdrawalRows.add(sValues);
            }
            // Keyed the same way as the FX group, by the withdrawal subtitle text.
            groupHoldingValues.put(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.FXINVEST_GROUP_FUNDS_WITHDRAWAL), fundswithdrawalRows);
        }

        // The order of ids matters: listeners index cellViewsArray by position, with 0 the text
        // view and 1 the root layout that receives the click listener and tag.
        int bodyCellIds[] = new int[]{R.id.tvFXInvestRowValue, R.id.rootLayout};

        // Positions 2 to 4 are the icon and two views the first-column listener shows or hides
        // depending on the row kind.
        int columnCellIds[] = new int[]{R.id.tvFXInvestBaseCUrrency, R.id.topFxLayout, R.id.productIcon,
                R.id.divRight, R.id.tvFXInvestColumnSubValue
        };

        if (adapter == null) {

            adapter = new MSFCommonHorizontalListAdapter<FXTransactionRow>(mContext, R.layout.fxinvest_body_cell, bodyCellIds, bodyListener, R.layout.fxinvest_row_cell, bodyCellIds, firstBoxListener, R.layout.fxinvest_history_first_column_cell, columnCellIds,
                    firstColumnListener, R.layout.fxinvest_first_row_cell, bodyCellIds, firstRowListener, mValues);
            adapter.setFirstColumnWidth(100);
            adapter.setWidth(80);
            adapter.setHeight(50);
            // Header and subtitle rows are drawn 10 shorter than body rows. A position past the
            // row count falls back to the body height.
            adapter.setHeightChangeListener(new MSFCommonHorizontalListAdapter.IHeightChangeListener() {
                @Override
                public boolean isHeightChangeRequired(int position) {
                    if (adapter.getRowCount() > position) {
                        MSFHorizontalCellData data = adapter.getCellObject(position, 0);
                        if (data != null && (data.isSubHeader() || data.isHeader())) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public int getHeight(int position) {
                    if (adapter.getRowCount() > position) {
                        MSFHorizontalCellData data = adapter.getCellObject(position, 0);
                        if (data != null && (data.isSubHeader() || data.isHeader())) {
                            return adapter.getCellHeightForBody() - 10;
                        }
                    }
                    return adapter.getCellHeightForBody();
                }
            });
            mViewPresenter.updateAdapter(adapter);
        } else {
            // A refresh reuses the adapter: its rows are replaced with the freshly built, fully
            // unfolded list, and then the stored folds are reapplied.
            mViewPresenter.updateSwipeReresh(mViewPresenter.isAutoRefresh());
            adapter.clearAllRows();
            adapter.addAllRow(mValues);

           // -100 is the stored value for "not folded".
           int FXRow= msfSharedPreference.getInt("FX_ROW", -100);
            rowWD=msfSharedPreference.getInt("WD_ROW", -100);

            // FX is folded before withdrawal because WD_ROW always holds the withdrawal subtitle's
            // index for the current FX state. expandOrCollapseAdapter sets it to 2 when FX is
            // folded, and folding FX here is what moves the withdrawal subtitle to 2.
            if(FXRow!=-100)
            {
                collapse(FXRow);
                MSFLog.msg("TAG FX COLLAPSING", FXRow+"");
            }

            if(rowWD!=-100)
            {
                collapse(rowWD);
                MSFLog.msg("TAG WD COLLAPSING", rowWD+"");

            }

            // Only this refresh path sets isBothCollpased.
            if(FXRow!=-100 && rowWD!=-100)
            {
                MSFLog.msg("TAG BOTH", "Both collapsed");
                isBothCollpased=true;
            }
            else {
                isBothCollpased=false;
            }

            // A single notify after all rows are replaced and folds are reapplied.
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * Folds the group whose subtitle sits at row, but only when its first cell reads expanded; a
     * group already folded is left alone. Unlike expandOrCollapseAdapter it does not write the
     * preferences, so replaying stored folds leaves them as they were.
     */
    private void collapse(int row)
    {
        List<FXTransactionRow> investValue = adapter.getRow(row);
        if (investValue.get(0).isExpanded()) {
            boolean modified = false;
            {
                // removes every following row up to the next header (or the end of the list)
                for (int i = row + 1; i <= adapter.getRowCount(); ) {

                    // The index is never advanced: removeRow shifts the next row into position i,
                    // so the loop keeps reading row + 1 until it meets a header or getRow throws
                    // past the end. Example: subtitle at 5, rows 6 and 7, then the end. Row 6 is
                    // removed twice (the original 6, then the former 7), and the next read fails
                    // and ends the loop.
                    try {
                        investValue = adapter.getRow(i);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        break;
                    }
                    if (investValue.get(0).isHeader()) {
                        break;
                    } else {
                        modified = true;
                        adapter.removeRow(i);
                    }
                }
            }

            // The expanded flag flips only when at least one row was removed, so a group with no
            // data rows still reads as expanded.
            if (modified) {
                setExpandedORCollapsed(adapter.getRow(row), adapter.getColumnCount());
            }
        }
        else
        {
            return;
        }

    }



    /**
     * Column header text comes from row 0 of the util's value table for this column, passing the
     * presenter's isEnglishRequireForJP flag.
     */
    private FXTransactionRow addHeaderData(int columnPos) {

        FXTransactionRow gdata = new FXTransactionRow();


        String headerStr = FXTransactionHistoryUtil.getValueForCell(mContext, 0, columnPos, mViewPresenter.isEnglishRequireForJP());
        gdata.setValue(headerStr);
        gdata.setHeader(true);
        gdata.setExpanded(true);

        return gdata;
    }

    private void addSubtitle(List<FXTransactionRow> subTitleRows, int columnpos, boolean isFXInvest) {
        FXTransactionRow gdata = new FXTransactionRow();
        if (isFXInvest) {
            if (columnpos == 0) {
                gdata.setValue(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.MENU_ITEM_FX_INVEST));
            }
        } else {
            if (columnpos == 0) {
                gdata.setValue(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.FXINVEST_GROUP_FUNDS_WITHDRAWAL));
            }
        }
        gdata.setHeader(true);
        gdata.setExpanded(true);
        subTitleRows.add(gdata);
    }

    /**
     * Every cell in an FX row carries the same order number and status colour; only the value and
     * the URI differ by column. The click handler reads the order number and URI from column 0.
     */
    private void addFXInvestDatas(int column, List<FXTransactionRow> values, FxInvest fxData) {

        FXTransactionRow gdata;
        for (int j = 0; j < column; j++) {
            gdata = new FXTransactionRow();

            String invVal = FXTransactionHistoryUtil.getValueDataInvest(j, fxData);
            gdata.setValue(invVal);
            String color = fxData.getStatusColor();
            gdata.setColor(color);

            String uri = FXTransactionHistoryUtil.getConversionURI(j, fxData);
            String orderNo = fxData.getOrderNo();
            gdata.setOrderNo(orderNo);
            gdata.setWithdrawUri(uri);

            values.add(gdata);
        }
    }

    /**
     * Builds one cell per call, so createHorizontalAdapter loops over the columns itself, unlike
     * addFXInvestDatas.
     */
    private void addFundsWithdrawalData(int j, OnlineWithdrawal holdings, List<FXTransactionRow> values) {

        FXTransactionRow gdata = new FXTransactionRow();
        String invVal = FXTransactionHistoryUtil.getValueDataWithdraw(j, holdings);
        gdata.setValue(invVal);
        String color = holdings.getStatusColor();
        gdata.setColor(color);
        String orderNo = holdings.getOrderNo();
        gdata.setOrderNo(orderNo);

        String uri = FXTransactionHistoryUtil.getWithdrawURI(j, holdings);
        gdata.setWithdrawUri(uri);

        values.add(gdata);


    }

    IMSFHorizontalListPopulationListener<FXTransactionRow> bodyListener = new IMSFHorizontalListPopulationListener<FXTransactionRow>() {

        @Override
        public void populateFrom(int index, int colIndex, View container, ViewGroup dataList, FXTransactionRow data, View[] cellViewsArray) {

            if (null == data)
                return;

            cellViewsArray[0].invalidate();
            ((TextView) cellViewsArray[0]).setText(data.getValue());

            cellViewsArray[1].setOnClickListener(listener);
            // The tag stores index + 1 and colIndex + 1 as "row:col". The click handler parses it
            // back and passes the first number directly to getRow. For index 4 and column 2 the
            // tag is "5:3", and a tap reads row 5.
            cellViewsArray[1].setTag(R.id.tvFXInvestRowValue, String.valueOf(index + 1 + ":" + (colIndex + 1)));


            // Only column 0 uses the row's status colour, and only when it starts with '#' for
            // Color.parseColor. Otherwise the theme colour applies (white on dark, black
            // otherwise), and other columns use the secondary theme text colour.
            if (colIndex == 0) {
                String color = data.getColor();
                if (color != null && color.startsWith("#")) {
                    ((TextView) cellViewsArray[0]).setTextColor(Color.parseColor(data.getColor()));
                } else {
                    applyThemeColor((TextView) cellViewsArray[0]);
                }
            } else {
                ((TextView) cellViewsArray[0]).setTextColor(PoemsMobileUtils.getThemeBasedDefaultTextColorSecondary(mContext));
            }

            // The background is set in every branch, transparent for data rows, so nothing from an
            // earlier binding of the same view carries over.
            if (data.isHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(cellViewsArray[1], true, mContext);
            } else if (data.isSubHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(cellViewsArray[1], false, mContext);
            } else {
                cellViewsArray[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }

        }

        @Override
        public void onRowCreate(int pos, int col, View container, ViewGroup dataList,
                                FXTransactionRow data, View[] cellViewsArray) {

        }
    };

    /**
     * Only sets the corner cell's text; no click listener or tag is attached here, so tapping it
     * does nothing in this code.
     */
    IMSFHorizontalListPopulationListener<FXTransactionRow> firstBoxListener = new IMSFHorizontalListPopulationListener<FXTransactionRow>() {

        @Override
        public void populateFrom(int index, int colIndex, View container, ViewGroup dataList, FXTransactionRow data, View[] cellViewsArray) {
            if (null == data)
                return;


            ((TextView) cellViewsArray[0]).setText(data.getValue());

        }

        @Override
        public void onRowCreate(int pos, int col, View container, ViewGroup dataList,
                                FXTransactionRow data, View[] cellViewsArray) {

        }
    };

    IMSFHorizontalListPopulationListener<FXTransactionRow> firstColumnListener = new IMSFHorizontalListPopulationListener<FXTransactionRow>() {

        @Override
        public void populateFrom(int index, int colIndex, View container, ViewGroup dataList, FXTransactionRow data, View[] cellViewsArray) {
            if (null == data)
                return;
            // A value with a line break shows its first line as is and the rest in gray at 10dp.
            // For example, "A\nB" becomes one spannable with "B" gray and small. The span range
            // comes from indexOf, so it marks the first place where the second line's text occurs.
            String value[] = data.getValue().split("\n");
            ((TextView) cellViewsArray[0]).setText(value[0]);

            if (value.length > 1) {
                Spannable spannable = new SpannableString(data.getValue());
                ForegroundColorSpan grayColor = new ForegroundColorSpan(Color.GRAY);
                spannable.setSpan(grayColor, data.getValue().indexOf(value[1]), data.getValue().indexOf(value[1]) + value[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan textSize10 = new AbsoluteSizeSpan(10, true);
                spannable.setSpan(textSize10, data.getValue().indexOf(value[1]), data.getValue().indexOf(value[1]) + value[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) cellViewsArray[0]).setText(spannable);
            } else {
                ((TextView) cellViewsArray[0]).setText(data.getValue().startsWith("\n") ? data.getValue().replace("\n", "") : data.getValue());
            }

            cellViewsArray[1].setOnClickListener(listener);
            cellViewsArray[1].setTag(R.id.tvFXInvestRowValue, String.valueOf(index + 1 + ":" + (colIndex + 1)));

            // Header rows show the orange fold icon, its glyph chosen by isExpanded, and hide
            // views 3 and 4. Data rows hide the icon and show views 3 and 4.
            if (data.isHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(cellViewsArray[1], true, mContext);

                if (!data.isExpanded()) {
                    ((TextView) cellViewsArray[2]).setText("7");
                } else {
                    ((TextView) cellViewsArray[2]).setText("8");
                }
                ((TextView) cellViewsArray[2]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                ((CommonActivity) mContext).setTypefaceForIcon(((TextView) cellViewsArray[2]));
                cellViewsArray[2].setVisibility(View.VISIBLE);
                cellViewsArray[2].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                cellViewsArray[3].setVisibility(View.GONE);
                cellViewsArray[4].setVisibility(View.GONE);
            } else if (data.isSubHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(cellViewsArray[1], false, mContext);
                cellViewsArray[2].setVisibility(View.INVISIBLE);
                cellViewsArray[3].setVisibility(View.GONE);
                cellViewsArray[4].setVisibility(View.GONE);
            } else {
                cellViewsArray[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                cellViewsArray[2].setVisibility(View.INVISIBLE);
                cellViewsArray[3].setVisibility(View.VISIBLE);
                cellViewsArray[4].setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRowCreate(int pos, int col, View container, ViewGroup dataList,
                                FXTransactionRow data, View[] cellViewsArray) {
        }
    };


    /**
     * Column titles longer than 15 characters drop from 12sp to 9sp. A 16-character title gets
     * 9sp, and a 15-character one keeps 12sp.
     */
    IMSFHorizontalListPopulationListener<FXTransactionRow> firstRowListener = new IMSFHorizontalListPopulationListener<FXTransactionRow>() {

        @Override
        public void populateFrom(int index, int colIndex, View container, ViewGroup dataList, FXTransactionRow data, View[] cellViewsArray) {
            if (null == data)
                return;

            ((TextView) cellViewsArray[0]).setText(data.getValue());
            ((TextView) cellViewsArray[0]).setTextSize(TypedValue.COMPLEX_UNIT_SP, data.getValue().length() > 15 ? 9 : 12);

        }

        @Override
        public void onRowCreate(int pos, int col, View container, ViewGroup dataList,
                                FXTransactionRow data, View[] cellViewsArray) {

        }
    };


    /**
     * Handles taps on body and first-column cells. A row that is neither header nor subtitle opens
     * order details with that row's order number and URI. A header or subtitle row folds or
     * unfolds its group and then refreshes the adapter.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            String obj = (String) v.getTag(R.id.tvFXInvestRowValue);
            String[] values = obj.split(":");
            Integer rowPos = Integer.parseInt(values[0]);
            Integer colPos = Integer.parseInt(values[1]);
            colPos += 1;

            // The adapter is fetched from the view presenter here, not taken from the field.
            MSFCommonHorizontalListAdapter<FXTransactionRow> adapter = mViewPresenter.getHorizontalListAdapter();

            List<FXTransactionRow> investValue = adapter.getRow(rowPos);
            if (rowPos == null || colPos == null) {
                return;
            }
            if (rowPos != null && colPos != null && adapter != null &&
                    adapter.getRowCount() >= rowPos) {
                if (!investValue.get(0).isHeader() &&
                        !investValue.get(0).isSubHeader()) {

                    String orderNo = investValue.get(0).getOrderNo();
                    String uri = investValue.get(0).getWithdrawUri();
                    // type is whatever the view last passed to setType, and it is null until that
                    // call.
                    String type = getType();

                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("OrderStatus", orderNo);
                    bundle.putString("url", uri);
                    bundle.putString("All", "NFX");

                    bundle.putString("counter_type", "NFX");
                    mViewPresenter.moveToOrderDetailsFragment(bundle);
                }

                if (investValue.get(0).isHeader() || investValue.get(0).isSubHeader()) {

                    expandOrCollapseAdapter(adapter, rowPos);
                    adapter.notifyDataSetChanged();

                }

            }
        }


    };

    /**
     * White text on the dark theme and black on any other theme.
     */
    private void applyThemeColor(TextView textView) {
        int currentTheme = ThemeChanger.getsTheme(mContext);
        if (currentTheme == Constants.THEME_DARK) {
            textView.setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));

        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }

    }

    /**
     * Toggles the group whose subtitle is at row i and records its state: FX_ROW or WD_ROW is set
     * to i when folded and to -100 when unfolded. The group is chosen by comparing the subtitle
     * text with the FX title, and any other subtitle counts as withdrawal.
     */
    private void expandOrCollapseAdapter(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter, int i) {

        List<FXTransactionRow> investValue = adapter.getRow(i);
        String type;
        if (investValue.get(0).getValue().equals(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.MENU_ITEM_FX_INVEST))) {
            type = "FX_ROW";
            // Folding FX while withdrawal is folded moves the withdrawal subtitle to index 2,
            // right after the column header at 0 and the FX subtitle at 1, so WD_ROW is rewritten
            // to match.
            if (investValue.get(0).isExpanded() && msfSharedPreference.getInt("WD_ROW", -100)!=-100) {
                msfSharedPreference.putInt("WD_ROW", 2);
            }
        } else {
            type = "WD_ROW";
        }
        if (investValue.get(0).isExpanded()) {
            {
                boolean modified = false;
                {
                    // Same removal loop as collapse: z stays put while later rows shift up into
                    // it.
                    for (int z = i + 1; z <= adapter.getRowCount(); ) {
                        try {
                            investValue = adapter.getRow(z);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            break;
                        }
                        if (investValue.get(0).isHeader()) {
                            break;
                        } else {
                            modified = true;
                            adapter.removeRow(z);

                        }
                    }
                }

                if (modified) {
                    setExpandedORCollapsed(adapter.getRow(i), adapter.getColumnCount());
                }

            }
            // The index is stored even when no rows were removed, so an empty group is still
            // recorded as folded.
            msfSharedPreference.putInt(type, i);

        } else {
            investValue = adapter.getRow(i);
            // Rows are read back from groupHoldingValues and inserted at i + 1, i + 2 and so on,
            // so they keep their original order below the subtitle.
            List<List<FXTransactionRow>> removedRows = groupHoldingValues.get(investValue.get(0).getValue());
            List<List<FXTransactionRow>> currentRows = new ArrayList<>();
            currentRows.addAll(removedRows);
            boolean modified = false;
            for (int z = 0; z < currentRows.size(); z++) {
                adapter.addRow(i + z + 1, currentRows.get(z));
                modified = true;
            }

            if (modified) {
                setExpandedORCollapsed(adapter.getRow(i), adapter.getColumnCount());
            }

            msfSharedPreference.putInt(type, -100);
            int storedWD = msfSharedPreference.getInt("WD_ROW", -100);
            if (storedWD != -100 && investValue.get(0).getValue().equals(PoemsMobileUtils.getString(mContext, com.brivibex.core.R.string.MENU_ITEM_FX_INVEST))) {
                // Unfolding FX pushes a folded withdrawal subtitle down by the FX row count. For
                // example, stored 2 with 3 FX rows gives 5, which matches the rebuilt layout (0
                // header, 1 FX subtitle, 2–4 FX rows, 5 withdrawal subtitle).
                int rowFX_mSF = storedWD + FXInvestSize;
                msfSharedPreference.putInt("WD_ROW", rowFX_mSF);
                MSFLog.msg("TAG THICK EXPAND", "INSIDE");

            }

        }


    }

    /**
     * Flips the expanded flag on each of the first columnCount cells of the row. Callers pass the
     * subtitle row only after rows actually moved, so the flag follows what is shown.
     */
    private void setExpandedORCollapsed(List<FXTransactionRow> row, int columnCount) {


        for (int j = 0; j < columnCount; j++) {
            row.get(j).setExpanded(!row.get(j).isExpanded());
        }


    }

    /**
     * Returns the value stored by setType, which is put into the bundle as "type" when order
     * details are opened.
     */
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

}
