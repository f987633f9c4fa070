/*
 * Stand-in for androidx.percentlayout.widget.PercentLayoutHelper (androidx.percentlayout is not
 * served by any registry). Written for this app: it sizes the children of a percent layout by the
 * width percentages the app sets on them in code.
 */
package androidx.percentlayout.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the children of a layout as fractions of the layout's width. Before the layout measures
 * its children, adjustChildren turns each child's percentage into pixels in its layout params;
 * after layout, restoreOriginalParams puts the widths back as they were, so the next measure starts
 * from the value the child was given.
 */
public class PercentLayoutHelper {

    private final ViewGroup mHost;

    public PercentLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /**
     * Turns the children's percentages into pixels of the width inside the host's padding, as the
     * host is about to be measured with this spec.
     */
    public void adjustChildren(int widthMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - mHost.getPaddingLeft() - mHost.getPaddingRight();
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo().fillLayoutParams(params, width);
            }
        }
    }

    /**
     * Puts back the widths the children had before adjustChildren.
     */
    public void restoreOriginalParams() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                ((PercentLayoutParams) params).getPercentLayoutInfo().restoreLayoutParams(params);
            }
        }
    }

    /**
     * Layout params of a percent layout's children.
     */
    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    /**
     * A child's percentage.
     */
    public static class PercentLayoutInfo {

        /**
         * The width as a fraction of the parent (0.5f is half); a negative value means not set.
         */
        public float widthPercent = -1f;

        /**
         * The width the child had before it was filled in, kept until restored.
         */
        private boolean mPreserved = false;
        private int mWidth;

        public void fillLayoutParams(ViewGroup.LayoutParams params, int parentWidth) {
            if (widthPercent < 0) {
                return;
            }
            if (!mPreserved) {
                mPreserved = true;
                mWidth = params.width;
            }
            params.width = Math.round(parentWidth * widthPercent);
        }

        public void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (!mPreserved) {
                return;
            }
            mPreserved = false;
            params.width = mWidth;
        }
    }
}
