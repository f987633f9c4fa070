package ui.autofit;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text until it fits its width within its maximum number of lines,
 * never below the minimum text size. The size set with setTextSize (or in the layout) is the
 * largest it uses; when the text gets shorter again it grows back up to it.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8;
    /**
     * The search for the size stops when the bounds are this close, in pixels.
     */
    private static final float PRECISION = 0.5f;

    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Set while this class changes the size itself, so that the change is not taken as a new
     * largest size.
     */
    private boolean mIsFitting = false;

    public AutofitTextView(Context context) {
        super(context);
        init();
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        refitText();
    }

    /**
     * The smallest size the text may shrink to, in sp.
     */
    public void setMinTextSize(int minTextSize) {
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, getResources().getDisplayMetrics());
        refitText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!mIsFitting) {
            mMaxTextSize = getTextSize();
            refitText();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        refitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText();
        }
    }

    /**
     * Finds the largest size between the minimum and the maximum at which the text fits, by
     * halving the range. Does nothing before the view has a width.
     */
    private void refitText() {
        // Called from the superclass constructor before init has run.
        if (mMaxTextSize <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        CharSequence text = getText();
        float size = mMaxTextSize;
        if (text != null && text.length() > 0 && !fits(text, size, width)) {
            float low = Math.min(mMinTextSize, mMaxTextSize);
            float high = mMaxTextSize;
            while (high - low > PRECISION) {
                float middle = (low + high) / 2f;
                if (fits(text, middle, width)) {
                    low = middle;
                } else {
                    high = middle;
                }
            }
            size = low;
        }
        if (Math.abs(getTextSize() - size) >= PRECISION / 2f) {
            mIsFitting = true;
            try {
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            } finally {
                mIsFitting = false;
            }
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        int maxLines = getMaxLines();
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        // Words wider than the line are broken, which the wrapping hides; they must fit too.
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }
}
