/*
 * Shows the user's price alerts as a grouped list with every group expanded. It offers
 * pull-to-refresh, an edit mode that selects alerts for deletion, and links to the quote, chart,
 * trade, search and alert-edit screens. A presenter created in initVariables loads and deletes
 * alerts and reports back through setUpAdapter, updateEmptyView, removeProgress,
 * updateDeleteResponse and updateAlertCount; the parent AlertsBasefragment owns the edit menu,
 * alert count and its own progress. The selection lives in customModelHashMap: checkbox callbacks
 * add and remove entries, the delete button shows its size, and most adapter resets clear it.
 * Setup runs from initVariables or, if the page became visible before its view existed, from a
 * delayed task in setUserVisibleHint.
 */
package common.features.alerts.pricealerts.pricealerts;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.disclaimer.AlertDisclaimerFragment;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.alerts.pricealerts.pricealerts.alertcontextmenu.AlertContextMenuDialog;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.MSFToast;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import mobile.MainMobileActivity;

import org.json.JSONException;

import utils.MSFLog;
import utils.PoemsUtils;

public class PriceAlertsFragment extends CommonFragment implements IPriceAlertsViewPresenter, AlertsBasefragment.IEditListener,
        MainMobileActivity.DrawerListener,
        SearchComponentView.ISearchResultListener,
        AlertContextMenuDialog.AlertDialogListener, TwoFAFragment.ITwoFAResultListener {

    /**
     * The view binder fills these fields when the layout is bound and nulls them on unbind. Some
     * methods below check for null first; others assume the views are still bound.
     */
    @BindView(R.id.tv_search)
    TextView searchIcon;

    @BindView(R.id.rl_alert_emptyview)
    RelativeLayout emptyContainer;

    @BindView(R.id.tv_alert_delete)
    TextView deleteAlert;

    @BindView(R.id.swipeRefresh_pricealerts_Screen)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.progressBar_alert)
    ProgressBar alertProgressBar;

    @BindView(R.id.container_search)
    RelativeLayout container_search;

    @BindView(R.id.app_pre_list_view)
    ExpandableListView expandableListView;

    @BindView(R.id.rlBottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_alert_detail_disclaimer)
    TextView txtDisclaimer;

    @BindView(R.id.parent_priceAlert)
    RelativeLayout parentPriceAlert;

    /**
     * Holds the alerts selected for deletion. The checkbox paths key entries by counter id joined
     * with the group position, so id "X" in group 2 gives key "X2". The single-item context-menu
     * paths key by counter id alone.
     */
    private Hashtable<String, PriceListCustomModel> customModelHashMap = new Hashtable<>();
    /**
     * Stays null until initVariables runs, which is why setUpRefresh and the visible-with-view
     * branch of setUserVisibleHint test it first.
     */
    private IPriceAlertsModelPresenter iPriceAlertsModelPresenter = null;
    /**
     * Set by editPriceList. While it is true, pull-to-refresh is ignored and setUpAdapter keeps
     * the swipe layout disabled.
     */
    private boolean isEditMode = false;
    /**
     * Set when the page is reported visible and cleared when hidden. initVariables skips
     * initialSetUp when it is set, because the delayed task in setUserVisibleHint runs the setup
     * then.
     */
    private boolean isUserHintCalled = false;
    View.OnClickListener onDisclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moveToDisclaimer();
        }
    };
    /**
     * A pull reloads both the parent's alert count and the list, but not while edit mode is on.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (!isEditMode) {
                setUpRefresh();
            }
        }
    };

    AbsListView.OnScrollListener scrollListner = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // This is the top edge of the first attached row, and it falls back to 0 when the list
            // is missing or empty. For example, if the first item is scrolled so its top sits at
            // -12 px, refresh is disabled; a top of 0 enables it.
            int topRowVerticalPosition =
                    (expandableListView == null || expandableListView.getChildCount() == 0) ?
                            0 : expandableListView.getChildAt(0).getTop();
            // Refresh is allowed only at the very top of the list, so a downward swipe partway
            // down scrolls the list instead of starting a refresh.
            swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
        }
    };

    /**
     * On a tablet, a tap on the background container calls dismissTabPopUp; on a phone the tap
     * does nothing.
     */
    @OnClick(R.id.parent_priceAlert)
    public void checkIsPopUpOpen() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            dismissTabPopUp();
        }
    }

    /**
     * Runs with the views already bound. Live accounts get the disclaimer bar with a click
     * handler, and other accounts have it hidden. The search container is hidden on tablets.
     */
    @Override
    protected void initVariables(View view) {
        if (PoemsUtils.isLiveAccount(getActivity())) {
            llBottom.setVisibility(View.VISIBLE);
            txtDisclaimer.setOnClickListener(onDisclaimerClickListener);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            container_search.setVisibility(View.GONE);
        }
        // Every load, delete and edit-adapter request below goes through this presenter, so it
        // must exist before initialSetUp and any presenter callback.
        iPriceAlertsModelPresenter = new PriceAlertsModel(this, getActivity());
        // This is skipped when the page was shown before its view existed, because the delayed
        // task in setUserVisibleHint calls initialSetUp itself.
        if (!isUserHintCalled) {
            initialSetUp();
        }
    }


    /**
     * On a tablet, the tap first tries to close a popup. If one was closed, the tap is consumed
     * and nothing opens.
     */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                if (dismissTabPopUp()) {
                    return true;
                }
            }
            // The tapped child model is serialised to JSON under "counterObj" for the quote
            // details screen. That screen opens in the tablet middle pane or in the phone content
            // layout.
            PriceListCustomModel customModel = (PriceListCustomModel) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
            String customModelData = new Gson().toJson(customModel);
            Bundle bundle = new Bundle();
            bundle.putString("counterObj", customModelData);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle, R.id.content_middle, true, false);
            } else {
                ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle, R.id.fl_contentLayout, true, false);
            }

            // Returning false reports the click to the list as not handled.
            return false;
        }
    };

    /**
     * There are three cases. Visible with a view reloads the list and, on tablets, sets up search.
     * Visible before the view exists schedules setup 500 ms later. Hidden clears isUserHintCalled.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            isUserHintCalled = true;
            if (iPriceAlertsModelPresenter != null) {
                iPriceAlertsModelPresenter.sendGetPriceListRequest();
            }
            if (PoemsMobileUtils.isTablet(getActivity())) {
                setUpsearchFragmentWithoutSpinnerForTablet();
            }
        } else if (isVisibleToUser && getView() == null) {
            isUserHintCalled = true;
            // The view is not created yet; retry once it is available
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (getView() != null && getParentFragment() != null) {
                        AlertsBasefragment alertsBasefragment = (AlertsBasefragment) getParentFragment();
                        if (alertsBasefragment.getCurrentPosition() == 0) {
                            iPriceAlertsModelPresenter.sendGetPriceListRequest();
                        }
                        initialSetUp();
                        Log.v("SEARCHTAG", "isVisibleToUsergetViewnull");
                    }
                }
            }, 500);

        } else {
            isUserHintCalled = false;
        }
    }

    /**
     * The progress bar is shown only for live accounts; setUpAdapter or removeProgress hides it
     * later. Setup then builds the UI, attaches listeners and logs the analytics event named by
     * getFlurryEventName.
     */
    private void initialSetUp() {
        if (PoemsUtils.isLiveAccount(getActivity())) {
            alertProgressBar.setVisibility(View.VISIBLE);
        }
        setUpUi();
        initializeListner();
        logFlurryEvent(getFlurryEventName());
    }

    private void initializeListner() {
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        expandableListView.setOnScrollListener(scrollListner);
        expandableListView.setOnChildClickListener(childClickListener);
        expandableListView.setOnItemLongClickListener(childLongClickListener);
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    private void setUpUi() {
        searchIcon.setText("4");
        setTextViewTypeFace(searchIcon);
        SearchComponentView searchFragment = null;
        // When several child fragments are SearchComponentView, the last one in the list is used,
        // because the loop does not stop at the first match.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof SearchComponentView) {
                searchFragment = (SearchComponentView) fragmentList.get(i);
            }
        }
        // If no search child exists yet, the spinner and "+" add-alert title are not applied.
        if (searchFragment != null) {
            searchFragment.hideSpinnerView();
            searchFragment.setAlertTitle("+" + getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ADDALERT));
        }
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        // Refresh starts enabled; the scroll listener then narrows this to the top of the list.
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Opens the disclaimer screen through addFragment, in the same way as the update and search
     * screens.
     */
    private void moveToDisclaimer() {
        AlertDisclaimerFragment alertDisclaimerFragment = new AlertDisclaimerFragment();
        addFragment(alertDisclaimerFragment, true, false);
    }


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_pricealerts;
    }


    /**
     * Asks the parent to reload the alert count first, then the presenter to reload the list. Each
     * step is skipped if its target is missing.
     */
    private void setUpRefresh() {
        if (getParentFragment() != null) {
            AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
            alertsFragment.sendAlertCountRefreshRequest();
        }
        if (iPriceAlertsModelPresenter != null) {
            iPriceAlertsModelPresenter.sendGetPriceListRequest();
        }
    }

    /**
     * Registers this fragment as the parent's edit listener. Nothing happens when there is no
     * parent.
     */
    public void updateEditPriceAlertList() {
        if (getParentFragment() != null) {
            AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
            alertsFragment.setiEditListener(this);
        }
    }

    /**
     * The bundle is passed unchanged as arguments. Callers put either "WATCHLISTID" or "PRICELIST"
     * plus "counterID" in it.
     */
    private void moveToUpdateFragment(Bundle bundle) {
        PriceListListUpdateFragment priceListFragment = new PriceListListUpdateFragment();
        priceListFragment.setArguments(bundle);
        addFragment(priceListFragment, true, false);
    }

    /**
     * Returns early when detached. On the main activity, it sets the toolbar title, switches the
     * soft input to pan and subscribes to drawer events. On tablets, it asks the parent to set its
     * current-item listener.
     */
    @Override
    public void onFragmentResume() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainMobileActivity) {
            if (getActivity().findViewById(R.id.toolbar) != null) {
                Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                if (mToolbar != null) {
                    TextView textViewTT = (TextView) mToolbar.findViewById(R.id.toolbar_title);
                    textViewTT.setText(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ALERT));
                }
            }
            (getActivity().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            ((MainMobileActivity) getActivity()).setmDrawerListener(this);
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
            alertsFragment.setCurrentItemListener();
        }
    }

    /**
     * Undoes the resume steps: the soft input mode is set to a fixed flag value and drawer events
     * are unsubscribed. On the main activity, the search popup is cleared; in any other activity
     * the tablet search fragment is removed instead.
     */
    @Override
    public void onFragmentPause() {
        (getActivity().getWindow()).setSoftInputMode(39);
        if (getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).setmDrawerListener(null);
            checkPopupIsOpen();
        } else {
            removeSearchFragmentForTablet();
        }
    }

    /**
     * Hides the list and shows a newly inflated empty view whose header is errorMessage. Old
     * children are removed first, so repeated errors replace the view rather than stacking it.
     */
    @Override
    public void updateEmptyView(String errorMessage) {
        if (expandableListView != null) {
            expandableListView.setVisibility(View.GONE);
        }
        if (emptyContainer != null) {
            emptyContainer.removeAllViews();
            emptyContainer.setVisibility(View.VISIBLE);
            removeProgress();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with attachToRoot false and added once by addView below, so it
            // has the container's layout params without being attached twice.
            View emptyView = inflater.inflate(R.layout.empty_view, emptyContainer, false);
            ((TextView) emptyView.findViewById(R.id.tv_orderstatus_erroricon)).setText("a");
            setTextViewTypeFace(((TextView) emptyView.findViewById(R.id.tv_orderstatus_erroricon)));
            ((TextView) emptyView.findViewById(R.id.tv_detailedMessage_empty_view)).
                    setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERTERRORMSG));
            ((TextView) emptyView.findViewById(R.id.tv_header_empty_view)).setText(errorMessage);
            emptyContainer.addView(emptyView);
        }
    }

    /**
     * Assumes emptyContainer is bound, since setUpAdapter and setPriceListAdapter call this
     * unconditionally.
     */
    private void removeEmptyView() {
        emptyContainer.removeAllViews();
        emptyContainer.setVisibility(View.GONE);
    }

    /**
     * Stops only one indicator per call: the swipe spinner if a pull refresh is running, otherwise
     * the progress bar.
     */
    @Override
    public void removeProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            alertProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Entering edit mode stops and disables pull-to-refresh and detaches the refresh and scroll
     * listeners, so scrolling cannot enable it again. Leaving edit mode restores both listeners
     * and clears the selection. In both cases the presenter rebuilds the adapter for the new mode;
     * a JSONException is only logged.
     */
    @Override
    public void editPriceList(boolean isEdit) {
        isEditMode = isEdit;
        try {
            // Any open search popup is cleared before the mode changes.
            checkPopupIsOpen();
            if (isEdit) {
                visibleDeleteButton();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                    swipeRefreshLayout.setOnRefreshListener(null);
                    expandableListView.setOnScrollListener(null);
                }
                iPriceAlertsModelPresenter.setUpEditPriceListAdapter(isEdit);
            } else {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                    expandableListView.setOnScrollListener(scrollListner);
                    swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
                }
                customModelHashMap.clear();
                iPriceAlertsModelPresenter.setUpEditPriceListAdapter(isEdit);
            }
        } catch (JSONException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Sends the current selection for deletion at once, without a dialog, then empties it.
     */
    private void openDeleteConfirmDialog() {
        iPriceAlertsModelPresenter.sendDeleteRequest(customModelHashMap);
        customModelHashMap.clear();
    }


    /**
     * Presenter callback, ignored when the fragment is not available. It clears the search popup,
     * re-enables the parent's edit menu, hides the delete button, then reloads the count and the
     * list.
     */
    @Override
    public void isUnreadAlerts(boolean isUnread) {
        if (isFragmentAvailable()) {
            checkPopupIsOpen();
            if (getParentFragment() != null) {
                AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
                alertsFragment.enableEditMenu();
            }
            if (deleteAlert != null) {
                deleteAlert.setVisibility(View.GONE);
            }
            setUpRefresh();
        }
    }


    /**
     * Reloads only for live accounts and only when isRefresh is true, showing the progress bar
     * first.
     */
    @Override
    public void isRefreshAlerts(boolean isRefresh) {
        if (PoemsUtils.isLiveAccount(getActivity())) {
            if (isRefresh) {
                if (alertProgressBar != null) {
                    alertProgressBar.setVisibility(View.VISIBLE);
                }
                iPriceAlertsModelPresenter.sendGetPriceListRequest();
            }
        }
    }

    /**
     * The response text is not read. The user gets a toast, and the parent is asked to update its
     * edit actions.
     */
    @Override
    public void updateDeleteResponse(String response) {
        MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.UT_BASKET_DELETED_MSG));
        if (getParentFragment() != null) {
            AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
            alertsFragment.updateEditActions();
        }
    }

    /**
     * Leaves edit mode first. Counters whose product is FT, FX or FXMN (case ignored) get an error
     * toast instead of the edit screen. Any other counter goes as JSON under "WATCHLISTID" to the
     * update fragment.
     */
    @Override
    public void receivedCounterAfterClick(CounterList counterList) {
        refreshToNormalMode();
        if ("FT".equalsIgnoreCase(counterList.getProduct()) || "FX".equalsIgnoreCase(counterList.getProduct()) || "FXMN".equalsIgnoreCase(counterList.getProduct())) {
            MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERTNAERROR));
        } else {
            String data = new Gson().toJson(counterList);
            Bundle bundleObj = new Bundle();
            bundleObj.putString("WATCHLISTID", data);
            moveToUpdateFragment(bundleObj);
        }
    }

    /**
     * Rebuilds the adapter in non-edit mode, clears the selection and hides the delete button.
     * isEditMode itself is not changed here.
     */
    private void refreshToNormalMode() {
        try {
            iPriceAlertsModelPresenter.setUpEditPriceListAdapter(false);
            customModelHashMap.clear();
            deleteAlert.setVisibility(View.GONE);
        } catch (JSONException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Opens the full search screen with the typed text, the spinner value and a true
     * SUBSCREENT_TOSEARCH flag.
     */
    @Override
    public void sendSearchDataValueToSearchFragment(String editValue, String spinnerValue) {
        Bundle bundle = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        bundle.putString("EDITVALUE", editValue);
        bundle.putString("SPINNVALUE", spinnerValue);
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        searchFragment.setArguments(bundle);
        addFragment(searchFragment, true, false);
    }

    private AdapterView.OnItemLongClickListener childLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View convertView, int position, long id) {

            // The flat row position is converted to a packed position so the group and child
            // indexes can be read.
            long pos = ((ExpandableListView) parent).getExpandableListPosition(position);
            int itemType = ExpandableListView.getPackedPositionType(pos);
            int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
            int childPosition = ExpandableListView.getPackedPositionChild(pos);
            if (itemType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                openContextMenu(groupPosition, childPosition);
            }
            // Only child rows open the context menu, but the long press is also consumed for group
            // rows, so they get no further handling.
            return true;
        }
    };

    /**
     * The confirm dialog opens only while the selection map is not empty. Its text shows the map
     * size.
     */
    @OnClick(R.id.tv_alert_delete)
    public void setDeleteAlert() {
        if (customModelHashMap.size() > 0) {
            MSFDialog.alertDialog(getActivity(), 0,
                    getResources().getString(com.brivibex.core.R.string.DELETE_TITLE),
                    getResources().getString(com.brivibex.core.R.string.EDITWATCHLIST_DELETEMSG) + " selected (" + customModelHashMap.size() + ") alerts?",
                    getActivity().getResources().getString(com.brivibex.core.R.string.DELETE),
                    getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL),
                    true,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... params) {
                            // OK shows the progress bar, sends the whole selection, then clears
                            // it. Any other action only dismisses the dialog, which is expected in
                            // params[1], and keeps the selection.
                            if (action == MSFDialog.Action.OK) {
                                alertProgressBar.setVisibility(View.VISIBLE);
                                iPriceAlertsModelPresenter.sendDeleteRequest(customModelHashMap);
                                customModelHashMap.clear();
                            } else {
                                ((DialogInterface) params[1]).dismiss();
                            }
                        }
                    });
        }
    }


    /**
     * Acts only on the SEARCH_TO_WATCHLIST event. It leaves edit mode and applies the same
     * FT/FX/FXMN check as receivedCounterAfterClick, but opens the update screen after a 300 ms
     * delay.
     */
    @Override
    public void onDataReceived(String dataType, Object dataObj) {
        super.onDataReceived(dataType, dataObj);
        if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(dataType)) {
            refreshToNormalMode();
            CounterList counterList = (CounterList) dataObj;
            final String data = new Gson().toJson(counterList);
            final Bundle bundleObj = new Bundle();
            bundleObj.putString("WATCHLISTID", data);
            if ("FT".equalsIgnoreCase(counterList.getProduct()) || "FX".equalsIgnoreCase(counterList.getProduct()) || "FXMN".equalsIgnoreCase(counterList.getProduct())) {
                MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERTNAERROR));
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        moveToUpdateFragment(bundleObj);
                    }
                }, 300);
            }
        }
    }

    /**
     * Dispatches context-menu results by key. Each key is compared case-insensitively with a
     * localized string, except the literal "Context_menu".
     */
    @Override
    public void dataPassDataBackToFragment(String key, Bundle bundle) {
        if (getActivity().getResources().getString(com.brivibex.core.R.string.TRADE).equalsIgnoreCase(key)) {
            moveToTradeFragment(bundle.getString("counterID"),
                    bundle.getString("counter_type"),
                    bundle.getString("counter_name"),
                    null, null, -1, false, true, null);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERT).equalsIgnoreCase(key)) {
            // The price-alert key deletes this single alert immediately, with no dialog. The
            // selection is replaced by just this alert, keyed by counter id alone.
            String counterObj = bundle.getString("counter_name");
            PriceListCustomModel customModel = null;
            customModel = new Gson().fromJson(counterObj, PriceListCustomModel.class);
            customModelHashMap.clear();
            customModelHashMap.put(customModel.getCounterID(), customModel);
            iPriceAlertsModelPresenter.sendDeleteRequest(customModelHashMap);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_EDIT).equalsIgnoreCase(key)) {
            // The edit key passes the price list on to the update screen with an empty counterID.
            Bundle bundleObj = new Bundle();
            bundleObj.putString("PRICELIST", bundle.getString("PRICELIST"));
            bundleObj.putString("counterID", "");
            moveToUpdateFragment(bundleObj);
        } else if ("Context_menu".equalsIgnoreCase(key)) {
            // The chart receives session, status and status value from the bundle keys "SG", "*"
            // and "All".
            moveToChartFragment(bundle.getString("counterID"), bundle.getString("counter_name"), bundle.getString("counter_type"), bundle.getString("SG"), bundle.getString("*"), bundle.getString("All"));
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_DELETEALERT).equalsIgnoreCase(key)) {
            // The delete key selects only this alert and asks for confirmation first. Unlike
            // setDeleteAlert, the selection is not cleared after sending, and cancelling leaves it
            // in place.
            String counterObj = bundle.getString("counter_name");
            customModelHashMap.clear();
            PriceListCustomModel customModel = null;
            customModel = new Gson().fromJson(counterObj, PriceListCustomModel.class);
            customModelHashMap.put(customModel.getCounterID(), customModel);
            MSFDialog.alertDialog(getActivity(), 0, getResources().getString(com.brivibex.core.R.string.DELETE_TITLE),
                    getResources().getString(com.brivibex.core.R.string.ALERT_DELETESINGLEITEM),
                    getActivity().getResources().getString(com.brivibex.core.R.string.DELETE),
                    getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_BTN_CANCEL),
                    true,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... params) {
                            if (action == MSFDialog.Action.OK) {
                                iPriceAlertsModelPresenter.sendDeleteRequest(customModelHashMap);
                            } else {
                                ((DialogInterface) params[1]).dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Packs the counter data into a full-screen ChartInputData and passes it to
     * ChartInputValidaterRequest with this fragment as its first argument; what follows is decided
     * by that request.
     */
    public void moveToChartFragment(String counterId, String productName, String productType, String mSession, String mStatus, String mStatusValue) {

        final ChartInputData chartInputData = new ChartInputData();
        chartInputData.setReceivedCounterId(counterId);
        chartInputData.setReceivedProductType(productType);
        chartInputData.setReceivedProductName(productName);
        chartInputData.setReceivedMarket(mSession);
        chartInputData.setFullScreen(true);
        chartInputData.setReceivedDelayIndicator(mStatus);
        chartInputData.setReceivedProductIcon(mStatusValue);
        final ChartInputValidaterRequest chartInputValidaterRequest = new ChartInputValidaterRequest(this, getActivity(), chartInputData);
        chartInputValidaterRequest.request();

    }

    /**
     * As soon as the drawer moves, the search popup is closed and the keyboard hidden. The last
     * SearchComponentView child found is used.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList == null) {
            return;
        }
        SearchComponentView searchFragment = null;
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i) instanceof SearchComponentView) {
                searchFragment = (SearchComponentView) fragmentList.get(i);
            }
        }
        if (searchFragment != null) {
            searchFragment.dismissPopUp();
            searchFragment.hideKeyBoard();
        }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Presenter callback with a new adapter. It resets the selection, swaps the empty view for the
     * list and sets swipe refresh to match isEditMode. The parent is used without a null check in
     * both paths, so this expects to run under an AlertsBasefragment.
     */
    @Override
    public void setUpAdapter(MSFExpandableListAdapter<Integer, PriceListCustomModel> adapter) {
        customModelHashMap.clear();
        removeEmptyView();
        expandableListView.setVisibility(View.VISIBLE);
        expandableListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Expands each group so children show without a tap; with 3 groups, expandGroup runs for
        // 0, 1 and 2.
        for (int groupindex = 0; groupindex < adapter.getGroupCount(); groupindex++) {
            expandableListView.expandGroup(groupindex);
        }
        alertProgressBar.setVisibility(View.GONE);
        if (!isEditMode) {
            swipeRefreshLayout.setEnabled(true);
            deleteAlert.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        // The parent's progress is hidden only when no pull refresh was running. In the refresh
        // case, the swipe spinner is stopped instead.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            alertProgressBar.setVisibility(View.GONE);
            AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
            alertsFragment.hideProgress();
        }
        AlertsBasefragment alertsBasefragment = (AlertsBasefragment) getParentFragment();
        alertsBasefragment.enableEditMenu();
    }

    /**
     * Passes the child model as JSON under key "2" to the context menu dialog. The dialog is shown
     * in the child fragment manager with tag CONTEXT_FG.
     */
    private void openContextMenu(int groupPosition, int childPosition) {
        PriceListCustomModel customModel = (PriceListCustomModel) expandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition);
        Bundle bundleObj = new Bundle();
        String data = new Gson().toJson(customModel);
        FragmentManager fm = getChildFragmentManager();
        AlertContextMenuDialog alertContextmenu = new AlertContextMenuDialog();
        bundleObj.putString("2", data);
        alertContextmenu.setArguments(bundleObj);
        alertContextmenu.show(fm, "CONTEXT_FG");
    }

    /**
     * Group checkbox handler. It sets the group and each of its children to isEditable, then adds
     * or removes each child under counter id plus parentPosition. For example, checking group 1
     * with children A and B adds "A1" and "B1", and unchecking removes them.
     */
    @Override
    public void setPriceListAdapter(boolean isEditable, int parentPosition) {
        removeEmptyView();
        removeProgress();
        if (expandableListView.getExpandableListAdapter() != null) {
            PriceListCustomModel model = (PriceListCustomModel) expandableListView.getExpandableListAdapter().getGroup(parentPosition);
            model.setIsTriggered(isEditable);
        }
        for (int j = 0; j < expandableListView.getExpandableListAdapter().getChildrenCount(parentPosition); j++) {
            PriceListCustomModel model = (PriceListCustomModel) expandableListView.getExpandableListAdapter().getChild(parentPosition, j);
            model.setIsTriggered(isEditable);
            model.setmIsChecked(isEditable);
            customModelHashMap.put(model.getCounterID() + parentPosition, model);
            if (isEditable) {
                customModelHashMap.put(model.getCounterID() + parentPosition, model);
            } else {
                customModelHashMap.remove(model.getCounterID() + parentPosition);
            }
        }
        visibleDeleteButton();
        ((MSFExpandableListAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
    }


    /**
     * Child checkbox handler. parentPos is "group,child", so "2,5" means child 5 of group 2. The
     * child is marked and added to or removed from the selection.
     */
    @Override
    public void updateAdapterItem(String parentPos, boolean isChecked) {
        String[] parentData = parentPos.split(",");
        int grPos = Integer.parseInt(parentData[0]);
        int chPos = Integer.parseInt(parentData[1]);
        List itemList = new ArrayList();
        if (expandableListView.getExpandableListAdapter() != null) {
            PriceListCustomModel model = (PriceListCustomModel) expandableListView.getExpandableListAdapter().getChild(grPos, chPos);
            model.setIsTriggered(isChecked);
            model.setmIsChecked(isChecked);
            // mEditOrDelete flips on every toggle, whatever isChecked is.
            model.setmEditOrDelete(!model.ismEditOrDelete());
            if (isChecked) {
                customModelHashMap.put(model.getCounterID() + grPos, model);
            } else {
                customModelHashMap.remove((model.getCounterID() + grPos));
            }
            PriceListCustomModel groupModel = (PriceListCustomModel) expandableListView.getExpandableListAdapter().getGroup(grPos);
            for (int j = 0; j < expandableListView.getExpandableListAdapter().getChildrenCount(grPos); j++) {
                PriceListCustomModel newModel = (PriceListCustomModel) expandableListView.getExpandableListAdapter().getChild(grPos, j);
                if (newModel.ismIsChecked()) {
                    itemList.add(String.valueOf(newModel.ismIsChecked()));
                } else {
                    itemList.add(String.valueOf(newModel.ismIsChecked()));
                }
            }
            // The group's checked state follows its children. If the group was marked, any toggle
            // unmarks it; if not, it becomes marked once every child is checked.
            if (groupModel.isTriggered()) {
                groupModel.setIsTriggered(false);
                ((MSFExpandableListAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
            } else {
                if (!itemList.contains("false")) {
                    groupModel.setIsTriggered(true);
                    ((MSFExpandableListAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
                }
            }
        }
        visibleDeleteButton();
    }

    /**
     * With a selection, the button is enabled, dark red, fully opaque and labelled with
     * POEMS_DELETE plus the count, for example " (2)" for two items. With none, it stays visible
     * but disabled and light red; its alpha is not reset.
     */
    private void visibleDeleteButton() {
        if (customModelHashMap.size() > 0 && isFragmentAvailable()) {
            deleteAlert.setEnabled(true);
            deleteAlert.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed_dark));
            deleteAlert.setAlpha(1.0f);
            deleteAlert.setText(getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_DELETE) + " (" + customModelHashMap.size() + ")");
            deleteAlert.setVisibility(View.VISIBLE);
        } else {
            if (isFragmentAvailable() && deleteAlert != null) {
                deleteAlert.setText(getActivity().getResources().getString(com.brivibex.core.R.string.POEMS_DELETE));
                deleteAlert.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorRed_light));
                deleteAlert.setEnabled(false);
                deleteAlert.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the price count from the response is forwarded to the parent.
     */
    @Override
    public void updateAlertCount(AlertCountResponse alertCountResponse) {
        if (getParentFragment() != null) {
            AlertsBasefragment alertsFragment = (AlertsBasefragment) getParentFragment();
            alertsFragment.updatePriceAlertCount(alertCountResponse.getPrice());
        }
    }



    /**
     * Phone-only. It returns early when detached, then clears and closes the popup of the first
     * SearchComponentView child; unlike the other lookups, this one stops at the first match.
     */
    @Override
    public void checkPopupIsOpen() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity() == null) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            SearchComponentView searchFragment = null;
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i) instanceof SearchComponentView) {
                        searchFragment = (SearchComponentView) fragmentList.get(i);
                        break;
                    }
                }
            }
            if (searchFragment != null) {
                searchFragment.clearEditText();
                searchFragment.dismissPopUp();
            }
        }
    }

    /**
     * Opens the trade screen with counter id, type and name from the bundle; the remaining
     * arguments are fixed.
     */
    @Override
    public void moveToTrade(Bundle bundleObj) {
        moveToTradeFragment(bundleObj.getString("counterID"),
                bundleObj.getString("counter_type"),
                bundleObj.getString("counter_name"),
                null, null, -1, false, true, null);
    }

    /**
     * Acts only on bundles containing "KeyEventKeyCode", asking the last search child to close its
     * popup.
     */
    @Override
    public void selectedAssetType(Bundle bundle) {
        if (bundle.containsKey("KeyEventKeyCode")) {
            SearchComponentView searchFragment = null;
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof SearchComponentView) {
                    searchFragment = (SearchComponentView) fragmentList.get(i);
                }
            }
            if (searchFragment != null && searchFragment.dismissPoPUp()) {
                return;
            }
        }
    }

    /**
     * Same steps as receivedCounterAfterClick: leave edit mode, reject FT, FX and FXMN with a
     * toast, otherwise open the update screen.
     */
    @Override
    public void passCountersForTab(CounterList counterList) {
        refreshToNormalMode();
        if ("FT".equalsIgnoreCase(counterList.getProduct()) || "FX".equalsIgnoreCase(counterList.getProduct()) || "FXMN".equalsIgnoreCase(counterList.getProduct())) {
            MSFToast.showToast(getActivity(), getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_PRICEALERTNAERROR));
        } else {
            String data = new Gson().toJson(counterList);
            Bundle bundleObj = new Bundle();
            bundleObj.putString("WATCHLISTID", data);
            moveToUpdateFragment(bundleObj);
        }
    }

    @Override
    public void clearPreviousResults() {

    }


    /**
     * initialSetUp logs this localized name as its analytics event.
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_PRICE_ALERTS);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * This and the dialog and search-result callbacks below are empty, so those events are not
     * acted on here.
     */
    @Override
    public void onSuccessDialog(CommonDialogFragment fragment, Bundle data) {
    }

    @Override
    public void onFailure(CommonDialogFragment fragment) {
    }

    @Override
    public void receivedSearchResults(List<CounterList> counterLists) {
    }
}
