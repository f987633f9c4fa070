/*
 * Hosts two child pages, today's orders and order history, in a non-swipeable pager with tabs; on
 * a tablet host the tabs are hidden and a toolbar switch takes their place. Filter text, grouping
 * choices and date selections are routed to whichever ISearchFilterListener was registered through
 * setmSearchFilterListener. Selecting a page refreshes that child's search filter, pushes the
 * cached column map, toggles the tablet date spinner and starts or stops the today page's
 * repeating task. Column visibility arrives through onDataReceived and is reduced to an
 * index-to-key map of enabled columns. lastSelectedMenuItem and tabFilterText remember the current
 * grouping and tablet filter so they can be reapplied, and many calls cast getActivity() to the
 * phone or tablet main activity, so the host's type decides which branch runs.
 */
package common.features.orderstatus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;

import common.features.adapter.SpinnerAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.ui.NonSwipeableViewPager;
import common.utils.PoemsMobileUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import mobile.MainMobileActivity;

import streamer.StreamerController;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;
import ui.MSFPopupWindow;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * The model created in initVariables is given this fragment as its view, and the drawer callbacks
 * implemented further down are all empty.
 */
public class OrderStatusFragment extends CommonFragment implements IOrderStatusBaseViewPresenter, MainMobileActivity.DrawerListener {

    /**
     * Empty until a grouping is applied. While it is still empty, setUpTabHeader asks the model to
     * build the grouping spinner, and scroll-state changes reapply the stored value through
     * setSortAction.
     */
    private String lastSelectedMenuItem = "";

    @BindView(R.id.viewPager)
    NonSwipeableViewPager orderStatusViewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.tv_ordersratus_closefilter)
    TextView backText;

    @BindView(R.id.et_order_filtertext)
    EditText filterText;

    @BindView(R.id.container_filter)
    RelativeLayout sortContainer;

    /**
     * Assigned in onPrepareOptionsMenu and used as the anchor of the sort popup, so the options
     * menu must have been prepared before showContextMenuForSortData runs.
     */
    TextView orderStatusSort;

    TextView productIcon;

    /**
     * Set by initializeToolBar together with productIcon; both stay null when the host activity
     * has no toolbar.
     */
    TextView toolBarTitle;

    /**
     * Created in initVariables; setUpTabHeader, the filter icon click and the popup item click all
     * call into it.
     */
    private IOrderStatusBaseModelPresenter mOrderStatusBaseModelPresenter;

    @BindView(R.id.tab_elevation)
    View elevation;

    /**
     * Maps a display index (0, 1, 2, …) to the key of each enabled column, in the order the
     * incoming map iterates. It is pushed to the listener on every page selection once it is
     * non-empty.
     */
    private LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<>();

    /**
     * Null until setmSearchFilterListener is called. The tablet toolbar handlers,
     * handleMenuEventsOnScrolled's tablet branch and the ORDER_DETAILS branch of onDataReceived
     * call it directly, so they require it to be set.
     */
    private ISearchFilterListener mSearchFilterListener;

    /**
     * Latest text from the tablet toolbar search; null until first set, and returned by
     * isFilterEnabled whenever the phone filter bar is not showing.
     */
    private String tabFilterText;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_orderstatus;
    }

    /**
     * Order matters: the model must exist before setUpTabHeader asks it for the grouping spinner,
     * and the pager must have its adapter before any page callback runs.
     */
    @Override
    protected void initVariables(View mRootView) {
        mOrderStatusBaseModelPresenter = new OrderStatusBaseModel(this, getActivity());
        setUpViewPager();
        initializeUI();
        initializeToolBar();
        logFlurryEvent(getFlurryEventName());

        // Only a tablet host replaces the tab strip with the toolbar switch and spinners.
        if (getActivity() instanceof MainTabletAcivity) {
            setUpTabHeader();
        }

    }

    /**
     * Initializes all the user interface element for order status Screen
     */
    private void initializeUI() {
        // The casts throw if the host is not the expected activity type; the exception is caught
        // and logged so the back button and streaming logout below are still set up.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((MainMobileActivity) getActivity()).setmDrawerListener(this);
            } else {
                ((MainTabletAcivity) getActivity()).setLeftSwitchSelected();
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        // The literal is drawn with the typeface applied on the next line; tapping the view closes
        // the phone filter bar.
        backText.setText("e");
        setTextViewTypeFace(backText);
        backText.setOnClickListener(closeFilterListner);
        // Runs on every initialization of this screen; failures are logged and ignored.
        sendAllLogoutWhenMenu();
    }

    private void initializeToolBar() {
        if (getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar actionBar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (actionBar != null) {
                // Either lookup returns null if the toolbar layout lacks that id.
                productIcon = (TextView) actionBar.findViewById(R.id.toolbarProductIcon);
                toolBarTitle = (TextView) actionBar.findViewById(R.id.toolbar_title);
            }
        }
    }

    /**
     * Called from onDataReceived only while no listener is registered. It asks the page currently
     * shown to run updateSearchFileter, for example the history fragment when the current item is
     * 1.
     */
    private void initializeFragment() {
        if (mSearchFilterListener == null && orderStatusViewPager.getAdapter() != null) {
            MSFCommonViewPagerAdapter mAdapter = (MSFCommonViewPagerAdapter) orderStatusViewPager.getAdapter();
            CommonFragment mobileFragment = (CommonFragment) mAdapter.getItem(orderStatusViewPager.getCurrentItem());
            if (mAdapter.getItem(orderStatusViewPager.getCurrentItem()) instanceof TodayOrderFragment) {
                ((TodayOrderFragment) mobileFragment).updateSearchFileter();
            } else if (mAdapter.getItem(orderStatusViewPager.getCurrentItem()) instanceof OrderHistoryFragment) {
                ((OrderHistoryFragment) mobileFragment).updateSearchFileter();
            }
        }
    }

    /**
     * Initialize Todays Order and OrderHistory fragment using ViewPager
     */
    private void setUpViewPager() {
        // Final so that the delayed runnable can call this instance directly instead of going
        // through the adapter.
        final TodayOrderFragment mTodaysOrderFragment = new TodayOrderFragment();
        MSFCommonViewPagerAdapter mAdapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
        // The order of the two addFragment calls fixes the page indices: 0 is today's orders and 1
        // is history. handleRepeatingTask, onFragmentResume and the toolbar switch handlers rely
        // on these indices.
        mAdapter.addFragment(mTodaysOrderFragment, getResources().getString(com.brivibex.core.R.string.TODAY_ORDER));
        mAdapter.addFragment(new OrderHistoryFragment(), getResources().getString(com.brivibex.core.R.string.ORDER_HISTORY));
        orderStatusViewPager.setAdapter(mAdapter);
        // Builds the tabs from the adapter's page titles, so they read the two strings passed to
        // addFragment.
        tabLayout.setupWithViewPager(orderStatusViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        orderStatusViewPager.addOnPageChangeListener(pageChangeListener);

        // Select the first page shortly after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // ViewPager does not call onPageSelected for the page shown initially, so the
                // listener is invoked by hand for position 0. This pushes the column map, hides
                // the tablet date spinner and starts the today page's repeating task.
                mTodaysOrderFragment.updateSearchFileter();
                pageChangeListener.onPageSelected(0);
            }
        }, 200);

    }

    /**
     * to notify to visible page.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The unbinder nulls orderStatusViewPager, so a callback arriving after the views are
            // released does nothing.
            if (orderStatusViewPager != null && orderStatusViewPager.getAdapter() != null) {
                MSFCommonViewPagerAdapter mAdapter = (MSFCommonViewPagerAdapter) orderStatusViewPager.getAdapter();

                CommonFragment commonFragment = (CommonFragment) mAdapter.getItem(position);

                if (mAdapter.getItem(position) instanceof TodayOrderFragment) {
                    ((TodayOrderFragment) commonFragment).updateSearchFileter();
                    // Columns are sent only after onDataReceived has filled the map; an empty map
                    // is never pushed.
                    if (mSearchFilterListener != null && mColumnValues.size() > 0) {
                        mSearchFilterListener.updateColumsS(mColumnValues);
                    }
                    // The today page hides the tablet date spinner and history shows it;
                    // setToolBarDateSpinner does nothing on a phone.
                    setToolBarDateSpinner(false);
                } else if (mAdapter.getItem(position) instanceof OrderHistoryFragment) {
                    ((OrderHistoryFragment) commonFragment).updateSearchFileter();
                    if (mSearchFilterListener != null && mColumnValues.size() > 0) {
                        mSearchFilterListener.updateColumsS(mColumnValues);
                    }
                    setToolBarDateSpinner(true);
                }
                // Runs for every selection, so leaving page 0 stops the today page's repeating
                // task.
                handleRepeatingTask(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Runs on every scroll state change (dragging, settling, idle). While the phone filter
            // bar is open the current text is re-sent, so the newly shown page is filtered too;
            // otherwise the stored grouping is reapplied, which does nothing when no listener is
            // set.
            if (sortContainer.getVisibility() == View.VISIBLE) {
                handleMenuEventsOnScrolled();
            } else {
                setSortAction(lastSelectedMenuItem);
            }
        }
    };

    private void setToolBarDateSpinner(boolean visibility) {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(visibility);
        }

    }

    /**
     * Uses getRegisteredFragment(0) rather than getItem, and does nothing when it returns null.
     * For example, position 1 stops the today page's task and position 0 starts it; only the today
     * page has one.
     */
    private void handleRepeatingTask(int position) {
        MSFCommonViewPagerAdapter mAdapter = (MSFCommonViewPagerAdapter) orderStatusViewPager.getAdapter();
        TodayOrderFragment mTodayOrderFragment = (TodayOrderFragment) mAdapter.getRegisteredFragment(0);
        if (position == 0 && mTodayOrderFragment != null) {
            mTodayOrderFragment.startRepeatingTask();
        } else if (mTodayOrderFragment != null) {
            mTodayOrderFragment.stopRepeatTask();
        }
    }

    @Override
    public void onFragmentResume() {
        if (getActivity() instanceof MainMobileActivity) {

            try {
                // While the phone filter bar is open, the action bar stays hidden to match the
                // state set by the sort icon. Otherwise the toolbar is shown again and the drawer
                // listener is cleared.
                if (sortContainer.getVisibility() != View.VISIBLE) {
                    ((MainMobileActivity) getActivity()).showToolBar();
                    ((MainMobileActivity) getActivity()).setmDrawerListener(null);
                } else {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                }

                // The listener's repeating task restarts, and the title is set, only when this
                // fragment is on top of the host's stack, or when it is nested in a parent and a
                // listener exists.
                if (((CommonActivity) getActivity()).isTopFragment(this) || ((getParentFragment() != null) && (mSearchFilterListener != null))) {
                    if (mSearchFilterListener != null) {
                        mSearchFilterListener.startRepeatTask();
                    }
                    setToolBarTitle();
                }

            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                // On any failure in the phone branch, the title is still set, both through
                // setToolBarTitle and directly on the activity.
                setToolBarTitle();
                ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ORD_STS));
            }

        } else if (getActivity() instanceof MainTabletAcivity) {
            ((MainTabletAcivity) getActivity()).updateAlertCount();

            // Index 1 is the history page, the only one that uses the date spinner.
            if (orderStatusViewPager.getCurrentItem() == 1) {
                setToolBarDateSpinner(true);
            } else {
                setToolBarDateSpinner(false);
            }
            // Does not hide the keyboard now; it installs a Done-action handler on filterText.
            hideKeyBoard();
            ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(true);
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ORD_STS));

            if ((mSearchFilterListener != null) && (((CommonActivity) getActivity()).isTopFragment(this) || (getParentFragment() != null))) {
                mSearchFilterListener.startRepeatTask();
            }
        }
    }

    /**
     * Tablet only. Hides the tab strip and its elevation view, and labels the host's toolbar
     * switch with the same two page titles. The string returned by getToolBarComponent is
     * discarded here.
     */
    private void setUpTabHeader() {
        getToolBarComponent();
        tabLayout.setVisibility(View.GONE);
        elevation.setVisibility(View.GONE);

        ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(true);
        ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(true);

        // The grouping spinner is built only while no grouping has been chosen yet.
        if (lastSelectedMenuItem.isEmpty()) {
            mOrderStatusBaseModelPresenter.setUpTabGroupSpinnerAdapter();
        }

        ((MainTabletAcivity) getActivity()).setSwitchLeft(getActivity().getResources().getString(com.brivibex.core.R.string.TODAY_ORDER));
        ((MainTabletAcivity) getActivity()).setSwitchRight(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_HISTORY));

        ((MainTabletAcivity) getActivity()).setVisibilityOfToolBarSwitch(true);

        ((MainTabletAcivity) getActivity()).setToolBarTitle(getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ORD_STS));

    }

    /**
     * Phone toolbar only: hides the product icon and shows the order-status title through
     * MainMobileActivity.
     */
    private void setToolBarTitle() {
        if (getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar actionBar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (actionBar != null) {
                ((TextView) actionBar.findViewById(R.id.toolbarProductIcon)).setVisibility(View.GONE);
                ((MainMobileActivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_ORD_STS));
            }
        }
    }

    /**
     * Stops the listener's repeating task and restores the toolbar. On a tablet it also closes the
     * order filter container and clears the toolbar search, so they do not carry over to the next
     * screen.
     */
    @Override
    public void onFragmentPause() {
        if (mSearchFilterListener != null) {
            mSearchFilterListener.stopRepeatTask();
        }
        showToolBar();

        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERORDERSTATUS));
            ((MainTabletAcivity) getActivity()).clearToolBarSearch();
        }

    }

    /**
     * Shows the sort/grouping entries of the given adapter in a popup anchored to orderStatusSort.
     * The content width is half the screen, for example 540 px on a 1080 px wide screen, and the
     * height wraps the list.
     */
    private void showContextMenuForSortData(MSFCommonAdapter adapter) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.watchlist_group, null);
        TextView title = (TextView) view.findViewById(R.id.tv_groupmenu_title);
        title.setVisibility(View.GONE);
        ListView list = (ListView) view.findViewById(R.id.listView_watchlistGroup);
        list.setAdapter(adapter);

        final MSFPopupWindow groupDropDownPopUp = new MSFPopupWindow(getActivity(), orderStatusSort, view, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);

        DisplayMetrics metrics = PoemsUtils.getScreenSize();
        // mParams only carries the computed width; the view receives fresh parameters with that
        // width and wrap-content height.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        mParams.width = metrics.widthPixels / 2;
        view.setLayoutParams(new LinearLayout.LayoutParams(mParams.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, a selection only refreshes the current page's search filter,
                // the same steps as initializeFragment.
                if (mSearchFilterListener == null && orderStatusViewPager.getAdapter() != null) {
                    MSFCommonViewPagerAdapter mAdapter = (MSFCommonViewPagerAdapter) orderStatusViewPager.getAdapter();
                    CommonFragment mobileFragment = (CommonFragment) mAdapter.getItem(orderStatusViewPager.getCurrentItem());
                    if (mAdapter.getItem(orderStatusViewPager.getCurrentItem()) instanceof TodayOrderFragment) {
                        ((TodayOrderFragment) mobileFragment).updateSearchFileter();
                    } else if (mAdapter.getItem(orderStatusViewPager.getCurrentItem()) instanceof OrderHistoryFragment) {
                        ((OrderHistoryFragment) mobileFragment).updateSearchFileter();
                    }
                }
                // The position is stored before the listener check. The popup is dismissed
                // whether or not a listener is set.
                mOrderStatusBaseModelPresenter.setLastSelectedPosition(position);
                if (mSearchFilterListener != null) {
                    // The chosen entry's toString is the label that setSortAction compares against
                    // the grouping strings.
                    setSortAction(parent.getAdapter().getItem(position).toString());
                }

                groupDropDownPopUp.dismiss();
            }
        });

        // On every dismissal, by selection or otherwise, the toolbar background is reset to
        // transparent.
        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
        groupDropDownPopUp.show();
    }

    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            Toolbar mToolbarContainer = (Toolbar) getActivity().findViewById(R.id.toolbar);
            mToolbarContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    };

    /**
     * Maps a grouping label to a sort call, always ascending: no-group gives an empty key and mode
     * 1, asset gives the name column and mode 2, status gives the status column and mode 3. An
     * unmatched label is still stored but sends nothing, and with no listener nothing is stored at
     * all.
     */
    public void setSortAction(String sortType) {
        if (mSearchFilterListener == null) return;
        lastSelectedMenuItem = sortType;
        if (sortType.equals(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_GROUPING_NOGROUP))) {

            mSearchFilterListener.sortOrderStatus("", true, 1);
        } else if (sortType.equals(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_GROUPING_ASSET))) {

            mSearchFilterListener.sortOrderStatus(getActivity().getResources().getString(com.brivibex.core.R.string.ORDERSTATUS_NAME), true, 2);
        } else if (sortType.equals(getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_STATUS_GROUPING_STATUS))) {

            mSearchFilterListener.sortOrderStatus(getActivity().getResources().getString(com.brivibex.core.R.string.STATUS), true, 3);
        }
    }

    /**
     * The context must be an Activity for the cast. If no view has focus there is no window token,
     * so the method returns without hiding anything.
     */
    private void hideKeyboard(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) mContext).getCurrentFocus();
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes the phone filter bar. Clearing the text fires any installed text watcher, which sends
     * an empty filter to the listener and restores the unfiltered list.
     */
    View.OnClickListener closeFilterListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            sortContainer.setVisibility(View.GONE);
            if (getActivity() instanceof MainMobileActivity) {
                ((MainMobileActivity) getActivity()).showToolBar();
            }
            try {
                filterText.getText().clear();
                hideKeyboard(getActivity());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the order-status menu before the superclass adds its own items.
        inflater.inflate(R.menu.menu_orderstatus, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        TextView mFilter;
        MenuItem mSortData = menu.findItem(R.id.action_context_menu);
        MenuItem mFilterData = menu.findItem(R.id.action_filter);
        // The filter item uses a custom action view whose icon TextView gets a glyph literal and
        // the app typeface. It is shown only on a phone host, and tapping it hands control to the
        // model's handleContextMenu.
        mFilter = (TextView) MenuItemCompat.getActionView(mFilterData).findViewById(R.id.menuIcon);
        mFilter.setText("6");
        setTextViewTypeFace(mFilter);

        if (getActivity() instanceof MainMobileActivity) {
            mFilterData.setVisible(true);
        } else {
            mFilterData.setVisible(false);
        }
        mFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderStatusBaseModelPresenter.handleContextMenu();
            }
        });
        // Reassigned each time the menu is prepared, so the popup anchor always follows the
        // current action view.
        orderStatusSort = (TextView) MenuItemCompat.getActionView(mSortData).findViewById(R.id.menuIcon);
        orderStatusSort.setText("o");
        setTextViewTypeFace(orderStatusSort);

        orderStatusSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone: hides the action bar, opens the filter bar with the keyboard and attaches
                // a text watcher. Tablet: asks the host to show its own filter container instead.
                if (!PoemsMobileUtils.isTablet(getActivity())) {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                    sortContainer.setVisibility(View.VISIBLE);
                    try {
                        PoemsMobileUtils.showKeyBoard(getActivity(), filterText);
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                    setTextWatcher();
                } else {
                    //show menu filter from context menu opened menu.
                    ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(true, getString(com.brivibex.core.R.string.FILTERORDERSTATUS));
                }
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Forwards the full text to the listener after every edit, including an empty string when the
     * text is cleared.
     */
    private void setTextWatcher() {
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchFilterListener != null)
                    mSearchFilterListener.filterOrderstatus(s.toString());
            }
        });
    }

    /**
     * Back closes the phone filter bar first, clearing its text, and then the tablet filter
     * container; either case consumes the key. Otherwise the superclass handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (sortContainer.getVisibility() == View.VISIBLE) {
                filterText.getText().clear();
                sortContainer.setVisibility(View.GONE);
                ((MainMobileActivity) getActivity()).showToolBar();
                return true;
            }

            if (PoemsMobileUtils.isTablet(getActivity())) {
                RelativeLayout rel = ((MainTabletAcivity) getActivity()).getTabOrderFilterContainer();
                if ((rel != null) && (rel.getVisibility() == View.VISIBLE)) {
                    ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERORDERSTATUS));
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Entry point through which the model opens the sort popup with its adapter.
     */
    @Override
    public void updateContextMenu(MSFCommonAdapter data) {
        showContextMenuForSortData(data);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    private void showToolBar() {
        try {
            hideKeyboard(getActivity());
            ((MainMobileActivity) getActivity()).showToolBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registering a listener turns on filtering, sorting, column pushes and repeating-task
     * control. Until then, most of these paths do nothing.
     */
    public void setmSearchFilterListener(ISearchFilterListener mSearchFilterListener) {
        this.mSearchFilterListener = mSearchFilterListener;
    }

    @Override
    public void onDataReceived(String observerKey, Object object) {
        super.onDataReceived(observerKey, object);
        int i = 0;
        // Until a listener is registered, every data event makes the current page update its
        // search filter.
        if (mSearchFilterListener == null) {
            initializeFragment();
        }

        // Only enabled columns get an index, in iteration order. For example, {A=true, B=false,
        // C=true} becomes {0=A, 1=C}. Each value must be a non-null Boolean for the cast and
        // unboxing to succeed.
        if (getActivity().getResources().getString(R.string.column_position_key).equalsIgnoreCase(observerKey)) {
            // The map is replaced only when new column positions arrive.
            mColumnValues = new LinkedHashMap<>();

            LinkedHashMap mHashMap = (LinkedHashMap) object;
            Set set = mHashMap.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry mEntry = (Map.Entry) iterator.next();
                if ((Boolean) mEntry.getValue()) {
                    ((LinkedHashMap) mColumnValues).put(i, mEntry.getKey());
                    i++;
                }
            }
            if (mSearchFilterListener != null) {
                mSearchFilterListener.updateColumsS(mColumnValues);
            }

        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.ORDER_DETAILS).equalsIgnoreCase(observerKey)) {
            // The order-details key triggers a refresh through the listener, which must be set for
            // this call.
            mSearchFilterListener.refresh();

        }
        // On a tablet, every data event also refreshes the host's alert count.
        if (getActivity() != null && PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).updateAlertCount();
        }

        MSFLog.msg("Data sending" + mColumnValues);

    }

    /**
     * Hides the keyboard tied to filterText on every pause, whether or not that field has focus.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(filterText.getWindowToken(), 0);
    }

    /**
     * Callbacks this fragment drives: filter text, the index-to-column map, grouping sort (column
     * key, ascending flag, mode 1 to 3), starting and stopping the repeating task, and the
     * selected date label with its index.
     */
    public interface ISearchFilterListener {
        void refresh();

        void filterOrderstatus(String searchText);

        void updateColumsS(LinkedHashMap mColumns);

        void sortOrderStatus(String columnKey, boolean ascending, int sort);

        void startRepeatTask();

        void stopRepeatTask();

        void sendSelectedDate(String item, int position);
    }

    /**
     * On a phone, both branches send the current filter text whenever a listener exists, including
     * an empty string. On a tablet, tabFilterText is sent, which is null before any tablet search.
     */
    private void handleMenuEventsOnScrolled() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {

            if ((mSearchFilterListener != null) && (filterText.getText().toString().length() > 0)) {
                mSearchFilterListener.filterOrderstatus(filterText.getText().toString());
            } else {
                if (mSearchFilterListener != null) {
                    mSearchFilterListener.filterOrderstatus(filterText.getText().toString());
                }
            }
        } else {
            mSearchFilterListener.filterOrderstatus(tabFilterText);
        }
    }

    /**
     * Returns the active filter string, not a boolean: the typed text on a phone while the filter
     * bar is open, otherwise tabFilterText, which may be null.
     */
    public String isFilterEnabled() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            if (sortContainer.getVisibility() == View.VISIBLE) {
                return filterText.getText().toString();
            }
        }
        return tabFilterText;
    }

    /**
     * Asks the streamer to log out of all streaming requests; failures are logged and ignored.
     */
    private void sendAllLogoutWhenMenu() {
        try {
            StreamerController mStreamerController = StreamerController.getInstance();
            mStreamerController.sendAllLogOutStreamingRequest();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public String getToolBarComponent() {
        // Dash-separated list of the tablet toolbar parts this screen uses: the title, the left
        // and right switch, and the first spinner.
        return "-" + Constants.TAB_TOOLBAR_TITLE + "-" + Constants.TAB_TOOLBAR_SWITCH_LEFT + "-" + Constants.TAB_TOOLBAR_SWITCH_RIGHT + "-" + Constants.TAB_TOOLBAR_SPINNER_FIRST + "-";
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_ORDER_STATUS);
    }

    @Override
    public void toolbarSwitchLeftClicked(View view) {
        super.toolbarSwitchLeftClicked(view);
        // Shows today's page and hides the date spinner. If the page actually changes,
        // onPageSelected also runs and restarts the repeating task.
        orderStatusViewPager.setCurrentItem(0);
        setToolBarDateSpinner(false);
    }

    @Override
    public void toolbarSwitchRightClicked(View view) {
        super.toolbarSwitchRightClicked(view);
        // Shows the history page with the date spinner; leaving page 0 also stops the today page's
        // repeating task through onPageSelected.
        orderStatusViewPager.setCurrentItem(1);
        setToolBarDateSpinner(true);
    }

    @Override
    public void setTabGroupingAdapter(SpinnerAdapter spinnerAdapter) {
        ((MainTabletAcivity) getActivity()).setSpinnerSecond(spinnerAdapter);
        ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(true);
    }

    /**
     * Passes the chosen date label and its index to the listener, which must be set.
     */
    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> adapterView, View view, int i, long l) {
        super.toolBarFirstSpinnerClicked(adapterView, view, i, l);
        mSearchFilterListener.sendSelectedDate(adapterView.getAdapter().getItem(i).toString(), i);
    }

    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> adapterView, View view, int i, long l) {
        super.toolBarFirstSpinnerClicked(adapterView, view, i, l);
        // The label is stored here even when no listener exists, unlike in setSortAction.
        lastSelectedMenuItem = adapterView.getAdapter().getItem(i).toString();
        setSortAction(adapterView.getAdapter().getItem(i).toString());
    }

    /**
     * Closing the tablet search clears the stored text and sends an empty filter so the full list
     * returns.
     */
    @Override
    public void toolbarOrderSearchClicked(View view) {
        ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERORDERSTATUS));
        ((MainTabletAcivity) getActivity()).clearToolBarSearch();
        tabFilterText = "";
        mSearchFilterListener.filterOrderstatus("");
    }

    @Override
    public void toolbarSearchRightafterTextChanged(Editable editable) {
        super.toolbarSearchRightafterTextChanged(editable);
        // Every tablet search edit is stored, so isFilterEnabled and scroll-state changes can
        // reuse it, and is forwarded at once.
        tabFilterText = editable.toString();
        mSearchFilterListener.filterOrderstatus(editable.toString());
    }

    /**
     * Lets other code set the tablet filter text; the same text is applied immediately through the
     * listener.
     */
    public void sendFilterText(String filterText) {
        tabFilterText = filterText;
        mSearchFilterListener.filterOrderstatus(tabFilterText);
    }

    /**
     * Pressing Done on filterText dismisses the keyboard and consumes the action; any other action
     * returns false so default handling continues.
     */
    private void hideKeyBoard() {
        filterText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }
}
