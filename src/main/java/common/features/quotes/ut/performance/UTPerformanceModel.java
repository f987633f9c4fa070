/*
 * Loads a fund's performance and annualized returns for a counter ID and turns them into bar chart
 * data and table adapters for the view. handleBundleData sends the request, and the response
 * callback hides the loader and, if the fragment is still available, passes the response to
 * handleReceivedResponse, which fills both sections. A normal load stores its bar entries, rows,
 * counter name and geography in fields. A later compare load reuses those fields as the first
 * series and base column and draws the new fund beside them. The shared isCompare flag also picks
 * which loader is shown and hidden.
 */
package common.features.quotes.ut.performance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.brivibex.phillip.R;
import com.brivibex.poems.utfundsdetailsperformanceinfo.AnnualizedReturn;
import com.brivibex.poems.utfundsdetailsperformanceinfo.PerformanceReturn;
import com.brivibex.poems.utfundsdetailsperformanceinfo.UTFundsDetailsPerformanceInfoRequest;
import com.brivibex.poems.utfundsdetailsperformanceinfo.UTFundsDetailsPerformanceInfoResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.utperf.UTPerformanceImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class UTPerformanceModel extends BaseModel implements IUTPerformanceModelPresenter {

    /**
     * Used for resources, request language and OS version. For compare loads it is also cast to
     * CommonActivity to drive the activity loader, so it must be one then.
     */
    private Context mContext;
    private IUTPerformanceViewPresenter viewPresenter;
    private String oldCounterName = "";
    /**
     * Set on every handleBundleData call and read later by the response callbacks, so it reflects
     * the most recent load when a response arrives.
     */
    private boolean isCompare = false;
    /**
     * The four old* lists hold the last normal result. Compare loads read them as the base fund's
     * series and table column but never replace them, and until a normal response arrives they are
     * empty.
     */
    private List<BarEntry> oldBarEntryPerformance = new ArrayList<>();
    private List<UtCompareSymbolModel> oldSymbolPerformanceList = new ArrayList<>();
    private List<BarEntry> oldBarEntryAnnual = new ArrayList<>();
    private List<UtCompareSymbolModel> oldSymbolAnnualList = new ArrayList<>();
    /**
     * Stored only from normal responses, so it is null until the first one arrives.
     */
    private String mGeography;

    public UTPerformanceModel(IUTPerformanceViewPresenter viewPresenter, Context mContext) {
        this.viewPresenter = viewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void handleBundleData(Bundle bundle, boolean isCompare) {
        // A null bundle leaves all state unchanged and sends nothing.
        if (bundle != null) {
            // Assigned before the request goes out, because sendPerformanceRequest chooses the
            // loader from it.
            this.isCompare = isCompare;
            String mCounterId = bundle.getString("counterID");
            sendPerformanceRequest(mCounterId);
            // The counter name is kept only for the base fund, so after a compare load
            // getOldCounterName still returns the original fund's name.
            if (!this.isCompare) {
                oldCounterName = bundle.getString("counter_name");
            }

        }
    }

    @Override
    public String getOldCounterName() {
        return oldCounterName;
    }

    @Override
    public String getGeography() {
        return mGeography;
    }

    private void sendPerformanceRequest(String mCounterId) {
        // A compare load shows the hosting activity's loader, while a normal load uses the view's
        // own progress; the callbacks below choose which one to hide by the same isCompare check.
        if (isCompare) {
            ((CommonActivity) mContext).showProgressLoader();
        } else {
            viewPresenter.showProgress();
        }
        // The request carries the counter ID plus the app language and OS version read from the
        // context.
        UTFundsDetailsPerformanceInfoRequest request = new UTFundsDetailsPerformanceInfoRequest();
        request.setCounterID(mCounterId);
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        UTPerformanceImpl perfImpl = new UTPerformanceImpl();

        perfImpl.sendPerfRequest(request, new ResponseCallBack<UTFundsDetailsPerformanceInfoResponse>(mContext) {
            @Override
            protected void onResponse(UTFundsDetailsPerformanceInfoResponse responseObject) {
                // Nothing is drawn once the fragment is gone, so a late response does not touch
                // a detached view; only the activity's loader of a compare load is hidden then.
                if (viewPresenter.isFragmentAvailable()) {
                    if (isCompare) {
                        ((CommonActivity) mContext).hideProgressLoader();
                    } else {
                        viewPresenter.hideProgress();
                    }
                    if (null != responseObject) {
                        handleReceivedResponse(responseObject);
                    }
                } else if (isCompare) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call call, Response response) {
                // When the fragment is gone the view's progress is left alone, but a compare load
                // still hides the activity's loader.
                if (viewPresenter.isFragmentAvailable()) {
                    if (isCompare) {
                        ((CommonActivity) mContext).hideProgressLoader();
                    } else {
                        viewPresenter.hideProgress();
                    }
                } else if (isCompare) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                if (viewPresenter.isFragmentAvailable()) {
                    if (isCompare) {
                        ((CommonActivity) mContext).hideProgressLoader();
                    } else {
                        viewPresenter.hideProgress();
                    }
                } else if (isCompare) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }
        });

    }

    private void handleReceivedResponse(UTFundsDetailsPerformanceInfoResponse responseObject) {
        if (null != responseObject) {
            // Both sections' layouts are inflated before any chart or adapter is pushed into them.
            viewPresenter.inflatePerformanceReturnLayouts();
            viewPresenter.inflateAnnualReturnLayouts();
            List<PerformanceReturn> performanceReturnData = responseObject.getPerformanceReturn();
            handlePerformanceDatas(performanceReturnData);
            List<AnnualizedReturn> annualizedReturnData = responseObject.getAnnualizedReturn();
            handleAnnualDatas(annualizedReturnData);
            // Geography, like the counter name, is recorded only for the base fund.
            if (!isCompare) {
                mGeography = responseObject.getGeography();
            }

        }
    }

    /**
     * Builds a new adapter on each call, and isPerformance tells the view which table receives it.
     */
    private void setListAdapter(List<UtCompareSymbolModel> list, boolean isPerformance) {
        MSFCommonAdapter<UtCompareSymbolModel> adapter = new MSFCommonAdapter<>(mContext, list);
        adapter.setLayoutTextViews(R.layout.item_performance, new int[]{R.id.period, R.id.value, R.id.tv_compareValue});
        adapter.setPopulationListener(new IMSFPopulationListener<UtCompareSymbolModel>() {
            @Override
            public void onRowCreate(View convertView, int position, UtCompareSymbolModel carouselItem, View[] subViews) {

            }

            @Override
            public void populateFrom(View convertView, int position, UtCompareSymbolModel resultListModels, View[] subViews) {
                ((TextView) subViews[0]).setText(resultListModels.getPeriod());
                ((TextView) subViews[1]).setText(resultListModels.getSymbol());
                ((TextView) subViews[2]).setText(resultListModels.getCompareSymbol());
            }
        });
        viewPresenter.setAdapter(adapter, isPerformance);
    }

    private void handlePerformanceDatas(List<PerformanceReturn> performanceReturnData) {
        // An empty list skips the section entirely, so neither the stored series nor the view is
        // touched.
        if (!performanceReturnData.isEmpty()) {
            if (!isCompare) {
                // Normal load: the parsed rows and bar entries are kept in fields for later
                // compare loads, then drawn as one series and listed with an empty compare column.
                List<UtCompareSymbolModel> performanceList = extractPerformanceData(performanceReturnData);
                oldBarEntryPerformance = extractXAndYValuesForNormalChart(performanceList);
                oldSymbolPerformanceList = performanceList;
                BarData barData = setBarChartDataSet(oldBarEntryPerformance);
                viewPresenter.drawPerformanceBarChart(barData);
                setListAdapter(oldSymbolPerformanceList, true);
            } else {
                // Compare load: the stored base series is drawn first and the new fund second, and
                // the table pairs rows by index; the stored fields are not replaced.
                List<UtCompareSymbolModel> originalPerformanceList = extractPerformanceData(performanceReturnData);
                List<BarEntry> newBarEntry = extractXAndYValuesForNormalChart(originalPerformanceList);
                BarData barData = setMultipleBarDataSet(oldBarEntryPerformance, newBarEntry);
                viewPresenter.drawPerformanceMultipleBarChart(barData);
                List<UtCompareSymbolModel> extractedList = extractCompareData(originalPerformanceList, oldSymbolPerformanceList);
                setListAdapter(extractedList, true);
            }
        }
    }

    private void handleAnnualDatas(List<AnnualizedReturn> annualReturnData) {
        if (!annualReturnData.isEmpty()) {
            if (!isCompare) {
                List<UtCompareSymbolModel> annualList = extractAnnualizeData(annualReturnData);
                oldBarEntryAnnual = extractXAndYValuesForNormalChart(annualList);
                oldSymbolAnnualList = annualList;
                BarData barData = setBarChartDataSet(oldBarEntryAnnual);
                // Only the annualized single-series chart sets its bar width here, to half an x
                // unit; the performance chart keeps BarData's own width.
                barData.setBarWidth(0.5f);
                viewPresenter.drawAnnualizeBarChart(barData);
                setListAdapter(oldSymbolAnnualList, false);
            } else {
                List<UtCompareSymbolModel> originalAnnualList = extractAnnualizeData(annualReturnData);
                List<BarEntry> newBarEntry = extractXAndYValuesForNormalChart(originalAnnualList);
                // Same pairing as the performance section, using the stored annualized base data.
                BarData barData = setMultipleBarDataSet(oldBarEntryAnnual, newBarEntry);
                viewPresenter.drawAnnualizeMultipleBarChart(barData);
                List<UtCompareSymbolModel> extractedList = extractCompareData(originalAnnualList, oldSymbolAnnualList);
                setListAdapter(extractedList, false);
            }
        }
    }

    /**
     * Single-series data in the primary colour, with value labels and tap highlighting turned off.
     */
    private BarData setBarChartDataSet(List<BarEntry> entries1) {
        BarDataSet originalBarDataSet = new BarDataSet(entries1, "");
        originalBarDataSet.setColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorPrimary));
        originalBarDataSet.setDrawValues(false);
        originalBarDataSet.setHighlightEnabled(false);

        return new BarData(originalBarDataSet);
    }

    /**
     * entries1 is the base fund in the primary colour and entries2 the compared fund in orange,
     * and that order makes the base fund the first data set.
     */
    private BarData setMultipleBarDataSet(List<BarEntry> entries1, List<BarEntry> entries2) {
        BarDataSet originalBarDataSet = new BarDataSet(entries1, "");
        originalBarDataSet.setColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorPrimary));

        BarDataSet compareBarDataSet = new BarDataSet(entries2, "");
        compareBarDataSet.setColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));

        BarData barData = new BarData(originalBarDataSet, compareBarDataSet);
        // Set on the BarData so it applies to both data sets at once.
        barData.setDrawValues(false);

        originalBarDataSet.setHighlightEnabled(false);
        compareBarDataSet.setHighlightEnabled(false);

        return barData;
    }

    /**
     * Maps rows to bars with x starting at 1 and rising by one per row, so x follows list
     * position, not period text. A value of "N/A" or empty becomes a zero bar, and others are
     * parsed as floats; for example, the values "1.2", "N/A", "-0.5" give (1, 1.2), (2, 0), (3,
     * -0.5).
     */
    private List<BarEntry> extractXAndYValuesForNormalChart(List<UtCompareSymbolModel> data) {
        List<BarEntry> entries1 = new ArrayList<>();

        float xValue = 1;

        for (int i = 0; i < data.size(); i++) {
            String yValue = data.get(i).getSymbol();

            if (yValue.equals("N/A") || yValue.equals("")) {
                entries1.add(new BarEntry(xValue, (float) 0));
            } else {
                entries1.add(new BarEntry(xValue, Float.parseFloat(yValue)));
            }

            xValue++;
        }
        return entries1;
    }

    /**
     * Copies each returned period and value into a row in the same order; the compare column
     * starts empty so a single-fund table shows nothing there.
     */
    private List<UtCompareSymbolModel> extractPerformanceData(List<PerformanceReturn> performanceReturnData) {

        List<UtCompareSymbolModel> performanceList = new ArrayList<>();
        for (int i = 0; i < performanceReturnData.size(); i++) {

            UtCompareSymbolModel model = new UtCompareSymbolModel();

            String period = performanceReturnData.get(i).getPeriod();
            String value = performanceReturnData.get(i).getValue();
            model.setPeriod(period);
            model.setSymbol(value);
            model.setCompareSymbol("");

            performanceList.add(model);
        }
        return performanceList;
    }

    /**
     * Same mapping as extractPerformanceData, applied to the annualized returns.
     */
    private List<UtCompareSymbolModel> extractAnnualizeData(List<AnnualizedReturn> annualReturnData) {
        List<UtCompareSymbolModel> annualizeList = new ArrayList<>();
        for (int i = 0; i < annualReturnData.size(); i++) {
            UtCompareSymbolModel model = new UtCompareSymbolModel();

            String period = annualReturnData.get(i).getPeriod();
            String value = annualReturnData.get(i).getValue();
            model.setPeriod(period);
            model.setSymbol(value);
            model.setCompareSymbol("");

            annualizeList.add(model);
        }
        return annualizeList;
    }

    /**
     * entries1 is the newly loaded fund and entries2 the stored base fund. Rows are paired by
     * index, with period and value taken from the base row and the compare value from the new row;
     * for example, base ("1Y", "4.0") with new ("1Y", "6.5") gives ("1Y", "4.0", "6.5"). The
     * periods of the new list are not checked.
     */
    private List<UtCompareSymbolModel> extractCompareData(List<UtCompareSymbolModel> entries1, List<UtCompareSymbolModel> entries2) {
        List<UtCompareSymbolModel> comparedList = new ArrayList<>();

        // If the two lists differ in length, no pairing is tried and an empty list is returned,
        // which gives an empty table.
        if (entries2.size() == entries1.size()) {
            for (int i = 0; i < entries2.size(); i++) {
                UtCompareSymbolModel model = new UtCompareSymbolModel();
                String period = entries2.get(i).getPeriod();
                String counterSymbol = entries2.get(i).getSymbol();
                String compareSymbol = entries1.get(i).getSymbol();

                model.setPeriod(period);
                model.setSymbol(counterSymbol);
                model.setCompareSymbol(compareSymbol);
                comparedList.add(model);
            }
        }

        return comparedList;
    }
}
