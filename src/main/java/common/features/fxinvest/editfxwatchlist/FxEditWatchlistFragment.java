/*
 * Runs the screen for editing one FX watchlist: renaming it, adding counters found by search,
 * reordering rows by drag, and selecting rows to delete or move to another group. User actions go
 * to an IFxEditWatchlistModelPresenter created in initVariables, which calls back through
 * setUpAdapter, setEmptyWatchListMessage, setUpWatchList, updateChangesDone and
 * gobackToWatchlistScreen. Flags record what has changed (the name was edited, rows were
 * rearranged, or the presenter reported a change), and the done button and back key use them to
 * decide what to send to FXInvestFragment. mCounterList holds the counter IDs of checked rows, and
 * selectedCount holds how many are checked. Requests read the watchlist id from the "WATCHLISTID"
 * argument.
 */
package common.features.fxinvest.editfxwatchlist;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.core.R;
import com.brivibex.poems.fxinvestwatchlist.Counter;
import com.brivibex.poems.fxinvestwatchlistgroup.Data;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.dragListView.DragSortListView;
import common.features.fxinvest.FXInvestFragment;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import mobile.MainMobileActivity;

import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;

public class FxEditWatchlistFragment extends CommonFragment implements IFxEditWatchlistViewPresenter, SearchComponentView.ISearchResultListener  {

	//region views
	@BindView(com.brivibex.phillip.R.id.watchlist_edit_name_et_txt)
	EditText	EditWat_EditText;
	@BindView(com.brivibex.phillip.R.id.watchlist_edit_done_txt)
	TextView	EditWat_done_txt;
	@BindView(com.brivibex.phillip.R.id.watchlist_editcolumns_txt)
	TextView EditWat_Columns_btn;
	@BindView(com.brivibex.phillip.R.id.watchlist_edit_delete_btn)
	Button  EditWat_Delete_btn;
	@BindView(com.brivibex.phillip.R.id.watchlist_edit_listview)
	DragSortListView EditWatchListView;
	@BindView(com.brivibex.phillip.R.id.watchlist_edit_move_btn)
	Button  EditWat_Move_btn;
	@BindView(com.brivibex.phillip.R.id.clear_watchlist)
	TextView clearWatchListName;
	@BindView(com.brivibex.phillip.R.id.container_empty_watchlist)
	RelativeLayout emptyContaner;
	@BindView(com.brivibex.phillip.R.id.emptyWatchList)
	TextView emptyWatchListView;
	@BindView(com.brivibex.phillip.R.id.emptyWatchListmsg)
	TextView emptyWatchListViewtext;
//endregion


	//list
	private List<String> mCounterList=new ArrayList<>();

	//services
	private IFxEditWatchlistModelPresenter fxEditWatchlistModelPresenter=null;


	//variables
	private boolean		isEditTextChanged=false;
	/**
	 * Set by updateChangesDone and cleared in onFragmentPause; when true, done and back send the
	 * current list to FXInvestFragment.
	 */
	private boolean		isAnyChangedDone=false;
	/**
	 * Set by a drag that changes a row's position and cleared by updateChangesDone; when true,
	 * done sends the new order.
	 */
	private boolean		isSymbolReArranged=false;
	/**
	 * Tracks how many rows are checked and drives the enabled state and the count in the labels of
	 * the delete and move buttons.
	 */
	private int 		selectedCount=0;
	/**
	 * The name passed in under "phillipKey", used to refill the field if the user taps done with
	 * it empty.
	 */
	private String		mWatchlistNameFromBundle=null;
	private boolean 	isListEmpty = false;


	//objects
	private	MSFCommonAdapter	adapter;
	/**
	 * Kept in a field so the group click listener can dismiss the dialog after sending the move.
	 */
	private Dialog mDialog;

	@Override
	protected int setContentViewLayout() {
		return com.brivibex.phillip.R.layout.edit_watchlist;
	}

	/**
	 * Creates the presenter, reads the arguments and sets up the views
	 */
	@Override
	protected void initVariables(View view) {
		// init implementation service objects
		fxEditWatchlistModelPresenter=new FxEditWatchlistModel(this,getActivity());

		// handle arguments
		if(getArguments()!=null)
		{
			// handle the arguments from bundle
			fxEditWatchlistModelPresenter.handleArguments(getArguments());

			//  To get the watchlist name
			mWatchlistNameFromBundle= getArguments().getString("phillipKey");
			// This runs before setupUI adds the TextWatcher, so filling in the initial name does
			// not count as an edit.
			EditWat_EditText.setText(mWatchlistNameFromBundle);
		}

		setupUI();

	}

	/**
	 * Hides the columns button, configures the embedded search component, styles the icon and the
	 * action buttons, and starts tracking edits to the name.
	 */
	private void setupUI() {

		EditWat_Columns_btn.setVisibility(View.GONE);

		List<Fragment> mFragmentList= getChildFragmentManager().getFragments();
		SearchComponentView mSearchComponentView=null;
		// If more than one child is a SearchComponentView, the last one in the list is configured.
		for(int i=0; i< mFragmentList.size();i++)
		{
			if(mFragmentList.get(i) instanceof SearchComponentView)
			{
				mSearchComponentView=(SearchComponentView) mFragmentList.get(i);
			}
		}

		if(mSearchComponentView!=null)
		{
			// hide spinner
			mSearchComponentView.hideSpinnerView();
			// set hint
			if(PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE) {
				mSearchComponentView.setHint("+" + (getContext().getResources().getString(com.brivibex.phillip.R.string.JP_WATCHLIST_SEARCH_HINT_ADD)));
			}else
				mSearchComponentView.setHint("+"+getContext().getResources().getString(R.string.WATCHLIST_SEARCH_HINT_ADD));

			mSearchComponentView.setNFXSearch(true);
			mSearchComponentView.setUTSwitch(false);
		}

		((CommonActivity)getActivity()).setTypefaceForIcon(clearWatchListName);
		((AppCompatButton)EditWat_Delete_btn).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), com.brivibex.phillip.R.color.poems_red_buttoncolor));
		((AppCompatButton)EditWat_Move_btn).setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), com.brivibex.phillip.R.color.poems_grey_buttoncolor));

		EditWat_EditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any change counts, including clearing the text or retyping the same name, and
				// nothing shown resets this flag, so done will attempt a rename from then on.
				isEditTextChanged=true;
			}
		});

	}

	//region Fragment cycles
	@Override
	public void onFragmentResume() {
		// Failures such as a missing support action bar are logged, so resume carries on.
		try
		{
			((AppCompatActivity)getActivity()).getSupportActionBar().hide();
		}
		catch (Exception e)
		{
			MSFLog.error(Log.getStackTraceString(e));
		}
	}

	@Override
	public void onFragmentPause() {

		try
		{
			((MainMobileActivity) getActivity()).showToolBar();
			// A change the presenter reported is forgotten once the fragment pauses, so a later
			// done does not resend the list unless another change is reported.
			isAnyChangedDone=false;
		}
		catch (Exception e)
		{
			MSFLog.error(Log.getStackTraceString(e));
		}
	}
	//endregion

	//region buttons
	@OnClick(com.brivibex.phillip.R.id.clear_watchlist)
	public void eraseWatchListName()
	{
		// Clearing the text fires the TextWatcher, so a done with the field left empty restores
		// the original name and closes the screen.
		EditWat_EditText.getText().clear();
	}
	//region Search call backs
	@Override
	public void clearPreviousResults() {

	}

	@Override
	public void receivedSearchResults(List<CounterList> result) {

	}

	@Override
	public void receivedCounterAfterClick(CounterList selectedStock) {

		// The chosen counter is added to the watchlist that this screen is editing.
		fxEditWatchlistModelPresenter.sendAddWatchlistRequest(selectedStock.getCounterID(),
				selectedStock.getSymbol(),getArguments().getString("WATCHLISTID"));

	}

	@Override
	public void sendSearchDataValueToSearchFragment(String eventName, String value) {


		Bundle bundle	=	new Bundle();

		SearchFragment mSearchFragment	=	new SearchFragment();

		// Opens a SearchFragment for the given event name, marked as an NFX search that is always
		// a sub-screen and not a recents view.
		bundle.putString("SPINNVALUE", "0");

		/**
		 * Whenever NFX search should happen subscreent will be always to search
		 */
		bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
		bundle.putBoolean("RECENTS", false);
		bundle.putString("NFX", eventName);

		mSearchFragment.setArguments(bundle);

		addFragment(mSearchFragment,true,false);
	}
	//endregion

	//endregion

	@Override
	public void setUpAdapter(MSFCommonAdapter adapter, List<Counter> rowValueList) {
		this.adapter = adapter;
		// A new adapter starts with no selection: the IDs are cleared here, and updateButtons
		// resets the count and disables the actions.
		mCounterList.clear();
		EditWatchListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		updateButtons();
		emptyContaner.setVisibility(View.GONE);
		EditWatchListView.setVisibility(View.VISIBLE);
		EditWatchListView.setDropListener(onDrop);
		EditWatchListView.setRemoveListener(onRemove);
		EditWatchListView.setOnItemClickListener(onClickListener);

	}

	/**
	 * Shows the empty-state panel in place of the list and resets the selection and buttons.
	 */
	@Override
	public void setEmptyWatchListMessage(){
		if(mCounterList!=null)
		mCounterList.clear();
		emptyContaner.setVisibility(View.VISIBLE);
		EditWatchListView.setVisibility(View.GONE);
		emptyWatchListView.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_WATCHLIST_EMPTY_HEADER));
		emptyWatchListViewtext.setText(getActivity().getResources().getString(com.brivibex.phillip.R.string.JP_WATCHLIST_EMPTY_DETAIL));
		updateButtons();
		isListEmpty = true;

	}
	private void enableActionButton() {
		EditWat_Move_btn.setEnabled(true);
		EditWat_Delete_btn.setEnabled(true);
	}

	private void disableActionButtons() {
		EditWat_Move_btn.setEnabled(false);
		EditWat_Delete_btn.setEnabled(false);
	}

	/**
	 * Restores the plain delete and move labels with no count, greys their text, zeroes
	 * selectedCount and disables both buttons.
	 */
	private void updateButtons() {
		EditWat_Delete_btn.setText(getActivity().getResources().getString(R.string.POEMS_DELETE));
		EditWat_Delete_btn.setTextColor(ContextCompat.getColor(getActivity(),R.color.switch_thumb_normal_material_dark));
		EditWat_Move_btn.setText(getActivity().getResources().getString(R.string.WATCHLIST_MOVE));
		EditWat_Move_btn.setTextColor(ContextCompat.getColor(getActivity(),R.color.switch_thumb_normal_material_dark));
		selectedCount = 0;
		disableActionButtons();
	}

	private DragSortListView.DropListener onDrop =
			new DragSortListView.DropListener() {
				@Override
				public void drop(int from, int to) {
					// The row is removed and then inserted at the target index. For example,
					// A,B,C,D dragged from 0 to 2 becomes B,C,D after the removal and then
					// B,C,A,D, and moveCheckState keeps the checkmark with A.
					if (from != to) {
						isSymbolReArranged=true;
						Counter item = (Counter) adapter.getItem(from);
						adapter.remove(item);
						adapter.notifyDataSetChanged();
						adapter.add(to,item);
						adapter.notifyDataSetChanged();
						EditWatchListView.moveCheckState(from, to);
					}
				}
			};

	private DragSortListView.RemoveListener onRemove =
			new DragSortListView.RemoveListener() {
				@Override
				public void remove(int which) {
					// Removes the row and its check state, but leaves mCounterList and
					// selectedCount as they are.
					Counter item = (Counter) adapter.getItem(which);
					adapter.remove(item);
					EditWatchListView.removeCheckState(which);
				}
			};

	private AdapterView.OnItemClickListener onClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(com.brivibex.core.R.id.text);

			// The check state is read after the tap has toggled it, so checked means the row was
			// just selected.
			if(checkedTextView.isChecked()) {

				Counter mCounter =(Counter) adapter.getItem(position);
				mCounterList.add(mCounter.getCounterID());
				selectedCount++;

			} else {
				// This removes the first matching ID string from the selection.
				mCounterList.remove(((Counter) adapter.getItem(position)).getCounterID());
				selectedCount--;
			}

			// For example, with two rows checked, the delete and move labels get " (2)" appended
			// in white. Unchecking both brings the count back to 0 and resets the buttons.
			if(selectedCount == 0) {
				updateButtons();

			} else {
				enableActionButton();
				EditWat_Delete_btn.setText(getActivity().getResources().getString(R.string.POEMS_DELETE)
						+" ("+selectedCount+")");
				EditWat_Delete_btn.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorWhite));

				EditWat_Move_btn.setText(getActivity().getResources().getString(R.string.WATCHLIST_MOVE)
						+" ("+selectedCount+")");
				EditWat_Move_btn.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorWhite));
			}

		}
	};


	@Override
	public void setUpWatchList(MSFCommonAdapter adapter) {
		// A null adapter means there is no group to offer, so no dialog is shown.
		if(adapter != null) {
			mDialog = new Dialog(getActivity());
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mDialog.setContentView(com.brivibex.phillip.R.layout.item_editwatchgroup);
			ListView watchListgroup=(ListView)mDialog.findViewById(com.brivibex.phillip.R.id.alert_watchListgroup);
			// dialog to pick the target watchlist group
			watchListgroup.setAdapter(adapter);
			watchListgroup.setOnItemClickListener(groupClickListner);
			mDialog.show();
		}
	}


	@OnClick(com.brivibex.phillip.R.id.watchlist_edit_delete_btn)
	public void deleteButtonListener() {
		fxEditWatchlistModelPresenter.validateCounterListSelection(mCounterList,getResources().getString(R.string.POEMS_DELETE));
	}

	@OnClick(com.brivibex.phillip.R.id.watchlist_edit_move_btn)
	public void moveButtonListener() {
		fxEditWatchlistModelPresenter.getWatchList();
	}

	private AdapterView.OnItemClickListener groupClickListner = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Data mData = (Data) parent.getAdapter().getItem(position);
			// Both ids are parsed with Integer.parseInt, so a non-numeric value throws a
			// NumberFormatException. The request carries the source list, the chosen group and the
			// checked IDs.
			fxEditWatchlistModelPresenter.sendMoveSymbolRequest(Integer.parseInt(getArguments().getString("WATCHLISTID")),Integer.parseInt(String.valueOf(mData.getWatchlistID())),mCounterList);
			mDialog.dismiss();
		}
	};

	@Override
	public void onDataReceived(String eventName, Object eventResult) {
		super.onDataReceived(eventName, eventResult);
		// Only results from the search-to-watchlist event are handled, and the event name is
		// matched without regard to case.
		if(getActivity().getResources().getString(com.brivibex.phillip.R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(eventName)) {
			CounterList mCounterDetails=(CounterList)eventResult;

			fxEditWatchlistModelPresenter.sendAddWatchlistRequest(mCounterDetails.getCounterID(), mCounterDetails.getSymbol(), getArguments().getString("WATCHLISTID"));
		}
	}

	@Override
	public void updateChangesDone() {
		isAnyChangedDone=true;
		isSymbolReArranged=false;
	}

	@Override
	public void gobackToWatchlistScreen(boolean isWatchlistEdited) {
		// An edited list is sent back as the serialized adapter items. Otherwise the "NFX_EDIT"
		// marker tells FXInvestFragment that nothing changed.
		if(isWatchlistEdited)
			((CommonActivity)getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.phillip.R.string.EDITWATCHLIST_TO_WATCHLIST),	fxEditWatchlistModelPresenter.getGSONToListOfCounterString(adapter.getItems()),FXInvestFragment.class);
		else
			((CommonActivity)getActivity()).sendDataToStackFragment("NFX_EDIT",	"NFX_EDIT",FXInvestFragment.class);
		removeFragment(this);
	}

	/**
	 * Handles the done button: saves a rename or new order, or closes the screen
	 */
	@OnClick(com.brivibex.phillip.R.id.watchlist_edit_done_txt)
	public void sortButtonListener()
	{

		// Only one action runs per tap, in this priority: rename, then reorder, then a reported
		// change. If the name was edited and rows were dragged, only the rename is sent, and
		// isSymbolReArranged stays true.
		if(isEditTextChanged)
		{

			// An empty name is never sent: the field is refilled with the original name and the
			// screen closes.
			if(TextUtils.isEmpty(EditWat_EditText.getText().toString()))
			{
				// reset with back text
				EditWat_EditText.setText(mWatchlistNameFromBundle);
				removeFragment();
			}
			else
				fxEditWatchlistModelPresenter.renameWatchlist(EditWat_EditText.getText().toString(),getArguments().getString("WATCHLISTID"));
		}
		else if(isSymbolReArranged) {
			fxEditWatchlistModelPresenter.sortWatchListItems(adapter.getItems());
		}
		else if(isAnyChangedDone)
		{
			((CommonActivity)getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.phillip.R.string.EDITWATCHLIST_TO_WATCHLIST),
					fxEditWatchlistModelPresenter.getGSONToListOfCounterString(adapter.getItems()),FXInvestFragment.class);
			removeFragment(this);
		}
		else if(isListEmpty){
			removeFragment(this);
		}else
		{
			removeFragment(this);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Pressing back after a reported change sends the updated list, but this does not
			// consume the key.
			if(isAnyChangedDone)
				((CommonActivity)getActivity()).sendDataToStackFragment(getActivity().getResources().getString(com.brivibex.phillip.R.string.EDITWATCHLIST_TO_WATCHLIST),
					fxEditWatchlistModelPresenter.getGSONToListOfCounterString(adapter.getItems()),FXInvestFragment.class);
		}
		List<Fragment> mFragmentList= getChildFragmentManager().getFragments();
		SearchComponentView mSearchComponentView=null;
		for(int i=0; i< mFragmentList.size();i++)
		{
			if(mFragmentList.get(i) instanceof SearchComponentView)
				mSearchComponentView=(SearchComponentView)mFragmentList.get(i);
		}

		// If the search component closes an open popup, the key is consumed and the base handling
		// is skipped, although any list sent above has already gone out.
		if(mSearchComponentView.dismissPoPUp())
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
