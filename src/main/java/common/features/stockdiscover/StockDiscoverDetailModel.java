/*
 * Loads one counter's discover detail for the detail screen. sendDiscoverCounterDetailRequest
 * sends the counter ID with the OS version and language, and each callback updates the fragment
 * only while it is still available. Success shows the data, a status response shows the empty
 * state, and an error only hides progress.
 */
package common.features.stockdiscover;

import android.content.Context;

import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailRequest;
import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.stockdiscover.StockDiscoverReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class StockDiscoverDetailModel implements IStockDiscoverDetailModelPresenter {

    private final Context mContext;
    private final IStockDiscoverDetailViewPresenter mViewPresenter;

    /**
     * The fragment itself serves as the view presenter, so it must implement
     * IStockDiscoverDetailViewPresenter.
     */
    public StockDiscoverDetailModel(StockDiscoverDetailFragment fragment, Context context) {
        mViewPresenter = fragment;
        mContext = context;
    }

    @Override
    public void sendDiscoverCounterDetailRequest(String counterID) {
        // A null ID returns before progress is shown, so no spinner is left up without a request
        // behind it.
        if(counterID == null){
            return;
        }
        mViewPresenter.showProgress();
        StockDiscoverCounterDetailRequest discoverRequest = new StockDiscoverCounterDetailRequest();
        discoverRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        discoverRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        discoverRequest.setCounterID(String.valueOf(counterID));
        StockDiscoverReqImpl stockDiscoverReqImpl = new StockDiscoverReqImpl();
        stockDiscoverReqImpl.sendGetStockDiscoverCounterDetailRequest(discoverRequest, new ResponseCallBack<StockDiscoverCounterDetailResponse>(mContext) {
            @Override
            protected void onResponse(StockDiscoverCounterDetailResponse responseModel) {
                if (mViewPresenter.isFragmentAvailable()) {
                    // The empty state is cleared before updateUI, so a screen that showed the
                    // error view after a failed call recovers on the next success.
                    mViewPresenter.showEmptyData(false);
                    mViewPresenter.updateUI(responseModel);
                    mViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                // show error page
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                    mViewPresenter.showEmptyData(true);
                }
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                // An error leaves the empty-state choice and the content as they were; only the
                // progress is hidden.
                if (mViewPresenter.isFragmentAvailable()) {
                    mViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }
}
