/*
 * Shows announcement alerts for one chosen product in a list, with pull-to-refresh, an empty-state
 * panel, and a disclaimer link that appears only for live accounts. AnnouncementAlertsModel is
 * handed this fragment as its view. The fragment asks it for spinner data and alert lists, and
 * results come back through the interface overrides that install adapters, empty views and alert
 * counts. On phones the product comes from the fragment's own spinner. On tablets, once the
 * fragment is visible, the spinner adapter goes to the activity toolbar and the toolbar choice is
 * kept in selectedProductFromToolbar. Setup waits until the fragment is reported visible, tracked
 * by flags shared between setUserVisibleHint and initVariables.
 */
package common.features.alerts.pricealerts.announcementalerts;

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
import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.disclaimer.AlertDisclaimerFragment;
import common.features.announcementDetails.AnnouncementDetailsFragment;
import common.features.commonviews.CommonFragment;
import common.features.inbox.announcementalerts.IAnnouncementAlertsModelPresenter;
import common.features.inbox.announcementalerts.IAnnouncementAlertsViewPresenter;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;

import utils.PoemsUtils;

public class AnnouncementAlertsFragment extends CommonFragment implements IAnnouncementAlertsViewPresenter,
		AlertsBasefragment.IEditListener {

	@BindView(R.id.list_announcementListview) ListView l_announcement;
	@BindView(R.id.spinner_announcementProduct) AppCompatSpinner spinner_announcementProduct;
	@BindView(R.id.swipeRefresh_announcementalerts_Screen) SwipeRefreshLayout swipeRefresh_announcementalerts_Screen;
	@BindView(R.id.rl_alert_emptyview) RelativeLayout rl_announcement_empty_view_container;
	@BindView(R.id.progressBar) ProgressBar progressBar;
	@BindView(R.id.rlBottom) LinearLayout llBottom;
	@BindView(R.id.tv_alert_detail_disclaimer) TextView txtDisclaimer;

	/**
	 * Becomes true after the first adapter reaches setAnnouncementListAdapter, so the unread
	 * handling there runs automatically only once.
	 */
	private boolean isViewUpdated = false;
	private boolean isCurrentlySelected = false;
	/**
	 * True while the fragment was last reported visible. It gates sendRequest, toolbar spinner
	 * clicks, placement of the tablet spinner, and the toolbar handling in onFragmentPause.
	 */
	private boolean isUserHintCalled = false;
	/**
	 * Set when visibility was reported before the view existed, so that initVariables runs the
	 * setup that was put off.
	 */
	private boolean ifGetViewNull = false;

	/**
	 * A new instance is created here in initVariables and again on every visible hint, so requests
	 * always go to the newest instance.
	 */
	private IAnnouncementAlertsModelPresenter iAnnouncementAlertsModelPresenter = null;



	@Override protected int setContentViewLayout() {
		return R.layout.fragment_announcementalerts;
	}

	/**
	 * If visibility was never reported, setup runs now. If it was reported while there was no
	 * view, setup also runs now. If it was reported while a view existed, setUserVisibleHint has
	 * already run the setup and it is skipped here.
	 */
	@Override protected void initVariables(View view) {

		if(!PoemsUtils.isLiveAccount(getActivity())){
			llBottom.setVisibility(View.GONE);
		}else {
			llBottom.setVisibility(View.VISIBLE);
			txtDisclaimer.setOnClickListener(onDisclaimerClickListener);
		}

		iAnnouncementAlertsModelPresenter = new AnnouncementAlertsModel(this, getActivity());

		if (!isUserHintCalled) {
			initialSetUp();
		} else {
			if (ifGetViewNull) {
				initialSetUp();
			}
		}
	}



	/**
	 * There are three cases. If the fragment is visible and has a view, setup runs at once. If it
	 * is visible but has no view yet, flags are recorded so initVariables finishes the setup
	 * later. If it is hidden, isUserHintCalled is cleared, which blocks sendRequest and toolbar
	 * clicks.
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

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
	 * setUpUi runs before the listeners are attached, so the spinner adapter is requested first
	 * and the selection listener is only wired up afterwards.
	 */
	private void initialSetUp() {
		setUpUi();
		initializeListner();
		logFlurryEvent(getFlurryEventName());
	}

	private void initializeListner() {
		spinner_announcementProduct.setOnItemSelectedListener(productTypeListener);
		l_announcement.setOnItemClickListener(announcementListClickListener);
		swipeRefresh_announcementalerts_Screen.setOnRefreshListener(swipreRefreshListener);
		l_announcement.setOnScrollListener(scrollListener);

	}

	/**
	 * setSpinnerData is expected to answer through setUpSpinnerAdapter, which puts the product
	 * list either on this spinner or on the tablet toolbar.
	 */
	private void setUpUi() {
		iAnnouncementAlertsModelPresenter.setSpinnerData();
		swipeRefresh_announcementalerts_Screen
				.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
		swipeRefresh_announcementalerts_Screen.setEnabled(true);

	}

	View.OnClickListener onDisclaimerClickListener = new View.OnClickListener() {
		@Override public void onClick(View view) {

			moveToDisclaimer();

		}
	};

	private void moveToDisclaimer() {

		addFragment(new AlertDisclaimerFragment(), true, false);
	}

	SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override public void onRefresh() {

			// On tablets the refresh reuses the last toolbar product. On phones it also asks the
			// parent AlertsBasefragment to reload its counts, then requests the list for the
			// current spinner item without going through sendRequest.
			if (PoemsMobileUtils.isTablet(getActivity())) {
				sendRequest(selectedProductFromToolbar);
			} else {
				if (getParentFragment() != null)
					((AlertsBasefragment) getParentFragment()).sendAlertCountRefreshRequest();
				iAnnouncementAlertsModelPresenter
						.sendGetAnnouncementAlertList(spinner_announcementProduct.getSelectedItem().toString());
			}
		}
	};

	AdapterView.OnItemSelectedListener productTypeListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long mlong) {

			sendRequest(spinner_announcementProduct.getSelectedItem().toString());

		}

		@Override public void onNothingSelected(AdapterView<?> adapterView) {
		}
	};

	/**
	 * Does nothing unless the fragment is marked visible. The swipe indicator already shows
	 * progress during a pull, so the separate progress bar appears only when no pull is in
	 * progress. hideProgressbar follows the same rule when hiding it.
	 */
	private void sendRequest(String selectedProduct) {

		if (isUserHintCalled) {
			if (!swipeRefresh_announcementalerts_Screen.isRefreshing()) {
				progressBar.setVisibility(View.VISIBLE);
			}

			// Empties the current adapter so rows from the previous product are not shown while
			// the new list loads.
			if (l_announcement.getAdapter() != null) {
				((MSFCommonAdapter) l_announcement.getAdapter()).clear();
				((MSFCommonAdapter) l_announcement.getAdapter()).notifyDataSetChanged();
			}

			iAnnouncementAlertsModelPresenter.sendGetAnnouncementAlertList(selectedProduct);
		}
	}

	private AdapterView.OnItemClickListener announcementListClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long mlong) {
			if (PoemsMobileUtils.isTablet(getActivity())) {
				moveToDetailsFragment(parent, selectedProductFromToolbar, position);

			} else {
				moveToDetailsFragment(parent, spinner_announcementProduct.getSelectedItem().toString(), position);
			}
		}
	};

	/**
	 * The type of the row object depends on the product name. If it matches the ALERT_FOREX
	 * string, ignoring case, the row is a Data; otherwise it is an Announcement. Both branches
	 * write the same two bundle keys for AnnouncementDetailsFragment. The cast holds only if the
	 * adapter's contents belong to the product that was passed in.
	 */
	private void moveToDetailsFragment(AdapterView<?> parent, String selectedItem, int position) {

		Bundle bundle = new Bundle();

		if (selectedItem.equalsIgnoreCase(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_FOREX))) {

			Data data = (Data) parent.getAdapter().getItem(position);
			bundle.putString("counterID", data.getId());
			bundle.putString("PRODUCT_ACCESS_KEY", data.getProduct());

		} else {

			Announcement announcement = (Announcement) parent.getAdapter().getItem(position);
			bundle.putString("counterID", announcement.getAnnouncementID());
			bundle.putString("PRODUCT_ACCESS_KEY", announcement.getProduct());

		}

		AnnouncementDetailsFragment announcementDetailsFragment = new AnnouncementDetailsFragment();
		announcementDetailsFragment.setArguments(bundle);
		addFragment(announcementDetailsFragment, true, false);
	}

	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			// Pull-to-refresh is only allowed while the list is scrolled to its top
			int topRowVerticalPosition =
					(l_announcement == null || l_announcement.getChildCount() == 0) ? 0
							: l_announcement.getChildAt(0).getTop();
			// For example, with the first row visible but scrolled 12 pixels up, the top is -12
			// and pull-to-refresh is disabled; once the top reaches 0 it is enabled again.
			swipeRefresh_announcementalerts_Screen.setEnabled((firstVisibleItem == 0 && topRowVerticalPosition >= 0));

		}
	};

	@Override public void onFragmentResume() {
		if (PoemsMobileUtils.isTablet(getActivity())) {
			((AlertsBasefragment) getParentFragment()).setCurrentItemListener();
		}
	}

	/**
	 * On tablets, when the fragment is paused while not marked visible, the activity's toolbar
	 * spinner is hidden.
	 */
	@Override public void onFragmentPause() {

		if (PoemsMobileUtils.isTablet(getActivity()) && !isUserHintCalled) {
			((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
		}

	}

	/**
	 * Any empty-state panel and progress indicator are removed before the list is shown.
	 * notifyDataSetInvalidated makes the list redraw from the new data. The unread handling runs
	 * on the first adapter and afterwards only while isCurrentlySelected is true.
	 */
	@Override public void setAnnouncementListAdapter(MSFCommonAdapter announcementListAdapter) {
		removeProgressBar();

		l_announcement.setVisibility(View.VISIBLE);
		l_announcement.setAdapter(announcementListAdapter);
		announcementListAdapter.notifyDataSetInvalidated();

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

	/**
	 * Returns early when the views are no longer bound, for example after the unbinder has cleared
	 * them.
	 */
	@Override public void removeProgressBar() {
		if (rl_announcement_empty_view_container == null) {
			return;
		}
		rl_announcement_empty_view_container.setVisibility(View.GONE);
		hideProgressbar();

	}

	@Override public void hideProgressbar() {

		if (swipeRefresh_announcementalerts_Screen != null && swipeRefresh_announcementalerts_Screen.isRefreshing()) {
			swipeRefresh_announcementalerts_Screen.setRefreshing(false);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * On a visible tablet the adapter is placed on the activity toolbar spinner and the local
	 * spinner is hidden. Otherwise the local spinner gets the adapter, and any fragment arguments
	 * choose the first product.
	 */
	@Override public void setUpSpinnerAdapter(SpinnerAdapter spinnerAdapter) {

		if (PoemsMobileUtils.isTablet(getActivity()) && isUserHintCalled) {
			((MainTabletAcivity) getActivity()).setSpinnerFirst(spinnerAdapter);
			((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
			((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
			spinner_announcementProduct.setVisibility(View.GONE);

		} else {
			spinner_announcementProduct.setAdapter(spinnerAdapter);

			if (getArguments() != null)
				selectedAssetType(getArguments());

		}

	}

	@Override public boolean isFontChangeRequired() {
		return true;
	}

	/**
	 * removeAllViews stops empty views from piling up across repeated calls. The layout is
	 * inflated without attaching it so that it can be added exactly once, after its texts are set.
	 */
	@Override public void updateEmptyView(String string) {

		removeProgressBar();
		if (rl_announcement_empty_view_container == null || l_announcement == null) {
			return;
		}

		l_announcement.setVisibility(View.GONE);
		rl_announcement_empty_view_container.removeAllViews();
		rl_announcement_empty_view_container.setVisibility(View.VISIBLE);

		LayoutInflater inflator = (LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View emptyView = inflator.inflate(R.layout.empty_view, rl_announcement_empty_view_container, false);
		((TextView) emptyView.findViewById(R.id.tv_orderstatus_erroricon)).setText("a");
		// Applies the fragment's icon typeface to the icon text view after its text is set.
		setTextViewTypeFace(((TextView) emptyView.findViewById(R.id.tv_orderstatus_erroricon)));
		((TextView) emptyView.findViewById(R.id.tv_header_empty_view)).setText(string);
		((TextView) emptyView
				.findViewById(R.id.tv_detailedMessage_empty_view)).setText(getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ANNOUNCEMENT_EMPTY_MSG));

		rl_announcement_empty_view_container.addView(emptyView);
	}

	@Override public String getFlurryEventName() {
		return getString(com.brivibex.core.R.string.FLURRY_ANNOUNCEMENT_ALERT);
	}

	@Override public void passCountersForTab(CounterList counterlist) {

	}

	@Override public void editPriceList(boolean ifEditing) {

	}

	/**
	 * Registers this fragment as the parent's edit listener and, on tablets, shows the toolbar
	 * spinner again.
	 */
	public void updateEditPriceAlertList() {
		if (getParentFragment() != null) {
			((AlertsBasefragment) getParentFragment()).setiEditListener(this);
		}
		if(getActivity() != null && PoemsMobileUtils.isTablet(getActivity())){
			((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
		}

	}

	/**
	 * The phone branch needs the spinner and its selected item to be non-null, so a call made
	 * before the spinner data arrives does nothing. The tablet branch uses the stored toolbar
	 * product.
	 */
	@Override public void isRefreshAlerts(boolean isEnable) {

		if (!PoemsMobileUtils.isTablet(getActivity())) {
			if (isEnable && spinner_announcementProduct != null
					&& spinner_announcementProduct.getSelectedItem() != null) {
				iAnnouncementAlertsModelPresenter
						.sendGetAnnouncementAlertList(spinner_announcementProduct.getSelectedItem().toString());
			}
		} else {

			if (isEnable) {
				iAnnouncementAlertsModelPresenter.sendGetAnnouncementAlertList(selectedProductFromToolbar);
			}
		}

	}

	@Override public void isUnreadAlerts(boolean isEnable) {

	}

	@Override public void moveToTrade(Bundle bundle) {

	}

	/**
	 * A bundle with "KeyEventKeyCode" leaves the selection unchanged. A null "ProductKey" selects
	 * position 0.
	 */
	@Override public void selectedAssetType(Bundle bundle) {

		if (bundle != null) {
			if (bundle.containsKey("KeyEventKeyCode")) {
				return;
			}
		}
		if (bundle != null) {
			String product = bundle.getString("ProductKey");

			if (product != null) {
				// Every pass makes the same checks, which do not depend on i, and stops at the
				// first match. For example, "CFD" with getCfdPos() returning 2 selects position 2.
				// "ST" with getEqPos() returning -1 falls through to the forex position. If every
				// position is -1, or the adapter is empty, nothing is selected.
				for (int i = 0; i < spinner_announcementProduct.getAdapter().getCount(); i++) {

					if (product.equalsIgnoreCase("ST") && iAnnouncementAlertsModelPresenter.getEqPos() != -1) {
						spinner_announcementProduct.setSelection(iAnnouncementAlertsModelPresenter.getEqPos());
						break;
					}

					if (product.equalsIgnoreCase("CFD") && iAnnouncementAlertsModelPresenter.getCfdPos() != -1) {
						spinner_announcementProduct.setSelection(iAnnouncementAlertsModelPresenter.getCfdPos());
						break;
					}

					if (product.equalsIgnoreCase("UT") && iAnnouncementAlertsModelPresenter.getUtPos() != -1) {
						spinner_announcementProduct.setSelection(iAnnouncementAlertsModelPresenter.getUtPos());
						break;
					}

					// Any other product (or one without a position) falls back to forex
					if (iAnnouncementAlertsModelPresenter.getFxPos() != -1) {
						spinner_announcementProduct.setSelection(iAnnouncementAlertsModelPresenter.getFxPos());
						break;
					}
				}
			} else {
				spinner_announcementProduct.setSelection(0);
			}

		}
	}

	/**
	 * Passes only the announcement count from the response on to the parent AlertsBasefragment.
	 */
	@Override public void updateAlertCount(AlertCountResponse countResponse) {
		if (getParentFragment() != null) {
			((AlertsBasefragment) getParentFragment()).updateAnnounceAlertCount(countResponse.getAnnouncement());
		}
	}

	/**
	 * Holds the product last chosen in the tablet toolbar spinner. It is used by the tablet paths
	 * for refresh, row clicks and isRefreshAlerts.
	 */
	private String selectedProductFromToolbar;

	/**
	 * Clicks made while the fragment is not marked visible are ignored. Otherwise the chosen
	 * product is stored before the list is requested, so later refreshes use the same product.
	 */
	@Override public void toolBarFirstSpinnerClicked(AdapterView<?> parent, View view, int position, long id) {
		if (isUserHintCalled) {
			selectedProductFromToolbar = parent.getAdapter().getItem(position).toString();
			sendRequest(parent.getAdapter().getItem(position).toString());
		}

	}


}
