/*
 * Fetches the ledger page URL for the fragment. sendLiveCashBalanceURLRequest builds a request
 * carrying the OS version, a theme code, the product and an account type header. It sends the
 * request through PortfolioImpl and passes any non-null response to the view presenter given at
 * construction. Error paths only log.
 */
package common.features.portfolio.livecashbalance;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerRequest;
import com.brivibex.poems.fxliveconversionliveledger.FXLiveConversionLiveLedgerResponse;
import com.brivibex.poems.fxliveconversionliveledger.Headers;

import common.features.base.BaseModel;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import network.ResponseCallBack;

import requests.portfolio.PortfolioImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constants;
import utils.PoemsUtils;

public class PortfolioLiveCashBalanceModel extends BaseModel implements IPortfolioLiveCashBalanceModelPresenter {

    private Context mContext = null;
    private IPortfolioLiveCashBalanceViewPresenter iPortfolioLiveCashBalanceViewPresenter = null;

    /**
     * Keeps the fragment as the view presenter and the activity as the context used to build
     * requests and the callback.
     */
    public PortfolioLiveCashBalanceModel(PortfolioLiveCashBalanceFragment iPortfolioLiveCashBalanceViewPresenter, FragmentActivity activity) {
        this.iPortfolioLiveCashBalanceViewPresenter = iPortfolioLiveCashBalanceViewPresenter;
        this.mContext = activity;
    }


    @Override
    public void sendLiveCashBalanceURLRequest(String product) {

        try {
            FXLiveConversionLiveLedgerRequest fxLiveConversionLiveLedgerRequest = new FXLiveConversionLiveLedgerRequest();
            fxLiveConversionLiveLedgerRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
            // The theme code is 1 for the light theme and 2 for any other theme; for example, dark
            // gives 2.
            if(ThemeChanger.getsTheme(mContext) == Constants.THEME_LIGHT)
                fxLiveConversionLiveLedgerRequest.setTheme_Query(String.valueOf(1));
            else
                fxLiveConversionLiveLedgerRequest.setTheme_Query(String.valueOf(2));
            fxLiveConversionLiveLedgerRequest.setProduct_Query(product);
            Headers header = new Headers();
            header.setAccountType(PoemsMobileUtils.getAccountType(mContext));
            fxLiveConversionLiveLedgerRequest.setHeaders(header);

            new PortfolioImpl().sendLiveCashBalanceURLRequest(fxLiveConversionLiveLedgerRequest, new ResponseCallBack<FXLiveConversionLiveLedgerResponse>(mContext) {
                // Null responses are dropped, leaving the page that is already loaded unchanged.
                @Override
                protected void onResponse(FXLiveConversionLiveLedgerResponse fxLiveConversionLiveLedgerResponse) {
                    if (fxLiveConversionLiveLedgerResponse != null) {
                        iPortfolioLiveCashBalanceViewPresenter.updateLiveCashBalanceURL(fxLiveConversionLiveLedgerResponse);
                    }
                }

                // Both this handler and onError only log the message and return false; the view is
                // not told of the failure.
                @Override
                protected boolean onResponse(int code, String message, Call call, Response response) {
                    Log.d("LCB", "onResponse: "+message);
                    return false;
                }

                @Override
                protected boolean onError(Call call, String message) {
                    Log.d("LCB", "onError: "+message);
                    return false;
                }

            });
        }catch (Exception e){
            // A failure while building or sending the request is only printed, so the fragment
            // keeps its current page.
            e.printStackTrace();
        }

    }

    @Override
    public void sendDetailRequest(Bundle bundle) {

    }


}
