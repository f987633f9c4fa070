/*
 * Shows inbox messages filtered by message type, with pull-to-refresh, an empty-state panel, and a
 * disclaimer link for live accounts. Setup runs either from initVariables or from
 * setUserVisibleHint, depending on whether the view exists when the page becomes visible. Setup
 * asks YourMessagesModel for the type list, which comes back through setUpSpinnerAdapter.
 * Selecting a type loads messages, which come back through setAnnouncementListAdapter or
 * updateEmptyView. On tablets the type filter lives in the activity's toolbar spinner and arrives
 * through toolBarFirstSpinnerClicked, while phones use productSpinner. Tapping a row, or a message
 * id passed in the arguments, opens AnnouncementDetailsFragment.
 */
package common.features.inbox.yourmessages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.inboxmessage.Message;
import com.brivibex.poems.inboxmessagetype.MessagesType;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.announcementDetails.AnnouncementDetailsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.inbox.InboxBasefragment;
import common.features.inbox.disclaimer.AlertDisclaimerFragment;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class YourMessagesFragment extends CommonFragment implements IYourMessageViewPresenter, InboxBasefragment.IEditListener {
    /**
     * Becomes true on the first adapter set. After that, isUnreadAlerts(true) runs again only
     * while isCurrentlySelected is true.
     */
    private boolean isViewUpdated = false;
    private boolean isCurrentlySelected = false;
    /**
     * True while the page has been reported visible. It gates sendRequest and toolbar selections,
     * and it tells initVariables whether setup already ran.
     */
    private boolean isUserHintCalled = false;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.list_announcementListview)
    ListView announcementListView;
    @BindView(R.id.spinner_announcementProduct)
    AppCompatSpinner productSpinner;
    @BindView(R.id.swipeRefresh_announcementalerts_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_alert_emptyview)
    RelativeLayout emptyContainer;
    @BindView(R.id.rlBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_alert_detail_disclaimer)
    TextView txtDisclaimer;
    /**
     * Set when visibility arrived before the view existed, so that initVariables runs the setup
     * once the views are bound.
     */
    private boolean ifGetViewNull = false;
    /**
     * Null until initVariables or setUserVisibleHint(true) runs, which is why the spinner listener
     * checks for null.
     */
    private IYourMessageModelPresenter mModelPresenter = null;
    /**
     * Message type id picked in the tablet toolbar spinner, used by refresh and row clicks on
     * tablets. It is null until the first toolbar pick.
     */
    private String selectedProductFromToolbar;
    /**
     * Message id from the arguments that is held on tablets until the toolbar spinner fires, then
     * opened once.
     */
    private String messageID;
    View.OnClickListener onDisclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moveToDisclaimer();
        }
    };

    @Override
    protected void initVariables(View v) {
        // The bottom bar is hidden for accounts that are not live, so the disclaimer click
        // listener is attached only when the bar shows.
        if (!PoemsUtils.isLiveAccount(getActivity())) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            txtDisclaimer.setOnClickListener(onDisclaimerClickListener);
        }

        // Replaces any presenter created earlier in setUserVisibleHint, so callbacks go to a
        // presenter made for the current view.
        mModelPresenter = new YourMessagesModel(this, getActivity());
        // Three cases: with no visibility hint yet, setup runs here; if the hint came before the
        // view, setup runs now; if the hint came with the view, setUserVisibleHint already ran
        // setup, so only the event is logged.
        if (!isUserHintCalled) {
            initialSetUp();
        } else if (ifGetViewNull) {
            initialSetUp();
        } else {
            logFlurryEvent(getFlurryEventName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible with a view, setup runs again, re-requesting the type
        // list and re-attaching the listeners.
        if (isVisibleToUser && getView() != null) {
            isUserHintCalled = true;
            mModelPresenter = new YourMessagesModel(this, getActivity());
            initialSetUp();

        } else if (isVisibleToUser && getView() == null) {
            // View not created yet; setup happens in initVariables
            mModelPresenter = new YourMessagesModel(this, getActivity());
            isUserHintCalled = true;
            ifGetViewNull = true;

        } else {
            // Becoming hidden clears the flag, so sendRequest and toolbar picks are ignored until
            // the page is visible again.
            isUserHintCalled = false;
        }

    }

    @Override
    public void isUnreadAlerts(boolean isFilter) {

    }

    @Override
    public void editPriceList(boolean toShowDelIcon) {

    }

    private void initialSetUp() {
        // The type list is requested before the listeners are attached; its result sets the
        // spinner adapter, whose selection then reaches productTypeListener.
        setUpUi();
        initializeListner();
        logFlurryEvent(getFlurryEventName());
    }


    private void initializeListner() {
        productSpinner.setOnItemSelectedListener(productTypeListener);
        announcementListView.setOnItemClickListener(announcementListClickListener);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
        announcementListView.setOnScrollListener(scrollListener);
    }


    private void setUpUi() {
        // The result arrives asynchronously in setUpSpinnerAdapter, or in updateEmptyView on
        // failure.
        mModelPresenter.getMessageTypeList();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        // scrollListener later switches this off whenever the list is not at its top.
        swipeRefreshLayout.setEnabled(true);

    }

    @Override
    protected int setContentViewLayout() {
        return (R.layout.fragment_announcementalerts);
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_YOUR_MESSAGE);
    }

    private void moveToDisclaimer() {
        addFragment(new AlertDisclaimerFragment(), true, false);
    }

    /**
     * On tablets the refresh reloads the toolbar-selected type. On phones it also asks the parent
     * to refresh counts, then loads the type at the spinner's position directly through the
     * presenter, without clearing the list.
     */
    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                sendRequest(selectedProductFromToolbar);
            } else {
                if (getParentFragment() != null) {
                    ((InboxBasefragment) getParentFragment()).sendAlertCountRefreshRequest();
                }
                mModelPresenter.sendGetMessageAlertList(mModelPresenter.getMessageTypesArrayList().get(productSpinner.getSelectedItemPosition()).getMessageTypeID());
            }
        }
    };

    /**
     * Does nothing while the page is hidden. The central bar is shown only when the swipe
     * indicator is not already spinning, so just one indicator is visible. Old rows are cleared so
     * they do not show while the new list loads.
     */
    private void sendRequest(String productID) {

        if (isUserHintCalled) {
            if (!swipeRefreshLayout.isRefreshing())
                progressBar.setVisibility(View.VISIBLE);

            if (announcementListView.getAdapter() != null) {
                ((MSFCommonAdapter) announcementListView.getAdapter()).clear();
                ((MSFCommonAdapter) announcementListView.getAdapter()).notifyDataSetChanged();
            }
            mModelPresenter.sendGetMessageAlertList(productID);
        }
    }

    AdapterView.OnItemSelectedListener productTypeListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // With types [A, B, C], position 1 sends B's id. A missing or empty type list sends
            // "0" instead.
            if (mModelPresenter != null && mModelPresenter.getMessageTypesArrayList() != null && !mModelPresenter.getMessageTypesArrayList().isEmpty())
                sendRequest(mModelPresenter.getMessageTypesArrayList().get(position).getMessageTypeID());
            else
                sendRequest("0");
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemClickListener announcementListClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // On tablets the product comes from the toolbar selection, because the in-fragment
            // spinner is hidden there.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                moveToDetailsFragment(parent, selectedProductFromToolbar, position);
            } else {
                moveToDetailsFragment(parent, productSpinner.getSelectedItem().toString(), position);
            }
        }
    };


    private void moveToDetailsFragment(AdapterView<?> parent, String productName, int position) {
        Bundle bundle = new Bundle();
        // The adapter must hold Message items; the details screen receives only the message id.
        Message counterMessagge = (Message) parent.getAdapter().getItem(position);
        // Both overloads pass the same two keys, Is_Message and counterID, which the details
        // fragment reads.
        bundle.putBoolean("Is_Message", true);
        bundle.putString("counterID", counterMessagge.getMessageID());
        AnnouncementDetailsFragment announcementDetailsFragment = new AnnouncementDetailsFragment();
        announcementDetailsFragment.setArguments(bundle);
        addFragment(announcementDetailsFragment, true, false);
    }


    /**
     * Opens the details from an id alone; it is used for message ids passed in the arguments.
     */
    private void moveToDetailsFragment(String selectedAssetType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Is_Message", true);
        bundle.putString("counterID", selectedAssetType);
        AnnouncementDetailsFragment announcementDetailsFragment = new AnnouncementDetailsFragment();
        announcementDetailsFragment.setArguments(bundle);
        addFragment(announcementDetailsFragment, true, false);
    }

    @Override
    public void setAnnouncementListAdapter(MSFCommonAdapter adapter) {
        removeProgressBar();
        announcementListView.setVisibility(View.VISIBLE);
        announcementListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The first adapter always triggers isUnreadAlerts(true), whose body is empty in this
        // class.
        if (!isViewUpdated) {
            isUnreadAlerts(true);
            isViewUpdated = true;
        } else if (isCurrentlySelected) {
            isUnreadAlerts(true);
            isViewUpdated = true;
        }
    }

    @Override
    public void removeProgressBar() {
        // A null container means the views are unbound, so the progress indicators are left
        // untouched as well.
        if (emptyContainer == null) {
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        hideProgressbar();
    }

    @Override
    public void hideProgressbar() {
        // Hides whichever indicator is active: the swipe spinner if it is refreshing, otherwise
        // the central bar.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        // The loader belongs to the host activity, which must be a CommonActivity; the call is
        // skipped when isFragmentAvailable is false.
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    @Override
    public void setUpSpinnerAdapter(SpinnerAdapter adapter) {
        // On a visible tablet page the adapter goes to the toolbar spinner and the local spinner
        // is hidden. Otherwise, meaning a phone or a tablet page that is not yet visible, the
        // local spinner takes the adapter and any message id in the arguments is handled.
        if (PoemsMobileUtils.isTablet(getActivity()) && isUserHintCalled) {
            ((MainTabletAcivity) getActivity()).setSpinnerFirst(adapter);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
            ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
            if (productSpinner != null)
                productSpinner.setVisibility(View.GONE);
        } else {
            if (productSpinner != null)
                productSpinner.setAdapter(adapter);
            if (getArguments() != null) {
                selectedAssetType(getArguments());
            }
        }

    }

    @Override
    public void updateEmptyView(String failureString) {
        removeProgressBar();
        // removeProgressBar runs first so the indicators stop even when the views are unbound.
        if (emptyContainer == null || announcementListView == null) {
            return;
        }
        announcementListView.setVisibility(View.GONE);
        // Clearing first stops repeated failures from stacking several empty layouts in the
        // container.
        emptyContainer.removeAllViews();
        emptyContainer.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyLayout = inflater.inflate(R.layout.empty_view_inbox, emptyContainer, false);
        TextView txtHeader = (TextView) emptyLayout.findViewById(R.id.tv_header_empty_view);
        txtHeader.setText(getString(com.brivibex.core.R.string.INBOX_YOUR_MESSAGE));
        TextView tvDetailedMessage = (TextView) emptyLayout.findViewById(R.id.tv_detailedMessage_empty_view);
        tvDetailedMessage.setText(failureString);
        emptyContainer.addView(emptyLayout);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }


    /**
     * Registers this page as the parent's edit listener, so the parent must be an
     * InboxBasefragment. On tablets it also shows the toolbar spinner.
     */
    public void updateEditListener() {
        if (getActivity() != null) {
            if (PoemsMobileUtils.isTablet(getActivity()))
                ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
        }
        if (getParentFragment() != null)
            ((InboxBasefragment) getParentFragment()).setiEditListener(this);
    }


    @Override
    public void onFragmentResume() {
        // On tablets the parent must be a non-null InboxBasefragment, or this cast fails.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((InboxBasefragment) getParentFragment()).setCurrentItemListener();
        }

    }

    @Override
    public void onFragmentPause() {
        // The toolbar spinner is hidden only when this page is no longer the visible one.
        if (PoemsMobileUtils.isTablet(getActivity()) && !isUserHintCalled) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
        }
    }

    @Override
    public void moveToTrade(Bundle bundle) {

    }

    @Override
    public void passCountersForTab(CounterList counterList) {
    }


    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Pull-to-refresh only when the list is scrolled to the very top
            int topRowVerticalPosition =
                    (announcementListView == null || announcementListView.getChildCount() == 0) ?
                            0 : announcementListView.getChildAt(0).getTop();
            // If the first row is scrolled up so its top is at -12, the result is false and
            // pull-to-refresh is disabled; at firstVisibleItem 0 with top 0, it is enabled.
            swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
        }
    };

    @Override
    public void isRefreshAlerts(boolean isRefresh) {
        // On phones nothing is sent until the spinner has a selection. On tablets
        // selectedProductFromToolbar is sent even if it is still null before the first toolbar
        // pick.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (isRefresh) {
                if (productSpinner != null && productSpinner.getSelectedItem() != null)
                    mModelPresenter.sendGetMessageAlertList(mModelPresenter.getMessageTypesArrayList().get(productSpinner.getSelectedItemPosition()).getMessageTypeID());
            }
        } else {
            if (isRefresh) {
                mModelPresenter.sendGetMessageAlertList(selectedProductFromToolbar);
            }
        }
    }

    /**
     * A bundle containing "KeyEventKeyCode" is not a message link, so it is ignored and messageID
     * is left as it was. On phones, a "YMessageId" opens the details straight away, once: it is then
     * removed from the bundle. On tablets it waits in messageID until the toolbar spinner fires.
     */
    @Override
    public void selectedAssetType(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("KeyEventKeyCode")) {
                return;
            }
            // getString returns null when the key is absent, so a bundle without YMessageId also
            // clears any pending id.
            messageID = bundle.getString("YMessageId");
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                if (messageID != null) {
                    moveToDetailsFragment(messageID);
                    bundle.remove("YMessageId");
                    messageID = null;
                }
            }
        }
    }

    @Override
    public void updateAlertCount(AlertCountResponse alertCountResponse) {
        // Passes only the announcement count to the parent, which must be an InboxBasefragment.
        if (getParentFragment() != null) {
            ((InboxBasefragment) getParentFragment()).updateAnnounceAlertCount(alertCountResponse.getAnnouncement());
        }
    }
    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> adapterView, View view, int index, long l) {
        // Ignored while the page is hidden. With types [A, B], index 1 stores and loads B's id. A
        // pending message id is opened after the request and then cleared, so it opens only once.
        if (isUserHintCalled) {
            if (mModelPresenter != null && mModelPresenter.getMessageTypesArrayList() != null && !mModelPresenter.getMessageTypesArrayList().isEmpty()) {
                selectedProductFromToolbar = mModelPresenter.getMessageTypesArrayList().get(index).getMessageTypeID();
                sendRequest(selectedProductFromToolbar);
            } else {
                sendRequest("0");
            }
            if (messageID != null) {
                moveToDetailsFragment(messageID);
                messageID = null;
            }
        }
    }
}
