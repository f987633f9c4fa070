/*
 * Provides the shared base for screen fragments. It inflates the subclass layout, binds its views
 * and sends network, error and progress callbacks to the hosting CommonActivity. It also runs each
 * screen's part of the streaming lifecycle through the StreamerController singleton. On resume it
 * registers as a listener, logs out connections other screens no longer need and re-sends the
 * remembered login list; on pause it unregisters, unsubscribes and asks the controller to log out.
 * Stream callbacks record the time of the last update and start a Timer whose ticks post message 2
 * to a handler, which calls updateStreamingResponseToUI, until 4 seconds pass with no data. When a
 * login succeeds, the topics kept in activeStreamingTopics and activeQueryTopics are subscribed
 * and queried again, so these maps must hold what the screen needs when a connection comes back.
 */
package common.features.commonviews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flurry.android.FlurryAgent;
import com.brivibex.phillip.R;
import com.renvivo.pmp.bean.QueryReturnValues;

import common.features.base.IBasePresenter;
import common.features.base.IEventDataTransfer;
import common.features.charts.ChartFragment;
import common.features.charts.ChartInputData;
import common.features.charts.ChartInputValidaterRequest;
import common.features.editwatchlist.EditWatchlistFragment;
import common.features.fxinvest.editfxwatchlist.FxEditWatchlistFragment;
import common.features.fxinvest.rates.FXInvestRatesFragment;
import common.features.onlineforms.stockonlineforms.StockOnlineFormsFragment;
import common.features.quotes.quotesdetails.QuotesDetailsFragment;
import common.features.quotes.quotesheader.QuotesHeaderFragment;
import common.features.searchcomponent.SearchComponentView;
import common.features.trade.TradeInputData;
import common.features.trade.TradeInputValidaterRequest;
import common.features.trade.tablet.TradeTabletActivity;
import common.features.trade.utbasket.edit.UTBasketEditFragment;
import common.features.two2fa.TwoFAFragment;
import common.features.ui.IDialogListener;
import common.features.watchlist.WatchlistFragment;
import common.utils.PoemsMobileUtils;
import common.utils.PoemsTabletUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import mobile.MainMobileActivity;

import network.IBaseResponseCallBack;

import retrofit2.Call;
import retrofit2.Response;

import streamer.IStreamerResponseListener;
import streamer.LoginStreamer;
import streamer.StreamerController;
import streamer.StreamerParser;
import streamer.SubScriberStreamer;

import tablet.IToolBarClickListener;
import tablet.IToolbarComponent;
import tablet.MainTabletAcivity;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Subclasses must supply the layout id, view setup and the onFragmentResume/onFragmentPause hooks;
 * every listener method from the implemented interfaces has a default here, most of them empty, so
 * a subclass overrides only what it uses. Most methods cast getActivity() to CommonActivity
 * without checking, so the host activity must extend it.
 */
public abstract class CommonFragment extends Fragment implements IBaseResponseCallBack, IBasePresenter, IEventDataTransfer, IStreamerResponseListener, IDialogListener, IToolBarClickListener, IToolbarComponent {

    private static final String TAG = CommonFragment.class.getSimpleName();
    /**
     * Set by ButterKnife in onViewCreated and released in onDestroyView; it stays null until the
     * view has been created.
     */
    private Unbinder mUnbinder = null;
    /**
     * Null means no UI refresh loop is running; the stream handlers create one only when this is
     * null, and cancelTimer always resets it to null so the next update can start a new one.
     */
    Timer timer = null;
    /**
     * Wall-clock milliseconds of the last stream delivery; the timer tasks and the handler compare
     * it with the current time and stop refreshing once more than 4000 ms have passed.
     */
    private long lastUpdateStreamingTick = 0;
    /**
     * When true, loginToStreamer does nothing and handleJSONStreamResponse stops the timer; the
     * subscribe, unsubscribe and query methods reset it to false before they send.
     */
    private boolean mDisableStreamingToUI;
    /**
     * Keyed by PoemsUtils.createKeyForConnection(product, market, isDelayed), each value being the
     * subscriber entries for that connection; loginSuccessFull subscribes a key's list again after
     * a login, and getTheKeyForWhichTopicBelongsTo searches it to map a topic back to its
     * connection.
     */
    private ConcurrentMap<String, List<SubScriberStreamer>> activeStreamingTopics = new ConcurrentHashMap<>();
    /**
     * Topic strings exposed through getSubScribedTopics; a subscription call replaces them only
     * when it passes a non-empty list.
     */
    private List<String> pmpTopics = new ArrayList<>();
    /**
     * Same key scheme as activeStreamingTopics, holding query requests that loginSuccessFull sends
     * again when their connection logs in.
     */
    private ConcurrentMap<String, List<SubScriberStreamer>> activeQueryTopics = new ConcurrentHashMap<>();
    /**
     * Login entries stored by loginToStreamer; when empty, the pause, resume and logout paths
     * return early because this fragment never logged in.
     */
    private List<LoginStreamer> loginOrLogoutData = new ArrayList<>();
    /**
     * Starts true, is set true in callOnResume and false in onPause; stream, login and exception
     * callbacks check it before acting.
     */
    boolean isFragmentInOnResumeState = true;
    private boolean isLogOutRequiredOnPause = true;
    private boolean isLogOutOthersRequired = true;
    private boolean isTimerRequired = true;
    private boolean isToolBarClickNeeded = true;
    /**
     * Re-login attempts made by handleLogoutStreamingConnection since the last callOnResume, which
     * resets it to 0.
     */
    private int countForReLogin;

    private boolean isUnSubscribeRequiredOnPause = true;

    private long startTime = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * timer threads post message 2 here, and logInOnResume and cancelTimerOnUiThread post their
     * work through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MSFLog.msg(TAG, "Update streamer Response to UI" + msg.what);
            // A detached fragment has no activity to run UI work on, so the message is dropped.
            if (getActivity() == null) {
                return;
            }

            // The timer tasks only ever send code 2; it triggers one call of
            // updateStreamingResponseToUI on the UI thread.
            if (msg.what == 2) {
                getActivity().runOnUiThread(uiStreamNotifier);
            }

            // The staleness check is repeated on this side: with the last tick at 10000 ms and
            // this message handled at 14500 ms, 4500 > 4000, so the timer is stopped.
            if ((System.currentTimeMillis() - lastUpdateStreamingTick) > 4000) {
                MSFLog.msg(TAG, "Cancelling timer..");
                cancelTimer();
            }
        }
    };

    /**
     * Shared Runnable so each refresh tick calls the overridable UI hook without allocating a new
     * object.
     */
    Runnable uiStreamNotifier = new Runnable() {
        @Override
        public void run() {
            updateStreamingResponseToUI();
        }
    };

    /**
     * Empty hook called on the UI thread on each timer tick, every 100 or 800 ms, for as long as
     * stream data keeps arriving; subclasses override it to redraw from the data they received.
     */
    @Override
    public void updateStreamingResponseToUI() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font scale is adjusted before inflation so that the inflated views pick up the
        // adjusted configuration; the layout id comes from the subclass.
        this.setHasOptionsMenu(true);
        adjustFontScale(getResources().getConfiguration());
        return inflater.inflate(setContentViewLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initVariables runs, so subclasses can use their injected views
        // there.
        mUnbinder = ButterKnife.bind(this, view);
        initVariables(view);
    }

    protected abstract void initVariables(View view);

    /**
     * Acts only when the host is the tablet main activity: it sets toolbar listener ownership,
     * toolbar visibility and toolbar content for the resumed fragment.
     */
    private void initializeTabletOnResume() {
        if (getActivity() instanceof MainTabletAcivity) {
            // Registers this fragment as the toolbar click listener, or clears the listener when
            // this fragment asks not to get clicks.
            if (isToolBarClickNeeded()) {
                ((MainTabletAcivity) getActivity()).setiToolBarClickListener(this);
            } else {
                ((MainTabletAcivity) getActivity()).setiToolBarClickListener(null);
            }
            // Full-screen fragments slide the toolbar up by its bottom coordinate and hide the
            // action bar; the others slide it back to 0 and fill it with their own component.
            if (isFullScreenModeForTablet()) {
                Toolbar toolbar = ((MainTabletAcivity) getActivity()).getToolbar();
                toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
                ((MainTabletAcivity) getActivity()).getSupportActionBar().hide();
            } else {
                ((MainTabletAcivity) getActivity()).getToolbar().animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                ((MainTabletAcivity) getActivity()).getSupportActionBar().show();
                // The component comes from getToolBarComponent, which returns null unless a
                // subclass overrides it.
                PoemsTabletUtils.setToolBarComponent(getToolBarComponent(), ((MainTabletAcivity) getActivity()).getToolbar(), this);
            }

            // Children of the two edit-watchlist fragments always hide the toolbar; this runs
            // after the branch above, so it overrides a show done there.
            if ((getParentFragment() != null && getParentFragment() instanceof EditWatchlistFragment) || (getParentFragment() != null && getParentFragment() instanceof FxEditWatchlistFragment)) {
                Toolbar toolbar = ((MainTabletAcivity) getActivity()).getToolbar();
                toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
                ((MainTabletAcivity) getActivity()).getSupportActionBar().hide();

            }
        }
    }

    /**
     * Decides whether this fragment takes part in streaming on resume; all paths end with
     * onFragmentResume, so the subclass hook runs even when callOnResume is skipped.
     */
    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() == null) {
            return;
        }

        // While the host activity reports its own resume state, every fragment resumes its
        // streaming.
        if (((CommonActivity) getActivity()).isOnResumeState()) {

            callOnResume();
        } else if (!((CommonActivity) getActivity()).isTopFragment(this) && (getParentFragment() == null)) {

            // A top-level fragment that is not on top only resumes streaming on tablets outside
            // the trade activity, and only when it is itself the quotes header and the fragment
            // tagged HEADER_FG is a QuotesHeaderFragment; other hidden fragments stay idle.
            if (PoemsMobileUtils.isTablet(getActivity()) && !(getActivity() instanceof TradeTabletActivity)) {
                CommonFragment fragment = (CommonFragment) getFragmentManager().findFragmentByTag("HEADER_FG");
                if (fragment != null && fragment instanceof QuotesHeaderFragment && getName().equals("QuotesHeaderFragment")) {
                    callOnResume();
                }
            }
        } else {
            // To handle the queries from child fragment always.
            if (getParentFragment() != null) {
                // A child follows its parent: under a CommonFragment parent it resumes only if the
                // parent is in its resume state, and under any other kind of parent it always
                // resumes.
                if (getParentFragment() instanceof CommonFragment && ((CommonFragment) getParentFragment()).isFragmentInOnResumeState()) {
                    callOnResume();
                } else if (!(getParentFragment() instanceof CommonFragment)) {
                    callOnResume();
                }
            } else {
                // A top-level fragment that is on top resumes.
                callOnResume();
            }
        }
        onFragmentResume();

    }

    /**
     * The order matters: the state flag and retry counter are reset first, the toolbar is set up,
     * the listener is registered, connections of other screens are logged out, and only then is
     * this fragment's login queued (100 ms later, through logInOnResume).
     */
    private void callOnResume() {
        MSFLog.msg("onResume" + getName());
        isFragmentInOnResumeState = true;
        countForReLogin = 0;
        initializeTabletOnResume();
        // False by default, so the listener is only registered for subclasses that opt in.
        if (isStreamerComponentCanBeAdded()) {
            StreamerController.getInstance().addStreamerListener(getName(), this);
        }
        if (getActivity() != null) {
            // Logging out other screens before logging in keeps this screen's fresh login from
            // being caught by that logout.
            logoutFromOtherScreens();
            logInOnResume();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();


        MSFLog.msg("onPause" + getName());
        // Cleared first, so any stream response still arriving makes handleStreamResponse
        // unsubscribe instead of refreshing the UI.
        isFragmentInOnResumeState = false;
        // Listeners are keyed by simple class name, so two live instances of the same subclass
        // share one registration.
        StreamerController.getInstance().removeStreamerListener(getName());
        unsubscribeOnPaused();
        onFragmentPause();
    }

    /**
     * Does nothing if this fragment never logged in; otherwise it stops the refresh timer,
     * unsubscribes all active topics and flags a logout, each step subject to its flag.
     * activeStreamingTopics is not cleared, so a later login can subscribe to the same topics
     * again.
     */
    public void unsubscribeOnPaused() {

        if (loginOrLogoutData.isEmpty()) {
            return;
        }
        {
            cancelTimer();

            if (isUnSubscribeRequiredOnPause()) {
                sendStreamingUnSubscriptionRequest(activeStreamingTopics);
            }

            if (isLogOutRequiredOnPause()) {
                logOutOnPause();
            }
        }
    }

    /**
     * Matches the connection key case-insensitively and sends an unsubscription for each matching
     * entry in a one-entry map; the topics stay in activeStreamingTopics.
     */
    @Override
    public void unsubscribeFromStreaming(String product, String market, boolean isDelayed) {
        if (activeStreamingTopics.isEmpty()) {
            return;
        }

        for (Map.Entry<String, List<SubScriberStreamer>> each : activeStreamingTopics.entrySet()) {
            if (PoemsUtils.createKeyForConnection(product, market, isDelayed).equalsIgnoreCase(each.getKey())) {
                ConcurrentMap<String, List<SubScriberStreamer>> map = new ConcurrentHashMap<>();
                map.put(each.getKey(), each.getValue());
                StreamerController.getInstance().sendUnSubscriptionStreamingRequest(map);
            }
        }
    }

    /**
     * Sends no logout itself; it sets the controller's log-out-all flag, and only when this
     * fragment has login data.
     */
    public void logOutOnPause() {
        if (loginOrLogoutData.isEmpty()) {
            return;
        }
        MSFLog.msg(TAG, getName()+"logOutOnPause");
        List<LoginStreamer> logoutData = new ArrayList<>();
        logoutData.addAll(loginOrLogoutData);
        StreamerController.getInstance().setAllLogOutRequired(true);
    }

    /**
     * Copies the login list and sends it 100 ms later through mHandler; the copy keeps the pending
     * request intact even if onDestroyView clears the stored list in the meantime.
     */
    public void logInOnResume() {

        MSFLog.msg(TAG, getName()+" logInOnResume");

        if (loginOrLogoutData.isEmpty()) {
            return;
        }

        final ArrayList<LoginStreamer> logoutData = new ArrayList<>();
        logoutData.addAll(loginOrLogoutData);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StreamerController.getInstance().sendStreamingLoginRequest(logoutData);
            }
        }, 100);

    }

    @Override
    public void onStop() {
        super.onStop();
        MSFLog.msg(TAG, "Fragment Stop");
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clearing the login data first means later pause or resume calls on this instance
            // skip all streaming work.
            loginOrLogoutData.clear();
            mUnbinder.unbind();
            mUnbinder = null;
            // Removes the controller's entries for this fragment's name; an exception at any
            // earlier step is logged and skips the steps after it.
            removeSubsubscriptionKey();
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    private void removeSubsubscriptionKey() {
        StreamerController.getInstance().removeListenerWithSymbol(getName());
    }

    @Override
    public void onResponse(Object object) {
        // Forwarded only while attached, since the cast needs a live host activity.
        if (this.isAdded()) {
            if (this.getActivity() != null) {
                ((CommonActivity) this.getActivity()).onResponse(object);
            }
        }
    }

    @Override
    public boolean onResponse(int response, String message, Call call, Response jsonResponse) {
        if (this.isAdded()) {
            if (this.getActivity() != null) {
                // Returns the activity's verdict, or false when the fragment is detached and
                // nothing handled the response.
                return ((CommonActivity) this.getActivity()).onResponse(response, message, call, jsonResponse);
            }
        }
        return false;
    }

    @Override
    public boolean onError(Call call, String errorMsg) {
        // Same forwarding as onResponse, but any exception from the activity's handler is logged
        // and reported as false.
        try {
            if (this.isAdded()) {
                if (this.getActivity() != null) {
                    return ((CommonActivity) this.getActivity()).onError(call, errorMsg);
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
        return false;
    }

    @Override
    public void showProgress() {
        // Gated on isAdded so a detached fragment does not reach a missing activity.
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (isFragmentAvailable()) {
            ((CommonActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Picks the container by device and host: the trade tablet activity uses fragment_holder,
     * other tablet hosts use content_middle, and phones use fl_contentLayout. The last argument,
     * -1, is the same for all three.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean keepOldInBackground) {
        if (PoemsMobileUtils.isTablet(getActivity())) {
            if (getActivity() instanceof TradeTabletActivity) {
                ((CommonActivity) getActivity()).addFragment(R.id.fragment_holder, fragment, addToBackStack, keepOldInBackground, -1);
            } else {
                ((CommonActivity) getActivity()).addFragment(R.id.content_middle, fragment, addToBackStack, keepOldInBackground, -1);
                // Only for a fragment pushed onto the back stack that replaces the current one:
                // UTBasketEditFragment keeps the menu and hides back, while any other fragment
                // shows back and hides the menu.
                if(addToBackStack && !keepOldInBackground){
                    if(fragment instanceof UTBasketEditFragment) {
                        ((MainTabletAcivity) getActivity()).setBackVisibility(false);
                        ((MainTabletAcivity) getActivity()).setMenuVisibilityTab(true);
                    }
                    else {
                        ((MainTabletAcivity) getActivity()).setBackVisibility(true);
                        ((MainTabletAcivity) getActivity()).setMenuVisibilityTab(false);
                    }
                }
            }
        } else {
            ((CommonActivity) getActivity()).addFragment(R.id.fl_contentLayout, fragment, addToBackStack, keepOldInBackground, -1);
        }
    }

    /**
     * The removal overloads all go to the host activity; they differ only in whether the activity
     * resumes the fragment that is revealed.
     */
    public void removeFragment() {
        ((CommonActivity) getActivity()).removeFragment(this);
    }

    public void removeFragment(boolean isCallResume) {
        ((CommonActivity) getActivity()).removeFragment(this, isCallResume);
    }

    public void removeFragmentWithoutCallResume() {
        ((CommonActivity) getActivity()).removeFragmentWithoutCallResume(this);
    }

    public void removeFragment(Fragment fragment) {
        ((CommonActivity) getActivity()).removeFragment(fragment);
    }

    /**
     * Font setup is delegated to the activity, which owns the icon typefaces.
     */
    public void setTextViewTypeFace(TextView txtView) {
        ((CommonActivity) getActivity()).setTypefaceForIcon(txtView);
    }

    public void setTextViewTypeFaceForExpandIcon(TextView txtView) {
        ((CommonActivity) getActivity()).setTypefaceForExpandCollapseIcon(txtView);
    }

    @Override
    public boolean isFragmentAvailable() {
        // Means attached to an activity; the progress and failure paths use it as their guard.
        return this.isAdded();
    }

    @CallSuper
    public void moveToTradeFragment(String counterID, String productCode, String productName, String market, String exchangeCode, int changeCode, boolean fromQuotesWatchlistAndbackButton, boolean allowStateLoss, String productQuotePrice) {

        // Only packs the arguments: exchangeCode is stored as the editable limit price, changeCode
        // as the selected action and productQuotePrice as the counter header.
        // TradeInputValidaterRequest.request() then decides whether and how to open the trade
        // screen.
        TradeInputData tradeInputData = new TradeInputData();
        tradeInputData.setReceivedCounterId(counterID);
        tradeInputData.setReceivedProductType(productCode);
        tradeInputData.setReceivedProductName(productName);
        tradeInputData.setReceivedMarket(market);
        tradeInputData.setEditableLimitPrice(exchangeCode);
        tradeInputData.setSelectedAction(changeCode);
        tradeInputData.setCounterHeader(productQuotePrice);
        TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, getActivity(), tradeInputData);
        tradeInputValidaterRequest.request();
    }


    @CallSuper
    public void moveToTradeFragment(String counterID, String productCode, String productName, String market, String exchangeCode, int changeCode, boolean fromQuotesWatchlistAndbackButton, boolean allowStateLoss, String productQuotePrice, boolean isFromRSP) {

        // Same mapping as the overload above, plus the RSP flag on the trade input.
        TradeInputData tradeInputData = new TradeInputData();
        tradeInputData.setReceivedCounterId(counterID);
        tradeInputData.setReceivedProductType(productCode);
        tradeInputData.setReceivedProductName(productName);
        tradeInputData.setReceivedMarket(market);
        tradeInputData.setEditableLimitPrice(exchangeCode);
        tradeInputData.setSelectedAction(changeCode);
        tradeInputData.setCounterHeader(productQuotePrice);
        tradeInputData.setFromRSP(isFromRSP);
        TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, getActivity(), tradeInputData);
        tradeInputValidaterRequest.request();
    }

    // Trade request resolved through an SGX feed code
    @CallSuper
    public void moveToTradeFragmentFromSGX(String feedCode,String productCode, String productName, String market, String exchangeCode,String quantity, int changeCode, boolean fromQuotesWatchlistAndbackButton, boolean allowStateLoss, String productQuotePrice) {
        // Logs a fixed analytics event first; no counter id is set, so the validator resolves the
        // instrument from feedCode through requestWithSGXFeedcode, and the quantity is passed
        // through as well.
        logFlurryEvent("Redirect from SGX");
        TradeInputData tradeInputData = new TradeInputData();
        tradeInputData.setReceivedProductType(productCode);
        tradeInputData.setReceivedProductName(productName);
        tradeInputData.setReceivedMarket(market);
        tradeInputData.setEditableLimitPrice(exchangeCode);
        tradeInputData.setQuantity(quantity);
        tradeInputData.setSelectedAction(changeCode);
        tradeInputData.setCounterHeader(productQuotePrice);
        TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, getActivity(), tradeInputData);
        tradeInputValidaterRequest.requestWithSGXFeedcode(feedCode);
    }

    @CallSuper
    public void moveToTradeFragmentFromIntent(String counterID, String productCode, String productName, String market, String exchangeCode,String quantity,String revaluationPrice,String unit, String dlSource, int changeCode, boolean fromQuotesWatchlistAndbackButton, boolean allowStateLoss, String productQuotePrice) {
        // The analytics event name includes dlSource; revaluationPrice is stored as the amount,
        // and unit and dlSource travel with the trade input together with the usual fields.
        logFlurryEvent("Redirect from Other App: "+dlSource);
        TradeInputData tradeInputData = new TradeInputData();
        tradeInputData.setReceivedCounterId(counterID);
        tradeInputData.setReceivedProductType(productCode);
        tradeInputData.setReceivedProductName(productName);
        tradeInputData.setReceivedMarket(market);
        tradeInputData.setEditableLimitPrice(exchangeCode);
        tradeInputData.setQuantity(quantity);
        tradeInputData.setSelectedAction(changeCode);
        tradeInputData.setCounterHeader(productQuotePrice);
        tradeInputData.setAmount(revaluationPrice);
        tradeInputData.setUnit(unit);
        tradeInputData.setDlSource(dlSource);
        TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, getActivity(), tradeInputData);
        tradeInputValidaterRequest.request();
    }

    @CallSuper
    public void moveToUTTradeFragment(String counterID, String productCode, String productName, String market, String exchangeCode, int changeCode, boolean fromQuotesWatchlistAndbackButton, boolean allowStateLoss, String productQuotePrice, boolean fromHoldings, String fundSource) {

        // Holdings origin and fund source are set before the common fields; the request itself
        // goes through the same validator as the other trade entry points.
        TradeInputData tradeInputData = new TradeInputData();

        tradeInputData.setFromHoldings(fromHoldings);
        tradeInputData.setFundSource(fundSource);

        tradeInputData.setReceivedCounterId(counterID);
        tradeInputData.setReceivedProductType(productCode);
        tradeInputData.setReceivedProductName(productName);
        tradeInputData.setReceivedMarket(market);
        tradeInputData.setEditableLimitPrice(exchangeCode);
        tradeInputData.setSelectedAction(changeCode);
        tradeInputData.setCounterHeader(productQuotePrice);

        TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, getActivity(), tradeInputData);

        tradeInputValidaterRequest.request();

    }

    @CallSuper
    public void moveToChartFragment(String counterId, String productCode, String productName, String market, String currentPrice) {
        // currentPrice is stored as the delay indicator of the chart input;
        // ChartInputValidaterRequest decides whether the chart opens.
        ChartInputData chartInputData = new ChartInputData();
        chartInputData.setReceivedCounterId(counterId);
        chartInputData.setReceivedProductType(productCode);
        chartInputData.setReceivedProductName(productName);
        chartInputData.setReceivedMarket(market);
        chartInputData.setReceivedDelayIndicator(currentPrice);

        ChartInputValidaterRequest chartInputValidaterRequest = new ChartInputValidaterRequest(this, getActivity(), chartInputData);
        chartInputValidaterRequest.request();
    }

    public void moveToCurrencyConversionFragment(String counterID, String productCode, String productName, String market, String exchangeCode, int changeCode, boolean fromQuotesWatchlistAndbackButton, boolean allowStateLoss, String productQuotePrice, String nfxListData) {

        // Uses the trade validator with nfxListData stored as the currency NFX field, on top of
        // the usual trade fields.
        TradeInputData tradeInputData = new TradeInputData();
        tradeInputData.setReceivedCounterId(counterID);
        tradeInputData.setReceivedProductType(productCode);
        tradeInputData.setReceivedProductName(productName);
        tradeInputData.setReceivedMarket(market);
        tradeInputData.setEditableLimitPrice(exchangeCode);
        tradeInputData.setSelectedAction(changeCode);
        tradeInputData.setCounterHeader(productQuotePrice);
        tradeInputData.setCurrencyNFX(nfxListData);

        TradeInputValidaterRequest tradeInputValidaterRequest = new TradeInputValidaterRequest(this, getActivity(), tradeInputData);
        tradeInputValidaterRequest.request();

    }

    @Override
    public void moveToScreen(Bundle bundle, CommonFragment fragment, boolean needToAddToBackStack, boolean needToAllowStateLoss) {
        // The state-loss flag is passed as keepOldInBackground, so a caller that sets it keeps the
        // current fragment under the new one.
        addFragment(fragment, needToAddToBackStack, needToAllowStateLoss);
    }

    /**
     * all the list should be accessed in UI thread only
     *
     * @param listOfStreamingTopics
     */
    public void loginToStreamer(List<LoginStreamer> listOfStreamingTopics) {
        /**
         * Disable streaming based on the settings control
         */
        if (listOfStreamingTopics.isEmpty() || ismDisableStreamingToUI()) {
            return;
        }
        // Stores the list so that resume, exception and failure paths can log in again, then sends
        // a copy to the controller. When the list is empty or UI streaming is off, the method
        // returns before storing anything, so the previous login data stays.
        MSFLog.msg(TAG, getName()+"GNIMAERTS NIGOL ");
        ArrayList<LoginStreamer> logoutData = new ArrayList<>();
        logoutData.addAll(listOfStreamingTopics);
        setLoginOrLogoutData(listOfStreamingTopics);
        StreamerController.getInstance().sendStreamingLoginRequest(logoutData);
    }

    /**
     * Please dont call this function directly
     *
     * @param listOfStreamingTopics
     * @param pmpTopics
     */
    public void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> listOfStreamingTopics, List<String> pmpTopics) {

        // Guards in order: no activity, nothing to send, streaming disabled in the host (which
        // also clears activeStreamingTopics, so no later login can restore them), then
        // canBeStreamed. Only topics that pass every guard are merged into activeStreamingTopics,
        // replacing any lists already stored under the same keys.
        MSFLog.msg(TAG, getName() + " sendStreamingSubscriptionRequest");
        if (getActivity() == null) {
            return;
        }

        if (listOfStreamingTopics.isEmpty()) {
            return;
        }

        if (((CommonActivity) getActivity()).isStreamingDisabled()) {
            MSFLog.msg("clear sendStreamingSubscriptionRequest");
            activeStreamingTopics.clear();
            return;
        }

        if (canBeStreamed()) {
            activeStreamingTopics.putAll(listOfStreamingTopics);
            // The stored topics are replaced under the list's monitor; an empty argument keeps the
            // topics already stored.
            synchronized (this.pmpTopics) {
                if (!pmpTopics.isEmpty()) {
                    this.pmpTopics.clear();
                    this.pmpTopics.addAll(pmpTopics);
                }
            }
            setmDisableStreamingToUI(false);
            StreamerController.getInstance().sendSubscriptionStreamingRequest(listOfStreamingTopics);
        }
    }

    /**
     * Unsubscribes one chart topic on the chart connection key built from the two fixed constant
     * strings and the delay flag. Unlike the general path it skips canBeStreamed and the
     * disabled-streaming check, and it leaves activeStreamingTopics unchanged.
     */
    public void sendUnsubscriptionForChart(String pmpTopic, boolean isDelayed) {
        MSFLog.msg(TAG, getName() + " sendStreamingUnSubscriptionRequest");

        if (getActivity() == null) {
            return;
        }

        if (pmpTopic == null) {
            return;
        }

        if (pmpTopics.contains(pmpTopic)) {
            pmpTopics.remove(pmpTopic);
        }

        // A one-element list with a bare subscriber carrying only the topic is enough for the
        // controller to identify what to drop.
        ConcurrentMap<String, List<SubScriberStreamer>> map = new ConcurrentHashMap<>();

        String productAndMarketString = PoemsUtils.createKeyForConnection("CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", isDelayed);

        List<SubScriberStreamer> topics = new ArrayList<>();
        SubScriberStreamer streamer = new SubScriberStreamer();
        streamer.setPmpTopic(pmpTopic);
        topics.add(streamer);
        map.put(productAndMarketString, topics);

        StreamerController.getInstance().sendUnSubscriptionStreamingRequest(map);
        setmDisableStreamingToUI(false);
    }

    /**
     * Sends the given map without changing activeStreamingTopics, except when the host has
     * streaming disabled, in which case the local topics are cleared and nothing is sent.
     */
    public void sendStreamingUnSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> listOfStreamingTopics) {
        MSFLog.msg(TAG, getName() + " sendStreamingUnSubscriptionRequest");
        if (getActivity() == null) {
            return;
        }

        if (listOfStreamingTopics.isEmpty()) {
            return;
        }

        if (((CommonActivity) getActivity()).isStreamingDisabled()) {
            MSFLog.msg("clear sendStreamingUnSubscriptionRequest");
            activeStreamingTopics.clear();
            return;
        }

        if (canBeStreamed()) {
            setmDisableStreamingToUI(false);
            StreamerController.getInstance().sendUnSubscriptionStreamingRequest(listOfStreamingTopics);
        }
    }

    /**
     * A copy of the request is merged into activeQueryTopics so loginSuccessFull can repeat the
     * query after a reconnect; the original map is sent with this fragment as the callback.
     */
    public void queryForStreaming(ConcurrentMap<String, List<SubScriberStreamer>> listOfQueryTopic) {

        if (getActivity() == null) {
            return;
        }

        if (listOfQueryTopic.isEmpty()) {
            return;
        }

        if (((CommonActivity) getActivity()).isStreamingDisabled()) {
            MSFLog.msg("clear sendStreamingUnSubscriptionRequest");
            activeQueryTopics.clear();
            return;
        }

        if (canBeStreamed()) {
            ConcurrentMap<String, List<SubScriberStreamer>> map = new ConcurrentHashMap<>();
            map.putAll(listOfQueryTopic);
            activeQueryTopics.putAll(map);
            setmDisableStreamingToUI(false);
            StreamerController.getInstance().sendQueryStreamingRequest(listOfQueryTopic, this);
        }
    }

    /**
     * Uses the runtime subclass's simple name; it serves as the listener key, and onResume and
     * handleStreamResponse compare it with literal class names, so renaming a subclass changes
     * those branches.
     */
    public String getName() {
        return CommonFragment.this.getClass().getSimpleName();
    }

    /**
     * Sends a snapshot of the topics, then clears the local state. After this,
     * subscribeForPreviousdata and loginSuccessFull have nothing left to restore.
     */
    public void unsubscribeStreaming() {
        MSFLog.msg(TAG, "Unsubscribing all...");
        ConcurrentMap<String, List<SubScriberStreamer>> streamerHashMap = new ConcurrentHashMap<>();
        streamerHashMap.putAll(activeStreamingTopics);
        sendStreamingUnSubscriptionRequest(streamerHashMap);
        cancelTimer();
        activeStreamingTopics.clear();
        pmpTopics.clear();
    }


    /**
     * Takes a snapshot, clears the map and sends the snapshot through
     * sendStreamingSubscriptionRequest, which adds it back only if canBeStreamed passes; if it
     * fails, the topics stay cleared.
     */
    public void subscribeForPreviousdata() {

        if (getActivity() == null) {
            return;
        }

        if (((CommonActivity) getActivity()).isStreamingDisabled()) {
            return;
        }

        // Clearing before resubscribing means the merge in sendStreamingSubscriptionRequest
        // rebuilds the map from the snapshot alone.
        ConcurrentMap<String, List<SubScriberStreamer>> streamerHashMap = new ConcurrentHashMap<>();
        streamerHashMap.putAll(activeStreamingTopics);
        activeStreamingTopics.clear();
        List<String> pmpTopics = new ArrayList<>();
        pmpTopics.addAll(this.pmpTopics);

        sendStreamingSubscriptionRequest(streamerHashMap, pmpTopics);
    }

    public void subscribeForPreviousdata(String product, String market, boolean isDelayed) {

        if (getActivity() == null) {
            return;
        }

        // This returns when streaming is disabled or the fragment is detached.
        if (((CommonActivity) getActivity()).isStreamingDisabled() || !isFragmentAvailable()) {
            return;
        }

        // Only a connection this fragment already subscribed to is refreshed; for other keys the
        // call does nothing.
        String productAndMarketString = PoemsUtils.createKeyForConnection(product, market, isDelayed);

        if (activeStreamingTopics.containsKey(productAndMarketString)) {

            ConcurrentMap<String, List<SubScriberStreamer>> streamerHashMap = new ConcurrentHashMap<>();
            streamerHashMap.put(productAndMarketString, activeStreamingTopics.get(productAndMarketString));
            // Unsubscribe, wait, resubscribe: the 100 ms sleep blocks whichever thread called
            // this, and the second request is skipped if the fragment detached during the wait.
            StreamerController.getInstance().sendUnSubscriptionStreamingRequest(streamerHashMap);
            try {
                Thread.sleep(100);
                if (isFragmentAvailable()) {
                    StreamerController.getInstance().sendSubscriptionStreamingRequest(streamerHashMap);
                }

            } catch (InterruptedException e) {
                MSFLog.error(Log.getStackTraceString(e));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Empty hook for query results; subclasses that query override it.
     */
    @Override
    @CallSuper
    public void handleQueryResponse(QueryReturnValues[] queryReturnValuesArray) {
    }

    @Override
    public void handleStreamResponse(List<StreamerParser> streamerParsers) {
        // Steps: ignore when detached or when the list is empty; when paused, unsubscribe instead
        // of refreshing; otherwise stamp the tick and make sure a refresh timer runs. Unlike
        // handleJSONStreamResponse it does not check the disabled flags.
        final String name = getName();
        MSFLog.msg(TAG, getName() + " handleStreamResponse" + streamerParsers);
        if (getActivity() == null) {
            return;
        }

        if (streamerParsers.isEmpty()) {
            return;
        }

        // A paused fragment that still receives data tries again to unsubscribe and log out, then
        // drops the data.
        if (!isFragmentInOnResumeState) {
            unsubscribeOnPaused();
            return;
        }

        lastUpdateStreamingTick = System.currentTimeMillis();

        // Only one timer runs at a time; later responses just move lastUpdateStreamingTick
        // forward, which keeps the existing timer alive.
        if (timer == null && isTimerRequired()) {
            MSFLog.msg("Generezting new Timer");
            timer = new Timer();
            final Timer scheduledTimer = timer;

            // These three screens refresh every 800 ms after an 800 ms delay; every other screen
            // refreshes every 100 ms.
            if (name.equals("WatchlistFragment") || name.equals("FXInvestRatesFragment") || name.equals("TopMoversFragment")) {
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // A tick is posted on every period, even when no new data came since
                            // the previous one.
                            mHandler.obtainMessage(2).sendToTarget();

                            // cancel() stops this task. The Timer is then cancelled and dropped
                            // on the UI thread, so the next stream update creates a fresh one.
                            if ((System.currentTimeMillis() - lastUpdateStreamingTick) > 4000) {
                                MSFLog.msg(TAG, "Cancelling timer..");
                                cancel();
                                cancelTimerOnUiThread(scheduledTimer);
                            }

                        } catch (Exception e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                    }
                }, 800, 800);

            } else {
                // Fast path: a tick every 100 ms. With the last data at 0 ms, the run at about
                // 4000 ms sees exactly 4000, which is not > 4000, and the run at about 4100 ms
                // stops the timer.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            mHandler.obtainMessage(2).sendToTarget();

                            if ((System.currentTimeMillis() - lastUpdateStreamingTick) > 4000) {
                                MSFLog.msg(TAG, "Cancelling timer..");
                                cancel();
                                cancelTimerOnUiThread(scheduledTimer);
                            }


                        } catch (Exception e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                    }
                }, 100, 100);
            }
        }
    }

    @Override
    public void handleJSONStreamResponse(final List<String> jsonDepthData) {

        // Shares the refresh mechanism of handleStreamResponse but uses a fixed 100 ms period for
        // every screen and does not check the resume state.
        MSFLog.msg(TAG, "Final Stream : handleDepthStreamResponse" + jsonDepthData);
        if (getActivity() == null) {
            return;
        }

        if (((CommonActivity) getActivity()).isStreamingDisabled()) {
            return;
        }

        // With UI streaming switched off, the refresh loop is stopped and the data dropped; the
        // next update after the flag is cleared starts a new timer.
        if (mDisableStreamingToUI) {
            cancelTimer();
            timer = null;
            return;
        }

        lastUpdateStreamingTick = System.currentTimeMillis();

        // Same lifecycle as the other timers: it ticks every 100 ms and stops itself once no data
        // has arrived for more than 4000 ms.
        if (timer == null && isTimerRequired()) {
            timer = new Timer();
            final Timer scheduledTimer = timer;
            timer.scheduleAtFixedRate(new TimerTask() {
                                          @Override
                                          public void run() {
                                              try {
                                                  mHandler.obtainMessage(2).sendToTarget();
                                                  if ((System.currentTimeMillis() - lastUpdateStreamingTick) > 4000) {
                                                      MSFLog.msg(TAG, "Cancelling timer..");
                                                      cancel();
                                                      cancelTimerOnUiThread(scheduledTimer);
                                                  }

                                              } catch (Exception e) {
                                                  MSFLog.error(Log.getStackTraceString(e));
                                              }
                                          }
                                      },
                    100, 100);
        }
    }

    /**
     * Empty hook for debug messages from the streamer.
     */
    @CallSuper
    @Override
    public void handleDebugResponse(String message) {

    }

    /**
     * response from server
     *
     * @param requestType        request received from confirmation status
     * @param seqNum             sequence number
     * @param product            product of the connection
     * @param market             market of the connection
     * @param isDelayedStreaming whether the connection is delayed
     */
    @Override
    public void handleConfirmCallBackResponse(final String requestType, final int seqNum, String product, String market, boolean isDelayedStreaming) {

        // Sequence numbers 0 and 2 need no action; any other confirmation refreshes the
        // subscription for that connection through subscribeForPreviousdata.
        if (seqNum == 0 || seqNum == 2) {

        } else {
            subscribeForPreviousdata(product, market, isDelayedStreaming);
        }
    }

    /**
     * No-op default; the controller's close notice needs no local cleanup here.
     */
    @Override
    public void handleCloseConnection(String product, String market, boolean isDelayedStreaming) {
    }

    /**
     * On a connection exception while visible, all connections are logged out, then a background
     * thread waits 300 ms and calls logInOnResume, which posts the login another 100 ms later,
     * about 400 ms in total.
     */
    @Override
    public void handleExceptionResponse(final String exceptionStatus, final String product, final String market, final boolean isDelayedStreaming) {

        MSFLog.msg(TAG, getName() + " handleExceptionResponse" + product + "::" + market + "::" + isDelayedStreaming);
        if (isFragmentInOnResumeState() && isAdded()) {
            StreamerController.getInstance().sendAllLogOutStreamingRequest();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        MSFLog.error(Log.getStackTraceString(e));
                    }
                    // Checked again after the wait, since the fragment may have paused in the
                    // meantime.
                    if (isFragmentInOnResumeState()) {
                        logInOnResume();
                    }
                }
            });
            t.start();
        }
    }

    /**
     * Empty default for exceptions raised while subscribing.
     */
    @Override
    public void handleExceptionResponseWhenSubscribe(String exceptionStatus, String product, String market, boolean isDelayedStreaming) {

    }

    /**
     * Empty default for login errors.
     */
    @Override
    public void loginerror() {
    }

    /**
     * Runs only while resumed: it subscribes the active topics for the connection that just logged
     * in, repeats any pending queries for it, and may log out unused connections. Topics stored
     * under other keys wait for their own connection's login.
     */
    @Override
    public void loginSuccessFull(String prodcut, String market, boolean isDelayedStreaming, final String url) {
        if (isFragmentInOnResumeState) {
            MSFLog.msg(TAG, getName() + "Login successfully onResume " + prodcut + " " + market + " " + isDelayedStreaming + this.activeStreamingTopics);
            String productAndMarketString = PoemsUtils.createKeyForConnection(prodcut, market, isDelayedStreaming);
            ConcurrentMap<String, List<SubScriberStreamer>> streamerHashMap = new ConcurrentHashMap<>();

            if (activeStreamingTopics.containsKey(productAndMarketString)) {
                List<SubScriberStreamer> list = activeStreamingTopics.get(productAndMarketString);
                streamerHashMap.put(productAndMarketString, list);
                MSFLog.msg("GNIMAERTS EBIRCSBUS " + productAndMarketString + "\n:::::: " + list.toString());
                StreamerController.getInstance().sendSubscriptionStreamingRequest(streamerHashMap);
            }

            if (activeQueryTopics.containsKey(productAndMarketString)) {
                MSFLog.msg(TAG, "Querying for: " + prodcut + market + isDelayedStreaming + url);
                // The same one-entry map is reused; put replaces the subscription list stored
                // under the same key, so the query request carries only the query topics.
                streamerHashMap.put(productAndMarketString, activeQueryTopics.get(productAndMarketString));
                StreamerController.getInstance().sendQueryStreamingRequest(streamerHashMap, this);
            }

            // Because this flag is checked here as well, logOutOtherConnections is only reached
            // when it is true.
            if (isLogOutOthersRequired()) {
                logOutOtherConnections();
            }
        }

        if (loginOrLogoutData == null) {
            loginOrLogoutData = new ArrayList<>();
        }

    }

    @Override
    public void loginFailureFull(final String prodcut, String market, boolean isDelayedStreaming, String currentComponent) {
        // Each failure schedules another login 100 ms later for as long as the fragment stays
        // added.
        if (isFragmentAvailable()) {
            logInOnResume();
        }
    }

    /**
     * Cancels and purges the timer, logging any exception, and always sets the field to null so
     * the next stream update can start a new loop.
     */
    public void cancelTimer() {
        if (timer != null) {
            try {
                MSFLog.msg(TAG, "Cancelling timer..");
                timer.cancel();
                timer.purge();

            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        timer = null;
    }

    /**
     * Called from a timer thread that has already stopped its own task; the actual cleanup is
     * posted to mHandler and only runs if the field still holds that same timer. If onPause
     * already cleared it and a newer timer started, the newer one keeps running.
     */
    private void cancelTimerOnUiThread(final Timer expiredTimer) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (timer == expiredTimer) {
                    cancelTimer();
                }
            }
        });
    }

    /**
     * Watchlist screens follow the activity's watchlist module setting, and chart screens follow
     * the live-chart setting when it is present; the quote screens and every other screen return
     * true. When the modules object is missing, the watchlist branch falls through to the final
     * true.
     */
    public boolean canBeStreamed() {
        if (this instanceof WatchlistFragment) {

            if (getActivity() != null && ((CommonActivity) getActivity()).getStreamerModules() != null) {
                return ((CommonActivity) getActivity()).getStreamerModules().getWatchlist();
            }

        } else if (this instanceof QuotesDetailsFragment || this instanceof QuotesHeaderFragment) {
            if (getActivity() != null && ((CommonActivity) getActivity()).getStreamerModules() != null) {
                return true;

            } else {
                return true;
            }
        } else if (this instanceof ChartFragment) {
            if (getActivity() != null && ((CommonActivity) getActivity()).getStreamerModules() != null && ((CommonActivity) getActivity()).getStreamerModules().getLiveChart() != null) {
                return ((CommonActivity) getActivity()).getStreamerModules().getLiveChart();
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean isStreamingCanBeAdded(String market, String financialProduct, String threadName) {
        // Rejects missing product, missing or empty market, or a detached fragment; the market is
        // not otherwise compared.
        if (financialProduct == null || market == null || market.isEmpty() || getActivity() == null) {
            return false;
        }

        // Allowed when the product matches any enabled product, ignoring case; for example "abc"
        // matches an enabled "ABC".
        for (int i = 0; i < ((CommonActivity) getActivity()).getStreamingEnabledProducts().size(); i++) {
            if (financialProduct.equalsIgnoreCase(((CommonActivity) getActivity()).getStreamingEnabledProducts().get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the two-factor flag from AppCache as a boolean; when it is set, shows TwoFAFragment in
     * the child fragment manager, tagged with its class name and given the bundle if there is one,
     * and returns true. Otherwise it returns false and shows nothing.
     */
    public boolean openTwoFaDialog(Bundle bundle) {
        if ((boolean) (AppCache.getInstance(getActivity()).get(Constants.TWOFALOGINENABLE))) {

            FragmentManager fragmentManagerChild = this.getChildFragmentManager();

            TwoFAFragment twofaFrgName = new TwoFAFragment();
            if (bundle != null) {
                twofaFrgName.setArguments(bundle);
            }
            twofaFrgName.show(fragmentManagerChild, twofaFrgName.getClass().getSimpleName());

            return true;
        }
        return false;
    }

    /**
     * Returns the live map itself, so changes the caller makes affect what later logins subscribe
     * to again.
     */
    public ConcurrentMap<String, List<SubScriberStreamer>> getListOfStreamingTopics() {
        return activeStreamingTopics;
    }

    /**
     * Swaps the whole map reference; the previous map is no longer used by this fragment.
     */
    public void setListOfStreamingTopics(ConcurrentMap<String, List<SubScriberStreamer>> listOfStreamingTopics) {
        activeStreamingTopics = listOfStreamingTopics;
    }


    /**
     * Getter and setter for the UI streaming switch described on its field.
     */
    public boolean ismDisableStreamingToUI() {
        return mDisableStreamingToUI;
    }

    public void setmDisableStreamingToUI(boolean mDisableStreamingToUI) {
        this.mDisableStreamingToUI = mDisableStreamingToUI;
    }

    /**
     * Sets the title only on the mobile or tablet main activity; on any other host the call does
     * nothing.
     */
    public void setToolBarTitle(String title) {
        if (getActivity() != null && getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).setToolBarTitle(title);
        } else if (getActivity() != null && getActivity() instanceof MainTabletAcivity){
            ((MainTabletAcivity) getActivity()).setToolBarTitle(title);
        }
    }

    public void setToolBarTitle(CharSequence title) {
        if (getActivity() != null && getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).setToolBarTitle(title);
        } else if (getActivity() != null && getActivity() instanceof MainTabletAcivity){
            ((MainTabletAcivity) getActivity()).setToolBarTitle(title);
        }
    }

    /**
     * Tablet only: sets the product icon on the toolbar's left icon view and the symbol as the
     * icon title.
     */
    public void setToolBarProductIcon(String productCode, String market, String symbolCode) {
        if (getActivity() != null && getActivity() instanceof MainTabletAcivity) {
            PoemsMobileUtils.setProductIcon(getActivity(), productCode, market, ((MainTabletAcivity) getActivity()).getIconTextLeft());
            ((MainTabletAcivity) getActivity()).setIconTextTitle(symbolCode);
        }
    }

    /**
     * These three toolbar helpers act only on the mobile main activity and do nothing elsewhere.
     */
    public void hideToolBarIcon() {
        if (getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).hideToolbarProductIcon();
        }
    }

    public void hideToolBarTitle() {
        if (getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).hideToolBarTitle();
        }
    }

    public void showToolBarTitle() {
        if (getActivity() instanceof MainMobileActivity) {
            ((MainMobileActivity) getActivity()).showToolBarTitle();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<LoginStreamer> getLoginOrLogoutData() {
        return loginOrLogoutData;
    }

    /**
     * Copies the entries into the existing list, so the list held by the caller and the stored
     * list stay separate objects.
     */
    public void setLoginOrLogoutData(List<LoginStreamer> listOfStreamingData) {
        loginOrLogoutData.clear();
        loginOrLogoutData.addAll(listOfStreamingData);
    }

    public boolean isFragmentInOnResumeState() {
        return isFragmentInOnResumeState;
    }

    public void setFragmentInOnResumeState(boolean fragmentInOnResumeState) {
        isFragmentInOnResumeState = fragmentInOnResumeState;
    }

    public boolean isLogOutRequiredOnPause() {
        return isLogOutRequiredOnPause;
    }

    public void setLogOutRequiredOnPause(boolean logOutRequiredOnPause) {
        this.isLogOutRequiredOnPause = logOutRequiredOnPause;
    }

    /**
     * Does nothing when this fragment holds no login data. Otherwise it removes the first stored
     * entry that matches market, product (both ignoring case) and delay flag, then sends a logout
     * for the given streamer. For example, with stored [A, B] and a match on B, position 1 < 2, so
     * B is removed; with no match the position ends at 2 and nothing is removed, but the logout is
     * still sent.
     */
    public void logOutFromConnection(LoginStreamer loginStreamer) {
        if (loginOrLogoutData.isEmpty()) {
            return;
        }
        
        MSFLog.msg(TAG, getName() + " logOutFromConnection" + loginStreamer.toString());

        int position;
        for (position = 0; position < loginOrLogoutData.size(); position++) {
            if (loginOrLogoutData.get(position).getMarket().equalsIgnoreCase(loginStreamer.getMarket()) && loginOrLogoutData.get(position).getProduct().equalsIgnoreCase(loginStreamer.getProduct()) && loginOrLogoutData.get(position).isDelayedStreaming() == (loginStreamer.isDelayedStreaming())) {
                break;
            }
        }

        List<LoginStreamer> logoutData = new ArrayList<>();
        logoutData.add(loginStreamer);
        if (position < loginOrLogoutData.size()) {
            loginOrLogoutData.remove(position);
        }

        StreamerController.getInstance().sendLogOutStreamingRequest(logoutData);
    }

    @Override
    public List<String> getSubScribedTopics() {
        // Returns the live list used for the stored topic strings.
        return pmpTopics;
    }

    //Call this method only on onCreateView of Fragment
    public void adjustFontScale(Configuration configuration) {

        // Acts only when the user's font preference is above 0 and the system scale is at least
        // 1.0. A subclass that asks for a font change has the scale capped at 1.15, and the
        // display's scaledDensity becomes 1.15 × density, for example 2.3 at density 2.0.
        // Otherwise the host activity restricts font scaling.
        MSFLog.msg(TAG, "fontScale=" + configuration.fontScale);

        if (PoemsMobileUtils.getFontPrefer(getContext()) > 0 && configuration.fontScale >= 1.0f) {
            if (isFontChangeRequired()) {
                MSFLog.msg(TAG, "font too big. scale down...");
                configuration.fontScale = 1.15f;

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                metrics.scaledDensity = configuration.fontScale * metrics.density;
                // Newer API levels apply the configuration through createConfigurationContext;
                // older ones update the base context's resources directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    getActivity().getBaseContext().createConfigurationContext(configuration);
                } else {
                    Resources resources = getActivity().getBaseContext().getResources();
                    resources.updateConfiguration(configuration, metrics);
                }
            } else if (getActivity() != null) {
                ((CommonActivity) getActivity()).restrictFontScaling();
            }
        } else {
            ((CommonActivity) getActivity()).restrictFontScaling();
        }
    }

    /**
     * Default false, so adjustFontScale takes the restrict-scaling branch unless a subclass
     * overrides this.
     */
    public boolean isFontChangeRequired() {
        return false;
    }

    /**
     * When false, loginSuccessFull skips logOutOtherConnections entirely.
     */
    public boolean isLogOutOthersRequired() {
        return isLogOutOthersRequired;
    }

    public void setLogOutOthersRequired(boolean logOutOthersRequired) {
        isLogOutOthersRequired = logOutOthersRequired;
    }

    /**
     * When false, stream responses never start the refresh timer, so updateStreamingResponseToUI
     * is not driven by this class.
     */
    public boolean isTimerRequired() {
        return isTimerRequired;
    }

    public void setTimerRequired(boolean timerRequired) {
        isTimerRequired = timerRequired;
    }

    /* Sends a new login request for a matching connection that was logged out
    while this fragment still has active streaming topics. */
    @Override
    public void handleLogoutStreamingConnection(String product, String market, boolean isDelayedStreaming) {
        // At most 5 attempts per resume: the counter grows even when no login is sent, so the
        // sixth and later calls return at once until callOnResume resets it.
        if (countForReLogin >= 5) {
            return;
        }
        countForReLogin++;

        if (isAdded() && isFragmentInOnResumeState()) {
            // A login is sent only for stored entries that match product and market (ignoring
            // case) and the delay flag, and only while there are active topics that would need the
            // connection.
            if (loginOrLogoutData != null && activeStreamingTopics != null && !activeStreamingTopics.isEmpty()) {
                for (LoginStreamer dataModel : loginOrLogoutData) {
                    if (dataModel.getProduct().equalsIgnoreCase(product) && dataModel.getMarket().equalsIgnoreCase(market) && dataModel.isDelayedStreaming() == isDelayedStreaming) {
                        ArrayList<LoginStreamer> data = new ArrayList<LoginStreamer>();
                        data.add(dataModel);
                        StreamerController.getInstance().sendStreamingLoginRequest(data);
                    }
                }
            }
        }
    }

    /**
     * When false, unsubscribeOnPaused leaves the server-side subscriptions in place on pause.
     */
    public boolean isUnSubscribeRequiredOnPause() {
        return isUnSubscribeRequiredOnPause;
    }

    public void setUnSubscribeRequiredOnPause(boolean unSubscribeRequiredOnPause) {
        isUnSubscribeRequiredOnPause = unSubscribeRequiredOnPause;
    }

    /**
     * Default false; returning true registers the fragment as a streamer listener on resume and
     * skips logoutFromOtherScreens.
     */
    public boolean isStreamerComponentCanBeAdded() {
        return false;
    }

    private void logoutFromOtherScreens() {
        // Logs out every connection only for a top-level fragment that neither registers as a
        // listener nor contains a quotes header, and whose screen is not one that streams
        // according to PoemsMobileUtils.
        if (!isStreamerComponentCanBeAdded() && !PoemsMobileUtils.isContainsQuotesHeader(this)) {
            if (isTopLevelFragment()) {
                if (!PoemsMobileUtils.isStreamingContaingMainScreen(this)) {
                    StreamerController.getInstance().sendAllLogOutStreamingRequest();
                }

            }
        }
    }

    private boolean isTopLevelFragment() {
        MSFLog.msg("IS IT SUBCOMPONENT::" + getParentFragment() + "::::" + (getParentFragment() == null));
        // A fragment with no parent fragment counts as top level.
        return getParentFragment() == null;
    }

    private void logOutOtherConnections() {

        // Unused connections are logged out at once when the utility allows it; otherwise the FX
        // rates screen still does it, 250 ms later, through a new Handler on the calling thread's
        // looper.
        if (isLogOutOthersRequired() && PoemsMobileUtils.isOthersLogoutRequired(this)) {
            StreamerController.getInstance().logOutWhichAreNotInUse();


        } else if (this instanceof FXInvestRatesFragment && getActivity() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    StreamerController.getInstance().logOutWhichAreNotInUse();
                }
            }, 250);

        }
    }

    /**
     * Default false; subclasses with collapsible content override it.
     */
    public boolean isExpanded() {
        return false;
    }

    /**
     * @param fragmentname name of the event to log
     */
    public void logFlurryEvent(String fragmentname) {
        // Sends a bare Flurry event with the given name.
        FlurryAgent.logEvent(fragmentname);
    }

    /**
     * By default the event name is the subclass name; subclasses can override it.
     */
    public String getFlurryEventName() {
        return getName();
    }

    /**
     * Reads the arguments as key, value pairs. An odd count logs a message and drops the trailing
     * key, so ("a", "1", "b") gives {a=1}. A repeated key keeps its last value, and with no
     * complete pair nothing is sent.
     */
    public void sendFlurryEventParams(String... flurryValueSplit) {
        if (flurryValueSplit.length % 2 != 0) {
            MSFLog.msg("Please pass key values.");
        }
        Map<String, String> articleParams = new HashMap<String, String>();
        // The loop moves past each key and its value together: ++i inside put moves to the value,
        // and the loop's i++ moves to the next key.
        for (int i = 0; i + 1 < flurryValueSplit.length; i++) {
            articleParams.put(flurryValueSplit[i], flurryValueSplit[++i]);
        }
        if (!articleParams.isEmpty()) {
            FlurryAgent.logEvent(getFlurryEventName(), articleParams);
        }
    }

    /**
     * Returns the connection key of the first active list that contains the topic, ignoring case,
     * or null when none does. An exception during the search, for example from a null topic, is
     * logged and also gives null.
     */
    @Override
    public String getTheKeyForWhichTopicBelongsTo(String pmpTopicStreamer) {
        try {
            for (Map.Entry<String, List<SubScriberStreamer>> each : activeStreamingTopics.entrySet()) {
                for (SubScriberStreamer subscribed : each.getValue()) {
                    MSFLog.msg("STREAMER TOPIC- " + pmpTopicStreamer + "current topic" + subscribed.getPmpTopic());
                    if (pmpTopicStreamer.equalsIgnoreCase(subscribed.getPmpTopic())) {
                        return each.getKey();
                    }
                }
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * Subclass hooks called at the end of onResume and onPause, after the base streaming work.
     */
    public abstract void onFragmentResume();

    public abstract void onFragmentPause();

    /**
     * Default false, meaning the key event was not consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void hidedKeyBoard() {

    }

    /**
     * When a subclass returns true, initializeTabletOnResume hides the tablet toolbar for it.
     */
    public boolean isFullScreenModeForTablet() {
        return false;
    }

    /**
     * Layout resource inflated by onCreateView.
     */
    protected abstract int setContentViewLayout();

    /**
     * Empty defaults for the event and dialog listener interfaces.
     */
    @Override
    public void onDataReceived(@NonNull String key, @NonNull Object object) {

    }

    @Override
    public void onFailure(CommonDialogFragment dialogFragment) {

    }

    @Override
    public void onSuccessDialog(CommonDialogFragment dialogFragment, Bundle bundle) {

    }

    /**
     * Subclasses that override this are expected to call super.
     */
    @CallSuper
    public void collapse() {
    }

    /**
     * Gives callers this fragment as the streamer listener.
     */
    public IStreamerResponseListener getStreamerListener() {
        return this;
    }

    /**
     * Null by default; the value is passed to PoemsTabletUtils.setToolBarComponent when the tablet
     * toolbar is shown.
     */
    @Override
    public String getToolBarComponent() {
        return null;
    }

    @Override
    public void titleClicked(View view) {

    }

    /**
     * Only logs; subclasses override it to handle back presses from the tablet toolbar.
     */
    @Override
    public void backClicked(View view) {
        MSFLog.msg(TAG, "back clicked");
    }

    /**
     * These tablet toolbar setters cast the host without checking, so they may only be called when
     * the host is MainTabletAcivity; otherwise the cast throws.
     */
    public void setBackVisibility(boolean isVisible) {
        ((MainTabletAcivity) getActivity()).setBackVisibility(isVisible);
    }
    public void setTitleText(String title) {

        ((MainTabletAcivity) getActivity()).setToolBarTitle(title);
    }

    public void setIconTextLeftText(String title) {

        ((MainTabletAcivity) getActivity()).setIconTextLeftText(title);
    }

    public void setIconTextTitle(String title) {

        ((MainTabletAcivity) getActivity()).setIconTextTitle(title);
    }

    public void setIconTextRight(String title) {

        ((MainTabletAcivity) getActivity()).setIconTextRight(title);
    }

    public void setSwitchLeft(String title) {

        ((MainTabletAcivity) getActivity()).setSwitchLeft(title);
    }

    public void setSwitchRight(String title) {

        ((MainTabletAcivity) getActivity()).setSwitchRight(title);
    }

    public void setSpinnerFirst(SpinnerAdapter adapter) {
        ((MainTabletAcivity) getActivity()).setSpinnerFirst(adapter);
    }

    public void setSpinnerSecond(SpinnerAdapter adapter) {
        ((MainTabletAcivity) getActivity()).setSpinnerSecond(adapter);
    }

    public void setSpinnerThird(SpinnerAdapter adapter) {
        ((MainTabletAcivity) getActivity()).setSpinnerThird(adapter);
    }

    public void setSpinnerFourth(SpinnerAdapter adapter) {
        ((MainTabletAcivity) getActivity()).setSpinnerFourth(adapter);
    }
    public void setMenuVisibilityTab(boolean isVisible)
    {
        // Unlike the setters above, this checks the host type and does nothing on other
        // activities.
        if(getActivity() instanceof MainTabletAcivity) ((MainTabletAcivity) getActivity()).setMenuVisibilityTab(isVisible);
    }

    /**
     * Empty defaults for the tablet toolbar listener interface; subclasses override the callbacks
     * their toolbar layout uses.
     */
    @Override
    public void toolBarFirstSpinnerClicked(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void toolbarIconLeftClicked(View view) {

    }

    @Override
    public void toolbarIconTxtClicked(View view) {

    }

    @Override
    public void toolbarIconRightClicked(View view) {

    }

    @Override
    public void toolbarOrderSearchClicked(View view) {

    }

    @Override
    public void toolbareditableTitleBeforeTextChanged(CharSequence charSequence, int start, int after, int count) {

    }

    @Override
    public void toolbareditableTitleOnTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void toolbareditableTitleafterTextChanged(Editable editable) {

    }

    @Override
    public void toolbarSearchRightBeforeTextChanged(final CharSequence charSequence, int start, final int count, final int after) {

    }

    @Override
    public void toolbarSearchRightOnTextChanged(CharSequence charSequence, int start, final int before, int count) {

    }

    @Override
    public void toolbarSearchRightafterTextChanged(Editable editable) {

    }

    @Override
    public void toolbarSwitchLeftClicked(View view) {

    }

    @Override
    public void toolbarSwitchRightClicked(View view) {

    }

    @Override
    public void toolbarSwitchSecondClicked(View view) {

    }

    @Override
    public void toolbarSwitchThirdClicked(View view) {

    }

    @Override
    public void toolbarSpinnerFirstSelected(AdapterView<?> parent, View v, int position, long id) {
    }

    @Override
    public void toolbarSpinnerSecondSelected(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void toolbarSpinnerSecondTouchListener(View view, MotionEvent event) {

    }

    @Override
    public void toolbarSpinnerThirdSelected(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void toolbarSpinnerThirdTouchListener(View view, MotionEvent event) {

    }

    @Override
    public void toolbarSpinnerFourthSelected(AdapterView<?> parent, View v, int position, long id) {

    }

    @Override
    public void toolbarSorHeatMapClickListener(View view) {

    }

    /**
     * Read by initializeTabletOnResume to decide whether this fragment becomes the toolbar click
     * listener.
     */
    public boolean isToolBarClickNeeded() {
        return isToolBarClickNeeded;
    }

    public void setToolBarClickNeeded(boolean toolBarClickNeeded) {
        isToolBarClickNeeded = toolBarClickNeeded;
    }

    /**
     * Puts a search component in the tablet toolbar's center slot with the watchlist flag set and
     * this fragment attached as its listener.
     */
    public void setUpsearchFragmentForTablet()
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.TAB_WATCHLIST, true);
        SearchComponentView searchComponentView = new SearchComponentView();
        searchComponentView.setArguments(bundle);
        searchComponentView.onAttachListenerToParentFragment(this);
        ((MainTabletAcivity) getActivity()).setToolbarCenterFragment(searchComponentView);
    }

    /**
     * Returns whatever fragment the tablet activity currently holds in the toolbar center.
     */
    public Fragment getCenterFragment()
    {
        return (((MainTabletAcivity) getActivity()).getToolbarCenterFragment());
    }

    /**
     * Like the method above, but with the "KEY" flag and no spinner. The spinner is hidden and the
     * alert title set only after the component has been handed to the activity.
     */
    public void setUpsearchFragmentWithoutSpinnerForTablet()
    {
        SearchComponentView searchComponentView = new SearchComponentView();
        searchComponentView.onAttachListenerToParentFragment(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY",true);
        searchComponentView.setArguments(bundle);
        ((MainTabletAcivity) getActivity()).setToolbarCenterFragment(searchComponentView);
        searchComponentView.hideSpinnerView();
        searchComponentView.setAlertTitle("+" + getActivity().getResources().getString(com.brivibex.core.R.string.ALERT_ADDALERT));
    }

    public boolean dismissTabPopUp()
    {
       // Returns the tablet activity's result, which tells the caller whether a popup was closed.
       return ((MainTabletAcivity) getActivity()).closePopUp();
    }

    /**
     * Clears the tablet toolbar's center slot.
     */
    public void removeSearchFragmentForTablet()
    {
       ((MainTabletAcivity) getActivity()).removeToolbarCenterFragment();
    }

    /**
     * Runs only the Fragment implementation, skipping this class's streaming setup and the
     * onFragmentResume hook.
     */
    public void callOnResumeToSkip()
    {
        super.onResume();
    }

    /**
     * Runs only the Fragment implementation, skipping this class's unsubscribe and logout steps
     * and the onFragmentPause hook.
     */
    public void callOnPauseToSkip()
    {
        super.onPause();
    }

    /**
     * The following helpers hand fragments to the tablet activity's header and FX slots, or remove
     * the header; they require the tablet host.
     */
    public void setUpHeaderFragmentForTablet(QuotesHeaderFragment quotesHeaderFragment)
    {
       ((MainTabletAcivity) getActivity()).setQuotesHeaderFragment(quotesHeaderFragment);

    }

    public void setUpFXFragmentForTablet(StockOnlineFormsFragment onlineFormsFragment)
    {

       ((MainTabletAcivity) getActivity()).setFxConversionTabletFragment(onlineFormsFragment);
    }

    public void removeHeaderFragmentForTablet()
    {
        ((MainTabletAcivity) getActivity()).removeHeaderFragment();
    }

    /**
     * Lowercases the code and shows the drawable of the same name; the country must be non-null.
     * Unknown codes show the volatility-0 image and log the code.
     */
    public void setImageFlag(String country, ImageView imageView) {
        switch (country.toLowerCase()) {
            case "ar":
                imageView.setImageResource(R.drawable.ar);
                break;

            case "at":
                imageView.setImageResource(R.drawable.at);
                break;


            case "au":
                imageView.setImageResource(R.drawable.au);
                break;


            case "be":
                imageView.setImageResource(R.drawable.be);
                break;


            case "br":
                imageView.setImageResource(R.drawable.br);
                break;


            case "ca":
                imageView.setImageResource(R.drawable.ca);
                break;


            case "ch":
                imageView.setImageResource(R.drawable.ch);
                break;


            case "cl":
                imageView.setImageResource(R.drawable.cl);
                break;


            case "cn":
                imageView.setImageResource(R.drawable.cn);
                break;


            case "co":
                imageView.setImageResource(R.drawable.co);
                break;


            case "cz":
                imageView.setImageResource(R.drawable.cz);
                break;


            case "de":
                imageView.setImageResource(R.drawable.de);
                break;
            case "dk":
                imageView.setImageResource(R.drawable.dk);
                break;
            case "emu":
                imageView.setImageResource(R.drawable.emu);
                break;
            case "es":
                imageView.setImageResource(R.drawable.es);
                break;
            case "fi":
                imageView.setImageResource(R.drawable.fi);
                break;
            case "fr":
                imageView.setImageResource(R.drawable.fr);
                break;

            case "gr":
                imageView.setImageResource(R.drawable.gr);
                break;
            case "hk":
                imageView.setImageResource(R.drawable.hk);
                break;
            case "hu":
                imageView.setImageResource(R.drawable.hu);
                break;
            case "id":
                imageView.setImageResource(R.drawable.id);
                break;

            case "ie":
                imageView.setImageResource(R.drawable.ie);
                break;
            case "in":
                imageView.setImageResource(R.drawable.in);
                break;
            case "is":
                imageView.setImageResource(R.drawable.is);
                break;
            case "it":
                imageView.setImageResource(R.drawable.it);
                break;
            case "jp":
                imageView.setImageResource(R.drawable.jp);
                break;
            case "kr":
                imageView.setImageResource(R.drawable.kr);
                break;

            case "mx":
                imageView.setImageResource(R.drawable.mx);
                break;
            case "nl":
                imageView.setImageResource(R.drawable.nl);
                break;
            case "no":
                imageView.setImageResource(R.drawable.no);
                break;
            case "nz":
                imageView.setImageResource(R.drawable.nz);
                break;
            case "pl":
                imageView.setImageResource(R.drawable.pl);
                break;
            case "pt":
                imageView.setImageResource(R.drawable.pt);
                break;

            case "ro":
                imageView.setImageResource(R.drawable.ro);
                break;
            case "ru":
                imageView.setImageResource(R.drawable.ru);
                break;
            case "se":
                imageView.setImageResource(R.drawable.se);
                break;
            case "sg":
                imageView.setImageResource(R.drawable.sg);
                break;
            case "sk":
                imageView.setImageResource(R.drawable.sk);
                break;
            case "tr":
                imageView.setImageResource(R.drawable.tr);
                break;

            case "uk":
                imageView.setImageResource(R.drawable.uk);
                break;
            case "us":
                imageView.setImageResource(R.drawable.us);
                break;
            case "za":
                imageView.setImageResource(R.drawable.za);
                break;
            case "il":
                imageView.setImageResource(R.drawable.il);
                break;

            // Fallback for any code not listed above, for example "xx".
            default:
                imageView.setImageResource(R.drawable.img_volatility_0);
                MSFLog.msg("rtk", "Flag : "+country);
                break;

        }
    }

    public void setVolatility(int volatility, ImageView imageView, TextView textView) {
        // The text view is hidden first and shown again only for level 0; values outside 0 to 3
        // leave the image unchanged with the text hidden.
        textView.setVisibility(View.GONE);
        switch (volatility) {
            case 0:
                textView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.img_volatility_0);
                break;
            case 1:
                imageView.setImageResource(R.drawable.img_volatility_1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.img_volatility_2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.img_volatility_3);
                break;

        }
    }

    /**
     * True only for the listed durations, 7, 30, 90, 180 and 1230; any other value, such as 365,
     * gives false.
     */
    public static boolean isUpdateIndicatorDataAsPerDuration(int latestNiindicatorDuration){
        return  (latestNiindicatorDuration == 7 || latestNiindicatorDuration == 30 ||
                latestNiindicatorDuration == 90 || latestNiindicatorDuration == 180 || latestNiindicatorDuration == 1230);
    }

}
