package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button the user can drag around inside its parent. A touch that moves less than
 * the touch slop is a click; a longer one moves the button, and the listener hears when the drag
 * starts, each move and when it ends.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    private MovableFloatingActionListener mListener;
    private final int mTouchSlop;

    /**
     * The down event of the current touch, kept until the finger lifts.
     */
    private MotionEvent mDownEvent;
    private float mDownRawX;
    private float mDownRawY;
    /**
     * Distance from the touch point to the button's top-left corner, so the button does not jump
     * under the finger.
     */
    private float mOffsetX;
    private float mOffsetY;
    private boolean mIsDragging = false;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
    }

    public void setMovableFloatingActionListener(MovableFloatingActionListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recycleDownEvent();
                mDownEvent = MotionEvent.obtain(event);
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mOffsetX = view.getX() - event.getRawX();
                mOffsetY = view.getY() - event.getRawY();
                mIsDragging = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    if (Math.abs(event.getRawX() - mDownRawX) < mTouchSlop
                            && Math.abs(event.getRawY() - mDownRawY) < mTouchSlop) {
                        return true;
                    }
                    mIsDragging = true;
                    if (mListener != null) {
                        mListener.onDragStarted(view, mDownEvent);
                    }
                }
                moveWithinParent(view, event.getRawX() + mOffsetX, event.getRawY() + mOffsetY);
                if (mListener != null) {
                    mListener.onDraging(view, mDownEvent, event);
                }
                return true;

            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    mIsDragging = false;
                    if (mListener != null) {
                        mListener.onDragEnd(view, event);
                    }
                } else {
                    performClick();
                }
                recycleDownEvent();
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    mIsDragging = false;
                    if (mListener != null) {
                        mListener.onDragEnd(view, event);
                    }
                }
                recycleDownEvent();
                return true;

            default:
                return false;
        }
    }

    /**
     * Keeps the whole button, margins included, inside the parent.
     */
    private void moveWithinParent(View view, float x, float y) {
        View parent = (View) view.getParent();
        if (parent == null) {
            view.setX(x);
            view.setY(y);
            return;
        }
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            left = lp.leftMargin;
            top = lp.topMargin;
            right = lp.rightMargin;
            bottom = lp.bottomMargin;
        }
        float maxX = parent.getWidth() - view.getWidth() - right;
        float maxY = parent.getHeight() - view.getHeight() - bottom;
        view.setX(Math.max(left, Math.min(x, maxX)));
        view.setY(Math.max(top, Math.min(y, maxY)));
    }

    private void recycleDownEvent() {
        if (mDownEvent != null) {
            mDownEvent.recycle();
            mDownEvent = null;
        }
    }

    /**
     * Drag callbacks. The first event of onDraging is the touch's down event, the second the
     * current move.
     */
    public interface MovableFloatingActionListener {

        void onDragStarted(View view, MotionEvent downEvent);

        void onDraging(View view, MotionEvent downEvent, MotionEvent event);

        void onDragEnd(View view, MotionEvent event);
    }
}
