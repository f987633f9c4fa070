/*
 * Dialog for reordering and toggling the order status table's columns. initVariables loads the
 * saved column map from OrderStatusPrefs. It pins the first entry above the list as a checked
 * header with a disabled checkbox and puts the rest into a drag-sortable list. The drop and remove
 * listeners keep the adapter's item order and the list's check state in step. Pressing done
 * rebuilds an ordered map with the pinned column first, stores it and sends it to
 * OrderStatusFragment before dismissing.
 */
package common.features.orderstatus;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.dragListView.DragSortListView;
import common.features.watchlist.WatchlistColumn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

public class ColumnEditDialogOrderStatusFragment extends CommonDialogFragment {


    @BindView(R.id.done)
    TextView dragListDone;
    @BindView(R.id.draglistview)
    DragSortListView dragSortListView;
    @BindView(com.brivibex.core.R.id.text)
    CheckedTextView textView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    MSFCommonAdapter adapter = null;
    /**
     * The pinned first column, taken out of the draggable list; it stays null when the saved map
     * is empty.
     */
    WatchlistColumn column = null;

    @Override
    protected void initVariables(View view) {
        OrderStatusPrefs orderStatusPrefs = new OrderStatusPrefs();

        LinkedHashMap<String, Boolean> retrieveOrderStatusColumns = orderStatusPrefs.getOrderstatusColumns(getActivity());
        List<WatchlistColumn> columns = new ArrayList<>();
        // A LinkedHashMap iterates in stored order, so the list opens in the order saved last
        // time.
        for (Map.Entry<String, Boolean> entry : retrieveOrderStatusColumns.entrySet()) {
            WatchlistColumn watchlistColumn = new WatchlistColumn();
            watchlistColumn.setChecked(entry.getValue());

            watchlistColumn.setWatchlistHeaderName(entry.getKey());
            columns.add(watchlistColumn);
        }
        // With an empty map nothing is pinned, so sortListItem later writes only the list's
        // entries.
        if (!columns.isEmpty()) {
            column = columns.get(0);
            textView.setText(column.getWatchlistHeaderName());
            textView.setChecked(true);
            checkBox.setEnabled(false);
            // Removing it from the adapter's list means it can't be dragged, removed or unchecked.
            columns.remove(0);
        }

        adapter = new MSFCommonAdapter(getActivity(), columns);
        adapter.setLayoutTextViews(R.layout.list_item_checkable, new int[]{com.brivibex.core.R.id.text, R.id.click_remove, R.id.drag_handle, R.id.checkBox});
        adapter.setPopulationListener(new IMSFPopulationListener<WatchlistColumn>() {
            @Override
            public void populateFrom(View row, final int position, final WatchlistColumn t, View[] views) {
                ((CheckedTextView) views[0]).setText(t.getWatchlistHeaderName());
                // The position tag is what checkedChangeListener reads to find the item. The
                // listener is detached before setChecked so that binding a reused row does not
                // fire a change for it.
                views[3].setTag(position);
                ((CheckBox) views[3]).setOnCheckedChangeListener(null); // Removing listener
                ((CheckBox) views[3]).setChecked(t.isChecked());
                dragSortListView.setItemChecked(position, t.isChecked());
                views[0].setTag(position);
                ((TextView) views[2]).setText("u");
                ((CommonActivity) getActivity()).setTypefaceForIcon(((TextView) views[2]));
                ((CheckBox) views[3]).setOnCheckedChangeListener(checkedChangeListener); // Adding listener
            }


            @Override
            public void onRowCreate(View row, int position, WatchlistColumn t, View[] views) {

            }
        });
        dragSortListView.setAdapter(adapter);
        dragSortListView.setDropListener(onDrop);
        dragSortListView.setRemoveListener(onRemove);
    }


    @Override
    protected void OnDialogFragmentResume() {

    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.dialog_fragment;
    }

    @OnClick(R.id.done)
    public void doneclick() {
        sortListItem();
    }


    /**
     * Builds the map with the pinned column first as true, then each adapter item in list order
     * with its checked flag. For example, pinned "Stock" followed by unchecked "Qty" and checked
     * "Price" gives {Stock=true, Qty=false, Price=true}. A repeated header name keeps its first
     * position and takes the later flag.
     */
    private void sortListItem() {
        LinkedHashMap<String, Boolean> orderStatusColumnsMap = new LinkedHashMap<>();
        if (column != null) {
            orderStatusColumnsMap.put(column.getWatchlistHeaderName(), true);

        }
        for (int i = 0; i < dragSortListView.getCount(); i++) {
            View ll = dragSortListView.getAdapter().getView(i, null, null);
            CheckedTextView h = (CheckedTextView) ll.findViewById(com.brivibex.core.R.id.text);

            WatchlistColumn column = (WatchlistColumn) adapter.getItem(i);
            if (column.isChecked()) {
                orderStatusColumnsMap.put(column.getWatchlistHeaderName(), true);
            } else {
                orderStatusColumnsMap.put(column.getWatchlistHeaderName(), false);
            }


        }
        OrderStatusPrefs orderStatusPrefs = new OrderStatusPrefs();
        // Storing before sending means the preferences already hold the new order when
        // OrderStatusFragment receives it.
        orderStatusPrefs.storeOrderStatusColumns(getActivity(), orderStatusColumnsMap);
        ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.column_position_key), orderStatusColumnsMap, OrderStatusFragment.class);
        getDialog().dismiss();
    }

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The index is the row position tagged in populateFrom.
            Integer index = (Integer) buttonView.getTag();
            // update the check state list to reflect the change

            WatchlistColumn column = (WatchlistColumn) adapter.getItem(index);

            // The list's check state is set from the item's old flag before the item is updated,
            // so the two change together.
            dragSortListView.setItemChecked(index, !column.isChecked());
            column.setChecked(isChecked);
        }
    };

    /**
     * Dragsort Listener
     */
    private DragSortListView.DropListener onDrop =
            new DragSortListView.DropListener() {
                @Override
                public void drop(int from, int to) {
                    // A drop onto the same position does nothing. Otherwise the item is removed
                    // and reinserted at the target and its check state moves with it; dropping
                    // from 0 to 2 makes the first item third.
                    if (from != to) {
                        WatchlistColumn item = (WatchlistColumn) adapter.getItem(from);
                        adapter.remove(item);
                        adapter.notifyDataSetChanged();
                        adapter.add(to, item);
                        adapter.notifyDataSetChanged();
                        dragSortListView.moveCheckState(from, to);
                    }
                }
            };

    private DragSortListView.RemoveListener onRemove =
            new DragSortListView.RemoveListener() {
                @Override
                public void remove(int which) {

                    // Both the item and its check state at that index are dropped, so the
                    // remaining rows keep their own flags.
                    WatchlistColumn item = (WatchlistColumn) adapter.getItem(which);
                    adapter.remove(item);
                    dragSortListView.removeCheckState(which);
                }
            };


}
