/*
 * Base Retrofit callback that sorts each reply and offers it to the subclass first and to an
 * IBaseResponseCallBack parent second. A successful HTTP reply is read as a BaseResponse whose
 * numeric code picks the route: four codes go to the two-argument onResponse overload, other codes
 * pass through handleErrorCode, which shows a dialog on session expiry, and whatever it does not
 * claim reaches onResponse(result). Failed HTTP replies and transport failures share one retry
 * counter, re-enqueueing a clone of the call with this same callback until TOTAL_RETRIES_ON_ERROR
 * attempts are used, then offering the error to the subclass and, if it returns false, to the
 * parent.
 */
package network;

import android.content.Context;
import android.util.Log;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ui.MSFDialog;

import utils.Constants;
import utils.MSFLog;

public abstract class NetworkResponseCallBack<T> implements Callback
{
	IBaseResponseCallBack 	parentCallBackContext = null;
	private String 			echo = null;
	/**
	 * Counts attempts, not extra retries: with 3, the first two failures retry and the third is
	 * reported, while the default 0 reports the first failure.
	 */
	public int    			TOTAL_RETRIES_ON_ERROR = 0;
	/**
	 * Shared by the HTTP-error and transport-failure paths and never reset, so both kinds of
	 * failure add to one count.
	 */
	private int				numberOfRetries = 0;
	private Context         mContext;

	public NetworkResponseCallBack(IBaseResponseCallBack parentContext, Context context)
	{
		parentCallBackContext = parentContext;
		this.mContext = context;
	}

	protected abstract void onResponse(T result); 
	/**
	 * Receives bodies whose code is one of the four special codes checked in onResponse; it does
	 * nothing unless overridden.
	 */
	protected  void onResponse(T result, int requestId){};
	protected abstract boolean onError(Call<T> call,String message);
	protected abstract boolean onResponse(int errorCode, String message, Call<T> call, Response<T> response);
    
	@Override
	public void onResponse(Call call, Response response) 
	{	
		if(response.isSuccessful())
		{
			//Json Response success
			T result = ( T )response.body();
			// The body must be a BaseResponse whose code parses as an int; otherwise the cast or
			// Integer.parseInt throws.
			BaseResponse baseResult = (BaseResponse)result;

			if(Integer.parseInt(baseResult.getCode()) == Constants.ERRORCODES.REQUEST_FAILED_ERROR.value){
				 onResponse(result, Integer.parseInt(baseResult.getCode()));
			}else if(Integer.parseInt(baseResult.getCode()) == Constants.ERRORCODES.CONFIRMATION_WARNING.value) {
				onResponse(result, Integer.parseInt(baseResult.getCode()));
			}else if(Integer.parseInt(baseResult.getCode()) == Constants.ERRORCODES.CONFIRMATION_WARNING_FT.value) {
				onResponse(result, Integer.parseInt(baseResult.getCode()));
			}else if(Integer.parseInt(baseResult.getCode()) == Constants.ERRORCODES.CFD_NOT_ACTIVATED.value) {
				onResponse(result, Integer.parseInt(baseResult.getCode()));
			}else{
				// Codes matched above never reach handleErrorCode from here; a true return means
				// it has taken the reply over, e.g. by showing the session-expired dialog.
				if(handleErrorCode(mContext,Integer.parseInt(baseResult.getCode()),baseResult.getMsg())){
					// already handled
				}else{
					// The echo is attached only on this plain result path.
					if(echo != null)
						baseResult.setecho(echo);
					onResponse(result);
				}
			}
			
		}else
		{
			//Response Error
			numberOfRetries++;
			// The counter was raised first, so with TOTAL_RETRIES_ON_ERROR at 2 the first HTTP
			// error retries and the second is reported.
			if(numberOfRetries < TOTAL_RETRIES_ON_ERROR)
				retry(call);
			else
			{
				// The subclass returns true to keep the error away from the parent.
				if(!onResponse(response.code(), response.message(),call,response))
				{
					parentCallBackContext.onResponse(response.code(), response.message(),call,response);
				}
			}
		}
    }

	@Override
	public void onFailure(Call call, Throwable t) 
	{
        MSFLog.error(Log.getStackTraceString(t));
        numberOfRetries++;
		//Request Error
        if(numberOfRetries < TOTAL_RETRIES_ON_ERROR)
        {
            retry(call);
		}
        else
        {
            if(!onError(call,mContext.getString(R.string.CONNECTION_ERROR)))
            {
                // With no parent, a failure the subclass declines is dropped.
                if(parentCallBackContext != null){
					parentCallBackContext.onError(call, mContext.getString(R.string.CONNECTION_ERROR));
				}
            }
        }
	}
    private void retry(Call call) 
    {
    	MSFLog.msg("RETRYING.."+numberOfRetries);
    	// A Retrofit call can run only once, so a clone is queued, and passing this keeps the same
    	// retry count.
    	call.clone().enqueue(this);
	}
	public boolean handleErrorCode(Context context, final int ERROR_CODE, final String ERROR_MSG) {
		if (ERROR_CODE == Constants.ERRORCODES.SUCCESS.value) {
			return false;
		} else if (ERROR_CODE == Constants.ERRORCODES.SESSION_EXPIRED.value) {
			// Returns true at once while the dialog is up; the parent learns of the expiry, with
			// null call and response, only when the user acts on it.
			MSFDialog.alertDialog(context, 0, context.getResources().getString(R.string.POEMS_LBL_TITLE), ERROR_MSG, "Ok", false, new MSFDialog.DialogListener() {
				@Override
				public void alertDialogAction(MSFDialog.Action action, Object... params) {
					parentCallBackContext.onResponse(Constants.ERRORCODES.SESSION_EXPIRED.value, ERROR_MSG, null, null);
				}
			});
			return true;
		} else if (ERROR_CODE == Constants.ERRORCODES.CONFIRMATION_WARNING.value) {
			// Here the parent is told even when the subclass returns true.
			onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING.value, ERROR_MSG, null, null);
			parentCallBackContext.onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING.value, ERROR_MSG, null, null);
			return true;
		} else if (ERROR_CODE == Constants.ERRORCODES.CONFIRMATION_WARNING_FT.value) {
			onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING_FT.value, ERROR_MSG, null, null);
			parentCallBackContext.onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING_FT.value, ERROR_MSG, null, null);
			return true;
		} else if (ERROR_CODE == Constants.ERRORCODES.CFD_NOT_ACTIVATED.value) {
			onResponse(Constants.ERRORCODES.CFD_NOT_ACTIVATED.value, ERROR_MSG, null, null);
			parentCallBackContext.onResponse(Constants.ERRORCODES.CFD_NOT_ACTIVATED.value, ERROR_MSG, null, null);
			return true;
		}
		// Unlisted codes return false and are delivered as ordinary results.
		return false;
	}

	public String getEcho() {
		return echo;
	}

	public void setEcho(String echo) {
		this.echo = echo;
	}

	public int getTOTAL_RETRIES_ON_ERROR() {
		return TOTAL_RETRIES_ON_ERROR;
	}

	public void setTOTAL_RETRIES_ON_ERROR(int TOTAL_RETRIES_ON_ERROR) {
		this.TOTAL_RETRIES_ON_ERROR = TOTAL_RETRIES_ON_ERROR;
	}
}
