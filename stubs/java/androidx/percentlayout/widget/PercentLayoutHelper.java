/*
 * Stand-in for androidx.percentlayout.widget.PercentLayoutHelper (androidx.percentlayout is not
 * served by any registry). Written for this app: it reads the percent attributes of
 * stubs/res/values/percent_attrs.xml and sizes the children of a percent layout by them.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.brivibex.phillip.R;

/**
 * Sizes the children of a layout as fractions of the layout's size. Before the layout measures
 * its children, adjustChildren turns each child's percentages into pixels in its layout params;
 * after layout, restoreOriginalParams puts the params back as they were, so the next measure starts
 * from the values the child was given.
 */
public class PercentLayoutHelper {

    private final ViewGroup mHost;

    public PercentLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /**
     * Reads the percentages from a child's attributes; null when it sets none.
     */
    public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout);
        PercentLayoutInfo info = null;
        try {
            float value = array.getFraction(R.styleable.PercentLayout_layout_widthPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.widthPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_heightPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.heightPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.leftMarginPercent = value;
                info.topMarginPercent = value;
                info.rightMarginPercent = value;
                info.bottomMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginLeftPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.leftMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginTopPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.topMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginRightPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.rightMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginBottomPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.bottomMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginStartPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.startMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_marginEndPercent, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.endMarginPercent = value;
            }
            value = array.getFraction(R.styleable.PercentLayout_layout_aspectRatio, 1, 1, -1f);
            if (value != -1f) {
                info = info != null ? info : new PercentLayoutInfo();
                info.aspectRatio = value;
            }
        } finally {
            array.recycle();
        }
        return info;
    }

    /**
     * Turns the children's percentages into pixels of the space inside the host's padding, as the
     * host is about to be measured with these specs.
     */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - mHost.getPaddingLeft() - mHost.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - mHost.getPaddingTop() - mHost.getPaddingBottom();
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.fillLayoutParams(params, width, height);
                }
            }
        }
    }

    /**
     * Puts back the sizes and margins the children had before adjustChildren.
     */
    public void restoreOriginalParams() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                if (info != null) {
                    info.restoreLayoutParams(params);
                }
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
     * A child's percentages, each a fraction of the parent (0.5f is half); a negative value means
     * not set. aspectRatio is width over height, used when only one of the two is given.
     */
    public static class PercentLayoutInfo {

        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        public float aspectRatio = -1f;

        /**
         * The values the child had before they were filled in, kept until restored.
         */
        private boolean mPreserved = false;
        private int mWidth;
        private int mHeight;
        private int mLeftMargin;
        private int mTopMargin;
        private int mRightMargin;
        private int mBottomMargin;
        private int mStartMargin;
        private int mEndMargin;

        public void fillLayoutParams(ViewGroup.LayoutParams params, int parentWidth, int parentHeight) {
            if (!mPreserved) {
                mPreserved = true;
                mWidth = params.width;
                mHeight = params.height;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                    mLeftMargin = margins.leftMargin;
                    mTopMargin = margins.topMargin;
                    mRightMargin = margins.rightMargin;
                    mBottomMargin = margins.bottomMargin;
                    mStartMargin = margins.getMarginStart();
                    mEndMargin = margins.getMarginEnd();
                }
            }

            boolean widthSet = widthPercent >= 0;
            boolean heightSet = heightPercent >= 0;
            params.width = widthSet ? Math.round(parentWidth * widthPercent) : mWidth;
            params.height = heightSet ? Math.round(parentHeight * heightPercent) : mHeight;
            if (aspectRatio > 0) {
                if (widthSet && !heightSet) {
                    params.height = Math.round(params.width / aspectRatio);
                } else if (heightSet && !widthSet) {
                    params.width = Math.round(params.height * aspectRatio);
                }
            }

            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = leftMarginPercent >= 0 ? Math.round(parentWidth * leftMarginPercent) : mLeftMargin;
                margins.topMargin = topMarginPercent >= 0 ? Math.round(parentHeight * topMarginPercent) : mTopMargin;
                margins.rightMargin = rightMarginPercent >= 0 ? Math.round(parentWidth * rightMarginPercent) : mRightMargin;
                margins.bottomMargin = bottomMarginPercent >= 0 ? Math.round(parentHeight * bottomMarginPercent) : mBottomMargin;
                // Start and end margins win over left and right ones, so they are set only when a
                // percentage asks for them.
                if (startMarginPercent >= 0) {
                    margins.setMarginStart(Math.round(parentWidth * startMarginPercent));
                }
                if (endMarginPercent >= 0) {
                    margins.setMarginEnd(Math.round(parentWidth * endMarginPercent));
                }
            }
        }

        public void restoreLayoutParams(ViewGroup.LayoutParams params) {
            if (!mPreserved) {
                return;
            }
            mPreserved = false;
            params.width = mWidth;
            params.height = mHeight;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = mLeftMargin;
                margins.topMargin = mTopMargin;
                margins.rightMargin = mRightMargin;
                margins.bottomMargin = mBottomMargin;
                if (startMarginPercent >= 0) {
                    margins.setMarginStart(mStartMargin);
                }
                if (endMarginPercent >= 0) {
                    margins.setMarginEnd(mEndMargin);
                }
            }
        }
    }
}
