package ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that accepts one click per clickDelay, so a quick double tap does not send a request
 * twice.
 */
public class MSFButton extends AppCompatButton {

    /**
     * Milliseconds, compared with elapsedRealtime, so wall clock changes do not affect it.
     */
    private static final int CLICK_DELAY = 1000;
    private long mLastClickTime = 0;

    public MSFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A click within CLICK_DELAY of the last accepted one returns false and does not restart the
     * window.
     */
    @Override
    public boolean performClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_DELAY) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return super.performClick();
    }
}
