/*
 * Shows the settings menu as a list and opens a settings screen for the chosen row.
 * onFragmentResume picks one of four label arrays from a stored preference flag and the live or
 * demo account type. It drops leading token rows when a cached flag is set, then fills the
 * adapter. onItemClick matches the tapped label to a fragment through getSetting. On tablets it
 * shows that fragment in the parent's right pane and on phones it adds it on top. The voice
 * trading row instead queries the account service and opens a screen from the response. menuArray
 * is shared state: click positions index into it, so it must stay in step with the adapter's list.
 */
package common.features.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.brivibex.phillip.R;
import com.brivibex.poems.googleidbyaccountsettings.GoogleIdByAccountSettingsRequest;
import com.brivibex.poems.googleidbyaccountsettings.GoogleIdByAccountSettingsResponse;

import common.features.alerts.pricealerts.alertsetting.AlertSettingsFragment;
import common.features.base.IBasePresenter;
import common.features.charts.chartsettings.ChartSettingsOptionsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.google_accounts.complete_link_account.LinkGoogleAccountFragment;
import common.features.google_accounts.google_signin_tablet.GoogleSigninTabletFragment;
import common.features.google_accounts.link_and_unlink_account.UnlinkAndSetGoogleAccountFragment;
import common.features.inbox.alertsetting.InboxSettingsFragment;
import common.features.news.newsSetting.NewsSettingFragment;
import common.features.poemstoken.OTPPDFViewFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.poemstoken.generateandsaveOTP.TokenGeneratorFragment;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.poemstoken.main.DigitalTokenFragment;
import common.features.poemstoken.updateparticulars.UpdateParticularsFragment;
import common.features.settingapppreference.AppPreferenceFragment;
import common.features.settingloginandpassword.LoginandPasswordFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Arrays;

import network.ResponseCallBack;

import requests.google_account.GoogleAccountImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.AppCache;
import utils.Constants;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class SettingsFragment extends CommonFragment implements IBasePresenter {

    /**
     * Holds the row labels in adapter order. It is empty until onFragmentResume fills it and must
     * be rebuilt whenever rows are removed from the displayed list.
     */
    String[] menuArray = new String[]{};
    @BindView(R.id.setting_listView)
    ListView setting_listView;
    private static final String TAG = LinkGoogleAccountFragment.class.getSimpleName();
    GoogleSignInClient mGoogleSignInClient;
    MSFSharedPreference sharedPreference;

    private DBHelper dbHelper;
    /**
     * These two flags are set from the arguments in initVariables. On tablets, onFragmentResume
     * turns them into the index of the checked row.
     */
    private boolean isShowUpdateParticular = false;
    private boolean isShowManageToken = false;

    public DBHelper getDbHelper() {
        return dbHelper;
    }

    @Override
    protected int setContentViewLayout() {
        return R.layout.setting_list_fragement;
    }

    @OnItemClick(R.id.setting_listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getSetting has no branch for voice trading. This row starts a server lookup, and the
        // screen is chosen only when the response arrives.
        if (menuArray[position].equalsIgnoreCase(getString(com.brivibex.core.R.string.SETTING_VOICE_TRADING))) {
            setToolBarTitle(menuArray[position]);
            getGoogleIdByPoemsAccount("");
        } else {
            // The tablet path requires this fragment to be nested in a SettingsNestedFragment.
            // getSetting returns null for an unmatched label and for the digital token case that
            // only shows a dialog.
            if (PoemsMobileUtils.isTablet(getActivity())) {
                setToolBarTitle(menuArray[position]);
                ((SettingsNestedFragment) getParentFragment()).loadRightFragment(getSetting(menuArray[position]));
            } else {
                addFragment(getSetting(menuArray[position]), true, false);
            }
        }
    }

    @Override
    protected void initVariables(View view) {

        // Logs the event whose name getFlurryEventName supplies.
        logFlurryEvent(getFlurryEventName());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both argument keys may be present. The TOTP_DELINK_TOTP block runs second, so it
            // wins: it clears isShowUpdateParticular, leaves Constants.setting at "1" and loads
            // the token activation screen after the particulars screen.
            if (bundle.containsKey("SETTINGS_UPDATE_PARTICULAR")) {
                isShowUpdateParticular = true;
                // Constants.setting is a static row index stored as a string. "2" here and "1"
                // below match the values that onFragmentResume re-derives from the flags.
                Constants.setting = "2";
                UpdateParticularsFragment updateParticularsFragment = new UpdateParticularsFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("TOTP_FROM_SETTING", true);
                updateParticularsFragment.setArguments(bundle1);
                ((SettingsNestedFragment) this.getParentFragment()).loadRightFragment(updateParticularsFragment);
            }
            if (bundle != null && bundle.containsKey("TOTP_DELINK_TOTP")) {
                isShowManageToken = true;
                isShowUpdateParticular = false;
                Constants.setting = "1";
                TokenActivationFragment tokenActivationFragment = new TokenActivationFragment();
                ((SettingsNestedFragment) this.getParentFragment()).loadRightFragment(tokenActivationFragment);
            }
        }
        // Created once per instance and reused; getSetting also creates it lazily when it needs
        // it.
        if (dbHelper == null) {
            dbHelper = new DBHelper(getContext());
        }
    }

    @Override
    public void onFragmentResume() {
        if (!PoemsMobileUtils.isTablet(getContext())) {
            setToolBarTitle(getResources().getString(com.brivibex.core.R.string.MENU_ITEM_SETTINGS));
        } else {
            setToolBarTitle(getResources().getString(com.brivibex.core.R.string.MENU_ITEM_SETTINGS));
        }
        // Single choice mode lets setItemChecked below highlight one row on tablets.
        setting_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        sharedPreference = new MSFSharedPreference(getActivity());
        // The four arrays cover the chart flag set or not, crossed with a live or demo account.
        if (sharedPreference.getBoolean("SHOW_PHILLIPCHART")) {
            if (PoemsUtils.isLiveAccount(getActivity())) {
                menuArray = getActivity().getResources().getStringArray(R.array.setting_phillipchart_fragment_list_array);
            } else {
                menuArray = getActivity().getResources().getStringArray(R.array.setting_demo_phillipchart_fragment_list_array);
            }
        } else {
            if (PoemsUtils.isLiveAccount(getActivity())) {

                menuArray = getActivity().getResources().getStringArray(R.array.setting_chart_fragment_list_array);
            } else {
                menuArray = getActivity().getResources().getStringArray(R.array.setting_demo_chart_fragment_list_array);
            }
        }

        // A mutable copy is needed because the list returned by Arrays.asList is fixed-size and
        // its remove throws.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(menuArray));

        // When the cached bypass flag is true, up to two leading rows are dropped. The digital
        // token row goes if it is at index 0, then the manage token row goes if it is now at index
        // 0. For example, [Digital token, Manage token, Login] becomes [Login]. The cast requires
        // the cached value to be a Boolean.
        if (AppCache.getInstance(getContext()).contains("TOTP_IS_TWOFA_BYPASS") &&
                ((boolean) AppCache.getInstance(getContext()).get("TOTP_IS_TWOFA_BYPASS"))) {
            if (list.get(0).toString().equals(getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN))) {
                list.remove(0);
                // menuArray is rebuilt after each removal so that click positions keep matching
                // the adapter.
                menuArray = list.toArray(new String[0]);
            }
            if (list.get(0).toString().equals(getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_MANAGE_TOKEN))) {
                list.remove(0);
                menuArray = list.toArray(new String[0]);
            }
        }

        // The adapter gets this same list instance, so the rows shown equal menuArray.
        MyAdapter adapter = new MyAdapter(getActivity(), R.layout.item_group_settings, list);
        setting_listView.setAdapter(adapter);

        if (PoemsMobileUtils.isTablet(getActivity())) {
            // The flags persist across resumes. Update particulars checks row 2, manage token
            // checks row 1 and anything else checks row 0.
            if (isShowUpdateParticular) Constants.setting = "2";
            else if (isShowManageToken) Constants.setting = "1";
            else Constants.setting = "0";
            // parseInt turns the stored string index back into a list position.
            setting_listView.setItemChecked(Integer.parseInt(Constants.setting), true);
        }

    }

    @Override
    public boolean isFontChangeRequired() {
        return true;
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public String getFlurryEventName() {
        return getString(com.brivibex.core.R.string.FLURRY_SETTINGS);
    }

    @Override
    public void onDataReceived(String key, Object value) {
        super.onDataReceived(key, value);
        // Detaching and re-attaching the fragment found under the tag getClass().toString()
        // rebuilds its view, so the new font size is applied. This assumes the fragment was added
        // with that tag.
        if (key.equals("FONT_SIZE_KEY")) {
            SettingsFragment dialog = (SettingsFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getClass().toString());
            FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
            trans.detach(dialog);
            trans.attach(dialog);
            trans.commit();
        }
    }

    @Override
    public String getToolBarComponent() {
        return Constants.TAB_TOOLBAR_TITLE.toString();
    }

    @Override
    public void showProgress() {
        // The loader is used only when isFragmentAvailable is true, and the host activity must be
        // a CommonActivity.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgressLoader();
        }
    }

    @Override
    public void hideProgress() {
        // The network callbacks call this, so the guard matters when the response arrives after
        // the fragment is no longer available.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgressLoader();
        }
    }

    /**
     * Maps a row label to a new fragment by comparing it, ignoring case, with each localized
     * string in turn; the first match wins.
     */
    public CommonFragment getSetting(String menuname) {

        if (getString(com.brivibex.core.R.string.SETTING_LOGIN_AND_PASSWORDS).equalsIgnoreCase(menuname)) {
            return new LoginandPasswordFragment();
        } else if (getString(com.brivibex.core.R.string.SETTING_APPPREFERENCE).equalsIgnoreCase(menuname)) {
            return new AppPreferenceFragment();
        } else if (getString(com.brivibex.core.R.string.WAT_LIST_CTX_MNU_CHART).equalsIgnoreCase(menuname)) {
            // FROM_SETTINGS tells the chart options screen it was opened from here.
            ChartSettingsOptionsFragment chartSettingsOptionsFragment = new ChartSettingsOptionsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_SETTINGS", true);
            chartSettingsOptionsFragment.setArguments(bundle);
            return chartSettingsOptionsFragment;
        } else if (getString(com.brivibex.core.R.string.MENU_ITEM_ALERT).equalsIgnoreCase(menuname)) {
            return new AlertSettingsFragment();
        } else if (getString(com.brivibex.core.R.string.MENU_ITEM_INBOX).equalsIgnoreCase(menuname)) {
            return new InboxSettingsFragment();
        } else if (getString(com.brivibex.core.R.string.NEWS_PRELOGIN).equalsIgnoreCase(menuname)) {
            Bundle bundle = new Bundle();
            bundle.putString("SETTING_NEWS_SETTING", "SETTING_NEWS_SETTING");
            bundle.putBoolean("FIRST_TIME", false);
            NewsSettingFragment newsFragment = new NewsSettingFragment();
            newsFragment.setArguments(bundle);
            return newsFragment;
        } else if (getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN).equalsIgnoreCase(menuname)) {

            // count stays 0 when the database file is missing, because numberOfRows is queried
            // only when the file exists.
            int count = 0;
            boolean doesDatabaseExist = PoemsTokenUtils.doesDbExist(this.getContext(), "TOTPLinkedAccount.db");
            if (doesDatabaseExist) {
                if (dbHelper == null) {
                    dbHelper = new DBHelper(getContext());
                }
                count = dbHelper.numberOfRows();

            }
            // With at least one stored row, the generator opens normally. Otherwise tablets get
            // the generator with TOTP_TOKEN_EMPTY_VIEW, and phones get an alert and fall through
            // to return null.
            if (doesDatabaseExist && count > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("TOTP_AFTER_LOGIN", "TOTP_AFTER_LOGIN");
                TokenGeneratorFragment tokenGeneratorFragment = new TokenGeneratorFragment();
                tokenGeneratorFragment.setArguments(bundle);
                return tokenGeneratorFragment;

            } else if (PoemsMobileUtils.isTablet(getContext())) {
                Bundle bundle = new Bundle();
                bundle.putString("TOTP_AFTER_LOGIN", "TOTP_AFTER_LOGIN");
                bundle.putString("TOTP_TOKEN_EMPTY_VIEW", "TOTP_TOKEN_EMPTY_VIEW");
                TokenGeneratorFragment tokenGeneratorFragment = new TokenGeneratorFragment();
                tokenGeneratorFragment.setArguments(bundle);
                return tokenGeneratorFragment;
            } else {
                MSFDialog.alertDialogOnly(getContext(), getResources().getString(R.string.POEMS_LBL_TITLE), getResources().getString(com.brivibex.core.R.string.TOTP_TO_REGISTER), getResources().getString(R.string.PHILLIP_DIALOG_OK));
            }
        } else if (getString(com.brivibex.core.R.string.TOTP_POEMS_MANAGE_TOKEN).equalsIgnoreCase(menuname)) {
            // The token screen opens only when the cached TOTP_OPT_IN flag is true. Otherwise a
            // document view opens with its url taken from the cached CACHE_TOTPTAC value, or an
            // empty string when that value is not cached.
            if (AppCache.getInstance(getActivity()).contains("TOTP_OPT_IN") &&
                    ((boolean) AppCache.getInstance(getActivity()).get("TOTP_OPT_IN"))) {
                Bundle bundle = new Bundle();
                bundle.putString("TOTP_INSIDE_SETTING", "TOTP_INSIDE_SETTING");
                DigitalTokenFragment digitalTokenFragment = new DigitalTokenFragment();
                digitalTokenFragment.setArguments(bundle);
                return digitalTokenFragment;
            } else {
                OTPPDFViewFragment otppdfViewFragment = new OTPPDFViewFragment();
                Bundle bundlePdf = new Bundle();
                String flavour = AppCache.getInstance(getActivity()).contains("CACHE_TOTPTAC") ?
                        (String) AppCache.getInstance(getActivity()).get("CACHE_TOTPTAC") : "";
                bundlePdf.putString("url", flavour);
                bundlePdf.putString("CUSTOM_TITLE", this.getActivity().getResources().getString(com.brivibex.core.R.string.TOTP_POEMS_DIGITAL_TOKEN));
                bundlePdf.putBoolean("SHOWTITLE", true);
                bundlePdf.putBoolean("TOTP_FROM_SETTING", true);
                otppdfViewFragment.setArguments(bundlePdf);
                return otppdfViewFragment;
            }
        } else if (getString(com.brivibex.core.R.string.TOTP_UPDATE_PARTICULARS).equalsIgnoreCase(menuname)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("TOTP_FROM_SETTING", true);
            UpdateParticularsFragment updateParticularsFragment = new UpdateParticularsFragment();
            updateParticularsFragment.setArguments(bundle);
            return updateParticularsFragment;
        }

        // Reached for an unmatched label and for the phone alert branch above.
        return null;
    }

    /**
     * Shows the loader, sends the language and OS version, and on success passes the response and
     * mEmail to handleGetGoogleIdByPoemsAccount. onItemClick passes an empty string. Each of the
     * three callbacks hides the loader first.
     */
    public void getGoogleIdByPoemsAccount(final String mEmail) {
        showProgress();
        GoogleIdByAccountSettingsRequest googleIdByAccountSettingsRequest = new GoogleIdByAccountSettingsRequest();
        googleIdByAccountSettingsRequest.setLanguage(PoemsMobileUtils.getLanguage(getContext()));
        googleIdByAccountSettingsRequest.setOsVersion(PoemsUtils.getOSVersion(getContext()));

        new GoogleAccountImpl().getGoogleIdByPoemsAccount(googleIdByAccountSettingsRequest, new ResponseCallBack<GoogleIdByAccountSettingsResponse>(getContext()) {
            @Override
            protected void onResponse(GoogleIdByAccountSettingsResponse response) {
                SettingsFragment.this.hideProgress();
                handleGetGoogleIdByPoemsAccount(response, mEmail);

            }

            @Override
            protected boolean onResponse(int responseCode, String response, Call<GoogleIdByAccountSettingsResponse> call, Response<GoogleIdByAccountSettingsResponse> rawResponse) {
                SettingsFragment.this.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<GoogleIdByAccountSettingsResponse> call, String errorMessage) {
                SettingsFragment.this.hideProgress();
                return false;
            }
        });
    }

    public void handleGetGoogleIdByPoemsAccount(GoogleIdByAccountSettingsResponse response, String emailId) {
        // If there is at least one account detail and the first has a non-empty email, the unlink
        // and set screen opens with that email. With no details, or an empty first email, the
        // sign-in screen opens, added on phones or shown in the right pane on tablets.
        if (response.getAccountDetails().size() > 0 && !response.getAccountDetails().get(0).getEmailId().isEmpty()) {
            loadFragment(new UnlinkAndSetGoogleAccountFragment(), response.getAccountDetails().get(0).getEmailId());
        } else {
            if (!PoemsMobileUtils.isTablet(getActivity())) {
                addFragment(new GoogleSigninTabletFragment(), true, false);
            } else {
                ((SettingsNestedFragment) this.getParentFragment()).loadRightFragment(new GoogleSigninTabletFragment());
            }

        }
    }

    /**
     * Gives the fragment a new bundle holding only GOOGLE_EMAIL, then shows it the same phone or
     * tablet way as onItemClick.
     */
    public void loadFragment(CommonFragment fragment, String emailId) {
        Bundle bundle = new Bundle();
        bundle.putString("GOOGLE_EMAIL", emailId);
        fragment.setArguments(bundle);
        if (!PoemsMobileUtils.isTablet(getActivity())) {
            addFragment(fragment, true, false);
        } else {
            ((SettingsNestedFragment) this.getParentFragment()).loadRightFragment(fragment);
        }
    }

    /**
     * Renders each settings label as a row from item_group_settings.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        ArrayList<String> menuList = new ArrayList<>();

        public MyAdapter(Context context, int resource, ArrayList<String> objects) {
            super(context, resource, objects);
            // Keeps the caller's list itself, so getView reads the same labels that menuArray
            // mirrors.
            this.menuList = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for every position; convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View item_group_view = inflater.inflate(R.layout.item_group_settings, null);

            TextView grop_txt = (TextView) item_group_view.findViewById(R.id.group_txt);
            RelativeLayout parentGroup = (RelativeLayout) item_group_view.findViewById(R.id.parent_group);
            View div = item_group_view.findViewById(R.id.div);
            // The divider is hidden on every row. On tablets, the background selector follows the
            // theme.
            div.setVisibility(View.GONE);
            if (PoemsMobileUtils.isTablet(getActivity())) {
                // theme 0 is the light theme
                if (ThemeChanger.getsTheme(getActivity()) == 0) {
                    parentGroup.setBackgroundResource(R.drawable.tablet_portfolio_selector_light);
                } else {
                    parentGroup.setBackgroundResource(R.drawable.tablet_portfolio_selector_dark);
                }
            }
            // setPadding takes raw pixels, so this is 8 px on each side and does not scale with
            // screen density.
            int padding = 8;
            parentGroup.setPadding(padding, padding, padding, padding);
            grop_txt.setText(menuList.get(position));

            return item_group_view;
        }

        @Override
        public int getCount() {
            // The count comes from the list given to the superclass constructor, the same list
            // held in menuList.
            return super.getCount();
        }
    }
}
