/*
 * Requests the PNL list response to get the disclaimer text and decides whether the user must see
 * it. getDisclaimer shows progress and sends a request carrying language and OS version. On
 * success it either records agreement and jumps to the PNL list, or shows the first disclaimer
 * string. On failure or error it only hides progress. Each callback first checks that the view is
 * still available and returns early otherwise.
 */
package common.features.profit_and_loss.disclaimer;

import android.content.Context;

import com.brivibex.poems.listpnl.ListPNLRequest;
import com.brivibex.poems.listpnl.ListPNLResponse;

import common.features.profit_and_loss.util.PNLUtil;
import common.utils.PoemsMobileUtils;

import network.ResponseCallBack;

import requests.pnl.PNLRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class PNLDisclaimerModel implements IPNLDisclaimerModelPresenter {

    private IPNLDisclaimerViewPresenter mIpnlDisclaimerViewPresenter;
    private Context mContext;

    PNLDisclaimerModel(Context context, IPNLDisclaimerViewPresenter ipnlDisclaimerViewPresenter) {
        mContext = context;
        mIpnlDisclaimerViewPresenter = ipnlDisclaimerViewPresenter;
    }

    @Override
    public void getDisclaimer() {
        mIpnlDisclaimerViewPresenter.showProgress();

        ListPNLRequest listPNLRequest = new ListPNLRequest();
        listPNLRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        listPNLRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));

        PNLRequestImpl pnlRequest = new PNLRequestImpl();
        pnlRequest.getPNLList(listPNLRequest, new ResponseCallBack<ListPNLResponse>(mContext) {
            @Override
            protected void onResponse(ListPNLResponse response) {

                if (!mIpnlDisclaimerViewPresenter.isFragmentAvailable())
                    return;
                mIpnlDisclaimerViewPresenter.hideProgress();
                // The screen skips itself only when the fragment allows auto-close and the
                // response says no disclaimer is needed. For example, isAutoClose true with
                // needDisclaimer false stores agreement and navigates; any other combination shows
                // the text.
                if (mIpnlDisclaimerViewPresenter.getIsAutoClose() && !response.getNeedDisclaimer()) {
                    PNLUtil.storePNLAgreed(mContext, true);
                    mIpnlDisclaimerViewPresenter.moveToPNLList();
                } else {
                    // Only the first disclaimer is shown, and each literal backslash-n sequence in
                    // it becomes the platform line separator, so the text breaks into lines.
                    String _data = response.getDisclaimers().get(0).replace("\\n", System.getProperty
                            ("line.separator"));
                    mIpnlDisclaimerViewPresenter.setDataToText(_data);
                }

            }

            @Override
            protected boolean onResponse(int responseCode, String msg, Call<ListPNLResponse> call,
                    Response<ListPNLResponse> response) {
                // Both failure paths only hide progress and leave the disclaimer text unset.
                if (!mIpnlDisclaimerViewPresenter.isFragmentAvailable())
                    return false;
                mIpnlDisclaimerViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<ListPNLResponse> call, String msg) {
                if (!mIpnlDisclaimerViewPresenter.isFragmentAvailable())
                    return false;
                mIpnlDisclaimerViewPresenter.hideProgress();
                return false;
            }
        }, 0);
    }
}
