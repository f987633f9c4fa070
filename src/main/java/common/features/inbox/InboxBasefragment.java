package common.features.inbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivibex.phillip.R;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.alertdisclaimer.AlertDisclaimerResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.inbox.alertsetting.InboxSettingsFragment;
import common.features.inbox.announcementalerts.AnnouncementAlertsFragment;
import common.features.inbox.yourmessages.YourMessagesFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import tablet.MainTabletAcivity;

import ui.MSFCommonViewPagerAdapter;

import utils.PoemsUtils;

/**
 * Hosts the inbox tabs in a fixed order: your messages (0) and announcements (1), each with an
 * unread badge. The pager is built when the first count response arrives, so no tab exists before
 * it. Launch arguments carrying "AnnouncementId" open the announcement tab, any others the message
 * tab; the shown tab then receives them through {@link IEditListener#selectedAssetType(Bundle)}.
 */
public class InboxBasefragment extends CommonFragment implements IInboxBaseViewPresenter {

    private static final int TAB_YOUR_MESSAGES = 0;
    private static final int TAB_ANNOUNCEMENTS = 1;

    private TabLayout tabLayout;
    private ViewPager inboxViewPager;
    private ProgressBar progressBar;

    private IInboxBaseModelPresenter iInboxBaseModelPresenter = null;

    /**
     * The tab page shown now. Set whenever a page is selected, and null before the pager exists.
     */
    private IEditListener iEditListener;

    /**
     * Title and badge views of the custom tab views; null until setupTabIcons has run.
     */
    private TextView mTabOneIcon, mTabTwoIcon;

    /**
     * Implemented by the tab pages, so this fragment can pass refreshes and launch arguments on.
     */
    public interface IEditListener {
        void editPriceList(boolean state);
        void selectedAssetType(Bundle bundle);
        void isRefreshAlerts(boolean isRefresh);
        void moveToTrade(Bundle bundle);
        void isUnreadAlerts(boolean isUnread);
        void passCountersForTab(CounterList counterList);
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.fragment_pricebaselayout;
    }

    @Override
    protected void initVariables(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout_alert);
        inboxViewPager = (ViewPager) view.findViewById(R.id.viewPage_alert);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        iInboxBaseModelPresenter = new InboxBaseModel(this, getActivity());
        if (PoemsUtils.isLiveAccount(getActivity())) {
            iInboxBaseModelPresenter.sendAlertDiscaimerRequest();
        }
        iInboxBaseModelPresenter.sendAlertCountRequest(false);
    }

    /**
     * Builds a fresh pager for every full count response. The launch arguments go to both pages.
     */
    private void setUpViewPager(AlertCountResponse alertCountResponse) {
        progressBar.setVisibility(View.GONE);
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter<>(getChildFragmentManager());
        YourMessagesFragment yourMessagesFragment = new YourMessagesFragment();
        AnnouncementAlertsFragment announcementFragment = new AnnouncementAlertsFragment();
        if (getArguments() != null) {
            yourMessagesFragment.setArguments(getArguments());
            announcementFragment.setArguments(getArguments());
        }
        adapter.addFragment(yourMessagesFragment, getResources().getString(com.brivibex.core.R.string.INBOX_YOUR_MESSAGE));
        adapter.addFragment(announcementFragment, getResources().getString(com.brivibex.core.R.string.ALERT_ANNOUNCEMENT));
        inboxViewPager.setAdapter(adapter);
        // Tabs are created from the adapter titles, so this comes before setupTabIcons.
        tabLayout.setupWithViewPager(inboxViewPager);
        inboxViewPager.removeOnPageChangeListener(pageChangeListener);
        inboxViewPager.addOnPageChangeListener(pageChangeListener);
        setupTabIcons(alertCountResponse.getInbox(), alertCountResponse.getAnnouncement());
        iEditListener = (IEditListener) adapter.getItem(inboxViewPager.getCurrentItem());
        // The pages are attached only once the pager has laid out, so the launch arguments are
        // handed on after that.
        inboxViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (isFragmentAvailable()) {
                    setLastSelectedPage();
                }
            }
        });
    }

    /**
     * Replaces both tabs with title and badge views. A missing tab index is skipped.
     */
    private void setupTabIcons(Integer messageCount, Integer announcementCount) {
        RelativeLayout tabOne = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.customtablayout, tabLayout, false);
        ((TextView) tabOne.findViewById(R.id.tab_title)).setText(getResources().getString(com.brivibex.core.R.string.INBOX_YOUR_MESSAGE));
        mTabOneIcon = (TextView) tabOne.findViewById(R.id.tab_icon);
        updateMyMessageCount(messageCount == null ? 0 : messageCount);
        TabLayout.Tab tab = tabLayout.getTabAt(TAB_YOUR_MESSAGES);
        if (tab != null)
            tab.setCustomView(tabOne);

        RelativeLayout tabTwo = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.customtablayout, tabLayout, false);
        ((TextView) tabTwo.findViewById(R.id.tab_title)).setText(getResources().getString(com.brivibex.core.R.string.ALERT_ANNOUNCEMENT));
        mTabTwoIcon = (TextView) tabTwo.findViewById(R.id.tab_icon);
        updateAnnounceAlertCount(announcementCount == null ? 0 : announcementCount);
        TabLayout.Tab tab1 = tabLayout.getTabAt(TAB_ANNOUNCEMENTS);
        if (tab1 != null)
            tab1.setCustomView(tabTwo);
    }

    /**
     * "AnnouncementId" in the launch arguments opens the announcement tab. The page then shown
     * receives the arguments.
     */
    private void setLastSelectedPage() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("AnnouncementId")) {
                inboxViewPager.setCurrentItem(TAB_ANNOUNCEMENTS);
            } else {
                inboxViewPager.setCurrentItem(TAB_YOUR_MESSAGES);
            }
        }
        registerCurrentPage(inboxViewPager.getCurrentItem());
        if (arguments != null && iEditListener != null) {
            iEditListener.selectedAssetType(arguments);
        }
    }

    /**
     * Makes the page at position the edit listener and, on tablets, the toolbar listener.
     */
    private void registerCurrentPage(int position) {
        if (inboxViewPager.getAdapter() == null) {
            return;
        }
        MSFCommonViewPagerAdapter adapter = (MSFCommonViewPagerAdapter) inboxViewPager.getAdapter();
        Object page = adapter.getItem(position);
        if (page instanceof YourMessagesFragment) {
            setiEditListener((YourMessagesFragment) page);
            ((YourMessagesFragment) page).updateEditListener();
        } else if (page instanceof AnnouncementAlertsFragment) {
            setiEditListener((AnnouncementAlertsFragment) page);
            ((AnnouncementAlertsFragment) page).updateEditListener();
        }
        if (PoemsMobileUtils.isTablet(getActivity()) && page instanceof CommonFragment) {
            ((MainTabletAcivity) getActivity()).setiToolBarClickListener((CommonFragment) page);
        }
    }

    /**
     * Every page change refreshes the badges without a progress indicator.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            registerCurrentPage(position);
            if (iEditListener != null)
                iEditListener.isUnreadAlerts(true);
            iInboxBaseModelPresenter.sendAlertCountRequest(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onFragmentResume() {
        setToolBarTitle(getActivity().getResources().getString(com.brivibex.core.R.string.MENU_ITEM_INBOX));
        if (PoemsMobileUtils.isTablet(getActivity())) {
            setCurrentItemListener();
        }
    }

    @Override
    public void onFragmentPause() {

    }

    /**
     * Only the settings entry of the alert menu is used; it opens the inbox settings.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_alerts, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItemEdit = menu.findItem(R.id.action_alertsedit);
        if (menuItemEdit != null) {
            menuItemEdit.setVisible(false);
        }
        MenuItem menuItemSetting = menu.findItem(R.id.action_alertsettings);
        if (menuItemSetting != null && MenuItemCompat.getActionView(menuItemSetting) != null) {
            TextView tvSetting = (TextView) MenuItemCompat.getActionView(menuItemSetting).findViewById(R.id.menuIcon);
            tvSetting.setText("5");
            setTextViewTypeFace(tvSetting);
            tvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFragment(new InboxSettingsFragment(), true, false);
                }
            });
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void updateAlertCount(AlertCountResponse alertCount) {
        setUpViewPager(alertCount);
    }

    /**
     * A count of zero or less hides the badge. Nothing happens before the tabs exist.
     */
    @Override
    public void updateAnnounceAlertCount(int announcementCount) {
        updateBadge(mTabTwoIcon, announcementCount);
    }

    @Override
    public void updateMyMessageCount(int messageCount) {
        updateBadge(mTabOneIcon, messageCount);
    }

    private void updateBadge(TextView badge, int count) {
        if (badge == null) {
            return;
        }
        if (count > 0) {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * The disclaimer is shown once; the flag is stored before the dialog opens.
     */
    @Override
    public void updateAlertDisclaimer(AlertDisclaimerResponse response) {
        AlertPrefs alertPrefs = new AlertPrefs();
        if (!alertPrefs.getCheckedAlertDisclaimer(getActivity()) && response != null) {
            alertPrefs.storeCheckAlertDisclaimer(getActivity(), true);
            MSFDialog.alertDialogOnly(getContext(), getString(com.brivibex.core.R.string.ALERT_DISCLAIMER_TITLE), response.getDisclaimer(), "Ok");
        }
    }

    @Override
    public void showProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).showProgressLoader();
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable())
            ((CommonActivity) getActivity()).hideProgressLoader();
    }

    public void setiEditListener(IEditListener iEditListener) {
        this.iEditListener = iEditListener;
    }

    /**
     * Refreshes the badges without a progress indicator.
     */
    public void sendAlertCountRefreshRequest() {
        iInboxBaseModelPresenter.sendAlertCountRequest(true);
    }

    /**
     * Points the tablet toolbar at the page shown now.
     */
    public void setCurrentItemListener() {
        if (inboxViewPager != null) {
            registerCurrentPage(inboxViewPager.getCurrentItem());
        }
    }

    /**
     * The inbox settings screen reports back when it closes; the badges and the shown page are
     * then refreshed.
     */
    @Override
    public void onDataReceived(String whichScreen, Object responseData) {
        super.onDataReceived(whichScreen, responseData);
        if (getActivity() != null && getActivity().getResources().getString(R.string.FROMALERTCHILDTOPARENT).equalsIgnoreCase(whichScreen)) {
            iInboxBaseModelPresenter.sendAlertCountRequest(true);
            if (iEditListener != null)
                iEditListener.isRefreshAlerts(true);
        }
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves no state, as the alerts host does: the pager is rebuilt from the next count
        // response.
    }
}
