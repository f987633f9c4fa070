package common.features.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;
import ui.RowHolder;

/**
 * Expandable list adapter over a list of groups and a map of child lists, where the child list of
 * a group is stored under its group position. Group and child rows each have a layout and view
 * ids; their listeners fill the views. K is the key type of the child map, T the type of groups
 * and children. The list and the map are kept by reference.
 */
public class MSFExpandableListAdapter<K, T> extends BaseExpandableListAdapter {

    private final Context mContext;
    private List<T> mGroups;
    private Map<K, List<T>> mChildren;

    private int mGroupLayout;
    private int mChildLayout;
    private int[] mGroupIds;
    private int[] mChildIds;
    private IMSFExpandablePopulationListener<T> mGroupListener;
    private IMSFExpandableChildListener<T> mChildListener;

    /**
     * The group and child the screen shows as selected; -1 means none.
     */
    private int mGroupSelectedPos = -1;
    private int mChildSelectedPos = -1;

    public MSFExpandableListAdapter(Context context, List<T> groups, Map<K, List<T>> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children != null ? children : new HashMap<K, List<T>>();
    }

    /**
     * The group and child row layouts and the ids of their views. The views arrays given to the
     * listeners follow the order of the ids.
     */
    public void setLayoutTextViews(int groupLayout, int childLayout, int[] groupIds, int[] childIds) {
        mGroupLayout = groupLayout;
        mChildLayout = childLayout;
        mGroupIds = groupIds;
        mChildIds = childIds;
    }

    public void setPopulationListener(IMSFExpandablePopulationListener<T> groupListener, IMSFExpandableChildListener<T> childListener) {
        mGroupListener = groupListener;
        mChildListener = childListener;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<T> children = mChildren.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return mChildren.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        T data = getGroup(groupPosition);
        RowHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof RowHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(mGroupLayout, parent, false);
            holder = new RowHolder(convertView, mGroupIds);
            convertView.setTag(holder);
            if (mGroupListener != null) {
                mGroupListener.onRowCreate(groupPosition, isExpanded, convertView, parent, data, holder.getViews());
            }
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        if (mGroupListener != null) {
            mGroupListener.populateFrom(groupPosition, isExpanded, convertView, parent, data, holder.getViews());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        T data = getChild(groupPosition, childPosition);
        RowHolder holder;
        if (convertView == null || !(convertView.getTag() instanceof RowHolder)) {
            convertView = LayoutInflater.from(mContext).inflate(mChildLayout, parent, false);
            holder = new RowHolder(convertView, mChildIds);
            convertView.setTag(holder);
            if (mChildListener != null) {
                mChildListener.onRowCreate(groupPosition, childPosition, isLastChild, convertView, parent, data, holder.getViews());
            }
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        if (mChildListener != null) {
            mChildListener.populateFrom(groupPosition, childPosition, isLastChild, convertView, parent, data, holder.getViews());
        }
        return convertView;
    }

    /**
     * The groups, the same list the adapter was given.
     */
    public List<T> getItems() {
        return mGroups;
    }

    public List<T> getAllGroupItems() {
        return mGroups;
    }

    /**
     * The child lists by group position, the same map the adapter was given.
     */
    public Map<K, List<T>> getChildItems() {
        return mChildren;
    }

    /**
     * Replaces the child lists. Call notifyDataSetChanged to redraw.
     */
    public void setChildList(Map<K, List<T>> children) {
        mChildren = children != null ? children : new HashMap<K, List<T>>();
    }

    public void clearGroupItems() {
        if (mGroups != null) {
            mGroups.clear();
        }
    }

    public void clearChildItems() {
        mChildren.clear();
    }

    public int getmGroupSelectedPos() {
        return mGroupSelectedPos;
    }

    public void setmGroupSelectedPos(int groupSelectedPos) {
        mGroupSelectedPos = groupSelectedPos;
    }

    public int getmChildSelectedPos() {
        return mChildSelectedPos;
    }

    public void setmChildSelectedPos(int childSelectedPos) {
        mChildSelectedPos = childSelectedPos;
    }
}
