package ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List view for use inside a scroll view: it is as tall as all its rows, so the outer scroll view
 * scrolls the whole screen as one.
 */
public class NestedListView extends ListView {

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * AT_MOST with the largest size a measure spec can carry makes the list measure every row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
