package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import common.features.splash.SplashActivity;

/**
 * Starts the app under Robolectric as Android would: the launcher activity of the manifest, with
 * the Application class already made, and the main looper run while the app waits for the
 * stand-in servers.
 */
public final class AppLauncher {

    private static final long TIMEOUT_MILLIS = 40000;

    private AppLauncher() {
    }

    /**
     * Resolves the manifest's launcher activity, which must be SplashActivity, and creates,
     * starts and resumes it.
     */
    public static SplashActivity launch() throws Exception {
        // ButterKnife takes one click until a task it posts has run; an earlier test that ended
        // before that task ran would leave every later click unheard.
        java.lang.reflect.Field clicksEnabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        Class<?> launcher = Class.forName(launchers.get(0).activityInfo.name);
        intent.setClassName(context, launcher.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(launcher.asSubclass(SplashActivity.class), intent).setup().get();
    }

    /**
     * Runs the main looper until the value is there (not null), in real time, for replies from the
     * servers: the looper's clock moves on as the real time passes, so that the app's delayed
     * tasks run as on a device.
     */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        long start = System.currentTimeMillis();
        long idled = start;
        while (System.currentTimeMillis() < start + TIMEOUT_MILLIS) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - idled));
            idled = now;
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * Lets the splash delay pass and waits for the activity the splash starts; then creates,
     * starts and resumes that one.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
