package common.features.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;

/**
 * Fetches this device's notification token in the background and hands it to
 * MSFPush.onRegisterListener on the main thread. Started with startService before Android O and
 * through enqueueWork from O on.
 */
public class MSFRegistrationIntentService extends JobIntentService {

    private static final String TAG = "MSFRegIntentService";
    private static final int JOB_ID = 1001;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MSFRegistrationIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(this);
        try {
            // Runs on the service's worker thread, so waiting for the task is allowed here.
            InstanceIdResult result = Tasks.await(FirebaseInstanceId.getInstance().getInstanceId());
            final String token = result.getToken();
            MSFLog.msg(TAG, "token received");
            MSFPush.token = token;
            msfSharedPreference.putBoolean(Constants.SENT_TOKEN_TO_SERVER, true);
            // The listener sends requests and shows toasts, so it runs on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (MSFPush.onRegisterListener != null) {
                        MSFPush.onRegisterListener.onRegistered(token);
                    }
                }
            });
        } catch (Exception e) {
            // A failed fetch is retried on the next registration.
            msfSharedPreference.putBoolean(Constants.SENT_TOKEN_TO_SERVER, false);
            MSFLog.error(Log.getStackTraceString(e));
        }
    }
}
