package common.features.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter of a {@link common.features.tableFixHeaders.TableFixHeaders} table. Row -1 is the header
 * row and column -1 the fixed first column, so the table is made of four kinds of cells: the
 * top-left corner (-1, -1), the header cells (-1, column), the first-column cells (row, -1) and the
 * body cells (row, column). Subclasses give the counts, the sizes in pixels and a view for each
 * kind; getView hands each cell to the method of its kind.
 */
public abstract class BaseHorizontalListViewAdapter {

    private final Context mContext;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    /**
     * The first body row the table shows, as the table last reported it.
     */
    private int mLastPos = 0;

    public BaseHorizontalListViewAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Number of body rows, the header row not counted.
     */
    public abstract int getRowCount();

    /**
     * Number of body columns, the fixed first column not counted. A negative count leaves the
     * table empty.
     */
    public abstract int getColumnCount();

    /**
     * Width of a column in pixels; column -1 is the fixed first column.
     */
    public abstract int getWidth(int column);

    /**
     * Height of a row in pixels; row -1 is the header row.
     */
    public abstract int getHeight(int row);

    /**
     * The kind of view a cell uses, from 0 to getViewTypeCount() - 1. Only views of the same type
     * are handed back as convertView.
     */
    public abstract int getItemViewType(int row, int column);

    public abstract int getViewTypeCount();

    /**
     * The layout a cell is inflated from.
     */
    public abstract int getLayoutResource(int row, int column);

    /**
     * The top-left corner cell, at row -1 and column -1.
     */
    public abstract View getFirstHeader(int row, int column, View convertView, ViewGroup parent);

    /**
     * A header cell, at row -1.
     */
    public abstract View getHeader(int row, int column, View convertView, ViewGroup parent);

    /**
     * A cell of the fixed first column, at column -1.
     */
    public abstract View getFirstBody(int row, int column, View convertView, ViewGroup parent);

    /**
     * A body cell.
     */
    public abstract View getBody(int row, int column, View convertView, ViewGroup parent);

    /**
     * The plain text of a cell, for callers that need it without a view.
     */
    public abstract String getCellString(int row, int column);

    /**
     * The view of any cell, made by the method of the cell's kind. convertView is a view of the
     * same type that left the screen, or null.
     */
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        if (row == -1 && column == -1) {
            return getFirstHeader(row, column, convertView, parent);
        } else if (row == -1) {
            return getHeader(row, column, convertView, parent);
        } else if (column == -1) {
            return getFirstBody(row, column, convertView, parent);
        }
        return getBody(row, column, convertView, parent);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Tells the tables showing this adapter to rebuild their cells from the current data.
     */
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    /**
     * The first body row the table shows; 0 when it is scrolled to the top.
     */
    public int getLastPos() {
        return mLastPos;
    }

    /**
     * Called by the table whenever its first visible body row changes.
     */
    public void setLastPos(int lastPos) {
        mLastPos = lastPos;
    }
}
