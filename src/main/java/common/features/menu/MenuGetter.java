/*
 * Turns a tap on a child of the expandable global menu into navigation on the hosting
 * CommonActivity. moveToSelectedMenu reads the child's id and compares it case-insensitively with
 * known ids. For most ids it first sends a logout for all streaming requests. It then calls the
 * matching activity method with a bundle from getBundleForMenuScreen and the flags from
 * isAddToStack and isReplaceStack. Static helpers store and read the last selected menu id in
 * shared preferences.
 */
package common.features.menu;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brivibex.poems.globalmenu.Menu;

import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import streamer.StreamerController;

import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;

/**
 * This class is used for menu binding.
 * <p/>
 * Moving to selected menu.
 *
 * Setting and retrieving last menu
 */
public class MenuGetter {

    /**
     * Every lookup reads getChild(group, child).getId(). isPortfolio, isProfitAndLoss, isDiscover
     * and isChildAvailable return a fallback when this is null; moveToSelectedMenu and isLogOut
     * call it directly.
     */
    private MSFExpandableListAdapter<Integer, Menu> mGlobalMenu = null;
    /**
     * Serves both as the Context for the tablet check and, cast to CommonActivity, as the target
     * of every navigation.
     */
    private Context mContext = null;

    /**
     * The context is stored as given. A context that is not a CommonActivity fails with
     * ClassCastException only when moveToSelectedMenu navigates, not here.
     */
    public MenuGetter(Context context, MSFExpandableListAdapter<Integer, Menu> adapter)
    {
        mGlobalMenu = adapter;
        mContext = context;
    }


    /**
     * Moving to menu screen
     */
    public void moveToSelectedMenu(int groupPosition, int childPosition, int containerViewId) {

        // Each branch fetches the child again and compares its id ignoring case, so "watchlist"
        // and "Watchlist" both reach this branch. An id matching no branch does nothing.
        if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Watchlist")) {
            // Watchlist, OrderStatus, TopMover, FXInvest and Logout skip sendAllLogoutWhenMenu;
            // every other branch calls it before navigating.
            moveToWatchlistMenuScreen(getBundleForMenuScreen("Watchlist"), (CommonActivity) mContext, containerViewId);
        } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Trade")) {
            // The streaming logout is issued before the activity switches screens. If it throws,
            // the error is only logged and navigation still happens.
            sendAllLogoutWhenMenu();
            moveToTradeMenuScreen(getBundleForMenuScreen("Trade"), (CommonActivity) mContext, containerViewId);

        } else


            if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("OrderStatus")) {
                moveToOrderStatusMenuScreen(getBundleForMenuScreen("OrderStatus"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Alert")) {
                sendAllLogoutWhenMenu();

                moveToAlertsMenuScreen(getBundleForMenuScreen("Alert"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Discover")) {
                sendAllLogoutWhenMenu();

                moveToDiscoverScreen(getBundleForMenuScreen("Discover"), (CommonActivity) mContext, containerViewId);

            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("TopMover")) {
                moveToTopMoversMenuScreen(getBundleForMenuScreen("TopMover"), (CommonActivity) mContext, containerViewId);

            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("News")) {
                sendAllLogoutWhenMenu();

                moveToNewsMenuScreen(getBundleForMenuScreen("News"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("UTBasket")) {
                sendAllLogoutWhenMenu();

                moveToBasketMenuScreen(getBundleForMenuScreen("UTBasket"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Portfolio")) {
                sendAllLogoutWhenMenu();

                moveToPortfolioMenuScreen(getBundleForMenuScreen("Portfolio"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("RegularSavingsPlan")) {
                sendAllLogoutWhenMenu();

                moveToRegularSavingPlanScreen(getBundleForMenuScreen("RegularSavingsPlan"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("OSPayment")) {
                sendAllLogoutWhenMenu();

                moveToOSPaymentMenuScreen(getBundleForMenuScreen("OSPayment"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("OnlineForms")) {
                sendAllLogoutWhenMenu();

                moveToOnlineFormsScreen(getBundleForMenuScreen("OnlineForms"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("ProfitnLoss")) {
                sendAllLogoutWhenMenu();

                moveToPNLMenuScreen(getBundleForMenuScreen("ProfitnLoss"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("TransactionHistory")) {
                sendAllLogoutWhenMenu();

                moveTransactionHistoryMenuScreen(getBundleForMenuScreen("TransactionHistory"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("FXInvest")) {
                moveToFXInvestMenuScreen(getBundleForMenuScreen("FXInvest"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Settings")) {
                sendAllLogoutWhenMenu();
                // Constants.setting is reset to "0" before navigation, so the Settings screen
                // opens with that shared value already cleared.
                Constants.setting = "0";
                moveToSettingsMenuScreen(getBundleForMenuScreen("Settings"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Help")) {
                sendAllLogoutWhenMenu();

                moveToHelpMenuScreen(getBundleForMenuScreen("Help"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("EconomicCalendar")) {
                sendAllLogoutWhenMenu();

                moveToEconomicCalendarScreen(getBundleForMenuScreen("EconomicCalendar"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Logout")) {
                // Logout builds no bundle and reads no stack flags; moveToLogout supplies its own
                // fixed arguments.
                moveToLogout((CommonActivity) mContext);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("eStatement")) {
                sendAllLogoutWhenMenu();

                moveToEStatementMenuScreen(getBundleForMenuScreen("eStatement"), (CommonActivity) mContext, containerViewId);
            } else if (mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("inbox")) {
                sendAllLogoutWhenMenu();
                moveToInboxMenuScreen(getBundleForMenuScreen("inbox"), (CommonActivity) mContext, containerViewId);
            }

    }


    /**
     * Returns false when there is no adapter instead of throwing. isProfitAndLoss and isDiscover
     * use the same guard.
     */
    public boolean isPortfolio(int groupPosition, int childPosition) {

        if (null != mGlobalMenu)
            return mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Portfolio");


        return false;
    }

    public boolean isProfitAndLoss(int groupPosition, int childPosition) {
        if (null != mGlobalMenu) {
            return mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("ProfitnLoss");
        }
        return false;
    }

    public boolean isDiscover(int groupPosition, int childPosition) {
        if (null != mGlobalMenu) {
            return mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Discover");
        }
        return false;
    }

    /**
     * Unlike the checks above, this reads the adapter without a null check, so an adapter must be
     * set.
     */
    public boolean isLogOut(int groupPosition, int childPosition) {
        return mGlobalMenu.getChild(groupPosition, childPosition).getId().equalsIgnoreCase("Logout");
    }

    /**
     * Only Trade gets a bundle. Every other id returns null, whether or not it is listed, so those
     * screens receive no arguments. For example, "Trade" on a phone gives
     * {MENU_SEARCH_TO_TRADE="1"}, and "News" gives null.
     */
    public Bundle getBundleForMenuScreen(String id) {
        if (id.equalsIgnoreCase("Watchlist")) {
            return null;
        } else if (id.equalsIgnoreCase("Trade")) {
            Bundle bundle = new Bundle();
            bundle.putString("MENU_SEARCH_TO_TRADE", "1");
            // On tablets SEARCH_FULL_WIDTH is put as true. On phones the key is left out rather
            // than set to false.
            if (PoemsMobileUtils.isTablet(mContext))
                bundle.putBoolean(Constants.SEARCH_FULL_WIDTH, true);

            return bundle;
        } else if (id.equalsIgnoreCase("OrderStatus")) {
            return null;
        } else if (id.equalsIgnoreCase("Alert")) {
            return null;
        } else if (id.equalsIgnoreCase("TopMover")) {
            return null;
        } else if (id.equalsIgnoreCase("News")) {
            return null;
        } else if (id.equalsIgnoreCase("UTBasket")) {
            return null;
        } else if (id.equalsIgnoreCase("Portfolio")) {
            return null;
        } else if (id.equalsIgnoreCase("RegularSavingsPlan")) {
            return null;
        } else if (id.equalsIgnoreCase("OSPayment")) {
            return null;
        } else if (id.equalsIgnoreCase("OnlineForms")) {
            return null;
        } else if (id.equalsIgnoreCase("TransactionHistory")) {
            return null;
        } else if (id.equalsIgnoreCase("FXInvest")) {
            return null;
        } else if (id.equalsIgnoreCase("Settings")) {

            return null;
        } else if (id.equalsIgnoreCase("Help")) {
            return null;
        } else if (id.equalsIgnoreCase("EconomicCalendar")) {
            return null;
        } else if (id.equalsIgnoreCase("ProfitnLoss")) {
            return null;
        } else if (id.equalsIgnoreCase("Discover")) {
            return null;
        } else if (id.equalsIgnoreCase("eStatement")) {
        return null;
         } else if (id.equalsIgnoreCase("inbox")) {
            return null;
    }
        return null;

    }

    /**
     * Every branch and the fallback return true, so the result is true for any id, listed or not.
     * The per-id branches are where a single screen's value would differ.
     */
    public boolean isAddToStack(String id) {
        if (id.equalsIgnoreCase("Watchlist")) {
            return true;
        } else if (id.equalsIgnoreCase("Trade")) {
            return true;
        } else if (id.equalsIgnoreCase("OrderStatus")) {
            return true;
        } else if (id.equalsIgnoreCase("Alert")) {
            return true;
        } else if (id.equalsIgnoreCase("TopMover")) {
            return true;
        } else if (id.equalsIgnoreCase("News")) {
            return true;
        } else if (id.equalsIgnoreCase("UTBasket")) {
            return true;
        } else if (id.equalsIgnoreCase("Portfolio")) {
            return true;
        } else if (id.equalsIgnoreCase("RegularSavingsPlan")) {
            return true;
        } else if (id.equalsIgnoreCase("OSPayment")) {
            return true;
        } else if (id.equalsIgnoreCase("OnlineForms")) {
            return true;
        } else if (id.equalsIgnoreCase("TransactionHistory")) {
            return true;
        } else if (id.equalsIgnoreCase("FXInvest")) {
            return true;
        } else if (id.equalsIgnoreCase("Settings")) {
            return true;
        } else if (id.equalsIgnoreCase("Help")) {
            return true;
        } else if (id.equalsIgnoreCase("EconomicCalendar")) {
            return true;
        } else if (id.equalsIgnoreCase("ProfitnLoss")) {
            return true;
        } else if (id.equalsIgnoreCase("Discover")) {
            return true;
        } else if (id.equalsIgnoreCase("eStatement")) {
        return true;
        } else if (id.equalsIgnoreCase("inbox")) {
            return true;
        }
        return true;
    }

    /**
     * Has the same shape as isAddToStack and is also true for any id. Each moveTo helper below
     * reads both flags using the same id string that moveToSelectedMenu matched.
     */
    public boolean isReplaceStack(String id) {
        if (id.equalsIgnoreCase("Watchlist")) {
            return true;
        } else if (id.equalsIgnoreCase("Trade")) {
            return true;
        } else if (id.equalsIgnoreCase("OrderStatus")) {
            return true;
        } else if (id.equalsIgnoreCase("Alert")) {
            return true;
        } else if (id.equalsIgnoreCase("TopMover")) {
            return true;
        } else if (id.equalsIgnoreCase("News")) {
            return true;
        } else if (id.equalsIgnoreCase("UTBasket")) {
            return true;
        } else if (id.equalsIgnoreCase("Portfolio")) {
            return true;
        } else if (id.equalsIgnoreCase("RegularSavingsPlan")) {
            return true;
        } else if (id.equalsIgnoreCase("OSPayment")) {
            return true;
        } else if (id.equalsIgnoreCase("OnlineForms")) {
            return true;
        } else if (id.equalsIgnoreCase("TransactionHistory")) {
            return true;
        } else if (id.equalsIgnoreCase("FXInvest")) {
            return true;
        } else if (id.equalsIgnoreCase("Settings")) {
            return true;
        } else if (id.equalsIgnoreCase("Help")) {
            return true;
        } else if (id.equalsIgnoreCase("ProfitnLoss")) {
            return true;
        } else if (id.equalsIgnoreCase("EconomicCalendar")) {
            return true;
        } else if (id.equalsIgnoreCase("Discover")) {
            return true;
        }  else if (id.equalsIgnoreCase("eStatement")) {
        return true;
        } else if (id.equalsIgnoreCase("inbox")) {
            return true;
        }
        return true;
    }

    /**
     * Each moveTo helper forwards the bundle and container view id to its CommonActivity method
     * and adds the two stack flags looked up by the screen's id.
     */
    public void moveToSettingsMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToSettingsScreen(bundle, containerViewId, isAddToStack("Settings"), isReplaceStack("Settings"));
    }

    /**
     * Public, like the Settings, Watchlist, PNL and eStatement helpers, so it can be called
     * outside moveToSelectedMenu with a caller-built bundle.
     */
    public void moveToTradeMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToTradeMenuScreen(bundle, containerViewId, isAddToStack("Trade"), isReplaceStack("Trade"));
    }

    private void moveToHelpMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToHelpFragment(bundle, containerViewId, isAddToStack("Help"), isReplaceStack("Help"));
    }

    private void moveToEconomicCalendarScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToEconomicCalendarFragment(bundle, containerViewId, isAddToStack("EconomicCalendar"), isReplaceStack("EconomicCalendar"));
    }

    private void moveToFXInvestMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToFXInvestFragment(bundle, containerViewId, isAddToStack("FXInvest"), isReplaceStack("FXInvest"));

    }

    private void moveTransactionHistoryMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToTransactionHistoryFragment(bundle, containerViewId, isAddToStack("TransactionHistory"), isReplaceStack("TransactionHistory"));

    }

    private void moveToOnlineFormsScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToOnlineFormsFragment(bundle, containerViewId, isAddToStack("OnlineForms"), isReplaceStack("OnlineForms"));

    }

    private void moveToOSPaymentMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToOutStandingFragment(bundle, containerViewId, isAddToStack("OSPayment"), isReplaceStack("OSPayment"));
    }

    private void moveToPortfolioMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToPortfolioFragment(bundle, containerViewId, isAddToStack("Portfolio"), isReplaceStack("Portfolio"));
    }

    private void moveToBasketMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToUTBasketFragment(bundle, containerViewId, isAddToStack("UTBasket"), isReplaceStack("UTBasket"));
    }

    private void moveToNewsMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {

        activity.moveToNewsFragment(bundle, containerViewId, isAddToStack("News"), isReplaceStack("News"));
    }

    private void moveToTopMoversMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToTopMoversFragment(bundle, containerViewId, isAddToStack("TopMover"), isReplaceStack("TopMover"));
    }

    private void moveToDiscoverScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        // Discover is the only screen whose activity call takes an extra trailing argument, passed
        // here as -1.
        activity.moveToDiscoverFragment(bundle, containerViewId, isAddToStack("Discover"), isReplaceStack("Discover"),-1);
    }

    private void moveToAlertsMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToAlertsFragment(bundle, containerViewId, isAddToStack("Alert"), isReplaceStack("Alert"));
    }
    private void moveToInboxMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        // The id is spelled in lowercase here, but matching ignores case, so the menu's id may use
        // any case.
        activity.moveToInbox(bundle, containerViewId, isAddToStack("inbox"), isReplaceStack("inbox"));
    }
    private void moveToOrderStatusMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToOrderStatusScreen(bundle, containerViewId, isAddToStack("OrderStatus"), isReplaceStack("OrderStatus"));
    }

    private void moveToRegularSavingPlanScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToRegularSavingPlanScreen(bundle, containerViewId, isAddToStack("RegularSavingsPlan"), isReplaceStack("RegularSavingsPlan"));
    }

    public void moveToWatchlistMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToWatchlistMenuScreen(bundle, containerViewId, isAddToStack("Watchlist"), isReplaceStack("Watchlist"));
    }

    public void moveToPNLMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveToPNL(bundle, containerViewId, isAddToStack("ProfitnLoss"), isReplaceStack("ProfitnLoss"));
    }

    public void moveToEStatementMenuScreen(Bundle bundle, CommonActivity activity, int containerViewId) {
        activity.moveEStatement(bundle, containerViewId, isAddToStack("eStatement"), isReplaceStack("eStatement"));
    }


    /**
     * Returns the group's child count when it is positive. An empty group or a missing adapter
     * returns the REQUEST_FAILED_ERROR code instead. For example, 3 children gives 3, and 0
     * children gives the error code. Callers must check for that code before using the result as a
     * count.
     */
    public int isChildAvailable(int group) {

        if (null != mGlobalMenu) {
            if (mGlobalMenu.getChildrenCount(group) > 0) {

                return mGlobalMenu.getChildrenCount(group);

            }
        }
        return Constants.ERRORCODES.REQUEST_FAILED_ERROR.value;
    }

    private void moveToLogout(CommonActivity activity) {
        // Sends a null bundle and three true flags to moveToLogin. This is the only navigation
        // here that does not use the container view id.
        activity.moveToLogin(null, true, true, true);

    }

    /**
     * Stores the id under MENU_LAST_SELECTED. Each call opens and closes its own preference
     * object, so this static helper keeps no state and needs no MenuGetter instance.
     */
    public static void setLastSelectedMenu(String menuId, Context context) {

        MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
        sharedPreference.putString("MENU_LAST_SELECTED", menuId);
        sharedPreference.close();


    }

    /**
     * Returns null when nothing has been stored, because null is the default passed for a missing
     * key.
     */
    public static String getLastSelectedMenu(Context context) {
        MSFSharedPreference sharedPreference = new MSFSharedPreference(context);
        String menuLastSelected = sharedPreference.getStringValueWithDefault("MENU_LAST_SELECTED", null);
        sharedPreference.close();
        return menuLastSelected;
    }

    /**
     * Sends a logout for all streaming requests before moving to another menu screen.
     */

    private void sendAllLogoutWhenMenu() {
        // Catches any exception, including one from getInstance, and logs its stack trace, so a
        // streamer problem never stops the menu navigation that follows.
        try {
            StreamerController.getInstance().sendAllLogOutStreamingRequest();
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }
    }

}
