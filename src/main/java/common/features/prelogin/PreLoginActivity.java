/*
 * Hosts the screens reachable before login in a single fragment_holder container, picking one from
 * the "type" string in the launching intent's extras and setting the toolbar title to match.
 * initVariables binds the toolbar, adds that screen, then records the first listed fragment and
 * registers a back-stack listener that restores the Touch ID title once the stack empties. Back
 * and key handling look at whatever fragment is in the holder: an account-opening web view asks
 * before closing, and other web views step back through their own history first. moveToActivate
 * stacks the Touch ID registration screen over the current one.
 */
package common.features.prelogin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.brivibex.core.R;

import common.features.announcementDetails.AnnouncementDetailsFragment;
import common.features.commonviews.CommonActivity;
import common.features.commonviews.CommonFragment;
import common.features.commonviews.WebViewFragment;
import common.features.hotline.HotLineContactUsFragment;
import common.features.poemstoken.generateandsaveOTP.TokenGeneratorFragment;
import common.features.prelogin.tab.PreloginTabFragment;
import common.features.prelogin.watchlist.PreLoginWatchListFragment;
import common.features.preloginnews.NewsPreloginFragment;
import common.features.touchidfragments.TouchIDActivateFragment;
import common.features.touchidfragments.TouchIDTermsandCondictionFragment;
import common.features.touchidfragments.TouchIdRegisterFragment;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;

import java.util.List;

import utils.Constants;

public class PreLoginActivity extends CommonActivity {
    /**
     * These fields cannot be private because the generated binder assigns them directly.
     */
    @BindView(com.brivibex.phillip.R.id.toolbar) Toolbar toolbar;
    @BindView(com.brivibex.phillip.R.id.toolbar_title) TextView toolbarTitle;
    /**
     * The first fragment listed by the manager once the initial screen is added; only the
     * back-stack listener reads it.
     */
    private Fragment fragment;

    @Override protected int setContentViewLayout() {
        setOrientation(PoemsMobileUtils.isTablet(this));
        return com.brivibex.phillip.R.layout.prelogin_activity;
    }

    @Override protected void initVariables(Bundle savedInstanceState) {
        // Binding must happen before the toolbar fields are used. The toolbar's own title is
        // blanked, so only toolbarTitle's text shows.
        ButterKnife.bind(this);
        toolbar.setTitle("");
        toolbarTitle.setText(com.brivibex.phillip.R.string.POEMS_LBL_TITLE);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar, so this order is
        // required; the up arrow reaches onOptionsItemSelected as the home item.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();

        // With no extras, no screen is added here.
        if (extras != null) {
            String poemsMobileUrl = extras.getString("pre_login_header");
            String urlSocialUrls = extras.getString("social_urls");
            String promotionUrl = extras.getString("promotion_url");
            String researchUrl = extras.getString("research_url");
            String type = extras.getString("type");
            String counterId = extras.getString("announcement");
            // The web view fragment is built for every type but added only in the final fallback
            // branch; its arguments carry the type and social_urls extras.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("social_urls", urlSocialUrls);
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(bundle);
            // Only this branch null-checks type; the later ones compare constant-first, so a null
            // type falls through all of them to the web view fallback.
            if (type != null && type.equals(Constants.PRELOGIN_WATCHLIST)) {
                addFragment(com.brivibex.phillip.R.id.fragment_holder, new PreLoginWatchListFragment(), false, true, 0);
            } else if ("0".equals(type)) {
                toolbarTitle.setText(getResources().getString(R.string.ANNOUNCEMENTDETAILS));
                Bundle args = new Bundle();
                AnnouncementDetailsFragment fragment = new AnnouncementDetailsFragment();
                // The announcement extra is handed over under the key counterID.
                args.putString("counterID", counterId);
                fragment.setArguments(args);
                addFragment(com.brivibex.phillip.R.id.fragment_holder, fragment, false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            } else if ("preloginhotline".equals(type)) {
                toolbarTitle.setText(getResources().getString(R.string.POEMS_LOGIN_LABLE_CALLHOTLINE));
                addFragment(com.brivibex.phillip.R.id.fragment_holder, new HotLineContactUsFragment(), false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            } else if ("PRELOGINQUICKTOUR".equals(type)) {
                toolbarTitle.setText(getResources().getString(R.string.POEMS_QUICK_TOUR));
                addFragment(com.brivibex.phillip.R.id.fragment_holder, new QuickTourFragment(), false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            } else if ("PRELOGINNEWS".equals(type)) {
                toolbarTitle.setText(getResources().getString(R.string.NEWS_PRELOGIN));
                addFragment(com.brivibex.phillip.R.id.fragment_holder, new NewsPreloginFragment(), false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            } else if ("TOUCH_ID".equals(type)) {
                toolbarTitle.setText(getResources().getString(R.string.POEMS_TOUCH_ID_TITLE));
                addFragment(com.brivibex.phillip.R.id.fragment_holder, new TouchIDActivateFragment(), false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            } else if ("TOUCH_ID_REG".equals(type)) {
                // No screen is added for this type
            } else if ("TOUCH_ID_TERMS".equals(type)) {
                // For the terms screen, pre_login_header becomes the title and social_urls is
                // passed under the counterID key.
                toolbarTitle.setText(poemsMobileUrl);
                Bundle args = new Bundle();
                TouchIDTermsandCondictionFragment fragment = new TouchIDTermsandCondictionFragment();
                args.putString("counterID", urlSocialUrls);
                fragment.setArguments(args);
                addFragment(com.brivibex.phillip.R.id.fragment_holder, fragment, false, true, 0);
                toolbarTitle.setVisibility(View.VISIBLE);
            } else {
                // The tab screen hides the title and receives the promotion and research urls.
                if ("PRELOGINTAB".equals(type)) {
                    PreloginTabFragment preloginTabFragment = new PreloginTabFragment();
                    Bundle preLoginTabExtras = new Bundle();
                    preLoginTabExtras.putString("promotion_url", promotionUrl);
                    preLoginTabExtras.putString("research_url", researchUrl);
                    preloginTabFragment.setArguments(preLoginTabExtras);
                    addFragment(com.brivibex.phillip.R.id.fragment_holder, preloginTabFragment, false, true, 0);
                    toolbarTitle.setVisibility(View.GONE);
                }else if ("TOTP".equals(type)) {
                    toolbarTitle.setText(getResources().getString(R.string.TOTP_POEMS_DIGITAL_TOKEN));
                    addFragment(com.brivibex.phillip.R.id.fragment_holder, new TokenGeneratorFragment(), false, true, 0);
                    toolbarTitle.setVisibility(View.VISIBLE);
                }else {
                    // Any other type, null included, shows pre_login_header over the web view; a
                    // Flurry event is logged first when the header equals the open-live-account
                    // label, ignoring case.
                    if (poemsMobileUrl != null) {
                        if (poemsMobileUrl.equalsIgnoreCase(getString(R.string.POEMS_OPEN_LIVE_ACCT))) {
                            FlurryAgent.logEvent(getFlurryEventName());
                        }
                    }
                    // Account opening swaps the up arrow for a close icon; onBackPressed and
                    // onKeyDown also treat that web view specially.
                    if ("ACCOUNTOPENING".equals(type)) {
                        getSupportActionBar().setHomeAsUpIndicator(com.brivibex.phillip.R.drawable.ic_action_close);
                    }

                    toolbarTitle.setText(poemsMobileUrl);
                    addFragment(com.brivibex.phillip.R.id.fragment_holder, webViewFragment, false, true, 0);
                    toolbarTitle.setVisibility(View.VISIBLE);
                }
            }

        }
        // Runs after the initial add; fragment is set only if the manager already lists a fragment
        // at this point.
        setUpFirstFragment();
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * The up arrow goes through onBackPressed, so it gets the same confirmation and web history
     * handling; the super call still runs afterwards.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.brivibex.phillip.R.id.fragment_holder);
        // While the account-opening web view is in the holder, every key press bypasses the base
        // class's key handling.
        if (fragment instanceof WebViewFragment && "ACCOUNTOPENING".equals(((WebViewFragment) fragment).getType())) {
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: on the account-opening web view, back shows an OK/Cancel dialog; on any other web
     * view that can go back, it loads the previous page; otherwise default back handling pops or
     * finishes.
     */
    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.brivibex.phillip.R.id.fragment_holder);
        if (fragment instanceof WebViewFragment) {
            WebViewFragment webViewFragment = (WebViewFragment) fragment;
            String type = webViewFragment.getType();
            if ("ACCOUNTOPENING".equals(type)) {
                MSFDialog.alertDialog(this, 0, getResources().getString(R.string.POEMS_MOBILE_TITLE),
                        getResources().getString(R.string.POEMS_EXIT_ACCOUNT_OPEN),
                        PoemsMobileUtils.getString(this, com.brivibex.phillip.R.string.PHILLIP_DIALOG_OK),
                        PoemsMobileUtils.getString(this, R.string.POEMS_BTN_CANCEL), true,
                        new MSFDialog.DialogListener() {
                            // OK finishes the whole activity; any other action dismisses the
                            // dialog, which arrives as args[1].
                            @Override public void alertDialogAction(MSFDialog.Action action, Object... args) {
                                if (action == MSFDialog.Action.OK) {
                                    finish();
                                } else {
                                    ((DialogInterface) args[1]).dismiss();
                                }
                            }
                        });
            } else if (webViewFragment.canGoBack()) {
                webViewFragment.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public String getFlurryEventName() {
        return getString(R.string.FLURRY_LOGIN_OPEN_ACCOUNT);
    }

    /**
     * Adds the registration screen and hides, rather than removes, the current one, so popping the
     * back stack shows it again. The lookup runs before commit, so it finds the screen shown now.
     */
    public void moveToActivate(){

        toolbarTitle.setText(getResources().getString(R.string.TOUCHID_ACTIVATE));
        toolbarTitle.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
        fragmentTransaction2.add(com.brivibex.phillip.R.id.fragment_holder, new TouchIdRegisterFragment());
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.brivibex.phillip.R.id.fragment_holder);
        if(fragment != null){
            fragmentTransaction2.hide(fragment);
        }
        fragmentTransaction2.addToBackStack(null);
        fragmentTransaction2.commit();
    }

    @Override
    public boolean isFragmentAvailable() {
        return true;
    }

    /**
     * Answers false whatever the arguments.
     */
    @Override
    public boolean isStreamingCanBeAdded(String exchangeName, String contractCode, String contractId) {
        return false;
    }


    /**
     * Keeps the first entry of the manager's fragment list; fragment stays null when the list is
     * empty.
     */
    private void setUpFirstFragment() {
        List<Fragment> listOfAddedFragments = getSupportFragmentManager().getFragments();
        if (listOfAddedFragments.size() > 0) {
            fragment = listOfAddedFragments.get(0);
        }
    }


    @Override public boolean getUserVisibleHint() {
        return true;
    }

    /**
     * These lifecycle and progress hooks do nothing, and moveToScreen ignores its arguments.
     */
    @Override
    protected void onActivityResume() {

    }

    @Override
    protected void onActivityStop() {

    }

    @Override public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void moveToScreen(Bundle extras, CommonFragment fragment, boolean isToStringNee, boolean isAddBackStack) {

    }

    /**
     * The title resets only when the back stack is empty and the first screen was
     * TouchIDActivateFragment, as after popping the registration screen that moveToActivate added
     * with its own title.
     */
    private FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && fragment instanceof TouchIDActivateFragment) {
                toolbarTitle.setText(getResources().getString(R.string.POEMS_TOUCH_ID_TITLE));
            }
        }
    };

}
