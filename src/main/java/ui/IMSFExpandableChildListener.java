package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Fills the child rows of an expandable list. T is the type of one child's data.
 */
public interface IMSFExpandableChildListener<T> {

    /**
     * Called once when a child row is inflated, before its first populateFrom.
     */
    void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent, T data, View[] views);

    /**
     * Called on every bind of a child row, new or recycled.
     */
    void populateFrom(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent, T data, View[] views);
}
