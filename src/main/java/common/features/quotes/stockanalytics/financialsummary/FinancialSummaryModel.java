/*
 * Fetches a stock's financial summary for one counter ID, reshapes the response into table rows
 * for an annual and a quarterly view, and hands the result to the view presenter.
 * sendGetStockAnalyticsFinancialSummary sends the request. A non-null response goes through
 * handleFinancialSummary, which fills the two header maps and two row-model lists held as fields,
 * then shows the annual table. The quarterly table is built from that same stored state only when
 * setUpQuarterFinancialSummaryadapter is called, so it has rows only after a response has been
 * handled. Every view update in the callback is skipped when the presenter reports that its
 * fragment is unavailable.
 */
package common.features.quotes.stockanalytics.financialsummary;

import android.content.Context;
import android.util.Log;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockanalyticsfinancialsummary.AnnualFinancialStatement;
import com.brivibex.poems.stockanalyticsfinancialsummary.AnnualRatioAndOtherData;
import com.brivibex.poems.stockanalyticsfinancialsummary.QuarterFinancialStatement;
import com.brivibex.poems.stockanalyticsfinancialsummary.QuarterRatioAndOtherData;
import com.brivibex.poems.stockanalyticsfinancialsummary.StockAnalyticsFinancialSummaryRequest;
import com.brivibex.poems.stockanalyticsfinancialsummary.StockAnalyticsFinancialSummaryResponse;

import common.features.adapter.FinancialSummaryHorizontalAdapter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.stockanalytics.StockAnalyticsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFLog;
import utils.PoemsUtils;

public class FinancialSummaryModel implements IFinancialSummaryModelPresenter {

    private Context mContext;
    private IFinancialSummaryViewPresenter mFinancialSummaryViewPresenter = null;

    /*API Attributes*/
    private String mFinancialSummary = "";

    /**
     * Quarterly header row, built like the annual one: key 0 is the first quarterly statement's
     * description, keys 1 to n are its values, and the LinkedHashMap keeps that insertion order.
     */
    LinkedHashMap<Integer, String> quarterFSColumnValues;
    /**
     * Annual header row, passed to the annual adapter.
     */
    LinkedHashMap<Integer, String> columnValues;


    /**
     * Annual table rows: the statement models come first, then the ratio section's title model and
     * ratio models. Each model carries one or two rows.
     */
    private List<FinancialSummaryMyModel> mFinancialSummaryMyModelsList;
    /**
     * Quarterly table rows, built the same way from the quarterly parts of the response.
     */
    private List<FinancialSummaryMyModel> mQuarterFinancialSummaryMyModelsList;


    /**
     * Maps and lists start empty, so either setUp method shows the empty view before any response
     * arrives. The context and presenter are kept for the request, string lookups and adapters.
     */
    public FinancialSummaryModel(IFinancialSummaryViewPresenter pFinancialSummaryViewPresenter, Context pContext) {
        this.mContext = null;
        this.mFinancialSummaryViewPresenter = null;
        this.quarterFSColumnValues = new LinkedHashMap();
        this.columnValues = new LinkedHashMap();
        this.mFinancialSummaryMyModelsList = new ArrayList();
        this.mQuarterFinancialSummaryMyModelsList = new ArrayList();

        this.mContext = pContext;
        this.mFinancialSummaryViewPresenter = pFinancialSummaryViewPresenter;
    }


    public LinkedHashMap<Integer, String> getColumnValues() {
        return this.columnValues;
    }

    /**
     * Replaces the map reference rather than copying entries, so the map passed in stays shared
     * with the caller.
     */
    public void setColumnValues(LinkedHashMap<Integer, String> pColumnValues) {
        this.columnValues = pColumnValues;
    }

    public LinkedHashMap<Integer, String> getQuarterFSColumnValues() {
        return this.quarterFSColumnValues;
    }

    public void setQuarterFSColumnValues(LinkedHashMap<Integer, String> pQuarterFSColumnValues) {
        this.quarterFSColumnValues = pQuarterFSColumnValues;
    }


    /**
     * Shows progress first. Each callback path below hides it again if the fragment is still
     * available. The request carries the OS version and language taken from the context, plus the
     * counter ID.
     */
    public void sendGetStockAnalyticsFinancialSummary(String pCounterID) {
        this.mFinancialSummaryViewPresenter.showProgress();
        StockAnalyticsFinancialSummaryRequest request = new StockAnalyticsFinancialSummaryRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(this.mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(this.mContext));

        request.setCounterID(pCounterID);

        StockAnalyticsRequestImpl requestImpl = new StockAnalyticsRequestImpl();
        ResponseCallBack<StockAnalyticsFinancialSummaryResponse>
                resCB = new ResponseCallBack<StockAnalyticsFinancialSummaryResponse>(mContext) {
            @Override
            protected void onResponse(StockAnalyticsFinancialSummaryResponse pStockAnalyticsFinancialSummaryResponse) {
                // A callback may arrive after the screen is gone, so nothing touches the view
                // unless the presenter still reports its fragment available.
                if (mFinancialSummaryViewPresenter.isFragmentAvailable()) {
                    if (pStockAnalyticsFinancialSummaryResponse != null) {
                        // handleFinancialSummary catches its own exceptions, so even when parsing
                        // fails the currency, progress and error calls below still run.
                        handleFinancialSummary(pStockAnalyticsFinancialSummaryResponse);
                        mFinancialSummaryViewPresenter.updateCurrency(pStockAnalyticsFinancialSummaryResponse.getCurrency());
                        mFinancialSummaryViewPresenter.hideProgress();
                        // Null is passed after a successful load, unlike the no-data text sent
                        // when the response body is null.
                        mFinancialSummaryViewPresenter.showErrorMessage(null);
                    } else {
                        mFinancialSummaryViewPresenter.hideProgress();
                        mFinancialSummaryViewPresenter.showErrorMessage(mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE));
                    }
                }
            }

            // An error-code response only hides the progress; no message is shown on this path.
            @Override
            protected boolean onResponse(int pErrorCode, String pErrorMessage, Call call, Response response) {
                if (mFinancialSummaryViewPresenter.isFragmentAvailable()) {
                    mFinancialSummaryViewPresenter.hideProgress();
                }
                return false;
            }

            // A failed call likewise only hides the progress.
            @Override
            protected boolean onError(Call call, String pThrowableMessage) {
                if (mFinancialSummaryViewPresenter.isFragmentAvailable()) {
                    mFinancialSummaryViewPresenter.hideProgress();
                }
                return false;
            }

            // This path hides progress and hands the given message to the presenter's own error
            // display. It returns false like the other error paths.
            @Override
            public boolean isCommonErrorDialogRequired(String pErrorMessage) {
                if (mFinancialSummaryViewPresenter.isFragmentAvailable()) {
                    mFinancialSummaryViewPresenter.hideProgress();
                    mFinancialSummaryViewPresenter.showErrorMessage(pErrorMessage);
                }
                return false;
            }
        };
        requestImpl.sendGetStockAnalyticsFinancialSummary(request, resCB);
    }

    /**
     * Converts the four response sections in a fixed order: annual statements, annual ratios,
     * quarterly statements, quarterly ratios, so each list holds its statement rows before its
     * ratio rows. A section that is null or empty is skipped. Any exception is caught and logged,
     * which also skips the final annual adapter setup and leaves whatever rows were already added.
     */
    private void handleFinancialSummary(StockAnalyticsFinancialSummaryResponse pStockAnalyticsFinancialSummaryResponse) {

        try {
            int i = 0;

            // The last-updated label is sent before any parsing, so it appears even if a later
            // step throws.
            mFinancialSummaryViewPresenter.updateLastUpdated(pStockAnalyticsFinancialSummaryResponse.getLastUpdated());
            List localAnnualFinancialStatementList = new ArrayList();
            List localAnnualRatioAndOtherDataList = new ArrayList();
            List localQuarterFinancialStatementList = new ArrayList();
            List localQuarterRatioAndOtherDataList = new ArrayList();

            /*Annual*/
            if (pStockAnalyticsFinancialSummaryResponse.getAnnualFinancialStatement() != null && pStockAnalyticsFinancialSummaryResponse.getAnnualFinancialStatement().size() > 0) {
                localAnnualFinancialStatementList.addAll(pStockAnalyticsFinancialSummaryResponse.getAnnualFinancialStatement());

                // The first statement holds the column headers
                LinkedHashMap annualHeaderMap = new LinkedHashMap();
                // Statement 0 only supplies headers and never becomes a row model.
                annualHeaderMap.put(Integer.valueOf(0), ((AnnualFinancialStatement) localAnnualFinancialStatementList.get(0)).getDescription());

                i = 0;
                while (i < ((AnnualFinancialStatement) localAnnualFinancialStatementList.get(0)).getValues().size()) {
                    annualHeaderMap.put(Integer.valueOf(i + 1), ((AnnualFinancialStatement) localAnnualFinancialStatementList.get(0)).getValues().get(i));
                    i++;
                }
                setColumnValues(annualHeaderMap);

                // Each model groups up to two consecutive statements
                int j = 1;
                // j is the next statement to place and advances by one or two per model, while i
                // advances by one, and the break ends the loop once j reaches the list size. Take
                // six statements (a header plus five): the models hold [1,2], then [3,4], then [5]
                // alone, and j reaches 6. With only the header, the loop never runs and no
                // statement models are added.
                for (i = j; i < localAnnualFinancialStatementList.size(); i++) {
                    FinancialSummaryMyModel financialSummaryMyModel = new FinancialSummaryMyModel();
                    List columnValuesList = new ArrayList();
                    List rowValuesList = new ArrayList();
                    List valuesList = new ArrayList();

                    if (j < localAnnualFinancialStatementList.size()) {
                        rowValuesList.add(((AnnualFinancialStatement) localAnnualFinancialStatementList.get(j)).getDescription());

                        // The number of values copied is taken from the statement at index i. Each
                        // row read at j must have at least that many values, or get(k) throws and
                        // the catch ends parsing.
                        for (int k = 0; k < ((AnnualFinancialStatement) localAnnualFinancialStatementList.get(i)).getValues().size(); k++) {
                            valuesList.add(((AnnualFinancialStatement) localAnnualFinancialStatementList.get(j)).getValues().get(k));
                        }

                        columnValuesList.add(valuesList);
                        j++;

                        // A second row is added only if one remains; otherwise this model carries
                        // a single row.
                        if (j <= localAnnualFinancialStatementList.size() - 1) {
                            valuesList = new ArrayList();

                            rowValuesList.add(((AnnualFinancialStatement) localAnnualFinancialStatementList.get(j)).getDescription());

                            for (int k = 0; k < ((AnnualFinancialStatement) localAnnualFinancialStatementList.get(i)).getValues().size(); k++) {
                                valuesList.add(((AnnualFinancialStatement) localAnnualFinancialStatementList.get(j)).getValues().get(k));
                            }
                            columnValuesList.add(valuesList);
                            j++;
                        }
                        financialSummaryMyModel.setRowValues(rowValuesList);
                        financialSummaryMyModel.setColumnValues(columnValuesList);
                    }

                    this.mFinancialSummaryMyModelsList.add(financialSummaryMyModel);
                    // Stops once every statement is placed. Without this, later iterations would
                    // add models with no rows.
                    if (j == localAnnualFinancialStatementList.size()) {
                        break;
                    }
                }
            }


            if ((pStockAnalyticsFinancialSummaryResponse.getAnnualRatioAndOtherData() != null) && (pStockAnalyticsFinancialSummaryResponse.getAnnualRatioAndOtherData().size() > 0)) {

                localAnnualRatioAndOtherDataList.addAll(pStockAnalyticsFinancialSummaryResponse.getAnnualRatioAndOtherData());

                // Section title row with blank values
                FinancialSummaryMyModel financialSummaryMyModel = new FinancialSummaryMyModel();
                List columnValuesList = new ArrayList();
                List rowValuesList = new ArrayList();
                List valuesList = new ArrayList();

                // The section title is its own model: the localized ratio heading plus an empty
                // second row, each with four blank cells, so it has the same two-row shape as the
                // data models.
                rowValuesList.add(this.mContext.getResources().getString(com.brivibex.core.R.string.SA_RATIOANDOTHERS));

                valuesList.add("");
                valuesList.add("");
                valuesList.add("");
                valuesList.add("");

                columnValuesList.add(valuesList);
                valuesList = new ArrayList();

                valuesList.add("");
                valuesList.add("");
                valuesList.add("");
                valuesList.add("");
                rowValuesList.add("");
                columnValuesList.add(valuesList);

                financialSummaryMyModel.setRowValues(rowValuesList);
                financialSummaryMyModel.setColumnValues(columnValuesList);
                this.mFinancialSummaryMyModelsList.add(financialSummaryMyModel);

                i = 0;
                int j = 0;
                // Here the roles swap: i is the next entry to place and advances by up to two,
                // while j counts iterations by one. With three entries, the first model holds
                // [0,1] and i becomes 2. The second model then holds [2] alone, and i reaching 3
                // triggers the break.
                while (j < localAnnualRatioAndOtherDataList.size()) {
                    financialSummaryMyModel = new FinancialSummaryMyModel();
                    columnValuesList = new ArrayList();
                    rowValuesList = new ArrayList();
                    valuesList = new ArrayList();

                    if (i < localAnnualRatioAndOtherDataList.size()) {
                        rowValuesList.add(((AnnualRatioAndOtherData) localAnnualRatioAndOtherDataList.get(i)).getDescription());

                        // The value count comes from entry j while values are read from entry i,
                        // so entries are expected to share one length.
                        for (int m = 0; m < ((AnnualRatioAndOtherData) localAnnualRatioAndOtherDataList.get(j)).getValues().size(); m++) {
                            valuesList.add(((AnnualRatioAndOtherData) localAnnualRatioAndOtherDataList.get(i)).getValues().get(m));
                        }
                        columnValuesList.add(valuesList);
                        i++;

                        if (i <= localAnnualRatioAndOtherDataList.size() - 1) {
                            valuesList = new ArrayList();

                            rowValuesList.add(((AnnualRatioAndOtherData) localAnnualRatioAndOtherDataList.get(i)).getDescription());

                            for (int m = 0; m < ((AnnualRatioAndOtherData) localAnnualRatioAndOtherDataList.get(j)).getValues().size(); m++) {
                                valuesList.add(((AnnualRatioAndOtherData) localAnnualRatioAndOtherDataList.get(i)).getValues().get(m));
                            }
                            columnValuesList.add(valuesList);
                            i++;
                        }
                        financialSummaryMyModel.setRowValues(rowValuesList);
                        financialSummaryMyModel.setColumnValues(columnValuesList);
                    }

                    this.mFinancialSummaryMyModelsList.add(financialSummaryMyModel);
                    // Breaks once every entry is placed. The while bound on j alone would allow
                    // further models with no rows.
                    if (i == localAnnualRatioAndOtherDataList.size()) {
                        break;
                    }
                    j++;
                }
            }

            /*Quarter*/
            if (pStockAnalyticsFinancialSummaryResponse.getQuarterFinancialStatement() != null && pStockAnalyticsFinancialSummaryResponse.getQuarterFinancialStatement().size() > 0) {
                localQuarterFinancialStatementList.addAll(pStockAnalyticsFinancialSummaryResponse.getQuarterFinancialStatement());

                // The first statement holds the column headers
                LinkedHashMap quarterHeaderMap = new LinkedHashMap();
                quarterHeaderMap.put(Integer.valueOf(0), ((QuarterFinancialStatement) localQuarterFinancialStatementList.get(0)).getDescription());
                i = 0;
                while (i < ((QuarterFinancialStatement) localQuarterFinancialStatementList.get(0)).getValues().size()) {
                    quarterHeaderMap.put(Integer.valueOf(i + 1), ((QuarterFinancialStatement) localQuarterFinancialStatementList.get(0)).getValues().get(i));
                    i++;
                }
                // Stored apart from the annual headers, so the quarterly adapter gets its own
                // header set.
                setQuarterFSColumnValues(quarterHeaderMap);

                // Each model groups up to two consecutive statements
                int j = 1;
                // Same pairing as the annual statements, feeding the quarterly list instead.
                for (i = j; i < localQuarterFinancialStatementList.size(); i++) {
                    FinancialSummaryMyModel financialSummaryMyModel = new FinancialSummaryMyModel();
                    List columnValuesList = new ArrayList();
                    List rowValuesList = new ArrayList();
                    List valuesList = new ArrayList();

                    if (j < localQuarterFinancialStatementList.size()) {
                        rowValuesList.add(((QuarterFinancialStatement) localQuarterFinancialStatementList.get(j)).getDescription());

                        for (int k = 0; k < ((QuarterFinancialStatement) localQuarterFinancialStatementList.get(i)).getValues().size(); k++) {
                            valuesList.add(((QuarterFinancialStatement) localQuarterFinancialStatementList.get(j)).getValues().get(k));
                        }

                        columnValuesList.add(valuesList);
                        j++;

                        if (j <= localQuarterFinancialStatementList.size() - 1) {
                            valuesList = new ArrayList();

                            rowValuesList.add(((QuarterFinancialStatement) localQuarterFinancialStatementList.get(j)).getDescription());

                            for (int k = 0; k < ((QuarterFinancialStatement) localQuarterFinancialStatementList.get(i)).getValues().size(); k++) {
                                valuesList.add(((QuarterFinancialStatement) localQuarterFinancialStatementList.get(j)).getValues().get(k));
                            }
                            columnValuesList.add(valuesList);
                            j++;
                        }
                        financialSummaryMyModel.setRowValues(rowValuesList);
                        financialSummaryMyModel.setColumnValues(columnValuesList);
                    }

                    this.mQuarterFinancialSummaryMyModelsList.add(financialSummaryMyModel);
                    if (j == localQuarterFinancialStatementList.size()) {
                        break;
                    }
                }
            }


            if ((pStockAnalyticsFinancialSummaryResponse.getQuarterRatioAndOtherData() != null) && (pStockAnalyticsFinancialSummaryResponse.getQuarterRatioAndOtherData().size() > 0)) {

                localQuarterRatioAndOtherDataList.addAll(pStockAnalyticsFinancialSummaryResponse.getQuarterRatioAndOtherData());

                // Section title row with blank values
                FinancialSummaryMyModel financialSummaryMyModel = new FinancialSummaryMyModel();
                List columnValuesList = new ArrayList();
                List rowValuesList = new ArrayList();
                List valuesList = new ArrayList();

                // Same title model as the annual ratio section, added to the quarterly list.
                rowValuesList.add(this.mContext.getResources().getString(com.brivibex.core.R.string.SA_RATIOANDOTHERS));

                valuesList.add("");
                valuesList.add("");
                valuesList.add("");
                valuesList.add("");

                columnValuesList.add(valuesList);
                valuesList = new ArrayList();

                valuesList.add("");
                valuesList.add("");
                valuesList.add("");
                valuesList.add("");
                rowValuesList.add("");
                columnValuesList.add(valuesList);

                financialSummaryMyModel.setRowValues(rowValuesList);
                financialSummaryMyModel.setColumnValues(columnValuesList);
                this.mQuarterFinancialSummaryMyModelsList.add(financialSummaryMyModel);

                i = 0;
                int j = 0;
                // Same pairing as the annual ratios: i indexes entries and j counts models.
                while (j < localQuarterRatioAndOtherDataList.size()) {
                    financialSummaryMyModel = new FinancialSummaryMyModel();
                    columnValuesList = new ArrayList();
                    rowValuesList = new ArrayList();
                    valuesList = new ArrayList();

                    if (i < localQuarterRatioAndOtherDataList.size()) {
                        rowValuesList.add(((QuarterRatioAndOtherData) localQuarterRatioAndOtherDataList.get(i)).getDescription());

                        for (int m = 0; m < ((QuarterRatioAndOtherData) localQuarterRatioAndOtherDataList.get(j)).getValues().size(); m++) {
                            valuesList.add(((QuarterRatioAndOtherData) localQuarterRatioAndOtherDataList.get(i)).getValues().get(m));
                        }
                        columnValuesList.add(valuesList);
                        i++;

                        if (i <= localQuarterRatioAndOtherDataList.size() - 1) {
                            valuesList = new ArrayList();

                            rowValuesList.add(((QuarterRatioAndOtherData) localQuarterRatioAndOtherDataList.get(i)).getDescription());

                            for (int m = 0; m < ((QuarterRatioAndOtherData) localQuarterRatioAndOtherDataList.get(j)).getValues().size(); m++) {
                                valuesList.add(((QuarterRatioAndOtherData) localQuarterRatioAndOtherDataList.get(i)).getValues().get(m));
                            }
                            columnValuesList.add(valuesList);
                            i++;
                        }
                        financialSummaryMyModel.setRowValues(rowValuesList);
                        financialSummaryMyModel.setColumnValues(columnValuesList);
                    }

                    this.mQuarterFinancialSummaryMyModelsList.add(financialSummaryMyModel);
                    if (i == localQuarterRatioAndOtherDataList.size()) {
                        break;
                    }
                    j++;
                }
            }


            // The summary text is kept for both setUp methods, which pass it to the presenter
            // together with whichever adapter they build.
            this.mFinancialSummary = pStockAnalyticsFinancialSummaryResponse.getFinalcialSummary();

            // The annual table is shown after a response. The quarterly table waits for an
            // explicit setUpQuarterFinancialSummaryadapter call.
            setUpAnnualFinancialSummaryadapter();
        } catch (Exception e) {
            // Errors are only logged and the caller is not told, so onResponse still passes null
            // to showErrorMessage and hides progress.
            MSFLog.error(Log.getStackTraceString(e));
        }

    }


    /**
     * Builds a new adapter over the stored quarterly rows and headers on each call. With no
     * quarterly rows, including before any response, the presenter shows its empty view instead.
     */
    public void setUpQuarterFinancialSummaryadapter() {
        if (this.mQuarterFinancialSummaryMyModelsList.size() > 0) {

            FinancialSummaryHorizontalAdapter financialSummaryHorizontalAdapter = new FinancialSummaryHorizontalAdapter(this.mContext, this.mQuarterFinancialSummaryMyModelsList, getQuarterFSColumnValues(), this.mFinancialSummaryViewPresenter);
            this.mFinancialSummaryViewPresenter.updateDescription(this.mFinancialSummary, financialSummaryHorizontalAdapter);
        } else {
            this.mFinancialSummaryViewPresenter.setUpEmptyView();
        }
    }


    /**
     * Annual counterpart of the method above, using the annual rows and the columnValues header.
     */
    public void setUpAnnualFinancialSummaryadapter() {
        if (this.mFinancialSummaryMyModelsList.size() > 0) {

            FinancialSummaryHorizontalAdapter financialSummaryHorizontalAdapter = new FinancialSummaryHorizontalAdapter(this.mContext, this.mFinancialSummaryMyModelsList, getColumnValues(), this.mFinancialSummaryViewPresenter);
            this.mFinancialSummaryViewPresenter.updateDescription(this.mFinancialSummary, financialSummaryHorizontalAdapter);
        } else {
            this.mFinancialSummaryViewPresenter.setUpEmptyView();
        }
    }

}
