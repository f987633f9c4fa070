/*
 * Uses the same retry and fallback scheme as the Context-based callback, but holds the parent
 * directly as an IBaseResponseCallBack and filters result codes differently. A body whose code
 * equals errorCode goes only to onResponse(T, int). SESSION_EXPIRED and CONFIRMATION_WARNING go to
 * the parent and stop there. Every other code, success included, gets the echo and reaches
 * onResponse(T). HTTP errors and transport failures count against one counter and are retried by
 * re-enqueueing a clone with this instance.
 */
package network;

import com.brivibex.json.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.Constants;
import utils.MSFLog;

public abstract class ResponseCallBackForErrors<T> implements Callback {
    /**
     * Code diverted to onResponse(T, int). Example: after setErrorCode(7), a body code of "7"
     * skips handleErrorCode and the echo; left at the default, only a code parsing to -111 is
     * diverted.
     */
    private int errorCode = -111;
    IBaseResponseCallBack parentCallBackContext = null;
    private String echo = null;
    public int TOTAL_RETRIES_ON_ERROR =0;
    private int numberOfRetries=0;

    public ResponseCallBackForErrors(IBaseResponseCallBack childCallBackContext) {

        this.parentCallBackContext=childCallBackContext;
    }

    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {

            BaseResponse baseResponse = (BaseResponse) response.body();
            // Requires a non-null body whose code parses as an int.
            if (Integer.parseInt(baseResponse.getCode()) == errorCode) {
                onResponse((T) baseResponse, Integer.parseInt(baseResponse.getCode()));
            } else {
                // A true result means the parent already has the event, so neither the echo nor
                // onResponse(T) follows.
                if(handleErrorCode(parentCallBackContext, Integer.parseInt(baseResponse.getCode()), baseResponse.getMsg()))
                return;
            if(echo!=null)
            {
                baseResponse.setecho(echo);
            }
            onResponse((T) baseResponse);
            }
        } else {                                               // if request fails
            {
                numberOfRetries++;
                // The counter is incremented first, so 3 allows the first request and two retries,
                // while 0 or 1 allows none.
                if (numberOfRetries<TOTAL_RETRIES_ON_ERROR) {     // if request has a chance to retry
                    retry(call);
                } else {
                    if (!onResponse(response.code(), response.message(), call, response))      // if subclass does not handle the event throw it back to intended parent
                        (parentCallBackContext).onResponse(response.code(), response.message(), call, response);
                }
            }

        }
    }

    /**
     * Shares numberOfRetries with the HTTP-error path, so mixed failures add up toward one limit.
     */
    public void onFailure(Call call, Throwable e) {
        numberOfRetries++;
        if (numberOfRetries<TOTAL_RETRIES_ON_ERROR) {     // if request has a chance to retry
            retry(call);
        } else {
            if (!onError(call, e.getMessage()))      // if subclass does not handle the event throw it back to intended parent
                ( parentCallBackContext).onError(call, e.getMessage());
        }
    }

    private void retry(Call call) {
        MSFLog.msg("RETRYING.."+numberOfRetries);
        // A Call that has already run cannot be enqueued again, hence the clone; reusing this
        // instance keeps the count.
        call.clone().enqueue(this); // adding to queue again
    }

    /**
     * Notifies parentCallBackContext with a null call and response. There is no dialog and no
     * REQUEST_FAILED_ERROR case, so that code returns false and reaches onResponse(T).
     */
    public boolean handleErrorCode(IBaseResponseCallBack parent, int code, String msg) {
        if (code == Constants.ERRORCODES.SUCCESS.value) {
            return false;
        }
        else  if (code == Constants.ERRORCODES.SESSION_EXPIRED.value) {                      // failed from API result error code
            parentCallBackContext.onResponse(Constants.ERRORCODES.SESSION_EXPIRED.value, msg, null, null);
            return true;
        }
        else if (code == Constants.ERRORCODES.CONFIRMATION_WARNING.value) {                      // failed from API result error code
            parentCallBackContext.onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING.value, msg, null, null);
            return true;
        }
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

    protected  abstract boolean onError(Call<T> call, String error);

    protected abstract void onResponse(T response);

    protected abstract boolean onResponse(int code, String msg, Call<T> call, Response<T> response);

    /**
     * The default does nothing, so unless it is overridden a body matching errorCode produces no
     * callback.
     */
    protected void onResponse(T response, int code) {
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(int error_Code)
    {
        this.errorCode=error_Code;
    }

}
