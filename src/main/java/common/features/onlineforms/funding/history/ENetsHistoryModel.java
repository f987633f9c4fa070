/*
 * Loads the funding history and turns it into the grid data of a MSFCommonHorizontalListAdapter.
 * getENetsHistory requests the rows, and a non-empty reply goes to initAdapterList. That method
 * makes a label row from ENetsHitoryUtil's column list, followed by one row per History entry. The
 * first build creates the adapter over adapterData with four cell layouts, each with its own
 * population listener, and hands it to the view. Later builds refill the same adapterData list and
 * only ask the view to notify the adapter; isEditHeader records whether that first build has
 * happened.
 */
package common.features.onlineforms.funding.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.enetshistory.ENetsHistoryRequest;
import com.brivibex.poems.enetshistory.ENetsHistoryResponse;
import com.brivibex.poems.enetshistory.History;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.portfolio.common.MSFHorizontalCellData;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.enet.ENetsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;

import utils.PoemsUtils;

public class ENetsHistoryModel implements IENetsHistoryModelPresenter {
    private Context mContext;
    private IENetsHistoryViewPresenter viewPresenter;
    /**
     * Rows of cells, label row first. After the first build the adapter holds this same list, so
     * later loads clear and refill it rather than replace it.
     */
    List<List<MSFHorizontalCellData>> adapterData = new ArrayList<>();
    MSFCommonHorizontalListAdapter mAdapter;
    /**
     * True until initAdapterList has run once; it decides between building a new adapter and
     * refreshing the existing one.
     */
    private boolean isEditHeader = true;


    public ENetsHistoryModel(Context mContext, IENetsHistoryViewPresenter viewPresenter) {
        this.mContext = mContext;
        this.viewPresenter = viewPresenter;

    }

    /**
     * Body cells put their text in child 0 and give child 1 a 1-based row:col tag; for example,
     * row 2, col 0 is tagged 3:1. Cells whose isHeader() is true also get the table header
     * background.
     */
    private IMSFHorizontalListPopulationListener<MSFHorizontalCellData> bodyListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {

        @Override
        public void populateFrom(int row, int col, View p_AttachedView, ViewGroup p_Parent, MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {
            ((TextView) p_ChildViews[0]).setText(p_ContentObject.getValue());
            p_ChildViews[1].setTag(R.id.tvFXInvestRowValue, (row + 1) + ":" + (col + 1));
            if (p_ContentObject.isHeader()) {
                PoemsMobileUtils.changeBackgroundColorForTable(p_ChildViews[1], true, mContext);
            }
        }

        @Override
        public void onRowCreate(int row, int col, View p_AttachedView, ViewGroup p_Parent, MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {
        }
    };

    /**
     * Passed to the adapter with the pnl_header_row_cell layout; it only sets the text and makes
     * that text view long-clickable.
     */
    private IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstBoxListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {

        @Override
        public void populateFrom(int row, int col, View p_AttachedView, ViewGroup p_Parent, MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {
            ((TextView) p_ChildViews[0]).setText(p_ContentObject.getValue());
            p_ChildViews[0].setLongClickable(true);
        }

        @Override
        public void onRowCreate(int row, int col, View p_AttachedView, ViewGroup p_Parent, MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {
        }
    };

    /**
     * Child views follow mFirstColumnContents order, so index 2 is productIcon, 3 is divRight and
     * 4 is tvFXInvestColumnSubValue. Header cells hide all three. Other cells hide the icon, show
     * the other two and clear child 1's background. Each branch sets all three visibilities.
     */
    private IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstColumnListener = new
            IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {

                @Override
                public void populateFrom(int row, int col, View p_AttachedView, ViewGroup p_Parent,
                                         MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {
                    ((TextView) p_ChildViews[0]).setText(p_ContentObject.getValue());

                    p_ChildViews[1].setTag(R.id.tvFXInvestRowValue, (row + 1) + ":" + (col + 1));
                    if (p_ContentObject.isHeader()) {
                        PoemsMobileUtils.changeBackgroundColorForTable(p_ChildViews[1], true, mContext);
                        p_ChildViews[2].setVisibility(View.GONE);
                        p_ChildViews[2].setBackgroundColor(ContextCompat.getColor(mContext,
                                android.R.color.transparent));
                        p_ChildViews[3].setVisibility(View.GONE);
                        p_ChildViews[4].setVisibility(View.GONE);

                    } else {
                        p_ChildViews[1].setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                        p_ChildViews[2].setVisibility(View.GONE);
                        p_ChildViews[3].setVisibility(View.VISIBLE);
                        p_ChildViews[4].setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onRowCreate(int row, int col, View p_AttachedView, ViewGroup p_Parent,
                                        MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {

                }
            };

    /**
     * Used with fxinvest_first_row_cell; it sets the text and makes the whole cell view
     * long-clickable.
     */
    private IMSFHorizontalListPopulationListener<MSFHorizontalCellData> firstRowListener = new IMSFHorizontalListPopulationListener<MSFHorizontalCellData>() {

        @Override
        public void populateFrom(int row, int col, View p_AttachedView, ViewGroup p_Parent, MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {
            ((TextView) p_ChildViews[0]).setText(p_ContentObject.getValue());
            p_AttachedView.setLongClickable(true);

        }

        @Override
        public void onRowCreate(int row, int col, View p_AttachedView, ViewGroup p_Parent, MSFHorizontalCellData p_ContentObject, View[] p_ChildViews) {

        }
    };

    @Override
    public void initAdapterList(List<History> fxInvestRows) {
        // The first build starts a fresh list; later builds clear the list the adapter already
        // holds.
        if (isEditHeader)
            adapterData = new ArrayList<>();
        else
            adapterData.clear();

        List<MSFHorizontalCellData> headerList = new ArrayList<>();
        // Creates one label per column; the column count is read from ENetsHitoryUtil on every
        // loop check.
        for (int i = 0; i < ENetsHitoryUtil.getColumnSize(mContext); i++) {
            headerList.add(addHeaderData(i));
        }
        adapterData.add(headerList);
        for (History historyRow : fxInvestRows) {
            List<MSFHorizontalCellData> bodyDataList = new ArrayList<>();
            // Builds one row with the same number of cells as the label row.
            addProfitAndLoseDatas(ENetsHitoryUtil.getColumnSize(mContext), bodyDataList, historyRow);
            adapterData.add(bodyDataList);
        }
        // Refresh path, taken only once an adapter exists, so the view just redraws with the
        // refilled list.
        if (!isEditHeader && mAdapter != null) {
            viewPresenter.notifyDataSetChange(mAdapter);
        } else {
            // The body, first-box and first-row layouts share these two child IDs; the
            // first-column layout has five.
            int[] mBodyContent = new int[]{R.id.tvFXInvestRowValue, R.id.rootLayout};
            int[] mFirstColumnContents = new int[]{R.id.tvFXInvestBaseCUrrency, R.id.topFxLayout, R.id.productIcon, R.id.divRight, R.id.tvFXInvestColumnSubValue};
            mAdapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.enet_history_body_cell, mBodyContent,
                    bodyListener, R.layout.pnl_header_row_cell, mBodyContent, firstBoxListener, R.layout.pnl_first_column_cell, mFirstColumnContents,
                    firstColumnListener, R.layout.fxinvest_first_row_cell, mBodyContent, firstRowListener, adapterData);
            mAdapter.setWidth(100);
            mAdapter.setHeight(50);
            viewPresenter.updateAdapter(mAdapter);

        }
        // Set only after the adapter exists, so every later call takes the refresh path.
        isEditHeader = false;

    }

    @Override
    public void getENetsHistory() {
        viewPresenter.showProgress();
        ENetsRequestImpl request = new ENetsRequestImpl();
        ENetsHistoryRequest ENetsHistoryRequest = new ENetsHistoryRequest();
        ENetsHistoryRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        ENetsHistoryRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.getENetsHistory(ENetsHistoryRequest, new ResponseCallBack<ENetsHistoryResponse>(mContext) {
            @Override
            protected void onResponse(ENetsHistoryResponse response) {
                viewPresenter.hideProgress();
                // An empty list shows the no-data message and leaves adapterData and any table
                // already shown unchanged.
                if (response.getHistory().size() > 0) {
                    viewPresenter.hideViewStub();
                    initAdapterList(response.getHistory());
                } else {
                    viewPresenter.showViewStub(mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE));
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String msg, Call<ENetsHistoryResponse> call, Response<ENetsHistoryResponse> response) {
                // On a failed status or an error, the message is shown and the table is left as it
                // was.
                viewPresenter.showViewStub(msg);
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<ENetsHistoryResponse> call, String msg) {
                viewPresenter.showViewStub(msg);
                viewPresenter.hideProgress();
                return false;
            }
        });
    }

    /**
     * position is the column count; for column j, the j-th key from getColumnsToShow selects which
     * value getValueData takes from the History row.
     */
    private void addProfitAndLoseDatas(int position, List<MSFHorizontalCellData> bodyDataList, History fxInvestRows) {

        for (int j = 0; j < position; j++) {
            MSFHorizontalCellData data = new MSFHorizontalCellData();
            String avgName = ENetsHitoryUtil.getColumnsToShow(mContext).get(j);
            data.setValue(ENetsHitoryUtil.getValueData(avgName, fxInvestRows));
            bodyDataList.add(data);
        }
    }

    private MSFHorizontalCellData addHeaderData(int position) {
        MSFHorizontalCellData data = new MSFHorizontalCellData();
        // The label text comes from getValueForCell for this column's key, and the cell is marked
        // expanded, which body cells are not.
        String avgName = ENetsHitoryUtil.getColumnsToShow(mContext).get(position);
        data.setValue(ENetsHitoryUtil.getValueForCell(mContext, avgName));
        data.setExpanded(true);
        return data;
    }

}
