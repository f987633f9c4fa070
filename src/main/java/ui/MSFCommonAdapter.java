package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter for lists, grids and spinners whose rows are one layout. The rows are inflated from
 * the layout given to setLayoutTextViews, the views with the given ids are looked up once per row
 * and handed to the population listener, which fills them. The list is kept by reference, so
 * changes made to it by the caller show on the next bind.
 */
public class MSFCommonAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private List<T> mItems;
    private int mLayoutId;
    private int[] mViewIds;
    private IMSFPopulationListener<T> mPopulationListener;
    /**
     * The row the screen shows as selected. It starts at the first row; -1 means none.
     */
    private int mSelectedPos = 0;

    public MSFCommonAdapter(Context context, List<T> items) {
        mContext = context;
        mItems = items != null ? items : new ArrayList<T>();
    }

    /**
     * The row layout and the ids of its views. The views array given to the listener follows the
     * order of viewIds.
     */
    public void setLayoutTextViews(int layoutId, int[] viewIds) {
        mLayoutId = layoutId;
        mViewIds = viewIds;
    }

    public void setPopulationListener(IMSFPopulationListener<T> listener) {
        mPopulationListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        T data = getItem(position);
        if (convertView == null || !(convertView.getTag() instanceof RowHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new RowHolder(convertView, mViewIds);
            convertView.setTag(holder);
            if (mPopulationListener != null) {
                mPopulationListener.onRowCreate(convertView, position, data, holder.getViews());
            }
        } else {
            holder = (RowHolder) convertView.getTag();
        }

        if (mPopulationListener != null) {
            mPopulationListener.populateFrom(convertView, position, data, holder.getViews());
        }
        return convertView;
    }

    /**
     * The list the adapter shows, the same object it was given.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * Shows another list from now on. Call notifyDataSetChanged to redraw.
     */
    public void set(List<T> items) {
        mItems = items != null ? items : new ArrayList<T>();
    }

    public void add(T item) {
        mItems.add(item);
    }

    public void add(int index, T item) {
        mItems.add(index, item);
    }

    public void addAll(Collection<? extends T> items) {
        mItems.addAll(items);
    }

    public void remove(T item) {
        mItems.remove(item);
    }

    public void clear() {
        mItems.clear();
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    public void setmSelectedPos(int selectedPos) {
        mSelectedPos = selectedPos;
    }
}
