/*
 * Lets the user reorder and show or hide the columns of the equity top movers table, then saves
 * the result. initVariables loads a column-name-to-visible map from TopMoversPrefs for the
 * exchange and market-indices flag given in the arguments. It pins the first entry above the list
 * and feeds the rest to a drag-sort list. Checkbox changes, drags and removals edit the adapter's
 * WatchlistColumn items in place. The done button runs sortListItem, which rebuilds the ordered
 * map from the rows, stores it, sends it to TopMoversFragment and closes the dialog.
 */
package common.features.topmovers.editdialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import common.features.topmovers.TopMoversFragment;
import common.features.topmovers.prefs.TopMoversPrefs;
import common.features.watchlist.WatchlistColumn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

public class ColumnEditDialogTopMoversEQFragment extends CommonDialogFragment {

    @BindView(R.id.draglistview)
    DragSortListView dragSortListView;

    @BindView(R.id.done)
    TextView dragListDone;

    @BindView(com.brivibex.core.R.id.text)
    CheckedTextView textView;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    MSFCommonAdapter adapter = null;
    WatchlistColumn column = null;
    /**
     * Both come from the arguments. Without a bundle they stay null and false, and those values
     * are used for both the prefs load and the store.
     */
    private String selectedExchange;
    private boolean isMarketIndices;


    /**
     * One listener is shared by every row checkbox. It finds its item through the Integer position
     * tag set in populateFrom, so it writes to the row's current item even after a row view is
     * reused.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // We place the position in the tag when we initially call the
            // checkbox.setTag(position)
            // so that we can make the function generic
            Integer position = (Integer) compoundButton.getTag();
            WatchlistColumn column = ((WatchlistColumn) adapter.getItem(position));
            column.setChecked(checked);
        }
    };

    @Override
    protected void initVariables(View rootView) {
        Bundle bundle = getArguments();
        if ( bundle != null){
            selectedExchange = bundle.getString("SELECTED_EXCHANGE");
            isMarketIndices = bundle.getBoolean("IS_MARKET_INDICES");
        }
        TopMoversPrefs prefs = new TopMoversPrefs();
        // The LinkedHashMap keeps the saved column order, and the loop copies that order into the
        // list.
        LinkedHashMap<String, Boolean> eqColumns = prefs.getTopMoversColumns(getActivity(), selectedExchange, isMarketIndices);
        ArrayList<WatchlistColumn> list = new ArrayList<WatchlistColumn>();
        for (Map.Entry<String, Boolean> data : eqColumns.entrySet()) {
            WatchlistColumn columns = new WatchlistColumn();
            columns.setChecked(data.getValue());
            columns.setWatchlistHeaderName(data.getKey());
            list.add(columns);
        }
        // The first column is fixed: shown separately, always checked and not editable
        if (!list.isEmpty()) {
            column = list.get(0);
            textView.setText(column.getWatchlistHeaderName());
            textView.setChecked(true);
            checkBox.setEnabled(false);
            // Taking the pinned column out of the list means it cannot be dragged or unchecked;
            // sortListItem puts it back first.
            list.remove(0);
        }
        adapter = new MSFCommonAdapter<WatchlistColumn>(getActivity(), list);
        adapter.setLayoutTextViews(R.layout.list_item_checkable,
                new int[]{com.brivibex.core.R.id.text, R.id.click_remove, R.id.drag_handle, R.id.checkBox});
        adapter.setPopulationListener(new IMSFPopulationListener<WatchlistColumn>() {

            @Override
            public void populateFrom(View itemView, int position,
                                     WatchlistColumn item, View[] componentViews) {
                ((CheckedTextView) componentViews[0]).setText(item.getWatchlistHeaderName());
                // The tag is set before setChecked. On a reused row that still has the listener
                // attached, the callback fired by setChecked then updates this item with its own
                // value, not the previous row's item.
                componentViews[3].setTag(position);
                ((CheckBox) componentViews[3]).setChecked(item.isChecked());
                dragSortListView.setItemChecked(position, item.isChecked());
                // sortListItem reads this Boolean tag to decide whether each column is saved as
                // visible.
                componentViews[0].setTag(item.isChecked());
                ((TextView) componentViews[2]).setText("u");
                ((CommonActivity) getActivity()).setTypefaceForIcon((TextView) componentViews[2]);
                ((CheckBox) componentViews[3]).setOnCheckedChangeListener(checkedChangeListener);
            }

            @Override
            public void onRowCreate(View itemView, int position,
                                    WatchlistColumn item, View[] componentViews) {

            }

        });
        dragSortListView.setAdapter(adapter);
        dragSortListView.setDropListener(onDrop);
        dragSortListView.setRemoveListener(onRemove);
        dragSortListView.setOnItemClickListener(onClickListener);

    }

    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // The item is taken out at from and put back at to in the shortened list. For example,
            // [A, B, C] with drop(0, 2) gives [B, C] and then [B, C, A]. moveCheckState keeps the
            // list's checked positions in line with the moved item.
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

    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            // Both the item and its check state are removed so that the remaining positions stay
            // matched.
            WatchlistColumn item = (WatchlistColumn) adapter.getItem((which));
            adapter.remove(item);
            dragSortListView.removeCheckState(which);
        }
    };

    @OnClick(R.id.done)
    public void doneclick() {
        sortListItem();
    }

    @Override
    protected void OnDialogFragmentStart() {

    }

    @Override
    protected void OnDialogFragmentResume() {

    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.dialog_fragment;
    }

    /**
     * Clicking a row does nothing; visibility changes only through the row's checkbox.
     */
    private AdapterView.  OnItemClickListener onClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        }
    };

    /**
     * Builds the saved map in display order: the pinned column first, always true, then one entry
     * per row. Each row view is fetched from the adapter again, and its text view's Boolean tag
     * gives the visible flag, reflecting changes made through checkedChangeListener. Because the
     * map is keyed by header text, two rows with the same name would end up as one entry.
     */
    private void sortListItem() {
        LinkedHashMap<String, Boolean> groupItem = new LinkedHashMap<String, Boolean>();
        if (column != null) {
            groupItem.put(column.getWatchlistHeaderName(), true);
        }
        for (int i = 0; i < dragSortListView.getCount(); i++) {
            CheckedTextView columnView = (CheckedTextView) dragSortListView.getAdapter().
                    getView(i, null, null).findViewById(com.brivibex.core.R.id.text);

            if ((boolean) columnView.getTag()) {
                groupItem.put(columnView.getText().toString(), true);
            } else {
                groupItem.put(columnView.getText().toString(), false);
            }
        }
        TopMoversPrefs prefs = new TopMoversPrefs();
        // Stored under the same exchange and market-indices values that were used when loading.
        prefs.storeTopMoversColumns(getActivity(), groupItem, selectedExchange, isMarketIndices);
        ( (CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.column_position_key),
                groupItem, TopMoversFragment.class );
        // The dialog is dismissed only after the map has been stored and sent.
        getDialog().dismiss();
    }
}
