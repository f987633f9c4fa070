package ui;

import android.view.View;

/**
 * Holds the views of one inflated row, looked up once by id, so that a recycled row does not
 * search its tree again. The views keep the order of the ids given; an id missing from the row
 * leaves null at its index.
 */
public class RowHolder {

    private final View[] mViews;

    public RowHolder(View row, int[] viewIds) {
        int count = viewIds == null ? 0 : viewIds.length;
        mViews = new View[count];
        for (int i = 0; i < count; i++) {
            mViews[i] = row.findViewById(viewIds[i]);
        }
    }

    public View[] getViews() {
        return mViews;
    }
}
