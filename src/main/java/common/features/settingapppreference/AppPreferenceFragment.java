/*
 * Shows the app preference settings (language, default product and landing screen) in an
 * expandable list and acts on the choices that a model reports back through the
 * IAppPreferencePresenter callbacks. initVariables creates AppPreferenceModel with this fragment
 * as its callback and requests the three option groups. The model then drives the list, the
 * progress bar, the checkbox and font flags, theme changes and language changes. A confirmed
 * language change stores the language code, switches the resource locale, pushes the setting and
 * rebuilds the saved watchlist and column preferences. Pending checkbox changes are pushed on the
 * back key, or on pause on tablets.
 */
package common.features.settingapppreference;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;

import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;
import common.features.prelogin.PreLoginActivity;
import common.features.watchlist.WatchlistPrefs;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import mobile.MainMobileActivity;

import requests.settings.SettingLoginPasswordListIterms;

import utils.AppCache;
import utils.Constants;
import utils.MSFSharedPreference;

public class AppPreferenceFragment extends CommonFragment implements IAppPreferencePresenter {

    @BindView(R.id.app_pre_list_view)
    ExpandableListView app_pre_listView;

    @BindView(R.id.setting_List_progressBar)
    ProgressBar progressDialog;

    /**
     * Set by showProgress when the cache holds "DISABLE_PROGRESS", so that hideProgress removes
     * that key on the next hide.
     */
    private boolean disableProgress;

    /**
     * Set through checkBoxFlag by the model; while true, the back key and the tablet pause both
     * push the settings with callUpdateSetting(false).
     */
    private boolean check_box_Flag = false;
    /**
     * Limits syncChanges to a single run for each fragment instance.
     */
    private boolean isFirstTime = true;
    /**
     * Remembered so that the back key and syncChanges can tell the previous fragment on the stack
     * that the font size changed.
     */
    private boolean isFontChanged = false;

    /**
     * Changing the language change between the locale
     *
     * @param position of the type of language
     */
    @Override
    public void changeLanguage(int position) {
        // Position 0 maps to "en", 1 to "zh" and any other value to "ja"; for example, position 2
        // gives "ja". Only the Japanese branch writes "LANGUAGE" as "3", and it does so before the
        // user confirms.
        if (position == 0) {
            setLocale("en", position);
        } else if (position == 1) {
            setLocale("zh", position);
        } else {
            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(this.getContext());
            msfSharedPreference.putString("LANGUAGE", String.valueOf(3));
            setLocale("ja", position);
            msfSharedPreference.close();
        }
    }

    /**
     * Nothing changes until the user presses OK in the confirmation dialog; the lang code and
     * position are captured for use in the listener.
     */
    private void setLocale(final String lang, final int position) {
        MSFDialog.alertDialog(getContext(), 0, getResources()
                .getString(R.string.POEMS_LBL_TITLE), getActivity().getResources()
                .getString(com.brivibex.core.R.string.SETTINGS_LANGUAGE_CHANGE_MESSAGE), PoemsMobileUtils.getString(getActivity(), R.string.PHILLIP_DIALOG_OK), PoemsMobileUtils.getString(getActivity(), com.brivibex.core.R.string.POEMS_BTN_CANCEL), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... args) {
                        // userPref is closed on every branch, including cancel.
                        MSFSharedPreference userPref = new MSFSharedPreference(AppPreferenceFragment.this.getContext());
                        if (action == MSFDialog.Action.OK) {
                            //Clear the watchlist columns before changing the language
                            WatchlistPrefs.removeWatchlistColumns(getActivity());
                            // LANGUAGE_VALUE is "1" for position 0, "2" for position 1 and "3" for
                            // any other position.
                            if (position == 0) {
                                userPref.putString("LANGUAGE_VALUE", "1");
                                userPref.close();
                            } else if (position == 1) {
                                userPref.putString("LANGUAGE_VALUE", "2");
                                userPref.close();
                            } else {
                                userPref.putString("LANGUAGE_VALUE", "3");
                                userPref.close();
                            }
                            // The locale is switched before formHashMapInitial runs, so the
                            // watchlist header names are read from the new language's string
                            // array.
                            Locale locale = new Locale(lang);
                            Resources resources = getResources();
                            DisplayMetrics dm = resources.getDisplayMetrics();
                            Configuration conf = resources.getConfiguration();
                            conf.locale = locale;
                            resources.updateConfiguration(conf, dm);
                            // Sends the settings update with true, whereas flushing only checkbox
                            // changes passes false.
                            iAppPreferenceModulePresenter.callUpdateSetting(true);
                            LinkedHashMap<String, Boolean> list = formHashMapInitial(resources);
                            // call the method to store the value in to sharedpref
                            new WatchlistPrefs().storeWatchlistColumns(getActivity(), list);
                            // Removes the saved order-status and top-movers column choices held
                            // under these keys.
                            MSFSharedPreference preference = new MSFSharedPreference(getActivity());
                            preference.clearString("ORDERSTATUS_COLUMNS");
                            preference.clearString("TOPMOVERS_COLUMN");
                            preference.clearString("TOPMOVERS_COLUMN_SGX");
                            preference.clearString("TOPMOVERS_COLUMN_WIDX");
                            preference.clearString("TOPMOVERS_COLUMN_ID");
                            preference.clearString("TOPMOVERS_COLUMN_H2");
                            preference.close();
                        } else {
                            userPref.close();
                            ((DialogInterface)args[1]).dismiss();
                        }
                    }
                });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int setContentViewLayout() {
        return R.layout.apppreference_settings_fragment;
    }

    IAppPreferenceModelPresenter iAppPreferenceModulePresenter = null;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initVariables(View view) {
            // The model keeps a reference to this fragment and answers through its callbacks; one
            // request is sent for each option group. app_pre_listView must already be bound here.
            iAppPreferenceModulePresenter = new AppPreferenceModel(this, getContext());
            iAppPreferenceModulePresenter.
                    sendSettingOptionLandingPageRequest("language");
            iAppPreferenceModulePresenter.
                    sendSettingOptionLandingPageRequest("defaultProduct");
            iAppPreferenceModulePresenter.
                    sendSettingOptionLandingPageRequest("landingScreen");
            app_pre_listView.setVisibility(View.VISIBLE);
            /** Flurry events **/
            logFlurryEvent(getFlurryEventName());

    }

    @Override
    public void themeChange(int id) {
        // Id 0 or 1 names the requested theme, and setTheme runs only when the current theme
        // differs. For example, id 1 with getsTheme returning 0 recreates the activity, while the
        // same theme or any other id does nothing.
        switch (id) {
            case 0:
                if (ThemeChanger.getsTheme(getContext()) == 1) {
                    setTheme(id);
                }
                break;
            case 1:
                if (ThemeChanger.getsTheme(getContext()) == 0) {
                    setTheme(id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any id other than 1 selects theme 0. The cache flags placed around recreate mark the restart
     * as coming from settings and make showProgress keep the progress bar hidden.
     */
    void setTheme(int themeId) {
        if (themeId == 1) {
            ThemeChanger.changeToTheme(getActivity(), 1);
        } else {
            ThemeChanger.changeToTheme(getActivity(), 0);
        }
        //Key denotes that the activity is recreating from change settings
        AppCache.getInstance(getActivity()).put("FROM_CHANGE_SETTINGS", true);
        getActivity().recreate();
        Constants.setting = "1";
        //disable the progress bar for activity recreate
        AppCache.getInstance(getActivity()).put("DISABLE_PROGRESS", true);
    }

    /**
     * Builds the watchlist header map from the resources
     *
     * @param resources gets the name and values
     * @return returns the linkedhashmap to store in sharedpref
     */
    private LinkedHashMap<String, Boolean> formHashMapInitial(Resources resources) {
        // Pairs each header name with the flag at the same index; a missing or zero flag gives
        // false. For example, headers [A, B, C] with flags [1, 0] give A=true, B=false, C=false.
        // LinkedHashMap keeps the resource order, and a repeated name keeps its first position but
        // takes the last value.
        LinkedHashMap<String, Boolean> list = new LinkedHashMap<>();
        String[] headerValues = resources.
                getStringArray(R.array.watchlistheader);
        int[] flagValue = resources.
                getIntArray(R.array.isWatchlistHeadersChecked);
        List<String> allHeaderValues = new ArrayList<>(Arrays.asList(headerValues));
        for (int j = 0; j < allHeaderValues.size(); j++) {
            if ((flagValue.length > j) && (flagValue[j] != 0))
                list.put(allHeaderValues.get(j), true);
            else
                list.put(allHeaderValues.get(j), false);
        }
        return list;
    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS_APP_PREF);
    }

    @Override
    public void onFragmentResume() {
        // Only phones set the toolbar title here.
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            setToolBarTitle(getResources().getString(com.brivibex.core.R.string.SETTING_APPPREFERENCE));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onFragmentPause() {
        // Pausing is where tablets flush pending changes.
        syncChanges();
    }

    public void syncChanges() {
        // Runs on tablets only, and at most once per instance. The else-if means that a pending
        // checkbox change takes precedence, and the font notification is then not sent.
        if (PoemsMobileUtils.isTablet(getActivity()) && isFirstTime) {
            if (check_box_Flag) {
                iAppPreferenceModulePresenter.callUpdateSetting(false);
            } else if (isFontChanged) {
                ((CommonActivity) getActivity()).sendDataToPreviousStackFragment("FONT_SIZE_KEY", true);
            }
            isFirstTime = false;
        }
    }

    @Override
    public void setUplistitems(MSFExpandableListAdapter<Integer, SettingLoginPasswordListIterms> msfExpandableListAdapter) {
        app_pre_listView.setAdapter(msfExpandableListAdapter);
    }

    @Override
    public void moveToAcctOpen() {

        // On OK this opens PreLoginActivity with account-opening extras; on any other action it
        // only dismisses the dialog passed in args[1].
        MSFDialog.alertDialog(getContext(), 0, getResources()
                .getString(R.string.POEMS_LBL_TITLE), getResources()
                .getString(com.brivibex.core.R.string.MSG_DEMO_NOT_AVAILABLE), getResources()
                .getString(com.brivibex.core.R.string.CONFIRM_ACTION_HISTORY), getResources()
                .getString(com.brivibex.core.R.string.CANCEL_ACTION_HISTORY), true, new MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(MSFDialog.Action action, Object... args) {
                        if (action == MSFDialog.Action.OK) {
                            Intent preLoginActivityIntent = new Intent(getActivity(), PreLoginActivity.class);
                            String headerValue = null;
                            String social_urls = "";
                            // social_urls stays an empty string when the cache has no
                            // account-opening entry.
                            if (AppCache.getInstance(getContext()).contains("CACHE_ACCOUNT_OPENING")) {
                                social_urls = (String) AppCache.getInstance(getContext()).get("CACHE_ACCOUNT_OPENING");
                            }
                            Bundle bundleDetail = new Bundle();
                            headerValue = getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT);
                            bundleDetail.putString("pre_login_header", headerValue);
                            bundleDetail.putString("type", "ACCOUNTOPENING");
                            bundleDetail.putString("social_urls", social_urls);
                            preLoginActivityIntent.putExtras(bundleDetail);
                            startActivity(preLoginActivityIntent);
                        } else {
                            ((DialogInterface)args[1]).dismiss();
                        }
                    }
                });
    }

    @Override
    public void onSuccessfullupdateSettingResponse(String value) {
        // Only the exact string "true" sends the user to login with the language-change message;
        // the fragment is removed in every case.
        if (value.equals("true")) {
            ((CommonActivity) getActivity()).moveToLogin(getActivity().getResources()
                            .getString(com.brivibex.core.R.string.SETTINGS_LANGUAGE_CHANGE_MESSAGE),
                    false, false, false);
        }
        removeFragment();

    }

    @Override
    public void setItemsclicklisthiner(int groupPosition) {
        // Tapping a group header toggles its state: an expanded group collapses and a collapsed
        // one expands.
        if (app_pre_listView.isGroupExpanded(groupPosition)) {
            app_pre_listView.collapseGroup(groupPosition);
        } else {
            app_pre_listView.expandGroup(groupPosition);
        }
    }

    @Override
    public void checkBoxFlag(boolean check_box_Flag) {
        this.check_box_Flag = check_box_Flag;
    }

    @Override
    public void fontChanged(boolean fontChanged) {
        // On phones a font change redraws this fragment through a detach and attach. On tablets it
        // instead recreates the activity and sets the same cache flags as setTheme.
        if (fontChanged && !PoemsMobileUtils.isTablet(getActivity())) {
            refreshFragment();
        }
        isFontChanged = fontChanged;
        if (PoemsMobileUtils.isTablet(getActivity()) && fontChanged) {
            //Key denotes that the activity is recreating from change settings
            AppCache.getInstance(getActivity()).put("FROM_CHANGE_SETTINGS", true);
            getActivity().recreate();
            Constants.setting = "1";
            //disable the progress bar for activity recreate
            AppCache.getInstance(getActivity()).put("DISABLE_PROGRESS", true);
        }
    }

    @Override
    public List<Menu> getMenu() {
        // Tablets get an empty menu. Phones take the shortcut menu from the host, which must be a
        // MainMobileActivity.
        return PoemsMobileUtils.isTablet(getActivity()) ? new ArrayList<Menu>() :
                ((MainMobileActivity) getActivity()).getmMobileModel().getShortcutMenu();
    }

    private void refreshFragment() {
        // The fragment is looked up by a tag equal to Class.toString(), for example "class
        // common.features.settingapppreference.AppPreferenceFragment", so it must have been added
        // under that tag.
        AppPreferenceFragment appPreferenceFragment = (AppPreferenceFragment) getActivity().
                getSupportFragmentManager().findFragmentByTag(this.getClass().toString());
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().
                beginTransaction();
        fragmentTransaction.detach(appPreferenceFragment);
        // A detach and an attach in one transaction leave the view as it was (fragment 1.3), so
        // the detach is committed on its own first.
        fragmentTransaction.commitNow();
        // A committed transaction cannot be reused, so the attach needs a new one.
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.attach(appPreferenceFragment);
        fragmentTransaction.commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A pending checkbox change is pushed and the key is consumed by returning true, so the
        // key event goes no further. Otherwise any font change is reported and the key is passed
        // on to the base class.
        if (check_box_Flag) {
            iAppPreferenceModulePresenter.callUpdateSetting(false);
            return true;
        }
        if (isFontChanged) {
            ((CommonActivity) getActivity()).sendDataToPreviousStackFragment("FONT_SIZE_KEY", true);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the progress
     */
    @Override
    public void showProgress() {
        // After a settings-driven recreate the cache holds "DISABLE_PROGRESS", so the bar stays
        // hidden while the flag is remembered.
        if (AppCache.getInstance(getActivity()) != null &&
                AppCache.getInstance(getActivity()).contains("DISABLE_PROGRESS")) {
            disableProgress = true;
            progressDialog.setVisibility(View.GONE);
        } else {
            progressDialog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // The suppression key is removed only if showProgress saw it. The bar is hidden in either
        // case.
        if (disableProgress) {
            AppCache.getInstance(getActivity()).removeKey("DISABLE_PROGRESS");
        }
        progressDialog.setVisibility(View.GONE);
    }

}
