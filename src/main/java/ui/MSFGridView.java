package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid view for use inside a scroll view: it is as tall as all its rows, so the outer scroll view
 * scrolls it and no row is cut off.
 */
public class MSFGridView extends GridView {

    public MSFGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * AT_MOST with the largest size a measure spec can carry makes the grid measure every row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
