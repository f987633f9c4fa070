package common.features.gcm;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part of push notifications in the tests, as Google Play services and Firebase
 * play it on a phone: the services are there, Firebase hands out this device's token, the system
 * runs the registration job the app schedules, and a data message reaches the app's messaging
 * service. src/test/resources/robolectric.properties names the two shadows for all tests.
 */
public final class PushHost {

    public static final String TOKEN = "device-token-7001";

    private PushHost() {
    }

    /**
     * Play services are present and up to date.
     */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Firebase's instance id of this device, whose token is TOKEN.
     */
    @Implements(FirebaseInstanceId.class)
    public static class ShadowInstanceId {
        /**
         * The instance, made without Firebase's set-up (this build has no Firebase project).
         */
        @Implementation
        protected static FirebaseInstanceId getInstance() throws ReflectiveOperationException {
            Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            Object allocator = unsafe.get(null);
            FirebaseInstanceId instance = (FirebaseInstanceId) allocator.getClass()
                    .getMethod("allocateInstance", Class.class).invoke(allocator, FirebaseInstanceId.class);
            // what the constructor of a class that Robolectric instruments does first: attach the shadow
            java.lang.reflect.Method attach = FirebaseInstanceId.class.getDeclaredMethod("$$robo$init");
            attach.setAccessible(true);
            attach.invoke(instance);
            return instance;
        }

        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    return "device-7001";
                }

                @Override
                public String getToken() {
                    return TOKEN;
                }
            });
        }
    }

    /**
     * A new device: forgets the job scheduler of an earlier test's app, which JobIntentService
     * keeps in a static map (a test calls this before it starts the app).
     */
    public static void reset() throws ReflectiveOperationException {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /**
     * Runs the registration job the app has scheduled, on a worker thread as the system does,
     * and lets its result reach the main thread. Returns false when no job was scheduled.
     */
    public static boolean runRegistrationJob() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler.getAllPendingJobs().isEmpty()) {
            return false;
        }
        scheduler.cancelAll();
        MSFRegistrationIntentService service = Robolectric.buildService(MSFRegistrationIntentService.class).create().get();
        Thread worker = new Thread(() -> service.onHandleWork(new Intent(context, MSFRegistrationIntentService.class)));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Delivers a data message to the app's messaging service.
     */
    public static void deliver(Map<String, String> data) {
        MSFGCMListenerService service = Robolectric.buildService(MSFGCMListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("7001@fcm.googleapis.com").setData(data).build());
    }
}
