/*
 * Sends the user's e-statement enrollment choice to the server and reports the outcome back to the
 * view. getEStatementOption shows progress and builds a request from the OS version, the language,
 * the cached "E_STATEMENT_EMAIL" value and the switch state. It then sends the request with a
 * callback, and every callback path hides the progress again.
 */
package common.features.e_statement.enrollment_service;

import android.content.Context;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;
import com.brivibex.poems.estatementoption.Headers;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.estatement.EStatementRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.PoemsUtils;

public class EStatementEnrollServiceModel implements IEStatementEnrollServiceModelPresenter {

    Context mContext;
    IEstatementEnrollServiceViewPresenter viewPresenter;

    public EStatementEnrollServiceModel(IEstatementEnrollServiceViewPresenter viewPresenter, Context mContext) {
        this.viewPresenter = viewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void getEStatementOption() {
        viewPresenter.showProgress();
        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        Headers headers = new Headers();
        headers.setEmail((String)AppCache.getInstance(mContext).get("E_STATEMENT_EMAIL"));
        // The option is sent as the text "true" or "false", taken from the switch at the moment of
        // submit.
        headers.setOption(Boolean.toString(viewPresenter.getSwitchEnroll().isChecked()));
        headers.setComment("");
        request.setHeaders(headers);

        ResponseCallBack responseCallBack = new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                viewPresenter.hideProgress();
                // The switch is read again when the response arrives, not from the request.
                // Navigation happens only if the switch is on at that point; otherwise the user
                // stays on this screen once progress is hidden.
                if (viewPresenter.getSwitchEnroll().isChecked()) {
                    viewPresenter.moveToEstatementScreen(response.getMsg());
                }
            }

            @Override
            protected boolean onResponse(int code, String message, Call call, Response response) {
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String message) {
                viewPresenter.hideProgress();
                return false;
            }
        };

        new EStatementRequestImpl().setEStatementOption(request,responseCallBack);
    }
}
