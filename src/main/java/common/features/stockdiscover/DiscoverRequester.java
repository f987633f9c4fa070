/*
 * Fetches the stock discover counter list and turns it into collapsed row models.
 * sendStockDiscoverCounterListRequest shows progress through the view presenter and sends the OS
 * version and language. On a non-null response it wraps each counter, stores the list and passes
 * the raw response to the model presenter's sendQuoteRequest, then hides progress.
 */
package common.features.stockdiscover;

import android.content.Context;

import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListRequest;
import com.brivibex.poems.stockdiscovercounterlist.StockDiscoverCounterListResponse;

import common.features.base.IBasePresenter;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.stockdiscover.StockDiscoverReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class DiscoverRequester {

    Context mContext;
    IDiscoverRequesterResponse mModelPresenter;
    IBasePresenter mViewPresenter;
    /**
     * Latest wrapped counter list, replaced as a whole on every handled response.
     */
    private List<StockDiscoverModelData> mStockDiscoverModelDataList;

    public DiscoverRequester(Context context, IDiscoverRequesterResponse model, IBasePresenter view) {
        mContext = context;
        mModelPresenter = model;
        mViewPresenter = view;
    }

    public void sendStockDiscoverCounterListRequest() {
        mViewPresenter.showProgress();
        StockDiscoverCounterListRequest stockDiscoverCounterListRequest = new StockDiscoverCounterListRequest();
        stockDiscoverCounterListRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        stockDiscoverCounterListRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        StockDiscoverReqImpl stockDiscoverReqImpl = new StockDiscoverReqImpl();
        stockDiscoverReqImpl.sendGetStockDiscoverCounterListRequest(stockDiscoverCounterListRequest, new ResponseCallBack<StockDiscoverCounterListResponse>(mContext) {
            @Override
            protected void onResponse(StockDiscoverCounterListResponse responseModel) {
                // When the fragment is gone, or the response is null, nothing happens, and the
                // progress shown earlier is not hidden here.
                if (mViewPresenter.isFragmentAvailable()) {
                    if (responseModel != null) {
                        List<StockDiscoverModelData> stockDiscoverModelDataList = new ArrayList<StockDiscoverModelData>();
                        for (int i = 0; i < responseModel.getCounterList().size(); i++) {
                            // Each counter gets its own wrapper, collapsed and with no detail
                            // response yet, in server order; an empty counter list gives an empty
                            // result.
                            StockDiscoverModelData tempStockDiscoverModelData = new StockDiscoverModelData();
                            tempStockDiscoverModelData.setCounterList(responseModel.getCounterList().get(i));
                            tempStockDiscoverModelData.setExpanded(false);
                            tempStockDiscoverModelData.setStockDiscoverCounterDetailsResponse(null);
                            stockDiscoverModelDataList.add(tempStockDiscoverModelData);
                        }
                        mStockDiscoverModelDataList = stockDiscoverModelDataList;
                        // The quote request receives the raw response, not the wrapped list.
                        mModelPresenter.sendQuoteRequest(responseModel);
                        mViewPresenter.hideProgress();
                    }
                }
            }

            @Override
            protected boolean onError(Call call, String message) {
                // Error and status responses take no action here and return false.
                return false;
            }

            @Override
            protected boolean onResponse(int statusCode, String message, Call call, Response response) {
                return false;
            }
        });
    }
}
