/*
 * Extends the platform scroll view to report size changes, each scroll step and one
 * scroll-finished event after scrolling stops. onScrollChanged records the latest y and sets
 * scrollPending. A background IsFinished thread reads both every 300 ms; when y held still over a
 * tick, it sends a message whose handler calls onScrollFinished. currentY and scrollPending are
 * volatile because the UI thread and the poller thread share them.
 */
package ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MSFScrollView extends ScrollView {

    private MSFScrollListener<MSFScrollView> scrollViewListener = null;

    /**
     * Created but not started, so isAlive stays false until a listener is set or the view is
     * attached with one.
     */
    private IsFinished isFinished = new IsFinished();
    private volatile boolean scrollPending = false;

    private volatile int currentY;

    public MSFScrollView(Context context) {
        super(context);
    }

    public MSFScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MSFScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (scrollViewListener != null) {
            scrollViewListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setScrollViewListener(MSFScrollListener<MSFScrollView> scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
        // The poller starts with the first listener. Its loop exits when the view is detached,
        // and isAlive stops a second poller from starting.
        if (!isFinished.isAlive()) {
            isFinished = new IsFinished();
            isFinished.start();
        }
    }

    /**
     * Detaching interrupts the poller, so it is restarted here when the view comes back with a
     * listener.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollViewListener != null && !isFinished.isAlive()) {
            isFinished = new IsFinished();
            isFinished.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The interrupt makes the poller's sleep throw, and run returns. If it arrives between
        // sleeps, the next sleep throws at once.
        isFinished.interrupt();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        scrollPending = true;
        currentY = y;

        if (scrollViewListener != null) {

            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    // Polls the scroll position and reports a finished scroll once it stops changing
    class IsFinished extends Thread {

        /**
         * Starts at -1, so the first tick cannot count as a stop unless currentY is also -1.
         */
        private int previousY = -1;
        @Override
        public void run() {
            while (true) {
                // A scroll counts as finished when currentY has not moved across one 300 ms tick.
                // Clearing the flag makes it report once.
                if ((previousY == currentY) && (scrollPending == true)) {
                    scrollPending = false;
                    messageHandler.sendEmptyMessage(0);
                }

                // y is stored after the check, so a stop is seen one tick later. If scrolling ends
                // at y 500 just after a tick, the next tick stores 500 and the one after reports.
                // The event therefore lands 300 to 600 ms after the last move.
                previousY = currentY;

                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Created without a looper, so it binds to the thread that constructs the view.
     * onScrollFinished runs there, not on the poller thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (scrollViewListener != null) {

                scrollViewListener.onScrollFinished(MSFScrollView.this);
            }
        }

    };
}
