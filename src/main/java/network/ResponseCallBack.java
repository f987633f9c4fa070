/*
 * Base Retrofit callback for calls made from an Android Context that is expected to implement
 * IBaseResponseCallBack, since several paths cast it to that type. It logs each reply's URL and
 * body, then sends every successful body, read as a BaseResponse, through handleErrorCode, which
 * turns request-failed, session-expired, confirmation-alert and demo-not-supported codes into
 * subclass and parent notifications and dialogs; any other code reaches onResponse(result). HTTP
 * errors and transport failures share one retry counter and re-enqueue a clone of the call with
 * this callback until TOTAL_RETRIES_ON_ERROR attempts have been made, then go to the subclass and,
 * if it returns false, to the parent. The overridable hooks isCommonErrorDialogRequired,
 * onConfirmationOkayClicked and onCancelClicked let subclasses adjust those paths.
 */
package network;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.ui.MSFDialog;

import utils.Constants;
import utils.MSFLog;

public abstract class ResponseCallBack<T> implements Callback {
    private String echo = null;
    public int TOTAL_RETRIES_ON_ERROR = 0;
    private int numberOfRetries = 0;
    /**
     * Cast to IBaseResponseCallBack on the HTTP-error, request-failed, session, alert and demo
     * paths; only onFailure checks the type first, so on the others a Context that does not
     * implement it throws ClassCastException.
     */
    Context parentCallBackContext;
    public  ResponseCallBack(Context parentContext){
        parentCallBackContext = parentContext;
    }

    protected abstract void onResponse(T result);

    protected abstract boolean onError(Call<T> call,String message);
    protected abstract boolean onResponse(int errorCode, String message, Call<T> call, Response<T> response);
    @Override
    public void onResponse(Call call, Response response) {
        MSFLog.msg(String.format("Request->%s", response.raw().request().url().toString()));
        // Runs before the success check, so error replies are logged too; Gson renders a null body
        // as the text null.
        MSFLog.msg(String.format("Response->%s", new Gson().toJson(response.body()).toString()));
        if(response.isSuccessful())
        {
            //Json Response success
            T result = ( T )response.body();
            BaseResponse baseResult = (BaseResponse)result;
            // Every code goes through handleErrorCode, and it must parse as an int.
            if(handleErrorCode(parentCallBackContext, Integer.parseInt(baseResult.getCode()), baseResult.getMsg()))
            {
                // already handled
            }else{
                if(echo != null)
                    baseResult.setecho(echo);
                // An exception from the subclass handler is logged along with the package name and
                // goes no further.
                try{
                    onResponse(result);
                }catch (Exception ex){
                    MSFLog.error(Log.getStackTraceString(ex));
                    MSFLog.msg("ERROR DUE TO", parentCallBackContext.getPackageName());
                }
            }
        }else
        {
            //Response Error
            numberOfRetries++;
            // Counts attempts the same way as NetworkResponseCallBack: with TOTAL_RETRIES_ON_ERROR
            // at 3, the first and second failures retry and the third is reported.
            if(numberOfRetries < TOTAL_RETRIES_ON_ERROR)
                retry(call);
            else
            {
                if(!onResponse(response.code(), response.message(),call,response))
                {
                    // For 503 and 504 the server's reason phrase is replaced by the app's
                    // CONNECTION_SERVER_ERROR text; other codes pass the phrase through.
                    if(response.code() == 503)
                        ((IBaseResponseCallBack)parentCallBackContext).onResponse(response.code(), parentCallBackContext.getString(R.string.CONNECTION_SERVER_ERROR),call,response);
                    else if(response.code() == 504)
                        ((IBaseResponseCallBack)parentCallBackContext).onResponse(response.code(), parentCallBackContext.getString(R.string.CONNECTION_SERVER_ERROR),call,response);
                    else
                        ((IBaseResponseCallBack)parentCallBackContext).onResponse(response.code(), response.message(),call,response);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        MSFLog.error("RESPONSE ERROR : *************"+ t.getMessage());
        numberOfRetries++;
        //Request Error
        if(numberOfRetries < TOTAL_RETRIES_ON_ERROR)
        {
            retry(call);
        }
        else
        {
            if(!onError(call, parentCallBackContext.getString(R.string.CONNECTION_ERROR)))
            {
                 // The only type check before casting; a parent that is not an
                 // IBaseResponseCallBack gets no failure call.
                 if(parentCallBackContext instanceof IBaseResponseCallBack)
                {
                    ((IBaseResponseCallBack)parentCallBackContext).onError(call, parentCallBackContext.getString(R.string.CONNECTION_ERROR));
                }
            }
        }
    }
    private void retry(Call call)
    {
        MSFLog.msg("RETRYING.."+numberOfRetries);
        // A Retrofit call can run only once, so a clone is queued, and reusing this callback keeps
        // the retry count.
        call.clone().enqueue(this);
    }
    /**
     * Handles the errorcode in common
     * @return true if the code was handled
     */
    public boolean handleErrorCode(final Context context, final int ERROR_CODE, final String ERROR_MSG) {
        if (ERROR_CODE == Constants.ERRORCODES.SUCCESS.value) {
            return false;
        }else if (ERROR_CODE == Constants.ERRORCODES.REQUEST_FAILED_ERROR.value) {
            // Returns true either way, so an override of isCommonErrorDialogRequired that returns
            // false silences this code for both subclass and parent.
            if (isCommonErrorDialogRequired(ERROR_MSG)) {
                onResponse(Constants.ERRORCODES.REQUEST_FAILED_ERROR.value, ERROR_MSG, null, null);
                ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.REQUEST_FAILED_ERROR.value, ERROR_MSG, null, null);
            }
            return true;
        } else if (ERROR_CODE == Constants.ERRORCODES.SESSION_EXPIRED.value) {
            // The subclass hears at once; the parent hears only after the user acts on the dialog.
            onResponse(Constants.ERRORCODES.SESSION_EXPIRED.value, ERROR_MSG, null, null);
            MSFDialog.alertDialog(context, 0, context.getResources().getString(R.string.POEMS_LBL_TITLE), ERROR_MSG, "Ok", false, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.SESSION_EXPIRED.value, ERROR_MSG, null, null);
                }
            });

            return true;
        } else if (ERROR_CODE == Constants.ERRORCODES.CONFIRMATION_WARNING_ALERT.value) {

            // The parent is told only if the subclass returns false, and the OK/Cancel dialog is
            // shown in both cases.
            if (!onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING_ALERT.value, ERROR_MSG, null, null)) {
                ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.CONFIRMATION_WARNING_ALERT.value, ERROR_MSG, null, null);
            }
            MSFDialog.alertDialog(context, 0, context.getString(R.string.POEMS_LBL_TITLE), ERROR_MSG, context.getString(R.string.PHILLIP_DIALOG_OK), context.getString(R.string.CANCEL),true, new MSFDialog.DialogListener() {
                @Override
                public void alertDialogAction(MSFDialog.Action action, Object... params) {
                    // Any action other than OK counts as cancel; params[1] is taken to be the
                    // dialog and dismissed.
                    if(action == MSFDialog.Action.OK)
                        onConfirmationOkayClicked();
                    else{
                        onCancelClicked();
                        ((DialogInterface)params[1]).dismiss();
                    }
                }
            });
            return true;
        } else if (ERROR_CODE == Constants.ERRORCODES.DEMO_NOT_SUPPORTED.value) {
            ((IBaseResponseCallBack) parentCallBackContext).onResponse(Constants.ERRORCODES.DEMO_NOT_SUPPORTED.value, ERROR_MSG, null, null);
            // Only the parent is told of this code; the subclass handler is skipped.
            return true;
        }
        return false;
    }


    /**
     * The default lets every REQUEST_FAILED_ERROR message through; override it to filter by
     * message text.
     */
    public boolean isCommonErrorDialogRequired(String message) {
        return true;
    }
    /**
     * Empty hooks for the alert dialog's buttons; override them to act on the user's choice.
     */
    public void onConfirmationOkayClicked() {

    }
    public void onCancelClicked() {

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
