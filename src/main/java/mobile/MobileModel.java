/*
 * Builds the app's main navigation menu and runs the startup requests the main screen waits on,
 * reporting results to a view presenter passed at construction. sendMenuRequest,
 * sendProductAccessRequest and sendPMPConnectionSettingsRequest each raise a shared progressCount
 * and, on whatever outcome they get, report "SUCCESS" or "ERROR" through
 * hideProgressOnFirstRequests; when the count returns to zero, the collected outcomes decide
 * between the default screen and the failure path. The menu response is split into groups and
 * handed to an expandable list adapter whose row callbacks read badge counts and menu indexes kept
 * in fields. Badge requests update those fields and refresh the adapter, while the remaining calls
 * handle a two-factor notice, push registration, a password-change prompt and token PIN
 * authentication.
 */
package mobile;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertcount.AlertCountRequest;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.checknotificationdevice.CheckNotificationDeviceRequest;
import com.brivibex.poems.globalmenu.GlobalMenuRequest;
import com.brivibex.poems.globalmenu.GlobalMenuResponse;
import com.brivibex.poems.globalmenu.Menu;
import com.brivibex.poems.pmpsettings.EnabledProduct;
import com.brivibex.poems.pmpsettings.Market;
import com.brivibex.poems.pmpsettings.PMPSettingsRequest;
import com.brivibex.poems.pmpsettings.PMPSettingsResponse;
import com.brivibex.poems.poemstokenauthenticatetoken.Headers;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenRequest;
import com.brivibex.poems.poemstokenauthenticatetoken.PoemsTokenAuthenticateTokenResponse;
import com.brivibex.poems.productaccess.ProductAccessRequest;
import com.brivibex.poems.productaccess.ProductAccessResponse;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagRequest;
import com.brivibex.poems.stockdiscoverflag.StockDiscoverFlagResponse;
import com.brivibex.poems.twofainfo.TwoFAInfoRequest;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;
import com.brivibex.poems.utbasketcount.UTBasketCountRequest;
import com.brivibex.poems.utbasketcount.UTBasketCountResponse;
import com.sg.phillip.philliptotp.otp.OtpProvider;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.gcm.MSFPush;
import common.features.menu.MSFExpandableListAdapter;
import common.features.poemstoken.generateandsaveOTP.utils.PoemsTokenUtils;
import common.features.profit_and_loss.util.PNLUtil;
import common.features.searchcomponent.ProductAccess;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;
import network.ResponseCallBackEvenForError;

import org.json.JSONObject;

import requests.GlobalMenuRequestImpl;
import requests.ProductAccessRequestImpl;
import requests.alerts.AlertsPriceListReqImpl;
import requests.pmpconnection.PMPConnectionImpl;
import requests.poemstoken.TokenRequestImpl;
import requests.stockdiscover.StockDiscoverReqImpl;
import requests.trade.utbasket.UTBasketRequestsImpl;
import requests.twofa.TwoFaRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.AppCache;
import utils.Constants;
import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

/**
 * Results go back either through mMobileViewPresenter or through mContext cast to CommonActivity
 * for loaders, dialogs, navigation and streaming settings. The Context passed in must therefore be
 * a CommonActivity on every path that makes that cast.
 */
public class MobileModel extends BaseModel implements IMainMobilePresenter {

    /**
     * Read once in the constructor, so a later theme change is not seen by this instance. It is
     * used only to pick the tablet row background selector.
     */
    private boolean isLightTheme;
    private IMainMobileViewPresenter mMobileViewPresenter = null;
    private Context mContext;
    private MSFExpandableListAdapter<Integer, Menu> menuMSFExpandableListAdapter;

    /**
     * Number of startup requests still waiting for an outcome. Each of the three startup senders
     * raises it before sending, and each callback path lowers it once through
     * hideProgressOnFirstRequests. For example, three sends make it 3, and three outcomes bring it
     * back to 0, which triggers routing.
     */
    private int progressCount = 0;

    /**
     * Comma-joined outcomes of the startup requests, null until the first outcome arrives. For
     * example, it reads "SUCCESS,ERROR,SUCCESS" after three replies. Any "ERROR" in it sends the
     * view to the failure path.
     */
    String initialDataReceived = null;

    /**
     * These hold the server-given Menu index of each badge or shortcut entry, or -1 until
     * findIndexForMenuHasBadge sees a menu with the matching id. The child row callback compares
     * each row's getIndex() against them to decide which badge to draw.
     */
    private int uTBasketIndex = -1;
    private int alertIndex = -1;
    private int inboxIndex = -1;
    private int discoverIndex = -1;
    private int orderStatusIndex = -1;
    private int onlineFormIndex = -1;

    /**
     * Starts as an empty list. After a successful menu response it refers to the response's own
     * list, whose Menu objects are shared with the grouped adapter data.
     */
    List<Menu> shortcutMenu = new ArrayList<>();
    /**
     * A value of -1 means the count is not known yet, and the row callback then draws no badge for
     * that entry. A value of 0 hides the badge, and any other value is shown as text.
     */
    private int basketCount = -1;
    private int alertCount = -1;
    private int inboxCount = -1;
    /**
     * Starts true, so the discover row shows its "!" badge until a flag response sets it to false.
     */
    private boolean isHasNewDiscoverCounter = true;


    public MobileModel(Context mContext, IMainMobileViewPresenter mainMobileViewPresenter) {
        mMobileViewPresenter = mainMobileViewPresenter;
        this.mContext = mContext;

        // Captures whether the current theme equals the light constant. Every other theme value
        // counts as not light.
        if (ThemeChanger.getsTheme(this.mContext) == Constants.THEME_LIGHT) {
            isLightTheme = true;
        } else {
            isLightTheme = false;
        }

    }


    /**
     * Returns the field itself rather than a copy, so callers see the list from the latest menu
     * response.
     */
    @Override
    public List<Menu> getShortcutMenu() {
        return shortcutMenu;
    }

    @Override
    public void sendMenuRequest() {
        // Progress is shown and the counter is raised before the request is sent. This way any
        // outcome callback finds the count already including this request.
        mMobileViewPresenter.showProgress();
        progressCount++;
        GlobalMenuRequest menuRequest = new GlobalMenuRequest();
        menuRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        menuRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        menuRequest.setModule_Query("");

        // All four outcome paths call hideProgressOnFirstRequests, so this request always lowers
        // the startup count exactly once per callback invoked.
        ResponseCallBackEvenForError responseCallBack = new ResponseCallBackEvenForError<GlobalMenuResponse>(mContext) {

            @Override
            protected void onResponse(GlobalMenuResponse response) {
                // The raw server list is kept before grouping. The setup methods copy only the
                // list, not the Menu objects, so the beta markup they write into display names
                // also shows up in shortcutMenu.
                shortcutMenu = response.getMenu();

                // A tablet gets a single group holding every entry. A phone gets three groups
                // split by groupName.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    setupTabletMenu(response.getMenu());

                } else {
                    setupMobileMenu(response.getMenu());

                }

                // Success is reported only after the adapter has been built and handed to the
                // view, so the menu exists before any routing to the default screen.
                hideProgressOnFirstRequests("SUCCESS");
            }

            // This error overload only records "ERROR" in the startup tally. The returned false is
            // handed back to ResponseCallBackEvenForError, which decides what it means.
            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall,
                                         Response messageResponse) {
                hideProgressOnFirstRequests("ERROR");
                return false;
            }

            @Override
            protected void onResponseError(GlobalMenuResponse baseResponse, int statusCode) {
                // The base handling runs first, and only then is the outcome recorded.
                super.onResponseError(baseResponse, statusCode);
                hideProgressOnFirstRequests("ERROR");
            }

            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                hideProgressOnFirstRequests("ERROR");
                return false;
            }

        };
        GlobalMenuRequestImpl globalMenuRequestImpl = new GlobalMenuRequestImpl();
        globalMenuRequestImpl.sendRequest(menuRequest, responseCallBack);
    }

    /**
     * Puts every server entry into group 0, appends a synthetic Logout entry, adds one header per
     * group, records badge indexes and builds the adapter. For example, 12 server entries give one
     * group of 13 children under one header.
     */
    private void setupTabletMenu(List<Menu> menuList) {

        // This iterates over a shallow copy. The display-name edits below still change the same
        // Menu objects that the response and shortcutMenu hold.
        List<Menu> newTabMenuList = new ArrayList<>(menuList.size());
        newTabMenuList.addAll(menuList);

        HashMap<Integer, List<Menu>> listDataChild = new HashMap<>();
        List<Menu> listDataHeader = new ArrayList<>();
        List<Menu> menus = new ArrayList<Menu>();

        for (Menu menu : newTabMenuList) {
            // Show the beta label of the profit and loss entry as superscript
            if (menu.getId() != null && menu.getId().equalsIgnoreCase("ProfitnLoss")) {
                // If the name contains the beta label, every occurrence is wrapped in superscript
                // and small HTML tags. For example, "P&L Beta" with label "Beta" becomes "P&L
                // <sup><small>Beta</small></sup>". The default child branch later renders this
                // markup through PNLUtil.fromHtml.
                String menuTitle = mContext.getString(R.string.PNL_BETA);
                if (menu.getDisplayName().contains(menuTitle)) {
                    menuTitle = "<sup><small>" + mContext.getString(R.string.PNL_BETA) + "</small></sup>";
                    menu.setDisplayName(menu.getDisplayName().replace(mContext.getString(R.string.PNL_BETA), menuTitle));
                } else {
                    menu.setDisplayName(menu.getDisplayName());
                }
            }

            menus.add(menu);
        }

        // Logout is built here rather than taken from the server. Its id "Logout" makes
        // addIconIntoMenu fall through to the font glyph from getFontText.
        Menu logoutMenu = new Menu();
        logoutMenu.setDisplayName(mContext.getResources().getString(R.string.MENU_ITEM_LOGOUT));
        logoutMenu.setGroupName("LeftBottom");
        logoutMenu.setId("Logout");
        // Inserting at menus.size() appends, so Logout is always the last child.
        menus.add(menus.size(), logoutMenu);

        listDataChild.put(0, menus);

        // One Menu instance is reused as the header object for every group.
        Menu emptyMenuSpace = new Menu();
        emptyMenuSpace.setDisplayName(mContext.getResources().getString(R.string.MENU_HEADER));

        // This produces one header per child group: 1 on a tablet and 3 on a phone.
        for (int i = 0; i < listDataChild.size(); i++) {
            listDataHeader.add(emptyMenuSpace);
        }
        // Badge indexes are looked up in the original server list, so the synthetic Logout entry
        // is never considered.
        findIndexForMenuHasBadge(menuList);
        updateMenuModel(listDataHeader, listDataChild);

    }

    /**
     * Splits server entries into three groups keyed 0, 1 and 2. Group 0 holds "LeftTop", group 1
     * holds "LeftAcctMgmt", and group 2 holds everything else plus Logout at the end. For example,
     * groups named LeftTop, LeftTop, LeftAcctMgmt and Other give sizes 2, 1 and 2 once Logout is
     * added.
     */
    private void setupMobileMenu(List<Menu> menuList) {

        List<Menu> newMobMenuList = new ArrayList<>(menuList.size());
        newMobMenuList.addAll(menuList);

        HashMap<Integer, List<Menu>> listDataChild = new HashMap<>();
        List<Menu> listDataHeader = new ArrayList<>();
        List<Menu> topMenu = new ArrayList<Menu>();
        List<Menu> acctMgmtMenu = new ArrayList<Menu>();
        List<Menu> bottomMenu = new ArrayList<Menu>();

        for (Menu menu : newMobMenuList) {
            // Show the beta label of the profit and loss entry as superscript
            if (menu.getId() != null && menu.getId().equalsIgnoreCase("ProfitnLoss")) {
                String menuTitle = mContext.getString(R.string.PNL_BETA);
                if (menu.getDisplayName().contains(menuTitle)) {
                    menuTitle = "<sup><small>" + mContext.getString(R.string.PNL_BETA) + "</small></sup>";
                    menu.setDisplayName(menu.getDisplayName().replace(mContext.getString(R.string.PNL_BETA), menuTitle));
                } else {
                    menu.setDisplayName(menu.getDisplayName());
                }
            }
            // Calling equalsIgnoreCase on the constant lets a null groupName fall into the bottom
            // group without an exception.
            if ("LeftTop".equalsIgnoreCase(menu.getGroupName()))
                topMenu.add(menu);
            else if ("LeftAcctMgmt".equalsIgnoreCase(menu.getGroupName()))
                acctMgmtMenu.add(menu);
            else
                bottomMenu.add(menu);
        }
        // These keys match the groupPosition checks in populateFrom. Groups 0 and 2 get
        // fixed-height headers with no text, while group 1 gets a titled, expandable header.
        listDataChild.put(0, topMenu);
        listDataChild.put(1, acctMgmtMenu);

        Menu logoutMenu = new Menu();
        logoutMenu.setDisplayName(mContext.getResources().getString(R.string.MENU_ITEM_LOGOUT));
        logoutMenu.setGroupName("LeftBottom");
        logoutMenu.setId("Logout");
        // Logout is appended after all server bottom entries, so it stays last in group 2.
        bottomMenu.add(logoutMenu);
        listDataChild.put(2, bottomMenu);

        Menu emptyMenuSpace = new Menu();
        emptyMenuSpace.setDisplayName(mContext.getResources().getString(R.string.MENU_HEADER));

        // The header count equals the number of child groups, which is 3 here, so adapter group
        // positions stay aligned with the map keys.
        for (int i = 0; i < listDataChild.size(); i++) {
            listDataHeader.add(emptyMenuSpace);
        }
        findIndexForMenuHasBadge(menuList);
        updateMenuModel(listDataHeader, listDataChild);
    }

    /**
     * A single "ERROR" anywhere in the tally sends the view to the failure path even if the other
     * startup requests succeeded. For example, "SUCCESS,ERROR,SUCCESS" fails, and
     * "SUCCESS,SUCCESS,SUCCESS" moves to the default screen. A null tally also counts as failure.
     */
    private void moveToDefaultScreen() {
        if (initialDataReceived != null) {
            if (initialDataReceived.contains("ERROR"))
                mMobileViewPresenter.moveOnErrorForInitialRequestsFailure();
            else
                mMobileViewPresenter.moveToDefaultScreen();
        } else {
            mMobileViewPresenter.moveOnErrorForInitialRequestsFailure();
        }
    }

    /**
     * Each outcome is appended with a comma separator, so two calls give "SUCCESS,ERROR". The
     * string is never cleared in this class, so outcomes from a later round of startup requests
     * are added to the earlier ones.
     */
    private void updateintiDataReceived(String dataReceived) {
        if (initialDataReceived == null)
            initialDataReceived = dataReceived;
        else
            initialDataReceived = initialDataReceived + "," + dataReceived;
    }

    /**
     * Builds a new adapter on every menu response and replaces the field. Badge refreshes call
     * notifyDataSetChanged on whichever adapter is current, and the new adapter is handed to the
     * view at the end.
     */
    private void updateMenuModel(List<Menu> listDataHeader, HashMap<Integer, List<Menu>> listDataChild) {

        menuMSFExpandableListAdapter = new MSFExpandableListAdapter<>(mContext,
                listDataHeader, listDataChild);

        // The order of these ids sets the childViewArray indexes the listeners use: 0 is the
        // title, 1 the icon text, 2 the count badge and 3 the row background. In the group array,
        // 0 is the title and 1 the icon text.
        final int[] childViewIds = new int[]{com.brivibex.phillip.R.id.tv_menu_item, com.brivibex.phillip.R.id.tv_menu_item_font,
                com.brivibex.phillip.R.id.tv_menu_item_count, com.brivibex.phillip.R.id.background};
        final int[] groupViewIds = new int[]{com.brivibex.phillip.R.id.tv_menu_item, com.brivibex.phillip.R.id.tv_menu_item_font};
        // Only the child layout differs between tablet and phone. The group layout and the id
        // arrays are shared.
        if (PoemsMobileUtils.isTablet(mContext)) {
            menuMSFExpandableListAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.menu_group_view,
                    com.brivibex.phillip.R.layout.tablet_menu_child_view, groupViewIds, childViewIds);
        } else {
            menuMSFExpandableListAdapter.setLayoutTextViews(com.brivibex.phillip.R.layout.menu_group_view,
                    com.brivibex.phillip.R.layout.menu_child_view, groupViewIds, childViewIds);
        }

        // The first listener styles group headers and the second styles child rows. Both
        // onRowCreate hooks do nothing, so all styling happens in populateFrom each time a row is
        // bound.
        menuMSFExpandableListAdapter.setPopulationListener(new IMSFExpandablePopulationListener<Menu>() {

            @Override
            public void onRowCreate(int groupPosition, boolean isExpanded, View view, ViewGroup parent, Menu T, View[] childViewArray) {

            }

            @Override
            public void populateFrom(int groupPosition, boolean isExpanded, View view, ViewGroup parent, Menu T, View[] childViewArray) {
                // The header's existing layout params are changed in place, so the view must
                // already carry params when it is bound.
                ViewGroup.LayoutParams params = view.getLayoutParams();

                // Headers at positions 0 and 2 get fixed heights and no text. Any other position,
                // which is group 1 on a phone, gets a medium height, the display name and an
                // expand indicator. A tablet only ever binds position 0.
                if (groupPosition == 0) {
                    params.height = (int) mContext.getResources().getDimension(com.brivibex.phillip.R.dimen.menu_params_height_one);
                } else if (groupPosition == 2) {
                    params.height = (int) mContext.getResources().getDimension(com.brivibex.phillip.R.dimen.menu_params_height_ten);
                } else {
                    params.height = (int) mContext.getResources().getDimension(com.brivibex.phillip.R.dimen.app_medium_height);

                    ((TextView) childViewArray[0]).setText(T.getDisplayName());

                    // The indicator switches between two glyphs depending on isExpanded. Both
                    // glyphs are drawn with the activity's icon typeface.
                    if (isExpanded) {
                        ((TextView) childViewArray[1]).setText("-");
                        ((CommonActivity) mContext).setTypefaceForIcon(((TextView) childViewArray[1]));
                    } else {
                        ((TextView) childViewArray[1]).setText("8");
                        ((CommonActivity) mContext).setTypefaceForIcon(((TextView) childViewArray[1]));
                    }
                }
                // The params are set back on the view so the new height takes effect.
                view.setLayoutParams(params);

            }
        }, new IMSFExpandableChildListener<Menu>() {

            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isLastChild, View view,
                                    ViewGroup parent, Menu T, View[] childViewArray) {

            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void populateFrom(int groupPosition, int childPosition, boolean isLastChild, View view,
                                     ViewGroup parent, Menu T, View[] childViewArray) {

                // Branches are tried in this order: basket, alert, discover, inbox. getIndex() is
                // checked for null before the Integer is unboxed for the int comparison. A row
                // whose matching count is still -1 falls through to the default branch. For
                // example, basketCount 3 shows "3", basketCount 0 hides the badge, and -1 draws
                // the row as a plain entry.
                if (T.getIndex() != null && T.getIndex() == uTBasketIndex && getBasketCount() != -1) {
                    ((TextView) childViewArray[0]).setText(T.getDisplayName());
                    if (getBasketCount() == 0)
                        childViewArray[2].setVisibility(View.INVISIBLE);
                    else {
                        ((TextView) childViewArray[2]).setText(String.valueOf(getBasketCount()));
                        childViewArray[2].setVisibility(View.VISIBLE);
                    }
                } else if (T.getIndex() != null && T.getIndex() == alertIndex && getAlertCount() != -1) {
                    ((TextView) childViewArray[0]).setText(T.getDisplayName());
                    if (getAlertCount() == 0)
                        childViewArray[2].setVisibility(View.INVISIBLE);
                    else {
                        ((TextView) childViewArray[2]).setText(String.valueOf(getAlertCount()));
                        childViewArray[2].setVisibility(View.VISIBLE);
                    }
                } else if (T.getIndex() != null && T.getIndex() == discoverIndex) {
                    ((TextView) childViewArray[0]).setText(T.getDisplayName());
                    if (!isHasNewDiscoverCounter)
                        childViewArray[2].setVisibility(View.INVISIBLE);
                    else {
                        ((TextView) childViewArray[2]).setText("!");
                        childViewArray[2].setVisibility(View.VISIBLE);
                    }
                } else if (T.getIndex() != null && T.getIndex() == inboxIndex && getInboxCount() != -1) {
                    ((TextView) childViewArray[0]).setText(T.getDisplayName());
                    if (getInboxCount() == 0)
                        childViewArray[2].setVisibility(View.INVISIBLE);
                    else {
                        ((TextView) childViewArray[2]).setText(String.valueOf(getInboxCount()));
                        childViewArray[2].setVisibility(View.VISIBLE);
                    }
                } else {
                    ((TextView) childViewArray[0]).setText(PNLUtil.fromHtml(T.getDisplayName()));
                    // The badge view is null-checked here, while the badge branches above assume
                    // it exists.
                    if (childViewArray[2] != null)
                        childViewArray[2].setVisibility(View.INVISIBLE);
                }
                // The icon is set for every child row after its text, whichever branch ran.
                addIconIntoMenu(((TextView) childViewArray[1]), T.getId());

                // Tablet rows get a selector background chosen by the theme captured in the
                // constructor. Phone rows leave index 3 untouched.
                if (PoemsMobileUtils.isTablet(mContext)) {
                    if (isLightTheme)
                        childViewArray[3].setBackgroundResource(com.brivibex.phillip.R.drawable.tablet_menu_selector_light);
                    else
                        childViewArray[3].setBackgroundResource(com.brivibex.phillip.R.drawable.tablet_menu_selector_dark);
                }
            }
        });

        // The view receives the new adapter on every menu response, replacing the previous one.
        mMobileViewPresenter.updateAdapter(menuMSFExpandableListAdapter);

    }

    /**
     * Maps a menu id, ignoring case, to a single-character glyph that the icon typeface draws. Any
     * id not listed, including null, gets the same glyph as "Help".
     */
    private String getFontText(String headingTitle) {

        if ("Watchlist".equalsIgnoreCase(headingTitle)) {
            return "$";
        } else if ("Trade".equalsIgnoreCase(headingTitle)) {
            return "~";
        } else if ("OrderStatus".equalsIgnoreCase(headingTitle)) {
            return "y";
        } else if ("Alert".equalsIgnoreCase(headingTitle)) {
            return "a";
        } else if ("TopMover".equalsIgnoreCase(headingTitle)) {
            return "9";
        } else if ("News".equalsIgnoreCase(headingTitle)) {
            return "v";
        } else if ("UTBasket".equalsIgnoreCase(headingTitle)) {
            return "#";
        } else if ("Portfolio".equalsIgnoreCase(headingTitle)) {
            return "2";
        } else if ("RegularSavingsPlan".equalsIgnoreCase(headingTitle)) {
            return "2";
        } else if ("OSPayment".equalsIgnoreCase(headingTitle)) {
            return "z";
        } else if ("OnlineForms".equalsIgnoreCase(headingTitle)) {
            return "w";
        } else if ("TransactionHistory".equalsIgnoreCase(headingTitle)) {
            return "!";
        } else if ("FXInvest".equalsIgnoreCase(headingTitle)) {
            return "p";
        } else if ("Settings".equalsIgnoreCase(headingTitle)) {
            return "5";
        } else if ("Help".equalsIgnoreCase(headingTitle)) {
            return "r";
        } else if ("Logout".equalsIgnoreCase(headingTitle)) {
            return "t";
        } else {

            return "r";
        }
    }

    /**
     * This is the second of the three counted startup requests, so progress and the counter go up
     * before sending, just as in sendMenuRequest.
     */
    @Override
    public void sendProductAccessRequest() {

        mMobileViewPresenter.showProgress();
        progressCount++;

        ProductAccessRequest productAccessRequest = new ProductAccessRequest();
        productAccessRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        productAccessRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        ResponseCallBackEvenForError responseCallBack = new ResponseCallBackEvenForError<ProductAccessResponse>(mContext) {

            @Override
            protected void onResponse(ProductAccessResponse response) {

                // Builds the access list from the fixed product fields in a fixed order (CFD, ST,
                // FXMN, CFDDMA, UT, FX, FT), skipping any that are null. For example, a response
                // carrying only ST and UT gives a two-item list in that order.
                ArrayList<ProductAccess> accessList = new ArrayList<>();

                if (response.getCFD() != null)
                    accessList.add(new ProductAccess(response.getCFD().getName(), response.getCFD().getAccess(),
                            response.getCFD().getIcon(),
                            response.getCFD().getBinaryFlag()));

                if (response.getST() != null)
                    accessList.add(new ProductAccess(response.getST().getName(), response.getST().getAccess(),
                            response.getST().getIcon(),
                            response.getST().getBinaryFlag()));

                if (response.getFXMN() != null)
                    accessList.add(new ProductAccess(response.getFXMN().getName(), response.getFXMN().getAccess(),
                            response.getFXMN().getIcon(),
                            response.getFXMN().getBinaryFlag()));

                if (response.getCFDDMA() != null)
                    accessList.add(new ProductAccess(response.getCFDDMA().getName(), response.getCFDDMA().getAccess(),
                            response.getCFDDMA().getIcon(),
                            response.getCFDDMA().getBinaryFlag()));

                if (response.getUT() != null)
                    accessList.add(new ProductAccess(response.getUT().getName(), response.getUT().getAccess(),
                            response.getUT().getIcon(),
                            response.getUT().getBinaryFlag()));
                if (response.getFX() != null)
                    accessList.add(new ProductAccess(response.getFX().getName(), response.getFX().getAccess(),
                            response.getFX().getIcon(),
                            response.getFX().getBinaryFlag()));
                if (response.getFT() != null)
                    accessList.add(new ProductAccess(response.getFT().getName(), response.getFT().getAccess(),
                            response.getFT().getIcon(),
                            response.getFT().getBinaryFlag()));

                // The list is cached even when empty. The all-search value is cached as returned,
                // including null.
                AppCache.getInstance(mContext).put("PRODUCT_ACCESS_KEY", accessList);
                AppCache.getInstance(mContext)
                        .put("PRODUCT_ACCESS_FOR_ALL_SEARCH_KEY", response.getAllSearchValue());

                // Search options are stored as a JSON string only when present and non-empty.
                // Otherwise this method leaves any earlier "NEW_SEARCH" entry unchanged.
                if (response.getSearchOptions() != null && !response.getSearchOptions().isEmpty()) {

                    Gson gson = new Gson();
                    AppCache.getInstance(mContext).put("NEW_SEARCH", gson.toJson(response.getSearchOptions()));

                }

                // Success is recorded only after both cache writes, so routing never runs before
                // product access is stored.
                hideProgressOnFirstRequests("SUCCESS");
            }

            @Override
            protected void onResponseError(ProductAccessResponse baseResponse, int statusCode) {
                super.onResponseError(baseResponse, statusCode);
                hideProgressOnFirstRequests("ERROR");
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall, Response messageResponse) {
                hideProgressOnFirstRequests("ERROR");
                return false;
            }

            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                hideProgressOnFirstRequests("ERROR");
                return false;
            }

        };

        ProductAccessRequestImpl productAccessRequestImpl = new ProductAccessRequestImpl();
        productAccessRequestImpl.sendProductAccessRequest(productAccessRequest, responseCallBack);

    }

    /**
     * This is not part of the startup tally. It runs for live accounts only and uses the
     * activity's loader rather than the presenter's progress. The acknowledgement is shown only
     * when the response's flag is false and the list holds at least one entry.
     */
    @Override
    public void sendTwoFaInfoRequest() {

        if (!PoemsUtils.isLiveAccount(mContext)) {
            return;
        }

        ((CommonActivity) mContext).showProgressLoader();

        TwoFAInfoRequest twoFAInfoRequest = new TwoFAInfoRequest();
        twoFAInfoRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        twoFAInfoRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        TwoFaRequestImpl twoFaRequestImpl = new TwoFaRequestImpl();
        // Every callback checks isFragmentAvailable before touching the UI. When the fragment is
        // gone, nothing is shown and this callback does not dismiss the loader.
        twoFaRequestImpl.sendTwoFaInfoRequest(twoFAInfoRequest, new ResponseCallBack<TwoFAInfoResponse>(mContext) {

            @Override
            protected void onResponse(TwoFAInfoResponse response) {
                if (mMobileViewPresenter.isFragmentAvailable()) {
                    if (response != null) {
                        if (!response.getRasflag()) {
                            // A null list or an empty list both skip the acknowledgement, and the
                            // loader is then hidden directly.
                            if (response.getTwofaRAS() != null && response.getTwofaRAS().size() >= 1) {
                                mMobileViewPresenter.showTwofaAcknowledgement(response);
                            }
                        }
                    }//End of response!= null
                    ((CommonActivity) mContext).hideProgressLoader();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall,
                                         Response messageResponse) {
                if (mMobileViewPresenter.isFragmentAvailable()) {
                    ((CommonActivity) mContext).hideProgressLoader();
                }
                return false;
            }

            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                if (mMobileViewPresenter.isFragmentAvailable()) {
                    mMobileViewPresenter.hideProgress();
                }
                return false;
            }
        });

    }//end of sendTwoFaInfoRequest


    /**
     * This is the third counted startup request. Unlike the other two, it sets a retry count on
     * its callback before sending.
     */
    @Override
    public void sendPMPConnectionSettingsRequest() {
        mMobileViewPresenter.showProgress();
        progressCount++;

        PMPSettingsRequest pmpSettingsRequest = new PMPSettingsRequest();
        pmpSettingsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        pmpSettingsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));

        ResponseCallBackEvenForError<PMPSettingsResponse> responseCallBack = new ResponseCallBackEvenForError<PMPSettingsResponse>(mContext) {

            @Override
            protected void onResponse(PMPSettingsResponse response) {

                // For each enabled product with a non-null name, the name is added to the list
                // later given to the activity. Each non-null market is stored through
                // storeStreamingMarket under the product and market name pair. Products with a
                // null name are skipped entirely, including their markets.
                List<EnabledProduct> enabledProducts = response.getEnabledProducts();
                ArrayList<String> enabledProductsList = new ArrayList<String>();
                for (int i = 0; i < enabledProducts.size(); i++) {
                    if (enabledProducts.get(i).getProduct() != null) {
                        enabledProductsList.add(enabledProducts.get(i).getProduct());
                        if (enabledProducts.get(i).getMarkets() != null) {
                            for (int j = 0; j < enabledProducts.get(i).getMarkets().size(); j++) {
                                Market marketObj = enabledProducts.get(i).getMarkets().get(j);
                                if (marketObj != null) {
                                    PoemsUtils.storeStreamingMarket(mContext, enabledProducts.get(i).getProduct(),
                                            enabledProducts.get(i).getMarkets().get(j).getMarket(), marketObj);
                                }
                            }
                        }
                    }
                }//End of enabled products

                // Chart settings are written only when the response carries them. The flag and URL
                // pair is stored only when both are non-null, so a partial pair leaves earlier
                // stored values as they were.
                if (response.getLiveChart() != null) {
                    // Store chart properties
                    MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
                    if (response.getLiveChart().getPhillipchartflag() != null && response.getLiveChart().getPhillipchartURL() != null) {
                        msfSharedPreference.putBoolean("SHOW_PHILLIPCHART", response.getLiveChart().getPhillipchartflag());
                        msfSharedPreference.putString("PHILLIPCHART_URL", response.getLiveChart().getPhillipchartURL());
                    }

                    // The same URL fills both the primary and delayed slots, and likewise for the
                    // alternative lists. These entries are stored under fixed product and market
                    // keys rather than server-supplied names.
                    Market charturlLive = new Market();
                    charturlLive.setPrimaryURL(response.getLiveChart().getLiveURL());
                    charturlLive.setPrimaryDelayedURL(response.getLiveChart().getLiveURL());
                    charturlLive.setAlternativeURLs(response.getLiveChart().getAlternativeLiveURLs());
                    charturlLive.setAlternativeDelayedURLs(response.getLiveChart().getAlternativeLiveURLs());
                    PoemsUtils.storeStreamingMarket(mContext, "CHARTS_PRODUCT_LIVE_URL", "CHARTS_MARKET_LIVE_URL", charturlLive);

                    Market charturlHistorical = new Market();
                    charturlHistorical.setPrimaryURL(response.getLiveChart().getHistoricalURL());
                    charturlHistorical.setPrimaryDelayedURL(response.getLiveChart().getHistoricalURL());
                    charturlHistorical.setAlternativeURLs(response.getLiveChart().getAlternativeHistoricalURLs());
                    charturlHistorical.setAlternativeDelayedURLs(response.getLiveChart().getAlternativeHistoricalURLs());
                    PoemsUtils.storeStreamingMarket(mContext, "CHARTS_PRODUCT_HISTORICAL_URL", "CHARTS_MARKET_HISTORICAL_URL", charturlHistorical);

                    // The topic entry sets only primary and delayed URLs and no alternatives.
                    Market charturlpubsub = new Market();
                    charturlpubsub.setPrimaryURL(response.getLiveChart().getTopicURL());
                    charturlpubsub.setPrimaryDelayedURL(response.getLiveChart().getTopicURL());
                    PoemsUtils.storeStreamingMarket(mContext, "CHARTS_PRODUCT_TOPIC_URL", "CHARTS_MARKET_TOPIC_URL", charturlpubsub);
                }
                ((CommonActivity) mContext).setStreamingEnabledProducts(enabledProductsList);
                ((CommonActivity) mContext).setStreamerModules(response.getModule());

                // Success is recorded after the streaming products and modules have been handed to
                // the activity, so they are set before any routing.
                hideProgressOnFirstRequests("SUCCESS");
            }

            @Override
            protected void onResponseError(PMPSettingsResponse baseResponse, int statusCode) {
                // Here the outcome is recorded before the base error handling, the reverse of the
                // order used in the other two startup callbacks.
                hideProgressOnFirstRequests("ERROR");
                super.onResponseError(baseResponse, statusCode);
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall,
                                         Response messageResponse) {
                hideProgressOnFirstRequests("ERROR");
                return false;
            }

            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                hideProgressOnFirstRequests("ERROR");
                return false;
            }
        };

        PMPConnectionImpl pmpConnectionImpl = new PMPConnectionImpl();
        // The retry count is set on the callback before the request starts, so it already applies
        // to the first failure.
        responseCallBack.setTOTAL_RETRIES_ON_ERROR(3);
        pmpConnectionImpl.getPMPConnectionData(pmpSettingsRequest, responseCallBack);

    }

    /**
     * Lowers the count, records the outcome and, once the count reaches zero, hides progress and
     * routes. For example, with 3 outstanding, two calls leave 1 and the third hits 0 and routes.
     * All three startup senders need to be called before any of their replies can arrive;
     * otherwise the count can reach zero early and route on a partial tally.
     */
    private void hideProgressOnFirstRequests(String dataReceived) {
        progressCount--;
        updateintiDataReceived(dataReceived);
        // Routing happens only at exactly zero, after the last outstanding outcome has been
        // appended to the tally.
        if (progressCount == 0) {
            mMobileViewPresenter.hideProgress();
            moveToDefaultScreen();
        }
    }

    /**
     * Runs for live accounts only. When the check succeeds and no push token is stored, the device
     * is registered through MSFPush with a listener that ignores the result. The confirmation
     * dialog's OK button registers again, and Cancel stores the account number under
     * "alertcancel".
     */
    @Override
    public void sendCheckNotificationDevice() {

        if (!PoemsUtils.isLiveAccount(mContext)) {
            return;
        }
        CheckNotificationDeviceRequest checkNotificationDeviceRequest = new CheckNotificationDeviceRequest();

        checkNotificationDeviceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        checkNotificationDeviceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();
        alertsPriceListReqImpl.sendCheckNotificationDeviceRequest(checkNotificationDeviceRequest,
                new ResponseCallBack<BaseResponse>(mContext) {

                    @Override
                    protected void onResponse(BaseResponse response) {
                        // A null token and an empty token both count as not registered and lead to
                        // registration.
                        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
                        try {
                            String token = msfSharedPreference.getStringValue("token");
                            if (token == null || "".equalsIgnoreCase(token)) {
                                // The inner try keeps a registration failure from escaping the
                                // callback, and the outer try does the same for the preference
                                // read. Both only log the stack trace.
                                try {
                                    MSFPush.registerDeviceToGCMUserUpdate(mContext, new MSFPush.MSFPushResponseListener() {
                                        @Override
                                        public void onResponseReceived(JSONObject json, boolean status) {
                                        }
                                    });
                                } catch (Exception e) {
                                    MSFLog.error(Log.getStackTraceString(e));
                                }
                            }
                        } catch (Exception e) {
                            MSFLog.error(Log.getStackTraceString(e));
                        }
                    }

                    // OK always registers the device, without checking for a stored token first.
                    @Override
                    public void onConfirmationOkayClicked() {
                        super.onConfirmationOkayClicked();
                        MSFPush.registerDeviceToGCMUserUpdate(mContext, new MSFPush.MSFPushResponseListener() {
                            @Override
                            public void onResponseReceived(JSONObject json, boolean status) {
                            }
                        });
                    }

                    // Cancel stores the current account number, so other code can tell which
                    // account declined.
                    @Override
                    public void onCancelClicked() {
                        super.onCancelClicked();
                        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
                        msfSharedPreference.putString("alertcancel",
                                PoemsUtils.getAccountNo(mContext));
                    }

                    @Override
                    protected boolean onError(Call serviceCall, String errorMessage) {
                        return false;
                    }

                    @Override
                    protected boolean onResponse(int errorCode, String errorMessage, Call messageCall, Response messageResponse) {
                        // This overload returns true, unlike every other error overload in this
                        // class. What that return value triggers is decided by ResponseCallBack.
                        return true;
                    }
                });

    }

    /**
     * Shows the change-password prompt whenever the cached "CHANGE_PASS" message is non-empty.
     * This method does not remove the entry, so every call shows the dialog again while it is set.
     */
    @Override
    public void checkChangePasswordFlag() {
        String alertMsg = (String)AppCache.getInstance(this.mContext).get("CHANGE_PASS");
        if(!TextUtils.isEmpty(alertMsg) && alertMsg != null){
            MSFDialog.alertDialog(mContext, 0,
                    mContext.getResources().getString(com.brivibex.phillip.R.string.POEMS_LBL_TITLE), alertMsg,
                    mContext.getResources().getString(R.string.SETTING_CHANGE_PASSWORD),
                    mContext.getResources().getString(R.string.LOGIN_CHANGE_PWD_CHANGE_DISMISS), false,
                    new MSFDialog.DialogListener() {
                        @Override
                        public void alertDialogAction(MSFDialog.Action action, Object... objects) {
                            // Only OK navigates to the password screen. The target container
                            // differs between tablet and phone, and any other action just closes
                            // the dialog.
                            if(action == MSFDialog.Action.OK){
                                if(PoemsMobileUtils.isTablet(mContext))
                                    ((CommonActivity)mContext).moveToChangePasswordScreen(null, com.brivibex.phillip.R.id.content_middle, true, false);
                                else
                                ((CommonActivity)mContext).moveToChangePasswordScreen(null, com.brivibex.phillip.R.id.fl_contentLayout, true, false);
                            }
                        }
                    });
        }
    }

    // region [ Menu badge ]
    @Override
    public void sendBasketCountRequest() {

        // Runs for live accounts only. The count is stored even before the menu adapter exists,
        // and it is shown once the adapter is built because the row callback reads the field each
        // time a row is bound.
        if (!PoemsUtils.isLiveAccount(mContext)) {
            return;
        }

        UTBasketCountRequest uTBasketCountRequest = new UTBasketCountRequest();
        uTBasketCountRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        uTBasketCountRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        UTBasketRequestsImpl uTBasketRequestsImpl = new UTBasketRequestsImpl();

        ResponseCallBack responseCallBack = new ResponseCallBack<UTBasketCountResponse>(mContext) {

            @Override
            protected void onResponse(UTBasketCountResponse response) {

                // A null response or a null count leaves the previous value in place, which is -1
                // until the first good reply.
                if (null != response && null != response.getCount()) {
                    setBasketCount(response.getCount());
                    if (menuMSFExpandableListAdapter != null) {
                        menuMSFExpandableListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                return false;
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall, Response messageResponse) {
                return false;
            }
        };

        uTBasketRequestsImpl.sendGetBasketCountRequest(uTBasketCountRequest, responseCallBack);

    }

    /**
     * Sends flagValue to the server and copies the returned flag into isHasNewDiscoverCounter.
     * Live accounts only, as with the other badge requests.
     */
    @Override
    public void sendStockDiscoverFlagRequest(int flagValue) {

        if (!PoemsUtils.isLiveAccount(mContext)) {
            return;
        }
        StockDiscoverFlagRequest flagRequest = new StockDiscoverFlagRequest();
        flagRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        flagRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        flagRequest.setFlag(flagValue);

        StockDiscoverReqImpl uTBasketRequestsImpl = new StockDiscoverReqImpl();

        ResponseCallBack responseCallBack = new ResponseCallBack<StockDiscoverFlagResponse>(mContext) {

            @Override
            protected void onResponse(StockDiscoverFlagResponse response) {
                // A null response or null flag leaves the current flag unchanged, which defaults
                // to true.
                if (null != response && null != response.getFlag()) {
                    setHasNewDiscoverCounter(response.getFlag());
                    if (menuMSFExpandableListAdapter != null) {
                        menuMSFExpandableListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                return false;
            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall, Response messageResponse) {
                return false;
            }
        };

        uTBasketRequestsImpl.sendGetStockDiscoverFlagRequest(flagRequest, responseCallBack);

    }

    public void setBasketCount(int basketCount) {
        this.basketCount = basketCount;
    }

    public int getBasketCount() {
        return this.basketCount;
    }

    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    public boolean isHasNewDiscoverCounter() {
        return isHasNewDiscoverCounter;
    }

    public void setHasNewDiscoverCounter(boolean isHasNewDiscoverCounter) {
        this.isHasNewDiscoverCounter = isHasNewDiscoverCounter;
    }

    /**
     * Unlike the other badge requests, this one is not gated on a live account. It reads eight
     * per-account "last seen" values from preferences and sends them, and the reply sets both the
     * alert badge and the inbox badge.
     */
    @Override
    public void sendAlertCountRequest() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        // Keys are the account number plus a suffix. For example, account "1234567" reads "12345679001".
        String priceAlertTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + Constants.PRICEALERT);
        String orderAlertTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + Constants.ORDERALERT);
        String announcementAlertTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + Constants.ANNOUNCEMENTACCOUNTALERT);
        String yourMessageTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "Inbox_Your_Message");

        // A missing preference is sent as an empty string rather than null.
        priceAlertTimeStamp = priceAlertTimeStamp == null ? "" : priceAlertTimeStamp;
        orderAlertTimeStamp = orderAlertTimeStamp == null ? "" : orderAlertTimeStamp;
        announcementAlertTimeStamp = announcementAlertTimeStamp == null ? "" : announcementAlertTimeStamp;
        yourMessageTimeStamp = yourMessageTimeStamp == null ? "" : yourMessageTimeStamp;


        // The product timestamps use the account number plus a plain product suffix, read the same
        // way as above.
        String CFDTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + Constants.CFDACCOUNTALERT);
        CFDTimeStamp = CFDTimeStamp == null ? "" : CFDTimeStamp;
        String UTTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "UT");
        UTTimeStamp = UTTimeStamp == null ? "" : UTTimeStamp;
        String STTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "ST");
        STTimeStamp = STTimeStamp == null ? "" : STTimeStamp;
        String FTTimeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "FT");
        FTTimeStamp = FTTimeStamp == null ? "" : FTTimeStamp;

        AlertCountRequest alertCountRequest = new AlertCountRequest();
        alertCountRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        alertCountRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        if (priceAlertTimeStamp != null) {
            alertCountRequest.setPriceAlertTimeStamp(priceAlertTimeStamp);
            alertCountRequest.setOrderAlertTimeStamp_(orderAlertTimeStamp);
            alertCountRequest.setAnnouncementTimeStamp(announcementAlertTimeStamp);
            alertCountRequest.setYourMessagesTimeStamp(yourMessageTimeStamp);
            alertCountRequest.setAccountAlertSTTimeStamp(STTimeStamp);
            alertCountRequest.setAccountAlertCFDTimeStamp(CFDTimeStamp);
            alertCountRequest.setAccountAlertFTTimeStamp(FTTimeStamp);
            alertCountRequest.setAccountAlertUTTimeStamp(UTTimeStamp);
        }

        AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();
        // The callbacks use the base ResponseCallBack, so these replies never touch the startup
        // tally.
        alertsPriceListReqImpl.sendGetAlertCountRequest(alertCountRequest, new ResponseCallBack<AlertCountResponse>(mContext) {

            @Override
            protected void onResponse(AlertCountResponse response) {
                // Counts are updated only while the fragment is available. Otherwise the earlier
                // values, or -1, stay in place.
                if (mMobileViewPresenter.isFragmentAvailable()) {
                    // The alert badge is the sum of price, order and account counts, and the inbox
                    // badge is announcement plus inbox. For example, 2, 1 and 0 give an alert
                    // badge of 3, while 0 and 0 give an inbox count of 0, which hides that badge.
                    setAlertCount(response.getPrice() + response.getOrder() + response.getAccount());
                    setInboxCount(response.getAnnouncement() + response.getInbox());
                    if (menuMSFExpandableListAdapter != null) {
                        menuMSFExpandableListAdapter.notifyDataSetChanged();
                    }
                }
            }


            @Override
            protected boolean onError(Call serviceCall, String errorMessage) {
                return false;
            }


            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call messageCall,
                                         Response messageResponse) {
                return false;
            }

        });

    }

    /**
     * The deprecation suppression covers Resources.getColor. Six ids get a drawable icon with the
     * text cleared, tinted by theme, and every other id gets a font glyph with drawables removed.
     * Each branch sets both the text and the compound drawable, so a TextView bound earlier to
     * another kind of row keeps no stale icon.
     */
    @SuppressWarnings("deprecation")
    private void addIconIntoMenu(final TextView textView, String menuItemKey) {
        // Ids are matched ignoring case here. findIndexForMenuHasBadge matches exactly, so "inbox"
        // gets its icon in any case but its badge index only with that exact spelling.
        if ("RegularSavingsPlan".equalsIgnoreCase(menuItemKey)) {
            textView.setText("");
            if (PoemsMobileUtils.isTablet(mContext))
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.rsp_menu_tab, 0, 0, 0);
            else
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.rsp_icon_menu, 0, 0, 0);
            // getCompoundDrawables()[0] is the left drawable set just above. SRC_IN replaces its
            // colour with the tint while keeping its shape.
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color), PorterDuff.Mode.SRC_IN));
            } else {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack), PorterDuff.Mode.SRC_IN));
            }

        } else if ("ProfitnLoss".equalsIgnoreCase(menuItemKey)) {
            // This branch follows the same pattern, except its light-theme tint is a dedicated
            // colour rather than black.
            textView.setText("");

            if (PoemsMobileUtils.isTablet(mContext)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.pnl_menu_tab, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.ic_pnl_menu_tab, 0, 0, 0);
            }
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color), PorterDuff.Mode.SRC_IN));
            } else {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color_black_pnl), PorterDuff.Mode.SRC_IN));
            }
        } else if ("eStatement".equalsIgnoreCase(menuItemKey)) {
            textView.setText("");
            if (PoemsMobileUtils.isTablet(mContext)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.estatement_menu_tab, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.ic_estatement_menu_tab, 0, 0, 0);
            }
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color), PorterDuff.Mode.SRC_IN));
            } else {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack), PorterDuff.Mode.SRC_IN));
            }
        } else if ("inbox".equalsIgnoreCase(menuItemKey)) {
            textView.setText("");
            if (PoemsMobileUtils.isTablet(mContext)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.inbox_menu_tab, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.ic_inbox_menu_tab, 0, 0, 0);
            }
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color), PorterDuff.Mode.SRC_IN));
            } else {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack), PorterDuff.Mode.SRC_IN));
            }
        } else if ("EconomicCalendar".equalsIgnoreCase(menuItemKey)) {
            textView.setText("");
            if (PoemsMobileUtils.isTablet(mContext))
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.ic_economic_calendar, 0, 0, 0);
            else
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.economic_icon_menu, 0, 0, 0);
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color), PorterDuff.Mode.SRC_IN));
            } else {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack), PorterDuff.Mode.SRC_IN));
            }
        }  else if ("Discover".equalsIgnoreCase(menuItemKey)) {
            textView.setText("");
            if (PoemsMobileUtils.isTablet(mContext))
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.wand_main, 0, 0, 0);
            else
                textView.setCompoundDrawablesWithIntrinsicBounds(com.brivibex.phillip.R.drawable.discover_icon_menu, 0, 0, 0);
            if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(R.color.menu_icon_color), PorterDuff.Mode.SRC_IN));
            } else {
                textView.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(mContext.getResources().getColor(com.brivibex.phillip.R.color.colorBlack), PorterDuff.Mode.SRC_IN));
            }
        } else {
            // The fallback covers every id not listed above, including the synthetic Logout.
            // getFontText supplies the glyph.
            textView.setText(getFontText(menuItemKey));
            ((CommonActivity) mContext).setTypefaceForIcon(textView);
            // Drawables are cleared so no tinted icon from an earlier bind sits beside the glyph.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }//End of addIconIntoMenu

    // region [ arrange index of menu ]

    private void findIndexForMenuHasBadge(List<Menu> menuList) {
        // Scans the server list with exact, case-sensitive id matches. A later duplicate
        // overwrites an earlier index, and the index fields are not reset, so an id missing from a
        // new menu keeps its old index. getIndex() is unboxed into an int field, so a matching
        // entry needs a non-null index.
        for (Menu menu : menuList) {
            String id = menu.getId();
            if ("UTBasket".equals(id))
                uTBasketIndex = menu.getIndex();
            else if ("Alert".equals(id))
                alertIndex = menu.getIndex();
            else if ("Discover".equals(id))
                discoverIndex = menu.getIndex();
            else if ("OrderStatus".equals(id))
                orderStatusIndex = menu.getIndex();
            else if ("OnlineForms".equals(id))
                onlineFormIndex = menu.getIndex();
            else if ("inbox".equals(id))
                inboxIndex = menu.getIndex();
        }
    }

    /**
     * These position getters return -1 until a menu response containing the id has been processed.
     */
    @Override
    public int getUTBasketPosition() {
        return uTBasketIndex;
    }

    @Override
    public int getOrderStatusPosition() {
        return orderStatusIndex;
    }

    @Override
    public int getOnlineFormPosition() {
        return onlineFormIndex;
    }

    @Override
    public int getAlertPosition() {
        return alertIndex;
    }

    public int getInboxIndex() {
        return inboxIndex;
    }

    public int getInboxCount() {
        return inboxCount;
    }

    public void setInboxCount(int inboxCount) {
        this.inboxCount = inboxCount;
    }

    /**
     * This is not part of the startup tally. It authenticates the entered OTP for the cached
     * two-factor username. On success it saves the encrypted secret with a time stamp and moves to
     * the default screen, and on either error path it requests logout.
     */
    @Override
    public void sendAuthenticatePIN(String token, int request_code) {

        ((CommonActivity) mContext).showProgressLoader();

        PoemsTokenAuthenticateTokenRequest tokenAuthenticateTokenRequest = new PoemsTokenAuthenticateTokenRequest();
        tokenAuthenticateTokenRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        tokenAuthenticateTokenRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        Headers header = new Headers();

        header.setOtp(token);
        // The username is read from the cache and converted with toString, so the entry must be
        // cached before this call or it throws.
        header.setUserName(AppCache.getInstance(mContext).get("TOTP_TWOFA_USERNAME").toString());

        tokenAuthenticateTokenRequest.setHeaders(header);

        TokenRequestImpl tokenRequestImpl = new TokenRequestImpl();
        tokenRequestImpl.authenticateDigitalToken(tokenAuthenticateTokenRequest,
                new ResponseCallBack<PoemsTokenAuthenticateTokenResponse>(mContext) {

                    @Override
                    protected void onResponse(PoemsTokenAuthenticateTokenResponse baseResponse) {

                        // Nothing is saved or shown unless the fragment is still available.
                        if (mMobileViewPresenter.isFragmentAvailable()) {
                            MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);

                            String encryptedSecretKey = OtpProvider.getInstance(mContext).getEncryptedSecretKey(token);

                            // The saved value has the form encrypted key, ':', time.
                            // isOTPWithin30Seconds splits it on ':' and reads the first two parts,
                            // so that layout must be kept.
                            String saveToken = encryptedSecretKey + ":" + PoemsTokenUtils.getTime(mContext);

                            msfSharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "OTP",
                                    saveToken);

                            // This moves straight to the default screen rather than through the
                            // startup tally.
                            mMobileViewPresenter.moveToDefaultScreen();

                            ((CommonActivity) mContext).hideProgressLoader();
                        }

                    }

                    @Override
                    protected boolean onResponse(int errorCode, String errorMessage, Call messageCall, Response messageResponse) {
                        // The server-error path hides the activity loader and then requests
                        // logout.
                        if (mMobileViewPresenter.isFragmentAvailable()) {
                            ((CommonActivity) mContext).hideProgressLoader();
                            ((CommonActivity) mContext).setLogOutRequest();
                        }
                        return false;
                    }

                    @Override
                    protected boolean onError(Call serviceCall, String errorMessage) {
                        // The failure path hides the presenter's progress before requesting
                        // logout.
                        if (mMobileViewPresenter.isFragmentAvailable()) {
                            mMobileViewPresenter.hideProgress();
                            ((CommonActivity) mContext).setLogOutRequest();
                        }
                        return false;
                    }
                });

    }

    /**
     * Returns true only when the stored entry has at least two parts, its decrypted key equals
     * newtoken, and the stored time is less than 30 behind PoemsTokenUtils.getTime in that
     * method's units. For example, stored 1000 and now 1020 gives 20, so true, while now 1030
     * gives false. A stored entry must exist, because the value is split without a null check.
     */
    private boolean isOTPWithin30Seconds(String newtoken) {

        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);

        String tokenDetails = msfSharedPreference
                .getStringValue(PoemsUtils.getAccountNo(mContext) + "OTP");

        String[] details = tokenDetails.split(":");

        // The length check is done first, so a value without ':' returns false before details[1]
        // is read.
        if (details.length >= 2 && newtoken.equals(OtpProvider.getInstance(mContext).getDecryptedSecretKey(details[0]))) {

            // Long.parseLong throws NumberFormatException if the second part is not a whole
            // number.
            Long time = Long.parseLong(details[1]);

            if (PoemsTokenUtils.getTime(mContext) - time < 30)
                return true;
        }
        return false;
    }

}
