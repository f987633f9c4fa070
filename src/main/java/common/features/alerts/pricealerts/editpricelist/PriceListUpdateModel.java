/*
 * Loads the existing price alerts for one counter and turns the edit form's checkbox and text
 * values into a list of alert rules that is sent back in a single update request. handleArguments
 * reads the counter from the Bundle, stores its id, icon, product and name, fills the price-type
 * spinner for that product and starts the fetch. The fetch response fills alertListHashMap, keyed
 * by alert type, and validate later reads that map to reuse existing alert ids and to send
 * switched-off copies of stored alerts whose boxes are now unchecked. The view presenter is called
 * for progress, validation errors, spinner setup and both responses, so validate can only resolve
 * existing ids once the fetch has come back.
 */
package common.features.alerts.pricealerts.editpricelist;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.brivibex.core.R;
import com.brivibex.poems.pricealertbycounterid.Alert;
import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDRequest;
import com.brivibex.poems.pricealertbycounterid.PriceAlertByCounterIDResponse;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateRequest;
import com.brivibex.poems.pricealertupdate.PriceAlertUpdateResponse;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import common.features.adapter.SpinnerAdapter;
import common.features.inbox.AlertUpdateData;
import common.features.alerts.pricealerts.pricealerts.PriceListCustomModel;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ResponseCallBack;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.PoemsUtils;

/**
 * Model for the edit-price-alert screen; it keeps the counter state between the initial fetch and
 * the later update, and every result reaches the screen through iPriceListUpdateViewPresenter.
 */
public class    PriceListUpdateModel implements IPriceListUpdateModelPresenter {

    private  Context mContext = null;
    private IPriceListUpdateViewPresenter iPriceListUpdateViewPresenter = null ;
    /**
     * Holds the id of the first alert in the last fetch response; it stays "" when the counter has
     * no alerts.
     */
    private String mAlertId = "";
    private String mCounterId = "";
    private String mProductIcon = "";
    private String mProduct = "";
    private String mDialogTitle = "";
    /**
     * One Alert per alert-type string from the server, such as "last_done_up" or "trade_vol_up";
     * if two alerts share a type, the later one in the response replaces the earlier.
     */
    private HashMap<String,Alert> alertListHashMap = new HashMap<>();
    /**
     * Decimal position text kept as received from decimalPositionCFDFX; it is "0" until that
     * method is called.
     */
    private String cfdfxDecimalPosition="0";

    public PriceListUpdateModel(IPriceListUpdateViewPresenter iPriceListUpdateViewPresenter, Context context)
    {
        this.iPriceListUpdateViewPresenter = iPriceListUpdateViewPresenter;
        this.mContext = context;
    }

    /**
     * Accepts two Bundle shapes: a JSON CounterList under "WATCHLISTID", or a JSON
     * PriceListCustomModel under "PRICELIST", which is read when "counterID" is present. In both
     * cases the counter fields are stored before the header is inserted and the fetch is sent, so
     * getmCounterId is already set when the response arrives.
     */
    @Override
    public void handleArguments(Bundle bundle) {

        CounterList counterId;
        Gson gson = new Gson();

        if(bundle.containsKey("WATCHLISTID")) {

            // Gson builds the CounterList straight from the string, so the stored JSON must use
            // CounterList's field names.
            counterId = gson.fromJson(bundle.getString("WATCHLISTID"), CounterList.class);
            setUpCounterItems(counterId);
            iPriceListUpdateViewPresenter.insertHeaderFragment(counterId);
            sendGetPriceAlertByCounterIdRequest(counterId.getCounterID());
        }
        else if(bundle.containsKey("counterID"))
        {
            // Copies the four fields the rest of the class needs into a fresh CounterList, so both
            // branches go through the same setup and header calls.
            PriceListCustomModel priceListCustomModel = gson.fromJson(bundle.getString("PRICELIST"),PriceListCustomModel.class);
            counterId = new CounterList();
            counterId.setCounterID(priceListCustomModel.getCounterID());
            counterId.setName(priceListCustomModel.getCounterName());
            counterId.setProduct(priceListCustomModel.getProduct());
            counterId.setProductIcon(priceListCustomModel.getProductIcon());
            setUpCounterItems(counterId);
            setUpSpinner(counterId.getProduct());
            iPriceListUpdateViewPresenter.insertHeaderFragment(counterId);
            sendGetPriceAlertByCounterIdRequest(priceListCustomModel.getCounterID());
        }
        else
        {
            // With neither key present nothing is stored and no request is sent; the fields keep
            // their "" defaults.
            counterId = null;
        }

        // Unit trust counters ("UT") have no volume alert, so the volume section is hidden at
        // once; handleResponse does the same again from the product in the response.
        if (counterId != null && "UT".equalsIgnoreCase(counterId.getProduct())) {
            iPriceListUpdateViewPresenter.hideVloumeContainer();
        }

    }

    /**
     * Fills the fields that sendUpdateRequest (counter id) and the dialog getters read, then
     * builds the spinner for the product, which must be non-null because setUpSpinner calls
     * equalsIgnoreCase on it.
     */
    private void setUpCounterItems(CounterList counterId){
        setmCounterId(counterId.getCounterID());
        setmProductIcon(counterId.getProductIcon());
        setmProduct(counterId.getProduct());
        setmDialogTitle(counterId.getName());
        setUpSpinner(counterId.getProduct());
    }

    /**
     * Shows progress before the call, and each of the three callbacks hides it again, so the
     * spinner cannot stay visible after a result or a failure.
     */
    private void sendGetPriceAlertByCounterIdRequest(String counterId){

        iPriceListUpdateViewPresenter.showProgress();
        PriceAlertByCounterIDRequest priceAlertByCounterIDRequest = new PriceAlertByCounterIDRequest();
        priceAlertByCounterIDRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        priceAlertByCounterIDRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        priceAlertByCounterIDRequest.setCounterID(counterId);
        AlertsPriceListReqImpl priceListReqImpl = new AlertsPriceListReqImpl();
        priceListReqImpl.sendPriceAlertByCounterIdRequest(priceAlertByCounterIDRequest, new ResponseCallBack<PriceAlertByCounterIDResponse>(mContext) {
            @Override
            protected void onResponse(PriceAlertByCounterIDResponse object)  {

                iPriceListUpdateViewPresenter.hideProgress();
                // The map and the view are touched only while the fragment is still attached; the
                // map is cleared first so that alerts deleted on the server since the last load do
                // not stay behind in it.
                if(iPriceListUpdateViewPresenter.isFragmentAvailable()) {

                    alertListHashMap.clear();
                    handleResponse(object);
                }

            }

            // Server-side error path: only the progress indicator is cleared, so the map keeps
            // whatever it held before.
            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<PriceAlertByCounterIDResponse> call, Response<PriceAlertByCounterIDResponse> response) {
                iPriceListUpdateViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<PriceAlertByCounterIDResponse> call, String errorMessage) {

                iPriceListUpdateViewPresenter.hideProgress();
                return false;
            }
        });

    }

    /**
     * Gives the whole response to the view first, then indexes its alerts by type. Example: alerts
     * [last_done_up with id A1, pct_change_down with id A7] give mAlertId "A1" and a map
     * {"last_done_up" to A1, "pct_change_down" to A7}.
     */
    private void handleResponse(PriceAlertByCounterIDResponse response)
    {

        iPriceListUpdateViewPresenter.setUpValues(response);

        if(response.getAlerts()!= null &&
                response.getAlerts().size() > 0 ){

            List<Alert> alerts = response.getAlerts();
            setmAlertId(alerts.get(0).getAlertID());

            // put overwrites by key, so only the last alert of each type is kept.
            for(int i = 0; i < response.getAlerts().size(); i++) {
                alertListHashMap.put(response.getAlerts().get(i).getAlertType(), response.getAlerts().get(i));
            }
        }

        // Uses the product reported by the server, which also covers the case where the Bundle
        // gave no product.
        if ("UT".equalsIgnoreCase(response.getProduct())) {
            iPriceListUpdateViewPresenter.hideVloumeContainer();
        }


    }

    /**
     * Builds the rule list in five fixed sections: price up, price down, percent change up,
     * percent change down, volume. A checked box with an empty value shows that section's error
     * and returns at once, so no request is sent and entries built by earlier sections are
     * dropped. A checked box with a value adds an entry with switch "true" and the stored id, or
     * "" for a new alert; an unchecked box resends stored alerts of that kind with switch "false"
     * and their stored value.
     */
    @Override
    public void validate(boolean priceUpChecked, String priceUpValue, boolean priceDownChecked,
                         String priceDownValue, boolean changePriceUpChecked, String changePriceUpValue,
                         boolean changeDownChecked, String changeDownPriceValue, boolean volumeChecked,
                         String volumeValue, String priceTypeSelectedValue) {


        List<AlertUpdateData> alertUpdateDataArrayList = new ArrayList<>();

        if (priceUpChecked) {

            // equalsIgnoreCase("") matches only the empty string, so a value made of spaces passes
            // this check and is sent as typed.
            if (priceUpValue.equalsIgnoreCase("")) {

                iPriceListUpdateViewPresenter.showValidateError(mContext.getResources().getString(R.string.ALERT_PRICEEMPTY));
                return;
            }
            else
            {

                // The alert type comes from the spinner label and the id from the fetched map;
                // with no matching stored alert the id is "" and the entry is sent as a new alert.
                String upAlertType = getAlertUpType(priceTypeSelectedValue,priceUpChecked);
                String priceUpAlertId = getPriceUpAlertId(priceTypeSelectedValue,priceUpChecked);

                AlertUpdateData alertUpdateDataPriceUp = new AlertUpdateData();

                alertUpdateDataPriceUp.setAlertID(priceUpAlertId);
                alertUpdateDataPriceUp.setAlertValue(priceUpValue);
                alertUpdateDataPriceUp.setAlertType(upAlertType);
                alertUpdateDataPriceUp.setAlertSwitch("true");
                alertUpdateDataArrayList.add(alertUpdateDataPriceUp);

            }

        }
        else
        {
            // With the up box unchecked, every stored up-price alert of any of the three price
            // types is sent switched off, not just the one for the current spinner choice.
            for(String key : alertListHashMap.keySet()){

                if("last_done_up".equalsIgnoreCase(key) ||
                        "bid_price_up".equalsIgnoreCase(key) ||
                        "ask_price_up".equalsIgnoreCase(key) ){
                    alertUpdateDataArrayList.add(removeAlertSetUp(key));
                }
            }
        }


        if (priceDownChecked) {


            if (priceDownValue.equalsIgnoreCase("")) {

                iPriceListUpdateViewPresenter.showValidateError(mContext.getResources().getString(R.string.EDITWATCHLIST_LOWPRICEEMPTY));
                return;
            }
            else {


                // For the Ind. NAV label this gives "last_done_down"; for a label that matches
                // none of the four resources it gives null, which is then set as the type.
                String downAlertType = getDownAlertType(priceTypeSelectedValue,priceDownChecked);
                String priceDownAlertId = getPriceDownAlertId(priceTypeSelectedValue,priceDownChecked);

                    AlertUpdateData alertUpdateDataPriceDown = new AlertUpdateData();

                    alertUpdateDataPriceDown.setAlertID(priceDownAlertId);
                    alertUpdateDataPriceDown.setAlertValue(priceDownValue);
                    alertUpdateDataPriceDown.setAlertType(downAlertType);
                    alertUpdateDataPriceDown.setAlertSwitch(String.valueOf(true));
                    alertUpdateDataArrayList.add(alertUpdateDataPriceDown);


            }
        }
        else
        {

            // Same switch-off pass as the up section, for the three down-price types.
            for(String key : alertListHashMap.keySet()){

                if("last_done_down".equalsIgnoreCase(key) ||
                        "bid_price_down".equalsIgnoreCase(key) ||
                        "ask_price_down".equalsIgnoreCase(key) ){
                    alertUpdateDataArrayList.add(removeAlertSetUp(key));
                }
            }
        }



        if(changePriceUpChecked){

            // The percent value is passed on as typed; no numeric parsing or range check happens
            // here.
            if(changePriceUpValue.equalsIgnoreCase("")){
                iPriceListUpdateViewPresenter.showValidateError(mContext.getResources().getString(R.string.ALERT_CHANGEPERCENTAGEHIGHEMPTY));
                return;
            }else{

                AlertUpdateData changeUpAlertUpdateData = new AlertUpdateData();
                changeUpAlertUpdateData.setAlertID(getChangeUpAlertId(changePriceUpChecked));
                changeUpAlertUpdateData.setAlertValue(changePriceUpValue);
                changeUpAlertUpdateData.setAlertType("pct_change_up");
                changeUpAlertUpdateData.setAlertSwitch(String.valueOf(true));
                alertUpdateDataArrayList.add(changeUpAlertUpdateData);
            }

        }
        else{

            // The map is searched with the text of the ALERT_PERCENTAGEUP resource as the key,
            // while the entry sent uses the literal type "pct_change_up", so a switch-off entry is
            // added only when that resource text equals a stored type key.
            if(alertListHashMap.containsKey(mContext.getResources().getString(R.string.ALERT_PERCENTAGEUP))){

                AlertUpdateData changeUpAlertUpdateData = new AlertUpdateData();
                // Passes true so the id lookup actually runs; with false getChangeUpAlertId always
                // returns "".
                changeUpAlertUpdateData.setAlertID(getChangeUpAlertId(true));
                changeUpAlertUpdateData.setAlertValue(getChangeUpAlertValue());
                changeUpAlertUpdateData.setAlertType("pct_change_up");
                changeUpAlertUpdateData.setAlertSwitch("false");
                alertUpdateDataArrayList.add(changeUpAlertUpdateData);

            }

        }


        if(changeDownChecked){



            if(changeDownPriceValue.equalsIgnoreCase("")){
                iPriceListUpdateViewPresenter.showValidateError(mContext.getResources().getString(R.string.ALERT_CHANGEPERCENTAGELOWEMPTY));
                return;
            }
            else{

                AlertUpdateData changeUpAlertUpdateData = new AlertUpdateData();
                changeUpAlertUpdateData.setAlertID(getChangeDownAlertId(changeDownChecked));
                changeUpAlertUpdateData.setAlertValue(changeDownPriceValue);
                changeUpAlertUpdateData.setAlertType("pct_change_down");
                changeUpAlertUpdateData.setAlertSwitch(String.valueOf(true));
                alertUpdateDataArrayList.add(changeUpAlertUpdateData);


            }

        }
        else{
            // Same resource-keyed lookup as the change-up section, using ALERT_PERCENTAGEDOWN.
            if(alertListHashMap.containsKey(mContext.getResources().getString(R.string.ALERT_PERCENTAGEDOWN))){

                AlertUpdateData changeDownAlertUpdateData = new AlertUpdateData();
                changeDownAlertUpdateData.setAlertID(getChangeDownAlertId(true));
                changeDownAlertUpdateData.setAlertValue(getChangeDownAlertValue());
                changeDownAlertUpdateData.setAlertType("pct_change_down");
                changeDownAlertUpdateData.setAlertSwitch("false");
                alertUpdateDataArrayList.add(changeDownAlertUpdateData);

            }
        }



        // The volume section runs even for "UT" counters whose volume container is hidden, so its
        // result depends on the box state the view passes in.
        if(volumeChecked){

            if(volumeValue.equalsIgnoreCase(""))
            {
                iPriceListUpdateViewPresenter.showValidateError(mContext.getResources().getString(R.string.ALERT_VOLUMEEMPTY));
                return;
            }
            else
            {

                AlertUpdateData volumeAlertUpdateData = new AlertUpdateData();
                volumeAlertUpdateData.setAlertID(getVolumeAlertId(volumeChecked));
                volumeAlertUpdateData.setAlertValue(volumeValue);
                volumeAlertUpdateData.setAlertType("trade_vol_up");
                volumeAlertUpdateData.setAlertSwitch(String.valueOf(true));
                alertUpdateDataArrayList.add(volumeAlertUpdateData);

            }
        }else{
            // Stored volume alert is looked up by the text of the ALERT_VOLUP resource and resent
            // off with its stored value.
            if(alertListHashMap.containsKey(mContext.getResources().getString(R.string.ALERT_VOLUP))){

                AlertUpdateData volumeAlertUpdateData = new AlertUpdateData();
                volumeAlertUpdateData.setAlertID(getVolumeAlertId(true));
                volumeAlertUpdateData.setAlertValue(getVolume());
                volumeAlertUpdateData.setAlertType("trade_vol_up");
                volumeAlertUpdateData.setAlertSwitch("false");
                alertUpdateDataArrayList.add(volumeAlertUpdateData);

            }
        }

        // Only reached when no checked section had an empty value; the whole list goes out as one
        // JSON array in the rules field.
        String rules  = convertToGsonString(alertUpdateDataArrayList);
        sendUpdateRequest(rules);

    }

    /**
     * Builds a switch-off entry that keeps the server's id and value, so the alert is disabled
     * rather than replaced. Callers pass keys taken from the map's own keySet, so get(type) finds
     * an entry.
     */
    private AlertUpdateData removeAlertSetUp(String type){
        AlertUpdateData alertUpdateDataPriceDown = new AlertUpdateData();
        alertUpdateDataPriceDown.setAlertID(alertListHashMap.get(type).getAlertID());
        alertUpdateDataPriceDown.setAlertValue(alertListHashMap.get(type).getAlertValue());
        alertUpdateDataPriceDown.setAlertType(type);
        alertUpdateDataPriceDown.setAlertSwitch("false");
        return alertUpdateDataPriceDown;
    }

    /**
     * Walks the map in HashMap order and returns the first key that equals the selected label, or,
     * when value is true, the first of the down-price keys or "Ind. NAV". Example: the map holds
     * only "bid_price_down" with id B2 and the label is last done price; the label does not match,
     * "bid_price_down" does, so B2 is returned. With several down types stored, which id is
     * returned depends on iteration order. Returns "" when nothing matches.
     */
    private String getPriceDownAlertId(String priceTypeSelectedValue, boolean value) {

        for(String key : alertListHashMap.keySet()){

            if(key.equalsIgnoreCase(priceTypeSelectedValue)){
               return alertListHashMap.get(key).getAlertID();
            }
            if(value){
                if("last_done_down".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
                if("bid_price_down".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
                if("ask_price_down".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
                if("Ind. NAV".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
            }

        }
        return "";
    }

    /**
     * Returns the stored "trade_vol_up" id, or "" when there is none or value is false.
     */
    private String getVolumeAlertId(boolean value){
        for(String key : alertListHashMap.keySet()){
            if(value){
                if("trade_vol_up".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
            }
        }
        return "";
    }

    /**
     * Stored volume threshold, used when resending the volume alert switched off; "" when none is
     * stored.
     */
    private String getVolume(){

        for(String key : alertListHashMap.keySet()){

            if("trade_vol_up".equalsIgnoreCase(key)){
                return alertListHashMap.get(key).getAlertValue();
            }
        }
        return"";
    }

    /**
     * Returns the stored "pct_change_down" id, or "" when there is none or value is false.
     */
    private String getChangeDownAlertId(boolean value) {

        for(String key : alertListHashMap.keySet()){
            if(value){
                if("pct_change_down".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
            }
        }
        return"";
    }

    /**
     * Stored percent-down value, resent unchanged with switch "false".
     */
    private String getChangeDownAlertValue(){

        for(String key : alertListHashMap.keySet()){

            if("pct_change_down".equalsIgnoreCase(key)){
                return alertListHashMap.get(key).getAlertValue();
            }
        }
        return"";
    }

    /**
     * Returns the stored "pct_change_up" id, or "" when there is none or value is false.
     */
    private String getChangeUpAlertId(boolean value){

        for(String key : alertListHashMap.keySet()){
            if(value){
                if("pct_change_up".equalsIgnoreCase(key)){
                    return alertListHashMap.get(key).getAlertID();
                }
            }
        }
        return"";
    }

    /**
     * Stored percent-up value, resent unchanged with switch "false".
     */
    private String getChangeUpAlertValue(){

        for(String key : alertListHashMap.keySet()){

            if("pct_change_up".equalsIgnoreCase(key)){
                return alertListHashMap.get(key).getAlertValue();
            }
        }
        return"";
    }

    /**
     * Same search as getPriceDownAlertId over the three up-price keys, without an "Ind. NAV" key;
     * the first match in HashMap order wins and "" means a new alert.
     */
    private String getPriceUpAlertId(String priceTypeSelectedValue, boolean value) {

        for(String key : alertListHashMap.keySet()){

            if(key.equalsIgnoreCase(priceTypeSelectedValue)){
                return alertListHashMap.get(key).getAlertID();
            }

            if(value){
            if("last_done_up".equalsIgnoreCase(key)){
                return alertListHashMap.get(key).getAlertID();
            }else if("bid_price_up".equalsIgnoreCase(key)){
                return alertListHashMap.get(key).getAlertID();
            }else if("ask_price_up".equalsIgnoreCase(key)){
                return alertListHashMap.get(key).getAlertID();
            }
            }

        }
        return "";
    }
    /**
     * Gson writes the list as a JSON array; an empty list, for example when every box is unchecked
     * and no alerts are stored, becomes "[]" and is still sent.
     */
    public String convertToGsonString(List<AlertUpdateData> list){
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * Maps the localized spinner label to the server alert type by comparing against string
     * resources; the Ind. NAV label shares "last_done_up". Returns "" when value is false or no
     * label matches.
     */
    private String getAlertUpType(String priceTypeSelectedValue, boolean value){

        if( mContext.getResources().getString(R.string.ALERT_LASTDONEPRICE).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "last_done_up";
        }else if(mContext.getResources().getString(R.string.ALERT_BIDPRICE).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "bid_price_up";
        }else if(mContext.getResources().getString(R.string.ALERT_ASKPRICE).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "ask_price_up";
        }else if(mContext.getResources().getString(R.string.ALERT_INDNAV).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "last_done_up";
        }
        return "";
    }

    /**
     * Same mapping for the down direction, but returns null rather than "" when value is false or
     * no label matches.
     */
    private String getDownAlertType(String priceTypeSelectedValue, boolean value){

        if( mContext.getResources().getString(R.string.ALERT_LASTDONEPRICE).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "last_done_down";
        }else if(mContext.getResources().getString(R.string.ALERT_BIDPRICE).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "bid_price_down";
        }else if(mContext.getResources().getString(R.string.ALERT_ASKPRICE).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "ask_price_down";
        }else if(mContext.getResources().getString(R.string.ALERT_INDNAV).equalsIgnoreCase(priceTypeSelectedValue) && value){
            return "last_done_down";
        }
        return null;
    }

    /**
     * Sends the rules JSON for the counter stored by handleArguments; progress is shown here and
     * hidden in each callback.
     */
    private void sendUpdateRequest(String rules) {

        iPriceListUpdateViewPresenter.showProgress();
        PriceAlertUpdateRequest priceAlertUpdateRequest = new PriceAlertUpdateRequest();
        priceAlertUpdateRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        priceAlertUpdateRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));
        priceAlertUpdateRequest.setCounterID(getmCounterId());
        priceAlertUpdateRequest.setRules(rules);
        AlertsPriceListReqImpl priceListReqImpl = new AlertsPriceListReqImpl();
        priceListReqImpl.sendUpdatePriceAlertRequest(priceAlertUpdateRequest, new ResponseCallBack<PriceAlertUpdateResponse>(mContext) {
            @Override
            protected void onResponse(PriceAlertUpdateResponse object)  {

                // Here hideProgress runs only when the fragment is still available, and the
                // response then goes to the view.
                if(iPriceListUpdateViewPresenter.isFragmentAvailable()) {
                    iPriceListUpdateViewPresenter.hideProgress();
                    handleResponse(object);
                }

            }

            @Override
            protected boolean onResponse(int errorCode, String errorMessage, Call<PriceAlertUpdateResponse> call, Response<PriceAlertUpdateResponse> response) {
                // Server-side error path; the rule list is not kept, so the user must submit
                // again.
                iPriceListUpdateViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call<PriceAlertUpdateResponse> call, String errorMessage) {

                iPriceListUpdateViewPresenter.hideProgress();
                return false;
            }
        });

    }



    /**
     * Passes the update result to the view without reading it.
     */
    private void handleResponse(PriceAlertUpdateResponse priceAlertUpdateResponse){

        iPriceListUpdateViewPresenter.setUpdateResponse(priceAlertUpdateResponse);

    }

    /**
     * Picks the condition list by product code: ST, FT and CFDDMA get the full condition array,
     * CFD the same array without its first entry, UT a single Ind. NAV label, and FX, NFX and FXMN
     * the FX condition array. For any other code no adapter is built and the view is not updated.
     */
    private void setUpSpinner(String product){

        SpinnerAdapter spinnerAdapter = null;
        ArrayList<String> spinnerData = null;
        ArrayList<String> priceType = null;

        if ((product.equalsIgnoreCase("ST")) ||
                (product.equalsIgnoreCase("FT")) || ("CFDDMA").equalsIgnoreCase(product) ) {



            // The same array resource is read twice, once for the shown labels and once for the
            // price-type list handed to the view; for CFD only the shown list loses its first
            // item.
            String[] typeValues = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.alert_ALERTCONDITIONVALUE);
            spinnerData = new ArrayList<>(Arrays.asList(typeValues));
            String[] priceTypes = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.alert_ALERTCONDITIONVALUE);
            priceType = new ArrayList<>(Arrays.asList(priceTypes));
            spinnerAdapter = new SpinnerAdapter<>(mContext, spinnerData);

        }
        else if (product.equalsIgnoreCase("CFD"))
        {


            String[] typeValues = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.alert_ALERTCONDITIONVALUE);
            spinnerData = new ArrayList<>(Arrays.asList(typeValues));
            String[] priceTypes = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.alert_ALERTCONDITIONVALUE);
            priceType = new ArrayList<>(Arrays.asList(priceTypes));
            // CFD shows every condition except the first one
            spinnerData.remove(0);
            spinnerAdapter = new SpinnerAdapter<>(mContext, spinnerData);

        }
        else if (product.equalsIgnoreCase("UT"))
        {
            // The UT price-type list is left empty but non-null, so the check below still passes
            // and the view gets the one-item adapter.
            spinnerData = new ArrayList<>();
            priceType = new ArrayList<>();
            spinnerData.add(mContext.getResources().getString(R.string.ALERT_INDNAV));
            spinnerAdapter = new SpinnerAdapter<>(mContext, spinnerData);

        }
        else if (product.equalsIgnoreCase("FX") ||
                "NFX".equalsIgnoreCase(product) ||
                "FXMN".equalsIgnoreCase(product) ) {


            String[] typeValues = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.alert_ALERTFXCONDITIONVALUE);
            spinnerData = new ArrayList<>(Arrays.asList(typeValues));
            String[] priceTypes = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.alert_ALERTFXCONDITIONVALUE);
            priceType = new ArrayList<>(Arrays.asList(priceTypes));
            spinnerAdapter = new SpinnerAdapter<>(mContext, spinnerData);




        }
        // Both values are null only when no product branch matched.
        if (spinnerAdapter != null && priceType != null) {
            spinnerAdapter.setPopulationListener(null, null);

            iPriceListUpdateViewPresenter.setUpSpinnerAdapter(spinnerAdapter, priceType);
        }

    }


    /**
     * Product code stored from the counter; "" until handleArguments runs.
     */
    @Override
    public String getmProduct() {
        return mProduct;
    }

    @Override
    public void updateAlertValue(String priceTypeSelectedValue) {

        getAlertUpType(priceTypeSelectedValue,true);
    }

    public void setmProduct(String mProduct) {
        this.mProduct = mProduct;
    }

    /**
     * Counter id stored by handleArguments and sent with every update request.
     */
    @Override
    public String getmCounterId() {
        return mCounterId;
    }

    public void setmCounterId(String mCounterId) {
        this.mCounterId = mCounterId;
    }

    /**
     * Id of the first fetched alert; "" when the counter has none.
     */
    public String getmAlertId() {
        return mAlertId;
    }

    public void setmAlertId(String mAlertId) {
        this.mAlertId = mAlertId;
    }

    @Override
    public String getmProductIcon() {
        return mProductIcon;
    }

    public void setmProductIcon(String mProductIcon) {
        this.mProductIcon = mProductIcon;
    }
    /**
     * Counter name, used as the dialog title.
     */
    @Override
    public String getmDialogTitle() {
        return mDialogTitle;
    }

    public void setmDialogTitle(String mDialogTitle) {
        this.mDialogTitle = mDialogTitle;
    }

    /**
     * Stores the decimal position before asking the view to redraw, so getCfdfxDecimalPosition
     * already returns the new value while updateUI runs.
     */
    @Override
    public void decimalPositionCFDFX(String vDecPlaceCounter){
        cfdfxDecimalPosition=vDecPlaceCounter;
        iPriceListUpdateViewPresenter.updateUI();
    }

    /**
     * Only triggers a redraw; the stored decimal position keeps its last value.
     */
    @Override
    public void decimalPositionSTCFDUT(){
        iPriceListUpdateViewPresenter.updateUI();
    }

    @Override
    public String getCfdfxDecimalPosition(){return  cfdfxDecimalPosition;}



}
