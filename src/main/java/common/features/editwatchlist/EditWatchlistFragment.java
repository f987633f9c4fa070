/*
 * Runs the screen for editing one watchlist: renaming it, reordering its symbols by drag, checking
 * symbols to delete or move to another group, and adding symbols found by search. The view keeps
 * the widgets and the selection (mCounterList of checked counter IDs, plus selectedCount). An
 * EditWatchlistModel created in initVariables sends the requests and calls back through
 * IEditWatchlistViewPresenter methods such as setUpadapter, openDeleteDialog and setUpWatchList.
 * Edits are flagged in isAnyChangedDone and isSymbolReArranged; closing through done, back or
 * removeFragment serialises changedCountersList and sends it to the WatchlistFragment on the
 * stack.
 */
package common.features.editwatchlist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.core.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.dragListView.DragSortListView;
import common.features.search.ISearchModulePresenter;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.ui.MSFToast;
import common.features.watchlist.WatchlistFragment;
import common.features.watchlist.WatchlistPrefs;
import common.features.watchlist.watchlistedit.ColumnEditDialogFragment;
import common.ui.MSFDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.MainMobileActivity;

import requests.response.watchlistdata.WatchlistCounter;
import requests.response.watchlistdata.WatchlistSymbolsMoveResponse;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;

import retrofit2.Call;
import retrofit2.Response;

import ui.MSFCommonAdapter;

import utils.MSFLog;
import utils.PoemsUtils;

public class EditWatchlistFragment extends CommonFragment implements IEditWatchlistViewPresenter, SearchComponentView.ISearchResultListener {
    /**
     * Created in initVariables; every handler below dereferences it, so none of them may run
     * before that.
     */
    IEditWatchlistModelPresenter editWatchlistModelPresenter = null;
    ISearchModulePresenter searchModulePresenter = null;
    private MSFCommonAdapter adapter;
    /**
     * Reference received from the model in setUpadapter and null until then; it is serialised and
     * handed to the watchlist screen when the fragment closes with changes.
     */
    private List<WatchlistCounter> changedCountersList;
    /**
     * Set by a successful delete or move, or by updateChangeDone; when set, closing pushes the
     * counters back to the watchlist screen.
     */
    private boolean isAnyChangedDone = false;
    /**
     * Set only by a real drag where from differs from to; done uses it to decide whether a sort
     * request is needed.
     */
    private boolean isSymbolReArranged = false;
    /**
     * Number of checked rows, kept alongside mCounterList and reset to 0 by updateButtons; it
     * drives the button labels and the singular or plural delete message.
     */
    private int selectedCount = 0;
    private String watchlistNameFromBundle;
    private AlertDialog deleteAlertDialog;
    private Dialog mMoveDialog;

    /**
     * Counter IDs of the checked rows, in the order they were checked.
     */
    private List<String> mCounterList;
    @BindView(com.brivibex.phillip.R.id.watchlist_edit_done_txt)
    TextView EditWat_done_txt;
    @BindView(com.brivibex.phillip.R.id.watchlist_editcolumns_txt)
    TextView EditWat_Columns_btn;
    @BindView(com.brivibex.phillip.R.id.watchlist_edit_delete_btn)
    Button EditWat_Delete_btn;
    @BindView(com.brivibex.phillip.R.id.watchlist_edit_move_btn)
    Button EditWat_Move_btn;
    @BindView(com.brivibex.phillip.R.id.watchlist_edit_listview)
    DragSortListView EditWat_listview;
    @BindView(com.brivibex.phillip.R.id.watchlist_edit_name_et_txt)
    EditText EditWat_EditText;
    @BindView(com.brivibex.phillip.R.id.clear_watchlist)
    TextView clearWatchListName;
    @BindView(com.brivibex.phillip.R.id.container_empty_watchlist)
    RelativeLayout emptyContaner;
    @BindView(com.brivibex.phillip.R.id.emptyWatchList)
    TextView emptyWatchListView;
    @BindView(com.brivibex.phillip.R.id.emptyWatchListmsg)
    TextView emptyWatchListViewtext;

    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Dropping an item where it started changes nothing, so it does not count as a
            // rearrangement.
            if (from != to) {
                isSymbolReArranged = true;
                // Moves the item by removing it and reinserting it at to; for example, from 3 to 0
                // turns A,B,C,D into D,A,B,C. moveCheckState shifts the checked flags the same way
                // so the ticks stay with their rows.
                WatchlistCounter item = (WatchlistCounter) adapter.getItem(from);
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                adapter.add(to, item);
                adapter.notifyDataSetChanged();
                EditWat_listview.moveCheckState(from, to);
            }
        }
    };
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int position) {
            // Removing a row also drops its checked flag so the flags below shift up with their
            // rows; mCounterList and selectedCount are not changed here.
            WatchlistCounter item_remove = (WatchlistCounter) adapter.getItem(position);
            adapter.remove(item_remove);
            EditWat_listview.removeCheckState(position);
        }
    };
    private AdapterView.OnItemClickListener onClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The CheckedTextView already shows the new state when this runs, so checked means the
            // row was just selected and unchecked means it was just cleared.
            if (((CheckedTextView) view.findViewById(R.id.text)).isChecked()) {
                WatchlistCounter item = (WatchlistCounter) adapter.getItem(position);
                mCounterList.add(item.getCounterID());
                selectedCount = selectedCount + 1;
            } else {
                WatchlistCounter item = (WatchlistCounter) adapter.getItem(position);
                // remove(Object) drops only the first ID string equal to this one.
                mCounterList.remove(item.getCounterID());
                selectedCount = selectedCount - 1;
            }

            //check for select delete button change
            if (selectedCount == 0) {
                // Unchecking the last row returns both buttons to their plain, disabled look.
                updateButtons();
            } else {
                // With at least one row checked, both buttons are enabled and show the count; for
                // example, three checked rows give labels ending in " (3)".
                enableActionButton();
                EditWat_Delete_btn.setText(getActivity().getResources().getString(R.string.POEMS_DELETE) + " (" + selectedCount + ")");
                EditWat_Delete_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
                EditWat_Move_btn.setText(getActivity().getResources().getString(R.string.WATCHLIST_MOVE) + " (" + selectedCount + ")");
                EditWat_Move_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
            }
        }
    };

    @Override
    public void onSuccessfullRemoveWatchlistSymbolResponce(WatchlistSymbolsRemoveResponse watchlistSymbolsRemoveResponse) {
        // The model applies the response first; an empty counter list in it means no symbols are
        // left, so the changed list is emptied too.
        editWatchlistModelPresenter.updateSymbolRemoveResponse(watchlistSymbolsRemoveResponse);
        if (watchlistSymbolsRemoveResponse.getCounters().isEmpty()) {
            changedCountersList.clear();
        }
        isAnyChangedDone = true;
        // Zeroes selectedCount and disables both buttons; mCounterList itself is not cleared here.
        updateButtons();
    }

    @Override
    protected void initVariables(View rootView) {
        // Must come before the argument handling below, which calls into the model.
        editWatchlistModelPresenter = new EditWatchlistModel(this, getActivity());
        mCounterList = new ArrayList<>();
        if (getArguments() != null) {
            editWatchlistModelPresenter.updateAdapterWithArguments(getArguments());
            // Kept as the original name: done compares the field against EDITVALUE, and both the
            // delete message and a preset rename use this copy.
            watchlistNameFromBundle = getArguments().getString("EDITVALUE");
            EditWat_EditText.setText(watchlistNameFromBundle);
        }
        ((CommonActivity) getActivity()).setTypefaceForIcon(clearWatchListName);
        setUpButtonColor();
        setUpHint();
        // Focusing the field selects the whole name, so typing replaces it.
        EditWat_EditText.setSelectAllOnFocus(true);
        EditWat_EditText.selectAll();
        // Rejects a whole insertion when any of its characters falls outside the blocks
        // isChineseChar accepts; returning null keeps the input unchanged.
        InputFilter charKeyFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!EditWatchlistFragment.isChineseChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The character filter runs first, then LengthFilter trims whatever remains so the name
        // never exceeds 50 characters.
        EditWat_EditText.setFilters(new InputFilter[]{charKeyFilter, new InputFilter.LengthFilter(50)});
    }

    @OnClick(com.brivibex.phillip.R.id.watchlist_editcolumns_txt)
    public void editColumnButtonListner() {

        showColumnDialog();
    }

    private void showColumnDialog() {
        Bundle args = new Bundle();
        // Every header in the watchlistheader array is joined into one string by
        // PoemsUtils.convertArrayListAsString and passed to the column dialog under the key read
        // from watchlist_key_popup_edit.
        String arrayWatchhead[] = getResources().getStringArray(com.brivibex.phillip.R.array.watchlistheader);
        String Coloumstring = PoemsUtils.convertArrayListAsString(new ArrayList<>(Arrays.asList(arrayWatchhead)));
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ColumnEditDialogFragment editDialog = new ColumnEditDialogFragment();
        args.putString(getResources().getString(com.brivibex.phillip.R.string.watchlist_key_popup_edit), Coloumstring);
        editDialog.setArguments(args);
        editDialog.show(fm, editDialog.getClass().getSimpleName());
    }

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.edit_watchlist;
    }

    @Override
    public void onFragmentResume() {
        // Hides the action bar while this screen is shown, and onFragmentPause brings the toolbar
        // back; a failure is only logged.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onFragmentPause() {
        try {
            // Only a MainMobileActivity host gets its toolbar restored; other hosts are left as
            // they are.
            if (getActivity() instanceof MainMobileActivity) {
                ((MainMobileActivity) getActivity()).showToolBar();
            }

        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onSuccessfullmoveWatchlistSymbolResponce(WatchlistSymbolsMoveResponse watchlistSymbolsMoveResponse) {
        isAnyChangedDone = true;
        editWatchlistModelPresenter.upDateSymbolMoveResponse(watchlistSymbolsMoveResponse);
        MSFToast.showToast(getActivity(), watchlistSymbolsMoveResponse.getMsg());
        // mMoveDialog was opened by setUpWatchList; it is closed only after the model has applied
        // the move.
        mMoveDialog.dismiss();
        watchlistSymbolsMoveResponse.getCounters().size();
        updateButtons();
    }

    /**
     * Restores both buttons to plain labels and the disabled colour, zeroes selectedCount and
     * disables them; checked rows in the list keep their ticks.
     */
    private void updateButtons() {
        EditWat_Delete_btn.setText(getActivity().getResources().getString(R.string.POEMS_DELETE));
        EditWat_Delete_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.switch_thumb_normal_material_dark));
        EditWat_Move_btn.setText(getActivity().getResources().getString(R.string.WATCHLIST_MOVE));
        EditWat_Move_btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.switch_thumb_normal_material_dark));
        selectedCount = 0;
        disableActionButtons();
    }

    /**
     * After a rename, the watchlist screen on the stack is told to refresh, and then this fragment
     * closes.
     */
    @Override
    public void onSuccessfullRenameWatchlistResponce() {
        ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(R.string.REFRESH),
                getActivity().getResources().getString(R.string.REFRESH), WatchlistFragment.class);
        removeFragment(this);
    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    @Override
    public boolean isFullScreenModeForTablet() {
        return true;
    }

    @Override
    public void clearPreviousResults() {
    }

    @Override
    public boolean onError(Call call, String errorMessage) {
        return false;
    }

    @Override
    public boolean onResponse(int responseCode, String requestTag, Call call, Response response) {
        return false;
    }

    @Override
    public void setUpadapter(MSFCommonAdapter adapter, List<WatchlistCounter> changedCountersList) {
        // A new adapter makes old row positions stale, so the checked IDs are dropped here and
        // updateButtons zeroes the count.
        if (mCounterList != null)
            mCounterList.clear();
        this.adapter = adapter;
        EditWat_listview.setAdapter(adapter);
        updateButtons();
        // Reverses setEmptyWatchListMesaage by showing the list and hiding the empty panel.
        emptyContaner.setVisibility(View.GONE);
        EditWat_listview.setVisibility(View.VISIBLE);
        // Listeners are attached again on each call, so every new adapter gets the drag, remove
        // and check handling.
        EditWat_listview.setDropListener(onDrop);
        EditWat_listview.setRemoveListener(onRemove);
        EditWat_listview.setOnItemClickListener(onClickListener);
        this.changedCountersList = changedCountersList;
    }

    @Override
    public void updateArguments() {
        EditWat_EditText.setText(getArguments().getString("EDITVALUE"));
    }

    @Override
    public void passBundle(Bundle args) {
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onFailure(String errrorMessage) {

    }

    @Override
    public void setUpWatchList(MSFCommonAdapter adapter) {
        // Opening the group picker closes any delete confirmation still showing, so the two
        // dialogs never stack.
        if (deleteAlertDialog != null && deleteAlertDialog.isShowing()) {
            deleteAlertDialog.dismiss();
        }

        // A null adapter opens nothing.
        if (adapter != null) {
            // A new dialog is built on each call, and mMoveDialog keeps the latest one so that a
            // successful move can dismiss it.
            mMoveDialog = new Dialog(getActivity());
            mMoveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mMoveDialog.setContentView(com.brivibex.phillip.R.layout.item_editwatchgroup);
            ListView listView = (ListView) mMoveDialog.findViewById(com.brivibex.phillip.R.id.alert_watchListgroup);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(groupClickListner);
            mMoveDialog.show();
        }
    }

    private AdapterView.OnItemClickListener groupClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Moves all checked counters from this watchlist to the tapped group; both IDs go
            // through Integer.parseInt, which throws NumberFormatException for a non-numeric ID.
            WatchlistDataList group = (WatchlistDataList) parent.getAdapter()
                    .getItem(position);
            editWatchlistModelPresenter.sendMoveSymbolRequest(Integer.parseInt(getArguments().getString("WATCHLISTID")),
                    Integer.parseInt(group.getWatchlistID()), mCounterList);


        }
    };

    @Override
    public void receivedCounterAfterClick(CounterList counter) {
        // Adding from the search popup passes WATCHLISTID as a string, unlike the move, rename and
        // remove requests, which parse it to an int.
        editWatchlistModelPresenter.sendAddWatchlistRequest(counter.getCounterID(), counter.getSymbol(),
                getArguments().getString("WATCHLISTID"));
    }

    @Override
    public void receivedSearchResults(List<CounterList> searchList) {
        // No search module is made on this screen: the search component lists its results in its
        // own popup.
        if (searchModulePresenter != null)
            searchModulePresenter.updateSearchList(searchList);
    }

    @Override
    public void sendSearchDataValueToSearchFragment(String editValue, String spinValue) {
        Fragment fragment;
        Bundle args = new Bundle();
        fragment = new SearchFragment();
        // Opens a SearchFragment carrying the typed text and the spinner choice;
        // SUBSCREENT_TOSEARCH is set to true for it.
        args.putString("EDITVALUE", editValue);
        args.putString("SPINNVALUE", spinValue);
        args.putBoolean("SUBSCREENT_TOSEARCH", true);
        fragment.setArguments(args);
        addFragment(fragment, true, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open search popup and consumes the key; only when no popup was
        // closed are pending changes sent to the watchlist screen before normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchComponentView searchComponentView = null;
            // The search component is found by type among the child fragments, and the first match
            // is used.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SearchComponentView) {
                    searchComponentView = (SearchComponentView) fragments.get(i);
                    break;
                }
            }
            if (searchComponentView != null && searchComponentView.dismissPoPUp()) {
                return true;
            }
            if (isAnyChangedDone) {
                WatchlistPrefs watchlistPrefs = new WatchlistPrefs();
                ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.phillip.R.string.EDITWATCHLIST_TO_WATCHLIST),
                        watchlistPrefs.convertListOfCountersTOGSONString(changedCountersList), WatchlistFragment.class);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(com.brivibex.phillip.R.id.watchlist_edit_done_txt)
    public void watchlistDoneListiner() {
        // Checks run in this order: a changed name goes to the model's validation; otherwise
        // applied deletes or moves are pushed back and the screen closes; otherwise a drag-only
        // edit sends a sort request; otherwise the screen just closes. So a renamed watchlist
        // skips the other branches on this tap.
        if (!EditWat_EditText.getText().toString().equals(getArguments().getString("EDITVALUE")))
            editWatchlistModelPresenter.validate(EditWat_EditText.getText().toString());
        else if (isAnyChangedDone) {
            WatchlistPrefs watchlistPrefs = new WatchlistPrefs();
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.phillip.R.string.EDITWATCHLIST_TO_WATCHLIST),
                    watchlistPrefs.convertListOfCountersTOGSONString(changedCountersList), WatchlistFragment.class);
            removeFragment(this);
        } else if (isSymbolReArranged && changedCountersList != null && changedCountersList.size() > 0)
            sortEditWatchList();
        else
            removeFragment(this);
    }

    @Override
    public void removeFragment() {
        // Reports applied changes to the watchlist screen before closing, the same way the done
        // button does.
        if (isAnyChangedDone) {
            WatchlistPrefs watchlistPrefs = new WatchlistPrefs();
            ((CommonActivity) getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.phillip.R.string.EDITWATCHLIST_TO_WATCHLIST),
                    watchlistPrefs.convertListOfCountersTOGSONString(changedCountersList), WatchlistFragment.class);
        }
        removeFragment(this);
    }

    @Override
    public void updateChangeDone() {
        isAnyChangedDone = true;
    }

    @OnClick(com.brivibex.phillip.R.id.watchlist_edit_delete_btn)
    public void deleteButtonListener() {
        // Checking the selection is left to the model, which is given the checked IDs and the
        // delete label.
        editWatchlistModelPresenter.validateCounterListSelection(mCounterList, getResources().getString(R.string.POEMS_DELETE));
    }

    @OnClick(com.brivibex.phillip.R.id.watchlist_edit_move_btn)
    public void moveButtonListner() {
        if (mCounterList.contains(EditWat_EditText.getText().toString()))
            mCounterList.remove(EditWat_EditText.getText().toString());
        editWatchlistModelPresenter.validateCounterListSelection(mCounterList, getResources().getString(R.string.MOVE));
    }

    @OnClick(com.brivibex.phillip.R.id.clear_watchlist)
    public void eraseWatchListName() {
        // Clears the text in place, so the input filters stay attached.
        EditWat_EditText.getText().clear();
    }

    /**********************************************************
     * Interface from Presenter to View (Model -> Presenter)
     **********************************************************/
    @Override
    public void upDateWatchListName(boolean isPreSetName) {
        // isPreSetName sends the name the screen opened with instead of the typed text; in both
        // cases the watchlist ID is parsed as an int.
        if (isPreSetName)
            editWatchlistModelPresenter.sendReNameWatchListRequest(Integer.parseInt(getArguments().getString("WATCHLISTID")),
                    watchlistNameFromBundle);
        else
            editWatchlistModelPresenter.sendReNameWatchListRequest(Integer.parseInt(getArguments().getString("WATCHLISTID")),
                    EditWat_EditText.getText().toString());
    }

    @Override
    public void OpenDialog() {
        editWatchlistModelPresenter.updateWatchListAdapter(getArguments().getString("counterID"));
    }

    @Override
    public void upDateWatchListNameError(String errorString) {
        // Shows the error text in a dialog that has only a title and a message.
        MSFDialog.alertDialogOnly(getActivity(), getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), errorString);
    }

    @Override
    public void OpenDialogWithError() {
        MSFDialog.alertDialogOnly(getActivity(), getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE),
                getResources().getString(R.string.EMPTY_WATCHLIST_SELECTION));
    }

    @Override
    public void openDeleteDialog() {
        openDeleteConfirmDialog();
    }

    @Override
    public void setEmptyWatchListMesaage() {
        // Empties the changed list so any later hand-back sends no counters; the list is hidden
        // behind the empty panel and both buttons are disabled.
        if (changedCountersList != null)
            changedCountersList.clear();
        emptyContaner.setVisibility(View.VISIBLE);
        EditWat_listview.setVisibility(View.GONE);
        emptyWatchListView.setText(getActivity().getResources().getString(R.string.WATCHLIST_EMPTY_HEADER));
        emptyWatchListViewtext.setText(getActivity().getResources().getString(R.string.WATCHLIST_EMPTY_DETAIL));
        EditWat_Delete_btn.setEnabled(false);
        EditWat_Move_btn.setEnabled(false);
    }

    @Override
    public void onDataReceived(String key, Object object) {
        super.onDataReceived(key, object);
        // Only a counter delivered under SEARCH_TO_WATCHLIST, compared ignoring case, is added;
        // the superclass has already seen every key.
        if (getActivity().getResources().getString(com.brivibex.phillip.R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(key)) {
            CounterList counter = (CounterList) object;
            editWatchlistModelPresenter.sendAddWatchlistRequest(counter.getCounterID(), counter.getSymbol(),
                    getArguments().getString("WATCHLISTID"));
        }
    }
    /**************************************************************
     * All Utility method starts here
     *************************************************************/

    private void openDeleteConfirmDialog() {
        // Closes any leftover move dialog so that only the confirmation is visible.
        if (mMoveDialog != null && mMoveDialog.isShowing())
            mMoveDialog.dismiss();
        String dialogMessage;
        // More than one checked row picks the plural wording. For example, two rows give the
        // delete text, "2", the plural part and the watchlist name followed by a question mark,
        // joined by double spaces.
        if (selectedCount > 1)
            dialogMessage = getActivity().getResources().getString(R.string.EDITWATCHLIST_DELETEMSG) + "  "
                    + selectedCount + "  " + getActivity().getResources().getString(R.string.EDITWATCHLIST_DELETEMSGPART1)
                    + "  " + watchlistNameFromBundle + "?";
        else
            dialogMessage = getActivity().getResources().getString(R.string.EDITWATCHLIST_DELETEMSG) + "  "
                    + selectedCount + "  " + getActivity().getResources().getString(R.string.EDITWATCHLIST_DELETEMSGPART2)
                    + "  " + watchlistNameFromBundle + "?";
        deleteAlertDialog = MSFDialog.alertDialog(getActivity(), 0,
                getResources().getString(R.string.DELETE_TITLE),
                dialogMessage,
                getActivity().getResources().getString(R.string.POEMS_DELETE),
                getActivity().getResources().getString(com.brivibex.phillip.R.string.CANCEL), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action actionType, Object... params) {
                        // OK sends the checked IDs for removal; any other action dismisses the
                        // dialog through params[1], which this listener expects to be the
                        // DialogInterface.
                        if (actionType == MSFDialog.Action.OK) {
                            editWatchlistModelPresenter.sendRemoveWatchListRequest(mCounterList,
                                    Integer.parseInt(getArguments().getString("WATCHLISTID")));
                        } else {
                            ((DialogInterface) params[1]).dismiss();
                        }

                    }
                });
    }

    private void setUpButtonColor() {
        // Loads the light font from assets on each call; the casts below need both buttons to be
        // AppCompatButton instances, or they throw ClassCastException.
        EditWat_done_txt.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Font-Light.ttf"));
        ((AppCompatButton) EditWat_Delete_btn).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(),
                com.brivibex.phillip.R.color.poems_red_buttoncolor));
        ((AppCompatButton) EditWat_Move_btn).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(),
                com.brivibex.phillip.R.color.poems_grey_buttoncolor));
    }

    private void setUpHint() {
        // Sets the search hint only if the search component is already among the child fragments
        // when this runs; otherwise nothing happens.
        SearchComponentView searchComponentView = null;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof SearchComponentView) {
                searchComponentView = (SearchComponentView) fragments.get(i);
                break;
            }
        }
        if (searchComponentView != null)
            searchComponentView.setHint(getActivity().getResources().getString(R.string.EDITWATCHLIST_SEARCHHINT));
    }

    /**
     * Returns true for characters in the Basic Latin, surrogate, miscellaneous symbol, dingbat and
     * arrow blocks, and false for every other block. Because both surrogate blocks pass, a
     * character outside the Basic Multilingual Plane is accepted as its two halves.
     */
    private static boolean isChineseChar(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.BASIC_LATIN
                || ub == Character.UnicodeBlock.HIGH_SURROGATES
                || ub == Character.UnicodeBlock.LOW_SURROGATES
                || ub == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS
                || ub == Character.UnicodeBlock.DINGBATS
                || ub == Character.UnicodeBlock.ARROWS
                || ub == Character.UnicodeBlock.MISCELLANEOUS_SYMBOLS_AND_ARROWS) {
            return true;
        }

        return false;
    }

    private void sortEditWatchList() {
        // Without the list from setUpadapter, no sort request is sent.
        if (changedCountersList == null)
            return;
        StringBuilder sortCounterList = new StringBuilder();

        List<WatchlistCounter> storedCounterList = editWatchlistModelPresenter.getWatchListCountersWithoutSorting();

        // Builds the IDs in current adapter order as one comma-separated string; for example, rows
        // A, B, C give "A,B,C". The loop count comes from the model's unsorted list, and a row
        // that cannot be read is logged and skipped.
        for (int i = 0; i < storedCounterList.size(); i++) {
            try {
                if (i == storedCounterList.size() - 1)
                    sortCounterList.append(((WatchlistCounter) adapter.getItem(i)).getCounterID());
                else {
                    sortCounterList.append(((WatchlistCounter) adapter.getItem(i)).getCounterID());
                    sortCounterList.append(",");
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        // The watchlist ID is sent as a string here, and the screen stays open, unlike the other
        // done branches.
        editWatchlistModelPresenter.sendSortSymbolsRequest(getArguments().getString("WATCHLISTID"),
                sortCounterList.toString());
    }

    /**
     * Move and delete are always enabled or disabled together.
     */
    private void enableActionButton() {
        EditWat_Move_btn.setEnabled(true);
        EditWat_Delete_btn.setEnabled(true);
    }

    private void disableActionButtons() {
        EditWat_Move_btn.setEnabled(false);
        EditWat_Delete_btn.setEnabled(false);
    }

    /****************************************
     * All Utility method ends here
     ****************************************/
}
