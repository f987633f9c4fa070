package com.brivibex.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.brivibex.chart.settings.ChartSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Base for chart renderers. The path helpers take a flat array of x,y pairs, so points[2k] is an x
 * and points[2k+1] is its y.
 */
public abstract class AbstractChart implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Draws the background if the settings require it.
	 * 
	 * @param renderer
	 *            the supplied renderer
	 * @param canvas
	 *            the canvas
	 * @param x
	 *            the top left x value for the area chart
	 * @param y
	 *            the top left y value for the area chart
	 * @param width
	 *            the width for the area chart
	 * @param height
	 *            the height for the area chart
	 * @param paint
	 *            the paint to be used for drawing
	 */
	protected void drawBackground(ChartSettings renderer, Canvas canvas,
			float x, int y, int width, int height, Paint paint) {
		// Nothing is drawn unless the settings ask for a background. When it is drawn, the paint
		// keeps the FILL style and background colour afterwards.
		if (renderer.isApplyBackgroundColor()) {
			paint.setColor(renderer.getBackgroundColor());
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, y, x + width, y + height, paint);
		}
	}

	public abstract void draw(Canvas canvas, float x, int y, float width,
			int height);

	public abstract void drawStreaming(Canvas canvas, int width, int height,
			float x, int y);

	public abstract void drawCrossHairs(Canvas canvas, float width,
			float height, float x, float y);

	public abstract void drawMagnifier(Canvas canvas, Bitmap bitmap,
			float leftX, float topY, float width, float height);

	protected void drawPath(Canvas canvas, float[] points, Paint paint,
			boolean circular) {
		// Needs at least one pair. An odd-length array throws when the last point's y is read.
		Path path = new Path();
		path.moveTo(points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			path.lineTo(points[i], points[i + 1]);
		}
		// Closing back to the first point lets a FILL paint cover a closed area.
		if (circular) {
			path.lineTo(points[0], points[1]);
		}
		canvas.drawPath(path, paint);
	}

	protected void drawPathIndicator(Canvas canvas, float[] points,
			Paint paint, boolean circular) {
		Path path = new Path();
		path.moveTo(points[0], points[1]);
		// The bound length - 2 leaves the last x,y pair out of the path.
		for (int i = 2; i < points.length - 2; i += 2) {
			path.lineTo(points[i], points[i + 1]);
		}

		if (circular) {
			path.lineTo(points[0], points[1]);
		}
		canvas.drawPath(path, paint);
	}

	protected void drawPathIndicatorWithIndicatorData(Canvas canvas,
			float[] points, Paint paint, boolean circular, int index) {
		Path path = new Path();
		// index should be even so reads stay on x,y pairs. Closing still returns to points[0], not
		// to the point at index.
		path.moveTo(points[index], points[index + 1]);
		for (int i = index + 2; i < points.length - 2; i += 2) {
			path.lineTo(points[i], points[i + 1]);
		}

		if (circular) {
			path.lineTo(points[0], points[1]);
		}
		canvas.drawPath(path, paint);
	}

	protected void drawPathVSMInlineIndicator(Canvas canvas, float[] points,
			Paint paint, boolean circular) {
		Path path = new Path();
		path.moveTo(points[0], points[1]);

		// Each y is compared with the one before it. A change in y extends the path. An equal y
		// before the first change only moves the pen, so leading flat stretches draw nothing. The
		// last pair is skipped here too.
		boolean isStarted = false;
		int pathStartPosition = -1;
		float lastLineY = -1;
		for (int i = 2; i < points.length - 2; i += 2) {
			// take the previous point's y value for comparison
			if (i != 0)
				lastLineY = points[i - 1];

			// if this line is not part of parallel line
			if (lastLineY != points[i + 1]) {
				if (pathStartPosition == -1) {
					path.moveTo(points[i], points[i + 1]);
					pathStartPosition = 0;
					isStarted = true;
				} else {
					path.lineTo(points[i], points[i + 1]);
				}
			}
			// flat segment before the path has started
			else if (!isStarted) {
				path.moveTo(points[i], points[i + 1]);
			} else {
				// connect the flat segment to the started path
				path.lineTo(points[i], points[i + 1]);
			}

		}

		if (circular) {
			path.lineTo(points[0], points[1]);
		}
		canvas.drawPath(path, paint);
	}

	/**
	 * Writes this object's data to the stream.
	 * 
	 * @param oos
	 *            the object output stream to write to.
	 * @throws IOException
	 *             if an error occurs during the object output
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		// Both hooks keep the default serialized form.
		oos.defaultWriteObject();
	}

	/**
	 * Reads this object's data from the provided stream.
	 * 
	 * @param ois
	 *            the object input stream to read from.
	 * @throws ClassNotFoundException
	 *             if the object cannot be found and loaded.
	 * @throws IOException
	 *             if an error occurs during the object input
	 */
	private void readObject(ObjectInputStream ois)
			throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
	}

	/**
	 * Empty, so a stream without this class's data leaves the object as constructed.
	 */
	private void readObjectNoData() throws ObjectStreamException {
	}

}
