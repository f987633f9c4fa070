/*
 * Draws one dot per page of a ViewPager: the current page's dot is filled and the others are
 * outlined, all in the theme's accent colour. setViewPager reads the page count and current page
 * and registers a listener, and onPageSelected then keeps the current page up to date and redraws.
 * onMeasure asks for exactly the space the dots need, and onDraw centres them in whatever size the
 * view is given. The page count is read only in setViewPager, so pages the adapter gains later do
 * not show until it is called again.
 */
package common.features.circleindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a view pager, one per page of the adapter the pager has when it is attached,
 * with the current page's dot filled. It follows the pager's page changes.
 */
public class CircleIndicator extends View {

    /**
     * These sizes are in dp; the constructor multiplies them by the screen density, so density 2
     * gives a radius of 8 px and spacing of 16 px.
     */
    private static final float RADIUS_DP = 4f;
    private static final float SPACING_DP = 8f;
    private static final float STROKE_DP = 1f;

    private ViewPager mViewPager;
    private int mPageCount = 0;
    private int mCurrentPage = 0;

    private final float mRadius;
    private final float mSpacing;
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only page selection is followed, not scroll offsets, so the filled dot jumps when the new
     * page is selected and does not slide.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPage = position;
            invalidate();
        }
    };

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = RADIUS_DP * density;
        mSpacing = SPACING_DP * density;

        // Reads colorAccent from the theme, using white if the theme does not set it. The
        // TypedArray is recycled at once, because only the colour is needed.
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
     * Follows this pager from now on; the pager has its adapter already. Called again when the
     * pager gets a new adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        // Without this, the old pager would still call the listener and move the dot of this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mPageCount = mViewPager.getAdapter().getCount();
        mCurrentPage = mViewPager.getCurrentItem();
        // The width depends on the page count, so a new pager needs a new layout as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = 2 * mRadius;
        // With 3 pages at density 2, the width is 3 × 16 + 2 × 16 = 80 px plus padding. Math.max
        // keeps a pager with no pages from giving a width of minus one spacing.
        int width = Math.round(mPageCount * diameter + Math.max(0, mPageCount - 1) * mSpacing) + getPaddingLeft() + getPaddingRight();
        // The stroke width is added so the outline, which is drawn half outside the radius, is not
        // cut off at the top and bottom: 16 + 2 = 18 px at density 2.
        int height = Math.round(diameter + mUnselectedPaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps within the parent's limits, so under an exact or at-most size the view
        // can get less than it asked for.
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
        // x is the first dot's centre: the left padding, plus half of the width the dots leave
        // free, plus one radius. For a content width of 100 px and 80 px of dots, the centres fall
        // at 18, 50 and 82.
        float x = getPaddingLeft() + (contentWidth - total) / 2f + mRadius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < mPageCount; i++) {
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mSelectedPaint : mUnselectedPaint);
            x += diameter + mSpacing;
        }
    }
}
