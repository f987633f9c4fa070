/*
 * Base activity that its subclasses extend. In onCreate it applies the theme, caps the font scale,
 * inflates the subclass layout, loads two icon typefaces and then calls the subclass hook. On
 * resume it either logs out, when the application and cache flags show a return from settings, or
 * starts the streamer for the main mobile and tablet activities. Fragment screens change through
 * addFragment and removeFragment, which hide and re-show the previous container child and call
 * onPause and onResume on fragments by hand. A commit that fails after state is saved sets a flag
 * that the next onResume clears before calling exceptionHandle. The many moveTo methods build a
 * fragment, attach the bundle and pick the container, while onResponse and onError turn request
 * results into dialogs or a logout that ends on LoginActivity.
 */
package common.features.commonviews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivibex.phillip.R;
import com.brivibex.poems.logout.LogoutRequest;
import com.brivibex.poems.logout.LogoutResponse;
import com.brivibex.poems.pmpsettings.Module;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagRequest;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;

import common.features.alerts.pricealerts.AlertsBasefragment;
import common.features.alerts.pricealerts.editpricelist.PriceListListUpdateFragment;
import common.features.base.IBasePresenter;
import common.features.base.IEventDataTransfer;
import common.features.base.PoemsApplication;
import common.features.e_statement.enrollment.EStatementEnrollFragment;
import common.features.economiccalendar.EconomicCalendarFragment;
import common.features.economiccalendar.tablet.EconomicCalendarNestedFragment;
import common.features.fxinvest.FXInvestFragment;
import common.features.help.HelpFragment;
import common.features.help.tablet.HelpNestedFragment;
import common.features.inbox.InboxBasefragment;
import common.features.login.LoginActivity;
import common.features.news.mynewstab.NewsFragment;
import common.features.onlineforms.OnlineFormsBaseFragment;
import common.features.orderdetails.OrderDetailsFragment;
import common.features.orderstatus.OrderStatusFragment;
import common.features.outstandingposition.OutStandingPositionFragment;
import common.features.poemstoken.activation.TokenActivationFragment;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;
import common.features.poemstoken.securepin.SecurePinFragment;
import common.features.poemstoken.setup.TokenSetupFragment;
import common.features.portfolio.accountsummary.AccountSummaryFragment;
import common.features.portfolio.disclaimer.PortfolioDisclaimerFragment;
import common.features.portfolio.preference.PortfolioUtil;
import common.features.portfolio.tablet.PortfolioNestedFragment;
import common.features.prelogin.PreLoginActivity;
import common.features.profit_and_loss.disclaimer.PNLDisclaimerFragment;
import common.features.profit_and_loss.list_pnl.ListPNLFragment;
import common.features.profit_and_loss.util.PNLUtil;
import common.features.quotes.QuotesFragment;
import common.features.quotes.stockanalytics.StockAnalyticsFragment;
import common.features.regularsavingsplan.RegularSavingPlanFragment;
import common.features.search.SearchFragment;
import common.features.settingapppreference.AppPreferenceFragment;
import common.features.settingchangepassword.ChangePasswordFragment;
import common.features.settings.SettingsFragment;
import common.features.settings.tablet.SettingsNestedFragment;
import common.features.stockdiscover.DiscoverNestedFragment;
import common.features.stockdiscover.StockDiscoverDisclaimerFragment;
import common.features.stockdiscover.StockDiscoverFragment;
import common.features.stockdiscover.StockDiscoverUtil;
import common.features.topmovers.TopMoversFragment;
import common.features.trade.utbasket.UTBasketFragment;
import common.features.transactionhistory.Transactionhistory;
import common.features.twofaAcknowledgement.TwoFaAcknowledementFragment;
import common.features.watchlist.WatchlistFragment;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import mobile.MainMobileActivity;

import network.IBaseResponseCallBack;
import network.ResponseCallBack;
import network.ResponseCallBackForErrors;

import requests.LogoutRequestimpl;
import requests.stockdiscover.StockDiscoverReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import streamer.StreamerController;

import tablet.MainTabletAcivity;

import common.ui.MSFDialog;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Subclasses supply the layout id and the three lifecycle hooks; implementing
 * IBaseResponseCallBack lets request callbacks route session expiry and error dialogs through
 * onResponse and onError below.
 */
public abstract class CommonActivity extends AppCompatActivity implements IBaseResponseCallBack, IBasePresenter {

    /**
     * Holds the progress dialog on screen, or null once hideProgressLoader has dismissed it;
     * showProgressLoader only creates a new one when this is null or no longer shows as a dialog.
     */
    ProgressDialogFragment	mProgressDialogFragment;
    private DBHelper dbHelper;
    /**
     * Set when the commit in addFragment throws; onResume clears it and calls exceptionHandle
     * before onActivityResume, so the failure is handled once the activity can take fragment
     * transactions again.
     */
    private boolean stateLost = false;
    private IErrorListener iErrorListener;


    public interface IErrorListener
    {
        void errorConfirmListner(boolean status);
        void errorOkClickListner(boolean status);
    }

    public ProgressDialogFragment getProgressDialogFragment() {
        return mProgressDialogFragment;
    }


    /**
     * Called last in onCreate, after setContentView and after the typefaces load, so subclasses
     * can look up views and call the setTypeface helpers here; receives the saved state bundle
     * unchanged.
     */
    protected abstract void initVariables(Bundle savedInstanceState);
    /**
     * Must return a layout resource id; onCreate passes it straight to setContentView, so the
     * layout exists before initVariables runs.
     */
    protected abstract int setContentViewLayout();
    /**
     * Runs from onResume after super.onResume and after any pending state-loss handling; it is
     * skipped when onResume returns early to log out.
     */
    protected abstract void onActivityResume();
    /**
     * Runs from onStop after super.onStop has completed.
     */
    protected abstract void onActivityStop();


    /**
     * Keeps the last instance created by moveToOnlineFormsFragment so getOnlineFormsBaseFragment
     * can return it; it stays null until that method runs.
     */
    private OnlineFormsBaseFragment onlineFormsBaseFragment;


    /**
     * Both typefaces are null until onCreate calls initializeTypeFace, so the setTypeface helpers
     * must only be used after onCreate.
     */
    private Typeface textViewTypeface=null;
    private Typeface textViewTypeface_expand=null;

    /**
     * Starts as an empty list from the constructor; the setter replaces the reference and the
     * getter hands out the same list object.
     */
    private List<String> streamingEnabledProducts;

    private Module streamerModules;
    private IEventDataTransfer eventDataTransfer = null;


    /**
     * Volatile so a write from another thread is seen by the next read; each onResume of a main
     * activity reloads it from shared preferences, and the setter can change it in between.
     */
    private volatile boolean	mIsStreamingDisabled = false;

    /**
     * Set to true by onCreate, to false by onPause, and back to true 200 ms after onResume through
     * a posted Runnable.
     */
    private boolean isOnResumeState=true;
    /**
     * onCreate reads this before super.onCreate, so setMobileThemeRequired only takes effect when
     * it is called before onCreate; false sends theming to handleTheme.
     */
    private boolean isMobileThemeRequired=true;


    /**
     * Builds the streaming list here, so getStreamingEnabledProducts never returns null unless a
     * caller sets null.
     */
    public CommonActivity(){
        streamingEnabledProducts = new ArrayList<>();
        streamerModules = null;
    }

    /**
     * The order matters: the theme is applied before super.onCreate and setContentView so inflated
     * views use it, and the font scale is capped before inflation so text sizes follow the capped
     * value.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (isMobileThemeRequired()) {
            ThemeChanger.onActivityCreateSetTheme(this);
        } else {
            handleTheme();
        }
        super.onCreate(savedInstanceState);
        // Must run before setContentView; views inflated earlier would keep the uncapped scaled
        // density.
        restrictFontScaling();
        setContentView(setContentViewLayout());
        initializeTypeFace();
        initVariables(savedInstanceState);
        isOnResumeState=true;


    }

    /**
     * The asset paths come from string resources; Typeface.createFromAsset throws a
     * RuntimeException if the asset cannot be found, which would abort onCreate before
     * initVariables.
     */
    private void initializeTypeFace() {
        textViewTypeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontPath));
        textViewTypeface_expand = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontPath_expand));

    }

    public void setTypefaceForIcon(TextView textView){
        textView.setTypeface(textViewTypeface);
    }

    public void setTypefaceForExpandCollapseIcon(TextView textView){
        textView.setTypeface(textViewTypeface_expand);
    }

    /**
     * Main flow: persist the cache, possibly log out and stop, otherwise start streaming for main
     * activities, then run super.onResume, replay any state loss and call the subclass hook.
     */
    @Override
    protected void onResume() {
        // Persisting first means the cache is saved even on the early-return logout path below.
        AppCache.getInstance(this).persist();
        // When the application flag is set, only a main activity whose cache holds FROM_SETTINGS
        // as true logs out. It calls super.onResume, drops the key and returns, so streaming,
        // exceptionHandle and onActivityResume are all skipped. Other activities just clear the
        // application flag.
        if(((PoemsApplication)getApplication()).isFromSettings()){
            // The cast assumes FROM_SETTINGS was stored as a Boolean; contains is checked first so
            // get is not reached for a missing key.
            if((this instanceof MainMobileActivity || this instanceof  MainTabletAcivity) && (AppCache.getInstance(this).contains("FROM_SETTINGS") && (Boolean) AppCache.getInstance(this).get("FROM_SETTINGS"))){
                super.onResume();
                AppCache.getInstance(this).removeKey("FROM_SETTINGS");
                setLogOutRequest();
                return;
            }
            ((PoemsApplication)getApplication()).setFromSettings(false);
        }
        // Only the two main activities touch the streamer: the preference is reread, the
        // controller is told the disabled state, and initializeStreamer runs only when streaming
        // is enabled.
        if(this instanceof MainMobileActivity || this instanceof  MainTabletAcivity) {
            checkWhetherStreamingEnabled();
            StreamerController.getInstance().setDisabledStreaming(isStreamingDisabled());
            if(!isStreamingDisabled())
                StreamerController.getInstance().initializeStreamer(this);
        }
        super.onResume();
        // Resets the flag before calling exceptionHandle, so a second failure inside it sets the
        // flag again for the next resume rather than being lost.
        if(stateLost) {
            stateLost = false;
            exceptionHandle();
        }

        onActivityResume();

        // The no-argument Handler posts to the looper of the calling thread, here the main thread;
        // for 200 ms after resuming, isOnResumeState keeps the false value that onPause set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnResumeState=true;
            }
        },200);


    }

    /**
     * Returns true when it cannot tell, that is on a null manager, a null fragment, or no fragment
     * found. With an empty back stack it checks the container fragment: content_middle on tablets,
     * fl_contentLayout otherwise. Otherwise it finds the top entry by tag, which works because
     * addFragment uses the class string as both tag and back stack name. A match means the top's
     * class is the passed fragment's class or a subclass of it.
     */
    public boolean isTopFragment(CommonFragment fragment) {
        if(getSupportFragmentManager()==null || fragment==null) return true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.getBackStackEntryCount()==0){
            CommonFragment contentFrg;
            if(PoemsMobileUtils.isTablet(CommonActivity.this)) {
                contentFrg= (CommonFragment) fragmentManager.findFragmentById(R.id.content_middle);
            }
            else{
                contentFrg= (CommonFragment) fragmentManager.findFragmentById(R.id.fl_contentLayout);
            }
            if(contentFrg==null){
                return true;
            }
            return fragment.getClass().isAssignableFrom(contentFrg.getClass()) ? true : false;

        }
        CommonFragment f = (CommonFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        if(f==null){
            return true;
        }
        return fragment.getClass().isAssignableFrom(f.getClass()) ? true : false;
    }

    @Override
    protected void onPause() {
        // Cleared before streaming logout so code that checks isOnResumeState during the pause
        // already sees false.
        isOnResumeState=false;
        // Streaming is stopped on every pause; onResume restarts it for the main activities.
        sendAllLogoutWhenMenu();
        super.onPause();
    }


    /**
     * Any exception from the streamer is logged and swallowed, so onPause always goes on to call
     * super.onPause, which the framework requires.
     */
    public void sendAllLogoutWhenMenu() {
        try {
            StreamerController.getInstance().sendAllLogOutStreamingRequest();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        onActivityStop();
    }

    /**
     * Only requests an orientation below API 26; on API 26 and above both branches do nothing, and
     * true asks for sensor landscape while false asks for portrait.
     */
    public void setOrientation(boolean landscape){
        if (landscape){
            if (Build.VERSION.SDK_INT < 26) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        else{
            if (Build.VERSION.SDK_INT < 26) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    /**
     * Shows a fragment in containerViewId. The tag is fragment.getClass().toString(), for example
     * "class common.features.watchlist.WatchlistFragment", and is used as both fragment tag and
     * back stack name. When clearStak is true it pops every entry and replaces the container
     * content without animation. Otherwise it adds on top and hides the old fragment, using a
     * vertical animation for transitionInType 5 and a horizontal one for anything else. Returns
     * silently on a null fragment.
     */
    public void addFragment(final int containerViewId, Fragment fragment, boolean addToBackStack, boolean clearStak, int transitionInType) {
        if(fragment==null) {
            MSFLog.error("Fragment is null.");
            return;
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final String fragmentTag = fragment.getClass().toString();
        // Pauses the current top by hand, either the top back stack entry's fragment or the
        // container's fragment when the stack is empty, because hiding a fragment does not move it
        // through its lifecycle; removeFragment resumes it the same way.
        if(fragmentManager.getBackStackEntryCount()!=0) {
            CommonFragment contentFrg =  (CommonFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()-1).getName());
            if (contentFrg != null) {
                contentFrg.onPause();
            }
        }
        else{
            CommonFragment contentFrg =  (CommonFragment) fragmentManager.findFragmentById(containerViewId);
            if (contentFrg != null)
            {
                contentFrg.onPause();
            }
        }

        try {
            // runOnUiThread runs at once when already on the UI thread and posts otherwise. It
            // hides the last child view of the container, taken as the previous screen's root;
            // removeFragment makes that child visible again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FrameLayout frameLayout = findViewById(containerViewId);
                    if (frameLayout != null && frameLayout.getChildCount() > 0) {
                        View view = frameLayout.getChildAt(frameLayout.getChildCount() - 1);
                        view.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(clearStak){
            // popBackStack only queues a pop, so getBackStackEntryCount does not shrink during the
            // loop and exactly one pop is queued per entry; with 3 entries, 3 pops are queued and
            // then applied by executePendingTransactions.
            for(int i=0; i<fragmentManager.getBackStackEntryCount(); i++){
                MSFLog.msg("LOGS FOR STACK CLEAR:  i: "+i+"    "+fragmentManager.getBackStackEntryAt(i).getName());
                fragmentManager.popBackStack();
            }
            try {
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        else {
            // The four animations are enter, exit, pop enter and pop exit; no animation is set
            // when the stack is being cleared.
            if (transitionInType==5) {
                fragmentTransaction.setCustomAnimations(com.brivibex.core.R.anim.enter_from_top, com.brivibex.core.R.anim.exit_to_bottom, com.brivibex.core.R.anim.enter_from_bottom, com.brivibex.core.R.anim.exit_to_top);
            } else {
                fragmentTransaction.setCustomAnimations(com.brivibex.core.R.anim.enter_from_right, com.brivibex.core.R.anim.exit_to_left, com.brivibex.core.R.anim.enter_from_left, com.brivibex.core.R.anim.exit_to_right);
            }
        }

        // A fragment already added is only shown again, because adding the same instance twice
        // would throw IllegalStateException.
        if(fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        }
        else {
            if(!clearStak) {
                // findFragmentById still returns the fragment currently in the container, since
                // the new add is not committed yet, so the previous fragment is hidden rather than
                // the new one.
                fragmentTransaction.add(containerViewId, fragment, fragmentTag);
                Fragment fragment1 = getSupportFragmentManager().findFragmentById(containerViewId);
                if(fragment1!=null) {
                    fragmentTransaction.hide(fragment1);
                }
            }else{
                fragmentTransaction.replace(containerViewId, fragment, fragmentTag);
            }
        }
        // Without a back stack entry, any existing entry named with this class string is popped
        // together with every entry above it; if no entry has that name, nothing is popped.
        if(addToBackStack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        else {
            fragmentManager.popBackStack (fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE );
        }
        try {
            // executePendingTransactions makes the new fragment present as soon as addFragment
            // returns, which the lookups in removeFragment and isTopFragment rely on.
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            // java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
            // the state loss is flagged here and handled in onResume using stateLost
            MSFLog.error(Log.getStackTraceString(e));
            stateLost = true;
        }
    }

    /**
     * Same as removeFragment(fragment, true), so the fragment that becomes top gets a manual
     * onResume.
     */
    public void removeFragment(Fragment fragment) {
        removeFragment(fragment, true);
    }



    /**
     * Sends the back key to the fragment, removes it and immediately pops the top back stack
     * entry, whichever fragment that entry belongs to. It then re-shows the container's last child
     * view and, when callResume is true, calls onResume on the new top fragment. On an empty stack
     * in the tablet activity it hides the back control and shows the tab menu. Any exception is
     * logged, leaving later steps undone.
     */
    public void removeFragment(Fragment fragment, boolean callResume) {
        try {
            if (fragment == null) {
                MSFLog.error("Fragment is null.");
                return;
            }

            FragmentManager FM = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if(fragment instanceof CommonFragment)
            ((CommonFragment) fragment).onKeyDown(KeyEvent.KEYCODE_BACK, null);
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            FM.popBackStackImmediate();
            // The container is content_middle only when this is MainTabletAcivity and
            // fl_contentLayout otherwise; if the layout lacks that id, the null FrameLayout throws
            // and the catch below logs it.
            int containerId = R.id.fl_contentLayout;
            if(this instanceof MainTabletAcivity){
                containerId = R.id.content_middle;
            }
            FrameLayout flLayout = findViewById(containerId);
            // Undoes the hide done by addFragment, on the assumption that the last child is the
            // previous screen's root view.
            if(flLayout.getChildCount()>0) {
                View oldView = flLayout.getChildAt(flLayout.getChildCount() - 1);
                oldView.setVisibility(View.VISIBLE);
            }
            if (FM.getBackStackEntryCount() !=0) {
                CommonFragment topFragment = (CommonFragment) getSupportFragmentManager().findFragmentByTag(FM.getBackStackEntryAt(FM.getBackStackEntryCount() - 1).getName());
                if (topFragment != null && callResume) {
                    topFragment.onResume();
                }

            }else {
                CommonFragment topFragment = (CommonFragment) getSupportFragmentManager().findFragmentById(containerId);
                if (topFragment != null && callResume) {
                    topFragment.onResume();
                }
                if(this instanceof MainTabletAcivity) {
                    ((MainTabletAcivity) this).setBackVisibility(false);
                    ((MainTabletAcivity) this).setMenuVisibilityTab(true);
                }
            }
        } catch (Exception e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Same steps as removeFragment with callResume false: the new top fragment is looked up but
     * not resumed, and the tablet back and menu controls still change when the stack empties.
     */
    public void removeFragmentWithoutCallResume(Fragment fragment) {
        try {
            if (fragment == null) {
                MSFLog.error("Fragment is null.");
                return;
            }

            FragmentManager FM = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if(fragment instanceof CommonFragment)
                ((CommonFragment) fragment).onKeyDown(KeyEvent.KEYCODE_BACK, null);
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            FM.popBackStackImmediate();
            int containerId = R.id.fl_contentLayout;
            if(this instanceof MainTabletAcivity){
                containerId = R.id.content_middle;
            }
            FrameLayout flLayout = findViewById(containerId);
            if(flLayout.getChildCount()>0) {
                View oldView = flLayout.getChildAt(flLayout.getChildCount() - 1);
                oldView.setVisibility(View.VISIBLE);
            }
            if (FM.getBackStackEntryCount() !=0) {
                CommonFragment frt = (CommonFragment) getSupportFragmentManager().findFragmentByTag(FM.getBackStackEntryAt(FM.getBackStackEntryCount() - 1).getName());

            }else {
                CommonFragment frt = (CommonFragment) getSupportFragmentManager().findFragmentById(containerId);
                if(this instanceof MainTabletAcivity) {
                    ((MainTabletAcivity) this).setBackVisibility(false);
                    ((MainTabletAcivity) this).setMenuVisibilityTab(true);
                }
            }
        } catch (Exception e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * The up arrow is shown only when the back stack has more than one entry; with 0 or 1 entries
     * it is turned off. Nothing happens without an action bar.
     */
    public void syncHamburgerMenu(boolean clear) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1  && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    /**
     * ViewPump's wrapper has to be installed here, before any view is inflated, for its inflation
     * interceptors to apply.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // PreLoginActivity is not wrapped with ViewPump
        if (this instanceof PreLoginActivity) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        }
    }

    /**
     * Counts as a guest unless the cache holds a non-null ACCOUNT_NO; if reading the cache throws,
     * the result stays true.
     */
    public boolean isGuestUser() {
        boolean result = true;
        try
        {
            if(!(AppCache.getInstance(this).get("ACCOUNT_NO")==null))
            {
                result=false;
            }

        }
        catch (Exception e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return result;
    }


    /**
     * Session expiry leads straight to logout and returns before hideProgress, because the logout
     * shows its own progress. Every other code hides progress, and CONFIRMATION_WARNING shows no
     * dialog. DEMO_NOT_SUPPORTED offers Yes/No, where Yes opens PreLoginActivity. Any other code
     * shows the message with OK. Every path returns false.
     */
    @Override
    public boolean onResponse(int errorCode, String message, Call call, Response response) {
        MSFLog.msg(getClass().getSimpleName(), "OnResponse - error code :" + errorCode + " : " + message);


        try
        {
            // An exception from moveToLogin is logged and execution falls through to hideProgress
            // and the dialogs below.
            if (errorCode== Constants.ERRORCODES.SESSION_EXPIRED.value)
            {
                moveToLogin(message, false, false, false);
                return false;
            }
        }
        catch (Exception e)
        {
            MSFLog.error(Log.getStackTraceString(e));
        }

        hideProgress();

        try {
            if (errorCode != Constants.ERRORCODES.CONFIRMATION_WARNING.value) {

                if (errorCode == Constants.ERRORCODES.DEMO_NOT_SUPPORTED.value) {
                    MSFDialog.alertDialog(this, 0, getApplicationContext().getString(R.string.POEMS_LBL_TITLE), message, "Yes", "No", true, new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... params) {
                            if (action == MSFDialog.Action.OK) {
                                Intent preloginIntent = new Intent(CommonActivity.this, PreLoginActivity.class);
                                // Defaults to an empty string when the cache has no
                                // CACHE_ACCOUNT_OPENING entry; the cast assumes the cached value
                                // is a String.
                                String cacheAccOpening = "";
                                if (AppCache.getInstance(CommonActivity.this).contains("CACHE_ACCOUNT_OPENING")) {
                                    cacheAccOpening = (String) AppCache.getInstance(CommonActivity.this).get("CACHE_ACCOUNT_OPENING");
                                }
                                // The extras set PreLoginActivity's header and a type of
                                // ACCOUNTOPENING and pass on the cached account-opening value.
                                Bundle args = new Bundle();
                                args.putString("pre_login_header", getResources().getString(com.brivibex.core.R.string.POEMS_OPEN_LIVE_ACCT));
                                args.putString("type", "ACCOUNTOPENING");
                                args.putString("social_urls", cacheAccOpening);
                                preloginIntent.putExtras(args);
                                startActivity(preloginIntent);
                            } else {
                                ((DialogInterface) params[1]).dismiss();
                            }
                        }
                    });
                } else {
                    // OK returns with no further action; any other action dismisses through
                    // params[1], which the cast requires to be a DialogInterface.
                    common.ui.MSFDialog.alertDialog(this, 0, getResources().getString(R.string.POEMS_LBL_TITLE), message, getResources().getString(R.string.PHILLIP_DIALOG_OK), true, new common.ui.MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(common.ui.MSFDialog.Action action, Object... params) {
                            if (action == common.ui.MSFDialog.Action.OK) {
                                return;
                            } else {
                                ((DialogInterface) params[1]).dismiss();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));

        }
        return false;
    }

    @Override
    public boolean onError(Call call, String errorMsg) {

        // Returns before showing anything when the activity is finishing, since a dialog cannot be
        // attached to a window that is going away.
        if (isFinishing()) {
            return false;
        }
        String message;
        // With no network connection the server message is replaced by the no-network string, so
        // an offline user sees the connection cause rather than a request error.
        if(!PoemsUtils.haveNetworkConnection(this)) {
            message = getResources().getString(com.brivibex.core.R.string.POEMS_NO_NETWORK);
        }else{
            message = errorMsg;
        }
        hideProgress();

        MSFLog.msg(getClass().getSimpleName(), "onError : " + message);

        try {
            common.ui.MSFDialog.alertDialogOnly(this, getResources().getString(R.string.POEMS_LBL_TITLE), message, PoemsMobileUtils.getString(this,R.string.PHILLIP_DIALOG_OK ));
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * With okButton false it logs out at once; this is the path taken on session expiry. With
     * okButton true it shows a dialog first, using the default logout text when the message is
     * null or empty, and cancelOnlyNeeded adds a Cancel button. OK leads to logout and any other
     * action only dismisses.
     */
    public void moveToLogin(String message, boolean okButton, boolean cancelOnlyNeeded, boolean isCancelable) {

        if (okButton) {

            if (message == null || "".equals(message))
            {
                message = getResources().getString(com.brivibex.core.R.string.POEMS_LOG_OUT);
            }

            if(cancelOnlyNeeded)
            {
                common.ui.MSFDialog.alertDialog(CommonActivity.this, 0, getResources().getString(R.string.POEMS_LBL_TITLE), message, PoemsMobileUtils.getString(this,R.string.PHILLIP_DIALOG_OK ), PoemsMobileUtils.getString(this, com.brivibex.core.R.string.POEMS_BTN_CANCEL), isCancelable, new common.ui.MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(common.ui.MSFDialog.Action action, Object... params) {

                        if (action == common.ui.MSFDialog.Action.OK) {
                            setLogOutRequest();
                        } else {
                            ((DialogInterface) params[1]).dismiss();
                        }
                    }
                });

            }
            else {

                common.ui.MSFDialog.alertDialog(CommonActivity.this, 0, getResources().getString(R.string.POEMS_LBL_TITLE), message, PoemsMobileUtils.getString(this,R.string.PHILLIP_DIALOG_OK ), isCancelable, new common.ui.MSFDialog.DialogListener() {
                    @Override
                    public void alertDialogAction(common.ui.MSFDialog.Action action, Object... params) {

                        if (action == common.ui.MSFDialog.Action.OK) {
                            setLogOutRequest();
                        } else {
                            ((DialogInterface) params[1]).dismiss();
                        }
                    }
                });

            }
        }
        else {

            setLogOutRequest();
        }
    }


    /**
     * On tablets the settings screen's second pane is asked to syncChanges before logging out. The
     * logout request is then sent, and 500 ms later the cache is cleared and login opens, whether
     * or not the server has replied.
     */
    public void setLogOutRequest() {

        if (PoemsMobileUtils.isTablet(this))
        {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // The label sits on the if statement, so break OUTER_LOOP leaves the whole block after
            // the first SettingsNestedFragment is found.
            OUTER_LOOP:
            if (!fragmentList.isEmpty())
            {
                for (int i = 0; i < fragmentList.size(); i++)
                {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment instanceof SettingsNestedFragment)
                    {
                        // findFragmentById on the child manager returns null when the pane is
                        // empty, and the instanceof check is then false.
                        Fragment fragment2 = fragment.getChildFragmentManager().findFragmentById(R.id.second_layout);

                        if (fragment2 instanceof AppPreferenceFragment) {
                            ((AppPreferenceFragment) fragment2).syncChanges();
                        }
                        break OUTER_LOOP;
                    }
                }
            }
        }
        sendLogoutRequest();
        // The delay gives the logout request 500 ms in flight before the cache is cleared; the
        // callbacks in sendLogoutRequest take no action on the reply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successfullyLoggedOut();
            }
        }, 500);
    }

    /**
     * Clears the cache first so LoginActivity starts with no account data; starting an activity
     * after finish() still works because finish only schedules the close.
     */
    private void successfullyLoggedOut() {

        AppCache.getInstance(this).clearCache();
        finish();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }


    /**
     * Like most moveTo methods it builds a new fragment instance on every call, attaches the
     * bundle only when it is non-null, and uses transition -1, which addFragment treats as the
     * horizontal animation.
     */
    public void moveToWatchlistMenuScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        WatchlistFragment watchlistFragment = new WatchlistFragment();

        if (bundle != null) {
            watchlistFragment.setArguments(bundle);
        }
        addFragment(layoutId, watchlistFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToTradeMenuScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {
        SearchFragment searchFragment = new SearchFragment();
        if (bundle != null) {
            searchFragment.setArguments(bundle);
        }
        addFragment(layoutId, searchFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToOrderStatusScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        OrderStatusFragment orderStatusFragment = new OrderStatusFragment();
        if (bundle != null) {
            orderStatusFragment.setArguments(bundle);
        }
        addFragment(layoutId, orderStatusFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToRegularSavingPlanScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        RegularSavingPlanFragment regularSavingPlanFragment = new RegularSavingPlanFragment();
        if (bundle != null) {
            regularSavingPlanFragment.setArguments(bundle);
        }
        addFragment(layoutId, regularSavingPlanFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToQuoteDetailsScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {
        QuotesFragment quotesFragment = new QuotesFragment();
        if (bundle != null) {
            quotesFragment.setArguments(bundle);
        }
        addFragment(layoutId, quotesFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToPriceAlertScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {
        PriceListListUpdateFragment priceListListUpdateFragment = new PriceListListUpdateFragment();
        if (bundle != null) {
            priceListListUpdateFragment.setArguments(bundle);
        }
        addFragment(layoutId, priceListListUpdateFragment, isBackStackRequired, clearStack, -1);
    }

    /**
     * On tablets layoutId is ignored and the nested settings fragment always goes into
     * content_middle.
     */
    public void moveToSettingsScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        if (PoemsMobileUtils.isTablet(this)) {
            SettingsNestedFragment settingsNestedFragment = new SettingsNestedFragment();
            if (bundle != null) {
                settingsNestedFragment.setArguments(bundle);
            }
            addFragment(R.id.content_middle, settingsNestedFragment, isBackStackRequired, clearStack, -1);
        }
        else {
            SettingsFragment settingsFragment = new SettingsFragment();
            if (bundle != null) {
                settingsFragment.setArguments(bundle);
            }
            addFragment(layoutId, settingsFragment, isBackStackRequired, clearStack, -1);
        }
    }

    /**
     * On tablets the fragment goes into content_middle without the bundle attached; only the phone
     * path passes arguments.
     */
    public void moveToNewsFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        NewsFragment newsFragment = new NewsFragment();
        if (PoemsMobileUtils.isTablet(this)) {
            addFragment(R.id.content_middle, newsFragment, isBackStackRequired, clearStack, -1);
        }
        else {
            if (bundle != null) {
                newsFragment.setArguments(bundle);
            }
            addFragment(layoutId, newsFragment, isBackStackRequired, clearStack, -1);
        }
    }

    public void moveToTransactionHistoryFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack)
    {
        Transactionhistory transactionHistory = new Transactionhistory();
        if (bundle != null) {
            transactionHistory.setArguments(bundle);
        }
        addFragment(layoutId, transactionHistory, isBackStackRequired, clearStack, -1);
    }

    /**
     * Passes the bundle's counterID through toString(), or an empty string when the bundle is null
     * or lacks the key.
     */
    public void moveToStockAnalyticsFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {



        addFragment(layoutId, StockAnalyticsFragment.newInstance((bundle != null && bundle.containsKey("counterID")) ? bundle.get("counterID").toString() : ""), isBackStackRequired, clearStack, -1);

    }

    public void moveToOnlineFormsFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        // Stored in the field so getOnlineFormsBaseFragment returns the most recently created
        // instance.
        onlineFormsBaseFragment = new OnlineFormsBaseFragment();
        if (bundle != null) {
            onlineFormsBaseFragment.setArguments(bundle);
        }
        addFragment(layoutId, onlineFormsBaseFragment, isBackStackRequired, clearStack, -1);
    }

    /**
     * The agreement check picks the screen. If agreed, the tablet puts the nested portfolio in
     * content_middle without a bundle and the phone shows the account summary. If not agreed, the
     * disclaimer is shown: on tablets with the caller's flags, on phones always on the back stack
     * and without clearing.
     */
    public void moveToPortfolioFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        if (PoemsMobileUtils.isTablet(this)) {
            if (PortfolioUtil.isPortfolioAgreed(this)) {
                PortfolioNestedFragment portfolioNestedFragment = new PortfolioNestedFragment();
                addFragment(R.id.content_middle, portfolioNestedFragment, isBackStackRequired, clearStack, -1);
            } else {
                PortfolioDisclaimerFragment portfolioDisclaimerFragment = new PortfolioDisclaimerFragment();
                if (bundle != null) {
                    portfolioDisclaimerFragment.setArguments(bundle);
                }
                addFragment(layoutId, portfolioDisclaimerFragment, isBackStackRequired, clearStack, -1);
            }

        } else {
            if (PortfolioUtil.isPortfolioAgreed(this)) {
                AccountSummaryFragment accountSummaryFragment = new AccountSummaryFragment();
                if (bundle != null) {
                    accountSummaryFragment.setArguments(bundle);
                }
                addFragment(layoutId, accountSummaryFragment, isBackStackRequired, clearStack, -1);
            } else {
                PortfolioDisclaimerFragment portfolioDisclaimerFragment = new PortfolioDisclaimerFragment();
                if (bundle != null) {
                    portfolioDisclaimerFragment.setArguments(bundle);
                }
                addFragment(layoutId, portfolioDisclaimerFragment, true, false, -1);
            }
        }
    }

    public void moveToPNL(Bundle bundle, int layoutId, boolean isBackStackRequired,
                          boolean clearStack) {
        // The disclaimer is forced onto the back stack without clearing, whatever the caller
        // passed; only the agreed list screen uses the caller's flags.
        if (PNLUtil.isPNLAgreed(this)) {
            ListPNLFragment listPNLFragment = new ListPNLFragment();
            if (bundle != null) {
                listPNLFragment.setArguments(bundle);
            }
            addFragment(layoutId, listPNLFragment, isBackStackRequired, clearStack, -1);
        } else {
            PNLDisclaimerFragment pnlDisclaimerFragment = new PNLDisclaimerFragment();
            if (bundle != null) {
                pnlDisclaimerFragment.setArguments(bundle);
            }
            addFragment(layoutId, pnlDisclaimerFragment, true, false, -1);
        }
    }

    public void moveEStatement(Bundle bundle, int layoutId, boolean isBackStackRequired,
                               boolean clearStack) {
            // Always added to the back stack after the stack is cleared, so this screen ends up as
            // the only back stack entry.
            EStatementEnrollFragment eStatementEnrollFragment = new EStatementEnrollFragment();
            if (bundle != null) {
                eStatementEnrollFragment.setArguments(bundle);
            }
            addFragment(layoutId, eStatementEnrollFragment, true, true, -1);
    }

    public void moveToOutStandingFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        OutStandingPositionFragment outStandingPositionFragment = new OutStandingPositionFragment();
        if (bundle != null)
            outStandingPositionFragment.setArguments(bundle);
        addFragment(layoutId, outStandingPositionFragment, isBackStackRequired, clearStack, -1);
    }

    /**
     * Opens the portfolio screens without checking agreement; on tablets layoutId is ignored in
     * favour of content_middle.
     */
    public void moveToPortfolioFragmentWithoutAgree(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        if (PoemsMobileUtils.isTablet(this)) {
            PortfolioNestedFragment portfolioNestedFragment = new PortfolioNestedFragment();
            if (bundle != null) {
                portfolioNestedFragment.setArguments(bundle);
            }
            addFragment(R.id.content_middle, portfolioNestedFragment, isBackStackRequired, clearStack, -1);
        }
        else {
            AccountSummaryFragment accountSummaryFragment = new AccountSummaryFragment();
            if (bundle != null) {
                accountSummaryFragment.setArguments(bundle);
            }
            addFragment(layoutId, accountSummaryFragment, isBackStackRequired, clearStack, -1);
        }
    }

    /**
     * Same agreement pattern as moveToPortfolioFragment. The agreed tablet screen always uses
     * transition -1, while the other branches pass transitionTypeIn, so 5 gives the vertical
     * animation.
     */
    public void moveToDiscoverFragment(Bundle bundle, int layoutId, boolean isBackStackRequired,
                                       boolean clearStack, int transitionTypeIn) {

        if (PoemsMobileUtils.isTablet(this)) {
            if (StockDiscoverUtil.isStockDiscoverAgreed(this)) {
                DiscoverNestedFragment discoverNestedFragment = new DiscoverNestedFragment();
                addFragment(R.id.content_middle, discoverNestedFragment, isBackStackRequired, clearStack, -1);
            } else {
                StockDiscoverDisclaimerFragment stockDiscoverDisclaimerFragment = new StockDiscoverDisclaimerFragment();
                if (bundle != null) {
                    stockDiscoverDisclaimerFragment.setArguments(bundle);
                }
                addFragment(layoutId, stockDiscoverDisclaimerFragment, isBackStackRequired, clearStack, transitionTypeIn);
            }

        } else {
            if (StockDiscoverUtil.isStockDiscoverAgreed(this)) {
                StockDiscoverFragment stockDiscoverFragment = new StockDiscoverFragment();
                if (bundle != null) {
                    stockDiscoverFragment.setArguments(bundle);
                }
                addFragment(layoutId, stockDiscoverFragment, isBackStackRequired, clearStack, transitionTypeIn);
            } else {
                StockDiscoverDisclaimerFragment stockDiscoverDisclaimerFragment = new StockDiscoverDisclaimerFragment();
                if (bundle != null) {
                    stockDiscoverDisclaimerFragment.setArguments(bundle);
                }
                addFragment(layoutId, stockDiscoverDisclaimerFragment, true, false, transitionTypeIn);
            }
        }
    }

    public void sendStockDiscoverFlagRequest(int flag)
    {
        // Sends nothing unless PoemsUtils reports a live account.
        if(!PoemsUtils.isLiveAccount(this))

            return;

        // The request carries the OS version, the language and the caller's flag value.
        StockDiscoverFlagRequest stockDiscoverFlagRequest = new StockDiscoverFlagRequest();
        stockDiscoverFlagRequest.setOsVersion_Query(PoemsUtils.getOSVersion(this));
        stockDiscoverFlagRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(this));
        stockDiscoverFlagRequest.setFlag(flag);

        StockDiscoverReqImpl stockDiscoverReq = new StockDiscoverReqImpl();
        stockDiscoverReq.sendGetStockDiscoverFlagRequest(stockDiscoverFlagRequest, new  ResponseCallBack<StockDiscoverFlagResponse>(this)
        {
            @Override
            protected boolean onResponse(int errorcode, String message, Call<StockDiscoverFlagResponse> call, Response<StockDiscoverFlagResponse> response)
            {
                return false;
            }

            @Override
            protected boolean onError(Call<StockDiscoverFlagResponse> call, String message)
            {
                return false;
            }

            @Override
            protected void onResponse(StockDiscoverFlagResponse responseModel)
            {
                if(responseModel != null)
                {
                    responseModel.getFlag();
                }
            }
        });
    }

    /**
     * Skips the agreement check; the tablet path uses content_middle with transition -1, while the
     * phone path uses the caller's layout and transition.
     */
    public void moveToDiscoverFragmentWithoutAgree(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack, int transitionTypeIn) {

        if (PoemsMobileUtils.isTablet(this)) {
            DiscoverNestedFragment discoverNestedFragment = new DiscoverNestedFragment();
            if (bundle != null) {
                discoverNestedFragment.setArguments(bundle);
            }
            addFragment(R.id.content_middle, discoverNestedFragment, isBackStackRequired, clearStack, -1);
        }
        else {
            StockDiscoverFragment stockDiscoverFragment = new StockDiscoverFragment();
            if (bundle != null) {
                stockDiscoverFragment.setArguments(bundle);
            }
            addFragment(layoutId, stockDiscoverFragment, isBackStackRequired, clearStack, transitionTypeIn);
        }
    }

    /**
     * Tablets get the nested help fragment in content_middle; phones get the single help screen in
     * layoutId.
     */
    public void moveToHelpFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        if (PoemsMobileUtils.isTablet(this)) {
            HelpNestedFragment helpNestedFragment = new HelpNestedFragment();
            if (bundle != null) {
                helpNestedFragment.setArguments(bundle);
            }
            addFragment(R.id.content_middle, helpNestedFragment, isBackStackRequired, clearStack, -1);
        }
        else {
            HelpFragment helpFragment = new HelpFragment();
            if (bundle != null) {
                helpFragment.setArguments(bundle);
            }
            addFragment(layoutId, helpFragment, isBackStackRequired, clearStack, -1);
        }
    }

    public void moveToEconomicCalendarFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        // On tablets the nested calendar goes into content_middle without the bundle.
        if (PoemsMobileUtils.isTablet(this)) {
            EconomicCalendarNestedFragment economicCalendarNestedFragment = new EconomicCalendarNestedFragment();
            addFragment(R.id.content_middle, economicCalendarNestedFragment, isBackStackRequired, clearStack, -1);
        }
        else {
            EconomicCalendarFragment economicCalendarFragment = new EconomicCalendarFragment();
            if (bundle != null) {
                economicCalendarFragment.setArguments(bundle);
            }
            addFragment(layoutId, economicCalendarFragment, isBackStackRequired, clearStack, -1);
        }

    }

    /**
     * Both token screens follow the common pattern: a new instance, the bundle if non-null, and
     * the caller's container and stack flags.
     */
    public void moveToSecurePinFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack){

        SecurePinFragment securePinFragment = new SecurePinFragment();
        if (bundle != null) {
            securePinFragment.setArguments(bundle);
        }
        addFragment(layoutId, securePinFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToTotpSetupFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack){

        TokenSetupFragment tokenSetupFragment = new TokenSetupFragment();
        if (bundle != null) {
            tokenSetupFragment.setArguments(bundle);
        }
        addFragment(layoutId, tokenSetupFragment, isBackStackRequired, clearStack, -1);
    }

    /**
     * Delivers data only when getFragmentWithClass finds a match; the cast requires that fragment
     * to be a CommonFragment.
     */
    public void sendDataToStackFragment(String bundlename, Object obj, Class cls) {
        Fragment fragment = getFragmentWithClass(cls);
        if(fragment!=null) {
            ((CommonFragment)fragment).onDataReceived(bundlename, obj);
        }
    }

    /**
     * Walks the fragment list from index backStackCount-1 down to 0, treating list positions as
     * lining up with back stack entries; with 3 entries it checks indices 2, 1 and 0. A fragment
     * matches when its class is cls or a superclass of cls. On tablets with at least two
     * fragments, the fragment at i is also returned when it is a WatchlistFragment or
     * NewsFragment. Null entries are skipped and null means no match.
     */
    public Fragment getFragmentWithClass(Class cls) {
        List<Fragment> flist = getSupportFragmentManager().getFragments();
        for(int i=getSupportFragmentManager().getBackStackEntryCount()-1; i>=0; i--){
            if(flist.get(i)==null) continue;
            if(flist.get(i).getClass().isAssignableFrom(cls)){
                return flist.get(i);
            }
            else if(PoemsMobileUtils.isTablet(this)) {
                if (flist.size() >= 2) {
                    for (int j = 0; j < flist.size(); j++) {
                        Fragment fragment = flist.get(i);
                        if (fragment instanceof WatchlistFragment) {
                            return flist.get(i);
                        }
                        else if (fragment instanceof NewsFragment) {
                            return flist.get(i);
                        }
                    }
                }

            }
        }
        return null;
    }

    /**
     * Scans the whole fragment list from the end and delivers only to the first match it meets, so
     * when two instances match, only the one nearer the end of the list receives the data.
     */
    public void sendDataToStackFragments(String bundlename, Object obj, Class cls) {
        List<Fragment> flist = getSupportFragmentManager().getFragments();
        for(int i=flist.size()-1; i>=0; i--){
            if(flist.get(i)==null) continue;
            if(flist.get(i).getClass().isAssignableFrom(cls)) {
                ((CommonFragment) flist.get(i)).onDataReceived(bundlename, obj);
                break;
            }
        }
    }

    /**
     * With more than one back stack entry, the target is the fragment tagged with the
     * second-from-top entry's name; otherwise it is the first fragment in the list. Each target is
     * cast to CommonFragment.
     */
    public void sendDataToPreviousStackFragment(String bundlename, Object obj) {
        Fragment fragment = null;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2);
            if (backEntry != null) {
                String tag = backEntry.getName();
                fragment = fragmentManager.findFragmentByTag(tag);
                ((CommonFragment) fragment).onDataReceived(bundlename, obj);
            }
        }
        else if(fragmentList.size() > 0){
            if(fragmentList.get(0)!=null) {
                ((CommonFragment) fragmentList.get(0)).onDataReceived(bundlename, obj);
            }
        }
    }

    /**
     * Left empty so subclasses can override it to handle the parsed response model.
     */
    @Override
    public void onResponse(Object responseModel) {

    }

    /**
     * show() commits a fragment transaction, so this must be called while the activity can still
     * commit. A dialog that still reports getShowsDialog as true is reused instead of stacking a
     * second one.
     */
    public void showProgressLoader()
    {
        final FragmentManager fm = getSupportFragmentManager();
        if (mProgressDialogFragment == null || mProgressDialogFragment.getShowsDialog() == false)
        {
            mProgressDialogFragment = new ProgressDialogFragment();
            mProgressDialogFragment.show(fm, "PROGRESS_FG");
        }
    }

    public void hideProgressLoader()
    {
        // Does nothing while the activity is finishing. If dismiss throws IllegalStateException,
        // the field is not cleared, and showProgressLoader will then reuse that instance rather
        // than create a new one.
        if(mProgressDialogFragment != null && isFinishing() == false)
        {
            try {
                mProgressDialogFragment.dismiss();
                mProgressDialogFragment = null;

            } catch (IllegalStateException ise) {
                MSFLog.error(Log.getStackTraceString(ise));
            }
        }
    }

    public List<String> getStreamingEnabledProducts() {
        return streamingEnabledProducts;
    }

    public void setStreamingEnabledProducts(List<String> streamingEnabledProducts) {
        this.streamingEnabledProducts = streamingEnabledProducts;
    }

    public Module getStreamerModules() {
        return streamerModules;
    }

    public void setStreamerModules(Module streamerModules) {
        this.streamerModules = streamerModules;
    }


    /**
     * Empty here; subclasses override it to show the title in their own toolbar.
     */
    public void setToolBarTitle(String title){

    }

    public void moveToOrderStatusDetailScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        // The bundle is passed even when null, which leaves the fragment without arguments.
        orderDetailsFragment.setArguments(bundle);
        addFragment(layoutId, orderDetailsFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToTopMoversFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack){

        TopMoversFragment topMoversFragment = new TopMoversFragment();
        if (bundle != null) {
            topMoversFragment.setArguments(bundle);
        }
        addFragment(layoutId, topMoversFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToAlertsFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        AlertsBasefragment alertsFragment = new AlertsBasefragment();

        if (bundle != null) {
            alertsFragment.setArguments(bundle);
        }
        addFragment(layoutId, alertsFragment, isBackStackRequired, clearStack, -1);
    }

    public void moveToInbox(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        InboxBasefragment inboxBasefragment = new InboxBasefragment();
        if (bundle != null) {
            inboxBasefragment.setArguments(bundle);
        }
        addFragment(layoutId, inboxBasefragment, isBackStackRequired, clearStack, -1);
    }

    /**
     * Shown as a non-cancelable dialog with its simple class name as tag, rather than through
     * addFragment, so it uses no container and adds no back stack entry.
     */
    public void openTwoFaAcknowledgeDialog(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        TwoFaAcknowledementFragment twoFaAcknowledementFragment = new TwoFaAcknowledementFragment();
        if (bundle != null) {
            twoFaAcknowledementFragment.setArguments(bundle);
        }
        twoFaAcknowledementFragment.setCancelable(false);
        twoFaAcknowledementFragment.show(fragmentManager, twoFaAcknowledementFragment.getClass().getSimpleName());
    }

    public void moveToTokenActivationFragment(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack){

        TokenActivationFragment fragment = new TokenActivationFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        addFragment(layoutId, fragment, isBackStackRequired, clearStack, -1);
    }

    private void sendLogoutRequest() {
        // Shows progress before sending; nothing here hides it, and the delayed
        // successfullyLoggedOut finishes the activity anyway.
        showProgress();
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setOsVersion(PoemsUtils.getOSVersion(this));
        logoutRequest.setLanguage(PoemsMobileUtils.getLanguage(this));
        LogoutRequestimpl logoutRequestImpl = new LogoutRequestimpl();
        ResponseCallBackForErrors<LogoutResponse> logoutCallBack = new ResponseCallBackForErrors<LogoutResponse>(this) {
            @Override
            protected void onResponse(LogoutResponse responseModel) {

            }

            @Override
            protected boolean onResponse(int errorCode, String message, Call<LogoutResponse> call, Response<LogoutResponse> response) {
                return false;
            }

            @Override
            protected boolean onError(Call<LogoutResponse> call, String message) {
                return false;
            }
        };
        // The callback is given the session-expired code before the request is sent.
        logoutCallBack.setErrorCode(Constants.ERRORCODES.SESSION_EXPIRED.value);
        logoutRequestImpl.sendLogoutRequest(logoutRequest, logoutCallBack);

    }

    /**
     * Null until a caller sets it; the activity only stores the reference.
     */
    public IEventDataTransfer getEventDataTransfer() {
        return eventDataTransfer;
    }

    public void setEventDataTransfer(IEventDataTransfer eventDataTransfer) {
        this.eventDataTransfer = eventDataTransfer;
    }

    /**
     * onCreate calls this instead of ThemeChanger when isMobileThemeRequired is false; it is empty
     * here so subclasses apply their own theme.
     */
    public void handleTheme(){

    }


    /**
     * STREAMING_CONFIRMATION set to true means streaming is disabled. A missing key is written as
     * false and streaming stays enabled, and any exception also leaves it enabled. If an exception
     * is thrown before close, the preference object is not closed.
     */
    private void checkWhetherStreamingEnabled() {
        try {

            MSFSharedPreference sharedPreference = new MSFSharedPreference(this);
            if(sharedPreference.containsKey("STREAMING_CONFIRMATION")) {
                mIsStreamingDisabled = sharedPreference.getBoolean("STREAMING_CONFIRMATION", false);
            } else {
                sharedPreference.putBoolean("STREAMING_CONFIRMATION", false);
                mIsStreamingDisabled = false;
            }

            sharedPreference.close();

        } catch(Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            mIsStreamingDisabled = false;
        }


    }

    public boolean isStreamingDisabled() {
        return mIsStreamingDisabled;
    }

    public void setmIsStreamingDisabled(boolean isStreamingDisabled) {
        this.mIsStreamingDisabled = isStreamingDisabled;
    }

    /**
     * Only ACTION_UP and ACTION_MOVE on a focused EditText are checked. The event is always passed
     * to super afterwards, so normal touch handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View v = getCurrentFocus();
        if (v != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                v instanceof EditText ) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the view's parent coordinates. For example, with
            // the view's left at 20 in its parent and 50 on screen, a touch at raw x 40 gives 40 +
            // 20 - 50 = 10, which is below 20 and so counts as outside.
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            // Touch outside the focused EditText hides the soft keyboard
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // The window token of the decor view is enough to close the keyboard for any
                // focused field in this window.
                inputManager.hideSoftInputFromWindow(
                        getWindow().getDecorView().getApplicationWindowToken(), 0);
                // Only MainMobileActivity tells the fragment in fl_contentLayout that the keyboard
                // was hidden.
                if(this instanceof MainMobileActivity) {
                    final CommonFragment currentFragment = (CommonFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentLayout);
                    if (currentFragment != null) {
                        currentFragment.hidedKeyBoard();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void moveToUTBasketFragment(Bundle bundle, int layoutId, boolean isBackStackRequired,
                                       boolean clearStack) {
        UTBasketFragment utBasketFragment = new UTBasketFragment();
        if (bundle != null) {
            utBasketFragment.setArguments(bundle);
        }
        addFragment(layoutId, utBasketFragment, isBackStackRequired, clearStack, -1);
    }
    public void moveToFXInvestFragment(Bundle bundle, int layoutId, boolean isBackStackRequired,
                                       boolean clearStack) {
        FXInvestFragment fxInvestFragment = new FXInvestFragment();
        if (bundle != null) {
            fxInvestFragment.setArguments(bundle);
        }
        addFragment(layoutId, fxInvestFragment, isBackStackRequired, clearStack, -1);
    }
    public void moveToChangePasswordScreen(Bundle bundle, int layoutId, boolean isBackStackRequired, boolean clearStack) {
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        if (bundle != null) {
            changePasswordFragment.setArguments(bundle);
        }
        addFragment(layoutId, changePasswordFragment, isBackStackRequired, clearStack, -1);
    }

    /**
     * Caps any font scale above 1.0 down to 1.0, for example 1.3 becomes 1.0; smaller scales such
     * as 0.85 are left alone. The display metrics are refreshed first and then scaledDensity is
     * set to fontScale times density, so with the cap sp and dp units match.
     */
    public void restrictFontScaling(){
        MSFLog.msg(" a fontScale="+ this.getResources().getConfiguration().fontScale);
        if( this.getResources().getConfiguration().fontScale > 1.0f)
        {
            Configuration configuration = this.getResources().getConfiguration();
            configuration.fontScale = (float) 1.0; //0.85 small size, 1 normal size, 1,15 big etc
            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            if (Build.VERSION.SDK_INT >= 17) {
                getBaseContext().createConfigurationContext(configuration);
            }
            else {
                getBaseContext().getResources().updateConfiguration(configuration, metrics);
            }
        }
    }

    /**
     * Callers use this to tell whether the activity is between onPause and 200 ms after onResume,
     * when the value is false.
     */
    public boolean isOnResumeState() {
        return isOnResumeState;
    }

    public void setOnResumeState(boolean isOnResumeState) {
        this.isOnResumeState = isOnResumeState;
    }

    /**
     * Like the fragment overload: it returns true when it cannot tell, and otherwise checks
     * whether the top fragment is cls or a subclass of it. With an empty back stack it always
     * looks in fl_contentLayout, even on tablets. For example, CommonFragment.class matches any
     * CommonFragment on top.
     */
    public boolean isTopFragment(Class cls) {
        if(getSupportFragmentManager()==null || cls==null) return true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.getBackStackEntryCount()==0){
            CommonFragment f = (CommonFragment) fragmentManager.findFragmentById(R.id.fl_contentLayout);
            if(f==null){
                return true;
            }
            return cls.isAssignableFrom(f.getClass()) ? true : false;

        }
        CommonFragment f = (CommonFragment) fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
        if(f==null){
            return true;
        }
        return cls.isAssignableFrom(f.getClass()) ? true : false;
    }

    public OnlineFormsBaseFragment getOnlineFormsBaseFragment() {
        return onlineFormsBaseFragment;
    }

    /**
     * Read once in onCreate; changing it afterwards has no effect until the activity is created
     * again.
     */
    public boolean isMobileThemeRequired() {
        return isMobileThemeRequired;
    }

    public void setMobileThemeRequired(boolean mobileThemeRequired) {
        isMobileThemeRequired = mobileThemeRequired;
    }

    /**
     * Returns RESULT_OK with TAB_TRADE_BASKET set to the online-form tab type and finishes. The
     * result reaches the starting activity only if it started this one for a result.
     */
    public void moveToOnlineFormsTablet(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TAB_TRADE_BASKET", "TAB_TYPE_ONLINEFORM");
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Same as moveToOnlineFormsTablet but with the currency-conversion tab value.
     */
    public void moveToOnlineFormsTabletForCurrencyConversion(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("TAB_TRADE_BASKET", "TAB_TYPE_ONLINEFORM_CURRENCY") ;
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Called from onResume when an earlier fragment commit failed after state was saved.
     */
    public void exceptionHandle() {
    }
    /**
     * Removes every child view from the container directly; the FragmentManager keeps the
     * fragments and their back stack entries.
     */
    public void removeFragmentViewOnContainerID(){
        if(PoemsMobileUtils.isTablet(this)) {
            FrameLayout frameLayout = findViewById(R.id.content_middle);
            frameLayout.removeAllViews();
        }
        else{
            FrameLayout frameLayout = findViewById(R.id.fl_contentLayout);
            frameLayout.removeAllViews();


        }
    }
}
