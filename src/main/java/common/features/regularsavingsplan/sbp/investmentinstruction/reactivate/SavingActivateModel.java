/*
 * Sends the reactivation request and drives the view's progress and navigation from the result.
 * sendSubmitReActivateRequest shows progress, builds a validate request with the device language
 * and OS version, and posts it with the encrypted PIN through the search client. Each callback
 * hides progress only while the view reports that it is still available. Only the result callback
 * also navigates back.
 */
package common.features.regularsavingsplan.sbp.investmentinstruction.reactivate;

import android.content.Context;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.sbpvalidate.SBPValidateRequest;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.rsp.sbp.SearchSBPImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class SavingActivateModel extends BaseModel implements ISavingActivateModelPresenter {

    private Context mContext;

    private ISavingActivateViewPresenter viewPresenter;

    public SavingActivateModel(ISavingActivateViewPresenter viewPresenter, Context context) {
        this.mContext = context;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void sendSubmitReActivateRequest(String encryptPin) {
        // Progress is shown before the call, so each callback below hides it again.
        viewPresenter.showProgress();
        SBPValidateRequest validateRequest = new SBPValidateRequest();
        validateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        validateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        SearchSBPImpl searchSBP = new SearchSBPImpl();
        searchSBP.sendSubmitReActivateSBPRequest(encryptPin, validateRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse result) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                    viewPresenter.navigateBackToPreviousScreen();
                }
            }

            @Override
            protected boolean onResponse(int responseCode, String responseMessage, Call<BaseResponse> call, Response<BaseResponse> response) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }

            @Override
            protected boolean onError(Call<BaseResponse> call, String errorMessage) {
                if (viewPresenter.isFragmentAvailable()) {
                    viewPresenter.hideProgress();
                }
                return false;
            }
        });
    }
}
