/*
 * Lets the user reorder P&L columns and toggle which ones are visible. initVariables loads the
 * stored ordered map of column name to visibility and pins its first entry into a fixed header
 * row. It feeds the remaining entries to an adapter behind a DragSortListView. The drop, remove
 * and checkbox listeners change the adapter's WatchlistColumn items and keep the list's check
 * flags in step with them. On done, sortListItem writes the pinned column first and then the
 * adapter's order back through PNLUtil, notifies ListPNLFragment and dismisses the dialog.
 */
package common.features.profit_and_loss.util;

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
import common.features.profit_and_loss.list_pnl.ListPNLFragment;
import common.features.watchlist.WatchlistColumn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

public class PNLColumnEditDialogFragment extends CommonDialogFragment {

    @BindView(R.id.done)
    TextView dragListDone;
    @BindView(R.id.draglistview)
    DragSortListView dragSortListView;
    @BindView(com.brivibex.core.R.id.text)
    CheckedTextView textView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * This holds only the movable columns, and its item order is the order sortListItem saves.
     */
    MSFCommonAdapter adapter = null;
    /**
     * This is the pinned first column. It stays null when the stored map is empty, and in that
     * case sortListItem writes no fixed entry.
     */
    WatchlistColumn column = null;

    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position comes from the tag that populateFrom put on the checkbox.
            Integer position = (Integer) buttonView.getTag();
            WatchlistColumn data = (WatchlistColumn) adapter.getItem(position);
            // This runs before data is updated, so !data.isChecked() equals the new state on a
            // toggle. For example, unchecking a checked row gives isChecked=false and !true=false.
            dragSortListView.setItemChecked(position, !data.isChecked());
            data.setChecked(isChecked);
        }
    };
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {


            // Dropping a row back where it started changes nothing, so the adapter and the check
            // states are left untouched.
            if (from != to) {
                WatchlistColumn item = (WatchlistColumn) adapter.getItem(from);
                // The item is removed before it is inserted, so to is applied to the list as it is
                // after the removal.
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                adapter.add(to, item);
                adapter.notifyDataSetChanged();
                // Moves the list's own check flag along with the item, so the flag stays on the
                // row that was dragged.
                dragSortListView.moveCheckState(from, to);
            }
        }
    };
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {

            WatchlistColumn data = (WatchlistColumn) adapter.getItem(which);
            adapter.remove(data);
            // Removes the list's check flag for that row so that the flags of later rows stay
            // matched to their items.
            dragSortListView.removeCheckState(which);
        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.dialog_fragment;
    }

    @Override
    protected void initVariables(View v) {

        // Map order is display order, and each value tells whether that column is visible.
        LinkedHashMap<String, Boolean> colms = PNLUtil.getColumns(getActivity());

        ArrayList<WatchlistColumn> columns = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : colms.entrySet()) {
            WatchlistColumn watchlistColumn = new WatchlistColumn();
            watchlistColumn.setChecked(entry.getValue());
            watchlistColumn.setWatchlistHeaderName(entry.getKey());
            columns.add(watchlistColumn);
        }

        // The first column is fixed: always shown and not movable
        if (!columns.isEmpty()) {
            // The pinned column is kept so that sortListItem can write it back first and always
            // visible. Its checkbox is disabled and it is left out of the draggable list.
            column = columns.get(0);
            textView.setText(column.getWatchlistHeaderName());
            textView.setChecked(true);
            checkBox.setEnabled(false);
            columns.remove(0);
        }

        adapter = new MSFCommonAdapter(getActivity(), columns);

        // The order of these ids fixes the views[] indices: 0 is the text, 1 the remove view, 2
        // the drag handle and 3 the checkbox.
        adapter.setLayoutTextViews(R.layout.list_item_checkable, new int[]{com.brivibex.core.R.id.text, R.id.click_remove, R.id.drag_handle, R.id.checkBox});

        adapter.setPopulationListener(new IMSFPopulationListener<WatchlistColumn>() {
            @Override
            public void populateFrom(View convertView, int position, WatchlistColumn data, View[] views) {


                ((CheckedTextView) views[0]).setText(PNLUtil.getValueForCell(getContext(), data.getWatchlistHeaderName()));
                // The checkbox listener is detached before setChecked and reattached at the end.
                // Without that, rebinding a recycled row would fire checkedChangeListener and
                // toggle the list state.
                views[3].setTag(position);
                ((CheckBox) views[3]).setOnCheckedChangeListener(null);
                ((CheckBox) views[3]).setChecked(data.isChecked());
                // Keeps the list's check flag matched to the model every time a row is bound.
                dragSortListView.setItemChecked(position, data.isChecked());
                views[0].setTag(position);

                ((TextView) views[2]).setText("u");
                ((CommonActivity) getActivity()).setTypefaceForIcon((TextView) views[2]);
                ((CheckBox) views[3]).setOnCheckedChangeListener(checkedChangeListener);

            }

            @Override
            public void onRowCreate(View convertView, int position, WatchlistColumn data, final View[] views) {

            }
        });
        // The drop and remove listeners read adapter, so the adapter must be built before they can
        // fire.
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

    @OnClick(R.id.done)
    public void doneclick() {
        // Saving happens only through this path; closing the dialog any other way leaves the
        // stored columns unchanged.
        sortListItem();
    }


    private void sortListItem() {

        // A fresh LinkedHashMap records insertion order, so the saved JSON keeps the on-screen
        // column order.
        LinkedHashMap<String, Boolean> data = new LinkedHashMap<>();

        if (column != null) {
            data.put(column.getWatchlistHeaderName(), true);
        }
        for (int i = 0; i < dragSortListView.getCount(); i++) {
            View view = dragSortListView.getAdapter().getView(i, null, null);
            CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(com.brivibex.core.R.id.text);

            // The visibility flag is read from the adapter's model, which the checkbox listener
            // updates, not from row views.
            WatchlistColumn card = (WatchlistColumn) adapter.getItem(i);
            if (card.isChecked()) {
                data.put(card.getWatchlistHeaderName(), true);
            } else {
                data.put(card.getWatchlistHeaderName(), false);
            }
        }

        PNLUtil.storeColumns(getActivity(), data);
        ((CommonActivity) getActivity()).sendDataToStackFragments("PNL_COLUMNS", true, ListPNLFragment.class);
        getDialog().dismiss();
    }
}
