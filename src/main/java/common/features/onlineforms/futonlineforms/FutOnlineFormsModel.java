/*
 * Decides which terms-and-conditions text the fragment shows and delivers it through the view
 * presenter. handleArquments shows the loader, then picks a source from the bundle's
 * PRODUCT_ACCESS_KEY. EQ, ST and CFD use a bundled string resource at once, while every other
 * value goes to a server request whose reply arrives in a callback. On success and on both failure
 * callbacks the loader is hidden, either directly or through updateFxTermsAndCondition.
 */
package common.features.onlineforms.futonlineforms;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.phillip.R;
import com.brivibex.poems.onlinefxwithdrawalledger.OnlineFXWithdrawalLedgerRequest;
import com.brivibex.poems.onlinefxwithdrawaltermsandconditions.OnlineFXWithdrawalTermsandConditionsResponse;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.onlineforms.OnlineFormsReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class FutOnlineFormsModel extends BaseModel implements IFutOnlineFormsModelPresenter {
    private IFutOnlineFormsViewPresenter iFutOnlineFormsViewPresenter = null;
    private Context mContext = null;

    public FutOnlineFormsModel(IFutOnlineFormsViewPresenter iFutOnlineFormsViewPresenter, Context mContext)
    {
        this.iFutOnlineFormsViewPresenter = iFutOnlineFormsViewPresenter;
        this.mContext = mContext;
    }

    @Override
    public void handleArquments(Bundle b) {

        iFutOnlineFormsViewPresenter.showProgress();

        // Matching ignores case. A missing key gives null, which matches none of the three, so a
        // non-null bundle without the key goes to the server branch; a null bundle triggers
        // neither branch.
        if ((b!=null && "EQ".equalsIgnoreCase(b.getString("PRODUCT_ACCESS_KEY"))) || (b!=null && "ST".equalsIgnoreCase(b.getString("PRODUCT_ACCESS_KEY")))) {
                sendEqTermsAndConditionsRequest();

        } else if((b!=null && "CFD".equalsIgnoreCase(b.getString("PRODUCT_ACCESS_KEY")))){
                sendEqTermsAndConditionsRequest();
        }else if(b!=null){
            sendFxTermsAndConditionsRequest();
        }

    }

    private void sendEqTermsAndConditionsRequest() {
        // No network call here: the text is read from resources and passed straight to the view.
        iFutOnlineFormsViewPresenter.updateFxTermsAndCondition(mContext.getResources().getString(R.string.ONLINEFORMS_TERMSANDCONDITION));
    }

    private void sendFxTermsAndConditionsRequest(){

        OnlineFXWithdrawalLedgerRequest onlineFXWithdrawalLedgerRequest = new OnlineFXWithdrawalLedgerRequest();
        // The request is given the OS version and the app language before it is sent.
        onlineFXWithdrawalLedgerRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        onlineFXWithdrawalLedgerRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        OnlineFormsReqImpl impl = new OnlineFormsReqImpl();
        impl.sendGetOnlineWithdrawalTermsandCondition(onlineFXWithdrawalLedgerRequest, new ResponseCallBack<OnlineFXWithdrawalTermsandConditionsResponse>(mContext) {

            @Override
            protected void onResponse(OnlineFXWithdrawalTermsandConditionsResponse apiResponse) {

                // The view is updated only while isFragmentAvailable() reports true, so a reply
                // that arrives after the fragment is gone is dropped.
                if (iFutOnlineFormsViewPresenter.isFragmentAvailable())
                iFutOnlineFormsViewPresenter.updateFxTermsAndCondition(apiResponse.getData());
            }

            @Override
            protected boolean onError(Call<OnlineFXWithdrawalTermsandConditionsResponse> call, String errorMessage) {
                // The loader is hidden here because updateFxTermsAndCondition, which normally
                // dismisses it, is not called on failure.
                iFutOnlineFormsViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onResponse(int httpErrorCode, String errorMessage, Call<OnlineFXWithdrawalTermsandConditionsResponse> call, Response<OnlineFXWithdrawalTermsandConditionsResponse> response) {
                iFutOnlineFormsViewPresenter.hideProgress();
                return false;
            }
        });


    }
}
