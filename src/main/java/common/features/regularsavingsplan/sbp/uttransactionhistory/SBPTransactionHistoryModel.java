/*
 * Fetches an account's transaction history in one request and splits the response into three
 * sections: an allocation table, a cash ledger list and a holding table.
 * sendTransactionHistoryRequest starts the call. The response callback hides both progress
 * indicators, then for each section either builds or refreshes its adapter and tells the view
 * presenter to show it, or asks for that section's empty view. Column headers for the two tables
 * come from string array resources and are rebuilt into position-keyed maps before each adapter is
 * created or refreshed. The table adapters are kept in fields, so a later response reloads their
 * rows instead of replacing the tables.
 */
package common.features.regularsavingsplan.sbp.uttransactionhistory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.sbptransactionhistory.Allocation;
import com.brivibex.poems.sbptransactionhistory.Holding;
import com.brivibex.poems.sbptransactionhistory.Ledger;
import com.brivibex.poems.sbptransactionhistory.SBPTransactionHistoryRequest;
import com.brivibex.poems.sbptransactionhistory.SBPTransactionHistoryResponse;

import common.features.adapter.SBPTransactionHistoryHoldingHorizontalListAdapter;
import common.features.adapter.SBPTransactionHistoryHorizontalListAdapter;
import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.rsp.sbptransactionhistory.TransactionSBPImpl;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

/**
 * Holds the network and adapter work and reaches the screen only through the view presenter passed
 * to the constructor.
 */
public class SBPTransactionHistoryModel extends BaseModel implements ISBPTransactionHistoryModelPresenter {

    private Context mContext;
    private ISBPTransactionHistoryViewPresenter isbpTransactionHistoryViewPresenter;
    /**
     * Created on the first non-empty allocation response; later responses clear and reload its
     * rows instead.
     */
    SBPTransactionHistoryHorizontalListAdapter mHorizontalScrollAdapter;
    /**
     * Column position to header text for the allocation table, for example {0=first header,
     * 1=second header}. It is cleared and refilled in place on each allocation update, so the same
     * map object is passed to the adapter every time.
     */
    LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<>();
    /**
     * Same position-to-header map as mColumnValues, filled from the holding header array for the
     * holding table.
     */
    LinkedHashMap<Integer, String> mColumnValuesHolding = new LinkedHashMap<>();
    /**
     * Created on the first non-empty holding response; later responses reload its rows in place.
     */
    SBPTransactionHistoryHoldingHorizontalListAdapter mHorizontalHoldingScrollAdapter;

    public SBPTransactionHistoryModel(ISBPTransactionHistoryViewPresenter isbpTransactionHistoryViewPresenter, Context context) {
        this.mContext = context;
        this.isbpTransactionHistoryViewPresenter = isbpTransactionHistoryViewPresenter;
    }

    @Override
    public void sendTransactionHistoryRequest(String bankAccountNumber) {
        sendHoldingRequest(bankAccountNumber);
    }

    private void sendHoldingRequest(String bankAccountNumber) {
        // The query carries the app language and OS version read from the context; the account
        // number is passed to the call separately.
        SBPTransactionHistoryRequest sbpTransactionHistoryRequest = new SBPTransactionHistoryRequest();
        sbpTransactionHistoryRequest.setLanguage_Query(PoemsMobileUtils.getLanguage((mContext)));
        sbpTransactionHistoryRequest.setOsVersion_Query(PoemsUtils.getOSVersion((mContext)));
        new TransactionSBPImpl().getSBPSearchRequest(sbpTransactionHistoryRequest, bankAccountNumber, new ResponseCallBack<SBPTransactionHistoryResponse>(mContext) {
            @Override
            protected void onResponse(SBPTransactionHistoryResponse response) {

                // All view work is skipped when the view presenter reports the fragment
                // unavailable, since the reply can arrive after the screen is gone.
                if (isbpTransactionHistoryViewPresenter.isFragmentAvailable()) {
                    isbpTransactionHistoryViewPresenter.hideProgress();
                    isbpTransactionHistoryViewPresenter.hideProgressBar();
                    // A null response only hides the progress indicators and leaves every section
                    // as it was.
                    if (response != null) {
                        // The allocation total is shown only when there are allocation rows. With
                        // no rows, both the table and its total get empty views.
                        if (response.getAllocation() != null && response.getAllocation().size() > 0) {
                            updateTransactionAllocationModel(response.getAllocation());
                            if (response.getAllocationTotal() != null) {
                                isbpTransactionHistoryViewPresenter.initValueAllocationTotal(response.getAllocationTotal());
                            } else {
                                isbpTransactionHistoryViewPresenter.showEmptyViewForAllocationTotal();
                            }
                        } else {
                            isbpTransactionHistoryViewPresenter.showEmptyViewForAllocation();
                            isbpTransactionHistoryViewPresenter.showEmptyViewForAllocationTotal();
                        }
                        // An empty or null ledger list shows the ledger empty view, and any
                        // earlier ledger adapter stays bound.
                        if (response.getLedger() != null && response.getLedger().size() > 0) {
                            initAdapterCashLedger(response.getLedger());
                        } else {
                            isbpTransactionHistoryViewPresenter.showEmptyViewForLedger();
                        }
                        if (response.getHoldings() != null && response.getHoldings().size() > 0) {
                            updateTransactionHoldingModel(response.getHoldings());
                        } else {
                            isbpTransactionHistoryViewPresenter.showEmptyViewForHolding();
                        }
                    }
                }
            }

            @Override
            protected boolean onResponse(int httpStatusCode, String message, retrofit2.Call call, retrofit2.Response response) {
                if (isbpTransactionHistoryViewPresenter.isFragmentAvailable()) {
                    isbpTransactionHistoryViewPresenter.hideProgress();
                    isbpTransactionHistoryViewPresenter.hideProgressBar();
                }
                return false;
            }

            @Override
            protected boolean onError(retrofit2.Call call, String errorMessage) {
                if (isbpTransactionHistoryViewPresenter.isFragmentAvailable()) {
                    isbpTransactionHistoryViewPresenter.hideProgress();
                    isbpTransactionHistoryViewPresenter.hideProgressBar();
                }
                return false;
            }
        });

    }

    /**
     * Unlike the two table adapters, the cash ledger adapter is rebuilt from scratch on every
     * non-empty ledger response.
     */
    MSFCommonAdapter mInvestGridAdapter = null;

    /**
     * Builds a fresh adapter over the ledger list, binds each Ledger to a cash_ledger_item row,
     * then hands the adapter to the view and shows the ledger section.
     */
    private void initAdapterCashLedger(List<Ledger> dataList) {

        mInvestGridAdapter = new MSFCommonAdapter<>(mContext, dataList);
        // The order of these ids sets views[]: 0 date, 1 description, 2 amount and 3 the row
        // container whose background is striped. Reordering them breaks populateFrom.
        mInvestGridAdapter.setLayoutTextViews(R.layout.cash_ledger_item,
                new int[]{
                        R.id.tvDate,
                        R.id.tvDescription,
                        R.id.tvTotalAmount,
                        R.id.lnContainer
                });
        mInvestGridAdapter.setPopulationListener(new IMSFPopulationListener<Ledger>() {
            @Override
            public void onRowCreate(View row, int position, Ledger dataAsset, View[] views) {

            }

            @Override
            public void populateFrom(View row, int position, Ledger data, View[] views) {
                ((TextView) views[0]).setText(data.getDate());
                ((TextView) views[1]).setText(data.getDescription());
                ((TextView) views[2]).setText(data.getAmount());
                // Stripes depend on the device type and the theme. On a tablet, even rows (0, 2,
                // ...) are black in the dark theme or white otherwise, and odd rows are
                // gray_divider. On a phone it is reversed: even rows are gray_divider, and odd
                // rows are colorGray_dark in the dark theme or colorBgLight otherwise. Example: a
                // phone in the light theme at position 3 gets colorBgLight.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    if (position % 2 == 0) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        } else {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                        }
                    } else {
                        views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    }
                } else {
                    if (position % 2 == 0) {
                        views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.gray_divider));
                    }
                    else {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_dark));
                        } else {
                            views[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorBgLight));
                        }
                    }
                }

            }
        });
        // The adapter must reach the view before the ledger section is made visible.
        isbpTransactionHistoryViewPresenter.initLvCashLedgerFromRequest(mInvestGridAdapter);
        isbpTransactionHistoryViewPresenter.showViewForLedger();
    }

    /**
     * Rebuilds the allocation column map, then creates the adapter on first use or swaps its rows.
     * The constructor takes an ArrayList, so the response list is cast to one.
     */
    private void updateTransactionAllocationModel(List<Allocation> allocations) {
        formHashMapInitialAllocation();
        if (mHorizontalScrollAdapter == null) {
            mHorizontalScrollAdapter = new SBPTransactionHistoryHorizontalListAdapter(mContext, (ArrayList<Allocation>) allocations, mColumnValues, isbpTransactionHistoryViewPresenter, isbpTransactionHistoryViewPresenter.getTableFixHeader());
            isbpTransactionHistoryViewPresenter.initMonthlyAllocationTable(mHorizontalScrollAdapter);
        } else {
            // Refresh path: the old rows are dropped and the new ones added, then
            // notifyDataSetChanged makes the existing table redraw.
            mHorizontalScrollAdapter.clearRow();
            mHorizontalScrollAdapter.addAllRow(allocations);
            mHorizontalScrollAdapter.notifyDataSetChanged();
        }

        isbpTransactionHistoryViewPresenter.showViewForAllocation();
    }


    /**
     * Walks the allocation header array in order, putting each header under its index (0, 1, 2,
     * ...) into mColumnValues and under its own text with the value true into the returned map.
     * Example: headers A and B give {0=A, 1=B} and {A=true, B=true}.
     */
    private LinkedHashMap<String, Boolean> formHashMapInitialAllocation() {
        LinkedHashMap<String, Boolean> seeAllData = new LinkedHashMap<String, Boolean>();

        String[] seeAllAry = mContext.getResources()
                .getStringArray(R.array.contextmenu_SBP_TRANSACTION_HISOTRY);
        ArrayList<String> columnList = new ArrayList<String>(
                Arrays.asList(seeAllAry));
        int i = 0;
        int columnPostion = 0;
        // Clearing first means only the current array's headers remain in the field.
        mColumnValues.clear();
        while (i < columnList.size()) {
            mColumnValues.put(columnPostion, columnList.get(i));
            // Both maps are LinkedHashMaps and keep resource order. A repeated header text
            // collapses to one key here but still takes two positions in mColumnValues.
            seeAllData.put(columnList.get(i), true);
            i++;
            columnPostion++;
        }

        return seeAllData;
    }

    /**
     * Same scheme as formHashMapInitialAllocation, but it reads the holding header array and fills
     * mColumnValuesHolding.
     */
    private LinkedHashMap<String, Boolean> formHashMapInitialForHolding() {
        LinkedHashMap<String, Boolean> seeAllData = new LinkedHashMap<String, Boolean>();

        String[] seeAllAry = mContext.getResources()
                .getStringArray(R.array.contextmenu_SBP_TRANSACTION_HISOTRY_HOLDING);
        ArrayList<String> columnList = new ArrayList<String>(
                Arrays.asList(seeAllAry));
        int i = 0;
        int columnPostion = 0;
        mColumnValuesHolding.clear();
        while (i < columnList.size()) {
            mColumnValuesHolding.put(columnPostion, columnList.get(i));
            seeAllData.put(columnList.get(i), true);
            i++;
            columnPostion++;
        }

        return seeAllData;
    }

    /**
     * Mirrors the allocation path for holdings. It rebuilds the holding headers, then creates the
     * holding adapter (casting the list to ArrayList) or refreshes its rows, and finally shows the
     * holding section.
     */
    private void updateTransactionHoldingModel(List<Holding> holdings) {
        formHashMapInitialForHolding();
        if (mHorizontalHoldingScrollAdapter == null) {
            mHorizontalHoldingScrollAdapter = new SBPTransactionHistoryHoldingHorizontalListAdapter(mContext, (ArrayList<Holding>) holdings, mColumnValuesHolding, isbpTransactionHistoryViewPresenter, isbpTransactionHistoryViewPresenter.getTableFixHeader());
            isbpTransactionHistoryViewPresenter.initSBPHoldingTable(mHorizontalHoldingScrollAdapter);
        } else {
            mHorizontalHoldingScrollAdapter.clearRow();
            mHorizontalHoldingScrollAdapter.addAllRow(holdings);
            mHorizontalHoldingScrollAdapter.notifyDataSetChanged();
        }

        isbpTransactionHistoryViewPresenter.showViewForHolding();
    }
}
