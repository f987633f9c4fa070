/*
 * Adapts Retrofit's raw Callback into typed hooks for a subclass, and sends anything the subclass
 * does not take to the parent Context. A successful HTTP reply is split by the body's result code.
 * Non-success codes go to handleErrorCode and then onResponseError; anything else gets the echo
 * string and goes to onResponse(T). HTTP errors and transport failures share one counter, and a
 * clone of the call is re-enqueued with this same instance until TOTAL_RETRIES_ON_ERROR is
 * reached. After that the subclass hook runs, and the parent receives the event when the hook
 * returns false.
 */
package network;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ui.MSFDialog;

import utils.Constants;
import utils.MSFLog;

public abstract class ResponseCallBackEvenForError<T> implements Callback {

    Context parentCallBackContext = null;
    /**
     * Tag copied onto a successful body through setecho before onResponse(T); while it is null the
     * body is left as received.
     */
    private String echo = null;
    /**
     * Limits attempts rather than retries, because the counter is incremented before the check: 0
     * or 1 allows no retry, and 3 allows the first request plus two retries.
     */
    public int TOTAL_RETRIES_ON_ERROR =0;
    /**
     * Both the HTTP-error path and the transport-failure path add to this count, so failures of
     * either kind count toward the same limit for this instance.
     */
    private int numberOfRetries=0;

    public ResponseCallBackEvenForError(Context childCallBackContext) {
        this.parentCallBackContext = childCallBackContext;
    }

    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            BaseResponse baseResponse = (BaseResponse) response.body();
            // getCode must parse as an int or parseInt throws. A null body skips this branch and
            // reaches onResponse(T) as null.
            if (baseResponse != null && Integer.parseInt(baseResponse.getCode()) != Constants.ERRORCODES.SUCCESS.value) {
                // Both calls run whatever handleErrorCode returns, because its result is not
                // checked here, so the subclass still sees the error in onResponseError after the
                // parent has been told.
                handleErrorCode(parentCallBackContext, Integer.parseInt(baseResponse.getCode()), baseResponse.getMsg());
                onResponseError((T) baseResponse, Integer.parseInt(baseResponse.getCode()));
            } else {

            if(echo!=null && baseResponse!=null)
            {
                baseResponse.setecho(echo);
            }
            onResponse((T) baseResponse);
            }
        } else {                                               // if request fails
            {
                    numberOfRetries++;
                    // Example with TOTAL_RETRIES_ON_ERROR = 2: the first failure makes the count
                    // 1, and 1 < 2 gives one retry; a second failure makes it 2 and is reported.
                    if (numberOfRetries<TOTAL_RETRIES_ON_ERROR) {     // if request has a chance to retry
                        retry(call);
                    } else {
                        // The cast on the next line throws ClassCastException unless the Context
                        // given to the constructor implements IBaseResponseCallBack.
                        if (!onResponse(response.code(), response.message(), call, response))      // if subclass does not handle the event throw it back to intended parent
                            ((IBaseResponseCallBack) parentCallBackContext).onResponse(response.code(), response.message(), call, response);
                    }
            }

        }
    }

    /**
     * Covers transport failures with no HTTP reply, under the same counter and limit; only the
     * exception message is passed on, and it may be null.
     */
    public void onFailure(Call call, Throwable e) {
        numberOfRetries++;
        if (numberOfRetries<TOTAL_RETRIES_ON_ERROR) {     // if request has a chance to retry
            retry(call);
        } else {
            if (!onError(call, e.getMessage()))      // if subclass does not handle the event throw it back to intended parent
                (  (IBaseResponseCallBack) parentCallBackContext).onError(call, e.getMessage());
        }
    }

    private void retry(Call call) {
        MSFLog.msg("RETRYING.."+numberOfRetries);
        // A Retrofit Call can be executed only once, so a clone is needed; passing this carries
        // the counter over to the next attempt.
        call.clone().enqueue(this); // adding to queue again
    }

    /**
     * REQUEST_FAILED_ERROR and CONFIRMATION_WARNING notify the parent at once, with a null call
     * and response. SESSION_EXPIRED first shows an alert, and the parent is notified from its
     * listener, whatever action that listener reports. Any other code returns false and notifies
     * no one.
     */
    public boolean handleErrorCode(Context context, int code, String msg) {
        if (code == Constants.ERRORCODES.REQUEST_FAILED_ERROR.value) {                      // failed from API result error code
            ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.REQUEST_FAILED_ERROR.value, msg, null, null);
            return true;
        } else if (code == Constants.ERRORCODES.SESSION_EXPIRED.value) {                      // failed from API result error code
            MSFDialog.alertDialog(context, 0, context.getResources().getString(R.string.POEMS_LBL_TITLE), msg, "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.SESSION_EXPIRED.value, msg, null, null);
                }
            });
            return true;
        }
        else if (code == Constants.ERRORCODES.CONFIRMATION_WARNING.value) {                      // failed from API result error code
            ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING.value, msg, null, null);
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

    /**
     * The default does nothing, so a subclass that does not override it gets no other signal of a
     * non-success result code.
     */
    protected void onResponseError(T error, int errorCode) {
    }

    protected  abstract boolean onError(Call<T> call, String error);

    protected abstract void onResponse(T response);

    protected abstract boolean onResponse(int code, String msg, Call<T> call, Response<T> response);

}
