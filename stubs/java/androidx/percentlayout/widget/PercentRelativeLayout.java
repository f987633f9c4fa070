/*
 * Stand-in for androidx.percentlayout.widget.PercentRelativeLayout (androidx.percentlayout is not
 * served by any registry). Written for this app on top of its PercentLayoutHelper stand-in.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout whose children may take their width as a fraction of it, given in the layout
 * (app:layout_widthPercent) or set in code through their layout params'
 * getPercentLayoutInfo().widthPercent.
 */
public class PercentRelativeLayout extends RelativeLayout {

    private final PercentLayoutHelper mHelper = new PercentLayoutHelper(this);

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHelper.adjustChildren(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mHelper.restoreOriginalParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Relative layout params with the child's percentage.
     */
    public static class LayoutParams extends RelativeLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {

        private final PercentLayoutHelper.PercentLayoutInfo mPercentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();

        /**
         * Reads the child's app:layout_widthPercent (e.g. "30%"), when the layout gives one.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            int attr = context.getResources().getIdentifier("layout_widthPercent", "attr", context.getPackageName());
            if (attr != 0 && attrs != null) {
                TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
                mPercentLayoutInfo.widthPercent = values.getFraction(0, 1, 1, -1f);
                values.recycle();
            }
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return mPercentLayoutInfo;
        }
    }
}
