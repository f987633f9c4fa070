/*
 * Shows FX rates for a chosen watchlist group in a scrollable table with fixed headers, as the
 * view half of a pair with FXInvestRatesModel. initVariables creates the model and asks it for the
 * groups. The model hands back a group adapter through onSuccessOfGroupData and a row adapter
 * through updateAdapter. Every group change, whether from the popup, pull-to-refresh or the stored
 * choice, goes through onGroupClick, which drops streaming and requests that group's symbols. The
 * selected position lives in groupDropDownAdapter and is saved to shared preferences on pause, so
 * the next group load can reselect the same watchlist ID.
 */
package common.features.fxinvest.rates;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;
import com.brivibex.poems.fxinvestwatchlistgroup.Data;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.FXInvestRatesRow;
import common.features.fxinvest.editfxwatchlist.FxEditWatchlistFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.util.List;

import mobile.MainMobileActivity;

import streamer.StreamerParser;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Implements the view interface the model calls back into, and also receives search component
 * picks and mobile drawer events.
 */
public class FXInvestRatesFragment extends CommonFragment implements IFXInvestRateViewPresenter, SearchComponentView.ISearchResultListener, MainMobileActivity.DrawerListener, TwoFAFragment.ITwoFAResultListener {

    /**
     * Created in initVariables. Every group, symbol and add request goes through it, so the
     * methods using it assume initVariables has run.
     */
    private IFXInvestRatesModelPresenter modelPresenter;
    @BindView(R.id.topView)
    RelativeLayout parentWatchlistView;
    @BindView(R.id.pBar)
    ProgressBar progressBar;
    @BindView(R.id.watchlist)
    TableFixHeaders watchlist;
    @BindView(R.id.Group_spinner_toolbar_font)
    TextView tvSpinnerIcon;
    @BindView(R.id.spinner_title)
    TextView tvSpinnerTitle;
    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    @BindView(R.id.errorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.errorTitle)
    TextView tvErrorTitle;
    @BindView(R.id.errorView)
    RelativeLayout errorView;
    @BindView(R.id.disclaimerText)
    TextView tvDisclaimer;
    @BindView(R.id.tv_editfxinvest)
    TextView editFxInvest;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Text from the last showDisclaimer call, passed to the disclaimer fragment when the link is
     * tapped.
     */
    private String mDisclaimertext;
    /**
     * Both stay null until the first group list arrives. showGroupData replaces both on every
     * delivery, and code reading the selection checks or assumes that has happened.
     */
    private MSFPopupWindow groupDropDownPopUp = null;
    private MSFCommonAdapter groupDropDownAdapter = null;


    /**
     * Pull-to-refresh reloads the current group by replaying onGroupClick with the adapter's
     * selected position. Before any groups have arrived it returns without requesting anything.
     */
    SwipeRefreshLayout.OnRefreshListener mSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (groupDropDownAdapter == null) {
                return;
            }
            int mSelectedPos = groupDropDownAdapter.getmSelectedPos();
            onGroupClick(mSelectedPos);
        }
    };

    @Override
    protected void initVariables(View view) {
        // The group request is issued before setupUI wires the listeners; the groups come back
        // through onSuccessOfGroupData.
        modelPresenter = new FXInvestRatesModel(this, getContext());
        modelPresenter.getWatchlistItems();
        setupUI();
        // Logs this screen's analytics event under the name from getFlurryEventName.
        logFlurryEvent(getFlurryEventName());
    }


    private void setupUI() {

        watchlist.setEnabled(true);
        // The single character is a glyph of the activity's icon typeface, applied on the next
        // line, not readable text.
        tvSpinnerIcon.setText("l");
        ((CommonActivity) getActivity()).setTypefaceForIcon(tvSpinnerIcon);
        spinnerLayout.setOnClickListener(groupClickListener);
        // Scans all child fragments and keeps the last SearchComponentView found. If none is
        // attached, the whole search setup is skipped.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        SearchComponentView searchComponentView = null;
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof SearchComponentView) {
                searchComponentView = (SearchComponentView) fragmentList.get(i);
            }
        }
        if (searchComponentView != null) {
            searchComponentView.hideSpinnerView();
            if (PoemsMobileUtils.getLanguage(getContext()) == Constants.JP_LANGUAGE) { //Japanese uses its own hint text
                // The hint is the localized add text with a leading plus sign.
                searchComponentView.setHint("+" + getContext().getResources().getString(R.string.JP_WATCHLIST_SEARCH_HINT_ADD));
            } else {
                searchComponentView.setHint("+" + getContext().getResources().getString(com.brivibex.core.R.string.WATCHLIST_SEARCH_HINT_ADD));
            }
            searchComponentView.setNFXSearch(true);
            searchComponentView.setUTSwitch(false);
        }
        // The scroll listener closes the search popup on every scroll. It also turns
        // pull-to-refresh off while scrolling up or swiping sideways, and back on only at the top.
        watchlist.setonScrollListener(onScrollListener);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setOnRefreshListener(mSwipeRefreshListener);
    }

    /*
    This is used to get the value of Adapter to be added of the PopUp Window
     */
    private void showGroupData(MSFCommonAdapter groupAdapter) {

        // Inflated with no parent because the group list becomes the content of a popup anchored
        // on the spinner title.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View watchlistGroup = layoutInflater.inflate(R.layout.watchlist_group, null);
        ListView groupsList = (ListView) watchlistGroup.findViewById(R.id.listView_watchlistGroup);
        groupsList.setAdapter(groupAdapter);
        // Kept in the field because onGroupClick, getWatchlistID, the refresh listener and pause
        // handling all read the selection from this adapter.
        groupDropDownAdapter = groupAdapter;
        groupDropDownPopUp = new MSFPopupWindow(getActivity(), tvSpinnerTitle, watchlistGroup, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);

        /*
        Finding the Screensize and then calculating the popup width from it
         */
        DisplayMetrics displayMetrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            layoutParams.width = displayMetrics.widthPixels / 4;
        } else {
            layoutParams.width = displayMetrics.widthPixels / 2;
        }
        watchlistGroup.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both arrow images come from the same drawable; the second is that bitmap rotated by 0
        // degrees, so it has the same orientation.
        groupDropDownPopUp.setArrowImage(ContextCompat.getDrawable(getActivity(), com.brivibex.core.R.drawable.popup_arrow), rotateImage(getActivity(), com.brivibex.core.R.drawable.popup_arrow, 0));

        groupsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // The selection is recorded before loading, so reads of the selected position
                // during the request match the group being loaded.
                groupDropDownAdapter.setmSelectedPos(pos);
                onGroupClick(pos);
                groupDropDownPopUp.dismiss();
            }
        });

        // On dismiss the shadow overlay is hidden and streaming is resubscribed.
        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
        // With an empty adapter no group is requested and the title is left unchanged.
        if (groupAdapter.getCount() > 0) {
            String mStoredGroupIDs = getLastSelectedWatchlistIdForGroup();
            boolean flag = true;
            for (int i = 0; i < groupAdapter.getCount(); i++) {
                String id = String.valueOf(((Data) groupAdapter.getItem(i)).getWatchlistID());
                // A group matches when its ID equals the stored string. The first
                // match in adapter order wins and is loaded.
                if (mStoredGroupIDs != null && mStoredGroupIDs.equals(id)) {
                    onGroupClick(i);
                    groupDropDownAdapter.setmSelectedPos(i);
                    flag = false;
                    break;
                }


            }
            // With no stored match the first group is loaded; for example, a stored ID 7 with
            // groups 3 and 5 selects position 0.
            if (flag) {
                onGroupClick(0);
                groupDropDownAdapter.setmSelectedPos(0);
            }
        }
    }


    /**
     * Unsubscribes streaming for the old symbols before requesting the new group by its watchlist
     * ID, then shows that group's name. pos must be a valid adapter index, and callers update the
     * selected position themselves.
     */
    private void onGroupClick(int pos) {
        unsubscribeStreaming();
        modelPresenter.sendWatchListSymbolRequest(String.valueOf(((Data) groupDropDownAdapter.getItem(pos)).getWatchlistID()));
        tvSpinnerTitle.setText(((Data) groupDropDownAdapter.getItem(pos)).getWatchlistName());
    }


    @Override
    public void onFragmentResume() {
        // Returns early when detached, since every step below needs the activity.
        if (getActivity() == null) {
            return;
        }

        // On phones the fragment registers as the drawer listener, so drawer movement closes the
        // search popup. On tablets it sets the toolbar title instead.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).setmDrawerListener(this);
        } else {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_FX_INVEST));
        }
        // A selected position of -1 means nothing is chosen; otherwise the title is restored from
        // the adapter's selected group.
        if (groupDropDownAdapter != null && groupDropDownAdapter.getmSelectedPos() != -1) {
            tvSpinnerTitle.setText(((Data) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistName());
            groupDropDownAdapter.setmSelectedPos(groupDropDownAdapter.getmSelectedPos());
        }
        // Attached again here because onFragmentPause removes it, so the group popup only opens
        // while the fragment is resumed.
        spinnerLayout.setOnClickListener(groupClickListener);
    }

    @Override
    public void onFragmentPause() {
        if (getActivity() == null) {
            return;
        }
        // Undoes the drawer registration made in onFragmentResume.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            ((MainMobileActivity) getActivity()).setmDrawerListener(null);
        }
        checkPopupIsOpen();
        // Saves the selection so the next showGroupData can reselect the same watchlist.
        storeLastSelected();
        spinnerLayout.setOnClickListener(null);
    }

    private void storeLastSelected() {
        try {
            // If no groups have loaded, the null adapter throws here and the exception is only
            // logged, so nothing is saved. The position is written before the ID lookup, so a
            // failed lookup leaves the position saved without the ID.
            storeTheLastSelected(groupDropDownAdapter.getmSelectedPos() + "");
            storeTheLastSelectedWatchlistID(String.valueOf(((Data) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID()));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    private void storeTheLastSelectedWatchlistID(String id) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getActivity());
        // This is the key getLastSelectedWatchlistIdForGroup reads back when groups arrive.
        msfSharedPreference.putString(getActivity().getResources().getString(R.string.WATCHLIST_GROUP_NAME_FX), id);
    }

    private void storeTheLastSelected(String pos) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getActivity());
        msfSharedPreference.putString(getActivity().getResources().getString(R.string.WATCHLIST_GROUP_POS_FX), pos);
    }


    @Override
    public void updateAdapter(MSFCommonHorizontalListAdapter<FXInvestRatesRow> adapter) {
        // The row adapter built by the model replaces whatever the table showed.
        watchlist.setAdapter(adapter);
    }


    @Override
    public MSFCommonHorizontalListAdapter<FXInvestRatesRow> getHorizontalListAdapter() {
        // Returns null while the table has no adapter; otherwise it assumes the adapter is the
        // rates adapter set by updateAdapter.
        return watchlist.getAdapter() != null ? (MSFCommonHorizontalListAdapter<FXInvestRatesRow>) watchlist.getAdapter() : null;
    }

    @Override
    public void onSuccessOfGroupData(MSFCommonAdapter groupAdapter) {
        // Rebuilds the popup and reselects a group on every delivery, including after a
        // pull-to-refresh group reload.
        showGroupData(groupAdapter);
    }

    /*
    This is called to display the currency exchange screen
     */
    @Override
    public void moveToConversionFragment(String counterID, String exchangeCode, String name, String currency, String priceToDisplay, int columnClicked, boolean isDetailViewIconClicked, boolean isBuySellButtonClicked, String last, String CounterCurrency) {
        // Acts only while the table is enabled, then disables it for 5000 ms, so repeated taps
        // within five seconds open one conversion screen. The delayed check for null is needed
        // because unbinding clears the watchlist field.
        if (watchlist.isEnabled()) {
            moveToCurrencyConversionFragment(counterID, exchangeCode, name, currency, priceToDisplay, columnClicked, isDetailViewIconClicked, isBuySellButtonClicked, last, CounterCurrency);
        }
        watchlist.setEnabled(false);
        watchlist.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (watchlist != null) {
                    watchlist.setEnabled(true);
                }
            }
        }, 5000);
    }


    @Override
    public void showError(boolean doShow) {
        // Both branches show the edit label, so the watchlist can be edited whether or not it is
        // empty. The empty case hides the table with INVISIBLE, so it keeps its layout space.
        if (doShow) {
            tvErrorMessage.setText(PoemsMobileUtils.getString(getActivity(), R.string.JP_WATCHLIST_EMPTY_DETAIL));
            tvErrorTitle.setText(PoemsMobileUtils.getString(getActivity(), R.string.JP_WATCHLIST_EMPTY_HEADER));
            tvErrorMessage.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.VISIBLE);
            watchlist.setVisibility(View.INVISIBLE);
            editFxInvest.setVisibility(View.VISIBLE);
        } else {
            tvErrorMessage.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            watchlist.setVisibility(View.VISIBLE);
            editFxInvest.setVisibility(View.VISIBLE);
        }
    }

    /*
Returns the ID of the selected watchlist group
 */
    @Override
    public String getWatchlistID() {
        // Reads the adapter's selected group, so this throws if called before any groups arrive;
        // refreshData(false) relies on it.
        return String.valueOf(((Data) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
    }

    @Override
    public void showDisclaimer(String disclaimer) {
        mDisclaimertext = disclaimer;
        // The disclaimer link stays hidden until the model supplies text.
        tvDisclaimer.setVisibility(View.VISIBLE);
        tvDisclaimer.setOnClickListener(disclaimerListener);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Any drawer movement clears the search text and closes its popup.
        checkPopupIsOpen();
    }

    @Override
    public void receivedCounterAfterClick(CounterList list) {
        // Adds the picked counter to the selected group. The call is skipped when nothing was
        // picked or groups have not loaded.
        if (list != null && groupDropDownAdapter != null) {
            modelPresenter.sendAddWatchlistRequest(list.getCounterID(), list.getSymbol(), ((Data) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
        }
    }

    @Override
    public void receivedSearchResults(List<CounterList> list) {

    }

    /*
    Opens the search fragment for the selected counter
     */
    @Override
    public void sendSearchDataValueToSearchFragment(String selectedCounter, String counterCurrency) {
        // The bundle keys are read by SearchFragment. Tablets also get the full-width flag.
        Bundle bundle = new Bundle();
        SearchFragment search = new SearchFragment();
        bundle.putString("SPINNVALUE", "0");
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        bundle.putBoolean("RECENTS", false);
        bundle.putString("NFX", selectedCounter);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            bundle.putBoolean(Constants.SEARCH_FULL_WIDTH, true);
        }
        search.setArguments(bundle);
        addFragment(search, true, false);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first tries to close an open search popup. If the last search component found
        // reports that it dismissed one, the key is consumed; otherwise normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchComponentView searchComponentView = null;
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SearchComponentView) {
                    searchComponentView = (SearchComponentView) fragments.get(i);
                }
            }

            if (searchComponentView != null && searchComponentView.dismissPoPUp()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void clearPreviousResults() {

    }

    /*
Clears the search field and dismisses the search popup of the first search component found
 */
    public void checkPopupIsOpen() {
        // Unlike setupUI and onKeyDown, this loop stops at the first SearchComponentView.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        SearchComponentView searchComponentView = null;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof SearchComponentView) {
                searchComponentView = (SearchComponentView) fragments.get(i);
                break;
            }
        }
        if (searchComponentView != null) {
            searchComponentView.clearEditText();
            searchComponentView.dismissPopUp();
        }
    }

    /**
     * Always returns true after closing the search popup, whether or not one was open.
     */
    public boolean dismissPopUp() {
        checkPopupIsOpen();
        return true;
    }

    /* Get the last selected Watchlist ID from the Shared Preference
     */
    private String getLastSelectedWatchlistIdForGroup() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getActivity());
        try {
            // Returns an empty string when the read throws. A result that equals no group ID makes
            // showGroupData select the first group.
            return msfSharedPreference.getStringValue(getActivity().getResources().getString(R.string.WATCHLIST_GROUP_NAME_FX));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * Decodes the resource and rotates it by angle degrees with filtering. createBitmap sizes the
     * result to the rotated bounds, so 90 degrees turns a 20x10 bitmap into 10x20.
     */
    public static Drawable rotateImage(Context context, int drawable, float angle) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        Matrix matrix = new Matrix();
        matrix.preRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(context.getResources(), rotatedBitmap);
    }

    /*
   Shows progress
    */
    @Override
    public void showProgress() {
        // Uses the pull-to-refresh spinner when a pull is already running, otherwise the progress
        // bar. In both cases the parent view is disabled until hideProgress.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
        parentWatchlistView.setEnabled(false);
    }

    /*
       Hides progress
        */
    @Override
    public void hideProgress() {
        // Mirrors showProgress: it stops whichever indicator is active and enables the parent view
        // again.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        parentWatchlistView.setEnabled(true);
    }

    /*
Called when we get the streaming data
 */
    @Override
    public void handleStreamResponse(List<StreamerParser> streamerValues) {
        // The base class handles the values first, then the model applies them to its rows.
        super.handleStreamResponse(streamerValues);
        modelPresenter.handleStreamResponse(streamerValues);
    }

    /*
    Pushes the streamed values to the UI
     */
    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        // The base class runs first, then the model pushes its updated rows to the table.
        modelPresenter.updateStreamingResponseToUI();
    }

    @Override
    public int getFirstVisibleRow() {
        // These two give the table's visible row window through the view interface.
        return watchlist.getFirstRow();
    }

    @Override
    public int getNumberOfVisibleRows() {
        return watchlist.getNumberOfRowsVisible();
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        return true;
    }

    @Override
    public void onDataReceived(String type, Object data) {
        super.onDataReceived(type, data);
        // Only SEARCH_TO_WATCHLIST events are handled. The data must be a CounterList and a group
        // must be selected, since the cast and the adapter lookup fail otherwise. Streaming is
        // dropped before the add request.
        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(type)) {
            unsubscribeStreaming();
            CounterList list = (CounterList) data;
            modelPresenter.sendAddWatchlistRequest(list.getCounterID(), list.getSymbol(), ((Data) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
        }
    }

    /*
    Moves to the Edit Screen
     */
    @OnClick(R.id.tv_editfxinvest)
    public void moveToEditScreen() {
        // Sends the shown group name to the model and disables the label. It is enabled again
        // after 1000 ms, so a double tap sends one request.
        if (editFxInvest.isEnabled()) {
            modelPresenter.setUpdataToEditScreen(tvSpinnerTitle.getText().toString());
            editFxInvest.setEnabled(false);

        }
        editFxInvest.postDelayed(new Runnable() {
            @Override
            public void run() {
                editFxInvest.setEnabled(true);
            }
        }, 1000);
    }


    /*
    Sending data to edit screen contains the bundle
     */
    @Override
    public void movoToEditScreen(Bundle bundle) {
        // Opens the edit screen with the bundle it is given, added through addFragment like the
        // other screens here.
        FxEditWatchlistFragment fxEditWatchlistFragment = new FxEditWatchlistFragment();
        fxEditWatchlistFragment.setArguments(bundle);
        addFragment(fxEditWatchlistFragment, true, false);
    }

    /*
    Reloads all groups, or only the symbols of the selected watchlist
     */
    public void refreshData(boolean isFromPullToRefresh) {
        // True reloads the group list after dropping streaming. False reloads only the current
        // group's symbols, keeps the subscription and needs a loaded group, since getWatchlistID
        // reads the adapter.
        if (isFromPullToRefresh) {
            unsubscribeStreaming();
            modelPresenter.getWatchlistItems();
        } else {
            modelPresenter.sendWatchListSymbolRequest(getWatchlistID());
        }
    }

    /**
     * Opens the conversion screen for the first row once the dialog succeeds
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment commonDialogFragment, Bundle args) {
        super.onSuccessDialog(commonDialogFragment, args);
        // Needs at least one row, since index 0 is read. The call passes the detail icon flag as
        // true and goes through moveToConversionFragment, so the five-second lock applies.
        List<FXInvestRatesRow> rowValue = modelPresenter.getRowValueAdapter();
        moveToConversionFragment(rowValue.get(0).getCounterId(), rowValue.get(0).getProduct(), rowValue.get(0).getName(), rowValue.get(0).getMarket(), modelPresenter.getBuyOrSellPrice(), modelPresenter.getIsBidOrAskColumn(), true, false, modelPresenter.getCounterData(), modelPresenter.getCurrency());
    }


    /**
     * Every scroll event closes the search popup. Pull-to-refresh is disabled on upward scroll and
     * when a sideways swipe starts, and is enabled only at onTopReached, so a pull cannot start
     * mid-list or during a swipe.
     */
    TableFixHeaders.onScrollListener onScrollListener = new TableFixHeaders.onScrollListener() {

        @Override
        public void onVerticalScrollUp() {
            checkPopupIsOpen();
            swipeRefreshLayout.setEnabled(false);
        }

        @Override
        public void onVerticalScrollDown() {
            checkPopupIsOpen();
        }

        @Override
        public void onHorizontalScrollLeft() {
            checkPopupIsOpen();
        }

        @Override
        public void onHorizontalScrollRight() {
            checkPopupIsOpen();
        }

        @Override
        public void onScrollFinished(int x, int y) {

            checkPopupIsOpen();

        }

        @Override
        public void onTopReached() {
            checkPopupIsOpen();
            swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onHorizontalSwipeCompleted() {

            checkPopupIsOpen();
        }

        @Override
        public void onHorizontalSwipeStarted() {

            checkPopupIsOpen();
            swipeRefreshLayout.setEnabled(false);
        }

    };

    @Override
    protected int setContentViewLayout() {
        // Layout that the bound view IDs are looked up in.
        return R.layout.fxinvest_rates;
    }

    /**
     * Overriden to set the flurry event name
     * @return the flurry event name of this screen
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_FXINVEST_RATES);
    }

    /*
    Group Click Listener
     */
    View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until showGroupData has created the popup. Otherwise it closes the
            // search popup, then shows the group list and the shadow overlay, which
            // popUpDismissListener hides again.
            if (groupDropDownPopUp != null) {
                checkPopupIsOpen();
                groupDropDownPopUp.show();
                shadowLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /*
    Disclaimer Listener
     */
    View.OnClickListener disclaimerListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            checkPopupIsOpen();
            // The link is disabled for 2000 ms, so quick repeated taps add only one disclaimer
            // fragment.
            tvDisclaimer.setEnabled(false);
            PortfolioDisclaimerFragment disclaimerFragment = new PortfolioDisclaimerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FX_DISCLAIMER", mDisclaimertext);
            disclaimerFragment.setArguments(bundle);
            addFragment(disclaimerFragment, true, false);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvDisclaimer.setEnabled(true);
                }
            }, 2000);
        }
    };

    /*
    PopUp Dismiss Listener
     */
    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {


            // Undoes the shadow shown by groupClickListener and resubscribes streaming. It then
            // makes the parent background and the toolbar background transparent; color 0 is fully
            // transparent.
            shadowLayout.setVisibility(View.GONE);
            subscribeForPreviousdata();
            int transparentcolor = ContextCompat.getColor(getActivity(), android.R.color.transparent);
            Drawable colorDrawable = new ColorDrawable(transparentcolor);
            PoemsUtils.setBackgroundDrawable(parentWatchlistView, colorDrawable);
            ((Toolbar) getActivity().findViewById(R.id.toolbar)).setBackgroundColor(0);

        }
    };

    @Override
    public String getToolBarComponent() {
        // The toolbar component string is the tab title constant followed by a dash.
        return Constants.TAB_TOOLBAR_TITLE + "-";
    }

}
