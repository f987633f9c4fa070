/*
 * ScrollView that intercepts touch only for gestures that are mostly vertical. It lets multi-touch
 * and mostly horizontal drags pass to its children.
 */
package com.brivibex.chart.scroll;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.brivibex.chart.draw.ChartWrapper;
import com.brivibex.chart.util.MSFLog;

/**
 * This class intercepts the touch event of the scroll view so it provides
 * support in horizontal direction
 */
public class ChartInterceptScrollView extends ScrollView {

	/**
	 * MotionEvent.getPointerCount exists only from API level 5, so it is called only when this is
	 * true.
	 */
	private boolean isAPIGreaterThen4;
	private float xDistance, yDistance, lastX, lastY;

	public ChartInterceptScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		isAPIGreaterThen4 = false;
		int sdkVersion = Build.VERSION.SDK_INT;
		isAPIGreaterThen4 = Integer.parseInt(String.valueOf(sdkVersion)) >= 5;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isIntercept = false;
		// Defaults to one pointer, so on older API levels every event counts as a single touch.
		int i = 1;
		if (isAPIGreaterThen4)
			i = ChartWrapper.getPointerCount(ev);
		// With two or more pointers, the event is never intercepted and goes to the children.
		if (i > 1)
			return false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0.0F;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();
			// Distances build up from ACTION_DOWN as absolute steps. For example, moves of (+10,
			// +3) then (-8, +2) give x 18 and y 5, so the event is not intercepted.
			xDistance += Math.abs(curX - lastX);
			yDistance += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			// mostly horizontal movement is left to the child views
			if (xDistance > yDistance) {
				return false;
			}
		}
		// ACTION_DOWN and other actions fall through to ScrollView's own decision. An exception
		// there is logged and counts as not intercepting.
		try {
			isIntercept = super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
		}

		return isIntercept;

	}

}
