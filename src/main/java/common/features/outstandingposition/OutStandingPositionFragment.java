/*
 * Shows the account's outstanding positions in an expandable list, with a last-updated label, an
 * empty-state panel, a disclaimer link and pull-to-refresh. initVariables creates an
 * OutStandingPositionModel with this fragment as its view and picks the phone or tablet toolbar
 * holder from the activity type. It then requests the list and wires the listeners. setUpAdapter
 * and updateEmptyView swap between the list and the empty panel. onDataReceived matches action
 * modes against string resources to hand watchlist groups to the model or open the price-alert or
 * details screen. The toolbar header is set on resume and restored on pause.
 */
package common.features.outstandingposition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.outstandingposition.outstandingdetails.OutStandingDetailsfragment;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.util.LinkedHashMap;
import java.util.List;

import mobile.MainMobileActivity;

import requests.disclaimer.DisclaimerResponse;
import requests.outstandingposition.PositionsList;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;

public class OutStandingPositionFragment extends CommonFragment implements IOutStandingPositionViewPresenter,
        TwoFAFragment.ITwoFAResultListener {

    /**
     * These views are assigned by the binder from the fragment layout and become null again after
     * unbind.
     */
    @BindView(R.id.tv_discalimer)
    TextView disClaimer;

    @BindView(R.id.app_pre_list_view)
    ExpandableListView paymentExpandapleListview;
    @BindView(R.id.tv_os_lastupdated)
    TextView lastUpdate;

    @BindView(R.id.container_osposition)
    RelativeLayout emptyContainer;

    @BindView(R.id.swipeRefresh_ospayments_Screen)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only one of the two holders is created in initVariables, chosen by the host activity; the
     * other stays null.
     */
    private TabToolBarHolder tabToolBarHolder;
    private ToolBarHolder toolBarHolder;
    /**
     * This is set in initVariables; the refresh listener, disclaimer click and watchlist picker
     * all call through it, so they need it assigned first.
     */
    private IOutStandingPositionModelPresenter iOutStandingPositionModelPresenter = null;
    /**
     * The group-picker dialog is created by setWatchlistGroupAdapter and dismissed by
     * groupClickListner after a choice.
     */
    private Dialog mdialog;
    /**
     * The counter id is kept between opening the group picker and the user's tap, so the
     * add-watchlist request knows which counter to add.
     */
    private String mCounterId;

    /**
     * A pull gesture asks the model for a fresh list; the spinner it starts is stopped in
     * hideProgress.
     */
    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {

        @Override
        public void onRefresh() {

            iOutStandingPositionModelPresenter.sendGetOutStandingPositionList();
        }
    };


    @Override
    protected void initVariables(View parentView) {
        iOutStandingPositionModelPresenter = new OutStandingPositionModel(this, getActivity());
        // Any host that is not MainMobileActivity is cast to MainTabletAcivity, so the fragment
        // assumes one of these two activity types.
        if (getActivity() instanceof MainMobileActivity) {
            toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
        } else {
            tabToolBarHolder = new TabToolBarHolder(((MainTabletAcivity) getActivity()).getToolbar());
        }
        iOutStandingPositionModelPresenter.sendGetOutStandingPositionList();
        initializeListner();
        setUpUi();
        logFlurryEvent(getFlurryEventName());
    }

    private void setUpUi() {

        // Until data arrives, the label shows only the last-updated caption with no time.
        updateLastUpdate("");


        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
        // The swipe spinner uses the orange colour from the core resources.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
    }

    private void initializeListner() {
        paymentExpandapleListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Recording the tapped group lets groupExpandPositions report it later; returning
                // false keeps the list's own expand and collapse behaviour.
                MSFExpandableListAdapter exp = (MSFExpandableListAdapter) parent.getExpandableListAdapter();
                exp.setmGroupSelectedPos(groupPosition);
                return false;
            }
        });


        paymentExpandapleListview.setOnScrollListener(onScrollListener);
    }


    AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Pull-to-refresh is only allowed while the list is scrolled to the very top
            if (paymentExpandapleListview.getChildAt(0) != null) {
                swipeRefreshLayout.setEnabled(paymentExpandapleListview.getFirstVisiblePosition() == 0
                        && paymentExpandapleListview.getChildAt(0).getTop() == 0);
            }
        }
    };

    @Override
    public void onFragmentResume() {
        // On a tablet, or when no phone toolbar is present, the title is set and the tab toolbar
        // shows "<masked account>-<menu label>".
        if (PoemsMobileUtils.isTablet(getActivity()) || getActivity().findViewById(R.id.toolbar) == null) {
            setToolBarTitle(PoemsMobileUtils.getString(getActivity()
                    , com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONS));
            String accountNumber = PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-"
                    + getActivity().getResources().getString(R.string.OSP_MENU);

            setUpTabToolBar(accountNumber);

        } else {
            // On the phone path, the shared toolbar is updated only if it exists, and its product
            // icon is hidden.
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                updateToolBarContentWhileIntoScreen();
                (toolbar.findViewById(R.id.toolbarProductIcon)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFragmentPause() {
        // Restores the phone toolbar so the next screen does not inherit this screen's header.
        updateToolBarContentWhileLeavingScreen();
    }

    @Override
    public void setUpAdapter(MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel> paymentListAdapter,
                             String lastUpdatedTime) {

        // Showing the list and hiding the empty panel undoes any earlier updateEmptyView.
        paymentExpandapleListview.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        paymentExpandapleListview.setAdapter(paymentListAdapter);
        paymentListAdapter.notifyDataSetChanged();
        updateLastUpdate(lastUpdatedTime);
        // Every group is expanded; for example, 3 groups expands positions 0, 1 and 2 in turn.
        int count = paymentListAdapter.getGroupCount();

        for (int position = 0; position < count; position++) {
            paymentExpandapleListview.expandGroup(position);
        }


    }

    @Override
    public void updateLastUpdate(String lastUpdatedTime) {

        lastUpdate.setVisibility(View.VISIBLE);

        // An empty time gives just the caption, and a non-empty one gives the caption, a space and
        // the time, for example "<caption> 10:30".
        if (!"".equalsIgnoreCase(lastUpdatedTime)) {
            lastUpdate.setText(getActivity().getResources().getString(com.brivibex.core.R.string.TRANS_LASTUPDATE)
                    + " " + lastUpdatedTime);
        } else {
            lastUpdate.setText(getActivity().getResources().getString(com.brivibex.core.R.string.TRANS_LASTUPDATE));
        }

    }


    @Override
    public void updateEmptyView() {
        paymentExpandapleListview.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Old content is cleared first so repeated calls do not stack several empty views.
        emptyContainer.removeAllViews();

        // The view is inflated with attachToRoot false and added explicitly at the end, after its
        // texts are set.
        View empyView = ((LayoutInflater) getActivity()
                .getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.empty_view, emptyContainer, false);
        ((TextView) empyView.findViewById(R.id.tv_orderstatus_erroricon))
                .setText("z");
        // The icon TextView gets the fragment's typeface through setTextViewTypeFace.
        setTextViewTypeFace((TextView) empyView.findViewById(R.id.tv_orderstatus_erroricon));
        empyView.findViewById(R.id.tv_header_empty_view).setVisibility(View.GONE);
        ((TextView) empyView.findViewById(R.id.tv_detailedMessage_empty_view))
                .setText(getActivity().getResources().getString((com.brivibex.core.R.string.OS_ERRORMESSAGE)));

        emptyContainer.addView(empyView);

    }

    @Override
    public void showProgress() {

        // During a pull-to-refresh the swipe spinner already shows progress, so the full-screen
        // loader is skipped.
        if (!swipeRefreshLayout.isRefreshing() && isFragmentAvailable()) {
            ((CommonActivity)getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {

        // This mirrors showProgress by stopping the swipe spinner if it runs and otherwise hiding
        // the loader; nothing happens while the fragment is unavailable.
        if (swipeRefreshLayout.isRefreshing()&&isFragmentAvailable()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        else if(isFragmentAvailable()){
            ((CommonActivity)getActivity()).hideProgressLoader();
        }
    }


    @OnClick(R.id.tv_discalimer)
    public void showDisclaimer() {
        OutStandingPositionsDisclaimerFragment fragment = new OutStandingPositionsDisclaimerFragment();
        Bundle args = new Bundle();
        // The disclaimer lines come from the model and travel under the "BUNDLE_FRAGMENT" key.
        args.putStringArrayList("BUNDLE_FRAGMENT", iOutStandingPositionModelPresenter.getDisClaimer());
        fragment.setArguments(args);
        addFragment(fragment, true, false);


    }

    @Override
    public List<OutstandingPositionHeaderModel> getGridRows() {
        // Before setUpAdapter runs there is no adapter and null is returned, so callers must
        // handle null.
        if(null == paymentExpandapleListview.getAdapter()){
            return  null;
        }else{
            // getExpandableListAdapter returns the adapter originally passed to setAdapter, which
            // is why the cast to MSFExpandableListAdapter holds.
            MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel> adapter =
                    (MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel>) paymentExpandapleListview.getExpandableListAdapter();
            return adapter.getItems();
        }
    }

    @Override
    public Integer groupExpandPositions() {
        // There is no null check here, so this is only valid once setUpAdapter has installed an
        // adapter.
        MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel> adapter = (MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel>) paymentExpandapleListview.getExpandableListAdapter();
        return adapter.getmGroupSelectedPos();

    }

    @Override
    public void handleChildClick(String balanceType, PositionsList positionslist) {
        // Opens the details screen keyed by the balance type passed in.
        moveToDetailsScreen(balanceType);
    }


    @Override
    public void onDataReceived(String actionMode, Object response) {
        super.onDataReceived(actionMode, response);
        LinkedHashMap<String, List<WatchlistDataList>> parentMap = new LinkedHashMap<>();
        // Action modes are compared case-insensitively against localized strings, so a mode
        // matching none of the three is ignored.
        if (getActivity().getResources().getString(R.string.EDITWATCHLIST_TO_WATCHLIST).equalsIgnoreCase(actionMode)) {
            Bundle bundle = (Bundle) response;
            String counterId = bundle.getString("counterID");
            String watchlistGroupResponse = bundle.getString("WATCHLISTID");
            // The watchlist groups arrive as JSON in the bundle and are parsed with Gson before
            // the model takes them along with the counter id.
            WatchlistGetGroupsResponse responses = new Gson().fromJson(watchlistGroupResponse, WatchlistGetGroupsResponse.class);
            iOutStandingPositionModelPresenter.handleWatchListGroupResponse(responses, counterId);
            MSFLog.msg("COUNTER_ID:" + responses);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT).equalsIgnoreCase(actionMode)) {
            PriceListListUpdateFragment priceAlertEditFragment = new PriceListListUpdateFragment();
            // The incoming bundle is passed unchanged as the price-alert editor's arguments.
            priceAlertEditFragment.setArguments((Bundle) response);
            addFragment(priceAlertEditFragment, true, false);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONSDETAILS)
                .equalsIgnoreCase(actionMode)) {
            Bundle mBundle = (Bundle) response;
            // The details action reuses the "BUNDLE_FRAGMENT" key that moveToDetailsScreen writes.
            String account = mBundle.getString("BUNDLE_FRAGMENT");
            moveToDetailsScreen(account);

        }


    }

    @Override
    public void setWatchlistGroupAdapter(MSFCommonAdapter msfCommonAdapter,String mCounterId) {
        // The counter id is stored even when the adapter is null, in which case no dialog is
        // shown.
        this.mCounterId =mCounterId;
        if (msfCommonAdapter != null) {
            mdialog = new Dialog(getActivity());
            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog.setContentView(R.layout.item_editwatchgroup);
            ListView mList = (ListView) mdialog.findViewById(R.id.alert_watchListgroup);
            mList.setAdapter(msfCommonAdapter);
            // Taps in the dialog list go to groupClickListner, which reads mdialog and mCounterId
            // set just above.
            mList.setOnItemClickListener(groupClickListner);
            mdialog.show();
        }
    }


    public AdapterView.OnItemClickListener groupClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter items are cast to WatchlistDataList, so the supplied adapter must hold
            // those.
            WatchlistDataList list = (WatchlistDataList) parent.getAdapter().getItem(position);
            iOutStandingPositionModelPresenter.sendAddWatchlistRequest(mCounterId, list.getName(), list.getWatchlistID());
            mdialog.dismiss();
        }

    };


    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_outstandingposition;
    }

    /**
     * handleChildClick and the details action in onDataReceived share this, passing the key under
     * "BUNDLE_FRAGMENT" and adding to the back stack.
     */
    private void moveToDetailsScreen(String balanceType) {
        OutStandingDetailsfragment detailsfragment = new OutStandingDetailsfragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_FRAGMENT", balanceType);
        detailsfragment.setArguments(args);
        addFragment(detailsfragment, true, false);
    }

    @Override
    public void updateDisclaimerResponse(DisclaimerResponse response) {

    }

    /**
     * Holds the phone toolbar views, bound in the constructor from the activity's toolbar.
     */
    static class ToolBarHolder {
        @BindView(R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;
        @BindView(R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;


        ToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void updateToolBarContentWhileIntoScreen() {
        // On a tablet the holder is null, so only the title is set there, and only for
        // MainTabletAcivity.
        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null) {
            if (getActivity() instanceof MainTabletAcivity) {
                setTitleText(getActivity().getResources().getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONS));
            }
            return;

        } else {
            // The header is rewritten only when this fragment is on top, so a fragment stacked
            // above keeps its own toolbar.
            if (((CommonActivity) getActivity()).isTopFragment(this)) {
                toolBarHolder.mTvToolBarHeader.setText(getActivity().getResources()
                        .getString(com.brivibex.core.R.string.OS_OUTSTANDINGPOSITIONS));
                toolBarHolder.mTvToolBarHeader.setVisibility(View.VISIBLE);
                toolBarHolder.toolBarTitle.setVisibility(View.GONE);
                String accountNumber = PoemsMobileUtils.getAccountNumberWithMask(getActivity()) + "-"
                        + getActivity().getResources().getString(R.string.OSP_MENU);
                toolBarHolder.mTvToolBarHeaderDescription.setText(accountNumber);
                toolBarHolder.mRlToolBarHeader.setVisibility(View.VISIBLE);
                toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.VISIBLE);
                // TextView.setTextSize(float) takes scaled pixels, so this sets 12sp.
                toolBarHolder.mTvToolBarHeaderDescription.setTextSize(12);
            }
        }
    }


    private void updateToolBarContentWhileLeavingScreen() {
        if (toolBarHolder == null || toolBarHolder.toolBarTitle == null) {
            return;
        } else {
            // Shows the plain title again and hides the header container and description that the
            // entry step made visible.
            toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
            toolBarHolder.mRlToolBarHeader.setVisibility(View.GONE);
            toolBarHolder.mTvToolBarHeaderDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_OUTSTANDING_POSITIONS);
    }

    @Override
    public String getToolBarComponent() {
        // The pieces are joined with "-", giving "-<title constant>-<drop-down icon constant>-".
        return "-" + Constants.TAB_TOOLBAR_TITLE.toString() + "-" + Constants.TAB_TOOLBAR_DROP_DOWN_ICON + "-";
    }


    static class TabToolBarHolder {

        @BindView(R.id.iconTextTitle)
        TextView tabToolBarLeftTitleDropDown;
        @BindView(R.id.tab_Group_spinner_toolbar_font)
        TextView tabGroupSpinnerToolbarFont;


        TabToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void setUpTabToolBar(String accountNumber) {
        // Only on a tablet with a holder does this clear the title's click listener, show the
        // account text and hide the group spinner.
        if ((PoemsMobileUtils.isTablet(getActivity()))) {
            if (tabToolBarHolder != null) {


                tabToolBarHolder.tabToolBarLeftTitleDropDown.setOnClickListener(null);
                tabToolBarHolder.tabToolBarLeftTitleDropDown.setText(accountNumber);
                tabToolBarHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public boolean isFontChangeRequired() {
        return true;
    }


}
