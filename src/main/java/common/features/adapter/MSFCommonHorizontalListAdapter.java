package common.features.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ui.IMSFHorizontalListPopulationListener;
import ui.RowHolder;

/**
 * Table adapter over rows of cell data. rows.get(0) is the header row and cell 0 of each row the
 * fixed first column, so the table's cell (row, column) is rows.get(row + 1).get(column + 1) and
 * getRow takes the index in the list itself. Each of the four kinds of cell (corner, header,
 * first column, body) has its own layout, view ids and population listener. Sizes are set in dp.
 */
public class MSFCommonHorizontalListAdapter<T> extends BaseHorizontalListViewAdapter {

    private static final int TYPE_FIRST_BOX = 0;
    private static final int TYPE_FIRST_ROW = 1;
    private static final int TYPE_FIRST_COLUMN = 2;
    private static final int TYPE_BODY = 3;

    private final int mBodyLayout;
    private final int[] mBodyIds;
    private final IMSFHorizontalListPopulationListener<T> mBodyListener;
    private final int mFirstBoxLayout;
    private final int[] mFirstBoxIds;
    private final IMSFHorizontalListPopulationListener<T> mFirstBoxListener;
    private final int mFirstColumnLayout;
    private final int[] mFirstColumnIds;
    private final IMSFHorizontalListPopulationListener<T> mFirstColumnListener;
    private final int mFirstRowLayout;
    private final int[] mFirstRowIds;
    private final IMSFHorizontalListPopulationListener<T> mFirstRowListener;

    private final List<List<T>> mRows;
    private final float mDensity;

    private int mWidth = 100;
    private int mHeight = 50;
    /**
     * -1 uses the body height for the header row too.
     */
    private int mHeaderHeight = -1;
    private int mFirstColumnWidth = 120;
    /**
     * When set, the body columns share the screen width beside the first column in threes.
     */
    private boolean mThreeColumnSpacing = false;
    /**
     * -1 counts the cells of the header row instead.
     */
    private int mColumnCount = -1;
    private IHeightChangeListener mHeightChangeListener;

    public MSFCommonHorizontalListAdapter(Context context,
                                          int bodyLayout, int[] bodyIds, IMSFHorizontalListPopulationListener<T> bodyListener,
                                          int firstBoxLayout, int[] firstBoxIds, IMSFHorizontalListPopulationListener<T> firstBoxListener,
                                          int firstColumnLayout, int[] firstColumnIds, IMSFHorizontalListPopulationListener<T> firstColumnListener,
                                          int firstRowLayout, int[] firstRowIds, IMSFHorizontalListPopulationListener<T> firstRowListener,
                                          List<List<T>> rows) {
        super(context);
        mBodyLayout = bodyLayout;
        mBodyIds = bodyIds;
        mBodyListener = bodyListener;
        mFirstBoxLayout = firstBoxLayout;
        mFirstBoxIds = firstBoxIds;
        mFirstBoxListener = firstBoxListener;
        mFirstColumnLayout = firstColumnLayout;
        mFirstColumnIds = firstColumnIds;
        mFirstColumnListener = firstColumnListener;
        mFirstRowLayout = firstRowLayout;
        mFirstRowIds = firstRowIds;
        mFirstRowListener = firstRowListener;
        // Kept by reference: rows added or removed here change the caller's list too.
        mRows = rows;
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Number of body rows: the rows of the list after the header row. An empty list gives -1.
     */
    @Override
    public int getRowCount() {
        return mRows.size() - 1;
    }

    /**
     * Number of body columns: the header row's cells after the first, unless setColumnCount fixed
     * it. An empty list gives -1.
     */
    @Override
    public int getColumnCount() {
        if (mColumnCount >= 0) {
            return mColumnCount;
        }
        if (mRows.isEmpty()) {
            return -1;
        }
        return mRows.get(0).size() - 1;
    }

    public void setColumnCount(int columnCount) {
        mColumnCount = columnCount;
    }

    /**
     * A row by its index in the list, where 0 is the header row.
     */
    public List<T> getRow(int index) {
        return mRows.get(index);
    }

    /**
     * All rows of the table, the header row first.
     */
    public List<List<T>> getCellObject() {
        return mRows;
    }

    /**
     * The data of the table's cell (row, column); -1 stands for the header row or the first
     * column. Null when the row is shorter than the column.
     */
    public T getCellObject(int row, int column) {
        List<T> cells = mRows.get(row + 1);
        return column + 1 < cells.size() ? cells.get(column + 1) : null;
    }

    /**
     * Inserts a row at an index of the list, where 0 is the header row.
     */
    public void addRow(int index, List<T> row) {
        mRows.add(index, row);
    }

    public void removeRow(int index) {
        mRows.remove(index);
    }

    public void addAllRow(List<List<T>> rows) {
        mRows.addAll(rows);
    }

    public void clearAllRows() {
        mRows.clear();
    }

    public void setWidth(int widthDp) {
        mWidth = widthDp;
    }

    public void setHeight(int heightDp) {
        mHeight = heightDp;
    }

    public void setHeaderHeight(int headerHeightDp) {
        mHeaderHeight = headerHeightDp;
    }

    public void setFirstColumnWidth(int firstColumnWidthDp) {
        mFirstColumnWidth = firstColumnWidthDp;
    }

    public void setThreeColumnSpacing(boolean threeColumnSpacing) {
        mThreeColumnSpacing = threeColumnSpacing;
    }

    /**
     * The body cell height in dp.
     */
    public int getCellHeightForBody() {
        return mHeight;
    }

    public void setHeightChangeListener(IHeightChangeListener listener) {
        mHeightChangeListener = listener;
    }

    @Override
    public int getWidth(int column) {
        if (column == -1) {
            return toPixels(mFirstColumnWidth);
        }
        if (mThreeColumnSpacing) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            return Math.max(1, (metrics.widthPixels - toPixels(mFirstColumnWidth)) / 3);
        }
        return toPixels(mWidth);
    }

    /**
     * The height listener, when it wants the row, decides its height; otherwise the header row
     * takes the header height and body rows the body height.
     */
    @Override
    public int getHeight(int row) {
        if (mHeightChangeListener != null && mHeightChangeListener.isHeightChangeRequired(row)) {
            return toPixels(mHeightChangeListener.getHeight(row));
        }
        if (row == -1 && mHeaderHeight >= 0) {
            return toPixels(mHeaderHeight);
        }
        return toPixels(mHeight);
    }

    @Override
    public int getItemViewType(int row, int column) {
        if (row == -1 && column == -1) {
            return TYPE_FIRST_BOX;
        } else if (row == -1) {
            return TYPE_FIRST_ROW;
        } else if (column == -1) {
            return TYPE_FIRST_COLUMN;
        }
        return TYPE_BODY;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getLayoutResource(int row, int column) {
        switch (getItemViewType(row, column)) {
            case TYPE_FIRST_BOX:
                return mFirstBoxLayout;
            case TYPE_FIRST_ROW:
                return mFirstRowLayout;
            case TYPE_FIRST_COLUMN:
                return mFirstColumnLayout;
            default:
                return mBodyLayout;
        }
    }

    @Override
    public View getFirstHeader(int row, int column, View convertView, ViewGroup parent) {
        return bind(row, column, convertView, parent, mFirstBoxIds, mFirstBoxListener);
    }

    @Override
    public View getHeader(int row, int column, View convertView, ViewGroup parent) {
        return bind(row, column, convertView, parent, mFirstRowIds, mFirstRowListener);
    }

    @Override
    public View getFirstBody(int row, int column, View convertView, ViewGroup parent) {
        return bind(row, column, convertView, parent, mFirstColumnIds, mFirstColumnListener);
    }

    @Override
    public View getBody(int row, int column, View convertView, ViewGroup parent) {
        return bind(row, column, convertView, parent, mBodyIds, mBodyListener);
    }

    @Override
    public String getCellString(int row, int column) {
        T cell = getCellObject(row, column);
        return cell == null ? "" : String.valueOf(cell);
    }

    /**
     * Inflates the cell's layout when there is no view to reuse, then lets the kind's listener
     * fill it.
     */
    private View bind(int row, int column, View convertView, ViewGroup parent, int[] ids,
                      IMSFHorizontalListPopulationListener<T> listener) {
        T data = getCellObject(row, column);
        RowHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof RowHolder)) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutResource(row, column), parent, false);
            holder = new RowHolder(convertView, ids);
            convertView.setTag(holder);
            if (listener != null) {
                listener.onRowCreate(row, column, convertView, parent, data, holder.getViews());
            }
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        if (listener != null) {
            listener.populateFrom(row, column, convertView, parent, data, holder.getViews());
        }
        return convertView;
    }

    private int toPixels(int dp) {
        return Math.round(dp * mDensity);
    }

    /**
     * Lets the caller give some rows their own height. row is the table's row, -1 for the header
     * row; the height is in dp.
     */
    public interface IHeightChangeListener {

        boolean isHeightChangeRequired(int row);

        int getHeight(int row);
    }
}
