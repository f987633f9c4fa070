package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Fills the cells of a table with fixed headers. row -1 is the header row and column -1 the fixed
 * first column; body cells count from 0 in both directions. T is the type of one cell's data.
 */
public interface IMSFHorizontalListPopulationListener<T> {

    /**
     * Called once when a cell view is inflated, before its first populateFrom.
     */
    void onRowCreate(int row, int column, View convertView, ViewGroup parent, T data, View[] views);

    /**
     * Called on every bind, for new and for recycled cells.
     */
    void populateFrom(int row, int column, View convertView, ViewGroup parent, T data, View[] views);
}
