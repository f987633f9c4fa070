/*
 * Fetches unit trust news categories and hands the outcome to the view that created it.
 * sendUTCategoryRequest shows progress, builds a request carrying the OS version and language read
 * from the stored context, and sends it through NewsRequestImpl. Every callback path hides
 * progress again. Only a body that has a category list reaches setUtCategoryResponse.
 */
package common.features.news.unittrust;

import android.content.Context;

import com.brivibex.poems.utnewscategory.UTNewsCategoryRequest;
import com.brivibex.poems.utnewscategory.UTNewsCategoryResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.news.NewsRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class UTModelFragment implements IUTModelPresenter{

    private IUTPresenter iutPresenter = null;
    private Context mContext =null;

    /**
     * The view arrives as the concrete UnitTrustFragment but is kept only through its IUTPresenter
     * interface.
     */
    public UTModelFragment(UnitTrustFragment unitTrustFragment, Context context) {
        this.mContext = context;
        this.iutPresenter = unitTrustFragment ;
    }

    @Override
    public void sendUTCategoryRequest() {
        iutPresenter.showProgress();
        UTNewsCategoryRequest utNewsCategoryRequest = new UTNewsCategoryRequest();

        utNewsCategoryRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        utNewsCategoryRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        NewsRequestImpl equitiesRequestImpl = new NewsRequestImpl();
        equitiesRequestImpl.sendUTNewsCategoryRequest(utNewsCategoryRequest, new ResponseCallBack<UTNewsCategoryResponse>(mContext) {
            @Override
            protected void onResponse(UTNewsCategoryResponse pojoResponse) {
                iutPresenter.hideProgress();
                // A null category list goes to setCategoryEmptyMsg, so setUtCategoryResponse can
                // read the list without its own null check.
                if (pojoResponse.getNewsCategory() != null) {
                    iutPresenter.setUtCategoryResponse(pojoResponse);
                } else {
                    iutPresenter.setCategoryEmptyMsg();
                }
            }

            @Override
            protected boolean onError(Call<UTNewsCategoryResponse> call, String msg) {
                // Errors only hide the progress indicator; no empty state or message is shown from
                // here.
                iutPresenter.hideProgress();
                return false;
            }


            @Override
            protected boolean onResponse(int code, String blockingMsg, Call<UTNewsCategoryResponse> call, Response<UTNewsCategoryResponse> response) {
                iutPresenter.hideProgress();
                return false;
            }


        });

    }
}
