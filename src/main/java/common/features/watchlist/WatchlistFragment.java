/*
 * Runs the logged-in watchlist screen. It shows the counters of the selected watchlist group
 * either in a fixed-header table or in a grid, lets the user switch groups, view mode, columns and
 * edit mode, and passes streaming price updates through. Data work goes to a WatchListModel
 * created in initVariables, which answers through the IWatchlistViewPresenter callbacks here
 * (onSuccess, onEmptyView, setUpGridAdapter, showProgress and others), while this class handles
 * views, popups and stored preferences. The group adapter in groupDropDownAdapter is shared state:
 * its selected position decides which watchlist is requested, added to, edited, saved on pause and
 * restored when groups load again. Phones use a toolbar title with a popup drop-down and portrait
 * or landscape layouts, and tablets use the group grid in WatchListTabletHolder.
 */
package common.features.watchlist;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brivibex.phillip.R;
import com.brivibex.poems.searchgetsearchlist.CounterList;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;

import common.features.adapter.HorizontalScrollAdapterLoggedIn;
import common.features.adapter.WatchlistGridAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.editwatchlist.EditWatchlistFragment;
import common.features.search.SearchFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.two2fa.TwoFAFragment;
import common.features.watchlist.contextmenu.WatchListContextMenuDialog;
import common.features.watchlist.watchlistedit.ColumnEditDialogFragment;
import common.utils.PoemsMobileUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mobile.MainMobileActivity;

import requests.response.watchlistdata.WatchlistCounter;

import streamer.StreamerParser;

import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;
import ui.MovableFloatingActionButton;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Besides the model callbacks, it also receives picked search results, drawer slides and
 * two-factor dialog results.
 */
public class WatchlistFragment extends CommonFragment implements IWatchlistViewPresenter, SearchComponentView.ISearchResultListener,
                                                                MainMobileActivity.DrawerListener, TwoFAFragment.ITwoFAResultListener {
    /**
     * Created in initVariables; every callback and listener below that uses it assumes
     * initVariables has already run.
     */
    private IWatchlistModelPresenter mWatchListModel;
    @BindView(R.id.lvHorizontalWatchList)
    TableFixHeaders mHorizontalListView;
    @BindView(R.id.gridViewWatchList)
    GridView mGridView;
    @BindView(R.id.topView)
    RelativeLayout parentWatchlistView;
    @BindView(R.id.swipeRefresh_Watchlist_Screen)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.container_empty_watchlist)
    RelativeLayout containerWatchlistEmptyview;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    /**
     * The toolbar title and its icon are looked up only on phones, in initializeWatchlistUI, so
     * they stay null on tablets and the phone-only paths are the only ones that touch them.
     */
    TextView watchListGroupSpinner;
    TextView watchListGroupSpinnerFont;
    /**
     * Set to true by the first pull-to-refresh and exposed to the model through
     * isRefreshTriggered; nothing in this class sets it back to false.
     */
    private boolean isRefreshTriggered = false;
    private final String TAG = WatchlistFragment.class.getSimpleName();
    /**
     * Written by handleLandscapeData and handlePortraitData and read back through isLandscapeMode.
     */
    private boolean isInLandscapeMode = false;
    /**
     * Phone-only popup, rebuilt by both showGroupData methods, so it is null on tablets and until
     * the first group response arrives.
     */
    MSFPopupWindow groupDropDownPopUp = null;
    MSFCommonAdapter groupDropDownAdapter = null;
    /**
     * True from onEmptyView until the next successful data callback; while it is true, showGrid
     * and showList only record the chosen mode instead of swapping views.
     */
    private boolean isEmptyViewVisible = false;
    @BindView(R.id.delayText)
    TextView liveDelayText;
    /**
     * True while a finger is on the table and for 3 seconds after it lifts; while true,
     * updateStreamingResponseToUI does not pass streamed values on to the model.
     */
    private boolean did_touch = false;
    /**
     * Created together with the fragment, so the reset runnable runs on the thread that built the
     * fragment.
     */
    private final Handler touchResetHandler = new Handler();
    private final Runnable touchResetRunnable = new Runnable() {
        @Override
        public void run() {
            did_touch = false;
        }
    };
    WatchListTabletHolder watchListTabletHolder;
    @BindView(R.id.fab_discover)
    MovableFloatingActionButton discover;

    @BindView(R.id.tvHint_Remove)
    ImageView tvRemove;
    /**
     * These sizes stay at zero until updateDiscoverUI sets them; onDraging compares the remove
     * target's current height with removeViewOrgHeight to decide whether it is in its normal or
     * enlarged state.
     */
    private int removeViewOrgWidth = 0;
    private int removeViewOrgHeight = 0;
    private double removeViewSizeAdjustFactor = 2.25;
    private int removeViewHighlightDistance = 0;

    /**
     * Captured in onPrepareOptionsMenu so that handleLandscapeData and handlePortraitData can hide
     * or show them; both stay null until the menu has been prepared.
     */
    MenuItem menuEdit;
    MenuItem menuGrid;

    /**
     * While the discover button is dragged, the remove target is enlarged whenever the two overlap
     * and returned to its original size when they don't; dropping the button onto the target
     * dismisses the hint.
     */
    private final MovableFloatingActionButton.MovableFloatingActionListener onMovableFloatingActionListener = new MovableFloatingActionButton.MovableFloatingActionListener() {
        @Override
        public void onDraging(View view, MotionEvent orig, MotionEvent current) {
            // The target is visible only during a drag: updateDiscoverUI hides it after setup, and
            // onDragEnd hides it again.
            tvRemove.setVisibility(View.VISIBLE);

            double x1 = (tvRemove.getX() + tvRemove.getWidth()) / 2f;
            double y1 = (tvRemove.getY() + tvRemove.getHeight()) / 2f;
            double x2 = (view.getX() + view.getWidth()) / 2f;
            double y2 = (view.getY() + view.getHeight()) / 2f;
            double d = calculateDistance(x1, y1, x2, y2);

            MSFLog.msg("KHIN", String.format("onDraging d=%s BEFORE tvRemove w=%s h=%s",
                    String.valueOf(d),
                    String.valueOf(tvRemove.getWidth()),
                    String.valueOf(tvRemove.getHeight())));

            // Each size change is made only when the current height shows the other state, so
            // consecutive move events do not rewrite the layout params while the size already
            // matches. Example with removeViewOrgWidth and removeViewOrgHeight at 60 px: overlap
            // gives 60 × 2.25 = 135 px, and moving away restores 60 px.
            if(isIntersect(tvRemove, view)){
                if(tvRemove.getHeight() == removeViewOrgHeight){
                    RelativeLayout.LayoutParams laytp = (RelativeLayout.LayoutParams) tvRemove.getLayoutParams();
                    laytp.width = (int)(removeViewOrgWidth * removeViewSizeAdjustFactor);
                    laytp.height = (int)(removeViewOrgHeight * removeViewSizeAdjustFactor);
                    // Re-adding CENTER_HORIZONTAL keeps the target centred in its RelativeLayout
                    // as its width changes.
                    laytp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tvRemove.setLayoutParams(laytp);
                    tvRemove.requestLayout();
                }
            }else{
                if(tvRemove.getHeight() != removeViewOrgHeight){
                    RelativeLayout.LayoutParams laytp = (RelativeLayout.LayoutParams) tvRemove.getLayoutParams();
                    laytp.width = removeViewOrgWidth;
                    laytp.height = removeViewOrgHeight;
                    laytp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tvRemove.setLayoutParams(laytp);
                    tvRemove.requestLayout();
                }
            }

            MSFLog.msg("KHIN", String.format("onDraging d=%s AFTER tvRemove w=%s h=%s",
                    String.valueOf(d),
                    String.valueOf(tvRemove.getWidth()),
                    String.valueOf(tvRemove.getHeight())));
        }

        @Override
        public void onDragStarted(View view, MotionEvent orig) {
        }

        // The outcome depends only on overlap at release, not on distance: an overlapping drop
        // hides the button and sends the hint request with 1, and either way the target is hidden
        // afterwards.
        @Override
        public void onDragEnd(View view, MotionEvent orig) {
            double x1 = (tvRemove.getX() + tvRemove.getWidth()) / 2f;
            double y1 = (tvRemove.getY() + tvRemove.getHeight()) / 2f;
            double x2 = (view.getX() + view.getWidth()) / 2f;
            double y2 = (view.getY() + view.getHeight()) / 2f;
            double d = calculateDistance(x1, y1, x2, y2);
            MSFLog.msg(String.format("onDragEnd d=%s", String.valueOf(d)));

            if (isIntersect(tvRemove, view)) {
                view.setVisibility(View.GONE);

                mWatchListModel.sendStockDiscoverHintRequest(1);
            }
            tvRemove.setVisibility(View.GONE);
        }

    };

    /**
     * Opens the discover screen with the disclaimer button flag, placed in the content container
     * that matches the activity type; under any other activity the click does nothing.
     */
    private final View.OnClickListener onBtnChatbotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SHOW_DISCLAIMER_BUTTON", true);
            if (getActivity() instanceof MainMobileActivity) {
                ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.fl_contentLayout, true, false, 5);
            } else if (getActivity() instanceof MainTabletAcivity) {
                ((CommonActivity) getActivity()).moveToDiscoverFragment(bundle, R.id.content_middle, true, false, 5);
            }
        }
    };

    /**
     * Hit rectangles are in each view's parent coordinates, so the test is meaningful only when
     * both views share a parent. Rect.intersects needs overlap of positive area, so rectangles
     * that only touch at an edge do not count.
     */
    private boolean isIntersect(View sideBtn, View mFab){
        Rect rect1 = new Rect();
        sideBtn.getHitRect(rect1);

        Rect rect2 = new Rect();
        mFab.getHitRect(rect2);

        return Rect.intersects(rect1, rect2);
    }

    /**
     * Rounds to the nearest pixel: 30 dp at density 2.75 gives 82.5 + 0.5 = 83 px. Needs the
     * fragment to be attached, because getContext supplies the display metrics.
     */
    private int covertDpToPixel(int dp){
        Context context = getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * (metrics.density) + 0.5f);
    }

    /**
     * Plain Euclidean distance: (0,0) and (3,4) give sqrt(9 + 16) = 5.
     */
    private double calculateDistance(double x1, double y1, double x2, double y2){
        double xSquare = Math.pow(x1-x2, 2);
        double ySquare = Math.pow(y1-y2, 2) ;
        double d = Math.sqrt(xSquare + ySquare);
        MSFLog.msg("KHIN", String.format("calculateDistance (%s,%s) (%s,%s) xSquare=%s ySquare=%s d=%s",
                String.valueOf(x1),
                String.valueOf(y1),
                String.valueOf(x2),
                String.valueOf(y2),
                String.valueOf(xSquare),
                String.valueOf(ySquare),
                String.valueOf(d)));
        return d;
    }


    /**
     * Gives the same result as dropping the button on the target: the hint request is sent with 1
     * and both views are hidden. The null checks cover a click that arrives after the views have
     * been unbound.
     */
    View.OnClickListener onRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mWatchListModel.sendStockDiscoverHintRequest(1);
            if(discover!=null) discover.hide();
            if(tvRemove!=null) tvRemove.setVisibility(View.GONE);
        }
    };

    @Override
    protected int setContentViewLayout() {
        return R.layout.watchlist;
    }

    /**
     * The discover button is hidden until the model reports the hint flag. The model is created
     * before any other call so that its first requests (column setup, default view, group list)
     * can call back into this view.
     */
    @Override
    protected void initVariables(View view) {
        if (discover != null) discover.hide();
        mWatchListModel = new WatchListModel(getActivity(), this);
        mWatchListModel.updateColumns();
        mWatchListModel.showTheDefaultView();
        mWatchListModel.sendWatchlistGroupRequest();

        // Only live accounts ask for the discover hint state; other accounts never call
        // updateDiscoverUI from here, so the button stays hidden.
        if(PoemsUtils.isLiveAccount(getActivity())){
            mWatchListModel.sendStockDiscoverHintRequest(0);
        }

        //Initialise the Toolbar
        initializeViewsForLoggedInUser();
        // Scroll listeners are attached before any data arrives, so the first scroll already
        // pauses streaming updates to the UI.
        mHorizontalListView.setonScrollListener(tableFixHeaderScrollListener);
        mGridView.setOnScrollListener(gridViewScrollListener);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        logFlurryEvent(getFlurryEventName());
        logAFEventWatchlist();
        // On tablets, showGroupData fills watchListTabletHolder.topMenu, so the holder has to
        // exist by the time the group response arrives.
        if (PoemsMobileUtils.isTablet(getContext())) {
            watchListTabletHolder = new WatchListTabletHolder(view);
            setTitleText(getString(com.brivibex.core.R.string.WATCHLIST));
            setUpsearchFragmentForTablet();
        } else {
            updateSearchModule();
        }
    }

    /**
     * When the hint flag is set, it shows the button, attaches the click and drag listeners and
     * computes the remove target's sizes. Example at density 3: 30 dp gives 90 px, and the
     * highlight distance is (int) 202.5 = 202 px. The target is made visible and then hidden
     * within this call, so on screen it appears only while dragging.
     */
    @Override
    public void updateDiscoverUI(){
        if(mWatchListModel.isHintFlag()){
            discover.show();
            tvRemove.setVisibility(View.VISIBLE);

            discover.setOnClickListener(onBtnChatbotClickListener);
            discover.setMovableFloatingActionListener(onMovableFloatingActionListener);

            removeViewOrgWidth = removeViewOrgHeight = covertDpToPixel(30);
            removeViewHighlightDistance = (int) (removeViewOrgWidth * removeViewSizeAdjustFactor);
            tvRemove.setVisibility(View.GONE);
        }else{
            discover.hide();
            tvRemove.setVisibility(View.GONE);
        }
    }

    public void updateFloatingButton(boolean val){
        if (val == true)
            discover.show();
        else
            discover.hide();
    }

    /**
     * Sets up the toolbar and the pull-to-refresh listener for the logged-in user.
     */

    private void initializeViewsForLoggedInUser() {
        // Without this call the fragment would get no onCreateOptionsMenu or onPrepareOptionsMenu,
        // and the list, grid and edit actions would never be wired.
        setHasOptionsMenu(true);
        // Cast failures or a missing action bar are logged instead of thrown, so the toolbar title
        // and refresh listener are still set up.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (!PoemsMobileUtils.isTablet(getContext()))
                ((MainMobileActivity) getActivity()).setmDrawerListener(this);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        initializeWatchlistUI();
        // Pull-to-refresh reloads the selected group through mSwipeRefreshListener.
        swipeRefreshLayout.setOnRefreshListener(mSwipeRefreshListener);
    }

    /**
     * This method is used to initialize the watchlist fragment UI
     */
    private void initializeWatchlistUI() {
        // Phone-only setup: the toolbar title and the icon beside it both open the group popup.
        // onCreateOptionsMenu runs this again, so the references follow the toolbar views that are
        // currently attached.
        if (getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            if (toolbar != null && !PoemsMobileUtils.isTablet(getContext())) {
                watchListGroupSpinner = (TextView) toolbar.findViewById(R.id.toolbar_title);
                watchListGroupSpinnerFont = (TextView) toolbar.findViewById(R.id.Group_spinner_toolbar_font);
                // The single character is drawn as an icon by the typeface set just below, not as
                // text.
                watchListGroupSpinnerFont.setText("l");
                watchListGroupSpinnerFont.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_dark));
                ((CommonActivity) getActivity()).setTypefaceForIcon(watchListGroupSpinnerFont);
                watchListGroupSpinner.setVisibility(View.VISIBLE);
                watchListGroupSpinnerFont.setVisibility(View.VISIBLE);
                watchListGroupSpinner.setOnClickListener(groupClickListener);
                watchListGroupSpinnerFont.setOnClickListener(groupClickListener);
            }
        }
    }

    /**
     * handleListOrGridSelection method is used to handle the list or grid selection
     *
     * @param isGridSelected true if grid selected else false
     * @param gridItem
     * @param listItem
     */
    private void handleListOrGridSelection(boolean isGridSelected, MenuItem gridItem, MenuItem listItem) {
        // Closes any open search popup, switches the view, turns the orientation sensor back on
        // for phones, then shows only the menu item for the other mode: after choosing grid, the
        // list item is visible and the grid item hidden.
        checkPopupIsOpen();
        if (isGridSelected)
            showGrid();
        else
            showList();
        if (!PoemsMobileUtils.isTablet(getActivity()))
            mWatchListModel.enableOrientationSensor();
        listItem.setVisible(isGridSelected);
        gridItem.setVisible(!isGridSelected);
    }

    /**
     * Reverses what groupClickListener applied when it opened the popup: hides the shadow overlay,
     * makes the screen background transparent and returns the toolbar to a transparent colour, and
     * also calls subscribeForPreviousdata.
     */
    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            shadowLayout.setVisibility(View.GONE);
            subscribeForPreviousdata();
            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getActivity(), android.R.color.transparent));
            PoemsUtils.setBackgroundDrawable(parentWatchlistView, colorDrawable);
            ((Toolbar) getActivity().findViewById(R.id.toolbar)).setBackgroundColor(Color.TRANSPARENT);
        }
    };

    @Override
    public void onFragmentResume() {
        // A remove target left visible by an interrupted drag is hidden when the screen comes
        // back.
        if (tvRemove != null && tvRemove.getVisibility() == View.VISIBLE) {
            tvRemove.setVisibility(View.GONE);
        }

        // The phone path runs only while the fragment is visible, so a watchlist hidden under
        // another screen does not take back the drawer listener or the toolbar title.
        if (getActivity() instanceof MainMobileActivity && isVisible()) {
            try {
                ((MainMobileActivity) getActivity()).setmDrawerListener(this);
                ((MainMobileActivity) getActivity()).hideToolbarProductIcon();
                watchListGroupSpinner.setVisibility(View.VISIBLE);
                watchListGroupSpinnerFont.setVisibility(View.VISIBLE);
                // A selected position of -1 means no group is selected yet, so the title keeps its
                // current text.
                if (groupDropDownAdapter != null && groupDropDownAdapter.getmSelectedPos() != -1) {
                    watchListGroupSpinner.setText(((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getName());
                }
                watchListGroupSpinner.setOnClickListener(groupClickListener);

                // Resume streaming updates and re-apply the layout for the current orientation
                mWatchListModel.notifyAfterStreamer();
                // Orientation handling is restored here after onFragmentPause disabled it, and
                // handleConfiguration immediately applies the layout for the current orientation.
                mWatchListModel.enableOrientationSensor();
                handleConfiguration();
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        } else if (getActivity() instanceof MainTabletAcivity && isVisible()) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.MENU_ITEM_WL));
        }
    }

    /**
     * Mirrors onFragmentResume. The current mode and group are saved before the sensor is disabled
     * and the popup closed, so the next group load can restore them. Any failure is logged and the
     * rest of the phone path is skipped.
     */
    @Override
    public void onFragmentPause() {
        if (getActivity() instanceof MainMobileActivity) {
            try {
                ((MainMobileActivity) getActivity()).setmDrawerListener(null);
                storeLastSelected();
                watchListGroupSpinnerFont.setVisibility(View.GONE);
                watchListGroupSpinner.setOnClickListener(null);
                mWatchListModel.disableOrienationSensor();
                checkPopupIsOpen();
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        } else if (getActivity() instanceof MainTabletAcivity) {
            // Tablets only save the selection; they have no toolbar spinner or sensor to detach.
            storeLastSelected();
        }
    }

    /**
     * Method to show the Response on UI when Watchlist Group request got success
     *
     * @param adapter
     */

    @Override
    public void onSuccess(MSFCommonAdapter adapter) {
        // Building the group list also selects a group, which in turn requests that group's
        // symbols.
        showGroupData(adapter);
        isEmptyViewVisible = false;
    }

    /**
     * Method to show the Response on UI when Watchlist List data request got success
     *
     * @param horizontalAdapter
     */
    @Override
    public void onSuccess(final HorizontalScrollAdapterLoggedIn horizontalAdapter) {
        // Any earlier empty view is removed before the table is shown. If the adapter's flash flag
        // is set, the flag is cleared and a second refresh is posted 200 ms later; failures in
        // this step are only logged, so the data stays on screen. The grid and successive-response
        // callbacks use the same pattern.
        removeEmptyViewIfPresent();
        isEmptyViewVisible = false;
        mHorizontalListView.setAdapter(horizontalAdapter);
        horizontalAdapter.notifyDataSetChanged();
        mHorizontalListView.setVisibility(View.VISIBLE);
        try {
            if (horizontalAdapter.isStreamingFlashEnabled()) {
                horizontalAdapter.setStreamingFlashEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        horizontalAdapter.notifyDataSetChanged();
                    }
                }, 200L);
            }
        } catch (Exception E) {
            MSFLog.error(Log.getStackTraceString(E));
        }
    }

    @Override
    public void removeEmptyViewIfPresent() {
        // Can be called after unbind, when the container field is null.
        if (containerWatchlistEmptyview == null)
            return;
        // onEmptyView calls this before inflating, so the container keeps at most one empty view
        // as long as the inflated layout's root carries the empty_top_view id.
        View emptyView = containerWatchlistEmptyview.findViewById(R.id.empty_top_view);
        if (emptyView != null) {
            containerWatchlistEmptyview.removeView(emptyView);
        }
    }

    /**
     * The dialog's tag is its class's simple name, which dismissDialogs uses later to find and
     * close it.
     */
    @Override
    public void openFirstColumnEditor(Bundle bundle) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        ColumnEditDialogFragment watchList = new ColumnEditDialogFragment();
        if (bundle != null)
            watchList.setArguments(bundle);
        watchList.show(manager, watchList.getClass().getSimpleName());
    }

    @Override
    public void openEditScreen(Bundle bundle) {
        showEditScreen(bundle);
    }

    /**
     * Besides removing the empty view, this shows the swipe layout again.
     */
    @Override
    public void onRemoveEmptyView() {
        removeEmptyViewIfPresent();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The edit screen receives the model's bundle unchanged when one is given and no arguments
     * otherwise.
     */
    private void showEditScreen(Bundle bundle) {
        EditWatchlistFragment editWatchlistFragment = new EditWatchlistFragment();
        if (bundle != null)
            editWatchlistFragment.setArguments(bundle);
        addFragment(editWatchlistFragment, true, false);
    }

    /**
     * Method called to update the view on successive response
     */
    @Override
    public void onSuccessSuccessiveResponse() {
        ((HorizontalScrollAdapterLoggedIn) mHorizontalListView.getAdapter()).notifyDataSetChanged();
        mHorizontalListView.setVisibility(View.VISIBLE);
        isEmptyViewVisible = false;
        try {
            // Each cast assumes onSuccess has already installed a HorizontalScrollAdapterLoggedIn
            // on the table; this callback only refreshes that existing adapter.
            if (((HorizontalScrollAdapterLoggedIn) mHorizontalListView.getAdapter()).isStreamingFlashEnabled()) {
                ((HorizontalScrollAdapterLoggedIn) mHorizontalListView.getAdapter()).setStreamingFlashEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HorizontalScrollAdapterLoggedIn) mHorizontalListView.getAdapter()).notifyDataSetChanged();
                    }
                }, 200L);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onSuccessSuccessiveGridResponse() {
        // Without a grid adapter nothing happens, so a grid response that arrives before
        // setUpGridAdapter is ignored.
        if (mGridView.getAdapter() != null) {
            ((WatchlistGridAdapter) mGridView.getAdapter()).notifyDataSetChanged();
            mGridView.setVisibility(View.VISIBLE);
            isEmptyViewVisible = false;
            try {
                if (((WatchlistGridAdapter) mGridView.getAdapter()).isStreamingFlashEnabled()) {
                    ((WatchlistGridAdapter) mGridView.getAdapter()).setStreamingFlashEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((WatchlistGridAdapter) mGridView.getAdapter()).notifyDataSetChanged();
                        }
                    }, 200L);
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * onEmptyView method is invoked  when the data to be displayed is empty
     *
     * @param titleTxt
     * @param msgTxt
     */
    @Override
    public void onEmptyView(String titleTxt, String msgTxt) {
        // The old empty view is removed even when the fragment has been detached, and the method
        // stops before inflating anything.
        removeEmptyViewIfPresent();
        if (getActivity() == null)
            return;
        // Inflating with the container as parent but without attaching gives the view the
        // container's layout params; it is then added explicitly.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.empty_view, containerWatchlistEmptyview, false);
        containerWatchlistEmptyview.addView(rootView);
        TextView title = (TextView) rootView.findViewById(R.id.tv_header_empty_view);
        TextView message = (TextView) rootView.findViewById(R.id.tv_detailedMessage_empty_view);
        title.setText(titleTxt);
        message.setText(msgTxt);
        // Both data views are hidden and the flag is set, so later showGrid or showList calls only
        // record the mode and leave the empty view in place.
        mHorizontalListView.setVisibility(View.GONE);
        mGridView.setVisibility(View.GONE);
        isEmptyViewVisible = true;
    }

    /**
     * Adds the picked counter to the selected watchlist group
     */

    @Override
    public void receivedCounterAfterClick(CounterList counterList) {
        // A pick without a counter id is ignored. Otherwise the counter goes into the group at the
        // adapter's selected position, so the group list must have loaded before a search pick can
        // be added.
        if (counterList.getCounterID() != null)
            mWatchListModel.sendAddWatchlistRequest(counterList.getCounterID(), counterList.getSymbol(), ((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
    }

    /**
     * This method is used to send the search data to search fragment
     *
     * @param data     search data
     * @param marketId marketId is spinner value
     */
    @Override
    public void sendSearchDataValueToSearchFragment(String data, String marketId) {
        // SearchFragment receives the typed text and the market value; on tablets it also gets the
        // full-width flag.
        Bundle bundle = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        bundle.putString("EDITVALUE", data);
        bundle.putString("SPINNVALUE", marketId);
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        bundle.putBoolean("SUBSCREENT_TOSEARCH", true);
        if (PoemsMobileUtils.isTablet(getActivity()))
            bundle.putBoolean(Constants.SEARCH_FULL_WIDTH, true);
        searchFragment.setArguments(bundle);
        addFragment(searchFragment, true, false);
    }

    @Override
    public void onDrawerSlide(View view, float v) {
        // The last SearchComponentView among the child fragments wins, because the loop doesn't
        // stop at the first match; its popup and keyboard are closed while the drawer slides.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        SearchComponentView searchcomponent = null;
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SearchComponentView) {
                    searchcomponent = (SearchComponentView) fragments.get(i);
                }
            }
            if (searchcomponent != null) {
                searchcomponent.dismissPoPUp();
                searchcomponent.hideKeyBoard();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when a search component exists and its dismissPoPUp returns true;
        // otherwise the superclass handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SearchComponentView searchcomponent = null;
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SearchComponentView) {
                    searchcomponent = (SearchComponentView) fragments.get(i);
                }
            }
            // BACK is pressed
            if (searchcomponent != null && searchcomponent.dismissPoPUp()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles data passed back from other screens: column order, added counters,
     * edited lists and refresh requests.
     *
     * @param key   data key
     * @param value data value
     */
    @Override
    public void onDataReceived(String key, final Object value) {
        // Keys are matched case-insensitively against resource strings, and only the first
        // matching branch runs; unknown keys do nothing beyond the superclass handling.
        super.onDataReceived(key, value);
        final LinkedHashMap<Integer, String> mColumnValues = new LinkedHashMap<>();

        // The value is JSON for an ordered map of column name to enabled flag. Enabled names are
        // renumbered from 0 in their JSON order: {"A":true,"B":false,"C":true} becomes {0:"A",
        // 1:"C"}. The work runs 100 ms after the progress loader is shown.
        if (getActivity().getResources().getString(R.string.column_position_key).equalsIgnoreCase(key)) {
            showProgress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new GsonBuilder().create();
                    Type type = new TypeToken<LinkedHashMap<String, Boolean>>() {
                    }.getType();
                    LinkedHashMap<String, Boolean> columnMap = gson.fromJson((String) value, type);
                    int position = 0;
                    for (Map.Entry currEntry : columnMap.entrySet()) {
                        if ((Boolean) currEntry.getValue() == true) {
                            mColumnValues.put(position++, (String) currEntry.getKey());
                        }
                    }
                    mWatchListModel.updateColumnMap(mColumnValues);
                }
            }, 100);
        } else if (getActivity().getResources().getString(R.string.SEARCH_TO_WATCHLIST).equalsIgnoreCase(key)) {
            // The value must be a CounterList; it is added to the group selected in the drop-down,
            // after streaming has been stopped.
            unsubscribeStreaming();
            CounterList counterList = (CounterList) value;
            mWatchListModel.sendAddWatchlistRequest(counterList.getCounterID(), counterList.getSymbol(), ((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
        } else if (getActivity().getResources().getString(R.string.EDITWATCHLIST_TO_WATCHLIST).equalsIgnoreCase(key)) {
            unsubscribeStreaming();
            WatchlistPrefs prefs = new WatchlistPrefs();
            // The value is a JSON list of counters from the edit screen; if it cannot be read, the
            // group's symbols are requested again from the server instead.
            try {
                List<WatchlistCounter> watchList = prefs.getGSONToListOfCounters((String) value);
                mWatchListModel.updateCounterList(watchList);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                mWatchListModel.sendWatchListSymbolRequest(((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
            }
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.REFRESH).equalsIgnoreCase(key)) {
            // Stop streaming and reload the watchlist groups
            unsubscribeStreaming();
            // A refresh reloads the full group list, which reselects the stored group through
            // showGroupData.
            mWatchListModel.sendWatchlistGroupRequest();
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.WATCHLISTS).equalsIgnoreCase(key)) {
            // Reloads the symbols of the watchlist the model currently holds, without changing the
            // selected group.
            unsubscribeStreaming();
            mWatchListModel.sendWatchListSymbolRequest(mWatchListModel.getWatchListId());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The toolbar references are refreshed after inflating, so the title and its icon keep
        // their click listeners.
        inflater.inflate(R.menu.menu_watchlist, menu);
        initializeWatchlistUI();

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * onPrepareOptionsMenu
     *
     * @param menu menu to initialise.
     */

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs each time the menu is prepared, so the click listeners on the custom action views
        // are attached again every time.
        final MenuItem gridItem = menu.findItem(R.id.action_grid);
        final MenuItem listItem = menu.findItem(R.id.action_list);
        final MenuItem editItem = menu.findItem(R.id.action_edit);

        // Exactly one of the list and grid items is visible, chosen by the model's
        // isListViewSelected.
        listItem.setVisible(mWatchListModel.isListViewSelected());
        gridItem.setVisible(!mWatchListModel.isListViewSelected());

        // A phone in landscape shows neither the grid nor the edit action; tablets keep both.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && PoemsMobileUtils.isTablet(this.getActivity()) == false) {
            gridItem.setVisible(false);
            editItem.setVisible(false);
        }

        // Each action view is a custom layout whose menuIcon TextView shows the label and receives
        // the click.
        TextView edit_imageView = (TextView) MenuItemCompat.getActionView(editItem).findViewById(R.id.menuIcon);
        edit_imageView.setText(getString(com.brivibex.core.R.string.WATCHLIST_TITLE_EDIT));
        // The typeface is loaded from assets again on each menu preparation.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Font-Light.ttf");
        edit_imageView.setTypeface(typeface);
        edit_imageView.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_light));
        edit_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit opens only when groups have loaded and at least one exists; the selected
                // group's id and name go to the model.
                if (groupDropDownAdapter != null && groupDropDownAdapter.getCount()>0) {
                    String watchListId =  ((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID();

                    String str_item =  ((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getName();
                    mWatchListModel.gotoEditScreen(str_item, groupDropDownAdapter, watchListId);
                    checkPopupIsOpen();
                }
            }
        });


        TextView grid_imageView = (TextView) MenuItemCompat.getActionView(gridItem).findViewById(R.id.menuIcon);
        grid_imageView.setText("h");
        setTextViewTypeFace(grid_imageView);
        grid_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleListOrGridSelection(true, gridItem, listItem);
            }
        });
        // Kept for handleLandscapeData and handlePortraitData, which change these items'
        // visibility outside menu preparation.
        this.menuEdit = editItem;
        this.menuGrid = gridItem;

        TextView list_imageView = (TextView) MenuItemCompat.getActionView(listItem).findViewById(R.id.menuIcon);
        list_imageView.setText("%");
        setTextViewTypeFace(list_imageView);
        list_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleListOrGridSelection(false, gridItem, listItem);
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stores the adapter as the shared group adapter, builds the phone popup or the tablet grid
     * menu, then selects a group: the first one whose id equals the stored watchlist id, or index
     * 0 when none matches. Example: stored id "B" with groups [A, B] selects position 1. With no
     * groups, nothing is selected.
     */
    private void showGroupData(MSFCommonAdapter horizontalAdapter) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.watchlist_group, null);
        ListView watchlistGroupListView = (ListView) popupView.findViewById(R.id.listView_watchlistGroup);
        watchlistGroupListView.setAdapter(horizontalAdapter);
        groupDropDownAdapter = horizontalAdapter;
        // The phone popup is anchored to the toolbar title, so watchListGroupSpinner must already
        // be set by initializeWatchlistUI.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), watchListGroupSpinner, popupView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
            DisplayMetrics metrics = PoemsUtils.getScreenSize();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup is half the screen width: 1080 px gives 540 px.
            params.width = metrics.widthPixels / 2;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupView.setLayoutParams(params1);
            groupDropDownPopUp.setArrowImage(ContextCompat.getDrawable(getActivity(), com.brivibex.core.R.drawable.popup_arrow), PoemsMobileUtils.rotateImage(getActivity(), com.brivibex.core.R.drawable.popup_arrow, 0));
            watchlistGroupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onGroupClick(position);
                    groupDropDownPopUp.dismiss();
                }
            });
            groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
        } else {
            // One column per group puts every group on a single row of the tablet menu.
            watchListTabletHolder.topMenu.setNumColumns(groupDropDownAdapter.getCount());
            watchListTabletHolder.topMenu.setAdapter(groupDropDownAdapter);
        }

        if (horizontalAdapter.getCount() > 0) {
            String lastSelectedGroup = getLastSelectedWatchlistIdForGroup();
            boolean isFirstScenario = true;
            for (int count = 0; count < horizontalAdapter.getCount(); count++) {
                String currentId = ((WatchlistDataList) horizontalAdapter.getItem(count)).getWatchlistID();
                if (lastSelectedGroup != null && lastSelectedGroup.equals(currentId)) {
                    onGroupClick(count);
                    isFirstScenario = false;
                    break;
                }
            }
            // Also covers a stored id that was deleted on the server since it was saved.
            if (isFirstScenario) {
                onGroupClick(0);
            }
        }
    }

    private void onGroupClick(int position) {
        // Streaming is stopped before the new group's symbols are requested, and the new position
        // is stored after the request is made.
        unsubscribeStreaming();
        mWatchListModel.sendWatchListSymbolRequest(((WatchlistDataList) groupDropDownAdapter.getItem(position)).getWatchlistID());
        groupDropDownAdapter.setmSelectedPos(position);
        // The toolbar title is shared: a watchlist hidden under another screen (a quote opened
        // by a link) leaves it to that screen, and onFragmentResume sets it on return.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            // On tablets the menu is refreshed so its item views are redrawn with the new
            // selection.
            if (isVisible())
                watchListGroupSpinner.setText(((WatchlistDataList) groupDropDownAdapter.getItem(position)).getName());
        } else
            groupDropDownAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the grid adapter and refreshes it shortly after a streaming flash.
     */
    @Override
    public void setUpGridAdapter(final WatchlistGridAdapter adapter) {
        // Installing the adapter clears the empty-view state; the flash flag is handled as in
        // onSuccess.
        mGridView.setAdapter(adapter);
        isEmptyViewVisible = false;
        try {
            if (adapter.isStreamingFlashEnabled()) {
                adapter.setStreamingFlashEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 200L);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Switches the watchlist to the grid view.
     */
    @Override
    public void showGrid() {
        // While the empty view is visible, only the mode is recorded in the model and the views
        // are left unchanged; otherwise the table is hidden and the model builds the grid adapter.
        unsubscribeStreaming();
        if (!isEmptyViewVisible) {
            mHorizontalListView.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mWatchListModel.initializeGridAdapter();
        } else
            mWatchListModel.setGridSelected(true);

    }

    @Override
    public void showList() {
        // Mirror of showGrid for the table.
        unsubscribeStreaming();
        if (!isEmptyViewVisible) {
            mHorizontalListView.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
            mWatchListModel.showListViewAdapter();
        } else
            mWatchListModel.setGridSelected(false);
    }

    /**
     * This method is used to store the last selected i.e the selected group position and the list or grid view is displayed
     */
    private void storeLastSelected() {
        // The mode is recorded only when exactly one of table and grid is visible; when both are
        // hidden (empty view), the model keeps its previous mode. If no group is available the
        // lookup throws, and the failure is logged after the position has already been saved.
        try {
            if (mHorizontalListView.getVisibility() == View.VISIBLE && mGridView.getVisibility() == View.GONE) {
                mWatchListModel.setListViewSelected(true);
            } else if (mHorizontalListView.getVisibility() == View.GONE && mGridView.getVisibility() == View.VISIBLE) {
                mWatchListModel.setGridSelected(true);
            }
            storeTheLastSelected(groupDropDownAdapter.getmSelectedPos() + "");
            storeTheLastSelectedWatchlistID(((WatchlistDataList) groupDropDownAdapter.getItem(groupDropDownAdapter.getmSelectedPos())).getWatchlistID());
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Method to store last selected in preferences
     *
     * @param lastSelected last selected postion
     */
    private void storeTheLastSelected(String lastSelected) {
        // Stored as a string; the saved watchlist id, not this position, is what showGroupData
        // uses to restore the selection.
        MSFSharedPreference preferences = new MSFSharedPreference(getActivity());
        preferences.putString(getActivity().getResources().getString(R.string.WATCHLIST_GROUP_POS), lastSelected);
    }

    /**
     * Method to store last selected watchlist ID in preferences
     * @param lastSelected
     */
    private void storeTheLastSelectedWatchlistID(String lastSelected) {
        // The id is stored under the WATCHLIST_GROUP_NAME key, which
        // getLastSelectedWatchlistIdForGroup reads.
        MSFSharedPreference preferences = new MSFSharedPreference(getActivity());
        preferences.putString(getActivity().getResources().getString(R.string.WATCHLIST_GROUP_NAME), lastSelected);
    }

    /**
     * Method to get the last selected watchlist ID from preferences
     *
     * @return last selected watchlist ID
     */
    private String getLastSelectedWatchlistIdForGroup() {
        // When nothing is stored, showGroupData falls back to the first group.
        MSFSharedPreference preferences = new MSFSharedPreference(getActivity());
        return preferences.getStringValueWithDefault(getActivity().getResources().getString(R.string.WATCHLIST_GROUP_NAME), "");
    }

    /**
     * Only the first SearchComponentView child gets the hint; with none, nothing changes.
     */
    private void updateSearchModule() {
        SearchComponentView searchcomponent;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SearchComponentView) {
                    searchcomponent = (SearchComponentView) fragments.get(i);
                    searchcomponent.setHint("+" + getContext().getResources().getString(com.brivibex.core.R.string.WATCHLIST_SEARCH_HINT));
                    return;
                }
            }
        }
    }

    /**
     * This method is used to move to quotes screen
     *
     * @param counter WatchlistCounter object
     */

    @Override
    public void moveToQuoteScreen(WatchlistCounter counter) {
        // Counters that cannot be converted are ignored. The quote screen receives the converted
        // counter as JSON under "counterObj".
        CounterList counterList = PoemsMobileUtils.from(counter);
        if (counterList == null)
            return;
        Bundle bundle = new Bundle();
        String counterType = new Gson().toJson(counterList);
        bundle.putString("counterObj", counterType);
        if (getActivity() instanceof MainMobileActivity) {
            ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle,R.id.fl_contentLayout,true,false);
        } else if (getActivity() instanceof MainTabletAcivity) {
            // In the tablet grid, a tap navigates only while the grid is enabled, and every tap
            // disables it for 2000 ms, so quick repeated taps open the quote screen once.
            if (mWatchListModel.isGridShowing()) {
                if (mGridView.isEnabled())
                    ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle,R.id.content_middle,true,false);
                mGridView.setEnabled((false));
                mGridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGridView.setEnabled(true);
                    }
                }, 2000);
            } else {
                ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(bundle,R.id.content_middle,true,false);
            }
        }
    }

    /**
     * Dismisses the search component's popup if it is open
     */
    @Override
    public void checkPopupIsOpen() {
        // On tablets the search component is the toolbar's centre fragment and is cast directly;
        // on phones it is the first matching child fragment.
        SearchComponentView mFragment = null;
        if (PoemsMobileUtils.isTablet(getActivity())) {
            mFragment = ((SearchComponentView) getCenterFragment());
        } else {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                for (int j = 0; j < fragments.size(); j++) {
                    if (fragments.get(j) instanceof SearchComponentView) {
                        mFragment = (SearchComponentView) fragments.get(j);
                        break;
                    }
                }
            }
        }
        // Does nothing when no search component is found.
        if (mFragment != null)
            mFragment.dismissPopUp();
    }

    @Override
    public void clearPreviousResults() {

    }

    @Override
    public void receivedSearchResults(List<CounterList> counterList) {

    }

    /**
     * This method is used to show the progress
     */
    @Override
    public void showProgress() {
        // The global loader is shown only when the swipe layout is visible and not already
        // refreshing, so a pull-to-refresh never gets a second spinner.
        if (isFragmentAvailable() && swipeRefreshLayout.getVisibility() == View.VISIBLE && !swipeRefreshLayout.isRefreshing())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        // Mirrors showProgress: an active pull-to-refresh spinner is stopped; otherwise the global
        // loader is hidden.
        if (isFragmentAvailable()) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                ((CommonActivity) getActivity()).hideProgressLoader();
            }
        }
    }

    /**
     * Lets the streamer component be attached to this screen
     */
    @Override
    public boolean isStreamerComponentCanBeAdded() {
        // Always true, so the streamer component may always be attached to this screen.
        return true;
    }

    /**
     * Sending streaming request value to model class to add during initial addition of screen
     */
    @Override
    public void sendInitialStreamingRequest() {

        // With no adapter or an empty table there is nothing to subscribe.
        if (mHorizontalListView.getAdapter() == null || mHorizontalListView.getAdapter().getRowCount() == 0)
            return;
        final int visibleRows = mHorizontalListView.getNumberOfRowsVisible();
        final int firstRow = mHorizontalListView.getFirstRow();
        // The range runs from the first visible row to first + visible: first row 4 with 10
        // visible rows sends (4, 14).
        mWatchListModel.scrollListener(firstRow, visibleRows + firstRow);
    }

    /**
     * This method is used to Un Subscribe the Streaming Id if any present
     */
    @Override
    public void sendUnSubScriptIfAny() {
        unsubscribeStreaming();
    }

    /**
     * scrollToBottom method is used to scroll to the bottom of the list
     */
    @Override
    public void scrollToBottom() {
        // The grid smoothly scrolls to its last index, and the table jumps to 2 px short of its
        // maximum vertical scroll.
        if (mWatchListModel.isGridShowing()) {
            if (mGridView.getAdapter() != null) {
                MSFCommonAdapter adapter = (MSFCommonAdapter) mGridView.getAdapter();
                mGridView.smoothScrollToPosition(adapter.getCount() - 1);
            }
        } else {
            mHorizontalListView.scrollTo(0, mHorizontalListView.getMaxScrollY() - 2);
        }
    }

    @Override
    public void updateStreamingResponseToUI() {
        // The touch listener is installed again on every streaming update, with the same behaviour
        // each time.
        super.updateStreamingResponseToUI();
        // Hold back streaming updates while the user is touching the table
        mHorizontalListView.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the event to the table, so scrolling works normally while the
            // listener only tracks touch state.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new press cancels any pending reset, so the flag stays true for as
                        // long as the finger is down.
                        touchResetHandler.removeCallbacks(touchResetRunnable);
                        did_touch = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // A reset posted by an earlier release is cancelled by a later touch
                        // or release.
                        touchResetHandler.removeCallbacks(touchResetRunnable);
                        // Example: releasing at t = 0 s means an update at t = 2 s is skipped and
                        // one at t = 3.1 s is applied. Skipped updates are not replayed by this
                        // method.
                        touchResetHandler.postDelayed(touchResetRunnable, 3000);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        did_touch = true;
                        break;
                }

                return false;
            }
        });
        if (!did_touch)
            mWatchListModel.updateStreamResponseToUI();
    }

    @Override
    public void handleStreamResponse(List<StreamerParser> streamerParser) {
        super.handleStreamResponse(streamerParser);
        // Hands the parsed stream to the model after the superclass has processed it.
        mWatchListModel.handleStreamResponse(streamerParser);
    }

    @Override
    public void changeStreamMapping(ArrayList<WatchlistCounter> counterArrayList) {
        mWatchListModel.changeStreamMapping(counterArrayList);
    }

    SwipeRefreshLayout.OnRefreshListener mSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The flag stays true after the first pull, and the selected group is simply requested
            // again through onGroupClick.
            isRefreshTriggered = true;
            if (groupDropDownAdapter != null) {
                int groupSelected = groupDropDownAdapter.getmSelectedPos();
                onGroupClick(groupSelected);
            }
        }
    };

    /**
     * Opens the group drop-down from the toolbar title
     */
    View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Has an effect only on phones once groups have loaded; it opens the popup, shows the
            // shadow overlay and dims the toolbar, all undone by popUpDismissListener.
            if (groupDropDownPopUp != null) {
                checkPopupIsOpen();
                groupDropDownPopUp.show();
                shadowLayout.setVisibility(View.VISIBLE);
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.dim_toolbar));
            }
        }
    };

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public int getFirstRow() {
        return mHorizontalListView.getFirstRow();
    }

    @Override
    public int getVisibleRows() {
        return mHorizontalListView.getNumberOfRowsVisible();
    }

    @Override
    public boolean isRefreshTriggered() {
        return isRefreshTriggered;
    }

    @Override
    public GridView getGridView() {
        return mGridView;
    }

    @Override
    public TableFixHeaders getTableFixHeaders() {
        return mHorizontalListView;
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment mDialogFragment, Bundle bundle) {
        super.onSuccessDialog(mDialogFragment, bundle);

        // With a bundle, the trade screen opens with the counter details it carries: a missing
        // counter id or product becomes "", and a missing bid/ask value becomes -1.
        if (bundle == null)
            return;
        String counterObj = null;
        if (bundle.containsKey("counterObj")) {
            counterObj = bundle.getString("counterObj");
        }
        String counterId = bundle.getString("TRADE_TWOFA_COUNTERID", "");
        String counterProd = bundle.getString("TRADE_TWOFA_PRODUCT", "");
        String counterName = bundle.getString("TRADE_TWOFA_NAME");
        String marketType = bundle.getString("TRADE_TWOFA_MARKET");
        String fromScreen = bundle.getString("TRADE_TWOFA_COLUMN");
        int isBidOrAskOperation = bundle.getInt("TRADE_TWOFA_ISBID_ASK", -1);
        moveToTradeFragment(counterId, counterProd, counterName, marketType, fromScreen, isBidOrAskOperation, true, false,counterObj);

    }

    @Override
    public void onFailure(CommonDialogFragment mDialogFragment) {
        super.onFailure(mDialogFragment);
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
    }

    @Override
    public void onDrawerStateChanged(int i) {
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_WATCHLIST);
    }

    /**
     * Sends a "Watchlist" event with no extra values to the AppsFlyer SDK each time initVariables
     * runs.
     */
    private void logAFEventWatchlist() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().trackEvent(getContext(), "Watchlist", eventValue);

    }

    @Override
    public String getCurrentWatchListId() {
        return mWatchListModel.getWatchListId();
    }

    @Override
    public String getToolBarComponent() {
        return getString(R.string.WATCHLIST_TOOLBAR);
    }

    @Override
    public void setTitleText(String titleText) {
        super.setTitleText(titleText);
    }

    /**
     * Works only under MainTabletAcivity; any other activity fails the cast.
     */
    private void setUpsearchFragment() {
        SearchComponentView searchcomponent = new SearchComponentView();
        ((MainTabletAcivity) getActivity()).setToolbarCenterFragment(searchcomponent);
    }

    /**
     * Acts on the first SearchComponentView child only. Hiding also closes its popup, and the
     * child must already have a view.
     */
    private void showHideSearchModule(boolean show) {
        SearchComponentView searchcomponent;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof SearchComponentView) {
                    searchcomponent = (SearchComponentView) fragments.get(i);
                    if (show) {
                        searchcomponent.getView().setVisibility(View.VISIBLE);
                    } else {
                        searchcomponent.getView().setVisibility(View.GONE);
                        searchcomponent.dismissPopUp();
                    }
                    return;
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablets ignore configuration changes here. On phones the stored language is applied
        // again before the layout is chosen.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            updateLanguage();
            if (newConfig.orientation == Configuration.ORIENTATION_UNDEFINED ||
                    newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                    newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                    newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE ||
                    newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the table switches to the landscape layout, but an active grid
                // keeps the portrait layout; every other orientation gets the portrait layout.
                if (!(mWatchListModel.isGridShowing())) {
                    mWatchListModel.handleLandscapeData();
                } else {
                    mWatchListModel.handlePortraitData();
                }
            } else {
                mWatchListModel.handlePortraitData();
            }
        }
    }

    /**
     * This method is used to handle the configuration changes to the screen
     */
    private void handleConfiguration() {
        // Any orientation other than portrait, including undefined, is treated as landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mWatchListModel.handlePortraitData();
        } else {
            mWatchListModel.handleLandscapeData();
        }
    }

    /**
     * Closes three possible dialogs: the column editor and the context menu, found in the
     * activity's manager by tag, and the two-factor dialog, found in this fragment's child
     * manager. The instanceof checks skip a fragment that reuses a tag with a different type.
     */
    private void dismissDialogs() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        Fragment dialogFragment = manager.findFragmentByTag(ColumnEditDialogFragment.class.getSimpleName());
        if (dialogFragment != null && dialogFragment instanceof ColumnEditDialogFragment) {
            ColumnEditDialogFragment dialogTag = (ColumnEditDialogFragment) dialogFragment;
            dialogTag.dismiss();
        }

        dialogFragment = getChildFragmentManager().findFragmentByTag(TwoFAFragment.class.getSimpleName());
        if (dialogFragment != null && dialogFragment instanceof TwoFAFragment) {
            TwoFAFragment twofa = (TwoFAFragment) dialogFragment;
            twofa.dismiss();
        }
        dialogFragment = manager.findFragmentByTag("CONTEXT_FG");
        if (dialogFragment != null && dialogFragment instanceof WatchListContextMenuDialog) {
            WatchListContextMenuDialog dialogTag = (WatchListContextMenuDialog) dialogFragment;
            dialogTag.dismiss();
        }
    }

    /**
     * Phone-only: every cast requires MainMobileActivity. Entering landscape hides the search bar,
     * open dialogs, the edit and grid actions and the hamburger menu, and locks the drawer closed.
     * The shortcut bar is hidden only when the shortcut preference is 0.
     */
    @Override
    public void handleLandscapeData() {
        if (getActivity() != null) {
            isInLandscapeMode = true;
            if (groupDropDownPopUp!=null) {
                groupDropDownPopUp.dismiss();
            }
            AppPreferenceGetData preferenceGetData = new AppPreferenceGetData(getContext());
            try {
                if (preferenceGetData.getShortcutPrefer() == 0) {
                    ((MainMobileActivity) getActivity()).disableshortcutBar();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            showHideSearchModule(false);
            dismissDialogs();
            if (menuEdit != null)
                menuEdit.setVisible(false);
            if(menuGrid != null)
            menuGrid.setVisible(false);
            ((MainMobileActivity) getActivity()).hideHambergurMenu();
            // The popup is rebuilt so its width is recalculated from the new screen width.
            showGroupData();
            ((MainMobileActivity) getActivity()).getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Reverses handleLandscapeData and unlocks the drawer. Unlike the landscape path, menuEdit and
     * menuGrid are used without a null check, so the options menu must already have been prepared.
     */
    @Override
    public void handlePortraitData() {
        if (getActivity() != null) {
            isInLandscapeMode = false;
            if (groupDropDownPopUp!=null)
                groupDropDownPopUp.dismiss();
            AppPreferenceGetData preferenceGetData = new AppPreferenceGetData(getContext());
            try {
                if (preferenceGetData.getShortcutPrefer() == 0) {
                    ((MainMobileActivity) getActivity()).enableShortCutBar();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            showHideSearchModule(true);
            menuEdit.setVisible(true);
            menuGrid.setVisible(true);
            ((MainMobileActivity) getActivity()).showHamburgerMenu();
            ((MainMobileActivity) getActivity()).getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            dismissDialogs();
            showGroupData();
        }
    }

    /**
     * Maps the stored language value: "1" to English, "2" to Chinese, anything else to Japanese.
     * The non-English cases also clear six saved column entries for the order status and top
     * movers lists. The chosen locale is then written into the shared Resources configuration.
     */
    private void updateLanguage() {
        String language = AppPreferenceGetData.getLanguageValues(false, getContext());
        Locale myLocale;

        if (language.equals("1")) {
            myLocale = new Locale("en");
        } else if (language.equals("2")) {
            myLocale = new Locale("zh");
            MSFSharedPreference sharedPreference = new MSFSharedPreference(getContext());
            sharedPreference.clearString("ORDERSTATUS_COLUMNS");
            sharedPreference.clearString("TOPMOVERS_COLUMN");
            sharedPreference.clearString("TOPMOVERS_COLUMN_SGX");
            sharedPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            sharedPreference.clearString("TOPMOVERS_COLUMN_ID");
            sharedPreference.clearString("TOPMOVERS_COLUMN_H2");

        } else {
            myLocale = new Locale("ja");
            MSFSharedPreference sharedPreference = new MSFSharedPreference(getContext());
            sharedPreference.clearString("ORDERSTATUS_COLUMNS");
            sharedPreference.clearString("TOPMOVERS_COLUMN");
            sharedPreference.clearString("TOPMOVERS_COLUMN_SGX");
            sharedPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            sharedPreference.clearString("TOPMOVERS_COLUMN_ID");
            sharedPreference.clearString("TOPMOVERS_COLUMN_H2");
        }

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public boolean isLandscapeMode() {
        return isInLandscapeMode;
    }

    /**
     * Rebuilds only the phone popup around the existing group adapter and leaves the selection
     * unchanged. It needs watchListGroupSpinner as the anchor, so it is meant for the phone
     * orientation handlers.
     */
    private void showGroupData() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.watchlist_group, null);
        ListView watchlistGroupListView = (ListView) popupView.findViewById(R.id.listView_watchlistGroup);
        watchlistGroupListView.setAdapter(groupDropDownAdapter);
        groupDropDownPopUp = new MSFPopupWindow(getActivity(), watchListGroupSpinner, popupView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
        DisplayMetrics metrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = metrics.widthPixels / 2;
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.setLayoutParams(params1);
        groupDropDownPopUp.setArrowImage(ContextCompat.getDrawable(getActivity(), com.brivibex.core.R.drawable.popup_arrow), PoemsMobileUtils.rotateImage(getActivity(), com.brivibex.core.R.drawable.popup_arrow, 0));
        watchlistGroupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onGroupClick(position);
                groupDropDownPopUp.dismiss();
            }
        });

        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
    }

    /**
     * Streaming updates to the UI are paused whenever the grid is moving and resumed, with a model
     * notification, once it is idle.
     */
    AbsListView.OnScrollListener gridViewScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                setmDisableStreamingToUI(false);
                mWatchListModel.notifyAfterStreamer();
            } else {
                setmDisableStreamingToUI(true);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Pull-to-refresh is enabled only when the first item is at position 0 and its top
            // edge is not above the grid: a top of -6 px disables it, and 0 enables it.
            View v = mGridView == null || mGridView.getChildCount() == 0 ?
                    null : mGridView.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && top >= 0);

            // Update the rows that scrolled into view
            mWatchListModel.listUpdateWhileScrolling();
        }
    };
    /**
     * Table version: vertical scrolling pauses streaming to the UI until onScrollFinished.
     * Scrolling up or a horizontal swipe disables pull-to-refresh, and only onTopReached enables
     * it again. Each action checks isFragmentAvailable first.
     */
    TableFixHeaders.onScrollListener tableFixHeaderScrollListener = new TableFixHeaders.onScrollListener() {


        @Override
        public void onVerticalScrollUp() {
            // Scrolling down does not touch pull-to-refresh, which stays as the last scroll up,
            // top or swipe event left it.
            if (isFragmentAvailable()) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(false);
                setmDisableStreamingToUI(true);
                mWatchListModel.listUpdateWhileScrolling();
            }
        }

        @Override
        public void onVerticalScrollDown() {
            if (isFragmentAvailable()) {
                setmDisableStreamingToUI(true);
                mWatchListModel.listUpdateWhileScrolling();
            }
        }

        @Override
        public void onScrollFinished(int scrollX, int scrollY) {
            if (isFragmentAvailable()) {
                setmDisableStreamingToUI(false);
            }
        }

        @Override
        public void onHorizontalScrollLeft() {

        }

        @Override
        public void onHorizontalScrollRight() {

        }

        @Override
        public void onTopReached() {
            MSFLog.msg("OnTopReached");
            if (isFragmentAvailable() && swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onHorizontalSwipeStarted() {
            if (isFragmentAvailable() && swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(false);

        }

        @Override
        public void onHorizontalSwipeCompleted() {

        }
    };

    /**
     * Tablet group menu. As an inner class it calls the fragment's onGroupClick directly, so a tap
     * on the grid selects that group exactly as the phone popup does.
     */
    public class WatchListTabletHolder {
        @BindView(R.id.top_menu)
        GridView topMenu;

        /**
         * Binding in the constructor means topMenu and its click listener are ready as soon as
         * initVariables creates the holder.
         */
        WatchListTabletHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnItemClick(R.id.top_menu)
        public void onItemClick(int position) {
            onGroupClick(position);
        }
    }
}
