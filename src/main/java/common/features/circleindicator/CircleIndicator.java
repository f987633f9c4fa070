package common.features.circleindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a view pager, one per page, with the current page's dot filled. It follows
 * the pager's page changes and its adapter's page count.
 */
public class CircleIndicator extends View {

    private static final float RADIUS_DP = 4f;
    private static final float SPACING_DP = 8f;
    private static final float STROKE_DP = 1f;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private int mPageCount = 0;
    private int mCurrentPage = 0;

    private final float mRadius;
    private final float mSpacing;
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPage = position;
            invalidate();
        }
    };

    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updatePageCount();
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mSpacing = SPACING_DP * density;

        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, Color.WHITE);
        a.recycle();
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(color);
        mUnselectedPaint.setStyle(Paint.Style.STROKE);
        mUnselectedPaint.setStrokeWidth(STROKE_DP * density);
        mUnselectedPaint.setColor(color);
    }

    /**
     * Follows this pager from now on. The pager's adapter may be set before or after.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        watchAdapter(mViewPager.getAdapter());
    }

    private void watchAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mAdapterObserver);
        }
        updatePageCount();
    }

    private void updatePageCount() {
        mPageCount = mAdapter == null ? 0 : mAdapter.getCount();
        mCurrentPage = mViewPager == null ? 0 : Math.min(mViewPager.getCurrentItem(), Math.max(0, mPageCount - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = 2 * mRadius;
        int width = Math.round(mPageCount * diameter + Math.max(0, mPageCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(diameter + mUnselectedPaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The dots are centred in the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount == 0) {
            return;
        }
        float diameter = 2 * mRadius;
        float total = mPageCount * diameter + (mPageCount - 1) * mSpacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + (contentWidth - total) / 2f + mRadius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < mPageCount; i++) {
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mSelectedPaint : mUnselectedPaint);
            x += diameter + mSpacing;
        }
    }
}
