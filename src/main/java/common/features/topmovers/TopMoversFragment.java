/*
 * Runs the top movers screen, which lists counters for a stock product (EQ or ST) or a UT product.
 * The counters appear either in a fixed-header table or in a grid with heat-map colouring, and the
 * screen adds pull-to-refresh, a text filter, a product popup and a draggable hint button.
 * Selections from the phone spinners, or from the tablet toolbar through the IToolBarClickListener
 * callbacks and the selectedTab fields, become request calls on the TopMoversModel presenter. The
 * presenter answers through the ITopMoversViewPresenter methods here, which install adapters, show
 * empty views and toggle progress. initVariables must run first, because it creates the presenter
 * that every listener calls. The last exchange and market are kept in AppCache as
 * "exchange,market", and the chosen product position is kept in a shared preference.
 */
package common.features.topmovers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.adapter.SpinnerAdapter;
import common.features.adapter.TopMoversHorizontalListAdapter;
import common.features.adapter.TopMoversUtHorizontalAdapter;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonDialogFragment;
import common.features.commonviews.CommonFragment;
import common.features.tableFixHeaders.TableFixHeaders;
import common.features.two2fa.TwoFAFragment;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobile.MainMobileActivity;

import streamer.StreamerController;
import streamer.StreamerParser;

import tablet.IToolBarClickListener;
import tablet.MainTabletAcivity;

import ui.MSFCommonAdapter;
import ui.MSFPopupWindow;
import ui.MovableFloatingActionButton;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Serves as the view for the presenter and as a drawer, two-factor result and tablet toolbar
 * listener. Phone code reads the bound spinners, while tablet code reads the selectedTab fields
 * that the toolbar callbacks fill in.
 */
public class TopMoversFragment extends CommonFragment implements ITopMoversViewPresenter,
        MainMobileActivity.DrawerListener, TwoFAFragment.ITwoFAResultListener, IToolBarClickListener {

    /**
     * Close control of the phone filter bar; initializeTopMoversUI gives it an icon-font glyph and
     * attaches closeFilterListner.
     */
    @BindView(R.id.tv_TM_closefilter)
    TextView backText;
    /**
     * Set to true when the tablet filter bar is opened and back to false by
     * toolbarOrderSearchClicked; onFragmentResume shows the tablet filter bar again while it is
     * true.
     */
    private boolean isFiltered = false;
    /**
     * Becomes true on a touch or move over the table and blocks streamed updates from being pushed
     * to the UI until touchResetRunnable clears it, 3000 ms after the finger is lifted.
     */
    private boolean did_touch = false;
    /**
     * Created without a Looper argument, so the handler posts to the looper of the thread that
     * builds the fragment; only the touch listener in updateStreamingResponseToUI posts and
     * cancels the reset runnable here.
     */
    private final Handler touchResetHandler = new Handler();
    private final Runnable touchResetRunnable = new Runnable() {
        @Override
        public void run() {
            did_touch = false;
        }
    };
    /**
     * Counter ID passed to setWatchlistGroupAdapter and read later by groupClickListner when the
     * user picks a watchlist group in the dialog.
     */
    private String mCounterId;
    /**
     * Add-to-watchlist dialog built by setWatchlistGroupAdapter; each call replaces it, and
     * groupClickListner dismisses the current one.
     */
    private Dialog mdialog;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_topmovers;
    }


    @BindView(R.id.lvHorizontalOrderList)
    TableFixHeaders tableFixHeaders;

    @BindView(R.id.gridViewTopmovers)
    GridView topMoversGridView;

    @BindView(R.id.spinner_topmovers_market)
    AppCompatSpinner topMoversMarketSpinner;

    @BindView(R.id.spinner_topmovers_exchange)
    AppCompatSpinner topMoversExchangeSpinner;

    @BindView(R.id.view_ele)
    View viewElevation;

    @BindView(R.id.tm_eqview)
    View eqElevationView;

    @BindView(R.id.container_UT_asset)
    RelativeLayout utContainer;

    @BindView(R.id.container_stproduct)
    LinearLayout stContainer;

    @BindView(R.id.spinner_ut_asset)
    AppCompatSpinner topMoversUTAssetSpinner;

    @BindView(R.id.spinner_tm_uttop)
    AppCompatSpinner topMoversUTTopSpinner;

    @BindView(R.id.spinner_topmovers_period)
    AppCompatSpinner topMoversTopPeriodSpinner;

    @BindView(R.id.spinner_ut_heatmap)
    AppCompatSpinner topMoversHeatMapSpinner;

    /**
     * Gives the presenter access to the phone heat-map spinner so it can read or adjust the
     * colouring choice.
     */
    @Override
    public AppCompatSpinner getTopMoversHeatMapSpinner() {
        return topMoversHeatMapSpinner;
    }

    /**
     * Checks the phone market spinner first. If that does not match the market-indices label, or
     * on a tablet, it compares selectedTabMarket, which only the tablet toolbar callbacks set and
     * which starts as "". The result is passed to updateColumnsByExchange together with the
     * exchange name.
     */
    @Override
    public boolean isMarketIndicesSelected() {
        if (!isTablet() && getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
            return true;
        } else {
            if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(selectedTabMarket)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /*
     *
     * To handle the filter container
     * */
    @BindView(R.id.container_filter)
    RelativeLayout sortFilter;

    /**
     * Filter input of the phone filter bar; setTextWatcher installs its watcher, and clearing its
     * text also runs that watcher.
     */
    @BindView(R.id.et_TM_filtertext)
    EditText filterText;

    @BindView(R.id.tv_TM_sort)
    TextView sortHeatMap;

    /**
     * Holds the inflated empty-state view. setUpUtProduct and setUpEqProduct also read its
     * visibility, and skip their container and row resets while the empty view is showing.
     */
    @BindView(R.id.container_topMover)
    RelativeLayout emptyContainer;

    /**
     * Phone-only heat-map controls, shown by showGrid and hidden by showList and on tablets.
     */
    @BindView(R.id.container_heatmap)
    LinearLayout heatMapContainer;

    /**
     * Dimming overlay shown while the product popup is open and hidden again by
     * popUpDismissListener.
     */
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;

    /*
     * @Description: Tablet Toobar Left Icon and Title
     * */
    static class TabToolBarHolder {
        /**
         * Views of the tablet activity toolbar, bound by the holder constructor against
         * getToolbar() of MainTabletAcivity. setUpTabToolBar and onGroupClick write the product
         * icon and the title drop-down through them.
         */
        @BindView(R.id.tab_Group_spinner_toolbar_font)
        TextView tabGroupSpinnerToolbarFont;

        @BindView(R.id.iconTextLeft)
        TextView tabToolBarLeftIcon;

        @BindView(R.id.iconTextTitle)
        TextView tabToolBarLeftTitleDropDown;

        /**
         * Binds against the toolbar view passed in, not against this fragment's layout, so it must
         * only be built on a tablet, as initVariables does.
         */
        TabToolBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Product code set by onGroupClick: "ST" or "UT" on the normal path, and "EQ" or "UT" on its
     * fallback path. It is null before the first product is chosen, and several phone paths read
     * the toolbar icon text instead.
     */
    private String selectedProduct;

    /**
     * Stays null until initVariables creates TopMoversModel; every spinner, menu and scroll
     * callback dereferences it, so those listeners must not fire earlier.
     */
    private ITopMoversModelPresenter mTopMoversModelPresenter = null;

    @BindView(R.id.swipeRefresh_topmovers_Screen)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Delay notice shown for stock products and hidden for UT. The enlarged remove target is laid
     * out ABOVE this view.
     */
    @BindView(R.id.delayText)
    TextView tvDealyText;

    /**
     * To handle the table fixed header
     * - top mover  product and name
     * - filter and grid selection
     */
    TextView toolBarTitle, tvFilter, tvList, topMoversProdoctIcon, topMoversNameFont,
            topMoversName, heatMapText;

    /**
     * Draggable hint button, hidden at start. updateDiscoverUI shows it when the presenter's hint
     * flag is set, and on live accounts initVariables attaches the drag listener to it.
     */
    @BindView(R.id.fab_discover)
    MovableFloatingActionButton discover;

    /**
     * Drop target for the hint button; it appears while dragging and is hidden after a drop or a
     * tap.
     */
    @BindView(R.id.tvHint_Remove)
    ImageView tvRemove;

    @BindView(R.id.topView)
    RelativeLayout topParent;

    private TabToolBarHolder tabToolBarHolder;
    /**
     * Toggled by the menu actions. On a tablet, setUpHeatMapSpinner reads it to show or hide the
     * fourth toolbar spinner and the heat-map control.
     */
    private boolean isHeatMapSelected = false;

    // fields for movable remove view
    private int removeViewOrgWidth = 0;
    /**
     * initVariables sets both sizes to 30 dp in pixels. The drag listener grows them by
     * removeViewSizeAdjustFactor; for example, at density 2.0 the 60 px target becomes (int)(60 *
     * 2.25) = 135 px.
     */
    private int removeViewOrgHeight = 0;
    /**
     * Scale applied to the remove target while the dragged button overlaps it.
     */
    private double removeViewSizeAdjustFactor = 2.25;
    /**
     * Computed in initVariables as removeViewOrgWidth times the adjust factor, for example 135 px
     * at density 2.0.
     */
    private int removeViewHighlightDistance = 0;

    @Override
    public void updateDiscoverUI() {
        // The presenter's hint flag decides between showing the button with its click handlers and
        // hiding both the button and the remove target.
        if (mTopMoversModelPresenter.isHintFlag()) {
            discover.show();
            discover.setOnClickListener(onBtnChatbotClickListener);
            tvRemove.setOnClickListener(onRemoveClickListener);
        } else {
            discover.hide();
            tvRemove.setVisibility(View.GONE);
        }

    }

    /**
     * Drag feedback for the hint button: the remove target appears, grows while overlapped, and a
     * drop onto it sends hint request 1 and hides the button.
     */
    private final MovableFloatingActionButton.MovableFloatingActionListener onMovableFloatingActionListener
            = new MovableFloatingActionButton.MovableFloatingActionListener() {
        @Override
        public void onDragStarted(View view, MotionEvent event) {

        }


        // Called for each move event of a drag. The distance d is only logged; the resize decision
        // comes from isIntersect.
        @Override
        public void onDraging(View view, MotionEvent rawEvent, MotionEvent event) {
            tvRemove.setVisibility(View.VISIBLE);

            // Each coordinate is computed as (position + size) / 2; for example, x = 100 and width
            // = 60 give 80. Both pairs feed calculateDistance only.
            double xDiscoverHintCenter = (tvRemove.getX() + tvRemove.getWidth()) / 2.0f;
            double yDiscoverHintCenter = (tvRemove.getY() + tvRemove.getHeight()) / 2.0f;

            double xDiscoverButtonCenter = (view.getX() + view.getWidth()) / 2.0f;
            double yDiscoverButtonCenter = (view.getY() + view.getHeight()) / 2.0f;

            double d = calculateDistance(xDiscoverHintCenter, yDiscoverHintCenter, xDiscoverButtonCenter, yDiscoverButtonCenter);
            MSFLog.msg("KHIN", String.format("onDraging d=%s BEFORE tvRemove w=%s h=%s", String.valueOf(d), String.valueOf(tvRemove.getWidth()), String.valueOf(tvRemove.getHeight())));

            // enlarge the remove view while the movable button overlaps it
            if (isIntersect(tvRemove, view)) {
                // Comparing the current height with the original size makes the resize happen
                // once, when the overlap starts, instead of on every move event. The ABOVE and
                // CENTER_HORIZONTAL rules keep the grown target centred above the delay text.
                if (tvRemove.getHeight() == removeViewOrgHeight) { // enlarge the view
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvRemove.getLayoutParams();
                    params.width = (int) (removeViewOrgWidth * removeViewSizeAdjustFactor);
                    params.height = (int) (removeViewOrgHeight * removeViewSizeAdjustFactor);
                    params.addRule(RelativeLayout.ABOVE, tvDealyText.getId());
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tvRemove.setLayoutParams(params);
                    tvRemove.requestLayout();
                }
            } else {
                // Once the overlap ends, any height other than the original one is taken as
                // enlarged, so the target is restored to its original size with the same anchoring
                // rules.
                if (tvRemove.getHeight() != removeViewOrgHeight) { // downsize the view
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvRemove.getLayoutParams();
                    params.width = removeViewOrgWidth;
                    params.height = removeViewOrgHeight;
                    params.addRule(RelativeLayout.ABOVE, tvDealyText.getId());
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    tvRemove.setLayoutParams(params);
                    tvRemove.requestLayout();
                }
            }
            MSFLog.msg("KHIN", String.format("onDraging d=%s AFTER tvRemove w=%s h=%s", String.valueOf(d), String.valueOf(tvRemove.getWidth()), String.valueOf(tvRemove.getHeight())));
        }


        // The action on release depends only on whether the hit rectangles overlap; the computed
        // distance is only logged.
        @Override
        public void onDragEnd(View view, MotionEvent event) {

            double xDiscoverHintCenter = (tvRemove.getX() + tvRemove.getWidth()) / 2.0f;
            double yDiscoverHintCenter = (tvRemove.getY() + tvRemove.getHeight()) / 2.0f;

            double xDiscoverButtonCenter = (view.getX() + view.getWidth()) / 2.0f;
            double yDiscoverButtonCenter = (view.getY() + view.getHeight()) / 2.0f;

            double d = calculateDistance(xDiscoverHintCenter, yDiscoverHintCenter, xDiscoverButtonCenter, yDiscoverButtonCenter);
            MSFLog.msg(String.format("onDragEnd d=%s", String.valueOf(d)));

            // dropped on the remove view: hide the hint button
            if (isIntersect(tvRemove, view)) {
                // Hint request 1 is the same call that the remove target's tap handler makes, so
                // dropping the button and tapping the target have the same effect.
                mTopMoversModelPresenter.sendStockDiscoverHintRequest(1);
                view.setVisibility(View.GONE);
            }
            // Hidden after every drop, whether or not the button landed on it; its enlarged size,
            // if any, stays in its layout params until the next drag shrinks it.
            tvRemove.setVisibility(View.GONE);
        }
    };

    /**
     * Rect.intersects needs a strictly positive overlap, so rectangles that only share an edge do
     * not count. For example, a left rect of 0 to 100 and a right rect of 100 to 200 give false.
     */
    private boolean isIntersect(View view1, View view2) {
        Rect r1 = new Rect();
        // getHitRect reports the rectangle in the view's parent coordinates, so both rectangles
        // are compared in those coordinates.
        view1.getHitRect(r1);

        Rect r2 = new Rect();
        view2.getHitRect(r2);

        return Rect.intersects(r1, r2);
    }

    // convert dp to px based on the screen density
    private int covertDpToPixel(int elementSizeInDp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 30 dp at
        // density 1.5 gives 45.5, which becomes 45, and at density 2.0 it gives exactly 60.
        return (int) (elementSizeInDp * (getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    private double calculateDistance(double x1, double y1, double x2, double y2) {
        // Euclidean distance, logged with its squared components before it is returned; for
        // example, (0, 0) and (3, 4) give 9 + 16 = 25, so d = 5.
        double xSquare = Math.pow((x1 - x2), 2.0f);
        double ySquare = Math.pow((y1 - y2), 2.0f);
        double d = Math.sqrt(xSquare + ySquare);
        MSFLog.msg("KHIN", String.format("calculateDistance (%s,%s) (%s,%s) xSquare=%s ySquare=%s d=%s",
                String.valueOf(x1), String.valueOf(y1), String.valueOf(x2), String.valueOf(y2), String.valueOf(xSquare), String.valueOf(ySquare), String.valueOf(d)
        ));
        return d;
    }

    /**
     * Opens the discover screen with the disclaimer button flag set, in the phone content frame or
     * the tablet middle pane depending on the activity type; other activity types do nothing.
     */
    private final View.OnClickListener onBtnChatbotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle args = new Bundle();
            args.putBoolean("IS_SHOW_DISCLAIMER_BUTTON", true);

            if (getActivity() instanceof MainMobileActivity) {
                ((CommonActivity) getActivity()).moveToDiscoverFragment(args, R.id.fl_contentLayout, true, false, 5);
            } else if (getActivity() instanceof MainTabletAcivity) {
                ((CommonActivity) getActivity()).moveToDiscoverFragment(args, R.id.content_middle, true, false, 5);
            }
        }
    };


    /**
     * Tapping the remove target works like dropping the button on it: it sends hint request 1 and
     * hides both views; the null checks allow the call when either view is unbound.
     */
    View.OnClickListener onRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mTopMoversModelPresenter.sendStockDiscoverHintRequest(1);
            if (discover != null) {
                discover.hide();
            }
            if (tvRemove != null) {
                tvRemove.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Phone-only close action, since it casts the activity to MainMobileActivity. It re-enables
     * the menu, hides the filter bar and restores the toolbar.
     */
    View.OnClickListener closeFilterListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            enableMenu();
            sortFilter.setVisibility(View.GONE);
            ((MainMobileActivity) getActivity()).showToolBar();
            try {
                hideKeyboard(getActivity());
                // If the filter held text, clearing it runs the installed watcher with an empty
                // string, which resets the filtering in the presenter.
                filterText.getText().clear();
            } catch (Exception ex) {
                MSFLog.error(Log.getStackTraceString(ex));
            }
        }
    };

    /**
     * Opens the product popup that showGroupData builds, and dims the screen and toolbar behind
     * it; popUpDismissListener undoes both.
     */
    View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            groupDropDownPopUp.show();
            shadowLayout.setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.dim_toolbar));
        }
    };


    MSFPopupWindow groupDropDownPopUp = null;
    MSFCommonAdapter groupDropDownAdapter = null;

    /**
     * Feature : Exchange Spinner in Top Movers Screen.
     * <p/>
     * On selection of an exchange, the market info spinner is updated and the data
     * for the selected market is requested from the server.
     */
    AdapterView.OnItemSelectedListener exchangeSpinnerSelectionListner = new AdapterView.OnItemSelectedListener() {

        // The market adapter is rebuilt for the new exchange first, and the market spinner is read
        // afterwards. The market label picks the request: market indices, STI components, the
        // not-available label (the "HK Pre-IPO" exchange with type 6, otherwise world indices), or
        // the general request. For example, exchange 2 with an ordinary market at position 0 sends
        // getTopMoversRequestParameter(2, 1), because market positions are sent 1-based.
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            mTopMoversModelPresenter.setUpMarketInfoAdapter(topMoversExchangeSpinner.getSelectedItem().toString());
            clearFilterText();
            if (topMoversExchangeSpinner.getSelectedItem() != null && topMoversMarketSpinner.getSelectedItem() != null) {
                // Saves the pair as "exchange,market", which setUpExchangeSpinnerAdapter later
                // splits on the comma to restore the exchange.
                AppCache.getInstance(getActivity()).put(Constants.TOPMOVERS_LASTVIEWEDITEM, topMoversExchangeSpinner.getSelectedItem().toString() + "," + topMoversMarketSpinner.getSelectedItem().toString());
                if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                    mTopMoversModelPresenter.sendEQMarketIndicesRequest(topMoversExchangeSpinner.getSelectedItemPosition(), topMoversMarketSpinner.getSelectedItemPosition() + 1);
                } else if (topMoversMarketSpinner.getSelectedItem() != null && getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_STICOMPONENTS).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                    mTopMoversModelPresenter.sendSTIndicesComponentCounter(topMoversExchangeSpinner.getSelectedItemPosition(), "STI");
                } else if (topMoversMarketSpinner.getSelectedItem() != null && getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                    if (((String) topMoversExchangeSpinner.getSelectedItem()).trim().equalsIgnoreCase("HK Pre-IPO")) {
                        mTopMoversModelPresenter.getTopMoversRequestParameter(topMoversExchangeSpinner.getSelectedItemPosition(), 6);
                    } else {
                        mTopMoversModelPresenter.sendWorldIndicesCounter(topMoversExchangeSpinner.getSelectedItemPosition());
                    }
                } else if (marketSpinnerSelectionListner != null) {
                    mTopMoversModelPresenter.getTopMoversRequestParameter(pos, topMoversMarketSpinner.getSelectedItemPosition() + 1);
                }
                // Runs after the request for every non-null selection, so the table columns follow
                // the exchange and the market-indices state.
                mTopMoversModelPresenter.updateColumnsByExchange(topMoversExchangeSpinner.getSelectedItem().toString(), isMarketIndicesSelected());
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            return;
        }
    };

    /**
     * Feature : MarketInfo Spinner in Top Movers Screen.
     * <p/>
     * On selection of a market, the data for the selected market of the current
     * exchange is requested from the server.
     */
    AdapterView.OnItemSelectedListener marketSpinnerSelectionListner = new AdapterView.OnItemSelectedListener() {

        // Same branching as the exchange listener, but here the callback's pos is the market
        // position. The "save to AppCache" step is guarded by null checks, while the label
        // comparisons that follow read the selected item directly.
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            clearFilterText();
            Boolean isMarketInfoSpinnerDisabled = false;
            if (topMoversMarketSpinner.getSelectedItem() != null && topMoversExchangeSpinner.getSelectedItem() != null) {
                AppCache.getInstance(getActivity()).put(Constants.TOPMOVERS_LASTVIEWEDITEM, topMoversExchangeSpinner.getSelectedItem().toString() + "," + topMoversMarketSpinner.getSelectedItem().toString());
            }
            if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                mTopMoversModelPresenter.sendEQMarketIndicesRequest(topMoversExchangeSpinner.getSelectedItemPosition(), pos + 1);
            } else if (topMoversMarketSpinner.getSelectedItem() != null && getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_STICOMPONENTS).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                mTopMoversModelPresenter.sendSTIndicesComponentCounter(topMoversExchangeSpinner.getSelectedItemPosition(), "STI");
            } else if (topMoversMarketSpinner.getSelectedItem() != null && getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                if (((String) topMoversExchangeSpinner.getSelectedItem()).trim().equalsIgnoreCase("HK Pre-IPO")) {
                    mTopMoversModelPresenter.getTopMoversRequestParameter(topMoversExchangeSpinner.getSelectedItemPosition(), 6);
                } else {
                    mTopMoversModelPresenter.sendWorldIndicesCounter(topMoversExchangeSpinner.getSelectedItemPosition());
                }
            } else {
                mTopMoversModelPresenter.getTopMoversRequestParameter(topMoversExchangeSpinner.getSelectedItemPosition(), pos + 1);
            }
            // The flag is never changed in this method, so the market spinner is enabled again
            // with the normal border after each market selection.
            changeDisplayStateOfMarketInfoSpinner(isMarketInfoSpinnerDisabled);

            // Columns are updated after the request, using the exchange spinner's current item and
            // the market-indices state.
            mTopMoversModelPresenter.updateColumnsByExchange(topMoversExchangeSpinner.getSelectedItem().toString(), isMarketIndicesSelected());
        }

        public void onNothingSelected(AdapterView<?> parent) {
            return;
        }
    };

    /**
     * Feature    : Italic UT
     * Description: Italic UT TYpe of Rank spinner selection listner
     */
    AdapterView.OnItemSelectedListener utRankTypeListner = new AdapterView.OnItemSelectedListener() {

        // Rank position, 1-based period and asset name make up the UT request; for example, rank 0
        // with the period spinner at position 2 sends (0, 3, asset). Nothing is sent while the
        // asset spinner has no item or an empty label.
        public void onItemSelected(AdapterView<?> parent, View view, final int pos, long id) {
            clearFilterText();
            if (topMoversUTAssetSpinner.getSelectedItem() != null && !topMoversUTAssetSpinner.getSelectedItem().toString().equals("")) {
                mTopMoversModelPresenter.sendTopMoversUTTopCounter(pos, topMoversTopPeriodSpinner.getSelectedItemPosition() + 1, topMoversUTAssetSpinner.getSelectedItem().toString());
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            return;
        }
    };


    /**
     * Feature    : Italic UT
     * Description: Italic UT rank Period Selection type
     */
    AdapterView.OnItemSelectedListener utPeriodListner = new AdapterView.OnItemSelectedListener() {

        // The UT columns are switched to the new period before the request goes out, so rows that
        // arrive are shown in the columns for that period.
        public void onItemSelected(AdapterView<?> parent, View view, final int pos, long id) {
            clearFilterText();
            if (topMoversUTAssetSpinner.getSelectedItem() != null && !topMoversUTAssetSpinner.getSelectedItem().toString().equals("")) {
                mTopMoversModelPresenter.updateUTColumnAsPerPeriodSelection(pos + 1);
                mTopMoversModelPresenter.sendTopMoversUTTopCounter(topMoversUTTopSpinner.getSelectedItemPosition(), pos + 1, topMoversUTAssetSpinner.getSelectedItem().toString());
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            return;
        }
    };

    /**
     * Feature    : Italic UT
     * Description: Italic UT asset type listner
     */
    AdapterView.OnItemSelectedListener utAssetTypeListner = new AdapterView.OnItemSelectedListener() {

        // A rank position of -1 means the rank spinner has no selection yet, for example before
        // its delayed adapter is set by setUpSpinner, so no request is sent then.
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            clearFilterText();

            if (topMoversUTTopSpinner.getSelectedItemPosition() != -1) { // when spinner is initialised
                mTopMoversModelPresenter.sendTopMoversUTTopCounter(topMoversUTTopSpinner.getSelectedItemPosition(), topMoversTopPeriodSpinner.getSelectedItemPosition() + 1, topMoversUTAssetSpinner.getSelectedItem().toString());
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            return;
        }
    };

    /**
     * Feature    : Italic UT
     * Description: Italic UT heat map listner
     */
    AdapterView.OnItemSelectedListener heatMapSpinnerListner = new AdapterView.OnItemSelectedListener() {

        // Recolours the grid for the chosen basis and records the position on the adapter, which
        // other paths also sync after resetting the selection.
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (topMoversHeatMapSpinner != null && topMoversHeatMapSpinner.getAdapter() != null) {
                mTopMoversModelPresenter.applyColorBasedOn(topMoversHeatMapSpinner.getSelectedItem().toString());
                ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).setLastSelectedPos(pos);
            }
        }


        public void onNothingSelected(AdapterView<?> parent) {
            return;
        }
    };

    /**
     * Feature    : Italic UT & Top Movers
     * Description: Swipe Refresh
     */
    private SwipeRefreshLayout.OnRefreshListener swipreRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        // Re-sends the request that matches the current selection. On a phone, the EQ icon text
        // with non-empty exchange and market spinners picks the stock branches; otherwise,
        // non-empty UT spinners pick the UT request. On a tablet, any product other than EQ or ST
        // counts as UT, and the stored toolbar fields are used.
        @Override
        public void onRefresh() {
            if (!isTablet()) {
                // Top Mover EQ & ST
                if (topMoversProdoctIcon.getText().toString().equalsIgnoreCase("EQ") && topMoversMarketSpinner != null && topMoversMarketSpinner.getAdapter().getCount() > 0 && topMoversExchangeSpinner != null && topMoversExchangeSpinner.getAdapter().getCount() > 0) {
                    if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                        mTopMoversModelPresenter.sendEQMarketIndicesRequest(topMoversExchangeSpinner.getSelectedItemPosition(), topMoversMarketSpinner.getSelectedItemPosition() + 1);
                    } else if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_STICOMPONENTS).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                        mTopMoversModelPresenter.sendSTIndicesComponentCounter(topMoversExchangeSpinner.getSelectedItemPosition(), "STI");
                    } else if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(topMoversMarketSpinner.getSelectedItem().toString())) {
                        if (topMoversExchangeSpinner.getSelectedItem() != null
                                && topMoversExchangeSpinner.getSelectedItem().equals("HK Pre-IPO")) {
                            // In this refresh path the Pre-IPO request passes the market position
                            // plus 6, while the selection listeners pass a fixed 6.
                            mTopMoversModelPresenter.getTopMoversRequestParameter(topMoversExchangeSpinner.getSelectedItemPosition(), topMoversMarketSpinner.getSelectedItemPosition() + 6);
                        } else {
                            mTopMoversModelPresenter.sendWorldIndicesCounter(topMoversExchangeSpinner.getSelectedItemPosition());
                        }
                    } else {
                        mTopMoversModelPresenter.getTopMoversRequestParameter(topMoversExchangeSpinner.getSelectedItemPosition(), topMoversMarketSpinner.getSelectedItemPosition() + 1);
                    }

                } else if (topMoversTopPeriodSpinner != null && topMoversTopPeriodSpinner.getAdapter().getCount() > 0 && topMoversUTTopSpinner != null && topMoversUTTopSpinner.getAdapter().getCount() > 0 && topMoversUTAssetSpinner != null && topMoversUTAssetSpinner.getAdapter().getCount() > 0) {
                    mTopMoversModelPresenter.sendTopMoversUTTopCounter(topMoversUTTopSpinner.getSelectedItemPosition(), topMoversTopPeriodSpinner.getSelectedItemPosition() + 1, topMoversUTAssetSpinner.getSelectedItem().toString());
                }
            } else {
                // Tablet values come from the toolbar callbacks. The period position is stored
                // 0-based and sent 1-based, like on the phone.
                if (!"EQ".equalsIgnoreCase(getSelectedProduct()) && !"ST".equalsIgnoreCase(getSelectedProduct())) {
                    mTopMoversModelPresenter.sendTopMoversUTTopCounter(utTabRankSelectedPos, utTabSelectedPeriodPos + 1, utTabAssetSelectedItem);
                } else {
                    if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(selectedTabMarket)) {
                        mTopMoversModelPresenter.sendEQMarketIndicesRequest(selectedExchangeTabPosition, selectedMarketPosition + 1);
                    } else if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_STICOMPONENTS).equalsIgnoreCase(selectedTabMarket)) {
                        mTopMoversModelPresenter.sendSTIndicesComponentCounter(selectedExchangeTabPosition, "STI");
                    } else if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(selectedTabMarket)) {
                        if (selectedTabExchange.equals("HK Pre-IPO")) {
                            mTopMoversModelPresenter.getTopMoversRequestParameter(selectedExchangeTabPosition, 6);
                        } else {
                            mTopMoversModelPresenter.sendWorldIndicesCounter(selectedExchangeTabPosition);
                        }
                    } else {
                        mTopMoversModelPresenter.getTopMoversRequestParameter(selectedExchangeTabPosition, selectedMarketPosition + 1);
                    }
                }
            }
        }
    };

    /**
     * Feature : Product group drop-down popup dismissal
     */
    PopupWindow.OnDismissListener popUpDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            shadowLayout.setVisibility(View.GONE);
            getActivity().findViewById(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT);
        }
    };


    /**
     * Feature : Top movers Table Scroll
     *  Listen for table scrolls to enable or disable pull to refresh.
     */
    private TableFixHeaders.onScrollListener tableFixHeaderScrollListner = new TableFixHeaders.onScrollListener() {
        @Override
        public void onVerticalScrollUp() {
            // Disable pull to refresh
            if (isFragmentAvailable() && swipeRefreshLayout != null) {
                // isFragmentAvailable is checked first so that a scroll callback arriving while
                // the fragment is unavailable does not touch the layout.
                swipeRefreshLayout.setEnabled(false);
            }
        }

        @Override
        public void onScrollFinished(int currentFirstVisiblePosition, int CurrentLastVisibleposition) {

        }

        @Override
        public void onHorizontalSwipeStarted() {

        }

        @Override
        public void onHorizontalSwipeCompleted() {

        }

        @Override
        public void onVerticalScrollDown() {
            // Not used
        }

        @Override
        public void onTopReached() {
            // Enable pull to refresh
            if (isFragmentAvailable() && swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
        }

        @Override
        public void onHorizontalScrollLeft() {
            disablePullToRefresh();
        }

        @Override
        public void onHorizontalScrollRight() {
            disablePullToRefresh();
        }
    };

    /**
     * Feature : Top movers Grid Scroll
     */
    AbsListView.OnScrollListener gridViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // if first item is visible then check if first item is fully visible or not
            int topRowVerticalPosition = (topMoversGridView == null || topMoversGridView.getChildCount() == 0) ? 0 : topMoversGridView.getChildAt(0).getTop();
            swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
        }
    };

    /**
     * Picking a group in the add-to-watchlist dialog sends the add request for the counter
     * remembered in mCounterId, then closes the dialog.
     */
    public AdapterView.OnItemClickListener groupClickListner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            WatchlistDataList watchlistDataValue = (WatchlistDataList) parent.getAdapter().getItem(position);
            mTopMoversModelPresenter.sendAddWatchlistRequest(mCounterId, watchlistDataValue.getName(), watchlistDataValue.getWatchlistID());
            mdialog.dismiss();
        }

    };

    @Override
    protected void initVariables(View rootView) {
        // The hint button starts hidden; updateDiscoverUI shows it later if the presenter's hint
        // flag is set.
        if (discover != null) {
            discover.hide();
        }
        // Connect to UI and setup Top Movers UI.
        if (isTablet()) {
            // The tablet toolbar holder is built before the presenter, because presenter callbacks
            // such as showGroupData anchor the popup on its title view.
            tabToolBarHolder = new TabToolBarHolder(((MainTabletAcivity) getActivity()).getToolbar());
        }
        // The presenter must exist before setUpListners and the UI setup below, since all those
        // listeners and helpers call into it.
        mTopMoversModelPresenter = new TopMoversModel(this, getActivity());
        mTopMoversModelPresenter.initizalizeDefaultView();
        setUpListners();

        mTopMoversModelPresenter.updateColumns();
        // Initial UT column set 3; setUpUtPeriodSpinnerAdapter selects period position 2, which
        // the period listener sends as 3.
        mTopMoversModelPresenter.updateUTColumn(3);

        // Starts the exchange list request, whose answer comes back through
        // setUpExchangeSpinnerAdapter.
        mTopMoversModelPresenter.getStocksSupportedExchangeRequest(Constants.LTP_POSITION);

        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        topMoversGridView.setOnScrollListener(gridViewScrollListener);
        initializeTopMoversUI();
        setUpSpinner();
        // Logs the event named by getFlurryEventName each time the views are initialised.
        logFlurryEvent(getFlurryEventName());

        // The hint request, the drag listener and the remove-target sizing are only set up for
        // live accounts; otherwise only the initial hide above applies.
        if (PoemsUtils.isLiveAccount(getActivity())) {
            mTopMoversModelPresenter.sendStockDiscoverHintRequest(0);
            discover.setMovableFloatingActionListener(onMovableFloatingActionListener);
            tvRemove.setOnClickListener(onRemoveClickListener);

            // save original size in pixel of remove view
            removeViewOrgWidth = removeViewOrgHeight = covertDpToPixel(30);
            // distance between remove view and floating button when both are touched
            removeViewHighlightDistance = (int) (removeViewOrgWidth * removeViewSizeAdjustFactor);

            // Kept hidden until a drag starts, so the target appears only while the button is
            // moving.
            tvRemove.setVisibility(View.GONE);
        }

    }

    /**
     * The heat-map spinner is set up at once, while the rank, period and asset spinners are set up
     * 500 ms later on the handler's looper. Until then, utAssetTypeListner sees a rank position of
     * -1 and skips its request.
     */
    private void setUpSpinner() {
        mTopMoversModelPresenter.setUpHeatMapSpinner();
        Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mTopMoversModelPresenter.setUpTopPerformSpinner();
                mTopMoversModelPresenter.setUpPeriodSpinner();
                if (PoemsUtils.isLiveAccount(getActivity()))
                    mTopMoversModelPresenter.sendGetUtAssetRequest();
            }
        }, 500);


    }

    /**
     * All spinner, refresh and scroll listeners must be attached before any adapter is set, since
     * each of them sends its request from onItemSelected.
     */
    private void setUpListners() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(swipreRefreshListener);
        topMoversExchangeSpinner.setOnItemSelectedListener(exchangeSpinnerSelectionListner);
        topMoversMarketSpinner.setOnItemSelectedListener(marketSpinnerSelectionListner);
        topMoversUTTopSpinner.setOnItemSelectedListener(utRankTypeListner);
        topMoversTopPeriodSpinner.setOnItemSelectedListener(utPeriodListner);
        topMoversUTAssetSpinner.setOnItemSelectedListener(utAssetTypeListner);
        topMoversHeatMapSpinner.setOnItemSelectedListener(heatMapSpinnerListner);
        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        topMoversGridView.setOnScrollListener(gridViewScrollListener);
    }

    private void initializeTopMoversUI() {
        // The menu from onCreateOptionsMenu and onPrepareOptionsMenu only appears once this flag
        // is set.
        setHasOptionsMenu(true);
        // On a tablet the cast to MainMobileActivity throws; the exception is logged and setup
        // continues.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((MainMobileActivity) getActivity()).setmDrawerListener(this);
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }

        // Phone layout with a toolbar: the toolbar's product icon and title become this screen's
        // product picker, the current top movers are set to "ST", and taps on the title or glyph
        // open the product popup.
        if (!PoemsMobileUtils.isTablet(getActivity()) && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = ((Toolbar) getActivity().findViewById(R.id.toolbar));
            if (toolbar != null) {
                topMoversProdoctIcon = ((TextView) toolbar.findViewById(R.id.toolbarProductIcon));
                PoemsMobileUtils.setProductIcon(getActivity(), "ST", "EQ", topMoversProdoctIcon);
                mTopMoversModelPresenter.setCurrentTopMovers("ST");
                topMoversProdoctIcon.setVisibility(View.VISIBLE);
                topMoversName = ((TextView) toolbar.findViewById(R.id.toolbar_title));
                topMoversNameFont = ((TextView) toolbar.findViewById(R.id.Group_spinner_toolbar_font));
                topMoversNameFont.setText("l");
                topMoversNameFont.setTextColor(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange_dark));
                ((CommonActivity) getActivity()).setTypefaceForIcon(topMoversNameFont);
                topMoversName.setVisibility(View.VISIBLE);
                topMoversNameFont.setVisibility(View.VISIBLE);
                topMoversName.setOnClickListener(groupClickListener);
                topMoversNameFont.setOnClickListener(groupClickListener);

                toolBarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
                toolBarTitle.setOnClickListener(groupClickListener);
            }
        } else {
            stContainer.setVisibility(View.GONE);
            utContainer.setVisibility(View.GONE);
            heatMapContainer.setVisibility(View.GONE);
        }
        backText.setText("e");

        setTextViewTypeFace(backText);

        backText.setOnClickListener(closeFilterListner);

        // handleGroupData("") is called last, after the toolbar views it may call back into, such
        // as through onSuccessTopMovers, are wired.
        mTopMoversModelPresenter.showTheDefaultView();
        mTopMoversModelPresenter.handleGroupData("");
    }

    private void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View view = ((Activity) context).getCurrentFocus();
        // With no focused view there is no window token to close the keyboard for, so the method
        // returns.
        if (view == null)
            return;
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onFragmentResume() {
        // Any exception in the resume steps is logged and the remaining steps are skipped.
        try {
            if (tvRemove != null && tvRemove.getVisibility() == View.VISIBLE) {
                tvRemove.setVisibility(View.GONE);
            }
            // On a phone the toolbar returns only while the filter bar is closed. With the filter
            // open, the action bar stays hidden so that the filter bar takes its place.
            if (!PoemsMobileUtils.isTablet(getActivity()) && sortFilter.getVisibility() != View.VISIBLE) {
                ((MainMobileActivity) getActivity()).showToolBar();
                ((MainMobileActivity) getActivity()).setmDrawerListener(this);
            } else if (!PoemsMobileUtils.isTablet(getActivity())) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            }
            // The phone title and product views are restored when this is the top fragment, or
            // whenever the fragment is nested in a parent fragment.
            if ((!PoemsMobileUtils.isTablet(getActivity()) && ((CommonActivity) getActivity()).isTopFragment(this)) || getParentFragment() != null) {
                toolBarTitle.setText(getActivity().getResources().getString(com.brivibex.core.R.string.TM_TITLE));
                topMoversProdoctIcon.setVisibility(View.VISIBLE);
                topMoversNameFont.setVisibility(View.VISIBLE);
                topMoversName.setVisibility(View.VISIBLE);
                topMoversName.setOnClickListener(groupClickListener);
                toolBarTitle.setOnClickListener(groupClickListener);
            } else if (PoemsMobileUtils.isTablet(getActivity())) {
                ((MainTabletAcivity) getActivity()).setToolBarTitle("");
                setUpTabDefaultProduct();
                setUpHeatMapSpinner();
                if (isFiltered) {
                    ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(true, getString(com.brivibex.core.R.string.FILTERTOPMOVERS));
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * The first argument controls the second toolbar spinner and the second argument the first;
     * every call in this class passes the same value for both. The third argument shows the UT
     * asset spinner.
     */
    private void setUpTabSpinners(boolean isFirstSpinnerVisible, boolean isSecondSpinnerVisible, boolean isThirdSpinnerVisible) {
        if (isTablet()) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(isFirstSpinnerVisible);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(isSecondSpinnerVisible);
            ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(isThirdSpinnerVisible);
        }
    }

    /**
     * Tablet only, because of the cast: both heat-map toolbar controls follow isHeatMapSelected.
     */
    private void setUpHeatMapSpinner() {
        if (isHeatMapSelected) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(true);
            ((MainTabletAcivity) getActivity()).setUpHeatMapVisibility(true);
        } else {
            ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpHeatMapVisibility(false);
        }
    }

    private void setUpTabDefaultProduct() {
        // The && binds tighter than ||, so the test reads (non-null and ST) or EQ.
        // equalsIgnoreCase returns false for null, so a null product matches no branch and the
        // toolbar is left unchanged.
        if (getSelectedProduct() != null && "ST".equalsIgnoreCase(getSelectedProduct()) || "EQ".equalsIgnoreCase(getSelectedProduct())) {
            setUpTabToolBar("EQ", getString(com.brivibex.core.R.string.TM_TITLE));
            setUpTabSpinners(true, true, false);
        } else if (getSelectedProduct() != null && "UT".equalsIgnoreCase(getSelectedProduct())) {
            setUpTabToolBar("UT", getString(com.brivibex.core.R.string.TM_TITLE));
            setUpTabSpinners(true, true, true);
        }
    }


    /**
     * @param productIcon
     * @param name
     * @Description: Set up Tablet ToolBar Titile Left Icon
     */

    private void setUpTabToolBar(final String productIcon, final String name) {
        // Runs 100 ms after being posted on the icon view, and only on a tablet once the holder
        // exists; it sets the title, the drop-down glyph and the product icon together.
        if (PoemsMobileUtils.isTablet(getActivity()) && tabToolBarHolder != null) {
            tabToolBarHolder.tabToolBarLeftIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabToolBarHolder.tabToolBarLeftTitleDropDown.setText(name);
                    tabToolBarHolder.tabGroupSpinnerToolbarFont.setText("l");
                    setTextViewTypeFace(tabToolBarHolder.tabGroupSpinnerToolbarFont);
                    tabToolBarHolder.tabToolBarLeftIcon.setVisibility(View.VISIBLE);
                    tabToolBarHolder.tabToolBarLeftIcon.setText(productIcon);
                    PoemsMobileUtils.setProductIcon(getActivity(), productIcon, productIcon, tabToolBarHolder.tabToolBarLeftIcon);
                }
            }, 100);
        }
    }

    @Override
    public void updateEmptyView(String headerMsg, String DetailedMsg) {
        // Both names lead to the same empty-state rendering.
        updateEmptyTopCounter(headerMsg, DetailedMsg);
    }

    private void updateEmptyTopCounter(String headerMsg, String DetailedMsg) {
        // On a tablet in grid mode the grid adapter is refreshed first, then sorting and the menu
        // are disabled until removeEmptyView or enableMenu runs again. disableMenu needs the menu
        // views created in onPrepareOptionsMenu.
        if(isTablet() && mTopMoversModelPresenter.isGrid()){
            ((MSFCommonAdapter) topMoversGridView.getAdapter()).notifyDataSetChanged();
        }
        sortHeatMap.setEnabled(false);
        disableMenu();
        emptyContainer.setVisibility(View.VISIBLE);
        // Removing the old children means repeated calls replace the empty view instead of
        // stacking copies.
        emptyContainer.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);


        View rawView = layoutInflater.inflate(R.layout.empty_view, emptyContainer, false);

        TextView headerTextView = (TextView) rawView.findViewById(R.id.tv_header_empty_view);

        headerTextView.setText(headerMsg);

        TextView detailMessageTextView = (TextView) rawView.findViewById(R.id.tv_detailedMessage_empty_view);

        detailMessageTextView.setText(DetailedMsg);
        emptyContainer.addView(rawView);


    }

    /**
     * Feature    : Market Spinner
     * Description: Seting up the market Spinnner Adapter
     */
    @Override
    public void setUpMarketSpinnerAdapter(SpinnerAdapter adapter, int last) {
        // The phone path attaches the listener before setSelection, so selecting the remembered
        // market position starts its request; the tablet path hands the adapter and the selection
        // to the toolbar's second spinner.
        if (!isTablet()) {
            topMoversMarketSpinner.setAdapter(adapter);
            topMoversMarketSpinner.setOnItemSelectedListener(marketSpinnerSelectionListner);
            topMoversMarketSpinner.setSelection(last);
            adapter.notifyDataSetChanged();
        } else {
            ((MainTabletAcivity) getActivity()).setSpinnerSecond(adapter);
            ((MainTabletAcivity) getActivity()).setSpinnerSecond(last);
        }
    }

    /**
     * Feature    : Exchange Spinner
     * Description: Seting up the Exchange Spinnner Adapter
     */
    @Override
    public void setUpExchangeSpinnerAdapter(SpinnerAdapter adapter, ArrayList<String> dynamicColumnName) {

        // Restores the last exchange from the cached "exchange,market" string. For example, a
        // cached "A,B" with "A" at index 3 of dynamicColumnName selects position 3. If the name is
        // missing, a name containing "sse" in any case selects the index of "SSE".
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            topMoversExchangeSpinner.setAdapter(adapter);
            String lastViewedInfo = (String) AppCache.getInstance(getActivity()).get(Constants.TOPMOVERS_LASTVIEWEDITEM);

            if (lastViewedInfo != null && !lastViewedInfo.isEmpty()) {
                String[] exchangeAndMarketName = lastViewedInfo.split(",");
                if (exchangeAndMarketName != null && exchangeAndMarketName.length > 1 && dynamicColumnName.indexOf(exchangeAndMarketName[0]) != -1) {
                    topMoversExchangeSpinner.setSelection(dynamicColumnName.indexOf(exchangeAndMarketName[0]));
                } else {
                    if (exchangeAndMarketName[0].toLowerCase().contains("SSE".toLowerCase())) {
                        topMoversExchangeSpinner.setSelection(dynamicColumnName.indexOf("SSE"));
                    }
                }
                // Columns are updated only when a cached value exists, using whatever exchange
                // ended up selected.
                mTopMoversModelPresenter.updateColumnsByExchange(topMoversExchangeSpinner.getSelectedItem().toString(), isMarketIndicesSelected());
            }
        } else {
            // On a tablet the adapter goes to the first toolbar spinner, which is then made
            // visible.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                ((MainTabletAcivity) getActivity()).setSpinnerFirst(adapter);
                ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(true);
            }
        }
    }

    /**
     * Feature    : Grid Adapter
     * Description: Seting up the grid Adapter
     */
    @Override
    public void setUpGridAdapter(MSFCommonAdapter adapter) {
        // Enables the menu and sets the column count before the adapter is attached, so the grid's
        // first layout uses 7 or 4 columns.
        enableMenu();
        setUpGridColumn();
        topMoversGridView.setAdapter(adapter);
    }

    @Override
    public void updateTopMoversStockListst(TopMoversHorizontalListAdapter adapter) {
        // Hides the empty view and installs the stock table adapter, then reattaches the market
        // listener and enables the menu.
        removeEmptyView();
        tableFixHeaders.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        topMoversMarketSpinner.setOnItemSelectedListener(marketSpinnerSelectionListner);
        enableMenu();

    }

    @Override
    public void updateUtTopMoversStockListst(TopMoversUtHorizontalAdapter TopMoversUtHorizontalAdapter) {
        // UT counterpart of the stock table update, without reattaching the market listener.
        removeEmptyView();
        tableFixHeaders.setAdapter(TopMoversUtHorizontalAdapter);
        TopMoversUtHorizontalAdapter.notifyDataSetChanged();
        enableMenu();
    }

    @Override
    public void showList() {
        // The list and grid modes are exclusive. Both start the presenter's initial streaming
        // subscription for the rows that become visible.
        tableFixHeaders.setVisibility(View.VISIBLE);
        topMoversGridView.setVisibility(View.GONE);
        heatMapContainer.setVisibility(View.GONE);
        mTopMoversModelPresenter.subscribeInitialStreaming();
        viewElevation.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGrid() {
        // The heat-map controls appear only on phones; tablets use the toolbar's fourth spinner
        // instead.
        tableFixHeaders.setVisibility(View.GONE);
        topMoversGridView.setVisibility(View.VISIBLE);
        if (!isTablet()) {
            heatMapContainer.setVisibility(View.VISIBLE);
        }
        viewElevation.setVisibility(View.GONE);
        mTopMoversModelPresenter.subscribeInitialStreaming();

    }

    @Override
    public void initizalizeDefaultView(boolean isGrid) {
        // Called back by the presenter's initizalizeDefaultView with its stored mode.
        if (isGrid) {
            showGrid();
        } else {
            showList();
        }
    }

    @Override
    public void onSuccessTopMovers(MSFCommonAdapter topMoverGrouplistadapter) {
        // Builds the product popup and runs the first product selection, then refreshes the
        // adapter.
        showGroupData(topMoverGrouplistadapter);
        topMoverGrouplistadapter.notifyDataSetChanged();

    }

    @Override
    public void setUpUtAssetSpinnerAdapter(SpinnerAdapter adapter) {
        // UT spinners are filled only while the selected product is UT; the tablet path uses the
        // toolbar's third spinner.
        if (!isTablet() && "UT".equalsIgnoreCase(getSelectedProduct())) {
            topMoversUTAssetSpinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            if ("UT".equalsIgnoreCase(getSelectedProduct())) {
                ((MainTabletAcivity) getActivity()).setSpinnerThird(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUpUtPeriodSpinnerAdapter(SpinnerAdapter adapter) {

        // Position 2 is selected by default, which the period listener sends as period 3. On a
        // tablet the second toolbar spinner holds the period.
        if (!isTablet() && "UT".equalsIgnoreCase(getSelectedProduct())) {
            topMoversTopPeriodSpinner.setAdapter(adapter);
            topMoversTopPeriodSpinner.setSelection(2);
        } else {
            if ("UT".equalsIgnoreCase(getSelectedProduct())) {
                ((MainTabletAcivity) getActivity()).setSpinnerSecond(adapter);
                adapter.notifyDataSetChanged();
                ((MainTabletAcivity) getActivity()).getSpinnerSecond().setSelection(2);
            }
        }
    }

    @Override
    public void setUpUtTopPerformSpinnerAdapter(SpinnerAdapter adapter) {
        // Returns early when the fragment is detached or no adapter is given, since the delayed
        // setUpSpinner call can reach this after a delay.
        if (getActivity() == null || adapter == null) {
            return;
        }
        // The rank adapter goes to the phone spinner, or on a tablet to the first toolbar spinner,
        // only while the product is UT.
        if (!isTablet() && "UT".equalsIgnoreCase(getSelectedProduct())) {
            topMoversUTTopSpinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            if ("UT".equalsIgnoreCase(getSelectedProduct())) {
                ((MainTabletAcivity) getActivity()).setSpinnerFirst(adapter);
            }
        }
    }

    @Override
    public void setUpHeatMapSpinnerAdapter(SpinnerAdapter adapter) {
        // Selects position 1 and mirrors it on the adapter, so the adapter's highlighted entry
        // matches the spinner. Tablets pass the adapter to the fourth toolbar spinner without a
        // selection.
        if (!isTablet()) {
            topMoversHeatMapSpinner.setAdapter(adapter);
            topMoversHeatMapSpinner.setSelection(1);
            adapter.setLastSelectedPos(1);
            adapter.notifyDataSetChanged();
        } else {
            ((MainTabletAcivity) getActivity()).setSpinnerFourth(adapter);
        }

    }

    @Override
    public void removeEmptyView() {
        // Undoes the disabled sort trigger and the visible empty view of updateEmptyTopCounter;
        // the menu is re-enabled by the adapter-installing callbacks.
        sortHeatMap.setEnabled(true);
        emptyContainer.setVisibility(View.GONE);
    }

    @Override
    public void updateGridAdapterWithList(List<TopCounter> newList) {
        // Replaces the grid content in place; nothing happens while the grid has no adapter.
        if (topMoversGridView.getAdapter() != null) {
            removeEmptyView();
            MSFCommonAdapter msfCommonAdapter = (MSFCommonAdapter) topMoversGridView.getAdapter();
            msfCommonAdapter.clear();
            msfCommonAdapter.set(newList);
            msfCommonAdapter.notifyDataSetChanged();
        }
    }

    private void clearFilterText() {
        // Clears only a visible filter, so a hidden field keeps its text; clearing runs the
        // watcher and resets filtering.
        if (filterText.getVisibility() == View.VISIBLE) {
            this.filterText.getText().clear();
        }
    }


    private void changeDisplayStateOfMarketInfoSpinner(Boolean isMarketInfoSpinnerDisabled) {

        // The flag chooses between a disabled spinner with the disabled border and an enabled
        // spinner with the normal border.
        if (topMoversMarketSpinner != null) {
            if (isMarketInfoSpinnerDisabled) {
                topMoversMarketSpinner.setEnabled(false);
                topMoversMarketSpinner.setBackgroundResource(R.drawable.dr_edittext_normalborder_diabled);
            } else {
                topMoversMarketSpinner.setEnabled(true);
                topMoversMarketSpinner.setBackgroundResource(R.drawable.dr_edittext_normalborder);
            }
        }
    }

    /**
     * Feature    : Pull to refresh and loader
     * Description: Display the loader when on refresh is requested
     */
    @Override
    public void showProgress() {
        // While the pull-to-refresh spinner is already running, the activity loader is not shown,
        // so only one progress indicator appears.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }


    @Override
    public void hideProgress() {
        // Mirrors showProgress: it stops the refresh spinner if that one is running, otherwise it
        // hides the activity loader.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }

    /**
     * Feature    : Menu
     * Description: To display the Menu option in Top Movers Screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_topmovers, menu);
        // Tablets, and phones without a toolbar, hide the phone control rows here as well as in
        // initializeTopMoversUI.
        if (PoemsMobileUtils.isTablet(getActivity()) || getActivity().findViewById(R.id.toolbar) == null) {
            stContainer.setVisibility(View.GONE);
            utContainer.setVisibility(View.GONE);
            heatMapContainer.setVisibility(View.GONE);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Feature    : Menu
     * Description: Preparing the menu option to be displayed as per the Needs
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, rebinding each action view's click handler. The
        // presenter's list flag decides which icon is offered. storeLastSelected stores false
        // while the table is showing, so after a pause the heat-map action is offered and
        // isHeatMapSelected becomes false.
        final MenuItem item = menu.findItem(R.id.action_list);
        MenuItem filter = menu.findItem(R.id.action_filter);
        final MenuItem heat = menu.findItem(R.id.heatmap);
        item.setVisible(mTopMoversModelPresenter.isListViewSelected());
        heat.setVisible(!mTopMoversModelPresenter.isListViewSelected());
        tvFilter = (TextView) MenuItemCompat.getActionView(filter).findViewById(R.id.menuIcon);
        tvFilter.setText("o");
        setTextViewTypeFace(tvFilter);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter icon toggles the phone filter bar, or opens the tablet filter.
                showOrHideFilterConatiner();
            }
        });

        if (!mTopMoversModelPresenter.isListViewSelected()) {
            heat.setVisible(true);
            item.setVisible(false);
            setHeatMapSelected(false);
        } else {
            heat.setVisible(false);
            item.setVisible(true);
            setHeatMapSelected(true);
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {
            setUpHeatMapSpinner();
        }

        tvList = (TextView) MenuItemCompat.getActionView(item).findViewById(R.id.menuIcon);
        tvList.setText("%");
        setTextViewTypeFace(tvList);
        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a phone the product is read from the toolbar icon, on a tablet from
                // selectedProduct. EQ or ST installs the stock list adapter; anything else
                // installs the UT list adapter. The view then switches to list mode and offers the
                // heat-map action.
                String product = getSelectedProduct();
                if (!isTablet()) {
                    product = topMoversProdoctIcon.getText().toString();
                } else {
                    ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(false);
                    ((MainTabletAcivity) getActivity()).setUpHeatMapVisibility(false);
                }
                if ("ST".equalsIgnoreCase(product) || product.equalsIgnoreCase("EQ")) {
                    mTopMoversModelPresenter.setUpListAdapter();
                    if (isTablet()) {
                        ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
                    }
                } else {
                    mTopMoversModelPresenter.setUpUTListAdapter();
                }
                setHeatMapSelected(false);
                heat.setVisible(true);
                item.setVisible(false);
                mTopMoversModelPresenter.setIsGrid(false);
                showList();
            }
        });

        heatMapText = (TextView) MenuItemCompat.getActionView(heat).findViewById(R.id.menuIcon);
        heatMapText.setText("q");
        setTextViewTypeFace(heatMapText);
        heatMapText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to grid mode with the adapter for the product. The phone heat-map
                // spinner is reset to position 1 and synced on its adapter, while tablets show the
                // fourth toolbar spinner. The icons swap so that the list action is offered next.
                String product = getSelectedProduct();
                if (!isTablet()) {
                    product = topMoversProdoctIcon.getText().toString();
                }
                if ("ST".equalsIgnoreCase(product) || product.equalsIgnoreCase("EQ")) {
                    mTopMoversModelPresenter.setUpGridAdapter();
                    if (isTablet()) {
                        ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
                    }
                } else {
                    mTopMoversModelPresenter.setUpUTGridAdapter();
                }
                setHeatMapSelected(true);
                if (!isTablet()) {
                    topMoversHeatMapSpinner.setSelection(1);
                    ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).setLastSelectedPos(topMoversHeatMapSpinner.getSelectedItemPosition());
                    ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).notifyDataSetChanged();
                } else {
                    ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(true);
                    setUpHeatMapSpinner();
                }
                heat.setVisible(false);
                item.setVisible(true);
                showGrid();

                mTopMoversModelPresenter.setIsGrid(true);
                // Setting the column count again here covers the case where the presenter does not
                // call setUpGridAdapter back.
                setUpGridColumn();
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    private void setUpGridColumn() {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            // Seven columns on tablets and four on phones.
            topMoversGridView.setNumColumns(7);
        } else {
            topMoversGridView.setNumColumns(4);
        }
    }

    private void showOrHideFilterConatiner() {
        // Disable streaming subscription if necessary
        unsubscribeStreaming();

        if (!PoemsMobileUtils.isTablet(getActivity())) {
            // Phone: the filter TextWatcher is replaced on every toggle, so only one filters on
            // every text change.
            setTextWatcher();
            // Closing the bar restores the toolbar, resets the filter with an empty string and
            // hides the keyboard. Opening it hides the action bar and shows the keyboard on the
            // filter field.
            if (sortFilter.getVisibility() == View.VISIBLE) {
                sortFilter.setVisibility(View.GONE);
                ((MainMobileActivity) getActivity()).showToolBar();
                mTopMoversModelPresenter.sortTopCounters("");
                hideKeyboard(getActivity());
            } else {
                sortFilter.setVisibility(View.VISIBLE);
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                PoemsMobileUtils.showKeyBoard(getActivity(), filterText);
            }
        } else {

            // On a tablet the toolbar's search field acts as the filter; its text reaches
            // setFilterAction through toolbarSearchRightafterTextChanged.
            isFiltered = true;
            ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(true, getString(com.brivibex.core.R.string.FILTERTOPMOVERS));
        }
    }

    @Override
    public void onFragmentPause() {
        // Phone pause: removes the drawer listener, restores the toolbar and saves the current
        // "exchange,market". It also hides the product views and detaches the title listeners, so
        // the shared toolbar does not open this popup from other screens. Any exception skips the
        // remaining phone steps.
        if (getActivity() instanceof MainMobileActivity) {
            try {

                ((MainMobileActivity) getActivity()).setmDrawerListener(null);
                ((MainMobileActivity) getActivity()).showToolBar();
                hideKeyboard(getActivity());
                AppCache.getInstance(getActivity()).put(Constants.TOPMOVERS_LASTVIEWEDITEM, topMoversExchangeSpinner.getSelectedItem().toString() + "," + topMoversMarketSpinner.getSelectedItem().toString());
                topMoversNameFont.setVisibility(View.GONE);
                topMoversProdoctIcon.setVisibility(View.GONE);
                topMoversName.setOnClickListener(null);
                toolBarTitle.setOnClickListener(null);
            } catch (Exception ex) {
                MSFLog.error(Log.getStackTraceString(ex));
            }
        }
        if (PoemsMobileUtils.isTablet(getActivity())) {

            ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERTOPMOVERS));
        }
        // Runs on both layouts, after the phone or tablet cleanup, and records the view mode and
        // the product position for the next visit.
        storeLastSelected();
    }


    private void showGroupData(MSFCommonAdapter adapter) {
        // Builds the product list popup, anchored on the tablet title or the phone toolbar title,
        // and restores the initial product choice.
        View grouppMenu = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.watchlist_group, null);

        TextView titleText = (TextView) grouppMenu.findViewById(R.id.tv_groupmenu_title);
        titleText.setText(getActivity().getResources().getString(com.brivibex.core.R.string.TM_TITLE));

        ListView groupListView = (ListView) grouppMenu.findViewById(R.id.listView_watchlistGroup);
        groupListView.setAdapter(adapter);
        groupDropDownAdapter = adapter;

        if (PoemsMobileUtils.isTablet(getActivity())) {
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), tabToolBarHolder.tabToolBarLeftTitleDropDown, grouppMenu, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
            tabToolBarHolder.tabToolBarLeftTitleDropDown.setOnClickListener(groupClickListener);
        } else {
            groupDropDownPopUp = new MSFPopupWindow(getActivity(), toolBarTitle, grouppMenu, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);
        }
        DisplayMetrics metrics = PoemsUtils.getScreenSize();
        LinearLayout.LayoutParams llParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (PoemsMobileUtils.isTablet(getActivity())) {
            // Width is a quarter of the screen on tablets and half on phones; for example, 1080 px
            // wide gives a 540 px phone popup, and 2048 px gives a 512 px tablet popup.
            llParms.width = metrics.widthPixels / 4;  // setting to a quarter of the screen size
        } else {
            llParms.width = metrics.widthPixels / 2;  // setting to half of the screen size
        }
        grouppMenu.setLayoutParams(new LinearLayout.LayoutParams(llParms.width, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A pick runs the full product switch, then closes the popup, which also fires
        // popUpDismissListener.
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onGroupClick(position);
                groupDropDownPopUp.dismiss();
            }
        });
        groupDropDownPopUp.setOnDismissListener(popUpDismissListener);
        // An empty adapter selects nothing. Live accounts restore the saved position; a missing or
        // unparsable value, including the "" that getLastSelectedTopmoversForGroup returns on
        // error, leaves position 0. Other accounts start at 0.
        if (adapter.getCount() > 0) {
            if (PoemsUtils.isLiveAccount(getActivity())) {
                String lastSelectwatchlist = getLastSelectedTopmoversForGroup();
                int position = 0;
                if (lastSelectwatchlist != null) {
                    try {
                        position = Integer.valueOf(lastSelectwatchlist);
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                }
                onGroupClick(position);
            } else {
                onGroupClick(0);
            }
        }
    }

    /**
     * Description: Selection of Product(ST,UT,EQ) and its response handeling
     *
     * @param selectedPos
     */
    private void onGroupClick(int selectedPos) {
        // Switches the screen to the product at selectedPos. It sets the toolbar, the containers
        // and the spinners for stock or UT products, records the product, and marks the position
        // on the popup adapter.
        String product = "";
        try {
            if (!PoemsMobileUtils.isTablet(getActivity())) {


                // On a phone, picking the product already shown in the icon returns at once, so no
                // streaming is stopped and no request is sent.
                if (groupDropDownAdapter.getItem(selectedPos).toString().equalsIgnoreCase(topMoversProdoctIcon.getText().toString())) {
                    return;
                }
                unsubscribeIfany();
                topMoversProdoctIcon.setText((String) groupDropDownAdapter.getItem(selectedPos));
            } else {
                if (isTablet() && tabToolBarHolder != null && groupDropDownAdapter.getItem(selectedPos).toString().equalsIgnoreCase(tabToolBarHolder.tabToolBarLeftIcon.getText().toString())) {
                    tabToolBarHolder.tabToolBarLeftTitleDropDown.setText(getString(com.brivibex.core.R.string.TM_TITLE));
                }
            }
            // Both EQ and ST items take the stock path, which records "ST"; every other item takes
            // the UT path, after the UT spinners are set up again.
            if ("ST".equalsIgnoreCase(groupDropDownAdapter.getItem(selectedPos).toString()) || groupDropDownAdapter.getItem(selectedPos).toString().equalsIgnoreCase("EQ")) {
                product = "ST";
                mTopMoversModelPresenter.setCurrentTopMovers("ST");
                setUpEqProduct();
            } else {
                setUpSpinner();
                product = "UT";
                mTopMoversModelPresenter.setCurrentTopMovers("UT");
                removeEmptyView();
                setUpUtProduct();
            }
            // setUpTabDefaultProduct reads the product just stored, so the tablet toolbar follows
            // the choice.
            setSelectedProduct(product);
            setUpTabDefaultProduct();
            groupDropDownAdapter.setmSelectedPos(selectedPos);

            // Phone icon and heat-map adapter are re-synced with the spinner's current position
            // after the switch.
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                PoemsMobileUtils.setProductIcon(getActivity(), product, groupDropDownAdapter.getItem(selectedPos).toString(), topMoversProdoctIcon);
                if (topMoversHeatMapSpinner.getAdapter() != null) {
                    ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).setLastSelectedPos(topMoversHeatMapSpinner.getSelectedItemPosition());
                    ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).notifyDataSetChanged();
                }
            }

        } catch (Exception ex) {
            // Fallback after any failure: the product is still recorded, and the product's first
            // request is sent. selectedProduct ends as "EQ" for an EQ or ST item and "UT" for
            // anything else.
            MSFLog.error(Log.getStackTraceString(ex));
            // The catch path repeats the record-and-toolbar steps with the product reached before
            // the failure.
            setSelectedProduct(product);
            setUpTabDefaultProduct();
            if (!isTablet()) {
                PoemsMobileUtils.setProductIcon(getActivity(), product, groupDropDownAdapter.getItem(selectedPos).toString(), topMoversProdoctIcon);
                if (topMoversHeatMapSpinner.getAdapter() != null) {
                    ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).setLastSelectedPos(topMoversHeatMapSpinner.getSelectedItemPosition());
                    ((SpinnerAdapter) topMoversHeatMapSpinner.getAdapter()).notifyDataSetChanged();
                }
            } else {
                tabToolBarHolder.tabToolBarLeftTitleDropDown.setText(getString(com.brivibex.core.R.string.TM_TITLE));
            }
            groupDropDownAdapter.setmSelectedPos(selectedPos);
            if (groupDropDownAdapter.getItem(selectedPos).toString().equalsIgnoreCase("EQ") || groupDropDownAdapter.getItem(selectedPos).toString().equalsIgnoreCase("ST")) {
                mTopMoversModelPresenter.setCurrentTopMovers(product);
                mTopMoversModelPresenter.getStocksSupportedExchangeRequest(0);
                setSelectedProduct("EQ");
            } else {
                mTopMoversModelPresenter.setCurrentTopMovers(product);
                mTopMoversModelPresenter.sendGetUtAssetRequest();
                setSelectedProduct("UT");
            }
        }

    }

    private void setUpUtProduct() {
        // Tablets run setUpSpinner again to refill the UT toolbar spinners.
        if (isTablet()) {
            setUpSpinner();
        }
        // When the empty view is not showing, the UT controls replace the stock ones, the asset
        // list is requested, and the rows of the stock table and the grid are cleared.
        if (emptyContainer.getVisibility() != View.VISIBLE) {
            if (!isTablet()) {
                utContainer.setVisibility(View.VISIBLE);
            }
            stContainer.setVisibility(View.GONE);
            eqElevationView.setVisibility(View.GONE);
            mTopMoversModelPresenter.sendGetUtAssetRequest();
            TopMoversHorizontalListAdapter listAdapter = (TopMoversHorizontalListAdapter) tableFixHeaders.getAdapter();
            if (listAdapter != null) {
                listAdapter.clearRow();
                getGridRows().clear();
                listAdapter.notifyDataSetChanged();
            }
        }
        if (isTablet()) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(true);
        }
        // The delay notice belongs to stock data only.
        tvDealyText.setVisibility(View.GONE);

    }

    private void setUpEqProduct() {
        // Requests the stock exchanges with type 0, whose answer comes back through
        // setUpExchangeSpinnerAdapter.
        mTopMoversModelPresenter.getStocksSupportedExchangeRequest(0);
        if (!isTablet()) {
            stContainer.setVisibility(View.VISIBLE);
        }
        eqElevationView.setVisibility(View.VISIBLE);
        utContainer.setVisibility(View.GONE);
        // When the empty view is not showing, the UT table rows and grid rows are cleared so that
        // no UT data remains under the stock controls.
        if (emptyContainer.getVisibility() != View.VISIBLE) {
            TopMoversUtHorizontalAdapter listAdapter = (TopMoversUtHorizontalAdapter) tableFixHeaders.getAdapter();
            if (listAdapter != null) {
                listAdapter.clearRow();
                listAdapter.notifyDataSetChanged();
                getUTGridRows().clear();
            }
        }
        // On a tablet the asset spinner and the elevation view are hidden, since tablets use the
        // toolbar spinners instead.
        if (isTablet()) {
            ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
            eqElevationView.setVisibility(View.GONE);
        }
        tvDealyText.setVisibility(View.VISIBLE);
    }

    /**
     * Description: fetch the stored product position for Restoring the last Selection.
     *
     * @return
     */
    private String getLastSelectedTopmoversForGroup() {
        // Reads the saved product position as text; on error it returns "", which the caller's
        // parse rejects, keeping position 0. The preference is closed in finally on both paths.
        MSFSharedPreference watchListPref = new MSFSharedPreference(getActivity());
        try {
            String groupName = watchListPref.getStringValue(getActivity().getResources().getString(R.string.TM_GROUPNAME));

            return groupName;
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return "";
        } finally {
            watchListPref.close();
        }
    }

    /**
     * Description : Store the selected product position for Restoring the last selection
     */
    private void storeTheLastSelectedTopMoversID(String groupName) {
        // Stores the position text under the same TM_GROUPNAME key that
        // getLastSelectedTopmoversForGroup reads.
        MSFSharedPreference watchListPref = new MSFSharedPreference(getActivity());
        watchListPref.putString(getActivity().getResources().getString(R.string.TM_GROUPNAME), groupName);
        watchListPref.close();
    }

    private void storeLastSelected() {
        try {
            // A visible table stores false and a hidden one stores true; onPrepareOptionsMenu then
            // offers the heat-map action after a list session and the list action after a grid
            // session.
            if (tableFixHeaders.getVisibility() == View.VISIBLE) {
                mTopMoversModelPresenter.setListViewSelected(false);
            } else {
                mTopMoversModelPresenter.setListViewSelected(true);
            }
            // Stores the popup adapter's marked position as text; if no popup adapter exists yet,
            // the exception is logged and nothing is stored.
            storeTheLastSelectedTopMoversID(String.valueOf(groupDropDownAdapter.getmSelectedPos()));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Description: Handles column updates, adding to a watch list group and setting a price alert
     *
     * @param key
     * @param data
     */
    @Override
    public void onDataReceived(String key, Object data) {
        // The key decides how data is read. Column settings become an index-to-name map; a
        // watchlist edit parses the group JSON and passes it on with the counter ID; a set-alert
        // key opens the price-list screen with the bundle. Any other key is read as UT column
        // flags.
        super.onDataReceived(key, data);
        LinkedHashMap copyValue = null;
        if (getActivity().getResources().getString(R.string.column_position_key).equalsIgnoreCase(key)) {
            copyValue = new LinkedHashMap();
            int index = 0;

            // Only enabled columns get consecutive indexes; for example, {A: true, B: false, C:
            // true} gives {0: A, 1: C}. updateColumnMap runs on each pass of the loop, so the last
            // call carries the full map.
            for (Map.Entry<String, Boolean> entry : ((LinkedHashMap<String, Boolean>) data).entrySet()) {
                if (entry.getValue()) {
                    copyValue.put(index, entry.getKey());
                    index++;
                }
                mTopMoversModelPresenter.updateColumnMap(copyValue);
            }

        } else if (getActivity().getResources().getString(R.string.EDITWATCHLIST_TO_WATCHLIST).equalsIgnoreCase(key)) {
            // Streaming is stopped before the watchlist groups are handled.
            unsubscribeStreaming();
            Bundle bundle = (Bundle) data;
            String namePrice = bundle.getString("counterID");
            String watchList = bundle.getString("WATCHLISTID");
            WatchlistGetGroupsResponse groupsResponse = new Gson().fromJson(watchList, WatchlistGetGroupsResponse.class);
            MSFLog.msg("COUNTER_ID:" + groupsResponse);
            mTopMoversModelPresenter.handleWatchListGroupResponse(groupsResponse, namePrice);
        } else if (getActivity().getResources().getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_SETALERT).equalsIgnoreCase(key)) {
            // Streaming is also stopped before the price-list screen is added on top.
            unsubscribeStreaming();
            PriceListListUpdateFragment priceListFragment = new PriceListListUpdateFragment();
            priceListFragment.setArguments((Bundle) data);
            addFragment(priceListFragment, true, false);
        } else {
            copyValue = new LinkedHashMap();

            // Unlike the column branch, this keeps the names as keys and the true values, for
            // example {X: true, Y: false} gives {X: true}.
            for (Map.Entry<String, Boolean> entry : ((LinkedHashMap<String, Boolean>) data).entrySet()) {
                if (entry.getValue()) {
                    copyValue.put(entry.getKey(), entry.getValue());
                }
            }
            mTopMoversModelPresenter.updateUTColumnMap(copyValue);
        }

    }

    @OnClick(R.id.tv_TM_sort)
    public void sortHeatMap() {
        // On a phone the product comes from the toolbar icon and the basis from the heat-map
        // spinner; on a tablet they come from selectedProduct and selectedTabheatMap.
        String product, spinnerItem;
        if (!isTablet()) {
            product = topMoversProdoctIcon.getText().toString();
            spinnerItem = topMoversHeatMapSpinner.getSelectedItem().toString();
        } else {
            product = getSelectedProduct();
            spinnerItem = selectedTabheatMap;
        }
        // The && binds before ||, so the test reads (non-null and EQ) or ST; any other product,
        // null included, takes the UT sort.
        if (product != null && "EQ".equalsIgnoreCase(product) || "ST".equalsIgnoreCase(product)) {
            mTopMoversModelPresenter.sendSortHeap(spinnerItem);
        } else {
            mTopMoversModelPresenter.sendUTSortHeap(spinnerItem);
        }
    }

    private TextWatcher filterTextWatcher;

    private void setTextWatcher() {
        // Removing the previous watcher first keeps exactly one watcher on the field, however
        // often the filter bar is toggled.
        filterText.removeTextChangedListener(filterTextWatcher);
        filterTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each change, with the whole current text.
                setFilterAction(s.toString());

            }

        };
        filterText.addTextChangedListener(filterTextWatcher);
    }

    /**
     * Sends the text to the stock filter or the UT filter, choosing by the phone icon or the
     * tablet product.
     */
    private void setFilterAction(String string) {
        String product;
        if (!isTablet()) {
            product = topMoversProdoctIcon.getText().toString();
        } else {
            product = getSelectedProduct();
        }

        if ("EQ".equalsIgnoreCase(product) || "ST".equalsIgnoreCase(product)) {
            mTopMoversModelPresenter.sortTopCounters(string);
        } else {
            mTopMoversModelPresenter.sortUtTopCounters(string);
        }
    }

    @Override
    public List<TopCounter> getGridRows() {
        // Without a grid adapter a new empty list is returned, so clearing it, as setUpUtProduct
        // does, changes nothing.
        if (topMoversGridView.getAdapter() == null) {
            return new ArrayList<>();
        } else {
            return ((MSFCommonAdapter) topMoversGridView.getAdapter()).getItems();
        }
    }

    @Override
    public List<UtTopCounter> getUTGridRows() {
        // Returns the same adapter's items as the stock version, only typed as UT rows.
        if (topMoversGridView.getAdapter() == null) {
            return new ArrayList<>();
        } else {
            return ((MSFCommonAdapter) topMoversGridView.getAdapter()).getItems();
        }
    }

    @Override
    public void updateUTGridAdapterWithList(List<UtTopCounter> newList) {
        if (topMoversGridView.getAdapter() != null) {
            MSFCommonAdapter msfCommonAdapter = (MSFCommonAdapter) topMoversGridView.getAdapter();
            msfCommonAdapter.clear();
            msfCommonAdapter.set(newList);
            msfCommonAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Description : To move to Quote screen
     */

    @Override
    public void moveToQuoteScreen(TopCounter counter) {
        // The counter goes to the quote screen as Gson JSON under "counterObj".
        Bundle arguments = new Bundle();
        arguments.putString("counterObj", new Gson().toJson(counter));
        moveToQuoteScreen(arguments);
    }

    @Override
    public void moveToQuoteUTScreen(UtTopCounter counter) {
        // Same argument bundle as the stock version, built from a UT counter.
        Bundle arguments = new Bundle();
        arguments.putString("counterObj", new Gson().toJson(counter));
        moveToQuoteScreen(arguments);
    }

    private void moveToQuoteScreen(Bundle arguments) {
        // The quote screen opens in the tablet middle pane or the phone content frame.
        if (isTablet()) {
            ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(arguments, R.id.content_middle, true, false);
        } else {
            ((CommonActivity) getActivity()).moveToQuoteDetailsScreen(arguments, R.id.fl_contentLayout, true, false);
        }
    }

    private void disablePullToRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void sendInitialStreamingRequest() {
        Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                int visibleRow = tableFixHeaders.getNumberOfRowsVisible();
                int firstRow = tableFixHeaders.getFirstRow();
                int endRow = firstRow + visibleRow;
                mTopMoversModelPresenter.scrollListener(firstRow, endRow);
            }
        }, 200);
    }

    @Override
    public void unsubscribeIfany() {
        unsubscribeStreaming();
    }

    @Override
    public void sendInitialGridStreamingRequest() {

        Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                if (topMoversGridView != null) {
                    int first = topMoversGridView.getFirstVisiblePosition();
                    int last = topMoversGridView.getLastVisiblePosition();
                    mTopMoversModelPresenter.scrollListener(first, last);
                }
            }
        }, 200);
    }


    @Override
    public int getCurrentMarketSelectedItemPos() {
        int selectedItemPos;
        if (!isTablet() && topMoversExchangeSpinner != null) {
            selectedItemPos = topMoversExchangeSpinner.getSelectedItemPosition();
        } else {
            selectedItemPos = selectedExchangeTabPosition;
        }
        return selectedItemPos;
    }

    @Override
    public MSFCommonAdapter getGridCommonAdapter() {
        if (topMoversGridView != null) {
            return (MSFCommonAdapter) topMoversGridView.getAdapter();
        } else {
            return null;
        }
    }

    @Override
    public void handleStreamResponse(List<StreamerParser> response) {
        super.handleStreamResponse(response);
        mTopMoversModelPresenter.handleStreamResponse(response, tableFixHeaders.getFirstRow(), tableFixHeaders.getNumberOfRowsVisible());
    }

    @Override
    public void updateStreamingResponseToUI() {
        super.updateStreamingResponseToUI();
        tableFixHeaders.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchResetHandler.removeCallbacks(touchResetRunnable);
                        did_touch = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Delay 3 secs; a reset posted by an earlier release is cancelled by a
                        // later touch or release.
                        touchResetHandler.removeCallbacks(touchResetRunnable);
                        touchResetHandler.postDelayed(touchResetRunnable, 3000);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        did_touch = true;
                        break;
                }
                return false;
            }
        });

        // While did_touch is set, streamed values are not pushed to the rows, so they do not
        // change under the user's finger.
        if (!did_touch) {
            mTopMoversModelPresenter.updateStreamResponseToUI();
        }
    }

    @Override
    public void setWatchlistGroupAdapter(MSFCommonAdapter groupListAdapter, String counterID) {
        // The counter ID is stored even when the adapter is null; a dialog is only built and shown
        // for a non-null adapter.
        mCounterId = counterID;
        if (groupListAdapter != null) {
            mdialog = new Dialog(getActivity());
            mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog.setContentView(R.layout.item_editwatchgroup);

            TextView header = (TextView) mdialog.findViewById(R.id.header);
            header.setText(getString(com.brivibex.core.R.string.WATCHLIST_LBL_ADDTOWATCHLIST));

            ListView watchlistgroup = (ListView) mdialog.findViewById(R.id.alert_watchListgroup);
            watchlistgroup.setAdapter(groupListAdapter);
            watchlistgroup.setOnItemClickListener(groupClickListner);
            mdialog.show();
        }
    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialog, Bundle dataBundle) {
        super.onSuccessDialog(dialog, dataBundle);
        if (dataBundle == null) {
            return;
        }
        String jsonObj = null;
        if (dataBundle.containsKey("counterObj")) {
            jsonObj = dataBundle.getString("counterObj");
        }

        moveToTradeFragment(dataBundle.getString("TRADE_TWOFA_COUNTERID", ""),
                dataBundle.getString("TRADE_TWOFA_PRODUCT", ""),
                dataBundle.getString("TRADE_TWOFA_NAME"),
                dataBundle.getString("TRADE_TWOFA_MARKET"),
                dataBundle.getString("TRADE_TWOFA_COLUMN"),
                dataBundle.getInt("TRADE_TWOFA_ISBID_ASK", -1), true, false, jsonObj);
    }

    private void disableMenu() {
        // Disables the three menu action views; it needs the views created in
        // onPrepareOptionsMenu.
        tvFilter.setEnabled(false);
        tvList.setEnabled(false);
        heatMapText.setEnabled(false);
    }

    private void enableMenu() {
        tvFilter.setEnabled(true);
        tvList.setEnabled(true);
        heatMapText.setEnabled(true);

    }

    @Override
    public void getLatestCounter(String productType, String isinCode, Bundle topCounterBundle, int broadCastAction) {
        if (isinCode == null) {
            if (broadCastAction == 1) {
                unsubscribeStreaming();
                mTopMoversModelPresenter.showContextMenu(null, topCounterBundle);
                if (isStreamerComponentCanBeAdded()) {
                    StreamerController.getInstance().addStreamerListener(getName(), this);
                }
            } else if (broadCastAction == 2) {
                mTopMoversModelPresenter.moveToQuote(null, topCounterBundle);
            }
        } else {
            if (!isTablet()) {
                mTopMoversModelPresenter.sendGetNewUpdatedCounterId(topMoversExchangeSpinner.getSelectedItem().toString(),
                        isinCode, topCounterBundle, broadCastAction, topMoversExchangeSpinner.getSelectedItemPosition());
            } else {
                mTopMoversModelPresenter.sendGetNewUpdatedCounterId(selectedTabExchange, isinCode, topCounterBundle, broadCastAction, selectedExchangeTabPosition);
            }
        }
    }

    @Override
    public void moveToTrade(TopCounter data, boolean isBidSelected, boolean isAskSelected, boolean isLTPSelected, boolean isTACSelected, String isinCode, final int broadCastAction) {
        if (isinCode == null) {
            mTopMoversModelPresenter.moveToTradeScreen(null, data, isBidSelected, isAskSelected, isLTPSelected, isTACSelected);
        } else {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                mTopMoversModelPresenter.sendGetNewCounterId(topMoversExchangeSpinner.getSelectedItem().toString(), isinCode, data,
                        isBidSelected, isAskSelected, isLTPSelected, isTACSelected, topMoversExchangeSpinner.getSelectedItemPosition());
            } else {
                mTopMoversModelPresenter.sendGetNewCounterId(selectedTabExchange, isinCode, data,
                        isBidSelected, isAskSelected, isLTPSelected, isTACSelected, selectedExchangeTabPosition);
            }
        }
    }

    @Override
    public String getCurrentMarketSelectedItem() {
        // The market name comes from the phone spinner or from selectedTabMarket on a tablet.
        if (!isTablet()) {
            return topMoversMarketSpinner.getSelectedItem().toString();
        } else {
            return selectedTabMarket;
        }
    }

    @Override
    public String getFlurryEventName() {
        // Event name used with logFlurryEvent in initVariables.
        return getString(com.brivibex.core.R.string.FLURRY_TOP_MOVERS);
    }

    @Override
    public void subscribeWhileSortingListView(List<TopCounter> updatedList) {
        mTopMoversModelPresenter.subscribeListViewStreamingAfterSorting(updatedList);
    }

    @Override
    public String currentSortingBasedOn() {
        if (!isTablet()) {
            return topMoversHeatMapSpinner.getSelectedItem().toString();
        } else {
            return selectedTabheatMap;
        }

    }

    @Override
    public String currentPerformUt() {
        if (!isTablet()) {
            return topMoversUTTopSpinner.getSelectedItem().toString();
        } else {
            return utTabRankSelectedItem;
        }
    }

    @Override
    public boolean isHeatMapSelected() {
        return isHeatMapSelected;
    }

    /**
     * Written by the menu handlers; setUpHeatMapSpinner reads it on tablets.
     */
    public void setHeatMapSelected(boolean value) {
        this.isHeatMapSelected = value;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }


    /*
   * Start
   * Tablet ToolBar Implementation
   * */

    private int selectedMarketPosition = 0;
    /**
     * Tablet toolbar state, filled in by the toolbar spinner callbacks and read by the refresh,
     * request and getter paths. Positions start at 0 and the strings at "" or null until the first
     * selection.
     */
    private int selectedExchangeTabPosition = 0;
    private int utTabRankSelectedPos = 0;
    private int utTabSelectedPeriodPos = 0;
    private String selectedTabMarket = "";
    private String selectedTabExchange = "";
    private String selectedTabheatMap = "";
    private String utTabPeriodSelectedItem;
    private String utTabRankSelectedItem;
    private String utTabAssetSelectedItem;


    @Override
    public String getToolBarComponent() {
        StringBuilder roundComponent = new StringBuilder();
        roundComponent.append("-");
        roundComponent.append(Constants.TAB_TOOLBAR_SPINNER_SECOND);
        roundComponent.append("-");
        roundComponent.append(Constants.TAB_TOOLBAR_SPINNER_THIRD);
        roundComponent.append("-");
        roundComponent.append(Constants.TAB_TOOLBAR_ICON_LEFT);
        roundComponent.append("-");
        roundComponent.append(Constants.TAB_TOOLBAR_ICON_TXT);
        roundComponent.append("-");
        roundComponent.append(Constants.TAB_TOOLBAR_DROP_DOWN_ICON);
        roundComponent.append("-");
        roundComponent.append(Constants.TAB_TOOLBAR_SPINNER_FIRST);
        roundComponent.append("-");
        return roundComponent.toString();
    }

    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> adapterView, View view, int pos, long l) {
        super.toolBarFirstSpinnerClicked(adapterView, view, pos, l);
        ((MainTabletAcivity) getActivity()).setupSpinnerSecondDisability(false);

        if (isEqProduct()) {
            selectedTabExchange = adapterView.getAdapter().getItem(pos).toString();
            selectedExchangeTabPosition = pos;
            setUpEqMarketSpinner();
            sendEqExchangeChangeRequest(pos, selectedTabMarket, selectedMarketPosition);
        } else {
            utTabRankSelectedPos = pos;
            utTabRankSelectedItem = adapterView.getAdapter().getItem(pos).toString();
            sendUtTabRequest(pos, utTabSelectedPeriodPos + 1, utTabAssetSelectedItem);
        }
    }

    /**
     * Rebuilds the market adapter for the new exchange and caches "exchange,market". Both branches
     * write the same value; the "SSE-A" branch also checks both fields for null.
     */
    private void setUpEqMarketSpinner() {
        mTopMoversModelPresenter.setUpMarketInfoAdapter(selectedTabExchange);
        if (!"SSE-A".equalsIgnoreCase(selectedTabExchange)) {
            AppCache.getInstance(getActivity()).put(Constants.TOPMOVERS_LASTVIEWEDITEM, selectedTabExchange + "," + selectedTabMarket);
        } else {
            if (selectedTabExchange != null && selectedTabMarket != null) {
                AppCache.getInstance(getActivity()).put(Constants.TOPMOVERS_LASTVIEWEDITEM, selectedTabExchange + "," + selectedTabMarket);
            }
        }
    }


    /**
     * To Send EQ Request
     *
     * @param eqExchagne
     * @param eqmarketname
     * @param pos
     */
    private void sendEqExchangeChangeRequest(int eqExchagne, String eqmarketname, int pos) {
        // Tablet request choice. The "World Indices" exchange sends the world indices request and
        // disables the market spinner. Otherwise the market label chooses, as on the phone. For
        // example, exchange 4 with an ordinary market at position 0 sends
        // getTopMoversRequestParameter(4, 1).
        Boolean isSpinnerDisable = false;
        if (isTablet() && selectedTabExchange != null && selectedTabExchange != "" && "World Indices".equalsIgnoreCase(selectedTabExchange)) {
            mTopMoversModelPresenter.sendWorldIndicesCounter(eqExchagne);
            isSpinnerDisable = true;
        } else {
            if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_MARKETINDICES).equalsIgnoreCase(eqmarketname)) {
                mTopMoversModelPresenter.sendEQMarketIndicesRequest(eqExchagne, pos + 1);
            } else if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_STICOMPONENTS).equalsIgnoreCase(eqmarketname)) {
                mTopMoversModelPresenter.sendSTIndicesComponentCounter(eqExchagne, "STI");
            } else if (getActivity().getResources().getString(com.brivibex.core.R.string.TM_MARKET_NOT_AVAILABLE).equalsIgnoreCase(eqmarketname)) {
                if (selectedTabExchange.equalsIgnoreCase("HK Pre-IPO")) {
                    mTopMoversModelPresenter.getTopMoversRequestParameter(eqExchagne, 6);
                } else {
                    mTopMoversModelPresenter.sendWorldIndicesCounter(eqExchagne);
                    // A world-indices result has no market choice, so the spinner is disabled here
                    // as in the "World Indices" case above.
                    isSpinnerDisable = true;
                }

            } else {
                mTopMoversModelPresenter.getTopMoversRequestParameter(eqExchagne, pos + 1);

            }
        }
        // Columns are updated only once an exchange has been chosen.
        if (isTablet() && selectedTabExchange != null && selectedTabExchange != "") {
            mTopMoversModelPresenter.updateColumnsByExchange(selectedTabExchange, isMarketIndicesSelected());
        }

        ((MainTabletAcivity) getActivity()).setupSpinnerSecondDisability(isSpinnerDisable);
    }


    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        String markettype = adapterView.getAdapter().getItem(pos).toString();

        ((MainTabletAcivity) getActivity()).setupSpinnerSecondDisability(false);
        if (isEqProduct()) {
            selectedMarketPosition = pos;
            selectedTabMarket = adapterView.getAdapter().getItem(pos).toString();
            AppCache.getInstance(getActivity()).put(Constants.TOPMOVERS_LASTVIEWEDITEM, selectedTabExchange + "," + selectedTabMarket);
            sendEqExchangeChangeRequest(selectedExchangeTabPosition, selectedTabMarket, selectedMarketPosition);
        } else {
            utTabSelectedPeriodPos = pos;
            utTabPeriodSelectedItem = adapterView.getAdapter().getItem(pos).toString();
            mTopMoversModelPresenter.updateUTColumnAsPerPeriodSelection(pos + 1);
            sendUtTabRequest(utTabRankSelectedPos, pos + 1, utTabAssetSelectedItem);
        }
    }

    /**
     * When spinner THIRD of TOOL BAR is Selected
     *
     * @param adapterView
     * @param view
     * @param pos
     * @param l
     */
    @Override
    public void toolbarSpinnerThirdSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // The third spinner sets the UT asset; it is sent with the stored rank and the 1-based
        // period.
        super.toolbarSpinnerThirdSelected(adapterView, view, pos, l);
        String item = adapterView.getAdapter().getItem(pos).toString();
        utTabAssetSelectedItem = adapterView.getAdapter().getItem(pos).toString();
        sendUtTabRequest(utTabRankSelectedPos, utTabSelectedPeriodPos + 1, utTabAssetSelectedItem);
    }

    /**
     * @param adapterView
     * @param view
     * @param pos
     * @param l
     */
    @Override
    public void toolbarSpinnerFourthSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Only stores the heat-map basis; sortHeatMap and currentSortingBasedOn read it on
        // tablets, and no request is sent here.
        super.toolbarSpinnerThirdSelected(adapterView, view, pos, l);
        String item = adapterView.getAdapter().getItem(pos).toString();
        selectedTabheatMap = adapterView.getAdapter().getItem(pos).toString();

    }

    private void sendUtTabRequest(int utRankType, int periodType, String assetName) {
        // Shared sender for the three UT toolbar spinners.
        mTopMoversModelPresenter.sendTopMoversUTTopCounter(utRankType, periodType, assetName);
    }


    @Override
    public void toolbarOrderSearchClicked(View view) {
        isFiltered = false;
        ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, getString(com.brivibex.core.R.string.FILTERTOPMOVERS));
        ((MainTabletAcivity) getActivity()).clearToolBarSearch();
        enableMenu();
        setFilterAction("");
    }

    private boolean isTablet() {
        // Tablet or phone is decided anew on each call, from the current activity.
        return PoemsMobileUtils.isTablet(getActivity());
    }

    /**
     * Read by the tablet paths and by setUpTabDefaultProduct; onGroupClick writes it.
     */
    public String getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(String selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    /**
     * Treats ST and EQ as the same stock product; a null product counts as UT.
     */
    private boolean isEqProduct() {
        return "EQ".equalsIgnoreCase(getSelectedProduct()) || "ST".equalsIgnoreCase(getSelectedProduct());
    }


    @Override
    public void toolbarSearchRightafterTextChanged(Editable editable) {
        super.toolbarSearchRightafterTextChanged(editable);
        enableMenu();
        setFilterAction(editable.toString());
    }

    @Override
    public void toolbarSorHeatMapClickListener(View currentView) {
        sortHeatMap();
    }

/*  End
 *  Tablet ToolBar Implementation
 *
 */

    @Override
    public boolean isStreamerComponentCanBeAdded() {
        // Returning true lets getLatestCounter re-add this fragment as a streamer listener after
        // the context menu.
        return true;
    }

    /**
     * The drawer callbacks are required by MainMobileActivity.DrawerListener and do nothing here.
     */
    @Override
    public void onDrawerClosed(View view) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
