/*
 * Shows economic events in three tabs (recent and next, today, this week), each an
 * AllEconomicCalendarFragment, and switches between this list screen and a detail or filter
 * screen. On start it asks the model for the saved filter settings. The model answers through
 * setUpViewPager, which turns the checked countries, categories and volatility into three
 * EconomicEventDateRequest objects. The first answer (type 0) builds the tabs; later answers (type
 * 1), from a filter save, refresh or pull-to-refresh, only rebuild the requests and reload the
 * selected tab. Phones use viewPager and an in-place detail container, while tablets use
 * viewPagerTab and hand details to the parent EconomicCalendarNestedFragment.
 */
package common.features.economiccalendar;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.economiceventdate.EconomicEventDateRequest;
import com.brivibex.poems.economiceventdate.EventDate;
import com.brivibex.poems.economicsetting.EconomicSettingResponse;

import common.features.commonviews.CommonFragment;
import common.features.economiccalendar.economicRecentAndNext.AllEconomicCalendarFragment;
import common.features.economiccalendar.economicdetail.EconomicDetailFragment;
import common.features.economiccalendar.filtercalendar.FilterCalendarFragment;
import common.features.economiccalendar.tablet.EconomicCalendarNestedFragment;
import common.features.ui.NonSwipeableViewPager;
import common.utils.PoemsMobileUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import tablet.MainTabletAcivity;

import ui.MSFCommonViewPagerAdapter;
import ui.MSFViewPager;

public class EconomicCalendarFragment extends CommonFragment implements AllEconomicCalendarFragment.ISendMessage,
        EconomicDetailFragment.ISendMessageEconomic, IEconomicCalendarViewPresenter {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MSFViewPager viewPager;
    @BindView(R.id.viewPagerTab)
    NonSwipeableViewPager viewPagerTab;
    @BindView(R.id.mainScreen)
    RelativeLayout mainScreen;
    @BindView(R.id.detailScreen)
    FrameLayout detailScreen;

    //Adapter class
    MSFCommonViewPagerAdapter msfCommonViewPagerAdapter = null;
    /**
     * Index of the selected tab: 0 recent and next, 1 today, 2 this week, in the order the
     * fragments are added to the adapter; reloadOnTabSelected reads it.
     */
    private int onPagerSelected = 0;


    //Fragments
    AllEconomicCalendarFragment recentAndNext;
    AllEconomicCalendarFragment today;
    AllEconomicCalendarFragment thisWeek;

    //Requests
    EconomicEventDateRequest todayRequest;
    EconomicEventDateRequest weekRequest;
    /**
     * All three requests are rebuilt on every setUpViewPager call and reach the tab fragments
     * through reloadData.
     */
    EconomicEventDateRequest recentNextRequest;

    IEconomicCalendarModelPresenter modelPresenter;

    /**
     * Last settings response; showFilterDialog serializes it into the filter screen's arguments.
     */
    EconomicSettingResponse economicSetting;

    /**
     * Seven yyyyMMdd strings from getOneWeekList, running Sunday to Saturday of the current week.
     */
    List<String> oneWeekListDate;

    /**
     * Set in onPrepareOptionsMenu and used by showMainScreen, so the menu must be prepared before
     * the screen is switched.
     */
    MenuItem menuItemEdit;

    @Override
    protected int setContentViewLayout() {
        return R.layout.economic_calendar_fragment;
    }

    @Override
    protected void initVariables(View view) {
        // Type 0 marks the first load, so the answer builds the tabs instead of only reloading
        // them.
        modelPresenter = new EconomicCalendarModel(this, getContext());
        modelPresenter.sendFilterSettingRequest(0);
    }

    @Override
    public void onFragmentResume() {
        showMonthLySpinnerForTablet();
    }

    @Override
    public void onFragmentPause() {
    }

    //Filter Request - type == 0 for normal Request , 1 for filter save request
    @Override
    public void setUpViewPager(EconomicSettingResponse response, int type) {
        // A null response is accepted; all three filter strings then stay empty.
        economicSetting = response;
        oneWeekListDate = getOneWeekList();
        StringBuilder countryStringBuilder = new StringBuilder();
        StringBuilder categoryStringBuilder = new StringBuilder();
        String volatilityString = "";
        String countryCode = "", categories = "", volatility = "";
        //Loop for all three setting request and append comma for multiple selection entries

        //Fetching Country Values
        if (response != null && response.getCountry() != null) {
            for (int i = 0; i < response.getCountry().size(); i++) {
                if (response.getCountry().get(i).getChecked()) {
                    // Countries contribute their setting key, while categories below contribute
                    // their display value.
                    countryStringBuilder.append(response.getCountry().get(i).getSettingKey() + ",");
                }
            }
        }

        //Fetching Category Values
        if (response != null && response.getCategory() != null) {
            for (int i = 0; i < response.getCategory().size(); i++) {
                if (response.getCategory().get(i).getChecked()) {
                    categoryStringBuilder.append(response.getCategory().get(i).getDisplayValue() + ",");
                }
            }
        }

        //Fetching Volatility Values
        if (response != null && response.getVolatility() != null) {
            for (int i = 0; i < response.getVolatility().size(); i++) {
                if (response.getVolatility().get(i).getChecked()) {
                    // Only one volatility survives: each checked entry overwrites the previous
                    // one, so the last checked entry in list order wins.
                    volatilityString = getVolatility(response.getVolatility().get(i).getSettingKey());
                }
            }
        }

        // Passes 0 to 3 through unchanged and turns anything else into an empty string, including
        // the empty string left when nothing is checked or the key is unknown.
        volatility = setVotalityRequest(volatilityString);

        // Each non-empty builder ends with a comma, so the trailing comma is dropped, for example
        // "US,JP," becomes "US,JP"; an empty builder stays empty.
        if (countryStringBuilder.toString().contains(",")) {
            countryCode = removeCommaSign(countryStringBuilder.toString());
        } else {
            countryCode = countryStringBuilder.toString();
        }

        if (categoryStringBuilder.toString().contains(",")) {
            categories = removeCommaSign(categoryStringBuilder.toString());
        } else {
            categories = categoryStringBuilder.toString();
        }

        //Setting values to RecentAndNext Request
        recentNextRequest = new EconomicEventDateRequest();
        // The three requests differ only in view, date range and flag; this one has no dates and
        // flag 0.
        recentNextRequest.setView("0");
        recentNextRequest.setVolatility(volatility);
        recentNextRequest.setCountrycode(countryCode);
        recentNextRequest.setCategories(categories);
        recentNextRequest.setFlag("0");

        //Setting values to today Request
        todayRequest = new EconomicEventDateRequest();
        todayRequest.setView("1");
        // The today tab uses the same day as both its start and end date.
        todayRequest.setStartEventDate(getCurrentDay());
        todayRequest.setEndEventDate(getCurrentDay());
        todayRequest.setVolatility(volatility);
        todayRequest.setCountrycode(countryCode);
        todayRequest.setCategories(categories);
        todayRequest.setFlag("1");

        //Setting values to this week Request
        weekRequest = new EconomicEventDateRequest();
        weekRequest.setView("1");
        // The range runs from the first (Sunday) to the last (Saturday) entry of the week list.
        weekRequest.setStartEventDate(oneWeekListDate.get(0));
        weekRequest.setEndEventDate(oneWeekListDate.get(oneWeekListDate.size() - 1));
        weekRequest.setVolatility(volatility);
        weekRequest.setCountrycode(countryCode);
        weekRequest.setCategories(categories);
        weekRequest.setFlag("2");

        // Type 0 creates the adapter and the three tab fragments, while type 1 relies on those
        // fragments already existing from an earlier type 0 call.
        if (type == 0) { // Normal Request
            msfCommonViewPagerAdapter = new MSFCommonViewPagerAdapter(getChildFragmentManager());
            recentAndNext = new AllEconomicCalendarFragment();
            Bundle argrecent = new Bundle();
            Gson gsonRecent = new Gson();
            // Each fragment gets its first request as Gson JSON under its own key:
            // ECO_TYPE_RECENT, ECO_TYPE_TODAY or ECO_TYPE_WEEK.
            argrecent.putString("ECO_TYPE_RECENT", gsonRecent.toJson(recentNextRequest));
            recentAndNext.setArguments(argrecent);
            msfCommonViewPagerAdapter.addFragment(recentAndNext, getResources().getString(com.brivibex.core.R.string.EC_RECENT_AND_NEXT));

            today = new AllEconomicCalendarFragment();
            Bundle argToday = new Bundle();
            Gson gsontoday = new Gson();
            argToday.putString("ECO_TYPE_TODAY", gsontoday.toJson(todayRequest));
            today.setArguments(argToday);
            msfCommonViewPagerAdapter.addFragment(today, getResources().getString(com.brivibex.core.R.string.EC_TODAY));

            thisWeek = new AllEconomicCalendarFragment();
            Bundle argthisWeek = new Bundle();
            Gson gsonWeek = new Gson();
            argthisWeek.putString("ECO_TYPE_WEEK", gsonWeek.toJson(weekRequest));
            thisWeek.setArguments(argthisWeek);
            msfCommonViewPagerAdapter.addFragment(thisWeek, getResources().getString(com.brivibex.core.R.string.EC_THIS_WEEK));

            // Tablets page through viewPagerTab and phones through viewPager; the same adapter,
            // tab mode and selection listener are wired to whichever pager is used.
            if (PoemsMobileUtils.isTablet(getContext())) {
                viewPagerTab.setAdapter(msfCommonViewPagerAdapter);
                viewPagerTab.setAdapter(msfCommonViewPagerAdapter);
                tabLayout.setupWithViewPager(viewPagerTab);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                viewPagerTab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Selecting a tab stores its index and reloads only that tab with its
                        // current request.
                        onPagerSelected = position;
                        reloadOnTabSelected();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                viewPager.setAdapter(msfCommonViewPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        onPagerSelected = position;
                        reloadOnTabSelected();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            // Loads the tab at the stored index, which is 0 unless setOnPagerSelected or
            // reloadDataForTablet changed it earlier.
            reloadOnTabSelected();
        } else if (1 == type) { //Filter Save Request
            // Only the selected tab is reloaded here; any other tab gets its new request when it
            // is next selected and reloadOnTabSelected runs again.
            reloadOnTabSelected();
        }
    }

    public void setOnPagerSelected(int selected) {
        onPagerSelected = selected;
    }

    /**
     * Reloads only the tab at onPagerSelected, using whichever of the three requests
     * setUpViewPager built most recently.
     */
    public void reloadOnTabSelected() {
        // setting the selected tab position for tablet
        if (PoemsMobileUtils.isTablet(getContext()) && viewPagerTab != null) {
            // On tablets the right pane is first reset with an empty bundle, which needs the
            // parent to be an EconomicCalendarNestedFragment; then the pager moves to the stored
            // index so that a change made through setOnPagerSelected becomes visible.
            if (getParentFragment() != null)
                ((EconomicCalendarNestedFragment) getParentFragment()).loadRightFragment(new Bundle()); //Give blank screen when viewPagerTab Action Triggered
            viewPagerTab.setCurrentItem(onPagerSelected);
        }

        // An index outside 0 to 2 reloads nothing.
        if (onPagerSelected == 0) {
            recentAndNext.reloadData(recentNextRequest);
        } else if (onPagerSelected == 1) {
            today.reloadData(todayRequest);
        } else if (onPagerSelected == 2) {
            thisWeek.reloadData(weekRequest);
        }
    }

    //Reload screen for normal activity and tab
    public void reloadDataForTablet(int paramOnPagerSelected) {
        // reloadOnTabSelected reads this index when setUpViewPager handles the type 1 answer.
        modelPresenter.sendFilterSettingRequest(1);
        onPagerSelected = paramOnPagerSelected;
    }

    /**
     * Writes the current three requests into the tab fragments' arguments under the same keys that
     * setUpViewPager uses, so the three fragments must already exist.
     */
    private void setArgumentForFragment() {
        Bundle argrecent = new Bundle();
        Gson gsonRecent = new Gson();
        argrecent.putString("ECO_TYPE_RECENT", gsonRecent.toJson(recentNextRequest));
        recentAndNext.setArguments(argrecent);

        Bundle argToday = new Bundle();
        Gson gsontoday = new Gson();
        argToday.putString("ECO_TYPE_TODAY", gsontoday.toJson(todayRequest));
        today.setArguments(argToday);

        Bundle argthisWeek = new Bundle();
        Gson gsonWeek = new Gson();
        argthisWeek.putString("ECO_TYPE_WEEK", gsonWeek.toJson(weekRequest));
        thisWeek.setArguments(argthisWeek);
    }

    public void showMonthLySpinnerForTablet() {
        // Only sets the toolbar title; on tablets this needs the activity to be a
        // MainTabletAcivity.
        if (PoemsMobileUtils.isTablet(getActivity())) {
            ((MainTabletAcivity) getActivity()).setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.EC_TITLE));
        } else {
            setToolBarTitle(getString(com.brivibex.core.R.string.EC_TITLE));
        }
    }

    @Override
    public void sendMessageToParent(EventDate object) {
        // Phones show the detail in this fragment's own detailScreen container; tablets pass it to
        // the parent's right pane, and nothing happens when there is no parent.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            showMainScreen(false);
            detailScreen.removeAllViews();
            String eventdate = "";
            // A null event is sent as an empty string instead of JSON.
            if (object != null) {
                eventdate = new Gson().toJson(object, EventDate.class);
            }
            EconomicDetailFragment fragment = new EconomicDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EC_MSG_OBJECT", eventdate);
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.detailScreen, fragment, "FRAGMENT_ECONOMIC_CALENDAR").commit();
            // Runs the replace immediately instead of leaving it queued.
            getFragmentManager().executePendingTransactions();
        } else {
            if (getParentFragment() != null) {
                EconomicCalendarNestedFragment fragment = (EconomicCalendarNestedFragment) getParentFragment();
                String eventdate = "";
                if (object != null) {
                    eventdate = new Gson().toJson(object, EventDate.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("EC_MSG_OBJECT", eventdate);
                fragment.loadRightFragment(bundle);
            }
        }
    }

    @Override
    public void showMainScreenEconomic(int from, boolean isChanged) {
        // Only a call with from equal to 1 and isChanged set fetches the settings again as a type
        // 1 reload; every call returns to the list screen.
        if (1 == from && isChanged) {
            modelPresenter.sendFilterSettingRequest(1);
        }
        showMainScreen(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Kept in menuItemEdit so that showMainScreen can hide the filter item while a detail or
        // filter screen is shown.
        menuItemEdit = menu.findItem(R.id.action_filter);
        TextView tvIcon1 = (TextView) menuItemEdit.getActionView().findViewById(R.id.menuIcon);
        tvIcon1.setText("o");
        // The icon is the text of the action view's menuIcon, drawn with the typeface applied
        // here.
        setTextViewTypeFace(tvIcon1);
        tvIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        MenuItem menuItemRefresh = menu.findItem(R.id.action_Refresh);

        TextView tvIcon2 = (TextView) menuItemRefresh.getActionView().findViewById(R.id.menuIcon);
        tvIcon2.setText("3");
        setTextViewTypeFace(tvIcon2);
        tvIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh fetches the settings as type 1, which rebuilds the requests and reloads
                // the selected tab.
                modelPresenter.sendFilterSettingRequest(1);
            }
        });
        // The refresh item is shown only on tablets.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            menuItemRefresh.setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter_economic_calendar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void showMainScreen(boolean shouldshow) {
        // The list shows only when asked for and both containers are bound; every other case shows
        // the detail container.
        if (shouldshow && mainScreen != null && detailScreen != null) {
            mainScreen.setVisibility(View.VISIBLE);
            detailScreen.setVisibility(View.GONE);
        } else {
            mainScreen.setVisibility(View.GONE);
            detailScreen.setVisibility(View.VISIBLE);
        }
        menuItemEdit.setVisible(shouldshow);
        // Also turns the fragment's options menu on or off together with the list screen.
        setHasOptionsMenu(shouldshow);
    }

    private void showFilterDialog() {
        // As with details, phones fill detailScreen, and tablets add the filter fragment through
        // addFragment.
        if (!PoemsMobileUtils.isTablet(getContext())) {
            showMainScreen(false);
            detailScreen.removeAllViews();
            String settings = "";
            // The filter screen gets the last settings as JSON, or an empty string before any
            // settings have arrived.
            if (economicSetting != null) {
                settings = new Gson().toJson(economicSetting, EconomicSettingResponse.class);
            }
            FilterCalendarFragment fragment = new FilterCalendarFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EC_MSG_OBJECT", settings);
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().replace(R.id.detailScreen, fragment, "FRAGMENT_ECONOMIC_CALENDAR_FILTER").commit();
            getFragmentManager().executePendingTransactions();
        } else {
            FilterCalendarFragment fragment = new FilterCalendarFragment();
            String settings = "";
            if (economicSetting != null) {
                settings = new Gson().toJson(economicSetting, EconomicSettingResponse.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("EC_MSG_OBJECT", settings);
            fragment.setArguments(bundle);
            addFragment(fragment, true, true);
        }
    }

    //Getting Week Days
    private List<String> getOneWeekList() {
        List<String> oneWeekList = new ArrayList<>();
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Calendar c1 = Calendar.getInstance();
        // With Sunday as the first day, setting DAY_OF_WEEK to Sunday moves to the Sunday on or
        // before today; for a Wednesday, the list runs from three days back to three days ahead.
        c1.setFirstDayOfWeek(Calendar.SUNDAY);
        c1.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        for (int i = 0; i < 7; i++) {
            oneWeekList.add(df.format(c1.getTime()));
            // Adding to DAY_OF_MONTH rolls over the end of a month or year.
            c1.add(Calendar.DAY_OF_MONTH, 1);
        }
        return oneWeekList;
    }

    //get current day
    private String getCurrentDay() {
        // Uses the same yyyyMMdd form as the week list, so the today and week requests share one
        // date format.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        return df.format(c.getTime());
    }

    /**
     * Pull refresh event from child fragment.
     */
    @Override
    public void onPullRefreshFromChildFragment() {
        modelPresenter.sendFilterSettingRequest(1);
    }

    //Remove last coma sign
    private String removeCommaSign(String text) {
        // Drops the last character whatever it is, so callers pass only strings that end with the
        // comma; an empty string would throw StringIndexOutOfBoundsException.
        return text.substring(0, text.length() - 1);
    }

    //Setting Volatily value - value is based on index
    public String getVolatility(String volatilityKey) {
        String volatilityValue = "";
        // A null key throws NullPointerException from the String switch, and an unknown key gives
        // an empty string.
        switch (volatilityKey) {
            case "LOW":
                volatilityValue = "1";
                break;
            case "MED":
                volatilityValue = "2";
                break;
            case "HIGH":
                volatilityValue = "3";
                break;
            case "ALL":
                volatilityValue = "0";
                break;
        }
        return volatilityValue;
    }

    private String setVotalityRequest(String volatilityKey) {
        String volatilityValue = "";
        // Maps 0, 1, 2 and 3 to themselves and any other value to an empty string, so only codes
        // that getVolatility produces pass through.
        switch (volatilityKey) {
            case "0":
                volatilityValue = "0";
                break;
            case "1":
                volatilityValue = "1";
                break;
            case "2":
                volatilityValue = "2";
                break;
            case "3":
                volatilityValue = "3";
                break;
        }
        return volatilityValue;
    }
}
