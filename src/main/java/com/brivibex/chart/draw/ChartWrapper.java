/*
 * Static pass-throughs to MotionEvent that read the pointer count and the X and Y coordinates of a
 * pointer by index.
 */
package com.brivibex.chart.draw;

import android.view.MotionEvent;

public class ChartWrapper {

	public static int getPointerCount(MotionEvent motionevent) {
		return motionevent.getPointerCount();
	}

	static float getY(MotionEvent motionevent, int i) {
		return motionevent.getY(i);
	}

	static float getX(MotionEvent motionevent, int i) {
		return motionevent.getX(i);
	}

}
