package ui;

import android.view.View;

/**
 * Fills the rows of a list adapter. T is the type of one row's data.
 */
public interface IMSFPopulationListener<T> {

    /**
     * Called once when a row view is inflated, before its first populateFrom. views holds the
     * row's views in the order of the ids the adapter was given.
     */
    void onRowCreate(View parentView, int position, T data, View[] views);

    /**
     * Called on every bind, for new and for recycled rows.
     */
    void populateFrom(View parentView, int position, T data, View[] views);
}
