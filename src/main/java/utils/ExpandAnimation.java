package utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens a hidden section by growing its height from 0 to the height its content needs, or
 * closes a shown one by shrinking it to 0 and hiding it. Which of the two depends on the view's
 * visibility when the animation is made; getVisibilityAfter tells the caller the outcome at
 * once, so it can turn its arrow before the animation has run.
 */
public class ExpandAnimation extends Animation {

    private final View mAnimatedView;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final boolean mIsVisibleAfter;
    private final int mStartHeight;
    private final int mEndHeight;
    private final int mOriginalHeight;

    public ExpandAnimation(View view, int duration) {
        setDuration(duration);
        mAnimatedView = view;
        mLayoutParams = view.getLayoutParams();
        // A section that was closed by a zero height opens to the height of its content.
        mOriginalHeight = mLayoutParams.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : mLayoutParams.height;
        mIsVisibleAfter = view.getVisibility() != View.VISIBLE;

        int targetHeight = measureHeight(view);
        if (mIsVisibleAfter) {
            mStartHeight = 0;
            mEndHeight = targetHeight;
            mLayoutParams.height = 0;
            view.setVisibility(View.VISIBLE);
        } else {
            mStartHeight = view.getHeight() > 0 ? view.getHeight() : targetHeight;
            mEndHeight = 0;
        }
    }

    /**
     * True when the section ends open, false when it ends closed.
     */
    public boolean getVisibilityAfter() {
        return mIsVisibleAfter;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            mLayoutParams.height = mStartHeight + (int) ((mEndHeight - mStartHeight) * interpolatedTime);
        } else {
            // The end state: the open section wraps its content again, the closed one is gone.
            mLayoutParams.height = mOriginalHeight;
            if (!mIsVisibleAfter) {
                mAnimatedView.setVisibility(View.GONE);
            }
        }
        mAnimatedView.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    /**
     * The height the view wants at the width of its parent.
     */
    private static int measureHeight(View view) {
        int widthSpec;
        if (view.getParent() instanceof View && ((View) view.getParent()).getWidth() > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
