/*
 * Shows announcement alerts for one product and opens an announcement's details when a row is
 * tapped. On a phone the product comes from this fragment's own spinner; on a tablet the spinner
 * is handed to the activity toolbar and the choice arrives through toolBarFirstSpinnerClicked. An
 * AnnouncementAlertsModel sends the requests and calls back here: setUpSpinnerAdapter,
 * setAnnouncementListAdapter, updateEmptyView, hideProgressbar and updateAlertCount. Setup runs
 * from initVariables or from setUserVisibleHint, depending on whether the fragment became visible
 * before or after its view existed. isUserHintCalled gates most loading, so only the visible tab
 * loads. Pull-to-refresh works only while the list is scrolled to its top.
 */
package common.features.inbox.announcementalerts;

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
import com.brivibex.poems.alertsannouncementalerts.Announcement;
import com.brivibex.poems.alertsfxannouncementalerts.Data;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.announcementDetails.AnnouncementDetailsFragment;
import common.features.commonviews.CommonFragment;
import common.features.inbox.InboxBasefragment;
import common.features.inbox.disclaimer.AlertDisclaimerFragment;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class AnnouncementAlertsFragment extends CommonFragment implements IAnnouncementAlertsViewPresenter, InboxBasefragment.IEditListener {

    private boolean isViewUpdated = false;
    private boolean isCurrentlySelected = false;
    @BindView(R.id.swipeRefresh_announcementalerts_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Product picked in the tablet toolbar. Refresh, isRefreshAlerts and row taps on a tablet read
     * this field instead of productSpinner.
     */
    private String selectedProductFromToolbar;
    @BindView(R.id.list_announcementListview)
    ListView announcementListView;
    @BindView(R.id.spinner_announcementProduct)
    AppCompatSpinner productSpinner;
    @BindView(R.id.rl_alert_emptyview)
    RelativeLayout emptyContainer;
    @BindView(R.id.tv_alert_detail_disclaimer)
    TextView txtDisclaimer;
    @BindView(R.id.rlBottom)
    LinearLayout llBottom;
    /**
     * Announcement id taken from the arguments and not yet opened. A tablet opens it after the
     * next toolbar product selection.
     */
    private String announcementID;
    private IAnnouncementAlertsModelPresenter iAnnouncementAlertsModelPresenter = null;
    /**
     * True while this fragment is the visible tab. While false, sendRequest and
     * toolBarFirstSpinnerClicked do nothing.
     */
    private boolean isUserHintCalled = false;
    /**
     * Set when the fragment became visible before its view existed, so initVariables must run the
     * setup that setUserVisibleHint could not.
     */
    private boolean ifGetViewNull = false;

    @Override
    protected void initVariables(View view) {
        // Only live accounts see the disclaimer bar, and only then does the disclaimer text get a
        // click listener.
        if (!PoemsUtils.isLiveAccount(getActivity())) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            txtDisclaimer.setOnClickListener(onDisclaimerClickListener);
        }
        iAnnouncementAlertsModelPresenter = new AnnouncementAlertsModel(this,getActivity());
        // If the visibility hint already arrived while a view existed, setUserVisibleHint has run
        // the setup, so it is skipped here to avoid doing it twice. If the hint came while the
        // view was null, the deferred setup runs now.
        if (!isUserHintCalled) {
            initialSetUp();
        } else {
            if (ifGetViewNull) {
                initialSetUp();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Three cases: visible with a view sets up at once; visible without a view only marks the
        // deferred setup; hidden turns off loading.
        if (isVisibleToUser && getView() != null) {
            isUserHintCalled = true;
            iAnnouncementAlertsModelPresenter = new AnnouncementAlertsModel(this, getActivity());
            initialSetUp();
        } else if (isVisibleToUser && getView() == null) {
            iAnnouncementAlertsModelPresenter = new AnnouncementAlertsModel(this, getActivity());
            isUserHintCalled = true;
            ifGetViewNull = true;
        } else {
            isUserHintCalled = false;

        }
    }

    /**
     * The presenter is asked for spinner data before any listeners are attached, then the screen
     * is logged as an analytics event.
     */
    private void initialSetUp() {
        setUpUi();
        initializeListner();
        logFlurryEvent(getFlurryEventName());
    }

    View.OnClickListener onDisclaimerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            moveToDisclaimer();
        }
    };

    private void moveToDisclaimer() {
        AlertDisclaimerFragment alertDisclaimerFragment = new AlertDisclaimerFragment();
        addFragment(alertDisclaimerFragment, true, false);
    }

    private void initializeListner() {
        productSpinner.setOnItemSelectedListener(productTypeListener);
        announcementListView.setOnItemClickListener(announcementListClickListener);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
        announcementListView.setOnScrollListener(scrollListener);

    }

    SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A tablet reloads the toolbar product through sendRequest. A phone asks the parent
            // inbox to refresh the alert counts and requests the spinner's product directly,
            // skipping sendRequest's gate and list clearing.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                sendRequest(selectedProductFromToolbar);
            } else {
                if (getParentFragment() != null) {
                    ((InboxBasefragment) getParentFragment()).sendAlertCountRefreshRequest();
                }
                iAnnouncementAlertsModelPresenter.sendGetAnnouncementAlertList(productSpinner.getSelectedItem().toString());
            }
        }
    };

    private void setUpUi() {
        iAnnouncementAlertsModelPresenter.setSpinnerData();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_announcementalerts;
    }

    AdapterView.OnItemSelectedListener productTypeListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Every spinner selection, including the one made by selectedAssetType, reloads the
            // list for the chosen product.
            sendRequest(productSpinner.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private void sendRequest(String product) {
        // While a swipe refresh runs, its own indicator is showing, so the progress bar is shown
        // only otherwise. Old rows are cleared so a stale list is not shown during the load.
        if (isUserHintCalled) {
            if (!(swipeRefreshLayout.isRefreshing())) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (announcementListView.getAdapter() != null) {
                ((MSFCommonAdapter) announcementListView.getAdapter()).clear();
                ((MSFCommonAdapter) announcementListView.getAdapter()).notifyDataSetChanged();
            }
            iAnnouncementAlertsModelPresenter.sendGetAnnouncementAlertList(product);
        }
    }

    private AdapterView.OnItemClickListener announcementListClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PoemsMobileUtils.isTablet(getActivity())) {
                moveToDetailsFragment(parent, selectedProductFromToolbar, position);
            } else {
                moveToDetailsFragment(parent, productSpinner.getSelectedItem().toString(), position);
            }
        }
    };

    /**
     * The product decides the row type. Forex rows are Data and all others are Announcement. Both
     * put their id and product under the same two bundle keys for the details fragment.
     */
    private void moveToDetailsFragment(AdapterView<?> adapterView, String selectedProducts, int position) {
        Bundle bundle = new Bundle();
        AnnouncementDetailsFragment announcementDetailsFragment = new AnnouncementDetailsFragment();
        if (selectedProducts.equalsIgnoreCase(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FOREX))) {
            Data data = (Data) adapterView.getAdapter().getItem(position);
            bundle.putString("counterID", data.getId());
            bundle.putString("PRODUCT_ACCESS_KEY", data.getProduct());
        } else {
            Announcement announcement = (Announcement) adapterView.getAdapter().getItem(position);
            bundle.putString("counterID", announcement.getAnnouncementID());
            bundle.putString("PRODUCT_ACCESS_KEY", announcement.getProduct());
        }
        announcementDetailsFragment.setArguments(bundle);
        addFragment(announcementDetailsFragment, true, false);
    }

    private void moveToDetailsFragment(String counterID, String productKey) {
        Bundle bundle = new Bundle();
        AnnouncementDetailsFragment announcementDetailsFragment = new AnnouncementDetailsFragment();
        bundle.putString("counterID", counterID);
        // Used for an id taken from the arguments. If there is no product key, "ST" is passed.
        bundle.putString("PRODUCT_ACCESS_KEY", productKey != null ? productKey : "ST");
        announcementDetailsFragment.setArguments(bundle);
        addFragment(announcementDetailsFragment, true, false);
    }

    @Override
    public void isUnreadAlerts(boolean isUnRead) {

    }

    @Override
    public void onFragmentResume() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((InboxBasefragment) getParentFragment()).setCurrentItemListener();
        }
    }

    @Override
    public void onFragmentPause() {
        // When paused on a tablet and not the visible tab, the toolbar spinner is hidden.
        if (PoemsMobileUtils.isTablet(getActivity()) && !isUserHintCalled) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
        }
    }

    @Override
    public void passCountersForTab(CounterList counterList) {

    }

    @Override
    public void setAnnouncementListAdapter(MSFCommonAdapter msfCommonAdapter) {
        // Hides the empty view and the loading indicator before the new adapter is shown.
        removeProgressBar();
        announcementListView.setVisibility(View.VISIBLE);
        announcementListView.setAdapter(msfCommonAdapter);
        msfCommonAdapter.notifyDataSetInvalidated();
        // The first adapter set always takes this branch. Later ones take it only when
        // isCurrentlySelected is true.
        if (!isViewUpdated) {
            isUnreadAlerts(true);
            isViewUpdated = true;
        } else {
            if (isCurrentlySelected) {
                isUnreadAlerts(true);
                isViewUpdated = true;
            }
        }
    }

    @Override
    public void removeProgressBar() {
        // Returns early when the views are already unbound, so a late model callback does not
        // touch them.
        if (null == emptyContainer) {
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        hideProgressbar();
    }

    @Override
    public void hideProgressbar() {
        // Hides whichever indicator sendRequest left showing: the swipe indicator if refreshing,
        // otherwise the progress bar.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter) {

        // On a tablet, when this is the visible tab, the adapter goes to the activity toolbar and
        // the local spinner is hidden. Otherwise the local spinner gets the adapter, and any
        // arguments choose its product.
        if (PoemsMobileUtils.isTablet(getActivity()) && isUserHintCalled) {
            ((MainTabletAcivity) getActivity()).setSpinnerFirst(spinnerAdapter);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
            ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
            productSpinner.setVisibility(View.GONE);
        } else {
            productSpinner.setAdapter(spinnerAdapter);
            if (getArguments() != null) {
                selectedAssetType(getArguments());
            }
        }
    }

    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> parent, View view, int position, long id) {
        if (isUserHintCalled) {
            // Records the toolbar product, reloads the list, then opens a pending announcement
            // once and clears it so it is not opened again.
            selectedProductFromToolbar = parent.getAdapter().getItem(position).toString();
            sendRequest(parent.getAdapter().getItem(position).toString());
            //open the selected detail Fragment
            if (announcementID != null) {
                moveToDetailsFragment(announcementID, null);
                announcementID = null;
            }
        }
    }

    @Override
    public void editPriceList(boolean isDraft) {

    }

    @Override
    public void updateEmptyView(String connectionErrorMessage) {
        // Runs even when the views are gone, since removeProgressBar checks emptyContainer itself.
        removeProgressBar();
        if (null == emptyContainer || null == announcementListView) {
            return;
        }
        announcementListView.setVisibility(View.GONE);
        // Removing earlier children keeps repeated errors from stacking more than one empty view.
        emptyContainer.removeAllViews();
        emptyContainer.setVisibility(View.VISIBLE);
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_view, emptyContainer, false);
        TextView txtOrderStatusIcon = (TextView) view.findViewById(R.id.tv_orderstatus_erroricon);
        // The icon text is drawn with the typeface applied on the next line.
        txtOrderStatusIcon.setText("a");
        setTextViewTypeFace((TextView) view.findViewById(R.id.tv_orderstatus_erroricon));
        TextView txtHeader = (TextView) view.findViewById(R.id.tv_header_empty_view);
        txtHeader.setText(connectionErrorMessage);
        TextView txtDetail = (TextView) view.findViewById(R.id.tv_detailedMessage_empty_view);
        txtDetail.setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ANNOUNCEMENT_EMPTY_MSG));
        emptyContainer.addView(view);
    }

    @Override
    public void moveToTrade(Bundle bundle) {

    }

    /**
     * Shows the toolbar spinner on a tablet and registers this fragment as the parent inbox's edit
     * listener.
     */
    public void updateEditListener() {
        if (getActivity() != null) {
            if (PoemsMobileUtils.isTablet(getActivity()))
                ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
        }
        if (getParentFragment() != null) {
            ((InboxBasefragment) getParentFragment()).setiEditListener(this);
        }
    }

    @Override
    public void isRefreshAlerts(boolean refreshAlerts) {
        // A phone reloads the spinner's product only when a selection exists. A tablet reloads the
        // toolbar product.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (refreshAlerts) {
                if (productSpinner != null && productSpinner.getSelectedItem() != null) {
                    iAnnouncementAlertsModelPresenter.sendGetAnnouncementAlertList(productSpinner.getSelectedItem().toString());
                }

            }
        } else {
            if (refreshAlerts) {
                iAnnouncementAlertsModelPresenter.sendGetAnnouncementAlertList(selectedProductFromToolbar);
            }
        }
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Uses the top of the first child view, or 0 when the list has no children. For
            // example, with firstVisibleItem 0 and a top of -12 refresh is disabled; with a top of
            // 0 it is enabled.
            int topRowVerticalPosition =
                    (announcementListView == null || announcementListView.getChildCount() == 0) ?
                            0 : announcementListView.getChildAt(0).getTop();
            swipeRefreshLayout.setEnabled((firstVisibleItem == 0 && topRowVerticalPosition >= 0) ? true : false);
        }
    };

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void selectedAssetType(Bundle bundle) {
        if (null != bundle) {
            // Arguments holding "KeyEventKeyCode" are left untouched.
            if (!bundle.containsKey("KeyEventKeyCode")) {
                announcementID = bundle.getString("AnnouncementId");
                String productKey = bundle.getString("ProductKey");
                // A phone opens the announcement details at once, and only once: the id is then
                // cleared in the arguments. The key stays, so the inbox keeps the announcement
                // tab. A tablet keeps announcementID and opens it in toolBarFirstSpinnerClicked.
                if (!PoemsMobileUtils.isTablet(getActivity())) {
                    if (announcementID != null) {
                        moveToDetailsFragment(announcementID, productKey);
                        bundle.putString("AnnouncementId", null);
                        announcementID = null;
                    }
                }
                // For "ST", "CFD" or "UT", the presenter's matching position is used if it is not
                // -1. Any other key, or a known key with no position, falls to the forex position.
                // For example, "CFD" with getCfdPos() of -1 selects getFxPos() if that is set. The
                // checks do not use i, so every pass tests the same positions; a match breaks out,
                // and with no match the spinner keeps its selection.
                if (productKey != null) {

                    for (int i = 0; i < productSpinner.getAdapter().getCount(); i++) {
                        if (productKey.equalsIgnoreCase("ST") && iAnnouncementAlertsModelPresenter.getEqPos() != -1) {
                            productSpinner.setSelection(iAnnouncementAlertsModelPresenter.getEqPos());
                            break;
                        }
                        if (productKey.equalsIgnoreCase("CFD") && iAnnouncementAlertsModelPresenter.getCfdPos() != -1) {
                            productSpinner.setSelection(iAnnouncementAlertsModelPresenter.getCfdPos());
                            break;
                        }
                        if (productKey.equalsIgnoreCase("UT") && iAnnouncementAlertsModelPresenter.getUtPos() != -1) {
                            productSpinner.setSelection(iAnnouncementAlertsModelPresenter.getUtPos());
                            break;
                        }
                        if (iAnnouncementAlertsModelPresenter.getFxPos() != -1) {
                            productSpinner.setSelection(iAnnouncementAlertsModelPresenter.getFxPos());
                            break;
                        }
                    }
                } else {
                    // With no product key, the first spinner item is selected.
                    productSpinner.setSelection(0);
                }
            }
        }
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ANNOUNCEMENT_ALERT);
    }

    @Override
    public void updateAlertCount(AlertCountResponse alertCountResponse) {
        // Passes the announcement count from the response to the parent inbox fragment.
        if (getParentFragment() != null) {
            ((InboxBasefragment) getParentFragment()).updateAnnounceAlertCount(alertCountResponse.getAnnouncement());
        }
    }
}
