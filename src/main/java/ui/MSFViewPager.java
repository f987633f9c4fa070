package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import utils.MSFLog;

/**
 * View pager for tab pages whose content has its own touch handling (tables, lists, web pages).
 * A second finger lifted during a page drag can leave ViewPager with a pointer index that no longer
 * exists, which makes it throw; such events are dropped here instead of ending the screen.
 */
public class MSFViewPager extends ViewPager {

    private static final String TAG = "MSFViewPager";

    public MSFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            MSFLog.msg(TAG, "Dropped touch event: " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            MSFLog.msg(TAG, "Dropped touch event: " + e.getMessage());
            return false;
        }
    }
}
