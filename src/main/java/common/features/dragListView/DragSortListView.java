package common.features.dragListView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;

import com.brivibex.phillip.R;

/**
 * List whose rows the user reorders by dragging them by their drag handle (the view with id
 * drag_handle) and removes by tapping their remove view (id click_remove). While a row is dragged a
 * copy of it follows the finger, a line shows where it will land and the list scrolls near its
 * edges. The list changes no data itself: the drop and remove listeners change the adapter, and
 * moveCheckState and removeCheckState keep the checked rows in step.
 */
public class DragSortListView extends ListView {

    /**
     * Share of the height at the top and at the bottom where a drag scrolls the list.
     */
    private static final float SCROLL_REGION = 1f / 6f;
    private static final float FLOAT_ALPHA = 0.8f;

    private DropListener mDropListener;
    private RemoveListener mRemoveListener;

    private final int mTouchSlop;
    private final int mScrollStep;
    private final Paint mFloatPaint = new Paint();
    private final Paint mLinePaint = new Paint();

    /**
     * Position of the touched row while a drag or a remove tap is in progress, else -1.
     */
    private int mTouchPosition = -1;
    private boolean mIsDragging = false;
    private boolean mIsRemoveTap = false;
    private float mDownX;
    private float mDownY;
    private View mDraggedRow;
    private Bitmap mFloatBitmap;
    /**
     * Distance from the top of the dragged row to the finger.
     */
    private int mFloatOffsetY;
    private int mFloatY;
    private int mDropPosition = -1;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mScrollStep = Math.round(8 * density);
        mFloatPaint.setAlpha(Math.round(255 * FLOAT_ALPHA));
        mLinePaint.setStrokeWidth(Math.max(1f, 2 * density));
        mLinePaint.setColor(0xFF808080);
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        mRemoveListener = listener;
    }

    /**
     * Moves the checked state of the item at from to to, shifting the items in between by one,
     * as the adapter does when an item moves.
     */
    public void moveCheckState(int from, int to) {
        SparseBooleanArray states = getCheckedItemPositions();
        if (states == null || from == to) {
            return;
        }
        int offset = getHeaderViewsCount();
        int low = Math.min(from, to);
        int high = Math.max(from, to);
        boolean[] old = new boolean[high - low + 1];
        for (int i = low; i <= high; i++) {
            old[i - low] = states.get(i + offset);
        }
        for (int i = low; i <= high; i++) {
            boolean checked;
            if (i == to) {
                checked = old[from - low];
            } else if (from < to) {
                checked = old[i + 1 - low];
            } else {
                checked = old[i - 1 - low];
            }
            setItemChecked(i + offset, checked);
        }
    }

    /**
     * Drops the checked state of the item at which; the items after it move up by one.
     */
    public void removeCheckState(int which) {
        SparseBooleanArray states = getCheckedItemPositions();
        if (states == null) {
            return;
        }
        int offset = getHeaderViewsCount();
        int last = getCount() - 1;
        for (int i = which + offset; i < last; i++) {
            setItemChecked(i, states.get(i + 1));
        }
        if (last >= which + offset) {
            setItemChecked(last, false);
        }
    }

    /**
     * A tapped row's check mark (its first checkable view) takes the checked state the tap gives
     * the row before the item click listener hears of it, as the checkable rows of the library
     * this list stands in for do.
     */
    @Override
    public boolean performItemClick(View view, int position, long id) {
        Checkable mark = view == null || getChoiceMode() != CHOICE_MODE_MULTIPLE ? null : checkMark(view);
        if (mark != null) {
            mark.setChecked(!isItemChecked(position));
        }
        return super.performItemClick(view, position, id);
    }

    private static Checkable checkMark(View view) {
        if (view instanceof Checkable) {
            return (Checkable) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Checkable mark = checkMark(((ViewGroup) view).getChildAt(i));
            if (mark != null) {
                return mark;
            }
        }
        return null;
    }

    /**
     * A touch on a row's drag handle or remove view is handled here in full; every other touch goes
     * to the list as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (startTouch(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    drag((int) ev.getY());
                    return true;
                }
                if (mIsRemoveTap) {
                    if (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                        mIsRemoveTap = false;
                        mTouchPosition = -1;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    drop(true);
                    return true;
                }
                if (mIsRemoveTap) {
                    int position = mTouchPosition;
                    mIsRemoveTap = false;
                    mTouchPosition = -1;
                    if (mRemoveListener != null) {
                        mRemoveListener.remove(position - getHeaderViewsCount());
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    drop(false);
                    return true;
                }
                if (mIsRemoveTap) {
                    mIsRemoveTap = false;
                    mTouchPosition = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts a drag when the touch is on a drag handle, or a remove tap when it is on a remove
     * view. Returns false for any other touch.
     */
    private boolean startTouch(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION || position < getHeaderViewsCount()
                || position >= getCount() - getFooterViewsCount()) {
            return false;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) {
            return false;
        }
        mDownX = ev.getX();
        mDownY = ev.getY();
        if (mDropListener != null && isOnView(row, R.id.drag_handle, x, y)) {
            mTouchPosition = position;
            startDrag(row, y);
            return true;
        }
        if (mRemoveListener != null && isOnView(row, R.id.click_remove, x, y)) {
            mTouchPosition = position;
            mIsRemoveTap = true;
            return true;
        }
        return false;
    }

    /**
     * Whether the point, in list coordinates, lies on the visible view with this id in the row.
     */
    private boolean isOnView(View row, int id, int x, int y) {
        View target = row.findViewById(id);
        if (target == null || target.getVisibility() != VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        target.getDrawingRect(bounds);
        offsetDescendantRectToMyCoords(target, bounds);
        return bounds.contains(x, y);
    }

    private void startDrag(View row, int y) {
        mIsDragging = true;
        mDraggedRow = row;
        mFloatBitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(mFloatBitmap));
        mFloatOffsetY = y - row.getTop();
        row.setVisibility(INVISIBLE);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        drag(y);
    }

    /**
     * Moves the floating row to the finger, works out where it would land and scrolls the list
     * when the finger is near the top or the bottom.
     */
    private void drag(int y) {
        mFloatY = y - mFloatOffsetY;

        int height = getHeight();
        if (y < height * SCROLL_REGION && canScrollList(-1)) {
            scrollListBy(-mScrollStep);
        } else if (y > height * (1 - SCROLL_REGION) && canScrollList(1)) {
            scrollListBy(mScrollStep);
        }
        // The row may have scrolled out and back in as another view.
        if (mDraggedRow != null) {
            mDraggedRow.setVisibility(VISIBLE);
        }
        mDraggedRow = getChildAt(mTouchPosition - getFirstVisiblePosition());
        if (mDraggedRow != null) {
            mDraggedRow.setVisibility(INVISIBLE);
        }

        mDropPosition = dropPositionAt(y);
        invalidate();
    }

    /**
     * The list position the dragged item takes if dropped with the finger at y: the row under
     * the finger, or the first or last item when the finger is above or below the rows.
     */
    private int dropPositionAt(int y) {
        int first = getHeaderViewsCount();
        int last = getCount() - getFooterViewsCount() - 1;
        int position = pointToPosition(getWidth() / 2, y);
        if (position == INVALID_POSITION) {
            View top = getChildAt(0);
            position = top != null && y < top.getTop() ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        return Math.max(first, Math.min(last, position));
    }

    private void drop(boolean commit) {
        int from = mTouchPosition - getHeaderViewsCount();
        int to = mDropPosition - getHeaderViewsCount();
        mIsDragging = false;
        mTouchPosition = -1;
        mDropPosition = -1;
        if (mDraggedRow != null) {
            mDraggedRow.setVisibility(VISIBLE);
            mDraggedRow = null;
        }
        if (mFloatBitmap != null) {
            mFloatBitmap.recycle();
            mFloatBitmap = null;
        }
        invalidate();
        if (commit && mDropListener != null && to >= 0) {
            mDropListener.drop(from, to);
        }
    }

    /**
     * Draws the landing line and the floating copy of the dragged row over the list.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mIsDragging || mFloatBitmap == null) {
            return;
        }
        View target = getChildAt(mDropPosition - getFirstVisiblePosition());
        if (target != null) {
            // Moving down the item lands below the target row, moving up above it.
            float lineY = mDropPosition > mTouchPosition ? target.getBottom() : target.getTop();
            canvas.drawLine(0, lineY, getWidth(), lineY, mLinePaint);
        }
        canvas.drawBitmap(mFloatBitmap, 0, mFloatY, mFloatPaint);
    }

    /**
     * Told when a dragged item is let go: from and to are adapter positions. The listener moves
     * the item in the adapter.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    /**
     * Told when an item's remove view is tapped, with its adapter position. The listener removes
     * the item from the adapter.
     */
    public interface RemoveListener {
        void remove(int which);
    }
}
