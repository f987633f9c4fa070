/*
 * Sends the token acknowledgement request through TokenRequestImpl, showing the host activity's
 * progress loader during the call. The context must be a CommonActivity, as every loader call
 * casts it.
 */
package common.features.poemstoken.setup;

import android.content.Context;

import com.brivibex.json.BaseResponse;

import common.features.commonviews.CommonActivity;

import network.ResponseCallBack;

import requests.poemstoken.TokenRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

public class TokenSetupModel implements ITokenSetupModelPresenter
{
	private Context mContext = null;
	
	
	public TokenSetupModel(Context context)
	{
		 this.mContext = context;
	}
	
	@Override
	public void sendAcknowledgementRequest(String action, String value) {

		((CommonActivity)mContext).showProgressLoader();
		TokenRequestImpl request = new TokenRequestImpl();
		// Each callback path hides the loader, so it is hidden whether the call succeeds, fails or
		// returns a status.
		ResponseCallBack<BaseResponse> serverCallBack = new ResponseCallBack<BaseResponse>(mContext)
        {
			@Override
			protected void onResponse(BaseResponse result)
			{
				((CommonActivity)mContext).hideProgressLoader();		
			}

			@Override
			protected boolean onError(Call call, String msg)
			{
				((CommonActivity)mContext).hideProgressLoader();
				// Both false returns pass the outcome on to ResponseCallBack's own handling.
				return false;
			}

			@Override 
			protected boolean onResponse(int statusCode, String msg, Call call, Response response) 
			{
				((CommonActivity)mContext).hideProgressLoader();
				return false;
			}
        };
       request.sendAcknowledgementRequest(PoemsUtils.getOSVersion(mContext),action,value,serverCallBack);
	}
	
}
