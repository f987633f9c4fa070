/*
 * Loads the user's outstanding positions from the server and builds a two-level expandable list
 * from them: one group per due date, and under each group the position rows of every sub-group,
 * each sub-group closed by a subtotal row. sendGetOutStandingPositionList starts the flow. It
 * shows progress and sends the request; on success handleResponse sorts and flattens the data, and
 * setUpAdapter binds it into an adapter that is handed to iOutStandingPositionViewPresenter. The
 * disclaimers from the same response are copied into disclaimerList, which getDisClaimer hands out
 * later. Tapping a position row opens its detail through the presenter, and a long press opens a
 * context menu. The remaining methods fetch disclaimer text and add a counter to a watchlist,
 * reporting back through the presenter or an alert dialog.
 */
package common.features.outstandingposition;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.brivibex.phillip.R;
import com.brivibex.poems.outstandingpositionlist.OutstandingPositionListRequest;
import com.brivibex.poems.portfoliobase.PortfolioBaseRequestRequest;
import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;
import com.brivibex.poems.watchlistadd.WatchlistAddRequest;
import com.brivibex.poems.watchlistgetgroups.WatchlistDataList;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.features.menu.MSFExpandableListAdapter;
import common.features.orderstatus.TodayOrdersSorting;
import common.features.topmovers.topmoverscontextmenu.TopMoversContextMenuDialog;
import common.ui.MSFDialog;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mobile.MainMobileActivity;

import network.ResponseCallBack;

import requests.disclaimer.DisclaimerResponse;
import requests.outstandingposition.Osposition;
import requests.outstandingposition.OutStandingPositionReqImpl;
import requests.outstandingposition.PositionsList;
import requests.outstandingposition.Response;
import requests.response.watchlistdata.WatchlistAddResponse;
import requests.watchlist.WatchlistRequestImpl;

import retrofit2.Call;

import tablet.MainTabletAcivity;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;
import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.MSFLog;
import utils.PoemsUtils;

public class OutStandingPositionModel extends BaseModel implements IOutStandingPositionModelPresenter {
    /**
     * Receives progress, adapter and update calls. The callbacks of the list and disclaimer
     * requests check isFragmentAvailable before touching it.
     */
    private IOutStandingPositionViewPresenter iOutStandingPositionViewPresenter;
    /**
     * Null until the first outstanding-position response arrives. Each response replaces it with a
     * fresh copy, empty responses included.
     */
    private ArrayList<String> disclaimerList;
    /**
     * Used for resources, theme lookups and request query values. The context-menu methods cast it
     * to MainMobileActivity or MainTabletAcivity, and the watchlist spinner casts it to
     * CommonActivity.
     */
    private Context mContext = null;

    public OutStandingPositionModel(IOutStandingPositionViewPresenter iOutStandingPositionViewPresenter, Context context) {
        this.iOutStandingPositionViewPresenter = iOutStandingPositionViewPresenter;
        this.mContext = context;
    }


    /**
     * Progress is shown before sending and hidden on success, on an error code and on failure.
     * Each callback acts only while isFragmentAvailable is true, so a reply that arrives after the
     * fragment has gone changes nothing on screen.
     */
    @Override
    public void sendGetOutStandingPositionList() {
        iOutStandingPositionViewPresenter.showProgress();
        OutstandingPositionListRequest outstandingPositionListRequest = new OutstandingPositionListRequest();
        outstandingPositionListRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        outstandingPositionListRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        new OutStandingPositionReqImpl().sendGetOutStanndingPositionListRequest(outstandingPositionListRequest, new ResponseCallBack<Response>(mContext) {
            @Override
            protected void onResponse(Response o) {
                if (iOutStandingPositionViewPresenter.isFragmentAvailable()) {
                    // handleResponse builds the adapter and hands it over before the progress
                    // indicator is hidden.
                    handleResponse(o);
                    iOutStandingPositionViewPresenter.hideProgress();
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorDescription, Call call, retrofit2.Response errorResponse) {
                if (iOutStandingPositionViewPresenter.isFragmentAvailable()) {
                    iOutStandingPositionViewPresenter.hideProgress();
                }
                // Both error paths return false after hiding progress, and this class shows no
                // error text for them.
                return false;
            }

            @Override
            protected boolean onError(Call call, String throwable) {
                if (iOutStandingPositionViewPresenter.isFragmentAvailable()) {
                    iOutStandingPositionViewPresenter.hideProgress();
                }
                return false;
            }
        });
    }

    /**
     * @param response fetches the response from the Outstanding Position Request
     * @role loads the data into the expandablecolumn
     */
    private void handleResponse(Response response) {
        // A null or empty list shows the empty view, but the disclaimers and the last-update
        // time are still applied.
        if (response.getOsposition() == null || response.getOsposition().isEmpty()) {
            iOutStandingPositionViewPresenter.hideProgress();
            iOutStandingPositionViewPresenter.updateEmptyView();
            setDisClaimer(response.getDisclaimers());
            iOutStandingPositionViewPresenter.updateLastUpdate(response.getLastUpdated());

        } else {
            setDisClaimer(response.getDisclaimers());
            // The cast requires the server list to be an ArrayList. It is the same object that
            // response.getOsposition() returns, so sorting it in place also reorders that list,
            // and the index-based reads below see the groups in SORT_BY_DUEDATE order.
            ArrayList<Osposition> osPositionList = (ArrayList<Osposition>) response.getOsposition();
            Collections.sort(osPositionList, TodayOrdersSorting.SORT_BY_DUEDATE);
            // headerInfo gets one entry per due-date group. childInfo maps that group's index to
            // its flattened child rows, so both are indexed by the same i.
            List<OutstandingPositionHeaderModel> headerInfo = new ArrayList<OutstandingPositionHeaderModel>();
            HashMap<Integer, List<OutstandingPositionHeaderModel>> childInfo = new HashMap<Integer, List<OutstandingPositionHeaderModel>>();
            // An exception while flattening is only logged. The headers and children built before
            // it still reach setUpAdapter, so a malformed group yields a partial list, and
            // childInfo may hold a key whose header was never added.
            try {
                //HEADER
                for (int i = 0; i < osPositionList.size(); i++) {
                    List<OutstandingPositionHeaderModel> mChildLst = new ArrayList<OutstandingPositionHeaderModel>();

                    OutstandingPositionHeaderModel outstandingPositionHeaderModel = new OutstandingPositionHeaderModel();
                    outstandingPositionHeaderModel.setGroupHeader(response.getOsposition().get(i).getDueDate());
                    // The header keeps the group's whole sub-group list, and every child row of
                    // the group gets the same list.
                    outstandingPositionHeaderModel.setmChildItems(response.getOsposition().get(i).getList());

                    //CHILD
                    for (int j = 0; j < response.getOsposition().get(i).getList().size(); j++) {
                        for (int k = 0; k < response.getOsposition().get(i).getList().get(j).getList().size(); k++) {
                            OutstandingPositionHeaderModel outstandingPositionHeaderChildModel = new OutstandingPositionHeaderModel();
                            // A null subtotal marks a position row. The child renderer in
                            // setUpAdapter chooses its layout from this field.
                            outstandingPositionHeaderChildModel.setSubTotal(null);
                            outstandingPositionHeaderChildModel.setPositionsList(response.getOsposition().get(i).getList().get(j).getList().get(k));
                            outstandingPositionHeaderChildModel.setmChildItems(response.getOsposition().get(i).getList());
                            mChildLst.add(outstandingPositionHeaderChildModel);

                        }
                        OutstandingPositionHeaderModel outstandingPositionHeaderSubTotalModel = new OutstandingPositionHeaderModel();
                        outstandingPositionHeaderSubTotalModel.setSubTotal(response.getOsposition().get(i).getList().get(j).getSubTotal());
                        outstandingPositionHeaderSubTotalModel.setSubTotalCurrency(response.getOsposition().get(i).getList().get(j).getCurrency());
                        mChildLst.add(outstandingPositionHeaderSubTotalModel);
                        // The same list object is stored again on each pass, so after the loop the
                        // key holds the rows of all sub-groups. A group with no sub-groups gets no
                        // childInfo entry.
                        childInfo.put(i, mChildLst);
                    }
                    headerInfo.add(outstandingPositionHeaderModel);
                }
            } catch (Exception ex) {
                MSFLog.error(Log.getStackTraceString(ex));
            }
            setUpAdapter(headerInfo, childInfo, response.getLastUpdated());
        }
    }

    /**
     * The two id arrays set what each views[] index means in the listeners below. For a group row:
     * 0 title, 2 arrow icon, 3 parent. For a child row: 0 product icon text, 1 name, 2 amount, 3
     * row container, 4 divider, 5 position layout, 6 subtotal label, 7 subtotal value. Reordering
     * either array shifts every index used below.
     */
    private void setUpAdapter(final List<OutstandingPositionHeaderModel> headerData, final HashMap<Integer, List<OutstandingPositionHeaderModel>> mChildData, final String lastUpdatedTime) {

        MSFExpandableListAdapter<Integer, OutstandingPositionHeaderModel> adapter = new MSFExpandableListAdapter<>(mContext, headerData, mChildData);
        adapter.setLayoutTextViews(R.layout.item_outstanding, R.layout.item_ospositionchild, new int[]{R.id.tv_os_headertitle, R.id.tv_os_headerSummary, R.id.tv_os_headerIcon, com.brivibex.core.R.id.parent}, new int[]{R.id.textViewProductFont, R.id.scripName, R.id.scripDetail, R.id.rllayout, R.id.div_os, com.brivibex.core.R.id.layout, R.id.osPos_subTotal, R.id.osPos_subTotalValue});
        adapter.setPopulationListener(new IMSFExpandablePopulationListener<OutstandingPositionHeaderModel>() {
            @Override
            public void populateFrom(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, OutstandingPositionHeaderModel object, View[] views) {
                ((TextView) views[0]).setText(mContext.getResources().getString(com.brivibex.core.R.string.OS_DUE) + " :  " + object.getGroupHeader());
                // The parent view carries the group index as its tag.
                views[3].setTag(groupPosition);
                // THEME_DARK gives white header text; any other theme value gives black.
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                } else {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                }
                PoemsMobileUtils.changeBackgroundColorForTable(views[3], true, mContext);
                // The arrow is set again on every bind, so a recycled header view matches the
                // current expanded state.
                PoemsMobileUtils.setUpArrow(isExpanded, views[2], mContext);

            }

            @Override
            public void onRowCreate(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, OutstandingPositionHeaderModel object, View[] views) {

                // The arrow is also set when the row is first created, before any populateFrom
                // call.
                PoemsMobileUtils.setUpArrow(isExpanded, views[2], mContext);

            }
        }, new IMSFExpandableChildListener<OutstandingPositionHeaderModel>() {
            @Override
            public void populateFrom(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent, OutstandingPositionHeaderModel object, View[] views) {

                // The divider is hidden for both kinds of child row.
                views[4].setVisibility(View.GONE);

                // A non-null, non-empty subtotal selects the subtotal layout. Each branch sets the
                // visibility of views 5, 6 and 7, because a recycled row view may arrive showing
                // the other layout.
                if (object.getSubTotal() != null && !"".equalsIgnoreCase(object.getSubTotal())) {
                    views[5].setVisibility(View.GONE);
                    views[6].setVisibility(View.VISIBLE);
                    views[7].setVisibility(View.VISIBLE);

                    PoemsMobileUtils.changeBackgroundColorForTable(views[6], false, mContext);
                    PoemsMobileUtils.changeBackgroundColorForTable(views[7], false, mContext);

                    // Subtotal rows get no padding, and position rows get 8 on the right.
                    views[3].setPadding(0, 0, 0, 0);

                    ((TextView) views[6]).setText(mContext.getResources().getString(com.brivibex.core.R.string.PORTFOLIO_SUB_TOTAL) + " ( " + object.getSubTotalCurrency() + " )  : ");
                    ((TextView) views[7]).setText(object.getSubTotal());
                    // The value text is coloured by its sign.
                    setUpSubTotalColor((TextView) views[7], object.getSubTotal());

                } else {
                    views[5].setVisibility(View.VISIBLE);
                    views[6].setVisibility(View.GONE);
                    views[7].setVisibility(View.GONE);

                    ((TextView) views[0]).setText(object.getPositionsList().getProductIcon());
                    ((TextView) views[1]).setText(object.getPositionsList().getName());
                    ((TextView) views[2]).setText(object.getPositionsList().getAmountDue() + " " + object.getPositionsList().getCurrency());

                    // The row container gets its right padding back here, in case a subtotal row
                    // cleared it.
                    views[3].setPadding(0, 0, 8, 0);

                    // The server-supplied colour value and the product code decide how the amount
                    // and the icon are drawn.
                    PoemsMobileUtils.applyAmountDueColor(object.getPositionsList().getAmountDueColor(), (TextView) views[2], mContext);
                    PoemsMobileUtils.setProductIcon(mContext, object.getPositionsList().getProduct(), object.getPositionsList().getProductIcon(), (TextView) views[0]);
                    views[0].setTag(childPosition);
                    // Both listeners read the PositionsList back from this tag. Subtotal rows set
                    // no tag and no listeners, and their position layout stays hidden.
                    views[5].setTag(object.getPositionsList());
                    views[5].setOnLongClickListener(osPositionLongClickListner);
                    views[5].setOnClickListener(childclik);
                }


            }

            @Override
            public void onRowCreate(int groupPosition, int childPosition, boolean isExpanded, View convertView, ViewGroup parent, OutstandingPositionHeaderModel object, View[] views) {

            }
        });
        iOutStandingPositionViewPresenter.setUpAdapter(adapter, lastUpdatedTime);
    }

    /**
     * Commas are removed before parsing, so "1,250.75" becomes 1250.75 and turns green, and "-40"
     * turns red. Zero leaves the current colour unchanged. Text that still isn't a number makes
     * parseDouble throw NumberFormatException.
     */
    private void setUpSubTotalColor(TextView textView, String signum) {

        if (signum != null && !signum.isEmpty()) {
            String replace = signum.replace(",", "");
            Double signumInDouble = Double.valueOf(Double.parseDouble(replace));
            if (signumInDouble > 0) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen_dark));
            } else if (signumInDouble < 0) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed_dark));
            }
        }
    }

    /**
     * Long key click listener
     */

    View.OnLongClickListener osPositionLongClickListner = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The tag is the PositionsList that setUpAdapter stored on the position layout.
            PositionsList positionsList = (PositionsList) v.getTag();
            // A row with an empty counter ID consumes the long press by returning true, and no menu
            // opens.
            if(positionsList.getCounterID() != null && positionsList.getCounterID().isEmpty()){
                return  true;
            }else {

                // Product codes are compared case-insensitively. A null counter ID passes the
                // check above: ST still opens its menu, while UT reaches the no-data alert.
                if ("ST".equalsIgnoreCase(positionsList.getProduct())) {
                    openContextMenuWithSt(positionsList);
                } else if ("UT".equalsIgnoreCase(positionsList.getProduct())) {

                    if ((positionsList.getCounterID() != null && !"".equalsIgnoreCase(positionsList.getCounterID()))) {
                        openContextMenuWithUt(positionsList);
                    } else {

                        MSFDialog.alertDialogOnly(mContext, mContext.getString(R.string.POEMS_LBL_TITLE), mContext.getString(R.string.POEMS_NO_DATA_AVAILABLE));
                    }

                }
                // Returns true only for ST and UT, so a long press on any other product code is
                // not consumed and no menu opens.
                return "ST".equalsIgnoreCase(positionsList.getProduct()) || "UT".equalsIgnoreCase(positionsList.getProduct());
            }

        }
    };

    /**
     * Turns the tagged position into JSON with Gson and passes both the JSON string and the object
     * to the presenter's handleChildClick.
     */
    View.OnClickListener childclik = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            PositionsList positionsList = (PositionsList) v.getTag();
            String jObj = new Gson().toJson(positionsList);
            iOutStandingPositionViewPresenter.handleChildClick(jObj, positionsList);
        }
    };





    /**
     * Any context that is not a MainMobileActivity is cast to MainTabletAcivity, so the model must
     * be built with one of these two. The position is copied into a TopCounter for the menu, and
     * the full position JSON travels alongside it under BUNDLE_FRAGMENT. Here the "UT" key carries
     * "EQ", and TRADE_DATA_INPUT carries "OSPayment".
     */
    private void openContextMenuWithSt(PositionsList mOspositionList) {
        FragmentManager fragmentManager;
        if (mContext instanceof MainMobileActivity) {
            fragmentManager = ((MainMobileActivity) mContext).getSupportFragmentManager();
        } else {
            fragmentManager = ((MainTabletAcivity) mContext).getSupportFragmentManager();
        }
        TopMoversContextMenuDialog contextMenuDialogFragment = new TopMoversContextMenuDialog();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        TopCounter topCounter = new TopCounter();
        topCounter.setProduct(mOspositionList.getProduct());
        topCounter.setCounterID(mOspositionList.getCounterID());
        topCounter.setCounterName(mOspositionList.getName());
        topCounter.setProductIcon(mOspositionList.getProductIcon());
        topCounter.setMarket(mOspositionList.getMarket());
        topCounter.setDelayIndiciator(mOspositionList.getDelayIndicator());
        String counterObj = gson.toJson(topCounter);
        String jObj = gson.toJson(mOspositionList);
        bundle.putString("counterObj", counterObj);
        bundle.putString("UT", "EQ");
        bundle.putString("TRADE_DATA_INPUT", "OSPayment");
        bundle.putString("BUNDLE_FRAGMENT", jObj);
        contextMenuDialogFragment.setArguments(bundle);
        contextMenuDialogFragment.show(fragmentManager, "CONTEXT_FG");

    }

    /**
     * Works like openContextMenuWithSt, but with a UtTopCounter and "UT" under the "UT" key. Both
     * menus use the same CONTEXT_FG tag on the fragment manager.
     */
    private void openContextMenuWithUt(PositionsList mOspositionList) {
        FragmentManager fragmentManager;
        if (mContext instanceof MainMobileActivity) {
            fragmentManager = ((MainMobileActivity) mContext).getSupportFragmentManager();
        } else {
            fragmentManager = ((MainTabletAcivity) mContext).getSupportFragmentManager();
        }
        TopMoversContextMenuDialog contextMenuDialogFragment = new TopMoversContextMenuDialog();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        UtTopCounter topCounter = new UtTopCounter();
        topCounter.setProduct(mOspositionList.getProduct());
        topCounter.setCounterID(mOspositionList.getCounterID());
        topCounter.setCounterName(mOspositionList.getName());
        topCounter.setProductIcon(mOspositionList.getProductIcon());
        topCounter.setMarket(mOspositionList.getMarket());
        topCounter.setDelayIndicator(mOspositionList.getDelayIndicator());
        String counterObj = gson.toJson(topCounter);
        String jObj = gson.toJson(mOspositionList);
        bundle.putString("counterObj", counterObj);
        bundle.putString("UT", "UT");
        bundle.putString("TRADE_DATA_INPUT", "OSPayment");
        bundle.putString("BUNDLE_FRAGMENT", jObj);
        contextMenuDialogFragment.setArguments(bundle);

        contextMenuDialogFragment.show(fragmentManager, "CONTEXT_FG");
    }


    /**
     *  To make Disclaimer Request
     */

    @Override
    public void getDisclaimer(String accountNo, String pageName) {
        PortfolioBaseRequestRequest portfolioBaseRequestRequest = new PortfolioBaseRequestRequest();
        portfolioBaseRequestRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        portfolioBaseRequestRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        // The account number and page name are handed to the request implementation as they are.
        // The result reaches the presenter only while the fragment is available, and errors are
        // not shown here.
        new OutStandingPositionReqImpl().sendDisclimerNoteRequest(portfolioBaseRequestRequest, new ResponseCallBack<DisclaimerResponse>(mContext) {
            @Override
            protected void onResponse(DisclaimerResponse o) {
                if (iOutStandingPositionViewPresenter.isFragmentAvailable()) {
                    iOutStandingPositionViewPresenter.updateDisclaimerResponse(o);
                }
            }

            @Override
            protected boolean onResponse(int errorCode, String errorDescription, Call call, retrofit2.Response errorResponse) {
                return false;
            }

            @Override
            protected boolean onError(Call call, String throwable) {
                return false;
            }
        }, accountNo, pageName);
    }

    @Override
    public void handleWatchListGroupResponse(WatchlistGetGroupsResponse response, final String groupName) {
        // Builds a spinner adapter over the returned watchlist groups. The row at getmSelectedPos
        // is drawn orange with an icon-font marker. Other rows are black with the marker
        // INVISIBLE, so the marker still takes up its space.
        final MSFCommonAdapter watchListGroupSpinnerAdapter = new MSFCommonAdapter<WatchlistDataList>(mContext, response.getWatchlistDataList());
        watchListGroupSpinnerAdapter.setLayoutTextViews(R.layout.item_watchlistgroupspinner, new int[]{R.id.spinnerTitle_txt, R.id.spinnerTitle_txt_font});
        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<WatchlistDataList>() {
            @Override
            public void populateFrom(View convertView, int position, WatchlistDataList object, View[] views) {
                if (watchListGroupSpinnerAdapter.getmSelectedPos() == position) {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext,com.brivibex.core.R.color.colorOrange));
                    views[1].setVisibility(View.VISIBLE);
                    ((TextView) views[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon(((TextView) views[1]));
                } else {
                    ((TextView) views[0]).setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
                    views[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) views[0]).setText(object.getName());
            }

            @Override
            public void onRowCreate(View convertView, int position, WatchlistDataList object, View[] views) {

            }
        });
        // groupName is not used here; it goes to the presenter together with the adapter.
        iOutStandingPositionViewPresenter.setWatchlistGroupAdapter(watchListGroupSpinnerAdapter, groupName);
    }

    /**
     * mKey is sent as the symbol, and mSelectedGroupId goes to the request implementation as a
     * separate argument. A success shows the server's message in an alert. Both failure paths
     * return false and show nothing from this class.
     */
    @Override
    public void sendAddWatchlistRequest(String mCounterID, String mKey, String mSelectedGroupId) {
        WatchlistAddRequest watchlistAddRequest = new WatchlistAddRequest();
        watchlistAddRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        watchlistAddRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        watchlistAddRequest.setCounterID(mCounterID);
        watchlistAddRequest.setSymbol(mKey);
       new WatchlistRequestImpl().sendAddWatchListRequest(watchlistAddRequest, new ResponseCallBack<WatchlistAddResponse>(mContext) {
            @Override
            protected void onResponse(WatchlistAddResponse o) {
                MSFDialog.alertDialogOnly(mContext, mContext.getResources().getString(R.string.POEMS_LBL_TITLE), o.getMsg(), "Ok");
            }

            @Override
            protected boolean onResponse(int errorCode, String errorDescription, Call call, retrofit2.Response errorResponse) {
                return false;
            }

            @Override
            protected boolean onError(Call call, String throwable) {
                return false;
            }
        }, mSelectedGroupId);
    }

    /**
     * Returns the stored list itself, which is null before any outstanding-position response has
     * been handled.
     */
    @Override
    public ArrayList<String> getDisClaimer() {
        return disclaimerList;
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach disclaimerList. A null
     * argument makes the ArrayList constructor throw NullPointerException, so every response must
     * carry a disclaimer list.
     */
    public void setDisClaimer(List<String> disClaimer) {
        this.disclaimerList = new ArrayList<>(disClaimer);
    }
}
