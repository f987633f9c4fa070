/*
 * Extends the platform horizontal scroll view so each scroll change is logged, handled by the
 * platform and then passed to one optional listener. onScrollChanged does these steps in that
 * order, and setmScrollListener picks the listener it calls.
 */
package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import utils.MSFLog;

public class MSFHorizontalScrollView extends HorizontalScrollView {

    private IMSFHorizontalScrollViewScrollDetector mScrollListener;


    public MSFHorizontalScrollView(Context context) {
        super(context);
    }

    public MSFHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MSFHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener runs after super, so it sees the view as the platform left it. When no listener
     * is set, the change is only logged.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        MSFLog.msg("Scrolling", "X from [" + oldl + "] to [" + l + "]");

        super.onScrollChanged(l, t, oldl, oldt);

        if(mScrollListener != null) {
            mScrollListener.onMSFScrollChanged(l, t, oldl, oldt);
        }
    }

    public IMSFHorizontalScrollViewScrollDetector getmScrollListener() {
        return mScrollListener;
    }

    public void setmScrollListener(IMSFHorizontalScrollViewScrollDetector listener) {
        this.mScrollListener = listener;
    }

    /**
     * Receives the new and old left and top scroll offsets, exactly as onScrollChanged got them.
     */
    public interface IMSFHorizontalScrollViewScrollDetector {

        public void onMSFScrollChanged(int l, int t, int oldl, int oldt);

    }
}
