package common.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import start.AppLauncher;

/**
 * What the access part's job tests do as a user: tap (and let the tap's frame pass, as the
 * click listeners expect before the next tap), read the dialog shown, open the activity a tap
 * started.
 */
public final class AccessUi {

    private AccessUi() {
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message of the dialog shown last.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Taps a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE...).
     */
    public static void tapDialogButton(int which) {
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /**
     * Waits for the activity the tap started, of the type, and creates, starts and resumes it.
     */
    public static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent intent = AppLauncher.waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
