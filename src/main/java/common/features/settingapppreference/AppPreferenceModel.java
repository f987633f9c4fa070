package common.features.settingapppreference;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;
import com.brivibex.poems.settingsoptions.SettingsOptionsRequest;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsRequest;
import com.brivibex.poems.updateclientsettings.UpdateClientSettingsResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.menu.MSFExpandableListAdapter;
import common.features.profit_and_loss.util.PNLUtil;
import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import network.ResponseCallBack;

import requests.settings.SettingLoginPasswordListIterms;
import requests.settings.SettingOptionResponce;
import requests.settings.SettingOptionimpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.MSFLog;
import utils.PoemsUtils;

public class AppPreferenceModel extends BaseModel implements IAppPreferenceModelPresenter {

    /**
     * The fragment passed to the constructor, acting as presenter; every network callback checks
     * isFragmentAvailable on it before touching progress or list UI.
     */
    IAppPreferencePresenter iAppPreferencePresenter = null;
    /**
     * Options for the landing-page group (position 0), filled only from a response echoed as
     * landingScreen and null until then; setchecked, saveData and the child listener index into it
     * by child position.
     */
    ArrayList<SettingLoginPasswordListIterms> settinglandindingScreenList = null;
    /**
     * Options for the language group (position 1), filled only from a response echoed as language
     * and null until then; setchecked compares the stored language against it by child position.
     */
    ArrayList<SettingLoginPasswordListIterms> settinglanguageScreenList = null;

    private Context mContext;
    /**
     * Created anew by each setAdapterforlistview call and null before the first one; the update
     * callback rebuilds the list only when this already exists.
     */
    private MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms> menuMSFExpandableListAdapter;
    /**
     * Starts true and is set false only when a non-live account picks one of the landing pages at
     * child positions 7, 8, 10 or 12; nothing here sets it back, so from then on callUpdateSetting
     * no longer sends the landing page.
     */
    private boolean isDemoSupported = true;
    /**
     * Set by saveData when a landing page (group 0) is picked; callUpdateSetting sends the landing
     * page only while this is set.
     */
    private boolean isLandingpage;
    /**
     * Set by saveData when a language (group 1) is picked; callUpdateSetting sends the language
     * only while this is set.
     */
    private boolean isLanguage;
    /**
     * language and landing mark that each option list has arrived; together they hold back the
     * first list build until both responses are in, whichever order they come in.
     */
    private boolean language = false;
    private boolean landing = false;
    /**
     * Set true right after a landing-page update is sent from the list, so that request's success
     * callback rebuilds the list instead of calling onSuccessfullupdateSettingResponse; the
     * callback then resets it to false.
     */
    private boolean fromList = false;

    /**
     * The context is later cast to MainMobileActivity for the shortcut bar and to CommonActivity
     * for the icon typeface, so those steps work only when it is an instance of both.
     */
    public AppPreferenceModel(AppPreferenceFragment appPreferenceFragment, Context context) {

        iAppPreferencePresenter = appPreferenceFragment;
        mContext = context;

    }

    /**
     * Asks the server for the options of one setting type and shows progress until a callback
     * hides it. The type is set both on the request and as the callback's echo, and the success
     * handler compares the echo with landingScreen and language to decide which list to fill.
     */
    @Override
    public void sendSettingOptionLandingPageRequest(final String TYPES) {
        iAppPreferencePresenter.showProgress();

        SettingsOptionsRequest settingsOptionsRequest = new SettingsOptionsRequest();
        settingsOptionsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        settingsOptionsRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        settingsOptionsRequest.setSettingType(TYPES);
        SettingOptionimpl settingOptionimpl = new SettingOptionimpl();
        ResponseCallBack<SettingOptionResponce> callBack =
            new ResponseCallBack<SettingOptionResponce>(mContext) {
                @Override
                protected void onResponse(SettingOptionResponce response) {
                    // The response can arrive after the fragment has gone, so list filling and all
                    // UI work are skipped unless the presenter still reports it available.
                    if (iAppPreferencePresenter.isFragmentAvailable()) {
                        iAppPreferencePresenter.hideProgress();

                        // An empty option list means the loop body never runs, so no list or flag
                        // is set and nothing is built from this response. For a non-empty list
                        // each pass copies the whole option list into the matching field.
                        for (int i = 0; i < response.getsettingOptions().size(); i++) {
                            if (response.getecho().equals("landingScreen") && response.getsettingOptions() != null) {
                                settinglandindingScreenList = new ArrayList<SettingLoginPasswordListIterms>();
                                settinglandindingScreenList.addAll(response.getsettingOptions());
                                landing = true;
                            }

                            if (response.getecho().equals("language") && response.getsettingOptions() != null) {
                                settinglanguageScreenList = new ArrayList<SettingLoginPasswordListIterms>();
                                settinglanguageScreenList.addAll(response.getsettingOptions());
                                language = true;
                            }


                            // Whichever of the two responses arrives second finds both flags set
                            // and builds the adapter; the first one only stores its list.
                            if (language && landing) {
                                setAdapterforlistview();
                            }
                        }
                    }
                }

                @Override
                protected boolean onResponse(int responseCode, String message, Call<SettingOptionResponce> call, Response<SettingOptionResponce> response) {
                    // Each non-success path only hides the progress shown at the start, again only
                    // while the fragment is available, and returns false.
                    if (iAppPreferencePresenter.isFragmentAvailable()) {
                        iAppPreferencePresenter.hideProgress();
                    }
                    return false;
                }

                @Override
                protected boolean onError(Call<SettingOptionResponce> call, String errorMessage) {
                    if (iAppPreferencePresenter.isFragmentAvailable()) {
                        iAppPreferencePresenter.hideProgress();
                    }
                    return false;
                }
            };
        callBack.setEcho(TYPES);
        settingOptionimpl.sendSettingOptionLandingRequest(settingsOptionsRequest, callBack);
    }

    /**
     * Sends only the settings picked in this session: the landing page when saveData set
     * isLandingpage and no live-only page was refused, and the language when saveData set
     * isLanguage. Each send is its own request with its own progress, and an exception from either
     * is logged rather than thrown.
     */
    @Override
    public void callUpdateSetting(Boolean isDashboard) {
        new AppPreferenceGetData(mContext);
        try {
            if (isLandingpage && isDemoSupported) {
                sendupdateClientSetting("landingScreen", AppPreferenceGetData.getLandingPageValues(false, mContext), isDashboard);
            }
            if (isLanguage) {
                sendupdateClientSetting("language", AppPreferenceGetData.getLanguageValues(false, mContext), isDashboard);
            }
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }
    }

    /**
     * Posts one setting type and value to the server. isDashboard travels as the callback's echo
     * text, and on success the response's echo is handed to onSuccessfullupdateSettingResponse
     * unless fromList is set.
     */
    private void sendupdateClientSetting(String TYPES, String VALUE, Boolean isDashboard) {

        iAppPreferencePresenter.showProgress();
        UpdateClientSettingsRequest updateClientSettingsRequest = new UpdateClientSettingsRequest();
        updateClientSettingsRequest.setSettingValue(VALUE);
        updateClientSettingsRequest.setSettingType(TYPES);
        updateClientSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        updateClientSettingsRequest.setLanguage(String.valueOf(PoemsMobileUtils.getLanguage(mContext)));
        SettingOptionimpl settingOptionimpl = new SettingOptionimpl();
        ResponseCallBack<UpdateClientSettingsResponse> callBack =
            new ResponseCallBack<UpdateClientSettingsResponse>(mContext) {
                @Override
                protected void onResponse(UpdateClientSettingsResponse response) {
                    if (iAppPreferencePresenter.isFragmentAvailable()) {
                        iAppPreferencePresenter.hideProgress();
                        // fromList means the change came from a landing-page tick in the list: the
                        // list is rebuilt from current values, and the flag is cleared so a later
                        // update reports to the presenter again.
                        if (fromList) {
                            if (menuMSFExpandableListAdapter != null) {
                                setAdapterforlistview();
                            }
                            fromList = false;
                        } else {
                            iAppPreferencePresenter.onSuccessfullupdateSettingResponse(response.getecho());
                        }
                    }
                }

                @Override
                protected boolean onResponse(int responseCode, String message, Call<UpdateClientSettingsResponse> call, Response<UpdateClientSettingsResponse> response) {
                    if (iAppPreferencePresenter.isFragmentAvailable()) {
                        iAppPreferencePresenter.hideProgress();
                    }

                    return false;
                }

                @Override
                protected boolean onError(Call<UpdateClientSettingsResponse> call, String errorMessage) {
                    if (iAppPreferencePresenter.isFragmentAvailable()) {
                        iAppPreferencePresenter.hideProgress();
                    }

                    return false;
                }
            };
        callBack.setEcho(String.valueOf(isDashboard));
        settingOptionimpl.sendSettingUpdateRequest(updateClientSettingsRequest, callBack, null);
    }


    /**
     * Rebuilds the whole expandable list from the fetched option lists, the stored preferences and
     * the presenter's menu, wires the group and child listeners, and hands the adapter to the
     * presenter. It reads both option lists, so both option responses should have been stored
     * first; each call replaces the adapter field.
     */
    @Override
    public void setAdapterforlistview() {
        ArrayList<SettingLoginPasswordListIterms> groupHeaders = new ArrayList<SettingLoginPasswordListIterms>();
        AppPreferenceGetData appPreferenceGetData = new AppPreferenceGetData(mContext);

        String[] dashBoardShortCutList = mContext.getResources().getStringArray(R.array.Short_Cut);
        List<Menu> menus = iAppPreferencePresenter.getMenu();
        List<String> shortcutlist = new ArrayList<String>(Arrays.asList(dashBoardShortCutList));

        ArrayList<SettingLoginPasswordListIterms> theme_list = new ArrayList<SettingLoginPasswordListIterms>();
        // Theme and font children carry only display text; a child's position in these lists is
        // the stored preference index that setchecked and saveData use.
        for (int i = 0; i < appPreferenceGetData.theme().size(); i++) {
            SettingLoginPasswordListIterms iterms = new SettingLoginPasswordListIterms();
            iterms.setChild_item(appPreferenceGetData.theme().get(i));
            theme_list.add(iterms);
        }

        ArrayList<SettingLoginPasswordListIterms> font_list = new ArrayList<SettingLoginPasswordListIterms>();
        for (int i = 0; i < appPreferenceGetData.fontSize().size(); i++) {
            SettingLoginPasswordListIterms iterms = new SettingLoginPasswordListIterms();
            iterms.setChild_item(appPreferenceGetData.fontSize().get(i));
            font_list.add(iterms);
        }

        ArrayList<SettingLoginPasswordListIterms> short_cut_list = new ArrayList<SettingLoginPasswordListIterms>();
        ArrayList<SettingLoginPasswordListIterms> first_short_cut_list;
        ArrayList<SettingLoginPasswordListIterms> second_short_cut_list;
        ArrayList<SettingLoginPasswordListIterms> third_short_cut_list;
        ArrayList<SettingLoginPasswordListIterms> forth_short_cut_list;

        first_short_cut_list = new ArrayList<>();
        second_short_cut_list = new ArrayList<>();
        third_short_cut_list = new ArrayList<>();
        forth_short_cut_list = new ArrayList<>();
        // Every menu entry becomes a shortcut child with its display name as text and its id as
        // key, in menu order, so a shortcut child's position equals the menu index that
        // getIndexOfShortcut returns for its key.
        for (int i = 0; i < menus.size(); i++) {
            SettingLoginPasswordListIterms iterms = new SettingLoginPasswordListIterms();
            iterms.setChild_item(menus.get(i).getDisplayName());
            iterms.setKey(menus.get(i).getId());
            short_cut_list.add(iterms);
        }

        // Group 5 uses short_cut_list and groups 6 to 9 use these four copies; all five lists hold
        // the same item objects in the same order, so one child index means the same menu entry in
        // every slot.
        first_short_cut_list.addAll(short_cut_list);
        second_short_cut_list.addAll(short_cut_list);
        third_short_cut_list.addAll(short_cut_list);
        forth_short_cut_list.addAll(short_cut_list);

        String output = null;
        SettingLoginPasswordListIterms landinglist = null;
        SettingLoginPasswordListIterms language_list = null;
        SettingLoginPasswordListIterms theme_option_desp = null;
        SettingLoginPasswordListIterms font_option_desp = null;
        SettingLoginPasswordListIterms enable_shortcut = null;
        SettingLoginPasswordListIterms first_shortcut = null;
        SettingLoginPasswordListIterms second_shortcut = null;
        SettingLoginPasswordListIterms third_shortcut = null;
        SettingLoginPasswordListIterms forth_shortcut = null;
        SettingLoginPasswordListIterms fifth_shortcut = null;

        // Any exception here is logged and the adapter is still built below, with whatever headers
        // were added before the failure.
        try {

            // Picks the last option whose text equals the stored landing value, or 0 when none
            // match; for options X, Y, Z with Y stored, the header gets checked index 1.
            int checkedIndex = 0;
            for (int i = 0; i < settinglandindingScreenList.size(); i++) {
                if (settinglandindingScreenList.get(i).getChild_item().equals(AppPreferenceGetData.getLandingPageValues(true, mContext))) {
                    checkedIndex = i;
                }
            }

            landinglist = setupGroupData(AppPreferenceGetData.getLandingPageValues(true, mContext),
                (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_LANDING_PAGE)), checkedIndex, true, false, false, 0);

            // Same search for the language, falling back to position 0 when nothing matches.
            int languagecheckedIndex = 0;
            for (int i = 0; i < settinglanguageScreenList.size(); i++) {
                if (settinglanguageScreenList.get(i).getChild_item().equals(AppPreferenceGetData.getLanguageValues(true, mContext))) {
                    languagecheckedIndex = i;
                }
            }

            language_list = setupGroupData(AppPreferenceGetData.getLanguageValues(true, mContext),
                (mContext.getResources().getString(com.brivibex.core.R.string.NEWS_SET_LANGUAGE)), languagecheckedIndex, true, false, false, 2);
            // Theme and font headers take their summary text from the stored index, which
            // getThemevalue and getFontvalue turn into display text.
            int themeindeces = appPreferenceGetData.getThemePrefer();
            output = appPreferenceGetData.getThemevalue(themeindeces);
            theme_option_desp = setupGroupData(output, (mContext.getResources().getString(com.brivibex.core.R.string.PREF_THEME_TITLE)), themeindeces, false, false, false, 3);
            int fontindeces = appPreferenceGetData.getFontPrefer();
            output = appPreferenceGetData.getFontvalue(fontindeces);
            font_option_desp = setupGroupData(output, (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_FONT_SIZE)), fontindeces, false, false, false, 4);
            // The switch row has no summary text; setupGroupData marks it checked when this stored
            // value is 1.
            int shortcutindeces = appPreferenceGetData.getShortcutPrefer();
            enable_shortcut = setupGroupData("", (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_ENABLE_SHORTCUTS_BAR)), shortcutindeces, true, true, false, 5);
            // Each shortcut header shows the name for its stored menu key and uses
            // getIndexOfShortcut on that key as its checked index, which falls back to 0 when the
            // key is not in the menu.
            first_shortcut = setupGroupData(appPreferenceGetData.getShortCutvalue(appPreferenceGetData.getFirstShortCutKeyPrefer(), short_cut_list),
                (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_FIRST_SHORTCUT)),
                getIndexOfShortcut(appPreferenceGetData.getFirstShortCutKeyPrefer()), false, false, false, 6);
            appPreferenceGetData.getSecondShortCutPrefer();
            second_shortcut = setupGroupData(appPreferenceGetData.getShortCutvalue(appPreferenceGetData.getSecondShortCutKeyPrefer(), short_cut_list),
                (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_SECOND_SHORTCUT)),
                getIndexOfShortcut(appPreferenceGetData.getSecondShortCutKeyPrefer()), false, false, false, 7);
            appPreferenceGetData.getThirdShortCutPrefer();
            third_shortcut = setupGroupData(appPreferenceGetData.getShortCutvalue(appPreferenceGetData.getThirdShortCutKeyPrefer(), short_cut_list),
                (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_THIRD_SHORTCUT)),
                getIndexOfShortcut(appPreferenceGetData.getThirdShortCutKeyPrefer()), false, false, false, 8);
            appPreferenceGetData.getFourthShortCutPrefer();
            forth_shortcut = setupGroupData(appPreferenceGetData.getShortCutvalue(appPreferenceGetData.getFourthShortCutKeyPrefer(), short_cut_list),
                (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_FOURTH_SHORTCUT)),
                getIndexOfShortcut(appPreferenceGetData.getFourthShortCutKeyPrefer()), false, false, false, 9);
            appPreferenceGetData.getFifthShortCutPrefer();
            fifth_shortcut = setupGroupData(appPreferenceGetData.getShortCutvalue(appPreferenceGetData.getFifthShortCutKeyPrefer(), short_cut_list),
                (mContext.getResources().getString(com.brivibex.core.R.string.SETTING_FIFTH_SHORTCUT)),
                getIndexOfShortcut(appPreferenceGetData.getFifthShortCutKeyPrefer()), false, false, false, 10);
            // The order of adds sets the group positions: landing 0, language 1, theme 2, font 3,
            // then on a phone the switch at 4 and, with shortcuts on, slots 5 to 9, the same
            // numbers used as itemsMap keys and in setchecked and saveData.
            groupHeaders.add(landinglist);
            groupHeaders.add(language_list);
            groupHeaders.add(theme_option_desp);
            groupHeaders.add(font_option_desp);

            // Tablets get no switch row.
            if (!PoemsMobileUtils.isTablet(mContext)) {
                groupHeaders.add(enable_shortcut);
            }
            // A stored shortcut value of 0 means the bar is on: the five slot headers are shown
            // and the activity's shortcut bar is enabled. The cast throws unless the context is a
            // MainMobileActivity, and the catch below logs that.
            if (appPreferenceGetData.getShortcutPrefer() == 0) {
                groupHeaders.add(first_shortcut);
                groupHeaders.add(second_shortcut);
                groupHeaders.add(third_shortcut);
                groupHeaders.add(forth_shortcut);
                groupHeaders.add(fifth_shortcut);
             
                ((MainMobileActivity) mContext).enableShortCutBar();
            }
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }

        // Children by group position; group 4, the switch, gets an empty list so it has nothing to
        // expand.
        HashMap<Integer, List<SettingLoginPasswordListIterms>> itemsMap = new HashMap<Integer, List<SettingLoginPasswordListIterms>>();
        ArrayList<SettingLoginPasswordListIterms> groupitem0 = new ArrayList<SettingLoginPasswordListIterms>();

        itemsMap.put(0, settinglandindingScreenList);
        itemsMap.put(1, settinglanguageScreenList);
        itemsMap.put(2, theme_list);
        itemsMap.put(3, font_list);
        itemsMap.put(4, groupitem0);
        itemsMap.put(5, short_cut_list);
        itemsMap.put(6, first_short_cut_list);
        itemsMap.put(7, second_short_cut_list);
        itemsMap.put(8, third_short_cut_list);
        itemsMap.put(9, forth_short_cut_list);

        menuMSFExpandableListAdapter = new MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms>(mContext, groupHeaders, itemsMap);
        // The header ids fill views[0] to views[6] in this order: header text, summary text, arrow
        // icon, divider, switch, spinner layout and row; the child id fills views[0] of a child
        // row as a checkbox.
        menuMSFExpandableListAdapter.setLayoutTextViews(R.layout.apppreference_items, R.layout.setting_child_item, 
            new int[] {R.id.app_pre_txt_header, R.id.app_pre_txt_item, R.id.spinner_item_icon, R.id.app_pre_divider, R.id.app_pre_switch, R.id.spinner_item_layout, R.id.linear_layout_row}, new int[] {R.id.news_check_list});
        // Final copies are needed because the header locals are reassigned inside the try, so the
        // listeners below could not capture them directly.
        final SettingLoginPasswordListIterms finalFirst_shortcut = first_shortcut;
        final SettingLoginPasswordListIterms finalSecond_shortcut = second_shortcut;
        final SettingLoginPasswordListIterms finalThird_shortcut = third_shortcut;
        final SettingLoginPasswordListIterms finalForth_shortcut = forth_shortcut;
        final SettingLoginPasswordListIterms finalFifth_shortcut = fifth_shortcut;
        final SettingLoginPasswordListIterms finalLandinglist = landinglist;
        final SettingLoginPasswordListIterms finalLanguage_list  = language_list;
        final SettingLoginPasswordListIterms finalTheme_list = theme_option_desp;
        final SettingLoginPasswordListIterms finalFont_list = font_option_desp;
        final SettingLoginPasswordListIterms finalEnable_shortcut = enable_shortcut;
        // Group rows set the arrow for the expanded state, the title and summary, the divider and
        // either the switch or the spinner layout, and tag both text views with the group position
        // for clickListener.
        menuMSFExpandableListAdapter.setPopulationListener(new IMSFExpandablePopulationListener<SettingLoginPasswordListIterms> () {
            @Override
            public void populateFrom(int index, boolean isExpanded, View newView, ViewGroup groupRow,
                                     SettingLoginPasswordListIterms object, View[] views) {
                
                // icon font glyphs for the expanded and collapsed arrow
                if (isExpanded) {
                    ((TextView) views[2]).setText("8");
                } else {
                    ((TextView) views[2]).setText("7");
                }
                ((TextView) views[0]).setText(object.getList_header());
                ((TextView) views[1]).setText(PNLUtil.fromHtml(object.getChild_item()));
                ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[2]));
                // Rows built with a divider show it with the table background colour from
                // changeBackgroundColorForTable; the rest hide it.
                if (object.isList_divider()) {
                    ((RelativeLayout) views[3]).setVisibility(View.VISIBLE);

                    PoemsMobileUtils.changeBackgroundColorForTable(views[3], true, mContext);
                } else {
                    ((RelativeLayout) views[3]).setVisibility(View.GONE);
                }
                // A switch row hides the spinner layout and shows the switch, checked when the
                // stored shortcut value is 0; every other row does the opposite.
                if (object.isSwitch_item()) {
                    ((LinearLayout) views[5]).setVisibility(View.GONE);
                    ((Switch) views[4]).setVisibility(View.VISIBLE);
                    try {
                        if (appPreferenceGetData.getShortcutPrefer() == 0) {
                            ((Switch) views[4]).setChecked(true);
                        } else {
                            ((Switch) views[4]).setChecked(false);
                        }
                    } catch (Exception e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }


                } else {

                    ((Switch) views[4]).setVisibility(View.GONE);
                    ((LinearLayout) views[5]).setVisibility(View.VISIBLE);

                }


                ((Switch) views[4]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Turning the switch on appends the five slot headers after the existing ones
                    // and stores 0; turning it off clears the groups, re-adds the first five
                    // headers and stores 1. Both refresh the adapter and, on phones, toggle the
                    // activity's shortcut bar.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            groupHeaders.add(finalFirst_shortcut);
                            groupHeaders.add(finalSecond_shortcut);
                            groupHeaders.add(finalThird_shortcut);
                            groupHeaders.add(finalForth_shortcut);
                            groupHeaders.add(finalFifth_shortcut);
                            if (!PoemsMobileUtils.isTablet(mContext))
                                ((MainMobileActivity) mContext).enableShortCutBar();
                            menuMSFExpandableListAdapter.notifyDataSetChanged();
                            appPreferenceGetData.setShortcutPrefer(0);
                        } else {

                            menuMSFExpandableListAdapter.clearGroupItems();
                            menuMSFExpandableListAdapter.clearGroupItems();
                            if (!PoemsMobileUtils.isTablet(mContext))
                                ((MainMobileActivity) mContext).disableshortcutBar();
                            groupHeaders.add(finalLandinglist);
                            groupHeaders.add(finalLanguage_list);
                            groupHeaders.add(finalTheme_list);
                            groupHeaders.add(finalFont_list);
                            groupHeaders.add(finalEnable_shortcut);
                            menuMSFExpandableListAdapter.notifyDataSetChanged();
                            appPreferenceGetData.setShortcutPrefer(1);
                        }

                    }
                });
                ((TextView) views[1]).setTag(index);
                ((TextView) views[1]).setOnClickListener(clickListener);
                ((TextView) views[0]).setTag(index);
                ((TextView) views[0]).setOnClickListener(clickListener);
            }
            
            // Sets the arrow glyph and its icon typeface when a group row is created.
            @Override
            public void onRowCreate(int index, boolean isExpanded, View newView, ViewGroup groupRow,
                                    SettingLoginPasswordListIterms object, View[] views) {
                if (isExpanded) {
                    ((TextView) views[2]).setText("8");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[2]));
                } else {
                    ((TextView) views[2]).setText("7");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[2]));

                }
            }
        },
        new IMSFExpandableChildListener<SettingLoginPasswordListIterms>() {
            // Child rows are checkboxes whose text is the option and whose tick comes from
            // setchecked, so each bind shows the stored choice rather than the view's earlier
            // state.
            @Override
            public void populateFrom(final int groupIndex, final int childIndex, boolean isLastChild,
                                     View newView, ViewGroup parentRow, final SettingLoginPasswordListIterms object,
                                     View[] views) {

                ((CheckBox) views[0]).setText(PNLUtil.fromHtml(object.getChild_item()));
                ((CheckBox) views[0]).setOnCheckedChangeListener(null);
                // The listener was removed just above so that setting the initial tick here cannot
                // fire any listener left from an earlier bind and save some other row's choice.
                try {
                    if (setchecked(groupIndex, childIndex, appPreferenceGetData)) {
                        ((CheckBox) views[0]).setChecked(true);
                    } else {
                        ((CheckBox) views[0]).setChecked(false);
                    }
                } catch (Exception e) {
                    MSFLog.error(Log.getStackTraceString(e));
                }


                ((CheckBox) views[0]).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    // On a tick the choice is checked and saved, group-specific presenter calls
                    // run, a landing page may be sent at once, and the adapter is refreshed.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Only a tick that passes shortCutValidation is saved; groups 0 to 4
                        // always pass, while slots 5 to 9 need a menu key different from the other
                        // four slots.
                        if (isChecked && shortCutValidation(object.getKey(), groupIndex, appPreferenceGetData)) {


                            // On a non-live account the four live-only landing pages are neither
                            // shown in the header nor saved; every other pick updates the header
                            // summary and is stored through saveData.
                            if (!PoemsUtils.isLiveAccount(mContext) && groupIndex == 0) {
                                if (childIndex != 7 && childIndex != 8 && childIndex != 10 && childIndex != 12) {
                                    menuMSFExpandableListAdapter.getGroup(groupIndex).setChild_item(appPreferenceGetData.getFirstShortCutvalue(childIndex, settinglandindingScreenList));
                                    saveData(groupIndex, childIndex, appPreferenceGetData, object.getKey());
                                }
                            } else {
                                menuMSFExpandableListAdapter.getGroup(groupIndex).setChild_item(appPreferenceGetData.getFirstShortCutvalue(childIndex, settinglandindingScreenList));
                                saveData(groupIndex, childIndex, appPreferenceGetData, object.getKey());
                            }
                        }

                        // These presenter calls run on every change of the box, including unticks
                        // and refused picks: theme and language changes pass the child position,
                        // and fontChanged is told whether this was the font group.
                        if (groupIndex == 2) {
                            iAppPreferencePresenter.themeChange(childIndex);
                        } else if (groupIndex == 1) {
                            iAppPreferencePresenter.changeLanguage(childIndex);
                        }
                        if (groupIndex == 3) {
                            iAppPreferencePresenter.fontChanged(true);
                        } else {
                            iAppPreferencePresenter.fontChanged(false);
                        }
                        // A landing-page change is sent to the server straight away rather than
                        // waiting for callUpdateSetting.
                        if (groupIndex == 0) {
                            if (!PoemsUtils.isLiveAccount(mContext)) {
                                AppPreferenceGetData.getLandingPageValues(false, mContext);

                                // these landing pages need a live account
                                if (childIndex == 7 || childIndex == 8 || childIndex == 10 || childIndex == 12) {
                                    // The refused tick is undone, isDemoSupported is cleared so
                                    // callUpdateSetting and saveData treat the landing page as
                                    // unsupported, and the presenter moves on; returning skips the
                                    // refresh below.
                                    buttonView.setChecked(false);
                                    fromList = false;
                                    isDemoSupported = false;
                                    iAppPreferencePresenter.moveToAcctOpen();
                                    return;
                                } else {
                                    // The send is followed by setting fromList, which that
                                    // request's success callback reads to decide to rebuild the
                                    // list.
                                    sendupdateClientSetting("landingScreen", (AppPreferenceGetData.getLandingPageValues(false, mContext)), false);
                                    fromList = true;
                                }
                            } else {

                                sendupdateClientSetting("landingScreen", (AppPreferenceGetData.getLandingPageValues(false, mContext)), false);
                                fromList = true;
                            }

                        } else {
                            // Any other group clears fromList, so a later update from
                            // callUpdateSetting reports to the presenter.
                            fromList = false;
                        }

                        // Refreshing rebinds the children, and since setchecked reads the stored
                        // values, the old tick in a group whose value is stored disappears,
                        // leaving one choice per group.
                        menuMSFExpandableListAdapter.notifyDataSetChanged();
                    }
                });

            }
            
            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View newView,
                                    ViewGroup parentRow, SettingLoginPasswordListIterms data, View[] views) {
            
            }

        });
        // Hands the finished adapter to the presenter to attach to its list.
        iAppPreferencePresenter.setUplistitems(menuMSFExpandableListAdapter);

    }

    /**
     * Builds one group header: the title, then either the switch state (on when checkedIndex is 1)
     * for a switch row or the summary text for any other row, plus divider, switch and no-item
     * flags. The last argument is stored as text in child_value, so 4 becomes "4".
     */
    private SettingLoginPasswordListIterms setupGroupData(String CheckdValue, String value, int checkedIndex, boolean isDeviderable, boolean isSwitchable, boolean isNoItem, int isValueAsChild) {

        SettingLoginPasswordListIterms settingLoginPasswordListIterms = new SettingLoginPasswordListIterms();

        settingLoginPasswordListIterms.setList_header(value);

        if (isSwitchable) {
            if (checkedIndex == 1) {
                settingLoginPasswordListIterms.setSwitch_isChecked(true);
            } else {
                settingLoginPasswordListIterms.setSwitch_isChecked(false);
            }

        } else {
            settingLoginPasswordListIterms.setChild_item(CheckdValue);
        }
        settingLoginPasswordListIterms.setList_divider(isDeviderable);
        settingLoginPasswordListIterms.setSwitch_item(isSwitchable);
        settingLoginPasswordListIterms.setNo_item(isNoItem);
        settingLoginPasswordListIterms.setChild_value(String.valueOf(isValueAsChild));
        return settingLoginPasswordListIterms;
    }

    /**
     * Tells whether the child at index is the stored choice of the group. Landing and language
     * compare stored text with the option text at that position, theme and font compare the stored
     * index, and slots 5 to 9 compare the menu index of the stored key. A second slot storing the
     * key of menu entry 3 ticks child 3 of group 6; errors are logged, and unlisted groups such as
     * 4 give false.
     */
    boolean setchecked(int groupindex, int index, AppPreferenceGetData appPreferenceGetData) {
        try {
            if (groupindex == 0) {
                if ((AppPreferenceGetData.getLandingPageValues(false, mContext)).equals(AppPreferenceGetData.getLandingPageValue(index, settinglandindingScreenList))) {
                    return true;
                }
            }
            if (groupindex == 1) {
               if ((AppPreferenceGetData.getLanguageValues(false, mContext)).equals(AppPreferenceGetData.getLanguagevalue(index, settinglanguageScreenList))) {
                    return true;
                }
            }
            if (groupindex == 2) {
                if (appPreferenceGetData.getThemePrefer() == index) {
                    return true;
                }
            } else if (groupindex == 3) {
                if (appPreferenceGetData.getFontPrefer() == index) {
                    return true;
                }
            } else if (groupindex == 5) {
                if (getIndexOfShortcut(appPreferenceGetData.getFirstShortCutKeyPrefer()) == index) {
                    return true;
                }
            } else if (groupindex == 6) {
                if (getIndexOfShortcut(appPreferenceGetData.getSecondShortCutKeyPrefer()) == index) {
                    return true;
                }
            } else if (groupindex == 7) {
                if (getIndexOfShortcut(appPreferenceGetData.getThirdShortCutKeyPrefer()) == index) {
                    return true;
                }
            } else if (groupindex == 8) {
                if (getIndexOfShortcut(appPreferenceGetData.getFourthShortCutKeyPrefer()) == index) {
                    return true;
                }
            } else if (groupindex == 9) {
                if (getIndexOfShortcut(appPreferenceGetData.getFifthShortCutKeyPrefer()) == index) {
                    return true;
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return false;

    }

    /**
     * Stores a tick for its group. Landing is saved by child position from the landing options;
     * language only sets isLanguage; font and the switch store the child position; each slot
     * stores both the position and the menu key, which shortCutValidation later compares.
     */
    private void saveData(int groupIndex, int childIndex, AppPreferenceGetData appPreferenceGetData, String key) {
        if (groupIndex == 0) {

            AppPreferenceGetData.setLandingPageValues("", "", childIndex, settinglandindingScreenList, mContext);

            isLandingpage = true;

        } else if (groupIndex == 1) {
            isLanguage = true;
        } else if (groupIndex == 2) {
            // the theme is not stored here
        } else if (groupIndex == 3) {
            appPreferenceGetData.setFontPrefer(childIndex);
        } else if (groupIndex == 4) {
            appPreferenceGetData.setShortcutPrefer(childIndex);
        } else if (groupIndex == 5) {
            appPreferenceGetData.setFirstShortCutPrefer(childIndex);
            appPreferenceGetData.setFirstShortCutKeyPrefer(key);
        } else if (groupIndex == 6) {
            appPreferenceGetData.setSecondShortCutPrefer(childIndex);
            appPreferenceGetData.setSecondShortCutKeyPrefer(key);
        } else if (groupIndex == 7) {
            appPreferenceGetData.setThirdShortCutPrefer(childIndex);
            appPreferenceGetData.setThirdShortCutKeyPrefer(key);
        } else if (groupIndex == 8) {
            appPreferenceGetData.setFourthShortCutPrefer(childIndex);
            appPreferenceGetData.setFourthShortCutKeyPrefer(key);
        } else if (groupIndex == 9) {
            appPreferenceGetData.setFifthShortCutPrefer(childIndex);
            appPreferenceGetData.setFifthShortCutKeyPrefer(key);
        }
        
        // Landing or language changes call checkBoxFlag(true), but a landing change after a
        // live-only page was refused overrides that with false. Both flags last as long as the
        // model, so every later save repeats these checks.
        if (isLandingpage || isLanguage) {
            iAppPreferencePresenter.checkBoxFlag(true);
        }
        
        if (isLandingpage && (!isDemoSupported)) {
            iAppPreferencePresenter.checkBoxFlag(false);
        }
        // Any slot pick re-enables the activity's shortcut bar; this cast throws if the context is
        // not a MainMobileActivity, and saveData has no catch around it.
        if (groupIndex >= 5){
            ((MainMobileActivity) mContext).enableShortCutBar();
        }

    }

    /**
     * Group rows tag their title and summary with the group position, and a click forwards that
     * position to setItemsclicklisthiner. A view without an Integer tag would throw when unboxed,
     * and in this class the listener is only set on views tagged just before.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag();

            iAppPreferencePresenter.setItemsclicklisthiner(pos);
        }
    };

    private boolean shortCutValidation(int value, int index, AppPreferenceGetData data) {
        try {
            if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4)
                return true;
            else if (index == 5) {

                if (value != data.getSecondShortCutPrefer() && value != data.getThirdShortCutPrefer() && value != data.getFourthShortCutPrefer() && value != data.getFifthShortCutPrefer()) {
                    return true;
                } else {
                    MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
                    return false;
                }
            } else if (index == 6) {

                if (value != data.getFirstShortCutPrefer() && value != data.getThirdShortCutPrefer() && value != data.getFourthShortCutPrefer() && value != data.getFifthShortCutPrefer()) {
                    return true;
                } else {
                    MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
                    return false;
                }
            } else if (index == 7) {

                if (value != data.getFirstShortCutPrefer() && value != data.getSecondShortCutPrefer() && value != data.getFourthShortCutPrefer() && value != data.getFifthShortCutPrefer()) {
                    return true;
                } else {
                    MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
                    return false;
                }
            } else if (index == 8) {

                if (value != data.getFirstShortCutPrefer() && value != data.getThirdShortCutPrefer() && value != data.getSecondShortCutPrefer() && value != data.getFifthShortCutPrefer()) {
                    return true;
                } else {
                    MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
                    return false;
                }
            } else if (index == 9) {

                if (value != data.getFirstShortCutPrefer() && value != data.getThirdShortCutPrefer() && value != data.getFourthShortCutPrefer() && value != data.getSecondShortCutPrefer()) {
                    return true;
                } else {
                    MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
                    return false;
                }
            }
            MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
            return false;
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));

        }
        return false;

    }

     /**
      * Lets any pick in groups 0 to 4 through; for slots 5 to 9 the key must differ, ignoring
      * case, from the keys stored for the other four slots, so picking the key already in the
      * first slot fails for group 6. Any failure, and any index above 9, shows the
      * already-selected toast and returns false; an exception is logged and also gives false.
      */
     private boolean shortCutValidation(String value, int index, AppPreferenceGetData data) {
         try {
             if (index == 0 || index == 1 || index == 2 || index == 3 || index == 4)
                 return true;
             else if (index == 5) {

                 if (!value.equalsIgnoreCase(data.getSecondShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getThirdShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFourthShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFifthShortCutKeyPrefer())) {
                     return true;
                 }
             } else if (index == 6) {

                 if (!value.equalsIgnoreCase(data.getFirstShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getThirdShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFourthShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFifthShortCutKeyPrefer())) {
                     return true;
                 }
             } else if (index == 7) {

                 if (!value.equalsIgnoreCase(data.getFirstShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getSecondShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFourthShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFifthShortCutKeyPrefer())) {
                     return true;
                 }
             } else if (index == 8) {

                 if (!value.equalsIgnoreCase(data.getFirstShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getThirdShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getSecondShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFifthShortCutKeyPrefer())) {
                     return true;
                 }
             } else if (index == 9) {

                 if (!value.equalsIgnoreCase(data.getFirstShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getThirdShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getFourthShortCutKeyPrefer()) && !value.equalsIgnoreCase(data.getSecondShortCutKeyPrefer())) {
                     return true;
                 }
             }
             MSFToast.showToast(mContext, mContext.getString(com.brivibex.core.R.string.SHORTCUT_MENU_ALREADY_SELECTED));
             return false;
         } catch (Exception e) {
             MSFLog.error(Log.getStackTraceString(e));

         }
         return false;
     }

     /**
      * Scans the presenter's menu from the start for the entry whose id equals key, ignoring case,
      * and returns its position; a key that is not found gives 0, the first entry. For menu ids a,
      * b, c and key B the result is 1.
      */
     int getIndexOfShortcut(String key) {
        int i = 0;
        while (i < iAppPreferencePresenter.getMenu().size()) {
            if ((iAppPreferencePresenter.getMenu().get(i)).getId().equalsIgnoreCase(key))
                return i;
            i++;
        }
        return 0;
    }
}
