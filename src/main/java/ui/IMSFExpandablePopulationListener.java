package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Fills the group rows of an expandable list. T is the type of one group's data.
 */
public interface IMSFExpandablePopulationListener<T> {

    /**
     * Called once when a group row is inflated, before its first populateFrom.
     */
    void onRowCreate(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, T data, View[] views);

    /**
     * Called on every bind of a group row, new or recycled.
     */
    void populateFrom(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, T data, View[] views);
}
