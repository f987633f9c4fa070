/*
 * Builds a fund-manager info request and delivers the reply to a view. sendFundInfoRequest copies
 * the counter id from the Bundle, adds the language and OS version read through the stored
 * Context, and sends the request through UTrspInfoImpl with an anonymous ResponseCallBack. On
 * success the reply reaches the view's updateResponse only while isFragmentAvailable is true, so a
 * fragment that is gone is not updated.
 */
package common.features.quotes.ut.rsinfo.fundinfo;

import android.content.Context;
import android.os.Bundle;

import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoRequest;
import com.brivibex.poems.utfundsdetailsmanagerinfo.UTFundsDetailsManagerInfoResponse;

import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.utrspinfo.UTrspInfoImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.MSFCommonViewPagerAdapter;

import utils.PoemsUtils;

public class UTFundInfoModel implements IUTFundInfoModelPresenter {
    private IUTFundInfoViewPresenter iutFundInfoViewPresenter = null;
    private Context mContext;

    private MSFCommonViewPagerAdapter msfCommonViewPagerAdapter;

    public UTFundInfoModel(IUTFundInfoViewPresenter iutFundInfoViewPresenter, Context mContext) {
        this.iutFundInfoViewPresenter = iutFundInfoViewPresenter;
        this.mContext = mContext;
    }


    @Override
    public void sendFundInfoRequest(Bundle extras) {
        UTFundsDetailsManagerInfoRequest utFundsDetailsManagerInfoRequest = new UTFundsDetailsManagerInfoRequest();
        // Bundle.getString gives null when "counterID" is absent; extras itself must not be null,
        // which the fragment checks before calling.
        utFundsDetailsManagerInfoRequest.setCounterID(extras.getString("counterID"));
        utFundsDetailsManagerInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        utFundsDetailsManagerInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        UTrspInfoImpl uTrspInfo = new UTrspInfoImpl();
        uTrspInfo.sendFundManagerInfoRequest(utFundsDetailsManagerInfoRequest, new ResponseCallBack<UTFundsDetailsManagerInfoResponse>(mContext) {
            @Override
            protected void onResponse(UTFundsDetailsManagerInfoResponse utFundsDetailsManagerInfoResponse) {
                if (iutFundInfoViewPresenter.isFragmentAvailable()) {
                    iutFundInfoViewPresenter.updateResponse(utFundsDetailsManagerInfoResponse);
                }
            }


            // Returns false and does nothing else, so on error the view receives no update.
            @Override
            protected boolean onError(Call<UTFundsDetailsManagerInfoResponse> call, String errorMessage) {
                return false;
            }

            @Override
            protected boolean onResponse(int responseCode, String errorMessage, Call<UTFundsDetailsManagerInfoResponse> call, Response<UTFundsDetailsManagerInfoResponse> response) {
                return false;
            }
        });
    }
}
