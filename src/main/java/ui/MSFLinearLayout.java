/*
 * Makes a linear layout ignore a click that comes too soon after the last accepted one.
 */
package ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MSFLinearLayout extends LinearLayout {

    volatile int clickDelay= 1000;
    private long lastClickTime =0;

    public MSFLinearLayout(Context context)
    {
        super(context);
    }

    public MSFLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public MSFLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * A click less than clickDelay ms after the last accepted click returns false and runs no
     * listener. For example, clicks at 0, 600 and 1000 ms: the 600 ms click is dropped and the
     * 1000 ms click passes.
     */
    @Override
    public boolean performClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDelay){
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return super.performClick();
    }
}
