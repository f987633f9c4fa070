/*
 * Loads a user's price alerts, shows them in a two-level expandable list, and deletes the alerts
 * the user selects, reporting each result to the view presenter. sendGetPriceListRequest sends a
 * per-account timestamp kept in shared preferences and stores the newer one returned. A non-empty
 * response is cached and turned into a "triggered" and a "not triggered" group by
 * setUpExpandapleAdapter, which hands the finished adapter to the presenter. Checkbox listeners
 * pass group and child positions back to the presenter, which owns the selection and later passes
 * it to sendDeleteRequest. sendAlertCountRequest only goes out after a list response has set
 * lastUpdatedTime.
 */
package common.features.alerts.pricealerts.pricealerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.alertcount.AlertCountRequest;
import com.brivibex.poems.alertcount.AlertCountResponse;
import com.brivibex.poems.pricealertdelete.PriceAlertDeleteRequest;
import com.brivibex.poems.pricealertlist.Alert;
import com.brivibex.poems.pricealertlist.PriceAlertlistRequest;
import com.brivibex.poems.pricealertlist.PriceAlertlistResponse;
import com.brivibex.poems.pricealertlist.Triggered;
import com.brivibex.poems.pricealertlist.UnTriggered;

import common.features.inbox.AlertDeleteData;
import common.features.menu.MSFExpandableListAdapter;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import network.ResponseCallBack;

import org.json.JSONException;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFExpandableChildListener;
import ui.IMSFExpandablePopulationListener;

import utils.MSFSharedPreference;
import utils.PoemsUtils;
import utils.Constants;

/**
 * Model half of the price-alerts screen; every network callback checks isFragmentAvailable before
 * touching the presenter, so late responses are dropped once the screen is gone.
 */
public class PriceAlertsModel implements IPriceAlertsModelPresenter {

    private Context mContext = null;
    private IPriceAlertsViewPresenter iPriceAlertsViewPresenter = null;
    /**
     * Last non-empty list response, reused by setUpEditPriceListAdapter to rebuild the list in
     * edit mode without another request.
     */
    private PriceAlertlistResponse priceAlertlistResponse = new PriceAlertlistResponse();
    /**
     * Holds the literal text "null" until a list response with at least one alert arrives;
     * sendAlertCountRequest compares against that text, not against a null reference.
     */
    private String lastUpdatedTime = "null";
    /**
     * Rebuilt from scratch on every list setup, so it never outlives the data it was built from.
     */
    private MSFExpandableListAdapter<Integer, PriceListCustomModel> menuMSFExpandableListAdapter = null;

    public PriceAlertsModel(IPriceAlertsViewPresenter iPriceAlertsViewPresenter, Context context) {
        this.iPriceAlertsViewPresenter = iPriceAlertsViewPresenter;
        mContext = context;
    }

    /**
     * Requests the alert list, sending the timestamp saved by the previous successful load for
     * this account.
     */
    @Override
    public void sendGetPriceListRequest() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        // The preference key is the account number plus a fixed suffix, so each account on the
        // device keeps its own timestamp.
        String timeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9001");

        // A first load for an account has no saved value, so an empty string is sent instead of
        // null.
        if (timeStamp == null) {
            timeStamp = "";
        }

        PriceAlertlistRequest PriceAlertlistRequest = new PriceAlertlistRequest();
        PriceAlertlistRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        PriceAlertlistRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        PriceAlertlistRequest.setPriceAlertTimeStamp_Query(timeStamp);

        // The first onResponse gets the parsed body; the overload with status code and message,
        // overridden further down, is where the progress indicator is removed.
        new AlertsPriceListReqImpl().sendGetPriceAlertsListRequest(PriceAlertlistRequest, new ResponseCallBack<PriceAlertlistResponse>(mContext) {
            @Override
            protected void onResponse(PriceAlertlistResponse response) {
                // Skips all work if the screen was closed while the request was in flight.
                if (iPriceAlertsViewPresenter.isFragmentAvailable()) {
                    // Only a response holding at least one alert in either group replaces the
                    // cache and the saved timestamp; an empty one leaves both unchanged, so the
                    // next request sends the same timestamp again.
                    if ((response.getTriggered().size() > 0) || (response.getUnTriggered().size() > 0)) {
                        setLastUpdatedTime(response.getTimeStamp());
                        msfSharedPreference.putString(PoemsUtils.getAccountNo(mContext) + "9001", response.getTimeStamp());
                        priceAlertlistResponse = response;
                        setUpExpandapleAdapter(response, false, false, false);

                    } else {
                        // Neither group has entries, so the server's message is shown in the empty
                        // view instead of a list.
                        iPriceAlertsViewPresenter.updateEmptyView(response.getMsg());
                    }
                }

            }

            // Hides the progress indicator and returns false in every case, whatever the status
            // code.
            @Override
            protected boolean onResponse(int statusCode, String responseMsg, Call call, Response response) {
                if (iPriceAlertsViewPresenter.isFragmentAvailable())
                    iPriceAlertsViewPresenter.removeProgress();
                return false;
            }


            @Override
            protected boolean onError(Call call, String errorMsg) {
                return false;
            }
        });

    }


    /**
     * Rebuilds the list from the cached response with isEdit switching the checkboxes on or off;
     * the checked flags are passed as false, so every checkbox starts unchecked.
     */
    @Override
    public void setUpEditPriceListAdapter(boolean isEdit) throws JSONException {
        setUpExpandapleAdapter(priceAlertlistResponse, isEdit, false, false);

    }

    /**
     * Turns the selected rows into one AlertDeleteData per counter, each listing all of that row's
     * alert IDs, and sends them as a JSON array.
     */
    @Override
    public void sendDeleteRequest(Hashtable<String, PriceListCustomModel> selectedHashMap) {
        List<PriceListCustomModel> selectedList = new ArrayList<>();

        List<AlertDeleteData> alertDeleteList = new ArrayList<>();
        if (selectedHashMap != null && selectedHashMap.size() > 0) {

            // Table order is not defined, so the order of entries in the request follows the
            // table's own key order.
            for (String key : selectedHashMap.keySet()) {
                selectedList.add(selectedHashMap.get(key));
            }

            // A row with three alerts gives one AlertDeleteData holding that row's counter ID and
            // three AlertId objects.
            for (int index = 0; index < selectedList.size(); index++) {
                List<AlertId> alertIds = new ArrayList<AlertId>();
                AlertDeleteData alertDeleteData = new AlertDeleteData();
                alertDeleteData.setCounterID(selectedList.get(index).getCounterID());
                for (int j = 0; j < selectedList.get(index).getAlerts().size(); j++) {
                    AlertId alertId = new AlertId();
                    alertId.setAlertID(selectedList.get(index).getAlerts().get(j).getAlertID());
                    alertIds.add(alertId);
                }
                alertDeleteData.setAlertIds(alertIds);
                alertDeleteList.add(alertDeleteData);
            }
        }

        // Runs even for a null or empty table; Gson then produces "[]" and the delete request is
        // still sent.
        sendDeleteRquest(convertToGsonString(alertDeleteList));
    }

    /**
     * Sends the JSON array of counters and alert IDs built by sendDeleteRequest.
     */
    private void sendDeleteRquest(String alertIDs) {
        final PriceAlertDeleteRequest priceAlertDeleteRequest = new PriceAlertDeleteRequest();
        priceAlertDeleteRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        priceAlertDeleteRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        priceAlertDeleteRequest.setAlertIDs(alertIDs);
        // On success the server message is shown and the list is fetched again, so deleted alerts
        // drop out of the view.
        new AlertsPriceListReqImpl().sendDeletePriceAlertRequest(priceAlertDeleteRequest, new ResponseCallBack<BaseResponse>(mContext) {
            @Override
            protected void onResponse(BaseResponse response) {
                if (iPriceAlertsViewPresenter.isFragmentAvailable()) {
                    iPriceAlertsViewPresenter.updateDeleteResponse(response.getMsg());
                    sendGetPriceListRequest();
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String responseMsg, Call call, Response response) {
                if (iPriceAlertsViewPresenter.isFragmentAvailable())
                    iPriceAlertsViewPresenter.removeProgress();
                return false;
            }


            @Override
            protected boolean onError(Call call, String errorMsg) {
                if (iPriceAlertsViewPresenter.isFragmentAvailable())
                    iPriceAlertsViewPresenter.removeProgress();
                return false;
            }
        });
    }

    /**
     * Uses default Gson settings, so field names in the JSON are the Java field names of
     * AlertDeleteData and AlertId.
     */
    public String convertToGsonString(List<AlertDeleteData> alertDeleteList) {
        Gson gson = new Gson();
        return gson.toJson(alertDeleteList);
    }

    /**
     * Builds the group headers and a map from group position to child rows; the two boolean flags
     * seed each child's checked state in the triggered and not-triggered groups.
     */
    private void setUpExpandapleAdapter(PriceAlertlistResponse priceAlertlistResponse, boolean isEdit, boolean istriggeredChecked, boolean isnotTriggeredChecked) {
        // Counts only the groups actually added, so map keys always line up with positions in
        // parentHeaders.
        int groupIndex = 0;
        // Same empty check as in the list callback, needed here because setUpEditPriceListAdapter
        // calls this with the cached response.
        if ((priceAlertlistResponse.getTriggered().size() == 0) && (priceAlertlistResponse.getUnTriggered().size() == 0)) {
            iPriceAlertsViewPresenter.updateEmptyView(priceAlertlistResponse.getMsg());

        } else {
            List<PriceListCustomModel> parentHeaders = new ArrayList<>();
            HashMap<Integer, List<PriceListCustomModel>> chileHeadersHashMap = new HashMap();

            // The triggered group is added first, so when it exists it is always group 0.
            if (priceAlertlistResponse.getTriggered() != null && priceAlertlistResponse.getTriggered().size() > 0) {

                PriceListCustomModel triggeredHeader = new PriceListCustomModel();
                triggeredHeader.setIsTriggered(false);
                triggeredHeader.setHeader(mContext.getResources().getString(R.string.ALERT_TRIGGERED));

                List<PriceListCustomModel> childList = new ArrayList<>();
                for (int index = 0; index < priceAlertlistResponse.getTriggered().size(); index++) {
                    PriceListCustomModel priceListCustomModel = new PriceListCustomModel();
                    priceListCustomModel.setIsTriggered(istriggeredChecked);
                    priceListCustomModel.setCounterName(priceAlertlistResponse.getTriggered().get(index).getCounterName());
                    priceListCustomModel.setDelayIndicator(priceAlertlistResponse.getTriggered().get(index).getDelayIndicator());
                    priceListCustomModel.setCounterID(priceAlertlistResponse.getTriggered().get(index).getCounterID());
                    priceListCustomModel.setProduct(priceAlertlistResponse.getTriggered().get(index).getProduct());
                    priceListCustomModel.setProductIcon(priceAlertlistResponse.getTriggered().get(index).getProductIcon());
                    priceListCustomModel.setAlerts(priceAlertlistResponse.getTriggered().get(index).getAlerts());
                    priceListCustomModel.setMarket(priceAlertlistResponse.getTriggered().get(index).getMarket());

                    // A missing delay indicator becomes an empty string, so the row text starts
                    // directly with the counter name instead of the word "null".
                    if (priceAlertlistResponse.getTriggered().get(index).getDelayIndicator() != null) {
                        priceListCustomModel.setDelayIndicator(priceAlertlistResponse.getTriggered().get(index).getDelayIndicator());
                    } else {
                        priceListCustomModel.setDelayIndicator("");
                    }

                    childList.add(priceListCustomModel);
                }
                // Post-increment stores this group under 0 and leaves groupIndex at 1 for the next
                // group.
                chileHeadersHashMap.put(groupIndex++, childList);
                parentHeaders.add(triggeredHeader);
            }
            // The not-triggered group goes under whatever groupIndex is now: 1 when triggered
            // alerts exist, otherwise 0.
            if (priceAlertlistResponse.getUnTriggered() != null && priceAlertlistResponse.getUnTriggered().size() > 0) {
                List<PriceListCustomModel> notTriggeredList = new ArrayList<>();
                PriceListCustomModel notTriggeredHeader = new PriceListCustomModel();
                notTriggeredHeader.setIsTriggered(false);
                notTriggeredHeader.setHeader(mContext.getResources().getString(R.string.ALERT_NOT_TRIGGERED));

                for (int innerIndex = 0; innerIndex < priceAlertlistResponse.getUnTriggered().size(); innerIndex++) {
                    PriceListCustomModel priceListCustomModel = new PriceListCustomModel();
                    priceListCustomModel.setIsTriggered(isnotTriggeredChecked);
                    priceListCustomModel.setCounterName(priceAlertlistResponse.getUnTriggered().get(innerIndex).getCounterName());
                    priceListCustomModel.setDelayIndicator(priceAlertlistResponse.getUnTriggered().get(innerIndex).getDelayIndicator());
                    priceListCustomModel.setCounterID(priceAlertlistResponse.getUnTriggered().get(innerIndex).getCounterID());
                    priceListCustomModel.setProduct(priceAlertlistResponse.getUnTriggered().get(innerIndex).getProduct());
                    priceListCustomModel.setProductIcon(priceAlertlistResponse.getUnTriggered().get(innerIndex).getProductIcon());
                    priceListCustomModel.setAlerts(priceAlertlistResponse.getUnTriggered().get(innerIndex).getAlerts());
                    priceListCustomModel.setMarket(priceAlertlistResponse.getUnTriggered().get(innerIndex).getMarket());

                    if (priceAlertlistResponse.getUnTriggered().get(innerIndex).getDelayIndicator() != null) {
                        priceListCustomModel.setDelayIndicator(priceAlertlistResponse.getUnTriggered().get(innerIndex).getDelayIndicator());
                    } else {
                        priceListCustomModel.setDelayIndicator("");
                    }

                    notTriggeredList.add(priceListCustomModel);
                }
                // If both groups exist this is key 1 and header position 1; if only this group
                // exists it is key 0 and position 0.
                chileHeadersHashMap.put(groupIndex, notTriggeredList);
                parentHeaders.add(notTriggeredHeader);
            }

            // Only called when at least one group was built, so the adapter never gets an empty
            // header list.
            setUpExpadapleListAdapter(parentHeaders, chileHeadersHashMap, isEdit);
        }

    }

    /**
     * Creates a new adapter, binds header and child rows through the two listeners below, and
     * passes it to the presenter, which places it in the list view.
     */
    private void setUpExpadapleListAdapter(List<PriceListCustomModel> parentHeaders, HashMap<Integer, List<PriceListCustomModel>> headersHashMap, final boolean isEdit) {
        menuMSFExpandableListAdapter = new MSFExpandableListAdapter<>(mContext, parentHeaders, headersHashMap);

        // The id arrays set the order of the views[] arrays seen by the listeners: header views[0]
        // is the checkbox, [1] the title, [2] the header background; child views[0] is the product
        // icon, [1] the symbol, [2] the alert container, [3] the row parent, [4] the edit
        // checkbox, [6] a divider.
        menuMSFExpandableListAdapter.setLayoutTextViews(
                com.brivibex.phillip.R.layout.item_pricelistheader,
                com.brivibex.phillip.R.layout.item_pricelistchild,
                new int[]{com.brivibex.phillip.R.id.cb_triggered, com.brivibex.phillip.R.id.tv_triggered, com.brivibex.phillip.R.id.groupHeader},// Header item
                new int[]{com.brivibex.phillip.R.id.tv_alertprductIcon, com.brivibex.phillip.R.id.tv_alertsymbol, com.brivibex.phillip.R.id.container_alertIds, R.id.parent,com.brivibex.phillip.R.id.cb_editableAlert,com.brivibex.phillip.R.id.parent_pricealertChild,com.brivibex.phillip.R.id.div_check});// Child item

        // isEdit is captured as final, so switching between normal and edit mode always means
        // building a new adapter.
        menuMSFExpandableListAdapter.setPopulationListener(new IMSFExpandablePopulationListener<PriceListCustomModel>() {
            @Override
            public void populateFrom(int index, boolean isExpanded, View view, ViewGroup parent, PriceListCustomModel menuModel, View[] views) {

                // The header checkbox only appears in edit mode; its checked state comes from the
                // header's isTriggered flag, which is set to false when the list is built.
                if (isEdit) {
                    views[0].setVisibility(View.VISIBLE);
                } else {
                    views[0].setVisibility(View.GONE);
                }
                ((CheckBox) views[0]).setOnCheckedChangeListener(null);

                ((CheckBox) views[0]).setChecked(menuModel.isTriggered());

                ((TextView) views[1]).setText(menuModel.getHeader());
                // The header background view gets the table background colour through the shared
                // helper.
                PoemsMobileUtils.changeBackgroundColorForTable(views[2], true, mContext);

                // The listener is cleared before setChecked and reattached only after it, so
                // filling a row never fires a check event; the tag keeps the header text and group
                // index for the listener to read.
                views[0].setTag(menuModel.getHeader() + "," + String.valueOf(index));
                ((CheckBox) views[0]).setOnCheckedChangeListener(triggeredCheckListner);
            }

            @Override
            public void onRowCreate(int index, boolean isExpanded, View view, ViewGroup parent, PriceListCustomModel menuModel, View[] views) {

            }
        }, new IMSFExpandableChildListener<PriceListCustomModel>() {
            @Override
            public void populateFrom(int grpPos, int childPos, boolean isExpanded, View view, ViewGroup parent, PriceListCustomModel menuModel, View[] views) {

                ((LinearLayout) views[2]).removeAllViews();

                // The alert container is emptied first so alert rows from an earlier fill of this
                // view do not pile up.
                View childView;
                ((TextView) views[0]).setText(menuModel.getProductIcon());

                // The icon text set just above is then passed, with the product, to the shared
                // helper that styles the icon view.
                PoemsMobileUtils.setProductIcon(mContext, menuModel.getProduct(), menuModel.getProductIcon(), (TextView) views[0]);

                ((TextView) views[1]).setText(menuModel.getDelayIndicator() + menuModel.getCounterName());
                // The symbol text colour is chosen from the current theme, so it matches dark or
                // light backgrounds.
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    ((TextView) views[1]).setTextColor(ContextCompat.getColor(mContext, R.color.textColorSecondaryWhite));
                } else {
                    ((TextView) views[1]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.phillip.R.color.colorBlack));
                }

                // One inflated item_alertitem is added per alert; a counter with two alerts shows
                // two lines inside the same child row.
                for (int index = 0; index < menuModel.getAlerts().size(); index++) {
                    childView = LayoutInflater.from(mContext).inflate(com.brivibex.phillip.R.layout.item_alertitem, (LinearLayout) views[2], false);
                    TextView tvAlertfield, tvUpdatedTime, tvLatest;
                    tvAlertfield = childView.findViewById(com.brivibex.phillip.R.id.tv_alertfield);
                    tvUpdatedTime = childView.findViewById(com.brivibex.phillip.R.id.tv_updatedTime);
                    tvLatest = childView.findViewById(com.brivibex.phillip.R.id.tv_latest);

                    // The condition is built from three fields joined by spaces, for example field
                    // "Last", operator ">=" and value "1.50" give "Last >= 1.50".
                    tvAlertfield.setText(menuModel.getAlerts().get(index).getAlertField() + " " + menuModel.getAlerts().get(index).getOperator() + " " + menuModel.getAlerts().get(index).getAlertValue());
                    tvUpdatedTime.setText(menuModel.getAlerts().get(index).getUpdatedTime());
                    tvLatest.setText(menuModel.getAlerts().get(index).getLatestValue());
                    ((LinearLayout) views[2]).addView(childView);

                    // Highlighted alerts get a theme-dependent background on their own line; in
                    // edit mode the others set a normal border on the whole child row (views[3]).
                    if (menuModel.getAlerts().get(index).getHighlight()) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            childView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.alerts_highlight_dark));
                        } else {
                            childView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.alerts_highlight_light));
                        }
                    } else if (isEdit) {
                        if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                            views[3].setBackgroundResource(com.brivibex.phillip.R.drawable.alert_darkborder); // Normal one.
                        } else {
                            views[3].setBackgroundResource(com.brivibex.phillip.R.drawable.border_alertnormal);// Normal one.
                        }
                    }

                }
                // The child edit checkbox is shown only in edit mode.
                if (isEdit) {
                    views[4].setVisibility(View.VISIBLE);
                    views[6].setVisibility(View.VISIBLE);
                } else {
                    views[4].setVisibility(View.GONE);
                }
                views[6].setVisibility(View.GONE);
                ((CheckBox) views[4]).setOnCheckedChangeListener(null);
                ((CheckBox) views[4]).setChecked(menuModel.isTriggered());

                // The tag "group,child", for example "1,0" for the first row of the not-triggered
                // group when both groups exist, is passed unparsed to updateAdapterItem.
                views[4].setTag(String.valueOf(grpPos) + "," + String.valueOf(childPos));
                ((CheckBox) views[4]).setOnCheckedChangeListener(editChangeListener);
            }

            @Override
            public void onRowCreate(int grpPos, int childPos, boolean isExpanded, View view, ViewGroup parent, PriceListCustomModel menuModel, View[] views) {

            }
        });

        // Set adapter into listView.
        iPriceAlertsViewPresenter.setUpAdapter(menuMSFExpandableListAdapter);
    }

    /**
     * Asks the server for the alert count using this account's saved timestamp; the result goes to
     * the presenter's updateAlertCount.
     */
    @Override
    public void sendAlertCountRequest() {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(mContext);
        // Unlike the list request, a missing value is not replaced by an empty string here.
        String timeStamp = msfSharedPreference.getStringValue(PoemsUtils.getAccountNo(mContext) + "9001");

        AlertCountRequest alertCountRequest = new AlertCountRequest();
        alertCountRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        alertCountRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        alertCountRequest.setPriceAlertTimeStamp(timeStamp);

        final AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();

        ResponseCallBack responseCallBack = new ResponseCallBack<AlertCountResponse>(mContext) {
            @Override
            protected void onResponse(AlertCountResponse response) {
                if (iPriceAlertsViewPresenter.isFragmentAvailable()) {
                    iPriceAlertsViewPresenter.updateAlertCount(response);
                }

            }

            @Override
            protected boolean onResponse(int statusCode, String responseMsg, Call call, Response response) {
                if (iPriceAlertsViewPresenter.isFragmentAvailable())
                    iPriceAlertsViewPresenter.removeProgress();
                return false;
            }


            @Override
            protected boolean onError(Call call, String errorMsg) {
                return false;
            }
        };

        // The request is only sent once a non-empty list response has replaced the "null"
        // placeholder; the comparison ignores case.
        if (!getLastUpdatedTime().equalsIgnoreCase("null")) {
            alertsPriceListReqImpl.sendGetAlertCountRequest(alertCountRequest, responseCallBack);
        }
    }


    /**
     * Returns the server timestamp of the last non-empty list, or the text "null" before one
     * arrives.
     */
    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }


    /**
     * Header checkbox listener: reads the group index from the tag and asks the presenter to check
     * or uncheck that group.
     */
    CompoundButton.OnCheckedChangeListener triggeredCheckListner = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is "header text,group index"; the value after the first comma is parsed as
            // the position, for example "1" from a tag ending in ",1".
            String data = (String) buttonView.getTag();
            String arr[] = data.split(",");
            int positon = Integer.parseInt(arr[1]);

            iPriceAlertsViewPresenter.setPriceListAdapter(buttonView.isChecked(), positon);

        }
    };

    /**
     * Child checkbox listener: forwards the "group,child" tag and the new state so the presenter
     * can update its selection.
     */
    CompoundButton.OnCheckedChangeListener editChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            String tag = (String) buttonView.getTag();
            // Parsing of the position tag is left to the presenter's updateAdapterItem.
            iPriceAlertsViewPresenter.updateAdapterItem(tag, isChecked);
        }
    };


}
