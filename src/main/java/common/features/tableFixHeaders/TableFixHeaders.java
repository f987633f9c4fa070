package common.features.tableFixHeaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.features.adapter.BaseHorizontalListViewAdapter;

/**
 * Table whose header row and first column stay in place while the body scrolls under them in both
 * directions. Only the cells on screen exist as views; cells that scroll out are handed back to the
 * adapter as convertView for cells of the same type that scroll in.
 *
 * <p>The view's own scroll offset is the body's offset: body cells sit at fixed places in the
 * scrolled content, and the header row, the first column and the corner are placed at the scroll
 * offset so they stay on screen. Drawing order and clipping keep the body under the headers.</p>
 */
public class TableFixHeaders extends ViewGroup {

    private static final int KIND_BODY = 0;
    private static final int KIND_HEADER = 1;
    private static final int KIND_FIRST_COLUMN = 2;
    private static final int KIND_CORNER = 3;

    private BaseHorizontalListViewAdapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mNeedsRebuild = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };
    private boolean mNeedsRebuild = true;

    private int mRowCount;
    private int mColumnCount;
    /**
     * Left edge of each body column in content pixels; the entry after the last column is the
     * content width.
     */
    private int[] mColumnLefts = new int[0];
    /**
     * Top edge of each body row in content pixels; the entry after the last row is the content
     * height.
     */
    private int[] mRowTops = new int[0];
    private int mFirstColumnWidth;
    private int mHeaderHeight;

    /**
     * The cells on screen, by cell key, and for each view its cell key.
     */
    private final Map<Long, View> mCells = new HashMap<>();
    private final IdentityHashMap<View, Long> mCellKeys = new IdentityHashMap<>();
    /**
     * For each cell view, the view type it was made for.
     */
    private final IdentityHashMap<View, Integer> mViewTypes = new IdentityHashMap<>();
    /**
     * Views that left the screen, by view type, waiting to be reused.
     */
    private final Map<Integer, ArrayDeque<View>> mRecycled = new HashMap<>();
    private int[] mDrawingOrder = new int[0];

    private int mFirstRow = 0;
    private int mVisibleRows = 0;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mIsDragging = false;
    private boolean mIsFlinging = false;
    /**
     * Set once the current gesture has moved the table sideways.
     */
    private boolean mIsHorizontalSwipe = false;

    private onScrollListener mScrollListener;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public BaseHorizontalListViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows another adapter from the top-left corner. The old cells are dropped, not reused.
     */
    public void setAdapter(BaseHorizontalListViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mScroller.forceFinished(true);
        removeAllCells(false);
        mRecycled.clear();
        mViewTypes.clear();
        super.scrollTo(0, 0);
        mFirstRow = 0;
        mNeedsRebuild = true;
        requestLayout();
        invalidate();
    }

    public void setonScrollListener(onScrollListener listener) {
        mScrollListener = listener;
    }

    /**
     * The first body row on screen, even if only partly.
     */
    public int getFirstRow() {
        return mFirstRow;
    }

    /**
     * How many body rows are on screen, partly shown ones included.
     */
    public int getNumberOfRowsVisible() {
        return mVisibleRows;
    }

    private int getMaxScrollX() {
        return Math.max(0, contentWidth() - getWidth());
    }

    public int getMaxScrollY() {
        return Math.max(0, contentHeight() - getHeight());
    }

    /**
     * Scrolls the body; the position is kept within the content.
     */
    @Override
    public void scrollTo(int x, int y) {
        int clampedX = Math.max(0, Math.min(x, getMaxScrollX()));
        int clampedY = Math.max(0, Math.min(y, getMaxScrollY()));
        if (clampedX != getScrollX() || clampedY != getScrollY()) {
            super.scrollTo(clampedX, clampedY);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getMaxScrollY();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? getScrollX() > 0 : getScrollX() < getMaxScrollX();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCells();
        if (mScrollListener == null) {
            return;
        }
        // Directions are those of the finger: content moving up means the finger moves up.
        if (t > oldt) {
            mScrollListener.onVerticalScrollUp();
        } else if (t < oldt) {
            mScrollListener.onVerticalScrollDown();
        }
        if (l > oldl) {
            mScrollListener.onHorizontalScrollLeft();
        } else if (l < oldl) {
            mScrollListener.onHorizontalScrollRight();
        }
        if (t == 0 && oldt != 0) {
            mScrollListener.onTopReached();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mNeedsRebuild) {
            rebuild();
        }
        int width = resolveSize(contentWidth(), widthMeasureSpec);
        int height = resolveSize(contentHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mNeedsRebuild) {
            rebuild();
        }
        // A new size can move the limits of the scroll position.
        int x = Math.max(0, Math.min(getScrollX(), getMaxScrollX()));
        int y = Math.max(0, Math.min(getScrollY(), getMaxScrollY()));
        if (x != getScrollX() || y != getScrollY()) {
            super.scrollTo(x, y);
        }
        updateCells();
    }

    /**
     * Reads the counts and sizes from the adapter again and drops every cell, so that every cell
     * on screen is bound again from the current data.
     */
    private void rebuild() {
        mNeedsRebuild = false;
        removeAllCells(true);
        if (mAdapter == null || mAdapter.getColumnCount() < 0) {
            mRowCount = 0;
            mColumnCount = -1;
            mColumnLefts = new int[0];
            mRowTops = new int[0];
            mFirstColumnWidth = 0;
            mHeaderHeight = 0;
            return;
        }
        mRowCount = Math.max(0, mAdapter.getRowCount());
        mColumnCount = mAdapter.getColumnCount();
        mFirstColumnWidth = mAdapter.getWidth(-1);
        mHeaderHeight = mAdapter.getHeight(-1);

        mColumnLefts = new int[mColumnCount + 1];
        mColumnLefts[0] = mFirstColumnWidth;
        for (int column = 0; column < mColumnCount; column++) {
            mColumnLefts[column + 1] = mColumnLefts[column] + mAdapter.getWidth(column);
        }
        mRowTops = new int[mRowCount + 1];
        mRowTops[0] = mHeaderHeight;
        for (int row = 0; row < mRowCount; row++) {
            mRowTops[row + 1] = mRowTops[row] + mAdapter.getHeight(row);
        }
    }

    private int contentWidth() {
        return mColumnLefts.length == 0 ? 0 : mColumnLefts[mColumnLefts.length - 1];
    }

    private int contentHeight() {
        return mRowTops.length == 0 ? 0 : mRowTops[mRowTops.length - 1];
    }

    /**
     * Brings the set of cell views in line with what is on screen: cells that left it go to the
     * recycler, cells that came in are made by the adapter, and the fixed cells follow the scroll
     * offset.
     */
    private void updateCells() {
        if (mNeedsRebuild || mAdapter == null || mColumnCount < 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int scrollX = getScrollX();
        int scrollY = getScrollY();

        // Body columns and rows that reach into the area beside and below the headers.
        int firstColumn = firstIndexEndingAfter(mColumnLefts, scrollX + mFirstColumnWidth);
        int lastColumn = lastIndexStartingBefore(mColumnLefts, scrollX + getWidth());
        int firstRow = firstIndexEndingAfter(mRowTops, scrollY + mHeaderHeight);
        int lastRow = lastIndexStartingBefore(mRowTops, scrollY + getHeight());

        List<long[]> wanted = new ArrayList<>();
        wanted.add(new long[]{-1, -1});
        for (int column = firstColumn; column <= lastColumn; column++) {
            wanted.add(new long[]{-1, column});
        }
        for (int row = firstRow; row <= lastRow; row++) {
            wanted.add(new long[]{row, -1});
            for (int column = firstColumn; column <= lastColumn; column++) {
                wanted.add(new long[]{row, column});
            }
        }

        Map<Long, Boolean> wantedKeys = new HashMap<>();
        for (long[] cell : wanted) {
            wantedKeys.put(key((int) cell[0], (int) cell[1]), Boolean.TRUE);
        }
        boolean childrenChanged = false;
        Iterator<Map.Entry<Long, View>> iterator = mCells.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, View> entry = iterator.next();
            if (!wantedKeys.containsKey(entry.getKey())) {
                View view = entry.getValue();
                iterator.remove();
                mCellKeys.remove(view);
                removeViewInLayout(view);
                recycle(view, entry.getKey());
                childrenChanged = true;
            }
        }

        for (long[] cell : wanted) {
            int row = (int) cell[0];
            int column = (int) cell[1];
            long cellKey = key(row, column);
            View view = mCells.get(cellKey);
            if (view == null) {
                view = makeCell(row, column);
                mCells.put(cellKey, view);
                mCellKeys.put(view, cellKey);
                childrenChanged = true;
            }
            placeCell(view, row, column, scrollX, scrollY);
        }

        if (childrenChanged) {
            mDrawingOrder = new int[0];
        }
        int visibleRows = firstRow <= lastRow ? lastRow - firstRow + 1 : 0;
        if (firstRow != mFirstRow || visibleRows != mVisibleRows) {
            mFirstRow = Math.max(0, Math.min(firstRow, Math.max(0, mRowCount - 1)));
            mVisibleRows = visibleRows;
        }
        mAdapter.setLastPos(mFirstRow);
        invalidate();
    }

    private View makeCell(int row, int column) {
        int type = mAdapter.getItemViewType(row, column);
        ArrayDeque<View> recycled = mRecycled.get(type);
        View convertView = recycled != null ? recycled.poll() : null;
        View view = mAdapter.getView(row, column, convertView, this);
        mViewTypes.put(view, type);
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        addViewInLayout(view, -1, params, true);
        return view;
    }

    /**
     * Sizes the cell to its column and row and puts it in content coordinates; the fixed cells
     * are put at the scroll offset.
     */
    private void placeCell(View view, int row, int column, int scrollX, int scrollY) {
        int left = column == -1 ? scrollX : mColumnLefts[column];
        int right = column == -1 ? scrollX + mFirstColumnWidth : mColumnLefts[column + 1];
        int top = row == -1 ? scrollY : mRowTops[row];
        int bottom = row == -1 ? scrollY + mHeaderHeight : mRowTops[row + 1];
        int width = right - left;
        int height = bottom - top;
        if (view.getMeasuredWidth() != width || view.getMeasuredHeight() != height || view.isLayoutRequested()) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        view.layout(left, top, right, bottom);
    }

    private void recycle(View view, long cellKey) {
        Integer storedType = mViewTypes.remove(view);
        int type = storedType != null ? storedType : 0;
        ArrayDeque<View> recycled = mRecycled.get(type);
        if (recycled == null) {
            recycled = new ArrayDeque<>();
            mRecycled.put(type, recycled);
        }
        recycled.add(view);
    }

    /**
     * Removes every cell view; with keep set they wait in the recycler for the next bind.
     */
    private void removeAllCells(boolean keep) {
        for (Map.Entry<Long, View> entry : mCells.entrySet()) {
            if (keep && mAdapter != null) {
                recycle(entry.getValue(), entry.getKey());
            }
        }
        mCells.clear();
        mCellKeys.clear();
        removeAllViewsInLayout();
        mDrawingOrder = new int[0];
    }

    /**
     * First index whose span ends after position; edges[i] to edges[i + 1] is span i.
     */
    private static int firstIndexEndingAfter(int[] edges, int position) {
        int low = 0;
        int high = edges.length - 2;
        int result = edges.length - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (edges[middle + 1] > position) {
                result = middle;
                high = middle - 1;
            } else {
                low = middle + 1;
            }
        }
        return result;
    }

    /**
     * Last index whose span starts before position.
     */
    private static int lastIndexStartingBefore(int[] edges, int position) {
        int low = 0;
        int high = edges.length - 2;
        int result = -1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (edges[middle] < position) {
                result = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        return result;
    }

    private static long key(int row, int column) {
        return (((long) (row + 1)) << 32) | ((column + 1) & 0xffffffffL);
    }

    private static int rowOf(long cellKey) {
        return (int) (cellKey >> 32) - 1;
    }

    private static int columnOf(long cellKey) {
        return (int) (cellKey & 0xffffffffL) - 1;
    }

    private int kindOf(View child) {
        Long cellKey = mCellKeys.get(child);
        if (cellKey == null) {
            return KIND_BODY;
        }
        int row = rowOf(cellKey);
        int column = columnOf(cellKey);
        if (row == -1 && column == -1) {
            return KIND_CORNER;
        } else if (row == -1) {
            return KIND_HEADER;
        } else if (column == -1) {
            return KIND_FIRST_COLUMN;
        }
        return KIND_BODY;
    }

    /**
     * Body cells first, then the header row and the first column, then the corner; touches are
     * offered in the reverse order, so the fixed cells get them before the body under them.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (mDrawingOrder.length != childCount) {
            mDrawingOrder = new int[childCount];
            int position = 0;
            for (int kind = KIND_BODY; kind <= KIND_CORNER; kind++) {
                for (int i = 0; i < childCount; i++) {
                    if (kindOf(getChildAt(i)) == kind) {
                        mDrawingOrder[position++] = i;
                    }
                }
            }
        }
        return mDrawingOrder[drawingPosition];
    }

    /**
     * Clips each cell to its area, so a body cell scrolled under the headers does not show
     * through them.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        int kind = kindOf(child);
        int left = kind == KIND_BODY || kind == KIND_HEADER ? scrollX + mFirstColumnWidth : scrollX;
        int top = kind == KIND_BODY || kind == KIND_FIRST_COLUMN ? scrollY + mHeaderHeight : scrollY;
        int right = kind == KIND_CORNER ? scrollX + mFirstColumnWidth : scrollX + getWidth();
        int bottom = kind == KIND_CORNER ? scrollY + mHeaderHeight : scrollY + getHeight();
        int saveCount = canvas.save();
        canvas.clipRect(left, top, right, bottom);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A disabled table, for example while it loads, takes no taps and does not scroll.
        if (!isEnabled()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                mIsHorizontalSwipe = false;
                // A touch during a fling stops it and belongs to the table.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                    mIsDragging = true;
                    return true;
                }
                mIsDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfMoved(ev)) {
                    return true;
                }
                return false;
            default:
                return mIsDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = mLastY = ev.getY();
                mIsHorizontalSwipe = false;
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging && !startDragIfMoved(ev)) {
                    return true;
                }
                int dx = Math.round(mLastX - ev.getX());
                int dy = Math.round(mLastY - ev.getY());
                mLastX = ev.getX();
                mLastY = ev.getY();
                if (dx != 0 && !mIsHorizontalSwipe && canScrollHorizontally(dx)) {
                    mIsHorizontalSwipe = true;
                    if (mScrollListener != null) {
                        mScrollListener.onHorizontalSwipeStarted();
                    }
                }
                scrollTo(getScrollX() + dx, getScrollY() + dy);
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityX = (int) mVelocityTracker.getXVelocity();
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityX) > mMinimumVelocity || Math.abs(velocityY) > mMinimumVelocity) {
                        mScroller.fling(getScrollX(), getScrollY(), -velocityX, -velocityY,
                                0, getMaxScrollX(), 0, getMaxScrollY());
                        mIsFlinging = true;
                        postInvalidateOnAnimation();
                    } else {
                        onScrollEnded();
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    onScrollEnded();
                }
                endDrag();
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a drag once the finger has moved past the touch slop, and keeps the parents from
     * taking the gesture in the direction the table can scroll.
     */
    private boolean startDragIfMoved(MotionEvent ev) {
        float movedX = Math.abs(ev.getX() - mDownX);
        float movedY = Math.abs(ev.getY() - mDownY);
        if (movedX <= mTouchSlop && movedY <= mTouchSlop) {
            return false;
        }
        boolean horizontal = movedX > movedY;
        int direction = horizontal ? (int) Math.signum(mDownX - ev.getX()) : (int) Math.signum(mDownY - ev.getY());
        boolean canScroll = horizontal ? canScrollHorizontally(direction) : canScrollVertically(direction);
        if (!canScroll && (horizontal ? getMaxScrollX() == 0 : getMaxScrollY() == 0)) {
            // Nothing to scroll that way: the gesture is left to the parents.
            return false;
        }
        mIsDragging = true;
        mLastX = ev.getX();
        mLastY = ev.getY();
        ViewParent parent = getParent();
        if (parent != null && canScroll) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void endDrag() {
        mIsDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mIsFlinging) {
            mIsFlinging = false;
            onScrollEnded();
        }
    }

    private void onScrollEnded() {
        if (mScrollListener == null) {
            mIsHorizontalSwipe = false;
            return;
        }
        if (mIsHorizontalSwipe) {
            mIsHorizontalSwipe = false;
            mScrollListener.onHorizontalSwipeCompleted();
        }
        mScrollListener.onScrollFinished(getScrollX(), getScrollY());
    }

    /**
     * Told about the table's scrolling. Directions are those of the finger.
     */
    public interface onScrollListener {

        void onVerticalScrollUp();

        void onVerticalScrollDown();

        void onHorizontalScrollLeft();

        default void onHorizontalScrollRight() {
        }

        default void onHorizontalSwipeStarted() {
        }

        default void onHorizontalSwipeCompleted() {
        }

        /**
         * A drag or fling has come to rest at this scroll position, in pixels.
         */
        void onScrollFinished(int scrollX, int scrollY);

        /**
         * The body has been scrolled back to its first row.
         */
        void onTopReached();
    }
}
