/*
 * Checks that the chart input carries a product type, then sends a chart pre-authorisation request
 * through ChartRequester. The SHOW_PHILLIPCHART shared-preference flag picks the Phillip endpoint
 * or the normal one. On success the response is attached to the input data, which is serialised to
 * a Gson string under the "CHARTS_INPUT" key and handed to the presenter's moveToScreen. The same
 * flag then decides between PhillipChartFragment and ChartFragment. On failure the progress loader
 * is hidden, but only while the presenter reports its fragment as available. The context must be a
 * CommonActivity, because every callback casts it to hide the loader.
 */
package common.features.charts;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.phillip.R;
import com.brivibex.poems.pmpchartfutures100.PMPChartFutures100Response;
import com.brivibex.poems.pmpchartpreauth.PMPChartPreAuthResponse;

import common.features.base.IBasePresenter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.ui.MSFDialog;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFSharedPreference;

/**
 * Checks the chart input and requests chart pre-authorisation before opening the chart screen.
 */
public class ChartInputValidaterRequest {
    /**
     * Used for shared preferences and string resources, and cast to CommonActivity to control the
     * progress loader.
     */
    Context mContext;
    /**
     * Presenter asked whether its fragment is still available before the loader is hidden on
     * errors; it also performs the final navigation.
     */
    IBasePresenter mChartsValidater;
    /**
     * Chart input supplied by the caller. Its counter id is sent in the request, and it later
     * carries the pre-auth response into the serialised bundle.
     */
    ChartInputData bundleToChart;
    /**
     * Set from the input data each time request() runs.
     */
    String productType;
    public ChartInputValidaterRequest(IBasePresenter inChartsValidater,
                                      Context inContext,ChartInputData bundleToChart) {
        mChartsValidater = inChartsValidater;
        mContext = inContext;
        this.bundleToChart = bundleToChart;
    }

    /**
     * Dereferences bundleToChart right away, so the constructor must have received a non-null
     * input. A null or empty product type only shows an alert and sends no request.
     */
    public void request() {

        productType = bundleToChart.getReceivedProductType();
        if (productType != null && !productType.isEmpty() ) {
            // The flag is read here for the endpoint and read again on success for the fragment
            // choice. If the preference changed in between, the two choices could differ.
            if (new MSFSharedPreference(mContext).getBoolean("SHOW_PHILLIPCHART")){
                sendPhillipChartInfoRequest();
            }else {
                sendChartInfoRequest();
            }
        }
        else {
            MSFDialog.alertDialogOnly(mContext,mContext.
                    getResources().getString(R.string.POEMS_LBL_TITLE),
                    mContext.getResources().getString(com.brivibex.core.R.string.TRADE_COUNTERID_PRODUCTTYPE_NULL));
        }

    }
    public void sendPhillipChartInfoRequest(){
        // ChartRequester shows the progress loader before sending and hides it in each of its own
        // callbacks before calling these ones.
        ChartRequester.sendPhillipChartInfoRequest(mContext, "",
                bundleToChart.getReceivedCounterId(), new ChartRequester.IChartRequestResponse() {
                    @Override
                    public void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse response) {
                        ((CommonActivity) mContext).hideProgressLoader();
                        // Only this path goes on to build and open the chart screen.
                        handleSuccessFullChartData(response);
                    }

                    @Override
                    public void handleErrorData(int statusCode, String errorMessage, Call call, Response response) {
                        // No error message is shown here. The loader is hidden only while the
                        // fragment is available, so a detached screen is not touched.
                        if (mChartsValidater.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                    }

                    @Override
                    public void onError(Call call, String errorMessage) {
                        if (mChartsValidater.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                        }
                    }

                    // Pre-auth requests never call this callback, so it stays empty.
                    @Override
                    public void handlePMPChartDataForFutures(PMPChartFutures100Response response) {
                        //Not required for Futures
                    }
                });
    }
    public void sendChartInfoRequest() {
        // Same flow as the Phillip variant, but this one uses the normal pre-auth endpoint.
        ChartRequester.sendChartInfoRequest(mContext, "", bundleToChart.getReceivedCounterId(), new ChartRequester.IChartRequestResponse() {
            @Override
            public void handleSuccessResponseOfPMPChartAuth(PMPChartPreAuthResponse response) {
                ((CommonActivity) mContext).hideProgressLoader();
                handleSuccessFullChartData(response);
            }

            @Override
            public void handleErrorData(int statusCode, String errorMessage, Call call, Response response) {
                if (mChartsValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            public void onError(Call call, String errorMessage) {
                if (mChartsValidater.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            public void handlePMPChartDataForFutures(PMPChartFutures100Response response) {
                //Not required for Futures
            }
        });
    }

    /**
     * Attaches the response to the input data, serialises the whole object to a string, and passes
     * it in a Bundle to the fragment chosen by SHOW_PHILLIPCHART.
     */
    private void handleSuccessFullChartData(PMPChartPreAuthResponse response) {
        // Creates a fresh input if none exists, so the response can still be attached and
        // serialised.
        if(bundleToChart==null){
            bundleToChart=new ChartInputData();
        }
        bundleToChart.setPMPChartPreAuthInfoResponse(response);
        // Converted to a string so the whole input can travel as a single Bundle entry.
        String bundleDataToString = ChartInputData.convertToGsonString(bundleToChart);

        Bundle bundle = new Bundle();
        bundle.putString("CHARTS_INPUT", bundleDataToString);

        CommonFragment fragment=null;
        //Check whether to open Phillip Chart or normal.
        if (new MSFSharedPreference(mContext).getBoolean("SHOW_PHILLIPCHART")){
            fragment = new PhillipChartFragment();
        }else {
            fragment = new ChartFragment();
        }
        // The same bundle goes both into the fragment's arguments and into moveToScreen.
        fragment.setArguments(bundle);
        mChartsValidater.moveToScreen(bundle, fragment, true, false);
    }
}
