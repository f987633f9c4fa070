/*
 * Shows the profit-and-loss list in a fixed-header table and acts as the view half of a view-model
 * pair. initVariables builds a ListPNLModel with this fragment as its callback target and requests
 * the list and the options. The model then calls back into updateAdapter, setTextTotalSGD,
 * showErrorUI and the progress methods. While the fragment is resumed, a handler task requests the
 * list again every INTERVAL milliseconds and keeps autoRefresh true, which changes what
 * pull-to-refresh does. Resume and pause also set up and restore the phone or tablet toolbar, the
 * orientation lock, the drawer and the shortcut bar, and pause clears two stored row keys.
 */
package common.features.profit_and_loss.list_pnl;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivibex.phillip.R;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.fxinvest.transaction.util.FXTransactionRow;
import common.features.profit_and_loss.detail.PNLDetailFragment;
import common.features.profit_and_loss.disclaimer.PNLDisclaimerFragment;
import common.features.profit_and_loss.util.PNLUtil;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;
import common.features.settingapppreference.AppPreferenceGetData;
import common.features.tableFixHeaders.TableFixHeaders;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.Locale;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class ListPNLFragment extends CommonFragment implements IListPNLViewPresenter {
    /**
     * Passed to postDelayed, so it is in milliseconds: 5000 means one list request every five
     * seconds while the fragment is resumed.
     */
    private static final int INTERVAL = 5000;
    @BindView(R.id.transactionHistoryList)
    TableFixHeaders tableFixHeaders;//PNL Holder
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewStubError)
    ViewStub viewStubError;
    @BindView(R.id.ll_total_sgd)
    LinearLayout layoutTotalSGD;
    @BindView(R.id.tv_total_sgd_base)
    TextView tvTotalSgdBase;
    @BindView(R.id.tv_total_text)
    TextView tvTotalSGDText;
    @BindView(R.id.tv_pnl_detail_disclaimer)
    TextView rlBottom;
    TextView topMoversProdoctIcon;
    TextView toolBarTitle;
    Handler mHandler = new Handler();
    /**
     * Pull-to-refresh handler. From onFragmentResume until onFragmentPause the polling task keeps
     * autoRefresh true, so in that span a pull only dismisses the spinner and the next poll
     * fetches the data. Otherwise it shows progress and asks the model for the list with loading
     * on.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (autoRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                showProgress();
                mListPNLModel.getPNLList(true);
            }
        }
    };
    TabletToolBarViewHolder mTabletToolBarViewHolder;
    private ListPNLModel mListPNLModel;
    private TextView btnFilter;
    /**
     * Set true by every poll and false only in stopRepeatingTask. It is read by the swipe handler
     * and exposed through isAutoRefresh.
     */
    private boolean autoRefresh = false;
    /**
     * Polling loop. Each run sets autoRefresh, requests the list without a loading indicator and
     * posts itself again, so it repeats every INTERVAL ms until stopRepeatingTask removes the
     * pending post.
     */
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            autoRefresh = true;
            mListPNLModel.getPNLList(false);
            mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };
    /**
     * True once the table reports it has reached the top, and cleared by the next vertical scroll.
     */
    boolean isTopReached;
    /**
     * Every scroll or swipe turns pull-to-refresh off, and only reaching the top turns it back on.
     * Example: the user reaches the top, so isTopReached becomes true and refresh is enabled. A
     * sideways scroll then disables refresh but leaves isTopReached true, and when that scroll
     * finishes with state 0, refresh is enabled again. A vertical scroll would clear isTopReached,
     * so refresh stays off when it ends.
     */
    TableFixHeaders.onScrollListener tableFixHeaderScrollListner = new TableFixHeaders.onScrollListener() {
        @Override
        public void onVerticalScrollUp() {
            disablePullToRefresh();
            isTopReached = false;
        }

        @Override
        public void onVerticalScrollDown() {
            disablePullToRefresh();
            isTopReached = false;
        }

        @Override
        public void onHorizontalScrollLeft() {
            disablePullToRefresh();
        }

        @Override
        public void onHorizontalScrollRight() {
            disablePullToRefresh();
        }

        @Override
        public void onScrollFinished(int state, int prvState) {
            if (isTopReached && state == 0)
                swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onTopReached() {
            isTopReached = true;
            swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onHorizontalSwipeCompleted() {
            disablePullToRefresh();
        }

        @Override
        public void onHorizontalSwipeStarted() {
            disablePullToRefresh();
        }
    };
    private MSFSharedPreference msfSharedPreference;

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_list_pnl;
    }

    @Override
    protected void initVariables(View view) {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorOrange));
        swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener);
        tableFixHeaders.setonScrollListener(tableFixHeaderScrollListner);
        msfSharedPreference = new MSFSharedPreference(getActivity());
        // The model gets this fragment as its view. The first list request shows the loading
        // indicator, and the options request asks for a refresh.
        mListPNLModel = new ListPNLModel(getActivity(), this);
        mListPNLModel.getPNLList(true);
        mListPNLModel.getPNLOptions(true);
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_FXINVEST_TRAN_HISTORY);
    }

    /**
     * Called on resume. On a phone it allows rotation and puts the product icon and title into the
     * activity toolbar. On a tablet it sets the title area and hides the toolbar controls this
     * screen does not use. The host must be a MainMobileActivity or a MainTabletAcivity
     * respectively, or the casts throw.
     */
    void setToolbarWhenFragmentAttach() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            Toolbar mToolBar = ((MainMobileActivity) getActivity()).getToolBar();
            // If the phone has no toolbar, the icon and title fields stay unset, which
            // setToolbarWhenFragmentDetach checks before hiding the icon.
            if (mToolBar != null) {
                topMoversProdoctIcon = (TextView) mToolBar.findViewById(R.id.toolbarProductIcon);
                PoemsMobileUtils.setProductIcon(getActivity(), "EQ", "EQ", topMoversProdoctIcon);
                toolBarTitle = (TextView) mToolBar.findViewById(R.id.toolbar_title);
                toolBarTitle.setText(PNLUtil.fromHtml(getString(com.brivibex.core.R.string.MENU_PROFIT_AND_LOSS)));
                topMoversProdoctIcon.setVisibility(View.VISIBLE);
            }
        } else {
            PoemsMobileUtils.setProductIcon(getActivity(), "EQ", "EQ",
                    ((MainTabletAcivity) getActivity()).getIconTextLeft());
            ((MainTabletAcivity) getActivity()).getIconTextLeft().setVisibility(View.VISIBLE);
            ((MainTabletAcivity) getActivity()).setToolBarTitle("");
            ((MainTabletAcivity) getActivity()).getIconTextTitle().setText(PNLUtil.fromHtml(getString(com.brivibex.core.R.string.MENU_PROFIT_AND_LOSS)));
            ((MainTabletAcivity) getActivity()).setUpHeatMapVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpOrderFilterVisibility(false, "");
            ((MainTabletAcivity) getActivity()).setUpSearchRightVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFirstVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerSecondVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerThirdVisibility(false);
            ((MainTabletAcivity) getActivity()).setUpSpinnerFourthVisibility(false);


            mTabletToolBarViewHolder = new TabletToolBarViewHolder(((MainTabletAcivity) getActivity()).getToolbar());
            mTabletToolBarViewHolder.textIconFilter.setVisibility(View.GONE);
            mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setVisibility(View.VISIBLE);
            mTabletToolBarViewHolder.switchToolBarButtons.setVisibility(View.GONE);
            mTabletToolBarViewHolder.center_container.setVisibility(View.GONE);
            mTabletToolBarViewHolder.header_holder.setVisibility(View.GONE);
            mTabletToolBarViewHolder.tabToolBarRightIcon.setVisibility(View.GONE);
            ((CommonActivity) getActivity()).setTypefaceForIcon(mTabletToolBarViewHolder.textIconFilter);
        }

    }

    /**
     * Undoes the resume setup on pause. A phone goes back to a portrait lock, and its shortcut bar
     * and drawer are reset for the current orientation. A tablet hides the left icon and blanks
     * the title.
     */
    void setToolbarWhenFragmentDetach() {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // toolBarTitle and topMoversProdoctIcon are set together on attach, so a non-null
            // title means there is an icon to hide.
            if (toolBarTitle != null) {
                topMoversProdoctIcon.setVisibility(View.GONE);
            }
            handleConfiguration();
        } else {
            ((MainTabletAcivity) getActivity()).getIconTextLeft().setVisibility(View.GONE);
            ((MainTabletAcivity) getActivity()).setToolBarTitle("");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pnl, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        // Needs the action_filter item in menu_pnl to have an action view that holds a menuIcon
        // TextView. That view is kept in btnFilter and passed to the model when clicked.
        btnFilter = (TextView) MenuItemCompat.getActionView(item).findViewById(R.id.menuIcon);
        btnFilter.setText("o");
        setTextViewTypeFace(btnFilter);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPNLModel.handleFilterClick(btnFilter);
            }
        });
        super.onPrepareOptionsMenu(menu);
    }

    private void handleConfiguration() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            handlePortraitData();
        } else {
            handleLandscapeData();
        }
    }

    /**
     * Landscape setup for phones: it disables the shortcut bar when the stored preference is 0,
     * then hides the hamburger menu and locks the drawer closed. An error while reading the
     * preference is only logged, so the drawer steps still run. Nothing happens once the fragment
     * has no activity.
     */
    public void handleLandscapeData() {
        if (getActivity() != null) {
            AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(getContext());
            try {
                if (appPreferenceGetData.getShortcutPrefer() == 0) {
                    ((MainMobileActivity) getActivity()).disableshortcutBar();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            ((MainMobileActivity) getActivity()).hideHambergurMenu();
            ((MainMobileActivity) getActivity()).getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tablets skip all of this. Phones reapply the locale first, then the landscape or
        // portrait setup.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            updateLanguage();
            // Landscape check mixes ActivityInfo screen orientation values with Configuration.ORIENTATION_LANDSCAPE
            if (newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                    newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE || newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                handleLandscapeData();
            } else {
                handlePortraitData();
            }
        }
    }

    /**
     * Maps the stored language code to a locale: "1" to English, "2" to Chinese, and any other
     * value to Japanese. The value must be non-null, or equals throws. Both non-English branches
     * also clear the saved order-status and top-movers column keys. The chosen locale is then
     * written into the resources configuration.
     */
    private void updateLanguage() {
        String lanuguage = AppPreferenceGetData.getLanguageValues(false, getContext());
        Locale myLocale;
        if (lanuguage.equals("1")) {
            myLocale = new Locale("en");
        } else if (lanuguage.equals("2")) {
            myLocale = new Locale("zh");
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getContext());
            msfSharedPreference.clearString("ORDERSTATUS_COLUMNS");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_SGX");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_ID");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_H2");
        } else {
            myLocale = new Locale("ja");
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(getContext());
            msfSharedPreference.clearString("ORDERSTATUS_COLUMNS");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_SGX");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_WIDX");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_ID");
            msfSharedPreference.clearString("TOPMOVERS_COLUMN_H2");
        }
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Portrait counterpart of handleLandscapeData: it enables the shortcut bar when the preference
     * is 0, shows the hamburger menu and unlocks the drawer.
     */
    public void handlePortraitData() {
        if (getActivity() != null) {
            AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(getContext());
            try {
                if (appPreferenceGetData.getShortcutPrefer() == 0) {
                    ((MainMobileActivity) getActivity()).enableShortCutBar();
                }
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
            ((MainMobileActivity) getActivity()).showHamburgerMenu();
            ((MainMobileActivity) getActivity()).getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void onDataReceived(String key, Object object) {
        super.onDataReceived(key, object);
        // The key is matched ignoring case and checked first, so other keys never reach the cast.
        // For PNL_COLUMNS the object must be a non-null Boolean, or the cast or unboxing throws. A
        // true value marks the header as edited and reloads the data.
        if (key.equalsIgnoreCase("PNL_COLUMNS") && (boolean) object) {
            mListPNLModel.isEditHeader(true);
            mListPNLModel.refreshData();

        }

    }

    @OnClick(R.id.tv_pnl_detail_disclaimer)
    public void onClickDisclaimer() {
        CommonFragment disclaimerFragment= new PNLDisclaimerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SHOW_DISCLAIMER_BUTTON",false);
        disclaimerFragment.setArguments(bundle);
        addFragment(disclaimerFragment, true, false);
    }

    /**
     * True from the first poll until stopRepeatingTask runs.
     */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    @Override
    public void updateSwipeRefresh(boolean value) {
        swipeRefreshLayout.setRefreshing(value);
    }

    @Override
    public void showErrorUI(final boolean isShomErrorUI) {
        // Posted to the UI thread so the model can call it from a background callback. true hides
        // the table and the totals row and shows the error stub, and false does the reverse.
        // Making a ViewStub visible inflates it the first time.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tableFixHeaders.setVisibility(isShomErrorUI ? View.GONE : View.VISIBLE);
                viewStubError.setVisibility(isShomErrorUI ? View.VISIBLE : View.GONE);
                layoutTotalSGD.setVisibility(isShomErrorUI ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void setTextTotalSGD(String totalSGD, String totalBALBase) {
        // A null totalSGD keeps the previous text color.
        if (totalSGD != null) {
            int textColor = PoemsUtils.updateColorBasedOnChange(getActivity(), totalSGD);
            // Black from the color helper becomes white under the dark theme so the total stays
            // readable.
            if (textColor == ContextCompat.getColor(getActivity(), R.color.colorBlack)) {
                if (ThemeChanger.getsTheme(getActivity()) == Constants.THEME_DARK) {
                    textColor = ContextCompat.getColor(getActivity(), com.brivibex.core.R.color.colorWhite);
                }
            }
            tvTotalSgdBase.setTextColor(textColor);
        }

        // Null and empty both show "-", and a null totalBALBase puts "-" into the TOTAL_SGD_BASE
        // label.
        tvTotalSgdBase.setText(totalSGD == null || totalSGD.isEmpty() ? "-" : totalSGD);
        tvTotalSGDText.setText(totalBALBase != null ? getString(com.brivibex.core.R.string.TOTAL_SGD_BASE, totalBALBase) : getString(com.brivibex.core.R.string.TOTAL_SGD_BASE, "-"));
    }

    @Override
    public void hideDisclaimerBar() {
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void showDisclaimerBar() {
        rlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the first poll at once on the calling thread, and that run schedules all later polls.
     */
    public void startRepeatingTask() {
        if (mHandlerTask != null) {
            mHandlerTask.run();
        }
    }

    /**
     * Clears autoRefresh and removes the pending post, which ends the loop. The model can also
     * call this through the view interface.
     */
    @Override
    public void stopRepeatingTask() {
        if (mHandlerTask != null) {
            autoRefresh = false;
            mHandler.removeCallbacks(mHandlerTask);
        }
    }

    @Override
    public void onFragmentResume() {
        // Polling starts here and stops in onFragmentPause, so it runs only while the fragment is
        // resumed.
        startRepeatingTask();
        setToolbarWhenFragmentAttach();
    }

    @Override
    public void onFragmentPause() {
        // Polling stops first, then the toolbar is restored and the stored row keys are cleared.
        stopRepeatingTask();
        setToolbarWhenFragmentDetach();
        clearState();
    }

    @Override
    public void updateAdapter(final MSFCommonHorizontalListAdapter<FXTransactionRow> adapter) {
        // Posted to the UI thread because results can arrive off it. notifyDataSetChange below
        // instead calls the adapter directly on the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tableFixHeaders.setAdapter(adapter);
            }
        });

    }

    @Override
    public void notifyDataSetChange(MSFCommonHorizontalListAdapter<FXTransactionRow> adapter) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public MSFCommonHorizontalListAdapter getAdapter() {
        return (MSFCommonHorizontalListAdapter) tableFixHeaders.getAdapter();
    }

    @Override
    public void moveToPNLDetailsFragment(Bundle mBundle) {
        PNLDetailFragment detailFragment = new PNLDetailFragment();
        detailFragment.setArguments(mBundle);
        addFragment(detailFragment, true, false);
    }

    @Override
    public void showProgress() {
        // The central bar is shown and the table disabled only when the swipe spinner is not
        // already running, so the two indicators do not show together.
        if (!swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            tableFixHeaders.setEnabled(false);
        }
    }

    @Override
    public void hideProgress() {
        // Hides whichever indicator is active: a running swipe spinner is stopped, otherwise the
        // bar is hidden and the table is enabled again.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
            tableFixHeaders.setEnabled(true);

        }
    }

    private void disablePullToRefresh() {
        // Skips the call when the swipe layout field is null, as it is after unbind.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    private void clearState() {
        // Skipped if initVariables never created the preference helper.
        if (msfSharedPreference != null) {
            msfSharedPreference.clearString("FX_ROW");
            msfSharedPreference.clearString("WD_ROW");
        }
    }
}
