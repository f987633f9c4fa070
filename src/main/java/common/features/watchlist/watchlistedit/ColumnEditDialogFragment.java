/*
 * Shows a dialog where the user reorders watchlist columns and checks or unchecks them, then saves
 * the choice. Shortly after start, initialize builds the column list from saved preferences merged
 * with the resource defaults. It pins the first column as always shown and feeds the rest to a
 * drag-sort list whose drop and remove listeners edit the adapter directly. Saving writes the
 * ordered name-to-checked map to WatchlistPrefs, sends it as JSON to the WatchlistFragment on the
 * stack, and dismisses the dialog. A first-time argument swaps the done button for skip and save
 * buttons.
 */
package common.features.watchlist.watchlistedit;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brivibex.phillip.R;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.dragListView.DragSortListView;
import common.features.watchlist.WatchlistColumn;
import common.features.watchlist.WatchlistFragment;
import common.features.watchlist.WatchlistPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.MSFLog;

public class ColumnEditDialogFragment extends CommonDialogFragment {


    @BindView(R.id.done)
    TextView dragListDone;
    @BindView(R.id.draglistview)
    DragSortListView dragSortListView;
    @BindView(com.brivibex.core.R.id.text)
    CheckedTextView checkedTextView;
    @BindView(R.id.rlBottomBar)
    LinearLayout bottomSkipBar;
    @BindView(R.id.setUpWatchlist)
    TextView setUpWatchlist;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Holds the pinned first column that initialize takes out of the list. It is null until then,
     * or when no column exists.
     */
    WatchlistColumn column=null;
    /**
     * Null until initialize runs; sortListItem returns early while it is null.
     */
    private  MSFCommonAdapter adapter = null;

    CheckBox.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The row position comes from the tag that populateFrom sets on the checkbox. The
            // stored flag is flipped rather than copied from isChecked, which relies on
            // populateFrom having synced the box with the data first.
            int position = (int) buttonView.getTag();
            WatchlistColumn WatchlistColumn = (WatchlistColumn) adapter.getItem(position);
            dragSortListView.setItemChecked(position, !(WatchlistColumn).isChecked());
            (WatchlistColumn).setChecked(!(WatchlistColumn).isChecked());

        }
    };
    private  DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A drop onto the same position does nothing. For example, dragging row 1 to 3 removes
            // the item, which shifts the later rows up, and then inserts it at index 3.
            if (from != to) {
                WatchlistColumn item = (WatchlistColumn) adapter.getItem(from);
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                adapter.add(to, item);
                adapter.notifyDataSetChanged();
            }
        }
    };
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            // The item leaves the adapter and its checked state is dropped from the list, so later
            // positions shift up.
            WatchlistColumn item = (WatchlistColumn) adapter.getItem(which);
            adapter.remove(item);
            dragSortListView.removeCheckState(which);
        }
    };



    @Override
    protected void OnDialogFragmentStart() {
        // initialize runs 100 ms later and only if the fragment is still attached, so a dialog
        // dismissed within that window builds nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFragmentAvailable()) {
                    initialize();
                }
            }
        }, 100);
    }

    @Override
    protected void initVariables(View mView) {
    }


    @Override
    protected void OnDialogFragmentResume() {
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.dialog_fragment;
    }

    @OnClick(R.id.btnSkip)
    public void btnSkip() {
        // Skip dismisses the dialog without saving anything.
        getDialog().dismiss();
    }

    @OnClick(R.id.btnSave)
    public void btnSave() {
        doneclick();
    }

    @OnClick(R.id.done)
    public void doneclick() {
            sortListItem();
    }



    private void handleFirstTimeEvent() {
        Bundle mBundle = getArguments();
        // Skip and save appear only when the argument is present and true; a missing bundle or a
        // false value keeps the done button.
        if (mBundle != null && mBundle.containsKey("EDIT_COLUMN_FIRST_TIME_EVENT")&&mBundle.getBoolean("EDIT_COLUMN_FIRST_TIME_EVENT",false)) {
            if (isFragmentAvailable()) {
                showSkipAndSave();
            }
        }
    }

    private void showSkipAndSave() {
        dragListDone.setVisibility(View.GONE);
        bottomSkipBar.setVisibility(View.VISIBLE);
        setUpWatchlist.setVisibility(View.VISIBLE);
    }


    private void sortListItem() {
        // Nothing has been loaded yet, so there is nothing to save.
        if (adapter == null) {
            return;
        }
        // Insertion order carries the column order: the pinned column first, then the rows as
        // currently arranged. A duplicate name keeps its first position but takes the later
        // checked value.
        LinkedHashMap<String, Boolean> aWatchlistColumnHashMap = new LinkedHashMap();
        // the first column is always shown
        if(column!=null){
            aWatchlistColumnHashMap.put(column.getWatchlistHeaderName(),true);
        }
        // The loop runs to the list view's count but reads each item from the adapter backing that
        // list.
        for (int i = 0; i < dragSortListView.getCount(); i++) {
            WatchlistColumn item = (WatchlistColumn) adapter.getItem(i);
            //set position of items
            aWatchlistColumnHashMap.put(item.getWatchlistHeaderName(), item.isChecked());
        }
        // Saves locally, then hands the same map as JSON to WatchlistFragment under the
        // column-position key string.
        new WatchlistPrefs().storeWatchlistColumns(getActivity(), aWatchlistColumnHashMap);
        Gson aGson = new GsonBuilder().create();
        String values = aGson.toJson(aWatchlistColumnHashMap);
        ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.column_position_key), values, WatchlistFragment.class);
        getDialog().dismiss();
    }

    @Override
    public void showProgress() {
        // Checks attachment before casting the host activity to CommonActivity.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    private void initialize() {
        handleFirstTimeEvent();
        // The saved order is used only if every resource header name is a saved key. One missing
        // name rebuilds the list in resource order.
        boolean ifAllColumnsPresent = true;
        final WatchlistPrefs aWatchlistPrefs = new WatchlistPrefs();
        LinkedHashMap<String, Boolean> watchlistHeaderHashMap = aWatchlistPrefs.getWatchlistColumns(getActivity());
        String headerName[] = getActivity().getResources().getStringArray(R.array.watchlistheader);
        int isWatchlistHeadersChecked[] = getActivity().getResources().getIntArray(R.array.isWatchlistHeadersChecked);
        ArrayList<WatchlistColumn> aColumnArray = new ArrayList<>();
        for (String s : headerName) {
            if (!watchlistHeaderHashMap.containsKey(s)) {
                ifAllColumnsPresent = false;
            }
        }

        if (ifAllColumnsPresent) {
            //retrieved saved column selection.
            Iterator it = watchlistHeaderHashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                WatchlistColumn aColumn = new WatchlistColumn();
                aColumn.setChecked(((boolean) pair.getValue()));
                aColumn.setWatchlistHeaderName((String) pair.getKey());
                aColumnArray.add(aColumn);
            }
        } else {
            // Each resource header takes its saved checked value when a key matches it ignoring
            // case, keeping the saved spelling. Otherwise it takes the default from the parallel
            // int array, where 1 means checked. For example, header index 2 with no saved match
            // and a default of 0 is added unchecked.
            int headerIndex = 0;
            for (String header : headerName) {
                boolean getDefaults = true;
                for (Map.Entry<String, Boolean> entry : watchlistHeaderHashMap.entrySet()) {
                    if (entry.getKey().equalsIgnoreCase(header)) {
                        WatchlistColumn aColumn = new WatchlistColumn();
                        aColumn.setChecked((boolean) entry.getValue());
                        aColumn.setWatchlistHeaderName(entry.getKey());
                        aColumnArray.add(aColumn);
                        getDefaults = false;
                        break;
                    }
                }
                // A header with no saved value and no default at its index is left out.
                if (getDefaults&&isWatchlistHeadersChecked.length>headerIndex) {
                    WatchlistColumn aColumn = new WatchlistColumn();
                    aColumn.setChecked(isWatchlistHeadersChecked[headerIndex]==1);
                    aColumn.setWatchlistHeaderName(header);
                    aColumnArray.add(aColumn);
                }
                headerIndex++;
            }
        }

        // The first column is pulled out and shown on the fixed top row as checked, with its
        // checkbox disabled so it cannot be turned off.
        if(!aColumnArray.isEmpty()){
            column = aColumnArray.get(0);
            checkedTextView.setText(column.getWatchlistHeaderName());
            checkedTextView.setChecked(true);
            checkBox.setEnabled(false);
            aColumnArray.remove(0);
        }

        adapter = new MSFCommonAdapter<>(getActivity(), aColumnArray);
        // The order of the id array sets the views[] indices used in populateFrom: 0 text, 1
        // remove, 2 drag handle, 3 checkbox.
        adapter.setLayoutTextViews(R.layout.edit_watchlist_column_row, new int[]{com.brivibex.core.R.id.text, R.id.click_remove, R.id.drag_handle,R.id.checkBox});
        // Listener to populate data in the view
        adapter.setPopulationListener(new IMSFPopulationListener<WatchlistColumn>() {
            @Override
            public void populateFrom(View v, int position, WatchlistColumn data, View[] views) {
                MSFLog.msg(" data     " + position + data.isChecked());
                ((TextView) views[0]).setText(data.getWatchlistHeaderName());
                // The listener is detached before setChecked, so syncing a reused row does not
                // fire a toggle, and is reattached at the end.
                views[3].setTag(position);
                ((CheckBox) views[3]).setOnCheckedChangeListener(null);
                ((CheckBox) views[3]).setChecked(data.isChecked());
                dragSortListView.setItemChecked(position,data.isChecked());
                views[0].setTag(position);
                ((TextView) views[2]).setText("u");
                ((CommonActivity)getActivity()).setTypefaceForIcon(((TextView) views[2]));
                ((CheckBox) views[3]).setOnCheckedChangeListener(checkedChangeListener);
            }

            @Override
            public void onRowCreate(View v, int position, WatchlistColumn data, View[] views) {
            }
        });
        // The listeners are attached after the adapter is set, so drops and removes act on this
        // adapter.
        dragSortListView.setAdapter(adapter);
        dragSortListView.setDropListener(onDrop);
        dragSortListView.setRemoveListener(onRemove);
    }

}
