/*
 * Shows a two-tab statement screen, daily and monthly, for one linked account chosen from a popup
 * in the shared activity toolbar. Setup configures the toolbar for phone or tablet, builds the tab
 * adapter and asks the model for linked accounts. initGroupDown then stores the response, selects
 * the first account and builds the popup. Picking an account, or getting a filter back through
 * onDataReceived, rebuilds the matching ModelFilter and asks the daily or monthly child fragment
 * to load statements with it. selectAccountNo, accountsData and the two filter models are the
 * state these paths share.
 */
package common.features.e_statement;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.estatementlinkedaccount.AccountProdList;
import com.brivibex.poems.estatementlinkedaccount.EStatementLinkedAccountResponse;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.e_statement.daily_statement.DailyEStatementFragment;
import common.features.e_statement.filter.EStatementFilterFragment;
import common.features.e_statement.filter.ModelFilter;
import common.features.e_statement.monthly_statement.MonthlyEStatementFragment;
import common.features.e_statement.setting.EStatementSettingFragment;
import common.features.e_statement.util.EStatementUtil;
import common.features.portfolio.portfoliodetail.PortfolioFragment;
import common.features.profit_and_loss.util.TabletToolBarViewHolder;
import common.features.ui.HorizontalScrollCustomViewPager;
import common.utils.PoemsMobileUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;

import mobile.MainMobileActivity;

import tablet.MainTabletAcivity;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;
import ui.MSFCommonViewPagerAdapter;
import common.ui.MSFDialog;
import ui.MSFPopupWindow;

import utils.MSFLog;
import utils.PoemsUtils;

@SuppressWarnings("ALL")
public class EStatementFragment extends CommonFragment implements IEStatementFragmentPresenter {
    @BindView(com.brivibex.phillip.R.id.viewPage_estatement)
    HorizontalScrollCustomViewPager viewPager;
    @BindView(com.brivibex.phillip.R.id.tabLayout_estatement)
    TabLayout tabLayout;
    @BindView(com.brivibex.phillip.R.id.shadowLayout)
    View shadowLayout;
    /**
     * btnFilter and btnSetting are looked up again from the menu's action views each time
     * onPrepareOptionsMenu runs.
     */
    TextView toolBarTitle, topMoversProdoctIcon, btnFilter, btnSetting;
    private DailyEStatementFragment dailyFragment;
    private MonthlyEStatementFragment monthlyFragment;
    private IEStatementModelPresenter modelPresenter;
    EStatementLinkedAccountResponse accountsData;
    /**
     * Each filter is null until first needed and is then kept, so dates the user chose survive an
     * account switch; a switch only updates the account and products.
     */
    ModelFilter dialyFilterModel;
    ModelFilter monthlyFilterModel;
    private MSFCommonAdapter groupDropDownAdapter;
    private MSFPopupWindow groupDropDownPopUp;
    /**
     * Empty until the linked accounts arrive. It is the key that picks the product list from
     * accountsData and the highlighted row in the popup.
     */
    private String selectAccountNo = "";
    /**
     * Only the holder that matches the device type is set. setTitle and the popup anchor read
     * whichever one that is.
     */
    ToolBarHolder toolBarHolder;
    TabletToolBarViewHolder mTabletToolBarViewHolder;

    private static final String TAG = PortfolioFragment.class.getSimpleName();

    @Override
    protected int setContentViewLayout() {
        return com.brivibex.phillip.R.layout.fragment_estatement;
    }


    @Override
    protected void initVariables(View view) {
        // Toolbar setup comes first because setTitle and showGroupData read the holders it
        // creates. An optional "message" argument is shown as an alert after the account request
        // has started.
        setToolbarWhenFragmentAttach();
        setUpAdapter();
        modelPresenter = new EStatementModel(getActivity(), this);
        modelPresenter.getLinkedAccount();
        handleArgument();
        logFlurryEvent(getFlurryEventName());
    }

    @Override
    public String getFlurryEventName() {
        return getString(R.string.FLURRY_ESTATEMENT_MAIN);
    }

    @Override
    public void onFragmentResume() {
        // The toolbar is rebuilt only when this fragment is on top, because a fragment above it
        // owns the toolbar. The title is then restored from selectAccountNo, which stays empty
        // until the accounts load.
        if (((CommonActivity) getActivity()).isTopFragment(EStatementFragment.class)) {
            setToolbarWhenFragmentAttach();
        }
        setTitle(selectAccountNo);
    }

    @Override
    public void onFragmentPause() {
        // Hides the account dropdown controls on pause so they do not stay visible for the next
        // fragment that shares the toolbar. On phones the title's click listener is also removed.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.GONE);
            toolBarHolder.toolBarTitle.setOnClickListener(null);
        } else {
            mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setVisibility(View.GONE);
            mTabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setVisibility(View.GONE);

        }

    }

    private void handleArgument() {
        if (getArguments() != null && getArguments().containsKey("message")) {
            MSFDialog.alertDialogOnly(getContext(), getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), getArguments().getString("message"));
        }
    }

    /**
     * The daily fragment is added first, so tab index 0 is daily and index 1 is monthly.
     * onPrepareOptionsMenu and onDataReceived rely on that order.
     */
    void setUpAdapter() {
        dailyFragment = new DailyEStatementFragment();
        monthlyFragment = new MonthlyEStatementFragment();
        MSFCommonViewPagerAdapter adapter = new MSFCommonViewPagerAdapter(getFragmentManager());
        adapter.addFragment(dailyFragment, getActivity().getString(R.string.E_STATEMENT_DAILY_STATEMENTS));
        adapter.addFragment(monthlyFragment, getActivity().getString(R.string.E_STATEMENT_MONTLY_ANNUAL));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void initGroupDown(EStatementLinkedAccountResponse dataResponse) {
        accountsData = dataResponse;
        selectAccountNo = dataResponse.getAccountList().get(0);
        setTitle(selectAccountNo);

        groupDropDownAdapter = new MSFCommonAdapter<>(getActivity(), dataResponse.getAccountList());
        groupDropDownAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.item_watchlistgroupspinner,
                new int[]{com.brivibex.phillip.R.id.spinnerTitle_txt, com.brivibex.phillip.R.id.spinnerTitle_txt_font, com.brivibex.phillip.R.id.spinnerProduct_txt});

        groupDropDownAdapter.setPopulationListener(new IMSFPopulationListener<String>() {
            @Override
            public void populateFrom(View row, int position, final String item, View[] childs) {

                ((TextView) childs[0]).setText(item);
                childs[2].setVisibility(View.GONE);
                // The selected account is drawn orange with a visible marker glyph. Other rows use
                // INVISIBLE rather than GONE, so every row reserves the same marker space.
                if (item.equalsIgnoreCase(selectAccountNo)) {
                    ((TextView) childs[0]).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorOrange));
                    childs[1].setVisibility(View.VISIBLE);
                    ((TextView) childs[1]).setText("_");
                    ((CommonActivity) getActivity()).setTypefaceForIcon(((TextView) childs[1]));
                } else {
                    ((TextView) childs[0]).setTextColor(PoemsUtils.getCustomDefinedColor(getActivity(), android.R.attr.textColorPrimary));
                    childs[1].setVisibility(View.INVISIBLE);
                }


                // Picking a row switches the account and updates the title. It then reloads both
                // tabs with filters rebuilt for the new account before closing the popup.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectAccountNo = item;
                        EStatementFragment.this.setTitle(selectAccountNo);
                        getDailyFragment();
                        getMonthlyFragment();
                        groupDropDownPopUp.dismiss();

                    }
                });

            }

            @Override
            public void onRowCreate(View row, int position, String item, View[] childs) {

            }
        });
        showGroupData(groupDropDownAdapter);
    }

    @Override
    public void getDailyFragment() {
        getDailyFilterModel();
        dailyFragment.getModelPresenter().getStatementList(dialyFilterModel);
    }

    @Override
    public void getMonthlyFragment() {
        getMonthlyFilter();
        monthlyFragment.getModelPresenter().getStatementList(monthlyFilterModel);
    }


    /**
     * Does nothing unless isFragmentAvailable holds. On phones a fresh ToolBarHolder is bound to
     * the activity's toolbar on every call, and the title and dropdown glyph open the account
     * popup. On tablets the activity's other toolbar controls are turned off, and the tablet
     * holder's dropdown title and glyph take that role.
     */
    void setToolbarWhenFragmentAttach() {
        if (isFragmentAvailable()) {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                toolBarHolder = new ToolBarHolder(((MainMobileActivity) getActivity()).getToolBar());
                toolBarHolder.mTvToolBarHeader.setTextSize(20f);
                toolBarHolder.mTvToolBarHeaderDescription.setTextSize(18f);
                // Lets this screen rotate freely, whatever orientation a previous screen
                // requested.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                toolBarHolder.mTvToolBarHeader.setVisibility(View.GONE);
                toolBarHolder.toolBarTitle.setText("");
                toolBarHolder.toolBarTitle.setVisibility(View.VISIBLE);
                toolBarHolder.mGroupSpinnerToolbarFont.setVisibility(View.VISIBLE);
                toolBarHolder.mGroupSpinnerToolbarFont.setText("l");
                setTextViewTypeFace(toolBarHolder.mGroupSpinnerToolbarFont);
                toolBarHolder.mRlToolBarHeader.setOnClickListener(groupClickListener);
                toolBarHolder.mGroupSpinnerToolbarFont.setOnClickListener(groupClickListener);
                toolBarHolder.toolBarTitle.setOnClickListener(groupClickListener);

            } else {
                PoemsMobileUtils.setProductIcon(getActivity(), "EQ", "EQ", ((MainTabletAcivity) getActivity()).getIconTextLeft());
                (((MainTabletAcivity) getActivity()).getIconTextLeft()).setVisibility(View.GONE);
                ((MainTabletAcivity) getActivity()).setToolBarTitle("");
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
                mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setText("");
                mTabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setVisibility(View.VISIBLE);
                mTabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setText("l");
                ((CommonActivity) getActivity()).setTypefaceForIcon(mTabletToolBarViewHolder.tabGroupSpinnerToolbarFont);

                mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setOnClickListener(groupClickListener);
                mTabletToolBarViewHolder.tabGroupSpinnerToolbarFont.setOnClickListener(groupClickListener);
                mTabletToolBarViewHolder.switchToolBarButtons.setVisibility(View.GONE);
                mTabletToolBarViewHolder.center_container.setVisibility(View.GONE);
                mTabletToolBarViewHolder.header_holder.setVisibility(View.GONE);
                mTabletToolBarViewHolder.tabToolBarRightIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing until initGroupDown has built the popup. Once the popup is shown, the shadow
     * overlay appears and the toolbar is dimmed; the dismiss listener in showGroupData undoes
     * both.
     */
    View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (groupDropDownPopUp != null) {
                groupDropDownPopUp.show();
                shadowLayout.setVisibility(View.VISIBLE);
                Toolbar toolbar = (Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
                toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.dim_toolbar));
            }
        }
    };
    /**
     * Needs the holder for the current device type, so it must not run before
     * setToolbarWhenFragmentAttach has built that holder.
     */
    private void setTitle(String accountNo) {
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            toolBarHolder.toolBarTitle.setText(accountNo);
        } else {
            mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown.setText(accountNo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.brivibex.phillip.R.menu.menu_estatement, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item_filter = menu.findItem(com.brivibex.phillip.R.id.action_filter);
        MenuItem item_setting = menu.findItem(com.brivibex.phillip.R.id.action_setting);
        View actionView_filter = MenuItemCompat.getActionView(item_filter);
        View actionView_setting = MenuItemCompat.getActionView(item_setting);
        btnFilter = (TextView) actionView_filter.findViewById(com.brivibex.phillip.R.id.menuIcon);
        btnFilter.setText("o");
        setTextViewTypeFace(btnFilter);
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager.getCurrentItem() == 0) {
                    openFilterDaily();
                } else {
                    openMonthlyDaily();
                }
            }
        });

        btnSetting = (TextView) actionView_setting.findViewById(com.brivibex.phillip.R.id.menuIcon);
        btnSetting.setText("5");
        setTextViewTypeFace(btnSetting);
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EStatementSettingFragment settingFragment = new EStatementSettingFragment();
                addFragment(settingFragment, true, false);
            }
        });
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * The popup is anchored to the tablet dropdown title or the phone toolbar title, whichever
     * holder exists.
     */
    private void showGroupData(final MSFCommonAdapter adapter) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(com.brivibex.phillip.R.layout.watchlist_group, null);
        DisplayMetrics displayMetrics = PoemsUtils.getScreenSize();

        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width is a quarter of the screen width on tablets and half on phones. For example, a
        // 1080-pixel-wide phone gives 540 pixels and a 2048-pixel tablet gives 512.
        layParams.width = displayMetrics.widthPixels / ((PoemsMobileUtils.isTablet(getActivity())) ? 4 : 2);
        layParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        popupView.setLayoutParams(layParams);

        final TextView tv_title = ((TextView) popupView.findViewById(com.brivibex.phillip.R.id.tv_groupmenu_title));
        tv_title.setText(getString(R.string.POEMS_LG_TXT_PLACEHOLDER_ACC_NO));
        ListView listView = ((ListView) popupView.findViewById(com.brivibex.phillip.R.id.listView_watchlistGroup));
        listView.setAdapter(adapter);

        groupDropDownAdapter = adapter;

        groupDropDownPopUp = new MSFPopupWindow(getActivity(), PoemsMobileUtils.isTablet(getActivity()) ? mTabletToolBarViewHolder.tabToolBarLeftTitleDropDown : toolBarHolder.toolBarTitle, popupView, MSFPopupWindow.POPUP_DIRECTION.TOP_OR_BOTTOM);

        MSFLog.msg(TAG, "MSFPopupWindow" + layParams.width);
        groupDropDownPopUp.setArrowImage(ContextCompat.getDrawable(getActivity(), R.drawable.popup_arrow), PoemsMobileUtils.rotateImage(getActivity(), R.drawable.popup_arrow, 0f));


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                groupDropDownPopUp.dismiss();
            }
        });
        // Closing the popup by any means hides the shadow and makes the toolbar transparent again,
        // reversing what groupClickListener did.
        PopupWindow.OnDismissListener dismiss = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadowLayout.setVisibility(View.GONE);
                Toolbar toolbar = (Toolbar) getActivity().findViewById(com.brivibex.phillip.R.id.toolbar);
                toolbar.setBackgroundColor(Color.TRANSPARENT);
            }
        };
        groupDropDownPopUp.setOnDismissListener(dismiss);
    }


    @Override
    public void showProgress() {
        // Both progress calls do nothing once the fragment is no longer available.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }


    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }

    /**
     * Binds the phone toolbar's views when it is constructed; the matching ViewBinder fills and
     * clears these fields.
     */
    static class ToolBarHolder {
        @BindView(com.brivibex.phillip.R.id.toolbar_title)
        TextView toolBarTitle;
        @BindView(com.brivibex.phillip.R.id.tvToolBarHeader)
        TextView mTvToolBarHeader;
        @BindView(com.brivibex.phillip.R.id.tvToolBarHeaderDescription)
        TextView mTvToolBarHeaderDescription;
        @BindView(com.brivibex.phillip.R.id.rlToolBarHeader)
        RelativeLayout mRlToolBarHeader;
        @BindView(com.brivibex.phillip.R.id.toolbarProductIcon)
        TextView mToolbarProductIcon;
        @BindView(com.brivibex.phillip.R.id.Group_spinner_toolbar_font)
        TextView mGroupSpinnerToolbarFont;

        ToolBarHolder(View layoutView) {
            ButterKnife.bind(this, layoutView);
        }
    }

    /**
     * Brings the daily filter up to date, then passes it to the filter screen as JSON under
     * "data_pdf" with type 0. openMonthlyDaily does the same for the monthly filter with type 1.
     */
    private void openFilterDaily() {
        getDailyFilterModel();
        EStatementFilterFragment fragment = new EStatementFilterFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("data_pdf", gson.toJson(dialyFilterModel));
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        addFragment(fragment, true, false);
    }

    private void openMonthlyDaily() {
        getMonthlyFilter();
        EStatementFilterFragment fragment = new EStatementFilterFragment();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("data_pdf", gson.toJson(monthlyFilterModel));
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        addFragment(fragment, true, false);
    }

    /**
     * Without accounts data the filter is left as it was. An existing filter keeps its dates and
     * takes the new account and products only when the account has changed.
     */
    void getDailyFilterModel() {
        if (accountsData != null) {
            // products of the selected account; nothing to do when it is not listed
            Iterator<AccountProdList> prodListIterator = accountsData.getAccountProdList().iterator();
            AccountProdList model = null;
            while (prodListIterator.hasNext()) {
                AccountProdList next = prodListIterator.next();
                if (next.getAccountNo().equalsIgnoreCase(selectAccountNo)) {
                    model = next;
                    break;
                }
            }
            if (model == null) {
                return;
            }

            if (dialyFilterModel != null) {
                if (!dialyFilterModel.getAccountNo().equalsIgnoreCase(selectAccountNo)) {
                    dialyFilterModel.setAccountNo(selectAccountNo);
                    dialyFilterModel.setProductList(model.getProducts());
                }
            } else {
                // A new filter runs from day 1 of the current month to today, both formatted with
                // EStatementUtil.serverFormat. On the 17th, for example, it covers days 1 through
                // 17.
                Calendar fromCalendar = Calendar.getInstance();
                Calendar toCalendar = Calendar.getInstance();
                fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
                dialyFilterModel = new ModelFilter(selectAccountNo, EStatementUtil.serverFormat.format(fromCalendar.getTime()), EStatementUtil.serverFormat.format(toCalendar.getTime()), model.getProducts());
            }
        }
    }

    /**
     * Uses the same lookup and reuse as the daily filter. A new filter, however, uses yyyyMM
     * strings and sets both ends to the previous month, so a single month is requested.
     */
    void getMonthlyFilter() {
        if (accountsData != null) {
            // products of the selected account; nothing to do when it is not listed
            Iterator<AccountProdList> prodListIterator = accountsData.getAccountProdList().iterator();
            AccountProdList model = null;
            while (prodListIterator.hasNext()) {
                AccountProdList next = prodListIterator.next();
                if (next.getAccountNo().equalsIgnoreCase(selectAccountNo)) {
                    model = next;
                    break;
                }
            }
            if (model == null) {
                return;
            }
            if (monthlyFilterModel != null) {
                if (!monthlyFilterModel.getAccountNo().equalsIgnoreCase(selectAccountNo)) {
                    monthlyFilterModel.setAccountNo(selectAccountNo);
                    monthlyFilterModel.setProductList(model.getProducts());
                }
            } else {
                SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
                Calendar fromCalendar = Calendar.getInstance();
                // Calendar.add rolls month 1 back to month 12 of the prior year, so January still
                // yields a valid previous month.
                fromCalendar.add(Calendar.MONTH, -1);
                monthlyFilterModel = new ModelFilter(selectAccountNo, f.format(fromCalendar.getTime()), f.format(fromCalendar.getTime()), model.getProducts());
            }
        }
    }

    @Override
    public void onDataReceived(String tag, Object data) {
        // A filter returned under "data_pdf" replaces the filter of whichever tab is currently
        // shown, and that tab reloads with it at once.
        if (tag.equalsIgnoreCase("data_pdf")) {
            if (viewPager.getCurrentItem() == 0) {
                dialyFilterModel = (ModelFilter) data;
                getDailyFragment();
            } else {
                monthlyFilterModel = (ModelFilter) data;
                getMonthlyFragment();
            }

        }
    }

}
