package ui;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.text.style.LineHeightSpan;
import android.widget.TextView;

/**
 * Underlines text with a dashed line, line by line, under the exact width of the spanned text.
 * The lines it covers get spacingExtra more room below so the dashes do not touch the next line.
 * Dashes and gaps are both dashPath long; the line sits offsetY below the baseline. Sizes are in
 * pixels.
 */
public class DashedUnderlineSpan implements LineBackgroundSpan, LineHeightSpan {

    private final TextView mTextView;
    private final Paint mPaint;
    private final float mOffsetY;
    private final float mSpacingExtra;

    public DashedUnderlineSpan(TextView textView, int color, float thickness, float dashPath, float offsetY, float spacingExtra) {
        mTextView = textView;
        mOffsetY = offsetY;
        mSpacingExtra = spacingExtra;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(thickness);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashPath, dashPath}, 0));
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            if (end <= spanned.getSpanStart(this) || start >= spanned.getSpanEnd(this)) {
                return;
            }
        }
        int extra = Math.round(mSpacingExtra);
        fm.descent += extra;
        fm.bottom += extra;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        Layout layout = mTextView.getLayout();
        if (layout == null || !(text instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) text;
        int spanStart = Math.max(start, spanned.getSpanStart(this));
        int spanEnd = Math.min(end, spanned.getSpanEnd(this));
        // Trailing line breaks and spaces of the line get no dashes.
        while (spanEnd > spanStart && Character.isWhitespace(text.charAt(spanEnd - 1))) {
            spanEnd--;
        }
        if (spanEnd <= spanStart) {
            return;
        }

        int line = layout.getLineForOffset(spanStart);
        float startX = layout.getPrimaryHorizontal(spanStart);
        float endX = spanEnd >= layout.getLineEnd(line) ? layout.getLineRight(line) : layout.getPrimaryHorizontal(spanEnd);
        float y = baseline + mOffsetY;

        Path path = new Path();
        path.moveTo(Math.min(startX, endX), y);
        path.lineTo(Math.max(startX, endX), y);
        canvas.drawPath(path, mPaint);
    }
}
