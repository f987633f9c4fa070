/*
 * Builds the business summary request for one counter and routes each outcome back to the fragment
 * through IBusinessSummaryPresenter. The request carries the OS version, language and counter id.
 * Every callback handler checks isFragmentAvailable before it touches the view. A success with no
 * summary ends in the same message view as an error.
 */
package common.features.quotes.stockanalytics.businessSummary;

import android.content.Context;

import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryRequest;
import com.brivibex.poems.stockanalyticsbusinesssummary.StockAnalyticsBusinessSummaryResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.stockanalytics.StockAnalyticsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class BusinessSummaryModel implements IBusinessSummaryModelPresenter {

    private final Context mContext;
    private final IBusinessSummaryPresenter iBusinessSummaryPresenter;

    public BusinessSummaryModel(BusinessSummaryFragment commonFragment, Context mContext) {
        this.iBusinessSummaryPresenter = commonFragment;
        this.mContext=mContext;
    }

    @Override
    public void sendGetStockAnalyticsBusinessSummaryRequest(String counterCode) {

        iBusinessSummaryPresenter.showProgress();
        StockAnalyticsBusinessSummaryRequest stockAnalyticsBusinessSummaryRequest = new StockAnalyticsBusinessSummaryRequest();

        stockAnalyticsBusinessSummaryRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        stockAnalyticsBusinessSummaryRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        // String.valueOf turns a null counterCode into the text "null" and does not pass null.
        stockAnalyticsBusinessSummaryRequest.setCounterID(String.valueOf(counterCode));
        new StockAnalyticsRequestImpl().sendGetStockAnalyticsBusinessSummary(stockAnalyticsBusinessSummaryRequest,new ResponseCallBack<StockAnalyticsBusinessSummaryResponse>(mContext) {
            @Override
            protected void onResponse( StockAnalyticsBusinessSummaryResponse body) {

                // A reply that arrives after the fragment is gone is dropped without any view
                // update.
                if (iBusinessSummaryPresenter.isFragmentAvailable()) {
                    iBusinessSummaryPresenter.hideProgress();
                    iBusinessSummaryPresenter.setupBusinessSummary(body);
                    iBusinessSummaryPresenter.showLNHeader();
                    // Order matters here: the summary and header are shown first, so a body with a
                    // null summary and a message set ends with the header hidden again and that
                    // message visible.
                    if (body.getBusinessSummary() == null) {
                        iBusinessSummaryPresenter.setupcontentEmptyMsg(body.getMsg());
                    }
                }
            }
            @Override
            protected boolean onResponse(int code, String body, Call<StockAnalyticsBusinessSummaryResponse> call, Response<StockAnalyticsBusinessSummaryResponse> response) {
                if (iBusinessSummaryPresenter.isFragmentAvailable()) {
                    iBusinessSummaryPresenter.hideProgress();
                }
                return false;
            }
            @Override
            protected boolean onError(Call<StockAnalyticsBusinessSummaryResponse> call, String errorMessage) {
                // The error text is shown inline only while getUserVisibleHint is false; the same
                // flag is returned, so a visible fragment gets true.
                if (iBusinessSummaryPresenter.isFragmentAvailable() && !iBusinessSummaryPresenter.getUserVisibleHint()) {
                    iBusinessSummaryPresenter.hideProgress();
                    iBusinessSummaryPresenter.setupcontentEmptyMsg(errorMessage);
                }
                return iBusinessSummaryPresenter.getUserVisibleHint();
            }
            @Override
            public boolean isCommonErrorDialogRequired(String errorMessage) {
                // Shows the error text in place of the header, then always returns false.
                if (iBusinessSummaryPresenter.isFragmentAvailable()) {
                    iBusinessSummaryPresenter.hideProgress();
                    iBusinessSummaryPresenter.setupcontentEmptyMsg(errorMessage);
                }
                return false;
            }
        });

    }
}
