/*
 * Builds and sends the e-statement option request for the setting screen. The request carries the
 * language, the OS version, the cached e-statement email, the switch state as text and an empty
 * comment. Progress is shown before the call and hidden in each of the three callbacks. Only a
 * success while the switch is off leads on to the enrollment service screen.
 */
package common.features.e_statement.setting;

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

public class EStatementSettingModel implements IEStatementSettingModelPresenter {
    private Context mContext;
    private EStatementSettingFragment viewPresenter;

    public EStatementSettingModel(Context mContext, EStatementSettingFragment viewPresenter) {
        this.mContext = mContext;
        this.viewPresenter = viewPresenter;

    }

    @Override
    public void setEStatementOption() {
        // Every callback below hides this progress, whether the call succeeds or fails.
        viewPresenter.showProgress();

        EStatementOptionRequest request = new EStatementOptionRequest();
        request.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        request.setOsVersion(PoemsUtils.getOSVersion(mContext));
        Headers headers = new Headers();
        // The cast needs the cache entry to be a String or null; any other type throws
        // ClassCastException.
        headers.setEmail((String) AppCache.getInstance(mContext).get("E_STATEMENT_EMAIL"));
        // Boolean.toString sends the option as the text "true" or "false".
        headers.setOption(Boolean.toString(viewPresenter.getSwitchEnroll().isChecked()));
        headers.setComment("");
        request.setHeaders(headers);

        EStatementRequestImpl requestImpl = new EStatementRequestImpl();
        requestImpl.setEStatementOption(request, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {

                viewPresenter.hideProgress();
                // The switch is read again when the response arrives. Navigation happens only if
                // it is off then; with it on, the screen stays after progress is hidden.
                if (!viewPresenter.getSwitchEnroll().isChecked()) {
                    viewPresenter.moveToEnrollServiceScreen(response.getMsg());
                }

            }


            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<BaseResponse> call, Response<BaseResponse> response) {
                // the fragment may already be gone when the call fails
                if (viewPresenter.isFragmentAvailable())
                    viewPresenter.hideProgress();

                return false;
            }

            @Override
            protected boolean onError(Call<BaseResponse> call, String error) {
                // Network-level failure path, with the same availability guard as the error-code
                // callback.
                if (viewPresenter.isFragmentAvailable())

                    viewPresenter.hideProgress();
                return false;
            }
        });

    }


}
