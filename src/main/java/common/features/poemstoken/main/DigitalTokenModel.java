/*
 * Fetches two-factor link info for the current user and turns it into the three values the view
 * shows. sendTwoFaLinkInfoRequest sends the request with the OS version and language. On success,
 * if the view reports that it is available, the linked users are stored and handleResponseData
 * checks them against this device's Android ID, then calls updateUI once. The error and status
 * callbacks return false without touching the view.
 */
package common.features.poemstoken.main;

import android.content.Context;

import com.brivibex.poems.poemstokentwofalinkinfo.LinkUser;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoRequest;
import com.brivibex.poems.poemstokentwofalinkinfo.PoemsTokenTwoFALinkInfoResponse;

import common.utils.PoemsMobileUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class DigitalTokenModel implements IDigitalTokenModelPresenter {
    private IDigitalTokenViewPresenter mViewPresenter = null;
    /**
     * Replaced by each successful response and read by handleResponseData.
     */
    private ArrayList<LinkUser> mLinkUserList = new ArrayList<>();
    private Context mContext = null;

    public DigitalTokenModel(IDigitalTokenViewPresenter viewPresenter, Context mContext)
    {
        this.mContext=mContext;
        this.mViewPresenter = viewPresenter;
    }

    @Override
    public void sendTwoFaLinkInfoRequest()
    {
        PoemsTokenTwoFALinkInfoRequest request = new PoemsTokenTwoFALinkInfoRequest();
        request.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        request.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new TokenRequestImpl().sendGetTwoFALinkInfoRequest(request, new ResponseCallBack<PoemsTokenTwoFALinkInfoResponse>(mContext) {
            @Override
            protected boolean onResponse(int statusCode, String message, Call<PoemsTokenTwoFALinkInfoResponse> call, Response<PoemsTokenTwoFALinkInfoResponse> response)
            {
                // Both paths return false.
                if(mViewPresenter.isFragmentAvailable())
                    return false;
                return false;
            }

            @Override
            protected void onResponse(PoemsTokenTwoFALinkInfoResponse response) {
                // Drops the response when the view is gone, so updateUI never reaches a detached
                // fragment.
                if(mViewPresenter.isFragmentAvailable())
                {
                    // The cast requires getLinkUser to return an ArrayList; any other list type
                    // throws ClassCastException.
                    mLinkUserList = (ArrayList<LinkUser>) response.getLinkUser();
                    handleResponseData(response);
                }
            }

            @Override
            protected boolean onError(Call<PoemsTokenTwoFALinkInfoResponse> call, String message) {
                if(mViewPresenter.isFragmentAvailable())
                    return false;
                return false;
            }
        });
    }

    private void handleResponseData(PoemsTokenTwoFALinkInfoResponse response)
    {
        String deviceName = "";
        // isTwoFAMandatory is assigned only in the non-null branch, which is also the only place
        // updateUI is called.
        boolean status = false, isTwoFAMandatory;
        String deviceId = PoemsUtils.getAndroidDeviceID(mContext);
        if(response != null)
        {
             isTwoFAMandatory = response.getTwoFAMandatory();
            for(int i=0;i<mLinkUserList.size();i++)
            {
                // status becomes true if any entry matches this device, whatever its position in
                // the list.
                if(deviceId.equals(mLinkUserList.get(i).getDeviceID()))
                {
                    status = true;
                }
                // The device name comes from the last entry whose getDeviceOpt is true,
                // URL-decoded, so "My%20Phone" becomes "My Phone". With no such entry the name
                // stays "".
                if(mLinkUserList.get(i).getDeviceOpt())
                {
                    try {
                        deviceName = mLinkUserList.get(i).getDeviceName();
                        deviceName = URLDecoder.decode(deviceName, StandardCharsets.UTF_8.name());
                    } catch (UnsupportedEncodingException e) {
                        // Java requires every platform to support UTF-8, so this catch is not
                        // reached for this charset name.
                        e.printStackTrace();
                    }
                }
            }
            mViewPresenter.updateUI(deviceName, status, isTwoFAMandatory);
        }
    }

    private boolean isPairedDevice(String deviceId)
    {
        // Compares against this device's Android ID and returns false for a null id.
        return deviceId != null ? deviceId.equals(PoemsUtils.getAndroidDeviceID(mContext)) : false;
    }
}
