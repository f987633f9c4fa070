/*
 * Fetches realized profit/loss records for an account and turns them into rows for a horizontally
 * scrolling table. sendGetRealizedProfitOrLostList starts the request, and on success
 * updateColumns fills the column map before handleResponse builds the rows. handleResponse also
 * caches any disclaimer text and may prompt for the realized P/L disclaimer. It then either shows
 * an error screen or hands a new adapter to the view. The column map is shared with
 * updateColumnMap, which the view can call later to replace the columns of the adapter it already
 * has.
 */
package common.features.portfolio.realizedprofitorloss;

import android.content.Context;
import android.content.res.Resources;

import com.brivibex.core.R;
import com.brivibex.poems.stportfolioscrapbook.STPortfolioScrapbookRequest;

import common.features.adapter.RealizePLHorizontalListAdapter;
import common.features.base.BaseModel;
import common.features.portfolio.common.RealizePLHorizontalCellData;
import common.features.portfolio.holdings.AdapterCommonRow;
import common.features.portfolio.preference.PortfolioUtil;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.portfolio.PortfolioImpl;
import requests.portfolio.RealizePLResponse;
import requests.portfolio.STScrapBook;
import requests.portfolio.STScrapBookInfo;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class RealizedProfitOrLossModel  extends BaseModel implements IRealizedProfitOrLossModelPresenter {

    /**
     * Each view callback is reached through this presenter, and every response path first checks
     * isFragmentAvailable so a detached fragment is never updated.
     */
    Context mContext;
    List<AdapterCommonRow> commonValuesForTheAdapter = new ArrayList<>();
    /**
     * Maps a column position, starting at 0, to its header title. LinkedHashMap keeps the columns
     * in insertion order for the adapter.
     */
    LinkedHashMap<Integer,String> mColumnValues = new LinkedHashMap<>();
    IRealizedProfitOrLossViewPresenter mRealizedPLView;
    /**
     * Rebuilt on every successful response; updateColumnMap works only on the most recent
     * instance.
     */
    private RealizePLHorizontalListAdapter mHorizontalScrollAdapter;


    public RealizedProfitOrLossModel(Context context, IRealizedProfitOrLossViewPresenter realizedProfitOrLossViewPresenter) {
        this.mContext = context;
        this.mRealizedPLView = realizedProfitOrLossViewPresenter;

    }


    @Override
    public void sendGetRealizedProfitOrLostList(String accountId) {

        // The progress indicator is hidden on success, on a response-code failure and on an error,
        // but only while the fragment is still available.
        mRealizedPLView.showProgress();
        STPortfolioScrapbookRequest realizePLReq = new STPortfolioScrapbookRequest();
        realizePLReq.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        realizePLReq.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        realizePLReq.setMonth_Query(accountId);

        new PortfolioImpl().sendRealizedPLRequest(realizePLReq, new ResponseCallBack<RealizePLResponse>(mContext) {

            @Override
            protected void onResponse(RealizePLResponse res) {
                if (mRealizedPLView.isFragmentAvailable()) {
                    // Columns are loaded before handleResponse, because handleResponse builds the
                    // adapter from mColumnValues.
                    updateColumns();
                    handleResponse(res);
                    mRealizedPLView.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call<RealizePLResponse> call, Response<RealizePLResponse> response) {
                if (mRealizedPLView.isFragmentAvailable()) {
                    mRealizedPLView.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<RealizePLResponse> call, String errorMessage) {
                if (mRealizedPLView.isFragmentAvailable()) {
                    mRealizedPLView.hideProgress();
                }
                return false;
            }
        },accountId);
    }

    /**
     * The disclaimer is handled first, then the last-update label, then the rows; a null response
     * still shows the last-update label as empty and an error screen.
     */
    private void handleResponse(RealizePLResponse realizePLResponse) {
        String messageTODisplay;
        if((realizePLResponse != null && realizePLResponse.getDisclaimers() != null) ) {
            mRealizedPLView.manageDisclaimer(true);
            // The joined disclaimer text is cached under the view's name, so each screen keeps its
            // own copy.
            AppCache.getInstance(mContext).put(mRealizedPLView.getName(), handleDisclaimerContent(realizePLResponse.getDisclaimers()).toString());
            if (PoemsMobileUtils.isTablet(mContext)) {
                mRealizedPLView.updateDisclaimerForTablet(true);
            }
        }

        // A tablet always checks whether the disclaimer was agreed. A phone checks only when the
        // view reports disclaimer state 2.
        if(PoemsMobileUtils.isTablet(mContext)) {
            showPortfolioDisclaimer();
        }else{
            if (mRealizedPLView.getDisclaimerForRealizedPL() == 2) {
                showPortfolioDisclaimer();
            }
        }

        mRealizedPLView.setRealizedPLValue(-1);

        if(realizePLResponse != null && realizePLResponse.getUpdatedDate() != null){
            mRealizedPLView.receivedLastUpdateDateFromResponse(PoemsMobileUtils.getString(mContext, R.string.TRANS_LASTUPDATE)+realizePLResponse.getUpdatedDate());
        }else{
            mRealizedPLView.receivedLastUpdateDateFromResponse("");
        }

        if (realizePLResponse == null || realizePLResponse.getRealizeProfit() == null || realizePLResponse.getRealizeProfit().isEmpty()) {
            messageTODisplay = mContext.getString(R.string.TRANSACTION_HISTORY_NO_RECORD);
            // The default "no record" text is replaced by the server message only when that
            // message is present and is not "SUCCESS", compared without regard to case.
            if ((realizePLResponse != null) && (realizePLResponse.getMsg() !=null) &&  (!"SUCCESS".equalsIgnoreCase(realizePLResponse.getMsg()))) {
                messageTODisplay = realizePLResponse.getMsg();
            }
            mRealizedPLView.showErrorScreen(messageTODisplay,"");
            return;
        }

        mRealizedPLView.hideErrorScreen();
        ArrayList<RealizePLHorizontalCellData> tableData = new ArrayList<>();
        // Each group adds its trade rows followed by one subtotal row. For example, groups with 3
        // and 2 trades give 3 + 1 + 2 + 1 = 7 rows.
        for (STScrapBook realize_TraderPL_value : realizePLResponse.getRealizeProfit()) {
            for (STScrapBookInfo innerData : realize_TraderPL_value.getList()) {
                RealizePLHorizontalCellData realizedPLHCellData = new RealizePLHorizontalCellData();
                realizedPLHCellData.setSellPrice(innerData.getSellPrice());
                realizedPLHCellData.setBuyPrice(innerData.getBuyPrice());
                realizedPLHCellData.setMode(innerData.getMode());
                realizedPLHCellData.setQty(innerData.getQty());
                realizedPLHCellData.setProfit(innerData.getProfit());
                realizedPLHCellData.setAction(innerData.getAction());
                realizedPLHCellData.setContractNo(innerData.getContractNo());
                realizedPLHCellData.setContractDate(innerData.getDate());
                realizedPLHCellData.setName(innerData.getName());
                tableData.add(realizedPLHCellData);
            }

            RealizePLHorizontalCellData realizedPLHCellData = new RealizePLHorizontalCellData();
            // The subtotal label appends the group's currency in parentheses and is flagged as a
            // sub-header, so it carries only a name and a total profit.
            realizedPLHCellData.setName(mContext.getString(R.string.TOTAL_PROFIT) + " (" + realize_TraderPL_value.getCurrency() + ")");
            realizedPLHCellData.setTotalProfit(realize_TraderPL_value.getTotalProfit());
            realizedPLHCellData.setSubHeader(true);
            tableData.add(realizedPLHCellData);
        }
        updateDataToList(tableData);
    }

    /**
     * handle disclaimer content
     */
    private StringBuilder handleDisclaimerContent(List<String> list) {
        // The pieces are joined with no separator; an empty list yields an empty string.
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
        }
        return builder;
    }
    private void updateDataToList(ArrayList<RealizePLHorizontalCellData> tableData) {
        mHorizontalScrollAdapter = new RealizePLHorizontalListAdapter(mContext, tableData, mColumnValues, mRealizedPLView, mRealizedPLView.getTableFixHeader());
        mRealizedPLView.updateRealizePLList(mHorizontalScrollAdapter);
    }

    /**
     * Titles come from a string array resource, and the keys are their indexes. Calling this again
     * overwrites the same keys rather than adding duplicates.
     */
    public void updateColumns(){
        Resources res = mContext.getResources();
        String[] titles = res.getStringArray(com.brivibex.phillip.R.array.realizePLHeader);
        ArrayList<String> columnList = new ArrayList<>(Arrays.asList(titles));
        for(int i = 0; i < columnList.size(); i++) {
            mColumnValues.put(i,columnList.get(i));
        }
    }


    @Override
    public void updateColumnMap(LinkedHashMap columnValues) {
        // The new map replaces the field, so later responses also use it. An existing adapter is
        // refreshed only when it already holds at least one row.
        mColumnValues = columnValues;
        if((mHorizontalScrollAdapter != null) && (mHorizontalScrollAdapter.getAllRow().size() > 0)) {
            mHorizontalScrollAdapter.clearColumnValues();
            mHorizontalScrollAdapter.addAllColumnValues(mColumnValues);
            mHorizontalScrollAdapter.notifyDataSetChanged();
        }
    }

    private void showPortfolioDisclaimer(){
        // The view is asked to show the disclaimer only until the user has agreed to it.
        if(!PortfolioUtil.isPortfolioRealizedPLAgreed(mContext)) {
            mRealizedPLView.checkRealizedPLDisclaimerForTablet();
        }
    }
}
