/*
 * Sends the two stock analytics requests for a counter and routes their results to the presenter.
 * The analyst estimates call shows progress, then on success turns the recommendations into
 * parallel label and count lists for the chart and passes the whole response on. The disclaimer
 * call drives the activity's loader and opens the disclaimer in a web view. Callbacks check
 * isFragmentAvailable before touching the fragment, since a reply can arrive after it has gone.
 */
package common.features.quotes.stockanalytics.analystEstimates;

import android.content.Context;
import android.util.Log;

import com.brivibex.phillip.R;
import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateRequest;
import com.brivibex.poems.stockanalyticsanalystestimate.StockAnalyticsAnalystEstimateResponse;
import com.brivibex.poems.stockanalyticsdisclaimer.StockAnalyticsDisclaimerRequest;
import com.brivibex.poems.stockanalyticsdisclaimer.StockAnalyticsDisclaimerResponse;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;

import network.ResponseCallBack;

import requests.stockanalytics.StockAnalyticsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFLog;
import utils.PoemsUtils;

public class AnalystEstimatesModel implements IAnalystEstimatesModelPresenter {

    /**
     * The AnalystEstimates fragment given to the constructor; it must implement this interface for
     * the assignment to compile.
     */
    private final IAnalystEstimatesPresenter iAnalystEstimatesPresenter;
    /**
     * Used for resources, OS version and language; sendDisclaimerRequest also casts it to
     * CommonActivity, so it must be one on that path.
     */
    private final Context mContext;

    public AnalystEstimatesModel(AnalystEstimates analystEstimates, Context context) {
        this.iAnalystEstimatesPresenter = analystEstimates;
        this.mContext = context;
    }

    @Override
    public void sendAnalystEstimatesRequest(String counterID) {
        iAnalystEstimatesPresenter.showProgress();
        StockAnalyticsAnalystEstimateRequest stockAnalyticsAnalystEstimateRequest = new StockAnalyticsAnalystEstimateRequest();
        stockAnalyticsAnalystEstimateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockAnalyticsAnalystEstimateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // String.valueOf turns a null counter ID into the text "null" rather than failing.
        stockAnalyticsAnalystEstimateRequest.setCounterID(String.valueOf(counterID));

        StockAnalyticsRequestImpl stockAnalyticsRequest = new StockAnalyticsRequestImpl();

        stockAnalyticsRequest.sendGetStockAnalyticsAnalystEstimate(stockAnalyticsAnalystEstimateRequest,
                new ResponseCallBack<StockAnalyticsAnalystEstimateResponse>(mContext) {
                    @Override
                    protected void onResponse(StockAnalyticsAnalystEstimateResponse response) {
                        if (iAnalystEstimatesPresenter.isFragmentAvailable()) {
                            // An empty recommendation list shows the no-data message instead of a
                            // chart. In both cases progress is hidden and the response is passed
                            // on for the rest of the screen. getRecommendations must not return
                            // null here.
                            if (response.getRecommendations().isEmpty()) {
                                iAnalystEstimatesPresenter.showError(mContext.getResources().getString(R.string.POEMS_NO_DATA_AVAILABLE));
                            } else {
                                createChart(response);
                            }
                            iAnalystEstimatesPresenter.hideProgress();
                            iAnalystEstimatesPresenter.setupAnalystEstimates(response);
                        }
                    }

                    @Override
                    protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                        if (iAnalystEstimatesPresenter.isFragmentAvailable()) {
                            iAnalystEstimatesPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call call, String message) {
                        if (iAnalystEstimatesPresenter.isFragmentAvailable()) {
                            iAnalystEstimatesPresenter.hideProgress();
                        }
                        return false;
                    }

                    @Override
                    public boolean isCommonErrorDialogRequired(String errorMessage) {
                        if (iAnalystEstimatesPresenter.isFragmentAvailable()) {
                            iAnalystEstimatesPresenter.hideProgress();
                            iAnalystEstimatesPresenter.showError(errorMessage);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void sendDisclaimerRequest(String counterID) {
        ((CommonActivity) mContext).showProgressLoader();
        StockAnalyticsDisclaimerRequest stockAnalyticsDisclaimerRequest = new StockAnalyticsDisclaimerRequest();
        stockAnalyticsDisclaimerRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockAnalyticsDisclaimerRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        stockAnalyticsDisclaimerRequest.setCounterID(String.valueOf(counterID));

        StockAnalyticsRequestImpl stockAnalyticsRequest = new StockAnalyticsRequestImpl();

        stockAnalyticsRequest.sendGetStockAnalyticsDisclaimer(stockAnalyticsDisclaimerRequest, new ResponseCallBack<StockAnalyticsDisclaimerResponse>(mContext) {

            @Override
            protected void onResponse(StockAnalyticsDisclaimerResponse response) {
                ((CommonActivity) mContext).hideProgressLoader();
                if (iAnalystEstimatesPresenter.isFragmentAvailable()) {
                    // If the response or its disclaimer is missing, the user stays on the current
                    // screen with no message.
                    if (response != null && response.getDisclaimer() != null) {
                        iAnalystEstimatesPresenter.moveToWebViewFragment(response.getDisclaimer());
                    }
                }
            }
            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                ((CommonActivity) mContext).hideProgressLoader();
                return false;
            }
        });
    }

    /**
     * Builds two parallel lists for the chart. Each recommendation that has both a current-week
     * value and a description adds one label and one count, so the lists always have equal length.
     * A count that does not parse becomes 0: "12" gives 12, while "n/a" gives 0 and logs the stack
     * trace. Entries missing either field are skipped entirely.
     */
    private void createChart(StockAnalyticsAnalystEstimateResponse response) {

        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i < response.getRecommendations().size(); i++) {
            if (response.getRecommendations().get(i).getCurrentWeek() != null && response.getRecommendations().get(i).getDescription() != null) {
                labels.add(response.getRecommendations().get(i).getDescription());
                try {
                  Integer dataValue =   Integer.parseInt(response.getRecommendations().get(i).getCurrentWeek());
                  data.add(dataValue);
                } catch (NumberFormatException exception) {
                    MSFLog.error(Log.getStackTraceString(exception));
                    data.add(0);
                }

            }

        }
        iAnalystEstimatesPresenter.createChart(labels,data);
    }
}
